/*
 * Builds one selectable class entry as a RelativeLayout. It holds a hidden no-data banner, a
 * rounded card with a title, a three-row schedule (start time, site, remaining seats), a hidden
 * no-classes message and a hidden check mark, plus a small badge box pinned to the top right.
 * Nothing is bound here. Each view that needs data or toggling carries a resource id, so outside
 * code can find it with findViewById, set its text and switch its visibility. By default, both
 * no-data texts and the badge image are GONE, and the check mark is INVISIBLE.
 */
package com.pridavan.dyzx.view.student.study;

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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class SureOrderClassItemView extends RelativeLayout {

    public SureOrderClassItemView(Context context) {
        super(context);

        // Full width, with height wrapping the card.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        // Has no RelativeLayout position rule, so it is anchored at the top left of this layout,
        // the same place as the card.
        TextView noDataTv = new TextView(context);
        noDataTv.setId(R.id.ll_study_offline_sure_order_item_no_data_tv);
        noDataTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        noDataTv.setTextSize(14);
        noDataTv.setGravity(Gravity.CENTER);
        noDataTv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        noDataTv.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));
        // GONE takes no space, so by default only the card and badge affect the height.
        noDataTv.setVisibility(View.GONE);
        noDataTv.setBackgroundResource(R.drawable.shape_class_select_bg);
        addView(noDataTv);

        LinearLayout item = new LinearLayout(context);
        item.setId(R.id.ll_study_offline_sure_order_item);
        item.setBackgroundResource(R.drawable.shape_class_select_bg);
        LayoutParams itemParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin of 20 pushes the card down. The badge box uses the same top margin, so
        // the two share a top edge.
        itemParams.setMargins(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        item.setLayoutParams(itemParams);
        item.setOrientation(LinearLayout.VERTICAL);
        // Only left and top get padding (key 16). Rows set their own right margins, and the check
        // mark ends the card at the bottom.
        item.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0, 0);
        addView(item);

        LinearLayout title = new LinearLayout(context);
        title.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        title.setOrientation(LinearLayout.HORIZONTAL);
        item.addView(title);

        LinearLayout llMarketing = new LinearLayout(context);
        // Badge box sized from keys 56 by 22 and pinned to the right edge with a 14 right margin.
        // It is added after the card, so it draws on top of the card's corner.
        LayoutParams rlParama = new LayoutParams(TrackingCodes.dpInPixels.get(56), TrackingCodes.dpInPixels.get(22));
        rlParama.rightMargin = TrackingCodes.dpInPixels.get(14);
        rlParama.addRule(ALIGN_PARENT_RIGHT);
        rlParama.topMargin = TrackingCodes.dpInPixels.get(20);
        llMarketing.setLayoutParams(rlParama);
        addView(llMarketing);

        // A TextView used only for its background image. It starts hidden, and outside code can
        // show it by its id.
        TextView courseImg = new TextView(context);
        courseImg.setId(R.id.course_issue_course_list_item_iv);
        courseImg.setBackgroundResource(R.mipmap.icon_pre_registration);
        courseImg.setVisibility(View.GONE);
        llMarketing.addView(courseImg);

        TextView itemTitleTv = new TextView(context);
        itemTitleTv.setId(R.id.tv_study_offline_sure_order_item_title);
        // The relative variant puts the icon at the start side (left in left-to-right text, right
        // in right-to-left text), with an 8 gap before the title.
        itemTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_issue_title, 0, 0, 0);
        itemTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        itemTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        itemTitleTv.setTextSize(16);
        itemTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        itemTitleTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        item.addView(itemTitleTv);

        // Vertical container for the three schedule rows. Its id lets callers show or hide all
        // three rows together.
        LinearLayout schedule = new LinearLayout(context);
        schedule.setId(R.id.ll_study_offline_sure_order_schedule);
        schedule.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        schedule.setOrientation(LinearLayout.VERTICAL);
        item.addView(schedule);

        TextView itemNoDataTv = new TextView(context);
        itemNoDataTv.setId(R.id.tv_study_offline_sure_order_item_sign);
        // Height here comes from ScreenUtils2.dp2px(context, 50) instead of the dpInPixels lookup
        // used everywhere else in this view.
        itemNoDataTv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 50)));
        itemNoDataTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        itemNoDataTv.setTextSize(15);
        itemNoDataTv.setText(context.getString(R.string.there_are_no_scheduled_classes_at_present));
        itemNoDataTv.setGravity(Gravity.CENTER);
        itemNoDataTv.setVisibility(View.GONE);
        item.addView(itemNoDataTv);

        LinearLayout startTime = new LinearLayout(context);
        startTime.setId(R.id.tv_study_offline_sure_order_item_time_llay);
        LinearLayout.LayoutParams llParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first row gets a top margin of 10 and a right margin of 10. The next two rows get
        // only a top margin of 4.
        llParama.setMargins(0, TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), 0);
        startTime.setLayoutParams(llParama);
        startTime.setOrientation(LinearLayout.HORIZONTAL);
        schedule.addView(startTime);

        TextView startTimeTitleTv = new TextView(context);
        startTimeTitleTv.setText(context.getString(R.string.study_offline_sure_order_start_time));
        startTimeTitleTv.setTextSize(13);
        startTimeTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        startTime.addView(startTimeTitleTv);

        TextView startTimeTv = new TextView(context);
        startTimeTv.setId(R.id.tv_study_offline_sure_order_item_start_time);
        // Initial text is the same "no scheduled classes" string that itemNoDataTv shows.
        startTimeTv.setText(context.getString(R.string.there_are_no_scheduled_classes_at_present));
        startTimeTv.setTextSize(13);
        startTimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        startTime.addView(startTimeTv);

        LinearLayout courseSite = new LinearLayout(context);
        courseSite.setId(R.id.tv_study_offline_sure_order_item_course_llay);
        courseSite.setOrientation(LinearLayout.HORIZONTAL);
        llParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParama.setMargins(0, TrackingCodes.dpInPixels.get(4), 0, 0);
        courseSite.setLayoutParams(llParama);
        schedule.addView(courseSite);


        TextView courseNameTitleTv = new TextView(context);
        courseNameTitleTv.setText(context.getString(R.string.study_offline_sure_order_course_site));
        courseNameTitleTv.setTextSize(13);
        courseNameTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        courseSite.addView(courseNameTitleTv);

        TextView courseNameTv = new TextView(context);
        courseNameTv.setId(R.id.tv_study_offline_sure_order_item_course_site);
        // Initial text is the label string itself, like the remaining-seats value below.
        courseNameTv.setText(context.getString(R.string.study_offline_sure_order_course_site));
        courseNameTv.setTextSize(14);
        // Limited to one line with an end ellipsis, so a long site name is cut off rather than
        // wrapping and growing the card.
        courseNameTv.setMaxLines(1);
        courseNameTv.setEllipsize(TextUtils.TruncateAt.END);
        courseNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        courseSite.addView(courseNameTv);

        LinearLayout remainingSeats = new LinearLayout(context);
        remainingSeats.setId(R.id.llay_study_offline_sure_order_item_remaining_seats);
        remainingSeats.setOrientation(LinearLayout.HORIZONTAL);
        llParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParama.setMargins(0, TrackingCodes.dpInPixels.get(4), 0, 0);
        remainingSeats.setLayoutParams(llParama);
        schedule.addView(remainingSeats);

        TextView waitHeadmanTv = new TextView(context);
        waitHeadmanTv.setText(context.getString(R.string.study_offline_sure_order_remaining_seats));
        waitHeadmanTv.setTextSize(13);
        waitHeadmanTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        remainingSeats.addView(waitHeadmanTv);

        TextView headmanTv = new TextView(context);
        headmanTv.setId(R.id.tv_study_offline_sure_order_item_remaining_seats);
        headmanTv.setText(context.getString(R.string.study_offline_sure_order_remaining_seats));
        headmanTv.setTextSize(13);
        // The value is red, while its label stays grey.
        headmanTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        remainingSeats.addView(headmanTv);

        ImageView rightImg = new ImageView(context);
        rightImg.setImageResource(R.mipmap.icon_class_select);
        LinearLayout.LayoutParams llRightParama = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(29), TrackingCodes.dpInPixels.get(16));
        // In the vertical card, RIGHT gravity puts the 29 by 16 check mark at the right end, below
        // the schedule and the no-classes message.
        llRightParama.gravity = Gravity.RIGHT;
        rightImg.setId(R.id.img_study_offline_sure_order_item_course_select);
        rightImg.setLayoutParams(llRightParama);
        // INVISIBLE rather than GONE keeps the check mark's space, so toggling selection does not
        // change the card's height.
        rightImg.setVisibility(View.INVISIBLE);
        item.addView(rightImg);
    }
}
