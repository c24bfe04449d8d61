package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.selmemex.onlineexam.databinding.EyeLayoutBinding;

/**
 * Eye protection: a full-screen warm filter laid over the activity. Touches and keys pass
 * through it to the screen below.
 */
public class EyeProtectionDialog extends Dialog {

    /**
     * The filter colour, the same as BaseActivity's eye overlay.
     */
    private static final int EYE_FILTER_COLOR = 0x40C2891B;

    public EyeProtectionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        EyeLayoutBinding binding = EyeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivEye.setBackgroundColor(EYE_FILTER_COLOR);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }
}
