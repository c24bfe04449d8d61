/*
 * Shows a grid of student answers for batch marking. Each cell has the first answer image, a
 * problem flag, right and wrong icons that reflect the current mark, and a score label. The cell
 * and picture sizes come in through the constructor and are applied on every bind. selIndex
 * highlights one cell, and setSelIndex only stores a new index, so the highlight moves when rows
 * are bound again. Taps on the cell, the right icon, the wrong icon and the zoom icon each go to
 * one OnBatckMarkClickListener method with the row position.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BatchMarkContentAdapter extends BaseRecyclerAdapter<BatchMarkContentAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<StuQuestionInfoBean> mList;
    private Context mContext;
    private OnBatckMarkClickListener onListener;
    /**
     * Index of the highlighted cell, compared against each position during bind.
     */
    private int selIndex;
    private int spanCount = 2;

    /**
     * Pixel sizes applied to every cell, cast to int, which drops the fraction, e.g. 120.7 becomes
     * 120.
     */
    float itemWidth = 0;
    float itemHeight = 0;
    float picWidth = 0;
    float picHeight = 0;

    public BatchMarkContentAdapter(List<StuQuestionInfoBean> mList, int selIndex, int spanCount, Context mContext,
                                   float itemWidth, float itemHeight, float picWidth, float picHeight,
                                   OnBatckMarkClickListener onListener) {
        this.mList = mList;
        this.selIndex = selIndex;
        this.spanCount = spanCount;
        this.mContext = mContext;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.onListener = onListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_batch_mark_content, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        StuQuestionInfoBean bean = mList.get(position);

        // The answer URLs arrive as one string split on @##@, and only the first image is shown.
        List<String> imgUrlList = getAnswerImg(bean);

        if (imgUrlList != null && imgUrlList.size() > 0) {
            Glide.with(mContext).load(imgUrlList.get(0)).into(holder.picIv);
        } else {
            // With no image, any pending Glide load into this view is cleared and the bitmap
            // removed, so a recycled cell does not keep a picture from another answer.
            Glide.clear(holder.picIv);
            holder.picIv.setImageBitmap(null);
        }

        //控制异常标记图标
        if(bean.isException() || bean.isExceptionTmp()){
            holder.batchMarkProblemIv.setVisibility(View.VISIBLE);
        }else{
            holder.batchMarkProblemIv.setVisibility(View.GONE);
        }

        // With no item info, a null first item or an empty score, the icons and score text stay
        // in the unmarked state set here.
        holder.batchMarkRightIv.setImageResource(R.mipmap.batch_mark_right);
        holder.batchMarkWrongIv.setImageResource(R.mipmap.batch_mark_wrong);
        holder.scoreTv.setText("");
        // Only the first item info decides the icons and the score text.
        if(bean.getItemInfoList() != null && bean.getItemInfoList().size() > 0){
            StuQuestionInfoItemBean infoItemBean = bean.getItemInfoList().get(0);
            if(infoItemBean != null){
                String score = infoItemBean.getCurMarkScore();//当前分数
                if(!TextUtils.isEmpty(score)){
                    if(!TextUtils.isEmpty(score)){
                        // A score that is not a number throws NumberFormatException here, which
                        // aborts the bind.
                        float _score = Float.valueOf(score);//必须是数字
                        float questScore = infoItemBean.getQuestionScore();
                        // Comparisons are exact floats, checked in this order. Score "5" against a
                        // 5-point question selects right, "2.5" selects half-right, "0" selects
                        // wrong, and "-1" leaves both icons unselected. If the question is worth
                        // 0, a score of 0 matches the first branch and shows as right.
                        if(_score == questScore){//全对
                            //设置imageview 点击状态
                            holder.batchMarkRightIv.setImageResource(R.mipmap.batch_mark_right_select);
                            holder.batchMarkWrongIv.setImageResource(R.mipmap.batch_mark_wrong);
                        }else if(_score == 0f){//全错
                            holder.batchMarkRightIv.setImageResource(R.mipmap.batch_mark_right);
                            holder.batchMarkWrongIv.setImageResource(R.mipmap.batch_mark_wrong_select);
                        }else if(_score > 0){//半对
                            holder.batchMarkRightIv.setImageResource(R.mipmap.batch_mark_half_right_select);
                            holder.batchMarkWrongIv.setImageResource(R.mipmap.batch_mark_wrong);
                        }else{
                            holder.batchMarkRightIv.setImageResource(R.mipmap.batch_mark_right);
                            holder.batchMarkWrongIv.setImageResource(R.mipmap.batch_mark_wrong);
                        }

                        // A negative score shows the question's full score in grey instead. For
                        // example, -1 on a 5-point question passes the text "5.0" to getScoreText.
                        if(_score >= 0){
                            //得分
                            holder.scoreTv.setText(CustomUtil.getScoreText(score));
                            holder.scoreTv.setTextColor(Color.parseColor("#FFFF3E43"));
                        }else{//分数为负时显示题目满分
                            holder.scoreTv.setText(CustomUtil.getScoreText(questScore + ""));
                            holder.scoreTv.setTextColor(Color.parseColor("#FF9EA1A7"));
                        }
                    }
                }
            }

        }

        // Sizes are written into the existing layout params objects of the picture container and
        // the row on every bind.
        ViewGroup.LayoutParams picLayoutParams = holder.picParentRl.getLayoutParams();
        ViewGroup.LayoutParams itemLayoutParams = holder.itemParentLl.getLayoutParams();

        Logger.d("test", "", "selIndex=" + selIndex);
        //设置item高度
        itemLayoutParams.height = (int) itemHeight;
        //设置图片控件宽高
        picLayoutParams.width = (int) picWidth;
        picLayoutParams.height = (int) picHeight;

        // The selected cell gets the focus score background and a pale fill. Every other cell is
        // reset to the default background and transparent, so recycled holders lose an old
        // highlight.
        if (selIndex == position) {
            holder.scoreTv.setBackgroundResource(R.drawable.batch_mark_content_score_focus_bg);
            holder.itemParentLl.setBackgroundColor(Color.parseColor("#FFFFFBE6"));

        } else {
            holder.scoreTv.setBackgroundResource(R.drawable.batch_mark_content_score_bg);
            holder.itemParentLl.setBackgroundColor(Color.TRANSPARENT);
        }

        // All four listeners are recreated on each bind and report the position captured in that
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListener != null) {
                    onListener.onItemClick(position);
                }
            }
        });

        holder.batchMarkRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null){
                    onListener.onRightClick(position);
                }
            }
        });

        holder.batchMarkWrongIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null){
                    onListener.onWrongClick(position);
                }
            }
        });

        holder.batchMarkZoomIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null){
                    onListener.onPicZoomClick(position);
                }
            }
        });

    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    public int getSelIndex() {
        return selIndex;
    }

    /**
     * Only stores the index and triggers no refresh, so the highlight changes once the affected
     * rows are bound again.
     */
    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
    }

    private List<String> getAnswerImg(StuQuestionInfoBean stuQuestionInfoBean) {
        List<String> imgUrlList = new ArrayList<String>();

        if (stuQuestionInfoBean != null) {
            String answerImgUrls = stuQuestionInfoBean.getStuAnswerImgUrl();

            if (!TextUtils.isEmpty(answerImgUrls)) {

                imgUrlList.addAll(Arrays.asList(answerImgUrls.split("@##@")));

            }
        }

        return imgUrlList;

    }

    /**
     * Uses the same splitting and empty-list rules as getAnswerImg, applied to the teacher marking
     * image URLs.
     */
    private List<String> getTchMarkImg(StuQuestionInfoBean stuQuestionInfoBean) {
        List<String> imgUrlList = new ArrayList<String>();

        if (stuQuestionInfoBean != null) {
            String answerImgUrls = stuQuestionInfoBean.getTchMarkingImgUrl();

            if (!TextUtils.isEmpty(answerImgUrls)) {

                imgUrlList.addAll(Arrays.asList(answerImgUrls.split("@##@")));

            }
        }

        return imgUrlList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic_parent_rl)
        RelativeLayout picParentRl;
        @BindView(R.id.item_parent_ll)
        LinearLayout itemParentLl;
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.batch_mark_problem_iv)
        ImageView batchMarkProblemIv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.batch_mark_right_iv)
        ImageView batchMarkRightIv;
        @BindView(R.id.batch_mark_wrong_iv)
        ImageView batchMarkWrongIv;
        @BindView(R.id.batch_mark_zoom_iv)
        ImageView batchMarkZoomIv;

        /**
         * Only holders built with isItem true get their fields bound.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Each callback receives the adapter position captured when the row was last bound.
     */
    public interface OnBatckMarkClickListener {

        void onItemClick(int position);
        void onRightClick(int position);
        void onWrongClick(int position);
        void onPicZoomClick(int position);

    }

}
