/*
 * Notice dialog that shows HTML content in a WebViewEx inside a scroll area of fixed height, with
 * a confirm button underneath. onCreate builds the header (title and close mark), the scroll area
 * and the button. setContentText loads the HTML and then decides whether the button may be
 * enabled. The button is enabled only once the bottom of the content is within view, and
 * setConfirmEnabled always changes its colour and enabled state together. Confirm forwards to the
 * listener without closing the dialog. setContentText and setTitleText use views created in
 * onCreate.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class SeatNoticeDialog extends BaseDialog {

	private WebViewEx webView;
	private Button confirmButton;
	private Context context;
	private TextView title;
	private CusScrollView scrollView;
	/**
	 * Receives ableNotice when confirm is pressed. When it is null, pressing confirm does nothing.
	 */
	private ClassPactDialog.OnClassPactonClick listener;

	public interface OnClassPactonClick {
		/**
		 * 点击阅读并同意协议
		 */
		void ableNotice();
	}

	public SeatNoticeDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate() {
		context = mContext;

		setCancelable(true);

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		AndroidUtilities.setCornerBackground(linearLayout, AndroidUtilities.dp(8), AndroidUtilities.dp(8), 0, 0, Color.WHITE);
		setContentView(linearLayout);

		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.HORIZONTAL);
		AndroidUtilities.setCornerBackground(header, AndroidUtilities.dp(8), AndroidUtilities.dp(8), 0, 0, Color.parseColor("#F2F2F2"));
		linearLayout.addView(header, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		title = new TextView(context);
		title.setText("参课须知");
		title.setTextColor(Color.BLACK);
		title.setTextSize(16);
		title.setGravity(Gravity.CENTER_VERTICAL);
		// Passing the current typeface keeps the font family and only adds bold.
		title.setTypeface(title.getTypeface(), Typeface.BOLD);
		title.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
		header.addView(title, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));


		TextView close = new TextView(context);
		close.setText("×");
		close.setTextColor(Color.BLACK);
		close.setTextSize(16);
		close.setGravity(Gravity.CENTER_VERTICAL);

		close.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
		// The close mark only dismisses the dialog and notifies no listener.
		close.setOnClickListener(view -> onCloseClick(view));
		header.addView(close, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f, 0.0f, 15.0f, 0.0f));

		scrollView = new CusScrollView(context);
		scrollView.setBackgroundColor(Color.WHITE);
		// The scroll area has a fixed height of 125, so longer content must be scrolled, and that
		// scroll position drives the confirm gating.
		linearLayout.addView(scrollView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 125));

		LinearLayout contentLinear = new LinearLayout(context);
		scrollView.addView(contentLinear, LayoutHelper.createScroll(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		webView = new WebViewEx(context);
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		contentLinear.addView(webView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		confirmButton = new Button(context);
		confirmButton.setVisibility(View.GONE);
		confirmButton.setText("阅读并同意此协议");
		confirmButton.setTextColor(Color.WHITE);
		confirmButton.setEnabled(false);
		confirmButton.setOnClickListener(view -> onConfirmClick(view));
		// Also applies the grey disabled background, so the button starts out looking inactive as
		// well as being inactive.
		setConfirmEnabled(false);
		linearLayout.addView(confirmButton, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 50, Gravity.CENTER_HORIZONTAL, 20, 0, 20, 20));
	}

	private void onCloseClick(View view) {
		dismiss();
	}

	private void onConfirmClick(View view) {
		if (null == listener) {
			return;
		}
		// The dialog is not dismissed here, so the listener decides what happens next.
		listener.ableNotice();
	}

	/**
	 * 设置参课须知内容
	 */
	public void setContentText(String content) {
		// Loads the string as UTF-8 HTML with no base URL and no history URL.
		webView.loadDataWithBaseURL(null, content, "text/html",
				"utf-8", null);
		updateConfirmState();
	}

	/**
	 * 内容滚动到底部才可以点击按钮
	 */
	private void updateConfirmState() {
		// When the content fits without scrolling, the button is enabled at once. For example, a
		// scroll height of 300 with content 250 tall enables it immediately.
		if (scrollView.getHeight() >= webView.getMeasuredHeight()) {
			setConfirmEnabled(true);
			return;
		}
		// Otherwise every scroll change re-evaluates the button. Each call to setContentText
		// replaces any earlier scroll listener.
		scrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {

			@Override
			public void onChange(int scrollY, int oldScrollY, boolean isReadedBottom) {
				// Enables the button when the visible bottom reaches the content end. For example,
				// scrollY 200 plus height 300 gives 500, which is at least a content height of
				// 480. Scrolling back up disables it again.
				if (scrollY + scrollView.getHeight() >= webView.getMeasuredHeight()) {
					setConfirmEnabled(true);
				} else {
					setConfirmEnabled(false);
				}
			}

			@Override
			public void onComputeScroll() {

			}
		});
	}

	private void setConfirmEnabled(boolean enabled) {
		// Returns early when called before onCreate has created the button.
		if (confirmButton == null) {
			return;
		}
		if (enabled) {
			// Red with rounded corners when enabled, and the same shape in grey when disabled.
			AndroidUtilities.setCornerBackground(confirmButton, AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), Color.parseColor("#D61B45"));
			confirmButton.setEnabled(true);
		} else {
			AndroidUtilities.setCornerBackground(confirmButton, AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), Color.parseColor("#CCCCCC"));
			confirmButton.setEnabled(false);
		}
	}

	public void setOnClassPactonClick(ClassPactDialog.OnClassPactonClick listener) {
		this.listener = listener;
	}

	public void setTitleText(String title) {
		this.title.setText(title);
	}
}
