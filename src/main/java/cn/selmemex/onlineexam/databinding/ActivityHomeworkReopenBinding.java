/*
 * Binds the activity_homework_reopen layout, a LinearLayout root with eighteen child views, among
 * them eight TextViews, two RecyclerViews, a ProgressBar, a SwipeRefreshLayout and an
 * XRefreshView. inflate builds the tree and passes it to bind, which resolves every child by id in
 * turn. It returns a binding only when all eighteen are found; otherwise it throws a
 * NullPointerException naming the first absent id. Callers reach the views through public final
 * fields that never change after construction.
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

public final class ActivityHomeworkReopenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerTimeTv;

  @NonNull
  public final TextView commitTimeTv;

  @NonNull
  public final View itemTitleLineV;

  @NonNull
  public final RelativeLayout itemTitleRl;

  /**
   * loadBar is typed as a LinearLayout, not a ProgressBar, so the view under load_bar must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout loadBar;

  @NonNull
  public final ProgressBar moreBar;

  @NonNull
  public final TextView noDataInsTv;

  @NonNull
  public final View popBg;

  @NonNull
  public final TextView reopenTipsTv;

  @NonNull
  public final TextView reopenTv;

  @NonNull
  public final RecyclerView resultRv;

  /**
   * selectResultPop is a second RecyclerView besides resultRv; each is bound by its own id, so the
   * two fields hold different views.
   */
  @NonNull
  public final RecyclerView selectResultPop;

  @NonNull
  public final TextView stuNameTv;

  @NonNull
  public final TextView stuNoTv;

  @NonNull
  public final LinearLayout unfindLl;

  /**
   * Two refresh containers are bound: unfindSrl from AndroidX and xrefreshview from the andview
   * library. bind requires both to be present in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout unfindSrl;

  @NonNull
  public final TextView unfindTv;

  @NonNull
  public final XRefreshView xrefreshview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityHomeworkReopenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerTimeTv, @NonNull TextView commitTimeTv, @NonNull View itemTitleLineV,
      @NonNull RelativeLayout itemTitleRl, @NonNull LinearLayout loadBar,
      @NonNull ProgressBar moreBar, @NonNull TextView noDataInsTv, @NonNull View popBg,
      @NonNull TextView reopenTipsTv, @NonNull TextView reopenTv, @NonNull RecyclerView resultRv,
      @NonNull RecyclerView selectResultPop, @NonNull TextView stuNameTv,
      @NonNull TextView stuNoTv, @NonNull LinearLayout unfindLl,
      @NonNull SwipeRefreshLayout unfindSrl, @NonNull TextView unfindTv,
      @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.answerTimeTv = answerTimeTv;
    this.commitTimeTv = commitTimeTv;
    this.itemTitleLineV = itemTitleLineV;
    this.itemTitleRl = itemTitleRl;
    this.loadBar = loadBar;
    this.moreBar = moreBar;
    this.noDataInsTv = noDataInsTv;
    this.popBg = popBg;
    this.reopenTipsTv = reopenTipsTv;
    this.reopenTv = reopenTv;
    this.resultRv = resultRv;
    this.selectResultPop = selectResultPop;
    this.stuNameTv = stuNameTv;
    this.stuNoTv = stuNoTv;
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
  public static ActivityHomeworkReopenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkReopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params from it without
    // attaching; addView then attaches only on request, and throws if attachToParent is true with
    // a null parent.
    View root = inflater.inflate(R.layout.activity_homework_reopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkReopenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow the alphabetical order of the id names, from answer_time_tv to xrefreshview,
    // so when several views are missing the error names the one earliest in that order.
    missingId: {
      id = R.id.answer_time_tv;
      TextView answerTimeTv = rootView.findViewById(id);
      if (answerTimeTv == null) {
        break missingId;
      }

      id = R.id.commit_time_tv;
      TextView commitTimeTv = rootView.findViewById(id);
      if (commitTimeTv == null) {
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

      // For example, if the layout lacked both pop_bg and unfind_tv, the break happens here and
      // unfind_tv is never searched.
      id = R.id.pop_bg;
      View popBg = rootView.findViewById(id);
      if (popBg == null) {
        break missingId;
      }

      id = R.id.reopen_tips_tv;
      TextView reopenTipsTv = rootView.findViewById(id);
      if (reopenTipsTv == null) {
        break missingId;
      }

      id = R.id.reopen_tv;
      TextView reopenTv = rootView.findViewById(id);
      if (reopenTv == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = rootView.findViewById(id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.select_result_pop;
      RecyclerView selectResultPop = rootView.findViewById(id);
      if (selectResultPop == null) {
        break missingId;
      }

      id = R.id.stu_name_tv;
      TextView stuNameTv = rootView.findViewById(id);
      if (stuNameTv == null) {
        break missingId;
      }

      id = R.id.stu_no_tv;
      TextView stuNoTv = rootView.findViewById(id);
      if (stuNoTv == null) {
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

      // Reached only after all eighteen lookups returned non-null; the root cast throws a
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHomeworkReopenBinding((LinearLayout) rootView, answerTimeTv, commitTimeTv,
          itemTitleLineV, itemTitleRl, loadBar, moreBar, noDataInsTv, popBg, reopenTipsTv,
          reopenTv, resultRv, selectResultPop, stuNameTv, stuNoTv, unfindLl, unfindSrl, unfindTv,
          xrefreshview);
    }
    // id holds the last value assigned before the break; getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
