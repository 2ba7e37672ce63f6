/*
 * Builds in code the first step of a two-step form, with the same fixed header image and scrolling
 * column as LearnOptChildInfoView. Here the indicator marks only the first step done, and the
 * column holds a white card of labelled info rows followed by a next button. init, called from
 * both constructors, adds the rows in order through initInfoItemView and inserts divider views
 * between some of them. Each row and its value view receive ids from init, so outside code finds
 * and fills them by those ids. Only the detailed-address row takes typed input inline; the others
 * show placeholder text, and every row also carries a hidden multi-line input.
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

public class LearnOptPlanConsInfoView extends RelativeLayout {

    /**
     * Stored so init and initInfoItemView, which take no Context parameter, can create child
     * views. Each constructor assigns it before calling init; reversing that order would hand a
     * null context to every view created.
     */
    private Context context;

    public LearnOptPlanConsInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LearnOptPlanConsInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * saveBtnTv, line11 and line2 are assigned in init. line11 and line2 are the only dividers
     * kept in fields; the other dividers are locals and cannot be reached afterwards except
     * through the view tree.
     */
    public TextView saveBtnTv, voiceText, sendText, phoneText;
    public View line11, line2;

    private void init() {
        int windowsWidth = ScreenUtils2.getScreenWidth(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_e7f0fe));
        // Same ratio as in LearnOptChildInfoView: a 720 px width gives 720 * 400 / 375 = 768 px,
        // with any remainder dropped.
        int headerHeight = windowsWidth * (400) / 375;
        ImageView imageView = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(windowsWidth, headerHeight);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.learn_opt_con_info_bg);
        addView(imageView);

        NestedScrollView nestedScrollView = new NestedScrollView(context);
        // The header image was added first, so this full-size scroll view is drawn over it. The
        // image stays fixed behind the scrolling form.
        nestedScrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        addView(nestedScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

//        顶部指示器

        LinearLayout contentViewLayout = new LinearLayout(context);
        contentViewLayout.setOrientation(LinearLayout.VERTICAL);
        contentViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentViewLayout.setPadding(TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue());
        nestedScrollView.addView(contentViewLayout);

        RelativeLayout topIndicatorLay = new RelativeLayout(context);
        topIndicatorLay.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(TrackingCodes.dpPixels.get(16).intValue(), 0, TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue());
        topIndicatorLay.setLayoutParams(layoutParams1);

        View topIndicatorLine = new View(context);
        // As in the other view, ids are set before getId() feeds the LEFT_OF and RIGHT_OF rules
        // that chain the indicator views off this centred line.
        topIndicatorLine.setId(R.id.top_indicator_line);
        LayoutParams layoutParams2 = new LayoutParams(TrackingCodes.dpPixels.get(55).intValue(), ScreenUtils2.dp2px(context, 0.5f));
        // Margins around the line use key 14 here but key 10 in LearnOptChildInfoView, so the
        // indicator spacing differs between the two steps.
        layoutParams2.rightMargin = TrackingCodes.dpPixels.get(14).intValue();
        layoutParams2.leftMargin = TrackingCodes.dpPixels.get(14).intValue();
        layoutParams2.addRule(CENTER_IN_PARENT);
        topIndicatorLine.setLayoutParams(layoutParams2);
        topIndicatorLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topIndicatorLay.addView(topIndicatorLine);

        TextView topIndicatorLeftTxt = new TextView(context);
        topIndicatorLeftTxt.setId(R.id.top_indicator_left_txt);
        topIndicatorLeftTxt.setText("完善基础信息");
        topIndicatorLeftTxt.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        topIndicatorLeftTxt.setTextSize(14.0f);
        RelativeLayout.LayoutParams layoutParams4 = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(LEFT_OF, topIndicatorLine.getId());
        layoutParams4.addRule(CENTER_VERTICAL);
        topIndicatorLeftTxt.setLayoutParams(layoutParams4);
        topIndicatorLay.addView(topIndicatorLeftTxt);

        ImageView topIndicatorLeftIcon = new ImageView(context);
        topIndicatorLeftIcon.setId(R.id.top_indicator_left_icon);
        RelativeLayout.LayoutParams layoutParams5 = new LayoutParams(TrackingCodes.dpPixels.get(20).intValue(), TrackingCodes.dpPixels.get(20).intValue());
        layoutParams5.addRule(LEFT_OF, topIndicatorLeftTxt.getId());
        layoutParams5.addRule(CENTER_VERTICAL);
        layoutParams5.rightMargin = TrackingCodes.dpPixels.get(4).intValue();
        topIndicatorLeftIcon.setLayoutParams(layoutParams5);
        topIndicatorLeftIcon.setImageResource(R.mipmap.ic_completed);
        topIndicatorLay.addView(topIndicatorLeftIcon);


        ImageView topIndicatorRightIcon = new ImageView(context);
        topIndicatorRightIcon.setId(R.id.top_indicator_right_icon);
        // The second-step icon uses key 10 for its size and shows ic_uncomplete, while the
        // first-step icon above keeps key 20 and ic_completed.
        RelativeLayout.LayoutParams layoutParams6 = new LayoutParams(TrackingCodes.dpPixels.get(10).intValue(), TrackingCodes.dpPixels.get(10).intValue());
        layoutParams6.addRule(RIGHT_OF, topIndicatorLine.getId());
        layoutParams6.addRule(CENTER_VERTICAL);
        layoutParams6.rightMargin = TrackingCodes.dpPixels.get(4).intValue();
        topIndicatorRightIcon.setLayoutParams(layoutParams6);
        topIndicatorRightIcon.setImageResource(R.mipmap.ic_uncomplete);
        topIndicatorLay.addView(topIndicatorRightIcon);

        TextView topIndicatorRightTxt = new TextView(context);
        topIndicatorRightTxt.setText("确认孩子信息");
        topIndicatorRightTxt.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        topIndicatorRightTxt.setTextSize(14.0f);
        RelativeLayout.LayoutParams layoutParams7 = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams7.addRule(RIGHT_OF, topIndicatorRightIcon.getId());
        layoutParams7.addRule(CENTER_VERTICAL);
        topIndicatorRightTxt.setLayoutParams(layoutParams7);
        topIndicatorLay.addView(topIndicatorRightTxt);
        contentViewLayout.addView(topIndicatorLay);

        LinearLayout partConfigChildLay = new LinearLayout(context);
        partConfigChildLay.setOrientation(LinearLayout.VERTICAL);
        partConfigChildLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        partConfigChildLay.setPadding(TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue());
        partConfigChildLay.setBackgroundResource(R.drawable.shape_round_white_10);
        contentViewLayout.addView(partConfigChildLay);

        // One LayoutParams object is shared by every divider added to the card. Changing its
        // height or margins, even through a single divider, changes them for all of them.
        LinearLayout.LayoutParams lineBottomLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        lineBottomLayoutParams.topMargin = TrackingCodes.dpPixels.get(16).intValue();
        lineBottomLayoutParams.bottomMargin = TrackingCodes.dpPixels.get(16).intValue();
        // Rows go straight into the card in call order, so the order of these calls is the
        // on-screen order. Each call passes the title, the row id, the value-view id, the value
        // colour, whether to show an arrow, and whether the value is an inline EditText.
        initInfoItemView(partConfigChildLay, "身份", R.id.learn_opco_item_iden_lay, R.id.learn_opco_item_iden_value_tv, R.color.color_b9b9b9, true, false);
        View view1 = new View(context);
        view1.setLayoutParams(lineBottomLayoutParams);
        view1.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        partConfigChildLay.addView(view1);
        // Both flags are false, so the ID-number row keeps the "---" placeholder in black with no
        // arrow. The occupation row follows it directly with no divider in between.
        initInfoItemView(partConfigChildLay, "身份证号", R.id.learn_opco_item_idenid_lay, R.id.learn_opco_item_idenid_value_tv, R.color.black, false, false);
        initInfoItemView(partConfigChildLay, "职业", R.id.learn_opco_item_occup_lay, R.id.learn_opco_item_occup_value_tv, R.color.color_b9b9b9, true, false);
        // line2 separates the occupation row from the education row.
        line2 = new View(context);
        line2.setLayoutParams(lineBottomLayoutParams);
        line2.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        partConfigChildLay.addView(line2);
        initInfoItemView(partConfigChildLay, "受教育程度", R.id.learn_opco_item_educ_lay, R.id.learn_opco_item_educ_value_tv, R.color.color_b9b9b9, true, false);
        View view3 = new View(context);
        view3.setLayoutParams(lineBottomLayoutParams);
        view3.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        partConfigChildLay.addView(view3);
        initInfoItemView(partConfigChildLay, "婚姻形态", R.id.learn_opco_item_marri_lay, R.id.learn_opco_item_marri_value_tv, R.color.color_b9b9b9, true, false);
        View view4 = new View(context);
        view4.setLayoutParams(lineBottomLayoutParams);
        view4.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        partConfigChildLay.addView(view4);
        initInfoItemView(partConfigChildLay, "家庭成员", R.id.learn_opco_item_fammbr_lay, R.id.learn_opco_item_fammbr_value_tv, R.color.color_b9b9b9, true, false);
        View view5 = new View(context);
        view5.setLayoutParams(lineBottomLayoutParams);
        view5.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        partConfigChildLay.addView(view5);
        initInfoItemView(partConfigChildLay, "家庭经济情况", R.id.learn_opco_item_econ_lay, R.id.learn_opco_item_econ_value_tv, R.color.color_b9b9b9, true, false);
        View view6 = new View(context);
        view6.setLayoutParams(lineBottomLayoutParams);
        view6.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        partConfigChildLay.addView(view6);
        // No divider is added after this due-date row, so the primary-caregiver row follows it
        // directly.
        initInfoItemView(partConfigChildLay, "新生儿预产期", R.id.learn_opco_item_new_expect_lay, R.id.learn_opco_item_new_expect_value_tv, R.color.color_b9b9b9, true, false);

        initInfoItemView(partConfigChildLay, "主要养育", R.id.learn_opco_item_brup_lay, R.id.learn_opco_item_brup_value_tv, R.color.color_b9b9b9, true, false);
        View view7 = new View(context);
        view7.setLayoutParams(lineBottomLayoutParams);
        view7.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        partConfigChildLay.addView(view7);
        initInfoItemView(partConfigChildLay, "抚养关系（跟随孩子）", R.id.learn_opco_item_fosterrela_lay, R.id.learn_opco_item_fosterrela_value_tv, R.color.color_b9b9b9, true, false);


        // line11 separates the guardianship row from the child-count row.
        line11 = new View(context);
        line11.setLayoutParams(lineBottomLayoutParams);
        line11.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        partConfigChildLay.addView(line11);
        initInfoItemView(partConfigChildLay, "子女数量", R.id.learn_opco_item_child_count_lay, R.id.learn_opco_item_child_count_value_tv, R.color.color_b9b9b9, true, false);
        View view8 = new View(context);
        view8.setLayoutParams(lineBottomLayoutParams);
        view8.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        partConfigChildLay.addView(view8);
        initInfoItemView(partConfigChildLay, "地区", R.id.learn_opco_item_area_lay, R.id.learn_opco_item_area_value_tv, R.color.color_b9b9b9, true, false);
        View view9 = new View(context);
        view9.setLayoutParams(lineBottomLayoutParams);
        view9.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        partConfigChildLay.addView(view9);
        // The address row is the only call with isEdt true, so it gets an inline EditText instead
        // of a TextView value. No divider follows it.
        initInfoItemView(partConfigChildLay, "详细地址", R.id.learn_opco_item_address_lay, R.id.learn_opco_item_address_value_tv, R.color.color_b9b9b9, false, true);


        // The next button goes into contentViewLayout after the card, so it sits below the form
        // and scrolls with it.
        saveBtnTv = new TextView(context);
        saveBtnTv.setText("下一步");
        saveBtnTv.setTextSize(16);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams9.topMargin = TrackingCodes.dpPixels.get(24).intValue();
        saveBtnTv.setLayoutParams(layoutParams9);
        saveBtnTv.setGravity(Gravity.CENTER);
        saveBtnTv.setTextColor(getResources().getColor(R.color.white));
        saveBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        saveBtnTv.setPadding(0, TrackingCodes.dpPixels.get(10).intValue(), 0, TrackingCodes.dpPixels.get(10).intValue());
        contentViewLayout.addView(saveBtnTv);
    }

    /**
     * Builds one row: a vertical itemLayout holding a horizontal titleLay (bold title, value view,
     * optional arrow) with the hidden EditText beneath it. isEdt picks the value view. When true,
     * an EditText is used and both isShowIcon and valueTxtColor are ignored. When false, a
     * TextView is used with valueTxtColor, and isShowIcon decides both its text and the arrow. For
     * example, ("职业", ..., color_b9b9b9, true, false) gives a grey value reading 请选择 followed by
     * the arrow.
     */
    private void initInfoItemView(LinearLayout linearLayout, String title, int itemLayId, int valueTxtId, int valueTxtColor, boolean isShowIcon, boolean isEdt) {
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setId(itemLayId);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The row is attached to the card before it is filled; its children are added to it
        // afterwards. itemLayId lets callers find the whole row, including its hidden EditText.
        linearLayout.addView(itemLayout);

        LinearLayout titleLay = new LinearLayout(context);
        titleLay.setOrientation(LinearLayout.HORIZONTAL);
        titleLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        itemLayout.addView(titleLay);

        TextView itemTitleTxt = new TextView(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Title stays at the start of the row, vertically centred against a taller value view.
        layoutParams4.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        itemTitleTxt.setLayoutParams(layoutParams4);
        itemTitleTxt.setText(title);
        itemTitleTxt.setTextSize(14);
        itemTitleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        itemTitleTxt.setTextColor(getResources().getColor(R.color.black));
        titleLay.addView(itemTitleTxt);

        if (isEdt) {
            EditText edtValue = new EditText(context);
            edtValue.setId(valueTxtId);
            // MATCH_PARENT plus weight 1 lets the EditText take the width left after the title.
            // The left margin keeps its text from touching the title.
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams6.weight = 1;
            layoutParams6.gravity = Gravity.CENTER_VERTICAL;
            layoutParams6.leftMargin = TrackingCodes.dpPixels.get(6).intValue();
            edtValue.setLayoutParams(layoutParams6);
            edtValue.setTextColor(context.getResources().getColor(R.color.black));
            edtValue.setHintTextColor(context.getResources().getColor(R.color.color_b9b9b9));
            edtValue.setTextSize(14f);
            // Removing the default EditText background leaves no box or underline, so the field
            // looks like plain right-aligned text.
            edtValue.setBackground(null);
            edtValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            titleLay.addView(edtValue);

            // TextUtils.equals compares by content and accepts null, so the longer address hint
            // appears only when the title is exactly 详细地址. Every other editable row gets 请输入.
            if (TextUtils.equals("详细地址",title)) {
                edtValue.setHint("如街道、门牌号、小区、乡镇、村等");
            }else {
                edtValue.setHint("请输入");
            }
        } else {
            TextView itemValueTxt = new TextView(context);
            itemValueTxt.setId(valueTxtId);
            // Zero width with weight 1 gives this TextView all the leftover width. END gravity
            // then pushes its text to the right edge, or up against the arrow when one is added.
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams6.weight = 1;
            layoutParams6.gravity = Gravity.CENTER_VERTICAL;
            layoutParams6.leftMargin = TrackingCodes.dpPixels.get(6).intValue();
            itemValueTxt.setLayoutParams(layoutParams6);
            // "---" stays visible only when isShowIcon is false; otherwise it is replaced right
            // away by 请选择 below.
            itemValueTxt.setText("---");
            itemValueTxt.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            itemValueTxt.setTextSize(14);
            itemValueTxt.setTextColor(getResources().getColor(valueTxtColor));
            titleLay.addView(itemValueTxt);

            if (isShowIcon) {
                itemValueTxt.setText("请选择");
                ImageView imageView1 = new ImageView(context);
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams5.gravity = Gravity.CENTER_VERTICAL;
                imageView1.setLayoutParams(layoutParams5);
                // Added after the value view, so the arrow is the last child and sits at the far
                // right of the row.
                imageView1.setImageResource(R.mipmap.learn_opt_conio_item_right_icon);
                titleLay.addView(imageView1);
            }
        }

        // Extra free-text input below the item, hidden by default
        EditText otherEditText = new EditText(context);
        // Every row gives this EditText the same id, so a lookup by that id alone returns only one
        // of them. To reach a particular row's input, search inside that row's layout found by
        // itemLayId.
        otherEditText.setId(R.id.learn_opco_item_other_edt);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams7.topMargin = TrackingCodes.dpPixels.get(16).intValue();
        layoutParams7.bottomMargin = TrackingCodes.dpPixels.get(16).intValue();
        otherEditText.setLayoutParams(layoutParams7);
        otherEditText.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_8);
        otherEditText.setTextColor(context.getResources().getColor(R.color.black));
        otherEditText.setHintTextColor(context.getResources().getColor(R.color.color_b9b9b9));
        otherEditText.setHint("请输入");
        otherEditText.setGravity(Gravity.START | Gravity.TOP);
        // At least three lines tall, with START|TOP gravity so typed text begins in the top-left
        // corner rather than the vertical centre.
        otherEditText.setMinLines(3);
        otherEditText.setPadding(TrackingCodes.dpPixels.get(6).intValue(), TrackingCodes.dpPixels.get(6).intValue(), TrackingCodes.dpPixels.get(6).intValue(), TrackingCodes.dpPixels.get(6).intValue());
        otherEditText.setTextSize(14);
        itemLayout.addView(otherEditText);
        // Hidden with GONE only after it is added, so it takes no space in the row until a caller
        // makes it VISIBLE.
        otherEditText.setVisibility(GONE);
    }
}
