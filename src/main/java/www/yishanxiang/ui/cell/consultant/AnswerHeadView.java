/*
 * Shows the header of an answer: the asker's avatar, name and time, a follow button on the right,
 * a grey box with an icon and a two-line title, and the selectable full content below. setData
 * copies one AnswerInfo into these views and restyles the follow button from getIsFollow and
 * getIsOwn. Avatar and follow taps go to one OnAnswerFollowListener, which receives the AnswerInfo
 * stored by the last setData call. Before any setData call, or after setData(null), that argument
 * is null. setOnFollowListener replaces the button's built-in click handler, so onFollow stops
 * firing once it is used.
 */
package www.yishanxiang.ui.cell.consultant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.AnswerInfo;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class AnswerHeadView extends LinearLayout {
    /**
     * These views are created once in the constructor and only have their text and style changed
     * in setData.
     */
    private final TextView userNameView, timeView, answerStatusView,descContent,contentTv;
    private final CircleImageView avatarView;
    private Context mContext;
    private OnAnswerFollowListener onAnswerFollowListener;
    /**
     * Set by every setData call, including null, and handed to the listener callbacks, so a tap
     * reports whatever item was bound last.
     */
    private AnswerInfo answerInfo;
    public void setOnAnswerFollowListener(OnAnswerFollowListener onAnswerFollowListener) {
        this.onAnswerFollowListener = onAnswerFollowListener;
    }

    public AnswerHeadView(Context context) {
        super(context);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        RelativeLayout headLayout = new RelativeLayout(mContext);
        addView(headLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0F, 0.0F, 15.0F, 0.0F));
        avatarView = new CircleImageView(mContext);
        // The listener is read at tap time, not at construction, so setOnAnswerFollowListener may
        // be called before or after the view is built.
        avatarView.setOnClickListener(new ViewClickListener(mContext) {
            @Override
            public void click(View v) {
                if (onAnswerFollowListener != null){
                    onAnswerFollowListener.onAvatar(answerInfo);
                }
            }
        });
        headLayout.addView(avatarView, LayoutHelper.createRelative(40, 40, RelativeLayout.CENTER_VERTICAL));
        LinearLayout userInfoView = new LinearLayout(mContext);
        userInfoView.setOrientation(LinearLayout.VERTICAL);
        // The left offset of 45 places the name and time column just past the 40-wide avatar,
        // leaving a gap of 5.
        headLayout.addView(userInfoView, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 45, 0, 0, 0, RelativeLayout.CENTER_VERTICAL));
        userNameView = new TextView(mContext);
        userNameView.setTextSize(14);
        userNameView.setTextColor(Color.BLACK);
        userNameView.setTypeface(AppFonts.boldTypeface);
        userNameView.setSingleLine(true);
        userNameView.setEllipsize(TextUtils.TruncateAt.END);
        userInfoView.addView(userNameView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        timeView = new TextView(mContext);
        timeView.setTextColor(0xffb3b3b3);
        timeView.setTextSize(11);
        timeView.setSingleLine(true);
        timeView.setEllipsize(TextUtils.TruncateAt.END);
        userInfoView.addView(timeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0.0F, 3.0F, 0.0F, 0.0F));
        answerStatusView = new TextView(mContext);
        answerStatusView.setTextSize(13);
        answerStatusView.setTextColor(Color.WHITE);
        answerStatusView.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(5), AndroidUtilities.dp(8), AndroidUtilities.dp(5));
        // Starts in the "not followed" style (white text on the red rounded background below),
        // which setData restyles per item.
        answerStatusView.setText("+关注");
        answerStatusView.setOnClickListener(new ViewClickListener(mContext) {
            @Override
            public void click(View v) {
                if (onAnswerFollowListener != null){
                    onAnswerFollowListener.onFollow(answerInfo);
                }
            }
        });
        // Orientation has no effect while the drawable has a single solid colour from setColor;
        // the drawable's corners are rounded by 4dp.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xFFF12653);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
        answerStatusView.setBackground(gradientDrawable);
        // CENTER_VERTICAL plus ALIGN_PARENT_RIGHT pin the button to the right edge of the header,
        // level with the avatar.
        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headLayout.addView(answerStatusView, params);


        // Light grey rounded box, padded 5dp on every side, holding a fixed 35x35 icon and the
        // title text.
        LinearLayout statusLayout = new LinearLayout(mContext);
        statusLayout.setOrientation(LinearLayout.HORIZONTAL);
        AndroidUtilities.setCornerBackground(statusLayout, 3, 3, 3, 3, 0xfff7f7f7);
        statusLayout.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(5),AndroidUtilities.dp(5),AndroidUtilities.dp(5));
        addView(statusLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0F, 15.0F, 15.0F, 15.0F));

        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.ywbd_icon);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        statusLayout.addView(imageView, LayoutHelper.createLinear(35,35, Gravity.CENTER_VERTICAL));

        descContent = new TextView(mContext);
        descContent.setTextSize(13);
        descContent.setTextColor(0xff4e4e4e);
        descContent.setLineSpacing(0,1.2f);
        // The title is capped at two lines and ends with an ellipsis; the full content goes in
        // contentTv, which has no line cap.
        descContent.setMaxLines(2);
        descContent.setEllipsize(TextUtils.TruncateAt.END);
        statusLayout.addView(descContent, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,5,0,0,0));


        contentTv = new TextView(mContext);
        contentTv.setTextSize(17);
        contentTv.setTextColor(0xff4e4e4e);
        contentTv.setLineSpacing(0,1.6f);
        // Selectable so the user can long-press and copy the answer body.
        contentTv.setTextIsSelectable(true);
        addView(contentTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,15,0));


    }

    /**
     * Replaces the handler set in the constructor, so after this call
     * onAnswerFollowListener.onFollow is no longer called for button taps; the avatar handler is
     * unaffected.
     */
    public void setOnFollowListener(ViewClickListener onFollowListener){
        answerStatusView.setOnClickListener(onFollowListener);
    }
    /**
     * With a null item only the stored answerInfo is cleared: every view keeps the text, image and
     * button style of the earlier item.
     */
    public void setData(AnswerInfo item) {
        answerInfo = item;
        if (item != null){
            // The default avatar placeholder shows until the image loads, or if loading fails.
            ApplicationLoader.glideRequestManager.load(item.getAskImg()).dontAnimate().placeholder(R.mipmap.default_avatar).into(avatarView);
            userNameView.setText(item.getAskName());
            timeView.setText(item.getCreateTime());
            descContent.setText(item.getTitle());
            contentTv.setText(item.getContent());
            // getIsFollow of 1 selects the grey "followed" style; any other value, including 0,
            // falls through to the red "+follow" style.
            if (item.getIsFollow() == 1) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(0xfff0f0f0);
                gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
                answerStatusView.setBackground(gradientDrawable);
                answerStatusView.setTextColor(0xffb3b3b3);
                answerStatusView.setText("已关注");
            } else {
                // Rebuilt here rather than left alone, because an earlier setData call with a
                // followed item may have replaced the constructor's background.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(0xFFF12653);
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
                answerStatusView.setBackground(gradientDrawable);
                answerStatusView.setTextColor(0xffffffff);
                answerStatusView.setText("+关注");
            }
            // getIsOwn of 1 hides the follow button entirely (GONE, freeing its space); other
            // values show it.
            answerStatusView.setVisibility(item.getIsOwn() == 1?GONE:VISIBLE);
        }

    }

    public interface OnAnswerFollowListener {
        void onFollow(AnswerInfo item);
        void onAvatar(AnswerInfo item);
    }
}
