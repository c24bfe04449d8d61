/*
 * Defines a doodle board: one base bitmap with items laid over it in base-bitmap pixel
 * coordinates, shown through a rotation, a scale clamped between a minimum and a maximum around a
 * pivot, and a translation in screen pixels. The pen, shape, size and color set here describe the
 * tool for new strokes. Items are added, removed, undone or cleared through the board, and save
 * passes a rotated rendering of the savable items to IDoodleListener.
 */
package cn.hzw.doodle.core;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 涂鸦板：底图、其上的涂鸦item，以及缩放、平移、旋转。
 * Item coordinates are pixels of the base bitmap ("doodle coordinates").
 */
public interface IDoodle {

    /**
     * 一个单位的大小（底图像素），即适配屏幕显示时屏幕上1dp所占的底图像素。
     */
    float getUnitSize();

    void setDoodleRotation(int degree);

    int getDoodleRotation();

    /**
     * 缩放，pivot为底图坐标，缩放后该点在屏幕上的位置不变。scale被限制在[min, max]。
     */
    void setDoodleScale(float scale, float pivotX, float pivotY);

    float getDoodleScale();

    void setDoodleMinScale(float minScale);

    void setDoodleMaxScale(float maxScale);

    /**
     * 平移，相对于底图居中显示时的位置（屏幕像素）。
     */
    void setDoodleTranslation(float transX, float transY);

    float getDoodleTranslationX();

    float getDoodleTranslationY();

    void setPen(IDoodlePen pen);

    IDoodlePen getPen();

    void setShape(IDoodleShape shape);

    IDoodleShape getShape();

    void setSize(float paintSize);

    float getSize();

    void setColor(IDoodleColor color);

    IDoodleColor getColor();

    /**
     * 放大镜的倍数，小于等于0时不显示放大镜。
     */
    void setZoomerScale(float scale);

    /**
     * 是否可以涂鸦到图片外面，以及把图片推到屏幕外面。
     */
    void setIsDrawableOutside(boolean isDrawableOutside);

    boolean isDrawableOutside();

    void addItem(IDoodleItem item);

    void removeItem(IDoodleItem item);

    /**
     * 所有item的副本，按添加顺序；遍历时可以移除item。
     */
    List<IDoodleItem> getAllItem();

    /**
     * 底图。
     */
    Bitmap getDoodleBitmap();

    /**
     * 撤销最后一个可撤销的item，没有则返回false。
     */
    boolean undo();

    void clear();

    /**
     * 把底图和需要保存的item画到一张图上（按当前旋转角度旋转），交给IDoodleListener.onSaved。
     */
    void save();

    void refresh();
}
