package cn.selmemex.onlineexam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import backend.Backend;
import backend.Store;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.activity.ExamMarkActivityLand;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.fragment.MarkTaskFragment;
import cn.selmemex.onlineexam.utils.AppStatus;
import cn.selmemex.onlineexam.utils.AppStatusManager;
import cn.selmemex.onlineexam.utils.DownloadUtil;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import cn.selmemex.onlineexam.utils.http.OkHttpUtil;

/**
 * The marking tab and the marking screen under test, on a device (the launcher has run in this
 * process, installing from the app is allowed, host names are not addresses), with no call of one
 * test answering into the next. Helpers that act as the teacher does on these screens.
 */
@Config(shadows = MarkingTestBase.DeviceInetAddressUtils.class)
public abstract class MarkingTestBase extends AppTestBase {

    protected static final String MATHS = "高一期中考试（数学）";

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

    /** Opens the marking tab and returns its task list once the first page is in. */
    protected static RecyclerView markTab(HomeActivityLocal home) {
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

    /** Back on the home screen, the teacher leaves the marking tab and comes back to it. */
    protected static void showMarkTabAgain(HomeActivityLocal home) {
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(0);
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the task list showing this paper, scrolled into view. */
    protected static View row(RecyclerView list, String title) {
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
    protected static ExamMarkActivityLand open(HomeActivityLocal home, RecyclerView list, String title, int entry) {
        tap(row(list, title).findViewById(entry));
        ExamMarkActivityLand mark = next(home, ExamMarkActivityLand.class);
        assertFalse(mark.isFinishing());
        answerShown(mark, null);
        return mark;
    }

    /** Waits for the marking screen to show an answer on a new pen-mark canvas, and returns it. */
    protected static DoodleView answerShown(ExamMarkActivityLand mark, DoodleView before) {
        ViewGroup canvas = mark.findViewById(R.id.doodle_container);
        waitFor("the answer image", () -> canvas.getChildCount() > 0 && canvas.getChildAt(0) != before
                && canvas.getChildAt(0).getWidth() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (DoodleView) canvas.getChildAt(0);
    }

    protected static DoodleView canvas(ExamMarkActivityLand mark) {
        return (DoodleView) ((ViewGroup) mark.findViewById(R.id.doodle_container)).getChildAt(0);
    }

    /** Picks a question from the question panel. */
    protected static void chooseQuestion(ExamMarkActivityLand mark, String seq) {
        DoodleView before = canvas(mark);
        tap(mark.findViewById(R.id.question_index_tv));
        RecyclerView questions = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.exam_question_rv);
        tap(item(questions, R.id.quest_index_tv, seq));
        answerShown(mark, before);
    }

    /** The item of a list whose text view shows this text, scrolled into view. */
    protected static View item(RecyclerView list, int textId, String shown) {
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
    protected static void tapScore(ExamMarkActivityLand mark, String score) {
        tap(item(mark.findViewById(R.id.answer_simple_score_rv), R.id.score_tv, score));
    }

    /** Draws a stroke with the pen across the answer. */
    protected static void drawStroke(DoodleView doodle) {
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
    protected static List<String> recordSaves(DoodleView doodle) throws ReflectiveOperationException {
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

    protected static Store.Detail detail(long id) {
        synchronized (Backend.class) {
            return Backend.store().detailById.get(id);
        }
    }

    protected static Store.StuQuestion answer(long id) {
        synchronized (Backend.class) {
            return Backend.store().sqById.get(id);
        }
    }
}
