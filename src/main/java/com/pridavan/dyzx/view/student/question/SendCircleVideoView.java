/*
 * Builds a scrolling form entirely in code, with no layout XML. It has a text box limited to 50
 * characters with a live counter, a video area with three stacked states (an add-video panel, a
 * chosen-video thumbnail with a play icon, and a cover image), and a course card with a selector
 * row. Every constructor calls init, which runs createView once. createView builds the parts top
 * to bottom, and later parts place themselves with RelativeLayout rules that point at ids set on
 * earlier ones. The video item, the cover item and the course details start GONE. Nothing in the
 * class changes that later, so other code must use the public fields to show or fill them.
 */
package com.pridavan.dyzx.view.student.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

/**
 * The only direct child is the NestedScrollView added in createView. Every inner view is made once
 * per instance and is never rebuilt.
 */
public class SendCircleVideoView extends RelativeLayout {

    /**
     * init assigns this before createView runs. Every builder method reads it, so that order must
     * be kept.
     */
    private Context mContext;
    /**
     * A LengthFilter caps this at MAX_INPUT_NMB characters. The counter watcher from
     * textEdtInputLinister is attached to it.
     */
    public EditText textEdt;
    private RelativeLayout parentRlay;
    private RelativeLayout videoRlay;
    /**
     * This panel is visible from the start. videoItemRlay and coverItemRlay start GONE, and all
     * three are children of videoRlay.
     */
    public RelativeLayout videoAddRlay;
    public RelativeLayout videoItemRlay, coverItemRlay;
    /**
     * Both images carry the id mine_family_video_iv, but each sits in its own container. A
     * RelativeLayout rule resolves ids only among siblings, so each banner's ALIGN_BOTTOM finds
     * the image in its own parent.
     */
    public RoundedImagView itemVideoIv, itemCoverVideoIv;
    public ImageView itemPlayVideoIv;
    /**
     * These banners are overlaid on the bottom edge of their images.
     */
    public TextView bottomPrTv, bottomCoverPrTv;


    /**
     * The selector row stays visible, while classLayout (the course details) starts GONE.
     */
    public RelativeLayout chooseLayout;
    public TextView chooseText, chooseTitleText;
    public LinearLayout voiceLayout, lableLin;
    public TextView sectionText, peopleText, curriculumTitle, nameText;
    /**
     * This sits at the right of classLayout, below the course title.
     */
    public ImageClassVipView vipView;
    public RelativeLayout classLayout;


    /**
     * All four constructors call super and then init, so code-built and XML-inflated instances get
     * the same view tree.
     */
    public SendCircleVideoView(Context context) {
        super(context);
        init(context);

    }

