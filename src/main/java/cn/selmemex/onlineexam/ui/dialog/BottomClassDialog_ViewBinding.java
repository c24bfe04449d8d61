package cn.selmemex.onlineexam.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the views of BottomClassDialog's layout into its fields. No listeners are attached, so
 * unbind only clears fields.
 */
public class BottomClassDialog_ViewBinding implements Unbinder {
  private BottomClassDialog target;

  public BottomClassDialog_ViewBinding(BottomClassDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BottomClassDialog target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.recyclerview = null;
    target.backImg = null;
  }
}
