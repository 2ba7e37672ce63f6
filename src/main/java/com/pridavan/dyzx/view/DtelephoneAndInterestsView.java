/*
 * Builds, entirely in code, a card that asks the user to phone in. A vertical column holds a panel
 * with a background image, and the panel holds a title, the number text, a line of explanation and
 * a call button; a close icon sits below the panel. The title, number text, call button and close
 * icon are public fields, so the host can change their text and attach click handlers. The
 * explanation line is a local variable and cannot be reached after construction. Nothing here
 * handles clicks or dialing, and the view keeps no state beyond its children.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class DtelephoneAndInterestsView extends RelativeLayout {

    public LinearLayout parentLlay, topLlay,interiorLlay;
    public TextView phoneText, titleText,tvbuyText;
    public ImageView closeIv;


    public DtelephoneAndInterestsView(Context context) {
        super(context);

        // These params describe this view to its parent only when the parent adds it without
        // supplying its own: the width follows the parent and the height wraps the column.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams pLayP = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both side margins use the TrackingCodes.dpInPixels lookup for 10, so the panel and the
        // close icon are inset equally from the left and right edges.
        pLayP.setMargins(TrackingCodes.dpInPixels.get(10),0, TrackingCodes.dpInPixels.get(10),0);
        parentLlay.setLayoutParams(pLayP);
        parentLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        // Horizontal centering here is what places the smaller close icon under the middle of the
        // full-width panel.
        parentLlay.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(parentLlay);

        topLlay = new LinearLayout(context);
        topLlay.setOrientation(LinearLayout.VERTICAL);
        topLlay.setBackgroundResource(R.mipmap.rai_external_bg);
        // Centers each text child across the panel width, because every text view wraps its own
        // content.
        topLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams aLayP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLlay.addView(topLlay, aLayP);


        titleText = new TextView(context);
        titleText.setText("更换手机号");
        LayoutParams titleP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleP.setMargins(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        titleText.setLayoutParams(titleP);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_dc));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTextSize(15);
        titleText.setTypeface(RippleUtils.secondaryTypeface);
        // The title is the panel's first child, so its top margin of 20 is the gap between the
        // panel's top edge and the first line.
        topLlay.addView(titleText);


        phoneText = new TextView(context);
        phoneText.setText("请拨打400-000-0000");
        LayoutParams titleP1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleP1.setMargins(0,  TrackingCodes.dpInPixels.get(25), 0, 0);
        phoneText.setLayoutParams(titleP1);
        phoneText.setTextColor(ContextCompat.getColor(context, R.color.black_dc));
        phoneText.setGravity(Gravity.CENTER_HORIZONTAL);
        phoneText.setTextSize(14);
        topLlay.addView(phoneText);

        TextView interiorText = new TextView(context);
        interiorText.setText("联系总部工作人员更换手机号");
        LayoutParams interiorP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        interiorP.setMargins(0, TrackingCodes.dpInPixels.get(20), 0,0);
        interiorText.setLayoutParams(interiorP);
        interiorText.setTextColor(ContextCompat.getColor(context, R.color.black_dc));
        interiorText.setGravity(Gravity.CENTER_HORIZONTAL);
        interiorText.setTextSize(14);
        topLlay.addView(interiorText);

        // Styled as a pill button, with lookup padding of 20 horizontally and 6 vertically. It is
        // the panel's last child and has no bottom margin, so the panel ends at the button's
        // bottom edge.
        tvbuyText= new TextView(context);
        tvbuyText.setText("拨打电话");
        LayoutParams rcP1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rcP1.setMargins(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        tvbuyText.setLayoutParams(rcP1);
        tvbuyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvbuyText.setGravity(Gravity.CENTER_HORIZONTAL);
        tvbuyText.setTextSize(15);
        tvbuyText.setBackgroundResource(R.drawable.shape_family_add_btn_bg);
        tvbuyText.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(6));
        tvbuyText.setTypeface(RippleUtils.secondaryTypeface);
        topLlay.addView(tvbuyText);

        closeIv = new ImageView(context);
        closeIv.setImageResource(R.mipmap.dialog_close_icon);
        // A fixed square from the lookup for 40; the padding of 5 per side shrinks the area the
        // icon draws in without shrinking the touch target. Its top margin comes from
        // ScreenUtils2.dp2px rather than the lookup used elsewhere.
        LinearLayout.LayoutParams closeIvLp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        closeIvLp.topMargin = ScreenUtils2.dp2px(context, 20);
        closeIv.setLayoutParams(closeIvLp);

        closeIv.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
        // Added to parentLlay, not topLlay, so it sits outside and below the background panel.
        parentLlay.addView(closeIv);


    }
}
