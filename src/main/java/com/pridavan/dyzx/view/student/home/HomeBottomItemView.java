/*
 * Builds one vertical home-screen entry in code with three parts: a bold title of up to two lines,
 * a row with a round avatar, a name, a spacer and a right-aligned amount, and a row with up to
 * three lines of text beside a fixed-size ImageClassVipView. The two constructors differ in their
 * padding and in whether attrs reach LinearLayout; both then call init. init creates the children,
 * assigns ids for later lookup and adds them in display order. Only the VIP image view is a public
 * field; the other children are reached through their ids.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.utils.DensityUtil;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

/**
 * 主页底部内容视图
 */

public class HomeBottomItemView extends LinearLayout {
    /**
     * Set before init in both constructors, because init builds the children and reads resources
     * through it.
     */
    private Context context;
    public ImageClassVipView imageClassVipView;

    public HomeBottomItemView(Context context) {
        super(context);
        this.context = context;
        setPadding(0,DensityUtil.dp2px(context,15f),0,DensityUtil.dp2px(context,15f));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        init();
    }

    /**
     * Passes attrs on to LinearLayout and uses 20 top and bottom padding instead of 15.
     */
    public HomeBottomItemView(Context context, AttributeSet attrs, Context context1) {
        super(context, attrs);
        this.context = context;
        setPadding(DensityUtil.dp2px(context,0f),DensityUtil.dp2px(context,20f),DensityUtil.dp2px(context,0f),DensityUtil.dp2px(context,20f));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        init();
    }

    private void init() {

        TextView title = new TextView(context);
        title.setId(R.id.tv_home_bottom_title);
        title.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The title wraps to two lines at most and then ends in an ellipsis.
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        //描述
        title.setText("你知道3-6岁孩子的关键能力是什么吗？");

        // A horizontal row for the avatar, name, spacer and amount; Gravity.CENTER centres them
        // vertically within the row.
        LinearLayout recyclerView = new LinearLayout(context);
        recyclerView.setId(R.id.id_recycler);
        LinearLayout.LayoutParams rvPaarm = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rvPaarm.topMargin = DensityUtil.dp2px(context, 10f);
        recyclerView.setLayoutParams(rvPaarm);
        recyclerView.setGravity(Gravity.CENTER);
        recyclerView.setOrientation(LinearLayout.HORIZONTAL);


        ImageView imgV = new CircleImageView(context);
        imgV.setId(R.id.image_home_bottom_head);
        // A 25-by-25 round avatar; no image is set on it here.
        LinearLayout.LayoutParams imgVParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, 25f), DensityUtil.dp2px(context, 25f));
        imgV.setLayoutParams(imgVParams);


        TextView dr = new TextView(context);
        dr.setId(R.id.tv_home_bottom_name);
        LinearLayout.LayoutParams dr_Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dr_Params.leftMargin = DensityUtil.dp2px(context, 6);

        dr.setLayoutParams(dr_Params);
        dr.setTextSize(13);
        dr.setTextColor(context.getResources().getColor(R.color.color_999999));
        //昵称
        dr.setText("张老师");

        // An unnamed spacer with zero width and weight 1; it shares the row's free width with the
        // amount text.
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));


        //金额
        TextView textPeople = new TextView(context);
        textPeople.setId(R.id.tv_home_bottom_money);
        // The amount also has weight 1. Its content width is measured first, then the leftover
        // width is split evenly with the zero-based spacer. Right gravity keeps the digits against
        // the row's right edge.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = DensityUtil.dp2px(context, 6);
        textPeople.setLayoutParams(textParams);
        textPeople.setTextSize(13);
        textPeople.setGravity(Gravity.RIGHT);
        textPeople.setTypeface(Typeface.SANS_SERIF);
        textPeople.setTextColor(context.getResources().getColor(R.color.black));

        LinearLayout contentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams paramContent = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramContent.topMargin = DensityUtil.dp2px(context, 10f);
        contentLayout.setLayoutParams(paramContent);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView contentView = new TextView(context);
        contentView.setId(R.id.tv_home_bottom_content);
        // Zero width with weight 1 lets the text fill whatever the 100-wide VIP image and its 5
        // margin leave.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = DensityUtil.dp2px(context, 6);
        contentView.setLayoutParams(params);
        contentView.setTextSize(13);
        contentView.setGravity(Gravity.LEFT);
        contentView.setTextColor(context.getResources().getColor(R.color.home_tv_bottom_content));
        // The text is cut off after three lines with an ellipsis.
        contentView.setMaxLines(3);
        contentView.setEllipsize(TextUtils.TruncateAt.END);

        contentView.setText("总对孩子说自己的付出全是为了她，经常用自己年轻时的经历教育孩子，把思想灌注于她…");

        //右侧会员图片
        imageClassVipView=new ImageClassVipView(context);
        // The VIP image sits in a fixed 100 by 58 box.
        LayoutParams memberParams=new LayoutParams(DensityUtil.dp2px(context,100f),DensityUtil.dp2px(context,58f));
        memberParams.leftMargin=DensityUtil.dp2px(context,5f);
        imageClassVipView.setLayoutParams(memberParams);

        contentLayout.addView(contentView);
        contentLayout.addView(imageClassVipView);


        recyclerView.addView(imgV);
        recyclerView.addView(dr);
        recyclerView.addView(textView);
        recyclerView.addView(textPeople);


        // Add order places the title, the name row and the content row from top to bottom.
        addView(title);
        addView(recyclerView);
        addView(contentLayout);
    }
}
