/*
 * Bottom sheet, built on XPopup's BottomPopupView, that lists MonitorOrgBean rows through
 * AnswerListDialogAdapter under a title and a back button. Tapping a row closes the sheet and
 * reports the grade name joined to the class name, plus the row's classorg id, to
 * OnItemClickListener.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MonitorOrgBean;
import cn.selmemex.onlineexam.ui.adapter.monitor.AnswerListDialogAdapter;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class BottomAnswerDialog extends BottomPopupView {
    private OnItemClickListener onItemClickListener;
    /**
     * Set to the caller's list itself, not a copy; the adapter and the click handler both read
     * this object.
     */
    private List<MonitorOrgBean> dataList = new ArrayList<>();

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Context context;

    private AnswerListDialogAdapter adapter;
    private String name;
    private String classId;

    public BottomAnswerDialog(Context context, String name, String classId, List<MonitorOrgBean> dataList, OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;
        this.name = name;
        this.classId = classId;
        this.dataList = dataList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain name_tv, recyclerview and backImg for ButterKnife.bind to
        // succeed.
        return R.layout.dialog_monitor_recyclerview2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        nameTv.setText(name);
        backImg.setOnClickListener(view -> dismiss());
        adapter = new AnswerListDialogAdapter(R.layout.item_answer_monitor, dataList, classId);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        // position indexes dataList directly, so rows are assumed to follow its order. The
        // listener is called without a null check and must be set, through the constructor or
        // setOnItemClickListener, before a row is tapped.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            // For grade "A" and class "B" the name is "AB", with no separator.
            String className = dataList.get(position).getGradeName() + dataList.get(position).getClassName();
            onItemClickListener.onItemClassName(className,dataList.get(position).getClassorgId());
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClassName(String className,String classId);
    }

    @BindView(R.id.backImg)
    ImageView backImg;

}
