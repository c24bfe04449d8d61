package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.SubGridView;

/**
 * Binds the layout's views into TNoticeDetailActivity's fields and sends clicks on title_back_iv,
 * notice_modify_btn and notice_delete_btn to onClick. unbind undoes both.
 */
public class TNoticeDetailActivity_ViewBinding implements Unbinder {
  private TNoticeDetailActivity target;

  private View titleBackIvView;
  private View noticeModifyBtnView;
  private View noticeDeleteBtnView;

  public TNoticeDetailActivity_ViewBinding(TNoticeDetailActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TNoticeDetailActivity_ViewBinding(final TNoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.noticeTitleTv = Utils.findRequiredViewAsType(source, R.id.notice_title_tv, "field 'noticeTitleTv'", TextView.class);
    target.noticeTimeTv = Utils.findRequiredViewAsType(source, R.id.notice_time_tv, "field 'noticeTimeTv'", TextView.class);
    target.noticeContentTv = Utils.findRequiredViewAsType(source, R.id.notice_content_tv, "field 'noticeContentTv'", TextView.class);
    target.picGv = Utils.findRequiredViewAsType(source, R.id.pic_gv, "field 'picGv'", SubGridView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    titleBackIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_modify_btn, "method 'onClick'");
    noticeModifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_delete_btn, "method 'onClick'");
    noticeDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TNoticeDetailActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.noticeTitleTv = null;
    target.noticeTimeTv = null;
    target.noticeContentTv = null;
    target.picGv = null;

    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    noticeModifyBtnView.setOnClickListener(null);
    noticeModifyBtnView = null;
    noticeDeleteBtnView.setOnClickListener(null);
    noticeDeleteBtnView = null;
  }
}
