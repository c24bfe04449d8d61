/*
 * Holds typed references to the views of the fragment_myclass_list layout: a RelativeLayout root,
 * two loading indicators, a result RecyclerView, an empty-state group with its SwipeRefreshLayout
 * and TextView, and an XRefreshView. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or call bind directly on a root that is already inflated.
 * bind resolves every id before the private constructor runs, so a returned binding never holds a
 * null view.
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

public final class FragmentMyclassListBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout with a root of another type fails with ClassCastException instead
   * of producing a binding.
   */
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

  @NonNull
  public final XRefreshView xrefreshview;

  private FragmentMyclassListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loadBar,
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
  public static FragmentMyclassListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not generated for any container, so the
    // caller must supply them when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyclassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching is then done by hand, and the parent is still passed so
    // the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_myclass_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyclassListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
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

      return new FragmentMyclassListBinding((RelativeLayout) rootView, loadBar, moreBar, resultRv,
          unfindLl, unfindSrl, unfindTv, xrefreshview);
    }
    // Only the first missing view in lookup order is reported. For example, if load_bar exists but
    // more_bar does not, id still holds R.id.more_bar here, so its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
