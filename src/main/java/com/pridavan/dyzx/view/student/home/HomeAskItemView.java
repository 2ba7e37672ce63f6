/*
 * Builds one question-and-answer entry in code: a top row with an icon and a question of up to two
 * lines, and a second row with a stack of round avatars on the left and a message count on the
 * right. init builds this layout once from the constructor and exposes the avatar container and a
 * ThreeHeadView through public fields. addHeadView is a separate step that a caller runs with a
 * container and a list of image addresses. It adds three overlapping round images and loads up to
 * three pictures through GlideImageUtils.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.DensityUtil;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.ThreeHeadView;

import java.util.List;

import www.yishanxiang.R;

/**
 * 问答条目视图
 */

public class HomeAskItemView extends LinearLayout {
    private Context context;
    /**
     * Fixed-size container at the left of the second row; it is public so callers can reach it,
     * for example to pass it to addHeadView.
     */
    public FrameLayout frameLayout;
    /**
     * Created in init and placed inside frameLayout.
     */
    public ThreeHeadView threeHeadView;

    public HomeAskItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only bottom padding is set, so the gap between entries comes from this side alone.
        setPadding(0, 0, 0, DensityUtil.dp2px(context,16f));
        //描述内容
        LinearLayout.LayoutParams paramsTop = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout topLayout=new LinearLayout(context);
        topLayout.setLayoutParams(paramsTop);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imgTop=new ImageView(context);
        imgTop.setId(R.id.img_home_ask);
        imgTop.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Both the 20-by-20 icon box and its 6 right gap are read from DimenList.dimens entries.
        LinearLayout.LayoutParams paramTop = new LinearLayout.LayoutParams(DimenList.dimens.get(20), DimenList.dimens.get(20));
        paramTop.rightMargin = DimenList.dimens.get(6);
        imgTop.setLayoutParams(paramTop);
        imgTop.setImageResource(R.mipmap.home_wenda_icon);
        TextView contenAsk=new TextView(context);
        contenAsk.setId(R.id.tv_home_ask_title);
        contenAsk.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        contenAsk.setTextSize(16);
        contenAsk.setTextColor(context.getResources().getColor(R.color.black_text));
        contenAsk.setPadding(DimenList.dimens.get(2),0,0,0);
        // The question wraps to two lines at most and then ends in an ellipsis.
        contenAsk.setMaxLines(2);
        contenAsk.setEllipsize(TextUtils.TruncateAt.END);

