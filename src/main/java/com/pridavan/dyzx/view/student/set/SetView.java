/*
 * Builds a scrollable settings screen in code: a scroll view holding five white rounded cards of
 * tappable rows, a header with an avatar and hint text inside the first card, and a logout bar
 * pinned to the bottom. Construction runs init, which stores the context and then calls
 * createView. createView creates the containers, fills them with repeated createItemView calls and
 * last wires the header and logout bar in setListener. Every row, the header and the logout bar
 * pass the tapped view to one shared ISetOnClickListener, so the receiver tells them apart by view
 * id.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.luck.picture.lib.tools.ScreenUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.interfaces.ISetOnClickListener;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * Laid out in two layers: the scroll view fills the whole layout, and the logout bar, added later
 * with ALIGN_PARENT_BOTTOM, is drawn over its bottom edge.
 */
public class SetView extends RelativeLayout {

    /**
     * The five card containers, top to bottom from onelly to fivlly, sit inside parentLlay, and
     * headRl is the header block at the top of onelly; all are assigned once in createView, which
     * every constructor runs.
     */
    public LinearLayout parentLlay, onelly, twolly, sanlly, silly, fivlly, headRl;
    /**
     * Bottom bar wrapping the logout button; a tap on it is forwarded with this layout as the
     * view.
     */
    public RelativeLayout logoutRlay;
    public CircleImageView headCivIm;
    /**
     * Assigned only by createItemView when img_or_content is 2, so it holds the toggle of the last
     * such row built, which is the single calendar row here, and starts with the open image.
     */
    public ImageView calendarIv;//日历提醒功能开关
    /**
     * Assigned in init before any view is built, because createView and createItemView create
     * every child with it.
     */
    private Context mContext;


    /**
     * Each of the four constructors calls init after the superclass constructor, so the whole tree
     * is built during construction; attrs and style arguments are passed to the superclass only
     * and not read here.
     */
    public SetView(Context context) {
        super(context);
        init(context);
    }

    public SetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Order matters: mContext must be stored before createView runs, because every child view is
     * created with it.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

//===============================================控制列表view========================================================

    private ISetOnClickListener iSetOnClickListener;

    /**
     * May be called at any time after construction, since the click handlers read this field when
     * a tap happens, not when they are attached; with null a tap does nothing beyond the
     * ViewClickInjector call.
     */
    public void setiSetOnClickListener(ISetOnClickListener iSetOnClickListener) {
        this.iSetOnClickListener = iSetOnClickListener;
    }

