/*
 * Shows, in a PopupWindow, a paged list of exception-question history records for one exam paper,
 * split by two tabs into "SUBMITTED" and "DEALT" status. The constructor sizes the window by
 * screen orientation, wires the views and adapter, then loads the first page through getData.
 * getData asks Logic for pages of 10 from the server, or reads a cached JSON copy from SPUtils
 * when offline on page 1, and fills the shared mDatas list that the adapter displays. The fields
 * curPage, curStatus and mTotalCount are shared by the tab listener, the pull-to-refresh and
 * load-more callbacks, and the network callbacks to decide which page to fetch and when paging
 * ends. Three helper methods switch between the loading, data and empty views.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.ExceptionQuestionHistoryEntity;
import cn.selmemex.onlineexam.entity.ExceptionQuestionHistoryRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.ProblemHistoryAdapterLand;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.andview.refreshview.XRefreshView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏问题试卷窗口
 */
public class ProblemHistoryPopLand extends PopupWindow {
    private static final String TAG = "ProblemHistoryPopLand";

    Context context;

    private RecyclerView resultRv;
    private ImageView mCloseIv;
    private TextView dealUserTv, noDataInsTv, unfindTv;
    private LinearLayout loadBar;
    private SwipeRefreshLayout unfindSrl;
    private View popRootView;

    /**
     * Orientation read once at construction; it drives the window size, background and anchor
     * gravity in show.
     */
    private int screenOrientation;
    String[] tabTitle = {"未处理", "已处理"};
    private TabLayout tabMain;
    private XRefreshView xrefreshview;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * always sees the same instance.
     */
    private List<ExceptionQuestionHistoryEntity> mDatas = new ArrayList<>();
    /**
     * One-based page number with a fixed page size of 10; every refresh path resets it to 1.
     */
    private int curPage = 1;
    /**
     * Total record count reported by the server, compared against curPage * 10 to decide whether
     * more pages exist.
     */
    private int mTotalCount = 0;
    private long examPaperId;

    private ProblemHistoryAdapterLand adapter;
    private Gson mGson;
    private SPUtils mSpUtils;

    private ProblemHistoryPop.OnProblemHistoryPopListener mOnProblemHistoryPopListener;

    /**
     * Status sent with each request and used in the cache key; it starts as "SUBMITTED" to match
     * the first tab, which is selected initially.
     */
    private String curStatus = "SUBMITTED";

