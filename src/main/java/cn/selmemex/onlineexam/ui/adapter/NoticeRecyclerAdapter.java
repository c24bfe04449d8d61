/*
 * Shows notice entries in a RecyclerView built on the refresh-view library's BaseRecyclerAdapter.
 * Rows have the same numbered title, picture grid and gallery launch as the list-based notice
 * adapter, but show only the hour and minute of publishing. onCreateViewHolder inflates and binds
 * each row, and onBindViewHolder fills it from the NewestnoticeBean at that position. It also
 * wires two taps: a picture tap opens GalleryActivity, and a row tap sends the row's position to
 * the OnItemClickListener. The list is kept by reference.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.BaseActivity;
import cn.selmemex.onlineexam.activity.GalleryActivity;
import cn.selmemex.onlineexam.activity.VoteCommPicAdapter;
import cn.selmemex.onlineexam.entity.NewestnoticeBean;
import cn.selmemex.onlineexam.entity.UploadFileInfo;
import cn.selmemex.onlineexam.ui.view.MarqueeTextView;
import cn.selmemex.onlineexam.ui.view.SubGridView;
import cn.selmemex.onlineexam.utils.DateUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoticeRecyclerAdapter extends BaseRecyclerAdapter<NoticeRecyclerAdapter.ViewHolder> {

    /**
     * Used both as the inflation context and to start GalleryActivity.
     */
    private BaseActivity mContext;
    private LayoutInflater inflater;

    private List<NewestnoticeBean> mList;

    private OnItemClickListener onItemClickListener;

    public NoticeRecyclerAdapter(List<NewestnoticeBean> list, BaseActivity context, OnItemClickListener onItemClickListener) {
        this.mList = list;
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passing true makes ButterKnife bind the four child views. Holders from getViewHolder
        // skip this step.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_video_notice, parent, false), true);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        NewestnoticeBean noticeDetailInfo = mList.get(position);
        // A null entry leaves the holder's earlier contents in place, and only the row click
        // handler is set.
        if (noticeDetailInfo != null) {
            // Numbering counts down. With 3 notices, position 0 shows the prefix plus 3 and
            // position 2 shows the prefix plus 1.
            holder.noticeTitleTv.setText("公告" + (mList.size() - position));
            Date date = DateUtil.StrToDate(noticeDetailInfo.getPublishdate(), "yyyy-MM-dd HH:mm:ss");
            // Only the hour and minute are shown, taken from the yyyy-MM-dd HH:mm:ss publish date.
            // The day is dropped.
            SimpleDateFormat sf_s = new SimpleDateFormat("HH:mm");
            String cur_date = DateUtil.dateToString(date, sf_s);
            holder.noticeTimeTv.setText(cur_date);
            // Content is set as it is. Unlike the text view in the list adapter, it is never
            // hidden when empty.
            holder.noticeContentTv.setText(noticeDetailInfo.getContent());

            if (noticeDetailInfo.getPicurllist() != null && noticeDetailInfo.getPicurllist().size() > 0) {
                holder.picGv.setVisibility(View.VISIBLE);
                // Exactly four pictures use two columns, giving a 2 by 2 layout. Other counts use
                // three columns.
                if (noticeDetailInfo.getPicurllist().size() == 4) {
                    holder.picGv.setNumColumns(2);
                } else {
                    holder.picGv.setNumColumns(3);
                }
                // Final so the click handler can read this row's pictures.
                final List<UploadFileInfo> picList = new ArrayList<UploadFileInfo>();
                for (int i = 0, max = noticeDetailInfo.getPicurllist().size(); i < max; i++) {
                    UploadFileInfo uploadFileInfo = new UploadFileInfo();
                    uploadFileInfo.setOssfileurl(noticeDetailInfo.getPicurllist().get(i));
                    picList.add(uploadFileInfo);
                }

                VoteCommPicAdapter voteCommPicAdapter = new VoteCommPicAdapter(mContext, picList, false, null);
                holder.picGv.setAdapter(voteCommPicAdapter);
                // Set again on every bind, so a recycled holder opens the current notice's
                // pictures. The inner position is the tapped cell, not the row.
                holder.picGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ArrayList<Object> imageList = new ArrayList<Object>();
                        if (picList != null && picList.size() > 0) {
                            for (UploadFileInfo fileInfo : picList) {
                                imageList.add(UploadFileInfo.toImageItem(fileInfo));
                            }
                        }

                        // A tap at the index equal to the picture count only logs.
                        if (position == imageList.size()) {
                            Log.i("ddddddd", "----------");
                        } else {
                            Intent i = new Intent(mContext, GalleryActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("selected_pic", imageList);
                            bundle.putString("position", "1");
                            bundle.putInt("ID", position);
                            i.putExtras(bundle);
                            mContext.startActivity(i);
                        }
                    }
                });
            }else{
                // Hidden for notices without pictures, so a recycled holder doesn't keep an
                // earlier grid.
                holder.picGv.setVisibility(View.GONE);
            }
        }

        // The row position is captured at bind time and passed to the listener. If the listener is
        // null, the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders created here are not bound, so their view fields stay null.
        return new ViewHolder(view, false);
    }

    /**
     * Replaces the listener given to the constructor. The click handler reads this field at tap
     * time, so rows already bound use the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notice_title_tv)
        TextView noticeTitleTv;
        @BindView(R.id.notice_time_tv)
        TextView noticeTimeTv;
        @BindView(R.id.notice_content_tv)
        MarqueeTextView noticeContentTv;
        @BindView(R.id.pic_gv)
        SubGridView picGv;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);

            if (isItem) {
                ButterKnife.bind(this, itemView);
            }

        }
    }

}
