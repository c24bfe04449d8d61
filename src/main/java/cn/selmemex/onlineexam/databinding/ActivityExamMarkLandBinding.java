/*
 * Holds typed references to the views that the activity_exam_mark_land layout must contain, so
 * callers reach them as fields instead of looking each one up. Callers get an instance from
 * inflate, which builds the view tree from the layout resource and hands it to bind, or from bind
 * directly when the tree already exists. bind looks up each view by its resource id inside one
 * labeled block and stops at the first lookup that returns null. It turns that id into its
 * resource name for a NullPointerException message. Only when every lookup succeeds does it call
 * the private constructor, and the binding keeps no other state and adds no listeners or adapters.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;

/**
 * A view binding class for the views found
 * in the layout file activity_exam_mark_land.xml
 */
public final class ActivityExamMarkLandBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and handed out through getRoot. bind casts the view
   * it was given to LinearLayout before storing it here, so the layout root must be a LinearLayout
   * or bind throws ClassCastException after all lookups have succeeded.
   */
  private final LinearLayout rootView;

  /**
   * Found by R.id.answer_item_score_result_rv. The binding only stores the reference and sets no
   * adapter or layout manager, so the caller must attach both before this list can show items.
   */
  public final RecyclerView answerItemScoreResultRv;

  /**
   * Found by R.id.answer_item_score_rv. It is a different view object from answerItemScoreResultRv
   * and answerItemScoreRvOld, because each is matched by its own id.
   */
  public final RecyclerView answerItemScoreRv;

  /**
   * Found by R.id.answer_item_score_rv_old. bind requires it to exist even if no caller uses it,
   * so removing it from the layout makes every bind call throw.
   */
  public final RecyclerView answerItemScoreRvOld;

  /**
   * Found by R.id.answer_mark_half_right_iv. Declared as ImageView, so the layout element may be
   * any ImageView subclass; any other class fails the implicit cast in bind with
   * ClassCastException.
   */
  public final ImageView answerMarkHalfRightIv;

  public final ImageView answerMarkModifyIv;

  public final ImageView answerMarkRightIv;

  public final ImageView answerMarkWrongIv;

  /**
   * Found by R.id.answer_quest_score_ll. The field is final, so a binding always points at the
   * views of the tree it was built from, and a newly inflated tree needs a new binding.
   */
  public final LinearLayout answerQuestScoreLl;

  public final ImageView answerScoreChangeIv;

  public final LinearLayout answerScoreLl;

  public final ImageView answerScorePackUpIv;

  public final TextView answerScoreTv;

  /**
   * The declared type is LinearLayout, so the element with id answer_simple_commit_rl must be a
   * LinearLayout or a subclass of it, whatever the field name suggests, or bind throws
   * ClassCastException.
   */
  public final LinearLayout answerSimpleCommitRl;

  public final TextView answerSimpleScoreChangeTv;

  /**
   * Typed as plain View, so any view class at R.id.answer_simple_score_line_v satisfies bind;
   * callers get only View methods unless they cast.
   */
  public final View answerSimpleScoreLineV;

  public final RecyclerView answerSimpleScoreRv;

  public final RecyclerView answerSimpleScoreRvOld;

  /**
   * answerSore0Tv through answerSore9Tv are ten separate TextView fields, each looked up by its
   * own id from answer_sore0_tv to answer_sore9_tv. There is no array, so code that picks one by
   * digit must map the digit to the field itself, for example 3 to answerSore3Tv.
   */
  public final TextView answerSore0Tv;

  public final TextView answerSore1Tv;

  public final TextView answerSore2Tv;

  public final TextView answerSore3Tv;

  public final TextView answerSore4Tv;

  public final TextView answerSore5Tv;

  public final TextView answerSore6Tv;

  public final TextView answerSore7Tv;

  public final TextView answerSore8Tv;

  public final TextView answerSore9Tv;

  /**
   * Found by R.id.answer_sore_commit_iv. With answerSoreCommitLl and answerSoreCommitTv it is one
   * of three separately bound views sharing the answer_sore_commit prefix, and bind requires all
   * three.
   */
  public final ImageView answerSoreCommitIv;

  public final LinearLayout answerSoreCommitLl;

  public final TextView answerSoreCommitTv;

  public final TextView answerSoreEmptyTv;

  public final TextView answerSoreFullMarkTv;

  public final TextView answerSoreHalfTv;

  public final TextView answerSoreResultTv;

  /**
   * Plain View found by R.id.arbirate_history_line_v. bind checks only that the view exists, not
   * its visibility or size, so a view hidden in the layout still satisfies the lookup.
   */
  public final View arbirateHistoryLineV;

  public final RelativeLayout arbirateHistoryRl;

  public final TextView arbirateHistoryTv;

  /**
   * The four bracket TextViews, left and right with suffixes 1 and 2, are bound individually from
   * their own ids. Their text and visibility come only from the layout until a caller changes
   * them.
   */
  public final TextView arbirateMarkingLeftBracket1Tv;

  public final TextView arbirateMarkingLeftBracket2Tv;

  public final TextView arbirateMarkingRightBracket1Tv;

  public final TextView arbirateMarkingRightBracket2Tv;

  public final TextView arbirateMarkingScores1Tv;

  public final TextView arbirateMarkingScores2Tv;

  public final TextView arbirateMarkingTeacher1Tv;

  public final TextView arbirateMarkingTeacher2InsTv;

  public final TextView arbirateMarkingTeacher2Tv;

  /**
   * Typed as plain View, although the name ends in Ll. It is found by
   * R.id.arbirate_marking_teacher_line_ll and offers only View methods unless cast.
   */
  public final View arbirateMarkingTeacherLineLl;

  public final LinearLayout arbirateMarkingTeacherLl;

  /**
   * autoCommitIv, autoCommitLl and autoCommitTv are bound as three separate views. The binding
   * does not record whether one of them contains another.
   */
  public final ImageView autoCommitIv;

  public final LinearLayout autoCommitLl;

  public final TextView autoCommitTv;

  /**
   * Found by R.id.back_iv. No click listener is attached here, so any action for this view must be
   * registered by the code that holds the binding.
   */
  public final ImageView backIv;

  /**
   * Found by R.id.batch_mark_content_rv. The lookup searches the whole tree under the root, so
   * this list may sit at any depth of the layout and need not be a direct child.
   */
  public final RecyclerView batchMarkContentRv;

  public final LinearLayout batchMarkStuNextLl;

  public final LinearLayout batchMarkStuPreLl;

  public final LinearLayout batchMarkStuSwitchLl;

  /**
   * Found by R.id.blank_all_right_tv. It and blankAllWrongTv are distinct TextViews matched by
   * separate ids.
   */
  public final TextView blankAllRightTv;

  public final TextView blankAllWrongTv;

  public final LinearLayout blankCommitLl;

  public final LinearLayout blankScoreAllRightWrongLl;

  public final RelativeLayout blankScoreRl;

  /**
   * Found by R.id.blank_score_rv. It is bound only as a reference without an adapter, so it shows
   * no items until the caller sets one.
   */
  public final RecyclerView blankScoreRv;

  public final LinearLayout commentLl;

  public final TextView commentTv;

  public final ImageView commitNewIv;

  public final LinearLayout commitNewLl;

  public final TextView commitNewTv;

  public final RelativeLayout commitParentRl;

  public final RelativeLayout continueMarkRl;

  public final TextView continueMarkTv;

  public final LinearLayout doodleCloseNewLl;

  /**
   * The only FrameLayout-typed field, found by R.id.doodle_container. Views that callers add to it
   * are placed in the FrameLayout manner, each positioned by its own gravity inside the container.
   */
  public final FrameLayout doodleContainer;

  public final ImageView doodleOpenIv;

  public final LinearLayout doodleOpenLl;

  public final LinearLayout doodleOpenNewLl;

  public final LinearLayout doodlePanelLl;

  /**
   * Found by R.id.doodle_pen_stub_iv. It must already be an ImageView in the tree when bind runs,
   * because bind never inflates or creates views itself.
   */
  public final ImageView doodlePenStubIv;

  public final LinearLayout errorInsLl;

  public final TextView errorInsSubTv;

  public final TextView errorInsTv;

  public final ImageView errorLogoIv;

  /**
   * errorOperIv1 and errorOperIv2 are separate ImageViews. The numeric suffix is part of each id,
   * error_oper_iv1 and error_oper_iv2, and is not an index into a collection.
   */
  public final ImageView errorOperIv1;

  public final ImageView errorOperIv2;

  public final LinearLayout errorOperLl1;

  public final LinearLayout errorOperLl2;

  public final LinearLayout errorOperParentLl;

  public final TextView errorOperTv1;

  public final TextView errorOperTv2;

  /**
   * Found by R.id.error_rl. Like every field, it is resolved once in bind, so if this view is
   * later replaced in the tree, the field still points at the old, detached view.
   */
  public final RelativeLayout errorRl;

  public final View exceptionQuestionLineV;

  public final RelativeLayout exceptionQuestionRl;

  public final TextView exceptionQuestionTv;

  public final View markProgressLineV;

  /**
   * Found by R.id.mark_progress_rl. bind runs its lookups in the order the fields are declared, so
   * if this view and a later one are both missing, the error names this one.
   */
  public final RelativeLayout markProgressRl;

  public final TextView markProgressTv;

  public final View markSettingBottomLineV;

  /**
   * Found by R.id.mark_setting_iv. The same group also binds two plain View fields,
   * markSettingLineV and markSettingBottomLineV, and bind requires both.
   */
  public final ImageView markSettingIv;

  public final View markSettingLineV;

  public final RelativeLayout markSettingRl;

  public final TextView markSettingTv;

  /**
   * Found by R.id.model_bad_iv. If this lookup fails, bind stops here and never checks modelGoodIv
   * or any later field.
   */
  public final ImageView modelBadIv;

  public final ImageView modelGoodIv;

  public final ImageView nextStuIv;

  public final View nextStuLineV;

  public final LinearLayout nextStuLl;

  public final ImageView nextStuMidIv;

  public final TextView nextStuTv;

  /**
   * Found by R.id.no_answer_tv. Its initial text and visibility come from the layout, because bind
   * sets no view properties.
   */
  public final TextView noAnswerTv;

  public final View originalPaperLineV;

  public final RelativeLayout originalPaperRl;

  public final TextView originalPaperTv;

  /**
   * penBadIv through penUndoIv are seven separate ImageViews (bad, clear, good, hand, rotate,
   * text, undo), and bind requires each one.
   */
  public final ImageView penBadIv;

  public final ImageView penClearIv;

  public final ImageView penGoodIv;

  public final ImageView penHandIv;

  public final ImageView penRotateIv;

  public final ImageView penTextIv;

  public final ImageView penUndoIv;

  public final ImageView preStuIv;

  public final View preStuLineV;

  public final LinearLayout preStuLl;

  public final ImageView preStuMidIv;

  public final TextView preStuTv;

  /**
   * Found by R.id.problem_commit_user_tv. Like every TextView field, the layout element may be any
   * TextView subclass, such as a Button, since the lookup needs only a TextView.
   */
  public final TextView problemCommitUserTv;

  public final TextView problemReasonTv;

  public final View problemRecordLineV;

  public final RelativeLayout problemRecordRl;

  public final TextView problemRecordTv;

  public final View problemSubinfoLineV;

  public final LinearLayout problemSubinfoLl;

  public final TextView problemSwapPicTv;

  /**
   * Typed as VDHLayout from the ui.view.dragview package and found by R.id.quest_score_vdh. The
   * layout element must be that class or a subclass of it to pass the implicit cast in bind.
   */
  public final VDHLayout questScoreVdh;

  public final ImageView questSelectIv;

  public final View questionIndexArbirateLineV;

  public final RelativeLayout questionIndexArbirateRl;

  /**
   * questionIndexArbirateRlPort and questionIndexArbirateRl are matched by different ids, ending
   * _rl_port and _rl, so both must exist in this one layout for bind to succeed.
   */
  public final RelativeLayout questionIndexArbirateRlPort;

  public final TextView questionIndexArbirateTv;

  public final TextView questionIndexArbirateTvPort;

  public final View questionIndexProblemLineV;

  public final RelativeLayout questionIndexProblemRl;

  public final RelativeLayout questionIndexProblemRlPort;

  public final TextView questionIndexProblemTv;

  public final TextView questionIndexProblemTvPort;

  /**
   * Found by R.id.question_index_tv. It is a distinct view from questionIndexArbirateTv and
   * questionIndexProblemTv, each of which has its own id.
   */
  public final TextView questionIndexTv;

  public final View remarkLineV;

  public final RelativeLayout remarkRl;

  public final TextView remarkTv;

  public final View scoreBoardLineV;

  public final RelativeLayout scoreBoardRl;

  public final TextView scoreBoardTv;

  /**
   * Found by R.id.score_step_iv. bind looks it up from the root and not from scoreStepLl, so
   * moving it into or out of that container needs no change here.
   */
  public final ImageView scoreStepIv;

  public final LinearLayout scoreStepLl;

  public final TextView stepRightTv;

  public final LinearLayout stepScoreQuestLl;

  public final TextView stepWrongTv;

  /**
   * Found by R.id.stu_index_tv. Its text is set only by callers, because the binding writes no
   * values into any view.
   */
  public final TextView stuIndexTv;

  public final TextView stuMarkedCountTv;

  public final View stuSelLineV;

  public final RelativeLayout stuSelRl;

  public final TextView stuSelTv;

  /**
   * Found by R.id.tool_land_rl. Both this view and toolPortRl are required in the same tree, so
   * the layout must keep both.
   */
  public final RelativeLayout toolLandRl;

  public final View toolMorePortLineV;

  public final RelativeLayout toolMorePortRl;

  public final TextView toolMorePortTv;

  public final RelativeLayout toolPortRl;

  /**
   * The last field in both declaration and lookup order, so a missing total_score_tv is detected
   * only after every earlier lookup has succeeded.
   */
  public final TextView totalScoreTv;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   * The parameters are positional and many share a type, so the argument list at the end of bind
   * must keep exactly this order; swapping two TextViews still compiles but binds the wrong
   * fields.
   */
  private ActivityExamMarkLandBinding(LinearLayout rootView,
      RecyclerView answerItemScoreResultRv, RecyclerView answerItemScoreRv,
      RecyclerView answerItemScoreRvOld, ImageView answerMarkHalfRightIv,
      ImageView answerMarkModifyIv, ImageView answerMarkRightIv, ImageView answerMarkWrongIv,
      LinearLayout answerQuestScoreLl, ImageView answerScoreChangeIv, LinearLayout answerScoreLl,
      ImageView answerScorePackUpIv, TextView answerScoreTv, LinearLayout answerSimpleCommitRl,
      TextView answerSimpleScoreChangeTv, View answerSimpleScoreLineV,
      RecyclerView answerSimpleScoreRv, RecyclerView answerSimpleScoreRvOld, TextView answerSore0Tv,
      TextView answerSore1Tv, TextView answerSore2Tv, TextView answerSore3Tv, TextView answerSore4Tv,
      TextView answerSore5Tv, TextView answerSore6Tv, TextView answerSore7Tv, TextView answerSore8Tv,
      TextView answerSore9Tv, ImageView answerSoreCommitIv, LinearLayout answerSoreCommitLl,
      TextView answerSoreCommitTv, TextView answerSoreEmptyTv, TextView answerSoreFullMarkTv,
      TextView answerSoreHalfTv, TextView answerSoreResultTv, View arbirateHistoryLineV,
      RelativeLayout arbirateHistoryRl, TextView arbirateHistoryTv,
      TextView arbirateMarkingLeftBracket1Tv, TextView arbirateMarkingLeftBracket2Tv,
      TextView arbirateMarkingRightBracket1Tv, TextView arbirateMarkingRightBracket2Tv,
      TextView arbirateMarkingScores1Tv, TextView arbirateMarkingScores2Tv,
      TextView arbirateMarkingTeacher1Tv, TextView arbirateMarkingTeacher2InsTv,
      TextView arbirateMarkingTeacher2Tv, View arbirateMarkingTeacherLineLl,
      LinearLayout arbirateMarkingTeacherLl, ImageView autoCommitIv, LinearLayout autoCommitLl,
      TextView autoCommitTv, ImageView backIv, RecyclerView batchMarkContentRv,
      LinearLayout batchMarkStuNextLl, LinearLayout batchMarkStuPreLl,
      LinearLayout batchMarkStuSwitchLl, TextView blankAllRightTv, TextView blankAllWrongTv,
      LinearLayout blankCommitLl, LinearLayout blankScoreAllRightWrongLl,
      RelativeLayout blankScoreRl, RecyclerView blankScoreRv, LinearLayout commentLl,
      TextView commentTv, ImageView commitNewIv, LinearLayout commitNewLl, TextView commitNewTv,
      RelativeLayout commitParentRl, RelativeLayout continueMarkRl, TextView continueMarkTv,
      LinearLayout doodleCloseNewLl, FrameLayout doodleContainer, ImageView doodleOpenIv,
      LinearLayout doodleOpenLl, LinearLayout doodleOpenNewLl, LinearLayout doodlePanelLl,
      ImageView doodlePenStubIv, LinearLayout errorInsLl, TextView errorInsSubTv,
      TextView errorInsTv, ImageView errorLogoIv, ImageView errorOperIv1, ImageView errorOperIv2,
      LinearLayout errorOperLl1, LinearLayout errorOperLl2, LinearLayout errorOperParentLl,
      TextView errorOperTv1, TextView errorOperTv2, RelativeLayout errorRl,
      View exceptionQuestionLineV, RelativeLayout exceptionQuestionRl,
      TextView exceptionQuestionTv, View markProgressLineV, RelativeLayout markProgressRl,
      TextView markProgressTv, View markSettingBottomLineV, ImageView markSettingIv,
      View markSettingLineV, RelativeLayout markSettingRl, TextView markSettingTv,
      ImageView modelBadIv, ImageView modelGoodIv, ImageView nextStuIv, View nextStuLineV,
      LinearLayout nextStuLl, ImageView nextStuMidIv, TextView nextStuTv, TextView noAnswerTv,
      View originalPaperLineV, RelativeLayout originalPaperRl, TextView originalPaperTv,
      ImageView penBadIv, ImageView penClearIv, ImageView penGoodIv, ImageView penHandIv,
      ImageView penRotateIv, ImageView penTextIv, ImageView penUndoIv, ImageView preStuIv,
      View preStuLineV, LinearLayout preStuLl, ImageView preStuMidIv, TextView preStuTv,
      TextView problemCommitUserTv, TextView problemReasonTv, View problemRecordLineV,
      RelativeLayout problemRecordRl, TextView problemRecordTv, View problemSubinfoLineV,
      LinearLayout problemSubinfoLl, TextView problemSwapPicTv, VDHLayout questScoreVdh,
      ImageView questSelectIv, View questionIndexArbirateLineV,
      RelativeLayout questionIndexArbirateRl, RelativeLayout questionIndexArbirateRlPort,
      TextView questionIndexArbirateTv, TextView questionIndexArbirateTvPort,
      View questionIndexProblemLineV, RelativeLayout questionIndexProblemRl,
      RelativeLayout questionIndexProblemRlPort, TextView questionIndexProblemTv,
      TextView questionIndexProblemTvPort, TextView questionIndexTv, View remarkLineV,
      RelativeLayout remarkRl, TextView remarkTv, View scoreBoardLineV,
      RelativeLayout scoreBoardRl, TextView scoreBoardTv, ImageView scoreStepIv,
      LinearLayout scoreStepLl, TextView stepRightTv, LinearLayout stepScoreQuestLl,
      TextView stepWrongTv, TextView stuIndexTv, TextView stuMarkedCountTv, View stuSelLineV,
      RelativeLayout stuSelRl, TextView stuSelTv, RelativeLayout toolLandRl, View toolMorePortLineV,
      RelativeLayout toolMorePortRl, TextView toolMorePortTv, RelativeLayout toolPortRl,
      TextView totalScoreTv) {
    // Each argument is stored unchanged. The constructor does no checks of its own and relies on
    // bind having already rejected nulls and wrong types.
    this.rootView = rootView;
    this.answerItemScoreResultRv = answerItemScoreResultRv;
    this.answerItemScoreRv = answerItemScoreRv;
    this.answerItemScoreRvOld = answerItemScoreRvOld;
    this.answerMarkHalfRightIv = answerMarkHalfRightIv;
    this.answerMarkModifyIv = answerMarkModifyIv;
    this.answerMarkRightIv = answerMarkRightIv;
    this.answerMarkWrongIv = answerMarkWrongIv;
    this.answerQuestScoreLl = answerQuestScoreLl;
    this.answerScoreChangeIv = answerScoreChangeIv;
    this.answerScoreLl = answerScoreLl;
    this.answerScorePackUpIv = answerScorePackUpIv;
    this.answerScoreTv = answerScoreTv;
    this.answerSimpleCommitRl = answerSimpleCommitRl;
    this.answerSimpleScoreChangeTv = answerSimpleScoreChangeTv;
    this.answerSimpleScoreLineV = answerSimpleScoreLineV;
    this.answerSimpleScoreRv = answerSimpleScoreRv;
    this.answerSimpleScoreRvOld = answerSimpleScoreRvOld;
    this.answerSore0Tv = answerSore0Tv;
    this.answerSore1Tv = answerSore1Tv;
    this.answerSore2Tv = answerSore2Tv;
    this.answerSore3Tv = answerSore3Tv;
    this.answerSore4Tv = answerSore4Tv;
    this.answerSore5Tv = answerSore5Tv;
    this.answerSore6Tv = answerSore6Tv;
    this.answerSore7Tv = answerSore7Tv;
    this.answerSore8Tv = answerSore8Tv;
    this.answerSore9Tv = answerSore9Tv;
    this.answerSoreCommitIv = answerSoreCommitIv;
    this.answerSoreCommitLl = answerSoreCommitLl;
    this.answerSoreCommitTv = answerSoreCommitTv;
    this.answerSoreEmptyTv = answerSoreEmptyTv;
    this.answerSoreFullMarkTv = answerSoreFullMarkTv;
    this.answerSoreHalfTv = answerSoreHalfTv;
    this.answerSoreResultTv = answerSoreResultTv;
    this.arbirateHistoryLineV = arbirateHistoryLineV;
    this.arbirateHistoryRl = arbirateHistoryRl;
    this.arbirateHistoryTv = arbirateHistoryTv;
    this.arbirateMarkingLeftBracket1Tv = arbirateMarkingLeftBracket1Tv;
    this.arbirateMarkingLeftBracket2Tv = arbirateMarkingLeftBracket2Tv;
    this.arbirateMarkingRightBracket1Tv = arbirateMarkingRightBracket1Tv;
    this.arbirateMarkingRightBracket2Tv = arbirateMarkingRightBracket2Tv;
    this.arbirateMarkingScores1Tv = arbirateMarkingScores1Tv;
    this.arbirateMarkingScores2Tv = arbirateMarkingScores2Tv;
    this.arbirateMarkingTeacher1Tv = arbirateMarkingTeacher1Tv;
    this.arbirateMarkingTeacher2InsTv = arbirateMarkingTeacher2InsTv;
    this.arbirateMarkingTeacher2Tv = arbirateMarkingTeacher2Tv;
    this.arbirateMarkingTeacherLineLl = arbirateMarkingTeacherLineLl;
    this.arbirateMarkingTeacherLl = arbirateMarkingTeacherLl;
    this.autoCommitIv = autoCommitIv;
    this.autoCommitLl = autoCommitLl;
    this.autoCommitTv = autoCommitTv;
    this.backIv = backIv;
    this.batchMarkContentRv = batchMarkContentRv;
    this.batchMarkStuNextLl = batchMarkStuNextLl;
    this.batchMarkStuPreLl = batchMarkStuPreLl;
    this.batchMarkStuSwitchLl = batchMarkStuSwitchLl;
    this.blankAllRightTv = blankAllRightTv;
    this.blankAllWrongTv = blankAllWrongTv;
    this.blankCommitLl = blankCommitLl;
    this.blankScoreAllRightWrongLl = blankScoreAllRightWrongLl;
    this.blankScoreRl = blankScoreRl;
    this.blankScoreRv = blankScoreRv;
    this.commentLl = commentLl;
    this.commentTv = commentTv;
    this.commitNewIv = commitNewIv;
    this.commitNewLl = commitNewLl;
    this.commitNewTv = commitNewTv;
    this.commitParentRl = commitParentRl;
    this.continueMarkRl = continueMarkRl;
    this.continueMarkTv = continueMarkTv;
    this.doodleCloseNewLl = doodleCloseNewLl;
    this.doodleContainer = doodleContainer;
    this.doodleOpenIv = doodleOpenIv;
    this.doodleOpenLl = doodleOpenLl;
    this.doodleOpenNewLl = doodleOpenNewLl;
    this.doodlePanelLl = doodlePanelLl;
    this.doodlePenStubIv = doodlePenStubIv;
    this.errorInsLl = errorInsLl;
    this.errorInsSubTv = errorInsSubTv;
    this.errorInsTv = errorInsTv;
    this.errorLogoIv = errorLogoIv;
    this.errorOperIv1 = errorOperIv1;
    this.errorOperIv2 = errorOperIv2;
    this.errorOperLl1 = errorOperLl1;
    this.errorOperLl2 = errorOperLl2;
    this.errorOperParentLl = errorOperParentLl;
    this.errorOperTv1 = errorOperTv1;
    this.errorOperTv2 = errorOperTv2;
    this.errorRl = errorRl;
    this.exceptionQuestionLineV = exceptionQuestionLineV;
    this.exceptionQuestionRl = exceptionQuestionRl;
    this.exceptionQuestionTv = exceptionQuestionTv;
    this.markProgressLineV = markProgressLineV;
    this.markProgressRl = markProgressRl;
    this.markProgressTv = markProgressTv;
    this.markSettingBottomLineV = markSettingBottomLineV;
    this.markSettingIv = markSettingIv;
    this.markSettingLineV = markSettingLineV;
    this.markSettingRl = markSettingRl;
    this.markSettingTv = markSettingTv;
    this.modelBadIv = modelBadIv;
    this.modelGoodIv = modelGoodIv;
    this.nextStuIv = nextStuIv;
    this.nextStuLineV = nextStuLineV;
    this.nextStuLl = nextStuLl;
    this.nextStuMidIv = nextStuMidIv;
    this.nextStuTv = nextStuTv;
    this.noAnswerTv = noAnswerTv;
    this.originalPaperLineV = originalPaperLineV;
    this.originalPaperRl = originalPaperRl;
    this.originalPaperTv = originalPaperTv;
    this.penBadIv = penBadIv;
    this.penClearIv = penClearIv;
    this.penGoodIv = penGoodIv;
    this.penHandIv = penHandIv;
    this.penRotateIv = penRotateIv;
    this.penTextIv = penTextIv;
    this.penUndoIv = penUndoIv;
    this.preStuIv = preStuIv;
    this.preStuLineV = preStuLineV;
    this.preStuLl = preStuLl;
    this.preStuMidIv = preStuMidIv;
    this.preStuTv = preStuTv;
    this.problemCommitUserTv = problemCommitUserTv;
    this.problemReasonTv = problemReasonTv;
    this.problemRecordLineV = problemRecordLineV;
    this.problemRecordRl = problemRecordRl;
    this.problemRecordTv = problemRecordTv;
    this.problemSubinfoLineV = problemSubinfoLineV;
    this.problemSubinfoLl = problemSubinfoLl;
    this.problemSwapPicTv = problemSwapPicTv;
    this.questScoreVdh = questScoreVdh;
    this.questSelectIv = questSelectIv;
    this.questionIndexArbirateLineV = questionIndexArbirateLineV;
    this.questionIndexArbirateRl = questionIndexArbirateRl;
    this.questionIndexArbirateRlPort = questionIndexArbirateRlPort;
    this.questionIndexArbirateTv = questionIndexArbirateTv;
    this.questionIndexArbirateTvPort = questionIndexArbirateTvPort;
    this.questionIndexProblemLineV = questionIndexProblemLineV;
    this.questionIndexProblemRl = questionIndexProblemRl;
    this.questionIndexProblemRlPort = questionIndexProblemRlPort;
    this.questionIndexProblemTv = questionIndexProblemTv;
    this.questionIndexProblemTvPort = questionIndexProblemTvPort;
    this.questionIndexTv = questionIndexTv;
    this.remarkLineV = remarkLineV;
    this.remarkRl = remarkRl;
    this.remarkTv = remarkTv;
    this.scoreBoardLineV = scoreBoardLineV;
    this.scoreBoardRl = scoreBoardRl;
    this.scoreBoardTv = scoreBoardTv;
    this.scoreStepIv = scoreStepIv;
    this.scoreStepLl = scoreStepLl;
    this.stepRightTv = stepRightTv;
    this.stepScoreQuestLl = stepScoreQuestLl;
    this.stepWrongTv = stepWrongTv;
    this.stuIndexTv = stuIndexTv;
    this.stuMarkedCountTv = stuMarkedCountTv;
    this.stuSelLineV = stuSelLineV;
    this.stuSelRl = stuSelRl;
    this.stuSelTv = stuSelTv;
    this.toolLandRl = toolLandRl;
    this.toolMorePortLineV = toolMorePortLineV;
    this.toolMorePortRl = toolMorePortRl;
    this.toolMorePortTv = toolMorePortTv;
    this.toolPortRl = toolPortRl;
    this.totalScoreTv = totalScoreTv;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast. It returns the same view that was passed to
   * bind.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. Passing null means the root element's layout attributes such as
   * width and height are not turned into layout params, and passing false means nothing is
   * attached.
   */
  public static ActivityExamMarkLandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because otherwise
   * parent.addView throws NullPointerException.
   */
  public static ActivityExamMarkLandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. A non-null parent still supplies layout params built from the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.activity_exam_mark_land, parent, false);
    // Attaching by hand after inflation adds the root as the parent's last child. This gives the
    // same tree as inflating with attachToRoot true, while root stays the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all lookups to bind, so a layout missing any required id fails here with bind's
    // NullPointerException. If attachToParent was true, the root is already in the parent when
    // that happens.
    return bind(root);
  }

  /**
   * The entry point for an existing tree, such as one inflated elsewhere. rootView must be the
   * layout's root, because it is cast to LinearLayout and every lookup searches only its subtree.
   */
  public static ActivityExamMarkLandBinding bind(View rootView) {
    // Declared outside the labeled block so that it survives the break. After a failed lookup it
    // still holds the id of the view that was not found.
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels and variables in separate namespaces, so both compile. A break missingId skips the
    // return and reaches the throw, while finishing the block returns a binding.
    missingId: {
      // Each id is stored just before its lookup, so the value in id always matches the lookup
      // that just ran. If the two statements were swapped anywhere, the error would name the
      // previous view's id.
      id = R.id.answer_item_score_result_rv;
      // findViewById has a generic return type, so this assignment casts the result to
      // RecyclerView, and a view of another class with this id throws ClassCastException instead
      // of the missing-id message. If the id repeats in the layout, the first match found in the
      // search is used.
      RecyclerView answerItemScoreResultRv = rootView.findViewById(id);
      // A null result means no view with this id exists under rootView or on rootView itself. The
      // same check follows every lookup below.
      if (answerItemScoreResultRv == null) {
        // Leaves the block at the first missing view, so each call reports at most one missing id
        // even when several are absent.
        break missingId;
      }

      id = R.id.answer_item_score_rv;
      RecyclerView answerItemScoreRv = rootView.findViewById(id);
      if (answerItemScoreRv == null) {
        break missingId;
      }

      id = R.id.answer_item_score_rv_old;
      RecyclerView answerItemScoreRvOld = rootView.findViewById(id);
      if (answerItemScoreRvOld == null) {
        break missingId;
      }

      id = R.id.answer_mark_half_right_iv;
      ImageView answerMarkHalfRightIv = rootView.findViewById(id);
      if (answerMarkHalfRightIv == null) {
        break missingId;
      }

      id = R.id.answer_mark_modify_iv;
      ImageView answerMarkModifyIv = rootView.findViewById(id);
      if (answerMarkModifyIv == null) {
        break missingId;
      }

      id = R.id.answer_mark_right_iv;
      ImageView answerMarkRightIv = rootView.findViewById(id);
      if (answerMarkRightIv == null) {
        break missingId;
      }

      id = R.id.answer_mark_wrong_iv;
      ImageView answerMarkWrongIv = rootView.findViewById(id);
      if (answerMarkWrongIv == null) {
        break missingId;
      }

      id = R.id.answer_quest_score_ll;
      LinearLayout answerQuestScoreLl = rootView.findViewById(id);
      if (answerQuestScoreLl == null) {
        break missingId;
      }

      id = R.id.answer_score_change_iv;
      ImageView answerScoreChangeIv = rootView.findViewById(id);
      if (answerScoreChangeIv == null) {
        break missingId;
      }

      id = R.id.answer_score_ll;
      LinearLayout answerScoreLl = rootView.findViewById(id);
      if (answerScoreLl == null) {
        break missingId;
      }

      id = R.id.answer_score_pack_up_iv;
      ImageView answerScorePackUpIv = rootView.findViewById(id);
      if (answerScorePackUpIv == null) {
        break missingId;
      }

      id = R.id.answer_score_tv;
      TextView answerScoreTv = rootView.findViewById(id);
      if (answerScoreTv == null) {
        break missingId;
      }

      id = R.id.answer_simple_commit_rl;
      // The lookup type is LinearLayout, matching the field, so the element with id
      // answer_simple_commit_rl must be a LinearLayout for this cast to pass.
      LinearLayout answerSimpleCommitRl = rootView.findViewById(id);
      if (answerSimpleCommitRl == null) {
        break missingId;
      }

      id = R.id.answer_simple_score_change_tv;
      TextView answerSimpleScoreChangeTv = rootView.findViewById(id);
      if (answerSimpleScoreChangeTv == null) {
        break missingId;
      }

      id = R.id.answer_simple_score_line_v;
      View answerSimpleScoreLineV = rootView.findViewById(id);
      if (answerSimpleScoreLineV == null) {
        break missingId;
      }

      id = R.id.answer_simple_score_rv;
      RecyclerView answerSimpleScoreRv = rootView.findViewById(id);
      if (answerSimpleScoreRv == null) {
        break missingId;
      }

      id = R.id.answer_simple_score_rv_old;
      RecyclerView answerSimpleScoreRvOld = rootView.findViewById(id);
      if (answerSimpleScoreRvOld == null) {
        break missingId;
      }

      // The ten answer_sore lookups run in digit order from 0 to 9. If answer_sore4_tv is missing,
      // the message names it even when 5 to 9 are also missing, because bind stops at 4.
      id = R.id.answer_sore0_tv;
      TextView answerSore0Tv = rootView.findViewById(id);
      if (answerSore0Tv == null) {
        break missingId;
      }

      id = R.id.answer_sore1_tv;
      TextView answerSore1Tv = rootView.findViewById(id);
      if (answerSore1Tv == null) {
        break missingId;
      }

      id = R.id.answer_sore2_tv;
      TextView answerSore2Tv = rootView.findViewById(id);
      if (answerSore2Tv == null) {
        break missingId;
      }

      id = R.id.answer_sore3_tv;
      TextView answerSore3Tv = rootView.findViewById(id);
      if (answerSore3Tv == null) {
        break missingId;
      }

      id = R.id.answer_sore4_tv;
      TextView answerSore4Tv = rootView.findViewById(id);
      if (answerSore4Tv == null) {
        break missingId;
      }

      id = R.id.answer_sore5_tv;
      TextView answerSore5Tv = rootView.findViewById(id);
      if (answerSore5Tv == null) {
        break missingId;
      }

      id = R.id.answer_sore6_tv;
      TextView answerSore6Tv = rootView.findViewById(id);
      if (answerSore6Tv == null) {
        break missingId;
      }

      id = R.id.answer_sore7_tv;
      TextView answerSore7Tv = rootView.findViewById(id);
      if (answerSore7Tv == null) {
        break missingId;
      }

      id = R.id.answer_sore8_tv;
      TextView answerSore8Tv = rootView.findViewById(id);
      if (answerSore8Tv == null) {
        break missingId;
      }

      id = R.id.answer_sore9_tv;
      TextView answerSore9Tv = rootView.findViewById(id);
      if (answerSore9Tv == null) {
        break missingId;
      }

      id = R.id.answer_sore_commit_iv;
      ImageView answerSoreCommitIv = rootView.findViewById(id);
      if (answerSoreCommitIv == null) {
        break missingId;
      }

      id = R.id.answer_sore_commit_ll;
      LinearLayout answerSoreCommitLl = rootView.findViewById(id);
      if (answerSoreCommitLl == null) {
        break missingId;
      }

      id = R.id.answer_sore_commit_tv;
      TextView answerSoreCommitTv = rootView.findViewById(id);
      if (answerSoreCommitTv == null) {
        break missingId;
      }

      id = R.id.answer_sore_empty_tv;
      TextView answerSoreEmptyTv = rootView.findViewById(id);
      if (answerSoreEmptyTv == null) {
        break missingId;
      }

      id = R.id.answer_sore_full_mark_tv;
      TextView answerSoreFullMarkTv = rootView.findViewById(id);
      if (answerSoreFullMarkTv == null) {
        break missingId;
      }

      id = R.id.answer_sore_half_tv;
      TextView answerSoreHalfTv = rootView.findViewById(id);
      if (answerSoreHalfTv == null) {
        break missingId;
      }

      id = R.id.answer_sore_result_tv;
      TextView answerSoreResultTv = rootView.findViewById(id);
      if (answerSoreResultTv == null) {
        break missingId;
      }

      id = R.id.arbirate_history_line_v;
      View arbirateHistoryLineV = rootView.findViewById(id);
      if (arbirateHistoryLineV == null) {
        break missingId;
      }

      id = R.id.arbirate_history_rl;
      RelativeLayout arbirateHistoryRl = rootView.findViewById(id);
      if (arbirateHistoryRl == null) {
        break missingId;
      }

      id = R.id.arbirate_history_tv;
      TextView arbirateHistoryTv = rootView.findViewById(id);
      if (arbirateHistoryTv == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_left_bracket1_tv;
      TextView arbirateMarkingLeftBracket1Tv = rootView.findViewById(id);
      if (arbirateMarkingLeftBracket1Tv == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_left_bracket2_tv;
      TextView arbirateMarkingLeftBracket2Tv = rootView.findViewById(id);
      if (arbirateMarkingLeftBracket2Tv == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_right_bracket1_tv;
      TextView arbirateMarkingRightBracket1Tv = rootView.findViewById(id);
      if (arbirateMarkingRightBracket1Tv == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_right_bracket2_tv;
      TextView arbirateMarkingRightBracket2Tv = rootView.findViewById(id);
      if (arbirateMarkingRightBracket2Tv == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_scores1_tv;
      TextView arbirateMarkingScores1Tv = rootView.findViewById(id);
      if (arbirateMarkingScores1Tv == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_scores2_tv;
      TextView arbirateMarkingScores2Tv = rootView.findViewById(id);
      if (arbirateMarkingScores2Tv == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_teacher1_tv;
      TextView arbirateMarkingTeacher1Tv = rootView.findViewById(id);
      if (arbirateMarkingTeacher1Tv == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_teacher2_ins_tv;
      TextView arbirateMarkingTeacher2InsTv = rootView.findViewById(id);
      if (arbirateMarkingTeacher2InsTv == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_teacher2_tv;
      TextView arbirateMarkingTeacher2Tv = rootView.findViewById(id);
      if (arbirateMarkingTeacher2Tv == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_teacher_line_ll;
      // Looked up as plain View, so this id passes bind whatever view class carries it; only a
      // missing id can fail this step.
      View arbirateMarkingTeacherLineLl = rootView.findViewById(id);
      if (arbirateMarkingTeacherLineLl == null) {
        break missingId;
      }

      id = R.id.arbirate_marking_teacher_ll;
      LinearLayout arbirateMarkingTeacherLl = rootView.findViewById(id);
      if (arbirateMarkingTeacherLl == null) {
        break missingId;
      }

      id = R.id.auto_commit_iv;
      ImageView autoCommitIv = rootView.findViewById(id);
      if (autoCommitIv == null) {
        break missingId;
      }

      id = R.id.auto_commit_ll;
      LinearLayout autoCommitLl = rootView.findViewById(id);
      if (autoCommitLl == null) {
        break missingId;
      }

      id = R.id.auto_commit_tv;
      TextView autoCommitTv = rootView.findViewById(id);
      if (autoCommitTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.batch_mark_content_rv;
      RecyclerView batchMarkContentRv = rootView.findViewById(id);
      if (batchMarkContentRv == null) {
        break missingId;
      }

      id = R.id.batch_mark_stu_next_ll;
      LinearLayout batchMarkStuNextLl = rootView.findViewById(id);
      if (batchMarkStuNextLl == null) {
        break missingId;
      }

      id = R.id.batch_mark_stu_pre_ll;
      LinearLayout batchMarkStuPreLl = rootView.findViewById(id);
      if (batchMarkStuPreLl == null) {
        break missingId;
      }

      id = R.id.batch_mark_stu_switch_ll;
      LinearLayout batchMarkStuSwitchLl = rootView.findViewById(id);
      if (batchMarkStuSwitchLl == null) {
        break missingId;
      }

      id = R.id.blank_all_right_tv;
      TextView blankAllRightTv = rootView.findViewById(id);
      if (blankAllRightTv == null) {
        break missingId;
      }

      id = R.id.blank_all_wrong_tv;
      TextView blankAllWrongTv = rootView.findViewById(id);
      if (blankAllWrongTv == null) {
        break missingId;
      }

      id = R.id.blank_commit_ll;
      LinearLayout blankCommitLl = rootView.findViewById(id);
      if (blankCommitLl == null) {
        break missingId;
      }

      id = R.id.blank_score_all_right_wrong_ll;
      LinearLayout blankScoreAllRightWrongLl = rootView.findViewById(id);
      if (blankScoreAllRightWrongLl == null) {
        break missingId;
      }

      id = R.id.blank_score_rl;
      RelativeLayout blankScoreRl = rootView.findViewById(id);
      if (blankScoreRl == null) {
        break missingId;
      }

      id = R.id.blank_score_rv;
      RecyclerView blankScoreRv = rootView.findViewById(id);
      if (blankScoreRv == null) {
        break missingId;
      }

      id = R.id.comment_ll;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.commit_new_iv;
      ImageView commitNewIv = rootView.findViewById(id);
      if (commitNewIv == null) {
        break missingId;
      }

      id = R.id.commit_new_ll;
      LinearLayout commitNewLl = rootView.findViewById(id);
      if (commitNewLl == null) {
        break missingId;
      }

      id = R.id.commit_new_tv;
      TextView commitNewTv = rootView.findViewById(id);
      if (commitNewTv == null) {
        break missingId;
      }

      id = R.id.commit_parent_rl;
      RelativeLayout commitParentRl = rootView.findViewById(id);
      if (commitParentRl == null) {
        break missingId;
      }

      id = R.id.continue_mark_rl;
      RelativeLayout continueMarkRl = rootView.findViewById(id);
      if (continueMarkRl == null) {
        break missingId;
      }

      id = R.id.continue_mark_tv;
      TextView continueMarkTv = rootView.findViewById(id);
      if (continueMarkTv == null) {
        break missingId;
      }

      id = R.id.doodle_close_new_ll;
      LinearLayout doodleCloseNewLl = rootView.findViewById(id);
      if (doodleCloseNewLl == null) {
        break missingId;
      }

      id = R.id.doodle_container;
      // A FrameLayout lookup. An element of another ViewGroup class with this id throws
      // ClassCastException at this assignment.
      FrameLayout doodleContainer = rootView.findViewById(id);
      if (doodleContainer == null) {
        break missingId;
      }

      id = R.id.doodle_open_iv;
      ImageView doodleOpenIv = rootView.findViewById(id);
      if (doodleOpenIv == null) {
        break missingId;
      }

      id = R.id.doodle_open_ll;
      LinearLayout doodleOpenLl = rootView.findViewById(id);
      if (doodleOpenLl == null) {
        break missingId;
      }

      id = R.id.doodle_open_new_ll;
      LinearLayout doodleOpenNewLl = rootView.findViewById(id);
      if (doodleOpenNewLl == null) {
        break missingId;
      }

      id = R.id.doodle_panel_ll;
      LinearLayout doodlePanelLl = rootView.findViewById(id);
      if (doodlePanelLl == null) {
        break missingId;
      }

      id = R.id.doodle_pen_stub_iv;
      ImageView doodlePenStubIv = rootView.findViewById(id);
      if (doodlePenStubIv == null) {
        break missingId;
      }

      id = R.id.error_ins_ll;
      LinearLayout errorInsLl = rootView.findViewById(id);
      if (errorInsLl == null) {
        break missingId;
      }

      id = R.id.error_ins_sub_tv;
      TextView errorInsSubTv = rootView.findViewById(id);
      if (errorInsSubTv == null) {
        break missingId;
      }

      id = R.id.error_ins_tv;
      TextView errorInsTv = rootView.findViewById(id);
      if (errorInsTv == null) {
        break missingId;
      }

      id = R.id.error_logo_iv;
      ImageView errorLogoIv = rootView.findViewById(id);
      if (errorLogoIv == null) {
        break missingId;
      }

      id = R.id.error_oper_iv1;
      ImageView errorOperIv1 = rootView.findViewById(id);
      if (errorOperIv1 == null) {
        break missingId;
      }

      id = R.id.error_oper_iv2;
      ImageView errorOperIv2 = rootView.findViewById(id);
      if (errorOperIv2 == null) {
        break missingId;
      }

      id = R.id.error_oper_ll1;
      LinearLayout errorOperLl1 = rootView.findViewById(id);
      if (errorOperLl1 == null) {
        break missingId;
      }

      id = R.id.error_oper_ll2;
      LinearLayout errorOperLl2 = rootView.findViewById(id);
      if (errorOperLl2 == null) {
        break missingId;
      }

      id = R.id.error_oper_parent_ll;
      LinearLayout errorOperParentLl = rootView.findViewById(id);
      if (errorOperParentLl == null) {
        break missingId;
      }

      id = R.id.error_oper_tv1;
      TextView errorOperTv1 = rootView.findViewById(id);
      if (errorOperTv1 == null) {
        break missingId;
      }

      id = R.id.error_oper_tv2;
      TextView errorOperTv2 = rootView.findViewById(id);
      if (errorOperTv2 == null) {
        break missingId;
      }

      id = R.id.error_rl;
      RelativeLayout errorRl = rootView.findViewById(id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.exception_question_line_v;
      View exceptionQuestionLineV = rootView.findViewById(id);
      if (exceptionQuestionLineV == null) {
        break missingId;
      }

      id = R.id.exception_question_rl;
      RelativeLayout exceptionQuestionRl = rootView.findViewById(id);
      if (exceptionQuestionRl == null) {
        break missingId;
      }

      id = R.id.exception_question_tv;
      TextView exceptionQuestionTv = rootView.findViewById(id);
      if (exceptionQuestionTv == null) {
        break missingId;
      }

      id = R.id.mark_progress_line_v;
      View markProgressLineV = rootView.findViewById(id);
      if (markProgressLineV == null) {
        break missingId;
      }

      id = R.id.mark_progress_rl;
      RelativeLayout markProgressRl = rootView.findViewById(id);
      if (markProgressRl == null) {
        break missingId;
      }

      id = R.id.mark_progress_tv;
      TextView markProgressTv = rootView.findViewById(id);
      if (markProgressTv == null) {
        break missingId;
      }

      id = R.id.mark_setting_bottom_line_v;
      View markSettingBottomLineV = rootView.findViewById(id);
      if (markSettingBottomLineV == null) {
        break missingId;
      }

      id = R.id.mark_setting_iv;
      ImageView markSettingIv = rootView.findViewById(id);
      if (markSettingIv == null) {
        break missingId;
      }

      id = R.id.mark_setting_line_v;
      View markSettingLineV = rootView.findViewById(id);
      if (markSettingLineV == null) {
        break missingId;
      }

      id = R.id.mark_setting_rl;
      RelativeLayout markSettingRl = rootView.findViewById(id);
      if (markSettingRl == null) {
        break missingId;
      }

      id = R.id.mark_setting_tv;
      TextView markSettingTv = rootView.findViewById(id);
      if (markSettingTv == null) {
        break missingId;
      }

      id = R.id.model_bad_iv;
      ImageView modelBadIv = rootView.findViewById(id);
      if (modelBadIv == null) {
        break missingId;
      }

      id = R.id.model_good_iv;
      ImageView modelGoodIv = rootView.findViewById(id);
      if (modelGoodIv == null) {
        break missingId;
      }

      id = R.id.next_stu_iv;
      ImageView nextStuIv = rootView.findViewById(id);
      if (nextStuIv == null) {
        break missingId;
      }

      id = R.id.next_stu_line_v;
      View nextStuLineV = rootView.findViewById(id);
      if (nextStuLineV == null) {
        break missingId;
      }

      id = R.id.next_stu_ll;
      LinearLayout nextStuLl = rootView.findViewById(id);
      if (nextStuLl == null) {
        break missingId;
      }

      id = R.id.next_stu_mid_iv;
      ImageView nextStuMidIv = rootView.findViewById(id);
      if (nextStuMidIv == null) {
        break missingId;
      }

      id = R.id.next_stu_tv;
      TextView nextStuTv = rootView.findViewById(id);
      if (nextStuTv == null) {
        break missingId;
      }

      id = R.id.no_answer_tv;
      TextView noAnswerTv = rootView.findViewById(id);
      if (noAnswerTv == null) {
        break missingId;
      }

      id = R.id.original_paper_line_v;
      View originalPaperLineV = rootView.findViewById(id);
      if (originalPaperLineV == null) {
        break missingId;
      }

      id = R.id.original_paper_rl;
      RelativeLayout originalPaperRl = rootView.findViewById(id);
      if (originalPaperRl == null) {
        break missingId;
      }

      id = R.id.original_paper_tv;
      TextView originalPaperTv = rootView.findViewById(id);
      if (originalPaperTv == null) {
        break missingId;
      }

      id = R.id.pen_bad_iv;
      ImageView penBadIv = rootView.findViewById(id);
      if (penBadIv == null) {
        break missingId;
      }

      id = R.id.pen_clear_iv;
      ImageView penClearIv = rootView.findViewById(id);
      if (penClearIv == null) {
        break missingId;
      }

      id = R.id.pen_good_iv;
      ImageView penGoodIv = rootView.findViewById(id);
      if (penGoodIv == null) {
        break missingId;
      }

      id = R.id.pen_hand_iv;
      ImageView penHandIv = rootView.findViewById(id);
      if (penHandIv == null) {
        break missingId;
      }

      id = R.id.pen_rotate_iv;
      ImageView penRotateIv = rootView.findViewById(id);
      if (penRotateIv == null) {
        break missingId;
      }

      id = R.id.pen_text_iv;
      ImageView penTextIv = rootView.findViewById(id);
      if (penTextIv == null) {
        break missingId;
      }

      id = R.id.pen_undo_iv;
      ImageView penUndoIv = rootView.findViewById(id);
      if (penUndoIv == null) {
        break missingId;
      }

      id = R.id.pre_stu_iv;
      ImageView preStuIv = rootView.findViewById(id);
      if (preStuIv == null) {
        break missingId;
      }

      id = R.id.pre_stu_line_v;
      View preStuLineV = rootView.findViewById(id);
      if (preStuLineV == null) {
        break missingId;
      }

      id = R.id.pre_stu_ll;
      LinearLayout preStuLl = rootView.findViewById(id);
      if (preStuLl == null) {
        break missingId;
      }

      id = R.id.pre_stu_mid_iv;
      ImageView preStuMidIv = rootView.findViewById(id);
      if (preStuMidIv == null) {
        break missingId;
      }

      id = R.id.pre_stu_tv;
      TextView preStuTv = rootView.findViewById(id);
      if (preStuTv == null) {
        break missingId;
      }

      id = R.id.problem_commit_user_tv;
      TextView problemCommitUserTv = rootView.findViewById(id);
      if (problemCommitUserTv == null) {
        break missingId;
      }

      id = R.id.problem_reason_tv;
      TextView problemReasonTv = rootView.findViewById(id);
      if (problemReasonTv == null) {
        break missingId;
      }

      id = R.id.problem_record_line_v;
      View problemRecordLineV = rootView.findViewById(id);
      if (problemRecordLineV == null) {
        break missingId;
      }

      id = R.id.problem_record_rl;
      RelativeLayout problemRecordRl = rootView.findViewById(id);
      if (problemRecordRl == null) {
        break missingId;
      }

      id = R.id.problem_record_tv;
      TextView problemRecordTv = rootView.findViewById(id);
      if (problemRecordTv == null) {
        break missingId;
      }

      id = R.id.problem_subinfo_line_v;
      View problemSubinfoLineV = rootView.findViewById(id);
      if (problemSubinfoLineV == null) {
        break missingId;
      }

      id = R.id.problem_subinfo_ll;
      LinearLayout problemSubinfoLl = rootView.findViewById(id);
      if (problemSubinfoLl == null) {
        break missingId;
      }

      id = R.id.problem_swap_pic_tv;
      TextView problemSwapPicTv = rootView.findViewById(id);
      if (problemSwapPicTv == null) {
        break missingId;
      }

      id = R.id.quest_score_vdh;
      // The cast to the custom VDHLayout class happens at this assignment, so the element with id
      // quest_score_vdh must be that class or a subclass of it.
      VDHLayout questScoreVdh = rootView.findViewById(id);
      if (questScoreVdh == null) {
        break missingId;
      }

      id = R.id.quest_select_iv;
      ImageView questSelectIv = rootView.findViewById(id);
      if (questSelectIv == null) {
        break missingId;
      }

      id = R.id.question_index_arbirate_line_v;
      View questionIndexArbirateLineV = rootView.findViewById(id);
      if (questionIndexArbirateLineV == null) {
        break missingId;
      }

      id = R.id.question_index_arbirate_rl;
      RelativeLayout questionIndexArbirateRl = rootView.findViewById(id);
      if (questionIndexArbirateRl == null) {
        break missingId;
      }

      id = R.id.question_index_arbirate_rl_port;
      RelativeLayout questionIndexArbirateRlPort = rootView.findViewById(id);
      if (questionIndexArbirateRlPort == null) {
        break missingId;
      }

      id = R.id.question_index_arbirate_tv;
      TextView questionIndexArbirateTv = rootView.findViewById(id);
      if (questionIndexArbirateTv == null) {
        break missingId;
      }

      id = R.id.question_index_arbirate_tv_port;
      TextView questionIndexArbirateTvPort = rootView.findViewById(id);
      if (questionIndexArbirateTvPort == null) {
        break missingId;
      }

      id = R.id.question_index_problem_line_v;
      View questionIndexProblemLineV = rootView.findViewById(id);
      if (questionIndexProblemLineV == null) {
        break missingId;
      }

      id = R.id.question_index_problem_rl;
      RelativeLayout questionIndexProblemRl = rootView.findViewById(id);
      if (questionIndexProblemRl == null) {
        break missingId;
      }

      id = R.id.question_index_problem_rl_port;
      RelativeLayout questionIndexProblemRlPort = rootView.findViewById(id);
      if (questionIndexProblemRlPort == null) {
        break missingId;
      }

      id = R.id.question_index_problem_tv;
      TextView questionIndexProblemTv = rootView.findViewById(id);
      if (questionIndexProblemTv == null) {
        break missingId;
      }

      id = R.id.question_index_problem_tv_port;
      TextView questionIndexProblemTvPort = rootView.findViewById(id);
      if (questionIndexProblemTvPort == null) {
        break missingId;
      }

      id = R.id.question_index_tv;
      TextView questionIndexTv = rootView.findViewById(id);
      if (questionIndexTv == null) {
        break missingId;
      }

      id = R.id.remark_line_v;
      View remarkLineV = rootView.findViewById(id);
      if (remarkLineV == null) {
        break missingId;
      }

      id = R.id.remark_rl;
      RelativeLayout remarkRl = rootView.findViewById(id);
      if (remarkRl == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.score_board_line_v;
      View scoreBoardLineV = rootView.findViewById(id);
      if (scoreBoardLineV == null) {
        break missingId;
      }

      id = R.id.score_board_rl;
      RelativeLayout scoreBoardRl = rootView.findViewById(id);
      if (scoreBoardRl == null) {
        break missingId;
      }

      id = R.id.score_board_tv;
      TextView scoreBoardTv = rootView.findViewById(id);
      if (scoreBoardTv == null) {
        break missingId;
      }

      id = R.id.score_step_iv;
      ImageView scoreStepIv = rootView.findViewById(id);
      if (scoreStepIv == null) {
        break missingId;
      }

      id = R.id.score_step_ll;
      LinearLayout scoreStepLl = rootView.findViewById(id);
      if (scoreStepLl == null) {
        break missingId;
      }

      id = R.id.step_right_tv;
      TextView stepRightTv = rootView.findViewById(id);
      if (stepRightTv == null) {
        break missingId;
      }

      id = R.id.step_score_quest_ll;
      LinearLayout stepScoreQuestLl = rootView.findViewById(id);
      if (stepScoreQuestLl == null) {
        break missingId;
      }

      id = R.id.step_wrong_tv;
      TextView stepWrongTv = rootView.findViewById(id);
      if (stepWrongTv == null) {
        break missingId;
      }

      id = R.id.stu_index_tv;
      TextView stuIndexTv = rootView.findViewById(id);
      if (stuIndexTv == null) {
        break missingId;
      }

      id = R.id.stu_marked_count_tv;
      TextView stuMarkedCountTv = rootView.findViewById(id);
      if (stuMarkedCountTv == null) {
        break missingId;
      }

      id = R.id.stu_sel_line_v;
      View stuSelLineV = rootView.findViewById(id);
      if (stuSelLineV == null) {
        break missingId;
      }

      id = R.id.stu_sel_rl;
      RelativeLayout stuSelRl = rootView.findViewById(id);
      if (stuSelRl == null) {
        break missingId;
      }

      id = R.id.stu_sel_tv;
      TextView stuSelTv = rootView.findViewById(id);
      if (stuSelTv == null) {
        break missingId;
      }

      id = R.id.tool_land_rl;
      RelativeLayout toolLandRl = rootView.findViewById(id);
      if (toolLandRl == null) {
        break missingId;
      }

      id = R.id.tool_more_port_line_v;
      View toolMorePortLineV = rootView.findViewById(id);
      if (toolMorePortLineV == null) {
        break missingId;
      }

      id = R.id.tool_more_port_rl;
      RelativeLayout toolMorePortRl = rootView.findViewById(id);
      if (toolMorePortRl == null) {
        break missingId;
      }

      id = R.id.tool_more_port_tv;
      TextView toolMorePortTv = rootView.findViewById(id);
      if (toolMorePortTv == null) {
        break missingId;
      }

      id = R.id.tool_port_rl;
      RelativeLayout toolPortRl = rootView.findViewById(id);
      if (toolPortRl == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every required view exists and has a
      // matching type.
      id = R.id.total_score_tv;
      TextView totalScoreTv = rootView.findViewById(id);
      if (totalScoreTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-id error. The arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityExamMarkLandBinding((LinearLayout) rootView, answerItemScoreResultRv,
          answerItemScoreRv, answerItemScoreRvOld, answerMarkHalfRightIv, answerMarkModifyIv,
          answerMarkRightIv, answerMarkWrongIv, answerQuestScoreLl, answerScoreChangeIv,
          answerScoreLl, answerScorePackUpIv, answerScoreTv, answerSimpleCommitRl,
          answerSimpleScoreChangeTv, answerSimpleScoreLineV, answerSimpleScoreRv,
          answerSimpleScoreRvOld, answerSore0Tv, answerSore1Tv, answerSore2Tv, answerSore3Tv,
          answerSore4Tv, answerSore5Tv, answerSore6Tv, answerSore7Tv, answerSore8Tv, answerSore9Tv,
          answerSoreCommitIv, answerSoreCommitLl, answerSoreCommitTv, answerSoreEmptyTv,
          answerSoreFullMarkTv, answerSoreHalfTv, answerSoreResultTv, arbirateHistoryLineV,
          arbirateHistoryRl, arbirateHistoryTv, arbirateMarkingLeftBracket1Tv,
          arbirateMarkingLeftBracket2Tv, arbirateMarkingRightBracket1Tv,
          arbirateMarkingRightBracket2Tv, arbirateMarkingScores1Tv, arbirateMarkingScores2Tv,
          arbirateMarkingTeacher1Tv, arbirateMarkingTeacher2InsTv, arbirateMarkingTeacher2Tv,
          arbirateMarkingTeacherLineLl, arbirateMarkingTeacherLl, autoCommitIv, autoCommitLl,
          autoCommitTv, backIv, batchMarkContentRv, batchMarkStuNextLl, batchMarkStuPreLl,
          batchMarkStuSwitchLl, blankAllRightTv, blankAllWrongTv, blankCommitLl,
          blankScoreAllRightWrongLl, blankScoreRl, blankScoreRv, commentLl, commentTv, commitNewIv,
          commitNewLl, commitNewTv, commitParentRl, continueMarkRl, continueMarkTv,
          doodleCloseNewLl, doodleContainer, doodleOpenIv, doodleOpenLl, doodleOpenNewLl,
          doodlePanelLl, doodlePenStubIv, errorInsLl, errorInsSubTv, errorInsTv, errorLogoIv,
          errorOperIv1, errorOperIv2, errorOperLl1, errorOperLl2, errorOperParentLl, errorOperTv1,
          errorOperTv2, errorRl, exceptionQuestionLineV, exceptionQuestionRl, exceptionQuestionTv,
          markProgressLineV, markProgressRl, markProgressTv, markSettingBottomLineV, markSettingIv,
          markSettingLineV, markSettingRl, markSettingTv, modelBadIv, modelGoodIv, nextStuIv,
          nextStuLineV, nextStuLl, nextStuMidIv, nextStuTv, noAnswerTv, originalPaperLineV,
          originalPaperRl, originalPaperTv, penBadIv, penClearIv, penGoodIv, penHandIv,
          penRotateIv, penTextIv, penUndoIv, preStuIv, preStuLineV, preStuLl, preStuMidIv,
          preStuTv, problemCommitUserTv, problemReasonTv, problemRecordLineV, problemRecordRl,
          problemRecordTv, problemSubinfoLineV, problemSubinfoLl, problemSwapPicTv, questScoreVdh,
          questSelectIv, questionIndexArbirateLineV, questionIndexArbirateRl,
          questionIndexArbirateRlPort, questionIndexArbirateTv, questionIndexArbirateTvPort,
          questionIndexProblemLineV, questionIndexProblemRl, questionIndexProblemRlPort,
          questionIndexProblemTv, questionIndexProblemTvPort, questionIndexTv, remarkLineV,
          remarkRl, remarkTv, scoreBoardLineV, scoreBoardRl, scoreBoardTv, scoreStepIv,
          scoreStepLl, stepRightTv, stepScoreQuestLl, stepWrongTv, stuIndexTv, stuMarkedCountTv,
          stuSelLineV, stuSelRl, stuSelTv, toolLandRl, toolMorePortLineV, toolMorePortRl,
          toolMorePortTv, toolPortRl, totalScoreTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/answer_score_tv, which is easier to match to
    // the layout than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch this missing-view
    // failure. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
