/*
 * Builds a centred notification dialog for pending to-do tasks entirely in code: a card, an icon
 * that rises above the card's top edge, a task count, two action buttons, and a close button below
 * the card. The caller sets the count and callback through setTaskCountAndListener before the view
 * is created. onCreateView reads the count once into countText and then wires the clicks through
 * initListeners. Each of the three clickable views calls the listener, if one is set, and then
 * dismisses. onStart sizes the window to full width and centres it.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;

import www.yishanxiang.R;

/**
 * 专属待办任务通知弹窗
 * 顶部装饰背景 + 中央图标 + 内容区 + 两个按钮 + 底部关闭按钮
 */
public class TodoTaskDialog extends DialogFragment {

    /**
     * These views are kept as fields so that initListeners, which runs after they are built, can
     * attach click handlers to them.
     */
    private TextView  countText, viewNowButton, laterButton;
    private ImageView closeButton;
    /**
     * This is only read when onCreateView builds countText, so setting it after the view exists
     * does not change the number shown.
     */
    private int       taskCount;
    /**
     * This may stay null; every click handler checks it and still dismisses the dialog when it is
     * absent.
     */
    private OnTodoTaskListener listener;

    /**
     * onLater is fired by both the later button and the close icon, so the caller cannot tell
     * those two apart.
     */
    public interface OnTodoTaskListener {
        void onConfirm();
        void onLater();
    }

    /**
     * This must be called before the fragment creates its view. Neither value is placed in the
     * fragment arguments; both live only in these fields.
     */
    public void setTaskCountAndListener(int taskCount, OnTodoTaskListener listener) {
        this.taskCount = taskCount;
        this.listener  = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // here and not in onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Some spacings come from TrackingCodes.dpInPixels lookups and others from
        // AndroidUtilities.dpToPxCeil, so the two sources are mixed throughout this layout.
        int horizontalMargin = TrackingCodes.dpInPixels.get(27);
        int contentPadding   = TrackingCodes.dpInPixels.get(20);
        int titleMarginTop   = TrackingCodes.dpInPixels.get(12);
        int buttonMarginTop  = TrackingCodes.dpInPixels.get(24);
        int buttonHeight     = TrackingCodes.dpInPixels.get(44);

        // ==================== 尺寸计算 ====================
        int iconSize    = AndroidUtilities.dpToPxCeil(90);
        // Integer division: if iconSize were 271 px, the overlap would be 90 and whiteTop 181.
        int iconOverlap = iconSize / 3;
        // whiteTop is used as the content's top padding. It reserves room for the part of the icon
        // that hangs down inside the card.
        int whiteTop    = iconSize - iconOverlap;

        // ==================== 根布局 ====================
        LinearLayout root = new LinearLayout(requireActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.TRANSPARENT);
        // Clipping is turned off on both root and card so the icon, pulled above the card by a
        // negative margin, is still drawn.
        root.setClipChildren(false);
        root.setClipToPadding(false);
        ViewGroup.LayoutParams rootLP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(rootLP);

        // ==================== 弹窗卡片容器 ====================
        FrameLayout card = new FrameLayout(requireActivity());
        card.setClipChildren(false);
        card.setClipToPadding(false);
        LinearLayout.LayoutParams cardLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardLP.leftMargin  = horizontalMargin;
        cardLP.rightMargin = horizontalMargin;
        // This top margin equals the icon's negative margin, so the icon's top edge lines up with
        // the root's top and the icon is not pushed off-screen.
        cardLP.topMargin   = iconOverlap + AndroidUtilities.dpToPxCeil(10);
        card.setLayoutParams(cardLP);
        root.addView(card);

        // ==================== 卡片背景层 ====================
        LinearLayout whiteBg = new LinearLayout(requireActivity());
        whiteBg.setBackgroundResource(R.drawable.shape_one_on_one_enroll_card_bg);
        // The card wraps its content, so this background takes its height from the content layout
        // added later.
        FrameLayout.LayoutParams whiteLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        whiteBg.setLayoutParams(whiteLP);
        card.addView(whiteBg);

        // ==================== 顶部装饰背景 ====================
        ImageView decorBg = new ImageView(requireActivity());
        // FrameLayout draws its children in the order they are added. This decoration therefore
        // paints over the white background but under the content and the icon.
        decorBg.setImageResource(R.mipmap.bg_todo_task_top);
        decorBg.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams decorLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        decorLP.gravity = Gravity.TOP;
        decorBg.setLayoutParams(decorLP);
        card.addView(decorBg);

        // ==================== 内容区域 ====================
        LinearLayout contentLayout = new LinearLayout(requireActivity());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The bottom padding reuses buttonMarginTop, so the gap below the buttons matches the gap
        // above them.
        contentLayout.setPadding(contentPadding, whiteTop, contentPadding, buttonMarginTop);
        FrameLayout.LayoutParams contentLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentLP);
        card.addView(contentLayout);

        // ==================== 中央图标 ====================
        ImageView centerIcon = new ImageView(requireActivity());
        centerIcon.setImageResource(R.mipmap.ic_todo_task);
        centerIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams iconLP = new FrameLayout.LayoutParams(iconSize, iconSize);
        iconLP.gravity    = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The icon sits iconOverlap + 10 dp above the card and reaches iconSize − iconOverlap − 10
        // dp into it. The content padding of whiteTop then leaves a 10 dp gap before the title's
        // own 16 dp margin.
        iconLP.topMargin  = -iconOverlap - AndroidUtilities.dpToPxCeil(10);
        centerIcon.setLayoutParams(iconLP);
        // The icon is added last so it draws on top of every other card layer.
        card.addView(centerIcon);

