/*
 * Event whose single boolean, set once in the constructor, gives the new switch state.
 */
package cn.selmemex.onlineexam.event;

/**
 * 护眼模式开关事件
 */
public class EyeEvent {

    private boolean isOpen; // 是否开启护眼模式

    public EyeEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
