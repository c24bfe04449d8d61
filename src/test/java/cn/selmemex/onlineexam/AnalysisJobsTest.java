/*
 * Drives the home screen's learning-analysis tab against the test backend: a user logs in, the
 * tab's exam rows are gathered, and tapping a row's buttons starts report screens whose loaded
 * URL, orientation and fetched page are checked. Row, cell and click helpers come from
 * MonitorJobsTest; webView finds a screen's web view, url reads the address its shadow last
 * loaded, and page fetches that address over HTTP. Two tests edit Backend.store() before logging
 * in, so the app loads the changed teacher role or the extra term.
 */
package cn.selmemex.onlineexam;

import static cn.selmemex.onlineexam.MonitorJobsTest.cell;
import static cn.selmemex.onlineexam.MonitorJobsTest.clickIn;
import static cn.selmemex.onlineexam.MonitorJobsTest.fragment;
import static cn.selmemex.onlineexam.MonitorJobsTest.row;
import static cn.selmemex.onlineexam.MonitorJobsTest.rows;
import static cn.selmemex.onlineexam.MonitorJobsTest.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.JsBridgeActivityLand;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.ui.fragment.LearningAnalysisFragment;
import cn.selmemex.onlineexam.ui.popupwindow.AnalysisFilterPop;

/** Job 7: the learning-analysis reports of the home's first tab. */
public class AnalysisJobsTest extends AppTestBase {

    /**
     * Depth-first search in child order that returns the first WebView met, or null when the
     * subtree holds none; url passes it a report screen's decor view.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The report a button of the exam's row opens: the page the web view loads. */
    static JsBridgeActivityLand report(HomeActivityLocal home, View exam, int button) {
        // The app starts the report itself, so next waits for the home screen to start
        // JsBridgeActivityLand and then builds it as the system would.
        clickIn(exam, button);
        return next(home, JsBridgeActivityLand.class);
    }

