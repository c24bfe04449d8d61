/*
 * Lists a course's notices for a teacher and lets them be opened, edited, added or deleted.
 * getNotice loads the list from the server when online, or from a JSON string cached per user when
 * offline, and either result refills the mDatas list that TNoticeAdapter displays. Three views
 * take turns on screen: a loading bar, the refreshable list, and an empty/retry panel, switched by
 * showLoadingView, showUnFindView and the success branches. Row clicks come back through
 * onItemClickListener, and a NoticeChangedEvent from EventBus triggers a full reload.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.GetNoticeListRet;
import cn.selmemex.onlineexam.entity.NewestnoticeBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.event.NoticeChangedEvent;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.TNoticeAdapter;
import cn.selmemex.onlineexam.ui.dialog.DeleteDocDialog;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 教师-公告管理
 */
public class TNoticeActivity extends BaseActivity {

    private static final String TAG = "TNoticeActivity";
    protected Gson mGson;
    private SPUtils mSpUtils;
    /**
     * Set in onDestroy; the list-load callbacks check it and return early, so a reply that arrives
     * after the screen is gone does not touch its views.
     */
    private boolean isDestroyed = false;
    private String videoId;
    /**
     * Passed to the adapter at construction; every load clears and refills this same list and then
     * calls a notify method on the adapter, and the row positions the adapter reports index into
     * it.
     */
    private List<NewestnoticeBean> mDatas = new ArrayList();     //公告列表
    private TNoticeAdapter adapter;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.result_rv)
    RecyclerView resultRv;
    @BindView(R.id.load_bar)
    LinearLayout loadBar;
    @BindView(R.id.more_bar)
    ProgressBar moreBar;
    @BindView(R.id.unfind_tv)
    TextView unfindTv;
    @BindView(R.id.unfind_ll)
    LinearLayout unfindLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_activity_notice);

        // Undone in onDestroy; while registered, disposeEvent receives each NoticeChangedEvent.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);

        // initData must run before initView, because initView attaches the adapter that initData
        // creates; the first load then starts from the loading state.
        initData();

        initView();

        showLoadingView();
        getNotice();

    }

    private void initData() {
        // Course id from the launching intent; it is the key for noticelistT and is forwarded to
        // the add, edit and detail screens.
        videoId = getIntent().getStringExtra("course_id");
        adapter = new TNoticeAdapter(mDatas, this, onItemClickListener);
        mGson = new Gson();
        mSpUtils = new SPUtils(context);

    }

    private void initView() {
        titleTv.setText("公告");
        resultRv.setHasFixedSize(true);
        resultRv.setLayoutManager(new LinearLayoutManager(context));
        resultRv.setAdapter(adapter);

        xrefreshview.setPinnedTime(200);
        xrefreshview.setMoveForHorizontal(true);
        // Only pull-down refresh is used; loading more at the bottom is switched off here and by
        // the enable calls below.
        xrefreshview.setPullLoadEnable(false);//禁止底部加载
        xrefreshview.setAutoLoadMore(false);//禁止自动加载更多
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));

        xrefreshview.enableReleaseToLoadMore(false);//禁止底部加载，设置true开启加载，false禁止加载；
        xrefreshview.enableRecyclerViewPullUp(false);
        xrefreshview.enablePullUpWhenLoadCompleted(false);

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
                // The reload runs 200 ms later on the main thread; clearing the load-complete flag
                // first undoes the setLoadComplete(true) made after the previous successful fetch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.setLoadComplete(false);
                        getNotice();
                    }
                }, 200);
            }

            // Fetches nothing: it only shows a "到底啦" toast and marks loading complete after 200
            // ms.
            @Override
            public void onLoadMore(boolean isSilence) {
                Logger.d(TAG, "onLoadMore", "isSilence=" + isSilence);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "到底啦", Toast.LENGTH_SHORT).show();
                        xrefreshview.setLoadComplete(true);
                    }
                }, 200);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.title_back_iv, R.id.add_notice_btn, R.id.unfind_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                onBackPressed();
                break;
            case R.id.add_notice_btn:
                Intent intent = new Intent(context, TAddNoticeActivity.class);
                intent.putExtra("course_id",videoId);
                context.startActivity(intent);
                break;

            // Tapping the empty panel's text retries the load from the loading state.
            case R.id.unfind_tv:
                showLoadingView();
                getNotice();
                break;
        }
    }


    /**
     * Chooses the source by connectivity: offline reads the cache through getNoticeLocal, online
     * asks the server for videoId's notices. Each outcome shows either the rows or the empty panel
     * and stops the refresh animation, except a failed result whose code is null or one of the
     * four listed codes, which changes nothing here.
     */
    private void getNotice() {
        if (!NetUtil.checkNet(context)) {
            getNoticeLocal();
        } else {
            Logic.get().noticelistT(videoId, new Logic.OnNoticelistTResult() {
                @Override
                public void onResDataResult(GetNoticeListRet result) {
                    if (isDestroyed) {
                        return;
                    }
                    if (Result.checkResult(context, result, true)) {
                        xrefreshview.stopRefresh();
                        xrefreshview.stopLoadMore(false);
                        xrefreshview.setLoadComplete(true);

                        List<NewestnoticeBean> datas = result.getNoticelist();

                        // A null or empty list counts as no notices; otherwise the old rows are
                        // replaced in one pass, e.g. a reply of 3 notices over 5 shown leaves
                        // exactly 3.
                        if (datas != null && datas.size() > 0) {
                            Logger.d(TAG, "onResDataResult", "datas.size()=" + datas.size());
                            mDatas.clear();
                            loadBar.setVisibility(View.INVISIBLE);
                            xrefreshview.setVisibility(View.VISIBLE);
                            mDatas.addAll(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            showUnFindView();
                        }
                    } else {
                        // For a null code and for "600", "AUTH_ANOTHERNEW", "AUTH_EXPIRED" and
                        // "S3", no empty panel or toast is shown here; any other code shows the
                        // empty panel and the server's message.
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) &&
                                !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            showUnFindView();
                            xrefreshview.stopRefresh();
                            xrefreshview.stopLoadMore(false);
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                }

                @Override
                public void onFailed() {
                    if (isDestroyed) {
                        return;
                    }
                    showUnFindView();
                    xrefreshview.stopRefresh();
                    xrefreshview.stopLoadMore(false);
                }

            });
        }

    }

    //查询本地缓存数据
    private void getNoticeLocal() {
        // The key appends the logged-in user's id, so each user reads only their own cached list;
        // the literal "defaultValue" comes back when nothing is stored and marks that case.
        String  result = (String) mSpUtils.get("NOTICELIST_SP_KEY"+App.user.getId(), "defaultValue");
        if (!result.equals("defaultValue")) {//未缓存时读取到默认值
            // The cached text is parsed as the same GetNoticeListRet the server returns, then
            // handled like a live reply: rows when non-empty, the empty panel otherwise.
            GetNoticeListRet ret = mGson.fromJson(result, GetNoticeListRet.class);
            List<NewestnoticeBean> datas = ret.getNoticelist();

            if (datas != null && datas.size() > 0) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore(false);
                mDatas.clear();
                loadBar.setVisibility(View.INVISIBLE);
                xrefreshview.setVisibility(View.VISIBLE);
                mDatas.addAll(datas);
                adapter.notifyDataSetChanged();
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
     * Empty state: only the retry panel shows; the list is GONE while the loading bar keeps its
     * space as INVISIBLE.
     */
    private void showUnFindView() {
        Logger.d(TAG, "showUnFindView", "");
        unfindLl.setVisibility(View.VISIBLE);
        loadBar.setVisibility(View.INVISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    /**
     * Loading state: only the loading bar shows; used before the first load, on retry and on a
     * change event.
     */
    private void showLoadingView() {
        Logger.d(TAG, "showLoadingView", "");
        unfindLl.setVisibility(View.INVISIBLE);
        loadBar.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    /**
     * Each callback receives an adapter position that indexes mDatas; the notice is sent as a
     * Serializable extra under "notice_info", which the detail screen reads back with
     * getSerializableExtra.
     */
    private TNoticeAdapter.OnItemClickListener onItemClickListener = new TNoticeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(context, TNoticeDetailActivity.class);
            intent.putExtra("course_id",videoId);
            intent.putExtra("notice_info", (Serializable)mDatas.get(position));
            startActivity(intent);
        }

        @Override
        public void onModifyClick(int position) {
            // Opens the same screen as the add button, differing only by also sending
            // "notice_info".
            Intent intent = new Intent(context, TAddNoticeActivity.class);
            intent.putExtra("course_id",videoId);
            intent.putExtra("notice_info", (Serializable)mDatas.get(position));
            startActivity(intent);
        }

        @Override
        public void onDeleteClick(final int position) {
            // The delete request is sent only when the dialog's OK is pressed.
            new DeleteDocDialog(TNoticeActivity.this, R.style.MyDialogStyle, "确认删除公告吗？", new DeleteDocDialog.OnDialogClickListener() {
                @Override
                public void onOkClick() {
                    noticeDelete(position);
                }
            }).show();
        }
    };

    /**
     * 删除公告
     *
     * @param position      要删除的公告的索引
     */
    private void noticeDelete(final int position) {
        // position is the index that was tapped; when the server confirms the delete, the row is
        // found again by its notice id.
        final NewestnoticeBean newestnoticeBean = mDatas.get(position);

        // The progress dialog is hidden in both callbacks, so success, server error and network
        // failure all dismiss it.
        showProgressDialog("正在删除公告...");
        Logic.get().noticedeleteT("" + newestnoticeBean.getNoticeid(), new Logic.OnNoticedeleteTResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (Result.checkResult(context, result, true)) {
                    ToastUtil.show(context, "公告删除成功");

                    // Example: with 5 rows and the match at index 1, the row is removed and rows 1
                    // to 3 of the remaining 4 are re-bound with their shifted positions; if no row
                    // has that id, the list is left unchanged.
                    int index = -1;
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (TextUtils.equals(mDatas.get(i).getNoticeid(), newestnoticeBean.getNoticeid())) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        mDatas.remove(index);
                        adapter.notifyItemRemoved(index);
                        adapter.notifyItemRangeChanged(index, mDatas.size() - index);
                    }
                } else {
                    // Same filter as the list load: only a non-null code outside the four listed
                    // produces a toast.
                    if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) &&
                            !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                        ToastUtil.show(context, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }

        });
    }


    /**
     * 订阅方法
     * 更新公告列表
     */
    @Subscribe
    public void disposeEvent(NoticeChangedEvent noticeChangedEvent) {
        Logger.d(TAG, "disposeEvent-NoticeChangedEvent", "noticeChangedEvent=" + noticeChangedEvent);
        showLoadingView();
        getNotice();
    }

}
