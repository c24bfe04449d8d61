/*
 * Shows the students of one class for a homework and lets a student's homework be reopened.
 * onCreate reads the HomeworkBean from the intent, copies its class list, builds the title
 * drop-down and both lists, then calls getData. getData asks Logic for the class at curClassIndex,
 * refills mDatas in place, sets allowRevert, and calls one of the three show*View methods to pick
 * among loading bar, empty view and list. Picking another class in the drop-down changes
 * curClassIndex and reloads. A reopen click must pass both allowRevert and the student's own flag,
 * then goes through showReopenDialog and revert, which reloads the list on success.
 */
package cn.selmemex.onlineexam.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.databinding.ActivityHomeworkReopenBinding;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.HomeworkClassOrgBean;
import cn.selmemex.onlineexam.entity.HomeworkClassStuScoreBean;
import cn.selmemex.onlineexam.entity.HomeworkClassStuScoreItemBean;
import cn.selmemex.onlineexam.entity.HomeworkClassStuScoreRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.HomeworkReopenAdapter;
import cn.selmemex.onlineexam.ui.adapter.HomeworkReopenGradeAdapter;
import cn.selmemex.onlineexam.ui.dialog.HomeworkReopenDialog;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reopens students' homework: the students of one class of the homework ("homework_bean") with
 * their answer and submit times. The class is picked from the title's drop-down; reopening a
 * student is confirmed in HomeworkReopenDialog and the list is reloaded afterwards.
 */
public class HomeworkReopenActivity extends BaseActivity {

    private ActivityHomeworkReopenBinding binding;
    /**
     * Set in initTitle, and used by setClassView, showPop and hidePop, so initTitle must run
     * before any of them.
     */
    private TextView selectDialogTv;

    private HomeworkBean homeworkBean;
    /**
     * Stays empty when the homework carries no class list; curClassIndex 0 is then out of range,
     * and setClassView and getData fall back to the whole homework.
     */
    private List<HomeworkClassOrgBean> classOrgList = new ArrayList<>();
    /**
     * Index into classOrgList, read by setClassView and getData; only classItemClickListener
     * changes it.
     */
    private int curClassIndex = 0;
    /**
     * The adapter holds this same list, so it is changed in place.
     */
    private List<HomeworkClassStuScoreItemBean> mDatas = new ArrayList<>();
    /**
     * Taken from the last successful reply, so it is false until the first load ends and reopen
     * clicks do nothing before then.
     */
    private boolean allowRevert = false;
    private HomeworkReopenAdapter adapter;

    /**
     * Row taps do nothing; only the reopen button on a row acts.
     */
    private HomeworkReopenAdapter.OnHomeworkReopenItemClickListener onItemClickListener = new HomeworkReopenAdapter.OnHomeworkReopenItemClickListener() {
        @Override
        public void onItemClick(int position) {
        }

        @Override
        public void onReopenClick(int position) {
            // position indexes mDatas, the same list the adapter draws from.
            HomeworkClassStuScoreItemBean item = mDatas.get(position);
            // Boolean.TRUE.equals counts a null canRevert as false; the homework-wide flag and the
            // student's own flag must both be true.
            if (!allowRevert || !Boolean.TRUE.equals(item.getCanRevert())) {
                return;
            }
            showReopenDialog(item);
        }
    };

    private OnRecyclerItemClickListener classItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The pop closes on any pick; picking the class already shown only closes it, with no
            // reload.
            hidePop();
            if (curClassIndex != position) {
                // The index is updated first because setClassView and getData both read it.
                curClassIndex = position;
                setClassView();
                showLoadingView();
                getData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeworkReopenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);

        // The caller must supply "homework_bean"; it is used without a null check here and later
        // in getData, setClassView and revert.
        homeworkBean = (HomeworkBean) getIntent().getSerializableExtra("homework_bean");
        if (homeworkBean.getClassOrgList() != null) {
            classOrgList.addAll(homeworkBean.getClassOrgList());
        }

