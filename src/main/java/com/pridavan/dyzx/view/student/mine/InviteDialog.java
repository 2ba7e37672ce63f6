/*
 * Builds a transparent wrapper holding a vertical panel drawn on a background image, with a text,
 * a divider image and a second text stacked in it. inviteText and ruleText are kept in public
 * fields, so their text and click handling can be set from outside.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;

public class InviteDialog extends RelativeLayout {

    public TextView inviteText;
    public TextView ruleText;
    private Context context;

    public InviteDialog(Context context){
        super(context);
        this.context=context;
        init();
    }

    private void init(){
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.transparent));

        LinearLayout mLay = new LinearLayout(context);
        mLay.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        mLay.setOrientation(LinearLayout.VERTICAL);
        mLay.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The panel's background ends up as this image. Its intrinsic size sets the panel's
        // minimum size, which the two weighted texts then share.
        mLay.setBackgroundResource(R.mipmap.invite_friend_dialog_bg);
        mLay.setGravity(Gravity.CENTER);

        // inviteText and ruleText share this one params object, with height 0 and weight 1, so
        // they split the panel's spare height equally above and below the divider. Editing it
        // changes both texts.
        LinearLayout.LayoutParams dialogP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,0);
        dialogP.weight=1;
        inviteText = new TextView(context);
        inviteText.setLayoutParams(dialogP);
        inviteText.setText(R.string.invite_mine_friends);
        inviteText.setTextColor(getResources().getColor(R.color.white));
        inviteText.setTextSize(15);
        inviteText.setGravity(Gravity.CENTER);

        ImageView mImg = new ImageView(context);
        mImg.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImg.setImageResource(R.mipmap.invite_friend_line);

        ruleText = new TextView(context);
        ruleText.setLayoutParams(dialogP);
        ruleText.setText(R.string.invite_rules);
        ruleText.setTextColor(getResources().getColor(R.color.white));
        ruleText.setTextSize(15);
        ruleText.setGravity(Gravity.CENTER);

        mLay.addView(inviteText);
        mLay.addView(mImg);
        mLay.addView(ruleText);
        addView(mLay);
    }
}
