/*
 * Builds, entirely in code, a white scrolling settings-style screen: a bold centred title, a hint
 * paragraph, then four sections, each a grey heading and a thin divider followed by rows. The rows
 * are instances of the inner MyItemView, 18 in total, each tagged with its own resource id. No row
 * handles its own tap. The row forwards the tapped view to the ISelfInfoGiListener held by the
 * outer view, which tells rows apart by that id. The listener is read only when a tap happens, so
 * it may be set at any time after construction.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.ISelfInfoGiListener;
import com.pridavan.dyzx.utils.ToastHelper;

import www.yishanxiang.R;

/**
 * All four constructors end in init, so the whole view tree exists as soon as the object is built,
 * whether inflated from XML or created in code.
 */
public class SelfInfoGiView extends RelativeLayout {
    /**
     * Exposed publicly so callers can change the title text or style after construction;
     * createView assigns it only once.
     */
    public TextView titleTv;
    public TextView titleHintTv;
    private Context mContext;
    /**
     * The single vertical column that holds every heading, divider and row, in the order they
     * appear on screen.
     */
    public LinearLayout parentLlay;
    public NestedScrollView scrollView;

    /**
     * Shared by every MyItemView through the inner-class link. It stays null until the setter is
     * called, and taps are ignored while it is null.
     */
    private ISelfInfoGiListener iSelfInfoGiListener;

    public SelfInfoGiView(Context context) {
        super(context);
        init(context);
    }

    //        当资源文件在layout中使用时，调用该方法
    public SelfInfoGiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //   当使用style来修饰布局时，调用该方法
    public SelfInfoGiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelfInfoGiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * mContext must be stored before createView runs, because every view built there reads it.
     */
    private void init(Context context) {
        this.mContext = context;

        createView();
    }

    private void setData() {

    }

    /**
     * May be called before or after the rows exist, since each row's click handler looks up this
     * field at the moment of the tap.
     */
    public void setiSelfInfoGiListener(ISelfInfoGiListener iSelfInfoGiListener) {
        this.iSelfInfoGiListener = iSelfInfoGiListener;
    }

