/*
 * Holds typed references to the views of the dialog_exam_blank layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up the
 * close image, the content container, the RecyclerView and the title text by ID, and returns a
 * binding only when every one is found. The fields are final and set once in the private
 * constructor, so a binding always points at the tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogExamBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final RecyclerView examBlankRv;

  @NonNull
  public final TextView titleTv;

  private DialogExamBlankBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout contentRl, @NonNull RecyclerView examBlankRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.examBlankRv = examBlankRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for the root's layout params without attaching
    // the view. Attaching is done by hand below, so a true attachToParent with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.dialog_exam_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.exam_blank_rv;
      RecyclerView examBlankRv = rootView.findViewById(id);
      if (examBlankRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a LinearLayout then
      // fails with a ClassCastException, not with the missing-view message.
      return new DialogExamBlankBinding((LinearLayout) rootView, closeIv, contentRl, examBlankRv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
