/*
 * Builds and runs a centered dialog for cancelling a one-on-one enrollment, with the whole view
 * tree assembled in code instead of inflated from a layout file. A caller first picks the screen
 * with showCancelConfirmView or showCannotCancelView, passing the prior cancel count and a
 * listener, and only then shows the fragment, because onCreateView reads those fields to decide
 * which builder runs. Both builders share createRootLayout, createCardContent and addCloseButton,
 * so each screen is a layered card followed by a round close icon below it. Every tappable control
 * goes to a handler that drops rapid repeat taps, notifies the listener if one is set, and then
 * dismisses.
 */
package com.pridavan.dyzx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ActivityStack;

import www.yishanxiang.R;

/**
 * 1V1取消报名弹窗
 * 两种视图：
 * - VIEW_CANCEL_CONFIRM(0)：取消报名确认弹窗（有剩余取消次数）
 * - VIEW_CANNOT_CANCEL(1)：已达上限无法取消弹窗
 */
public class OneOnOneCancelEnrollDialog extends DialogFragment {

    /**
     * Screen selectors read once in onCreateView; any other value of viewMode falls through to the
     * confirm screen.
     */
    private static final int VIEW_CANCEL_CONFIRM = 0;
    private static final int VIEW_CANNOT_CANCEL = 1;
    private static final int COLOR_TITLE = 0xFF333333;
    private static final int COLOR_PRIMARY = 0xFFFF673B;
    private static final int COLOR_WHITE = 0xFFFFFFFF;
    private static final int COLOR_RED = 0xFFFF673B;
    /**
     * Defaults to the confirm screen, so a fragment shown without calling either setter builds
     * that screen with the defaults below.
     */
    private int viewMode = VIEW_CANCEL_CONFIRM;
    /**
     * Shown in the confirm screen's hint; only showCancelConfirmView recomputes it, so the
     * cannot-cancel screen never uses it.
     */
    private int remainingChances = 2;
    private int totalChances = 2;
    /**
     * Number of cancellations already made, inserted into the cannot-cancel message and kept as
     * given with no clamping.
     */
    private int cancelCount = 0;
    /**
     * Set in onAttach and used as the Context for every view built here, so the builders only work
     * after the fragment is attached.
     */
    private Activity activity;
    private OnCancelEnrollListener cancelListener;
    /**
     * Kept as a field so its text can be filled in after the rest of the confirm card has been
     * built.
     */
    private TextView remainingHintView;

    /**
     * Callbacks fired just before the dialog dismisses itself; back-press and outside-tap
     * dismissals allowed in onStart do not go through either method.
     */
    public interface OnCancelEnrollListener {
        /** 用户确认取消报名 */
        void onCancelConfirmed();

        /** 关闭弹窗（关闭按钮、「再想想」按钮或无法取消弹窗的确认按钮） */
        void onCloseRequested();
    }

    /**
     * Must run before the view is created; it only stores state, and the limit of two
     * cancellations is fixed here rather than taken from the caller.
     */
    public void showCancelConfirmView(int alreadyCancelCount, OnCancelEnrollListener listener) {
        this.viewMode = VIEW_CANCEL_CONFIRM;
        this.cancelCount = alreadyCancelCount;
        totalChances = 2;
        // Clamped at zero so the hint never shows a negative count: 0 prior cancels gives 2, 1
        // gives 1, and 3 gives 0 rather than -1.
        remainingChances = Math.max(0, 2 - alreadyCancelCount);
        this.cancelListener = listener;
    }

