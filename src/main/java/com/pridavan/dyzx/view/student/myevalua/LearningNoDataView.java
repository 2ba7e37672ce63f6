/*
 * Shows an empty-state placeholder: an image centered near the top with a line of gray text below
 * it. setLoadShow picks the image and text for one of the type constants; the three-argument form
 * first sets a background color resource. For most types a non-empty caller text replaces the
 * default message. The activity, reading, new-comment, expert-new and not-bought types always use
 * their fixed text. A type with no matching case leaves the image unchanged and shows the caller's
 * text, or an empty string.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class LearningNoDataView extends RelativeLayout {
    /**
     * Type codes for setLoadShow. NET_ERROR is 0 and no code uses 8 or 9, so an unlisted value
     * matches no case in the switch.
     */
    public final static int NO_DATA = 1;
    public final static int NO_DATA_REFRESH = 2;
    public final static int NO_MSG_DATA = 3;
    public final static int NO_COMMENT_DATA = 4;
    public final static int NO_READ_DATA = 5;
    public final static int NO_ACTIVITY_DATA = 6;
    public final static int NO_SEARCH_DATA = 7;
    public final static int NO_COMMENT_NEW_DATA = 10;
    public final static int NO_EXPERT_NEW_DATA = 11;
    public final static int NO_EXPERT_DATA = 12;
    public final static int NOT_BUY = 13;
    public final static int NET_ERROR = 0;
    /**
     * Public, so callers can change or hide the image directly. setLoadShow also replaces its
     * resource.
     */
    public ImageView imageView;
    /**
     * Holds the message; after construction it is written only through setLoadShow.
     */
    private TextView prTv;
    private Context mContext;

    public LearningNoDataView(Context context) {
        super(context);
        init(context);
    }

    public LearningNoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LearningNoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LearningNoDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // Sets its own full-size params. A parent addView call that passes its own params
        // overrides them.
        setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView = new ImageView(mContext);
        imageView.setId(R.id.iv_no_data);
        imageView.setImageResource(R.mipmap.no_data);
        // The image size and top margin come from dpInPixels. The -1 below is
        // RelativeLayout.TRUE.
        RelativeLayout.LayoutParams img = LayoutParamsUtils.relativeLayoutParamsWithMargins(TrackingCodes.dpInPixels.get(75), TrackingCodes.dpInPixels.get(51), 0, TrackingCodes.dpInPixels.get(20), 0, 0);
        img.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(imageView, img);

        prTv = new TextView(mContext);
        prTv.setId(R.id.tv_go_expert);
        prTv.setTextSize(14);
        prTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1c4ce));
        prTv.setText(R.string.no_data_pr_text);
        prTv.setGravity(Gravity.CENTER);
        // The top margin of 20 and bottom margin of 80 go to the helper as raw numbers, unlike the
        // image above, whose values are converted through dpInPixels first.
        RelativeLayout.LayoutParams pr = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 20, 0, 80);
        pr.addRule(RelativeLayout.BELOW, R.id.iv_no_data);
        pr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(prTv, pr);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through ContextCompat.
     */
    public void setBgColor(int color) {
        this.setBackgroundColor(ContextCompat.getColor(mContext, color));
    }

    /**
     * The background is set before the switch runs. NO_EXPERT_NEW_DATA sets R.color.translate
     * itself, so for that type the bgColor passed here is overwritten.
     */
    public void setLoadShow(String text, int type, int bgColor) {
        setBgColor(bgColor);
        setLoadShow(text, type);
    }

    public void setLoadShow(String text, int type) {
        // Starts from the caller's text, or "" when it is null or empty. The switch may overwrite
        // it.
        String setText = "";
        if (!TextUtils.isEmpty(text)) {
            setText = text;
        }
        switch (type) {
            // Example: setLoadShow(null, NO_DATA_REFRESH) shows invited_no with the no_data_reload
            // string. setLoadShow("Retry", NO_DATA_REFRESH) keeps the same image but shows
            // "Retry".
            case NO_DATA_REFRESH:
                imageView.setImageResource(R.mipmap.invited_no);
                setText = getContext().getString(R.string.no_data_reload);
                if (!TextUtils.isEmpty(text)) {
                    setText = text;
                }
                break;
            // Fixed text: here, and in every case without an isEmpty check, the caller's text is
            // ignored.
            case NO_ACTIVITY_DATA:
                imageView.setImageResource(R.mipmap.huo_dong);
                setText = "该地区还没有举办任何活动，敬请期待哦~";
                break;
            case NO_READ_DATA:
                imageView.setImageResource(R.mipmap.du_shu_hui);
                setText = "该地区还未有读书会，敬请期待哦~";
                break;
            case NO_MSG_DATA:
                imageView.setImageResource(R.mipmap.invited_no);
                setText = getContext().getString(R.string.no_new_news);
                if (!TextUtils.isEmpty(text)) {
                    setText = text;
                }
                break;
            case NO_COMMENT_DATA:
                imageView.setImageResource(R.mipmap.invited_no);
                setText = getContext().getString(R.string.no_data_pr_text);
                if (!TextUtils.isEmpty(text)) {
                    setText = text;
                }
                break;
            case NET_ERROR:
                imageView.setImageResource(R.mipmap.invited_no);
                setText = getContext().getString(R.string.the_network_cannot_be_connected);
                if (!TextUtils.isEmpty(text)) {
                    setText = text;
                }
                break;
            case NO_SEARCH_DATA:
                imageView.setImageResource(R.mipmap.undraw_house_searching);
                setText = getContext().getString(R.string.try_other_keywords);
                if (!TextUtils.isEmpty(text)) {
                    setText = text;
                }
                break;
            case NO_DATA:
                imageView.setImageResource(R.mipmap.invited_no);
                setText = getContext().getString(R.string.no_data_pr_text);
                if (!TextUtils.isEmpty(text)) {
                    setText = text;
                }
                break;
            case NO_COMMENT_NEW_DATA:
                imageView.setImageResource(R.mipmap.invited_no);
                setText = "暂无评论，来抢沙发";
                break;
            case NO_EXPERT_NEW_DATA:
                setBackgroundColor(ContextCompat.getColor(mContext, R.color.translate));
                imageView.setImageResource(R.mipmap.invited_no);
                setText = "暂无匹配内容\n为您推荐其他优秀老师";
                break;
            case NOT_BUY:
                // Resource 0 clears the image, leaving only the text.
                imageView.setImageResource(0);
                setText = "请购买后可以发表评论~";
                break;
            case NO_EXPERT_DATA:
                imageView.setImageResource(R.mipmap.invited_no);
                setText = "暂无咨询";
                if (!TextUtils.isEmpty(text)) {
                    setText = text;
                }
                break;
        }
        if (prTv != null) {
            prTv.setText(setText);
        }
    }
}
