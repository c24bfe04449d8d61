/*
 * Stand-in backend of the teacher app: homework (the homework server). The list, class and
 * unified marking (missions, assist fetches, saves), monitoring of one homework, class scores and
 * reopening a student's homework. One mission per submitted answer to a subjective question;
 * every count comes from the missions in the Store.
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.Backend.Route;
import backend.Store.ClassOrg;
import backend.Store.Homework;
import backend.Store.HwMark;
import backend.Store.HwMission;
import backend.Store.HwQuestion;
import backend.Store.HwSubmission;
import backend.Store.Student;
import backend.Store.Teacher;
import backend.Store.Teaching;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.fmt;
import static backend.Backend.obj;
import static backend.Backend.ok;

/**
 * Answers the teacher app's homework requests from the shared in-memory Store: register maps each
 * request path to a handler, and every handler reads or changes the HwMission records in
 * s.hwMissions. buildMissions must run for a homework before its counts mean anything; it makes
 * one mission per submitted, non-objective answer, with ids MISSION_BASE + homework id × 1000 + a
 * running count, then copies the homework's recorded marks onto the matching missions. In unified
 * mode a question's missions are split among the markers by a rounded-up even share (7 answers, 2
 * markers gives 4 each); otherwise a teacher's missions are the answers from classes where he
 * teaches the homework's course. efficient and opened hand out answers by setting teacherId and
 * lockedBy, save checks the score against the question's full and item scores before recording it
 * and clearing the lock, and revert withdraws a submission and drops its missions and marks so
 * later counts leave them out.
 */
final class HomeworkApi {

    static final long MISSION_BASE = 90_000_000L;

    private HomeworkApi() {
    }

    static void register(Map<String, Route> m) {
        m.put("/homework/teacher/homework/marking/list", HomeworkApi::list);
        m.put("/homework/teacher/marking/unified/my_homework_question_mark_detail", HomeworkApi::unifiedDetail);
        m.put("/homework/teacher/marking/unified/question_info", HomeworkApi::unifiedQuestionInfo);
        m.put("/homework/teacher/marking/unified/my_homework_missions", HomeworkApi::myMissions);
        m.put("/homework/teacher/marking/unified/homework_mission_info", HomeworkApi::missionInfo);
        m.put("/homework/teacher/marking/unified/homework_efficient_mission_info", HomeworkApi::efficient);
        m.put("/homework/teacher/marking/unified/homework_marking_status", HomeworkApi::markingStatus);
        m.put("/homework/teacher/marking/unified/question_marking_progress", HomeworkApi::progress);
        m.put("/homework/teacher/marking/unified/save_question_marking_info", HomeworkApi::save);
        m.put("/homework/teacher/homework/marking/class_info", HomeworkApi::classInfo);
        m.put("/homework/teacher/homework/marking/get", HomeworkApi::byQuestion);
        m.put("/homework/teacher/homework/marking/get_by_student", HomeworkApi::byStudent);
        m.put("/homework/teacher/homework/marking/question_missions", HomeworkApi::questionMissions);
        m.put("/homework/teacher/homework/marking/stu_question_info", HomeworkApi::stuQuestionInfo);
        m.put("/homework/teacher/homework/marking/stu_question_info_by_stu", HomeworkApi::stuQuestionInfoByStu);
        m.put("/homework/teacher/homework/monitoring/info", HomeworkApi::monitorInfo);
        m.put("/homework/teacher/homework/monitoring/status/overview", HomeworkApi::overview);
        m.put("/homework/teacher/homework/monitoring/status/marking/reviewer", HomeworkApi::byReviewer);
        m.put("/homework/teacher/homework/monitoring/status/marking/mission", HomeworkApi::byClass);
        m.put("/homework/teacher/homework/monitoring/status/student/list", HomeworkApi::studentList);
        m.put("/homework/teacher/homework/analysis/classstuscore", HomeworkApi::classStuScore);
        m.put("/homework/teacher/homework/marking/revert_stu_homework", HomeworkApi::revert);
    }

    // ------------------------------------------------------------------ build

    static boolean submitted(HwSubmission sub) {
        return "SUBMITTED".equals(sub.status) || "OFFLINE".equals(sub.status);
    }

    /** One mission per submitted answer to a subjective question, with the marks of the file. */
    static void buildMissions(Store s, Homework h) {
        int n = 0;
        for (HwSubmission sub : h.submissions) {
            Student stu = s.student(sub.student);
            if (stu == null || !submitted(sub)) {
                continue;
            }
            for (HwQuestion q : h.questions) {
                if (q.objective()) {
                    continue;
                }
                HwMission m = new HwMission();
                m.id = MISSION_BASE + h.id * 1000 + (++n);
                m.hw = h;
                m.q = q;
                m.sub = sub;
                m.stu = stu;
                m.imgs.add(s.base + "/img/hw" + h.id + "_s" + stu.id + "_q" + q.seq + ".png");
                m.teacherId = unified(h) ? 0 : classTeacher(s, h, stu);
                s.hwMissions.add(m);
            }
        }
        for (HwMark mk : h.marks) {
            for (HwMission m : s.hwMissions) {
                if (m.hw == h && m.stu.id == mk.student && m.q.seq == mk.seq) {
                    m.teacherId = mk.teacher;
                    m.score = mk.score;
                    m.items = new ArrayList<>(mk.items.isEmpty() ? List.of(mk.score) : mk.items);
                    m.correctFlag = MarkingApi.flag(mk.score, m.q.score);
                    m.markedAt = 1;
                }
            }
        }
    }