    /**
     * Builds the tree top-down. The order of the addView calls on parentLlay is the order on
     * screen, so moving a block moves that section.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        scrollView = new NestedScrollView(mContext);
        // Turns off the overscroll edge effect so the white page does not show a glow when dragged
        // past its ends.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(scrollView, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A NestedScrollView accepts only one direct child, so all content goes into this
        // LinearLayout rather than straight into the scroll view.
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        scrollView.addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleTv = new TextView(mContext);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(23);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams titleTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins here come from lookups in TrackingCodes.dpSizes keyed by the numbers written in
        // the code, for example 30 above the title.
        titleTvParams.topMargin = TrackingCodes.dpSizes.get(30);
        titleTv.setLayoutParams(titleTvParams);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTv.setText(R.string.self_info_gi_title);
        parentLlay.addView(titleTv);

        titleHintTv = new TextView(mContext);
        titleHintTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleHintTv.setTextSize(15);
        LinearLayout.LayoutParams hintTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintTvParams.topMargin = TrackingCodes.dpSizes.get(20);
        hintTvParams.bottomMargin = TrackingCodes.dpSizes.get(30);
        hintTvParams.leftMargin = TrackingCodes.dpSizes.get(15);
        hintTvParams.rightMargin = TrackingCodes.dpSizes.get(15);
        titleHintTv.setLayoutParams(hintTvParams);
        titleHintTv.setText(R.string.self_info_gi_hint);
        parentLlay.addView(titleHintTv);

        // First section heading. The three later headings repeat this style but add a top margin
        // from key 30 to separate them from the rows above.
        TextView tabTv = new TextView(mContext);
        tabTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        tabTv.setTextSize(13);
        LinearLayout.LayoutParams tabTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabTvParams.bottomMargin = TrackingCodes.dpSizes.get(16);
        tabTvParams.leftMargin = TrackingCodes.dpSizes.get(15);
        tabTv.setLayoutParams(tabTvParams);
        tabTv.setText(R.string.self_info_gi_tab_title);
        parentLlay.addView(tabTv);

        View lineView = new View(mContext);
        lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
        // A thin full-width divider under the heading. Its float height and side margins are
        // passed through LayoutParamsUtils.
        parentLlay.addView(lineView, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 0.8f, 15, 0, 15, 0));

        // Every row in this method passes isArrows true, isCoder false and isShowSpaceLine true.
        // Each row therefore shows a right arrow and a grey bottom divider, and none gets a copy
        // button. The last argument becomes the id of the row's clickable container, which is the
        // id the listener sees on the clicked view.
        MyItemView view1 = new MyItemView(mContext, "头像", true, false, true, R.id.self_info_gi_head_v);
        parentLlay.addView(view1, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view2 = new MyItemView(mContext, "昵称", true, false, true, R.id.self_info_gi_name_v);
        parentLlay.addView(view2, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view3 = new MyItemView(mContext, "姓名", true, false, true, R.id.self_info_gi_real_name_v);
        parentLlay.addView(view3, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view4 = new MyItemView(mContext, "手机号", true, false, true, R.id.self_info_gi_phone_v);
        parentLlay.addView(view4, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view5 = new MyItemView(mContext, "性别", true, false, true, R.id.self_info_gi_sex_v);
        parentLlay.addView(view5, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view6 = new MyItemView(mContext, "年龄", true, false, true, R.id.self_info_gi_age_v);
        parentLlay.addView(view6, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view7 = new MyItemView(mContext, "婚姻状况", true, false, true, R.id.self_info_gi_marriage_v);
        parentLlay.addView(view7, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view8 = new MyItemView(mContext, "身份证号", true, false, true, R.id.self_info_gi_iden_v);
        parentLlay.addView(view8, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view9 = new MyItemView(mContext, "个性签名", true, false, true, R.id.self_info_gi_per_sign_v);
        parentLlay.addView(view9, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view10 = new MyItemView(mContext, "职业", true, false, true, R.id.self_info_occupation_v);
        parentLlay.addView(view10, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view11 = new MyItemView(mContext, "地址", true, false, true, R.id.self_info_gi_address_v);
        parentLlay.addView(view11, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view12 = new MyItemView(mContext, "银行卡号", true, false, true, R.id.self_info_gi_bankcard_v);
        parentLlay.addView(view12, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        // Second section: one heading, a divider and a single row.
        TextView tabTv1 = new TextView(mContext);
        tabTv1.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        tabTv1.setTextSize(13);
        LinearLayout.LayoutParams tabTv1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabTv1Params.topMargin = TrackingCodes.dpSizes.get(30);
        tabTv1Params.bottomMargin = TrackingCodes.dpSizes.get(16);
        tabTv1Params.leftMargin = TrackingCodes.dpSizes.get(15);
        tabTv1Params.rightMargin = TrackingCodes.dpSizes.get(15);
        tabTv1.setLayoutParams(tabTv1Params);
        tabTv1.setText(R.string.self_info_gi_tab_title1);
        parentLlay.addView(tabTv1);

        View lineView1 = new View(mContext);
        lineView1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
        parentLlay.addView(lineView1, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 0.8f, 15, 0, 15, 0));

        MyItemView view13 = new MyItemView(mContext, "登录过的设备", true, false, true, R.id.self_info_gi_logined_dev_v);
        parentLlay.addView(view13, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        // Third section: heading, divider and two rows.
        TextView tabTv2 = new TextView(mContext);
        tabTv2.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        tabTv2.setTextSize(13);
        LinearLayout.LayoutParams tabTv2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabTv2Params.topMargin = TrackingCodes.dpSizes.get(30);
        tabTv2Params.bottomMargin = TrackingCodes.dpSizes.get(16);
        tabTv2Params.leftMargin = TrackingCodes.dpSizes.get(15);
        tabTv2Params.rightMargin = TrackingCodes.dpSizes.get(15);
        tabTv2.setLayoutParams(tabTv2Params);
        tabTv2.setText(R.string.self_info_gi_tab_title2);
        parentLlay.addView(tabTv2);

        View lineView2 = new View(mContext);
        lineView2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
        parentLlay.addView(lineView2, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 0.8f, 15, 0, 15, 0));

        MyItemView view14 = new MyItemView(mContext, "位置", true, false, true, R.id.self_info_gi_location_v);
        parentLlay.addView(view14, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view15 = new MyItemView(mContext, "图片和视频", true, false, true, R.id.self_info_gi_imgandvideo_v);
        parentLlay.addView(view15, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        // Fourth section: heading, divider and the last three rows.
        TextView tabTv3 = new TextView(mContext);
        tabTv3.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        tabTv3.setTextSize(13);
        LinearLayout.LayoutParams tabTv3Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabTv3Params.topMargin = TrackingCodes.dpSizes.get(30);
        tabTv3Params.bottomMargin = TrackingCodes.dpSizes.get(16);
        tabTv3Params.leftMargin = TrackingCodes.dpSizes.get(15);
        tabTv3Params.rightMargin = TrackingCodes.dpSizes.get(15);
        tabTv3.setLayoutParams(tabTv3Params);
        tabTv3.setText(R.string.self_info_gi_tab_title3);
        parentLlay.addView(tabTv3);

        View lineView3 = new View(mContext);
        lineView3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
        parentLlay.addView(lineView3, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 0.8f, 15, 0, 15, 0));

        MyItemView view16 = new MyItemView(mContext, "圈子", true, false, true, R.id.self_info_gi_circle_v);
        parentLlay.addView(view16, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view17 = new MyItemView(mContext, "提问", true, false, true, R.id.self_info_gi_quiz_v);
        parentLlay.addView(view17, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView view18 = new MyItemView(mContext, "回答", true, false, true, R.id.self_info_gi_answer_v);
        parentLlay.addView(view18, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

    }

    /**
     * One labelled row: a clickable RelativeLayout with the title at the start, a value text in
     * the middle and an optional arrow or copy button at the end, then a divider below. As an
     * inner class it uses the outer view's context, listener and copyContent.
     */
    public class MyItemView extends LinearLayout {
        /**
         * Holds the row's value text. It starts empty, is filled only through setInfo, and is what
         * the copy button reads.
         */
        private TextView client;

