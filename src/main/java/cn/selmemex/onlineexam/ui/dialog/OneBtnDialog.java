/*
 * A one-button notice dialog: it shows a message and a custom button label and can't be closed by
 * back or outside taps. Pressing the button closes it and then calls the optional listener. Both
 * strings are stored until onCreate and set after binding, when the TextViews exist.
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

public class OneBtnDialog extends Dialog {

	private static final String TAG = TwoBtnDialog.class.getSimpleName();

	private Context context;

	/**
	 * Message shown in tipTv, applied in onCreate.
	 */
	private String content;

	/**
	 * Label for the only button, applied in onCreate.
	 */
	private String okBtnStr;

	private String cancelBtnStr;

	@BindView(R.id.tip_tv)
	TextView tipTv;

	@BindView(R.id.ok_tv)
	TextView okTv;
	private OnDialogClickListener onDialogClickListener;

	public OneBtnDialog(Context context, String content, String okBtnStr, int theme, OnDialogClickListener
			onDialogClickListener) {
		super(context, theme);
		this.context = context;
		this.content = content;
		this.okBtnStr = okBtnStr;
		this.cancelBtnStr = cancelBtnStr;
		this.onDialogClickListener = onDialogClickListener;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = View.inflate(getContext(), R.layout.dialog_one_btn, null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);
		ButterKnife.bind(this);
		// These must follow ButterKnife.bind, since tipTv and okTv are null until then.
		tipTv.setText(content);
		okTv.setText(okBtnStr);
		// With cancelling off, the button is the only way to close the dialog.
		setCancelable(false);
	}

	@OnClick({R.id.ok_tv})
	public void onClick(View view) {
		int id = view.getId();
		// Only ok_tv is wired to this handler, and the id check limits the action to that view.
		if (id == R.id.ok_tv) {
			// Dismiss comes before the callback, so the listener runs with the dialog closed.
			dismiss();
			if (this.onDialogClickListener != null) {
				this.onDialogClickListener.onOkClick();
			}
		}
	}

	public interface OnDialogClickListener {
		public void onOkClick();
	}
}
