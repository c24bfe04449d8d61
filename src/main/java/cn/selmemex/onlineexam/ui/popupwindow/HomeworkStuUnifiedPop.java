/*
 * Shows a list of student marking missions in a popup. In portrait it is a bottom sheet, and in
 * landscape it is a full-height panel on the right. The constructor copies the caller's lists and
 * prepares the header controls: the additional-count label, the score filter label and icon, and
 * the back-to-unmarked button. It hands the copied mission list, selected student, score and
 * question data to HomeworkStuUnifiedAdapter along with the caller's OnMarkStuPopListener. The
 * close, score and back-to-unmarked controls report through that same listener. show() is called
 * after construction and needs the context to be an Activity.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.ui.adapter.HomeworkStuUnifiedAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeworkStuUnifiedPop extends PopupWindow {
    private static final String TAG = "HomeworkStuUnifiedPop";
    private View popRootView;
    private RecyclerView blankRv;
    private ImageView mCloseIv;
    private TextView extraCountInsTv;
    private TextView extraCountTv;
    private TextView selScoreTv;
    private ImageView selScoreIv;
    private LinearLayout backUnmarkLl;
    private Context context;
    private HomeworkStuUnifiedAdapter adapter;
    private List<MyMission> dataList = new ArrayList<>();
    private List<MyMission> stuPageList = new ArrayList<>();
    /**
     * Receives the close, score and back-to-unmarked clicks, and is also passed to the adapter, so
     * it may be null only if the adapter tolerates that too.
     */
    private OnMarkStuPopListener mOnHomeworkStuPopListener;
    private MyMission selectStu;
    /**
     * Forwarded unchanged to the adapter; this class never reads it again.
     */
    private int assistSelIndex = 0;
    private int screenOrientation;
    private boolean needScore;
    /**
     * 生效的追加数量
     */
    private int assistedCount;
    /**
     * 当前选中分数
     */
    private float curSelScore;
    /**
     * 是否存在未评阅题目
     */
    private boolean hasUnmark;
    /**
     * A null value here is one of the three conditions canBeBackUnmark requires.
     */
    private EfficientMissInfoRet stuQuestionInfoEfficientBean;
    private QuestionX questionInfoBean;

    public interface OnHomeworkStuPopListener {
        void onDismiss();

        void onItemClick(QuestionMissionsBean item, float assistScore);

        void onSelScoreClick(float curSelScore);

        void onBackUnmarkClick(boolean canBeBack);
    }

    /**
     * onDismiss fires after the close icon has already dismissed the popup. onSelScoreClick
     * receives the score held at click time. onBackUnmarkClick receives the current
     * canBeBackUnmark result.
     */
    public interface OnMarkStuPopListener {
        void onDismiss();

        void onItemClick(MyMission item, float assistScore);

        void onSelScoreClick(float curSelScore);

        void onBackUnmarkClick(boolean canBeBack);
    }


    /**
     * dataList and stuPageList must be non-null, because addAll would throw on null. Both are
     * copied, so later changes to the caller's lists do not reach this popup or its adapter.
     */
    public HomeworkStuUnifiedPop(Context context, EfficientMissInfoRet stuQuestionInfoEfficientBean,
                                 int assistSelIndex, List<MyMission> dataList, MyMission selectStu,
                                 List<MyMission> stuPageList, boolean needScore, int assistedCount, float selScore,
                                 boolean hasUnmark, QuestionX questionInfoBean,
                                 OnMarkStuPopListener onHomeworkStuPopListener) {
        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // Orientation is read once here and drives both the size and where show() anchors the
        // popup. Rotating after construction changes neither.
        screenOrientation = ScreenUtil.getScreenOrientation(context);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);

        // Portrait uses the full screen width and a fixed 480dp height; landscape uses a fixed
        // 306dp width and the full screen height.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setWidth(metric.widthPixels);// 设置弹出窗口的宽
            setHeight(ScreenUtil.dip2px(480));// 设置弹出窗口的高
        } else {
            int wPopWidth_land = ScreenUtil.dip2px(306);
            setWidth(wPopWidth_land);// 设置弹出窗口的宽
            setHeight(metric.heightPixels);// 设置弹出窗口的高
        }


        // A non-null background drawable is what lets setOutsideTouchable dismiss the window on
        // older Android releases.
        setBackgroundDrawable(new BitmapDrawable());

        // The same layout is used in both orientations; only the root background below differs.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_homework_stu_land, null);
        setContentView(view);

        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        // Clearing before addAll makes the field a fresh copy of the argument rather than an
        // accumulation.
        this.dataList.clear();
        this.dataList.addAll(dataList);

        if (this.stuPageList == null) {
            this.stuPageList = new ArrayList<>();
        }
        // This copy is read only by canBeBackUnmark to check that every student on the page has a
        // score.
        this.stuPageList.clear();
        this.stuPageList.addAll(stuPageList);
        this.mOnHomeworkStuPopListener = onHomeworkStuPopListener;
        this.selectStu = selectStu;
        this.needScore = needScore;
        this.assistedCount = assistedCount;
        this.curSelScore = selScore;
        this.hasUnmark = hasUnmark;
        this.stuQuestionInfoEfficientBean = stuQuestionInfoEfficientBean;
        this.assistSelIndex = assistSelIndex;
        this.questionInfoBean = questionInfoBean;

        popRootView = view.findViewById(R.id.pop_root_view);
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            popRootView.setBackgroundResource(R.drawable.hw_stu_pop_bg_shape);
        } else {
            popRootView.setBackgroundColor(Color.WHITE);
        }
        blankRv = view.findViewById(R.id.homework_stu_rv);
        mCloseIv = view.findViewById(R.id.close_iv);
        extraCountInsTv = view.findViewById(R.id.extra_mark_count_ins_tv);
        extraCountTv = view.findViewById(R.id.extra_mark_count_tv);
        selScoreTv = view.findViewById(R.id.sel_score_tv);
        selScoreIv = view.findViewById(R.id.sel_score_iv);
        backUnmarkLl = view.findViewById(R.id.back_unmark_ll);

        // A negative count hides both the caption and the number. Zero or more is shown, so 0
        // displays as "0".
        if (this.assistedCount >= 0) {
            extraCountInsTv.setVisibility(View.VISIBLE);
            extraCountTv.setVisibility(View.VISIBLE);
            extraCountTv.setText("" + this.assistedCount);
        } else {
            extraCountInsTv.setVisibility(View.GONE);
            extraCountTv.setVisibility(View.GONE);
        }

        // A negative score means no score filter and shows the all-scores caption. A value such as
        // 2.5 is formatted by CustomUtil and suffixed with the score unit.
        if (this.curSelScore >= 0) {
            selScoreTv.setText(CustomUtil.getScoreText("" + curSelScore) + "分");
        } else {
            selScoreTv.setText("全部分数");
        }
        // Both views are hidden whatever the score, so their click listeners only matter if
        // something makes them visible again.
        selScoreTv.setVisibility(View.GONE);
        selScoreIv.setVisibility(View.GONE);


        // A disabled state is shown only as 50% transparency. The button stays clickable and the
        // listener gets false.
        if (canBeBackUnmark()) {
            backUnmarkLl.setAlpha(1f);
        } else {
            backUnmarkLl.setAlpha(0.5f);
        }

        // The adapter is given this popup's copy of the missions and the score as it stood at
        // construction.
        adapter = new HomeworkStuUnifiedAdapter(stuQuestionInfoEfficientBean, assistSelIndex, this.dataList, this.selectStu,
                curSelScore, needScore, questionInfoBean, context, mOnHomeworkStuPopListener);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        blankRv.setHasFixedSize(true);
        blankRv.setLayoutManager(manager);
        blankRv.setAdapter(adapter);

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener sees a popup that is already closed.
                dismiss();
                if (mOnHomeworkStuPopListener != null) {
                    mOnHomeworkStuPopListener.onDismiss();
                }
            }
        });

        // curSelScore is read when the click happens, so a value set through setCurSelScore is
        // what gets reported even though the caption is not refreshed.
        selScoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHomeworkStuPopListener != null) {
                    mOnHomeworkStuPopListener.onSelScoreClick(curSelScore);
                }
            }
        });
        selScoreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHomeworkStuPopListener != null) {
                    mOnHomeworkStuPopListener.onSelScoreClick(curSelScore);
                }
            }
        });

        backUnmarkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The condition is recomputed on every click, using the lists and flags captured
                // at construction.
                if (mOnHomeworkStuPopListener != null) {
                    mOnHomeworkStuPopListener.onBackUnmarkClick(canBeBackUnmark());
                }
            }
        });
    }


    /**
     * Anchors to the bottom edge in portrait and the right edge in landscape, with no offset. The
     * cast throws ClassCastException if the context is not an Activity.
     */
    public void show() {
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            showAtLocation(((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null), Gravity.BOTTOM, 0, 0);
        } else {
            showAtLocation(((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null), Gravity.RIGHT, 0, 0);
        }
    }

    /**
     * 判断是否可以退回未评
     * <p>
     * 1、存在未评阅题目
     * 2、所有学生均已评阅
     * 3、stuQuestionInfoEfficientBean 为空
     *
     * @return
     */
    private boolean canBeBackUnmark() {
        // Returns true only when hasUnmark is set, every student on the page has a score, and
        // stuQuestionInfoEfficientBean is null. A null or empty page list counts as all marked.
        // For example, scores [3.0, 0.0] pass, while [3.0, null] or [3.0, -1.0] fail.
        if (hasUnmark) {
            boolean allMarked = true;
            if (stuPageList != null && stuPageList.size() > 0) {
                for (MyMission stuBean : stuPageList) {
                    // The null test comes first because the comparison unboxes the score and would
                    // throw on null. Negative scores are treated as unmarked.
                    if (stuBean.getScore() == null || stuBean.getScore() < 0) {
                        allMarked = false;
                    }
                }
            }
            return allMarked && stuQuestionInfoEfficientBean == null;
        } else {
            return false;
        }

    }

    /**
     * Only the value used by the score click listeners is kept here; neither accessor updates the
     * caption or the adapter.
     */
    public float getCurSelScore() {
        return curSelScore;
    }

    public void setCurSelScore(float curSelScore) {
        this.curSelScore = curSelScore;
    }
}
