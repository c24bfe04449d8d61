/*
 * Works like the other confirm/cancel dialogs but shows styled text. The caller passes a
 * SpannableStringBuilder, so its spans reach insTv intact. The builder is stored by reference and
 * applied in onCreate, so edits the caller makes to it before the dialog is first created still
 * show up.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;

public class HomeworkReopenDialog extends Dialog {

	private static final String TAG = "HomeworkReopenDialog";
	private Context context;

	private OnDialogClickListener onDialogClickListener;

	@BindView(R.id.ins_tv)
	TextView insTv;

	/**
	 * Same object the caller passed in, not a copy, and is read once in onCreate.
	 */
	private SpannableStringBuilder insBuilder;

	public HomeworkReopenDialog(Context context,
								int theme, SpannableStringBuilder insBuilder,
								OnDialogClickListener listener) {
		super(context, theme);
		this.context = context;
		this.insBuilder = insBuilder;
		this.onDialogClickListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = View.inflate(getContext(), R.layout.dialog_homework_reopen, null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);
		// insTv only exists after this bind, so setText has to come after it.
		ButterKnife.bind(this);
		setCancelable(false);
		// Passing the builder as a CharSequence keeps its styling spans, where a plain String
		// would drop them.
		insTv.setText(insBuilder);
	}

	@OnClick({R.id.ok, R.id.cancel})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel:
				dismiss();
				break;
			case R.id.ok:
				// Dismiss first, then the optional callback.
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
