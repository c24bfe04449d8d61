/*
 * Maps the dialog_single_btn layout onto fields: a button row layout, a line layout, a confirm
 * container with its own text view, and the body text and title views. inflate builds the layout
 * and delegates to bind. bind finds each view by id in a set order and constructs the binding only
 * after every lookup succeeds; otherwise it throws a NullPointerException naming the missing id.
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

public final class DialogSingleBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout line;

  /**
   * This field is a RelativeLayout, not a TextView; its label is the separate
   * scenarioDialogConfirmText field, so text changes go there.
   */
  @NonNull
  public final RelativeLayout scenarioDialogConfirmBtn;

  @NonNull
  public final TextView scenarioDialogConfirmText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private DialogSingleBtnBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull LinearLayout line, @NonNull RelativeLayout scenarioDialogConfirmBtn,
      @NonNull TextView scenarioDialogConfirmText, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.line = line;
    this.scenarioDialogConfirmBtn = scenarioDialogConfirmBtn;
    this.scenarioDialogConfirmText = scenarioDialogConfirmText;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params. Attaching is decided below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_single_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleBtnBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below, with id still set to the lookup that
    // failed. For example, a layout lacking title leaves id equal to R.id.title.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = (LinearLayout) rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = (LinearLayout) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scenario_dialog_confirm_btn;
      RelativeLayout scenarioDialogConfirmBtn = (RelativeLayout) rootView.findViewById(id);
      if (scenarioDialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.scenario_dialog_confirm_text;
      TextView scenarioDialogConfirmText = (TextView) rootView.findViewById(id);
      if (scenarioDialogConfirmText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this cast expects a RelativeLayout root, so
      // passing another view type throws ClassCastException.
      return new DialogSingleBtnBinding((RelativeLayout) rootView, btnLayout, line,
          scenarioDialogConfirmBtn, scenarioDialogConfirmText, text, title);
    }
    // The exception text ends in the full resource name, for example
    // cn.selmemex.onlineexam:id/btn_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
