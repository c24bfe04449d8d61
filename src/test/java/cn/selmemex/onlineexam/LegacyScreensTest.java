/*
 * Drives old account, document and lesson screens through Robolectric by real clicks and typing,
 * then checks three things: the toasts and texts the screens show, the intents they start, and
 * what reached the in-process backend's store. The static helpers build on each other. appStart
 * walks the first-run dialogs to the login screen, signIn logs in on top of it, and host, row,
 * withText and picture supply fragments, list rows, views and image files. Backend.store() is
 * shared state: some tests seed it before logging in and read it afterwards. Checks that depend on
 * a server round trip poll with waitFor, while local validation toasts are asserted at once.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.nio.file.Files;

import backend.Backend;
import backend.Store;
import cn.selmemex.onlineexam.activity.AddAddressActivity;
import cn.selmemex.onlineexam.activity.AddressActivity;
import cn.selmemex.onlineexam.activity.ClipPicActivity;
import cn.selmemex.onlineexam.activity.BaseActivity;
import cn.selmemex.onlineexam.activity.ContactUsActivity;
import cn.selmemex.onlineexam.activity.DocDownloadActivity;
import cn.selmemex.onlineexam.activity.DownloadDocListActivity;
import cn.selmemex.onlineexam.activity.DraggerViewActivity;
import cn.selmemex.onlineexam.activity.FindPwdActivity;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.activity.PersonalInfoActivity;
import cn.selmemex.onlineexam.activity.ShareAppActivity;
import cn.selmemex.onlineexam.activity.SplashActivity;
import cn.selmemex.onlineexam.activity.WebActivity;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.entity.MissionVideoinfoRet;
import cn.selmemex.onlineexam.entity.ModulelistBean;
import cn.selmemex.onlineexam.entity.UseraddressinfoBean;
import cn.selmemex.onlineexam.ui.fragment.ExamLockFragment;
import cn.selmemex.onlineexam.ui.fragment.WebFragment;
import cn.selmemex.onlineexam.ui.fragment.XiaobenDocFragment;
import cn.selmemex.onlineexam.utils.AlbumHelper;
import cn.selmemex.onlineexam.utils.AppStatusManager;
import cn.selmemex.onlineexam.utils.DiskUtils;

/**
 * The account screens of the older version that nothing in the tree opens, started with the
 * extras their code reads: personal info with the avatar clip and upload, the receiving address,
 * sharing, contact, the old SMS password reset, the drag demo. Also the helpers the other legacy
 * test classes share.
 */
public class LegacyScreensTest extends AppTestBase {

    // ------------------------------------------------------------------ shared helpers

    /**
     * Starts the app from its launcher as a new process does: the first start's agreement and
     * permission intro, up to the login screen. (The screens below reopen the start screen when
     * the app has not gone through it.)
     */
    static LoginActivity appStart() {
        // Taking the intent from the package manager lets the manifest's launcher entry, not this
        // code, decide its action and category; the splash is then built with that intent.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = start(SplashActivity.class, launcher).get();
        // The agreement dialog must be confirmed first, because getLatestDialog only returns the
        // permission intro on the next line once that click has shown it.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.next_tv).performClick();
        // After the intro is dismissed, the splash screen is expected to have started the login
        // screen, and next hands that screen back.
        return next(splash, LoginActivity.class);
    }

    /**
     * Starts the app and logs in as a user does; returns the login screen once it has started the
     * home screen. The home screen itself is not started: these screens are not reached from it,
     * and its own loading would go on past the test.
     */
    static LoginActivity signIn() {
        LoginActivity login = appStart();
        type(login, R.id.account_et, TEACHER);
        type(login, R.id.pwd_et, PASSWORD);
        ((CheckBox) login.findViewById(R.id.license_cb)).setChecked(true);
        click(login, R.id.login_btn);
        // This only checks that login asked for the home screen; no HomeActivityLocal is built.
        started(login, HomeActivityLocal.class);
        // App.user is static and set by the login flow; later steps read App.user.getId(), so a
        // failed login shows up here rather than as a null deep in a screen.
        assertNotNull(App.user);
        return login;
    }

