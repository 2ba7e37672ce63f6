/*
 * Renders one reply row in an answer's comment list: avatar, user name and follow button in a
 * header, then the reply text in an ExpandTextView, then the time, then a divider. setData binds
 * an AnswerReply each time the row is reused. It restyles the follow button from getIsFollow and
 * getIsOwn, hides the divider for the last row, and for the user's own reply appends a delete link
 * to the time. Follow and avatar taps go to ViewClickListener instances supplied from outside.
 * Delete taps go to an OnRemoveClickListener carrying the bound reply.
 */
package www.yishanxiang.ui.cell.consultant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.AnswerReply;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ExpandTextView;
import www.yishanxiang.utils.ScreenUtils;

public class AnswerInfoListItem extends LinearLayout {
    private TextView userNameView, timeView, answerStatusView;
    private ExpandTextView contentTv;
    private CircleImageView avatarView;
    private DivLinView divLinView;
    /**
     * The Context given at construction, used to build child views and to read the screen width in
     * setData.
     */
    private Context activity;
    public AnswerInfoListItem(Context context) {
        super(context);
        activity = context;
        setOrientation(LinearLayout.VERTICAL);
        // A selector drawable gives the whole row a pressed-state background.
        setBackground(AppFonts.createSelectorRectDrawable());
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout headLayout = new RelativeLayout(activity);
        addView(headLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));
        avatarView = new CircleImageView(activity);
        // Shown until setData starts an image load, which then uses default_avatar as its
        // placeholder.
        avatarView.setImageResource(R.mipmap.launch);
        headLayout.addView(avatarView, LayoutHelper.createRelative(40, 40, RelativeLayout.CENTER_VERTICAL));
        userNameView = new TextView(activity);
        userNameView.setTextSize(14);
        userNameView.setTextColor(0xff4e4e4e);
        userNameView.setSingleLine(true);
        userNameView.setEllipsize(TextUtils.TruncateAt.END);
        headLayout.addView(userNameView, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 45,0,0,0,RelativeLayout.CENTER_VERTICAL));
        answerStatusView = new TextView(activity);
        answerStatusView.setTextSize(13);
        answerStatusView.setTextColor(Color.WHITE);
        answerStatusView.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(5), AndroidUtilities.dp(8), AndroidUtilities.dp(5));
        answerStatusView.setText("+关注");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xFFF12653);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
        answerStatusView.setBackground(gradientDrawable);
        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headLayout.addView(answerStatusView, params);
        contentTv = new ExpandTextView(activity);
        contentTv.setTextSize(15);
        contentTv.setTextColor(0xff111010);
        contentTv.setLineSpacing(0,1.3f);
        // The left margin of 45 lines the reply text up with the user name, which sits 45 in from
        // the left of the 40-wide avatar.
        addView(contentTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,45.0F,0.0F,0.0F,0.0F));
        timeView = new TextView(activity);
        timeView.setTextSize(10);
        timeView.setTextColor(0xffb3b3b3);
        timeView.setSingleLine(true);
        timeView.setEllipsize(TextUtils.TruncateAt.END);
        // Same 45 indent as the content; the bottom margin of 15 spaces the row from the divider.
        addView(timeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,45.0F,10.0F,15.0F,15.0F));
        divLinView = new DivLinView(activity);
        // Indented 15 on the left only, so the divider runs to the right edge of the row.
        addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15.0F,0.0F, 0.0F,0.0F));

    }

    /**
     * The handler is attached once per call, not per bound item, so it must find the reply it
     * refers to by other means.
     */
    public void setOnFollowClickListener(ViewClickListener onFollowClickListener){
        answerStatusView.setOnClickListener(onFollowClickListener);
    }

    public void setOnAvatarClickListener(ViewClickListener onAvatarClickListener){
        avatarView.setOnClickListener(onAvatarClickListener);
    }

    /**
     * item must be non-null: it is dereferenced on the first line. isLast hides the divider under
     * the final row.
     */
    public void setData(AnswerReply item,boolean isLast) {
        ApplicationLoader.glideRequestManager.load(item.getUserImg()).dontAnimate().placeholder(R.mipmap.default_avatar).into(avatarView);
        userNameView.setText(item.getUserName());
        // Available text width is the screen width minus 32 dip (via ScreenUtils) minus the 45dp
        // indent. For example, on a 1080 px screen where both conversions give 3 px per unit, 1080
        // - 96 - 135 = 849 px.
        int width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 32) - AndroidUtilities.dp(45);
        // The width and max-line count are set before setCloseText, so ExpandTextView has both
        // when it receives the text to fold at five lines.
        contentTv.initWidth(width);
        contentTv.setMaxLines(5);
        contentTv.setCloseText(item.getContent());
        // getIsFollow of 1 gives the grey "followed" style; any other value gives the red
        // "+follow" style.
        if (item.getIsFollow() == 1) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(0xfff0f0f0);
            gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
            answerStatusView.setBackground(gradientDrawable);
            answerStatusView.setTextColor(0xffb3b3b3);
            answerStatusView.setText("已关注");
        } else {
            // Both branches build a fresh background, because a reused row may still carry the
            // other style from its last item.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(0xFFF12653);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
            answerStatusView.setBackground(gradientDrawable);
            answerStatusView.setTextColor(0xffffffff);
            answerStatusView.setText("+关注");
        }
        // getIsOwn of 1 hides the follow button, since a user cannot follow themselves.
        answerStatusView.setVisibility(item.getIsOwn() == 1?GONE:VISIBLE);
        // INVISIBLE rather than GONE keeps the divider's height, so the last row is as tall as the
        // others.
        divLinView.setVisibility(isLast?INVISIBLE:VISIBLE);
        // setText replaces the whole text first, so a delete link appended for an earlier item
        // never piles up on reuse.
        timeView.setText(item.getCreateTime());
        // For an own reply, a coloured " · 删除" link is appended to the time and the whole time
        // view becomes clickable. The lambda captures this call's item, so a tap reports the reply
        // bound most recently.
        if (item.getIsOwn() == 1){
            timeView.append(Html.fromHtml("<font color='#3c5a8d'> · 删除</font>"));
            timeView.setOnClickListener(v -> {
                if (onRemoveClickListener != null){
                    onRemoveClickListener.onRemove(item);
                }
            });
        }else{
            // Clears a delete handler left by an earlier own reply bound to this reused row.
            timeView.setOnClickListener(null);
        }
    }
    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    /**
     * Read at tap time, so it may be set before or after setData.
     */
    private OnRemoveClickListener onRemoveClickListener;
    public interface OnRemoveClickListener{
        void onRemove(AnswerReply item);
    }

}
