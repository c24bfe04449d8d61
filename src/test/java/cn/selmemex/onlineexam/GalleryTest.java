/*
 * Checks that answer images open full-screen from each screen that offers them: the marking screen
 * in portrait and landscape, the appeals list and a lesson's notices. Each test adjusts the
 * Backend store and navigates with the base class helpers. shownImage then waits until the gallery
 * pager's first page holds a drawable, and a positive intrinsic width shows a real decoded image.
 * The failure case checks for a toast and for the absence of any gallery start.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import cn.selmemex.onlineexam.activity.AppealActivity;
import cn.selmemex.onlineexam.activity.ExamMarkActivity;
import cn.selmemex.onlineexam.activity.ExamMarkActivityLand;
import cn.selmemex.onlineexam.activity.GalleryActivity;
import cn.selmemex.onlineexam.activity.GalleryActivityLand;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.TNoticeActivity;
import cn.selmemex.onlineexam.ui.fragment.PersonalCenterFragment;

/** Answer images shown full-screen, from the screens that open them. */
public class GalleryTest extends MarkingTestBase {

    /** The image the gallery's page shows, once it is decoded (or, a remote one, loaded once frames are drawn). */
    private static Drawable shownImage(GalleryActivity gallery) {
        // The pager's first child is the ImageView of its first page.
        ViewGroup pager = gallery.findViewById(R.id.gallery01);
        waitFor("the page's image", () -> {
            // Each poll advances the main looper's clock by 20 ms, so posted loads and frame
            // callbacks get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Both parts are needed: the page must be inflated, and its image must be set.
            return pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null;
        });
        return ((ImageView) pager.getChildAt(0)).getDrawable();
    }

    @Test
    public void theOriginalPaperOfAProblemPaperOpensFullScreen() {
        ExamMarkActivity mark = PortraitMarkTest.openMarking(MATHS, 1);
        tap(mark.findViewById(R.id.original_paper_rl));
        GalleryActivity gallery = next(mark, GalleryActivity.class);

        assertTrue(shownImage(gallery).getIntrinsicWidth() > 0);
        // A single image gives the adapter exactly one page.
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.gallery01)).getAdapter().getCount());
        assertEquals("one image has no page dots", View.GONE, gallery.findViewById(R.id.camera_gallery_indicator_ll).getVisibility());
        tap(gallery.findViewById(R.id.close_iv));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aPaperImageTheServerCannotGiveIsReported() {
        // Points question 700404's original image at a path the test backend does not serve.
        Backend.store().sqById.get(700404L).originImg = Backend.baseUrl() + "/img/p501_s304_gone.png";
        ExamMarkActivity mark = PortraitMarkTest.openMarking(MATHS, 1);
        tap(mark.findViewById(R.id.original_paper_rl));
        // 图片加载失败 means the image failed to load; the test waits until that toast appears.
        waitFor("the failure", () -> "图片加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // Every activity started so far is drained, and none of them may be the gallery.
        for (Intent started; (started = shadowOf(mark).getNextStartedActivity()) != null; ) {
            assertNotEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void theLandscapeMarkingScreenOpensTheLandscapeGallery() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        ExamMarkActivityLand mark = open(home, markTab(home), MATHS, R.id.task_problem_ll);
        tap(mark.findViewById(R.id.original_paper_rl));
        GalleryActivityLand gallery = next(mark, GalleryActivityLand.class);
        assertTrue(shownImage(gallery).getIntrinsicWidth() > 0);
    }

    @Test
    public void anAppealsPictureOpensFullScreen() {
        // 陈一's appeal comes with a picture, 林二's without
        Backend.store().appeals.stream().filter(a -> a.id == 9101).findFirst().get().img = "p501_s301_q4.png";
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment personal = null;
        // Keeps the last PersonalCenterFragment found, or null if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                personal = f;
            }
        }
        assertNotNull(personal);
        tap(personal.getView().findViewById(R.id.appeal_rl));
        AppealActivity appeal = next(home, AppealActivity.class);
        // The picture button exists once the appeal rows are bound.
        waitFor("the pending appeals", () -> appeal.findViewById(R.id.answer_pic_tv) != null);
        RecyclerView pending = appeal.findViewById(R.id.result_rv);

        tap(item(pending, R.id.stu_name_tv, "林二").findViewById(R.id.answer_pic_tv));
        // 未获取到图片信息 means no picture info was found; tapping that row opens nothing.
        assertEquals("an appeal without a picture", "未获取到图片信息", ShadowToast.getTextOfLatestToast());
        tap(item(pending, R.id.stu_name_tv, "陈一").findViewById(R.id.answer_pic_tv));
        GalleryActivity gallery = next(appeal, GalleryActivity.class);
        assertTrue(shownImage(gallery).getIntrinsicWidth() > 0);
    }

    @Test
    public void aNoticesPictureOpensFromTheServer() {
        // The first notice gets an absolute URL, so the image must be fetched from the server.
        Backend.store().notices.get(0).picurllist.add(Backend.baseUrl() + "/img/p501_s301_q4.png");
        login(TEACHER, PASSWORD);
        // a lesson's notices, as the legacy screens' tests open them
        TNoticeActivity notices = start(TNoticeActivity.class, new Intent(app(), TNoticeActivity.class).putExtra("course_id", "601")).get();
        waitFor("the notices", () -> notices.findViewById(R.id.pic_gv) != null);
        ((GridView) notices.findViewById(R.id.pic_gv)).performItemClick(null, 0, 0);
        GalleryActivity gallery = next(notices, GalleryActivity.class);
        Drawable image = shownImage(gallery);
        // A GlideDrawable shows the image went through Glide's remote load, not a local decode.
        assertTrue("loaded by Glide", image instanceof GlideDrawable);
        assertTrue(image.getIntrinsicWidth() > 0);
    }
}
