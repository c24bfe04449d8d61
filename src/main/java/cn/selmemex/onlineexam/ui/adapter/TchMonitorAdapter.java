/*
 * Feeds a RecyclerView that lists marking progress per teacher, optionally followed by one
 * arbitration summary row. Rows come from mList in order. When the arbitration bean exists with a
 * positive total count, one extra last row is appended, and getAdapterItemViewType marks that
 * position as type 1 so the arbitration layout is inflated for it. Taps on teacher rows go to the
 * popup listener with the row position. Both counting methods test the same condition, so changing
 * it in one means changing it in the other.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherArbitrationBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.entity.UserInfoListBean;
import cn.selmemex.onlineexam.ui.popupwindow.TchMonitorPop;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class TchMonitorAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Source of the single arbitration row: its names list, marked count and total count. A null
     * bean or a total of zero means no such row.
     */
    private MarkingprogressByTeacherArbitrationBean markingprogressByTeacherArbitrationBean;
    /**
     * One entry per teacher row, indexed directly by position.
     */
    private List<MarkingprogressByTeacherNewBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private TchMonitorPop.OnTchMonitorPopListener onTchMonitorPopListener;
    public TchMonitorAdapter(MarkingprogressByTeacherArbitrationBean markingprogressByTeacherArbitrationBean,List<MarkingprogressByTeacherNewBean> mList, Context mContext, TchMonitorPop.OnTchMonitorPopListener onTchMonitorPopListener) {
        this.markingprogressByTeacherArbitrationBean = markingprogressByTeacherArbitrationBean;
        this.mList = mList;
        this.mContext = mContext;
        this.onTchMonitorPopListener = onTchMonitorPopListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == 1) {//仲裁人
            return new ViewHolderArbirate(inflater.inflate(R.layout.item_tch_monitor_arbirate, parent, false), true);
        }
        return new ViewHolder(inflater.inflate(R.layout.item_tch_monitor, parent, false), true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        if (holder instanceof ViewHolderArbirate) {
            ViewHolderArbirate viewHolderArbirate = (ViewHolderArbirate) holder;
            // The arbitration row's title block is shown only when teacher rows precede it. If the
            // arbitration row is the only row, the title block stays hidden.
            if (mList != null && mList.size() != 0) {
                viewHolderArbirate.itemTitleRl.setVisibility(View.VISIBLE);
            } else {
                viewHolderArbirate.itemTitleRl.setVisibility(View.GONE);
            }
            List<UserInfoListBean> userInfoList = markingprogressByTeacherArbitrationBean.getUserInfoList();
            String tch_name = "";
            // Names are laid out two per line. The first name is taken as is, odd indices join
            // with "、", and even indices start a new line. Example: names A, B, C, D give "A、B",
            // then a newline, then "C、D". An empty or null list leaves the text empty.
            if (userInfoList != null && userInfoList.size() > 0) {
                for (int i = 0; i < userInfoList.size(); i++) {
                    UserInfoListBean userInfoListBean = userInfoList.get(i);
                    if (i == 0) {
                        tch_name = tch_name + userInfoListBean.getArbitratorName();
                    } else if (i % 2 == 0) {
                        tch_name = tch_name + '\n' + userInfoListBean.getArbitratorName();
                    } else {
                        tch_name = tch_name + "、" + userInfoListBean.getArbitratorName();
                    }
                }
            }
            viewHolderArbirate.tchNameTv.setText(tch_name);
            // Appending "" turns the counts into text; setText with a bare int would be read as a
            // string resource id.
            viewHolderArbirate.markedCountTv.setText(markingprogressByTeacherArbitrationBean.getMarkedCount() + "");
            viewHolderArbirate.totalCountTv.setText(markingprogressByTeacherArbitrationBean.getTotalCount() + "");
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Only positions before the arbitration row reach here, so position is a valid index
            // into mList.
            MarkingprogressByTeacherNewBean markingprogressByTeacherBean = mList.get(position);
            if (markingprogressByTeacherBean != null) {
                viewHolder.tchNameTv.setText(markingprogressByTeacherBean.getTchName());
                viewHolder.markedCountTv.setText(markingprogressByTeacherBean.getMarkingedCount() + "");
                viewHolder.totalCountTv.setText(markingprogressByTeacherBean.getMissionCount() + "");
            }
            viewHolder.itemParentLl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            // Even positions get the #F1F7FF tint and odd ones white, striping the list. The
            // colour is set on every bind because holders are recycled.
            if (position % 2 == 0) {
                viewHolder.itemParentLl.setBackgroundColor(Color.parseColor("#F1F7FF"));
            } else {
                viewHolder.itemParentLl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // The operate button drops to half opacity once the marked count reaches the total.
            // Its click listener is attached either way.
            if (markingprogressByTeacherBean.getMarkingedCount() < markingprogressByTeacherBean.getTotalCount()) {
                viewHolder.operateTv.setAlpha(1f);
            } else {
                viewHolder.operateTv.setAlpha(0.5f);
            }

            // position is captured as final at bind time, so the callbacks report the position the
            // row had when it was last bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onTchMonitorPopListener) {
                        onTchMonitorPopListener.onItemClick(position);
                    }
                }
            });
            viewHolder.operateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onTchMonitorPopListener) {
                        onTchMonitorPopListener.onOperateClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Only the last position becomes type 1, and only under the same condition
        // getAdapterItemCount uses to add that row. Example: 3 teachers and an arbitration total
        // of 5 give 4 rows, with position 3 as the arbitration row.
        if (markingprogressByTeacherArbitrationBean != null && markingprogressByTeacherArbitrationBean.getTotalCount() > 0 && position == getAdapterItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Four cases: teachers plus arbitration gives size+1, teachers only gives size,
        // arbitration only gives 1, and neither gives 0.
        if (mList != null && mList.size() != 0) {
            if (markingprogressByTeacherArbitrationBean != null && markingprogressByTeacherArbitrationBean.getTotalCount() > 0) {
                return mList.size() + 1;
            }
            return mList.size();
        } else {
            if (markingprogressByTeacherArbitrationBean != null && markingprogressByTeacherArbitrationBean.getTotalCount() > 0) {
                return 1;
            }
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return null;
    }

    /**
     * Holder for the arbitration row. Its fields are bound only when isItem is true.
     */
    public static class ViewHolderArbirate extends RecyclerView.ViewHolder {
        @BindView(R.id.tch_name_tv)
        TextView tchNameTv;
        @BindView(R.id.marked_count_tv)
        TextView markedCountTv;
        @BindView(R.id.total_count_tv)
        TextView totalCountTv;
        @BindView(R.id.operate_tv)
        TextView operateTv;
        @BindView(R.id.item_parent_ll)
        LinearLayout itemParentLl;
        @BindView(R.id.item_title_rl)
        LinearLayout itemTitleRl;
        public ViewHolderArbirate(View itemView, boolean isItem) {
            super(itemView);
            if (isItem)
                ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tch_name_tv)
        TextView tchNameTv;
        @BindView(R.id.marked_count_tv)
        TextView markedCountTv;
        @BindView(R.id.total_count_tv)
        TextView totalCountTv;
        @BindView(R.id.operate_tv)
        TextView operateTv;
        @BindView(R.id.item_parent_ll)
        LinearLayout itemParentLl;
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem)
                ButterKnife.bind(this, itemView);
        }
    }
}
