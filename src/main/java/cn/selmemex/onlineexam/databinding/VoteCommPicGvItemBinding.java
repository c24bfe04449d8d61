/*
 * Binds vote_comm_pic_gv_item, a RelativeLayout root with eight bound children: four views typed
 * only as View, two ImageViews and two RelativeLayouts. inflate builds the tree and passes its
 * root to bind. bind finds each child by id in declaration order and leaves the labeled block at
 * the first miss; otherwise it passes the root and all eight children to the private constructor.
 * The fields are final, so a binding always points at the views it was built from, and getRoot
 * returns the RelativeLayout root.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class VoteCommPicGvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four home_module_item_line views are held as plain View, so bind does no cast on them and
   * accepts any view type under those ids.
   */
  @NonNull
  public final View homeModuleItemLineBottomV;

  @NonNull
  public final View homeModuleItemLineLeftV;

  @NonNull
  public final View homeModuleItemLineRightV;

  @NonNull
  public final View homeModuleItemLineTopV;

  @NonNull
  public final ImageView voteCommPicGvItemDelIv;

  @NonNull
  public final RelativeLayout voteCommPicGvItemLl;

  @NonNull
  public final RelativeLayout voteCommPicGvItemLogoBgRl;

  @NonNull
  public final ImageView voteCommPicGvItemLogoIv;

  private VoteCommPicGvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View homeModuleItemLineBottomV, @NonNull View homeModuleItemLineLeftV,
      @NonNull View homeModuleItemLineRightV, @NonNull View homeModuleItemLineTopV,
      @NonNull ImageView voteCommPicGvItemDelIv, @NonNull RelativeLayout voteCommPicGvItemLl,
      @NonNull RelativeLayout voteCommPicGvItemLogoBgRl, @NonNull ImageView voteCommPicGvItemLogoIv) {
    this.rootView = rootView;
    this.homeModuleItemLineBottomV = homeModuleItemLineBottomV;
    this.homeModuleItemLineLeftV = homeModuleItemLineLeftV;
    this.homeModuleItemLineRightV = homeModuleItemLineRightV;
    this.homeModuleItemLineTopV = homeModuleItemLineTopV;
    this.voteCommPicGvItemDelIv = voteCommPicGvItemDelIv;
    this.voteCommPicGvItemLl = voteCommPicGvItemLl;
    this.voteCommPicGvItemLogoBgRl = voteCommPicGvItemLogoBgRl;
    this.voteCommPicGvItemLogoIv = voteCommPicGvItemLogoIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteCommPicGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteCommPicGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.vote_comm_pic_gv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteCommPicGvItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      // Order decides the error: lookups go bottom, left, right, top, then the image and layout
      // views. If both line_left_v and logo_iv were missing, only line_left_v is reported, because
      // the break happens there.
      id = R.id.home_module_item_line_bottom_v;
      View homeModuleItemLineBottomV = rootView.findViewById(id);
      if (homeModuleItemLineBottomV == null) {
        break missingId;
      }

      id = R.id.home_module_item_line_left_v;
      View homeModuleItemLineLeftV = rootView.findViewById(id);
      if (homeModuleItemLineLeftV == null) {
        break missingId;
      }

      id = R.id.home_module_item_line_right_v;
      View homeModuleItemLineRightV = rootView.findViewById(id);
      if (homeModuleItemLineRightV == null) {
        break missingId;
      }

      id = R.id.home_module_item_line_top_v;
      View homeModuleItemLineTopV = rootView.findViewById(id);
      if (homeModuleItemLineTopV == null) {
        break missingId;
      }

      id = R.id.vote_comm_pic_gv_item_del_iv;
      // From here on each result is cast, so a view of the wrong type under these ids throws
      // ClassCastException rather than being reported as missing.
      ImageView voteCommPicGvItemDelIv = (ImageView) rootView.findViewById(id);
      if (voteCommPicGvItemDelIv == null) {
        break missingId;
      }

      id = R.id.vote_comm_pic_gv_item_ll;
      RelativeLayout voteCommPicGvItemLl = (RelativeLayout) rootView.findViewById(id);
      if (voteCommPicGvItemLl == null) {
        break missingId;
      }

      id = R.id.vote_comm_pic_gv_item_logo_bg_rl;
      RelativeLayout voteCommPicGvItemLogoBgRl = (RelativeLayout) rootView.findViewById(id);
      if (voteCommPicGvItemLogoBgRl == null) {
        break missingId;
      }

      id = R.id.vote_comm_pic_gv_item_logo_iv;
      ImageView voteCommPicGvItemLogoIv = (ImageView) rootView.findViewById(id);
      if (voteCommPicGvItemLogoIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this last cast throws ClassCastException after all
      // eight children were found.
      return new VoteCommPicGvItemBinding((RelativeLayout) rootView, homeModuleItemLineBottomV,
          homeModuleItemLineLeftV, homeModuleItemLineRightV, homeModuleItemLineTopV,
          voteCommPicGvItemDelIv, voteCommPicGvItemLl, voteCommPicGvItemLogoBgRl,
          voteCommPicGvItemLogoIv);
    }
    // Only reached via a break, so id holds the first missing id; getResourceName renders it as a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
