/*
 * Feeds a ListView-style widget with notice entries. Each row shows a numbered title, the publish
 * time, optional text and an optional grid of pictures. getView reuses row views through a
 * ViewHolder kept in the view tag, then fills the row from the NewestnoticeBean at that position.
 * Tapping a picture turns the notice's URLs into image items and opens GalleryActivity at the
 * tapped index. The constructor's list is kept by reference and changed in place by add and
 * addAll, so the caller and the adapter share it.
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
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.BaseActivity;
import cn.selmemex.onlineexam.activity.GalleryActivity;
import cn.selmemex.onlineexam.activity.VoteCommPicAdapter;
import cn.selmemex.onlineexam.entity.NewestnoticeBean;
import cn.selmemex.onlineexam.entity.UploadFileInfo;
import cn.selmemex.onlineexam.ui.view.MarqueeTextView;
import cn.selmemex.onlineexam.ui.view.SubGridView;
import cn.selmemex.onlineexam.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {

    /**
     * Also serves as the Context for inflating rows and starting the gallery.
     */
    private BaseActivity mContext;
    private List<NewestnoticeBean> dataList;
    private static final String TAG = NoticeAdapter.class.getSimpleName();
    private OnNoticeItemClickListener onNoticeItemClickListener;

    public NoticeAdapter(BaseActivity mContext, List<NewestnoticeBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setOnNoticeItemClickListener(OnNoticeItemClickListener onNoticeItemClickListener) {
        this.onNoticeItemClickListener = onNoticeItemClickListener;
    }

    /**
     * Appends to the shared list without notifying, so the caller must call notifyDataSetChanged.
     * Titles of existing rows shift, because numbering counts from the end.
     */
    public void add(NewestnoticeBean dataInfo) {
        this.dataList.add(dataInfo);
    }

    public void addAll(List<NewestnoticeBean> datas) {
        this.dataList.addAll(datas);
    }


    @Override
    public int getCount() {
        // A null list gives zero rows, but getItem, add and addAll still need a non-null list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when items are inserted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in. Otherwise the holder stored
        // in its tag is reused, so each field set below must be reset on every bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_video_notice, null);
            holder = new ViewHolder();
            holder.contentRl = (RelativeLayout) convertView.findViewById(R.id.content_rl);
            holder.titleTv = (TextView) convertView.findViewById(R.id.notice_title_tv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.notice_time_tv);
            holder.contentTv = (MarqueeTextView) convertView.findViewById(R.id.notice_content_tv);

            holder.picGv = (SubGridView) convertView.findViewById(R.id.pic_gv);
            convertView.setTag(holder);

            holder.contentRl.setTag(position);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewestnoticeBean noticeDetailInfo = dataList.get(position);
        // A null entry leaves the reused row showing whatever it held before.
        if (noticeDetailInfo != null) {
            // Numbers count down from the list size. With 5 notices, position 0 shows the prefix
            // plus 5 and position 4 shows the prefix plus 1.
            holder.titleTv.setText("公告" + (dataList.size() - position));
            // The publish date is parsed as yyyy-MM-dd HH:mm:ss and shown as yyyy.MM.dd HH:mm,
            // which drops the seconds.
            Date date = DateUtil.StrToDate(noticeDetailInfo.getPublishdate(), "yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sf_s = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String cur_date = DateUtil.dateToString(date, sf_s);
            holder.timeTv.setText(cur_date);
            // Empty or null content hides the text view. The VISIBLE branch shows it again for
            // reused rows.
            if (TextUtils.isEmpty(noticeDetailInfo.getContent())) {
                holder.contentTv.setVisibility(View.GONE);
            } else {
                holder.contentTv.setVisibility(View.VISIBLE);
                holder.contentTv.setText(noticeDetailInfo.getContent());
            }
            if (noticeDetailInfo.getPicurllist() != null && noticeDetailInfo.getPicurllist().size() > 0) {
                holder.picGv.setVisibility(View.VISIBLE);
                // Four pictures get a 2 by 2 grid. Any other count uses three columns.
                if (noticeDetailInfo.getPicurllist().size() == 4) {
                    holder.picGv.setNumColumns(2);
                } else {
                    holder.picGv.setNumColumns(3);
                }
                // Each URL is wrapped in an UploadFileInfo, the item type the picture grid adapter
                // takes. The list is final so the click handler below can read it.
                final List<UploadFileInfo> picList = new ArrayList<UploadFileInfo>();
                for (int i = 0, max = noticeDetailInfo.getPicurllist().size(); i < max; i++) {
                    UploadFileInfo uploadFileInfo = new UploadFileInfo();
                    uploadFileInfo.setOssfileurl(noticeDetailInfo.getPicurllist().get(i));
                    picList.add(uploadFileInfo);
                }

                VoteCommPicAdapter voteCommPicAdapter = new VoteCommPicAdapter(mContext, picList, false, null);
                holder.picGv.setAdapter(voteCommPicAdapter);
                // The listener is replaced on every bind, so it always refers to this row's
                // picList. Its position parameter hides the row position and means the tapped
                // cell.
                holder.picGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ArrayList<Object> imageList = new ArrayList<Object>();
                        if (picList != null && picList.size() > 0) {
                            for (UploadFileInfo fileInfo : picList) {
                                imageList.add(UploadFileInfo.toImageItem(fileInfo));
                            }
                        }

                        // A tap at the index equal to the picture count only logs and opens
                        // nothing.
                        if (position == imageList.size()) {
                            Log.i("ddddddd", "----------");
                        } else {
                            Intent i = new Intent(mContext, GalleryActivity.class);
                            Bundle bundle = new Bundle();
                            // The gallery gets the whole image list, the fixed string "1" under
                            // "position" and the tapped index under "ID".
                            bundle.putSerializable("selected_pic", imageList);
                            bundle.putString("position", "1");
                            bundle.putInt("ID", position);
                            i.putExtras(bundle);
                            mContext.startActivity(i);
                        }
                    }
                });
            } else {
                // Hidden when the notice has no pictures, so a reused row doesn't show an earlier
                // notice's grid.
                holder.picGv.setVisibility(View.GONE);
            }
        }
        Log.d(TAG, "position=" + position);
        return convertView;
    }

    /**
     * Caches a row's child views, so findViewById runs only once per inflated row.
     */
    private static class ViewHolder {
        RelativeLayout contentRl;
        TextView titleTv;
        TextView timeTv;
        MarqueeTextView contentTv;
        SubGridView picGv;
    }

    public interface OnNoticeItemClickListener {
        void onItemClick(int position);
    }

}
