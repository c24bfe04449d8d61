package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.InetAddresses;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import backend.Store;
import cn.selmemex.onlineexam.activity.ExamMarkActivity;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MarkingTaskRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.AppStatus;
import cn.selmemex.onlineexam.utils.AppStatusManager;

/**
 * The portrait marking screen. Nothing in the tree opens it (the marking tab's buttons go through
 * CustomUtil.skip2ExamMarkActivity to ExamMarkActivityLand), so it is started as they start that
 * one: the paper's task of the marking tab's list as "marking_task_list_bean", the mode as
 * "oper_type". Its arbitration mode (2) reads my_arbitration_missions as a list, where the
 * landscape screen the app opens reads the server's object, so only modes 0 and 1 are run.
 */
@Config(shadows = PortraitMarkTest.ShadowInetAddresses.class)
public class PortraitMarkTest extends AppTestBase {

    /**
     * The OSS SDK sends objects to an endpoint named by a numeric address along another route than
     * to one named by a host name (the stand-in's "localhost"). Robolectric's InetAddresses counts
     * every name it can resolve as numeric; a device counts only address literals.
     */
    @Implements(InetAddresses.class)
    public static class ShadowInetAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":");
        }
    }

    /**
     * What a process started from the launcher holds, whatever an earlier test left: SplashActivity
     * has marked it started (other screens send a new process back to it), and Butterknife's clicks
     * are enabled (a test may end before the main looper re-enables them).
     */
    static void newProcess() {
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void startedFromLauncher() {
        newProcess();
    }

    /** The paper's task of the marking tab's list. */
    static MarkingTaskListBean task(String paperTitle) {
        MarkingTaskListBean[] task = new MarkingTaskListBean[1];
        Logic.get().markingTask("TEACHER", -1L, -1L, "", "", "", 1, 10, false, new Logic.OnMarkingTaskResult() {
            @Override
            public void onResDataResult(MarkingTaskRet ret) {
                for (MarkingTaskListBean bean : ret.getData().getDataList()) {
                    if (bean.getExamPaperTitle().contains(paperTitle)) {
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
        waitFor("the first answer", () -> !text(mark, R.id.stu_index_tv).isEmpty());
        return mark;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, once the screen's guard against taps closer than 500 ms (wall clock) lets it through. */
    static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing the text, or its nearest clickable parent, after laying the tree out. */
    static View find(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View found = findText(root, text);
        assertNotNull("a view showing " + text, found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Store.Detail detail(long id) {
        return Backend.store().detailById.get(id);
    }

    /** A stroke of the pen across the answer image. */
    private static void drawStroke(ExamMarkActivity mark) {
        tap(mark.findViewById(R.id.pen_hand_iv));
        View doodle = ((ViewGroup) mark.findViewById(R.id.doodle_container)).getChildAt(0);
        long t0 = SystemClock.uptimeMillis();
        doodle.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        for (int k = 1; k <= 5; k++) {
            doodle.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + k * 20, MotionEvent.ACTION_MOVE, 50 + k * 20, 50 + k * 10, 0));
        }
        doodle.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 200, MotionEvent.ACTION_UP, 150, 100, 0));
    }

    @Test
    public void marksAFillInAnswerSwitchesStudentsAndShowsTheProgress() {
        ExamMarkActivity mark = openMarking("数学", 0);
        assertEquals("高一期中考试（数学）", text(mark, R.id.title_tv));
        assertEquals("第3题", text(mark, R.id.question_sel_tv));
        assertEquals("1/3", text(mark, R.id.stu_index_tv));

        tap(mark.findViewById(R.id.blank_all_right_tv));
        tap(mark.findViewById(R.id.blank_commit_ll));
        waitFor("the next student", () -> "2/3".equals(text(mark, R.id.stu_index_tv)));
        assertEquals(Double.valueOf(6), detail(7001031).score);
        assertEquals(11, detail(7001031).markedBy);

        // back to the marked student; forward again; no further while this one is unmarked
        tap(mark.findViewById(R.id.pre_stu_ll));
        waitFor("the marked student", () -> "1/3".equals(text(mark, R.id.stu_index_tv)));
        tap(mark.findViewById(R.id.next_stu_ll));
        waitFor("the next student", () -> "2/3".equals(text(mark, R.id.stu_index_tv)));
        tap(mark.findViewById(R.id.next_stu_ll));
        assertEquals("2/3", text(mark, R.id.stu_index_tv));

        tap(mark.findViewById(R.id.mark_progress_rl));
        waitFor("the marking progress", () -> shadowOf(app()).getLatestPopupWindow() != null);
        View progress = shadowOf(app()).getLatestPopupWindow().getContentView();
        View mine = find(progress, "张三");
        assertEquals("33.3%", ((TextView) mine.findViewById(R.id.mark_progress_tv)).getText().toString());
        View other = find(progress, "李四");
        assertEquals("100%", ((TextView) other.findViewById(R.id.mark_progress_tv)).getText().toString());
        assertEquals("4.5", ((TextView) other.findViewById(R.id.ave_score_tv)).getText().toString());
    }

    @Test
    public void penMarksGoToTheObjectStoreWithTheItemScores() {
        ExamMarkActivity mark = openMarking("数学", 0);
        tap(mark.findViewById(R.id.question_sel_tv));
        PopupWindow questions = shadowOf(app()).getLatestPopupWindow();
        tap(find(questions.getContentView(), "4"));
        waitFor("question 4", () -> "第4题".equals(text(mark, R.id.question_sel_tv))
                && ((ViewGroup) mark.findViewById(R.id.doodle_container)).getChildCount() > 0);
        assertEquals("1/2", text(mark, R.id.stu_index_tv));

        drawStroke(mark);
        // the first item's score from the panel; the second marked half right, its score on the keypad
        tap(find(mark.findViewById(R.id.answer_simple_score_rv), "3"));
        tap(mark.findViewById(R.id.answer_mark_half_right_iv));
        tap(mark.findViewById(R.id.answer_sore5_tv));
        tap(mark.findViewById(R.id.answer_sore_commit_ll));
        tap(mark.findViewById(R.id.commit_new_ll));
        waitFor("the next student", () -> "2/2".equals(text(mark, R.id.stu_index_tv)));

        Store.Detail marked = detail(7002041);
        assertEquals(Double.valueOf(8), marked.score);
        assertEquals(java.util.Arrays.asList(3.0, 5.0), marked.items);
        String base = Backend.baseUrl() + "/";
        assertTrue(marked.markingImgUrl, marked.markingImgUrl.startsWith(base));
        assertTrue(Backend.store().objects.containsKey(marked.markingImgUrl.substring(base.length())));
    }

    @Test
    public void anAnswerAnotherTeacherMarkedMeanwhileIsRefused() {
        ExamMarkActivity mark = openMarking("数学", 0);
        Store.Detail answer = detail(7001031);
        answer.score = 2.0;
        answer.markedBy = 14;

        tap(mark.findViewById(R.id.blank_all_right_tv));
        tap(mark.findViewById(R.id.blank_commit_ll));
        waitFor("the refusal", () -> "该任务已被其他老师协助批阅".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1/3", text(mark, R.id.stu_index_tv));
        assertEquals(Double.valueOf(2), answer.score);
    }

    @Test
    public void reMarksAProblemPaper() {
        ExamMarkActivity mark = openMarking("数学", 1);
        assertEquals("第4题", text(mark, R.id.question_sel_tv));
        assertEquals("字迹无法辨认", text(mark, R.id.problem_reason_tv));
        assertEquals("张三", text(mark, R.id.problem_commit_user_tv));

        tap(find(mark.findViewById(R.id.answer_simple_score_rv), "3"));
        tap(find(mark.findViewById(R.id.answer_simple_score_rv), "5"));
        tap(mark.findViewById(R.id.commit_new_ll));
        waitFor("the last problem paper's dialog", () -> ShadowDialog.getLatestDialog() instanceof cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(findText(done.getWindow().getDecorView(), "您本题任务量已完成，是否返回任务列表"));

        Store.ExceptionRec problem = Backend.store().exceptions.get(0);
        assertEquals("DEALT", problem.status);
        assertEquals(Double.valueOf(8), problem.detail.score);
        assertEquals(Double.valueOf(8), problem.detail.sq.finalScore);
    }
}
