package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.Store;
import cn.hzw.doodle.DoodleView;
import cn.selmemex.onlineexam.activity.ExamMarkActivity;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MarkingTaskRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;

/**
 * The portrait marking screen. Nothing in the tree opens it (the marking tab's buttons go through
 * CustomUtil.skip2ExamMarkActivity to ExamMarkActivityLand), so it is started as they start that
 * one: the paper's task of the marking tab's list as "marking_task_list_bean", the mode as
 * "oper_type". Its arbitration mode (2) reads my_arbitration_missions as a list, where the
 * landscape screen the app opens reads the server's object, so only modes 0 and 1 are run.
 */
public class PortraitMarkTest extends MarkingTestBase {

    /** The paper's task of the marking tab's list. */
    static MarkingTaskListBean task(String paperTitle) {
        MarkingTaskListBean[] task = new MarkingTaskListBean[1];
        Logic.get().markingTask("TEACHER", -1L, -1L, "", "", "", 1, 10, false, new Logic.OnMarkingTaskResult() {
            @Override
            public void onResDataResult(MarkingTaskRet ret) {
                for (MarkingTaskListBean bean : ret.getData().getDataList()) {
                    if (paperTitle.equals(bean.getExamPaperTitle())) {
                        task[0] = bean;
                    }
                }
            }

            @Override
            public void onFailed() {
            }
        });
        waitFor("the marking tab's task list", () -> task[0] != null);
        return task[0];
    }

    /** Logs in and opens the portrait marking screen on the paper's task, once its first answer is in. */
    static ExamMarkActivity openMarking(String paperTitle, int operType) {
        login(TEACHER, PASSWORD);
        Intent intent = new Intent(app(), ExamMarkActivity.class);
        intent.putExtra("marking_task_list_bean", task(paperTitle));
        intent.putExtra("oper_type", operType);
        ExamMarkActivity mark = start(ExamMarkActivity.class, intent).get();
        waitFor("the first answer", () -> !text(mark, R.id.stu_index_tv).isEmpty()
                && ((ViewGroup) mark.findViewById(R.id.doodle_container)).getChildCount() > 0);
        return mark;
    }

    private static DoodleView canvas(ExamMarkActivity mark) {
        return (DoodleView) ((ViewGroup) mark.findViewById(R.id.doodle_container)).getChildAt(0);
    }

    /** Waits for the student at this place to show, on a new pen-mark canvas (only then the screen takes another switch). */
    private static void studentShown(ExamMarkActivity mark, String place, DoodleView before) {
        waitFor("student " + place, () -> place.equals(text(mark, R.id.stu_index_tv)) && canvas(mark) != before);
    }

    /** Taps the button and waits for the student it leads to (the canvas shown before the tap is replaced). */
    private static void switchedTo(ExamMarkActivity mark, int button, String place) {
        DoodleView before = canvas(mark);
        tap(mark.findViewById(button));
        studentShown(mark, place, before);
    }

    /** The view showing exactly this text under root, or null. */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapPanelScore(ExamMarkActivity mark, String score) {
        tap(item(mark.findViewById(R.id.answer_simple_score_rv), R.id.score_tv, score));
    }

