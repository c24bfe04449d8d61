package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;

/**
 * Binds the layout's views into DownloadDocListActivity's fields and sends clicks on back_iv and
 * unfind_tv to onClick. unbind undoes both.
 */
public class DownloadDocListActivity_ViewBinding implements Unbinder {
  private DownloadDocListActivity target;

  private View unfindTvView;
  private View backIvView;

  public DownloadDocListActivity_ViewBinding(DownloadDocListActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadDocListActivity_ViewBinding(final DownloadDocListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", RecyclerView.class);
    target.moreBar = Utils.findRequiredViewAsType(source, R.id.more_bar, "field 'moreBar'", ProgressBar.class);
    target.loadBar = Utils.findRequiredViewAsType(source, R.id.load_bar, "field 'loadBar'", LinearLayout.class);
    target.docCountTv = Utils.findRequiredViewAsType(source, R.id.doc_count_tv, "field 'docCountTv'", TextView.class);
    target.unfindLl = Utils.findRequiredViewAsType(source, R.id.unfind_ll, "field 'unfindLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unfind_tv, "field 'unfindTv' and method 'onClick'");
    target.unfindTv = Utils.castView(view, R.id.unfind_tv, "field 'unfindTv'", TextView.class);
    unfindTvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadDocListActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrefreshview = null;
    target.resultRv = null;
    target.moreBar = null;
    target.loadBar = null;
    target.docCountTv = null;
    target.unfindLl = null;
    target.unfindTv = null;

    unfindTvView.setOnClickListener(null);
    unfindTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