    public SendCircleVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendCircleVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SendCircleVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * init must run after super, because createView adds children to this view and reads mContext.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Builds the outer scroll container and the input box, then the video states and the course
     * card. The order matters because later rules point at ids set earlier: videoRlay sits below
     * the input box, and the course card sits below videoRlay.
     */
    @SuppressLint("WrongConstant")
    private void createView() {
        // 本身最外层容器
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // A NestedScrollView takes a single direct child, so all content goes into parentRlay.
        // OVER_SCROLL_NEVER turns off the edge overscroll effect.
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(nestedScrollView);

        parentRlay = new RelativeLayout(mContext);
        nestedScrollView.addView(parentRlay, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        //行为输入框
        int recordHeight = ((ScreenUtils2.getScreenWidth(mContext)) - TrackingCodes.dpInPixels.get(30)) * 194 / 345;

        // Its height is recordHeight, computed just above. Subtracting the 30 passed to dpInPixels
        // matches the two side margins of 15 set below, so the box keeps a 345:194 width-to-height
        // ratio.
        RelativeLayout recordParentRlay = new RelativeLayout(mContext);
        recordParentRlay.setId(R.id.mine_family_rocord_parent_rlay);
        RelativeLayout.LayoutParams reParams = new LayoutParams(LayoutParams.MATCH_PARENT, recordHeight);
        reParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        reParams.topMargin = TrackingCodes.dpInPixels.get(20);
        reParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        recordParentRlay.setLayoutParams(reParams);
        recordParentRlay.setBackgroundResource(R.drawable.shape_family_edit_bg);
        // The top padding is 0 because the EditText adds its own top padding of 10, taken from
        // dpInPixels.
        recordParentRlay.setPadding(TrackingCodes.dpInPixels.get(13), 0, TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(13));
        parentRlay.addView(recordParentRlay);

        textEdt = new EditText(mContext);
        textEdt.setId(R.id.mine_family_rocord_edit);
        // LengthFilter keeps the text at 50 characters or fewer. A paste that would go over is cut
        // to what fits.
        textEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        textEdt.setGravity(Gravity.TOP);
        textEdt.setHint(R.string.family_add_record_edt_hint);
        textEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        textEdt.setTextSize(15);
        // Clearing the background removes the EditText's default underline, so only the rounded
        // shape of recordParentRlay is drawn.
        textEdt.setBackground(null);
        textEdt.setLineSpacing(1f, 1.1f);
        textEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        LayoutParams textEdParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textEdt.setLayoutParams(textEdParams);
        // The field fills the whole box while the counter is drawn over its bottom end. The extra
        // bottom padding keeps typed lines from running under the counter.
        textEdt.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(20));
        recordParentRlay.addView(textEdt);

        TextView numbersTextView = new TextView(mContext);
        numbersTextView.setId(R.id.mine_family_rocord_nmb_tv);
        numbersTextView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        numbersTextView.setTextSize(12);
        // This starts as "0/50" to match the empty field. The watcher rewrites it after each
        // change.
        numbersTextView.setText("0/" + MAX_INPUT_NMB);
        // The helper gets margins 0, 8, 0, 0. With the bottom and end rules this pins the counter
        // to the lower end corner, inside the parent's padding.
        RelativeLayout.LayoutParams linParam = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        linParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linParam.addRule(RelativeLayout.ALIGN_PARENT_END);
        recordParentRlay.addView(numbersTextView, linParam);
        //输入框监听事件
        textEdtInputLinister(numbersTextView, textEdt);

        //视频状态
        videoRlay = new RelativeLayout(mContext);
        // The BELOW rule below uses the id given to recordParentRlay, so the video area always
        // starts under the input box.
        videoRlay.setId(R.id.mine_family_video_rlay);
        LayoutParams vidParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        vidParams.addRule(RelativeLayout.BELOW, R.id.mine_family_rocord_parent_rlay);
        videoRlay.setLayoutParams(vidParams);
        parentRlay.addView(videoRlay);

        //默认添加视频
        defaultVideoItemAddIv();
        //添加视频状态
        videoItemView();
        //更换封面状态
        coverItemView();

        /*
         *课程小视图
         * */
        initCurriculum();

    }

