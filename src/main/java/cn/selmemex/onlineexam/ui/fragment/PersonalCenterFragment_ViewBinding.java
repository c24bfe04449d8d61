/*
 * Builds the personal-centre bindings in one pass. The constructor finds each view in source,
 * stores it in the matching field of the fragment, and gives each clickable view a listener that
 * passes the tapped view to the fragment's onViewClicked, which must branch on that view to tell
 * the rows apart. Every clickable view is also kept in a field here, so unbind can remove its
 * listener even when the fragment has no field for it. unbind needs a finished constructor,
 * because it dereferences those stored views; it clears the fragment's fields first and then
 * detaches the listeners.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.CircleImageView;

/**
 * Binds the layout's views into PersonalCenterFragment's fields and sends clicks on its 13
 * clickable views to onViewClicked. unbind undoes both.
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private PersonalCenterFragment target;

  /**
   * This field and the twelve below hold the clickable views for unbind. Only the first three also
   * have a fragment field; the ten from appealRlView on are reachable only through these fields.
   */
  private View classManagerRlView;
  private View downloadRlView;
  private View tchRoleLlView;
  private View appealRlView;
  private View bindPhoneRlView;
  private View pwdChangeRlView;
  private View logoutRlView;
  private View clearCacheRlView;
  private View suggestionRlView;
  private View licenseRlView;
  private View privacyRlView;
  private View versionUpdateRlView;
  private View h5TestRlView;

  /**
   * The lookups run in order. If one throws, every fragment field assigned before it stays set and
   * no later view gets bound, so source must contain every id listed here with the expected type.
   */
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view: it keeps the view between findRequiredView
    // and the listener installation, and it is copied into the matching ...View field.
    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'subjectNameTv'", TextView.class);
    target.bindPhoneTv = Utils.findRequiredViewAsType(source, R.id.bind_phone_tv, "field 'bindPhoneTv'", TextView.class);
    target.appealCountTv = Utils.findRequiredViewAsType(source, R.id.appeal_count_tv, "field 'appealCountTv'", TextView.class);
    target.clearCacheTv = Utils.findRequiredViewAsType(source, R.id.clear_cache_tv, "field 'clearCacheTv'", TextView.class);
    target.versionUpdateTv = Utils.findRequiredViewAsType(source, R.id.version_update_tv, "field 'versionUpdateTv'", TextView.class);
    // Views that are both a field and a click target are looked up once. They are then cast
    // separately, so a type error names the field, while a missing id names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.class_manager_rl, "field 'classManagerRl' and method 'onViewClicked'");
    // Throws if the view with id class_manager_rl is not a RelativeLayout.
    target.classManagerRl = Utils.castView(view, R.id.class_manager_rl, "field 'classManagerRl'", RelativeLayout.class);
    classManagerRlView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.classManagerLine = Utils.findRequiredView(source, R.id.class_manager_line, "field 'classManagerLine'");
    view = Utils.findRequiredView(source, R.id.download_rl, "field 'downloadRl' and method 'onViewClicked'");
    target.downloadRl = Utils.castView(view, R.id.download_rl, "field 'downloadRl'", RelativeLayout.class);
    downloadRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view under avatar_iv must be this package's CircleImageView; a plain ImageView in the
    // layout makes the lookup throw.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.bindPhoneInsTv = Utils.findRequiredViewAsType(source, R.id.bind_phone_ins_tv, "field 'bindPhoneInsTv'", TextView.class);
    // The view with id login_root_fl must be a ScrollView, or binding stops here with an
    // exception.
    target.loginRootFl = Utils.findRequiredViewAsType(source, R.id.login_root_fl, "field 'loginRootFl'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tch_role_ll, "field 'tchRoleLl' and method 'onViewClicked'");
    target.tchRoleLl = Utils.castView(view, R.id.tch_role_ll, "field 'tchRoleLl'", LinearLayout.class);
    tchRoleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tchRoleTv = Utils.findRequiredViewAsType(source, R.id.tch_role_tv, "field 'tchRoleTv'", TextView.class);
    // From here to the end of the constructor, each row only gets a listener: there is no fragment
    // field, and the view is kept solely in its ...View field.
    view = Utils.findRequiredView(source, R.id.appeal_rl, "method 'onViewClicked'");
    appealRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every row shares the same onViewClicked handler, so adding a row here also requires
    // onViewClicked to recognise the new view.
    view = Utils.findRequiredView(source, R.id.bind_phone_rl, "method 'onViewClicked'");
    bindPhoneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_change_rl, "method 'onViewClicked'");
    pwdChangeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_rl, "method 'onViewClicked'");
    logoutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_rl, "method 'onViewClicked'");
    clearCacheRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion_rl, "method 'onViewClicked'");
    suggestionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_rl, "method 'onViewClicked'");
    licenseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_rl, "method 'onViewClicked'");
    privacyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_update_rl, "method 'onViewClicked'");
    versionUpdateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. If h5_test_rl is missing, every earlier field and listener has
    // already been set up when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.h5_test_rl, "method 'onViewClicked'");
    h5TestRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, after the constructor has completed, to release this binding.
   */
  @Override
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work. If a later step throws, a repeat call still reports
    // that the bindings were already cleared, instead of running the steps again.
    this.target = null;

    // After these assignments, fragment code that reads these view fields gets null until a new
    // binding is made.
    target.userNameTv = null;
    target.schoolNameTv = null;
    target.subjectNameTv = null;
    target.bindPhoneTv = null;
    target.appealCountTv = null;
    target.clearCacheTv = null;
    target.versionUpdateTv = null;
    target.classManagerRl = null;
    target.classManagerLine = null;
    target.downloadRl = null;
    target.avatarIv = null;
    target.bindPhoneInsTv = null;
    target.loginRootFl = null;
    target.tchRoleLl = null;
    target.tchRoleTv = null;

    // Listeners are detached through the views stored here, because ten of these rows have no
    // fragment field to reach them by. After this, taps on any of the thirteen views no longer
    // reach onViewClicked.
    classManagerRlView.setOnClickListener(null);
    classManagerRlView = null;
    downloadRlView.setOnClickListener(null);
    downloadRlView = null;
    tchRoleLlView.setOnClickListener(null);
    tchRoleLlView = null;
    appealRlView.setOnClickListener(null);
    appealRlView = null;
    bindPhoneRlView.setOnClickListener(null);
    bindPhoneRlView = null;
    pwdChangeRlView.setOnClickListener(null);
    pwdChangeRlView = null;
    logoutRlView.setOnClickListener(null);
    logoutRlView = null;
    clearCacheRlView.setOnClickListener(null);
    clearCacheRlView = null;
    suggestionRlView.setOnClickListener(null);
    suggestionRlView = null;
    licenseRlView.setOnClickListener(null);
    licenseRlView = null;
    privacyRlView.setOnClickListener(null);
    privacyRlView = null;
    versionUpdateRlView.setOnClickListener(null);
    versionUpdateRlView = null;
    h5TestRlView.setOnClickListener(null);
    h5TestRlView = null;
  }
}
