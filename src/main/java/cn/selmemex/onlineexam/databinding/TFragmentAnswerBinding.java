/*
 * Binds the answer fragment layout, whose root is a RelativeLayout, to six typed child views: the
 * load and more indicators, a RecyclerView, an unfind group with its text, and an XRefreshView.
 * Both inflate overloads inflate the layout and pass the tree to bind. bind fills the final fields
 * in one step or throws for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;

public final class TFragmentAnswerBinding implements ViewBinding {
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
  public final TextView unfindTv;

  @NonNull
  public final XRefreshView xrefreshview;

  private TFragmentAnswerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loadBar,
      @NonNull ProgressBar moreBar, @NonNull RecyclerView resultRv, @NonNull LinearLayout unfindLl,
      @NonNull TextView unfindTv, @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.loadBar = loadBar;
    this.moreBar = moreBar;
    this.resultRv = resultRv;
    this.unfindLl = unfindLl;
    this.unfindTv = unfindTv;
    this.xrefreshview = xrefreshview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout, unlike the LinearLayout roots of the activity bindings, so
    // callers that use the concrete type must match it.
    return rootView;
  }

  @NonNull
  public static TFragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TFragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached against parent to get layout params; the explicit addView below attaches
    // only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.t_fragment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TFragmentAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it holds exactly the id whose lookup
    // returned null.
    missingId: {
      id = R.id.load_bar;
      LinearLayout loadBar = (LinearLayout) rootView.findViewById(id);
      if (loadBar == null) {
        break missingId;
      }

      id = R.id.more_bar;
      ProgressBar moreBar = (ProgressBar) rootView.findViewById(id);
      if (moreBar == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = (RecyclerView) rootView.findViewById(id);
      if (resultRv == null) {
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
      XRefreshView xrefreshview = (XRefreshView) rootView.findViewById(id);
      if (xrefreshview == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a RelativeLayout fails with ClassCastException
      // after all six lookups succeed.
      return new TFragmentAnswerBinding((RelativeLayout) rootView, loadBar, moreBar, resultRv,
          unfindLl, unfindTv, xrefreshview);
    }
    // getResourceName gives the full resource name, so the message identifies the missing view by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
