/*
 * Wraps the dialog_version layout so callers get its button, close image and two text views as
 * typed fields instead of looking them up by ID. Either inflate overload loads the layout and
 * hands the root to bind; bind can also be called directly on a view that is already inflated.
 * bind looks up all four views before the private constructor runs, so a binding either holds
 * every view or is never created.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogVersionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final ImageView versionClose;

  @NonNull
  public final TextView versionPrompt;

  @NonNull
  public final TextView versionVersion;

  private DialogVersionBinding(@NonNull LinearLayout rootView, @NonNull Button updateButton,
      @NonNull ImageView versionClose, @NonNull TextView versionPrompt,
      @NonNull TextView versionVersion) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.versionClose = versionClose;
    this.versionPrompt = versionPrompt;
    this.versionVersion = versionVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the inflater take layout params from the parent
    // without adding the view; the add happens below, so attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A labeled block: any failed lookup breaks out to the throw below with id still set to that
    // view's ID, so only the first missing view is reported.
    missingId: {
      id = R.id.update_button;
      Button updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.versionClose;
      ImageView versionClose = rootView.findViewById(id);
      if (versionClose == null) {
        break missingId;
      }

      id = R.id.versionPrompt;
      TextView versionPrompt = rootView.findViewById(id);
      if (versionPrompt == null) {
        break missingId;
      }

      id = R.id.versionVersion;
      TextView versionVersion = rootView.findViewById(id);
      if (versionVersion == null) {
        break missingId;
      }

      return new DialogVersionBinding((LinearLayout) rootView, updateButton, versionClose,
          versionPrompt, versionVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
