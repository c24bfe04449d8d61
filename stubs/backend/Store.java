/*
 * Stand-in backend of the teacher app: the in-memory store. The fields without `transient` are
 * read from store.json; the transient ones are built from them at load (the students' answers of
 * each paper, the marking missions of each question, the homework missions) or grow from calls
 * (sessions, SMS and captcha codes, marks, problem papers, arbitrations, uploaded objects).
 */
package backend;

import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    // ------------------------------------------------------------------ from store.json

    public List<School> schools = new ArrayList<>();
    /** GRADE, COURSE, EXAMTYPE, TCHROLE. */
    public Map<String, List<Dict>> dicts = new LinkedHashMap<>();
    public List<Term> terms = new ArrayList<>();
    public List<SchoolCourse> schoolCourses = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<ClassOrg> classes = new ArrayList<>();
    public List<Student> students = new ArrayList<>();
    public List<Examination> examinations = new ArrayList<>();
    public List<Paper> papers = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public List<StuPaper> stuPapers = new ArrayList<>();
    /** Marks already given when the store is loaded. */
    public List<Mark> marks = new ArrayList<>();
    public List<Label> exceptionLabels = new ArrayList<>();
    /** Problem papers already submitted when the store is loaded. */
    public List<Problem> problemPapers = new ArrayList<>();
    public List<Appeal> appeals = new ArrayList<>();
    public List<Homework> homeworks = new ArrayList<>();
    public Map<String, Doc> docs = new LinkedHashMap<>();
    public AppVersion app = new AppVersion();
    public Oss oss = new Oss();
    /** moduleParams of the report template: module → role → "class-…"/"school-…" → shown. */
    public Map<String, Map<String, Map<String, Boolean>>> reportTemplate = new LinkedHashMap<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Resource> resources = new ArrayList<>();
    public List<Listening> listenings = new ArrayList<>();

    // ------------------------------------------------------------------ built at load / by calls

    public transient String base;
    public transient Map<String, Session> sessions = new HashMap<>();
    public transient Map<String, String> smsCodes = new HashMap<>();
    /** ciphertext → code */
    public transient Map<String, String> captchas = new HashMap<>();
    public transient String lastCaptcha;
    /** userVerToken → forgotten-password state */
    public transient Map<String, PwdReset> pwdResets = new HashMap<>();
    /** QR login keys given to the client's and browser's login pages: key → the teacher who confirmed it by loginbykey, 0 until then */
    public transient Map<String, Long> loginKeys = new LinkedHashMap<>();
    public transient List<Map<String, Object>> suggestions = new ArrayList<>();
    public transient List<StuQuestion> stuQuestions = new ArrayList<>();
    public transient Map<Long, StuQuestion> sqById = new HashMap<>();
    public transient List<Detail> details = new ArrayList<>();
    public transient Map<Long, Detail> detailById = new HashMap<>();
    public transient List<Arbitration> arbitrations = new ArrayList<>();
    public transient List<ExceptionRec> exceptions = new ArrayList<>();
    /** paper id → teachers who have drawn lots */
    public transient Map<Long, List<Long>> ballots = new HashMap<>();
    public transient List<HwMission> hwMissions = new ArrayList<>();
    /** bucket/key → bytes */
    public transient Map<String, byte[]> objects = new LinkedHashMap<>();
    public transient Map<Long, List<DownloadRecord>> downloads = new HashMap<>();
    public transient Map<Long, Address> addresses = new HashMap<>();
    public transient Map<Long, String> headImgs = new HashMap<>();
    public transient long seq = 1_000_000;

    public long nextId() {
        return ++seq;
    }

    // ------------------------------------------------------------------ types

    public static class School {
        public long id;
        public String name;
    }

    public static class Dict {
        public String dictCode;
        public String dictValue;
        public int seq;
        public String classify;
    }

    public static class Term {
        public int year;
        public String termName;
        public String status;
        public List<Semester> semesters = new ArrayList<>();
    }

    public static class Semester {
        public String semester;
        public String status;
        public long startDatetime;
        public long endDatetime;
    }

    public static class SchoolCourse {
        public long schoolId;
        public String code;
        public String name;
        public int seq;
        public boolean active = true;
        public String gradeCode;
        public String subjectCode;
        public String subjectName;
    }

    public static class Teacher {
        public long id;
        public String username;
        /** MD5 (hex) of the password, as the app sends it. */
        public String password;
        public String name;
        public String phoneNumber = "";
        public String usertypeCode = "TEACHER";
        public List<Long> schoolIds = new ArrayList<>();
        /** The current school (switchschool changes it). */
        public long schoolId;
        /** The current TCHROLE code, "" for none (changerole changes it). */
        public String role = "";
        public List<String> roles = new ArrayList<>();
        /** Classes taught: {classId, course, position}. */
        public List<Teaching> teaching = new ArrayList<>();
        /** The password is still the initial one: the app forces a new one after login. */
        public boolean mustChangePwd;
        /** Policy versions this teacher has agreed to. */
        public Map<String, Integer> policy = new LinkedHashMap<>();
        public String headImg = "";
    }

    public static class Teaching {
        public long classId;
        public String course;
        public String position = "COURSETEACHER";
    }

    public static class ClassOrg {
        public long id;
        public long schoolId;
        public String gradeCode;
        public String name;
        public String nickName = "";
        public int seq;
        public int termId;
    }

    public static class Student {
        public long id;
        public long classId;
        public String name;
        public String stuNo;
        public String phoneNumber = "";
        public String username;
        public String password;
        public boolean initpwd;
    }

    public static class Examination {
        public long id;
        public String title;
        public String examType;
        public String examDate;
        public String status;
        public String gradeCode;
        public int year;
        public String semester;
    }

    public static class Paper {
        public long id;
        public long examId;
        public String title;
        public String course;
        public String gradeCode;
        public String examStatus;
        public String distributeWay;
        public String startTime;
        public List<Long> schoolIds = new ArrayList<>();
        public boolean allowAssist;
        public boolean showStuName = true;
        public boolean showMarkingCount = true;
        /** Two marks of a double-marked answer further apart than this open an arbitration. */
        public double arbThreshold = 3;
        public List<PaperRole> roles = new ArrayList<>();
        /** BY_QUESTION_RANDOM: the teachers who draw lots for questions. */
        public List<Long> ballotPool = new ArrayList<>();
        public boolean showClassRecommend = true;
        public boolean showSchoolRecommend = true;
    }

    public static class PaperRole {
        public long teacher;
        public String roleType;
        public List<Long> leaderQuestionIds = new ArrayList<>();
        public boolean reviewerException;
    }

    public static class Question {
        public long id;
        public long paper;
        public int seq;
        public String seqName;
        public long section;
        public int sectionSeq;
        public String sectionName;
        public String type;
        public String name;
        public double score;
        /** Full score of each blank / step; empty for one-part questions. */
        public List<Double> items = new ArrayList<>();
        /** Objective questions: the right answer (one per item for fill-in). */
        public List<String> answer = new ArrayList<>();
        public String groupId = "";
        public boolean batchMode;
        public boolean cutQuestion;
        public boolean doubleMarking;
        public String content = "";
        /** Marking teachers; each answer goes to one of them in turn, to two when double-marked. */
        public List<Long> markers = new ArrayList<>();

        boolean objective() {
            return "SCHOICE".equals(type) || "MCHOICE".equals(type) || "JUDGE".equals(type);
        }

        List<Double> itemScores() {
            if (items == null || items.isEmpty()) {
                List<Double> one = new ArrayList<>();
                one.add(score);
                return one;
            }
            return items;
        }
    }

    public static class StuPaper {
        public long id;
        public long paper;
        public long student;
        /** false: the answer sheet was not scanned. */
        public boolean uploaded = true;
        /** question id → the student's answer (text), for objective and fill-in questions. */
        public Map<String, String> answers = new LinkedHashMap<>();
    }

    public static class Mark {
        public long sq;
        public long teacher;
        public double score;
        public List<Double> items = new ArrayList<>();
        public long at;
    }

    public static class Problem {
        public long sq;
        public long teacher;
        public int label;
        public String comment = "";
    }

    public static class Label {
        public int key;
        public String value;
    }

    public static class Appeal {
        public long id;
        public long sq;
        public String content;
        public String img = "";
        public long createDatetime;
        public boolean solved;
        public String solvedContent = "";
        public String markUsername = "";
        public transient long solvedBy;
    }

    public static class Doc {
        public String title;
        public int version;
        public String body;
    }

    public static class AppVersion {
        public String version = "1.0.0";
        /** A client older than this is told by /latest to update (code "600", forced update). */
        public String minVersion = "0";
        public String comm = "";
        public String apk = "onlineexam.apk";
    }

    public static class Oss {
        public String bucket = "marking-img";
        public String objPrefix = "marking/";
        public String accessKeyId = "STS.standin";
        public String accessKeySecret = "standin-secret";
    }

    public static class Notice {
        public long id;
        public long livevideoplanid;
        public String title;
        public String content;
        public String publishdate;
        public List<String> picurllist = new ArrayList<>();
    }

    public static class Resource {
        public String businesstype;
        public String businessvalue;
        public String name;
        public String file;
    }

    public static class Listening {
        public long livevideoplanid;
        public long livevideoid;
        public String livevideoname;
        public String livevideoplanname;
        public long id;
        public String name;
        public String file;
        public int duration;
    }

    // homework -------------------------------------------------------

    public static class Homework {
        public long id;
        public String name;
        public String course;
        public String grade;
        public String type = "ONLINE";
        public String status;
        public String runStatus;
        public long startTime;
        public long endTime;
        /** UNIFIED (shared by question) or BY_CLASS. */
        public String markingMode = "BY_CLASS";
        public String distributeWay = "BY_CLASS";
        public List<Long> classIds = new ArrayList<>();
        /** UNIFIED: the marking teachers. BY_CLASS: the class's teachers of the course mark it. */
        public List<Long> markers = new ArrayList<>();
        public boolean allowRevert = true;
        public boolean allowAssist = true;
        public List<HwQuestion> questions = new ArrayList<>();
        public List<HwSubmission> submissions = new ArrayList<>();
        public List<HwMark> marks = new ArrayList<>();
    }

    public static class HwQuestion {
        public int seq;
        public int sectionSeq;
        public String sectionName;
        public String name;
        public String type;
        public int score;
        public List<Integer> items = new ArrayList<>();
        public List<String> answer = new ArrayList<>();
        public String content = "";

        boolean objective() {
            return "SCHOICE".equals(type) || "MCHOICE".equals(type) || "JUDGE".equals(type);
        }

        List<Integer> itemScores() {
            if (items == null || items.isEmpty()) {
                List<Integer> one = new ArrayList<>();
                one.add(score);
                return one;
            }
            return items;
        }
    }

    public static class HwSubmission {
        public long student;
        /** SUBMITTED, UN_SUBMIT, ANSWERING, OFFLINE */
        public String status;
        public long startAt;
        public long submitAt;
        public long answerSeconds;
        public String clientType = "ANDROID";
        /** question seq → the student's text answers (one per blank); images are made by seq. */
        public Map<String, List<String>> answers = new LinkedHashMap<>();
        public transient boolean reverted;
    }

    public static class HwMark {
        public long student;
        public int seq;
        public long teacher;
        public double score;
        public List<Double> items = new ArrayList<>();
    }

    // ------------------------------------------------------------------ runtime types

    public static class Session {
        public String token;
        public long userId;
        public long schoolId;
        public String clientVersion = "";
        public boolean pwdChanged;
        /** Bind phone: the old number was verified by SMS. */
        public boolean oldPhoneVerified;
    }

    public static class PwdReset {
        public long userId;
        public boolean smsVerified;
    }

    /** One student's answer to one question. */
    public static class StuQuestion {
        public long id;
        public StuPaper sp;
        public Question q;
        public Student stu;
        public String answer = "";
        public List<String> imgs = new ArrayList<>();
        public String originImg = "";
        /** Set by marking (the mean or the arbitration of the marks), or by an appeal. */
        public Double finalScore;
        public List<Double> finalItems = new ArrayList<>();
        public String answerFlag = "";
        public List<String> tchImgs = new ArrayList<>();
        public JsonElement clickInfo;
    }

    /** A marking mission detail: one answer given to one teacher. */
    public static class Detail {
        public long id;
        public StuQuestion sq;
        public long teacherId;
        public Double score;
        public List<Double> items = new ArrayList<>();
        public int correctFlag;
        public String markingImgUrl = "";
        public JsonElement clickInfo;
        public long markedAt;
        public long markedBy;
        public long lockedBy;
        public long lockedAt;
        public String rollBackMsg = "";
        public boolean flagged;

        boolean marked() {
            return score != null;
        }

        void lock(long teacher) {
            lockedBy = teacher;
            lockedAt = System.currentTimeMillis();
        }
    }

    public static class Arbitration {
        public long id;
        public StuQuestion sq;
        public long arbitratorId;
        public Double score;
        public List<Double> items = new ArrayList<>();
        public long markedAt;
        public long lockedBy;
        public String markingImgUrl = "";
    }

    public static class ExceptionRec {
        public long id;
        public Detail detail;
        public int label;
        public String comment = "";
        public String status = "SUBMITTED";
        public long submitUser;
        public long submitTime;
        public long dealUser;
        public long dealTime;
        public int replacementSeq;
    }

    public static class HwMission {
        public long id;
        public Homework hw;
        public HwQuestion q;
        public HwSubmission sub;
        public Student stu;
        public long teacherId;
        public Double score;
        public List<Double> items = new ArrayList<>();
        public List<String> imgs = new ArrayList<>();
        public List<String> tchImgs = new ArrayList<>();
        public int correctFlag;
        public long lockedBy;
        public long markedAt;

        boolean marked() {
            return score != null;
        }
    }

    public static class DownloadRecord {
        public long id;
        public String name;
        public String url;
        public long size;
        public String type;
        public String at;
    }

    public static class Address {
        public String receiveuname, receivemobile, receiveaddress, receiveprovince, receivecity,
                receivearea, receivestreet, postalcode;
    }

    // ------------------------------------------------------------------ load

    static Store load(File file, String base) {
        Store s;
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            s = Backend.GSON.fromJson(r, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the store " + file.getAbsolutePath(), e);
        }
        s.base = base;
        s.build();
        return s;
    }

    /** Builds the answers and missions the file describes by rule. */
    private void build() {
        for (Paper p : papers) {
            List<Question> qs = questionsOf(p.id);
            Map<Long, Integer> turn = new HashMap<>();
            for (StuPaper sp : stuPapers) {
                if (sp.paper != p.id) {
                    continue;
                }
                Student stu = student(sp.student);
                for (Question q : qs) {
                    StuQuestion sq = new StuQuestion();
                    sq.id = sp.id * 100 + q.seq;
                    sq.sp = sp;
                    sq.q = q;
                    sq.stu = stu;
                    String a = sp.answers.get(String.valueOf(q.id));
                    sq.answer = a == null ? "" : a;
                    if (sp.uploaded) {
                        sq.originImg = base + "/img/p" + p.id + "_s" + sp.student + ".png";
                        if (!q.objective()) {
                            sq.imgs.add(base + "/img/p" + p.id + "_s" + sp.student + "_q" + q.seq + ".png");
                        }
                    }
                    stuQuestions.add(sq);
                    sqById.put(sq.id, sq);
                    if (q.objective()) {
                        sq.finalScore = q.answer.size() > 0 && q.answer.get(0).equalsIgnoreCase(sq.answer) ? q.score : 0.0;
                        sq.finalItems.add(sq.finalScore);
                        continue;
                    }
                    // Missions: each answer to the next marker in turn, to two markers when double-marked.
                    int n = q.markers.size();
                    if (n == 0 || !sp.uploaded) {
                        continue;
                    }
                    int t = turn.getOrDefault(q.id, 0);
                    int copies = q.doubleMarking ? Math.min(2, n) : 1;
                    for (int k = 0; k < copies; k++) {
                        addDetail(sq, q.markers.get((t + k) % n), k + 1);
                    }
                    turn.put(q.id, t + 1);
                }
            }
        }
        for (Mark m : marks) {
            StuQuestion sq = sqById.get(m.sq);
            if (sq == null) {
                continue;
            }
            for (Detail d : details) {
                if (d.sq == sq && d.teacherId == m.teacher) {
                    d.score = m.score;
                    d.items = new ArrayList<>(m.items.isEmpty() ? List.of(m.score) : m.items);
                    d.markedAt = m.at;
                    d.markedBy = m.teacher;
                    d.correctFlag = m.score >= sq.q.score ? 1 : m.score <= 0 ? 0 : 2;
                }
            }
            MarkingApi.settle(this, sq);
        }
        for (Problem pr : problemPapers) {
            StuQuestion sq = sqById.get(pr.sq);
            List<Detail> ds = sq == null ? new ArrayList<>() : detailsOf(sq);
            if (!ds.isEmpty()) {
                Detail d = ds.get(0);
                for (Detail o : ds) {
                    if (o.teacherId == pr.teacher) {
                        d = o;
                    }
                }
                MarkingApi.addException(this, d, pr.label, pr.comment, pr.teacher);
            }
        }
        for (Homework h : homeworks) {
            HomeworkApi.buildMissions(this, h);
        }
    }

    Detail addDetail(StuQuestion sq, long teacherId, int k) {
        Detail d = new Detail();
        d.id = sq.id * 10 + k;
        while (detailById.containsKey(d.id)) {
            d.id++;
        }
        d.sq = sq;
        d.teacherId = teacherId;
        details.add(d);
        detailById.put(d.id, d);
        return d;
    }

    // ------------------------------------------------------------------ lookups

    Teacher teacher(long id) {
        for (Teacher t : teachers) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    Teacher teacherByName(String username) {
        for (Teacher t : teachers) {
            if (t.username.equals(username)) {
                return t;
            }
        }
        return null;
    }

    School school(long id) {
        for (School s : schools) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    String schoolName(long id) {
        School s = school(id);
        return s == null ? "" : s.name;
    }

    ClassOrg classOrg(long id) {
        for (ClassOrg c : classes) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Student student(long id) {
        for (Student s : students) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    List<Student> studentsOf(long classId) {
        List<Student> out = new ArrayList<>();
        for (Student s : students) {
            if (s.classId == classId) {
                out.add(s);
            }
        }
        return out;
    }

    Paper paper(long id) {
        for (Paper p : papers) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    Examination exam(long id) {
        for (Examination e : examinations) {
            if (e.id == id) {
                return e;
            }
        }
        return null;
    }

    Question question(long id) {
        for (Question q : questions) {
            if (q.id == id) {
                return q;
            }
        }
        return null;
    }

    List<Question> questionsOf(long paperId) {
        List<Question> out = new ArrayList<>();
        for (Question q : questions) {
            if (q.paper == paperId) {
                out.add(q);
            }
        }
        out.sort((a, b) -> Integer.compare(a.seq, b.seq));
        return out;
    }

    List<StuQuestion> sqsOf(Question q) {
        List<StuQuestion> out = new ArrayList<>();
        for (StuQuestion sq : stuQuestions) {
            if (sq.q == q) {
                out.add(sq);
            }
        }
        return out;
    }

    List<Detail> detailsOf(Question q) {
        List<Detail> out = new ArrayList<>();
        for (Detail d : details) {
            if (d.sq.q == q) {
                out.add(d);
            }
        }
        return out;
    }

    List<Detail> detailsOf(StuQuestion sq) {
        List<Detail> out = new ArrayList<>();
        for (Detail d : details) {
            if (d.sq == sq) {
                out.add(d);
            }
        }
        return out;
    }

    Arbitration arbitrationOf(StuQuestion sq) {
        for (Arbitration a : arbitrations) {
            if (a.sq == sq) {
                return a;
            }
        }
        return null;
    }

    PaperRole role(Paper p, long teacherId) {
        for (PaperRole r : p.roles) {
            if (r.teacher == teacherId) {
                return r;
            }
        }
        return null;
    }

    Homework homework(long id) {
        for (Homework h : homeworks) {
            if (h.id == id) {
                return h;
            }
        }
        return null;
    }

    String dictValue(String type, String code) {
        List<Dict> l = dicts.get(type);
        if (l != null) {
            for (Dict d : l) {
                if (d.dictCode.equals(code)) {
                    return d.dictValue;
                }
            }
        }
        return "";
    }

    String courseName(String code) {
        String v = dictValue("COURSE", code);
        return v.isEmpty() ? code : v;
    }

    String gradeName(String code) {
        return dictValue("GRADE", code);
    }
}
