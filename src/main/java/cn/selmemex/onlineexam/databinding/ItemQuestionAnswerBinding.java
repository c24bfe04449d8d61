/*
 * Binds the item_question_answer layout, a ConstraintLayout row with a name block and text views
 * for answer time, client type, start, status and submit. Either inflate method inflates the
 * layout and passes it to bind, which looks up the children by id in order. Unlike the other
 * children, itemConstrainLayout is not looked up: it is the root view itself. getRoot and that
 * field therefore return the same object. A missing child stops bind with a NullPointerException
 * naming its id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * Holds the eight child references alongside the root; all are final and set once, in the
 * constructor.
 */
public final class ItemQuestionAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as itemConstrainLayout, because bind passes the one
   * cast root to both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 答题时间
   */
  @NonNull
  public final TextView answerTimeTv;

  /**
   * 客户端类型
   */
  @NonNull
  public final TextView clientTypeTv;

  /**
   * No id lookup backs this field: it is rootView cast to ConstraintLayout, so it is never a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout itemConstrainLayout;

  /**
   * 姓名
   */
  @NonNull
  public final LinearLayout nameLinearLayout;

  /**
   * 姓名
   */
  @NonNull
  public final TextView nameTv;

  /**
   * 开始答题
   */
  @NonNull
  public final TextView startAnswerTv;

  /**
   * 状态
   */
  @NonNull
  public final TextView statusTv;

  /**
   * 提交
   */
  @NonNull
  public final TextView submitTv;

  /**
   * Private; only bind calls it, after every looked-up view has been found.
   */
  private ItemQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerTimeTv, @NonNull TextView clientTypeTv,
      @NonNull ConstraintLayout itemConstrainLayout, @NonNull LinearLayout nameLinearLayout,
      @NonNull TextView nameTv, @NonNull TextView startAnswerTv, @NonNull TextView statusTv,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.answerTimeTv = answerTimeTv;
    this.clientTypeTv = clientTypeTv;
    this.itemConstrainLayout = itemConstrainLayout;
    this.nameLinearLayout = nameLinearLayout;
    this.nameTv = nameTv;
    this.startAnswerTv = startAnswerTv;
    this.statusTv = statusTv;
    this.submitTv = submitTv;
  }

  /**
   * Typed as ConstraintLayout, the same object as itemConstrainLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root without LayoutParams from its XML layout
   * attributes.
   */
  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the view is added by hand when attachToParent is true, and parent
   * must then be non-null. A given parent still supplies the root's LayoutParams.
   */
  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so that, after a break, it names the child that was missing.
   */
  @NonNull
  public static ItemQuestionAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break skips the constructor and reaches the exception below.
    missingId: {
      id = R.id.answerTime_tv;
      TextView answerTimeTv = rootView.findViewById(R.id.answerTime_tv);
      if (answerTimeTv == null) {
        break missingId;
      }

      id = R.id.clientType_tv;
      TextView clientTypeTv = rootView.findViewById(R.id.clientType_tv);
      if (clientTypeTv == null) {
        break missingId;
      }

      // The cast comes after only two lookups. If the root is not a ConstraintLayout, bind fails
      // here with ClassCastException, even when every id exists.
      ConstraintLayout itemConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.name_LinearLayout;
      LinearLayout nameLinearLayout = rootView.findViewById(R.id.name_LinearLayout);
      if (nameLinearLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.start_answer_tv;
      TextView startAnswerTv = rootView.findViewById(R.id.start_answer_tv);
      if (startAnswerTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(R.id.status_tv);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(R.id.submit_tv);
      if (submitTv == null) {
        break missingId;
      }

      // The root cast is repeated here for the first argument; both casts yield the same object as
      // itemConstrainLayout.
      return new ItemQuestionAnswerBinding((ConstraintLayout) rootView, answerTimeTv, clientTypeTv,
          itemConstrainLayout, nameLinearLayout, nameTv, startAnswerTv, statusTv, submitTv);
    }
    // Resolves id to its package:type/entry name, e.g. ending in id/status_tv, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
