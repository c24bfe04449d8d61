/*
 * Shows a teacher's paged list of exam analyses, filtered by grade, course and exam type through
 * three dropdown lists and by term and semester through a filter popup. Before the first query it
 * runs a chain of requests, each started from the previous callback: grade dictionary, course
 * dictionary, school courses, exam-type dictionary, terms, the teacher's permissions, the report
 * template and the user roles. After that chain the grade and course lists the teacher may see are
 * built, and getRealData asks for page curPage with ten rows. The fragment's fields are shared
 * state read by all of these steps: the cached lists, the selection indexes (for grade, course and
 * exam type 0 means "all" and n means element n-1) and the paging counters used by the refresh
 * listeners. A filter change resets curPage to 1 and calls getRealData again, and the list adapter
 * and the three selection adapters keep the same list objects that the fragment clears and
 * refills.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.BaseActivity;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.DictionaryListbytypeBean;
import cn.selmemex.onlineexam.entity.DictionaryListbytypeRet;
import cn.selmemex.onlineexam.entity.GetUserRolesRet;
import cn.selmemex.onlineexam.entity.MyinfoBean;
import cn.selmemex.onlineexam.entity.MyinfoRet;
import cn.selmemex.onlineexam.entity.PermissionGradeBean;
import cn.selmemex.onlineexam.entity.ReporttemplateBean;
import cn.selmemex.onlineexam.entity.ReporttemplateRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SchoolCourseBean;
import cn.selmemex.onlineexam.entity.SchoolCourseRet;
import cn.selmemex.onlineexam.entity.SemestersBean;
import cn.selmemex.onlineexam.entity.TermInfoBean;
import cn.selmemex.onlineexam.entity.TermInfoRet;
import cn.selmemex.onlineexam.entity.UserpermissionTchBean;
import cn.selmemex.onlineexam.entity.UserpermissionTchRet;
import cn.selmemex.onlineexam.event.AnalysislistDataTchBean;
import cn.selmemex.onlineexam.event.AnalysislistTchRet;
import cn.selmemex.onlineexam.event.ExampapersBean;
import cn.selmemex.onlineexam.event.RoleChangedEvent;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.logic.Server;
import cn.selmemex.onlineexam.ui.adapter.GradeSelAdapter;
import cn.selmemex.onlineexam.ui.adapter.LearningAnalysisAdapter;
import cn.selmemex.onlineexam.ui.dialog.RecommendDialog;
import cn.selmemex.onlineexam.ui.popupwindow.AnalysisFilterPop;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The host must be an Activity that is both a BaseActivity and a HomeActivityLocal, because
 * context is cast to each of these types when progress dialogs, tab alpha and window dimming are
 * changed.
 */
public class LearningAnalysisFragment extends BaseFragment {

    private static final String TAG = "LearningAnalysisFragment";

