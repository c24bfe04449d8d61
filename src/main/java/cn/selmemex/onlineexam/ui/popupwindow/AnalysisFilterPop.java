/*
 * Shows a popup on the right edge of the screen where a teacher picks a term, semester, grade and
 * course, and hands the whole filter state back on confirm. The constructor copies the caller's
 * dictionaries, permission map and indexes into the popup's own collections. When no grade is
 * selected yet, it picks the current term. It then wires two grid adapters over the teacher's
 * grade and course lists. Stepping the term or semester arrows resets the semester and asks Logic
 * for the teacher's permissions for that year and semester, then rebuilds grades in getTchGrade
 * and courses in getCourse. Grade taps rebuild only the course list, while OK and cancel report to
 * OnAnalysisFilterPopListener.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.DictionaryListbytypeBean;
import cn.selmemex.onlineexam.entity.PermissionGradeBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SemestersBean;
import cn.selmemex.onlineexam.entity.TermInfoBean;
import cn.selmemex.onlineexam.entity.UserpermissionTchRet;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.GradeFilterAdapter;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalysisFilterPop extends PopupWindow implements View.OnClickListener {
    private static final String TAG = "AnalysisFilterPop";
    private Context context;
    private ImageView termLeftIv;
    private TextView termTv;
    private ImageView termRightIv;
    private ImageView semesterLeftIv;
    private TextView semesterTv;
    private ImageView semesterRightIv;
    private RecyclerView gradeRv;
    private RecyclerView courseRv;
    private TextView cancelTv;
    private TextView okTv;

    /**
     * Full grade and course dictionaries; getTchGrade and getCourse match permission codes against
     * these by dictCode.
     */
    private List<DictionaryListbytypeBean> gradeInfoList = new ArrayList<>();
    private List<DictionaryListbytypeBean> courseInfoList = new ArrayList<>();
    /**
     * Maps a grade code to its permission entries, filled from the userpermissionTch response; the
     * LinkedHashMap keeps insertion order while getTchGrade and getCourse walk it, though both
     * result lists are sorted afterwards.
     */
    private Map<String, List<PermissionGradeBean>> permissions = new LinkedHashMap<>();
    /**
     * The permitted subsets of the dictionaries, which back the two adapters; they are cleared and
     * refilled in place rather than replaced, so the adapters keep seeing the same list objects.
     */
    private List<DictionaryListbytypeBean> tchGradeInfoList = new ArrayList<>();
    private List<DictionaryListbytypeBean> tchCourseInfoList = new ArrayList<>();
    private List<TermInfoBean> termInfoList = new ArrayList<>();

    /**
     * Selection indexes, where -1 means none. For grade, 0 selects all permitted grades and p > 0
     * refers to tchGradeInfoList entry p - 1, as getCourse reads it; term and semester index into
     * termInfoList and into that term's semesters.
     */
    private int curGradeIndex = -1;
    private int curCourseIndex = -1;
    private int curTermIndex = -1;
    private int curSemesterIndex = -1;

    /**
     * A new grade invalidates the course choice: the course index is set to -1 so that getCourse
     * resets it to 0 after rebuilding the course list for that grade.
     */
    private OnRecyclerItemClickListener gradeItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            curGradeIndex = position;
            curCourseIndex = -1;
            getCourse();
            gradeSelAdapter.setSelectedPosition(curGradeIndex);
            gradeSelAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Course taps only move the highlight; nothing is reloaded.
     */
    private OnRecyclerItemClickListener courseItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            curCourseIndex = position;
            courseSelAdapter.setSelectedPosition(curCourseIndex);
            courseSelAdapter.notifyDataSetChanged();
        }
    };
    private GradeFilterAdapter gradeSelAdapter;
    private GradeFilterAdapter courseSelAdapter;

    /**
     * Every list and map argument must be non-null, since addAll and putAll throw on null.
     * Contents are copied into this popup's own collections, so later refills here leave the
     * caller's lists unchanged, though the element objects are shared.
     */
    public AnalysisFilterPop(Context context, List<DictionaryListbytypeBean> tchGradeInfoList
            , List<DictionaryListbytypeBean> tchCourseInfoList
            , List<TermInfoBean> termInfoList
            , List<DictionaryListbytypeBean> gradeInfoList
            , List<DictionaryListbytypeBean> courseInfoList
            , Map<String, List<PermissionGradeBean>> permissions
            , int curGradeIndex, int curCourseIndex, int curTermIndex, int curSemesterIndex
            , OnAnalysisFilterPopListener listener) {
        this.context = context;
        this.setFocusable(true);

        this.setTouchable(true);
        this.setOutsideTouchable(true);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        // Fixed 310dp width and full screen height less 20dp; show() places it against the right
        // edge.
        setWidth(ScreenUtil.dip2px(310));
        setHeight(metric.heightPixels - ScreenUtil.dip2px(20));
        // On older Android versions, PopupWindow dismisses on an outside touch only when a
        // background is set, hence the empty drawable.
        setBackgroundDrawable(new BitmapDrawable());
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_analysis_filter, null);
        setContentView(view);

        termLeftIv = (ImageView) view.findViewById(R.id.term_left_iv);
        termTv = (TextView) view.findViewById(R.id.term_tv);
        termRightIv = (ImageView) view.findViewById(R.id.term_right_iv);

        semesterLeftIv = (ImageView) view.findViewById(R.id.semester_left_iv);
        semesterTv = (TextView) view.findViewById(R.id.semester_tv);
        semesterRightIv = (ImageView) view.findViewById(R.id.semester_right_iv);

        gradeRv = (RecyclerView) view.findViewById(R.id.grade_rv);
        courseRv = (RecyclerView) view.findViewById(R.id.course_rv);

        cancelTv = (TextView) view.findViewById(R.id.cancel);
        okTv = (TextView) view.findViewById(R.id.ok);

        termLeftIv.setOnClickListener(this);
        termRightIv.setOnClickListener(this);

        semesterLeftIv.setOnClickListener(this);
        semesterRightIv.setOnClickListener(this);

        cancelTv.setOnClickListener(this);
        okTv.setOnClickListener(this);

        if (null == this.tchGradeInfoList) {
            this.tchGradeInfoList = new ArrayList<>();
        }
        if (null == this.tchCourseInfoList) {
            this.tchCourseInfoList = new ArrayList<>();
        }
        if (null == this.termInfoList) {
            this.termInfoList = new ArrayList<>();
        }

        if (null == this.gradeInfoList) {
            this.gradeInfoList = new ArrayList<>();
        }
        if (null == this.courseInfoList) {
            this.courseInfoList = new ArrayList<>();
        }

        if (null == this.permissions) {
            this.permissions = new LinkedHashMap<>();
        }

        this.tchGradeInfoList.clear();
        this.tchGradeInfoList.addAll(tchGradeInfoList);

        this.tchCourseInfoList.clear();
        this.tchCourseInfoList.addAll(tchCourseInfoList);

        this.gradeInfoList.clear();
        this.gradeInfoList.addAll(gradeInfoList);

        this.courseInfoList.clear();
        this.courseInfoList.addAll(courseInfoList);

        this.permissions.clear();
        this.permissions.putAll(permissions);

        this.termInfoList.clear();
        this.termInfoList.addAll(termInfoList);

        mOnPopListener = listener;

        this.curGradeIndex = curGradeIndex;
        this.curCourseIndex = curCourseIndex;
        this.curTermIndex = curTermIndex;
        this.curSemesterIndex = curSemesterIndex;

        // A negative grade index means there is no earlier filter: setDefaultTerm then overrides
        // the passed term and semester indexes with the ones marked NOW, leaving both -1 if no
        // term is NOW.
        if (curGradeIndex < 0) {
            setDefaultTerm();
        }

        // Views are filled after the indexes are final; while curTermIndex is -1, the term and
        // semester text keep their layout values.
        setTermView();
        setSemesterView();

        // Both grids use GradeFilterAdapter, told apart by the first argument and given the
        // initial selection; they hold the tch lists that getTchGrade and getCourse refill.
        gradeSelAdapter = new GradeFilterAdapter(0, this.tchGradeInfoList, context, gradeItemClickListener, this.curGradeIndex);
        courseSelAdapter = new GradeFilterAdapter(1, this.tchCourseInfoList, context, courseItemClickListener, this.curCourseIndex);

        GridLayoutManager gradeManager = new GridLayoutManager(context, 3);

        gradeRv.setHasFixedSize(true);
        gradeRv.setLayoutManager(gradeManager);
        gradeRv.setAdapter(gradeSelAdapter);

        GridLayoutManager courseManager = new GridLayoutManager(context, 3);

        courseRv.setHasFixedSize(true);
        courseRv.setLayoutManager(courseManager);
        courseRv.setAdapter(courseSelAdapter);
    }

    /**
     * The context must be an Activity or the cast throws; a fresh copy of the analysis layout is
     * inflated only to serve as the parent view for showAtLocation.
     */
    public void show() {
        View parent = ((Activity) context).getLayoutInflater().inflate(R.layout.fragment_learning_analysis, null);
        this.showAtLocation(parent, Gravity.RIGHT, 0, 0);
    }

    /**
     * Steps to the previous term and is ignored at index 0. setDefaultSemester runs before the
     * views refresh so the semester index fits the new term, then getUserPermission reloads
     * permissions, grades and courses for it.
     */
    private void handleTermLeft() {
        if (curTermIndex > 0) {
            curTermIndex--;
            setDefaultSemester();
            setTermView();
            setSemesterView();
            getUserPermission();
        }
    }

    /**
     * Mirror of handleTermLeft that is ignored at the last term; with 3 terms, moving from index 1
     * to 2 makes setTermView disable the right arrow.
     */
    private void handleTermRight() {
        if (curTermIndex < termInfoList.size() - 1) {
            curTermIndex++;
            setDefaultSemester();
            setTermView();
            setSemesterView();
            getUserPermission();
        }
    }

    /**
     * Needs a selected term with at least one semester; it steps back one semester within the same
     * term and reloads permissions.
     */
    private void handleSemesterLeft() {
        if (curTermIndex >= 0) {
            TermInfoBean tmpTerm = termInfoList.get(curTermIndex);
            if (tmpTerm == null || tmpTerm.getSemesters() == null || tmpTerm.getSemesters().size() <= 0) {
                return;
            }
            List<SemestersBean> semesters = tmpTerm.getSemesters();

            if (curSemesterIndex > 0) {
                curSemesterIndex--;
                setSemesterView();
                getUserPermission();
            }
        }
    }

    /**
     * Stops at the term's last semester; with two semesters, index 0 moves to 1 and
     * setSemesterView then disables the right arrow.
     */
    private void handleSemesterRight() {
        if (curTermIndex >= 0) {
            TermInfoBean tmpTerm = termInfoList.get(curTermIndex);
            if (tmpTerm == null || tmpTerm.getSemesters() == null || tmpTerm.getSemesters().size() <= 0) {
                return;
            }
            List<SemestersBean> semesters = tmpTerm.getSemesters();

            if (curSemesterIndex < semesters.size() - 1) {
                curSemesterIndex++;
                setSemesterView();
                getUserPermission();
            }
        }
    }

    /**
     * Shows the term name and enables each arrow unless the index sits at that end; a list with a
     * single term disables both arrows.
     */
    private void setTermView() {
        if (curTermIndex >= 0) {
            TermInfoBean tmpTerm = termInfoList.get(curTermIndex);
            if (null != tmpTerm) {
                termTv.setText(tmpTerm.getTermName());
            }

            if (curTermIndex == 0) {
                termLeftIv.setEnabled(false);
                termLeftIv.setClickable(false);
            } else {
                termLeftIv.setEnabled(true);
                termLeftIv.setClickable(true);
            }

            if (curTermIndex == termInfoList.size() - 1) {
                termRightIv.setEnabled(false);
                termRightIv.setClickable(false);
            } else {
                termRightIv.setEnabled(true);
                termRightIv.setClickable(true);
            }
        }
    }

    /**
     * A term with no semesters disables both semester arrows and leaves the text as it was.
     * Otherwise a semester code of SECOND shows the second-semester label, and any other code,
     * empty included, shows the first-semester label.
     */
    private void setSemesterView() {
        if (curTermIndex >= 0) {
            TermInfoBean tmpTerm = termInfoList.get(curTermIndex);
            if (tmpTerm == null || tmpTerm.getSemesters() == null || tmpTerm.getSemesters().size() <= 0) {
                semesterLeftIv.setEnabled(false);
                semesterLeftIv.setClickable(false);
                semesterRightIv.setEnabled(false);
                semesterRightIv.setClickable(false);
                return;
            }

            // With curSemesterIndex at -1, the text and both arrows keep their previous state.
            if (curSemesterIndex >= 0) {
                List<SemestersBean> semesters = tmpTerm.getSemesters();

                SemestersBean semester = semesters.get(curSemesterIndex);
                if (null != semester) {
                    if (!TextUtils.isEmpty(semester.getSemester()) && "SECOND".equals(semester.getSemester())) {
                        semesterTv.setText("第二学期");
                    } else {
                        semesterTv.setText("第一学期");
                    }
                }

                if (curSemesterIndex == 0) {
                    semesterLeftIv.setEnabled(false);
                    semesterLeftIv.setClickable(false);
                } else {
                    semesterLeftIv.setEnabled(true);
                    semesterLeftIv.setClickable(true);
                }

                if (curSemesterIndex == tmpTerm.getSemesters().size() - 1) {
                    semesterRightIv.setEnabled(false);
                    semesterRightIv.setClickable(false);
                } else {
                    semesterRightIv.setEnabled(true);
                    semesterRightIv.setClickable(true);
                }
            }
        }
    }

    /**
     * Scans for the first term with status NOW and, within it, the first semester with status NOW,
     * returning once both are found. A NOW term without a NOW semester still sets curTermIndex,
     * leaves the semester at -1, and a later NOW term can replace it. Example: term statuses
     * [PAST, NOW], whose second term has semesters [PAST, NOW], give term 1 and semester 1.
     */
    private void setDefaultTerm() {
        curTermIndex = -1;
        curSemesterIndex = -1;
        if (null != termInfoList && termInfoList.size() > 0) {
            for (int i = 0; i < termInfoList.size(); i++) {
                TermInfoBean info = termInfoList.get(i);
                if (null != info && !TextUtils.isEmpty(info.getStatus()) && "NOW".equals(info.getStatus())) {
                    curTermIndex = i;
                    List<SemestersBean> semesters = info.getSemesters();
                    if (null != semesters && semesters.size() > 0) {
                        for (int j = 0; j < semesters.size(); j++) {
                            SemestersBean semester = semesters.get(j);
                            if (null != semester && !TextUtils.isEmpty(semester.getStatus()) && "NOW".equals(semester.getStatus())) {
                                curSemesterIndex = j;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * If the term has no NOW semester, curSemesterIndex keeps its previous value, limited to the
     * term's last semester (-1 when the term has none).
     */
    private void setDefaultSemester() {
        // With no term chosen, this falls back to the full default search, which may also set
        // curTermIndex.
        if (curTermIndex == -1) {
            setDefaultTerm();
        } else {
            TermInfoBean termInfoBean = termInfoList.get(curTermIndex);
            List<SemestersBean> semesters = termInfoBean.getSemesters();
            if (null != semesters && semesters.size() > 0) {
                for (int j = 0; j < semesters.size(); j++) {
                    SemestersBean semester = semesters.get(j);
                    if (null != semester && !TextUtils.isEmpty(semester.getStatus()) && "NOW".equals(semester.getStatus())) {
                        curSemesterIndex = j;
                        return;
                    }
                }
            }
            // Example: a previous index of 1 and a new term with one semester give 0; a term with
            // null or empty semesters gives -1.
            int semesterCount = null != semesters ? semesters.size() : 0;
            if (curSemesterIndex >= semesterCount) {
                curSemesterIndex = semesterCount - 1;
            }
        }
    }

    /**
     * Cancel dismisses and then notifies. OK only reports the current state and does not dismiss,
     * and the lists it passes are this popup's own collections.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.term_left_iv:
                handleTermLeft();
                break;
            case R.id.term_right_iv:
                handleTermRight();
                break;
            case R.id.semester_left_iv:
                handleSemesterLeft();
                break;
            case R.id.semester_right_iv:
                handleSemesterRight();
                break;
            case R.id.cancel:
                dismiss();
                if (null != mOnPopListener) {
                    mOnPopListener.onDismiss();
                }
                break;
            case R.id.ok:
                if (null != mOnPopListener) {
                    mOnPopListener.onConfirmClick(tchGradeInfoList, tchCourseInfoList, termInfoList, gradeInfoList, courseInfoList, permissions, curGradeIndex, curCourseIndex, curTermIndex, curSemesterIndex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the selected term's year and semester code, using year 0 and an
     * empty filter when no term or semester is selected. Grade and course indexes are cleared
     * first, so getTchGrade and getCourse select entry 0 on success.
     */
    private void getUserPermission() {
        String filter = "";
        int year = 0;
        if (curTermIndex >= 0) {
            TermInfoBean tmpTerm = termInfoList.get(curTermIndex);
            year = tmpTerm.getYear();
            if (null != tmpTerm && null != tmpTerm.getSemesters() && tmpTerm.getSemesters().size() > 0) {
                if (curSemesterIndex >= 0) {
                    List<SemestersBean> semesters = tmpTerm.getSemesters();
                    SemestersBean tmpSemester = semesters.get(curSemesterIndex);
                    filter = tmpSemester.getSemester();
                }
            }
        }

        curGradeIndex = -1;
        curCourseIndex = -1;

        // On success the permissions are replaced, and emptied when the response carries none,
        // before the grade and course grids are rebuilt. A failed check shows the server message
        // except for the listed codes, and a network failure shows the connection error; in both
        // cases the indexes stay -1 and the lists keep their old contents.
        Logic.get().userpermissionTch(filter, year, new Logic.OnUserpermissionTchResult() {
            @Override
            public void onResDataResult(UserpermissionTchRet tchRet) {
                if (Result.checkResult(context, tchRet, true)) {
                    permissions.clear();
                    if (tchRet != null && tchRet.getData() != null && tchRet.getData().getPermissions() != null) {
                        permissions.putAll(tchRet.getData().getPermissions());
                    }

                    getTchGrade();

                } else if (tchRet.getCode() != null && !"600".equals(tchRet.getCode())
                        && !"AUTH_ANOTHERNEW".equals(tchRet.getCode()) && !"AUTH_EXPIRED".equals(tchRet.getCode())
                        && !"S3".equals(tchRet.getCode())
                        && !"AUTH_ANOTHERNEW".equals(tchRet.getCode())
                        && !"AUTH_EXPIRED".equals(tchRet.getCode())) {
                    // 其他异常
                    ToastUtil.show(context, tchRet.getMsg());
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * Keeps only the dictionary grades whose dictCode is a permission key, each once by equals,
     * then sorts them by their natural order, so the bean type must be Comparable. Position 0 is
     * chosen when no grade is selected, and the course list is then rebuilt to match.
     */
    private void getTchGrade() {
        tchGradeInfoList.clear();

        Set<Map.Entry<String, List<PermissionGradeBean>>> set = permissions.entrySet();
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            Map.Entry<String, List<PermissionGradeBean>> m = (Map.Entry<String, List<PermissionGradeBean>>) it.next();
            String gradeCode = m.getKey();

            for (DictionaryListbytypeBean gradeInfo : gradeInfoList) {
                if (gradeCode.equals(gradeInfo.getDictCode())) {
                    if (!tchGradeInfoList.contains(gradeInfo)) {
                        tchGradeInfoList.add(gradeInfo);
                    }
                }
            }
        }

        Collections.sort(tchGradeInfoList);

        if (curGradeIndex == -1) {
            curGradeIndex = 0;
        }

        gradeSelAdapter.setSelectedPosition(curGradeIndex);
        gradeSelAdapter.notifyDataSetChanged();

        getCourse();
    }

    /**
     * Gathers the permission entries for the chosen grade, or for every grade when the index is 0
     * or -1, then maps their course codes to course dictionary entries, each once, sorted.
     * Example: grade A allows courses M and E and grade B allows M and P; index 0 yields M, E and
     * P before sorting, while index 1 uses only the first grade in tchGradeInfoList.
     */
    private void getCourse() {
        tchCourseInfoList.clear();

        List<PermissionGradeBean> tmpList = new ArrayList<>();

        if (curGradeIndex > 0) {
            // Offset by one because position 0 takes the all-grades branch below.
            String gradeCode = tchGradeInfoList.get(curGradeIndex - 1).getDictCode();

            tmpList.addAll(permissions.get(gradeCode));
        } else {
            Set<Map.Entry<String, List<PermissionGradeBean>>> set = permissions.entrySet();
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                Map.Entry<String, List<PermissionGradeBean>> m = (Map.Entry<String, List<PermissionGradeBean>>) it.next();
                String gradeCode = m.getKey();

                tmpList.addAll(permissions.get(gradeCode));
            }
        }

        for (PermissionGradeBean item : tmpList) {
            List<String> courseCodes = item.getCourseCodes();

            for (String str : courseCodes) {
                for (DictionaryListbytypeBean courseInfo : courseInfoList) {
                    if (courseInfo.getDictCode().equals(str)) {
                        if (!tchCourseInfoList.contains(courseInfo)) {
                            tchCourseInfoList.add(courseInfo);
                        }
                    }
                }
            }
        }

        Collections.sort(tchCourseInfoList);

        if (curCourseIndex == -1) {
            curCourseIndex = 0;
        }

        courseSelAdapter.setSelectedPosition(curCourseIndex);
        courseSelAdapter.notifyDataSetChanged();
    }

    /**
     * Assigned only in the constructor; when it is null, both notifications are skipped.
     */
    private OnAnalysisFilterPopListener mOnPopListener;

    /**
     * onConfirmClick mirrors the constructor's parameters, so the returned state can seed a new
     * popup. onDismiss is raised only from the cancel button, not when the window closes through
     * an outside touch.
     */
    public interface OnAnalysisFilterPopListener {
        void onConfirmClick(List<DictionaryListbytypeBean> tchGradeInfoList
                , List<DictionaryListbytypeBean> tchCourseInfoList
                , List<TermInfoBean> termInfoList
                , List<DictionaryListbytypeBean> gradeInfoList
                , List<DictionaryListbytypeBean> courseInfoList
                , Map<String, List<PermissionGradeBean>> permissions
                , int curGradeIndex, int curCourseIndex, int curTermIndex, int curSemesterIndex);

        void onDismiss();
    }
}
