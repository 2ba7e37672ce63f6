/*
 * Builds, in code, a live-session card of fixed size. A rounded background carries a time pill and
 * a name tag along its bottom edge, and below it sit a one-line title and a row with a status
 * label at the right, a ThreeHeadView and a viewer count. The constructor creates the play
 * container and sets its id before calling init. init fills that container and anchors the title
 * under it by id. The title and status rows belong to the outer layout, not the container. Each is
 * placed under the one before it by a BELOW rule that reads an id set earlier in init.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.ThreeHeadView;

import www.yishanxiang.R;

public class HomeLiveItemView extends RelativeLayout {
    private Context context;

    public ThreeHeadView headView;
    public TextView nameTv;
    /**
     * 直播时间
     */
    public  TextView timeView;

    /**
     * 人数
     */
    public  TextView peopleNumText;

    /**
     * 直播状态
     */
    public TextView stateText;

    /**
     * 播放容器
     */
    public RelativeLayout relativeLayout;

    public HomeLiveItemView(Context context) {
        super(context);
        this.context = context;
        // Wrap-content on the outer view, so its size follows the container, title and status row
        // stacked inside it.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //构建容器
        relativeLayout = new RelativeLayout(context);
        // init reads this id for the title's BELOW rule, so it must be assigned before init runs.
        relativeLayout.setId(R.id.play_layout);
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(207, 116);
        relativeLayout.setLayoutParams(layoutParams);
        this.addView(relativeLayout);
        init();
    }

    public void init() {
        //背景图
        RoundedImagView bgImage = new RoundedImagView(context);
        bgImage.setId(R.id.imgage_home_live_bg);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImage.setCornerRadius(8);
        bgImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added first, so it is drawn beneath the bottom strip that follows.
        relativeLayout.addView(bgImage);
        //直播时间
        LinearLayout l2 = new LinearLayout(context);
        l2.setId(R.id.live_linear);
        l2.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.leftMargin = TrackingCodes.dpInPixels.get(6);
        llp.bottomMargin = TrackingCodes.dpInPixels.get(6);
        // Bottom alignment with 6dp left and bottom margins sets the strip inside the image's
        // lower left corner.
        llp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addView(l2, llp);

        LinearLayout l1 = new LinearLayout(context);
        l1.setOrientation(LinearLayout.VERTICAL);
        l1.setBackgroundResource(R.drawable.shape_round_bl_br_right_bottom_60000000_50);
        l1.setGravity(Gravity.CENTER);
        // l1 is added to the strip before nameTv, so the time pill comes first and the name tag
        // sits to its right. Both are 25dp tall so their heights match.
        l2.addView(l1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(25)));
        //内容
        timeView = new TextView(context);
        timeView.setId(R.id.tv_home_live_time);
        timeView.setTextColor(getResources().getColor(R.color.white));
        timeView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);

        timeView.setTypeface(Typeface.DEFAULT_BOLD);
        timeView.setGravity(Gravity.CENTER);
        // Puts the icon to the left of the time text, 5dp away through the compound drawable
        // padding set above.
        timeView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_live_data, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are 8dp on the left and 5dp on the right, inside the pill's rounded
        // background.
        layoutParams2.setMargins(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(5), 0);
        l1.addView(timeView, layoutParams2);

        nameTv = new TextView(context);
        nameTv.setId(R.id.tv_teacher_name);
        nameTv.setTextColor(getResources().getColor(R.color.white));
        nameTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_left_50);
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        nameTv.setTypeface(Typeface.DEFAULT_BOLD);
        nameTv.setGravity(Gravity.CENTER);
        nameTv.setText("李明");
        // The tag has 5dp left and 8dp right padding, and its width wraps the text.
        nameTv.setPadding( TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(8), 0);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(25));
        l2.addView(nameTv, layoutParams1);

        //标题
        TextView titleView = new TextView(context);
        titleView.setId(R.id.tv_home_live_title);
        // The width repeats the 207 used for the play container
        // so the title lines up with it.
        RelativeLayout.LayoutParams layoutParams3 = LayoutParamsUtils.relativeLayoutParamsSize(207, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The container's id was set in the constructor, so this places the title directly under
        // the image, 6dp below it.
        layoutParams3.addRule(RelativeLayout.BELOW, relativeLayout.getId());
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(6);
        titleView.setLayoutParams(layoutParams3);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(14);

        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Added to the outer view rather than the container, so the title sits outside and below
        // the image.
        this.addView(titleView);

        //状态
        RelativeLayout stateLinear = new RelativeLayout(context);
        RelativeLayout.LayoutParams stateParams = LayoutParamsUtils.relativeLayoutParamsSize(207, 28);
        // titleView's id was set above, before this read. The status row therefore stacks 6dp
        // under the title, using the same 207 width as the container.
        stateParams.addRule(RelativeLayout.BELOW, titleView.getId());

        stateParams.topMargin = TrackingCodes.dpInPixels.get(6);
        stateLinear.setGravity(Gravity.CENTER);
        stateLinear.setLayoutParams(stateParams);
        this.addView(stateLinear);

        //提醒开播
         stateText = new TextView(context);
        stateText.setId(R.id.tv_home_live_remind);
        RelativeLayout.LayoutParams remindParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(28));
        // Pinned to the row's right edge. The width wraps the text plus 10dp of padding on each
        // side, over a rounded background.
        remindParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stateText.setLayoutParams(remindParam);

        stateText.setGravity(Gravity.CENTER);
        stateText.setTextColor(ContextCompat.getColor(context, R.color.white));
        stateText.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        stateText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        stateText.setText(context.getString(R.string.study_class_directory_live));
        stateText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        stateLinear.addView(stateText);

        headView = new ThreeHeadView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(28));
        layoutParams.gravity = Gravity.CENTER;
        // The viewer count's RIGHT_OF rule reads this id, so it is set before that rule is built.
        headView.setId(R.id.frame_home_ask);
        headView.setPadding(0, TrackingCodes.dpInPixels.get(4), 0, 0);
        stateLinear.addView(headView);

        //观看人数
         peopleNumText = new TextView(context);
        peopleNumText.setId(R.id.tv_home_live_people_num);
        RelativeLayout.LayoutParams peopleparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(28));
        peopleparams.addRule(RelativeLayout.CENTER_VERTICAL);
        peopleparams.addRule(RelativeLayout.BELOW);
        // Places the count just to the right of the head view, 3dp away, and centred vertically in
        // the 28dp-high row.
        peopleparams.addRule(RelativeLayout.RIGHT_OF, headView.getId());
        peopleparams.leftMargin = TrackingCodes.dpInPixels.get(3);
        peopleNumText.setLayoutParams(peopleparams);

        peopleNumText.setGravity(Gravity.CENTER);
        peopleNumText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        peopleNumText.setTextSize(12);
        peopleNumText.setText(context.getString(R.string.study_class_directory_live));
        stateLinear.addView(peopleNumText);
    }
}
