package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

/**
 * 涂鸦板的监听
 */
public interface IDoodleListener {

    /**
     * 保存时调用，bitmap为底图加上需要保存的涂鸦（已按当前角度旋转）。
     *
     * @param callback 保存处理完后可调用，刷新涂鸦板
     */
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    /**
     * 涂鸦板第一次得到大小后调用，此时可以设置画笔大小、缩放等。
     */
    void onReady(IDoodle doodle);
}
