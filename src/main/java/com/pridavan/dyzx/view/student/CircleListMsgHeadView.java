/*
 * Builds a list header as a vertical LinearLayout that holds one centered pill with an avatar and
 * a message line. Each of the four constructors stores the context and calls initView. initView
 * sizes the root and hands it to topMsgItemLayout, which creates the pill and its two children.
 * The pill starts GONE, so the header has no visible height until topmsgItemLay is shown. The
 * pill, avatar and text are public fields, so they can be shown and changed from outside.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class CircleListMsgHeadView extends LinearLayout {
    public CircleImageView headImg;//顶部头像
    public LinearLayout topmsgItemLay;//顶部消息
    public TextView msgTv;//消息内容


    /**
     * Must be set before initView runs, because topMsgItemLayout builds every child with it;
     * reversing the order would pass null to the child constructors.
     */
    private Context mContext;

    public CircleListMsgHeadView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CircleListMsgHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CircleListMsgHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    /**
     * The four-argument superclass constructor only exists from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CircleListMsgHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topMsgItemLayout(this);
    }

    private void topMsgItemLayout(LinearLayout contentLay) {
        topmsgItemLay = new LinearLayout(mContext);
        topmsgItemLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centering works because the pill wraps its content inside a full-width vertical parent.
        params.gravity= Gravity.CENTER_HORIZONTAL;
        params.topMargin= TrackingCodes.dpSizes.get(16);
        params.bottomMargin= TrackingCodes.dpSizes.get(8);
        topmsgItemLay.setLayoutParams(params);
        topmsgItemLay.setBackgroundResource(R.drawable.shape_round_eb4035_8);
        topmsgItemLay.setPadding(TrackingCodes.dpSizes.get(4), TrackingCodes.dpSizes.get(4),TrackingCodes.dpSizes.get(8), TrackingCodes.dpSizes.get(4));
        // Centers the avatar and the text on one line, whatever their heights.
        topmsgItemLay.setGravity(Gravity.CENTER_VERTICAL);
        topmsgItemLay.setVisibility(View.GONE);
        contentLay.addView(topmsgItemLay);

        headImg= new CircleImageView(mContext);
        LinearLayout.LayoutParams params1 = new LayoutParams(TrackingCodes.dpSizes.get(32), TrackingCodes.dpSizes.get(32));
        headImg.setLayoutParams(params1);
        // Placeholder avatar until a real image is set.
        headImg.setImageResource(R.mipmap.people);
        topmsgItemLay.addView(headImg);

        msgTv = new TextView(mContext);
        LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.leftMargin= TrackingCodes.dpSizes.get(13);
        msgTv.setLayoutParams(params2);
        msgTv.setTextSize(16);
        // Default text from resources; it shows until msgTv is given other text.
        msgTv.setText(getContext().getString(R.string.mine_msg_count));
        msgTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        topmsgItemLay.addView(msgTv);
    }

}
