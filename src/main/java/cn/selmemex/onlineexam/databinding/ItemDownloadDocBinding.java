/*
 * Binds the item_download_doc layout, whose root is a LinearLayout, to eleven typed fields: ten
 * children found by id, plus the root itself under a second name. The inflate overloads build the
 * view and pass its root to bind. bind walks the ids in a fixed order, stops at the first absent
 * one and throws NullPointerException carrying that id's resource name. Because the instance is
 * created only after every lookup succeeds, each public field is non-null for the life of the
 * object. getRoot and itemRootviewLl return the same LinearLayout.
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

import cn.selmemex.onlineexam.R;

/**
 * 已下载文档的信息的 ViewBinding 类
 */
public final class ItemDownloadDocBinding implements ViewBinding {
  /**
   * Same object as itemRootviewLl; both are set from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout docDeleteRl;

  @NonNull
  public final TextView docDownloadSizeTv;

  @NonNull
  public final TextView docDownloadTimeTv;

  @NonNull
  public final RelativeLayout docInfoRl;

  @NonNull
  public final View docLineV;

  @NonNull
  public final TextView docNameTv;

  @NonNull
  public final LinearLayout docOpenRl;

  @NonNull
  public final LinearLayout docOperateLl;

  @NonNull
  public final LinearLayout docShareRl;

  /**
   * Not looked up by id. bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout itemRootviewLl;

  @NonNull
  public final View itemSpaceV;

  private ItemDownloadDocBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docDeleteRl, @NonNull TextView docDownloadSizeTv,
      @NonNull TextView docDownloadTimeTv, @NonNull RelativeLayout docInfoRl,
      @NonNull View docLineV, @NonNull TextView docNameTv, @NonNull LinearLayout docOpenRl,
      @NonNull LinearLayout docOperateLl, @NonNull LinearLayout docShareRl,
      @NonNull LinearLayout itemRootviewLl, @NonNull View itemSpaceV) {
    this.rootView = rootView;
    this.docDeleteRl = docDeleteRl;
    this.docDownloadSizeTv = docDownloadSizeTv;
    this.docDownloadTimeTv = docDownloadTimeTv;
    this.docInfoRl = docInfoRl;
    this.docLineV = docLineV;
    this.docNameTv = docNameTv;
    this.docOpenRl = docOpenRl;
    this.docOperateLl = docOperateLl;
    this.docShareRl = docShareRl;
    this.itemRootviewLl = itemRootviewLl;
    this.itemSpaceV = itemSpaceV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadDocBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is attached below with addView
    // instead. That call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_download_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadDocBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so on a break it holds the id of the view that was
    // not found. findViewById also checks rootView itself, so an id carried by the root would
    // count as found.
    missingId: {
      id = R.id.doc_delete_rl;
      LinearLayout docDeleteRl = rootView.findViewById(id);
      if (docDeleteRl == null) {
        break missingId;
      }

      id = R.id.doc_download_size_tv;
      TextView docDownloadSizeTv = rootView.findViewById(id);
      if (docDownloadSizeTv == null) {
        break missingId;
      }

      id = R.id.doc_download_time_tv;
      TextView docDownloadTimeTv = rootView.findViewById(id);
      if (docDownloadTimeTv == null) {
        break missingId;
      }

      id = R.id.doc_info_rl;
      RelativeLayout docInfoRl = rootView.findViewById(id);
      if (docInfoRl == null) {
        break missingId;
      }

      id = R.id.doc_line_v;
      View docLineV = rootView.findViewById(id);
      if (docLineV == null) {
        break missingId;
      }

      id = R.id.doc_name_tv;
      TextView docNameTv = rootView.findViewById(id);
      if (docNameTv == null) {
        break missingId;
      }

      id = R.id.doc_open_rl;
      LinearLayout docOpenRl = rootView.findViewById(id);
      if (docOpenRl == null) {
        break missingId;
      }

      id = R.id.doc_operate_ll;
      LinearLayout docOperateLl = rootView.findViewById(id);
      if (docOperateLl == null) {
        break missingId;
      }

      id = R.id.doc_share_rl;
      LinearLayout docShareRl = rootView.findViewById(id);
      if (docShareRl == null) {
        break missingId;
      }

      // Taken from the root directly instead of by lookup. The cast runs before item_space_v is
      // checked, so a root that is not a LinearLayout fails here with ClassCastException rather
      // than reaching the missing-id path.
      LinearLayout itemRootviewLl = (LinearLayout) rootView;

      id = R.id.item_space_v;
      View itemSpaceV = rootView.findViewById(id);
      if (itemSpaceV == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as itemRootviewLl.
      return new ItemDownloadDocBinding((LinearLayout) rootView, docDeleteRl, docDownloadSizeTv,
          docDownloadTimeTv, docInfoRl, docLineV, docNameTv, docOpenRl, docOperateLl, docShareRl,
          itemRootviewLl, itemSpaceV);
    }
    // Reached only after a break. Turns the numeric id into its resource name, for example
    // cn.selmemex.onlineexam:id/doc_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
