package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;
import cn.selmemex.onlineexam.activity.AssignActivity;
import cn.selmemex.onlineexam.activity.AssignTeacherActivity;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.SampleActivity;
import cn.selmemex.onlineexam.activity.TaskMonitorActivity;
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.SingleMonitorAdapter;
import cn.selmemex.onlineexam.ui.fragment.MarkTaskFragment;
import cn.selmemex.onlineexam.ui.fragment.MarkingMonitorFragment;
import cn.selmemex.onlineexam.ui.fragment.TaskMonitorFragment;
import cn.selmemex.onlineexam.ui.fragment.WorkStatisticsFragment;
import cn.selmemex.onlineexam.utils.AppStatus;
import cn.selmemex.onlineexam.utils.AppStatusManager;

/**
 * Jobs 10, 11 and 12, from the marking tab's task monitor: watching an exam's marking, spot-checking
 * a marker's work and sending an answer back, moving a teacher's tasks to another teacher. The
 * figures follow from the marks of store.json. The helpers here serve the other job tests too.
 */
public class MonitorJobsTest extends AppTestBase {

    /** The maths paper of the mid-term exam (paper 501 of store.json). */
    static final String MATHS = "高一期中考试（数学）";

    // ------------------------------------------------------------------ helpers for the job tests

    /** Every TextView under the view, in drawing order. */
    static List<TextView> texts(View v) {
        List<TextView> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first TextView under the view whose text holds the given text, or null. */
    static TextView text(View v, String part) {
        for (TextView t : texts(v)) {
            if (t.getVisibility() == View.VISIBLE && t.getText().toString().contains(part)) {
                return t;
            }
        }
        return null;
    }

    /** All the texts under the view, joined, to compare whole rows. */
    static String all(View v) {
        StringBuilder b = new StringBuilder();
        for (TextView t : texts(v)) {
            if (t.isShown() && t.getText().length() > 0) {
                b.append(t.getText()).append('|');
            }
        }
        return b.toString();
    }

    /** The windows on screen other than the activities' own: dialogs, popups, last one last. */
    static View topWindow() {
        ArrayList<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** The row back in the list at the list's own size, scrolled into view, as a user finds it. */
    static View scrolledTo(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        int position = list.getChildAdapterPosition(row);
        list.requestLayout();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list that shows the text, once the list shows it, scrolled into view. */
    static View row(RecyclerView list, String part) {
        View[] found = new View[1];
        waitFor("a row with " + part, () -> {
            for (int p = 0; found[0] == null && p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (text(list.getChildAt(i), part) != null) {
                        found[0] = list.getChildAt(i);
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Logs in, opens the marking tab and returns the row of the paper. */
    static View taskRow(HomeActivityLocal home, String title) {
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        MarkTaskFragment tasks = fragment(home, MarkTaskFragment.class);
        return row(tasks.getView().findViewById(R.id.result_rv), title);
    }

    static void clickIn(View parent, int id) {
        if (parent.getParent() instanceof RecyclerView) {
            parent = scrolledTo(parent);
        }
        View v = parent.findViewById(id);
        assertNotNull(v);
        tap(v);
    }

    static TaskMonitorActivity openMonitor(String user) {
        HomeActivityLocal home = login(user, PASSWORD);
        View row = taskRow(home, MATHS);
        clickIn(row, R.id.task_monitor_ll);
        return next(home, TaskMonitorActivity.class);
    }

    // ------------------------------------------------------------------ job 10

    /** The text of the view with the id under the row. */
    static String cell(View row, int id) {
        TextView t = row.findViewById(id);
        assertNotNull(t);
        return t.getText().toString();
    }

    /**
     * The rows of the list, once it is shown with a size and has at least n of them: all laid out
     * at the list's width, as a user sees them when he scrolls through it.
     */
    static List<View> rows(RecyclerView list, int n) {
        List<View> out = new ArrayList<>();
        waitFor(n + " rows", () -> {
            if (!list.isShown() || list.getWidth() == 0 || list.getHeight() == 0) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + Math.max(list.getMeasuredHeight(), 1));
            out.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                out.add(list.getChildAt(i));
            }
            return out.size() >= n;
        });
        return out;
    }

    static String percent(TaskMonitorActivity monitor) {
        return ((TextView) monitor.findViewById(R.id.percent_tv)).getText().toString();
    }

    static List<String> tabTitles(TaskMonitorActivity monitor) {
        TabLayout tabs = monitor.findViewById(R.id.tab_main);
        waitFor("the tabs", () -> tabs.getTabCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** The per-question rows: seq, total, marked, unmarked, progress, open arbitrations. */
    static List<String> progressRows(TaskMonitorActivity monitor, int n) {
        List<String> out = new ArrayList<>();
        for (View r : rows(fragment(monitor, TaskMonitorFragment.class).getView().findViewById(R.id.result_rv), n)) {
            out.add(cell(r, R.id.quest_seq_tv) + " " + cell(r, R.id.total_count_tv) + " " + cell(r, R.id.marked_count_tv)
                    + " " + cell(r, R.id.unmark_count_tv) + " " + cell(r, R.id.progress_count_tv)
                    + " " + cell(r, R.id.arbiration_count_tv));
        }
        return out;
    }

    static MarkingMonitorFragment markingTab(TaskMonitorActivity monitor, int page) {
        ViewPager pager = monitor.findViewById(R.id.vp_main);
        waitFor("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > page);
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(monitor, MarkingMonitorFragment.class);
    }

    /** A row of the marking monitor: name, progress, average, highest, lowest, arbitrations. */
    static String review(View r) {
        return cell(r, R.id.title_name) + " " + cell(r, R.id.schedule_tv).trim() + " " + cell(r, R.id.evenly_tv)
                + " " + cell(r, R.id.high_score_tv) + " " + cell(r, R.id.low_tv) + " " + cell(r, R.id.arbitration_tv);
    }

    /** Picks a question in the marking monitor and returns its rows: the question, then its markers. */
    static List<View> pickQuestion(MarkingMonitorFragment marking, String seq, int n) {
        // the tab's overall list comes first: shown later, it would take the question's place
        quiet();
        View[] picker = new View[1];
        waitFor("the question numbers", () -> {
            // opened before the numbers came, the picker is empty: closed and opened again
            if (picker[0] != null) {
                clickIn(picker[0], R.id.back_img);
            }
            tap(marking.get_binding().schoolNameTv);
            picker[0] = topWindow();
            return ((RecyclerView) picker[0].findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 1;
        });
        for (View r : rows(picker[0].findViewById(R.id.recyclerview), 2)) {
            if (cell(r, R.id.question_seq).equals(seq)) {
                clickIn(r, R.id.question_seq);
            }
        }
        RecyclerView list = marking.get_binding().recyclerview;
        waitFor("the markers of question " + seq, () -> list.getAdapter() instanceof SingleMonitorAdapter);
        return rows(list, n);
    }

    // ------------------------------------------------------------------ job 10

    @Test
    public void subjectLeaderWatchesProgressWorkloadAndMarking() {
        TaskMonitorActivity monitor = openMonitor(TEACHER);
        assertEquals(List.of("小题进度", "工作量统计", "阅卷监控"), tabTitles(monitor));
        // 20 marking tasks (question 5 is double-marked), 10 marked, one open arbitration: 10 / 21
        assertEquals("47.6", percent(monitor));
        assertEquals(List.of("3 5 2 3 40% -", "4 5 3 2 60% -", "5 11 5 6 45.5% 1"), progressRows(monitor, 3));

        // a question's markers and its arbitrator
        tap(rows(fragment(monitor, TaskMonitorFragment.class).getView().findViewById(R.id.result_rv), 3).get(2));
        waitFor("the markers of question 5", () -> text(topWindow(), "第5题") != null);
        List<String> markers = new ArrayList<>();
        for (View r : rows(topWindow().findViewById(R.id.homework_stu_rv), 3)) {
            markers.add(cell(r, R.id.tch_name_tv) + " " + cell(r, R.id.marked_count_tv) + "/" + cell(r, R.id.total_count_tv));
        }
        assertEquals(List.of("张三 2/5", "赵六 3/5", "张三 0/1"), markers);
        clickIn(topWindow(), R.id.close_iv);

        // workload: each marker's share of his tasks, and the detail of one by question
        ((ViewPager) monitor.findViewById(R.id.vp_main)).setCurrentItem(1);
        List<String> workload = new ArrayList<>();
        List<View> teachers = rows(fragment(monitor, WorkStatisticsFragment.class).getView().findViewById(R.id.recyclerView), 3);
        for (View r : teachers) {
            workload.add(cell(r, R.id.class_tv) + " " + cell(r, R.id.count_tv) + " " + cell(r, R.id.un_online_tv));
        }
        assertEquals(List.of("张三 育才中学 20%", "李四 育才中学 100%", "赵六 育才中学 60%"), workload);
        clickIn(teachers.get(0), R.id.submit_tv);
        waitFor("the detail of 张三", () -> text(topWindow(), "详细(张三)") != null);
        List<String> detail = new ArrayList<>();
        for (View r : rows(topWindow().findViewById(R.id.recyclerview), 3)) {
            detail.add(all(r));
        }
        assertEquals(List.of("3|3|0|0%|", "4|2|0|0%|", "5|5|2|40%|"), detail);
        clickIn(topWindow(), R.id.back_img);

        // marking monitor: the questions' scores, then one question by marker
        MarkingMonitorFragment marking = markingTab(monitor, 2);
        List<String> overall = new ArrayList<>();
        for (View r : rows(marking.get_binding().recyclerview, 3)) {
            overall.add(review(r));
        }
        assertEquals(List.of("3 2 / 5 4.5 6 3 0", "4 3 / 5 7.67 9 6 0", "5 1 / 5 9.5 9.5 9.5 1"), overall);
        List<String> byMarker = new ArrayList<>();
        for (View r : pickQuestion(marking, "5", 3)) {
            byMarker.add(review(r));
        }
        assertEquals(List.of("全部 1 / 5 9.5 9.5 9.5 1", "张三 2 / 5 10 10 10 1", "赵六 3 / 5 6.67 9 4 1"), byMarker);
    }

    @Test
    public void monitorFollowsTheRole() {
        // 赵六 marks question 5 with no role on the paper: no monitor entry
        HomeActivityLocal home = login("zhaoliu", PASSWORD);
        assertEquals(View.GONE, taskRow(home, MATHS).findViewById(R.id.task_monitor_ll).getVisibility());

        // made leader of question 5, he finds it when he comes back to the tab
        Store.PaperRole leader = new Store.PaperRole();
        leader.teacher = 14;
        leader.roleType = "QUESTION_LEADER";
        leader.leaderQuestionIds.add(5015L);
        for (Store.Paper p : Backend.store().papers) {
            if (p.id == 501) {
                p.roles.add(leader);
            }
        }
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        View[] row = new View[1];
        waitFor("the monitor entry", () -> {
            row[0] = taskRow(home, MATHS);
            return row[0].findViewById(R.id.task_monitor_ll).getVisibility() == View.VISIBLE;
        });
        clickIn(row[0], R.id.task_monitor_ll);
        TaskMonitorActivity monitor = next(home, TaskMonitorActivity.class);
        // his question only, and no workload tab
        assertEquals(List.of("小题进度", "阅卷监控"), tabTitles(monitor));
        assertEquals(List.of("5 11 5 6 45.5% 1"), progressRows(monitor, 1));
        assertEquals("45.5", percent(monitor));
    }

    @Test
    public void operationSpecialistWatchesAPaperWithNoRoleOnIt() {
        // 钱七 has no role on the paper (its role type comes empty): as a specialist he sees all three tabs
        TaskMonitorActivity monitor = openMonitor("qianqi");
        assertEquals(List.of("小题进度", "工作量统计", "阅卷监控"), tabTitles(monitor));
    }

    // ------------------------------------------------------------------ job 11

    /** Opens the spot check of a question from the marking monitor's overall list. */
    static SampleActivity spotCheck(TaskMonitorActivity monitor, String seq) {
        MarkingMonitorFragment marking = markingTab(monitor, 2);
        for (View r : rows(marking.get_binding().recyclerview, 3)) {
            if (cell(r, R.id.title_name).equals(seq)) {
                clickIn(r, R.id.assign_btn);
            }
        }
        return next(monitor, SampleActivity.class);
    }

    static String sampleScore(SampleActivity sample) {
        return ((TextView) sample.findViewById(R.id.score_tv)).getText().toString();
    }

    @Test
    public void leaderSendsAMarkedAnswerBack() {
        SampleActivity sample = spotCheck(openMonitor(TEACHER), "4");
        assertEquals("第 4 题", ((TextView) sample.findViewById(R.id.topic_tv)).getText().toString());
        // question 4's marked answers, in turn: 陈一 8, 黄三 6, 吴五 9
        waitFor("the first sample", () -> sampleScore(sample).equals("8 分"));
        click(sample, R.id.change_btn);
        waitFor("the next sample", () -> sampleScore(sample).equals("6 分"));

        click(sample, R.id.callback_btn);
        View dialog = topWindow();
        assertNotNull(text(dialog, "打回后该答卷将重新批阅"));
        // on a white box of its own, not on the dimmed answer
        View box = (View) dialog.findViewById(R.id.tv_title).getParent().getParent();
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) box.getBackground()).getColor());
        ((EditText) dialog.findViewById(R.id.et_input)).setText("第二问步骤分给多了");
        clickIn(dialog, R.id.tv_confirm);
        waitFor("the send-back", () -> "打回成功".equals(ShadowToast.getTextOfLatestToast()));

        // 黄三's answer is to be marked again by the same marker, with the leader's message
        Store.Detail back = null;
        for (Store.Detail d : Backend.store().details) {
            if (d.sq.id == 700304L) {
                back = d;
            }
        }
        assertNull(back.score);
        assertEquals(12, back.teacherId);
        assertEquals("第二问步骤分给多了", back.rollBackMsg);
        // and it is no longer among the samples
        waitFor("the samples left", () -> sampleScore(sample).equals("8 分"));
        click(sample, R.id.change_btn);
        waitFor("the last sample", () -> sampleScore(sample).equals("9 分"));
    }

    @Test
    public void spotCheckKeepsToTheScoresAndTheMarkingItChecks() {
        TaskMonitorActivity monitor = openMonitor(TEACHER);
        SampleActivity sample = spotCheck(monitor, "4");
        waitFor("the first sample", () -> sampleScore(sample).equals("8 分"));
        // only the marks from 9 to 10
        click(sample, R.id.marking_points);
        View range = topWindow();
        ((EditText) range.findViewById(R.id.min_edit)).setText("9");
        ((EditText) range.findViewById(R.id.max_edit)).setText("10");
        clickIn(range, R.id.confirm_btn);
        assertEquals("分值: 9 ~ 10 分", ((TextView) sample.findViewById(R.id.marking_points)).getText().toString());
        waitFor("吴五's 9", () -> sampleScore(sample).equals("9 分"));
        // the arbitrations of question 4: none scored, nothing to send back
        click(sample, R.id.marking_teacher_tv);
        clickIn(topWindow(), R.id.arbitration_tv);
        waitFor("no sample", () -> sampleScore(sample).isEmpty());
        assertTrue(!sample.findViewById(R.id.callback_btn).isEnabled());

        // a fill-in-the-blank answer is not sent back
        sample.finish();
        SampleActivity blanks = spotCheck(monitor, "3");
        waitFor("a sample of question 3", () -> !sampleScore(blanks).isEmpty());
        click(blanks, R.id.callback_btn);
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "填空题暂不支持打回"));
    }

    // ------------------------------------------------------------------ job 12

    /** The row of a marker in the marking monitor's list of one question. */
    static View markerRow(List<View> rows, String name) {
        for (View r : rows) {
            if (cell(r, R.id.title_name).equals(name)) {
                return r;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /** Hands the result the started activity set back to the one that started it. */
    static void returnResult(Activity to, Activity from) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks a teacher in AssignTeacherActivity, after choosing his subject in the filter drawer
     * (whose school spinner calls the screen's listener on every selection).
     */
    static void chooseTeacher(AssignActivity assign, String subject, String name) {
        click(assign, R.id.teacher_constrainLayout);
        AssignTeacherActivity teachers = next(assign, AssignTeacherActivity.class);
        RecyclerView list = teachers.findViewById(R.id.recyclerView);
        rows(list, 1);
        if (subject != null) {
            filterBySubject(teachers, subject);
        }
        tapTeacher(list, name);
        click(teachers, R.id.contain_btn);
        returnResult(assign, teachers);
    }

    /** Waits for the teacher in AssignTeacherActivity's list and taps his choice. */
    static void tapTeacher(RecyclerView list, String name) {
        waitFor(name + " in the list", () -> {
            for (View r : rows(list, 1)) {
                if (cell(r, R.id.radio_button).equals(name)) {
                    tap(r.findViewById(R.id.radio_button));
                    return true;
                }
            }
            return false;
        });
    }

    /** Chooses a subject in AssignTeacherActivity's filter drawer and confirms it. */
    static void filterBySubject(AssignTeacherActivity teachers, String subject) {
        // the drawer lists the school's subjects once they have come
        RecyclerView subjects = teachers.findViewById(R.id.subject_recyclerview);
        waitFor("the subjects", () -> {
            click(teachers, R.id.filter_tv);
            return subjects.getAdapter().getItemCount() >= 4;
        });
        // the drawer slides in on drawn frames, which a test does not draw: it stands open as after the slide
        ((DrawerLayout) teachers.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.END, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (View r : rows(subjects, 4)) {
            if (((TextView) r.findViewById(R.id.radio)).getText().toString().equals(subject)) {
                tap(r.findViewById(R.id.radio));
            }
        }
        click(teachers, R.id.scroll_contain_btn);
        // and slides out the same way: it stands closed as after the slide
        ((DrawerLayout) teachers.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.END, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teacherFilteredOutOfTheListIsNotChosen() {
        TaskMonitorActivity monitor = openMonitor(TEACHER);
        List<View> markers = pickQuestion(markingTab(monitor, 2), "3", 3);
        clickIn(markerRow(markers, "张三"), R.id.assign_btn);
        AssignActivity assign = next(monitor, AssignActivity.class);
        click(assign, R.id.teacher_constrainLayout);
        AssignTeacherActivity teachers = next(assign, AssignTeacherActivity.class);
        RecyclerView list = teachers.findViewById(R.id.recyclerView);
        // the maths teachers first: 张三 is picked, then the list turns to English, without him
        tapTeacher(list, "张三");
        filterBySubject(teachers, "英语");
        row(list, "李四");
        click(teachers, R.id.contain_btn);
        assertTrue(teachers.isFinishing());
        returnResult(assign, teachers);
        assertEquals(assign.getString(R.string.please_choose), cell(assign.getWindow().getDecorView(), R.id.teacher_tv));
    }

    @Test
    public void leaderMovesUnmarkedTasksToAnotherTeacher() {
        TaskMonitorActivity monitor = openMonitor(TEACHER);
        MarkingMonitorFragment marking = markingTab(monitor, 2);
        List<View> markers = pickQuestion(marking, "3", 3);
        assertEquals("张三 0 / 3 - - - 0", review(markerRow(markers, "张三")));
        assertEquals("李四 2 / 2 4.5 6 3 0", review(markerRow(markers, "李四")));
        clickIn(markerRow(markers, "张三"), R.id.assign_btn);
        AssignActivity assign = next(monitor, AssignActivity.class);
        assertEquals("张三", cell(assign.getWindow().getDecorView(), R.id.mark_teacher_tv));
        waitFor("the unmarked count", () -> cell(assign.getWindow().getDecorView(), R.id.mark_count_tv).equals("3"));

        // 李四 teaches English: the filter finds him
        chooseTeacher(assign, "英语", "李四");
        assertEquals("李四", cell(assign.getWindow().getDecorView(), R.id.teacher_tv));
        type(assign, R.id.count_tv, "2");
        click(assign, R.id.contain_btn);
        waitFor("the assignment", assign::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(assign).getResultCode());
        returnResult(monitor, assign);

        // the list of question 3 is read again: two of 张三's tasks are 李四's now
        waitFor("the counts moved", () -> {
            List<View> now = rows(marking.get_binding().recyclerview, 3);
            return review(markerRow(now, "张三")).equals("张三 0 / 1 - - - 0")
                    && review(markerRow(now, "李四")).equals("李四 2 / 4 4.5 6 3 0");
        });
    }

    @Test
    public void assignmentKeepsToTheUnmarkedTasksOfOtherTeachers() {
        TaskMonitorActivity monitor = openMonitor(TEACHER);
        List<View> markers = pickQuestion(markingTab(monitor, 2), "5", 3);
        clickIn(markerRow(markers, "赵六"), R.id.assign_btn);
        AssignActivity assign = next(monitor, AssignActivity.class);
        waitFor("赵六's unmarked count", () -> cell(assign.getWindow().getDecorView(), R.id.mark_count_tv).equals("2"));

        // question 5 is double-marked: 张三 has the other mark of every answer
        chooseTeacher(assign, null, "张三");
        assertEquals("该老师已存在任务，请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals(assign.getString(R.string.please_choose), cell(assign.getWindow().getDecorView(), R.id.teacher_tv));
        // no more than the unmarked tasks
        type(assign, R.id.count_tv, "3");
        assertEquals(assign.getString(R.string.not_more), ShadowToast.getTextOfLatestToast());
        assertEquals("", cell(assign.getWindow().getDecorView(), R.id.count_tv));
    }
}
