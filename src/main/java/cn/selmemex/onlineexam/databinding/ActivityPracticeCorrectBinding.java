/*
 * Holds typed references to the ConstraintLayout root of the activity_practice_correct layout and
 * its twenty-eight child views. inflate creates the view tree, and bind looks each child up by id
 * in declaration order, stopping at the first one not found. Only a complete set reaches the
 * private constructor, so every field on an instance is non-null. The views include three nested
 * ConstraintLayouts, a LinearLayout, three RecyclerViews, a Group and five plain Views. The
 * binding only stores them and sets no adapters, listeners or visibility.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPracticeCorrectBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's
     * top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * One of three nested ConstraintLayout fields. Because it is found with findViewById, it can
     * sit at any depth under the root.
     */
    @NonNull
    public final ConstraintLayout basicConstrainLayout;

    @NonNull
    public final TextView classTv;

    /**
     * Typed as LinearLayout, so the view under correct_btn must be a LinearLayout or subclass. A
     * Button under that id would make the typed lookup in bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout correctBtn;

    @NonNull
    public final TextView correctCondText;

    /**
     * None of the three RecyclerViews gets an adapter here, so each shows no items until a caller
     * sets one.
     */
    @NonNull
    public final RecyclerView correctRecyclerview;

    @NonNull
    public final TextView correctionMethod;

    @NonNull
    public final TextView correctionMethodTv;

    @NonNull
    public final TextView deadline;

    @NonNull
    public final TextView deadlineTv;

    @NonNull
    public final ImageView emptyImg;

    @NonNull
    public final TextView emptyText;

    /**
     * A ConstraintLayout Group, which applies its visibility and elevation to the views listed in
     * its constraint_referenced_ids; changing its visibility changes all of theirs together.
     */
    @NonNull
    public final Group groupDb;

    @NonNull
    public final ConstraintLayout isCorrectConstrainLayout;

    @NonNull
    public final TextView isCorrectTv;

    @NonNull
    public final RecyclerView isStuRecyclerView;

    /**
     * A Material ShapeableImageView. Its corner shape comes from the layout attributes or
     * setShapeAppearanceModel, not from this class.
     */
    @NonNull
    public final ShapeableImageView practiceCorrectImg;

    @NonNull
    public final ImageView titleBackIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout toCorrectConstrainLayout;

    @NonNull
    public final TextView toCorrectTv;

    @NonNull
    public final RecyclerView toStuRecyclerView;

    @NonNull
    public final TextView unsubmitted;

    @NonNull
    public final TextView unsubmittedTv;

    /**
     * v1 to v5 are typed only as View, so bind accepts any view class under those ids and callers
     * get only the base View API.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View v4;

    @NonNull
    public final View v5;

    /**
     * Private and called only from bind, after all twenty-eight lookups succeed. It stores the
     * references exactly as passed, with no checks of its own.
     */
    private ActivityPracticeCorrectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout basicConstrainLayout, @NonNull TextView classTv,
            @NonNull LinearLayout correctBtn, @NonNull TextView correctCondText,
            @NonNull RecyclerView correctRecyclerview, @NonNull TextView correctionMethod,
            @NonNull TextView correctionMethodTv, @NonNull TextView deadline, @NonNull TextView deadlineTv,
            @NonNull ImageView emptyImg, @NonNull TextView emptyText, @NonNull Group groupDb,
            @NonNull ConstraintLayout isCorrectConstrainLayout, @NonNull TextView isCorrectTv,
            @NonNull RecyclerView isStuRecyclerView, @NonNull ShapeableImageView practiceCorrectImg,
            @NonNull ImageView titleBackIv, @NonNull TextView titleTv, @NonNull ConstraintLayout toCorrectConstrainLayout,
            @NonNull TextView toCorrectTv, @NonNull RecyclerView toStuRecyclerView, @NonNull TextView unsubmitted,
            @NonNull TextView unsubmittedTv, @NonNull View v1, @NonNull View v2, @NonNull View v3,
            @NonNull View v4, @NonNull View v5) {
        this.rootView = rootView;
        this.basicConstrainLayout = basicConstrainLayout;
        this.classTv = classTv;
        this.correctBtn = correctBtn;
        this.correctCondText = correctCondText;
        this.correctRecyclerview = correctRecyclerview;
        this.correctionMethod = correctionMethod;
        this.correctionMethodTv = correctionMethodTv;
        this.deadline = deadline;
        this.deadlineTv = deadlineTv;
        this.emptyImg = emptyImg;
        this.emptyText = emptyText;
        this.groupDb = groupDb;
        this.isCorrectConstrainLayout = isCorrectConstrainLayout;
        this.isCorrectTv = isCorrectTv;
        this.isStuRecyclerView = isStuRecyclerView;
        this.practiceCorrectImg = practiceCorrectImg;
        this.titleBackIv = titleBackIv;
        this.titleTv = titleTv;
        this.toCorrectConstrainLayout = toCorrectConstrainLayout;
        this.toCorrectTv = toCorrectTv;
        this.toStuRecyclerView = toStuRecyclerView;
        this.unsubmitted = unsubmitted;
        this.unsubmittedTv = unsubmittedTv;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root view bind was given, narrowed to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityPracticeCorrectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height are not turned into
        // LayoutParams until the view is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPracticeCorrectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new root. With true it would return
        // parent, which bind would then search and cast instead.
        View root = inflater.inflate(R.layout.activity_practice_correct, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPracticeCorrectBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is rewritten before every lookup. For example, if group_db is absent, the first
        // eleven lookups pass, the block is left with id equal to R.id.group_db, and that name
        // goes into the message.
        missingId: {
            id = R.id.basic_constrainLayout;
            ConstraintLayout basicConstrainLayout = rootView.findViewById(id);
            if (basicConstrainLayout == null) {
                break missingId;
            }

            id = R.id.class_tv;
            TextView classTv = rootView.findViewById(id);
            if (classTv == null) {
                break missingId;
            }

            id = R.id.correct_btn;
            LinearLayout correctBtn = rootView.findViewById(id);
            if (correctBtn == null) {
                break missingId;
            }

            id = R.id.correct_cond_text;
            TextView correctCondText = rootView.findViewById(id);
            if (correctCondText == null) {
                break missingId;
            }

            id = R.id.correct_recyclerview;
            RecyclerView correctRecyclerview = rootView.findViewById(id);
            if (correctRecyclerview == null) {
                break missingId;
            }

            id = R.id.correction_method;
            TextView correctionMethod = rootView.findViewById(id);
            if (correctionMethod == null) {
                break missingId;
            }

            id = R.id.correction_method_tv;
            TextView correctionMethodTv = rootView.findViewById(id);
            if (correctionMethodTv == null) {
                break missingId;
            }

            id = R.id.deadline;
            TextView deadline = rootView.findViewById(id);
            if (deadline == null) {
                break missingId;
            }

            id = R.id.deadline_tv;
            TextView deadlineTv = rootView.findViewById(id);
            if (deadlineTv == null) {
                break missingId;
            }

            id = R.id.empty_img;
            ImageView emptyImg = rootView.findViewById(id);
            if (emptyImg == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            // Group extends View through ConstraintHelper, which is why findViewById can return it
            // like any other child.
            id = R.id.group_db;
            Group groupDb = rootView.findViewById(id);
            if (groupDb == null) {
                break missingId;
            }

            id = R.id.isCorrect_ConstrainLayout;
            ConstraintLayout isCorrectConstrainLayout = rootView.findViewById(id);
            if (isCorrectConstrainLayout == null) {
                break missingId;
            }

            id = R.id.isCorrect_tv;
            TextView isCorrectTv = rootView.findViewById(id);
            if (isCorrectTv == null) {
                break missingId;
            }

            id = R.id.is_stu_recyclerView;
            RecyclerView isStuRecyclerView = rootView.findViewById(id);
            if (isStuRecyclerView == null) {
                break missingId;
            }

            id = R.id.practice_correct_img;
            ShapeableImageView practiceCorrectImg = rootView.findViewById(id);
            if (practiceCorrectImg == null) {
                break missingId;
            }

            id = R.id.title_back_iv;
            ImageView titleBackIv = rootView.findViewById(id);
            if (titleBackIv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.toCorrect_ConstrainLayout;
            ConstraintLayout toCorrectConstrainLayout = rootView.findViewById(id);
            if (toCorrectConstrainLayout == null) {
                break missingId;
            }

            id = R.id.toCorrect_tv;
            TextView toCorrectTv = rootView.findViewById(id);
            if (toCorrectTv == null) {
                break missingId;
            }

            id = R.id.to_stu_recyclerView;
            RecyclerView toStuRecyclerView = rootView.findViewById(id);
            if (toStuRecyclerView == null) {
                break missingId;
            }

            id = R.id.unsubmitted;
            TextView unsubmitted = rootView.findViewById(id);
            if (unsubmitted == null) {
                break missingId;
            }

            id = R.id.unsubmitted_tv;
            TextView unsubmittedTv = rootView.findViewById(id);
            if (unsubmittedTv == null) {
                break missingId;
            }

            // The v1 to v5 lookups come last, so they are checked only once every named view above
            // has been found.
            id = R.id.v1;
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            View v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.v5;
            View v5 = rootView.findViewById(id);
            if (v5 == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The ConstraintLayout cast is the only check
            // made on the root itself, and any other root type throws ClassCastException.
            return new ActivityPracticeCorrectBinding((ConstraintLayout) rootView, basicConstrainLayout, classTv,
                    correctBtn, correctCondText, correctRecyclerview, correctionMethod, correctionMethodTv, deadline,
                    deadlineTv, emptyImg, emptyText, groupDb, isCorrectConstrainLayout, isCorrectTv, isStuRecyclerView,
                    practiceCorrectImg, titleBackIv, titleTv, toCorrectConstrainLayout, toCorrectTv, toStuRecyclerView,
                    unsubmitted, unsubmittedTv, v1, v2, v3, v4, v5);
        }
        // Runs only after a break. The resource name, in package:id/entry form, makes the message
        // name the view, e.g. cn.selmemex.onlineexam:id/group_db.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
