/*
 * Inflates one layout resource and binds its root LinearLayout with typed references to many
 * descendant views: a CheckBox, an EditText, RadioGroups and RadioButtons, RecyclerViews,
 * TextViews, an ImageView and LinearLayout containers. Both inflate overloads end in bind, which
 * can also wrap a root inflated elsewhere. bind fetches each view by ID in alphabetical ID order
 * and calls the private constructor only once every view is found. The first ID that cannot be
 * found aborts binding with a NullPointerException naming that resource, so every public field of
 * a returned instance is non-null. Nothing here sets adapters, listeners, checked states or text;
 * the binding only holds the views as the layout created them.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

@SuppressWarnings("ALL")
public final class PopMarkSettingLandBinding implements ViewBinding {
    /**
     * This is the very object passed to bind, cast but not copied, so a binding made from an
     * already attached view wraps that attached view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field refers to the inflated CheckBox itself, so reading its checked state always gives
     * the current state of the view.
     */
    @NonNull
    public final CheckBox autoCommitCb;

    /**
     * Fields typed LinearLayout hold container views; any change to a whole section, such as its
     * visibility, is left to callers, since this class makes none.
     */
    @NonNull
    public final LinearLayout autoCommitLl;

    @NonNull
    public final LinearLayout batchDefaultScoreLl;

    /**
     * RadioGroup fields are bound separately from the RadioButton fields, and bind does not check
     * which buttons, if any, sit inside which group.
     */
    @NonNull
    public final RadioGroup batchDefaultScoreRg;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final RadioButton mergeLandRb;

    @NonNull
    public final RadioButton mergeVerticalRb;

    @NonNull
    public final RadioButton orientationLandRb;

    @NonNull
    public final RadioButton orientationPortraitRb;

    @NonNull
    public final LinearLayout pageNumLl;

    /**
     * RecyclerView fields arrive with no adapter or layout manager set by this class, and a
     * RecyclerView draws no items until a caller sets both.
     */
    @NonNull
    public final RecyclerView pageNumRv;

    @NonNull
    public final LinearLayout picMergeTypeLl;

    @NonNull
    public final RadioGroup picMergeTypeRg;

    @NonNull
    public final LinearLayout scoreAllLl;

    @NonNull
    public final RecyclerView scoreAllRv;

    @NonNull
    public final RadioButton scoreMinusRb;

    @NonNull
    public final RadioButton scoreNoneRb;

    @NonNull
    public final RadioButton scorePlusRb;

    @NonNull
    public final RecyclerView scorePointAllRv;

    /**
     * The EditText gives live access to whatever text is entered; nothing in this class reads or
     * checks it.
     */
    @NonNull
    public final EditText scorePointEt;

    @NonNull
    public final LinearLayout scorePointLl;

    @NonNull
    public final RadioButton scorePointRb;

    @NonNull
    public final TextView scorePointSaveTv;

    @NonNull
    public final LinearLayout scorePointTypeLl;

    @NonNull
    public final RadioGroup scorePointTypeRg;

    @NonNull
    public final RadioButton scoreRb;

    @NonNull
    public final RadioButton scoreRightRb;

    @NonNull
    public final RadioButton scoreRwRb;

    @NonNull
    public final LinearLayout scoreTypeLl;

    @NonNull
    public final RadioGroup scoreTypeRg;

    @NonNull
    public final LinearLayout scoreUnitLl;

    @NonNull
    public final RecyclerView scoreUnitRv;

    @NonNull
    public final RadioButton scoreWrongRb;

    @NonNull
    public final LinearLayout screenOrientationLl;

    @NonNull
    public final RadioGroup screenOrientationRg;

    @NonNull
    public final TextView subTitleTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Parameters follow the same alphabetical order as the fields, and bind passes its locals by
     * position. Several neighbouring parameters share a type, such as the run of RadioButtons, so
     * swapping two arguments would still compile but store the wrong view in a field.
     */
    private PopMarkSettingLandBinding(@NonNull LinearLayout rootView, @NonNull CheckBox autoCommitCb,
                                      @NonNull LinearLayout autoCommitLl,
                                      @NonNull LinearLayout batchDefaultScoreLl,
                                      @NonNull RadioGroup batchDefaultScoreRg, @NonNull ImageView closeIv,
                                      @NonNull TextView confirmTv, @NonNull RadioButton mergeLandRb,
                                      @NonNull RadioButton mergeVerticalRb,
                                      @NonNull RadioButton orientationLandRb,
                                      @NonNull RadioButton orientationPortraitRb,
                                      @NonNull LinearLayout pageNumLl, @NonNull RecyclerView pageNumRv,
                                      @NonNull LinearLayout picMergeTypeLl,
                                      @NonNull RadioGroup picMergeTypeRg,
                                      @NonNull LinearLayout scoreAllLl, @NonNull RecyclerView scoreAllRv,
                                      @NonNull RadioButton scoreMinusRb,
                                      @NonNull RadioButton scoreNoneRb,
                                      @NonNull RadioButton scorePlusRb,
                                      @NonNull RecyclerView scorePointAllRv,
                                      @NonNull EditText scorePointEt,
                                      @NonNull LinearLayout scorePointLl,
                                      @NonNull RadioButton scorePointRb,
                                      @NonNull TextView scorePointSaveTv,
                                      @NonNull LinearLayout scorePointTypeLl,
                                      @NonNull RadioGroup scorePointTypeRg,
                                      @NonNull RadioButton scoreRb,
                                      @NonNull RadioButton scoreRightRb,
                                      @NonNull RadioButton scoreRwRb,
                                      @NonNull LinearLayout scoreTypeLl,
                                      @NonNull RadioGroup scoreTypeRg,
                                      @NonNull LinearLayout scoreUnitLl,
                                      @NonNull RecyclerView scoreUnitRv,
                                      @NonNull RadioButton scoreWrongRb,
                                      @NonNull LinearLayout screenOrientationLl,
                                      @NonNull RadioGroup screenOrientationRg,
                                      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.autoCommitCb = autoCommitCb;
        this.autoCommitLl = autoCommitLl;
        this.batchDefaultScoreLl = batchDefaultScoreLl;
        this.batchDefaultScoreRg = batchDefaultScoreRg;
        this.closeIv = closeIv;
        this.confirmTv = confirmTv;
        this.mergeLandRb = mergeLandRb;
        this.mergeVerticalRb = mergeVerticalRb;
        this.orientationLandRb = orientationLandRb;
        this.orientationPortraitRb = orientationPortraitRb;
        this.pageNumLl = pageNumLl;
        this.pageNumRv = pageNumRv;
        this.picMergeTypeLl = picMergeTypeLl;
        this.picMergeTypeRg = picMergeTypeRg;
        this.scoreAllLl = scoreAllLl;
        this.scoreAllRv = scoreAllRv;
        this.scoreMinusRb = scoreMinusRb;
        this.scoreNoneRb = scoreNoneRb;
        this.scorePlusRb = scorePlusRb;
        this.scorePointAllRv = scorePointAllRv;
        this.scorePointEt = scorePointEt;
        this.scorePointLl = scorePointLl;
        this.scorePointRb = scorePointRb;
        this.scorePointSaveTv = scorePointSaveTv;
        this.scorePointTypeLl = scorePointTypeLl;
        this.scorePointTypeRg = scorePointTypeRg;
        this.scoreRb = scoreRb;
        this.scoreRightRb = scoreRightRb;
        this.scoreRwRb = scoreRwRb;
        this.scoreTypeLl = scoreTypeLl;
        this.scoreTypeRg = scoreTypeRg;
        this.scoreUnitLl = scoreUnitLl;
        this.scoreUnitRv = scoreUnitRv;
        this.scoreWrongRb = scoreWrongRb;
        this.screenOrientationLl = screenOrientationLl;
        this.screenOrientationRg = screenOrientationRg;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
    }

    /**
     * The return type is narrowed from the View that ViewBinding declares to LinearLayout, so
     * callers can use LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMarkSettingLandBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller must add getRoot() to a view hierarchy itself before
        // it can be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMarkSettingLandBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing a possibly non-null parent with attach false lets the root take LayoutParams
        // from that parent while adding it stays under the flag below. If attachToParent is true
        // and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.pop_mark_setting_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The newly inflated root goes through the same bind used for existing views, so both
        // paths check for missing views in the same way.
        return bind(root);
    }

    @NonNull
    public static PopMarkSettingLandBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so its last value survives the break and feeds
        // the error message after the block.
        int id;
        // Any failed lookup breaks out to the code after this block and skips the return, so the
        // single throw there covers every lookup.
        missingId: {
            id = R.id.auto_commit_cb;
            // findViewById searches rootView and its descendants. Its generic result is cast to
            // the declared type on assignment, so a different view class under auto_commit_cb
            // fails here with ClassCastException, not with the missing-ID exception.
            CheckBox autoCommitCb = rootView.findViewById(id);
            if (autoCommitCb == null) {
                break missingId;
            }

            id = R.id.auto_commit_ll;
            LinearLayout autoCommitLl = rootView.findViewById(id);
            if (autoCommitLl == null) {
                break missingId;
            }

            id = R.id.batch_default_score_ll;
            LinearLayout batchDefaultScoreLl = rootView.findViewById(id);
            if (batchDefaultScoreLl == null) {
                break missingId;
            }

            id = R.id.batch_default_score_rg;
            // RadioGroup extends LinearLayout, so a RadioGroup placed under a LinearLayout-typed
            // ID such as batch_default_score_ll would pass that cast, while this lookup needs a
            // RadioGroup or a subclass.
            RadioGroup batchDefaultScoreRg = rootView.findViewById(id);
            if (batchDefaultScoreRg == null) {
                break missingId;
            }

            id = R.id.close_iv;
            // close_iv is also looked up by the other bindings in this document. Each bind
            // searches only the root it is given, so the same ID in several layouts causes no
            // conflict.
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            // Example: if the layout had no confirm_tv, the five lookups above succeed, id is set
            // to R.id.confirm_tv, the lookup returns null, and the break leaves id holding it, so
            // the message ends in ':id/confirm_tv'.
            TextView confirmTv = rootView.findViewById(id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.merge_land_rb;
            // RadioButton and CheckBox are sibling subclasses of CompoundButton, so a layout that
            // used one in place of the other under this ID would fail the cast.
            RadioButton mergeLandRb = rootView.findViewById(id);
            if (mergeLandRb == null) {
                break missingId;
            }

            id = R.id.merge_vertical_rb;
            RadioButton mergeVerticalRb = rootView.findViewById(id);
            if (mergeVerticalRb == null) {
                break missingId;
            }

            id = R.id.orientation_land_rb;
            RadioButton orientationLandRb = rootView.findViewById(id);
            if (orientationLandRb == null) {
                break missingId;
            }

            id = R.id.orientation_portrait_rb;
            RadioButton orientationPortraitRb = rootView.findViewById(id);
            if (orientationPortraitRb == null) {
                break missingId;
            }

            id = R.id.page_num_ll;
            LinearLayout pageNumLl = rootView.findViewById(id);
            if (pageNumLl == null) {
                break missingId;
            }

            id = R.id.page_num_rv;
            RecyclerView pageNumRv = rootView.findViewById(id);
            if (pageNumRv == null) {
                break missingId;
            }

            id = R.id.pic_merge_type_ll;
            LinearLayout picMergeTypeLl = rootView.findViewById(id);
            if (picMergeTypeLl == null) {
                break missingId;
            }

            id = R.id.pic_merge_type_rg;
            RadioGroup picMergeTypeRg = rootView.findViewById(id);
            if (picMergeTypeRg == null) {
                break missingId;
            }

            id = R.id.score_all_ll;
            LinearLayout scoreAllLl = rootView.findViewById(id);
            if (scoreAllLl == null) {
                break missingId;
            }

            id = R.id.score_all_rv;
            // score_all_rv and score_unit_rv are also bound by PopMarkSettingBinding. There they
            // are only two of five views, while here the same IDs sit among many more required
            // ones.
            RecyclerView scoreAllRv = rootView.findViewById(id);
            if (scoreAllRv == null) {
                break missingId;
            }

            id = R.id.score_minus_rb;
            RadioButton scoreMinusRb = rootView.findViewById(id);
            if (scoreMinusRb == null) {
                break missingId;
            }

            id = R.id.score_none_rb;
            RadioButton scoreNoneRb = rootView.findViewById(id);
            if (scoreNoneRb == null) {
                break missingId;
            }

            id = R.id.score_plus_rb;
            RadioButton scorePlusRb = rootView.findViewById(id);
            if (scorePlusRb == null) {
                break missingId;
            }

            id = R.id.score_point_all_rv;
            RecyclerView scorePointAllRv = rootView.findViewById(id);
            if (scorePointAllRv == null) {
                break missingId;
            }

            id = R.id.score_point_et;
            // EditText extends TextView, so a plain TextView declared under score_point_et fails
            // this cast. An EditText under a TextView-typed ID such as confirm_tv would pass.
            EditText scorePointEt = rootView.findViewById(id);
            if (scorePointEt == null) {
                break missingId;
            }

            id = R.id.score_point_ll;
            LinearLayout scorePointLl = rootView.findViewById(id);
            if (scorePointLl == null) {
                break missingId;
            }

            id = R.id.score_point_rb;
            RadioButton scorePointRb = rootView.findViewById(id);
            if (scorePointRb == null) {
                break missingId;
            }

            id = R.id.score_point_save_tv;
            TextView scorePointSaveTv = rootView.findViewById(id);
            if (scorePointSaveTv == null) {
                break missingId;
            }

            id = R.id.score_point_type_ll;
            LinearLayout scorePointTypeLl = rootView.findViewById(id);
            if (scorePointTypeLl == null) {
                break missingId;
            }

            id = R.id.score_point_type_rg;
            RadioGroup scorePointTypeRg = rootView.findViewById(id);
            if (scorePointTypeRg == null) {
                break missingId;
            }

            id = R.id.score_rb;
            // If an ID occurred twice inside this root, findViewById would return only the first
            // match its traversal reaches, and bind does not detect the duplicate.
            RadioButton scoreRb = rootView.findViewById(id);
            if (scoreRb == null) {
                break missingId;
            }

            id = R.id.score_right_rb;
            RadioButton scoreRightRb = rootView.findViewById(id);
            if (scoreRightRb == null) {
                break missingId;
            }

            id = R.id.score_rw_rb;
            RadioButton scoreRwRb = rootView.findViewById(id);
            if (scoreRwRb == null) {
                break missingId;
            }

            id = R.id.score_type_ll;
            LinearLayout scoreTypeLl = rootView.findViewById(id);
            if (scoreTypeLl == null) {
                break missingId;
            }

            id = R.id.score_type_rg;
            RadioGroup scoreTypeRg = rootView.findViewById(id);
            if (scoreTypeRg == null) {
                break missingId;
            }

            id = R.id.score_unit_ll;
            LinearLayout scoreUnitLl = rootView.findViewById(id);
            if (scoreUnitLl == null) {
                break missingId;
            }

            id = R.id.score_unit_rv;
            RecyclerView scoreUnitRv = rootView.findViewById(id);
            if (scoreUnitRv == null) {
                break missingId;
            }

            id = R.id.score_wrong_rb;
            RadioButton scoreWrongRb = rootView.findViewById(id);
            if (scoreWrongRb == null) {
                break missingId;
            }

            id = R.id.screen_orientation_ll;
            LinearLayout screenOrientationLl = rootView.findViewById(id);
            if (screenOrientationLl == null) {
                break missingId;
            }

            id = R.id.screen_orientation_rg;
            RadioGroup screenOrientationRg = rootView.findViewById(id);
            if (screenOrientationRg == null) {
                break missingId;
            }

            id = R.id.sub_title_tv;
            TextView subTitleTv = rootView.findViewById(id);
            if (subTitleTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root cast happens only after every child lookup has passed, so a
            // non-LinearLayout root is reported by ClassCastException, and only when all views are
            // present.
            return new PopMarkSettingLandBinding((LinearLayout) rootView, autoCommitCb,
                    autoCommitLl, batchDefaultScoreLl, batchDefaultScoreRg, closeIv, confirmTv,
                    mergeLandRb, mergeVerticalRb, orientationLandRb, orientationPortraitRb,
                    pageNumLl, pageNumRv, picMergeTypeLl, picMergeTypeRg, scoreAllLl, scoreAllRv,
                    scoreMinusRb, scoreNoneRb, scorePlusRb, scorePointAllRv, scorePointEt,
                    scorePointLl, scorePointRb, scorePointSaveTv, scorePointTypeLl,
                    scorePointTypeRg, scoreRb, scoreRightRb, scoreRwRb, scoreTypeLl, scoreTypeRg,
                    scoreUnitLl, scoreUnitRv, scoreWrongRb, screenOrientationLl, screenOrientationRg,
                    subTitleTv, titleTv);
        }
        // getResourceName returns the full 'package:type/entry' form. If title_tv, the last
        // lookup, were the one missing, the message would end in ':id/title_tv'.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so code
        // handling a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