    @Test
    public void marksAFillInAnswerSwitchesStudentsAndShowsTheProgress() {
        ExamMarkActivity mark = openMarking(MATHS, 0);
        assertEquals(MATHS, text(mark, R.id.title_tv));
        assertEquals("第3题", text(mark, R.id.question_sel_tv));
        assertEquals("1/3", text(mark, R.id.stu_index_tv));

        tap(mark.findViewById(R.id.blank_all_right_tv));
        switchedTo(mark, R.id.blank_commit_ll, "2/3");
        assertEquals(Double.valueOf(6), detail(7001031).score);
        assertEquals(11, detail(7001031).markedBy);

        // back to the marked student; forward again; no further while this one is unmarked
        switchedTo(mark, R.id.pre_stu_ll, "1/3");
        switchedTo(mark, R.id.next_stu_ll, "2/3");
        tap(mark.findViewById(R.id.next_stu_ll));
        assertEquals("2/3", text(mark, R.id.stu_index_tv));

        tap(mark.findViewById(R.id.mark_progress_rl));
        waitFor("the marking progress", () -> shadowOf(app()).getLatestPopupWindow() != null);
        RecyclerView teachers = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.homework_stu_rv);
        View mine = item(teachers, R.id.tch_name_tv, "张三");
        assertEquals("33.3%", text(mine, R.id.mark_progress_tv));
        View other = item(teachers, R.id.tch_name_tv, "李四");
        assertEquals("100%", text(other, R.id.mark_progress_tv));
        assertEquals("4.5", text(other, R.id.ave_score_tv));
    }

    @Test
    public void penMarksGoToTheObjectStoreWithTheItemScores() throws Exception {
        ExamMarkActivity mark = openMarking(MATHS, 0);
        DoodleView before = canvas(mark);
        tap(mark.findViewById(R.id.question_sel_tv));
        RecyclerView questions = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.exam_question_rv);
        tap(item(questions, R.id.quest_index_tv, "4"));
        studentShown(mark, "1/2", before);
        assertEquals("第4题", text(mark, R.id.question_sel_tv));

        // the pen tools show once the pen panel is switched on
        tap(mark.findViewById(R.id.doodle_open_ll));
        tap(mark.findViewById(R.id.pen_hand_iv));
        DoodleView doodle = canvas(mark);
        List<String> saved = recordSaves(doodle);
        drawStroke(doodle);
        // the first item's score from the panel; the second marked half right, its score on the keypad
        tapPanelScore(mark, "3");
        tap(mark.findViewById(R.id.answer_mark_half_right_iv));
        tap(mark.findViewById(R.id.answer_sore5_tv));
        tap(mark.findViewById(R.id.answer_sore_commit_ll));
        tap(mark.findViewById(R.id.commit_new_ll));
        studentShown(mark, "2/2", doodle);

        Store.Detail marked = detail(7002041);
        assertEquals(Double.valueOf(8), marked.score);
        assertEquals(Arrays.asList(3.0, 5.0), marked.items);
        String drawn = saved.get(0);
        assertTrue(drawn, drawn.contains("Bitmap for file:") && drawn.indexOf("Path [Point(") > drawn.indexOf("Bitmap for file:"));
        String key = marked.markingImgUrl.substring(Backend.baseUrl().length() + 1);
        assertTrue(key, key.startsWith("marking-img/marking/501/7002/"));
        assertTrue(Backend.store().objects.containsKey(key));
    }

    @Test
    public void anAnswerAnotherTeacherMarkedMeanwhileIsRefused() {
        ExamMarkActivity mark = openMarking(MATHS, 0);
        // another teacher, assisting, marks the answer meanwhile
        Store.Detail answer = detail(7001031);
        synchronized (Backend.class) {
            answer.score = 2.0;
            answer.markedBy = 14;
        }

        tap(mark.findViewById(R.id.blank_all_right_tv));
        tap(mark.findViewById(R.id.blank_commit_ll));
        waitFor("the refusal", () -> "该任务已被其他老师协助批阅".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1/3", text(mark, R.id.stu_index_tv));
        assertEquals(Double.valueOf(2), answer.score);
    }

    @Test
    public void reMarksAProblemPaper() {
        ExamMarkActivity mark = openMarking(MATHS, 1);
        assertEquals("第4题", text(mark, R.id.question_sel_tv));
        assertEquals("字迹无法辨认", text(mark, R.id.problem_reason_tv));
        assertEquals("张三", text(mark, R.id.problem_commit_user_tv));

        tapPanelScore(mark, "3");
        tapPanelScore(mark, "5");
        tap(mark.findViewById(R.id.commit_new_ll));
        waitFor("the last problem paper's dialog", () -> ShadowDialog.getLatestDialog() instanceof TwoBtnDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(withText(done.getWindow().getDecorView(), "您本题任务量已完成，是否返回任务列表"));

        Store.ExceptionRec problem = Backend.store().exceptions.get(0);
        assertEquals("DEALT", problem.status);
        assertEquals(Double.valueOf(8), problem.detail.score);
        assertEquals(Double.valueOf(8), problem.detail.sq.finalScore);
    }
}
