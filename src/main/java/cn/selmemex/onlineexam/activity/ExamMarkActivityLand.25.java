package cn.selmemex.onlineexam.activity;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.DoodleItemOperate;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MarkClickInfoBean;
import cn.selmemex.onlineexam.entity.MarkScoreBean;
import cn.selmemex.onlineexam.entity.MarkSectionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.SplitScoreInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.ui.adapter.BatchMarkContentAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

/**
 * Marking screen. When curScoreType is 3, scores come from score-point texts drawn as DoodleText
 * items over the answer images. Each text's sub field names the sub-question it counts toward.
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener{

    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.total_score_tv)
    TextView totalScoreTv;
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;


    private IDoodle mDoodle;
    private DoodleView mDoodleView;
    private String curTypical;
    private DoodleOnTouchGestureListener mTouchGestureListener;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private ExamBlankScoreAdapter blankScoreAdapter;
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private BatchMarkContentAdapter batchMarkContentAdapter;

    /**
     * Stays -1 until a question is chosen. The methods that call questList.get(curQuestIndex) need
     * a valid index first.
     */
    private int curQuestIndex = -1;
    private boolean isMarkedBySimple = false;
    private boolean isAnswerSimple = true;
    private String answerSore = "-1";
    private boolean autoCommit = false;
    /**
     * When this is 2, a sub-question with no score points counts as full marks. Any other value
     * counts it as 0.
     */
    private int curScorePointType = 1;
    /**
     * Layout of the answer images on the doodle canvas. When this is 1, offsets from earlier
     * images are added to x. Any other value adds them to y.
     */
    private int curPicMergeType = 2;
    /**
     * A value of 3 selects score-point marking; the score-point methods return early for any other
     * value.
     */
    private int curScoreType = 1;
    private boolean isCommitting = false;

    /**
     * Positions 0 and 1 are the two fixed buttons; every later position carries a score.
     * isCommitting is set here and cleared only in the score branch when no commit is started. The
     * position-0/1 paths leave it set.
     */
    private boolean handleAnswerSimplerScoreClick(int adapterPos, String score){
        boolean isOk = true;
        isCommitting = true;
        QuestionInfoBean questInfoBean = questList.get(curQuestIndex);
        if (!needShowScore(questInfoBean.getQuestionTypeCode()) && !isBatchMode(questInfoBean)) {
            if(adapterPos==0){
                setBlankMarkScoreROW(true);
            }else if(adapterPos==1){
                setBlankMarkScoreROW(false);
            }
            answerSimpleScoreAdapter.notifyDataSetChanged();
        }else{
            if(adapterPos == 0){
                setAnswerMarkScoreROW(true);
            }else if(adapterPos == 1){
                setAnswerMarkScoreROW(false);
            }else{
                isMarkedBySimple = true;
                this.answerSore = score;
                if(isAnswerSingle()){
                    if(curScoreType==3){
                        // In score-point mode, the single item's score comes from
                        // setAnswerMarkScorePoint, not the tapped value. A false return stops the
                        // UI refresh and the auto-commit check.
                        isOk = setAnswerMarkScorePoint(stuQuestList.get(0).getItemInfoList().get(0));
                    }else{
                        stuQuestList.get(0).getItemInfoList().get(0).setCurMarkScore(score);
                    }
                    if(isOk){
                        handleAnswerScore(getFormatScore(score));
                        showAnswerUI(isAnswerSimple);
                        notifyMarkScoreItemChanged(-1);
                    }
                }else{
                    if(isBatchMode(questInfoBean)) {
                        isOk = setAnswerMarkScoreBatch(score, false);
                        if(isOk){
                            // The selection moves only when it is not already on the last row.
                            // getNextStuIndexBatch picks the next row.
                            if(batchMarkContentAdapter.getItemCount()-1>batchMarkContentAdapter.getSelIndex()){
                                batchMarkContentAdapter.setSelIndex(getNextStuIndexBatch(batchMarkContentAdapter.getSelIndex()));
                            }
                            batchMarkContentAdapter.notifyDataSetChanged();
                            refreshCommitView();
                        }
                    }else{
                        isOk = setAnswerMarkScore(score, false);
                        if(isOk) {
                            notifyMarkScoreItemChanged(-1);
                        }
                    }
                    // After a direct score, selection moves to the next score item so marking can
                    // go on without a tap. On the last item it stays put. Score-point mode never
                    // moves it.
                    if(isOk && curScoreType != 3) {
                        int count = answerMarkScoreAdapter.getAdapterItemCount();
                        int curIndex = answerMarkScoreAdapter.getCurSelectIndex();
                        if (curIndex < count - 1) {
                            curIndex++;
                            setMarkScoreItemIndex(curIndex);
                            answerMarkScoreAdapter.setCurSelectIndex(curIndex);
                            answerMarkScoreAdapter.notifyDataSetChanged();
                            initScoreUnitSelMap(false);
                            setScoreAllList(false);
                            showAnswerUI(!isAnswerSimple, curIndex);
                            if(!isBatchMode(questInfoBean)) {
                                notifyMarkScoreItemChanged(-1);
                            }
                        }
                    }
                }
                // Auto-commit needs three things: the answer is complete, autoCommit is on, and
                // supportAutoCommit allows it. Otherwise the commit flag is released.
                if (answerCanCommit()) {
                    if (autoCommit && supportAutoCommit()) {
                        handleCommitNew();
                    }else{
                        isCommitting = false;
                    }
                } else {
                    isCommitting = false;
                }
            }
            if(isBatchMode(questInfoBean) && isOk) {
                batchMarkContentAdapter.notifyDataSetChanged();
            }
        }
        return isOk;
    }

    /**
     * Leaves doodle edit mode and selects the text pen, so taps on the canvas place score-point
     * texts.
     */
    private void handleScorePointClick(){
        mDoodleView.setEditMode(false);
        penHandIv.setSelected(false);
        mDoodle.setPen(DoodlePen.TEXT);
    }

    //根据各区块保存的打分点计算每小题分数
    private void setMarkScoreByScorePointOld(){
        if(stuQuestList!=null&&stuQuestList.size()>0){
            for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
                MarkClickInfoBean clickInfo=stuQuestionInfoBean.getClickInfo();
                if(clickInfo!=null&&clickInfo.getSections()!=null&&clickInfo.getSections().size()>0){
                    List<MarkSectionInfoBean> sections=clickInfo.getSections();
                    if(stuQuestionInfoBean!=null&&stuQuestionInfoBean.getItemInfoList()!=null
                            &&stuQuestionInfoBean.getItemInfoList().size()>0){
                        List<StuQuestionInfoItemBean> stuQuestionInfoItemBeans=stuQuestionInfoBean.getItemInfoList();
                        for(int i=0;i<stuQuestionInfoItemBeans.size();i++){
                            StuQuestionInfoItemBean stuQuestionInfoItemBean=stuQuestionInfoItemBeans.get(i);
                            float score=0;
                            for(MarkSectionInfoBean markSectionInfoBean:sections){
                                if(markSectionInfoBean!=null&&markSectionInfoBean.getScores()!=null){
                                    List<MarkScoreBean> scores=markSectionInfoBean.getScores();
                                    if(scores!=null&&scores.size()>0){
                                        for(MarkScoreBean markScoreBean:scores){
                                            if(!TextUtils.isEmpty(markScoreBean.getText())&&markScoreBean.getSub()==i){
                                                score+=Float.valueOf(markScoreBean.getText());
                                            }
                                        }
                                    }
                                }
                            }
                            stuQuestionInfoItemBean.setCurMarkScore(score+"");
                        }
                    }
                }
            }
        }
        blankScoreAdapter.notifyDataSetChanged();
        notifyMarkScoreItemChanged(-1);
        commitNewLl.setAlpha(1.0f);
    }

    //根据涂鸦中的打分文本计算每小题分数
    private void setMarkScoreByScorePoint(){
        if(stuQuestList!=null&&stuQuestList.size()>0){
            for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
                List<IDoodleItem> itemList=mDoodle.getAllItem();
                if(stuQuestionInfoBean!=null&&stuQuestionInfoBean.getItemInfoList()!=null
                        &&stuQuestionInfoBean.getItemInfoList().size()>0){
                    List<StuQuestionInfoItemBean> stuQuestionInfoItemBeans=stuQuestionInfoBean.getItemInfoList();
                    for(int i=0;i<stuQuestionInfoItemBeans.size();i++){
                        StuQuestionInfoItemBean stuQuestionInfoItemBean=stuQuestionInfoItemBeans.get(i);
                        // -1 means no text was found for this sub-question. The first match resets
                        // it to 0 before adding.
                        float score=-1;
                        if(itemList!=null&&itemList.size()>0){
                            for(IDoodleItem item:itemList){
                                if(item instanceof DoodleText){
                                    mDoodle.removeItem(item);
                                    DoodleText text = (DoodleText) item;
                                    if(!TextUtils.isEmpty(text.getText())&&text.getSub()==i){
                                        if(score==-1){
                                            score=0;
                                        }
                                        score+=Float.valueOf(text.getText());
                                    }
                                }
                            }
                        }
                        // Any sum of 0 or less in score-point mode is replaced. This includes the
                        // -1 "none found". With curScorePointType 2 and a question score of 10 it
                        // becomes 10.0; otherwise it becomes 0.0.
                        if(score<=0&&curScoreType==3){
                            score=curScorePointType==2?stuQuestionInfoItemBean.getQuestionScore():0;
                        }
                        stuQuestionInfoItemBean.setCurMarkScore(score+"");
                    }
                }
            }
        }
        blankScoreAdapter.notifyDataSetChanged();
        notifyMarkScoreItemChanged(-1);
        // Selection goes back to the first sub-question after the scores are rebuilt.
        setMarkScoreItemIndex(0);
        commitNewLl.setAlpha(1.0f);
        setTotalScoreForScorePoint();
    }

    private void clearSorePoint(){
        clearScorePointSctions();
        clearDoodleText();
    }

    private void clearScorePointSctions(){
        if(stuQuestList!=null&&stuQuestList.size()>0) {
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                if(stuQuestionInfoBean != null && stuQuestionInfoBean.getClickInfo() != null && stuQuestionInfoBean.getClickInfo().getSections() != null
                        && stuQuestionInfoBean.getClickInfo().getSections().size() > 0) {
                    List<MarkSectionInfoBean> markSectionInfoBeanList = stuQuestionInfoBean.getClickInfo().getSections();
                    for (MarkSectionInfoBean markSectionInfoBean : markSectionInfoBeanList) {
                        if(markSectionInfoBean != null && markSectionInfoBean.getScores() != null && markSectionInfoBean.getScores().size() > 0) {
                            // A fresh list is assigned instead of clearing the old one, so
                            // anything still holding the old list keeps its entries.
                            markSectionInfoBean.setScores(new ArrayList<>());
                        }
                    }

                }
            }
        }
    }

    private void clearDoodleText(){
        if(mDoodle!=null){
            List<IDoodleItem> itemList=mDoodle.getAllItem();
            if(itemList!=null&&itemList.size()>0){
                for(IDoodleItem item:itemList){
                    if(item instanceof DoodleText){
                        mDoodle.removeItem(item);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the score-point texts from saved sections. Section i belongs to image i of
     * getAnswerImg(), so imgList needs at least as many entries as the sections used.
     */
    private void initDoodleText(){
        if(curScoreType!=3){
            return;
        }
        boolean refresh=false;
        if(stuQuestList!=null&&stuQuestList.size()>0){
            List<String> imgList = getAnswerImg();
            for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList) {
                MarkClickInfoBean markClickInfoBean=stuQuestionInfoBean.getClickInfo();
                if(markClickInfoBean!=null&&markClickInfoBean.getSections()!=null
                        &&markClickInfoBean.getSections().size()>0){
                    List<MarkSectionInfoBean> markSectionInfoBeans=markClickInfoBean.getSections();
                    for(int i=0;i<markSectionInfoBeans.size();i++){
                        MarkSectionInfoBean markSectionInfoBean=markSectionInfoBeans.get(i);
                        if(markSectionInfoBean!=null&&markSectionInfoBean.getScores()!=null){
                            List<MarkScoreBean> scoreBeanList=markSectionInfoBean.getScores();
                            if(scoreBeanList!=null&&scoreBeanList.size()>0){
                                DoodleText doodleText = null;
                                int addWidth=0;
                                int addHeight=0;
                                // Offset of image i is the sum of the "w_" (or "h_") values of all
                                // earlier images, plus 1 per image. Example: two earlier images
                                // with w_ 300 and 400 give addWidth = 300+1+400+1 = 702.
                                if(i>0){
                                    for(int j=0;j<i;j++){
                                        String imgUrl=imgList.get(j);
                                        addWidth+= CustomUtil.getMarkPicInfo(imgUrl, "w_");
                                        addWidth+=1;
                                        addHeight+= CustomUtil.getMarkPicInfo(imgUrl, "h_");
                                        addHeight+=1;
                                    }
                                }
                                for (MarkScoreBean scoreBean:scoreBeanList){
                                    int x;
                                    int y;
                                    if(curPicMergeType == 1){
                                        x=scoreBean.getX()+addWidth;
                                        y=scoreBean.getY();
                                    }else{
                                        x=scoreBean.getX();
                                        y=scoreBean.getY()+addHeight;
                                    }
                                    doodleText = new DoodleText(ExamMarkActivityLand.this, mDoodle, scoreBean.getText(),
                                            mDoodle.getSize(), mDoodle.getColor().copy(), x, y);
                                    doodleText.setSub(scoreBean.getSub());
                                    // The saved sub index is kept on the text so later summing and
                                    // removal find the right sub-question.
                                    doodleText.setShouldSave(false);
                                    mDoodle.addItem(doodleText);
                                    refresh=true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The canvas is refreshed once, after all texts are added, and only if any were added.
        if(refresh) {
            mDoodle.refresh();
        }
    }

    /**
     * Converts the canvas texts back into per-section scores for commit, the reverse of
     * initDoodleText. Every student question needs a non-null click info here, since
     * getClickInfo() is dereferenced without a check.
     */
    private void setCommitClickInfo(){
        if(curScoreType!=3){
            return;
        }
        if(stuQuestList!=null&&stuQuestList.size()>0) {
            for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
                List<MarkSectionInfoBean> sectionInfoBeans=stuQuestionInfoBean.getClickInfo().getSections();
                if(sectionInfoBeans!=null&&sectionInfoBeans.size()>0){
                    for (MarkSectionInfoBean markSectionInfoBean:sectionInfoBeans){
                        if(markSectionInfoBean.getScores()!=null&&markSectionInfoBean.getScores().size()>0){
                            // Scores are cleared in place before being rebuilt, so texts already
                            // deleted from the canvas are not sent.
                            markSectionInfoBean.getScores().clear();
                        }
                    }
                }
            }
            List<IDoodleItem> itemList=mDoodle.getAllItem();
            List<String> imgList = getAnswerImg();
            if(itemList!=null&&itemList.size()>0) {
                for(IDoodleItem item:itemList){
                    if(item instanceof DoodleText){
                        PointF pointF=item.getLocation();
                        Logger.d("ExamMarkActivityLand", "setCommitClickInfo", "location.x="+pointF.x+"location.y="+pointF.y);
                        // Maps a canvas point to an image index and a point local to that image,
                        // using the same merge layout as initDoodleText.
                        SplitScoreInfoBean scorePointSplitInfoBean = CustomUtil.getScorePointSplitInfo(imgList, pointF.x, pointF.y, curPicMergeType);
                        Logger.d("ExamMarkActivityLand", "setCommitClickInfo", "scorePointSplitInfo.x="+scorePointSplitInfoBean.getX()+
                                "scorePointSplitInfo.y="+scorePointSplitInfoBean.getY());
                        for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
                            MarkClickInfoBean markClickInfoBean=stuQuestionInfoBean.getClickInfo();
                            if(markClickInfoBean!=null&&markClickInfoBean.getSections()!=null
                                    &&markClickInfoBean.getSections().size()>0){
                                List<MarkSectionInfoBean> markSectionInfoBeans=markClickInfoBean.getSections();
                                for(int i=0;i<markSectionInfoBeans.size();i++){
                                    MarkSectionInfoBean markSectionInfoBean=markSectionInfoBeans.get(i);
                                    // The point is appended to the section at that image index in
                                    // every student question that has one. Coordinates are
                                    // truncated to int.
                                    if(i==scorePointSplitInfoBean.getImageIndex()){
                                        List<MarkScoreBean> scoreBeans=markSectionInfoBean.getScores();
                                        if(scoreBeans==null){
                                            scoreBeans=new ArrayList<>();
                                            markSectionInfoBean.setScores(scoreBeans);
                                        }
                                        MarkScoreBean markScoreBean=new MarkScoreBean();
                                        DoodleText doodleText = (DoodleText) item;
                                        markScoreBean.setSub(doodleText.getSub());
                                        markScoreBean.setText(doodleText.getText());
                                        markScoreBean.setX((int)scorePointSplitInfoBean.getX());
                                        markScoreBean.setY((int)scorePointSplitInfoBean.getY());
                                        scoreBeans.add(markScoreBean);
                                    }
                                }
                            }
                            stuQuestionInfoBean.setClickInfo(markClickInfoBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the canvas holds something other than score-point text. Score texts alone are
     * sent as click info, so they do not force an image upload.
     */
    private boolean needDoodlePicUpload(){
        boolean scorePoint=false;
        if(mDoodle!=null&&mDoodle.getAllItem()!=null&&mDoodle.getAllItem().size()>0) {
            List<IDoodleItem> itemList=mDoodle.getAllItem();
            for(IDoodleItem item:itemList){
                if(!(item instanceof DoodleText)){
                    scorePoint=true;
                }
            }
        }
        return scorePoint;
    }


    /**
     * getQuestIndex maps the text's sub to [question index, item index]. The text's value is
     * subtracted from that item's score before the text is removed. Example: "5.0" minus "+2"
     * gives "3.0".
     */
    private void removeDoodleText(){
        if(mTouchGestureListener.getSelectedItem() instanceof DoodleText) {
            DoodleText doodleText= (DoodleText) mTouchGestureListener.getSelectedItem();
            int[] indexs=CustomUtil.getQuestIndex(doodleText.getSub(),stuQuestList);
            int index=indexs[0];
            int subIndex=indexs[1];

            StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestList.get(index).getItemInfoList().get(subIndex);
            Float newScore=Float.valueOf(stuQuestionInfoItemBean.getCurMarkScore()) - Float.valueOf(doodleText.getText());
            stuQuestionInfoItemBean.setCurMarkScore(newScore+"");

            mDoodle.removeItem(mTouchGestureListener.getSelectedItem());//移除选中文本
            mTouchGestureListener.setSelectedItem(null);//选中的置空
            blankScoreAdapter.notifyDataSetChanged();
            notifyMarkScoreItemChanged(-1);
            commitNewLl.setAlpha(1.0f);
            setTotalScoreForScorePoint();
        }
    }

    /**
     * PLUS moves a point away from zero and MINUS moves it toward zero. add is the matching change
     * to the item score: -2 with PLUS becomes -3 and the score drops by 1.
     */
    private void editDoodleText(DoodleItemOperate itemOperate){
        if(mTouchGestureListener.getSelectedItem() instanceof DoodleText) {
            int add=1;
            DoodleText doodleText = (DoodleText) mTouchGestureListener.getSelectedItem();
            float text = Float.valueOf(doodleText.getText());
            // MINUS is ignored at values in [-1, 1). A positive point can go down to 0, but a
            // negative one stops at -1.
            if(text<1&&text>=-1&&itemOperate==DoodleItemOperate.MINUS){
                return;
            }else if(text<0&&itemOperate==DoodleItemOperate.MINUS){
                text++;
            }else if((text>0&&itemOperate==DoodleItemOperate.MINUS)||(text<0&&itemOperate==DoodleItemOperate.PLUS)){
                add=-add;
                text--;
            }else if(text>=0 && itemOperate==DoodleItemOperate.PLUS){
                text++;
            }

            int[] indexs=CustomUtil.getQuestIndex(doodleText.getSub(),stuQuestList);
            int index=indexs[0];
            int subIndex=indexs[1];

            StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestList.get(index).getItemInfoList().get(subIndex);
            float newScore=Float.valueOf(stuQuestionInfoItemBean.getCurMarkScore());
            float questMaxScore=stuQuestionInfoItemBean.getQuestionScore();
            newScore+=add;
            // The item score must stay between 0 and the question's maximum. Both checks return
            // before the text is changed, so the text and score never disagree.
            if(newScore<0){
                ToastUtil.show(context,"分值小于0");
                return;
            }else if(newScore>questMaxScore){
                ToastUtil.show(context,"分值大于该题分数最大值");
                return;
            }
            stuQuestionInfoItemBean.setCurMarkScore(newScore+"");

            String newText = CustomUtil.getScoreText(text+"");
            // Non-negative values get a leading "+"; negative values get no prefix here.
            if(text>=0){
                newText="+"+newText;
            }
            doodleText.setText(newText);
            mDoodle.refresh();
            blankScoreAdapter.notifyDataSetChanged();
            notifyMarkScoreItemChanged(-1);
            commitNewLl.setAlpha(1.0f);
            setTotalScoreForScorePoint();
        }
    }

    /**
     * Shows the sum of all sub-question scores. An empty or "-1" score counts as full marks when
     * curScorePointType is 2, and as 0 otherwise. Example: scores 10, unscored and 3.0 show 13
     * with type 2, and 3 with any other type.
     */
    private void setTotalScoreForScorePoint(){
        if(curScoreType!=3){
            return;
        }
        totalScoreTv.setVisibility(View.VISIBLE);
        float totalScore=0;
        for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
            List<StuQuestionInfoItemBean> itemInfos=stuQuestionInfoBean.getItemInfoList();
            if(itemInfos!=null&&itemInfos.size()>0){
                for(StuQuestionInfoItemBean stuQuestionInfoItemBean:itemInfos){
                    if(stuQuestionInfoItemBean!=null){
                        String score=stuQuestionInfoItemBean.getCurMarkScore();
                        if(TextUtils.isEmpty(score)||"-1".equals(score)){
                            score=curScorePointType==2?stuQuestionInfoItemBean.getQuestionScore()+"":"0";
                        }
                        totalScore+=Float.valueOf(score);
                    }
                }
            }
        }
        totalScoreTv.setText(CustomUtil.getScoreText(totalScore+"")+"分");
    }

    /**
     * The total is shown only for a marked student outside batch mode. Students with an empty
     * stuScore are skipped.
     */
    private void setTotalScoreForScore(){
        QuestionInfoBean questInfoBean = questList.get(curQuestIndex);
        Logger.d("ExamMarkActivityLand","curScoreType","curTypical="+curTypical);
        if (isStuMarked() && !isBatchMode(questInfoBean)) {
            totalScoreTv.setVisibility(View.VISIBLE);
            float totalScore=0;
            for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
                if(!TextUtils.isEmpty(stuQuestionInfoBean.getStuScore())) {
                    totalScore += Float.valueOf(stuQuestionInfoBean.getStuScore());
                    totalScoreTv.setText(CustomUtil.getScoreText(totalScore+"")+"分");
                }
            }
        }else{
            totalScoreTv.setVisibility(View.GONE);
        }
    }
}
