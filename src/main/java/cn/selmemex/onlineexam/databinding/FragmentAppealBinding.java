/*
 * Wraps the fragment_appeal layout so callers get typed fields for its list, refresh containers,
 * progress views and placeholder texts. Both inflate overloads load the layout and call bind,
 * which resolves all eight IDs in a fixed order before calling the private constructor. The root
 * is kept privately and returned by getRoot; the other views are public final fields fixed at
 * construction. If any one view is absent, bind throws an exception that names the first missing
 * ID instead of returning a partial binding.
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

public final class FragmentAppealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadBar;

  @NonNull
  public final ProgressBar moreBar;

  @NonNull
  public final TextView noDataInsTv;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final LinearLayout unfindLl;

  @NonNull
  public final SwipeRefreshLayout unfindSrl;

  @NonNull
  public final TextView unfindTv;

  /**
   * Typed with the refresh view class from com.andview.refreshview; the view found under
   * xrefreshview must be that class or a subclass.
   */
  @NonNull
  public final XRefreshView xrefreshview;

  private FragmentAppealBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loadBar,
      @NonNull ProgressBar moreBar, @NonNull TextView noDataInsTv, @NonNull RecyclerView resultRv,
      @NonNull LinearLayout unfindLl, @NonNull SwipeRefreshLayout unfindSrl,
      @NonNull TextView unfindTv, @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.loadBar = loadBar;
    this.moreBar = moreBar;
    this.noDataInsTv = noDataInsTv;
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
  public static FragmentAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; the addView below does it only when attachToParent
    // is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups follow a fixed order from load_bar to xrefreshview; for example, with both more_bar
    // and unfind_tv absent, the error names more_bar.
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

      id = R.id.no_data_ins_tv;
      TextView noDataInsTv = rootView.findViewById(id);
      if (noDataInsTv == null) {
        break missingId;
      }

      id = R.id.result_rv;
      // The found view is assigned to a typed local, so a view with this ID of another class fails
      // here with ClassCastException rather than being treated as missing.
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

      // Reached only after all eight lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new FragmentAppealBinding((RelativeLayout) rootView, loadBar, moreBar, noDataInsTv,
          resultRv, unfindLl, unfindSrl, unfindTv, xrefreshview);
    }
    // id still holds the lookup that broke out, so getResourceName gives a name such as
    // cn.selmemex.onlineexam:id/result_rv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
