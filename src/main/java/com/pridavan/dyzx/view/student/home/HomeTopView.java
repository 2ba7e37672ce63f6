/*
 * Builds a single horizontal row of five equal-width entries, each an icon above a label, with
 * touch ripples. Every entry reports a tap to one OnViewClick listener by passing the entry's view
 * id. addTextView builds one entry and wires its click. init builds five entries and adds them in
 * an order different from the order they are created. The listener can be set at any time, and
 * taps before that do nothing.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class HomeTopView extends LinearLayout {
    private Context context;

    /**
     * Null until setOnViewClick is called. The click handler checks it on each tap.
     */
    private OnViewClick onViewClick;
    public final String OFFLINE = "Offline";

    public HomeTopView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Returns a vertical container with the given id: an icon resource above a 13sp label. The id
     * is also the value passed to the listener when the entry is tapped.
     */
    private LinearLayout addTextView(int id, int res, String str) {
        TextView textView = new TextView(context);

        LinearLayout layout = new LinearLayout(context);
        layout.setId(id);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 makes the entry share the row equally. init replaces these params
        // with a shared object that has the same width and weight.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        layout.setLayoutParams(layoutParams2);

        LinearLayoutCompat.LayoutParams textLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textLayoutParams);
        textView.setTextSize(13.0F);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setText(str);
        textView.setTypeface(RippleUtils.secondaryTypeface);
        textView.setGravity(Gravity.CENTER);


        ImageView topTeacherIcon = new ImageView(context);
        // The icon height is fixed at 30 from dpInPixels and its width follows the image. The
        // minimum of 20 dp by 20 dp keeps a small or empty resource tappable. The bottom margin of
        // 10 dp separates the icon from the label.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(30));
        imageParams.bottomMargin = ScreenUtils2.dp2px(context, 10);
        topTeacherIcon.setLayoutParams(imageParams);
        topTeacherIcon.setImageResource(res);
        topTeacherIcon.setMinimumHeight(ScreenUtils2.dp2px(context,20));
        topTeacherIcon.setMinimumWidth(ScreenUtils2.dp2px(context,20));
        layout.setGravity(Gravity.CENTER);
        layout.addView(topTeacherIcon);
        layout.addView(textView);


        // The listener captures the id parameter, so each entry reports its own id. The GrowingIO
        // autotrack injector is called with the view first, then the app listener.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (onViewClick != null) {
                    onViewClick.onViewClick(id);
                }
            }
        });
        return layout;
    }

    private void init() {
        // The inner row holds the five entries, with 24 dp of padding above and below.
        LinearLayout viewLine = new LinearLayout(context);
        viewLine.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams viewLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewLine.setLayoutParams(viewLineParams);
        viewLine.setPadding(0,ScreenUtils2.dp2px(context, 24),0,ScreenUtils2.dp2px(context, 24));


        // Creation order differs from display order. On screen the entries appear as study camp,
        // expert tips, VIP, consult and then offline class, which is last.
        LinearLayout stClassroomLin = addTextView(R.id.tv_home_study, R.mipmap.home_study_camp, context.getResources().getString(R.string.with_learning_camp));
        LinearLayout expertTipsLin = addTextView(R.id.tv_expert_tips, R.mipmap.home_tips, context.getResources().getString(R.string.study_list_expert_tips));

        LinearLayout listExpertLin = addTextView(R.id.tv_home_teacher, R.mipmap.home_vip, context.getResources().getString(R.string.home_vip));
        LinearLayout questionLin = addTextView(R.id.tv_home_offline, R.mipmap.home_offline_courses, context.getResources().getString(R.string.home_line_class));

        LinearLayout readLin = addTextView(R.id.tv_home_read, R.mipmap.home_consult, context.getResources().getString(R.string.home_consult));

        viewLine.addView(stClassroomLin);
        viewLine.addView(expertTipsLin);
        viewLine.addView(listExpertLin);
        viewLine.addView(readLin);
        viewLine.addView(questionLin);

        // All five entries get this one params object: width 0 and weight 1 each, so the row's
        // width is split into five equal parts. A 1080 px row gives 216 px per entry.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        stClassroomLin.setLayoutParams(layoutParams);
        // Each entry gets a background from its own call to RippleUtils.createRippleDrawable, for
        // touch feedback.
        stClassroomLin.setBackgroundDrawable(RippleUtils.createRippleDrawable());
        expertTipsLin.setLayoutParams(layoutParams);
        expertTipsLin.setBackgroundDrawable(RippleUtils.createRippleDrawable());
        listExpertLin.setLayoutParams(layoutParams);
        listExpertLin.setBackgroundDrawable(RippleUtils.createRippleDrawable());

        questionLin.setLayoutParams(layoutParams);
        questionLin.setBackgroundDrawable(RippleUtils.createRippleDrawable());
        readLin.setLayoutParams(layoutParams);
        readLin.setBackgroundDrawable(RippleUtils.createRippleDrawable());

        addView(viewLine);

    }

    /**
     * Replaces any earlier listener. Passing null turns off tap reporting.
     */
    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    /**
     * Receives the id of the tapped entry, for example R.id.tv_home_offline for the offline class
     * entry. The implementer can switch on that id.
     */
    public interface OnViewClick {
        void onViewClick(int id);
    }
}
