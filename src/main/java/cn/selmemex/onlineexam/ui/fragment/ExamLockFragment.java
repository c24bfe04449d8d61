/*
 * Shows whether the homework tied to a video's play info is unlocked, and opens it when it is.
 * newInstance stores the play info in the arguments, and onCreateView binds the views, subscribes
 * to EventBus, reads the info back and renders it through refreshView. Later ExamLockEvent posts
 * replace the info and render again, and a click on the enter text opens the first module's URL in
 * a web page. onDestroyView releases both the view bindings and the subscription, so both last
 * only as long as the view.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MissionVideoinfoRet;
import cn.selmemex.onlineexam.event.ExamLockEvent;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamLockFragment extends BaseFragment {
    /**
     * tag
     */
    private static final String TAG = ExamLockFragment.class.getSimpleName();

    /**
     * 视频播放信息参数key
     */
    public static final String BUNDLE_VIDEO_PLAY_INFO = "BUNDLE_VIDEO_PLAY_INFO";

    /**
     * Captured in onAttach and used by the click handler for navigation and toasts.
     */
    private Context context;

    Unbinder unbinder;
    @BindView(R.id.exam_lock_logo_iv)
    ImageView examLockLogoIv;
    @BindView(R.id.exam_ins_tv)
    TextView examInsTv;
    @BindView(R.id.exam_time_tv)
    TextView examTimeTv;
    @BindView(R.id.exam_lock_rl)
    LinearLayout examLockRl;
    @BindView(R.id.exam_line_v)
    View examLineV;
    @BindView(R.id.exam_enter_tv)
    TextView examEnterTv;


    /**
     * 当前考试信息
     */
    private MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean trainsubjectmissionvideoplayinfoBean;


    /**
     *
     * @param trainsubjectmissionvideoplayinfoBean  视频播放信息实体
     */
    public static ExamLockFragment newInstance(MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean trainsubjectmissionvideoplayinfoBean) {
        ExamLockFragment fragment = new ExamLockFragment();
        Bundle bundle = new Bundle();
        // Read back with a cast in initData; a null bean leaves the whole lock panel hidden.
        bundle.putSerializable(BUNDLE_VIDEO_PLAY_INFO, trainsubjectmissionvideoplayinfoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_lock, container, false);
        // The subscription is registered here and removed in onDestroyView; EventBus throws if the
        // same instance registers twice, so the two calls must stay paired.
        unbinder = ButterKnife.bind(this, view);

        //添加事件监听
        EventBus.getDefault().register(this);

        //初始化数据
        initData();

        //初始化控件
        initView();

        return view;
    }

    private void initData(){
        // Runs before initView because refreshView reads this field.
        trainsubjectmissionvideoplayinfoBean = (MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean) getArguments().getSerializable(BUNDLE_VIDEO_PLAY_INFO);
    }

    private void initView(){
        refreshView();
    }

    /**
     * 刷新界面
     */
    private void refreshView(){
        // Null info hides the panel entirely; otherwise the text, icon, divider and enter button
        // follow the unlock flag, and the deadline is shown in both states.
        if(trainsubjectmissionvideoplayinfoBean != null){
            // Only the exact string "YES" counts as unlocked; null, empty or "yes" all fall into
            // the locked branch and hide the enter button.
            examLockRl.setVisibility(View.VISIBLE);
            //获取锁定考试状态
            if(!TextUtils.isEmpty(trainsubjectmissionvideoplayinfoBean.getIsunlockedexam()) && "YES".equals(trainsubjectmissionvideoplayinfoBean.getIsunlockedexam())){
                //已经解锁
                examInsTv.setText("配套作业已解锁");
                examLockLogoIv.setImageResource(R.mipmap.exam_unlock);
                examLineV.setVisibility(View.VISIBLE);
                examEnterTv.setVisibility(View.VISIBLE);
            } else {
                //未解锁
                examInsTv.setText("视频观看完毕后可解锁配套作业");
                examLockLogoIv.setImageResource(R.mipmap.exam_lock);
                examLineV.setVisibility(View.GONE);
                examEnterTv.setVisibility(View.GONE);
            }

            //获取考试截止时间
            examTimeTv.setText(trainsubjectmissionvideoplayinfoBean.getExamenddatetime());
        } else {
            examLockRl.setVisibility(View.GONE);
        }
    }

    /**
     * 监听事件
     */
    @Subscribe
    public void disposeEvent(ExamLockEvent event){
        Logger.d(TAG, "disposeEvent-ExamLockEvent", "event=" + event);
        // Events without play info are ignored, so such a post cannot blank a panel already shown;
        // a valid one replaces the stored info and redraws.
        if(event != null && event.getTrainsubjectmissionvideoplayinfoBean() != null){
            this.trainsubjectmissionvideoplayinfoBean = event.getTrainsubjectmissionvideoplayinfoBean();
            refreshView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields before the event subscription is removed.
        unbinder.unbind();

        //取消事件监听
        EventBus.getDefault().unregister(this);

    }

    @OnClick(R.id.exam_enter_tv)
    public void onViewClicked() {
        // Only the first module is opened: with modules whose URLs are A and B, A is opened. A
        // missing info, an empty module list or an empty URL shows an error toast instead.
        if(trainsubjectmissionvideoplayinfoBean != null
                && trainsubjectmissionvideoplayinfoBean.getModulelist() != null
                && trainsubjectmissionvideoplayinfoBean.getModulelist().size() > 0
                && !TextUtils.isEmpty(trainsubjectmissionvideoplayinfoBean.getModulelist().get(0).getModuleurl())){
            CustomUtil.skip2WebActivity(context, trainsubjectmissionvideoplayinfoBean.getModulelist().get(0).getModuleurl());
        } else {
            ToastUtil.show(context, "数据异常，请退出重试");

        }
    }

}
