package cn.selmemex.onlineexam.activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.HomeMissInfoRet;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DownloadUtil;
import cn.selmemex.onlineexam.utils.ImageCacheUtils;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.pen_hand_iv)
	ImageView penHandIv;

	@BindView(R.id.doodle_container)
	FrameLayout doodleContainer;

    @BindView(R.id.no_answer_tv)
    TextView noAnswerTv;

	@BindView(R.id.answer_sore_half_tv)
    TextView answerSoreHalfTv;
    
    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;
    
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;
    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;

    private MyMission curStuUnified;
    private int operType;
    private HomeMissIdBean stuQuestUnified;

    private List<String> mImagePaths = new ArrayList<String>();
    private int mFuncIds[] = new int[]{R.id.pen_hand_iv};

    private int curLoadIndex;
    
    private int curPaperLoadIndex;

    private int curPreloadIndex;

    private IDoodle mDoodle;

    private boolean isShowMarkingImg = false;
    private boolean hasLoadImg = false;//是否下载成功图片

    private boolean isAssist = false;//辅助批改

    private boolean isMarkedBySimple = false;
    private boolean isAnswerSimple = true;

    private String answerSore = "-1";
    
    private boolean autoCommit = true;
	
    private Map<Integer, Float> selScoreUnitMap = new HashMap<Integer, Float>(); 

    private int curPicMergeType = 2; // 1为横屏合并模式，其他为默认合并模式
    
    private boolean scorePanelHint = true;//分数面板是否为提示状态，此标识用于处理小数点，如"1."这种看起来存在小数点。
    
    private boolean isCommitting = false;
    
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();//预加载逻辑

    private boolean isChangingStu = false;
	private List<String> mPaperImagePaths = new ArrayList<String>();
	private boolean isLoadImg = false;
	private boolean isPreloadImg = false;
	private List<String> mPreloadImagePaths = new ArrayList<String>();
	private List<String> imgUrls = new ArrayList<>();

	private void loadPaperImgUrl(final List<String> imgUrls) {
		// Images are fetched one after another by recursion from the success callback. Once the
		// index passes the end, all local paths are merged into one file and opened in the
		// gallery.
		if (curPaperLoadIndex >= imgUrls.size()) {
			((BaseActivity)context).hideProgressDialog();
			curPaperLoadIndex = 0;
			String filePath = CustomUtil.getImgPathByList(mPaperImagePaths);
			if(curPicMergeType == 1)
			{
				CustomUtil.saveMergeBitmapLand(mPaperImagePaths, filePath, context);
			}
			else
			{
				CustomUtil.saveMergeBitmap(mPaperImagePaths, filePath, context);
			}
			skip2GalleryActivity(filePath);
		} else {
			final String imageUrl = imgUrls.get(curPaperLoadIndex);
            String filePath = ImageCacheUtils.getLocalPath(imageUrl);
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            final File localFile = new File(filePath);

            Logger.d("HomeworkMarkActivity", "downloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
            DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    Logger.d("HomeworkMarkActivity", "onSuccess", "第" + curPaperLoadIndex + "张图片下载完成，其地址为" + imageUrl +"， 本地缓存为" + localFile.getAbsolutePath() +
                            ", file="+ file.getAbsolutePath());
                    // At index 0 any paths left from an earlier run are dropped, so the merged
                    // image holds only this list.
                    if (curPaperLoadIndex == 0) {
                    	mPaperImagePaths.clear();
                    }
                    String url = imgUrls.get(curPaperLoadIndex);
                    // A path is recorded and the next download started only when the callback's
                    // URL still matches the entry at the current index. Otherwise the chain stops
                    // there.
                    if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(url) && imageUrl.equals(url)) {
                    	mPaperImagePaths.add(file.getAbsolutePath());
                    	curPaperLoadIndex++;
                        loadPaperImgUrl(imgUrls);
                    }
                }

                @Override
                public void onDownloadFailed() {
                    ((BaseActivity)context).hideProgressDialog();
                    // On failure the index and collected paths are reset, so a later call starts
                    // again from the first image.
                    curPaperLoadIndex = 0;
                    mPaperImagePaths.clear();
                    ToastUtil.show(context, "图片加载失败");
                    
                }

                @Override
                public void onDownloading(long progress, long total) {
                }
            });
		}
	}
	
	/**
	 * The doodle is saved first when it has to be uploaded. handleCommit is called directly only
	 * when no doodle upload is needed.
	 */
	private void handleCommitNew() {
    	if(!answerCanCommitUnified())
    	{
    		return;
    	}
    	
    	// Set before committing. The preload-finished path clears it again.
    	isCommitting = true;
    	
    	if(!needDoodlePicUpload())
    	{
    		handleCommit();
    	}
    	else
    	{
    		mDoodle.save();
    	}
    	
    }

    private void handleNumClick(float num) {
        int itemIndex = answerMarkScoreAdapter.getCurSelectIndex();
        
        // 0.5 is the half-point key. It is ignored unless the selected item's score unit, looked
        // up in selScoreUnitMap, counts as a half score.
        if (num == 0.5) {
        	if(!CustomUtil.isScoreHalf(selScoreUnitMap.get(itemIndex) + "")) {
        		return;
        	}
        }
        
        isMarkedBySimple = false;
        String score;
        float maxScore = 0;
        
        maxScore = stuQuestUnified.getQuestionItemScores().get(itemIndex);
        
        
        // -1 and -2 are control keys rather than digits. -1 fills in the item's full score and -2
        // clears the score, stored as "-1".
        if(num == -1)
        {
        	score = maxScore + "";
        }
        else if(num == -2)
        {
        	score = "-1";
        }
        else
        {
            String oldScore = answerSoreResultTv.getText().toString();
            // While the panel is in hint state, the shown text is only a placeholder, so the first
            // key starts a new score instead of appending to it.
            if(scorePanelHint)
            {
            	oldScore = "";
            }
            float add = 0;
            
            if(num == 0.5) {
                if (!TextUtils.isEmpty(oldScore)) {
                	// The half key toggles: "3" becomes 3.5 and "3.5" becomes 3.0.
                	String[] arr = oldScore.split("\\.");
                	if(arr != null && arr.length == 2 && arr[1].equals("5"))
                	{
                		add = Float.valueOf(oldScore) - num;
                	}
                	else
                	{
                		add = Float.valueOf(oldScore) + num;
                	}
                } else {
                	add = num;
                }
            } else {
                if (!TextUtils.isEmpty(oldScore)) {
                	String[] arr = oldScore.split("\\.");
                	// A digit is appended to the integer part, which drops any decimal. "3.5" with
                	// 2 gives "3" + 2.0 = "32.0", and a leading "0" is replaced, so "0" with 2
                	// gives "2.0".
                	if(arr != null && arr.length == 2)
                	{
                		if("0".equals(arr[0]))
                		{
                        	oldScore = num + "";                			
                		}
                		else
                		{
                			oldScore = arr[0] + num;
                		}
                	}
                	else if(arr != null && arr.length == 1)
                	{
                		if("0".equals(arr[0]))
                		{
                			oldScore = num + "";                			
                		}
                		else
                		{
                			oldScore = arr[0] + num;
                		}
                	}
                } else {
                    oldScore = num + "";
                }
                
                add = Float.valueOf(oldScore);
            }
            
            // A score above the item's maximum is rejected with a toast. The panel and the stored
            // score keep their previous value.
            if (add > maxScore) {
            	ToastUtil.show(HomeworkMarkActivity.this,"当前最大分值为" + CustomUtil.getScoreText(maxScore + "") + "分");
            	return;
            }
            
            scorePanelHint = false;
            
            score = add + "";
        }
        
        // Scores are built by string concatenation with a float, such as "32.0", and are
        // normalised here before display and storage.
        score = getFormatScore(score); 
        
        if ("-1".equals(score)) {
        	answerSoreResultTv.setText("");
        	answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
        } else {
        	answerSoreResultTv.setText(CustomUtil.getScoreText(score+""));
        	answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
        }
        
        // A single-answer question keeps its one score in slot 0 of the current mark list. The
        // list is created if it is missing.
        if(isAnswerSingle())
        {
    		answerSore = score + "";
            List<String> mScoreList =  stuQuestUnified.getCurMarkScoreList();
            if(mScoreList != null && mScoreList.size() > 0)
            {
            	mScoreList.set(0, score + "");
            }
            else
            {
            	if(mScoreList == null)
            	{
            		mScoreList = new ArrayList<String>();
            	}
            	
            	mScoreList.add(score + "");
            }
    		
    		stuQuestUnified.setCurMarkScoreList(mScoreList);
        }
        else
        {
        	handleAnswerScore(score);
        }
        
        answerCanCommitUnified();
    	// Auto-commit runs only when it is enabled and the question type supports it.
    	if(autoCommit && supportAutoCommitUnified())
    	{  
    		handleScorPanelAutoCommit(score,maxScore);
    	}
    }

    private void handleScorPanelAutoCommit(String score, float maxScore) {
        boolean halfScore = false;
        
        
        String oldScore = selScoreUnitMap.get(answerMarkScoreAdapter.getCurSelectIndex()) + "";
    	String[] arr = oldScore.split("\\.");
    	if(arr != null && arr.length == 2 && arr[1].equals("5"))
    	{
    		halfScore = true;
    	}
    	
        // Auto-commit is skipped for half-point units and for maximums of 10 or more. In those
        // cases a single key press may not be the final score, because another digit or the half
        // key may follow.
        if(autoCommit && !halfScore && maxScore < 10) {
        	if(!TextUtils.isEmpty(score)) {
        		float curScore = Float.valueOf(score);
        		 if(curScore > maxScore)
                 {
                 	return;
                 }
        		 else
        		 {
        			 handleScorePanelCommit();
        		 }
        	}
        }
    }


    private void handleScorePanelCommit() {
    	 	// Puts the panel back into hint state so the next digit starts a fresh score for the
    	 	// next item or student.
    	 	scorePanelHint = true;
    	
            if(!isAnswerSingle())
            {
            	answerMarkScoreAdapter.getCurSelectIndex();
            }
            
            answerSore = answerSoreResultTv.getText().toString();
            String oldScore = answerSore;

            // For a single-answer question, the shown score is stored, the UI is refreshed and the
            // commit is attempted. The multi-item stepping below never runs for it.
            if(isAnswerSingle())
            {
            	if(answerCanCommitUnified())
            	{
            		List<String> mScoreList =  stuQuestUnified.getCurMarkScoreList();
                    if(mScoreList != null && mScoreList.size() > 0)
                    {
                    	mScoreList.set(0, oldScore + "");
                    }
                    else
                    {
                    	if(mScoreList == null)
                    	{
                    		mScoreList = new ArrayList<String>();
                    	}
                    	
                    	mScoreList.add(oldScore + "");
                    }
            		
            		stuQuestUnified.setCurMarkScoreList(mScoreList);

	            	handleAnswerScore(getFormatScore(answerSore));
	            	showAnswerUI(isAnswerSimple);
	                notifyMarkScoreItemChangedUnified(-1);
	            	if(answerCanCommitUnified())
	            	{
	            		handleCommitNew();
	            	}		
            	}
            	
				return;        	
			}
            
            // With no score entered, the panel neither moves to the next item nor commits.
            if(TextUtils.isEmpty(oldScore))
            {
            	return;
            }

            
            if(!isBatchMode())
            {
            	setAnswerMarkScore(oldScore, true);
            	notifyMarkScoreItemChangedUnified(-1);
            }
            
            int count = answerMarkScoreAdapter.getAdapterItemCount();
        	int nowIndex = answerMarkScoreAdapter.getCurSelectIndex();
        	
            // Moves the selection to the next sub-item and rebuilds its score-unit and score
            // lists. Only after the last item does the panel try to commit.
            if(nowIndex < count - 1)
            {
            	int nextIndex = nowIndex + 1;
            	setMarkScoreItemIndex(nextIndex);
            	answerMarkScoreAdapter.setCurSelectIndex(nextIndex);
            	answerMarkScoreAdapter.notifyDataSetChanged();
            	initScoreUnitSelMap(false);
            	setScoreAllList(false);
            	showAnswerUI(true,nextIndex);
            	if(!isBatchMode())
            	{
            		notifyMarkScoreItemChangedUnified(-1);
            	}
            
            }
            else
            {
            	if(answerCanCommitUnified())
            	{
            		handleCommitNew();
            	}            	
            }   
        
    }

	private void setHalfScoreVisible() {		
		int index = 0;
		
	    // Single-answer questions always read the score unit of item 0.
	    if(!isAnswerSingle()) {
	    	index = answerMarkScoreAdapter.getCurSelectIndex();
	    }
		
	    String oldScore = selScoreUnitMap.get(index) + "";
	    
	    if(CustomUtil.isScoreHalf(oldScore)) {   	
	    	answerSoreHalfTv.setText(".5");    	 
	    } else {
	    	answerSoreHalfTv.setText("");
	    }
	}

	private String getFormatScore(String score) {
		if(!TextUtils.isEmpty(score))
		{
			Float floatScore = Float.valueOf(score);
			// The pattern keeps up to 11 fraction digits but prints none when the value is whole.
			// For example, 32.0 becomes "32" and 3.5 stays "3.5". Any non-empty input must parse
			// as a float.
			DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
			String    p   =   decimalFormat.format(floatScore);
			score = p;
		}
		
		return score;
	}

	private void setSingleSelected(int selectedId) {
		// Only one view in mFuncIds is marked selected at a time.
		for (int funcId : mFuncIds) {
			Logger.d("HomeworkMarkActivity", "setSingleSelected", "selectedId=" + selectedId + ", funcId=" +funcId);
			if (funcId == selectedId) {
				findViewById(funcId).setSelected(true);
			} else {
				findViewById(funcId).setSelected(false);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}


    /**
     * 加载批改图片，不需要答案图片时优先显示教师批改图片
     * @param needAnswerUrl 是否需要显示答案图片
     */
    private void loadDoodleImg(boolean needAnswerUrl, boolean questChanged) {
    	if(mDoodle != null)
    	{
    		mDoodle.clear();
    	}

        List<String> imgUrls = new ArrayList<>();
        List<String> answerImgs = getAnswerImg();

        isShowMarkingImg = false;
        // When answer images are not required, the teacher's marking images take priority. Student
        // answer images are used only if no marking image exists.
        if(!needAnswerUrl) {
            List<String> tchMarkImg = getTchMarkImg();
            if(tchMarkImg != null && tchMarkImg.size() > 0) {
            	imgUrls.addAll(tchMarkImg);
            	isShowMarkingImg = true;
            } else {
            	imgUrls.addAll(answerImgs);
            }
        } else {
            imgUrls.addAll(answerImgs);
        }

        // With no image at all, the pen is disabled and the "no answer" view replaces the doodle
        // area.
        if(imgUrls.size() == 0)
    	{
        	isChangingStu = false;
        	hasLoadImg = false;
        	 penHandIv.setSelected(false);
        	 penHandIv.setEnabled(false);
        	 doodleContainer.setVisibility(View.GONE);
        	 noAnswerTv.setVisibility(View.VISIBLE);
    		return;
    	}
        
        for (int i = 0; i < imgUrls.size(); i++) {
            Logger.d("HomeworkMarkActivity", "loadDoodleImg", "imglist" + i + "=" + imgUrls.get(i) );
        }
        penHandIv.setEnabled(true);
        doodleContainer.setVisibility(View.VISIBLE);
        noAnswerTv.setVisibility(View.GONE);
        hasLoadImg = true;
                
        MyMission preStu = preloadBean.getPreloadStuUninfied();
      
        // Preloaded images are reused only when they belong to the same mission and neither answer
        // images nor assist mode are requested. Otherwise everything is downloaded again.
        if(preStu != null && curStuUnified != null && !needAnswerUrl && preStu.getMissionId() == curStuUnified.getMissionId() && !isAssist) {
        	
            if(preloadBean.getPreloadImagePaths() != null && preloadBean.getPreloadImagePaths().size() > 0) {
                mImagePaths.clear();
                mImagePaths.addAll(preloadBean.getPreloadImagePaths());
                initDoodleParams();
                initDoodle(questChanged);
                isChangingStu = false;
                return;
            }
        }
    	
		// The index, cached images and path list must be reset before the sequential download
		// starts. Without the reset, paths from the previous student would be mixed in.
		curLoadIndex = 0;
		clearGlidePic();
		mImagePaths.clear();
		isLoadImg = true;
		loadImgUrl(imgUrls, questChanged);
    }

    private void loadImgUrl(final List<String> imgUrls, boolean questChanged) {
        // The doodle is initialised only after every image has been downloaded.
        if (curLoadIndex >= imgUrls.size()) {
            Logger.d("HomeworkMarkActivity", "loadImgUrl", "图片全部下载完成curLoadIndex=" + curLoadIndex);

            isLoadImg = false;
			hideProgressDialog();
            curLoadIndex = 0;
            initDoodleParams();
            initDoodle(questChanged);
            isChangingStu = false;
        } else {
            final String imgUrl = imgUrls.get(curLoadIndex);
            Logger.d("HomeworkMarkActivity", "loadImgUrl", "开始下载第" + curLoadIndex + "张图片，地址为" + imgUrl);
            String filePath = ImageCacheUtils.getLocalPath(imgUrl);
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            downloadFile(imgUrl, imgUrls, questChanged);
        }
    }

    private void downloadFile(final String imageUrl, final List<String> imgUrls, final boolean questChanged) {
    	String filePath = ImageCacheUtils.getLocalPath(imageUrl);
    	final File destFile = new File(filePath);
        Logger.d("HomeworkMarkActivity", "downloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Logger.d("HomeworkMarkActivity", "", "file=" + file.getAbsolutePath());
                Logger.d("HomeworkMarkActivity", "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" + destFile.getAbsolutePath() + ", file=" + file.getAbsolutePath());
                if (curLoadIndex == 0) {
                    mImagePaths.clear();
                }
                String url = imgUrls.get(curLoadIndex);
                // As with paper images, a callback whose URL no longer matches the current index
                // is ignored and ends the chain.
                if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(url) && imageUrl.equals(url)) {
                    mImagePaths.add(file.getAbsolutePath());
                    for (int i = 0; i < mImagePaths.size(); i++) {
                        Logger.d("HomeworkMarkActivity", "onSuccess", "图片缓存=" + i + mImagePaths.get(i));
                    }
                    curLoadIndex++;
                    loadImgUrl(imgUrls, questChanged);
                }
            }

            @Override
            public void onDownloadFailed() {
                // A failed download leaves the doodle hidden and the pen disabled, the same state
                // as having no images.
                isChangingStu = false;
                isLoadImg = false;
                hideProgressDialog();
                curLoadIndex = 0;
                mImagePaths.clear();
                hasLoadImg = false;
                penHandIv.setSelected(false);
                penHandIv.setEnabled(false);
                doodleContainer.setVisibility(View.GONE);
                noAnswerTv.setVisibility(View.VISIBLE);
                penHandIv.setEnabled(false);
            }

            @Override
            public void onDownloading(long progress, long total) { }
        });
    }

    private void preloadImgUrlUnified(final QuestionX quest, final List<String> imgUrls, final boolean isEfficient) {
        if (curPreloadIndex >= imgUrls.size()) {
            Logger.d("HomeworkMarkActivity", "preloadImgUrlUnified", "图片全部下载完成curLoadIndex=" + curLoadIndex);

            isPreloadImg = false;
            curPreloadIndex = 0;

            preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS);
            preloadBean.setPreloadImagePaths(mPreloadImagePaths);

            // If the current student was waiting on this preload, the stored server result is
            // applied now instead of being requested again.
            if(preloadBean.isWaitingForLoad()) {
                preloadBean.setWaitingForLoad(false);
                isCommitting = false;
                isChangingStu = false;
                ExamMarkPreloadState preloadState = preloadBean.getLoadStatus();
                if(isEfficient) {
                    EfficientMissInfoRet ret = preloadBean.getEfficientMissInfoRet();
                    if (Result.checkResult(context, ret, false)) {
                        handleStuQuestionInfoEfficientSuccessUnified(ret, quest, false);
                    }
                } else {
                    MyMission stu = preloadBean.getPreloadStuUninfied();
                    HomeMissInfoRet ret = preloadBean.getStuInfoUnified();
                    // For operType 2, a reply carrying that specific message is still handled even
                    // when the result check fails.
                    if (Result.checkResult(context, ret, false) || (operType == 2 && ret != null && !TextUtils.isEmpty(ret.getMsg()) && ("仲裁任务不存在").equals(ret.getMsg()))) {
                        handleStuQuestionInfoSuccessUnified(ret, quest, stu);
                    }
                    // The next preload is chained only when this one was not for the previous
                    // student or a current-student update, and nothing is still waiting.
                    if(preloadState != ExamMarkPreloadState.STU_PRE && preloadState != ExamMarkPreloadState.STU_CUR_UPDATE && !preloadBean.isWaitingForLoad()) {
                        preloadStuUnified(quest, stu);
                    }
                }
            }
        } else {
            final String imageUrl = imgUrls.get(curPreloadIndex);
            Logger.d("HomeworkMarkActivity", "preloadImgUrl", "开始下载第" + curPreloadIndex + "张图片，地址为" + imageUrl);
            String filePath = ImageCacheUtils.getLocalPath(imageUrl);
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            preDownloadFile(imageUrl, imgUrls, quest, isEfficient);
        }
    }

}
