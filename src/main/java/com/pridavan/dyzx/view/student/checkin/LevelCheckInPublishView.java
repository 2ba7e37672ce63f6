/*
 * Builds, entirely in code, a vertical check-in publishing screen. It stacks a title bar with a
 * status-bar spacer, a scrollable card, and a publish button held below the scroll area. The card
 * holds a star row with a rating label, a length-limited text field with a live character counter,
 * and a three-column RecyclerView. The star views and the label share one score field, which only
 * setScore changes, keeping it within 1..MAX_SCORE and redrawing both. The child views are public
 * fields, so the code that hosts this view can attach listeners, an adapter and read input.
 */
package com.pridavan.dyzx.view.student.checkin;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.checkin.CheckInScoreEnum;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * A view class representing the layout and interactions for publishing a level check-in.
 * The view includes elements like a back button, title, rating stars, content input, and publish button.
 */
public class LevelCheckInPublishView extends LinearLayout {

    /**
     * Sizes the stars array, sets how many star views the loop creates, and is the upper bound in
     * setScore, so changing it changes all three together.
     */
    public static final int MAX_SCORE = 5;
    /**
     * Enforced by the LengthFilter on etContent and used as the denominator of the counter text.
     */
    public static final int MAX_CONTENT_LENGTH = 300;

    public ImageView backImage;
    public TextView titleText;
    /**
     * Holds one ImageView per score step; index i is drawn selected when i is less than score.
     */
    private final ImageView[] stars = new ImageView[MAX_SCORE];
    public TextView ratingText;
    public EditText etContent;
    public TextView tvCount;
    public RecyclerView recyclerView;
    public TextView btnPublish;
    
    /**
     * Starts at MAX_SCORE, and initView ends with setScore(MAX_SCORE), so the field, stars and
     * label agree on first display.
     */
    private int score = MAX_SCORE;

