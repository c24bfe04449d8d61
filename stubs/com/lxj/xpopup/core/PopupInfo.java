/*
 * Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core), which is not served: the settings an
 * XPopup.Builder hands to the popup it shows.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    /** The view an attached popup opens under. */
    public View atView;
    public PopupPosition popupPosition;
    /** In px; 0 means unset. */
    public int maxHeight;
    public int popupHeight;
    /** false lets the popup's window reach over the status bar. */
    public boolean hasStatusBar = true;
}
