/*
 * Builds the row for a received chat message. A 40-by-40 rounded avatar is pinned top-left, and
 * beside it a vertical column holds a grey nickname line above a content view that each subclass
 * supplies through createContent. Avatar and nickname visibility are fixed once, at construction,
 * from the global chat config. setData fills the nickname and starts a Glide load of the avatar.
 * Subclasses own the content view, which getContentView exposes, and may react to taps by
 * overriding onClick.
 */
package www.yishanxiang.ui.im.MessageItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.ui.im.entity.User;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.VoiceMessage;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public abstract class BaseLeftView extends FrameLayout {
    protected final RoundedImageView avatarView;
    private final TextView nickName;
    protected Context mContext;
    private final View contentView;

    protected MessageAdapter messageAdapter;
    /**
     * Held only for subclasses or callers; nothing in this class reads it.
     */
    public VoiceMessage v2TIMMessage;

    public void setV2TIMMessage(VoiceMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public void setMessageAdapter(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }

    public BaseLeftView(Context context) {
        super(context);
        this.mContext = context;
        // Full width, height wraps the content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        avatarView = new RoundedImageView(context);
        avatarView.setCornerRadiiDP(3, 3, 3, 3);
        avatarView.setVisibility(ChatConfigManager.getConfig().isShowAvatar() ? View.VISIBLE : View.GONE);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, LayoutHelper.createFrame(40, 40, Gravity.LEFT | Gravity.TOP, 10, 0, 10, 0));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.LEFT);
        // The left margin of 57 is the avatar's 10 left margin plus its 40 width plus a 7 gap, so
        // the column starts just right of the avatar; the 60 right margin keeps the content away
        // from the far edge.
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP, 10 + 40 + 7, 0, 60, 0));
        nickName = new TextView(context);
        nickName.setTextSize(13);
        nickName.setSingleLine(true);
        nickName.setEllipsize(TextUtils.TruncateAt.END);
        nickName.setVisibility(ChatConfigManager.getConfig().isShowName() ? VISIBLE : GONE);
        nickName.setTextColor(0xffb3b3b3);
        nickName.setGravity(Gravity.RIGHT);
        nickName.setMaxWidth(AndroidUtilities.dp(200));
        linearLayout.addView(nickName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        // createContent runs while this constructor is still executing, so an implementation
        // cannot rely on its own subclass fields being initialised yet; a null result leaves the
        // column with only the nickname.
        contentView = createContent();
        if (contentView != null) {
            linearLayout.addView(contentView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));
        }
    }

    public abstract View createContent();

    /**
     * A null message or user changes nothing, so a reused row keeps its previous nickname and
     * avatar; a null nickname is shown as empty text.
     */
    public void setData(BaseMessage message) {
        if (message != null) {
            User user = message.getUser();
            if (user != null) {
                nickName.setText(user.getNickName() == null ? "" : user.getNickName());
                // The default avatar shows while the image loads, and dontAnimate stops Glide from
                // fading into the loaded image.
                RequestBuilder requestBuilder = ApplicationLoader.glideRequestManager.load(user.getAvatar()).placeholder(R.mipmap.default_avatar);
                ((RequestBuilder) requestBuilder.dontAnimate()).into(avatarView);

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

    /**
     * Empty by default; BaseMessageView.onClick forwards taps on received messages here.
     */
    public void onClick(MessageAdapter messageAdapter, BaseMessage message) {
    }
}
