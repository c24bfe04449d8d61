/*
 * Wraps the fragment_homework layout so callers get typed fields for its list, refresh containers,
 * progress views and placeholder text. Each inflate overload loads the layout and calls bind,
 * which finds seven views by ID in a fixed order and passes them to the private constructor. The
 * root is kept privately and returned by getRoot, and all view fields are final. A missing view
 * makes bind throw an exception that names the first absent ID, so no partially filled binding is
 * ever returned.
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

public final class FragmentHomeworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Typed with the refresh view class from com.andview.refreshview; bind requires the view with ID
   * xrefreshview to be of that class.
   */
  @NonNull
  public final XRefreshView xrefreshview;

  private FragmentHomeworkBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loadBar,
      @NonNull ProgressBar moreBar, @NonNull RecyclerView resultRv, @NonNull LinearLayout unfindLl,
      @NonNull SwipeRefreshLayout unfindSrl, @NonNull TextView unfindTv,
      @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.loadBar = loadBar;
    this.moreBar = moreBar;
    this.resultRv = resultRv;
    this.unfindLl = unfindLl;
    this.unfindSrl = unfindSrl;
    this.unfindTv = unfindTv;
    this.xrefreshview = xrefreshview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it;
    // addView below attaches only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run load_bar, more_bar, result_rv, unfind_ll, unfind_srl, unfind_tv, xrefreshview;
    // with unfind_ll and xrefreshview both absent, the error names unfind_ll.
    missingId: {
      id = R.id.load_bar;
      LinearLayout loadBar = rootView.findViewById(id);
      if (loadBar == null) {
        break missingId;
      }

      id = R.id.more_bar;
      ProgressBar moreBar = rootView.findViewById(id);
      if (moreBar == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = rootView.findViewById(id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.unfind_ll;
      LinearLayout unfindLl = rootView.findViewById(id);
      if (unfindLl == null) {
        break missingId;
      }

      id = R.id.unfind_srl;
      // Each lookup is assigned to a typed local, so a view with this ID that is not a
      // SwipeRefreshLayout fails with ClassCastException instead of reaching the missing-ID path.
      SwipeRefreshLayout unfindSrl = rootView.findViewById(id);
      if (unfindSrl == null) {
        break missingId;
      }

      id = R.id.unfind_tv;
      TextView unfindTv = rootView.findViewById(id);
      if (unfindTv == null) {
        break missingId;
      }

      id = R.id.xrefreshview;
      XRefreshView xrefreshview = rootView.findViewById(id);
      if (xrefreshview == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a RelativeLayout or this
      // cast throws.
      return new FragmentHomeworkBinding((RelativeLayout) rootView, loadBar, moreBar, resultRv,
          unfindLl, unfindSrl, unfindTv, xrefreshview);
    }
    // Runs only after a break, with id still set to the failed lookup, for example
    // cn.selmemex.onlineexam:id/unfind_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
