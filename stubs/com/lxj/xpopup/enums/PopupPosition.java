/*
 * Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums), which is not served: the side a
 * popup opens on.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
