/*
 * Holds typed references to the views of the fragment_personal_center layout, whose root is a
 * ScrollView. Most entries come as a RelativeLayout with an ImageView, sometimes with a TextView
 * as well, alongside a circular avatar and several standalone TextViews. inflate inflates the
 * layout and hands its root to bind. bind looks up each id in turn and calls the private
 * constructor only once all of them are found. The first view that is not found stops the lookups
 * and raises a NullPointerException that names its id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.CircleImageView;

/**
 * Only bind creates instances, and it fills all 35 public view fields plus the root. Every field
 * is final, so a binding keeps pointing at the same views for its whole life.
 */
public final class FragmentPersonalCenterBinding implements ViewBinding {
  /**
   * This is the same object as loginRootFl, because bind passes the single cast root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appealCountTv;

  @NonNull
  public final ImageView appealIv;

  @NonNull
  public final RelativeLayout appealRl;

  /**
   * Typed as the app's CircleImageView. The view under avatar_iv must be that class or a subclass;
   * otherwise the generic findViewById result fails its cast with ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView bindPhoneInsTv;

  @NonNull
  public final ImageView bindPhoneIv;

  @NonNull
  public final RelativeLayout bindPhoneRl;

  @NonNull
  public final TextView bindPhoneTv;

  /**
   * Kept as a plain View, so bind requires only that some view with class_manager_line exists,
   * whatever its concrete type.
   */
  @NonNull
  public final View classManagerLine;

  @NonNull
  public final RelativeLayout classManagerRl;

  @NonNull
  public final ImageView clearCacheIv;

  @NonNull
  public final RelativeLayout clearCacheRl;

  @NonNull
  public final TextView clearCacheTv;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final RelativeLayout downloadRl;

  @NonNull
  public final ImageView h5TestIv;

  @NonNull
  public final RelativeLayout h5TestRl;

  @NonNull
  public final ImageView licenseIv;

  @NonNull
  public final RelativeLayout licenseRl;

  /**
   * Not found by id. This is the layout root itself, so this field and getRoot return the same
   * ScrollView.
   */
  @NonNull
  public final ScrollView loginRootFl;

  @NonNull
  public final RelativeLayout logoutRl;

  @NonNull
  public final ImageView privacyIv;

  @NonNull
  public final RelativeLayout privacyRl;

  @NonNull
  public final ImageView pwdChangeIv;

  @NonNull
  public final RelativeLayout pwdChangeRl;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final TextView subjectNameTv;

  @NonNull
  public final ImageView suggestionIv;

  @NonNull
  public final RelativeLayout suggestionRl;

  @NonNull
  public final LinearLayout tchRoleLl;

  @NonNull
  public final TextView tchRoleTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView versionUpdateIv;

  @NonNull
  public final RelativeLayout versionUpdateRl;

  @NonNull
  public final TextView versionUpdateTv;

