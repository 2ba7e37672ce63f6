/*
 * Builds, entirely in code, a white form for writing a post. It has a rounded text box with a
 * 2000-character cap and a live "n/2000" counter in its corner. Below the box sit a three-column
 * grid list, a hidden course card and a hidden expert row, all anchored with BELOW rules to the
 * text box's id. Most child views are public fields that callers fill, show or hide; tagText makes
 * label chips for lableLin. The add tile forwards clicks to the listener set through
 * setiFamilyAddRecordOnClickListener, and imgsItemView inserts a picture tile for a Bundle URL in
 * front of a given row.
 */
package com.pridavan.dyzx.view.student.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

public class SendCircleImgView extends RelativeLayout {

    /**
     * Set by init before createView runs, because every builder method reads it.
     */
    private Context mContext;

    /**
     * Public so callers can read the typed text; its length is capped by a LengthFilter of
     * MAX_INPUT_NMB characters.
     */
    public EditText textEdt;

    public RelativeLayout classLayout;
    public ImageClassVipView vipView;
    public TextView curriculumTitle, nameText, sectionText, peopleText;

    //编辑输入帮助最大输入字数
    private final int MAX_INPUT_NMB = 2000;

    /**
     * Clicking it calls the registered IFamilyAddRecordOnClickListener, so the picking logic lives
     * outside this view.
     */
    public RoundedImagView defaultAddIv;//默认第一个显示添加图标

    /**
     * imgsLlay is vertical; hLlay is the horizontal row created inside it by horizontalImgsLlay,
     * and it holds the add tile.
     */
    public LinearLayout imgsLlay, hLlay;//图片显示位置存放容器

    /**
     * Only the grid layout manager is set here; no adapter is attached in this class.
     */
    public RecyclerView recyclerView;//九宫格图片

    /**
     * expertsLayout is built by expertsView and starts GONE.
     */
    public LinearLayout voiceLayout, expertsLayout;// 语音
    /**
     * Holds label chips such as those returned by tagText, laid out left to right.
     */
    public LinearLayout lableLin;
    public ImageView ivAvatar;
    public TextView tvExpertsName, tvExpertsTitle;

    /**
     * Receives the clicked view so the caller can tell which view fired.
     */
    public interface IFamilyAddRecordOnClickListener {
        void mOnClickCallBackListener(View v);
    }

    /**
     * Null until the setter is called; clicks on the add tile do nothing while it is null.
     */
    private IFamilyAddRecordOnClickListener iFamilyAddRecordOnClickListener;

    /**
     * Each constructor passes its arguments to the superclass and then builds the whole child tree
     * through init; attrs are not read here.
     */
    public SendCircleImgView(Context context) {
        super(context);
        init(context);
    }

    public SendCircleImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendCircleImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SendCircleImgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @SuppressLint("WrongConstant")
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The box height dh is ScreenUtils2.px2dp applied to a third of the screen height, and
        // that result goes straight into the layout params. For example, a 1920-tall screen gives
        // 640 as the input to px2dp.
        int height = ScreenUtils2.getScreenHeight(mContext);
        int dh = (int) ScreenUtils2.px2dp(mContext, (height / 3));
        //布局容器
        RelativeLayout parentRlay = new RelativeLayout(mContext);
        // This id must be set before the siblings are built, since the grid, the course card and
        // the expert row all use BELOW with it.
        parentRlay.setId(R.id.mine_family_rocord_parent_rlay);
        parentRlay.setBackgroundResource(R.drawable.shape_family_edit_bg);
        parentRlay.setPadding(TrackingCodes.dpInPixels.get(13), 0, TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(13));

