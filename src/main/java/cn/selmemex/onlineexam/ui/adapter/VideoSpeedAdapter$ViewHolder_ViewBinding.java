/*
 * Connects VideoSpeedAdapter.ViewHolder to its item layout. The constructor finds the speed name
 * text, the close text and the selection logo by id, and unbind nulls them once, throwing on a
 * repeat call.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class VideoSpeedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoSpeedAdapter.ViewHolder target;

    public VideoSpeedAdapter$ViewHolder_ViewBinding(VideoSpeedAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.speedNameTv = Utils.findRequiredViewAsType(source, R.id.speed_name_tv, "field 'speedNameTv'", TextView.class);
        target.speedCloseTv = Utils.findRequiredViewAsType(source, R.id.speed_close_tv, "field 'speedCloseTv'", TextView.class);
        target.speedSelectedLogo = Utils.findRequiredViewAsType(source, R.id.speed_selected_logo, "field 'speedSelectedLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoSpeedAdapter.ViewHolder target = this.target;
        // A null target marks the binding as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.speedNameTv = null;
        target.speedCloseTv = null;
        target.speedSelectedLogo = null;
    }
}
