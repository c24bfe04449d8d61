package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.selmemex.onlineexam.activity.ExamMarkActivityLand;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;

/** Arbitration: two marks too far apart open one, and its mark is the answer's final score. */
public class ArbitrationTest extends MarkingTestBase {

    @Test
    public void marksTooFarApartGoToArbitrationWhoseMarkIsFinal() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        RecyclerView list = markTab(home);
        assertEquals("1", text(row(list, MATHS), R.id.task_arbitrate_count_tv));
        // the single arbitration paper loads, though another answer of its question is not scanned
        open(home, list, MATHS, R.id.task_arbitrate_ll).finish();
        showMarkTabAgain(home);
        ExamMarkActivityLand mark = open(home, list, MATHS, R.id.task_mark_ll);
        chooseQuestion(mark, "5");
        // zhaoliu gave student 303 a 7; 12 is more than 3 away
        tap(mark.findViewById(R.id.score_board_rl));
        tap(mark.findViewById(R.id.answer_sore1_tv));
        tap(mark.findViewById(R.id.answer_sore2_tv));
        tap(mark.findViewById(R.id.answer_sore_commit_ll));
        waitFor("the mark", () -> detail(7003051).score != null);
        assertNull(answer(700305).finalScore);
        mark.finish();

        showMarkTabAgain(home);
        waitFor("the new count", () -> "2".equals(text(row(list, MATHS), R.id.task_arbitrate_count_tv)));
        ExamMarkActivityLand arbitration = open(home, list, MATHS, R.id.task_arbitrate_ll);
        // the first of the question's two arbitrations
        assertEquals("(1/2)", text(arbitration, R.id.stu_index_tv));
        assertEquals("赵六", text(arbitration, R.id.arbirate_marking_teacher1_tv));
        assertEquals("4", text(arbitration, R.id.arbirate_marking_scores1_tv));
        assertEquals("张三", text(arbitration, R.id.arbirate_marking_teacher2_tv));
        assertEquals("10", text(arbitration, R.id.arbirate_marking_scores2_tv));
        tap(arbitration.findViewById(R.id.score_board_rl));
        tap(arbitration.findViewById(R.id.answer_sore8_tv));
        tap(arbitration.findViewById(R.id.answer_sore_commit_ll));
        waitFor("the arbitration", () -> answer(700205).finalScore != null);
        assertEquals(8.0, answer(700205).finalScore, 0);
    }
}
