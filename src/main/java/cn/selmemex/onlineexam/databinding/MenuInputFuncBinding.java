/*
 * Wraps R.layout.menu_input_func, a LinearLayout root with three Buttons and one plain View, all
 * located by ID. inflate creates the tree and calls bind. bind looks the four children up in field
 * order and either builds the binding or throws NullPointerException carrying the resource name of
 * the first absent ID.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class MenuInputFuncBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button imageTextBtn;

    @NonNull
    public final Button menuInputCancel;

    @NonNull
    public final Button voiceBtn;

    /**
     * Typed as plain View, so any widget with the ID voice_line_v satisfies the lookup.
     */
    @NonNull
    public final View voiceLineV;

    private MenuInputFuncBinding(@NonNull LinearLayout rootView, @NonNull Button imageTextBtn,
                                 @NonNull Button menuInputCancel, @NonNull Button voiceBtn, @NonNull View voiceLineV) {
        this.rootView = rootView;
        this.imageTextBtn = imageTextBtn;
        this.menuInputCancel = menuInputCancel;
        this.voiceBtn = voiceBtn;
        this.voiceLineV = voiceLineV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuInputFuncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuInputFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates without attaching. The addView call needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.menu_input_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuInputFuncBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every search, so on a break it names the lookup that failed.
        // For example, if image_text_btn and menu_input_cancel resolve but voice_btn does not, the
        // exception names voice_btn and voice_line_v is not searched.
        missingId:
        {
            id = R.id.image_text_btn;
            Button imageTextBtn = rootView.findViewById(id);
            if (imageTextBtn == null) {
                break missingId;
            }

            id = R.id.menu_input_cancel;
            Button menuInputCancel = rootView.findViewById(id);
            if (menuInputCancel == null) {
                break missingId;
            }

            id = R.id.voice_btn;
            Button voiceBtn = rootView.findViewById(id);
            if (voiceBtn == null) {
                break missingId;
            }

            id = R.id.voice_line_v;
            View voiceLineV = rootView.findViewById(id);
            if (voiceLineV == null) {
                break missingId;
            }

            return new MenuInputFuncBinding((LinearLayout) rootView, imageTextBtn, menuInputCancel, voiceBtn,
                    voiceLineV);
        }
        // Only reachable by a break; getResourceName converts the int ID to a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
