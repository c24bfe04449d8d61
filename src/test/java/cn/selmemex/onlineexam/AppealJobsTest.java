/*
 * Drives the score-appeal screens end to end under Robolectric: each test logs in as the teacher
 * and reaches the appeal list, either from the marking tab's banner or from the personal centre.
 * It then handles pending appeals through the choice, short-answer or fill-in-the-blank popups and
 * checks both the list rows and the backend store's answer records. The static helpers share one
 * pattern: they read views by id through cell and rows, and they poll with waitFor until
 * asynchronous loads have landed, so each must be called once the screen it reads is showing. The
 * third test adds an appeal to the store before opening the screen, which is why it expects a
 * count of three rather than two.
 */
package cn.selmemex.onlineexam;

import static cn.selmemex.onlineexam.MonitorJobsTest.MATHS;
import static cn.selmemex.onlineexam.MonitorJobsTest.cell;
import static cn.selmemex.onlineexam.MonitorJobsTest.clickIn;
import static cn.selmemex.onlineexam.MonitorJobsTest.fragment;
import static cn.selmemex.onlineexam.MonitorJobsTest.rows;
import static cn.selmemex.onlineexam.MonitorJobsTest.taskRow;
import static cn.selmemex.onlineexam.MonitorJobsTest.topWindow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;
import cn.selmemex.onlineexam.activity.AppealActivity;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.ui.fragment.AppealFragment;
import cn.selmemex.onlineexam.ui.fragment.MarkTaskFragment;
import cn.selmemex.onlineexam.ui.fragment.PersonalCenterFragment;

/** Job 13: the students' score appeals, from the marking tab and from the personal centre. */
public class AppealJobsTest extends AppTestBase {

    /** Opens the appeals from the marking tab's banner, once it shows the count of pending ones. */
    static AppealActivity fromMarkingTab(String count) {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        taskRow(home, MATHS);
        View tasks = fragment(home, MarkTaskFragment.class).getView();
        // Waiting for the exact count, not just any text, ties the call to a known number of
        // pending appeals, so a caller that has added an appeal passes the larger number.
        waitFor("the appeal count", () -> cell(tasks, R.id.appeal_count_tv).equals(count));
        clickIn(tasks, R.id.appeal_skip_tv);
        return next(home, AppealActivity.class);
    }

