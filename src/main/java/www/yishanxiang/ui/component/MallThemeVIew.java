package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.SpanTextBuilder;

public class MallThemeVIew extends LinearLayout {

    /**
     * Can be called at any time, because the click handler reads the field when tapped; a later
     * call replaces the earlier listener.
     */
    public void setOnCustomerClickListener(CustomerClickListener customerClickListener) {
        mCustomerClickListener = customerClickListener;
    }

    private CustomerClickListener mCustomerClickListener;

    public MallThemeVIew(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView callTv = new TextView(context);
        callTv.setTextSize(15);
        callTv.setTypeface(AppFonts.defaultTypeface);
        callTv.setText(SpanTextBuilder.getBuilder(context, "客服电话")
                .setForegroundColor(0xFFB3B3B3)
                .append("  400-000-0000（工作日8:20-20:00）")
                .setForegroundColor(0xFF828282)
                .create());
        addView(callTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        TextView emailTv = new TextView(context);
        emailTv.setTextSize(15);
        emailTv.setText(SpanTextBuilder.getBuilder(context, "官方邮箱")
                .setForegroundColor(0xFFB3B3B3)
                .append("  service@company.example")
                .setForegroundColor(0xFF828282)
                .create());
        addView(emailTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 0));

        // A horizontal row, LinearLayout's default orientation, so the icon sits left of the
        // service-hours text.
        LinearLayout onlineSerLayout = new LinearLayout(context);
        addView(onlineSerLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 0));

        ImageView onlineSerImage = new ImageView(context);
        onlineSerImage.setImageResource(R.mipmap.mall_service);
        onlineSerLayout.addView(onlineSerImage, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        TextView onlineSerTv = new TextView(context);
        onlineSerTv.setTextSize(13);
        onlineSerTv.setText(SpanTextBuilder.getBuilder(context, "在线客服")
                .setForegroundColor(0xFFB3B3B3)
                .append("  9:00-24:00")
                .setForegroundColor(0xFF828282)
                .create());
        onlineSerLayout.addView(onlineSerTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        // Taps do nothing when the user is logged out or no listener is set. Only the text handles
        // taps; the icon beside it has no handler.
        onlineSerTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountController.getInstance().isLogin()) {
                    if (mCustomerClickListener != null) {
                        mCustomerClickListener.customer();
                    }
                }
            }
        });
        TextView inforTv = new TextView(context);
        inforTv.setTextSize(13);
        inforTv.setText(SpanTextBuilder.getBuilder(context, "版权信息@2021示例公司")
                .setForegroundColor(0xFFB3B3B3)
                .create());
        // The 28 dp bottom margin leaves space under the last line.
        addView(inforTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 28));
    }

    // 在线客服点击回调
    public interface CustomerClickListener {
        /**
         * Implemented by the host to act when a logged-in user taps the online-service text.
         */
        void customer();
    }
}