  /**
   * Private and called only from bind, after all 34 id lookups have succeeded. It stores each
   * argument unchanged.
   */
  private FragmentPersonalCenterBinding(@NonNull ScrollView rootView,
      @NonNull TextView appealCountTv, @NonNull ImageView appealIv,
      @NonNull RelativeLayout appealRl, @NonNull CircleImageView avatarIv,
      @NonNull TextView bindPhoneInsTv, @NonNull ImageView bindPhoneIv,
      @NonNull RelativeLayout bindPhoneRl, @NonNull TextView bindPhoneTv,
      @NonNull View classManagerLine, @NonNull RelativeLayout classManagerRl,
      @NonNull ImageView clearCacheIv, @NonNull RelativeLayout clearCacheRl,
      @NonNull TextView clearCacheTv, @NonNull ImageView downloadIv,
      @NonNull RelativeLayout downloadRl, @NonNull ImageView h5TestIv,
      @NonNull RelativeLayout h5TestRl, @NonNull ImageView licenseIv,
      @NonNull RelativeLayout licenseRl, @NonNull ScrollView loginRootFl,
      @NonNull RelativeLayout logoutRl, @NonNull ImageView privacyIv,
      @NonNull RelativeLayout privacyRl, @NonNull ImageView pwdChangeIv,
      @NonNull RelativeLayout pwdChangeRl, @NonNull TextView schoolNameTv,
      @NonNull TextView subjectNameTv, @NonNull ImageView suggestionIv,
      @NonNull RelativeLayout suggestionRl, @NonNull LinearLayout tchRoleLl,
      @NonNull TextView tchRoleTv, @NonNull TextView userNameTv, @NonNull ImageView versionUpdateIv,
      @NonNull RelativeLayout versionUpdateRl, @NonNull TextView versionUpdateTv) {
    this.rootView = rootView;
    this.appealCountTv = appealCountTv;
    this.appealIv = appealIv;
    this.appealRl = appealRl;
    this.avatarIv = avatarIv;
    this.bindPhoneInsTv = bindPhoneInsTv;
    this.bindPhoneIv = bindPhoneIv;
    this.bindPhoneRl = bindPhoneRl;
    this.bindPhoneTv = bindPhoneTv;
    this.classManagerLine = classManagerLine;
    this.classManagerRl = classManagerRl;
    this.clearCacheIv = clearCacheIv;
    this.clearCacheRl = clearCacheRl;
    this.clearCacheTv = clearCacheTv;
    this.downloadIv = downloadIv;
    this.downloadRl = downloadRl;
    this.h5TestIv = h5TestIv;
    this.h5TestRl = h5TestRl;
    this.licenseIv = licenseIv;
    this.licenseRl = licenseRl;
    this.loginRootFl = loginRootFl;
    this.logoutRl = logoutRl;
    this.privacyIv = privacyIv;
    this.privacyRl = privacyRl;
    this.pwdChangeIv = pwdChangeIv;
    this.pwdChangeRl = pwdChangeRl;
    this.schoolNameTv = schoolNameTv;
    this.subjectNameTv = subjectNameTv;
    this.suggestionIv = suggestionIv;
    this.suggestionRl = suggestionRl;
    this.tchRoleLl = tchRoleLl;
    this.tchRoleTv = tchRoleTv;
    this.userNameTv = userNameTv;
    this.versionUpdateIv = versionUpdateIv;
    this.versionUpdateRl = versionUpdateRl;
    this.versionUpdateTv = versionUpdateTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the inflated ScrollView and not
    // the parent, which bind would fail to cast. The parent is still passed so the root receives
    // matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block sends every failed lookup to the single error path after it. Reaching the
    // return at the end of the block means every lookup found its view. Ids are checked in
    // alphabetical order of their resource names.
    missingId: {
      id = R.id.appeal_count_tv;
      TextView appealCountTv = rootView.findViewById(id);
      if (appealCountTv == null) {
        break missingId;
      }

      id = R.id.appeal_iv;
      ImageView appealIv = rootView.findViewById(id);
      if (appealIv == null) {
        break missingId;
      }

      id = R.id.appeal_rl;
      RelativeLayout appealRl = rootView.findViewById(id);
      if (appealRl == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      CircleImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bind_phone_ins_tv;
      TextView bindPhoneInsTv = rootView.findViewById(id);
      if (bindPhoneInsTv == null) {
        break missingId;
      }

      id = R.id.bind_phone_iv;
      ImageView bindPhoneIv = rootView.findViewById(id);
      if (bindPhoneIv == null) {
        break missingId;
      }

      id = R.id.bind_phone_rl;
      RelativeLayout bindPhoneRl = rootView.findViewById(id);
      if (bindPhoneRl == null) {
        break missingId;
      }

      id = R.id.bind_phone_tv;
      TextView bindPhoneTv = rootView.findViewById(id);
      if (bindPhoneTv == null) {
        break missingId;
      }

      id = R.id.class_manager_line;
      View classManagerLine = rootView.findViewById(id);
      if (classManagerLine == null) {
        break missingId;
      }

      id = R.id.class_manager_rl;
      RelativeLayout classManagerRl = rootView.findViewById(id);
      if (classManagerRl == null) {
        break missingId;
      }

      id = R.id.clear_cache_iv;
      ImageView clearCacheIv = rootView.findViewById(id);
      if (clearCacheIv == null) {
        break missingId;
      }

      id = R.id.clear_cache_rl;
      RelativeLayout clearCacheRl = rootView.findViewById(id);
      if (clearCacheRl == null) {
        break missingId;
      }

      id = R.id.clear_cache_tv;
      TextView clearCacheTv = rootView.findViewById(id);
      if (clearCacheTv == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = rootView.findViewById(id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.download_rl;
      RelativeLayout downloadRl = rootView.findViewById(id);
      if (downloadRl == null) {
        break missingId;
      }

      id = R.id.h5_test_iv;
      ImageView h5TestIv = rootView.findViewById(id);
      if (h5TestIv == null) {
        break missingId;
      }

      id = R.id.h5_test_rl;
      RelativeLayout h5TestRl = rootView.findViewById(id);
      if (h5TestRl == null) {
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

      // No lookup or null check happens here, because the root is cast directly. This runs after
      // the license lookups, so an earlier missing view raises NullPointerException before a wrong
      // root type can raise ClassCastException.
      ScrollView loginRootFl = (ScrollView) rootView;

      id = R.id.logout_rl;
      RelativeLayout logoutRl = rootView.findViewById(id);
      if (logoutRl == null) {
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

      id = R.id.school_name_tv;
      TextView schoolNameTv = rootView.findViewById(id);
      if (schoolNameTv == null) {
        break missingId;
      }

      id = R.id.subject_name_tv;
      TextView subjectNameTv = rootView.findViewById(id);
      if (subjectNameTv == null) {
        break missingId;
      }

      id = R.id.suggestion_iv;
      ImageView suggestionIv = rootView.findViewById(id);
      if (suggestionIv == null) {
        break missingId;
      }

      id = R.id.suggestion_rl;
      RelativeLayout suggestionRl = rootView.findViewById(id);
      if (suggestionRl == null) {
        break missingId;
      }

      id = R.id.tch_role_ll;
      LinearLayout tchRoleLl = rootView.findViewById(id);
      if (tchRoleLl == null) {
        break missingId;
      }

      id = R.id.tch_role_tv;
      TextView tchRoleTv = rootView.findViewById(id);
      if (tchRoleTv == null) {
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

      id = R.id.version_update_tv;
      TextView versionUpdateTv = rootView.findViewById(id);
      if (versionUpdateTv == null) {
        break missingId;
      }

      // The same root is cast again for the rootView argument and also passed as loginRootFl, so
      // both fields refer to one object.
      return new FragmentPersonalCenterBinding((ScrollView) rootView, appealCountTv, appealIv,
          appealRl, avatarIv, bindPhoneInsTv, bindPhoneIv, bindPhoneRl, bindPhoneTv,
          classManagerLine, classManagerRl, clearCacheIv, clearCacheRl, clearCacheTv, downloadIv,
          downloadRl, h5TestIv, h5TestRl, licenseIv, licenseRl, loginRootFl, logoutRl, privacyIv,
          privacyRl, pwdChangeIv, pwdChangeRl, schoolNameTv, subjectNameTv, suggestionIv,
          suggestionRl, tchRoleLl, tchRoleTv, userNameTv, versionUpdateIv, versionUpdateRl,
          versionUpdateTv);
    }
    // getResourceName gives the package-qualified form, package:type/entry. For example, if every
    // view up to subject_name_tv is found but suggestion_iv is missing, id still holds
    // R.id.suggestion_iv, so the message ends with id/suggestion_iv. The remaining views are never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
