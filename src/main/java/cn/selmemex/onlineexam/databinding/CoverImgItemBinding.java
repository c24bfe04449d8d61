/*
 * Holds typed references to the root RelativeLayout of the cover_img_item layout and to four of
 * its child views. Each inflate overload ends in bind, which looks up every child by id and builds
 * the instance through the private constructor. A binding therefore always points at the one view
 * tree it was created from.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class CoverImgItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Each public view field is non-null, because bind creates an instance only after every lookup
     * has succeeded.
     */
    public final Button splashEnterBtn;

    public final ImageView splashImage;

    public final LinearLayout splashTimeLl;

    public final TextView splashTimeTv;

    private CoverImgItemBinding(RelativeLayout rootView,
                                Button splashEnterBtn,
                                ImageView splashImage,
                                LinearLayout splashTimeLl,
                                TextView splashTimeTv) {
        this.rootView = rootView;
        this.splashEnterBtn = splashEnterBtn;
        this.splashImage = splashImage;
        this.splashTimeLl = splashTimeLl;
        this.splashTimeTv = splashTimeTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and stays detached until the
     * caller adds it.
     */
    public static CoverImgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoverImgItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself rather than the
        // parent, which the RelativeLayout cast in bind depends on. A non-null parent still
        // supplies the root's layout params. If attachToParent is true, parent must be non-null,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cover_img_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoverImgItemBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run in this fixed order and stop at the first miss. If splash_image and
        // splash_time_tv are both absent, only splash_image is reported.
        missingId:
        {
            id = R.id.splash_enter_btn;
            Button splashEnterBtn = (Button) rootView.findViewById(id);
            if (splashEnterBtn == null) {
                break missingId;
            }

            id = R.id.splash_image;
            ImageView splashImage = (ImageView) rootView.findViewById(id);
            if (splashImage == null) {
                break missingId;
            }

            id = R.id.splash_time_ll;
            LinearLayout splashTimeLl = (LinearLayout) rootView.findViewById(id);
            if (splashTimeLl == null) {
                break missingId;
            }

            id = R.id.splash_time_tv;
            TextView splashTimeTv = (TextView) rootView.findViewById(id);
            if (splashTimeTv == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            return new CoverImgItemBinding((RelativeLayout) rootView, splashEnterBtn, splashImage,
                    splashTimeLl, splashTimeTv);
        }
        // Reached only through a break, so id still holds the id of the first absent view, and its
        // full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
