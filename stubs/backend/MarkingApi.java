/*
 * Stand-in backend of the teacher app: exam marking (the examination centre's marking server).
 * Task list, drawing lots, question and mission lists, students' answers, assist fetches with
 * locks, saves (with the subCodes the marking screens test), problem papers, arbitration, the OSS
 * STS token and per-teacher progress. Every count is derived from the missions in the Store.
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.Backend.Route;
import backend.Store.Arbitration;
import backend.Store.Detail;
import backend.Store.ExceptionRec;
import backend.Store.Paper;
import backend.Store.PaperRole;
import backend.Store.Question;
import backend.Store.StuQuestion;
import backend.Store.Teacher;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.fail;
import static backend.Backend.fmt;
import static backend.Backend.num;
import static backend.Backend.obj;
import static backend.Backend.ok;

final class MarkingApi {

    static final String SEP = "@##@";
    /** An assist or arbitration lock lasts this long. */
    static final long LOCK_MS = 10 * 60 * 1000L;

    private MarkingApi() {
    }

    static void register(Map<String, Route> m) {
        m.put("/examcenter/teacher/marking/my_paper_task", MarkingApi::myPaperTask);
        m.put("/examcenter/operation_specialist/marking/operation_paper_task", MarkingApi::myPaperTask);
        m.put("/examcenter/teacher/appeal/count", r -> ok(MonitorApi.appealsFor(r.store, r.me(), r.schoolId(), false).size()));
        m.put("/examcenter/teacher/marking/ballot", MarkingApi::ballot);
        m.put("/examcenter/teacher/marking/paper_marking_status", MarkingApi::paperMarkingStatus);
        m.put("/examcenter/teacher/marking/my_paper_task/question_info", r -> questionInfo(r, 0));
        m.put("/examcenter/teacher/marking/exceptionQuestion/question_info", r -> questionInfo(r, 1));
        m.put("/examcenter/teacher/arbitration/question_info", r -> questionInfo(r, 2));
        m.put("/examcenter/teacher/marking/my_mission/question_missions_app", MarkingApi::myMissions);
        m.put("/examcenter/teacher/marking/exceptionQuestion/question_missions_app", MarkingApi::exceptionMissions);
        m.put("/examcenter/teacher/arbitration/my_arbitration_missions", MarkingApi::arbitrationMissions);
        m.put("/examcenter/teacher/marking/my_mission/stu_question_info", r -> stuQuestionInfo(r, false));
        m.put("/examcenter/teacher/marking/exceptionQuestion/stu_question_info", r -> stuQuestionInfo(r, true));
        m.put("/examcenter/teacher/marking/exceptionQuestion/stu_question_list", MarkingApi::stuQuestionList);
        m.put("/examcenter/teacher/marking/my_mission/multi_stu_question_info_efficient", MarkingApi::efficient);
        m.put("/examcenter/teacher/marking/batch_save_marking_info", r -> save(r, r.arrayBody(), 0));
        m.put("/examcenter/teacher/marking/exceptionQuestion/deal", r -> save(r, r.arrayBody(), 1));
        m.put("/examcenter/teacher/marking/batch_save_marking_exception_info", MarkingApi::saveWithExceptions);
        m.put("/examcenter/teacher/arbitration/batch_save_arbitration_info_unlock", r ->
                saveArbitration(r, r.body != null && r.body.isJsonArray() ? r.arrayBody() : r.array("missionInfos")));
        m.put("/examcenter/teacher/arbitration/arbitration_mission_info", MarkingApi::arbitrationInfo);
        m.put("/examcenter/teacher/arbitration/arbitration_efficient_mission_info", MarkingApi::arbitrationEfficient);
        m.put("/examcenter/teacher/arbitration/arbitration_mission_detail", MarkingApi::arbitrationHistory);
        m.put("/examcenter/teacher/marking/exceptionQuestion/labels", r -> {
            r.session();
            return ok(r.store.exceptionLabels);
        });
        m.put("/examcenter/teacher/marking/exceptionQuestion/submit", MarkingApi::exceptionSubmit);
        m.put("/examcenter/teacher/marking/exceptionQuestion/history", MarkingApi::exceptionHistory);
        m.put("/basicdata/common/oss/ststoken/xueceresource", MarkingApi::ststoken);
        m.put("/examcenter/teacher/markingprogress/question_marking_progress", MarkingApi::byTeacher);
        m.put("/examcenter/teacher/markingprogress/by_teacher_new", MarkingApi::byTeacher);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return ms <= 0 ? "" : Backend.dateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static Paper paperOf(Req r, String param) {
        Paper p = r.store.paper(r.l(param));
        if (p == null) {
            throw new Fail("FAIL", "MARKING_QUESTION_NOT_PRESENT", "试卷不存在", null);
        }
        return p;
    }

    // ------------------------------------------------------------------ roles

    static boolean isSpecialist(Teacher t) {
        return "MANAGEMENT_SPECIALIST".equals(t.usertypeCode) || "OPERATION_SPECIALIST".equals(t.usertypeCode);
    }

    static boolean isSubjectLeader(Store s, Paper p, long t) {
        PaperRole r = s.role(p, t);
        return r != null && "SUBJECT_LEADER".equals(r.roleType);
    }

    static boolean leads(Store s, Question q, long t) {
        Paper p = s.paper(q.paper);
        PaperRole r = s.role(p, t);
        if (r == null) {
            return false;
        }
        return "SUBJECT_LEADER".equals(r.roleType)
                || ("QUESTION_LEADER".equals(r.roleType) && r.leaderQuestionIds.contains(q.id));
    }

    /** May see and deal with the problem papers of this question. */
    static boolean reviews(Store s, Question q, long t) {
        PaperRole r = s.role(s.paper(q.paper), t);
        return leads(s, q, t) || (r != null && r.reviewerException);
    }

    /** Who arbitrates a question: its question leader, else the subject leader, else its first marker. */
    static long arbitrator(Store s, Question q) {
        Paper p = s.paper(q.paper);
        for (PaperRole r : p.roles) {
            if ("QUESTION_LEADER".equals(r.roleType) && r.leaderQuestionIds.contains(q.id)) {
                return r.teacher;
            }
        }
        for (PaperRole r : p.roles) {
            if ("SUBJECT_LEADER".equals(r.roleType)) {
                return r.teacher;
            }
        }
        return q.markers.isEmpty() ? 0 : q.markers.get(0);
    }

    /** The papers a teacher takes part in, in the current school. */
    static List<Paper> papersOf(Store s, Teacher t, long school) {
        List<Paper> out = new ArrayList<>();
        for (Paper p : s.papers) {
            if (!p.schoolIds.contains(school)) {
                continue;
            }
            boolean in = isSpecialist(t) || s.role(p, t.id) != null || p.ballotPool.contains(t.id);
            for (Question q : s.questionsOf(p.id)) {
                in |= q.markers.contains(t.id);
            }
            if (in) {
                out.add(p);
            }
        }
        out.sort((a, b) -> {
            String da = s.exam(a.examId) == null ? "" : s.exam(a.examId).examDate;
            String db = s.exam(b.examId) == null ? "" : s.exam(b.examId).examDate;
            int c = db.compareTo(da);
            return c != 0 ? c : Long.compare(a.id, b.id);
        });
        return out;
    }

    static List<Detail> myDetails(Store s, Paper p, long t) {
        List<Detail> out = new ArrayList<>();
        for (Detail d : s.details) {
            if (d.sq.q.paper == p.id && d.teacherId == t) {
                out.add(d);
            }
        }
        return out;
    }

    static boolean done(Detail d) {
        return d.marked() || d.flagged;
    }

    // ------------------------------------------------------------------ task list

    static Object myPaperTask(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        String like = r.p("examname_like") != null ? r.s("examname_like") : r.s("examNameLike");
        List<Object> all = new ArrayList<>();
        for (Paper p : papersOf(s, t, r.schoolId())) {
            Store.Examination e = s.exam(p.examId);
            String title = (e == null ? "" : e.title) + " " + s.courseName(p.course);
            if (!like.isEmpty() && !title.contains(like)) {
                continue;
            }
            if (!r.s("gradeCode").isEmpty() && !r.s("gradeCode").equals(p.gradeCode)) {
                continue;
            }
            if (!r.s("subjectCode").isEmpty() && !r.s("subjectCode").equals(p.course)) {
                continue;
            }
            all.add(taskBean(s, p, t));
        }
        return ok(Backend.page(all.size(), Backend.slice(all, r.i("pageNum", 1), r.i("pageSize", 10))));
    }

    static Map<String, Object> taskBean(Store s, Paper p, Teacher t) {
        Store.Examination e = s.exam(p.examId);
        List<Detail> mine = myDetails(s, p, t.id);
        int marked = 0;
        for (Detail d : mine) {
            if (done(d)) {
                marked++;
            }
        }
        boolean random = "BY_QUESTION_RANDOM".equals(p.distributeWay);
        boolean allocated = !random || s.ballots.getOrDefault(p.id, List.of()).contains(t.id)
                || !p.ballotPool.contains(t.id);
        int total = mine.size();
        if (random && !allocated) {
            total = ballotQuota(s, p);
        }
        int openArb = 0;
        int allArb = 0;
        for (Arbitration a : s.arbitrations) {
            if (a.sq.q.paper == p.id && a.arbitratorId == t.id) {
                allArb++;
                if (a.score == null) {
                    openArb++;
                }
            }
        }
        int excTotal = 0;
        int excSubmitted = 0;
        for (ExceptionRec x : s.exceptions) {
            Question q = x.detail.sq.q;
            if (q.paper == p.id && reviews(s, q, t.id)) {
                excTotal++;
                if ("SUBMITTED".equals(x.status)) {
                    excSubmitted++;
                }
            }
        }
        int appeals = 0;
        for (Store.Appeal a : MonitorApi.appealsFor(s, t, 0, false)) {
            StuQuestion sq = s.sqById.get(a.sq);
            if (sq != null && sq.q.paper == p.id) {
                appeals++;
            }
        }
        boolean uploaded = true;
        for (Store.StuPaper sp : s.stuPapers) {
            if (sp.paper == p.id && !sp.uploaded) {
                uploaded = false;
            }
        }
        boolean open = "MARKINGPROCESS".equals(p.examStatus) || "PUBLISHED".equals(p.examStatus);
        PaperRole role = s.role(p, t.id);
        return obj("examPaperId", p.id,
                "examPaperTitle", (e == null ? "" : e.title) + "（" + s.courseName(p.course) + "）",
                "examType", e == null ? "" : e.examType,
                "subjectName", s.courseName(p.course), "gradeName", s.gradeName(p.gradeCode),
                "startTime", p.startTime != null ? p.startTime : e == null ? "" : e.examDate,
                "examStatus", p.examStatus, "distributeWay", p.distributeWay,
                "distributeWayDesc", distributeWayDesc(p.distributeWay), "allocate", allocated,
                "totalCount", total, "markedCount", marked,
                "canMarked", open && (marked < mine.size() || p.allowAssist || (random && !allocated)),
                "arbitrationCount", String.valueOf(openArb), "allArbitrationCount", String.valueOf(allArb),
                "appealCount", appeals, "exceptionCount", excSubmitted,
                "exceptionQuestion", obj("total", excTotal, "submitted", excSubmitted),
                "examPaperRole", obj("roleType", role == null ? "" : role.roleType,
                        "reviewerException", role != null && role.reviewerException,
                        "leaderQuestionIds", role == null ? new ArrayList<>() : role.leaderQuestionIds),
                "unSolveIssueCount", excSubmitted, "showStudent", p.showStuName,
                "answerCardUploadStatus", uploaded, "scanMarking", true, "isOperShowing", false);
    }

    static String distributeWayDesc(String way) {
        switch (way == null ? "" : way) {
            case "BY_HAND":
                return "人工分配";
            case "BY_QUESTION_RANDOM":
                return "按题抽签";
            case "BY_QUESTION":
                return "按题分配";
            default:
                return "平均分配";
        }
    }

    // ------------------------------------------------------------------ ballot

    /** Each teacher of the ballot pool draws an equal share of the paper's subjective questions. */
    static int ballotShare(Store s, Paper p) {
        int subjective = 0;
        for (Question q : s.questionsOf(p.id)) {
            if (!q.objective()) {
                subjective++;
            }
        }
        return (int) Math.ceil((double) subjective / Math.max(1, p.ballotPool.size()));
    }

    /** The tasks a draw will hand out: the uploaded answers of one share of questions. */
    static int ballotQuota(Store s, Paper p) {
        int answers = 0;
        for (Store.StuPaper sp : s.stuPapers) {
            if (sp.paper == p.id && sp.uploaded) {
                answers++;
            }
        }
        return answers * ballotShare(s, p);
    }

    static Object ballot(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Paper p = paperOf(r, "examPaperId");
        if (!"BY_QUESTION_RANDOM".equals(p.distributeWay) || !p.ballotPool.contains(t.id)) {
            return fail("BALLOT_NOT_NEEDED", "本场考试无需抽签");
        }
        List<Long> done = s.ballots.computeIfAbsent(p.id, k -> new ArrayList<>());
        if (done.contains(t.id)) {
            return fail("BALLOT_DONE", "您已经抽过签了");
        }
        // Questions nobody has drawn go first; a question already drawn is split with its drawers.
        List<Question> candidates = new ArrayList<>();
        for (Question q : s.questionsOf(p.id)) {
            if (!q.objective() && !q.markers.contains(t.id)) {
                candidates.add(q);
            }
        }
        candidates.sort((a, b) -> a.markers.size() != b.markers.size()
                ? Integer.compare(a.markers.size(), b.markers.size()) : Integer.compare(a.seq, b.seq));
        int draws = Math.min(ballotShare(s, p), candidates.size());
        List<Integer> seqs = new ArrayList<>();
        for (Question q : candidates.subList(0, draws)) {
            if (q.markers.isEmpty()) {
                for (StuQuestion sq : s.sqsOf(q)) {
                    if (!sq.imgs.isEmpty()) {
                        s.addDetail(sq, t.id, 1);
                    }
                }
            } else {
                int i = 0;
                for (Detail d : s.detailsOf(q)) {
                    if (!done(d) && d.lockedBy == 0 && i++ % 2 == 1) {
                        d.teacherId = t.id;
                    }
                }
            }
            q.markers.add(t.id);
            seqs.add(q.seq);
        }
        done.add(t.id);
        return ok(obj("totalCount", seqs.size(), "questionSortList", seqs));
    }

    static Object paperMarkingStatus(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Paper p = paperOf(r, "examPaperId");
        boolean subjectLeader = false;
        List<Long> questionLeaders = new ArrayList<>();
        for (PaperRole pr : p.roles) {
            if ("SUBJECT_LEADER".equals(pr.roleType)) {
                subjectLeader = true;
            }
            if ("QUESTION_LEADER".equals(pr.roleType)) {
                questionLeaders.addAll(pr.leaderQuestionIds);
            }
        }
        PaperRole mine = s.role(p, t.id);
        Store.Examination e = s.exam(p.examId);
        return ok(obj("allowAssist", p.allowAssist, "hasSubjectLeader", subjectLeader,
                "reviewerException", mine != null && mine.reviewerException, "hasQuestionLeader", questionLeaders,
                "showMarkingCount", p.showMarkingCount, "showStuName", p.showStuName,
                "examPaperName", e == null ? "" : e.title, "examPaperStatus", p.examStatus, "groupFillBlank", false));
    }

    // ------------------------------------------------------------------ questions

    static Object questionInfo(Req r, int oper) {
        Store s = r.store;
        Teacher t = r.me();
        Paper p = paperOf(r, "examPaperId");
        List<Object> out = new ArrayList<>();
        for (Question q : s.questionsOf(p.id)) {
            if (q.objective()) {
                continue;
            }
            int total = 0;
            for (StuQuestion sq : s.sqsOf(q)) {
                if (!sq.imgs.isEmpty()) {
                    total++;
                }
            }
            int allArb = 0;
            int myArb = 0;
            int myArbDone = 0;
            int myArbUnUpload = 0;
            for (Arbitration a : s.arbitrations) {
                if (a.sq.q == q) {
                    allArb++;
                    if (a.arbitratorId == t.id) {
                        myArb++;
                        if (a.score != null) {
                            myArbDone++;
                        }
                        if (a.sq.imgs.isEmpty()) {
                            myArbUnUpload++;
                        }
                    }
                }
            }
            int exc = 0;
            int dealt = 0;
            for (ExceptionRec x : s.exceptions) {
                if (x.detail.sq.q == q) {
                    exc++;
                    if ("DEALT".equals(x.status)) {
                        dealt++;
                    }
                }
            }
            int mine = 0;
            int mineDone = 0;
            int assisted = 0;
            int mineUnUpload = 0;
            for (Detail d : s.detailsOf(q)) {
                if (d.teacherId == t.id) {
                    mine++;
                    if (done(d)) {
                        mineDone++;
                    }
                    if (d.sq.imgs.isEmpty()) {
                        mineUnUpload++;
                    }
                } else if (d.markedBy == t.id) {
                    assisted++;
                }
            }
            Map<String, Object> b = questionBean(s, q);
            if (oper == 1) {
                if (exc == 0 || !reviews(s, q, t.id)) {
                    continue;
                }
                b.putAll(obj("taskCount", exc, "missionCount", exc, "myTaskCount", exc, "myMarkedCount", dealt,
                        "markedCount", dealt, "unMarkedCount", exc - dealt, "totalCount", exc, "dealtCount", dealt,
                        "unUploadCount", 0, "uploadCount", exc, "assistedCount", 0, "allArbitrationCount", allArb));
            } else if (oper == 2) {
                if (myArb == 0) {
                    continue;
                }
                b.putAll(obj("taskCount", myArb, "missionCount", myArb, "myTaskCount", myArb, "myMarkedCount", myArbDone,
                        "markedCount", myArbDone, "unMarkedCount", myArb - myArbDone, "totalCount", total,
                        "dealtCount", dealt, "unUploadCount", myArbUnUpload, "uploadCount", total, "assistedCount", 0,
                        "allArbitrationCount", myArb));
            } else {
                b.putAll(obj("taskCount", mine, "missionCount", mine + assisted, "myTaskCount", mine,
                        "myMarkedCount", mineDone, "markedCount", mineDone, "unMarkedCount", mine - mineDone,
                        "totalCount", total, "dealtCount", dealt, "unUploadCount", mineUnUpload, "uploadCount", total,
                        "assistedCount", assisted, "allArbitrationCount", allArb));
            }
            out.add(b);
        }
        return ok(out);
    }

    static Map<String, Object> questionBean(Store s, Question q) {
        List<String> items = new ArrayList<>();
        List<Object> appoint = new ArrayList<>();
        for (double d : q.itemScores()) {
            items.add(fmt(d));
            appoint.add(new ArrayList<>());
        }
        int inSection = 0;
        for (Question o : s.questionsOf(q.paper)) {
            if (o.section == q.section && o.seq <= q.seq) {
                inSection++;
            }
        }
        return obj("examPaperId", String.valueOf(q.paper), "questionId", String.valueOf(q.id),
                "questionPId", "0", "sectionId", String.valueOf(q.section), "sectionSeq", q.sectionSeq,
                "questionSeqInSection", inSection, "cutSeq", q.seq, "totalSeq", q.seq, "questionSeq", q.seq,
                "seqName", q.seqName, "questionName", q.name == null ? q.seqName : q.name,
                "questionTypeCode", q.type, "score", fmt(q.score), "itemScores", items, "appointScore", appoint,
                "cutQuestion", q.cutQuestion, "content", q.content, "batchMode", q.batchMode,
                "groupId", q.groupId == null ? "" : q.groupId, "mixed", false, "doubleMarking", q.doubleMarking);
    }

    // ------------------------------------------------------------------ missions

    static List<Question> group(Req r, String param) {
        List<Question> out = new ArrayList<>();
        for (String id : r.list(param)) {
            try {
                Question q = r.store.question(Long.parseLong(id.trim()));
                if (q != null) {
                    out.add(q);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        if (out.isEmpty()) {
            throw new Fail("FAIL", "MARKING_QUESTION_NOT_PRESENT", "题目不存在", null);
        }
        return out;
    }

    /** The detail of the same student, same owner, on another question of the group. */
    static Detail sibling(Store s, Detail d, Question q) {
        if (d.sq.q == q) {
            return d;
        }
        Detail any = null;
        for (Detail o : s.details) {
            if (o.sq.q == q && o.sq.sp == d.sq.sp) {
                if (o.teacherId == d.teacherId) {
                    return o;
                }
                any = any == null ? o : any;
            }
        }
        return any;
    }

    static boolean lockedByOther(Detail d, long t) {
        return d.lockedBy != 0 && d.lockedBy != t && now() - d.lockedAt < LOCK_MS;
    }

    static Object myMissions(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Paper p = paperOf(r, "examPaperId");
        List<Question> qs = group(r, "questionIds");
        Question first = qs.get(0);
        List<Object> out = new ArrayList<>();
        int index = 0;
        for (Detail d : s.detailsOf(first)) {
            boolean own = d.teacherId == t.id;
            boolean assisted = !own && d.markedBy == t.id;
            boolean fetched = !own && !d.marked() && d.lockedBy == t.id && !lockedByOther(d, t.id);
            if (!own && !assisted && !fetched) {
                continue;
            }
            List<String> ids = new ArrayList<>();
            double score = 0;
            boolean all = true;
            long firstAt = 0;
            for (Question q : qs) {
                Detail g = sibling(s, d, q);
                if (g == null) {
                    continue;
                }
                ids.add(String.valueOf(g.id));
                if (g.marked()) {
                    score += g.score;
                    firstAt = firstAt == 0 ? g.markedAt : Math.min(firstAt, g.markedAt);
                }
                all &= done(g);
            }
            out.add(obj("index", index++, "stuUserId", d.sq.stu.id, "stuName", d.sq.stu.name,
                    "showStuName", p.showStuName, "missionDetailIds", ids, "score", num(score),
                    "hasMarked", all, "assisted", assisted, "firstMarkedTime", time(firstAt)));
        }
        Map<String, Object> m = ok(out);
        if (out.isEmpty()) {
            m.put("msg", "没有找到批阅任务");
        }
        return m;
    }

    static Object exceptionMissions(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Paper p = paperOf(r, "examPaperId");
        List<Question> qs = group(r, "questionIds");
        List<Object> out = new ArrayList<>();
        int index = 0;
        for (ExceptionRec x : s.exceptions) {
            if (!qs.contains(x.detail.sq.q) || !reviews(s, x.detail.sq.q, t.id)) {
                continue;
            }
            Detail d = x.detail;
            List<String> ids = new ArrayList<>();
            ids.add(String.valueOf(d.id));
            out.add(obj("index", index++, "stuUserId", d.sq.stu.id, "stuName", d.sq.stu.name,
                    "showStuName", p.showStuName, "missionDetailIds", ids,
                    "score", num(d.marked() ? d.score : 0), "hasMarked", "DEALT".equals(x.status), "assisted", false,
                    "firstMarkedTime", time(x.submitTime)));
        }
        return ok(out);
    }

    static Object arbitrationMissions(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Paper p = paperOf(r, "examPaperId");
        List<Question> qs = group(r, "questionIds");
        List<Object> out = new ArrayList<>();
        int index = 0;
        for (Arbitration a : s.arbitrations) {
            // the pending one is not listed: the screen adds the one it opens itself
            if (!qs.contains(a.sq.q) || a.arbitratorId != t.id || a.score == null) {
                continue;
            }
            List<String> ids = new ArrayList<>();
            ids.add(String.valueOf(a.id));
            out.add(obj("index", index++, "stuUserId", a.sq.stu.id, "stuName", a.sq.stu.name,
                    "showStuName", p.showStuName, "missionDetailIds", ids, "score", num(a.score),
                    "hasMarked", true, "assisted", false, "firstMarkedTime", time(a.markedAt)));
        }
        return ok(obj("totalMissionCount", out.size(), "totalStudentCount", out.size(), "myMissions", out));
    }

    // ------------------------------------------------------------------ answers

    /** One student's answer to one question as the marking screens read it (StuQuestionInfoBean). */
    static Map<String, Object> sqBean(Store s, StuQuestion sq, Detail d) {
        Question q = sq.q;
        boolean marked = d != null && d.marked();
        List<Double> full = q.itemScores();
        List<String> parts = splitAnswer(sq.answer, full.size());
        List<Object> items = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < full.size(); i++) {
            Double sc = marked && i < d.items.size() ? d.items.get(i) : null;
            items.add(obj("questionItemId", q.id * 10 + i + 1, "stuQuestionItemId", sq.id * 10 + i + 1,
                    "questionScore", full.get(i), "score", fmt(sc), "stuAnswer", parts.get(i),
                    "stuAnswerImgUrl", sq.imgs.isEmpty() ? "" : sq.imgs.get(0),
                    "correct", sc != null && sc >= full.get(i), "correctFlag", flag(sc, full.get(i))));
            names.add(full.size() == 1 ? q.seqName : ("FILLBLANK".equals(q.type) ? "第" + (i + 1) + "空" : "第" + (i + 1) + "步"));
        }
        String sheet = sq.originImg;
        String tch = d != null && d.markingImgUrl != null && !d.markingImgUrl.isEmpty() ? d.markingImgUrl : "";
        Map<String, Object> m = obj("stuQuestionId", String.valueOf(sq.id),
                "markingMissionDetailId", d == null ? 0 : d.id, "missionDetailId", d == null ? 0 : d.id,
                "markingTeacherId", d == null ? 0 : d.teacherId, "stuExamPaperId", sq.sp.id,
                "stuUserId", String.valueOf(sq.stu.id), "stuName", sq.stu.name,
                "questionId", q.id, "questionPid", "0", "sectionId", String.valueOf(q.section),
                "questionTypeCode", q.type, "seqName", q.seqName, "totalSequence", q.seq, "cutSeq", q.seq,
                "cutQuestion", q.cutQuestion, "questionScore", fmt(q.score),
                "stuScore", marked ? fmt(d.score) : "", "status", marked ? "MARKINGED" : "UNMARKED",
                "correct", marked && d.score >= q.score, "correctFlag", marked ? d.correctFlag : 0,
                "answered", !sq.imgs.isEmpty() || !sq.answer.isEmpty(), "answerDatetime", "",
                "stuAnswer", sq.answer, "stuAnswerFlag", sq.answerFlag == null ? "" : sq.answerFlag,
                "stuAnswerImgUrl", String.join(SEP, sq.imgs), "stuOriginImgUrl", sheet, "stuExampaperImgUrl", sheet,
                "tchMarkingImgUrl", tch, "itemInfoList", items, "itemShowNames", names,
                "clickInfo", d != null && d.clickInfo != null ? d.clickInfo : defaultClickInfo(sq),
                "exception", d != null && d.flagged, "typical", sq.answerFlag == null || sq.answerFlag.isEmpty() ? 0 : 1,
                "arbitrationId", 0, "arbitratorId", 0, "knockedTeacherId", 0, "replacementSeq", "",
                "teacherMarkingInfos", new ArrayList<>());
        return m;
    }

    static int flag(Double sc, double full) {
        if (sc == null) {
            return 0;
        }
        return sc >= full ? 1 : sc <= 0 ? 0 : 2;
    }

    static List<String> splitAnswer(String answer, int n) {
        List<String> out = new ArrayList<>();
        String[] parts = (answer == null ? "" : answer).split("\\|", -1);
        for (int i = 0; i < n; i++) {
            out.add(n == 1 ? (answer == null ? "" : answer) : i < parts.length ? parts[i] : "");
        }
        return out;
    }

    static JsonElement defaultClickInfo(StuQuestion sq) {
        JsonObject o = new JsonObject();
        o.addProperty("cutSeq", sq.q.seq);
        o.addProperty("from", "");
        JsonArray sections = new JsonArray();
        for (int i = 0; i < Math.max(1, sq.imgs.size()); i++) {
            JsonObject sec = new JsonObject();
            sec.addProperty("imgIndex", i);
            sec.addProperty("page", 1);
            sec.addProperty("x", 0);
            sec.addProperty("y", 0);
            sec.add("scores", new JsonArray());
            sections.add(sec);
        }
        o.add("sections", sections);
        return o;
    }

    static Detail detail(Store s, String id) {
        try {
            Detail d = s.detailById.get(Long.parseLong(id.trim()));
            if (d != null) {
                return d;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("FAIL", "MARKING_MISSION_NOT_PRESENT", "批阅任务不存在", null);
    }

    static Object stuQuestionInfo(Req r, boolean exception) {
        Store s = r.store;
        Teacher t = r.me();
        List<Object> out = new ArrayList<>();
        for (String id : r.list("markingMissionDetailIds")) {
            Detail d = detail(s, id);
            if (!exception && !d.marked() && d.teacherId == t.id && lockedByOther(d, t.id)) {
                return Backend.envelope("FAIL", "MARKING_MISSION_ASSISTED", "该任务正在被其他老师协助批阅");
            }
            if (!exception && !d.marked() && (d.teacherId == t.id || d.lockedBy == t.id)) {
                d.lock(t.id);
            }
            Map<String, Object> b = sqBean(s, d.sq, d);
            if (exception) {
                ExceptionRec x = exceptionOf(s, d);
                if (x != null) {
                    b.putAll(exceptionFields(s, x));
                }
            }
            out.add(b);
        }
        return ok(out);
    }

    static Map<String, Object> exceptionFields(Store s, ExceptionRec x) {
        Teacher sub = s.teacher(x.submitUser);
        Teacher deal = s.teacher(x.dealUser);
        return obj("exceptionLabel", label(s, x.label), "exceptionLabelCode", x.label, "comment", x.comment,
                "submitUser", sub == null ? "" : sub.name, "submitUserId", x.submitUser,
                "dealUser", deal == null ? "" : deal.name, "dealUserId", x.dealUser,
                "exceptionQuestionStatus", x.status, "status", "DEALT".equals(x.status) ? "MARKINGED" : "UNMARKED",
                "exception", true);
    }

    static String label(Store s, int key) {
        for (Store.Label l : s.exceptionLabels) {
            if (l.key == key) {
                return l.value;
            }
        }
        return "";
    }

    static ExceptionRec exceptionOf(Store s, Detail d) {
        ExceptionRec last = null;
        for (ExceptionRec x : s.exceptions) {
            if (x.detail == d) {
                last = x;
            }
        }
        return last;
    }

    static Object stuQuestionList(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Paper p = paperOf(r, "examPaperId");
        long stu = r.l("stuUserId");
        List<Object> out = new ArrayList<>();
        for (StuQuestion sq : s.stuQuestions) {
            if (sq.q.paper != p.id || sq.stu.id != stu || sq.q.objective()) {
                continue;
            }
            Detail pick = null;
            for (Detail d : s.detailsOf(sq)) {
                if (pick == null || d.teacherId == t.id) {
                    pick = d;
                }
            }
            out.add(sqBean(s, sq, pick));
        }
        return ok(out);
    }

    /** Assist marking: hand out the next unmarked answers of the group, locked to the caller. */
    static Object efficient(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Paper p = paperOf(r, "examPaperId");
        List<Question> qs = group(r, "questionIds");
        boolean onlyNew = r.b("onlyNew");
        int fetch = Math.max(1, r.i("fetchCount", 1));
        List<Object> answers = new ArrayList<>();
        boolean any = false;
        for (int pass = 0; pass < 2 && answers.size() < fetch; pass++) {
            // onlyNew: other teachers' unmarked work only (assist); otherwise the caller's own first.
            boolean wantOwn = !onlyNew && pass == 0;
            if (onlyNew && pass == 1) {
                break;
            }
            if (!wantOwn && !p.allowAssist) {
                continue;
            }
            for (Detail d : s.detailsOf(qs.get(0))) {
                if (answers.size() >= fetch) {
                    break;
                }
                if ((d.teacherId == t.id) != wantOwn || done(d) || lockedByOther(d, t.id)) {
                    continue;
                }
                any = true;
                List<Object> one = new ArrayList<>();
                for (Question q : qs) {
                    Detail g = sibling(s, d, q);
                    if (g != null && !g.marked()) {
                        g.lock(t.id);
                        one.add(sqBean(s, g.sq, g));
                    }
                }
                answers.add(one);
            }
        }
        return ok(obj("hasAssistMission", any, "lockedSuccess", any, "index", 0, "stuAnswers", answers));
    }

    // ------------------------------------------------------------------ saving

    static Object save(Req r, JsonArray entries, int oper) {
        Store s = r.store;
        Teacher t = r.me();
        String replacement = oper == 1 ? r.s("replacementMarkingMissionDetailId") : r.s("replacementStuQuestionId");
        List<Detail> ds = new ArrayList<>();
        for (JsonElement e : entries) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject o = e.getAsJsonObject();
            Detail d = detail(s, str(o, "markingMissionDetailId"));
            Paper p = s.paper(d.sq.q.paper);
            if ("FINISHED".equals(p.examStatus) || "SCOREPUBLISHED".equals(p.examStatus)) {
                return fail("EXAM_FINISHED", "本场考试已结束，无法修改");
            }
            if (oper == 1) {
                ExceptionRec x = exceptionOf(s, d);
                if (x == null || !reviews(s, d.sq.q, t.id)) {
                    return Backend.envelope("FAIL", "MARKING_MISSION_NOT_PRESENT", "问题卷不存在");
                }
            } else if (d.teacherId == t.id) {
                if (d.marked() && d.markedBy != t.id) {
                    return Backend.envelope("FAIL", "MARKING_MISSION_ASSISTED", "该任务已被其他老师协助批阅");
                }
                if (!d.marked() && lockedByOther(d, t.id)) {
                    return Backend.envelope("FAIL", "MARKING_MISSION_ASSISTED", "该任务正在被其他老师协助批阅");
                }
            } else {
                if (d.marked() && d.markedBy != t.id) {
                    return Backend.envelope("FAIL", "MARKING_MISSION_MARKED", "该任务已被其他老师批阅");
                }
                if (!d.marked() && lockedByOther(d, t.id)) {
                    return Backend.envelope("FAIL", "MARKING_MISSION_ASSISTED", "该任务正在被其他老师协助批阅");
                }
                if (!p.allowAssist && d.markedBy != t.id) {
                    return fail("NO_PERMISSION", "本场考试未开启协助批阅");
                }
            }
            ds.add(d);
        }
        if (ds.isEmpty()) {
            return fail("FAIL", "没有要提交的批阅");
        }
        int i = 0;
        for (JsonElement e : entries) {
            if (!e.isJsonObject()) {
                continue;
            }
            Detail d = ds.get(i++);
            String err = mark(s, d, e.getAsJsonObject(), t.id);
            if (err != null) {
                return fail("SCORE_ERROR", err);
            }
            if (oper == 1) {
                ExceptionRec x = exceptionOf(s, d);
                x.status = "DEALT";
                x.dealUser = t.id;
                x.dealTime = now();
                d.flagged = false;
            }
        }
        if (!replacement.isEmpty()) {
            StuQuestion from = null;
            try {
                long id = Long.parseLong(replacement);
                from = oper == 1 ? (s.detailById.get(id) == null ? null : s.detailById.get(id).sq) : s.sqById.get(id);
            } catch (NumberFormatException ignored) {
            }
            if (from != null) {
                for (Detail d : ds) {
                    d.sq.imgs = new ArrayList<>(from.imgs);
                    ExceptionRec x = exceptionOf(s, d);
                    if (x != null) {
                        x.replacementSeq = from.q.seq;
                    }
                }
            }
        }
        for (Detail d : ds) {
            settle(s, d.sq);
        }
        return Backend.envelope("SUCCESS", "", "提交成功");
    }

    /** Writes one saved entry on a mission detail; an error text when the scores do not fit. */
    static String mark(Store s, Detail d, JsonObject o, long teacher) {
        Question q = d.sq.q;
        List<Double> full = q.itemScores();
        List<Double> items = new ArrayList<>();
        JsonArray arr = o.has("itemScores") && o.get("itemScores").isJsonArray() ? o.getAsJsonArray("itemScores") : new JsonArray();
        for (JsonElement x : arr) {
            try {
                items.add(Double.parseDouble(x.getAsString()));
            } catch (RuntimeException ex) {
                return "小题分格式不正确";
            }
        }
        Double score;
        try {
            score = Double.parseDouble(str(o, "stuScore"));
        } catch (RuntimeException ex) {
            double sum = 0;
            for (double x : items) {
                sum += x;
            }
            score = items.isEmpty() ? null : sum;
        }
        if (score == null) {
            return "分数不能为空";
        }
        if (items.isEmpty()) {
            items.add(score);
        }
        if (score < 0 || score > q.score + 1e-6) {
            return "分数超出范围（满分" + fmt(q.score) + "分）";
        }
        for (int i = 0; i < items.size() && i < full.size(); i++) {
            if (items.get(i) < 0 || items.get(i) > full.get(i) + 1e-6) {
                return "第" + (i + 1) + "小题分数超出范围";
            }
        }
        d.score = score;
        d.items = items;
        d.correctFlag = o.has("correctFlag") ? o.get("correctFlag").getAsInt() : flag(score, q.score);
        d.markingImgUrl = ossUrls(s, str(o, "markingImgUrl"));
        if (o.has("clickInfo") && o.get("clickInfo").isJsonObject()) {
            d.clickInfo = o.get("clickInfo");
        }
        d.markedAt = now();
        d.markedBy = teacher;
        d.lockedBy = 0;
        d.rollBackMsg = "";
        if (o.has("stuQuestionTag") && o.get("stuQuestionTag").isJsonObject()) {
            d.sq.answerFlag = str(o.getAsJsonObject("stuQuestionTag"), "answerFlag");
        }
        return null;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * The OSS SDK presigns object URLs from the endpoint's host without its port; an URL naming an
     * object this store holds is given back with this server's address, where GET serves it.
     */
    static String ossUrls(Store s, String urls) {
        if (urls == null || urls.isEmpty()) {
            return "";
        }
        List<String> out = new ArrayList<>();
        for (String u : urls.split(SEP)) {
            out.add(ossUrl(s, u));
        }
        return String.join(SEP, out);
    }

    static String ossUrl(Store s, String u) {
        String path = u.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        path = Backend.decode(path);
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.startsWith(s.oss.bucket + "/")) {
            path = path.substring(s.oss.bucket.length() + 1);
        }
        if (s.objects.containsKey(s.oss.bucket + "/" + path)) {
            return s.base + "/" + s.oss.bucket + "/" + path;
        }
        return u;
    }

    /** Recomputes an answer's final score from its marks, opening an arbitration when two differ too much. */
    static void settle(Store s, StuQuestion sq) {
        List<Detail> ds = s.detailsOf(sq);
        List<Detail> marked = new ArrayList<>();
        for (Detail d : ds) {
            if (d.marked()) {
                marked.add(d);
            }
        }
        Arbitration a = s.arbitrationOf(sq);
        if (marked.isEmpty() || marked.size() < ds.size()) {
            if (a != null && a.score == null) {
                s.arbitrations.remove(a);
            }
            if (a == null || a.score == null) {
                sq.finalScore = null;
                sq.finalItems = new ArrayList<>();
            }
            return;
        }
        Detail last = marked.get(0);
        for (Detail d : marked) {
            if (d.markedAt >= last.markedAt) {
                last = d;
            }
        }
        sq.tchImgs = last.markingImgUrl == null || last.markingImgUrl.isEmpty()
                ? new ArrayList<>() : new ArrayList<>(List.of(last.markingImgUrl.split(SEP)));
        sq.clickInfo = last.clickInfo;
        if (marked.size() >= 2) {
            Paper p = s.paper(sq.q.paper);
            double x = marked.get(0).score;
            double y = marked.get(1).score;
            if (Math.abs(x - y) > p.arbThreshold) {
                if (a == null) {
                    a = new Arbitration();
                    a.id = sq.id * 10 + 9;
                    a.sq = sq;
                    a.arbitratorId = arbitrator(s, sq.q);
                    s.arbitrations.add(a);
                }
                if (a.score == null) {
                    sq.finalScore = null;
                    sq.finalItems = new ArrayList<>();
                } else {
                    sq.finalScore = a.score;
                    sq.finalItems = new ArrayList<>(a.items);
                }
                return;
            }
            if (a != null) {
                s.arbitrations.remove(a);
            }
            sq.finalScore = Math.round((x + y) / 2 * 2) / 2.0;
            List<Double> items = new ArrayList<>();
            for (int i = 0; i < marked.get(0).items.size(); i++) {
                double u = marked.get(0).items.get(i);
                double v = i < marked.get(1).items.size() ? marked.get(1).items.get(i) : u;
                items.add(Math.round((u + v) / 2 * 2) / 2.0);
            }
            sq.finalItems = items;
            return;
        }
        sq.finalScore = last.score;
        sq.finalItems = new ArrayList<>(last.items);
    }

    static Object saveWithExceptions(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        JsonArray infos = r.array("markingInfos");
        boolean arbitration = infos.size() == 0 && r.array("missionInfos").size() > 0;
        Map<String, Object> res;
        if (arbitration) {
            res = asMap(saveArbitration(r, r.array("missionInfos")));
        } else {
            res = asMap(save(r, infos, 0));
        }
        if (!"SUCCESS".equals(res.get("code"))) {
            return res;
        }
        for (JsonElement e : r.array("exceptionInfos")) {
            JsonObject o = e.getAsJsonObject();
            String id = str(o, "markingMissionDetailId");
            Detail d = null;
            try {
                d = s.detailById.get(Long.parseLong(id));
                if (d == null) {
                    Arbitration a = arbitration(s, id);
                    d = a == null ? null : s.detailsOf(a.sq).get(0);
                }
            } catch (NumberFormatException ignored) {
            }
            if (d != null) {
                addException(s, d, o.has("messageLabel") ? o.get("messageLabel").getAsInt() : 0, str(o, "comment"), t.id);
            }
        }
        return res;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    // ------------------------------------------------------------------ problem papers

    static ExceptionRec addException(Store s, Detail d, int label, String comment, long teacher) {
        ExceptionRec x = new ExceptionRec();
        x.id = s.nextId();
        x.detail = d;
        x.label = label;
        x.comment = comment == null ? "" : comment;
        x.submitUser = teacher;
        x.submitTime = now();
        s.exceptions.add(x);
        d.flagged = true;
        d.lockedBy = 0;
        return x;
    }

    static Object exceptionSubmit(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        List<Detail> ds = new ArrayList<>();
        for (String id : r.list("markingMissionDetailIds")) {
            Detail d = s.detailById.get(parseLong(id));
            if (d == null) {
                Arbitration a = arbitration(s, id);
                if (a == null) {
                    return Backend.envelope("FAIL", "MARKING_MISSION_NOT_PRESENT", "批阅任务不存在");
                }
                d = s.detailsOf(a.sq).get(0);
            }
            ExceptionRec x = exceptionOf(s, d);
            if (x != null && "SUBMITTED".equals(x.status)) {
                return fail("EXCEPTION_SUBMITTED", "该试卷已提交为问题卷");
            }
            ds.add(d);
        }
        if (ds.isEmpty()) {
            return Backend.envelope("FAIL", "MARKING_MISSION_NOT_PRESENT", "批阅任务不存在");
        }
        int label = r.i("messageLabel", 0);
        for (Detail d : ds) {
            addException(s, d, label, r.s("comment"), t.id);
        }
        return Backend.envelope("SUCCESS", "", "已提交问题卷");
    }

    static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static Object exceptionHistory(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Paper p = paperOf(r, "examPaperId");
        String status = r.s("status");
        List<Object> all = new ArrayList<>();
        for (int i = s.exceptions.size() - 1; i >= 0; i--) {
            ExceptionRec x = s.exceptions.get(i);
            Question q = x.detail.sq.q;
            if (q.paper != p.id || (!status.isEmpty() && !status.equals(x.status))) {
                continue;
            }
            if (x.submitUser != t.id && x.dealUser != t.id && !reviews(s, q, t.id)) {
                continue;
            }
            Teacher sub = s.teacher(x.submitUser);
            Teacher deal = s.teacher(x.dealUser);
            all.add(obj("seqStr", q.seqName, "sectionId", q.section, "totalSeq", q.seq,
                    "questionTypeCode", q.type, "exceptionLabel", label(s, x.label), "exceptionLabelCode", x.label,
                    "status", x.status, "submitUser", sub == null ? "" : sub.name, "submitUserId", x.submitUser,
                    "submitTime", time(x.submitTime), "dealUser", deal == null ? "" : deal.name,
                    "dealUserId", x.dealUser, "dealTime", x.dealTime, "replacementSeq", x.replacementSeq));
        }
        return ok(Backend.page(all.size(), Backend.slice(all, r.i("pageNum", 1), r.i("pageSize", 10))));
    }

    // ------------------------------------------------------------------ arbitration

    static Arbitration arbitration(Store s, String id) {
        long v = parseLong(id);
        for (Arbitration a : s.arbitrations) {
            if (a.id == v) {
                return a;
            }
        }
        return null;
    }

    static Map<String, Object> arbitrationBean(Store s, Arbitration a) {
        Detail first = s.detailsOf(a.sq).get(0);
        Map<String, Object> b = sqBean(s, a.sq, first);
        List<Object> infos = new ArrayList<>();
        for (Detail d : s.detailsOf(a.sq)) {
            Teacher t = s.teacher(d.markedBy != 0 ? d.markedBy : d.teacherId);
            infos.add(obj("teacherName", t == null ? "" : t.name, "teacherId", d.teacherId,
                    "score", num(d.score == null ? 0 : d.score), "itemScores", d.items));
        }
        List<Double> full = a.sq.q.itemScores();
        List<Object> items = new ArrayList<>();
        List<String> parts = splitAnswer(a.sq.answer, full.size());
        for (int i = 0; i < full.size(); i++) {
            Double sc = a.score != null && i < a.items.size() ? a.items.get(i) : null;
            items.add(obj("questionItemId", a.sq.q.id * 10 + i + 1, "stuQuestionItemId", a.sq.id * 10 + i + 1,
                    "questionScore", full.get(i), "score", fmt(sc), "stuAnswer", parts.get(i),
                    "stuAnswerImgUrl", a.sq.imgs.isEmpty() ? "" : a.sq.imgs.get(0),
                    "correct", sc != null && sc >= full.get(i), "correctFlag", flag(sc, full.get(i))));
        }
        b.putAll(obj("missionDetailId", a.id, "arbitrationId", a.id, "arbitratorId", a.arbitratorId,
                "markingMissionDetailId", first.id, "stuScore", a.score == null ? "" : fmt(a.score),
                "status", a.score == null ? "UNMARKED" : "MARKINGED", "itemInfoList", items,
                "tchMarkingImgUrl", a.markingImgUrl, "teacherMarkingInfos", infos));
        return b;
    }

    static Object arbitrationInfo(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        List<Object> out = new ArrayList<>();
        for (JsonElement e : r.arrayBody()) {
            Arbitration a = arbitration(s, e.getAsString());
            if (a == null || a.arbitratorId != t.id) {
                return fail("ARBITRATION_NOT_PRESENT", "仲裁任务不存在");
            }
            out.add(arbitrationBean(s, a));
        }
        return ok(out);
    }

    static Object arbitrationEfficient(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        paperOf(r, "examPaperId");
        List<Question> qs = group(r, "questionIds");
        for (Arbitration a : s.arbitrations) {
            if (qs.contains(a.sq.q) && a.arbitratorId == t.id && a.score == null
                    && (a.lockedBy == 0 || a.lockedBy == t.id)) {
                a.lockedBy = t.id;
                List<Object> one = new ArrayList<>();
                one.add(arbitrationBean(s, a));
                return ok(one);
            }
        }
        return ok(new ArrayList<>());
    }

    static Object saveArbitration(Req r, JsonArray entries) {
        Store s = r.store;
        Teacher t = r.me();
        List<Arbitration> as = new ArrayList<>();
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            String id = str(o, "arbitrationMissionDetailId");
            if (id.isEmpty()) {
                id = str(o, "markingMissionDetailId");
            }
            Arbitration a = arbitration(s, id);
            if (a == null) {
                return Backend.envelope("FAIL", "MARKING_ARBITRATION_REVOKE", "仲裁任务已撤销");
            }
            if (a.arbitratorId != t.id) {
                return Backend.envelope("FAIL", "MARKING_MISSION_NOT_PRESENT", "仲裁任务不存在");
            }
            as.add(a);
        }
        if (as.isEmpty()) {
            return fail("FAIL", "没有要提交的仲裁");
        }
        int i = 0;
        for (JsonElement e : entries) {
            Arbitration a = as.get(i++);
            JsonObject o = e.getAsJsonObject();
            Detail tmp = new Detail();
            tmp.sq = a.sq;
            String err = mark(s, tmp, o, t.id);
            if (err != null) {
                return fail("SCORE_ERROR", err);
            }
            a.score = tmp.score;
            a.items = tmp.items;
            a.markingImgUrl = tmp.markingImgUrl;
            a.markedAt = now();
            a.lockedBy = 0;
            a.sq.finalScore = a.score;
            a.sq.finalItems = new ArrayList<>(a.items);
            if (!tmp.markingImgUrl.isEmpty()) {
                a.sq.tchImgs = new ArrayList<>(List.of(tmp.markingImgUrl.split(SEP)));
            }
        }
        return Backend.envelope("SUCCESS", "", "提交成功");
    }

    static Object arbitrationHistory(Req r) {
        Store s = r.store;
        Teacher t = r.me();
        Paper p = paperOf(r, "examPaperId");
        List<Question> qs = new ArrayList<>();
        for (String id : r.list("questionIds")) {
            Question q = s.question(parseLong(id));
            if (q != null) {
                qs.add(q);
            }
        }
        List<Object> all = new ArrayList<>();
        for (Arbitration a : s.arbitrations) {
            if (a.sq.q.paper != p.id || a.score == null || a.arbitratorId != t.id
                    || (!qs.isEmpty() && !qs.contains(a.sq.q))) {
                continue;
            }
            all.add(obj("id", a.id, "questionNo", a.sq.q.seq, "seqName", a.sq.q.seqName, "cutSeq", a.sq.q.seq,
                    "score", num(a.score), "arbitratorId", t.id, "arbitratorName", t.name,
                    "markingDate", time(a.markedAt)));
        }
        return ok(Backend.page(all.size(), Backend.slice(all, r.i("pageNum", 1), r.i("pageSize", 10))));
    }

    // ------------------------------------------------------------------ OSS, progress

    static Object ststoken(Req r) {
        r.session();
        Store s = r.store;
        // The security token is a fresh random UUID on every call and the key pair is fixed from
        // the store, whereas a real STS service issues a signed temporary credential that OSS
        // checks on each request.
        return ok(obj("accessKeyId", s.oss.accessKeyId, "accessKeySecret", s.oss.accessKeySecret,
                "securityToken", UUID.randomUUID().toString(), "expiration", time(now() + 3600_000L),
                "endpoint", s.base.replace("://127.0.0.1:", "://localhost:"), "bucket", s.oss.bucket, "objPrefix", s.oss.objPrefix, "type", r.s("type")));
    }

    /** Per-teacher progress on the given questions (question_marking_progress, by_teacher_new). */
    static Object byTeacher(Req r) {
        Store s = r.store;
        r.session();
        paperOf(r, "examPaperId");
        List<Question> qs = group(r, "questionIds");
        List<String> only = r.list("teacherIds");
        Map<Long, double[]> acc = new LinkedHashMap<>();
        for (Question q : qs) {
            for (Detail d : s.detailsOf(q)) {
                double[] a = acc.computeIfAbsent(d.teacherId, k -> new double[3]);
                a[0]++;
                if (d.marked()) {
                    a[1]++;
                    a[2] += d.score;
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, double[]> e : acc.entrySet()) {
            if (!only.isEmpty() && !only.contains(String.valueOf(e.getKey()))) {
                continue;
            }
            Teacher t = s.teacher(e.getKey());
            double[] a = e.getValue();
            out.add(obj("tchUserId", e.getKey(), "tchName", t == null ? "" : t.name,
                    "totalCount", (int) a[0], "missionCount", (int) a[0], "markedCount", (int) a[1],
                    "markingedCount", (int) a[1], "averageScore", a[1] == 0 ? 0 : num(a[2] / a[1]),
                    "sumScore", num(a[2]), "uploadAnswercardCount", (int) a[0], "noUploadAnswercardCount", 0));
        }
        return ok(out);
    }
}
