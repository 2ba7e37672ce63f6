/*
 * Builds one row of a joined-users list in code. The row has a round avatar on the left, a user
 * name and a clock-in day count stacked beside it, and a 关注 follow button on the right. Each
 * constructor calls initView, which nests all children in a fixed-height inner RelativeLayout. The
 * children are exposed through public fields for a caller to fill and wire to listeners.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class HabitPlanJoinedUserItem extends RelativeLayout {

    public CircleImageView circleImageView;
    public TextView btnFollow;
    public TextView tvUser;
    public TextView tvClockInDays;

    public HabitPlanJoinedUserItem(Context context) {
        super(context);
        initView(context);
    }

    public HabitPlanJoinedUserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HabitPlanJoinedUserItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HabitPlanJoinedUserItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        RelativeLayout contentLayout = new RelativeLayout(context);
        // Row height comes from this inner panel, read from dpInPixels key 66, rather than from
        // any params set on the outer view.
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(66)));
        addView(contentLayout);
        circleImageView = new com.pridavan.dyzx.view.CircleImageView(context);
        // The id is needed because both text views point at the avatar through ALIGN_TOP,
        // ALIGN_BOTTOM and RIGHT_OF.
        circleImageView.setId(R.id.iv_circle_photo);
        LayoutParams circleImageViewParams = new LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        circleImageViewParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        // This right margin is also the gap before the texts, since RIGHT_OF places a child past
        // the anchor's right edge plus the anchor's right margin.
        circleImageViewParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        circleImageViewParams.addRule(CENTER_VERTICAL);
        circleImageView.setLayoutParams(circleImageViewParams);
        contentLayout.addView(circleImageView);
        //关注按钮
        btnFollow = new TextView(context);
        btnFollow.setId(R.id.btn_follow_user);
        // Fixed size 67 by 26 from dpInPixels, right-aligned with a 16 margin and centred
        // vertically in the 66-tall panel.
        LayoutParams btnFollowParams = new LayoutParams(TrackingCodes.dpInPixels.get(67), TrackingCodes.dpInPixels.get(26));
        btnFollowParams.addRule(CENTER_VERTICAL);
        btnFollowParams.addRule(ALIGN_PARENT_RIGHT);
        btnFollowParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        btnFollow.setLayoutParams(btnFollowParams);
        btnFollow.setGravity(Gravity.CENTER);
        btnFollow.setTextSize(14);
        btnFollow.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        btnFollow.setText("关注");
        btnFollow.setBackgroundResource(R.drawable.bg_habit_plan_join);
        contentLayout.addView(btnFollow);
        //用户名称
        tvUser = new TextView(context);
        LayoutParams tvUserParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The name's top matches the avatar's top and the day count's bottom matches its bottom,
        // so the two lines span the 40-tall avatar.
        tvUserParams.addRule(ALIGN_TOP, circleImageView.getId());
        tvUserParams.addRule(RIGHT_OF, circleImageView.getId());
        tvUser.setLayoutParams(tvUserParams);
        tvUser.setTextSize(14);
        tvUser.setText("");
        tvUser.setTextColor(Color.BLACK);
        //打卡天数
        tvClockInDays = new TextView(context);
        LayoutParams tvClockInDaysParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvClockInDaysParams.addRule(ALIGN_BOTTOM, circleImageView.getId());
        tvClockInDaysParams.addRule(RIGHT_OF, circleImageView.getId());
        tvClockInDays.setLayoutParams(tvClockInDaysParams);
        tvClockInDays.setTextSize(12);
        tvClockInDays.setText("");
        tvClockInDays.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        // Both texts are added only after their rules are set and after the avatar, so they are
        // drawn after it and the follow button.
        contentLayout.addView(tvUser);
        contentLayout.addView(tvClockInDays);
    }


}
