/*
 * Shows a dialog, built entirely in code, that tells the user the current child is outside a
 * plan's age range and lets them choose to add a suitable child or recycle the plan. setData must
 * run before the view is created, because onCreateView fills the texts from minAge and maxAge only
 * once. Tapping an option card changes selectedOption, and updateSelectionState redraws both cards
 * and the confirm label. Confirm passes selectedOption to the listener; close and cancel call
 * onCancel. Each of these dismisses afterwards.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;

import www.yishanxiang.R;

/**
 * 适龄选择弹窗。
 */
public class AgeLimitSelectDialog extends DialogFragment {
    /**
     * Option codes passed to OnAgeLimitSelectListener.onConfirm; they also choose which card is
     * drawn as selected.
     */
    private static final int OPTION_ADD_CHILD = 1;
    private static final int OPTION_RECYCLE = 2;

    private ImageView closeButton;
    private TextView titleText;
    private TextView descText;
    private TextView addOptionTitle;
    private TextView addOptionDesc;
    private TextView recycleOptionDesc;
    private TextView cancelButton;
    private TextView confirmButton;
    private LinearLayout addOptionLayout;
    private LinearLayout recycleOptionLayout;
    private LinearLayout noticeLayout;
    private ImageView addOptionRadio;
    private ImageView recycleOptionRadio;

    /**
     * Starts on the add-child option, so the first render shows that card selected and the confirm
     * button reads "重新添加".
     */
    private int selectedOption = OPTION_ADD_CHILD;
    private String minAge;
    private String maxAge;
    private OnAgeLimitSelectListener listener;

    /**
     * Callback for the caller; onConfirm receives OPTION_ADD_CHILD or OPTION_RECYCLE.
     */
    public interface OnAgeLimitSelectListener {
        void onConfirm(int selectedOption);

        void onCancel();
    }

    /**
     * 设置适龄范围和选择回调。
     */
    public void setData(String minAge, String maxAge, String ageHint, OnAgeLimitSelectListener listener) {
        // Only stores the values and redraws nothing; refreshContent is called only from
        // onCreateView, so calling this after the view exists leaves the shown texts unchanged.
        this.minAge = minAge;
        this.maxAge = maxAge;
        if (TextUtils.isEmpty(ageHint)) {
        }
        this.listener = listener;
    }

