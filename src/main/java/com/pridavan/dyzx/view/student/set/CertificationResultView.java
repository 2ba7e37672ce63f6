/*
 * Builds, entirely in code, a full-screen page reporting a finished identity verification. It has
 * a red backdrop with an image, a toolbar band holding a back arrow and a centred title, and below
 * it a rounded card. The card holds a success message, a name row, an ID-number row, a hidden
 * extra-info panel and a re-verify button. Everything is created once, when the constructor runs
 * init and then createView. Public fields expose the parts a caller may change: the title, the two
 * value texts, the button, the toolbar background alpha and the two panels that start GONE.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * The root is a RelativeLayout, and later children draw above earlier ones. The order is backdrop,
 * then content area, then toolbar, then bottom badge, so the toolbar always covers the content.
 */
public class CertificationResultView extends RelativeLayout {
    /**
     * Read by every step of createView, so it must be set before createView runs.
     */
    private Context context ;
    /**
     * Content area starting just below the toolbar; it holds the card and the round icon.
     */
    public RelativeLayout mRelativeLayout;
    //认证结果界面
    public AppBarLayout appBarLayout;
    public LinearLayout scrLayout; //认证结果界面
    public NestedScrollView scrollView;

    /**
     * Bottom badge attached to the root rather than the card, so it stays at the screen bottom
     * whatever the card's height.
     */
    public LinearLayout identitylay;

    public ImageView backImage;
    public TextView centerText;
    public TextView submitBtn;
    public TextView contextTv;
    public TextView contextTv2;
    public LinearLayout parentLlay;
    private LinearLayout mainlayout;
    /**
     * Full-size backing of the toolbar band, kept as a field so its alpha can be changed later.
     */
    public View bgView;

    public CertificationResultView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Stores the context first because createView reads the field from its very first line;
     * reversing the two calls would give createView a null context.
     */
    private void init(Context context) {
        this.context=context;
        createView();
    }

