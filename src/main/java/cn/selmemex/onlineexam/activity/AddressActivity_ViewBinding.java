package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into AddressActivity's fields and sends clicks on back_iv and edit_btn
 * to onClick. unbind undoes both.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View backIvView;
  private View editBtnView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.receiverNameTv = Utils.findRequiredViewAsType(source, R.id.receiver_name_tv, "field 'receiverNameTv'", TextView.class);
    target.receiverAreaAddressTv = Utils.findRequiredViewAsType(source, R.id.receiver_area_address_tv, "field 'receiverAreaAddressTv'", TextView.class);
    target.receiverAddressTv = Utils.findRequiredViewAsType(source, R.id.receiver_address_tv, "field 'receiverAddressTv'", TextView.class);
    target.receiverMobileTv = Utils.findRequiredViewAsType(source, R.id.receiver_mobile_tv, "field 'receiverMobileTv'", TextView.class);
    target.receiverPostalcodeTv = Utils.findRequiredViewAsType(source, R.id.receiver_postalcode_tv, "field 'receiverPostalcodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onClick'");
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiverNameTv = null;
    target.receiverAreaAddressTv = null;
    target.receiverAddressTv = null;
    target.receiverMobileTv = null;
    target.receiverPostalcodeTv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
  }
}
