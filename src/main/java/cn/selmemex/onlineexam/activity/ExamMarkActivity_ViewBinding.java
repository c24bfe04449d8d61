/*
 * Connects ExamMarkActivity to its layout. The constructor looks up each view by id and stores
 * most of them in the activity's fields. The clickable ones get a listener that calls the
 * activity's single onViewClicked with the tapped view. Click targets are also kept in private
 * fields here, so unbind can later remove their listeners. The one-argument constructor must run
 * after the content view is set, and unbind must come last: after it, the activity's view fields
 * are null and the views no longer call back.
 */
package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into ExamMarkActivity's fields and sends clicks on its 53 clickable
 * views to onViewClicked. unbind undoes both.
 */
public class ExamMarkActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, and a null value is how unbind knows it
   * already ran. The click listeners do not read this field. They capture the constructor's
   * parameter instead.
   */
  private ExamMarkActivity target;

  /**
   * Each of these holds a view that got a click listener, typed only as View, so unbind can remove
   * that listener even after the activity's own field for the view has been nulled.
   */
  private View penHandIvView;
  private View exceptionQuestionRlView;
  private View questionSelTvView;
  private View answerScoreChangeIvView;
  private View answerMarkHalfRightIvView;
  private View answerMarkRightIvView;
  private View answerMarkWrongIvView;
  private View scoreStepLlView;
  private View nextStuLlView;
  private View commitNewLlView;
  private View preStuLlView;
  private View answerMarkModifyIvView;
  private View answerScorePackUpIvView;
  private View answerSoreCommitLlView;
  private View answerSimpleCommitRlView;
  private View answerSimpleScoreChangeTvView;
  private View penUndoIvView;
  private View penTextIvView;
  private View penRotateIvView;
  private View penClearIvView;
  private View nextStuMidIvView;
  private View preStuMidIvView;
  private View stuSelectIvView;
  private View modelBadIvView;
  private View modelGoodIvView;
  private View markSettingRlView;
  private View markProgressRlView;
  private View problemRecordRlView;
  private View originalPaperRlView;
  private View problemSwapPicTvView;
  private View arbirateHistoryRlView;
  /**
   * From here to the end of the list, the views have a listener but no field in the activity, so
   * these references are the only way unbind reaches them.
   */
  private View backIvView;
  private View titleBackIvView;
  private View autoCommitLlView;
  private View answerSoreFullMarkTvView;
  private View answerSoreEmptyTvView;
  private View answerSore0TvView;
  private View answerSore1TvView;
  private View answerSore2TvView;
  private View answerSore3TvView;
  private View answerSore4TvView;
  private View answerSore5TvView;
  private View answerSore6TvView;
  private View answerSore7TvView;
  private View answerSore8TvView;
  private View answerSore9TvView;
  private View answerSoreHalfTvView;
  private View stepRightTvView;
  private View stepWrongTvView;
  private View blankAllRightTvView;
  private View blankAllWrongTvView;
  private View blankCommitLlView;
  private View doodleOpenLlView;

  public ExamMarkActivity_ViewBinding(ExamMarkActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first view that is missing or has the wrong type.
   * In that case target and the fields set before that point stay assigned, but no binding object
   * is returned, so unbind can never be called for that attempt.
   */
  public ExamMarkActivity_ViewBinding(final ExamMarkActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup. It carries the found view into the cast, the
    // private reference and setOnClickListener before the next lookup overwrites it.
    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Clickable views that also have a field take two steps. findRequiredView gives a plain View
    // for the listener and the private reference, and castView then checks the type before storing
    // it in the activity's field.
    view = Utils.findRequiredView(source, R.id.pen_hand_iv, "field 'penHandIv' and method 'onViewClicked'");
    target.penHandIv = Utils.castView(view, R.id.pen_hand_iv, "field 'penHandIv'", ImageView.class);
    // This is the same view object as target.penHandIv, kept here typed as View so it survives
    // unbind nulling the activity field.
    penHandIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity gets the tapped view itself, not an id, so onViewClicked must tell the 53
        // senders apart from p0 alone.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exception_question_rl, "field 'exceptionQuestionRl' and method 'onViewClicked'");
    target.exceptionQuestionRl = Utils.castView(view, R.id.exception_question_rl, "field 'exceptionQuestionRl'", RelativeLayout.class);
    exceptionQuestionRlView = view;
    // ButterKnife's debounce flag is shared by all these listeners, not held per view. A tap on a
    // different bound view in the same frame as the first is dropped too, not only a repeat on the
    // same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use the one-step findRequiredViewAsType, which looks up and
    // casts together and attaches no listener.
    target.questionSelRl = Utils.findRequiredViewAsType(source, R.id.question_sel_rl, "field 'questionSelRl'", RelativeLayout.class);
    // Only questionSelTv gets a listener here. questionSelRl, bound just above, is a field without
    // one.
    view = Utils.findRequiredView(source, R.id.question_sel_tv, "field 'questionSelTv' and method 'onViewClicked'");
    // castView takes the id only to name the view in its error message. The type check runs on the
    // View already found.
    target.questionSelTv = Utils.castView(view, R.id.question_sel_tv, "field 'questionSelTv'", TextView.class);
    questionSelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // autoCommitTv and autoCommitIv are fields only. The click for that row is bound further down
    // on auto_commit_ll, which has no activity field.
    target.autoCommitTv = Utils.findRequiredViewAsType(source, R.id.auto_commit_tv, "field 'autoCommitTv'", TextView.class);
    target.autoCommitIv = Utils.findRequiredViewAsType(source, R.id.auto_commit_iv, "field 'autoCommitIv'", ImageView.class);
    // Both score lists are cast to RecyclerView, so the layout must hold a RecyclerView or a
    // subclass under these ids, or binding throws.
    target.answerItemScoreRv = Utils.findRequiredViewAsType(source, R.id.answer_item_score_rv, "field 'answerItemScoreRv'", RecyclerView.class);
    target.answerItemScoreResultRv = Utils.findRequiredViewAsType(source, R.id.answer_item_score_result_rv, "field 'answerItemScoreResultRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.answer_score_change_iv, "field 'answerScoreChangeIv' and method 'onViewClicked'");
    target.answerScoreChangeIv = Utils.castView(view, R.id.answer_score_change_iv, "field 'answerScoreChangeIv'", ImageView.class);
    answerScoreChangeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // answerSoreCommitTv is text only. Clicks for that row go through answer_sore_commit_ll, bound
    // later together with the answerSoreCommitIv field.
    target.answerSoreCommitTv = Utils.findRequiredViewAsType(source, R.id.answer_sore_commit_tv, "field 'answerSoreCommitTv'", TextView.class);
    // The half-right, right and wrong mark buttons each get their own listener instance, but all
    // three call the same handler.
    view = Utils.findRequiredView(source, R.id.answer_mark_half_right_iv, "field 'answerMarkHalfRightIv' and method 'onViewClicked'");
    target.answerMarkHalfRightIv = Utils.castView(view, R.id.answer_mark_half_right_iv, "field 'answerMarkHalfRightIv'", ImageView.class);
    answerMarkHalfRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_mark_right_iv, "field 'answerMarkRightIv' and method 'onViewClicked'");
    target.answerMarkRightIv = Utils.castView(view, R.id.answer_mark_right_iv, "field 'answerMarkRightIv'", ImageView.class);
    answerMarkRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_mark_wrong_iv, "field 'answerMarkWrongIv' and method 'onViewClicked'");
    target.answerMarkWrongIv = Utils.castView(view, R.id.answer_mark_wrong_iv, "field 'answerMarkWrongIv'", ImageView.class);
    answerMarkWrongIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scoreStepLl takes clicks, while scoreStepIv, bound just after, is a plain field. The same
    // split holds for nextStuLl with nextStuIv and nextStuTv, commitNewLl with commitNewIv, and
    // preStuLl with preStuIv and preStuTv.
    view = Utils.findRequiredView(source, R.id.score_step_ll, "field 'scoreStepLl' and method 'onViewClicked'");
    target.scoreStepLl = Utils.castView(view, R.id.score_step_ll, "field 'scoreStepLl'", LinearLayout.class);
    scoreStepLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreStepIv = Utils.findRequiredViewAsType(source, R.id.score_step_iv, "field 'scoreStepIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next_stu_ll, "field 'nextStuLl' and method 'onViewClicked'");
    target.nextStuLl = Utils.castView(view, R.id.next_stu_ll, "field 'nextStuLl'", LinearLayout.class);
    nextStuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nextStuIv = Utils.findRequiredViewAsType(source, R.id.next_stu_iv, "field 'nextStuIv'", ImageView.class);
    target.nextStuTv = Utils.findRequiredViewAsType(source, R.id.next_stu_tv, "field 'nextStuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_new_ll, "field 'commitNewLl' and method 'onViewClicked'");
    target.commitNewLl = Utils.castView(view, R.id.commit_new_ll, "field 'commitNewLl'", LinearLayout.class);
    commitNewLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commitNewIv = Utils.findRequiredViewAsType(source, R.id.commit_new_iv, "field 'commitNewIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pre_stu_ll, "field 'preStuLl' and method 'onViewClicked'");
    target.preStuLl = Utils.castView(view, R.id.pre_stu_ll, "field 'preStuLl'", LinearLayout.class);
    preStuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.preStuIv = Utils.findRequiredViewAsType(source, R.id.pre_stu_iv, "field 'preStuIv'", ImageView.class);
    target.preStuTv = Utils.findRequiredViewAsType(source, R.id.pre_stu_tv, "field 'preStuTv'", TextView.class);
    // answerScoreLl and answerScoreTv are fields with no listener. The activity can read or change
    // them, but taps on them reach no handler bound here.
    target.answerScoreLl = Utils.findRequiredViewAsType(source, R.id.answer_score_ll, "field 'answerScoreLl'", LinearLayout.class);
    target.answerScoreTv = Utils.findRequiredViewAsType(source, R.id.answer_score_tv, "field 'answerScoreTv'", TextView.class);
    // answerMarkModifyIv and answerScorePackUpIv are separate click targets, both sent to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.answer_mark_modify_iv, "field 'answerMarkModifyIv' and method 'onViewClicked'");
    target.answerMarkModifyIv = Utils.castView(view, R.id.answer_mark_modify_iv, "field 'answerMarkModifyIv'", ImageView.class);
    answerMarkModifyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_score_pack_up_iv, "field 'answerScorePackUpIv' and method 'onViewClicked'");
    target.answerScorePackUpIv = Utils.castView(view, R.id.answer_score_pack_up_iv, "field 'answerScorePackUpIv'", ImageView.class);
    answerScorePackUpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerQuestScoreLl = Utils.findRequiredViewAsType(source, R.id.answer_quest_score_ll, "field 'answerQuestScoreLl'", LinearLayout.class);
    target.answerSoreResultTv = Utils.findRequiredViewAsType(source, R.id.answer_sore_result_tv, "field 'answerSoreResultTv'", TextView.class);
    target.answerSoreCommitIv = Utils.findRequiredViewAsType(source, R.id.answer_sore_commit_iv, "field 'answerSoreCommitIv'", ImageView.class);
    // answerSoreCommitLl is the click target for the row whose text and icon were bound as
    // answerSoreCommitTv and answerSoreCommitIv.
    view = Utils.findRequiredView(source, R.id.answer_sore_commit_ll, "field 'answerSoreCommitLl' and method 'onViewClicked'");
    target.answerSoreCommitLl = Utils.castView(view, R.id.answer_sore_commit_ll, "field 'answerSoreCommitLl'", LinearLayout.class);
    answerSoreCommitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_simple_commit_rl, "field 'answerSimpleCommitRl' and method 'onViewClicked'");
    // The cast here is to LinearLayout, so the view under answer_simple_commit_rl must be a
    // LinearLayout or a subclass of it. Any other layout type under that id makes castView throw.
    target.answerSimpleCommitRl = Utils.castView(view, R.id.answer_simple_commit_rl, "field 'answerSimpleCommitRl'", LinearLayout.class);
    answerSimpleCommitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerSimpleScoreRv = Utils.findRequiredViewAsType(source, R.id.answer_simple_score_rv, "field 'answerSimpleScoreRv'", RecyclerView.class);
    // findRequiredView with no type leaves answerSimpleScoreLineV as a plain View. Any view under
    // that id binds, and the activity's field must be declared as View or a wider type.
    target.answerSimpleScoreLineV = Utils.findRequiredView(source, R.id.answer_simple_score_line_v, "field 'answerSimpleScoreLineV'");
    view = Utils.findRequiredView(source, R.id.answer_simple_score_change_tv, "field 'answerSimpleScoreChangeTv' and method 'onViewClicked'");
    target.answerSimpleScoreChangeTv = Utils.castView(view, R.id.answer_simple_score_change_tv, "field 'answerSimpleScoreChangeTv'", TextView.class);
    answerSimpleScoreChangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stepScoreQuestLl, stuMarkedCountTv, blankScoreRl, blankScoreRv, doodleContainer and
    // doodlePenStubIv are all fields without listeners.
    target.stepScoreQuestLl = Utils.findRequiredViewAsType(source, R.id.step_score_quest_ll, "field 'stepScoreQuestLl'", LinearLayout.class);
    target.stuMarkedCountTv = Utils.findRequiredViewAsType(source, R.id.stu_marked_count_tv, "field 'stuMarkedCountTv'", TextView.class);
    target.blankScoreRl = Utils.findRequiredViewAsType(source, R.id.blank_score_rl, "field 'blankScoreRl'", RelativeLayout.class);
    target.blankScoreRv = Utils.findRequiredViewAsType(source, R.id.blank_score_rv, "field 'blankScoreRv'", RecyclerView.class);
    target.doodleContainer = Utils.findRequiredViewAsType(source, R.id.doodle_container, "field 'doodleContainer'", FrameLayout.class);
    target.doodlePenStubIv = Utils.findRequiredViewAsType(source, R.id.doodle_pen_stub_iv, "field 'doodlePenStubIv'", ImageView.class);
    // The four pen buttons, undo, text, rotate and clear, each get a field and a listener, the
    // same pattern as penHandIv at the top of the constructor.
    view = Utils.findRequiredView(source, R.id.pen_undo_iv, "field 'penUndoIv' and method 'onViewClicked'");
    target.penUndoIv = Utils.castView(view, R.id.pen_undo_iv, "field 'penUndoIv'", ImageView.class);
    penUndoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pen_text_iv, "field 'penTextIv' and method 'onViewClicked'");
    target.penTextIv = Utils.castView(view, R.id.pen_text_iv, "field 'penTextIv'", ImageView.class);
    penTextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pen_rotate_iv, "field 'penRotateIv' and method 'onViewClicked'");
    target.penRotateIv = Utils.castView(view, R.id.pen_rotate_iv, "field 'penRotateIv'", ImageView.class);
    penRotateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pen_clear_iv, "field 'penClearIv' and method 'onViewClicked'");
    target.penClearIv = Utils.castView(view, R.id.pen_clear_iv, "field 'penClearIv'", ImageView.class);
    penClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // doodleOpenIv is only a field. Taps for that control are bound on doodle_open_ll at the end
    // of the constructor, and that view has no field.
    target.doodlePanelLl = Utils.findRequiredViewAsType(source, R.id.doodle_panel_ll, "field 'doodlePanelLl'", LinearLayout.class);
    target.doodleOpenIv = Utils.findRequiredViewAsType(source, R.id.doodle_open_iv, "field 'doodleOpenIv'", ImageView.class);
    // nextStuMidIv and preStuMidIv call the same onViewClicked as nextStuLl and preStuLl. The
    // activity therefore sees four distinct senders for these two pairs and must match each id
    // separately.
    view = Utils.findRequiredView(source, R.id.next_stu_mid_iv, "field 'nextStuMidIv' and method 'onViewClicked'");
    target.nextStuMidIv = Utils.castView(view, R.id.next_stu_mid_iv, "field 'nextStuMidIv'", ImageView.class);
    nextStuMidIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_stu_mid_iv, "field 'preStuMidIv' and method 'onViewClicked'");
    target.preStuMidIv = Utils.castView(view, R.id.pre_stu_mid_iv, "field 'preStuMidIv'", ImageView.class);
    preStuMidIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arbitration teacher views are fields only, so any change to them comes from the
    // activity's own code.
    target.arbirateMarkingTeacher2Tv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_teacher2_tv, "field 'arbirateMarkingTeacher2Tv'", TextView.class);
    target.arbirateMarkingTeacher2InsTv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_teacher2_ins_tv, "field 'arbirateMarkingTeacher2InsTv'", TextView.class);
    target.arbirateMarkingTeacher1Tv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_teacher1_tv, "field 'arbirateMarkingTeacher1Tv'", TextView.class);
    // arbirateMarkingTeacherLineLl is bound without a type, like answerSimpleScoreLineV. It is
    // never cast to LinearLayout.
    target.arbirateMarkingTeacherLineLl = Utils.findRequiredView(source, R.id.arbirate_marking_teacher_line_ll, "field 'arbirateMarkingTeacherLineLl'");
    target.arbirateMarkingTeacherLl = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_teacher_ll, "field 'arbirateMarkingTeacherLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stu_select_iv, "field 'stuSelectIv' and method 'onViewClicked'");
    target.stuSelectIv = Utils.castView(view, R.id.stu_select_iv, "field 'stuSelectIv'", ImageView.class);
    stuSelectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The problem info views bind as fields, and problemSubinfoLineV is untyped like the other
    // line views.
    target.problemReasonTv = Utils.findRequiredViewAsType(source, R.id.problem_reason_tv, "field 'problemReasonTv'", TextView.class);
    target.problemCommitUserTv = Utils.findRequiredViewAsType(source, R.id.problem_commit_user_tv, "field 'problemCommitUserTv'", TextView.class);
    target.problemSubinfoLineV = Utils.findRequiredView(source, R.id.problem_subinfo_line_v, "field 'problemSubinfoLineV'");
    target.problemSubinfoLl = Utils.findRequiredViewAsType(source, R.id.problem_subinfo_ll, "field 'problemSubinfoLl'", LinearLayout.class);
    // modelBadIv and modelGoodIv are two click targets sent to the one handler.
    view = Utils.findRequiredView(source, R.id.model_bad_iv, "field 'modelBadIv' and method 'onViewClicked'");
    target.modelBadIv = Utils.castView(view, R.id.model_bad_iv, "field 'modelBadIv'", ImageView.class);
    modelBadIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_good_iv, "field 'modelGoodIv' and method 'onViewClicked'");
    target.modelGoodIv = Utils.castView(view, R.id.model_good_iv, "field 'modelGoodIv'", ImageView.class);
    modelGoodIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stuNameTv = Utils.findRequiredViewAsType(source, R.id.stu_name_tv, "field 'stuNameTv'", TextView.class);
    // The setting, progress, problem record, original paper and arbitration history rows are cast
    // to RelativeLayout and get listeners. problemSwapPicTv, among them, is a TextView.
    view = Utils.findRequiredView(source, R.id.mark_setting_rl, "field 'markSettingRl' and method 'onViewClicked'");
    target.markSettingRl = Utils.castView(view, R.id.mark_setting_rl, "field 'markSettingRl'", RelativeLayout.class);
    markSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_progress_rl, "field 'markProgressRl' and method 'onViewClicked'");
    target.markProgressRl = Utils.castView(view, R.id.mark_progress_rl, "field 'markProgressRl'", RelativeLayout.class);
    markProgressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_record_rl, "field 'problemRecordRl' and method 'onViewClicked'");
    target.problemRecordRl = Utils.castView(view, R.id.problem_record_rl, "field 'problemRecordRl'", RelativeLayout.class);
    problemRecordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.original_paper_rl, "field 'originalPaperRl' and method 'onViewClicked'");
    target.originalPaperRl = Utils.castView(view, R.id.original_paper_rl, "field 'originalPaperRl'", RelativeLayout.class);
    originalPaperRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_swap_pic_tv, "field 'problemSwapPicTv' and method 'onViewClicked'");
    target.problemSwapPicTv = Utils.castView(view, R.id.problem_swap_pic_tv, "field 'problemSwapPicTv'", TextView.class);
    problemSwapPicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // arbirate_history_rl is the last view that gets both a field and a listener. Every view after
    // it gets one or the other.
    view = Utils.findRequiredView(source, R.id.arbirate_history_rl, "field 'arbirateHistoryRl' and method 'onViewClicked'");
    target.arbirateHistoryRl = Utils.castView(view, R.id.arbirate_history_rl, "field 'arbirateHistoryRl'", RelativeLayout.class);
    arbirateHistoryRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stuIndexTv and noAnswerTv are the last field-only views. Each lookup after them binds a
    // listener alone.
    target.stuIndexTv = Utils.findRequiredViewAsType(source, R.id.stu_index_tv, "field 'stuIndexTv'", TextView.class);
    target.noAnswerTv = Utils.findRequiredViewAsType(source, R.id.no_answer_tv, "field 'noAnswerTv'", TextView.class);
    // The error text names only onViewClicked, since no activity field is assigned. A missing
    // back_iv therefore fails with a message about the method, not about a field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_commit_ll, "method 'onViewClicked'");
    autoCommitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Full mark, empty, the digits 0 to 9 and half follow. Each has its own id, so onViewClicked
    // sees thirteen different senders for score entry.
    view = Utils.findRequiredView(source, R.id.answer_sore_full_mark_tv, "method 'onViewClicked'");
    answerSoreFullMarkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore_empty_tv, "method 'onViewClicked'");
    answerSoreEmptyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // answer_sore0_tv through answer_sore9_tv are ten separate views. The digit appears only in
    // the id, and nothing here passes a number to the handler.
    view = Utils.findRequiredView(source, R.id.answer_sore0_tv, "method 'onViewClicked'");
    answerSore0TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore1_tv, "method 'onViewClicked'");
    answerSore1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore2_tv, "method 'onViewClicked'");
    answerSore2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore3_tv, "method 'onViewClicked'");
    answerSore3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore4_tv, "method 'onViewClicked'");
    answerSore4TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore5_tv, "method 'onViewClicked'");
    answerSore5TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore6_tv, "method 'onViewClicked'");
    answerSore6TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore7_tv, "method 'onViewClicked'");
    answerSore7TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore8_tv, "method 'onViewClicked'");
    answerSore8TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore9_tv, "method 'onViewClicked'");
    answerSore9TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore_half_tv, "method 'onViewClicked'");
    answerSoreHalfTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // step_right_tv and step_wrong_tv, then blank_all_right_tv, blank_all_wrong_tv and
    // blank_commit_ll, are listener-only, like the score keys above.
    view = Utils.findRequiredView(source, R.id.step_right_tv, "method 'onViewClicked'");
    stepRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_wrong_tv, "method 'onViewClicked'");
    stepWrongTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_all_right_tv, "method 'onViewClicked'");
    blankAllRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_all_wrong_tv, "method 'onViewClicked'");
    blankAllWrongTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_commit_ll, "method 'onViewClicked'");
    blankCommitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // doodle_open_ll is the last lookup. Once it succeeds, every field and listener is in place
    // and the constructor returns.
    view = Utils.findRequiredView(source, R.id.doodle_open_ll, "method 'onViewClicked'");
    doodleOpenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in two passes: first the activity's view fields, then each stored click view's
   * listener, in the order the fields are declared.
   */
  @Override
  public void unbind() {
    ExamMarkActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes the guard above reject any later call. The local copy keeps
    // the activity reachable for the field resets below.
    this.target = null;

    // Each activity field the constructor set is reset to null, so activity code that touches
    // these views after unbind gets a NullPointerException. The views themselves stay in the
    // window.
    target.titleTv = null;
    target.penHandIv = null;
    target.exceptionQuestionRl = null;
    target.questionSelRl = null;
    target.questionSelTv = null;
    target.autoCommitTv = null;
    target.autoCommitIv = null;
    target.answerItemScoreRv = null;
    target.answerItemScoreResultRv = null;
    target.answerScoreChangeIv = null;
    target.answerSoreCommitTv = null;
    target.answerMarkHalfRightIv = null;
    target.answerMarkRightIv = null;
    target.answerMarkWrongIv = null;
    target.scoreStepLl = null;
    target.scoreStepIv = null;
    target.nextStuLl = null;
    target.nextStuIv = null;
    target.nextStuTv = null;
    target.commitNewLl = null;
    target.commitNewIv = null;
    target.preStuLl = null;
    target.preStuIv = null;
    target.preStuTv = null;
    target.answerScoreLl = null;
    target.answerScoreTv = null;
    target.answerMarkModifyIv = null;
    target.answerScorePackUpIv = null;
    target.answerQuestScoreLl = null;
    target.answerSoreResultTv = null;
    target.answerSoreCommitIv = null;
    target.answerSoreCommitLl = null;
    target.answerSimpleCommitRl = null;
    target.answerSimpleScoreRv = null;
    target.answerSimpleScoreLineV = null;
    target.answerSimpleScoreChangeTv = null;
    target.stepScoreQuestLl = null;
    target.stuMarkedCountTv = null;
    target.blankScoreRl = null;
    target.blankScoreRv = null;
    target.doodleContainer = null;
    target.doodlePenStubIv = null;
    target.penUndoIv = null;
    target.penTextIv = null;
    target.penRotateIv = null;
    target.penClearIv = null;
    target.doodlePanelLl = null;
    target.doodleOpenIv = null;
    target.nextStuMidIv = null;
    target.preStuMidIv = null;
    target.arbirateMarkingTeacher2Tv = null;
    target.arbirateMarkingTeacher2InsTv = null;
    target.arbirateMarkingTeacher1Tv = null;
    target.arbirateMarkingTeacherLineLl = null;
    target.arbirateMarkingTeacherLl = null;
    target.stuSelectIv = null;
    target.problemReasonTv = null;
    target.problemCommitUserTv = null;
    target.problemSubinfoLineV = null;
    target.problemSubinfoLl = null;
    target.modelBadIv = null;
    target.modelGoodIv = null;
    target.stuNameTv = null;
    target.markSettingRl = null;
    target.markProgressRl = null;
    target.problemRecordRl = null;
    target.originalPaperRl = null;
    target.problemSwapPicTv = null;
    target.arbirateHistoryRl = null;
    target.stuIndexTv = null;
    target.noAnswerTv = null;

    // This pass uses the private references because the activity fields are already null. Removing
    // the listener matters because each one captured the constructor's target parameter, not
    // this.target, so a listener left in place would still call onViewClicked on the activity
    // after unbind.
    penHandIvView.setOnClickListener(null);
    // Nulling the private reference means this binding object no longer holds the view.
    penHandIvView = null;
    exceptionQuestionRlView.setOnClickListener(null);
    exceptionQuestionRlView = null;
    questionSelTvView.setOnClickListener(null);
    questionSelTvView = null;
    answerScoreChangeIvView.setOnClickListener(null);
    answerScoreChangeIvView = null;
    answerMarkHalfRightIvView.setOnClickListener(null);
    answerMarkHalfRightIvView = null;
    answerMarkRightIvView.setOnClickListener(null);
    answerMarkRightIvView = null;
    answerMarkWrongIvView.setOnClickListener(null);
    answerMarkWrongIvView = null;
    scoreStepLlView.setOnClickListener(null);
    scoreStepLlView = null;
    nextStuLlView.setOnClickListener(null);
    nextStuLlView = null;
    commitNewLlView.setOnClickListener(null);
    commitNewLlView = null;
    preStuLlView.setOnClickListener(null);
    preStuLlView = null;
    answerMarkModifyIvView.setOnClickListener(null);
    answerMarkModifyIvView = null;
    answerScorePackUpIvView.setOnClickListener(null);
    answerScorePackUpIvView = null;
    answerSoreCommitLlView.setOnClickListener(null);
    answerSoreCommitLlView = null;
    answerSimpleCommitRlView.setOnClickListener(null);
    answerSimpleCommitRlView = null;
    answerSimpleScoreChangeTvView.setOnClickListener(null);
    answerSimpleScoreChangeTvView = null;
    penUndoIvView.setOnClickListener(null);
    penUndoIvView = null;
    penTextIvView.setOnClickListener(null);
    penTextIvView = null;
    penRotateIvView.setOnClickListener(null);
    penRotateIvView = null;
    penClearIvView.setOnClickListener(null);
    penClearIvView = null;
    nextStuMidIvView.setOnClickListener(null);
    nextStuMidIvView = null;
    preStuMidIvView.setOnClickListener(null);
    preStuMidIvView = null;
    stuSelectIvView.setOnClickListener(null);
    stuSelectIvView = null;
    modelBadIvView.setOnClickListener(null);
    modelBadIvView = null;
    modelGoodIvView.setOnClickListener(null);
    modelGoodIvView = null;
    markSettingRlView.setOnClickListener(null);
    markSettingRlView = null;
    markProgressRlView.setOnClickListener(null);
    markProgressRlView = null;
    problemRecordRlView.setOnClickListener(null);
    problemRecordRlView = null;
    originalPaperRlView.setOnClickListener(null);
    originalPaperRlView = null;
    problemSwapPicTvView.setOnClickListener(null);
    problemSwapPicTvView = null;
    arbirateHistoryRlView.setOnClickListener(null);
    arbirateHistoryRlView = null;
    // The listener-only views start here. They never had an activity field, so these lines are the
    // only cleanup they get.
    backIvView.setOnClickListener(null);
    backIvView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    autoCommitLlView.setOnClickListener(null);
    autoCommitLlView = null;
    answerSoreFullMarkTvView.setOnClickListener(null);
    answerSoreFullMarkTvView = null;
    answerSoreEmptyTvView.setOnClickListener(null);
    answerSoreEmptyTvView = null;
    answerSore0TvView.setOnClickListener(null);
    answerSore0TvView = null;
    answerSore1TvView.setOnClickListener(null);
    answerSore1TvView = null;
    answerSore2TvView.setOnClickListener(null);
    answerSore2TvView = null;
    answerSore3TvView.setOnClickListener(null);
    answerSore3TvView = null;
    answerSore4TvView.setOnClickListener(null);
    answerSore4TvView = null;
    answerSore5TvView.setOnClickListener(null);
    answerSore5TvView = null;
    answerSore6TvView.setOnClickListener(null);
    answerSore6TvView = null;
    answerSore7TvView.setOnClickListener(null);
    answerSore7TvView = null;
    answerSore8TvView.setOnClickListener(null);
    answerSore8TvView = null;
    answerSore9TvView.setOnClickListener(null);
    answerSore9TvView = null;
    answerSoreHalfTvView.setOnClickListener(null);
    answerSoreHalfTvView = null;
    // The step, blank and doodle-open views finish the list. A view left out of this pass would
    // keep its listener, and with it a path back into the activity, after unbind.
    stepRightTvView.setOnClickListener(null);
    stepRightTvView = null;
    stepWrongTvView.setOnClickListener(null);
    stepWrongTvView = null;
    blankAllRightTvView.setOnClickListener(null);
    blankAllRightTvView = null;
    blankAllWrongTvView.setOnClickListener(null);
    blankAllWrongTvView = null;
    blankCommitLlView.setOnClickListener(null);
    blankCommitLlView = null;
    doodleOpenLlView.setOnClickListener(null);
    doodleOpenLlView = null;
  }
}
