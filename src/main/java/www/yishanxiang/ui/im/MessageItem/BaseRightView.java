/*
 * Builds the row for a sent chat message, mirroring the received layout. A rounded avatar is
 * pinned top-right, and a right-aligned column holds a hidden nickname line, the subclass's
 * content view and a small sending label. setData loads the avatar from the message's user; when
 * that user has no avatar URL, it asks AccountController for the account and loads that image in
 * the callback. setData also shows the sending label while the message is SENDING, if the config
 * enables it. setOnlongListener opens a popup whose item click recalls the message stored through
 * setV2TIMMessage.
 */
package www.yishanxiang.ui.im.MessageItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.tencent.imsdk.TIMMessage;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.ui.component.ClassMessagePopupWindow;
import www.yishanxiang.ui.im.ImManager;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.ui.im.entity.ChatType;
import www.yishanxiang.ui.im.entity.SendStatus;
import www.yishanxiang.ui.im.entity.User;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public abstract class BaseRightView extends FrameLayout {
    private final RoundedImageView avatarView;
    private final View contentView;
    protected Context mContext;
    private final TextView nickName;
    private final TextView sendTv;

    protected MessageAdapter messageAdapter;
    /**
     * Must be set through setV2TIMMessage before the popup from setOnlongListener is used, since
     * the recall call passes this field as it stands.
     */
    public TIMMessage v2TIMMessage;

    public void setV2TIMMessage(TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public void setMessageAdapter(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }

    public BaseRightView(Context context) {
        super(context);
        this.mContext = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.RIGHT);
        // The right margin of 57 (written 67 - 10) equals the avatar's 10 margin plus its 40 width
        // plus a 7 gap, so the column ends just left of the avatar; the 60 left margin mirrors the
        // received side.
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP, 60, 0, 67 - 10, 0));

        nickName = new TextView(context);
        nickName.setTextSize(14);
        // Starts hidden, and nothing in this class makes it visible; setData still writes the
        // name, so a caller can reveal it.
        nickName.setVisibility(GONE);
        nickName.setSingleLine(true);
        nickName.setEllipsize(TextUtils.TruncateAt.END);
        nickName.setTextColor(0xff000000);
        nickName.setGravity(Gravity.RIGHT);
        nickName.setMaxWidth(AndroidUtilities.dp(100));
        linearLayout.addView(nickName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // As on the received side, createContent runs inside this constructor before subclass
        // fields are initialised; a null result leaves only the name and the sending label in the
        // column.
        contentView = createContent();
        if (contentView != null) {
            linearLayout.addView(contentView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        }

        sendTv = new TextView(context);
        sendTv.setTextColor(0xff666666);
        sendTv.setText("发送中...");
        sendTv.setTextSize(10);
        sendTv.setVisibility(View.GONE);
        linearLayout.addView(sendTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0, 3, 0, 0));

        avatarView = new RoundedImageView(context);
        avatarView.setCornerRadiiDP(3, 3, 3, 3);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarView.setVisibility(ChatConfigManager.getConfig().isShowAvatar() ? VISIBLE : GONE);
        addView(avatarView, LayoutHelper.createFrame(40, 40, Gravity.RIGHT | Gravity.TOP, 10, 0, 10, 0));

    }

    public abstract View createContent();

    public void setData(BaseMessage message) {
        if (message != null) {
            User user = message.getUser();
            if (user != null) {
                nickName.setText(user.getNickName());
                // An empty or null avatar URL falls back to the account's image, which Glide loads
                // inside the callback; a null account leaves whatever image the view already had.
                if (TextUtils.isEmpty(user.getAvatar())) {
                    AccountController.getInstance().getAccount(true, new AccountController.OnAccountListener() {
                        @Override
                        public void onInfo(www.yishanxiang.model.User userInfo) {
                            if (userInfo != null) {
                                RequestBuilder requestBuilder = ApplicationLoader.glideRequestManager.load(userInfo.getUserImg()).placeholder(R.mipmap.default_avatar);
                                ((RequestBuilder) requestBuilder.dontAnimate()).into(avatarView);
                            }
                        }
                    });
                } else {
                    RequestBuilder requestBuilder = ApplicationLoader.glideRequestManager.load(user.getAvatar()).placeholder(R.mipmap.default_avatar);
                    ((RequestBuilder) requestBuilder.dontAnimate()).into(avatarView);
                }

            }
            // When the config disables this, the label's visibility is left untouched, so it keeps
            // its last state, which is GONE from construction.
            if (ChatConfigManager.getConfig().isShowSending()) {
                sendTv.setVisibility(message.getSendStatus() == SendStatus.SENDING ? VISIBLE : GONE);
            }

        }
    }

    public TextView getNickName() {
        return nickName;
    }

    public RoundedImageView getAvatarView() {
        return avatarView;
    }

    public View getContentView() {
        return contentView;
    }

    public void onClick(MessageAdapter messageAdapter, BaseMessage message) {
    }

    /**
     * Each call builds and shows a new popup anchored to the given view. Any item in it, whatever
     * its position, dismisses the popup and asks ImManager to recall v2TIMMessage as a group-chat
     * message. The room is the chat config's room id, converted to a string.
     */
    public void setOnlongListener(View view) {
        ClassMessagePopupWindow classMessPopupWindow = new ClassMessagePopupWindow(mContext);
        classMessPopupWindow.setAnchorView(view);
        classMessPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classMessPopupWindow.dismiss();
                //撤回
                ImManager.getInstance().revokeMessage(ChatType.GROUPCHAT, v2TIMMessage, String.valueOf(ChatConfigManager.getConfig().getRoomId()));
            }
        });
        classMessPopupWindow.show();
    }
}
