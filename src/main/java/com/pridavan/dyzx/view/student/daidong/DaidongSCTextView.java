/*
 * Builds, entirely in code, one feed entry as a vertical LinearLayout: a horizontal row holding an
 * optional left date column and a weighted content column, followed by a divider line. init
 * decides the structure from two values that must be set before it runs. type picks what follows
 * the selectable text: 1 a visible course card, 2 image containers plus a hidden course card, 3 a
 * video cover plus a hidden course card, anything else text only. isShowLeft picks between the
 * left column (1) and the bottom action bar (0). Child views are public fields for callers to
 * fill; setLineV later builds the image grid from a list, and setType tears everything down and
 * rebuilds it.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.LineView;
import com.pridavan.dyzx.view.NoScrollTextView;
import com.pridavan.dyzx.view.student.ImageClassVipView;
import com.pridavan.dyzx.view.student.question.CurriculumCarView;

import java.io.Serializable;
import java.util.List;

import www.yishanxiang.R;

/**
 * 条目视图，按 type 显示文字、课程卡片、图片或视频
 */

public class DaidongSCTextView extends LinearLayout {


    /**
     * This class never assigns it: initLeft creates its year and month views as locals with the
     * same names, so they are reachable only through the ids tv_sc_year and tv_sc_month, and this
     * field stays null unless a caller sets it.
     */
    public TextView name;
    /**
     * Assigned only by initBottom, so it is null whenever isShowLeft is not 0.
     */
    public TextView time;
    public TextView shareText;
    public TextView commitText;
    public TextView starText;
    public NoScrollTextView content;
    /**
     * This and relativeLayout, classVipView, linearLayout, headImage, moreImage, nameText, people,
     * peopleText, sectionText, titleText and followRela get no value in this class and stay null
     * unless set from outside.
     */
    public TextView realPriceTxt;
    /**
     * A value of 1 shows the left date column and drops the bottom bar, and 0 shows the bottom bar
     * only; any other value shows neither. It must be set before init runs, which only the
     * three-argument constructor does.
     */
    public int isShowLeft;
    public RelativeLayout relativeLayout;
    public ImageClassVipView classVipView;
    /**
     * Created for types 1, 2 and 3: visible for type 1, added GONE by relevancyCourse for types 2
     * and 3, and null for any other type.
     */
    public CurriculumCarView classLayout;
    public CardView cardView;
    public LinearLayout linearLayout;
    public ImageView imageCover;
    /**
     * Holder that setLineV empties and refills with a GridLayout; it exists only after initImage
     * has run, that is, for type 2.
     */
    public LinearLayout contentLin;
    private Context context;
    /**
     * Within this class only init reads it, so assigning it directly changes nothing until setType
     * rebuilds the view.
     */
    public int type = 0;
    public LinearLayout allLayout;
    public LinearLayout leftLin;
    public LinearLayout contentLin1;
    public LinearLayout bottomLin;
    public LinearLayout shareLin;
    public LinearLayout commitLin;
    public LinearLayout starLin;
    /**
     * Container for the single-image case: a hidden ImageView with numTv overlaid at its
     * bottom-right corner.
     */
    public RelativeLayout ImaeLayout;
    public ImageView ivPause;
    /**
     * Grid widget from the ninegrid library, placed between ImaeLayout and ImaeOneLayout inside
     * contentLin1.
     */
    public NineGridView recyclerView;
    public ImageView imageView;
    public TextView numTv,numTv2;
    /**
     * Wraps contentLin with numTv2 overlaid at the bottom right, so a count can sit over the grid
     * that setLineV builds.
     */
    public RelativeLayout ImaeOneLayout;
    public LineView lineV;
    public CircleImageView headImage;
    public ImageView moreImage;
    public TextView nameText;
    public TextView people;
    public TextView peopleText;
    public TextView sectionText;
    public TextView titleText;
    public FrameLayout followRela;

    /**
     * Leaves isShowLeft at 0, so the entry gets the bottom action bar and no left column.
     */
    public DaidongSCTextView(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        init();
    }

    /**
     * tag becomes isShowLeft before init runs; this is the only constructor that can produce the
     * left column.
     */
    public DaidongSCTextView(Context context, int type,int tag) {
        super(context);
        this.context = context;
        this.type = type;
        this.isShowLeft=tag;
        init();
    }

    //初始化View
    private void init() {
        // Structure is built in display order: the row, then the divider, then inside contentLin1
        // the text, the type-specific block and the bottom bar. Each addView appends, so
        // reordering these calls reorders what appears on screen.
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // There is no bottom padding because allLayout carries its own 16 bottom margin above the
        // divider.
        this.setPadding(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), 0);
        this.setLayoutParams(layoutParams);


        allLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.bottomMargin = TrackingCodes.dpSizes.get(16);
        allLayout.setLayoutParams(layoutParams2);
        allLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(allLayout);
        // Added after allLayout, so the divider sits below the whole row, including the left
        // column.
        lineV = new LineView(context);
        this.addView(lineV);

        if (isShowLeft==1){
            leftLin = new LinearLayout(context);
            leftLin.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams3.rightMargin = TrackingCodes.dpSizes.get(12);
            leftLin.setLayoutParams(layoutParams3);
            leftLin.setGravity(Gravity.CENTER);
            allLayout.addView(leftLin);
            initLeft();
        }
        contentLin1 = new LinearLayout(context);
        contentLin1.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 lets the content column take all the width left after leftLin,
        // or the whole row when leftLin is absent.
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        contentLin1.setLayoutParams(layoutParams4);
        allLayout.addView(contentLin1);


        // Text comes first for every type, so content exists on every instance.
        initText();

        // Type 1 shows the course card at once; types 2 and 3 get the same card through
        // relevancyCourse, but hidden.
        if (type == 1) {
            classLayout = new CurriculumCarView(context);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams5.topMargin = TrackingCodes.dpSizes.get(8);
            classLayout.setLayoutParams(layoutParams5);
            classLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
            classLayout.setPadding(TrackingCodes.dpSizes.get(12), TrackingCodes.dpSizes.get(12), TrackingCodes.dpSizes.get(12),
                    TrackingCodes.dpSizes.get(12));

            contentLin1.addView(classLayout);
        }

        if (type == 2) {

            // The image containers are added before the hidden course card, so the card sits below
            // any pictures.
            initImage();
            relevancyCourse();
        }

