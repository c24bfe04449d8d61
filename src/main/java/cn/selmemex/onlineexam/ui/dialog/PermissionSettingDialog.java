/*
 * Asks whether to open the app's permission settings, using a SettingService from the permission
 * library. OK dismisses the dialog, calls execute and then onOkClick; Cancel dismisses it, calls
 * cancel and then onCancelClick. One constructor supplies the title, body and button labels. The
 * short one leaves them null, so the layout's own texts stay. The dialog closes only through its
 * buttons, so the service always gets one of its two calls.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;

import com.yanzhenjie.permission.SettingService;

public class PermissionSettingDialog extends Dialog {
	private static final String TAG = PermissionDialog.class.getSimpleName();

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
	 * Must not be null: both button paths call it without checking.
	 */
	private SettingService mSettingService;

	public PermissionSettingDialog(Context context, String title, String content, String okBtnStr,
	                               String cancelBtnStr, int theme, OnDialogClickListener listener, SettingService
			                               settingService) {
		super(context, theme);
		this.context = context;
		this.title = title;
		this.content = content;
		this.okBtnStr = okBtnStr;
		this.cancelBtnStr = cancelBtnStr;
		this.onDialogClickListener = listener;
		this.mSettingService = settingService;
	}

	/**
	 * Leaves all four strings null, so onCreate skips every setText and the layout's default texts
	 * show.
	 */
	public PermissionSettingDialog(Context context, int theme, OnDialogClickListener listener, SettingService
			settingService) {
		super(context, theme);
		this.context = context;
		this.onDialogClickListener = listener;
		this.mSettingService = settingService;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = View.inflate(getContext(), R.layout.dialog_permission_setting, null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);
		ButterKnife.bind(this);
		// Null or empty strings keep the layout's text instead of blanking it. This applies to
		// each of the four fields on its own.
		if (!TextUtils.isEmpty(title)) {
			titleTv.setText(title);
		}
		if (!TextUtils.isEmpty(content)) {
			contentTv.setText(content);
		}
		if (!TextUtils.isEmpty(okBtnStr)) {
			ok.setText(okBtnStr);
		}
		if (!TextUtils.isEmpty(cancelBtnStr)) {
			cancel.setText(cancelBtnStr);
		}
		// Outside taps and back presses are both ignored, so only the buttons decide what the
		// service does.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	@OnClick({R.id.ok, R.id.cancel})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel:
				dismiss();
				// The service is cancelled before the listener's onCancelClick runs.
				mSettingService.cancel();
				if (this.onDialogClickListener != null) {
					this.onDialogClickListener.onCancelClick();
				}
				break;
			case R.id.ok:
				dismiss();
				// execute runs before onOkClick, so the listener is called after the settings
				// request has started.
				mSettingService.execute();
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
