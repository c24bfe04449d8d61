/*
 * Drives a teacher's notice screens for one lesson through Robolectric against the in-process
 * Backend store. Each test signs in, opens the lesson's notice list and waits for the list's
 * adapter to fill before it acts. Posting goes from the list to the add screen, through the album
 * picker, which reads a fake media-store provider, and back to the same add screen by a new
 * intent. The test then checks the stored notice and the uploaded object. Editing and deleting use
 * row buttons and a confirm dialog, while the detail screen deletes directly. The store starts
 * with one notice in this lesson, and the counts 1, 2 and 0 depend on that.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import backend.Backend;
import backend.Store;
import cn.selmemex.onlineexam.activity.AlbumActivity;
import cn.selmemex.onlineexam.activity.ImageFile;
import cn.selmemex.onlineexam.activity.TAddNoticeActivity;
import cn.selmemex.onlineexam.activity.TNoticeActivity;
import cn.selmemex.onlineexam.activity.TNoticeDetailActivity;
import cn.selmemex.onlineexam.entity.NewestnoticeBean;
import cn.selmemex.onlineexam.ui.adapter.TNoticeAdapter;

/**
 * A lesson's notices (TNoticeActivity, started with the lesson as "course_id"): post one with a
 * picture from the album, edit, delete, and the detail screen.
 */
public class NoticeJobsTest extends AppTestBase {

    /** The lesson of store.json's notice. */
    private static final String LESSON = "601";

    /**
     * Opens the list from any running activity and waits until the adapter holds at least one
     * item, so callers can index row 0 right away.
     */
    private static TNoticeActivity openList(Activity from) {
        TNoticeActivity list = LegacyScreensTest.open(from, TNoticeActivity.class, new Intent().putExtra("course_id", LESSON));
        waitFor("the notices", () -> adapter(list).getAdapterItemCount() > 0);
        return list;
    }

    /**
     * Reads the adapter from the list's RecyclerView on every call, so a reload that replaces the
     * adapter is still seen by later waits.
     */
    private static TNoticeAdapter adapter(TNoticeActivity list) {
        return (TNoticeAdapter) ((RecyclerView) list.findViewById(R.id.result_rv)).getAdapter();
    }

    private static View row(TNoticeActivity list, int position) {
        return LegacyScreensTest.row(list.findViewById(R.id.result_rv), position);
    }

    /**
     * Reads a private field of the owner's own class by reflection. getDeclaredField does not
     * search superclasses. Any lookup or access failure becomes an AssertionError, so callers need
     * no throws clause.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scans the store's notices in order for an exact content match and returns the first one, or
     * null when none matches. A caller that dereferences the result therefore fails if the post
     * never reached the store.
     */
    private static Store.Notice notice(String content) {
        for (Store.Notice n : Backend.store().notices) {
            if (content.equals(n.content)) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void postANoticeWithAPictureFromTheAlbum() throws Exception {
        Activity login = LegacyScreensTest.signIn();
        TNoticeActivity list = openList(login);
        // Only the seeded notice is listed at this point; the final wait for 2 items shows that
        // the new notice was added.
        assertEquals(1, adapter(list).getAdapterItemCount());

        click(list, R.id.add_notice_btn);
        // The add screen is started from the intent the list fired, and its controller is kept so
        // the album's returning intent can later be delivered with newIntent.
        ActivityController<TAddNoticeActivity> addController =
                start(TAddNoticeActivity.class, started(list, TAddNoticeActivity.class));
        TAddNoticeActivity add = addController.get();
        // the teacher taps into the text field (Robolectric's activity reports focus as it is told)
        View input = add.findViewById(R.id.notice_input_et);
        input.requestFocus();
        shadowOf(add).setCurrentFocus(input);
        type(add, R.id.notice_input_et, "明天的听力课请带耳机");

        // the album lists the pictures of the device's media store
        File photo = LegacyScreensTest.picture("notice.png");
        File screenshot = LegacyScreensTest.picture("screenshot.png");
        // The provider answers every query with the same two rows, whatever the URI or selection.
        // MatrixCursor.addRow throws unless the caller's projection names exactly three columns,
        // which receive the path, the id and the folder name in that order.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor media = new MatrixCursor(projection);
                media.addRow(new Object[]{photo.getAbsolutePath(), "1", "Camera"});
                media.addRow(new Object[]{screenshot.getAbsolutePath(), "2", "Screenshots"});
                return media;
            }

            // Only query is exercised; the other overrides exist because ContentProvider declares
            // them abstract.
            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });

        // The picture button opens a popup kept in the add screen's private "pop" field, and its
        // photo item leads to the album, which first lists all pictures.
        click(add, R.id.ask_picture_iv);
        tap(((PopupWindow) field(add, "pop")).getContentView().findViewById(R.id.item_popupwindows_Photo));
        AlbumActivity all = next(add, AlbumActivity.class);
        waitFor("the album's pictures", () -> ((GridView) all.findViewById(R.id.myGrid)).getChildCount() == 2);
        // the teacher goes to the folders and picks the camera's
        click(all, R.id.back);
        ImageFile folders = next(all, ImageFile.class);
        GridView folderGrid = folders.findViewById(R.id.fileGridView);
        waitFor("the folders", () -> folderGrid.getChildCount() == 2);
        // performItemClick runs the grid's click listener as a tap would, and the folder it opens
        // must hold exactly one of the two pictures.
        folderGrid.performItemClick(folderGrid.getChildAt(0), 0, 0);
        AlbumActivity album = next(folders, AlbumActivity.class);
        GridView grid = album.findViewById(R.id.myGrid);
        waitFor("the folder's pictures", () -> grid.getChildCount() > 0);
        assertEquals(1, grid.getChildCount());
        tap(grid.getChildAt(0).findViewById(R.id.toggle_button));
        click(album, R.id.ok_button);
        // Confirming in the album starts the add screen again. Delivering that intent to the kept
        // controller hands the selection to the same add screen, which still has the typed text,
        // as the later content lookup shows.
        Intent back = started(album, TAddNoticeActivity.class);
        addController.newIntent(back);

