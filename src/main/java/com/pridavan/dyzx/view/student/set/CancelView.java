/*
 * Builds the first account-closing screen: a gray page holding one white row. On the row's end
 * side is an arrow; the rest of the row holds a bold title taken from a string resource and a
 * fixed warning line below it. Only parentRlay is public, so the caller attaches the tap that
 * leads on. The row is wrap-content high, so the gray background shows below it.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 注销首页: one white row (parentRlay) with the title, a warning line and an arrow; tapping it
 * goes on to the log-off details.
 */
public class CancelView extends RelativeLayout {

    private final Context mContext;
    /**
     * The only handle callers get; its click listener is set outside this class.
     */
    public RelativeLayout parentRlay;

    public CancelView(Context context) {
        super(context);
        mContext = context;
        createView();
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));

        parentRlay = new RelativeLayout(mContext);
        parentRlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        parentRlay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15));
        addView(parentRlay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView iv = new ImageView(mContext);
        // The id is needed by the START_OF rule on the text column; without it the text could run
        // under the arrow.
        iv.setId(generateViewId());
        iv.setBackgroundResource(R.mipmap.right_arrows_icon);
        LayoutParams ivParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(18, 18, 15, 0, 0, 0);
        ivParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // END and START_OF follow the layout direction, so in a right-to-left locale the arrow and
        // the text trade sides together.
        ivParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        parentRlay.addView(iv, ivParams);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT is cut off at the arrow's start, so a long title or warning wraps before
        // it.
        lParams.addRule(RelativeLayout.START_OF, iv.getId());
        lParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        parentRlay.addView(linearLayout, lParams);

        TextView titleTv = new TextView(mContext);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTv.setTextSize(15);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The title comes from a resource, while the warning on the next TextView is fixed text in
        // code.
        titleTv.setText(R.string.cancel_acc_title);
        linearLayout.addView(titleTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView contentTv = new TextView(mContext);
        contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_767676));
        contentTv.setTextSize(14);
        contentTv.setText("注销后，账号的全部信息将被清除且无法恢复");
        linearLayout.addView(contentTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));
    }
}
