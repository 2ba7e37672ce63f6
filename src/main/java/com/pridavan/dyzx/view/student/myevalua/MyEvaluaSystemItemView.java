/*
 * Builds, entirely in code, one card of an evaluation list. The card is a rounded container whose
 * height follows the screen width, with a cover image on the left and, to its right, a title, a
 * two-line description, a count row with an avatar strip, and an action area at the end. Every
 * constructor funnels into init, which stores the context and then calls createView, so the whole
 * view tree exists as soon as the object is constructed. Only the cover image, the action button
 * and the lock area are exposed as fields; the title, description and count texts carry resource
 * ids, so a caller reaches them with findViewById. The button and the lock area share one position
 * and both start hidden, so whichever a caller wants must be made visible explicitly.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundRelativeLayout;
import com.pridavan.dyzx.view.RoundedImagView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class MyEvaluaSystemItemView extends RelativeLayout {

    /**
     * Container for the lock icon and its hint text. It starts GONE and uses the same position
     * rules as intoEvaluaTv, so making both visible would overlap them.
     */
    public LinearLayout lockLlay;
    /**
     * Cover image on the left of the card. viewLlay is placed RIGHT_OF this view's id, so that id
     * must stay set for the text area to sit beside the cover.
     */
    public RoundedImagView leftImage;
    /**
     * Action button at the end of the count row. It is created GONE, so nothing shows in that spot
     * until a caller changes its visibility.
     */
    public TextView intoEvaluaTv;

    private Context mContext;

    public MyEvaluaSystemItemView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluaSystemItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluaSystemItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluaSystemItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Stores the context before createView runs, because createView builds every child from
     * mContext; swapping the two lines would leave mContext null when createView reads it.
     */
    private void init(Context context){
        this.mContext = context;
        createView();
    }

    private void createView(){
        // card height keeps a 156:345 ratio to the available width
        int height = (ScreenUtils2.getScreenWidth(mContext) - TrackingCodes.dpInPixels.get(32)) * 156 / 345;
        RoundRelativeLayout roundRelativeLayout = new RoundRelativeLayout(mContext);
        roundRelativeLayout.setId(R.id.evalua_system_parent_llay);
        roundRelativeLayout.setRectAdius(TrackingCodes.dpInPixels.get(8));
        // The fixed height keeps the card from growing with longer text.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,height);
        params.setMargins(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(8));
        roundRelativeLayout.setBackgroundResource(R.color.translate_99white);
        addView(roundRelativeLayout,params);

        leftImage = new RoundedImagView(mContext);
        leftImage.setCornerRadius(4);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftImage.setId(R.id.image_study_left_cover);
        LayoutParams leftParams = new LayoutParams(TrackingCodes.dpInPixels.get(86),TrackingCodes.dpInPixels.get(124));
        leftParams.leftMargin = TrackingCodes.dpInPixels.get(12);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftImage.setLayoutParams(leftParams);
        roundRelativeLayout.addView(leftImage);


        // Right-hand area of the card. RIGHT_OF resolves against leftImage's id, so this area
        // fills the width that remains after the cover and its left margin.
        final RelativeLayout viewLlay = new RelativeLayout(mContext);
        viewLlay.setId(R.id.rl_study_read);
        LayoutParams viewParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        viewParams.addRule(RelativeLayout.RIGHT_OF,R.id.image_study_left_cover);
        viewLlay.setLayoutParams(viewParams);
        roundRelativeLayout.addView(viewLlay);

        // Fills viewLlay behind the text. Because it is added first, every later child of viewLlay
        // draws over it.
        ImageView evaluaSystemParentBgIv = new ImageView(mContext);
        evaluaSystemParentBgIv.setId(R.id.evalua_system_parent_bg_iv);
        evaluaSystemParentBgIv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        evaluaSystemParentBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewLlay.addView(evaluaSystemParentBgIv);


        // Holds both the text column and the count row, so the two can be positioned against each
        // other.
        RelativeLayout middleRlay = new RelativeLayout(mContext);
        viewLlay.addView(middleRlay,LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout contentLlay = new LinearLayout(mContext);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        contentLlay.setPadding(TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(12),0);
        middleRlay.addView(contentLlay,LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, 16));


        TextView evaluaSystemTitleTv = new TextView(mContext);
        evaluaSystemTitleTv.setId(R.id.evalua_system_title_tv);
        evaluaSystemTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        evaluaSystemTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        evaluaSystemTitleTv.setTextSize(17);
        // Exactly one line with an end ellipsis, so a long title cannot push the description down.
        evaluaSystemTitleTv.setLines(1);
        evaluaSystemTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        evaluaSystemTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        evaluaSystemTitleTv.setText("亲子关系");
        contentLlay.addView(evaluaSystemTitleTv,LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,16,0,0));

        TextView evaluaSystemContentTv = new TextView(mContext);
        evaluaSystemContentTv.setId(R.id.evalua_system_content_tv);
        evaluaSystemContentTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        evaluaSystemContentTv.setTextSize(13);
        // Exactly two lines are reserved even for short text, so the count row below stays in the
        // same place from card to card.
        evaluaSystemContentTv.setLines(2);
        evaluaSystemContentTv.setEllipsize(TextUtils.TruncateAt.END);
        evaluaSystemContentTv.setGravity(Gravity.CENTER_VERTICAL);
        evaluaSystemContentTv.setText("和谐的亲子关系是家庭教育的第一步");
        contentLlay.addView(evaluaSystemContentTv,LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,8,0,0));

        RelativeLayout countRlay = new RelativeLayout(mContext);
        countRlay.setPadding(TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16));
        LayoutParams countParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // This pins the count row to the bottom of middleRlay.
        countParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        countRlay.setLayoutParams(countParams);
        middleRlay.addView(countRlay);

        FrameLayout frameUser = new FrameLayout(mContext);
        // INVISIBLE rather than GONE: the frame still takes its height in layout. countTv is
        // placed BELOW it, so the count text keeps the same offset whether or not the avatars are
        // shown.
        frameUser.setVisibility(View.INVISIBLE);
        LayoutParams llpPeople = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                TrackingCodes.dpInPixels.get(20));
        frameUser.setId(R.id.frame_home_ask);
        frameUser .setLayoutParams(llpPeople);
        List<String> urls = new ArrayList<>();
        urls.add("https://cdn.example/group1/M00/00/A4/rBQAAmJaM4OASBRtAA8hGEHNG3A006.png?width=99&height=99");
        urls.add("https://media.example/image/2022/06/29/%E6%A4%AD%E5%9C%86%2059%403x.png");
        urls.add("https://cdn.example/group1/M00/00/A4/rBQAAmJaM4OASBRtAA8hGEHNG3A006.png?width=99&height=99");
        LoadingUtils.loadImages(mContext,frameUser,urls,20);
        countRlay.addView(frameUser);

        TextView countTv = new TextView(mContext);
        countTv.setId(R.id.evalua_system_count_tv);
        countTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        countTv.setTextSize(12);
        countTv.setText("25146已测评");
        LayoutParams countTvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // This BELOW rule needs frameUser's id, which is set a few lines above. Without it, getId
        // would return NO_ID and the rule would have no anchor.
        countTvParams.addRule(RelativeLayout.BELOW,frameUser.getId());
        countTvParams.topMargin = TrackingCodes.dpInPixels.get(3);
        countRlay.addView(countTv,countTvParams);

        intoEvaluaTv = new TextView(mContext);
        intoEvaluaTv.setGravity(Gravity.CENTER);
        intoEvaluaTv.setVisibility(View.GONE);
        intoEvaluaTv.setId(R.id.evalua_system_btn_tv);
        intoEvaluaTv.setTextSize(14);
        intoEvaluaTv.setTextColor(mContext.getResources().getColor(R.color.white));
        intoEvaluaTv.setText(R.string.evaluation_system_btn);
        intoEvaluaTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        intoEvaluaTv.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6));
        LayoutParams intoEvaluaTvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom edge of the button lines up with countTv rather than with the row.
        // ALIGN_PARENT_END then puts the button at the end side, which is the left in a
        // right-to-left layout.
        intoEvaluaTvParams.addRule(RelativeLayout.ALIGN_BOTTOM,countTv.getId());
        intoEvaluaTvParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        countRlay.addView(intoEvaluaTv,intoEvaluaTvParams);


        lockLlay = new LinearLayout(mContext);
        lockLlay.setId(R.id.evalua_system_lock_llay);
        lockLlay.setOrientation(LinearLayout.VERTICAL);
        lockLlay.setGravity(Gravity.CENTER);
        lockLlay.setVisibility(View.GONE);
        LayoutParams lockLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same two rules as intoEvaluaTv, so the lock area occupies exactly the button's spot.
        lockLlayParams.addRule(RelativeLayout.ALIGN_BOTTOM,countTv.getId());
        lockLlayParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        countRlay.addView(lockLlay,lockLlayParams);

        ImageView lockIv = new ImageView(mContext);
        lockIv.setId(R.id.evalua_system_lock_iv);
        lockIv.setScaleType(ImageView.ScaleType.FIT_XY);
        lockIv.setImageResource(R.mipmap.bg_lock_iv);
        lockLlay.addView(lockIv,LayoutParamsUtils.linearLayoutParamsGravity(22,22,Gravity.CENTER_HORIZONTAL));

        TextView lockTv = new TextView(mContext);
        // lockTv starts GONE inside an already GONE lockLlay, so showing lockLlay reveals only the
        // icon until lockTv is shown too. There is no field for this view, so it is reached
        // through its id.
        lockTv.setVisibility(View.GONE);
        lockTv.setId(R.id.evalua_system_lock_tv);
        lockTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        lockTv.setTextSize(13);
        lockTv.setText(R.string.evaluation_system_input_code_pr);
        lockLlay.addView(lockTv,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,
                0,10,0,0));

    }

}
