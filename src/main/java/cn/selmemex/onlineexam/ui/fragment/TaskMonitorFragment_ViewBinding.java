/*
 * Connects the fragment's annotated view fields to the inflated layout and sends clicks on the
 * empty-state text to onViewClicked. The constructor looks up each id and fails if a required view
 * is missing or has the wrong type. unbind nulls the fields and removes the click listener, and a
 * second unbind call throws.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;

public class TaskMonitorFragment_ViewBinding implements Unbinder {
    private TaskMonitorFragment target;

    /**
     * Kept separately so that unbind can still detach the click listener after target.unfindTv has
     * been nulled.
     */
    private View unfindTvView;

    public TaskMonitorFragment_ViewBinding(final TaskMonitorFragment target, View source) {
        this.target = target;

        target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", RecyclerView.class);
        target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
        target.moreBar = Utils.findRequiredViewAsType(source, R.id.more_bar, "field 'moreBar'", ProgressBar.class);
        target.loadBar = Utils.findRequiredViewAsType(source, R.id.load_bar, "field 'loadBar'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.unfind_tv, "field 'unfindTv' and method 'onViewClicked'");
        target.unfindTv = Utils.castView(view, R.id.unfind_tv, "field 'unfindTv'", TextView.class);
        unfindTvView = view;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // quick double tap starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.unfindSrl = Utils.findRequiredViewAsType(source, R.id.unfind_srl, "field 'unfindSrl'", SwipeRefreshLayout.class);
        target.noDataInsTv = Utils.findRequiredViewAsType(source, R.id.no_data_ins_tv, "field 'noDataInsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskMonitorFragment target = this.target;
        // target is nulled first, so each binding can be unbound only once; onDestroyView must
        // call unbind once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultRv = null;
        target.xrefreshview = null;
        target.moreBar = null;
        target.loadBar = null;
        target.unfindTv = null;
        target.unfindSrl = null;
        target.noDataInsTv = null;

        unfindTvView.setOnClickListener(null);
        unfindTvView = null;
    }
}
