/*
 * Binds R.layout.fragment_mark_task, whose RelativeLayout root holds ten views found by lookup.
 * They are three appeal_ views, a LinearLayout and a ProgressBar with bar ids, a RecyclerView,
 * three unfind_ views including a SwipeRefreshLayout, and an XRefreshView. inflate produces the
 * view tree and hands it to bind. bind looks up the ten ids in a fixed order and either builds the
 * binding with all of them or throws for the first one it could not find. Every field is final and
 * set once by the private constructor.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;

/**
 * A view binding for the R.layout.fragment_mark_task layout file. This class holds references to the
 * views in that layout.
 */
public final class FragmentMarkTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appealCountTv;

  /**
   * Typed LinearLayout. If the view with id appeal_rl has another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout appealRl;

  @NonNull
  public final TextView appealSkipTv;

  @NonNull
  public final LinearLayout loadBar;

  @NonNull
  public final ProgressBar moreBar;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final LinearLayout unfindLl;

  @NonNull
  public final SwipeRefreshLayout unfindSrl;

  @NonNull
  public final TextView unfindTv;

  @NonNull
  public final XRefreshView xrefreshview;

  /**
   * Private; bind is its only caller and passes the views in lookup order.
   */
  private FragmentMarkTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appealCountTv, @NonNull LinearLayout appealRl,
      @NonNull TextView appealSkipTv, @NonNull LinearLayout loadBar, @NonNull ProgressBar moreBar,
      @NonNull RecyclerView resultRv, @NonNull LinearLayout unfindLl,
      @NonNull SwipeRefreshLayout unfindSrl, @NonNull TextView unfindTv,
      @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.appealCountTv = appealCountTv;
    this.appealRl = appealRl;
    this.appealSkipTv = appealSkipTv;
    this.loadBar = loadBar;
    this.moreBar = moreBar;
    this.resultRv = resultRv;
    this.unfindLl = unfindLl;
    this.unfindSrl = unfindSrl;
    this.unfindTv = unfindTv;
    this.xrefreshview = xrefreshview;
  }

  /**
   * Returns the RelativeLayout cast in bind: either the view inflate produced or the view the
   * caller passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view. parent is used only for layout params, then addView
   * attaches when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentMarkTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mark_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Example: if appeal_count_tv and appeal_rl are present but appeal_skip_tv is absent, the
    // third check breaks out with id set to R.id.appeal_skip_tv. The seven later ids, load_bar
    // through xrefreshview, are never looked up.
    missingId: {
      id = R.id.appeal_count_tv;
      TextView appealCountTv = rootView.findViewById(R.id.appeal_count_tv);
      if (appealCountTv == null) {
        break missingId;
      }

      id = R.id.appeal_rl;
      LinearLayout appealRl = rootView.findViewById(R.id.appeal_rl);
      if (appealRl == null) {
        break missingId;
      }

      id = R.id.appeal_skip_tv;
      TextView appealSkipTv = rootView.findViewById(R.id.appeal_skip_tv);
      if (appealSkipTv == null) {
        break missingId;
      }

      id = R.id.load_bar;
      LinearLayout loadBar = rootView.findViewById(R.id.load_bar);
      if (loadBar == null) {
        break missingId;
      }

      id = R.id.more_bar;
      ProgressBar moreBar = rootView.findViewById(R.id.more_bar);
      if (moreBar == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = rootView.findViewById(R.id.result_rv);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.unfind_ll;
      LinearLayout unfindLl = rootView.findViewById(R.id.unfind_ll);
      if (unfindLl == null) {
        break missingId;
      }

      id = R.id.unfind_srl;
      SwipeRefreshLayout unfindSrl = rootView.findViewById(R.id.unfind_srl);
      if (unfindSrl == null) {
        break missingId;
      }

      id = R.id.unfind_tv;
      TextView unfindTv = rootView.findViewById(R.id.unfind_tv);
      if (unfindTv == null) {
        break missingId;
      }

      id = R.id.xrefreshview;
      XRefreshView xrefreshview = rootView.findViewById(R.id.xrefreshview);
      if (xrefreshview == null) {
        break missingId;
      }

      // Reached only after all ten checks pass. The root cast throws ClassCastException when the
      // layout root is not a RelativeLayout.
      return new FragmentMarkTaskBinding((RelativeLayout) rootView, appealCountTv, appealRl,
          appealSkipTv, loadBar, moreBar, resultRv, unfindLl, unfindSrl, unfindTv, xrefreshview);
    }
    // getResourceName turns the int id into a readable name for the message. An id unknown to
    // these resources makes it throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
