/*
 * Shows a full-height panel docked to the right edge of the screen that lists blank strings in a
 * vertical RecyclerView under a title. Back presses and outside taps do not close it; its close
 * icon dismisses it and then calls OnExamBlankDialogListener.onDismiss. The window's height and
 * gravity are set in onCreate after the content view is set, so they override what the theme
 * gives.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.ui.adapter.ExamBlankAdapter;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExamBlankDialog extends Dialog {
    private static final String TAG = "ExamBlankDialog";
    private RecyclerView blankRv;
    private TextView mTitleTv;
    private ImageView mCloseIv;
    /**
     * Private copy of the list handed to the constructor; the adapter is built from this copy.
     */
    private List<String> blankList = new ArrayList<>();
    private OnExamBlankDialogListener onExamBlankDialogListener;
    private OnRecyclerItemClickListener onBlankItemClickListener;
    private ExamBlankAdapter adapter;
    private Context context;
    private String dialogTitle;

    public ExamBlankDialog(Context context, int theme, List<String> blankList, String dialogTitle,
                           OnExamBlankDialogListener onExamBlankDialogListener) {
        super(context, theme);
        this.context = context;
        if (this.blankList == null) {
            this.blankList = new ArrayList<>();
        }
        this.blankList.clear();
        // blankList must be non-null, since addAll throws a NullPointerException otherwise. Later
        // changes to the caller's list do not reach the dialog.
        this.blankList.addAll(blankList);
        this.onExamBlankDialogListener = onExamBlankDialogListener;
        this.dialogTitle = dialogTitle;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_exam_blank, null);
        blankRv = (RecyclerView) view.findViewById(R.id.exam_blank_rv);
        mTitleTv = (TextView) view.findViewById(R.id.title_tv);
        mCloseIv = (ImageView) view.findViewById(R.id.close_iv);
        mTitleTv.setText(dialogTitle);
        adapter = new ExamBlankAdapter(blankList, context, onBlankItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Size is fixed, so item changes do not trigger a re-measure of the RecyclerView itself.
        blankRv.setHasFixedSize(true);
        blankRv.setLayoutManager(layoutManager);
        blankRv.setAdapter(adapter);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        // Replaces the StrictMode thread policy of the calling thread with one that permits
        // everything; the change is not undone when the dialog closes.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // density is read only for the log line below.
        float density = getDensity(context);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "density=" + density + ", metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        // Height is the full display height in pixels, e.g. 1920 on a 1080x1920 screen; width is
        // left as the window already had it.
        params.height = metric.heightPixels;
        Logger.d(TAG, "onCreate", "params.width=" + params.width + ", params.height=" + params.height);
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
        setCancelable(false);
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Notifies only when the dialog is closed through this icon; dismiss called
                // elsewhere does not reach onDismiss.
                if (onExamBlankDialogListener != null) onExamBlankDialogListener.onDismiss();
            }
        });
    }

    /**
     * Returns the display density scale factor, e.g. 2.0 on a screen where 1 dp is 2 px.
     */
    private float getDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }

    public interface OnExamBlankDialogListener {
        void onDismiss();
    }
}
