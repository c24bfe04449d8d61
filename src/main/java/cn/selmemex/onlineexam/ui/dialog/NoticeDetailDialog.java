/*
 * Shows notices one at a time, from curPos through lastPos, in a dialog that can't be cancelled.
 * The constructor copies the caller's list. onCreate binds the layout, sets a height cap and draws
 * the current notice with resetView. The next button moves curPos forward and redraws, or
 * dismisses once past lastPos; close dismisses at once. Each notice shows a title numbered from
 * the list end, a reformatted publish time, optional text and an optional picture grid whose taps
 * open GalleryActivity.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.forward.androids.utils.Util;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.BaseActivity;
import cn.selmemex.onlineexam.activity.GalleryActivity;
import cn.selmemex.onlineexam.activity.VoteCommPicAdapter;
import cn.selmemex.onlineexam.entity.NewestnoticeBean;
import cn.selmemex.onlineexam.entity.UploadFileInfo;
import cn.selmemex.onlineexam.ui.view.SubGridView;
import cn.selmemex.onlineexam.utils.DateUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NoticeDetailDialog extends Dialog {

    private static final String TAG = "NoticeDetailDialog";

    @BindView(R.id.notice_content_tv)
    TextView noticeContentTv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    /**
     * curPos indexes the notice on screen. lastPos is the last index to show and also picks the
     * next button's label.
     */
    int curPos = 0;
    int lastPos = 0;
    @BindView(R.id.notice_title_tv)
    TextView noticeTitleTv;
    @BindView(R.id.notice_time_tv)
    TextView noticeTimeTv;
    @BindView(R.id.pic_gv)
    SubGridView picGv;
    private Context context;
    private List<NewestnoticeBean> noticeList = new ArrayList<>();

    public NoticeDetailDialog(Context context, int theme, int curPos, int lastPos, List<NewestnoticeBean>
            noticeList) {
        super(context, theme);
        this.context = context;
        this.curPos = curPos;
        this.lastPos = lastPos;
        if (null == this.noticeList) {
            this.noticeList = new ArrayList<>();
        }
        // Contents are copied, so later changes to the caller's list don't reach the dialog. A
        // null or empty list leaves it empty, and resetView then draws nothing.
        this.noticeList.clear();
        if (null != noticeList && noticeList.size() > 0) {
            this.noticeList.addAll(noticeList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_notice_detail, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        ButterKnife.bind(this);
        setCancelable(false);
        // The height cap listener is attached before the first layout pass, so it applies from the
        // start.
        setDialogSize(contentView);
        resetView();
    }

    @OnClick({R.id.next_tv, R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                // Example: with curPos 1 and lastPos 2, one press shows index 2; the next press
                // makes curPos 3, which is above 2, so the dialog dismisses.
                curPos++;
                if (curPos > lastPos) {
                    dismiss();
                } else {
                    resetView();
                }
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    /**
     * Fills every notice view from noticeList at curPos. An index outside the list changes
     * nothing, so the previous notice stays on screen.
     */
    private void resetView() {
        if (noticeList != null && noticeList.size() > 0) {
            int size = noticeList.size();
            if (curPos >= 0 && curPos < size) {
                // The last notice in range gets the closing label; every earlier one gets the
                // next-item label.
                if (curPos == lastPos) {
                    nextTv.setText("我知道了");
                } else {
                    nextTv.setText("下一条");
                }
                NewestnoticeBean bean = noticeList.get(curPos);
                // Numbering counts down from the end: with 5 notices, index 0 is titled 5 and
                // index 4 is titled 1.
                noticeTitleTv.setText("公告" + (size - curPos));
                // The publish date is parsed with the pattern yyyy-MM-dd HH:mm:ss and written back
                // out as yyyy.MM.dd HH:mm.
                noticeTimeTv.setText(DateUtil.dateToString(DateUtil.StrToDate(bean.getPublishdate(), "yyyy-MM-dd HH:mm:ss"), new SimpleDateFormat("yyyy.MM.dd HH:mm")));
                // Null or empty content hides the text view, so no blank gap is left above the
                // pictures.
                if (TextUtils.isEmpty(bean.getContent())) {
                    noticeContentTv.setVisibility(View.GONE);
                } else {
                    noticeContentTv.setVisibility(View.VISIBLE);
                    noticeContentTv.setText(bean.getContent());
                }
                if (bean.getPicurllist() != null && bean.getPicurllist().size() > 0) {
                    picGv.setVisibility(View.VISIBLE);
                    // Four pictures give a 2x2 grid; any other count uses three columns, so 5
                    // pictures fill one row of 3 and one of 2.
                    if (bean.getPicurllist().size() == 4) {
                        picGv.setNumColumns(2);
                    } else {
                        picGv.setNumColumns(3);
                    }
                    // Each URL is wrapped in an UploadFileInfo with only its OSS file URL set,
                    // because the adapter takes that type.
                    List<UploadFileInfo> picList = new ArrayList<>();
                    for (int i = 0, size2 = bean.getPicurllist().size(); i < size2; i++) {
                        UploadFileInfo fileInfo = new UploadFileInfo();
                        fileInfo.setOssfileurl(bean.getPicurllist().get(i));
                        picList.add(fileInfo);
                    }
                    // The context is cast to BaseActivity, so this dialog must be built with such
                    // a context or the cast throws ClassCastException.
                    VoteCommPicAdapter mAdapter = new VoteCommPicAdapter((BaseActivity) context
                            , picList, false, null);
                    picGv.setAdapter(mAdapter);
                    // Each redraw replaces the grid's adapter and click listener, so taps always
                    // refer to the notice on screen.
                    picGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                                int arg2, long arg3) {


                            // The gallery list is rebuilt from this notice's picList on every tap,
                            // converting each entry to an image item.
                            ArrayList selectted_photo = new ArrayList<>();
                            if (picList != null && picList.size() > 0) {
                                for (UploadFileInfo item :
                                        picList) {
                                    selectted_photo.add(UploadFileInfo.toImageItem(item));
                                }
                            }

                            if (arg2 == selectted_photo.size()) {

                                Log.i("ddddddd", "----------");

                            } else {

                                // For a picture position, GalleryActivity gets the full picture
                                // list under selected_pic and the tapped index under ID.
                                Intent intent = new Intent(context,
                                        GalleryActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("selected_pic", selectted_photo);
                                bundle.putString("position", "1");
                                bundle.putInt("ID", arg2);
                                intent.putExtras(bundle);
                                context.startActivity(intent);


                            }


                        }
                    });
                } else {
                    picGv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Caps the content height at 410dp. Whenever a layout leaves the view taller, it gets fixed
     * 345dp by 410dp FrameLayout params. That triggers one more layout, where the height now
     * equals the cap and nothing changes. Shorter content keeps its own size.
     */
    private void setDialogSize(final View mView) {
        mView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int heightNow = view.getHeight();
                int needHeight = Util.dp2px(context, 410);
                Logger.d(TAG, "onLayoutChange", "heightNow=" + heightNow + ", needHeight=" + needHeight);
                if (heightNow > needHeight) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Util.dp2px(getContext
                            (), 345), needHeight);
                    mView.setLayoutParams(params);
                }
            }
        });
    }
}
