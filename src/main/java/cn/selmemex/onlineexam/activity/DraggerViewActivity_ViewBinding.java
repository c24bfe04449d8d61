package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into DraggerViewActivity's fields and sends clicks on test1_tv to
 * onViewClicked. unbind undoes both.
 */
public class DraggerViewActivity_ViewBinding implements Unbinder {
  private DraggerViewActivity target;

  private View test1TvView;

  public DraggerViewActivity_ViewBinding(DraggerViewActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DraggerViewActivity_ViewBinding(final DraggerViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    view = Utils.findRequiredView(source, R.id.test1_tv, "field 'test1Tv' and method 'onViewClicked'");
    target.test1Tv = Utils.castView(view, R.id.test1_tv, "field 'test1Tv'", TextView.class);
    test1TvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DraggerViewActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test1Tv = null;

    test1TvView.setOnClickListener(null);
    test1TvView = null;
  }
}
