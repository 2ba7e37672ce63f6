/*
 * Builds in code a single family-member row. A round avatar carries a hidden label overlapping its
 * lower part, and to its end is a column of three lines: name with a hidden emergency-contact
 * badge and a hidden householder icon, then phone number, then ID number. Every constructor calls
 * init, which stores the context before createView builds the views, so the public fields are
 * ready once construction returns. Callers set the public text, image and visibility fields;
 * FamilyMemberHeadView embeds one as its summary card.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * @describe 学员家属列表子项界面
 */
public class FamilyMemberListItemView extends RelativeLayout {
    /**
     * Stored by init before createView, which creates every child with it.
     */
    private Context mContext;
    /**
     * Shows the value on the third line, after its grey prompt label.
     */
    public TextView NOIdTv;
    public TextView phoneTv;
    public TextView nameTv;
    /**
     * The avatar, centered horizontally inside the head column.
     */
    public CircleImageView headIv;
    /**
     * The relationship label over the avatar, GONE until a caller shows it.
     */
    public TextView callTv;
    /**
     * Declared as ImageView but holds a RoundedImagView; its icon is set as the background, not
     * the image.
     */
    public ImageView householderIv;
    /**
     * Wraps the emergency-contact text; hidden by default.
     */
    public LinearLayout linearUrgent;

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {

        // These are only this view's own params; a parent that calls setLayoutParams, as
        // FamilyMemberHeadView does, replaces them.
        RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Only vertical padding is added, so the avatar and text touch the left and right edges of
        // the row.
        this.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        this.setLayoutParams(itemLayoutParams);

        RelativeLayout headRLay = new RelativeLayout(mContext);
        // This id is the anchor of contentLay's END_OF rule, which keeps the text column beside
        // the avatar.
        headRLay.setId(R.id.mine_family_list_item_head_rlay);
        LayoutParams headRLayParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headRLayParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        headRLay.setLayoutParams(headRLayParams);
        this.addView(headRLay);
        //头像
        headIv = new CircleImageView(mContext);
        // A square avatar sized by the value for 48, the widest fixed element of the head column.
        LayoutParams headIvParams = new LayoutParams(TrackingCodes.dpInPixels.get(48), TrackingCodes.dpInPixels.get(48));
        headIvParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        headIv.setLayoutParams(headIvParams);
        headIv.setId(R.id.mine_family_list_item_head_iv);
        headIv.setImageResource(R.mipmap.people);
        headIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headRLay.addView(headIv);

        //联系人标签
        callTv = new TextView(mContext);
        callTv.setId(R.id.mine_family_list_item_call_tv);
        LayoutParams callTvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        callTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The top margin (the value for 40) is less than the avatar height (the value for 48), so
        // the label overlaps the avatar's lower part. Added later, it draws on top.
        callTvParams.topMargin = TrackingCodes.dpInPixels.get(40);
        callTv.setLayoutParams(callTvParams);
        callTv.setBackgroundResource(R.mipmap.family_melber_call_icon);
        callTv.setTextColor(mContext.getResources().getColor(R.color.white));
        callTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        callTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(1));
        callTv.setText("爷爷");
        // While GONE, the head column's size comes from the avatar alone. Showing the label can
        // make the column taller if the label reaches below the avatar.
        callTv.setVisibility(View.GONE);
        headRLay.addView(callTv);

        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        // Full width with END_OF, so the column takes all width left after the head column and the
        // 12-unit margin.
        LayoutParams contentLayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLayParams.leftMargin = TrackingCodes.dpInPixels.get(12);

        contentLayParams.addRule(RelativeLayout.END_OF, R.id.mine_family_list_item_head_rlay);
        // Vertically centered on the row, so the text block lines up with the avatar's middle
        // whatever its height.
        contentLayParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        contentLay.setLayoutParams(contentLayParams);
        this.addView(contentLay);

        // Items are added as name, badge, then householder icon. GONE items take no space, so
        // whichever are visible sit directly after the name.
        LinearLayout line1Llay = new LinearLayout(mContext);
        line1Llay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams line1LlayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        line1Llay.setLayoutParams(line1LlayParams);
        line1Llay.setGravity(Gravity.CENTER_VERTICAL);
        contentLay.addView(line1Llay);

        nameTv = new TextView(mContext);
        nameTv.setId(R.id.mine_family_list_item_name_tv);
        LinearLayout.LayoutParams nameTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameTvParams.gravity = Gravity.CENTER_VERTICAL;
        nameTv.setLayoutParams(nameTvParams);
        nameTv.setTextColor(mContext.getResources().getColor(R.color.black));
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nameTv.setText("姓名");
        line1Llay.addView(nameTv);


        //紧急联系人标签
        linearUrgent = new LinearLayout(mContext);
        // Starting GONE keeps the name line as short as the name itself until a caller shows the
        // badge.
        linearUrgent.setVisibility(View.GONE);
        linearUrgent.setOrientation(LinearLayout.VERTICAL);
        linearUrgent.setBackgroundResource(R.drawable.shape_round_width_ffffff_50);
        linearUrgent.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(5);
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        line1Llay.addView(linearUrgent, layoutParams2);

