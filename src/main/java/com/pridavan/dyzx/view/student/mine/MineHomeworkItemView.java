/*
 * Builds one homework card entirely in code: a title and subtitle, a white box with collapsible
 * body text, a row of avatar heads with a like count and an expand label, a hidden comment block,
 * and a footer with two buttons. The constructor assembles the whole tree once. aiComment supplies
 * the comment block, and addHead appends avatar images to headListLayout afterwards. No data, text
 * bindings or click listeners are set here, so the public fields and the ids given to children are
 * the only handles a holder gets to fill in and wire up the card.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.AppConstants;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTwoTextView;
import com.pridavan.dyzx.view.ThreeHeadView;

import www.yishanxiang.R;

/**
 * Card for one homework entry, built in code. Callers reach its parts through the public fields or
 * the R.id values set on the children below.
 */
public class MineHomeworkItemView extends LinearLayout {

    /**
     * Toggle label tied to the collapsible body. It is passed into contentText's constructor, yet
     * it is placed at the right of the head row under the text, not inside the text view.
     */
    public TextView likeText;
    /**
     * Body text that collapses to three lines. Its inner contentTv is reached directly below to
     * set the font size.
     */
    public PackUpUnfoidNewTwoTextView contentText;
    /**
     * Like-count text that sits to the right of threeHeadView inside headListLayout.
     */
    public TextView likePerNumTv;

