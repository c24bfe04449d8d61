/*
 * Wraps R.layout.layout_web_parent, holding only its RelativeLayout root, with no child views
 * looked up. inflate creates the tree and passes it to bind, which checks the argument and casts
 * it.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class LayoutWebParentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutWebParentBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_web_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebParentBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this check is what turns a null argument into a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No children are searched, so the only failure left is a root that is not a
        // RelativeLayout, which throws ClassCastException.
        return new LayoutWebParentBinding((RelativeLayout) rootView);
    }
}
