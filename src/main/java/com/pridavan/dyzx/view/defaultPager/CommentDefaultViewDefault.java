/*
 * Builds the empty-comments placeholder in code, with no layout file: a horizontally centred
 * image, a grey prompt line and an outlined button, stacked vertically. The button forwards taps
 * to the listener held by BaseDefaultPageView. After construction, setData and showCommentBtn let
 * the owner change both texts and hide the button.
 */
package com.pridavan.dyzx.view.defaultPager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.OnViewClickListener;

import www.yishanxiang.R;

public class CommentDefaultViewDefault extends BaseDefaultPageView {


    /**
     * Kept as fields because setData and showCommentBtn change them after the constructor returns.
     */
    private final TextView descView;
    private final TextView commentBtn;

    public CommentDefaultViewDefault(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.comment_error_icon);
        // FIT_XY stretches the image to the fixed 215 by 154 size passed here instead of keeping
        // its own aspect ratio.
        addView(imageView, LayoutParamsUtils.linearLayoutParamsGravity(215, 154, Gravity.CENTER_HORIZONTAL));

        descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        descView.setTextColor(0xffb3b3b3);
        descView.setText("还没有评论，赶紧来占领");
        addView(descView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                , 0, 20, 0, 0));

        commentBtn = new TextView(context);
        commentBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        commentBtn.setTextColor(0xffba9d64);
        commentBtn.setText("我要发布评论");
        commentBtn.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(5));
        GradientDrawable bgDrawable = new GradientDrawable();
        // Stroke width here is 1 raw pixel, while the padding and corner radius go through
        // TrackingCodes.dpInPixels.
        bgDrawable.setStroke(1, 0xffcfbe84);
        bgDrawable.setCornerRadius(TrackingCodes.dpInPixels.get(15));
        commentBtn.setBackground(bgDrawable);

        commentBtn.setOnClickListener(new OnViewClickListener(context) {
            @Override
            public void click(View v) {
                // The listener is read at click time, so one set after construction still receives
                // the tap; until one is set, the click does nothing.
                if (onDefaultPageClickListener != null) {
                    onDefaultPageClickListener.onClick();
                }
            }
        });
        addView(commentBtn, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

    }

    /**
     * Overwrites both default texts; the button text changes even while the button is hidden.
     */
    public void setData(String noCommentDesc, String btnText) {
        descView.setText(noCommentDesc);
        commentBtn.setText(btnText);

    }

    public void showCommentBtn(boolean show) {
        commentBtn.setVisibility(show ? VISIBLE : GONE);

    }


}
