/*
 * Builds a full-screen layout in code: a title bar on top, a vertically scrolling content column,
 * and a fixed bottom bar holding one centered icon-and-label button. Every constructor calls init,
 * which stores the context and runs createView once. The public fields are filled during that
 * call, so they are ready as soon as construction returns. contentItem produces image views sized
 * for the vertical column in contentLay, while btnLay and mTitleBar expose the bar pieces.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;

import www.yishanxiang.R;

public class FamilyEduSmartTeamView extends RelativeLayout {
    /**
     * Kept so the builder methods can create child views after init.
     */
    private Context mContext;
    public BaseTitleBarSeekView mTitleBar;
    public LinearLayout btnLay;

    public NestedScrollView nestedScrollView;
    public LinearLayout contentLay;

    public FamilyEduSmartTeamView(Context context) {
        super(context);
        init(context);
    }

    public FamilyEduSmartTeamView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyEduSmartTeamView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyEduSmartTeamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // Match-parent in both directions lets the bottom bar pin to the bottom edge and the
        // scroll area fill what remains above it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bottomBtn = bottomBtnLay();
        // The id must be set before the scroll view's ABOVE rule refers to it; without it the
        // scroll area would not stop above the bar and would run under it.
        bottomBtn.setId(R.id.fam_edu_smart_team_bottom_btn_lay);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.addRule(ALIGN_PARENT_BOTTOM);
        bottomBtn.setLayoutParams(params3);
        addView(bottomBtn);

        nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setId(R.id.fam_edu_smart_team_content_nsv);
        nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The scroll view stretches to the parent's full height but ends at the top of the bottom
        // bar, so scrolled content is never hidden behind the button.
        params4.addRule(RelativeLayout.ABOVE, R.id.fam_edu_smart_team_bottom_btn_lay);
        nestedScrollView.setLayoutParams(params4);
        addView(nestedScrollView);

        contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        contentLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nestedScrollView.addView(contentLay);
        // Added last, as a RelativeLayout child with no position rules, so it sits at the top-left
        // and draws over the scroll view rather than under it.
        mTitleBar = titleBarLay();
        mTitleBar.setId(R.id.rl_action_title_bar);
        addView(mTitleBar);
    }

    /**
     * Wraps the button row in a padded, colored strip; createView replaces the RelativeLayout
     * params set here with ones that also pin the strip to the parent's bottom.
     */
    private LinearLayout bottomBtnLay() {
        LinearLayout basicsInfoLay = new LinearLayout(mContext);
        basicsInfoLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        basicsInfoLay.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_fff0d8));
        basicsInfoLay.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10));
        basicsInfoLay.setLayoutParams(params1);


        btnLay = new LinearLayout(mContext);
        btnLay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        btnLay.setBackgroundResource(R.mipmap.fam_edu_smart_team_btn_bg);
        btnLay.setLayoutParams(params2);
        // Centering gravity keeps the icon and label together in the middle of the row at any
        // screen width.
        btnLay.setGravity(Gravity.CENTER);
        basicsInfoLay.addView(btnLay);
        ImageView icon = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Icon and label use the same bottom margin from TrackingCodes.dpInPixels, so their lower
        // edges stay level.
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(4);
        icon.setLayoutParams(layoutParams);
        icon.setImageResource(R.mipmap.fam_edu_smart_team_btn_icon);
        btnLay.addView(icon);

        TextView text = new TextView(mContext);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.leftMargin = TrackingCodes.dpInPixels.get(3);
        params3.bottomMargin = TrackingCodes.dpInPixels.get(4);
        text.setLayoutParams(params3);
        text.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        text.setTextSize(16);
        text.setText("与艺博士聊聊");
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btnLay.addView(text);

        return basicsInfoLay;
    }

    private BaseTitleBarSeekView titleBarLay(){
        BaseTitleBarSeekView titleBar = new BaseTitleBarSeekView(mContext);
        // INVISIBLE rather than GONE keeps the right image's space in the title bar, so the rest
        // of the bar keeps its layout while the image is hidden.
        titleBar.rightImage.setVisibility(INVISIBLE);
        return titleBar;
    }

    /**
     * Makes a full-width, wrap-height image view and starts loading url into it through
     * GlideImageUtils. The view is returned without a parent, so the caller must add it somewhere,
     * and its params carry only width and height.
     */
    public ImageView contentItem(String url){
        ImageView contentItem = new ImageView(mContext);
        contentItem.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GlideImageUtils.getInstance().loadBitmap(mContext, url, contentItem);
        return contentItem;
    }
}