        // initTitle must come first, since initView ends with hidePop, which uses selectDialogTv.
        initTitle();
        initView();
        showLoadingView();
        getData();
    }

    /**
     * The title bar is the included layout_title: back, and select_dialog_tv as the class
     * drop-down.
     */
    private void initTitle() {
        ImageView titleBackIv = findViewById(R.id.title_back_iv);
        titleBackIv.setVisibility(View.VISIBLE);
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.title_tv).setVisibility(View.GONE);
        selectDialogTv = findViewById(R.id.select_dialog_tv);
        selectDialogTv.setVisibility(View.VISIBLE);
        selectDialogTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.selectResultPop.getVisibility() == View.VISIBLE) {
                    hidePop();
                } else {
                    showPop();
                }
            }
        });
        // Shows the first class, or the homework name when there is none.
        setClassView();
    }

    private void initView() {
        binding.selectResultPop.setLayoutManager(new LinearLayoutManager(context));
        // The current index (0 here) is passed as a plain value; this class never passes later
        // changes of curClassIndex to the adapter.
        binding.selectResultPop.setAdapter(new HomeworkReopenGradeAdapter(classOrgList, curClassIndex, context, classItemClickListener));
        // 40dp a row, at most 8 rows; more rows scroll.
        ViewGroup.LayoutParams layoutParams = binding.selectResultPop.getLayoutParams();
        // Example: 3 classes give 120dp, 12 classes give 8 × 40 = 320dp, and no classes give a
        // height of 0.
        layoutParams.height = ScreenUtil.dip2px(Math.min(classOrgList.size(), 8) * 40f);
        binding.selectResultPop.setLayoutParams(layoutParams);
        // Tapping the dimmed background behind the pop closes it, like a second tap on the title.
        binding.popBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
        // Starts closed, which also gives the title its closed colour and down arrow.
        hidePop();

        adapter = new HomeworkReopenAdapter(mDatas, context, onItemClickListener);
        binding.resultRv.setHasFixedSize(true);
        binding.resultRv.setLayoutManager(new LinearLayoutManager(context));
        binding.resultRv.setAdapter(adapter);

        // The whole class comes in one reply, so there is pull-to-refresh but no paging.
        binding.xrefreshview.setPinnedTime(200);
        binding.xrefreshview.setPullLoadEnable(false);
        binding.xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down does not show the loading view, so the list stays visible while the
                // header spins; both getData callbacks stop the spinner.
                getData();
            }
        });

        binding.unfindSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        binding.unfindSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoadingView();
                getData();
                // The spinner is cleared at once because the loading bar shown above now marks
                // progress.
                binding.unfindSrl.setRefreshing(false);
            }
        });
        // Tapping the empty view retries the load.
        binding.unfindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                getData();
            }
        });
    }

    private void setClassView() {
        // Falls back to the homework name when no class exists at the index.
        if (curClassIndex < classOrgList.size()) {
            HomeworkClassOrgBean classOrg = classOrgList.get(curClassIndex);
            selectDialogTv.setText(classOrg.getGradeName() + classOrg.getClassName());
        } else {
            selectDialogTv.setText(homeworkBean.getName());
        }
    }

    private void showPop() {
        binding.selectResultPop.setVisibility(View.VISIBLE);
        binding.popBg.setVisibility(View.VISIBLE);
        // Open look: highlighted text and an up arrow; hidePop restores the other colour and the
        // down arrow.
        selectDialogTv.setTextColor(context.getColor(R.color.tab_textcolor_light));
        selectDialogTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.turn_up, 0);
    }

    private void hidePop() {
        binding.selectResultPop.setVisibility(View.GONE);
        binding.popBg.setVisibility(View.GONE);
        selectDialogTv.setTextColor(context.getColor(R.color.color_39393b));
        selectDialogTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.turn_down, 0);
    }

    /**
     * Students of the current class; without any class, -1 asks for all of the homework.
     */
    private void getData() {
        // Also stays -1 when the chosen class has a null id.
        long classorgId = -1;
        if (curClassIndex < classOrgList.size() && classOrgList.get(curClassIndex).getClassorgId() != null) {
            classorgId = classOrgList.get(curClassIndex).getClassorgId();
        }
        Logic.get().homeworkClassStuScore(classorgId, homeworkBean.getId(), new Logic.OnHomeworkClassStuScoreResult() {
            @Override
            public void onResDataResult(HomeworkClassStuScoreRet result) {
                // The pull-to-refresh spinner is stopped before the outcome is checked, so it ends
                // on success and on error alike.
                binding.xrefreshview.stopRefresh();
                if (Result.checkResult(context, result, true)) {
                    HomeworkClassStuScoreBean data = result.getData();
                    // Clearing and refilling keeps the same list object the adapter holds. A null
                    // data or null student list leaves it empty, which leads to the empty view.
                    mDatas.clear();
                    if (data != null && data.getStuScores() != null) {
                        mDatas.addAll(data.getStuScores());
                    }
                    // A missing flag counts as false.
                    allowRevert = data != null && Boolean.TRUE.equals(data.getAllowRevert());
                    // The tip stands above the list while reopening is closed for this homework.
                    binding.reopenTipsTv.setVisibility(allowRevert ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    // Example: a reply with 0 students shows the empty view even when allowRevert
                    // is true.
                    if (mDatas.size() > 0) {
                        showDataView();
                    } else {
                        showUnFindView();
                    }
                } else if (result.getCode() != null && !"600".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode())) {
                    // Any failing code other than the four listed, or a null code, shows the empty
                    // view and the server's message. Those four codes and a null code change
                    // neither the view nor the toast here.
                    showUnFindView();
                    ToastUtil.show(context, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                binding.xrefreshview.stopRefresh();
                // On a network failure the old rows stay in mDatas but are hidden behind the empty
                // view.
                showUnFindView();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    private void showReopenDialog(final HomeworkClassStuScoreItemBean item) {
        // A null name becomes "", so the coloured span is empty.
        String name = item.getName() == null ? "" : item.getName();
        String prefix = "确定重开 ";
        SpannableStringBuilder insBuilder = new SpannableStringBuilder(prefix + name + " 的作业吗？");
        // The span covers just the name. Example: the prefix has 5 characters, so a 2-character
        // name gets span 5 to 7.
        int start = prefix.length();
        insBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5197FF")), start, start + name.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // item is captured, so OK acts on the student who was tapped even if the list reloads
        // meanwhile.
        new HomeworkReopenDialog(context, R.style.MyDialogStyle, insBuilder, new HomeworkReopenDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
                // Runs only on OK; dismissing the dialog does nothing.
                revert(item);
            }
        }).show();
    }

    private void revert(HomeworkClassStuScoreItemBean item) {
        // The progress dialog stays up until one of the two callbacks hides it.
        showProgressDialog("");
        // The student is identified by homework id and stuUserId, not by list position.
        Logic.get().revertStuHomework(homeworkBean.getId(), item.getStuUserId(), new Logic.OnRevertStuHomeworkResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (Result.checkResult(context, result, true)) {
                    ToastUtil.show(context, "重开成功");
                    // Reloads without showLoadingView, so the old rows stay visible until the new
                    // reply replaces them.
                    getData();
                } else if (result.getCode() != null && !"600".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode())) {
                    ToastUtil.show(context, result.getMsg());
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
     * Each of the three show methods leaves exactly one of empty view, loading bar and list
     * visible.
     */
    private void showUnFindView() {
        binding.unfindSrl.setVisibility(View.VISIBLE);
        binding.loadBar.setVisibility(View.INVISIBLE);
        binding.xrefreshview.setVisibility(View.GONE);
    }

    private void showDataView() {
        binding.unfindSrl.setVisibility(View.GONE);
        binding.loadBar.setVisibility(View.GONE);
        binding.xrefreshview.setVisibility(View.VISIBLE);
    }

    /**
     * The list is hidden while loading, so no stale rows show for the newly picked class.
     */
    private void showLoadingView() {
        binding.unfindSrl.setVisibility(View.INVISIBLE);
        binding.loadBar.setVisibility(View.VISIBLE);
        binding.xrefreshview.setVisibility(View.GONE);
    }
}
