/*
 * Reuses all of GradeSelAdapter's rows, selection and click handling and changes only the row
 * layout, which must still hold name_tv because the parent's holder looks it up.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.DictionaryListbytypeBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;

import java.util.List;

/**
 * GradeSelAdapter in the cells of the analysis filter popup (layout item_grade_filter).
 */
public class GradeFilterAdapter extends GradeSelAdapter {

    public GradeFilterAdapter(int type, List<DictionaryListbytypeBean> mList, Context mContext, OnRecyclerItemClickListener onItemClickListener, int selectedPosition) {
        super(type, mList, mContext, onItemClickListener, selectedPosition);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_grade_filter;
    }
}
