/*
 * Holds final references to the views that the fragment_personal_center_tmp layout marks with the
 * ids below, so callers can use fields instead of repeating lookups. A caller gets an instance
 * from either inflate overload, which builds the tree and passes its root to bind, or calls bind
 * directly on a tree it already has. bind looks up each required view in a fixed order and builds
 * the object only once all of them are found. The first id it cannot find aborts with a
 * NullPointerException that names that resource. Besides these references the object keeps no
 * state, and getRoot returns the top RelativeLayout for the caller to place on screen.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.CircleImageView;

public final class FragmentPersonalCenterTmpBinding implements ViewBinding {
  /**
   * Private because callers reach it only through getRoot. bind fills it with the exact view it
   * received, cast to RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutIv;

  @NonNull
  public final RelativeLayout aboutRl;

  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final RelativeLayout addressRl;

  /**
   * Typed as the app's CircleImageView rather than a plain ImageView, so binding depends on the
   * layout declaring that class at avatar_iv.
   */
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final RelativeLayout avatarRl;

  @NonNull
  public final ImageView childPrivacyIv;

  @NonNull
  public final RelativeLayout childPrivacyRl;

  @NonNull
  public final ImageView contactUsIv;

  @NonNull
  public final RelativeLayout contactUsRl;

  @NonNull
  public final ImageView docDowloadSIv;

  /**
   * The divider fields are typed as plain View, so only View methods are reachable through them
   * without a further cast.
   */
  @NonNull
  public final View docDowloadSLineV;

  @NonNull
  public final RelativeLayout docDowloadSRl;

  @NonNull
  public final ImageView docDowloadTIv;

  @NonNull
  public final View docDowloadTLineV;

  @NonNull
  public final RelativeLayout docDowloadTRl;

  /**
   * The one CheckBox among the references. Its checked state lives in the widget, and this field
   * only points at it.
   */
  @NonNull
  public final CheckBox eyeInfoCb;

  @NonNull
  public final RelativeLayout eyeInfoRl;

  @NonNull
  public final ImageView h5TestIv;

  /**
   * The h5_test icon and row exist twice, once with a 1 suffix. Each pair is looked up on its own,
   * and bind requires all four views to be present.
   */
  @NonNull
  public final ImageView h5TestIv1;

  @NonNull
  public final RelativeLayout h5TestRl;

  @NonNull
  public final RelativeLayout h5TestRl1;

  @NonNull
  public final ImageView licenseIv;

  @NonNull
  public final RelativeLayout licenseRl;

  /**
   * Declared as TextView, so any TextView or subclass, Button included, at logout_btn satisfies
   * the lookup.
   */
  @NonNull
  public final TextView logoutBtn;

  /**
   * The only LinearLayout reference. bind finds it anywhere under the root, so the field says
   * nothing about which rows sit inside it.
   */
  @NonNull
  public final LinearLayout menuContentLl;

  @NonNull
  public final ImageView orderIv;

  @NonNull
  public final View orderLineV;

  @NonNull
  public final RelativeLayout orderRl;

  @NonNull
  public final ImageView personalInfoIv;

  @NonNull
  public final RelativeLayout personalInfoRl;

  @NonNull
  public final ImageView privacyIv;

  @NonNull
  public final RelativeLayout privacyRl;

  @NonNull
  public final ImageView pwdChangeIv;

  @NonNull
  public final RelativeLayout pwdChangeRl;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final View shareLineV;

  @NonNull
  public final RelativeLayout shareRl;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView versionUpdateIv;

  @NonNull
  public final RelativeLayout versionUpdateRl;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Many parameters share a type, so a swapped argument in the call at the end of bind would still
   * compile. The argument order there must match this list exactly.
   */
  private FragmentPersonalCenterTmpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutIv, @NonNull RelativeLayout aboutRl, @NonNull ImageView addressIv,
      @NonNull RelativeLayout addressRl, @NonNull CircleImageView avatarIv,
      @NonNull RelativeLayout avatarRl, @NonNull ImageView childPrivacyIv,
      @NonNull RelativeLayout childPrivacyRl, @NonNull ImageView contactUsIv,
      @NonNull RelativeLayout contactUsRl, @NonNull ImageView docDowloadSIv,
      @NonNull View docDowloadSLineV, @NonNull RelativeLayout docDowloadSRl,
      @NonNull ImageView docDowloadTIv, @NonNull View docDowloadTLineV,
      @NonNull RelativeLayout docDowloadTRl, @NonNull CheckBox eyeInfoCb,
      @NonNull RelativeLayout eyeInfoRl, @NonNull ImageView h5TestIv, @NonNull ImageView h5TestIv1,
      @NonNull RelativeLayout h5TestRl, @NonNull RelativeLayout h5TestRl1,
      @NonNull ImageView licenseIv, @NonNull RelativeLayout licenseRl, @NonNull TextView logoutBtn,
      @NonNull LinearLayout menuContentLl, @NonNull ImageView orderIv, @NonNull View orderLineV,
      @NonNull RelativeLayout orderRl, @NonNull ImageView personalInfoIv,
      @NonNull RelativeLayout personalInfoRl, @NonNull ImageView privacyIv,
      @NonNull RelativeLayout privacyRl, @NonNull ImageView pwdChangeIv,
      @NonNull RelativeLayout pwdChangeRl, @NonNull ImageView shareIv, @NonNull View shareLineV,
      @NonNull RelativeLayout shareRl, @NonNull TextView shareTv, @NonNull TextView userNameTv,
      @NonNull ImageView versionUpdateIv, @NonNull RelativeLayout versionUpdateRl) {
    this.rootView = rootView;
    this.aboutIv = aboutIv;
    this.aboutRl = aboutRl;
    this.addressIv = addressIv;
    this.addressRl = addressRl;
    this.avatarIv = avatarIv;
    this.avatarRl = avatarRl;
    this.childPrivacyIv = childPrivacyIv;
    this.childPrivacyRl = childPrivacyRl;
    this.contactUsIv = contactUsIv;
    this.contactUsRl = contactUsRl;
    this.docDowloadSIv = docDowloadSIv;
    this.docDowloadSLineV = docDowloadSLineV;
    this.docDowloadSRl = docDowloadSRl;
    this.docDowloadTIv = docDowloadTIv;
    this.docDowloadTLineV = docDowloadTLineV;
    this.docDowloadTRl = docDowloadTRl;
    this.eyeInfoCb = eyeInfoCb;
    this.eyeInfoRl = eyeInfoRl;
    this.h5TestIv = h5TestIv;
    this.h5TestIv1 = h5TestIv1;
    this.h5TestRl = h5TestRl;
    this.h5TestRl1 = h5TestRl1;
    this.licenseIv = licenseIv;
    this.licenseRl = licenseRl;
    this.logoutBtn = logoutBtn;
    this.menuContentLl = menuContentLl;
    this.orderIv = orderIv;
    this.orderLineV = orderLineV;
    this.orderRl = orderRl;
    this.personalInfoIv = personalInfoIv;
    this.personalInfoRl = personalInfoRl;
    this.privacyIv = privacyIv;
    this.privacyRl = privacyRl;
    this.pwdChangeIv = pwdChangeIv;
    this.pwdChangeRl = pwdChangeRl;
    this.shareIv = shareIv;
    this.shareLineV = shareLineV;
    this.shareRl = shareRl;
    this.shareTv = shareTv;
    this.userNameTv = userNameTv;
    this.versionUpdateIv = versionUpdateIv;
    this.versionUpdateRl = versionUpdateRl;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout. The value is the view bind was
   * given, not a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's own layout_ attributes get no parent to
   * resolve against. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentPersonalCenterTmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static FragmentPersonalCenterTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is wanted. LayoutInflater returns the
    // parent when it attaches, so this keeps the returned view the layout's own root, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_personal_center_tmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // while the root already sits in parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and which contains every id looked up below.
   * It works equally on a freshly inflated view or on one the caller inflated some other way.
   */
  @NonNull
  public static FragmentPersonalCenterTmpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the single error path after it. id is
    // set just before each lookup, so after the break it still holds the id that was not found.
    missingId: {
      // Lookups run in the order written. If several views are absent only the first is reported:
      // with about_iv and logout_btn both missing, the message names about_iv.
      id = R.id.about_iv;
      // findViewById searches rootView itself and all its descendants. If an id appears more than
      // once, the first match found is used.
      ImageView aboutIv = rootView.findViewById(id);
      if (aboutIv == null) {
        break missingId;
      }

      id = R.id.about_rl;
      RelativeLayout aboutRl = rootView.findViewById(id);
      if (aboutRl == null) {
        break missingId;
      }

      id = R.id.address_iv;
      ImageView addressIv = rootView.findViewById(id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.address_rl;
      RelativeLayout addressRl = rootView.findViewById(id);
      if (addressRl == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      // Assigning the result to CircleImageView adds a cast, so a view of another class at
      // avatar_iv throws ClassCastException here and never reaches the null check.
      CircleImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_rl;
      RelativeLayout avatarRl = rootView.findViewById(id);
      if (avatarRl == null) {
        break missingId;
      }

      id = R.id.child_privacy_iv;
      ImageView childPrivacyIv = rootView.findViewById(id);
      if (childPrivacyIv == null) {
        break missingId;
      }

      id = R.id.child_privacy_rl;
      RelativeLayout childPrivacyRl = rootView.findViewById(id);
      if (childPrivacyRl == null) {
        break missingId;
      }

      id = R.id.contact_us_iv;
      ImageView contactUsIv = rootView.findViewById(id);
      if (contactUsIv == null) {
        break missingId;
      }

      id = R.id.contact_us_rl;
      RelativeLayout contactUsRl = rootView.findViewById(id);
      if (contactUsRl == null) {
        break missingId;
      }

      id = R.id.doc_dowload_s_iv;
      ImageView docDowloadSIv = rootView.findViewById(id);
      if (docDowloadSIv == null) {
        break missingId;
      }

      id = R.id.doc_dowload_s_line_v;
      View docDowloadSLineV = rootView.findViewById(id);
      if (docDowloadSLineV == null) {
        break missingId;
      }

      id = R.id.doc_dowload_s_rl;
      RelativeLayout docDowloadSRl = rootView.findViewById(id);
      if (docDowloadSRl == null) {
        break missingId;
      }

      id = R.id.doc_dowload_t_iv;
      ImageView docDowloadTIv = rootView.findViewById(id);
      if (docDowloadTIv == null) {
        break missingId;
      }

      id = R.id.doc_dowload_t_line_v;
      View docDowloadTLineV = rootView.findViewById(id);
      if (docDowloadTLineV == null) {
        break missingId;
      }

      id = R.id.doc_dowload_t_rl;
      RelativeLayout docDowloadTRl = rootView.findViewById(id);
      if (docDowloadTRl == null) {
        break missingId;
      }

      id = R.id.eye_info_cb;
      // A non-CheckBox view at eye_info_cb likewise fails the implicit cast instead of producing
      // the missing-view message.
      CheckBox eyeInfoCb = rootView.findViewById(id);
      if (eyeInfoCb == null) {
        break missingId;
      }

      id = R.id.eye_info_rl;
      RelativeLayout eyeInfoRl = rootView.findViewById(id);
      if (eyeInfoRl == null) {
        break missingId;
      }

      id = R.id.h5_test_iv;
      ImageView h5TestIv = rootView.findViewById(id);
      if (h5TestIv == null) {
        break missingId;
      }

      id = R.id.h5_test_iv1;
      ImageView h5TestIv1 = rootView.findViewById(id);
      if (h5TestIv1 == null) {
        break missingId;
      }

      id = R.id.h5_test_rl;
      RelativeLayout h5TestRl = rootView.findViewById(id);
      if (h5TestRl == null) {
        break missingId;
      }

      id = R.id.h5_test_rl1;
      RelativeLayout h5TestRl1 = rootView.findViewById(id);
      if (h5TestRl1 == null) {
        break missingId;
      }

      id = R.id.license_iv;
      ImageView licenseIv = rootView.findViewById(id);
      if (licenseIv == null) {
        break missingId;
      }

      id = R.id.license_rl;
      RelativeLayout licenseRl = rootView.findViewById(id);
      if (licenseRl == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextView logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.menu_content_ll;
      LinearLayout menuContentLl = rootView.findViewById(id);
      if (menuContentLl == null) {
        break missingId;
      }

      id = R.id.order_iv;
      ImageView orderIv = rootView.findViewById(id);
      if (orderIv == null) {
        break missingId;
      }

      id = R.id.order_line_v;
      View orderLineV = rootView.findViewById(id);
      if (orderLineV == null) {
        break missingId;
      }

      id = R.id.order_rl;
      RelativeLayout orderRl = rootView.findViewById(id);
      if (orderRl == null) {
        break missingId;
      }

      id = R.id.personal_info_iv;
      ImageView personalInfoIv = rootView.findViewById(id);
      if (personalInfoIv == null) {
        break missingId;
      }

      id = R.id.personal_info_rl;
      RelativeLayout personalInfoRl = rootView.findViewById(id);
      if (personalInfoRl == null) {
        break missingId;
      }

      id = R.id.privacy_iv;
      ImageView privacyIv = rootView.findViewById(id);
      if (privacyIv == null) {
        break missingId;
      }

      id = R.id.privacy_rl;
      RelativeLayout privacyRl = rootView.findViewById(id);
      if (privacyRl == null) {
        break missingId;
      }

      id = R.id.pwd_change_iv;
      ImageView pwdChangeIv = rootView.findViewById(id);
      if (pwdChangeIv == null) {
        break missingId;
      }

      id = R.id.pwd_change_rl;
      RelativeLayout pwdChangeRl = rootView.findViewById(id);
      if (pwdChangeRl == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_line_v;
      View shareLineV = rootView.findViewById(id);
      if (shareLineV == null) {
        break missingId;
      }

      id = R.id.share_rl;
      RelativeLayout shareRl = rootView.findViewById(id);
      if (shareRl == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.version_update_iv;
      ImageView versionUpdateIv = rootView.findViewById(id);
      if (versionUpdateIv == null) {
        break missingId;
      }

      id = R.id.version_update_rl;
      RelativeLayout versionUpdateRl = rootView.findViewById(id);
      if (versionUpdateRl == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The RelativeLayout
      // cast comes after all lookups, so a root of the wrong type throws ClassCastException only
      // once every child has been found.
      return new FragmentPersonalCenterTmpBinding((RelativeLayout) rootView, aboutIv, aboutRl,
          addressIv, addressRl, avatarIv, avatarRl, childPrivacyIv, childPrivacyRl, contactUsIv,
          contactUsRl, docDowloadSIv, docDowloadSLineV, docDowloadSRl, docDowloadTIv,
          docDowloadTLineV, docDowloadTRl, eyeInfoCb, eyeInfoRl, h5TestIv, h5TestIv1, h5TestRl,
          h5TestRl1, licenseIv, licenseRl, logoutBtn, menuContentLl, orderIv, orderLineV, orderRl,
          personalInfoIv, personalInfoRl, privacyIv, privacyRl, pwdChangeIv, pwdChangeRl, shareIv,
          shareLineV, shareRl, shareTv, userNameTv, versionUpdateIv, versionUpdateRl);
    }
    // getResourceName turns the int id back into its full package:type/name form for the message.
    // If these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate nor bind declares it. A layout lacking a required view fails
    // at the call site unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
