/*
 * Shows the student list for marking in a layout that follows orientation: a full-width 480dp
 * sheet at the bottom in portrait, or a 306dp full-height panel at the right in landscape. The
 * constructor copies both the full student list and the current page of students, then sets the
 * extra-mark count and score labels. It dims the back-to-unmarked button unless every student on
 * the page is marked, and builds an adapter that also gets the selection index and question info.
 * Score and back-button clicks go through HomeworkStuPopupWindow's listener type. show() places
 * the window using the orientation read at construction.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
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
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.ui.adapter.HomeworkStuPopAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeworkStuPopupWindowLand extends PopupWindow {
    private static final String TAG = "HomeworkStuPopupWindowLand";

    private Context context;
    private List<QuestionMissionsBean> dataList = new ArrayList<>();
    /**
     * Typed with HomeworkStuPopupWindow's listener interface, so both popups accept the same
     * callback object. The nested interface below is a separate type and can't be passed to this
     * constructor.
     */
    private HomeworkStuPopupWindow.OnHomeworkStuPopListener mOnHomeworkStuPopListener;

    private int screenOrientation;
    private View popRootView;
    private ImageView mCloseIv;
    private RecyclerView blankRv;
    private HomeworkStuPopAdapter adapter;

    /**
     * Handed straight to the adapter; this class doesn't read it otherwise.
     */
    private int assistSelIndex = 0;

    private QuestionMissionsBean selectStu;
    private boolean needScore;
    private int assistedCount;
    private TextView extraCountTv;
    private TextView extraCountInsTv;
    private TextView selScoreTv;
    private ImageView selScoreIv;
    private float curSelScore;
    private LinearLayout backUnmarkLl;
    private boolean hasUnmark;
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;
    private QuestionInfoBean questionInfoBean;

    /**
     * The page of students that canBeBackUnmark() checks; it is kept apart from dataList, which
     * feeds the adapter.
     */
    private List<QuestionMissionsBean> stuPageList = new ArrayList<>();

    public HomeworkStuPopupWindowLand(Context context, StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean,
                                      int assistSelIndex, List<QuestionMissionsBean> dataList,
                                      QuestionMissionsBean selectStu, List<QuestionMissionsBean> stuPageList,
                                  boolean needScore, int assistedCount, float selScore, boolean hasUnmark,
                                      QuestionInfoBean questionInfoBean,
                                      HomeworkStuPopupWindow.OnHomeworkStuPopListener onHomeworkStuPopListener) {
        this.context = context;

        //指定PopupWindow获取焦点
        this.setFocusable(true);
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true); // 设置非PopupWindow区域可触摸

        // Orientation is read once here and reused by show(), so size and placement don't follow a
        // later rotation.
        screenOrientation = ScreenUtil.getScreenOrientation(context);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);

        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setWidth(metric.widthPixels);
            //设置PopupWindow的高度
            setHeight(ScreenUtil.dip2px(480));
        } else {
            this.setWidth(ScreenUtil.dip2px(306));
            //设置PopupWindow的高度
            setHeight(metric.heightPixels);
        }

        // 可以为其指定一个背景,这里是透明
        this.setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.pop_homework_stu_land, null);
        setContentView(view);
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        // Both lists are copied into this popup's own lists; a null dataList or stuPageList
        // argument throws in addAll.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        if (this.stuPageList == null) {
            this.stuPageList = new ArrayList<>();
        }
        this.stuPageList.clear();
        this.stuPageList.addAll(stuPageList);
        mOnHomeworkStuPopListener = onHomeworkStuPopListener;

        this.selectStu = selectStu;
        this.needScore = needScore;
        this.assistedCount = assistedCount;
        curSelScore = selScore;
        this.hasUnmark = hasUnmark;
        this.stuQuestionInfoEfficientBean = stuQuestionInfoEfficientBean;
        this.assistSelIndex = assistSelIndex;
        this.questionInfoBean = questionInfoBean;

        popRootView = view.findViewById(R.id.pop_root_view);
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            popRootView.setBackgroundResource(R.drawable.hw_stu_pop_bg_shape);
        } else {
            popRootView.setBackgroundColor(0xffffffff);
        }

        blankRv = (RecyclerView) view.findViewById(R.id.homework_stu_rv);
        mCloseIv = (ImageView) view.findViewById(R.id.close_iv);
        extraCountInsTv = (TextView) view.findViewById(R.id.extra_mark_count_ins_tv);
        extraCountTv = (TextView) view.findViewById(R.id.extra_mark_count_tv);
        selScoreTv = (TextView) view.findViewById(R.id.sel_score_tv);
        selScoreIv = (ImageView) view.findViewById(R.id.sel_score_iv);
        backUnmarkLl = (LinearLayout) view.findViewById(R.id.back_unmark_ll);


        // Same label rules as the portrait window: a negative count hides the count and its
        // caption, and a negative score shows the all-scores label.
        if (assistedCount >= 0) {
            extraCountInsTv.setVisibility(View.VISIBLE);
            extraCountTv.setVisibility(View.VISIBLE);
            extraCountTv.setText(assistedCount + "");
        } else {
            extraCountInsTv.setVisibility(View.GONE);
            extraCountTv.setVisibility(View.GONE);
        }
        if (curSelScore >= 0) {
            selScoreTv.setText(CustomUtil.getScoreText("" + curSelScore) + "分");
        } else {
            selScoreTv.setText("全部分数");
        }
        if (canBeBackUnmark()) {
            backUnmarkLl.setAlpha(1.0f);
        } else {
            backUnmarkLl.setAlpha(0.5f);
        }

        // Unlike HomeworkStuPopupWindow, this passes the caller's assistSelIndex and
        // questionInfoBean to the adapter.
        adapter = new HomeworkStuPopAdapter(stuQuestionInfoEfficientBean, this.assistSelIndex, this.dataList, this.selectStu, curSelScore, this.needScore, questionInfoBean, context, mOnHomeworkStuPopListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        blankRv.setHasFixedSize(true);
        blankRv.setLayoutManager(linearLayoutManager);
        blankRv.setAdapter(adapter);


        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnHomeworkStuPopListener != null) {
                    mOnHomeworkStuPopListener.onDismiss();
                }
            }
        });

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
                if (mOnHomeworkStuPopListener != null) {
                    // The flag is recomputed at click time. The page list holds the same student
                    // objects the caller passed, so marks made after construction count here even
                    // though the alpha is not updated.
                    mOnHomeworkStuPopListener.onBackUnmarkClick(canBeBackUnmark());
                }
            }
        });

    }

    /**
     * The context must be an Activity or the cast fails. Both branches inflate the same layout
     * only to supply a view for showAtLocation, with BOTTOM or RIGHT gravity to match the
     * constructor's sizing.
     */
    public void show() {
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View layout = inflater.inflate(R.layout.activity_exam_mark_land, null);
            showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        } else {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View layout = inflater.inflate(R.layout.activity_exam_mark_land, null);
            showAtLocation(layout, Gravity.RIGHT, 0, 0);
        }
    }

    /**
     * Alternate rule: true if there are unmarked answers and either a score filter is set or the
     * selected student is already marked. The constructor and back button call canBeBackUnmark()
     * instead.
     */
    private boolean canBeBackUnmarkOld() {
        if (hasUnmark) {
            if (curSelScore >= 0) {
                return true;
            } else {
                if (selectStu.isHasMarked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when hasUnmark is set and every student in stuPageList is marked; an empty page
     * counts as all marked. For example, a page of three with one unmarked gives false, so the
     * button is drawn at 0.5 alpha and the listener gets false. The loop runs on after the first
     * unmarked student, which doesn't change the result.
     */
    private boolean canBeBackUnmark() {
        if (hasUnmark) {
            boolean hasAllMarked = true;
            if (stuPageList != null && stuPageList.size() > 0) {
                for (QuestionMissionsBean student : stuPageList) {
                    if (!student.isHasMarked()) {
                        hasAllMarked = false;
                    }
                }
            }
            return hasAllMarked;

        }
        return false;
    }

    public float getCurSelScore() {
        return curSelScore;
    }

    /**
     * Only stores the value; the score label and back-button alpha are left as the constructor set
     * them, but later clicks pass the new score.
     */
    public void setCurSelScore(float curSelScore) {
        this.curSelScore = curSelScore;
    }

    /**
     * Declares the same four callbacks as HomeworkStuPopupWindow.OnHomeworkStuPopListener, but
     * this class stores and calls that other type.
     */
    public interface OnHomeworkStuPopListener {
        void onItemClick(QuestionMissionsBean questionMissionsBean, float curSelScore);
        void onSelScoreClick(float curSelScore);
        void onBackUnmarkClick(boolean canBeBackUnmark);
        void onDismiss();
    }
}
