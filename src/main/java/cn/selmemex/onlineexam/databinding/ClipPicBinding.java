/*
 * Holds the views of the clip_pic layout: a LinearLayout root with an ImageButton, a Button, a
 * RelativeLayout, a TextView and two custom views, ClipView and ClipImageView. inflate builds the
 * tree from R.layout.clip_pic and passes it to bind. bind resolves the six ids in the order of the
 * fields and constructs the binding only if none is absent. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.ClipImageView;
import cn.selmemex.onlineexam.ui.view.ClipView;

public final class ClipPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button btnOk;

  /**
   * clipview and srcPic are separate views found by their own ids; the binding only holds them and
   * sets no link between them.
   */
  @NonNull
  public final ClipView clipview;

  @NonNull
  public final ClipImageView srcPic;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titlebarLabel;

  private ClipPicBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull Button btnOk, @NonNull ClipView clipview, @NonNull ClipImageView srcPic,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titlebarLabel) {
    this.rootView = rootView;
    this.back = back;
    this.btnOk = btnOk;
    this.clipview = clipview;
    this.srcPic = srcPic;
    this.titleLayout = titleLayout;
    this.titlebarLabel = titlebarLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipPicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without parent-derived layout params, so a caller adding it to a container
    // later should supply params in that call or accept the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.clip_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipPicBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The id back is checked first, so a layout lacking it reports that id even when later ids
      // are absent as well.
      ImageButton back = rootView.findViewById(R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }
      Button btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        id = R.id.btn_ok;
        break missingId;
      }
      ClipView clipview = rootView.findViewById(R.id.clipview);
      if (clipview == null) {
        id = R.id.clipview;
        break missingId;
      }
      ClipImageView srcPic = rootView.findViewById(R.id.src_pic);
      if (srcPic == null) {
        id = R.id.src_pic;
        break missingId;
      }
      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }
      TextView titlebarLabel = rootView.findViewById(R.id.titlebar_label);
      if (titlebarLabel == null) {
        id = R.id.titlebar_label;
        break missingId;
      }
      // The unchecked cast requires the layout's root element to be a LinearLayout; any other root
      // throws ClassCastException.
      return new ClipPicBinding((LinearLayout) rootView, back, btnOk, clipview, srcPic, titleLayout,
          titlebarLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
