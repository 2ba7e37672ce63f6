/*
 * Draws one line of the live chat overlay: a single text view on a translucent dark rounded
 * background whose colour and text depend on the message type. setData(Object) hands TCChatEntity
 * values to the typed overload, which picks a formatter by type code. Each formatter sets colour
 * and text only when its content is non-empty.
 */
package www.yishanxiang.ui.live.cell;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveMessageItem extends BaseBottomMsgItemView {
    private TextView textView;

    public LiveMessageItem(Context context) {
        super(context);
    }

    @Override
    protected View createContent(Context context) {

        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, 0x4C000000);

        setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(3));

        textView = new TextView(context);
        textView.setTextSize(15);
        // Each line gets 1.1 px of extra spacing on top of a 1.3 height multiplier.
        textView.setLineSpacing(1.1f, 1.3f);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTypeface(AppFonts.typeface);
        addView(textView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));

        // The text view is returned to the base class as the content view.
        return textView;
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        if (data instanceof TCChatEntity) {
            TCChatEntity entity = (TCChatEntity) data;
            setData(entity);
        }
    }

    /**
     * Type codes: 0 chat, 1 join, 2 exit, 3 like, 7 plain white text, 8 mute notice in red. Any
     * other type, empty content or a null entity leaves the previous text and colour in place.
     */
    public void setData(TCChatEntity tcChatEntity) {
        if (tcChatEntity != null) {
            if (tcChatEntity.getType() == 0) {
                setMessage(tcChatEntity.getSenderName(), tcChatEntity.getContent());
            } else if (tcChatEntity.getType() == 1) {
                setJoinMessage(tcChatEntity.getContent());
            } else if (tcChatEntity.getType() == 2) {
                setExiteMessage(tcChatEntity.getContent());
            } else if (tcChatEntity.getType() == 3) {
                setLikeMessage(tcChatEntity.getContent());
            } else if (tcChatEntity.getType() == 7) {
                textView.setTextColor(0xffffffff);
                textView.setText(tcChatEntity.getContent());
            } else if (tcChatEntity.getType() == 8) {
                setForbiddenMessage(tcChatEntity.getContent());//禁言消息
            }
        }
    }

    private void setForbiddenMessage(String data) {
        if (!TextUtils.isEmpty(data)) {
            textView.setTextColor(0xffff0000);
            textView.setText(data);
        }
    }

    private void setMessage(String nickName, String data) {
        // A chat line is drawn only when both the sender name and the message are non-empty.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(data)) {
            textView.setTextColor(0xffff8700);
            // Both parts are HTML-escaped, so markup in a name or message shows literally, e.g.
            // "a<b" becomes "a&lt;b". The name takes the orange view color, and the message is
            // forced white by the font tag.
            String ss = TextUtils.htmlEncode(nickName) + ": <font color='#FFFFFF'>" + TextUtils.htmlEncode(data) + "</font>";
            // The flags overload exists only from API 24 (N); older releases use the one-argument
            // form, which parses in the same legacy mode.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(ss, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(ss));
            }
        }
    }

    private void setJoinMessage(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Join lines are green, exit lines yellow, and like lines red like mute notices.
            textView.setTextColor(0xff00fcb2);
            textView.setText(data);
        }
    }

    private void setExiteMessage(String data) {
        if (!TextUtils.isEmpty(data)) {
            textView.setTextColor(0xffffe431);
            textView.setText(data);
        }
    }

    private void setLikeMessage(String data) {
        if (!TextUtils.isEmpty(data)) {
            textView.setTextColor(0xffff0000);
            textView.setText(data);
        }
    }

}
