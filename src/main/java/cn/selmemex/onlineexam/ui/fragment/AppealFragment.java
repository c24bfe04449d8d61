/*
 * Lists appeal records page by page, 10 per request, and lets the user view a record's answer
 * images, decline an appeal or handle it. The records are either already handled or still pending,
 * depending on the appealType argument. Loading goes through getData into Logic.listbytchuserid,
 * or into cached JSON for page 1 when offline; the results land in mDatas, which the adapter
 * shares, and curPage, mTotalCount and isDestroyed decide whether a late response is applied.
 * Handling calls appealDetail, then opens one of three popups chosen by question type code; each
 * popup grades into AppealDetailItemsBean objects and passes them to solve, which reloads page 1
 * on success. The score input popup temporarily replaces the blank or short-answer popup, and
 * showInputPop keeps the window dimmed during that swap.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import cn.selmemex.onlineexam.activity.GalleryActivity;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.AppealBean;
import cn.selmemex.onlineexam.entity.AppealDetailBean;
import cn.selmemex.onlineexam.entity.AppealDetailItemsBean;
import cn.selmemex.onlineexam.entity.AppealDetailRet;
import cn.selmemex.onlineexam.entity.AppealUnsolveRet;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.entity.ListbytchuseridRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.AppealAdapter;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.ui.popupwindow.AppealBlankPop;
import cn.selmemex.onlineexam.ui.popupwindow.AppealShortAnswerPop;
import cn.selmemex.onlineexam.ui.popupwindow.AppealSovePop;
import cn.selmemex.onlineexam.ui.popupwindow.InputScorePop;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 申述Fragment
 */
public class AppealFragment extends BaseFragment {
    /**
     * Passed as the first argument of every Logger.d call in this class.
     */
    private static final String TAG = "AppealFragment";

    /**
     * Argument key written by newInstance and read by initData through getArguments(), so the
     * fragment has to be created through newInstance for initData to find its arguments.
     */
    private static final String BUNDLE_APPEAL_TYPE = "BUNDLE_APPEAL_TYPE";

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView after isDestroyed is
     * raised.
     */
    Unbinder unbinder;
    private Context context;
    /**
     * Reset to false in each onCreateView and set to true in onDestroyView; network callbacks and
     * delayed runnables check it before touching the bound views.
     */
    private boolean isDestroyed = false;
    /**
     * One-based page number sent to the server, 10 records per page; stays 0 until onCreateView
     * sets it to 1, and curPage * 10 compared with mTotalCount tells whether more pages remain.
     */
    private int curPage = 0;
    /**
     * Total record count reported by the last accepted list response; 0 before any response, so
     * the first end-of-list check always ends the paging.
     */
    private int mTotalCount = 0;
    /**
     * The same list object is handed to the adapter in initData, so every clear or addAll here
     * followed by notifyDataSetChanged is what the list shows, and adapter positions index this
     * list.
     */
    private List<AppealBean> mDatas = new ArrayList<>();
    private AppealAdapter adapter;
    /**
     * Value 1 requests handled records and selects the handled empty text; any other value
     * requests pending records.
     */
    private int appealType = 0;
    private Gson mGson;
    private SPUtils mSpUtils;
    /**
     * Parallel to curSelectedList and appealDetailBeanList: entry i holds the option labels of
     * sub-question i, ending with the not-answered label.
     */
    private List<List<String>> choiceItemList = new ArrayList<>();  //选择题内容
    /**
     * Entry i holds indexes into choiceItemList.get(i) for sub-question i; it is rebuilt by
     * initStuAnswer and edited in place by popup clicks.
     */
    private List<List<Integer>> curSelectedList = new ArrayList<>();    //学生选择结果
    private AppealSovePop choiceQiestPop;   //选择题申述处理弹窗
    /**
     * One row per comma-separated entry of the short-answer itemScore; each row starts at score
     * -1, which counts as ungraded.
     */
    private List<AppealDetailItemsBean> appealDetailList = new ArrayList<>();   //简答题评分项列表
    /**
     * Cleared and refilled each time the choice or blank popup opens, so its positions match the
     * positions that popup reports back.
     */
    private List<AppealDetailBean> appealDetailBeanList = new ArrayList<>();   //申诉小题列表
    private AppealBlankPop appealBlankPop;  //填空题申述弹窗
    /**
     * Local file paths of the downloaded answer images, appended in URL order and merged into one
     * image once every URL has loaded.
     */
    private List<String> mImagePaths = new ArrayList<>();   //合成图片源地址列表
    /**
     * Index of the next URL for loadImgUrl to download; reset to 0 when a load starts, fails or
     * finishes.
     */
    private int curLoadIndex;   //当前加载图片序号
    private AppealShortAnswerPop appealShortAnswerPop;  //简答题申述弹窗
    /**
     * Recreated for every score entry; its result listener writes into whichever item list opened
     * it.
     */
    private InputScorePop inputScorePop;        //分值输入弹窗

