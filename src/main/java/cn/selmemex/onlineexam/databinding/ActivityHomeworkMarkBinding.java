/*
 * Maps the views of the activity_homework_mark layout onto typed, final fields, so calling code
 * reaches each widget directly instead of searching the tree every time. The two inflate methods
 * create that layout from a LayoutInflater, may add it to a parent, and always finish by calling
 * bind on the new root. bind looks up every required id beneath that root in one fixed order. Only
 * if all of them are present does it pass them, with the root cast to LinearLayout, to the private
 * constructor, which just stores them. If any id is absent, no instance is made and a
 * NullPointerException naming that resource is thrown instead.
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
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;

/**
 * Holds one reference per looked-up view plus the root. Each field is set once in the constructor
 * and never reassigned, so an instance reflects the tree it was bound to and goes stale if that
 * tree is replaced. Instances can only come from bind or the inflate methods, because the
 * constructor is private.
 */
public final class ActivityHomeworkMarkBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it was given to LinearLayout
   * before storing it here, so a root of any other class fails with a ClassCastException, and only
   * after all the lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView here and in answerSimpleScoreRv and batchMarkContentRv. The matching
   * local in bind has the same type, so if the layout declares a different class for one of these
   * ids, the assignment in bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final RecyclerView answerItemScoreRv;

  @NonNull
  public final ImageView answerScoreChangeIv;

  @NonNull
  public final LinearLayout answerScoreLl;

  @NonNull
  public final RecyclerView answerSimpleScoreRv;

  /**
   * First of ten TextViews, answerSore0Tv through answerSore9Tv, bound from ids answer_sore0_tv
   * through answer_sore9_tv. Each is a separate field and no array or list of them is kept here,
   * so code that treats them as a set must name all ten itself.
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
  public final ImageView backIv;

  @NonNull
  public final RecyclerView batchMarkContentRv;

  @NonNull
  public final LinearLayout batchMarkStuNextLl;

  @NonNull
  public final LinearLayout batchMarkStuPreLl;

  @NonNull
  public final LinearLayout batchMarkStuSwitchLl;

  @NonNull
  public final LinearLayout commitNewLl;

  @NonNull
  public final TextView commitNewTv;

  @NonNull
  public final RelativeLayout continueMarkRl;

  @NonNull
  public final TextView continueMarkTv;

  @NonNull
  public final LinearLayout doodleCloseNewLl;

  /**
   * The only field typed FrameLayout. bind requires its id to resolve to a FrameLayout or a
   * subclass, so callers can use the ViewGroup methods on it without a cast.
   */
  @NonNull
  public final FrameLayout doodleContainer;

  @NonNull
  public final LinearLayout doodleOpenNewLl;

  @NonNull
  public final LinearLayout doodlePanelLl;

  @NonNull
  public final LinearLayout errorInsLl;

  @NonNull
  public final TextView errorInsSubTv;

  @NonNull
  public final TextView errorInsTv;

  @NonNull
  public final ImageView errorLogoIv;

  /**
   * errorOperIv1 and errorOperIv2, like the Ll and Tv fields with the same suffixes, are bound
   * from ids ending in 1 and 2. The digit is part of the id name, not an index into any collection
   * kept here.
   */
  @NonNull
  public final ImageView errorOperIv1;

  @NonNull
  public final ImageView errorOperIv2;

  @NonNull
  public final LinearLayout errorOperLl1;

  @NonNull
  public final LinearLayout errorOperLl2;

  @NonNull
  public final LinearLayout errorOperParentLl;

  @NonNull
  public final TextView errorOperTv1;

  @NonNull
  public final TextView errorOperTv2;

  @NonNull
  public final RelativeLayout errorRl;

  /**
   * This field and the others declared as plain View (markSettingBottomLineV, markSettingLineV,
   * remarkLineV, scoreBoardLineV, stuSelLineV, toolMorePortLineV) are looked up without a narrower
   * type. Any view class under those ids binds, but callers get only the View API unless they
   * cast.
   */
  @NonNull
  public final View markProgressLineV;

  @NonNull
  public final RelativeLayout markProgressRl;

  @NonNull
  public final TextView markProgressTv;

  @NonNull
  public final View markSettingBottomLineV;

  @NonNull
  public final ImageView markSettingIv;

  @NonNull
  public final View markSettingLineV;

  @NonNull
  public final RelativeLayout markSettingRl;

  @NonNull
  public final TextView markSettingTv;

  @NonNull
  public final ImageView nextStuMidIv;

  @NonNull
  public final TextView noAnswerTv;

  @NonNull
  public final ImageView penBadIv;

  @NonNull
  public final ImageView penGoodIv;

  @NonNull
  public final ImageView penHandIv;

  @NonNull
  public final ImageView penRotateIv;

  @NonNull
  public final ImageView penUndoIv;

  @NonNull
  public final ImageView preStuMidIv;

  /**
   * The one field whose type comes from this app's own package,
   * cn.selmemex.onlineexam.ui.view.dragview. As with the other fields, bind requires its id to
   * resolve to that class or a subclass.
   */
  @NonNull
  public final VDHLayout questScoreVdh;

  @NonNull
  public final ImageView questSelectIv;

  @NonNull
  public final TextView questionIndexTv;

  @NonNull
  public final View remarkLineV;

  @NonNull
  public final RelativeLayout remarkRl;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final View scoreBoardLineV;

  @NonNull
  public final RelativeLayout scoreBoardRl;

  @NonNull
  public final TextView scoreBoardTv;

  @NonNull
  public final TextView stepRightTv;

  @NonNull
  public final LinearLayout stepScoreQuestLl;

  @NonNull
  public final TextView stepWrongTv;

  @NonNull
  public final TextView stuIndexTv;

  @NonNull
  public final View stuSelLineV;

  @NonNull
  public final RelativeLayout stuSelRl;

  @NonNull
  public final TextView stuSelTv;

  @NonNull
  public final RelativeLayout toolLandRl;

  @NonNull
  public final View toolMorePortLineV;

  @NonNull
  public final RelativeLayout toolMorePortRl;

  @NonNull
  public final TextView toolMorePortTv;

  @NonNull
  public final TextView totalScoreTv;

  /**
   * Takes the root followed by every bound view, in the same order as the fields are declared, and
   * bind must pass its arguments in exactly this order. Many neighbouring parameters share a type,
   * such as the run of TextViews, so swapping two of them would still compile but would wire the
   * wrong widget to a field.
   */
  private ActivityHomeworkMarkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView answerItemScoreRv, @NonNull ImageView answerScoreChangeIv,
      @NonNull LinearLayout answerScoreLl, @NonNull RecyclerView answerSimpleScoreRv,
      @NonNull TextView answerSore0Tv, @NonNull TextView answerSore1Tv,
      @NonNull TextView answerSore2Tv, @NonNull TextView answerSore3Tv,
      @NonNull TextView answerSore4Tv, @NonNull TextView answerSore5Tv,
      @NonNull TextView answerSore6Tv, @NonNull TextView answerSore7Tv,
      @NonNull TextView answerSore8Tv, @NonNull TextView answerSore9Tv,
      @NonNull ImageView answerSoreCommitIv, @NonNull LinearLayout answerSoreCommitLl,
      @NonNull TextView answerSoreCommitTv, @NonNull TextView answerSoreEmptyTv,
      @NonNull TextView answerSoreFullMarkTv, @NonNull TextView answerSoreHalfTv,
      @NonNull TextView answerSoreResultTv, @NonNull ImageView backIv,
      @NonNull RecyclerView batchMarkContentRv, @NonNull LinearLayout batchMarkStuNextLl,
      @NonNull LinearLayout batchMarkStuPreLl, @NonNull LinearLayout batchMarkStuSwitchLl,
      @NonNull LinearLayout commitNewLl, @NonNull TextView commitNewTv,
      @NonNull RelativeLayout continueMarkRl, @NonNull TextView continueMarkTv,
      @NonNull LinearLayout doodleCloseNewLl, @NonNull FrameLayout doodleContainer,
      @NonNull LinearLayout doodleOpenNewLl, @NonNull LinearLayout doodlePanelLl,
      @NonNull LinearLayout errorInsLl, @NonNull TextView errorInsSubTv,
      @NonNull TextView errorInsTv, @NonNull ImageView errorLogoIv, @NonNull ImageView errorOperIv1,
      @NonNull ImageView errorOperIv2, @NonNull LinearLayout errorOperLl1,
      @NonNull LinearLayout errorOperLl2, @NonNull LinearLayout errorOperParentLl,
      @NonNull TextView errorOperTv1, @NonNull TextView errorOperTv2,
      @NonNull RelativeLayout errorRl, @NonNull View markProgressLineV,
      @NonNull RelativeLayout markProgressRl, @NonNull TextView markProgressTv,
      @NonNull View markSettingBottomLineV, @NonNull ImageView markSettingIv,
      @NonNull View markSettingLineV, @NonNull RelativeLayout markSettingRl,
      @NonNull TextView markSettingTv, @NonNull ImageView nextStuMidIv, @NonNull TextView noAnswerTv,
      @NonNull ImageView penBadIv, @NonNull ImageView penGoodIv, @NonNull ImageView penHandIv,
      @NonNull ImageView penRotateIv, @NonNull ImageView penUndoIv, @NonNull ImageView preStuMidIv,
      @NonNull VDHLayout questScoreVdh, @NonNull ImageView questSelectIv,
      @NonNull TextView questionIndexTv, @NonNull View remarkLineV, @NonNull RelativeLayout remarkRl,
      @NonNull TextView remarkTv, @NonNull View scoreBoardLineV, @NonNull RelativeLayout scoreBoardRl,
      @NonNull TextView scoreBoardTv, @NonNull TextView stepRightTv,
      @NonNull LinearLayout stepScoreQuestLl, @NonNull TextView stepWrongTv,
      @NonNull TextView stuIndexTv, @NonNull View stuSelLineV, @NonNull RelativeLayout stuSelRl,
      @NonNull TextView stuSelTv, @NonNull RelativeLayout toolLandRl,
      @NonNull View toolMorePortLineV, @NonNull RelativeLayout toolMorePortRl,
      @NonNull TextView toolMorePortTv, @NonNull TextView totalScoreTv) {
    // Stores references only: no view is copied, measured or changed here. Nothing here checks for
    // null, so the @NonNull promises rest on bind having tested each lookup before calling.
    this.rootView = rootView;
    this.answerItemScoreRv = answerItemScoreRv;
    this.answerScoreChangeIv = answerScoreChangeIv;
    this.answerScoreLl = answerScoreLl;
    this.answerSimpleScoreRv = answerSimpleScoreRv;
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
    this.backIv = backIv;
    this.batchMarkContentRv = batchMarkContentRv;
    this.batchMarkStuNextLl = batchMarkStuNextLl;
    this.batchMarkStuPreLl = batchMarkStuPreLl;
    this.batchMarkStuSwitchLl = batchMarkStuSwitchLl;
    this.commitNewLl = commitNewLl;
    this.commitNewTv = commitNewTv;
    this.continueMarkRl = continueMarkRl;
    this.continueMarkTv = continueMarkTv;
    this.doodleCloseNewLl = doodleCloseNewLl;
    this.doodleContainer = doodleContainer;
    this.doodleOpenNewLl = doodleOpenNewLl;
    this.doodlePanelLl = doodlePanelLl;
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
    this.markProgressLineV = markProgressLineV;
    this.markProgressRl = markProgressRl;
    this.markProgressTv = markProgressTv;
    this.markSettingBottomLineV = markSettingBottomLineV;
    this.markSettingIv = markSettingIv;
    this.markSettingLineV = markSettingLineV;
    this.markSettingRl = markSettingRl;
    this.markSettingTv = markSettingTv;
    this.nextStuMidIv = nextStuMidIv;
    this.noAnswerTv = noAnswerTv;
    this.penBadIv = penBadIv;
    this.penGoodIv = penGoodIv;
    this.penHandIv = penHandIv;
    this.penRotateIv = penRotateIv;
    this.penUndoIv = penUndoIv;
    this.preStuMidIv = preStuMidIv;
    this.questScoreVdh = questScoreVdh;
    this.questSelectIv = questSelectIv;
    this.questionIndexTv = questionIndexTv;
    this.remarkLineV = remarkLineV;
    this.remarkRl = remarkRl;
    this.remarkTv = remarkTv;
    this.scoreBoardLineV = scoreBoardLineV;
    this.scoreBoardRl = scoreBoardRl;
    this.scoreBoardTv = scoreBoardTv;
    this.stepRightTv = stepRightTv;
    this.stepScoreQuestLl = stepScoreQuestLl;
    this.stepWrongTv = stepWrongTv;
    this.stuIndexTv = stuIndexTv;
    this.stuSelLineV = stuSelLineV;
    this.stuSelRl = stuSelRl;
    this.stuSelTv = stuSelTv;
    this.toolLandRl = toolLandRl;
    this.toolMorePortLineV = toolMorePortLineV;
    this.toolMorePortRl = toolMorePortRl;
    this.toolMorePortTv = toolMorePortTv;
    this.totalScoreTv = totalScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No lookup happens here; this is the LinearLayout that bind received and stored at
    // construction.
    return rootView;
  }

  /**
   * Convenience form for a standalone layout. The root is inflated with no parent layout params
   * and is not attached, so the caller must place it in a container or window.
   */
  @NonNull
  public static ActivityHomeworkMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false. This keeps the parent.addView
    // branch in the three-argument form from running, since that branch would dereference the null
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false. With a
   * non-null parent and attachToParent false, the root comes back unattached, but the inflater
   * still uses that parent to create layout params for it.
   */
  @NonNull
  public static ActivityHomeworkMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below means inflate returns the layout's own root
    // rather than the parent, which is what bind needs. With true, LayoutInflater.inflate would
    // return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_homework_mark, parent, false);
    // Attachment happens before binding. If a required view is missing, the root has already been
    // added to parent by the time bind throws.
    if (attachToParent) {
      // addView with no index or params appends the root as the last child. It keeps the layout
      // params the inflater derived from this same parent in the call above.
      parent.addView(root);
    }
    // In both branches, the returned binding's getRoot is this inflated root, never parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and contains every id listed below, so it
   * can also bind a tree that already exists, since nothing is inflated or attached here. rootView
   * itself is searched too, because findViewById matches the view it is called on as well as its
   * descendants.
   */
  @NonNull
  public static ActivityHomeworkMarkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it with a
    // single break. The success path returns from inside the block and never falls off its end, so
    // reaching the lines after the block always means a lookup failed.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds the id of the view just
      // found missing. For example, if answer_score_ll were absent, the first two lookups succeed,
      // id equals answer_score_ll when the break runs, and that is the name reported.
      id = R.id.answer_item_score_rv;
      // findViewById is generic, so the result is cast to RecyclerView at this assignment. A view
      // of another class under this id throws a ClassCastException here instead of taking the
      // missing-view path.
      RecyclerView answerItemScoreRv = rootView.findViewById(id);
      // A null result means no view with this id exists in the tree under rootView. The same test
      // follows every lookup below.
      if (answerItemScoreRv == null) {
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

      id = R.id.answer_simple_score_rv;
      RecyclerView answerSimpleScoreRv = rootView.findViewById(id);
      if (answerSimpleScoreRv == null) {
        break missingId;
      }

      // The ten answer_sore lookups run in numeric order from 0 to 9, so if several are missing,
      // only the lowest-numbered one is reported.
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

      // Lookups keep going in alphabetical order of id name. When several ids are missing, only
      // the earliest in this order is named in the exception, so restoring one can expose the next
      // on the following run.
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
      FrameLayout doodleContainer = rootView.findViewById(id);
      if (doodleContainer == null) {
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

      // A View-typed lookup: any class under mark_progress_line_v satisfies it, so only absence,
      // not type, can make this step fail.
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

      id = R.id.next_stu_mid_iv;
      ImageView nextStuMidIv = rootView.findViewById(id);
      if (nextStuMidIv == null) {
        break missingId;
      }

      id = R.id.no_answer_tv;
      TextView noAnswerTv = rootView.findViewById(id);
      if (noAnswerTv == null) {
        break missingId;
      }

      id = R.id.pen_bad_iv;
      ImageView penBadIv = rootView.findViewById(id);
      if (penBadIv == null) {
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

      id = R.id.pen_undo_iv;
      ImageView penUndoIv = rootView.findViewById(id);
      if (penUndoIv == null) {
        break missingId;
      }

      id = R.id.pre_stu_mid_iv;
      ImageView preStuMidIv = rootView.findViewById(id);
      if (preStuMidIv == null) {
        break missingId;
      }

      // The result is cast to VDHLayout at assignment. A view of an unrelated class under
      // quest_score_vdh fails with a ClassCastException rather than the missing-view exception.
      id = R.id.quest_score_vdh;
      VDHLayout questScoreVdh = rootView.findViewById(id);
      if (questScoreVdh == null) {
        break missingId;
      }

      id = R.id.quest_select_iv;
      ImageView questSelectIv = rootView.findViewById(id);
      if (questSelectIv == null) {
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

      // Last check. Passing it means every listed id was found and none of the locals passed below
      // is null.
      id = R.id.total_score_tv;
      TextView totalScoreTv = rootView.findViewById(id);
      if (totalScoreTv == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all the lookups. A tree that
      // has every id but a root of another class therefore gets through the searches and then
      // fails with a ClassCastException. The argument list must match the constructor's parameter
      // order exactly.
      return new ActivityHomeworkMarkBinding((LinearLayout) rootView, answerItemScoreRv,
          answerScoreChangeIv, answerScoreLl, answerSimpleScoreRv, answerSore0Tv, answerSore1Tv,
          answerSore2Tv, answerSore3Tv, answerSore4Tv, answerSore5Tv, answerSore6Tv, answerSore7Tv,
          answerSore8Tv, answerSore9Tv, answerSoreCommitIv, answerSoreCommitLl, answerSoreCommitTv,
          answerSoreEmptyTv, answerSoreFullMarkTv, answerSoreHalfTv, answerSoreResultTv, backIv,
          batchMarkContentRv, batchMarkStuNextLl, batchMarkStuPreLl, batchMarkStuSwitchLl,
          commitNewLl, commitNewTv, continueMarkRl, continueMarkTv, doodleCloseNewLl,
          doodleContainer, doodleOpenNewLl, doodlePanelLl, errorInsLl, errorInsSubTv, errorInsTv,
          errorLogoIv, errorOperIv1, errorOperIv2, errorOperLl1, errorOperLl2, errorOperParentLl,
          errorOperTv1, errorOperTv2, errorRl, markProgressLineV, markProgressRl, markProgressTv,
          markSettingBottomLineV, markSettingIv, markSettingLineV, markSettingRl, markSettingTv,
          nextStuMidIv, noAnswerTv, penBadIv, penGoodIv, penHandIv, penRotateIv, penUndoIv,
          preStuMidIv, questScoreVdh, questSelectIv, questionIndexTv, remarkLineV, remarkRl,
          remarkTv, scoreBoardLineV, scoreBoardRl, scoreBoardTv, stepRightTv, stepScoreQuestLl,
          stepWrongTv, stuIndexTv, stuSelLineV, stuSelRl, stuSelTv, toolLandRl, toolMorePortLineV,
          toolMorePortRl, toolMorePortTv, totalScoreTv);
    }
    // getResourceName turns the numeric id into its full resource name, made up of package, type
    // and entry, so the message identifies the view by its layout name. It reads through
    // rootView's Resources, so the lookup uses that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that wants to handle a broken layout must
    // catch that type. No partly bound object is ever returned. The message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
