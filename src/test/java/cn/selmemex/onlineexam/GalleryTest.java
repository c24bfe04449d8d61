package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import backend.Backend;
import cn.selmemex.onlineexam.activity.AppealActivity;
import cn.selmemex.onlineexam.activity.ExamMarkActivity;
import cn.selmemex.onlineexam.activity.ExamMarkActivityLand;
import cn.selmemex.onlineexam.activity.GalleryActivity;
import cn.selmemex.onlineexam.activity.GalleryActivityLand;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.TNoticeActivity;
import cn.selmemex.onlineexam.ui.fragment.PersonalCenterFragment;
import cn.selmemex.onlineexam.utils.CustomUtil;

/** Answer images shown full-screen, from the screens that open them. */
public class GalleryTest extends AppTestBase {

    @Before
    public void newProcess() {
        PortraitMarkTest.newProcess();
    }

    /** The image the gallery's page shows, once it is decoded (or loaded, for a remote one, once frames are drawn). */
    private static Drawable shownImage(GalleryActivity gallery) {
        ViewGroup pager = gallery.findViewById(R.id.gallery01);
        waitFor("the page's image", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null;
        });
        return ((ImageView) pager.getChildAt(0)).getDrawable();
    }

    /** The list row showing the text. */
    private static View rowOf(View root, String text) {
        View view = PortraitMarkTest.find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void theOriginalPaperOfAProblemPaperOpensFullScreen() {
        ExamMarkActivity mark = PortraitMarkTest.openMarking("数学", 1);
        PortraitMarkTest.tap(mark.findViewById(R.id.original_paper_rl));
        GalleryActivity gallery = next(mark, GalleryActivity.class);

        assertTrue(shownImage(gallery).getIntrinsicWidth() > 0);
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.gallery01)).getAdapter().getCount());
        assertEquals("one image has no page dots", View.GONE, gallery.findViewById(R.id.camera_gallery_indicator_ll).getVisibility());
        gallery.findViewById(R.id.close_iv).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aPaperImageTheServerCannotGiveIsReported() {
        Backend.store().sqById.get(700404L).originImg = Backend.baseUrl() + "/img/p501_s304_gone.png";
        ExamMarkActivity mark = PortraitMarkTest.openMarking("数学", 1);
        PortraitMarkTest.tap(mark.findViewById(R.id.original_paper_rl));
        waitFor("the failure", () -> "图片加载失败".equals(ShadowToast.getTextOfLatestToast()));
        for (Intent started; (started = shadowOf(mark).getNextStartedActivity()) != null; ) {
            assertNotEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void anAppealsPictureOpensFullScreen() {
        // 陈一's appeal comes with a picture, 林二's without
        Backend.store().appeals.stream().filter(a -> a.id == 9101).findFirst().get().img = "p501_s301_q4.png";
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment personal = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                personal = f;
            }
        }
        assertNotNull(personal);
        PortraitMarkTest.tap(personal.getView().findViewById(R.id.appeal_rl));
        AppealActivity appeal = next(home, AppealActivity.class);
        waitFor("the pending appeals", () -> appeal.findViewById(R.id.answer_pic_tv) != null);
        View list = appeal.getWindow().getDecorView();

        PortraitMarkTest.tap(rowOf(list, "林二").findViewById(R.id.answer_pic_tv));
        assertEquals("an appeal without a picture", "未获取到图片信息", ShadowToast.getTextOfLatestToast());
        PortraitMarkTest.tap(rowOf(list, "陈一").findViewById(R.id.answer_pic_tv));
        GalleryActivity gallery = next(appeal, GalleryActivity.class);
        assertTrue(shownImage(gallery).getIntrinsicWidth() > 0);
    }

    @Test
    @Config(qualifiers = "land")
    public void theLandscapeMarkingScreenOpensTheLandscapeGallery() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        CustomUtil.skip2ExamMarkActivity(home, PortraitMarkTest.task("数学"), 1);
        ExamMarkActivityLand mark = next(home, ExamMarkActivityLand.class);
        waitFor("the problem paper", () -> mark.findViewById(R.id.original_paper_rl).getVisibility() == View.VISIBLE
                && ((ViewGroup) mark.findViewById(R.id.doodle_container)).getChildCount() > 0);
        PortraitMarkTest.tap(mark.findViewById(R.id.original_paper_rl));
        GalleryActivityLand gallery = next(mark, GalleryActivityLand.class);
        assertTrue(shownImage(gallery).getIntrinsicWidth() > 0);
    }

    @Test
    public void aNoticesPictureOpensFromTheServer() {
        Backend.store().notices.get(0).picurllist.add(Backend.baseUrl() + "/img/p501_s301_q4.png");
        login(TEACHER, PASSWORD);
        TNoticeActivity notices = start(TNoticeActivity.class, new Intent(app(), TNoticeActivity.class).putExtra("course_id", "601")).get();
        waitFor("the notices", () -> notices.findViewById(R.id.pic_gv) != null);
        android.widget.GridView pictures = notices.findViewById(R.id.pic_gv);
        pictures.performItemClick(null, 0, 0);
        GalleryActivity gallery = next(notices, GalleryActivity.class);
        Drawable image = shownImage(gallery);
        assertTrue("loaded by Glide", image instanceof GlideDrawable);
        assertTrue(image.getIntrinsicWidth() > 0);
    }
}
