/*
 * Asks the user to confirm clearing cached data. Confirm clears the WebView cache and then
 * application data, shows a toast, and passes the recomputed total cache size to an optional
 * listener so the caller can refresh its display, then dismisses. The close icon only dismisses.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.utils.DataCleanManager;

public class WipeCacheDialog extends Dialog {

    @BindView(R.id.wipe_cache_close_iv)
    ImageView wipeCacheCloseIv;

    @BindView(R.id.wipe_cache_confrim_btn)
    Button wipeCacheConfrimBtn;

    // 缓存大小的变更Listener
    public interface OnUpDateCacheUI {
        void onUpDateCache(String cacheSize);
    }

    /**
     * Set through setOnupDateCacheUIListener; it may stay null, in which case no size is reported.
     */
    private OnUpDateCacheUI mUpDateCacheUI;
    private Context context;

    @OnClick({R.id.wipe_cache_close_iv, R.id.wipe_cache_confrim_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wipe_cache_close_iv:
                dismiss();
                break;
            case R.id.wipe_cache_confrim_btn:
                // WebView缓存
                DataCleanManager.clearWebViewCache(context);
                // APP缓存
                DataCleanManager.cleanApplicationData(context);
                Toast.makeText(getContext(), R.string.cache_is_clean, Toast.LENGTH_SHORT).show();
                // UI变更
                if (mUpDateCacheUI != null) {
                    // The size is read after both clears, so it reflects what remains.
                    mUpDateCacheUI.onUpDateCache(DataCleanManager.getTotalCacheSize(context));
                }
                dismiss();
                break;
        }
    }

    // 实现set方法
    public void setOnupDateCacheUIListener(OnUpDateCacheUI onUpDate) {
        this.mUpDateCacheUI = onUpDate;
    }

    /**
     * Uses the platform default dialog theme rather than taking a theme id.
     */
    public WipeCacheDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = View.inflate(getContext(), R.layout.dialog_wipecache, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        ButterKnife.bind(this);

        // Back presses and outside taps are ignored, so only the close icon or the confirm button
        // closes the dialog.
        setCancelable(false);
    }
}