    /**
     * Nesting from outside in: this vertical card, then a rounded RelativeLayout, then lyItem
     * holding the title, subtitle, white content box and footer. The content box stacks
     * contentText, then delItem (head row on the left, likeText on the right), then the block from
     * aiComment. LinearLayout places children in insertion order, so the addView calls below fix
     * the visual order.
     */
    public MineHomeworkItemView(Context context) {
        super(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins, paddings and sizes in these files come from AppConstants.dpInPixels,
        // keyed by small ints such as 16 and 8. Reuse an existing key rather than a raw pixel
        // count so spacing matches the other views.
        layoutParams.setMargins(
                AppConstants.dpInPixels.get(16),
                AppConstants.dpInPixels.get(8),
                AppConstants.dpInPixels.get(16),
                AppConstants.dpInPixels.get(8));
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
        // The card itself holds only this rounded background. The 16/8-key margins above set the
        // gap around each card when several are stacked.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(linearLayoutParams1);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_fdeceb_8);
        addView(relativeLayout);
        LinearLayout lyItem = new LinearLayout(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lyItem.setLayoutParams(layoutParams1);
        lyItem.setOrientation(VERTICAL);
        lyItem.setPadding(
                AppConstants.dpInPixels.get(12),
                AppConstants.dpInPixels.get(12),
                AppConstants.dpInPixels.get(12),
                AppConstants.dpInPixels.get(16));
        // Decorative book image pinned to the top-right of the rounded background. It is added
        // before lyItem, so any of lyItem's text that overlaps it is drawn on top.
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams0.setMargins(0, AppConstants.dpInPixels.get(12), AppConstants.dpInPixels.get(15), 0);
        imageView.setBackgroundResource(R.mipmap.homework_book);
        imageView.setLayoutParams(layoutParams0);
        relativeLayout.addView(imageView);
        relativeLayout.addView(lyItem);
        TextView tvTopic = new TextView(context);
        tvTopic.setId(R.id.tv_mine_homework_title);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = AppConstants.dpInPixels.get(26);
        tvTopic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvTopic.setTextSize(17);
        tvTopic.setTypeface(Typeface.DEFAULT_BOLD);
        tvTopic.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
        lyItem.addView(tvTopic);

        TextView subTopic = new TextView(context);
        subTopic.setId(R.id.tv_mine_homework_sub);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = AppConstants.dpInPixels.get(8);
        subTopic.setLayoutParams(layoutParams3);
        subTopic.setTextSize(14);
        subTopic.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
        lyItem.addView(subTopic);

        // White rounded box with its own padding (12-key sides, 16-key top, 12-key bottom) that
        // separates the body text from the tinted card background.
        LinearLayout content = new LinearLayout(context);
        LayoutParams layoutParams4 = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.topMargin = AppConstants.dpInPixels.get(12);
        content.setLayoutParams(layoutParams4);
        content.setPadding(
                AppConstants.dpInPixels.get(12),
                AppConstants.dpInPixels.get(16),
                AppConstants.dpInPixels.get(12),
                AppConstants.dpInPixels.get(12));
        content.setOrientation(VERTICAL);
        content.setBackgroundResource(R.drawable.shape_round_white_8);
        lyItem.addView(content);
        // likeText gets RelativeLayout params because its final parent is delItem, a
        // RelativeLayout. ALIGN_PARENT_RIGHT only takes effect there.
        likeText = new TextView(context);
        likeText.setId(R.id.tv);
        RelativeLayout.LayoutParams alayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        alayoutParams1.topMargin = AppConstants.dpInPixels.get(8);
        alayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        likeText.setLayoutParams(alayoutParams1);
        likeText.setText("展开");
        likeText.setTextColor(ContextCompat.getColor(context, R.color.color_4e9fff));
        likeText.setTextSize(13);
        likeText.setGravity(Gravity.CENTER);
        // The label must already exist when this constructor runs, because the text view is built
        // around it. The label's starting text is the same string later passed to setExpand.
        contentText = new PackUpUnfoidNewTwoTextView(context, likeText);
        contentText.setMaxLine(3);
        contentText.setCollapse("收起");
        contentText.setExpand("展开");
        contentText.setId(R.id.tv_mine_homework_content);
        LayoutParams layoutParams5 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentText.setLayoutParams(layoutParams5);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // The font size is set on the inner contentTv, not on contentText itself.
        contentText.contentTv.setTextSize(14);
        content.addView(contentText);

        // Row under the body text. headListLayout is vertically centred on the left and likeText
        // is right-aligned, both placed by RelativeLayout rules.
        RelativeLayout delItem = new RelativeLayout(context);
        LayoutParams layoutParams9 = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        delItem.setLayoutParams(layoutParams9);
        content.addView(delItem);

        likePerNumTv = new TextView(context);
        likePerNumTv.setId(R.id.tv_mine_homework_like);
        // The height uses the same 20 key as threeHeadView and the avatars in addHead, so the
        // count text lines up with the heads.
        LayoutParams layoutParams10 = new LayoutParams(LayoutParams.WRAP_CONTENT, AppConstants.dpInPixels.get(20));
        layoutParams10.setMargins(AppConstants.dpInPixels.get(4), 0, AppConstants.dpInPixels.get(15), 0);
        likePerNumTv.setLayoutParams(layoutParams10);
        likePerNumTv.setGravity(Gravity.CENTER);
        likePerNumTv.setText("12人觉得很赞");
        likePerNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        likePerNumTv.setTextSize(13);

        // Holds threeHeadView first and likePerNumTv second. Avatars added by addHead are appended
        // after both, which puts them to the right of the count text.
        headListLayout = new LinearLayout(context);
        headListLayout.setId(R.id.ly_specia_head_list);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppConstants.dpInPixels.get(20));
        layoutParams8.topMargin = AppConstants.dpInPixels.get(8);
        // CENTER_VERTICAL keeps the head row centred against likeText, which sits in the same
        // RelativeLayout and may have a different height.
        layoutParams8.addRule(RelativeLayout.CENTER_VERTICAL);
        headListLayout.setLayoutParams(layoutParams8);
        headListLayout.setGravity(Gravity.CENTER);
        headListLayout.setOrientation(HORIZONTAL);


        threeHeadView = new ThreeHeadView(context);
        threeHeadView.setId(R.id.ll_mine_homework_threehead);
        threeHeadView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppConstants.dpInPixels.get(20)));
        headListLayout.addView(threeHeadView);
        headListLayout.addView(likePerNumTv);
        delItem.addView(headListLayout);
        delItem.addView(likeText);
        // The comment block goes last in the content box, under the head row, and starts out GONE.
        content.addView(aiComment(context));
        // Right-aligned footer row holding, in order, the delete button, a spacer and the enter
        // button.
        LinearLayout footer = new LinearLayout(context);
        LayoutParams layoutParams7 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams7.topMargin = AppConstants.dpInPixels.get(16);
        footer.setLayoutParams(layoutParams7);
        footer.setOrientation(HORIZONTAL);
        footer.setGravity(Gravity.RIGHT);
        lyItem.addView(footer);
        LinearLayout btnDelete = new LinearLayout(context);
        // The same params object is given to btnDelete and to btnEnter at 184, so a change to its
        // size or margins affects both buttons.
        LayoutParams layoutParams00 = new LayoutParams(
                AppConstants.dpInPixels.get(80), AppConstants.dpInPixels.get(32));
        btnDelete.setOrientation(HORIZONTAL);
        btnDelete.setGravity(Gravity.CENTER);
        btnDelete.setId(R.id.ll_mine_homework_delete);
        btnDelete.setLayoutParams(layoutParams00);
        btnDelete.setBackgroundResource(R.drawable.shape_round_box_eb4035_tm_45);
        footer.addView(btnDelete);
        TextView tv_delete = new TextView(context);
        tv_delete.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tv_delete.setText(context.getString(R.string.my_homework_delete));
        tv_delete.setGravity(Gravity.CENTER);
        tv_delete.setTextSize(14);
        btnDelete.addView(tv_delete);

