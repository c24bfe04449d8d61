/*
 * Binds OneBtnDialog's tipTv and okTv fields and sends clicks on ok_tv to the dialog's onClick.
 * unbind clears the fields and the listener, and may run once only.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class OneBtnDialog_ViewBinding implements Unbinder {
	private OneBtnDialog target;

	private View okView;

	public OneBtnDialog_ViewBinding(OneBtnDialog target) {
		// Lookups search the window's decor view, so the dialog's content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	public OneBtnDialog_ViewBinding(final OneBtnDialog target, View source) {
		this.target = target;

		target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
		// ok_tv is both a field and a click source, so it's looked up once and then cast. The
		// quoted text names both uses in any error.
		View view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
		target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
		okView = view;
		// Debouncing drops repeat clicks until the next main-thread frame, so one fast double tap
		// calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		OneBtnDialog target = this.target;
		// A second call throws rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tipTv = null;
		target.okTv = null;

		okView.setOnClickListener(null);
		okView = null;
	}
}
