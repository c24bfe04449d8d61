/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), which is not
 * served. show() opens a dialog at the bottom of the screen with a title bar (取消 / title / 确定)
 * and a wheel of the items' texts; 确定 hands the chosen index to the listener and closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int titleSize;
    private final Integer titleColor;
    private final int selectOption;
    private List<? extends T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int titleSize, Integer titleColor, int selectOption) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.titleSize = titleSize;
        this.titleColor = titleColor;
        this.selectOption = selectOption;
    }

    /** The items of the single column; each shows as its toString(). */
    public void setPicker(List<? extends T> optionsItems) {
        items = optionsItems;
    }

    public void show() {
        // This stub always opens a Dialog, while the library by default adds the picker as a view
        // on the activity's decor view and uses a dialog only when set to.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        if (titleColor != null) {
            title.setTextColor(titleColor);
        }
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setPadding(padding, padding, padding, padding);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        final NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!items.isEmpty()) {
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                // Each item shows as String.valueOf(item) here, while the library's wheel shows
                // getPickerViewText() for items that implement its IPickerViewData.
                texts[i] = String.valueOf(items.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setWrapSelectorWheel(false);
            wheel.setValue(Math.max(0, Math.min(selectOption, texts.length - 1)));
        }
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (!items.isEmpty() && listener != null) {
                listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
