/*
 * Seat-selection prompt built in code, with a title, a "remaining N seats" row, a divider, and
 * cancel and confirm buttons. The views are created in onCreateView, so setTvTitle and
 * setTvLastNum only work after it has run. Each button dismisses the dialog first and then
 * notifies the optional listener. changeScreechange adjusts the window size according to an
 * orientation flag.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ScreenUtils;

public class SeatDialog extends BaseDialog {

	private TextView tvTitle;
	private TextView tvLastNum;
	/**
	 * Optional listener. When it is null, both buttons only dismiss the dialog.
	 */
	private OnComfirmDialogListener listener;

	public interface OnComfirmDialogListener {
		void onOkClick();

		void onCancle();
	}

	public SeatDialog(Context context) {
		super(context);
	}

	public void setOnComfirmDialogListener(OnComfirmDialogListener listener) {
		this.listener = listener;
	}

	@Override
	protected View onCreateView(Context context) {
		// Touches outside the dialog do not dismiss it, so the user has to use one of the buttons
		// to respond.
		setCanceledOnTouchOutside(false);
		LinearLayout contentView = new LinearLayout(context);
		contentView.setOrientation(LinearLayout.VERTICAL);
		AndroidUtilities.setCornerBackground(contentView, 12, 12, 12, 12, Color.WHITE);

		tvTitle = new TextView(context);
		tvTitle.setText("《第七期能量智慧》您已付款,请选择座位以确保课程顺利");
		tvTitle.setTextSize(18);
		tvTitle.setGravity(Gravity.CENTER);
		tvTitle.setTextColor(Color.BLACK);
		contentView.addView(tvTitle, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 12, 46, 12, 0));

		// Horizontal row for "remaining", the count and "seats". Bottom gravity aligns the 18sp
		// labels with the base of the 36sp number.
		LinearLayout hideL = new LinearLayout(mContext);
		hideL.setOrientation(LinearLayout.HORIZONTAL);
		hideL.setGravity(Gravity.BOTTOM);
		contentView.addView(hideL, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 13, 0, 0));

		TextView hideTv1 = new TextView(mContext);
		hideTv1.setText("还剩");
		hideTv1.setTextSize(18);
		hideTv1.setTextColor(0xFF7E7E7E);
		hideL.addView(hideTv1, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		tvLastNum = new TextView(mContext);
		tvLastNum.setBackgroundColor(0xFFFFF5F5);
		tvLastNum.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(4),
				AndroidUtilities.dp(8), AndroidUtilities.dp(4));
		// Shows 0 until setTvLastNum supplies the real count.
		tvLastNum.setText("0");
		tvLastNum.setTextSize(36);
		tvLastNum.setTextColor(0xFFFF0000);
		hideL.addView(tvLastNum, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,8.0f,0.0f,8.0f,0.0f));

		TextView hideTv2 = new TextView(mContext);
		hideTv2.setText("个座位");
		hideTv2.setTextSize(18);
		hideTv2.setTextColor(0xFF7E7E7E);
		hideL.addView(hideTv2, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		DivLinView divLinView = new DivLinView(context);
		contentView.addView(divLinView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f, 40.0f, 0.0f, 0.0f));

		LinearLayout buttons = new LinearLayout(context);
		// The button row is a fixed 48 high and fills the width below the divider.
		contentView.addView(buttons, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48));

		TextView tvCancel = new TextView(context);
		tvCancel.setText("取消");
		tvCancel.setTextColor(0xff999999);
		tvCancel.setTextSize(18);
		tvCancel.setGravity(Gravity.CENTER);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing before the callback means the listener always runs with the dialog
				// already closed.
				dismiss();
				if (listener != null) {
					listener.onCancle();
				}
			}
		});
		// Both buttons use width 0 with weight 1, so they split the row evenly around the 1-pixel
		// separator.
		buttons.addView(tvCancel, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

		View line = new View(context);
		line.setBackgroundColor(0xffe3e3e5);
		buttons.addView(line, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

		TextView tvOk = new TextView(context);
		tvOk.setTextSize(18);
		tvOk.setText("确认选座");
		tvOk.setTextColor(Color.RED);
		tvOk.setGravity(Gravity.CENTER);
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (listener != null) {
					listener.onOkClick();
				}
			}
		});
		buttons.addView(tvOk, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

		return contentView;
	}

	/**
	 * A value of 1 defers to setWindow. Any other value sets the width to the screen height, wraps
	 * the height and centres the window.
	 */
	public void changeScreechange(int landscape) {
		if (landscape == 1) {
			setWindow();
		} else {
			Window dialogWindow = getWindow();
			WindowManager.LayoutParams params = dialogWindow.getAttributes();
			params.width = ScreenUtils.getScreenHeight(mContext);
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.gravity = Gravity.CENTER;
			dialogWindow.setAttributes(params);
		}
	}

	public void setTvTitle(CharSequence title) {
		tvTitle.setText(title);
	}

	public void setTvLastNum(int num) {
		// Appending an empty string converts the int to text, so 5 becomes "5".
		tvLastNum.setText(num + "");
	}

	@Override
	protected void onDismissed() {
		this.dismiss();
	}
}
