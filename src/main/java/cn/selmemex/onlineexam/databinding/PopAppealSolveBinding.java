/*
 * Binds the five child views of the pop_appeal_solve layout to final fields. inflate creates the
 * layout and delegates to bind. bind finds each view by id in order, throws on the first one
 * absent, and requires the root to be a LinearLayout.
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

public final class PopAppealSolveBinding implements ViewBinding {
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
  public final TextView titleTv;

  /**
   * Private: instances come only from bind, after every argument was checked for null.
   */
  private PopAppealSolveBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView closeIv, @NonNull TextView ok, @NonNull RecyclerView selItemRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeIv = closeIv;
    this.ok = ok;
    this.selItemRv = selItemRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAppealSolveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAppealSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.pop_appeal_solve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAppealSolveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      // The value is assigned to TextView, so a view of another class under cancel throws
      // ClassCastException here rather than being reported as missing.
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.sel_item_rv;
      RecyclerView selItemRv = rootView.findViewById(id);
      if (selItemRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point. The cast still throws ClassCastException
      // when the root is not a LinearLayout.
      return new PopAppealSolveBinding((LinearLayout) rootView, cancel, closeIv, ok, selItemRv,
          titleTv);
    }
    // Only the first missing view is named, because the block is left at that lookup. For example,
    // if ok is absent, sel_item_rv and title_tv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
