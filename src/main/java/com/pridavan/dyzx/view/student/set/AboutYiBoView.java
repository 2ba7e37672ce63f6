/*
 * Builds, entirely in code, a white scrolling screen of device and app details: a rounded image at
 * the top, a column of label and value rows, and an update button at the bottom. Each constructor
 * runs init, which stores the context and then builds the whole tree, so the rows exist as soon as
 * construction returns. The inner MyItemView makes each row, and its setInfo fills in the
 * right-hand value. A tap on the button goes to whatever IAboutYiBoListener was last passed to
 * setiAboutAppListener, because the field is read only when the tap happens.
 */
package com.pridavan.dyzx.view.student.set;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.interfaces.IAboutYiBoListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceUtils;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class AboutYiBoView extends RelativeLayout {

    /**
     * Vertical column inside the ScrollView that holds the image, every row and the button. It is
     * public, so code outside this class can reach those rows after construction.
     */
    public LinearLayout parentLlay;

    /**
     * Update button, public and carrying the id mine_set_about_check_tv, so a host can reach it
     * either through this field or by its id.
     */
    public TextView check;

    private Context mContext;

    /**
     * Stays null until setiAboutAppListener is called. While it is null, a tap on the button only
     * reaches the GrowingIO tracking call.
     */
    private IAboutYiBoListener iAboutAppListener;

    /**
     * Can be called before or after the view is built, since the click handler reads the field at
     * tap time. Passing null turns the callback off again.
     */
    public void setiAboutAppListener(IAboutYiBoListener iAboutAppListener) {
        this.iAboutAppListener = iAboutAppListener;
    }

    /**
     * All four constructors end in init, so the view tree is the same whether the view is created
     * in code or inflated with attributes.
     */
    public AboutYiBoView(Context context) {
        super(context);
        init(context);
    }

    public AboutYiBoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AboutYiBoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AboutYiBoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * mContext has to be stored before createView runs, because createView uses it for every child
     * view and for the cast to Activity.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * Builds the whole tree once, from the constructor. Rows show top to bottom in the order they
     * are added to parentLlay.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // Over-scroll glow is turned off. The scroll view fills this layout, so the column scrolls
        // once its rows are taller than the screen.
        ScrollView sv = new ScrollView(mContext);
        sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(sv, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        sv.addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Image centred horizontally at the top; setCornerRadius(5) rounds its corners.
        RoundedImagView ripv = new RoundedImagView(mContext);
        ripv.setImageResource(R.mipmap.about_fram);
        ripv.setCornerRadius(5);
        parentLlay.addView(ripv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(60, 60, Gravity.CENTER_HORIZONTAL, 0, 55, 0, 10));

        // Where later rows pass 15 in their margin arguments, this row passes 75, which leaves a
        // larger gap under the image.
        MyItemView myItemView = new MyItemView(mContext, "型号");
        parentLlay.addView(myItemView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 20, 75, 20, 0));
        // The value joins the device model, two spaces, the screen size and the inch suffix, e.g.
        // model X with a size of 6.5 gives "X  6.5寸". The cast means mContext must be an Activity;
        // any other Context throws ClassCastException while the view is being constructed.
        myItemView.setInfo(DeviceUtils.getDeviceModel()+"  "+DeviceUtils.getScreenInches((Activity) mContext)+"寸");

        MyItemView myItemView2 = new MyItemView(mContext, "系统版本");
        parentLlay.addView(myItemView2, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 20, 15, 20, 0));
        myItemView2.setInfo("Android "+ DeviceUtils.getOsVersion());

        MyItemView myItemView3 = new MyItemView(mContext, "版本号");
        parentLlay.addView(myItemView3, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 20, 15, 20, 0));
        // Concatenating with "" turns the version code into the String that setInfo expects.
        myItemView3.setInfo(""+AndroidUtilities.getAppVersionCode(mContext));

        MyItemView myItemView4 = new MyItemView(mContext, "客户端");
        parentLlay.addView(myItemView4, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 20, 15, 20, 0));
        myItemView4.setInfo("Android");

        MyItemView myItemView5= new MyItemView(mContext, "本机APP版本");
        parentLlay.addView(myItemView5, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 20, 15, 20, 0));
        myItemView5.setInfo(AndroidUtilities.getAppVersionName(mContext));

        MyItemView myItemView6 = new MyItemView(mContext, "最后一次更新时间");
        parentLlay.addView(myItemView6, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 20, 15, 20, 0));

        check = new TextView(mContext);
        check.setId(R.id.mine_set_about_check_tv);
        check.setText("检查更新");
        check.setTextColor(mContext.getResources().getColor(R.color.white));
        check.setTextSize(15);
        check.setGravity(Gravity.CENTER);
        check.setBackgroundResource(R.drawable.shape_cert_submit_bg);
        // Top and bottom padding of TrackingCodes.dpInPixels.get(12) sets the button's height
        // around its text. Horizontal padding is 0 because the width already fills the row.
        check.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        parentLlay.addView(check, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 20, 70, 20, 20));

        // The anonymous listener first reports the click to GrowingIO auto-tracking and then hands
        // the tapped view to iAboutAppListener.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The null check lets the button be tapped before any listener is registered
                // without throwing.
                if(iAboutAppListener != null) {
                    iAboutAppListener.mOnClick(v);
                }
            }
        });

    }

    /**
     * One label and value row: a FrameLayout with the label at the left and the value at the
     * right, both vertically centred, followed by a divider. As an inner class it needs an
     * enclosing AboutYiBoView, and its text views are built from that outer mContext rather than
     * from the context argument.
     */
    public class MyItemView extends LinearLayout {

        /**
         * Right-aligned value text. It starts empty and changes only through setInfo.
         */
        private TextView client;

        public MyItemView(Context context, String oneName) {
            super(context);
            this.setOrientation(LinearLayout.VERTICAL);
            init(context, oneName);
        }

        private void init(Context context, String oneName) {
            FrameLayout frameLayout = new FrameLayout(context);
            addView(frameLayout, LayoutParamsUtils.linearLayoutParamsWithGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            TextView one = new TextView(mContext);
            one.setText(oneName);
            one.setTextColor(mContext.getResources().getColor(R.color.black));
            one.setTextSize(15);
            frameLayout.addView(one, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

            client = new TextView(mContext);
            client.setText("");
            client.setTextColor(mContext.getResources().getColor(R.color.color_767676));
            client.setTextSize(15);
            // RIGHT gravity on the value, with the label's default left position, lets both texts
            // share one FrameLayout line.
            frameLayout.addView(client, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL|Gravity.RIGHT));

            // Full-width divider with a height of 1, drawn from shape_line_one. The 15 passed with
            // its margins spaces it from the text above.
            View v = new View(mContext);
            v.setBackgroundResource(R.drawable.shape_line_one);
            addView(v, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 15, 0, 0));
        }

        /**
         * Overwrites the value text, so each call replaces the one before it.
         */
        public void setInfo(String info){
            client.setText(info);
        }
    }

    private void setData() {

    }
}
