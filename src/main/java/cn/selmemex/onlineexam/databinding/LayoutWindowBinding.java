/*
 * Wraps R.layout.layout_window: a RelativeLayout root plus two ImageViews, two nested
 * RelativeLayouts and a FrameLayout, each found by ID. inflate produces the tree and delegates to
 * bind. bind resolves all five in a fixed order and throws NullPointerException with the resource
 * name of the first one absent. Code holding a binding can rely on every field being non-null.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class LayoutWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView albumImage;

    @NonNull
    public final RelativeLayout albumLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout layBox;

    @NonNull
    public final FrameLayout layoutContainer;

    private LayoutWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumImage,
                                @NonNull RelativeLayout albumLayout, @NonNull ImageView ivClose,
                                @NonNull RelativeLayout layBox, @NonNull FrameLayout layoutContainer) {
        this.rootView = rootView;
        this.albumImage = albumImage;
        this.albumLayout = albumLayout;
        this.ivClose = ivClose;
        this.layBox = layBox;
        this.layoutContainer = layoutContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Adding the root to parent is
        // a separate step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWindowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order albumImage, album_layout, iv_close, layBox, layoutContainer. id
        // keeps the current ID so the break reports it; for example, a tree lacking both iv_close
        // and layBox reports only R.id.iv_close.
        missingId:
        {
            id = R.id.albumImage;
            ImageView albumImage = rootView.findViewById(id);
            if (albumImage == null) {
                break missingId;
            }

            id = R.id.album_layout;
            RelativeLayout albumLayout = rootView.findViewById(id);
            if (albumLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layBox;
            RelativeLayout layBox = rootView.findViewById(id);
            if (layBox == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            FrameLayout layoutContainer = rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws ClassCastException for any other root
            // type, even after all five lookups have succeeded.
            return new LayoutWindowBinding((RelativeLayout) rootView, albumImage, albumLayout, ivClose, layBox,
                    layoutContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