    /**
     * Appends one row to ll: a RelativeLayout with id rlayId holding a title at the start and, at
     * the end, an avatar when img_or_content is 0 or a value TextView with id content_img_id
     * otherwise, plus an optional arrow and, for 2, the calendar toggle. title is a string
     * resource id; paddings, margins and imgMargins are left, top, right, bottom quadruples where
     * null means zeros.
     */
    private void createItemView(LinearLayout ll, int rlayId, int img_iv_id, int content_img_id, int img_or_content, boolean isArrows,
                                int title, int[] paddings, int[] margins, int[] imgMargins, boolean isVisibLi) {
        // Any exception is caught and printed, so one bad call never stops later rows being built;
        // an array shorter than four entries throws before the row exists, so that row is skipped,
        // while a failure after ll.addView leaves a partial row with no click listener.
        try {
            RelativeLayout rlay;
            TextView content_iv;

            int paddinglef = 0, paddingtop = 0, paddingrit = 0, paddingbot = 0;
            if (paddings != null) {
                paddinglef = paddings[0];
                paddingtop = paddings[1];
                paddingrit = paddings[2];
                paddingbot = paddings[3];
            }
            // Outer margins of the row inside its card, passed unchanged to LayoutParamsUtils;
            // most rows use {0, 1, 0, 0}, and a few put 10 in the top or bottom slot.
            int marginlef = 0, margintop = 0, marginrit = 0, marginbot = 0;
            if (margins != null) {
                marginlef = margins[0];
                margintop = margins[1];
                marginrit = margins[2];
                marginbot = margins[3];
            }
            // Read only by the avatar branch; the value text and the toggle ignore them.
            int imgmarginlef = 0, imgmargintop = 0, imgmarginrit = 0, imgmarginbot = 0;
            if (imgMargins != null) {
                imgmarginlef = imgMargins[0];
                imgmargintop = imgMargins[1];
                imgmarginrit = imgMargins[2];
                imgmarginbot = imgMargins[3];
            }
            rlay = new RelativeLayout(mContext);
            // This id is what the click callback sees, because the listener set below is on this
            // layout and passes it as the view.
            rlay.setId(rlayId);
            // Array entries are keys into TrackingCodes.dpInPixels, not raw sizes. For
            // example, {13, 13, 13, 13} pads every side by dpInPixels.get(13).
            rlay.setPadding(TrackingCodes.dpInPixels.get(paddinglef), TrackingCodes.dpInPixels.get(paddingtop), TrackingCodes.dpInPixels.get(paddingrit), TrackingCodes.dpInPixels.get(paddingbot));
            ll.addView(rlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, marginlef, margintop, marginrit, marginbot));

            // Added to ll right after the row, so the line sits under this row; each call site
            // chooses per row.
            if (isVisibLi) {
                View linerIV = new View(mContext);
                // Half a dip high via ScreenUtils.dip2px, and as wide as the card.
                linerIV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 0.5f)));
                linerIV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
                ll.addView(linerIV);

            }

            TextView title_iv = new TextView(mContext);
            // Every row's title shares this id; a lookup by it starting from a row view finds that
            // row's title.
            title_iv.setId(R.id.set_title_iv);
            title_iv.setTextColor(mContext.getResources().getColor(R.color.black));
            title_iv.setTextSize(15);
            title_iv.setText(title);
            // Only the identity row gets an icon before its title, spaced by dpInPixels.get(5).
            if (title == R.string.set_identity) {
                title_iv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
                title_iv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_set_identity_bg, 0, 0, 0);
            }

            RelativeLayout.LayoutParams paras = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Vertically centred and, with no horizontal rule, placed at the row's start edge.
            paras.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            rlay.addView(title_iv, paras);

            // 0 builds an avatar; 1 and 2 both build the value text, and 2 also adds the calendar
            // toggle at the same end edge further down.
            if (img_or_content == 0) {
                CircleImageView img_iv = new CircleImageView(mContext);
                img_iv.setId(img_iv_id);
                img_iv.setImageResource(R.mipmap.people);
                RelativeLayout.LayoutParams paras_img = LayoutParamsUtils.relativeLayoutParamsWithMargins(51, 51, imgmarginlef, imgmargintop, imgmarginrit, imgmarginbot);
                paras_img.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                // Refers to the arrow added later in this row; RelativeLayout applies rules at
                // layout time, so the order of addView calls does not matter here.
                paras_img.addRule(RelativeLayout.START_OF, R.id.set_arrows_iv);
                rlay.addView(img_iv, paras_img);
            } else {
                content_iv = new TextView(mContext);
                // Created with no text; content_img_id is the handle for filling it in.
                content_iv.setId(content_img_id);
                content_iv.setTextColor(mContext.getResources().getColor(R.color.color_767676));
                content_iv.setTextSize(15);
                // The right margin of 20 keeps the text clear of the 18-by-18 arrow, which is
                // aligned to the same end edge.
                RelativeLayout.LayoutParams paras_tv = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 20, 0);
                paras_tv.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                paras_tv.addRule(RelativeLayout.ALIGN_PARENT_END);
                rlay.addView(content_iv, paras_tv);
            }


            if (isArrows) {
                ImageView arrows_iv = new ImageView(mContext);
                // Every row's arrow uses this id, so the avatar's START_OF rule can name it within
                // its own row.
                arrows_iv.setId(R.id.set_arrows_iv);
                arrows_iv.setBackgroundResource(R.mipmap.right_arrows_icon);
                RelativeLayout.LayoutParams paras_img = LayoutParamsUtils.relativeLayoutParamsSize(18, 18);
                paras_img.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                paras_img.addRule(RelativeLayout.ALIGN_PARENT_END);
                // The identity row gives its arrow an id of its own; that row is built with
                // img_or_content 1, so no avatar rule depends on the replaced id.
                if (title == R.string.set_identity) {
                    arrows_iv.setId(R.id.set_identity_iv);
                }
                rlay.addView(arrows_iv, paras_img);
            }
            // Only the calendar row passes 2, and it passes isArrows false, so the toggle takes
            // the arrow's place at the end edge.
            if (2 == img_or_content) { //日历提醒功能开关
                calendarIv = new ImageView(mContext);
                calendarIv.setId(R.id.set_calendar_remind_iv);
                calendarIv.setImageResource(R.mipmap.calendar_remind_open);
                RelativeLayout.LayoutParams paras_img = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paras_img.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                paras_img.addRule(RelativeLayout.ALIGN_PARENT_END);
                // Extra right margin of dpInPixels.get(6), applied after the size from
                // LayoutParamsUtils.
                paras_img.rightMargin = TrackingCodes.dpInPixels.get(6);
                rlay.addView(calendarIv, paras_img);
            }
            // The whole row is the tap target; the callback receives rlay, so its id names the
            // row, for example set_phone_rlay for the phone row.
            rlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ViewClickInjector hook runs first on every tap, even when no listener is
                    // set.
                    ViewClickInjector.viewOnClick(this, view);
                    if (iSetOnClickListener != null) {
                        iSetOnClickListener.mOnClickCallBackListener(view);
                    }
                }
            });
        } catch (Exception e) {
            // Only printed: the method returns normally and the caller goes on to the next row.
            e.printStackTrace();
        }
    }

    /**
     * Children appear in the order they are added, so reordering the addView or createItemView
     * calls below reorders the screen; setListener has to stay last.
     */
    private void createView() {
        // The layout's own background shows in the gaps between the cards.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        NestedScrollView nsv = new NestedScrollView(mContext);
        // No overscroll effect at either end of the list.
        nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nsv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(nsv);

        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // The single child a NestedScrollView allows; it stacks the five cards vertically.
        nsv.addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // First card: side margins dpInPixels.get(16) and top margin dpInPixels.get(12), while the
        // four cards below use a top margin of dpInPixels.get(10).
        onelly = new LinearLayout(mContext);
        LinearLayout.LayoutParams onelyParas = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        onelyParas.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), 0);
        onelly.setLayoutParams(onelyParas);
        onelly.setOrientation(LinearLayout.VERTICAL);
        onelly.setBackgroundResource(R.drawable.shape_round_white_6);
        parentLlay.addView(onelly);

        // Holds the name, sex, age and marital status rows built below.
        twolly = new LinearLayout(mContext);
        LinearLayout.LayoutParams twolyParas = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        twolyParas.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), 0);
        twolly.setLayoutParams(twolyParas);
        twolly.setOrientation(LinearLayout.VERTICAL);
        twolly.setBackgroundResource(R.drawable.shape_round_white_6);
        parentLlay.addView(twolly);

        sanlly = new LinearLayout(mContext);
        LinearLayout.LayoutParams sanlyParas = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        sanlyParas.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), 0);
        sanlly.setLayoutParams(sanlyParas);
        sanlly.setOrientation(LinearLayout.VERTICAL);
        sanlly.setBackgroundResource(R.drawable.shape_round_white_6);
        parentLlay.addView(sanlly);

        silly = new LinearLayout(mContext);
        LinearLayout.LayoutParams sillyParas = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        sillyParas.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), 0);
        silly.setLayoutParams(sillyParas);
        silly.setOrientation(LinearLayout.VERTICAL);
        silly.setBackgroundResource(R.drawable.shape_round_white_6);
        parentLlay.addView(silly);

        fivlly = new LinearLayout(mContext);
        LinearLayout.LayoutParams fivlyParas = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        fivlyParas.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), 0);
        fivlly.setLayoutParams(fivlyParas);
        fivlly.setOrientation(LinearLayout.VERTICAL);
        fivlly.setBackgroundResource(R.drawable.shape_round_white_6);
        parentLlay.addView(fivlly);

        // Header at the top of the first card: avatar above hint text, both centred, padded top
        // and bottom by dpInPixels.get(24); setListener makes the whole block one tap target.
        headRl = new LinearLayout(mContext);
        headRl.setId(R.id.set_head_rlay);
        headRl.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        headRl.setOrientation(LinearLayout.VERTICAL);
        headRl.setGravity(Gravity.CENTER);
        headRl.setPadding(0, TrackingCodes.dpInPixels.get(24), 0, TrackingCodes.dpInPixels.get(24));

        // Starts with the default people image; the public field lets other code replace it.
        headCivIm = new CircleImageView(mContext);
        headCivIm.setId(R.id.set_img_iv);
        headCivIm.setImageResource(R.mipmap.people);
        RelativeLayout.LayoutParams paras_img = LayoutParamsUtils.relativeLayoutParamsWithMargins(51, 51, 0, 0, 0, 0);
        paras_img.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Added before the hint text, so in this vertical LinearLayout the avatar sits above it.
        headRl.addView(headCivIm, paras_img);

        TextView head_content_iv = new TextView(mContext);
        head_content_iv.setId(R.id.set_content_iv);
        head_content_iv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        head_content_iv.setTextSize(15);
        head_content_iv.setGravity(Gravity.CENTER);
        head_content_iv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, 0);
        head_content_iv.setText(R.string.set_head_hind);
        headRl.addView(head_content_iv);
        // Added to onelly before any createItemView call, so the header stays above the first
        // card's rows.
        onelly.addView(headRl);

        ///rlayId,img_iv_id,content_img_id,img_or_content,isArrows,title,paddings,margins,imgMargins,isVisibLi
        createItemView(onelly, R.id.set_nickname_rlay, R.id.set_nickname_img_iv, R.id.set_nickname_text_tv, 1, true, R.string.set_nickname, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);//昵称
        // Phone row puts 10 instead of 1 in the top margin slot, unlike the rows around it.
        createItemView(onelly, R.id.set_phone_rlay, R.id.set_phone_img_iv, R.id.set_phone_text_tv, 1, true, R.string.set_phone, new int[]{13, 13, 13, 13}, new int[]{0, 10, 0, 0}, new int[]{0, 0, 10, 0}, true);//手机号
        createItemView(onelly, R.id.set_cert_rlay, R.id.set_cert_img_iv, R.id.set_cert_text_tv, 1, true, R.string.set_certifica, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);//学生证
        // Last row of the first card, so no divider; inside createItemView its title gets the
        // identity icon and its arrow a separate id.
        createItemView(onelly, R.id.set_identity_rlay, R.id.set_identity_img_iv, R.id.set_identity_text_tv, 1, true, R.string.set_identity, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, false);//认证身份

        createItemView(twolly, R.id.set_name_rlay, R.id.set_name_img_iv, R.id.set_name_text_tv, 1, true, R.string.set_name, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);//姓名
        createItemView(twolly, R.id.set_sex_rlay, R.id.set_sex_img_iv, R.id.set_sex_text_tv, 1, true, R.string.set_sex, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);//性别
        createItemView(twolly, R.id.set_age_rlay, R.id.set_age_img_iv, R.id.set_age_text_tv, 1, true, R.string.set_age, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);//年龄
        createItemView(twolly, R.id.set_mar_status_rlay, R.id.set_mar_status_img_iv, R.id.set_mar_status_text_tv, 1, true, R.string.set_marital_status, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, false);//婚姻状态

        // Invite code row: top margin of 10 and no divider, while the address row after it gets
        // one.
        createItemView(sanlly, R.id.set_invit_code_rlay, R.id.set_invit_code_img_iv, R.id.set_invit_code_text_tv, 1, true, R.string.set_invitercode, new int[]{13, 13, 13, 13}, new int[]{0, 10, 0, 0}, new int[]{0, 0, 10, 0}, false);//邀请码
        createItemView(sanlly, R.id.set_address_rlay, R.id.set_address_img_iv, R.id.set_address_text_tv, 1, true, R.string.set_address, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);//居住地址
        createItemView(sanlly, R.id.set_bank_card_rlay, R.id.set_bank_card_img_iv, R.id.set_bank_card_text_tv, 1, true, R.string.set_bank_card, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, false);//银行卡

        // Rows from about through the SDK list; the last two both skip the divider.
        createItemView(silly, R.id.set_about_rlay, R.id.set_about_img_iv, R.id.set_about_text_tv, 1, true, R.string.set_about, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);//关于
        createItemView(silly, R.id.set_system_permi_manager_rlay, R.id.set_system_permi_manager_img_iv, R.id.set_system_permi_manager_text_tv, 1, true, R.string.set_system_permi_manager, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);//系统权限管理
        createItemView(silly, R.id.set_self_info_download_trans_rlay, R.id.set_self_info_download_trans_img_iv, R.id.set_self_info_download_trans_text_tv, 1, true, R.string.set_self_info_download_transcript, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);
        createItemView(silly, R.id.set_self_info_gather_inven_rlay, R.id.set_self_info_gather_inven_img_iv, R.id.set_self_info_gather_inven_text_tv, 1, true, R.string.set_self_info_gather_inven, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, false);
        createItemView(silly, R.id.set_self_info_gather_inven_sdk_rlay, R.id.set_self_info_gather_inven_img_sdk_iv, R.id.set_self_info_gather_inven_text_sdk_tv, 1, true, R.string.set_self_info_gather_inven_sdk, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, false);//第三方SDK展示清单

        // Calendar row: img_or_content 2 with no arrow, which creates the toggle and assigns
        // calendarIv.
        createItemView(fivlly, R.id.set_calendar_remind_rlay, R.id.set_calendar_remind_img_iv, R.id.set_calendar_remind_text_tv, 2, false, R.string.set_calendar_remind, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);//日历提醒
        createItemView(fivlly, R.id.set_reminder, R.id.set_reminder_img_iv, R.id.set_reminder_text_tv, 1, true, R.string.set_reminder, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);
        createItemView(fivlly, R.id.set_clear_cache_rlay, R.id.set_clear_cache_img_iv, R.id.set_clear_cache_text_tv, 1, true, R.string.set_cache, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0}, true);//清除缓存
        // Last row of the last card, and the only row whose bottom margin slot is 10.
        createItemView(fivlly, R.id.set_acc_and_safety_rlay, R.id.set_acc_and_safety_img_iv, R.id.set_acc_and_safety_text_tv, 1, true, R.string.set_acc_and_safety, new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 10}, new int[]{0, 0, 10, 0}, false);//账户与安全

        // Spacer of dpInPixels.get(80) after the last card, so the end of the list can scroll up
        // from behind the logout bar laid over the bottom of the scroll view.
        View view = new View(mContext);
        view.setBackgroundResource(R.color.color_f6f8fa);
        view.setLayoutParams(new LinearLayoutCompat.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(80)));
        parentLlay.addView(view);

        // Pinned to the bottom of this RelativeLayout; added after the scroll view, so it draws
        // above it.
        RelativeLayout.LayoutParams one_rl = LayoutParamsUtils.relativeLayoutParamsWithMargins(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
        one_rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        logoutRlay = new RelativeLayout(mContext);
        logoutRlay.setId(R.id.set_logout_rlay);
        logoutRlay.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        logoutRlay.setBackgroundResource(R.color.white);
        addView(logoutRlay, one_rl);

        // The visible logout button; it has no listener of its own, and taps on it reach
        // logoutRlay.
        TextView logout_tv = new TextView(mContext);
        logout_tv.setId(R.id.set_logout_tv);
        logout_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        logout_tv.setTextSize(15);
        logout_tv.setText(R.string.set_logout);
        logout_tv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        logout_tv.setGravity(Gravity.CENTER);
        logout_tv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        // Centred, with side insets of dpInPixels.get(16) inside the bar.
        LinearLayout.LayoutParams three_tv = LayoutParamsUtils.linearLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        three_tv.gravity = Gravity.CENTER;
        three_tv.leftMargin = TrackingCodes.dpInPixels.get(16);
        three_tv.rightMargin = TrackingCodes.dpInPixels.get(16);
        logoutRlay.addView(logout_tv, three_tv);

        // Must run last, because it attaches listeners to logoutRlay and headRl, which exist only
        // after the steps above.
        setListener();
    }


    /**
     * Wires the two tap targets that are not rows; each forwards its own layout, so the callback
     * sees set_logout_rlay or set_head_rlay as the id.
     */
    private void setListener() {
        // Both views are built before this call, so the null checks would only matter if it ran
        // earlier.
        if (logoutRlay != null) {
            logoutRlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickInjector.viewOnClick(this, view);
                    if (iSetOnClickListener != null) {
                        iSetOnClickListener.mOnClickCallBackListener(view);
                    }
                }
            });
        }

        if (headRl != null) {
            headRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickInjector.viewOnClick(this, view);
                    if (iSetOnClickListener != null) {
                        iSetOnClickListener.mOnClickCallBackListener(view);
                    }
                }
            });
        }

    }


}
