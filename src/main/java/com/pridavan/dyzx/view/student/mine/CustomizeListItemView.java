/*
 * Builds one homework card entirely in its constructor. A rounded background RelativeLayout holds
 * a top-right image and, drawn over it, a padded column with a title, a subtitle, a white content
 * box and a right-aligned row of delete and enter buttons. The content box stacks the expandable
 * contentText, a row with avatar heads, a like count and likeText, and then the comment block from
 * aiComment, which starts GONE. Views that callers change later are either public fields or carry
 * R.id values so they can be found by id. addHead appends avatar images to headListLayout after
 * construction, one call per head.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTwoTextView;
import com.pridavan.dyzx.view.ThreeHeadView;

import www.yishanxiang.R;

/**
 * Inside this class an unqualified LayoutParams resolves to LinearLayout.LayoutParams because the
 * class extends LinearLayout; several children of RelativeLayout parents get that type and are
 * converted when added.
 */
public class CustomizeListItemView extends LinearLayout {

    /**
     * One view serves two roles: it is handed to contentText as its expand/collapse toggle and is
     * also placed as a child of circleLayout.
     */
    public TextView likeText;
    
    public PackUpUnfoidNewTwoTextView contentText;

    public TextView likePerNumTv;
    /**
     * Holds threeHeadView, then likePerNumTv, then any heads appended by addHead, in that order
     * from left to right.
     */
    public LinearLayout headListLayout;

    public ThreeHeadView threeHeadView;

    public CustomizeListItemView(Context context) {
        super(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins on this card use index 16 at the sides and index 8 above and below; like every
        // size in this file they are pixels read from TrackingCodes.dpInPixels.
        params.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        setLayoutParams(params);
        setOrientation(VERTICAL);

        RelativeLayout bodyLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyLayout.setLayoutParams(layoutParams);
        //界面的背景颜色
        bodyLayout.setBackgroundResource(R.drawable.shape_round_fdeceb_8);
        addView(bodyLayout);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setOrientation(VERTICAL);
        //界面的里面
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16));

        //绘制右上角的图片
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params1.setMargins(0,TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(15),0);
        imageView.setBackgroundResource(R.mipmap.homework_book);
        imageView.setLayoutParams(params1);
        bodyLayout.addView(imageView);


        //在右上角图片上面添加布局
        bodyLayout.addView(linearLayout);

        TextView titleText = new TextView(context);
        // The title and subtitle get ids but no fields, so code that fills them must look them up
        // with findViewById on this view.
        titleText.setId(R.id.tv_mine_homework_title);
        LayoutParams params2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.topMargin = TrackingCodes.dpInPixels.get(26);
        titleText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleText.setTextSize(17);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
        linearLayout.addView(titleText);

        TextView subTitleText = new TextView(context);
        subTitleText.setId(R.id.tv_mine_homework_sub);
        LayoutParams params3 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.topMargin = TrackingCodes.dpInPixels.get(8);
        subTitleText.setLayoutParams(params3);
        subTitleText.setTextSize(14);
        subTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
        linearLayout.addView(subTitleText);

        LinearLayout contentLayout = new LinearLayout(context);
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = TrackingCodes.dpInPixels.get(12);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setBackgroundResource(R.drawable.shape_round_white_8);
        linearLayout.addView(contentLayout);

        likeText = new TextView(context);
        // The initial text 展开 is the same string that is later passed to setExpand, so likeText's
        // first label agrees with contentText's expand label.
        likeText.setId(R.id.tv);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params6.topMargin = TrackingCodes.dpInPixels.get(8);
        // ALIGN_PARENT_RIGHT only applies once likeText is added to circleLayout further down,
        // because circleLayout is a RelativeLayout; until then the view has no parent.
        params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        likeText.setLayoutParams(params6);
        likeText.setText("展开");
        likeText.setTextColor(ContextCompat.getColor(context, R.color.color_4e9fff));
        likeText.setTextSize(13);
        likeText.setGravity(Gravity.CENTER);

        // contentText receives likeText before likeText has a parent; the same instance is
        // attached to circleLayout afterwards, so anything contentText sets on it shows there.
        contentText = new PackUpUnfoidNewTwoTextView(context, likeText);
        contentText.setMaxLine(3);
        contentText.setCollapse("收起");
        contentText.setExpand("展开");
        contentText.setId(R.id.tv_mine_homework_content);
        LayoutParams params7 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentText.setLayoutParams(params7);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // The text size is set on the inner contentTv field, while the color above goes through
        // contentText itself.
        contentText.contentTv.setTextSize(14);

        contentLayout.addView(contentText);

        RelativeLayout circleLayout = new RelativeLayout(context);
        circleLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(circleLayout);

        likePerNumTv = new TextView(context);
        likePerNumTv.setId(R.id.tv_mine_homework_like);
        // Height index 20 matches headListLayout and threeHeadView, so the heads and the like
        // count share one height; the margins are index 4 on the left and index 15 on the right.
        LayoutParams params8 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        params8.setMargins(TrackingCodes.dpInPixels.get(4),0,TrackingCodes.dpInPixels.get(15),0);
        likePerNumTv.setLayoutParams(params8);
        likePerNumTv.setGravity(Gravity.CENTER);
        likePerNumTv.setText("12人觉得很赞");
        likePerNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        likePerNumTv.setTextSize(13);

        headListLayout = new LinearLayout(context);
        headListLayout.setId(R.id.ly_specia_head_list);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(8);
        // CENTER_VERTICAL centers the head row within circleLayout; its index-8 top margin matches
        // likeText's, which keeps the two aligned.
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        headListLayout.setLayoutParams(layoutParams3);
        headListLayout.setGravity(Gravity.CENTER);
        headListLayout.setOrientation(HORIZONTAL);

