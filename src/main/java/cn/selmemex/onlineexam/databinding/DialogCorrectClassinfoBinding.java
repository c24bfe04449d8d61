/*
 * Binds the dialog_correct_classinfo layout: a ConstraintLayout root with one RecyclerView child.
 * inflate creates the tree and passes its root to bind, which finds the child and returns both
 * references in one immutable object.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogCorrectClassinfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A reference to the view only. Its adapter and layout manager are left for the caller to set.
     */
    public final RecyclerView recyclerview;

    private DialogCorrectClassinfoBinding(ConstraintLayout rootView,
                                          RecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCorrectClassinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCorrectClassinfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so the returned view is the ConstraintLayout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.dialog_correct_classinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCorrectClassinfoBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId:
        {
            // The single required id, so a failure always names recyclerview. A view under this id
            // that is not a RecyclerView throws ClassCastException instead.
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            return new DialogCorrectClassinfoBinding((ConstraintLayout) rootView, recyclerview);
        }
        // Reached only when the RecyclerView lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
