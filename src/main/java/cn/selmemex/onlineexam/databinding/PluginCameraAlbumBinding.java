/*
 * Wraps R.layout.plugin_camera_album, a RelativeLayout root with ten children, each located by ID:
 * buttons, an ImageButton, a GridView, text views, a plain View and nested RelativeLayouts.
 * inflate creates the tree and calls bind, which searches the IDs in field order. bind stops at
 * the first ID absent and throws NullPointerException with its resource name; otherwise it returns
 * a binding whose fields all reference views inside the root.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PluginCameraAlbumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button back;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * The same R.id.cancel that MenuFromButtomBinding binds as a Button is an ImageButton here.
     * The type is fixed per layout, so the view in this layout must be an ImageButton.
     */
    @NonNull
    public final ImageButton cancel;

    /**
     * A plain View, so any widget with ID cancel_line passes the lookup.
     */
    @NonNull
    public final View cancelLine;

    @NonNull
    public final RelativeLayout headview;

    @NonNull
    public final GridView myGrid;

    @NonNull
    public final TextView myText;

    @NonNull
    public final Button okButton;

    @NonNull
    public final Button preview;

    @NonNull
    public final TextView titlebarLabel;

    private PluginCameraAlbumBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
                                     @NonNull RelativeLayout bottomLayout, @NonNull ImageButton cancel,
                                     @NonNull View cancelLine, @NonNull RelativeLayout headview,
                                     @NonNull GridView myGrid, @NonNull TextView myText, @NonNull Button okButton,
                                     @NonNull Button preview, @NonNull TextView titlebarLabel) {
        this.rootView = rootView;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.cancel = cancel;
        this.cancelLine = cancelLine;
        this.headview = headview;
        this.myGrid = myGrid;
        this.myText = myText;
        this.okButton = okButton;
        this.preview = preview;
        this.titlebarLabel = titlebarLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PluginCameraAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout params are not applied and the root is not added
        // to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PluginCameraAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent serves only for layout params. Attaching is left to addView, which needs parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.plugin_camera_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PluginCameraAlbumBinding bind(@NonNull View rootView) {
        int id;
        // With ten ordered lookups, id ends at the first failure. A tree with back through
        // headview present but myGrid absent reports R.id.myGrid, and myText onward are not
        // searched.
        missingId:
        {
            id = R.id.back;
            Button back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cancel;
            ImageButton cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cancel_line;
            View cancelLine = rootView.findViewById(id);
            if (cancelLine == null) {
                break missingId;
            }

            id = R.id.headview;
            RelativeLayout headview = rootView.findViewById(id);
            if (headview == null) {
                break missingId;
            }

            id = R.id.myGrid;
            GridView myGrid = rootView.findViewById(id);
            if (myGrid == null) {
                break missingId;
            }

            id = R.id.myText;
            TextView myText = rootView.findViewById(id);
            if (myText == null) {
                break missingId;
            }

            id = R.id.ok_button;
            Button okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.preview;
            Button preview = rootView.findViewById(id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.titlebar_label;
            TextView titlebarLabel = rootView.findViewById(id);
            if (titlebarLabel == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root must still be a RelativeLayout
            // or the cast throws ClassCastException.
            return new PluginCameraAlbumBinding((RelativeLayout) rootView, back, bottomLayout, cancel, cancelLine,
                    headview, myGrid, myText, okButton, preview, titlebarLabel);
        }
        // getResourceName turns the int ID kept from the failing lookup into a name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
