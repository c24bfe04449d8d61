/*
 * Lists notices in a RecyclerView, one t_item_notice row per entry, and routes taps back to the
 * caller. onBindViewHolder numbers each notice, shows its publish date and text, and fills a
 * picture grid through VoteCommPicAdapter. Tapping a picture opens GalleryActivity with the
 * notice's whole picture list. Taps on the row and on its modify and delete buttons go to the
 * OnItemClickListener with the adapter position.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import cn.selmemex.onlineexam.ui.view.SubGridView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
    公告信息声明
 */
public class TNoticeAdapter extends BaseRecyclerAdapter<TNoticeAdapter.ViewHolder> {
    /**
     * Held by reference. getAdapterItemCount treats null as empty, but onBindViewHolder assumes
     * the list is not null.
     */
    private List<NewestnoticeBean> mList;
    /**
     * A BaseActivity is needed both as the grid adapter's context and to start GalleryActivity.
     */
    private BaseActivity mContext;
    private LayoutInflater inflater;
    /**
     * May be null, in which case all taps are ignored.
     */
    private OnItemClickListener onItemClickListener;


    public TNoticeAdapter(List<NewestnoticeBean> list, BaseActivity ctx, OnItemClickListener onItemClickListener) {
        mList = list;
        mContext = ctx;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // All rows share one layout, so every position reports type 0.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Built without binding, so its view fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ViewHolder holder = null;
        View view = inflater.inflate(R.layout.t_item_notice, parent, false);
        // Created with isItem true so ButterKnife fills the view fields.
        holder = new ViewHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        final NewestnoticeBean bean = mList.get(position);
        if (bean != null) {
            // Notices are numbered from the end. With 5 notices, position 0 shows 公告5 and position
            // 4 shows 公告1.
            holder.noticeTitleTv.setText("公告" + (mList.size() - position));
            holder.noticeTimeTv.setText(bean.getPublishdate());

            if (TextUtils.isEmpty(bean.getContent())) {//内容为空，则直接隐藏控件
                holder.noticeContentTv.setVisibility(View.GONE);
            } else {
                holder.noticeContentTv.setVisibility(View.VISIBLE);
                holder.noticeContentTv.setText(bean.getContent());
            }

            if (bean.getPicurllist() != null && bean.getPicurllist().size() > 0) {
                holder.picGv.setVisibility(View.VISIBLE);
                // Four pictures are laid out as a 2×2 block. Any other count uses three columns.
                if (bean.getPicurllist().size() == 4) {
                    holder.picGv.setNumColumns(2);
                } else {
                    holder.picGv.setNumColumns(3);
                }
                // Each URL is wrapped in an UploadFileInfo so that VoteCommPicAdapter and
                // UploadFileInfo.toImageItem can use it.
                List<UploadFileInfo> picList = new ArrayList<>();
                int picSize = bean.getPicurllist().size();
                for (int i = 0; i < picSize; i++) {
                    UploadFileInfo info = new UploadFileInfo();
                    info.setOssfileurl(bean.getPicurllist().get(i));
                    picList.add(info);
                }
                VoteCommPicAdapter adapter = new VoteCommPicAdapter(mContext, picList, false, null);
                holder.picGv.setAdapter(adapter);
                holder.picGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int arg2, long arg3) {
                        // Rebuilds the image items on every tap from picList, which the listener
                        // captured at this bind.
                        ArrayList<Object> dataList = new ArrayList<>();
                        if (picList != null && picList.size() > 0) {
                            for (UploadFileInfo info : picList) {
                                dataList.add(UploadFileInfo.toImageItem(info));
                            }
                        }
                        // A tap at the index one past the last picture only logs. Any other tap
                        // opens GalleryActivity with the full image list under selected_pic, the
                        // fixed string 1 under position, and the tapped index under ID.
                        if (arg2 == dataList.size()) {
                            Log.i("ddddddd", "----------");
                        } else {
                            Intent intent = new Intent(mContext, GalleryActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("selected_pic", dataList);
                            bundle.putString("position", "1");
                            bundle.putInt("ID", arg2);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                        }
                    }
                });
            } else {
                // A null or empty URL list hides the grid. This also hides a grid left visible on
                // a recycled row.
                holder.picGv.setVisibility(View.GONE);
            }


        }
        //设置item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callbacks receive the adapter position captured when this row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        //设置修改按钮
        holder.noticeModifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onModifyClick(position);
                }
            }
        });
        //设置删除按钮
        holder.noticeDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(position);
                }
            }
        });

    }

    /**
     * Replaces the listener for every row, including rows already bound, because the click
     * handlers read this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notice_title_tv)
        TextView noticeTitleTv;
        @BindView(R.id.notice_time_tv)
        TextView noticeTimeTv;
        @BindView(R.id.notice_content_tv)
        TextView noticeContentTv;
        @BindView(R.id.notice_delete_btn)
        Button noticeDeleteBtn;
        @BindView(R.id.notice_modify_btn)
        Button noticeModifyBtn;
        @BindView(R.id.pic_gv)
        SubGridView picGv;

        /**
         * Only item rows call ButterKnife.bind. Holders from getViewHolder keep null fields.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * item click listener
     */
    public interface OnItemClickListener {
        /**
         * All three callbacks receive the adapter position of the tapped row, whether the tap hit
         * the row itself, its modify button or its delete button.
         */
        public void onItemClick(int position);

        public void onModifyClick(int position);

        public void onDeleteClick(int position);
    }
}
