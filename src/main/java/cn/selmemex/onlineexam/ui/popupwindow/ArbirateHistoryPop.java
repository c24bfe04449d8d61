/*
 * Shows a bottom popup that lists arbitration history records for one exam paper and a set of
 * question ids, loading them in pages of 10. getData asks Logic for the current page; when offline
 * on page 1, it loads a JSON copy kept in SPUtils instead. curPage is the shared cursor: retry,
 * swipe and pull-down reset it to 1, and load-more adds one. Each callback compares the page it
 * requested with curPage and drops stale replies. The first successful reply sets mTotalCount, and
 * the list stops offering more once curPage * 10 reaches it. Three views take turns: a loading
 * bar, an empty/error SwipeRefreshLayout and the XRefreshView list, switched by the show methods.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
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
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailItemBean;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.ArbirateHistoryAdapter;
import cn.selmemex.onlineexam.ui.view.RecyclerViewCornerRadius;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ArbirateHistoryPop extends PopupWindow {

    private static final String TAG = "ArbirateHistoryPop";
    private Context context;
    private RecyclerView resultRv;
    private ArbirateHistoryAdapter adapter;
    /**
     * Passed to the adapter by reference; page 1 clears and refills it, and later pages append to
     * it.
     */
    private List<ArbitrationMissionDetailItemBean> mDatas = new ArrayList<ArbitrationMissionDetailItemBean>();
    private OnArbirateHistoryPopListener mOnArbirateHistoryPopListener;

    private ImageView mCloseIv;
    private XRefreshView xrefreshview;
    /**
     * One-based page cursor, read by getData and by the paging callbacks.
     */
    private int curPage = 0;
    /**
     * Total row count from the last successful reply. It stays 0 until then, so load-more before
     * any reply reports the end right away.
     */
    private int mTotalCount = 0;
    private long examPaperId;
    /**
     * The popup's own copy of the ids; later changes to the caller's list do not reach the
     * requests.
     */
    private List<String> questionIds = new ArrayList<String>();// 题目id
    private SwipeRefreshLayout unfindSrl;
    private LinearLayout loadBar;
    private TextView unfindTv;
    private TextView noDataInsTv;
    private Gson mGson;
    private SPUtils mSpUtils;


    /**
     * The window is full screen width and 460dp tall. A null questionIds argument gives an empty
     * list.
     */
    public ArbirateHistoryPop(Context context, long examPaperId, List<String> questionIds, OnArbirateHistoryPopListener onArbirateHistoryPopListener) {
        this.context = context;
        //设置PopupWindow可获得焦点
        setFocusable(true);
        //设置PopupWindow可点击
        setTouchable(true);
        //设置PopupWindow可触摸在外侧消失
        setOutsideTouchable(true);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels
                + ", metric.heightPixels=" + metric.heightPixels);
        //设置这个WdPop的宽度是屏幕宽度
        setWidth(metric.widthPixels);
        //设置这个WdPop的高度
        int height = ScreenUtil.dip2px(460);
        Logger.d(TAG, "onCreate", "height=" + height);
        setHeight(height);
        //设置WdPop背景为空（如果有自定义背景就不需要此行了）
        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.pop_arbirate_history, null);
        //涂层窗口设置这个view
        setContentView(view);
        if (this.questionIds == null)
            this.questionIds = new ArrayList<String>();
        this.questionIds.clear();
        if (questionIds != null)
            this.questionIds.addAll(questionIds);
        this.examPaperId = examPaperId;
        mOnArbirateHistoryPopListener = onArbirateHistoryPopListener;
        xrefreshview = view.findViewById(R.id.xrefreshview);
        resultRv = view.findViewById(R.id.result_rv);
        mCloseIv = view.findViewById(R.id.close_iv);
        loadBar = view.findViewById(R.id.load_bar);
        unfindSrl = view.findViewById(R.id.unfind_srl);
        noDataInsTv = view.findViewById(R.id.no_data_ins_tv);
        unfindTv = view.findViewById(R.id.unfind_tv);

        adapter = new ArbirateHistoryAdapter(mDatas, context, mOnArbirateHistoryPopListener);
        mGson = new Gson();
        mSpUtils = new SPUtils(context);

        // initView must run before any loading because it attaches the adapter and sets up the
        // views that the result handlers toggle.
        initView();
        initData();
        getData();

        // Tapping the empty view retries from page 1. It clears the load-complete flag so paging
        // works again, and shows the loading bar until a reply arrives.
        unfindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xrefreshview.setLoadComplete(false);
                curPage = 1;
                showLoadingView();
                getData();
            }
        });
        //取消
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies the listener.
                dismiss();
                if (mOnArbirateHistoryPopListener != null)
                    mOnArbirateHistoryPopListener.onDismiss();
            }
        });

    }

    private void initData() {
        curPage = 1;
        getData();
    }

    public void show() {
        // Requires an Activity context; the window is anchored at the bottom center.
        Activity activity = (Activity) context;
        View rootview = activity.getLayoutInflater().inflate(R.layout.activity_exam_mark, null);
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    private void initView() {
        unfindSrl.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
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
        //列表底部圆角
        RecyclerViewCornerRadius decoration = new RecyclerViewCornerRadius(resultRv);
        // Holds 5dp in pixels; only the last two corner arguments get it, and the first two are
        // zero.
        int _10 = ScreenUtil.dip2px(5);
        decoration.setCornerRadius(0, 0, _10, _10);
        resultRv.addItemDecoration(decoration);

        // 设置刷新完成以后，headerview固定的时间 这里设置200毫秒
        xrefreshview.setPinnedTime(200);

        // 设置是否支持横向移动
        xrefreshview.setMoveForHorizontal(true);
        // 设置是否支持上拉加载
        xrefreshview.setPullLoadEnable(true);
        // 设置是否自动加载更多，true为自动加载更多；
        // false为取消自动加载更多，由用户通过手指上拉到屏幕最底部后反弹出的footerview来控制是否加载新的
        xrefreshview.setAutoLoadMore(true);
        // 设置是否松开手指后才加载更多
        xrefreshview.enableReleaseToLoadMore(true);
        // 设置 RecyclerVeiw 的上拉加载
        xrefreshview.enableRecyclerViewPullUp(true);
        // 设置  RecyclerVeiw 在加载完成后是否支持上拉加载
        xrefreshview.enablePullUpWhenLoadCompleted(true);

        // Both overrides only call super, so scrolling adds no behavior here.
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

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Logger.d(TAG, "onRefresh", "isPullDown=" + isPullDown);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xrefreshview.setLoadComplete(false);
                        curPage = 1;
                        getData();
                    }
                }, 200);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // curPage * 10 is the most rows the pages loaded so far could hold.
                Logger.d(TAG, "onLoadMore", "isSilence=" + isSilence
                        + ", mTotalCount=" + mTotalCount + ", curCount="
                        + curPage * 10);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // With mTotalCount 25, pages 1 and 2 pass (10 and 20 are below 25), so
                        // page 3 is fetched. After that, 30 >= 25 shows the toast "到底啦" (reached
                        // the bottom) and marks loading complete.
                        if (curPage * 10 >= mTotalCount) {
                            Toast.makeText(context, "到底啦", Toast.LENGTH_SHORT)
                                    .show();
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

    private void getData() {
        // 无网络时第一页取本地数据
        if (!NetUtil.checkNet(context) && curPage == 1) {
            getDataLocal();
            return;
        }
        // The page is captured so a late reply can be recognized. For example, if page 3 is
        // pending and the user refreshes, curPage becomes 1, and the page-3 reply is dropped
        // because 3 != 1.
        final int page = curPage;
        Logic.get().arbitrationMissionDetail(examPaperId, questionIds, curPage, 10, new Logic.OnArbitrationMissionDetailResult() {
            @Override
            public void onResDataResult(ArbitrationMissionDetailRet result) {
                if (page != curPage) {
                    return;
                }
                if (Result.checkResult(context, result, true)) {
                    // The total is updated before the end-of-list check below, so the check uses
                    // this reply's count.
                    mTotalCount = result.getData().getTotalCount();
                    xrefreshview.stopRefresh();
                    xrefreshview.stopLoadMore(false);

                    // With a total of 10, page 1 already reaches it (10 >= 10), so load-more is
                    // turned off right away.
                    if (curPage * 10 >= mTotalCount)
                        xrefreshview.setLoadComplete(true);

                    List<ArbitrationMissionDetailItemBean> arbitrationMissionDetailItemBeans = result.getData().getDataList();
                    // An empty result on any page switches to the empty view.
                    if (arbitrationMissionDetailItemBeans != null && arbitrationMissionDetailItemBeans.size() > 0) {
                        Logger.d(TAG, "onResDataResult", "datas.size()=" + arbitrationMissionDetailItemBeans.size());
                        if (curPage == 1) {// 如果是第一页则先清空
                            mDatas.clear();
                        }
                        showDataView();
                        mDatas.addAll(arbitrationMissionDetailItemBeans);
                        adapter.notifyDataSetChanged();
                    } else {
                        showUnFindView();
                    }
                } else {
                    // A null code returns without changing views or stopping the refresh
                    // indicators.
                    if (result.getCode() == null) {
                        return;
                    }
                    //非法token
                    if ("600".equals(result.getCode())
                            || "AUTH_ANOTHERNEW".equals(result.getCode())
                            || "AUTH_EXPIRED".equals(result.getCode())
                            || "S3".equals(result.getCode())) {
                        return;
                    }
                    // For any other error code, the empty view is shown, both indicators stop and
                    // the server message is toasted.
                    showUnFindView();
                    xrefreshview.stopRefresh();
                    xrefreshview.stopLoadMore(false);
                    ToastUtil.show(context, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                // Stale failures are ignored the same way as stale successes.
                if (page != curPage) {
                    return;
                }
                showUnFindView();
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore(false);
            }
        });
    }

    private void getDataLocal() {
        // The key concatenates a fixed prefix, the logged-in user's id and the paper id, so each
        // user and paper has its own entry.
        String key = "ARBITRATIONMISSIONDETAIL_SP_KEY" + App.user.getId() + examPaperId;
        String spStr = (String) mSpUtils.get(key, "defaultValue");

        // "defaultValue" is the sentinel the lookup returns when no entry exists.
        if (!spStr.equals("defaultValue")) {
            ArbitrationMissionDetailRet ret = mGson.fromJson(spStr, ArbitrationMissionDetailRet.class);
            List<ArbitrationMissionDetailItemBean> resultBeans = ret.getData().getDataList();
            if (resultBeans != null && resultBeans.size() > 0) {
                // The cached page replaces the whole list rather than appending to it.
                mDatas.clear();
                showDataView();
                mDatas.addAll(resultBeans);
                adapter.notifyDataSetChanged();
                xrefreshview.stopRefresh();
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
     * The loading bar becomes INVISIBLE rather than GONE here, so it keeps its layout space. The
     * text reads "no handling records yet".
     */
    private void showUnFindView() {
        Logger.d(TAG, "showUnFindView", "");
        unfindSrl.setVisibility(View.VISIBLE);
        loadBar.setVisibility(View.INVISIBLE);
        xrefreshview.setVisibility(View.GONE);

        noDataInsTv.setText("暂无处理记录");
    }

    /**
     * Hides both the empty view and the loading bar entirely and shows only the list.
     */
    private void showDataView() {
        Logger.d(TAG, "showDataView", "");
        unfindSrl.setVisibility(View.GONE);
        loadBar.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    /**
     * The empty view is only made INVISIBLE while loading, so the layout does not jump when it
     * returns.
     */
    private void showLoadingView() {
        Logger.d(TAG, "showLoadingView", "");
        unfindSrl.setVisibility(View.INVISIBLE);
        loadBar.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }


    /**
     * onItemClick reaches the adapter together with the listener; this class itself calls only
     * onDismiss.
     */
    public interface OnArbirateHistoryPopListener {
        void onItemClick(int pos);

        void onDismiss();
    }

}
