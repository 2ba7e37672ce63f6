/*
 * Builds in code a centred card whose title reads 打卡成功 (check-in succeeded). A header background
 * overlaps the top of a white body, and the body holds the title, the posted text, a four-column
 * picture grid, a hidden empty-state block and a hidden time line. A close icon sits under the
 * body. Every child hangs from parentLlay, which is 90% of the screen wide. The public fields let
 * a caller fill the text and grid, make baseNoDataViewParent or tvCheckInTime visible, and handle
 * taps on closeIv.
 */
package com.pridavan.dyzx.view.habithquare;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class PublishCommentSuccessView extends RelativeLayout {

    /**
     * The flag starts false, and isSyncCircle() is the only code in this class that reads it.
     */
    private boolean isSyncCircle = false;

    public RelativeLayout parentLlay;
    public ImageView closeIv;
    public LinearLayout interiorLlay;
    public LinearLayout topLlay;
    public TextView tvSuccess;
    public TextView tvContent;
    public RecyclerView recyclerView;
    public TextView tvCheckInTime;
    public RelativeLayout baseNoDataViewParent;

    public PublishCommentSuccessView(Context context) {
        super(context);
        initView(context);
    }

    public PublishCommentSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PublishCommentSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PublishCommentSuccessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        // The view fills its parent and centres its content twice over, through its own gravity
        // and through parentLlay's CENTER_IN_PARENT rule.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        // The (int) cast truncates: a 1080-pixel-wide screen gives 972, and a 1081-pixel one gives
        // 972.9, cut to 972.
        int ScreenWidth = (int) (ScreenUtils2.getScreenWidth(context)*0.9f);
        parentLlay = new RelativeLayout(context);
        LayoutParams parentLayoutParams = new LayoutParams(ScreenWidth, LayoutParams.WRAP_CONTENT);
        parentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentLlay.setLayoutParams(parentLayoutParams);
        parentLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        parentLlay.setGravity(Gravity.CENTER);
        this.addView(parentLlay);
        // topLlay gets its params (topLp) only when it is added after interiorLlay, so it is drawn
        // on top of the body.
        topLlay = new LinearLayout(context);
        topLlay.setOrientation(LinearLayout.VERTICAL);
        topLlay.setBackgroundResource(R.mipmap.bg_publish_comment_dialog);
        LayoutParams topLp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(190)
        );

        interiorLlay = new LinearLayout(context);
        interiorLlay.setId(R.id.layout_content_1);
        interiorLlay.setOrientation(LinearLayout.VERTICAL);
        interiorLlay.setBackgroundResource(R.drawable.shape_round_white_bottom_14);
        RelativeLayout.LayoutParams topRLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The body starts 140 units down while topLlay is 190 tall, so the header overlaps the
        // body's top 190 - 140 = 50 units. scContentLlay's 53-unit top margin then starts the
        // title just below that overlap.
        topRLp.topMargin = TrackingCodes.dpInPixels.get(140);
        interiorLlay.setLayoutParams(topRLp);
        parentLlay.addView(interiorLlay);
        // topLlay has no position rule, so it sits at the top of parentLlay and matches its width.
        parentLlay.addView(topLlay, topLp);
        LinearLayout scContentLlay = new LinearLayout(context);
        scContentLlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin  =  TrackingCodes.dpInPixels.get(53);
        lp.leftMargin  = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        scContentLlay.setLayoutParams(lp);
        interiorLlay.addView(scContentLlay);//插入到底层部分
        tvSuccess = new TextView(context);
        tvSuccess.setBackground(null);
        tvSuccess.setText("打卡成功");
        tvSuccess.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams successParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvSuccess.setLayoutParams(successParams);
        tvSuccess.setTypeface(Typeface.DEFAULT_BOLD);
        tvSuccess.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        tvSuccess.setTextSize(24f);
        scContentLlay.addView(tvSuccess);
        tvContent = new TextView(context);
        tvContent.setBackground(null);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvContent.setLayoutParams(contentParams);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_333333)); // 设置文本颜色
        tvContent.setHintTextColor(ContextCompat.getColor(context, R.color.color_969696)); // 设置提示文本颜色
        tvContent.setTextSize(15);
        tvContent.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));// 设置文本内部间距
        scContentLlay.addView(tvContent);
        recyclerView = new RecyclerView(context);
        // The parent is scContentLlay, so the params are LinearLayout.LayoutParams; only the
        // MATCH_PARENT and WRAP_CONTENT constants come from RelativeLayout.
        LinearLayout.LayoutParams relayout = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relayout.setMargins(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(30));
        recyclerView.setLayoutParams(relayout);
        // The 60-unit minimum keeps the grid from collapsing to zero height when it has no items.
        // The four columns split the remaining width; for example, 300 units leaves (300 - 8 - 2)
        // / 4 = 72.5 units per cell.
        recyclerView.setMinimumHeight(TrackingCodes.dpInPixels.get(60));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setNestedScrollingEnabled(false);
        scContentLlay.addView(recyclerView);
        // The empty-state block stays GONE until a caller shows it. It is a RelativeLayout so its
        // icon and label can be centred and stacked by id.
        baseNoDataViewParent = new RelativeLayout(context);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        baseNoDataViewParent.setLayoutParams(parentParams);
        baseNoDataViewParent.setVisibility(View.GONE);

        ImageView ivNoData = new ImageView(context);
        ivNoData.setId(R.id.iv_no_data);
        ivNoData.setImageResource(R.mipmap.no_data);
        // LayoutParamsUtils.relativeLayoutParamsWithMargins builds 75-by-51 params with zero
        // margins, and CENTER_HORIZONTAL set to TRUE centres the icon in the block.
        RelativeLayout.LayoutParams ivNoDataParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                TrackingCodes.dpInPixels.get(75),
                TrackingCodes.dpInPixels.get(51),
                0, 0, 0, 0);
        ivNoDataParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        baseNoDataViewParent.addView(ivNoData, ivNoDataParams);
        TextView tvGoExpert = new TextView(context);
        tvGoExpert.setId(R.id.tv_go_expert);
        tvGoExpert.setTextSize(14);
        tvGoExpert.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        tvGoExpert.setText("未发布内容");
        tvGoExpert.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams tvGoExpertParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                0, 20, 0, 0);
        // BELOW depends on ivNoData's id, which was set before the icon was added. The 30-unit
        // bottom margin set next replaces whatever bottom margin the helper gave.
        tvGoExpertParams.addRule(RelativeLayout.BELOW, R.id.iv_no_data);
        tvGoExpertParams.bottomMargin = TrackingCodes.dpInPixels.get(30);
        tvGoExpertParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        baseNoDataViewParent.addView(tvGoExpert, tvGoExpertParams);
        scContentLlay.addView(baseNoDataViewParent);


        tvCheckInTime = new TextView(context);
        LinearLayout.LayoutParams checkInTimeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        checkInTimeParams.leftMargin = TrackingCodes.dpInPixels.get(12);
        checkInTimeParams.bottomMargin = TrackingCodes.dpInPixels.get(24);
        tvCheckInTime.setLayoutParams(checkInTimeParams);
        tvCheckInTime.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        tvCheckInTime.setTextSize(12);
        // The time line stays hidden until a caller sets it VISIBLE; while it is GONE, it takes no
        // space under the grid.
        tvCheckInTime.setVisibility(View.GONE);
        scContentLlay.addView(tvCheckInTime);
        closeIv = new ImageView(context);
        closeIv.setImageResource(R.mipmap.dialog_close_icon);
        LayoutParams sc_closeParams = new LayoutParams(TrackingCodes.dpInPixels.get(40),
                TrackingCodes.dpInPixels.get(40));
        sc_closeParams.topMargin = ScreenUtils2.dp2px(context, 15);
        // BELOW interiorLlay puts the close icon under the card body, 15 units down. This works
        // only because interiorLlay was given layout_content_1 before getId() is read here. The
        // 40-unit box with 5-unit padding leaves a 30-unit icon.
        sc_closeParams.addRule(RelativeLayout.BELOW, interiorLlay.getId());
        sc_closeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        closeIv.setLayoutParams(sc_closeParams);
        closeIv.setPadding(
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(5));
        parentLlay.addView(closeIv);
    }

    public boolean isSyncCircle() {
        return isSyncCircle;
    }
}
