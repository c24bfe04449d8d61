package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.CircleProgressBar;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the layout's views into TaskMonitorActivity's fields and sends clicks on back_iv to
 * onViewClicked. unbind undoes both.
 */
public class TaskMonitorActivity_ViewBinding implements Unbinder {
  private TaskMonitorActivity target;

  private View backIvView;

  public TaskMonitorActivity_ViewBinding(TaskMonitorActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskMonitorActivity_ViewBinding(final TaskMonitorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.exampaperTitleTv = Utils.findRequiredViewAsType(source, R.id.exampaper_title_tv, "field 'exampaperTitleTv'", TextView.class);
    target.questInfoTv = Utils.findRequiredViewAsType(source, R.id.quest_info_tv, "field 'questInfoTv'", TextView.class);
    target.taskProgressCpb = Utils.findRequiredViewAsType(source, R.id.task_progress_cpb, "field 'taskProgressCpb'", CircleProgressBar.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'percentTv'", TextView.class);
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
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
    TaskMonitorActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.exampaperTitleTv = null;
    target.questInfoTv = null;
    target.taskProgressCpb = null;
    target.percentTv = null;
    target.tabMain = null;
    target.vpMain = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
