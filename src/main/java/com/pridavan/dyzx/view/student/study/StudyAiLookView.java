/*
 * Builds a scrolling page whose single content root stacks a full-size RecyclerView under an
 * overlay panel for the unpurchased case, which holds an image above a centred tip text. The panel
 * starts hidden and gets its height from getWebViewHi: the screen height minus a 212:377 area and
 * 45dp. Callers fill the list and switch the panel's visibility themselves through the public
 * fields.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class StudyAiLookView extends NestedScrollView {
    private Context context;
    public RecyclerView recyclerView;

    //未购买提示图片和文字
    public LinearLayout notBuyLayout;
    //提示语
    public TextView tipText;

    public StudyAiLookView(Context context) {
        super(context);
        this.context = context;

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        setOverScrollMode(OVER_SCROLL_NEVER);

        RelativeLayout parentLay = new RelativeLayout(context);
        parentLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // NestedScrollView accepts only one direct child, so every other view here goes into
        // parentLay rather than into this view.
        addView(parentLay);

        recyclerView = new RecyclerView(context);
        FrameLayout.LayoutParams recyclerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(recyclerLayoutParams);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setPadding(0, 0, 0, 0);
        parentLay.addView(recyclerView);

        // Added after recyclerView with no position rules, so both sit at the top-left of
        // parentLay and this panel draws over the list while it is VISIBLE.
        notBuyLayout = new LinearLayout(context);
        notBuyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getWebViewHi()));
        notBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        notBuyLayout.setOrientation(LinearLayout.VERTICAL);
        notBuyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Starts GONE, so the list shows until a caller makes the panel VISIBLE.
        notBuyLayout.setVisibility(GONE);
        parentLay.addView(notBuyLayout);

        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is the value dpInPixels holds for 70, which pushes the image down from
        // the panel's top edge.
        imageLayoutParams.topMargin = TrackingCodes.dpInPixels.get(70);
        imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setImageResource(R.mipmap.no_data);
        notBuyLayout.addView(imageView);

        tipText = new TextView(context);
        LinearLayout.LayoutParams tipTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tipTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        tipTextLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(50);
        tipTextLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(50);
        tipText.setLayoutParams(tipTextLayoutParams);
        tipText.setText("我们可以为您提供课程疑问解答、学习成长路径指引、作业点评。陪练。购买课程后进行咨询哦~");
        tipText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tipText.setTextSize(15);
        // CENTER gravity centres each wrapped line of the tip within the width left by the 50 left
        // and right margins.
        tipText.setGravity(Gravity.CENTER);
        notBuyLayout.addView(tipText);
    }

    /*WebView 高度*/
    private int getWebViewHi() {
        //屏幕高度减去 212:377 比例的视频区域高度和 45dp
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // Multiplying before dividing keeps the ratio from truncating to zero; for a 1080x2340
        // screen at density 3 this gives 1080*212/377 = 607, then 2340 - 607 - 135 = 1598 pixels.
        return (ScreenUtils2.getScreenHeight(context) - screenWidth * 212 / 377)
                - ScreenUtils2.dp2px(context, 45f);
    }

}
