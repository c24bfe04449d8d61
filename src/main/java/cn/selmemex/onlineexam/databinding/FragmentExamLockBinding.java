/*
 * Wraps the fragment_exam_lock layout so callers get its three text views, its divider view, its
 * image and its inner container as typed fields. inflate loads the layout and passes the root to
 * bind; bind resolves the six IDs in order and builds the binding only when all are present. The
 * first missing view stops bind with an exception naming its ID.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class FragmentExamLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView examEnterTv;

  @NonNull
  public final TextView examInsTv;

  /**
   * Declared as plain View, so any view class carrying exam_line_v satisfies bind; no narrower
   * type is checked.
   */
  @NonNull
  public final View examLineV;

  @NonNull
  public final ImageView examLockLogoIv;

  /**
   * Typed LinearLayout, so the view with exam_lock_rl must be a LinearLayout or bind fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public final LinearLayout examLockRl;

  @NonNull
  public final TextView examTimeTv;

  private FragmentExamLockBinding(@NonNull RelativeLayout rootView, @NonNull TextView examEnterTv,
      @NonNull TextView examInsTv, @NonNull View examLineV, @NonNull ImageView examLockLogoIv,
      @NonNull LinearLayout examLockRl, @NonNull TextView examTimeTv) {
    this.rootView = rootView;
    this.examEnterTv = examEnterTv;
    this.examInsTv = examInsTv;
    this.examLineV = examLineV;
    this.examLockLogoIv = examLockLogoIv;
    this.examLockRl = examLockRl;
    this.examTimeTv = examTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the explicit addView below, which runs only when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exam_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamLockBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; the lookups run from
    // exam_enter_tv to exam_time_tv, and the first missing one is reported.
    missingId: {
      id = R.id.exam_enter_tv;
      TextView examEnterTv = rootView.findViewById(id);
      if (examEnterTv == null) {
        break missingId;
      }

      id = R.id.exam_ins_tv;
      TextView examInsTv = rootView.findViewById(id);
      if (examInsTv == null) {
        break missingId;
      }

      id = R.id.exam_line_v;
      View examLineV = rootView.findViewById(id);
      if (examLineV == null) {
        break missingId;
      }

      id = R.id.exam_lock_logo_iv;
      ImageView examLockLogoIv = rootView.findViewById(id);
      if (examLockLogoIv == null) {
        break missingId;
      }

      id = R.id.exam_lock_rl;
      LinearLayout examLockRl = rootView.findViewById(id);
      if (examLockRl == null) {
        break missingId;
      }

      id = R.id.exam_time_tv;
      TextView examTimeTv = rootView.findViewById(id);
      if (examTimeTv == null) {
        break missingId;
      }

      // Reached only with all six views found; the root itself must be a RelativeLayout for this
      // cast.
      return new FragmentExamLockBinding((RelativeLayout) rootView, examEnterTv, examInsTv,
          examLineV, examLockLogoIv, examLockRl, examTimeTv);
    }
    // id names the lookup that failed, for example cn.selmemex.onlineexam:id/exam_time_tv when
    // only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
