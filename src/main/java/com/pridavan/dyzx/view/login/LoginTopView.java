/*
 * Builds a login header in a ConstraintLayout. A white strip as tall as the status bar sits at the
 * top, with a skip label and a hidden back arrow in a row beneath it. A top image is anchored at
 * the parent's top-left, and a bold title with a hint sits under that image. Each view is placed
 * by constraints that name sibling ids, so an anchor view must receive its id before a later view
 * reads it with getId(). The labels, back arrow and status strip are public fields for the owning
 * screen to wire up.
 */
package com.pridavan.dyzx.view.login;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 登录注册头部提示
 */

public class LoginTopView extends ConstraintLayout {

    public View statuView;
    public TextView rightText;
    public ImageView backImage;
    public TextView titleText;
    public TextView hintText;

    /**
     * Every constructor builds the children through init.
     */
    public LoginTopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoginTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LoginTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        statuView = new View(context);
        // Height comes from ScreenUtils2.getStatusBarHeight, so the white strip covers that area
        // and the skip/back row is offset below it.
        ConstraintLayout.LayoutParams sLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context));
        sLayoutParams.topToTop=ConstraintSet.PARENT_ID;
        sLayoutParams.leftToLeft=ConstraintSet.PARENT_ID;
        // The id must be set before rightText reads statuView.getId(). If it were set later, getId
        // would return View.NO_ID and rightText's topToBottom constraint would have no target.
        statuView.setId(R.id.statu_view);
        statuView.setLayoutParams(sLayoutParams);
        statuView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        addView(statuView);

        rightText = new TextView(context);
        rightText.setId(R.id.right_tv);
        // Width WRAP_CONTENT and 44 are passed to LayoutParamsUtils; the resulting height of
        // rightText defines the row that backImage centers on.
        ConstraintLayout.LayoutParams rLayoutParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,44);
        rLayoutParams.topToBottom=statuView.getId();
        rLayoutParams.rightToRight=ConstraintSet.PARENT_ID;
        rLayoutParams.rightMargin=TrackingCodes.dpInPixels.get(16);
        rightText.setLayoutParams(rLayoutParams);
        rightText.setGravity(Gravity.CENTER);
        rightText.setTextSize(12);
        rightText.setText(context.getString(R.string.skip));
        rightText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        addView(rightText);

        backImage =new ImageView(context);
        ConstraintLayout.LayoutParams bLayoutParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tying both top and bottom to rightText centers the arrow vertically on the skip label's
        // row.
        bLayoutParams.topToTop=rightText.getId();
        bLayoutParams.bottomToBottom=rightText.getId();
        bLayoutParams.leftToLeft=ConstraintSet.PARENT_ID;
        backImage.setLayoutParams(bLayoutParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        // Hidden by default; only the skip label shows until a caller makes the arrow visible.
        backImage.setVisibility(GONE);
        addView(backImage);

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.login_top_img);
        ConstraintLayout.LayoutParams ivLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);
        ivLayoutParams.leftToLeft=ConstraintSet.PARENT_ID;
        // Anchored to the parent top like statuView rather than below it, so the image overlaps
        // the status strip and the skip row. Because it is added after them, it is drawn above
        // them where they overlap.
        ivLayoutParams.topToTop=ConstraintSet.PARENT_ID;
        imageView.setImageResource(R.mipmap.login_top_img);
        imageView.setLayoutParams(ivLayoutParams);
        addView(imageView);

        titleText = new TextView(context);
        titleText.setId(R.id.title_tv);
        ConstraintLayout.LayoutParams tLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tLayoutParams.leftToLeft=ConstraintSet.PARENT_ID;
        // The title hangs below the image with a 44 top margin and a 16 left inset.
        tLayoutParams.topToBottom=imageView.getId();
        tLayoutParams.leftMargin=TrackingCodes.dpInPixels.get(16);
        tLayoutParams.topMargin=TrackingCodes.dpInPixels.get(44);
        titleText.setLayoutParams(tLayoutParams);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setText(context.getString(R.string.login));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextSize(30f);
        addView(titleText);

        hintText = new TextView(context);
        hintText.setId(R.id.hint_tv);
        ConstraintLayout.LayoutParams hLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Aligning the hint's left edge to the title's left edge gives it the same 16 inset
        // without repeating the margin.
        hLayoutParams.leftToLeft=titleText.getId();
        hLayoutParams.topToBottom=titleText.getId();
        hLayoutParams.topMargin=TrackingCodes.dpInPixels.get(5);
        hintText.setLayoutParams(hLayoutParams);
        hintText.setTextColor(ContextCompat.getColor(context,R.color.color_8b8b8b));
        hintText.setText(context.getString(R.string.login_hint));
        hintText.setTextSize(14f);
        addView(hintText);

    }
}
