/*
 * Builds a confirmation dialog announcing a live broadcast: a title, an optional grey sub-tip, a
 * divider, and a row of two equal-width buttons separated by a thin line. Each button first
 * dismisses the dialog. Then, if a listener has been set, the left button calls onCancle and the
 * right button calls onOkClick. The sub-tip and both button labels can be replaced through setters
 * once the views exist.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;

public class LiveNowDialog extends BaseDialog {
	/**
	 * Optional; when it is null, the buttons only dismiss the dialog.
	 */
	private ConfirmDialog.OnComfirmDialogListener listener;

	public void setOnComfirmDialogListener(ConfirmDialog.OnComfirmDialogListener listner) {
		listener = listner;
	}

	private TextView cancelButton;
	private TextView okButton;
	private TextView subTipView;

	public LiveNowDialog(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(Context context) {
		// Taps outside the dialog do not cancel it.
		setCanceledOnTouchOutside(false);
		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setOrientation(LinearLayout.VERTICAL);

		TextView textView = new TextView(context);
		textView.setText("正在直播");
		textView.setTextSize(17);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(0xFF353535);
		textView.setTypeface(AppFonts.dialogTypeface);
		mainLayout.addView(textView,
				LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 36, 0, 0));

		subTipView = new TextView(context);
		// Starts empty, so only its spacing shows until setSubTipText supplies text.
		subTipView.setText("");
		subTipView.setTextSize(17);
		subTipView.setGravity(Gravity.CENTER);
		// Half alpha over the same grey as the title makes the sub-tip visibly lighter.
		subTipView.setAlpha(0.5f);
		subTipView.setTextColor(0xFF353535);
		mainLayout.addView(subTipView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 16, 14, 16, 0));
		
		View divView = new DivLinView(context);
		mainLayout.addView(divView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0.0f,26.0f,0.0f,0.0f));

		LinearLayout buttonLayout = new LinearLayout(context);
		// The row is fixed at 48 high, so both buttons get the same tap height.
		mainLayout.addView(buttonLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48));

		cancelButton = new TextView(context);
		cancelButton.setText("取消");
		// Black at alpha 0x90 (144 of 255, about 56%), a muted grey beside the coloured right
		// button.
		cancelButton.setTextColor(0x90000000);
		cancelButton.setTextSize(17);
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setTypeface(AppFonts.dialogTypeface);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses before calling back, so the listener runs while the dialog is already
				// closing.
				dismiss();
				if (listener != null) {
					listener.onCancle();
				}
			}
		});
		// Zero width with weight 1 on each button makes them share the space left after the line
		// equally, e.g. a 301-pixel row gives 1 to the line and 150 to each button.
		buttonLayout.addView(cancelButton, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

		View lineView = new View(context);
		lineView.setBackgroundColor(0xFFE3E3E5);
		// Plain ViewGroup params take pixels, so the separator is exactly 1 pixel wide on any
		// screen density.
		buttonLayout.addView(lineView, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

		okButton = new TextView(context);
		okButton.setTextSize(17);
		okButton.setText("立即观看");
		okButton.setTextColor(0xFFF1637C);
		okButton.setGravity(Gravity.CENTER);
		okButton.setTypeface(AppFonts.dialogTypeface);

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (listener != null) {
					listener.onOkClick();
				}
			}
		});
		buttonLayout.addView(okButton, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
		return mainLayout;
	}
	
	/**
	 * This setter and the two below use views created in onCreateView, so they only work once it
	 * has run.
	 */
	public void setSubTipText(String text) {
		subTipView.setText(text);
	}
	
	public void setLeftText(String text) {
		cancelButton.setText(text);
	}
	
	public void setRightText(String text) {
		okButton.setText(text);
	}

	@Override
	protected void onDismissed() {
		dismiss();

	}

	public interface OnComfirmDialogListener {
		void onCancle();

		void onOkClick();
	}
}
