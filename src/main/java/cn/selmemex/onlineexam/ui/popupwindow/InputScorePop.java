/*
 * Shows a full-width bottom popup with an on-screen keypad for entering a score no higher than a
 * given maximum. Digit, dot and delete buttons go through onClick to handleNum or handleDel, which
 * rebuild the field one character at a time and reject additions that break the score rules. A
 * TextWatcher enables confirm only while the field has text. handleConfirm parses the text and
 * passes the float to OnInputResultListener. The popup does not dismiss itself on confirm, and
 * show() needs an Activity context.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.utils.CommUtil;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

public class InputScorePop extends PopupWindow implements View.OnClickListener {
    private static final String TAG = "AppealBlankPop";
    private TextView preResultTv;
    private EditText inputResultEt;
    private TextView confirmTv;
    private TextView num0Tv;
    private TextView num1Tv;
    private TextView num2Tv;
    private TextView num3Tv;
    private TextView num4Tv;
    private TextView num5Tv;
    private TextView num6Tv;
    private TextView num7Tv;
    private TextView num8Tv;
    private TextView num9Tv;
    private TextView numDotTv;
    private ImageView numDelIv;
    private Context context;
    /**
     * 上一次的打分结果
     */
    private float preResult;
    /**
     * 满分
     */
    private float maxNum;

    public interface OnInputResultListener {
        void onInputResult(float score);
    }

    /**
     * May be null, in which case a valid confirm simply does nothing.
     */
    private OnInputResultListener onInputResultListener;

    /**
     * preResult is only displayed, and maxNum caps each keypad addition.
     */
    public InputScorePop(Context context, float maxNum, float preResult, OnInputResultListener mOnInputResultListener) {
        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        setWidth(metric.widthPixels);// 设置弹出窗口的宽
        setHeight(ScreenUtil.dip2px(292));// 设置弹出窗口的高


        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.pop_input_score, null);
        setContentView(view);

        preResultTv = view.findViewById(R.id.pre_result_tv);
        inputResultEt = view.findViewById(R.id.input_result_et);
        confirmTv = view.findViewById(R.id.confirm_tv);
        // Confirm's enabled state changes only on text changes, so until the first key press it
        // keeps whatever state the layout gives it.
        inputResultEt.addTextChangedListener(textWatcher);

        num0Tv = view.findViewById(R.id.num0_tv);
        num1Tv = view.findViewById(R.id.num1_tv);
        num2Tv = view.findViewById(R.id.num2_tv);
        num3Tv = view.findViewById(R.id.num3_tv);
        num4Tv = view.findViewById(R.id.num4_tv);
        num5Tv = view.findViewById(R.id.num5_tv);
        num6Tv = view.findViewById(R.id.num6_tv);
        num7Tv = view.findViewById(R.id.num7_tv);
        num8Tv = view.findViewById(R.id.num8_tv);
        num9Tv = view.findViewById(R.id.num9_tv);
        numDotTv = view.findViewById(R.id.dot_tv);
        numDelIv = view.findViewById(R.id.num_del_iv);

        this.preResult = preResult;
        this.onInputResultListener = mOnInputResultListener;
        this.maxNum = maxNum;
        // Float-to-string concatenation always shows a decimal, e.g. 3 displays as "3.0".
        this.preResultTv.setText("" + preResult);

        this.confirmTv.setOnClickListener(this);
        this.num0Tv.setOnClickListener(this);
        this.num1Tv.setOnClickListener(this);
        this.num2Tv.setOnClickListener(this);
        this.num3Tv.setOnClickListener(this);
        this.num4Tv.setOnClickListener(this);
        this.num5Tv.setOnClickListener(this);
        this.num6Tv.setOnClickListener(this);
        this.num7Tv.setOnClickListener(this);
        this.num8Tv.setOnClickListener(this);
        this.num9Tv.setOnClickListener(this);
        this.numDotTv.setOnClickListener(this);
        this.numDelIv.setOnClickListener(this);
    }


    public void show() {
        showAtLocation(((Activity) context).getLayoutInflater().inflate(R.layout.fragment_appeal, null), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View view) {
        // Each digit button appends its own character, the dot button appends ".", delete removes
        // one character, and unknown ids are ignored.
        switch (view.getId()) {
            case R.id.confirm_tv:
                handleConfirm();
                break;
            case R.id.num0_tv:
                handleNum("0");
                break;
            case R.id.num1_tv:
                handleNum("1");
                break;
            case R.id.num2_tv:
                handleNum("2");
                break;
            case R.id.num3_tv:
                handleNum("3");
                break;
            case R.id.num4_tv:
                handleNum("4");
                break;
            case R.id.num5_tv:
                handleNum("5");
                break;
            case R.id.num6_tv:
                handleNum("6");
                break;
            case R.id.num7_tv:
                handleNum("7");
                break;
            case R.id.num8_tv:
                handleNum("8");
                break;
            case R.id.num9_tv:
                handleNum("9");
                break;
            case R.id.dot_tv:
                handleNum(".");
                break;
            case R.id.num_del_iv:
                handleDel();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: a second dot is rejected; once one decimal digit exists nothing more
     * may follow; after a dot only 0 or 5 is allowed; otherwise the extended text must pass
     * CommUtil and not exceed maxNum. With maxNum 10: "9" + "5" gives 95, which is too large; "9."
     * + "5" gives 9.5, which is accepted; "9." + "3" is rejected.
     */
    private void handleNum(String numOrDot) {
        String cur = inputResultEt.getText().toString();
        if (cur.contains(".") && ".".equals(numOrDot)) {
            ToastUtil.show(context, "输入的内容不合法");
        } else if (cur.contains(".") && cur.split("\\.") != null &&
                cur.split("\\.").length > 1
                && !TextUtils.isEmpty(cur.split("\\.")[1])
                && cur.split("\\.")[1].length() >= 1) {
            ToastUtil.show(context, "仅能输入小数点后1位数字");
        } else if (cur.contains(".")
                && !numOrDot.equals("5")
                && !numOrDot.equals("0")) {
            ToastUtil.show(context, "分数的小数部分只能是0或5");
        } else {
            // Validation runs on the text as it would be after the key, not on the current text.
            boolean result = CommUtil.isDoubleOrFloat(cur + numOrDot);
            if (result) {
                cur += numOrDot;
                try {
                    // Rejected keys leave the field unchanged; only an accepted key replaces the
                    // text.
                    if (Float.valueOf(cur) > this.maxNum) {
                        ToastUtil.show(context, "本题满分" + this.maxNum + "，请输入正确的分数");
                    } else {
                        inputResultEt.setText(cur);
                    }
                } catch (Exception e) {
                    ToastUtil.show(context, "输入的内容不合法");
                    e.printStackTrace();
                }
            } else {
                ToastUtil.show(context, "输入的内容不合法");
            }
        }
    }

    /**
     * Removes the last character, e.g. "9.5" becomes "9."; one character or an empty field leaves
     * the field empty.
     */
    private void handleDel() {
        String cur = inputResultEt.getText().toString();
        if (!TextUtils.isEmpty(cur) && cur.length() > 1) {
            inputResultEt.setText(cur.substring(0, cur.length() - 1));
        } else {
            inputResultEt.setText("");
        }
    }

    /**
     * maxNum is not checked again here; it is enforced only as keys are added in handleNum.
     */
    private void handleConfirm() {
        String cur = inputResultEt.getText().toString();
        if (TextUtils.isEmpty(cur)) {
            ToastUtil.show(context, "请输入分数");
        } else {
            boolean result = CommUtil.isDoubleOrFloat(cur);
            if (!result) {
                ToastUtil.show(context, "输入的内容不合法");
            } else {
                if (onInputResultListener != null) {
                    // Float.valueOf is reached only after CommUtil accepted the same text.
                    onInputResultListener.onInputResult(Float.valueOf(cur));
                }
            }
        }
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Confirm is enabled exactly when the field text is non-empty.
            if (!TextUtils.isEmpty(inputResultEt.getText().toString())
                    && !TextUtils.isEmpty(inputResultEt.getText().toString())) {
                confirmTv.setEnabled(true);
            } else {
                confirmTv.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
