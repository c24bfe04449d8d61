/*
 * Builds a dialog anchored at the bottom of the screen, once, on the first show. It is made of a
 * header (a supplied view, or a default row of cancel, title and confirm), a center view from the
 * subclass, and an optional footer. Subclasses create list columns through makeColumn; each column
 * highlights one row and reports a tap on a different row. Later shows reuse the built dialog, so
 * header, footer, height, background and divider settings must come first. Only the text colors
 * and the title update a picker that is already built.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选择器：头部（默认为取消、标题、确定）、中间的选项列、可选的底部。
 * 点列中的一项即选中它；点默认头部的确定时调用onSubmit。
 *
 */
public abstract class BasePicker {
    /**
     * Supplies the context for every view and for the dp conversion.
     */
    protected final Activity activity;
    private Dialog dialog;
    /**
     * ARGB colors: focus is used for the selected row and for confirm, normal for the other rows
     * and for cancel.
     */
    private int textColorFocus = 0xFF0288CE;
    private int textColorNormal = 0xFF999999;
    /**
     * Read only when a Column is constructed.
     */
    private int dividerColor = 0xFFE5E5E5;
    /**
     * WRAP_CONTENT, the default, gives the center a fixed 200dp. Any other value sizes the window
     * and lets the center take the space left over.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private Drawable backgroundDrawable;
    private View headerView;
    private View footerView;
    private String titleText;
    /**
     * Set only when the default header is built; it stays null when a custom header is used.
     */
    private TextView titleView;
    private final List<Column> columns = new ArrayList<>();

    public BasePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param textColorFocus  选中项的文字颜色
     * @param textColorNormal 其他项的文字颜色
     */
    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
        // Adapters read the color fields in getView, so redrawing applies the new colors.
        for (Column column : columns) {
            column.adapter.notifyDataSetChanged();
        }
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /**
     * 弹窗高度（像素）
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setBackgroundDrawble(Drawable drawable) {
        this.backgroundDrawable = drawable;
    }

    /**
     * 替换默认头部（取消、标题、确定）
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /**
     * 默认头部的标题
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public void show() {
        // A finishing Activity cannot show a dialog, so the call is ignored.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            if (backgroundDrawable != null) {
                root.setBackground(backgroundDrawable);
            } else {
                root.setBackgroundColor(Color.WHITE);
            }
            root.addView(headerView != null ? headerView : makeDefaultHeader(),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Example: with the default height the center is MATCH_PARENT by 200dp. With a height
            // of 800px it gets weight 1 and shares the 800px with the header and the footer.
            LinearLayout.LayoutParams centerParams = height == ViewGroup.LayoutParams.WRAP_CONTENT
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200))
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            root.addView(makeCenterView(), centerParams);
            if (footerView != null) {
                root.addView(footerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The root and the window get the same height, so a fixed height bounds the whole
            // dialog.
            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the root's background visible, and
                // BOTTOM gravity anchors the picker to the bottom of the screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 中间的选项列
     */
    protected abstract View makeCenterView();

    /**
     * 点了默认头部的确定
     */
    protected abstract void onSubmit();

    /**
     * Cancel only dismisses. Confirm dismisses first and then calls onSubmit, so the subclass
     * reports after the dialog closes. The title fills the width between the two buttons through
     * weight 1.
     */
    private View makeDefaultHeader() {
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = makeText("取消", textColorNormal);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = makeText(titleText, 0xFF333333);
        TextView submit = makeText("确定", textColorFocus);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        header.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        header.addView(titleView, new LinearLayout.LayoutParams(0, dp(44), 1));
        header.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        return header;
    }

    /**
     * Shared style for header texts and column rows: 15sp, centered, single line, 12dp side
     * padding.
     */
    private TextView makeText(String text, int color) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setPadding(dp(12), 0, dp(12), 0);
        return textView;
    }

    protected int dp(float dp) {
        // The int cast truncates; for example, 44dp at density 2.0 gives 88 pixels, and 0.5dp at
        // density 1.0 gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    /**
     * 选中某一项
     */
    protected interface OnColumnSelectedListener {
        void onSelected(int index);
    }

    /**
     * 一列选项，选中项用选中颜色显示。
     */
    protected Column makeColumn(OnColumnSelectedListener listener) {
        // Registering the column lets setTextColor reach it. The subclass places column.getView()
        // in its own layout.
        Column column = new Column(listener);
        columns.add(column);
        return column;
    }

    protected class Column {
        final ListView listView;
        final BaseAdapter adapter;
        /**
         * setItems replaces this reference, so the caller's list is shown directly.
         */
        private List<String> items = new ArrayList<>();
        /**
         * Not range-checked, so an index past the end highlights no row.
         */
        private int selected;

        Column(final OnColumnSelectedListener listener) {
            listView = new ListView(activity);
            listView.setDivider(new ColorDrawable(dividerColor));
            listView.setDividerHeight(1);
            listView.setVerticalScrollBarEnabled(false);
            adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public Object getItem(int position) {
                    return items.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled TextView when one is offered, otherwise creates one with
                    // the shared style.
                    TextView textView = convertView instanceof TextView ? (TextView) convertView
                            : makeText(null, textColorNormal);
                    textView.setMinHeight(dp(40));
                    textView.setText(items.get(position));
                    // The color is set on every bind, because a recycled view keeps its previous
                    // color.
                    textView.setTextColor(position == selected ? textColorFocus : textColorNormal);
                    return textView;
                }
            };
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap on the row already selected is ignored, so the listener fires only on
                    // a real change. The highlight is updated before the listener runs.
                    if (position != selected) {
                        selected = position;
                        adapter.notifyDataSetChanged();
                        listener.onSelected(position);
                    }
                }
            });
        }

        void setItems(List<String> items, int selected) {
            this.items = items;
            this.selected = selected;
            adapter.notifyDataSetChanged();
            // Scrolls so the selected row sits about two rows below the top: selected 5 shows row
            // 3 first, and selected 0 or 1 shows row 0.
            listView.setSelection(Math.max(0, selected - 2));
        }

        View getView() {
            return listView;
        }
    }
}