    /**
     * Builds the cover state. It is GONE at first and is placed below videoItemRlay through that
     * container's id, mine_family_video_sub_rlay.
     */
    private void coverItemView() {
        // The height formula is the same as the input box. For example, with a 1080-pixel screen
        // and dpInPixels.get(30) at 90, (1080 - 90) * 194 = 192060, and 192060 / 345 = 556 after
        // integer division. Multiplying before dividing keeps the result from being truncated to a
        // smaller value.
        int recordHeight = ((ScreenUtils2.getScreenWidth(mContext)) - TrackingCodes.dpInPixels.get(30)) * 194 / 345;
        coverItemRlay = new RelativeLayout(mContext);
        LayoutParams reParams = new LayoutParams(LayoutParams.MATCH_PARENT, recordHeight);
        reParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        reParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        reParams.topMargin = TrackingCodes.dpInPixels.get(15);
        // This rule only works because videoItemView, which runs before this method, sets that id
        // on videoItemRlay.
        reParams.addRule(RelativeLayout.BELOW, R.id.mine_family_video_sub_rlay);
        coverItemRlay.setLayoutParams(reParams);
        coverItemRlay.setVisibility(GONE);
        videoRlay.addView(coverItemRlay);

        itemCoverVideoIv = new RoundedImagView(mContext);
        itemCoverVideoIv.setId(R.id.mine_family_video_iv);
        itemCoverVideoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams itemParentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        itemCoverVideoIv.setLayoutParams(itemParentParams);
        // This later FIT_XY replaces the CENTER_CROP set above, so the image is stretched to fill
        // the rounded box.
        itemCoverVideoIv.setScaleType(ImageView.ScaleType.FIT_XY);
        itemCoverVideoIv.setCornerRadius(3);
        coverItemRlay.addView(itemCoverVideoIv);

        bottomCoverPrTv = new TextView(mContext);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Aligning the banner's bottom to the image puts it over the bottom of the image. Its
        // semi-transparent background keeps the image visible through it.
        bottomParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mine_family_video_iv);
        bottomCoverPrTv.setLayoutParams(bottomParams);
        bottomCoverPrTv.setText("更换封面图");
        bottomCoverPrTv.setTextSize(12);
        bottomCoverPrTv.setGravity(Gravity.CENTER);
        bottomCoverPrTv.setBackgroundResource(R.drawable.shape_round_box_70000000_3);
        bottomCoverPrTv.setPadding(0, TrackingCodes.dpInPixels.get(7), 0, TrackingCodes.dpInPixels.get(7));
        bottomCoverPrTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        coverItemRlay.addView(bottomCoverPrTv);

    }

    /**
     * Builds the chosen-video state. It holds a thumbnail, a "change video" banner at the bottom
     * and a play icon in the centre. The whole state starts GONE.
     */
    private void videoItemView() {
        int recordHeight = ((ScreenUtils2.getScreenWidth(mContext)) - TrackingCodes.dpInPixels.get(30)) * 194 / 345;
        videoItemRlay = new RelativeLayout(mContext);
        // coverItemView's BELOW rule refers to this id, so it must be set before that method adds
        // its container.
        videoItemRlay.setId(R.id.mine_family_video_sub_rlay);
        LayoutParams reParams = new LayoutParams(LayoutParams.MATCH_PARENT, recordHeight);
        reParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        reParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        reParams.topMargin = TrackingCodes.dpInPixels.get(15);
        videoItemRlay.setLayoutParams(reParams);
        videoItemRlay.setVisibility(GONE);
        videoRlay.addView(videoItemRlay);

        itemVideoIv = new RoundedImagView(mContext);
        itemVideoIv.setId(R.id.mine_family_video_iv);
        itemVideoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams itemParentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        itemVideoIv.setLayoutParams(itemParentParams);
        // As in the cover image, FIT_XY overrides the CENTER_CROP set two lines earlier.
        itemVideoIv.setScaleType(ImageView.ScaleType.FIT_XY);
        itemVideoIv.setCornerRadius(3);
        videoItemRlay.addView(itemVideoIv);

        bottomPrTv = new TextView(mContext);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mine_family_video_iv);
        bottomPrTv.setLayoutParams(bottomParams);
        bottomPrTv.setText("更换视频");
        bottomPrTv.setTextSize(12);
        bottomPrTv.setGravity(Gravity.CENTER);
        bottomPrTv.setBackgroundResource(R.drawable.shape_round_box_70000000_3);
        bottomPrTv.setPadding(0, TrackingCodes.dpInPixels.get(7), 0, TrackingCodes.dpInPixels.get(7));
        bottomPrTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        videoItemRlay.addView(bottomPrTv);

        itemPlayVideoIv = new ImageView(mContext);
        LayoutParams vipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Together with CENTER_HORIZONTAL it centres the play icon over
        // the thumbnail.
        vipParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        vipParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        itemPlayVideoIv.setLayoutParams(vipParams);
        // This padding (3 on top, 14 on the right) moves the drawn icon slightly down and left of
        // the exact centre that the two rules give.
        itemPlayVideoIv.setPadding(0, TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(14), 0);
        itemPlayVideoIv.setImageResource(R.mipmap.video_play_icon);
        videoItemRlay.addView(itemPlayVideoIv);

    }

    /**
     * Builds the add-video panel. It has no BELOW rule, so it sits at the top of videoRlay, in the
     * same spot as videoItemRlay. It is added first, so sibling views added later are drawn over
     * it.
     */
    private void defaultVideoItemAddIv() {
        int recordHeight = ((ScreenUtils2.getScreenWidth(mContext)) - TrackingCodes.dpInPixels.get(30)) * 194 / 345;
        videoAddRlay = new RelativeLayout(mContext);
        LayoutParams reParams = new LayoutParams(LayoutParams.MATCH_PARENT, recordHeight);
        reParams.topMargin = TrackingCodes.dpInPixels.get(15);
        reParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        reParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        videoAddRlay.setLayoutParams(reParams);
        videoAddRlay.setBackgroundResource(R.mipmap.add_video_bg);
        videoRlay.addView(videoAddRlay);

        TextView addTv = new TextView(mContext);
        addTv.setId(R.id.mine_family_rocord_default_add_tv);
        LayoutParams atParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        atParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        atParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addTv.setLayoutParams(atParams);
        // The icon is set as a top compound drawable, so it stacks above the label. Both stay
        // centred in the panel because of the two centring rules.
        addTv.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.mipmap.add_video_icon), null, null);
        addTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(12));
        addTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_dbdbdb));
        addTv.setTextSize(18);
        addTv.setText("添加短视频");
        videoAddRlay.addView(addTv);
    }

    /**
     * This is a constant expression, so every use reads 50, even uses written earlier in the file.
     * The input filter and both counter strings depend on it.
     */
    private final int MAX_INPUT_NMB = 50;

    /**
     * Keeps the counter TextView in step with the EditText's length. Only onTextChanged does any
     * work.
     */
    private void textEdtInputLinister(TextView tv, EditText edt) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is read from the field rather than from the callback argument. Both
                // hold the same content at this point. For example, after 12 characters are typed
                // the counter shows "12/50". Text set in code also fires this, so setText keeps
                // the counter correct.
                String str = edt.getText().toString();
                tv.setText(str.length() + "/" + MAX_INPUT_NMB);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    //初始化课程数据
    private void initCurriculum(){
        // Builds the bottom card. It holds a selector row that is always shown and a course-detail
        // block that is hidden at first. The detail views are placed by RelativeLayout rules
        // anchored on the title's id.
        LinearLayout mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setId(R.id.mine_family_bottom_lly);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin of 50 separates the card from the video area above it. The card is placed
        // under videoRlay through that container's id.
        params.addRule(RelativeLayout.BELOW, R.id.mine_family_video_rlay);
        params.topMargin = TrackingCodes.dpInPixels.get(50);
        params.bottomMargin = TrackingCodes.dpInPixels.get(15);
        params.leftMargin = TrackingCodes.dpInPixels.get(13);
        params.rightMargin = TrackingCodes.dpInPixels.get(13);
        mLinearLayout.setLayoutParams(params);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setBackgroundResource(R.drawable.shape_round_question_answer_choose);
        parentRlay.addView(mLinearLayout);

        // In this row the title is pinned to the left, and the current choice is pinned to the
        // right and centred vertically.
        chooseLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams chooseParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        chooseLayout.setLayoutParams(chooseParams);
        chooseLayout.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10));
        mLinearLayout.addView(chooseLayout);

        chooseTitleText = new TextView(mContext);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        chooseTitleText.setLayoutParams(titleParams);
        chooseTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        chooseTitleText.setTextSize(12);
        chooseTitleText.setText(R.string.selector_title);
        chooseLayout.addView(chooseTitleText);

        chooseText = new TextView(mContext);
        RelativeLayout.LayoutParams otherParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        otherParams.addRule(RelativeLayout.CENTER_VERTICAL);
        otherParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        chooseText.setLayoutParams(otherParams);
        chooseText.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        chooseText.setTextSize(12);
        chooseText.setGravity(Gravity.CENTER);
        chooseText.setText(R.string.selector1);
        chooseText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        // Relative placement puts the arrow at the end side of the text, which becomes the left
        // side in right-to-left locales.
        chooseText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.course_item_right, 0);
        chooseLayout.addView(chooseText);

        // The course details start GONE, so at first only the selector row shows.
        classLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams voiceParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        classLayout.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(12));
        classLayout.setLayoutParams(voiceParams);
        classLayout.setVisibility(GONE);
        mLinearLayout.addView(classLayout);

        // The title has no rules, so it sits at the top left. The name, section and VIP views all
        // anchor below the id tv_sc_title. It wraps to at most 2 lines and adds an ellipsis at the
        // end.
        curriculumTitle = new TextView(mContext);
        curriculumTitle.setId(R.id.tv_sc_title);
        LinearLayout.LayoutParams title2Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        curriculumTitle.setLayoutParams(title2Params);
        curriculumTitle.setTextSize(16);
        curriculumTitle.setTextColor(getResources().getColor(R.color.black));
        curriculumTitle.setMaxLines(2);
        curriculumTitle.setEllipsize(TextUtils.TruncateAt.END);
        curriculumTitle.setText("您是合格的家长吗(家长自测40问)");
        classLayout.addView(curriculumTitle);

        nameText = new TextView(mContext);
        nameText.setId(R.id.tv_sc_teacher_name);
        LayoutParams c2Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The name and the section share one line under the title. The section is placed to the
        // right of this view through its id.
        c2Params.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        c2Params.topMargin = TrackingCodes.dpInPixels.get(12);
        nameText.setLayoutParams(c2Params);
        nameText.setTextSize(13);
        nameText.setTextColor(getResources().getColor(R.color.black));
        nameText.setText("王明");
        classLayout.addView(nameText);

        sectionText = new TextView(mContext);
        sectionText.setId(R.id.tv_sc_section);
        LayoutParams scParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        scParams.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        // The left margin of 10 separates the section text from the name.
        scParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        scParams.topMargin = TrackingCodes.dpInPixels.get(12);
        scParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        sectionText.setLayoutParams(scParams);
        sectionText.setTextSize(13);
        sectionText.setTextColor(getResources().getColor(R.color.black));
        sectionText.setText(R.string.sc_sections);
        classLayout.addView(sectionText);

        lableLin = new LinearLayout(mContext);
        lableLin.setId(R.id.lin_sc_tag);
        lableLin.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams c4Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The tag row hangs below the section text, so the section's id must be set first.
        c4Params.addRule(RelativeLayout.BELOW, R.id.tv_sc_section);
        c4Params.topMargin = TrackingCodes.dpInPixels.get(5);
        lableLin.setLayoutParams(c4Params);
        classLayout.addView(lableLin);

        // Each tagText call returns a new view that has not been added anywhere, so it is added to
        // the tag row here.
        lableLin.addView(tagText("哈哈"));
        lableLin.addView(tagText("亲子教育"));

        peopleText = new TextView(mContext);
        peopleText.setId(R.id.tv_sc_people);
        LayoutParams c3Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The people count is pinned to the bottom of classLayout, not to another view, so it does
        // not shift when the tag row grows.
        c3Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        c3Params.topMargin = TrackingCodes.dpInPixels.get(8);
        peopleText.setLayoutParams(c3Params);
        peopleText.setTextSize(13);
        peopleText.setTextColor(getResources().getColor(R.color.color_adadad));
        peopleText.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.question_follow_play), null, null, null);
        peopleText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        peopleText.setText(R.string.sc_people_study);
        classLayout.addView(peopleText);

        vipView = new ImageClassVipView(mContext);
        // The VIP view has a fixed size of 100 by 58 from dpInPixels. It sits at the right edge,
        // below the title, on the same line as the name and section.
        RelativeLayout.LayoutParams vipParams1 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(100),
                TrackingCodes.dpInPixels.get(58));
        vipParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vipParams1.addRule(RelativeLayout.BELOW,R.id.tv_sc_title);
        vipParams1.topMargin = TrackingCodes.dpInPixels.get(12);
        vipView.setLayoutParams(vipParams1);
        classLayout.addView(vipView);

    }

    /**
     * Makes a small pill-shaped label for the tag row. It uses LinearLayout params to match that
     * container. The caller must add the returned view, because this method attaches it nowhere.
     */
    public TextView tagText(String content) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right margin of 5 spaces the tags apart when several are added in a row.
        params.setMargins(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.shape_round_bg_50);
        textView.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_acadaf));
        textView.setTextSize(8);
        textView.setText(content);

        return textView;
    }
}
