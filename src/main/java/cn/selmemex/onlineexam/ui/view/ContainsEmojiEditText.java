package cn.selmemex.onlineexam.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Edit text that refuses emoji input. It is ContainsEmojiMaxLengthEdittext; the length limit there
 * applies only when the layout sets android:maxLength.
 */
public class ContainsEmojiEditText extends ContainsEmojiMaxLengthEdittext {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
