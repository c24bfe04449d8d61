/*
 * Gives typed access to the sixteen child views of the pop_arbirate_history layout through public
 * final fields. Besides platform widgets, these include a RecyclerView, an androidx
 * SwipeRefreshLayout and an XRefreshView from the com.andview.refreshview library. inflate builds
 * the layout and hands the root to bind. bind resolves each id in a fixed order, throws
 * NullPointerException naming the first missing one, and casts the root to LinearLayout. The
 * fields are fixed after construction.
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

public final class PopArbirateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView dealUserTv;

  /**
   * Declared as plain View, so whatever view class sits under item_title_line_v is accepted.
   */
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

  @NonNull
  public final TextView questSeqTv;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout unfindLl;

  @NonNull
  public final SwipeRefreshLayout unfindSrl;

  @NonNull
  public final TextView unfindTv;

  @NonNull
  public final XRefreshView xrefreshview;

  /**
   * Private, so every instance comes from bind, where each of these sixteen views was already
   * checked for null.
   */
  private PopArbirateHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout contentRl, @NonNull TextView dealUserTv,
      @NonNull View itemTitleLineV, @NonNull RelativeLayout itemTitleRl,
      @NonNull LinearLayout loadBar, @NonNull ProgressBar moreBar, @NonNull TextView noDataInsTv,
      @NonNull TextView questSeqTv, @NonNull RecyclerView resultRv, @NonNull TextView scoreTv,
      @NonNull TextView titleTv, @NonNull LinearLayout unfindLl,
      @NonNull SwipeRefreshLayout unfindSrl, @NonNull TextView unfindTv,
      @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.dealUserTv = dealUserTv;
    this.itemTitleLineV = itemTitleLineV;
    this.itemTitleRl = itemTitleRl;
    this.loadBar = loadBar;
    this.moreBar = moreBar;
    this.noDataInsTv = noDataInsTv;
    this.questSeqTv = questSeqTv;
    this.resultRv = resultRv;
    this.scoreTv = scoreTv;
    this.titleTv = titleTv;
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
  public static PopArbirateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopArbirateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in addView below. That call
    // throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pop_arbirate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopArbirateHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close_iv;
      // findViewById searches the root and its descendants. Each result is assigned to its
      // declared type, so a view of the wrong class under an id throws ClassCastException rather
      // than reaching the missing-view path.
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

      id = R.id.item_title_line_v;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // class mismatch.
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

      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unfind_ll;
      LinearLayout unfindLl = rootView.findViewById(id);
      if (unfindLl == null) {
        break missingId;
      }

      id = R.id.unfind_srl;
      // Must resolve to an androidx SwipeRefreshLayout, or the assignment throws
      // ClassCastException.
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
      // Last lookup. If it succeeds, all sixteen ids were found. The view under xrefreshview must
      // be an XRefreshView.
      XRefreshView xrefreshview = rootView.findViewById(id);
      if (xrefreshview == null) {
        break missingId;
      }

      // The cast is checked only after every lookup passed. A root that is not a LinearLayout
      // throws ClassCastException even when all children exist.
      return new PopArbirateHistoryBinding((LinearLayout) rootView, closeIv, contentRl, dealUserTv,
          itemTitleLineV, itemTitleRl, loadBar, moreBar, noDataInsTv, questSeqTv, resultRv, scoreTv,
          titleTv, unfindLl, unfindSrl, unfindTv, xrefreshview);
    }
    // id still holds the id that failed. For example, with close_iv present and content_rl absent,
    // the message names content_rl and the other fourteen ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
