package cn.selmemex.onlineexam;

import static cn.selmemex.onlineexam.MonitorJobsTest.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.Store;
import cn.hzw.doodle.DoodleView;
import cn.selmemex.onlineexam.activity.ExamMarkActivityLand;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.ui.dialog.OneBtnDialog;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuPopupWindowLand;
import cn.selmemex.onlineexam.ui.popupwindow.MarkProgressPopLand;
import cn.selmemex.onlineexam.utils.ImageCacheUtils;

/**
 * Marking a question (the marking screen opened from the task list): the answer image, scores
 * from the keypad or the panel, step scores, pen marks and their upload, mark settings with
 * auto-commit, the student and question switches, and the saves the server refuses.
 */
public class ExamMarkingTest extends MarkingTestBase {

    @Test
    public void markingWithThePenUploadsTheMarkedImage() throws Exception {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        RecyclerView list = markTab(home);
        ExamMarkActivityLand mark = open(home, list, MATHS, R.id.task_mark_ll);
        assertEquals("第3题", text(mark, R.id.question_index_tv));
        chooseQuestion(mark, "5");
        assertEquals("第5题", text(mark, R.id.question_index_tv));
        assertEquals("(3/5)", text(mark, R.id.stu_index_tv));
        DoodleView doodle = canvas(mark);
        // the answer of student 303 to question 5, as the stand-in serves it
        BufferedImage answer = ImageIO.read(new File("stubs/backend/img/p501_s303_q5.png"));
        assertEquals(answer.getWidth(), doodle.getBitmap().getWidth());
        assertEquals(answer.getHeight(), doodle.getBitmap().getHeight());

        tap(mark.findViewById(R.id.doodle_open_new_ll));
        tap(mark.findViewById(R.id.pen_hand_iv));
        drawStroke(doodle);
        assertEquals(1, doodle.getAllItem().size());
        List<String> saved = recordSaves(doodle);
        tap(mark.findViewById(R.id.score_board_rl));
        // the pen column stays in reach beside the open keypad: the pen off and on again
        tap(mark.findViewById(R.id.pen_hand_iv));
        tap(mark.findViewById(R.id.pen_hand_iv));
        tap(mark.findViewById(R.id.answer_sore1_tv));
        tap(mark.findViewById(R.id.answer_sore3_tv));
        assertEquals("当前最大分值为12分", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(mark, R.id.answer_sore_result_tv));
        tap(mark.findViewById(R.id.answer_sore0_tv));
        assertEquals("10", text(mark, R.id.answer_sore_result_tv));
        tap(mark.findViewById(R.id.answer_sore_commit_ll));

        waitFor("the mark", () -> detail(7003051).score != null);
        Store.Detail marked = detail(7003051);
        assertEquals(10.0, marked.score, 0);
        // the saved image: the answer, and the stroke drawn over it
        String drawn = saved.get(0);
        assertTrue(drawn, drawn.contains("Bitmap for file:") && drawn.indexOf("Path [Point(") > drawn.indexOf("Bitmap for file:"));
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

        // the students can be filtered by the scores given: all of them first
        tap(mark.findViewById(R.id.stu_sel_rl));
        waitFor("the students", () -> shadowOf(app()).getLatestPopupWindow() instanceof HomeworkStuPopupWindowLand);
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.sel_score_tv));
        List<View> scores = rows(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.homework_stu_rv), 2);
        assertEquals("全部", text(scores.get(0), R.id.score_tv));
        assertEquals("10", text(scores.get(1), R.id.score_tv));
    }

    @Test
    public void aMarkedAnswerShownFromThePreloadKeepsItsImageWhenMarkedAgain() throws Exception {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        ExamMarkActivityLand mark = open(home, markTab(home), MATHS, R.id.task_mark_ll);
        chooseQuestion(mark, "5");
        DoodleView doodle = canvas(mark);
        tap(mark.findViewById(R.id.doodle_open_new_ll));
        tap(mark.findViewById(R.id.pen_hand_iv));
        drawStroke(doodle);
        tapScore(mark, "10");
        tap(mark.findViewById(R.id.commit_new_ll));
        waitFor("the mark", () -> detail(7003051).score != null);
        String image = detail(7003051).markingImgUrl;
        assertFalse(image.isEmpty());

        // back to the first student, then forward: the marked answer comes from the preload, and
        // the student after it is preloaded while it shows
        DoodleView shown = answerShown(mark, doodle);
        for (String index : new String[]{"(3/5)", "(2/5)", "(1/5)"}) {
            tap(mark.findViewById(R.id.pre_stu_ll));
            shown = answerShown(mark, shown);
            assertEquals(index, text(mark, R.id.stu_index_tv));
        }
        for (String index : new String[]{"(2/5)", "(3/5)"}) {
            quiet();
            tap(mark.findViewById(R.id.next_stu_ll));
            shown = answerShown(mark, shown);
            assertEquals(index, text(mark, R.id.stu_index_tv));
        }
        quiet();
        tapScore(mark, "9");
        tap(mark.findViewById(R.id.commit_new_ll));
        waitFor("the new mark", () -> detail(7003051).score == 9.0);
        assertEquals(image, detail(7003051).markingImgUrl);
    }

    @Test
    public void stepScoresFromTheKeypadCommitThemselvesWithAutoCommit() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        RecyclerView list = markTab(home);
        ExamMarkActivityLand mark = open(home, list, MATHS, R.id.task_mark_ll);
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

        // the question's progress and the task list count the mark
        tap(mark.findViewById(R.id.mark_progress_rl));
        waitFor("the progress", () -> shadowOf(app()).getLatestPopupWindow() instanceof MarkProgressPopLand);
        View me = item(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.homework_stu_rv),
                R.id.tch_name_tv, "张三");
        assertEquals("50%", text(me, R.id.mark_progress_tv));
        assertEquals("8", text(me, R.id.ave_score_tv));
        mark.finish();
        showMarkTabAgain(home);
        waitFor("the new count", () -> "4".equals(text(row(list, MATHS), R.id.task_complete_tv)));
    }

    @Test
    public void aMissionMarkedByAnotherOrGoneIsNotSaved() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        ExamMarkActivityLand mark = open(home, markTab(home), MATHS, R.id.task_mark_ll);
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
}
