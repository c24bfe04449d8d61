/*
 * Binds the custom_screen layout: a root FrameLayout and 17 descendants, namely eight ImageViews,
 * three RelativeLayouts, three TextViews, two FrameLayouts and one Button. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, and then hand off to bind.
 * bind resolves every child by id and creates the object only when none is missing. No field
 * changes after construction.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class CustomScreenBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, so getRoot returns the top of the inflated tree,
     * never its parent.
     */
    private final FrameLayout rootView;

    public final ImageView backIv;

    public final ImageView errorConsoleIv;

    public final RelativeLayout errorConsoleRl;

    public final TextView errorConsoleTv;

    public final FrameLayout fullscreenCustomContent;

    public final ImageView loadingIv;

    public final RelativeLayout loadingRl;

    public final TextView loadingTv;

    /**
     * mainContent and fullscreenCustomContent are both FrameLayouts, so each is cast to that type.
     * A view under either id of another type fails the cast in bind rather than producing the
     * missing-view error.
     */
    public final FrameLayout mainContent;

    public final ImageView titleCloseIv;

    public final ImageView titleHomeIv;

    public final RelativeLayout titleLayout;

    public final ImageView titleLeftCloseIv;

    public final ImageView titleScanIv;

    public final ImageView titleShareIv;

    public final TextView titlebarLabel;

    public final Button toHomeBtn;

    private CustomScreenBinding(FrameLayout rootView,
                                ImageView backIv,
                                ImageView errorConsoleIv,
                                RelativeLayout errorConsoleRl,
                                TextView errorConsoleTv,
                                FrameLayout fullscreenCustomContent,
                                ImageView loadingIv,
                                RelativeLayout loadingRl,
                                TextView loadingTv,
                                FrameLayout mainContent,
                                ImageView titleCloseIv,
                                ImageView titleHomeIv,
                                RelativeLayout titleLayout,
                                ImageView titleLeftCloseIv,
                                ImageView titleScanIv,
                                ImageView titleShareIv,
                                TextView titlebarLabel,
                                Button toHomeBtn) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.errorConsoleIv = errorConsoleIv;
        this.errorConsoleRl = errorConsoleRl;
        this.errorConsoleTv = errorConsoleTv;
        this.fullscreenCustomContent = fullscreenCustomContent;
        this.loadingIv = loadingIv;
        this.loadingRl = loadingRl;
        this.loadingTv = loadingTv;
        this.mainContent = mainContent;
        this.titleCloseIv = titleCloseIv;
        this.titleHomeIv = titleHomeIv;
        this.titleLayout = titleLayout;
        this.titleLeftCloseIv = titleLeftCloseIv;
        this.titleScanIv = titleScanIv;
        this.titleShareIv = titleShareIv;
        this.titlebarLabel = titlebarLabel;
        this.toHomeBtn = toHomeBtn;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is not attached and gets no layout
     * params from a parent.
     */
    public static CustomScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root instead of the parent;
        // bind needs the root for its FrameLayout cast. When attachToParent is true, addView adds
        // the root as the parent's last child, and a null parent throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.custom_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and all of its descendants, so each view can sit at any
     * depth. If an id occurs more than once in the tree, whichever match the search reaches first
     * is the one bound.
     */
    public static CustomScreenBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId:
        {
            // The ids are checked in alphabetical order of their names, from back_iv to
            // to_home_btn. That order decides which id is reported when several are missing. For
            // example, with loading_tv and title_layout both absent, the message names loading_tv.
            id = R.id.back_iv;
            // Each cast throws ClassCastException if the view under the id exists but has a
            // different type. The NullPointerException path only covers ids that are not found at
            // all.
            ImageView backIv = (ImageView) rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.error_console_iv;
            ImageView errorConsoleIv = (ImageView) rootView.findViewById(id);
            if (errorConsoleIv == null) {
                break missingId;
            }

            id = R.id.error_console_rl;
            RelativeLayout errorConsoleRl = (RelativeLayout) rootView.findViewById(id);
            if (errorConsoleRl == null) {
                break missingId;
            }

            id = R.id.error_console_tv;
            TextView errorConsoleTv = (TextView) rootView.findViewById(id);
            if (errorConsoleTv == null) {
                break missingId;
            }

            id = R.id.fullscreen_custom_content;
            FrameLayout fullscreenCustomContent = (FrameLayout) rootView.findViewById(id);
            if (fullscreenCustomContent == null) {
                break missingId;
            }

            id = R.id.loading_iv;
            ImageView loadingIv = (ImageView) rootView.findViewById(id);
            if (loadingIv == null) {
                break missingId;
            }

            id = R.id.loading_rl;
            RelativeLayout loadingRl = (RelativeLayout) rootView.findViewById(id);
            if (loadingRl == null) {
                break missingId;
            }

            id = R.id.loading_tv;
            TextView loadingTv = (TextView) rootView.findViewById(id);
            if (loadingTv == null) {
                break missingId;
            }

            id = R.id.main_content;
            FrameLayout mainContent = (FrameLayout) rootView.findViewById(id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.title_close_iv;
            ImageView titleCloseIv = (ImageView) rootView.findViewById(id);
            if (titleCloseIv == null) {
                break missingId;
            }

            id = R.id.title_home_iv;
            ImageView titleHomeIv = (ImageView) rootView.findViewById(id);
            if (titleHomeIv == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_left_close_iv;
            ImageView titleLeftCloseIv = (ImageView) rootView.findViewById(id);
            if (titleLeftCloseIv == null) {
                break missingId;
            }

            id = R.id.title_scan_iv;
            ImageView titleScanIv = (ImageView) rootView.findViewById(id);
            if (titleScanIv == null) {
                break missingId;
            }

            id = R.id.title_share_iv;
            ImageView titleShareIv = (ImageView) rootView.findViewById(id);
            if (titleShareIv == null) {
                break missingId;
            }

            id = R.id.titlebar_label;
            TextView titlebarLabel = (TextView) rootView.findViewById(id);
            if (titlebarLabel == null) {
                break missingId;
            }

            id = R.id.to_home_btn;
            Button toHomeBtn = (Button) rootView.findViewById(id);
            if (toHomeBtn == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order. Neighbouring arguments
            // often share a type, such as the ImageViews, so a swap would still compile and
            // silently bind the wrong view to a field.
            return new CustomScreenBinding((FrameLayout) rootView, backIv, errorConsoleIv, errorConsoleRl,
                    errorConsoleTv, fullscreenCustomContent, loadingIv, loadingRl, loadingTv,
                    mainContent, titleCloseIv, titleHomeIv, titleLayout, titleLeftCloseIv,
                    titleScanIv, titleShareIv, titlebarLabel, toHomeBtn);
        }
        // Only a break gets here, and id holds the first absent view's id, which is turned into
        // its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
