/*
 * Builds one row of an emergency-contact member list in code, with no layout file. The row has an
 * avatar column with a hidden badge on the left, a vertical block of name, phone and ID-number
 * lines beside it, and a small icon pinned to the right edge. Every constructor goes through init,
 * which stores the context and then calls createView, so the whole tree exists once the view is
 * constructed. Callers fill or toggle the views kept in the public fields. The label views and
 * wrapper layouts stay local to createView. Sizes are entries of TrackingCodes.dpInPixels, and
 * text sizes are in sp.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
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
 @Description: 紧急联系人 成员列表样式
 */
public class FamilyUrgentListItemView extends RelativeLayout {
    /**
     * Set by init before createView runs, because createView passes it to every child view's
     * constructor.
     */
    private Context mContext;
    /**
     * Avatar sized by entry 48 of dpInPixels on both sides and centre-cropped. It shows
     * R.mipmap.people until a caller sets another image.
     */
    public CircleImageView headIv;
    /**
     * Badge over the avatar. It starts GONE with preset text, so a caller has to set both the text
     * and the visibility to show a different badge.
     */
    public TextView callTv;
    public TextView nameTv;
    /**
     * Declared as ImageView but built as RoundedImagView. It starts GONE, so the name line holds
     * only nameTv until a caller shows it.
     */
    public ImageView householderIv;
    /**
     * NOIdTv sits inside a row that createView hides and keeps in no field. Making NOIdTv visible
     * alone therefore shows nothing; its parent row must be made visible too. The phone row is
     * visible from the start.
     */
    public TextView phoneTv,NOIdTv;
    /**
     * Added to the row last, so RelativeLayout draws it above infoLay wherever the two overlap.
     */
    public ImageView topBgIv;

    /**
     * All four constructors pass their arguments to RelativeLayout and then call init. attrs and
     * the style values are not read further, so XML attributes do not change the children built
     * here.
     */
    public FamilyUrgentListItemView(Context context) {
        super(context);
        init(context);
    }

    public FamilyUrgentListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyUrgentListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyUrgentListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The parameter shadows the field, hence this.mContext. The field must be assigned before
     * createView, because every child is created with it.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

        /*

        RelativeLayout(父布局)
            RelativeLayout(头像布局)
                CircleImageView(头像)
                TextView(称呼)
            LinearLayout(信息布局)
                LinearLayout(名字)
                    TextView(姓名)
                    RoundedImagView(是否为户主)
                LinearLayout(手机号)
                    TextView(手机号前缀)
                    TextView(每个人的手机号)
                LinearLayout(身份证号)
                    TextView(身份证前缀)
                    TextView(身份证号)
            ImageView(紧急联系人标识)
        */

    private void createView() {


        // Full width, height wraps the content. These params are set on the row itself, so a
        // parent that adds the row without its own params uses them.
        RelativeLayout.LayoutParams itemViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top and bottom padding use the same TrackingCodes.dpInPixels entry (index 15),
        // so the row's content stays vertically centred between equal gaps.
        setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        setLayoutParams(itemViewParams);


        // headRlay needs this id because infoLay is placed END_OF it. Without the id, that rule
        // has no anchor.
        RelativeLayout headRlay = new RelativeLayout(mContext);
        headRlay.setId(R.id.mine_family_list_item_head_rlay);
        RelativeLayout.LayoutParams headLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headLayParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        headRlay.setLayoutParams(headLayParams);
        addView(headRlay);


        headIv = new CircleImageView(mContext);
        RelativeLayout.LayoutParams headIvParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(48), TrackingCodes.dpInPixels.get(48));
        // Centring horizontally inside headRlay keeps the avatar and the badge on one axis.
        // headRlay wraps whichever of the two is wider.
        headIvParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        headIv.setLayoutParams(headIvParams);
        headIv.setId(R.id.mine_family_list_item_head_iv);
        headIv.setImageResource(R.mipmap.people);
        headIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headRlay.addView(headIv);

