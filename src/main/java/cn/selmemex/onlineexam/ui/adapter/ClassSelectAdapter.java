package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;

import cn.selmemex.onlineexam.entity.UserClassBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.utils.DictionaryUtil;

import java.util.List;

/**
 * GradeSelectAdapter for the classes of a grade; a row reads grade name + class name, as the
 * class manager's title does.
 */
public class ClassSelectAdapter extends GradeSelectAdapter {

    public ClassSelectAdapter(Context context, List<UserClassBean> classList, int selectedPosition, OnRecyclerItemClickListener onItemClickListener) {
        super(context, null, selectedPosition, onItemClickListener);
        this.mList = classList;
    }

    @Override
    protected String getItemText(int position) {
        UserClassBean bean = (UserClassBean) mList.get(position);
        return DictionaryUtil.INSTANCE.getNameByGradeCode(bean.getGradeCode()) + bean.getName();
    }
}
