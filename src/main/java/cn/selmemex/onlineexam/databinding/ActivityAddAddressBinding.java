/*
 * Binds the address-entry layout to typed fields. inflate builds the view tree, then bind looks up
 * ten required child views by id and passes them, with the LinearLayout root, to the private
 * constructor. Callers use either inflate overload, or call bind on a view that is already
 * inflated, and then read the public fields directly. If any view is absent, bind throws a
 * NullPointerException naming that resource, so the layout and this class must be changed
 * together.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * A view binding for the layout/activity_add_address.xml.
 *
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the given view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText receiverAddressEt;

  @NonNull
  public final TextView receiverAreaAddressInsTv;

  @NonNull
  public final ImageView receiverAreaAddressIv;

  @NonNull
  public final TextView receiverAreaAddressTv;

  @NonNull
  public final EditText receiverMobileEt;

  @NonNull
  public final EditText receiverNameEt;

  @NonNull
  public final TextView receiverNameInsTv;

  @NonNull
  public final EditText receiverPostalcodeEt;

  @NonNull
  public final Button saveBtn;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText receiverAddressEt, @NonNull TextView receiverAreaAddressInsTv,
      @NonNull ImageView receiverAreaAddressIv, @NonNull TextView receiverAreaAddressTv,
      @NonNull EditText receiverMobileEt, @NonNull EditText receiverNameEt,
      @NonNull TextView receiverNameInsTv, @NonNull EditText receiverPostalcodeEt,
      @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.receiverAddressEt = receiverAddressEt;
    this.receiverAreaAddressInsTv = receiverAreaAddressInsTv;
    this.receiverAreaAddressIv = receiverAreaAddressIv;
    this.receiverAreaAddressTv = receiverAreaAddressTv;
    this.receiverMobileEt = receiverMobileEt;
    this.receiverNameEt = receiverNameEt;
    this.receiverNameInsTv = receiverNameInsTv;
    this.receiverPostalcodeEt = receiverPostalcodeEt;
    this.saveBtn = saveBtn;
  }

  /**
   * Implements ViewBinding; the narrower LinearLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree: with no parent, the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. With attach set to false, inflate
    // returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // The labeled block lets a failed lookup jump past the constructor straight to the error path,
    // with id still holding the failing id.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names exactly the view that
      // was missing.
      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.receiver_address_et;
      EditText receiverAddressEt = (EditText) rootView.findViewById(id);
      if (receiverAddressEt == null) {
        break missingId;
      }

      id = R.id.receiver_area_address_ins_tv;
      TextView receiverAreaAddressInsTv = (TextView) rootView.findViewById(id);
      if (receiverAreaAddressInsTv == null) {
        break missingId;
      }

      id = R.id.receiver_area_address_iv;
      ImageView receiverAreaAddressIv = (ImageView) rootView.findViewById(id);
      if (receiverAreaAddressIv == null) {
        break missingId;
      }

      id = R.id.receiver_area_address_tv;
      TextView receiverAreaAddressTv = (TextView) rootView.findViewById(id);
      if (receiverAreaAddressTv == null) {
        break missingId;
      }

      id = R.id.receiver_mobile_et;
      EditText receiverMobileEt = (EditText) rootView.findViewById(id);
      if (receiverMobileEt == null) {
        break missingId;
      }

      id = R.id.receiver_name_et;
      EditText receiverNameEt = (EditText) rootView.findViewById(id);
      if (receiverNameEt == null) {
        break missingId;
      }

      id = R.id.receiver_name_ins_tv;
      TextView receiverNameInsTv = (TextView) rootView.findViewById(id);
      if (receiverNameInsTv == null) {
        break missingId;
      }

      id = R.id.receiver_postalcode_et;
      EditText receiverPostalcodeEt = (EditText) rootView.findViewById(id);
      if (receiverPostalcodeEt == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = (Button) rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityAddAddressBinding((LinearLayout) rootView, backIv, receiverAddressEt,
          receiverAreaAddressInsTv, receiverAreaAddressIv, receiverAreaAddressTv,
          receiverMobileEt, receiverNameEt, receiverNameInsTv, receiverPostalcodeEt, saveBtn);
    }
    // getResourceName turns the int id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
