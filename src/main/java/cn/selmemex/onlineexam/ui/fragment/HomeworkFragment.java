/*
 * Shows the teacher's homework as a list paged 10 rows at a time, fetched through
 * Logic.homeworkList, with swipe and pull-down refresh, pull-up load-more and, when offline, a
 * saved copy of page 1. Each visit runs onSupportVisible, then getMyInfo, then getCourseList, then
 * getData, so the shared courseInfoList is filled before rows are fetched. getData's callbacks
 * replace or append mDatas and switch among three screen states: loading bar, empty view or list.
 * curPage and mTotalCount are shared by refresh, load-more and the callbacks, and a response whose
 * page no longer equals curPage is dropped. binding is nulled in onDestroyView, and each delayed
 * or asynchronous callback checks it before touching views.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.selmemex.onlineexam.activity.HomeworkReopenActivity;
import cn.selmemex.onlineexam.activity.PracticeCorrectActivity;
import cn.selmemex.onlineexam.activity.PracticeMonitorActivity;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.databinding.FragmentHomeworkBinding;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.HomeworkClassOrgBean;
import cn.selmemex.onlineexam.entity.HomeworkListRet;
import cn.selmemex.onlineexam.entity.MyinfoRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SchoolCourseBean;
import cn.selmemex.onlineexam.entity.SchoolCourseRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.HomeworkAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习批改: the teacher's homework list, paged 10 at a time. A row opens marking
 * (PracticeCorrectActivity), reopening (HomeworkReopenActivity) or monitoring
 * (PracticeMonitorActivity) of its homework.
 */
public class HomeworkFragment extends BaseFragment {

    private static final String TAG = "HomeworkFragment";

    private FragmentHomeworkBinding binding;

    private Gson mGson;
    private SPUtils mSpUtils;

    private Context context;

    /**
     * Load-more raises this before its request, and onFailed lowers it again, so it ends on the
     * last page that loaded.
     */
    private int curPage = 0;//当前页码（从第1页开始）

    /**
     * The row total from the last good response. With 10 rows a page, curPage * 10 >= mTotalCount
     * marks the last page; for 25 rows, page 3 gives 30 >= 25.
     */
    private int mTotalCount = 0;

    /**
     * The adapter holds these same list instances, so they are changed in place, never reassigned.
     */
    private List<HomeworkBean> mDatas = new ArrayList<>();
    private List<SchoolCourseBean> courseInfoList = new ArrayList<>();
    private HomeworkAdapter adapter;

    /**
     * Each position indexes mDatas, the list the adapter shows.
     */
    private HomeworkAdapter.OnItemClickListener onItemClickListener = new HomeworkAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            HomeworkBean dataBean = mDatas.get(position);
            // Only the tapped row's flag flips, so several rows can show their operations at once;
            // notifyDataSetChanged redraws every row.
            dataBean.setOperShowing(!dataBean.isOperShowing());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onMarkClick(int position) {
            // A tap that FastClickUtils.isFastClick flags starts nothing.
            if (FastClickUtils.isFastClick()) {
                return;
            }
            HomeworkBean dataBean = mDatas.get(position);
            // CustomUtil.canHomeworkMark decides whether marking is open; when it is not, only a
            // toast appears.
            if (!CustomUtil.canHomeworkMark(dataBean)) {
                ToastUtil.show(context, "暂未开放阅卷");
                return;
            }
            Intent intent = new Intent(context, PracticeCorrectActivity.class);
            intent.putExtra("homework_bean", dataBean);
            intent.putExtra("homework_id", String.valueOf(dataBean.getId()));
            // Marking by question or by student starts with the homework's first class.
            List<HomeworkClassOrgBean> classOrgList = dataBean.getClassOrgList();
            // With no classes, the classId_id extra is left out of the intent.
            if (classOrgList != null && classOrgList.size() > 0) {
                intent.putExtra("classId_id", String.valueOf(classOrgList.get(0).getClassorgId()));
            }
            intent.putExtra("markingMode", dataBean.getMarkingMode());
            startActivity(intent);
        }

        @Override
        public void onReopenClick(int position) {
            HomeworkBean dataBean = mDatas.get(position);
            // Boolean.TRUE.equals treats a null getAllowRevert as not allowed, with no unboxing of
            // null.
            if (!Boolean.TRUE.equals(dataBean.getAllowRevert())) {
                ToastUtil.show(context, "暂未开放重开");
                return;
            }
            Intent intent = new Intent(context, HomeworkReopenActivity.class);
            intent.putExtra("homework_bean", dataBean);
            startActivity(intent);
        }

