/*
 * Stand-in for XPopup 2.x's DrawerPopupView (com.lxj.xpopup.core), which is not served: a popup
 * shown along the left edge of the screen, or the right one with PopupPosition.Right, as tall as
 * the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    void placeWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START);
    }
}
