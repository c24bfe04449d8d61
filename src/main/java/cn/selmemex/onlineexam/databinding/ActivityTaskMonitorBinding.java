/*
 * Binds the activity_task_monitor layout: it inflates or receives the view tree, finds eight
 * children by id in a fixed order, and stores each one in a final public field next to the
 * LinearLayout root. The children include TextViews, two RelativeLayouts, a CircleProgressBar, a
 * material TabLayout and an androidx ViewPager. The binding sets no adapter, listener or text on
 * any of them; it only holds them. Because bind stops at the first failed lookup, the error names
 * exactly one id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.CircleProgressBar;

import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from the static factories, since the constructor is private; each instance
 * keeps the views of one inflated tree.
 */
public final class ActivityTaskMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exampaperTitleTv;

  @NonNull
  public final RelativeLayout percentRl;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final TextView questInfoTv;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final CircleProgressBar taskProgressCpb;

  @NonNull
  public final RelativeLayout taskProgressRl;

  @NonNull
  public final ViewPager vpMain;

  private ActivityTaskMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exampaperTitleTv, @NonNull RelativeLayout percentRl,
      @NonNull TextView percentTv, @NonNull TextView questInfoTv, @NonNull TabLayout tabMain,
      @NonNull CircleProgressBar taskProgressCpb, @NonNull RelativeLayout taskProgressRl,
      @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.exampaperTitleTv = exampaperTitleTv;
    this.percentRl = percentRl;
    this.percentTv = percentTv;
    this.questInfoTv = questInfoTv;
    this.tabMain = tabMain;
    this.taskProgressCpb = taskProgressCpb;
    this.taskProgressRl = taskProgressRl;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind then treats as
    // this binding's root.
    View root = inflater.inflate(R.layout.activity_task_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskMonitorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both tab_main and vp_main are absent, tab_main
      // is checked first and is the one reported.
      TextView exampaperTitleTv = rootView.findViewById(R.id.exampaper_title_tv);
      if (exampaperTitleTv == null) {
        id = R.id.exampaper_title_tv;
        break missingId;
      }
      RelativeLayout percentRl = rootView.findViewById(R.id.percent_rl);
      if (percentRl == null) {
        id = R.id.percent_rl;
        break missingId;
      }
      TextView percentTv = rootView.findViewById(R.id.percent_tv);
      if (percentTv == null) {
        id = R.id.percent_tv;
        break missingId;
      }
      TextView questInfoTv = rootView.findViewById(R.id.quest_info_tv);
      if (questInfoTv == null) {
        id = R.id.quest_info_tv;
        break missingId;
      }
      TabLayout tabMain = rootView.findViewById(R.id.tab_main);
      if (tabMain == null) {
        id = R.id.tab_main;
        break missingId;
      }
      CircleProgressBar taskProgressCpb = rootView.findViewById(R.id.task_progress_cpb);
      if (taskProgressCpb == null) {
        id = R.id.task_progress_cpb;
        break missingId;
      }
      RelativeLayout taskProgressRl = rootView.findViewById(R.id.task_progress_rl);
      if (taskProgressRl == null) {
        id = R.id.task_progress_rl;
        break missingId;
      }
      ViewPager vpMain = rootView.findViewById(R.id.vp_main);
      if (vpMain == null) {
        id = R.id.vp_main;
        break missingId;
      }
      // The constructor only stores references, so holding this binding keeps the whole view tree
      // of rootView reachable.
      return new ActivityTaskMonitorBinding((LinearLayout) rootView, exampaperTitleTv, percentRl,
          percentTv, questInfoTv, tabMain, taskProgressCpb, taskProgressRl, vpMain);
    }
    // Resolves the numeric id back to its resource name so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
