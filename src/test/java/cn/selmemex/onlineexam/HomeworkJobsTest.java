/*
 * Exercises the home screen's homework tab and the screens it opens: the list and its operation
 * rows, the PracticeCorrectActivity marking entry, HomeworkMarkActivity scoring, the
 * PracticeMonitorActivity tabs and HomeworkReopenActivity. Helpers locate laid-out rows by text,
 * open a row's operations and step through the screens each path starts. answer() and openAnswer()
 * read Backend.store().hwMissions, so a test can assert what a save wrote or which answer a
 * teacher was handed. Tests change the store before login, or under synchronized(Backend.class)
 * while screens may be using it.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import backend.Store;
import cn.selmemex.onlineexam.activity.ExamMarkActivityLand;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.HomeworkMarkActivity;
import cn.selmemex.onlineexam.activity.HomeworkReopenActivity;
import cn.selmemex.onlineexam.activity.PracticeCorrectActivity;
import cn.selmemex.onlineexam.activity.PracticeMonitorActivity;
import cn.selmemex.onlineexam.entity.MarkSettingQuestBean;
import cn.selmemex.onlineexam.ui.fragment.MarkPersonFragment;
import cn.selmemex.onlineexam.ui.fragment.QuestionAnswerFragment;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DateUtil;
import cn.selmemex.onlineexam.utils.SPUtils;

/**
 * The homework tab of the home screen: the list, marking (unified, by question, by student),
 * monitoring one homework and reopening a student's homework. store.json: homework 801 (by class,
 * class 101: 陈一 and 林二 submitted, 黄三 not) and 802 (unified, classes 101 and 102, markers
 * zhangsan and lisi).
 */
public class HomeworkJobsTest extends AppTestBase {

    /**
     * Names of homework 801 and 802; rows are found by these texts.
     */
    private static final String BY_CLASS = "一次函数课后练习";
    private static final String UNIFIED = "二次函数统一批改";

