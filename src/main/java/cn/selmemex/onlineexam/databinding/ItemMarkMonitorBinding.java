/*
 * Wraps an inflated item_mark_monitor layout whose root is a CardView, and exposes its twenty
 * required child views as final public fields. Either inflate method builds the view tree and
 * hands the root to bind. bind looks up each child by id, throws if one is absent, and otherwise
 * passes everything found to the private constructor. The object holds only these references, and
 * getRoot returns the same CardView on every call.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemMarkMonitorBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView so getRoot can return the concrete root type; bind narrows
   * the given view to it with a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is the child that bind found under the matching id, so none of them is
   * null once construction succeeds.
   */
  @NonNull
  public final TextView arbitration;

  @NonNull
  public final LinearLayout arbitrationLinear;

  @NonNull
  public final TextView arbitrationTv;

  @NonNull
  public final Button assignBtn;

  @NonNull
  public final TextView evenly;

  @NonNull
  public final LinearLayout evenlyLinear;

  @NonNull
  public final TextView evenlyTv;

  @NonNull
  public final TextView highScore;

  @NonNull
  public final LinearLayout highScoreLinear;

  @NonNull
  public final TextView highScoreTv;

  @NonNull
  public final TextView low;

  @NonNull
  public final LinearLayout lowLinear;

  @NonNull
  public final TextView lowTv;

  @NonNull
  public final Button samplingBtn;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final LinearLayout scheduleLinear;

  @NonNull
  public final TextView scheduleTv;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final View v1;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor stores the references and checks nothing itself.
   */
  private ItemMarkMonitorBinding(@NonNull CardView rootView, @NonNull TextView arbitration,
      @NonNull LinearLayout arbitrationLinear, @NonNull TextView arbitrationTv,
      @NonNull Button assignBtn, @NonNull TextView evenly, @NonNull LinearLayout evenlyLinear,
      @NonNull TextView evenlyTv, @NonNull TextView highScore,
      @NonNull LinearLayout highScoreLinear, @NonNull TextView highScoreTv, @NonNull TextView low,
      @NonNull LinearLayout lowLinear, @NonNull TextView lowTv, @NonNull Button samplingBtn,
      @NonNull TextView schedule, @NonNull LinearLayout scheduleLinear, @NonNull TextView scheduleTv,
      @NonNull TextView schoolNameTv, @NonNull TextView titleName, @NonNull View v1) {
    this.rootView = rootView;
    this.arbitration = arbitration;
    this.arbitrationLinear = arbitrationLinear;
    this.arbitrationTv = arbitrationTv;
    this.assignBtn = assignBtn;
    this.evenly = evenly;
    this.evenlyLinear = evenlyLinear;
    this.evenlyTv = evenlyTv;
    this.highScore = highScore;
    this.highScoreLinear = highScoreLinear;
    this.highScoreTv = highScoreTv;
    this.low = low;
    this.lowLinear = lowLinear;
    this.lowTv = lowTv;
    this.samplingBtn = samplingBtn;
    this.schedule = schedule;
    this.scheduleLinear = scheduleLinear;
    this.scheduleTv = scheduleTv;
    this.schoolNameTv = schoolNameTv;
    this.titleName = titleName;
    this.v1 = v1;
  }

  /**
   * Returns the very view that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root is left detached and its layout params are not
   * built from any parent.
   */
  @NonNull
  public static ItemMarkMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can create layout params for the root, always with
   * attachToRoot false. The root is then added here when attachToParent is true, so parent must be
   * non-null in that case or addView throws.
   */
  @NonNull
  public static ItemMarkMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMarkMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arbitration;
      TextView arbitration = rootView.findViewById(id);
      if (arbitration == null) {
        break missingId;
      }

      // id is reassigned before every lookup, so a break leaves it at exactly the id that failed.
      // For example, if arbitration is found but arbitration_Linear is not, this check breaks with
      // id equal to R.id.arbitration_Linear, and the later ids are never searched.
      id = R.id.arbitration_Linear;
      LinearLayout arbitrationLinear = rootView.findViewById(id);
      if (arbitrationLinear == null) {
        break missingId;
      }

      id = R.id.arbitration_tv;
      TextView arbitrationTv = rootView.findViewById(id);
      if (arbitrationTv == null) {
        break missingId;
      }

      id = R.id.assign_btn;
      Button assignBtn = rootView.findViewById(id);
      if (assignBtn == null) {
        break missingId;
      }

      id = R.id.evenly;
      TextView evenly = rootView.findViewById(id);
      if (evenly == null) {
        break missingId;
      }

      id = R.id.evenly_Linear;
      LinearLayout evenlyLinear = rootView.findViewById(id);
      if (evenlyLinear == null) {
        break missingId;
      }

      id = R.id.evenly_tv;
      TextView evenlyTv = rootView.findViewById(id);
      if (evenlyTv == null) {
        break missingId;
      }

      id = R.id.high_score;
      TextView highScore = rootView.findViewById(id);
      if (highScore == null) {
        break missingId;
      }

      id = R.id.high_score_Linear;
      LinearLayout highScoreLinear = rootView.findViewById(id);
      if (highScoreLinear == null) {
        break missingId;
      }

      id = R.id.high_score_tv;
      TextView highScoreTv = rootView.findViewById(id);
      if (highScoreTv == null) {
        break missingId;
      }

      // The lookup uses R.id.low_, with the trailing underscore, even though the field is named
      // low.
      id = R.id.low_;
      TextView low = rootView.findViewById(id);
      if (low == null) {
        break missingId;
      }

      id = R.id.low_Linear;
      LinearLayout lowLinear = rootView.findViewById(id);
      if (lowLinear == null) {
        break missingId;
      }

      id = R.id.low_tv;
      TextView lowTv = rootView.findViewById(id);
      if (lowTv == null) {
        break missingId;
      }

      id = R.id.sampling_btn;
      Button samplingBtn = rootView.findViewById(id);
      if (samplingBtn == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = rootView.findViewById(id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.schedule_Linear;
      LinearLayout scheduleLinear = rootView.findViewById(id);
      if (scheduleLinear == null) {
        break missingId;
      }

      id = R.id.schedule_tv;
      TextView scheduleTv = rootView.findViewById(id);
      if (scheduleTv == null) {
        break missingId;
      }

      id = R.id.school_name_tv;
      TextView schoolNameTv = rootView.findViewById(id);
      if (schoolNameTv == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class carrying this id passes the check.
      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast is not checked beforehand, so a
      // root that is not a CardView fails here with ClassCastException rather than the
      // missing-view message.
      return new ItemMarkMonitorBinding((CardView) rootView, arbitration, arbitrationLinear,
          arbitrationTv, assignBtn, evenly, evenlyLinear, evenlyTv, highScore, highScoreLinear,
          highScoreTv, low, lowLinear, lowTv, samplingBtn, schedule, scheduleLinear, scheduleTv,
          schoolNameTv, titleName, v1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the absent view, for example ending in
    // id/arbitration_Linear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
