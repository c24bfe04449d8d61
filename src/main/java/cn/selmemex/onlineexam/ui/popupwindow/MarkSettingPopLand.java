/*
 * Builds and runs a popup of marking settings: the score type, score units and preset scores,
 * click-to-score points in plus or minus mode, auto commit, picture merge direction, screen
 * orientation, page number and the batch default score. The constructor copies the caller's lists
 * into its own fields, inflates the layout, and binds three grids and an optional page grid to
 * adapters. All adapter callbacks go to one internal listener, which edits the field lists in
 * place and refreshes the adapters. The radio groups and checkbox write their choices into fields,
 * and the confirm button passes the collected state to the caller's listener.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.ui.MarkScorePointAdapter;
import cn.selmemex.onlineexam.ui.adapter.MarkPageNumAdapter;
import cn.selmemex.onlineexam.ui.adapter.MarkScoreAllAdapter;
import cn.selmemex.onlineexam.ui.adapter.MarkScoreUnitAdapter;
import cn.selmemex.onlineexam.utils.CommUtil;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A PopupWindow that holds its own copy of every marking setting; nothing is written back to the
 * caller until confirm is pressed.
 */
public class MarkSettingPopLand extends PopupWindow {
    private static final String TAG = "MarkSettingPopLand";

    /**
     * Also cast to Activity in show(), so it must be an Activity context there.
     */
    private Context context;

    /**
     * Passed with questType and isBatchMode to CustomUtil to decide which score types may be
     * chosen.
     */
    private int operType;
    /**
     * Upper bound used when onScoreUnitItemClick rebuilds scoreAllList; it is always appended as
     * the last entry.
     */
    private float questionScore;
    /**
     * Largest value handleScorePointSave accepts for a new score point.
     */
    private float allItemMaxScore;
    /**
     * Field lists are filled with addAll rather than assigned, and the adapters are built with
     * these same objects, so later changes go through clear/add/remove on them.
     */
    private List<Float> scoreUnitList = new ArrayList<>();
    /**
     * Boxed; it is unboxed when compared in onScoreUnitItemClick and when passed to
     * onConfirmClick.
     */
    private Float selScoreUnit;
    private List<Float> scoreAllList = new ArrayList<>();
    /**
     * Scores the user has toggled on in the score grid; cleared whenever the score unit changes.
     */
    private List<Float> selectScoreList = new ArrayList<>();
    /**
     * The plus and minus score point lists are kept apart; minus entries are stored as negative
     * values, as handleScorePointSave shows.
     */
    private List<Float> scorePointPlusList = new ArrayList<>();
    private List<Float> scorePointMinusList = new ArrayList<>();
    /**
     * The list shown by the score point grid: a copy of the plus or minus list, chosen by
     * scorePointType and rebuilt by setCurScorePointList.
     */
    private List<Float> curScorePointList = new ArrayList<>();
    private List<Float> selectScorePointPlusList = new ArrayList<>();
    private List<Float> selectScorePointMinusList = new ArrayList<>();
    /**
     * Working selection for the grid, mirrored into the plus or minus selected list after each
     * click in onScorePointItemClick.
     */
    private List<Float> selectScorePointList = new ArrayList<>();
    private boolean isFixScore;

    /**
     * autoCommitEnable controls whether the auto commit row is shown and whether the checkbox may
     * stay checked; autoCommitOpen is the current choice sent on confirm.
     */
    boolean autoCommitEnable = false;
    boolean autoCommitOpen = false;
    /**
     * The caller's listener; it only receives onConfirmClick, forwarded from the internal
     * listener.
     */
    private MarkSettingPop.OnMarkSettingListener extraOnPopListener;


    private boolean picMergeEnable = true;
    /**
     * 1 when merge_land_rb is chosen, otherwise 2.
     */
    private int picMergeType = 2;
    /**
     * Starts as the current device orientation and is then overwritten by the orientation radio
     * group with 1 or 2, the values of Configuration.ORIENTATION_PORTRAIT and
     * ORIENTATION_LANDSCAPE.
     */
    private int screenOrientation;

    private boolean showScoreType = false;
    /**
     * 1, 2 or 3, matching score_rw_rb, score_rb and score_point_rb in the score type listener;
     * type 3 turns on click-to-score and hides the auto commit and batch default rows.
     */
    private int scoreType = 1;
    /**
     * 2 selects minus mode; any other value is treated as plus mode.
     */
    private int scorePointType = 1;

    private boolean pageNumEnable = false;
    /**
     * Boxed and unboxed when passed to onConfirmClick as an int, so it should be non-null at
     * confirm.
     */
    private Integer selPageNum;
    private List<Integer> pageNumList = new ArrayList<>();

    private boolean batchDefaultScoreTypeEnable = false;
    /**
     * 1, 2 or 3, matching score_none_rb, score_right_rb and score_wrong_rb.
     */
    private int batchDefaultScoreType = 1;

    /**
     * Each support flag shows or hides one score type radio, and setScoreTypeView reads them to
     * pick the visible panel.
     */
    private boolean isScoreRWSupport = false;
    private boolean isScoreSupport = false;
    private boolean isScorePointSupport = false;
    private QuestionInfoBean questionInfoBean;
    private boolean isBatchMode;
    private String questType;