        public MyItemView(Context context, String title, boolean isArrows, boolean isCoder, boolean isShowSpaceLine, int id) {
            super(context);

            setOrientation(VERTICAL);

            // Orientation is set before init adds children, so the clickable row and its divider
            // stack vertically.
            init(context, title, isArrows, isCoder, isShowSpaceLine, id);
        }

        private void init(Context context, String title, boolean isArrows, boolean isCoder, boolean isShowSpaceLine, int id) {
            RelativeLayout regeditRly = new RelativeLayout(context);
            // This id is the only thing that tells rows apart to the listener, since all rows
            // share one click handler shape and one listener.
            regeditRly.setId(id);
            regeditRly.setGravity(Gravity.CENTER_VERTICAL);
            addView(regeditRly, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            // Only the container is clickable, so the divider underneath does not react to taps.
            regeditRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside this anonymous class `this` is the OnClickListener, which is passed
                    // with the view to the GrowingIO autotrack injector before the click is
                    // forwarded.
                    ViewClickInjector.viewOnClick(this, v);
                    if (iSelfInfoGiListener != null) {
                        iSelfInfoGiListener.mOnClick(v);
                    }
                }
            });

            // This local titleTv is the row's own label and is separate from the outer view's
            // titleTv field.
            TextView titleTv = new TextView(mContext);
            titleTv.setText(title);
            // Every row reuses the same ids for its label, value and right container. The
            // positioning rules below only look up siblings within the same RelativeLayout, so
            // rows do not interfere with each other.
            titleTv.setId(R.id.about_title_tv);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
            titleTv.setTextSize(15);
            RelativeLayout.LayoutParams aboutRlayParams2 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            aboutRlayParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            aboutRlayParams2.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            regeditRly.addView(titleTv, aboutRlayParams2);

