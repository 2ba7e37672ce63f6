/*
 * Builds an evaluation-record list row in code: a rounded header card holding an avatar group on
 * the left, a name and time column next to it, and an action button on the right. No fields are
 * kept; each child that needs data later has an id, so callers reach the avatar, badge, name, time
 * and button through findViewById. Only a single-context constructor exists, so the view is made
 * with new rather than inflated from XML.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * 家庭账户测评记录界面
 */
public class FamRecordsListItemView extends LinearLayout {


    public FamRecordsListItemView(Context context) {
        super(context);

        //设置为线性布局,让它里面内部的view元素垂直方向排列
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // Padding from the dpInPixels entry for 16 on the left, top and right but none at the
        // bottom, so stacked rows are separated only by the next row's top padding.
        setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);

        //创建相对布局,让头像和名称以及按钮能够水平排列显示
        RelativeLayout headerLayout = new RelativeLayout(context);
        headerLayout.setId(R.id.ly_specia_head_list);
        // Fixed header height from the entry for 80; the avatar group, text column and button are
        // each vertically centred within it.
        headerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(80)));
        headerLayout.setBackgroundResource(R.drawable.shape_round_f3f6f8_10);
        this.addView(headerLayout);

        //创建相对布局,让头像和头像背景以及认证重叠显示
        RelativeLayout headLyt = new RelativeLayout(context);
        // headLyt wraps its children, so its size follows the largest of its three overlapping
        // views, and CENTER_VERTICAL centres the whole group in the header.
        RelativeLayout.LayoutParams headLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headLp.addRule(RelativeLayout.CENTER_VERTICAL);
        headLp.leftMargin = TrackingCodes.dpInPixels.get(12);
        headLyt.setLayoutParams(headLp);
        headerLayout.addView(headLyt);

        //家庭头像背景图
        ImageView headBg = new ImageView(context);
        headBg.setId(R.id.mine_family_head_bg);
        // The ring and the avatar are both CENTER_IN_PARENT in headLyt, so the larger ring shows
        // as a border around the smaller avatar; the ring is sized through ScreenUtils2.dp2px,
        // while the avatar uses dpInPixels.
        RelativeLayout.LayoutParams headBgLp = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 58), ScreenUtils2.dp2px(context, 58));
        headBgLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        headBg.setLayoutParams(headBgLp);
        headBg.setBackgroundResource(R.drawable.shape_circle_box_eb4035);
        headLyt.addView(headBg);

        //头像
        ImageView headImg = new CircleImageView(context);
        headImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams headLp1 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(52), TrackingCodes.dpInPixels.get(52));
        headLp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        headImg.setId(R.id.iv_mine_account_list_head);
        headImg.setLayoutParams(headLp1);
        headLyt.addView(headImg);

        //学员认证
        TextView identity = new TextView(context);
        identity.setId(R.id.tv_mine_family_identity);
        RelativeLayout.LayoutParams identityLp = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 47), ScreenUtils2.dp2px(context, 17));
        // A top margin from the entry for 38, with horizontal centring, pushes the badge down over
        // the avatar stack; because it is added last, it draws on top of the ring and avatar.
        identityLp.topMargin = TrackingCodes.dpInPixels.get(38);
        identityLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        identity.setLayoutParams(identityLp);
        identity.setBackgroundResource(R.mipmap.ic_family_identity_bg);
        identity.setGravity(Gravity.CENTER);
        // The single-argument setTextSize reads 10 as sp.
        identity.setTextSize(10);
        identity.setTextColor(getResources().getColor(R.color.white));
        headLyt.addView(identity);

        //创建一个线性布局,里面放入测评名称和测评时间
        LinearLayout msgLyt = new LinearLayout(context);
        msgLyt.setId(R.id.lay_mine_family_id);
        RelativeLayout.LayoutParams family_layout_pa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        family_layout_pa.addRule(RelativeLayout.CENTER_VERTICAL);
        // msgLyt is placed by a fixed left margin from the entry for 76 rather than a rule tied to
        // headLyt, so resizing the avatar group or its 12 margin does not move the text column.
        family_layout_pa.setMargins(TrackingCodes.dpInPixels.get(76), 0, 0, 0);
        msgLyt.setLayoutParams(family_layout_pa);
        msgLyt.setOrientation(LinearLayout.VERTICAL);
        headerLayout.addView(msgLyt);

        //测评名称
        TextView name = new TextView(context);
        name.setId(R.id.tv_mine_account_list_name);

        // LayoutParams resolves to LinearLayout.LayoutParams because this class extends
        // LinearLayout, which suits msgLyt as the name's parent.
        LayoutParams name_layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        name.setLayoutParams(name_layoutParams);
        name.setTextSize(15);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setTextColor(ContextCompat.getColor(context, R.color.black));
        msgLyt.addView(name);

        //测评时间
        TextView evaluateTime = new TextView(context);
        evaluateTime.setId(R.id.tv_mine_account_list_time);
        LayoutParams evaluateTime_layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The top margin from the entry for 10 sets the gap between the name and the time line.
        evaluateTime_layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, 0);
        evaluateTime.setLayoutParams(evaluateTime_layoutParams);
        evaluateTime.setTextSize(12);
        evaluateTime.setText("2024-04-14 14:22 测评");
        evaluateTime.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        msgLyt.addView(evaluateTime);

        //测评按钮
        TextView evaluate_btn = new TextView(context);
        evaluate_btn.setId(R.id.tv_mine_account_list_eva_btn);
        evaluate_btn.setText("测评");
        evaluate_btn.setTextSize(14);
        evaluate_btn.setTextColor(ContextCompat.getColor(context, R.color.white));
        evaluate_btn.setTypeface(Typeface.DEFAULT_BOLD);
        evaluate_btn.setGravity(Gravity.CENTER);
        evaluate_btn.setBackgroundResource(R.drawable.shape_round_box_f9392_tm_45);
        // The button's size comes from the padding around its text, with 14 on the sides and 5
        // above and below from dpInPixels.
        evaluate_btn.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(5));

        RelativeLayout.LayoutParams evaluateBtnLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        evaluateBtnLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        evaluateBtnLp.addRule(RelativeLayout.CENTER_VERTICAL);
        // ALIGN_PARENT_RIGHT with the 16 right margin and CENTER_VERTICAL pins the button to the
        // header's right edge at mid-height.
        evaluateBtnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        evaluate_btn.setLayoutParams(evaluateBtnLp);

        headerLayout.addView(evaluate_btn);
    }
}
