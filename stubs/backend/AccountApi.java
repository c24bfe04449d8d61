/*
 * Stand-in backend of the teacher app: login, account, school, role, phone binding, forgotten
 * password, version checks, dictionaries, terms, permissions and class students (the user centre
 * and basic-data servers). Replies are computed from the Store; changes stay in it.
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Raw;
import backend.Backend.Req;
import backend.Backend.Route;
import backend.Store.ClassOrg;
import backend.Store.Doc;
import backend.Store.SchoolCourse;
import backend.Store.Session;
import backend.Store.Student;
import backend.Store.Teacher;
import backend.Store.Teaching;
import com.google.gson.JsonElement;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

final class AccountApi {

    static final SecureRandom RANDOM = new SecureRandom();
    static final String[] DOC_TYPES = {"USER_AGREEMENT", "PRIVACY_POLICY", "KID_PRIVACY_PROTECTION_POLICY"};

    private AccountApi() {
    }

    static void register(Map<String, Route> m) {
        m.put("/usercenter/nnauth/user/login", AccountApi::login);
        m.put("/basicdata/common/appclient/doc/url", AccountApi::docUrl);
        m.put("/basicdata/common/appclient/doc", AccountApi::doc);
        m.put("/usercenter/common/loginuserinfo/confirmpolicy", AccountApi::confirmpolicy);
        m.put("/usercenter/common/loginuserinfo/myinfo", AccountApi::myinfo);
        m.put("/usercenter/common/loginuserinfo/myschool", AccountApi::myschool);
        m.put("/usercenter/common/loginuserinfo/switchschool", AccountApi::switchschool);
        m.put("/usercenter/common/loginuserinfo/resetpwd", AccountApi::resetpwd);
        m.put("/usercenter/common/loginuserinfo/resetpwdwithname", AccountApi::resetpwdwithname);
        m.put("/usercenter/common/loginuserinfo/bindmobile/change/sendsms", AccountApi::oldPhoneSend);
        m.put("/usercenter/common/loginuserinfo/bindmobile/change/versmscode", AccountApi::oldPhoneVerify);
        m.put("/usercenter/common/loginuserinfo/bindmobile/sendsms", AccountApi::newPhoneSend);
        m.put("/usercenter/common/loginuserinfo/bindmobile/verandbind", AccountApi::newPhoneBind);
        m.put("/usercenter/common/loginuserinfo/suggestion", AccountApi::suggestion);
        m.put("/usercenter/teacher/permission/userrole", r -> ok(new ArrayList<>(r.me().roles)));
        m.put("/usercenter/teacher/permission/changerole", AccountApi::changerole);
        m.put("/usercenter/nnauth/user/forgetpwd/gencaptcha", AccountApi::gencaptcha);
        m.put("/usercenter/nnauth/user/forgetpwd/vercaptcha", AccountApi::vercaptcha);
        m.put("/usercenter/nnauth/user/forgetpwd/sendsms", AccountApi::forgetSend);
        m.put("/usercenter/nnauth/user/forgetpwd/versmscode", AccountApi::forgetVerify);
        m.put("/usercenter/nnauth/user/forgetpwd/resetpwd", AccountApi::forgetReset);
        m.put("/usercenter/nnauth/user/loginbykey", AccountApi::loginbykey);
        m.put("/usercenter/nnauth/user/loginkey/new", AccountApi::newLoginKey);
        m.put("/usercenter/nnauth/user/loginkey/status", AccountApi::loginKeyStatus);
        m.put("/basicdata/common/appclient/nnauth/latest", AccountApi::latest);
        m.put("/basicdata/common/appclient/nnauth/isreleaseversion", AccountApi::isreleaseversion);
        m.put("/basicdata/common/dictionary/listbytype", AccountApi::dictionary);
        m.put("/usercenter/common/loginuserinfo/terminfo", r -> {
            r.session();
            return ok(r.store.terms);
        });
        m.put("/usercenter/teacher/permission/userpermission", AccountApi::userpermission);
        m.put("/usercenter/common/loginuserinfo/reporttemplate", r -> ok(obj("schoolId", r.schoolId(),
                "moduleParams", r.store.reportTemplate)));
        m.put("/usercenter/teacher/permission/usergrade", AccountApi::usergrade);
        m.put("/usercenter/teacher/classorg/listbygrade", AccountApi::listbygrade);
        m.put("/usercenter/teacher/classorg/student", AccountApi::classStudents);
        m.put("/usercenter/teacher/classorg/student/editstuuserinfo", AccountApi::editStudent);
        m.put("/usercenter/teacher/classorg/student/resetpassword", AccountApi::resetStudentPwd);
        m.put("/usercenter/common/school/course/list", AccountApi::schoolCourses);
        m.put("/usercenter/common/schoolteacher/querySubjectTeacher", AccountApi::subjectTeachers);
    }

    // ------------------------------------------------------------------ login

    static Object login(Req r) {
        Store s = r.store;
        Teacher t = s.teacherByName(r.s("username"));
        if (t == null || !t.password.equalsIgnoreCase(r.s("encryptpwd"))) {
            return fail("USER_PASSWORD_ERROR", "用户名或密码错误");
        }
        Session se = new Session();
        se.token = UUID.randomUUID().toString().replace("-", "");
        se.userId = t.id;
        se.schoolId = t.schoolId;
        se.clientVersion = r.s("clientversion");
        s.sessions.put(se.token, se);
        Map<String, Object> user = obj("id", t.id, "username", t.username, "name", t.name,
                "phoneNumber", t.phoneNumber, "usertypeCode", t.usertypeCode,
                "teacherCourseCode", firstCourse(s, t), "initpwd", t.mustChangePwd);
        return ok(obj("authtoken", se.token, "user", user, "showModifyPwd", t.mustChangePwd,
                "showRemindBind", t.phoneNumber == null || t.phoneNumber.isEmpty(),
                "showPolicy", !agreedCurrentPolicy(s, t), "policyVersion", policyVersions(s),
                "openId", "", "jwtuuid", UUID.randomUUID().toString()));
    }

    static Map<String, Object> policyVersions(Store s) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String type : DOC_TYPES) {
            Doc d = s.docs.get(type);
            v.put(type, d == null ? 0 : d.version);
        }
        return v;
    }

    static boolean agreedCurrentPolicy(Store s, Teacher t) {
        for (String type : DOC_TYPES) {
            Doc d = s.docs.get(type);
            Integer agreed = t.policy.get(type);
            if (d != null && (agreed == null || agreed < d.version)) {
                return false;
            }
        }
        return true;
    }

    static String firstCourse(Store s, Teacher t) {
        for (Teaching tc : t.teaching) {
            return tc.course;
        }
        return "";
    }

    static Object docUrl(Req r) {
        List<Object> out = new ArrayList<>();
        String type = r.s("docType");
        for (Map.Entry<String, Doc> e : r.store.docs.entrySet()) {
            if (type.isEmpty() || type.equals(e.getKey())) {
                out.add(obj("name", e.getKey(), "version", e.getValue().version,
                        "title", e.getValue().title, "url", docPage(r.store, e.getKey())));
            }
        }
        return ok(out);
    }

    /** The reply is the bare address of the document's page, not JSON. */
    static Object doc(Req r) {
        String type = r.s("docType");
        if (!r.store.docs.containsKey(type)) {
            return Raw.text("text/plain; charset=GBK", "");
        }
        return Raw.text("text/plain; charset=GBK", docPage(r.store, type));
    }

    static String docPage(Store s, String type) {
        return s.base + "/doc/" + type + ".html";
    }

    static Object confirmpolicy(Req r) {
        Teacher t = r.me();
        for (String type : DOC_TYPES) {
            Doc d = r.store.docs.get(type);
            if (d != null) {
                t.policy.put(type, d.version);
            }
        }
        return ok(policyVersions(r.store));
    }

    // ------------------------------------------------------------------ profile, school, role

    static Object myinfo(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        long school = r.schoolId();
        List<Object> courses = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Teaching tc : t.teaching) {
            ClassOrg c = s.classOrg(tc.classId);
            if (c == null || c.schoolId != school || !seen.add(c.gradeCode + "/" + tc.course)) {
                continue;
            }
            courses.add(obj("gradeCode", c.gradeCode, "gradeName", s.gradeName(c.gradeCode),
                    "courseCode", tc.course, "courseName", s.courseName(tc.course), "seq", 0));
        }
        return ok(obj("id", t.id, "username", t.username, "name", t.name,
                "schoolId", school, "schoolName", s.schoolName(school),
                "usertypeCode", t.usertypeCode, "role", t.role == null ? "" : t.role,
                "roleName", t.role == null || t.role.isEmpty() ? "" : s.dictValue("TCHROLE", t.role),
                "phoneNumber", t.phoneNumber == null ? "" : t.phoneNumber, "headImgUrl", t.headImg,
                "courseInfos", courses));
    }

    static Object myschool(Req r) {
        List<Object> out = new ArrayList<>();
        for (long id : r.me().schoolIds) {
            out.add(obj("id", id, "name", r.store.schoolName(id)));
        }
        return ok(out);
    }

    static Object switchschool(Req r) {
        Teacher t = r.me();
        long id = r.l("schoolId");
        if (!t.schoolIds.contains(id)) {
            return fail("SCHOOL_NOT_PRESENT", "您不在该学校任职");
        }
        r.session().schoolId = id;
        t.schoolId = id;
        return ok(obj("schoolId", id, "schoolName", r.store.schoolName(id)));
    }

    static Object changerole(Req r) {
        Teacher t = r.me();
        String role = r.s("role");
        if ("LOCALDEFAULTTCH".equals(role)) {
            t.role = "";
        } else if (t.roles.contains(role)) {
            t.role = role;
        } else {
            return fail("ROLE_NOT_PRESENT", "没有该角色");
        }
        return ok(obj("role", t.role));
    }

    // ------------------------------------------------------------------ password

    static Object resetpwd(Req r) {
        Teacher t = r.me();
        if (!t.password.equalsIgnoreCase(r.s("oldEncryptpwd"))) {
            return fail("OLD_PASSWORD_ERROR", "原密码错误");
        }
        return setPassword(r, t, r.s("newEncryptpwd"));
    }

    static Object resetpwdwithname(Req r) {
        return setPassword(r, r.me(), r.s("newEncryptpwd"));
    }

    static Object setPassword(Req r, Teacher t, String md5) {
        if (md5.isEmpty()) {
            return fail("PASSWORD_EMPTY", "新密码不能为空");
        }
        t.password = md5.toLowerCase();
        t.mustChangePwd = false;
        String keep = r.token();
        for (Session se : r.store.sessions.values()) {
            if (se.userId == t.id && !se.token.equals(keep)) {
                se.pwdChanged = true;
            }
        }
        return Backend.envelope("SUCCESS", "", "密码修改成功");
    }

    // ------------------------------------------------------------------ phone

    static String sendSms(Store s, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
        return code;
    }

    static boolean checkSms(Store s, String phone, String input) {
        String code = s.smsCodes.get(phone);
        if (code != null && code.equals(input.trim())) {
            s.smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    static Object oldPhoneSend(Req r) {
        Teacher t = r.me();
        if (t.phoneNumber == null || t.phoneNumber.isEmpty()) {
            return fail("MOBILE_NOT_BIND", "您还未绑定手机");
        }
        sendSms(r.store, t.phoneNumber);
        return Backend.envelope("SUCCESS", "", "验证码已发送");
    }

    static Object oldPhoneVerify(Req r) {
        Teacher t = r.me();
        if (t.phoneNumber == null || !checkSms(r.store, t.phoneNumber, r.s("inputSmscode"))) {
            return fail("SMSCODE_ERROR", "验证码错误");
        }
        r.session().oldPhoneVerified = true;
        return ok();
    }

    static Object newPhoneSend(Req r) {
        Teacher t = r.me();
        String phone = r.s("phoneNumber").trim();
        if (!phone.matches("1\\d{10}")) {
            return fail("MOBILE_ERROR", "手机号格式不正确");
        }
        if (t.phoneNumber != null && !t.phoneNumber.isEmpty() && !r.session().oldPhoneVerified) {
            return fail("MOBILE_NOT_VERIFIED", "请先验证原手机号");
        }
        for (Teacher o : r.store.teachers) {
            if (o != t && phone.equals(o.phoneNumber)) {
                return fail("MOBILE_USED", "该手机号已被其他账号绑定");
            }
        }
        sendSms(r.store, phone);
        return Backend.envelope("SUCCESS", "", "验证码已发送");
    }

    static Object newPhoneBind(Req r) {
        Teacher t = r.me();
        String phone = r.s("phoneNumber").trim();
        if (!checkSms(r.store, phone, r.s("inputSmscode"))) {
            return fail("SMSCODE_ERROR", "验证码错误");
        }
        t.phoneNumber = phone;
        r.session().oldPhoneVerified = false;
        return Backend.envelope("SUCCESS", "", "绑定成功");
    }

    static Object suggestion(Req r) {
        Teacher t = r.me();
        String comment = r.s("comment").trim();
        if (comment.isEmpty()) {
            return fail("COMMENT_EMPTY", "意见内容不能为空");
        }
        r.store.suggestions.add(obj("userId", t.id, "comment", comment, "phoneNumber", r.s("phoneNumber"),
                "time", System.currentTimeMillis()));
        return Backend.envelope("SUCCESS", "", "提交成功，感谢您的反馈");
    }

    // ------------------------------------------------------------------ forgotten password

    static Object gencaptcha(Req r) throws Exception {
        int len = Math.max(1, r.i("codelength", 4));
        int w = Math.max(40, r.i("width", 120));
        int h = Math.max(20, r.i("height", 40));
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < len; i++) {
            code.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        String cipher = UUID.randomUUID().toString().replace("-", "");
        r.store.captchas.put(cipher, code.toString());
        r.store.lastCaptcha = code.toString();
        System.out.println("[backend] captcha " + cipher + ": " + code);
        return ok(obj("ciphertext", cipher, "imgBase64", Base64.getEncoder().encodeToString(captchaPng(code.toString(), w, h))));
    }

    static byte[] captchaPng(String code, int w, int h) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setStroke(new BasicStroke(1f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
            g.drawLine(RANDOM.nextInt(w), RANDOM.nextInt(h), RANDOM.nextInt(w), RANDOM.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, (int) (h * 0.7)));
        int step = w / (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), step / 2 + i * step, (int) (h * 0.75));
        }
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    static Object vercaptcha(Req r) {
        Store s = r.store;
        String code = s.captchas.get(r.s("ciphertext"));
        if (code == null || !code.equalsIgnoreCase(r.s("inputcode").trim())) {
            return ok(obj("verflag", 0, "phoneNumber", "", "userVerToken", ""));
        }
        s.captchas.remove(r.s("ciphertext"));
        Teacher t = s.teacherByName(r.s("username").trim());
        if (t == null) {
            return ok(obj("verflag", 2, "phoneNumber", "", "userVerToken", ""));
        }
        if (t.phoneNumber == null || t.phoneNumber.isEmpty()) {
            return ok(obj("verflag", 3, "phoneNumber", "", "userVerToken", ""));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.PwdReset pr = new Store.PwdReset();
        pr.userId = t.id;
        s.pwdResets.put(token, pr);
        String p = t.phoneNumber;
        String masked = p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p;
        return ok(obj("verflag", 1, "phoneNumber", masked, "userVerToken", token));
    }

    static Store.PwdReset pwdReset(Req r) {
        Store.PwdReset pr = r.store.pwdResets.get(r.s("userVerToken"));
        if (pr == null) {
            throw new Fail("USER_VER_TOKEN_INVALID", "验证已失效，请重新验证");
        }
        return pr;
    }

    static Object forgetSend(Req r) {
        Store.PwdReset pr = pwdReset(r);
        sendSms(r.store, r.store.teacher(pr.userId).phoneNumber);
        return Backend.envelope("SUCCESS", "", "验证码已发送");
    }

    static Object forgetVerify(Req r) {
        Store.PwdReset pr = pwdReset(r);
        if (!checkSms(r.store, r.store.teacher(pr.userId).phoneNumber, r.s("inputSmscode"))) {
            return fail("SMSCODE_ERROR", "验证码错误");
        }
        pr.smsVerified = true;
        return ok();
    }

    static Object forgetReset(Req r) {
        Store.PwdReset pr = pwdReset(r);
        if (!pr.smsVerified) {
            return fail("SMSCODE_NOT_VERIFIED", "请先验证手机验证码");
        }
        r.store.pwdResets.remove(r.s("userVerToken"));
        return setPassword(r, r.store.teacher(pr.userId), r.s("newEncryptpwd"));
    }

    static Object loginbykey(Req r) {
        Teacher t = r.me();
        String key = r.s("key");
        if (!(key.contains("CLIENT") || key.contains("BROWSER")) || !r.store.loginKeys.containsKey(key)) {
            return fail("LOGIN_KEY_INVALID", "二维码无效");
        }
        if (r.store.loginKeys.get(key) != 0) {
            return fail("LOGIN_KEY_USED", "二维码已失效，请刷新后重新扫描");
        }
        r.store.loginKeys.put(key, t.id);
        return Backend.envelope("SUCCESS", "", "登录成功");
    }

    /** What a PC's login page gets to show as a QR code: a new key of its kind, CLIENT or BROWSER. */
    static Object newLoginKey(Req r) {
        String client = r.s("client");
        if (!"CLIENT".equals(client) && !"BROWSER".equals(client)) {
            return fail("PARAM_ERROR", "client 只能是 CLIENT 或 BROWSER");
        }
        String key = client + "_" + java.util.UUID.randomUUID().toString().replace("-", "");
        r.store.loginKeys.put(key, 0L);
        return ok(obj("key", key));
    }

    /** What the login page asks while it waits: whether the key was confirmed, and by whom. */
    static Object loginKeyStatus(Req r) {
        Long id = r.store.loginKeys.get(r.s("key"));
        if (id == null) {
            return fail("LOGIN_KEY_INVALID", "二维码无效");
        }
        Teacher t = id == 0 ? null : r.store.teacher(id);
        return ok(obj("confirmed", t != null, "username", t == null ? null : t.username,
                "name", t == null ? null : t.name));
    }

    // ------------------------------------------------------------------ versions

    static Map<String, Object> versionInfo(Store s) {
        return obj("version", s.app.version, "url", s.base + "/apk/" + s.app.apk);
    }

    /**
     * The latest release. A session whose client (the version it logged in with) is older than
     * the minimum gets code "600" with the version info: the forced update.
     */
    static Object latest(Req r) {
        Store s = r.store;
        String t = r.token();
        Session se = t == null ? null : s.sessions.get(t);
        if (se != null && compareVersion(s.app.minVersion, se.clientVersion) > 0) {
            Map<String, Object> m = Backend.envelope("600", "", "当前版本过低，请升级");
            m.put("versioninfo", versionInfo(s));
            m.put("data", obj("version", s.app.version, "url", s.base + "/apk/" + s.app.apk, "comm", s.app.comm));
            return m;
        }
        return ok(obj("version", s.app.version, "url", s.base + "/apk/" + s.app.apk, "comm", s.app.comm,
                "clientType", r.s("clientType")));
    }

    static Object isreleaseversion(Req r) {
        r.session();
        Store s = r.store;
        Map<String, Object> m = Backend.envelope("1", "", "");
        if (compareVersion(s.app.version, r.s("version")) > 0) {
            m.put("versioninfo", versionInfo(s));
        } else {
            m.put("msg", "当前已是最新版本");
        }
        return m;
    }

    /** >0 when a is newer than b; parts compared as numbers, missing parts count as 0. */
    static int compareVersion(String a, String b) {
        String[] x = (a == null ? "" : a.trim()).split("[^0-9]+");
        String[] y = (b == null ? "" : b.trim()).split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    // ------------------------------------------------------------------ dictionaries, permissions

    static Object dictionary(Req r) {
        r.session();
        String type = r.s("dictType");
        List<Object> out = new ArrayList<>();
        List<Store.Dict> l = r.store.dicts.get(type);
        if (l != null) {
            for (Store.Dict d : l) {
                out.add(obj("dictType", type, "dictCode", d.dictCode, "dictValue", d.dictValue, "seq", d.seq,
                        "classify", d.classify != null ? d.classify
                                : "GRADE".equals(type) ? d.dictCode.substring(0, 1) : ""));
            }
        }
        return ok(out);
    }

    static boolean isAdmin(Teacher t) {
        return "SCHOOLADMIN".equals(t.role) || "ACADEMICADMIN".equals(t.role)
                || "MANAGEMENT_SPECIALIST".equals(t.usertypeCode) || "OPERATION_SPECIALIST".equals(t.usertypeCode);
    }

    /** The classes of the current school this teacher may see: all for admins, else those taught. */
    static List<ClassOrg> visibleClasses(Store s, Teacher t, long school) {
        List<ClassOrg> out = new ArrayList<>();
        for (ClassOrg c : s.classes) {
            if (c.schoolId != school) {
                continue;
            }
            boolean mine = isAdmin(t);
            for (Teaching tc : t.teaching) {
                mine |= tc.classId == c.id;
            }
            if (mine) {
                out.add(c);
            }
        }
        out.sort((a, b) -> a.gradeCode.equals(b.gradeCode) ? Integer.compare(a.seq, b.seq) : a.gradeCode.compareTo(b.gradeCode));
        return out;
    }

    static Object userpermission(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        long school = r.schoolId();
        Map<String, List<String>> byGrade = new LinkedHashMap<>();
        List<Object> classorgTeachers = new ArrayList<>();
        if (isAdmin(t)) {
            for (SchoolCourse c : s.schoolCourses) {
                if (c.schoolId == school && c.active) {
                    List<String> l = byGrade.computeIfAbsent(c.gradeCode, k -> new ArrayList<>());
                    if (!l.contains(c.code)) {
                        l.add(c.code);
                    }
                }
            }
        }
        int n = 0;
        for (Teaching tc : t.teaching) {
            ClassOrg c = s.classOrg(tc.classId);
            if (c == null || c.schoolId != school) {
                continue;
            }
            List<String> l = byGrade.computeIfAbsent(c.gradeCode, k -> new ArrayList<>());
            if (!l.contains(tc.course)) {
                l.add(tc.course);
            }
            classorgTeachers.add(obj("id", ++n, "classorgId", c.id, "tchUserId", t.id,
                    "classpositionCode", tc.position, "courseCode", tc.course, "schoolId", school,
                    "gradeCode", c.gradeCode, "termId", c.termId, "tchName", t.name));
        }
        Map<String, Object> permissions = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : byGrade.entrySet()) {
            List<Object> one = new ArrayList<>();
            one.add(obj("courseCodes", e.getValue()));
            permissions.put(e.getKey(), one);
        }
        return ok(obj("role", t.role, "schoolId", school, "schoolName", s.schoolName(school),
                "classorgTeachers", classorgTeachers, "permissions", permissions));
    }

    // ------------------------------------------------------------------ classes and students

    static Object usergrade(Req r) {
        Store s = r.store;
        Set<String> grades = new LinkedHashSet<>();
        for (ClassOrg c : visibleClasses(s, r.me(), r.schoolId())) {
            grades.add(c.gradeCode);
        }
        return ok(new ArrayList<>(grades));
    }

    static Object listbygrade(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        long school = r.p("schoolId") == null ? r.schoolId() : r.l("schoolId");
        String grade = r.s("gradeCode");
        List<Object> out = new ArrayList<>();
        for (ClassOrg c : visibleClasses(s, t, school)) {
            if (!grade.isEmpty() && !grade.equals(c.gradeCode)) {
                continue;
            }
            List<Object> heads = new ArrayList<>();
            Set<Long> courseTeachers = new LinkedHashSet<>();
            for (Teacher o : s.teachers) {
                for (Teaching tc : o.teaching) {
                    if (tc.classId == c.id) {
                        courseTeachers.add(o.id);
                        if ("HEADTEACHER".equals(tc.position)) {
                            heads.add(obj("userId", o.id, "name", o.name));
                        }
                    }
                }
            }
            out.add(obj("id", c.id, "name", HomeworkApi.className(s, c), "realName", c.name, "nickName", c.nickName,
                    "gradeCode", c.gradeCode, "schoolId", c.schoolId, "seq", c.seq, "termId", c.termId,
                    "yearGrade", 0, "stuCount", s.studentsOf(c.id).size(),
                    "courseTeacherCount", courseTeachers.size(), "headTeacherList", heads));
        }
        return ok(out);
    }

    static Object classStudents(Req r) {
        Store s = r.store;
        r.session();
        long classId = r.l("classorgId");
        int pageNum = r.i("pageNum", 1);
        int pageSize = r.i("pageSize", 250);
        List<Object> all = new ArrayList<>();
        for (Student st : s.studentsOf(classId)) {
            all.add(studentBean(st));
        }
        Map<String, Object> page = Backend.page(all.size(), Backend.slice(all, pageNum, pageSize));
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        page.put("totalPage", (all.size() + pageSize - 1) / pageSize);
        return ok(page);
    }

    static Map<String, Object> studentBean(Student st) {
        return obj("id", st.id, "classorgId", st.classId, "name", st.name, "stuNo", st.stuNo,
                "phoneNumber", st.phoneNumber == null ? "" : st.phoneNumber, "username", st.username,
                "usertypeCode", "STUDENT", "initpwd", st.initpwd, "teacherCourseCode", "");
    }

    static Object editStudent(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        if (!isAdmin(t)) {
            return fail("NO_PERMISSION", "没有权限修改学生信息");
        }
        Student st = s.student(r.l("stuUserId"));
        if (st == null) {
            return fail("STUDENT_NOT_PRESENT", "学生不存在");
        }
        String name = r.s("stuName").trim();
        if (name.isEmpty()) {
            return fail("NAME_EMPTY", "学生姓名不能为空");
        }
        String stuNo = r.s("stuNo").trim();
        for (Student o : s.students) {
            if (o != st && !stuNo.isEmpty() && stuNo.equals(o.stuNo) && o.classId == st.classId) {
                return fail("STUNO_USED", "学号已存在");
            }
        }
        String phone = r.s("phoneNumber").trim();
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
            return fail("MOBILE_ERROR", "手机号格式不正确");
        }
        if (r.p("classorgId") != null && s.classOrg(r.l("classorgId")) != null) {
            st.classId = r.l("classorgId");
        }
        st.name = name;
        st.stuNo = stuNo;
        st.phoneNumber = phone;
        return Backend.envelope("SUCCESS", "", "修改成功");
    }

    static Object resetStudentPwd(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        if (!isAdmin(t)) {
            return fail("NO_PERMISSION", "没有权限重置学生密码");
        }
        int n = 0;
        for (JsonElement e : r.arrayBody()) {
            Student st = s.student(e.getAsLong());
            if (st != null) {
                st.password = md5("123456");
                st.initpwd = true;
                n++;
            }
        }
        if (n == 0) {
            return fail("STUDENT_NOT_PRESENT", "学生不存在");
        }
        return Backend.envelope("SUCCESS", "", "密码已重置为初始密码");
    }

    static Object schoolCourses(Req r) {
        Store s = r.store;
        r.session();
        long school = r.p("schoolId") == null || r.s("schoolId").isEmpty() ? r.schoolId() : r.l("schoolId");
        List<Object> out = new ArrayList<>();
        for (SchoolCourse c : s.schoolCourses) {
            if (c.schoolId == school) {
                out.add(obj("schoolId", c.schoolId, "code", c.code, "name", c.name, "seq", c.seq,
                        "active", c.active, "gradeCode", c.gradeCode, "subjectCode", c.subjectCode,
                        "subjectName", c.subjectName));
            }
        }
        return ok(out);
    }

    static Object subjectTeachers(Req r) {
        Store s = r.store;
        r.session();
        long school = r.s("schoolId").isEmpty() ? r.schoolId() : r.l("schoolId");
        String course = r.s("courseCode");
        String grade = r.s("gradeCode");
        List<Object> out = new ArrayList<>();
        for (Teacher t : s.teachers) {
            if (!t.schoolIds.contains(school)) {
                continue;
            }
            for (Teaching tc : t.teaching) {
                ClassOrg c = s.classOrg(tc.classId);
                if (c != null && c.schoolId == school && (course.isEmpty() || course.equals(tc.course))
                        && (grade.isEmpty() || grade.equals(c.gradeCode))) {
                    out.add(obj("id", String.valueOf(t.id), "name", t.name, "phoneNumber", t.phoneNumber,
                            "username", t.username, "usertypeCode", t.usertypeCode, "initpwd", t.mustChangePwd,
                            "teacherCourseCode", tc.course, "gradeCode", c.gradeCode, "courseCode", tc.course));
                    break;
                }
            }
        }
        return ok(out);
    }

    static String md5(String s) {
        return md5hex(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String md5hex(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