        // Fixed spacer, dpInPixels(16) wide and dpInPixels(1) tall, that keeps the two buttons
        // apart.
        View viewM = new View(context);
        viewM.setLayoutParams(new LayoutParams(
                AppConstants.dpInPixels.get(16), AppConstants.dpInPixels.get(1)));
        footer.addView(viewM);
        LinearLayout btnEnter = new LinearLayout(context);
        btnEnter.setId(R.id.ll_mine_homework_enter);
        btnEnter.setLayoutParams(layoutParams00);
        btnEnter.setOrientation(HORIZONTAL);
        btnEnter.setGravity(Gravity.CENTER);
        btnEnter.setBackgroundResource(R.drawable.shape_round_eb4035_45);
        footer.addView(btnEnter);
        TextView tv_btn_enter = new TextView(context);
        tv_btn_enter.setText(context.getString(R.string.mine_enter_class));
        tv_btn_enter.setGravity(Gravity.CENTER);
        tv_btn_enter.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv_btn_enter.setTextSize(14);
        btnEnter.addView(tv_btn_enter);

    }


    /**
     * Builds the comment block and returns it set to GONE, so it takes no space until a holder
     * finds it by R.id.ll_mine_homework_comment and makes it visible. The grey box starts 18 keys
     * below the top. The icon is centred at the top of the same RelativeLayout and added after the
     * box, so if the icon is taller than that gap it is drawn over the box's upper edge. The
     * comment text goes into the box under R.id.tv_mine_homework_comment.
     */
    private RelativeLayout aiComment(Context context) {
        RelativeLayout parent = new RelativeLayout(context);
        parent.setId(R.id.ll_mine_homework_comment);
        parent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parent.setVisibility(GONE);
        LinearLayout child = new LinearLayout(context);
        child.setOrientation(VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = AppConstants.dpInPixels.get(18);
        child.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
        child.setLayoutParams(layoutParams);
        child.setPadding(
                AppConstants.dpInPixels.get(12),
                AppConstants.dpInPixels.get(12),
                AppConstants.dpInPixels.get(12),
                AppConstants.dpInPixels.get(12));
        parent.addView(child);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams0.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(layoutParams0);
        imageView.setBackgroundResource(R.mipmap.ai_write_ybai_icon);
        parent.addView(imageView);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_mine_homework_comment);
        LayoutParams layoutParams00 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams00);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView.setTextSize(13);
        child.addView(textView);
        return parent;
    }


    public LinearLayout headListLayout;
    public ThreeHeadView threeHeadView;

    /**
     * Appends one square avatar, dpInPixels(20) on each side, to headListLayout, loading url
     * through GlideImageUtils with R.mipmap.people as the placeholder. i is the avatar's index.
     * Index 0 gets no margin, and every later index gets a negative left margin of dpInPixels(8),
     * so each avatar overlaps the one before it. Three avatars therefore span dpInPixels(20) plus
     * two times (dpInPixels(20) minus dpInPixels(8)). Each call adds a new view, and this class
     * never removes any.
     */
    public void addHead(String url, int i, Context context) {
        ImageView imageView = new ImageView(context);
        MarginLayoutParams marginLayoutParams = new RecyclerView.LayoutParams(AppConstants.dpInPixels.get(20), AppConstants.dpInPixels.get(20));
        if (i != 0) {
            marginLayoutParams.setMargins(-AppConstants.dpInPixels.get(8), 0, 0, 0);
        }
        imageView.setLayoutParams(marginLayoutParams);
        GlideImageUtils.getInstance().loadImageWithPlaceholder(context, url, imageView, R.mipmap.people);
        headListLayout.addView(imageView);

    }


}
