/*
 * Binds the dialog_ballot_result layout: a root LinearLayout holding three TextViews, two nested
 * LinearLayouts and one ImageView. Callers get an instance from inflate or bind. bind checks all
 * six ids before building the object, so a partial binding never exists. All references are final
 * and point into the single tree passed to bind.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogBallotResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView ballotCountTv;

    public final TextView ballotDetailTv;

    public final LinearLayout ballotInsLl;

    /**
     * ballotInsLl and ballotResultLl are separate LinearLayouts under the root. Since findViewById
     * searches the whole subtree, their nesting depth does not matter to bind.
     */
    public final LinearLayout ballotResultLl;

    public final ImageView ballotResultLogoIv;

    public final TextView okTv;

    private DialogBallotResultBinding(LinearLayout rootView,
                                      TextView ballotCountTv,
                                      TextView ballotDetailTv,
                                      LinearLayout ballotInsLl,
                                      LinearLayout ballotResultLl,
                                      ImageView ballotResultLogoIv,
                                      TextView okTv) {
        this.rootView = rootView;
        this.ballotCountTv = ballotCountTv;
        this.ballotDetailTv = ballotDetailTv;
        this.ballotInsLl = ballotInsLl;
        this.ballotResultLl = ballotResultLl;
        this.ballotResultLogoIv = ballotResultLogoIv;
        this.okTv = okTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBallotResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBallotResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that inflate returns it and not the parent. Adding it
        // to the parent afterwards gives the same tree as attaching during inflation.
        View root = inflater.inflate(R.layout.dialog_ballot_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBallotResultBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId:
        {
            // The six ids are tried from ballot_count_tv to ok_tv, and the first miss stops the
            // search. For example, if ballot_result_ll and ok_tv are both absent, the error names
            // ballot_result_ll only.
            id = R.id.ballot_count_tv;
            TextView ballotCountTv = (TextView) rootView.findViewById(id);
            if (ballotCountTv == null) {
                break missingId;
            }

            id = R.id.ballot_detail_tv;
            TextView ballotDetailTv = (TextView) rootView.findViewById(id);
            if (ballotDetailTv == null) {
                break missingId;
            }

            id = R.id.ballot_ins_ll;
            LinearLayout ballotInsLl = (LinearLayout) rootView.findViewById(id);
            if (ballotInsLl == null) {
                break missingId;
            }

            id = R.id.ballot_result_ll;
            LinearLayout ballotResultLl = (LinearLayout) rootView.findViewById(id);
            if (ballotResultLl == null) {
                break missingId;
            }

            id = R.id.ballot_result_logo_iv;
            // A view found under this id that is not an ImageView throws ClassCastException, which
            // is a different failure from the missing-view exception.
            ImageView ballotResultLogoIv = (ImageView) rootView.findViewById(id);
            if (ballotResultLogoIv == null) {
                break missingId;
            }

            id = R.id.ok_tv;
            TextView okTv = (TextView) rootView.findViewById(id);
            if (okTv == null) {
                break missingId;
            }

            return new DialogBallotResultBinding((LinearLayout) rootView, ballotCountTv,
                    ballotDetailTv, ballotInsLl, ballotResultLl, ballotResultLogoIv, okTv);
        }
        // id still holds the value from the failed lookup, because the break skips every later
        // assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
