package cn.selmemex.onlineexam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import backend.Backend;
import backend.Store;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.activity.ExamMarkActivityLand;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.ui.dialog.BallotDialog;
import cn.selmemex.onlineexam.ui.dialog.BallotResultDialog;
import cn.selmemex.onlineexam.ui.dialog.OneBtnDialog;
import cn.selmemex.onlineexam.ui.fragment.MarkTaskFragment;
import cn.selmemex.onlineexam.ui.popupwindow.ExceptionQuestionPopLandMulti;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import cn.selmemex.onlineexam.utils.ImageCacheUtils;

/** The marking tab of the home screen: the task list with its counts and pages, drawing lots. */
@Config(shadows = ExamMarkingTest.DeviceInetAddressUtils.class)
public class ExamMarkingTest extends AppTestBase {

    /**
     * As on a device, only an address literal is numeric (Robolectric's own shadow looks the name
     * up, so "localhost" counts as numeric there). The OSS SDK asks this of the STS endpoint's
     * host to choose how it addresses the bucket.
     */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
    public static class DeviceInetAddressUtils {
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) {
            if (address == null || !(address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":"))) {
                return null;
            }
            try {
                return InetAddress.getByName(address);
            } catch (UnknownHostException e) {
                return null;
            }
        }
    }

    /** Taps a view as a user does, more than the half second apart the screens ask between taps. */
    static void tap(View view) {
        try {
            Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // a check box toggles itself without a click listener
        assertTrue(view.performClick() || view instanceof CompoundButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Opens the marking tab and returns its task list once the first page is in. */
    static RecyclerView markTab(HomeActivityLocal home) {
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarkTaskFragment) {
                tab = f;
            }
        }
        assertNotNull(tab);
        RecyclerView list = tab.getView().findViewById(R.id.result_rv);
        waitFor("the marking tasks", () -> list.getChildCount() > 0);
        return list;
    }

    /** The row of the task list showing this paper, scrolled into view. */
    static View row(RecyclerView list, String title) {
        int count = ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(text(row, R.id.task_title_tv))) {
                return row;
            }
        }
        throw new AssertionError("no task " + title);
    }


    /** Opens an entry (mark, problem papers, arbitration) of a task and waits for the first answer. */
    static ExamMarkActivityLand open(HomeActivityLocal home, RecyclerView list, String title, int entry) {
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        tap(row(list, title).findViewById(entry));
        ExamMarkActivityLand mark = next(home, ExamMarkActivityLand.class);
        answerShown(mark, null);
        return mark;
    }

    /** Waits for the marking screen to show an answer on a new pen-mark canvas; returns it. */
    static DoodleView answerShown(ExamMarkActivityLand mark, DoodleView before) {
        ViewGroup canvas = mark.findViewById(R.id.doodle_container);
        waitFor("the answer image", () -> canvas.getChildCount() > 0 && canvas.getChildAt(0) != before
                && canvas.getChildAt(0).getWidth() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (DoodleView) canvas.getChildAt(0);
    }

    static DoodleView canvas(ExamMarkActivityLand mark) {
        return (DoodleView) ((ViewGroup) mark.findViewById(R.id.doodle_container)).getChildAt(0);
    }

    /** Picks a question from the question panel. */
    static void chooseQuestion(ExamMarkActivityLand mark, String seq) {
        DoodleView before = canvas(mark);
        tap(mark.findViewById(R.id.question_index_tv));
        RecyclerView questions = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.exam_question_rv);
        for (int i = 0; i < questions.getChildCount(); i++) {
            if (seq.equals(text(questions.getChildAt(i), R.id.quest_index_tv))) {
                tap(questions.getChildAt(i));
                answerShown(mark, before);
                return;
            }
        }
        throw new AssertionError("no question " + seq);
    }

    /** The item of a list whose text view shows this text. */
    static View item(RecyclerView list, int textId, String shown) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (item.findViewById(textId) != null && shown.equals(text(item, textId))) {
                return item;
            }
        }
        throw new AssertionError("nothing shows " + shown);
    }

    /** Taps a score of the score panel beside the answer. */
    static void tapScore(ExamMarkActivityLand mark, String score) {
        tap(item(mark.findViewById(R.id.answer_simple_score_rv), R.id.score_tv, score));
    }

    /** Draws a stroke with the pen across the answer. */
    static void drawStroke(DoodleView doodle) {
        long t = SystemClock.uptimeMillis();
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int k = 1; k <= 5; k++) {
            doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, 40 + k * 20, 40 + k * 8, 0));
        }
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 140, 80, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps what Robolectric's legacy canvas records of each bitmap the canvas saves (graphics
     * are not rasterised here, so a stroke shows as the path drawn into the bitmap).
     */
    static List<String> recordSaves(DoodleView doodle) throws ReflectiveOperationException {
        List<String> saved = new ArrayList<>();
        Field field = DoodleView.class.getDeclaredField("mListener");
        field.setAccessible(true);
        IDoodleListener screen = (IDoodleListener) field.get(doodle);
        field.set(doodle, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle d, Bitmap bitmap, Runnable callback) {
                saved.add(shadowOf(bitmap).getDescription());
                screen.onSaved(d, bitmap, callback);
            }

            @Override
            public void onReady(IDoodle d) {
                screen.onReady(d);
            }
        });
        return saved;
    }

    static Store.Detail detail(long id) {
        synchronized (Backend.class) {
            return Backend.store().detailById.get(id);
        }
    }

    @Test
    public void taskListLoadsTheNextPageAtItsEnd() {
        Store s = Backend.store();
        for (int i = 0; i < 10; i++) {
            Store.Paper p = new Store.Paper();
            p.id = 600 + i;
            p.examId = 401;
            p.course = "PHYSICAL";
            p.gradeCode = "S01";
            p.examStatus = "FINISHED";
            p.distributeWay = "BY_QUESTION";
            p.startTime = "2024-11-08 10:00:00";
            p.schoolIds.add(1L);
            Store.PaperRole role = new Store.PaperRole();
            role.teacher = 11;
            role.roleType = "SUBJECT_LEADER";
            p.roles.add(role);
            s.papers.add(p);
        }
        RecyclerView list = markTab(login(TEACHER, PASSWORD));
        View first = row(list, "高一期中考试（数学）");
        assertEquals("3", text(first, R.id.task_complete_tv));
        assertEquals("10", text(first, R.id.task_total_tv));
        assertEquals(10, ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount());

        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("the second page", () -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount() == 11);
    }

    @Test
    public void drawingLotsHandsTheTeacherQuestions() {
        RecyclerView list = markTab(login("zhaoliu", PASSWORD));
        View english = row(list, "高一期中考试（英语）");
        assertEquals("待抽签", text(english, R.id.task_progress_tv));
        tap(english);
        tap(row(list, "高一期中考试（英语）").findViewById(R.id.task_draw_ll));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BallotDialog);

        // the waiting dialog stays three seconds, then the result shows
        waitFor("the draw", () -> !Backend.store().ballots.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof BallotResultDialog);
        assertEquals(" 1 ", text(result.getWindow().getDecorView(), R.id.ballot_count_tv));
        assertEquals("题，分别为第2题", text(result.getWindow().getDecorView(), R.id.ballot_detail_tv));

        tap(result.findViewById(R.id.ok_tv));
        waitFor("the list with the drawn tasks", () -> "3".equals(text(row(list, "高一期中考试（英语）"), R.id.task_total_tv)));
        View drawn = row(list, "高一期中考试（英语）");
        assertEquals("0", text(drawn, R.id.task_complete_tv));
        assertEquals(View.GONE, drawn.findViewById(R.id.task_draw_ll).getVisibility());
        assertEquals(View.VISIBLE, drawn.findViewById(R.id.task_mark_ll).getVisibility());
    }

    @Test
    public void markingWithThePenUploadsTheMarkedImage() throws Exception {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        RecyclerView list = markTab(home);
        ExamMarkActivityLand mark = open(home, list, "高一期中考试（数学）", R.id.task_mark_ll);
        assertEquals("第3题", text(mark, R.id.question_index_tv));
        chooseQuestion(mark, "5");
        assertEquals("第5题", text(mark, R.id.question_index_tv));
        assertEquals("(3/5)", text(mark, R.id.stu_index_tv));
        DoodleView doodle = canvas(mark);
        // the answer of student 303 to question 5, as the stand-in serves it
        BufferedImage answer = ImageIO.read(new File("stubs/backend/img/p501_s303_q5.png"));
        assertEquals(answer.getWidth(), doodle.getBitmap().getWidth());
        assertEquals(answer.getHeight(), doodle.getBitmap().getHeight());

        tap(mark.findViewById(R.id.pen_hand_iv));
        drawStroke(doodle);
        assertEquals(1, doodle.getAllItem().size());
        List<String> saved = recordSaves(doodle);
        tap(mark.findViewById(R.id.answer_sore1_tv));
        tap(mark.findViewById(R.id.answer_sore0_tv));
        assertEquals("10", text(mark, R.id.answer_sore_result_tv));
        tap(mark.findViewById(R.id.commit_new_ll));

        waitFor("the mark", () -> detail(7003051).score != null);
        Store.Detail marked = detail(7003051);
        assertEquals(10.0, marked.score, 0);
        assertTrue(saved.get(0), saved.get(0).contains("Path"));
        String key = marked.markingImgUrl.substring(Backend.baseUrl().length() + 1);
        assertTrue(key, key.startsWith("marking-img/marking/501/7003/"));
        byte[] object = Backend.store().objects.get(key);
        assertEquals(answer.getWidth(), ImageIO.read(new ByteArrayInputStream(object)).getWidth());

        // the next student opens; going back shows the marked image the answer now carries
        DoodleView next = answerShown(mark, doodle);
        assertEquals("(4/5)", text(mark, R.id.stu_index_tv));
        tap(mark.findViewById(R.id.pre_stu_ll));
        answerShown(mark, next);
        assertEquals("(3/5)", text(mark, R.id.stu_index_tv));
        File shown = new File(ImageCacheUtils.getLocalPath(marked.markingImgUrl));
        assertArrayEquals(object, Files.readAllBytes(shown.toPath()));
    }

    @Test
    public void stepScoresFromTheKeypadCommitThemselvesWithAutoCommit() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        ExamMarkActivityLand mark = open(home, markTab(home), "高一期中考试（数学）", R.id.task_mark_ll);
        chooseQuestion(mark, "4");
        assertEquals("(1/2)", text(mark, R.id.stu_index_tv));

        tap(mark.findViewById(R.id.mark_setting_rl));
        View settings = shadowOf(app()).getLatestPopupWindow().getContentView();
        CheckBox autoCommit = settings.findViewById(R.id.auto_commit_cb);
        assertTrue(autoCommit.isEnabled());
        tap(autoCommit);
        tap(settings.findViewById(R.id.confirm_tv));

        // one key a step: 3 of 4 for the first, 5 of 6 for the second, and the mark goes
        tap(mark.findViewById(R.id.score_board_rl));
        tap(mark.findViewById(R.id.answer_sore3_tv));
        tap(mark.findViewById(R.id.answer_sore5_tv));
        waitFor("the mark", () -> detail(7002041).score != null);
        assertEquals(8.0, detail(7002041).score, 0);
        assertEquals(List.of(3.0, 5.0), detail(7002041).items);
    }

    @Test
    public void aMissionMarkedByAnotherOrGoneIsNotSaved() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        ExamMarkActivityLand mark = open(home, markTab(home), "高一期中考试（数学）", R.id.task_mark_ll);
        chooseQuestion(mark, "5");
        assertEquals("(3/5)", text(mark, R.id.stu_index_tv));
        // meanwhile another teacher has helped with this answer
        synchronized (Backend.class) {
            Store.Detail helped = detail(7003051);
            helped.score = 6.0;
            helped.items = new ArrayList<>(List.of(6.0));
            helped.markedBy = 12;
            helped.markedAt = System.currentTimeMillis();
        }
        DoodleView before = canvas(mark);
        tapScore(mark, "9");
        tap(mark.findViewById(R.id.commit_new_ll));
        waitFor("the refusal", () -> "该任务已被其他老师协助批阅".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6.0, detail(7003051).score, 0);
        // the missions are read again and the answer shows as it now is
        answerShown(mark, before);
        assertEquals("(3/5)", text(mark, R.id.stu_index_tv));

        // then the question is reset: its missions are gone
        synchronized (Backend.class) {
            Backend.store().details.removeIf(d -> d.sq.q.id == 5015);
            Backend.store().detailById.values().removeIf(d -> d.sq.q.id == 5015);
        }
        tapScore(mark, "9");
        tap(mark.findViewById(R.id.commit_new_ll));
        waitFor("the reset notice", () -> ShadowDialog.getLatestDialog() instanceof OneBtnDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("当前题目已重置，任务将重新分配，请重新进入", text(notice.getWindow().getDecorView(), R.id.tip_tv));
        tap(notice.findViewById(R.id.ok_tv));
        assertTrue(mark.isFinishing());
    }

    @Test
    public void aFlaggedProblemPaperIsReMarked() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        RecyclerView list = markTab(home);
        assertEquals("1", text(row(list, "高一期中考试（数学）"), R.id.task_problem_count_tv));
        ExamMarkActivityLand mark = open(home, list, "高一期中考试（数学）", R.id.task_mark_ll);
        chooseQuestion(mark, "5");
        DoodleView before = canvas(mark);
        tap(mark.findViewById(R.id.exception_question_rl));
        waitFor("the reasons", () -> shadowOf(app()).getLatestPopupWindow() instanceof ExceptionQuestionPopLandMulti);
        View reasons = shadowOf(app()).getLatestPopupWindow().getContentView();
        tap(item(reasons.findViewById(R.id.error_reason_rv), R.id.quest_reason_tv, "答案写错位置"));
        ((EditText) reasons.findViewById(R.id.error_remark_et)).setText("答在了第4题");
        tap(reasons.findViewById(R.id.commit_tv));
        // flagged, the paper leaves the teacher's marking: the next student opens
        answerShown(mark, before);
        assertEquals("(4/5)", text(mark, R.id.stu_index_tv));
        Store.ExceptionRec flagged = Backend.store().exceptions.get(Backend.store().exceptions.size() - 1);
        assertEquals(7003051, flagged.detail.id);
        assertEquals(3, flagged.label);
        assertEquals("答在了第4题", flagged.comment);
        mark.finish();

        // the leader sees two problem papers and deals with the first
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(0);
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(1);
        waitFor("the new count", () -> "2".equals(text(row(list, "高一期中考试（数学）"), R.id.task_problem_count_tv)));
        ExamMarkActivityLand problems = open(home, list, "高一期中考试（数学）", R.id.task_problem_ll);
        assertEquals("问题卷原因：字迹无法辨认(第二问字迹无法辨认)丨提交人：张三", text(problems, R.id.problem_reason_tv));
        tap(problems.findViewById(R.id.problem_record_rl));
        RecyclerView history = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.result_rv);
        waitFor("the history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() >= 2);
        assertEquals("张三", text(item(history, R.id.exception_label_tv, "答案写错位置"), R.id.submit_user_tv));
        assertEquals("5", text(item(history, R.id.exception_label_tv, "答案写错位置"), R.id.quest_seq_tv));
        item(history, R.id.exception_label_tv, "字迹无法辨认");
        shadowOf(app()).getLatestPopupWindow().dismiss();

        tap(problems.findViewById(R.id.score_board_rl));
        tap(problems.findViewById(R.id.answer_sore4_tv));
        tap(problems.findViewById(R.id.answer_sore_commit_ll));
        tap(problems.findViewById(R.id.answer_sore5_tv));
        tap(problems.findViewById(R.id.answer_sore_commit_ll));
        waitFor("the re-mark", () -> detail(7004041).score != null);
        assertEquals(List.of(4.0, 5.0), detail(7004041).items);
        assertEquals("DEALT", Backend.store().exceptions.get(0).status);
    }

    @Test
    public void marksTooFarApartGoToArbitrationWhoseMarkIsFinal() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        RecyclerView list = markTab(home);
        assertEquals("1", text(row(list, "高一期中考试（数学）"), R.id.task_arbitrate_count_tv));
        ExamMarkActivityLand mark = open(home, list, "高一期中考试（数学）", R.id.task_mark_ll);
        chooseQuestion(mark, "5");
        // zhaoliu gave student 303 a 7; 12 is more than 3 away
        tap(mark.findViewById(R.id.answer_sore1_tv));
        tap(mark.findViewById(R.id.answer_sore2_tv));
        tap(mark.findViewById(R.id.commit_new_ll));
        waitFor("the mark", () -> detail(7003051).score != null);
        assertEquals(null, Backend.store().sqById.get(700305L).finalScore);
        mark.finish();

        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(0);
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(1);
        waitFor("the new count", () -> "2".equals(text(row(list, "高一期中考试（数学）"), R.id.task_arbitrate_count_tv)));
        ExamMarkActivityLand arbitration = open(home, list, "高一期中考试（数学）", R.id.task_arbitrate_ll);
        assertEquals("赵六", text(arbitration, R.id.arbirate_marking_teacher1_tv));
        assertEquals("4", text(arbitration, R.id.arbirate_marking_scores1_tv));
        assertEquals("张三", text(arbitration, R.id.arbirate_marking_teacher2_tv));
        assertEquals("10", text(arbitration, R.id.arbirate_marking_scores2_tv));
        tap(arbitration.findViewById(R.id.answer_sore8_tv));
        tap(arbitration.findViewById(R.id.commit_new_ll));
        waitFor("the arbitration", () -> Backend.store().sqById.get(700205L).finalScore != null);
        assertEquals(8.0, Backend.store().sqById.get(700205L).finalScore, 0);
    }
}
