/*
 * Builds, entirely in code, a full-size empty-state panel: a picture, a message below it and a
 * wide button below that, which starts hidden, all direct children of this RelativeLayout. The
 * constructors create the children once through init; setLoadShow and its overloads then pick
 * picture, message, background and button for an int type constant, editing the same views in
 * place so changes persist between calls. setContentVerticalCenter can move the picture and
 * message into a centred vertical container, and because it swaps the picture's layout params it
 * changes what the four-argument setLoadShow later does.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

public class BaseNoDataView extends RelativeLayout {
    /**
     * Values accepted as setLoadShow's type; 8 and 9 have no constant, and an int without a case
     * keeps the current picture and only sets the text.
     */
    public static final int NET_ERROR = 0;
    public static final int NO_DATA = 1;
    public static final int NO_DATA_REFRESH = 2;
    public static final int NO_MSG_DATA = 3;
    public static final int NO_COMMENT_DATA = 4;
    public static final int NO_READ_DATA = 5;
    public static final int NO_ACTIVITY_DATA = 6;
    public static final int NO_SEARCH_DATA = 7;
    public static final int NO_COMMENT_NEW_DATA = 10;
    public static final int NO_EXPERT_NEW_DATA = 11;
    public static final int NO_EXPERT_DATA = 12;
    public static final int NOT_BUY = 13;
    private Context mContext;
    private TextView prTv;
    public ImageView imageView;
    public TextView btnTv;
    /**
     * Null until setContentVerticalCenter finishes; once set, it marks that the picture and
     * message live in this container rather than directly in this view.
     */
    private LinearLayout mCenterContainer;

    public BaseNoDataView(Context context) {
        super(context);
        init(context);
    }

    public BaseNoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseNoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseNoDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // These params only last until a parent adds this view with its own, as happens when it is
        // inflated from XML.
        setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        // 顶部图片
        imageView = new ImageView(mContext);
        // The message's BELOW rule points at this id.
        imageView.setId(R.id.iv_no_data);
        imageView.setImageResource(R.mipmap.no_data);
        LayoutParams imageViewParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(TrackingCodes.dpInPixels.get(75),
                TrackingCodes.dpInPixels.get(51), 0, TrackingCodes.dpInPixels.get(20), 0, 0);
        imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(imageView, imageViewParams);

        // 中间文字
        prTv = new TextView(mContext);
        // The button's BELOW rule points at this id until setContentVerticalCenter re-anchors it.
        prTv.setId(R.id.tv_go_expert);
        prTv.setTextSize(14);
        prTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1c4ce));
        prTv.setText(R.string.no_data_pr_text);
        prTv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams messageParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0, 20, 0, 0);
        messageParams.addRule(RelativeLayout.BELOW, R.id.iv_no_data);
        messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(prTv, messageParams);


        // 底部按钮
        btnTv = new TextView(mContext);
        btnTv.setTextSize(16);
        btnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        btnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTv.setPadding(0,TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(12));
        // Stays hidden unless setLoadShow runs with NO_EXPERT_DATA.
        btnTv.setVisibility(View.GONE);
        btnTv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams btnMessageParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 0, 80, 0, 0);
        btnMessageParams.addRule(RelativeLayout.BELOW, R.id.tv_go_expert);
        btnMessageParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Set after the helper call, these insets keep the full-width button clear of both sides.
        btnMessageParams.leftMargin = TrackingCodes.dpInPixels.get(30);
        btnMessageParams.rightMargin = TrackingCodes.dpInPixels.get(30);
        addView(btnTv, btnMessageParams);
    }

    /**
     * 内容区垂直居中
     */
    public void setContentVerticalCenter() {
        // Returns at once after a first successful run, so repeat calls never build a second
        // container.
        try {
            if (mCenterContainer != null) {
                return;
            }
            // Both views must leave this layout before the LinearLayout can add them, since a view
            // can have only one parent and addView throws otherwise.
            removeView(imageView);
            removeView(prTv);
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Full width with wrapped height, so CENTER_IN_PARENT centres the picture-and-text
            // block vertically in this view.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            linearLayout.setLayoutParams(layoutParams);
            // The picture becomes dpInPixels.get(250) by dpInPixels.get(170), replacing the 75 by
            // 51 pair from createView.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(250), TrackingCodes.dpInPixels.get(170));
            imageParams.gravity = Gravity.CENTER_HORIZONTAL;
            imageParams.bottomMargin = TrackingCodes.dpInPixels.get(15);
            linearLayout.addView(imageView, imageParams);
            // Text grows from 14 to 16 in this layout.
            prTv.setTextSize(16);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.addView(prTv, textParams);
            // The message is no longer a sibling of the button, so the button follows the container.
            linearLayout.setId(ViewCompat.generateViewId());
            ((RelativeLayout.LayoutParams) btnTv.getLayoutParams()).addRule(RelativeLayout.BELOW, linearLayout.getId());
            addView(linearLayout);
            // Stored last, so if any step above throws, the field stays null and the next call
            // runs the steps again.
            mCenterContainer = linearLayout;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty title becomes "", letting each case test it once for its default text;
     * setLoadShow("", NO_SEARCH_DATA) shows undraw_house_searching with the try_other_keywords
     * string, while a non-empty title is shown as given.
     */
    public void setLoadShow(String title, int type) {
        if (TextUtils.isEmpty(title))
            title = "";
        //先隐藏按钮
        btnTv.setVisibility(View.GONE);
        // Because the button is hidden first on every call, it is visible only while the latest
        // call used NO_EXPERT_DATA.
        switch (type) {
            case NO_DATA:
                imageView.setImageResource(R.mipmap.invited_no);
                if (TextUtils.isEmpty(title))
                    title = getContext().getString(R.string.no_data_pr_text);
                break;

            case NO_MSG_DATA:
                imageView.setImageResource(R.mipmap.invited_no);
                if (TextUtils.isEmpty(title))
                    title = getContext().getString(R.string.no_new_news);
                break;
            case NET_ERROR:
                imageView.setImageResource(R.mipmap.invited_no);
                if (TextUtils.isEmpty(title))
                    title = getContext().getString(R.string.the_network_cannot_be_connected);
                break;

            case NO_DATA_REFRESH:
                imageView.setImageResource(R.mipmap.invited_no);
                if (TextUtils.isEmpty(title))
                    title = getContext().getString(R.string.no_data_reload);
                break;
            case NO_COMMENT_DATA:
                imageView.setImageResource(R.mipmap.invited_no);
                if (TextUtils.isEmpty(title))
                    title = getContext().getString(R.string.no_data_pr_text);
                break;
            case NO_COMMENT_NEW_DATA:
                imageView.setImageResource(R.mipmap.invited_no);
                // Fixed text: the caller's title is ignored, as it also is for NO_EXPERT_NEW_DATA,
                // NO_READ_DATA, NO_ACTIVITY_DATA and NOT_BUY.
                title = "暂无评论，来抢沙发";

                break;
            case NO_EXPERT_NEW_DATA:
                // This background stays after the call; only setBgColor or a colored overload
                // replaces it.
                setBackgroundColor(ContextCompat.getColor(mContext, R.color.translate));
                imageView.setImageResource(R.mipmap.invited_no);
                title = "暂无匹配内容\n" + "为您推荐其他优秀老师";
                break;
            case NO_EXPERT_DATA:
                imageView.setImageResource(R.mipmap.invited_no);
                if (TextUtils.isEmpty(title))
                    title = "暂无咨询";
                btnTv.setVisibility(View.VISIBLE);
                btnTv.setText("去咨询");
                break;
            case NO_READ_DATA:
                imageView.setImageResource(R.mipmap.du_shu_hui);
                title = "该地区还未有读书会，敬请期待哦~";
                break;
            case NO_ACTIVITY_DATA:
                imageView.setImageResource(R.mipmap.huo_dong);
                title = "该地区还没有举办任何活动，敬请期待哦~";
                break;
            case NO_SEARCH_DATA:
                imageView.setImageResource(R.mipmap.undraw_house_searching);
                if (TextUtils.isEmpty(title))
                    title = getContext().getString(R.string.try_other_keywords);
                break;
            case NOT_BUY:
                // Resource 0 clears the picture, so only the text shows.
                imageView.setImageResource(0);
                title = "请购买后可以发表评论~";
                break;
        }
        if (prTv != null)
            prTv.setText(title);
    }

    /**
     * The color goes on before setLoadShow, so NO_EXPERT_NEW_DATA's R.color.translate background
     * wins over colorId.
     */
    public void setLoadShow(String title, int type, int colorId) {
        setBgColor(colorId);
        setLoadShow(title, type);
    }

    /**
     * imgResource is set after setLoadShow, overriding the type's picture; the grey text color and
     * the size and margin below stay for later calls.
     */
    public void setLoadShow(String title, int type, int imgResource, int colorId) {
        setBgColor(colorId);
        setLoadShow(title, type);
        imageView.setImageResource(imgResource);
        prTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_a6a6a6));
        try {
            // Before setContentVerticalCenter these are RelativeLayout params; after it they
            // belong to the LinearLayout, so the cast throws, the catch prints it, and margin and
            // size are left unchanged while the picture and text color above still apply.
            RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            imageViewParams.topMargin = TrackingCodes.dpInPixels.get(180);
            imageViewParams.width = TrackingCodes.dpInPixels.get(75);
            imageViewParams.height = TrackingCodes.dpInPixels.get(96);
            imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a color resource id, not a color value, resolved through the Context given at
     * construction.
     */
    public void setBgColor(@ColorRes int color) {
        setBackgroundColor(ContextCompat.getColor(mContext, color));
    }
}