    @BindView(R.id.unfind_tv)
    TextView unfindTv;
    @BindView(R.id.unfind_srl)
    SwipeRefreshLayout unfindSrl;
    @BindView(R.id.result_rv)
    RecyclerView resultRv;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.no_data_ins_tv)
    TextView noDataInsTv;
    @BindView(R.id.more_bar)
    ProgressBar moreBar;
    @BindView(R.id.load_bar)
    LinearLayout loadBar;

    /**
     * Stores appealType in the arguments bundle, which initData reads back once the view is
     * created.
     */
    public static AppealFragment newInstance(int appealType) {
        AppealFragment fragment = new AppealFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_APPEAL_TYPE, appealType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapter, Glide and dialogs; later code casts it to BaseActivity and
        // Activity, so the host has to be a BaseActivity.
        this.context = context;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appeal, container, false);

        //放开主线程的 StrictMode 限制
        if (Build.VERSION.SDK_INT > 9) {
            // setThreadPolicy applies to the whole calling thread, so after this runs the
            // permissive policy stays for everything on the main thread, not only for this
            // fragment.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Binding has to come before initView and getData, which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        isDestroyed = false;
        // initData creates the adapter that initView attaches, so the order of these two calls
        // matters; curPage is set to 1 before getData because getData sends it as the page number.
        initData();
        initView();
        curPage = 1;
        showLoadingView();
        // onSupportVisible also requests page 1; when both responses arrive, each clears mDatas
        // before adding, so the list does not end up with duplicate entries.
        getData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // getInt returns 0 when the key is missing, which selects the pending list.
        appealType = getArguments().getInt(BUNDLE_APPEAL_TYPE);
        // The adapter receives mDatas itself, so later edits to mDatas change what it shows.
        adapter = new AppealAdapter(mDatas, appealType, context, onItemClickListener);
        mGson = new Gson();
        mSpUtils = new SPUtils(context);
    }

    /**
     * Every position these callbacks receive indexes mDatas as the adapter currently shows it.
     */
    private AppealAdapter.OnAppealItemClickListener onItemClickListener = new AppealAdapter.OnAppealItemClickListener() {
        @Override
        public void onItemClick(int position) {
        }

        @Override
        public void onPicClick(int position) {
            // imgUrl holds several URLs joined by "@##@", e.g. "u1@##@u2" becomes the two-item
            // list [u1, u2] below.
            AppealBean appealBean = mDatas.get(position);
            if (appealBean != null && !TextUtils.isEmpty(appealBean.getImgUrl())) {
                Logger.d(TAG, "onPicClick", "imgUrl=" + appealBean.getImgUrl());
                ((BaseActivity) context).showProgressDialog("正在加载答题信息...");

                // Both are reset before the download chain starts so the merged image holds only
                // this record's pictures, even after an earlier chain failed partway.
                curLoadIndex = 0;
                mImagePaths.clear();
                List<String> urls = new ArrayList<>();
                String imgUrl = appealBean.getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    String[] split = imgUrl.split("@##@");
                    urls.addAll(Arrays.asList(split));
                }
                // Starts the chain at index 0; the progress dialog stays up until loadImgUrl
                // either merges the images or hits a failure.
                loadImgUrl(urls);
            } else {
                ToastUtil.show(context, "未获取到图片信息");
            }
        }

        @Override
        public void onSolveClick(int position) {
            appealDetail(position);
        }

        @Override
        public void onUnsolveClick(int position) {
            showUnsolveDialog(position);
        }
    };

    /**
     * 加载图片
     */
    private void loadImgUrl(List<String> urls) {
        // Downloads run one at a time: each onResourceReady adds a path, moves the index on and
        // calls this method again. With two URLs: load 0, ready, index 1, load 1, ready, index 2,
        // and because 2 >= 2 the images are merged and the gallery opens.
        if (curLoadIndex >= urls.size()) {
            //答案全部下载成功，合成图片
            ((BaseActivity) context).hideProgressDialog();
            curLoadIndex = 0;

            // The output path is computed from the source paths, the merged bitmap is written
            // there, and that same path is what the gallery receives.
            String outputFilePath = CustomUtil.getImgPathByList(mImagePaths);
            CustomUtil.saveMergeBitmap(mImagePaths, outputFilePath, context);

            skip2GalleryActivity(outputFilePath);
        } else {
            String url = urls.get(curLoadIndex);
            // The anonymous target captures urls, so each recursive call continues through the
            // same list.
            SimpleTarget<File> target = new SimpleTarget<File>() {
                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    ((BaseActivity) context).hideProgressDialog();
                    // A failure stops the chain; the paths gathered so far stay in mImagePaths
                    // until the next picture tap clears them.
                    curLoadIndex = 0;
                    ToastUtil.show(context, "图片加载失败");
                }

                @Override
                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                    mImagePaths.add(resource.getAbsolutePath());
                    curLoadIndex++;
                    loadImgUrl(urls);

                    Logger.d(TAG, "onResourceReady", "mImagePath=" + resource.getAbsolutePath());
                }
            };
            // downloadOnly hands the target a File, so the merge step works on local paths rather
            // than on decoded bitmaps.
            Glide.with(context).load(url).downloadOnly(target);
        }
    }

    /**
     * 前往图片页
     */
    private void skip2GalleryActivity(String imgPath) {
        // The gallery receives a one-item list holding only the merged image, under the keys
        // "selected_pic", "position" and "ID".
        ArrayList<ImageItem> allPics = new ArrayList<>();

        ImageItem item = new ImageItem();
        item.setImagePath(imgPath);
        allPics.add(item);

        Intent intent = new Intent(context, GalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_pic", allPics);
        bundle.putString("position", "1");
        bundle.putInt("ID", 0);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initView() {
        // The swipe layout wraps only the empty-state view, so this pull-to-refresh is available
        // only when the list shows no records.
        unfindSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        unfindSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the end-of-list state so the next scroll to the bottom can load more
                // again, then reloads from page 1 behind the loading view. The swipe spinner is
                // stopped at once because loadBar shows the progress instead.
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

        // XRefreshView handles pull-down refresh and scroll-to-bottom loading for the
        // RecyclerView; the footer it animates is attached to the adapter.
        xrefreshview.setPinnedTime(200);
        xrefreshview.setMoveForHorizontal(true);
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setAutoLoadMore(true);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        xrefreshview.enableReleaseToLoadMore(true);
        xrefreshview.enableRecyclerViewPullUp(true);
        xrefreshview.enablePullUpWhenLoadCompleted(true);

        // Both overrides only call super, so scrolling adds no behaviour of its own here.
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
                // The reload is posted 200 ms later; by then the view may be gone, which is why
                // the runnable checks isDestroyed first.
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
                // curCount in this log is curPage * 10, the number of records the loaded pages can
                // hold, not the size of mDatas.
                Logger.d(TAG, "onLoadMore", "isSilence=" + isSilence + ", mTotalCount=" + mTotalCount + ", curCount=" + curPage * 10);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed) return;
                        // Example with mTotalCount 25: on page 2, 20 < 25, so page 3 is requested;
                        // on page 3, 30 >= 25, so the user sees the end toast and further loading
                        // is marked complete.
                        if ((curPage * 10) >= mTotalCount) {
                            Toast.makeText(getActivity(), "到底啦", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Logger.d(TAG, "onSupportInvisible", "");
        xrefreshview.setLoadComplete(false);
        curPage = 1;
        getData();
    }

    @Override
    public void onDestroyView() {
        Logger.d(TAG, "onDestroyView", "");
        // Raised before unbind so that pending callbacks and posted runnables return early instead
        // of using released views.
        isDestroyed = true;
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getData() {
        // Only page 1 falls back to the cache when offline; a later page still goes to the
        // network, and onFailed then steps curPage back.
        if (!NetUtil.checkNet(context) && curPage == 1) {
            getDataLocal();
        } else {
            // The server flag is true only for appealType 1, the handled list.
            boolean isHandle = appealType == 1 ? true : false;
            // The page is captured so a response is dropped when curPage has moved on: if page 2
            // is in flight and the user refreshes to page 1, the page-2 response is ignored.
            final int page = curPage;
            Logic.get().listbytchuserid(curPage, 10, isHandle, "", new Logic.OnListbytchuseridResult() {
                @Override
                public void onResDataResult(ListbytchuseridRet result) {
                    if (isDestroyed || page != curPage) {
                        return;
                    }

                    if (Result.checkResult(context, result, true)) {
                        // mTotalCount is updated before the end check below, so that check always
                        // uses the count from this response.
                        mTotalCount = result.getData().getCount();
                        xrefreshview.stopRefresh();
                        xrefreshview.stopLoadMore(false);

                        // The same test as in onLoadMore: once the loaded pages cover the total,
                        // the footer stops asking for more.
                        if ((curPage * 10) >= mTotalCount) {
                            xrefreshview.setLoadComplete(true);
                        }

                        List<AppealBean> datas = result.getData().getList();
                        // Page 1 clears the list first, so a refresh replaces the records while
                        // later pages append. An empty later page leaves the list as it was, and
                        // an empty page 1 shows the empty view.
                        if (datas != null && datas.size() > 0) {
                            Logger.d(TAG, "onResDataResult", "datas.size()=" + datas.size());
                            if (curPage == 1) {
                                mDatas.clear();
                            }
                            showDataView();
                            mDatas.addAll(datas);
                            adapter.notifyDataSetChanged();
                        } else if (curPage == 1) {
                            showUnFindView();
                        }
                    } else {
                        // For the four listed codes nothing is changed here; any other non-null
                        // code shows the empty view, stops both refresh indicators and shows the
                        // server message. A null code leaves the views untouched.
                        if (result.getCode() != null && (!"600".equals(result.getCode())
                                && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                && !"AUTH_EXPIRED".equals(result.getCode())
                                && !"S3".equals(result.getCode()))) {
                            showUnFindView();
                            xrefreshview.stopRefresh();
                            xrefreshview.stopLoadMore(false);
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                }

                @Override
                public void onFailed() {
                    if (isDestroyed || page != curPage) {
                        return;
                    }

                    // Stepping back lets the next load-more retry the same page; on page 1 nothing
                    // is loaded, so the empty view shows instead.
                    if (curPage > 1) {
                        curPage--;
                    } else {
                        showUnFindView();
                    }
                    xrefreshview.stopRefresh();
                    xrefreshview.stopLoadMore(false);
                }
            });
        }
    }

    /**
     * The cache key is per user id. "defaultValue" is the default passed to get, and getting it
     * back is treated as "nothing cached".
     */
    private void getDataLocal() {
        String spDataKey = "LISTBYTCHUSERID_SP_KEY" + App.user.getId();
        String json = (String) mSpUtils.get(spDataKey, "defaultValue");

        if (!json.equals("defaultValue")) {
            // The cached JSON is parsed into the same ListbytchuseridRet type the network returns,
            // and only its list is used; the count and paging state stay as they were.
            ListbytchuseridRet ret = mGson.fromJson(json, ListbytchuseridRet.class);
            List<AppealBean> datas = ret.getData().getList();
            if (datas != null && datas.size() > 0) {
                // The cached records replace the list, the same as a page-1 network result would.
                mDatas.clear();
                showDataView();
                mDatas.addAll(datas);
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
     * The three show methods toggle the same three views: the empty state shows unfindSrl, hides
     * loadBar as INVISIBLE and removes the list.
     */
    private void showUnFindView() {
        Logger.d(TAG, "showUnFindView", "");
        // The text depends on appealType, matching the kind of records that were requested.
        unfindSrl.setVisibility(View.VISIBLE);
        loadBar.setVisibility(View.INVISIBLE);
        xrefreshview.setVisibility(View.GONE);

        if (appealType == 1) {
            noDataInsTv.setText("暂无已处理的申诉记录");
        } else {
            noDataInsTv.setText("暂无待处理的申诉记录");
        }
    }

    /**
     * The data state removes both the empty view and the loading bar and shows the list.
     */
    private void showDataView() {
        Logger.d(TAG, "showDataView", "");
        unfindSrl.setVisibility(View.GONE);
        loadBar.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    /**
     * The loading state keeps the empty view's space as INVISIBLE while loadBar shows and the list
     * stays GONE.
     */
    private void showLoadingView() {
        Logger.d(TAG, "showLoadingView", "");
        unfindSrl.setVisibility(View.INVISIBLE);
        loadBar.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty-state text performs the same full reload as the swipe refresh, including
     * the loading view.
     */
    @OnClick(R.id.unfind_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unfind_tv:
                xrefreshview.setLoadComplete(false);
                curPage = 1;
                showLoadingView();
                getData();
                break;

            default:
                break;
        }
    }

    /**
     * 展示不处理提示框
     */
    private void showUnsolveDialog(int position) {
        // The appeal is declined only when the user presses OK; cancelling does nothing.
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(context, "确定后，该申诉将无法处理", "确定", "取消",
                R.style.MyDialogStyle, new TwoBtnDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
                unsolve(position);
            }

            @Override
            public void onCancelClick() {

            }
        });
        twoBtnDialog.show();
    }

    //申述不处理
    private void unsolve(int position) {
        // position indexes mDatas as the dialog saw it. On success the list reloads from page 1,
        // so the declined record moves out of the pending list; a null result shows the network
        // error text.
        AppealBean appealBean = mDatas.get(position);
        if (appealBean != null) {
            ((BaseActivity) context).showProgressDialog("正在提交信息...");
            Logic.get().appealUnsolve(appealBean.getId(), new Logic.OnAppealUnsolveResult() {
                @Override
                public void onResDataResult(AppealUnsolveRet result) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (result != null) {
                        if (Result.checkResult(context, result, true)) {
                            if (isDestroyed) {
                                return;
                            }
                            xrefreshview.setLoadComplete(false);
                            curPage = 1;
                            getData();
                        } else {
                            // As in getData, the four listed codes suppress the server message
                            // toast.
                            if (result.getCode() != null && (!"600".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())
                                    && !"S3".equals(result.getCode()))) {
                                ToastUtil.show(context, result.getMsg());
                            }
                        }
                    } else {
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                }

                @Override
                public void onFailed() {
                    if (isDestroyed) {
                        return;
                    }
                    ((BaseActivity) context).hideProgressDialog();
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            });
        }
    }

    //申述处理
    private void solve(int position, String updatedAnswer, float updatedStuScore, List<AppealDetailItemsBean> appealItems) {
        // position indexes mDatas as it was when the popup opened. On success the list is
        // reloaded from page 1.
        AppealBean appealBean = mDatas.get(position);
        // The answer, score and item list go to appealSolve unchanged; a null result shows the
        // network error text.
        if (appealBean != null) {
            ((BaseActivity) context).showProgressDialog("正在提交信息...");
            Logic.get().appealSolve(appealBean.getId(), updatedAnswer, updatedStuScore, appealItems, new Logic.OnAppealSolveResult() {
                @Override
                public void onResDataResult(Result result) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (result != null) {
                        if (Result.checkResult(context, result, true)) {
                            if (isDestroyed) {
                                return;
                            }
                            xrefreshview.setLoadComplete(false);
                            curPage = 1;
                            getData();
                        } else {
                            // The same four codes suppress the message toast as in the other
                            // callbacks.
                            if (result.getCode() != null && (!"600".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())
                                    && !"S3".equals(result.getCode()))) {
                                ToastUtil.show(context, result.getMsg());
                            }
                        }
                    } else {
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                }

                @Override
                public void onFailed() {
                    if (isDestroyed) {
                        return;
                    }
                    ((BaseActivity) context).hideProgressDialog();
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            });
        }
    }

    /**
     * Fetches the full appeal and routes by questionTypeCode to the choice, blank or short-answer
     * popup. A code outside all three groups, or an empty one, only hides the progress dialog.
     */
    private void appealDetail(int position) {
        AppealBean appealBean = mDatas.get(position);
        if (appealBean != null) {
            ((BaseActivity) context).showProgressDialog("正在获取申诉详细信息...");
            Logic.get().appealDetail(appealBean.getId(), new Logic.OnAppealDetailResult() {
                @Override
                public void onResDataResult(AppealDetailRet result) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (result != null) {
                        if (Result.checkResult(context, result, true)) {
                            AppealDetailBean data = result.getData();
                            String questionTypeCode = data.getQuestionTypeCode();
                            // These six codes share the option-selection popup: single and
                            // multiple choice, reading, matching, cloze and true/false.
                            if (!TextUtils.isEmpty(questionTypeCode) && ("SCHOICE".equals(questionTypeCode) ||
                                    "MCHOICE".equals(questionTypeCode) || "READTHENANSWER".equals(questionTypeCode) ||
                                    "INFO_MATCHING".equals(questionTypeCode) || "CLOZE".equals(questionTypeCode)
                                    || "JUDGE".equals(questionTypeCode))) {//选择类题型
                                showChoiceQuestPop(position, data);
                            } else if (!TextUtils.isEmpty(questionTypeCode) && ("FILLBLANK".equals(questionTypeCode) ||
                                    "TEXT_COMPLETION".equals(questionTypeCode))) { //填空题
                                showAppealBlankPop(position, data);
                            } else if (!TextUtils.isEmpty(questionTypeCode) && ("SHORTANSWER".equals(questionTypeCode)
                                    || "ECOMPOSITION".equals(questionTypeCode) || "CCOMPOSITION".equals(questionTypeCode))) {
                                showAppealShortAnswerPop(position, data);
                            }
                        } else {
                            if (result.getCode() != null && (!"600".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())
                                    && !"S3".equals(result.getCode()))) {
                                ToastUtil.show(context, result.getMsg());
                            }
                        }
                    } else {
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                }

                @Override
                public void onFailed() {
                    if (isDestroyed) {
                        return;
                    }
                    ((BaseActivity) context).hideProgressDialog();
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            });
        }
    }

    /**
     * 展示选择题申诉处理页面
     */
    private void showChoiceQuestPop(final int position, AppealDetailBean data) {
        // A detail without sub-questions is treated as its own only sub-question. It is also
        // stored as its own sub-question list, so initChoiceItem and initStuAnswer, which read
        // getQuestionAppealDetails, see exactly one entry, and data now holds the same list object
        // as appealDetailBeanList.
        AppealBean appealBean = mDatas.get(position);

        //单个选择题
        appealDetailBeanList.clear();
        if (data.getQuestionAppealDetails() != null && data.getQuestionAppealDetails().size() > 0) {
            appealDetailBeanList.addAll(data.getQuestionAppealDetails());
        } else {
            appealDetailBeanList.add(data);
            data.setQuestionAppealDetails(appealDetailBeanList);
        }

        // Both methods fill lists whose positions line up with appealDetailBeanList, which the
        // popup's onItemClick(i, j) relies on.
        initChoiceItem(data);
        initStuAnswer(data);

        choiceQiestPop = new AppealSovePop(context,
                appealDetailBeanList, choiceItemList, curSelectedList,
                new AppealSovePop.OnAppealSolvePopListener() {
                    @Override
                    public void onItemClick(int i, int j) {
                        // With multi set to true, every question type in this popup uses the
                        // toggle rules below, so options switch on and off independently.
                        boolean multi = true;
                        // Boxing j makes remove(Object) remove the value j; remove with a plain
                        // int would remove the element at that position.
                        Integer curSelectItem = new Integer(j);
                        AppealDetailBean curQuest = appealDetailBeanList.get(i);
                        List<Integer> curSelected = curSelectedList.get(i);

                        if (multi) {
                            // Example with itemCount 4, where index 4 is not answered: from [1],
                            // tapping 4 clears and gives [4]; then tapping 2 finds 4 selected,
                            // clears and gives [2]; tapping 2 again gives [].
                            if (curSelected.contains(curSelectItem)) {
                                curSelected.remove(curSelectItem);
                            } else {
                                //勾选了某一项，判断是否要清除“不作答”选项
                                //如果当前选的是“不作答”选项，则全部清除勾选
                                //如果当前选的不是是“不作答”选项，则判断“不作答”选项被勾选了，则去除其勾选

                                //选了“不作答”选项
                                if (j == curQuest.getItemCount()) {
                                    // The not-answered option cannot be combined with real
                                    // options, so picking it drops every earlier pick.
                                    curSelected.clear();
                                } else if (curSelected.contains(new Integer(curQuest.getItemCount()))) {
                                    //没有选“不作答”选项，但是之前选了“不作答”选项
                                    curSelected.clear();
                                }
                                curSelected.add(curSelectItem);
                            }
                        } else {
                            if (curSelected.contains(curSelectItem)) {
                                curSelected.remove(curSelectItem);
                            } else {
                                curSelected.clear();
                                curSelected.add(curSelectItem);
                            }
                        }

                        // The popup reads curSelectedList directly, so only a refresh is needed
                        // after the change.
                        choiceQiestPop.notifyDataChanged();
                    }

                    @Override
                    public void onConfirmClick() {
                        // Every sub-question needs at least one selection, which can be the
                        // not-answered option, before anything is submitted.
                        boolean allSelected = true;
                        for (List<Integer> selected : curSelectedList) {
                            if (selected == null || selected.size() == 0) {
                                allSelected = false;
                            }
                        }

                        if (!allSelected) {
                            ToastUtil.show(context, "请选择学生答案");
                        } else {
                            choiceQiestPop.dismiss();

                            // For each sub-question the chosen labels are joined in selection
                            // order, e.g. selections [2, 0] over A–D give "CA", and that text plus
                            // the computed score are written into every appeal item of the
                            // sub-question.
                            List<AppealDetailItemsBean> itemList = new ArrayList<>();
                            String contentValue = "";
                            float scoreValue = 0;
                            for (int i = 0; i < appealDetailBeanList.size(); i++) {
                                AppealDetailBean appealDetailBean = appealDetailBeanList.get(i);

                                List<String> curAnswers = getChoiceAnswer(i);
                                if (curAnswers != null && curAnswers.size() > 0) {
                                    contentValue = "";
                                    for (String curAns : curAnswers) {
                                        contentValue += curAns;
                                    }
                                } else {
                                    contentValue = "";
                                }

                                // The score comes from comparing the chosen labels with
                                // getRightAnswers of the same sub-question.
                                scoreValue = getChoiceScore(appealDetailBean, i);

                                List<AppealDetailItemsBean> appealItems = appealDetailBean.getAppealItems();
                                // The copy is only a new list; it holds the same item objects, so
                                // the setters below change the items inside appealDetailBean too.
                                List<AppealDetailItemsBean> appealItems2 = new ArrayList<>();
                                if (appealItems != null && appealItems.size() > 0) {
                                    appealItems2.addAll(appealItems);
                                }

                                for (AppealDetailItemsBean appealDetailItemsBean : appealItems2) {
                                    //处理后分值等于本题满分则置为正确项，否则置为错误项
                                    if (scoreValue == appealDetailBean.getTotalScore()) {
                                        appealDetailItemsBean.setCorrect(true);
                                    } else {
                                        appealDetailItemsBean.setCorrect(false);
                                    }
                                    appealDetailItemsBean.setScore(scoreValue);
                                    appealDetailItemsBean.setUpdatedAnswer(contentValue);
                                }
                                itemList.addAll(appealItems2);
                            }

                            // For single, multiple and true/false questions the answer and score
                            // sent are the values left from the loop's last sub-question, which is
                            // the only one when there are no sub-questions. The other choice types
                            // send only the per-item results.
                            String questionTypeCode = data.getQuestionTypeCode();
                            if (!TextUtils.isEmpty(questionTypeCode) && ("SCHOICE".equals(questionTypeCode) ||
                                    "MCHOICE".equals(questionTypeCode) || "JUDGE".equals(questionTypeCode))) { //单选、多选、判断
                                solve(position, contentValue, scoreValue, itemList);
                            } else {    //其他选择类题型只提交各小题结果
                                solve(position, "", 0, itemList);
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        // Dismissing the popup, whether by confirm or otherwise, restores full window opacity.
        choiceQiestPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // The window is dimmed to half opacity before the popup shows, and the listener above
        // undoes it.
        backgroundAlpha(0.5f);
        choiceQiestPop.show();
        choiceQiestPop.notifyDataChanged();
    }

    /**
     * Builds one label list per sub-question. True/false gets T, F and not answered whatever
     * itemCount is; other types with itemCount 4 get A, B, C, D and not answered, 5 labels with
     * not answered at index 4.
     */
    private void initChoiceItem(AppealDetailBean data) {
        if (choiceItemList == null) {
            choiceItemList = new ArrayList<>();
        }
        choiceItemList.clear();

        List<AppealDetailBean> detailList = data.getQuestionAppealDetails();
        if (detailList != null && detailList.size() > 0) {
            for (AppealDetailBean appealDetailBean : detailList) {
                //动态展示选项
                List<String> choiceList = new ArrayList<>();
                // Options A–D are always offered. An itemCount of 7 adds E–G and an itemCount of 8
                // adds E–H.
                int itemCount = appealDetailBean.getItemCount();

                // Questions of another type that contain T or F are still offered A onwards, not
                // T/F.
                String questionTypeCode = appealDetailBean.getQuestionTypeCode();
                if (!TextUtils.isEmpty(questionTypeCode) && "JUDGE".equals(questionTypeCode)) {
                    choiceList.add("T");
                    choiceList.add("F");
                } else {
                    choiceList.add("A");
                    choiceList.add("B");
                    choiceList.add("C");
                    choiceList.add("D");

                    if (itemCount == 7) {
                        choiceList.add("E");
                        choiceList.add("F");
                        choiceList.add("G");
                    } else if (itemCount == 8) {
                        choiceList.add("E");
                        choiceList.add("F");
                        choiceList.add("G");
                        choiceList.add("H");
                    }
                }

                choiceList.add("未作答");   //最后一项为"不做答"的选项
                choiceItemList.add(choiceList);
            }
        }
    }

    /**
     * Turns each sub-question's stuAnswer text into option indexes by letter search, e.g. "AC"
     * gives [0, 2] and true/false "F" gives [1]. The indexes follow letter order, not the order
     * the letters appear in the text.
     */
    private void initStuAnswer(AppealDetailBean data) {
        curSelectedList.clear();

        List<AppealDetailBean> detailList = data.getQuestionAppealDetails();
        if (detailList != null && detailList.size() > 0) {
            for (AppealDetailBean appealDetailBean : detailList) {
                List<Integer> selectedItemList = new ArrayList<>();

                if (appealDetailBean != null && !TextUtils.isEmpty(appealDetailBean.getStuAnswer())) {
                    String stuAnswerStr = appealDetailBean.getStuAnswer();

                    String questionTypeCode = appealDetailBean.getQuestionTypeCode();
                    if (!TextUtils.isEmpty(questionTypeCode) && "JUDGE".equals(questionTypeCode)) {
                        if (stuAnswerStr.contains("T")) {
                            selectedItemList.add(new Integer(0));
                        }
                        if (stuAnswerStr.contains("F")) {
                            selectedItemList.add(new Integer(1));
                        }
                    } else {
                        if (stuAnswerStr.contains("A")) {
                            selectedItemList.add(new Integer(0));
                        }
                        if (stuAnswerStr.contains("B")) {
                            selectedItemList.add(new Integer(1));
                        }
                        if (stuAnswerStr.contains("C")) {
                            selectedItemList.add(new Integer(2));
                        }
                        if (stuAnswerStr.contains("D")) {
                            selectedItemList.add(new Integer(3));
                        }
                        if (stuAnswerStr.contains("E")) {
                            selectedItemList.add(new Integer(4));
                        }
                        if (stuAnswerStr.contains("F")) {
                            selectedItemList.add(new Integer(5));
                        }
                        if (stuAnswerStr.contains("G")) {
                            selectedItemList.add(new Integer(6));
                        }
                        if (stuAnswerStr.contains("H")) {
                            selectedItemList.add(new Integer(7));
                        }
                    }
                }

                if (selectedItemList.size() == 0) { //没有识别到答案时勾选“未作答”选项
                    // The not-answered index is itemCount; with itemCount 4 and labels A–D plus
                    // not answered, that is index 4, the last label.
                    selectedItemList.add(new Integer(appealDetailBean.getItemCount()));
                }

                curSelectedList.add(selectedItemList);
            }
        }
    }

    //根据勾选的选项ID和选项内容列表，获取勾选选项的内容列表
    private List<String> getChoiceAnswer(int curPosition) {
        // Maps selected indexes to labels, e.g. labels [A, B, C, D, 未作答] with selection [4] give
        // [未作答], which then matches no right answer and scores 0.
        List<String> itemList = choiceItemList.get(curPosition);    //选项内容
        List<Integer> selectedList = curSelectedList.get(curPosition);  //选择结果

        List<String> answerList = new ArrayList<>();
        for (Integer index : selectedList) {
            answerList.add(itemList.get(index));
        }

        return answerList;
    }

    //根据学生选择结果计算本题得分
    private float getChoiceScore(AppealDetailBean rightAppealDetailBean, int curPosition) {
        // containsAll compares the two lists as sets, so order does not matter. Right [A, C] with
        // answer [C, A] scores getTotalScore, answer [A] scores getLessScore, and answer [A, B]
        // scores 0 because B is not a right answer.
        float score = 0;

        List<String> answerList = getChoiceAnswer(curPosition);
        List<String> rightAnswerList = rightAppealDetailBean.getRightAnswers();   //正确答案

        if (answerList != null && answerList.size() > 0 && rightAnswerList != null && rightAnswerList.size() > 0) {
            if (rightAnswerList.containsAll(answerList)) {
                if (answerList.containsAll(rightAnswerList)) {
                    score = rightAppealDetailBean.getTotalScore();
                } else {
                    score = rightAppealDetailBean.getLessScore();
                }
            }
        }

        return score;
    }

    /**
     * 展示填空题申诉处理页面
     */
    private void showAppealBlankPop(final int position, final AppealDetailBean data) {
        // The sub-question list is built the same way as in showChoiceQuestPop, so popup positions
        // index appealDetailBeanList.
        AppealBean appealBean = mDatas.get(position);

        appealDetailBeanList.clear();
        if (data.getQuestionAppealDetails() != null && data.getQuestionAppealDetails().size() > 0) {
            appealDetailBeanList.addAll(data.getQuestionAppealDetails());
        } else {
            appealDetailBeanList.add(data);
            data.setQuestionAppealDetails(appealDetailBeanList);
        }

        // Every blank starts at -1, meaning ungraded, whatever score it had before; sumGradedScore
        // skips negative scores, so a blank left ungraded adds nothing on confirm.
        for (AppealDetailBean detailBean : appealDetailBeanList) {
            if (detailBean != null && detailBean.getAppealItems() != null && detailBean.getAppealItems().size() > 0) {
                List<AppealDetailItemsBean> appealItems = detailBean.getAppealItems();
                for (AppealDetailItemsBean appealItem : appealItems) {
                    appealItem.setScore(-1);    //将所有item分值赋为-1
                }
            }
        }

        final boolean outSelect = true;
        // The popup receives appealDetailBeanList itself and the record's getQuestionTotalSeq, so
        // it reflects score changes after notifyDataChanged.
        appealBlankPop = new AppealBlankPop(context,
                outSelect, appealDetailBeanList, appealBean.getQuestionTotalSeq(), false, new AppealBlankPop.OnAppealBlankPopListener() {
            @Override
            public void onItemClick(int position, int subPosition) {

            }

            @Override
            public void onRightClick(int position, int subPosition) {
                // Only a change of state is handled: marking correct sets the blank to its full
                // itemScore entry through setBlankItemScore, and tapping right again does nothing.
                AppealDetailBean appealDetailBean = appealDetailBeanList.get(position);
                AppealDetailItemsBean appealDetailItemsBean = appealDetailBean.getAppealItems().get(subPosition);
                if (!appealDetailItemsBean.isCorrect()) {
                    appealDetailItemsBean.setCorrect(true);
                    setBlankItemScore(data, position, subPosition);
                    appealBlankPop.notifyDataChanged();
                }
            }

            @Override
            public void onWrongClick(int position, int subPosition) {
                // Marking wrong sets the blank's score to 0 through setBlankItemScore.
                AppealDetailBean appealDetailBean = appealDetailBeanList.get(position);
                AppealDetailItemsBean appealDetailItemsBean = appealDetailBean.getAppealItems().get(subPosition);
                if (appealDetailItemsBean.isCorrect()) {
                    appealDetailItemsBean.setCorrect(false);
                    setBlankItemScore(data, position, subPosition);
                    appealBlankPop.notifyDataChanged();
                }
            }

            @Override
            public void onInputClick(int position, int subPosition) {
                // Opens free score entry for this blank; that popup hides this one until it is
                // dismissed.
                showInputScorePop(position, subPosition);
            }

            @Override
            public void onConfirmClick() {
                appealBlankPop.dismiss();

                // Adds the graded scores of all sub-questions and submits every blank item as one
                // flat list, e.g. blanks scored 2, 0 and -1 submit a total of 2.
                float scoreValue = 0;
                List<AppealDetailItemsBean> itemList = new ArrayList<>();
                for (AppealDetailBean appealDetailBean : appealDetailBeanList) {
                    scoreValue += getBlanOrShortAnswerScore(appealDetailBean);

                    if (appealDetailBean != null && appealDetailBean.getAppealItems() != null && appealDetailBean.getAppealItems().size() > 0) {
                        itemList.addAll(appealDetailBean.getAppealItems());
                    }
                }

                solve(position, "", scoreValue, itemList);
            }

            @Override
            public void onDismiss() {

            }
        });
        // When the popup closes so the score input can open, showInputPop is true and the window
        // stays dimmed.
        appealBlankPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!showInputPop) {
                    backgroundAlpha(1.0f);
                }
            }
        });
        backgroundAlpha(0.5f);
        appealBlankPop.show();
        appealBlankPop.notifyDataChanged();
    }

    //累加 appealDetailBean 中已评分项的分值
    private float getBlanOrShortAnswerScore(AppealDetailBean appealDetailBean) {
        // A null sub-question adds 0 to the blank total.
        return appealDetailBean == null ? 0 : sumGradedScore(appealDetailBean.getAppealItems());
    }

    //累加列表中已评分项的分值
    private float sumGradedScore(List<AppealDetailItemsBean> items) {
        // Negative scores mark ungraded items and are skipped, e.g. scores -1, 2 and 0.5 sum to
        // 2.5; an empty or null list gives 0.
        float totalScore = 0;
        if (items != null && items.size() > 0) {
            for (AppealDetailItemsBean appealDetailItemsBean : items) {
                if (appealDetailItemsBean.getScore() >= 0) {
                    totalScore += appealDetailItemsBean.getScore();
                }
            }
        }
        return totalScore;
    }

    //处理单空题分值
    private void setBlankItemScore(AppealDetailBean data, int position, int subPosition) {
        // itemScore holds one full-mark value per blank, comma-separated: with "2,3", blank 1
        // marked correct scores 3, and a wrong blank scores 0. An empty entry leaves the score as
        // it was.
        AppealDetailBean appealDetailBean = appealDetailBeanList.get(position);
        AppealDetailItemsBean appealDetailItemsBean = appealDetailBean.getAppealItems().get(subPosition);

        String[] itemScores = appealDetailBean.getItemScore().split(",");
        if (!appealDetailItemsBean.isCorrect()) {
            appealDetailItemsBean.setScore(0);
        } else {
            if (!TextUtils.isEmpty(itemScores[subPosition])) {
                appealDetailItemsBean.setScore(Float.valueOf(itemScores[subPosition]));
            }
        }
    }

    /**
     * 显示简答题人工分数编辑弹窗
     */
    private void showAppealShortAnswerPop(final int position, final AppealDetailBean data) {
        // The number of comma-separated itemScore entries sets the number of scoring rows, e.g.
        // "5,5" gives two rows, and the popup then shows their sum because more than one row
        // exists.
        final String[] itemScores = data.getItemScore().split(",");

        AppealBean appealBean = mDatas.get(position);
        final float stuScore = data.getStuScore();
        boolean needSloveMy = itemScores.length > 1? true:false;//判断是否需要求和

        appealDetailList.clear();
        // The detail has to contain at least one appeal item; each row copies that first item's
        // seq, correctness, id and student question id, so all rows submit under the same
        // identifiers.
        AppealDetailItemsBean sourceBean = data.getAppealItems().get(0);
        for (int i = 0; i < itemScores.length; i++) {
            AppealDetailItemsBean temp = new AppealDetailItemsBean();
            // Logs the new row's default score, before it is set to -1.
            Logger.d(TAG, "showAppealShortAnswerPop", "itemScore="+temp.getScore());
            temp.setSeq(sourceBean.getSeq());
            temp.setScore(-1);
            temp.setCorrect(sourceBean.isCorrect());
            temp.setId(sourceBean.getId());
            temp.setStuQuestionId(sourceBean.getStuQuestionId());
            appealDetailList.add(temp);
        }

        appealShortAnswerPop = new AppealShortAnswerPop(context,
                appealDetailList, appealBean.getQuestionTotalSeq(), needSloveMy, new AppealShortAnswerPop.OnAppealShortAnswerPopListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onInputClick(int position) {
                // The position here is the row index in appealDetailList, also used to pick the
                // itemScore entry for the maximum.
                showInputScorePop(stuScore, data, position);
            }

            @Override
            public void onConfirmClick() {
                appealShortAnswerPop.dismiss();

                // Ungraded rows at -1 add nothing, so confirming without any input submits 0
                // together with rows still at -1.
                float scoreValue = sumGradedScore(appealDetailList);
                solve(position, "", scoreValue, appealDetailList);
            }

            @Override
            public void onDismiss() {

            }
        });
        appealShortAnswerPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!showInputPop) {
                    backgroundAlpha(1.0f);
                }
            }
        });
        backgroundAlpha(0.5f);
        appealShortAnswerPop.show();
        // The popup first shows the student's original score; later inputs replace it with the sum
        // of the graded rows.
        appealShortAnswerPop.refreshScore(stuScore);
    }

    /**
     * True while the score input popup stands in for the blank or short-answer popup; the parent's
     * dismiss listener reads it to keep the window dimmed. It is cleared after the parent is shown
     * again.
     */
    private boolean showInputPop = false;

    //展示分数输入弹框(单空题)
    private void showInputScorePop(int position, final int appealItemPosition) {
        // The flag is set before dismissing the blank popup because that dismiss runs its listener
        // at once, which would otherwise restore full opacity.
        showInputPop = true;
        appealBlankPop.dismiss();

        final AppealDetailBean appealDetailBean = appealDetailBeanList.get(position);
        final List<AppealDetailItemsBean> appealItems = appealDetailBean.getAppealItems();
        // The maximum is this blank's itemScore entry; an empty entry or a value of 0 or less
        // falls back to the question's total score, e.g. "0,2" at position 0 uses getTotalScore.
        String[] itemScores = appealDetailBean.getItemScore().split(",");
        float maxScore = 0;
        if (!TextUtils.isEmpty(itemScores[appealItemPosition])) {
            maxScore = Float.valueOf(itemScores[appealItemPosition]);
        }
        if (maxScore <= 0) {
            maxScore = appealDetailBean.getTotalScore();
        }

        float score = appealItems.get(appealItemPosition).getScore();    //已之前输入的分数优先
        // An ungraded -1 starts the input at 0.
        float curScore = score < 0 ? 0 : score;
        inputScorePop = new InputScorePop(context, maxScore, curScore, new InputScorePop.OnInputResultListener() {
            @Override
            public void onInputResult(float score) {
                List<List<Float>> appointScore = appealDetailBean.getAppointScore();
                //查看当前提交分数是否合法（设置了指定分值时，只能提交其中的某个分数）
                if (appointScore != null && appointScore.size() > 0) {
                    // The allowed scores are listed per blank at the same position; an empty or
                    // missing list means any score the popup accepts may be used.
                    List<Float> appointItemScore = appointScore.get(appealItemPosition);
                    if (appointItemScore != null && appointItemScore.size() > 0) {
                        // contains compares boxed Float values exactly. With allowed [0.0, 1.5,
                        // 3.0], an input of 2 shows a toast listing the allowed scores,
                        // comma-separated, and the popup stays open for another try.
                        if (!appointItemScore.contains(score)) {    //不在指定分值中，提示可提交的分数
                            String scoreText = "";
                            for (Float item : appointItemScore) {
                                scoreText += CustomUtil.getScoreText(item + "") + ",";
                            }
                            scoreText = scoreText.substring(0, scoreText.length() - 1);
                            ToastUtil.show(context, "仅可提交" + scoreText);
                            return;
                        }
                    }
                }

                // The popup closes only for an accepted score; its dismiss listener then reshows
                // the blank popup.
                inputScorePop.dismiss();

                AppealDetailItemsBean appealDetailItemsBean = appealItems.get(appealItemPosition);
                appealDetailItemsBean.setScore(score);

                // Any positive score, even a partial one, marks the blank correct; only 0 marks it
                // wrong.
                if (score > 0) {
                    appealDetailItemsBean.setCorrect(true);
                } else {
                    appealDetailItemsBean.setCorrect(false);
                }
                appealBlankPop.notifyDataChanged();
            }
        });
        inputScorePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, confirmed or not, so the blank popup always comes back;
                // the flag is cleared afterwards.
                appealBlankPop.show();
                showInputPop = false;
            }
        });
        inputScorePop.show();
    }

    //简答题专用
    private void showInputScorePop(float totalScore, final AppealDetailBean appealDetailBean, final int appealItemPosition) {
        // The same swap as the blank version, but the row comes from appealDetailList and the
        // parent is the short-answer popup.
        showInputPop = true;
        appealShortAnswerPop.dismiss();

        String[] itemScores = appealDetailBean.getItemScore().split(",");
        float maxScore = 0;
        // The maximum uses this row's itemScore entry, falling back to the total score when the
        // entry is empty or not positive.
        if (!TextUtils.isEmpty(itemScores[appealItemPosition])) {
            maxScore = Float.valueOf(itemScores[appealItemPosition]);
        }
        if (maxScore <= 0) {
            maxScore = appealDetailBean.getTotalScore();
        }

        float score = appealDetailList.get(appealItemPosition).getScore();    //以之前输入的分数优先
        float curScore = score < 0 ? 0 : score;
        inputScorePop = new InputScorePop(context, maxScore, curScore, new InputScorePop.OnInputResultListener() {
            @Override
            public void onInputResult(float score) {
                List<List<Float>> appointScore = appealDetailBean.getAppointScore();
                //查看当前提交分数是否合法（设置了指定分值时，只能提交其中的某个分数）
                if (appointScore != null && appointScore.size() > 0) {
                    // Allowed scores are looked up by row position, matching the itemScore entry
                    // used for the maximum.
                    List<Float> appointItemScore = appointScore.get(appealItemPosition);
                    if (appointItemScore != null && appointItemScore.size() > 0) {
                        // Exact Float match, as in the blank version; on a miss the toast lists
                        // the allowed values and the input stays open.
                        if (!appointItemScore.contains(score)) {    //不在指定分值中，提示可提交的分数
                            String scoreText = "";
                            for (Float item : appointItemScore) {
                                scoreText += CustomUtil.getScoreText(item + "") + ",";
                            }
                            scoreText = scoreText.substring(0, scoreText.length() - 1);
                            ToastUtil.show(context, "仅可提交" + scoreText);
                            return;
                        }
                    }
                }

                inputScorePop.dismiss();

                // The score and correct flag are written to the row object that confirm later
                // submits.
                AppealDetailItemsBean appealDetailItemsBean = appealDetailList.get(appealItemPosition);
                appealDetailItemsBean.setScore(score);

                if (score > 0) {
                    appealDetailItemsBean.setCorrect(true);
                } else {
                    appealDetailItemsBean.setCorrect(false);
                }

                // The popup's score line is replaced by the sum of graded rows, e.g. rows 3 and -1
                // show 3.
                appealShortAnswerPop.refreshScore(sumGradedScore(appealDetailList));
                appealShortAnswerPop.notifyDataChanged();
            }
        });
        inputScorePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reshows the short-answer popup after every dismissal and then clears the flag.
                appealShortAnswerPop.show();
                showInputPop = false;
            }
        });
        inputScorePop.show();
    }

    /**
     * Sets the host window's alpha: 0.5 while a popup is open and 1.0 when it closes;
     * FLAG_DIM_BEHIND is added on every call, including the restore.
     */
    private void backgroundAlpha(float pop_in_alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = pop_in_alpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
