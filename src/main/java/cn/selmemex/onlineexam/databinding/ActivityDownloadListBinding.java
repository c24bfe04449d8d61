/*
 * Wraps the download-list layout: a LinearLayout root holding ten child views, among them a
 * RecyclerView, a ProgressBar and an XRefreshView from a third-party library. inflate creates the
 * view tree, and bind resolves each child by ID before the private constructor stores it in a
 * final field. Callers then use these fields and getRoot instead of their own findViewById calls.
 * If any child is missing, bind throws at once and names the first ID it could not find.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;

public final class ActivityDownloadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView docCountTv;

  @NonNull
  public final LinearLayout loadBar;

  @NonNull
  public final ProgressBar moreBar;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout unfindLl;

  @NonNull
  public final TextView unfindTv;

  @NonNull
  public final XRefreshView xrefreshview;

  /**
   * Stores the views bind located; the constructor is private so a binding can't be built with
   * null or mismatched views.
   */
  private ActivityDownloadListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView docCountTv, @NonNull LinearLayout loadBar, @NonNull ProgressBar moreBar,
      @NonNull RecyclerView resultRv, @NonNull RelativeLayout titleRl, @NonNull TextView titleTv,
      @NonNull LinearLayout unfindLl, @NonNull TextView unfindTv,
      @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.docCountTv = docCountTv;
    this.loadBar = loadBar;
    this.moreBar = moreBar;
    this.resultRv = resultRv;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.unfindLl = unfindLl;
    this.unfindTv = unfindTv;
    this.xrefreshview = xrefreshview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to bind, for use as the activity or container content.
    return rootView;
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result stands alone and must be added to a window or
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done manually afterwards. When a parent is given, the
    // inflater uses it to build layout params for the root. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still set to the failing view.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.doc_count_tv;
      TextView docCountTv = (TextView) rootView.findViewById(id);
      if (docCountTv == null) {
        break missingId;
      }

      id = R.id.load_bar;
      LinearLayout loadBar = (LinearLayout) rootView.findViewById(id);
      if (loadBar == null) {
        break missingId;
      }

      id = R.id.more_bar;
      // The cast expects a ProgressBar at this ID; a view of another type throws
      // ClassCastException rather than reaching the missing-view path.
      ProgressBar moreBar = (ProgressBar) rootView.findViewById(id);
      if (moreBar == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = (RecyclerView) rootView.findViewById(id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unfind_ll;
      LinearLayout unfindLl = (LinearLayout) rootView.findViewById(id);
      if (unfindLl == null) {
        break missingId;
      }

      id = R.id.unfind_tv;
      TextView unfindTv = (TextView) rootView.findViewById(id);
      if (unfindTv == null) {
        break missingId;
      }

      id = R.id.xrefreshview;
      // The XRefreshView is looked up and cast like the platform views, so the layout must use
      // that class or a subclass at this ID.
      XRefreshView xrefreshview = (XRefreshView) rootView.findViewById(id);
      if (xrefreshview == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The root must itself be a LinearLayout for this
      // cast to work.
      return new ActivityDownloadListBinding((LinearLayout) rootView, backIv, docCountTv, loadBar,
          moreBar, resultRv, titleRl, titleTv, unfindLl, unfindTv, xrefreshview);
    }
    // Converts the failed int ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