        contenAsk.setText("别被《小舍得》大结局骗了！这3个教育真相90%的父母都不知道");
        topLayout.addView(imgTop);
        topLayout.addView(contenAsk);
        addView(topLayout);
        //底部：头像与回复数
        LinearLayout secondLayout=new LinearLayout(context);
        secondLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A left padding of 20 indents the second row under the question, and a top padding of 8
        // separates it from the question.
        secondLayout.setPadding(DensityUtil.dp2px(context,20f),DensityUtil.dp2px(context,8f) ,0,0);
        secondLayout.setOrientation(HORIZONTAL);
        secondLayout.setGravity(Gravity.CENTER);
        frameLayout=new FrameLayout(context);
        // 70 by 36 fits three 28-wide circles stepped 21 apart, since 42 + 28 = 70.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(context,70f), DensityUtil.dp2px(context,36f));
        frameLayout.setId(R.id.frame_home_ask);
        frameLayoutParams.gravity=Gravity.LEFT;
        frameLayout.setLayoutParams(frameLayoutParams);
        frameLayout.setMinimumHeight(DimenList.dimens.get(32));
        //人数
        TextView peopleTv=new TextView(context);
        peopleTv.setId(R.id.tv_home_ask_msg);
        LinearLayout.LayoutParams peopleParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        peopleTv.setLayoutParams(peopleParams);
        peopleTv.setTextSize(11);
        peopleTv.setTextColor(getContext().getResources().getColor(R.color.color_d8d9df));
        peopleTv.setPadding(0,0,0,0);
        peopleTv.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.home_wenda_msg),null,null,null);
        peopleTv.setCompoundDrawablePadding(DensityUtil.dp2px(context,5));
        peopleTv.setText("12");

        //占位
        View placeView=new View(context);
        placeView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1));

        threeHeadView = new ThreeHeadView(context);
        // Children are added frame, spacer, count, which sets their order from left to right.
        frameLayout.addView(threeHeadView);
        secondLayout.addView(frameLayout);
        secondLayout.addView(placeView);
        secondLayout.addView(peopleTv);

        addView(secondLayout);
    }

    /**
     * Appends three round image views to viewGroup and loads pictures from list into them. It
     * returns at once and adds nothing when list is null or empty. Each call adds three more views
     * without removing earlier ones, so repeated calls stack further circles in the same
     * container. A null entry still gets its white background set but starts no image load.
     */
    public void addHeadView(ViewGroup viewGroup, List<String> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        // dp转化 dp
        int dp28 = DensityUtil.dp2px(getContext(), 28f);
        //背景 达人
        CircleImageView imageView1 = new CircleImageView(getContext());
        // Padding from entry 2 on every side insets the picture inside the view's background.
        imageView1.setPadding(DimenList.dimens.get(2), DimenList.dimens.get(2), DimenList.dimens.get(2), DimenList.dimens.get(2));
        FrameLayout.LayoutParams imgParams1 = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(dp28, dp28));
        // All three circles are anchored right. Right margins of 0, 21 and 42 step them leftward,
        // so each 28-wide circle overlaps its neighbour by 28 − 21 = 7.
        imgParams1.gravity = Gravity.RIGHT;
        imageView1.setLayoutParams(imgParams1);
        viewGroup.addView(imageView1);

        //背景 达人
        CircleImageView imageView2 = new CircleImageView(getContext());
        imageView2.setPadding(DimenList.dimens.get(2), DimenList.dimens.get(2), DimenList.dimens.get(2), DimenList.dimens.get(2));
        FrameLayout.LayoutParams imgParams2 = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(dp28, dp28));
        imgParams2.rightMargin = DensityUtil.dp2px(getContext(), 21f);
        imgParams2.gravity = Gravity.RIGHT;
        imageView2.setLayoutParams(imgParams2);
        viewGroup.addView(imageView2);

        //背景 达人
        CircleImageView imageView3 = new CircleImageView(getContext());
        imageView3.setPadding(DimenList.dimens.get(2), DimenList.dimens.get(2), DimenList.dimens.get(2), DimenList.dimens.get(2));
        FrameLayout.LayoutParams imgParams3 = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(dp28, dp28));
        imgParams3.rightMargin = DensityUtil.dp2px(getContext(), 42f);
        imgParams3.gravity = Gravity.RIGHT;
        imageView3.setLayoutParams(imgParams3);
        // FrameLayout draws later children on top, so this leftmost circle, added last, covers
        // part of the one to its right.
        viewGroup.addView(imageView3);

        if (list.size() < 1)
            return;

        imageView1.setBackgroundResource(R.drawable.shape_round_white);
        if (list.get(0) != null) {
            GlideImageUtils.getInstance().loadImage(context, list.get(0), imageView3);
        }

        if (list.size() < 2)
            return;

        imageView2.setBackgroundResource(R.drawable.shape_round_white);
        if (list.get(1) != null) {
            GlideImageUtils.getInstance().loadImage(context, list.get(1), imageView2);
        }

        // Each size check stops as soon as the list runs out. For example, with two entries the
        // method returns here after two backgrounds and two loads.
        if (list.size() < 3)
            return;

        imageView3.setBackgroundResource(R.drawable.shape_round_white);
        if (list.get(2) != null) {
            GlideImageUtils.getInstance().loadImage(context, list.get(2), imageView1);
        }

    }
}
