/*
 * Binds homework entries into rows showing course, type badge, name, a coloured start or end time,
 * and a collapsible operation area with marking, reopen and monitoring entries. Each bind resolves
 * the course name from courseInfoList through CustomUtil. It hides all operation parts, then shows
 * those the entry's flags request. The expand arrow appears only if some part is shown. The
 * expanded state is stored on the HomeworkBean itself, toggled by the arrow and redrawn through
 * notifyItemChanged. Row, mark, reopen and monitor taps are passed to OnItemClickListener with the
 * bind-time position.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.SchoolCourseBean;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DateUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class HomeworkAdapter extends BaseRecyclerAdapter<HomeworkAdapter.ViewHolder> {

    /**
     * Entries in display order; null counts as zero items.
     */
    private List<HomeworkBean> mList;

    /**
     * Lookup table used to turn each entry's course code into a displayed name.
     */
    private List<SchoolCourseBean> courseInfoList;

    private Context mContext;

    private LayoutInflater inflater;

    /**
     * May be null; every forwarding click checks it first.
     */
    private OnItemClickListener onItemClickListener;

    public HomeworkAdapter(List<HomeworkBean> mList, List<SchoolCourseBean> courseInfoList, Context mContext, OnItemClickListener onItemClickListener) {
        this.mList = mList;
        this.courseInfoList = courseInfoList;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = inflater.inflate(R.layout.item_homework, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView, true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // position must be a valid index into mList; the listeners below still get set when the
        // entry is null.
        final HomeworkBean dataBean = mList.get(position);
        if (dataBean != null) {
            /* 课程*/
            SchoolCourseBean courseInfoBean = CustomUtil.getCourseByCode(dataBean.getCourse(), courseInfoList);
            // An unresolved course or empty name clears the text, so a reused row doesn't keep the
            // previous course.
            if (courseInfoBean != null && !TextUtils.isEmpty(courseInfoBean.getName())) {
                holder.homeworkCourseTv.setText(courseInfoBean.getName());
            } else {
                holder.homeworkCourseTv.setText("");
            }

            /*类型*/
            if (!TextUtils.isEmpty(dataBean.getType()) && "ONLINE".equals(dataBean.getType())) {
                // Only the exact type "ONLINE" gets this green style; any other value, null or
                // empty included, takes the blue branch below.
                holder.homeworkTypeTv.setText("在线练习");
                holder.homeworkCourseTv.setBackgroundResource(R.drawable.homework_course_green_shape);
                holder.homeworkTypeTv.setBackgroundResource(R.drawable.homework_type_green_shape);
                holder.homeworkTypeTv.setTextColor(Color.parseColor("#42B9AF"));
            } else {
                holder.homeworkTypeTv.setText("自由出题");
                holder.homeworkCourseTv.setBackgroundResource(R.drawable.homework_course_blue_shape);
                holder.homeworkTypeTv.setBackgroundResource(R.drawable.homework_type_blue_shape);
                holder.homeworkTypeTv.setTextColor(Color.parseColor("#5197FF"));
            }

            /* 名称*/
            holder.homeworkNameTv.setText(dataBean.getName());

            /*时间*/
             if (!TextUtils.isEmpty(dataBean.getRunStatus()) && "PENDING".equals(dataBean.getRunStatus())) {
                 /* 待开始 */
                 String startTimeStr = DateUtil.timeStamp2Date(dataBean.getStartTime(), "yyyy-MM-dd HH:mm");
                 // The pending text is coloured by offsets counted back from its end, so the
                 // formatted template must be at least timeLength + 3 characters long. A negative
                 // start would make setSpan throw.
                 String startTimeText = String.format(mContext.getString(R.string.start_time_homework), startTimeStr);
                 int totalLength = startTimeText.length();
                 int timeLength = startTimeStr.length();
                 SpannableStringBuilder textSpannable = new SpannableStringBuilder(startTimeText);
                 ForegroundColorSpan grayspan = new ForegroundColorSpan(Color.parseColor("#909399"));
                 // Worked numbers: for a 16-character time in a 30-character text, value1Start =
                 // 30 - 16 - 3 = 11 and value1End = 28. Characters 0–10 are grey, 11–27 pink and
                 // 28–29 grey. Changing the template's trailing text shifts which characters are
                 // pink.
                 int value1Start = totalLength - timeLength - 3;
                 int value1End = totalLength - 2;
                 textSpannable.setSpan(grayspan, 0, value1Start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                 ForegroundColorSpan highSpan = new ForegroundColorSpan(Color.parseColor("#FF7189"));
                 textSpannable.setSpan(highSpan, value1Start, value1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                 ForegroundColorSpan timeSpan = new ForegroundColorSpan(Color.parseColor("#909399"));
                 textSpannable.setSpan(timeSpan, value1End, totalLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                 holder.homeworkTimeTv.setText(textSpannable);
             } else {
                 /*  进行中、已结束 */
                 String endTimeStr = DateUtil.timeStamp2Date(dataBean.getEndTime(), "yyyy-MM-dd HH:mm");
                 // Any runStatus other than "PENDING", null included, shows the end time as plain
                 // text.
                 String endTimeText = String.format(mContext.getString(R.string.end_time_homework), endTimeStr);
                 holder.homeworkTimeTv.setText(endTimeText);
             }

             /* 初始化操作区域隐藏 */
            holder.homeworkOperArrowIv.setVisibility(View.GONE);
            // Every operation part is hidden first, because holders are reused; without this reset
            // a row could keep sections made visible for an earlier entry.
            holder.homeworkMarkV.setVisibility(View.GONE);
            holder.homeworkMarkLl.setVisibility(View.GONE);
            holder.homeworkReopenV.setVisibility(View.GONE);
            holder.homeworkReopenLl.setVisibility(View.GONE);
            holder.homeworkMonitorV.setVisibility(View.GONE);
            holder.homeworkMonitorLl.setVisibility(View.GONE);

            // Null is treated as not showing the marking entry.
            if (dataBean.getShowMarking() != null && dataBean.getShowMarking()) { //显示阅卷
                holder.homeworkOperArrowIv.setVisibility(View.VISIBLE);
                holder.homeworkMarkV.setVisibility(View.VISIBLE);
                holder.homeworkMarkLl.setVisibility(View.VISIBLE);

                // The count is found again by indexOf, so the template must contain its
                // placeholder; otherwise numStart is -1 and setSpan throws. Example: count "12"
                // found at index 5 gives numEnd 7, with 0–4 dark, 5–6 pink and 7 onward dark.
                // indexOf takes the first match, so identical digits earlier in the template would
                // receive the pink span instead.
                String count = dataBean.getMarkingMissionCount() + "";
                String markCountStr = String.format(mContext.getString(R.string.homework_mark_count), count);
                int totalLength = markCountStr.length();
                int numLength = count.length();
                int numStart = markCountStr.indexOf(count);
                int numEnd = numStart + numLength;
                SpannableStringBuilder textSpannable = new SpannableStringBuilder(markCountStr);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#39393B"));
                textSpannable.setSpan(blackSpan, 0, numStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF7189"));
                textSpannable.setSpan(redSpan, numStart, numEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan blackSpan2 = new ForegroundColorSpan(Color.parseColor("#39393B"));
                textSpannable.setSpan(blackSpan2, numEnd, totalLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.homeworkMarkTv.setText(textSpannable);

                // Disallowed marking is shown only as a close label and dimming; the tap still
                // reaches onMarkClick, which must decide for itself.
                boolean canHomeworkMark = CustomUtil.canHomeworkMark(dataBean); //判断是否可以阅卷
                if (!canHomeworkMark) {
                    holder.markCloseTv.setVisibility(View.VISIBLE);
                    holder.homeworkMarkTv.setAlpha(0.4f);
                    holder.homeworkMarkIv.setAlpha(0.4f);
                } else {
                    holder.markCloseTv.setVisibility(View.GONE);
                    holder.homeworkMarkTv.setAlpha(1.0f);
                    holder.homeworkMarkIv.setAlpha(1.0f);
                }
            }

            if (dataBean.getShowRevert()) { //显示重开功能
                holder.homeworkOperArrowIv.setVisibility(View.VISIBLE);
                holder.homeworkReopenV.setVisibility(View.VISIBLE);
                holder.homeworkReopenLl.setVisibility(View.VISIBLE);

                // The same pattern as marking: the close label and 0.4 alpha mark a closed reopen,
                // but taps are still forwarded.
                if (dataBean.getAllowRevert()) {  //开放重开
                    holder.reopenCloseTv.setVisibility(View.GONE);
                    holder.reopenTv.setAlpha(1.0f);
                    holder.reopenIv.setAlpha(1.0f);
                } else { //未开放重开
                    holder.reopenCloseTv.setVisibility(View.VISIBLE);
                    holder.reopenTv.setAlpha(0.4f);
                    holder.reopenIv.setAlpha(0.4f);
                }
            }

            if (dataBean.getShowMonitoring()) { //显示监控
                holder.homeworkOperArrowIv.setVisibility(View.VISIBLE);
                holder.homeworkMonitorV.setVisibility(View.VISIBLE);
                holder.homeworkMonitorLl.setVisibility(View.VISIBLE);
            }

            // The arrow's visibility stands for "at least one operation part is shown", because
            // each of the three blocks above sets it.
            if (holder.homeworkOperArrowIv.getVisibility() == View.VISIBLE) {
                // The flag lives on the bean, so the expanded state survives scrolling and holder
                // reuse.
                if (dataBean.isOperShowing()) {
                    holder.homeworkOperArrowIv.setImageResource(R.mipmap.exam_task_up);
                    holder.homeworkOperLl.setVisibility(View.VISIBLE);
                } else {
                    holder.homeworkOperArrowIv.setImageResource(R.mipmap.exam_task_down);
                    holder.homeworkOperLl.setVisibility(View.GONE);
                }
            }
        }

        // Listeners are replaced on each bind and capture this bind's position and bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() { //作业列表点击事件
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        holder.homeworkOperArrowIv.setOnClickListener(new View.OnClickListener() { //点击展开箭头
            @Override
            public void onClick(View v) {
                // Guarded because this listener is attached even when the entry is null.
                if (dataBean != null) {
                    dataBean.setOperShowing(!dataBean.isOperShowing());
                    // Rebinding only this row re-reads isOperShowing and flips the arrow icon and
                    // the operation area.
                    notifyItemChanged(position);
                }
           }
        });

        holder.homeworkMarkLl.setOnClickListener(new View.OnClickListener() { //阅卷点击事件
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMarkClick(position);
                }
            }
        });

        holder.homeworkReopenLl.setOnClickListener(new View.OnClickListener() { //重开点击事件
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReopenClick(position);
                }
            }
        });

        holder.homeworkMonitorLl.setOnClickListener(new View.OnClickListener() { //监控点击事件
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMonitorClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return mList == null? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Builds a holder without binding, so all its view fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row uses the single item_homework layout.
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.homework_course_tv)
        TextView homeworkCourseTv;
        @BindView(R.id.homework_type_tv)
        TextView homeworkTypeTv;
        @BindView(R.id.homework_name_tv)
        TextView homeworkNameTv;
        @BindView(R.id.homework_time_tv)
        TextView homeworkTimeTv;
        @BindView(R.id.homework_oper_arrow_iv)
        ImageView homeworkOperArrowIv;
        @BindView(R.id.homework_content_ll)
        LinearLayout homeworkContentLl;
        @BindView(R.id.homework_mark_v)
        View homeworkMarkV;
        @BindView(R.id.homework_mark_ll)
        LinearLayout homeworkMarkLl;
        @BindView(R.id.homework_reopen_v)
        View homeworkReopenV;
        @BindView(R.id.homework_reopen_ll)
        LinearLayout homeworkReopenLl;
        @BindView(R.id.homework_monitor_v)
        View homeworkMonitorV;
        @BindView(R.id.homework_monitor_ll)
        LinearLayout homeworkMonitorLl;
        @BindView(R.id.homework_oper_ll)
        LinearLayout homeworkOperLl;
        @BindView(R.id.mark_close_tv)
        TextView markCloseTv;
        @BindView(R.id.reopen_close_tv)
        TextView reopenCloseTv;
        @BindView(R.id.homework_mark_tv)
        TextView homeworkMarkTv;
        @BindView(R.id.homework_mark_iv)
        ImageView homeworkMarkIv;
        @BindView(R.id.reopen_iv)
        ImageView reopenIv;
        @BindView(R.id.reopen_tv)
        TextView reopenTv;
        @BindView(R.id.homework_monitor_iv)
        ImageView homeworkMonitorIv;
        @BindView(R.id.homework_monitor_tv)
        TextView homeworkMonitorTv;

        /**
         * Fields are bound only when isItem is true; holders created through getViewHolder keep
         * null views.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            //进行绑定
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /*列表选项的点击回调*/
    public interface OnItemClickListener {
        /**
         * Each callback receives the position captured when the row was last bound, which indexes
         * into the list passed to the constructor.
         */
        void onItemClick(int position);

        void onMarkClick(int position);

        void onReopenClick(int position);

        void onMonitorClick(int position);
    }
}
