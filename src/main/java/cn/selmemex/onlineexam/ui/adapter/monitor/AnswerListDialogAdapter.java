/*
 * Binds each MonitorOrgBean to a row that shows the grade name followed by the class name. The row
 * whose classorg id equals the id given to the constructor is highlighted with a light blue
 * background and privacy_color text. The shown code sets that id only in the constructor.
 */
package cn.selmemex.onlineexam.ui.adapter.monitor;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MonitorOrgBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AnswerListDialogAdapter extends BaseQuickAdapter<MonitorOrgBean, BaseViewHolder> {

    /**
     * Class-org id of the row to highlight; each item's getClassorgId is compared against it.
     */
    private String classId;

    public AnswerListDialogAdapter(int layoutResId, @Nullable List<MonitorOrgBean> data,String classId) {
        super(layoutResId, data);
        this.classId=classId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorOrgBean item) {
        helper
                .setText(R.id.class_tv, item.getGradeName() +
                        item.getClassName())
        ;
        ConstraintLayout itemLayout = ((ConstraintLayout) helper.getView(R.id.item_constrainLayout));
        TextView classTv = ((TextView) helper.getView(R.id.class_tv));
        // Both branches set the background and the text colour because view holders are recycled,
        // so a row highlighted earlier would otherwise keep its colours when reused. equals is
        // called on the item's id, so a null classorg id throws, while a null classId simply never
        // matches.
        if (item.getClassorgId().equals(classId)){
            itemLayout.setBackgroundColor(
                    getContext().getColor(R.color.item_light_blue)
            );
            classTv.setTextColor(getContext().getColor(R.color.privacy_color));
        } else {
            // Others get the layout's own look: no background and the dark text.
            itemLayout.setBackground(null);
            classTv.setTextColor(getContext().getColor(R.color.color_39393b));
        }
    }
}
