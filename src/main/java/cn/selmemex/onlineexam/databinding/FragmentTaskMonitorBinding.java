/*
 * Holds the views of the fragment_task_monitor layout: a RelativeLayout root and sixteen required
 * children, kept as final fields so callers skip their own lookups. Creation always runs inflate,
 * then bind, then the private constructor. inflate builds the view tree, bind finds each id under
 * the root in a fixed order, and the constructor only stores what bind found. A binding therefore
 * exists only when every lookup succeeded, so no field is null. The fields are the views inside
 * the tree itself, so changing one changes what getRoot() displays.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;

public final class FragmentTaskMonitorBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to RelativeLayout; getRoot returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arbirationCountTv;

  @NonNull
  public final View itemTitleLineV;

  @NonNull
  public final RelativeLayout itemTitleRl;

  @NonNull
  public final LinearLayout loadBar;

  @NonNull
  public final TextView markedCountTv;

  @NonNull
  public final ProgressBar moreBar;

  @NonNull
  public final TextView noDataInsTv;

  @NonNull
  public final TextView progressCountTv;

  @NonNull
  public final TextView questSeqTv;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final LinearLayout unfindLl;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so callers can drive it directly; the separate
   * XRefreshView below comes from the com.andview library.
   */
  @NonNull
  public final SwipeRefreshLayout unfindSrl;

  @NonNull
  public final TextView unfindTv;

  @NonNull
  public final TextView unmarkCountTv;

  @NonNull
  public final XRefreshView xrefreshview;

  /**
   * Private, so only bind can create an instance, after it has found every argument; the parameter
   * order must match both the field list and the call in bind.
   */
  private FragmentTaskMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arbirationCountTv, @NonNull View itemTitleLineV,
      @NonNull RelativeLayout itemTitleRl, @NonNull LinearLayout loadBar,
      @NonNull TextView markedCountTv, @NonNull ProgressBar moreBar,
      @NonNull TextView noDataInsTv, @NonNull TextView progressCountTv,
      @NonNull TextView questSeqTv, @NonNull RecyclerView resultRv, @NonNull TextView totalCountTv,
      @NonNull LinearLayout unfindLl, @NonNull SwipeRefreshLayout unfindSrl,
      @NonNull TextView unfindTv, @NonNull TextView unmarkCountTv, @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.arbirationCountTv = arbirationCountTv;
    this.itemTitleLineV = itemTitleLineV;
    this.itemTitleRl = itemTitleRl;
    this.loadBar = loadBar;
    this.markedCountTv = markedCountTv;
    this.moreBar = moreBar;
    this.noDataInsTv = noDataInsTv;
    this.progressCountTv = progressCountTv;
    this.questSeqTv = questSeqTv;
    this.resultRv = resultRv;
    this.totalCountTv = totalCountTv;
    this.unfindLl = unfindLl;
    this.unfindSrl = unfindSrl;
    this.unfindTv = unfindTv;
    this.unmarkCountTv = unmarkCountTv;
    this.xrefreshview = xrefreshview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from, and the
    // root's layout_* attributes take effect only once the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done by hand below, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_task_monitor, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; bind runs after attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskMonitorBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, and
    // only the final return leaves it on success. Example: if arbiration_count_tv is found but
    // item_title_line_v is not, the second check breaks with id = R.id.item_title_line_v, the
    // TextView already found is dropped, and the fourteen lookups after it never run.
    missingId: {
      id = R.id.arbiration_count_tv;
      TextView arbirationCountTv = rootView.findViewById(id);
      if (arbirationCountTv == null) {
        break missingId;
      }

      id = R.id.item_title_line_v;
      View itemTitleLineV = rootView.findViewById(id);
      if (itemTitleLineV == null) {
        break missingId;
      }

      id = R.id.item_title_rl;
      RelativeLayout itemTitleRl = rootView.findViewById(id);
      if (itemTitleRl == null) {
        break missingId;
      }

      id = R.id.load_bar;
      LinearLayout loadBar = rootView.findViewById(id);
      if (loadBar == null) {
        break missingId;
      }

      id = R.id.marked_count_tv;
      TextView markedCountTv = rootView.findViewById(id);
      if (markedCountTv == null) {
        break missingId;
      }

      id = R.id.more_bar;
      ProgressBar moreBar = rootView.findViewById(id);
      if (moreBar == null) {
        break missingId;
      }

      id = R.id.no_data_ins_tv;
      TextView noDataInsTv = rootView.findViewById(id);
      if (noDataInsTv == null) {
        break missingId;
      }

      id = R.id.progress_count_tv;
      TextView progressCountTv = rootView.findViewById(id);
      if (progressCountTv == null) {
        break missingId;
      }

      id = R.id.quest_seq_tv;
      TextView questSeqTv = rootView.findViewById(id);
      if (questSeqTv == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = rootView.findViewById(id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.total_count_tv;
      TextView totalCountTv = rootView.findViewById(id);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.unfind_ll;
      LinearLayout unfindLl = rootView.findViewById(id);
      if (unfindLl == null) {
        break missingId;
      }

      id = R.id.unfind_srl;
      SwipeRefreshLayout unfindSrl = rootView.findViewById(id);
      if (unfindSrl == null) {
        break missingId;
      }

      id = R.id.unfind_tv;
      TextView unfindTv = rootView.findViewById(id);
      if (unfindTv == null) {
        break missingId;
      }

      id = R.id.unmark_count_tv;
      TextView unmarkCountTv = rootView.findViewById(id);
      if (unmarkCountTv == null) {
        break missingId;
      }

      id = R.id.xrefreshview;
      XRefreshView xrefreshview = rootView.findViewById(id);
      if (xrefreshview == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing id is reported before a wrong root
      // type; a root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentTaskMonitorBinding((RelativeLayout) rootView, arbirationCountTv,
          itemTitleLineV, itemTitleRl, loadBar, markedCountTv, moreBar, noDataInsTv,
          progressCountTv, questSeqTv, resultRv, totalCountTv, unfindLl, unfindSrl, unfindTv,
          unmarkCountTv, xrefreshview);
    }
    // The message gets the full "package:type/entry" name, for example
    // "cn.selmemex.onlineexam:id/item_title_line_v".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
