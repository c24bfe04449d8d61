/*
 * Fills a RecyclerView list of students shown in a popup, one row per QuestionMissionsBean, with
 * the student's name or one-based number and score. When an efficient-mode bean is given and
 * curSelScore is negative, extra assist rows for that scanned student's answers come before the
 * student rows. getAdapterItemCount and onBindViewHolder each work out the same assist count so
 * that positions line up. Every click goes to the popup listener with the row's bean (null for an
 * assist row) and curSelScore. All fields are set only in the constructor.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuPopupWindow;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class HomeworkStuPopAdapter extends BaseRecyclerAdapter<HomeworkStuPopAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<QuestionMissionsBean> mList; //数据
    private Context mContext; //上下文
    private HomeworkStuPopupWindow.OnHomeworkStuPopListener onHomeworkStuPopListener;
    /**
     * Row to highlight in ordinary mode, matched by getIndex rather than by reference.
     */
    private QuestionMissionsBean selectStu;
    /**
     * A negative value, together with a non-null efficient bean, turns on the leading assist rows;
     * it is also passed back unchanged on every click.
     */
    private float curSelScore;
    private boolean needScore;
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;//高效阅卷模式下的扫描学生信息
    private QuestionInfoBean questionInfoBean;
    /**
     * Counts assist rows from the last one upward: 0 highlights the assist row just above the
     * first student row.
     */
    private int assistSelIndex = 0; //辅助选中的索引


    /**
     * 构造方法
     *
     * @param list
     * @param context
     */
    public HomeworkStuPopAdapter(StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean, int assistSelIndex, List<QuestionMissionsBean> list,
                                 QuestionMissionsBean selectStu, float curSelScore, boolean needScore, QuestionInfoBean questionInfoBean,
                                 Context context, HomeworkStuPopupWindow.OnHomeworkStuPopListener onHomeworkStuPopListener) {
        this.mList = list;
        this.selectStu = selectStu;
        this.curSelScore = curSelScore;
        this.mContext = context;
        this.onHomeworkStuPopListener = onHomeworkStuPopListener;
        this.needScore = needScore;
        this.stuQuestionInfoEfficientBean = stuQuestionInfoEfficientBean;
        this.assistSelIndex = assistSelIndex;
        this.questionInfoBean = questionInfoBean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Always passes true, so rows built here get their views bound; the views reached through
        // getViewHolder are not bound.
        return new ViewHolder(inflater.inflate(R.layout.item_homework_stu_pop, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int pos, boolean isItem) {

        //1、获取辅助类的总数(批量作答模式下，一个学生可有多份答案)
        int assistSelCnt = 0;
        //当前学生有答案的情况
        if (this.stuQuestionInfoEfficientBean != null && this.stuQuestionInfoEfficientBean.getStuAnswers() != null
                && this.stuQuestionInfoEfficientBean.getStuAnswers().size() > 0) {
            // In batch mode each non-empty inner answer list adds its size to the count, e.g.
            // inner sizes 2, 0 and 3 give 5 assist rows; null or empty inner lists add nothing.
            if (this.questionInfoBean != null && this.questionInfoBean.isBatchMode()) {//批量作答模式
                for (List<StuQuestionInfoBean> childList : this.stuQuestionInfoEfficientBean.getStuAnswers()) {
                    if (childList != null && childList.size() > 0) {
                        assistSelCnt += childList.size();
                    }
                }
            } else {
                // Outside batch mode any non-empty answer list gives exactly one assist row.
                assistSelCnt = 1;
            }
        }

        QuestionMissionsBean data = null;
        //辅助状态
        if (this.stuQuestionInfoEfficientBean != null && curSelScore < 0 && pos < assistSelCnt) {
            // Assist rows are numbered downward from the top: with getIndex 5 and 3 assist rows,
            // positions 0, 1 and 2 show 8, 7 and 6.
            viewHolder.stuNameTv.setText((this.stuQuestionInfoEfficientBean.getIndex() + (assistSelCnt - pos)) + "");
            viewHolder.scoreInsTv.setText("得分：");
            viewHolder.scoreTv.setText("");
            //选中
            if (this.assistSelIndex == (assistSelCnt - pos - 1)) {
                viewHolder.stuNameTv.setTextColor(Color.parseColor("#5197ff"));
                viewHolder.itemParentRl.setBackgroundColor(Color.parseColor("#f1f7ff"));
            } else {
                viewHolder.stuNameTv.setTextColor(Color.parseColor("#39393b"));
                viewHolder.itemParentRl.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            //设置Item的监听事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HomeworkStuPopAdapter.this.onHomeworkStuPopListener != null) {
                        // A null bean tells the listener that an assist row was tapped rather than
                        // a student.
                        HomeworkStuPopAdapter.this.onHomeworkStuPopListener.onItemClick(null, curSelScore);
                    }
                }
            });
        } else { //普通模式
            if (this.stuQuestionInfoEfficientBean != null && curSelScore < 0) {
                // Turns the adapter position back into an mList index, e.g. with 2 assist rows,
                // position 2 reads mList.get(0); without assist rows, positions map one to one.
                pos = pos - assistSelCnt;
            }
            data = mList.get(pos);
            if (data != null) {
                //设置数据
                if (data.isShowStuName()) {
                    viewHolder.stuNameTv.setText(data.getStuName());
                } else {
                    // The stored index is zero-based, so it is shown plus one.
                    viewHolder.stuNameTv.setText((data.getIndex() + 1) + "");
                }
                viewHolder.scoreInsTv.setText("得分：");
                if (!data.isHasMarked()) {
                    viewHolder.scoreTv.setText("");
                } else {
                    // The score text appears only for marked rows and only when needScore is set.
                    if (needScore) {
                        viewHolder.scoreTv.setText(CustomUtil.getScoreText(data.getScore() + "") + "分");
                    }
                }
            }
            //是否选中
            viewHolder.itemParentRl.setBackgroundColor(Color.parseColor("#ffffff"));
            // The highlight is suppressed whenever an efficient bean is present, so in that mode
            // only assist rows can look selected.
            if (this.selectStu != null && this.selectStu.getIndex() == data.getIndex() && stuQuestionInfoEfficientBean == null) {
                viewHolder.stuNameTv.setTextColor(Color.parseColor("#5197ff"));
                viewHolder.itemParentRl.setBackgroundColor(Color.parseColor("#f1f7ff"));
            } else {
                viewHolder.stuNameTv.setTextColor(Color.parseColor("#39393b"));
                viewHolder.itemParentRl.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            // A final copy lets the anonymous listener hand this row's bean to the callback.
            final QuestionMissionsBean finalData = data;
            //设置Item的监听事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HomeworkStuPopAdapter.this.onHomeworkStuPopListener != null) {
                        HomeworkStuPopAdapter.this.onHomeworkStuPopListener.onItemClick(finalData, curSelScore);
                    }
                }
            });
        }

    }


    @Override
    public int getAdapterItemCount() {
        int cnt = 0;
        if (mList == null) {
            cnt = 0;
        } else {
            cnt = mList.size();
        }
        //加上辅助项的数量
        if (this.stuQuestionInfoEfficientBean != null && curSelScore < 0) {
            //当前学生有答案的情况
            if (this.stuQuestionInfoEfficientBean.getStuAnswers() != null && this.stuQuestionInfoEfficientBean.getStuAnswers().size() > 0) {
                if (this.questionInfoBean != null && this.questionInfoBean.isBatchMode()) {//批量作答模式
                    for (List<StuQuestionInfoBean> childList : this.stuQuestionInfoEfficientBean.getStuAnswers()) {
                        if (childList != null && childList.size() > 0) {
                            cnt += childList.size();
                        }
                    }
                } else {
                    cnt += 1;
                }
            }
        }
        return cnt;
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        // Views reached this way are not bound, so their TextView fields stay null.
        return new ViewHolder(view, false);
    }


    @Override
    public int getAdapterItemViewType(int i) {
        // Every row uses the one layout, so there is a single view type.
        return 0;
    }


    //内部类，绑定控件
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stu_name_tv)
        TextView stuNameTv;

        @BindView(R.id.score_ins_tv)
        TextView scoreInsTv;

        @BindView(R.id.score_tv)
        TextView scoreTv;

        @BindView(R.id.item_parent_rl)
        RelativeLayout itemParentRl;

        /**
         * Only when isItem is true are the annotated fields looked up in the view.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
