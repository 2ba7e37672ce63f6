/*
 * Builds and shows a centered confirmation dialog in code, telling the user that a child's age is
 * outside a plan's age range and asking whether to add the child anyway. A caller creates the
 * fragment, passes the range, child name, child age and listener through setData, and then shows
 * it. onCreateView builds the view tree, keeps references to the text views and buttons, fills the
 * texts from the stored fields through updateTexts, and wires the buttons through initListeners.
 * The confirm button reports onConfirm, the cancel and close buttons report onCancel, and each
 * then dismisses the dialog. The fields are read only while the view is built, so setData has to
 * come before the view is created.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;

import www.yishanxiang.R;

/**
 * 年龄限制确认弹窗
 * 显示适合年龄范围，以及当前宝贝的孩子信息
 * 支持确认和取消
 */
public class AgeLimitConfirmDialog extends DialogFragment {

    /**
     * Age bounds are kept as strings and shown as given, so nothing here parses or checks them.
     * They stay null until setData runs, and in that case String.format in updateTexts prints the
     * word null in the subtitle.
     */
    private String startAge;
    private String endAge;
    private String childName;
    /**
     * Shown as the number followed by the years unit in the tag, and defaults to 0 when setData is
     * never called.
     */
    private int childAge;

    /**
     * These views are created in onCreateView and its helpers and stay null before that, which is
     * why updateTexts and initListeners check each one before use.
     */
    private TextView rangeText;
    private TextView startAgeText;
    private TextView endAgeText;
    private TextView childNameText;
    private TextView ageTagText;
    private TextView cancelButton;
    private TextView confirmButton;
    private ImageView closeButton;

    /**
     * Set only through setData. It is not saved with instance state, so after recreation it is
     * null and onCreate closes the dialog.
     */
    private OnAgeLimitConfirmListener confirmListener;