    /** Starts the next screen only as far as onCreate: one that finishes there is not resumed. */
    static <T extends Activity> T created(Activity from, Class<T> cls) {
        // The Intent the from screen launched is replayed into a new controller; only create()
        // runs, so onStart and onResume never run and a screen that finishes in onCreate can still
        // be inspected.
        return Robolectric.buildActivity(cls, started(from, cls)).create().get();
    }

    static <T extends Activity> T open(Activity from, Class<T> cls, Intent intent) {
        // setClass changes the caller's intent in place and keeps its extras; from only supplies
        // the package context, and nothing checks that it would really start cls.
        return start(cls, intent.setClass(from, cls)).get();
    }

    /** The view showing exactly this text under root, or null. */
    static View withText(View root, String text) {
        // The search is depth-first in child order and returns the first view whose whole text
        // equals text exactly; partial matches are not found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * This is a linear scan of the store's teachers that returns the first one with the given
     * username.
     */
    static Store.Teacher teacher(String username) {
        for (Store.Teacher t : Backend.store().teachers) {
            if (t.username.equals(username)) {
                return t;
            }
        }
        // Throwing AssertionError instead of returning null makes a missing account fail with its
        // name rather than with a later null dereference.
        throw new AssertionError("no teacher " + username);
    }

    /** The row of a list at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list is
        // scrolled first and the main looper is idled to let layout run.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Each call looks the holder up again, so a caller gets the row as it is currently bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Shows a fragment of the older version in a screen of the app's base class (as the screen
     * that held it would be; the fragments' web view wants one), once the app is started.
     */
    static FragmentActivity host(Fragment fragment) {
        // setup() takes the base screen through create, start and resume before the fragment is
        // added, so the fragment's views attach to a live window.
        FragmentActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment synchronously into the content frame, and the idle that
        // follows runs whatever it posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** A picture file as a camera or the album would leave it. */
    static File picture(String name) throws Exception {
        // The file goes under the app's own external files directory; mkdirs' result is ignored,
        // as the directory may already exist.
        File dir = new File(app().getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        File f = new File(dir, name);
        // The image is a 40 by 30 ARGB bitmap written as PNG, a lossless format that ignores the
        // quality argument of 100, so the bytes can be decoded back.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream before the file is returned, so readers see the
        // whole image; a second call with the same name overwrites it.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    // ------------------------------------------------------------------ personal info, avatar

    /**
     * Robolectric's legacy ImageDecoder of SDK 35 makes no decoder for a file, as
     * ImageView.setImageURI asks; a device shows the picture. Here the file is decoded as a bitmap.
     */
    @Implements(ImageView.class)
    public static class FileImageView extends org.robolectric.shadows.ShadowView {
        /**
         * Robolectric injects here the ImageView this shadow stands behind.
         */
        @RealObject
        private ImageView real;

        /**
         * While this shadow is configured, it replaces setImageURI on every ImageView.
         * uri.getPath() is only meaningful for file: URIs, and if decodeFile cannot read the file
         * it yields null, which clears the image.
         */
        @Implementation
        protected void setImageURI(Uri uri) {
            real.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    @Test
    @Config(shadows = FileImageView.class)
    public void avatarIsPickedClippedAndUploaded() throws Exception {
        Activity login = signIn();
        PersonalInfoActivity info = open(login, PersonalInfoActivity.class, new Intent());
        assertEquals(TEACHER, text(info, R.id.account_tv));

        click(info, R.id.avatar_rl);
        Dialog menu = ShadowDialog.getLatestDialog();
        tap(menu.findViewById(R.id.select_from_album));
        // Taking the started intent keeps its request code, so receiveResult below can route the
        // album result to the same request in onActivityResult.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());

        File photo = picture("album.png");
        // The album answer is a file: URI, which the info screen reacts to by asking for the clip
        // screen for a result.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent clipIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        // Robolectric does not run started activities, so the clip screen is built from the exact
        // intent the info screen issued.
        ClipPicActivity clip = start(ClipPicActivity.class, clipIntent).get();
        click(clip, R.id.btn_ok);
        assertTrue(clip.isFinishing());
        // The clip screen's result names the written image in the file_path extra; a non-zero
        // length shows the clip produced content.
        Intent clipped = shadowOf(clip).getResultIntent();
        String clippedPath = clipped.getStringExtra("file_path");
        assertTrue(new File(clippedPath).length() > 0);

        // Returning the result under clipIntent matches the clip request, which is what sets off
        // the upload.
        shadowOf(info).receiveResult(clipIntent, Activity.RESULT_OK, clipped);
        // the old upload carries no session of its own: the stand-in keeps the picture it got
        byte[][] kept = new byte[1][];
        waitFor("the upload", () -> {
            // The walk holds Backend.class's monitor, so it cannot run at the same time as any
            // code holding that monitor while it changes the objects map. If several keys match,
            // the last one visited wins.
            synchronized (Backend.class) {
                Backend.store().objects.forEach((key, bytes) -> {
                    if (key.contains("/avatar/") && key.endsWith("clip_pic.png")) {
                        kept[0] = bytes;
                    }
                });
            }
            return kept[0] != null;
        });
        // The uploaded bytes must equal the clipped file byte for byte, not just exist.
        assertArrayEquals(Files.readAllBytes(new File(clippedPath).toPath()), kept[0]);
    }

    // ------------------------------------------------------------------ address

    @Test
    public void addressIsShownEditedAndSaved() {
        Activity login = signIn();
        UseraddressinfoBean bean = new UseraddressinfoBean();
        bean.setReceiveuname("张三");
        bean.setReceiveprovince("江苏省");
        bean.setReceivecity("无锡市");
        bean.setReceivearea("江阴市");
        bean.setReceivestreet("澄江街道");
        bean.setReceiveaddress("人民路100号");
        bean.setReceivemobile("13800000001");
        bean.setPostalcode("214400");
        AddressActivity address = open(login, AddressActivity.class, new Intent().putExtra("user_address_info", bean));
        // The area line joins province, city, area and street with single spaces; the detailed
        // street address and the mobile are not part of it.
        assertEquals("江苏省 无锡市 江阴市 澄江街道", text(address, R.id.receiver_area_address_tv));

        click(address, R.id.edit_btn);
        AddAddressActivity edit = next(address, AddAddressActivity.class);
        // The edit screen arrives pre-filled from the same bean, shown here by the detailed
        // address.
        assertEquals("人民路100号", text(edit, R.id.receiver_address_et));
        type(edit, R.id.receiver_mobile_et, "13900000002");
        click(edit, R.id.save_btn);
        // Saving goes to the server, so the test waits for the screen to finish before checking
        // the toast and the store entry keyed by the user's id.
        waitFor("the save", edit::isFinishing);
        assertEquals("信息保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000002", Backend.store().addresses.get(App.user.getId()).receivemobile);
    }

    @Test
    public void newAddressNeedsEachFieldAndAnAreaFromThePicker() {
        Activity login = signIn();
        AddAddressActivity add = open(login, AddAddressActivity.class, new Intent());
        // The checks run in a fixed order: name, then area, then address length, then phone; each
        // click below clears one check and shows the next one's toast.
        click(add, R.id.save_btn);
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.receiver_name_et, "李四");
        click(add, R.id.save_btn);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        click(add, R.id.receiver_area_address_tv);
        // The picker dialog appears only after its data loads, hence the wait. Confirming without
        // scrolling accepts its initial selection, which gives the area asserted below.
        waitFor("the area picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(withText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("江苏省 无锡市 江阴市 澄江街道", text(add, R.id.receiver_area_address_tv));

        type(add, R.id.receiver_address_et, "人民路");
        click(add, R.id.save_btn);
        // The three-character address falls below the five-character minimum; the seven-character
        // one on the next line passes.
        assertEquals("收件地址不得少于5字", ShadowToast.getTextOfLatestToast());
        type(add, R.id.receiver_address_et, "人民路100号");
        // Seven digits fail the screen's phone check.
        type(add, R.id.receiver_mobile_et, "1390000");
        click(add, R.id.save_btn);
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        // eleven characters pass the screen; the server wants a mobile number
        type(add, R.id.receiver_mobile_et, "1390000000x");
        click(add, R.id.save_btn);
        // This refusal comes from the server, so the toast is awaited rather than asserted at
        // once.
        waitFor("the refusal", () -> "请填写完整的收货信息".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.receiver_mobile_et, "13900000002");
        click(add, R.id.save_btn);
        waitFor("the save", add::isFinishing);
        assertEquals("澄江街道", Backend.store().addresses.get(App.user.getId()).receivestreet);
    }

    // ------------------------------------------------------------------ share, contact, drag demo

    @Test
    public void shareAppSharesTheModule() {
        Activity login = signIn();
        // The module's url comes from the onlineexam.server system property; the fourth
        // constructor argument is the text that heads the share.
        ModulelistBean module = new ModulelistBean(System.getProperty("onlineexam.server") + "/h5/bridge.html",
                "教学资源", "RESOURCE", "课件与听力", "N", "N", "1");
        ShareAppActivity share = open(login, ShareAppActivity.class, new Intent().putExtra("module_bean", module));
        click(share, R.id.share_iv);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // share_iv starts a chooser, and the real ACTION_SEND intent is wrapped in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is that fourth argument, a newline, then the module url.
        assertEquals("课件与听力\n" + module.getModuleurl(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactUsDialsAndMails() {
        // Only appStart is needed here: this screen works without a login.
        ContactUsActivity contact = open(appStart(), ContactUsActivity.class, new Intent());
        click(contact, R.id.ll_tel);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        click(contact, R.id.ll_email);
        // Mail also goes through a chooser, so the mailto intent is unwrapped from EXTRA_INTENT.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:service@mail.example", mail.getDataString());
    }

    @Test
    public void draggerViewAnswersATap() {
        DraggerViewActivity dragger = open(appStart(), DraggerViewActivity.class, new Intent());
        click(dragger, R.id.test1_tv);
        assertEquals("点击", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ old SMS password reset

    @Test
    public void oldSmsResetSetsANewPassword() {
        FindPwdActivity find = open(appStart(), FindPwdActivity.class, new Intent());
        String phone = teacher(TEACHER).phoneNumber;
        type(find, R.id.phone_et, phone);
        click(find, R.id.send_vcode_btn);
        // The button showing seconds, like "59s", means the send succeeded and a code has been
        // recorded for the phone.
        waitFor("the countdown", () -> text(find, R.id.send_vcode_btn).matches("\\d+s"));
        // This picks a code that is sure to be wrong: if the sent code is 000000 it types 111111,
        // otherwise 000000.
        type(find, R.id.vcode_et, "000000".equals(Backend.lastSmsCode(phone)) ? "111111" : "000000");
        type(find, R.id.new_pwd_et, "abc123");
        type(find, R.id.confirm_pwd_et, "abc123");
        click(find, R.id.confirm_btn);
        // The passwords match here, so only the code can cause this refusal; the next step uses
        // the right code with mismatched passwords to reach the other check.
        assertEquals("验证码超时或错误,请尝试重新发送", ShadowToast.getTextOfLatestToast());

        type(find, R.id.vcode_et, Backend.lastSmsCode(phone));
        type(find, R.id.confirm_pwd_et, "abc124");
        click(find, R.id.confirm_btn);
        assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());

        type(find, R.id.confirm_pwd_et, "abc123");
        click(find, R.id.confirm_btn);
        next(find, LoginActivity.class);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The stored password is the lower-case MD5 hex of the new password.
        assertEquals(cn.selmemex.onlineexam.utils.DecodingAndEncoding.Md5("abc123").toLowerCase(),
                teacher(TEACHER).password);
    }

    @Test
    public void oldSmsResetRefusesAnUnboundPhone() {
        FindPwdActivity find = open(appStart(), FindPwdActivity.class, new Intent());
        // Seven digits are refused on the screen before any request is sent.
        type(find, R.id.phone_et, "1390000");
        click(find, R.id.send_vcode_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(find, R.id.phone_et, "13911112222");
        click(find, R.id.send_vcode_btn);
        // The number is well formed but belongs to no teacher, and that refusal comes back from
        // the server.
        waitFor("the refusal", () -> "该手机号未绑定账号".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ documents: the lesson's, my downloads

    @Test
    public void lessonDocumentIsDownloadedThenListedOpenedAndDeleted() {
        // The resource is seeded before login under the same business type and value ("801") that
        // the fragment below is built with.
        Store.Resource lessonDoc = new Store.Resource();
        lessonDoc.businesstype = "lpdoc";
        lessonDoc.businessvalue = "801";
        lessonDoc.name = "第八课讲义.pdf";
        lessonDoc.file = "doc1001.pdf";
        Backend.store().resources.add(lessonDoc);
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean mission = new MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean();
        // With the approved status the not-uploaded notice is hidden, and the download entry is
        // used instead.
        mission.setDocumentsStatus("已审核");
        FragmentActivity lesson = host(XiaobenDocFragment.newInstance("801", mission));
        assertEquals(View.GONE, lesson.findViewById(R.id.doc_unupload_rl).getVisibility());
        tap(lesson.findViewById(R.id.doc_download_tv));
        DocDownloadActivity download = next(lesson, DocDownloadActivity.class);
        // The download screen saves the file, reports that it cannot open this type, and finishes.
        waitFor("the download", download::isFinishing);
        assertEquals("该文件不支持打开，请前往我的下载中查看", ShadowToast.getTextOfLatestToast());
        // Downloads are kept per user, under DOWNLOAD_PATH and the user's id, with the resource's
        // file name.
        File saved = new File(DiskUtils.DOWNLOAD_PATH + "/" + App.user.getId(), "doc1001.pdf");
        assertTrue(saved.isFile());

        // my downloads, from the personal centre
        MonitorJobsTest.clickIn(AccountTestBase.personalCentre(home), R.id.download_rl);
        DownloadDocListActivity list = next(home, DownloadDocListActivity.class);
        // The count text reflects the store's download list, loaded after the screen opens.
        waitFor("my downloads", () -> "已下载完成（1）".equals(text(list, R.id.doc_count_tv)));
        RecyclerView rows = list.findViewById(R.id.result_rv);
        assertEquals("第八课讲义.pdf", ((TextView) row(rows, 0).findViewById(R.id.doc_name_tv)).getText().toString());
        // the saved copy is opened as it is, with no new download: a tap on the row shows its actions
        tap(row(rows, 0));
        // row is called again because the first tap may have rebound the row to show its action
        // buttons.
        tap(row(rows, 0).findViewById(R.id.doc_open_rl));
        DocDownloadActivity reopen = next(list, DocDownloadActivity.class);
        assertTrue(reopen.isFinishing());
        assertEquals("该文件不支持打开", ShadowToast.getTextOfLatestToast());
        // Still one recorded download shows that reopening used the saved copy.
        assertEquals(1, Backend.store().downloads.get(App.user.getId()).size());

        tap(row(rows, 0).findViewById(R.id.doc_delete_rl));
        // Deleting asks for confirmation; ok on that dialog performs it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor("the delete", () -> "文件删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已下载完成（0）", text(list, R.id.doc_count_tv));
        // The delete removes the local file, the store record and the list entry together.
        assertFalse(saved.exists());
        assertTrue(Backend.store().downloads.get(App.user.getId()).isEmpty());
    }

    @Test
    public void lessonDocumentNotYetApprovedCannotBeDownloaded() {
        MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean mission = new MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean();
        // A pending status shows the not-uploaded notice and hides the download row; no login is
        // needed for that.
        mission.setDocumentsStatus("待审核");
        appStart();
        FragmentActivity lesson = host(XiaobenDocFragment.newInstance("801", mission));
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.doc_unupload_rl).getVisibility());
        assertEquals(View.GONE, lesson.findViewById(R.id.doc_download_rl).getVisibility());
    }

    @Test
    public void webFragmentLoadsThePageWithTheTokenAndDownloadsThroughItsBridge() throws Exception {
        signIn();
        WebFragment fragment = WebFragment.newInstance("教学资源", Backend.baseUrl() + "/h5/bridge.html");
        FragmentActivity holder = host(fragment);
        // The web view is private, so it is read by reflection to see what URL it loaded.
        Field f = WebFragment.class.getDeclaredField("mWebView");
        f.setAccessible(true);
        WebView web = (WebView) f.get(fragment);
        // The page URL gets ?AuthToken= and the session token from App.userData appended; the base
        // URL has no query string of its own.
        assertEquals(Backend.baseUrl() + "/h5/bridge.html?AuthToken=" + App.userData.getAuthtoken(),
                shadowOf(web).getLastLoadedUrl());

        // A nativeDownload call from the page's script starts the download screen with the type
        // and value it was given.
        WebBridgeTest.callBridge(web, "contact", "nativeDownload", "DOC", "1001");
        Intent download = started(holder, DocDownloadActivity.class);
        assertEquals("DOC", download.getStringExtra("business_type"));
        assertEquals("1001", download.getStringExtra("business_value"));
    }

    // ------------------------------------------------------------------ homework unlock after the video

    @Test
    public void examLockOpensTheHomeworkOnceUnlocked() {
        MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean locked = new MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean();
        // NO keeps the homework locked: the instruction text shows, the end time string is shown
        // as given, and the enter button is hidden.
        locked.setIsunlockedexam("NO");
        locked.setExamenddatetime("2024-12-01 18:00");
        appStart();
        FragmentActivity lockedHost = host(ExamLockFragment.newInstance(locked));
        assertEquals("视频观看完毕后可解锁配套作业", text(lockedHost, R.id.exam_ins_tv));
        assertEquals("2024-12-01 18:00", text(lockedHost, R.id.exam_time_tv));
        assertEquals(View.GONE, lockedHost.findViewById(R.id.exam_enter_tv).getVisibility());

        MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean unlocked = new MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean();
        unlocked.setIsunlockedexam("YES");
        String homework = Backend.baseUrl() + "/h5/bridge.html";
        // List.of is immutable, so it is wrapped to hand the bean a mutable list.
        unlocked.setModulelist(new ArrayList<>(List.of(new ModulelistBean(homework, "配套作业", "HOMEWORK", "", "N", "N", "1"))));
        FragmentActivity unlockedHost = host(ExamLockFragment.newInstance(unlocked));
        assertEquals("配套作业已解锁", text(unlockedHost, R.id.exam_ins_tv));
        tap(unlockedHost.findViewById(R.id.exam_enter_tv));
        // Enter opens WebActivity on the url of the module in the list.
        assertEquals(homework, started(unlockedHost, WebActivity.class).getStringExtra("webview_url"));

        // The same bean is reused with an empty list; only the fragment built afterwards sees it,
        // and entering then only shows the data-error toast.
        unlocked.setModulelist(new ArrayList<>());
        FragmentActivity noModule = host(ExamLockFragment.newInstance(unlocked));
        tap(noModule.findViewById(R.id.exam_enter_tv));
        assertEquals("数据异常，请退出重试", ShadowToast.getTextOfLatestToast());
    }
}
