/*
 * Holds a TextView, a LinearLayout, a RecyclerView and an included sub-layout of the
 * fragment_question_answer layout under a FrameLayout root. The sub-layout is kept as its own
 * HeaderAnswerListItemBinding rather than as a view. bind finds each view in turn. For the
 * included part it first finds the view at header_answer_list_item, then passes it to
 * HeaderAnswerListItemBinding.bind to reach the sub-layout's own children. An instance exists only
 * when every lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class FragmentQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView classChooseTv;

  /**
   * Unlike the other fields this is a nested binding, not a view, so views inside the included
   * sub-layout are reached through it.
   */
  @NonNull
  public final HeaderAnswerListItemBinding headerAnswerListItem;

  @NonNull
  public final LinearLayout headerAnswerListLinear;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentQuestionAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView classChooseTv, @NonNull HeaderAnswerListItemBinding headerAnswerListItem,
      @NonNull LinearLayout headerAnswerListLinear, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.classChooseTv = classChooseTv;
    this.headerAnswerListItem = headerAnswerListItem;
    this.headerAnswerListLinear = headerAnswerListLinear;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.class_choose_tv;
      TextView classChooseTv = rootView.findViewById(id);
      if (classChooseTv == null) {
        break missingId;
      }

      id = R.id.header_answer_list_item;
      // Looked up as a plain View because only the nested bind call needs it.
      View headerAnswerListItem = rootView.findViewById(id);
      if (headerAnswerListItem == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and outside this method's error path.
      // Any exception it raises is not caught here, so it reaches the caller before
      // header_answer_list_Linear is even checked.
      HeaderAnswerListItemBinding binding_headerAnswerListItem = HeaderAnswerListItemBinding.bind(headerAnswerListItem);

      id = R.id.header_answer_list_Linear;
      LinearLayout headerAnswerListLinear = rootView.findViewById(id);
      if (headerAnswerListLinear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Passes the nested binding object, not the included view, into the constructor. The
      // FrameLayout cast runs only after every lookup has succeeded.
      return new FragmentQuestionAnswerBinding((FrameLayout) rootView, classChooseTv,
          binding_headerAnswerListItem, headerAnswerListLinear, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
