/*
 * Binds the title bar layout, whose RelativeLayout root holds seven looked-up child views: three
 * images, two texts and two LinearLayouts. bind finds each by ID, reuses the root itself for
 * titleParentRl, and throws NullPointerException naming the first ID not found. Both inflate
 * overloads go through bind, so every binding they return has all eight fields set.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qrcodeScanIv;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final TextView selectDialogTv;

  @NonNull
  public final LinearLayout switchSchoolLl;

  @NonNull
  public final ImageView titleBackIv;

  /**
   * titleParentRl and the private rootView refer to the same object, so changes made through
   * either one are visible through the other and through getRoot.
   */
  @NonNull
  public final RelativeLayout titleParentRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView userInfoIv;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView qrcodeScanIv,
      @NonNull LinearLayout searchLl, @NonNull TextView selectDialogTv,
      @NonNull LinearLayout switchSchoolLl, @NonNull ImageView titleBackIv,
      @NonNull RelativeLayout titleParentRl, @NonNull TextView titleTv, @NonNull ImageView userInfoIv) {
    this.rootView = rootView;
    this.qrcodeScanIv = qrcodeScanIv;
    this.searchLl = searchLl;
    this.selectDialogTv = selectDialogTv;
    this.switchSchoolLl = switchSchoolLl;
    this.titleBackIv = titleBackIv;
    this.titleParentRl = titleParentRl;
    this.titleTv = titleTv;
    this.userInfoIv = userInfoIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the RelativeLayout root, which it uses both as
    // rootView and as titleParentRl.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. For example, with search_ll missing, select_dialog_tv through
      // user_info_iv are never checked, and the message names search_ll.
      id = R.id.qrcode_scan_iv;
      ImageView qrcodeScanIv = rootView.findViewById(id);
      if (qrcodeScanIv == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = rootView.findViewById(id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.select_dialog_tv;
      TextView selectDialogTv = rootView.findViewById(id);
      if (selectDialogTv == null) {
        break missingId;
      }

      id = R.id.switch_school_ll;
      LinearLayout switchSchoolLl = rootView.findViewById(id);
      if (switchSchoolLl == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      ImageView titleBackIv = rootView.findViewById(id);
      if (titleBackIv == null) {
        break missingId;
      }

      // The root view itself is the title parent layout
      RelativeLayout titleParentRl = (RelativeLayout) rootView;

      // titleParentRl needs no lookup and cannot be missing, so id is not updated for it. A
      // failure from here on reports title_tv or user_info_iv.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_info_iv;
      ImageView userInfoIv = rootView.findViewById(id);
      if (userInfoIv == null) {
        break missingId;
      }

      // This cast repeats the one made for titleParentRl above, so a root of the wrong type has
      // already thrown ClassCastException before this line.
      return new LayoutTitleBinding((RelativeLayout) rootView, qrcodeScanIv, searchLl,
          selectDialogTv, switchSchoolLl, titleBackIv, titleParentRl, titleTv, userInfoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
