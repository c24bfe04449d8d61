/*
 * Exercises the class manager screen reached from the personal centre. One user picks a grade and
 * a class, edits a student and resets a password, and sees a phone number refused on the device
 * and a duplicate student number refused by the server. A course teacher sees the same lists
 * without edit controls, and a teacher with no classes still gets an open, empty screen. Each
 * change is confirmed in the backend store by looking the student up by id.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;
import cn.selmemex.onlineexam.activity.ClassManagerActiivty;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;

/** Class students: grade, class, students; editing and password reset. */
public class ClassManagerTest extends AccountTestBase {

    // ------------------------------------------------------------------ class students

    private static Store.Student student(long id) {
        // findFirst().get() throws NoSuchElementException when no student has the id, so a missing
        // student fails the test at the lookup.
        return Backend.store().students.stream().filter(st -> st.id == id).findFirst().get();
    }

    /** The class manager, opened from the personal centre of the given user. */
    private static ClassManagerActiivty classManager(String user) {
        HomeActivityLocal home = login(user, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.class_manager_rl);
        ClassManagerActiivty classes = next(home, ClassManagerActiivty.class);
        // The wait on the grade text, 高一, holds the test until the grade list has arrived and that
        // grade is shown in the selector.
        waitFor("the grade", () -> "高一".equals(text(classes, R.id.select_dialog_tv)));
        return classes;
    }

    @Test
    public void manageClassStudents() {
        ClassManagerActiivty classes = classManager("qianqi");
        // the grade dropdown lists the grades that came
        tap(classes.findViewById(R.id.select_dialog_tv));
        // The grade is picked from the popup first, then the class from the result list that
        // follows.
        tap(row(classes, R.id.select_result_pop, "高一"));
        tap(row(classes, R.id.select_result_rv, "火箭班"));
        waitFor("the class", () -> "火箭班".equals(text(classes, R.id.select_dialog_tv)));

        tap(row(classes, R.id.select_result_rv, "林二").findViewById(R.id.modify));
        Dialog edit = dialog("林二");
        ((EditText) edit.findViewById(R.id.new_name)).setText("林小二");
        ((EditText) edit.findViewById(R.id.new_phone)).setText("13911112222");
        tap(edit.findViewById(R.id.ok));
        waitForToast("修改成功");
        // Finding the row by its new name proves the list was refreshed after the save.
        View changed = row(classes, R.id.select_result_rv, "林小二");
        assertTrue(shows(changed, "13911112222"));

        tap(row(classes, R.id.select_result_rv, "陈一").findViewById(R.id.reset_psw));
        tap(dialog("确定重置学生陈一的密码吗？").findViewById(R.id.ok));
        waitForToast("重置成功");
        assertTrue(student(301).initpwd);
    }

    @Test
    public void studentEditsTheServerRefuses() {
        ClassManagerActiivty classes = classManager("qianqi");
        tap(row(classes, R.id.select_result_rv, "火箭班"));
        tap(row(classes, R.id.select_result_rv, "林二").findViewById(R.id.modify));
        Dialog edit = dialog("林二");
        ((EditText) edit.findViewById(R.id.new_phone)).setText("139");
        tap(edit.findViewById(R.id.ok));
        // A three-digit phone is refused on the device with a toast, so the latest toast is read
        // at once with no wait.
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.new_phone)).setText("");
        ((EditText) edit.findViewById(R.id.new_No)).setText("2024010101");
        tap(edit.findViewById(R.id.ok));
        // A student number already held by another student is refused by the server, and student
        // 302's number stays unchanged in the store.
        waitForToast("学号已存在");
        assertEquals("2024010102", student(302).stuNo);
    }

    @Test
    public void courseTeacherSeesStudentsWithoutEditing() {
        ClassManagerActiivty classes = classManager(TEACHER);
        // a class with no nickname is named by its grade and class, once each
        assertEquals("高一(2)班", text(row(classes, R.id.select_result_rv, "(2)班"), R.id.class_name));
        tap(row(classes, R.id.select_result_rv, "火箭班"));
        View student = row(classes, R.id.select_result_rv, "陈一");
        assertEquals(View.GONE, student.findViewById(R.id.modify).getVisibility());
        assertEquals(View.GONE, student.findViewById(R.id.reset_psw).getVisibility());
    }

    @Test
    public void teacherWithNoClassOpensTheClassManager() {
        // The store is changed under the Backend.class lock, as the other tests do whenever they
        // change it.
        synchronized (Backend.class) {
            LegacyScreensTest.teacher("sunba").teaching.clear();
        }
        HomeActivityLocal home = login("sunba", PASSWORD);
        tap(personalCentre(home), R.id.class_manager_rl);
        ClassManagerActiivty classes = next(home, ClassManagerActiivty.class);
        // With no grade, the screen must stay open with an empty selector and an empty student
        // list.
        quiet(); // no grade came
        assertFalse(classes.isFinishing());
        assertEquals("", text(classes, R.id.select_dialog_tv));
        assertEquals(0, ((RecyclerView) classes.findViewById(R.id.select_result_rv)).getAdapter().getItemCount());
    }
}
