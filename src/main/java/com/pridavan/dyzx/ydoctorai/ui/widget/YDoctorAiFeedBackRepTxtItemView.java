/*
 * Builds, in code, one list row made of a selection icon on the left and, to its right, a vertical
 * column holding a logo view above a rounded grey bubble with selectable text. createView creates
 * the icon first with a fixed id, because the column is placed RIGHT_OF that id. The bubble's text
 * view is created empty and is not kept in a field, so its text is set through the id
 * chat_ai_main_fb_rep_text_tv. The icon is exposed as the public field chackBoxIv so its image can
 * be changed.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * Every constructor forwards to init, so the row is built the same way from XML or from code.
 */
public class YDoctorAiFeedBackRepTxtItemView extends RelativeLayout {

    public ImageView chackBoxIv;

    public YDoctorAiFeedBackRepTxtItemView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiFeedBackRepTxtItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiFeedBackRepTxtItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiFeedBackRepTxtItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private Context mContext;

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // Horizontal padding only, insetting both the icon and the column from the row edges.
        this.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        chackBoxIv = new ImageView(mContext);
        // The column's RIGHT_OF rule resolves against this id among siblings of this
        // RelativeLayout, so the icon must carry it.
        chackBoxIv.setId(R.id.yd_yb_chat_checkbox_iv);
        LayoutParams chackBoxIvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Shifts the icon down from the row top while the column starts at the top edge.
        chackBoxIvParams.topMargin = TrackingCodes.dpInPixels.get(40);
        chackBoxIv.setPadding(TrackingCodes.dpInPixels.get(1),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(3));
        // Initial image; the public field lets the owner swap it for another state.
        chackBoxIv.setImageResource(R.mipmap.yb_chat_save_chat_def_icon);
        this.addView(chackBoxIv, chackBoxIvParams);

        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams contentLayParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLayParams.addRule(RelativeLayout.RIGHT_OF, R.id.yd_yb_chat_checkbox_iv);
        contentLay.setPadding(0, TrackingCodes.dpInPixels.get(6), 0,
                TrackingCodes.dpInPixels.get(6));
        this.addView(contentLay, contentLayParams);

        // The logo is added before the bubble, so in this vertical column it sits above the text.
        logoLay(contentLay);

        LinearLayout childContentLay = new LinearLayout(mContext);
        childContentLay.setOrientation(LinearLayout.VERTICAL);
        childContentLay.setBackgroundResource(R.drawable.shape_round_f8f8f8_tr_bl_br_16);
        childContentLay.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        // Wrap-content width lets short text produce a narrow bubble, growing up to the column
        // width.
        LinearLayout.LayoutParams childContentLayParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childContentLayParams.topMargin = TrackingCodes.dpInPixels.get(6);
        contentLay.addView(childContentLay, childContentLayParams);

        showText(childContentLay);
    }

    private void showText(LinearLayout childContentLay) {
        TextView textView = new TextView(mContext);
        // With no field holding this view, the id is the only handle for setting its text.
        textView.setId(R.id.chat_ai_main_fb_rep_text_tv);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        textView.setTextSize(16);
        textView.setTextIsSelectable(true);
        textView.setLineSpacing(0, 1.2f);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        linearLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(14);
        linearLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(14);
        textView.setLayoutParams(linearLayoutParams);
        childContentLay.addView(textView);
    }

    private void logoLay(LinearLayout contentLay) {
        YDoctorAiLogoView aiLogoView = new YDoctorAiLogoView(mContext);
        contentLay.addView(aiLogoView);
    }
}
