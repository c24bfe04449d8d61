/*
 * Bottom sheet that shows a title, a back button and a list of SubItem rows through
 * ReviewerPerDialogAdapter; the type argument switches the header texts.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.SubItem;
import cn.selmemex.onlineexam.ui.adapter.monitor.ReviewerPerDialogAdapter;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class BottomClassDialog extends BottomPopupView {

    private List<SubItem> dataList = new ArrayList<>();

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Context context;

    private ReviewerPerDialogAdapter adapter;
    private String name;
    /**
     * Mode switch compared against "topic" in onCreate.
     */
    private String type;

    public BottomClassDialog(Context context, String name, List<SubItem> dataList, String type) {
        super(context);
        this.context = context;
        this.name = name;
        // The list is stored by reference, not copied.
        this.dataList = dataList;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_monitor_recyclerview;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);
        adapter = new ReviewerPerDialogAdapter(R.layout.header_item, dataList);
        View view = findViewById(R.id.item_layout);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // type must not be null, because equals is called on it. For "topic" the title is prefixed
        // with 题 and the item_tv column header is set to 教师姓名 (teacher name); any other type shows
        // name as given and keeps the header from the layout.
        if (type.equals("topic")) {
            TextView itemTv = findViewById(R.id.item_tv);
            nameTv.setText("题" + name);
            itemTv.setText("教师姓名");
        } else {
            nameTv.setText(name);
        }

        // The header row's background is replaced in both branches.
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.recyclerview_background));
        recyclerview.setAdapter(adapter);
        backImg.setOnClickListener(view1 -> dismiss());
    }

    @BindView(R.id.backImg)
    ImageView backImg;
}
