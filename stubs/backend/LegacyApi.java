/*
 * Stand-in backend of the teacher app: the older /ncrsi and /basesi calls the remaining screens
 * make (document downloads and their records, a lesson's notices with uploaded pictures, the
 * listening list, the avatar, the receiving address, the old SMS password reset), and the H5 page
 * whose JavaScript calls WebActivity's and JsBridgeActivityLand's bridges. These calls carry a
 * checksum `token` that cannot be verified; the AuthToken header is used where the app sends it.
 */
package backend;

import backend.Backend.Req;
import backend.Backend.Route;
import backend.Store.DownloadRecord;
import backend.Store.Listening;
import backend.Store.Notice;
import backend.Store.Resource;
import backend.Store.Teacher;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Pages.esc;

final class LegacyApi {

    private LegacyApi() {
    }

    static void register(Map<String, Route> m) {
        m.put("/ncrsi/downloadrecord/add", LegacyApi::downloadAdd);
        m.put("/ncrsi/downloadrecord/xiaoben/add", LegacyApi::downloadAdd);
        m.put("/ncrsi/downloadrecord/list", LegacyApi::downloadList);
        m.put("/ncrsi/downloadrecord/delete", LegacyApi::downloadDelete);
        m.put("/ncrsi/lesson/teacher/lp/listening", LegacyApi::listening);
        m.put("/ncrsi/lesson/teacher/lp/notice/list", LegacyApi::noticeList);
        m.put("/ncrsi/lesson/teacher/lp/notice/saveorupdate", LegacyApi::noticeSave);
        m.put("/ncrsi/lesson/teacher/lp/notice/delete", LegacyApi::noticeDelete);
        m.put("/ncrsi/utils/uploadfile_multi", LegacyApi::uploadMulti);
        m.put("/ncrsi/user/setheadimg", LegacyApi::setHeadImg);
        m.put("/ncrsi/user/receiveaddress/set", LegacyApi::addressSet);
        m.put("/ncrsi/user/receiveaddress/get", LegacyApi::addressGet);
        m.put("/basesi/sendvcode", LegacyApi::sendVcode);
        m.put("/basesi/resetnewpwd", LegacyApi::resetNewPwd);
    }

    static Map<String, Object> success(String msg) {
        return Backend.envelope("SUCCESS", "", msg);
    }

