/*
 * Holds references to two radio buttons, the RadioGroup and the ViewPager2 of the
 * fragment_practice_mark layout, whose root must be a FrameLayout. The inflate overloads build the
 * tree, optionally add it to a parent, and pass its root to bind. bind looks up the four views in
 * turn and returns an instance only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.selmemex.onlineexam.R;

public final class FragmentPracticeMarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton radioButtonClass;

  @NonNull
  public final RadioButton radioButtonPerson;

  /**
   * The group and its buttons are bound as separate fields. bind does not check that the buttons
   * are children of this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ViewPager2 viewPage;

  private FragmentPracticeMarkBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton radioButtonClass, @NonNull RadioButton radioButtonPerson,
      @NonNull RadioGroup radioGroup, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.radioButtonClass = radioButtonClass;
    this.radioButtonPerson = radioButtonPerson;
    this.radioGroup = radioGroup;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned FrameLayout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not parent, is returned. parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_practice_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the id just looked up, which the code after the block resolves
    // into a resource name for the message.
    missingId: {
      id = R.id.radio_button_class;
      RadioButton radioButtonClass = rootView.findViewById(id);
      if (radioButtonClass == null) {
        break missingId;
      }

      id = R.id.radio_button_person;
      RadioButton radioButtonPerson = rootView.findViewById(id);
      if (radioButtonPerson == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.view_page;
      // A view of another class at view_page fails the implicit ViewPager2 cast with
      // ClassCastException rather than the missing-view message.
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups succeed.
      return new FragmentPracticeMarkBinding((FrameLayout) rootView, radioButtonClass,
          radioButtonPerson, radioGroup, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
