/*
 * Builds a centered card dialog in code whose text, visible rows and buttons depend on one of five
 * integer states, chosen by calling one of the show… methods (plus setAlreadyBought for the
 * purchase prompt) before the dialog is shown. onCreateView creates every view, then bindState
 * applies the chosen state once, then initListeners wires the close, cancel and confirm taps.
 * Cancel and confirm report to an OnBuySuccessListener before dismissing. In the purchase-prompt
 * state without a purchase, confirm instead sets a static flag and opens the member purchase page.
 * That flag is read and cleared later through consumeSuccessFlag.
 */
package com.pridavan.dyzx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import com.pridavan.dyzx.utils.RouteNavigator;

import www.yishanxiang.R;

/**
 * State and data fields are plain instance fields, not fragment arguments, so they hold only for
 * the instance that the show… method was called on.
 */
public class OneOnOneBuySuccessDialog extends DialogFragment {

    // 状态常量
    private static final int STATE_BUY_PROMPT = 0;      // 购买成功：《购买成功》
    /**
     * The state values are compared only for equality in bindState and onConfirmClick, so their
     * numeric order has no meaning; any value other than 1, 2, 3 or 4 is treated like
     * STATE_BUY_PROMPT.
     */
    private static final int STATE_BUY_SUCCESS = 2;      // 报名成功：《报名成功》
    private static final int STATE_ENROLL_CONFIRM = 4;   // 确认报名：《确认报名》
    private static final int STATE_BUY_CLICK = 1;        // 未购买会员，提示去购买
    private static final int STATE_NO_ENROLL = 3;        // 无报名权限提示
    private static final int COLOR_TEXT_PRIMARY = 0xFF333333;
    private static final int COLOR_TEXT_SECONDARY = 0xFF999999;
    private static final int COLOR_ACCENT_ORANGE = 0xFFFF673B;   // 橙色提示/版本
    private static final int COLOR_ACCENT_RED = 0xFFFF6C3E;      // 红色
    /**
     * Static, so one value is shared by every instance of this dialog; it is set in onConfirmClick
     * and read and cleared by consumeSuccessFlag.
     */
    private static boolean pendingSuccess = false;
    /**
     * Host activity saved in onAttach; every view is built with it as the Context and it is passed
     * to RouteNavigator.navigate.
     */
    private Activity activity;
    private ImageView closeButton;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleText;
    private TextView campNameText;
    private TextView openTimeText;
    private TextView versionText;
    private TextView congratsText;
    private ImageView statusIcon;
    private TextView tipView;
    private ImageView topBgImage;
    /**
     * Held as fields and changed in place by bindState, which reapplies them with setLayoutParams
     * or applyButtonLayout so that the new margins take effect.
     */
    private LinearLayout.LayoutParams buttonLayoutParams;
    private FrameLayout statusContainer;
    private LinearLayout noticeLayout;
    private View buttonDivider;
    private LinearLayout buttonLayout;
    private ImageView noticeIcon;
    private LinearLayout.LayoutParams campLayoutParams;
    // 当前状态
    private int state = STATE_BUY_PROMPT;
    // 数据
    private String campName;      // 营地名称
    private String openTime;      // 开营时间
    private String version;       // 版本信息
    private String hintText;      // 提示文案
    private String tipText;       // 跑马灯提示
    // 回调
    private OnBuySuccessListener buySuccessListener;
    /**
     * Read only by getUnpurchasedTip to pick the prompt text and passed as the "defType" extra
     * when opening the purchase page; set only through showBuyPrompt.
     */
    private int defType = 0;
    /**
     * Used only when state is STATE_BUY_CLICK: true makes confirm call onConfirm, false makes
     * confirm open the purchase page.
     */
    private boolean alreadyBought = false; // 是否已购买会员


    /**
     * Public so that code outside the dialog can also set or clear the shared pending flag.
     */
    public static void setSuccessFlag(boolean flag) {
        pendingSuccess = flag;
    }

