/*
 * Binds the audio player controller layout (layout_controller_cover_audio) to typed references for
 * its 28 required views, so callers reach them without their own lookups. Callers either inflate
 * the layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated view straight to bind. bind looks up every required view by id in a fixed order and
 * builds an instance only when all of them are found, so every public field of a constructed
 * binding is non-null. A missing view makes bind throw rather than return a partial binding.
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
import cn.selmemex.onlineexam.ui.view.MaxHeightRecyclerView;

import com.norvavan.avplayer.view.IndicatorSeekBar;

public final class LayoutControllerCoverAudioBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails with ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioListCloseTv;

  @NonNull
  public final ImageView audioListIv;

  @NonNull
  public final ImageView audioListIvBak;

  @NonNull
  public final TextView audioListTv;

  /**
   * Declared as MaxHeightRecyclerView, so the view carrying audio_rv must be that class or a
   * subclass. findViewById's generic result is cast on assignment in bind, and a view of a
   * different class throws ClassCastException there.
   */
  @NonNull
  public final MaxHeightRecyclerView audioRv;

  @NonNull
  public final RelativeLayout coverAudioListParentRl;

  @NonNull
  public final ImageView coverAudioLogoIv;

  @NonNull
  public final SeekBar coverBottomSeekBar;

  @NonNull
  public final LinearLayout coverPlayerControllerAudioLl;

  @NonNull
  public final RelativeLayout coverPlayerControllerBottomContainer;

  @NonNull
  public final ImageView coverPlayerControllerImageViewBackIcon;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayNext;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayPre;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayState;

  @NonNull
  public final ImageView coverPlayerControllerImageViewSwitchScreen;

  @NonNull
  public final LinearLayout coverPlayerControllerImageViewSwitchScreenLl;

  @NonNull
  public final TextView coverPlayerControllerImageViewSwitchScreenTv;

  /**
   * Typed as IndicatorSeekBar, unlike the plain SeekBar held under the same id in
   * LayoutControllerCoverBinding. Code written against one binding's seek bar type does not carry
   * over to the other unchanged.
   */
  @NonNull
  public final IndicatorSeekBar coverPlayerControllerSeekBar;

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
  public final RelativeLayout coverPlayerProgressRl;

  @NonNull
  public final RecyclerView resultRv;

  /**
   * Held as a plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View shadeBg;

  @NonNull
  public final TextView timeSepTv;

  /**
   * Private, so bind is the only way to create an instance; it receives each view already checked
   * against null and stores it as given. The parameter order must match the order bind passes the
   * views in, because many parameters share a type and a swap would compile but wire the wrong
   * view to a field.
   */
  private LayoutControllerCoverAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioListCloseTv, @NonNull ImageView audioListIv,
      @NonNull ImageView audioListIvBak, @NonNull TextView audioListTv,
      @NonNull MaxHeightRecyclerView audioRv, @NonNull RelativeLayout coverAudioListParentRl,
      @NonNull ImageView coverAudioLogoIv, @NonNull SeekBar coverBottomSeekBar,
      @NonNull LinearLayout coverPlayerControllerAudioLl,
      @NonNull RelativeLayout coverPlayerControllerBottomContainer,
      @NonNull ImageView coverPlayerControllerImageViewBackIcon,
      @NonNull ImageView coverPlayerControllerImageViewPlayNext,
      @NonNull ImageView coverPlayerControllerImageViewPlayPre,
      @NonNull ImageView coverPlayerControllerImageViewPlayState,
      @NonNull ImageView coverPlayerControllerImageViewSwitchScreen,
      @NonNull LinearLayout coverPlayerControllerImageViewSwitchScreenLl,
      @NonNull TextView coverPlayerControllerImageViewSwitchScreenTv,
      @NonNull IndicatorSeekBar coverPlayerControllerSeekBar,
      @NonNull TextView coverPlayerControllerSpeedResultTv,
      @NonNull RelativeLayout coverPlayerControllerSpeedRl,
      @NonNull TextView coverPlayerControllerTextViewCurrTime,
      @NonNull TextView coverPlayerControllerTextViewTotalTime,
      @NonNull TextView coverPlayerControllerTextViewVideoTitle,
      @NonNull LinearLayout coverPlayerControllerTopContainer,
      @NonNull RelativeLayout coverPlayerProgressRl, @NonNull RecyclerView resultRv,
      @NonNull View shadeBg, @NonNull TextView timeSepTv) {
    this.rootView = rootView;
    this.audioListCloseTv = audioListCloseTv;
    this.audioListIv = audioListIv;
    this.audioListIvBak = audioListIvBak;
    this.audioListTv = audioListTv;
    this.audioRv = audioRv;
    this.coverAudioListParentRl = coverAudioListParentRl;
    this.coverAudioLogoIv = coverAudioLogoIv;
    this.coverBottomSeekBar = coverBottomSeekBar;
    this.coverPlayerControllerAudioLl = coverPlayerControllerAudioLl;
    this.coverPlayerControllerBottomContainer = coverPlayerControllerBottomContainer;
    this.coverPlayerControllerImageViewBackIcon = coverPlayerControllerImageViewBackIcon;
    this.coverPlayerControllerImageViewPlayNext = coverPlayerControllerImageViewPlayNext;
    this.coverPlayerControllerImageViewPlayPre = coverPlayerControllerImageViewPlayPre;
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
    this.coverPlayerProgressRl = coverPlayerProgressRl;
    this.resultRv = resultRv;
    this.shadeBg = shadeBg;
    this.timeSepTv = timeSepTv;
  }

  /**
   * Returns the same view that was passed to bind, which is either the root produced by inflate or
   * the view the caller supplied.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's XML layout attributes get no
   * parent to apply to; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutControllerCoverAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControllerCoverAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is the view bind needs; the parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_controller_cover_audio, parent, false);
    if (attachToParent) {
      // addView appends the root after the parent's existing children. Passing attachToParent as
      // true with a null parent reaches this call on null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id in id before calling findViewById, which searches rootView and its
   * descendants. When a lookup returns null, the break leaves the labelled block with id still
   * naming that view. For example, if the layout has no audio_rv, the first four lookups succeed,
   * the fifth sets id to R.id.audio_rv and breaks, and the message ends with a name of the form
   * package:id/audio_rv. When several views are missing, the lookup order decides which one is
   * reported.
   */
  @NonNull
  public static LayoutControllerCoverAudioBinding bind(@NonNull View rootView) {
    // The first missing view stops binding and is reported by its resource name.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below only after
    // a failed lookup.
    missingId: {
      id = R.id.audio_list_close_tv;
      TextView audioListCloseTv = rootView.findViewById(id);
      if (audioListCloseTv == null) {
        break missingId;
      }

      id = R.id.audio_list_iv;
      ImageView audioListIv = rootView.findViewById(id);
      if (audioListIv == null) {
        break missingId;
      }

      id = R.id.audio_list_iv_bak;
      ImageView audioListIvBak = rootView.findViewById(id);
      if (audioListIvBak == null) {
        break missingId;
      }

      id = R.id.audio_list_tv;
      TextView audioListTv = rootView.findViewById(id);
      if (audioListTv == null) {
        break missingId;
      }

      id = R.id.audio_rv;
      MaxHeightRecyclerView audioRv = rootView.findViewById(id);
      if (audioRv == null) {
        break missingId;
      }

      id = R.id.cover_audio_list_parent_rl;
      RelativeLayout coverAudioListParentRl = rootView.findViewById(id);
      if (coverAudioListParentRl == null) {
        break missingId;
      }

      id = R.id.cover_audio_logo_iv;
      ImageView coverAudioLogoIv = rootView.findViewById(id);
      if (coverAudioLogoIv == null) {
        break missingId;
      }

      id = R.id.cover_bottom_seek_bar;
      SeekBar coverBottomSeekBar = rootView.findViewById(id);
      if (coverBottomSeekBar == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_audio_ll;
      LinearLayout coverPlayerControllerAudioLl = rootView.findViewById(id);
      if (coverPlayerControllerAudioLl == null) {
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

      id = R.id.cover_player_controller_image_view_play_next;
      ImageView coverPlayerControllerImageViewPlayNext = rootView.findViewById(id);
      if (coverPlayerControllerImageViewPlayNext == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_play_pre;
      ImageView coverPlayerControllerImageViewPlayPre = rootView.findViewById(id);
      if (coverPlayerControllerImageViewPlayPre == null) {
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
      IndicatorSeekBar coverPlayerControllerSeekBar = rootView.findViewById(id);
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

      id = R.id.cover_player_progress_rl;
      RelativeLayout coverPlayerProgressRl = rootView.findViewById(id);
      if (coverPlayerProgressRl == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = rootView.findViewById(id);
      if (resultRv == null) {
        break missingId;
      }

      // The target type is plain View, so this step can fail only when the id is absent, never
      // because of the view's class.
      id = R.id.shade_bg;
      View shadeBg = rootView.findViewById(id);
      if (shadeBg == null) {
        break missingId;
      }

      id = R.id.time_sep_tv;
      TextView timeSepTv = rootView.findViewById(id);
      if (timeSepTv == null) {
        break missingId;
      }

      // All 28 lookups have succeeded at this point, so every argument is non-null; the cast is
      // the last place binding can still fail.
      return new LayoutControllerCoverAudioBinding((RelativeLayout) rootView, audioListCloseTv,
          audioListIv, audioListIvBak, audioListTv, audioRv, coverAudioListParentRl,
          coverAudioLogoIv, coverBottomSeekBar, coverPlayerControllerAudioLl,
          coverPlayerControllerBottomContainer, coverPlayerControllerImageViewBackIcon,
          coverPlayerControllerImageViewPlayNext, coverPlayerControllerImageViewPlayPre,
          coverPlayerControllerImageViewPlayState, coverPlayerControllerImageViewSwitchScreen,
          coverPlayerControllerImageViewSwitchScreenLl, coverPlayerControllerImageViewSwitchScreenTv,
          coverPlayerControllerSeekBar, coverPlayerControllerSpeedResultTv,
          coverPlayerControllerSpeedRl, coverPlayerControllerTextViewCurrTime,
          coverPlayerControllerTextViewTotalTime, coverPlayerControllerTextViewVideoTitle,
          coverPlayerControllerTopContainer, coverPlayerProgressRl, resultRv, shadeBg, timeSepTv);
    }
    // Turns the saved int id into its full resource name, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers that want to recover from a
    // layout without a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
