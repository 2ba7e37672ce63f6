/*
 * Builds in code a white rounded dialog card. A header row holds a thin accent bar, a bold title
 * that fills the remaining width and a square close icon, with a message line below the header.
 * All four constructors store the context and then call initView, which creates every child and
 * exposes it as a public field for callers to fill and wire. Sizes and margins are read from
 * TrackingCodes.dpInPixels by key.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class DialogCustomView extends RelativeLayout {

    public ImageView closeIv;
    public TextView titleText;
    public TextView contentText;
    public ImageView titleIcon;
    public LinearLayout parentLlay;

    /**
     * Kept in a field because initView takes no parameters and builds every child from it. Each
     * constructor must assign it before calling initView.
     */
    private Context context;

    public DialogCustomView(Context context) {
        super(context);
        this.context = context;
        initView();

    }

    private void initView() {

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(layoutParams);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // The right padding uses a smaller key than the left one, so the close icon can sit nearer
        // the card's right edge than the accent bar sits to the left.
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(16));
        addView(parentLlay);

        LinearLayout parsentllllay = new LinearLayout(context);
        parsentllllay.setOrientation(LinearLayout.HORIZONTAL);
        parsentllllay.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Centre-vertical gravity lines up the bar, title and icon on one axis even though their
        // heights differ.
        parsentllllay.setGravity(Gravity.CENTER_VERTICAL);
        parentLlay.addView(parsentllllay);

        titleIcon = new ImageView(context);
        // The bar has a fixed size from keys 4 and 18 and shows a rounded drawable as its
        // background, so it needs no image source.
        LayoutParams titleIconParams = new LayoutParams(
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(18)
        );
        titleIcon.setLayoutParams(titleIconParams);
        titleIcon.setBackgroundResource(R.drawable.shape_round_eb4035_2);
        parsentllllay.addView(titleIcon);

        titleText = new TextView(context);
        titleText.setText(context.getString(R.string.prompt));
        // Width 0 with weight 1 gives the title all the header width left after the bar, its left
        // margin and the close icon. Long titles wrap instead of pushing the icon out of the row.
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleTextParams.weight = 1;
        titleTextParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        titleText.setLayoutParams(titleTextParams);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        parsentllllay.addView(titleText);

        closeIv = new ImageView(context);
        // A fixed square from key 40. CENTER scale type draws the icon at its own size in the
        // middle, so the square acts as a larger touch target.
        LayoutParams closeIvParams = new LayoutParams(
                TrackingCodes.dpInPixels.get(40),
                TrackingCodes.dpInPixels.get(40)
        );
        closeIv.setLayoutParams(closeIvParams);
        closeIv.setImageResource(R.mipmap.close_36);
        closeIv.setScaleType(ImageView.ScaleType.CENTER);
        parsentllllay.addView(closeIv);

        contentText = new TextView(context);
        LinearLayout.LayoutParams contentTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The message sits under the header with its own margins. Its width wraps the text, and
        // the card's centre gravity centres it horizontally.
        contentTextParams.setMargins(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(8));
        contentText.setLayoutParams(contentTextParams);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText);
    }

    /**
     * This and the following constructors support inflation with XML attributes and styles, and
     * they build the same children in the same way.
     */
    public DialogCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DialogCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public DialogCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }
}
