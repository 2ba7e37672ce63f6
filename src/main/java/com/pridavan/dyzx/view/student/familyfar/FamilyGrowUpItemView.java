/*
 * Builds one timeline row of a family growth record entirely in code, with no XML layout. The left
 * column holds line segments and a node icon. The right column stacks a date header with a hidden
 * delete action, a collapsible text body, an image grid, an info row (time, author, reply count,
 * likes) and a grey reply panel with a vertical RecyclerView. Every constructor runs init, then
 * createView, then initImgViews, so the full tree exists before any data arrives. The public
 * glImgs and numTv are the only kept references; setImgsData refills them and makes each thumbnail
 * open a full-screen preview.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.RoundedImagView;

import java.io.Serializable;
import java.util.List;

import www.yishanxiang.R;

/**
 * @Description: 家庭成长记录
 */
public class FamilyGrowUpItemView extends RelativeLayout {

    /**
     * Context saved by init before any child is built; the child constructors and the thumbnail
     * click handler's startActivity both read it.
     */
    private Context mContext;
    /**
     * Thumbnail grid, created once in initImgViews; setImgsData clears it and refills it on every
     * call.
     */
    public GridLayout glImgs;
    /**
     * Count label drawn over the grid's bottom-right corner; setImgsData writes the total image
     * count into it but never changes its visibility, which starts as GONE.
     */
    public TextView numTv;

    /**
     * All four constructors call init, so the view looks the same whether it is created in code or
     * inflated from XML.
     */
    public FamilyGrowUpItemView(Context context) {
        super(context);
        init(context);
    }

    public FamilyGrowUpItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyGrowUpItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyGrowUpItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * mContext must be assigned before createView, because every child view constructed there is
     * built from it.
     */
    private void init(Context context) {
        mContext = context;

        createView();
    }