        // ==================== 标题 ====================
        TextView titleText = new TextView(requireActivity());
        titleText.setText("【专属待办】");
        titleText.setTextSize(20);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLP.topMargin = AndroidUtilities.dpToPxCeil(16);
        titleText.setLayoutParams(titleLP);
        contentLayout.addView(titleText);

        // ==================== 副标题 ====================
        TextView subTitle = new TextView(requireActivity());
        subTitle.setText("为您下发了新的专属待办任务");
        subTitle.setTextSize(14);
        subTitle.setTextColor(Color.parseColor("#666666"));
        subTitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams subTitleLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subTitleLP.topMargin = titleMarginTop;
        subTitle.setLayoutParams(subTitleLP);
        contentLayout.addView(subTitle);

        // ==================== 任务数量显示 ====================
        LinearLayout countLayout = new LinearLayout(requireActivity());
        countLayout.setOrientation(LinearLayout.HORIZONTAL);
        countLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams countLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countLP.topMargin = AndroidUtilities.dpToPxCeil(20);
        countLayout.setLayoutParams(countLP);
        contentLayout.addView(countLayout);

        // 数量数字
        countText = new TextView(requireActivity());
        // The count is shown as a plain integer with no bounds check, so zero or a negative value
        // appears as given.
        countText.setText(String.valueOf(taskCount));
        countText.setTextSize(36);
        countText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        countText.setTextColor(0xFFFF673B);
        countText.setGravity(Gravity.CENTER);
        countLayout.addView(countText);

        // 单位文字
        TextView unitText = new TextView(requireActivity());
        unitText.setText("个");
        unitText.setTextSize(16);
        unitText.setTextColor(Color.parseColor("#333333"));
        unitText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams unitLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unitLP.leftMargin = AndroidUtilities.dpToPxCeil(4);
        unitText.setLayoutParams(unitLP);
        countLayout.addView(unitText);

        // ==================== 按钮容器 ====================
        LinearLayout btnContainer = new LinearLayout(requireActivity());
        btnContainer.setOrientation(LinearLayout.HORIZONTAL);
        btnContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams btnContainerLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnContainerLP.topMargin = buttonMarginTop;
        btnContainer.setLayoutParams(btnContainerLP);
        contentLayout.addView(btnContainer);

        // ==================== 稍后查看按钮 ====================
        laterButton = new TextView(requireActivity());
        laterButton.setText("稍后查看");
        laterButton.setTextSize(15);
        laterButton.setTextColor(0xFFFF673B);
        laterButton.setGravity(Gravity.CENTER);
        laterButton.setBackgroundResource(R.drawable.shape_one_on_one_btn_outline);
        // Zero width with weight 1 on both buttons splits the row equally. The 8 dp margins on
        // each side of the pair make a 16 dp gap between them.
        LinearLayout.LayoutParams laterLP = new LinearLayout.LayoutParams(0, buttonHeight, 1);
        laterLP.rightMargin = AndroidUtilities.dpToPxCeil(8);
        laterButton.setLayoutParams(laterLP);
        btnContainer.addView(laterButton);

        // ==================== 立即查看按钮 ====================
        viewNowButton = new TextView(requireActivity());
        viewNowButton.setText("立即查看");
        viewNowButton.setTextSize(15);
        viewNowButton.setTextColor(Color.WHITE);
        viewNowButton.setGravity(Gravity.CENTER);
        viewNowButton.setBackgroundResource(R.drawable.shape_one_on_one_enroll_confirm_btn);
        LinearLayout.LayoutParams viewNowLP = new LinearLayout.LayoutParams(0, buttonHeight, 1);
        viewNowLP.leftMargin = AndroidUtilities.dpToPxCeil(8);
        viewNowButton.setLayoutParams(viewNowLP);
        btnContainer.addView(viewNowButton);

        // ==================== 关闭按钮 ====================
        LinearLayout closeBtnContainer = new LinearLayout(requireActivity());
        closeBtnContainer.setOrientation(LinearLayout.VERTICAL);
        closeBtnContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams closeCLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeCLP.topMargin = buttonMarginTop;
        closeBtnContainer.setLayoutParams(closeCLP);
        // This container is a child of root, not of the card, so the close icon sits below the
        // card and outside its background.
        root.addView(closeBtnContainer);

        closeButton = new ImageView(requireActivity());
        closeButton.setImageResource(R.mipmap.one_on_one_enroll_close_icon);
        int closeSize = TrackingCodes.dpInPixels.get(36);
        LinearLayout.LayoutParams closeIconLP = new LinearLayout.LayoutParams(closeSize, closeSize);
        closeButton.setLayoutParams(closeIconLP);
        closeBtnContainer.addView(closeButton);

        // This must run after the three views above are assigned, because each handler is attached
        // only when its view is non-null.
        initListeners();
        return root;
    }

    /**
     * All three handlers follow the same order: report the click, notify the listener if one is
     * set, then dismiss with dismissAllowingStateLoss so dismissal does not fail after state is
     * saved.
     */
    private void initListeners() {
        if (laterButton != null) {
            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is passed to ViewClickInjector for automatic tracking before the
                    // listener callback runs.
                    ViewClickInjector.viewOnClick(this, v);
                    if (listener != null) {
                        listener.onLater();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        if (viewNowButton != null) {
            viewNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (listener != null) {
                        // The close icon reuses onLater, so closing and choosing later look
                        // identical to the caller.
                        listener.onLater();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Window sizing is done in onStart, after super.onStart, when the dialog and its
            // window exist. Full width lets the card's horizontal margins decide how wide it
            // appears.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Cancelling with back or an outside touch dismisses without calling either listener
            // method, since no cancel handling is set here.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