    public AgeLimitConfirmDialog() {
        // Default name, so the child row is not blank when setData is skipped. setData applies the
        // same fallback for an empty or null name.
        this.childName = "宝贝";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-frame style leaves all drawing of the dialog to the view tree returned by
        // onCreateView, so the card look comes from the drawables set on the views below.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
        // A dialog recreated by the framework has no data and no listener to report to, so it
        // closes itself instead of showing empty values.
        if (savedInstanceState != null && confirmListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 外层容器（透明背景）
        LinearLayout outerContainer = new LinearLayout(requireActivity());
        outerContainer.setOrientation(LinearLayout.VERTICAL);
        outerContainer.setBackgroundColor(Color.TRANSPARENT);
        // The outer column holds the card and, below it and outside the card, the close icon. Its
        // transparent background keeps the space between the two unpainted.
        outerContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // 弹窗卡片（带顶部图片背景）
        FrameLayout cardContainer = new FrameLayout(requireActivity());
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 54 / 2 is integer division, so the side margins use the value TrackingCodes.dpPixels
        // gives for 27. Other sizes below halve numbers the same way, for example 40 / 2 gives 20
        // for the padding.
        cardParams.leftMargin = cardParams.rightMargin = TrackingCodes.dpPixels.get(54 / 2);
        cardContainer.setLayoutParams(cardParams);
        outerContainer.addView(cardContainer);

        int padding = TrackingCodes.dpPixels.get(40 / 2);
        // The top image height goes through AndroidUtilities.dp with a float instead, and 378 /
        // 2.0F gives 189.0F, so no fraction is dropped by integer division.
        int topImageHeight = AndroidUtilities.dp(378 / 2.0F);

        // 白色卡片背景
        LinearLayout cardBg = new LinearLayout(requireActivity());
        cardBg.setBackgroundResource(R.drawable.shape_one_on_one_enroll_card_bg);
        FrameLayout.LayoutParams cardBgParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        cardBg.setLayoutParams(cardBgParams);
        // FrameLayout draws its children in the order they are added. The white background comes
        // first, the top image second and the content column last, which puts the text above the
        // image, so reordering these addView calls would cover the content.
        cardContainer.addView(cardBg);

        // 顶部背景图片
        ImageView topImage = new ImageView(requireActivity());
        topImage.setImageResource(R.mipmap.one_on_one_enroll_top_bg);
        // FIT_XY stretches the image to the full card width and the fixed height without keeping
        // its aspect ratio.
        topImage.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams topImageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                topImageHeight);
        topImageParams.gravity = Gravity.TOP;
        topImage.setLayoutParams(topImageParams);
        cardContainer.addView(topImage);

        // 内容区域
        LinearLayout innerContainer = new LinearLayout(requireActivity());
        innerContainer.setOrientation(LinearLayout.VERTICAL);
        // There is no top padding, so the title's top margin alone decides how far below the
        // card's top edge the text starts over the image.
        innerContainer.setPadding(padding, 0, padding, padding);
        FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        innerContainer.setLayoutParams(innerParams);
        cardContainer.addView(innerContainer);

        // 标题
        TextView titleText = new TextView(requireActivity());
        titleText.setText("【请选择适合学习的宝贝】");
        titleText.setTextSize(20);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextColor(0xFF333333);
        titleText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = TrackingCodes.dpPixels.get(38);
        titleText.setLayoutParams(titleParams);
        innerContainer.addView(titleText);

        // 副标题 - 适用范围说明
        rangeText = new TextView(requireActivity());
        rangeText.setTextSize(12);
        rangeText.setTextColor(0xFF666666);
        rangeText.setGravity(Gravity.CENTER);
        rangeText.setLineSpacing(0, 1.3F);
        LinearLayout.LayoutParams rangeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rangeParams.topMargin = TrackingCodes.dpPixels.get(12);
        rangeText.setLayoutParams(rangeParams);
        innerContainer.addView(rangeText);

        // 年龄信息区域（适用年龄和当前孩子信息）
        createAgeSection(innerContainer);

        // 确认说明文本
        TextView confirmText = new TextView(requireActivity());
        confirmText.setText("确认添加宝贝至您的家庭？");
        confirmText.setTextSize(15);
        confirmText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        confirmText.setTextColor(0xFF333333);
        confirmText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams confirmTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmTextParams.topMargin = TrackingCodes.dpPixels.get(20);
        confirmText.setLayoutParams(confirmTextParams);
        innerContainer.addView(confirmText);

        // 提示信息
        createNoticeRow(innerContainer);

        // 按钮区域
        createButtonRow(innerContainer);

        // 关闭按钮
        LinearLayout closeContainer = new LinearLayout(requireActivity());
        closeContainer.setOrientation(LinearLayout.VERTICAL);
        closeContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.topMargin = TrackingCodes.dpPixels.get(24);
        closeContainer.setLayoutParams(closeParams);
        outerContainer.addView(closeContainer);

        // 关闭按钮图标
        closeButton = new ImageView(requireActivity());
        closeButton.setImageResource(R.mipmap.one_on_one_enroll_close_icon);
        int closeBtnSize = TrackingCodes.dpPixels.get(36);
        LinearLayout.LayoutParams closeBtnParams = new LinearLayout.LayoutParams(closeBtnSize, closeBtnSize);
        closeButton.setLayoutParams(closeBtnParams);
        closeContainer.addView(closeButton);

        // Texts and listeners are applied only after every helper has assigned its view fields.
        // Calling these earlier would find null views and skip them without error.
        updateTexts();
        initListeners();
        return outerContainer;
    }

