/*
 * Connects the views of an ExamMarkActivityLand layout to that activity's fields, routes their
 * taps to its onViewClicked method, and later undoes both steps. The constructor looks up each
 * view by resource id under a root view and writes typed references into the target's fields. For
 * clickable views it also installs a debouncing listener and keeps the view in a private field.
 * unbind reverses this work: it clears the target fields it set, detaches the listeners it
 * installed and drops its private references. It works only once, after construction.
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
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;

/**
 * Holds the target activity plus one reference per view that received a click listener. Those
 * references are needed because several clickable views are never stored on the target: the back
 * buttons, the full, half, digit and empty score keys, and the blank, step, auto-commit and doodle
 * buttons. Without them, unbind could not reach these views to remove their listeners.
 */
public class ExamMarkActivityLand_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads a null here as proof that it already ran
   * and throws instead of clearing twice.
   */
  private ExamMarkActivityLand target;

  /**
   * Each field from here mirrors one clickable view found in the constructor. Names follow the
   * target field where one exists. The exceptions are penGoodIvView and penBadIvView, which hold
   * the views that the target stores as modelGoodIv and modelBadIv.
   */
  private View stuIndexTvView;
  private View answerSimpleCommitRlView;
  private View answerSimpleScoreChangeTvView;
  private View answerScoreChangeIvView;
  private View penHandIvView;
  private View penTextIvView;
  private View penUndoIvView;
  private View penRotateIvView;
  private View penClearIvView;
  private View penGoodIvView;
  private View penBadIvView;
  /**
   * The previous and next student containers are kept here, but their inner icon and label views
   * are not, because only the containers get listeners.
   */
  private View preStuLlView;
  private View nextStuLlView;
  private View answerSoreCommitLlView;
  private View questionIndexTvView;
  private View answerMarkRightIvView;
  private View answerMarkHalfRightIvView;
  private View answerMarkWrongIvView;
  private View answerMarkModifyIvView;
  private View preStuMidIvView;
  private View nextStuMidIvView;
  private View scoreStepLlView;
  private View answerScorePackUpIvView;
  private View commitNewLlView;
  private View markProgressRlView;
  private View exceptionQuestionRlView;
  private View markSettingRlView;
  private View problemRecordRlView;
  private View originalPaperRlView;
  private View problemSwapPicTvView;
  private View stuSelRlView;
  private View arbirateHistoryRlView;
  private View questSelectIvView;
  private View questionIndexProblemRlView;
  /**
   * Portrait copies of the problem and arbitration index containers have their own reference
   * fields, so unbind can detach both copies independently of which orientation is showing.
   */
  private View questionIndexProblemRlPortView;
  private View questionIndexArbirateRlView;
  private View questionIndexArbirateRlPortView;
  private View doodleOpenNewLlView;
  private View scoreBoardRlView;
  private View answerSoreHalfTvView;
  private View continueMarkRlView;
  private View remarkRlView;
  private View batchMarkStuPreLlView;
  private View batchMarkStuNextLlView;
  private View errorOperLl1View;
  private View errorOperLl2View;
  private View toolMorePortRlView;
  /**
   * The fields from here to the end of the list refer to clickable views that have no matching
   * target field. They exist only so unbind can remove their listeners.
   */
  private View titleBackIvView;
  private View backIvView;
  private View answerSoreFullMarkTvView;
  /**
   * One field per digit key, 0 through 9. Adding or removing a key means changing this list, the
   * constructor block and the matching release in unbind together.
   */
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
  private View answerSoreEmptyTvView;
  private View blankCommitLlView;
  private View blankAllRightTvView;
  private View blankAllWrongTvView;
  private View autoCommitLlView;
  private View doodleOpenLlView;
  private View doodleCloseNewLlView;
  private View stepRightTvView;
  private View stepWrongTvView;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window
   * hierarchy. Call it only after the activity's content view is set; otherwise the required
   * lookups fail with IllegalStateException.
   */
  public ExamMarkActivityLand_ViewBinding(ExamMarkActivityLand target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view below source in a fixed order. The first id that is absent, or whose view
   * has the wrong class, stops construction with an IllegalStateException that quotes the
   * description string, leaving the target partly bound. The layout must therefore contain every
   * id listed here, including both landscape and portrait variants such as tool_land_rl and
   * tool_port_rl. target is final so the anonymous listeners can capture it.
   */
  public ExamMarkActivityLand_ViewBinding(final ExamMarkActivityLand target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the class check in one call. The quoted string is
    // used only in the failure message, so a wrong description changes the error text and nothing
    // else.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // view is reused for every clickable lookup. It is first read as a plain View, then cast for
    // the target field, then saved in this binding's own field, and finally given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.stu_index_tv, "field 'stuIndexTv' and method 'onViewClicked'");
    target.stuIndexTv = Utils.castView(view, R.id.stu_index_tv, "field 'stuIndexTv'", TextView.class);
    stuIndexTvView = view;
    // Each listener forwards the clicked view to the single onViewClicked method, which must tell
    // the sources apart by the view's id. DebouncingOnClickListener shares one enabled flag across
    // all its instances and re-enables it with a post to the main thread. A second click on any
    // bound view before that post runs is dropped. For example, two score keys tapped in the same
    // frame produce one call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field and no tap handling skip the listener and the private
    // reference. For these, unbind only nulls the target field.
    target.doodleContainer = Utils.findRequiredViewAsType(source, R.id.doodle_container, "field 'doodleContainer'", FrameLayout.class);
    target.noAnswerTv = Utils.findRequiredViewAsType(source, R.id.no_answer_tv, "field 'noAnswerTv'", TextView.class);
    // The description names both the field and onViewClicked because this one lookup serves both.
    // The cast runs only after the lookup succeeds, and the declared LinearLayout class, not the
    // suffix of the name, decides whether it passes.
    view = Utils.findRequiredView(source, R.id.answer_simple_commit_rl, "field 'answerSimpleCommitRl' and method 'onViewClicked'");
    target.answerSimpleCommitRl = Utils.castView(view, R.id.answer_simple_commit_rl, "field 'answerSimpleCommitRl'", LinearLayout.class);
    answerSimpleCommitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a reference. No adapter or layout manager is set here, so the activity must
    // configure this and the other RecyclerView fields itself before they can show items.
    target.answerSimpleScoreRv = Utils.findRequiredViewAsType(source, R.id.answer_simple_score_rv, "field 'answerSimpleScoreRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.answer_simple_score_change_tv, "field 'answerSimpleScoreChangeTv' and method 'onViewClicked'");
    target.answerSimpleScoreChangeTv = Utils.castView(view, R.id.answer_simple_score_change_tv, "field 'answerSimpleScoreChangeTv'", TextView.class);
    answerSimpleScoreChangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An ImageView cast: a layout that uses a different widget class under answer_score_change_iv
    // fails here even though the id is present.
    view = Utils.findRequiredView(source, R.id.answer_score_change_iv, "field 'answerScoreChangeIv' and method 'onViewClicked'");
    target.answerScoreChangeIv = Utils.castView(view, R.id.answer_score_change_iv, "field 'answerScoreChangeIv'", ImageView.class);
    answerScoreChangeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display views such as this result label and the score container are written once and
    // never touched again by this class. Their contents are left entirely to the activity.
    target.answerSoreResultTv = Utils.findRequiredViewAsType(source, R.id.answer_sore_result_tv, "field 'answerSoreResultTv'", TextView.class);
    target.answerScoreLl = Utils.findRequiredViewAsType(source, R.id.answer_score_ll, "field 'answerScoreLl'", LinearLayout.class);
    target.blankScoreRv = Utils.findRequiredViewAsType(source, R.id.blank_score_rv, "field 'blankScoreRv'", RecyclerView.class);
    // The five pen tool icons (hand, text, undo, rotate, clear) each get their own listener
    // instance but the same handler. Adding another tool means adding a view id, a target field, a
    // block here, a private field and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.pen_hand_iv, "field 'penHandIv' and method 'onViewClicked'");
    target.penHandIv = Utils.castView(view, R.id.pen_hand_iv, "field 'penHandIv'", ImageView.class);
    penHandIvView = view;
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
    view = Utils.findRequiredView(source, R.id.pen_undo_iv, "field 'penUndoIv' and method 'onViewClicked'");
    target.penUndoIv = Utils.castView(view, R.id.pen_undo_iv, "field 'penUndoIv'", ImageView.class);
    penUndoIvView = view;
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
    // The doodle panel container is bound without a listener. Taps inside it reach onViewClicked
    // only through the individually bound pen icons.
    target.doodlePanelLl = Utils.findRequiredViewAsType(source, R.id.doodle_panel_ll, "field 'doodlePanelLl'", LinearLayout.class);
    // The view with id pen_good_iv is stored in target.modelGoodIv and in this class's
    // penGoodIvView, and onViewClicked sees it as R.id.pen_good_iv. The three names are
    // independent, so renaming one of them does not rename the others.
    view = Utils.findRequiredView(source, R.id.pen_good_iv, "field 'modelGoodIv' and method 'onViewClicked'");
    target.modelGoodIv = Utils.castView(view, R.id.pen_good_iv, "field 'modelGoodIv'", ImageView.class);
    penGoodIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same arrangement as the good icon: id pen_bad_iv, target field modelBadIv, private field
    // penBadIvView.
    view = Utils.findRequiredView(source, R.id.pen_bad_iv, "field 'modelBadIv' and method 'onViewClicked'");
    target.modelBadIv = Utils.castView(view, R.id.pen_bad_iv, "field 'modelBadIv'", ImageView.class);
    penBadIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with findRequiredView and no class argument, so any View subclass passes and no cast
    // is checked. The other line and divider fields, such as markSettingBottomLineV,
    // problemSubinfoLineV and scoreBoardLineV, work the same way.
    target.answerSimpleScoreLineV = Utils.findRequiredView(source, R.id.answer_simple_score_line_v, "field 'answerSimpleScoreLineV'");
    view = Utils.findRequiredView(source, R.id.pre_stu_ll, "field 'preStuLl' and method 'onViewClicked'");
    target.preStuLl = Utils.castView(view, R.id.pre_stu_ll, "field 'preStuLl'", LinearLayout.class);
    preStuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The previous and next student containers are separate views with separate listeners.
    // onViewClicked must branch on pre_stu_ll versus next_stu_ll to choose the direction.
    view = Utils.findRequiredView(source, R.id.next_stu_ll, "field 'nextStuLl' and method 'onViewClicked'");
    target.nextStuLl = Utils.castView(view, R.id.next_stu_ll, "field 'nextStuLl'", LinearLayout.class);
    nextStuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sore_commit_ll, "field 'answerSoreCommitLl' and method 'onViewClicked'");
    target.answerSoreCommitLl = Utils.castView(view, R.id.answer_sore_commit_ll, "field 'answerSoreCommitLl'", LinearLayout.class);
    answerSoreCommitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id stu_sel_tv is stored in the field questionSelTv. Any lookup of this view by
    // id elsewhere must use stu_sel_tv.
    target.questionSelTv = Utils.findRequiredViewAsType(source, R.id.stu_sel_tv, "field 'questionSelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_index_tv, "field 'questionIndexTv' and method 'onViewClicked'");
    target.questionIndexTv = Utils.castView(view, R.id.question_index_tv, "field 'questionIndexTv'", TextView.class);
    questionIndexTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icons and labels of the previous and next student buttons are bound without listeners.
    // Here, only pre_stu_ll, next_stu_ll and the two mid icons carry tap handling for student
    // navigation.
    target.preStuIv = Utils.findRequiredViewAsType(source, R.id.pre_stu_iv, "field 'preStuIv'", ImageView.class);
    target.preStuTv = Utils.findRequiredViewAsType(source, R.id.pre_stu_tv, "field 'preStuTv'", TextView.class);
    target.nextStuIv = Utils.findRequiredViewAsType(source, R.id.next_stu_iv, "field 'nextStuIv'", ImageView.class);
    target.nextStuTv = Utils.findRequiredViewAsType(source, R.id.next_stu_tv, "field 'nextStuTv'", TextView.class);
    target.answerItemScoreResultRv = Utils.findRequiredViewAsType(source, R.id.answer_item_score_result_rv, "field 'answerItemScoreResultRv'", RecyclerView.class);
    target.answerItemScoreRv = Utils.findRequiredViewAsType(source, R.id.answer_item_score_rv, "field 'answerItemScoreRv'", RecyclerView.class);
    // The right, half-right, wrong and modify mark icons each forward to onViewClicked. Any mutual
    // exclusion between these choices has to be kept by the handler, because nothing here links
    // them.
    view = Utils.findRequiredView(source, R.id.answer_mark_right_iv, "field 'answerMarkRightIv' and method 'onViewClicked'");
    target.answerMarkRightIv = Utils.castView(view, R.id.answer_mark_right_iv, "field 'answerMarkRightIv'", ImageView.class);
    answerMarkRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_mark_half_right_iv, "field 'answerMarkHalfRightIv' and method 'onViewClicked'");
    target.answerMarkHalfRightIv = Utils.castView(view, R.id.answer_mark_half_right_iv, "field 'answerMarkHalfRightIv'", ImageView.class);
    answerMarkHalfRightIvView = view;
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
    target.answerScoreTv = Utils.findRequiredViewAsType(source, R.id.answer_score_tv, "field 'answerScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answer_mark_modify_iv, "field 'answerMarkModifyIv' and method 'onViewClicked'");
    target.answerMarkModifyIv = Utils.castView(view, R.id.answer_mark_modify_iv, "field 'answerMarkModifyIv'", ImageView.class);
    answerMarkModifyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerQuestScoreLl = Utils.findRequiredViewAsType(source, R.id.answer_quest_score_ll, "field 'answerQuestScoreLl'", LinearLayout.class);
    target.answerSoreCommitIv = Utils.findRequiredViewAsType(source, R.id.answer_sore_commit_iv, "field 'answerSoreCommitIv'", ImageView.class);
    target.answerSoreCommitTv = Utils.findRequiredViewAsType(source, R.id.answer_sore_commit_tv, "field 'answerSoreCommitTv'", TextView.class);
    // A second pair of previous and next student controls, separate from pre_stu_ll and
    // next_stu_ll. onViewClicked receives their own ids, so both pairs must be handled for
    // navigation to work from either one.
    view = Utils.findRequiredView(source, R.id.pre_stu_mid_iv, "field 'preStuMidIv' and method 'onViewClicked'");
    target.preStuMidIv = Utils.castView(view, R.id.pre_stu_mid_iv, "field 'preStuMidIv'", ImageView.class);
    preStuMidIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_stu_mid_iv, "field 'nextStuMidIv' and method 'onViewClicked'");
    target.nextStuMidIv = Utils.castView(view, R.id.next_stu_mid_iv, "field 'nextStuMidIv'", ImageView.class);
    nextStuMidIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following icon and container fields are references only. Their visibility and images are
    // left to the activity.
    target.doodlePenStubIv = Utils.findRequiredViewAsType(source, R.id.doodle_pen_stub_iv, "field 'doodlePenStubIv'", ImageView.class);
    target.blankScoreRl = Utils.findRequiredViewAsType(source, R.id.blank_score_rl, "field 'blankScoreRl'", RelativeLayout.class);
    target.autoCommitIv = Utils.findRequiredViewAsType(source, R.id.auto_commit_iv, "field 'autoCommitIv'", ImageView.class);
    target.scoreStepIv = Utils.findRequiredViewAsType(source, R.id.score_step_iv, "field 'scoreStepIv'", ImageView.class);
    // score_step_ll is clickable, but the score_step_iv icon bound just above is not. Taps handled
    // here arrive with the container's id.
    view = Utils.findRequiredView(source, R.id.score_step_ll, "field 'scoreStepLl' and method 'onViewClicked'");
    target.scoreStepLl = Utils.castView(view, R.id.score_step_ll, "field 'scoreStepLl'", LinearLayout.class);
    scoreStepLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doodleOpenIv = Utils.findRequiredViewAsType(source, R.id.doodle_open_iv, "field 'doodleOpenIv'", ImageView.class);
    target.commitNewIv = Utils.findRequiredViewAsType(source, R.id.commit_new_iv, "field 'commitNewIv'", ImageView.class);
    target.stepScoreQuestLl = Utils.findRequiredViewAsType(source, R.id.step_score_quest_ll, "field 'stepScoreQuestLl'", LinearLayout.class);
    // The pack-up icon for the score area is clickable and kept in a private field, so unbind can
    // detach it like the other score controls.
    view = Utils.findRequiredView(source, R.id.answer_score_pack_up_iv, "field 'answerScorePackUpIv' and method 'onViewClicked'");
    target.answerScorePackUpIv = Utils.castView(view, R.id.answer_score_pack_up_iv, "field 'answerScorePackUpIv'", ImageView.class);
    answerScorePackUpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commit_new_ll gets a listener, but the commit_new_iv icon inside the same feature is bound
    // without one.
    view = Utils.findRequiredView(source, R.id.commit_new_ll, "field 'commitNewLl' and method 'onViewClicked'");
    target.commitNewLl = Utils.castView(view, R.id.commit_new_ll, "field 'commitNewLl'", LinearLayout.class);
    commitNewLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.autoCommitTv = Utils.findRequiredViewAsType(source, R.id.auto_commit_tv, "field 'autoCommitTv'", TextView.class);
    // The progress, exception question and setting rows are RelativeLayout containers with
    // listeners. Their icon, text and bottom line children bound nearby are display-only.
    view = Utils.findRequiredView(source, R.id.mark_progress_rl, "field 'markProgressRl' and method 'onViewClicked'");
    target.markProgressRl = Utils.castView(view, R.id.mark_progress_rl, "field 'markProgressRl'", RelativeLayout.class);
    markProgressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exception_question_rl, "field 'exceptionQuestionRl' and method 'onViewClicked'");
    target.exceptionQuestionRl = Utils.castView(view, R.id.exception_question_rl, "field 'exceptionQuestionRl'", RelativeLayout.class);
    exceptionQuestionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_setting_rl, "field 'markSettingRl' and method 'onViewClicked'");
    target.markSettingRl = Utils.castView(view, R.id.mark_setting_rl, "field 'markSettingRl'", RelativeLayout.class);
    markSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.markSettingIv = Utils.findRequiredViewAsType(source, R.id.mark_setting_iv, "field 'markSettingIv'", ImageView.class);
    target.markSettingTv = Utils.findRequiredViewAsType(source, R.id.mark_setting_tv, "field 'markSettingTv'", TextView.class);
    target.markSettingBottomLineV = Utils.findRequiredView(source, R.id.mark_setting_bottom_line_v, "field 'markSettingBottomLineV'");
    // The problem record and original paper rows follow the same container-with-listener pattern
    // as the rows above.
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
    target.problemReasonTv = Utils.findRequiredViewAsType(source, R.id.problem_reason_tv, "field 'problemReasonTv'", TextView.class);
    // problemSwapPicTv is both a target field and a clickable view, so it appears in unbind twice:
    // once when the field is nulled and once when the listener is removed.
    view = Utils.findRequiredView(source, R.id.problem_swap_pic_tv, "field 'problemSwapPicTv' and method 'onViewClicked'");
    target.problemSwapPicTv = Utils.castView(view, R.id.problem_swap_pic_tv, "field 'problemSwapPicTv'", TextView.class);
    problemSwapPicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.problemSubinfoLl = Utils.findRequiredViewAsType(source, R.id.problem_subinfo_ll, "field 'problemSubinfoLl'", LinearLayout.class);
    target.problemSubinfoLineV = Utils.findRequiredView(source, R.id.problem_subinfo_line_v, "field 'problemSubinfoLineV'");
    // The student selection container is clickable. The marked-count text bound next to it is
    // display-only.
    view = Utils.findRequiredView(source, R.id.stu_sel_rl, "field 'stuSelRl' and method 'onViewClicked'");
    target.stuSelRl = Utils.castView(view, R.id.stu_sel_rl, "field 'stuSelRl'", RelativeLayout.class);
    stuSelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stuMarkedCountTv = Utils.findRequiredViewAsType(source, R.id.stu_marked_count_tv, "field 'stuMarkedCountTv'", TextView.class);
    // The arbirate history row is clickable. The teacher name, instruction and line views bound
    // after it are references only.
    view = Utils.findRequiredView(source, R.id.arbirate_history_rl, "field 'arbirateHistoryRl' and method 'onViewClicked'");
    target.arbirateHistoryRl = Utils.castView(view, R.id.arbirate_history_rl, "field 'arbirateHistoryRl'", RelativeLayout.class);
    arbirateHistoryRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arbirateMarkingTeacher1Tv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_teacher1_tv, "field 'arbirateMarkingTeacher1Tv'", TextView.class);
    target.arbirateMarkingTeacher2InsTv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_teacher2_ins_tv, "field 'arbirateMarkingTeacher2InsTv'", TextView.class);
    target.arbirateMarkingTeacher2Tv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_teacher2_tv, "field 'arbirateMarkingTeacher2Tv'", TextView.class);
    target.arbirateMarkingTeacherLl = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_teacher_ll, "field 'arbirateMarkingTeacherLl'", LinearLayout.class);
    target.arbirateMarkingTeacherLineLl = Utils.findRequiredView(source, R.id.arbirate_marking_teacher_line_ll, "field 'arbirateMarkingTeacherLineLl'");
    // A single clickable icon for question selection. The click arrives with id quest_select_iv.
    view = Utils.findRequiredView(source, R.id.quest_select_iv, "field 'questSelectIv' and method 'onViewClicked'");
    target.questSelectIv = Utils.castView(view, R.id.quest_select_iv, "field 'questSelectIv'", ImageView.class);
    questSelectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Landscape and portrait copies of the problem and arbirate index views are bound side by
    // side, and every copy is required. All four containers share onViewClicked, so the handler
    // must accept both ids of a pair wherever both copies should respond.
    target.questionIndexProblemTv = Utils.findRequiredViewAsType(source, R.id.question_index_problem_tv, "field 'questionIndexProblemTv'", TextView.class);
    target.questionIndexProblemTvPort = Utils.findRequiredViewAsType(source, R.id.question_index_problem_tv_port, "field 'questionIndexProblemTvPort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_index_problem_rl, "field 'questionIndexProblemRl' and method 'onViewClicked'");
    target.questionIndexProblemRl = Utils.castView(view, R.id.question_index_problem_rl, "field 'questionIndexProblemRl'", RelativeLayout.class);
    questionIndexProblemRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_index_problem_rl_port, "field 'questionIndexProblemRlPort' and method 'onViewClicked'");
    target.questionIndexProblemRlPort = Utils.castView(view, R.id.question_index_problem_rl_port, "field 'questionIndexProblemRlPort'", RelativeLayout.class);
    questionIndexProblemRlPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionIndexArbirateTv = Utils.findRequiredViewAsType(source, R.id.question_index_arbirate_tv, "field 'questionIndexArbirateTv'", TextView.class);
    target.questionIndexArbirateTvPort = Utils.findRequiredViewAsType(source, R.id.question_index_arbirate_tv_port, "field 'questionIndexArbirateTvPort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_index_arbirate_rl, "field 'questionIndexArbirateRl' and method 'onViewClicked'");
    target.questionIndexArbirateRl = Utils.castView(view, R.id.question_index_arbirate_rl, "field 'questionIndexArbirateRl'", RelativeLayout.class);
    questionIndexArbirateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_index_arbirate_rl_port, "field 'questionIndexArbirateRlPort' and method 'onViewClicked'");
    target.questionIndexArbirateRlPort = Utils.castView(view, R.id.question_index_arbirate_rl_port, "field 'questionIndexArbirateRlPort'", RelativeLayout.class);
    questionIndexArbirateRlPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two sets of bracket and score text views, numbered 1 and 2, are bound as separate TextViews.
    // Filling them consistently is left to the activity.
    target.arbirateMarkingLeftBracket1Tv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_left_bracket1_tv, "field 'arbirateMarkingLeftBracket1Tv'", TextView.class);
    target.arbirateMarkingScores1Tv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_scores1_tv, "field 'arbirateMarkingScores1Tv'", TextView.class);
    target.arbirateMarkingRightBracket1Tv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_right_bracket1_tv, "field 'arbirateMarkingRightBracket1Tv'", TextView.class);
    target.arbirateMarkingLeftBracket2Tv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_left_bracket2_tv, "field 'arbirateMarkingLeftBracket2Tv'", TextView.class);
    target.arbirateMarkingScores2Tv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_scores2_tv, "field 'arbirateMarkingScores2Tv'", TextView.class);
    target.arbirateMarkingRightBracket2Tv = Utils.findRequiredViewAsType(source, R.id.arbirate_marking_right_bracket2_tv, "field 'arbirateMarkingRightBracket2Tv'", TextView.class);
    // The cast requires the view with id quest_score_vdh to be a VDHLayout or a subclass of it.
    // Any other class fails construction here.
    target.questScoreVdh = Utils.findRequiredViewAsType(source, R.id.quest_score_vdh, "field 'questScoreVdh'", VDHLayout.class);
    view = Utils.findRequiredView(source, R.id.doodle_open_new_ll, "field 'doodleOpenNewLl' and method 'onViewClicked'");
    target.doodleOpenNewLl = Utils.castView(view, R.id.doodle_open_new_ll, "field 'doodleOpenNewLl'", LinearLayout.class);
    doodleOpenNewLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The score board row is clickable. Its divider, bound next, is a plain View field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.score_board_rl, "field 'scoreBoardRl' and method 'onViewClicked'");
    target.scoreBoardRl = Utils.castView(view, R.id.score_board_rl, "field 'scoreBoardRl'", RelativeLayout.class);
    scoreBoardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreBoardLineV = Utils.findRequiredView(source, R.id.score_board_line_v, "field 'scoreBoardLineV'");
    // The error area, the comment container and the comment text are bound as references for the
    // activity to show or hide. None of them reacts to taps through this class.
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRl'", RelativeLayout.class);
    target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    // The half-score text is a target field and also clickable. The full-mark key bound further
    // down is clickable but has no target field.
    view = Utils.findRequiredView(source, R.id.answer_sore_half_tv, "field 'answerSoreHalfTv' and method 'onViewClicked'");
    target.answerSoreHalfTv = Utils.castView(view, R.id.answer_sore_half_tv, "field 'answerSoreHalfTv'", TextView.class);
    answerSoreHalfTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalScoreTv = Utils.findRequiredViewAsType(source, R.id.total_score_tv, "field 'totalScoreTv'", TextView.class);
    // The continue-marking and remark rows each forward to onViewClicked. The remark divider bound
    // further down is display-only.
    view = Utils.findRequiredView(source, R.id.continue_mark_rl, "field 'continueMarkRl' and method 'onViewClicked'");
    target.continueMarkRl = Utils.castView(view, R.id.continue_mark_rl, "field 'continueMarkRl'", RelativeLayout.class);
    continueMarkRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_rl, "field 'remarkRl' and method 'onViewClicked'");
    target.remarkRl = Utils.castView(view, R.id.remark_rl, "field 'remarkRl'", RelativeLayout.class);
    remarkRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The batch-mark previous and next containers are clickable. The batch content RecyclerView
    // and the switch container bound after them are not.
    view = Utils.findRequiredView(source, R.id.batch_mark_stu_pre_ll, "field 'batchMarkStuPreLl' and method 'onViewClicked'");
    target.batchMarkStuPreLl = Utils.castView(view, R.id.batch_mark_stu_pre_ll, "field 'batchMarkStuPreLl'", LinearLayout.class);
    batchMarkStuPreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_mark_stu_next_ll, "field 'batchMarkStuNextLl' and method 'onViewClicked'");
    target.batchMarkStuNextLl = Utils.castView(view, R.id.batch_mark_stu_next_ll, "field 'batchMarkStuNextLl'", LinearLayout.class);
    batchMarkStuNextLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.batchMarkContentRv = Utils.findRequiredViewAsType(source, R.id.batch_mark_content_rv, "field 'batchMarkContentRv'", RecyclerView.class);
    target.batchMarkStuSwitchLl = Utils.findRequiredViewAsType(source, R.id.batch_mark_stu_switch_ll, "field 'batchMarkStuSwitchLl'", LinearLayout.class);
    target.remarkLineV = Utils.findRequiredView(source, R.id.remark_line_v, "field 'remarkLineV'");
    // The error logo, instruction texts and the iv and tv inside each error operation are
    // display-only. Only error_oper_ll1 and error_oper_ll2 receive listeners.
    target.errorLogoIv = Utils.findRequiredViewAsType(source, R.id.error_logo_iv, "field 'errorLogoIv'", ImageView.class);
    target.errorInsTv = Utils.findRequiredViewAsType(source, R.id.error_ins_tv, "field 'errorInsTv'", TextView.class);
    target.errorInsSubTv = Utils.findRequiredViewAsType(source, R.id.error_ins_sub_tv, "field 'errorInsSubTv'", TextView.class);
    target.errorInsLl = Utils.findRequiredViewAsType(source, R.id.error_ins_ll, "field 'errorInsLl'", LinearLayout.class);
    target.errorOperIv1 = Utils.findRequiredViewAsType(source, R.id.error_oper_iv1, "field 'errorOperIv1'", ImageView.class);
    target.errorOperTv1 = Utils.findRequiredViewAsType(source, R.id.error_oper_tv1, "field 'errorOperTv1'", TextView.class);
    // The two error operation containers differ only in their ids, so onViewClicked must compare
    // against error_oper_ll1 and error_oper_ll2 to know which operation was chosen.
    view = Utils.findRequiredView(source, R.id.error_oper_ll1, "field 'errorOperLl1' and method 'onViewClicked'");
    target.errorOperLl1 = Utils.castView(view, R.id.error_oper_ll1, "field 'errorOperLl1'", LinearLayout.class);
    errorOperLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorOperIv2 = Utils.findRequiredViewAsType(source, R.id.error_oper_iv2, "field 'errorOperIv2'", ImageView.class);
    target.errorOperTv2 = Utils.findRequiredViewAsType(source, R.id.error_oper_tv2, "field 'errorOperTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_oper_ll2, "field 'errorOperLl2' and method 'onViewClicked'");
    target.errorOperLl2 = Utils.castView(view, R.id.error_oper_ll2, "field 'errorOperLl2'", LinearLayout.class);
    errorOperLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorOperParentLl = Utils.findRequiredViewAsType(source, R.id.error_oper_parent_ll, "field 'errorOperParentLl'", LinearLayout.class);
    // Both the landscape and the portrait tool containers are required in this layout. Switching
    // between them is left to the activity.
    target.toolLandRl = Utils.findRequiredViewAsType(source, R.id.tool_land_rl, "field 'toolLandRl'", RelativeLayout.class);
    target.toolPortRl = Utils.findRequiredViewAsType(source, R.id.tool_port_rl, "field 'toolPortRl'", RelativeLayout.class);
    // The tool_more_port_rl container is the last view that has both a target field and a
    // listener. Every later lookup is listener-only.
    view = Utils.findRequiredView(source, R.id.tool_more_port_rl, "field 'toolMorePortRl' and method 'onViewClicked'");
    target.toolMorePortRl = Utils.castView(view, R.id.tool_more_port_rl, "field 'toolMorePortRl'", RelativeLayout.class);
    toolMorePortRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the descriptions name only the method. These views get a listener but no
    // target field, and the private reference saved next is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_back_iv and back_iv are distinct ids routed to the same handler. Both must be handled
    // there if both are meant to act as back.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The full-mark key, the ten digit keys answer_sore0_tv to answer_sore9_tv and the empty key
    // are bound one by one with identical listeners. onViewClicked must map each id to its digit
    // or action, because nothing here attaches a value to the view.
    view = Utils.findRequiredView(source, R.id.answer_sore_full_mark_tv, "method 'onViewClicked'");
    answerSoreFullMarkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The empty key closes the run of score keys. It uses the same handler, so any difference
    // between it and the digit keys is decided by id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.answer_sore_empty_tv, "method 'onViewClicked'");
    answerSoreEmptyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The blank commit, all-right and all-wrong controls get listeners only. The blank score
    // RecyclerView and container bound earlier hold no click handling.
    view = Utils.findRequiredView(source, R.id.blank_commit_ll, "method 'onViewClicked'");
    blankCommitLlView = view;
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
    // auto_commit_ll is clickable here, while auto_commit_iv and auto_commit_tv are separate
    // display fields. Any state shown by those two must be updated by the handler.
    view = Utils.findRequiredView(source, R.id.auto_commit_ll, "method 'onViewClicked'");
    autoCommitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // doodle_open_ll, doodle_open_new_ll and doodle_close_new_ll are three separate clickable ids,
    // and only doodle_open_new_ll also has a target field.
    view = Utils.findRequiredView(source, R.id.doodle_open_ll, "method 'onViewClicked'");
    doodleOpenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doodle_close_new_ll, "method 'onViewClicked'");
    doodleCloseNewLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The step right and wrong keys are the last listeners installed. Any new binding added after
    // them also needs a private field and a release in unbind.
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
  }

  /**
   * Releases the bindings in three steps. It takes the target and marks this binding as spent,
   * clears the view fields on the target, then detaches the listeners and drops the private view
   * references. A second call throws IllegalStateException instead of repeating the work.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the field assignments
    // below still have an object to write to.
    ExamMarkActivityLand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the rest means that if any later step throws, a retry still fails at
    // the check above rather than running half the clearing twice.
    this.target = null;

    // After these assignments the activity no longer refers to its views. Activity code that runs
    // after unbind sees null in every one of these fields and must not dereference them.
    target.titleTv = null;
    target.stuIndexTv = null;
    target.doodleContainer = null;
    target.noAnswerTv = null;
    target.answerSimpleCommitRl = null;
    target.answerSimpleScoreRv = null;
    target.answerSimpleScoreChangeTv = null;
    target.answerScoreChangeIv = null;
    target.answerSoreResultTv = null;
    target.answerScoreLl = null;
    target.blankScoreRv = null;
    target.penHandIv = null;
    target.penTextIv = null;
    target.penUndoIv = null;
    target.penRotateIv = null;
    target.penClearIv = null;
    target.doodlePanelLl = null;
    target.modelGoodIv = null;
    target.modelBadIv = null;
    target.answerSimpleScoreLineV = null;
    target.preStuLl = null;
    target.nextStuLl = null;
    target.answerSoreCommitLl = null;
    target.questionSelTv = null;
    target.questionIndexTv = null;
    target.preStuIv = null;
    target.preStuTv = null;
    target.nextStuIv = null;
    target.nextStuTv = null;
    target.answerItemScoreResultRv = null;
    target.answerItemScoreRv = null;
    target.answerMarkRightIv = null;
    target.answerMarkHalfRightIv = null;
    target.answerMarkWrongIv = null;
    target.answerScoreTv = null;
    target.answerMarkModifyIv = null;
    target.answerQuestScoreLl = null;
    target.answerSoreCommitIv = null;
    target.answerSoreCommitTv = null;
    target.preStuMidIv = null;
    target.nextStuMidIv = null;
    target.doodlePenStubIv = null;
    target.blankScoreRl = null;
    target.autoCommitIv = null;
    target.scoreStepIv = null;
    target.scoreStepLl = null;
    target.doodleOpenIv = null;
    target.commitNewIv = null;
    target.stepScoreQuestLl = null;
    target.answerScorePackUpIv = null;
    target.commitNewLl = null;
    target.autoCommitTv = null;
    target.markProgressRl = null;
    target.exceptionQuestionRl = null;
    target.markSettingRl = null;
    target.markSettingIv = null;
    target.markSettingTv = null;
    target.markSettingBottomLineV = null;
    target.problemRecordRl = null;
    target.originalPaperRl = null;
    target.problemReasonTv = null;
    target.problemSwapPicTv = null;
    target.problemSubinfoLl = null;
    target.problemSubinfoLineV = null;
    target.stuSelRl = null;
    target.stuMarkedCountTv = null;
    target.arbirateHistoryRl = null;
    target.arbirateMarkingTeacher1Tv = null;
    target.arbirateMarkingTeacher2InsTv = null;
    target.arbirateMarkingTeacher2Tv = null;
    target.arbirateMarkingTeacherLl = null;
    target.arbirateMarkingTeacherLineLl = null;
    target.questSelectIv = null;
    target.questionIndexProblemTv = null;
    target.questionIndexProblemTvPort = null;
    target.questionIndexProblemRl = null;
    target.questionIndexProblemRlPort = null;
    target.questionIndexArbirateTv = null;
    target.questionIndexArbirateTvPort = null;
    target.questionIndexArbirateRl = null;
    target.questionIndexArbirateRlPort = null;
    target.arbirateMarkingLeftBracket1Tv = null;
    target.arbirateMarkingScores1Tv = null;
    target.arbirateMarkingRightBracket1Tv = null;
    target.arbirateMarkingLeftBracket2Tv = null;
    target.arbirateMarkingScores2Tv = null;
    target.arbirateMarkingRightBracket2Tv = null;
    // The VDHLayout field is cleared like the others. This class does not stop or reset anything
    // inside that view.
    target.questScoreVdh = null;
    target.doodleOpenNewLl = null;
    target.scoreBoardRl = null;
    target.scoreBoardLineV = null;
    target.errorRl = null;
    target.commentLl = null;
    target.commentTv = null;
    target.answerSoreHalfTv = null;
    target.totalScoreTv = null;
    target.continueMarkRl = null;
    target.remarkRl = null;
    target.batchMarkStuPreLl = null;
    target.batchMarkStuNextLl = null;
    target.batchMarkContentRv = null;
    target.batchMarkStuSwitchLl = null;
    target.remarkLineV = null;
    target.errorLogoIv = null;
    target.errorInsTv = null;
    target.errorInsSubTv = null;
    target.errorInsLl = null;
    target.errorOperIv1 = null;
    target.errorOperTv1 = null;
    target.errorOperLl1 = null;
    target.errorOperIv2 = null;
    target.errorOperTv2 = null;
    target.errorOperLl2 = null;
    target.errorOperParentLl = null;
    target.toolLandRl = null;
    target.toolPortRl = null;
    target.toolMorePortRl = null;

    // Listeners are removed explicitly because each anonymous listener holds the target. A view
    // that stayed alive after unbind would otherwise keep the activity reachable and could still
    // call onViewClicked on it. Each view is unhooked before its field is nulled, because that
    // field is this class's only reference to it.
    stuIndexTvView.setOnClickListener(null);
    stuIndexTvView = null;
    answerSimpleCommitRlView.setOnClickListener(null);
    answerSimpleCommitRlView = null;
    answerSimpleScoreChangeTvView.setOnClickListener(null);
    answerSimpleScoreChangeTvView = null;
    answerScoreChangeIvView.setOnClickListener(null);
    answerScoreChangeIvView = null;
    penHandIvView.setOnClickListener(null);
    penHandIvView = null;
    penTextIvView.setOnClickListener(null);
    penTextIvView = null;
    penUndoIvView.setOnClickListener(null);
    penUndoIvView = null;
    penRotateIvView.setOnClickListener(null);
    penRotateIvView = null;
    penClearIvView.setOnClickListener(null);
    penClearIvView = null;
    // penGoodIvView and penBadIvView are the private names for the pen_good_iv and pen_bad_iv
    // views whose target fields, modelGoodIv and modelBadIv, were nulled above.
    penGoodIvView.setOnClickListener(null);
    penGoodIvView = null;
    penBadIvView.setOnClickListener(null);
    penBadIvView = null;
    preStuLlView.setOnClickListener(null);
    preStuLlView = null;
    nextStuLlView.setOnClickListener(null);
    nextStuLlView = null;
    answerSoreCommitLlView.setOnClickListener(null);
    answerSoreCommitLlView = null;
    questionIndexTvView.setOnClickListener(null);
    questionIndexTvView = null;
    answerMarkRightIvView.setOnClickListener(null);
    answerMarkRightIvView = null;
    answerMarkHalfRightIvView.setOnClickListener(null);
    answerMarkHalfRightIvView = null;
    answerMarkWrongIvView.setOnClickListener(null);
    answerMarkWrongIvView = null;
    answerMarkModifyIvView.setOnClickListener(null);
    answerMarkModifyIvView = null;
    preStuMidIvView.setOnClickListener(null);
    preStuMidIvView = null;
    nextStuMidIvView.setOnClickListener(null);
    nextStuMidIvView = null;
    scoreStepLlView.setOnClickListener(null);
    scoreStepLlView = null;
    answerScorePackUpIvView.setOnClickListener(null);
    answerScorePackUpIvView = null;
    commitNewLlView.setOnClickListener(null);
    commitNewLlView = null;
    markProgressRlView.setOnClickListener(null);
    markProgressRlView = null;
    exceptionQuestionRlView.setOnClickListener(null);
    exceptionQuestionRlView = null;
    markSettingRlView.setOnClickListener(null);
    markSettingRlView = null;
    problemRecordRlView.setOnClickListener(null);
    problemRecordRlView = null;
    originalPaperRlView.setOnClickListener(null);
    originalPaperRlView = null;
    problemSwapPicTvView.setOnClickListener(null);
    problemSwapPicTvView = null;
    stuSelRlView.setOnClickListener(null);
    stuSelRlView = null;
    arbirateHistoryRlView.setOnClickListener(null);
    arbirateHistoryRlView = null;
    questSelectIvView.setOnClickListener(null);
    questSelectIvView = null;
    questionIndexProblemRlView.setOnClickListener(null);
    questionIndexProblemRlView = null;
    questionIndexProblemRlPortView.setOnClickListener(null);
    questionIndexProblemRlPortView = null;
    questionIndexArbirateRlView.setOnClickListener(null);
    questionIndexArbirateRlView = null;
    questionIndexArbirateRlPortView.setOnClickListener(null);
    questionIndexArbirateRlPortView = null;
    doodleOpenNewLlView.setOnClickListener(null);
    doodleOpenNewLlView = null;
    scoreBoardRlView.setOnClickListener(null);
    scoreBoardRlView = null;
    answerSoreHalfTvView.setOnClickListener(null);
    answerSoreHalfTvView = null;
    continueMarkRlView.setOnClickListener(null);
    continueMarkRlView = null;
    remarkRlView.setOnClickListener(null);
    remarkRlView = null;
    batchMarkStuPreLlView.setOnClickListener(null);
    batchMarkStuPreLlView = null;
    batchMarkStuNextLlView.setOnClickListener(null);
    batchMarkStuNextLlView = null;
    errorOperLl1View.setOnClickListener(null);
    errorOperLl1View = null;
    errorOperLl2View.setOnClickListener(null);
    errorOperLl2View = null;
    toolMorePortRlView.setOnClickListener(null);
    toolMorePortRlView = null;
    // The views bound without target fields are released the same way. Dropping any of these lines
    // would leave a listener attached that nothing in this binding could remove later.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    answerSoreFullMarkTvView.setOnClickListener(null);
    answerSoreFullMarkTvView = null;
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
    // The digit keys and the empty key are unhooked individually, matching their individual
    // binding in the constructor.
    answerSoreEmptyTvView.setOnClickListener(null);
    answerSoreEmptyTvView = null;
    blankCommitLlView.setOnClickListener(null);
    blankCommitLlView = null;
    blankAllRightTvView.setOnClickListener(null);
    blankAllRightTvView = null;
    blankAllWrongTvView.setOnClickListener(null);
    blankAllWrongTvView = null;
    autoCommitLlView.setOnClickListener(null);
    autoCommitLlView = null;
    doodleOpenLlView.setOnClickListener(null);
    doodleOpenLlView = null;
    doodleCloseNewLlView.setOnClickListener(null);
    doodleCloseNewLlView = null;
    stepRightTvView.setOnClickListener(null);
    stepRightTvView = null;
    // The last release mirrors the last listener installed. The constructor and unbind must stay
    // in step so that every private field set there is cleared here.
    stepWrongTvView.setOnClickListener(null);
    stepWrongTvView = null;
  }
}
