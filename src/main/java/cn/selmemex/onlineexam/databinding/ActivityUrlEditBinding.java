/*
 * Binds the activity_url_edit layout to an ImageView, a Button and an EditText under a
 * LinearLayout root, found by the ids back_iv, ensure_btn and url_input_et. Both inflate overloads
 * end in bind, so the checks and the error message are the same however the tree was built.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * The class is final and its fields are public final, so the references cannot be reassigned after
 * construction, though the views themselves stay mutable.
 */
public final class ActivityUrlEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Button ensureBtn;

  @NonNull
  public final EditText urlInputEt;

  private ActivityUrlEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull Button ensureBtn, @NonNull EditText urlInputEt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ensureBtn = ensureBtn;
    this.urlInputEt = urlInputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_url_edit, parent, false);
    // If attachToParent is true, parent must be non-null; addView places the view after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlEditBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        id = R.id.back_iv;
        break missingId;
      }
      Button ensureBtn = rootView.findViewById(R.id.ensure_btn);
      if (ensureBtn == null) {
        id = R.id.ensure_btn;
        break missingId;
      }
      EditText urlInputEt = rootView.findViewById(R.id.url_input_et);
      if (urlInputEt == null) {
        id = R.id.url_input_et;
        break missingId;
      }
      // Reached only after all three lookups return non-null views.
      return new ActivityUrlEditBinding((LinearLayout) rootView, backIv, ensureBtn, urlInputEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