    private void createView() {
        // Root horizontal row: the timeline column comes first, the content column second, so the
        // timeline always sits on the start side.
        LinearLayout llay = new LinearLayout(mContext);
        llay.setId(R.id.mine_family_rocord_parent_llay);
        llay.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(llay, LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        //左边时间轴
        LinearLayout llay_time = new LinearLayout(mContext);
        llay_time.setId(R.id.mine_family_rocord_llay);
        llay_time.setOrientation(LinearLayout.VERTICAL);
        llay_time.setGravity(Gravity.CENTER_HORIZONTAL);
        // The timeline column takes MATCH_PARENT height inside a WRAP_CONTENT row, so its lines
        // stretch to whatever height the content column reaches.
        llay.addView(llay_time, LayoutParamsUtils.linearLayoutParamsWithMargins(20, LinearLayout.LayoutParams.MATCH_PARENT, 15, 0, 0, 0));
        //上半虚线
        View v_line1 = new View(mContext);
        v_line1.setId(R.id.mine_vertical_imaginary_line_v);
        // A software layer is used, as dashed strokes in shape drawables may not render under
        // hardware acceleration.
        v_line1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        v_line1.setBackgroundResource(R.drawable.layer_list_vertical_adadad_line1);
        // The short upper segment (height 4) sits above the node icon; the lower segment below
        // fills the rest.
        llay_time.addView(v_line1, LayoutParamsUtils.linearLayoutParamsGravity(LinearLayout.LayoutParams.WRAP_CONTENT, 4, Gravity.CENTER_HORIZONTAL));
        //图标
        ImageView iv_icon = new ImageView(mContext);
        iv_icon.setImageResource(R.mipmap.fr_node_icon);
        llay_time.addView(iv_icon, LayoutParamsUtils.linearLayoutParams(17, 17));
        //下半部分线
        View v_line2 = new View(mContext);
        v_line2.setBackgroundResource(R.drawable.layer_list_vertical_adadad_line1);
        v_line2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // MATCH_PARENT height in the vertical LinearLayout gives this segment all the height left
        // after the upper segment and the icon, so the line runs to the row's bottom.
        llay_time.addView(v_line2, LayoutParamsUtils.linearLayoutParamsGravity(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        //右边布局
        RelativeLayout rlay_content = new RelativeLayout(mContext);
        // Start padding separates the content column from the timeline.
        rlay_content.setPadding(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
        llay.addView(rlay_content, LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0, 16, 18));
        //内容第一行
        //今天
        TextView tv_today = new TextView(mContext);
        tv_today.setId(R.id.mine_family_datanote_tv);
        tv_today.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tv_today.setTextSize(14f);
        tv_today.setText("今天 ");
        tv_today.setGravity(Gravity.CENTER_VERTICAL);
        // Fixed-height date label. Its id is the anchor for the weekday, the delete action and the
        // body, so removing setId would pile those views up at the top-left.
        rlay_content.addView(tv_today, LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, 24));
        //星期
        TextView tv_week = new TextView(mContext);
        tv_week.setId(R.id.mine_family_datanote_tv1);
        tv_week.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        tv_week.setTextSize(14f);
        tv_week.setText("星期一");
        tv_week.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams week_lp = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, 24);
        // The weekday sits just after the date label, with a margin between them.
        week_lp.addRule(RelativeLayout.END_OF, R.id.mine_family_datanote_tv);
        week_lp.setMarginStart(TrackingCodes.dpInPixels.get(8));
        rlay_content.addView(tv_week, week_lp);
        //删除
        TextView tv_del = new TextView(mContext);
        tv_del.setId(R.id.mine_family_delete_tv);
        tv_del.setTextColor(mContext.getResources().getColor(R.color.study_class_homework_full));
        tv_del.setTextSize(13f);
        tv_del.setText("删除");
        tv_del.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams del_lp = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        del_lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        // The delete action is pinned to the end edge and top-aligned with the date label, so it
        // shares the header line without pushing the weekday.
        del_lp.addRule(RelativeLayout.ALIGN_TOP, R.id.mine_family_datanote_tv);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.fr_delete_gray_icon);
        // setCompoundDrawables draws nothing without bounds. Here the rectangle starts 3 px in
        // from the top-left and ends at the drawable's minimum size, so it is drawn 3 px smaller
        // in each direction.
        drawable.setBounds(3, 3, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_del.setCompoundDrawables(drawable, null, null, null);
        tv_del.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(7));
        tv_del.setPadding(0, TrackingCodes.dpInPixels.get(7), 0, TrackingCodes.dpInPixels.get(0));
        // Hidden by default. No sibling anchors to this id, so showing or hiding it never moves
        // other views.
        tv_del.setVisibility(GONE);
        rlay_content.addView(tv_del, del_lp);
        //内容第二行
        PackUpUnfoidNewTextView tv_newscontent = new PackUpUnfoidNewTextView(mContext);
        tv_newscontent.setId(R.id.mine_family_newscontent_tv);
        tv_newscontent.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tv_newscontent.contentTv.setTextSize(15f);
        // The body is collapsed to at most 5 lines until it is expanded.
        tv_newscontent.setMaxLine(5);//默认显示最大行数
        RelativeLayout.LayoutParams newscontent_lp = LayoutParamsUtils.relativeLayoutParamsWithMargins(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        // The body is placed under the header and aligned to the date label's start edge.
        newscontent_lp.addRule(RelativeLayout.BELOW, R.id.mine_family_datanote_tv);
        newscontent_lp.addRule(RelativeLayout.ALIGN_START, R.id.mine_family_datanote_tv);
        rlay_content.addView(tv_newscontent, newscontent_lp);
        //内容第三行-图片表格
        RelativeLayout rl = new RelativeLayout(mContext);
        rl.setId(R.id.mine_family_imgslist_rv);
        RelativeLayout.LayoutParams rl_lp = LayoutParamsUtils.relativeLayoutParamsWithMargins(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        // The image container sits under the body and holds both the grid and the overlaid count
        // label.
        rl_lp.addRule(RelativeLayout.BELOW, R.id.mine_family_newscontent_tv);
        rlay_content.addView(rl, rl_lp);
        // Must run after rl exists; it creates glImgs and numTv, which setImgsData uses without a
        // null check, so a view whose createView never ran would fail there.
        initImgViews(rl);

        //内容第四行
        //时间-人-回复数-点赞数
        RelativeLayout rlay_issueinfo = new RelativeLayout(mContext);
        rlay_issueinfo.setId(R.id.mine_family_issue_info_rlay);
        RelativeLayout.LayoutParams issueinfo_lp = LayoutParamsUtils.relativeLayoutParamsWithMargins(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        // The info row follows the image container's id, so it moves down as the grid grows.
        issueinfo_lp.addRule(RelativeLayout.BELOW, R.id.mine_family_imgslist_rv);
        issueinfo_lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        rlay_content.addView(rlay_issueinfo, issueinfo_lp);

        //时间
        TextView tv_issuetime = new TextView(mContext);
        tv_issuetime.setId(R.id.mine_family_issuetime_tv);
        tv_issuetime.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        tv_issuetime.setTextSize(15f);
        tv_issuetime.setText("8分钟前");
        RelativeLayout.LayoutParams issuetime_lp = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        issuetime_lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        // Horizontal chain: time, then the divider (END_OF time), then the author (END_OF
        // divider), then the reply count (END_OF author). All are vertically centred, so renaming
        // any id breaks the chain after it.
        issuetime_lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlay_issueinfo.addView(tv_issuetime, issuetime_lp);

        //分割线
        View v_time_line = new View(mContext);
        v_time_line.setBackgroundColor(getResources().getColor(R.color.color_999999));
        v_time_line.setId(R.id.mine_family_issuetime_vl);
        // Thin vertical divider, 1 by 18, with 12 of margin on each side between the time and the
        // author.
        RelativeLayout.LayoutParams v_time_line_lp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(18));
        v_time_line_lp.setMargins(TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12), 0);
        v_time_line_lp.addRule(RelativeLayout.END_OF, R.id.mine_family_issuetime_tv);
        v_time_line_lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlay_issueinfo.addView(v_time_line, v_time_line_lp);

        //发布人
        TextView tv_issuepeople = new TextView(mContext);
        tv_issuepeople.setId(R.id.mine_family_issuepeople_tv);
        tv_issuepeople.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        tv_issuepeople.setTextSize(15f);
        tv_issuepeople.setText("张三");
        RelativeLayout.LayoutParams issuepeople_lp = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        issuepeople_lp.addRule(RelativeLayout.END_OF, R.id.mine_family_issuetime_vl);
        issuepeople_lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlay_issueinfo.addView(tv_issuepeople, issuepeople_lp);

        //回复数
        TextView tv_issuereply = new TextView(mContext);
        tv_issuereply.setId(R.id.mine_family_issuereply_tv);
        tv_issuereply.setTextColor(mContext.getResources().getColor(R.color.color_4e9fff));
        tv_issuereply.setTextSize(15f);
        tv_issuereply.setText("回复(8)");
        // The vertical padding enlarges the reply count's touch area without changing the row's
        // visible spacing much.
        tv_issuereply.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5));
        RelativeLayout.LayoutParams issuereply_lp = LayoutParamsUtils.relativeLayoutParamsWithMargins(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 10, 0, 0, 0);
        issuereply_lp.addRule(RelativeLayout.END_OF, R.id.mine_family_issuepeople_tv);
        issuereply_lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlay_issueinfo.addView(tv_issuereply, issuereply_lp);

