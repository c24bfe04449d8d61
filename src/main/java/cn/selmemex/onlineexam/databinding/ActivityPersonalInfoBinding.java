/*
 * Binds the activity_personal_info layout to typed fields, so an activity can reach its views
 * without looking them up again. Either inflate overload creates the view tree and passes its root
 * to bind. bind looks up sixteen child views by id in a fixed order and passes them, with the
 * root, to the private constructor. Only bind creates instances, so every public field is non-null
 * once an instance exists. A failed lookup stops with a NullPointerException that names the
 * missing id.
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
import cn.selmemex.onlineexam.ui.view.CircleImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
     * view it receives to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each RelativeLayout row and its TextView (account, class, grade, mobile, name, school) are
     * separate fields, so callers can act on the whole row or on the text alone.
     */
    @NonNull
    public final RelativeLayout accountRl;

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final ImageView avatarArrowIv;

    /**
     * Typed as CircleImageView, so the view under avatar_iv must be that class or a subclass;
     * otherwise the typed findViewById assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView avatarIv;

    @NonNull
    public final RelativeLayout avatarRl;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final RelativeLayout classRl;

    @NonNull
    public final TextView classTv;

    @NonNull
    public final RelativeLayout gradeRl;

    @NonNull
    public final TextView gradeTv;

    @NonNull
    public final RelativeLayout mobileRl;

    @NonNull
    public final TextView mobileTv;

    @NonNull
    public final RelativeLayout nameRl;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final RelativeLayout schoolRl;

    @NonNull
    public final TextView schoolTv;

    private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout accountRl,
            @NonNull TextView accountTv, @NonNull ImageView avatarArrowIv, @NonNull CircleImageView avatarIv,
            @NonNull RelativeLayout avatarRl, @NonNull ImageView backIv, @NonNull RelativeLayout classRl,
            @NonNull TextView classTv, @NonNull RelativeLayout gradeRl, @NonNull TextView gradeTv,
            @NonNull RelativeLayout mobileRl, @NonNull TextView mobileTv, @NonNull RelativeLayout nameRl,
            @NonNull TextView nameTv, @NonNull RelativeLayout schoolRl, @NonNull TextView schoolTv) {
        this.rootView = rootView;
        this.accountRl = accountRl;
        this.accountTv = accountTv;
        this.avatarArrowIv = avatarArrowIv;
        this.avatarIv = avatarIv;
        this.avatarRl = avatarRl;
        this.backIv = backIv;
        this.classRl = classRl;
        this.classTv = classTv;
        this.gradeRl = gradeRl;
        this.gradeTv = gradeTv;
        this.mobileRl = mobileRl;
        this.mobileTv = mobileTv;
        this.nameRl = nameRl;
        this.nameTv = nameTv;
        this.schoolRl = schoolRl;
        this.schoolTv = schoolTv;
    }

    /**
     * Returns the same root object that bind received, narrowed to LinearLayout through a
     * covariant return.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout_* attributes produce no LayoutParams
        // until the view is added to some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the new view, and bind needs the layout's own root. Passing parent still lets
        // the inflater build matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
        // Attaching is done by hand. A true attachToParent needs a non-null parent, because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing, the root already sits inside parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere. findViewById searches the root and all of its
     * descendants, so each id only has to occur somewhere under rootView.
     */
    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step stores id before its lookup, so after a break, id still holds the id that
        // failed. The step order only decides which id is reported when several are missing.
        missingId: {
            id = R.id.account_rl;
            RelativeLayout accountRl = rootView.findViewById(id);
            if (accountRl == null) {
                break missingId;
            }

            id = R.id.account_tv;
            TextView accountTv = rootView.findViewById(id);
            if (accountTv == null) {
                break missingId;
            }

            id = R.id.avatar_arrow_iv;
            ImageView avatarArrowIv = rootView.findViewById(id);
            if (avatarArrowIv == null) {
                break missingId;
            }

            id = R.id.avatar_iv;
            CircleImageView avatarIv = rootView.findViewById(id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.avatar_rl;
            RelativeLayout avatarRl = rootView.findViewById(id);
            if (avatarRl == null) {
                break missingId;
            }

            id = R.id.back_iv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.class_rl;
            RelativeLayout classRl = rootView.findViewById(id);
            if (classRl == null) {
                break missingId;
            }

            id = R.id.class_tv;
            TextView classTv = rootView.findViewById(id);
            if (classTv == null) {
                break missingId;
            }

            id = R.id.grade_rl;
            RelativeLayout gradeRl = rootView.findViewById(id);
            if (gradeRl == null) {
                break missingId;
            }

            id = R.id.grade_tv;
            TextView gradeTv = rootView.findViewById(id);
            if (gradeTv == null) {
                break missingId;
            }

            id = R.id.mobile_rl;
            RelativeLayout mobileRl = rootView.findViewById(id);
            if (mobileRl == null) {
                break missingId;
            }

            id = R.id.mobile_tv;
            TextView mobileTv = rootView.findViewById(id);
            if (mobileTv == null) {
                break missingId;
            }

            id = R.id.name_rl;
            RelativeLayout nameRl = rootView.findViewById(id);
            if (nameRl == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.school_rl;
            RelativeLayout schoolRl = rootView.findViewById(id);
            if (schoolRl == null) {
                break missingId;
            }

            id = R.id.school_tv;
            TextView schoolTv = rootView.findViewById(id);
            if (schoolTv == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. The cast still requires the root
            // itself to be a LinearLayout; any other root type throws ClassCastException here,
            // even with every child found.
            return new ActivityPersonalInfoBinding((LinearLayout) rootView, accountRl, accountTv, avatarArrowIv,
                    avatarIv, avatarRl, backIv, classRl, classTv, gradeRl, gradeTv, mobileRl, mobileTv, nameRl, nameTv,
                    schoolRl, schoolTv);
        }
        // Runs only after a break. getResourceName turns the int into its full name, e.g.
        // cn.selmemex.onlineexam:id/account_rl, so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