    static String now() {
        return Backend.dateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The caller, from the AuthToken header when the app sends one. */
    static Teacher caller(Req r) {
        String t = r.token();
        Store.Session s = t == null ? null : r.store.sessions.get(t);
        return s == null ? null : r.store.teacher(s.userId);
    }

    static Teacher needCaller(Req r) {
        Teacher t = caller(r);
        if (t == null) {
            throw new Backend.Fail("AUTH_EXPIRED", "登录已过期，请重新登录");
        }
        return t;
    }

    // ------------------------------------------------------------------ documents

    static Object downloadAdd(Req r) {
        Store s = r.store;
        Teacher t = needCaller(r);
        Resource res = null;
        for (Resource x : s.resources) {
            if (x.businesstype.equals(r.s("businesstype")) && x.businessvalue.equals(r.s("businessvalue"))) {
                res = x;
            }
        }
        if (res == null) {
            return fail("RESOURCE_NOT_PRESENT", "资料不存在");
        }
        File f = new File(new File(Backend.dataDir(), "files"), res.file);
        DownloadRecord d = new DownloadRecord();
        d.id = s.nextId();
        d.name = res.name;
        d.url = s.base + "/files/" + res.file;
        d.size = f.length();
        d.type = res.businesstype;
        d.at = now();
        s.downloads.computeIfAbsent(t.id, k -> new ArrayList<>()).add(0, d);
        Map<String, Object> m = success("");
        m.put("downloadinfo", downloadBean(d));
        return m;
    }

    static Map<String, Object> downloadBean(DownloadRecord d) {
        return obj("downloadrecordid", d.id, "downloadname", d.name, "resourceurl", d.url, "resourcesize", d.size,
                "resourcetype", d.type, "resourceid", d.id, "resourcedesc1", "", "resourcedesc2", "",
                "downloaddatetime", d.at);
    }

    static Object downloadList(Req r) {
        Teacher t = needCaller(r);
        List<DownloadRecord> all = r.store.downloads.getOrDefault(t.id, new ArrayList<>());
        List<Object> beans = new ArrayList<>();
        for (DownloadRecord d : all) {
            beans.add(downloadBean(d));
        }
        if ("YES".equals(r.s("ispagination"))) {
            beans = Backend.slice(beans, r.i("pageno", 1), r.i("pagesize", 10));
        }
        Map<String, Object> m = success("");
        m.put("downloadinfolist", beans);
        m.put("paginationinfo", obj("totalcount", all.size(), "pageno", r.i("pageno", 1), "pagesize", r.i("pagesize", 10)));
        return m;
    }

    static Object downloadDelete(Req r) {
        Teacher t = needCaller(r);
        long id = r.l("downloadrecordid");
        List<DownloadRecord> all = r.store.downloads.getOrDefault(t.id, new ArrayList<>());
        if (!all.removeIf(d -> d.id == id)) {
            return fail("RECORD_NOT_PRESENT", "下载记录不存在");
        }
        return success("删除成功");
    }

    // ------------------------------------------------------------------ listening, notices

    static Map<String, Object> listeningList(Store s, String planId) {
        List<Object> out = new ArrayList<>();
        for (Listening l : s.listenings) {
            if (planId.isEmpty() || String.valueOf(l.livevideoplanid).equals(planId)) {
                out.add(obj("livevideoid", l.livevideoid, "livevideoname", l.livevideoname,
                        "livevideoplanid", l.livevideoplanid, "livevideoplanname", l.livevideoplanname,
                        "livevideoplanlisteningid", l.id, "livevideoplanlisteningname", l.name,
                        "livevideoplanlisteningurl", s.base + "/files/" + l.file, "duration", l.duration));
            }
        }
        Map<String, Object> m = success("");
        m.put("livevideoPlanListEning", out);
        return m;
    }

    static Object listening(Req r) {
        needCaller(r);
        return listeningList(r.store, r.s("livevideoplanid"));
    }

    static Map<String, Object> noticeBean(Notice n) {
        return obj("noticeid", String.valueOf(n.id), "title", n.title, "content", n.content,
                "publishdate", n.publishdate, "picurllist", n.picurllist);
    }

    static Object noticeList(Req r) {
        needCaller(r);
        List<Object> out = new ArrayList<>();
        for (Notice n : r.store.notices) {
            if (String.valueOf(n.livevideoplanid).equals(r.s("livevideoplanid"))) {
                out.add(noticeBean(n));
            }
        }
        Map<String, Object> m = success("");
        m.put("noticelist", out);
        return m;
    }

    static Object noticeSave(Req r) {
        Store s = r.store;
        Teacher t = needCaller(r);
        String content = r.s("noticecontent").trim();
        if (content.isEmpty() && r.s("noticepicurls").trim().isEmpty()) {
            return fail("CONTENT_EMPTY", "公告内容不能为空");
        }
        Notice n = null;
        for (Notice x : s.notices) {
            if (String.valueOf(x.id).equals(r.s("noticeid"))) {
                n = x;
            }
        }
        if (n == null) {
            n = new Notice();
            n.id = s.nextId();
            n.livevideoplanid = r.l("livevideoplanid");
            n.title = t.name + "的公告";
            s.notices.add(0, n);
        }
        n.content = content;
        n.publishdate = now();
        n.picurllist = new ArrayList<>();
        for (String u : r.s("noticepicurls").split("@##@")) {
            if (!u.trim().isEmpty()) {
                n.picurllist.add(u.trim());
            }
        }
        Map<String, Object> m = success("发布成功");
        m.put("noticeinfo", noticeBean(n));
        return m;
    }

    static Object noticeDelete(Req r) {
        needCaller(r);
        Iterator<Notice> it = r.store.notices.iterator();
        while (it.hasNext()) {
            if (String.valueOf(it.next().id).equals(r.s("noticeid"))) {
                it.remove();
                return success("删除成功");
            }
        }
        return fail("NOTICE_NOT_PRESENT", "公告不存在");
    }

    // ------------------------------------------------------------------ uploads

    /** The files of a multipart/form-data body: field name, file name, bytes. */
    static List<Object[]> parts(Req r) {
        List<Object[]> out = new ArrayList<>();
        String ct = r.header("Content-Type");
        if (ct == null || !ct.contains("boundary=")) {
            return out;
        }
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] body = r.raw;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            out.add(new Object[]{name, file, data});
            pos = next;
        }
        return out;
    }

    static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = head.indexOf('"', i) + 1;
        return head.substring(s, head.indexOf('"', s));
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file in the object store and returns its address. */
    static String keep(Store s, String dir, String file, byte[] data) {
        String key = dir + "/" + s.nextId() + "_" + (file == null ? "file" : file.replaceAll("[^A-Za-z0-9._-]", "_"));
        s.objects.put(s.oss.bucket + "/" + key, data);
        return s.base + "/" + s.oss.bucket + "/" + key;
    }

    static Object uploadMulti(Req r) {
        Store s = r.store;
        List<Object> infos = new ArrayList<>();
        for (Object[] p : parts(r)) {
            if (p[1] == null || !"filedata".equals(p[0])) {
                continue;
            }
            byte[] data = (byte[]) p[2];
            infos.add(obj("status", "1", "originalfilename", p[1], "filesize", data.length,
                    "ossfileurl", keep(s, "notice", (String) p[1], data)));
        }
        if (infos.isEmpty()) {
            return fail("FILE_EMPTY", "没有上传文件");
        }
        Map<String, Object> m = success("上传成功");
        m.put("uploadfileinfolist", infos);
        return m;
    }

    static Object setHeadImg(Req r) {
        Store s = r.store;
        for (Object[] p : parts(r)) {
            if ("content".equals(p[0]) && p[1] != null) {
                String url = keep(s, "avatar", (String) p[1], (byte[]) p[2]);
                Teacher t = caller(r);
                if (t != null) {
                    t.headImg = url;
                }
                Map<String, Object> m = success("头像设置成功");
                m.put("headimgurl", url);
                return m;
            }
        }
        return fail("FILE_EMPTY", "没有上传头像");
    }

    // ------------------------------------------------------------------ address, old password reset

    static Object addressSet(Req r) {
        Teacher t = needCaller(r);
        if (r.s("receiveuname").trim().isEmpty() || !r.s("receivemobile").trim().matches("1\\d{10}")
                || r.s("receiveaddress").trim().isEmpty()) {
            return fail("ADDRESS_ERROR", "请填写完整的收货信息");
        }
        Store.Address a = new Store.Address();
        a.receiveuname = r.s("receiveuname");
        a.receivemobile = r.s("receivemobile");
        a.receiveaddress = r.s("receiveaddress");
        a.receiveprovince = r.s("receiveprovince");
        a.receivecity = r.s("receivecity");
        a.receivearea = r.s("receivearea");
        a.receivestreet = r.s("receivestreet");
        a.postalcode = r.s("postalcode");
        r.store.addresses.put(t.id, a);
        return success("保存成功");
    }

    static Object addressGet(Req r) {
        Teacher t = needCaller(r);
        Map<String, Object> m = success("");
        m.put("useraddressinfo", r.store.addresses.get(t.id));
        return m;
    }

    static Teacher byPhone(Store s, String phone) {
        for (Teacher t : s.teachers) {
            if (phone.equals(t.phoneNumber)) {
                return t;
            }
        }
        return null;
    }

    static Object sendVcode(Req r) {
        String phone = r.s("mobile").trim();
        if (byPhone(r.store, phone) == null) {
            return fail("MOBILE_NOT_BIND", "该手机号未绑定账号");
        }
        Map<String, Object> m = success("验证码已发送");
        m.put("vcode", AccountApi.sendSms(r.store, phone));
        return m;
    }

    static Object resetNewPwd(Req r) {
        String phone = r.s("mobile").trim();
        Teacher t = byPhone(r.store, phone);
        if (t == null || !AccountApi.checkSms(r.store, phone, r.s("vcode"))) {
            return fail("SMSCODE_ERROR", "验证码错误");
        }
        return AccountApi.setPassword(r, t, r.s("newpwdmd5"));
    }

    // ------------------------------------------------------------------ H5 page

    /** /h5/bridge.html: a page whose buttons call the app's JavaScript bridges. */
    static String h5Page(Store s, Req r) {
        if (!r.path.equals("/h5/bridge.html") && !r.path.equals("/h5/") && !r.path.equals("/h5/index.html")) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        b.append("<h1>教学资源</h1>");
        b.append("<p><button id=\"home\" onclick=\"contact.nativeHome()\">返回首页</button> ");
        b.append("<button id=\"logout\" onclick=\"contact.nativeLogout()\">退出登录</button> ");
        b.append("<button id=\"close\" onclick=\"closeWeb()\">关闭</button></p>");
        b.append("<h2>资料下载</h2><ul>");
        for (Resource x : s.resources) {
            b.append("<li><a href=\"#\" onclick=\"contact.nativeDownload('").append(esc(x.businesstype)).append("','")
                    .append(esc(x.businessvalue)).append("');return false;\">").append(esc(x.name)).append("</a></li>");
        }
        b.append("</ul><h2>听力</h2><ul>");
        Map<Long, String> plans = new LinkedHashMap<>();
        for (Listening l : s.listenings) {
            plans.put(l.livevideoplanid, l.livevideoplanname);
        }
        StringBuilder lists = new StringBuilder("var listening = {};");
        for (Map.Entry<Long, String> e : plans.entrySet()) {
            lists.append("listening[").append(e.getKey()).append("] = ")
                    .append(Backend.GSON.toJson(listeningList(s, String.valueOf(e.getKey())))).append(";");
            b.append("<li><a href=\"#\" onclick=\"contact.nativePlayLivevideoPlanListening(JSON.stringify(listening[")
                    .append(e.getKey()).append("]));return false;\">").append(esc(e.getValue())).append("</a></li>");
        }
        b.append("</ul><p><a href=\"#\" id=\"suggest\" onclick=\"contact.startOtherActivity("
                + "'cn.selmemex.onlineexam.activity.SuggestionActivity');return false;\">意见反馈</a></p>");
        b.append("<script>").append(lists.toString().replace("</", "<\\/")).append("</script>");
        b.append("<script>function closeWeb(){if(window.WebViewJavascriptBridge){"
                + "WebViewJavascriptBridge.callHandler('nativeCloseCurrentWeb','',function(){});}"
                + "else if(window.contact){contact.nativeCloseCurrentWeb();}}</script>");
        return Pages.page("教学资源", b.toString());
    }
}
