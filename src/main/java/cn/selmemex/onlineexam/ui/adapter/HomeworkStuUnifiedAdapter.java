/*
 * Fills the student list of the unified marking popup, one row per MyMission, with the one-based
 * index and the score for this question. If an EfficientMissInfoRet with non-empty data is given
 * and curSelScore is negative, a single assist row is placed first. getAdapterItemCount and
 * onBindViewHolder must agree on that one-row offset. Clicks report the row's MyMission, or null
 * for the assist row, to the popup listener together with curSelScore.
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
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuUnifiedPop;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class HomeworkStuUnifiedAdapter extends BaseRecyclerAdapter<HomeworkStuUnifiedAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<MyMission> mList; //数据
    private Context mContext; //上下文
    private HomeworkStuUnifiedPop.OnMarkStuPopListener onHomeworkStuPopListener;
    private MyMission selectStu;
    /**
     * A negative value, together with a non-null efficient bean, adds the assist row; it is also
     * passed back on each click.
     */
    private float curSelScore;
    private boolean needScore;
    private EfficientMissInfoRet stuQuestionInfoEfficientBean;//高效阅卷模式下的扫描学生信息
    private QuestionX questionInfoBean;
    /**
     * With at most one assist row, that row is highlighted only when this is 0.
     */
    private int assistSelIndex = 0; //辅助选中的索引


    /**
     * 构造方法
     *
     * @param list
     * @param context
     */
    public HomeworkStuUnifiedAdapter(EfficientMissInfoRet stuQuestionInfoEfficientBean, int assistSelIndex, List<MyMission> list,
                                     MyMission selectStu, float curSelScore, boolean needScore, QuestionX questionInfoBean,
                                     Context context, HomeworkStuUnifiedPop.OnMarkStuPopListener onHomeworkStuPopListener) {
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
        return new ViewHolder(inflater.inflate(R.layout.item_homework_stu_pop, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int pos, boolean isItem) {

        //1、获取辅助类的总数
        int assistSelCnt = 0;
        //当前学生有答案的情况
        if (this.stuQuestionInfoEfficientBean != null && this.stuQuestionInfoEfficientBean.getData() != null
                && this.stuQuestionInfoEfficientBean.getData().size() > 0) {
            // There is no batch-mode count here; non-empty data gives one assist row, however many
            // entries it holds.
            assistSelCnt = 1;
        }

        MyMission data = null;
        //辅助状态
        if (this.stuQuestionInfoEfficientBean != null && curSelScore < 0 && pos < assistSelCnt) {
            // With getIndex 4 and one assist row, position 0 shows 5.
            viewHolder.stuNameTv.setText((this.stuQuestionInfoEfficientBean.getIndex() + (assistSelCnt - pos)) + "");
            viewHolder.scoreInsTv.setText("本题得分：");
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
                    if (HomeworkStuUnifiedAdapter.this.onHomeworkStuPopListener != null) {
                        // A null MyMission lets the listener tell the assist row apart from a
                        // student row.
                        HomeworkStuUnifiedAdapter.this.onHomeworkStuPopListener.onItemClick(null, curSelScore);
                    }
                }
            });
        } else { //普通模式
            if (this.stuQuestionInfoEfficientBean != null && curSelScore < 0) {
                // Removes the assist offset, e.g. with 6 missions the count is 7 and position 1
                // reads mList.get(0).
                pos = pos - assistSelCnt;
            }
            data = mList.get(pos);
            if (data != null) {
                //设置数据
                viewHolder.stuNameTv.setText((data.getIndex() + 1) + "");
                viewHolder.scoreInsTv.setText("本题得分：");
                // A null or negative score counts as not yet scored and leaves the score blank.
                if (data.getScore() != null && data.getScore() >= 0) {
                    viewHolder.scoreTv.setText(CustomUtil.getScoreText(data.getScore() + "") + "分");
                } else {
                    viewHolder.scoreTv.setText("");
                }
            }
            //是否选中
            viewHolder.itemParentRl.setBackgroundColor(Color.parseColor("#ffffff"));
            // Rows are matched by index, and no student row is highlighted while an efficient bean
            // is present.
            if (this.selectStu != null && this.selectStu.getIndex() == data.getIndex() && stuQuestionInfoEfficientBean == null) {
                viewHolder.stuNameTv.setTextColor(Color.parseColor("#5197ff"));
                viewHolder.itemParentRl.setBackgroundColor(Color.parseColor("#f1f7ff"));
            } else {
                viewHolder.stuNameTv.setTextColor(Color.parseColor("#39393b"));
                viewHolder.itemParentRl.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            final MyMission finalData = data;
            //设置Item的监听事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HomeworkStuUnifiedAdapter.this.onHomeworkStuPopListener != null) {
                        HomeworkStuUnifiedAdapter.this.onHomeworkStuPopListener.onItemClick(finalData, curSelScore);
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
            if (this.stuQuestionInfoEfficientBean.getData() != null && this.stuQuestionInfoEfficientBean.getData().size() > 0) {
                cnt += 1;
            }
        }
        return cnt;
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        // The false flag skips binding, so the fields of a holder made here stay null.
        return new ViewHolder(view, false);
    }


    @Override
    public int getAdapterItemViewType(int i) {
        // There is only the one row layout, so the view type is always 0.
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
         * Binding happens only when isItem is true.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