    /**
     * Leaves remainingChances and totalChances untouched, since the cannot-cancel screen shows
     * only cancelCount.
     */
    public void showCannotCancelView(int alreadyCancelCount, OnCancelEnrollListener listener) {
        this.viewMode = VIEW_CANNOT_CANCEL;
        this.cancelCount = alreadyCancelCount;
        this.cancelListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host Context to be an Activity; any other Context throws
        // ClassCastException at attach time.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies the style when it creates its Dialog, so setStyle has to be
        // called here, before that happens.
        setStyle(STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The mode is read only when the view is built; changing it later does not rebuild an
        // already created view.
        if (viewMode == VIEW_CANNOT_CANCEL) {
            return buildCannotCancelView();
        }
        return buildCancelConfirmView();
    }

    /**
     * 构建取消报名确认视图
     * 卡片内部包含标题/提示/步骤/按钮
     */
    private View buildCancelConfirmView() {
        // Root must exist first: createCardContent adds the card to it, and addCloseButton later
        // appends the close icon beneath that card.
        LinearLayout root = createRootLayout();
        LinearLayout cardContent = createCardContent(root);
        // 标题「【取消报名】」
        TextView tvTitle = new TextView(activity);
        tvTitle.setText("【取消报名】");
        tvTitle.setTextSize(20);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvTitle.setTextColor(COLOR_TITLE);
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = TrackingCodes.dpInPixels.get(38);
        tvTitle.setLayoutParams(titleLp);
        cardContent.addView(tvTitle);

        // 提示文案
        TextView tvSubtitle = new TextView(activity);
        tvSubtitle.setText("您确定要取消本次报名？");
        tvSubtitle.setTextSize(16);
        tvSubtitle.setTypeface(tvSubtitle.getTypeface(), Typeface.BOLD);
        tvSubtitle.setTextColor(COLOR_RED);
        tvSubtitle.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams subtitleLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleLp.topMargin = TrackingCodes.dpInPixels.get(16);
        tvSubtitle.setLayoutParams(subtitleLp);
        cardContent.addView(tvSubtitle);
        // Text is left empty here and filled in near the end of this method from remainingChances
        // and totalChances.
        remainingHintView = new TextView(activity);
        remainingHintView.setTextSize(14);
        remainingHintView.setTypeface(remainingHintView.getTypeface(), Typeface.BOLD);
        remainingHintView.setTextColor(COLOR_TITLE);
        remainingHintView.setGravity(Gravity.START);
        LinearLayout.LayoutParams remainingBelowLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        remainingBelowLp.topMargin = TrackingCodes.dpInPixels.get(24);
        remainingHintView.setLayoutParams(remainingBelowLp);
        cardContent.addView(remainingHintView);

        View dashLine = new View(activity);
        dashLine.setBackgroundResource(R.drawable.shape_one_on_one_cancel_dash_line);
        // Draws the dash-line drawable on a software layer instead of the hardware-accelerated
        // path.
        dashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LinearLayout.LayoutParams dashLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dpToPxCeil(1));
        dashLp.topMargin = TrackingCodes.dpInPixels.get(13);
        dashLine.setLayoutParams(dashLp);
        cardContent.addView(dashLine);

        // 第1次取消说明
        LinearLayout item1 = createCancelTipItem("第1次取消：可再次报名");
        ((LinearLayout.LayoutParams) item1.getLayoutParams()).topMargin = TrackingCodes.dpInPixels.get(13);
        cardContent.addView(item1);

        // 第2次取消说明
        LinearLayout item2 = createCancelTipItem("第2次取消：取消后再次报名计划将无法再次取消报名");
        ((LinearLayout.LayoutParams) item2.getLayoutParams()).topMargin = TrackingCodes.dpInPixels.get(12);
        cardContent.addView(item2);

        // 按钮区域（「再想想」+ 「确认取消」）
        LinearLayout buttonRow = new LinearLayout(activity);
        // Both buttons get width 0 with weight 1, so after the fixed gap view they split the
        // remaining row width equally.
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams btnRowLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(42));
        btnRowLp.topMargin = TrackingCodes.dpInPixels.get(24);
        buttonRow.setLayoutParams(btnRowLp);
        cardContent.addView(buttonRow);

