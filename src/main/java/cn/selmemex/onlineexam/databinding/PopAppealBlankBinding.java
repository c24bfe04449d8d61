/*
 * Binds the pop_appeal_blank layout, a LinearLayout root with six typed children: TextViews for
 * cancel, ok, title and subtitle, an ImageView and a RecyclerView. The inflate overloads create
 * the tree and then call bind. bind looks up the six children in a fixed order and returns a
 * binding only when all are found. On success the views are held in final fields, and the root is
 * reachable through getRoot.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PopAppealBlankBinding implements ViewBinding {
  /**
   * Set in bind from the root it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView selItemRv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; only bind calls it, after checking every view.
   */
  private PopAppealBlankBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView closeIv, @NonNull TextView ok, @NonNull RecyclerView selItemRv,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeIv = closeIv;
    this.ok = ok;
    this.selItemRv = selItemRv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAppealBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAppealBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, affects only the root's layout params at this step; false keeps the
    // returned view as the root.
    View root = inflater.inflate(R.layout.pop_appeal_blank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAppealBlankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Here R.id.cancel must be a TextView or a subclass of it; cancel is tried first, so its
      // absence is reported before any other.
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // A missing sel_item_rv breaks out here, leaving id set to it for the message.
      id = R.id.sel_item_rv;
      RecyclerView selItemRv = (RecyclerView) rootView.findViewById(id);
      if (selItemRv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = (TextView) rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's outermost view is not a
      // LinearLayout.
      return new PopAppealBlankBinding((LinearLayout) rootView, cancel, closeIv, ok, selItemRv,
          subTitleTv, titleTv);
    }
    // Reached only after a break; getResourceName can itself throw Resources.NotFoundException for
    // an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
