/*
 * Builds the push-notification settings page in code: a grey scrolling page with two white rounded
 * cards separated by a "系统设置" section label. inputView builds each card's single row. The first
 * row ends in a switch icon; the second ends in a "前往系统设置" link with an arrow. Taps go to the
 * IAboutListener set through setiAboutListener, along with the tapped view, so the caller can tell
 * the rows apart by id. Taps made before a listener is set are ignored.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.IAboutListener;

import www.yishanxiang.R;

/**
 * @Describe 推送消息通知
 */
public class PushMessView extends RelativeLayout {
    /**
     * Public so callers can reach the first card, the section-label row and the second card, for
     * example to add rows.
     */
    public LinearLayout parentLlay,titlelly,twolly;
    private Context mContext;
    /**
     * Read at tap time, so setting it after construction still takes effect for rows that are
     * already built.
     */
    private IAboutListener iAboutListener;
    public PushMessView(Context context) {
        super(context);
        // Each constructor runs init, so the entire page is built during construction.
        this.init(context);
    }
    public PushMessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }
    public PushMessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }
    public PushMessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context);
    }
    private void init(Context context) {
        mContext = context;
        createView();
    }

    public void setiAboutListener(IAboutListener iAboutListener) {
        this.iAboutListener = iAboutListener;
    }



    private void createView() {
        // The grey page background is what shows in the gaps and margins between the white cards.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        NestedScrollView mScrollView = new NestedScrollView(mContext);
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mScrollView.setLayoutParams(params);
        addView(mScrollView);
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // A NestedScrollView accepts only one direct child, so every other view goes inside
        // parentLlay.
        mScrollView.addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        LinearLayout mMoreLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The second card uses the same side and top margins so both cards line up; the section
        // label uses only the left and top margins.
        mParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), 0);
        mMoreLayout.setLayoutParams(mParams);
        mMoreLayout.setOrientation(LinearLayout.VERTICAL);
        mMoreLayout.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.addView(mMoreLayout);

        // isUpdate false makes this the switch-icon row; isMargin false keeps its divider hidden.
        inputView(mMoreLayout, R.id.set_push_mess_inform_llay, R.id.set_push_mess_inform_iv,
                "推送消息通知", false , false);

        // A horizontal row that holds only the grey section label; it is public so callers can
        // reach it.
        titlelly = new LinearLayout(mContext);
        titlelly.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cardParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), 0, 0);
        titlelly.setLayoutParams(cardParams);
        titlelly.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(titlelly);

        TextView mCardTitle = new TextView(mContext);
        mCardTitle.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        mCardTitle.setTextColor(ContextCompat.getColor(mContext,  R.color.gray_b1b1b1));
        mCardTitle.setText("系统设置");
        mCardTitle.setTextSize(13f);
        titlelly.addView(mCardTitle);

        twolly = new LinearLayout(mContext);
        LinearLayout.LayoutParams mParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mParams2.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), 0);
        twolly.setLayoutParams(mParams2);
        twolly.setOrientation(LinearLayout.VERTICAL);
        twolly.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.addView(twolly);

        // isUpdate true makes the whole row a tappable link; isMargin true shows the divider under
        // it.
        inputView(twolly, R.id.set_push_mess_sys_inform_llay, R.id.set_push_mess_sys_inform_iv,
                "推送消息系统通知", true , true);

    }

    // Adds one settings row: a switch icon, or a "go to system settings" link when isUpdate is set
    private void inputView(LinearLayout mMoreLayout, int cbId, int switchId, String infoStr, boolean isMargin,boolean isUpdate) {
        // The row carries cbId, and that id is what the listener sees when the whole row is the
        // click target.
        RelativeLayout mPersInfoTopRlay = new RelativeLayout(mContext);
        mPersInfoTopRlay.setId(cbId);
        mPersInfoTopRlay.setPadding(TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(13));
        mMoreLayout.addView(mPersInfoTopRlay, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView mPersInfoTopTitleTv = new TextView(mContext);
        mPersInfoTopTitleTv.setId(R.id.set_title_iv);
        mPersInfoTopTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        mPersInfoTopTitleTv.setTextSize(15f);
        mPersInfoTopTitleTv.setText(infoStr);
        RelativeLayout.LayoutParams mParamsPersonal = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mParamsPersonal.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mPersInfoTopRlay.addView(mPersInfoTopTitleTv, mParamsPersonal);

        // The icon always starts with the calendar_remind_open image, and nothing here changes it.
        // Any on/off state has to be shown by the caller, who finds the icon through switchId.
        ImageView mPersInfoTopIv = new ImageView(mContext);
        mPersInfoTopIv.setId(switchId);
        mPersInfoTopIv.setImageResource(R.mipmap.calendar_remind_open);
        RelativeLayout.LayoutParams mParamsPersonalImage = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mParamsPersonalImage.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mParamsPersonalImage.addRule(RelativeLayout.ALIGN_PARENT_END);
        mPersInfoTopIv.setLayoutParams(mParamsPersonalImage);

        // Both the switch icon and the link group are built on every call, but the isUpdate branch
        // below adds only one of them.
        LinearLayout postLly = new LinearLayout(mContext);
        postLly.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams mParamspostLly = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mParamspostLly.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mParamspostLly.addRule(RelativeLayout.ALIGN_PARENT_END);
        postLly.setLayoutParams(mParamspostLly);
        postLly.setGravity(Gravity.CENTER_VERTICAL);

        TextView addressTv = new TextView(mContext);
        addressTv.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        addressTv.setText("前往系统设置");
        addressTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        addressTv.setTextSize(14f);
        addressTv.setPadding(0, 0, TrackingCodes.dpInPixels.get(6), 0);
        postLly.addView(addressTv);
        ImageView mImageView = new ImageView(mContext);
        mImageView.setId(R.id.set_arrows_iv);
        mImageView.setBackgroundResource(R.mipmap.right_arrows_icon);
        // The arrow is fixed at 18 by 18 through the LayoutParamsUtils helper.
        postLly.addView(mImageView, LayoutParamsUtils.linearLayoutParams(18, 18));

        // For the link row, the whole row reports clicks under cbId; for the switch row, only the
        // icon is clickable and it reports switchId. So the listener receives, for example,
        // set_push_mess_sys_inform_llay for the link and set_push_mess_inform_iv for the switch.
        if (isUpdate){
            mPersInfoTopRlay.addView(postLly);
            mPersInfoTopRlay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (iAboutListener!=null){
                        iAboutListener.mOnClick(v);
                    }
                }
            });
        }else {
            mPersInfoTopRlay.addView(mPersInfoTopIv);
            mPersInfoTopIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (iAboutListener!=null){
                        iAboutListener.mOnClick(v);
                    }
                }
            });
        }

        // A 1 px divider is always added under the row but stays GONE, taking no space, unless
        // isMargin makes it visible.
        View mPersInfoLineView = new View(mContext);
        mPersInfoLineView.setVisibility(View.GONE);
        mPersInfoLineView.setLayoutParams(new  LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mPersInfoLineView.setBackgroundColor(ContextCompat.getColor(mContext,  R.color.background));
        mMoreLayout.addView(mPersInfoLineView);
        if (isMargin){
            mPersInfoLineView.setVisibility(View.VISIBLE);
        }
    }


}
