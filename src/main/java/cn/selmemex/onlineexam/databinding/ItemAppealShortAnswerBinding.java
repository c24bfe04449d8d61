/*
 * Binds an item_appeal_short_answer row, a LinearLayout root with an EditText for the result and a
 * TextView for the sequence. Callers inflate through either overload or pass an existing view to
 * bind. bind resolves input_result_et and then quest_seq_tv, and throws a NullPointerException
 * naming the first id not found.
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
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemAppealShortAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputResultEt;

  @NonNull
  public final TextView questSeqTv;

  private ItemAppealShortAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputResultEt, @NonNull TextView questSeqTv) {
    this.rootView = rootView;
    this.inputResultEt = inputResultEt;
    this.questSeqTv = questSeqTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealShortAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no container supplies layout parameters for the root during inflation
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealShortAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appeal_short_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealShortAnswerBinding bind(@NonNull View rootView) {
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

      // Reached only after both lookups succeed; the fields stay bound to this tree for the
      // binding's lifetime.
      return new ItemAppealShortAnswerBinding((LinearLayout) rootView, inputResultEt, questSeqTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
