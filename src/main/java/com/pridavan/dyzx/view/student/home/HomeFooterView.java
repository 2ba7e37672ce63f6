/*
 * A SmartRefresh ClassicsFooter subclass that hides the inherited progress, title and arrow views
 * and shows a single centred TextView instead. The message is the text that was passed in, or the
 * string resource all_loads_have_been_completed when that text is null or empty. setLoadText can
 * change the message later under the same rule.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class HomeFooterView extends ClassicsFooter {

    private TextView contentTextView;

    public HomeFooterView(Context context) {
        super(context);
        init(context,"");
    }

    public HomeFooterView(Context context, String loadText) {
        super(context);
        init(context,loadText);
    }

    private void init(Context context,String loadText) {
        // 移除 footer 默认 中下拉箭头的控件
        if(mProgressView != null){
            mProgressView.setImageDrawable(null);
            mProgressView.setVisibility(View.GONE);
        }
        if(mTitleText != null){
            mTitleText.setText("");
            mTitleText.setVisibility(View.GONE);
        }
        if(mArrowView != null){
            mArrowView.setImageDrawable(null);
            mArrowView.setVisibility(View.GONE);
        }
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Top and bottom padding come from TrackingCodes.dpInPixels at index 10.
        setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        contentTextView = new TextView(context);
        contentTextView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        contentTextView.setTextSize(14);
        contentTextView.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        addView(contentTextView);
        // TextUtils.isEmpty is true for both null and "". The one-argument constructor passes "",
        // so it always shows the default string.
        if(TextUtils.isEmpty(loadText)) {
            contentTextView.setText(context.getString(R.string.all_loads_have_been_completed));
        }else{
            contentTextView.setText(loadText);
        }

    }

    public void setLoadText(String loadText){

        // contentTextView is created during construction, so this guard only stops a call made
        // before init has run.
        if(contentTextView == null){
            return;
        }

        // Uses the same fallback as init: null or empty text shows the default string resource.
        contentTextView.setText(TextUtils.isEmpty(loadText) ? getContext().getString(R.string.all_loads_have_been_completed) :
                loadText);
    }




}
