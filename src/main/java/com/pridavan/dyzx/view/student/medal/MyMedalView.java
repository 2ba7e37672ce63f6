/*
 * Builds a medal page entirely in code. A pull-to-refresh container fills the view, and a title
 * bar is added after it so that the bar draws on top. The refresh container holds a scroll view
 * with one vertical column. That column carries a header with a background image, an avatar, a
 * name, a medal row, and a rounded card that holds the RecyclerView. Every constructor calls init,
 * which stores the context and then builds the tree, so the views assigned in createView are ready
 * once construction returns. Callers fill the texts, the list and the refresh behaviour through
 * the public fields.
 */
package com.pridavan.dyzx.view.student.medal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class MyMedalView extends RelativeLayout {

    public ImageView backImage;
    /**
     * Hairline divider at the bottom of the title bar. It starts at alpha 0, so it stays invisible
     * until a caller changes its alpha.
     */
    public View topLineV;
    public TextView centerText;
    public TextView titleText;
    /**
     * Covers the whole title bar behind the back arrow and title. Alpha starts at 0, so the header
     * image shows through the bar until a caller raises it.
     */
    public View bgView;


    /**
     * Set by init before createView runs, and every view built there takes its resources through
     * it, so that order in init must stay.
     */
    private Context mContext;


    public LinearLayout topBgLlay;
    public CircleImageView headCiv;
    public TextView nameTv;
    /**
     * Sits to the right of the medal icon in the medal row and is created empty with grey text,
     * for the caller to fill.
     */
    public TextView medalgradeTv;
    public RecyclerView recyclerView;
    /**
     * Fills this view and hosts the scrolling content, with the custom header and footer attached
     * in createView.
     */
    public SmartRefreshLayout refreshLayout;
    public NestedScrollView nestedScrollView;

    private void init(Context context) {
        mContext = context;
        createView();
    }

    @SuppressLint("WrongConstant")
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The status bar height is used twice: it is added to the title bar height and it is the
        // top margin of the back arrow and title. For example, with a 60 px status bar and a
        // dimensionValues entry 48 of 144, the bar is 204 px tall and its controls start 60 px
        // down.
        int btomBal= ScreenUtils2.getStatusBarHeight(mContext);

        this.setFocusableInTouchMode(true);
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added before the title bar because RelativeLayout draws later children on top. The title
        // bar therefore overlays the scrolling content instead of pushing it down.
        addView(refreshLayout);
        MClassicsHeader header = new MClassicsHeader(mContext);
        refreshLayout.setRefreshHeader(header);
        MClassicsFooter footerView = new MClassicsFooter(mContext);
        refreshLayout.setRefreshFooter(footerView);

        RelativeLayout titleView = new RelativeLayout(mContext);
        titleView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dimensionValues.get(48)+btomBal));
        addView(titleView);

        bgView = new View(mContext);
        bgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        bgView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bgView.setAlpha(0);
        titleView.addView(bgView);

        backImage=new ImageView(mContext);
        backImage.setId(R.id.my_medal_top_callback_iv);
        LayoutParams backParams=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.setMargins(0,btomBal,0,0);
        backImage.setLayoutParams(backParams);
        backImage.setPadding(TrackingCodes.dimensionValues.get(15),0,TrackingCodes.dimensionValues.get(15),0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        titleView.addView(backImage);

        centerText = new TextView(mContext);
        centerText.setId(R.id.my_medal_top_title_tv);
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        centerParams.setMargins(0,btomBal,0,0);
        // Centred across the full bar width whatever the back arrow's width, while the gravity
        // centres the text in the part below the status-bar margin.
        centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(centerParams);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        centerText.setTextSize(18);
        titleView.addView(centerText);


        topLineV = new View(mContext);
        topLineV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        LayoutParams topLineLP = LayoutParamsUtils.relativeLayoutParamsSize(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // This pins the divider to the bottom
        // of the title bar.
        topLineLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        topLineV.setAlpha(0);
        titleView.addView(topLineV, topLineLP);


        nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(nestedScrollView);

        LinearLayout linearLayout=new LinearLayout(mContext);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Keeps children such as the RecyclerView from taking focus, so the scroll view is not
        // pulled to a focused child when content arrives.
        linearLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        nestedScrollView.addView(linearLayout);

        RelativeLayout headerView=new RelativeLayout(mContext);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(headerView);

        topBgLlay=new LinearLayout(mContext);
        topBgLlay.setId(R.id.my_medal_top_bg_llay);
        topBgLlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBgLlay.setOrientation(LinearLayout.VERTICAL);
        // Has no children, so its wrap-content height comes from this background image. The card
        // further down is placed relative to this view's id.
        topBgLlay.setBackgroundResource(R.mipmap.medal_top_bg);
        headerView.addView(topBgLlay);

        LinearLayout view=new LinearLayout(mContext);
        view.setId(R.id.my_medal_user_llay);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        // No position rule is given, so the user block sits at the top-left of headerView over the
        // background image, moved down by the 105 top margin passed to LayoutParamsUtils.
        headerView.addView(view,LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,105,0,0));

        headCiv=new CircleImageView(mContext);
        headCiv.setId(R.id.my_medal_head_tv);
        headCiv.setImageResource(R.mipmap.people);
        RelativeLayout.LayoutParams headCivParams = LayoutParamsUtils.relativeLayoutParamsSize(65,65);
        headCivParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        view.addView(headCiv,headCivParams);

        nameTv=new TextView(mContext);
        nameTv.setId(R.id.my_medal_name_tv);
        nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        // 将字体设置给TextView
        nameTv.setTypeface(typeface);
        nameTv.setTextSize(18);
        // Starts empty; the caller sets the name, shown bold and white 10 below the avatar.
        view.addView(nameTv,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,0,10,0,0));

        LinearLayout llllay=new LinearLayout(mContext);
        llllay.setId(R.id.my_medal_medal_llay);
        llllay.setOrientation(LinearLayout.HORIZONTAL);
        llllay.setGravity(Gravity.CENTER_HORIZONTAL);
        view.addView(llllay,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,0,10,0,0));
        // This local shadows the field of the same name, so the centerText field still refers to
        // the bar title and not to this label.
        TextView centerText=new TextView(mContext);
        centerText.setId(R.id.my_medal_medal_pr_tv);
        centerText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        centerText.setTextSize(11);
        centerText.setText("已点亮勋章");
        llllay.addView(centerText,LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        ImageView medalImage=new ImageView(mContext);
        medalImage.setId(R.id.my_medal_medal_pr_iv);
        medalImage.setImageResource(R.mipmap.medal_pr_icon);
        // The icon and the grade text follow the label left to right, each with a left margin of
        // 6, and the row is centred under the name.
        llllay.addView(medalImage,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL,6,0,0,0));
        medalgradeTv=new TextView(mContext);
        medalgradeTv.setId(R.id.my_medal_medal_grade_iv);
        medalgradeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_92909e));
        medalgradeTv.setTextSize(11);
        llllay.addView(medalgradeTv,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL,6,0,0,0));


        LinearLayout recyclerBgL=new LinearLayout(mContext);
        recyclerBgL.setOrientation(LinearLayout.VERTICAL);
        recyclerBgL.setBackgroundResource(R.drawable.shape_round_white_13);
        recyclerBgL.setGravity(Gravity.CENTER);
        recyclerBgL.setPadding(TrackingCodes.dimensionValues.get(15),TrackingCodes.dimensionValues.get(13),TrackingCodes.dimensionValues.get(15),TrackingCodes.dimensionValues.get(13));
        // The card is placed below the top background, and the -30 top margin pulls it 30 units
        // back up. Its rounded top edge therefore overlaps the bottom of the image.
        RelativeLayout.LayoutParams recyclerBgLLp=LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,0,-30,0,0);
        recyclerBgLLp.addRule(RelativeLayout.BELOW, R.id.my_medal_top_bg_llay);
        headerView.addView(recyclerBgL,recyclerBgLLp);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setId(R.id.my_medal_list_rv);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The 15 top margin adds to the card's own top padding of entry 13, so the list starts
        // below the card's top edge by both amounts.
        recyclerBgL.addView(recyclerView,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT ,0,15,0,0 ));

    }




    /**
     * Each of the four constructors calls the matching super constructor and then init, so the
     * view builds the same tree whether it is created in code or inflated.
     */
    public MyMedalView(Context context) {
        super(context);
        init(context);
    }
    public MyMedalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyMedalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyMedalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
