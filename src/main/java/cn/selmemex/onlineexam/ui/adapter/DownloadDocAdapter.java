/*
 * Lists downloaded documents and shows an action bar on at most one row. onBindViewHolder fills in
 * the name and time and works out the size text by checking the local file against the byte count
 * saved in preferences under the file name. It shows the divider and the open/share/delete bar
 * only on selectedPosition. A row tap toggles that selection, redraws every row, then reports the
 * tap. The three action areas only report their position to the OnItemClickListener, leaving the
 * file work to the caller.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.DownloadInfoBean;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DiskUtils;
import cn.selmemex.onlineexam.utils.PreferencesUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.io.File;
import java.util.List;

public class DownloadDocAdapter extends BaseRecyclerAdapter<DownloadDocAdapter.ViewHolder> {

    private List<DownloadInfoBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no row is expanded; any other value is the adapter position whose action bar is
     * shown.
     */
    private int selectedPosition = -1;

    /**
     * 构造器
     *
     * @param list
     * @param context
     * @param onItemClickListener
     */
    public DownloadDocAdapter(List<DownloadInfoBean> list, Context context,
                              final OnItemClickListener onItemClickListener, int selectedPosition) {
        this.mList = list;
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
        this.selectedPosition = selectedPosition;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_download_doc, parent, false), true);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        // Only the first row hides the spacer above it, so the list starts flush at the top.
        if (position == 0) {
            holder.itemSpaceV.setVisibility(View.GONE);
        } else {
            holder.itemSpaceV.setVisibility(View.VISIBLE);
        }
        DownloadInfoBean downloadInfoBean = mList.get(position);
        holder.docNameTv.setText(downloadInfoBean.getDownloadname());
        holder.docDownloadTimeTv.setText(downloadInfoBean.getDownloaddatetime());
        // Files live in a per-user folder under DOWNLOAD_PATH, named by the logged-in user's id;
        // binding creates the folder if it is missing, so App.user must be set before any row
        // binds.
        File downloadFolder = new File(DiskUtils.DOWNLOAD_PATH + "/" + App.user.getId());
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs();
        }
        //获取下载文件的真实名称
        String downloadFileName = CustomUtil.getFileNameHasExtension(downloadInfoBean.getResourceurl());
        File downloadFile = new File(DiskUtils.DOWNLOAD_PATH + "/" + App.user.getId(), downloadFileName);

        long hasDownloadedSize = PreferencesUtil.getLong(mContext, downloadFileName);
        // The file counts as complete only when a size was saved (not -1), the path exists as a
        // regular file, and its length equals that size; any mismatch, such as a partial download,
        // shows a formatted zero.
        if (hasDownloadedSize == -1 || downloadFile.length() != hasDownloadedSize || !downloadFile.exists()
                || !downloadFile.isFile()) {
            holder.docDownloadSizeTv.setText(Formatter.formatFileSize(mContext, 0));
        } else {
            // For a complete file the stored resourcesize is preferred; when it is 0 or less, the
            // length on disk is shown instead.
            if (downloadInfoBean.getResourcesize() > 0) {
                holder.docDownloadSizeTv.setText(Formatter.formatFileSize(mContext, downloadInfoBean.getResourcesize()));
            } else {
                holder.docDownloadSizeTv.setText(Formatter.formatFileSize(mContext, downloadFile.length()));
            }
        }

        // Recycled rows may arrive expanded or collapsed, so both states are set on every bind.
        if (selectedPosition == position) {
            holder.docLineV.setVisibility(View.VISIBLE);
            holder.docOperateLl.setVisibility(View.VISIBLE);
        } else {
            holder.docLineV.setVisibility(View.GONE);
            holder.docOperateLl.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the expanded row collapses it; tapping another row moves the bar there.
                // With selection 2, a tap on 5 selects 5, and a second tap on 5 gives -1; the full
                // redraw also closes the previously expanded row.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                notifyDataSetChanged();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        holder.docOpenRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onOpenClick(position);
                }
            }
        });
        holder.docShareRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onShareClick(position);
                }
            }
        });
        holder.docDeleteRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so no row is bound.
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_space_v)
        View itemSpaceV;
        @BindView(R.id.doc_name_tv)
        TextView docNameTv;
        @BindView(R.id.doc_download_time_tv)
        TextView docDownloadTimeTv;
        @BindView(R.id.doc_download_size_tv)
        TextView docDownloadSizeTv;
        @BindView(R.id.doc_line_v)
        View docLineV;
        @BindView(R.id.doc_open_rl)
        LinearLayout docOpenRl;
        @BindView(R.id.doc_share_rl)
        LinearLayout docShareRl;
        @BindView(R.id.doc_delete_rl)
        LinearLayout docDeleteRl;
        @BindView(R.id.doc_operate_ll)
        LinearLayout docOperateLl;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders built here skip view binding, so their view fields stay null.
        return new ViewHolder(view, false);
    }

    public void setSelectedPosition(int position) {
        // This only stores the value without redrawing, so it takes effect on the next bind.
        selectedPosition = position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onOpenClick(int position);

        void onShareClick(int position);

        void onDeleteClick(int position);
    }
}