    static boolean unified(Homework h) {
        return "UNIFIED".equals(h.markingMode);
    }

    /** The teacher of the homework's course in the student's class. */
    static long classTeacher(Store s, Homework h, Student stu) {
        for (Teacher t : s.teachers) {
            for (Teaching tc : t.teaching) {
                if (tc.classId == stu.classId && tc.course.equals(h.course)) {
                    return t.id;
                }
            }
        }
        return 0;
    }

    static boolean teaches(Store s, Teacher t, Homework h) {
        for (Teaching tc : t.teaching) {
            if (h.classIds.contains(tc.classId) && tc.course.equals(h.course)) {
                return true;
            }
        }
        return false;
    }

    static Homework homework(Req r) {
        Homework h = r.store.homework(MarkingApi.parseLong(r.s("homeworkId")));
        if (h == null) {
            throw new Fail("FAIL", "MARKING_QUESTION_NOT_PRESENT", "作业不存在", null);
        }
        return h;
    }

    static HwQuestion question(Homework h, int seq) {
        for (HwQuestion q : h.questions) {
            if (q.seq == seq) {
                return q;
            }
        }
        throw new Fail("FAIL", "MARKING_QUESTION_NOT_PRESENT", "题目不存在", null);
    }

    static List<HwMission> missions(Store s, Homework h, HwQuestion q) {
        List<HwMission> out = new ArrayList<>();
        for (HwMission m : s.hwMissions) {
            if (m.hw == h && (q == null || m.q == q)) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * A unified homework's missions of one question are shared out evenly among its markers; by
     * class, a teacher's share is the answers of his classes.
     */
    static int quota(Store s, Homework h, HwQuestion q, long t) {
        if (!unified(h)) {
            int own = 0;
            for (HwMission m : missions(s, h, q)) {
                if (m.teacherId == t) {
                    own++;
                }
            }
            return own;
        }
        if (!h.markers.contains(t)) {
            return 0;
        }
        int total = missions(s, h, q).size();
        return (int) Math.ceil((double) total / Math.max(1, h.markers.size()));
    }

    static String date(long ms) {
        return ms <= 0 ? "" : Backend.dateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    /** The class's name after its grade: the screens put the grade name before it. */
    static String className(Store s, ClassOrg c) {
        String grade = s.gradeName(c.gradeCode);
        return !grade.isEmpty() && c.name.startsWith(grade) ? c.name.substring(grade.length()) : c.name;
    }

    static List<ClassOrg> classesOf(Store s, Homework h) {
        List<ClassOrg> out = new ArrayList<>();
        for (long id : h.classIds) {
            ClassOrg c = s.classOrg(id);
            if (c != null) {
                out.add(c);
            }
        }
        return out;
    }

    static List<HwSubmission> submissionsOf(Store s, Homework h, long classId) {
        List<HwSubmission> out = new ArrayList<>();
        for (HwSubmission sub : h.submissions) {
            Student stu = s.student(sub.student);
            if (stu != null && (classId == 0 || stu.classId == classId)) {
                out.add(sub);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ list

    static Object list(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        long school = r.schoolId();
        boolean admin = AccountApi.isAdmin(t);
        List<Object> all = new ArrayList<>();
        for (int i = s.homeworks.size() - 1; i >= 0; i--) {
            Homework h = s.homeworks.get(i);
            List<ClassOrg> classes = classesOf(s, h);
            if (classes.isEmpty() || classes.get(0).schoolId != school) {
                continue;
            }
            boolean teaches = teaches(s, t, h);
            boolean marker = unified(h) ? h.markers.contains(t.id) : teaches;
            if (!admin && !teaches && !marker) {
                continue;
            }
            if (r.b("onlyMine") && !marker) {
                continue;
            }
            if (!r.s("course").isEmpty() && !r.s("course").equals(h.course)) {
                continue;
            }
            if (!r.s("grade").isEmpty() && !r.s("grade").equals(h.grade)) {
                continue;
            }
            if (!r.s("type").isEmpty() && !r.s("type").equals(h.type)) {
                continue;
            }
            if (!r.s("status").isEmpty() && !r.s("status").equals(h.runStatus) && !r.s("status").equals(h.status)) {
                continue;
            }
            if (!r.s("classOrgId").isEmpty() && !h.classIds.contains(MarkingApi.parseLong(r.s("classOrgId")))) {
                continue;
            }
            all.add(homeworkBean(s, h, t, admin, teaches, marker));
        }
        Map<String, Object> page = Backend.page(all.size(), Backend.slice(all, r.i("pageNum", 1), r.i("pageSize", 10)));
        page.put("pageNum", r.i("pageNum", 1));
        page.put("pageSize", r.i("pageSize", 10));
        return ok(page);
    }

    static Map<String, Object> homeworkBean(Store s, Homework h, Teacher t, boolean admin, boolean teaches, boolean marker) {
        int toMark = 0;
        if (unified(h)) {
            for (HwQuestion q : h.questions) {
                if (q.objective()) {
                    continue;
                }
                int mine = 0;
                int unassigned = 0;
                for (HwMission m : missions(s, h, q)) {
                    if (m.teacherId == t.id && m.marked()) {
                        mine++;
                    }
                    if (!m.marked() && m.teacherId == 0) {
                        unassigned++;
                    }
                }
                int own = 0;
                for (HwMission m : missions(s, h, q)) {
                    if (m.teacherId == t.id && !m.marked()) {
                        own++;
                    }
                }
                toMark += Math.min(own + unassigned, Math.max(own, quota(s, h, q, t.id) - mine));
            }
        } else {
            for (HwMission m : missions(s, h, null)) {
                if (m.teacherId == t.id && !m.marked()) {
                    toMark++;
                }
            }
        }
        List<Object> classes = new ArrayList<>();
        for (ClassOrg c : classesOf(s, h)) {
            int total = s.studentsOf(c.id).size();
            int sub = 0;
            int unMarked = 0;
            for (HwSubmission x : submissionsOf(s, h, c.id)) {
                if (submitted(x)) {
                    sub++;
                }
            }
            for (HwMission m : missions(s, h, null)) {
                if (m.stu.classId == c.id && !m.marked()) {
                    unMarked++;
                }
            }
            classes.add(obj("classorgId", c.id, "className", className(s, c), "gradeCode", c.gradeCode,
                    "gradeName", s.gradeName(c.gradeCode), "submittedCount", sub, "totalStudentCount", total,
                    "unMarkedCount", unMarked));
        }
        boolean started = !"PENDING".equals(h.runStatus);
        return obj("id", h.id, "name", h.name, "course", h.course, "grade", h.grade, "type", h.type,
                "status", h.status, "runStatus", h.runStatus, "startTime", h.startTime, "endTime", h.endTime,
                "markingMode", h.markingMode, "distributeWay", h.distributeWay,
                "showMarking", marker, "markingMissionCount", toMark,
                "showRevert", teaches || admin, "allowRevert", h.allowRevert && started,
                "showMonitoring", teaches || admin || marker, "classOrgList", classes, "operShowing", false);
    }

    // ------------------------------------------------------------------ unified marking

    static Map<String, Object> unifiedInfoBean(Store s, Homework h, HwQuestion q, long t) {
        int mine = 0;
        int unmarked = 0;
        for (HwMission m : missions(s, h, q)) {
            if (m.teacherId == t && m.marked()) {
                mine++;
            }
            // unmarked: the answers still open to him, his own and those not handed out
            if (!m.marked() && (m.teacherId == t || m.teacherId == 0)) {
                unmarked++;
            }
        }
        return obj("questionSeq", q.seq, "questionName", q.name, "questionTypeCode", q.type, "score", q.score,
                "itemScores", q.itemScores(), "content", q.content, "myTaskCount", quota(s, h, q, t),
                "myMarkedCount", mine, "unMarkedCount", unmarked);
    }

    static Object unifiedDetail(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Homework h = homework(r);
        Map<Integer, Map<String, Object>> sections = new LinkedHashMap<>();
        for (HwQuestion q : h.questions) {
            if (q.objective()) {
                continue;
            }
            Map<String, Object> sec = sections.computeIfAbsent(q.sectionSeq, k -> obj("seq", k,
                    "name", q.sectionName, "groupType", "", "questions", new ArrayList<>()));
            Map<String, Object> info = unifiedInfoBean(s, h, q, t.id);
            @SuppressWarnings("unchecked")
            List<Object> qs = (List<Object>) sec.get("questions");
            qs.add(obj("questionSeq", q.seq, "questionName", q.name, "questionType", q.type,
                    "myTaskCount", info.get("myTaskCount"), "myMarkedCount", info.get("myMarkedCount"),
                    "unifiedInfoBean", info));
        }
        return ok(obj("homeworkName", h.name, "endTime", String.valueOf(h.endTime),
                "questionSections", new ArrayList<>(sections.values())));
    }

    static Object unifiedQuestionInfo(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Homework h = homework(r);
        List<Object> out = new ArrayList<>();
        for (HwQuestion q : h.questions) {
            if (!q.objective()) {
                out.add(unifiedInfoBean(s, h, q, t.id));
            }
        }
        return ok(out);
    }

    static Object myMissions(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Homework h = homework(r);
        HwQuestion q = question(h, r.i("questionSeq", 0));
        List<Object> mine = new ArrayList<>();
        int index = 0;
        for (HwMission m : missions(s, h, q)) {
            // His missions are the answers he marked: the marking screen is done when they reach
            // his share, and the answer handed out to him comes after them.
            if (m.teacherId == t.id && m.marked()) {
                mine.add(obj("missionId", m.id, "score", m.score, "stuUserId", m.stu.id, "index", index++));
            }
        }
        return ok(obj("totalMissionCount", missions(s, h, q).size(), "myMissions", mine));
    }

    /** HomeMissIdBean: one mission as the homework marking screen reads it. */
    static Map<String, Object> missionBean(Store s, HwMission m) {
        HwQuestion q = m.q;
        List<Float> full = new ArrayList<>();
        for (int v : q.itemScores()) {
            full.add((float) v);
        }
        List<Float> items = new ArrayList<>();
        if (m.marked()) {
            for (double v : m.items) {
                items.add((float) v);
            }
        }
        List<String> answers = m.sub.answers.getOrDefault(String.valueOf(q.seq), new ArrayList<>());
        return obj("missionId", m.id, "homeWorkStudentAnswerId", m.id, "homeWorkStudentId", m.stu.id,
                "stuUserId", m.stu.id, "stuName", m.stu.name, "questionSeq", q.seq, "totalSeq", q.seq,
                "questionName", q.name, "questionType", q.type, "questionScore", (float) q.score,
                "questionItemScores", full, "stuAnswer", answers, "stuAnswerFlag", "",
                "stuAnswerImgUrl", m.imgs, "stuItemScores", items, "stuScore", m.score == null ? null : m.score.floatValue(),
                "tchMarkingImgUrl", m.tchImgs, "correctFlag", m.correctFlag, "lockTime", m.lockedBy == 0 ? 0 : 600,
                "curMarkScoreList", new ArrayList<>(), "markLocalPaths", new ArrayList<>());
    }

    static HwMission mission(Store s, String id) {
        long v = MarkingApi.parseLong(id);
        for (HwMission m : s.hwMissions) {
            if (m.id == v) {
                return m;
            }
        }
        throw new Fail("FAIL", "MARKING_MISSION_NOT_PRESENT", "批阅任务不存在", null);
    }

    static Object missionInfo(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        HwMission m = mission(s, r.s("missionId"));
        if (!m.marked() && m.teacherId != t.id && m.lockedBy != 0 && m.lockedBy != t.id) {
            return Backend.envelope("FAIL", "MARKING_MISSION_ASSISTED", "该任务正在被其他老师协助批阅");
        }
        return ok(missionBean(s, m));
    }

    /** The caller's next mission: his own unmarked one, else a new one within his share, else (onlyNew) any left. */
    static Object efficient(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Homework h = homework(r);
        HwQuestion q = question(h, r.i("questionSeq", 0));
        boolean onlyNew = r.b("onlyNew");
        List<HwMission> ms = missions(s, h, q);
        List<Object> out = new ArrayList<>();
        HwMission pick = null;
        if (!onlyNew) {
            // his open answer first, else his first unmarked one
            for (HwMission m : ms) {
                if (m.teacherId == t.id && !m.marked()) {
                    if (m.lockedBy == t.id) {
                        pick = m;
                        break;
                    }
                    pick = pick == null ? m : pick;
                }
            }
            int own = 0;
            for (HwMission m : ms) {
                if (m.teacherId == t.id) {
                    own++;
                }
            }
            if (pick == null && own < quota(s, h, q, t.id)) {
                pick = free(ms, t.id);
            }
        } else if (h.allowAssist) {
            pick = free(ms, t.id);
        }
        if (pick != null) {
            pick.teacherId = t.id;
            pick.lockedBy = t.id;
                out.add(missionBean(s, pick));
        }
        return ok(out);
    }

    static HwMission free(List<HwMission> ms, long t) {
        for (HwMission m : ms) {
            if (!m.marked() && m.teacherId == 0 && (m.lockedBy == 0 || m.lockedBy == t)) {
                return m;
            }
        }
        return null;
    }

    static Object markingStatus(Req r) {
        r.session();
        Homework h = homework(r);
        return ok(obj("allowAssist", h.allowAssist, "hasSubjectLeader", false, "reviewerException", false,
                "hasQuestionLeader", new ArrayList<>(), "showMarkingCount", true, "showStuName", true,
                "examPaperName", h.name, "examPaperStatus", h.runStatus, "groupFillBlank", false));
    }

    static Object progress(Req r) {
        Store s = r.store;
        r.session();
        Homework h = homework(r);
        HwQuestion q = question(h, r.i("questionSeq", 0));
        Map<Long, double[]> by = new LinkedHashMap<>();
        for (long t : h.markers) {
            by.put(t, new double[3]);
        }
        for (HwMission m : missions(s, h, q)) {
            if (m.teacherId == 0) {
                continue;
            }
            double[] a = by.computeIfAbsent(m.teacherId, k -> new double[3]);
            a[0]++;
            if (m.marked()) {
                a[1]++;
                a[2] += m.score;
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, double[]> e : by.entrySet()) {
            Teacher t = s.teacher(e.getKey());
            double[] a = e.getValue();
            int task = unified(h) ? quota(s, h, q, e.getKey()) : (int) a[0];
            out.add(obj("tchUserId", e.getKey(), "tchName", t == null ? "" : t.name, "totalCount", task,
                    "missionCount", (int) a[0], "markedCount", (int) a[1], "markingedCount", (int) a[1],
                    "averageScore", a[1] == 0 ? 0 : Backend.num(a[2] / a[1]), "sumScore", Backend.num(a[2]),
                    "uploadAnswercardCount", (int) a[0], "noUploadAnswercardCount", 0));
        }
        return ok(out);
    }

    static Object save(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        HwMission m = mission(s, r.s("missionDetailId"));
        Homework h = m.hw;
        if (m.marked() && m.teacherId != t.id) {
            return Backend.envelope("FAIL", "MARKING_MISSION_MARKED", "该任务已被其他老师批阅");
        }
        if (!m.marked() && m.teacherId != 0 && m.teacherId != t.id) {
            if (!h.allowAssist) {
                return fail("NO_PERMISSION", "没有批阅该任务的权限");
            }
            if (m.lockedBy != 0 && m.lockedBy != t.id) {
                return Backend.envelope("FAIL", "MARKING_MISSION_ASSISTED", "该任务正在被其他老师协助批阅");
            }
        }
        Double score = r.d("stuScore");
        List<Double> items = new ArrayList<>();
        for (String v : r.list("itemScores")) {
            try {
                items.add(Double.parseDouble(v));
            } catch (NumberFormatException e) {
                return fail("SCORE_ERROR", "小题分格式不正确");
            }
        }
        if (score == null) {
            if (items.isEmpty()) {
                return fail("SCORE_ERROR", "分数不能为空");
            }
            score = 0.0;
            for (double v : items) {
                score += v;
            }
        }
        if (score < 0 || score > m.q.score + 1e-6) {
            return fail("SCORE_ERROR", "分数超出范围（满分" + m.q.score + "分）");
        }
        List<Integer> full = m.q.itemScores();
        for (int i = 0; i < items.size() && i < full.size(); i++) {
            if (items.get(i) < 0 || items.get(i) > full.get(i) + 1e-6) {
                return fail("SCORE_ERROR", "第" + (i + 1) + "小题分数超出范围");
            }
        }
        if (items.isEmpty()) {
            items.add(score);
        }
        m.teacherId = t.id;
        m.score = score;
        m.items = items;
        m.correctFlag = r.p("correctFlag") != null ? r.i("correctFlag", 0) : MarkingApi.flag(score, m.q.score);
        List<String> urls = new ArrayList<>();
        for (String u : r.list("markingImgUrl")) {
            urls.add(MarkingApi.ossUrl(s, u));
        }
        m.tchImgs = urls;
        m.lockedBy = 0;
        m.markedAt = MarkingApi.now();
        return Backend.envelope("SUCCESS", "", "提交成功");
    }

    // ------------------------------------------------------------------ class marking

    static Object classInfo(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Homework h = homework(r);
        boolean admin = AccountApi.isAdmin(t);
        List<Object> out = new ArrayList<>();
        for (ClassOrg c : classesOf(s, h)) {
            boolean mine = admin;
            for (Teaching tc : t.teaching) {
                mine |= tc.classId == c.id;
            }
            if (mine) {
                out.add(obj("classId", String.valueOf(c.id), "name", className(s, c), "gradeCode", c.gradeCode, "seq", c.seq));
            }
        }
        return ok(out);
    }

    static Map<String, Object> classHeader(Store s, Homework h, long classId) {
        ClassOrg c = s.classOrg(classId);
        int total = c == null ? 0 : s.studentsOf(classId).size();
        int sub = 0;
        List<Object> un = new ArrayList<>();
        for (Student st : c == null ? new ArrayList<Student>() : s.studentsOf(classId)) {
            HwSubmission x = submissionOf(h, st.id);
            if (x != null && submitted(x)) {
                sub++;
            } else {
                un.add(obj("stuId", st.id, "stuUserId", String.valueOf(st.id), "stuName", st.name, "submitDate", ""));
            }
        }
        return obj("homeworkId", h.id, "name", h.name, "className", c == null ? "" : className(s, c),
                "gradeName", c == null ? "" : s.gradeName(c.gradeCode), "endTime", date(h.endTime),
                "submitCount", sub, "totalCount", total, "unCommitStuInfos", un);
    }

    static HwSubmission submissionOf(Homework h, long student) {
        for (HwSubmission x : h.submissions) {
            if (x.student == student) {
                return x;
            }
        }
        return null;
    }

    static Object byQuestion(Req r) {
        Store s = r.store;
        r.session();
        Homework h = homework(r);
        long classId = r.l("classId");
        Map<String, Object> data = classHeader(s, h, classId);
        Map<Integer, Map<String, Object>> sections = new LinkedHashMap<>();
        for (HwQuestion q : h.questions) {
            if (q.objective()) {
                continue;
            }
            Map<String, Object> sec = sections.computeIfAbsent(q.sectionSeq, k -> obj("seq", k,
                    "name", q.sectionName, "groupType", "", "questions", new ArrayList<>()));
            int marked = 0;
            for (HwMission m : missions(s, h, q)) {
                if (m.stu.classId == classId && m.marked()) {
                    marked++;
                }
            }
            @SuppressWarnings("unchecked")
            List<Object> qs = (List<Object>) sec.get("questions");
            qs.add(obj("name", q.name, "questionType", q.type, "sectionSeq", q.sectionSeq, "totalSeq", q.seq,
                    "markedCount", marked));
        }
        data.put("questionSections", new ArrayList<>(sections.values()));
        return ok(data);
    }

    static Object byStudent(Req r) {
        Store s = r.store;
        r.session();
        Homework h = homework(r);
        long classId = r.l("classId");
        Map<String, Object> data = classHeader(s, h, classId);
        List<Object> stus = new ArrayList<>();
        for (Student st : s.studentsOf(classId)) {
            HwSubmission x = submissionOf(h, st.id);
            if (x == null || !submitted(x)) {
                continue;
            }
            boolean marked = true;
            double score = objectiveScore(h, x);
            String firstMission = "";
            for (HwMission m : s.hwMissions) {
                if (m.hw == h && m.stu == st) {
                    firstMission = firstMission.isEmpty() ? String.valueOf(m.id) : firstMission;
                    marked &= m.marked();
                    score += m.marked() ? m.score : 0;
                }
            }
            stus.add(obj("stuId", st.id, "stuUserId", String.valueOf(st.id), "stuName", st.name, "marked", marked,
                    "isMarked", marked ? 1 : 0, "isCommit", 1, "isRead", 1, "isForbid", 0, "missionId", firstMission,
                    "stuScore", (float) score, "submitTimeStamp", x.submitAt, "submitDate", date(x.submitAt)));
        }
        data.put("stuDetailInfos", stus);
        return ok(data);
    }

    static double objectiveScore(Homework h, HwSubmission x) {
        double sum = 0;
        for (HwQuestion q : h.questions) {
            if (q.objective()) {
                List<String> a = x.answers.get(String.valueOf(q.seq));
                if (a != null && !a.isEmpty() && !q.answer.isEmpty() && q.answer.get(0).equalsIgnoreCase(a.get(0))) {
                    sum += q.score;
                }
            }
        }
        return sum;
    }

    static Object questionMissions(Req r) {
        Store s = r.store;
        r.session();
        Homework h = homework(r);
        long classId = r.l("classId");
        List<Integer> seqs = new ArrayList<>();
        for (String v : r.list("seqs")) {
            seqs.add((int) MarkingApi.parseLong(v));
        }
        List<Object> out = new ArrayList<>();
        for (Student st : s.studentsOf(classId)) {
            List<Long> ids = new ArrayList<>();
            double score = 0;
            boolean all = true;
            long first = 0;
            for (HwMission m : s.hwMissions) {
                // The list names sections (the seq of each section, a question's sectionSeq).
                if (m.hw != h || m.stu != st || !(seqs.isEmpty() || seqs.contains(m.q.sectionSeq))) {
                    continue;
                }
                ids.add(m.id);
                all &= m.marked();
                score += m.marked() ? m.score : 0;
                first = m.marked() && (first == 0 || m.markedAt < first) ? m.markedAt : first;
            }
            if (ids.isEmpty()) {
                continue;
            }
            out.add(obj("stuUserId", st.id, "stuName", st.name, "hasMarked", all, "score", all ? fmt(score) : "",
                    "missionDetailIds", ids, "firstMarkedTime", first > 1 ? date(first) : ""));
        }
        return ok(out);
    }

    /** StuQuestionBean: one answer as the class marking path reads it. */
    static Map<String, Object> stuQuestionBean(Store s, HwMission m) {
        List<Integer> items = new ArrayList<>();
        if (m.marked()) {
            for (double v : m.items) {
                items.add((int) Math.round(v));
            }
        }
        return obj("homeWorkStudentAnswerId", m.id, "homeWorkStudentId", m.stu.id, "missionId", m.id,
                "stuUserId", m.stu.id, "stuName", m.stu.name, "questionName", m.q.name, "questionType", m.q.type,
                "questionScore", m.q.score, "questionItemScores", m.q.itemScores(), "totalSeq", m.q.seq,
                "stuAnswer", m.sub.answers.getOrDefault(String.valueOf(m.q.seq), new ArrayList<>()),
                "stuAnswerFlag", "", "stuAnswerImgUrl", m.imgs, "stuItemScores", items,
                "stuScore", m.marked() ? fmt(m.score) : "", "tchMarkingImgUrl", m.tchImgs, "correctFlag", m.correctFlag);
    }

    static Object stuQuestionInfo(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        List<HwMission> ms = new ArrayList<>();
        for (String id : r.list("missionDetailIds")) {
            ms.add(mission(s, id));
        }
        return ok(opened(s, t, ms));
    }

    static Object stuQuestionInfoByStu(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Homework h = homework(r);
        long stu = r.l("stuId");
        List<HwMission> ms = new ArrayList<>();
        for (HwMission m : s.hwMissions) {
            if (m.hw == h && m.stu.id == stu) {
                ms.add(m);
            }
        }
        return ok(opened(s, t, ms));
    }

    /**
     * The answers the class marking path opens for marking: their unmarked ones become the
     * teacher's open answers of the homework (locked to him, his earlier open ones released), so
     * the marking screen hands them out first.
     */
    static List<Object> opened(Store s, Teacher t, List<HwMission> ms) {
        List<Object> out = new ArrayList<>();
        for (HwMission m : ms) {
            if (!unified(m.hw) && !m.marked() && m.teacherId == t.id) {
                for (HwMission o : s.hwMissions) {
                    if (o.hw == m.hw && o.lockedBy == t.id && !o.marked() && !ms.contains(o)) {
                        o.lockedBy = 0;
                    }
                }
                m.lockedBy = t.id;
            }
            out.add(stuQuestionBean(s, m));
        }
        return out;
    }

    // ------------------------------------------------------------------ monitoring

    static Object monitorInfo(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Homework h = homework(r);
        List<Object> classes = new ArrayList<>();
        for (ClassOrg c : classesOf(s, h)) {
            classes.add(obj("classorgId", String.valueOf(c.id), "className", className(s, c), "gradeCode", c.gradeCode,
                    "gradeName", s.gradeName(c.gradeCode)));
        }
        List<String> roles = new ArrayList<>();
        if (teaches(s, t, h)) {
            roles.add("COURSETEACHER");
        }
        if (h.markers.contains(t.id)) {
            roles.add("MARKER");
        }
        boolean online = "ONLINE".equals(h.type);
        return ok(obj("id", String.valueOf(h.id), "name", h.name, "course", h.course, "grade", h.grade,
                "type", h.type, "runStatus", h.runStatus, "distributeWay", unified(h) ? "BY_QUESTION" : "BY_CLASS",
                "classOrgList", classes, "roles", roles, "showTabMonitorOnline", online,
                "showTabMonitorStudentAnswer", online, "showTabMonitorMarkingClass", true,
                "showTabMonitorMarkingQuestion", unified(h), "showTabMonitorMarkingTeacher", unified(h)));
    }

    static Object overview(Req r) {
        Store s = r.store;
        r.session();
        Homework h = homework(r);
        List<Object> out = new ArrayList<>();
        for (ClassOrg c : classesOf(s, h)) {
            int sub = 0;
            int offline = 0;
            int online = 0;
            for (Student st : s.studentsOf(c.id)) {
                HwSubmission x = submissionOf(h, st.id);
                if (x != null && submitted(x)) {
                    sub++;
                } else if (x != null && "ANSWERING".equals(x.status)) {
                    online++;
                } else {
                    offline++;
                }
            }
            out.add(obj("id", c.id, "name", className(s, c), "gradeCode", c.gradeCode, "schoolId", c.schoolId, "seq", c.seq,
                    "totalCount", String.valueOf(s.studentsOf(c.id).size()), "submittedCount", String.valueOf(sub),
                    "unSubmittedOnlineCount", String.valueOf(online), "unSubmittedOfflineCount", String.valueOf(offline)));
        }
        return ok(out);
    }

    static Object byReviewer(Req r) {
        Store s = r.store;
        r.session();
        Homework h = homework(r);
        Map<Long, Map<Integer, int[]>> by = new LinkedHashMap<>();
        for (long t : h.markers) {
            by.put(t, new LinkedHashMap<>());
        }
        int unassigned = 0;
        for (HwMission m : missions(s, h, null)) {
            if (m.teacherId == 0) {
                unassigned++;
                continue;
            }
            int[] c = by.computeIfAbsent(m.teacherId, k -> new LinkedHashMap<>()).computeIfAbsent(m.q.seq, k -> new int[2]);
            c[m.marked() ? 0 : 1]++;
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, int[]>> e : by.entrySet()) {
            Teacher t = s.teacher(e.getKey());
            int marked = 0;
            int un = 0;
            List<Object> subs = new ArrayList<>();
            for (Map.Entry<Integer, int[]> q : e.getValue().entrySet()) {
                marked += q.getValue()[0];
                un += q.getValue()[1];
                subs.add(obj("key", String.valueOf(q.getKey()), "name", question(h, q.getKey()).name,
                        "markedCount", String.valueOf(q.getValue()[0]), "unMarkedCount", String.valueOf(q.getValue()[1])));
            }
            out.add(obj("key", e.getKey(), "name", t == null ? "" : t.name, "markedCount", String.valueOf(marked),
                    "unMarkedCount", String.valueOf(un), "subItems", subs));
        }
        if (unassigned > 0) {
            out.add(obj("key", 0, "name", "未领取", "markedCount", "0", "unMarkedCount", String.valueOf(unassigned),
                    "subItems", new ArrayList<>()));
        }
        return ok(out);
    }

    static Object byClass(Req r) {
        Store s = r.store;
        r.session();
        Homework h = homework(r);
        List<Object> out = new ArrayList<>();
        for (ClassOrg c : classesOf(s, h)) {
            int marked = 0;
            int un = 0;
            List<Object> subs = new ArrayList<>();
            for (HwQuestion q : h.questions) {
                if (q.objective()) {
                    continue;
                }
                int qm = 0;
                int qu = 0;
                for (HwMission m : missions(s, h, q)) {
                    if (m.stu.classId == c.id) {
                        if (m.marked()) {
                            qm++;
                        } else {
                            qu++;
                        }
                    }
                }
                marked += qm;
                un += qu;
                subs.add(obj("key", String.valueOf(q.seq), "name", q.name, "markedCount", String.valueOf(qm),
                        "unMarkedCount", String.valueOf(qu)));
            }
            out.add(obj("key", c.id, "name", c.name, "markedCount", String.valueOf(marked),
                    "unMarkedCount", String.valueOf(un), "subItems", subs));
        }
        return ok(out);
    }

    static Object studentList(Req r) {
        Store s = r.store;
        r.session();
        Homework h = homework(r);
        long classId = r.l("classId");
        String name = r.s("stuName");
        String status = r.s("status");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Student st : s.studentsOf(classId)) {
            if (!name.isEmpty() && !st.name.contains(name)) {
                continue;
            }
            HwSubmission x = submissionOf(h, st.id);
            // SUBMITTED, else ONLINE while answering, else OFFLINE; times are ms and seconds as text.
            String st0 = x != null && submitted(x) ? "SUBMITTED" : x != null && "ANSWERING".equals(x.status) ? "ONLINE" : "OFFLINE";
            if (!status.isEmpty() && !status.equals(st0)) {
                continue;
            }
            out.add(obj("stuUserId", st.id, "stuUserName", st.name, "stuClassId", classId,
                    "stuClassName", className(s, s.classOrg(classId)), "status", st0,
                    "answerTime", x == null || x.answerSeconds == 0 ? "" : String.valueOf(x.answerSeconds),
                    "startAnswerDatetime", x == null || x.startAt == 0 ? "" : String.valueOf(x.startAt),
                    "submitDatetime", x == null || x.submitAt == 0 ? "" : String.valueOf(x.submitAt),
                    "clientType", x == null || x.startAt == 0 ? "" : x.clientType,
                    "_answer", x == null ? 0 : x.answerSeconds, "_start", x == null ? 0 : x.startAt,
                    "_submit", x == null ? 0 : x.submitAt));
        }
        String sort = r.s("sortType");
        String key = sort.startsWith("START_ANSWER") ? "_start" : sort.startsWith("ANSWER_TIME") ? "_answer"
                : sort.startsWith("SUBMIT") ? "_submit" : "status";
        out.sort((a, b) -> {
            Object x = a.get(key);
            Object y = b.get(key);
            int c = x instanceof Long ? Long.compare((Long) x, (Long) y) : String.valueOf(x).compareTo(String.valueOf(y));
            return sort.endsWith("_DESC") ? -c : c;
        });
        for (Map<String, Object> m : out) {
            m.remove("_answer");
            m.remove("_start");
            m.remove("_submit");
        }
        return ok(out);
    }

    static Object classStuScore(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Homework h = homework(r);
        long classId = r.l("classorgId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Student st : s.studentsOf(classId)) {
            HwSubmission x = submissionOf(h, st.id);
            boolean done = x != null && submitted(x);
            double obj = done ? objectiveScore(h, x) : 0;
            double sub = 0;
            for (HwMission m : s.hwMissions) {
                if (m.hw == h && m.stu == st && m.marked()) {
                    sub += m.score;
                }
            }
            rows.add(obj("stuUserId", st.id, "name", st.name, "userName", st.username, "stuNo", st.stuNo,
                    "status", x == null ? "UN_SUBMIT" : x.status, "submitDatetime", x == null ? 0 : x.submitAt,
                    "answerSeconds", x == null ? 0 : x.answerSeconds, "objectiveScore", (float) obj,
                    "subjectiveScore", (float) sub, "totalScore", (float) (obj + sub),
                    "canRevert", done && h.allowRevert, "revert", x != null && x.reverted, "online", "ONLINE".equals(h.type),
                    "fillDo", false, "limitTimeOverDue", false, "rank", 0));
        }
        List<Map<String, Object>> ranked = new ArrayList<>(rows);
        ranked.sort((a, b) -> Float.compare((Float) b.get("totalScore"), (Float) a.get("totalScore")));
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).put("rank", i + 1);
        }
        boolean over = h.endTime > 0 && MarkingApi.now() > h.endTime;
        return ok(obj("allowRevert", h.allowRevert && (teaches(s, t, h) || AccountApi.isAdmin(t)),
                "answerPublishType", "AFTER_END", "overAnswerPublishedTime", over, "overEndTime", over, "stuScores", rows));
    }

    /** Reopens a student's homework: the submission is withdrawn and its missions are dropped. */
    static Object revert(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Homework h = homework(r);
        if (!h.allowRevert || !(teaches(s, t, h) || AccountApi.isAdmin(t))) {
            return fail("NO_PERMISSION", "该作业不允许重开");
        }
        HwSubmission x = submissionOf(h, r.l("stuId"));
        if (x == null || !submitted(x)) {
            return fail("NOT_SUBMITTED", "该学生还未提交作业");
        }
        x.status = "UN_SUBMIT";
        x.reverted = true;
        x.submitAt = 0;
        s.hwMissions.removeIf(m -> m.hw == h && m.sub == x);
        h.marks.removeIf(mk -> mk.student == x.student);
        return Backend.envelope("SUCCESS", "", "已重开，学生可重新作答");
    }
}
