/*
 * Binds an item_appeal_blank_sub row, a LinearLayout holding an EditText, a sequence text view and
 * two image views, right_iv and wrong_iv. Both inflate overloads end in bind, which finds
 * input_result_et, quest_seq_tv, right_iv and wrong_iv in that order. bind throws a
 * NullPointerException naming the first id it cannot find, and otherwise builds the binding.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemAppealBlankSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The short-answer appeal row uses the same input_result_et and quest_seq_tv ids. Each binding
   * searches only inside its own root, so the two bindings never share views.
   */
  @NonNull
  public final EditText inputResultEt;

  @NonNull
  public final TextView questSeqTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final ImageView wrongIv;

  private ItemAppealBlankSubBinding(@NonNull LinearLayout rootView, @NonNull EditText inputResultEt,
      @NonNull TextView questSeqTv, @NonNull ImageView rightIv, @NonNull ImageView wrongIv) {
    this.rootView = rootView;
    this.inputResultEt = inputResultEt;
    this.questSeqTv = questSeqTv;
    this.rightIv = rightIv;
    this.wrongIv = wrongIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealBlankSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealBlankSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.item_appeal_blank_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealBlankSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_result_et;
      EditText inputResultEt = (EditText) rootView.findViewById(id);
      if (inputResultEt == null) {
        break missingId;
      }

      id = R.id.quest_seq_tv;
      TextView questSeqTv = (TextView) rootView.findViewById(id);
      if (questSeqTv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = (ImageView) rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.wrong_iv;
      ImageView wrongIv = (ImageView) rootView.findViewById(id);
      if (wrongIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a missing child
      // is reported before a wrong root type would be.
      return new ItemAppealBlankSubBinding((LinearLayout) rootView, inputResultEt, questSeqTv,
          rightIv, wrongIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