            // Filling the space between the label and the right container at full width, with
            // right gravity, keeps the value text flush against the arrow.
            client = new TextView(mContext);
            client.setId(R.id.about_client_tv);
            client.setText("");
            client.setTextColor(mContext.getResources().getColor(R.color.color_767676));
            client.setTextSize(15);
            client.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            RelativeLayout.LayoutParams regedittRlayParams3 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            regedittRlayParams3.rightMargin = TrackingCodes.dpSizes.get(5);
            regedittRlayParams3.leftMargin = TrackingCodes.dpSizes.get(5);
            regedittRlayParams3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // rightRly is added after this view. RelativeLayout resolves sibling rules by id when
            // it lays out, not in the order children are added, so the forward reference still
            // works.
            regedittRlayParams3.addRule(RelativeLayout.START_OF, R.id.about_right_rly);
            regedittRlayParams3.addRule(RelativeLayout.END_OF, R.id.about_title_tv);
            regeditRly.addView(client, regedittRlayParams3);

            // A holder pinned to the end edge. It is always added, even when empty, so the value
            // text always has an anchor to sit before.
            RelativeLayout rightRly = new RelativeLayout(mContext);
            rightRly.setId(R.id.about_right_rly);
            RelativeLayout.LayoutParams rightLinLayParams3 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rightLinLayParams3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            rightLinLayParams3.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            regeditRly.addView(rightRly, rightLinLayParams3);

            // Adds a red copy button showing an icon, drawn inside the right container.
            if (isCoder) {
                TextView coderTv = new TextView(mContext);
                coderTv.setId(R.id.copy_code_manage_info_code_tv);
                coderTv.setTextColor(mContext.getResources().getColor(R.color.color_f93929));
                coderTv.setTextSize(14);
                coderTv.setText("");

                coderTv.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(5));
                coderTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copybtnbg, 0, 0, 0);

                // setCompoundDrawableTintList and Context.getColorStateList both need API 23.
                // Below that level the icon keeps its own colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    coderTv.setCompoundDrawableTintList(context.getColorStateList(R.color.color_333333));
                }

                RelativeLayout.LayoutParams aboutRlayParams1 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                regedittRlayParams3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                rightRly.addView(coderTv, aboutRlayParams1);

                // The click reads the value text at tap time, so it copies whatever setInfo last
                // set, not the text present when the row was built.
                coderTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewClickInjector.viewOnClick(this, v);
                        String code = client.getText().toString().trim();
                        // If the value is empty or only whitespace after trimming, the tap does
                        // nothing: no clipboard write and no toast.
                        if (TextUtils.isEmpty(code)) return;
                        copyContent(mContext, code);
                    }
                });
            }

            // The arrow is added only when there is no copy button. Both would go into the same
            // unpositioned right container and would overlap.
            if (isArrows && !isCoder) {
                ImageView arrowImg = new ImageView(mContext);
                arrowImg.setId(R.id.set_arrows_iv);
                arrowImg.setBackgroundResource(R.mipmap.right_arrows_icon);
                RelativeLayout.LayoutParams aboutImgParams4 = LayoutParamsUtils.relativeLayoutParamsSize(18, 18);
                aboutImgParams4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                rightRly.addView(arrowImg, aboutImgParams4);
            }

            // The divider is always added. With isShowSpaceLine false it is painted white, so it
            // is invisible but still takes up the same space.
            View lineView = new View(mContext);
            if (isShowSpaceLine) {
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
            } else {
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
            addView(lineView, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 0.5f, 0, 15, 0, 0));
        }

        /**
         * Sets the right-hand value shown in the row. It is also the text the copy button puts on
         * the clipboard, if that button exists.
         */
        public void setInfo(String content) {
            client.setText(content);
        }
    }

    /**
     * Places the text on the system clipboard as plain text with a null label, then shows a
     * success toast.
     */
    private void copyContent(Context context, String content) {

        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // The toast comes after this call inside the try, so it appears only if setting the
            // clip did not throw. Any exception is printed and the user sees nothing.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content));

            ToastHelper.showTipToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
