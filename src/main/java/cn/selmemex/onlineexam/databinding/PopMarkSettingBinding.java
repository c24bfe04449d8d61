/*
 * Inflates one layout resource and wraps its root LinearLayout with typed references to five
 * descendant views: an ImageView, two RecyclerViews and two TextViews. Both inflate overloads
 * finish in bind. bind looks each view up by ID in alphabetical ID order and reaches the private
 * constructor only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first missing ID, so an instance never holds a null reference.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

@SuppressWarnings("ALL")
public final class PopMarkSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RecyclerView scoreAllRv;

    @NonNull
    public final RecyclerView scoreUnitRv;

    @NonNull
    public final TextView subTitleTv;

    @NonNull
    public final TextView titleTv;

    private PopMarkSettingBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView closeIv,
                                  @NonNull RecyclerView scoreAllRv,
                                  @NonNull RecyclerView scoreUnitRv,
                                  @NonNull TextView subTitleTv,
                                  @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.scoreAllRv = scoreAllRv;
        this.scoreUnitRv = scoreUnitRv;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build LayoutParams from, so layout
        // attributes on the root element that need a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater is always told not to attach, so a given parent only supplies LayoutParams,
        // and attaching happens on the next lines. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.pop_mark_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMarkSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so after a break id still holds the ID that
        // was not found. For example, if only score_unit_rv is absent, the message names that
        // resource.
        missingId: {
            id = R.id.close_iv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.score_all_rv;
            RecyclerView scoreAllRv = rootView.findViewById(id);
            if (scoreAllRv == null) {
                break missingId;
            }

            id = R.id.score_unit_rv;
            RecyclerView scoreUnitRv = rootView.findViewById(id);
            if (scoreUnitRv == null) {
                break missingId;
            }

            id = R.id.sub_title_tv;
            TextView subTitleTv = rootView.findViewById(id);
            if (subTitleTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast runs only after all five lookups pass, so a root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view exception.
            return new PopMarkSettingBinding((LinearLayout) rootView, closeIv, scoreAllRv,
                scoreUnitRv, subTitleTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
