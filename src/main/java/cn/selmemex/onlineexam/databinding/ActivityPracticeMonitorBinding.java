/*
 * Binds the activity_practice_monitor layout: a ConstraintLayout root holding a TabLayout, a
 * ViewPager2, an ImageView, a TextView and a plain View. inflate creates the tree, and bind finds
 * the five children by id, throwing a NullPointerException that names the first missing one. Only
 * when all five are found does the private constructor run, so every field is set. The TabLayout
 * and ViewPager2 are held side by side but not linked here, so tab selection and paging stay
 * independent until a caller connects them.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.selmemex.onlineexam.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityPracticeMonitorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView titleBackIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View v1;

    /**
     * No adapter is set here, so the pager shows no pages until a caller supplies one.
     */
    @NonNull
    public final ViewPager2 viewPage;

    private ActivityPracticeMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ImageView titleBackIv, @NonNull TextView titleTv, @NonNull View v1,
            @NonNull ViewPager2 viewPage) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBackIv = titleBackIv;
        this.titleTv = titleTv;
        this.v1 = v1;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPracticeMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPracticeMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root rather than parent.
        // The attach on the next lines needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_practice_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPracticeMonitorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup stores its id first, so a break leaves the failing id for the message below.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_back_iv;
            ImageView titleBackIv = rootView.findViewById(id);
            if (titleBackIv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.view_page;
            ViewPager2 viewPage = rootView.findViewById(id);
            if (viewPage == null) {
                break missingId;
            }

            // The cast requires the layout's root element itself to be a ConstraintLayout.
            return new ActivityPracticeMonitorBinding((ConstraintLayout) rootView, tabLayout, titleBackIv, titleTv, v1,
                    viewPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
