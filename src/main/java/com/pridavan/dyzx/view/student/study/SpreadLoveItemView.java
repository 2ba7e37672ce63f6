/*
 * Builds, in code, one row of a reading-activity list inside a RelativeLayout: a fixed-width cover
 * column on the left, a vertical text column to its right, and a join label pinned to the
 * bottom-right corner. The cover column overlays a caption and a hidden participant count on the
 * cover image. Both constructors store a Context and then call init, which creates every child
 * with that Context. Public fields let other code fill in text, images and visibility afterwards.
 * The relative rules depend on ids set in init, so changing an id means updating every rule that
 * names it.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class SpreadLoveItemView extends RelativeLayout {
    /**
     * Used by init to create every child and resolve resources, so it must be set before init is
     * called.
     */
    private Context context;

    public ImageView leftImage;//左图片
    public LinearLayout middleLayout;//中间内容框
    public TextView addressText;//地址
    public TextView joinText;//去参加
    public TextView title;//标题

    public  TextView  initiatorText;//时间



    public TextView introduceText;//简介
    public TextView peopleText;//参与人数



    public SpreadLoveItemView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    /**
     * Children are built with the third argument rather than the first; the first argument and
     * attrs only go to the superclass.
     */
    public SpreadLoveItemView(Context context, AttributeSet attrs, Context studyReadAdapter) {
        super(context, attrs);
        this.context=studyReadAdapter;
        init();
    }


    /**
     * Runs once per constructor. A second call would add a second full set of children.
     */
    private void init(){
        //读书容器

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));

        //左侧封面
        RelativeLayout leftLayout=new RelativeLayout(context);
        // This id is the anchor for middleLayout's RIGHT_OF rule.
        leftLayout.setId(R.id.rl_study_read);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The width of 87 matches the image, so the text column starts at a fixed offset from the
        // row's left padding.
        leftLayout.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(87), LayoutParams.WRAP_CONTENT));
        addView(leftLayout);

        leftImage=new ImageView(context);

        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftImage.setId(R.id.image_study_left_cover);
        // The image box is 87 by 115 and has no rule, so it sits at the cover column's top-left.
        // CENTER_CROP fills the box and trims the overflow.
        LayoutParams params=new LayoutParams(TrackingCodes.dpInPixels.get(87), TrackingCodes.dpInPixels.get(115));
        leftImage.setLayoutParams(params);
        leftLayout.addView(leftImage);

        //左侧简介
        TextView LeftIntroduceText=new TextView(context);
        LeftIntroduceText.setId(R.id.tv_study_read_introduce);
        LeftIntroduceText.setGravity(Gravity.CENTER);
        LayoutParams intrroduceParam=new LayoutParams(TrackingCodes.dpInPixels.get(87), LayoutParams.WRAP_CONTENT);
        // The top margin of 90 places the caption over the lower part of the 115-tall image.
        // RelativeLayout stacks rule-less children from the top-left, so the margin alone
        // positions it.
        intrroduceParam.setMargins(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(90), TrackingCodes.dpInPixels.get(6), 0);
        LeftIntroduceText.setLayoutParams(intrroduceParam);
        LeftIntroduceText.setTextColor(ContextCompat.getColor(context,R.color.white));

        LeftIntroduceText.setTextSize(10);
        LeftIntroduceText.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        LeftIntroduceText.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_5);
        leftLayout.addView(LeftIntroduceText);
        //左侧参与人数
        peopleText=new TextView(context);
        // Hidden by default. When shown, ALIGN_PARENT_BOTTOM with a bottom margin of 5 keeps it 5
        // above the cover column's bottom, overlapping the image.
        peopleText.setVisibility(GONE);
        peopleText.setId(R.id.tv_study_read_join_people);

        LayoutParams helpParam=new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(20));
        helpParam.rightMargin = TrackingCodes.dpInPixels.get(5);
        helpParam.leftMargin = TrackingCodes.dpInPixels.get(5);
        helpParam.bottomMargin = TrackingCodes.dpInPixels.get(5);
        helpParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        peopleText.setLayoutParams(helpParam);
        peopleText.setGravity(Gravity.CENTER);
        peopleText.setTextSize(8);
        peopleText.setTextColor(context.getResources().getColor(R.color.white));
        peopleText.setBackgroundResource(R.drawable.shape_round_black_2);
        peopleText.setText(context.getResources().getString(R.string.study_read_join_people));
        leftLayout.addView(peopleText);


        //中间布局
        middleLayout=new LinearLayout(context);
        middleLayout.setId(R.id.llay_study_middle);
        LayoutParams middleParam=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Starts right of the cover column. MATCH_PARENT then fills the width from there to the
        // row's right padding.
        middleParam.addRule(RelativeLayout.RIGHT_OF, R.id.rl_study_read);
        middleLayout.setLayoutParams(middleParam);
        middleLayout.setOrientation(LinearLayout.VERTICAL);
        middleLayout.setPadding(TrackingCodes.dpInPixels.get(12), 0, 0, 0);
        addView(middleLayout);

        //标题
        title=new TextView(context);
        title.setId(R.id.tv_study_read_title);
        title.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title.setTextSize(15);
        // setLines(2) fixes both the minimum and maximum at two lines, and the later
        // setMaxLines(2) leaves the minimum alone. Short titles therefore still reserve two lines
        // of height.
        title.setLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText("晨光书友会");
        middleLayout.addView(title);

        introduceText=new TextView(context);
        introduceText.setVisibility(GONE);
        // Height 0 with weight 1 means the height comes only from leftover space in the column.
        // While GONE it takes none.
        LinearLayout.LayoutParams introduceParam2=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        introduceParam2.topMargin = TrackingCodes.dpInPixels.get(8);
        introduceParam2.weight = 1;
        introduceText.setLayoutParams(introduceParam2);
        introduceText.setTextSize(13);
        introduceText.setTextColor(context.getResources().getColor(R.color.black_text));
        introduceText.setMaxLines(2);
        introduceText.setEllipsize(TextUtils.TruncateAt.END);
        introduceText.setText("心若在，爱就在");
        middleLayout.addView(introduceText);

        //时间
        initiatorText=new TextView(context);
        initiatorText.setId(R.id.tv_study_read_initiator);
        LinearLayout.LayoutParams timeParam=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        timeParam.topMargin = TrackingCodes.dpInPixels.get(15);
        initiatorText.setLayoutParams(timeParam);
        initiatorText.setTextSize(13);
        initiatorText.setMaxLines(1);
        initiatorText.setEllipsize(TextUtils.TruncateAt.END);
        initiatorText.setTextColor(context.getResources().getColor(R.color.color_adadad));
        initiatorText.setText(context.getResources().getString(R.string.study_read_initiator));
        // Puts the icon left of the text, separated by the padding set on the next line.
        initiatorText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.love_read_time), null, null, null);
        initiatorText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        middleLayout.addView(initiatorText);


        //地点
        addressText=new TextView(context);
        addressText.setId(R.id.tv_study_read_address);
        LinearLayout.LayoutParams addressParam=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The right margin of 80 keeps the address clear of the 74-wide join label anchored at the
        // row's bottom-right.
        addressParam.rightMargin = TrackingCodes.dpInPixels.get(80);
        addressParam.topMargin = TrackingCodes.dpInPixels.get(25);
        addressText.setLayoutParams(addressParam);
        addressText.setTextSize(12);
        addressText.setMaxLines(1);
        addressText.setEllipsize(TextUtils.TruncateAt.END);
        addressText.setTextColor(context.getResources().getColor(R.color.color_adadad));
        addressText.setGravity(Gravity.CENTER_VERTICAL);
        addressText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.love_read_addres), null, null, null);
        addressText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        middleLayout.addView(addressText);


        //加入
        joinText=new TextView(context);
        joinText.setId(R.id.tv_study_read_joins);
        // A 74 by 30 label pinned to the bottom-right corner. It is added last, so it draws above
        // the text column wherever they overlap.
        LayoutParams joinParams=new LayoutParams(TrackingCodes.dpInPixels.get(74), TrackingCodes.dpInPixels.get(30));
        joinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        joinParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        joinText.setLayoutParams(joinParams);
        joinText.setTextSize(12);
        joinText.setTextColor(context.getResources().getColor(R.color.white));
        joinText.setGravity(Gravity.CENTER);
        joinText.setText(R.string.study_read_join);
        addView(joinText);

    }


}
