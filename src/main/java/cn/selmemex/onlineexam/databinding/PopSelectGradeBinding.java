/*
 * Binds the pop_select_grade layout, whose views are inflated directly into a caller-given parent.
 * The only field is its RecyclerView, found by id after inflation. The parent is required, and the
 * parent itself serves as the binding's root.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import java.util.Objects;

public final class PopSelectGradeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private PopSelectGradeBinding(@NonNull View rootView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // This inflate call attaches the layout's views to parent as its children, so bind searches
    // parent, and getRoot later returns parent.
    inflater.inflate(R.layout.pop_select_grade, parent);
    return bind(parent);
  }

  @NonNull
  public static PopSelectGradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View type is accepted here.
      return new PopSelectGradeBinding(rootView, recyclerview);
    }
    // Reached only when recyclerview is absent; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