    @BindView(R.id.result_rv)
    RecyclerView resultRv;
    @BindView(R.id.load_bar)
    LinearLayout loadBar;
    @BindView(R.id.more_bar)
    ProgressBar moreBar;
    @BindView(R.id.unfind_tv)
    TextView unfindTv;
    @BindView(R.id.unfind_srl)
    SwipeRefreshLayout unfindSrl;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.grade_rv)
    RecyclerView gradeRv;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.exam_type_rv)
    RecyclerView examTypeRv;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.option_sel_rl)
    RelativeLayout optionSelRl;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.grade_iv)
    ImageView gradeIv;
    @BindView(R.id.course_tv)
    TextView courseTv;
    @BindView(R.id.course_iv)
    ImageView courseIv;
    @BindView(R.id.exam_type_tv)
    TextView examTypeTv;
    @BindView(R.id.exam_type_iv)
    ImageView examTypeIv;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only valid between
     * those two calls.
     */
    Unbinder unbinder;
    private Context context;
    private LearningAnalysisAdapter adapter;
    /**
     * Set to true in onDestroyView and checked by the delayed refresh runnables and several
     * network callbacks, so that work arriving after the view is gone does not touch unbound
     * views.
     */
    private boolean isDestroyed = false;
    private Gson mGson;
    private SPUtils mSpUtils;
    /**
     * Page numbers start at 1, and each page holds ten rows, so curPage * 10 is the number of rows
     * requested so far; page 3, for example, covers rows 21 to 30.
     */
    private int curPage = 0;            //当前页
    /**
     * Taken from the last successful analysis response and compared with curPage * 10 to decide
     * whether more pages exist.
     */
    private int mTotalCount = 0;        //总数据量
    /**
     * Filled from the myinfo response; until then it is empty, and a school-course request made
     * before that is sent with the empty id.
     */
    private String schoolId = "";
    /**
     * Active school courses sorted by seq, used to keep only the courses that belong to the chosen
     * grade and passed to RecommendDialog.
     */
    private List<SchoolCourseBean> allCourseList = new ArrayList<>();
    /**
     * The same list object the LearningAnalysisAdapter displays; page 1 replaces its content and
     * later pages are appended to it.
     */
    private List<AnalysislistDataTchBean> mDatas = new ArrayList<>();
    private MyinfoBean myinfoBean;      //个人信息实体
    private ReporttemplateBean reporttemplateBean;
    private List<DictionaryListbytypeBean> gradeInfoList = new ArrayList<DictionaryListbytypeBean>();        //年级信息
    private List<DictionaryListbytypeBean> courseInfoList = new ArrayList<DictionaryListbytypeBean>();      //科目信息
    private List<DictionaryListbytypeBean> examTypeList = new ArrayList<DictionaryListbytypeBean>();        //考试类型
    /**
     * Maps a grade code to the teacher's permission entries for that grade, each carrying course
     * codes. The LinkedHashMap keeps the order in which putAll inserted the server's entries, and
     * an empty map makes getDataServer rerun the whole setup chain.
     */
    private Map<String, List<PermissionGradeBean>> permissions = new LinkedHashMap<>();
    /**
     * The subset of gradeInfoList the teacher has permissions for, sorted; the grade selection
     * adapter holds this exact object, so it is cleared and refilled rather than replaced.
     */
    private List<DictionaryListbytypeBean> tchGradeInfoList = new ArrayList<DictionaryListbytypeBean>();        //年级信息
    /**
     * The subset of courseInfoList allowed by the permissions and, when a grade is chosen, by that
     * grade's school courses; shared by reference with the course selection adapter.
     */
    private List<DictionaryListbytypeBean> tchCourseInfoList = new ArrayList<DictionaryListbytypeBean>();      //科目信息
    private List<TermInfoBean> termInfoList = new ArrayList<>();                //学期列表
    /**
     * The permission response kept so getRealData can read the teacher's class list from it.
     */
    private UserpermissionTchBean userpermissionTchBean;
    private GradeSelAdapter gradeSelAdapter, courseSelAdapter, examTypeSelAdapter;
    /**
     * -1 means not chosen yet. For grade, course and exam type, 0 is the "all" row and n > 0
     * points at element n-1 of the matching list; term and semester indexes point directly into
     * termInfoList and that term's semesters, and -1 there means no term or semester filter.
     */
    private int curGradeIndex = -1, curCourseIndex = -1, curExamTypeIndex = -1, curTermIndex = -1, curSemesterIndex = -1;
    private AnalysisFilterPop analysisFilterPop;
    /**
     * Set by RoleChangedEvent and read by getMyInfo, which then reloads everything even when the
     * school is unchanged.
     */
    private boolean isRoleChanged = false;
    /**
     * Shared with the list adapter, which receives this object in initData, so it is cleared and
     * refilled by getUserRoles.
     */
    private List<String> tchRoleList = new ArrayList<>();
    /**
     * Code of the grade whose school courses limit the course list in getCourse; empty means the
     * course list is not limited by grade.
     */
    private String gradeCode = "";

    public LearningAnalysisFragment() {
    }

    public static LearningAnalysisFragment newInstance() {
        return new LearningAnalysisFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * initData must run before initView, because initView attaches the adapters that initData
     * creates. The loading view stays up until the first response or error replaces it.
     * Registering with EventBus here is paired with unregistering in onDestroyView, so each
     * created view registers once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reset here because the same fragment instance can get a new view after onDestroyView set
        // the flag.
        isDestroyed = false;
        EventBus.getDefault().register(this);

        initData();
        initView();

        //获取信息
        curPage = 1;
        // The loading bar stays visible until one of the setup or query callbacks switches to the
        // data view or the empty view.
        showLoadingView();
        initAllData();

        return view;
    }

    private void initData() {
        // myinfoBean and reporttemplateBean are still null at this point; getMyInfo and
        // reportTemplate pass the real values in later through the adapter's setters.
        adapter = new LearningAnalysisAdapter(mDatas, myinfoBean, reporttemplateBean, tchRoleList, context, onItemClick);

        mGson = new Gson();
        mSpUtils = new SPUtils(context);

        // Each selection adapter receives the list object and the starting index -1; the current
        // index is passed again through setSelectedPosition each time a dropdown is opened.
        gradeSelAdapter = new GradeSelAdapter(0, tchGradeInfoList, context, gradeItemClickListener, curGradeIndex);
        courseSelAdapter = new GradeSelAdapter(1, tchCourseInfoList, context, courseItemClickListener, curCourseIndex);
        examTypeSelAdapter = new GradeSelAdapter(2, examTypeList, context, examTypeClickListener, curExamTypeIndex);
    }

    private void initView() {
        // The pull-to-refresh on the empty view restarts from page 1 and clears the load-complete
        // state, so a later scroll can load more pages again.
        unfindSrl.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        unfindSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                xrefreshview.setLoadComplete(false);
                curPage = 1;
                showLoadingView();
                // getData either repeats the whole setup chain, when any cache is empty, or
                // queries directly with the current selection.
                getData();

                // The spinner is stopped at once because showLoadingView already shows the loading
                // bar while the request runs.
                unfindSrl.setRefreshing(false);
            }
        });

        //设置最新数据列表RecyclerView
        resultRv.setHasFixedSize(true);
        resultRv.setLayoutManager(new LinearLayoutManager(context));
        resultRv.setAdapter(adapter);

        // Pull-up loading is enabled together with automatic load-more, so reaching the end of the
        // list triggers onLoadMore below.
        xrefreshview.setPinnedTime(200);
        xrefreshview.setMoveForHorizontal(true);
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setAutoLoadMore(true);
        // The footer view is given to the adapter, which shows it at the end of the list while
        // more pages are loading.
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        xrefreshview.enableReleaseToLoadMore(true);
        xrefreshview.enableRecyclerViewPullUp(true);
        // 如果需要判断滚动到列表某个位置，可以重写OnScrollListener
        xrefreshview.enablePullUpWhenLoadCompleted(true);
        xrefreshview.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Logger.d(TAG, "onRefresh", "isPullDown=" + isPullDown);
                // The reload runs 200 ms later on the main thread, which is why the isDestroyed
                // check is repeated inside the runnable.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (isDestroyed) return;
                        xrefreshview.setLoadComplete(false);
                        curPage = 1;
                        getData();
                    }

                }, 200);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Logger.d(TAG, "onLoadMore", "isSilence="+isSilence+", mTotalCount="+mTotalCount+", curCount="+curPage * 10);
                // 上拉加载更多
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (isDestroyed) return;
                        if (curPage * 10 >= mTotalCount) {
                            Toast.makeText(getActivity(), "到底啦", Toast.LENGTH_SHORT).show();
                            // 调用setLoadComplete，不再执行load more
                            xrefreshview.setLoadComplete(true);
                        }
                        else {
                            // curPage is raised before the request; getRealData's onFailed lowers
                            // it again so the next load-more asks for the same page.
                            curPage++;
                            getData();
                        }
                    }
                }, 200);
            }
        });

        // Each dropdown list gets its own vertical layout manager; onViewClicked later resizes the
        // open list to its row count.
        gradeRv.setHasFixedSize(true);
        gradeRv.setLayoutManager(new LinearLayoutManager(context));
        gradeRv.setAdapter(gradeSelAdapter);

        courseRv.setHasFixedSize(true);
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        courseRv.setAdapter(courseSelAdapter);

        examTypeRv.setHasFixedSize(true);
        examTypeRv.setLayoutManager(new LinearLayoutManager(context));
        examTypeRv.setAdapter(examTypeSelAdapter);
    }

    @Override
    public void onDestroyView() {
        // Marks the fragment destroyed before unbinding, so pending callbacks that check
        // isDestroyed stop before they reach the released views.
        Logger.d(TAG, "onDestroyView", "");
        super.onDestroyView();
        isDestroyed = true;
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportVisible() {
        // Every time the fragment becomes visible, the user info is fetched again; getMyInfo
        // decides whether that requires a full reload.
        super.onSupportVisible();
        Logger.d(TAG, "onSupportInvisible", "");

        getMyInfo();
    }

    @Override
    public void onSupportInvisible() {
        // Closes any open dropdown so it is not still showing when the fragment becomes visible
        // again.
        super.onSupportInvisible();

        hideOptionSelView();
    }

    /**
     * Only sets a flag; the reload happens on the next successful getMyInfo, which runs the next
     * time the fragment becomes visible.
     */
    @Subscribe
    public void disposeEvent(RoleChangedEvent event) {
        Logger.d(TAG, "disposeEvent-RoleChangedEvent", "event=" + event);

        isRoleChanged = true;
    }

    private void initAllData(){
        // All selections and caches are reset so getDataServer takes the full setup chain and the
        // defaults are picked again. tchGradeInfoList and tchCourseInfoList are not cleared here
        // because getTchGrade and getCourse rebuild them.
        isRoleChanged = false;
        curTermIndex = -1;
        curSemesterIndex = -1;
        curGradeIndex = -1;
        curCourseIndex = -1;
        curExamTypeIndex = -1;
        gradeCode = "";
        termInfoList.clear();
        gradeInfoList.clear();
        courseInfoList.clear();
        examTypeList.clear();
        permissions.clear();

        // Clearing the load-complete state lets load-more work again after a previous query
        // reached its last page.
        xrefreshview.setLoadComplete(false);
        curPage = 1;
        getData();
    }

    private void getData(){
        getDataServer();
    }

    private void getDataServer() {
        // If any of the five caches is empty, the chain starts again from the grade dictionary;
        // otherwise only the analysis query runs. A teacher whose permission map comes back empty
        // therefore reruns the whole chain on every refresh.
        if(termInfoList.size() == 0 || gradeInfoList.size() == 0 || courseInfoList.size() == 0 || examTypeList.size() == 0
                || permissions.size() == 0)
            dictionaryListbytype("GRADE");
        else
            getRealData();
    }

    /**
     * Walks the permission keys in map order, adds each grade dictionary entry whose code equals a
     * key and is not already in the list, then sorts with the bean's own ordering. Grade codes
     * without a matching dictionary entry are dropped.
     */
    private void getTchGrade(){
        tchGradeInfoList.clear();
        for (Map.Entry<String, List<PermissionGradeBean>> entry : permissions.entrySet()) {
            String key = entry.getKey();
            for (DictionaryListbytypeBean dictionaryListbytypeBean:gradeInfoList) {
                if(key.equals(dictionaryListbytypeBean.getDictCode()) && !tchGradeInfoList.contains(dictionaryListbytypeBean))
                    tchGradeInfoList.add(dictionaryListbytypeBean);
            }
        }

        //年级排序
        Collections.sort(tchGradeInfoList);

        // A first load shows the "all grades" row; an index the user already chose is kept.
        if(curGradeIndex == -1)
            curGradeIndex = 0;
        setGradeView(curGradeIndex);
        // Continues the chain: getCourse builds the course list for this grade and then calls
        // getRealData.
        getCourse();
    }

    private void getCourse(){
        tchCourseInfoList.clear();
        List<PermissionGradeBean> permissionGradeBeanList = new ArrayList<>();
        // For index n > 0 the grade is tchGradeInfoList.get(n-1), and only that grade's permission
        // entries are used; for example, index 2 reads element 1. With index 0 the entries of
        // every grade are merged.
        if(curGradeIndex>0){
            gradeCode = tchGradeInfoList.get(curGradeIndex-1).getDictCode();
            permissionGradeBeanList.addAll(permissions.get(gradeCode));
        }
        else {
            for (Map.Entry<String, List<PermissionGradeBean>> entry : permissions.entrySet()) {
                String key = entry.getKey();
                permissionGradeBeanList.addAll(permissions.get(key));
            }
        }

        // Each permitted course code is matched against courseInfoList, which holds the school
        // courses, and each course is added at most once, even when several grades grant it.
        for (PermissionGradeBean permissionGradeBean:permissionGradeBeanList){
            for (String courseCode:permissionGradeBean.getCourseCodes()){
                for (DictionaryListbytypeBean dictionaryListbytypeBean:courseInfoList) {
                    if(dictionaryListbytypeBean.getDictCode().equals(courseCode) && !tchCourseInfoList.contains(dictionaryListbytypeBean))
                        tchCourseInfoList.add(dictionaryListbytypeBean);
                }
            }
        }

        //科目排序
        Collections.sort(tchCourseInfoList);

        //过滤不属于年级下的科目
        if (!TextUtils.isEmpty(gradeCode)) {
            // Only courses that the school lists under gradeCode are kept. For example, if grade G
            // has school courses {A, B} and the teacher is allowed {A, C}, only A remains.
            List<SchoolCourseBean> cList = allCourseList.stream().filter(b -> b.getGradeCode().equals(gradeCode)).collect(Collectors.toList());
            Iterator<DictionaryListbytypeBean> iterator = tchCourseInfoList.iterator();
            while(iterator.hasNext()){
                DictionaryListbytypeBean course = iterator.next();
                List<SchoolCourseBean> targetList = cList.stream().filter(s -> s.getCode().equals(course.getDictCode())).collect(Collectors.toList());
                if (targetList.size()==0) {
                    iterator.remove();
                }
            }
        }

        // The "all courses" row is the default after a grade change, since the grade listener sets
        // curCourseIndex to -1 before calling this method.
        if(curCourseIndex == -1)
            curCourseIndex = 0;
        setCourseView(curCourseIndex);
        // getCourse always finishes by querying, so a grade change both rebuilds the course list
        // and reloads page curPage.
        getRealData();
    }

    private void getRealData(){
        // Empty strings and zeros stand for filters that are not set; a filter is only filled in
        // when its index selects a concrete entry.
        String course = "",grade= "", examType= "", semester= "";
        int year = 0;
        long endTime = 0L, startTime = 0L;

        // Example: curCourseIndex 3 sends the code of tchCourseInfoList.get(2); index 0 leaves
        // course empty.
        if(curCourseIndex>0){
            course = tchCourseInfoList.get(curCourseIndex-1).getDictCode();
        }
        if(curGradeIndex>0){
            grade = tchGradeInfoList.get(curGradeIndex-1).getDictCode();
        }
        if(curExamTypeIndex>0){
            examType = examTypeList.get(curExamTypeIndex-1).getDictCode();
        }
        if(userpermissionTchBean != null){
            userpermissionTchBean.getRole();
            userpermissionTchBean.getSchoolId();
            userpermissionTchBean.getSchoolName();
        }
        List<Object> classids = new ArrayList<>();
        if(userpermissionTchBean != null && userpermissionTchBean.getClassorgTeachers() != null && userpermissionTchBean.getClassorgTeachers().size() > 0){
            classids.addAll(userpermissionTchBean.getClassorgTeachers());
        }
        // The year comes from the chosen term; the semester name and its start and end times are
        // only set when a semester is chosen too, otherwise they stay "" and 0.
        if(curTermIndex >= 0){
            TermInfoBean ti = termInfoList.get(curTermIndex);
            year = ti.getYear();
            if(ti != null && ti.getSemesters() != null && ti.getSemesters().size() > 0){
                if(curSemesterIndex >= 0){
                    SemestersBean sb = ti.getSemesters().get(curSemesterIndex);
                    semester = sb.getSemester();
                    endTime = sb.getEndDatetime();
                    startTime = sb.getStartDatetime();
                }
            }
        }

        // The requested page is captured so the callbacks can tell whether curPage changed while
        // this request was in flight.
        final int page = curPage;
        // Ten rows per page, matching the curPage * 10 checks in the load-more and result
        // handlers.
        Logic.get().analysislistTchV2(course, endTime, examType, "", grade, curPage, 10, semester, startTime, "", year, 0, new Logic.OnAnalysislistTchResult() {
            @Override
            public void onResDataResult(AnalysislistTchRet result) {
                // A response is dropped when curPage no longer equals the page it was requested
                // for; for example, a page 2 response arriving after a pull-down reset curPage to
                // 1 is ignored.
                if (isDestroyed == true || page != curPage)
                    return;

                if (Result.checkResult(context, result, true)) {
                    mTotalCount = result.getData().getTotalCount();
                    xrefreshview.stopRefresh();
                    xrefreshview.stopLoadMore(false);
                    // Example: with mTotalCount 12, page 2 gives 20 >= 12, so further load-more is
                    // switched off.
                    if (curPage * 10 >= mTotalCount)
                        xrefreshview.setLoadComplete(true);

                    List<AnalysislistDataTchBean> datas = result.getData().getDataList();
                    if (datas != null && datas.size() > 0) {
                        Logger.d(TAG, "onResDataResult", "datas.size()=" + datas.size());

                        // Page 1 replaces the list so a refresh or filter change does not keep old
                        // rows; later pages append. An empty later page leaves the current rows as
                        // they are.
                        if(curPage == 1)
                            mDatas.clear();
                        showDataView();
                        mDatas.addAll(datas);
                        adapter.notifyDataSetChanged();
                    } else if (curPage == 1) {
                        // Only an empty first page shows the empty view, because an empty later
                        // page still has earlier rows to display.
                        showUnFindView();   //展示获取不到数据的提示信息
                    }
                } else {
                    // For a null code or one of the listed codes nothing is done here; any other
                    // error shows the empty view, stops the refresh indicators and shows the
                    // server's message.
                    if (result.getCode() == null || (("600").equals(result.getCode()) || ("AUTH_ANOTHERNEW").equals(result.getCode())
                            || ("AUTH_EXPIRED").equals(result.getCode()) || ("S3").equals(result.getCode()))) {

                    } else {
                        showUnFindView();
                        xrefreshview.stopRefresh();
                        xrefreshview.stopLoadMore(false);
                        ToastUtil.show(context, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                if (isDestroyed == true || page != curPage)
                    return;

                // A failed later page steps curPage back so the next load-more asks for it again;
                // a failed first page shows the empty view.
                if (curPage > 1)
                    curPage--;
                else
                    showUnFindView();
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore(false);
            }
        });
    }

    /**
     * Terms step of the setup chain, reached from the exam-type step; on success the default term
     * is chosen and the permission request follows.
     */
    private void getTermInfo(){
        Logic.get().termInfo(new Logic.OnTermInfoResult() {
            @Override
            public void onResDataResult(TermInfoRet result) {
                if (Result.checkResult(context, result, true)) {
                    if(termInfoList == null)
                        termInfoList = new ArrayList<>();
                    termInfoList.clear();
                    if(result.getData() != null && result.getData().size() > 0){
                        termInfoList.addAll(result.getData());
                    }

                    // setDefaultTerm must run before getUserPermission, because the permission
                    // request reads curTermIndex and curSemesterIndex.
                    setDefaultTerm();
                    getUserPermission();
                } else {
                    // Any error ends the setup chain on the empty view; a toast with the server's
                    // message is added unless the code is null or one of the listed codes.
                    if (result.getCode() == null || (("600").equals(result.getCode()) || ("AUTH_ANOTHERNEW").equals(result.getCode()) || ("AUTH_EXPIRED").equals(result.getCode()) || ("S3").equals(result.getCode()))
                      || ("AUTH_ANOTHERNEW").equals(result.getCode())
                      || ("AUTH_EXPIRED").equals(result.getCode())) {
                        showUnFindView();
                    } else {
                        ToastUtil.show(context, result.getMsg());
                        showUnFindView();
                    }
                }
            }

            @Override
            public void onFailed() {
                showUnFindView();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    //设置默认的学期
    private void setDefaultTerm(){
        // Picks a term whose status is "NOW" and, inside it, the first semester whose status is
        // "NOW", returning at the first such semester. Example: terms [PAST, NOW with semesters
        // [PAST, NOW]] give curTermIndex 1 and curSemesterIndex 1.
        curTermIndex = -1;
        curSemesterIndex = -1;
        if(termInfoList == null || termInfoList.size() <= 0)
            return;

        for(int i=0; i<termInfoList.size(); i++){
            TermInfoBean t = termInfoList.get(i);
            // When a "NOW" term has no "NOW" semester, the scan goes on, so curTermIndex may move
            // to a later "NOW" term while curSemesterIndex stays -1.
            if(t != null && !TextUtils.isEmpty(t.getStatus()) && "NOW".equals(t.getStatus())){
                curTermIndex = i;
                List<SemestersBean> semesterList = t.getSemesters();
                if(semesterList != null && semesterList.size() > 0){
                    for(int n=0; n<semesterList.size(); n++){
                        SemestersBean sc = semesterList.get(n);
                        if(sc!=null && !TextUtils.isEmpty(sc.getStatus()) && "NOW".equals(sc.getStatus())){
                            curSemesterIndex = n;
                            return;
                        }
                    }
                }
            }
        }
    }

    private void dictionaryListbytype(String type) {
        String dictType = type;
        // One method covers three steps of the chain, chosen by dictType: GRADE leads to COURSE,
        // COURSE leads to the school-course request, which requests EXAMTYPE, and EXAMTYPE leads
        // to the terms request.
        Logic.get().dictionaryListbytype(dictType, new Logic.OnDictionaryListbytypeResult() {
            @Override
            public void onResDataResult(DictionaryListbytypeRet result) {
                if (Result.checkResult(context, result, true)) {
                    if ("GRADE".equals(dictType)) {
                        if (gradeInfoList == null)
                            gradeInfoList = new ArrayList<>();

                        gradeInfoList.clear();
                        // The grade dictionary is kept whole; getTchGrade later picks out the
                        // grades the teacher has permissions for.
                        gradeInfoList.addAll(result.getData());
                        dictionaryListbytype("COURSE");
                    } else if ("COURSE".equals(dictType)) {
                        if (courseInfoList == null)
                            courseInfoList = new ArrayList<>();

                        courseInfoList.clear();
                        // The COURSE dictionary data is not used. courseInfoList is built from the
                        // school's course list instead. That request is asynchronous, and EXAMTYPE
                        // is requested once it answers.
                        getCourseList();
                    } else if ("EXAMTYPE".equals(dictType)) {
                        if (examTypeList == null)
                            examTypeList = new ArrayList<>();

                        examTypeList.clear();
                        examTypeList.addAll(result.getData());
                        // The "all types" row is the default on a first load; a chosen index is
                        // kept.
                        if(curExamTypeIndex == -1)
                            curExamTypeIndex = 0;
                        setexamTypeView(curExamTypeIndex);

                        getTermInfo();
                    }
                } else {
                    // Any error ends the chain on the empty view, with a toast of the server's
                    // message unless the code is null or one of the listed codes.
                    if (result.getCode() == null || (("600").equals(result.getCode()) || ("AUTH_ANOTHERNEW").equals(result.getCode()) || ("AUTH_EXPIRED").equals(result.getCode()) || ("S3").equals(result.getCode()))
                            || ("AUTH_ANOTHERNEW").equals(result.getCode())
                            || ("AUTH_EXPIRED").equals(result.getCode())) {
                        showUnFindView();
                    } else {
                        ToastUtil.show(context, result.getMsg());
                        showUnFindView();
                    }
                }
            }

            @Override
            public void onFailed() {
                showUnFindView();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    private void getCourseList(){
        // Uses schoolId as filled by getMyInfo; an empty id is sent when the user info has not yet
        // arrived.
        Logic.get().school_course(schoolId, new Logic.onSchoolCourseResult() {
            @Override
            public void onResDataResult(SchoolCourseRet result) {
                if (isDestroyed)
                    return;
                // The context kept from onAttach is used, so a response arriving after the
                // fragment is detached is still handled.
                if (Result.checkResult(context, result, true)) {
                    // Inactive courses are removed, then the rest are sorted by seq; getActive
                    // serves as the filter's predicate, so it yields a boolean.
                    allCourseList = result.getData();
                    allCourseList = allCourseList.stream().filter(SchoolCourseBean::getActive).collect(Collectors.toList());
                    allCourseList = allCourseList.stream().sorted(Comparator.comparing(SchoolCourseBean::getSeq)).collect(Collectors.toList());

                    // Keeps the first course per code; since the list is sorted by seq, that is
                    // the lowest-seq entry for each code. HashMap values come back in no fixed
                    // order, which is why getCourse sorts the derived list again.
                    Map<String,SchoolCourseBean> tempMap = new HashMap<>();
                    for (SchoolCourseBean scb:allCourseList){
                        if(!tempMap.containsKey(scb.getCode()))
                            tempMap.put(scb.getCode(), scb);
                    }

                    courseInfoList.clear();
                    for (SchoolCourseBean scb:tempMap.values()){
                        // Only code, name and seq are carried over; the other fields of the
                        // dictionary bean are left empty.
                        DictionaryListbytypeBean dictionaryListbytypeBean = new DictionaryListbytypeBean("", scb.getCode(), scb.getName(), "", "", scb.getSeq());
                        courseInfoList.add(dictionaryListbytypeBean);
                    }
                } else {
                    if (result.getCode() == null || (("600").equals(result.getCode()) || ("AUTH_ANOTHERNEW").equals(result.getCode()) || ("AUTH_EXPIRED").equals(result.getCode()) || ("S3").equals(result.getCode()))
                            || ("AUTH_ANOTHERNEW").equals(result.getCode())
                            || ("AUTH_EXPIRED").equals(result.getCode())) {
                    } else {
                        ToastUtil.show(context, result.getMsg());
                    }
                }
                // The exam-type step runs after both a successful and a failed response so the
                // chain goes on; on failure courseInfoList stays empty, which makes getDataServer
                // rerun the chain on the next refresh.
                dictionaryListbytype("EXAMTYPE");
            }

            @Override
            public void onFailed() {
                if (isDestroyed)
                    return;
                ToastUtil.show(context, R.string.net_connect_error);
                dictionaryListbytype("EXAMTYPE");
            }
        });
    }

    private void getUserPermission(){
        String semester = "";
        int year = 0;
        // The year and semester are derived the same way as in getRealData, from the default term
        // chosen by setDefaultTerm.
        if(curTermIndex >= 0){
            TermInfoBean ti = termInfoList.get(curTermIndex);
            year = ti.getYear();
            if(ti != null && ti.getSemesters() != null && ti.getSemesters().size() > 0){
                if(curSemesterIndex >= 0)
                    semester = ti.getSemesters().get(curSemesterIndex).getSemester();
            }
        }

        Logic.get().userpermissionTch(semester, year, new Logic.OnUserpermissionTchResult() {
            @Override
            public void onResDataResult(UserpermissionTchRet result) {
                if (Result.checkResult(context, result, true)) {
                    // Permissions are replaced, not merged, so grades granted only by an earlier
                    // term disappear.
                    permissions.clear();
                    if(result != null)
                        userpermissionTchBean = result.getData();
                    if(result != null && result.getData() != null && result.getData().getPermissions() != null)
                        permissions.putAll(result.getData().getPermissions());

                    // Continues the chain with the report template, then user roles, then the
                    // grade list.
                    reportTemplate();
                } else {
                    if (result.getCode() == null || (("600").equals(result.getCode()) || ("AUTH_ANOTHERNEW").equals(result.getCode()) || ("AUTH_EXPIRED").equals(result.getCode()) || ("S3").equals(result.getCode()))
                            || ("AUTH_ANOTHERNEW").equals(result.getCode())
                            || ("AUTH_EXPIRED").equals(result.getCode())) {
                        showUnFindView();
                    } else {
                        showUnFindView();
                        ToastUtil.show(context, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                showUnFindView();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    private void reportTemplate(){
        Logic.get().reporttemplate(new Logic.OnReporttemplateResult() {
            @Override
            public void onResDataResult(ReporttemplateRet result) {
                if (Result.checkResult(context, result, true)) {
                    if(result != null){
                        reporttemplateBean = result.getData();
                        // The adapter receives the template as soon as it arrives, since it only
                        // had null from initData.
                        adapter.setReporttemplateBean(reporttemplateBean);
                    }

                    getUserRoles();
                } else {
                    if (result.getCode() == null || (("600").equals(result.getCode()) || ("AUTH_ANOTHERNEW").equals(result.getCode()) || ("AUTH_EXPIRED").equals(result.getCode()) || ("S3").equals(result.getCode()))
                            || ("AUTH_ANOTHERNEW").equals(result.getCode())
                            || ("AUTH_EXPIRED").equals(result.getCode())) {
                        showUnFindView();
                    } else {
                        showUnFindView();
                        ToastUtil.show(context, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                showUnFindView();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    private void getUserRoles() {
        Logic.get().getUserRoles(new Logic.OnGetUserRolesResult() {
            @Override
            public void onResDataResult(GetUserRolesRet result) {
                ((BaseActivity) context).hideProgressDialog();
                if (Result.checkResult(context, result, true)) {
                    if(tchRoleList == null)
                        tchRoleList = new ArrayList<>();
                    tchRoleList.clear();
                    if(result.getData() != null)
                        tchRoleList.addAll(result.getData());

                    // Last setup step: getTchGrade builds the grades, which leads to getCourse and
                    // then to the first analysis query.
                    getTchGrade();
                } else {
                    if (result.getCode() == null || (("600").equals(result.getCode()) || ("AUTH_ANOTHERNEW").equals(result.getCode()) || ("AUTH_EXPIRED").equals(result.getCode()) || ("S3").equals(result.getCode()))
                            || ("AUTH_ANOTHERNEW").equals(result.getCode())
                            || ("AUTH_EXPIRED").equals(result.getCode())) {
                        showUnFindView();
                    } else {
                        showUnFindView();
                        ToastUtil.show(context, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                ((BaseActivity) context).hideProgressDialog();
                showUnFindView();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    private void getMyInfo() {
        Logic.get().myinfo(new Logic.OnMyinfoResult() {
            @Override
            public void onResDataResult(MyinfoRet result) {
                if (Result.checkResult(context, result, true)) {
                    // Reloads the first time, when the school id differs from the one already
                    // held, or after a role change.
                    if (myinfoBean == null || myinfoBean.getSchoolId() != result.getData().getSchoolId() || isRoleChanged) {
                        myinfoBean = result.getData();
                        // schoolId must be set before initAllData, because the school-course
                        // request in the setup chain reads it.
                        schoolId = String.valueOf(myinfoBean.getSchoolId());
                        adapter.setMyinfoBean(myinfoBean);

                        // Each time this branch is taken, the full setup chain starts again from
                        // the grade dictionary, resetting every filter.
                        initAllData();
                    }
                } else {
                    if (result.getCode() == null || (("600").equals(result.getCode()) || ("AUTH_ANOTHERNEW").equals(result.getCode()) || ("AUTH_EXPIRED").equals(result.getCode()) || ("S3").equals(result.getCode()))
                      || ("AUTH_ANOTHERNEW").equals(result.getCode())
                      || ("AUTH_EXPIRED").equals(result.getCode())) {
                    } else {
                        ToastUtil.show(context, result.getMsg());
                    }
                }
            }

            // A failure leaves the current user info and list as they are; the next visibility
            // change tries again.
            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * The fragment has three view states: loading, data and empty. Each helper shows one of them
     * and hides the other two containers.
     */
    private void showUnFindView() {
        Logger.d(TAG, "showUnFindView", "");
        //展示获取不到数据的提示信息
        unfindSrl.setVisibility(View.VISIBLE);
        loadBar.setVisibility(View.INVISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    private void showDataView() {
        Logger.d(TAG, "showDataView", "");
        unfindSrl.setVisibility(View.GONE);
        loadBar.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);       //包裹view container
    }

    private void showLoadingView() {
        Logger.d(TAG, "showLoadingView", "");
        unfindSrl.setVisibility(View.INVISIBLE);
        loadBar.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    @OnClick({R.id.grade_ll, R.id.course_ll, R.id.exam_type_ll, R.id.option_sel_rl, R.id.unfind_tv, R.id.filter_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.grade_ll:
                // A header tap opens its list only when no dropdown is open; a tap on any header
                // while the overlay is visible closes it instead of switching lists.
                if (optionSelRl.getVisibility() != View.VISIBLE) {
                    optionSelRl.setVisibility(View.VISIBLE);
                    ((HomeActivityLocal) context).setTabAlpha(true);

                    gradeSelAdapter.setSelectedPosition(curGradeIndex);
                    gradeRv.setVisibility(View.VISIBLE);
                    courseRv.setVisibility(View.GONE);
                    examTypeRv.setVisibility(View.GONE);

                    //动态改变recyclerview的高度
                    ViewGroup.LayoutParams layoutParams = gradeRv.getLayoutParams();
                    // One extra row is counted for the "all" entry, 40 dp per row, capped at 320
                    // dp. Example: 5 grades give 6 rows and 240 dp; 9 grades give 10 rows, which
                    // exceeds 8, so 320 dp. An empty list gives height 0.
                    int listSize = tchGradeInfoList.size();
                    if(listSize >= 1)
                        listSize ++;
                    if (listSize > 8) {
                        layoutParams.height = ScreenUtil.dip2px(320);
                    } else {
                        layoutParams.height = ScreenUtil.dip2px(listSize * 40);
                    }
                    gradeRv.setLayoutParams(layoutParams);
                    gradeSelAdapter.notifyDataSetChanged();

                    // The open header is given the other text colour and the up arrow; the other
                    // two headers get the normal colour and the down arrow.
                    gradeTv.setTextColor(0xFF5198FF);
                    gradeIv.setImageResource(R.mipmap.arrow_up_analysis);
                    courseTv.setTextColor(0xFF39393B);
                    courseIv.setImageResource(R.mipmap.arrow_down_analysis);
                    examTypeTv.setTextColor(0xFF39393B);
                    examTypeIv.setImageResource(R.mipmap.arrow_down_analysis);
                } else
                    hideOptionSelView();
                break;
            case R.id.course_ll:
                if (optionSelRl.getVisibility() != View.VISIBLE) {
                    optionSelRl.setVisibility(View.VISIBLE);
                    ((HomeActivityLocal) context).setTabAlpha(true);

                    courseSelAdapter.setSelectedPosition(curCourseIndex);
                    gradeRv.setVisibility(View.GONE);
                    courseRv.setVisibility(View.VISIBLE);
                    examTypeRv.setVisibility(View.GONE);
                    // Scrolls so the chosen course row is in view, since the course list can be
                    // taller than the 320 dp cap.
                    courseRv.scrollToPosition(curCourseIndex);

                    //动态改变recyclerview的高度
                    ViewGroup.LayoutParams layoutParams = courseRv.getLayoutParams();
                    int listSize = tchCourseInfoList.size();
                    if(listSize >= 1)
                        listSize ++;
                    if (listSize > 8) {
                        layoutParams.height = ScreenUtil.dip2px(320);
                    } else {
                        layoutParams.height = ScreenUtil.dip2px(listSize * 40);
                    }
                    courseRv.setLayoutParams(layoutParams);
                    courseSelAdapter.notifyDataSetChanged();

                    gradeTv.setTextColor(0xFF39393B);
                    gradeIv.setImageResource(R.mipmap.arrow_down_analysis);
                    courseTv.setTextColor(0xFF5198FF);
                    courseIv.setImageResource(R.mipmap.arrow_up_analysis);
                    examTypeTv.setTextColor(0xFF39393B);
                    examTypeIv.setImageResource(R.mipmap.arrow_down_analysis);
                } else
                    hideOptionSelView();
                break;
            case R.id.exam_type_ll:
                if (optionSelRl.getVisibility() != View.VISIBLE) {
                    optionSelRl.setVisibility(View.VISIBLE);
                    ((HomeActivityLocal) context).setTabAlpha(true);

                    examTypeSelAdapter.setSelectedPosition(curExamTypeIndex);
                    gradeRv.setVisibility(View.GONE);
                    courseRv.setVisibility(View.GONE);
                    examTypeRv.setVisibility(View.VISIBLE);

                    //动态改变recyclerview的高度
                    ViewGroup.LayoutParams layoutParams = examTypeRv.getLayoutParams();
                    int listSize = examTypeList.size();
                    if(listSize >= 1)
                        listSize ++;
                    if (listSize > 8) {
                        layoutParams.height = ScreenUtil.dip2px(320);
                    } else {
                        layoutParams.height = ScreenUtil.dip2px(listSize * 40);
                    }
                    examTypeRv.setLayoutParams(layoutParams);
                    examTypeSelAdapter.notifyDataSetChanged();

                    gradeTv.setTextColor(0xFF39393B);
                    gradeIv.setImageResource(R.mipmap.arrow_down_analysis);
                    courseTv.setTextColor(0xFF39393B);
                    courseIv.setImageResource(R.mipmap.arrow_down_analysis);
                    examTypeTv.setTextColor(0xFF5198FF);
                    examTypeIv.setImageResource(R.mipmap.arrow_up_analysis);
                } else
                    hideOptionSelView();
                break;
            case R.id.option_sel_rl:
                hideOptionSelView();
                break;
            case R.id.filter_ll:
                showAnalysysFilterPop();
                break;
            case R.id.unfind_tv:
                // Tapping the empty-view text retries from page 1 in the same way as the empty
                // view's pull-to-refresh.
                xrefreshview.setLoadComplete(false);
                curPage = 1;
                showLoadingView();
                getData();
                break;
        }
    }

    private LearningAnalysisAdapter.onItemClick onItemClick = new LearningAnalysisAdapter.onItemClick() {
        @Override
        public void onItemClick(int position) {
        }

        @Override
        public void onRecommendAnalyClick(String operateType, int position) {
            // position indexes mDatas, the list the adapter displays, so it refers to the row that
            // was tapped.
            AnalysislistDataTchBean analysislistDataTchBean = mDatas.get(position);
            if (analysislistDataTchBean != null) {
                String url = "";
                switch (operateType) {
                    case "anal-school":
                        // Each action is gated by its own permission flag on the row; without it
                        // the tap does nothing. The auth token is placed after '#' in the URL.
                        if (!analysislistDataTchBean.isShowGradeAnalysis())
                            return;
                        url = Server.URL_BASE_SERVER_WEB
                                + "/login?type=" + operateType
                                + "&examinationId=" + analysislistDataTchBean.getExaminationId()
                                + "#" + App.userData.getAuthtoken();

                        CustomUtil.skip2WebLandActivity(context, url);
                        break;
                    case "class-recommend":
                        if (!analysislistDataTchBean.isShowClassRecommend())
                            return;
                        // Only exam papers flagged for class recommendation are offered. None
                        // gives a "no permission" toast, one opens its page directly, and more
                        // than one opens a RecommendDialog to choose from, which also receives
                        // allCourseList.
                        List<ExampapersBean> classExampapersList = new ArrayList<>();
                        for (ExampapersBean e:analysislistDataTchBean.getExampapers()) {
                            if(e.isShowClassRecommend())
                                classExampapersList.add(e);
                        }
                        if(classExampapersList.size()<1){
                            ToastUtil.show(context, "当前无权限查看");
                            return;
                        }
                        else if(classExampapersList.size()==1){
                            url = Server.URL_BASE_SERVER_WEB
                                    + "/login?type=" + operateType
                                    + "&examinationId=" + analysislistDataTchBean.getExaminationId()
                                    + "&code=" + classExampapersList.get(0).getCourseCode()
                                    + "&exampaperId=" + classExampapersList.get(0).getId()
                                    + "#" + App.userData.getAuthtoken();
                            CustomUtil.skip2WebPortActivity(context, url);
                        }
                        else {
                            RecommendDialog recommendDialog = new RecommendDialog(context, operateType, analysislistDataTchBean, classExampapersList, allCourseList);
                            recommendDialog.show();
                        }
                        break;
                    case "school-recommend":
                        if (!analysislistDataTchBean.isShowSchoolRecommend())
                            return;
                        // Same three-way choice as the class case, using the school-recommendation
                        // flag on each exam paper.
                        List<ExampapersBean> schoolExampapersList = new ArrayList<>();
                        for (ExampapersBean e:analysislistDataTchBean.getExampapers()) {
                            if(e.isShowSchoolRecommend())
                                schoolExampapersList.add(e);
                        }
                        if(schoolExampapersList.size()<1){
                            ToastUtil.show(context, "当前无权限查看");
                            return;
                        }
                        else if(schoolExampapersList.size()==1){
                            url = Server.URL_BASE_SERVER_WEB
                                    + "/login?type=" + operateType
                                    + "&examinationId=" + analysislistDataTchBean.getExaminationId()
                                    + "&code=" + schoolExampapersList.get(0).getCourseCode()
                                    + "&exampaperId=" + schoolExampapersList.get(0).getId()
                                    + "#" + App.userData.getAuthtoken();
                            CustomUtil.skip2WebPortActivity(context, url);
                        }
                        else {
                            RecommendDialog recommendDialog = new RecommendDialog(context, operateType, analysislistDataTchBean, schoolExampapersList, allCourseList);
                            recommendDialog.show();
                        }
                        break;
                    case "anal-class":
                        // Opens the class analysis page in the same way as the school analysis
                        // case above.
                        if (!analysislistDataTchBean.isShowClassAnalysis())
                            return;
                        url = Server.URL_BASE_SERVER_WEB
                            + "/login?type=" + operateType
                            + "&examinationId=" + analysislistDataTchBean.getExaminationId()
                            + "#" + App.userData.getAuthtoken();
                        CustomUtil.skip2WebLandActivity(context, url);
                        break;
                    default:
                        break;
                }

                // 日志中不输出 # 之后的令牌
                Logger.d(TAG, "onRecommendAnalyClick", "status=" + analysislistDataTchBean.getStatus() + ", url=" + url.split("#")[0]);
            }
        }
    };

    private OnRecyclerItemClickListener gradeItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Picking a grade resets paging and the course choice; curCourseIndex -1 makes
            // getCourse fall back to the "all courses" row.
            curGradeIndex = position;
            setGradeView(curGradeIndex);
            xrefreshview.setLoadComplete(false);
            curPage = 1;

            courseTv.setText("全部科目");
            curCourseIndex = -1;

            // gradeCode is cleared before getCourse for the "all" row, because getCourse only sets
            // it for a concrete grade and would otherwise limit the courses by the previous grade.
            if(position==0)
                gradeCode = "";
            // getCourse rebuilds the course list for this grade and then calls getRealData, so
            // this listener does not query itself.
            getCourse();

            // After getCourse gradeCode matches the chosen grade again: empty for "all", otherwise
            // the code at position-1.
            if(position==0)
                gradeCode = "";
            else
                gradeCode = tchGradeInfoList.get(position-1).getDictCode();

            gradeSelAdapter.setSelectedPosition(curGradeIndex);
            gradeSelAdapter.notifyDataSetChanged();
            hideOptionSelView();
        }
    };

    private OnRecyclerItemClickListener courseItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // A course change keeps the grade and exam type, resets paging and queries page 1 with
            // the new index.
            curCourseIndex = position;
            setCourseView(curCourseIndex);
            xrefreshview.setLoadComplete(false);
            curPage = 1;

            getRealData();

            courseSelAdapter.setSelectedPosition(curCourseIndex);
            courseSelAdapter.notifyDataSetChanged();
            hideOptionSelView();
        }
    };

    private OnRecyclerItemClickListener examTypeClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // An exam-type change only affects the query; the grade and course lists are not
            // rebuilt.
            curExamTypeIndex = position;
            setexamTypeView(curExamTypeIndex);
            xrefreshview.setLoadComplete(false);
            curPage = 1;

            getRealData();

            examTypeSelAdapter.setSelectedPosition(curExamTypeIndex);
            examTypeSelAdapter.notifyDataSetChanged();
            hideOptionSelView();
        }
    };

    /**
     * Index 0, or an empty list, shows the "all grades" label; index n shows element n-1, for
     * example index 3 shows element 2.
     */
    private void setGradeView(int index) {
        if (tchGradeInfoList.size() > 0) {
            if(index == 0 || tchGradeInfoList.size() < 1)
                gradeTv.setText("全部年级");
            else
                gradeTv.setText(tchGradeInfoList.get(index - 1).getDictValue());
        } else {
            gradeTv.setText("全部年级");
        }
    }

    /**
     * Same rule as setGradeView, applied to the course list.
     */
    private void setCourseView(int index) {
        if (tchCourseInfoList.size() > 0) {
            if(index == 0 || tchCourseInfoList.size() < 1)
                courseTv.setText("全部科目");
            else
                courseTv.setText(tchCourseInfoList.get(index - 1).getDictValue());
        } else {
            courseTv.setText("全部科目");
        }
    }

    private void setexamTypeView(int index) {
        // Unlike grade and course, an empty exam-type list leaves the header blank instead of
        // showing the "all" label.
        if (examTypeList.size() > 0) {
            if(index == 0 || examTypeList.size() < 1)
                examTypeTv.setText("全部类型");
            else
                examTypeTv.setText(examTypeList.get(index - 1).getDictValue());
        } else {
            examTypeTv.setText("");
        }
    }

    /**
     * Closes the overlay, restores the content's opacity and the host's tab alpha, and returns all
     * three headers to their normal colour and down arrow.
     */
    private void hideOptionSelView() {
        optionSelRl.setVisibility(View.GONE);
        contentRl.setAlpha(1.0f);
        ((HomeActivityLocal) context).setTabAlpha(false);

        gradeTv.setTextColor(0xFF39393B);
        gradeIv.setImageResource(R.mipmap.arrow_down_analysis);
        courseTv.setTextColor(0xFF39393B);
        courseIv.setImageResource(R.mipmap.arrow_down_analysis);
        examTypeTv.setTextColor(0xFF39393B);
        examTypeIv.setImageResource(R.mipmap.arrow_down_analysis);
    }

    private void showAnalysysFilterPop() {
        // Any open dropdown is closed first so the overlay and the popup are not shown together.
        hideOptionSelView();
        // The popup receives the current lists and indexes and hands back its choice for grade,
        // course, term and semester; the exam type is not part of it.
        analysisFilterPop = new AnalysisFilterPop(context, tchGradeInfoList, tchCourseInfoList, termInfoList,
                gradeInfoList, courseInfoList, permissions, curGradeIndex, curCourseIndex,
                curTermIndex, curSemesterIndex, new AnalysisFilterPop.OnAnalysisFilterPopListener() {
            @Override
            public void onConfirmClick(List<DictionaryListbytypeBean> tchGradeInfoList, List<DictionaryListbytypeBean> tchCourseInfoList, List<TermInfoBean> termInfoList,
                                       List<DictionaryListbytypeBean> gradeInfoList, List<DictionaryListbytypeBean> courseInfoList, Map<String,
                                       List<PermissionGradeBean>> permissions, int curGradeIndex, int curCourseIndex, int curTermIndex, int curSemesterIndex) {
                analysisFilterPop.dismiss();
                // The fragment's own list objects are kept and refilled, because the adapters hold
                // references to them; a new list is only created when a field is null.
                if (LearningAnalysisFragment.this.tchGradeInfoList == null)
                    LearningAnalysisFragment.this.tchGradeInfoList = new ArrayList<>();
                if (LearningAnalysisFragment.this.tchCourseInfoList == null)
                    LearningAnalysisFragment.this.tchCourseInfoList = new ArrayList<>();
                if (LearningAnalysisFragment.this.termInfoList == null)
                    LearningAnalysisFragment.this.termInfoList = new ArrayList<>();
                if (LearningAnalysisFragment.this.gradeInfoList == null)
                    LearningAnalysisFragment.this.gradeInfoList = new ArrayList<>();
                if (LearningAnalysisFragment.this.courseInfoList == null)
                    LearningAnalysisFragment.this.courseInfoList = new ArrayList<>();
                if (LearningAnalysisFragment.this.permissions == null)
                    LearningAnalysisFragment.this.permissions = new LinkedHashMap<>();

                LearningAnalysisFragment.this.tchGradeInfoList.clear();
                LearningAnalysisFragment.this.tchGradeInfoList.addAll(tchGradeInfoList);

                LearningAnalysisFragment.this.tchCourseInfoList.clear();
                LearningAnalysisFragment.this.tchCourseInfoList.addAll(tchCourseInfoList);

                LearningAnalysisFragment.this.gradeInfoList.clear();
                LearningAnalysisFragment.this.gradeInfoList.addAll(gradeInfoList);

                LearningAnalysisFragment.this.courseInfoList.clear();
                LearningAnalysisFragment.this.courseInfoList.addAll(courseInfoList);

                LearningAnalysisFragment.this.permissions.clear();
                LearningAnalysisFragment.this.permissions.putAll(permissions);

                LearningAnalysisFragment.this.termInfoList.clear();
                LearningAnalysisFragment.this.termInfoList.addAll(termInfoList);

                // The popup's indexes follow the same rules as the fragment's: 0 is "all" for
                // grade and course, and term and semester index their lists directly.
                LearningAnalysisFragment.this.curGradeIndex = curGradeIndex;
                LearningAnalysisFragment.this.curCourseIndex = curCourseIndex;
                LearningAnalysisFragment.this.curTermIndex = curTermIndex;
                LearningAnalysisFragment.this.curSemesterIndex = curSemesterIndex;
                xrefreshview.setLoadComplete(false);
                curPage = 1;

                // Only the grade and course headers are refreshed, as the exam type is not changed
                // by the popup.
                setGradeView(LearningAnalysisFragment.this.curGradeIndex);
                setCourseView(LearningAnalysisFragment.this.curCourseIndex);

                // Queries directly with the new selection rather than rerunning the setup chain.
                getRealData();
            }

            @Override
            public void onDismiss() {
            }
        });
        // The window dimming set just before show is undone however the popup is closed.
        analysisFilterPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        analysisFilterPop.show();
    }

    /**
     * Changes the alpha of the host Activity's window and sets FLAG_DIM_BEHIND; 0.5 is used while
     * the filter popup is open and 1 restores it.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
