/*
 * Stand-in for Longan's TextView extension (com.dylanc.longan), which is not served: whether a
 * text view holds any text.
 */
package com.dylanc.longan

import android.widget.TextView

fun TextView.isTextNotEmpty(): Boolean = !text.isNullOrEmpty()