    private void createView() {
        // Used twice: added to the toolbar height, and used to push the toolbar's children down
        // past the status bar.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        // Toolbar height is the status bar plus the value at index 48 of
        // TrackingCodes.dpInPixels. The content area starts below this height.
        int top=statusBarHeight+TrackingCodes.dpInPixels.get(48);

        // Lets the root itself hold focus in touch mode.
        this.setFocusableInTouchMode(true);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(layoutParams);

        RelativeLayout backgroundLayout=new RelativeLayout(context);
        // Fills the root with the red colour; the image sits at its natural size in the top-left
        // corner. It is added first, so it draws beneath all other children.
        backgroundLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.color_eb4035));
        ImageView  backgroundImage=new ImageView(context);
        backgroundImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        backgroundImage.setBackgroundResource(R.mipmap.questions_answers);
        backgroundLayout.addView(backgroundImage);
        this.addView(backgroundLayout);

        RelativeLayout.LayoutParams mineLayoutParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The top margin equals the toolbar height, so the area starts where the toolbar ends. The
        // negative bottom margin lets it run statusBarHeight past the root's bottom edge. For
        // example, with statusBarHeight 60 and top 200, the area begins 200 px down and ends 60 px
        // below the root.
        mineLayoutParams.setMargins(0,top,0,-statusBarHeight);
        mRelativeLayout=new RelativeLayout(context);
        mRelativeLayout.setLayoutParams(mineLayoutParams);
        this.addView(mRelativeLayout);

        RelativeLayout toolBarLayout=new RelativeLayout(context);
        // The toolbar is exactly top tall. It is added after the content area, so it draws over
        // it.
        toolBarLayout.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,  top));
        this.addView(toolBarLayout);

        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Starts fully transparent, so the red backdrop shows through the toolbar until this
        // view's alpha is raised.
        bgView.setAlpha(0);
        toolBarLayout.addView(bgView);

        backImage=new ImageView(context);
        RelativeLayout.LayoutParams backImgParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The height is MATCH_PARENT inside a parent top tall, minus a top margin of
        // statusBarHeight. That leaves a band of exactly index 48 of dpInPixels, lying just below
        // the status bar.
        backImgParams.setMargins(0,statusBarHeight,0,0);
        backImage.setLayoutParams(backImgParams);
        // The horizontal padding of index 15 on each side widens the view, and with it the area
        // that takes taps.
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        toolBarLayout.addView(backImage);

        centerText=new TextView(context);
        RelativeLayout.LayoutParams centerTextParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        centerTextParams.setMargins(0,statusBarHeight,0,0);
        // The title is centred horizontally in the toolbar and vertically within the same band
        // below the status bar as the back arrow.
        centerTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(centerTextParams);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextColor(ContextCompat.getColor(context, R.color.white));
        centerText.setTextSize(18);
        toolBarLayout.addView(centerText);

        CoordinatorLayout coordinatorLayout =new CoordinatorLayout(context);
        RelativeLayout.LayoutParams coordinatorLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        coordinatorLayoutParams.setMargins(0, top, 0, 0);
        coordinatorLayout.setLayoutParams(coordinatorLayoutParams);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams appBarLayoutParams = new CoordinatorLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appBarLayoutParams);

        scrLayout = new LinearLayout(context);
        scrLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams scrolllinearLayoutParams = new AppBarLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                AppBarLayout.LayoutParams.WRAP_CONTENT);
        // Inside a CoordinatorLayout, these flags let the block scroll away until it reaches its
        // minimum height.
        scrolllinearLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrLayout.setLayoutParams(scrolllinearLayoutParams);

       LinearLayout contextLayout=new LinearLayout(context);
        LinearLayout.LayoutParams contextLayoutParams=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contextLayoutParams.setMargins(0,0,0,-statusBarHeight);
        contextLayout.setLayoutParams(contextLayoutParams);
        contextLayout.setOrientation(LinearLayout.VERTICAL);
        // Stops any child of this column from taking focus.
        contextLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scrLayout.addView(contextLayout);
        appBarLayout.addView(scrLayout);

        RelativeLayout headLayout=new RelativeLayout(context);
        headLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,  TrackingCodes.dpInPixels.get(0)));
        contextLayout.addView(headLayout);

        LinearLayout certLayout=new LinearLayout(context);
        certLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams  certLayoutParams=new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The card's top sits index 46 of dpInPixels below the content area's top. The round icon
        // added later straddles this offset.
        certLayoutParams.setMargins(0,TrackingCodes.dpInPixels.get(46),0,0);
        certLayout.setLayoutParams(certLayoutParams);
        certLayout.setOrientation(LinearLayout.VERTICAL);
        certLayout.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        // The top padding is smaller than the sides and bottom, because the message inside has its
        // own large top margin.
        certLayout.setPadding(
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10));
        // The card is added before the icon, so the icon draws on top of it where the two overlap.
        mRelativeLayout.addView(certLayout);

        ImageView  imgView=new ImageView(context);
        imgView.setImageResource(R.mipmap.common_icons_miniprogram);
        // The 55 by 55 size is passed as is to LayoutParamsUtils and centred horizontally in the
        // content area.
        RelativeLayout.LayoutParams  imgViewParams= LayoutParamsUtils.relativeLayoutParamsWithRuleValue(
                55,55,RelativeLayout.CENTER_HORIZONTAL);
        imgViewParams.setMargins(0,TrackingCodes.dpInPixels.get(19),0,0);
        // This top margin uses index 19, against index 46 for the card, so the icon starts above
        // the card's top edge and overlaps into it.
        mRelativeLayout.addView(imgView,imgViewParams);

        TextView  certTv=new TextView(context);
        RelativeLayout.LayoutParams  certTvParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin uses index 48, pushing the success message below the overlapping icon.
        certTvParams.setMargins(0,TrackingCodes.dpInPixels.get(48),0,0);
        certTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        certTv.setLayoutParams(certTvParams);
        certTv.setGravity(Gravity.CENTER);
        certTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        certTv.setText("你已实名认证成功");
        certTv.setTextSize(18);
        certLayout.addView(certTv);


        LinearLayout  contextLayout1=new LinearLayout(context);
        LinearLayout.LayoutParams  contextLayout1Params=new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A grey panel for the two info rows, inset index 16 from each side of the card and index
        // 40 below the message.
        contextLayout1Params.setMargins(TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(16),0);
        contextLayout1.setLayoutParams(contextLayout1Params);
        contextLayout1.setOrientation(LinearLayout.VERTICAL);
        contextLayout1.setBackgroundColor(context.getResources().getColor(R.color.color_f6f8fa));
        certLayout.addView(contextLayout1);

        //姓名
        RelativeLayout fLlay=new RelativeLayout(context);
        // Name row with margins 16, 16, 16, 0. With no bottom margin here, the ID row's own top
        // margin of 16 sets the gap between the rows.
        contextLayout1.addView(fLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.WRAP_CONTENT,16,16,16,0));

        TextView simpleTextView = new TextView(context);
        simpleTextView.setTextColor(context.getResources().getColor(R.color.black));
        simpleTextView.setTextSize(15);
        simpleTextView.setText("真实姓名");
        RelativeLayout.LayoutParams simpleTextViewParams=LayoutParamsUtils.
                relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The label sits at the row's start, vertically centred; the value below is pinned to the
        // opposite edge.
        simpleTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        fLlay.addView(simpleTextView, simpleTextViewParams);

        // Public so the name value can be replaced; the text set here is only its first content.
        contextTv = new TextView(context);
        contextTv.setTextColor(context.getResources().getColor(R.color.color_767676));
        contextTv.setTextSize(15);
        contextTv.setText("瓦尔登湖");
        RelativeLayout.LayoutParams contextTvParams=LayoutParamsUtils.
                relativeLayoutParamsWithMargins(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        0, 0, 10, 0);
        contextTvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // ALIGN_PARENT_END puts the value on the end side of the row, so it follows layout
        // direction: right in left-to-right text, left in right-to-left text.
        contextTvParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        fLlay.addView(contextTv, contextTvParams);

        //证件号
        RelativeLayout cLlay=new RelativeLayout(context);
        // Same as the name row, but with a bottom margin of 16, which leaves space between the
        // last row and the panel's bottom edge.
        contextLayout1.addView(cLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.WRAP_CONTENT,16,16,16,16));

        TextView simpleTextView1 = new TextView(context);
        simpleTextView1.setTextColor(context.getResources().getColor(R.color.black));
        simpleTextView1.setTextSize(15);
        simpleTextView1.setText("身份证号");
        RelativeLayout.LayoutParams simpleTextView1Params=LayoutParamsUtils.
                relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        simpleTextView1Params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        cLlay.addView(simpleTextView1, simpleTextView1Params);

        // Public so the ID value can be replaced after construction.
        contextTv2 = new TextView(context);
        contextTv2.setTextColor(context.getResources().getColor(R.color.color_767676));
        contextTv2.setTextSize(15);
        contextTv2.setText("6213333********0098");
        RelativeLayout.LayoutParams contextTv2Params=LayoutParamsUtils.
                relativeLayoutParamsWithMargins(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        0, 0, 10, 0);
        contextTv2Params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        contextTv2Params.addRule(RelativeLayout.ALIGN_PARENT_END);
        cLlay.addView(contextTv2, contextTv2Params);

        //其他信息输入框
        parentLlay=new LinearLayout(context);
        // GONE takes no space, so the button sits directly under the info panel until this panel
        // is made visible.
        parentLlay.setVisibility(GONE);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // The id lets other code find this panel through findViewById.
        parentLlay.setId(R.id.mine_set_certifica_input_llay);
        parentLlay.setBackgroundColor(context.getResources().getColor(R.color.color_f6f8fa));
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams  parentLlayParams=new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        parentLlayParams.setMargins(TrackingCodes.dpInPixels.get(16),
                0,TrackingCodes.dpInPixels.get(16),0);
        certLayout.addView(parentLlay, parentLlayParams);

        //分割线
        View lineView = new View(context);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_c9cbcc));
        // A thin full-width divider, inset index 5 on each side. As the panel's first child, it
        // separates the panel from the rows above.
        LinearLayout.LayoutParams lineParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1,
                TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(5),0);
        parentLlay.addView(lineView, lineParams);


        TextView firstTextView = new TextView(context);
        firstTextView.setText("国家网络身份认证公共服务");
        firstTextView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The icon is drawn at its own size on the start side of the text, with index 5 of padding
        // between icon and text.
        firstTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_identity_bg,0,0,0);
        firstTextView.setTextSize(11);
        firstTextView.setTextColor(context.getResources().getColor(R.color.color_757678));
        LinearLayout.LayoutParams firstTextViewParams = LayoutParamsUtils.linearLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT,
                0,TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(5));
        parentLlay.addView(firstTextView, firstTextViewParams);

        //提交
        submitBtn=new TextView(context);
        // CertificationView gives its submit button this same id, so lookups by id work on either
        // page.
        submitBtn.setId(R.id.mine_set_certifica_submit_btn);
        submitBtn.setBackgroundResource(R.drawable.shape_round_color_fdebe6_50);
        submitBtn.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        submitBtn.setTextSize(15);
        submitBtn.setText("重新实名认证");
        submitBtn.setGravity(Gravity.CENTER);
        // The height is index 12 of dpInPixels. The sides are inset index 7 and the top margin is
        // index 10.
        LinearLayout.LayoutParams submitBtnParams=LayoutParamsUtils.linearLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(12) ,
                TrackingCodes.dpInPixels.get(7),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(7), 0);
        // As the card's last child, the button follows the hidden panel, so showing that panel
        // pushes the button down.
        certLayout.addView(submitBtn,submitBtnParams);

        //底部身份认证布局
        identitylay=new LinearLayout(context);
        // Hidden at first. Its layout rules anchor it to the root's bottom centre, independent of
        // the card.
        identitylay.setVisibility(GONE);
        identitylay.setOrientation(LinearLayout.VERTICAL);
        identitylay.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams identitylayParams=LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The badge sits centred, index 40 above the bottom edge.
        identitylayParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        identitylayParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        identitylayParams.bottomMargin = TrackingCodes.dpInPixels.get(40);
        identitylay.setLayoutParams(identitylayParams);
        this.addView(identitylay);

        ImageView idImageView = new ImageView(context);
        idImageView.setLayoutParams(LayoutParamsUtils.linearLayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        idImageView.setImageResource(R.mipmap.identity_ic);
        identitylay.addView(idImageView);

        TextView idTextView = new TextView(context);
        LinearLayout.LayoutParams idTextViewParams=LayoutParamsUtils.linearLayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Leaves index 5 of dpInPixels between the badge icon and its caption.
        idTextViewParams.topMargin = TrackingCodes.dpInPixels.get(5);
        idTextView.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        idTextView.setText("国家网络身份认证");
        idTextView.setTextSize(10);
        idTextView.setLayoutParams(idTextViewParams);
        identitylay.addView(idTextView);
    }

}
