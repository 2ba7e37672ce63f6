/*
 * Builds a centered dialog body for choosing emergency contacts. A column 83% of the screen wide
 * holds a rounded white card, which contains a fixed-height list and a confirm button, and a close
 * icon sits under the card. The list is a vertical RecyclerView and no adapter is set here; until
 * the caller sets one, the list shows no rows. The list, confirm button and close icon are public,
 * so the host can fill the list and wire up clicks.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class EmergencyContactView extends RelativeLayout {

    public LinearLayout parentLlay, topLlay, interiorLlay;
    public RecyclerView dataRv;
    public ImageView closeIv;
    public TextView sureBtnTv;


    public EmergencyContactView(Context context) {
        super(context);
        // The int cast truncates: on a screen 1080 pixels wide, 1080 × 0.83 = 896.4, giving a
        // column 896 pixels wide.
        int width = (int) (ScreenUtils2.getScreenWidth(context) * 0.83f);

        // Filling the parent in both directions is what lets the centering rules below place the
        // column in the middle of the whole area.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parentP = new LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin uses the lookup for 16 and the right margin the lookup for 13, so the
        // two sides differ.
        parentP.setMargins(TrackingCodes.dpInPixels.get(16), 0,TrackingCodes.dpInPixels.get(13),0);
        parentP.addRule(CENTER_IN_PARENT);
        parentLlay.setLayoutParams(parentP);
        parentLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        parentLlay.setGravity(Gravity.CENTER);
        addView(parentLlay);



        topLlay = new LinearLayout(context);
        topLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams aLayP = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        aLayP.addRule(CENTER_IN_PARENT);
        parentLlay.addView(topLlay, aLayP);



        interiorLlay = new LinearLayout(context);
        interiorLlay.setOrientation(LinearLayout.VERTICAL);
        // The rounded white background belongs to this inner card. parentLlay stays transparent,
        // so the close icon appears to float below the card.
        interiorLlay.setBackgroundResource(R.drawable.shape_round_white_20);
        LinearLayout.LayoutParams cLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        interiorLlay.setLayoutParams(cLP);
        topLlay.addView(interiorLlay);



        dataRv = new RecyclerView(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataRv.setLayoutManager(linearLayoutManager);
        // The height is fixed at dp2px of 250, so the card keeps one size; a longer list scrolls
        // inside it instead of growing the dialog.
        LinearLayout.LayoutParams cLP1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 250));
        dataRv.setPadding(TrackingCodes.dpInPixels.get(20), 0,TrackingCodes.dpInPixels.get(20), 0);
        dataRv.setLayoutParams(cLP1);
        // Turns off the overscroll edge effect at both ends of the list.
        dataRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        interiorLlay.addView(dataRv);

        sureBtnTv = new TextView(context);
        LinearLayout.LayoutParams aLayP3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins of 20 on all four sides separate the button from the list above it and from the
        // card edges.
        aLayP3.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        sureBtnTv.setLayoutParams(aLayP3);
        sureBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureBtnTv.setTextSize(15);
        sureBtnTv.setText("确认设置");
        sureBtnTv.setPadding(0,TrackingCodes.dpInPixels.get(12), 0,TrackingCodes.dpInPixels.get(12));
        sureBtnTv.setBackgroundResource(R.drawable.shape_round_e73832_30);
        sureBtnTv.setGravity(Gravity.CENTER);
        interiorLlay.addView(sureBtnTv);


        closeIv = new ImageView(context);
        closeIv.setImageResource(R.mipmap.dialog_close_icon);
        LinearLayout.LayoutParams closeIvLp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40));
        closeIvLp.topMargin = ScreenUtils2.dp2px(context, 15);
        closeIv.setLayoutParams(closeIvLp);
        closeIv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
        // As a child of parentLlay, whose gravity is CENTER, the icon is centered horizontally
        // below the card.
        parentLlay.addView(closeIv);


    }
}
