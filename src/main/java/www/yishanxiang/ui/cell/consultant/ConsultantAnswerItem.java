/*
 * Builds one list cell for a single answer: a header with avatar, user name, time and a follow
 * button, then the answer text, then a row with reply and like counts, and a bottom divider. Each
 * tappable part, and the cell itself, forwards its tap to one optional listener. The listener is
 * read at tap time, so it can be set after construction. setData rebinds every field from a
 * Consultanter, so a reused cell can be pointed at another answer; until then the views show fixed
 * starting values.
 */
package www.yishanxiang.ui.cell.consultant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.Consultanter;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class ConsultantAnswerItem extends LinearLayout {

    /**
     * May stay null; every click handler checks it before calling, so taps before a listener is
     * set do nothing.
     */
    private OnConsultantInfoListListener onConsultantInfoListListener;
    private Context mContext;

    public void setOnConsultantInfoListListener(OnConsultantInfoListListener onConsultantInfoListListener) {
        this.onConsultantInfoListListener = onConsultantInfoListListener;
    }

    private final CircleImageView avatarView;
    private final TextView userNameView;
    private final TextView timeView;
    private final TextView answerStatusView;
    private final TextView contentTv;
    private final TextView commentView;
    private final TextView likeView;

    public ConsultantAnswerItem(Context context) {
        super(context);
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackground(AppFonts.createSelectorRectDrawable());
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only top padding is set; the space below comes from the bottom margin of the comment row
        // and the divider.
        setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(0));
        RelativeLayout headLay = new RelativeLayout(context);
        // The header row holds the avatar on the left, the name and time column next to it, and
        // the follow button pinned to the right edge, with 15 of horizontal inset.
        addView(headLay, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 15f, 0f, 15f, 0f));

        avatarView = new CircleImageView(context);
        avatarView.setImageResource(R.mipmap.launch);
        avatarView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if(onConsultantInfoListListener!=null){
                    onConsultantInfoListListener.onAvatar();
                }
            }
        });
        // The 40-wide avatar is vertically centred; the text column below is placed with a left
        // margin of 45, so it starts 5 past the avatar's right edge.
        headLay.addView(avatarView, LayoutHelper.createRelative(40, 40, RelativeLayout.CENTER_VERTICAL));

        LinearLayout userLay = new LinearLayout(context);
        userLay.setOrientation(LinearLayout.VERTICAL);
        headLay.addView(userLay, LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 45, 0, 0, 0,RelativeLayout.CENTER_VERTICAL));
        userNameView = new TextView(context);
        userNameView.setTextSize(14);
        userNameView.setTextColor(Color.BLACK);
        userNameView.setTypeface(AppFonts.typeface);
        // Name and time are single-line with end ellipsis, so long values cannot push the header
        // taller.
        userNameView.setSingleLine(true);
        userNameView.setEllipsize(TextUtils.TruncateAt.END);
        userLay.addView(userNameView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timeView = new TextView(context);
        timeView.setTextColor(0xffb3b3b3);
        timeView.setTextSize(11);
        timeView.setSingleLine(true);
        timeView.setEllipsize(TextUtils.TruncateAt.END);
        userLay.addView(timeView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f, 3f, 0f, 0f));
        answerStatusView = new TextView(context);
        answerStatusView.setTextSize(13);
        answerStatusView.setTextColor(Color.WHITE);
        answerStatusView.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(5), AndroidUtilities.dp(8), AndroidUtilities.dp(5));
        // Starting label and gradient background are only shown until setData picks the followed
        // or unfollowed styling, which replaces both.
        answerStatusView.setText("+关注");
        answerStatusView.setOnClickListener(new ViewClickListener(mContext) {
            @Override
            public void click(View view) {
                if(onConsultantInfoListListener!=null){
                    onConsultantInfoListListener.onFollow();
                }
            }
        });
        GradientDrawable gradientDrawable= new GradientDrawable();
        gradientDrawable.setColors(new int[]{0xfffbb919,0xffffb006});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
        answerStatusView.setBackground(gradientDrawable);
        // Pinned to the parent's right edge and vertically centred, so it lines up with the avatar
        // regardless of name length.
        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headLay.addView(answerStatusView,params);

        contentTv = new TextView(context);
        contentTv.setTextSize(15);
        contentTv.setTextColor(0xff111010);
        contentTv.setLineSpacing(0,1.3f);
        // Answer text is capped at six lines with an end ellipsis; the full text is left to
        // whatever handles onItemClick.
        contentTv.setMaxLines(6);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentTv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL, 15, 10, 15, 0));

        RelativeLayout commentLay = new RelativeLayout(context);
        // The comment row has a margin of 20 above and below, which sets the gap between the
        // answer text and the divider.
        addView(commentLay,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,20,15,20));
        commentView = new TextView(context);
        commentView.setTextSize(12);
        commentView.setTextColor(0xff8d8d8d);
        commentView.setSingleLine(true);
        commentView.setBackground(AppFonts.createSelectorNoLimitDrawable());
        // Middle ellipsis keeps both the label and the closing parenthesis visible if the count
        // text ever overflows.
        commentView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        commentView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.comment,0,0,0);
        commentView.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        // Zero placeholder until setData writes the real reply count.
        commentView.setText("回复(0)");
        commentView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if(onConsultantInfoListListener!=null){
                    onConsultantInfoListListener.onComment();
                }
            }
        });
        commentView.setGravity(Gravity.CENTER_VERTICAL);
        commentLay.addView(commentView,LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,RelativeLayout.CENTER_VERTICAL));
        likeView = new TextView(context);
        likeView.setTextSize(12);
        likeView.setTextColor(0xff8d8d8d);
        likeView.setSingleLine(true);
        likeView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.star,0,0,0);
        likeView.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        likeView.setText("点赞(0)");
        likeView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if(onConsultantInfoListListener!=null){
                    onConsultantInfoListListener.onLike();
                }
            }
        });
        likeView.setBackground(AppFonts.createSelectorNoLimitDrawable());
        likeView.setGravity(Gravity.CENTER_VERTICAL);
        // params is reassigned to a new object here, so the follow button's rules set earlier are
        // not carried onto the like view.
        params = LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        commentLay.addView(likeView,params);


        // Taps on the avatar, follow, comment or like views are handled by their own listeners;
        // only taps elsewhere in the cell reach onItemClick.
        setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if(onConsultantInfoListListener!=null){
                    onConsultantInfoListListener.onItemClick();
                }
            }
        });

        // Divider is added last so it sits below all content as the cell's bottom edge.
        addView(new DivLinView(context),LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null argument leaves every view as it was. Both follow branches set background, text
     * colour and text, so nothing from a previously bound answer survives a rebind.
     */
    public void setData(Consultanter consultanter) {
        if (consultanter != null) {
            // Only isOwn == 1 hides the follow button; any other value shows it.
            answerStatusView.setVisibility(consultanter.getIsOwn()==1?GONE:VISIBLE);
            // isFollow == 1 gives the grey "followed" style; any other value, including 0, gives
            // the coloured follow button.
            if (consultanter.getIsFollow() == 1){
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(0xfff0f0f0);
                gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
                answerStatusView.setBackground(gradientDrawable);
                answerStatusView.setTextColor(0xffb3b3b3);
                answerStatusView.setText("已关注");
            }else {
                GradientDrawable gradientDrawable= new GradientDrawable();
                gradientDrawable.setColor((0xfff12653));
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
                answerStatusView.setBackground(gradientDrawable);
                answerStatusView.setTextColor(Color.WHITE);
                answerStatusView.setText("+关注");
            }

            // isLike == 1 switches both the text colour and the icon to the liked look; otherwise
            // both are reset to the default grey and plain star, which matters when a cell is
            // reused.
            likeView.setTextColor(consultanter.getIsLike()==1?0xffff7800:0xff8d8d8d);
            likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(consultanter.getIsLike()==1?R.mipmap.click_star:R.mipmap.star,0,0,0);
            // The counts go straight into the labels, e.g. replyNum 3 and likeNum 12 give "回复(3)"
            // and "点赞(12)".
            commentView.setText("回复(" + consultanter.getReplyNum() + ")");
            likeView.setText("点赞(" + consultanter.getLikeNum() + ")");

            // Glide shows default_avatar until the image arrives, and dontAnimate skips the
            // fade-in transition.
            RequestBuilder<Drawable> requestBuilder = ApplicationLoader.glideRequestManager
                    .load(consultanter.getUserImg())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_avatar);
            requestBuilder.into(avatarView);

            userNameView.setText(consultanter.getUserName());
            contentTv.setText(consultanter.getContent());
            timeView.setText(consultanter.getCreateTime());
        }
    }

    /**
     * None of the callbacks takes arguments, so whoever registers the listener must already know
     * which answer this cell is showing.
     */
    public interface OnConsultantInfoListListener {
        void onAvatar();
        void onFollow();
        void onComment();
        void onLike();
        void onItemClick();
    }
}
