/*
 * Holds typed references to the views of the activity_exam_mark layout, so callers reach each
 * widget through a field instead of repeating id lookups. Instances come only from bind, which
 * both inflate methods call after inflating the layout. bind looks up each id under the root in a
 * fixed order and stops at the first lookup that returns null; if all are found, it passes the
 * views to the private constructor. Every field is final and assigned once, so the binding keeps
 * the views that existed when bind ran, and views replaced later in the tree are not seen through
 * it. A missing id ends binding with a NullPointerException that carries that id's resource name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * Being final and implementing ViewBinding, the class can be handed to code that accepts any
 * ViewBinding and only needs getRoot. It cannot be subclassed to add views, and new instances are
 * made only through the static inflate and bind methods.
 */
public final class ActivityExamMarkBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout, so the layout's top element must be a LinearLayout or binding fails before any
   * instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView answerItemScoreResultRv;

  @NonNull
  public final RecyclerView answerItemScoreRv;

  @NonNull
  public final RecyclerView answerItemScoreRvOld;

  @NonNull
  public final ImageView answerMarkHalfRightIv;

  @NonNull
  public final ImageView answerMarkModifyIv;

  @NonNull
  public final ImageView answerMarkRightIv;

  @NonNull
  public final ImageView answerMarkWrongIv;

  @NonNull
  public final LinearLayout answerQuestScoreLl;

  @NonNull
  public final ImageView answerScoreChangeIv;

  @NonNull
  public final LinearLayout answerScoreLl;

  @NonNull
  public final ImageView answerScorePackUpIv;

  @NonNull
  public final TextView answerScoreTv;

  /**
   * Typed LinearLayout although its name ends in Rl like the RelativeLayout fields. Go by the
   * declared type when calling layout-specific methods or casting its LayoutParams.
   */
  @NonNull
  public final LinearLayout answerSimpleCommitRl;

  @NonNull
  public final TextView answerSimpleScoreChangeTv;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast. The same holds for each other field declared as View.
   */
  @NonNull
  public final View answerSimpleScoreLineV;

  @NonNull
  public final RecyclerView answerSimpleScoreRv;

  @NonNull
  public final RecyclerView answerSimpleScoreRvOld;

  /**
   * First of ten TextViews whose ids run from answer_sore0_tv to answer_sore9_tv. Each is its own
   * field rather than an array element, so code that picks one by a digit has to map the digit to
   * the field itself, for example 3 to answerSore3Tv.
   */
  @NonNull
  public final TextView answerSore0Tv;

  @NonNull
  public final TextView answerSore1Tv;

  @NonNull
  public final TextView answerSore2Tv;

  @NonNull
  public final TextView answerSore3Tv;

  @NonNull
  public final TextView answerSore4Tv;

  @NonNull
  public final TextView answerSore5Tv;

  @NonNull
  public final TextView answerSore6Tv;

  @NonNull
  public final TextView answerSore7Tv;

  @NonNull
  public final TextView answerSore8Tv;

  @NonNull
  public final TextView answerSore9Tv;

  /**
   * First of several trios of an ImageView, a LinearLayout and a TextView that share a stem, such
   * as answerSoreCommit, autoCommit and commitNew. bind looks up each member on its own and
   * records no parent-child relation between them, so whether hiding the LinearLayout also hides
   * the other two depends only on how the layout nests them.
   */
  @NonNull
  public final ImageView answerSoreCommitIv;

  @NonNull
  public final LinearLayout answerSoreCommitLl;

  @NonNull
  public final TextView answerSoreCommitTv;

  @NonNull
  public final TextView answerSoreEmptyTv;

  @NonNull
  public final TextView answerSoreFullMarkTv;

  @NonNull
  public final TextView answerSoreHalfTv;

  @NonNull
  public final TextView answerSoreResultTv;

  @NonNull
  public final RelativeLayout arbirateHistoryRl;

  @NonNull
  public final TextView arbirateHistoryTv;

  @NonNull
  public final TextView arbirateMarkingTeacher1Tv;

  @NonNull
  public final TextView arbirateMarkingTeacher2InsTv;

  @NonNull
  public final TextView arbirateMarkingTeacher2Tv;

  /**
   * Declared as View even though its name ends in Ll like the LinearLayout fields. bind assigns
   * the lookup to a View local, so any view class with this id satisfies it, and callers get no
   * LinearLayout methods without a cast.
   */
  @NonNull
  public final View arbirateMarkingTeacherLineLl;

  @NonNull
  public final LinearLayout arbirateMarkingTeacherLl;

  @NonNull
  public final ImageView autoCommitIv;

  @NonNull
  public final LinearLayout autoCommitLl;

  @NonNull
  public final TextView autoCommitTv;

  @NonNull
  public final ImageView avarIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView blankAllRightTv;

  @NonNull
  public final TextView blankAllWrongTv;

  @NonNull
  public final LinearLayout blankCommitLl;

  @NonNull
  public final LinearLayout blankScoreAllRightWrongLl;

  @NonNull
  public final RelativeLayout blankScoreRl;

  @NonNull
  public final RecyclerView blankScoreRv;

  @NonNull
  public final ImageView commitNewIv;

  @NonNull
  public final LinearLayout commitNewLl;

  @NonNull
  public final TextView commitNewTv;

  @NonNull
  public final RelativeLayout commitParentRl;

  /**
   * The only field typed FrameLayout. bind requires it to be present like every other view, and a
   * view of another class with this id fails the cast during lookup.
   */
  @NonNull
  public final FrameLayout doodleContainer;

  @NonNull
  public final ImageView doodleOpenIv;

  @NonNull
  public final LinearLayout doodleOpenLl;

  @NonNull
  public final LinearLayout doodlePanelLl;

  @NonNull
  public final ImageView doodlePenStubIv;

  @NonNull
  public final View exceptionQuestionLineV;

  @NonNull
  public final RelativeLayout exceptionQuestionRl;

  @NonNull
  public final TextView exceptionQuestionTv;

  @NonNull
  public final RelativeLayout markProgressRl;

  @NonNull
  public final TextView markProgressTv;

  @NonNull
  public final ImageView markSettingIv;

  @NonNull
  public final RelativeLayout markSettingRl;

  @NonNull
  public final ImageView modelBadIv;

  @NonNull
  public final ImageView modelGoodIv;

  /**
   * Along with the four nextStu fields that follow, this has a counterpart among the preStu fields
   * further down: an ImageView, a line View, a LinearLayout, a second ImageView and a TextView
   * each. Both sets are required, so a layout that drops either side makes bind fail.
   */
  @NonNull
  public final ImageView nextStuIv;

  @NonNull
  public final View nextStuLineV;

  @NonNull
  public final LinearLayout nextStuLl;

  @NonNull
  public final ImageView nextStuMidIv;

  @NonNull
  public final TextView nextStuTv;

  @NonNull
  public final TextView noAnswerTv;

  @NonNull
  public final View originalPaperLineV;

  @NonNull
  public final RelativeLayout originalPaperRl;

  @NonNull
  public final TextView originalPaperTv;

  /**
   * The five pen ImageViews get no listener, state or configuration in this class. Whatever they
   * do on screen comes from code that reads these fields after binding.
   */
  @NonNull
  public final ImageView penClearIv;

  @NonNull
  public final ImageView penHandIv;

  @NonNull
  public final ImageView penRotateIv;

  @NonNull
  public final ImageView penTextIv;

  @NonNull
  public final ImageView penUndoIv;

  @NonNull
  public final ImageView preStuIv;

  @NonNull
  public final View preStuLineV;

  @NonNull
  public final LinearLayout preStuLl;

  @NonNull
  public final ImageView preStuMidIv;

  @NonNull
  public final TextView preStuTv;

  @NonNull
  public final TextView problemCommitUserTv;

  @NonNull
  public final TextView problemReasonTv;

  @NonNull
  public final RelativeLayout problemRecordRl;

  @NonNull
  public final TextView problemRecordTv;

  @NonNull
  public final View problemSubinfoLineV;

  @NonNull
  public final LinearLayout problemSubinfoLl;

  @NonNull
  public final TextView problemSwapPicTv;

  @NonNull
  public final View questionSelLineV;

  @NonNull
  public final RelativeLayout questionSelRl;

  @NonNull
  public final TextView questionSelTv;

  @NonNull
  public final ImageView scoreStepIv;

  @NonNull
  public final LinearLayout scoreStepLl;

  @NonNull
  public final TextView stepRightTv;

  @NonNull
  public final LinearLayout stepScoreQuestLl;

  @NonNull
  public final TextView stepWrongTv;

  @NonNull
  public final TextView stuIndexTv;

  @NonNull
  public final TextView stuMarkedCountTv;

  @NonNull
  public final TextView stuNameTv;

  /**
   * Last field; its lookup is also the last one in bind. If only this view is missing, every
   * earlier lookup has already run before the failure.
   */
  @NonNull
  public final ImageView stuSelectIv;

  /**
   * Private, so only bind can build an instance, and only after every lookup succeeded. The
   * parameters follow the same order as the fields and as bind's lookups. Because many share a
   * type, swapping two arguments of equal type would still compile but wire a field to the wrong
   * widget, so keep the three orders aligned when adding or removing a view.
   */
  private ActivityExamMarkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView answerItemScoreResultRv, @NonNull RecyclerView answerItemScoreRv,
      @NonNull RecyclerView answerItemScoreRvOld, @NonNull ImageView answerMarkHalfRightIv,
      @NonNull ImageView answerMarkModifyIv, @NonNull ImageView answerMarkRightIv,
      @NonNull ImageView answerMarkWrongIv, @NonNull LinearLayout answerQuestScoreLl,
      @NonNull ImageView answerScoreChangeIv, @NonNull LinearLayout answerScoreLl,
      @NonNull ImageView answerScorePackUpIv, @NonNull TextView answerScoreTv,
      @NonNull LinearLayout answerSimpleCommitRl, @NonNull TextView answerSimpleScoreChangeTv,
      @NonNull View answerSimpleScoreLineV, @NonNull RecyclerView answerSimpleScoreRv,
      @NonNull RecyclerView answerSimpleScoreRvOld, @NonNull TextView answerSore0Tv,
      @NonNull TextView answerSore1Tv, @NonNull TextView answerSore2Tv,
      @NonNull TextView answerSore3Tv, @NonNull TextView answerSore4Tv,
      @NonNull TextView answerSore5Tv, @NonNull TextView answerSore6Tv,
      @NonNull TextView answerSore7Tv, @NonNull TextView answerSore8Tv,
      @NonNull TextView answerSore9Tv, @NonNull ImageView answerSoreCommitIv,
      @NonNull LinearLayout answerSoreCommitLl, @NonNull TextView answerSoreCommitTv,
      @NonNull TextView answerSoreEmptyTv, @NonNull TextView answerSoreFullMarkTv,
      @NonNull TextView answerSoreHalfTv, @NonNull TextView answerSoreResultTv,
      @NonNull RelativeLayout arbirateHistoryRl, @NonNull TextView arbirateHistoryTv,
      @NonNull TextView arbirateMarkingTeacher1Tv,
      @NonNull TextView arbirateMarkingTeacher2InsTv, @NonNull TextView arbirateMarkingTeacher2Tv,
      @NonNull View arbirateMarkingTeacherLineLl, @NonNull LinearLayout arbirateMarkingTeacherLl,
      @NonNull ImageView autoCommitIv, @NonNull LinearLayout autoCommitLl,
      @NonNull TextView autoCommitTv, @NonNull ImageView avarIv, @NonNull ImageView backIv,
      @NonNull TextView blankAllRightTv, @NonNull TextView blankAllWrongTv,
      @NonNull LinearLayout blankCommitLl, @NonNull LinearLayout blankScoreAllRightWrongLl,
      @NonNull RelativeLayout blankScoreRl, @NonNull RecyclerView blankScoreRv,
      @NonNull ImageView commitNewIv, @NonNull LinearLayout commitNewLl,
      @NonNull TextView commitNewTv, @NonNull RelativeLayout commitParentRl,
      @NonNull FrameLayout doodleContainer, @NonNull ImageView doodleOpenIv,
      @NonNull LinearLayout doodleOpenLl, @NonNull LinearLayout doodlePanelLl,
      @NonNull ImageView doodlePenStubIv, @NonNull View exceptionQuestionLineV,
      @NonNull RelativeLayout exceptionQuestionRl, @NonNull TextView exceptionQuestionTv,
      @NonNull RelativeLayout markProgressRl, @NonNull TextView markProgressTv,
      @NonNull ImageView markSettingIv, @NonNull RelativeLayout markSettingRl,
      @NonNull ImageView modelBadIv, @NonNull ImageView modelGoodIv, @NonNull ImageView nextStuIv,
      @NonNull View nextStuLineV, @NonNull LinearLayout nextStuLl,
      @NonNull ImageView nextStuMidIv, @NonNull TextView nextStuTv, @NonNull TextView noAnswerTv,
      @NonNull View originalPaperLineV, @NonNull RelativeLayout originalPaperRl,
      @NonNull TextView originalPaperTv, @NonNull ImageView penClearIv,
      @NonNull ImageView penHandIv, @NonNull ImageView penRotateIv, @NonNull ImageView penTextIv,
      @NonNull ImageView penUndoIv, @NonNull ImageView preStuIv,
      @NonNull View preStuLineV, @NonNull LinearLayout preStuLl, @NonNull ImageView preStuMidIv,
      @NonNull TextView preStuTv, @NonNull TextView problemCommitUserTv,
      @NonNull TextView problemReasonTv, @NonNull RelativeLayout problemRecordRl,
      @NonNull TextView problemRecordTv, @NonNull View problemSubinfoLineV,
      @NonNull LinearLayout problemSubinfoLl, @NonNull TextView problemSwapPicTv,
      @NonNull View questionSelLineV, @NonNull RelativeLayout questionSelRl,
      @NonNull TextView questionSelTv, @NonNull ImageView scoreStepIv,
      @NonNull LinearLayout scoreStepLl, @NonNull TextView stepRightTv,
      @NonNull LinearLayout stepScoreQuestLl, @NonNull TextView stepWrongTv,
      @NonNull TextView stuIndexTv, @NonNull TextView stuMarkedCountTv, @NonNull TextView stuNameTv,
      @NonNull ImageView stuSelectIv) {
    // Plain assignments with no null checks. The @NonNull guarantees rest entirely on bind having
    // rejected every null lookup before calling here.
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
    this.arbirateHistoryRl = arbirateHistoryRl;
    this.arbirateHistoryTv = arbirateHistoryTv;
    this.arbirateMarkingTeacher1Tv = arbirateMarkingTeacher1Tv;
    this.arbirateMarkingTeacher2InsTv = arbirateMarkingTeacher2InsTv;
    this.arbirateMarkingTeacher2Tv = arbirateMarkingTeacher2Tv;
    this.arbirateMarkingTeacherLineLl = arbirateMarkingTeacherLineLl;
    this.arbirateMarkingTeacherLl = arbirateMarkingTeacherLl;
    this.autoCommitIv = autoCommitIv;
    this.autoCommitLl = autoCommitLl;
    this.autoCommitTv = autoCommitTv;
    this.avarIv = avarIv;
    this.backIv = backIv;
    this.blankAllRightTv = blankAllRightTv;
    this.blankAllWrongTv = blankAllWrongTv;
    this.blankCommitLl = blankCommitLl;
    this.blankScoreAllRightWrongLl = blankScoreAllRightWrongLl;
    this.blankScoreRl = blankScoreRl;
    this.blankScoreRv = blankScoreRv;
    this.commitNewIv = commitNewIv;
    this.commitNewLl = commitNewLl;
    this.commitNewTv = commitNewTv;
    this.commitParentRl = commitParentRl;
    this.doodleContainer = doodleContainer;
    this.doodleOpenIv = doodleOpenIv;
    this.doodleOpenLl = doodleOpenLl;
    this.doodlePanelLl = doodlePanelLl;
    this.doodlePenStubIv = doodlePenStubIv;
    this.exceptionQuestionLineV = exceptionQuestionLineV;
    this.exceptionQuestionRl = exceptionQuestionRl;
    this.exceptionQuestionTv = exceptionQuestionTv;
    this.markProgressRl = markProgressRl;
    this.markProgressTv = markProgressTv;
    this.markSettingIv = markSettingIv;
    this.markSettingRl = markSettingRl;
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
    this.penClearIv = penClearIv;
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
    this.problemRecordRl = problemRecordRl;
    this.problemRecordTv = problemRecordTv;
    this.problemSubinfoLineV = problemSubinfoLineV;
    this.problemSubinfoLl = problemSubinfoLl;
    this.problemSwapPicTv = problemSwapPicTv;
    this.questionSelLineV = questionSelLineV;
    this.questionSelRl = questionSelRl;
    this.questionSelTv = questionSelTv;
    this.scoreStepIv = scoreStepIv;
    this.scoreStepLl = scoreStepLl;
    this.stepRightTv = stepRightTv;
    this.stepScoreQuestLl = stepScoreQuestLl;
    this.stepWrongTv = stepWrongTv;
    this.stuIndexTv = stuIndexTv;
    this.stuMarkedCountTv = stuMarkedCountTv;
    this.stuNameTv = stuNameTv;
    this.stuSelectIv = stuSelectIv;
  }

  /**
   * Returns the stored root with the narrower LinearLayout type, which the ViewBinding interface
   * allows through a covariant return. Each call returns the same instance; nothing is created or
   * looked up here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent the inflater has
   * no container to build LayoutParams for, so the root's layout_width and layout_height
   * attributes are not turned into LayoutParams until something adds the root to a container.
   */
  @NonNull
  public static ActivityExamMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true, the parent is used at once
   * for addView, so a null parent then raises NullPointerException.
   */
  @NonNull
  public static ActivityExamMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing the
    // parent still lets the inflater build LayoutParams for that parent from the root's layout
    // attributes. The false flag makes inflate return the layout's own root instead of the parent,
    // and that root is the view bind must receive. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_exam_mark, parent, false);
    // Adds the root as the parent's last child, using the LayoutParams set during inflation. This
    // happens before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching came first, a missing required view throws from bind after the root may
    // already sit inside the parent. A caller that catches the exception should expect that
    // leftover child.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one built by inflate, so a root created elsewhere
   * can be bound as long as it carries every id. The search covers rootView itself as well as its
   * descendants, and each id must resolve to a view of the field's declared type or a subclass of
   * it.
   */
  @NonNull
  public static ActivityExamMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives every lookup one shared failure exit without nesting. Locals
    // declared inside go out of scope at its end, while id, declared before it, still holds the
    // value current when break ran. Lookups follow the id order listed, so when several views are
    // missing only the first in that order is reported. For example, with both answer_score_tv and
    // back_iv absent, id is answer_score_tv when the block is left.
    missingId: {
      // id is set before each lookup, not after, so on a null result it already names the view
      // that was not found, and no separate bookkeeping is needed.
      id = R.id.answer_item_score_result_rv;
      // findViewById returns the first match in the tree, so if two views share this id the other
      // one is never bound. The generic result is cast to RecyclerView on assignment, so a view of
      // another class with this id throws ClassCastException instead of reaching the null check.
      RecyclerView answerItemScoreResultRv = rootView.findViewById(id);
      // A null here means no view in the tree carries this id. The break skips every remaining
      // lookup, so later views go unchecked and the constructor never runs.
      if (answerItemScoreResultRv == null) {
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
      LinearLayout answerSimpleCommitRl = rootView.findViewById(id);
      if (answerSimpleCommitRl == null) {
        break missingId;
      }

      id = R.id.answer_simple_score_change_tv;
      TextView answerSimpleScoreChangeTv = rootView.findViewById(id);
      if (answerSimpleScoreChangeTv == null) {
        break missingId;
      }

      // Assigned to a View local, so this check tests only that the id is present and accepts any
      // view class carrying it.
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

      // The ten answer_soreN_tv lookups run in digit order 0 through 9, each with its own null
      // check. A layout lacking answer_sore4_tv, for example, fails after 0 to 3 were found and
      // reports answer_sore4_tv, never a higher digit.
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

      // Like the other View-typed lookups, this tests only presence. The View local makes the
      // implicit cast accept any widget with this id, even though the name suggests a
      // LinearLayout.
      id = R.id.arbirate_marking_teacher_line_ll;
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

      id = R.id.avar_iv;
      ImageView avarIv = rootView.findViewById(id);
      if (avarIv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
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

      // Requires a FrameLayout, or a subclass of it, with this id. A different layout class here
      // throws ClassCastException rather than the missing-view error built after the block.
      id = R.id.doodle_container;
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

      id = R.id.mark_setting_iv;
      ImageView markSettingIv = rootView.findViewById(id);
      if (markSettingIv == null) {
        break missingId;
      }

      id = R.id.mark_setting_rl;
      RelativeLayout markSettingRl = rootView.findViewById(id);
      if (markSettingRl == null) {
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

      // Removing any pen_ view from the layout makes bind fail at that id. To drop one, remove its
      // field, its constructor parameter and its lookup together.
      id = R.id.pen_clear_iv;
      ImageView penClearIv = rootView.findViewById(id);
      if (penClearIv == null) {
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

      id = R.id.question_sel_line_v;
      View questionSelLineV = rootView.findViewById(id);
      if (questionSelLineV == null) {
        break missingId;
      }

      id = R.id.question_sel_rl;
      RelativeLayout questionSelRl = rootView.findViewById(id);
      if (questionSelRl == null) {
        break missingId;
      }

      id = R.id.question_sel_tv;
      TextView questionSelTv = rootView.findViewById(id);
      if (questionSelTv == null) {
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

      id = R.id.stu_name_tv;
      TextView stuNameTv = rootView.findViewById(id);
      if (stuNameTv == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every id above was found, so execution reaches the
      // constructor call and never the error code after the block.
      id = R.id.stu_select_iv;
      ImageView stuSelectIv = rootView.findViewById(id);
      if (stuSelectIv == null) {
        break missingId;
      }

      // Reached only when no break ran. The cast of rootView to LinearLayout happens here, after
      // all lookups, so a missing child is reported first, and a root of the wrong type fails with
      // ClassCastException only once every child was found. The arguments follow the constructor's
      // parameter order exactly.
      return new ActivityExamMarkBinding((LinearLayout) rootView, answerItemScoreResultRv,
          answerItemScoreRv, answerItemScoreRvOld, answerMarkHalfRightIv, answerMarkModifyIv,
          answerMarkRightIv, answerMarkWrongIv, answerQuestScoreLl, answerScoreChangeIv,
          answerScoreLl, answerScorePackUpIv, answerScoreTv, answerSimpleCommitRl,
          answerSimpleScoreChangeTv, answerSimpleScoreLineV, answerSimpleScoreRv,
          answerSimpleScoreRvOld, answerSore0Tv, answerSore1Tv, answerSore2Tv, answerSore3Tv,
          answerSore4Tv, answerSore5Tv, answerSore6Tv, answerSore7Tv, answerSore8Tv, answerSore9Tv,
          answerSoreCommitIv, answerSoreCommitLl, answerSoreCommitTv, answerSoreEmptyTv,
          answerSoreFullMarkTv, answerSoreHalfTv, answerSoreResultTv, arbirateHistoryRl,
          arbirateHistoryTv, arbirateMarkingTeacher1Tv, arbirateMarkingTeacher2InsTv,
          arbirateMarkingTeacher2Tv, arbirateMarkingTeacherLineLl, arbirateMarkingTeacherLl,
          autoCommitIv, autoCommitLl, autoCommitTv, avarIv, backIv, blankAllRightTv, blankAllWrongTv,
          blankCommitLl, blankScoreAllRightWrongLl, blankScoreRl, blankScoreRv, commitNewIv,
          commitNewLl, commitNewTv, commitParentRl, doodleContainer, doodleOpenIv, doodleOpenLl,
          doodlePanelLl, doodlePenStubIv, exceptionQuestionLineV, exceptionQuestionRl,
          exceptionQuestionTv, markProgressRl, markProgressTv, markSettingIv, markSettingRl,
          modelBadIv, modelGoodIv, nextStuIv, nextStuLineV, nextStuLl, nextStuMidIv, nextStuTv,
          noAnswerTv, originalPaperLineV, originalPaperRl, originalPaperTv, penClearIv, penHandIv,
          penRotateIv, penTextIv, penUndoIv, preStuIv, preStuLineV, preStuLl, preStuMidIv, preStuTv,
          problemCommitUserTv, problemReasonTv, problemRecordRl, problemRecordTv,
          problemSubinfoLineV, problemSubinfoLl, problemSwapPicTv, questionSelLineV, questionSelRl,
          questionSelTv, scoreStepIv, scoreStepLl, stepRightTv, stepScoreQuestLl, stepWrongTv,
          stuIndexTv, stuMarkedCountTv, stuNameTv, stuSelectIv);
    }
    // Runs only after a break, with id naming the first missing view. getResourceName turns the
    // numeric id into a name of the form package:type/entry, which can be matched against the
    // layout far more easily than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding whose
    // @NonNull fields could be null. The message is the fixed prefix followed by the resource name
    // found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
