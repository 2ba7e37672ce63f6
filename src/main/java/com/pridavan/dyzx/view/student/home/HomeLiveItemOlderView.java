/*
 * Builds, all in code, one card for a live-session list: a rounded background image filling a
 * container whose size comes from the screen width, with a time badge at the top left, a type
 * image at the top right, a title block under the badge and a status row along the bottom. The
 * constructor sizes the container and then calls init, which adds every child to that container.
 * Only the container and the time text are exposed as fields. The other children carry resource
 * ids, so they can be found by id after construction.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class HomeLiveItemOlderView extends RelativeLayout {
    private Context context;
    /**
     * 播放容器
     */
    public RelativeLayout relativeLayout;

    /**
     * 直播时间
     */
    public TextView timeView;

    public HomeLiveItemOlderView(Context context) {
        super(context);
        this.context = context;
        // The outer view only wraps its content, so its size is the size of the container built
        // below.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //构建容器
        int width = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context,65f);
        relativeLayout = new RelativeLayout(context);
        // The container is the screen width minus 65dp, at a 310:122 aspect, and integer division
        // floors the height. For example, a 1080px screen at density 3 gives 1080-195=885 wide and
        // 885*122/310=348 high.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width * 122 / 310);
        relativeLayout.setLayoutParams(layoutParams);
        this.addView(relativeLayout);
        // init reads both the context field and the container, so both have to be set before this
        // call.
        init();
    }

    public void init() {
        //背景图
        RoundedImagView bgImage = new RoundedImagView(context);
        // Added first, so it is drawn beneath every later child of the container. It fills the
        // container and crops its image to cover it.
        bgImage.setId(R.id.imgage_home_live_bg);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImage.setCornerRadius(5);
        bgImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(bgImage);
        //直播时间
        LinearLayout linearLayout = new LinearLayout(context);
        // The title block's BELOW rule anchors to this id, so the title always starts under the
        // badge.
        linearLayout.setId(R.id.lin_home_live_time);
        // The badge is a fixed 22dp high and grows sideways with the time text. It has no position
        // rules, so it sits at the container's top left.
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 22f)));
        linearLayout.setBackgroundResource(R.drawable.shape_round_special_shaped_d18b45_5);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        //内容
        timeView = new TextView(context);
        timeView.setId(R.id.tv_home_live_time);
        timeView.setTextSize(11);
        timeView.setGravity(Gravity.CENTER_VERTICAL);
        timeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        timeView.setTextColor(ContextCompat.getColor(context, R.color.white));
        timeView.setText("08:00");
        linearLayout.addView(timeView);
        relativeLayout.addView(linearLayout);
        //类型
        ImageView img_home_live_type = new ImageView(context);
        img_home_live_type.setId(R.id.img_home_live_type);
        img_home_live_type.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img_home_live_type.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 60f), ViewGroup.LayoutParams.WRAP_CONTENT));
        img_home_live_type.setImageResource(R.mipmap.home_live_study);
        img_home_live_type.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, 0);
        // Reading back the params just set returns the same RelativeLayout.LayoutParams object.
        // The cast therefore holds, and the right-alignment rule is added to the params in use.
        RelativeLayout.LayoutParams relativeLayoutParams1 = (RelativeLayout.LayoutParams) img_home_live_type.getLayoutParams();
        relativeLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img_home_live_type.setLayoutParams(relativeLayoutParams1);
        // The 22dp minimum matches the badge height, so the type image is at least as tall as the
        // badge in the opposite corner.
        img_home_live_type.setMinimumHeight(ScreenUtils2.dp2px(context, 22f));
        relativeLayout.addView(img_home_live_type);
        //标题-目录数
        LinearLayout titleLinear = new LinearLayout(context);
        titleLinear.setOrientation(LinearLayout.VERTICAL);
        titleLinear.setPadding(TrackingCodes.dpInPixels.get(15), 0, 0, 0);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because of the BELOW rule, this 10dp margin is measured from the badge's bottom edge,
        // not the container's top.
        titleParams.topMargin = TrackingCodes.dpInPixels.get(10);
        titleParams.addRule(RelativeLayout.BELOW, R.id.lin_home_live_time);
        titleLinear.setLayoutParams(titleParams);
        TextView titleView = new TextView(context);
        titleView.setId(R.id.tv_home_live_title);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleView.setTextSize(20);
        titleView.setText("");
        // The title wraps to at most two lines and ends with an ellipsis past that.
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleLinear.addView(titleView);
        //课程名称
        TextView nameView = new TextView(context);
        nameView.setId(R.id.tv_home_live_class_name);
        // Hidden by default, so the block shows only the title until this view is made visible.
        // While it is GONE, its 4dp top margin takes no space either.
        nameView.setVisibility(View.GONE);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = TrackingCodes.dpInPixels.get(4);
        nameView.setLayoutParams(nameParams);
        nameView.setTextColor(ContextCompat.getColor(context, R.color.color_a70200));
        nameView.setTextSize(15);
        nameView.setTypeface(Typeface.DEFAULT_BOLD);
        nameView.setText("「第1节」孩子我该如何爱你");
        titleLinear.addView(nameView);
        relativeLayout.addView(titleLinear);
        //状态
        LinearLayout stateLinear = new LinearLayout(context);
        stateLinear.setGravity(Gravity.CENTER_VERTICAL);
        stateLinear.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams stateParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right and bottom alignment pin this full-width row to the container's bottom edge. Its
        // 10dp bottom padding lifts the content off that edge.
        stateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        stateLinear.setLayoutParams(stateParams);
        stateLinear.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        relativeLayout.addView(stateLinear);
        //提示图标
        ImageView stateImage = new ImageView(context);
        stateImage.setId(R.id.iv_home_live_state);
        stateImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(13)));
        // Added first in the row, so the 13dp icon sits at its left end before the state text.
        stateLinear.addView(stateImage);
        //提示语
        TextView stateText = new TextView(context);
        stateText.setId(R.id.tv_home_live_state);
        stateText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        stateText.setTextColor(ContextCompat.getColor(context, R.color.white));
        stateText.setPadding(0, 0, TrackingCodes.dpInPixels.get(10), 0);
        stateText.setTextSize(13);
        stateText.setText(context.getString(R.string.study_class_directory_live));
        stateLinear.addView(stateText);
        //观看人数
        TextView peopleText = new TextView(context);
        peopleText.setId(R.id.tv_home_live_people_num);
        // Zero width with weight 1 gives this text all the space left after the icon and the state
        // text, which pushes the remind text to the row's right end.
        LinearLayout.LayoutParams peopleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        peopleParams.weight = 1;
        peopleText.setLayoutParams(peopleParams);
        peopleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        peopleText.setTextSize(12);
        peopleText.setText(R.string.home_live_see);
        stateLinear.addView(peopleText);
        //提醒开播
        TextView remindText = new TextView(context);
        remindText.setId(R.id.tv_home_live_remind);
        // No layout params are set, so the horizontal LinearLayout applies wrap-content defaults
        // and the view is sized by its text and background image.
        remindText.setBackgroundResource(R.mipmap.home_live_kaibo);
        remindText.setTextSize(11);
        remindText.setTextColor(ContextCompat.getColor(context, R.color.white));
        remindText.setGravity(Gravity.CENTER);
        remindText.setText(R.string.home_kaibo_remind);
        stateLinear.addView(remindText);
    }
}
