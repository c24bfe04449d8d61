/*
 * Follows problem papers through the landscape marking screen. A teacher flags an answer to
 * question 5 of the maths paper with a reason and a remark, which raises the marking tab's problem
 * count from 1 to 2. The problem-paper mode then shows the older problem's reason and a history
 * holding both records, and it re-marks that paper's question 4 answer on the keypad. Each step
 * waits on the screen or the Backend store because requests complete asynchronously.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import backend.Backend;
import backend.Store;
import cn.hzw.doodle.DoodleView;
import cn.selmemex.onlineexam.activity.ExamMarkActivityLand;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.ui.popupwindow.ExceptionQuestionPopLandMulti;

/** Problem papers: flagged with a reason and a comment while marking, their history, re-marked. */
public class ProblemPaperTest extends MarkingTestBase {

    @Test
    public void aFlaggedProblemPaperIsReMarked() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        RecyclerView list = markTab(home);
        // The store starts with one problem paper for this paper; it is the one re-marked at the
        // end.
        assertEquals("1", text(row(list, MATHS), R.id.task_problem_count_tv));
        ExamMarkActivityLand mark = open(home, list, MATHS, R.id.task_mark_ll);
        chooseQuestion(mark, "5");
        // The canvas shown before flagging is handed to answerShown below to wait until the screen
        // has moved to the next answer.
        DoodleView before = canvas(mark);
        tap(mark.findViewById(R.id.exception_question_rl));
        waitFor("the reasons", () -> shadowOf(app()).getLatestPopupWindow() instanceof ExceptionQuestionPopLandMulti);
        View reasons = shadowOf(app()).getLatestPopupWindow().getContentView();
        tap(item(reasons.findViewById(R.id.error_reason_rv), R.id.quest_reason_tv, "答案写错位置"));
        ((EditText) reasons.findViewById(R.id.error_remark_et)).setText("答在了第4题 & 第5题");
        tap(reasons.findViewById(R.id.commit_tv));
        // flagged, the paper leaves the teacher's marking: the next student opens
        answerShown(mark, before);
        assertEquals("(4/5)", text(mark, R.id.stu_index_tv));
        // The newest exception record is the one just flagged; the chosen reason is stored as
        // label 3.
        Store.ExceptionRec flagged = Backend.store().exceptions.get(Backend.store().exceptions.size() - 1);
        assertEquals(7003051, flagged.detail.id);
        assertEquals(3, flagged.label);
        assertEquals("答在了第4题 & 第5题", flagged.comment);
        // Finishing the marking screen returns to home so the marking tab can be shown and
        // reloaded.
        mark.finish();

        // the leader sees two problem papers and deals with the first
        showMarkTabAgain(home);
        waitFor("the new count", () -> "2".equals(text(row(list, MATHS), R.id.task_problem_count_tv)));
        ExamMarkActivityLand problems = open(home, list, MATHS, R.id.task_problem_ll);
        // The problem-paper mode opens on the seeded record, not the one just flagged: its reason,
        // remark and submitter are shown.
        assertEquals("问题卷原因：字迹无法辨认(第二问字迹无法辨认)丨提交人：张三", text(problems, R.id.problem_reason_tv));
        tap(problems.findViewById(R.id.problem_record_rl));
        RecyclerView history = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.result_rv);
        waitFor("the history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() >= 2);
        assertEquals("张三", text(item(history, R.id.exception_label_tv, "答案写错位置"), R.id.submit_user_tv));
        assertEquals("5", text(item(history, R.id.exception_label_tv, "答案写错位置"), R.id.quest_seq_tv));
        item(history, R.id.exception_label_tv, "字迹无法辨认");
        shadowOf(app()).getLatestPopupWindow().dismiss();

        // Two item scores go in on the score board, 4 committed and then 5 committed, which the
        // store keeps as items [4.0, 5.0] for answer 7004041.
        tap(problems.findViewById(R.id.score_board_rl));
        tap(problems.findViewById(R.id.answer_sore4_tv));
        tap(problems.findViewById(R.id.answer_sore_commit_ll));
        tap(problems.findViewById(R.id.answer_sore5_tv));
        tap(problems.findViewById(R.id.answer_sore_commit_ll));
        waitFor("the re-mark", () -> detail(7004041).score != null);
        assertEquals(List.of(4.0, 5.0), detail(7004041).items);
        // Re-marking sets the seeded first record to DEALT.
        assertEquals("DEALT", Backend.store().exceptions.get(0).status);
    }
}
