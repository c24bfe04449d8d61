/*
 * Holds typed references to the seven views of the notice list layout: an add button, a refresh
 * container with a RecyclerView, and the load, more and unfind views. inflate builds the tree and
 * hands it to bind. bind resolves each id from the root in a fixed order and builds an instance
 * only when all seven are found; otherwise it throws, naming the first absent id. The private
 * constructor sets every field once, and all of them are final.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;

public final class TActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNoticeBtn;

  @NonNull
  public final LinearLayout loadBar;

  @NonNull
  public final ProgressBar moreBar;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final LinearLayout unfindLl;

  @NonNull
  public final TextView unfindTv;

  @NonNull
  public final XRefreshView xrefreshview;

  private TActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView addNoticeBtn,
      @NonNull LinearLayout loadBar, @NonNull ProgressBar moreBar,
      @NonNull RecyclerView resultRv, @NonNull LinearLayout unfindLl, @NonNull TextView unfindTv,
      @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.addNoticeBtn = addNoticeBtn;
    this.loadBar = loadBar;
    this.moreBar = moreBar;
    this.resultRv = resultRv;
    this.unfindLl = unfindLl;
    this.unfindTv = unfindTv;
    this.xrefreshview = xrefreshview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the next lines, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.t_activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TActivityNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw site serve every lookup: a null result breaks out with id
    // still set to the id just searched.
    missingId: {
      id = R.id.add_notice_btn;
      TextView addNoticeBtn = (TextView) rootView.findViewById(id);
      if (addNoticeBtn == null) {
        break missingId;
      }

      id = R.id.load_bar;
      LinearLayout loadBar = (LinearLayout) rootView.findViewById(id);
      if (loadBar == null) {
        break missingId;
      }

      id = R.id.more_bar;
      ProgressBar moreBar = (ProgressBar) rootView.findViewById(id);
      if (moreBar == null) {
        break missingId;
      }

      id = R.id.result_rv;
      // The list is searched from the root, not from xrefreshview, so bind works wherever the list
      // sits in the tree.
      RecyclerView resultRv = (RecyclerView) rootView.findViewById(id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.unfind_ll;
      LinearLayout unfindLl = (LinearLayout) rootView.findViewById(id);
      if (unfindLl == null) {
        break missingId;
      }

      id = R.id.unfind_tv;
      TextView unfindTv = (TextView) rootView.findViewById(id);
      if (unfindTv == null) {
        break missingId;
      }

      // This is the last lookup; when it fails the message names xrefreshview even though the six
      // views before it were found.
      id = R.id.xrefreshview;
      XRefreshView xrefreshview = (XRefreshView) rootView.findViewById(id);
      if (xrefreshview == null) {
        break missingId;
      }

      return new TActivityNoticeBinding((LinearLayout) rootView, addNoticeBtn, loadBar, moreBar,
          resultRv, unfindLl, unfindTv, xrefreshview);
    }
    // A view that exists but has another class fails at its cast above with ClassCastException, so
    // this message covers only absent ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
