/*
 * Shows a full-screen transparent dialog whose only content is a column of two full-width buttons
 * pinned to the bottom: a white save button above a dark, partly see-through cancel button. The
 * dialog does no work of its own on a tap. The save button calls onSave and the cancel button
 * calls onCancel on the registered listener. Neither button closes the dialog, so the listener
 * decides what happens next.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveInviterDialog extends ContentDialog {

    /**
     * Callback pair for the two buttons; each method is called from a click handler, so it runs on
     * the UI thread.
     */
    public interface OnAdClickListener {
        void onSave();

        void onCancel();
    }

    /**
     * Set through setOnAdClickListener; both click handlers call it without a check, so it has to
     * be set before the dialog can be tapped.
     */
    private OnAdClickListener listener;

    public void setOnAdClickListener(OnAdClickListener listener) {
        this.listener = listener;
    }

    public LiveInviterDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        FrameLayout layout = new FrameLayout(mContext);
        // Fully transparent (alpha 0), so whatever lies behind the dialog stays visible around the
        // buttons.
        layout.setBackgroundColor(0x00000000);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        LinearLayout btnLayout = new LinearLayout(mContext);
        btnLayout.setBackgroundColor(0x00000000);
        btnLayout.setOrientation(LinearLayout.VERTICAL);
        // The column is only as tall as its two buttons and sits on
        // the bottom edge.
        layout.addView(btnLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM,
                15, 0, 15, 35));

        TextView confirmView = new TextView(mContext);
        confirmView.setText("保存到本地");
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setTextColor(Color.BLACK);
        confirmView.setTextSize(16);
        confirmView.setTypeface(AppFonts.contentTypeface);
        confirmView.setBackgroundColor(Color.WHITE);
        // Ten dp above and below the text makes each button as tall as its text plus 20 dp.
        confirmView.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        btnLayout.addView(confirmView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSave();
            }
        });

        TextView cancleView = new TextView(mContext);
        cancleView.setText("取消");
        cancleView.setGravity(Gravity.CENTER);
        cancleView.setTextColor(Color.WHITE);
        cancleView.setTextSize(16);
        cancleView.setTypeface(AppFonts.contentTypeface);
        // Black at alpha 0xB3 (179 of 255, about 70% opaque), so the cancel button is dark but
        // still lets the background show through.
        cancleView.setBackgroundColor(0xB3000000);
        cancleView.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        // The 15 top margin is the gap between the save button and the cancel button below it.
        btnLayout.addView(cancleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f, 15.0f, 0.0f, 0.0f));
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
    }

}
