/*
 * Explains a runtime-permission request and lets the user continue or stop it through a Rationale
 * from the AndPermission library. The title, body and both button labels come from the constructor
 * and are set in onCreate after binding. Each button dismisses the dialog, tells the Rationale to
 * resume or cancel the pending request, then calls the matching listener method. The dialog can't
 * be closed any other way, so one of those two paths always runs when the user leaves it.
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

import com.yanzhenjie.permission.Rationale;

public class PermissionDialog extends Dialog {
	private static final String TAG = "PermissionDialog";

	private Context context;

	private String title;

	private String content;

	private String okBtnStr;

	private String cancelBtnStr;

	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.content_tv)
	TextView contentTv;
	@BindView(R.id.cancel)
	TextView cancel;
	@BindView(R.id.ok)
	TextView ok;

	private OnDialogClickListener onDialogClickListener;
	/**
	 * Must not be null: both buttons call it without a check, unlike the listener.
	 */
	private Rationale mRationale;

	public PermissionDialog(Context context, String title, String content, String okBtnStr,
	                        String cancelBtnStr, Rationale rationale, int theme, OnDialogClickListener listener) {
		super(context, theme);
		this.context = context;
		this.title = title;
		this.content = content;
		this.okBtnStr = okBtnStr;
		this.cancelBtnStr = cancelBtnStr;
		this.mRationale = rationale;
		this.onDialogClickListener = listener;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = View.inflate(getContext(), R.layout.dialog_permission, null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);
		ButterKnife.bind(this);
		titleTv.setText(title);
		contentTv.setText(content);
		ok.setText(okBtnStr);
		cancel.setText(cancelBtnStr);
		// Blocking back presses and outside taps ensures the Rationale always gets resume or
		// cancel through a button.
		setCancelable(false);
	}

	@OnClick({R.id.ok, R.id.cancel})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel:
				dismiss();
				// The Rationale is told first, so the listener runs after the request has been
				// cancelled.
				mRationale.cancel();
				if (this.onDialogClickListener != null) {
					this.onDialogClickListener.onCancelClick();
				}
				break;
			case R.id.ok:
				dismiss();
				// resume continues the pending permission request before the listener's onOkClick
				// runs.
				mRationale.resume();
				if (this.onDialogClickListener != null) {
					this.onDialogClickListener.onOkClick();
				}
				break;
		}

	}

	public interface OnDialogClickListener {
		public void onOkClick();

		public void onCancelClick();
	}
}
