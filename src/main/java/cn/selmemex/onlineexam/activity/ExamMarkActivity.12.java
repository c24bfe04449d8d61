package cn.selmemex.onlineexam.activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailItemBean;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailRet;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.popupwindow.ArbirateHistoryPop;
import cn.selmemex.onlineexam.ui.popupwindow.ArbirateHistoryPopNew;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPop;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemHistoryPop;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener{

		private IDoodle mDoodle;
		private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();
		private DoodleOnTouchGestureListener mTouchGestureListener;
		//考试信息数据
		private MarkingTaskListBean markingTaskListBean;
		//批阅 试题拼接的答案list 普通批阅
		private List<QuestionInfoBean> questList = new ArrayList<>();
		private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
		//学生答案对应的 批阅信息（老师批阅后用此list生成新图）
		private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
		//当前批阅的题目在questList中的position（question顺序可能与和stuQuestList中不一样）
		private int curQuestIndex = -1;
		private ArbirateHistoryPopNew arbirateHistoryPop;//处理记录 pop
		private ProblemHistoryPop problemHistoryPop;//问题历史记录 pop
		private MarkSettingPop markSettingPop;
		//合并答案图要使用的question list
		private List<StuQuestionInfoBean> problemQuestList = new ArrayList<>();
		private List<List<StuQuestionInfoBean>> problemQuestGroupList = new ArrayList<>();
		//处理记录pop数据 List
	private List<ArbitrationMissionDetailItemBean> arbitrateHistoryList = new ArrayList<>();
	//批阅评分 单位分设置Map
	private Map<Integer,List<Float>> scoreUnitMap = new HashMap<>();
	//批阅评分 备选默认分Map<题分栏目的index，数值>
	private Map<Integer,Float> selScoreUnitMap = new HashMap<>();
	//批阅评分 全部评分Map<题分栏目的index，List<数值>
	private Map<Integer,List<Float>> scoreAllMap = new HashMap<>();
	//批阅评分 设置常用分Map<题分栏目的index，List<数值>
	private Map<Integer,List<Float>> selectScoreMap = new HashMap<>();
	//批阅评分 包含常用分的全部评分LIst
	private List<Float> allScoreWithCommonList = new ArrayList<>();

	private AnswerMarkScoreAdapter answerMarkScoreAdapter;

	@BindView(R.id.stu_marked_count_tv)
	TextView stuMarkedCountTv;


	private List<StuQuestionInfoBean> groupQustions = new ArrayList<>();
	/**
	 * Requires groupIndex to be within problemQuestGroupList and that group to be non-empty, and
	 * stuQuestList to be non-empty. Otherwise a get(0) below throws. Only the first answer image
	 * URL of the group is copied, into the first item of stuQuestList.get(0).
	 */
	private void setAnswerImg(int groupIndex) {
		groupQustions.clear();
		List<StuQuestionInfoBean> tqList = problemQuestGroupList.get(groupIndex);
		if (tqList != null && tqList.size() > 0) {
			groupQustions.addAll(tqList);
		}
		StuQuestionInfoBean stuQuestionInfoBean = groupQustions.get(0);
		//暂时取本地缓存的第一个答案图
		StuQuestionInfoBean stuQuestionInfoBeanall = stuQuestList.get(0);
		if (stuQuestionInfoBeanall != null && stuQuestionInfoBeanall.getItemInfoList() != null && stuQuestionInfoBeanall.getItemInfoList().size() > 0) {
			stuQuestionInfoBeanall.getItemInfoList().get(0).setStuAnswerImgUrl(stuQuestionInfoBean.getItemInfoList().get(0).getStuAnswerImgUrl());
		}
	}

	/**
	 * Groups keep first-seen order. A question that is not short answer or composition and has an
	 * empty questionPid joins the group whose first item has the same sectionId and
	 * questionTypeCode. Every other question gets its own group. Example: A(s1,t1), B(s1,t1),
	 * C(s2,t1) gives [[A,B],[C]].
	 */
	private void setProblemQuestGroupList() {
		if (problemQuestGroupList == null) {
			problemQuestGroupList = new ArrayList<>();
		}
		problemQuestGroupList.clear();
		if (problemQuestList != null && problemQuestList.size() > 0) {
			for (int i = 0; i < problemQuestList.size(); i++) {
				StuQuestionInfoBean curSti = problemQuestList.get(i);
				if (!isShortAnswerOrComposition(curSti.getQuestionTypeCode()) && TextUtils.isEmpty(curSti.getQuestionPid())) {//时练的问答题 不合并显示题图
					boolean isNew = true;
					for (List<StuQuestionInfoBean> piList : problemQuestGroupList) {
						if (piList != null && piList.size() > 0) {
							StuQuestionInfoBean oldSti = piList.get(0);
							if (oldSti.getSectionId().equals(curSti.getSectionId()) && oldSti.getQuestionTypeCode().equals(curSti.getQuestionTypeCode())) {//时练的问答题 不合并
																											 // sectionId相同时才合并，同一道主观题 分割在不同栏目
								isNew = false;
								piList.add(curSti);
							}
						}
					}
					if (isNew) {
						List<StuQuestionInfoBean> tempPiList = new ArrayList<>();
						tempPiList.add(curSti);
						problemQuestGroupList.add(tempPiList);
					}
				} else {
					List<StuQuestionInfoBean> tempPiList = new ArrayList<>();
					tempPiList.add(curSti);
					problemQuestGroupList.add(tempPiList);
				}
			}
		}
	}

	//Mark 问题记录显示列表
	private void showProblemHistoryPop() {
		problemHistoryPop = new ProblemHistoryPop(this, markingTaskListBean.getExamPaperId(), new ProblemHistoryPop.OnProblemHistoryPopListener() {
			@Override
			public void onDismiss() {

			}

			@Override
			public void onItemClick(int position) {

			}
		});
		problemHistoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1F);
			}
		});
		backgroundAlpha(0.5F);
		problemHistoryPop.show();
	}

	//Mark 处理记录列表
	private void getArbirateHistoryList(){
		if(questList == null || questList.size()==0){
			ToastUtil.show(this,"未获取到问题列表");
			return;
		}
		List<String> quesIdList = new ArrayList<>();
		for(QuestionInfoBean questionInfoBean : questList){
			quesIdList.add(questionInfoBean.getQuestionId());
		}
		showProgressDialog("正在获取处理记录...");
		Logic.get().arbitrationMissionDetail(markingTaskListBean.getExamPaperId(),quesIdList, 1,10000, new Logic.OnArbitrationMissionDetailResult() {
			@Override
			public void onResDataResult(ArbitrationMissionDetailRet arbitrationMissionDetailRet) {
				hideProgressDialog();
				boolean checkResult = Result.checkResult(context,arbitrationMissionDetailRet, true);
				if (checkResult) {
					if (arbitrateHistoryList == null) {
						arbitrateHistoryList = new ArrayList<>();
					}
					arbitrateHistoryList.clear();
					if (arbitrationMissionDetailRet.getData() != null) {
						arbitrateHistoryList.addAll(arbitrationMissionDetailRet.getData().getDataList());
					}
					showArbirateHistoryPop();
				} else {
					// Code "600" and the AUTH_ANOTHERNEW, AUTH_EXPIRED and S3 codes show no toast.
					// Any other non-null code shows the server message.
					if (arbitrationMissionDetailRet.getCode() != null && !"600".equals(arbitrationMissionDetailRet.getCode())) {
						if (!"AUTH_ANOTHERNEW".equals(arbitrationMissionDetailRet.getCode()) && !"AUTH_EXPIRED".equals(arbitrationMissionDetailRet.getCode()) && !"S3".equals(arbitrationMissionDetailRet.getCode())) {
							ToastUtil.show(context,arbitrationMissionDetailRet.getMsg());
						}
					}
				}
			}
			@Override
			public void onFailed() {
				hideProgressDialog();
				ToastUtil.show(context, R.string.net_connect_error);
			}
		});
	}

	private void showArbirateHistoryPop() {
		arbirateHistoryPop = new ArbirateHistoryPopNew(this, arbitrateHistoryList, new ArbirateHistoryPop.OnArbirateHistoryPopListener() {

			@Override
			public void onDismiss() {

			}

			@Override
			public void onItemClick(int position) {

			}
		});
		arbirateHistoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1F);
			}
		});
		backgroundAlpha(0.5F);
		arbirateHistoryPop.show();
	}

	/* Mark 评分设置 */
	private void showMarkSettingPop() {
		// Goes on only when isShortAnswerOrComposition is true for the current question.
		boolean isObjective = isShortAnswerOrComposition(questList.get(curQuestIndex).getQuestionTypeCode());
		if(!isObjective){
			return;
		}
		setScoreUnitList();
		setScoreAllList(false);
		setScoreSelList(false);
		int littleIndex=0;
		// With a single answer the indexes stay 0. Otherwise littleIndex comes from the adapter's
		// selected cell.
		if(!isAnswerSingle()){
			int[] questIndex =CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(),stuQuestList);
			int bigIndex=questIndex[0];
			littleIndex=questIndex[1];
		}
		List<Float> scoreUnitList = scoreUnitMap.get(littleIndex);
		Float selScoreUnit =selScoreUnitMap.get(littleIndex);
		List<Float> scoreAllList = scoreAllMap.get(littleIndex);
		List<Float> selectScoreList = selectScoreMap.get(littleIndex);

		markSettingPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1F);
			}
		});
		backgroundAlpha(0.5F);
		markSettingPop.show();
	}


	/*
	清空所有评分设置和常用分数设置
	* */
	private void clearScoreSetting(int questionIndex,boolean isFromModify) {
		// The defaults must be rebuilt before the maps are refilled, because setScoreAllList
		// unboxes selScoreUnitMap.get(littleIndex) and throws on a missing entry. Clearing the
		// maps forces the setters below to rebuild instead of returning cached lists.
		if(isFromModify || isStuMarked()){//当前学生已批阅
			initScoreUnitSelMap(questionIndex);//初始化默认分数 按照题满分
			scoreUnitMap.clear();
			scoreAllMap.clear();
			selectScoreMap.clear();
		}
		boolean isObjective = isShortAnswerOrComposition(questList.get(curQuestIndex).getQuestionTypeCode());
		if(isObjective){
			setScoreUnitList();
			setScoreAllList(false);
			setScoreSelList(false);
		}
	}
	/*
	* 当前学生是否批阅过该题
	* */
	private boolean isStuMarked() {
		// True as soon as any item of any student question has a non-empty score.
		if(stuQuestList != null && stuQuestList.size() > 0){
			for(StuQuestionInfoBean stuQuest : stuQuestList){
				List<StuQuestionInfoItemBean> itemInfoList = stuQuest.getItemInfoList();
				if(itemInfoList!=null && itemInfoList.size()>0) {
					for(StuQuestionInfoItemBean itemInfoBean : itemInfoList){
						if (!TextUtils.isEmpty(itemInfoBean.getScore())) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Fills one entry per item of stuQuestList.get(0), keyed by item index. An existing score
	 * ending in ".5" gives 0.5. Otherwise the full mark decides: 1 when at least 1, 0.5 when at
	 * least 0.5, else 0. Example: score "3.5" gives 0.5, full mark 0.3 with no score gives 0.
	 */
	private void initScoreUnitSelMap(int questionIndex){
		selScoreUnitMap.clear();
		boolean isObjective = isShortAnswerOrComposition(questList.get(questionIndex).getQuestionTypeCode());
		if(isObjective){
			List<StuQuestionInfoItemBean> itemInfoList = stuQuestList.get(0).getItemInfoList();
			for(int i=0;i<itemInfoList.size();i++){
				StuQuestionInfoItemBean itemInfoBean = itemInfoList.get(i);
				float questionScore=itemInfoBean.getQuestionScore();
				float selScoreUnit;
				String score = itemInfoBean.getScore();
				if(!TextUtils.isEmpty(score) && score.endsWith(".5")){
					selScoreUnit=0.5f;
				}else {
					if(questionScore>=1f){
						selScoreUnit=1f;
					}else if(questionScore>=0.5f){
						selScoreUnit=0.5f;
					}else {
						selScoreUnit=0f;
					}
				}
				selScoreUnitMap.put(i,selScoreUnit);
			}
		}
	}

	/**
	 *
	 * 设置评分单位可选列表 （0.5、1、1.5，之后按整数递增，最多到10分）
	 */
	private void setScoreUnitList() {
		int bigIndex=0,littleIndex=0;
		if(!isAnswerSingle()){
			int[] questIndex =CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(),stuQuestList);
			bigIndex=questIndex[0];
			littleIndex=questIndex[1];
		}

		// The cache is keyed by littleIndex alone, so items with the same littleIndex under
		// different bigIndex share one list. An empty list counts as not cached and is rebuilt.
		List<Float> scoreUnitList = scoreUnitMap.get(littleIndex);
		if(scoreUnitList!=null && scoreUnitList.size()>0){
			return;
		}
		StuQuestionInfoItemBean littleItemBean = stuQuestList.get(bigIndex).getItemInfoList().get(littleIndex);
		float questionScore=littleItemBean.getQuestionScore();
		scoreUnitList = new ArrayList<>();
		if (questionScore >= 0.5f) {
			scoreUnitList.add(0.5f);
		}
		if (questionScore >= 1) {
			scoreUnitList.add(1f);
		}
		if (questionScore >= 1.5f) {
			scoreUnitList.add(1.5f);
		}
		// Whole units run from 2 up to the full mark truncated to int, capped at 10. Full mark 4
		// gives [0.5,1,1.5,2,3,4]. Full mark 2.5 gives [0.5,1,1.5,2]. Full mark 25 stops at 10.
		// Full mark 0.3 gives an empty list.
		if (questionScore >= 2) {
			int showCount = 10;
			if (questionScore < showCount) {
				showCount = (int) questionScore;
			}
			for (int i = 2; i <= showCount; i++) {
				scoreUnitList.add((float) i);
			}
		}
		scoreUnitMap.put(littleIndex,scoreUnitList);
	}

	private void setScoreAllList(boolean isModify) {
		int bigIndex=0,littleIndex=0;
		if(!isAnswerSingle()){
			int[] questIndex =CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(),stuQuestList);
			bigIndex=questIndex[0];
			littleIndex=questIndex[1];
		}
		List<Float> scoreAllList = scoreAllMap.get(littleIndex);
		if(scoreAllList!=null && scoreAllList.size()>0 && !isModify){
			return;
		}

		StuQuestionInfoItemBean littleItemBean = stuQuestList.get(bigIndex).getItemInfoList().get(littleIndex);
		// initScoreUnitSelMap must have run for this index first, or unboxing null throws.
		float selScoreUnit=selScoreUnitMap.get(littleIndex);
		float questionScore=littleItemBean.getQuestionScore();
		float f = 0;
		scoreAllList = new ArrayList<>();
		// 单位分为0时只保留满分
		while (selScoreUnit > 0 && f < questionScore) {
			scoreAllList.add(f);
			f += selScoreUnit;
		}
		scoreAllList.add(questionScore);
		scoreAllMap.put(littleIndex,scoreAllList);
	}

	private void setScoreSelList(boolean isModify) {
		int bigIndex=0,littleIndex=0;
		if(!isAnswerSingle()){
			int[] questIndex =CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(),stuQuestList);
			bigIndex=questIndex[0];
			littleIndex=questIndex[1];
		}
		List<Float> selectScoreList = selectScoreMap.get(littleIndex);
		if(selectScoreList!=null && selectScoreList.size()>0 && !isModify){
			return;
		}
		// The existing list is cleared in place, so anyone holding it sees it emptied.
		if(selectScoreList!=null){
			selectScoreList.clear();
		}else {
			selectScoreList = new ArrayList<>();
		}
		selectScoreMap.put(littleIndex,selectScoreList);
	}
	//拼接所有全部评分+可选评分的评分List数组
	private void setAllScoreWithCommonList() {
		allScoreWithCommonList.clear();
		int bigIndex=0,littleIndex=0;
		if(!isAnswerSingle()){
			int[] questIndex =CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(),stuQuestList);
			bigIndex=questIndex[0];
			littleIndex=questIndex[1];
		}
		List<Float> selectScoreList = selectScoreMap.get(littleIndex);
		List<Float> scoreAllList = scoreAllMap.get(littleIndex);
		// scoreAllList must already be non-null and non-empty here, since its last entry, the full
		// mark, is read before the null check below.
		float quesScore =scoreAllList.get(scoreAllList.size()-1);
		if(selectScoreList!=null && selectScoreList.size()>0){
			allScoreWithCommonList.addAll(selectScoreList);
		}
		// Only the common scores are sorted. The full mark and the remaining scores from
		// scoreAllList follow in their own order, without duplicates. Common [2,1] with all
		// [0,1,2,3] gives [1,2,3,0].
		Collections.sort(allScoreWithCommonList);
		if(!allScoreWithCommonList.contains(quesScore)){//将评分=题总分添加到集合中
			allScoreWithCommonList.add(quesScore);
		}
		if(scoreAllList!=null && scoreAllList.size()>0){
			for(Float fl :scoreAllList){
				if(!allScoreWithCommonList.contains(fl)){
					allScoreWithCommonList.add(fl);
				}
			}
		}

	}

	private void setArbitrateMarkedCount() {
		int unMarkStuCount = getUnmarkStuCount(questionMissionsList);
		// Handled count is the total missions minus the unmarked ones.
		int markedCount = questionMissionsList.size()-unMarkStuCount;
		stuMarkedCountTv.setText("(已处理"+markedCount+"份)");
	}

	private class DoodleViewWrapper extends DoodleView {
		private Map<IDoodleShape, Integer> mBtnShapeIds;
		{
			mBtnShapeIds= new HashMap<>();
			mBtnShapeIds.put(DoodleShape.HAND_WRITE,R.id.btn_hand_write);
			mBtnShapeIds.put(DoodleShape.ARROW,R.id.btn_arrow);
			mBtnShapeIds.put(DoodleShape.LINE,R.id.btn_line);
			mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE,R.id.btn_holl_circle);
			mBtnShapeIds.put(DoodleShape.FILL_CIRCLE,R.id.btn_fill_circle);
			mBtnShapeIds.put(DoodleShape.HOLLOW_RECT,R.id.btn_holl_rect);
			mBtnShapeIds.put(DoodleShape.FILL_RECT,R.id.btn_fill_rect);
		}

		public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener) {
			super(context, bitmap, listener);
			// A field without an initializer keeps whatever overridden methods stored during the
			// super constructor. This resets it, so setEditMode starts with nothing saved.
			mLastIsDrawableOutside = null;
		}

		public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener, IDoodleTouchDetector defaultDetector) {
			super(context, bitmap, listener, defaultDetector);
			mLastIsDrawableOutside = null;
		}

		@Override
		public void addItem(IDoodleItem item) {
			super.addItem(item);
			// Items drawn with the BRUSH pen are made non-editable.
			final IDoodlePen pen = mDoodle.getPen();
			if (pen == DoodlePen.BRUSH) {
				item.setDoodleEditable(false);
			}
		}

		@Override
		public void setPen(IDoodlePen pen) {
			final IDoodlePen oldPen = getPen();


			super.setPen(pen);

			// The size remembered for the pen is restored only when no item is selected, so a
			// selected item keeps its own size.
			if (mTouchGestureListener.getSelectedItem() == null) { // 根据笔刷修改画笔的大小
				Float size = mPenSizeMap.get(pen);
				if (size != null) {
					mDoodle.setSize(size);
				}

				if (pen == DoodlePen.BRUSH || pen == DoodlePen.MOSAIC || pen == DoodlePen.COPY
						|| pen == DoodlePen.ERASER || pen == DoodlePen.TEXT || pen == DoodlePen.BITMAP) {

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
			if (mTouchGestureListener.getSelectedItem() != null) {
				// getSize() is read after super.setSize, so the selected item gets the value the
				// view actually stored.
				mTouchGestureListener.getSelectedItem().setSize(getSize());
			}
		}

		@Override
		public void setColor(IDoodleColor color) {
			final IDoodlePen oldPen = getPen();


			super.setColor(color);

			DoodleColor doodleColor = (color instanceof DoodleColor ? (DoodleColor) color : null);
			if (doodleColor != null && canChangeColor(oldPen) && mTouchGestureListener.getSelectedItem() != null) {
				// A copy is applied so the item does not share the view's color object. This only
				// happens for a DoodleColor, with a pen that can change color and a selected item.
				mTouchGestureListener.getSelectedItem().setColor(getColor().copy());
			}
		}

		@Override
		public void enableZoomer(boolean enable) {
			super.enableZoomer(enable);
		}

		@Override
		public boolean undo() {
			// The selection is dropped before undoing, so it cannot point at an item the undo
			// removes.
			mTouchGestureListener.setSelectedItem(null);
			return super.undo();
		}

		@Override
		public void clear() {
			super.clear();
			mTouchGestureListener.setSelectedItem(null);
		}

		Boolean mLastIsDrawableOutside;

		@Override
		public void setEditMode(boolean editMode) {
			// Unchanged modes return early, so the saved drawable-outside flag is not overwritten
			// twice.
			if (editMode == isEditMode()) { // 跟现在的模式一样
				return;
			}
			super.setEditMode(editMode);
			if (editMode) {
				mLastIsDrawableOutside = mDoodle.isDrawableOutside();
				mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
			} else {
				if (mLastIsDrawableOutside != null) {
					mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
				}
				// setPen runs while the selection may still be set, so its size restore applies
				// only when nothing was selected. The selection is cleared afterwards.
				mTouchGestureListener.center();
				if (mTouchGestureListener.getSelectedItem() == null) { //重新应用笔类型
					setPen(this.getPen());
				}
				mTouchGestureListener.setSelectedItem(null);
			}
		}
	}

	private void clearGlidePic() {

	}
}
