/*
 * Builds a form row for choosing sex: a bold title, a required marker that absorbs spare width,
 * and two equal toggle buttons, each a LinearLayout holding an icon and a label. setSexLay paints
 * both buttons for a flag (0 first button chosen, 1 second, anything else neither) and then
 * reattaches the click handlers, so initView calls it with -1 both to start unselected and to wire
 * the clicks. A click that passes the isBtnClick gate and the fast-click check repaints through
 * setSexLay and reports 0 or 1 to the registered ISexBtnClickListener. The row stores no selected
 * value; callers track it from the callback.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lzy.ninegrid.utils.FileUtil;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class AddFmSexView extends LinearLayout {


    private Context context;
    /**
     * Public so callers can pass them back into setSexLay, for example to restore a stored choice;
     * both are assigned in initView.
     */
    public LinearLayout manBtnLayout, womanBtnLayout;
    /**
     * Optional; while it is null a click still repaints the buttons but reports nothing.
     */
    private ISexBtnClickListener sexBtnClickListener;

    /**
     * Receives 0 for the first button and 1 for the second, the same numbers setSexLay takes as
     * its flag.
     */
    public interface ISexBtnClickListener {
        void onSexBtnClick(int sex);
    }

    /**
     * Checked first in each click handler; when false, clicks neither repaint nor notify, though
     * direct setSexLay calls still repaint.
     */
    private boolean isBtnClick = true;

    public void setBtnClick(boolean btnClick) {
        isBtnClick = btnClick;
    }

    public void setSexBtnClickListener(ISexBtnClickListener sexBtnClickListener) {
        this.sexBtnClickListener = sexBtnClickListener;
    }

    public AddFmSexView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AddFmSexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AddFmSexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public AddFmSexView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * 自定义按钮
     */


    private LinearLayout customButtonLay(int width, String text) {
        // Each button gives its icon and label the same fixed ids, so setSexLay finds them with
        // findViewById on one button; the ids repeat across the two buttons, but each lookup
        // searches only that button's subtree.
        LinearLayout manBtnLayout = new LinearLayout(context);
        manBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
        manBtnLayout.setGravity(Gravity.CENTER);
        manBtnLayout.setPadding(0, TrackingCodes.dpInPixels.get(9), 0, TrackingCodes.dpInPixels.get(9));
        LinearLayout.LayoutParams manLayoutParams = LayoutParamsUtils.linearLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        manBtnLayout.setLayoutParams(manLayoutParams);

        ImageView iconImage = new ImageView(context);
        iconImage.setId(R.id.add_family_member_custom_btn_icon);
        iconImage.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        manBtnLayout.addView(iconImage);

        TextView manText = new TextView(context);
        manText.setId(R.id.add_family_member_custom_btn_tv);
        // Only a starting value; setSexLay overwrites the background, icon and text colour on
        // every call.
        manText.setTextColor(ContextCompat.getColor(context, R.color.white));
        manText.setTextSize(11);
        manText.setText(text);
        manBtnLayout.addView(manText, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 5, 0, 0, 0));
        return manBtnLayout;
    }

    /**
     * initView must finish before setSexLay is useful, because the button fields it passes are
     * created here.
     */
    private void initView() {
        setBackgroundResource(R.drawable.family_add_member_bottom_line_ffffff);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(16));
        LinearLayout.LayoutParams layoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 7);
        setLayoutParams(layoutParams);

        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(15);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText("性别");
        addView(title, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView must = new TextView(context);
        must.setTextColor(0xffbababa);
        must.setTextSize(15);
        must.setGravity(Gravity.LEFT);
        must.setText("(必填) ");
        // Zero width with weight 1 makes the marker take all leftover width, which pushes the two
        // buttons to the row's right end.
        addView(must, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, 0, 0, 8, 0));


        manBtnLayout = customButtonLay(95, "男");
        // Added without explicit params, so the button keeps the params set inside customButtonLay
        // (width 95, no margin).
        addView(manBtnLayout);

        womanBtnLayout = customButtonLay(95, "女");
        // The second button's params are rebuilt to add an 8 left margin, replacing those from
        // customButtonLay while keeping width 95.
        LinearLayout.LayoutParams womanBtnLayoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(95, ViewGroup.LayoutParams.WRAP_CONTENT, 8, 0, 0, 0);
        addView(womanBtnLayout, womanBtnLayoutParams);
        // -1 falls to the unselected branch; this call is also what installs the click handlers,
        // so the buttons respond to clicks only after it runs.
        setSexLay(manBtnLayout, womanBtnLayout, -1);
    }

    /**
     * Each call replaces the listeners on the two layouts, so repeated calls leave one handler per
     * button. The lambdas capture the layouts passed in, not the fields, so a click repaints that
     * same pair.
     */
    private void btnOnClick(LinearLayout manBtnLayout, LinearLayout womanBtnLayout) {
        if (manBtnLayout != null && womanBtnLayout != null) {
            manBtnLayout.setOnClickListener(v -> {
                if (!isBtnClick) {
                    return;
                }
                // When FileUtil.isFastClick returns true the click is dropped before any repaint
                // or callback.
                if (FileUtil.isFastClick()) {
                    return;
                }
                // Repainting comes before notifying, so a listener that inspects the buttons sees
                // the new state.
                setSexLay(manBtnLayout, womanBtnLayout, 0);
                if (sexBtnClickListener != null) {
                    sexBtnClickListener.onSexBtnClick(0);
                }
            });
            womanBtnLayout.setOnClickListener(v -> {
                if (!isBtnClick) {
                    return;
                }
                if (FileUtil.isFastClick()) {
                    return;
                }
                setSexLay(manBtnLayout, womanBtnLayout, 1);
                if (sexBtnClickListener != null) {
                    sexBtnClickListener.onSexBtnClick(1);
                }
            });
        }

    }

    /**
     * Any flag other than 0 or 1, such as -1, shows both buttons unselected. If either layout is
     * null the whole call, listener wiring included, does nothing. Both layouts must come from
     * customButtonLay, since the id lookups below rely on its children.
     */
    public void setSexLay(LinearLayout manBtnLayout, LinearLayout womanBtnLayout, int flag) {
        if (manBtnLayout != null && womanBtnLayout != null) {
            ImageView manIconImg = manBtnLayout.findViewById(R.id.add_family_member_custom_btn_icon);
            TextView manText = manBtnLayout.findViewById(R.id.add_family_member_custom_btn_tv);
            ImageView womanIconImg = womanBtnLayout.findViewById(R.id.add_family_member_custom_btn_icon);
            TextView womanText = womanBtnLayout.findViewById(R.id.add_family_member_custom_btn_tv);
            if (flag == 0) {//选中了男
                manBtnLayout.setBackgroundResource(R.drawable.shape_round_color_fe554e_4);
                womanBtnLayout.setBackgroundResource(R.drawable.shape_round_color_f3f4f6_4);
                manIconImg.setImageResource(R.mipmap.add_fm_sex_man_checked_icon);
                womanIconImg.setImageResource(R.mipmap.add_fm_sex_wman_icon);
                manText.setTextColor(ContextCompat.getColor(context, R.color.white));
                womanText.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else if (flag == 1) {////选中了女
                manBtnLayout.setBackgroundResource(R.drawable.shape_round_color_f3f4f6_4);
                womanBtnLayout.setBackgroundResource(R.drawable.shape_round_color_fe554e_4);
                manIconImg.setImageResource(R.mipmap.add_fm_sex_man_icon);
                womanIconImg.setImageResource(R.mipmap.add_fm_sex_wman_checked_icon);
                manText.setTextColor(ContextCompat.getColor(context, R.color.black));
                womanText.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                manBtnLayout.setBackgroundResource(R.drawable.shape_round_color_f3f4f6_4);
                womanBtnLayout.setBackgroundResource(R.drawable.shape_round_color_f3f4f6_4);
                manIconImg.setImageResource(R.mipmap.add_fm_sex_man_icon);
                womanIconImg.setImageResource(R.mipmap.add_fm_sex_wman_icon);
                manText.setTextColor(ContextCompat.getColor(context, R.color.black));
                womanText.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            // Listeners are reattached on every repaint, including calls made from outside the
            // class.
            btnOnClick(manBtnLayout, womanBtnLayout);
        }

    }
}
