/*
 * Wires the views of an AppealFragment layout into that fragment's fields and detaches them again.
 * The constructor looks up each view by id in the given root, checks its type and stores it on the
 * target. The one clickable view, the unfind text, forwards debounced clicks to the fragment's
 * onViewClicked along with the clicked view. unbind must run once, after the constructor, and
 * reverses this by nulling every field and removing the listener.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;

public class AppealFragment_ViewBinding implements Unbinder {
  private AppealFragment target;

  /**
   * Kept so unbind can remove the click listener from this view even after the fragment's own
   * field has been nulled.
   */
  private View unfindTvView;

  public AppealFragment_ViewBinding(final AppealFragment target, View source) {
    this.target = target;

    View view;
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.moreBar = Utils.findRequiredViewAsType(source, R.id.more_bar, "field 'moreBar'", ProgressBar.class);
    target.loadBar = Utils.findRequiredViewAsType(source, R.id.load_bar, "field 'loadBar'", LinearLayout.class);
    // The description string goes into the error raised when the id is missing, naming both the
    // field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.unfind_tv, "field 'unfindTv' and method 'onViewClicked'");
    target.unfindTv = Utils.castView(view, R.id.unfind_tv, "field 'unfindTv'", TextView.class);
    unfindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unfindSrl = Utils.findRequiredViewAsType(source, R.id.unfind_srl, "field 'unfindSrl'", SwipeRefreshLayout.class);
    target.noDataInsTv = Utils.findRequiredViewAsType(source, R.id.no_data_ins_tv, "field 'noDataInsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AppealFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultRv = null;
    target.xrefreshview = null;
    target.moreBar = null;
    target.loadBar = null;
    target.unfindTv = null;
    target.unfindSrl = null;
    target.noDataInsTv = null;

    unfindTvView.setOnClickListener(null);
    unfindTvView = null;
  }
}
