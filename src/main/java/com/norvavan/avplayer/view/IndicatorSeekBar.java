/*
 * SeekBar with one extra call that jumps the bar to its end.
 */
package com.norvavan.avplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 播放进度条
 */
public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 播放完成，进度走满
     */
    public void setComplete() {
        // Reads the maximum at call time: with max 1000, progress becomes 1000 whatever it was
        // before, and a later setMax needs another call.
        setProgress(getMax());
    }
}
