/*
 * Connects TextTestAdapter.ViewHolder to its layout by looking up the required score_all_tv
 * TextView. unbind clears that reference once, and a second unbind throws.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class TextTestAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TextTestAdapter.ViewHolder target;

    public TextTestAdapter$ViewHolder_ViewBinding(TextTestAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a TextView.
        target.scoreAllTv = Utils.findRequiredViewAsType(source, R.id.score_all_tv, "field 'scoreAllTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TextTestAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scoreAllTv = null;
    }
}
