package com.norvavan.avplayer.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.VideoSpeedBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.ui.adapter.VideoSpeedAdapter;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放控制器的Cover：标题、播放暂停、进度、全屏切换、倍速。点击画面显示或隐藏，5秒后自动隐藏。
 */
public class ControllerCover extends BaseCover implements
        OnTimerUpdateListener, OnTouchGestureListener {

    @BindView(R.id.cover_player_controller_top_container)
    View mTopContainer;
    @BindView(R.id.cover_player_controller_bottom_container)
    View mBottomContainer;
    @BindView(R.id.cover_player_controller_image_view_back_icon)
    ImageView mBackIcon;
    @BindView(R.id.cover_player_controller_text_view_video_title)
    TextView mTopTitle;
    @BindView(R.id.cover_player_controller_image_view_play_state)
    ImageView mStateIcon;
    @BindView(R.id.cover_player_controller_text_view_curr_time)
    TextView mCurrTime;
    @BindView(R.id.cover_player_controller_text_view_total_time)
    TextView mTotalTime;
    @BindView(R.id.cover_player_controller_image_view_switch_screen)
    ImageView mSwitchScreen;
    @BindView(R.id.cover_player_controller_image_view_switch_screen_ll)
    LinearLayout mSwitchScreenLl;
    @BindView(R.id.cover_player_controller_image_view_switch_screen_tv)
    TextView mSwitchScreenTv;
    @BindView(R.id.cover_player_controller_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.cover_bottom_seek_bar)
    SeekBar mBottomSeekBar;
    @BindView(R.id.cover_player_controller_speed_result_tv)
    TextView coverPlayerControllerSpeedResultTv;
    @BindView(R.id.result_rv)
    RecyclerView resultRv;
    @BindView(R.id.cover_player_controller_speed_rl)
    RelativeLayout coverPlayerControllerSpeedRl;
    private Unbinder unbinder;

    private final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 101;
    private String mTimeFormat;
    private int mBufferPercentage;
    private boolean mControllerTopEnable;
    private boolean mTimerUpdateProgressEnable = true;
    private boolean mGestureEnable = true;
    private int mSeekProgress = -1;

    /**
     * 默认选中1.0X（序号2），与ControllerCoverAudio的倍速列表一致
     */
    private int speedPos = 2;
    private List<VideoSpeedBean> mSpeeds = new ArrayList<>();
    private VideoSpeedAdapter speedAdapter;
    private OnRecyclerItemClickListener onSpeedItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(final int position) {
            // 最后一项"关闭"只关闭列表，第0项"倍数"不可选
            if (position == mSpeeds.size() - 1) {
                coverPlayerControllerSpeedRl.setVisibility(View.GONE);
                return;
            }
            if (speedPos != position && position != 0) {
                mSpeeds.get(speedPos).setSelected(false);
                VideoSpeedBean speedBean = mSpeeds.get(position);
                speedBean.setSelected(true);
                speedPos = position;
                coverPlayerControllerSpeedResultTv.setText(speedBean.getSpeedName());
                speedAdapter.notifyDataSetChanged();
                coverPlayerControllerSpeedRl.setVisibility(View.GONE);

                Bundle bundle = new Bundle();
                bundle.putFloat("float_data", speedBean.getSpeed());
                notifyReceiverEvent(-1000, bundle);
            }
        }
    };

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = ButterKnife.bind(this, getView());
        mStateIcon.setSelected(true);
        mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        initSpeedView();
        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        getGroupValue().unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
        mHandler.removeCallbacks(mSeekEventRunnable);
        unbinder.unbind();
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        setTitle((DataSource) getGroupValue().get("data_source"));
        mControllerTopEnable = getGroupValue().getBoolean("controller_top_enable", false);
        if (!mControllerTopEnable) {
            mTopContainer.setVisibility(View.GONE);
        }
        mSwitchScreenLl.setVisibility(getGroupValue().getBoolean("screen_switch_enable", true) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        mTopContainer.setVisibility(View.GONE);
        mBottomContainer.setVisibility(View.GONE);
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
    }

    @OnClick({R.id.cover_player_controller_image_view_back_icon, R.id.cover_player_controller_image_view_play_state,
            R.id.cover_player_controller_image_view_switch_screen_ll, R.id.cover_player_controller_speed_result_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cover_player_controller_image_view_back_icon:
                notifyReceiverEvent(-100, null);
                break;
            case R.id.cover_player_controller_image_view_switch_screen_ll:
                notifyReceiverEvent(-104, null);
                break;
            case R.id.cover_player_controller_image_view_play_state:
                // 选中表示暂停中
                if (mStateIcon.isSelected()) {
                    requestResume(null);
                } else {
                    requestPause(null);
                }
                break;
            case R.id.cover_player_controller_speed_result_tv:
                coverPlayerControllerSpeedRl.setVisibility(
                        coverPlayerControllerSpeedRl.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void initSpeedView() {
        mSpeeds.add(new VideoSpeedBean(0f, "倍数", false));
        mSpeeds.add(new VideoSpeedBean(0.85f, "0.85X", false));
        mSpeeds.add(new VideoSpeedBean(1.0f, "1.0X", true));
        mSpeeds.add(new VideoSpeedBean(1.5f, "1.5X", false));
        mSpeeds.add(new VideoSpeedBean(2.0f, "2.0X", false));
        mSpeeds.add(new VideoSpeedBean(0f, "关闭", false));

        speedAdapter = new VideoSpeedAdapter(mSpeeds, getContext(), onSpeedItemClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        resultRv.setHasFixedSize(true);
        resultRv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        resultRv.setLayoutManager(manager);
        resultRv.setAdapter(speedAdapter);
    }

    private void setTitle(DataSource dataSource) {
        if (dataSource != null) {
            String title = !TextUtils.isEmpty(dataSource.getTitle()) ? dataSource.getTitle() : dataSource.getData();
            if (!TextUtils.isEmpty(title)) {
                mTopTitle.setText(title);
            }
        }
    }

    private void setControllerState(boolean show) {
        mTopContainer.setVisibility(show && mControllerTopEnable ? View.VISIBLE : View.GONE);
        mBottomContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // 控制器隐藏时显示底部的细进度条
        mBottomSeekBar.setVisibility(show ? View.GONE : View.VISIBLE);
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
        if (show) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000);
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE_DELAY_HIDDEN_CONTROLLER) {
                setControllerState(false);
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                updateUI(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // seek的过程中停止更新进度，延时300ms再seek，连续拖动时只发送最后一次
            mTimerUpdateProgressEnable = false;
            mSeekProgress = seekBar.getProgress();
            mHandler.removeCallbacks(mSeekEventRunnable);
            mHandler.postDelayed(mSeekEventRunnable, 300);
        }
    };

    private Runnable mSeekEventRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSeekProgress < 0) return;
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", mSeekProgress);
            requestSeek(bundle);
        }
    };

    private void updateUI(int curr, int duration) {
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(curr);
        int secondProgress = (int) ((1f * mBufferPercentage / 100) * duration);
        mSeekBar.setSecondaryProgress(secondProgress);
        mBottomSeekBar.setMax(duration);
        mBottomSeekBar.setProgress(curr);
        mBottomSeekBar.setSecondaryProgress(secondProgress);
        mCurrTime.setText(TimeUtil.getTime(mTimeFormat, curr));
        mTotalTime.setText(TimeUtil.getTime(mTimeFormat, duration));
    }

    @Override
    public void onTimerUpdate(int curr, int duration, int bufferPercentage) {
        if (!mTimerUpdateProgressEnable) return;
        if (mTimeFormat == null) mTimeFormat = TimeUtil.getFormat(duration);
        mBufferPercentage = bufferPercentage;
        updateUI(curr, duration);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99031:
                // 播放状态变化：4为暂停，3为播放中
                int status = bundle.getInt("int_data");
                if (status == 4) {
                    mStateIcon.setSelected(true);
                } else if (status == 3) {
                    mStateIcon.setSelected(false);
                }
                break;
            case -99015:
            case -99014:
                mTimerUpdateProgressEnable = true;
                break;
            case -99001:
                mBufferPercentage = 0;
                mTimeFormat = null;
                updateUI(0, 0);
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                getGroupValue().putObject("data_source", dataSource);
                setTitle(dataSource);
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        if (!mGestureEnable) return;
        setControllerState(mBottomContainer.getVisibility() != View.VISIBLE);
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    @Override
    public void onEndGesture() {
    }

    private IReceiverGroup.OnGroupValueUpdateListener mOnGroupValueUpdateListener
            = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{
                    "complete_show",
                    "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "controller_top_enable",
            };
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (key.equals("complete_show")) {
                // 播放完成时隐藏控制器，并停用手势
                boolean isComplete = (boolean) value;
                if (isComplete) setControllerState(false);
                mGestureEnable = !isComplete;
            } else if (key.equals("controller_top_enable")) {
                mControllerTopEnable = (boolean) value;
                if (!mControllerTopEnable) {
                    mTopContainer.setVisibility(View.GONE);
                }
            } else if (key.equals("isLandscape")) {
                boolean land = (boolean) value;
                mSwitchScreen.setImageResource(land ? R.mipmap.icon_exit_full_screen : R.mipmap.icon_full_screen);
                mSwitchScreenTv.setText(land ? "退出全屏" : "全屏");
            } else if (key.equals("timer_update_enable")) {
                mTimerUpdateProgressEnable = (boolean) value;
            } else if (key.equals("data_source")) {
                setTitle((DataSource) value);
            }
        }
    };
}
