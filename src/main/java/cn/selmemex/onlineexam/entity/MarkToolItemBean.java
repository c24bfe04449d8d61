/*
 * Pairs a tool's display name and an int logo value with the click listener to run for it. All
 * three are set in the constructor and can be replaced later by setters.
 */
package cn.selmemex.onlineexam.entity;

import android.view.View;

/**
 * Not Serializable; it holds a View.OnClickListener reference.
 */
public class MarkToolItemBean {
    private String toolName;
    private int toolLogo;
    private View.OnClickListener onClickListener;

    /**
     * The listener is stored as given and may be null; nothing in this class invokes it.
     */
    public MarkToolItemBean(String toolName, int toolLogo, View.OnClickListener
            onClickListener) {
        this.toolName = toolName;
        this.toolLogo = toolLogo;
        this.onClickListener = onClickListener;
    }

    public String getToolName() {
        return toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public int getToolLogo() {
        return toolLogo;
    }

    public void setToolLogo(int toolLogo) {
        this.toolLogo = toolLogo;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
