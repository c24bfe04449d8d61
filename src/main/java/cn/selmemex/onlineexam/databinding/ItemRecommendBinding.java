/*
 * Wraps the item_recommend layout: a root LinearLayout with an inner LinearLayout and a
 * subject-name TextView. The inflate methods inflate the layout and call bind, which finds the two
 * children in order. An instance exists only when both children are present.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRecommend;

  @NonNull
  public final TextView subjectName;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ItemRecommendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRecommend,
      @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.itemRecommend = itemRecommend;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from its XML attributes.
   */
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the view itself only when attachToParent is true, which requires a non-null parent. The
   * parent also shapes the root's LayoutParams.
   */
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the current lookup, so a break leaves it naming the missing view.
   */
  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.item_recommend;
      LinearLayout itemRecommend = rootView.findViewById(R.id.item_recommend);
      if (itemRecommend == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(R.id.subject_name);
      if (subjectName == null) {
        break missingId;
      }

      // Only reached when both views exist. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemRecommendBinding((LinearLayout) rootView, itemRecommend, subjectName);
    }
    // Converts id to a package:type/entry name, e.g. ending in id/subject_name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
