/*
 * Binds a list of marking tasks into expandable RecyclerView rows. Each row shows the title, start
 * date, subject and marked/total progress, plus an operations panel whose entries depend on exam
 * status, the current user's role and the task's distribution settings. onBindViewHolder first
 * hides every entry, then switches entries on per status; the arrow becomes visible only if at
 * least one entry was shown. The panel opens when the bean's operShowing flag is set, and tapping
 * the arrow flips that flag and rebinds the row, so expansion state lives in the data list. Other
 * taps are forwarded with the row position to an OnItemClickListener.
 */
package cn.selmemex.onlineexam.ui.adapter.marktask;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.forward.androids.utils.Util;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamPaperRoleBean;
import cn.selmemex.onlineexam.entity.ExceptionQuestionBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MyinfoBean;
import cn.selmemex.onlineexam.utils.DateUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MarkTaskAdapter extends BaseRecyclerAdapter<MarkTaskAdapter.ViewHolder> {
    /**
     * The list passed in is kept, not copied. The row count and each row's data follow it, and the
     * arrow toggle writes expansion state into its beans.
     */
    private List<MarkingTaskListBean> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Supplies the user type code that marks specialists. It may be null, in which case no row
     * treats the user as one.
     */
    private MyinfoBean myinfoBean;
    private int width;
    private int height;
    private LayoutInflater inflater;

    public MarkTaskAdapter(List<MarkingTaskListBean> mList,MyinfoBean myinfoBean,
            Context mContext,OnItemClickListener onItemClickListener) {
        this.mList = mList;
        this.myinfoBean = myinfoBean;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        // One inflater built from the given context is reused for every row.
        this.inflater = LayoutInflater.from(mContext);
        // width ends as the screen width in pixels divided by 25 using integer division, e.g. 1080
        // / 25 = 43. height is 17 dp converted to pixels.
        width = mContext.getResources().getDisplayMetrics()
                .widthPixels;
        height = Util.dp2px(mContext, 17);
        width = width / 25;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Rows made here pass isItem true, so their view fields get bound. attachToRoot false
        // leaves adding the view to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_mark_task, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holderMarkTask, final int position, boolean isItem) {
        // A null entry skips all view setup below, but the click listeners are still attached.
        MarkingTaskListBean dataBean = mList.get(position);
        if (dataBean != null) {
            holderMarkTask.taskTypeTv.setVisibility(View.GONE);
            holderMarkTask.taskTitleTv.setText(dataBean.getExamPaperTitle());
            // Finished or score-published exams get the same title RGB with a 0x66 alpha prefix,
            // so the title draws faded. Any other or empty status uses the opaque colour.
            if(!TextUtils.isEmpty(dataBean.getExamStatus()) && ("FINISHED".equals(dataBean.getExamStatus()) || "SCOREPUBLISHED".equals(dataBean.getExamStatus()))) {
                holderMarkTask.taskTitleTv.setTextColor(Color.parseColor("#6639393b"));
            }else {
                holderMarkTask.taskTitleTv.setTextColor(Color.parseColor("#39393b"));
            }
            // The start time is parsed with its full date and time, then re-rendered with only
            // year, month and day in the device locale.
            Date date = DateUtil.StrToDate(dataBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            String startTime = DateUtil.dateToString(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            holderMarkTask.taskTimeTv.setText(startTime);
            holderMarkTask.taskSubjectTv.setText(dataBean.getSubjectName());
            // With a positive total, the progress label is formatted with the total and the
            // marked/total pair is shown; e.g. 12 of 40 marked shows 12 and 40 beside the split
            // view. Otherwise the counts are hidden, and the label is blank when the user can
            // still mark or a fixed text when not.
            if (dataBean.getTotalCount() > 0) {
                String text =String.format(mContext.getResources().getString(R.string.task_progress),dataBean.getTotalCount()) ;
                holderMarkTask.taskProgressTv.setText(text);
                holderMarkTask.taskCompleteTv.setVisibility(View.VISIBLE);
                holderMarkTask.taskTotalTv.setVisibility(View.VISIBLE);
                holderMarkTask.taskCountSplitTv.setVisibility(View.VISIBLE);
                holderMarkTask.taskCompleteTv.setText(""+dataBean.getMarkedCount());
                holderMarkTask.taskTotalTv.setText(""+dataBean.getTotalCount());
            }else {
                if (dataBean.isCanMarked()){
                    holderMarkTask.taskProgressTv.setText("");
                }else {
                    holderMarkTask.taskProgressTv.setText("无任务");
                }

                holderMarkTask.taskCompleteTv.setVisibility(View.GONE);
                holderMarkTask.taskTotalTv.setVisibility(View.GONE);
                holderMarkTask.taskCountSplitTv.setVisibility(View.GONE);
            }
            // Repeats the title's status rule. Finished rows fade all secondary text and show the
            // published logo, while active rows draw the completed count in red.
            if(!TextUtils.isEmpty(dataBean.getExamStatus()) && ("FINISHED".equals(dataBean.getExamStatus()) || "SCOREPUBLISHED".equals(dataBean.getExamStatus()))) {
                holderMarkTask.taskTimeTv.setTextColor(Color.parseColor("#66909399"));
                holderMarkTask.taskSubjectTv.setTextColor(Color.parseColor("#66909399"));
                holderMarkTask.taskProgressTv.setTextColor(Color.parseColor("#66909399"));
                holderMarkTask.taskCompleteTv.setTextColor(Color.parseColor("#66909399"));
                holderMarkTask.taskTotalTv.setTextColor(Color.parseColor("#66909399"));
                holderMarkTask.taskCountSplitTv.setTextColor(Color.parseColor("#66909399"));
                holderMarkTask.publishedLogoIv.setVisibility(View.VISIBLE);
            }else {
                holderMarkTask.taskTimeTv.setTextColor(Color.parseColor("#909399"));
                holderMarkTask.taskSubjectTv.setTextColor(Color.parseColor("#909399"));
                holderMarkTask.taskProgressTv.setTextColor(Color.parseColor("#909399"));
                holderMarkTask.taskCompleteTv.setTextColor(Color.parseColor("#FF0000"));
                holderMarkTask.taskTotalTv.setTextColor(Color.parseColor("#909399"));
                holderMarkTask.taskCountSplitTv.setTextColor(Color.parseColor("#909399"));
                holderMarkTask.publishedLogoIv.setVisibility(View.GONE);
            }

            // Recycled holders keep whatever was shown for their previous task. So the arrow and
            // every entry's V view and LinearLayout are hidden first, and the branches below only
            // switch things on.
            holderMarkTask.taskOperArrowIv.setVisibility(View.GONE);
            holderMarkTask.taskMarkV.setVisibility(View.GONE);
            holderMarkTask.taskMarkLl.setVisibility(View.GONE);
            holderMarkTask.taskDrawV.setVisibility(View.GONE);
            holderMarkTask.taskDrawLl.setVisibility(View.GONE);
            holderMarkTask.taskMonitorV.setVisibility(View.GONE);
            holderMarkTask.taskMonitorLl.setVisibility(View.GONE);
            holderMarkTask.taskProblemV.setVisibility(View.GONE);
            holderMarkTask.taskProblemLl.setVisibility(View.GONE);
            holderMarkTask.taskArbitrateV.setVisibility(View.GONE);
            holderMarkTask.taskArbitrateLl.setVisibility(View.GONE);
            //判断不同状态显示不同的图标
            String examStatus =dataBean.getExamStatus();
            String roleType ="";
            boolean isException =false;
            // Missing role or user info leaves roleType and userTypeCode empty and the exception
            // flag false, so the checks below fail instead of throwing.
            ExamPaperRoleBean  examPaperRoleBean =dataBean.getExamPaperRole();
            if(examPaperRoleBean !=null){
                roleType= examPaperRoleBean.getRoleType();
                isException= examPaperRoleBean.isReviewerException();
            }
            String   userTypeCode="";
            if (myinfoBean !=null){
                userTypeCode= myinfoBean.getUsertypeCode();
            }

            boolean isTeacherSpecial=false;
            // Either specialist user type counts as a leader for both the monitor and the problem
            // entries below.
            if(!TextUtils.isEmpty(userTypeCode) && (userTypeCode.equals("MANAGEMENT_SPECIALIST") || userTypeCode.equals("OPERATION_SPECIALIST")) ){
                isTeacherSpecial =true;
            }
            boolean problem = false;
            // problem is wider than isLeader by the reviewer-exception flag: a plain reviewer
            // flagged with an exception gets the problem entry but not the monitor entry.
            if("SUBJECT_LEADER".equals(roleType) || "QUESTION_LEADER".equals(roleType) || isException || isTeacherSpecial){
                problem =true;
            }
            // An empty status shows no entries at all, so the arrow stays hidden and the panel
            // closed.
            if(!TextUtils.isEmpty(examStatus) ){
                //   学科负责人  ||  题组负责人
                boolean isLeader = !TextUtils.isEmpty(roleType) && (  "SUBJECT_LEADER".equals(roleType) || "QUESTION_LEADER".equals(roleType))  || isTeacherSpecial;
                if ("MARKINGPROCESS".equals(examStatus)) {  //  阅卷中
                    // && binds tighter than ||. The mark entry shows when the task has work and is
                    // not waiting for a ballot, or whenever canMarked is set; e.g. total 0 with
                    // canMarked true still shows it.
                    if (dataBean.getTotalCount()>0 && !isBallot(dataBean) || dataBean.isCanMarked()){
                        holderMarkTask.taskOperArrowIv.setVisibility(View.VISIBLE);
                        holderMarkTask.taskMarkV.setVisibility(View.VISIBLE);
                        holderMarkTask.taskMarkLl.setVisibility(View.VISIBLE);
                    }
                    if (isLeader){
                        holderMarkTask.taskOperArrowIv.setVisibility(View.VISIBLE);
                        holderMarkTask.taskMonitorV.setVisibility(View.VISIBLE);
                        holderMarkTask.taskMonitorLl.setVisibility(View.VISIBLE);
                        holderMarkTask.taskMonitorLl.setAlpha(1.0f);
                    }

                    // The arbitration entry shows when the all-count string is non-empty, but its
                    // label shows the separate arbitration count. The entry is fully opaque only
                    // when the all-count parses above zero, so "0" gives 0.5. A non-numeric string
                    // makes Integer.valueOf throw NumberFormatException.
                    if (!TextUtils.isEmpty(dataBean.getAllArbitrationCount())){
                        holderMarkTask.taskOperArrowIv.setVisibility(View.VISIBLE);
                        holderMarkTask.taskArbitrateV.setVisibility(View.VISIBLE);
                        holderMarkTask.taskArbitrateLl.setVisibility(View.VISIBLE);
                        holderMarkTask.taskArbitrateCountTv.setText(dataBean.getArbitrationCount());

                        if (!TextUtils.isEmpty(dataBean.getAllArbitrationCount()) && Integer.valueOf(dataBean.getAllArbitrationCount())>0){
                            holderMarkTask.taskArbitrateLl.setAlpha(1.0f);
                        }else {
                            holderMarkTask.taskArbitrateLl.setAlpha(0.5f);
                        }
                    }
                    // This runs after the progress text was set earlier. So a ballot task replaces
                    // that text with a fixed one and hides the marked/total counts, even though
                    // its total is positive.
                    if (isBallot(dataBean)){
                        holderMarkTask.taskOperArrowIv.setVisibility(View.VISIBLE);
                        holderMarkTask.taskDrawV.setVisibility(View.VISIBLE);
                        holderMarkTask.taskDrawLl.setVisibility(View.VISIBLE);
                        holderMarkTask.taskProgressTv.setVisibility(View.VISIBLE);
                        holderMarkTask.taskProgressTv.setText("待抽签");
                        holderMarkTask.taskCompleteTv.setVisibility(View.GONE);
                        holderMarkTask.taskTotalTv.setVisibility(View.GONE);
                        holderMarkTask.taskCountSplitTv.setVisibility(View.GONE);
                    }
                    // While marking, the problem entry starts half-transparent. It becomes opaque
                    // only when the exception summary has a positive total and a non-negative
                    // submitted count, and its label shows the submitted count.
                    if (problem){
                        holderMarkTask.taskOperArrowIv.setVisibility(View.VISIBLE);
                        holderMarkTask.taskProblemV.setVisibility(View.VISIBLE);
                        holderMarkTask.taskProblemLl.setVisibility(View.VISIBLE);
                        holderMarkTask.taskProblemLl.setAlpha(0.5f);
                        ExceptionQuestionBean  bean =dataBean.getExceptionQuestion();
                        if(null!= bean){
                            holderMarkTask.taskProblemCountTv.setText(""+bean.getSubmitted());
                            if(bean.getTotal()>0 && bean.getSubmitted()>=0){
                                holderMarkTask.taskProblemLl.setAlpha(1.0f);
                            }
                        }else {
                            // Without an exception summary, only specialists get a count, taken
                            // from the unsolved issue count. Other users get an empty count.
                            if (isTeacherSpecial){
                                holderMarkTask.taskProblemCountTv.setText(""+dataBean.getUnSolveIssueCount());
                            }else {
                                holderMarkTask.taskProblemCountTv.setText("");
                            }
                        }

                    }
                }else if ("FINISHED".equals(examStatus) || "SCOREPUBLISHED".equals(examStatus) || "PUBLISHED".equals(examStatus)){
                    if (isLeader){
                        holderMarkTask.taskOperArrowIv.setVisibility(View.VISIBLE);
                        holderMarkTask.taskMonitorV.setVisibility(View.VISIBLE);
                        holderMarkTask.taskMonitorLl.setVisibility(View.VISIBLE);

                        // Monitoring is dimmed for tasks distributed by hand, and opaque for any
                        // other or missing distribution way.
                        if ("BY_HAND".equals(dataBean.getDistributeWay())){
                            holderMarkTask.taskMonitorLl.setAlpha(0.5f);
                        }else {
                            holderMarkTask.taskMonitorLl.setAlpha(1.0f);
                        }
                    }

                    holderMarkTask.taskArbitrateV.setVisibility(View.GONE);
                    holderMarkTask.taskArbitrateLl.setVisibility(View.GONE);

                    // Here the default is reversed: the problem entry starts opaque. It is dimmed
                    // when the summary total is zero or less, or for specialists without a
                    // summary, whose count comes from the unsolved issue count.
                    if (problem){
                        holderMarkTask.taskOperArrowIv.setVisibility(View.VISIBLE);
                        holderMarkTask.taskProblemV.setVisibility(View.VISIBLE);
                        holderMarkTask.taskProblemLl.setVisibility(View.VISIBLE);
                        holderMarkTask.taskProblemLl.setAlpha(1.0f);

                        ExceptionQuestionBean  bean =dataBean.getExceptionQuestion();
                        if(null!= bean){
                            holderMarkTask.taskProblemCountTv.setText(""+bean.getSubmitted());
                            if(bean.getTotal()<=0){
                                holderMarkTask.taskProblemLl.setAlpha(0.5f);
                            }
                        }else {
                            if (isTeacherSpecial ){
                                holderMarkTask.taskProblemCountTv.setText(""+dataBean.getUnSolveIssueCount());
                                holderMarkTask.taskProblemLl.setAlpha(0.5f);
                            }else {
                                holderMarkTask.taskProblemCountTv.setText("");
                            }
                        }
                    }
                }
            }
            // The arrow is visible only if some entry was switched on above. Otherwise the
            // panel is hidden.
            if(holderMarkTask.taskOperArrowIv.getVisibility()== View.VISIBLE){
                // isOperShowing is kept on the bean, so the open or closed state survives
                // scrolling and rebinding. The up icon marks an open panel.
                if (dataBean.isOperShowing()){
                    holderMarkTask.taskOperArrowIv.setImageResource(R.mipmap.exam_task_up);
                    holderMarkTask.taskOperLl.setVisibility(View.VISIBLE);
                }else {
                    holderMarkTask.taskOperArrowIv.setImageResource(R.mipmap.exam_task_down);
                    holderMarkTask.taskOperLl.setVisibility(View.GONE);
                }
            }else {
                holderMarkTask.taskOperLl.setVisibility(View.GONE);
            }
        }

        // Listeners are replaced on each bind and report the position this bind received. A null
        // listener makes the tap do nothing.
        holderMarkTask.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        holderMarkTask.taskOperArrowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle flips the flag on the bound bean and asks for this row to be rebound.
                // That reruns the arrow logic above, which swaps the icon and opens or closes the
                // panel.
                MarkingTaskListBean  bean =dataBean;
                if (bean !=null){
                    bean.setOperShowing( !bean.isOperShowing());
                    notifyItemChanged(position);
                }
            }
        });

        //抽签管理
        holderMarkTask.taskDrawLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDrawClick(position);
                }
            }
        });

        //题目处理
        holderMarkTask.taskProblemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onProblemClick(position);
                }
            }
        });

        //仲裁处理
        holderMarkTask.taskArbitrateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onArbitrateClick(position);
                }
            }
        });

        //任务进度
        holderMarkTask.taskMonitorLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onTaskMonitorClick(position);
                }
            }
        });

        //阅卷
        holderMarkTask.taskMarkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMarkClick(position);
                }
            }
        });


    }



    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row uses the same layout and view type.
        return 0;
    }


    @Override
    public MarkTaskAdapter.ViewHolder getViewHolder(View view) {
        // Holders built here pass isItem false and skip view binding, so all their view fields
        // stay null. The binding code above reads fields that only isItem holders have filled.
        return new ViewHolder(view, false);
    }

    /**
     * Fields are filled from the row layout by the binding class. Each panel entry pairs a V view
     * with a LinearLayout that receives the taps.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_type_tv)
        TextView taskTypeTv;
        @BindView(R.id.task_title_tv)
        TextView taskTitleTv;
        @BindView(R.id.task_time_tv)
        TextView taskTimeTv;
        @BindView(R.id.task_subject_tv)
        TextView taskSubjectTv;
        @BindView(R.id.task_progress_tv)
        TextView taskProgressTv;
        @BindView(R.id.task_complete_tv)
        TextView taskCompleteTv;
        @BindView(R.id.task_total_tv)
        TextView taskTotalTv;
        @BindView(R.id.task_count_split_tv)
        TextView taskCountSplitTv;
        @BindView(R.id.published_logo_iv)
        ImageView publishedLogoIv;
        @BindView(R.id.task_oper_arrow_iv)
        ImageView taskOperArrowIv;
        @BindView(R.id.task_oper_ll)
        LinearLayout taskOperLl;
        @BindView(R.id.task_mark_v)
        View taskMarkV;
        @BindView(R.id.task_mark_ll)
        LinearLayout taskMarkLl;
        @BindView(R.id.task_draw_v)
        View taskDrawV;
        @BindView(R.id.task_draw_ll)
        LinearLayout taskDrawLl;
        @BindView(R.id.task_monitor_v)
        View taskMonitorV;
        @BindView(R.id.task_monitor_ll)
        LinearLayout taskMonitorLl;
        @BindView(R.id.task_problem_v)
        View taskProblemV;
        @BindView(R.id.task_problem_ll)
        LinearLayout taskProblemLl;
        @BindView(R.id.task_arbitrate_v)
        View taskArbitrateV;
        @BindView(R.id.task_arbitrate_ll)
        LinearLayout taskArbitrateLl;
        @BindView(R.id.task_problem_count_tv)
        TextView taskProblemCountTv;
        @BindView(R.id.task_arbitrate_count_tv)
        TextView taskArbitrateCountTv;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // The annotated fields are looked up only when isItem is true. Otherwise the holder
            // wraps the view with every field null.
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Prefixes the content with three spaces. Given a drawable, it covers the first space with an
     * ImageSpan so the icon draws before the text, and the other two spaces pad the icon from the
     * content.
     */
    private void setTextStyle(
             String content, Drawable drawableIcon, TextView textView) {
        SpannableString spannableString = new SpannableString("   " + content);
        if (null != drawableIcon) {
            spannableString.setSpan(new ImageSpan(drawableIcon), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * 判断是否抽签
     */
    private boolean isBallot (MarkingTaskListBean dataBean) {
        //尚未分配、分配方式为按题随机且有任务时即为抽签
        if(!dataBean.isAllocate() && !TextUtils.isEmpty(dataBean.getDistributeWay()) && "BY_QUESTION_RANDOM".equals(dataBean.getDistributeWay()) && dataBean.getTotalCount()>0){
            // E.g. an unallocated BY_QUESTION_RANDOM task with total 30 is a ballot; once
            // allocated, or with total 0, it is not. The result drives both the mark entry and the
            // draw entry in onBindViewHolder.
            return true;
        }
        return false;
    }

    /**
     * 是否是题组负责人
     */
    private boolean isQuestLeader(MarkingTaskListBean dataBean){
        // A missing role bean or an empty role type counts as not a question leader.
        ExamPaperRoleBean  examPaperRoleBean =dataBean.getExamPaperRole();
        if (examPaperRoleBean ==null || TextUtils.isEmpty(examPaperRoleBean.getRoleType()) ){
            return false;
        }
        return "QUESTION_LEADER".equals(examPaperRoleBean.getRoleType());
    }

    /**
     * 是否是学科负责人
     */
    private boolean isSubjectLeader(MarkingTaskListBean dataBean){
        // A missing role bean or an empty role type counts as not a subject leader.
        ExamPaperRoleBean  examPaperRoleBean =dataBean.getExamPaperRole();
        if (examPaperRoleBean ==null || TextUtils.isEmpty(examPaperRoleBean.getRoleType()) ){
            return false;
        }
        return "SUBJECT_LEADER".equals(examPaperRoleBean.getRoleType());
    }

    /**
     * Each callback gets the position captured when the row was bound. The adapter only forwards
     * taps and takes no action itself.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

        void onDrawClick(int position);

        void onProblemClick(int position);

        void onArbitrateClick(int position);

        void onTaskMonitorClick(int position);

        void onMarkClick(int position);
    }

    public MyinfoBean getMyinfoBean() {
        return myinfoBean;
    }

    /**
     * Only assigns the field. Rows already on screen keep their old role-based entries until they
     * are rebound.
     */
    public void setMyinfoBean(MyinfoBean myinfoBean) {
        this.myinfoBean = myinfoBean;
    }
}
