/*
 * Shows the document panel for one training mission: when the mission's document status is exactly
 * "已审核" the download panel is visible, and in every other case the not-uploaded panel is. The
 * mission id and info bean come from the arguments set by newInstance. initData reads them after
 * ButterKnife has bound the views, and a tap on the download text passes the id on.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MissionVideoinfoRet;
import cn.selmemex.onlineexam.utils.CustomUtil;

public class XiaobenDocFragment extends BaseFragment {
    private static final String TAG = "XiaobenDocFragment";

    private static final String BUNDLE_TRAINSUBJECT_MISSION_ID = "BUNDLE_TRAINSUBJECT_MISSION_ID";
    private static final String BUNDLE_TRAINSUBJECT_MISSION_BEAN = "BUNDLE_TRAINSUBJECT_MISSION_BEAN";

    @BindView(R.id.doc_ins_tv)
    TextView docInsTv;
    @BindView(R.id.doc_download_tv)
    TextView docDownloadTv;
    @BindView(R.id.doc_unupload_rl)
    RelativeLayout docUnuploadRl;
    @BindView(R.id.doc_download_rl)
    RelativeLayout docDownloadRl;

    /**
     * Binding created in onCreateView; onDestroyView releases it, which also nulls the view
     * fields.
     */
    Unbinder unbinder;

    private Context context;

    private String trainsubjectmissionid;

    /**
     * Restored from the arguments; only its document status is read.
     */
    private MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean trainsubjectmissionvideoplayinfoBean;

    /**
     * The bean must be Serializable to go into the Bundle, and initData needs it to be non-null.
     */
    public static XiaobenDocFragment newInstance(String trainsubjectmissionid, MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean bean) {
        XiaobenDocFragment fragment = new XiaobenDocFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TRAINSUBJECT_MISSION_ID, trainsubjectmissionid);
        bundle.putSerializable(BUNDLE_TRAINSUBJECT_MISSION_BEAN, bean);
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
        View view = inflater.inflate(R.layout.fragment_xiaoben_doc, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData must run after bind because it sets visibility on the bound layouts.
        initData();
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        trainsubjectmissionid = bundle.getString(BUNDLE_TRAINSUBJECT_MISSION_ID);

        trainsubjectmissionvideoplayinfoBean = (MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean) bundle.getSerializable(BUNDLE_TRAINSUBJECT_MISSION_BEAN);

        // Needs arguments and a bean to be present. The match is exact text, so a null, empty or
        // any other status shows the not-uploaded panel.
        if (!TextUtils.isEmpty(trainsubjectmissionvideoplayinfoBean.getDocumentsStatus()) &&  "已审核".equals( trainsubjectmissionvideoplayinfoBean.getDocumentsStatus())) {
            docDownloadRl.setVisibility(View.VISIBLE);
            docUnuploadRl.setVisibility(View.GONE);
        } else {
            docDownloadRl.setVisibility(View.GONE);
            docUnuploadRl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.doc_download_tv)
    public void onViewClicked() {

        // Opens the download screen with the fixed type "lpdoc" and the mission id.
        CustomUtil.skip2DocDownloadActivity(context, "lpdoc", trainsubjectmissionid, null, false,1);

    }
}
