/*
 * Binds the dialog_delete_doc layout: a LinearLayout root with two Buttons and one TextView. Both
 * inflate overloads run through bind, which looks up cancel, ok and wifi_ins_tv in that order and
 * builds the binding only when all three are found.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogDeleteDocBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * cancel and ok share the Button type, so a swap in the constructor call would compile and
     * bind each field to the other's view.
     */
    public final Button cancel;

    public final Button ok;

    public final TextView wifiInsTv;

    private DialogDeleteDocBinding(LinearLayout rootView,
                                   Button cancel,
                                   Button ok,
                                   TextView wifiInsTv) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.ok = ok;
        this.wifiInsTv = wifiInsTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDeleteDocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeleteDocBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the return value as the inflated root for the LinearLayout
        // cast in bind. The parent is only added to when attachToParent is true, and it must then
        // be non-null.
        View root = inflater.inflate(R.layout.dialog_delete_doc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteDocBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId:
        {
            // The first id not found ends the search. If ok and wifi_ins_tv are both absent, the
            // message names ok.
            id = R.id.cancel;
            Button cancel = (Button) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = (Button) rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.wifi_ins_tv;
            TextView wifiInsTv = (TextView) rootView.findViewById(id);
            if (wifiInsTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new DialogDeleteDocBinding((LinearLayout) rootView, cancel, ok, wifiInsTv);
        }
        // id holds the first missing view's id, and its resource name is appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
