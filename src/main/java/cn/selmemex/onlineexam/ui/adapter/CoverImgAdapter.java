/*
 * Shows cover images in a pager and drives a countdown when there is a single image. getView
 * recycles page views through a holder and loads each image from a drawable resource id or from a
 * URL. It also decides for each page whether the countdown box or the enter button is shown. With
 * one image and canGoNextActiviy set, updateTime starts a Timer that posts a message each second;
 * the Handler decrements the shared mCurTime, updates the text, and at zero stops the timer and
 * calls onTimeEndListener. With several images, the last page carries the enter button that calls
 * onEnterListener.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.CovingInfo;
import cn.selmemex.onlineexam.utils.ImageLoader;
import cn.selmemex.onlineexam.utils.ListUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CoverImgAdapter extends RecyclingPagerAdapter {
    private static final String TAG = CoverImgAdapter.class.getSimpleName();
    private Context context;
    private List<CovingInfo> dataList;
    private boolean isLocal;
    private ViewClickListener mViewClickListener;
    private boolean isInfiniteLoop;
    /**
     * Captured once in the constructor, so getPosition keeps using the list length from
     * construction even if dataList changes later.
     */
    private int size;

    public interface ViewClickListener {
        void onEnterListener();

        void onCloseListener();

        void onTimeEndListener();
    }

    /**
     * Seconds left, shared by every countdown this adapter starts; it is only decremented here, so
     * a later countdown continues from the current value.
     */
    private int mCurTime = 3;

    private Timer mTimer;

    /**
     * 定时器，线程；
     * 作用是时刻给handler发消息
     */
    public void updateTime(final TextView timeTv) {
        // Cancelling the old timer and removing queued what=1 messages stops two timers from both
        // decrementing mCurTime when the page is bound again.
        if (mTimer != null) {
            mTimer.cancel();
            handler.removeMessages(1);
        }
        mTimer = new Timer();
        // The first tick comes after 1000 ms and then one every 1000 ms; run executes on the
        // Timer's own thread, so it only posts a message and leaves the view update to the
        // Handler.
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // 需要做的事:发送消息
                Message message = new Message();
                message.what = 1;
                message.obj = timeTv;
                handler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Starting from 3, the first two ticks show "2" and "1"; the third brings
                    // mCurTime to 0, which stops the timer and fires onTimeEndListener instead of
                    // showing 0.
                    mCurTime--;
                    if (mCurTime > 0) {
                        ((TextView) msg.obj).setText(mCurTime + "");
                    } else {
                        //时间结束
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        if(mViewClickListener != null){
                            mViewClickListener.onTimeEndListener();
                        }
                    }
                    break;
            }
        }
    };

    private boolean canGoNextActiviy = false;

    public CoverImgAdapter(Context context, List<CovingInfo> dataList, boolean isLocal, ViewClickListener viewClickListener, boolean canGoNextActiviy) {
        this.context = context;
        this.dataList = dataList;
        this.isLocal = isLocal;
        this.mViewClickListener = viewClickListener;
        this.canGoNextActiviy = canGoNextActiviy;
        this.size = ListUtils.getSize(dataList);
        isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        Log.d(TAG,"test getCount->isInfiniteLoop="+isInfiniteLoop);
        // 如果无限循环
        return isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(dataList);
    }

    public void setCanGoNextActiviy(boolean canGoNextActiviy) {
        // Takes effect only for pages bound after the call, because getView reads the flag while
        // binding.
        this.canGoNextActiviy = canGoNextActiviy;
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        // With size 3, pager position 7 maps to item 1; without the loop the position is used as
        // is.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        // A null view means there is nothing to recycle, so a page is inflated and its holder
        // stored as the tag; otherwise the holder is read back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.cover_img_item, null);
            holder.imageView = (ImageView) view.findViewById(R.id.splash_image);
            holder.timeLl = view.findViewById(R.id.splash_time_ll);
            holder.timeTv = view.findViewById(R.id.splash_time_tv);
            holder.enterBtn = view.findViewById(R.id.splash_enter_btn);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        /*
         * 这里可以将item里的组件，根据position和dataList进行业务逻辑处理; 目前显示图片
         */
        String imgUrl = dataList.get(getPosition(position)).getImgurl();
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (isLocal) {
            // In local mode imgUrl holds a drawable resource id as decimal text and is parsed
            // here.
            holder.imageView.setImageResource(Integer.valueOf(imgUrl));
        } else {
            ImageLoader.showImageView(context, imgUrl, holder.imageView, -1);
        }
        Log.d(TAG,"test getView->canGoNextActiviy="+canGoNextActiviy);
        // With a single image, the countdown shows only when canGoNextActiviy is set, the enter
        // button is always hidden, and tapping the countdown box calls onCloseListener.
        if (dataList.size() == 1) {
            if (canGoNextActiviy) {
                holder.timeLl.setVisibility(View.VISIBLE);
                holder.timeTv.setText(mCurTime + "");
                updateTime(holder.timeTv);
            } else {
                holder.timeLl.setVisibility(View.GONE);
            }

            holder.enterBtn.setVisibility(View.GONE);
            holder.timeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mViewClickListener != null){
                        mViewClickListener.onCloseListener();
                    }
                }
            });
        } else {
            holder.timeLl.setVisibility(View.GONE);
            // Only the last page can show the enter button, and only when canGoNextActiviy is set;
            // every other page hides it, because a recycled holder may come from a page that
            // showed it.
            if (getPosition(position) == dataList.size() - 1) {
                if (canGoNextActiviy) {
                    holder.enterBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.enterBtn.setVisibility(View.GONE);
                }

                holder.enterBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mViewClickListener != null){
                            mViewClickListener.onEnterListener();
                        }
                    }
                });
            } else {
                holder.enterBtn.setVisibility(View.GONE);
            }
        }

        return view;
    }

    private static class ViewHolder {
        ImageView imageView;
        LinearLayout timeLl;
        TextView timeTv;
        Button enterBtn;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public CoverImgAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    //获取屏幕宽度
    private int getWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

}
