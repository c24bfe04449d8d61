/*
 * One playback-speed choice for a video: the multiplier, the label shown for it, and whether it is
 * the current choice.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 播放倍速
 */
public class VideoSpeedBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private float speed;  // 倍速
    private String speedName;  // 名称
    private boolean selected;  // 是否选中

    /**
     * The only constructor takes all three values, so every option is built complete. selected can
     * change later through setSelected, and nothing here keeps a single option selected across a
     * list.
     */
    public VideoSpeedBean(float speed, String speedName, boolean selected) {
        this.speed = speed;
        this.speedName = speedName;
        this.selected = selected;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getSpeedName() {
        return speedName;
    }

    public void setSpeedName(String speedName) {
        this.speedName = speedName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
