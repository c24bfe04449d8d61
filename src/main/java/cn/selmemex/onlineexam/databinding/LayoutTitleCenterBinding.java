/*
 * Wraps the view tree inflated from R.layout.layout_title_center, exposing its RelativeLayout root
 * and five views as final fields. Both inflate overloads end in bind, and bind can also be called
 * on a root inflated elsewhere. bind resolves the children in one pass and throws
 * NullPointerException naming the first absent ID, so a returned binding has no null field.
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

public final class LayoutTitleCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout switchSchoolLl;

    @NonNull
    public final ImageView titleBackIv;

    /**
     * The same object as rootView: bind takes it from the root by cast instead of by ID lookup.
     */
    @NonNull
    public final RelativeLayout titleParentRl;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView userInfoIv;

    private LayoutTitleCenterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout switchSchoolLl,
                                     @NonNull ImageView titleBackIv, @NonNull RelativeLayout titleParentRl,
                                     @NonNull TextView titleTv, @NonNull ImageView userInfoIv) {
        this.rootView = rootView;
        this.switchSchoolLl = switchSchoolLl;
        this.titleBackIv = titleBackIv;
        this.titleParentRl = titleParentRl;
        this.titleTv = titleTv;
        this.userInfoIv = userInfoIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false lets parent supply only layout params. Attaching happens through addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_title_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleCenterBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it at the first view not found. With
        // switch_school_ll present and title_back_iv absent, id ends as R.id.title_back_iv.
        missingId:
        {
            id = R.id.switch_school_ll;
            LinearLayout switchSchoolLl = rootView.findViewById(id);
            if (switchSchoolLl == null) {
                break missingId;
            }

            id = R.id.title_back_iv;
            ImageView titleBackIv = rootView.findViewById(id);
            if (titleBackIv == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, not with the
            // missing-ID error.
            RelativeLayout titleParentRl = (RelativeLayout) rootView;

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.user_info_iv;
            ImageView userInfoIv = rootView.findViewById(id);
            if (userInfoIv == null) {
                break missingId;
            }

            return new LayoutTitleCenterBinding((RelativeLayout) rootView, switchSchoolLl, titleBackIv, titleParentRl,
                    titleTv, userInfoIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
