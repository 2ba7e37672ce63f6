/*
 * Builds a delivery address row in code. The top line holds a select toggle, the masked receiver
 * name and phone, a default badge and an edit icon. The address text follows, and a delete label
 * is overlaid at the right. setData fills the row from an address entry and resets the toggle.
 * Taps on the edit icon and on the toggle go to ModifyAddressClickListener. After setData, the
 * entry's delete flag decides whether the delete label or the edit icon shows; exactly one of them
 * is visible.
 */
package com.pridavan.dyzx.adapter.student.cart;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.MyGoodsAddress;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;

import www.yishanxiang.R;

public class MyGoodsAddressItem extends FrameLayout {
    /**
     * The checked state lives only in this view. It starts false, changes on taps on select,
     * and setData resets it to false.
     */
    private boolean check = false;
    /**
     * This image is the only display of the check field, so the click handler and setData always
     * switch the two together.
     */
    public ImageView select;
    private ImageView edit;
    private TextView name;
    private TextView address;
    private TextView defaultAdd;
    private TextView delete;
    private ModifyAddressClickListener modifyAddressClickListener;
    /**
     * Holds the constructing context; setData needs it to build the styled name text.
     */
    private Context activity;
    public MyGoodsAddressItem(@NonNull Context context) {
        super(context);
        activity = context;
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, LayoutParamsUtils.frameLayoutParamsWithGravity(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        LinearLayout optionContainer = new LinearLayout(context);
        optionContainer.setBackgroundColor(Color.WHITE);
        optionContainer.setOrientation(LinearLayout.VERTICAL);
        container.addView(optionContainer, LayoutParamsUtils.linearLayoutParamsGravity(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

        LinearLayout addRl = new LinearLayout(context);
        addRl.setGravity(Gravity.CENTER_VERTICAL);
        addRl.setOrientation(LinearLayout.HORIZONTAL);
        optionContainer.addView(addRl, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 6, 0, 0));
        select = new ImageView(context);
        select.setImageResource(R.mipmap.select_coupon_default_icon);
        // Padding of 10 goes through ScreenUtils2.dp2px on the top, right and bottom, with none on
        // the left. This keeps the icon at the row's edge while enlarging the area that takes
        // taps.
        select.setPadding(0, ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10));
        addRl.addView(select, LayoutParamsUtils.linearLayoutParamsGravity(
                26, 36, Gravity.CENTER_VERTICAL));
        name = new TextView(context);
        name.setTextSize(15);
        name.setTextColor(0xff333333);
        addRl.addView(name, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0));
        defaultAdd = new TextView(context);
        defaultAdd.setTypeface(RippleUtils.secondaryTypeface);
        defaultAdd.setTextColor(0xffeb4035);
        defaultAdd.setText("默认");
        defaultAdd.setTextSize(12);
        defaultAdd.setBackgroundResource(R.drawable.shape_round_fce5e3_4);
        defaultAdd.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        addRl.addView(defaultAdd, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 16, 0, 0, 0));

        // A blank spacer separates the default badge from the edit icon on the same line.
        addRl.addView(new View(context), LayoutParamsUtils.linearLayoutParamsWithWeightGravity(ViewGroup.LayoutParams.MATCH_PARENT,
                1, 16, 1));
        edit = new ImageView(context);
        edit.setImageResource(R.mipmap.addr_edit);
        edit.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addRl.addView(edit, LayoutParamsUtils.linearLayoutParamsGravity(
                18, 18, Gravity.CENTER_VERTICAL));
        address = new TextView(context);
        address.setTypeface(RippleUtils.secondaryTypeface);
        address.setTextColor(0XFF333333);
        address.setMaxLines(2);
        address.setText("某某省某某市某某区幸福路88号花园小区");
        address.setTextSize(15);
        // The left margin of 26 equals the width given to the select icon, so the address starts
        // under the name rather than under the toggle.
        optionContainer.addView(address, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 26, 0, 0, 16));
        delete = new TextView(context);
        delete.setTypeface(RippleUtils.secondaryTypeface);
        delete.setTextColor(0xffff002c);
        delete.setText("删除");
        delete.setTextSize(17);
        // Hidden until setData sees a delete flag of 1. It is added to the outer FrameLayout, not
        // the inner rows, so it overlays the right side, centred vertically.
        delete.setVisibility(View.GONE);
        addView(delete, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 25, 0));
        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (modifyAddressClickListener != null) {
                    modifyAddressClickListener.onEditClicked();
                }
            }
        });
        select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The tap flips the view's own state, swaps the icon and then reports the new
                // value. For example, on a freshly bound row (false) one tap gives true and the
                // accomplish_state icon, and a second tap returns it to false.
                check = !check;
                if (check) {
                    select.setImageResource(R.mipmap.accomplish_state);
                } else {
                    select.setImageResource(R.mipmap.select_coupon_default_icon);
                }
                if (modifyAddressClickListener != null) {
                    modifyAddressClickListener.onCheckedChanged(check);
                }
            }
        });
    }

    /**
     * data must not be null. Resetting check and the icon first matters because rows are reused;
     * without it, a new address could appear already ticked.
     */
    public void setData(MyGoodsAddress.DataBean.RowsBean data) {
        check = false;
        select.setImageResource(R.mipmap.select_coupon_default_icon);
        // Area and detail are joined with no separator between them.
        address.setText(data.getDetailArea() + data.getDetailAddress());
        // The name text is built as the receiver name masked by DataMasker in bold, then three
        // spaces and the phone, also passed through DataMasker.
        SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(activity, DataMasker.getInstance().maskName(data.getReceiptPersonName()));
        builder.setBold();
        builder.setText("   " + DataMasker.getInstance().maskIdCard(data.getReceiptPhone()));
        name.setText(builder.build());
        // Only the value 1 shows the badge. INVISIBLE keeps its space, so the spacer and edit icon
        // stay where they are.
        if (data.getIsFault() == 1) {
            defaultAdd.setVisibility(VISIBLE);
        } else {
            defaultAdd.setVisibility(INVISIBLE);
        }
        // A delete flag of 1 swaps the edit icon for the delete label. Any other value restores
        // the edit icon, which a reused row needs after it has shown delete.
        if (data.getIsdelete() == 1) {
            delete.setVisibility(VISIBLE);
            edit.setVisibility(GONE);
        } else {
            delete.setVisibility(GONE);
            edit.setVisibility(VISIBLE);
        }
    }
    public void setOnModifyAddressClickListener(ModifyAddressClickListener modifyAddressClickListener) {
        this.modifyAddressClickListener = modifyAddressClickListener;
    }
    public interface ModifyAddressClickListener {
        void onEditClicked();

        void onCheckedChanged(boolean isChecked);
    }
}
