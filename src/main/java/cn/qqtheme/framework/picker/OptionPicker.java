/*
 * Shows a list of strings in a single wheel column, built through BasePicker's makeColumn, and
 * keeps the wheel's position in selectedIndex. The wheel starts at selectedIndex when
 * makeCenterView builds it. Each scroll updates selectedIndex and notifies the wheel listener.
 * Submitting reports the current index and string to the pick listener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项选择器
 *
 */
public class OptionPicker extends BasePicker {
    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private OnWheelListener onWheelListener;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        // A null list leaves the picker empty, and copying the list keeps later changes to the
        // caller's list out of the picker.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * 超出范围的序号不选中任何项
     */
    public void setSelectedIndex(int index) {
        // An index out of range is ignored and the previous index, 0 by default, stays selected.
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        Column column = makeColumn(new OnColumnSelectedListener() {
            @Override
            public void onSelected(int index) {
                // Keeping the field in step with the wheel lets onSubmit report what is showing.
                selectedIndex = index;
                if (onWheelListener != null) {
                    onWheelListener.onWheeled(index, items.get(index));
                }
            }
        });
        column.setItems(items, selectedIndex);
        return column.getView();
    }

    @Override
    protected void onSubmit() {
        // With no items, selectedIndex stays 0, and the size check keeps items.get(0) from
        // throwing.
        if (onOptionPickListener != null && selectedIndex < items.size()) {
            onOptionPickListener.onOptionPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public interface OnWheelListener {
        void onWheeled(int index, String item);
    }
}
