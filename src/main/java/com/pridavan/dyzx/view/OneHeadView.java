/*
 * Builds a horizontal row that holds a round avatar inside a padded container with a circular
 * white background, followed by a text label. Each addHomeHead call first removes all children, so
 * afterwards the row holds one avatar and one label. The overloads differ only in container size,
 * label color and text size.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;

import www.yishanxiang.R;

public class OneHeadView extends LinearLayout {
    private Context context;

    public OneHeadView(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT;
        setLayoutParams(layoutParams);
        // 设置子元素垂直居中
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void addHomeHead(String url, String string) {
        // Clearing first makes a second call replace the previous avatar and label instead of
        // adding a second pair.
        removeAllViews();
        LinearLayout frameLayout = new LinearLayout(context);
        // Padding, container size and label margin come from
        // TrackingCodes.dpInPixels.get(2), get(24) and get(5).
        frameLayout.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
        // The LinearLayout.LayoutParams copy constructor takes only width and height from the
        // wrapped ViewGroup.LayoutParams, so both sides get the same value and the container is
        // square.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24))));
        frameLayout.setBackgroundResource(R.drawable.shape_circle_white);
        addView(frameLayout);

        ImageView imageView = new CircleImageView(context);
        // The avatar fills the container inside its padding, which leaves a band of the
        // container's background visible around it.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The image comes from the url through GlideImageUtils; this method sets no fallback image
        // itself.
        GlideImageUtils.getInstance().loadPeopleImage(context, url, imageView);
        frameLayout.addView(imageView);

        TextView textview = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The label sits to the right of the avatar with a left margin taken from the same lookup.
        params.leftMargin = TrackingCodes.dpInPixels.get(5);
        textview.setLayoutParams(params);
        textview.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // TextView.setTextSize(float) uses sp units, so the label is 13 sp and follows the user's
        // font scale.
        textview.setTextSize(13);
        textview.setText(string);
        addView(textview);
    }

    /**
     * Same as the two-argument form, except that wh is passed to
     * TrackingCodes.dpInPixels.get rather than used as a pixel size. The label is 15 sp
     * in color_949494.
     */
    public void addHomeHead(String url, String string, int wh) {
        removeAllViews();
        LinearLayout frameLayout = new LinearLayout(context);
        frameLayout.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
        // Both dimensions use the same lookup for wh, so this container is square too.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(wh), TrackingCodes.dpInPixels.get(wh))));
        frameLayout.setBackgroundResource(R.drawable.shape_circle_white);
        addView(frameLayout);

        ImageView imageView = new CircleImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GlideImageUtils.getInstance().loadPeopleImage(context, url, imageView);
        frameLayout.addView(imageView);

        TextView textview = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(5);
        textview.setLayoutParams(params);
        textview.setTextColor(ContextCompat.getColor(context, R.color.color_949494));
        textview.setTextSize(15);
        textview.setText(string);
        addView(textview);
    }
}
