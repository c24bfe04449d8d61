/*
 * Stand-in backend of the teacher app: marking monitoring and progress, spot checks and send-backs,
 * reassignment, score appeals, the learning-analysis list and the report pages it opens. Every
 * figure is computed from the marks in the Store at the time of the call.
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.Backend.Route;
import backend.Store.Appeal;
import backend.Store.Arbitration;
import backend.Store.ClassOrg;
import backend.Store.Detail;
import backend.Store.Examination;
import backend.Store.Paper;
import backend.Store.Question;
import backend.Store.StuPaper;
import backend.Store.StuQuestion;
import backend.Store.Teacher;
import backend.Store.Teaching;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.fail;
import static backend.Backend.fmt;
import static backend.Backend.num;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Pages.esc;

final class MonitorApi {

    private MonitorApi() {
    }

    static void register(Map<String, Route> m) {
        m.put("/examcenter/teacher/exampaper/exampaperinfo", MonitorApi::exampaperInfo);
        m.put("/examcenter/teacher/markingprogress/monitoring/stu_avg_score", MonitorApi::stuAvgScore);
        m.put("/examcenter/teacher/markingprogress/by_question_new", MonitorApi::byQuestion);
        m.put("/examcenter/teacher/markingprogress/by_teacher_arbitration", MonitorApi::byTeacherArbitration);
        m.put("/examcenter/teacher/markingprogress/teacher_school_progress", MonitorApi::teacherSchoolProgress);
        m.put("/examcenter/teacher/markingprogress/monitoring/question_ids", MonitorApi::questionIds);
        m.put("/examcenter/teacher/markingprogress/monitoring/total_review", MonitorApi::totalReview);
        m.put("/examcenter/teacher/markingprogress/monitoring/question_review", MonitorApi::questionReview);
        m.put("/examcenter/teacher/marking/teacher_question_task_info", MonitorApi::questionTaskInfo);
        m.put("/examcenter/teacher/marking/assign_task_info", MonitorApi::assign);
        m.put("/examcenter/teacher/marking/sample_question_info", MonitorApi::sampleQuestion);
        m.put("/examcenter/teacher/marking/extract_stu_question_info", MonitorApi::extract);
        m.put("/examcenter/teacher/marking/marking_roll_back", MonitorApi::rollBack);
        m.put("/examcenter/teacher/appeal/listbytchuserid", MonitorApi::appealList);
        m.put("/examcenter/teacher/appeal/detail/*", MonitorApi::appealDetail);
        m.put("/examcenter/teacher/appeal/solve", MonitorApi::appealSolve);
        m.put("/examcenter/teacher/appeal/unsolve/*", MonitorApi::appealUnsolve);
        m.put("/examcenter/teacher/exam/analysislist_v2", MonitorApi::analysisList);
    }

    static Paper paper(Req r) {
        String v = r.p("exampaperId") != null ? r.s("exampaperId") : r.s("examPaperId");
        Paper p = r.store.paper(MarkingApi.parseLong(v));
        if (p == null) {
            throw new Fail("EXAMPAPER_NOT_PRESENT", "试卷不存在");
        }
        return p;
    }

    static List<Question> subjective(Store s, Paper p) {
        List<Question> out = new ArrayList<>();
        for (Question q : s.questionsOf(p.id)) {
            if (!q.objective()) {
                out.add(q);
            }
        }
        return out;
    }

    static long schoolOf(Store s, StuQuestion sq) {
        ClassOrg c = s.classOrg(sq.stu.classId);
        return c == null ? 0 : c.schoolId;
    }

    // ------------------------------------------------------------------ paper and progress

    static Object exampaperInfo(Req r) {
        Store s = r.store;
        r.session();
        Paper p = paper(r);
        int objective = 0;
        double objectiveScore = 0;
        int subjective = 0;
        double subjectiveScore = 0;
        List<String> ids = new ArrayList<>();
        for (Question q : s.questionsOf(p.id)) {
            ids.add(String.valueOf(q.id));
            if (q.objective()) {
                objective++;
                objectiveScore += q.score;
            } else {
                subjective++;
                subjectiveScore += q.score;
            }
        }
        List<Object> schools = new ArrayList<>();
        for (long id : p.schoolIds) {
            schools.add(obj("schoolId", String.valueOf(id), "schoolName", s.schoolName(id)));
        }
        Set<Long> classIds = new LinkedHashSet<>();
        int uploaded = 0;
        int missing = 0;
        for (StuPaper sp : s.stuPapers) {
            if (sp.paper == p.id) {
                classIds.add(s.student(sp.student).classId);
                if (sp.uploaded) {
                    uploaded++;
                } else {
                    missing++;
                }
            }
        }
        List<Object> classes = new ArrayList<>();
        for (long id : classIds) {
            ClassOrg c = s.classOrg(id);
            classes.add(obj("classorgId", id, "className", c.name, "schoolId", c.schoolId, "gradeCode", c.gradeCode));
        }
        Examination e = s.exam(p.examId);
        return ok(obj("exampaperId", p.id, "questionCount", objective + subjective,
                "objectiveCount", objective, "objectiveScore", num(objectiveScore),
                "subjectiveCount", subjective, "subjectiveScore", num(subjectiveScore),
                "totalScore", num(objectiveScore + subjectiveScore), "courseCode", p.course, "gradeCode", p.gradeCode,
                "examType", p.schoolIds.size() > 1 ? "UNION" : e == null ? "" : e.examType, "schools", schools,
                "questionIdList", ids, "classorgList", classes, "uploadedCount", uploaded, "missCount", missing,
                "noUploadCount", missing));
    }

    static Object stuAvgScore(Req r) {
        Store s = r.store;
        r.session();
        Paper p = paper(r);
        Map<Long, Double> byStudent = new LinkedHashMap<>();
        for (StuQuestion sq : s.stuQuestions) {
            if (sq.q.paper == p.id && sq.q.objective() && sq.sp.uploaded) {
                byStudent.merge(sq.sp.id, sq.finalScore == null ? 0 : sq.finalScore, Double::sum);
            }
        }
        double sum = 0;
        for (double v : byStudent.values()) {
            sum += v;
        }
        return ok(num(byStudent.isEmpty() ? 0 : sum / byStudent.size()));
    }

    static Object byQuestion(Req r) {
        Store s = r.store;
        r.session();
        Paper p = paper(r);
        List<String> ids = r.list("questionIds");
        List<String> teachers = r.list("teacherIds");
        List<Object> out = new ArrayList<>();
        for (Question q : subjective(s, p)) {
            if (!ids.isEmpty() && !ids.contains(String.valueOf(q.id))) {
                continue;
            }
            int total = 0;
            int marked = 0;
            for (Detail d : s.detailsOf(q)) {
                if (teachers.isEmpty() || teachers.contains(String.valueOf(d.teacherId))) {
                    total++;
                    if (d.marked()) {
                        marked++;
                    }
                }
            }
            int arb = 0;
            int allArb = 0;
            for (Arbitration a : s.arbitrations) {
                if (a.sq.q == q && (teachers.isEmpty() || teachers.contains(String.valueOf(a.arbitratorId)))) {
                    allArb++;
                    if (a.score == null) {
                        arb++;
                    }
                }
            }
            int noAnswer = 0;
            for (StuQuestion sq : s.sqsOf(q)) {
                if (sq.imgs.isEmpty()) {
                    noAnswer++;
                }
            }
            if (!teachers.isEmpty() && total == 0 && allArb == 0) {
                continue;
            }
            out.add(obj("questionId", q.id, "seqName", q.seqName, "seqInExampaper", q.seq, "totalCount", total,
                    "markingedCount", marked, "arbitrationCount", arb, "allArbitrationCount", allArb,
                    "missionCount", total, "doubleMarking", q.doubleMarking, "noanswerCount", noAnswer));
        }
        return ok(out);
    }

    static Object byTeacherArbitration(Req r) {
        Store s = r.store;
        r.session();
        Question q = s.question(r.l("questionId"));
        int total = 0;
        int marked = 0;
        Map<Long, int[]> by = new LinkedHashMap<>();
        for (Arbitration a : s.arbitrations) {
            if (q != null && a.sq.q == q) {
                total++;
                int[] c = by.computeIfAbsent(a.arbitratorId, k -> new int[2]);
                c[0]++;
                if (a.score != null) {
                    marked++;
                    c[1]++;
                }
            }
        }
        if (q != null && by.isEmpty()) {
            by.put(MarkingApi.arbitrator(s, q), new int[2]);
        }
        List<Object> users = new ArrayList<>();
        for (Map.Entry<Long, int[]> e : by.entrySet()) {
            Teacher t = s.teacher(e.getKey());
            users.add(obj("arbitratorId", e.getKey(), "arbitratorName", t == null ? "" : t.name,
                    "totalCount", e.getValue()[0], "markedCount", e.getValue()[1]));
        }
        return ok(obj("totalCount", total, "markedCount", marked, "userInfoList", users));
    }

    static Object teacherSchoolProgress(Req r) {
        Store s = r.store;
        r.session();
        Paper p = paper(r);
        String school = r.s("schoolId");
        Map<Long, int[]> by = new LinkedHashMap<>();
        for (Detail d : s.details) {
            if (d.sq.q.paper != p.id) {
                continue;
            }
            Teacher t = s.teacher(d.teacherId);
            if (!school.isEmpty() && (t == null || !t.schoolIds.contains(MarkingApi.parseLong(school)))) {
                continue;
            }
            int[] c = by.computeIfAbsent(d.teacherId, k -> new int[2]);
            c[0]++;
            if (d.marked()) {
                c[1]++;
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, int[]> e : by.entrySet()) {
            Teacher t = s.teacher(e.getKey());
            List<String> names = new ArrayList<>();
            for (long id : t.schoolIds) {
                if (p.schoolIds.contains(id)) {
                    names.add(s.schoolName(id));
                }
            }
            int[] c = e.getValue();
            out.add(obj("teacherId", String.valueOf(t.id), "teacherName", t.name, "schoolNames", names,
                    "missionCount", String.valueOf(c[0]), "markedTaskCount", String.valueOf(c[1]),
                    "totalTaskCount", String.valueOf(c[0]), "unMarkedTaskCount", String.valueOf(c[0] - c[1])));
        }
        return ok(out);
    }

    static Object questionIds(Req r) {
        Store s = r.store;
        r.session();
        List<Object> out = new ArrayList<>();
        for (Question q : subjective(s, paper(r))) {
            out.add(obj("questionId", q.id, "questionSeq", String.valueOf(q.seq), "seqName", q.seqName,
                    "cutSeq", q.seq, "totalSeq", q.seq));
        }
        return ok(out);
    }

    static Map<String, Object> stats(List<Double> scores) {
        double sum = 0;
        double hi = 0;
        double lo = 0;
        for (int i = 0; i < scores.size(); i++) {
            double v = scores.get(i);
            sum += v;
            hi = i == 0 ? v : Math.max(hi, v);
            lo = i == 0 ? v : Math.min(lo, v);
        }
        if (scores.isEmpty()) {
            // nothing scored yet: the screens show "-"
            return obj("avgScore", "", "highestScore", "", "lowestScore", "");
        }
        return obj("avgScore", fmt(sum / scores.size()), "highestScore", fmt(hi), "lowestScore", fmt(lo));
    }

    static Object totalReview(Req r) {
        Store s = r.store;
        r.session();
        List<Object> out = new ArrayList<>();
        for (Question q : subjective(s, paper(r))) {
            Map<String, Object> m = obj("questionId", String.valueOf(q.id), "questionSeq", String.valueOf(q.seq),
                    "seqName", q.seqName, "cutSeq", String.valueOf(q.seq));
            m.putAll(review(s, q));
            out.add(m);
        }
        return ok(out);
    }

    /** A question's answers as a whole: answered, fully scored, open arbitrations, the final scores. */
    static Map<String, Object> review(Store s, Question q) {
        int total = 0;
        List<Double> scores = new ArrayList<>();
        for (StuQuestion sq : s.sqsOf(q)) {
            if (!sq.imgs.isEmpty()) {
                total++;
                if (sq.finalScore != null) {
                    scores.add(sq.finalScore);
                }
            }
        }
        int arb = 0;
        for (Arbitration a : s.arbitrations) {
            if (a.sq.q == q && a.score == null) {
                arb++;
            }
        }
        Map<String, Object> m = obj("totalCount", total, "markedCount", scores.size(),
                "missionCount", s.detailsOf(q).size(), "arbitrateCount", String.valueOf(arb));
        m.putAll(stats(scores));
        return m;
    }

    static Object questionReview(Req r) {
        Store s = r.store;
        r.session();
        Paper p = paper(r);
        String qid = r.s("questionId");
        Map<Long, List<Detail>> by = new LinkedHashMap<>();
        for (Detail d : s.details) {
            if (d.sq.q.paper == p.id && (qid.isEmpty() || qid.equals(String.valueOf(d.sq.q.id)))) {
                by.computeIfAbsent(d.teacherId, k -> new ArrayList<>()).add(d);
            }
        }
        List<Object> out = new ArrayList<>();
        Question q = s.question(MarkingApi.parseLong(qid));
        if (q != null && q.paper == p.id) {
            // The first row is the question as a whole (the screen counts its progress against all
            // the answers), then one row a marker.
            List<String> schools = new ArrayList<>();
            for (long id : p.schoolIds) {
                schools.add(s.schoolName(id));
            }
            Map<String, Object> m = obj("userId", 0, "userName", "全部", "schoolName", String.join("、", schools));
            m.putAll(review(s, q));
            out.add(m);
        }
        for (Map.Entry<Long, List<Detail>> e : by.entrySet()) {
            Teacher t = s.teacher(e.getKey());
            List<Double> scores = new ArrayList<>();
            int arb = 0;
            for (Detail d : e.getValue()) {
                if (d.marked()) {
                    scores.add(d.score);
                }
                Arbitration a = s.arbitrationOf(d.sq);
                if (a != null && a.score == null) {
                    arb++;
                }
            }
            String school = "";
            for (long id : t.schoolIds) {
                if (p.schoolIds.contains(id)) {
                    school = s.schoolName(id);
                    break;
                }
            }
            Map<String, Object> m = obj("userId", t.id, "userName", t.name, "schoolName", school,
                    "totalCount", e.getValue().size(), "markedCount", scores.size(), "missionCount", e.getValue().size(),
                    "arbitrateCount", String.valueOf(arb));
            m.putAll(stats(scores));
            out.add(m);
        }
        return ok(out);
    }

    // ------------------------------------------------------------------ reassignment

    static Object questionTaskInfo(Req r) {
        Store s = r.store;
        r.session();
        Question q = s.question(r.l("settingDetailId"));
        if (q == null) {
            return fail("QUESTION_NOT_PRESENT", "题目不存在");
        }
        long teacher = r.l("teacherId");
        int mine = 0;
        int marked = 0;
        List<String> teachers = new ArrayList<>();
        for (Detail d : s.detailsOf(q)) {
            if (!teachers.contains(String.valueOf(d.teacherId))) {
                teachers.add(String.valueOf(d.teacherId));
            }
            if (d.teacherId == teacher) {
                mine++;
                if (d.marked()) {
                    marked++;
                }
            }
        }
        return ok(obj("settingDetailId", q.id, "doubleMarking", q.doubleMarking, "markingTeacherIds", teachers,
                "taskCount", mine, "missionCount", mine, "markedCount", marked, "unMarkedCount", mine - marked));
    }

    static Object assign(Req r) {
        Store s = r.store;
        Teacher me = r.me();
        Question q = s.question(r.l("settingDetailId"));
        if (q == null) {
            return fail("QUESTION_NOT_PRESENT", "题目不存在");
        }
        Paper p = s.paper(q.paper);
        if (!MarkingApi.isSpecialist(me) && !MarkingApi.leads(s, q, me.id)) {
            return fail("NO_PERMISSION", "没有分配任务的权限");
        }
        long from = r.l("originTeacherId");
        long to = r.l("assignedTeacherId");
        Teacher target = s.teacher(to);
        if (target == null) {
            return fail("TEACHER_NOT_PRESENT", "请选择老师");
        }
        int count = r.i("count", 0);
        if (count <= 0) {
            return fail("COUNT_ERROR", "请输入分配数量");
        }
        List<Detail> movable = new ArrayList<>();
        for (Detail d : s.detailsOf(q)) {
            if (d.teacherId != from || d.marked() || MarkingApi.lockedByOther(d, from)) {
                continue;
            }
            boolean twice = false;
            for (Detail o : s.detailsOf(d.sq)) {
                twice |= o.teacherId == to;
            }
            if (!twice) {
                movable.add(d);
            }
        }
        if (count > movable.size()) {
            return fail("COUNT_ERROR", "可分配的任务不足" + count + "份");
        }
        for (int i = 0; i < count; i++) {
            Detail d = movable.get(movable.size() - 1 - i);
            d.teacherId = to;
            d.lockedBy = 0;
        }
        if (!q.markers.contains(to)) {
            q.markers.add(to);
        }
        return Backend.envelope("SUCCESS", "", "分配成功");
    }

    // ------------------------------------------------------------------ spot check

    static Object sampleQuestion(Req r) {
        Store s = r.store;
        r.session();
        Paper p = paper(r);
        Question q = s.question(r.l("questionId"));
        if (q == null || q.paper != p.id) {
            return fail("QUESTION_NOT_PRESENT", "题目不存在");
        }
        List<Integer> items = new ArrayList<>();
        List<Object> appoint = new ArrayList<>();
        for (double d : q.itemScores()) {
            items.add((int) Math.round(d));
            appoint.add(new ArrayList<>());
        }
        return ok(obj("questionId", q.id, "examPaperId", p.id, "sectionId", q.section, "seqName", q.seqName,
                "title", q.name == null ? q.seqName : q.name, "questionTypeCode", q.type,
                "score", (int) Math.round(q.score), "itemScores", items, "appointScore", appoint,
                "doubleMarking", q.doubleMarking, "examPaperStatus", p.examStatus, "totalSeq", q.seq));
    }

    static Object extract(Req r) {
        Store s = r.store;
        r.session();
        Paper p = paper(r);
        Question q = s.question(r.l("questionId"));
        if (q == null || q.paper != p.id) {
            return fail("QUESTION_NOT_PRESENT", "题目不存在");
        }
        Double hi = r.d("highScore");
        Double lo = r.d("lowScore");
        boolean marking = r.i("type", 1) == 1;
        List<Object> out = new ArrayList<>();
        if (marking) {
            for (Detail d : s.detailsOf(q)) {
                if (d.marked() && (hi == null || d.score <= hi) && (lo == null || d.score >= lo)) {
                    out.add(extractBean(s, d.sq, d.id, d.score, d.items, d.markingImgUrl, d.correctFlag));
                }
            }
        } else {
            for (Arbitration a : s.arbitrations) {
                if (a.sq.q == q && a.score != null && (hi == null || a.score <= hi) && (lo == null || a.score >= lo)) {
                    out.add(extractBean(s, a.sq, a.id, a.score, a.items, a.markingImgUrl, MarkingApi.flag(a.score, q.score)));
                }
            }
        }
        return ok(out);
    }

    static Map<String, Object> extractBean(Store s, StuQuestion sq, long id, double score, List<Double> itemScores,
                                           String tchImg, int correctFlag) {
        Question q = sq.q;
        List<Double> full = q.itemScores();
        List<String> parts = MarkingApi.splitAnswer(sq.answer, full.size());
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < full.size(); i++) {
            Double sc = i < itemScores.size() ? itemScores.get(i) : null;
            items.add(obj("questionItemId", q.id * 10 + i + 1, "stuQuestionItemId", sq.id * 10 + i + 1,
                    "questionScore", (int) Math.round(full.get(i)), "score", fmt(sc), "stuAnswer", parts.get(i),
                    "stuAnswerImgUrl", sq.imgs.isEmpty() ? "" : sq.imgs.get(0), "correctFlag", MarkingApi.flag(sc, full.get(i))));
        }
        return obj("markingMissionDetailId", id, "stuQuestionId", sq.id, "stuExamPaperId", String.valueOf(sq.sp.id),
                "stuUserId", String.valueOf(sq.stu.id), "stuName", sq.stu.name, "questionId", String.valueOf(q.id),
                "seqName", q.seqName, "totalSequence", q.seq, "questionScore", fmt(q.score), "stuScore", fmt(score),
                "stuAnswer", sq.answer, "stuAnswerImgUrl", String.join(MarkingApi.SEP, sq.imgs),
                "stuOriginAnswerImgUrl", sq.originImg, "tchMarkingImgUrl", tchImg == null ? "" : tchImg,
                "correctFlag", correctFlag, "itemInfoList", items);
    }

    static Object rollBack(Req r) {
        Store s = r.store;
        Teacher me = r.me();
        long id = r.l("missionId");
        if (r.i("type", 1) == 1) {
            Detail d = s.detailById.get(id);
            if (d == null || !d.marked()) {
                return fail("MISSION_NOT_PRESENT", "该任务不存在或未批阅");
            }
            if (!MarkingApi.isSpecialist(me) && !MarkingApi.leads(s, d.sq.q, me.id)) {
                return fail("NO_PERMISSION", "没有打回的权限");
            }
            d.score = null;
            d.items = new ArrayList<>();
            d.markedBy = 0;
            d.markedAt = 0;
            d.markingImgUrl = "";
            d.rollBackMsg = r.s("message");
            d.lockedBy = 0;
            MarkingApi.settle(s, d.sq);
        } else {
            Arbitration a = MarkingApi.arbitration(s, String.valueOf(id));
            if (a == null || a.score == null) {
                return fail("MISSION_NOT_PRESENT", "该仲裁任务不存在或未批阅");
            }
            if (!MarkingApi.isSpecialist(me) && !MarkingApi.leads(s, a.sq.q, me.id)) {
                return fail("NO_PERMISSION", "没有打回的权限");
            }
            a.score = null;
            a.items = new ArrayList<>();
            a.markedAt = 0;
            a.markingImgUrl = "";
            a.sq.finalScore = null;
            a.sq.finalItems = new ArrayList<>();
        }
        return Backend.envelope("SUCCESS", "", "已打回");
    }

    // ------------------------------------------------------------------ appeals

    /** The appeals a teacher handles: of answers he marked, or of questions he leads. */
    static List<Appeal> appealsFor(Store s, Teacher t, long school, boolean solved) {
        List<Appeal> out = new ArrayList<>();
        for (Appeal a : s.appeals) {
            StuQuestion sq = s.sqById.get(a.sq);
            if (sq == null || a.solved != solved || (school != 0 && schoolOf(s, sq) != school)) {
                continue;
            }
            boolean mine = MarkingApi.leads(s, sq.q, t.id);
            for (Detail d : s.detailsOf(sq)) {
                mine |= d.teacherId == t.id || d.markedBy == t.id;
            }
            if (mine) {
                out.add(a);
            }
        }
        return out;
    }

    static Object appealList(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        String name = r.s("stuName");
        List<Object> all = new ArrayList<>();
        List<Appeal> list = appealsFor(s, t, r.schoolId(), r.b("solved"));
        for (int i = list.size() - 1; i >= 0; i--) {
            Appeal a = list.get(i);
            StuQuestion sq = s.sqById.get(a.sq);
            if (!name.isEmpty() && !sq.stu.name.contains(name)) {
                continue;
            }
            all.add(appealBean(s, a, sq));
        }
        return ok(obj("count", all.size(), "list", Backend.slice(all, r.i("pageNum", 1), r.i("pageSize", 10))));
    }

    static Map<String, Object> appealBean(Store s, Appeal a, StuQuestion sq) {
        Paper p = s.paper(sq.q.paper);
        Examination e = s.exam(p.examId);
        return obj("id", a.id, "stuQuestionId", sq.id, "stuUserId", sq.stu.id, "stuUserName", sq.stu.name,
                "exampaperId", p.id, "examPaperTitle", (e == null ? "" : e.title) + "（" + s.courseName(p.course) + "）",
                "questionId", sq.q.id, "questionTotalSeq", sq.q.seqName, "courseCode", p.course,
                "courseName", s.courseName(p.course), "content", a.content,
                "imgUrl", a.img == null || a.img.isEmpty() ? "" : s.base + "/img/" + a.img,
                "solved", a.solved, "solvedContent", a.solvedContent, "createDatetime", a.createDatetime,
                "markUsername", markers(s, sq));
    }

    static String markers(Store s, StuQuestion sq) {
        List<String> names = new ArrayList<>();
        for (Detail d : s.detailsOf(sq)) {
            Teacher t = s.teacher(d.markedBy != 0 ? d.markedBy : d.teacherId);
            if (t != null && d.marked() && !names.contains(t.name)) {
                names.add(t.name);
            }
        }
        return String.join(",", names);
    }

    static Appeal appeal(Req r, String id) {
        long v = MarkingApi.parseLong(id);
        for (Appeal a : r.store.appeals) {
            if (a.id == v) {
                return a;
            }
        }
        throw new Fail("APPEAL_NOT_PRESENT", "申诉不存在");
    }

    static Object appealDetail(Req r) {
        Store s = r.store;
        r.session();
        Appeal a = appeal(r, r.tail);
        StuQuestion sq = s.sqById.get(a.sq);
        Question q = sq.q;
        List<Double> full = q.itemScores();
        List<String> fullText = new ArrayList<>();
        for (double d : full) {
            fullText.add(fmt(d));
        }
        List<String> parts = MarkingApi.splitAnswer(sq.answer, full.size());
        List<Object> items = new ArrayList<>();
        List<Object> appoint = new ArrayList<>();
        for (int i = 0; i < full.size(); i++) {
            double sc = i < sq.finalItems.size() ? sq.finalItems.get(i) : 0;
            items.add(obj("id", sq.id * 10 + i + 1, "stuQuestionId", sq.id, "seq", i + 1,
                    "correct", sc >= full.get(i), "score", sc, "updatedAnswer", parts.get(i)));
            appoint.add(new ArrayList<>());
        }
        double score = sq.finalScore == null ? 0 : sq.finalScore;
        Map<String, Object> data = obj("id", a.id, "stuQuestionId", sq.id, "exampaperId", q.paper, "questionId", q.id,
                "questionTypeCode", q.type, "answered", !sq.answer.isEmpty() || !sq.imgs.isEmpty(),
                "stuAnswer", sq.answer, "correct", score >= q.score, "correctFlag", MarkingApi.flag(score, q.score),
                "totalScore", q.score, "stuScore", score, "itemScore", String.join(",", fullText),
                "lessScore", "MCHOICE".equals(q.type) ? q.score / 2 : 0, "itemCount", "JUDGE".equals(q.type) ? 2 : 4,
                "rightAnswers", rightAnswers(q), "appealItems", items, "questionAppealDetails", new ArrayList<>(),
                "stuAnswerImgUrl", String.join(MarkingApi.SEP, sq.imgs),
                "tchMarkingImgUrl", String.join(MarkingApi.SEP, sq.tchImgs), "stuQuestionIds", String.valueOf(sq.id),
                "questionIds", String.valueOf(q.id), "totalSeq", q.seq, "showSeq", q.seqName, "appointScore", appoint);
        return ok(data);
    }

    static List<String> rightAnswers(Question q) {
        List<String> out = new ArrayList<>();
        if (q.objective()) {
            for (String a : q.answer) {
                for (char c : a.toCharArray()) {
                    out.add(String.valueOf(c));
                }
            }
        } else {
            out.addAll(q.answer);
        }
        return out;
    }

    static Object appealSolve(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Appeal a = appeal(r, r.s("id"));
        if (a.solved) {
            return fail("APPEAL_SOLVED", "该申诉已处理");
        }
        StuQuestion sq = s.sqById.get(a.sq);
        // The items carry the re-scoring (a blank, a part, or the choice); an item left unscored
        // (-1) keeps its score. updatedStuScore counts only when no item has a score: the app sends
        // 0 there for the types it scores by item alone.
        List<Double> full = sq.q.itemScores();
        List<Double> items = new ArrayList<>();
        boolean scored = false;
        JsonArray sent = r.array("appealItems");
        for (int i = 0; i < sent.size(); i++) {
            JsonObject o = sent.get(i).getAsJsonObject();
            double v = o.has("score") && !o.get("score").isJsonNull() ? o.get("score").getAsDouble() : -1;
            if (v >= 0) {
                scored = true;
                if (i < full.size() && v > full.get(i) + 1e-6) {
                    return fail("SCORE_ERROR", "第" + (i + 1) + "项分数超出范围（满分" + fmt(full.get(i)) + "分）");
                }
            } else {
                v = i < sq.finalItems.size() ? sq.finalItems.get(i) : 0;
            }
            items.add(v);
        }
        Double score = r.d("updatedStuScore");
        if (scored) {
            score = 0.0;
            for (double v : items) {
                score += v;
            }
        } else if (score == null || score < 0) {
            return fail("SCORE_ERROR", "请先给分");
        } else {
            items = new ArrayList<>(List.of(score));
        }
        if (score > sq.q.score + 1e-6) {
            return fail("SCORE_ERROR", "分数超出范围（满分" + fmt(sq.q.score) + "分）");
        }
        Double before = sq.finalScore;
        sq.finalScore = score;
        sq.finalItems = items.size() == full.size() ? items : new ArrayList<>(List.of(score));
        String updated = r.s("updatedAnswer");
        if (!updated.isEmpty() && sq.q.objective()) {
            sq.answer = updated.replace(",", "");
        }
        a.solved = true;
        a.solvedBy = t.id;
        a.solvedContent = "分数由" + fmt(before == null ? 0 : before) + "分改为" + fmt(score) + "分";
        return Backend.envelope("SUCCESS", "", "处理成功");
    }

    static Object appealUnsolve(Req r) {
        Teacher t = r.me();
        Appeal a = appeal(r, r.tail);
        if (a.solved) {
            return fail("APPEAL_SOLVED", "该申诉已处理");
        }
        a.solved = true;
        a.solvedBy = t.id;
        a.solvedContent = "不处理";
        return ok();
    }

    // ------------------------------------------------------------------ learning analysis

    static Object analysisList(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        long school = r.schoolId();
        String course = r.s("category");
        String grade = r.s("gradeCode");
        String examType = r.s("examType");
        String title = r.s("titleLike");
        long start = r.l("startDayMs");
        long end = r.l("endDayMs");
        boolean admin = AccountApi.isAdmin(t);
        Set<String> taught = new LinkedHashSet<>();
        for (Teaching tc : t.teaching) {
            ClassOrg c = s.classOrg(tc.classId);
            if (c != null && c.schoolId == school) {
                taught.add(c.gradeCode + "/" + tc.course);
            }
        }
        List<Object> all = new ArrayList<>();
        for (Examination e : s.examinations) {
            if (!grade.isEmpty() && !grade.equals(e.gradeCode)) {
                continue;
            }
            if (!examType.isEmpty() && !examType.equals(e.examType)) {
                continue;
            }
            if (!title.isEmpty() && !e.title.contains(title)) {
                continue;
            }
            long day = examStart(s, e);
            if ((start > 0 && day < start) || (end > 0 && day > end)) {
                continue;
            }
            List<Object> papers = new ArrayList<>();
            List<String> names = new ArrayList<>();
            boolean classAnalysis = false;
            boolean gradeAnalysis = admin;
            boolean classRec = false;
            boolean schoolRec = false;
            for (Paper p : s.papers) {
                if (p.examId != e.id || !p.schoolIds.contains(school)) {
                    continue;
                }
                boolean teaches = taught.contains(p.gradeCode + "/" + p.course);
                if (!admin && !teaches && s.role(p, t.id) == null) {
                    continue;
                }
                if (!course.isEmpty() && !course.equals(p.course)) {
                    continue;
                }
                classAnalysis |= teaches;
                gradeAnalysis |= MarkingApi.isSubjectLeader(s, p, t.id);
                boolean cr = p.showClassRecommend && (teaches || admin);
                boolean sr = p.showSchoolRecommend && (admin || MarkingApi.isSubjectLeader(s, p, t.id));
                classRec |= cr;
                schoolRec |= sr;
                names.add(s.courseName(p.course));
                papers.add(obj("id", p.id, "courseCode", p.course, "courseName", s.courseName(p.course),
                        "showClassRecommend", cr, "showSchoolRecommend", sr));
            }
            if (papers.isEmpty()) {
                continue;
            }
            all.add(obj("examinationId", e.id, "title", e.title, "courseName", String.join("、", names),
                    "examDate", day, "status", e.status, "examType", e.examType,
                    "showGradeAnalysis", gradeAnalysis, "showClassAnalysis", classAnalysis || admin,
                    "showClassRecommend", classRec, "showSchoolRecommend", schoolRec, "exampapers", papers));
        }
        all.sort((x, y) -> String.valueOf(((Map<?, ?>) y).get("examDate")).compareTo(String.valueOf(((Map<?, ?>) x).get("examDate"))));
        return ok(Backend.page(all.size(), Backend.slice(all, r.i("pageNum", 1), r.i("pageSize", 10))));
    }

    /** When the exam began: its first paper's start (school time, UTC+8), else the start of its day. */
    static long examStart(Store s, Examination e) {
        long first = 0;
        for (Paper p : s.papers) {
            if (p.examId == e.id && p.startTime != null) {
                try {
                    long t = Backend.dateFormat("yyyy-MM-dd HH:mm:ss").parse(p.startTime).getTime();
                    first = first == 0 ? t : Math.min(first, t);
                } catch (Exception ignored) {
                    // not a time: the day is used
                }
            }
        }
        return first != 0 ? first : dayMs(e.examDate);
    }

    static long dayMs(String date) {
        try {
            return Backend.dateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A student's total on a paper, from the final scores of its answers (unmarked count as 0). */
    static double total(Store s, StuPaper sp) {
        double sum = 0;
        for (StuQuestion sq : s.stuQuestions) {
            if (sq.sp == sp && sq.finalScore != null) {
                sum += sq.finalScore;
            }
        }
        return sum;
    }

    static boolean complete(Store s, StuPaper sp) {
        for (StuQuestion sq : s.stuQuestions) {
            if (sq.sp == sp && sq.finalScore == null && !sq.imgs.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The report page the learning-analysis tab opens: /login?type=…&examinationId=…[&code=…&exampaperId=…]. */
    static String reportPage(Store s, Req r) {
        String type = r.s("type");
        Examination e = s.exam(r.l("examinationId"));
        if (e == null) {
            return Pages.page("报告", "<p>考试不存在。</p>");
        }
        StringBuilder b = new StringBuilder();
        String heading;
        List<Paper> papers = new ArrayList<>();
        for (Paper p : s.papers) {
            if (p.examId == e.id && (r.s("exampaperId").isEmpty() || String.valueOf(p.id).equals(r.s("exampaperId")))) {
                papers.add(p);
            }
        }
        switch (type) {
            case "anal-school":
                heading = "年级分析";
                for (Paper p : papers) {
                    b.append(classTable(s, p, true));
                }
                break;
            case "anal-class":
                heading = "班级分析";
                for (Paper p : papers) {
                    b.append(classTable(s, p, false));
                }
                break;
            case "class-recommend":
            case "school-recommend":
                heading = "class-recommend".equals(type) ? "班级讲评推荐" : "年级讲评推荐";
                for (Paper p : papers) {
                    b.append(recommendTable(s, p));
                }
                break;
            default:
                heading = "报告";
                b.append("<p>未知的报告类型：").append(esc(type)).append("</p>");
        }
        return Pages.page(e.title + " " + heading, "<h1>" + esc(e.title) + " · " + heading + "</h1>"
                + "<p id=\"exam\">考试日期 " + esc(e.examDate) + "</p>" + b);
    }

    static String classTable(Store s, Paper p, boolean perClass) {
        double full = 0;
        for (Question q : s.questionsOf(p.id)) {
            full += q.score;
        }
        StringBuilder b = new StringBuilder();
        b.append("<h2>").append(esc(s.courseName(p.course))).append("（满分 ").append(fmt(full)).append("）</h2>");
        Map<Long, List<Double>> byClass = new LinkedHashMap<>();
        List<Double> all = new ArrayList<>();
        b.append("<table class=\"students\"><tr><th>学生</th><th>班级</th><th>总分</th><th>状态</th></tr>");
        for (StuPaper sp : s.stuPapers) {
            if (sp.paper != p.id) {
                continue;
            }
            Store.Student st = s.student(sp.student);
            ClassOrg c = s.classOrg(st.classId);
            double tot = total(s, sp);
            boolean done = sp.uploaded && complete(s, sp);
            if (sp.uploaded) {
                byClass.computeIfAbsent(st.classId, k -> new ArrayList<>()).add(tot);
                all.add(tot);
            }
            b.append("<tr><td>").append(esc(st.name)).append("</td><td>").append(esc(c == null ? "" : c.name))
                    .append("</td><td>").append(sp.uploaded ? fmt(tot) : "-").append("</td><td>")
                    .append(!sp.uploaded ? "缺考" : done ? "已完成" : "阅卷中").append("</td></tr>");
        }
        b.append("</table>");
        if (perClass) {
            b.append("<table class=\"classes\"><tr><th>班级</th><th>人数</th><th>平均分</th><th>最高分</th><th>最低分</th></tr>");
            for (Map.Entry<Long, List<Double>> en : byClass.entrySet()) {
                Map<String, Object> st = stats(en.getValue());
                b.append("<tr><td>").append(esc(s.classOrg(en.getKey()).name)).append("</td><td>").append(en.getValue().size())
                        .append("</td><td>").append(st.get("avgScore")).append("</td><td>").append(st.get("highestScore"))
                        .append("</td><td>").append(st.get("lowestScore")).append("</td></tr>");
            }
            Map<String, Object> st = stats(all);
            b.append("<tr><td>年级</td><td>").append(all.size()).append("</td><td>").append(st.get("avgScore"))
                    .append("</td><td>").append(st.get("highestScore")).append("</td><td>").append(st.get("lowestScore"))
                    .append("</td></tr></table>");
        }
        return b.toString();
    }

    static String recommendTable(Store s, Paper p) {
        StringBuilder b = new StringBuilder();
        b.append("<h2>").append(esc(s.courseName(p.course))).append("</h2>");
        b.append("<table class=\"questions\"><tr><th>题号</th><th>满分</th><th>平均分</th><th>得分率</th><th>建议</th></tr>");
        for (Question q : s.questionsOf(p.id)) {
            List<Double> scores = new ArrayList<>();
            for (StuQuestion sq : s.sqsOf(q)) {
                if (sq.sp.uploaded && sq.finalScore != null) {
                    scores.add(sq.finalScore);
                }
            }
            double sum = 0;
            for (double v : scores) {
                sum += v;
            }
            double avg = scores.isEmpty() ? 0 : sum / scores.size();
            double rate = q.score == 0 ? 0 : avg / q.score;
            b.append("<tr><td>").append(esc(q.seqName)).append("</td><td>").append(fmt(q.score)).append("</td><td>")
                    .append(fmt(avg)).append("</td><td>").append(Math.round(rate * 100)).append("%</td><td>")
                    .append(scores.isEmpty() ? "未阅完" : rate < 0.6 ? "重点讲评" : rate < 0.8 ? "一般讲评" : "不需讲评")
                    .append("</td></tr>");
        }
        b.append("</table>");
        return b.toString();
    }
}