        TextView tvLearn = new TextView(mContext);
        tvLearn.setId(R.id.tv_study_list_teacher);
        tvLearn.setTextColor(getResources().getColor(R.color.color_f92c1b));
        tvLearn.setText("紧急联系人");
        tvLearn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        tvLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvLearn.setGravity(Gravity.CENTER);
        // The people icon is drawn at the start of the text, with the 5-unit compound padding
        // between icon and text.
        tvLearn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.urgent_list_people_learn_a, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins give the text breathing room inside the rounded white background of
        // linearUrgent.
        layoutParams3.setMargins(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(2));
        linearUrgent.addView(tvLearn, layoutParams3);

        householderIv = new RoundedImagView(mContext);
        householderIv.setId(R.id.mine_family_list_item_householder_iv);
        LinearLayout.LayoutParams householderIvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        householderIvParams.leftMargin = TrackingCodes.dpInPixels.get(5);     //相对名称的左边距
        householderIvParams.gravity = Gravity.CENTER_VERTICAL;
        householderIv.setLayoutParams(householderIvParams);
        // When made visible it follows the badge if the badge is visible, otherwise the name
        // directly.
        householderIv.setVisibility(View.GONE);      //默认非户主
        householderIv.setBackgroundResource(R.mipmap.family_member_householder_icon);
        line1Llay.addView(householderIv);

        LinearLayout line2Llay = new LinearLayout(mContext);
        line2Llay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams line2LlayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Separates the phone line from the name line by the value for 5.
        line2LlayParams.topMargin = TrackingCodes.dpInPixels.get(5);
        line2Llay.setLayoutParams(line2LlayParams);
        line2Llay.setGravity(Gravity.CENTER_VERTICAL);
        contentLay.addView(line2Llay);

        TextView phoneTvPrompt = new TextView(mContext);
        phoneTvPrompt.setId(R.id.mine_family_list_item_phone_pr_tv);
        LinearLayout.LayoutParams phoneTvPromptParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        phoneTvPrompt.setLayoutParams(phoneTvPromptParams);
        // The grey prompt and the black value on the same line separate the label from the data.
        phoneTvPrompt.setTextColor(mContext.getResources().getColor(R.color.color_979797));
        phoneTvPrompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        phoneTvPrompt.setText("手机号码");
        line2Llay.addView(phoneTvPrompt);


        phoneTv = new TextView(mContext);
        phoneTv.setId(R.id.mine_family_list_item_phone_tv);
        LinearLayout.LayoutParams phoneTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A left margin of the value for 10 separates the number from its prompt.
        phoneTvParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        phoneTv.setLayoutParams(phoneTvParams);
        phoneTv.setTextColor(mContext.getResources().getColor(R.color.black));
        phoneTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        phoneTv.setText("11111111111");
        line2Llay.addView(phoneTv);

        LinearLayout line3Llay = new LinearLayout(mContext);
        line3Llay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams line3LlayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A smaller gap (the value for 3) than the one above the phone line.
        line3LlayParams.topMargin = TrackingCodes.dpInPixels.get(3);
        line3Llay.setLayoutParams(line3LlayParams);
        line3Llay.setGravity(Gravity.CENTER_VERTICAL);
        contentLay.addView(line3Llay);

        TextView NOIdTvPrompt = new TextView(mContext);
        NOIdTvPrompt.setId(R.id.mine_family_list_item_noid_pr_tv);
        LinearLayout.LayoutParams NOIdTvPromptParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        NOIdTvPrompt.setLayoutParams(NOIdTvPromptParams);
        NOIdTvPrompt.setTextColor(mContext.getResources().getColor(R.color.color_979797));
        NOIdTvPrompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        NOIdTvPrompt.setText("身份证号");
        line3Llay.addView(NOIdTvPrompt);

        NOIdTv = new TextView(mContext);
        NOIdTv.setId(R.id.mine_family_list_item_noid_tv);
        LinearLayout.LayoutParams NOIdTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Uses the same margin as phoneTv, so both value columns start at the same offset after
        // their prompts.
        NOIdTvParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        NOIdTv.setLayoutParams(NOIdTvParams);
        NOIdTv.setTextColor(mContext.getResources().getColor(R.color.black));
        NOIdTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        NOIdTv.setText("11111111111");
        line3Llay.addView(NOIdTv);

    }

    /**
     * Each constructor passes its arguments to the superclass and then calls init. attrs and the
     * style arguments are not read here, so inflation and code construction give the same
     * hierarchy.
     */
    public FamilyMemberListItemView(Context context) {
        super(context);
        init(context);
    }

    public FamilyMemberListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyMemberListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * RelativeLayout's four-argument constructor exists only from API level 21, so this overload
     * needs that level.
     */
    public FamilyMemberListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
