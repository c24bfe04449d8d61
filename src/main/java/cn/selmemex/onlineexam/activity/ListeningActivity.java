/*
 * Plays a list of listening audio items, passed in the Intent, through a BaseVideoView that uses
 * an audio receiver group. initData copies the list, and initVideo connects the receiver group,
 * the event handler and this activity as player listener. The first onResume puts the list into
 * the group values, selects item 0 and starts playback; on mobile data it first asks through a
 * WiFi dialog. Receiver events in onVideoViewEventHandler switch items, change speed, toggle
 * orientation and show or hide the shade. hasStart makes initPlay set a source only once per
 * selected item, and userPause stops onResume from undoing a pause made by the user.
 */
package cn.selmemex.onlineexam.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.TeacherListeningRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.dialog.WiFiVideoDialog;
import cn.selmemex.onlineexam.utils.CommUtil;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.norvavan.avplayer.play.ReceiverGroupManager;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 听力的界面
 */

public class ListeningActivity extends BaseActivity implements OnPlayerEventListener {
    private static final String TAG = "ListeningActivity";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.video_name_tv)
    TextView videoNameTv;
    @BindView(R.id.listening_name_tv)
    TextView listeningNameTv;
    @BindView(R.id.baseVideoView)
    BaseVideoView baseVideoView;
    @BindView(R.id.shade_bg)
    View shadeBg;
    private String livevideoplanid;

    private ReceiverGroup mReceiverGroup;

    /**
     * Items copied from the Intent; resetView and initPlay call get(curPlayPos), so curPlayPos
     * must be a valid index whenever they run.
     */
    private List<TeacherListeningRet.LivevideoPlanListEningBean> listeningList = new ArrayList<>();
    /**
     * Stays -1 until the first onResume or an item-select event sets it.
     */
    private int curPlayPos = -1;
    /**
     * True until the first onResume has done its one-time list and playback setup.
     */
    private boolean isFirst = true;

    /**
     * Set by the -66001 event and cleared when the player reports STATE_STARTED; while it is true,
     * onResume does not resume playback.
     */
    private boolean userPause;
    /**
     * Set once initPlay has given the player a source; only the item-select event (-1001) resets
     * it, so a new item can be loaded.
     */
    private boolean hasStart;

    /**
     * Follows the orientation reported to onConfigurationChanged; it decides the result of the
     * orientation toggle and of the back event.
     */
    private boolean isLandscape;

    private OnVideoViewEventHandler onVideoViewEventHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            Logger.d(TAG, "onAssistHandle", "eventCode=" + eventCode + ", bundle=" + bundle);
            switch (eventCode) {

                case -111: // 停止播放
                    baseVideoView.stop();
                    break;

                case -66001: // 用户暂停
                    userPause = true;
                    break;

                case -104: // 切换横竖屏
                    // Toggles the orientation: landscape goes to portrait, and portrait goes to
                    // landscape.
                    setRequestedOrientation(isLandscape ?
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case -100: // 返回
                    // In landscape, back first returns to portrait; the screen only finishes when
                    // back is pressed in portrait.
                    if (isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }
                    break;

                case -1001: // 选择听力
                    // Stops the current item and clears hasStart so initPlay loads the new index;
                    // for example, int_data 2 plays the third item and the labels show its names.
                    curPlayPos = bundle.getInt("int_data");
                    Logger.d(TAG, "EVENT_CODE_REQUESR_SELECT_AUDIO", "curPlayPos=" + curPlayPos);
                    baseVideoView.stop();
                    hasStart = false;
                    initPlay();
                    resetView();
                    break;
                case -1000: // 播放速度
                    float speed = bundle.getFloat("float_data");
                    baseVideoView.setSpeed(speed);
                    break;

                case -1002: // 遮罩显示或隐藏
                    if (bundle.getBoolean("bool_data")) {
                        shadeBg.setVisibility(View.VISIBLE);
                    } else {
                        shadeBg.setVisibility(View.GONE);
                    }
                    break;

                case -1003: // 移动网络下播放
                    // The dialog only appears if nothing has started yet and the device is on
                    // mobile data; otherwise initPlay runs, and it does nothing when hasStart is
                    // already true.
                    if (!hasStart && NetUtil.isMOBILEConnected(ListeningActivity.this)) {
                        showWiFiDialog();
                    } else {
                        initPlay();
                    }
                    break;
            }
        }

        @Override
        public void requestRetry(BaseVideoView videoView, Bundle bundle) {
            // A retry is passed on only when CommUtil.isTopActivity returns true; otherwise the
            // request is dropped.
            if (!CommUtil.isTopActivity(ListeningActivity.this)) {
                return;
            } else {
                super.requestRetry(videoView, bundle);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listening);
        // Keeps the screen on while this activity is shown, so playback is not cut by the display
        // sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        ButterKnife.bind(this);

        StatusBarUtil.transparencyBar(this);
        //使状态栏的字体颜色变深
        StatusBarUtil.StatusBarLightMode(this);
        initData();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            updateVideo(true);
        } else {
            isLandscape = false;
            updateVideo(false);
        }
        // Receivers read "isLandscape" from the group values, so the new orientation is written
        // there after every configuration change.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
    }

    @Override
    protected void onPause() {
        super.onPause();
        int state = baseVideoView.getState();
        Logger.d(TAG, "onPause", "state=" + state);
        // 播放完成
        if (6 == state) {
            return;
        }

        if (baseVideoView.isInPlaybackState()) {
            baseVideoView.pause();
        } else {
            baseVideoView.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int state = baseVideoView.getState();
        Logger.d(TAG, "onResume", "state=" + state);
        // 播放完成
        if (6 == state) {
            return;
        }

        // An item in a playback state resumes only if the user did not pause it; otherwise
        // playback restarts from position 0.
        if (baseVideoView.isInPlaybackState()) {
            if (!userPause) {
                baseVideoView.resume();
            }
        } else {
            baseVideoView.rePlay(0);
        }
        // On first resume the list is published under "audio_list" and item 0 is selected;
        // resetView runs even while the WiFi dialog waits, so the titles show at once.
        if (isFirst) {
            isFirst = false;
            mReceiverGroup.getGroupValue().putObject("audio_list", listeningList);
            curPlayPos = 0;

            if (NetUtil.isMOBILEConnected(ListeningActivity.this)) {
                showWiFiDialog();
            } else {
                initPlay();
            }
            resetView();
        } else {
            // Later resumes call initPlay, which does nothing once hasStart is true.
            initPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        baseVideoView.stopPlayback();
    }

    /**
     * 加载视频摘要和视频名称
     */
    private void resetView() {
        // Throws if curPlayPos is outside the list, for example while it is still -1.
        TeacherListeningRet.LivevideoPlanListEningBean bean = listeningList.get(curPlayPos);
        videoNameTv.setText(bean.getLivevideoplanname());
        listeningNameTv.setText(bean.getLivevideoplanlisteningname());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (getIntent() != null) {
            livevideoplanid = getIntent().getStringExtra("course_id");
            // finish() does not stop this method, so initVideo below still runs when the extras
            // are missing or empty; mReceiverGroup is therefore always set for
            // onConfigurationChanged and onResume.
            TeacherListeningRet teacherListeningRet = (TeacherListeningRet) getIntent().getSerializableExtra("livevideo_plan_listener_list");
            if (teacherListeningRet == null) {
                ToastUtil.show(context, "没有听力信息!");
                finish();
            } else {
                List<TeacherListeningRet.LivevideoPlanListEningBean> list =
                        teacherListeningRet.getLivevideoPlanListEning();
                if (list == null || list.size() == 0) {
                    ToastUtil.show(context, "没有听力信息!");
                    finish();
                } else {
                    if (listeningList == null) {
                        listeningList = new ArrayList<>();
                    }
                    listeningList.clear();
                    listeningList.addAll(list);
                }
            }


        }
        initVideo();
    }

    /**
     * 初始化视频
     */
    private void initVideo() {
        updateVideo(false);
        //设置监听事件

        mReceiverGroup = ReceiverGroupManager.get().getAudioReceiverGroup(this, null);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", false);
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", false);
        baseVideoView.setReceiverGroup(mReceiverGroup);
        baseVideoView.setEventHandler(onVideoViewEventHandler);

        // This activity receives player events so it can clear userPause when playback starts.
        baseVideoView.setOnPlayerEventListener(this);

    }

    /**
     * 设置播放视频
     */
    private void initPlay() {
        // When hasStart is true, the call returns without changing the source, so repeated calls
        // from onResume, the dialog or the -1003 event do not restart the item.
        if (!hasStart) {
            TeacherListeningRet.LivevideoPlanListEningBean bean = listeningList.get(curPlayPos);
            DataSource dataSource = new DataSource(bean.getLivevideoplanlisteningurl());
            baseVideoView.setDataSource(dataSource);
            baseVideoView.start();
            hasStart = true;
        }
    }


    /**
     * 视频播放dialog
     */
    private WiFiVideoDialog wiFiVideoDialog;

    /**
     * Pressing OK in the mobile-data dialog starts the currently selected item.
     */
    WiFiVideoDialog.OnDialogClickListener onDialogClickListener = new WiFiVideoDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            initPlay();
        }
    };


    /**
     * 更新视频，预留，目前不做分支处理
     */
    private void updateVideo(boolean landscape) {
    }

    /**
     * 获取视频的信息
     */
    private void getVideoInfo() {
        showProgressDialog("正在获取听力信息...");
        Logic.get().teacherListening(livevideoplanid, new Logic.OnTeacherListeningResult() {
            @Override
            public void onResDataResult(TeacherListeningRet teacherListeningRet) {
                hideProgressDialog();
                if (teacherListeningRet != null) {
                    boolean isSuccess = Result.checkResult(context, teacherListeningRet, true);
                    if (isSuccess) {
                        //更改列表
                        List<TeacherListeningRet.LivevideoPlanListEningBean> list =
                                teacherListeningRet.getLivevideoPlanListEning();
                        if (list == null || list.size() == 0) {
                            ToastUtil.show(context, "没有听力信息!");
                            return;
                        }
                        if (listeningList == null) {
                            listeningList = new ArrayList<>();
                        }
                        listeningList.clear();
                        listeningList.addAll(teacherListeningRet.getLivevideoPlanListEning());
                        mReceiverGroup.getGroupValue().putObject("audio_list", listeningList);
                        curPlayPos = 0;
                        if (NetUtil.isMOBILEConnected(ListeningActivity.this)) {
                            showWiFiDialog();
                        } else {
                            initPlay();
                        }
                        resetView();
                    } else {
                        if (teacherListeningRet.getCode() != null
                                && !"600".equals(teacherListeningRet.getCode())
                                && !"AUTH_ANOTHERNEW".equals(teacherListeningRet.getCode())
                                && !"AUTH_EXPIRED".equals(teacherListeningRet.getCode())
                                && !"S3".equals(teacherListeningRet.getCode())
                                ) {
                            //其他错误，吐个丝 退出
                            ToastUtil.show(context, teacherListeningRet.getMsg());
                            ListeningActivity.this.finish();
                        }
                    }
                } else {
                    ToastUtil.show(context, R.string.net_connect_error);
                    ListeningActivity.this.finish();
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        Logger.d(TAG, "onPlayerEvent", "eventCode=" + eventCode + ", bundle=" + bundle);
        // Only a status change to STATE_STARTED clears userPause, so a later onResume resumes
        // playback again.
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE && bundle != null
                && bundle.getInt("int_data") == BaseVideoView.STATE_STARTED) {
            userPause = false;
        }
    }


    @OnClick({R.id.back_iv, R.id.shade_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.shade_bg:
                // Tapping the shade hides it and records "shade_hide" as true, so receivers can
                // see it was dismissed.
                shadeBg.setVisibility(View.GONE);
                mReceiverGroup.getGroupValue().putBoolean("shade_hide", true);
                break;
        }
    }

    private void showWiFiDialog() {
        // The dialog is created once and then reused for every later prompt.
        if (wiFiVideoDialog == null) {
            wiFiVideoDialog = new WiFiVideoDialog(this, R.style.MyDialogStyle,
                    "当前为非wifi网络，继续播放会消耗手机\n流量",
                    "继续播放", onDialogClickListener);
        }
        wiFiVideoDialog.show();

    }
}