    private RecyclerView scoreUnitRv;
    private MarkScoreUnitAdapter markScoreUnitAdapter;

    private RecyclerView scoreAllRv;
    private MarkScoreAllAdapter markScoreAllAdapter;

    private ImageView mCloseIv;

    private LinearLayout scoreUnitLl;
    private LinearLayout scoreAllLl;

    private TextView confirmTv;

    private CheckBox autoCommitCb;
    private LinearLayout autoCommitLl;

    private LinearLayout picMergeTypeLl;
    private RadioGroup picMergeTypeRg;
    private RadioButton mergeLandRb;
    private RadioButton mergeVerticalRb;

    private LinearLayout screenOrientationLl;
    private RadioGroup screenOrientationRg;
    private RadioButton orientationLandRb;
    private RadioButton orientationPortraitRb;

    private LinearLayout scoreTypeLl;
    private RadioGroup scoreTypeRg;
    private RadioButton scoreRwRb;
    private RadioButton scoreRb;
    private RadioButton scorePointRb;

    private LinearLayout pageNumLl;
    private RecyclerView pageNumRv;
    private MarkPageNumAdapter markPageNumAdapter;

    private LinearLayout batchDefaultScoreLl;
    private RadioGroup batchDefaultScoreRg;
    private RadioButton scoreNoneRb;
    private RadioButton scoreRightRb;
    private RadioButton scoreWrongRb;

    private LinearLayout scorePointLl;
    private RadioGroup scorePointTypeRg;
    private RadioButton scorePlusRb;
    private RadioButton scoreMinusRb;
    private RecyclerView scorePointAllRv;
    private EditText scorePointEt;
    private TextView scorePointSaveTv;
    private MarkScorePointAdapter markScorePointAdapter;

    public MarkSettingPopLand(Context context, int operType, float questionScore, float allItemMaxScore
            , final List<Float> scoreUnitList, final Float selScoreUnit
            , List<Float> scoreAllList, List<Float> selectScoreList
            , boolean isFixScore
            , final boolean autoCommitEnable, boolean autoCommitOpen
            , boolean picMergeEnable, int picMergeType
            , boolean showScoreType, int scoreType
            , boolean pageNumEnable, List<Integer> pageNumList, Integer selPageNum
            , boolean batchDefaultScoreTypeEnable, int batchDefaultScoreType
            , QuestionInfoBean questionInfoBean
            , boolean isBatchMode
            , int scorePointType,
            List<Float> scorePointPlusList,
            List<Float> scorePointMinusList,
            List<Float> selectScorePointPlusList,
            List<Float> selectScorePointMinusList
            , String questType
            , final MarkSettingPop.OnMarkSettingListener onPopListener) {
        super();
        this.context = context;

        // Focusable and outside-touchable so the popup takes input and can be dismissed by
        // touching outside it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        screenOrientation = ScreenUtil.getScreenOrientation(context);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        // Portrait: full screen width and a fixed 510dp height, so it can sit at the bottom in
        // show(). Landscape: a fixed 550dp width and full height, shown at the right edge.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setWidth(metric.widthPixels);
            setHeight(ScreenUtil.dip2px(510f));
        } else {
            setWidth(ScreenUtil.dip2px(550f));
            setHeight(metric.heightPixels);
        }

        // An empty drawable is set as the window background.
        setBackgroundDrawable(new BitmapDrawable());

