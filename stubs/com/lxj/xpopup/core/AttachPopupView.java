/*
 * Stand-in for XPopup 2.x's AttachPopupView (com.lxj.xpopup.core), which is not served: a popup
 * shown just under the view given to XPopup.Builder.atView (in the middle without one).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void placeWindow(Window window) {
        if (popupInfo.atView == null) {
            super.placeWindow(window);
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        params.y = location[1] + popupInfo.atView.getHeight();
        window.setAttributes(params);
    }
}