    static String url(JsBridgeActivityLand report) {
        // This is the address as the app built it, '#' and session token included, so tests
        // compare it whole.
        return shadowOf(webView(report.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** The page behind a URL, as the web view would fetch it (the token after '#' stays on the device). */
    static String page(String url) throws Exception {
        // Only the part before the first '#' is requested:
        // "…/login?type=anal-class&examinationId=401#tok" is fetched as
        // "…/login?type=anal-class&examinationId=401".
        HttpURLConnection c = (HttpURLConnection) new URL(url.split("#")[0]).openConnection();
        try (InputStream in = c.getInputStream()) {
            assertEquals(200, c.getResponseCode());
            // The body is decoded as UTF-8 so the Chinese headings and table cells can be matched
            // as strings.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The grade the filter popup has chosen: -1 while it asks for the permissions of another
     * semester (the user confirms once the grades are back; confirming before fails on the index).
     */
    static int filterGradeIndex(LearningAnalysisFragment tab) {
        try {
            // Both fields are private, so they are read by reflection; a renamed field fails the
            // test with an AssertionError.
            Field pop = LearningAnalysisFragment.class.getDeclaredField("analysisFilterPop");
            pop.setAccessible(true);
            Field index = AnalysisFilterPop.class.getDeclaredField("curGradeIndex");
            index.setAccessible(true);
            return index.getInt(pop.get(tab));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The exams the tab lists, once loaded. */
    static List<View> exams(HomeActivityLocal home) {
        View tab = fragment(home, LearningAnalysisFragment.class).getView();
        List<View> out = new ArrayList<>();
        // Each poll clears and refills the list, so rows seen on an earlier poll are not counted
        // twice; the wait ends only when at least one exam row is present.
        waitFor("the exams", () -> {
            out.clear();
            for (View r : rows(tab.findViewById(R.id.result_rv), 1)) {
                if (r.findViewById(R.id.task_title_tv) != null) {
                    out.add(r); // not the list's footer
                }
            }
            return !out.isEmpty();
        });
        return out;
    }

    @Test
    public void teacherOpensTheReportsOfAnExam() throws Exception {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        List<View> exams = exams(home);
        // school 1's exam; 张三 teaches its maths and leads the maths paper
        assertEquals(1, exams.size());
        View exam = exams.get(0);
        assertEquals("高一期中考试 数学 2024-11-08", cell(exam, R.id.task_title_tv) + " " + cell(exam, R.id.task_subject_tv)
                + " " + cell(exam, R.id.task_time_tv));
        clickIn(exam, R.id.more_img);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.analy_oper_ll).getVisibility());

        // Every report address has the form base + report type + "&examinationId=401", with '#'
        // and the logged-in user's token at the end.
        String base = Backend.baseUrl() + "/login?type=";
        String token = "#" + App.userData.getAuthtoken();
        JsBridgeActivityLand classes = report(home, exam, R.id.analy_class_ll);
        // The class report is asked to open in landscape through the intent's screenOrientation
        // extra.
        assertEquals("landscape", classes.getIntent().getStringExtra("screenOrientation"));
        assertEquals(base + "anal-class&examinationId=401" + token, url(classes));
        // the report of the marks so far: 陈一 has 10 + 8 + 9.5, his fill-in-the-blank still unmarked
        String page = page(url(classes));
        assertTrue(page, page.contains("高一期中考试 · 班级分析"));
        assertTrue(page, page.contains("<td>陈一</td><td>高一(1)班</td><td>27.5</td><td>阅卷中</td>"));

        assertEquals(base + "anal-school&examinationId=401" + token, url(report(home, exam, R.id.analy_school_ll)));
        // one paper to recommend on: its page opens at once, upright
        JsBridgeActivityLand recommend = report(home, exam, R.id.recommend_class_ll);
        assertEquals("portrait", recommend.getIntent().getStringExtra("screenOrientation"));
        assertEquals(base + "class-recommend&examinationId=401&code=MATHS&exampaperId=501" + token, url(recommend));

        // the subject dropdown opens over the list, the tab bar alone dimmed
        View tab = fragment(home, LearningAnalysisFragment.class).getView();
        quiet(); // the teacher's subjects have come
        // Choosing 数学 keeps the same single exam, since it is the only subject this teacher has.
        clickIn(tab, R.id.course_ll);
        tap(row(tab.findViewById(R.id.course_rv), "数学"));
        assertEquals("数学", cell(tab, R.id.course_tv));
        assertEquals(1, exams(home).size());
    }

    @Test
    public void adminPicksTheSubjectToRecommendOnAndFiltersBySemester() {
        // Turning the test teacher into a school admin in the store before login makes the app
        // show both subjects of the exam, and the recommend button then opens a subject dialog
        // instead of a page.
        for (Store.Teacher t : Backend.store().teachers) {
            if (t.username.equals(TEACHER)) {
                t.role = "SCHOOLADMIN";
            }
        }
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View exam = exams(home).get(0);
        assertEquals("数学、英语", cell(exam, R.id.task_subject_tv));
        clickIn(exam, R.id.more_img);
        clickIn(exam, R.id.recommend_class_ll);
        Dialog subjects = ShadowDialog.getLatestDialog();
        View dialog = subjects.getWindow().getDecorView();
        assertEquals("班级推荐", cell(dialog, R.id.recommend_type));
        // The dialog lists two papers; the second, 英语, leads to the recommend page with code
        // ENGLISH and paper 502.
        List<View> papers = rows(dialog.findViewById(R.id.subject_rv), 2);
        assertEquals("英语", cell(papers.get(1), R.id.subject_name));
        tap(papers.get(1).findViewById(R.id.item_recommend));
        JsBridgeActivityLand english = next(home, JsBridgeActivityLand.class);
        assertTrue(url(english).contains("type=class-recommend&examinationId=401&code=ENGLISH&exampaperId=502#"));

        // the next semester has no exam yet
        clickIn(fragment(home, LearningAnalysisFragment.class).getView(), R.id.filter_ll);
        View filter = topWindow();
        assertEquals("第一学期", cell(filter, R.id.semester_tv));
        clickIn(filter, R.id.semester_right_iv);
        assertEquals("第二学期", cell(filter, R.id.semester_tv));
        // Stepping the semester starts a fetch of its permissions; ok is tapped only once the
        // popup's grade index is set again.
        waitFor("the semester's permissions", () -> filterGradeIndex(fragment(home, LearningAnalysisFragment.class)) >= 0);
        clickIn(filter, R.id.ok);
        View tab = fragment(home, LearningAnalysisFragment.class).getView();
        // The empty-state view turning visible is the sign that the second semester has no exam to
        // list.
        waitFor("no exam", () -> tab.findViewById(R.id.unfind_srl).getVisibility() == View.VISIBLE);
    }

    @Test
    public void filterMovesToATermWithFewerSemesters() {
        // The past term, with only its first semester, goes into the store before login, so the
        // filter's list of terms includes it.
        synchronized (Backend.class) {
            Store.Term past = new Store.Term();
            past.year = 2022;
            past.termName = "2022-2023学年";
            past.status = "PAST";
            Store.Semester first = new Store.Semester();
            first.semester = "FIRST";
            first.status = "PAST";
            past.semesters.add(first);
            Backend.store().terms.add(past);
        }
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        exams(home);
        clickIn(fragment(home, LearningAnalysisFragment.class).getView(), R.id.filter_ll);
        View filter = topWindow();
        clickIn(filter, R.id.semester_right_iv);
        assertEquals("第二学期", cell(filter, R.id.semester_tv));
        // the last term has but one semester: the filter shows it
        clickIn(filter, R.id.term_right_iv);
        clickIn(filter, R.id.term_right_iv);
        assertEquals("2022-2023学年", cell(filter, R.id.term_tv));
        assertEquals("第一学期", cell(filter, R.id.semester_tv));
    }
}
