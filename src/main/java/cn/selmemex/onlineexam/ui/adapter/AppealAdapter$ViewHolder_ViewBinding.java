/*
 * Wires each view field of an AppealAdapter.ViewHolder to its child view in the item layout, and
 * clears those fields again. The constructor looks up each id under the source view and assigns
 * the typed result. unbind nulls the same thirteen fields and drops the holder reference. unbind
 * works once per binding, because a second call finds the target already null and throws.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.CircleImageView;

public class AppealAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; non-null from construction until unbind clears it.
   */
  private AppealAdapter.ViewHolder target;

  /**
   * Each lookup throws, with the quoted field name in its message, if source has no view with that
   * id or the view is not of the given type, so the layout must contain all thirteen ids.
   */
  public AppealAdapter$ViewHolder_ViewBinding(AppealAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.stuNameTv = Utils.findRequiredViewAsType(source, R.id.stu_name_tv, "field 'stuNameTv'", TextView.class);
    target.examPaperTitleTv = Utils.findRequiredViewAsType(source, R.id.exam_paper_title_tv, "field 'examPaperTitleTv'", TextView.class);
    target.totalSeqTv = Utils.findRequiredViewAsType(source, R.id.total_seq_tv, "field 'totalSeqTv'", TextView.class);
    target.answerPicTv = Utils.findRequiredViewAsType(source, R.id.answer_pic_tv, "field 'answerPicTv'", TextView.class);
    target.solvedContentTv = Utils.findRequiredViewAsType(source, R.id.solved_content_tv, "field 'solvedContentTv'", TextView.class);
    target.solveLl = Utils.findRequiredViewAsType(source, R.id.solve_ll, "field 'solveLl'", LinearLayout.class);
    target.unsolveLl = Utils.findRequiredViewAsType(source, R.id.unsolve_ll, "field 'unsolveLl'", LinearLayout.class);
    target.appealSolveOperLl = Utils.findRequiredViewAsType(source, R.id.appeal_solve_oper_ll, "field 'appealSolveOperLl'", LinearLayout.class);
    target.solvedResultTv = Utils.findRequiredViewAsType(source, R.id.solved_result_tv, "field 'solvedResultTv'", TextView.class);
    target.appealSolvedResultLl = Utils.findRequiredViewAsType(source, R.id.appeal_solved_result_ll, "field 'appealSolvedResultLl'", LinearLayout.class);
    target.markStuNameTv = Utils.findRequiredViewAsType(source, R.id.mark_stu_name_tv, "field 'markStuNameTv'", TextView.class);
    target.markStuNameLl = Utils.findRequiredViewAsType(source, R.id.mark_stu_name_ll, "field 'markStuNameLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields can still be
    // nulled below while a repeat call to unbind sees null and throws.
    AppealAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This is the same set of fields the constructor filled, so a field bound there must also be
    // cleared here.
    target.avatarIv = null;
    target.stuNameTv = null;
    target.examPaperTitleTv = null;
    target.totalSeqTv = null;
    target.answerPicTv = null;
    target.solvedContentTv = null;
    target.solveLl = null;
    target.unsolveLl = null;
    target.appealSolveOperLl = null;
    target.solvedResultTv = null;
    target.appealSolvedResultLl = null;
    target.markStuNameTv = null;
    target.markStuNameLl = null;
  }
}
