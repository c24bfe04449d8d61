/*
 * Stand-in for XPopup 2.x's CenterPopupView (com.lxj.xpopup.core), which is not served: a popup
 * shown in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
