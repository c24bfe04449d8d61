package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into AddAddressActivity's fields and sends clicks on back_iv, save_btn
 * and receiver_area_address_tv to onClick. unbind undoes both.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View receiverAreaAddressTvView;
  private View backIvView;
  private View saveBtnView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.receiverNameEt = Utils.findRequiredViewAsType(source, R.id.receiver_name_et, "field 'receiverNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.receiver_area_address_tv, "field 'receiverAreaAddressTv' and method 'onClick'");
    target.receiverAreaAddressTv = Utils.castView(view, R.id.receiver_area_address_tv, "field 'receiverAreaAddressTv'", TextView.class);
    receiverAreaAddressTvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receiverAddressEt = Utils.findRequiredViewAsType(source, R.id.receiver_address_et, "field 'receiverAddressEt'", EditText.class);
    target.receiverMobileEt = Utils.findRequiredViewAsType(source, R.id.receiver_mobile_et, "field 'receiverMobileEt'", EditText.class);
    target.receiverPostalcodeEt = Utils.findRequiredViewAsType(source, R.id.receiver_postalcode_et, "field 'receiverPostalcodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiverNameEt = null;
    target.receiverAreaAddressTv = null;
    target.receiverAddressEt = null;
    target.receiverMobileEt = null;
    target.receiverPostalcodeEt = null;

    receiverAreaAddressTvView.setOnClickListener(null);
    receiverAreaAddressTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
