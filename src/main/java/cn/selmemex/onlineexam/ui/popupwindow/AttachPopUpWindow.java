/*
 * Defines an XPopup attach-style popup that inflates the menu layout and closes itself when its
 * container is tapped. It also declares a four-method callback interface, whose instance is stored
 * through setClickListener.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selmemex.onlineexam.R;

import com.lxj.xpopup.core.AttachPopupView;

public class AttachPopUpWindow extends AttachPopupView {

    private OnClickListener onClickListener;
    public  OnClickListener clickListener;

    private Context context;

    public AttachPopUpWindow(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Stores the callback in the public field; nothing in this class calls it.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Runs after the base class has inflated the layout from getImplLayoutId(), so findViewById
     * can find the container here.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        ConstraintLayout scan_constarinlayout=((ConstraintLayout) findViewById(R.id.scan_constarinlayout));
        scan_constarinlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_menu_pop;
    }

    /**
     * Menu callbacks: one carries a text value, and three take no arguments.
     */
    public   interface OnClickListener{
        void RereadListener(String text);

        void recordListener();

        void scheduleListener();

        void ProblemRollListener();

    }

}