        // Margins 13, 20, 13, 13 are handed to LayoutParamsUtils, which applies its own units.
        addView(parentRlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, dh, 13, 20, 13, 13));

        //edit
        textEdt = new EditText(mContext);
        textEdt.setId(R.id.mine_family_rocord_edit);
        // LengthFilter truncates typed or pasted input so the text never exceeds 2000 chars, which
        // keeps the counter at most 2000/2000.
        textEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        // Text starts at the top of the tall box instead of being vertically centred.
        textEdt.setGravity(Gravity.TOP);
        textEdt.setHint(R.string.family_add_record_edt_hint);
        textEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        textEdt.setTextSize(15);
        // Removing the default EditText background drops its underline, so the rounded shape of
        // parentRlay shows through.
        textEdt.setBackground(null);
        // Adds 1 pixel and multiplies the line height by 1.1.
        textEdt.setLineSpacing(1f, 1.1f);
        textEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The edit text fills parentRlay, so the counter added next overlays its bottom end
        // corner.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textEdt.setLayoutParams(layoutParams);
        // The 20 bottom padding keeps typed lines from running under the counter.
        textEdt.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(20));
        parentRlay.addView(textEdt);

        //0-2000
        TextView wordsNmbTv = new TextView(mContext);
        wordsNmbTv.setId(R.id.mine_family_rocord_nmb_tv);
        wordsNmbTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        wordsNmbTv.setTextSize(12);
        // Shows 0/2000 for the empty box; the text watcher rewrites it on every change.
        wordsNmbTv.setText("0" + "/" + MAX_INPUT_NMB);

        RelativeLayout.LayoutParams wnLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        // Both rules pin the counter to the bottom end corner of parentRlay, over the edit text.
        wnLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        wnLayoutParams.addRule(ALIGN_PARENT_END);
        parentRlay.addView(wordsNmbTv, wnLayoutParams);

        //words input linister
        textEdtInputLinister(wordsNmbTv, textEdt);

        //九宫格图片滑动布局
        recyclerView = new RecyclerView(mContext);
        // Turns off the overscroll glow at the list edges.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams params = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 13, 8, 0, 13);
        params.addRule(RelativeLayout.BELOW, R.id.mine_family_rocord_parent_rlay);
        recyclerView.setLayoutParams(params);
        // Three columns per row.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        addView(recyclerView);

        //课程
        initCurriculum();

        //老师
        expertsView();

        //创造存放单个图片的容器
        imgsLlay = new LinearLayout(mContext);
        imgsLlay.setOrientation(LinearLayout.VERTICAL);

        //水平方向存放图片的容器,同时返回
        hLlay = horizontalImgsLlay(imgsLlay);

        //根据宽度和高度创造新的add tv,默认header添加的第一个图片
        defaultItemAddIv(hLlay);
    }

    /**
     * Builds a horizontal row with an avatar of size dpInPixels.get(24), a 16sp name and a 13sp
     * title. The row sits below the text box and stays GONE until a caller shows it and fills
     * ivAvatar, tvExpertsName and tvExpertsTitle.
     */
    private void expertsView() {
        expertsLayout = new LinearLayout(mContext);

        expertsLayout.setOrientation(LinearLayout.HORIZONTAL);
        expertsLayout.setGravity(Gravity.CENTER_VERTICAL);
        expertsLayout.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12));
        expertsLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(13));
        params.addRule(BELOW, R.id.mine_family_rocord_parent_rlay);
        // GONE, unlike INVISIBLE, takes no space, so the hidden row does not push other content.
        expertsLayout.setVisibility(GONE);
        addView(expertsLayout, params);

        ivAvatar = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        expertsLayout.addView(ivAvatar, layoutParams);

        tvExpertsName = new TextView(mContext);
        tvExpertsName.setTextColor(getResources().getColor(R.color.text_color_black));
        tvExpertsName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.setMarginStart(TrackingCodes.dpInPixels.get(6));
        expertsLayout.addView(tvExpertsName, params1);

        tvExpertsTitle = new TextView(mContext);
        tvExpertsTitle.setTextColor(getResources().getColor(R.color.color_666666));
        tvExpertsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.setMarginStart(TrackingCodes.dpInPixels.get(6));
        expertsLayout.addView(tvExpertsTitle, params2);

    }

    /**
     * mContext must be assigned before createView, which reads it in every step.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * 课程
     */
    private void initCurriculum() {
        // Course card: it shows a VIP image on the left, with a title, teacher name, section, tag
        // row and people count stacked to its right. It starts GONE below the text box.
        classLayout = new RelativeLayout(mContext);
        classLayout.setId(R.id.circle_curriculum);
        LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(13);
        params.bottomMargin = TrackingCodes.dpInPixels.get(13);
        params.topMargin = TrackingCodes.dpInPixels.get(8);
        params.rightMargin = TrackingCodes.dpInPixels.get(13);
        params.addRule(BELOW, R.id.mine_family_rocord_parent_rlay);
        classLayout.setLayoutParams(params);
        classLayout.setVisibility(GONE);
        classLayout.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        classLayout.setBackgroundResource(R.drawable.shape_round_sc_eab765_3);
        addView(classLayout);

        vipView = new ImageClassVipView(mContext);
        vipView.setId(R.id.lay_sc_live_img);
        // vipView is vertically centred and is the anchor for the END_OF and RIGHT_OF rules of the
        // text views, so its id must be set before they are laid out.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(60));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        vipView.setLayoutParams(layoutParams);
        classLayout.addView(vipView);

        curriculumTitle = new TextView(mContext);
        curriculumTitle.setId(R.id.tv_sc_title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        titleParams.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        curriculumTitle.setLayoutParams(titleParams);
        curriculumTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        curriculumTitle.setTextSize(15);
        // Long titles wrap to two lines at most and then end in an ellipsis.
        curriculumTitle.setMaxLines(2);
        curriculumTitle.setTypeface(Typeface.DEFAULT_BOLD);
        curriculumTitle.setEllipsize(TextUtils.TruncateAt.END);
        classLayout.addView(curriculumTitle);

        nameText = new TextView(mContext);
        nameText.setId(R.id.tv_sc_teacher_name);
        RelativeLayout.LayoutParams nameTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Name and section both sit BELOW the title; the section is placed RIGHT_OF the name, so
        // the two share one line.
        nameTextParams.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        nameTextParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        nameTextParams.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        nameTextParams.topMargin = TrackingCodes.dpInPixels.get(2);
        nameText.setLayoutParams(nameTextParams);
        nameText.setTextSize(12);
        nameText.setTextColor(getResources().getColor(R.color.black_text));
        nameText.setText("李华");
        classLayout.addView(nameText);

        sectionText = new TextView(mContext);
        sectionText.setId(R.id.tv_sc_section);
        RelativeLayout.LayoutParams sectionParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sectionParams.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        sectionParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        sectionParams.topMargin = TrackingCodes.dpInPixels.get(2);
        sectionParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        sectionText.setLayoutParams(sectionParams);
        sectionText.setTextSize(13);
        sectionText.setTextColor(getResources().getColor(R.color.black));
        sectionText.setText(R.string.sc_section);
        classLayout.addView(sectionText);

        // The tag row goes under the name line, and the people count goes under the tag row.
        lableLin = new LinearLayout(mContext);
        lableLin.setId(R.id.lin_sc_tag);
        lableLin.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams linParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linParams.addRule(BELOW, R.id.tv_sc_teacher_name);
        linParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        linParams.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        linParams.topMargin = TrackingCodes.dpInPixels.get(5);
        lableLin.setLayoutParams(linParams);
        classLayout.addView(lableLin);

        peopleText = new TextView(mContext);
        peopleText.setId(R.id.tv_sc_people);
        RelativeLayout.LayoutParams studyPeopleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        studyPeopleParams.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        studyPeopleParams.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        studyPeopleParams.topMargin = TrackingCodes.dpInPixels.get(8);
        studyPeopleParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        peopleText.setLayoutParams(studyPeopleParams);
        peopleText.setTextSize(13);
        peopleText.setTextColor(getResources().getColor(R.color.color_adadad));
        // The play icon is drawn left of the text at its intrinsic size, with a gap of
        // dpInPixels.get(5).
        peopleText.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.question_follow_play), null, null, null);
        peopleText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        peopleText.setText(R.string.sc_people_study);
        classLayout.addView(peopleText);
    }


    private void setData() {
    }

    /*****************************************************************************
     * internal encapsulation
     * 内部封装
     *******************************************************************************/

    /**
     * 监听输入字数
     *
     * @param nmbTv
     * @param edt
     */
    private void textEdtInputLinister(TextView nmbTv, EditText edt) {
        // Only onTextChanged does work; the other two callbacks are empty.
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts UTF-16 chars, the same unit LengthFilter uses, so the counter
                // and the cap agree. For example, typing two Chinese characters shows 2/2000.
                String curWrods = edt.getText().toString();
                int wrdsNmb = curWrods.length();
                nmbTv.setText(wrdsNmb + "/" + MAX_INPUT_NMB);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * default add img tv
     *
     * @param layout
     */
    public void defaultItemAddIv(LinearLayout layout) {
        // Tile width: dp2px(46) is taken from the screen width, the remainder is split in three
        // with integer division, and the result passes through px2dp. For example, if dp2px(46)
        // were 138 on a 1080-wide screen, (1080-138)/3 = 314 would be passed to px2dp. Tile height
        // uses an eighth of the screen height, e.g. 1920/8 = 240.
        int width = ScreenUtils2.getScreenWidth(mContext);
        int height = ScreenUtils2.getScreenHeight(mContext);
        int dw = 46;
        int iw = (int) ScreenUtils2.px2dp(mContext, (width - ScreenUtils2.dp2px(mContext, dw)) / 3);
        int ih = (int) ScreenUtils2.px2dp(mContext, (height / 8));

        defaultAddIv = new RoundedImagView(mContext);
        defaultAddIv.setId(R.id.mine_family_rocord_default_add_tv);
        defaultAddIv.setBackgroundResource(R.drawable.shape_family_edit_bg);
        defaultAddIv.setImageResource(R.mipmap.fr_add_img_icon);
        defaultAddIv.setScaleType(ImageView.ScaleType.CENTER);
        defaultAddIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO autotrack SDK before forwarding it.
                ViewClickInjector.viewOnClick(this, v);
                // The click is dropped when no listener has been registered.
                if (iFamilyAddRecordOnClickListener != null) {
                    iFamilyAddRecordOnClickListener.mOnClickCallBackListener(v);
                }
            }
        });
        // The right margin of 10 spaces the tiles apart; CENTER_VERTICAL aligns them in the row.
        layout.addView(defaultAddIv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(iw, ih, Gravity.CENTER_VERTICAL, 0, 0, 10, 0));
    }


    /**
     * 创造水平存放图片的容器并返回,供外部填装图片
     *
     * @param layout
     */
    public LinearLayout horizontalImgsLlay(LinearLayout layout) {
        // The new row is appended to the end of the given layout with a bottom margin of 10 and
        // returned, so the caller can put tiles in it.
        LinearLayout horizontalImgsLlay = new LinearLayout(mContext);
        horizontalImgsLlay.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(horizontalImgsLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0, 0, 10));
        return horizontalImgsLlay;
    }

    /**
     * 根据Bundle中的图片地址,展示到view中
     *
     * @param bitmap
     * @param layout
     */
    public void imgsItemView(Bundle bitmap, LinearLayout layout) {
        // A null Bundle adds nothing to the layout.
        if (bitmap == null)
            return;
        String imgUrl = bitmap.getString(IMAGE_URL_TAG);
        int width = ScreenUtils2.getScreenWidth(mContext);
        int height = ScreenUtils2.getScreenHeight(mContext);
        int dw = 46;//总长度减 左边右边padding及两个距离
        // Same sizing as defaultItemAddIv, so picture tiles match the add tile.
        int iw = (int) ScreenUtils2.px2dp(mContext, (width - ScreenUtils2.dp2px(mContext, dw)) / 3);
        int ih = (int) ScreenUtils2.px2dp(mContext, (height / 8));
        ImageView offLineImg = new RoundedImagView(mContext);
        // FIT_XY is set on the view, while the Glide helper below is the centre-crop variant.
        offLineImg.setScaleType(ImageView.ScaleType.FIT_XY);
        //加在0的位置,就放在最前面
        layout.addView(offLineImg, 0, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(iw, ih, Gravity.CENTER_VERTICAL, 0, 0, 10, 0));
        // The loader is given R.color.color_f5f5f5 as its error resource.
        GlideImageUtils.getInstance().loadCenterCropWithError(mContext, imgUrl, offLineImg, R.color.color_f5f5f5);
    }

    /**
     * 业务逻辑放在外部处理
     *
     * @param addRocordOnClickListener
     */
    public void setiFamilyAddRecordOnClickListener(IFamilyAddRecordOnClickListener addRocordOnClickListener) {
        // Replaces any earlier listener; passing null stops forwarding clicks.
        this.iFamilyAddRecordOnClickListener = addRocordOnClickListener;
    }

    /**
     * The key imgsItemView reads the image URL from; callers must store the URL under this key.
     */
    public static final String IMAGE_URL_TAG = "imageUrl";

    /**
     * Builds a small rounded label chip with 8sp text and returns it without adding it anywhere.
     * Its LinearLayout.LayoutParams suit a LinearLayout parent such as lableLin, and its right
     * margin of dpInPixels.get(5) spaces consecutive chips.
     */
    public TextView tagText(String content) {
        TextView tag = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        tag.setLayoutParams(params);
        tag.setBackgroundResource(R.drawable.shape_round_bg_50);
        tag.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        tag.setTextColor(ContextCompat.getColor(mContext, R.color.color_acadaf));
        tag.setTextSize(8);
        tag.setText(content);
        return tag;
    }
}