    /**
     * 创建年龄信息区域
     */
    private LinearLayout createAgeSection(LinearLayout parent) {
        // 包装容器
        LinearLayout wrapperLayout = new LinearLayout(requireActivity());
        wrapperLayout.setOrientation(LinearLayout.VERTICAL);
        // A padded block with its own background holding two rows, the plan's age range and the
        // current child.
        wrapperLayout.setBackgroundResource(R.drawable.shape_age_limit_option_sea_bg);
        int wrapperPadding = TrackingCodes.dpPixels.get(14);
        wrapperLayout.setPadding(wrapperPadding, TrackingCodes.dpPixels.get(12), wrapperPadding, TrackingCodes.dpPixels.get(12));
        LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapperParams.topMargin = TrackingCodes.dpPixels.get(14);
        wrapperLayout.setLayoutParams(wrapperParams);
        parent.addView(wrapperLayout);

        // 适用年龄行
        LinearLayout ageRangeRow = new LinearLayout(requireActivity());
        ageRangeRow.setOrientation(LinearLayout.HORIZONTAL);
        ageRangeRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams ageRowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ageRangeRow.setLayoutParams(ageRowParams);
        wrapperLayout.addView(ageRangeRow);

        // 适用年龄标签
        TextView ageRangeLabel = new TextView(requireActivity());
        ageRangeLabel.setText("适用年龄");
        ageRangeLabel.setTextSize(14);
        ageRangeLabel.setTextColor(0xFF333333);
        // Both row labels share this minimum width, so the values after them line up in one
        // column.
        ageRangeLabel.setMinWidth(TrackingCodes.dpPixels.get(72));
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ageRangeLabel.setLayoutParams(labelParams);
        ageRangeRow.addView(ageRangeLabel);

        // 年龄范围
        startAgeText = new TextView(requireActivity());
        endAgeText = new TextView(requireActivity());

        LinearLayout ageRangeLeft = new LinearLayout(requireActivity());
        ageRangeLeft.setOrientation(LinearLayout.HORIZONTAL);
        ageRangeLeft.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 lets the range group take all the space left after the label in
        // this row.
        LinearLayout.LayoutParams ageRangeLeftParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0F);
        ageRangeLeftParams.leftMargin = TrackingCodes.dpPixels.get(16);
        ageRangeLeft.setLayoutParams(ageRangeLeftParams);
        ageRangeRow.addView(ageRangeLeft);

        // 起始年龄
        startAgeText.setTextSize(14);
        startAgeText.setTextColor(0xFF333333);
        LinearLayout.LayoutParams startAgeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        startAgeText.setLayoutParams(startAgeParams);
        ageRangeLeft.addView(startAgeText);

        // 分隔符
        TextView separator = new TextView(requireActivity());
        separator.setText("~");
        separator.setTextSize(14);
        separator.setTextColor(0xFF333333);
        LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sepParams.leftMargin = TrackingCodes.dpPixels.get(2);
        sepParams.rightMargin = TrackingCodes.dpPixels.get(2);
        separator.setLayoutParams(sepParams);
        ageRangeLeft.addView(separator);

        // 结束年龄
        endAgeText.setTextSize(14);
        endAgeText.setTextColor(0xFF333333);
        LinearLayout.LayoutParams endAgeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        endAgeText.setLayoutParams(endAgeParams);
        ageRangeLeft.addView(endAgeText);

        // 岁数单位
        TextView ageUnit = new TextView(requireActivity());
        ageUnit.setText("岁");
        ageUnit.setTextSize(14);
        ageUnit.setTextColor(0xFF333333);
        LinearLayout.LayoutParams ageUnitParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ageUnit.setLayoutParams(ageUnitParams);
        ageRangeLeft.addView(ageUnit);

        // 当前孩子行
        LinearLayout childInfoRow = new LinearLayout(requireActivity());
        childInfoRow.setOrientation(LinearLayout.HORIZONTAL);
        childInfoRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams childInfoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        childInfoParams.topMargin = TrackingCodes.dpPixels.get(14);
        childInfoRow.setLayoutParams(childInfoParams);
        wrapperLayout.addView(childInfoRow);

        // 当前孩子标签
        TextView childLabel = new TextView(requireActivity());
        childLabel.setText("当前孩子");
        childLabel.setTextSize(14);
        childLabel.setTextColor(0xFF333333);
        childLabel.setMinWidth(TrackingCodes.dpPixels.get(72));
        LinearLayout.LayoutParams childLabelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        childLabel.setLayoutParams(childLabelParams);
        childInfoRow.addView(childLabel);

