/*
 * Builds the whole personal-center screen in code: a RelativeLayout root holds a pull-to-refresh
 * container whose NestedScrollView scrolls one vertical column, and a note bar is pinned over the
 * bottom. Both constructors call init, which creates the scroll column and then fills it from top
 * to bottom by calling addTopLayout, addFamilyLayout, addStudyLayout, addServiceLayout and
 * addBottomLayout in that order. Views that other code may update or toggle are kept in public
 * fields. Tappable cells and rows carry resource ids and share the single onClickListener, so one
 * handler can tell them apart by view id. Builders read the listener while they create views, so
 * it must be in the field before init runs.
 */
package com.pridavan.dyzx.recycle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class LtMineView extends RelativeLayout {
    public SmartRefreshLayout refreshLayout;
    /**
     * Held for the builder methods, which all run from init during construction.
     */
    private Context context;
    public LinearLayout linearLayout;
    public CircleImageView headImage;
    public TextView titleText;
    public TextView subText;
    public TextView phoneView;
    public TextView nameView;
    public ImageView vipImage;
    public ImageView oneSelfIv;
    public TextView userInfoTv;
    public TextView followTv;
    public LinearLayout topLayout;
    public ImageView closeImage;
    /**
     * Shared by every clickable view built here. Each setOnClickListener call copies the value the
     * field holds at that moment, so assigning a new listener after construction reaches none of
     * the views already built.
     */
    public View.OnClickListener onClickListener;
    public RelativeLayout relativeLayout;
    public ImageView noteImage;
    public RelativeLayout noteLayout;
    /**
     * Both rows are built with the five-argument addLinear, so the right-hand text inside each can
     * be found by its own id.
     */
    public ViewGroup wxBindingRlay;
    public ViewGroup referrerCodeRlay;
    public LinearLayout familyLayout;
    public LinearLayout noLoginFamilyLayout;
    /**
     * A 20dp square badge in the growth row. It starts GONE with the text "1", so it takes no
     * space until something makes it visible.
     */
    public TextView msgNum;
    public RelativeLayout noLoginRela;
    /**
     * Placed between the family header row and the growth row. It gets no LayoutManager here, and
     * RecyclerView lays out no items until one is set.
     */
    public RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;
    public TextView menuText;
    public TextView blessingPoint;
    public TextView famCoupon;
    public TextView famRightsaAndInterests;
    /**
     * Kept so that other code can reach the scroll position. OVER_SCROLL_NEVER turns off the edge
     * glow at both ends.
     */
    public NestedScrollView scrollView;

    /**
     * Inflation constructor. onClickListener is still null when init runs, so the views built in
     * init get a null listener.
     */
    public LtMineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LtMineView(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.context = context;
        // Assigned before init because every builder copies this field into the views it creates.
        this.onClickListener = onClickListener;
        init();
    }

    private void init() {
        // Fills the parent. LayoutParams here resolves to RelativeLayout.LayoutParams, which this
        // class inherits.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(context.getResources().getColor(R.color.mine_bg));
        // refreshLayout is added first and noteLayout last. RelativeLayout draws later children
        // over earlier ones, so the note bar floats above the bottom of the scrolling content.
        refreshLayout = new SmartRefreshLayout(context);
        // These are LinearLayout params, but the parent is a RelativeLayout. addView converts them
        // to the parent's type and keeps the MATCH_PARENT size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(layoutParams);
        // Custom header and footer views drawn by SmartRefreshLayout for pull-down and pull-up.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);
        scrollView = new NestedScrollView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(layoutParams1);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        // SmartRefreshLayout takes this scroll view as its content view, between the header and
        // the footer.
        refreshLayout.addView(scrollView);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The column is declared MATCH_PARENT, but NestedScrollView measures its child's height
        // without a bound. The column therefore grows with its sections and scrolls once it is
        // taller than the viewport.
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams2);
        // 10dp side insets are shared by every card. The 15dp bottom padding leaves space after
        // the last card.
        linearLayout.setPadding(ScreenUtils2.dp2px(context, 10), 0, ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 15));
        scrollView.addView(linearLayout);
        // The call order is the top-to-bottom order of the sections, because each builder appends
        // to linearLayout. Each one needs linearLayout to be assigned already, and addFamilyLayout
        // also needs it for pointCouponView.
        addTopLayout();
        addFamilyLayout();
        addStudyLayout();
        addServiceLayout();
        addBottomLayout();
        //底部提示栏ui
        noteLayout = new RelativeLayout(context);
        // Values from TrackingCodes.dpInPixels.get(...) go straight into layout params,
        // margins and padding, which Android reads as pixels.
        LayoutParams noteParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(50));
        // The bar is 50 high, sits 15 above the bottom edge and is inset 15 from both sides.
        noteParams.addRule(ALIGN_PARENT_BOTTOM);
        noteParams.setMargins(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        noteLayout.setLayoutParams(noteParams);
        noteLayout.setBackgroundResource(R.drawable.shape_round_424f5f_5);

        //图标
        noteImage = new ImageView(context);
        // A 36dp square icon, centered vertically with a 10 left margin. Its id is the anchor for
        // the title, the sub text and their rules.
        int px = ScreenUtils2.dp2px(context, 36);
        LayoutParams paramsImage = new LayoutParams(px, px);
        paramsImage.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsImage.setMargins(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
        noteImage.setId(R.id.iv_main_note);
        noteImage.setLayoutParams(paramsImage);
        noteImage.setImageResource(R.mipmap.main_not_login);
        noteLayout.addView(noteImage);

        //标题
        titleText = new TextView(context);
        LayoutParams paramsTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsTitle.setMargins(TrackingCodes.dpInPixels.get(14), 0, 0, 0);
        paramsTitle.addRule(RIGHT_OF, R.id.iv_main_note);
        paramsTitle.addRule(ALIGN_TOP, R.id.iv_main_note);
        // TextView.setTextSize(float) takes scaled pixels (sp), so 12 here scales with the user's
        // font setting.
        titleText.setTextSize(12);

        titleText.setLayoutParams(paramsTitle);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        noteLayout.addView(titleText);

        //内容
        subText = new TextView(context);
        LayoutParams paramsContent = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsContent.setMargins(TrackingCodes.dpInPixels.get(14), 0, 0, 0);
        paramsContent.addRule(RIGHT_OF, R.id.iv_main_note);
        paramsContent.addRule(ALIGN_BOTTOM, R.id.iv_main_note);
        subText.setLayoutParams(paramsContent);
        subText.setTextColor(ContextCompat.getColor(context, R.color.color_cad3e2));
        subText.setTextSize(10);
        noteLayout.addView(subText);

        //关闭
        closeImage = new ImageView(context);
        LayoutParams paramsclose = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsclose.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsclose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeImage.setLayoutParams(paramsclose);
        // Padding of 10 on every side makes the wrap_content view 20 wider and 20 taller than the
        // icon. This enlarges the touch area around the glyph.
        closeImage.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));

        // This id is what menuText's LEFT_OF rule anchors to. Without it the button would lose its
        // position next to the close icon.
        closeImage.setId(R.id.iv_main_close);
        closeImage.setImageResource(R.mipmap.main_login_close);
        noteLayout.addView(closeImage);


        //按钮
        menuText = new TextView(context);
        LayoutParams paramsmenu = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsmenu.addRule(RelativeLayout.CENTER_VERTICAL);
        // The button sits centered vertically, just left of the close icon with a 5 gap, so the
        // two stay grouped at the right end of the bar.
        paramsmenu.addRule(RelativeLayout.LEFT_OF, R.id.iv_main_close);
        paramsmenu.setMargins(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        menuText.setLayoutParams(paramsmenu);
        menuText.setTextColor(ContextCompat.getColor(context, R.color.white));
        menuText.setTextSize(12);
        // Padding of 12 horizontal and 6 vertical around the text, with the gradient background,
        // gives the label the look of a button.
        menuText.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(6));
        menuText.setBackgroundResource(R.drawable.shape_gradient_main_note_5);
        noteLayout.addView(menuText);
        addView(noteLayout);

    }

    /**
     * Builds the logged-in family card and its logged-out counterpart, and appends both to the
     * scroll column. The card's children end up in this order: header row, recyclerView, growth
     * row, then the point and coupon row that pointCouponView appends. pointCouponView writes into
     * familyLayout, so it can only run after familyLayout is assigned.
     */
    private void addFamilyLayout() {
        familyLayout = new LinearLayout(context);
        familyLayout.setBackgroundResource(R.mipmap.mine_famlily_bg);
        familyLayout.setOrientation(LinearLayout.VERTICAL);
        // These are RelativeLayout params, but the parent column is a LinearLayout. addView
        // converts them and keeps only the width and height.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        familyLayout.setLayoutParams(layoutParams2);
        // Centers any child narrower than the card. The header row and growth row are full width,
        // so this mainly affects content-sized children.
        familyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        familyLayout.setPadding(ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 12), ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 12));
        LinearLayout linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(layoutParams1);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        //家庭成员
        TextView textView = new TextView(context);
        // The header row is horizontal. Weight 1 gives the title all the width left over, which
        // pushes the rights-and-interests text to the right end. The WRAP_CONTENT constants come
        // from RelativeLayout but have the same value as LinearLayout's.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
        textView.setLayoutParams(textParams);
        textView.setTextSize(17);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setText(R.string.mine_family_member);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout1.addView(textView);
        //权益说明
        famRightsaAndInterests = new TextView(context);
        LinearLayout.LayoutParams layoutParamsright = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        famRightsaAndInterests.setLayoutParams(layoutParamsright);
        famRightsaAndInterests.setTextSize(15);
        famRightsaAndInterests.setTextColor(getResources().getColor(R.color.color_f92c1b));
        famRightsaAndInterests.setText(R.string.family_rights_and_interests);
        // Left icon at its intrinsic size, with a 4 gap before the text from the next call.
        famRightsaAndInterests.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.family_rights_and_interests_icon), null, null, null);
        famRightsaAndInterests.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        famRightsaAndInterests.setGravity(Gravity.CENTER);
        linearLayout1.addView(famRightsaAndInterests);

        //成长足迹的背景
        LinearLayout linearLayout3 = new LinearLayout(context);
        // The id lets the shared click handler recognize a tap on the growth row.
        linearLayout3.setId(R.id.mine_family_growup_llay);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 38));
        // The RelativeLayout params only provide the 38dp height and the full width, which are
        // copied into LinearLayout params because familyLayout is a LinearLayout. The 20dp top
        // margin is then set on the copy.
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(layoutParams3);
        layoutParams6.topMargin = ScreenUtils2.dp2px(context, 20);
        linearLayout3.setLayoutParams(layoutParams6);
        linearLayout3.setPadding(ScreenUtils2.dp2px(context, 30), 0, ScreenUtils2.dp2px(context, 30), 0);
        linearLayout3.setBackgroundResource(R.mipmap.mine_family_journal_bg);
        linearLayout3.setOnClickListener(onClickListener);
        // CENTER gravity keeps the icon, the label and the optional badge grouped in the middle of
        // the row.
        linearLayout3.setGravity(Gravity.CENTER);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        //图标
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imageParams);
        imageView.setImageResource(R.mipmap.mine_family_journal);
        //成长足迹
        TextView textView1 = new TextView(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView1.setLayoutParams(layoutParams4);
        textView1.setTextSize(14);
        textView1.setTextColor(context.getResources().getColor(R.color.color_de8c83));
        textView1.setPadding(ScreenUtils2.dp2px(context, 6), 0, ScreenUtils2.dp2px(context, 6), 0);
        textView1.setText(R.string.mine_family_journal);

        //小红点
        msgNum = new TextView(context);
        int dpr = ScreenUtils2.dp2px(context, 20);
        LinearLayout.LayoutParams layoutParamsmsg = new LinearLayout.LayoutParams(dpr, dpr);
        msgNum.setLayoutParams(layoutParamsmsg);
        msgNum.setTextSize(9);
        msgNum.setTextColor(context.getResources().getColor(R.color.white));
        msgNum.setGravity(Gravity.CENTER);
        msgNum.setVisibility(GONE);
        msgNum.setBackgroundResource(R.mipmap.mine_no_num);
        msgNum.setPadding(0, 0, 0, 0);
        msgNum.setText("1");
        // Added with no params. A vertical LinearLayout gives default params of MATCH_PARENT width
        // and WRAP_CONTENT height.
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);

        linearLayout3.addView(imageView);
        linearLayout3.addView(textView1);
        linearLayout3.addView(msgNum);

        // The order of these addView calls is the vertical order: header row, list, growth row.
        // The point and coupon row added later lands below all three.
        familyLayout.addView(linearLayout1);

        familyLayout.addView(recyclerView);
        familyLayout.addView(linearLayout3);
        linearLayout.addView(familyLayout);
        //福点，优惠卷
        pointCouponView();

        // A sibling of familyLayout in the scroll column, placed right after it. It carries only
        // the bold title and its own background, and it starts GONE.
        noLoginFamilyLayout = new LinearLayout(context);
        noLoginFamilyLayout.setBackgroundResource(R.mipmap.mine_no_login_family);
        noLoginFamilyLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams noLoginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        noLoginFamilyLayout.setLayoutParams(noLoginParams);
        noLoginFamilyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        noLoginFamilyLayout.setPadding(ScreenUtils2.dp2px(context, 31), ScreenUtils2.dp2px(context, 12), ScreenUtils2.dp2px(context, 31), ScreenUtils2.dp2px(context, 12));
        //家庭成员
        TextView textView1111 = new TextView(context);
        // RelativeLayout params inside a LinearLayout. They are converted on add, so only the
        // wrap_content size takes effect.
        RelativeLayout.LayoutParams textParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView1111.setLayoutParams(textParams1);
        textView1111.setTextSize(14);
        textView1111.setTextColor(context.getResources().getColor(R.color.black));
        textView1111.setText(R.string.mine_family_member);
        textView1111.setTypeface(Typeface.DEFAULT_BOLD);
        noLoginFamilyLayout.addView(textView1111);
        noLoginFamilyLayout.setVisibility(GONE);
        linearLayout.addView(noLoginFamilyLayout);


    }

    /**
     * Builds a rounded white card with a bold title and a four-column grid of seven addTabView
     * cells. Each cell's id is one of the tv_mine_service ids, which the shared listener receives
     * on a tap.
     */
    private void addServiceLayout() {
        //我的服务
        CardView cardView2 = new CardView(context);
        LinearLayout.LayoutParams layoutParamss2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamss2.topMargin = ScreenUtils2.dp2px(context, 10);
        cardView2.setLayoutParams(layoutParamss2);
        // A 10dp corner radius. Elevation 0 removes the card shadow, so the card reads as a flat
        // rounded panel.
        cardView2.setRadius(ScreenUtils2.dp2px(context, 10));
        cardView2.setCardElevation(0);
        cardView2.setBackgroundResource(R.color.white);
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams2s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout2.setLayoutParams(layoutParams2s);
        linearLayout2.setBackgroundResource(R.color.white);
        //我的服务标题
        TextView textView2 = new TextView(context);
        LinearLayout.LayoutParams layoutParams7s = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView2.setLayoutParams(layoutParams7s);
        textView2.setTextSize(17);
        textView2.setTextColor(context.getResources().getColor(R.color.black));
        textView2.setPadding(ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 12), 0, ScreenUtils2.dp2px(context, 7));
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        textView2.setText(R.string.mine_service);
        linearLayout2.addView(textView2);

        //我的服务布局
        GridLayout gridLayout = new GridLayout(context);
        // Cells are auto-placed in add order across four columns. The seven cells fill row 0 with
        // four and row 1 with three, which fits inside the two rows set here.
        gridLayout.setRowCount(2);
        gridLayout.setColumnCount(4);
        RelativeLayout.LayoutParams layoutParams3s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        gridLayout.setLayoutParams(layoutParams3s);
        // Each call builds a complete cell with its icon, label, id and listener, so adding a new
        // service entry only needs one more line like this.
        gridLayout.addView(addTabView(R.string.acc_balance, context.getDrawable(R.mipmap.mine_wallet), R.id.tv_mine_service_wallet));
        gridLayout.addView(addTabView(R.string.integral, context.getDrawable(R.mipmap.mine_integral), R.id.tv_mine_service_integral));
        gridLayout.addView(addTabView(R.string.order, context.getDrawable(R.mipmap.mine_order), R.id.tv_mine_service_order));
        gridLayout.addView(addTabView(R.string.shop_mall, context.getDrawable(R.mipmap.mine_shop_mall), R.id.tv_mine_service_shop_mall));
        gridLayout.addView(addTabView(R.string.invite_friends, context.getDrawable(R.mipmap.mine_share), R.id.tv_mine_service_share));
        gridLayout.addView(addTabView(R.string.mine_question, context.getDrawable(R.mipmap.mine_question), R.id.tv_mine_service_question));
        //增加优惠券
        gridLayout.addView(addTabView(R.string.mine_discount, context.getDrawable(R.mipmap.mine_discount), R.id.tv_mine_service_discount));
        linearLayout2.addView(gridLayout);
        cardView2.addView(linearLayout2);
        linearLayout.addView(cardView2);
    }


    /**
     * Builds one icon-over-label grid cell. The returned container carries textId as its id and
     * holds the click listener. The icon is square, sized by dpInPixels.get(24) on both
     * sides.
     */
    @SuppressLint("NewApi")
    private View addTabView(int text, Drawable iconId, int textId) {
        // The id goes on the container, not on the label, because the container is the view that
        // holds the listener and so the one whose id the handler sees.
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setId(textId);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        // GridLayout.spec(int, float) was added in API level 21, which is what the NewApi
        // suppression covers. Weight 1 on every column shares any extra grid width evenly among
        // the four columns.
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F);
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        linearLayout1.setLayoutParams(params);
        // 12dp of top and bottom padding sets the cell height around the 24 icon and the label.
        linearLayout1.setPadding(0, ScreenUtils2.dp2px(context, 12), 0, ScreenUtils2.dp2px(context, 12));
        linearLayout1.setOnClickListener(onClickListener);
        ImageView imageView1 = new ImageView(context);
        // A fixed square box for the icon, so that icons with different intrinsic sizes still line
        // up across the grid.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        imageView1.setLayoutParams(layoutParams);
        imageView1.setImageDrawable(iconId);
        TextView textView2 = new TextView(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The gap between the icon and the label.
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(7);
        textView2.setLayoutParams(layoutParams4);
        // text is a string resource id, resolved here into the label.
        textView2.setText(context.getResources().getString(text));
        textView2.setTextSize(13);
        textView2.setTextColor(context.getResources().getColor(R.color.black_text));
        textView2.setGravity(Gravity.CENTER);
        linearLayout1.addView(imageView1);
        linearLayout1.addView(textView2);

        return linearLayout1;
    }

    /**
     * Builds the study card the same way as the service card. Four addTabView cells fill the first
     * grid row, and the fifth cell, built by addTabMsgView, starts row two.
     */
    private void addStudyLayout() {
        //学习足迹
        CardView cardView1 = new CardView(context);
        LinearLayout.LayoutParams layoutParamss1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamss1.topMargin = ScreenUtils2.dp2px(context, 10);
        cardView1.setLayoutParams(layoutParamss1);
        cardView1.setRadius(ScreenUtils2.dp2px(context, 10));
        cardView1.setCardElevation(0);
        cardView1.setBackgroundResource(R.color.white);
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams2s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(layoutParams2s);
        linearLayout1.setBackgroundResource(R.color.white);
        //学习足迹标题
        TextView textView5 = new TextView(context);
        LinearLayout.LayoutParams layoutParams7s = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView5.setLayoutParams(layoutParams7s);
        textView5.setTextSize(17);
        textView5.setTextColor(context.getResources().getColor(R.color.black));
        textView5.setPadding(ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 12), 0, ScreenUtils2.dp2px(context, 7));
        textView5.setTypeface(Typeface.DEFAULT_BOLD);
        textView5.setText(R.string.mine_study);
        linearLayout1.addView(textView5);

        //学习足迹布局
        GridLayout gridLayout2 = new GridLayout(context);
        gridLayout2.setRowCount(2);
        gridLayout2.setColumnCount(4);
        RelativeLayout.LayoutParams layoutParams3s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        gridLayout2.setLayoutParams(layoutParams3s);
        gridLayout2.addView(addTabView(R.string.learning_record, context.getDrawable(R.mipmap.mine_study), R.id.tv_mine_study_study));
        gridLayout2.addView(addTabView(R.string.mine_task, context.getDrawable(R.mipmap.mine_task), R.id.tv_mine_study_task));
        gridLayout2.addView(addTabView(R.string.mine_assets, context.getDrawable(R.mipmap.tv_mine_study_assets), R.id.tv_mine_study_assets));
        gridLayout2.addView(addTabView(R.string.mine_card_bag, context.getDrawable(R.mipmap.tv_mine_study_card_bag), R.id.tv_mine_study_card_bag));
        // The only cell that also carries a count badge. Its id ends up on the inner text, not on
        // the cell.
        gridLayout2.addView(addTabMsgView(R.string.mine_ask, context.getDrawable(R.mipmap.mine_tiwen), R.id.tv_mine_study_tiwen));

        linearLayout1.addView(gridLayout2);
        cardView1.addView(linearLayout1);
        linearLayout.addView(cardView1);
    }
    /**
     * Builds a grid cell as a RelativeLayout. Inside it is a centered TextView that draws the icon
     * above its label, and a hidden badge pinned to the top right. textId is set on the inner
     * TextView. Both the text and the cell get the listener, so a tap on the text reports textId.
     * A tap elsewhere in the cell reports the cell itself, which has no id set.
     */
    @SuppressLint("NewApi")
    private View addTabMsgView(int text, Drawable iconId, int textId) {
        RelativeLayout layout = new RelativeLayout(context);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Width 0 together with column weight 1 sizes the cell from its column's share of the
        // grid, not from its content. This keeps the badge's ALIGN_PARENT_RIGHT at the column
        // edge.
        params.width = 0;
        params.height = LayoutParams.WRAP_CONTENT;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F);
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        layout.setLayoutParams(params);

        TextView textView2 = new TextView(context);
        textView2.setId(textId);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView2.setLayoutParams(params1);
        textView2.setText(context.getResources().getString(text));
        textView2.setTextSize(14);
        textView2.setTextColor(context.getResources().getColor(R.color.black_text));
        textView2.setGravity(Gravity.CENTER);
        textView2.setPadding(0, ScreenUtils2.dp2px(context, 12), 0, ScreenUtils2.dp2px(context, 12));
        textView2.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 7));
        // The top compound drawable with 7dp padding gives the same icon-over-label look as
        // addTabView, using a single view.
        textView2.setCompoundDrawablesWithIntrinsicBounds(null, iconId, null, null);
        textView2.setOnClickListener(onClickListener);
        TextView textNum = new TextView(context);
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The badge is pinned to the cell's right edge and 1dp below its top, so it sits over the
        // corner of the cell.
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params1.topMargin = ScreenUtils2.dp2px(context, 1);
        textNum.setLayoutParams(params1);
        textNum.setPadding(ScreenUtils2.dp2px(context, 4), ScreenUtils2.dp2px(context, 1), ScreenUtils2.dp2px(context, 4), ScreenUtils2.dp2px(context, 1));
        // 6sp text with 4 by 1 padding makes a small pill on its rounded background.
        textNum.setTextSize(6);
        textNum.setTextColor(context.getResources().getColor(R.color.white));
        textNum.setText(context.getResources().getString(R.string.mine_study_tiwen_num));
        textNum.setVisibility(GONE);
        textNum.setBackgroundResource(R.drawable.shape_round_study_buy);
        layout.addView(textView2);
        layout.addView(textNum);
        layout.setOnClickListener(onClickListener);
        return layout;
    }
    /**
     * Builds the header row: the avatar, then a RelativeLayout with the name line and the buttons
     * below it, then the logged-out prompt. All three sit side by side in the horizontal
     * topLayout. This runs first in init, so topLayout is the first child of the scroll column.
     */
    private void addTopLayout() {
        topLayout = new LinearLayout(context);
        topLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topLayout.setLayoutParams(layoutParams);
        topLayout.setPadding(ScreenUtils2.dp2px(context, 12), ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 12),ScreenUtils2 .dp2px(context, 20));
        linearLayout.addView(topLayout);
        //头像
        headImage = new CircleImageView(context);
        headImage.setId(R.id.image_mine_user_head);
        headImage.setOnClickListener(onClickListener);
        // A 60dp square avatar. Its RelativeLayout params are converted because topLayout is a
        // LinearLayout.
        headImage.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 60), ScreenUtils2.dp2px(context, 60)));
        topLayout.addView(headImage);
        relativeLayout = new RelativeLayout(context);
        // MATCH_PARENT width takes the row width left after the avatar, so the name block
        // stretches to the right edge.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        relativeLayout.setPadding(ScreenUtils2.dp2px(context, 12), 0, 0, 0);
        topLayout.addView(relativeLayout);
        RelativeLayout rl = new RelativeLayout(context);
        // This id is the anchor for every view placed BELOW the name line (the home page button,
        // follow, phone and member selector).
        rl.setId(R.id.rlay_mine_user_nvos);
        LayoutParams rlLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(rlLp);
        relativeLayout.addView(rl);
        //用户名称
        nameView = new TextView(context);
        nameView.setId(R.id.tv_mine_user_name);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // RelativeLayout.TRUE turns on a rule that takes no anchor, here vertical centering inside
        // rl.
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        nameView.setLayoutParams(layoutParams1);
        nameView.setTextSize(16);
        nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
        nameView.setTypeface(Typeface.DEFAULT_BOLD);
        nameView.setText("麦克 ");
        //用户VIP
        vipImage = new ImageView(context);
        vipImage.setId(R.id.image_mine_user_vip);

        // A 28dp tall box to the right of the name with a 6 gap. The 7 top and bottom padding on
        // the next lines shrinks the drawn badge inside that box.
        RelativeLayout.LayoutParams paramsLevel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 28));
        paramsLevel.addRule(RIGHT_OF, R.id.tv_mine_user_name);
        paramsLevel.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        paramsLevel.leftMargin = ScreenUtils2.dp2px(context, 6);
        vipImage.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(7));
        vipImage.setLayoutParams(paramsLevel);
        vipImage.setImageResource(R.mipmap.study_list_class_right_vip);
        // While vipImage is GONE, RelativeLayout resolves rules that point at it through
        // vipImage's own RIGHT_OF anchor. So oneSelfIv, which is RIGHT_OF vipImage, sits directly
        // right of the name.
        vipImage.setVisibility(GONE);

        //本人权益图标
        oneSelfIv = new ImageView(context);
        oneSelfIv.setId(R.id.image_mine_user_oneself_rai);
        // A 23 by 28 box, with the same vertical padding as the VIP badge so that both icons draw
        // at the same height.
        LayoutParams oneParams = new LayoutParams(ScreenUtils2.dp2px(context, 23), ScreenUtils2.dp2px(context, 28));
        oneParams.addRule(RIGHT_OF, R.id.image_mine_user_vip);
        oneParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        oneParams.leftMargin = ScreenUtils2.dp2px(context, 3);
        oneSelfIv.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(7));
        oneSelfIv.setLayoutParams(oneParams);
        oneSelfIv.setImageResource(R.mipmap.oneself_rights_and_interests_icon);

        //我家主页
        userInfoTv = new TextView(context);
        userInfoTv.setId(R.id.tv_mine_personal);
        LayoutParams userInfoTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed BELOW the name line with a 5 top margin, at the left of relativeLayout.
        userInfoTvLp.addRule(BELOW, R.id.rlay_mine_user_nvos);
        userInfoTvLp.topMargin = ScreenUtils2.dp2px(context, 5);
        userInfoTv.setLayoutParams(userInfoTvLp);
        userInfoTv.setBackgroundResource(R.drawable.shape_round_stroke_dadada_4);
        userInfoTv.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.mine_personal_page), null, null, null);
        userInfoTv.setText(R.string.my_home_page);
        userInfoTv.setTextSize(12);
        userInfoTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
        userInfoTv.setTextColor(getResources().getColor(R.color.color_565656));

        //关注
        followTv = new TextView(context);
        LayoutParams followTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        followTvLp.addRule(BELOW, R.id.rlay_mine_user_nvos);
        // RIGHT_OF the home page button with an 8 gap, so the two buttons form one row under the
        // name.
        followTvLp.addRule(RIGHT_OF, R.id.tv_mine_personal);
        followTvLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        followTvLp.topMargin = ScreenUtils2.dp2px(context, 5);
        followTv.setLayoutParams(followTvLp);
        followTv.setBackgroundResource(R.drawable.shape_round_stroke_dadada_4);
        followTv.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.mine_top_follow), null, null, null);
        followTv.setText(R.string.mine_follow);
        followTv.setTextSize(12);
        followTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
        followTv.setTextColor(getResources().getColor(R.color.color_565656));


        //用户电话
        phoneView = new TextView(context);
        // Given the same BELOW rule and 5 margin as the home page button, so it would take the
        // same slot at the left under the name.
        phoneView.setId(R.id.tv_mine_user_phone);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(BELOW, R.id.rlay_mine_user_nvos);
        layoutParams2.topMargin = ScreenUtils2.dp2px(context, 5);
        phoneView.setLayoutParams(layoutParams2);
        phoneView.setTextSize(12);
        phoneView.setTextColor(context.getResources().getColor(R.color.black_text));
        phoneView.setPadding(0, 0, 0, 0);
        phoneView.setText(R.string.mine_user_phone);

        TextView selMember = new TextView(context);
        selMember.setId(R.id.tv_mine_user_sel_member);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(BELOW, R.id.rlay_mine_user_nvos);
        // ALIGN_PARENT_RIGHT puts the member selector at the right end of the row under the name,
        // with an 8 top margin instead of the 5 used by the buttons.
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.topMargin = ScreenUtils2.dp2px(context, 8);
        selMember.setLayoutParams(layoutParams3);
        selMember.setTextSize(12);
        selMember.setText(R.string.mine_select_member);
        selMember.setOnClickListener(onClickListener);
        selMember.setTextColor(ContextCompat.getColor(context, R.color.color_9a9a9a));
        selMember.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.home_right_arrow), null);
        selMember.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 4));
        selMember.setPadding(ScreenUtils2.dp2px(context, 2), ScreenUtils2.dp2px(context, 2), ScreenUtils2.dp2px(context, 2), ScreenUtils2.dp2px(context, 2));

        //未登陆布局
        noLoginRela = new RelativeLayout(context);
        // The id and listener let the shared handler treat a tap anywhere in this block as the
        // login action.
        noLoginRela.setId(R.id.rela_mine_no_login);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        noLoginRela.setLayoutParams(layoutParams4);
        noLoginRela.setPadding(ScreenUtils2.dp2px(context, 12), 0, 0, 0);
        noLoginRela.setOnClickListener(onClickListener);
        topLayout.addView(noLoginRela);

        TextView noLogin = new TextView(context);
        noLogin.setTextSize(16);
        noLogin.setTextColor(getResources().getColor(R.color.black));
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The prompt is centered vertically within noLoginRela. It is the only child.
        layoutParams5.addRule(CENTER_VERTICAL);
        noLogin.setLayoutParams(layoutParams5);
        noLogin.setText(R.string.mine_click_login);
        noLogin.setTypeface(Typeface.DEFAULT_BOLD);
        noLoginRela.addView(noLogin);
        //add layout

        rl.addView(nameView);
        rl.addView(vipImage);
        rl.addView(oneSelfIv);
        relativeLayout.addView(userInfoTv);
        relativeLayout.addView(followTv);
        relativeLayout.addView(selMember);
    }

    //底部  微信绑定；我是谁的推荐人  服务布局
    private void addBottomLayout() {
        // A rounded white card with six rows. The first two use the five-argument addLinear and
        // are kept in fields. The other four use the four-argument overload and are referenced
        // only by their row ids.
        CardView cardView3 = new CardView(context);
        LinearLayout.LayoutParams layoutParamss3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamss3.topMargin = ScreenUtils2.dp2px(context, 10);
        cardView3.setLayoutParams(layoutParamss3);
        cardView3.setRadius(ScreenUtils2.dp2px(context, 10));
        cardView3.setCardElevation(0);
        cardView3.setBackgroundResource(R.color.white);
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams2ss = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout3.setLayoutParams(layoutParams2ss);
        // The row id goes to the click handler. The second id lets code find this row's right-hand
        // text and change it later.
        wxBindingRlay = addLinear(R.string.mine_wx_bindign, context.getDrawable(R.mipmap.wx_binding_icon),
                context.getResources().getString(R.string.mine_kefu_wxbinding)
                , R.id.rl_mine_bottom_wxbinding, R.id.rl_mine_bottom_wxbinding_sub_righttv);
        linearLayout3.addView(wxBindingRlay);
        // Built the same way as the WeChat binding row, with its own row id and right-text id.
        referrerCodeRlay = addLinear(R.string.mine_referrer_person, context.getDrawable(R.mipmap.referrer_code_icon),
                context.getResources().getString(R.string.mine_referrer_person_pr), R.id.rl_mine_bottom_referrer,
                R.id.rl_mine_bottom_referrer_sub_righttv);
        linearLayout3.addView(referrerCodeRlay);
        // 在线客服
        linearLayout3.addView(addLinear(R.string.mine_online_kefu, context.getDrawable(R.mipmap.mine_bottom_kefu),
                context.getResources().getString(R.string.mine_kefu_time), R.id.rl_mine_bottom_kefu));
        // 在线客服电话
        linearLayout3.addView(addLinear(R.string.mine_online_kefu_phone, context.getDrawable(R.mipmap.mine_bottom_phone),
                context.getResources().getString(R.string.mine_kefu_time), R.id.rl_mine_bottom_kefu_phone));
        // 扫一扫
        linearLayout3.addView(addLinear(R.string.mine_scan, context.getDrawable(R.mipmap.mine_bottom_scan),
                "", R.id.rl_mine_bottom_scan));
        // 设置
        linearLayout3.addView(addLinear(R.string.mine_set, context.getDrawable(R.mipmap.mine_botom_set),
                "", R.id.rl_mine_bottom_set));

        // The column inside the card is vertical, so the six rows stack in the order they were
        // added above.
        cardView3.addView(linearLayout3);
        linearLayout.addView(cardView3);
    }

    /**
     * 通用线性布局
     *
     * @param title      标题
     * @param icon       标题图标
     * @param subText    右侧标题
     * @param onClickIds tab按钮点击事件id
     * @return 返回视图
     */
    @SuppressLint("NewApi")
    public ViewGroup addLinear(int title, Drawable icon, String subText, int onClickIds) {
        // Same row as the five-argument overload, except that the right-hand text gets no id, so
        // it can only be set through subText here.
        RelativeLayout relativeLayout3 = new RelativeLayout(context);
        relativeLayout3.setId(onClickIds);
        relativeLayout3.setOnClickListener(onClickListener);
        // RelativeLayout params inside the card's LinearLayout are converted on add, keeping the
        // MATCH_PARENT width that lets the right text reach the row edge.
        RelativeLayout.LayoutParams layoutParams4s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout3.setLayoutParams(layoutParams4s);
        // 20 horizontal and 15 vertical padding set the row height around the 14sp title.
        relativeLayout3.setPadding(ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 15), ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 15));
        TextView textView12 = new TextView(context);
        RelativeLayout.LayoutParams layoutParams142s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams142s.addRule(ALIGN_PARENT_LEFT);
        textView12.setLayoutParams(layoutParams142s);
        textView12.setText(title);
        textView12.setGravity(Gravity.CENTER);
        textView12.setTextSize(14);
        textView12.setTextColor(context.getResources().getColor(R.color.black));
        // The icon is drawn left of the title at its intrinsic size, with a 14 gap.
        textView12.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        textView12.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 14));

        TextView textView22 = new TextView(context);
        RelativeLayout.LayoutParams layoutParams2s2s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2s2s.addRule(ALIGN_PARENT_RIGHT);
        textView22.setLayoutParams(layoutParams2s2s);
        textView22.setTextSize(13);
        textView22.setTextColor(context.getResources().getColor(R.color.color_9a9a9a));
        textView22.setPadding(0, 0, 0, 0);
        textView22.setGravity(Gravity.CENTER);
        // Every row ends in the same right arrow, drawn after the sub text with a 7 gap.
        textView22.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.home_right_arrow), null);
        textView22.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 7));
        textView22.setText(subText);
        relativeLayout3.addView(textView12);
        relativeLayout3.addView(textView22);
        return relativeLayout3;
    }


    /**
     * 通用线性布局
     *
     * @param title     标题
     * @param icon      标题图标
     * @param subText   右侧标题
     * @param onClickId tab按钮点击事件id
     * @param subTextId 右侧标题textViewId
     * @return 返回视图
     */
    @SuppressLint("NewApi")
    public ViewGroup addLinear(int title, Drawable icon, String subText, int onClickId, int subTextId) {
        // The row id gets both the shared listener and the id, so a tap anywhere in the padded row
        // reaches the handler as onClickId.
        RelativeLayout relativeLayout3 = new RelativeLayout(context);
        relativeLayout3.setId(onClickId);
        relativeLayout3.setOnClickListener(onClickListener);
        RelativeLayout.LayoutParams layoutParams4s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout3.setLayoutParams(layoutParams4s);
        relativeLayout3.setPadding(ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 15), ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 15));
        TextView textView12 = new TextView(context);
        RelativeLayout.LayoutParams layoutParams142s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams142s.addRule(ALIGN_PARENT_LEFT);
        textView12.setLayoutParams(layoutParams142s);
        textView12.setText(title);
        textView12.setGravity(Gravity.CENTER);
        textView12.setTextSize(14);
        textView12.setTextColor(context.getResources().getColor(R.color.black));
        textView12.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        textView12.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 14));

        TextView textView22 = new TextView(context);
        // The only difference from the four-argument overload: an id on the right-hand text, so
        // findViewById(subTextId) on the row or an ancestor can reach it.
        textView22.setId(subTextId);
        RelativeLayout.LayoutParams layoutParams2s2s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2s2s.addRule(ALIGN_PARENT_RIGHT);
        textView22.setLayoutParams(layoutParams2s2s);
        textView22.setTextSize(13);
        textView22.setTextColor(context.getResources().getColor(R.color.color_9a9a9a));
        textView22.setPadding(0, 0, 0, 0);
        textView22.setGravity(Gravity.CENTER);
        textView22.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.home_right_arrow), null);
        textView22.setCompoundDrawablePadding(ScreenUtils2.dp2px(context, 7));
        textView22.setText(subText);
        relativeLayout3.addView(textView12);
        relativeLayout3.addView(textView22);
        return relativeLayout3;
    }


    /**
     * 福点，优惠卷
     */
    private void pointCouponView() {
        // This local linearLayout hides the field of the same name. It is the horizontal point and
        // coupon row, not the scroll column.
        LinearLayout linearLayout = new LinearLayout(context);
        // The RelativeLayout params only supply width and height. They are copied into
        // LinearLayout params because familyLayout is a LinearLayout.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // 7 space between this row and the growth row above it.
        params1.topMargin = ScreenUtils2.dp2px(context, 7);
        linearLayout.setLayoutParams(params1);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Appended to familyLayout after the growth row, so it becomes the card's last child.
        // familyLayout must already be assigned here.
        familyLayout.addView(linearLayout);
        blessingPoint = new TextView(context);
        // MATCH_PARENT height, so both texts share the row height and their CENTER gravity lines
        // up icon and text.
        LinearLayout.LayoutParams pointParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        blessingPoint.setLayoutParams(pointParam);
        blessingPoint.setTextSize(15);
        blessingPoint.setPadding(0, ScreenUtils2.dp2px(context, 7), 0, ScreenUtils2.dp2px(context, 7));
        blessingPoint.setTextColor(getResources().getColor(R.color.color_f92c1b));
        blessingPoint.setText(R.string.family_happy_point);
        blessingPoint.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.mine_fudian),
                null, null, null);
        // A 4 gap between the left icon and the text, the same gap the rights-and-interests text
        // uses.
        blessingPoint.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        blessingPoint.setGravity(Gravity.CENTER);
        linearLayout.addView(blessingPoint);

        famCoupon = new TextView(context);
        LinearLayout.LayoutParams coupectParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A 47 left margin separates the coupon text from the points text. Because the row's
        // gravity is CENTER, the pair stays centered as a group.
        coupectParam.leftMargin = TrackingCodes.dpInPixels.get(47);
        famCoupon.setLayoutParams(coupectParam);
        famCoupon.setTextSize(15);
        famCoupon.setPadding(0, ScreenUtils2.dp2px(context, 7), 0, ScreenUtils2.dp2px(context, 7));
        famCoupon.setTextColor(getResources().getColor(R.color.color_f92c1b));
        famCoupon.setText(R.string.family_coupon);
        famCoupon.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.fam_coupon_icon),
                null, null, null);
        famCoupon.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        famCoupon.setGravity(Gravity.CENTER);
        linearLayout.addView(famCoupon);
    }

}
