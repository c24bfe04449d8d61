/*
 * Wraps the pop_input_score layout: a LinearLayout root holding sixteen required children,
 * fourteen TextViews, one EditText and one ImageView. inflate builds the layout and passes its
 * root to bind. bind finds every child by id in a fixed order and returns a wrapper only when all
 * sixteen are present; otherwise it throws with the name of the first absent id. All fields are
 * final and non-null, so callers can read them directly without checks.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * Built only through bind; the private constructor just copies the references it is given.
 */
public final class PopInputScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView dotTv;

  /**
   * The only EditText here. findViewById returns whatever type the assignment asks for, so a view
   * of another class under this id throws ClassCastException during bind, not a
   * NullPointerException.
   */
  @NonNull
  public final EditText inputResultEt;

  @NonNull
  public final TextView num0Tv;

  @NonNull
  public final TextView num1Tv;

  @NonNull
  public final TextView num2Tv;

  @NonNull
  public final TextView num3Tv;

  @NonNull
  public final TextView num4Tv;

  @NonNull
  public final TextView num5Tv;

  @NonNull
  public final TextView num6Tv;

  @NonNull
  public final TextView num7Tv;

  @NonNull
  public final TextView num8Tv;

  @NonNull
  public final TextView num9Tv;

  @NonNull
  public final ImageView numDelIv;

  @NonNull
  public final TextView preResultInsTv;

  @NonNull
  public final TextView preResultTv;

  private PopInputScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull TextView dotTv, @NonNull EditText inputResultEt, @NonNull TextView num0Tv,
      @NonNull TextView num1Tv, @NonNull TextView num2Tv, @NonNull TextView num3Tv,
      @NonNull TextView num4Tv, @NonNull TextView num5Tv, @NonNull TextView num6Tv,
      @NonNull TextView num7Tv, @NonNull TextView num8Tv, @NonNull TextView num9Tv,
      @NonNull ImageView numDelIv, @NonNull TextView preResultInsTv, @NonNull TextView preResultTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.dotTv = dotTv;
    this.inputResultEt = inputResultEt;
    this.num0Tv = num0Tv;
    this.num1Tv = num1Tv;
    this.num2Tv = num2Tv;
    this.num3Tv = num3Tv;
    this.num4Tv = num4Tv;
    this.num5Tv = num5Tv;
    this.num6Tv = num6Tv;
    this.num7Tv = num7Tv;
    this.num8Tv = num8Tv;
    this.num9Tv = num9Tv;
    this.numDelIv = numDelIv;
    this.preResultInsTv = preResultInsTv;
    this.preResultTv = preResultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInputScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInputScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; the actual attach is the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_input_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInputScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step first sets id, then looks it up, so on any break id names the view that failed.
    // For example, if num5_tv is absent, the ten earlier lookups succeed and the error names
    // num5_tv.
    missingId: {
      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.dot_tv;
      TextView dotTv = rootView.findViewById(id);
      if (dotTv == null) {
        break missingId;
      }

      id = R.id.input_result_et;
      EditText inputResultEt = rootView.findViewById(id);
      if (inputResultEt == null) {
        break missingId;
      }

      id = R.id.num0_tv;
      TextView num0Tv = rootView.findViewById(id);
      if (num0Tv == null) {
        break missingId;
      }

      id = R.id.num1_tv;
      TextView num1Tv = rootView.findViewById(id);
      if (num1Tv == null) {
        break missingId;
      }

      id = R.id.num2_tv;
      TextView num2Tv = rootView.findViewById(id);
      if (num2Tv == null) {
        break missingId;
      }

      id = R.id.num3_tv;
      TextView num3Tv = rootView.findViewById(id);
      if (num3Tv == null) {
        break missingId;
      }

      id = R.id.num4_tv;
      TextView num4Tv = rootView.findViewById(id);
      if (num4Tv == null) {
        break missingId;
      }

      id = R.id.num5_tv;
      TextView num5Tv = rootView.findViewById(id);
      if (num5Tv == null) {
        break missingId;
      }

      id = R.id.num6_tv;
      TextView num6Tv = rootView.findViewById(id);
      if (num6Tv == null) {
        break missingId;
      }

      id = R.id.num7_tv;
      TextView num7Tv = rootView.findViewById(id);
      if (num7Tv == null) {
        break missingId;
      }

      id = R.id.num8_tv;
      TextView num8Tv = rootView.findViewById(id);
      if (num8Tv == null) {
        break missingId;
      }

      id = R.id.num9_tv;
      TextView num9Tv = rootView.findViewById(id);
      if (num9Tv == null) {
        break missingId;
      }

      id = R.id.num_del_iv;
      ImageView numDelIv = rootView.findViewById(id);
      if (numDelIv == null) {
        break missingId;
      }

      id = R.id.pre_result_ins_tv;
      TextView preResultInsTv = rootView.findViewById(id);
      if (preResultInsTv == null) {
        break missingId;
      }

      id = R.id.pre_result_tv;
      TextView preResultTv = rootView.findViewById(id);
      if (preResultTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Because fourteen of the sixteen
      // are TextViews, swapping two of them would still compile, yet each field would point at the
      // wrong view.
      return new PopInputScoreBinding((LinearLayout) rootView, confirmTv, dotTv, inputResultEt,
          num0Tv, num1Tv, num2Tv, num3Tv, num4Tv, num5Tv, num6Tv, num7Tv, num8Tv, num9Tv, numDelIv,
          preResultInsTv, preResultTv);
    }
    // getResourceName converts the failing id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
