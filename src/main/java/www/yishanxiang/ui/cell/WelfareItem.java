/*
 * Builds a rounded white card for one welfare package. The top row holds a title, a promotion
 * date, a gradient badge naming how the package was obtained, and an optional usage-limit note.
 * Below a divider, a bottom row holds a description and up to three buttons. Those buttons are own
 * use, transfer and exchange, and each forwards its click to the one AttentionClickListener given
 * to setOnAttentionClickListener. setData maps the bean's numeric codes (packType, useType,
 * bussType, prodType, isStudy, getType) to texts, colors and visibilities.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.WelfareLeftListBean;
import www.yishanxiang.utils.AndroidUtilities;

public class WelfareItem  extends LinearLayout {

    private final TextView title;
    private final TextView time;
    private final TextView tvJtxx;
    private final TextView tvZr;
    private final TextView tvBottom;
    private final TextView type;
    private final TextView tvExchange;
    private final TextView rightUseDescTv;
    /**
     * May be null. Each button's click handler checks it before calling, so clicks with no
     * listener do nothing.
     */
    private AttentionClickListener mAttentionClickListener;


    /**
     * One callback per button: onOwnUse for tvJtxx, onTransfer for tvZr and onExchange for
     * tvExchange. tvZr keeps calling onTransfer even when setData relabels it.
     */
    public interface AttentionClickListener{
        void onOwnUse();
        void onTransfer();
        void onExchange();
    }

    public void setOnAttentionClickListener(AttentionClickListener mAttentionClickListener){
        this.mAttentionClickListener=mAttentionClickListener;
    }

    public WelfareItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // White background with a corner radius of 10 on all four corners.
        AndroidUtilities.setCornerBackground(this, 10, 10, 10, 10, 0xFFffffff);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(HORIZONTAL);
        top.setPadding(AndroidUtilities.dp(16),AndroidUtilities.dp(15),AndroidUtilities.dp(16),AndroidUtilities.dp(15));
        this.addView(top, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        // The left column takes the row's remaining width beside rightUseDescTv, which is added to
        // the same row later.
        top.addView(left,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,1f));

        LinearLayout lefttop = new LinearLayout(context);
        lefttop.setOrientation(HORIZONTAL);
        left.addView(lefttop,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(0xff222222);
        title.setMaxLines(2);
        title.setText("小关课程学习包");
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(18f);
        // Zero width with weight 1 lets the title fill the row. It wraps to at most two lines and
        // ends with an ellipsis after that.
        lefttop.addView(title,LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT,1f));

        LinearLayout lefttimetop = new LinearLayout(context);
        lefttimetop.setGravity(Gravity.CENTER_VERTICAL);
        lefttimetop.setOrientation(HORIZONTAL);
        left.addView(lefttimetop,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,0f,8f,0f,0f));

        time = new TextView(context);
        time.setTextColor(0xff6d6d6d);
        time.setTextSize(12f);
        time.setText("推广日期：2020-06.30");
        lefttimetop.addView(time,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // Gets no text in the constructor. Only setData sets it, and only for getType 1 to 5.
        type = new TextView(context);
        type.setTextColor(0xff672d00);
        type.setTextSize(12f);
        type.setPadding(AndroidUtilities.dp(6),AndroidUtilities.dp(2),AndroidUtilities.dp(6),AndroidUtilities.dp(2));
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xfffbdcb7, 0xfff7cd9d});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setGradientCenter(0, 1.0f);
        gd.setGradientRadius(90);
        gd.setUseLevel(false);
        float radius = AndroidUtilities.dp(5f);
        // Eight values, an x and a y radius for each of the four corners, all 5dp.
        gd.setCornerRadii(new float[]{radius,radius,radius,radius,radius,radius,radius,radius});
        type.setBackground(gd);
        lefttimetop.addView(type,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 9f, 0f, 0f, 0f));



        rightUseDescTv=new TextView(context);
        rightUseDescTv.setTextColor(0xffcccccc);
        rightUseDescTv.setTextSize(13f);
        // Hidden until setData shows it for certain packType and useType pairs.
        rightUseDescTv.setVisibility(GONE);
        rightUseDescTv.setText("仅限夫妻一人");

        top.addView(rightUseDescTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        View view =new View(context);
        view.setBackgroundColor(0xFFf6f6f6);
        this.addView(view,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1,18f,0,18f,5f));

        LinearLayout bottom =new LinearLayout(context);
        bottom.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        bottom.setOrientation(HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(bottom,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0,0.332f,0,5,0,8));

        tvBottom =new TextView(context);
        tvBottom.setText("加油播种，收获美好！");
        tvBottom.setGravity(Gravity.CENTER);
        tvBottom.setTextColor(0xff6d6d6d);
        tvBottom.setTextSize(13f);
        bottom.addView(tvBottom,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // Weight-1 spacer that pushes the button group to the right edge of the bottom row.
        bottom.addView(new View(context),LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT,1f));

        LinearLayout bottomleft =new LinearLayout(context);
        bottomleft.setOrientation(HORIZONTAL);
        bottom.addView(bottomleft,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        tvJtxx =new TextView(context);
        tvJtxx.setText("自用");
        tvJtxx.setGravity(Gravity.CENTER);
        tvJtxx.setTextColor(0xFFC58D2B);
        tvJtxx.setTextSize(12f);
        tvJtxx.setPadding(AndroidUtilities.dp(16),AndroidUtilities.dp(5),AndroidUtilities.dp(16),AndroidUtilities.dp(5));
        AndroidUtilities.setStrokeBackground(tvJtxx, 3, 0xFFBE8131, new float[]{30f, 30f, 30f, 30f, 30f, 30f, 30f, 30f}, 0xffffffff);
        bottomleft.addView(tvJtxx, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        // Forwards the own-use click.
        tvJtxx.setOnClickListener(view1 -> {
            if(mAttentionClickListener!=null)
                mAttentionClickListener.onOwnUse();
        });

        tvZr =new TextView(context);
        tvZr.setText("转售");
        tvZr.setGravity(Gravity.CENTER);
        tvZr.setTextColor(0xFFC58D2B);
        tvZr.setTextSize(12f);
        tvZr.setPadding(AndroidUtilities.dp(16),AndroidUtilities.dp(5),AndroidUtilities.dp(16),AndroidUtilities.dp(5));
        AndroidUtilities.setStrokeBackground(tvZr, 3, 0xFFBE8131, new float[]{30f, 30f, 30f, 30f, 30f, 30f, 30f, 30f}, 0xffffffff);
        bottomleft.addView(tvZr, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 5f, 0f, 0f, 0f));
        tvZr.setOnClickListener(view1 -> {
            if(mAttentionClickListener!=null)
                mAttentionClickListener.onTransfer();
        });

        tvExchange =new TextView(context);
        tvExchange.setText("可兑换");
        tvExchange.setGravity(Gravity.CENTER);
        tvExchange.setTextColor(0xffffffff);
        // Hidden until setData finds getType 2 with packType 1.
        tvExchange.setVisibility(GONE);
        tvExchange.setTextSize(12f);
        tvExchange.setPadding(AndroidUtilities.dp(16),AndroidUtilities.dp(5),AndroidUtilities.dp(16),AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(tvExchange,30,30,30,30, 0xffAB3197);
        bottomleft.addView(tvExchange, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 5f, 0f, 0f, 0f));
        tvExchange.setOnClickListener(view1 -> {
            if(mAttentionClickListener!=null)
                mAttentionClickListener.onExchange();
        });
    }

    public void setData(WelfareLeftListBean.WelfareListBean welfareListBean) {
       title.setText(welfareListBean.getTitle());
       // Prefixes the package's end time with the promotion-date label.
       time.setText("推广日期："+welfareListBean.getEndTime());
       tvBottom.setText(welfareListBean.getDescribeInfo());
        // Red when the description mentions "名额". Otherwise getType 5 gives a darker red and
        // anything else gives gray. The null check comes first, because contains would throw on a
        // null description.
        if (welfareListBean.getDescribeInfo() != null && welfareListBean.getDescribeInfo().contains("名额")) {
            tvBottom.setTextColor(0xFFe93b3d);
        }else {
            if(welfareListBean.getGetType()==5)
                tvBottom.setTextColor(0xFFB5000F);
            else
                tvBottom.setTextColor(0xFF6d6d6d);
        }
        // For packType 2, useType 1, 2 and 3 each set a limit text and show the note. Any other
        // useType leaves the note as the previous bind left it.
        if(welfareListBean.getPackType()==2) {
            if (welfareListBean.getUseType() == 1) {
                rightUseDescTv.setText("全家使用");
                rightUseDescTv.setVisibility(VISIBLE);
            } else if (welfareListBean.getUseType() == 2) {
                rightUseDescTv.setVisibility(VISIBLE);
                rightUseDescTv.setText("仅限2人使用");
            }else if(welfareListBean.getUseType()==3){
                rightUseDescTv.setText("仅限1人使用");
                rightUseDescTv.setVisibility(VISIBLE);
            }

        }else {
            // For other pack types, useType 1 hides the note and useType 2 shows the couples-only
            // text. Other values leave it unchanged.
            if (welfareListBean.getUseType() == 1) {
                rightUseDescTv.setVisibility(GONE);
            } else if (welfareListBean.getUseType() == 2) {
                rightUseDescTv.setVisibility(VISIBLE);
                rightUseDescTv.setText("仅限夫妻使用");
            }
        }

        // bussType picks which buttons show. 1 shows transfer, plus own use unless isStudy is 1. 2
        // with prodType 3 shows only own use, again unless isStudy is 1. 2 with another prodType
        // shows only tvZr, relabeled as sign-up. 3 shows only transfer. Any other value leaves
        // both buttons as they were.
        int bussType=welfareListBean.getBussType();
        // Resets the label on every bind, because the bussType 2 branch may have relabeled this
        // view on an earlier bind.
        tvZr.setText("转售");
        if(bussType==1){
            if(welfareListBean.getIsStudy()==1){
                tvJtxx.setVisibility(GONE);
            }else{
                tvJtxx.setVisibility(VISIBLE);
            }
            tvZr.setVisibility(VISIBLE);
        }else if(bussType==2){
            if(welfareListBean.getProdType()==3){
                if(welfareListBean.getIsStudy()==1){
                    tvJtxx.setVisibility(GONE);
                }else{
                    tvJtxx.setVisibility(VISIBLE);
                }
                tvZr.setVisibility(GONE);
            }else {
                tvJtxx.setVisibility(GONE);
                tvZr.setVisibility(VISIBLE);
                tvZr.setText("报名参课");
            }
        }else if(bussType==3){
            tvJtxx.setVisibility(GONE);
            tvZr.setVisibility(VISIBLE);

        }

        // The exchange button shows only when both codes match. For example, getType 2 with
        // packType 2 keeps it hidden.
        if(welfareListBean.getGetType()==2&&welfareListBean.getPackType()==1){
            tvExchange.setVisibility(VISIBLE);
        }else {
            tvExchange.setVisibility(GONE);
        }

        // Only codes 1 to 5 set the badge text. Any other value keeps the previous text, which is
        // empty on a fresh card.
        switch (welfareListBean.getGetType()){
            case 1:
                type.setText("自己订购");
                break;
            case 2:
                type.setText("福利回馈");
                break;
            case 3:
                type.setText("别人转增");
                break;
            case 4:
                type.setText("小关兑换");
                break;
            case 5:
                type.setText("荣耀家族赠送");
                break;
        }
//        1:自己订购 2福利回馈  3别人转增

    }
}
