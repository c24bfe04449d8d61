/*
 * Shows a bottom sheet listing students for marking one question, with a score filter label, an
 * optional extra-mark count and a back-to-unmarked button. The constructor sizes the window from
 * the number of rows and copies the student list. It then sets the labels from assistedCount and
 * the current score, dims the back button when canBeBackUnmark() is false, and wires a
 * RecyclerView adapter with the listener. Clicks on the score label, score icon and back button go
 * to the listener with the current score or the canBeBackUnmark() result. show() places the window
 * at the bottom of the screen.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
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
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.ui.adapter.HomeworkStuPopAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeworkStuPopupWindow extends PopupWindow {
    private static final String TAG = "HomeworkStuPopupWindow";

    private Context context;
    private List<QuestionMissionsBean> dataList = new ArrayList<>();
    private OnHomeworkStuPopListener mOnHomeworkStuPopListener;

    private ImageView mCloseIv;
    private RecyclerView blankRv;
    private HomeworkStuPopAdapter adapter;

    /**
     * The selected student. canBeBackUnmark() compares its index with the last list entry, so it
     * must be non-null when hasUnmark is true and no score filter is set.
     */
    private QuestionMissionsBean selectStu;
    private boolean needScore;
    private int assistedCount;
    private TextView extraCountTv;
    private TextView extraCountInsTv;
    private TextView selScoreTv;
    private ImageView selScoreIv;
    /**
     * The score filter in effect; a negative value means no filter and shows the all-scores label.
     */
    private float curSelScore;
    private LinearLayout backUnmarkLl;
    private boolean hasUnmark;
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;

    public HomeworkStuPopupWindow(Context context, StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean,
                                  List<QuestionMissionsBean> dataList, QuestionMissionsBean selectStu,
                                  boolean needScore, int assistedCount, float selScore, boolean hasUnmark,
                                  OnHomeworkStuPopListener onHomeworkStuPopListener) {
        this.context = context;

        //指定PopupWindow获取焦点
        this.setFocusable(true);
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true); // 设置非PopupWindow区域可触摸

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        this.setWidth(metric.widthPixels);
        int height = 0;
        int size = dataList.size();
        Logger.d(TAG, "onCreate", "size=" + size);
        // With one column the row count equals the list size; the remainder branch only adds a row
        // when columns is above one.
        int columns = 1;
        int row = size / columns;
        if ((size % columns) > 0) {
            row = row + 1;
        }
        // Each row takes 50dp, plus 148dp of fixed space, and the total is capped at 548dp. For
        // example, 3 students give 3*50+148 = 298dp and 8 give exactly 548dp, so from 9 rows on
        // the list scrolls inside the cap. An empty list gives 148dp.
        if (row > 8) {
            height = ScreenUtil.dip2px(548);
        } else {
            height = ScreenUtil.dip2px(row * 50 + 50 + 46 + 52);
        }
        Logger.d(TAG, "onCreate", "height=" + height);
        //设置PopupWindow的高度
        setHeight(height);

        // 可以为其指定一个背景,这里是透明
        this.setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.pop_homework_stu, null);
        setContentView(view);
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        // The students are copied into this popup's own list, which both canBeBackUnmark() and the
        // adapter read; a null dataList throws.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        mOnHomeworkStuPopListener = onHomeworkStuPopListener;

        this.selectStu = selectStu;
        this.needScore = needScore;
        this.assistedCount = assistedCount;
        curSelScore = selScore;
        this.hasUnmark = hasUnmark;
        this.stuQuestionInfoEfficientBean = stuQuestionInfoEfficientBean;

        blankRv = (RecyclerView) view.findViewById(R.id.homework_stu_rv);
        mCloseIv = (ImageView) view.findViewById(R.id.close_iv);
        extraCountInsTv = (TextView) view.findViewById(R.id.extra_mark_count_ins_tv);
        extraCountTv = (TextView) view.findViewById(R.id.extra_mark_count_tv);
        selScoreTv = (TextView) view.findViewById(R.id.sel_score_tv);
        selScoreIv = (ImageView) view.findViewById(R.id.sel_score_iv);
        backUnmarkLl = (LinearLayout) view.findViewById(R.id.back_unmark_ll);

        // A negative assistedCount hides both the count and its caption; zero or more is shown as
        // text.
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

        // The back button stays clickable either way. Its alpha only signals the state, and the
        // click passes canBeBackUnmark() so the listener decides.
        if (canBeBackUnmark()) {
            backUnmarkLl.setAlpha(1.0f);
        } else {
            backUnmarkLl.setAlpha(0.5f);
        }

        // This window passes 0 as the selection index and null for the question info, which the
        // landscape variant fills from its caller.
        adapter = new HomeworkStuPopAdapter(stuQuestionInfoEfficientBean, 0, this.dataList, this.selectStu, curSelScore, this.needScore, null, context, mOnHomeworkStuPopListener);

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
                    // curSelScore is read at click time, so the listener gets a value set later
                    // through setCurSelScore().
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
                    mOnHomeworkStuPopListener.onBackUnmarkClick(canBeBackUnmark());
                }
            }
        });

    }

    public void show() {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View layout = inflater.inflate(R.layout.activity_exam_mark, null);
        showAtLocation(layout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * True only if there are unmarked answers and either a score filter is set (curSelScore >= 0)
     * or the selected student is not the last list entry, compared by getIndex(). With hasUnmark
     * true, no filter and an empty list, dataList.get(-1) throws.
     */
    private boolean canBeBackUnmark() {
        if (hasUnmark) {
            if (curSelScore >= 0) {
                return true;
            } else {
                QuestionMissionsBean questionMissionsBean = dataList.get(dataList.size() - 1);
                if (selectStu.getIndex() != questionMissionsBean.getIndex()) {
                    return true;
                }
            }
        }
        return false;
    }

    public float getCurSelScore() {
        return curSelScore;
    }

    /**
     * Only stores the value; the score label and back-button alpha set in the constructor are not
     * refreshed.
     */
    public void setCurSelScore(float curSelScore) {
        this.curSelScore = curSelScore;
    }

    /**
     * onItemClick is not called in this class; the listener is handed to the adapter. onDismiss
     * fires only from the close icon.
     */
    public interface OnHomeworkStuPopListener {
        void onItemClick(QuestionMissionsBean questionMissionsBean, float curSelScore);
        void onSelScoreClick(float curSelScore);
        void onBackUnmarkClick(boolean canBeBackUnmark);
        void onDismiss();
    }
}
