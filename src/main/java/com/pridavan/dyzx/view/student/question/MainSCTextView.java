/*
 * Builds one feed card entirely in code: a horizontal row holding an optional left timeline column
 * and a weighted content column, with a divider below the row. init fills the content column in a
 * fixed order: header or title, body text, then a course card, an image area or a video cover
 * chosen by type, then the footer counters. The pieces are kept in public fields so outside code
 * can fill them with data. isShowLeft chooses between the avatar header plus footer and a
 * title-only layout. setLineV later puts a GridLayout of addTabTextView cells into the image area,
 * each opening a full-screen preview when tapped, and setType clears the whole tree and builds it
 * again.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.LineView;
import com.pridavan.dyzx.view.NoScrollTextView;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import java.io.Serializable;
import java.util.List;

import www.yishanxiang.R;

public class MainSCTextView extends LinearLayout {
    private Context context;
    /**
     * Chooses the media block that init adds: 1 adds a visible course card, 2 adds the image area
     * plus a hidden course card, and 3 adds the video cover plus a hidden course card. Any other
     * value leaves only the header, text and footer.
     */
    public int type = 0;
    /**
     * Body text, created by initText on every build, always directly after the header or title.
     */
    public NoScrollTextView content;
    public ImageClassVipView classVipView;
    public TextView nameText;
    public TextView realPriceTxt;
    /**
     * Created only by initImage, so it is null unless type was 2 at the last init. setLineV
     * empties it and puts the image grid inside.
     */
    public LinearLayout contentLin;
    /**
     * Added to the root after allLayout, so it sits under the row; the 16-unit bottom margin of
     * allLayout keeps the gap.
     */
    public LineView lineV;

    /**
     * 头部
     */
    public TextView name, people, peopleText, topTv, numTv, numTv2;
    /**
     * Created only by initBottom, which init calls only when isShowLeft is 0; for any other value
     * these stay null.
     */
    public TextView time, shareText, commitText, starText;
    /**
     * Created by initTop, so it exists only when isShowLeft is 0.
     */
    public CircleImageView headImage;
    /**
     * moreImage starts GONE; starImg starts with the like_icon_off image and is the only footer
     * icon kept in a field.
     */
    public ImageView moreImage, starImg;
    public RelativeLayout relativeLayout;
    public TextView titleText, sectionText;
    public CardView cardView;
    /**
     * Both are set by initVideo, so they exist only when type is 3; ivPause is drawn on top of
     * imageCover.
     */
    public ImageView imageCover, ivPause;
    public LinearLayout commitLin, shareLin, starLin, bottomLin, linearLayout;
    /**
     * The follow button container, right-aligned in the header and visible from the start.
     */
    public FrameLayout followRela;
    public LinearLayout contentLin1, leftLin;
    /**
     * Read by init, so it must be set before init runs. 1 adds the left timeline column. Any value
     * other than 0 swaps the avatar header for a plain title and drops the footer.
     */
    public int isShowLeft;

    /**
     * Added by initImage between ImaeLayout and ImaeOneLayout.
     */
    public NineGridView recyclerView;
    /**
     * The two overlay containers from initImage: ImaeLayout holds the single picture with numTv,
     * and ImaeOneLayout holds contentLin with numTv2.
     */
    public RelativeLayout ImaeLayout, ImaeOneLayout;
    /**
     * The single-picture view inside ImaeLayout, GONE until outside code shows it.
     */
    public ImageView imageView;

    /**
     * isShowLeft keeps its default of 0 here, so init builds the avatar header and the footer.
     */
    public MainSCTextView(Context context, int type) {
        super(context);
        this.context = context;
        // type is assigned before init because init branches on it.
        this.type = type;
        init();
    }
    public MainSCTextView(Context context, int type,int isShowLeft) {
        super(context);
        this.context = context;
        this.type = type;
        // Assigned before init so that the left column and the header choice see the given value.
        this.isShowLeft = isShowLeft;
        init();
    }


    /**
     * 创建view
     * @param pos  图片的下标
     * @param wid  列权重
     * @param hig  行权重
     * @param imageInfo 图片列表
     * @return 图片view
     */
    private View addTabTextView(final int pos, float wid, float hig, final List<ImageInfo> imageInfo) {
        GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED);
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        // Builds one grid cell: a center-cropped ImageView that loads the thumbnail at pos and
        // opens the preview at pos when tapped. Its height comes from the total image count and
        // its spans come from its position; wid and hig become the weights of its column and row
        // specs.
        final ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Cell height starts at the full screen width, which stays in force for one or two images.
        // For 3 to 5 images it is halved after subtracting the value TrackingCodes.dpInPixels
        // gives for 35; for 6 or more it is divided by three. Example: on a 1080-pixel screen
        // where that value is 105, four images give (1080 - 105) / 2 = 487 pixels.
        int ww = ScreenUtils2.getScreenWidth(context);
        if (imageInfo.size() >= 3 && imageInfo.size() < 6) {
            ww = (ww - TrackingCodes.dpInPixels.get(35)) / 2;
        }
        if (imageInfo.size() >= 6) {
            ww = (ww - TrackingCodes.dpInPixels.get(35)) / 3;
        }
        GridLayout.LayoutParams params;
        params = new GridLayout.LayoutParams();
        // The width is left to the content; the weights in the column specs let GridLayout spread
        // the spare width across the columns.
        params.width = GridLayout.LayoutParams.WRAP_CONTENT;
        params.setMargins(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3));

        params.height = ww;
        // Only the first cell gets a special span. With exactly 3 images it takes column 0 across
        // rows 0 and 1, which leaves the other two stacked in column 1 of the 2x2 grid. With 6 or
        // more it takes a 2x2 block at the origin, so in the 3x3 grid it fills four of nine slots
        // and the five remaining cells fill the rest.
        if (pos == 0) {
            Log.e("setAdapter: ", "0000");
            if (imageInfo.size() == 3) {
                Log.e("setAdapter: ", "333333333333333null");
                params.columnSpec = GridLayout.spec(0, 1, wid);
                params.rowSpec = GridLayout.spec(0, 2, hig);
            } else if (imageInfo.size() >= 6) {
                params.columnSpec = GridLayout.spec(0, 2, 1);
                params.rowSpec = GridLayout.spec(0, 2, 1);
            } else {
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, wid);
                params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, hig);
            }
        } else {
            // Every later cell is placed automatically into a single slot with the weights it was
            // passed.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, wid);
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, hig);

        }

        view.setLayoutParams(params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is first passed to the GrowingIO click injector, then the preview is
                // opened.
                ViewClickInjector.viewOnClick(this, view);
                // The string cached under saveQzImg is forwarded to the preview under the same
                // key.
                String s = CacheStore.getStringValue("saveQzImg");
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("saveQzImg",s);
                // The list must be an implementation of Serializable, such as ArrayList; otherwise
                // this cast throws ClassCastException at tap time.
                bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) imageInfo);
                // Makes the preview start on the image that was tapped rather than the first one.
                bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, pos);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams iparmas = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        iparmas.topMargin = TrackingCodes.dpInPixels.get(6);
        imageView.setLayoutParams(iparmas);
        imageView.setId(R.id.image_circle_single_pic);
        imageView.setBackgroundColor(getResources().getColor(R.color.color_e24e4e));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(GONE);
        // pos must index into imageInfo. setLineV never asks for more cells than the list holds,
        // so get does not go out of range there.
        GlideImageUtils.getInstance().loadDrawable(context, imageInfo.get(pos).getThumbnailUrl(), view);
        return view;
    }

    /**
     * Clears nothing itself, so a second call stacks a second copy; setType calls removeAllViews
     * first. The order of the addView calls fixes the vertical order in contentLin1, and allLayout
     * must exist before leftLin and contentLin1 are added to it.
     */
    private void init() {
        setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets padding of 16 on the left, top and right and none at the bottom; the divider closes
        // the card instead.
        setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),0);
        setLayoutParams(params);
        // allLayout is declared further down but assigned here on every build.
        allLayout = new LinearLayout(context);
        LayoutParams formats = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        formats.bottomMargin=TrackingCodes.dpInPixels.get(16);
        allLayout.setLayoutParams(formats);
        allLayout.setOrientation(HORIZONTAL);
        addView(allLayout);
        lineV = new LineView(context);
        addView(lineV);
        // Added before contentLin1 so it sits on the left. It matches the row height, so its
        // dotted line stretches with the content.
        if (isShowLeft == 1) {
            leftLin = new LinearLayout(context);
            leftLin.setOrientation(VERTICAL);
            LayoutParams leftParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            leftParams.rightMargin=TrackingCodes.dpInPixels.get(12);
            leftLin.setLayoutParams(leftParams);
            leftLin.setGravity(Gravity.CENTER);
            allLayout.addView(leftLin);
            initLeft();
        }
        contentLin1 = new LinearLayout(context);
        contentLin1.setOrientation(VERTICAL);
        // A width of 0 with weight 1 gives contentLin1 all width the left column leaves over.
        contentLin1.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        allLayout.addView(contentLin1);
        // Only 0 builds the avatar header; any other value builds a title text instead, which is
        // reached by its id tv_sc_top_title because no field keeps it.
        if (isShowLeft == 0) {
            initTop();
        } else {
            TextView topText= new TextView(context);
            topText.setId(R.id.tv_sc_top_title);
            topText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            topText.setText("项目进展标题");
            topText.setTextColor(getResources().getColor(R.color.black));
            topText.setTextSize(16);
            // The title is capped at two lines, and longer text ends with an ellipsis.
            topText.setMaxLines(2);
            topText.setEllipsize(TextUtils.TruncateAt.END);
            contentLin1.addView(topText);
        }
        initText();
        // The type 1 course card is visible at once, unlike the hidden one that relevancyCourse
        // adds for types 2 and 3; both assign classLayout.
        if (type == 1) {
            classLayout = new CurriculumCarView(context);
            LayoutParams carParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            carParams.topMargin=TrackingCodes.dpInPixels.get(8);
            classLayout.setLayoutParams(carParams);
            classLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
            classLayout.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12));
            contentLin1.addView(classLayout);
        }
        // For types 2 and 3 the media goes in first, then the hidden course card, so the card sits
        // below the images or video.
        if (type == 2) {
            initImage();
            relevancyCourse();
        }
        if (type == 3) {
            initVideo();
            relevancyCourse();
        }

        // The footer is added last so that it ends the content column, after any media.
        if (isShowLeft == 0) {
            initBottom();
        }
    }

    /**
     * Requires leftLin from init. Stacks year text, month text and a vertical dotted line; the two
     * texts have no fields and must be reached by their ids.
     */
    private void initLeft() {
        // 左侧 时间布局
        TextView tvYear = new TextView(context);
        tvYear.setId(R.id.tv_sc_year);
        tvYear.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvYear.setText("2020");
        tvYear.setTextSize(13);
        tvYear.setTextColor(getResources().getColor(R.color.black_text));
        leftLin.addView(tvYear);

        TextView tvMonth = new TextView(context);
        tvMonth.setId(R.id.tv_sc_month);
        tvMonth.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvMonth.setText("08/10");
        tvMonth.setTextSize(11);
        tvMonth.setTextColor(getResources().getColor(R.color.gray_light));
        leftLin.addView(tvMonth);

        // 竖线
        View linView = new View(context);
        // The line is one unit wide and fills the rest of the column's height.
        linView.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(1), ViewGroup.LayoutParams.MATCH_PARENT));
        linView.setBackgroundResource(R.mipmap.dotted_lin);
        leftLin.addView(linView);
    }

    /**
     * Adds a rounded card, 190 tall and without elevation, with the cover filling it and the play
     * icon centered on it.
     */
    private void initVideo() {
        cardView = new CardView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,190));
        layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        cardView.setLayoutParams(layoutParams);
        cardView.setRadius(TrackingCodes.dpInPixels.get(8));
        cardView.setCardElevation(0);
        contentLin1.addView(cardView);

        imageCover = new ImageView(context);
        imageCover.setId(R.id.video_image_cover);
        FrameLayout.LayoutParams imageCoverParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dpToPxCeil(190));
        imageCover.setLayoutParams(imageCoverParams);
        cardView.addView(imageCover);

        // ivPause is added after imageCover, so it is drawn over the cover.
        ivPause = new ImageView(context);
        FrameLayout.LayoutParams ivPauseParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ivPauseParams.gravity = Gravity.CENTER;
        ivPause.setLayoutParams(ivPauseParams);
        ivPause.setVisibility(VISIBLE);
        ivPause.setBackgroundResource(R.mipmap.item_play_icon);
        cardView.addView(ivPause);
    }

    /**
     * Builds a row with the publish time on the left, then share, comment and like groups, and
     * appends it to contentLin1.
     */
    public void initBottom() {
        // 底部布局
        bottomLin = new LinearLayout(context);
        LayoutParams bottomParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomParams.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
        bottomLin.setGravity(Gravity.CENTER_VERTICAL);
        bottomLin.setLayoutParams(bottomParams);
        time = new TextView(context);//发布时间
        time.setId(R.id.tv_sc_time);
        // With weight 1, the time text takes the width the three counter groups leave over, which
        // pushes them to the right end of the row.
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        time.setGravity(Gravity.CENTER_VERTICAL);
        time.setLayoutParams(timeParams);
        time.setTextSize(12);
        time.setTextColor(getResources().getColor(R.color.color_999999));
        time.setText("1小时前");
        bottomLin.addView(time);

        /**
         * 分享的
         */

        shareLin = new LinearLayout(context);
        shareLin.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams shareParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Share and comment get a right margin of 24 to space them; the like group gets none, so
        // it ends flush at the edge.
        shareParams.rightMargin=TrackingCodes.dpInPixels.get(24);
        shareLin.setLayoutParams(shareParams);
        shareLin.setOrientation(HORIZONTAL);

        ImageView shareImg = new ImageView(context);
        shareImg.setId(R.id.tv_share_icon);
        shareImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        shareImg.setImageResource(R.mipmap.share_list_icon);
        shareLin.addView(shareImg);

        shareText = new TextView(context);
        shareText.setId(R.id.tv_sc_share);
        shareText.setTextSize(12);
        shareText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        shareText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        shareLin.addView(shareText);

        bottomLin.addView(shareLin);

        /**
         * 评论部分
         */
        commitLin = new LinearLayout(context);
        commitLin.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams commtitParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        commtitParams.rightMargin=TrackingCodes.dpInPixels.get(24);
        commitLin.setLayoutParams(commtitParams);
        commitLin.setOrientation(HORIZONTAL);

        ImageView commitImg = new ImageView(context);
        commitImg.setId(R.id.tv_msg_icon);
        commitImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        commitImg.setImageResource(R.mipmap.anwser_icon);
        commitLin.addView(commitImg);

        commitText = new TextView(context);
        commitText.setId(R.id.tv_sc_commit);
        commitText.setTextSize(12);
        commitText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        commitText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        commitLin.addView(commitText);

        bottomLin.addView(commitLin);

        /**
         * 点赞部分
         */

        starLin = new LinearLayout(context);
        starLin.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams starParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        starLin.setLayoutParams(starParams);
        starLin.setOrientation(HORIZONTAL);

        starImg = new ImageView(context);
        starImg.setId(R.id.tv_givelike_icon);
        starImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(15, 15));
        starImg.setImageResource(R.mipmap.like_icon_off);
        starLin.addView(starImg);

        starText = new TextView(context);
        starText.setId(R.id.tv_sc_star);
        starText.setTextSize(12);
        starText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        starLin.addView(starText);

        bottomLin.addView(starLin);

        // Appended to contentLin1, so the footer must be built after every other block to land at
        // the bottom.
        contentLin1.addView(bottomLin);
    }

    /**
     * Adds three blocks in order: ImaeLayout with the hidden single picture and the numTv overlay,
     * then the NineGridView, then ImaeOneLayout wrapping contentLin and the hidden numTv2 overlay.
     * setLineV depends on contentLin from here.
     */
    public void initImage() {


        recyclerView = new NineGridView(context);
        LayoutParams gridParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gridParams.topMargin=TrackingCodes.dpInPixels.get(6);
        recyclerView.setLayoutParams(gridParams);

        ImaeLayout = new RelativeLayout(context);
        ImaeLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(context);
        RelativeLayout.LayoutParams iparmas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        iparmas.topMargin = TrackingCodes.dpInPixels.get(6);
        imageView.setLayoutParams(iparmas);
        imageView.setId(R.id.image_circle_single_pic);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(GONE);
        ImaeLayout.addView(imageView);


        numTv = new TextView(context);
        RelativeLayout.LayoutParams numParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Anchors numTv to the bottom-right of ImaeLayout, 16 in from the right, as white 20-size
        // text over the picture.
        numParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        numParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        numParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        numTv.setTextColor(getResources().getColor(R.color.white));
        numTv.setTextSize(20);
        numTv.setLayoutParams(numParams);
        ImaeLayout.addView(numTv);
        contentLin1.addView(ImaeLayout);
        contentLin1.addView(recyclerView);

        // An empty vertical host that setLineV fills with the grid.
        contentLin = new LinearLayout(context);
        contentLin.setOrientation(LinearLayout.VERTICAL);
        contentLin.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        ImaeOneLayout = new RelativeLayout(context);
        ImaeOneLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        numTv2 = new TextView(context);
        RelativeLayout.LayoutParams numParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        numParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        numParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        numParams2.rightMargin = TrackingCodes.dpInPixels.get(8);
        numTv2.setTextColor(getResources().getColor(R.color.white));
        numTv2.setTextSize(20);
        // Starts GONE and sits 8 in from the right, raised by 14 of bottom padding.
        numTv2.setVisibility(GONE);
        numTv2.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(14));
        numTv2.setLayoutParams(numParams2);


        // numTv2 is added after contentLin, so it is drawn above the grid.
        ImaeOneLayout.addView(contentLin);
        ImaeOneLayout.addView(numTv2);
        contentLin1.addView(ImaeOneLayout);
    }
    /**
     * 内容布局
     */
    public void initText() {
        // Creates the body text: selectable, at least 20 tall, using RippleUtils.secondaryTypeface
        // and size 16, placed 8 below the block above it.
        content = new NoScrollTextView(context);
        content.setId(R.id.tv_sc_content);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        content.setLayoutParams(params);
        content.setTextSize(16);
        content.setMinHeight(TrackingCodes.dpInPixels.get(20));
        content.setTypeface(RippleUtils.secondaryTypeface);
        // Adds 6 extra pixels between lines and keeps the line-height multiplier at 1.
        content.setLineSpacing(6, 1);

        content.setTextIsSelectable(true);
        content.setTextColor(getResources().getColor(R.color.color_333333));
        contentLin1.addView(content);
    }

    /**
     * 顶部布局
     */
    public void initTop() {
        // Builds a RelativeLayout chain: avatar, then name to its right, then the hidden tag
        // group, then the hidden pinned label. The follow button and the more icon both anchor to
        // the right edge.
        RelativeLayout imageLin = new RelativeLayout(context);
        LayoutParams imageParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(0, 0, 0, 0);
        imageLin.setLayoutParams(imageParams);

        headImage = new CircleImageView(context);
        headImage.setId(R.id.image_sc_head);
        // The avatar is 36 square and shows the default people image until outside code sets one.
        headImage.setLayoutParams(new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(36), TrackingCodes.dpInPixels.get(36)));
        headImage.setImageResource(R.mipmap.people);
        imageLin.addView(headImage);

        name = new TextView(context);
        name.setId(R.id.tv_sc_name);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
        // The RIGHT_OF rules refer to ids, so each anchor view needs its setId before the layout
        // pass.
        titleParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_sc_head);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        name.setLayoutParams(titleParams);
        name.setTextSize(15);
        name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        name.setTextColor(getResources().getColor(R.color.black));
        name.setText("昵称");
        imageLin.addView(name);

        // A small group holding the label and its icon, to the right of the name and GONE by
        // default.
        RelativeLayout lin_queation_tag = new RelativeLayout(context);
        lin_queation_tag.setId(R.id.lin_queation_tag);
        RelativeLayout.LayoutParams lin_queation_tag_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lin_queation_tag_params.leftMargin = TrackingCodes.dpInPixels.get(4);
        lin_queation_tag_params.addRule(RelativeLayout.CENTER_VERTICAL);
        lin_queation_tag_params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_name);
        lin_queation_tag.setLayoutParams(lin_queation_tag_params);
        imageLin.addView(lin_queation_tag);

        TextView tv_queation_tag = new TextView(context);
        tv_queation_tag.setId(R.id.tv_queation_tag);
        RelativeLayout.LayoutParams tv_queation_tag_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_queation_tag_params.leftMargin = TrackingCodes.dpInPixels.get(8);
        tv_queation_tag.setLayoutParams(tv_queation_tag_params);
        tv_queation_tag.setTextSize(11);
        tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
        tv_queation_tag.setTextColor(getResources().getColor(R.color.white));
        tv_queation_tag.setText("家庭教育指导师");
        // The 18-unit left padding leaves room inside the label's background for the icon. The
        // icon has no position rules, so it sits at the group's left edge, 6 in.
        tv_queation_tag.setPadding(TrackingCodes.dpInPixels.get(18), 0, TrackingCodes.dpInPixels.get(8), 0);
        tv_queation_tag.setGravity(Gravity.CENTER);
        lin_queation_tag.addView(tv_queation_tag);

        ImageView tv_qua_image = new ImageView(context);
        tv_qua_image.setId(R.id.image_queation_tag_icon);
        RelativeLayout.LayoutParams tv_qua_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_qua_image_params.leftMargin = TrackingCodes.dpInPixels.get(6);
        tv_qua_image.setLayoutParams(tv_qua_image_params);
        tv_qua_image.setImageResource(R.mipmap.education_tutor_icon);
        lin_queation_tag.addView(tv_qua_image);

        lin_queation_tag.setVisibility(GONE);


        topTv = new TextView(context);
        topTv.setId(R.id.tv_sc_top);
        RelativeLayout.LayoutParams topTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topTvParams.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        // The pinned label follows the tag group and starts GONE.
        topTvParams.addRule(RelativeLayout.RIGHT_OF, R.id.lin_queation_tag);
        topTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        topTv.setLayoutParams(topTvParams);
        topTv.setTextSize(12);
        topTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topTv.setTextColor(getResources().getColor(R.color.color_ff5050));
        topTv.setBackgroundResource(R.drawable.shape_round_color_ffead3_3);
        topTv.setText("置顶");
        topTv.setGravity(Gravity.CENTER);
        topTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(1));
        imageLin.addView(topTv);
        topTv.setVisibility(GONE);

        followRela = new FrameLayout(context);
        followRela.setId(R.id.rl_sc_follow);
        followRela.setVisibility(VISIBLE);
        // The follow container is 24 tall and aligned to the parent's right edge.
        RelativeLayout.LayoutParams rela_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(24));
        rela_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rela_params.setMargins(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), 0, 0);
        followRela.setLayoutParams(rela_params);

        TextView follow = new TextView(context);
        follow.setId(R.id.tv_sc_follow);
        FrameLayout.LayoutParams follow_params = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        follow_params.gravity = Gravity.CENTER;
        follow.setLayoutParams(follow_params);
        follow.setTextSize(12);
        follow.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        follow.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.question_expert_add), null, null, null);
        follow.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        follow.setText(R.string.question_follow);
        follow.setGravity(Gravity.CENTER);
        followRela.addView(follow);

        imageLin.addView(followRela);

        moreImage = new ImageView(context);
        moreImage.setId(R.id.image_sc_more);
        // Also right-aligned, in the same spot as followRela, but it starts GONE.
        RelativeLayout.LayoutParams moreImageParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        moreImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moreImageParams.setMargins(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), 0);
        moreImage.setLayoutParams(moreImageParams);
        moreImage.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
        moreImage.setImageResource(R.mipmap.question_follow_dian);
        moreImage.setVisibility(GONE);
        imageLin.addView(moreImage);

        contentLin1.addView(imageLin);
    }

    /**
     * 关联课程
     */
    public void relevancyCourse() {
        // Overwrites classLayout with a new card that stays GONE until outside code shows it.
        classLayout = new CurriculumCarView(context);
        LayoutParams carParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        carParams.topMargin=TrackingCodes.dpInPixels.get(8);
        classLayout.setLayoutParams(carParams);
        classLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        classLayout.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12));
        classLayout.setVisibility(GONE);
        contentLin1.addView(classLayout);
    }

    /**
     * 队列布局
     *
     * @param list 图片列表
     */
    public void setLineV(List<ImageInfo> list) {
        // Requires contentLin, so only a type 2 build may call this, and list must not be null. It
        // sizes a GridLayout from the image count, fills it with addTabTextView cells, and puts it
        // into contentLin in place of anything there before.
        Log.e("setLineV: ", "" + list.size());
        // y is the column count and h is the row count: 1x1 for fewer than 3 images, 2x2 for 3 to
        // 5, and 3x3 for 6 or more.
        int y = 1, h = 1;
        if (list.size() >= 3 && list.size() < 6) {
            y = 2;
            h = 2;
        }
        // c is the number of cells built: 0 for an empty list, 1 or 2 for one or two images, 3 for
        // three, 4 for four or five, and 6 for six or more, so a fifth image or anything past the
        // sixth is not shown.
        int c = Math.min(3, list.size());
        if (list.size() >= 4 && list.size() < 6) {
            c = 4;
        }
        if (list.size() >= 6) {
            c = 6;
        }
        if (list.size() >= 6) {
            y = 3;
            h = 3;
        }
        View view = null;
        GridLayout gridLayout = new GridLayout(context);
        gridLayout.setRowCount(h);
        gridLayout.setColumnCount(y);
        gridLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridLayout.setPadding(0, 0, 0, 0);
        for (int i = 0; i < c; i++) {
            // The weights passed for the first cell match the span that addTabTextView gives it: 1
            // by 2 for three images and 2 by 2 for six or more.
            if (i == 0) {
                Log.e("setAdapter: ", "0000");
                if (list.size() == 3) {
                    Log.e("setAdapter: ", "333333333333333null");
                    view = addTabTextView(i, 1, 2, list);
                    gridLayout.addView(view);
                } else if (list.size() >= 6) {
                    view = addTabTextView(i, 2, 2, list);
                    gridLayout.addView(view);
                } else {
                    view = addTabTextView(i, 1, 1, list);
                    gridLayout.addView(view);
                }
            } else {
                view = addTabTextView(i, 1, 1, list);
                gridLayout.addView(view);
            }
        }
        ImageView placeholder = new ImageView(context);
        placeholder.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentLin.addView(placeholder);
        // Clearing contentLin first means repeated calls replace the grid instead of stacking new
        // ones.
        contentLin.removeAllViews();
        contentLin.addView(gridLayout);
    }

    /**
     * Rebuilds the whole card for a new type while keeping isShowLeft. Fields set only by a branch
     * not taken this time keep their old, now detached views.
     */
    public void setType(int type) {
        // Required because init adds views to this without clearing anything itself.
        removeAllViews();
        this.type = type;
        init();
    }



    /**
     * The horizontal row that init creates on every build.
     */
    public LinearLayout allLayout;
    /**
     * Set by init for type 1 and by relevancyCourse for types 2 and 3; otherwise it keeps its old
     * value.
     */
    public CurriculumCarView classLayout;

    /**
     * Returns an unattached tag label with LinearLayout params, a right margin of 5, a rounded
     * background and red text; the caller adds it to a LinearLayout.
     */
    public TextView tagText(String strTime) {
        TextView time = new TextView(context);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        timeParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        time.setLayoutParams(timeParams);
        time.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        time.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        time.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        time.setTextSize(12);
        time.setText(strTime);
        return time;
    }


}