    /** Opens the home screen's third tab; returns its list once loaded. */
    private static RecyclerView homeworkTab(HomeActivityLocal home) {
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(2);
        // Takes the fragment at index 2 of the manager, assuming the tabs were added in pager
        // order.
        Fragment tab = home.getSupportFragmentManager().getFragments().get(2);
        RecyclerView list = tab.getView().findViewById(R.id.result_rv);
        // More than one item, because the footer counts as an item; laid-out children are awaited
        // too, so rows can be found.
        waitFor("the homework list", () -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        return list;
    }

    /** The row of the list (RecyclerView) whose views show the text. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled out of view gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches text containing the string, ignoring case, and the first
            // matching row is returned.
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return row;
            }
        }
        return null;
    }

    /** The row of the homework with its operations shown: a tap on its arrow opens them when closed. */
    private static View operations(RecyclerView list, String homework) {
        // The row is looked up again after the tap, as opening it may rebind the view.
        if (row(list, homework).findViewById(R.id.homework_oper_ll).getVisibility() != View.VISIBLE) {
            tap(row(list, homework).findViewById(R.id.homework_oper_arrow_iv));
        }
        return row(list, homework);
    }

    /**
     * Opens the homework's marking entry from its operations and waits for the question list to
     * appear.
     */
    private static PracticeCorrectActivity openMarking(HomeActivityLocal home, String homework) {
        tap(operations(homeworkTab(home), homework).findViewById(R.id.homework_mark_ll));
        PracticeCorrectActivity correct = next(home, PracticeCorrectActivity.class);
        waitFor("the questions", () -> ((RecyclerView) correct.findViewById(R.id.correct_recyclerview)).getChildCount() > 0);
        // the class list comes in its own call: the switcher opens once it is there
        quiet();
        return correct;
    }

    /** The marking screen for homework answers, as the ExamMarkActivityLand the class paths open hands on. */
    private static HomeworkMarkActivity viaExamMark(Activity from) {
        // The class paths first start ExamMarkActivityLand, which in turn starts the homework
        // marking screen.
        return next(next(from, ExamMarkActivityLand.class), HomeworkMarkActivity.class);
    }

    /** Waits until the marking screen shows the first answer: its number, and its image to mark on. */
    private static HomeworkMarkActivity shown(HomeworkMarkActivity mark) {
        // The index text starts with "(" once an answer is shown, and the doodle container gains a
        // child once its image is attached.
        waitFor("an answer shown", () -> text(mark, R.id.stu_index_tv).startsWith("(")
                && ((ViewGroup) mark.findViewById(R.id.doodle_container)).getChildCount() > 0);
        return mark;
    }

    /** Gives the shown answer full marks with the first simple score (全对), which commits it. */
    private static void fullMarks(HomeworkMarkActivity mark) {
        RecyclerView simple = mark.findViewById(R.id.answer_simple_score_rv);
        waitFor("the score board", () -> simple.getChildCount() > 0);
        // The first simple score is checked to read 全对 (all correct), so the tap gives full marks.
        assertEquals("全对", ((TextView) ((ViewGroup) simple.getChildAt(0)).getChildAt(0)).getText().toString());
        tap(simple.getChildAt(0));
    }

    /** The simple score of the marking screen that reads the text. */
    private static View simpleScore(HomeworkMarkActivity mark, String score) {
        RecyclerView simple = mark.findViewById(R.id.answer_simple_score_rv);
        // A one-element array lets the lambda store the match; the loop stops at the first
        // matching score.
        View[] found = new View[1];
        waitFor("the score " + score, () -> {
            for (int i = 0; found[0] == null && i < simple.getChildCount(); i++) {
                if (score.equals(((TextView) ((ViewGroup) simple.getChildAt(i)).getChildAt(0)).getText().toString())) {
                    found[0] = simple.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the monitor's third tab (答题情况); returns its list of the class's students. */
    private static RecyclerView answersTab(PracticeMonitorActivity monitor) {
        ((TabLayout) monitor.findViewById(R.id.tabLayout)).getTabAt(2).select();
        quiet();
        // Returns the list of the first QuestionAnswerFragment, and fails the test if there is
        // none.
        for (Fragment f : monitor.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionAnswerFragment) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no answers tab");
    }

    /** Waits for the list's rows to be laid out, and returns its first. */
    private static View firstRow(RecyclerView list) {
        // A width above zero means the row is laid out, so a tap on it lands.
        waitFor("the rows", () -> list.getChildCount() > 0 && list.getChildAt(0).getWidth() > 0);
        return list.getChildAt(0);
    }

    /** Picks the class in the marking screen's class switcher. */
    private static void pickClass(PracticeCorrectActivity correct, String name) {
        tap(correct.findViewById(R.id.class_tv));
        // The switcher dialog is found by the class name, which it lists.
        RecyclerView choices = dialog(name).findViewById(R.id.recyclerview);
        waitFor("the class " + name, () -> row(choices, name) != null && row(choices, name).getWidth() > 0);
        tap(row(choices, name));
        quiet();
    }

    /** The answer of the store: homework, student, question. */
    private static Store.HwMission answer(long homework, long student, int seq) {
        // Scans in store order; an answer that does not exist fails with, for example, "no answer
        // 801/301/3".
        for (Store.HwMission m : Backend.store().hwMissions) {
            if (m.hw.id == homework && m.stu.id == student && m.q.seq == seq) {
                return m;
            }
        }
        throw new AssertionError("no answer " + homework + "/" + student + "/" + seq);
    }

    /** The answer of the homework the teacher has open (fetched, not yet marked). */
    private static Store.HwMission openAnswer(long homework, long teacher) {
        // Keeps the last mission of the homework locked by that teacher, or null if he holds none.
        Store.HwMission open = null;
        for (Store.HwMission m : Backend.store().hwMissions) {
            if (m.hw.id == homework && m.lockedBy == teacher) {
                open = m;
            }
        }
        return open;
    }

    @Test
    public void homeworkTabListsTheTeachersHomeworkWithItsOperations() {
        RecyclerView list = homeworkTab(login(TEACHER, PASSWORD));
        // Two homeworks plus the footer item.
        assertEquals("two homeworks and the footer", 3, list.getAdapter().getItemCount());
        // newest first; the first row opens with its operations shown
        View unified = list.getChildAt(0);
        assertEquals(UNIFIED, text(unified, R.id.homework_name_tv));
        assertEquals("数学", text(unified, R.id.homework_course_tv));
        assertEquals("在线练习", text(unified, R.id.homework_type_tv));
        // Only the deadline's date prefix is fixed; the time part is not checked.
        assertTrue(text(unified, R.id.homework_time_tv).startsWith("截止时间：2024-11-15 "));
        // zhangsan's share of the unified homework: 2 of each question's 4 answers, none marked yet
        assertEquals("待批改4份", text(unified, R.id.homework_mark_tv));
        // All three operations of the first row show without any tap.
        assertEquals(View.VISIBLE, unified.findViewById(R.id.homework_oper_ll).getVisibility());
        assertEquals(View.VISIBLE, unified.findViewById(R.id.homework_reopen_ll).getVisibility());
        assertEquals(View.VISIBLE, unified.findViewById(R.id.homework_monitor_ll).getVisibility());

        // The second homework is found by name, not by position.
        View byClass = row(list, BY_CLASS);
        // his class's answers to the two subjective questions, 陈一's fill-in already marked
        assertEquals("待批改3份", text(byClass, R.id.homework_mark_tv));
        assertEquals(View.GONE, byClass.findViewById(R.id.homework_oper_ll).getVisibility());
        tap(byClass.findViewById(R.id.homework_oper_arrow_iv));
        assertEquals(View.VISIBLE, row(list, BY_CLASS).findViewById(R.id.homework_oper_ll).getVisibility());
    }

    @Test
    public void onlyTheListsFirstRowOpensWhenTheNextPageComes() {
        // eleven homeworks: the oldest comes first on the second page
        Store.Homework byClass = Backend.store().homeworks.get(0);
        for (int i = 1; i <= 9; i++) {
            Store.Homework older = new Store.Homework();
            // Ids 901 to 909, named 旧练习1 to 旧练习9.
            older.id = 900 + i;
            older.name = "旧练习" + i;
            older.course = byClass.course;
            older.grade = byClass.grade;
            older.status = byClass.status;
            older.runStatus = byClass.runStatus;
            older.classIds = byClass.classIds;
            // Inserting each at index 0 leaves 旧练习9 first in the store's list.
            Backend.store().homeworks.add(0, older);
        }
        RecyclerView list = homeworkTab(login(TEACHER, PASSWORD));
        // at the end of the list, the next page is asked for a moment later
        waitFor("the second page", () -> {
            // Scrolling far past the end asks for the next page, and 200 ms of idling lets the
            // delayed request run.
            list.scrollBy(0, 100000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // 2 original + 9 added homeworks, plus the footer, gives 12 items.
            return list.getAdapter().getItemCount() == 12;
        });
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // The row loaded with the second page keeps its operations closed.
        assertEquals(View.GONE, row(list, "旧练习9").findViewById(R.id.homework_oper_ll).getVisibility());
    }

    @Test
    public void homeworkNotStartedYetIsNotOpenForMarking() {
        // The start time is kept to build the expected "not started" text.
        long start = 0;
        for (Store.Homework h : Backend.store().homeworks) {
            if (h.id == 801) {
                h.runStatus = "PENDING";
                start = h.startTime;
            }
        }
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View row = operations(homeworkTab(home), BY_CLASS);
        // The expected time is formatted with the same DateUtil pattern the row uses.
        assertEquals("本次作业尚未开始，将于 " + DateUtil.timeStamp2Date(start, "yyyy-MM-dd HH:mm") + "开始",
                text(row, R.id.homework_time_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.mark_close_tv).getVisibility());
        tap(row.findViewById(R.id.homework_mark_ll));
        // 暂未开放阅卷 means marking is not open yet; no marking screen may start.
        assertEquals("暂未开放阅卷", ShadowToast.getTextOfLatestToast());
        // Every started activity is drained, and none may be the marking entry.
        for (android.content.Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) {
            assertFalse(PracticeCorrectActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void unifiedMarkingSavesTheScoreOfTheFetchedAnswer() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        // he gives points (给分) on the fill-in question 1, as his mark settings keep it
        CustomUtil.saveMarkSettingHomework(new SPUtils(app()), new Gson(), new MarkSettingQuestBean(802, 1, false, 2, 2,
                new HashMap<>(), new HashMap<>(), new HashMap<>(), 8, 1, 0, 1, new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>()));
        PracticeCorrectActivity correct = openMarking(home, UNIFIED);
        assertEquals(UNIFIED, text(correct, R.id.title_tv));
        // no class, marking method or unsubmitted count in unified marking
        assertEquals(View.GONE, correct.findViewById(R.id.class_tv).getVisibility());
        assertEquals(View.GONE, correct.findViewById(R.id.correction_method_tv).getVisibility());
        tap(correct.findViewById(R.id.correct_btn));
        HomeworkMarkActivity mark = shown(next(correct, HomeworkMarkActivity.class));
        // 11 is the logged-in teacher's id; openAnswer finds the answer locked for him.
        Store.HwMission handedOut = openAnswer(802, 11);
        assertEquals("the first question with a share left", 1, handedOut.q.seq);
        // blank by blank: a key a blank, 2 of 2 for the first, 0 for the second
        tap(simpleScore(mark, "2"));
        tap(simpleScore(mark, "0"));
        tap(mark.findViewById(R.id.commit_new_ll));
        // The score appears in the store once the save request has been handled.
        waitFor("the save", () -> handedOut.score != null);
        // The total 2.0 is the sum of the two blanks, 2 + 0.
        assertEquals(2.0, handedOut.score, 0);
        // The per-blank scores are kept in the order they were tapped.
        assertEquals(List.of(2.0, 0.0), handedOut.items);
        assertEquals(11, handedOut.teacherId);

        // lisi, the second marker, marks the answer handed to him after zhangsan's
        mark.finish();
        correct.finish();
        quiet();
        PracticeCorrectActivity his = openMarking(login("lisi", PASSWORD), UNIFIED);
        tap(his.findViewById(R.id.correct_btn));
        HomeworkMarkActivity lisiMarks = shown(next(his, HomeworkMarkActivity.class));
        // 12 is the second marker's id; he is handed an answer of question 1 as well.
        Store.HwMission toLisi = openAnswer(802, 12);
        assertEquals(1, toLisi.q.seq);
        fullMarks(lisiMarks);
        waitFor("his save", () -> toLisi.score != null);
        // 全对 gives the question's full 4 points.
        assertEquals(4.0, toLisi.score, 0);
        assertEquals(12, toLisi.teacherId);
    }

    @Test
    public void unifiedMarkingEndsWhenTheQuestionWasResetMeanwhile() {
        PracticeCorrectActivity correct = openMarking(login(TEACHER, PASSWORD), UNIFIED);
        tap(correct.findViewById(R.id.correct_btn));
        HomeworkMarkActivity mark = shown(next(correct, HomeworkMarkActivity.class));
        Store.HwMission handedOut = openAnswer(802, 11);
        // Removing the handed-out answer under the lock acts like a reset of the question before
        // the save.
        synchronized (Backend.class) {
            Backend.store().hwMissions.remove(handedOut);
        }
        fullMarks(mark);
        // The reset dialog's OK finishes the marking screen.
        tap(dialog("当前题目已重置，任务将重新分配，请重新进入").findViewById(R.id.ok_tv));
        assertTrue(mark.isFinishing());
    }

    @Test
    public void classMarkingByQuestionMarksTheFirstUnmarkedStudent() {
        PracticeCorrectActivity correct = openMarking(login(TEACHER, PASSWORD), BY_CLASS);
        assertEquals("高一(1)班", text(correct, R.id.class_tv));
        // 未提交1人 means one student has not submitted.
        assertEquals("未提交1人", text(correct, R.id.unsubmitted_tv));
        tap(correct.findViewById(R.id.unsubmitted_tv));
        Dialog unsubmitted = dialog("未提交学生(1 人)");
        RecyclerView missing = unsubmitted.findViewById(R.id.recyclerview);
        // The unsubmitted list reuses the class_tv id for each student's name.
        assertEquals("黄三", text(firstRow(missing), R.id.class_tv));
        unsubmitted.dismiss();
        // the class switcher lists his classes of the homework; picking one reloads it
        tap(correct.findViewById(R.id.class_tv));
        Dialog classes = dialog("高一(1)班");
        // Picking a class, even the current one, reloads the sections.
        tap(firstRow(classes.findViewById(R.id.recyclerview)));
        waitFor("the class reloaded", () -> ((RecyclerView) correct.findViewById(R.id.correct_recyclerview)).getChildCount() == 2);
        // the sections with subjective questions: 二、填空题 (第2题), 三、解答题 (第3题)
        RecyclerView sections = correct.findViewById(R.id.correct_recyclerview);
        assertEquals(2, sections.getChildCount());
        // The second section holds the answer-type questions, and its first item is 第3题.
        RecyclerView answerQuestions = sections.getChildAt(1).findViewById(R.id.item_recyclerView);
        tap(answerQuestions.getChildAt(0));
        HomeworkMarkActivity mark = shown(viaExamMark(correct));
        assertEquals("第3题", text(mark, R.id.question_index_tv));
        fullMarks(mark);
        // Student 301's answer to question 3 is the first unmarked one, and full marks save 10.0.
        waitFor("the save", () -> answer(801, 301, 3).score != null);
        assertEquals(10.0, answer(801, 301, 3).score, 0);
    }

    @Test
    public void classMarkingByQuestionOpensNothingWhenEveryAnswerIsMarked() {
        // both submitted answers to 第3题 already have their score
        synchronized (Backend.class) {
            // Scores for both submitted answers leave nothing to hand out for 第3题.
            answer(801, 301, 3).score = 10.0;
            answer(801, 302, 3).score = 8.0;
        }
        PracticeCorrectActivity correct = openMarking(login(TEACHER, PASSWORD), BY_CLASS);
        RecyclerView sections = correct.findViewById(R.id.correct_recyclerview);
        waitFor("the sections", () -> sections.getChildCount() == 2);
        tap(((RecyclerView) sections.getChildAt(1).findViewById(R.id.item_recyclerView)).getChildAt(0));
        quiet();
        assertFalse(correct.isFinishing());
        // Tapping the question starts no activity.
        assertNull("no marking screen opens", shadowOf(correct).getNextStartedActivity());
    }

    @Test
    public void classMarkingByStudentMarksTheStudentsFirstUnmarkedAnswer() {
        // 林二's fill-in is marked already: his first answer to mark is 第3题, as is 陈一's
        synchronized (Backend.class) {
            // Marks student 302's fill-in and adds class 102 to homework 801, so the switcher
            // lists two classes.
            answer(801, 302, 2).score = 6.0;
            Backend.store().homeworks.get(0).classIds.add(102L);
        }
        PracticeCorrectActivity correct = openMarking(login(TEACHER, PASSWORD), BY_CLASS);
        // by question in 高一(2)班, where nobody has submitted; then by student, back in 高一(1)班
        pickClass(correct, "高一(2)班");
        tap(correct.findViewById(R.id.correction_method_tv));
        // the method picker: 按题批改, 按人批改
        Dialog picker = dialog("选择批改方式");
        // The dialog's root holds a bar at child 0, whose child 2 is tapped to confirm, and the
        // NumberPicker at child 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(1)).setValue(1);
        tap(((ViewGroup) root.getChildAt(0)).getChildAt(2));
        quiet();
        pickClass(correct, "高一(1)班");
        assertEquals("未提交1人", text(correct, R.id.unsubmitted_tv));
        RecyclerView toCorrect = correct.findViewById(R.id.to_stu_recyclerView);
        // Two rows, one for each student who submitted.
        waitFor("the students to mark", () -> toCorrect.getChildCount() == 2);
        assertEquals("按人批改", text(correct, R.id.correction_method_tv));
        assertEquals("待批改2人", text(correct, R.id.toCorrect_tv));
        assertEquals("已批改0人", text(correct, R.id.isCorrect_tv));
        View lin = null;
        for (int i = 0; i < toCorrect.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // Keeps the last row that contains the student's name.
            toCorrect.getChildAt(i).findViewsWithText(found, "林二", View.FIND_VIEWS_WITH_TEXT);
            lin = found.isEmpty() ? lin : toCorrect.getChildAt(i);
        }
        tap(lin);
        HomeworkMarkActivity mark = shown(viaExamMark(correct));
        assertEquals("第3题", text(mark, R.id.question_index_tv));
        fullMarks(mark);
        waitFor("the save", () -> answer(801, 302, 3).score != null);
        // The other student's answer stays unscored, so the save went to the picked student.
        assertNull("陈一's answer is not the one shown", answer(801, 301, 3).score);
    }

    @Test
    public void monitorShowsOnlineStatusMarkingAndAnswersOfTheClass() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        tap(operations(homeworkTab(home), BY_CLASS).findViewById(R.id.homework_monitor_ll));
        PracticeMonitorActivity monitor = next(home, PracticeMonitorActivity.class);
        TabLayout tabs = monitor.findViewById(R.id.tabLayout);
        // The three monitor tabs are added once the homework has loaded.
        waitFor("the tabs", () -> tabs.getTabCount() == 3);
        assertEquals(BY_CLASS, text(monitor, R.id.title_tv));
        assertEquals("在线情况", tabs.getTabAt(0).getText());

        RecyclerView online = monitor.findViewById(R.id.online_recyclerView);
        waitFor("the classes", () -> online.getChildCount() == 1);
        View cls = online.getChildAt(0);
        assertEquals("高一(1)班", text(cls, R.id.class_tv));
        // 3 students, 2 submitted, 0 online and 1 offline.
        assertEquals("3", text(cls, R.id.count_tv));
        assertEquals("2", text(cls, R.id.submit_tv));
        assertEquals("0", text(cls, R.id.online_tv));
        assertEquals("1", text(cls, R.id.un_online_tv));
        // each figure stands under its header: 班级 总人数 已提交 在线 离线
        ViewGroup header = monitor.findViewById(R.id.header_moronline_Linear);
        int[] cells = {R.id.class_tv, R.id.count_tv, R.id.submit_tv, R.id.online_tv, R.id.un_online_tv};
        for (int i = 0; i < cells.length; i++) {
            int[] top = new int[2];
            int[] under = new int[2];
            header.getChildAt(i).getLocationOnScreen(top);
            cls.findViewById(cells[i]).getLocationOnScreen(under);
            // Left edge and width are compared as "x/width" strings, with the header text as the
            // message, so any misaligned column is named.
            assertEquals(((TextView) header.getChildAt(i)).getText().toString(), top[0] + "/" + header.getChildAt(i).getWidth(), under[0] + "/" + cls.findViewById(cells[i]).getWidth());
        }

        RecyclerView answers = answersTab(monitor);
        assertEquals("高一(1)班", text((View) answers.getParent(), R.id.class_choose_tv));
        assertEquals(3, answers.getChildCount());
        // by submit time, latest first: 林二, 陈一, then 黄三 who has not submitted (offline)
        TextView submitHeader = ((View) answers.getParent()).findViewById(R.id.operate_tv);
        // The submit-time header is tapped twice, with calls settled in between; after the second
        // tap the test expects the latest submission first.
        tap(submitHeader);
        quiet();
        tap(submitHeader);
        RecyclerView shown = answers;
        waitFor("the order", () -> "林二".equals(text(shown.getChildAt(0), R.id.name_tv)));
        assertEquals("2024-11-10 12:40", text(shown.getChildAt(0), R.id.submit_tv));
        assertEquals("APP", text(shown.getChildAt(0), R.id.clientType_tv));
        assertEquals("00:40:00", text(shown.getChildAt(0), R.id.answerTime_tv));
        assertEquals("黄三", text(shown.getChildAt(2), R.id.name_tv));
        assertEquals("离线", text(shown.getChildAt(2), R.id.status_tv));
        // A student who has not submitted shows "-" as the submit time.
        assertEquals("-", text(shown.getChildAt(2), R.id.submit_tv));
    }

    @Test
    public void monitorOfUnifiedHomeworkShowsEachMarkersProgressAndEachClassesAnswers() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        tap(operations(homeworkTab(home), UNIFIED).findViewById(R.id.homework_monitor_ll));
        PracticeMonitorActivity monitor = next(home, PracticeMonitorActivity.class);
        TabLayout tabs = monitor.findViewById(R.id.tabLayout);
        waitFor("the tabs", () -> tabs.getTabCount() == 3);
        tabs.getTabAt(1).select();
        quiet();
        // Switches the marking tab to its by-person page.
        tap(monitor.findViewById(R.id.radio_button_person));
        quiet();
        RecyclerView markers = null;
        for (Fragment f : monitor.getSupportFragmentManager().getFragments()) {
            // Only the resumed MarkPersonFragment is taken, as other pages may also be attached.
            if (f instanceof MarkPersonFragment && f.isResumed()) {
                markers = f.getView().findViewById(R.id.recyclerview);
            }
        }
        assertNotNull("the by-person page is shown", markers);
        // zhangsan holds nothing yet, lisi marked 陈一's fill-in, the other 7 answers wait
        assertEquals(3, markers.getChildCount());
        View lisi = row(markers, "李四");
        assertNotNull(lisi);
        // The 未领取 (not yet claimed) row counts the 7 answers that no marker holds.
        assertEquals("7", text(row(markers, "未领取"), R.id.un_online_tv));
        // The latest dialog is remembered, so a newly shown sheet can be told apart.
        Dialog earlier = ShadowDialog.getLatestDialog();
        tap(lisi.findViewById(R.id.submit_tv));
        waitFor("the sheet", () -> ShadowDialog.getLatestDialog() != earlier && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView items = sheet.findViewById(R.id.recyclerview);
        waitFor("lisi's answers", () -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        // The sheet lists the single answer this marker has marked.
        assertEquals(1, items.getAdapter().getItemCount());
        sheet.dismiss();

        // the answers of its second class
        RecyclerView answers = answersTab(monitor);
        View parent = (View) answers.getParent();
        assertEquals("高一(1)班", text(parent, R.id.class_choose_tv));
        tap(parent.findViewById(R.id.class_choose_tv));
        Dialog classes = dialog("高一(2)班");
        RecyclerView choices = classes.findViewById(R.id.recyclerview);
        waitFor("the classes", () -> row(choices, "高一(2)班") != null && row(choices, "高一(2)班").getWidth() > 0);
        tap(row(choices, "高一(2)班"));
        // The list counts as switched once it has three rows and includes a student of the second
        // class.
        waitFor("the second class", () -> answers.getChildCount() == 3 && row(answers, "周四") != null);
        assertEquals("高一(2)班", text(parent, R.id.class_choose_tv));
        assertNotNull(row(answers, "郑六"));
    }

    @Test
    public void reopenGivesAStudentsHomeworkBackAndOnlySubmittedOnes() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        RecyclerView list = homeworkTab(home);
        // The arrow is tapped directly because this row starts closed.
        tap(row(list, BY_CLASS).findViewById(R.id.homework_oper_arrow_iv));
        tap(row(list, BY_CLASS).findViewById(R.id.homework_reopen_ll));
        HomeworkReopenActivity reopen = next(home, HomeworkReopenActivity.class);
        RecyclerView students = reopen.findViewById(R.id.result_rv);
        waitFor("the class's students", () -> students.getChildCount() == 3);
        assertEquals("高一(1)班", text(reopen, R.id.select_dialog_tv));

        // 黄三 has not submitted: nothing to reopen
        Dialog before = ShadowDialog.getLatestDialog();
        tap(row(students, "黄三").findViewById(R.id.reopen_tv));
        // The latest dialog is unchanged, so no confirmation opened for the student who has not
        // submitted.
        assertTrue(ShadowDialog.getLatestDialog() == before);

        tap(row(students, "陈一").findViewById(R.id.reopen_tv));
        Dialog confirm = dialog("确定重开 陈一 的作业吗？");
        assertEquals("确定重开 陈一 的作业吗？", text(confirm.getWindow().getDecorView(), R.id.ins_tv));
        tap(confirm.findViewById(R.id.ok));
        waitFor("the reopen", () -> "重开成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reloaded list shows "-" as the reopened student's commit time.
        waitFor("the reloaded list", () -> "-".equals(text(row(students, "陈一"), R.id.commit_time_tv)));
        // Reopening removes all of student 301's answers to homework 801 from the store.
        assertFalse("陈一's answers leave the marking", Backend.store().hwMissions.stream()
                .anyMatch(m -> m.hw.id == 801 && m.stu.id == 301));
    }
}
