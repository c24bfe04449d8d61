/*
 * Shows student answer rows with the first answer picture and a check mark, and keeps the
 * positions of the rows the user has checked. Rows whose bean reports an exception are dimmed and
 * cannot be checked. Tapping any other row adds or removes its position in curSelIndex and redraws
 * every row. Callers read the selection through getCurSelIndex, which hands back the adapter's own
 * list.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.ui.popupwindow.ExceptionQuestionPopLandMulti;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExceptionStuAdapter extends BaseRecyclerAdapter<ExceptionStuAdapter.ViewHolder> {

    private List<StuQuestionInfoBean> mList;

    private Context mContext;

    private LayoutInflater inflater;

    /**
     * Holds adapter positions, not beans, in the order they were checked, with no duplicates
     * because a tapped position is removed when already present.
     */
    private List<Integer> curSelIndex = new ArrayList<>();

    private ExceptionQuestionPopLandMulti.OnMultiExceptionQuestionPopListener onPopListener;

    public ExceptionStuAdapter(List<StuQuestionInfoBean> mList, Context mContext, ExceptionQuestionPopLandMulti.OnMultiExceptionQuestionPopListener onPopListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.onPopListener = onPopListener;
        this.inflater  = LayoutInflater.from(mContext);
    }

    /**
     * Returns the live list, so the caller sees later taps and any change the caller makes alters
     * what rows draw as checked.
     */
    public List<Integer> getCurSelIndex() {
        return curSelIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = inflater.inflate(R.layout.item_exception_stu, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView, true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // Needs position inside mList; a null mList gives zero items, so bind is not reached.
        final StuQuestionInfoBean bean = mList.get(position);
        if (bean != null) {
            List<String> answerImgList = getAnswerImg(bean);

            if (answerImgList != null && answerImgList.size() > 0) { //这里作答图片只取第一张
                // Only index 0 of the split URLs is loaded, e.g. "a.jpg@##@b.jpg" shows only
                // a.jpg.
                Glide.with(mContext).load(answerImgList.get(0)).into(holder.picIv);
            } else {
                // Cancelling the request and blanking the image keeps a recycled holder from
                // showing the previous row's picture, or from receiving a late load meant for it.
                Glide.clear(holder.picIv);
                holder.picIv.setImageBitmap(null);
            }

            if (bean.isException()) { //异常作答
                holder.itemParentRl.setBackgroundResource(R.drawable.exception_stu_unselect_bg);
                holder.selLogoIv.setImageResource(R.mipmap.multi_unselect);
                holder.selLogoIv.setAlpha(0.3f);
                // Dimming and unclickable state must be reset in the other branch, since holders
                // are reused across rows.
                holder.itemView.setClickable(false);
            } else { //不是异常作答，可以进行勾选
                holder.itemView.setClickable(true);
                holder.selLogoIv.setAlpha(1.0f);
                if (curSelIndex.contains(position)) { //已勾选
                    holder.itemParentRl.setBackgroundResource(R.drawable.exception_stu_selected_bg);
                    holder.selLogoIv.setImageResource(R.mipmap.multi_selected);
                } else { //未勾选
                    holder.itemParentRl.setBackgroundResource(R.drawable.exception_stu_unselect_bg);
                    holder.selLogoIv.setImageResource(R.mipmap.multi_unselect);
                }
            }
        }

        // A new listener is set on each bind, capturing this bind's position and bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //setOnClickListener 会重新设为可点击，异常作答在此拦截
               if (bean != null && bean.isException()) {
                   return;
               }
               if (curSelIndex.contains(position)) { //已勾选
                   // Removing by indexOf avoids remove(int) treating the position itself as a list
                   // index; e.g. with [5, 2], tapping row 2 gives indexOf 1 and leaves [5].
                   int indexOf = curSelIndex.indexOf(position);
                   curSelIndex.remove(indexOf);
               } else { //未勾选
                   curSelIndex.add(position);
               }
               // Redraws every row so the check mark of the tapped row updates.
               notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return mList == null? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Builds a holder without binding, so its view fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row uses the single item_exception_stu layout.
        return 0;
    }

    /**
     * Always returns a list, empty when the bean is null or the URL string is null or empty.
     */
    private List<String> getAnswerImg(StuQuestionInfoBean bean) { //解析图片
        List<String> urlList = new ArrayList<>();
        if (bean != null) {
            String stuAnswerImgUrl = bean.getStuAnswerImgUrl();
            if (!TextUtils.isEmpty(stuAnswerImgUrl)) {
                // "@##@" holds no regex metacharacters, so split matches it literally; trailing
                // empty pieces are dropped, e.g. "x@##@" gives ["x"].
                String[] split = stuAnswerImgUrl.split("@##@");
                urlList.addAll(Arrays.asList(split));
            }
        }
        return urlList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.sel_logo_iv)
        ImageView selLogoIv;
        @BindView(R.id.item_parent_rl)
        RelativeLayout itemParentRl;


        /**
         * Fields are bound only when isItem is true; holders made with false keep null views.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            //进行绑定
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
