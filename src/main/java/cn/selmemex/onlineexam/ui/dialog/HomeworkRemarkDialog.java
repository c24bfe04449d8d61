/*
 * A dialog that can't be cancelled, showing a tips string given at construction. OK dismisses and
 * then calls the listener; Cancel only dismisses. The text is held in a field until onCreate,
 * because tipsTv isn't bound before then.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;

public class HomeworkRemarkDialog extends Dialog {

	private static final String TAG = ExamRemarkDialog.class.getSimpleName();

	private Context context;

	private OnDialogClickListener onDialogClickListener;

	@BindView(R.id.tips_tv)
	TextView tipsTv;

	/**
	 * Copied into tipsTv only in onCreate, after binding. A null value leaves the TextView empty.
	 */
	private String tips;

	public HomeworkRemarkDialog(Context context, String tips, int theme, OnDialogClickListener listener) {
		super(context, theme);
		this.context = context;
		this.tips = tips;
		this.onDialogClickListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = View.inflate(getContext(), R.layout.dialog_homework_remark, null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);
		ButterKnife.bind(this);
		// Back presses and outside taps don't close it; only the buttons do.
		setCancelable(false);
		tipsTv.setText(tips);
	}

	@OnClick({R.id.ok, R.id.cancel})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel:
				dismiss();
				break;
			case R.id.ok:
				// The dialog closes before the listener runs, so the callback sees it already
				// dismissed.
				dismiss();
				if (this.onDialogClickListener != null) {
					this.onDialogClickListener.onOkClick();
				}
				break;
		}

	}

	public interface OnDialogClickListener {
		public void onOkClick();
	}
}