        if (type == 3) {
            initVideo();
            relevancyCourse();
        }
        // The bottom bar is added last, so it closes the content column under any media.
        if (isShowLeft==0){
            initBottom();
        }

    }

    /**
     * Builds a vertical date column: the year text, the month/day text, then a strip one dpSizes
     * unit wide with a dotted background that stretches to the column height.
     */
    private void initLeft(){
        // This local shadows the name field; callers reach the view through R.id.tv_sc_year
        // instead.
        TextView name = new TextView(context);
        name.setId(R.id.tv_sc_year);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        name.setLayoutParams(layoutParams);
        name.setText("2020");
        name.setTextSize(13f);
        name.setTextColor(getResources().getColor(R.color.black_text));
        leftLin.addView(name);
        TextView time = new TextView(context);
        time.setId(R.id.tv_sc_month);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        time.setLayoutParams(layoutParams1);
        time.setText("08/10");
        time.setTextSize(11f);
        time.setTextColor(getResources().getColor(R.color.gray_light));
        leftLin.addView(time);

        View view = new View(context);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(TrackingCodes.dpSizes.get(1), ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams5);
        view.setBackgroundResource(R.mipmap.dotted_lin);
        leftLin.addView(view);
    }


    /**
     * Builds a flat CardView with rounded corners, 190 dp high, holding a full-width cover image
     * with a centered play icon on top of it.
     */
    private void initVideo() {
        cardView = new CardView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190));
        layoutParams.setMargins(0, TrackingCodes.dpSizes.get(8), 0, 0);
        cardView.setLayoutParams(layoutParams);
        cardView.setRadius(TrackingCodes.dpSizes.get(8));
        cardView.setCardElevation(0);
        contentLin1.addView(cardView);

        imageCover = new ImageView(context);
        imageCover.setId(R.id.video_image_cover);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AndroidUtilities.dpToPxCeil(190));
        imageCover.setLayoutParams(layoutParams1);
        cardView.addView(imageCover);

        // CardView lays out its children as a FrameLayout, so CENTER gravity places the icon in
        // the middle of the cover; adding it second draws it above the cover.
        ivPause = new ImageView(context);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER;
        ivPause.setLayoutParams(layoutParams2);
        ivPause.setVisibility(VISIBLE);
        ivPause.setBackgroundResource(R.mipmap.item_play_icon);
        cardView.addView(ivPause);

    }

    /**
     * Builds the action row: a time label with weight 1 takes the free width and pushes the share,
     * comment and like clusters to the right, each cluster an icon plus a count text. It appends
     * to contentLin1, so it must run after the text and media blocks.
     */
    public void initBottom() {
        bottomLin = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(0, TrackingCodes.dpSizes.get(16), 0, 0);
        bottomLin.setGravity(Gravity.CENTER_VERTICAL);
        bottomLin.setLayoutParams(layoutParams5);

        // Assigns the time field; when isShowLeft is not 0 this never runs and time stays null.
        time = new TextView(context);
        time.setId(R.id.tv_sc_time);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        time.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams10.rightMargin = TrackingCodes.dpSizes.get(5);
        time.setLayoutParams(layoutParams10);
        time.setTextSize(12);
        time.setTextColor(getResources().getColor(R.color.color_999999));
        time.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(3));
        time.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_ia_time_icon, 0, 0, 0);
        bottomLin.addView(time);
        time.setText("1小时前");

        shareLin = new LinearLayout(context);
        shareLin.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams7.rightMargin = TrackingCodes.dpSizes.get(24);
        shareLin.setLayoutParams(layoutParams7);
        shareLin.setOrientation(LinearLayout.HORIZONTAL);
        ImageView shareIco = new ImageView(context);
        shareIco.setId(R.id.tv_share_icon);
        shareIco.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        shareIco.setImageResource(R.mipmap.share_list_icon);
        shareLin.addView(shareIco);

        shareText = new TextView(context);
        shareText.setId(R.id.tv_sc_share);
        shareText.setTextSize(12);
        shareText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        shareText.setPadding(TrackingCodes.dpSizes.get(4), 0, 0, 0);
        shareLin.addView(shareText);
        bottomLin.addView(shareLin);

        commitLin = new LinearLayout(context);
        commitLin.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams8.rightMargin = TrackingCodes.dpSizes.get(24);
        commitLin.setLayoutParams(layoutParams8);
        commitLin.setOrientation(LinearLayout.HORIZONTAL);
        ImageView commitIco = new ImageView(context);
        commitIco.setId(R.id.tv_msg_icon);
        commitIco.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        commitIco.setImageResource(R.mipmap.anwser_icon);
        commitLin.addView(commitIco);

        commitText = new TextView(context);
        commitText.setId(R.id.tv_sc_commit);
        commitText.setTextSize(12);
        commitText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        commitText.setPadding(TrackingCodes.dpSizes.get(4), 0, 0, 0);
        commitLin.addView(commitText);

        bottomLin.addView(commitLin);

        starLin = new LinearLayout(context);
        starLin.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        starLin.setLayoutParams(layoutParams9);
        starLin.setOrientation(LinearLayout.HORIZONTAL);
        // Starts with the like_icon_off image; any code that shows another state must replace it.
        starImg = new ImageView(context);
        starImg.setId(R.id.tv_givelike_icon);
        starImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(15, 15));
        starImg.setImageResource(R.mipmap.like_icon_off);
        starLin.addView(starImg);

        starText = new TextView(context);
        starText.setId(R.id.tv_sc_star);
        starText.setTextSize(12);
        starText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        starText.setPadding(TrackingCodes.dpSizes.get(4), 0, 0, 0);
        starLin.addView(starText);
        bottomLin.addView(starLin);

        contentLin1.addView(bottomLin);
    }

    /**
     * Assigned only in initBottom, so it is null when the bottom bar is not built.
     */
    public ImageView starImg;

    /**
     * Creates all image containers up front, in this order inside contentLin1: ImaeLayout (single
     * image, hidden), the NineGridView, then ImaeOneLayout wrapping contentLin. Which of them
     * shows content is up to the caller and setLineV.
     */
    public void initImage() {
        recyclerView = new NineGridView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = TrackingCodes.dpSizes.get(6);
        recyclerView.setLayoutParams(layoutParams3);

        ImaeLayout=new RelativeLayout(context);
        ImaeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpSizes.get(6);
        imageView.setLayoutParams(params);
        imageView.setId(R.id.image_circle_single_pic);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Hidden at creation; a caller must make it visible to use the single-image layout.
        imageView.setVisibility(View.GONE);
        ImaeLayout.addView(imageView);
        numTv=new TextView(context);
        RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom-right alignment with a right margin places the count text over the image corner.
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params1.rightMargin=TrackingCodes.dpSizes.get(16);
        numTv.setTextColor(getResources().getColor(R.color.white));
        numTv.setTextSize(20);
        numTv.setLayoutParams(params1);
        ImaeLayout.addView(numTv);
        contentLin1.addView(ImaeLayout);
        contentLin1.addView(recyclerView);

        contentLin = new LinearLayout(context);
        contentLin.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLin.setLayoutParams(layoutParams2);
        ImaeOneLayout=new RelativeLayout(context);
        ImaeOneLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        numTv2=new TextView(context);
        RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.rightMargin=TrackingCodes.dpSizes.get(8);
        numTv2.setTextColor(getResources().getColor(R.color.white));
        numTv2.setTextSize(20);
        // Hidden until a caller shows a count over the grid; the bottom padding lifts it above the
        // lower edge.
        numTv2.setVisibility(GONE);
        numTv2.setPadding(0,0,0,TrackingCodes.dpSizes.get(14));
        numTv2.setLayoutParams(params2);
        ImaeOneLayout.addView(contentLin);
        ImaeOneLayout.addView(numTv2);
        contentLin1.addView(ImaeOneLayout);
    }

    /**
     * Adds the selectable body text; the minimum height keeps the row from collapsing when the
     * text is empty.
     */
    public void initText() {

        content = new NoScrollTextView(context);
        content.setId(R.id.tv_sc_content);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(layoutParams);
        content.setTextSize(16);
        content.setMinHeight(TrackingCodes.dpSizes.get(20));
        content.setTypeface(RippleUtils.secondaryTypeface);
        // Adds 6 extra pixels between lines on top of normal spacing, since the multiplier is 1.
        content.setLineSpacing(6, 1f);
        content.setTextIsSelectable(true);
        content.setTextColor(getResources().getColor(R.color.color_333333));
        contentLin1.addView(content);
    }

    /**
     * Builds the same course card as type 1 but adds it GONE, so callers must make it visible to
     * show it.
     */
    public void relevancyCourse() {
        classLayout = new CurriculumCarView(context);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams5.topMargin = TrackingCodes.dpSizes.get(8);
        classLayout.setLayoutParams(layoutParams5);
        classLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        classLayout.setPadding(TrackingCodes.dpSizes.get(12), TrackingCodes.dpSizes.get(12), TrackingCodes.dpSizes.get(12),
                TrackingCodes.dpSizes.get(12));

        classLayout.setVisibility(GONE);
        contentLin1.addView(classLayout);

    }

    /**
     * 按图片数量重新整理图片网格布局
     */

    public void setLineV(final List<ImageInfo> imageInfo){
        // The list size sets the grid shape. An empty list gives a one-row, one-column grid with
        // no cells. One or two images also set one row and one column. Three images give 2x2 with
        // the first image spanning both rows. Four or five show only the first 4 in 2x2. Six or
        // more show only the first 6 in 3x3 with the first spanning 2x2. A null list throws here,
        // and contentLin exists only after initImage.
        Log.e("setLineV: ",imageInfo.size()+"");
        // rowNum ends up as the column count and lineNum as the row count; see the two setters
        // below.
        int rowNum=1;
        int lineNum=2;
        if (imageInfo.size()>=3&&imageInfo.size()<6){
            rowNum=2;
        }else {
            lineNum=1;
        }
        // Caps the number of cells: at most 3 below four images, 4 for four or five, and 6 for six
        // or more, so extra images are not drawn.
        int imageNum=Math.min(3,imageInfo.size());
        if (imageInfo.size()>=4&&imageInfo.size()<6){
            imageNum=4;
        }
        if (imageInfo.size()>=6){
            imageNum=6;

        }
        // Overrides the else branch above, which had set lineNum to 1 for this size as well.
        if (imageInfo.size()>=6){
            rowNum=3;
            lineNum=3;
        }
        GridLayout gridLayout=new GridLayout(context);

        gridLayout.setRowCount(lineNum);

        gridLayout.setColumnCount(rowNum);

        gridLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridLayout.setPadding(0,0,0,0);
        // Only the first cell gets a span choice. The span that takes effect comes from the specs
        // inside addTabTextView, keyed on the same list size, so the two places must change
        // together.
        for (int i = 0; i < imageNum; i++) {
            final int position=i;
            if (i==0){
                Log.e("setAdapter: ","0000");
                if (imageInfo.size()==3){
                    Log.e("setAdapter: ","333333333333333null");
                    gridLayout.addView(addTabTextView(position,1,2,imageInfo));
                }else if (imageInfo.size()>=6){
                    gridLayout.addView(addTabTextView(position,2,2,imageInfo));
                }else {
                    gridLayout.addView(addTabTextView(position,1,1,imageInfo));
                }
            }else {
                gridLayout.addView(addTabTextView(position,1,1,imageInfo));
            }
        }
        ImageView imageView1=new ImageView(context);
        imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLin.addView(imageView1);
        // removeAllViews clears the grid from any earlier call, so calling setLineV again replaces
        // the grid instead of stacking a second one.
        contentLin.removeAllViews();
        contentLin.addView(gridLayout);

    }

    /**
     * Builds one clickable thumbnail cell whose height is derived from the screen width: the full
     * width for one or two images, and (width minus dpSizes.get(35)) halved for 3 to 5 or divided
     * by 3 for six or more. For example, a 1080-pixel screen with a 105-pixel entry gives (1080 -
     * 105) / 2 = 487 for four images.
     */
    private View addTabTextView(final int position,float columnSize,float rowSize,final List<ImageInfo> imageInfo){

        GridLayout.Spec rowSpec = GridLayout.spec(
                GridLayout.UNDEFINED);

        // The default column spec with span 2 is always replaced by one of the branches below.
        GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        ImageView line=new ImageView(context);
        line.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int parentWidth = ScreenUtils2.getScreenWidth(context);
        if (imageInfo.size()>=3&&imageInfo.size()<6) {
            parentWidth = (parentWidth - TrackingCodes.dpSizes.get(35) ) / 2;
        }
        if (imageInfo.size()>=6){
            parentWidth=(parentWidth-TrackingCodes.dpSizes.get(35))/3;

        }
        GridLayout.LayoutParams listLineParams = new GridLayout.LayoutParams();
        listLineParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        listLineParams.setMargins(TrackingCodes.dpSizes.get(3),TrackingCodes.dpSizes.get(3),TrackingCodes.dpSizes.get(3),TrackingCodes.dpSizes.get(3));
        listLineParams.height = parentWidth;
        if(position==0){
            Log.e("setAdapter: ","0000");
            if (imageInfo.size()==3){
                Log.e("setAdapter: ","333333333333333null");
                // For exactly three images the first cell is pinned to column 0 and spans rows 0
                // and 1, so the other two stack in the second column.
                columnSpec = GridLayout.spec(0, 1, 1f);
                rowSpec = GridLayout.spec(0, 2, 2f);
            }else if (imageInfo.size()>=6){
                // For six or more the first cell takes the top-left 2x2 block, and auto placement
                // puts the other five in the last column and the bottom row of the 3x3 grid.
                columnSpec = GridLayout.spec(0, 2, 1f);
                rowSpec = GridLayout.spec(0, 2, 1f);

            }else {
                // Every other cell uses auto placement with weight 1, so the cells share the free
                // width equally.
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            }

        }else {
            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        }
        listLineParams.columnSpec = columnSpec;
        listLineParams.rowSpec = rowSpec;

        line.setLayoutParams(listLineParams);
        // A tap opens ImagePreviewActivity at this cell's index and passes the whole list, so the
        // preview can move between all images, including any the grid did not draw.
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to the GrowingIO autotrack SDK before handling it.
                ViewClickInjector.viewOnClick(this, view);
                // The cached string is forwarded under the same key, next to the preview extras.
                String img= CacheStore.getStringValue("saveQzImg");
                Intent intent = new Intent(context, ImagePreviewActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("saveQzImg", img);
                // The cast requires the caller's List to be Serializable, as an ArrayList is;
                // otherwise a ClassCastException is thrown when the cell is tapped.
                bundle.putSerializable("IMAGE_INFO",
                        (Serializable)imageInfo);
                bundle.putInt("CURRENT_ITEM",
                        position);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = TrackingCodes.dpSizes.get(6);
        imageView.setLayoutParams(params);
        imageView.setId(R.id.image_circle_single_pic);
        imageView.setBackgroundColor(getResources().getColor(R.color.color_e24e4e));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(View.GONE);
        // Loads the thumbnail URL of the entry at position into the cell; setLineV keeps position
        // in range, because imageNum never exceeds the list size.
        GlideImageUtils.getInstance().loadDrawable(context,imageInfo.get(position).getThumbnailUrl(),line);
        return line;
    }


    /**
     * Rebuilds from scratch: removeAllViews drops every child, then init recreates them, so every
     * child field points to a new view and references held earlier are detached. isShowLeft keeps
     * its value.
     */
    public void setType(int type) {
        removeAllViews();
        this.type = type;
        init();
    }

    /**
     * Returns a rounded tag label that has no parent yet, with a right margin of 5 from dpSizes
     * for use inside a LinearLayout; the caller must add it to a parent.
     */
    public TextView tagText(String content) {
        TextView tx = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, TrackingCodes.dpSizes.get(5), 0);
        tx.setLayoutParams(layoutParams);
        tx.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tx.setPadding(TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(3), TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(2));
        tx.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tx.setTextSize(12);
        tx.setText(content);
        return tx;
    }


}
