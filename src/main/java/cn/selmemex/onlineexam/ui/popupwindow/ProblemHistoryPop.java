/*
 * Shows a full-width popup anchored to the bottom of the screen that lists problem-paper records
 * for one exam paper, with two tabs that map to the status strings "SUBMITTED" and "DEALT". The
 * constructor sizes the window, binds the views, builds the adapter over the shared mDatas list,
 * wires the tabs and refresh controls, and then requests page 1. Every reload path resets curPage
 * to 1 and calls getData. getData fetches ten records per page through
 * Logic.get().exceptionQuestionHistory, or reads a JSON copy kept in SPUtils when there is no
 * network and the page is 1. showDataView, showUnFindView and showLoadingView switch which of the
 * list, the empty view and the loading bar is visible.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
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
import cn.selmemex.onlineexam.ui.adapter.ProblemHistoryAdapter;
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
 * 问题卷 记录 窗口
 */
public class ProblemHistoryPop extends PopupWindow {

    private static final String TAG = "ProblemHistoryPop";
    /**
     * Index 0 is the pending tab and maps to "SUBMITTED" in onTabSelected; any other index maps to
     * "DEALT".
     */
    String tabTitle[] = {"未处理", "已处理"};
    private Context context;
    private TabLayout tabMain;
    private XRefreshView xrefreshview;
    private RecyclerView resultRv;
    private ImageView mCloseIv;
    private TextView dealUserTv;
    private LinearLayout loadBar;
    private SwipeRefreshLayout unfindSrl;
    private TextView noDataInsTv;
    private TextView unfindTv;
    private ProblemHistoryAdapter adapter;
    private Gson mGson;
    private SPUtils mSpUtils;
    /**
     * This list instance is handed to the adapter at construction, and later loads only clear and
     * refill it before calling notifyDataSetChanged.
     */
    private List<ExceptionQuestionHistoryEntity> mDatas = new ArrayList<>();
    /**
     * One-based page index with a fixed page size of 10, so curPage * 10 stands in for the number
     * of rows loaded so far.
     */
    private int curPage = 1;  //当前加载页
    /**
     * Total from the last successful response; compared with curPage * 10 to decide when paging
     * stops.
     */
    private int mTotalCount = 0;  //总记录数
    /**
     * Used as the status filter in the request, as part of the offline cache key, and to choose
     * the empty-view message.
     */
    private String curStatus = "SUBMITTED";  //当前处理信息状态
    private long examPaperId; //试卷id，用于请求问题卷记录
    private OnProblemHistoryPopListener mOnProblemHistoryPopListener;

    public ProblemHistoryPop(Context context,long examPaperId,OnProblemHistoryPopListener onProblemHistoryPopListener) {
        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        // The height starts at 460dp here; setPopHeight can later replace it based on the row
        // count.
        setWidth(metric.widthPixels);
        int height = ScreenUtil.dip2px(460);
        Logger.d(TAG, "onCreate", "height=" + height);
        setHeight(height);
        setBackgroundDrawable(new BitmapDrawable());

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_problem_history, null);
        setContentView(contentView);

        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        this.examPaperId = examPaperId;
        mOnProblemHistoryPopListener = onProblemHistoryPopListener;

        tabMain = (TabLayout) contentView.findViewById(R.id.tab_main);
        xrefreshview = (XRefreshView) contentView.findViewById(R.id.xrefreshview);
        resultRv = (RecyclerView) contentView.findViewById(R.id.result_rv);
        mCloseIv = (ImageView) contentView.findViewById(R.id.close_iv);
        dealUserTv = (TextView) contentView.findViewById(R.id.deal_user_tv);
        loadBar = (LinearLayout) contentView.findViewById(R.id.load_bar);
        unfindSrl = (SwipeRefreshLayout) contentView.findViewById(R.id.unfind_srl);
        noDataInsTv = (TextView) contentView.findViewById(R.id.no_data_ins_tv);
        unfindTv = (TextView) contentView.findViewById(R.id.unfind_tv);

        // The adapter starts with the "SUBMITTED" status, and the caller's listener is passed
        // through to it.
        adapter = new ProblemHistoryAdapter(mDatas, curStatus, context,mOnProblemHistoryPopListener);

        mGson = new Gson();
        mSpUtils = new SPUtils(context);

        // The first tab is the pending one, so this view starts hidden; onTabSelected shows it
        // only for "DEALT".
        dealUserTv.setVisibility(View.GONE);
        // initView attaches the adapter to the RecyclerView before initData adds the tabs and
        // getData starts the first request.
        initView();
        initData();
        getData();

        unfindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty view: clears the load-complete flag so load-more works
                // again, restarts at page 1 and shows the loading bar until the response switches
                // views.
                xrefreshview.setLoadComplete(false);
                curPage = 1;
                showLoadingView();
                getData();
            }
        });

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This close button is the only place in this class that calls onDismiss, so a
                // dismissal by touching outside does not notify the listener.
                if (mOnProblemHistoryPopListener != null) {
                    mOnProblemHistoryPopListener.onDismiss();
                }
            }
        });
    }

    /**
     * Fits the height to the rows: 250dp when empty, 440dp above 8 rows, otherwise rows * 42 +
     * 104. For example, 5 rows give 5 * 42 + 50 + 20 + 34 = 314dp.
     */
    private void setPopHeight() {
        int dataSize = mDatas.size();
        int height;
        if (dataSize == 0) { //未加载到数据
            height = ScreenUtil.dip2px(250);
        } else if (dataSize > 8) { //超过了一屏幕
            height = ScreenUtil.dip2px(440);
        } else {  //一屏能显示完
            height = ScreenUtil.dip2px(dataSize * 42 + 50 +20 +34);
        }
        setHeight(height);
    }

    private void initData() {
        tabMain.addTab(tabMain.newTab().setText(tabTitle[0]));
        tabMain.addTab(tabMain.newTab().setText(tabTitle[1]));
        tabMain.getTabAt(0).setText(tabTitle[0]);
        tabMain.getTabAt(1).setText(tabTitle[1]);
        // The first tab is selected before the listener is added, so this selection does not start
        // a second fetch on top of the constructor's getData.
        tabMain.getTabAt(0).select();
        tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A reload happens only when the mapped status differs from curStatus, so
                // selecting the tab that is already current does nothing.
                boolean isChanged = false;
                if (tab.getPosition() == 0) { //SUBMITTED 未处理，待处理
                    if (TextUtils.isEmpty(curStatus) || !"SUBMITTED".equals(curStatus)) {
                        curStatus = "SUBMITTED";
                        dealUserTv.setVisibility(View.GONE);
                        isChanged = true;
                    }
                } else { //DEALT 已处理
                    if (TextUtils.isEmpty(curStatus) || !"DEALT".equals(curStatus)) {
                        curStatus = "DEALT";
                        dealUserTv.setVisibility(View.VISIBLE);
                        isChanged = true;
                    }
                }
                if (isChanged) {
                    // mDatas is not cleared here; the old rows stay until a page-1 response clears
                    // them, or until an empty result hides the list.
                    adapter.setStatus(curStatus);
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
     * The cast means the context passed to the constructor must be an Activity. A new
     * activity_exam_mark view is inflated only to give showAtLocation a view to anchor to.
     */
    public void show() {
        View rootview = ((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark, null);
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 初始化view
     */
    private void initView() {
        unfindSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        unfindSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                xrefreshview.setLoadComplete(false);
                curPage = 1;
                showLoadingView();
                getData();
                // The swipe spinner is stopped at once; from this point the loading bar shows that
                // the reload is in progress.
                unfindSrl.setRefreshing(false);
            }
        });

        resultRv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        resultRv.setLayoutManager(linearLayoutManager);
        resultRv.setAdapter(adapter);

        xrefreshview.setPinnedTime(200);
        xrefreshview.setMoveForHorizontal(true);
        //允许上拉加载
        xrefreshview.setPullLoadEnable(true);
        //是否允许自动加载更多
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.enableReleaseToLoadMore(true);
        //启用RecyclerView的上拉加载功能
        xrefreshview.enableRecyclerViewPullUp(true);
        //加载完成后仍允许上拉
        xrefreshview.enablePullUpWhenLoadCompleted(true);
        //设置RecyclerView的滑动监听
        xrefreshview.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        //刷新回调
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Logger.d(TAG, "onRefresh", "isPullDown=" + isPullDown);
                // Waits 200ms, then reloads from page 1 with the load-complete flag cleared.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.setLoadComplete(false);
                        curPage = 1;
                        getData();
                    }
                }, 200L);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Logger.d(TAG, "onLoadMore", "isSilence=" + isSilence + ", mTotalCount=" + mTotalCount + ", curCount=" + (curPage * 10));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with 23 records on page 2, 20 < 23, so page 3 is requested. On
                        // the next pull, 30 >= 23, so the "到底啦" toast is shown and loading is
                        // marked complete.
                        if (curPage * 10 >= mTotalCount) {
                            Toast.makeText(context, "到底啦", Toast.LENGTH_SHORT).show();
                            xrefreshview.setLoadComplete(true);
                        } else {
                            curPage++;
                            getData();
                        }
                    }
                }, 200L);
            }
        });
    }

    private void getData(){
        // The cache is used only for page 1 with no network; later pages always go to the server,
        // and a failure there ends in onFailed.
        if (!NetUtil.checkNet(context) && curPage==1){
            getDataLocal();
        }else{
            // The page number is captured at request time, and the callbacks drop any response
            // whose page no longer matches curPage. For example, a page-2 reply that arrives after
            // a reset to page 1 is ignored.
            final int page = curPage;
            Logic.get().exceptionQuestionHistory(examPaperId,curPage,10,curStatus, new Logic.OnExceptionQuestionHistoryResult() {
                @Override
                public void onResDataResult(ExceptionQuestionHistoryRet result) {
                    if (page != curPage) {
                        return;
                    }
                    // On success, the total count is updated and both refresh indicators are
                    // stopped before the rows are handled.
                    if (Result.checkResult(context, result, true)) { //请求返回数据
                        mTotalCount = result.getData().getTotalCount();
                        xrefreshview.stopRefresh();
                        xrefreshview.stopLoadMore(false);
                        // The last page has been reached, so further pull-up loads are blocked
                        // until a reset clears the flag.
                        if (curPage * 10 >= mTotalCount) {
                            xrefreshview.setLoadComplete(true);
                        }

                        List<ExceptionQuestionHistoryEntity> datas = result.getData().getDataList();
                        // An empty or null list on any page, including a later one, switches to
                        // the empty view, which hides rows that were already loaded.
                        if (datas != null && datas.size() > 0) {
                            Logger.d(TAG, "onResDataResult", "datas.size()=" + datas.size());
                            // Page 1 replaces the list; later pages are appended.
                            if (curPage==1){
                                mDatas.clear();
                            }
                            showDataView();

                            mDatas.addAll(datas);
                            adapter.notifyDataSetChanged();
                        } else { //显示未查询到试题信息的view
                            showUnFindView();
                        }
                    } else
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode())
                            && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                        //显示未查询到试题信息的view
                        showUnFindView();
                        // This branch runs only for a non-null code that is not one of the four
                        // excluded codes. For a null or excluded code, the view and the refresh
                        // indicators are left unchanged.
                        xrefreshview.stopRefresh();
                        xrefreshview.stopLoadMore(false);
                        ToastUtil.show(context, result.getMsg());
                    }

                }

                @Override
                public void onFailed() {
                    // The same stale-page guard as in onResDataResult; a current failure shows the
                    // empty view.
                    if (page != curPage) {
                        return;
                    }
                    //显示未查询到试题信息的view
                    showUnFindView();
                    xrefreshview.stopRefresh();
                    xrefreshview.stopLoadMore(false);
                }
            });
        }
    }

    /**
     * 获取本地数据
     */
    private void getDataLocal() {
        // The key joins the fixed prefix, the user id, the paper id and the status, so each user,
        // paper and tab has its own entry. App.user must be set before this runs.
        String spKey = "EXCEPTIONQUESTIONHISTORY_SP_KEY" + App.user.getId()+examPaperId+curStatus;
        // "defaultValue" is the fallback returned when no entry exists, and the check below uses
        // it to detect a missing cache.
        String json = (String) mSpUtils.get(spKey, "defaultValue");
        if (!json.equals("defaultValue")) { //本地有数据
            // The cached JSON is parsed as a full response, and getData() on it is assumed to be
            // non-null.
            ExceptionQuestionHistoryRet result = mGson.fromJson(json, ExceptionQuestionHistoryRet.class);
            List<ExceptionQuestionHistoryEntity> datas = result.getData().getDataList();
            if (datas != null && datas.size() > 0) {
                mDatas.clear();
                //显示数据view
                showDataView();
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore(false);

                mDatas.addAll(datas);
                adapter.notifyDataSetChanged();
            } else { //显示未查询到试题信息的view
                showUnFindView();
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore(false);
            }
        } else {
            //显示未查询到试题信息的view
            showUnFindView();
            xrefreshview.stopRefresh();
            xrefreshview.stopLoadMore(false);
        }
    }

    /**
     *显示未查询到内容view
     */
    private void showUnFindView(){
        Logger.d(TAG, "showUnFindView", "");
        // The message below treats any status other than "DEALT", including empty, as the pending
        // tab.
        unfindSrl.setVisibility(View.VISIBLE);
        loadBar.setVisibility(View.INVISIBLE);
        xrefreshview.setVisibility(View.GONE);
        if (TextUtils.isEmpty(curStatus) || !"DEALT".equals(curStatus)) {
            noDataInsTv.setText("暂无待处理的问题卷");
        } else {
            noDataInsTv.setText("暂无已处理的问题卷");
        }
    }

    /**
     *显示正常显示数据view
     */
    private void showDataView(){
        Logger.d(TAG, "showDataView", "");
        // Hides both the empty view and the loading bar so that only the list shows.
        unfindSrl.setVisibility(View.GONE);
        loadBar.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    /**
     *显示加载数据view
     */
    private void showLoadingView(){
        Logger.d(TAG, "showLoadingView", "");
        // The list is hidden while loading, so stale rows are not shown under the loading bar.
        unfindSrl.setVisibility(View.INVISIBLE);
        loadBar.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    /** 监听接口 */
    public interface OnProblemHistoryPopListener{
        void onDismiss();  //pop窗口关闭时调用
        void onItemClick(int position);  //单项点击
    }

}