        // 「再想想」按钮
        TextView tvRetain = new TextView(activity);
        tvRetain.setText("再想想");
        tvRetain.setTextSize(15);
        tvRetain.setTextColor(COLOR_PRIMARY);
        tvRetain.setBackgroundResource(R.drawable.shape_one_on_one_enroll_cancel_btn);
        tvRetain.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams retainLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tvRetain.setLayoutParams(retainLp);
        buttonRow.addView(tvRetain);
        // 按钮间距
        View btnGapView = new View(activity);
        // Fixed-width spacer between the two weighted buttons; it takes its width before the
        // weights share out what is left.
        LinearLayout.LayoutParams gapLp = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(12),
                ViewGroup.LayoutParams.MATCH_PARENT);
        btnGapView.setLayoutParams(gapLp);
        buttonRow.addView(btnGapView);

        // 「确认取消」按钮
        TextView tvConfirm = new TextView(activity);
        tvConfirm.setText("确认取消");
        tvConfirm.setTextSize(15);
        tvConfirm.setTextColor(COLOR_WHITE);
        tvConfirm.setBackgroundResource(R.drawable.shape_one_on_one_enroll_confirm_btn);
        tvConfirm.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams confirmLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tvConfirm.setLayoutParams(confirmLp);
        buttonRow.addView(tvConfirm);
        // Called after the card is complete so the close icon lands below the card in the vertical
        // root.
        addCloseButton(root);

        if (remainingHintView != null) {
            // With one prior cancel this reads "您还有1次取消机会（共2次）", from remainingChances 1 and
            // totalChances 2.
            remainingHintView.setText("您还有" + remainingChances + "次取消机会（共" + totalChances + "次）");
        }

        // Method references bind the handlers to this fragment instance, so each click reaches the
        // current listener field.
        tvRetain.setOnClickListener(this::onRetainClicked);
        tvConfirm.setOnClickListener(this::onConfirmClicked);
        return root;
    }

    /**
     * 构建无法取消报名视图
     */
    private View buildCannotCancelView() {
        LinearLayout root = createRootLayout();
        LinearLayout cardContent = createCardContent(root);

        // 标题「【无法取消】」
        TextView tvTitle = new TextView(activity);
        tvTitle.setText("【无法取消】");
        tvTitle.setTextSize(20);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvTitle.setTextColor(COLOR_TITLE);
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = TrackingCodes.dpInPixels.get(38);
        tvTitle.setLayoutParams(titleLp);
        cardContent.addView(tvTitle);

        // 主提示文案
        TextView tvMsg = new TextView(activity);
        // The count comes straight from cancelCount, so whatever number the caller passed to
        // showCannotCancelView is shown, including zero.
        tvMsg.setText("您已经取消该计划" + cancelCount + "次报名\n已到达取消上限，无法再次取消");
        tvMsg.setTextSize(16);
        tvMsg.setTextColor(0xFF333333);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setLineSpacing(AndroidUtilities.dpToPxCeil(6), 1f);
        LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgLp.topMargin = TrackingCodes.dpInPixels.get(24);
        tvMsg.setLayoutParams(msgLp);
        cardContent.addView(tvMsg);

        // 特殊情况联系说明（提示框背景）
        TextView tvSpecial = new TextView(activity);
        tvSpecial.setText("如有特殊情况，请联系你的陪跑师或客服处理");
        tvSpecial.setTextSize(13);
        tvSpecial.setTextColor(0xFF999999);
        tvSpecial.setBackgroundResource(R.drawable.shape_one_on_one_cancel_tip_box);
        tvSpecial.setLineSpacing(AndroidUtilities.dpToPxCeil(4), 1f);
        int specPadH = TrackingCodes.dpInPixels.get(14);
        int specPadV = TrackingCodes.dpInPixels.get(13);
        // Same horizontal and vertical padding on both sides keeps the text inset inside the tip
        // box background.
        tvSpecial.setPadding(specPadH, specPadV, specPadH, specPadV);
        LinearLayout.LayoutParams specLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        specLp.topMargin = TrackingCodes.dpInPixels.get(24);
        tvSpecial.setLayoutParams(specLp);
        cardContent.addView(tvSpecial);

        // 「我知道了」按钮
        TextView tvAck = new TextView(activity);
        tvAck.setText("我知道了");
        tvAck.setTextSize(15);
        tvAck.setTextColor(COLOR_WHITE);
        tvAck.setBackgroundResource(R.drawable.shape_one_on_one_enroll_confirm_btn);
        tvAck.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams ackLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(42));
        ackLp.topMargin = TrackingCodes.dpInPixels.get(24);
        tvAck.setLayoutParams(ackLp);
        cardContent.addView(tvAck);
        // The close icon appears on both screens, built the same way and routed to onCloseClicked.
        addCloseButton(root);
        tvAck.setOnClickListener(this::onAcknowledgeClicked);
        return root;
    }

    private LinearLayout createRootLayout() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Transparent so only the card's own backgrounds show; the area around the card is drawn
        // by the dialog window and its style.
        root.setBackgroundColor(Color.TRANSPARENT);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Returns the inner column that callers add rows to, not the outer frame, so text sits above
     * both background layers.
     */
    private LinearLayout createCardContent(LinearLayout root) {
        FrameLayout cardFrame = new FrameLayout(activity);
        LinearLayout.LayoutParams frameLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The horizontal inset is applied to the frame, so the background, top image and content
        // column all share the same width.
        frameLp.leftMargin = frameLp.rightMargin = TrackingCodes.dpInPixels.get(27);
        cardFrame.setLayoutParams(frameLp);
        root.addView(cardFrame);
        int px30 = TrackingCodes.dpInPixels.get(30);
        // Fixed-height header image; the content column has no top padding, so each title's top
        // margin alone decides how far down it sits over this image.
        int topBgHeight = AndroidUtilities.dpToPxCeil(189);
        LinearLayout bgLayer = new LinearLayout(activity);
        bgLayer.setBackgroundResource(R.drawable.shape_one_on_one_enroll_card_bg);
        bgLayer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FrameLayout draws children in the order they are added: this full-size background first,
        // then the header image, then the content column on top.
        cardFrame.addView(bgLayer);
        ImageView ivTopBg = new ImageView(activity);
        ivTopBg.setId(View.generateViewId());
        ivTopBg.setImageResource(R.mipmap.one_on_one_enroll_top_bg);
        ivTopBg.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams topBgLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, topBgHeight);
        topBgLp.gravity = Gravity.TOP;
        ivTopBg.setLayoutParams(topBgLp);
        cardFrame.addView(ivTopBg);
        LinearLayout cardContent = new LinearLayout(activity);
        cardContent.setOrientation(LinearLayout.VERTICAL);
        // No top padding on purpose; the side and bottom padding keep content inside the card's
        // rounded background.
        cardContent.setPadding(px30, 0, px30, px30);
        cardContent.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cardFrame.addView(cardContent);
        return cardContent;
    }

    /**
     * 创建取消说明步骤条目（圆点 + 文字）
     * 例如：「第1次取消：可再次报名」
     */
    private LinearLayout createCancelTipItem(String stepText) {
        // Each item is a row with a small dot aligned to the top of a text column that wraps onto
        // several lines.
        LinearLayout item = new LinearLayout(activity);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.TOP);
        item.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 圆点
        ImageView dot = new ImageView(activity);
        dot.setImageResource(R.drawable.shape_one_on_one_cancel_dot);
        int px5 = TrackingCodes.dpInPixels.get(5);
        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(px5, px5);
        // The top margin pushes the dot down toward the first text line, since the row aligns
        // children to the top.
        dotLp.topMargin = TrackingCodes.dpInPixels.get(6);
        dotLp.rightMargin = TrackingCodes.dpInPixels.get(6);
        dot.setLayoutParams(dotLp);
        item.addView(dot);
        TextView tvText = new TextView(activity);
        tvText.setText(stepText);
        tvText.setTextSize(12);
        tvText.setTextColor(0xFF666666);
        tvText.setLineSpacing(AndroidUtilities.dpToPxCeil(3), 1f);
        // Width 0 with weight 1 lets the text fill the space after the dot and wrap instead of
        // running past the card edge.
        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        tvText.setLayoutParams(tvLp);
        item.addView(tvText);
        return item;
    }

    /**
     * Wraps the icon in a full-width centered column so the fixed-size icon sits horizontally
     * centered below the card.
     */
    private void addCloseButton(LinearLayout root) {
        LinearLayout closeWrap = new LinearLayout(activity);
        closeWrap.setOrientation(LinearLayout.VERTICAL);
        closeWrap.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams closeWrapLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeWrapLp.topMargin = TrackingCodes.dpInPixels.get(24);
        closeWrap.setLayoutParams(closeWrapLp);
        root.addView(closeWrap);
        ImageView ivClose = new ImageView(activity);
        ivClose.setId(View.generateViewId());
        ivClose.setImageResource(R.mipmap.one_on_one_enroll_close_icon);
        int px36 = TrackingCodes.dpInPixels.get(36);
        ivClose.setLayoutParams(new LinearLayout.LayoutParams(px36, px36));
        closeWrap.addView(ivClose);
        ivClose.setOnClickListener(this::onCloseClicked);
    }

    /**
     * When ActivityStack.isRapidClick returns true the tap is dropped entirely: no callback and no
     * dismiss.
     */
    private void onCloseClicked(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (cancelListener != null) {
            cancelListener.onCloseRequested();
        }
        dismiss();
    }

    /**
     * Behaves like the close icon: it reports onCloseRequested, not a confirmation.
     */
    private void onRetainClicked(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (cancelListener != null) {
            cancelListener.onCloseRequested();
        }
        dismiss();
    }

    /**
     * The only handler that reports onCancelConfirmed; the listener runs before dismiss is called.
     */
    private void onConfirmClicked(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (cancelListener != null) {
            cancelListener.onCancelConfirmed();
        }
        dismiss();
    }

    /**
     * Used only on the cannot-cancel screen and reports the same close request as the close icon.
     */
    private void onAcknowledgeClicked(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (cancelListener != null) {
            cancelListener.onCloseRequested();
        }
        dismiss();
    }

    /**
     * Window sizing is set here because the Dialog and its window exist by onStart; the style from
     * onCreate alone does not set this width.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width with wrapped height, so the card's own margins set how far it sits from
            // the screen edges.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Back presses and outside taps dismiss the dialog without calling the listener,
            // because they do not go through the click handlers.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
