/*
 * Shows one notice received in the intent under "notice_info": title, publish date, content and a
 * grid of its pictures. Tapping a picture opens GalleryActivity with all of the notice's images
 * and the tapped index. The edit button hands the notice to TAddNoticeActivity and closes this
 * page; the delete button removes the notice on the server, posts a NoticeChangedEvent so the list
 * screen reloads, and closes.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.NewestnoticeBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UploadFileInfo;
import cn.selmemex.onlineexam.event.NoticeChangedEvent;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.view.SubGridView;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 教师- 公告的详情页
 */
public class TNoticeDetailActivity extends BaseActivity {

    private static final String TAG = "TNoticeDetailActivity";
    /**
     * Deserialized from the intent in initData and read by every other method here.
     */
    private NewestnoticeBean noticeInfo;
    private String videoId;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.notice_title_tv)
    TextView noticeTitleTv;
    @BindView(R.id.notice_time_tv)
    TextView noticeTimeTv;
    @BindView(R.id.notice_content_tv)
    TextView noticeContentTv;
    @BindView(R.id.pic_gv)
    SubGridView picGv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_activity_notice_detail);

        ButterKnife.bind(this);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);

        initData();

    }

    private void initData() {
        if (getIntent() != null) {
            videoId = getIntent().getStringExtra("course_id");
            noticeInfo = (NewestnoticeBean) getIntent().getSerializableExtra("notice_info");
        }

        titleTv.setText("公告");
        noticeTitleTv.setText(noticeInfo.getTitle());
        noticeTimeTv.setText(noticeInfo.getPublishdate());
        noticeContentTv.setText(noticeInfo.getContent());

        if (noticeInfo.getPicurllist() != null && noticeInfo.getPicurllist().size() > 0) {
            picGv.setVisibility(View.VISIBLE);
            // Exactly 4 pictures get a 2×2 grid; any other count uses 3 columns, e.g. 5 pictures
            // fill a row of 3 and a row of 2.
            if (noticeInfo.getPicurllist().size() == 4) {
                picGv.setNumColumns(2);
            } else {
                picGv.setNumColumns(3);
            }
            // Each picture URL is wrapped in an UploadFileInfo, the item type VoteCommPicAdapter
            // is given.
            final List<UploadFileInfo> picList = new ArrayList<>();
            int picLength = noticeInfo.getPicurllist().size();
            for (int i = 0; i < picLength; i++) {
                UploadFileInfo info = new UploadFileInfo();
                info.setOssfileurl(noticeInfo.getPicurllist().get(i));
                picList.add(info);
            }
            VoteCommPicAdapter adapter = new VoteCommPicAdapter(this, picList, false, null);
            picGv.setAdapter(adapter);
            picGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // The gallery list is rebuilt from picList on every tap and sent together with
                    // the tapped position under "ID".
                    ArrayList images = new ArrayList<>();
                    if (picList != null && picList.size() > 0) {
                        for (UploadFileInfo info : picList) {
                            images.add(UploadFileInfo.toImageItem(info));
                        }
                    }
                    // A position equal to the image count only logs; every other position opens
                    // the gallery.
                    if (arg2 == images.size()) {
                        Log.i("ddddddd", "----------");
                    } else {
                        Intent intent = new Intent(TNoticeDetailActivity.this, GalleryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("selected_pic", images);
                        bundle.putString("position", "1");
                        bundle.putInt("ID", arg2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }


                }
            });
        } else {
            picGv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_back_iv, R.id.notice_modify_btn, R.id.notice_delete_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                onBackPressed();
                break;
            case R.id.notice_modify_btn:
                Intent intent = new Intent(context, TAddNoticeActivity.class);
                intent.putExtra("course_id", videoId);
                // finish() takes this page off the back stack, so leaving the edit screen does not
                // return here.
                intent.putExtra("notice_info", noticeInfo);
                startActivity(intent);
                finish();
                break;
            case R.id.notice_delete_btn:
                // Unlike the list screen, the delete starts at once, with no confirmation dialog.
                noticeDelete();
                break;
        }
    }


    /**
     * 删除公告
     *
     */
    private void noticeDelete() {
        showProgressDialog("正在删除公告...");
        Logic.get().noticedeleteT("" + noticeInfo.getNoticeid(), new Logic.OnNoticedeleteTResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (Result.checkResult(context, result, true)) {
                    ToastUtil.show(context, "公告删除成功");
                    //通知公告列表更新
                    EventBus.getDefault().post(new NoticeChangedEvent(""));
                    finish();
                } else {
                    // Same filter as the list screen: a null code or "600", "AUTH_ANOTHERNEW",
                    // "AUTH_EXPIRED" or "S3" shows no toast.
                    if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) &&
                            !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                        ToastUtil.show(context, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }

        });
    }
}
