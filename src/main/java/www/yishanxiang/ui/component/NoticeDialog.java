/*
 * Shows a modal notice card with a title, body text, a time line and a single acknowledge button,
 * and routes both that button and the back key through one OnNoticListener. onCreateView builds
 * the card and keeps the three text views in fields, and setData later fills them and sets whether
 * an outside tap cancels. The button itself only notifies the listener, so closing the dialog from
 * it is left to the listener.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class NoticeDialog extends BaseDialog {


    /**
     * These are assigned only in onCreateView, so setData relies on that having run first.
     */
    private TextView contentTv;
    private TextView timeView;
    private TextView titleView;

    /**
     * Null by default; with no listener the button does nothing and every back press is swallowed.
     */
    private OnNoticListener listener;


    public void setOnNoticListener(OnNoticListener onNoticListener) {
        this.listener = onNoticListener;
    }

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        // Removes the container's own background so only the rounded white card below shows.
        container.setBackgroundResource(0);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(linearLayout, 6, 6, 6, 6, 0xffffffff);

        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setTextColor(0xff000000);
        // Default heading, shown until setData replaces it.
        titleView.setText("版本更新公告");
        linearLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 10));

        DivLinView linView = new DivLinView(context);
        linearLayout.addView(linView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        contentTv = new TextView(context);
        contentTv.setTextSize(16);
        contentTv.setTextColor(0xff4e4e4e);
        linearLayout.addView(contentTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 10, 15, 10));

        timeView = new TextView(context);
        timeView.setTextSize(16);
        timeView.setTextColor(0xffff7800);
        linearLayout.addView(timeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        TextView retainView = new TextView(context);
        retainView.setTextSize(17);
        retainView.setTextColor(0xffffffff);
        retainView.setText("知道了");
        retainView.setGravity(Gravity.CENTER);
        // Only reports the tap; any dismissal has to be done inside onOk.
        retainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOk();

                }
            }
        });
        retainView.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        AndroidUtilities.setCornerBackground(retainView, 5, 5, 5, 5, 0xffff8700);
        linearLayout.addView(retainView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0f, 20.0f, 15.0f, 20.0f));

        return linearLayout;
    }

    public void setData(String title,String content,String time,boolean canble){
        titleView.setText(title);
        contentTv.setText(content);
        timeView.setText(time);
        // canble decides whether a touch outside the card cancels the dialog.
        setCanceledOnTouchOutside(canble);
    }

    /**
     * onOk handles the acknowledge button; onCanBack is asked on each back press, where true lets
     * the base class handle it and false keeps the dialog open.
     */
    public interface OnNoticListener {
        void onOk();
        boolean onCanBack();

    }

    @Override
    protected void onDismissed() {

    }

    @Override
    public void onBackPressed() {
        // Both conditions must hold: a missing listener blocks back exactly like onCanBack
        // returning false.
        if(listener!=null&&listener.onCanBack()){
            super.onBackPressed();
        }
    }
}
