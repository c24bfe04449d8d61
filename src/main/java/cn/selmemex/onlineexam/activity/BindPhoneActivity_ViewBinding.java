/*
 * Connects BindPhoneActivity to its layout. The second constructor writes fifteen views into the
 * activity's fields and puts a debouncing click listener on five views, each of which calls
 * onViewClicked with the clicked view. unbind must come after the constructor and runs once: it
 * nulls the activity's fields, removes the five listeners and drops its own references.
 */
package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into BindPhoneActivity's fields and sends clicks on its 5 clickable
 * views to onViewClicked. unbind undoes both.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks a binding that is already cleared.
   */
  private BindPhoneActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener after the activity's
   * fields are nulled. For title_back_iv, the activity has no field, so this is the only
   * reference.
   */
  private View oldSendVcodeTvView;
  private View oldNextTvView;
  private View sendVcodeTvView;
  private View nextTvView;
  private View titleBackIvView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view holding these ids, for example an inflated root in place of the decor
   * view.
   */
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // check_old_num_ll, bind_num_ll and bind_success_ll are all required, so one layout must
    // contain all three groups.
    target.checkOldNumLl = Utils.findRequiredViewAsType(source, R.id.check_old_num_ll, "field 'checkOldNumLl'", LinearLayout.class);
    target.oldNumTv = Utils.findRequiredViewAsType(source, R.id.old_num_tv, "field 'oldNumTv'", TextView.class);
    target.oldVcodeEt = Utils.findRequiredViewAsType(source, R.id.old_vcode_et, "field 'oldVcodeEt'", EditText.class);
    // A view that is both a field and a click target is fetched as a plain View first. castView
    // then checks its type for the field, and the listener goes on that same view.
    view = Utils.findRequiredView(source, R.id.old_send_vcode_tv, "field 'oldSendVcodeTv' and method 'onViewClicked'");
    target.oldSendVcodeTv = Utils.castView(view, R.id.old_send_vcode_tv, "field 'oldSendVcodeTv'", TextView.class);
    oldSendVcodeTvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked has to tell the five apart by
        // the view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_next_tv, "field 'oldNextTv' and method 'onViewClicked'");
    target.oldNextTv = Utils.castView(view, R.id.old_next_tv, "field 'oldNextTv'", TextView.class);
    oldNextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindNumLl = Utils.findRequiredViewAsType(source, R.id.bind_num_ll, "field 'bindNumLl'", LinearLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.vcodeEt = Utils.findRequiredViewAsType(source, R.id.vcode_et, "field 'vcodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_vcode_tv, "field 'sendVcodeTv' and method 'onViewClicked'");
    target.sendVcodeTv = Utils.castView(view, R.id.send_vcode_tv, "field 'sendVcodeTv'", TextView.class);
    sendVcodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindSuccessLl = Utils.findRequiredViewAsType(source, R.id.bind_success_ll, "field 'bindSuccessLl'", LinearLayout.class);
    target.bindSuccessInsTv = Utils.findRequiredViewAsType(source, R.id.bind_success_ins_tv, "field 'bindSuccessInsTv'", TextView.class);
    target.bindSuccessNumInsTv = Utils.findRequiredViewAsType(source, R.id.bind_success_num_ins_tv, "field 'bindSuccessNumInsTv'", TextView.class);
    target.bindSuccessNumTv = Utils.findRequiredViewAsType(source, R.id.bind_success_num_tv, "field 'bindSuccessNumTv'", TextView.class);
    // No field holds title_back_iv, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is reset, so its fields can still be
    // cleared below.
    BindPhoneActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity reads null.
    target.titleTv = null;
    target.checkOldNumLl = null;
    target.oldNumTv = null;
    target.oldVcodeEt = null;
    target.oldSendVcodeTv = null;
    target.oldNextTv = null;
    target.bindNumLl = null;
    target.phoneEt = null;
    target.vcodeEt = null;
    target.sendVcodeTv = null;
    target.nextTv = null;
    target.bindSuccessLl = null;
    target.bindSuccessInsTv = null;
    target.bindSuccessNumInsTv = null;
    target.bindSuccessNumTv = null;

    // Removing the listeners detaches the anonymous listeners, which hold the activity, from the
    // views.
    oldSendVcodeTvView.setOnClickListener(null);
    oldSendVcodeTvView = null;
    oldNextTvView.setOnClickListener(null);
    oldNextTvView = null;
    sendVcodeTvView.setOnClickListener(null);
    sendVcodeTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
