/*
 * Builds a questionnaire start page in code. A title block with a status-bar spacer, back arrow
 * and bold title sits at the top, and a scrolling column below it fills the rest of the view. The
 * column holds an intro section first: an avatar image, a rounded white card with a red greeting
 * pill and an intro paragraph whose three key phrases are coloured and bolded, and a decorative
 * image on the right. After the intro come an empty white container and a submit button. Callers
 * fill the title, the container and the button through the public fields.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.function.Consumer;

import www.yishanxiang.R;

public class AnswerPageView extends RelativeLayout {
    public ImageView backImage;
    /**
     * Centred bar title with no text set here; the caller supplies it.
     */
    public TextView titleText;

    /**
     * Created with a background image and no text; the caller sets its label and click handling.
     */
    public TextView submitBtn;
    /**
     * Rounded white card below the intro section, left empty for the caller to add rows into.
     */
    public LinearLayout infoContainer;
    private Context mContext;

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView(){
        int width = ScreenUtils2.getScreenWidth(mContext);
        int height = ScreenUtils2.getScreenHeight(mContext);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f9e1ee));


        // The content column is placed below the title block through the id that tietalLay
        // assigns, so the two must stay siblings inside this view.
        tietalLay(mContext);

        LinearLayout info_lay = new LinearLayout(mContext);
        info_lay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams info_lay_p = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        info_lay_p.addRule(RelativeLayout.BELOW, R.id.mine_family_create_title_lay);
        info_lay.setLayoutParams(info_lay_p);
        addView(info_lay);

        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Stretches the column to at least the scroll view's height when the content is shorter
        // than the screen.
        scrollView.setFillViewport(true);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        info_lay.addView(scrollView);

        LinearLayout bottom = new LinearLayout(mContext);
        bottom.setOrientation(LinearLayout.VERTICAL);
        // NestedScrollView is a FrameLayout, so its single child takes FrameLayout params.
        bottom.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(bottom);

        RelativeLayout bottom_main = new RelativeLayout(mContext);
        bottom.addView(bottom_main, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView leftImage = new ImageView(mContext);
        leftImage.setId(R.id.my_evaluation_icon_iv);
        // The avatar gets only a 16 dp left margin and no vertical rule, so it sits at the
        // top-left of the intro section.
        LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p.leftMargin = ScreenUtils2.dp2px(mContext, 16);
        leftImage.setLayoutParams(p);
        leftImage.setImageResource(R.mipmap.ic_avatar_shape);
        bottom_main.addView(leftImage);

        LinearLayout right_lay = new LinearLayout(mContext);
        right_lay.setOrientation(LinearLayout.VERTICAL);
        right_lay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_white_bg));
        LayoutParams r_p = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The card is placed below the avatar, and the 16 dp value serves as its left and right
        // margins, with top and bottom left at 0.
        r_p.addRule(RelativeLayout.BELOW, R.id.my_evaluation_icon_iv);
        int marginTop = ScreenUtils2.dp2px(mContext, 16);
        r_p.setMargins(marginTop, 0, marginTop, 0);
        right_lay.setLayoutParams(r_p);
        bottom_main.addView(right_lay);

        TextView textViewMy = new TextView(mContext);
        textViewMy.setText("尊敬的家长，您好！");
        textViewMy.setTextSize(16);
        textViewMy.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        textViewMy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textViewMy.setGravity(Gravity.CENTER);
        textViewMy.setBackgroundResource(R.drawable.shape_round_color_f92c1b_12);
        LinearLayout.LayoutParams txtMyP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewMy.setPadding(ScreenUtils2.dp2px(mContext, 15), ScreenUtils2.dp2px(mContext, 7), ScreenUtils2.dp2px(mContext, 15), ScreenUtils2.dp2px(mContext, 7));
        textViewMy.setLayoutParams(txtMyP);
        right_lay.addView(textViewMy);


        TextView textView = new TextView(mContext);
        // Each paragraph begins with two full-width spaces, which act as a first-line indent.
        SpannableString spannableString = new SpannableString("　　每个孩子的学习旅程都是独特的风景，而了解他们当下的状态，是陪伴他们更好前行的第一步。本测评围绕孩子的学习状态展开，旨在为您提供一份细致的观察参考，帮助您更清晰地了解孩子近期的学习表现与内心感受。\n　　请您根据孩子最近半年的实际情况，选择符合的选项。测评约需6-8分钟完成。我们期待通过这份聚焦当下的评估，为您与孩子的沟通与支持带来启发，共同陪伴他/她走好成长的每一步。");

        // 定义颜色
        int orangeColor = ContextCompat.getColor(mContext,R.color.color_ff2b27);

        // 在全文中找到要突出的文字并加色加粗
        Consumer<String> action = highlightedText -> {
            // Offsets are looked up in a second copy of the same text. That literal must stay
            // character for character equal to the one above, or the spans would land on the wrong
            // characters. Only the first occurrence is marked, and a phrase that is not found gets
            // no span.
            int start = ("　　每个孩子的学习旅程都是独特的风景，而了解他们当下的状态，是陪伴他们更好前行的第一步。本测评围绕孩子的学习状态展开，旨在为您提供一份细致的观察参考，帮助您更清晰地了解孩子近期的学习表现与内心感受。\n" +
                    "　　请您根据孩子最近半年的实际情况，选择符合的选项。测评约需6-8分钟完成。我们期待通过这份聚焦当下的评估，为您与孩子的沟通与支持带来启发，共同陪伴他/她走好成长的每一步。")
                    .indexOf(highlightedText);
            if (start != -1) {
                // For "6-8分钟", end is start plus 5, and with exclusive-exclusive flags text typed
                // at either edge would not take on the colour or bold.
                int end = highlightedText.length() + start;
                // 设置前景色（文字颜色）
                spannableString.setSpan(new ForegroundColorSpan(orangeColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置字体加粗
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        };
        // java.util.function.Consumer is available on the platform only from API 24. Below that,
        // the paragraph is shown with no colour or bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            action.accept("细致的观察参考");
            action.accept("学习表现与内心感受");
            action.accept("6-8分钟");
        }
        textView.setText(spannableString);
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black));
        // Adds 4 dp between lines while keeping the multiplier at 1.
        textView.setLineSpacing(ScreenUtils2.dp2px(mContext, 4), 1);
        LinearLayout.LayoutParams txtp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int contentMargin = ScreenUtils2.dp2px(mContext, 16);
        textView.setPadding(contentMargin, contentMargin, contentMargin, contentMargin);
        textView.setLayoutParams(txtp);
        right_lay.addView(textView);


        ImageView rightImage = new ImageView(mContext);
        LayoutParams rP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rP.topMargin = ScreenUtils2.dp2px(mContext, 30);
        rP.rightMargin = ScreenUtils2.dp2px(mContext, 16);
        // Pinned to the right edge 30 dp from the top. Because it is added after the card, it
        // draws over the card where they overlap.
        rP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightImage.setLayoutParams(rP);
        rightImage.setImageResource(R.mipmap.ic_book_shape);
        bottom_main.addView(rightImage);


        infoContainer = new LinearLayout(mContext);
        infoContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams infoP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin16 = ScreenUtils2.dp2px(mContext, 16);
        // 16 dp margins on the left, top and right and none at the bottom, so the submit button's
        // own top margin supplies the gap below.
        infoP.setMargins(margin16, margin16, margin16, 0);
        infoContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_white_bg));
        infoContainer.setLayoutParams(infoP);
        bottom.addView(infoContainer);


        submitBtn = new TextView(mContext);
        submitBtn.setBackgroundResource(R.mipmap.shape_submit_btn_bg);
        submitBtn.setTextSize(18);
        submitBtn.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams btnP = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 12 dp side margins and 16 dp above and below the button.
        btnP.setMargins(ScreenUtils2.dp2px(mContext, 12), ScreenUtils2.dp2px(mContext, 16), ScreenUtils2.dp2px(mContext, 12), ScreenUtils2.dp2px(mContext, 16));
        submitBtn.setLayoutParams(btnP);
        bottom.addView(submitBtn);
    }

    private void tietalLay(Context context) {
        LinearLayout tietalLay = new LinearLayout(context);
        tietalLay.setId(R.id.mine_family_create_title_lay);
        tietalLay.setOrientation(LinearLayout.VERTICAL);
        tietalLay.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(tietalLay);

        View statusHeight = new View(context);
        // A spacer as tall as the status bar, so the title row starts just below the status bar.
        LinearLayout.LayoutParams statusHeightLyParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context));
        statusHeight.setLayoutParams(statusHeightLyParams);
        tietalLay.addView(statusHeight);

        RelativeLayout relativeLayout_title = new RelativeLayout(context);
        // The title row height is the dimensionValues entry 44, added on top of the spacer.
        relativeLayout_title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dimensionValues.get(44)));
        tietalLay.addView(relativeLayout_title);


        this.backImage = new ImageView(context);
        this.backImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dimensionValues.get(15), 0, TrackingCodes.dimensionValues.get(15), 0);
        this.backImage.setImageResource(R.mipmap.base_back);
        this.backImage.setId(R.id.iv_base_back);
        relativeLayout_title.addView(backImage);

        titleText = new TextView(context);
        RelativeLayout.LayoutParams base_title_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        base_title_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(base_title_params);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(16);
        // TextView applies this filter in setText too, so a 12-character title shows only its
        // first 10 characters.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        relativeLayout_title.addView(titleText);
    }

    /**
     * Each constructor calls the matching super constructor and then init, so coded and inflated
     * instances build the same tree.
     */
    public AnswerPageView(Context context) {
        super(context);
        init(context);
    }

    public AnswerPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnswerPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AnswerPageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
