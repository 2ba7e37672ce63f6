/*
 * Shows one user row: a round avatar on the left, the name and self-description in the middle, and
 * on the right a fan count above a follow button, with a divider beneath. setData fills every
 * field from an AskList record and picks the follow style. changeFollowStatus can also be called
 * later to flip only the button. Taps on the avatar and on the follow button go to one optional
 * AttentionClickListener, which is read at click time, so it may be set before or after binding.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.AskList;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class ContentsListItem extends LinearLayout {

    /**
     * Shows a default avatar until setData loads the user's image.
     */
    private CircleImageView circleImageView;
    private TextView name;
    private TextView sign;
    private TextView num;
    private TextView followBtn;
    private AttentionClickListener mAttentionClickListener;


    public void setOnAttentionClickListener(AttentionClickListener mAttentionClickListener) {

        this.mAttentionClickListener = mAttentionClickListener;
    }

    public ContentsListItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Default full-width, wrap-height params, which apply when the row is added to a parent
        // without params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15,10,15,0));

        circleImageView = new CircleImageView(context);
        // Avatar taps go through ViewClickListener and reach onAvatar only when a listener is set.
        circleImageView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                if(mAttentionClickListener != null){
                    mAttentionClickListener.onAvatar();
                }
            }
        });
        frameLayout.addView(circleImageView, LayoutHelper.createFrame(48, 48, Gravity.LEFT));
        circleImageView.setImageResource(R.mipmap.default_avatar);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        // The 55 and 75 side offsets keep the name column clear of the 48-wide avatar on the left
        // and of the count and button column on the right.
        frameLayout.addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,55,0,75,0));

        name = new TextView(context);
        name.setText("昵称");
        name.setTextColor(0xff000000);
        name.setTextSize(17);
        name.setTypeface(AppFonts.regular);
        linearLayout.addView(name, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        sign = new TextView(context);
        sign.setText("此人很懒，什么都没有留下");
        sign.setTextColor(0xff000000);
        sign.setTextSize(12);
        // One line with an end ellipsis, so a long description cannot make the row taller.
        sign.setSingleLine(true);
        sign.setEllipsize(TextUtils.TruncateAt.END);
        sign.setTypeface(AppFonts.regular);
        linearLayout.addView(sign, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, 0,5,0,0));

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(VERTICAL);
        frameLayout.addView(linearLayout1, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        num = new TextView(context);
        num.setTextColor(0xffb3b3b3);
        num.setTextSize(10);
        num.setSingleLine(true);
        num.setTypeface(AppFonts.regular);
        linearLayout1.addView(num ,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        followBtn = new TextView(context);
        followBtn.setTextSize(13);
        followBtn.setTextColor(Color.WHITE);
        followBtn.setText("+关注");
        followBtn.setPadding(AndroidUtilities.dp(8),AndroidUtilities.dp(5),AndroidUtilities.dp(8),AndroidUtilities.dp(5));
        followBtn.setGravity(Gravity.CENTER);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xfff8f8f8);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
        followBtn.setBackgroundDrawable(gradientDrawable);
        linearLayout1.addView(followBtn, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,2,0,0));
        followBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAttentionClickListener != null){
                    mAttentionClickListener.attention();
                }
            }
        });

        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15,15,15,0));
    }

    public void setData(AskList attentionList){
        // Glide's fallback shows the default avatar when the image URL is null, and dontAnimate
        // skips the crossfade.
        ApplicationLoader.glideRequestManager.load(attentionList.getUserImg()).dontAnimate().fallback(R.mipmap.default_avatar).into(circleImageView);
        name.setText(attentionList.getUserName());
        // Appends the fan suffix to the count, e.g. 12 gives "12粉丝".
        num.setText(String.valueOf(attentionList.getFansNum()) + "粉丝");
        // Only the value 1 means followed; 0 or any other value gets the unfollowed style.
        if(attentionList.getIsFolow() == 1){
            changeFollowStatus(true);
        }else{
            changeFollowStatus(false);
        }
        // When isOwn is 1, both the follow button and the count are hidden. Any other value shows
        // them again, so a reused row does not keep a hidden state from an earlier record.
        followBtn.setVisibility(attentionList.getIsOwn() == 1 ? View.GONE : View.VISIBLE);
        num.setVisibility(attentionList.getIsOwn() == 1 ? View.GONE : View.VISIBLE);
        // TextUtils.isEmpty covers both null and empty text, so either one gets the fixed fallback
        // line.
        if(! TextUtils.isEmpty(attentionList.getSelfDesc())) {
            sign.setText(attentionList.getSelfDesc());
        }else{
            sign.setText("主人很懒，什么都没有留下");
        }
    }

    /**
     * Only the button changes: followed gives "已关注" in grey on a light grey fill, and not followed
     * gives "+关注" in white on a red fill. A new drawable with an AndroidUtilities.dp(4) corner is
     * set each time, and nothing is sent to the listener.
     */
    public void changeFollowStatus(boolean isFollowed){
        if(isFollowed){
            followBtn.setText("已关注");
            followBtn.setTextColor(0xffb3b3b3);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(0xfff8f8f8);
            gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
            followBtn.setBackgroundDrawable(gradientDrawable);
        }else{
            followBtn.setText("+关注");
            followBtn.setTextColor(Color.WHITE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(0xfff12653);
            gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
            followBtn.setBackgroundDrawable(gradientDrawable);
        }
    }



    public interface AttentionClickListener{
        void attention();
        void onAvatar();
    }
}
