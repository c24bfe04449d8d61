/*
 * Binds the four child views of a NoticeRecyclerAdapter.ViewHolder. The constructor finds the
 * title, time, content and picture grid views by id with their expected types and stores them on
 * the holder. unbind() releases them.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.MarqueeTextView;
import cn.selmemex.onlineexam.ui.view.SubGridView;

public class NoticeRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeRecyclerAdapter.ViewHolder target;

  public NoticeRecyclerAdapter$ViewHolder_ViewBinding(NoticeRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type.
    target.noticeTitleTv = Utils.findRequiredViewAsType(source, R.id.notice_title_tv, "field 'noticeTitleTv'", TextView.class);
    target.noticeTimeTv = Utils.findRequiredViewAsType(source, R.id.notice_time_tv, "field 'noticeTimeTv'", TextView.class);
    target.noticeContentTv = Utils.findRequiredViewAsType(source, R.id.notice_content_tv, "field 'noticeContentTv'", MarqueeTextView.class);
    target.picGv = Utils.findRequiredViewAsType(source, R.id.pic_gv, "field 'picGv'", SubGridView.class);
  }

  @Override
  public void unbind() {
    NoticeRecyclerAdapter.ViewHolder target = this.target;
    // Calling unbind() twice fails, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTitleTv = null;
    target.noticeTimeTv = null;
    target.noticeContentTv = null;
    target.picGv = null;
  }
}
