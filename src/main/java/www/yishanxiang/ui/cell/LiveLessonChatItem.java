/*
 * Builds one row of a live-lesson chat list that can show a message from another user on the left,
 * the current user's own message on the right, or a centred gift notice. The constructor creates
 * all three rows once and wires the click handlers. setData then shows exactly one row and fills
 * it from a LiveLessonChatBean, which it keeps in chatBean for the click handlers to read. When
 * the item was built for a manager, tapping a left-side avatar toggles a small mute button.
 * Tapping that button reports the chosen action through ForbiddenClickListener, leaving the actual
 * muting to the listener.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.MultiClickListener;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveLessonChatBean;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.SpanTextBuilder;

public class LiveLessonChatItem extends LinearLayout {

    private LinearLayout leftChatLl;
    private RelativeLayout rightChatLl;
    private CircleImageView leftHeadImg, rightHeadImg;
    private TextView tvLeftNickName, tvLeftMsg;
    private TextView tvRightNickName, tvRightMsg;
    /**
     * Centred gift row; setData shows it instead of either chat row when the message is a gift.
     */
    private LinearLayout showGiftLl;//用户送礼时展示的内容,
    private ImageView giftIv;
    private TextView giftDescTv;
    private TextView giftNumTv;
    private LiveLessonChatBean chatBean;
    private TextView forbiddenedTv;
    private TextView forbiddenTv;
    private Context mContext;
    /**
     * Visibility toggle for the muted badge over the avatar, flipped only by the avatar click
     * handler while the sender is muted; setData does not touch it.
     */
    private boolean forbiddenStatusShow;//已被禁言的用户的点击展示与否

    /**
     * Visibility toggle for the mute button under the avatar, flipped only by the avatar click
     * handler while the sender is not muted; setData does not touch it.
     */
    private boolean forbiddenBottomShow;//聊天框只底部展示的控制

    private ForbiddenClickListener forbiddenListener;

    /**
     * Stored from the constructor; the avatar click handler itself checks the captured isManager
     * parameter.
     */
    private boolean currentIsManager;//当前账户是否是管理员

    public LiveLessonChatItem.ForbiddenClickListener getForbiddenListener() {
        return forbiddenListener;
    }

    public void setForbiddenListener(LiveLessonChatItem.ForbiddenClickListener forbiddenListener) {
        this.forbiddenListener = forbiddenListener;
    }

    /**
     * isManager decides whether avatar taps can open the mute controls; it is fixed for the item's
     * lifetime.
     */
    public LiveLessonChatItem(Context context, boolean isManager) {
        super(context);
        mContext = context;
        currentIsManager = isManager;
        setOrientation(LinearLayout.VERTICAL);
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(0), AndroidUtilities.dp(12), AndroidUtilities.dp(0));

        leftChatLl = new LinearLayout(context);
        leftChatLl.setOrientation(LinearLayout.HORIZONTAL);

        addView(leftChatLl, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 25, 70, 0));
        FrameLayout frameLayout1 = new FrameLayout(context);
        leftChatLl.addView(frameLayout1, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Reads chatBean, so setData must have run before the avatar can be tapped. Clicks are
        // ignored for non-managers or when no listener is set.
        frameLayout1.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isManager) {
                    return;
                }
                if (forbiddenListener == null) {
                    return;
                }
                // An empty user number or a sender who is a live manager cannot be muted, so a
                // toast is shown and no control changes.
                if (TextUtils.isEmpty(chatBean.getUserNo()) || chatBean.isLiveManager()) {
                    ToastUtils.show(ApplicationLoader.context, "禁止对该用户禁言");
                    return;
                }
                // Not muted: the badge is hidden and each tap flips the mute button, shown on the
                // first tap and hidden on the second.
                if (!chatBean.isForbiddened()) {
                    forbiddenedTv.setVisibility(View.GONE);
                    if (!forbiddenBottomShow) {
                        forbiddenTv.setVisibility(View.VISIBLE);
                        forbiddenBottomShow = true;
                    } else {
                        forbiddenTv.setVisibility(View.GONE);
                        forbiddenBottomShow = false;
                    }

                } else {
                    // Already muted: each tap flips the badge, while the button (set up by setData
                    // to unmute) is forced visible.
                    if (!forbiddenStatusShow) {
                        forbiddenedTv.setVisibility(View.VISIBLE);
                        forbiddenStatusShow = true;
                    } else {
                        forbiddenedTv.setVisibility(View.GONE);
                        forbiddenStatusShow = false;
                    }
                    forbiddenTv.setVisibility(View.VISIBLE);
                }
            }
        });

        FrameLayout frameLayout2 = new FrameLayout(context);
        // Fixed 48dp-wide holder so the muted badge can sit across the bottom of the avatar.
        frameLayout1.addView(frameLayout2, LayoutHelper.createFrame(48, LayoutParams.WRAP_CONTENT));
        leftHeadImg = new CircleImageView(context);
        leftHeadImg.setImageResource(R.mipmap.default_avatar);
        frameLayout2.addView(leftHeadImg, LayoutHelper.createFrame(48, 48, 0, 15, 0, 0));

        forbiddenedTv = new TextView(context);
        forbiddenedTv.setText("已禁言");
        forbiddenedTv.setGravity(Gravity.CENTER);
        forbiddenedTv.setTextColor(0xffffffff);
        forbiddenedTv.setBackgroundResource(R.drawable.family_head_bg70);
        forbiddenedTv.setTextSize(10);
        forbiddenedTv.setVisibility(View.GONE);
        // Overlay drawn over the avatar's lower part; setData makes it visible for muted senders.
        frameLayout2.addView(forbiddenedTv, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        /**
         * 权限只有管理员头像可点
         */

        forbiddenTv = new TextView(context);
        forbiddenTv.setVisibility(View.GONE);
        forbiddenTv.setText("禁言");
        forbiddenTv.setGravity(Gravity.CENTER);
        forbiddenTv.setTextColor(0xfff1637c);
        forbiddenTv.setTextSize(10);
        forbiddenTv.setTypeface(AppFonts.typeface);
        forbiddenTv.setPadding(0, AndroidUtilities.dp(3), 0, AndroidUtilities.dp(3));
        GradientDrawable forbiddenTvBg = new GradientDrawable();
        forbiddenTvBg.setColor(Color.WHITE);
        forbiddenTvBg.setCornerRadius(AndroidUtilities.dp(5));
        forbiddenTv.setBackground(forbiddenTvBg);
        // The action depends on chatBean's state at tap time, not on the label: muted senders
        // trigger onUnForbidden and others trigger onForbidden.
        forbiddenTv.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (forbiddenListener == null) {
                    return;
                }
                if (chatBean.isForbiddened()) {
                    forbiddenListener.onUnForbidden();
                } else {
                    forbiddenListener.onForbidden();
                }
            }
        });
        // Placed 60dp from the top of the avatar holder; the avatar starts 15dp down and is 48dp
        // tall, so the button meets its lower edge at about 63dp.
        frameLayout1.addView(forbiddenTv, LayoutHelper.createFrame(48, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, 60, 0, 0));

        LinearLayout leftContentLayout = new LinearLayout(context);
        leftContentLayout.setOrientation(LinearLayout.VERTICAL);
        leftChatLl.addView(leftContentLayout, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 10, 0, 0, 0));
        tvLeftNickName = new TextView(context);
        tvLeftNickName.setTextColor(0xff666666);
        tvLeftNickName.setTextSize(10);
        tvLeftNickName.setSingleLine(true);
        // Placeholder text; setData replaces both the nickname and the message before the row is
        // shown.
        tvLeftNickName.setText("左侧用户昵称");
        tvLeftNickName.setLines(1);
        tvLeftNickName.setMaxLines(1);
        leftContentLayout.addView(tvLeftNickName, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvLeftMsg = new TextView(context);
        tvLeftMsg.setTextColor(0xff000000);
        tvLeftMsg.setTextSize(16);
        tvLeftMsg.setText("用户发送的消息内容left 用户发送的消息内容left用户发送的消息内容left用户发送的消息内容left用户发送的消息内容left用户发送的消息内容left用户发送的消息内容left");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.WHITE);
        tvLeftMsg.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        // GradientDrawable reads radii as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left. Here only bottom-left is 5dp against 15dp elsewhere, so the bubble's
        // sharper corner points toward the avatar on the left.
        drawable.setCornerRadii(new float[]{AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(5)});
        tvLeftMsg.setBackground(drawable);
        leftContentLayout.addView(tvLeftMsg, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));

        //右边
        rightChatLl = new RelativeLayout(context);
        addView(rightChatLl, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 70, 25, 0, 0));
        rightHeadImg = new CircleImageView(context);
        // The id is required because the content column is placed with LEFT_OF relative to this
        // view; without an id that rule has no anchor.
        rightHeadImg.setId(R.id.live_lesson_chat_right_img);
        rightHeadImg.setImageResource(R.mipmap.default_avatar);
        RelativeLayout.LayoutParams rightHeadParams = LayoutHelper.createRelative(48, 48);
        rightHeadParams.topMargin = AndroidUtilities.dp(10);
        rightHeadParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightChatLl.addView(rightHeadImg, rightHeadParams);

        LinearLayout rightContentLayout = new LinearLayout(context);
        rightContentLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams rlParams = LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlParams.rightMargin = AndroidUtilities.dp(12);
        rlParams.addRule(RelativeLayout.LEFT_OF, rightHeadImg.getId());
        rightChatLl.addView(rightContentLayout, rlParams);

        tvRightNickName = new TextView(context);
        tvRightNickName.setTextColor(0xff666666);
        tvRightNickName.setTextSize(10);
        tvRightNickName.setSingleLine(true);
        tvRightNickName.setLines(1);
        tvRightNickName.setText("用户昵称");
        tvRightNickName.setMaxLines(1);
        rightContentLayout.addView(tvRightNickName, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT));

        tvRightMsg = new TextView(context);
        tvRightMsg.setTextColor(0xff000000);
        tvRightMsg.setTextSize(16);
        tvRightMsg.setText("wo 发送的消息内容发送的消息内容发送的消息内容发送的消息内容");

        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setColor(0xff95ec69);
        tvRightMsg.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        // Mirror of the left bubble: the fifth and sixth values (bottom-right) are 5dp, so the
        // sharp corner faces the avatar on the right.
        drawable1.setCornerRadii(new float[]{AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(15), AndroidUtilities.dp(15)});
        tvRightMsg.setBackground(drawable1);
        rightContentLayout.addView(tvRightMsg, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));

        //礼物消息
        showGiftLl = new LinearLayout(context);
        showGiftLl.setOrientation(LinearLayout.HORIZONTAL);
        showGiftLl.setVisibility(GONE);
        showGiftLl.setGravity(Gravity.CENTER_HORIZONTAL);
        // Starts GONE and is shown only by setData for gift messages.
        addView(showGiftLl, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 15, 0, 0));
        giftDescTv = new TextView(context);
        giftDescTv.setTextSize(12);
        giftDescTv.setTextColor(0xff7b7b7b);
        showGiftLl.addView(giftDescTv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        giftIv = new ImageView(context);
        giftIv.setImageResource(R.mipmap.default_pic);
        giftIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        showGiftLl.addView(giftIv, LayoutHelper.createLinear(30, 30, Gravity.CENTER_VERTICAL));
        giftNumTv = new TextView(context);
        giftNumTv.setTextSize(12);
        giftNumTv.setTextColor(0xff7b7b7b);
        showGiftLl.addView(giftNumTv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

    }

    /**
     * Binds one message and may be called again on the same item. Each branch sets the visibility
     * of every row it depends on, so no earlier message's row stays visible. The gift branch
     * leaves the left and right rows hidden regardless of isOwnMsg.
     */
    public void setData(LiveLessonChatBean liveLessonChatBean) {
        chatBean = liveLessonChatBean;
        LogUtils.e("InteractivePage", "消息发送者：" + liveLessonChatBean.getUserName() + "-是否自己发送：" + liveLessonChatBean.isOwnMsg() + "-消息内容：" + liveLessonChatBean.getMsgContent() + "-时间：" + liveLessonChatBean.getMsgSendTime());
        if (liveLessonChatBean.isMsgIsGift()) {
            leftChatLl.setVisibility(GONE);
            rightChatLl.setVisibility(GONE);
            showGiftLl.setVisibility(VISIBLE);
            ApplicationLoader.glideRequestManager.load(liveLessonChatBean.getGiftImg()).placeholder(R.mipmap.default_pic).into(giftIv);
            // The gift row reads as the sender's name, the fixed text, the gift image from
            // getGiftImg, then the count, for example a count of 3 gives "  X3".
            giftDescTv.setText(liveLessonChatBean.getUserName() + "  送了老师");
            giftNumTv.setText("  X" + liveLessonChatBean.getGiftNum());
        } else {
            showGiftLl.setVisibility(GONE);
            if (liveLessonChatBean.isOwnMsg()) {
                rightChatLl.setVisibility(View.VISIBLE);
                leftChatLl.setVisibility(View.GONE);
                ApplicationLoader.glideRequestManager.load(liveLessonChatBean.getUserImg()).placeholder(R.mipmap.default_avatar).into(rightHeadImg);
                // INVISIBLE rather than GONE keeps the nickname line's height, so the bubble keeps
                // the same vertical offset as it would with a name.
                tvRightNickName.setVisibility(View.INVISIBLE);
                tvRightMsg.setText(liveLessonChatBean.getMsgContent());
            } else {
                leftChatLl.setVisibility(View.VISIBLE);
                rightChatLl.setVisibility(View.GONE);
                // System users get a 20dp top margin and others 25dp. The right margin is reset to
                // 70dp in both branches, and setLayoutParams is called so the changed margins take
                // effect on the next layout.
                if (liveLessonChatBean.isSysUser()) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) leftChatLl.getLayoutParams();
                    linearParams.topMargin = AndroidUtilities.dp(20);
                    linearParams.rightMargin = AndroidUtilities.dp(70);
                    leftChatLl.setLayoutParams(linearParams);
                } else {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) leftChatLl.getLayoutParams();
                    linearParams.topMargin = AndroidUtilities.dp(25);
                    linearParams.rightMargin = AndroidUtilities.dp(70);
                    leftChatLl.setLayoutParams(linearParams);
                }
                ApplicationLoader.glideRequestManager.load(liveLessonChatBean.getUserImg()).placeholder(R.mipmap.default_avatar).into(leftHeadImg);
                // Prepares the mute button for the sender's state: muted senders get the badge
                // shown and the button relabelled for unmuting in blue. Others get the plain label
                // in red. The button starts hidden either way and only the avatar tap reveals it.
                if (liveLessonChatBean.isForbiddened()) {
                    forbiddenedTv.setVisibility(View.VISIBLE);
                    forbiddenTv.setVisibility(View.GONE);
                    forbiddenTv.setText("取消禁言");
                    forbiddenTv.setTextColor(0xff24bacd);
                } else {
                    forbiddenedTv.setVisibility(View.GONE);
                    forbiddenTv.setVisibility(View.GONE);
                    forbiddenTv.setText("禁言");
                    forbiddenTv.setTextColor(0xfff1637c);
                }
                // Managers and system users get a coloured role tag appended to their name through
                // SpanTextBuilder; other senders show the bare name.
                if (liveLessonChatBean.isLiveManager() || liveLessonChatBean.isSysUser()) {
                    tvLeftNickName.setText(SpanTextBuilder.getBuilder(mContext, liveLessonChatBean.getUserName()).append("   管理员").setForegroundColor(0xff24bacd).create());
                } else {
                    tvLeftNickName.setText(liveLessonChatBean.getUserName());
                }
                tvLeftMsg.setText(liveLessonChatBean.getMsgContent());
            }
        }
    }

    /**
     * Implemented by the owner of the list to carry out muting; the item only decides which of the
     * two methods to call from chatBean.isForbiddened().
     */
    public interface ForbiddenClickListener {
        public void onForbidden();

        public void onUnForbidden();
    }
}
