/*
 * EditText that rejects inserted text containing characters outside a set of plain ranges (emoji
 * among them) and, when android:maxLength is given, enforces that limit with a toast. A
 * TextWatcher keeps a copy of the text before each change. When an insertion of two or more chars
 * fails containsEmoji, the watcher restores that copy, puts the cursor at the end and shows a
 * toast. The resetText flag keeps the watcher from reacting to its own restoring setText.
 */
package cn.selmemex.onlineexam.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import cn.selmemex.onlineexam.utils.ToastUtil;

public class ContainsEmojiMaxLengthEdittext extends EditText {
    private final static String TAG = "ContainsEmojiMaxLengthEdittext";
    /**
     * True only between the restoring setText and the nested onTextChanged that it triggers, which
     * clears it.
     */
    private boolean resetText;
    private Context mContext;
    private int cursorPos;
    private String inputAfterText;

    public ContainsEmojiMaxLengthEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initEditText();
        initLength(attrs, context);
    }

    public ContainsEmojiMaxLengthEdittext(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initEditText();
        initLength(attrs, context);
    }

    private void initEditText() {
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                if (!resetText) {
                    cursorPos = getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了,这样表情过滤就失败了
                    inputAfterText = s.toString();

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!resetText) {
                    // Single-char insertions are never checked; a character beyond the basic
                    // plane, such as most emoji, takes two chars (a surrogate pair), so it always
                    // reaches this check.
                    if (count >= 2) {
                        //表情符号的字符长度最小为2
                        if (s.length() >= start + count) {
                            // The inserted range starts at start, which also covers replacing a
                            // selection.
                            CharSequence input = s.subSequence(start, start + count);
                            if (containsEmoji(input.toString())) {
                                // Set before setText because setText re-enters this watcher: the
                                // nested beforeTextChanged then keeps the saved copy, and the
                                // nested onTextChanged only resets the flag.
                                resetText = true;
                                Toast toast = Toast.makeText(mContext, "不支持输入表情符号",
                                        Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                //是表情符号就将文本还原为输入表情符号之前的内容
                                setText(inputAfterText);
                                CharSequence text = getText();
                                if (text instanceof Spannable) {
                                    Spannable spanText = (Spannable) text;
                                    Selection.setSelection(spanText,
                                            text.length());
                                }
                            }
                        }
                    }

                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

    }

    /**
     * 检测是否有emoji表情
     *
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        // Returns true at the first char the helper rejects. Because a char is 16 bits, the
        // helper's 0x10000–0x10FFFF test can never match. As a result, surrogate halves, control
        // chars other than NUL, tab, LF and CR, and 0xFFFE and 0xFFFF are all rejected.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            Log.d(TAG, "containsEmoji->codePoint=" + codePoint);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是普通字符，返回false时视为Emoji
     *
     * @param codePoint 比较的单个字符
     * @return
     */
    private static boolean isEmojiCharacter(char codePoint) {
        Log.d(TAG, "isEmojiCharacter->codePoint=" + codePoint);
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    private void initLength(AttributeSet attrs, Context context) {
        String maxLen = "maxLength";
        String ANDROIDXML = "http://schemas.android.com/apk/res/android";
        // Reads android:maxLength straight from the XML attributes, so attrs must not be null.
        // setFilters replaces the whole filter array, including any length filter the platform
        // built from the same attribute, which leaves MyLengthFilter alone enforcing the limit.
        int max = attrs.getAttributeIntValue(ANDROIDXML, maxLen, -1);
        if (max > -1) {

            setFilters(new InputFilter[]{new MyLengthFilter(max, context)});
        }
    }

    class MyLengthFilter implements InputFilter {
        private final int mMax;
        private Context context;

        public MyLengthFilter(int max, Context context) {
            mMax = max;
            this.context = context;
        }

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // the destination is the object which has the filter.(just the
            // editview)
            // dest is the Spanned editview isntance, not string! we must use
            // Spanned.**
            //
            // the source is the character sequence coming from your input.
            // while it has filter text.

            // dest.length is the current length of the already input text.
            // if the string is "" dstext.length is 0.
            int keep = mMax - (dest.length() - (dend - dstart));

            // keep is how many of the new chars still fit: the maximum minus the text that remains
            // outside the replaced range. For example, with max 10, 8 chars present, nothing
            // replaced and 5 chars typed, keep = 2, so only the first 2 are accepted and no toast
            // appears; the toast shows only when nothing fits.
            if (keep <= 0) {
                ToastUtil.show(context, "最多可输入" + mMax + "字");
                return "";
            } else if (keep >= end - start) {
                return null;// keep original
            } else {
                keep += start;
                // Backs off one char so that a surrogate pair is never split; if that leaves
                // nothing, the whole insertion is dropped.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }

                return source.subSequence(start, keep);
            }
        }

        public int getMax() {
            return mMax;
        }
    }
}
