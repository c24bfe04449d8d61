/*
 * Shows an XPopup attach-style popup with a vertical list of marking tool items. The constructor
 * keeps the list, and onCreate, which the library calls after inflating the layout from
 * getImplLayoutId, binds that list to the RecyclerView through MarkPortToolMoreAdapter.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MarkToolItemBean;
import cn.selmemex.onlineexam.ui.adapter.MarkPortToolMoreAdapter;

import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

/**
 * 更多打分工具弹窗
 */
public class MarkPortToolMorePop extends AttachPopupView {
    private Context context;
    private MarkPortToolMoreAdapter adapter;
    private RecyclerView toolContentRv;
    private List<MarkToolItemBean> dataList;

    /**
     * The list is kept by reference, so the adapter shows the caller's own list.
     */
    public MarkPortToolMorePop(Context context, List<MarkToolItemBean> dataList) {
        super(context);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This lookup works only in onCreate or later, once the library has inflated the layout.
        toolContentRv = (RecyclerView) findViewById(R.id.tool_content_rv);
        adapter = new MarkPortToolMoreAdapter(dataList, context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        toolContentRv.setHasFixedSize(true);
        toolContentRv.setLayoutManager(manager);
        toolContentRv.setAdapter(adapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_mark_port_tool_more;
    }
}
