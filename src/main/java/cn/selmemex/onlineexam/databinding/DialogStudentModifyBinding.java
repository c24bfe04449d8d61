/*
 * Wraps the dialog_student_modify layout and exposes its title, cancel and ok text views, the
 * name, No and phone edit fields, and three LinearLayouts. There is a layout for id, name and
 * phone, and the id layout pairs with the newNo field. inflate creates the layout and calls bind,
 * which checks the nine ids in order and stops at the first one missing. The private constructor
 * only stores the views that bind has found, so every public field is non-null once a binding
 * exists.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogStudentModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout newIdLayout;

  @NonNull
  public final EditText newName;

  @NonNull
  public final LinearLayout newNameLayout;

  @NonNull
  public final EditText newNo;

  @NonNull
  public final EditText newPhone;

  @NonNull
  public final LinearLayout newPhoneLayout;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private DialogStudentModifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout newIdLayout, @NonNull EditText newName,
      @NonNull LinearLayout newNameLayout, @NonNull EditText newNo, @NonNull EditText newPhone,
      @NonNull LinearLayout newPhoneLayout, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.newIdLayout = newIdLayout;
    this.newName = newName;
    this.newNameLayout = newNameLayout;
    this.newNo = newNo;
    this.newPhone = newPhone;
    this.newPhoneLayout = newPhoneLayout;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params without
    // attaching it; addView then runs only if asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_student_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentModifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id is updated before each one. That keeps the later
    // error message accurate: if new_phone is missing, the cancel, layout, name and No lookups
    // have already passed and id is R.id.new_phone.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.new_id_layout;
      LinearLayout newIdLayout = (LinearLayout) rootView.findViewById(id);
      if (newIdLayout == null) {
        break missingId;
      }

      id = R.id.new_name;
      EditText newName = (EditText) rootView.findViewById(id);
      if (newName == null) {
        break missingId;
      }

      id = R.id.new_name_layout;
      LinearLayout newNameLayout = (LinearLayout) rootView.findViewById(id);
      if (newNameLayout == null) {
        break missingId;
      }

      // The resource entry is new_No with a capital N; resource names are case-sensitive, so
      // renaming it in the layout must match here.
      id = R.id.new_No;
      EditText newNo = (EditText) rootView.findViewById(id);
      if (newNo == null) {
        break missingId;
      }

      id = R.id.new_phone;
      EditText newPhone = (EditText) rootView.findViewById(id);
      if (newPhone == null) {
        break missingId;
      }

      id = R.id.new_phone_layout;
      LinearLayout newPhoneLayout = (LinearLayout) rootView.findViewById(id);
      if (newPhoneLayout == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of any other type given to bind throws
      // ClassCastException.
      return new DialogStudentModifyBinding((ConstraintLayout) rootView, cancel, newIdLayout,
          newName, newNameLayout, newNo, newPhone, newPhoneLayout, ok, title);
    }
    // getResourceName resolves the failed id to a name such as cn.selmemex.onlineexam:id/new_No
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
