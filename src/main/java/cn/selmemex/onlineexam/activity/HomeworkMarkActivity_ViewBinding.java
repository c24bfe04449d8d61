/*
 * Looks up views by id under a source view, stores them in HomeworkMarkActivity's fields, and
 * gives each clickable view a listener that forwards the tapped view to target.onViewClicked. Of
 * the 42 clickable views, 24 also fill an activity field, and 18 get only a listener. Each one is
 * also kept in a private holder field here. The constructor does all the binding at once, and
 * unbind is the one way to reverse it. unbind nulls the activity's fields and uses the holders to
 * detach every listener. The activity must have its content view set before construction, and
 * after unbind its bound fields are null and must not be used.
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
 * Binds the layout's views into HomeworkMarkActivity's fields and sends clicks on its 42 clickable
 * views to onViewClicked. unbind undoes both.
 */
public class HomeworkMarkActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set once by the constructor and cleared by unbind, which
   * also uses it as the flag that binding is still active.
   */
  private HomeworkMarkActivity target;

  /**
   * One holder per clickable view, each named after its layout id rather than the activity field.
   * unbind needs these to remove listeners, because the activity fields are nulled first and 18 of
   * these views have no activity field at all.
   */
  private View penHandIvView;
  private View penGoodIvView;
  private View penBadIvView;
  private View questionIndexTvView;
  private View continueMarkRlView;
  private View doodleOpenNewLlView;
  private View answerScoreChangeIvView;
  private View stuIndexTvView;
  private View toolMorePortRlView;
  private View stuSelRlView;
  private View nextStuMidIvView;
  private View preStuMidIvView;
  private View errorOperLl1View;
  private View errorOperLl2View;
  private View answerSoreHalfTvView;
  private View answerSoreCommitLlView;
  private View markSettingRlView;
  private View remarkRlView;
  private View markProgressRlView;
  private View batchMarkStuNextLlView;
  private View batchMarkStuPreLlView;
  private View commitNewLlView;
  private View scoreBoardRlView;
  private View questSelectIvView;
  private View backIvView;
  private View stepWrongTvView;
  private View stepRightTvView;
  private View penRotateIvView;
  private View penUndoIvView;
  private View answerSoreFullMarkTvView;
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
  private View doodleCloseNewLlView;

  /**
   * Only views inside the activity's own window hierarchy can be found this way, so a view shown
   * in a separate window, such as a dialog, cannot be bound through this constructor.
   */
  public HomeworkMarkActivity_ViewBinding(HomeworkMarkActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds every id below. The first missing id or wrong type
   * stops construction, so either all 42 listeners end up attached or the caller gets no binding
   * object back.
   */
  public HomeworkMarkActivity_ViewBinding(final HomeworkMarkActivity target, View source) {
    // Kept only for unbind; the click listeners capture the final target parameter directly, not
    // this field.
    this.target = target;

    // Scratch reference reused for each clickable lookup; its value is copied into a holder field
    // before the next lookup overwrites it.
    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.doodleContainer = Utils.findRequiredViewAsType(source, R.id.doodle_container, "field 'doodleContainer'", FrameLayout.class);
    // Clickable views that also have a field take two steps, an untyped lookup and then a
    // type-checked cast, so that the same View object fills the field, the holder and the
    // listener.
    view = Utils.findRequiredView(source, R.id.pen_hand_iv, "field 'penHandIv' and method 'onViewClicked'");
    // castView checks the found view against ImageView; the message names only the field, since by
    // this point the view is known to exist.
    target.penHandIv = Utils.castView(view, R.id.pen_hand_iv, "field 'penHandIv'", ImageView.class);
    // Stored before the listener is set so unbind can reach this view even after target.penHandIv
    // has been nulled.
    penHandIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // All 42 listeners call the same method, so onViewClicked can tell taps apart only by the id
      // of the view it receives.
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, here the one with id pen_hand_iv.
        target.onViewClicked(p0);
      }
    });
    // The layout id pen_good_iv fills the activity field modelGoodIv, while the holder
    // penGoodIvView follows the id; renaming either side means keeping this pairing by hand.
    view = Utils.findRequiredView(source, R.id.pen_good_iv, "field 'modelGoodIv' and method 'onViewClicked'");
    target.modelGoodIv = Utils.castView(view, R.id.pen_good_iv, "field 'modelGoodIv'", ImageView.class);
    penGoodIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same split as the line above: the id pen_bad_iv maps to the field modelBadIv and the holder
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
    // Typed as the custom VDHLayout; if the layout declares another view class at quest_score_vdh,
    // binding fails here before any later view is touched.
    target.questScoreVdh = Utils.findRequiredViewAsType(source, R.id.quest_score_vdh, "field 'questScoreVdh'", VDHLayout.class);
    view = Utils.findRequiredView(source, R.id.question_index_tv, "field 'questionIndexTv' and method 'onViewClicked'");
    target.questionIndexTv = Utils.castView(view, R.id.question_index_tv, "field 'questionIndexTv'", TextView.class);
    questionIndexTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views take a single typed lookup, get no listener and have no holder, so unbind
    // only nulls their activity field.
    target.totalScoreTv = Utils.findRequiredViewAsType(source, R.id.total_score_tv, "field 'totalScoreTv'", TextView.class);
    target.noAnswerTv = Utils.findRequiredViewAsType(source, R.id.no_answer_tv, "field 'noAnswerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_mark_rl, "field 'continueMarkRl' and method 'onViewClicked'");
    target.continueMarkRl = Utils.castView(view, R.id.continue_mark_rl, "field 'continueMarkRl'", RelativeLayout.class);
    continueMarkRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doodle_open_new_ll, "field 'doodleOpenNewLl' and method 'onViewClicked'");
    target.doodleOpenNewLl = Utils.castView(view, R.id.doodle_open_new_ll, "field 'doodleOpenNewLl'", LinearLayout.class);
    doodleOpenNewLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both RecyclerViews are only located here; this binding sets neither an adapter nor a layout
    // manager on them.
    target.answerSimpleScoreRv = Utils.findRequiredViewAsType(source, R.id.answer_simple_score_rv, "field 'answerSimpleScoreRv'", RecyclerView.class);
    target.answerItemScoreRv = Utils.findRequiredViewAsType(source, R.id.answer_item_score_rv, "field 'answerItemScoreRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.answer_score_change_iv, "field 'answerScoreChangeIv' and method 'onViewClicked'");
    target.answerScoreChangeIv = Utils.castView(view, R.id.answer_score_change_iv, "field 'answerScoreChangeIv'", ImageView.class);
    answerScoreChangeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerScoreLl = Utils.findRequiredViewAsType(source, R.id.answer_score_ll, "field 'answerScoreLl'", LinearLayout.class);
    target.errorInsTv = Utils.findRequiredViewAsType(source, R.id.error_ins_tv, "field 'errorInsTv'", TextView.class);
    target.errorInsSubTv = Utils.findRequiredViewAsType(source, R.id.error_ins_sub_tv, "field 'errorInsSubTv'", TextView.class);
    target.errorInsLl = Utils.findRequiredViewAsType(source, R.id.error_ins_ll, "field 'errorInsLl'", LinearLayout.class);
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRl'", RelativeLayout.class);
    target.errorLogoIv = Utils.findRequiredViewAsType(source, R.id.error_logo_iv, "field 'errorLogoIv'", ImageView.class);
    target.toolLandRl = Utils.findRequiredViewAsType(source, R.id.tool_land_rl, "field 'toolLandRl'", RelativeLayout.class);
    // stuIndexTv is both a text display the activity writes to and a tap target for onViewClicked.
    view = Utils.findRequiredView(source, R.id.stu_index_tv, "field 'stuIndexTv' and method 'onViewClicked'");
    target.stuIndexTv = Utils.castView(view, R.id.stu_index_tv, "field 'stuIndexTv'", TextView.class);
    stuIndexTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_more_port_rl, "field 'toolMorePortRl' and method 'onViewClicked'");
    target.toolMorePortRl = Utils.castView(view, R.id.tool_more_port_rl, "field 'toolMorePortRl'", RelativeLayout.class);
    toolMorePortRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_sel_rl, "field 'stuSelRl' and method 'onViewClicked'");
    target.stuSelRl = Utils.castView(view, R.id.stu_sel_rl, "field 'stuSelRl'", RelativeLayout.class);
    stuSelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // batchMarkContentRv is display-only here; taps on its items are not routed through
    // onViewClicked by this binding.
    target.batchMarkContentRv = Utils.findRequiredViewAsType(source, R.id.batch_mark_content_rv, "field 'batchMarkContentRv'", RecyclerView.class);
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
    // The four icon and text views of the two error options are bound without listeners; click
    // handling is attached only to their containers errorOperLl1 and errorOperLl2 below.
    target.errorOperIv1 = Utils.findRequiredViewAsType(source, R.id.error_oper_iv1, "field 'errorOperIv1'", ImageView.class);
    target.errorOperTv1 = Utils.findRequiredViewAsType(source, R.id.error_oper_tv1, "field 'errorOperTv1'", TextView.class);
    target.errorOperIv2 = Utils.findRequiredViewAsType(source, R.id.error_oper_iv2, "field 'errorOperIv2'", ImageView.class);
    target.errorOperTv2 = Utils.findRequiredViewAsType(source, R.id.error_oper_tv2, "field 'errorOperTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_oper_ll1, "field 'errorOperLl1' and method 'onViewClicked'");
    target.errorOperLl1 = Utils.castView(view, R.id.error_oper_ll1, "field 'errorOperLl1'", LinearLayout.class);
    errorOperLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second error option container gets its own holder, so onViewClicked tells the two
    // options apart by id, error_oper_ll1 versus error_oper_ll2.
    view = Utils.findRequiredView(source, R.id.error_oper_ll2, "field 'errorOperLl2' and method 'onViewClicked'");
    target.errorOperLl2 = Utils.castView(view, R.id.error_oper_ll2, "field 'errorOperLl2'", LinearLayout.class);
    errorOperLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doodlePanelLl = Utils.findRequiredViewAsType(source, R.id.doodle_panel_ll, "field 'doodlePanelLl'", LinearLayout.class);
    // answerSoreHalfTv is the one key in the score-key group that also has an activity field; the
    // full-mark, digit and empty keys further down are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.answer_sore_half_tv, "field 'answerSoreHalfTv' and method 'onViewClicked'");
    target.answerSoreHalfTv = Utils.castView(view, R.id.answer_sore_half_tv, "field 'answerSoreHalfTv'", TextView.class);
    answerSoreHalfTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result and commit text views are display-only, while their container
    // answer_sore_commit_ll below is the view that takes the tap.
    target.answerSoreResultTv = Utils.findRequiredViewAsType(source, R.id.answer_sore_result_tv, "field 'answerSoreResultTv'", TextView.class);
    target.answerSoreCommitTv = Utils.findRequiredViewAsType(source, R.id.answer_sore_commit_tv, "field 'answerSoreCommitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answer_sore_commit_ll, "field 'answerSoreCommitLl' and method 'onViewClicked'");
    target.answerSoreCommitLl = Utils.castView(view, R.id.answer_sore_commit_ll, "field 'answerSoreCommitLl'", LinearLayout.class);
    answerSoreCommitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // markSettingRl is clickable, but its icon and label markSettingIv and markSettingTv, bound
    // next, are display-only fields.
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
    view = Utils.findRequiredView(source, R.id.remark_rl, "field 'remarkRl' and method 'onViewClicked'");
    target.remarkRl = Utils.castView(view, R.id.remark_rl, "field 'remarkRl'", RelativeLayout.class);
    remarkRlView = view;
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
    // The next and previous containers for batch marking are clickable. batchMarkStuSwitchLl,
    // bound after them, gets no listener.
    view = Utils.findRequiredView(source, R.id.batch_mark_stu_next_ll, "field 'batchMarkStuNextLl' and method 'onViewClicked'");
    target.batchMarkStuNextLl = Utils.castView(view, R.id.batch_mark_stu_next_ll, "field 'batchMarkStuNextLl'", LinearLayout.class);
    batchMarkStuNextLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_mark_stu_pre_ll, "field 'batchMarkStuPreLl' and method 'onViewClicked'");
    target.batchMarkStuPreLl = Utils.castView(view, R.id.batch_mark_stu_pre_ll, "field 'batchMarkStuPreLl'", LinearLayout.class);
    batchMarkStuPreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.batchMarkStuSwitchLl = Utils.findRequiredViewAsType(source, R.id.batch_mark_stu_switch_ll, "field 'batchMarkStuSwitchLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_new_ll, "field 'commitNewLl' and method 'onViewClicked'");
    target.commitNewLl = Utils.castView(view, R.id.commit_new_ll, "field 'commitNewLl'", LinearLayout.class);
    commitNewLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // errorOperParentLl is display-only and is bound separately from the two clickable option
    // containers.
    target.errorOperParentLl = Utils.findRequiredViewAsType(source, R.id.error_oper_parent_ll, "field 'errorOperParentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.score_board_rl, "field 'scoreBoardRl' and method 'onViewClicked'");
    target.scoreBoardRl = Utils.castView(view, R.id.score_board_rl, "field 'scoreBoardRl'", RelativeLayout.class);
    scoreBoardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quest_select_iv, "field 'questSelectIv' and method 'onViewClicked'");
    target.questSelectIv = Utils.castView(view, R.id.quest_select_iv, "field 'questSelectIv'", ImageView.class);
    questSelectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three divider views use the untyped lookup and are stored as plain View, so any view
    // class at these ids is accepted.
    target.scoreBoardLineV = Utils.findRequiredView(source, R.id.score_board_line_v, "field 'scoreBoardLineV'");
    target.markSettingBottomLineV = Utils.findRequiredView(source, R.id.mark_setting_bottom_line_v, "field 'markSettingBottomLineV'");
    target.remarkLineV = Utils.findRequiredView(source, R.id.remark_line_v, "field 'remarkLineV'");
    // From here to the end, 18 views are bound for clicks only. The lookup message names only the
    // method, and the activity has no field for these views, so it can reach them only through the
    // view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // step_wrong_tv and step_right_tv, which follows, are separate tap targets, each with its own
    // holder.
    view = Utils.findRequiredView(source, R.id.step_wrong_tv, "method 'onViewClicked'");
    stepWrongTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_right_tv, "method 'onViewClicked'");
    stepRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rotate and undo pen controls get listeners but no activity fields, unlike pen_hand_iv,
    // pen_good_iv and pen_bad_iv above, which have both.
    view = Utils.findRequiredView(source, R.id.pen_rotate_iv, "method 'onViewClicked'");
    penRotateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pen_undo_iv, "method 'onViewClicked'");
    penUndoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Start of a run of 12 click-only score keys, answer_sore_full_mark_tv, answer_sore0_tv to
    // answer_sore9_tv and answer_sore_empty_tv, all sending the tapped view to the same handler.
    view = Utils.findRequiredView(source, R.id.answer_sore_full_mark_tv, "method 'onViewClicked'");
    answerSoreFullMarkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For example, a tap on answer_sore0_tv reaches target.onViewClicked with a view whose getId()
    // equals R.id.answer_sore0_tv; the handler must branch on that id.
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
    // answer_sore9_tv is the last of the ten digit-named keys.
    view = Utils.findRequiredView(source, R.id.answer_sore9_tv, "method 'onViewClicked'");
    answerSore9TvView = view;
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
    // Last lookup; if this id were missing, the 41 listeners already set would stay attached, and
    // no binding object would exist to remove them.
    view = Utils.findRequiredView(source, R.id.doodle_close_new_ll, "method 'onViewClicked'");
    doodleCloseNewLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callers must call this at most once; the activity's bound fields are null afterwards, so any
   * later use of them must be guarded.
   */
  @Override
  public void unbind() {
    // Read into a local so that both the guard and the nulling below use the same reference.
    HomeworkMarkActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call reaches the guard above and throws instead
    // of clearing twice.
    this.target = null;

    // Nulls the 52 activity fields set by the constructor, clickable and display-only alike. The
    // holder fields are left untouched here, because the steps below still need them.
    target.doodleContainer = null;
    target.penHandIv = null;
    target.modelGoodIv = null;
    target.modelBadIv = null;
    target.questScoreVdh = null;
    target.questionIndexTv = null;
    target.totalScoreTv = null;
    target.noAnswerTv = null;
    target.continueMarkRl = null;
    target.doodleOpenNewLl = null;
    target.answerSimpleScoreRv = null;
    target.answerItemScoreRv = null;
    target.answerScoreChangeIv = null;
    target.answerScoreLl = null;
    target.errorInsTv = null;
    target.errorInsSubTv = null;
    target.errorInsLl = null;
    target.errorRl = null;
    target.errorLogoIv = null;
    target.toolLandRl = null;
    target.stuIndexTv = null;
    target.toolMorePortRl = null;
    target.stuSelRl = null;
    target.batchMarkContentRv = null;
    target.nextStuMidIv = null;
    target.preStuMidIv = null;
    target.errorOperIv1 = null;
    target.errorOperTv1 = null;
    target.errorOperIv2 = null;
    target.errorOperTv2 = null;
    target.errorOperLl1 = null;
    target.errorOperLl2 = null;
    target.doodlePanelLl = null;
    target.answerSoreHalfTv = null;
    target.answerSoreResultTv = null;
    target.answerSoreCommitTv = null;
    target.answerSoreCommitLl = null;
    target.markSettingRl = null;
    target.markSettingIv = null;
    target.markSettingTv = null;
    target.remarkRl = null;
    target.markProgressRl = null;
    target.batchMarkStuNextLl = null;
    target.batchMarkStuPreLl = null;
    target.batchMarkStuSwitchLl = null;
    target.commitNewLl = null;
    target.errorOperParentLl = null;
    target.scoreBoardRl = null;
    target.questSelectIv = null;
    target.scoreBoardLineV = null;
    target.markSettingBottomLineV = null;
    target.remarkLineV = null;

    // Each listener holds the constructor's final target parameter, so nulling fields alone would
    // still let taps reach onViewClicked; removing each listener is what stops that. No holder is
    // null here, because construction sets all 42 or throws.
    penHandIvView.setOnClickListener(null);
    penHandIvView = null;
    penGoodIvView.setOnClickListener(null);
    penGoodIvView = null;
    penBadIvView.setOnClickListener(null);
    penBadIvView = null;
    questionIndexTvView.setOnClickListener(null);
    questionIndexTvView = null;
    continueMarkRlView.setOnClickListener(null);
    continueMarkRlView = null;
    doodleOpenNewLlView.setOnClickListener(null);
    doodleOpenNewLlView = null;
    answerScoreChangeIvView.setOnClickListener(null);
    answerScoreChangeIvView = null;
    stuIndexTvView.setOnClickListener(null);
    stuIndexTvView = null;
    toolMorePortRlView.setOnClickListener(null);
    toolMorePortRlView = null;
    stuSelRlView.setOnClickListener(null);
    stuSelRlView = null;
    nextStuMidIvView.setOnClickListener(null);
    nextStuMidIvView = null;
    preStuMidIvView.setOnClickListener(null);
    preStuMidIvView = null;
    errorOperLl1View.setOnClickListener(null);
    errorOperLl1View = null;
    errorOperLl2View.setOnClickListener(null);
    errorOperLl2View = null;
    answerSoreHalfTvView.setOnClickListener(null);
    answerSoreHalfTvView = null;
    answerSoreCommitLlView.setOnClickListener(null);
    answerSoreCommitLlView = null;
    markSettingRlView.setOnClickListener(null);
    markSettingRlView = null;
    remarkRlView.setOnClickListener(null);
    remarkRlView = null;
    markProgressRlView.setOnClickListener(null);
    markProgressRlView = null;
    batchMarkStuNextLlView.setOnClickListener(null);
    batchMarkStuNextLlView = null;
    batchMarkStuPreLlView.setOnClickListener(null);
    batchMarkStuPreLlView = null;
    commitNewLlView.setOnClickListener(null);
    commitNewLlView = null;
    scoreBoardRlView.setOnClickListener(null);
    scoreBoardRlView = null;
    questSelectIvView.setOnClickListener(null);
    questSelectIvView = null;
    // The click-only views are cleared the same way; their holders are the only references this
    // binding kept to them.
    backIvView.setOnClickListener(null);
    backIvView = null;
    stepWrongTvView.setOnClickListener(null);
    stepWrongTvView = null;
    stepRightTvView.setOnClickListener(null);
    stepRightTvView = null;
    penRotateIvView.setOnClickListener(null);
    penRotateIvView = null;
    penUndoIvView.setOnClickListener(null);
    penUndoIvView = null;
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
    answerSoreEmptyTvView.setOnClickListener(null);
    answerSoreEmptyTvView = null;
    // Last holder cleared; after this the binding keeps no reference to any view or to the
    // activity.
    doodleCloseNewLlView.setOnClickListener(null);
    doodleCloseNewLlView = null;
  }
}
