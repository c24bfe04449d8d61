package cn.selmemex.onlineexam.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the views of RecommendDialog's layout into its fields. No listeners are attached, so unbind
 * only clears fields.
 */
public class RecommendDialog_ViewBinding implements Unbinder {
  private RecommendDialog target;

  public RecommendDialog_ViewBinding(RecommendDialog target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendDialog_ViewBinding(RecommendDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.recommendTypeTv = Utils.findRequiredViewAsType(source, R.id.recommend_type, "field 'recommendTypeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.subjectRv = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'subjectRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendDialog target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendTypeTv = null;
    target.titleTv = null;
    target.subjectRv = null;
  }
}
