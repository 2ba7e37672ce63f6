/*
 * Builds a whole screen in code: a title strip as tall as 44dp plus the status bar, then a light
 * grey body holding a hidden prompt banner, a scrollable tab strip and a ViewPager. init runs once
 * from the constructor and creates every child in a fixed order, which is also their vertical
 * order on screen. The public fields are the handles left for outside code, such as the title
 * text, the title background's alpha, the banner's visibility and the pager. The title strip's
 * children are pushed down by the status bar height so that they sit in the 44dp band below it.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout4;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

public class MineExpertConsultListView extends LinearLayout {

    private Context context;
    private int dp;
    public View titleBgView;
    public ImageView backImage;
    public TextView centerText;
    public RelativeLayout completeRlay;
    public TextView createVipCardBtnTv,toverified;
    public  EditText editText;
    public MtabLayout4 tabLayout;
    public ViewPager viewPager;
    public TextView searchAddress;

    public MineExpertConsultListView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        init();
    }

    private void init() {
        // dp holds one density-independent pixel converted to pixels, and later sizes are
        // multiples of it.
        dp = ScreenUtils2.dp2px(context, 1);

        setOrientation(LinearLayout.VERTICAL);

        //头部

        int dp44 = 44 * dp + ScreenUtils2.getStatusBarHeight(context);
        // The strip height dp44 is 44dp plus the status bar; for example, if dp comes out as 3 px
        // and the status bar is 72 px, it is 44*3+72 = 204 px.
        RelativeLayout titleLayout = new RelativeLayout(context);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp44);
        titleLayout.setLayoutParams(params);
        addView(titleLayout);
        titleBgView  = new View(context);
        titleBgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        titleBgView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The background starts fully transparent, so the strip shows this view's white background
        // until something raises the alpha through the public titleBgView field.
        titleBgView.setAlpha(0);
        titleLayout.addView(titleBgView);

        backImage = new ImageView(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The status bar height is used as a top margin so that the icon fills only the lower 44dp
        // of the strip; centerText repeats this margin, so both must follow any change to how dp44
        // is computed.
        params1.setMargins(0, ScreenUtils2.getStatusBarHeight(context),0, 0);
        backImage.setLayoutParams(params1);
        // Adds 15dp of padding on each side of the back icon, which is why the view is
        // WRAP_CONTENT wide rather than a fixed size.
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        titleLayout.addView(backImage);

        centerText = new TextView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params2.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(params2);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // No text is set here, so the title stays empty until it is assigned through centerText.
        titleLayout.addView(centerText);
        // contextL takes everything under the title strip and stacks its children in the order
        // they are added: the banner, then the tabs, then the pager.
        LinearLayout contextL = new LinearLayout(context);
        contextL.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contextL.setOrientation(LinearLayout.VERTICAL);
        contextL.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        addView(contextL);

        completeRlay  = new RelativeLayout(context);
        // The banner starts GONE and takes no space, so the tabs sit directly under the title
        // until completeRlay is made visible.
        completeRlay.setVisibility(GONE);
        completeRlay.setId(R.id.mine_card_bag_create_vip_btn_rlay);
        completeRlay.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fef7f2));
        completeRlay.setPadding(dpInPixels.get(15), dpInPixels.get(6), dpInPixels.get(15), dpInPixels.get(6));
        LinearLayout.LayoutParams params5 = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contextL.addView(completeRlay, params5);

        LinearLayout create_vip_btn_llay = new LinearLayout(context);
        create_vip_btn_llay.setId(R.id.mine_card_bag_create_vip_btn_llay);
        create_vip_btn_llay.setOrientation(LinearLayout.HORIZONTAL);
        create_vip_btn_llay.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params6 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // RIGHT_OF names the icon's id, and the icon is added only
        // later; this works because RelativeLayout resolves sibling ids at measure time. Changing
        // that id breaks the anchor.
        params6.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params6.addRule(RelativeLayout.RIGHT_OF, R.id.my_experts_icon_iv);
        params6.leftMargin = dpInPixels.get(6);
        completeRlay.addView(create_vip_btn_llay, params6);

        //提示语
        createVipCardBtnTv = new TextView(context);
        // A width of 0 with weight 3, set against parnet_llay's weight 1, splits the row 3:1; in a
        // row 400 px wide, the prompt gets 300 px and the button column gets 100 px.
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params7.weight = (float) 3;
        createVipCardBtnTv.setId(R.id.mine_card_bag_create_vip_tv);
        createVipCardBtnTv.setGravity(Gravity.CENTER);
        createVipCardBtnTv.setTextColor(getResources().getColor(R.color.color_cb7d47));
        createVipCardBtnTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // One line with an end ellipsis keeps a long prompt inside its three-quarter share instead
        // of wrapping the banner taller.
        createVipCardBtnTv.setLines(1);
        createVipCardBtnTv.setEllipsize(TextUtils.TruncateAt.END);
        createVipCardBtnTv.setText("绑定微信后，您才可咨询师进行直播连麦哦~");
        create_vip_btn_llay.addView(createVipCardBtnTv,params7);

        LinearLayout parnet_llay  = new  LinearLayout(context);
        LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params9.weight = (float) 1;
        parnet_llay.setGravity(Gravity.CENTER_VERTICAL);
        parnet_llay.setOrientation(VERTICAL);
        create_vip_btn_llay.addView(parnet_llay, params9);
        //去绑定按钮
        toverified = new TextView(context);
        toverified.setTextColor(Color.WHITE);
        // The one-argument setTextSize uses sp, the same unit as the 12sp prompt.
        toverified.setTextSize(13);
        toverified.setText("去绑定");
        toverified.setGravity(Gravity.CENTER);
        toverified.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        toverified.setPadding(TrackingCodes.dpInPixels.get(10),dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), dpInPixels.get(5));
        // RIGHT combined with CENTER_VERTICAL pushes the button to the far edge of its quarter and
        // centres it against the prompt line.
        parnet_llay.addView(toverified, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL | Gravity.RIGHT));

        ImageView my_experts_icon_iv = new ImageView(context);
        my_experts_icon_iv.setId(R.id.my_experts_icon_iv);
        my_experts_icon_iv.setImageResource(R.mipmap.ic_point_bg);
        // This icon must be a child of completeRlay, the same parent as the row, because
        // RelativeLayout rules such as RIGHT_OF resolve only against siblings.
        RelativeLayout.LayoutParams params10 = LayoutParamsUtils.relativeLayoutParamsSize(15, 15);
        params10.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        completeRlay.addView(my_experts_icon_iv, params10);

        tabLayout =  new MtabLayout4(context);
        // The tab strip uses WRAP_CONTENT width with CENTER gravity, so it is centred while it is
        // narrower than the body; MODE_SCROLLABLE lets it scroll once the tabs outgrow the width.
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dpInPixels.get(44));
        params11.gravity= Gravity.CENTER;
        tabLayout.setLayoutParams(params11);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        // A height of 0 hides the selected-tab underline.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tabLayout.setTabRippleColor(null);

        viewPager = new ViewPager(context);
        // ViewPager needs a view id when it is driven by a fragment adapter, which tags its
        // fragments with the container id.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contextL.addView(tabLayout);
        // The pager is added last with MATCH_PARENT height, so it takes whatever height is left in
        // contextL below the banner and the tabs.
        contextL.addView(viewPager);
    }
}