        // 孩子姓名和年龄标签
        childNameText = new TextView(requireActivity());
        childNameText.setTextSize(14);
        childNameText.setTextColor(0xFF333333);
        LinearLayout.LayoutParams childNameParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        childNameParams.leftMargin = TrackingCodes.dpPixels.get(16);
        childNameText.setLayoutParams(childNameParams);
        childInfoRow.addView(childNameText);

        // A small bold white label on its own drawable, placed right after the name. Its text
        // comes from childAge in updateTexts.
        ageTagText = new TextView(requireActivity());
        ageTagText.setTextSize(11);
        ageTagText.setTextColor(0xFFFFFFFF);
        ageTagText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ageTagText.setGravity(Gravity.CENTER);
        ageTagText.setBackgroundResource(R.drawable.shape_age_limit_age_tag_bg);
        int tagPaddingHorizontal = TrackingCodes.dpPixels.get(6);
        int tagPaddingVertical = TrackingCodes.dpPixels.get(2);
        ageTagText.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical);
        LinearLayout.LayoutParams ageTagParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ageTagParams.leftMargin = TrackingCodes.dpPixels.get(8);
        ageTagText.setLayoutParams(ageTagParams);
        childInfoRow.addView(ageTagText);

        return wrapperLayout;
    }

    /**
     * 创建提示行
     */
    private LinearLayout createNoticeRow(LinearLayout parent) {
        // Added to parent when called, so it must run after the confirm question is added and
        // before createButtonRow for the notice to sit between them.
        LinearLayout noticeRow = new LinearLayout(requireActivity());
        noticeRow.setOrientation(LinearLayout.HORIZONTAL);
        noticeRow.setGravity(Gravity.CENTER_VERTICAL);
        noticeRow.setBackgroundResource(R.drawable.shape_one_on_one_enroll_notice_bg);
        int noticePadding = TrackingCodes.dpPixels.get(10);
        int noticeVerticalPadding = TrackingCodes.dpPixels.get(6);
        noticeRow.setPadding(noticePadding, noticeVerticalPadding, noticePadding, noticeVerticalPadding);
        LinearLayout.LayoutParams noticeRowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        noticeRowParams.topMargin = TrackingCodes.dpPixels.get(10);
        noticeRow.setLayoutParams(noticeRowParams);
        parent.addView(noticeRow);

        // 信息图标
        ImageView infoIcon = new ImageView(requireActivity());
        infoIcon.setImageResource(R.mipmap.one_on_one_notice_icon);
        int infoIconSize = TrackingCodes.dpPixels.get(14);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(infoIconSize, infoIconSize);
        infoIcon.setLayoutParams(iconParams);
        noticeRow.addView(infoIcon);

        // 提示文本
        TextView noticeText = new TextView(requireActivity());
        noticeText.setText("添加后，该孩子将保存在您的家庭信息中");
        noticeText.setTextSize(11);
        noticeText.setTextColor(0xFFFF6B45);
        // Zero width with weight 1 makes the notice text fill the row beside the icon, so long
        // text wraps instead of running past the row edge.
        LinearLayout.LayoutParams noticeTextParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0F);
        noticeTextParams.leftMargin = TrackingCodes.dpPixels.get(6);
        noticeText.setLayoutParams(noticeTextParams);
        noticeRow.addView(noticeText);

        return noticeRow;
    }

    /**
     * 创建按钮行（取消和确认）
     */
    private void createButtonRow(LinearLayout parent) {
        LinearLayout buttonRow = new LinearLayout(requireActivity());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = TrackingCodes.dpPixels.get(20);
        buttonRow.setLayoutParams(rowParams);
        parent.addView(buttonRow);

        // 取消按钮
        cancelButton = new TextView(requireActivity());
        cancelButton.setText("取消");
        cancelButton.setTextSize(15);
        cancelButton.setTextColor(0xFFFF6B45);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setBackgroundResource(R.drawable.shape_one_on_one_enroll_cancel_btn);
        int cancelBtnHeight = TrackingCodes.dpPixels.get(44);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                0,
                cancelBtnHeight,
                1.0F);
        cancelButton.setLayoutParams(cancelParams);
        buttonRow.addView(cancelButton);

        // 确认按钮
        confirmButton = new TextView(requireActivity());
        confirmButton.setText("确认添加并回收计划");
        confirmButton.setTextSize(15);
        confirmButton.setTextColor(0xFFFFFFFF);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setBackgroundResource(R.drawable.shape_one_on_one_enroll_confirm_btn);
        int confirmBtnHeight = TrackingCodes.dpPixels.get(44);
        // Both buttons have zero width, so the row space left after this left margin is split by
        // weight 1 to 2. For example, 300 pixels left gives cancel 100 and confirm 200.
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                0,
                confirmBtnHeight,
                2.0F);
        confirmParams.leftMargin = TrackingCodes.dpPixels.get(12);
        confirmButton.setLayoutParams(confirmParams);
        buttonRow.addView(confirmButton);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Setting the window layout in onStart, once the dialog window exists, makes the
            // dialog span the screen width. The card's side margins then set the visible inset.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // A back press or a tap outside dismisses the dialog directly without going through
            // the click handlers below, so neither listener method is called in those cases.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        // 关闭按钮
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler first passes the anonymous listener and the clicked view to the
                    // GrowingIO autotrack injector, then runs its own logic.
                    ViewClickInjector.viewOnClick(this, v);
                    if (confirmListener != null) {
                        confirmListener.onCancel();
                    }
                    // The listener runs before dismissal. dismissAllowingStateLoss closes the
                    // dialog even after state has been saved, where a plain dismiss would fail on
                    // the committed transaction.
                    dismissAllowingStateLoss();
                }
            });
        }

        // 取消按钮
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    // Cancel behaves the same as the close icon: it notifies onCancel if a
                    // listener is set, then dismisses.
                    if (confirmListener != null) {
                        confirmListener.onCancel();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        // 确认按钮
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    // Only this button reports onConfirm. With no listener, the click just closes
                    // the dialog.
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    /**
     * 更新文本显示
     */
    private void updateTexts() {
        // 更新范围文本
        if (rangeText != null) {
            // Both range ends are inserted as plain strings, so start 3 and end 6 give a subtitle
            // beginning 该计划适合3~6岁. The embedded newline splits the text over two lines, spaced by
            // the 1.3 multiplier set on rangeText.
            String rangeStr = String.format("该计划适合%s~%s岁的孩子学习，您当前的宝贝\n暂时不在该计划建议年龄范围内容", startAge, endAge);
            rangeText.setText(rangeStr);
        }

        // 更新起始年龄
        if (startAgeText != null) {
            // The same start and end strings appear again in the age row, with the fixed tilde
            // separator between them and the years unit after them.
            startAgeText.setText(startAge);
        }

        // 更新结束年龄
        if (endAgeText != null) {
            endAgeText.setText(endAge);
        }

        // 更新孩子名称
        if (childNameText != null) {
            childNameText.setText(childName);
        }

        // 更新年龄标签
        if (ageTagText != null) {
            // String concatenation turns the int into text, so an age of 5 shows 5岁 and the
            // default 0 shows 0岁.
            ageTagText.setText(childAge + "岁");
        }
    }

    /**
     * 设置数据
     */
    public void setData(String start, String end, String name, int age, OnAgeLimitConfirmListener listener) {
        // Only stores values and does not refresh views already built. Calling this after
        // onCreateView leaves the old texts on screen until the view is rebuilt.
        this.startAge = start;
        this.endAge = end;
        // An empty or null name falls back to the same default the constructor sets.
        this.childName = TextUtils.isEmpty(name) ? "宝贝" : name;
        this.childAge = age;
        // Null is accepted: every click handler checks the listener before calling it and
        // dismisses either way.
        this.confirmListener = listener;
    }

    // ==================== 公共接口 ====================

    /**
     * 年龄限制确认事件监听接口
     */
    public interface OnAgeLimitConfirmListener {
        /**
         * Called from the confirm button click, before the dialog dismisses itself.
         */
        void onConfirm();

        /**
         * Called from both the cancel button and the close icon, before dismissal. It is not
         * called when a back press or an outside tap closes the dialog.
         */
        void onCancel();
    }
}
