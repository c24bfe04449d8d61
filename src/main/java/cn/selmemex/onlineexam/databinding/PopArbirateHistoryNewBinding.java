/*
 * Binds the thirteen child views of the pop_arbirate_history_new layout to public final fields,
 * with the root kept as a LinearLayout. inflate builds the layout and delegates to bind. bind
 * looks up each id in a fixed order and throws NullPointerException naming the first one it cannot
 * find. Once constructed, an instance holds the same view references for its whole life.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PopArbirateHistoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final RelativeLayout dataRl;

  @NonNull
  public final TextView dealUserTv;

  @NonNull
  public final RecyclerView homeworkStuRv;

  /**
   * Declared as plain View, so any view class under item_title_line_v is accepted.
   */
  @NonNull
  public final View itemTitleLineV;

  @NonNull
  public final RelativeLayout itemTitleRl;

  @NonNull
  public final TextView noDataInsTv;

  @NonNull
  public final TextView questSeqTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout unfindLl;

  @NonNull
  public final TextView unfindTv;

  /**
   * Private: every instance is built by bind after each of the thirteen views was confirmed
   * non-null.
   */
  private PopArbirateHistoryNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout contentRl, @NonNull RelativeLayout dataRl,
      @NonNull TextView dealUserTv, @NonNull RecyclerView homeworkStuRv,
      @NonNull View itemTitleLineV, @NonNull RelativeLayout itemTitleRl,
      @NonNull TextView noDataInsTv, @NonNull TextView questSeqTv, @NonNull TextView scoreTv,
      @NonNull TextView titleTv, @NonNull LinearLayout unfindLl, @NonNull TextView unfindTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.dataRl = dataRl;
    this.dealUserTv = dealUserTv;
    this.homeworkStuRv = homeworkStuRv;
    this.itemTitleLineV = itemTitleLineV;
    this.itemTitleRl = itemTitleRl;
    this.noDataInsTv = noDataInsTv;
    this.questSeqTv = questSeqTv;
    this.scoreTv = scoreTv;
    this.titleTv = titleTv;
    this.unfindLl = unfindLl;
    this.unfindTv = unfindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopArbirateHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopArbirateHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives correct layout params, while addView below
    // does the attaching. A true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.pop_arbirate_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopArbirateHistoryNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close_iv;
      // Each result is assigned to its declared type. A view of a different class under one of
      // these ids throws ClassCastException instead of being reported as missing.
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.data_rl;
      RelativeLayout dataRl = rootView.findViewById(id);
      if (dataRl == null) {
        break missingId;
      }

      id = R.id.deal_user_tv;
      TextView dealUserTv = rootView.findViewById(id);
      if (dealUserTv == null) {
        break missingId;
      }

      id = R.id.homework_stu_rv;
      // Must be a RecyclerView. findViewById also matches the root itself if the ids agree.
      RecyclerView homeworkStuRv = rootView.findViewById(id);
      if (homeworkStuRv == null) {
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

      id = R.id.unfind_tv;
      TextView unfindTv = rootView.findViewById(id);
      if (unfindTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast still throws
      // ClassCastException when the layout root is not a LinearLayout.
      return new PopArbirateHistoryNewBinding((LinearLayout) rootView, closeIv, contentRl, dataRl,
          dealUserTv, homeworkStuRv, itemTitleLineV, itemTitleRl, noDataInsTv, questSeqTv, scoreTv,
          titleTv, unfindLl, unfindTv);
    }
    // Names only the first failing id, because the block is left at that lookup. For example, if
    // data_rl is missing, deal_user_tv and the nine ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
