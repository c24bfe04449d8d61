/*
 * Wraps the views of the pop_problem_swap_pic_land layout in one object of final fields, so
 * callers can reach each child directly. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up eleven views by id in a fixed order and takes the root itself as
 * popRootView. It then returns a complete binding, or throws with the name of the first id it
 * could not find. The root must be a LinearLayout, since bind casts it twice.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.photo.zoom.PhotoView;

public final class PopProblemSwapPicLandBinding implements ViewBinding {
  /**
   * The inflated root. bind passes the same object as popRootView, so this field and popRootView
   * always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView leftHalfBracketTv;

  @NonNull
  public final TextView ok;

  @NonNull
  public final View picLineV;

  @NonNull
  public final PhotoView picPv;

  /**
   * Filled from the root rather than by id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout popRootView;

  @NonNull
  public final TextView questIndexInsTv;

  @NonNull
  public final TextView questIndexTitleInsTv;

  @NonNull
  public final TextView questIndexTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which supplies arguments it has already found.
   */
  private PopProblemSwapPicLandBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView closeIv, @NonNull RecyclerView contentRv,
      @NonNull TextView leftHalfBracketTv, @NonNull TextView ok, @NonNull View picLineV,
      @NonNull PhotoView picPv, @NonNull LinearLayout popRootView,
      @NonNull TextView questIndexInsTv, @NonNull TextView questIndexTitleInsTv,
      @NonNull TextView questIndexTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeIv = closeIv;
    this.contentRv = contentRv;
    this.leftHalfBracketTv = leftHalfBracketTv;
    this.ok = ok;
    this.picLineV = picLineV;
    this.picPv = picPv;
    this.popRootView = popRootView;
    this.questIndexInsTv = questIndexInsTv;
    this.questIndexTitleInsTv = questIndexTitleInsTv;
    this.questIndexTitleTv = questIndexTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProblemSwapPicLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProblemSwapPicLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce layout params for the root. The call
    // returns the layout's own root, which is added to the parent with addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_problem_swap_pic_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout without a required view throws after the root has
    // already been attached.
    return bind(root);
  }

  @NonNull
  public static PopProblemSwapPicLandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view in this order.
    // For example, if cancel and pic_pv are both absent, the message names cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.left_half_bracket_tv;
      TextView leftHalfBracketTv = rootView.findViewById(id);
      if (leftHalfBracketTv == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.pic_line_v;
      View picLineV = rootView.findViewById(id);
      if (picLineV == null) {
        break missingId;
      }

      id = R.id.pic_pv;
      PhotoView picPv = rootView.findViewById(id);
      if (picPv == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before quest_index_ins_tv is searched.
      LinearLayout popRootView = (LinearLayout) rootView;

      id = R.id.quest_index_ins_tv;
      TextView questIndexInsTv = rootView.findViewById(id);
      if (questIndexInsTv == null) {
        break missingId;
      }

      id = R.id.quest_index_title_ins_tv;
      TextView questIndexTitleInsTv = rootView.findViewById(id);
      if (questIndexTitleInsTv == null) {
        break missingId;
      }

      id = R.id.quest_index_title_tv;
      TextView questIndexTitleTv = rootView.findViewById(id);
      if (questIndexTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their views.
      return new PopProblemSwapPicLandBinding((LinearLayout) rootView, cancel, closeIv, contentRv,
          leftHalfBracketTv, ok, picLineV, picPv, popRootView, questIndexInsTv,
          questIndexTitleInsTv, questIndexTitleTv, titleTv);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
