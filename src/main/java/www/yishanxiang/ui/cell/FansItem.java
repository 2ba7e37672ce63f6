/*
 * Builds one row of a follower list: avatar on the left, name and one-line bio in the middle, fan
 * count and follow button on the right, and a divider line below. setData binds an AskList entry,
 * choosing the bio placeholder and the button state from its fields. changeFollowStatus can be
 * called alone to restyle the button after a follow request. A tap on the button is passed, with
 * no item data, to the AttentionClickListener set by the owner.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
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
import www.yishanxiang.model.AskList;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class FansItem extends LinearLayout {
    private TextView name, sign, num;
    private TextView followBtn;
    private CircleImageView circleImageView;
    /**
     * Null until set, and taps are ignored while it is null. The callback carries no row data, so
     * the owner must track which row it attached the listener to.
     */
    private AttentionClickListener mAttentionClickListener;

    public void setOnAttentionClickListener(AttentionClickListener l){
        mAttentionClickListener = l;
    }

    public FansItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frameLayout = new FrameLayout(context);
        // Gives the row 15dp side margins and a 10dp top gap.
        addView(frameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15.0f, 10.0f, 15.0f, 0.0f));
        //头像
        circleImageView = new CircleImageView(context);
        frameLayout.addView(circleImageView,LayoutHelper.createFrame(48,48,Gravity.LEFT));
        circleImageView.setImageResource(R.mipmap.default_avatar);
        //昵称和简介
        LinearLayout nameLayout = new LinearLayout(context);
        nameLayout.setOrientation(LinearLayout.VERTICAL);
        // The 55 left margin clears the 48dp avatar plus a 7dp gap. The 75 right margin keeps the
        // text away from the right column, which shares this FrameLayout.
        frameLayout.addView(nameLayout,LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 55, 0, 75, 0));
        //昵称
        name = new TextView(context);
        name.setText("昵称");
        name.setTextColor(0xFF000000);
        name.setTextSize(17);
        name.setTypeface(AppFonts.textTypeface);
        nameLayout.addView(name, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //简介
        sign = new TextView(context);
        sign.setText("此人很懒，什么都没有留下...");
        sign.setTextColor(0xFF000000);
        sign.setTextSize(12);
        // Keeps each bio to one line, ending long text with a trailing ellipsis.
        sign.setSingleLine(true);
        sign.setMaxLines(1);
        sign.setEllipsize(TextUtils.TruncateAt.END);
        sign.setTypeface(AppFonts.textTypeface);
        nameLayout.addView(sign, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f,5.0f,0.0f,0.0f));
        //粉丝数和关注按钮部分
        LinearLayout rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.VERTICAL);
        // Right-aligned and vertically centred in the same frame as the avatar and the text block.
        frameLayout.addView(rightLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT));
        //粉丝数量
        num = new TextView(context);
        num.setTextColor(0xFFB3B3B3);
        num.setTextSize(10);
        num.setSingleLine(true);
        num.setTypeface(AppFonts.textTypeface);
        rightLayout.addView(num, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        //关注按钮【有状态变化】
        followBtn = new TextView(context);
        followBtn.setTextSize(13);
        followBtn.setTextColor(0xffffffff);
        followBtn.setText("+关注");
        followBtn.setPadding(AndroidUtilities.dp(8),AndroidUtilities.dp(5),AndroidUtilities.dp(8),AndroidUtilities.dp(5));
        followBtn.setGravity(Gravity.CENTER);
        // These are the same two colours and corner radius that changeFollowStatus(false)
        // rebuilds, so a freshly built row looks like an unfollowed one.
        GradientDrawable gd = new GradientDrawable();
        gd.setColors(new int[]{0xFFFBB919,0xFFFFB006});
        gd.setCornerRadius(AndroidUtilities.dp(4));
        followBtn.setBackgroundDrawable(gd);
        rightLayout.addView(followBtn, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,2,0,0));

        // The tap only notifies the listener; the button's look changes only when
        // changeFollowStatus is called.
        followBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               if(mAttentionClickListener != null){
                   mAttentionClickListener.attention();
               }
            }
        });
        DivLinView cellLineView = new DivLinView(context);
        // Divider below the row, with the same 15dp side inset as the content and a 15dp gap
        // above.
        addView(cellLineView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,15.0f,15.0f,15.0f,0.0f));
    }

    /**
     * Glide's fallback covers a null image URL. An empty bio shows the placeholder text.
     * isOwn 1 hides the follow button, and
     * isFolow 1 renders it as followed.
     */
    public void setData(AskList data) {
        ApplicationLoader.glideRequestManager
                .load(data.getUserImg())
                .dontAnimate()
                .fallback(R.mipmap.default_avatar)
                .into(circleImageView);
        name.setText(data.getUserName());
        if(!TextUtils.isEmpty(data.getSelfDesc())) {
            sign.setText(data.getSelfDesc());
        } else {
            sign.setText("此人很懒，什么都没有留下...");
        }
        // The count is joined directly to the suffix, so a fansNum of 12 displays as "12粉丝".
        num.setText(data.getFansNum() + "粉丝");
        followBtn.setVisibility(data.getIsOwn() == 1 ? GONE : VISIBLE);
        changeFollowStatus(data.getIsFolow() == 1);
    }
    public  interface AttentionClickListener{
        void attention();
    }
    /**
     * Each call builds a new drawable instead of changing the current one. The false branch
     * restores exactly the constructor styling, so a row can be bound again in either state.
     */
    public void changeFollowStatus(boolean isFolow){
        if (isFolow){
            followBtn.setText("已关注");
            followBtn.setTextColor(0xFFB3B3B3);
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(0xffF8F8F8);
            gd.setCornerRadius(AndroidUtilities.dp(4));
            followBtn.setBackgroundDrawable(gd);
        }else {
            followBtn.setText("+关注");
            followBtn.setTextColor(0xffffffff);
            GradientDrawable gd = new GradientDrawable();
            gd.setColors(new int[]{0xFFFBB919,0xFFFFB006});
            gd.setCornerRadius(AndroidUtilities.dp(4));
            followBtn.setBackgroundDrawable(gd);
        }

    }
}
