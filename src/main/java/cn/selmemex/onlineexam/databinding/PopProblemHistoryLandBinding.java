/*
 * Wraps the views of the pop_problem_history_land layout in one object of final fields, so callers
 * can reach each child without looking it up again. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up seventeen views by id in a fixed order and uses the root
 * itself for popRootView. It either returns a complete binding or throws, naming the first view it
 * could not find. Instances are immutable once built and hold no state beyond the view references.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.android.material.tabs.TabLayout;

public final class PopProblemHistoryLandBinding implements ViewBinding {
  /**
   * The inflated root, held as a LinearLayout. bind passes this same object as popRootView, so
   * both references always point to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView dealUserTv;

  @NonNull
  public final TextView exceptionLabelTv;

  @NonNull
  public final View itemTitleLineV;

  @NonNull
  public final RelativeLayout itemTitleRl;

  @NonNull
  public final LinearLayout loadBar;

  @NonNull
  public final ProgressBar moreBar;

  @NonNull
  public final TextView noDataInsTv;

  /**
   * Never looked up by id: bind casts the root itself into this field, so it is always identical
   * to getRoot().
   */
  @NonNull
  public final LinearLayout popRootView;

  @NonNull
  public final TextView questSeqTv;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final TextView submitUserTv;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final LinearLayout unfindLl;

  @NonNull
  public final SwipeRefreshLayout unfindSrl;

  @NonNull
  public final TextView unfindTv;

  @NonNull
  public final XRefreshView xrefreshview;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private PopProblemHistoryLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout contentRl, @NonNull TextView dealUserTv,
      @NonNull TextView exceptionLabelTv, @NonNull View itemTitleLineV,
      @NonNull RelativeLayout itemTitleRl, @NonNull LinearLayout loadBar,
      @NonNull ProgressBar moreBar, @NonNull TextView noDataInsTv,
      @NonNull LinearLayout popRootView, @NonNull TextView questSeqTv,
      @NonNull RecyclerView resultRv, @NonNull TextView submitUserTv, @NonNull TabLayout tabMain,
      @NonNull LinearLayout unfindLl, @NonNull SwipeRefreshLayout unfindSrl,
      @NonNull TextView unfindTv, @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.dealUserTv = dealUserTv;
    this.exceptionLabelTv = exceptionLabelTv;
    this.itemTitleLineV = itemTitleLineV;
    this.itemTitleRl = itemTitleRl;
    this.loadBar = loadBar;
    this.moreBar = moreBar;
    this.noDataInsTv = noDataInsTv;
    this.popRootView = popRootView;
    this.questSeqTv = questSeqTv;
    this.resultRv = resultRv;
    this.submitUserTv = submitUserTv;
    this.tabMain = tabMain;
    this.unfindLl = unfindLl;
    this.unfindSrl = unfindSrl;
    this.unfindTv = unfindTv;
    this.xrefreshview = xrefreshview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProblemHistoryLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProblemHistoryLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // stays false so the call returns the layout's own root, not the parent; adding to the parent
    // is done separately with addView.
    View root = inflater.inflate(R.layout.pop_problem_history_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing required view throws even though the root may
    // already sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static PopProblemHistoryLandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id before searching, so when a lookup breaks out, id names the first
    // missing view in this order. For example, if close_iv and tab_main are both absent, the
    // message names close_iv.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.deal_user_tv;
      TextView dealUserTv = rootView.findViewById(id);
      if (dealUserTv == null) {
        break missingId;
      }

      id = R.id.exception_label_tv;
      TextView exceptionLabelTv = rootView.findViewById(id);
      if (exceptionLabelTv == null) {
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

      // The root itself becomes popRootView. If the root is not a LinearLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      LinearLayout popRootView = (LinearLayout) rootView;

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

      id = R.id.submit_user_tv;
      TextView submitUserTv = rootView.findViewById(id);
      if (submitUserTv == null) {
        break missingId;
      }

      id = R.id.tab_main;
      TabLayout tabMain = rootView.findViewById(id);
      if (tabMain == null) {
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

      id = R.id.xrefreshview;
      XRefreshView xrefreshview = rootView.findViewById(id);
      if (xrefreshview == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the root is cast again for the
      // rootView field.
      return new PopProblemHistoryLandBinding((LinearLayout) rootView, closeIv, contentRl,
          dealUserTv, exceptionLabelTv, itemTitleLineV, itemTitleRl, loadBar, moreBar, noDataInsTv,
          popRootView, questSeqTv, resultRv, submitUserTv, tabMain, unfindLl, unfindSrl, unfindTv,
          xrefreshview);
    }
    // Converts the numeric id of the first missing view into its resource name for the message.
    // The NullPointerException reports a layout that lacks a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
