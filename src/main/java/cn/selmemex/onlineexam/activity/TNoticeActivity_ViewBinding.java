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
 * Binds the layout's views into TNoticeActivity's fields and sends clicks on title_back_iv,
 * add_notice_btn and unfind_tv to onClick. unbind undoes both.
 */
public class TNoticeActivity_ViewBinding implements Unbinder {
  private TNoticeActivity target;

  private View unfindTvView;
  private View titleBackIvView;
  private View addNoticeBtnView;

  public TNoticeActivity_ViewBinding(TNoticeActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TNoticeActivity_ViewBinding(final TNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", RecyclerView.class);
    target.loadBar = Utils.findRequiredViewAsType(source, R.id.load_bar, "field 'loadBar'", LinearLayout.class);
    target.moreBar = Utils.findRequiredViewAsType(source, R.id.more_bar, "field 'moreBar'", ProgressBar.class);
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
    target.unfindLl = Utils.findRequiredViewAsType(source, R.id.unfind_ll, "field 'unfindLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_notice_btn, "method 'onClick'");
    addNoticeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TNoticeActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.xrefreshview = null;
    target.resultRv = null;
    target.loadBar = null;
    target.moreBar = null;
    target.unfindTv = null;
    target.unfindLl = null;

    unfindTvView.setOnClickListener(null);
    unfindTvView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    addNoticeBtnView.setOnClickListener(null);
    addNoticeBtnView = null;
  }
}