        click(add, R.id.send_btn);
        // Sending is asynchronous, and the add screen finishing is the sign of success.
        waitFor("the notice to be published", add::isFinishing);
        assertEquals("公告发布成功", ShadowToast.getTextOfLatestToast());
        Store.Notice posted = notice("明天的听力课请带耳机");
        assertEquals(1, posted.picurllist.size());
        String url = posted.picurllist.get(0);
        byte[] kept;
        synchronized (Backend.class) {
            // The picture URL is the backend base URL, one separator character, then the object
            // key. With a base of length 20 the key is substring(21). The object map is read while
            // holding the lock on the Backend class.
            kept = Backend.store().objects.get(url.substring(Backend.baseUrl().length() + 1));
        }
        // an album picture is compressed (to JPEG) before it is uploaded
        assertTrue(kept.length > 2 && kept[0] == (byte) 0xFF && kept[1] == (byte) 0xD8);
        // the list reloads when a notice changed
        waitFor("the list to reload", () -> adapter(list).getAdapterItemCount() == 2);
    }

    @Test
    public void editANoticeKeepingItsPictureThenDeleteIt() throws Exception {
        // Gives the seeded notice a picture before sign-in, so the edit screen loads with one
        // existing picture; the save must keep exactly that URL as the only entry.
        String picture = Backend.baseUrl() + "/img/p501_s301.png";
        Backend.store().notices.get(0).picurllist.add(picture);
        Activity login = LegacyScreensTest.signIn();
        TNoticeActivity list = openList(login);

        tap(row(list, 0).findViewById(R.id.notice_modify_btn));
        TAddNoticeActivity edit = next(list, TAddNoticeActivity.class);
        assertEquals("请提前准备好耳机，课上会播放三段对话。", LegacyScreensTest.text(edit, R.id.notice_input_et));
        type(edit, R.id.notice_input_et, "请提前准备好耳机和课本。");
        click(edit, R.id.send_btn);
        waitFor("the notice to be saved", edit::isFinishing);
        Store.Notice saved = Backend.store().notices.get(0);
        assertEquals("请提前准备好耳机和课本。", saved.content);
        assertEquals(java.util.List.of(picture), saved.picurllist);
        waitFor("the list to reload", () -> "请提前准备好耳机和课本。".equals(
                ((TextView) row(list, 0).findViewById(R.id.notice_content_tv)).getText().toString()));

        tap(row(list, 0).findViewById(R.id.notice_delete_btn));
        // Deleting from a row asks for confirmation first; the latest dialog is that prompt, and
        // its ok button sends the delete.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.ok));
        waitFor("the delete", () -> "公告删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // By the time the success toast shows, the adapter is already empty and so is the store.
        assertEquals(0, adapter(list).getAdapterItemCount());
        assertTrue(Backend.store().notices.isEmpty());
    }

    @Test
    public void detailShowsTheNoticeAndDeletesIt() {
        Activity login = LegacyScreensTest.signIn();
        TNoticeActivity list = openList(login);
        Store.Notice n = Backend.store().notices.get(0);
        tap(row(list, 0));
        TNoticeDetailActivity detail = next(list, TNoticeDetailActivity.class);
        // The bean the list passed is kept, so a second detail screen can be opened on the same
        // notice after it is gone from the store.
        NewestnoticeBean bean = (NewestnoticeBean) detail.getIntent().getSerializableExtra("notice_info");
        assertEquals(n.title, LegacyScreensTest.text(detail, R.id.notice_title_tv));
        assertEquals(n.content, LegacyScreensTest.text(detail, R.id.notice_content_tv));
        // The seeded notice has no pictures in this test, so the picture grid is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.pic_gv).getVisibility());

        click(detail, R.id.notice_delete_btn);
        waitFor("the delete", detail::isFinishing);
        assertEquals("公告删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.store().notices.isEmpty());

        // deleted elsewhere meanwhile: the server's message
        TNoticeDetailActivity again = LegacyScreensTest.open(login, TNoticeDetailActivity.class,
                new Intent().putExtra("course_id", LESSON).putExtra("notice_info", bean));
        click(again, R.id.notice_delete_btn);
        waitFor("the refusal", () -> "公告不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void anEmptyNoticeIsNotSent() {
        // Opens the add screen without signing in. An empty text is refused before any request:
        // the toast is already there without waiting, and the store still holds only the seeded
        // notice.
        TAddNoticeActivity add = LegacyScreensTest.open(LegacyScreensTest.appStart(), TAddNoticeActivity.class,
                new Intent().putExtra("course_id", LESSON));
        click(add, R.id.send_btn);
        assertEquals("请输入公告内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.store().notices.size());
    }
}
