/*
 * Binds the dialog_ballot layout, whose root is a LinearLayout, and holds one child ImageView. The
 * inflate overloads and bind all produce the same immutable pair of references.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogBallotBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ballotLoadingIv;

    private DialogBallotBinding(LinearLayout rootView,
                                ImageView ballotLoadingIv) {
        this.rootView = rootView;
        this.ballotLoadingIv = ballotLoadingIv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBallotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBallotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the root that bind casts. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_ballot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBallotBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId:
        {
            // With a single required view, the exception can only ever name ballot_loading_iv.
            id = R.id.ballot_loading_iv;
            ImageView ballotLoadingIv = (ImageView) rootView.findViewById(id);
            if (ballotLoadingIv == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout makes this cast throw ClassCastException.
            return new DialogBallotBinding((LinearLayout) rootView, ballotLoadingIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