    /**
     * Must run after onCreateView has created the three buttons, or these calls would act on null
     * fields; onCreateView calls it just before returning.
     */
    private void initListeners() {
        closeButton.setOnClickListener(v -> onCloseClick(v));
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * Closing from the icon dismisses without calling any listener method, unlike the cancel
     * button.
     */
    private void onCloseClick(View v) {
        // Returns without doing anything when ActivityStack.isRapidClick() reports true, so the
        // same check guards all three buttons.
        if (ActivityStack.isRapidClick()) return;
        dismiss();
    }

    /**
     * The listener is optional; with none set, cancel only dismisses.
     */
    private void onCancelClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        if (buySuccessListener != null) {
            buySuccessListener.onCancel();
        }
        dismiss();
    }

    /**
     * The dialog is dismissed at the end whichever branch runs, including after starting
     * navigation to the purchase page.
     */
    private void onConfirmClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        // Only the purchase-prompt state can leave the app flow; the no-enroll branch and the
        // final else both just call onConfirm when a listener exists.
        if (state == STATE_BUY_CLICK) {
            if (alreadyBought) {
                // 已购买会员，回调确认
                if (buySuccessListener != null) {
                    buySuccessListener.onConfirm();
                }
            } else {
                // 未购买会员，点击"去购买" → 跳转会员购买页
                setSuccessFlag(true);
                // defType goes along as an int extra so the purchase page gets the same value that
                // chose the prompt text.
                Bundle args = new Bundle();
                args.putInt("defType", defType);
                RouteNavigator.navigate(activity, "0", "/activity/membersilverac", args, "0");
            }
        } else if (state == STATE_NO_ENROLL) {
            if (buySuccessListener != null) {
                buySuccessListener.onConfirm();
            }
        } else {
            if (buySuccessListener != null) {
                buySuccessListener.onConfirm();
            }
        }
        dismiss();
    }

    /**
     * 动态应用 buttonLayout 的样式
     */
    private void applyButtonLayout() {
        // Guards against calls before onCreateView has created the button row and its params.
        if (buttonLayout != null && buttonLayoutParams != null) {
            buttonLayout.setLayoutParams(buttonLayoutParams);
        }
    }

    /**
     * Called once, from onCreateView; calling a show… method after the view exists does not redraw
     * it. Each branch sets visibility, text and margins for the views that state uses; views a
     * branch does not touch keep the values set in onCreateView.
     */
    private void bindState() {
        // 营地名称：有值才显示，各分支可再调整
        if (!TextUtils.isEmpty(campName)) {
            campNameText.setText(campName);
            campNameText.setVisibility(View.VISIBLE);
        } else {
            campNameText.setVisibility(View.GONE);
        }
        // Purchase prompt: only the title, the tip text in campNameText and two buttons remain
        // visible.
        if (state == STATE_BUY_CLICK) {
            statusContainer.setVisibility(View.GONE);
            openTimeText.setVisibility(View.GONE);
            versionText.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
            titleText.setText("【暂无法报名】");
            // 复用 campNameText 显示购买提示文案
            campNameText.setText(getUnpurchasedTip());
            campNameText.setVisibility(View.VISIBLE);
            cancelButton.setText("取消");
            confirmButton.setText("去购买");
            int confirmTextTopMargin = TrackingCodes.dpInPixels.get(30);
            campLayoutParams.topMargin = confirmTextTopMargin;
            campLayoutParams.leftMargin = 0;
            campLayoutParams.rightMargin = 0;
            campNameText.setLayoutParams(campLayoutParams);
            // The camp row's top margin is replaced with the value for 30 and the button row's
            // with the value for 48, both taken from TrackingCodes.dpInPixels.
            buttonLayoutParams.topMargin = TrackingCodes.dpInPixels.get(48);
            applyButtonLayout();
        } else if (state == STATE_NO_ENROLL) {
            statusContainer.setVisibility(View.GONE);
            openTimeText.setVisibility(View.GONE);
            versionText.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
            titleText.setText("【暂无法报名】");
            campNameText.setVisibility(View.VISIBLE);
            // 仅显示"我知道了"按钮，无"取消"
            cancelButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
            confirmButton.setText("我知道了");
            // 让确认按钮占满宽度并居中
            LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            // New params replace those from onCreateView, so with weight 1 and the side margins
            // the lone button fills the row minus the values for 40 on each side.
            confirmParams.leftMargin = TrackingCodes.dpInPixels.get(40);
            confirmParams.rightMargin = TrackingCodes.dpInPixels.get(40);
            confirmButton.setLayoutParams(confirmParams);
            int confirmTextTopMargin = TrackingCodes.dpInPixels.get(30);
            campLayoutParams.topMargin = confirmTextTopMargin;
            campLayoutParams.leftMargin = 0;
            campLayoutParams.rightMargin = 0;
            campNameText.setLayoutParams(campLayoutParams);
            buttonLayoutParams.topMargin = TrackingCodes.dpInPixels.get(48);
            applyButtonLayout();
        } else if (state == STATE_ENROLL_CONFIRM) {
            // 确认报名：展示营地名称、开营时间、版本信息（左对齐）、提示信息、取消+确认报名
            statusContainer.setVisibility(View.GONE);
            // statusIcon and congratsText sit inside statusContainer, so hiding the container
            // already hides them; they are hidden directly as well.
            statusIcon.setVisibility(View.GONE);
            congratsText.setVisibility(View.GONE);
            titleText.setText("【确认报名】");
            // 营地名称（左对齐）
            if (!TextUtils.isEmpty(campName)) {
                campNameText.setText("陪跑营：" + campName);
                campNameText.setTextColor(Color.BLACK);
                campNameText.setGravity(Gravity.START);
                campNameText.setVisibility(View.VISIBLE);
            }
            // 开营时间（左对齐）
            if (!TextUtils.isEmpty(openTime)) {
                openTimeText.setText("开营时间：" + openTime);
                openTimeText.setTextColor(Color.BLACK);
                openTimeText.setGravity(Gravity.START);
                openTimeText.setVisibility(View.VISIBLE);
            } else {
                openTimeText.setVisibility(View.GONE);
            }
            // 版本信息（左对齐，无标签样式）
            if (!TextUtils.isEmpty(version)) {
                // The version row gets a label prefix and loses the tag background and padding set
                // in onCreateView, so it reads as plain text like the rows above it.
                versionText.setText("版　本：" + version);
                versionText.setTextColor(Color.BLACK);
                versionText.setBackgroundResource(0);
                versionText.setPadding(0, 0, 0, 0);
                versionText.setGravity(Gravity.START);
                versionText.setVisibility(View.VISIBLE);
            } else {
                versionText.setVisibility(View.GONE);
            }
            // 提示信息（跑马灯）
            if (!TextUtils.isEmpty(tipText)) {
                tipView.setText(tipText);
                // Selecting the marquee text starts its scrolling.
                tipView.setSelected(true);
                noticeLayout.setVisibility(View.VISIBLE);
            } else {
                noticeLayout.setVisibility(View.GONE);
            }
            // 恢复双按钮，取消 + 确认报名
            cancelButton.setText("取消");
            cancelButton.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
            confirmButton.setText("确认报名");
            int confirmTextTopMargin = TrackingCodes.dpInPixels.get(21);
            campLayoutParams.topMargin = confirmTextTopMargin;
            campLayoutParams.leftMargin = 0;
            campLayoutParams.rightMargin = 0;
            campNameText.setLayoutParams(campLayoutParams);

            // 调整字段间距
            LinearLayout.LayoutParams openParams = (LinearLayout.LayoutParams) openTimeText.getLayoutParams();
            openParams.topMargin = TrackingCodes.dpInPixels.get(12);
            openTimeText.setLayoutParams(openParams);
            LinearLayout.LayoutParams versionParams = (LinearLayout.LayoutParams) versionText.getLayoutParams();
            versionParams.topMargin = TrackingCodes.dpInPixels.get(12);
            // Setting width to MATCH_PARENT lets the START text gravity place the version text on
            // the left edge, not centered in a narrow box.
            versionParams.gravity = Gravity.START;
            versionParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            versionText.setLayoutParams(versionParams);

            buttonLayoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
            applyButtonLayout();
        } else if (state == STATE_BUY_SUCCESS) {
            // 报名成功
            statusContainer.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
            // The congrats text is hidden in this state, so only the icon shows inside the status
            // container.
            congratsText.setVisibility(View.GONE);
            // The camp name is always hidden here, even if a campName is still set from an earlier
            // call.
            campNameText.setVisibility(View.GONE);
            titleText.setText("【报名成功】");
            cancelButton.setText("取消");
            confirmButton.setText("去学习");
            // 开营时间
            if (!TextUtils.isEmpty(openTime)) {
                // Unlike the enroll-confirm state, the text is shown without a label; the version
                // keeps its orange tag style from onCreateView.
                openTimeText.setText(openTime);
                openTimeText.setVisibility(View.VISIBLE);
            } else {
                openTimeText.setVisibility(View.GONE);
            }
            // 版本信息
            if (!TextUtils.isEmpty(version)) {
                versionText.setText(version);
                versionText.setVisibility(View.VISIBLE);
            } else {
                versionText.setVisibility(View.GONE);
            }
            // 跑马灯内容
            if (!TextUtils.isEmpty(tipText)) {
                tipView.setText(tipText);
                tipView.setSelected(true); // 开启跑马灯
                noticeLayout.setVisibility(View.VISIBLE);
            } else {
                noticeLayout.setVisibility(View.GONE);
            }
            buttonLayoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
            applyButtonLayout();

        } else {
            // 购买成功状态
            statusContainer.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
            congratsText.setVisibility(View.VISIBLE);
            // An empty hintText keeps the default congrats text set in onCreateView, so a
            // non-empty hint only replaces it. The title keeps the "【购买成功】" text from
            // onCreateView.
            if (!TextUtils.isEmpty(hintText)) {
                congratsText.setText(hintText);
            }
            openTimeText.setVisibility(View.GONE);
            versionText.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
            // The camp row's top margin is reset to the value for 12 that onCreateView also used;
            // its side margins are left as they are.
            int campMarginTop = TrackingCodes.dpInPixels.get(12);
            campLayoutParams.topMargin = campMarginTop;
            campNameText.setLayoutParams(campLayoutParams);
            buttonLayoutParams.topMargin = TrackingCodes.dpInPixels.get(22);
            applyButtonLayout();
        }
    }

    /**
     * Values 3 and 7 share one text, 4 has its own, and every other value, including the default
     * 0, gets the generic text.
     */
    private String getUnpurchasedTip() {
        switch (defType) {
            case 3:
            case 7: // 卓越家族培养计划会员
                return "您尚未购买卓越家族培养计划会员权益\n购买会员后，即可参加陪跑营";
            case 4:
                return "您尚未购买卓越家族会员权益\n购买会员后，即可参加陪跑营";
            default:
                return "您尚未购买相关会员权益\n购买会员后，即可参加陪跑营";
        }
    }

    /**
     * Read-and-clear: after a true result the flag is false, so only the first call after
     * navigation sees true. Example: after a tap on "去购买", the first call returns true and a
     * second call returns false.
     */
    public static boolean consumeSuccessFlag() {
        boolean flag = pendingSuccess;
        pendingSuccess = false;
        return flag;
    }

    /**
     * Sets state 0 and keeps the earlier openTime, version and tipText; this state hides those
     * rows anyway.
     */
    public void showCampInfo(String campName, String hintText, OnBuySuccessListener listener) {
        this.campName = campName;
        this.hintText = hintText;
        this.buySuccessListener = listener;
        this.state = STATE_BUY_PROMPT;
    }

    /**
     * campName is not changed here, but this state hides the camp row, so an earlier value does
     * not show.
     */
    public void showEnrollSuccess(String openTime, String version, String tipText, OnBuySuccessListener listener) {
        this.state = STATE_BUY_SUCCESS;
        this.openTime = openTime;
        this.version = version;
        this.tipText = tipText;
        this.buySuccessListener = listener;
    }

    /**
     * The notice text is fixed, not passed in; it overwrites any tipText from an earlier call.
     */
    public void showEnrollConfirm(String campName, String openTime, String version, OnBuySuccessListener listener) {
        this.state = STATE_ENROLL_CONFIRM;
        this.campName = campName;
        this.openTime = openTime;
        this.version = version;
        this.tipText = "报名后陪跑师将与您联系，请留意微信或电话";
        this.buySuccessListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the context passed to onAttach to be an Activity; any other Context
        // throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-frame style so the dialog window draws only the views built below, with the theme
        // from the given style resource.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 1. 根容器：垂直排列（卡片 + 关闭按钮同级）
        LinearLayout rootContainer = new LinearLayout(activity);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        rootContainer.setBackgroundColor(Color.TRANSPARENT);
        rootContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // 2. 卡片容器（FrameLayout：叠加背景和内容）
        FrameLayout cardContainer = new FrameLayout(activity);
        // The card gets equal side margins from the value for 27 and wraps its content in height.
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = TrackingCodes.dpInPixels.get(27);
        cardParams.leftMargin = margin;
        cardParams.rightMargin = margin;
        cardContainer.setLayoutParams(cardParams);
        rootContainer.addView(cardContainer);

        // 3. 卡片背景
        int topBgHeight = TrackingCodes.dpInPixels.get(30);
        // Uses AndroidUtilities.dpToPxCeil, not the dpInPixels table, to set the fixed height of
        // the top image.
        int topImageHeight = AndroidUtilities.dpToPxCeil(189); // 顶部图片高度

        // First child of the FrameLayout, so it is drawn beneath the top image and the content;
        // MATCH_PARENT makes it follow the content's height.
        LinearLayout cardBgColor = new LinearLayout(activity);
        cardBgColor.setBackgroundResource(R.drawable.shape_one_on_one_enroll_card_bg);
        cardBgColor.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        cardContainer.addView(cardBgColor);

        // 顶部背景图（one_on_one_enroll_top_bg）
        topBgImage = new ImageView(activity);
        topBgImage.setId(View.generateViewId());
        topBgImage.setImageResource(R.mipmap.one_on_one_enroll_top_bg);
        // FIT_XY stretches the image to the card width and the fixed height, ignoring its aspect
        // ratio.
        topBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams topBgParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, topImageHeight);
        topBgParams.gravity = Gravity.TOP;
        topBgImage.setLayoutParams(topBgParams);
        cardContainer.addView(topBgImage);

        // 5. 内容容器（垂直布局）
        LinearLayout contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // The value for 30 is reused as left, right and bottom padding; the top has none because
        // the title's own top margin sets that space.
        contentLayout.setPadding(topBgHeight, 0, topBgHeight, topBgHeight);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentParams);
        cardContainer.addView(contentLayout);

        // 6. 标题
        titleText = new TextView(activity);
        titleText.setId(View.generateViewId());
        // Only the two prompt states get their title here; bindState then overwrites it for every
        // state except state 0, which keeps "【购买成功】".
        titleText.setText(state == STATE_BUY_CLICK || state == STATE_NO_ENROLL ? "【暂无法报名】" : "【购买成功】");
        titleText.setTextSize(20);
        titleText.setTypeface(titleText.getTypeface(), android.graphics.Typeface.BOLD);
        titleText.setTextColor(COLOR_TEXT_PRIMARY);
        titleText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = TrackingCodes.dpInPixels.get(38);
        titleText.setLayoutParams(titleParams);
        contentLayout.addView(titleText);

        // 7. 状态图标容器
        statusContainer = new FrameLayout(activity);
        LinearLayout.LayoutParams statusContainerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusContainerParams.topMargin = TrackingCodes.dpInPixels.get(14);
        statusContainer.setLayoutParams(statusContainerParams);
        contentLayout.addView(statusContainer);

        // 8. 状态图标
        statusIcon = new ImageView(activity);
        statusIcon.setId(View.generateViewId());
        statusIcon.setImageResource(R.mipmap.one_on_one_buy_success_icon);
        statusIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        statusIcon.setLayoutParams(iconParams);
        statusContainer.addView(statusIcon);

        // 9. 恭喜文案
        congratsText = new TextView(activity);
        congratsText.setId(View.generateViewId());
        congratsText.setText("恭喜您，购买成功！");
        congratsText.setTextSize(12);
        congratsText.setTextColor(COLOR_TEXT_SECONDARY);
        congratsText.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams congratsParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        congratsParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        congratsParams.bottomMargin = TrackingCodes.dpInPixels.get(2);
        congratsText.setLayoutParams(congratsParams);
        statusContainer.addView(congratsText);

        // 10. 营地名称
        campNameText = new TextView(activity);
        campNameText.setId(View.generateViewId());
        campNameText.setTextSize(14);
        campNameText.setTextColor(COLOR_TEXT_PRIMARY);
        campNameText.setGravity(Gravity.CENTER);
        // Stored in a field because bindState changes its margins per state and reapplies it.
        campLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int campMarginTop = TrackingCodes.dpInPixels.get(12);
        campLayoutParams.topMargin = campMarginTop;
        int campMarginLeft = TrackingCodes.dpInPixels.get(20);
        campLayoutParams.leftMargin = campMarginLeft;
        campLayoutParams.rightMargin = campMarginLeft;
        campNameText.setLayoutParams(campLayoutParams);
        contentLayout.addView(campNameText);

        // 11. 开营时间（布局在campName下面）
        openTimeText = new TextView(activity);
        openTimeText.setId(View.generateViewId());
        openTimeText.setTextSize(14);
        openTimeText.setTextColor(COLOR_TEXT_PRIMARY);
        openTimeText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams openTimeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        openTimeParams.topMargin = TrackingCodes.dpInPixels.get(26);
        openTimeText.setLayoutParams(openTimeParams);
        // Open time, version and the notice bar start hidden; only bindState shows them, and only
        // when their text is not empty.
        openTimeText.setVisibility(View.GONE);
        contentLayout.addView(openTimeText);

        // 12. 版本信息（橙色标签，布局在开营时间下面）
        versionText = new TextView(activity);
        versionText.setId(View.generateViewId());
        versionText.setTextSize(14);
        versionText.setTextColor(COLOR_ACCENT_ORANGE);
        // Default tag look: orange text on a rounded background with small padding, centered by
        // WRAP_CONTENT width. The enroll-confirm state removes this look.
        versionText.setBackgroundResource(R.drawable.shape_one_on_one_rights_tag_bg);
        versionText.setGravity(Gravity.CENTER);
        int versionPaddingH = TrackingCodes.dpInPixels.get(8);
        int versionPaddingV = TrackingCodes.dpInPixels.get(3);
        versionText.setPadding(versionPaddingH, versionPaddingV, versionPaddingH, versionPaddingV);
        LinearLayout.LayoutParams versionParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        versionParams.gravity = Gravity.CENTER_HORIZONTAL;
        versionParams.topMargin = TrackingCodes.dpInPixels.get(9);
        versionText.setLayoutParams(versionParams);
        versionText.setVisibility(View.GONE);
        contentLayout.addView(versionText);

        // 13. 跑马灯容器（布局在版本信息下面）
        noticeLayout = new LinearLayout(activity);
        noticeLayout.setOrientation(LinearLayout.HORIZONTAL);
        noticeLayout.setGravity(Gravity.CENTER_VERTICAL);
        noticeLayout.setBackgroundResource(R.drawable.shape_one_on_one_enroll_notice_bg);
        int noticePadding = TrackingCodes.dpInPixels.get(4);
        noticeLayout.setPadding(noticePadding, noticePadding, noticePadding, noticePadding);
        LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noticeParams.topMargin = TrackingCodes.dpInPixels.get(19);
        noticeLayout.setLayoutParams(noticeParams);

        // 跑马灯图标（one_on_one_notice_icon）
        noticeIcon = new ImageView(activity);
        noticeIcon.setId(View.generateViewId());
        noticeIcon.setImageResource(R.mipmap.one_on_one_notice_icon);
        int iconSize = TrackingCodes.dpInPixels.get(20);
        LinearLayout.LayoutParams noticeIconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        noticeIcon.setLayoutParams(noticeIconParams);
        noticeLayout.addView(noticeIcon);

        // 跑马灯文字（水平滚动）
        tipView = new TextView(activity) {
            @Override
            public boolean isFocused() {
                return true; // 强制始终返回 true，使 Marquee 永久滚动
            }
        };
        tipView.setId(View.generateViewId());
        tipView.setTextSize(12);
        tipView.setTextColor(COLOR_ACCENT_RED);
        tipView.setSingleLine(true);
        tipView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat without end.
        tipView.setMarqueeRepeatLimit(-1);
        tipView.setHorizontallyScrolling(true);
        tipView.setSelected(true);
        // Width 0 with weight 1 gives the text all the row width left after the icon, which the
        // marquee needs to scroll inside.
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        tipParams.leftMargin = AndroidUtilities.dpToPxCeil(2);
        tipView.setLayoutParams(tipParams);
        noticeLayout.addView(tipView);
        noticeLayout.setVisibility(View.GONE);
        contentLayout.addView(noticeLayout);

        // 14. 按钮容器（取消 + 确认）
        buttonLayout = new LinearLayout(activity);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Fixed row height from the value for 42; its top margin is changed per state by bindState
        // through this same params object.
        buttonLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(42));
        buttonLayoutParams.topMargin = TrackingCodes.dpInPixels.get(22);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        contentLayout.addView(buttonLayout);

        // 取消按钮
        cancelButton = new TextView(activity);
        cancelButton.setId(View.generateViewId());
        cancelButton.setText("取消");
        cancelButton.setTextSize(15);
        cancelButton.setTextColor(COLOR_ACCENT_ORANGE);
        cancelButton.setBackgroundResource(R.drawable.shape_one_on_one_enroll_cancel_btn);
        cancelButton.setGravity(Gravity.CENTER);
        // Cancel and confirm both have weight 1 and the divider a fixed width, so the two buttons
        // split the remaining width equally.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        cancelButton.setLayoutParams(cancelParams);
        buttonLayout.addView(cancelButton);

        // 按钮分隔线
        buttonDivider = new View(activity);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(12), ViewGroup.LayoutParams.MATCH_PARENT);
        buttonDivider.setLayoutParams(dividerParams);
        buttonLayout.addView(buttonDivider);

        // 确认按钮
        confirmButton = new TextView(activity);
        confirmButton.setId(View.generateViewId());
        confirmButton.setText("确认报名");
        confirmButton.setTextSize(15);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setBackgroundResource(R.drawable.shape_one_on_one_enroll_confirm_btn);
        confirmButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        confirmButton.setLayoutParams(confirmParams);
        buttonLayout.addView(confirmButton);

        // 关闭按钮垂直容器
        LinearLayout closeContainer = new LinearLayout(activity);
        closeContainer.setOrientation(LinearLayout.VERTICAL);
        closeContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams closeContainerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeContainerParams.topMargin = TrackingCodes.dpInPixels.get(24);
        closeContainer.setLayoutParams(closeContainerParams);
        rootContainer.addView(closeContainer);

        // 关闭按钮（同级，不在卡片容器内）
        closeButton = new ImageView(activity);
        closeButton.setId(View.generateViewId());
        closeButton.setImageResource(R.mipmap.one_on_one_enroll_close_icon);
        int closeSize = TrackingCodes.dpInPixels.get(36);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(closeSize, closeSize);
        closeButton.setLayoutParams(closeParams);
        closeContainer.addView(closeButton);

        // bindState must come after every view above is created, since each branch touches many of
        // these fields.
        bindState();
        // Listeners are set after bindState, so no tap can reach a half-configured dialog.
        initListeners();

        return rootContainer;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window size and gravity are set in onStart because the dialog window exists by then;
        // without this it would not stretch to full width.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Back press and outside touches dismiss the dialog without calling any listener
            // method.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Pair with setAlreadyBought to choose what the confirm button does; the default false makes
     * confirm open the purchase page.
     */
    public void showBuyPrompt(int defType, OnBuySuccessListener listener) {
        this.state = STATE_BUY_CLICK;
        this.defType = defType;
        this.buySuccessListener = listener;
    }

    /**
     * Other data fields keep earlier values, but this state hides the rows that use them.
     */
    public void showNoEnrollPrompt(String campName, OnBuySuccessListener listener) {
        this.state = STATE_NO_ENROLL;
        this.campName = campName;
        this.buySuccessListener = listener;
    }

    /**
     * 设置用户是否已购买目标会员
     * - true: 点击确认按钮回调 onConfirm 并关闭弹窗
     * - false: 点击"去购买"跳转会员购买页
     */
    public void setAlreadyBought(boolean alreadyBought) {
        this.alreadyBought = alreadyBought;
    }

    /**
     * The dialog calls onCancel only from the cancel button and onConfirm only from the confirm
     * button, each time just before dismissing.
     */
    public interface OnBuySuccessListener {
        void onConfirm();   // 确认按钮回调
        void onCancel();    // 取消按钮回调
    }
}
