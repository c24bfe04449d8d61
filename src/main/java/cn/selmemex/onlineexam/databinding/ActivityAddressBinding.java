/*
 * Binds the address-display layout to typed fields: a back ImageView, an edit Button and ten
 * TextViews, held under a LinearLayout root. Either inflate overload ends in bind, which finds
 * each view by id in a fixed order and builds the instance only after every lookup succeeds. If a
 * view is missing, the lookup stops at the first gap and reports it as a NullPointerException
 * carrying the resource name. Callers then read the public final fields; nothing here changes
 * after construction.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * A view binding for the layout/activity_address.xml.
 *
 */
public final class ActivityAddressBinding implements ViewBinding {
  /**
   * The top element of the layout, handed back by getRoot. It must be a LinearLayout, because bind
   * casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final TextView receiverAddressInsTv;

  @NonNull
  public final TextView receiverAddressTv;

  @NonNull
  public final TextView receiverAreaAddressInsTv;

  @NonNull
  public final TextView receiverAreaAddressTv;

  @NonNull
  public final TextView receiverMobileInsTv;

  @NonNull
  public final TextView receiverMobileTv;

  @NonNull
  public final TextView receiverNameInsTv;

  @NonNull
  public final TextView receiverNameTv;

  @NonNull
  public final TextView receiverPostalcodeInsTv;

  @NonNull
  public final TextView receiverPostalcodeTv;

  /**
   * Only bind calls this, and only once all twelve child views have been found, so no field is
   * ever null.
   */
  private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull Button editBtn, @NonNull TextView receiverAddressInsTv,
      @NonNull TextView receiverAddressTv, @NonNull TextView receiverAreaAddressInsTv,
      @NonNull TextView receiverAreaAddressTv, @NonNull TextView receiverMobileInsTv,
      @NonNull TextView receiverMobileTv, @NonNull TextView receiverNameInsTv,
      @NonNull TextView receiverNameTv, @NonNull TextView receiverPostalcodeInsTv,
      @NonNull TextView receiverPostalcodeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.editBtn = editBtn;
    this.receiverAddressInsTv = receiverAddressInsTv;
    this.receiverAddressTv = receiverAddressTv;
    this.receiverAreaAddressInsTv = receiverAreaAddressInsTv;
    this.receiverAreaAddressTv = receiverAreaAddressTv;
    this.receiverMobileInsTv = receiverMobileInsTv;
    this.receiverMobileTv = receiverMobileTv;
    this.receiverNameInsTv = receiverNameInsTv;
    this.receiverNameTv = receiverNameTv;
    this.receiverPostalcodeInsTv = receiverPostalcodeInsTv;
    this.receiverPostalcodeTv = receiverPostalcodeTv;
  }

  /**
   * Returns the stored root, which is the view the caller passed to bind or that inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller decides where the
   * returned root goes.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches manually below, so that root is the inflated layout
    // itself and can be handed to bind.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null parent with attachToParent true fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Each failed check breaks out of this block and skips the constructor, leaving id set to the
    // view that could not be found.
    missingId: {
      // Setting id first is what lets the error path report the right view; the same pattern
      // repeats for each lookup below.
      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      Button editBtn = (Button) rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.receiver_address_ins_tv;
      TextView receiverAddressInsTv = (TextView) rootView.findViewById(id);
      if (receiverAddressInsTv == null) {
        break missingId;
      }

      id = R.id.receiver_address_tv;
      TextView receiverAddressTv = (TextView) rootView.findViewById(id);
      if (receiverAddressTv == null) {
        break missingId;
      }

      id = R.id.receiver_area_address_ins_tv;
      TextView receiverAreaAddressInsTv = (TextView) rootView.findViewById(id);
      if (receiverAreaAddressInsTv == null) {
        break missingId;
      }

      id = R.id.receiver_area_address_tv;
      TextView receiverAreaAddressTv = (TextView) rootView.findViewById(id);
      if (receiverAreaAddressTv == null) {
        break missingId;
      }

      id = R.id.receiver_mobile_ins_tv;
      TextView receiverMobileInsTv = (TextView) rootView.findViewById(id);
      if (receiverMobileInsTv == null) {
        break missingId;
      }

      id = R.id.receiver_mobile_tv;
      TextView receiverMobileTv = (TextView) rootView.findViewById(id);
      if (receiverMobileTv == null) {
        break missingId;
      }

      id = R.id.receiver_name_ins_tv;
      TextView receiverNameInsTv = (TextView) rootView.findViewById(id);
      if (receiverNameInsTv == null) {
        break missingId;
      }

      id = R.id.receiver_name_tv;
      TextView receiverNameTv = (TextView) rootView.findViewById(id);
      if (receiverNameTv == null) {
        break missingId;
      }

      id = R.id.receiver_postalcode_ins_tv;
      TextView receiverPostalcodeInsTv = (TextView) rootView.findViewById(id);
      if (receiverPostalcodeInsTv == null) {
        break missingId;
      }

      id = R.id.receiver_postalcode_tv;
      TextView receiverPostalcodeTv = (TextView) rootView.findViewById(id);
      if (receiverPostalcodeTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityAddressBinding((LinearLayout) rootView, backIv, editBtn,
          receiverAddressInsTv, receiverAddressTv, receiverAreaAddressInsTv, receiverAreaAddressTv,
          receiverMobileInsTv, receiverMobileTv, receiverNameInsTv, receiverNameTv,
          receiverPostalcodeInsTv, receiverPostalcodeTv);
    }
    // Converts the numeric id into its full resource name, so the message shows which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
