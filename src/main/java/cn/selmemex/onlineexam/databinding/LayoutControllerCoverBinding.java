/*
 * Binds the controller layout layout_controller_cover to typed references for its 16 required
 * views, following the same inflate-then-bind path as the audio controller binding. Both inflate
 * methods end in bind, which checks every view by id before building the object, so any
 * constructed binding has all fields non-null. Compared with the audio variant, it has no audio
 * list, logo, previous and next buttons, progress container or shade view, and its main seek bar
 * is typed as a plain SeekBar.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class LayoutControllerCoverBinding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot. bind casts the incoming view to RelativeLayout, so a
   * root of another type throws ClassCastException once every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar coverBottomSeekBar;

  @NonNull
  public final RelativeLayout coverPlayerControllerBottomContainer;

  @NonNull
  public final ImageView coverPlayerControllerImageViewBackIcon;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayState;

  @NonNull
  public final ImageView coverPlayerControllerImageViewSwitchScreen;

  @NonNull
  public final LinearLayout coverPlayerControllerImageViewSwitchScreenLl;

  @NonNull
  public final TextView coverPlayerControllerImageViewSwitchScreenTv;

  /**
   * Held as a plain SeekBar, so only SeekBar methods are reachable here, while the audio binding
   * exposes the same id as IndicatorSeekBar.
   */
  @NonNull
  public final SeekBar coverPlayerControllerSeekBar;

  @NonNull
  public final TextView coverPlayerControllerSpeedResultTv;

  @NonNull
  public final RelativeLayout coverPlayerControllerSpeedRl;

  @NonNull
  public final TextView coverPlayerControllerTextViewCurrTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewTotalTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewVideoTitle;

  @NonNull
  public final LinearLayout coverPlayerControllerTopContainer;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final TextView timeSepTv;

  /**
   * Private, so instances come only from bind, after every view has been found. Several parameters
   * share the types TextView and ImageView, so the argument order in bind must match this list
   * exactly or views would silently land in the wrong fields.
   */
  private LayoutControllerCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar coverBottomSeekBar,
      @NonNull RelativeLayout coverPlayerControllerBottomContainer,
      @NonNull ImageView coverPlayerControllerImageViewBackIcon,
      @NonNull ImageView coverPlayerControllerImageViewPlayState,
      @NonNull ImageView coverPlayerControllerImageViewSwitchScreen,
      @NonNull LinearLayout coverPlayerControllerImageViewSwitchScreenLl,
      @NonNull TextView coverPlayerControllerImageViewSwitchScreenTv,
      @NonNull SeekBar coverPlayerControllerSeekBar, @NonNull TextView coverPlayerControllerSpeedResultTv,
      @NonNull RelativeLayout coverPlayerControllerSpeedRl,
      @NonNull TextView coverPlayerControllerTextViewCurrTime,
      @NonNull TextView coverPlayerControllerTextViewTotalTime,
      @NonNull TextView coverPlayerControllerTextViewVideoTitle,
      @NonNull LinearLayout coverPlayerControllerTopContainer,
      @NonNull RecyclerView resultRv, @NonNull TextView timeSepTv) {
    this.rootView = rootView;
    this.coverBottomSeekBar = coverBottomSeekBar;
    this.coverPlayerControllerBottomContainer = coverPlayerControllerBottomContainer;
    this.coverPlayerControllerImageViewBackIcon = coverPlayerControllerImageViewBackIcon;
    this.coverPlayerControllerImageViewPlayState = coverPlayerControllerImageViewPlayState;
    this.coverPlayerControllerImageViewSwitchScreen = coverPlayerControllerImageViewSwitchScreen;
    this.coverPlayerControllerImageViewSwitchScreenLl = coverPlayerControllerImageViewSwitchScreenLl;
    this.coverPlayerControllerImageViewSwitchScreenTv = coverPlayerControllerImageViewSwitchScreenTv;
    this.coverPlayerControllerSeekBar = coverPlayerControllerSeekBar;
    this.coverPlayerControllerSpeedResultTv = coverPlayerControllerSpeedResultTv;
    this.coverPlayerControllerSpeedRl = coverPlayerControllerSpeedRl;
    this.coverPlayerControllerTextViewCurrTime = coverPlayerControllerTextViewCurrTime;
    this.coverPlayerControllerTextViewTotalTime = coverPlayerControllerTextViewTotalTime;
    this.coverPlayerControllerTextViewVideoTitle = coverPlayerControllerTextViewVideoTitle;
    this.coverPlayerControllerTopContainer = coverPlayerControllerTopContainer;
    this.resultRv = resultRv;
    this.timeSepTv = timeSepTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControllerCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied to any container; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControllerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the layout's own root, not the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.layout_controller_cover, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this call throw NullPointerException, so attaching
      // needs a real parent. The root is appended after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the id before looking it up, so a null result leaves id naming that view
   * when the break jumps past the return. For example, if result_rv is absent, the first 14
   * lookups succeed, the 15th sets id to R.id.result_rv and breaks, and time_sep_tv is never
   * checked. The message then ends with that entry's full resource name. When several views are
   * missing, only the first in this order is reported.
   */
  @NonNull
  public static LayoutControllerCoverBinding bind(@NonNull View rootView) {
    // The first missing view stops binding and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cover_bottom_seek_bar;
      SeekBar coverBottomSeekBar = rootView.findViewById(id);
      if (coverBottomSeekBar == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_bottom_container;
      RelativeLayout coverPlayerControllerBottomContainer = rootView.findViewById(id);
      if (coverPlayerControllerBottomContainer == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_back_icon;
      ImageView coverPlayerControllerImageViewBackIcon = rootView.findViewById(id);
      if (coverPlayerControllerImageViewBackIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_play_state;
      ImageView coverPlayerControllerImageViewPlayState = rootView.findViewById(id);
      if (coverPlayerControllerImageViewPlayState == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_switch_screen;
      ImageView coverPlayerControllerImageViewSwitchScreen = rootView.findViewById(id);
      if (coverPlayerControllerImageViewSwitchScreen == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_switch_screen_ll;
      LinearLayout coverPlayerControllerImageViewSwitchScreenLl = rootView.findViewById(id);
      if (coverPlayerControllerImageViewSwitchScreenLl == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_switch_screen_tv;
      TextView coverPlayerControllerImageViewSwitchScreenTv = rootView.findViewById(id);
      if (coverPlayerControllerImageViewSwitchScreenTv == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_seek_bar;
      SeekBar coverPlayerControllerSeekBar = rootView.findViewById(id);
      if (coverPlayerControllerSeekBar == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_speed_result_tv;
      TextView coverPlayerControllerSpeedResultTv = rootView.findViewById(id);
      if (coverPlayerControllerSpeedResultTv == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_speed_rl;
      RelativeLayout coverPlayerControllerSpeedRl = rootView.findViewById(id);
      if (coverPlayerControllerSpeedRl == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_curr_time;
      TextView coverPlayerControllerTextViewCurrTime = rootView.findViewById(id);
      if (coverPlayerControllerTextViewCurrTime == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_total_time;
      TextView coverPlayerControllerTextViewTotalTime = rootView.findViewById(id);
      if (coverPlayerControllerTextViewTotalTime == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_video_title;
      TextView coverPlayerControllerTextViewVideoTitle = rootView.findViewById(id);
      if (coverPlayerControllerTextViewVideoTitle == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_top_container;
      LinearLayout coverPlayerControllerTopContainer = rootView.findViewById(id);
      if (coverPlayerControllerTopContainer == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = rootView.findViewById(id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.time_sep_tv;
      TextView timeSepTv = rootView.findViewById(id);
      if (timeSepTv == null) {
        break missingId;
      }

      // All 16 lookups have returned non-null views, so only the cast to RelativeLayout can still
      // fail before the binding exists.
      return new LayoutControllerCoverBinding((RelativeLayout) rootView, coverBottomSeekBar,
          coverPlayerControllerBottomContainer, coverPlayerControllerImageViewBackIcon,
          coverPlayerControllerImageViewPlayState, coverPlayerControllerImageViewSwitchScreen,
          coverPlayerControllerImageViewSwitchScreenLl, coverPlayerControllerImageViewSwitchScreenTv,
          coverPlayerControllerSeekBar, coverPlayerControllerSpeedResultTv,
          coverPlayerControllerSpeedRl, coverPlayerControllerTextViewCurrTime,
          coverPlayerControllerTextViewTotalTime, coverPlayerControllerTextViewVideoTitle,
          coverPlayerControllerTopContainer, resultRv, timeSepTv);
    }
    // Converts the int id saved by the failed step into its resource name, so the message
    // identifies the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException rather than a null return, so callers never receive
    // a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
