/*
 * Binds the dialog_center layout: a ConstraintLayout root holding one EditText and four TextViews.
 * bind finds each of the five children by id, and inflate is a thin wrapper that creates the tree
 * and passes its root to bind. Once built, the binding only exposes the same view instances.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogCenterBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The only editable field in this binding. The cast in bind requires the et_input view to be
     * an EditText, not just any TextView.
     */
    public final EditText etInput;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvContent;

    public final TextView tvTitle;

    private DialogCenterBinding(ConstraintLayout rootView,
                                EditText etInput,
                                TextView tvCancel,
                                TextView tvConfirm,
                                TextView tvContent,
                                TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout root itself, which bind
        // then casts. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCenterBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups go et_input, tv_cancel, tv_confirm, tv_content, tv_title. When tv_cancel and
            // tv_title are both missing, the exception names tv_cancel.
            id = R.id.et_input;
            EditText etInput = (EditText) rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new DialogCenterBinding((ConstraintLayout) rootView, etInput, tvCancel,
                    tvConfirm, tvContent, tvTitle);
        }
        // The name comes from the id of the lookup that failed, as kept by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
