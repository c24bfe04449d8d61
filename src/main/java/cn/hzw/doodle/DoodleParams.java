/*
 * Carries the doodle screen's options as public fields and writes them to and reads them from a
 * Parcel, so they can travel inside a Bundle. writeToParcel and the Parcel constructor must handle
 * the same fields, in the same order and with the same types, with booleans stored as ints 1 or 0.
 * A new field has to be added at matching positions in both.
 */
package cn.hzw.doodle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 涂鸦参数，可存进Bundle。
 */
public class DoodleParams implements Parcelable {

    /**
     * 是否全屏显示
     */
    public boolean mIsFullScreen;

    /**
     * 图片路径
     */
    public String mImagePath;

    /**
     * 保存路径，为空时由调用者决定
     */
    public String mSavePath;

    /**
     * 保存路径是否为文件夹
     */
    public boolean mSavePathIsDir;

    /**
     * 画笔大小（单位大小的倍数），大于0时优先于mPaintPixelSize
     */
    public float mPaintUnitSize;

    /**
     * 画笔大小（底图像素）
     */
    public float mPaintPixelSize;

    /**
     * 画笔颜色
     */
    public int mPaintColor;

    /**
     * 放大镜的倍数，小于等于0时不显示放大镜
     */
    public float mZoomerScale;

    /**
     * 是否可以缩放选中的item
     */
    public boolean mSupportScaleItem;

    /**
     * 是否可以涂鸦到图片外面
     */
    public boolean mIsDrawableOutside;

    /**
     * 最小、最大缩放倍数（1为适配屏幕）
     */
    public float mMinScale = 0.25f;
    /**
     * These defaults apply only to objects built with the no-argument constructor. The Parcel
     * constructor overwrites them with the values that were written.
     */
    public float mMaxScale = 5f;

    public DoodleParams() {
    }

    protected DoodleParams(Parcel in) {
        // Each read must match writeToParcel field for field. One missing or reordered read shifts
        // every later value to the wrong field.
        mIsFullScreen = in.readInt() == 1;
        mImagePath = in.readString();
        mSavePath = in.readString();
        mSavePathIsDir = in.readInt() == 1;
        mPaintUnitSize = in.readFloat();
        mPaintPixelSize = in.readFloat();
        mPaintColor = in.readInt();
        mZoomerScale = in.readFloat();
        mSupportScaleItem = in.readInt() == 1;
        mIsDrawableOutside = in.readInt() == 1;
        mMinScale = in.readFloat();
        mMaxScale = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIsFullScreen ? 1 : 0);
        dest.writeString(mImagePath);
        dest.writeString(mSavePath);
        dest.writeInt(mSavePathIsDir ? 1 : 0);
        dest.writeFloat(mPaintUnitSize);
        dest.writeFloat(mPaintPixelSize);
        dest.writeInt(mPaintColor);
        dest.writeFloat(mZoomerScale);
        dest.writeInt(mSupportScaleItem ? 1 : 0);
        dest.writeInt(mIsDrawableOutside ? 1 : 0);
        dest.writeFloat(mMinScale);
        dest.writeFloat(mMaxScale);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<DoodleParams> CREATOR = new Creator<DoodleParams>() {
        @Override
        public DoodleParams createFromParcel(Parcel in) {
            return new DoodleParams(in);
        }

        @Override
        public DoodleParams[] newArray(int size) {
            return new DoodleParams[size];
        }
    };
}