        callTv = new TextView(mContext);
        callTv.setId(R.id.mine_family_list_item_call_tv);
        RelativeLayout.LayoutParams callParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        callParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Both the avatar and the badge are positioned from headRlay's top. The badge starts at
        // entry 40, while the avatar is entry 48 tall, so the badge covers roughly the avatar's
        // lower 8 units and is drawn above it because it is added later.
        callParams.topMargin = TrackingCodes.dpInPixels.get(40);
        callTv.setLayoutParams(callParams);
        callTv.setBackgroundResource(R.mipmap.family_melber_call_icon);
        callTv.setTextColor(mContext.getResources().getColor(R.color.white));
        callTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        callTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(1));
        callTv.setText("爷爷");
        // While GONE the badge takes no space, so headRlay is only the avatar's height. Once
        // shown, headRlay grows to the badge's top margin plus the badge's height, and that can
        // exceed the avatar.
        callTv.setVisibility(GONE);
        headRlay.addView(callTv);

        LinearLayout infoLay = new LinearLayout(mContext);
        infoLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams infoLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoLayParams.leftMargin=TrackingCodes.dpInPixels.get(12);
        // END_OF plus a leftMargin of entry 12 keeps the text block right of the avatar column.
        // CENTER_VERTICAL centres it within the row, whose height is the taller of headRlay and
        // infoLay.
        infoLayParams.addRule(RelativeLayout.END_OF, R.id.mine_family_list_item_head_rlay);
        infoLayParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        infoLay.setLayoutParams(infoLayParams);
        addView(infoLay);

        LinearLayout nameLay = new LinearLayout(mContext);
        nameLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams nameLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameLay.setLayoutParams(nameLayParams);
        nameLay.setGravity(Gravity.CENTER_VERTICAL);
        infoLay.addView(nameLay);


        nameTv = new TextView(mContext);
        nameTv.setId(R.id.mine_family_list_item_name_tv);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.gravity=Gravity.CENTER_VERTICAL;
        nameTv.setLayoutParams(nameParams);
        nameTv.setTextColor(mContext.getResources().getColor(R.color.black));
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nameTv.setText("姓名");
        nameLay.addView(nameTv);


        // There is no image source, so with WRAP_CONTENT the ImageView measures to the background
        // drawable's size. Swapping the background changes the tag's size.
        householderIv = new RoundedImagView(mContext);
        householderIv.setId(R.id.mine_family_list_item_householder_iv);
        LinearLayout.LayoutParams householderIvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        householderIvParams.leftMargin=TrackingCodes.dpInPixels.get(5);
        householderIvParams.gravity=Gravity.CENTER_VERTICAL;
        householderIv.setLayoutParams(householderIvParams);
        householderIv.setVisibility(GONE);
        householderIv.setBackgroundResource(R.mipmap.family_member_householder_icon);
        nameLay.addView(householderIv);


        LinearLayout phoneLay = new LinearLayout(mContext);
        phoneLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams phoneLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top gap of entry 5 under the name line; the ID row below uses entry 3.
        phoneLayParams.topMargin=TrackingCodes.dpInPixels.get(5);
        phoneLay.setLayoutParams(phoneLayParams);
        phoneLay.setGravity(Gravity.CENTER_VERTICAL);
        infoLay.addView(phoneLay);


        TextView phonePrTv = new TextView(mContext);
        phonePrTv.setId(R.id.mine_family_list_item_phone_pr_tv);
        LinearLayout.LayoutParams phonePrTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phonePrTv.setLayoutParams(phonePrTvParams);
        phonePrTv.setTextColor(mContext.getResources().getColor(R.color.color_979797));
        phonePrTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        phonePrTv.setText("手机号码");
        phoneLay.addView(phonePrTv);


        phoneTv = new TextView(mContext);
        phoneTv.setId(R.id.mine_family_list_item_phone_tv);
        LinearLayout.LayoutParams phoneTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneTvParams.leftMargin=TrackingCodes.dpInPixels.get(10);
        phoneTv.setLayoutParams(phoneTvParams);
        phoneTv.setTextColor(mContext.getResources().getColor(R.color.black));
        phoneTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        phoneTv.setText("11111111111");
        phoneLay.addView(phoneTv);


        LinearLayout NOIdLay = new LinearLayout(mContext);
        // While GONE, LinearLayout skips this row and its top margin. The text block is then just
        // the name and phone lines, and it stays centred on that smaller height.
        NOIdLay.setVisibility(GONE);
        NOIdLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams noIdLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noIdLayParams.topMargin=TrackingCodes.dpInPixels.get(3);
        NOIdLay.setLayoutParams(noIdLayParams);
        NOIdLay.setGravity(Gravity.CENTER_VERTICAL);
        infoLay.addView(NOIdLay);


        TextView NOIdPrTv = new TextView(mContext);
        NOIdPrTv.setId(R.id.mine_family_list_item_noid_pr_tv);
        LinearLayout.LayoutParams noIdPrTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        NOIdPrTv.setLayoutParams(noIdPrTvParams);
        NOIdPrTv.setTextColor(mContext.getResources().getColor(R.color.color_979797));
        NOIdPrTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        NOIdPrTv.setText("身份证号");
        NOIdLay.addView(NOIdPrTv);


        NOIdTv = new TextView(mContext);
        NOIdTv.setId(R.id.mine_family_list_item_noid_tv);
        LinearLayout.LayoutParams noIdTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noIdTvParams.leftMargin=TrackingCodes.dpInPixels.get(10);
        NOIdTv.setLayoutParams(noIdTvParams);
        NOIdTv.setTextColor(mContext.getResources().getColor(R.color.black));
        NOIdTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        NOIdTv.setText("11111111111");
        NOIdLay.addView(NOIdTv);

        topBgIv=new ImageView(mContext);
        RelativeLayout.LayoutParams topBgIvParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        topBgIvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Pinned to the right edge and centred vertically, independent of infoLay's position.
        topBgIvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        topBgIv.setLayoutParams(topBgIvParams);
        topBgIv.setImageResource(R.mipmap.ic_urgent_on);
        topBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(topBgIv);



    }

}
