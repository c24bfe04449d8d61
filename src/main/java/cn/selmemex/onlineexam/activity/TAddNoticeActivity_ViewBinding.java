package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.ContainsEmojiEditText;
import cn.selmemex.onlineexam.ui.view.SubGridView;

/**
 * Binds the layout's views into TAddNoticeActivity's fields and sends clicks on title_back_iv,
 * ask_picture_iv and send_btn to onClick. unbind undoes both.
 */
public class TAddNoticeActivity_ViewBinding implements Unbinder {
  private TAddNoticeActivity target;

  private View askPictureIvView;
  private View titleBackIvView;
  private View sendBtnView;

  public TAddNoticeActivity_ViewBinding(TAddNoticeActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TAddNoticeActivity_ViewBinding(final TAddNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.textLength = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'textLength'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.askPicGv = Utils.findRequiredViewAsType(source, R.id.ask_pic_gv, "field 'askPicGv'", SubGridView.class);
    view = Utils.findRequiredView(source, R.id.ask_picture_iv, "field 'askPictureIv' and method 'onClick'");
    target.askPictureIv = Utils.castView(view, R.id.ask_picture_iv, "field 'askPictureIv'", ImageView.class);
    askPictureIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noticeInputEt = Utils.findRequiredViewAsType(source, R.id.notice_input_et, "field 'noticeInputEt'", ContainsEmojiEditText.class);
    target.videoAskRootviewLl = Utils.findRequiredViewAsType(source, R.id.video_ask_rootview_ll, "field 'videoAskRootviewLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onClick'");
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TAddNoticeActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLength = null;
    target.titleTv = null;
    target.askPicGv = null;
    target.askPictureIv = null;
    target.noticeInputEt = null;
    target.videoAskRootviewLl = null;

    askPictureIvView.setOnClickListener(null);
    askPictureIvView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
