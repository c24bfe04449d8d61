/*
 * Binds an appeal list item whose LinearLayout root holds seventeen required children: text views,
 * nested LinearLayout sections, a divider kept as a plain View and a CircleImageView avatar.
 * Inflation passes through the three-argument inflate into bind, which looks up the children one
 * at a time in a fixed order and builds the binding only when every lookup succeeds. The fields
 * are final and set once in the private constructor, so a binding keeps referring to the tree it
 * was created from; a different row needs its own bind call.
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
import cn.selmemex.onlineexam.ui.view.CircleImageView;

public final class ItemAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerPicTv;

  /**
   * Typed as View because bind does no cast on this lookup, so any view type at appeal_line_v is
   * accepted.
   */
  @NonNull
  public final View appealLineV;

  @NonNull
  public final LinearLayout appealSolveOperLl;

  @NonNull
  public final LinearLayout appealSolvedResultLl;

  /**
   * bind casts the view at avatar_iv to CircleImageView, so the layout must use that class there
   * or binding throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final LinearLayout examPaperTitleLl;

  @NonNull
  public final TextView examPaperTitleTv;

  @NonNull
  public final LinearLayout markStuNameLl;

  @NonNull
  public final TextView markStuNameTv;

  @NonNull
  public final LinearLayout solveLl;

  @NonNull
  public final LinearLayout solvedContentLl;

  @NonNull
  public final TextView solvedContentTv;

  @NonNull
  public final TextView solvedResultTv;

  @NonNull
  public final TextView stuNameTv;

  @NonNull
  public final LinearLayout totalSeqLl;

  @NonNull
  public final TextView totalSeqTv;

  @NonNull
  public final LinearLayout unsolveLl;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemAppealBinding(@NonNull LinearLayout rootView, @NonNull TextView answerPicTv,
      @NonNull View appealLineV, @NonNull LinearLayout appealSolveOperLl,
      @NonNull LinearLayout appealSolvedResultLl, @NonNull CircleImageView avatarIv,
      @NonNull LinearLayout examPaperTitleLl, @NonNull TextView examPaperTitleTv,
      @NonNull LinearLayout markStuNameLl, @NonNull TextView markStuNameTv,
      @NonNull LinearLayout solveLl, @NonNull LinearLayout solvedContentLl,
      @NonNull TextView solvedContentTv, @NonNull TextView solvedResultTv,
      @NonNull TextView stuNameTv, @NonNull LinearLayout totalSeqLl, @NonNull TextView totalSeqTv,
      @NonNull LinearLayout unsolveLl) {
    this.rootView = rootView;
    this.answerPicTv = answerPicTv;
    this.appealLineV = appealLineV;
    this.appealSolveOperLl = appealSolveOperLl;
    this.appealSolvedResultLl = appealSolvedResultLl;
    this.avatarIv = avatarIv;
    this.examPaperTitleLl = examPaperTitleLl;
    this.examPaperTitleTv = examPaperTitleTv;
    this.markStuNameLl = markStuNameLl;
    this.markStuNameTv = markStuNameTv;
    this.solveLl = solveLl;
    this.solvedContentLl = solvedContentLl;
    this.solvedContentTv = solvedContentTv;
    this.solvedResultTv = solvedResultTv;
    this.stuNameTv = stuNameTv;
    this.totalSeqLl = totalSeqLl;
    this.totalSeqTv = totalSeqTv;
    this.unsolveLl = unsolveLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item root itself; addView attaches
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so the code after the block can report
    // exactly which child was missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so children may sit inside nested
      // sections such as solveLl. The lookups run in the order below and only the first missing
      // one is reported: if both avatar_iv and stu_name_tv were absent, the message would name
      // avatar_iv only.
      id = R.id.answer_pic_tv;
      TextView answerPicTv = (TextView) rootView.findViewById(id);
      if (answerPicTv == null) {
        break missingId;
      }

      id = R.id.appeal_line_v;
      View appealLineV = rootView.findViewById(id);
      if (appealLineV == null) {
        break missingId;
      }

      id = R.id.appeal_solve_oper_ll;
      LinearLayout appealSolveOperLl = (LinearLayout) rootView.findViewById(id);
      if (appealSolveOperLl == null) {
        break missingId;
      }

      id = R.id.appeal_solved_result_ll;
      LinearLayout appealSolvedResultLl = (LinearLayout) rootView.findViewById(id);
      if (appealSolvedResultLl == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      CircleImageView avatarIv = (CircleImageView) rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.exam_paper_title_ll;
      LinearLayout examPaperTitleLl = (LinearLayout) rootView.findViewById(id);
      if (examPaperTitleLl == null) {
        break missingId;
      }

      id = R.id.exam_paper_title_tv;
      TextView examPaperTitleTv = (TextView) rootView.findViewById(id);
      if (examPaperTitleTv == null) {
        break missingId;
      }

      id = R.id.mark_stu_name_ll;
      LinearLayout markStuNameLl = (LinearLayout) rootView.findViewById(id);
      if (markStuNameLl == null) {
        break missingId;
      }

      id = R.id.mark_stu_name_tv;
      TextView markStuNameTv = (TextView) rootView.findViewById(id);
      if (markStuNameTv == null) {
        break missingId;
      }

      id = R.id.solve_ll;
      LinearLayout solveLl = (LinearLayout) rootView.findViewById(id);
      if (solveLl == null) {
        break missingId;
      }

      id = R.id.solved_content_ll;
      LinearLayout solvedContentLl = (LinearLayout) rootView.findViewById(id);
      if (solvedContentLl == null) {
        break missingId;
      }

      id = R.id.solved_content_tv;
      TextView solvedContentTv = (TextView) rootView.findViewById(id);
      if (solvedContentTv == null) {
        break missingId;
      }

      id = R.id.solved_result_tv;
      TextView solvedResultTv = (TextView) rootView.findViewById(id);
      if (solvedResultTv == null) {
        break missingId;
      }

      id = R.id.stu_name_tv;
      TextView stuNameTv = (TextView) rootView.findViewById(id);
      if (stuNameTv == null) {
        break missingId;
      }

      id = R.id.total_seq_ll;
      LinearLayout totalSeqLl = (LinearLayout) rootView.findViewById(id);
      if (totalSeqLl == null) {
        break missingId;
      }

      id = R.id.total_seq_tv;
      TextView totalSeqTv = (TextView) rootView.findViewById(id);
      if (totalSeqTv == null) {
        break missingId;
      }

      id = R.id.unsolve_ll;
      LinearLayout unsolveLl = (LinearLayout) rootView.findViewById(id);
      if (unsolveLl == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups broke out; the root cast throws
      // ClassCastException if the view passed in is not a LinearLayout.
      return new ItemAppealBinding((LinearLayout) rootView, answerPicTv, appealLineV,
          appealSolveOperLl, appealSolvedResultLl, avatarIv, examPaperTitleLl, examPaperTitleTv,
          markStuNameLl, markStuNameTv, solveLl, solvedContentLl, solvedContentTv, solvedResultTv,
          stuNameTv, totalSeqLl, totalSeqTv, unsolveLl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which the
    // NullPointerException carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