    /** The list of a tab of the appeal screen: 0 pending, 1 handled. */
    static AppealFragment tab(AppealActivity appeals, int page) {
        ViewPager pager = appeals.findViewById(R.id.vp_main);
        pager.setCurrentItem(page);
        // Idling the main looper runs the pager's pending fragment work, so the page's view exists
        // before callers read it.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the pager's adapter is a FragmentPagerAdapter; any other adapter type
        // throws ClassCastException here.
        return (AppealFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** The appeals a tab shows: student, question, and the result once handled. */
    static List<String> appeals(AppealFragment tab, int n) {
        List<String> out = new ArrayList<>();
        for (View r : rows(tab.getView().findViewById(R.id.result_rv), n)) {
            if (r.findViewById(R.id.stu_name_tv) == null) {
                continue; // the list's footer
            }
            // Each line joins the student name and the question number with a space, e.g. "林二
            // 第2题".
            String line = cell(r, R.id.stu_name_tv) + " " + cell(r, R.id.total_seq_tv);
            // The result is appended only while the solved-result area is visible, which gives "林二
            // 第2题 分数由0分改为5分" on the handled tab and leaves pending rows as name and question only.
            if (r.findViewById(R.id.appeal_solved_result_ll).getVisibility() == View.VISIBLE) {
                line += " " + cell(r, R.id.solved_result_tv);
            }
            out.add(line);
        }
        return out;
    }

    /** The row of an appeal: "student 第n题". */
    static View appealRow(AppealFragment tab, String appeal) {
        // A one-element array carries the match out of the lambda, because a local captured by a
        // lambda must be effectively final.
        View[] row = new View[1];
        // The whole search runs inside waitFor, so rows that bind late are found on a later poll;
        // if several rows match, the last one wins.
        waitFor("the appeal " + appeal, () -> {
            for (View r : rows(tab.getView().findViewById(R.id.result_rv), 1)) {
                if (r.findViewById(R.id.stu_name_tv) != null
                        && (cell(r, R.id.stu_name_tv) + " " + cell(r, R.id.total_seq_tv)).equals(appeal)) {
                    row[0] = r;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    static String noData(AppealFragment tab) {
        return cell(tab.getView(), R.id.no_data_ins_tv);
    }

    /** The popup the appeal's detail opens, once it has come. */
    static View popup(String what) {
        // Every popup opened from an appeal holds a sel_item_rv list, so its presence marks the
        // popup, not the screen under it, as the top window; topWindow is then read again to
        // return that popup.
        waitFor(what, () -> topWindow().findViewById(R.id.sel_item_rv) != null);
        return topWindow();
    }

    /** The option of the choice popup with the text, in the one question it shows. */
    static void option(View pop, String text) {
        // The popup shows a single question, so only its first row is taken, and its options sit
        // in a nested list that reuses the same id.
        View question = rows(pop.findViewById(R.id.sel_item_rv), 1).get(0);
        for (View o : rows(question.findViewById(R.id.sel_item_rv), 5)) {
            if (cell(o, R.id.select_name_tv).equals(text)) {
                tap(o);
                return;
            }
        }
        // Reaching here means no option's text matched, so the test fails instead of going on
        // without a tap.
        throw new AssertionError("no option " + text);
    }

    @Test
    public void leaderReScoresAChoiceAndRejectsAnAppeal() {
        AppealActivity screen = fromMarkingTab("2");
        AppealFragment pending = tab(screen, 0);
        assertEquals(List.of("林二 第2题", "陈一 第4题"), appeals(pending, 2));

        // 林二 chose C, read as B: the choice is put right and scored
        clickIn(appealRow(pending, "林二 第2题"), R.id.solve_ll);
        View pop = popup("the choice popup");
        // Option B, the answer as read, is tapped before C, and afterwards the store holds C with
        // a final score of 5.
        option(pop, "B");
        option(pop, "C");
        clickIn(pop, R.id.ok);
        waitFor("the appeal handled", () -> appeals(pending, 1).equals(List.of("陈一 第4题")));
        assertEquals(5.0, Backend.store().sqById.get(700202L).finalScore, 0);
        assertEquals("C", Backend.store().sqById.get(700202L).answer);

        // 陈一's appeal is rejected: the score stays
        clickIn(appealRow(pending, "陈一 第4题"), R.id.unsolve_ll);
        // Rejecting opens a confirm dialog, taken as the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定后，该申诉将无法处理", cell(confirm.getWindow().getDecorView(), R.id.tip_tv));
        tap(confirm.findViewById(R.id.ok));
        // Both the empty-list text and the visible unfind_srl view must hold, so the wait ends
        // only once the empty state is actually displayed.
        waitFor("no appeal left", () -> "暂无待处理的申诉记录".equals(noData(pending))
                && pending.getView().findViewById(R.id.unfind_srl).getVisibility() == View.VISIBLE);
        assertEquals(8.0, Backend.store().sqById.get(700104L).finalScore, 0);

        AppealFragment handled = tab(screen, 1);
        assertEquals(List.of("林二 第2题 分数由0分改为5分", "陈一 第4题 不处理"), appeals(handled, 2));
    }

    /** The blanks of the fill-in-the-blank popup. */
    static List<View> blanks(View pop) {
        View question = rows(pop.findViewById(R.id.sel_item_rv), 1).get(0);
        return rows(question.findViewById(R.id.sel_item_rv), 2);
    }

    /** Types a score on the keypad popup, key by key. */
    static void keys(View keypad, String score) {
        // Each character maps to a key: '.' to the dot key and a digit d to the id named
        // "numd_tv", looked up at run time, so "5.5" taps num5, dot, num5.
        for (char c : score.toCharArray()) {
            int id = c == '.' ? R.id.dot_tv
                    : keypad.getResources().getIdentifier("num" + c + "_tv", "id", keypad.getContext().getPackageName());
            clickIn(keypad, id);
        }
    }

    @Test
    public void shortAnswerIsReScoredPartByPartFromThePersonalCentre() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(3);
        // Page 3 of the home pager holds the personal centre; idling lets its fragment attach
        // before its view is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        View me = fragment(home, PersonalCenterFragment.class).getView();
        waitFor("the appeal count", () -> cell(me, R.id.appeal_count_tv).equals("2"));
        clickIn(me, R.id.appeal_rl);
        AppealFragment pending = tab(next(home, AppealActivity.class), 0);

        // 陈一's answer to question 4 (parts of 4 and 6) was given 4 + 4
        clickIn(appealRow(pending, "陈一 第4题"), R.id.solve_ll);
        View pop = popup("the short answer popup");
        // 8.0 is the 4 + 4 given before the appeal.
        assertEquals("8.0", cell(pop, R.id.stu_score_tv));
        assertEquals("4.(1)", cell(rows(pop.findViewById(R.id.sel_item_rv), 2).get(0), R.id.quest_seq_tv));

        // the first part is worth 4 at most
        clickIn(rows(pop.findViewById(R.id.sel_item_rv), 2).get(0), R.id.input_result_et);
        keys(topWindow(), "5");
        // 5 exceeds the first part's maximum of 4, so a toast refuses it before 4 is typed and
        // confirmed.
        assertEquals("本题满分4.0，请输入正确的分数", ShadowToast.getTextOfLatestToast());
        keys(topWindow(), "4");
        clickIn(topWindow(), R.id.confirm_tv);
        // the second, worth 6, takes half points
        clickIn(rows(topWindow().findViewById(R.id.sel_item_rv), 2).get(1), R.id.input_result_et);
        keys(topWindow(), "5.5");
        clickIn(topWindow(), R.id.confirm_tv);
        View again = topWindow();
        // After each confirm the keypad gives way and the popup returns as the top window, now
        // totalling 4 + 5.5 = 9.5.
        assertEquals("9.5", cell(again, R.id.stu_score_tv));
        clickIn(again, R.id.ok);

        waitFor("the appeal handled", () -> appeals(pending, 1).equals(List.of("林二 第2题")));
        assertEquals(9.5, Backend.store().sqById.get(700104L).finalScore, 0);
        assertEquals(List.of(4.0, 5.5), Backend.store().sqById.get(700104L).finalItems);
    }

    @Test
    public void fillInTheBlankIsReScoredBlankByBlank() {
        // 林二 wrote "2" and "1" for the roots 2 and -1; 李四 gave 3 + 0
        Store.Appeal appeal = new Store.Appeal();
        appeal.id = 9103;
        appeal.sq = 700203;
        appeal.content = "第二个空我只是漏写了负号。";
        // The appeal is added before the screen opens, which raises the pending count from 2 to 3.
        Backend.store().appeals.add(appeal);
        AppealFragment pending = tab(fromMarkingTab("3"), 0);

        clickIn(appealRow(pending, "林二 第3题"), R.id.solve_ll);
        View pop = popup("the blanks popup");
        assertEquals("3.(2)", cell(blanks(pop).get(1), R.id.quest_seq_tv));
        String[] scores = {"3", "1.5"};
        for (int i = 0; i < scores.length; i++) {
            // the keypad takes the popup's place; the popup comes back with each score
            clickIn(blanks(topWindow()).get(i), R.id.input_result_et);
            keys(topWindow(), scores[i]);
            clickIn(topWindow(), R.id.confirm_tv);
        }
        clickIn(topWindow(), R.id.ok);
        // Once 林二's third question is handled, the pending list is back to its two other appeals.
        waitFor("the appeal handled", () -> appeals(pending, 2).equals(List.of("林二 第2题", "陈一 第4题")));
        // 3 + 1.5 = 4.5, with each blank's score kept in order in finalItems.
        assertEquals(4.5, Backend.store().sqById.get(700203L).finalScore, 0);
        assertEquals(List.of(3.0, 1.5), Backend.store().sqById.get(700203L).finalItems);
    }
}