    /**
     * 初始化窗口样式。
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because the style must be set before the dialog is created;
        // STYLE_NO_FRAME drops the default frame so only the views built here show.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    /**
     * 构建弹窗视图。
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The outer column is transparent, so only the card and the close icon below it are
        // visible against the dialog window.
        LinearLayout root = new LinearLayout(requireActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0x00000000);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The FrameLayout stacks its children in the order they are added: card background, header
        // image, then content column. Later children draw on top, so the texts sit over the header
        // image.
        FrameLayout contentLayout = new FrameLayout(requireActivity());
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The value from dpInPixels.get(27) is used as the left and right pixel margin, which
        // insets the card from the window's full width set in onStart.
        int outerMargin = TrackingCodes.dpInPixels.get(27);
        contentParams.leftMargin = outerMargin;
        contentParams.rightMargin = outerMargin;
        contentLayout.setLayoutParams(contentParams);
        root.addView(contentLayout);

        int padding = TrackingCodes.dpInPixels.get(20);
        int topBgHeight = AndroidUtilities.dp(189.0F);

        LinearLayout cardBg = new LinearLayout(requireActivity());
        cardBg.setBackgroundResource(R.drawable.shape_one_on_one_enroll_card_bg);
        // MATCH_PARENT lets the background stretch to whatever height the wrap-content frame takes
        // from its tallest child, the content column.
        cardBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.addView(cardBg);

        ImageView topBg = new ImageView(requireActivity());
        topBg.setImageResource(R.mipmap.one_on_one_enroll_top_bg);
        topBg.setScaleType(ImageView.ScaleType.FIT_XY);
        // The header image has a fixed height and is stretched with FIT_XY, so it covers only the
        // top part of the card.
        FrameLayout.LayoutParams topBgParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, topBgHeight);
        topBgParams.gravity = Gravity.TOP;
        topBg.setLayoutParams(topBgParams);
        contentLayout.addView(topBg);

        LinearLayout contentColumn = new LinearLayout(requireActivity());
        contentColumn.setOrientation(LinearLayout.VERTICAL);
        // Top padding is zero, so the title's topMargin alone sets the gap below the card's top
        // edge.
        contentColumn.setPadding(padding, 0, padding, padding);
        contentColumn.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(contentColumn);

        titleText = new TextView(requireActivity());
        titleText.setText("【请选择适合学习的宝贝】");
        titleText.setTextSize(20);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextColor(0xFF333333);
        titleText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = TrackingCodes.dpInPixels.get(38);
        titleText.setLayoutParams(titleParams);
        contentColumn.addView(titleText);

        // Left empty here; refreshContent fills it once the age range is known.
        descText = new TextView(requireActivity());
        descText.setTextSize(12);
        descText.setTextColor(0xFF666666);
        descText.setGravity(Gravity.CENTER);
        descText.setLineSpacing(0, 1.3f);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = TrackingCodes.dpInPixels.get(12);
        descText.setLayoutParams(descParams);
        contentColumn.addView(descText);

        // The call order fixes the vertical order: add card, recycle card, notice strip, then
        // buttons. The builders also assign the option, radio and button fields that
        // refreshContent, updateSelectionState and initListeners read.
        addOptionLayout = buildOptionItem(contentColumn, true);
        recycleOptionLayout = buildOptionItem(contentColumn, false);
        noticeLayout = buildNoticeView(contentColumn);
        buildActionButtons(contentColumn);

        // Added to root rather than to the card, so the close icon sits below the card and outside
        // its side margins.
        LinearLayout closeLayout = new LinearLayout(requireActivity());
        closeLayout.setOrientation(LinearLayout.VERTICAL);
        closeLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.topMargin = TrackingCodes.dpInPixels.get(24);
        closeLayout.setLayoutParams(closeParams);
        root.addView(closeLayout);

        closeButton = new ImageView(requireActivity());
        closeButton.setImageResource(R.mipmap.one_on_one_enroll_close_icon);
        int closeSize = TrackingCodes.dpInPixels.get(36);
        closeButton.setLayoutParams(new LinearLayout.LayoutParams(closeSize, closeSize));
        closeLayout.addView(closeButton);

        // Must follow the builders, because it writes into the views they created. initListeners
        // must follow buildActionButtons, or the button fields would still be null and no handlers
        // would be attached.
        refreshContent();
        initListeners();
        return root;
    }


    /**
     * 绑定关闭、取消和确认按钮事件。
     */
    private void initListeners() {
        // Each handler first returns early when ActivityStack.isRapidClick() reports true. It then
        // notifies the listener, if one is set, before dismissing, so the callback runs while the
        // fragment is still attached.
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                if (ActivityStack.isRapidClick()) return;
                if (listener != null) listener.onCancel();
                dismiss();
            });
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> {
                if (ActivityStack.isRapidClick()) return;
                if (listener != null) listener.onCancel();
                dismiss();
            });
        }
        if (confirmButton != null) {
            // Reads selectedOption at click time, so the choice passed on is the last card tapped,
            // or OPTION_ADD_CHILD if none was tapped.
            confirmButton.setOnClickListener(v -> {
                if (ActivityStack.isRapidClick()) return;
                if (listener != null) listener.onConfirm(selectedOption);
                dismiss();
            });
        }
    }

    /**
     * 根据当前选项刷新勾选状态和确认按钮文案。
     */
    private void updateSelectionState() {
        // Only the radio image, the card background and the confirm label change with the
        // selection; title and description colours are set to the same values in both states.
        // Example: with selectedOption 2, addChildSelected is false and recycleSelected is true,
        // so the recycle card gets the selected background and confirm reads "计划回收".
        boolean addChildSelected = selectedOption == OPTION_ADD_CHILD;
        if (addOptionRadio != null) {
            addOptionRadio.setImageResource(addChildSelected ? R.drawable.shape_one_on_one_radio_selected : R.drawable.shape_one_on_one_radio_normal);
        }
        if (addOptionTitle != null) addOptionTitle.setTextColor(0xFF333333);
        if (addOptionDesc != null) addOptionDesc.setTextColor(0xFF666666);
        if (addOptionLayout != null) {
            addOptionLayout.setBackgroundResource(addChildSelected ? R.drawable.shape_age_limit_option_selected_bg : R.drawable.shape_age_limit_option_normal_bg);
        }

        boolean recycleSelected = selectedOption == OPTION_RECYCLE;
        if (recycleOptionRadio != null) {
            recycleOptionRadio.setImageResource(recycleSelected ? R.drawable.shape_one_on_one_radio_selected : R.drawable.shape_one_on_one_radio_normal);
        }
        if (recycleOptionDesc != null) recycleOptionDesc.setTextColor(0xFF666666);
        if (recycleOptionLayout != null) {
            recycleOptionLayout.setBackgroundResource(recycleSelected ? R.drawable.shape_age_limit_option_selected_bg : R.drawable.shape_age_limit_option_normal_bg);
        }
        if (confirmButton != null) {
            confirmButton.setText(addChildSelected ? "重新添加" : "计划回收");
        }
    }

    /**
     * 按适龄范围刷新说明文案。
     */
    private void refreshContent() {
        // Unlike the option texts, descText is not null-checked, so this relies on onCreateView
        // having assigned it first. Example: minAge "3" and maxAge "6" give "该计划适合3~6岁…".
        String ageRange = getAgeRangeText();
        descText.setText("该计划适合" + ageRange + "岁的孩子学习，您当前的宝贝暂时不在该计划建议年龄范围内容");
        if (addOptionDesc != null) {
            addOptionDesc.setText("如果家中有" + ageRange + "岁的孩子，可以添加孩子后继续学习该计划");
        }
        if (recycleOptionDesc != null) {
            // The recycle description does not depend on the age range, unlike the other two
            // texts.
            recycleOptionDesc.setText("如果计划下发有误，无需添加孩子。回收后可重新选择更适合的计划");
        }
        // Called last so that the radio, background and confirm label reflect selectedOption after
        // the texts are set.
        updateSelectionState();
    }

    /**
     * 拼接适龄范围文本。
     */
    private String getAgeRangeText() {
        // TextUtils.isEmpty treats null and "" alike, so a missing bound is simply dropped.
        // Example: minAge "3" with maxAge null returns "3"; both empty returns "", and the
        // sentences then read "适合岁".
        boolean hasMinAge = !TextUtils.isEmpty(minAge);
        boolean hasMaxAge = !TextUtils.isEmpty(maxAge);
        if (hasMinAge && hasMaxAge) {
            return minAge + "~" + maxAge;
        }
        if (hasMinAge) {
            return minAge;
        }
        if (hasMaxAge) {
            return maxAge;
        }
        return "";
    }

    /**
     * 构建取消和确认按钮。
     */
    private void buildActionButtons(LinearLayout root) {
        LinearLayout buttonLayout = new LinearLayout(requireActivity());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(42));
        buttonParams.topMargin = TrackingCodes.dpInPixels.get(20);
        buttonLayout.setLayoutParams(buttonParams);
        root.addView(buttonLayout);

        cancelButton = new TextView(requireActivity());
        cancelButton.setText("取消");
        cancelButton.setTextSize(15);
        cancelButton.setTextColor(0xFFFF673B);
        cancelButton.setBackgroundResource(R.drawable.shape_one_on_one_enroll_cancel_btn);
        cancelButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        cancelButton.setLayoutParams(cancelParams);
        buttonLayout.addView(cancelButton);

        View gap = new View(requireActivity());
        gap.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(12),
                ViewGroup.LayoutParams.MATCH_PARENT));
        buttonLayout.addView(gap);

        // No text is set here; updateSelectionState supplies "重新添加" or "计划回收" according to
        // selectedOption.
        confirmButton = new TextView(requireActivity());
        confirmButton.setTextSize(15);
        confirmButton.setTextColor(0xFFFFFFFF);
        confirmButton.setBackgroundResource(R.drawable.shape_one_on_one_enroll_confirm_btn);
        confirmButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        confirmButton.setLayoutParams(confirmParams);
        buttonLayout.addView(confirmButton);
    }

    /**
     * 构建底部提示框。
     */
    private LinearLayout buildNoticeView(LinearLayout root) {
        // The caller stores the returned strip in the noticeLayout field.
        LinearLayout noticeLayout = new LinearLayout(requireActivity());
        noticeLayout.setOrientation(LinearLayout.HORIZONTAL);
        noticeLayout.setGravity(Gravity.CENTER_VERTICAL);
        noticeLayout.setBackgroundResource(R.drawable.shape_one_on_one_enroll_notice_bg);
        int padding = TrackingCodes.dpInPixels.get(6);
        noticeLayout.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noticeParams.topMargin = TrackingCodes.dpInPixels.get(14);
        noticeLayout.setLayoutParams(noticeParams);
        root.addView(noticeLayout);

        ImageView icon = new ImageView(requireActivity());
        icon.setImageResource(R.mipmap.one_on_one_notice_icon);
        int iconSize = TrackingCodes.dpInPixels.get(20);
        icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        noticeLayout.addView(icon);

        TextView noticeText = new TextView(requireActivity());
        noticeText.setTextSize(12);
        noticeText.setTextColor(0xFFFF6C3E);
        // Kept to one line with an ellipsis at the end, so on narrow screens the strip does not
        // grow taller; the text is truncated instead.
        noticeText.setSingleLine(true);
        noticeText.setEllipsize(android.text.TextUtils.TruncateAt.END);
        noticeText.setText("计划回收后将不再展示，您可以重新选择其他计划");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = AndroidUtilities.dp(4.0F);
        noticeText.setLayoutParams(textParams);
        noticeLayout.addView(noticeText);
        return noticeLayout;
    }

    /**
     * 构建单个适龄处理方式选项卡片。
     */
    private LinearLayout buildOptionItem(LinearLayout root, boolean addChildOption) {
        // Each card starts with the card background resource, and updateSelectionState replaces it
        // with the selected or normal option background straight after building.
        LinearLayout item = new LinearLayout(requireActivity());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setBackgroundResource(R.drawable.shape_one_on_one_enroll_card_bg);
        int padding = TrackingCodes.dpInPixels.get(14);
        int verticalPadding = TrackingCodes.dpInPixels.get(12);
        item.setPadding(padding, verticalPadding, padding, verticalPadding);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.topMargin = TrackingCodes.dpInPixels.get(12);
        item.setLayoutParams(itemParams);
        root.addView(item);

        LinearLayout topLayout = new LinearLayout(requireActivity());
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.setGravity(Gravity.TOP);
        item.addView(topLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView radioIcon = new ImageView(requireActivity());
        int radioSize = AndroidUtilities.dp(18.0F);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(radioSize, radioSize);
        // The small top margin moves the radio icon down relative to the first line of the title,
        // since the row uses TOP gravity.
        iconParams.topMargin = AndroidUtilities.dp(2.0F);
        radioIcon.setLayoutParams(iconParams);
        topLayout.addView(radioIcon);

        LinearLayout contentLayout = new LinearLayout(requireActivity());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        contentParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        contentLayout.setLayoutParams(contentParams);
        topLayout.addView(contentLayout);

        TextView titleView = new TextView(requireActivity());
        titleView.setTextSize(15);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(0xFF333333);
        titleView.setText(addChildOption ? "添加适龄孩子" : "申请回收计划");
        titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(titleView);

        TextView descView = new TextView(requireActivity());
        descView.setTextSize(12);
        descView.setTextColor(0xFF666666);
        descView.setLineSpacing(0, 1.3f);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = TrackingCodes.dpInPixels.get(4);
        descView.setLayoutParams(descParams);
        contentLayout.addView(descView);

        // The add card keeps references to its title, description and radio, while the recycle
        // card keeps only its description and radio. updateSelectionState null-checks each one, so
        // the missing recycle title is tolerated.
        if (addChildOption) {
            addOptionTitle = titleView;
            addOptionDesc = descView;
            addOptionRadio = radioIcon;
        } else {
            recycleOptionDesc = descView;
            recycleOptionRadio = radioIcon;
        }

        // The lambda captures addChildOption, so each card always selects its own option however
        // many times it is tapped.
        item.setOnClickListener(v -> onOptionSelected(addChildOption, v));
        return item;
    }

    /**
     * 切换当前选中的适龄处理方式。
     */
    private void onOptionSelected(boolean addChildOption, View item) {
        // Returns early when the tapped card is already selected, which avoids a redundant redraw.
        int target = addChildOption ? OPTION_ADD_CHILD : OPTION_RECYCLE;
        if (selectedOption == target) return;
        selectedOption = target;
        updateSelectionState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, hence the check. The
        // window layout is set in onStart, when the window exists, so the card can span the width
        // minus its own margins.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
            // Back presses and outside touches close the dialog through its own cancel path, which
            // calls neither onCancel nor onConfirm on the listener here.
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
