/*
 * Builds a course-list item entirely in code, with no layout XML, in one of two visual styles
 * chosen once at construction. Each constructor stores the context and then calls init(), which
 * reads showStylte and runs exactly one of the two builder methods. Both builders attach the same
 * set of resource ids to their title, tag, count, price and live-icon views, so code that looks
 * views up by id works with either style. Some child views are exposed through public fields,
 * while others (price, live icon, buy and study-state labels) are reachable only through their
 * ids.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

public class SeminarItemView extends LinearLayout{
    /**
     * Only the builder that runs fills these fields. classRecycleView, lineV and learnedText are
     * created only in the spaced style, and teacherText and lineView only in the list style, so in
     * the other style they stay null and must be checked before use.
     */
    public RecyclerView classRecycleView;
    public TextView titleText;
    public TextView teacherText;
    public TextView countText;
    public TextView learnedText;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    public View lineV;
    /**
     * Kept in a field because the builders run from inside the constructors; each constructor must
     * assign it before calling init(), or every view built there would get a null context.
     */
    private Context context;
    public View lineView;
    /**
     * A value of 0 selects the spaced card style and any other value selects the list style. The
     * field is read only inside init(), so changing it after construction does not rebuild the
     * view.
     */
    private int showStylte=0;
    /**
     * Leaves showStylte at its initial 0, so this always builds the spaced card style.
     */
    public SeminarItemView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    /**
     * showStylte must be assigned before init() runs. If the two lines were swapped, init() would
     * still see 0 and build the card style whatever was passed. For example, new
     * SeminarItemView(ctx, 1) reaches createViewStyle1().
     */
    public SeminarItemView(Context context, int showStylte) {
        super(context);
        this.context=context;
        this.showStylte=showStylte;
        init();
    }
    /**
     * The attribute set is passed only to the superclass and is never read for a style, so views
     * inflated this way always get the card style.
     */
    public SeminarItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    /**
     * Only exact 0 takes the first branch, so 1, 2 or -1 all produce the list style.
     */
    private void init() {
        if(showStylte==0){
            createViewStyle();
        }else{
            createViewStyle1();
        }
    }

    /**
     * 款式:外面间隔
     */
    private void createViewStyle(){
        // Stacks three parts top to bottom: a grey 8-unit separator band, then a padded block
        // holding the picture-and-text row, then a recycler view below it.
        setOrientation(LinearLayout.VERTICAL);
        // The root gets the same id in both styles.
        setId(R.id.ll_study_class_item);
        // The separator is added directly to the root, outside layout1's padding, so it spans the
        // item's full width.
        lineV=new View(context);
        LayoutParams lineParams=new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(8));
        lineV.setLayoutParams(lineParams);
        lineV.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f8fa));
        addView(lineV);

        LinearLayout layout1=new LinearLayout(context);
        layout1.setOrientation(LinearLayout.VERTICAL);
        // The 16-unit top and bottom padding surrounds both the row and the recycler, because both
        // are children of layout1.
        layout1.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));
        LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layout1.setLayoutParams(params);
        addView(layout1);

       // The width is read once here. If the screen width later changes, this instance keeps the
       // old value.
       int screenwidth= ScreenUtils2.getScreenWidth(context);
        LinearLayout layout2=new LinearLayout(context);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        // The 16-unit side padding sits inside the fixed screen width. On a 1080-pixel screen, the
        // picture and text therefore share 1080 pixels minus both paddings.
        layout2.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        // Width is fixed to the screen width, not the parent's width.
        ViewGroup.LayoutParams layout2Params=new ViewGroup.LayoutParams(screenwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout2.setLayoutParams(layout2Params);
        layout1.addView(layout2);


        // The picture box has a fixed size of 72 by 104 units and sits at the left of the row.
        RelativeLayout picLayout=new ImageClassVipView(context);
        ViewGroup.LayoutParams picLayoutParams=new LayoutParams(TrackingCodes.dpInPixels.get(72), TrackingCodes.dpInPixels.get(104));
        picLayout.setLayoutParams(picLayoutParams);
        layout2.addView(picLayout);

        // A RelativeLayout fills the rest of the row so that learnState can be pinned over the
        // bottom-end corner of the text column.
        RelativeLayout fratherLayout= new RelativeLayout(context);
        LinearLayout.LayoutParams fratherLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fratherLayout.setLayoutParams(fratherLayoutParams);
        layout2.addView(fratherLayout);


        LinearLayout layout4=new LinearLayout(context);
        layout4.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params4=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        layout4.setLayoutParams(params4);
        // The 8-unit left padding is the gap between the picture and the text.
        layout4.setPadding(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        fratherLayout.addView(layout4);

        LinearLayout titleLayout=new LinearLayout(context);
        titleLayout.setId(R.id.ll_study_course_title);
        LinearLayout.LayoutParams titleLayoutPrams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        titleLayoutPrams.setMargins(0,0,0,TrackingCodes.dpInPixels.get(2));
        titleLayout.setLayoutParams(titleLayoutPrams);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        layout4.addView(titleLayout);


        titleText=new TextView(context);
        // A width of 0 with weight 1 gives the title whatever width the live icon leaves. The icon
        // keeps its size while a long title wraps to two lines and then ends in an ellipsis.
        LinearLayout.LayoutParams titlePrams = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1);
        titleText.setLayoutParams(titlePrams);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        titleText.setTextSize(16);
        titleText.setMaxLines(2);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(titleText);

        ImageView liveImg=new ImageView(context);
        liveImg.setId(R.id.iv_study_list_live);
        liveImg.setImageResource(R.mipmap.study_class_live);
        // The live icon starts hidden and is not kept in a field, so it can only be found by its
        // id.
        liveImg.setVisibility(View.GONE);
        titleLayout.addView(liveImg);

        // layout4 is a LinearLayout, so this row's position comes from being added after the title
        // row. Its 2-unit top margin adds to the title row's 2-unit bottom margin, giving a 4-unit
        // gap.
        LinearLayout tagLayout=new LinearLayout(context);
        tagLayout.setId(R.id.ll_study_list_tag);
        RelativeLayout.LayoutParams tagLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagLayoutParams.addRule(RelativeLayout.BELOW, R.id.ll_study_course_title);
        tagLayoutParams.topMargin= TrackingCodes.dpInPixels.get(2);
        tagLayout.setLayoutParams(tagLayoutParams);

        // All three tags share the same colour, size, background and padding, and no text is set
        // on any of them here. The second and third tags each add a 6-unit left gap.
        tagOneText=new TextView(context);
        LinearLayout.LayoutParams tagOneTextPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagOneText.setLayoutParams(tagOneTextPrams);
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        tagLayout.addView(tagOneText);

        tagTwoText=new TextView(context);
        LinearLayout.LayoutParams tagTwoTextPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagTwoTextPrams.setMargins(TrackingCodes.dpInPixels.get(6),0,0,0);
        tagTwoText.setLayoutParams(tagTwoTextPrams);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        tagLayout.addView(tagTwoText);

        tagThreeText=new TextView(context);
        LinearLayout.LayoutParams tagThreeTextPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagThreeTextPrams.setMargins(TrackingCodes.dpInPixels.get(6),0,0,0);
        tagThreeText.setLayoutParams(tagThreeTextPrams);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(1));
        tagLayout.addView(tagThreeText);

        layout4.addView(tagLayout);

        countText=new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LinearLayout.LayoutParams countTextPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The count line sits 8 units below the tag row.
        countTextPrams.topMargin=TrackingCodes.dpInPixels.get(8);
        countText.setLayoutParams(countTextPrams);
        countText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        countText.setTextSize(13);
        layout4.addView(countText);

        // The MATCH_PARENT height combined with bottom gravity lets this line take the column's
        // remaining height, so the learned count, caption and price sit at the bottom of the
        // column.
        LinearLayout layout5=new LinearLayout(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params5.topMargin=TrackingCodes.dpInPixels.get(8);
        layout5.setLayoutParams(params5);
        layout5.setOrientation(LinearLayout.HORIZONTAL);
        layout5.setGravity(Gravity.BOTTOM);
        layout4.addView(layout5);


        // Starts hidden. When shown, it displays a large red bold figure immediately before the
        // caption.
        learnedText=new TextView(context);
        learnedText.setVisibility(View.GONE);
        learnedText.setId(R.id.tv_study_list_learned);
        LinearLayout.LayoutParams learnedTextPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        learnedText.setLayoutParams(learnedTextPrams);
        learnedText.setTextSize(20);
        learnedText.setGravity(Gravity.BOTTOM);
        learnedText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        learnedText.setTypeface(Typeface.DEFAULT_BOLD);
        layout5.addView(learnedText);

        // Weight 1 on a zero width makes the caption absorb the slack in the bottom line. Its text
        // comes from a string resource and is set once here.
        TextView learnText=new TextView(context);
        learnText.setId(R.id.tv_study_list_learned_desc);
        LinearLayout.LayoutParams learnTextPrams = new LinearLayout.LayoutParams(0,LayoutParams.MATCH_PARENT);
        learnTextPrams.weight=1;
        learnText.setLayoutParams(learnTextPrams);
        learnText.setText(context.getString(R.string.study_list_people_learn_a));
        learnText.setTextSize(12);
        learnText.setGravity(Gravity.BOTTOM);
        learnText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        layout5.addView(learnText);

        // Also weight 1, so while it is visible the leftover width is split with the caption, and
        // right gravity keeps the price against the row's right edge. It is not kept in a field,
        // so it is reached by its id.
        TextView priceText=new TextView(context);
        priceText.setVisibility(View.GONE);
        priceText.setId(R.id.tv_study_list_price);
        LinearLayout.LayoutParams priceTextPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,1.0f);
        priceTextPrams.gravity=Gravity.BOTTOM;
        priceText.setLayoutParams(priceTextPrams);
        priceText.setTextSize(16);
        priceText.setTypeface(Typeface.DEFAULT_BOLD);
        priceText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        priceText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        layout5.addView(priceText);

        // Added to layout1 rather than to the text column, so it spans the full item width beneath
        // the row. Its 16-unit side padding lines it up with the row. No adapter is attached here,
        // so it shows nothing until one is set on classRecycleView.
        classRecycleView=new RecyclerView(context);
        LinearLayoutCompat.LayoutParams classRecycleViewParams = new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        classRecycleView.setLayoutParams(classRecycleViewParams);
        // 创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        // 设置布局管理器
        classRecycleView.setLayoutManager(layoutManager);
        classRecycleView.setPadding(TrackingCodes.dpInPixels.get(16), 0,TrackingCodes.dpInPixels.get(16), 0);
        classRecycleView.setId(R.id.rc_class_item);
        layout1.addView(classRecycleView);


        //学习状态
        TextView learnState=new TextView(context);
        // The study-state label is pinned to the bottom-end corner of fratherLayout. Because it is
        // added after layout4, it is drawn on top of the column. Its default label reads "立即学习" on
        // a rounded red background, and it is reachable only by id.
        learnState.setId(R.id.learn_state);
        RelativeLayout.LayoutParams learnStateParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        learnStateParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        learnStateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        learnState.setLayoutParams(learnStateParams);
        learnState.setTextSize(12);
        learnState.setTypeface(Typeface.DEFAULT_BOLD);
        learnState.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(6));
        learnState.setText("立即学习");
        learnState.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        learnState.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        fratherLayout.addView(learnState);
    }


    /**
     * 列表样式
     */
    private void createViewStyle1(){
        // The list style uses a 10-unit padding on every side in place of the separator band. The
        // MATCH_PARENT by WRAP_CONTENT params set here are replaced if a parent adds this view
        // with its own params.
        setOrientation(LinearLayout.VERTICAL);
        setId(R.id.ll_study_class_item);
        setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        //创建线
        lineView=new View(context);
        // This divider is hidden by default and is only 0.8 units thick, converted through
        // ScreenUtils2.dp2px. It is a different field from lineV.
        lineView.setId(R.id.view_study_list_line);
        lineView.setVisibility(View.GONE);
        ViewGroup.LayoutParams view1Params=new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.8f));
        lineView.setLayoutParams(view1Params);
        lineView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e9e9e9));
        addView(lineView);

        //创建主要的横向布局
        LinearLayout mainHLayout=new LinearLayout(context);
        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        mainHLayout.setLayoutParams(layoutParams);
        // Centre-vertical gravity lines up the 60-unit-tall picture and the info block against
        // each other, whichever of the two is taller.
        mainHLayout.setGravity(Gravity.CENTER_VERTICAL);
        mainHLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mainHLayout);


        //创建图片布局
        RelativeLayout picLayout = new ImageClassVipView(context);
        // A 100 by 60 landscape box, in contrast to the 72 by 104 portrait box in the card style.
        ViewGroup.LayoutParams playouParams=new LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(60));
        picLayout.setLayoutParams(playouParams);
        mainHLayout.addView(picLayout);


        //右侧信息布局
        RelativeLayout infoLayout= new RelativeLayout(context);
        LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoLayoutParams.setMargins(TrackingCodes.dpInPixels.get(10), 0,  0,  0);
        infoLayout.setLayoutParams(infoLayoutParams);
        infoLayout.setPadding(0, 0, TrackingCodes.dpInPixels.get(3), 0);
        mainHLayout.addView(infoLayout);

        LinearLayout titleLayout=new LinearLayout(context);
        // The title row has no placement rules, so it sits at the top-left of infoLayout. Its id
        // is the anchor for the BELOW rules on the teacher and tag rows.
        titleLayout.setId(R.id.ll_study_course_title);
        titleLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.addView(titleLayout);

        //课程名称:
        titleText=new TextView(context);
        // Unlike the card style, the title here is wrap-content with no weight, and it is black at
        // size 15.
        LinearLayout.LayoutParams titlePrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titlePrams);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setTextSize(15);
        titleText.setMaxLines(2);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(titleText);

        ImageView liveImg=new ImageView(context);
        liveImg.setId(R.id.iv_study_list_live);
        liveImg.setImageResource(R.mipmap.study_class_live);
        liveImg.setVisibility(View.GONE);
        titleLayout.addView(liveImg);

        //名师布局
        LinearLayout teacherLayout=new LinearLayout(context);
        teacherLayout.setId(R.id.ll_study_list_teacher);
        teacherLayout.setOrientation(LinearLayout.HORIZONTAL);
        teacherLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams teacherLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        teacherLayoutParams.addRule(RelativeLayout.BELOW, R.id.ll_study_course_title);
        teacherLayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(2),0, 0);
        teacherLayout.setLayoutParams(teacherLayoutParams);
        infoLayout.addView(teacherLayout);

        //名师第一句
        teacherText=new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        teacherText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        teacherText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        teacherText.setTextSize(12);
        // The 20-unit minimum widths on the teacher, count and price texts keep each one from
        // shrinking to nothing when its text is empty.
        teacherText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        teacherLayout.addView(teacherText);
        //名师第二句
        countText=new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LinearLayout.LayoutParams countTextPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        countTextPrams.setMargins(TrackingCodes.dpInPixels.get(5), 0,0,0);
        countText.setLayoutParams(countTextPrams);
        countText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        countText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        countText.setTextSize(11);
        teacherLayout.addView(countText);
        //价格
        TextView priceText=new TextView(context);
        priceText.setId(R.id.tv_study_list_price);
        priceText.setVisibility(View.GONE);
        priceText.setTypeface(Typeface.SANS_SERIF);
        priceText.setMaxLines(1);
        priceText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        priceText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        priceText.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        priceText.setTextSize(11);
        priceText.setPadding(TrackingCodes.dpInPixels.get(2), 0,0,  TrackingCodes.dpInPixels.get(2));
        teacherLayout.addView(priceText);


        // Like the teacher row, the tag row is anchored below the title row and starts at the same
        // left edge, with a 4-unit top margin.
        LinearLayout tagLayout=new LinearLayout(context);
        tagLayout.setId(R.id.ll_study_list_tag);
        RelativeLayout.LayoutParams tagLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagLayoutParams.addRule(RelativeLayout.BELOW, R.id.ll_study_course_title);
        tagLayoutParams.topMargin= TrackingCodes.dpInPixels.get(4);
        tagLayout.setLayoutParams(tagLayoutParams);
        infoLayout.addView(tagLayout);

        // These tags are smaller than in the card style: size 8, with 4-unit gaps and a different
        // rounded background. As before, no text is set here.
        tagOneText=new TextView(context);
        LinearLayout.LayoutParams tagOneTextPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagOneText.setLayoutParams(tagOneTextPrams);
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context,R.color.color_9da4b3));
        tagOneText.setTextSize(8);
        tagOneText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        tagLayout.addView(tagOneText);

        tagTwoText=new TextView(context);
        LinearLayout.LayoutParams tagTwoTextPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagTwoTextPrams.setMargins(TrackingCodes.dpInPixels.get(4),0,0,0);
        tagTwoText.setLayoutParams(tagTwoTextPrams);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context,R.color.color_9da4b3));
        tagTwoText.setTextSize(8);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        tagLayout.addView(tagTwoText);

        tagThreeText=new TextView(context);
        LinearLayout.LayoutParams tagThreeTextPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagThreeTextPrams.setMargins(TrackingCodes.dpInPixels.get(4),0,0,0);
        tagThreeText.setLayoutParams(tagThreeTextPrams);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context,R.color.color_9da4b3));
        tagThreeText.setTextSize(8);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        tagLayout.addView(tagThreeText);

        // The buy row is aligned to the bottom of infoLayout. Its only child, buyTV, starts
        // hidden, has a 5-unit right margin and is reachable only by its id.
        LinearLayout buyLayout=new LinearLayout(context);
        RelativeLayout.LayoutParams buyLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        buyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buyLayout.setLayoutParams(buyLayoutParams);
        buyLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.addView(buyLayout);
        TextView buyTV=new TextView(context);
        buyTV.setId(R.id.tv_study_list_buy);
        LinearLayout.LayoutParams buyTVParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buyTVParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        buyTV.setLayoutParams(buyTVParams);
        buyTV.setTextSize(10);
        buyTV.setVisibility(View.GONE);
        buyTV.setTextColor(ContextCompat.getColor(context,R.color.color_9da4b3));
        buyLayout.addView(buyTV);
    }


}
