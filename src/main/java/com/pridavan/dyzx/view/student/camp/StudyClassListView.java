/*
 * Builds, entirely in code, a pull-to-refresh screen for a class list: a refresh header and footer
 * wrap one NestedScrollView whose single RelativeLayout stacks two background images, an image
 * pinned to the right and a vertical column of content on top. The column holds a title, a
 * subtitle, an unfold label, a hidden intro block and a rounded gray panel that contains the
 * RecyclerView. Only the constructor runs here, and it sets default texts but no listeners,
 * adapter or data. The public fields are the handles a caller uses to fill the screen, react to
 * the unfold label and show collegeLayout.
 */
package com.pridavan.dyzx.view.student.camp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class StudyClassListView extends SmartRefreshLayout {
    /**
     * Full-width background at the bottom of the stack; with wrap_content and only a background
     * set, its height follows that drawable.
     */
    public ImageView bgImage;
    public ImageView imgView;//老师图片
    public TextView titleText, introduceText;//老师信息
    public TextView openText;//展开或关闭按钮
    /**
     * Starts GONE, so it takes no space in the column until a caller makes it visible; it sits
     * between the unfold row and the list panel.
     */
    public LinearLayout collegeLayout;//讲座简介布局
    public TextView collegeIntroduce;//讲座简介
    /**
     * No layout manager or adapter is set here, and a RecyclerView lays out no items until both
     * are supplied.
     */
    public RecyclerView partRecycler;//课节列表

    public StudyClassListView(Context context) {
        super(context);

        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Header and footer are set first; the NestedScrollView added next is the content view the
        // refresh gestures act on.
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));

        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(nestedScrollView);

        // NestedScrollView accepts only one direct child, so every other view goes inside this
        // RelativeLayout rather than being added to the scroll view.
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nestedScrollView.addView(layout);

        // Children of the RelativeLayout without position rules all start at its top-left and
        // overlap, and later additions draw over earlier ones.
        bgImage = new ImageView(context);
        bgImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bgImage.setBackgroundResource(R.mipmap.good_parents_detail_bg);
        layout.addView(bgImage);

        ImageView waveImage = new ImageView(context);
        waveImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        waveImage.setBackgroundResource(R.mipmap.instructor_detail_wave);
        waveImage.setPadding(0, TrackingCodes.dpSizes.get(20).intValue(), 0, 0);
        layout.addView(waveImage);

        imgView = new ImageView(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is the only RelativeLayout child with a position rule: it is aligned to the right
        // edge and offset by the dpSizes entries for 23 from the top and 30 from the right.
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params1.setMargins(0, TrackingCodes.dpSizes.get(23).intValue(), TrackingCodes.dpSizes.get(30).intValue(), 0);
        imgView.setLayoutParams(params1);
        imgView.setImageResource(R.mipmap.good_parents_detail_img);
        layout.addView(imgView);

        // Added after both background images and imgView, so the text column and list panel draw
        // over them.
        LinearLayout insLayout = new LinearLayout(context);
        insLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        insLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(insLayout);

        titleText = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.setMargins(TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(15).intValue(), 0, TrackingCodes.dpSizes.get(4).intValue());
        titleText.setLayoutParams(params4);
        titleText.setTextSize(18);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setText(context.getString(R.string.study_class_list_title));
        insLayout.addView(titleText);

        introduceText = new TextView(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The large right margin from the dpSizes entry for 80 keeps the subtitle off the
        // right-hand area where imgView is aligned. Its left inset comes from padding instead.
        params5.setMargins(0, TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(80).intValue(), 0);
        introduceText.setLayoutParams(params5);
        introduceText.setTextColor(ContextCompat.getColor(context, R.color.white));
        introduceText.setTextSize(12);
        introduceText.setText(context.getString(R.string.study_class_list_sub));
        introduceText.setPadding(TrackingCodes.dpSizes.get(15).intValue(), 0, 0, 0);
        insLayout.addView(introduceText);

        LinearLayout bottomLayout = new LinearLayout(context);
        // Given RelativeLayout params although its parent is a LinearLayout; addView replaces
        // params the parent does not accept with its own type through generateLayoutParams,
        // keeping width and height.
        bottomLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomLayout.setPadding(TrackingCodes.dpSizes.get(15).intValue(), 0, TrackingCodes.dpSizes.get(15).intValue(), 0);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        insLayout.addView(bottomLayout);

        // A zero-width spacer with weight 1 takes all leftover width, which pushes openText to the
        // right end of the row.
        View emptyView = new View(context);
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(0, TrackingCodes.dpSizes.get(1).intValue());
        emptyParams.weight = 1;
        emptyView.setLayoutParams(emptyParams);
        bottomLayout.addView(emptyView);

        openText = new TextView(context);
        openText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        openText.setTextColor(ContextCompat.getColor(context, R.color.white));
        openText.setTextSize(13);
        openText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.instructor_detail_open, 0);
        openText.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(3).intValue());
        openText.setGravity(Gravity.CENTER_VERTICAL);
        openText.setPadding(TrackingCodes.dpSizes.get(15).intValue(), 0, TrackingCodes.dpSizes.get(15).intValue(), 0);
        // Starts with the unfold text and an icon at its end. Nothing here changes either one, so
        // switching the label or icon is left to code holding this field.
        openText.setText(context.getString(R.string.evaluation_proposal_unfold_text));
        bottomLayout.addView(openText);

        collegeLayout = new LinearLayout(context);
        collegeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        collegeLayout.setOrientation(LinearLayout.VERTICAL);
        collegeLayout.setGravity(Gravity.RIGHT);
        collegeLayout.setVisibility(View.GONE);
        collegeLayout.setPadding(TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(10).intValue(), TrackingCodes.dpSizes.get(15).intValue(), 0);
        insLayout.addView(collegeLayout);

        TextView textView4 = new TextView(context);
        textView4.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView4.setTextSize(14);
        textView4.setText(context.getString(R.string.what_is_a_seminar));
        textView4.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.instructor_detail_college, 0, 0, 0);
        textView4.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(3).intValue());
        textView4.setGravity(Gravity.CENTER_VERTICAL);
        textView4.setTextColor(ContextCompat.getColor(context, R.color.white));
        collegeLayout.addView(textView4);

        // A white divider between the heading and the intro text, one dpSizes-entry high, with
        // different top and bottom margins.
        View line = new View(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(1).intValue());
        params2.setMargins(0, TrackingCodes.dpSizes.get(8).intValue(), 0, TrackingCodes.dpSizes.get(6).intValue());
        line.setLayoutParams(params2);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        collegeLayout.addView(line);

        collegeIntroduce = new TextView(context);
        collegeIntroduce.setLayoutParams(new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        collegeIntroduce.setTextColor(ContextCompat.getColor(context, R.color.white));
        collegeIntroduce.setTextSize(13);
        collegeIntroduce.setText(context.getString(R.string.seminar_introduced));
        collegeLayout.addView(collegeIntroduce);

        LinearLayout viewPagerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params3.setMargins(0, TrackingCodes.dpSizes.get(20).intValue(), 0, 0);
        viewPagerLayout.setLayoutParams(params3);
        // Blocking descendant focus keeps the RecyclerView from taking focus, which can otherwise
        // make the enclosing NestedScrollView jump to the list when its items change.
        viewPagerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        viewPagerLayout.setOrientation(LinearLayout.VERTICAL);
        // The minimum height keeps the gray rounded panel tall even when the list is short or
        // empty; ScreenUtils2.dp2px is given 500.
        viewPagerLayout.setMinimumHeight(ScreenUtils2.dp2px(context, 500));
        viewPagerLayout.setBackgroundResource(R.drawable.shape_round_gray_top_16);
        insLayout.addView(viewPagerLayout);

        partRecycler = new RecyclerView(context);
        LinearLayout.LayoutParams partRecyclerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Equal margins from the dpSizes entry for 15 on all four sides inset the white rounded
        // list card inside the gray panel.
        partRecyclerLayoutParams.setMargins(TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(15).intValue());
        partRecycler.setLayoutParams(partRecyclerLayoutParams);
        // Turns off the over-scroll effect at the list's ends.
        partRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        partRecycler.setBackgroundResource(R.drawable.shape_round_white_8);
        viewPagerLayout.addView(partRecycler);


    }


}
