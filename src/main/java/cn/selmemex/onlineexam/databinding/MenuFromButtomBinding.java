/*
 * Wraps R.layout.menu_from_buttom, a LinearLayout root holding three Buttons found by the IDs
 * cancel, select_from_album and take_photo. The inflate overloads build the tree and call bind.
 * bind returns a binding only when all three are present and otherwise throws NullPointerException
 * naming the first missing ID.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class MenuFromButtomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button selectFromAlbum;

    @NonNull
    public final Button takePhoto;

    private MenuFromButtomBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
                                  @NonNull Button selectFromAlbum, @NonNull Button takePhoto) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.selectFromAlbum = selectFromAlbum;
        this.takePhoto = takePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuFromButtomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuFromButtomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // false keeps the inflater from attaching, so parent only supplies layout params. addView
        // below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.menu_from_buttom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuFromButtomBinding bind(@NonNull View rootView) {
        int id;
        // The IDs are checked in the order cancel, select_from_album, take_photo. id holds the one
        // being searched, so if cancel is found and select_from_album is not, the message names
        // select_from_album.
        missingId:
        {
            id = R.id.cancel;
            // findViewById casts to the declared type, so a view with this ID that is not a Button
            // throws ClassCastException instead of the missing-ID error.
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.select_from_album;
            Button selectFromAlbum = rootView.findViewById(id);
            if (selectFromAlbum == null) {
                break missingId;
            }

            id = R.id.take_photo;
            Button takePhoto = rootView.findViewById(id);
            if (takePhoto == null) {
                break missingId;
            }

            return new MenuFromButtomBinding((LinearLayout) rootView, cancel, selectFromAlbum, takePhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
