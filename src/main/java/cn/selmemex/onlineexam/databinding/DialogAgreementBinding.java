/*
 * Binds the dialog_agreement layout: a root LinearLayout and three TextViews. inflate creates the
 * view tree and bind looks up each child by id, then wraps them in one immutable object. A caller
 * can also pass an already inflated dialog_agreement view straight to bind.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogAgreementBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView agreementInsTv;

    public final TextView txtCancel;

    public final TextView txtConfirm;

    private DialogAgreementBinding(LinearLayout rootView,
                                   TextView agreementInsTv,
                                   TextView txtCancel,
                                   TextView txtConfirm) {
        this.rootView = rootView;
        this.agreementInsTv = agreementInsTv;
        this.txtCancel = txtCancel;
        this.txtConfirm = txtConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated LinearLayout rather than the
        // parent. Attaching is done by hand afterwards, and only when asked.
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAgreementBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId:
        {
            // Checked in the order agreement_ins_tv, txt_cancel, txt_confirm. The first id that is
            // not found ends the search and is the only one named in the exception.
            id = R.id.agreement_ins_tv;
            TextView agreementInsTv = (TextView) rootView.findViewById(id);
            if (agreementInsTv == null) {
                break missingId;
            }

            id = R.id.txt_cancel;
            TextView txtCancel = (TextView) rootView.findViewById(id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            TextView txtConfirm = (TextView) rootView.findViewById(id);
            if (txtConfirm == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException even though
            // every child was found.
            return new DialogAgreementBinding((LinearLayout) rootView, agreementInsTv, txtCancel,
                    txtConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