        //点赞
        TextView tv_issuelike = new TextView(mContext);
        tv_issuelike.setId(R.id.mine_family_issuelike_tv);
        tv_issuelike.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        tv_issuelike.setTextSize(14f);
        tv_issuelike.setText("18");
        tv_issuelike.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout.LayoutParams issuelike_lp = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The like count is aligned to the info row's end edge, not chained after the reply count.
        issuelike_lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        issuelike_lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The relative, intrinsic-bounds variant sizes the icon itself and puts it on the start
        // side, unlike the delete icon above, which needs manual bounds.
        tv_issuelike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise_off, 0, 0, 0);
        tv_issuelike.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        rlay_issueinfo.addView(tv_issuelike, issuelike_lp);

        //回复
        LinearLayout llay_issuereply = new LinearLayout(mContext);
        llay_issuereply.setId(R.id.mine_family_issuereply_llay);
        llay_issuereply.setOrientation(LinearLayout.VERTICAL);
        llay_issuereply.setBackgroundColor(getResources().getColor(R.color.color_f6f8fa));
        RelativeLayout.LayoutParams reply_lp = LayoutParamsUtils.relativeLayoutParamsWithMargins(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 7, 0, 0);
        // The reply panel sits below the whole info row.
        reply_lp.addRule(RelativeLayout.BELOW, R.id.mine_family_issue_info_rlay);
        llay_issuereply.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(10));
        rlay_content.addView(llay_issuereply, reply_lp);

        RecyclerView rv_reply = new RecyclerView(mContext);
        rv_reply.setId(R.id.mine_family_issuereply_rv);
        // Vertical, non-reversed list for the replies. No adapter is set in this class.
        // Over-scroll glow is turned off so the nested list does not flash inside the row.
        rv_reply.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_reply.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        llay_issuereply.addView(rv_reply, LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


    }

    /**
     * Builds the grid and the count label inside the given container. The label is added after the
     * grid, so it draws on top of it.
     */
    private void initImgViews(RelativeLayout rl) {
        glImgs = new GridLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rl.addView(glImgs, lp);

        numTv = new TextView(mContext);
        // Because this class extends RelativeLayout, LayoutParams here is
        // RelativeLayout.LayoutParams. The rules pin the label to the container's bottom-right,
        // over the last thumbnails.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        numTv.setTextColor(getResources().getColor(R.color.white));
        numTv.setTextSize(20f);
        // The bottom padding lifts the number off the grid's lower edge.
        numTv.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(14));
        numTv.setLayoutParams(layoutParams);
        numTv.setVisibility(GONE);
        rl.addView(numTv);

    }

    /**
     * @Description: 设置图片数据
     */
    public void setImgsData(List<ImageInfo> imageInfoList) {
        // Clears old thumbnails first, so binding the same view again replaces the images instead
        // of appending to them.
        if (glImgs.getChildCount() > 0) {
            glImgs.removeAllViews();
        }
        // These initial values are always overwritten, because every switch branch, including
        // default, assigns viewCount, row and column.
        int row = 3;//3行
        int column = 2;
        int viewCount = 6;//总显示图片数
        numTv.setText(String.valueOf(imageInfoList.size()));
        // The list size picks the layout: 1 or 2 images give one full cell (with 2, only the first
        // is shown), 3 give a 2x2 grid, 4 or 5 show four cells, and 6 or more show six cells in
        // 3x3. An empty list falls to default, and addTabTextView's get(0) then throws
        // IndexOutOfBoundsException, so callers must pass at least one image.
        switch (imageInfoList.size()) {
            case 1://1张图 占满
            case 2://2张图 只显示第一张
                viewCount = 1;
                row = 1;
                column = 1;
                break;
            case 3://3张图 两列两行
                viewCount = 3;
                row = 2;
                column = 2;
                break;
            case 4://4张图 4 满两列两行
            case 5://5张图
                viewCount = 4;
                row = 2;
                column = 2;
                break;
            default://其他张数 显示六张
                viewCount = 6;
                row = 3;
                column = 3;
                break;
        }
        // Row and column counts are set before children are added, so the span specs below fit
        // inside the grid.
        glImgs.setRowCount(row);
        glImgs.setColumnCount(column);
        for (int i = 0; i < viewCount; i++) {
            // Only the first cell gets a larger span: 2 rows for 3 images and 2x2 for six or more.
            // Every other cell takes one slot, placed by GridLayout in the next free position.
            if (i == 0) {
                if (imageInfoList.size() == 3) {
                    View textView = addTabTextView(i, 1, 2, imageInfoList);
                    glImgs.addView(textView);
                } else if (imageInfoList.size() >= 6) {
                    View textView = addTabTextView(i, 2, 2, imageInfoList);
                    glImgs.addView(textView);
                } else {
                    View textView = addTabTextView(i, 1, 1, imageInfoList);
                    glImgs.addView(textView);
                }
            } else {
                View textView = addTabTextView(i, 1, 1, imageInfoList);
                glImgs.addView(textView);
            }

        }

    }

    /**
     * Builds one rounded, centre-cropped thumbnail for index i. It takes its cell span from the
     * list size and its click from index i, then starts loading the image. textWidth and
     * textHeight are used as GridLayout weights, not pixel sizes.
     */
    private View addTabTextView(int i, float textWidth, float textHeight, List<ImageInfo> imageInfoList) {
        RoundedImagView view = new RoundedImagView(mContext);
        view.setCornerRadius(4);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = GridLayout.LayoutParams.WRAP_CONTENT;
        params.setMargins(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3));
        // Cell height comes from screen width minus the value dpInPixels gives for 50, split by
        // the layout. For example, with width 1080 and that value 150, six or more images give
        // (1080-150)/3 = 310, 3 to 5 give 465, and 1 or 2 give 930.
        int w = ScreenUtils2.getScreenWidth(mContext);
        if (imageInfoList.size() >= 6) {
            params.height = (w - TrackingCodes.dpInPixels.get(50)) / 3;
        } else if (imageInfoList.size() >= 3) {
            params.height = (w - TrackingCodes.dpInPixels.get(50)) / 2;
        } else {
            params.height = w - TrackingCodes.dpInPixels.get(50);
        }

        if (i == 0) {
            if (imageInfoList.size() == 3) {
                // For 3 images the first thumbnail fills column 0 across both rows, and the other
                // two stack in column 1.
                params.columnSpec = GridLayout.spec(0, 1, textWidth);
                params.rowSpec = GridLayout.spec(0, 2, textHeight);
            } else if (imageInfoList.size() >= 6) {
                // For six or more images the first thumbnail covers a 2x2 block. The remaining
                // five fill the free cells of the 3x3 grid: column 2 of rows 0 and 1, and all of
                // row 2.
                params.columnSpec = GridLayout.spec(0, 2, 1f);
                params.rowSpec = GridLayout.spec(0, 2, 1f);
            } else {
                // UNDEFINED lets GridLayout auto-place the cell. Both weights are 1 here, so the
                // order of the two arguments makes no difference.
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, textHeight);
                params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, textWidth);
            }

        } else {
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, textHeight);
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, textWidth);
        }

        view.setLayoutParams(params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to the GrowingIO autotrack SDK before the preview is opened.
                ViewClickInjector.viewOnClick(this, view);
                // The cached value is read at click time, so it reflects the cache at the moment
                // of the tap, not at bind time.
                String qzImgKey = CacheStore.getStringValue("saveQzImg");
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("saveQzImg", qzImgKey);
                // The whole list is passed, so the preview can page through every image, including
                // ones not shown in the grid. The cast throws ClassCastException if the list's
                // runtime type is not Serializable.
                bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfoList);
                // The preview opens at the tapped image. With 2 images only index 0 is ever
                // tappable.
                bundle.putInt("CURRENT_ITEM", i);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Starts loading the thumbnail URL into the view and returns before the image arrives.
        // list.get(i) is in range because viewCount never exceeds the list size for a non-empty
        // list.
        GlideImageUtils.getInstance().loadBitmap(mContext, imageInfoList.get(i).getThumbnailUrl(), view);
        return view;
    }
}
