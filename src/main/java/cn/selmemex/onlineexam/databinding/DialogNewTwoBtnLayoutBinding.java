/*
 * Holds typed references to the nine required children of the dialog_new_two_btn_layout layout,
 * whose root is a RelativeLayout. Callers either inflate, which creates the layout and passes its
 * root on, or call bind on an already inflated tree. bind looks each child up by id in a fixed
 * order and only builds the instance when all are found. A missing child ends the lookup at once
 * with a NullPointerException naming its resource, so a partly bound object is never returned. The
 * cancel and confirm pairs each expose both a RelativeLayout and a TextView.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogNewTwoBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final RelativeLayout scenarioDialogCancelBtn;

  @NonNull
  public final TextView scenarioDialogCancelText;

  @NonNull
  public final RelativeLayout scenarioDialogConfirmBtn;

  @NonNull
  public final TextView scenarioDialogConfirmText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only through bind, which guarantees every argument was found in
   * the same tree.
   */
  private DialogNewTwoBtnLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull LinearLayout line, @NonNull LinearLayout llLine,
      @NonNull RelativeLayout scenarioDialogCancelBtn, @NonNull TextView scenarioDialogCancelText,
      @NonNull RelativeLayout scenarioDialogConfirmBtn,
      @NonNull TextView scenarioDialogConfirmText, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.line = line;
    this.llLine = llLine;
    this.scenarioDialogCancelBtn = scenarioDialogCancelBtn;
    this.scenarioDialogCancelText = scenarioDialogCancelText;
    this.scenarioDialogConfirmBtn = scenarioDialogConfirmBtn;
    this.scenarioDialogConfirmText = scenarioDialogConfirmText;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than ViewBinding's View, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogNewTwoBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTwoBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root itself rather
    // than the parent; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_new_two_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTwoBtnLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id set.
    int id;
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = rootView.findViewById(id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.scenario_dialog_cancel_btn;
      RelativeLayout scenarioDialogCancelBtn = rootView.findViewById(id);
      if (scenarioDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.scenario_dialog_cancel_text;
      TextView scenarioDialogCancelText = rootView.findViewById(id);
      if (scenarioDialogCancelText == null) {
        break missingId;
      }

      id = R.id.scenario_dialog_confirm_btn;
      RelativeLayout scenarioDialogConfirmBtn = rootView.findViewById(id);
      if (scenarioDialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.scenario_dialog_confirm_text;
      TextView scenarioDialogConfirmText = rootView.findViewById(id);
      if (scenarioDialogConfirmText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root passed to bind
      // would raise ClassCastException here after every lookup succeeded.
      return new DialogNewTwoBtnLayoutBinding((RelativeLayout) rootView, btnLayout, line, llLine,
          scenarioDialogCancelBtn, scenarioDialogCancelText, scenarioDialogConfirmBtn,
          scenarioDialogConfirmText, text, title);
    }
    // Reached only through a break; getResourceName turns the numeric id back into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
