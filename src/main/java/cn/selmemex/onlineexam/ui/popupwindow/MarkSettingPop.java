/*
 * Builds a full-width, 440 dp tall bottom popup with two six-column grids, one for choosing a
 * score unit and one for the full score list with its selected scores. The caller's lists and
 * listener go to the two adapters as they are, without copying. To redraw a grid, the caller
 * changes its list and then calls the matching notify method, while setSelScoreUnit pushes a new
 * selected unit into the unit adapter and redraws it. This class itself calls only the listener's
 * onDismiss, when the close button is tapped.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.adapter.MarkScoreAllAdapter;
import cn.selmemex.onlineexam.ui.adapter.MarkScoreUnitAdapter;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.List;

public class MarkSettingPop extends PopupWindow {

    private static final String TAG = "MarkSettingPop";
    private Context context;
    private List<Float> scoreUnitList;
    /**
     * Kept in step with the unit adapter's own value by setSelScoreUnit.
     */
    private Float selScoreUnit;
    private List<Float> scoreAllList;
    /**
     * Held by reference; the score adapter gets this same list, so the caller's edits appear after
     * notifyScoreAllDataSetChanged.
     */
    private List<Float> selectScoreList;
    private RecyclerView scoreUnitRv,scoreAllRv;
    private ImageView mCloseIv;
    private MarkScoreUnitAdapter markScoreUnitAdapter;
    private MarkScoreAllAdapter markScoreAllAdapter;

    private OnMarkSettingListener mOnPopListener;

    public interface OnMarkSettingListener {
        void onScoreUnitItemClick(int position);

        void onPageNumItemClick(int position);

        void onScoreItemClick(int position);

        void onScorePointItemClick(int position);

        void onScorePointDelClick(int position);

        void onDismiss();

        void onConfirmClick(boolean autoCommit, float selScoreUnit, List<Float> scoreUnitList, int selectPageNumUnit,
                            int pageNumUnitTimes,int pageLayoutType,int pageLayoutRow,int questionLayoutType,
                            int avgPageNum, List<Float> selectScore, List<Float> selectScorePoint,
                            List<Float> selectPageNum, List<Float> selectScoreAll);

        boolean onAutoCommitChanged(boolean isChecked);
    }

    public MarkSettingPop(Context context, List<Float> scoreUnitList, Float selScoreUnit,
                       List<Float> scoreAllList, List<Float> selectScoreList, OnMarkSettingListener onPopListener) {
        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        setWidth(metric.widthPixels);
        int popHeight = ScreenUtil.dip2px(440);
        setHeight(popHeight);
        // A non-null background, together with setOutsideTouchable, lets a touch outside the
        // window close it on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.pop_mark_setting, null);
        setContentView(view);
        mOnPopListener = onPopListener;
        this.scoreUnitList = scoreUnitList;
        this.selScoreUnit = selScoreUnit;
        this.scoreAllList = scoreAllList;
        this.selectScoreList = selectScoreList;

        scoreUnitRv = (RecyclerView) view.findViewById(R.id.score_unit_rv);
        scoreAllRv = (RecyclerView) view.findViewById(R.id.score_all_rv);
        mCloseIv = (ImageView) view.findViewById(R.id.close_iv);

        markScoreUnitAdapter = new MarkScoreUnitAdapter(
                this.scoreUnitList, this.selScoreUnit, context, onPopListener);
        // Six cells per row, so 14 score units lay out as rows of 6, 6 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
        scoreUnitRv.setLayoutManager(gridLayoutManager);
        scoreUnitRv.setAdapter(markScoreUnitAdapter);
        markScoreAllAdapter = new MarkScoreAllAdapter(
                this.scoreAllList, this.selectScoreList, context, onPopListener);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 6);
        scoreAllRv.setLayoutManager(gridLayoutManager2);
        scoreAllRv.setAdapter(markScoreAllAdapter);

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarkSettingPop.this.dismiss();
                if (mOnPopListener != null) {
                    mOnPopListener.onDismiss();
                }
            }
        });
    }

    /**
     * Stores the value both here and in the adapter, then redraws the whole unit grid so that both
     * the old and the new selected cells update.
     */
    public void setSelScoreUnit(float selScoreUnit) {
        this.selScoreUnit = selScoreUnit;
        markScoreUnitAdapter.setSelScoreUnit(selScoreUnit);
        markScoreUnitAdapter.notifyDataSetChanged();
    }

    /**
     * For use after the caller changes scoreUnitList in place; the adapter holds that same list.
     */
    public void notifyUnitDataSetChanged() {
        markScoreUnitAdapter.notifyDataSetChanged();
    }

    public void notifyScoreAllDataSetChanged() {
        markScoreAllAdapter.notifyDataSetChanged();
    }

    /**
     * The context must be an Activity because of the cast; the anchor is a newly inflated layout,
     * and the window sits at the bottom edge.
     */
    public void show() {
        showAtLocation(((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark, null), Gravity.BOTTOM, 0, 0);
    }

}
