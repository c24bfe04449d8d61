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

/**
 * Binds the layout's views into MarkTaskFragment's fields and sends clicks on unfind_tv and
 * appeal_skip_tv to onViewClicked. unbind undoes both.
 */
public class MarkTaskFragment_ViewBinding implements Unbinder {
  private MarkTaskFragment target;

  private View unfindTvView;
  private View appealSkipTvView;

  public MarkTaskFragment_ViewBinding(final MarkTaskFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.unfindSrl = Utils.findRequiredViewAsType(source, R.id.unfind_srl, "field 'unfindSrl'", SwipeRefreshLayout.class);
    target.moreBar = Utils.findRequiredViewAsType(source, R.id.more_bar, "field 'moreBar'", ProgressBar.class);
    target.loadBar = Utils.findRequiredViewAsType(source, R.id.load_bar, "field 'loadBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unfind_tv, "field 'unfindTv' and method 'onViewClicked'");
    target.unfindTv = Utils.castView(view, R.id.unfind_tv, "field 'unfindTv'", TextView.class);
    unfindTvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appealCountTv = Utils.findRequiredViewAsType(source, R.id.appeal_count_tv, "field 'appealCountTv'", TextView.class);
    target.appealRl = Utils.findRequiredViewAsType(source, R.id.appeal_rl, "field 'appealRl'", LinearLayout.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.appeal_skip_tv, "method 'onViewClicked'");
    appealSkipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarkTaskFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unfindSrl = null;
    target.moreBar = null;
    target.loadBar = null;
    target.unfindTv = null;
    target.appealCountTv = null;
    target.appealRl = null;
    target.xrefreshview = null;
    target.resultRv = null;

    unfindTvView.setOnClickListener(null);
    unfindTvView = null;
    appealSkipTvView.setOnClickListener(null);
    appealSkipTvView = null;
  }
}
