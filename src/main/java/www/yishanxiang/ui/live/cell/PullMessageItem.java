/*
 * Builds one row of the pulled chat history: avatar, sender name, time, message text and a mute
 * toggle, with a divider below. setData fills the row only for chat messages and decides whether
 * the toggle shows. Managers see it on other users' messages, labelled by the sender's current
 * mute state. A tap on the toggle only calls OnPullMessageListListener.onForbidden; the row
 * neither changes nor redraws the mute state itself.
 */
package www.yishanxiang.ui.live.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.utils.PreferenceUtils;

public class PullMessageItem extends LinearLayout {
    private final CircleImageView circleImageView;
    private final TextView nameView;
    private final TextView timeView;
    private final TextView forbView;
    private final TextView contentView;

    /**
     * May stay null, and taps on the toggle are then ignored. It is read at tap time, so it can be
     * set any time after construction.
     */
    private OnPullMessageListListener onPullMessageListListener;

    public void setOnPullMessageListListener(OnPullMessageListListener onPullMessageListListener) {
        this.onPullMessageListListener = onPullMessageListListener;
    }

    public PullMessageItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        // Header row: avatar, name and time, then the toggle, with 15 insets on the left, top and
        // right.
        addView(linearLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 15, 15, 15, 0));

        circleImageView = new CircleImageView(context);
        linearLayout.addView(circleImageView, LayoutHelper.createLinear(30, 30, Gravity.CENTER_VERTICAL));


        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(VERTICAL);
        linearLayout.addView(linearLayout1, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 20, 0));

        nameView = new TextView(context);
        nameView.setTextSize(13);
        nameView.setTextColor(0xFF4E4E4E);
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout1.addView(nameView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));

        timeView = new TextView(context);
        timeView.setTextSize(10);
        timeView.setTextColor(0xFFB3B3B3);
        timeView.setSingleLine(true);
        timeView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout1.addView(timeView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 0, 5, 0, 0));

        RelativeLayout fl = new RelativeLayout(context);
        // Fills the rest of the header row, so forbView, aligned to its right edge, sits at the
        // far right.
        linearLayout.addView(fl, LayoutHelper.createRelative(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));

        forbView = new TextView(context);
        forbView.setTextSize(16);
        forbView.setText("禁止发言");
        forbView.setTextColor(0xffff0000);
        forbView.setSingleLine(true);
        forbView.setEllipsize(TextUtils.TruncateAt.END);
        forbView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View fl) {
                if (onPullMessageListListener != null) {
                    onPullMessageListListener.onForbidden();
                }
            }
        });
        final RelativeLayout.LayoutParams flPa = LayoutHelper.createRelative(WRAP_CONTENT, WRAP_CONTENT);
        flPa.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        flPa.addRule(RelativeLayout.CENTER_VERTICAL);
        fl.addView(forbView, flPa);


        contentView = new TextView(context);
        contentView.setTextSize(16);
        contentView.setTextColor(0xff000000);
        contentView.setLineSpacing(0, 1.3f);
        // The message body sits under the header with the same 15 side insets; the 1.3 multiplier
        // spaces out multi-line text.
        addView(contentView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 15, 15, 15, 0));

        DivLinView divLinView = new DivLinView(context);
        addView(divLinView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0, 15, 0, 0));

    }

    /**
     * Only type 0 (chat) messages fill the row; any other type, or null, leaves the previous
     * content untouched.
     */
    public void setData(TCChatEntity msg) {
        if (msg != null) {
            if (msg.getType() == 0) {
                nameView.setText(msg.getSenderName());
                timeView.setText(msg.getTime());
                contentView.setText(msg.getContent());
                // The manager flag is read from preferences on every bind, and only the value 1
                // shows the toggle.
                if (PreferenceUtils.getInteger("isLiveManger") == 1) {
                    // isForbid 1 means the sender is already muted, so the toggle offers to unmute
                    // in grey; any other value offers to mute in red.
                    if (msg.getIsForbid() == 1) {
                        forbView.setText("取消禁言");
                        forbView.setTextColor(0xff999999);
                    } else {
                        forbView.setText("禁止发言");
                        forbView.setTextColor(0xffff0000);
                    }
                    // The current user's id is stored as a string, and Integer.parseInt throws
                    // NumberFormatException if it is not a plain integer. When it equals the
                    // sender's number, the manager's own message gets no toggle.
                    if (Integer.parseInt(AccountController.getInstance().getUser().getUserId()) == msg.getUserNo()) {
                        // INVISIBLE rather than GONE keeps the toggle's space, so the header lays
                        // out the same whether or not it shows.
                        forbView.setVisibility(INVISIBLE);
                    } else {
                        forbView.setVisibility(VISIBLE);
                    }
                } else {
                    forbView.setVisibility(INVISIBLE);
                }

                // The default avatar shows until the sender's picture loads.
                ApplicationLoader.glideRequestManager.load(msg.getAvatar())
                        .dontAnimate()
                        .placeholder(R.mipmap.default_avatar)
                        .into(circleImageView);
            }

        }
    }

    /**
     * onForbidden takes no arguments, so the implementer has to track which message the tapped row
     * shows.
     */
    public interface OnPullMessageListListener {
        void onForbidden();
    }
}
