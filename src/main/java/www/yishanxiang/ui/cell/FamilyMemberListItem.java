/*
 * Builds a round family-member cell: a 50dp frame stacks the avatar, a share overlay, a check icon
 * and a relation strip, with the name and an optional VIP badge below it. Both setData overloads
 * load the avatar through the shared Glide request manager. Both show the fixed status text when
 * formationStatus is 1 and the relation text otherwise, and both let a nonzero local image id
 * replace the avatar and hide the strip. Only the OpenSMVIPDetailBean overload sets the VIP badge,
 * the overlay and the check icon; the MemberListBean overload leaves all three as they were.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.MyInfoBean;
import www.yishanxiang.model.OpenSMVIPDetailBean;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;

//家人选择的圆形item
public class FamilyMemberListItem extends LinearLayout {
    private TextView memberNameTv,relationshipTv,vipOpenStatesTv;
    /**
     * shareVipFl is drawn over headIv in the same frame and stays GONE until a shareable member
     * without the matching VIP is bound.
     */
    private CircleImageView headIv,shareVipFl;
    /**
     * The check icon is centred over the avatar and always shown or hidden together with
     * shareVipFl.
     */
    private ImageView shareChooseIv;
    public FamilyMemberListItem(Context context) {
        // Every constructor chains to the three-argument one, so views built in code and from XML
        // get the same child views.
        this(context,null);
    }

    public FamilyMemberListItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FamilyMemberListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The 50dp frame stacks the avatar, the share overlay, the check icon and the relation strip
     * in that drawing order.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        FrameLayout headRl = new FrameLayout(context);
        addView(headRl, LayoutHelper.createFrame(50,50, Gravity.CENTER_HORIZONTAL));
        headIv = ViewFactory.createCircleImageView(context,R.mipmap.default_avatar);
        headRl.addView(headIv,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        // Added after headIv, so it covers the avatar when visible.
        shareVipFl = new CircleImageView(context);
        shareVipFl.setVisibility(GONE);
        shareVipFl.setImageResource(R.drawable.circle_custom_bg);//分享vip
        headRl.addView(shareVipFl,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        shareChooseIv = new ImageView(context);
        shareChooseIv.setVisibility(GONE);
        shareChooseIv.setImageResource(R.mipmap.family_member_choosed_icon);//分享家人已选择时候的
        headRl.addView(shareChooseIv,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));

        relationshipTv = new TextView(context);
        // Placeholder text only; each setData overwrites it.
        relationshipTv.setText("组建中");
        relationshipTv.setGravity(Gravity.CENTER);
        relationshipTv.setTextColor(0xffffffff);
        relationshipTv.setBackgroundResource(R.drawable.family_head_bg20);
        relationshipTv.setTextSize(11);
        // This places a full-width strip along the bottom of the avatar.
        headRl.addView(relationshipTv,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.BOTTOM));

        memberNameTv = ViewFactory.createTextView(context,12, 0xFF222222, AppFonts.textTypeface);
        memberNameTv.setText("鲁某某");
        addView(memberNameTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        //vip开通状态
        vipOpenStatesTv = ViewFactory.createSingleTextView(context,12,0xFF6F392C,AppFonts.textTypeface,"小关VIP");
        vipOpenStatesTv.setVisibility(GONE);
        vipOpenStatesTv.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(2),AndroidUtilities.dp(5),AndroidUtilities.dp(2));
        // The 5 top margin separates the badge from the name; the badge stays GONE until the
        // detail overload decides to show it.
        addView(vipOpenStatesTv,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER,0,5,0,0));
    }

    /**
     * Leaves vipOpenStatesTv, shareVipFl and shareChooseIv untouched, so whatever an earlier
     * detail binding set on them stays as it was.
     */
    public void setData(MyInfoBean.MemberListBean data) {
        ApplicationLoader.glideRequestManager.load(data.getUserImg()).into(headIv);
        memberNameTv.setText(data.getUserName());
        memberNameTv.setVisibility(VISIBLE);
        relationshipTv.setVisibility(VISIBLE);
        // A formationStatus of 1 takes priority over whatever relation text the bean carries.
        if(data.getFormationStatus() == 1) {
            relationshipTv.setText("组建中");
        }else{
            relationshipTv.setText(data.getViewFamilyRelaion());
        }
        // A nonzero drawable id marks a local entry; its image replaces the avatar, and the
        // relation strip is hidden for it.
        if(data.getLocalAddImg() != 0){
            headIv.setImageResource(data.getLocalAddImg());
            relationshipTv.setVisibility(GONE);
        }
    }

    /**
     * The badge stays visible only for VIP_MEDIUM with mPackAuth 1 or VIP_SMALL with sPackAuth 1;
     * every other case, including an empty vipType, hides it. For example, VIP_SMALL with
     * sPackAuth 0 and shareAble true hides the badge and the strip, and shows the overlay and the
     * check.
     */
    public void setData(OpenSMVIPDetailBean.FamilyMemberList member) {
        ApplicationLoader.glideRequestManager.load(member.getUserImg()).into(headIv);
        memberNameTv.setText(member.getUserName());
        memberNameTv.setVisibility(VISIBLE);
        relationshipTv.setVisibility(VISIBLE);
        vipOpenStatesTv.setVisibility(VISIBLE);
        if(member.getFormationStatus() == 1) {
            relationshipTv.setText("组建中");
        }else{
            relationshipTv.setText(member.getViewFamilyRelaion());
        }
        //分别显示开通了中关、小关VIP
        if (!TextUtils.isEmpty(member.getVipType())){
            // Calling equals on getVipType is safe here because the isEmpty test above has already
            // ruled out null.
            if (member.getVipType().equals("VIP_MEDIUM") && member.getMPackAuth() == 1){
                vipOpenStatesTv.setText("中关VIP");
                vipOpenStatesTv.setTextColor(Color.WHITE);
                // A new drawable is built for each binding, so cells never share a gradient;
                // setCornerRadius takes pixels, so the 5 is not scaled by density.
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(5);
                gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gd.setColors(new int[]{0xFF5A5959, 0xFF323A48});//中关
                vipOpenStatesTv.setBackground(gd);
            }else if (member.getVipType().equals("VIP_SMALL") && member.getSPackAuth() == 1){
                vipOpenStatesTv.setText("小关VIP");
                vipOpenStatesTv.setTextColor(0xFF6F392C);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(5);
                gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gd.setColors(new int[]{0xFFFCE7D2, 0xFFFCC5B0});//小关
                vipOpenStatesTv.setBackground(gd);
            }else {
                vipOpenStatesTv.setVisibility(GONE);
            }
        }else {
            vipOpenStatesTv.setVisibility(GONE);
        }
        // Local entries also hide the badge, overriding the choice made above, but the share
        // checks below still run for them.
        if(member.getLocalAddImg() != 0){
            headIv.setImageResource(member.getLocalAddImg());
            relationshipTv.setVisibility(GONE);
            vipOpenStatesTv.setVisibility(GONE);
        }

        //未开通对应VIP时，按是否可分享显示分享选择状态
       if (member.getMPackAuth() != 1 && "VIP_MEDIUM".equals(member.getVipType())){
           if (member.isShareAble()) {
               shareVipFl.setVisibility(VISIBLE);
               shareChooseIv.setVisibility(VISIBLE);
               relationshipTv.setVisibility(GONE);
           }else {
               shareVipFl.setVisibility(GONE);
               shareChooseIv.setVisibility(GONE);
           }
       }else if (member.getSPackAuth() != 1 && "VIP_SMALL".equals(member.getVipType())){
           if (member.isShareAble()) {
               shareVipFl.setVisibility(VISIBLE);
               shareChooseIv.setVisibility(VISIBLE);
               relationshipTv.setVisibility(GONE);
           }else {
               shareVipFl.setVisibility(GONE);
               shareChooseIv.setVisibility(GONE);
           }
       }else {
           // An open VIP or any other type clears the share state left by a previous binding.
           shareVipFl.setVisibility(GONE);
           shareChooseIv.setVisibility(GONE);
       }
    }


}
