/*
 * Builds, entirely in code, a scrollable form of personal and household details laid over a header
 * image, with a save button below it. init stacks the header image and a NestedScrollView inside
 * this RelativeLayout, then fills one white card with labelled rows, each made by initInfoItemView
 * and separated by thin divider views. Each row's value view gets the ID passed in, so outside
 * code finds values by those IDs. The public fields expose the save button, the due-date clear
 * icon and two specific dividers. All of this exists once a constructor returns, and nothing here
 * fills in data or attaches listeners.
 */
package com.pridavan.dyzx.view.learnoptplan;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class LearnOptPlanFormatiCollectView extends RelativeLayout {

    /**
     * Kept from the constructor; every view built in init and initInfoItemView is created with it.
     */
    private Context context;

    public LearnOptPlanFormatiCollectView(Context context) {
        super(context);
        // Assigned before init runs because init and initInfoItemView read this field; swapping
        // the two lines would hand a null context to every view constructor they call.
        this.context = context;
        init();
    }

    public LearnOptPlanFormatiCollectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Runs once per constructor and builds children in a fixed order: header image, scroll view,
     * padded column, white card with rows, then the save button. Children added later to a
     * RelativeLayout draw over earlier ones, so the scroll content sits over the image.
     */
    private void init() {
        int screenWidth = ScreenUtils2.getScreenWidth(context);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        // The root color fills everything below the header image, since the image covers only the
        // top part of the screen.
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_e7f0fe));
        //背景
        int height = screenWidth * 400 / 375;
        ImageView imageView = new ImageView(context);
        // The image keeps a 375:400 width-to-height ratio at full screen width; on a
        // 1080-pixel-wide screen the height is 1080 * 400 / 375 = 1152 pixels, with integer
        // division dropping any fraction.
        LayoutParams imgLayoutParams = new LayoutParams(screenWidth, height);
        imageView.setLayoutParams(imgLayoutParams);
        // FIT_XY stretches the picture to exactly that box, ignoring its own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.learn_opt_con_info_bg);
        addView(imageView);

        //内容
        NestedScrollView scrollView = new NestedScrollView(context);
        // Turns off overscroll edge effects when the form reaches either end of the scroll range.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        LayoutParams scrollLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added after the image, so it draws on top of it and its content scrolls over the fixed
        // background.
        addView(scrollView, scrollLayoutParams);
        LinearLayout contentLay = new LinearLayout(context);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLay.setLayoutParams(contentParams);
        // The same dpInPixels.get(16) value pads all four sides. The white card below
        // applies it again inside, so row content sits two of these insets in from the screen
        // edge.
        contentLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        // NestedScrollView accepts only one direct child, so all content goes into contentLay.
        scrollView.addView(contentLay);

        //基本信息
        LinearLayout topLay = new LinearLayout(context);
        topLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topLay.setLayoutParams(topParams);
        topLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        // The rounded white drawable makes topLay the card that holds every info row; the save
        // button is added to contentLay instead, outside the card.
        topLay.setBackgroundResource(R.drawable.shape_round_white_10);
        contentLay.addView(topLay);


        // One LayoutParams object is shared by every divider in the card: 0.5dp tall via
        // ScreenUtils2.dp2px, with the dpInPixels.get(16) margin above and below. Changing
        // lineParams, or the params of any single divider at runtime, changes all of them at once.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        lineParams.topMargin = TrackingCodes.dpInPixels.get(16);
        lineParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        //身份
        initInfoItemView(topLay, "身份", R.id.learn_opco_item_iden_lay, R.id.learn_opco_item_iden_value_tv,
                R.color.black, false, false);

        // The first two rows, identity and ID number, pass showImg and showRemark as false, so
        // they show a plain black "---" value with no arrow.
        View topLineView = new View(context);
        topLineView.setLayoutParams(lineParams);
        topLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(topLineView);
        //身份证
        initInfoItemView(topLay, "身份证号", R.id.learn_opco_item_idenid_lay, R.id.learn_opco_item_idenid_value_tv,
                R.color.black, false, false);

        View lineView = new View(context);
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(lineView);

        //职业
        initInfoItemView(topLay, "职业", R.id.learn_opco_item_occup_lay, R.id.learn_opco_item_occup_value_tv,
                R.color.color_b9b9b9, true, false);
        // Kept in the public field line2 so code holding this view can reach the divider below the
        // occupation row.
        line2 = new View(context);
        line2.setLayoutParams(lineParams);
        line2.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(line2);

        //受教育程度
        initInfoItemView(topLay, "受教育程度", R.id.learn_opco_item_educ_lay, R.id.learn_opco_item_educ_value_tv,
                R.color.color_b9b9b9, true, false);

        View lineView2 = new View(context);
        lineView2.setLayoutParams(lineParams);
        lineView2.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(lineView2);
        //婚姻形态
        initInfoItemView(topLay, "婚姻形态", R.id.learn_opco_item_marri_lay, R.id.learn_opco_item_marri_value_tv,
                R.color.color_b9b9b9, true, false);

        View lineView23 = new View(context);
        lineView23.setLayoutParams(lineParams);
        lineView23.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(lineView23);
        // Like the rows around it, the family-members row passes showImg as true, so its value
        // starts as "请选择" beside an arrow icon.
        initInfoItemView(topLay, "家庭成员", R.id.learn_opco_item_fammbr_lay, R.id.learn_opco_item_fammbr_value_tv,
                R.color.color_b9b9b9, true, false);

        View lineView24 = new View(context);
        lineView24.setLayoutParams(lineParams);
        lineView24.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(lineView24);
        initInfoItemView(topLay, "家庭经济情况", R.id.learn_opco_item_econ_lay, R.id.learn_opco_item_econ_value_tv,
                R.color.color_b9b9b9, true, false);

        View lineView22 = new View(context);
        lineView22.setLayoutParams(lineParams);
        lineView22.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(lineView22);
        //新生儿预产期
        initInfoItemView(topLay, "新生儿预产期", R.id.learn_opco_item_new_expect_lay, R.id.learn_opco_item_new_expect_value_tv,
                R.color.color_b9b9b9, true, false);

        View lineView26 = new View(context);
        lineView26.setLayoutParams(lineParams);
        lineView26.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(lineView26);
        //子女数量
        initInfoItemView(topLay, "子女数量", R.id.learn_opco_item_children_num_lay, R.id.learn_opco_item_childnum_value_tv,
                R.color.color_b9b9b9, true, false);

        View lineView211 = new View(context);
        lineView211.setLayoutParams(lineParams);
        lineView211.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(lineView211);
        //主要养育
        initInfoItemView(topLay, "主要养育", R.id.learn_opco_item_brup_lay, R.id.learn_opco_item_brup_value_tv,
                R.color.color_b9b9b9, true, false);

        View lineView111 = new View(context);
        lineView111.setLayoutParams(lineParams);
        lineView111.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(lineView111);
        //抚养关系
        initInfoItemView(topLay, "抚养关系（跟随孩子）", R.id.learn_opco_item_fosterrela_lay, R.id.learn_opco_item_fosterrela_value_tv,
                R.color.color_b9b9b9, true, false);

        // Stored in line11, giving outside code the divider below the fostering-relation row.
        line11 = new View(context);
        line11.setLayoutParams(lineParams);
        line11.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(line11);
        //地区
        initInfoItemView(topLay, "地区", R.id.learn_opco_item_area_lay, R.id.learn_opco_item_area_value_tv,
                R.color.color_b9b9b9, true, false);

        // Divider before the final detailed-address row; that row passes showRemark as true, so
        // its value is an EditText, and no divider follows it.
        View lineView20 = new View(context);
        lineView20.setLayoutParams(lineParams);
        lineView20.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topLay.addView(lineView20);
        //详细地址
        initInfoItemView(topLay, "详细地址", R.id.learn_opco_item_address_lay, R.id.learn_opco_item_address_value_tv,
                R.color.color_b9b9b9, false, true);

        //保存
        saveBtnTv = new TextView(context);
        // Exposed as saveBtnTv for outside code; it sits in contentLay below the card, pushed down
        // by the dpInPixels.get(24) top margin.
        saveBtnTv.setText("保存");
        saveBtnTv.setTextSize(16);
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        btnLayoutParams.topMargin = TrackingCodes.dpInPixels.get(24);
        saveBtnTv.setLayoutParams(btnLayoutParams);
        saveBtnTv.setGravity(Gravity.CENTER);
        saveBtnTv.setTextColor(getResources().getColor(R.color.white));
        saveBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        // Only vertical padding is set; the button's width comes from MATCH_PARENT inside the
        // padded column.
        saveBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        contentLay.addView(saveBtnTv);
    }

    public TextView voiceText, sendText;
    public TextView phoneText;

    /**
     * Set only while building the row labelled "新生儿预产期"; it stays null if no row with that exact
     * label is built.
     */
    public ImageView cleanImg;

    public View line2;
    public View line11;

    /**
     * 添加一行信息项
     *
     * @param view
     * @param text       文本
     * @param layIdId    容器根_id
     * @param vlaIdId    最右侧显示的值_id
     * @param color      最右侧text颜色
     * @param showImg    右侧图标是否显示
     * @param showRemark 右侧是否为输入框
     */
    private void initInfoItemView(LinearLayout view, String text, int layIdId,
                                  int vlaIdId, int color, boolean showImg, boolean showRemark) {
        // Each row is a vertical container carrying layIdId. Its first child is a horizontal line
        // holding the label, the value and optional icons, and its second is a hidden multi-line
        // EditText.
        LinearLayout lay = new LinearLayout(context);
        lay.setId(layIdId);
        lay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lay.setLayoutParams(layParams);
        view.addView(lay);
        LinearLayout infoLay = new LinearLayout(context);
        infoLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams_ = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoLay.setLayoutParams(layoutParams_);
        lay.addView(infoLay);
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams txtLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txtLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(txtLayoutParams);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.black));
        infoLay.addView(textView);
        // showRemark is checked first, so when it is true the color and showImg arguments are
        // ignored and the value is an editable field with no icons.
        if (showRemark) {
            EditText editText = new EditText(context);
            // Here the EditText carries vlaIdId, while other rows give that ID to a TextView; code
            // looking up a value ID must cast to the type that matches the row's showRemark flag.
            editText.setId(vlaIdId);
            LinearLayout.LayoutParams valueLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            valueLayoutParams.weight = 1;
            valueLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            valueLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(6);
            editText.setLayoutParams(valueLayoutParams);
            editText.setTextColor(context.getResources().getColor(R.color.black));
            editText.setHintTextColor(context.getResources().getColor(R.color.color_b9b9b9));
            editText.setTextSize(14);
            // Clearing the background drops the default underline, so the field looks like the
            // plain value text of the other rows.
            editText.setBackground(null);
            editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            infoLay.addView(editText);
            // The hint is chosen by comparing the label text itself: only "详细地址" gets the address
            // example hint, and every other editable row gets "请输入".
            if (TextUtils.equals("详细地址", text)) {
                editText.setHint("如街道、门牌号、小区、乡镇、村等");
            } else {
                editText.setHint("请输入");
            }
        } else {
            TextView value = new TextView(context);
            value.setId(vlaIdId);
            // Zero width with weight 1 lets the value take whatever width is left after the label
            // and any icons, and END gravity right-aligns its text against them.
            LinearLayout.LayoutParams valParms = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            valParms.weight = 1;
            valParms.gravity = Gravity.CENTER_VERTICAL;
            valParms.leftMargin = TrackingCodes.dpInPixels.get(6);
            value.setLayoutParams(valParms);
            // "---" is the placeholder for read-only rows; selection rows overwrite it just below.
            value.setText("---");
            value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            value.setTextSize(14);
            // color is a color resource ID resolved here; it only takes effect on this TextView
            // branch.
            value.setTextColor(getResources().getColor(color));
            infoLay.addView(value);
            // showImg marks a selection row: the placeholder becomes "请选择" and a right arrow icon
            // follows the value.
            if (showImg) {
                value.setText("请选择");
                ImageView voiceImg = new ImageView(context);
                LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                imgLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                voiceImg.setLayoutParams(imgLayoutParams);
                voiceImg.setImageResource(R.mipmap.learn_opt_conio_item_right_icon);
                infoLay.addView(voiceImg);
                // Only the row labelled exactly "新生儿预产期" also gets the clear icon, stored in
                // cleanImg, with padding that enlarges the area around the icon. Because the match
                // is on label text, renaming that label in init would drop the icon and leave
                // cleanImg null.
                if (text.equals("新生儿预产期")) {
                    cleanImg = new ImageView(context);
                    LinearLayout.LayoutParams cleanImgLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    cleanImg.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
                    cleanImgLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                    cleanImg.setLayoutParams(cleanImgLayoutParams);
                    cleanImg.setImageResource(R.mipmap.learn_opt_clean_right_icon);
                    infoLay.addView(cleanImg);
                }
            }
        }
        // Every row adds this extra EditText with the same fixed ID, learn_opco_item_other_edt, so
        // that ID repeats across all rows; to reach a particular row's field, look it up inside
        // that row's container found by layIdId rather than from this whole view.
        EditText otherInfoEdt = new EditText(context);
        otherInfoEdt.setId(R.id.learn_opco_item_other_edt);
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams11.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams11.bottomMargin = TrackingCodes.dpInPixels.get(16);
        otherInfoEdt.setLayoutParams(layoutParams11);
        otherInfoEdt.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_8);
        otherInfoEdt.setTextColor(context.getResources().getColor(R.color.black));
        otherInfoEdt.setHintTextColor(context.getResources().getColor(R.color.color_b9b9b9));
        otherInfoEdt.setHint("请输入");
        otherInfoEdt.setGravity(Gravity.START | Gravity.TOP);
        otherInfoEdt.setMinLines(3);
        otherInfoEdt.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6));
        otherInfoEdt.setTextSize(14);
        lay.addView(otherInfoEdt);
        // GONE means it takes no space until outside code makes it visible; once shown it is at
        // least three lines tall, with text starting at the top left.
        otherInfoEdt.setVisibility(GONE);
    }

    /**
     * Assigned in init during construction, so it is non-null once either constructor returns.
     */
    public TextView saveBtnTv;

}
