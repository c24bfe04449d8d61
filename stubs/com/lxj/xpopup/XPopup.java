/*
 * Stand-in for XPopup 2.x's XPopup (com.lxj.xpopup), which is not served. Its Builder collects the
 * settings the app passes and hands them to the popup given to asCustom, which the app then shows.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        /**
         * The popup shows in the window of the context it was made with, so this one is not kept.
         */
        public Builder(Context context) {
        }

        /** An attached popup opens just under this view. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /** The side a drawer popup opens on. */
        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        /** The most height, in px, the popup's content may take. */
        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        /** The height, in px, of the popup's content. */
        public Builder popupHeight(int popupHeight) {
            popupInfo.popupHeight = popupHeight;
            return this;
        }

        public Builder hasStatusBar(boolean hasStatusBar) {
            popupInfo.hasStatusBar = hasStatusBar;
            return this;
        }

        /**
         * Gives the settings to the popup and returns it, ready for show().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
