package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.Store;
import cn.selmemex.onlineexam.ui.dialog.BallotDialog;
import cn.selmemex.onlineexam.ui.dialog.BallotResultDialog;

/** The marking tab of the home screen: the task list with its counts and pages, drawing lots. */
public class MarkTaskTest extends MarkingTestBase {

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
        View first = row(list, MATHS);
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
        tap(row(list, "高一期中考试（英语）").findViewById(R.id.task_mark_ll));
        assertEquals("还未抽签分配", ShadowToast.getTextOfLatestToast());
        tap(row(list, "高一期中考试（英语）").findViewById(R.id.task_draw_ll));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BallotDialog);

        // the waiting dialog stays up to three seconds, then the result shows
        waitFor("the result", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() instanceof BallotResultDialog;
        });
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(" 1 ", text(result.getWindow().getDecorView(), R.id.ballot_count_tv));
        assertEquals("题，分别为第2题", text(result.getWindow().getDecorView(), R.id.ballot_detail_tv));

        tap(result.findViewById(R.id.ok_tv));
        waitFor("the list with the drawn tasks",
                () -> row(list, "高一期中考试（英语）").findViewById(R.id.task_draw_ll).getVisibility() == View.GONE);
        View drawn = row(list, "高一期中考试（英语）");
        assertEquals("任务量：3", text(drawn, R.id.task_progress_tv));
        assertEquals("0", text(drawn, R.id.task_complete_tv));
        assertEquals("3", text(drawn, R.id.task_total_tv));
        assertEquals(View.VISIBLE, drawn.findViewById(R.id.task_mark_ll).getVisibility());
    }
}
