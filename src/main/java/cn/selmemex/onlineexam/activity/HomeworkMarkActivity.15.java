package cn.selmemex.onlineexam.activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.MarkToolItemBean;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UnifiedInfoBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.dialog.OneBtnDialog;
import cn.selmemex.onlineexam.ui.popupwindow.MarkPortToolMorePop;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {
	@BindView(R.id.continue_mark_rl)
	RelativeLayout continueMarkRl;
	@BindView(R.id.mark_progress_rl)
	RelativeLayout markProgressRl;
	@BindView(R.id.mark_setting_bottom_line_v)
	View markSettingBottomLineV;
	@BindView(R.id.mark_setting_iv)
	ImageView markSettingIv;
	@BindView(R.id.mark_setting_tv)
	TextView markSettingTv;
	@BindView(R.id.pen_hand_iv)
	ImageView penHandIv;
	@BindView(R.id.remark_rl)
	RelativeLayout remarkRl;
	@BindView(R.id.score_board_line_v)
	View scoreBoardLineV;
	@BindView(R.id.stu_sel_rl)
	RelativeLayout stuSelRl;
	@BindView(R.id.tool_land_rl)
	RelativeLayout toolLandRl;
	@BindView(R.id.tool_more_port_rl)
	RelativeLayout toolMorePortRl;
	@BindView(R.id.total_score_tv)
	TextView totalScoreTv;

	private IDoodle mDoodle;
	private DoodleView mDoodleView;
	private DoodleOnTouchGestureListener mTouchGestureListener;

	//--------------------------------------- Unified architecture fields begin ------------------------------------
	private QuestionX curQuestUnified;          //当前题
	private List<MyMission> questionMissionsListUnified = new ArrayList<>();    //当前题所有任务
	private HomeMissIdBean stuQuestUnified;     //当前批阅学生信息(从服务器获取)
	private MyMission curStuUnified;            //当前批阅学生信息(从本地题目数据中获取)
	private boolean isAssist = false;           //批阅任务是否为协同批阅
	private boolean isMarkedBySimple = false;   //是否用简单模式进行批阅过
	private boolean isAnswerSimple = true;      //是否为简单答案模式
	private String answerSore = "-1";
	private boolean autoCommit = true;
	private List<Float> allScoreWithCommonList = new ArrayList<>();     //所以分值+常用分值（统一构建）
	private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;       //答案模式批阅 横屏 main area adapter
	private int curScorePointType = 1;          //当前得分输入方式(常用分数:1,1-满分:2,自由输入:3)
	private int curScoreType = 1;
	private boolean isCommitting = false;       //是否正在提交中
	private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();    //获取单个图片所有信息以及结束阅读的预加载的所有图片的缓存
	private boolean isChangingStu = false;      //是否正在切换学生
	//--------------------------------------- Unified architecture fields end --------------------------------------
	//--------------------------------------- unified adapter ----------------------------------------
	private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;   //横屏简单得分点 adapter
	private MarkPortToolMorePop markPortToolMorePop;                    //竖屏批改时工具条更多弹窗

	private void setUiPortrait() {
		toolLandRl.setVisibility(View.GONE);
		scoreBoardLineV.setVisibility(View.GONE);
		markSettingTv.setVisibility(View.GONE);
		markSettingBottomLineV.setVisibility(View.GONE);
		markSettingIv.setVisibility(View.VISIBLE);
		toolMorePortRl.setVisibility(View.VISIBLE);
		setAnswerScoreLlLayout();
		// The index is read before initQustScoreViewUnified rebuilds the score views, and restored
		// afterwards.
		int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
		initQustScoreViewUnified();
		setMarkScoreItemIndex(curSelectIndex);
	}

	private void setUiLand() {
		toolLandRl.setVisibility(View.VISIBLE);
		scoreBoardLineV.setVisibility(View.VISIBLE);
		markSettingTv.setVisibility(View.VISIBLE);
		markSettingBottomLineV.setVisibility(View.VISIBLE);
		markSettingIv.setVisibility(View.GONE);
		toolMorePortRl.setVisibility(View.GONE);
		setAnswerScoreLlLayout();
		// Same as portrait: the selection is saved before the rebuild and restored after it.
		int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
		initQustScoreViewUnified();
		setMarkScoreItemIndex(curSelectIndex);
	}

	/**
	 * Only tools whose own controls are visible are offered, in a fixed order. Each entry
	 * dismisses the popup after acting.
	 */
	private List<MarkToolItemBean> getMarkToolList() {
		List<MarkToolItemBean> list = new ArrayList<>();
		if (remarkRl.getVisibility() == View.VISIBLE) {
			list.add(new MarkToolItemBean("重阅", R.mipmap.remark_port, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showExamRemarkDialog();
					markPortToolMorePop.dismiss();
				}
			}));
		}
		if (markProgressRl.getVisibility() == View.VISIBLE) {
			list.add(new MarkToolItemBean("进度", R.mipmap.progress_port, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onMarkProgressClick();
					markPortToolMorePop.dismiss();
				}
			}));
		}
		if (stuSelRl.getVisibility() == View.VISIBLE) {
			list.add(new MarkToolItemBean("记录", R.mipmap.mark_history_port, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onStuSelClick();
					markPortToolMorePop.dismiss();
				}
			}));
		}
		if (continueMarkRl.getVisibility() == View.VISIBLE) {
			list.add(new MarkToolItemBean("继续批阅", R.mipmap.continue_mark_port, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onContinueMarkClick();
					markPortToolMorePop.dismiss();
				}
			}));
		}
		return list;
	}


	private boolean handleAnswerSimplerScoreClick(int position, String score) {
		boolean isOpt = true;
		// Set before any work so changeNextStuUnified refuses to switch while this click is
		// handled. Cleared below only when no auto commit follows.
		isCommitting = true;
		if(needShowScore(curQuestUnified.getQuestionType()) || isBatchMode()){
			// Position 0 passes true and position 1 passes false. Every other position carries a
			// score.
			if (position == 0) {
				setAnswerMarkScoreROW(true);
			} else if (position == 1) {
				setAnswerMarkScoreROW(false);
			} else {
				isMarkedBySimple = true;
				answerSore = score;
				if(isAnswerSingle()){   //单答案
					List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
					if(curMarkScoreList != null && curMarkScoreList.size() > 0){
						curMarkScoreList.set(0, score);
					}else{
						if(curMarkScoreList == null){
							curMarkScoreList = new ArrayList<>();
						}
						curMarkScoreList.add(score);
					}
					handleAnswerScore(getFormatScore(score));
					showAnswerUI(isAnswerSimple);
					notifyMarkScoreItemChangedUnified(-1);
				}else{
					if(isBatchMode()){
						isOpt = true;
					}else{
						isOpt = setAnswerMarkScore(score, false);
						if(isOpt){
							notifyMarkScoreItemChangedUnified(-1);
						}
					}
					// After a score is accepted, selection moves to the next score item unless
					// curScoreType is 3.
					if(isOpt && curScoreType != 3){
						int adapterItemCount = answerMarkScoreAdapter.getAdapterItemCount();
						int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
						// Stops on the last item. With 4 items, index 3 is not advanced.
						if(curSelectIndex < adapterItemCount - 1){
							curSelectIndex += 1;
							setMarkScoreItemIndex(curSelectIndex);
							answerMarkScoreAdapter.setCurSelectIndex(curSelectIndex);
							answerMarkScoreAdapter.notifyDataSetChanged();
							initScoreUnitSelMap(false);
							setScoreAllList(false);
							showAnswerUI(!isAnswerSimple, curSelectIndex);
							if(!isBatchMode()){
								notifyMarkScoreItemChangedUnified(-1);
							}
						}
					}
				}
				// Commits only when the answer is complete, auto commit is on and the question
				// supports it.
				if(answerCanCommitUnified() && autoCommit && supportAutoCommitUnified()){
					handleCommitNew();
				}else{
					isCommitting = false;
				}
			}
		}else{  //无得分点、非批量
			if (position == 0) {
				setBlankMarkScoreROW(true);
			} else if (position == 1) {
				setBlankMarkScoreROW(false);
			}
			answerSimpleScoreAdapter.notifyDataSetChanged();
		}
		return isOpt;
	}

	/**
	 * Leaves edit mode and switches to the text pen for placing a score.
	 */
	private void handleScorePointClick() {
		mDoodleView.setEditMode(false);
		penHandIv.setSelected(false);
		mDoodle.setPen(DoodlePen.TEXT);
	}

	private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();

	/**
	 * Removes only DoodleText items and keeps every other drawn item.
	 */
	private void clearDoodleText() {
		List<IDoodleItem> allItem;
		if (mDoodle != null && (allItem = mDoodle.getAllItem()) != null && allItem.size() > 0) {
			for (IDoodleItem item : allItem) {
				if (item instanceof DoodleText) {
					mDoodle.removeItem(item);
				}
			}
		}
	}

	private boolean needDoodlePicUpload() {
		boolean bNeed = false;
		// A rotated picture needs uploading even when nothing was drawn on it.
		if (mDoodle != null && mDoodle.getDoodleRotation() != 0) {
			// a rotated picture always needs uploading
			bNeed = true;
		} else if (mDoodle != null && mDoodle.getAllItem() != null && mDoodle.getAllItem().size() > 0) {
			// Text items alone never require an upload. Any other item does.
			for (IDoodleItem item : mDoodle.getAllItem()) {
				if (!(item instanceof DoodleText)) {
					bNeed = true;
				}
			}
		}
		return bNeed;
	}

	private void setTotalScoreForScoreUnified() {
		if (isStuMarkedUnified(stuQuestUnified) && !isBatchMode()) {
			totalScoreTv.setVisibility(View.VISIBLE);
			List<Float> stuItemScores = stuQuestUnified.getStuItemScores();
			float totalScore = 0;
			// Null item scores are skipped. If every score is null, the label keeps its previous
			// text.
			if(stuItemScores != null && stuItemScores.size() > 0){
				for(Float score : stuItemScores){
					if(score != null){
						totalScore += score;
						totalScoreTv.setText(CustomUtil.getScoreText("" + totalScore) + "分");
					}
				}
			}
		} else {
			totalScoreTv.setVisibility(View.GONE);
		}
	}

	/**
	 * -1 means no score point is selected.
	 */
	private int curScorePointSelPos = -1;

	private void resetScorePointPos() {
		// Input type 2 selects position 2. Types 1 and 3 select position 3.
		curScorePointSelPos = curScorePointType == 2 ? 2 : 3;
		answerSimpleScoreAdapter.setCurSelPos(curScorePointSelPos);
		answerSimpleScoreAdapter.notifyDataSetChanged();
	}

	private void resetScorePointPosByScorePoint(float getScore) {
		if (allScoreWithCommonList.contains(getScore)) {
			// The adapter's positions 0 and 1 are the two fixed buttons, so scores start at
			// position 2. With the list [0, 1, 2] a score of 1 selects position 3. A score not in
			// the list gives -1, meaning nothing is selected.
			curScorePointSelPos = allScoreWithCommonList.indexOf(getScore) + 2;
		} else {
			curScorePointSelPos = -1;
		}
		answerSimpleScoreAdapter.setCurSelPos(curScorePointSelPos);
		answerSimpleScoreAdapter.notifyDataSetChanged();
	}

	private boolean isNotPresent(Result result) {
		Logger.d("HomeworkMarkActivity", "isNotPresent", "code="+(result != null ? result.getCode() : null)+", subcode="+(result != null ? result.getSubCode() : null));
		// These sub codes mean the mission or question is gone. A null result or an empty sub code
		// gives false.
		return result != null && !TextUtils.isEmpty(result.getSubCode()) && ("MARKING_MISSION_NOT_PRESENT".equals(result.getSubCode())
				|| "MARKING_QUESTION_NOT_PRESENT".equals(result.getSubCode()) || "MARKING_ARBITRATION_REVOKE".equals(result.getSubCode()));
	}

	private void showNotPresentDialog() {
		new OneBtnDialog(context, "当前题目已重置，任务将重新分配，请重新进入", "确定",
				R.style.MyDialogStyle, new OneBtnDialog.OnDialogClickListener() {
			@Override
			public void onOkClick() {
				finish();
			}
		}).show();
	}

	private void showFinishDialog(String content) {
		new OneBtnDialog(context, content, "确定",
				R.style.MyDialogStyle, new OneBtnDialog.OnDialogClickListener() {
			@Override
			public void onOkClick() {
				finish();
			}
		}).show();
	}

	/**
	 * Needs a non-empty message as well as one of the two sub codes.
	 */
	private boolean isMarkedByOther(Result result){
		return result != null && !TextUtils.isEmpty(result.getMsg()) && ("MARKING_MISSION_MARKED".equals(result.getSubCode()) || "MARKING_MISSION_ASSISTED".equals(result.getSubCode()));
	}

	private void handleMarkedByOther(){
		// Blocks student switching until the missions have been reloaded.
		isCommitting = true;
		if(isAssist){   //协同批阅
			getQuestionMissionsUnified(curQuestUnified, 2);
		}else{  //正常批阅
			//跳到上一个学生
			curStuUnified = getPreStuUnified(curStuUnified);
			getQuestionMissionsUnified(curQuestUnified, 4);
		}
	}

	private boolean changeNextStuUnified() {
		Logger.d("HomeworkMarkActivity", "changeNextStuUnified", "isChangingStu="+isChangingStu);
		// Switching is refused while a preload is in flight. It may only proceed when the status
		// is STU_PRE or STU_CUR_UPDATE, or the stage has finished (PRE_LOAD_PIC_SUCCESS), failed
		// (PRE_LOAD_PIC_FAIL, PRE_LOAD_INFO_FAIL) or is NONE.
		if(curQuestUnified != null && preloadBean != null
				&& preloadBean.getLoadStatus() != ExamMarkPreloadState.STU_PRE
				&& preloadBean.getLoadStatus() != ExamMarkPreloadState.STU_CUR_UPDATE
				&& preloadBean.getLoadStage() != ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS
				&& preloadBean.getLoadStage() != ExamMarkPreloadStage.PRE_LOAD_PIC_FAIL
				&& preloadBean.getLoadStage() != ExamMarkPreloadStage.PRE_LOAD_INFO_FAIL
				&& preloadBean.getLoadStage() != ExamMarkPreloadStage.NONE){
			return false;
		}
		// A second switch or a pending commit blocks this one. Outside assist mode a current
		// student is also required.
		if (isChangingStu || isCommitting || (!isAssist && curStuUnified == null)) {
			return false;
		}
		isChangingStu = true;
		// Only advances past a marked student who is not the last. In any other case the flag is
		// cleared again and false is returned.
		if (!isAssist && !isLastStuUnified(curStuUnified) && isStuMarkedUnified(curStuUnified)) {
			preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
			final MyMission curStu = getNextStuUnified(curStuUnified);
			if(curStu != null){
				getStuQuestionInfoUnified(curQuestUnified, curStu);
			}else{
				// With no next student, the preload state is reset to NONE before reloading
				// through the efficient path.
				if(preloadBean != null){
					preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
					preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
				}
				preloadBean.setCurQuestUnified(curQuestUnified);
				stuQuestionInfoEfficientUnified(1, false, curQuestUnified, false);
			}
			return true;
		} else {
			isChangingStu = false;
		}
		return false;
	}

	private boolean isMyMissionMarkComplete(QuestionX quest){
		int size = questionMissionsListUnified.size();
		UnifiedInfoBean unifiedInfoBean = quest.getUnifiedInfoBean();
		// Complete when the loaded missions reach my task count, or when fewer are loaded but none
		// remain unmarked.
		return size >= unifiedInfoBean.getMyTaskCount() || (size < unifiedInfoBean.getMyTaskCount() && unifiedInfoBean.getUnMarkedCount() == 0);
	}

	private void clearGlidePic(){

	}

	private boolean isBatchMode() {
		return false;
	}

	private boolean isLeaderAndExamFinish() {
		return false;
	}

	private void setAnswerScoreLayoutParam() {

	}

	private class DoodleViewWrapper extends DoodleView {
		private Map<IDoodleShape, Integer> mBtnShapeIds = new HashMap<>();
		Boolean mLastIsDrawableOutside;


		public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener) {
			super(context, bitmap, listener);

			// Both constructors fill the same shape-to-button map.
			mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
			mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
			mBtnShapeIds.put(DoodleShape.LINE, R.id.btn_line);
			mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
			mBtnShapeIds.put(DoodleShape.FILL_CIRCLE, R.id.btn_fill_circle);
			mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
			mBtnShapeIds.put(DoodleShape.FILL_RECT, R.id.btn_fill_rect);

			mLastIsDrawableOutside = null;
		}

		/**
		 * @param context         :上下文
		 * @param bitmap          :底板bitmap对象
		 * @param listener        :绘画监听(可以为空)
		 * @param touchDetector   :ItemTouch检测器
		 */
		public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener, IDoodleTouchDetector touchDetector) {
			super(context, bitmap, listener, touchDetector);

			mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
			mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
			mBtnShapeIds.put(DoodleShape.LINE, R.id.btn_line);
			mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
			mBtnShapeIds.put(DoodleShape.FILL_CIRCLE, R.id.btn_fill_circle);
			mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
			mBtnShapeIds.put(DoodleShape.FILL_RECT, R.id.btn_fill_rect);

			mLastIsDrawableOutside = null;
		}

		@Override
		public void addItem(IDoodleItem item) {
			super.addItem(item);

			// Strokes drawn with the brush cannot be edited afterwards.
			if (mDoodle.getPen() == DoodlePen.BRUSH) {
				item.setDoodleEditable(false);
			}
		}

		@Override
		public void setPen(IDoodlePen pen) {
			super.setPen(pen);
			// A remembered size is applied only when nothing is selected. setSize would otherwise
			// resize the selected item.
			if (mTouchGestureListener.getSelectedItem() == null) {
				Float size = mPenSizeMap.get(pen);
				if (size != null) {
					mDoodle.setSize(size);
				}
			}
		}

		@Override
		public void setShape(IDoodleShape shape) {
			super.setShape(shape);
		}

		@Override
		public void setSize(float paintSize) {
			super.setSize(paintSize);
			// A size change is also applied to the selected item.
			if (mTouchGestureListener.getSelectedItem() != null) {
				mTouchGestureListener.getSelectedItem().setSize(getSize());
			}
		}

		@Override
		public void setColor(IDoodleColor doodleColor) {
			// The pen is read before super.setColor, and canChangeColor is checked against it.
			IDoodlePen pen = getPen();

			super.setColor(doodleColor);
			DoodleColor color = null;
			if (doodleColor instanceof DoodleColor) {
				color = (DoodleColor) doodleColor;
			}
			if (color != null) {
				if (canChangeColor(pen)) {
					if (mTouchGestureListener.getSelectedItem() != null) {  //将所选的颜色应用
						// A copy is given, so the item does not share the view's color object.
						mTouchGestureListener.getSelectedItem().setColor(getColor().copy());
					}
				}
			}
		}

		@Override
		public void enableZoomer(boolean enable) {
			super.enableZoomer(enable);
		}

		@Override
		public boolean undo() {
			// The selection is dropped before the undo runs.
			mTouchGestureListener.setSelectedItem(null);
			return super.undo();
		}

		@Override
		public void clear() {
			super.clear();
			mTouchGestureListener.setSelectedItem(null);
		}

		@Override
		public void setEditMode(boolean editMode) {
			// A repeated call does nothing, so the saved outside-drawing flag is not overwritten.
			if (editMode == isEditMode()) {
				return;
			}
			super.setEditMode(editMode);
			if (editMode) {
				mLastIsDrawableOutside = mDoodle.isDrawableOutside();
				mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
			} else {
				// Restores the flag only if it was saved on entering edit mode.
				if (mLastIsDrawableOutside != null) {
					mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
				}

				mTouchGestureListener.center();

				//重新设置一次pen，让画笔复位
				if (mTouchGestureListener.getSelectedItem() == null) {
					// Resetting the pen reapplies its remembered size. This happens before the
					// selection is cleared, and only when nothing was selected.
					setPen(getPen());
				}

				mTouchGestureListener.setSelectedItem(null);
			}
		}
	}
}