    public LevelCheckInPublishView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * attrs and defStyleAttr are only forwarded to the superclass; every constructor builds the
     * same layout through initView.
     */
    public LevelCheckInPublishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LevelCheckInPublishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Creates the title bar with back button and title text.
     * @param context Context of the view
     */
    private void createTitleBar(Context context) {
        // A spacer of this height is stacked above the title row, pushing the back button and
        // title down by the status bar's height.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.VERTICAL);
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(titleBar);
        
        View statusBgView = new View(context);
        statusBgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        titleBar.addView(statusBgView);

        RelativeLayout titleBarLayout = new RelativeLayout(context);
        titleBarLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        titleBar.addView(titleBarLayout);

        backImage = new ImageView(context);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backImage.setLayoutParams(backParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // Gives the back image a fixed resource id so it can be found through findViewById with
        // R.id.iv_base_back.
        backImage.setId(R.id.iv_base_back);
        titleBarLayout.addView(backImage);

        titleText = new TextView(context);
        titleText.setText("关卡打卡");
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Centering in the whole RelativeLayout keeps the title in the middle regardless of the
        // back image's width.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(titleParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(16);
        titleBarLayout.addView(titleText);
    }

    /**
     * Initializes the view including layout, back button, title, rating stars, content input, and publish button.
     * @param context Context of the view
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.drawable.bg_level_checkin_page);
        
        createTitleBar(context);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        // Zero height with weight 1 lets the scroll view take all height left after the title bar
        // and the publish button, so the button stays visible below it.
        LayoutParams scrollLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        scrollLayoutParams.weight = 1;
        scrollView.setLayoutParams(scrollLayoutParams);
        addView(scrollView);

        LinearLayout mainContent = new LinearLayout(context);
        mainContent.setOrientation(LinearLayout.VERTICAL);
        int padding = TrackingCodes.dpInPixels.get(12);
        mainContent.setPadding(padding, padding, padding, 0);

        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // ScrollView is a FrameLayout, so its single child takes FrameLayout.LayoutParams;
        // contentParams is kept for the card instead.
        scrollView.addView(mainContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundResource(R.drawable.shape_round_white_16);
        int cardPadding = TrackingCodes.dpInPixels.get(14);
        card.setPadding(cardPadding, cardPadding, cardPadding, cardPadding);
        mainContent.addView(card, contentParams);

        LinearLayout starLayout = new LinearLayout(context);
        starLayout.setOrientation(LinearLayout.HORIZONTAL);
        starLayout.setGravity(Gravity.CENTER_VERTICAL);
        card.addView(starLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setText("课程内容");
        title.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        title.setTextSize(15);
        starLayout.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // A zero-width view with weight 1 takes the free width, pushing the rating label and stars
        // to the right edge while the section title stays left.
        View space = new View(context);
        LayoutParams spaceParams = new LayoutParams(0, 1);
        spaceParams.weight = 1;
        space.setLayoutParams(spaceParams);
        starLayout.addView(space);

        ratingText = new TextView(context);
        ratingText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        ratingText.setTextSize(13);
        LayoutParams ratingTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ratingTextParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        ratingText.setLayoutParams(ratingTextParams);
        starLayout.addView(ratingText);

        for (int i = 0; i < MAX_SCORE; i++) {
            // Copied into a final local so the click listener captures this star's index rather
            // than the changing loop variable.
            final int position = i;
            ImageView star = new ImageView(context);
            int starSize = TrackingCodes.dpInPixels.get(18);
            LayoutParams starParams = new LayoutParams(starSize, starSize);
            // Only stars after the first get a left margin, so the row ends flush with the rating
            // label's right margin.
            starParams.leftMargin = i == 0 ? 0 : TrackingCodes.dpInPixels.get(4);
            star.setLayoutParams(starParams);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    // The index is zero-based, so tapping the third star (position 2) calls
                    // setScore(3) and fills stars 0 to 2.
                    setScore(position + 1);
                }
            });
            starLayout.addView(star);
            stars[i] = star;
        }

        etContent = new EditText(context);
        etContent.setBackground(null);
        etContent.setGravity(Gravity.TOP);
        etContent.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        etContent.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        etContent.setTextSize(14);
        etContent.setHint("今天有哪些小小的成长？\n孩子又展现了哪些闪光点与新技能？\n遇到困难时，你们是如何一起面对、坚持与突破的？");
        etContent.setMinHeight(TrackingCodes.dpInPixels.get(200));
        etContent.setPadding(0, TrackingCodes.dpInPixels.get(14), 0, 0);
        // The filter cuts typed or pasted text at MAX_CONTENT_LENGTH characters, so the counter
        // cannot go past 300/300.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT_LENGTH)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // tvCount is assigned only after this listener is added; nothing in initView sets
                // the field's text before then, so the first call comes after tvCount exists.
                tvCount.setText(s.length() + "/" + MAX_CONTENT_LENGTH);
            }
        });
        card.addView(etContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvCount = new TextView(context);
        tvCount.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        tvCount.setTextSize(12);
        tvCount.setGravity(Gravity.END);
        // Matches the empty field, since afterTextChanged has not run yet.
        tvCount.setText("0/" + MAX_CONTENT_LENGTH);
        card.addView(tvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // With nested scrolling off, dragging over the grid scrolls the outer ScrollView, and the
        // grid's wrap_content height lays out all of its rows.
        recyclerView.setNestedScrollingEnabled(false);
        LayoutParams recyclerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerParams.topMargin = TrackingCodes.dpInPixels.get(10);
        recyclerView.setLayoutParams(recyclerParams);
        card.addView(recyclerView);

        TextView noticeText = new TextView(context);
        noticeText.setText("*本次打卡将公开展示，愿美好被一同见证");
        noticeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        noticeText.setTextSize(12);
        LayoutParams noticeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noticeParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        noticeParams.topMargin = TrackingCodes.dpInPixels.get(10);
        noticeText.setLayoutParams(noticeParams);
        // Added to mainContent rather than the card, so the notice sits beneath the card inside
        // the scrolling area.
        mainContent.addView(noticeText);

        btnPublish = new TextView(context);
        btnPublish.setText("发布");
        btnPublish.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnPublish.setTextSize(16);
        btnPublish.setGravity(Gravity.CENTER);
        btnPublish.setBackgroundResource(R.drawable.bg_habit_plan_join);
        int btnMargin = TrackingCodes.dpInPixels.get(20);
        LayoutParams btnParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        btnParams.setMargins(btnMargin, TrackingCodes.dpInPixels.get(14), btnMargin, TrackingCodes.dpInPixels.get(20));
        btnPublish.setLayoutParams(btnParams);
        // Added to the root layout, not the scroll content, so the button stays below the weighted
        // scroll view instead of scrolling with the card.
        addView(btnPublish);

        // Must run last: setScore reads every entry of stars and writes ratingText, and both would
        // be null if it ran before the loop and label creation.
        setScore(MAX_SCORE);
    }

    /**
     * Gets the current score.
     * @return The current score
     */
    public int getScore() {
        return score;
    }

    /**
     * Sets the score and updates the UI accordingly.
     * @param score The new score
     */
    public void setScore(int score) {
        // Out-of-range input is clamped rather than rejected, e.g. setScore(0) stores 1 and
        // setScore(7) stores 5.
        if (score < 1) score = 1;
        if (score > MAX_SCORE) score = MAX_SCORE;
        this.score = score;
        
        for (int i = 0; i < MAX_SCORE; i++) {
            // For score 3, indices 0, 1 and 2 get the selected image and 3 and 4 the normal one;
            // every star is reset, so lowering the score clears stars that were filled before.
            stars[i].setImageResource(i < score ? R.mipmap.checkin_star_selected : R.mipmap.checkin_star_normal);
        }
        // The label text comes from CheckInScoreEnum for the clamped score, so it always matches
        // the stars just drawn.
        ratingText.setText(CheckInScoreEnum.getText(score));
    }
}