        @Override
        public void onMonitorClick(int position) {
            HomeworkBean dataBean = mDatas.get(position);
            // Monitoring has no gate and passes only the id, not the whole bean.
            Intent intent = new Intent(context, PracticeMonitorActivity.class);
            intent.putExtra("homework_id", String.valueOf(dataBean.getId()));
            startActivity(intent);
        }
    };

    public HomeworkFragment() {
    }

    public static HomeworkFragment newInstance() {
        return new HomeworkFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeworkBinding.inflate(inflater, container, false);

        // initData must run first, because initView attaches the adapter it creates.
        initData();
        initView();
        // Loading starts from onSupportVisible through getMyInfo.
        curPage = 1;
        // The loading bar stays until the first response picks the list or the empty view.
        showLoadingView();

        return binding.getRoot();
    }

    private void initData() {
        adapter = new HomeworkAdapter(mDatas, courseInfoList, context, onItemClickListener);
        mGson = new Gson();
        mSpUtils = new SPUtils(context);
    }

    private void initView() {
        binding.unfindSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // This SwipeRefreshLayout holds the empty view, so pulling it retries page 1. Its spinner
        // is stopped at once because getData only starts a request; the loading bar shows progress
        // instead.
        binding.unfindSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.xrefreshview.setLoadComplete(false);
                curPage = 1;
                showLoadingView();
                getData();
                binding.unfindSrl.setRefreshing(false);
            }
        });
        // Tapping the empty-view text retries page 1 the same way.
        binding.unfindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.xrefreshview.setLoadComplete(false);//恢复刷新状态 - 防止之前已到底
                curPage = 1;
                showLoadingView();
                getData();
            }
        });

        binding.resultRv.setHasFixedSize(true);
        binding.resultRv.setLayoutManager(new LinearLayoutManager(context));
        binding.resultRv.setAdapter(adapter);

        binding.xrefreshview.setPinnedTime(200);
        binding.xrefreshview.setMoveForHorizontal(true);
        binding.xrefreshview.setPullLoadEnable(true);
        binding.xrefreshview.setAutoLoadMore(true);
        // The load-more footer is given to the adapter, which shares the list with resultRv.
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        binding.xrefreshview.enableReleaseToLoadMore(true);
        binding.xrefreshview.enableRecyclerViewPullUp(true);
        binding.xrefreshview.enablePullUpWhenLoadCompleted(true);
        binding.xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Runs 200 ms later on a Handler made on the thread running initView. The view may
                // be destroyed by then, hence the binding check. Unlike the swipe retry, the list
                // stays shown while page 1 reloads.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding == null) return;
                        binding.xrefreshview.setLoadComplete(false);
                        curPage = 1;
                        getData();
                    }
                }, 200);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding == null) return;
                        // With curPage 2 and mTotalCount 20, 20 >= 20, so a toast appears and
                        // loading is marked complete with no request; with 21 rows curPage becomes
                        // 3 and page 3 is fetched.
                        if (curPage * 10 >= mTotalCount) {
                            Toast.makeText(getActivity(), "到底啦", Toast.LENGTH_SHORT).show();
                            binding.xrefreshview.setLoadComplete(true);
                        } else {
                            curPage++;
                            getData();
                        }
                    }
                }, 200);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        binding.xrefreshview.setLoadComplete(false);//恢复刷新状态 - 防止之前已到底
        curPage = 1;
        // Each time the fragment becomes visible, page 1 is reloaded along with myinfo and the
        // course list.
        getMyInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void getData() {
        // Offline, page 1 comes from the copy Logic.homeworkList keeps of the last page 1.
        if (!NetUtil.checkNet(context) && curPage == 1) {
            getDataLocal();
            return;
        }
        // The page is captured so a late reply can be spotted: if a refresh sets curPage to 1
        // while page 3 is in flight, page 3's reply is ignored.
        final int page = curPage;
        Logic.get().homeworkList("", "", -1L, "", "", false, curPage, 10, "", -1L, "", "", -1,
                new Logic.OnHomeworkListResult() {
                    @Override
                    public void onResDataResult(HomeworkListRet dataResult) {
                        if (binding == null || page != curPage) return;

                        if (Result.checkResult(context, dataResult, true)) {
                            mTotalCount = dataResult.getData().getTotalCount();

                            binding.xrefreshview.stopRefresh();
                            binding.xrefreshview.stopLoadMore(false);
                            // Marking load complete here stops further load-more on the last page;
                            // refresh and the retry paths clear it again.
                            if (curPage * 10 >= mTotalCount) {
                                binding.xrefreshview.setLoadComplete(true);
                            }

                            List<HomeworkBean> datas = dataResult.getData().getDataList();
                            if (datas != null && datas.size() > 0) {
                                // Page 1 replaces the list and opens the first row's operations;
                                // later pages are appended. mDatas is cleared only when page 1 has
                                // rows.
                                if (curPage == 1) {
                                    mDatas.clear();
                                    datas.get(0).setOperShowing(true);
                                }
                                showDataView();
                                mDatas.addAll(datas);
                                adapter.notifyDataSetChanged();
                            } else if (curPage == 1) {
                                showUnFindView();
                            }
                        } else if (dataResult.getCode() != null && !"600".equals(dataResult.getCode())) {
                            //其他错误
                            if (!"AUTH_ANOTHERNEW".equals(dataResult.getCode())
                                    && !"AUTH_EXPIRED".equals(dataResult.getCode())
                                    && !"S3".equals(dataResult.getCode())) {
                                showUnFindView();
                                binding.xrefreshview.stopRefresh();
                                binding.xrefreshview.stopLoadMore(false);
                                ToastUtil.show(context, dataResult.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (binding == null || page != curPage) return;

                        // Load-more from page 2 sets curPage to 3; if that fails it returns to 2,
                        // so the next load-more asks for page 3 again. A failed page 1 shows the
                        // empty view.
                        if (curPage > 1) {
                            curPage--;
                        } else {
                            showUnFindView();
                        }
                        binding.xrefreshview.stopRefresh();
                        binding.xrefreshview.stopLoadMore(false);
                    }
                });
    }

    private void getDataLocal() {
        // The saved copy is kept per user, so App.user must be set here.
        String key = Logic.HOMEWORK_LIST_SP_KEY + App.user.getId();
        // A non-empty sentinel default tells an absent entry apart from a stored one.
        String defaultValue = "defaultValue";
        String json = (String) mSpUtils.get(key, defaultValue);
        List<HomeworkBean> datas = null;
        if (!json.equals(defaultValue)) {
            HomeworkListRet dataRet = mGson.fromJson(json, HomeworkListRet.class);
            datas = dataRet.getData().getDataList();
        }
        // The saved rows replace the list wholesale; unlike page 1 from the network, no row's
        // operations are opened and mTotalCount is left as it was.
        if (datas != null && datas.size() > 0) {
            mDatas.clear();
            showDataView();
            mDatas.addAll(datas);
            adapter.notifyDataSetChanged();
            binding.xrefreshview.stopRefresh();
        } else {
            showUnFindView();
            binding.xrefreshview.stopRefresh();
            binding.xrefreshview.stopLoadMore(false);
        }
    }

    /**
     * Each of the three show methods sets all three views, so only one of the empty view, loading
     * bar and list is visible at a time.
     */
    private void showUnFindView() {
        Logger.d(TAG, "showUnFindView", "");
        binding.unfindSrl.setVisibility(View.VISIBLE);
        binding.loadBar.setVisibility(View.INVISIBLE);
        binding.xrefreshview.setVisibility(View.GONE);
    }

    private void showDataView() {
        Logger.d(TAG, "showDataView", "");
        binding.unfindSrl.setVisibility(View.GONE);
        binding.loadBar.setVisibility(View.GONE);
        binding.xrefreshview.setVisibility(View.VISIBLE);
    }

    private void showLoadingView() {
        Logger.d(TAG, "showLoadingView", "");
        binding.unfindSrl.setVisibility(View.INVISIBLE);
        binding.loadBar.setVisibility(View.VISIBLE);
        binding.xrefreshview.setVisibility(View.GONE);
    }

    /**
     * The school's courses name the subject of each row, so they are loaded (for the school in
     * myinfo) before the list. Either request failing still loads the list.
     */
    private void getMyInfo() {
        Logic.get().myinfo(new Logic.OnMyinfoResult() {
            @Override
            public void onResDataResult(MyinfoRet dataResult) {
                if (binding == null) return;
                if (Result.checkResult(context, dataResult, true)) {
                    // The school id from myinfo is passed on as a string; any other myinfo outcome
                    // goes straight to getData.
                    getCourseList(String.valueOf(dataResult.getData().getSchoolId()));
                } else {
                    getData();
                }
            }

            @Override
            public void onFailed() {
                if (binding == null) return;
                getData();
            }
        });
    }

    private void getCourseList(String schoolId) {
        Logic.get().school_course(schoolId, new Logic.onSchoolCourseResult() {
            @Override
            public void onResDataResult(SchoolCourseRet result) {
                if (binding == null) return;
                // A bad result or null data keeps the previous courses; the list is changed in
                // place because the adapter holds it. getData runs on every path past the binding
                // check.
                if (Result.checkResult(context, result, true) && result.getData() != null) {
                    courseInfoList.clear();
                    courseInfoList.addAll(result.getData());
                }
                getData();
            }

            @Override
            public void onFailed() {
                if (binding == null) return;
                getData();
            }
        });
    }
}
