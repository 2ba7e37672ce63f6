package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.RippleUtils;

import www.yishanxiang.R;

public class MallThemeVIew extends LinearLayout {

    /**
     * Null until a listener is set; the click handler checks for null, so a click before then does
     * nothing beyond the tracking call.
     */
    private CustomerClickListener mCustomerClickListener;

    public MallThemeVIew(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView hotLine=new TextView(context);
        hotLine.setTextSize(15);
        hotLine.setTypeface(RippleUtils.secondaryTypeface);

        // Label and value are styled in turn: a colour call follows each added segment, light grey
        // for the label and darker grey for the value.
        SpannableBuilderUtil.SpannableBuilder spannableBuilder = SpannableBuilderUtil.newBuilder(context, "客服电话");
        spannableBuilder.setForegroundColor(0xffB3B3B3);
        spannableBuilder.setText("  400-000-0000（工作日8:20-20:00）");
        spannableBuilder
                .setForegroundColor(0xff828282);
        hotLine.setText(spannableBuilder.build());
        addView(hotLine,LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        TextView email=new TextView(context);
        email.setTextSize(15);

        SpannableBuilderUtil.SpannableBuilder spannableBuilder2 = SpannableBuilderUtil.newBuilder(context, "官方邮箱");
        spannableBuilder2.setForegroundColor(0xffB3B3B3);
        spannableBuilder2.setText("  service@mall.example");
        spannableBuilder2
                .setForegroundColor(0xff828282);
        email.setText(spannableBuilder2.build());
        addView(email,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,12,0,0));
        LinearLayout serverLayout=new LinearLayout(context);
        addView(serverLayout,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,12,0,0));
        ImageView serverImg=new ImageView(context);
        serverImg.setImageResource(R.mipmap.mall_service);
        // The icon and the text are centred vertically against each other in the horizontal
        // service row.
        serverLayout.addView(serverImg,LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        TextView serveTime=new TextView(context);
        serveTime.setTextSize(13);
        SpannableBuilderUtil.SpannableBuilder spannableBuilder3 = SpannableBuilderUtil.newBuilder(context, "在线客服");
        spannableBuilder3.setForegroundColor(0xffB3B3B3);
        spannableBuilder3.setText("  9:00-24:00");
        spannableBuilder3
                .setForegroundColor(0xff828282);
        serveTime.setText(spannableBuilder3.build());
        // A left margin of 10 spaces the text away from the icon.
        serverLayout.addView(serveTime,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,10,0,0,0));
        // Only the text takes the click, not the icon beside it.
        serveTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the click to the injected click tracker before the listener runs.
                ViewClickInjector.viewOnClick(this, view);
                if (null!=mCustomerClickListener){
                    mCustomerClickListener.customer();
                }
            }
        });
        TextView copyright=new TextView(context);
        copyright.setTextSize(13);
        SpannableBuilderUtil.SpannableBuilder spannableBuilder4 = SpannableBuilderUtil.newBuilder(context, "版权信息@2021示例商城");
        spannableBuilder4.setForegroundColor(0xffB3B3B3);
        copyright.setText(spannableBuilder4.build());
        // The bottom margin of 28 leaves space below the last line of the footer.
        addView(copyright,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,12,0,28));

    }

    /**
     * Replaces any earlier listener; passing null turns the click callback off.
     */
    public void setOnCustomerClickListener(CustomerClickListener customerClickListener){
        this.mCustomerClickListener=customerClickListener;
    }

    /**
     * A callback with no arguments, fired on each click of the online-service text.
     */
    public interface CustomerClickListener{
        void customer();
    }

}