        // Column count shared by every grid: 9 in landscape, 7 in portrait.
        int spanCount = 9;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 7;
        }

        View markSettingView = LayoutInflater.from(context).inflate(R.layout.pop_mark_setting_land, null);
        setContentView(markSettingView);

        // The single listener handed to all adapters. It must be assigned before the adapters are
        // built below, because each adapter receives this reference at construction.
        mOnPopListener = new MarkSettingPop.OnMarkSettingListener() {
            @Override
            public void onScoreUnitItemClick(int position) {
                // The unboxed comparison below needs selScoreUnit to be non-null.
                float scoreUnit = MarkSettingPopLand.this.scoreUnitList.get(position);
                // Clicking the unit that is already selected does nothing, so the current score
                // selections are kept.
                if (scoreUnit != MarkSettingPopLand.this.selScoreUnit) {
                    MarkSettingPopLand.this.selScoreUnit = scoreUnit;
                    MarkSettingPopLand.this.selectScoreList.clear();
                    MarkSettingPopLand.this.scoreAllList.clear();
                    // Steps from 0 up to, but not including, questionScore. For example,
                    // questionScore 3 with unit 2 gives 0, 2, and the next line appends 3, giving
                    // 0, 2, 3. With unit 1 it gives 0, 1, 2, 3.
                    for (float score = 0f; score < MarkSettingPopLand.this.questionScore; score += MarkSettingPopLand.this.selScoreUnit) {
                        MarkSettingPopLand.this.scoreAllList.add(score);
                    }
                    // Appended after the loop so the full score is always offered, even when it is
                    // not a multiple of the unit.
                    MarkSettingPopLand.this.scoreAllList.add(MarkSettingPopLand.this.questionScore);
                    // Updates both the field and the unit adapter's highlight, then refreshes the
                    // score grid, which now holds the rebuilt list.
                    setSelScoreUnit(scoreUnit);
                    notifyScoreAllDataSetChanged();
                }
            }

            @Override
            public void onScoreItemClick(int position) {
                // Toggles one preset score. Since score is a float it is boxed, so remove(Object)
                // removes by value rather than by index.
                float score = MarkSettingPopLand.this.scoreAllList.get(position);
                if (MarkSettingPopLand.this.selectScoreList.contains(score)) {
                    MarkSettingPopLand.this.selectScoreList.remove(score);
                } else {
                    MarkSettingPopLand.this.selectScoreList.add(score);
                }
                notifyScoreAllDataSetChanged();
            }

            @Override
            public boolean onAutoCommitChanged(boolean autoCommitOpen) {

                // Stores the choice but returns autoCommitEnable; the checkbox listener unchecks
                // the box when this is false.
                MarkSettingPopLand.this.autoCommitOpen = autoCommitOpen;
                return MarkSettingPopLand.this.autoCommitEnable;
            }

            @Override
            public void onConfirmClick(boolean autoCommitOpen, float selScoreUnit, List<Float> selectScoreList, int picMergeType, int scoreType
                    , int pageNum, int batchDefaultScoreType, int screenOrientation
                    , int scorePointType, List<Float> scorePointPlusList, List<Float> scorePointMinusList, List<Float> selectScorePointPlusList, List<Float> selectScorePointMinusList) {

                // The only place the caller's listener is called; the confirm button reaches it
                // through this internal listener.
                if(MarkSettingPopLand.this.extraOnPopListener!=null){
                    MarkSettingPopLand.this.extraOnPopListener.onConfirmClick(autoCommitOpen,selScoreUnit, selectScoreList, picMergeType, scoreType
                            , pageNum, batchDefaultScoreType, screenOrientation
                            , scorePointType, scorePointPlusList, scorePointMinusList, selectScorePointPlusList, selectScorePointMinusList);
                }

            }



            @Override
            public void onPageNumItemClick(int position) {
                // The int and Integer comparison unboxes selPageNum. setSelPageNum also needs
                // markPageNumAdapter, which exists only when pageNumEnable is true.
                int pageNum = MarkSettingPopLand.this.pageNumList.get(position);
                if (pageNum != MarkSettingPopLand.this.selPageNum) {
                    MarkSettingPopLand.this.selPageNum = pageNum;
                    setSelPageNum(pageNum);
                }
            }

            @Override
            public void onScorePointDelClick(int position) {

                // Deletes from the list for the active mode. The matching selection is removed
                // first by value, while the stored list is removed by index, because the index
                // refers to the grid, which shows that same list.
                if (MarkSettingPopLand.this.scorePointType == 2) {
                    Float score = MarkSettingPopLand.this.scorePointMinusList.get(position);
                    if (MarkSettingPopLand.this.selectScorePointMinusList != null && MarkSettingPopLand.this.selectScorePointMinusList.size() > 0 && MarkSettingPopLand.this.selectScorePointMinusList.contains(score)) {
                        MarkSettingPopLand.this.selectScorePointMinusList.remove(score);
                    }
                    MarkSettingPopLand.this.scorePointMinusList.remove(position);
                } else {
                    Float score = MarkSettingPopLand.this.scorePointPlusList.get(position);
                    if (MarkSettingPopLand.this.selectScorePointPlusList != null && MarkSettingPopLand.this.selectScorePointPlusList.size() > 0 && MarkSettingPopLand.this.selectScorePointPlusList.contains(score)) {
                        MarkSettingPopLand.this.selectScorePointPlusList.remove(score);
                    }
                    MarkSettingPopLand.this.scorePointPlusList.remove(position);
                }

                // The grid shows curScorePointList, a copy, so it must be rebuilt from the edited
                // list before notifying the adapter.
                setCurScorePointList();
                markScorePointAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScorePointItemClick(int position) {
                // Selection works only while click-to-score (scoreType 3) is active; otherwise
                // clicks are ignored.
                if (MarkSettingPopLand.this.scoreType == 3) {
                    float selItem = curScorePointList.get(position);
                    if (selectScorePointList.contains(selItem)) {
                        selectScorePointList.remove(selItem);
                    } else {
                        selectScorePointList.add(selItem);
                    }
                    // The new working selection replaces the stored selection for the current
                    // mode, so switching modes keeps each mode's own picks.
                    if (MarkSettingPopLand.this.scorePointType == 2) {
                        MarkSettingPopLand.this.selectScorePointMinusList.clear();
                        MarkSettingPopLand.this.selectScorePointMinusList.addAll(selectScorePointList);
                    } else {

                        MarkSettingPopLand.this.selectScorePointPlusList.clear();
                        MarkSettingPopLand.this.selectScorePointPlusList.addAll(selectScorePointList);
                    }
                    MarkSettingPopLand.this.markScorePointAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDismiss() {

            }
        };

        this.operType = operType;
        this.questionScore = questionScore;
        this.allItemMaxScore = allItemMaxScore;
        // Null or empty caller lists leave the fields as empty lists, so later code never sees a
        // null list here.
        if (scoreUnitList != null && scoreUnitList.size() > 0) {
            this.scoreUnitList.addAll(scoreUnitList);
        }
        this.selScoreUnit = selScoreUnit;
        if (scoreAllList != null && scoreAllList.size() > 0) {
            this.scoreAllList.addAll(scoreAllList);
        }

        if (selectScoreList != null && selectScoreList.size() > 0) {
            this.selectScoreList.addAll(selectScoreList);
        }

        if (scorePointPlusList != null && scorePointPlusList.size() > 0) {
            this.scorePointPlusList.addAll(scorePointPlusList);
        }
        if (scorePointMinusList != null && scorePointMinusList.size() > 0) {
            this.scorePointMinusList.addAll(scorePointMinusList);
        }

        if (selectScorePointPlusList != null && selectScorePointPlusList.size() > 0) {
            this.selectScorePointPlusList.addAll(selectScorePointPlusList);
        }
        if (selectScorePointMinusList != null && selectScorePointMinusList.size() > 0) {
            this.selectScorePointMinusList.addAll(selectScorePointMinusList);
        }

        this.isFixScore = isFixScore;
        this.autoCommitEnable = autoCommitEnable;
        this.autoCommitOpen = autoCommitOpen;

        this.extraOnPopListener = onPopListener;

        this.picMergeEnable = picMergeEnable;
        this.picMergeType = picMergeType;

        this.showScoreType = showScoreType;
        this.scoreType = scoreType;

        this.questionInfoBean = questionInfoBean;
        this.isBatchMode = isBatchMode;
        this.scorePointType = scorePointType;
        this.questType = questType;

        this.pageNumEnable = pageNumEnable;
        if (pageNumList != null && pageNumList.size() > 0) {
            this.pageNumList.addAll(pageNumList);
        }
        this.selPageNum = selPageNum;

        this.batchDefaultScoreTypeEnable = batchDefaultScoreTypeEnable;
        this.batchDefaultScoreType = batchDefaultScoreType;

        // Each view looked up below must exist in pop_mark_setting_land; a missing id would cause
        // a null pointer on first use.
        scoreUnitRv = (RecyclerView) markSettingView.findViewById(R.id.score_unit_rv);
        scoreAllRv = (RecyclerView) markSettingView.findViewById(R.id.score_all_rv);
        mCloseIv = (ImageView) markSettingView.findViewById(R.id.close_iv);

        scoreUnitLl = (LinearLayout) markSettingView.findViewById(R.id.score_unit_ll);
        scoreAllLl = (LinearLayout) markSettingView.findViewById(R.id.score_all_ll);
        confirmTv = (TextView) markSettingView.findViewById(R.id.confirm_tv);

        autoCommitCb = (CheckBox) markSettingView.findViewById(R.id.auto_commit_cb);
        autoCommitLl = (LinearLayout) markSettingView.findViewById(R.id.auto_commit_ll);

        picMergeTypeLl = (LinearLayout) markSettingView.findViewById(R.id.pic_merge_type_ll);
        picMergeTypeRg = (RadioGroup) markSettingView.findViewById(R.id.pic_merge_type_rg);
        mergeLandRb = (RadioButton) markSettingView.findViewById(R.id.merge_land_rb);
        mergeVerticalRb = (RadioButton) markSettingView.findViewById(R.id.merge_vertical_rb);

        screenOrientationLl = (LinearLayout) markSettingView.findViewById(R.id.screen_orientation_ll);
        screenOrientationRg = (RadioGroup) markSettingView.findViewById(R.id.screen_orientation_rg);
        orientationLandRb = (RadioButton) markSettingView.findViewById(R.id.orientation_land_rb);
        orientationPortraitRb = (RadioButton) markSettingView.findViewById(R.id.orientation_portrait_rb);

        scoreTypeLl = (LinearLayout) markSettingView.findViewById(R.id.score_type_ll);
        scoreTypeRg = (RadioGroup) markSettingView.findViewById(R.id.score_type_rg);

        scoreRwRb = (RadioButton) markSettingView.findViewById(R.id.score_rw_rb);
        scoreRb = (RadioButton) markSettingView.findViewById(R.id.score_rb);
        scorePointRb = (RadioButton) markSettingView.findViewById(R.id.score_point_rb);

        pageNumLl = (LinearLayout) markSettingView.findViewById(R.id.page_num_ll);
        pageNumRv = (RecyclerView) markSettingView.findViewById(R.id.page_num_rv);
        //批量评卷默认得分
        batchDefaultScoreLl = (LinearLayout) markSettingView.findViewById(R.id.batch_default_score_ll);
        batchDefaultScoreRg = (RadioGroup) markSettingView.findViewById(R.id.batch_default_score_rg);
        scoreNoneRb = (RadioButton) markSettingView.findViewById(R.id.score_none_rb);
        scoreRightRb = (RadioButton) markSettingView.findViewById(R.id.score_right_rb);
        scoreWrongRb = (RadioButton) markSettingView.findViewById(R.id.score_wrong_rb);

        scorePointLl = (LinearLayout) markSettingView.findViewById(R.id.score_point_ll);
        scorePointTypeRg = (RadioGroup) markSettingView.findViewById(R.id.score_point_type_rg);

        scorePlusRb = (RadioButton) markSettingView.findViewById(R.id.score_plus_rb);
        scoreMinusRb = (RadioButton) markSettingView.findViewById(R.id.score_minus_rb);
        scorePointAllRv = (RecyclerView) markSettingView.findViewById(R.id.score_point_all_rv);
        scorePointEt = (EditText) markSettingView.findViewById(R.id.score_point_et);
        scorePointSaveTv = (TextView) markSettingView.findViewById(R.id.score_point_save_tv);

        // Fills the shown score point list and its selection from the starting mode before the
        // adapter is created.
        setCurScorePointList();

        CustomUtil.isShortAnswerOrComposition(MarkSettingPopLand.this.questType);

        // Each score type is offered only if CustomUtil allows it. Score point support also needs
        // questionInfoBean and is false without it.
        isScoreRWSupport = CustomUtil.isScoreRWSetSupport(MarkSettingPopLand.this.operType, MarkSettingPopLand.this.questType, MarkSettingPopLand.this.isBatchMode);
        isScoreSupport = CustomUtil.isScoreSetSupport(MarkSettingPopLand.this.isFixScore);
        if (MarkSettingPopLand.this.questionInfoBean != null) {
            isScorePointSupport = CustomUtil.isScorePointSetSupport(MarkSettingPopLand.this.questionInfoBean, MarkSettingPopLand.this.isFixScore, MarkSettingPopLand.this.isBatchMode, MarkSettingPopLand.this.operType);
        } else {
            isScorePointSupport = false;
        }
        // Hides each score type radio that is not supported, so only allowed types can be picked.
        if (!isScoreRWSupport) {
            scoreRwRb.setVisibility(View.GONE);
        } else {
            scoreRwRb.setVisibility(View.VISIBLE);
        }
        if (!isScoreSupport) {
            scoreRb.setVisibility(View.GONE);
        } else {
            scoreRb.setVisibility(View.VISIBLE);
        }
        if (!isScorePointSupport) {
            scorePointRb.setVisibility(View.GONE);
        } else {
            scorePointRb.setVisibility(View.VISIBLE);
        }

        // Runs after the support flags are set, because it reads them to choose the visible panel
        // and the checked radio.
        setScoreTypeView();

        // 2: minus mode, otherwise plus mode
        if (MarkSettingPopLand.this.scorePointType == 2) {
            // Set before scorePointTypeRg gets its listener, so this initial check does not
            // rebuild the list again.
            scoreMinusRb.setChecked(true);
        } else {
            scorePlusRb.setChecked(true);
        }

        // All three grids share the internal listener and spanCount, and each is given the field
        // lists and selections it renders.
        markScoreUnitAdapter = new MarkScoreUnitAdapter(MarkSettingPopLand.this.scoreUnitList, MarkSettingPopLand.this.selScoreUnit, MarkSettingPopLand.this.context, MarkSettingPopLand.this.mOnPopListener);
        RecyclerView.LayoutManager scoreUnitRvLayoutManager = new GridLayoutManager(MarkSettingPopLand.this.context, spanCount);
        scoreUnitRv.setLayoutManager(scoreUnitRvLayoutManager);
        scoreUnitRv.setAdapter(MarkSettingPopLand.this.markScoreUnitAdapter);

        markScoreAllAdapter = new MarkScoreAllAdapter(MarkSettingPopLand.this.scoreAllList, MarkSettingPopLand.this.selectScoreList, MarkSettingPopLand.this.context, MarkSettingPopLand.this.mOnPopListener);
        RecyclerView.LayoutManager scoreAllRvLayoutManager = new GridLayoutManager(MarkSettingPopLand.this.context, spanCount);
        scoreAllRv.setLayoutManager(scoreAllRvLayoutManager);
        scoreAllRv.setAdapter(MarkSettingPopLand.this.markScoreAllAdapter);

        markScorePointAdapter = new MarkScorePointAdapter(MarkSettingPopLand.this.curScorePointList, MarkSettingPopLand.this.selectScorePointList, MarkSettingPopLand.this.context, MarkSettingPopLand.this.mOnPopListener);
        RecyclerView.LayoutManager scorePointAllRvLayoutManager = new GridLayoutManager(MarkSettingPopLand.this.context, spanCount);
        scorePointAllRv.setLayoutManager(scorePointAllRvLayoutManager);
        scorePointAllRv.setAdapter(MarkSettingPopLand.this.markScorePointAdapter);


        // Initial checkbox and radio states are set before their listeners are attached below, so
        // setup does not trigger the change handlers.
        autoCommitCb.setChecked(MarkSettingPopLand.this.autoCommitOpen);

        setAutoCommitView();

        if (MarkSettingPopLand.this.picMergeEnable) {
            picMergeTypeLl.setVisibility(View.VISIBLE);
            // picMergeType 1 checks the horizontal merge radio; any other value checks the
            // vertical one.
            if (MarkSettingPopLand.this.picMergeType == 1) {
                mergeLandRb.setChecked(true);
                mergeVerticalRb.setChecked(false);
            } else {
                mergeLandRb.setChecked(false);
                mergeVerticalRb.setChecked(true);
            }
        } else {

            picMergeTypeLl.setVisibility(View.GONE);

        }

        // 1 equals Configuration.ORIENTATION_PORTRAIT, so the radio starts on the orientation that
        // was read from the device.
        if (MarkSettingPopLand.this.screenOrientation == 1) {
            orientationPortraitRb.setChecked(true);
            orientationLandRb.setChecked(false);
        } else {
            orientationPortraitRb.setChecked(false);
            orientationLandRb.setChecked(true);
        }


        picMergeTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkableId) {
                // Any id other than merge_land_rb is stored as 2.
                if (checkableId == R.id.merge_land_rb) {
                    MarkSettingPopLand.this.picMergeType = 1;
                } else {
                    MarkSettingPopLand.this.picMergeType = 2;
                }
            }
        });

        // Only records the choice for confirm; the popup's size and position stay as computed from
        // the orientation at construction.
        screenOrientationRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkableId) {
                if (checkableId == R.id.orientation_portrait_rb) {
                    MarkSettingPopLand.this.screenOrientation = 1;
                } else {
                    MarkSettingPopLand.this.screenOrientation = 2;
                }
            }
        });

        // Switching type updates three dependent areas: the score panels, the auto commit row and
        // the batch default row, which are all hidden for type 3.
        scoreTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkableId) {
                if (checkableId == R.id.score_rb) {
                    // A toast warns when leaving type 3. The score point lists themselves are
                    // kept.
                    if (MarkSettingPopLand.this.scoreType == 3) {
                        ToastUtil.show(context, "非点击打分下提交会清空点击打分痕迹");
                    }
                    MarkSettingPopLand.this.scoreType = 2;
                } else if (checkableId == R.id.score_point_rb) {
                    MarkSettingPopLand.this.scoreType = 3;
                } else {
                    if (MarkSettingPopLand.this.scoreType == 3) {
                        ToastUtil.show(context, "非点击打分下提交会清空点击打分痕迹");
                    }
                    MarkSettingPopLand.this.scoreType = 1;
                }

                // setScoreTypeView calls setChecked on the radio that is already checked, which
                // causes no further change event here.
                setScoreTypeView();
                setAutoCommitView();
                setbatchDefaultScoreLl();

            }
        });

        // Switching plus or minus mode swaps the grid contents and its selection to the other
        // mode's lists.
        scorePointTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkableId) {
                if (checkableId == R.id.score_minus_rb) {
                    MarkSettingPopLand.this.scorePointType = 2;
                } else {
                    MarkSettingPopLand.this.scorePointType = 1;
                }
                setCurScorePointList();
                markScorePointAdapter.notifyDataSetChanged();
            }
        });

        // The page grid and its adapter are created only when page numbers are enabled; otherwise
        // markPageNumAdapter stays null.
        if (MarkSettingPopLand.this.pageNumEnable) {
            pageNumLl.setVisibility(View.VISIBLE);
            markPageNumAdapter = new MarkPageNumAdapter(MarkSettingPopLand.this.pageNumList, MarkSettingPopLand.this.selPageNum, MarkSettingPopLand.this.context, MarkSettingPopLand.this.mOnPopListener);
            RecyclerView.LayoutManager pageNumRvLayoutManager = new GridLayoutManager(MarkSettingPopLand.this.context, spanCount);
            pageNumRv.setLayoutManager(pageNumRvLayoutManager);
            pageNumRv.setAdapter(MarkSettingPopLand.this.markPageNumAdapter);
        } else {
            pageNumLl.setVisibility(View.GONE);

        }


        // Called before the listener is attached, so its setChecked calls do not change
        // batchDefaultScoreType during setup.
        setbatchDefaultScoreLl();
        batchDefaultScoreRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkableId) {
                if (checkableId == R.id.score_none_rb) {
                    MarkSettingPopLand.this.batchDefaultScoreType = 1;
                } else if (checkableId == R.id.score_right_rb) {
                    MarkSettingPopLand.this.batchDefaultScoreType = 2;
                } else {
                    MarkSettingPopLand.this.batchDefaultScoreType = 3;
                }
            }
        });


        // Close dismisses the popup and calls the internal listener's onDismiss, whose body is
        // empty, so the caller's listener gets no dismiss call from here.
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarkSettingPopLand.this.dismiss();
                if (MarkSettingPopLand.this.mOnPopListener != null) {
                    MarkSettingPopLand.this.mOnPopListener.onDismiss();
                }
            }
        });

        // Confirm does not dismiss the popup; it reorders the selections and sends every setting
        // through the internal listener to the caller's listener.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MarkSettingPopLand.this.mOnPopListener != null) {
                    // Must run before the call so the selected score points are sent in the same
                    // order as the stored lists.
                    setAllSelectScoreList();
                    // selScoreUnit and selPageNum are boxed fields unboxed into the float and int
                    // parameters, so both must be non-null here.
                    MarkSettingPopLand.this.mOnPopListener.onConfirmClick(MarkSettingPopLand.this.autoCommitOpen, MarkSettingPopLand.this.selScoreUnit, MarkSettingPopLand.this.selectScoreList, MarkSettingPopLand.this.picMergeType, MarkSettingPopLand.this.scoreType
                            , MarkSettingPopLand.this.selPageNum, MarkSettingPopLand.this.batchDefaultScoreType, MarkSettingPopLand.this.screenOrientation
                            , MarkSettingPopLand.this.scorePointType, MarkSettingPopLand.this.scorePointPlusList, MarkSettingPopLand.this.scorePointMinusList
                            , MarkSettingPopLand.this.selectScorePointPlusList, MarkSettingPopLand.this.selectScorePointMinusList);
                }

            }
        });

        // When the internal listener reports auto commit is not allowed, the box is unchecked
        // again. That fires this handler once more with false, which also stores false.
        autoCommitCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.d(TAG, "onCheckedChanged", "isChecked=" + isChecked);
                if (MarkSettingPopLand.this.mOnPopListener != null) {
                    boolean autoCommitEnable = MarkSettingPopLand.this.mOnPopListener.onAutoCommitChanged(isChecked);
                    // Uses a local of the same name as the field; the returned value is
                    // autoCommitEnable from onAutoCommitChanged.
                    if (!autoCommitEnable) {
                        autoCommitCb.setChecked(false);
                    }
                }
            }
        });

        // Reads the raw text and leaves all checks to handleScorePointSave.
        scorePointSaveTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String text = MarkSettingPopLand.this.scorePointEt.getText().toString();
                handleScorePointSave(text);
            }
        });

    }

    /**
     * Checks the typed value in order (empty, numeric, maximum, step of 0.5) and shows a toast at
     * the first failure. On success it stores the value in the current mode's list, keeps that
     * list sorted, clears the input and refreshes the grid.
     */
    private void handleScorePointSave(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(context, "请输入分数");
        } else {
            // CommUtil decides whether the text can be parsed; Float.valueOf is used only after
            // that check passes.
            if (CommUtil.isDoubleOrFloat(text)) {
                float floatText = Float.valueOf(text);
                // Compared against allItemMaxScore, the maximum for the whole question, rather
                // than questionScore.
                if (floatText > allItemMaxScore) {
                    ToastUtil.show(context, "当前题目的最大分值为" + CustomUtil.getScoreText("" + allItemMaxScore) + "，请重新输入");
                } else if (floatText % 0.5 != 0) {
                    ToastUtil.show(context, "请输入0.5的倍数");
                } else {
                    // A negative value that passed the checks above, such as -2 whose remainder is
                    // -0.0, is replaced with 0.5.
                    if (floatText < 0) {
                        floatText = 0.5f;
                    }

                    // In minus mode the value is stored as its negative, for example 1.5 becomes
                    // -1.5. A typed 0 becomes -0.0, which equals 0f and is rejected.
                    if (scorePointType == 2) {
                        floatText = 0f - floatText;
                        if (floatText == 0f) {
                            ToastUtil.show(context, "减法模式下分数需大于0");
                        } else {
                            // Duplicates are found with equals on Float against the already
                            // negated value; the toast shows that negative text.
                            if (scorePointMinusList.contains(floatText)) {
                                ToastUtil.show(context, "已经有" + CustomUtil.getScoreText("" + floatText));
                            } else {
                                scorePointEt.setText("");
                                scorePointMinusList.add(floatText);
                                // The sorted result is copied back into the same list object,
                                // because curScorePointList is rebuilt from it and that object is
                                // what confirm sends.
                                List<Float> sortList = CustomUtil.sortScorePointList(scorePointMinusList);
                                scorePointMinusList.clear();
                                scorePointMinusList.addAll(sortList);
                            }
                        }
                    } else {
                        // Plus mode accepts 0, since only minus mode rejects a zero value.
                        if (scorePointPlusList.contains(floatText)) {
                            ToastUtil.show(context, "已经有+" + CustomUtil.getScoreText("" + floatText));
                        } else {
                            scorePointEt.setText("");
                            scorePointPlusList.add(floatText);
                            List<Float> sortList = CustomUtil.sortScorePointList(scorePointPlusList);
                            scorePointPlusList.clear();
                            scorePointPlusList.addAll(sortList);
                        }

                    }
                    // Also runs when a duplicate was rejected; then it only rebuilds the same list
                    // and its selection.
                    setCurScorePointList();
                    markScorePointAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.show(context, "输入的内容不合法");
            }
        }
    }

    /**
     * Assigned in the constructor before any adapter is built, and used as the callback target for
     * every adapter and for the close and confirm buttons.
     */
    private MarkSettingPop.OnMarkSettingListener mOnPopListener;

    /**
     * Keeps the field and the unit adapter's highlight in step, then redraws the unit grid.
     */
    public void setSelScoreUnit(float toSelScoreUnit) {
        selScoreUnit = toSelScoreUnit;
        markScoreUnitAdapter.setSelScoreUnit(toSelScoreUnit);
        markScoreUnitAdapter.notifyDataSetChanged();
    }

    /**
     * Relies on markPageNumAdapter, which exists only when pageNumEnable was true at construction.
     */
    public void setSelPageNum(int toSelPageNum) {
        selPageNum = toSelPageNum;
        markPageNumAdapter.setSelData(toSelPageNum);
        markPageNumAdapter.notifyDataSetChanged();
    }

    /**
     * Only redraws the unit grid; any change to its data must already be made in scoreUnitList.
     */
    public void notifyUnitDataSetChanged() {
        markScoreUnitAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the score grid after scoreAllList or selectScoreList has been changed in place.
     */
    public void notifyScoreAllDataSetChanged() {
        markScoreAllAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the screenOrientation field, which the orientation radio may have changed since
     * construction. Portrait anchors at the bottom and landscape at the right, to match the size
     * set in the constructor. The freshly inflated layout is only used as the anchor view for
     * showAtLocation.
     */
    public void show() {
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            View express_viewPager = ((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null);
            showAtLocation(express_viewPager, Gravity.BOTTOM, 0, 0);
        } else {
            View express_viewPager = ((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null);
            showAtLocation(express_viewPager, Gravity.RIGHT, 0, 0);
        }
    }

    /**
     * The type radio row appears only when at least two types are supported. The panel shown
     * depends on scoreType and its support flag; an unsupported or unknown type hides all three
     * panels.
     */
    private void setScoreTypeView() {
        if ((isScoreRWSupport && isScoreSupport) || (isScoreRWSupport && isScorePointSupport) || (isScoreSupport && isScorePointSupport)) {
            scoreTypeLl.setVisibility(View.VISIBLE);
        } else {
            scoreTypeLl.setVisibility(View.GONE);
        }
        // Type 1 needs no extra input, so the unit, score and score point panels are all hidden.
        if (isScoreRWSupport && scoreType == 1) {
            scoreRwRb.setChecked(true);
            scoreUnitLl.setVisibility(View.GONE);
            scoreAllLl.setVisibility(View.GONE);
            scorePointLl.setVisibility(View.GONE);
        } else if (isScoreSupport && scoreType == 2) {
            scoreRb.setChecked(true);
            scoreUnitLl.setVisibility(View.VISIBLE);
            scoreAllLl.setVisibility(View.VISIBLE);
            scorePointLl.setVisibility(View.GONE);
        } else if (isScorePointSupport && scoreType == 3) {
            scorePointRb.setChecked(true);
            scoreUnitLl.setVisibility(View.GONE);
            scoreAllLl.setVisibility(View.GONE);
            scorePointLl.setVisibility(View.VISIBLE);
        } else {
            scoreUnitLl.setVisibility(View.GONE);
            scoreAllLl.setVisibility(View.GONE);
            scorePointLl.setVisibility(View.GONE);
        }
    }

    /**
     * Clears and refills the shown list and its working selection from the plus or minus lists,
     * chosen by scorePointType. Call it after any change to those lists or to the mode, then
     * notify the adapter.
     */
    private void setCurScorePointList() {
        curScorePointList.clear();
        selectScorePointList.clear();
        if (scorePointType == 2) {
            curScorePointList.addAll(scorePointMinusList);
            selectScorePointList.addAll(selectScorePointMinusList);
        } else {
            curScorePointList.addAll(scorePointPlusList);
            selectScorePointList.addAll(selectScorePointPlusList);
        }
    }

    /**
     * The auto commit row needs the feature enabled and a score type other than click-to-score.
     */
    private void setAutoCommitView() {
        if (MarkSettingPopLand.this.autoCommitEnable && MarkSettingPopLand.this.scoreType != 3) {
            autoCommitLl.setVisibility(View.VISIBLE);
        } else {
            autoCommitLl.setVisibility(View.GONE);
        }
    }

    /**
     * Shown under the same rule as auto commit; values other than 2 and 3 check the first radio.
     */
    private void setbatchDefaultScoreLl() {
        if (MarkSettingPopLand.this.batchDefaultScoreTypeEnable && MarkSettingPopLand.this.scoreType != 3) {
            batchDefaultScoreLl.setVisibility(View.VISIBLE);
            if (MarkSettingPopLand.this.batchDefaultScoreType == 3) {
                scoreNoneRb.setChecked(false);
                scoreRightRb.setChecked(false);
                scoreWrongRb.setChecked(true);
            } else if (MarkSettingPopLand.this.batchDefaultScoreType == 2) {
                scoreNoneRb.setChecked(false);
                scoreRightRb.setChecked(true);
                scoreWrongRb.setChecked(false);
            } else {
                scoreNoneRb.setChecked(true);
                scoreRightRb.setChecked(false);
                scoreWrongRb.setChecked(false);
            }
        } else {
            batchDefaultScoreLl.setVisibility(View.GONE);
        }
    }

    /**
     * Rewrites each selected list in the order of its stored list and drops selections no longer
     * present in it. For example, stored [1, 2, 3] with selected [3, 1] becomes [1, 3].
     */
    private void setAllSelectScoreList() {
        // Skipped when either list is empty, so a selection is left untouched when its stored list
        // is empty.
        if (selectScorePointPlusList != null && selectScorePointPlusList.size() > 0 && scorePointPlusList != null && scorePointPlusList.size() > 0) {
            List<Float> sortScorePointList = new ArrayList<>();
            // Membership uses Float.equals, so a selected value must match a stored value exactly
            // to be kept.
            for (Float selectScorePointPlus : scorePointPlusList) {
                if (selectScorePointPlusList.contains(selectScorePointPlus)) {
                    sortScorePointList.add(selectScorePointPlus);
                }
            }
            selectScorePointPlusList.clear();
            selectScorePointPlusList.addAll(sortScorePointList);
        }

        // Same reordering for the negative minus-mode lists, following the order that
        // CustomUtil.sortScorePointList gave them.
        if (selectScorePointMinusList != null && selectScorePointMinusList.size() > 0 && scorePointMinusList != null && scorePointMinusList.size() > 0) {
            List<Float> sortScorePointList = new ArrayList<>();
            for (Float selectScorePointMinus : scorePointMinusList) {
                if (selectScorePointMinusList.contains(selectScorePointMinus)) {
                    sortScorePointList.add(selectScorePointMinus);
                }
            }
            selectScorePointMinusList.clear();
            selectScorePointMinusList.addAll(sortScorePointList);
        }

    }


}
