/*
 * Connects the activity_sample layout to typed fields: a ConstraintLayout root with two Buttons,
 * two ImageViews, two nested ConstraintLayouts, four TextViews and a plain View. inflate builds
 * the tree and passes its root to bind. bind checks the eleven ids in a fixed order and leaves at
 * the first lookup that returns null, throwing a NullPointerException that names it; otherwise it
 * hands every view to the private constructor. A returned instance therefore never holds a null
 * field. It keeps references only and sets no text, images or listeners.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ActivitySampleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as Button. A view of any other class under callback_btn makes the typed assignment in
     * bind throw ClassCastException.
     */
    @NonNull
    public final Button callbackBtn;

    @NonNull
    public final Button changeBtn;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ConstraintLayout imgConstrainLayout;

    @NonNull
    public final ImageView imgEmpty;

    @NonNull
    public final TextView markingPoints;

    @NonNull
    public final TextView markingTeacherTv;

    @NonNull
    public final TextView scoreTv;

    @NonNull
    public final ConstraintLayout toolbarConstrainLayout;

    @NonNull
    public final TextView topicTv;

    /**
     * Typed as plain View, so bind accepts any class under this id and callers get only the base
     * View API.
     */
    @NonNull
    public final View view;

    private ActivitySampleBinding(@NonNull ConstraintLayout rootView, @NonNull Button callbackBtn,
            @NonNull Button changeBtn, @NonNull ImageView img, @NonNull ConstraintLayout imgConstrainLayout,
            @NonNull ImageView imgEmpty, @NonNull TextView markingPoints, @NonNull TextView markingTeacherTv,
            @NonNull TextView scoreTv, @NonNull ConstraintLayout toolbarConstrainLayout, @NonNull TextView topicTv,
            @NonNull View view) {
        this.rootView = rootView;
        this.callbackBtn = callbackBtn;
        this.changeBtn = changeBtn;
        this.img = img;
        this.imgConstrainLayout = imgConstrainLayout;
        this.imgEmpty = imgEmpty;
        this.markingPoints = markingPoints;
        this.markingTeacherTv = markingTeacherTv;
        this.scoreTv = scoreTv;
        this.toolbarConstrainLayout = toolbarConstrainLayout;
        this.topicTv = topicTv;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, narrowed to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root has no LayoutParams from its layout_*
        // attributes until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, which bind needs; with
        // true it would return parent.
        View root = inflater.inflate(R.layout.activity_sample, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a view is missing, the root is already inside
        // parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivitySampleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Every step writes id before its lookup. For example, if callback_btn and change_btn are
        // found but img is not, the block is left with id equal to R.id.img.
        missingId: {
            id = R.id.callback_btn;
            Button callbackBtn = rootView.findViewById(id);
            if (callbackBtn == null) {
                break missingId;
            }

            id = R.id.change_btn;
            Button changeBtn = rootView.findViewById(id);
            if (changeBtn == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_constrainLayout;
            ConstraintLayout imgConstrainLayout = rootView.findViewById(id);
            if (imgConstrainLayout == null) {
                break missingId;
            }

            id = R.id.img_empty;
            ImageView imgEmpty = rootView.findViewById(id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = R.id.marking_points;
            TextView markingPoints = rootView.findViewById(id);
            if (markingPoints == null) {
                break missingId;
            }

            id = R.id.marking_teacher_tv;
            TextView markingTeacherTv = rootView.findViewById(id);
            if (markingTeacherTv == null) {
                break missingId;
            }

            id = R.id.score_tv;
            TextView scoreTv = rootView.findViewById(id);
            if (scoreTv == null) {
                break missingId;
            }

            id = R.id.toolbar_constrainLayout;
            ConstraintLayout toolbarConstrainLayout = rootView.findViewById(id);
            if (toolbarConstrainLayout == null) {
                break missingId;
            }

            id = R.id.topic_tv;
            TextView topicTv = rootView.findViewById(id);
            if (topicTv == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast throws ClassCastException
            // when the layout's root is not a ConstraintLayout.
            return new ActivitySampleBinding((ConstraintLayout) rootView, callbackBtn, changeBtn, img,
                    imgConstrainLayout, imgEmpty, markingPoints, markingTeacherTv, scoreTv, toolbarConstrainLayout,
                    topicTv, view);
        }
        // getResourceName converts the numeric id into its name, so the message reads e.g.
        // cn.selmemex.onlineexam:id/img instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