        threeHeadView = new ThreeHeadView(context);
        threeHeadView.setId(R.id.ll_mine_homework_threehead);
        LayoutParams params9 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        threeHeadView.setLayoutParams(params9);

        // The order of addition fixes the horizontal order: threeHeadView first, then the like
        // count, and any heads from addHead land after the like count.
        headListLayout.addView(threeHeadView);
        headListLayout.addView(likePerNumTv);
        circleLayout.addView(headListLayout);
        circleLayout.addView(likeText);


        // The comment block follows the head row inside the white box and starts GONE, so it takes
        // no space until a caller shows it.
        contentLayout.addView(aiComment(context));

        /**
         * 学生删除已有者作业或者进入课程的的布局
         */
        LinearLayout studenteomeworkLayout = new LinearLayout(context);
        LayoutParams params10 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params10.topMargin = TrackingCodes.dpInPixels.get(16);
        studenteomeworkLayout.setLayoutParams(params10);
        studenteomeworkLayout.setOrientation(HORIZONTAL);
        // Gravity.RIGHT pushes the fixed-width delete button, the spacer and the enter button to
        // the right end of the row.
        studenteomeworkLayout.setGravity(Gravity.RIGHT);
        linearLayout.addView(studenteomeworkLayout);


        LinearLayout Specia_ll_mine_homework_delete = new LinearLayout(context);
        // The buttons are index 80 wide and index 32 high; this one params object is also given to
        // the enter button, so changing it resizes both buttons.
        LayoutParams ll_mine_homework_delete = new LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(32));
        Specia_ll_mine_homework_delete.setOrientation(LinearLayout.HORIZONTAL);
        Specia_ll_mine_homework_delete.setGravity(Gravity.CENTER);
        Specia_ll_mine_homework_delete.setId(R.id.ll_mine_homework_delete);
        Specia_ll_mine_homework_delete.setLayoutParams(ll_mine_homework_delete);
        Specia_ll_mine_homework_delete.setBackgroundResource(R.drawable.shape_round_box_eb4035_tm_45);
        studenteomeworkLayout.addView(Specia_ll_mine_homework_delete);

        TextView textView_delete = new TextView(context);
        textView_delete.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        textView_delete.setText(context.getString(R.string.my_homework_delete));
        textView_delete.setGravity(Gravity.CENTER);
        textView_delete.setTextSize(14);
        Specia_ll_mine_homework_delete.addView(textView_delete);

        // spacing between the delete and enter buttons
        View spaceView = new View(context);
        spaceView.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(1)));
        studenteomeworkLayout.addView(spaceView);

        LinearLayout SpecialStudy_enterclassminilayout = new LinearLayout(context);
        SpecialStudy_enterclassminilayout.setId(R.id.ll_mine_homework_enter);
        SpecialStudy_enterclassminilayout.setLayoutParams(ll_mine_homework_delete);
        SpecialStudy_enterclassminilayout.setOrientation(LinearLayout.HORIZONTAL);
        SpecialStudy_enterclassminilayout.setGravity(Gravity.CENTER);
        SpecialStudy_enterclassminilayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
        studenteomeworkLayout.addView(SpecialStudy_enterclassminilayout);

        TextView textView_enterclassminilayout = new TextView(context);
        textView_enterclassminilayout.setText(context.getString(R.string.mine_enter_class));
        textView_enterclassminilayout.setGravity(Gravity.CENTER);
        textView_enterclassminilayout.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView_enterclassminilayout.setTextSize(14);
        SpecialStudy_enterclassminilayout.addView(textView_enterclassminilayout);

    }

    /**
     * 添加ai批改的布局
     */
    private RelativeLayout aiComment(Context context) {
        RelativeLayout aiCommentLayout = new RelativeLayout(context);
        aiCommentLayout.setId(R.id.ll_mine_homework_comment);
        aiCommentLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starting GONE keeps the block out of the layout; a caller can show it through
        // R.id.ll_mine_homework_comment and fill the text found by R.id.tv_mine_homework_comment.
        aiCommentLayout.setVisibility(View.GONE);


        LinearLayout bodyLayout = new LinearLayout(context);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The box starts index 18 below the block's top, while the icon has no margin and is added
        // after the box, so the icon sits at the top center and is drawn over the box wherever the
        // two overlap.
        layoutParams.topMargin = (TrackingCodes.dpInPixels.get(18));
        bodyLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
        bodyLayout.setLayoutParams(layoutParams);
        bodyLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        aiCommentLayout.addView(bodyLayout);


        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(R.mipmap.ai_write_ybai_icon);
        aiCommentLayout.addView(imageView);


        TextView commentText = new TextView(context);
        commentText.setId(R.id.tv_mine_homework_comment);
        commentText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        commentText.setTextSize(13);
        bodyLayout.addView(commentText);

        return aiCommentLayout;
    }


    /**
     * width is only tested against zero: 0 leaves the head flush, and any other value gives it a
     * negative left margin of index 8 so it overlaps the view before it. For calls with 0, 1 and
     * 2, the first head is flush and the next two are each pulled left by index-8 pixels; every
     * head is index 20 square.
     */
    public void addHead(String headUrl, int width, Context context) {
        ImageView head = new ImageView(context);
        // RecyclerView.LayoutParams is converted to headListLayout's own LinearLayout type when
        // the head is added.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        if (width != 0){
            layoutParams.setMargins(-TrackingCodes.dpInPixels.get(8),0,0,0);
        }
        head.setLayoutParams(layoutParams);
        // The head is added to headListLayout right after the load request whatever headUrl holds,
        // so a bad URL still adds a slot.
        GlideImageUtils.getInstance().loadImageWithPlaceholder(context, headUrl, head, R.mipmap.people);
        headListLayout.addView(head);
    }
}