    public ProblemHistoryPopLand(Context context, long examPaperId, ProblemHistoryPop.OnProblemHistoryPopListener onProblemHistoryPopListener) {
        super();
        this.context = context;

        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        screenOrientation = ScreenUtil.getScreenOrientation(context);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        // Portrait fills the screen width and is 480dp tall; landscape is a 370dp side panel at
        // full screen height.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setWidth(metric.widthPixels);
            setHeight(ScreenUtil.dip2px(480));
        } else {
            setWidth(ScreenUtil.dip2px(370));
            setHeight(metric.heightPixels);
        }
        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.pop_problem_history_land, null);
        this.setContentView(view);
        if (null == mDatas) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();

        this.examPaperId = examPaperId;

        this.mOnProblemHistoryPopListener = onProblemHistoryPopListener;

        popRootView = view.findViewById(R.id.pop_root_view);
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            popRootView.setBackgroundResource(R.drawable.hw_stu_pop_bg_shape);
        } else {
            popRootView.setBackgroundColor(Color.WHITE);
        }
        tabMain = view.findViewById(R.id.tab_main);
        xrefreshview = view.findViewById(R.id.xrefreshview);
        resultRv = view.findViewById(R.id.result_rv);
        mCloseIv = view.findViewById(R.id.close_iv);
        dealUserTv = view.findViewById(R.id.deal_user_tv);
        loadBar = view.findViewById(R.id.load_bar);
        unfindSrl = view.findViewById(R.id.unfind_srl);
        noDataInsTv = view.findViewById(R.id.no_data_ins_tv);
        unfindTv = view.findViewById(R.id.unfind_tv);

        // The adapter is created here, before initView attaches it to the RecyclerView.
        adapter = new ProblemHistoryAdapterLand(mDatas, curStatus, context, mOnProblemHistoryPopListener);

        mGson = new Gson();
        mSpUtils = new SPUtils(context);
        dealUserTv.setVisibility(View.GONE);

        // 获取数据
        initView();
        initData();
        getData();

        unfindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty view restarts at page 1 and re-enables load-more, which may
                // have been marked complete.
                xrefreshview.setLoadComplete(false);
                curPage = 1;
                showLoadingView();
                getData();
            }
        });
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProblemHistoryPopLand.this.dismiss();
                if (null != mOnProblemHistoryPopListener) {
                    mOnProblemHistoryPopListener.onDismiss();
                }
            }
        });
    }

    /**
     * Height grows with the item count: none gives 250dp, more than 8 is capped at 440dp,
     * otherwise it is count × 42 + 104dp, e.g. 3 items give 126 + 104 = 230dp.
     */
    private void setPopHeight() {
        int dataCount = mDatas.size();
        int height;
        if (dataCount == 0) {
            height = ScreenUtil.dip2px(250);    // title高度
        } else if (dataCount > 8) {
            height = ScreenUtil.dip2px(440);
        } else {
            height = ScreenUtil.dip2px(dataCount * 42 + 50 + 20 + 34);   // 每一条结果所占高度 + title高度
        }
        setHeight(height);
    }

    private void initData() {
        tabMain.addTab(tabMain.newTab().setText(tabTitle[0]));
        tabMain.addTab(tabMain.newTab().setText(tabTitle[1]));
        tabMain.getTabAt(0).setText(tabTitle[0]);
        tabMain.getTabAt(1).setText(tabTitle[1]);
        tabMain.getTabAt(0).select();

        // A fetch happens only when the selected tab changes curStatus, so selecting the tab whose
        // status is already current does nothing.
        tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 未处理
                boolean changedStatus = false;
                if (tab.getPosition() == 0) {
                    if (TextUtils.isEmpty(curStatus) || !("SUBMITTED").equals(curStatus)) {
                        curStatus = "SUBMITTED";
                        changedStatus = true;
                        dealUserTv.setVisibility(View.GONE);
                    }
                } else {
                    if (TextUtils.isEmpty(curStatus) || !("DEALT").equals(curStatus)) {
                        curStatus = "DEALT";
                        changedStatus = true;
                        dealUserTv.setVisibility(View.VISIBLE);
                    }
                }
                if (changedStatus) {
                    // The adapter is told the new status before reloading; the old rows stay until
                    // the page-1 response clears mDatas.
                    adapter.setStatus(curStatus);
                    // 保证上拉加载可用
                    xrefreshview.setLoadComplete(false);
                    curPage = 1;
                    getData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The context must be an Activity because of the cast; portrait anchors the window at the
     * bottom and landscape at the right edge, with no offset.
     */
    public void show() {
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            showAtLocation(((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null), Gravity.BOTTOM, 0, 0);
        } else {
            showAtLocation(((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null), Gravity.RIGHT, 0, 0);
        }
    }

    private void initView() {
        unfindSrl.setColorSchemeResources(//
                android.R.color.holo_blue_bright, //
                android.R.color.holo_green_light,//
                android.R.color.holo_orange_light, //
                android.R.color.holo_red_light);
        // The swipe spinner is stopped at once; progress is shown instead by the load bar that
        // showLoadingView reveals.
        unfindSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                xrefreshview.setLoadComplete(false);
                curPage = 1;
                showLoadingView();
                getData();
                unfindSrl.setRefreshing(false);
            }
        });

        resultRv.setHasFixedSize(true);
        resultRv.setLayoutManager(new LinearLayoutManager(context));
        resultRv.setAdapter(adapter);

        xrefreshview.setPinnedTime(200);
        xrefreshview.setMoveForHorizontal(true);
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.enableReleaseToLoadMore(true);
        xrefreshview.enableRecyclerViewPullUp(true);
        xrefreshview.enablePullUpWhenLoadCompleted(true);

        xrefreshview.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Both callbacks wait 200ms on a Handler bound to the calling thread's looper before
        // acting.
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Logger.d(TAG, "onRefresh", "isPullDown=" + isPullDown);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.setLoadComplete(false);
                        curPage = 1;
                        getData();
                    }
                }, 200);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Logger.d(TAG, "onLoadMore", "isSilence=" + isSilence + ", mTotalCount=" + mTotalCount + ", curCount=" + (curPage * 10));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Paging ends when loaded pages cover the total, e.g. page 2 with a total
                        // of 15 gives 20 ≥ 15, so it toasts and marks the load complete; with a
                        // total of 25 it moves to page 3 instead.
                        if (curPage * 10 >= mTotalCount) {
                            Toast.makeText(context, "到底啦", Toast.LENGTH_SHORT).show();
                            xrefreshview.setLoadComplete(true);
                        } else {
                            curPage++;
                            getData();
                        }
                    }
                }, 200);
            }
        });
    }

    /**
     * Uses the local cache only when there is no network and the first page is wanted; later pages
     * always go to the server.
     */
    private void getData() {
        if (!NetUtil.checkNet(context) && curPage == 1) {
            getDataLocal();
        } else {
            // The requested page is captured so a late response can be recognised once curPage has
            // moved on.
            final int page = curPage;
            Logic.get().exceptionQuestionHistory(examPaperId, curPage, 10, curStatus, new Logic.OnExceptionQuestionHistoryResult() {
                @Override
                public void onResDataResult(ExceptionQuestionHistoryRet result) {
                    // Drops a response whose page no longer matches curPage, e.g. a page-3 reply
                    // arriving after a refresh reset curPage to 1.
                    if (page != curPage) {
                        return;
                    }
                    if (Result.checkResult(context, result, true)) {
                        // 解析到列表
                        mTotalCount = result.getData().getTotalCount();
                        xrefreshview.stopRefresh();
                        xrefreshview.stopLoadMore(false);
                        // Marks loading complete when this page reaches the total, e.g. page 3
                        // with a total of 23 gives 30 ≥ 23.
                        if (curPage * 10 >= mTotalCount) {
                            xrefreshview.setLoadComplete(true);
                        }
                        List<ExceptionQuestionHistoryEntity> datas = result.getData().getDataList();
                        if (datas != null && datas.size() > 0) {
                            Logger.d(TAG, "onResDataResult", "datas.size()=" + datas.size());
                            // Only page 1 replaces the list; later pages append to what is already
                            // shown.
                            if (curPage == 1) {
                                mDatas.clear();
                            }
                            showDataView();
                            mDatas.addAll(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A null or empty list, on any page, switches to the empty view.
                            showUnFindView();
                        }
                    } else if (result.getCode() != null &&
                            !"600".equals(result.getCode())
                            && !"AUTH_ANOTHERNEW".equals(result.getCode())
                            && !"AUTH_EXPIRED".equals(result.getCode())
                            && !"S3".equals(result.getCode())) {
                        // For a null code or one of the four listed codes, this callback changes
                        // no views and stops no indicators; for any other code it shows the empty
                        // view and the server message.
                        showUnFindView();
                        xrefreshview.stopRefresh();
                        xrefreshview.stopLoadMore(false);
                        ToastUtil.show(context, result.getMsg());
                    }
                }

                @Override
                public void onFailed() {
                    if (page != curPage) {
                        return;
                    }
                    // Network failure shows the empty view, with the same stale-page guard as the
                    // success path.
                    showUnFindView();
                    xrefreshview.stopRefresh();
                    xrefreshview.stopLoadMore(false);
                }
            });
        }
    }

    /**
     * Looks up cached JSON under a key made of a fixed prefix, the user id, the exam paper id and
     * the current status, with "defaultValue" as the not-found marker; a non-empty cached list
     * replaces mDatas entirely.
     */
    private void getDataLocal() {
        String key = "EXCEPTIONQUESTIONHISTORY_SP_KEY" + App.user.getId() + examPaperId + curStatus;
        String data = (String) mSpUtils.get(key, "defaultValue");
        if (!data.equals("defaultValue")) {
            ExceptionQuestionHistoryRet result = mGson.fromJson(data, ExceptionQuestionHistoryRet.class);
            List<ExceptionQuestionHistoryEntity> dataList = result.getData().getDataList();
            if (dataList != null && dataList.size() > 0) {
                mDatas.clear();
                showDataView();
                mDatas.addAll(dataList);
                adapter.notifyDataSetChanged();
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore(false);
            } else {
                showUnFindView();
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore(false);
            }
        } else {
            showUnFindView();
            xrefreshview.stopRefresh();
            xrefreshview.stopLoadMore(false);
        }
    }

    /**
     * Empty state: the swipe layout with the message is shown, the load bar is hidden but keeps
     * its space, and the list is removed; the message depends on whether curStatus is "DEALT".
     */
    private void showUnFindView() {
        Logger.d(TAG, "showUnFindView", "");
        unfindSrl.setVisibility(View.VISIBLE);
        loadBar.setVisibility(View.INVISIBLE);
        xrefreshview.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(curStatus) && ("DEALT").equals(curStatus)) {
            noDataInsTv.setText("暂无已处理的问题卷");
        } else {
            noDataInsTv.setText("暂无待处理的问题卷");
        }
    }

    /**
     * Data state: only the refreshable list is visible.
     */
    private void showDataView() {
        Logger.d(TAG, "showDataView", "");
        unfindSrl.setVisibility(View.GONE);
        loadBar.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    /**
     * Loading state: only the load bar is visible, and the swipe layout keeps its space.
     */
    private void showLoadingView() {
        Logger.d(TAG, "showLoadingView", "");
        unfindSrl.setVisibility(View.INVISIBLE);
        loadBar.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    /**
     * Callbacks for dismissal of the window and for a click on the list item at a given position.
     */
    public interface OnProblemHistoryPopListener {
        public void onDismiss();

        public void onItemClick(int position);
    }
}
