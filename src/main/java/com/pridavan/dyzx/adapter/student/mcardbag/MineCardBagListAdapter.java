/*
 * Binds each card-bag row into a MineCardBagItemView built in code, with the look chosen by the
 * adapter-wide cardType and by the row's status flags. While loading is true, convert puts
 * Broccoli placeholders over the row's views and keeps them in a shared list; the first bind after
 * loading turns false removes every stored placeholder and then runs the bind helpers for title,
 * dates, icons, holder text and bottom buttons. Most helpers test whether the card is used,
 * invalid, exchanged or resold, in one of two forms that differ on resales. The forms disagree
 * only when the resale flag is non-zero and the current user is unknown or did not pay for a
 * status-2 resale. The fields cardType, userInfo, hideMode, adapterType and loading are set
 * through setters and read at bind or click time, so a change shows only on rows bound afterwards.
 * Taps on the three bottom buttons are forwarded to the click listener together with the row's
 * bean and position.
 */
package com.pridavan.dyzx.adapter.student.mcardbag;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.DimenValues;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.MineCardBagListBean;
import com.pridavan.dyzx.interfaces.IMineCardBagAdapterClickListener;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.student.mcardbag.MineCardBagItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 我的卡包列表
 */

public class MineCardBagListAdapter extends BaseQuickAdapter<MineCardBagListBean.DataBean.DataListBean.RowsBean, BaseViewHolder> {
    /**
     * Read at the top of convert to pick between the placeholder skeleton and real content; it
     * changes only through setLoading.
     */
    private boolean loading = false;
    /**
     * Holds one Broccoli per row bound while loading, so it grows with every such bind until the
     * next non-loading bind clears it.
     */
    private List<Broccoli> placeholders = new ArrayList<>();
    /**
     * Not used for display; it is only handed back to the click listener so the caller can tell
     * which list a tap came from.
     */
    private int adapterType;
    /**
     * One value for the whole adapter, not per row; -1 selects the 随心课 style. At the default 0,
     * none of the cardType branches match, so backgrounds, images and buttons keep whatever an
     * earlier bind left on a recycled view.
     */
    private int cardType = 0;
    /**
     * Compared by user id with each bean's pay person to decide whether a resale was made by the
     * current user; a null value changes the outcome of the resale checks below.
     */
    private UserInfoBean userInfo;
    /**
     * May be null; bindClickListener checks it on every tap instead of at construction.
     */
    private IMineCardBagAdapterClickListener clickListener;//点击

    public MineCardBagListAdapter(IMineCardBagAdapterClickListener clickListener) {
        // Layout id 0 is passed because createBaseViewHolder below builds the row view in code
        // rather than inflating a layout resource.
        super(0);
        this.clickListener = clickListener;
    }

    /**
     * Every row, whatever its viewType, gets a fresh MineCardBagItemView; its public fields llTag,
     * tvStatus, linearbtn and defaultImgIv are used directly in convert.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        MineCardBagItemView mineCardBagItemView = new MineCardBagItemView(getContext());
        return super.createBaseViewHolder(mineCardBagItemView);
    }

    /**
     * Paths: a null bean leaves the recycled view untouched; loading shows placeholders; otherwise
     * the status checks pick backgrounds, then the bind helpers fill the content and the buttons
     * get listeners.
     */
    @Override
    protected void convert(BaseViewHolder holder, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        if (null == bean) {
            return;
        }
        // The cast holds because createBaseViewHolder wraps every row in a MineCardBagItemView.
        MineCardBagItemView itemView = (MineCardBagItemView) holder.itemView;
        // These three views are looked up before the branch because the loading path also needs to
        // hide the bottom buttons and the vip layout.
        LinearLayout parentLlay = holder.getView(R.id.mine_card_bag_parent_llay);
        RelativeLayout bottomBtnRlay = holder.getView(R.id.mine_card_bag_bottom_btn_rlay);//底部按钮父布局
        LinearLayout vipLlay = holder.getView(R.id.mine_card_bag_vip_llay); //会员布局
        // Each loading bind creates a new Broccoli over this row's views; the same ids are later
        // filled with real content once loading is false.
        if (loading) {//骨架
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,
                    R.id.mine_card_bag_title_tv,
                    R.id.mine_card_bag_spread_spread_date_tv,
                    R.id.mine_card_bag_clubcost_pr_tv,
                    R.id.mine_card_bag_clubcost_tv,
                    R.id.mine_card_bag_vip_card_type_tv,
                    R.id.mine_card_bag_vip_iv,
                    R.id.mine_card_bag_use_iv,
                    R.id.mine_card_bag_cardno_exchange_tv,
                    R.id.mine_card_bag_cardno_tv,
                    R.id.mine_card_bag_exchange_no_tv,
                    R.id.mine_card_bag_use_rlay,
                    R.id.mine_card_bag_use_time_tv,
                    R.id.mine_card_bag_exchange_parson_tv,
                    R.id.mine_card_bag_person_tv,
                    R.id.acc_balance_price_tv,
                    R.id.mine_card_bag_zanwei_vw
            );
            broccoli.show();
            // Kept so the non-loading path can remove the placeholders from every row that showed
            // them, not only the row being bound.
            placeholders.add(broccoli);
            bottomBtnRlay.setVisibility(View.GONE);//底部按钮父布局
            vipLlay.setVisibility(View.GONE);//会员布局
        } else {
            // The whole list is cleared on the first non-loading bind, so rows bound while loading
            // must be rebound for their content to replace the removed placeholders.
            if (placeholders != null && placeholders.size() > 0) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            TextView titleTv = holder.getView(R.id.mine_card_bag_title_tv);//标题text
            TextView subTitleTv = holder.getView(R.id.mine_card_sub_title);//副标题text
            View zanweiVw = holder.getView(R.id.mine_card_bag_zanwei_vw);//占位框 for 标题控件
            View kckZanweiVw = holder.getView(R.id.mine_card_bag_kckzw_vw);//占位框 for 随心课冠名有效期控件
            TextView spreadSpreadDateTv = holder.getView(R.id.mine_card_bag_spread_spread_date_tv);//扩展 left text
            TextView subscriberTv = holder.getView(R.id.mine_card_bag_subscriber_tv);//是否预购人
            TextView kckDateTv = holder.getView(R.id.mine_card_bag_kck_date_tv);//随心课与扩展布局的随心课冠名有效期控件更换
            LinearLayout clubcostLlay = holder.getView(R.id.mine_card_bag_clubcost_llay);//扩展 right layout
            TextView clubcostTv = holder.getView(R.id.mine_card_bag_clubcost_tv);//扩展 right text
            TextView vipCardTypeTv = holder.getView(R.id.mine_card_bag_vip_card_type_tv);//卡片类型 text
            ImageView vipIv = holder.getView(R.id.mine_card_bag_vip_iv);//卡片与上下状态
            ImageView useIv = holder.getView(R.id.mine_card_bag_use_iv);//使用状态图标
            TextView cardNoTv = holder.getView(R.id.mine_card_bag_cardno_tv);//编号、失效状态文本
            TextView exchangeNoTv = holder.getView(R.id.mine_card_bag_exchange_no_tv);//兑换文本
            TextView kckNoTv = holder.getView(R.id.mine_card_bag_kck_no_tv);//编号或失效文本控件更换
            View imLineVw = holder.getView(R.id.mine_card_bag_im_line_v);//随心课虚线
            RelativeLayout useRlay = holder.getView(R.id.mine_card_bag_use_rlay);//使用时间布局
            TextView useTimeTv = holder.getView(R.id.mine_card_bag_use_time_tv);//使用时间文本
            TextView exchangeParsonTv = holder.getView(R.id.mine_card_bag_exchange_parson_tv);//兑换人布局
            TextView parsonTv = holder.getView(R.id.mine_card_bag_person_tv);//兑换人或使用人布局
            TextView rightTv = holder.getView(R.id.mine_card_bag_right_tv);//底部按钮1
            TextView middleTv = holder.getView(R.id.mine_card_bag_middle_tv);//底部按钮2
            TextView leftTv = holder.getView(R.id.mine_card_bag_left_tv);//底部按钮3
            // Re-shown on every real bind to undo the loading branch; bindLayoutBackground below
            // sets it back to GONE.
            vipLlay.setVisibility(View.VISIBLE);//会员布局
            // Shown by default here; the cardType -1 branches below hide it again.
            itemView.llTag.setVisibility(View.VISIBLE);//使用方向：全员权益
            // True when the card is unused: no resale, or resale status 1 paid by someone other
            // than the known current user, and active, invalid and change are all 0. Example:
            // resale 1, payer another user, other flags 0 gives the unused look; the same card
            // with userInfo null falls to the else branch.
            if ((bean.getResaleStatus() == 0 || (1 == bean.getResaleStatus() && null != userInfo && !userInfo.getUserId().equals(bean.getPayPersonId()))) && bean.getActiveStatus() == 0 && bean.getInvalidStatus() == 0 && bean.getChangeStatus() == 0) {//卡片未使用
                // Only useRange 1 and 2 are handled; any other value leaves tvStatus and linearbtn
                // as an earlier bind of this recycled view left them.
                if (1 == bean.getUseRange()) {
                    itemView.tvStatus.setText("全家权益");//权益方向
                    itemView.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_qjqy_bg, 0, 0, 0);//插画
                    itemView.linearbtn.setBackgroundResource(R.drawable.shape_round_study_dd4f70);//背景
                } else if (2 == bean.getUseRange()) {
                    itemView.tvStatus.setText("个人权益");//权益方向
                    itemView.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_grqy_bg, 0, 0, 0);//插画
                    itemView.linearbtn.setBackgroundResource(R.drawable.shape_round_study_member);//背景
                }
                // Picks the card face for an unused card. Types 5, 6 and 7 share one background
                // and image, type 1 sets no default image, 4 and 11 share a style, and -1 also
                // hides the tag row.
                if (1 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.zds_card_bg);
                } else if (2 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.yxfm_card_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_yxfm_bg);
                } else if (3 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.zyjz_card_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_zyjzpyjh_bg);
                } else if (4 == cardType || 11 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.zyfm_card_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_zyjzgrxx_bg);
                } else if (5 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.zg_card_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_zg_bg);
                } else if (6 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.zg_card_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_zg_bg);
                } else if (7 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.zg_card_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_zg_bg);
                } else if (-1 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.kc_card_used_bg);
                    itemView.llTag.setVisibility(View.GONE);//使用方向：全员权益
                }
            } else {//卡片已使用/失效/兑换/转售
                // Used cards keep the range label but all get the same grey linearbtn background;
                // for cardType -1 the tag row is hidden just below, so this step is skipped for
                // that type.
                if (-1 != cardType) {
                    if (1 == bean.getUseRange()) {
                        itemView.tvStatus.setText("全家权益");//权益方向
                        itemView.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_qjqy_bg, 0, 0, 0);//插画
                        itemView.linearbtn.setBackgroundResource(R.drawable.shape_round_study_bcbcbc);//背景
                    } else if (2 == bean.getUseRange()) {
                        itemView.tvStatus.setText("个人权益");//权益方向
                        itemView.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_grqy_bg, 0, 0, 0);//插画
                        itemView.linearbtn.setBackgroundResource(R.drawable.shape_round_study_bcbcbc);//背景
                    }
                }
                // Every used card of types 2 to 7 and 11 shares one background and image; type 1
                // keeps its unused background; -1 gets its own used background.
                if (-1 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.kc_card_no_used_bg);
                    itemView.llTag.setVisibility(View.GONE);//使用方向：全员权益
                } else if (1 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.zds_card_bg);
                } else if (2 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.kb_card_on_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_qyno_bg);
                } else if (3 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.kb_card_on_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_qyno_bg);
                } else if (4 == cardType || 11 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.kb_card_on_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_qyno_bg);
                } else if (5 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.kb_card_on_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_qyno_bg);
                } else if (6 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.kb_card_on_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_qyno_bg);
                } else if (7 == cardType) {
                    parentLlay.setBackgroundResource(R.mipmap.kb_card_on_bg);
                    itemView.defaultImgIv.setImageResource(R.mipmap.ic_qyno_bg);
                }
            }

            // The helpers each set their own views' visibility. bindTitle runs before bindDateText
            // so that the latter's colour choice for subTitleTv is applied to the text bindTitle
            // set.
            bindTitle(getContext(), titleTv, bean, zanweiVw, subTitleTv, kckZanweiVw);//标题
            bindDateText(getContext(), spreadSpreadDateTv, bean, subTitleTv, kckDateTv);//左边的扩展/随心课有效期文本
            // The extension layout on the right is hidden for every card on every real bind.
            clubcostLlay.setVisibility(View.GONE);//扩展 right layout
            bindLayoutBackground(getContext(), vipLlay, bean);//会员布局背景
            bindPreOrderText(getContext(), subscriberTv, bean);//是否预购人
            bindUseRange(getContext(), vipCardTypeTv, bean);//卡片类型 text
            bindVipIcon(getContext(), vipIv, bean);//卡片与上下状态
            bindStatusIcon(getContext(), useIv, bean);//使用状态图标
            bindCardNoText(getContext(), cardNoTv, bean);//编号、失效状态文本更换
            hideViews(getContext(), exchangeNoTv, bean, kckNoTv);//编号或失效文本控件更换
            // This check uses the stricter resale test: resale counts only when userInfo is known
            // and the user paid. In every branch the line view ends hidden; the background is
            // applied when that test is false, or when it is true and cardType is -1.
            if ((bean.getResaleStatus() != 0 && null != userInfo && userInfo.getUserId().equals(bean.getPayPersonId())) || bean.getActiveStatus() != 0 || bean.getInvalidStatus() != 0 || bean.getChangeStatus() != 0) {//已使用/失效/兑换，或由自己转售
                if (-1 == cardType) {
                    imLineVw.setVisibility(View.GONE);//随心课虚线
                    bindLineBackground(getContext(), imLineVw, bean);//线背景
                } else {
                    imLineVw.setVisibility(View.GONE);//随心课虚线
                }
            } else {
                imLineVw.setVisibility(View.GONE);//随心课虚线
                bindLineBackground(getContext(), imLineVw, bean);//线背景
            }
            // Same resale test as above, without the invalid flag; every branch hides the use-time
            // layout.
            if ((bean.getResaleStatus() != 0 && null != userInfo && userInfo.getUserId().equals(bean.getPayPersonId())) || bean.getActiveStatus() != 0 || bean.getChangeStatus() != 0) {//已使用/兑换，或由自己转售
                if (-1 == cardType) {
                    useRlay.setVisibility(View.GONE);//使用时间布局
                } else {
                    useRlay.setVisibility(View.GONE);//使用时间布局
                }
            } else {
                useRlay.setVisibility(View.GONE);//使用时间布局
            }

            bindStatusLabel(getContext(), useTimeTv, bean);//使用时间
            // The exchange person view is hidden for every card.
            exchangeParsonTv.setVisibility(View.GONE);//兑换人

            bindHolderText(getContext(), parsonTv, bean);//兑换人或使用人

            // Every branch shows the button container; bindBottomButtons then decides which of its
            // three buttons are visible.
            if ((bean.getResaleStatus() != 0 && null != userInfo && userInfo.getUserId().equals(bean.getPayPersonId())) || bean.getActiveStatus() != 0 || bean.getChangeStatus() != 0) {//已使用/兑换，或由自己转售
                bottomBtnRlay.setVisibility(View.VISIBLE);//底部按钮父布局
            } else {
                bottomBtnRlay.setVisibility(View.VISIBLE);//底部按钮父布局
            }

            // Must run before the listeners are attached only in the sense that it decides which
            // buttons are visible; listeners are set on all three regardless of visibility.
            bindBottomButtons(getContext(), leftTv,middleTv, rightTv, bean);//底部按钮

            // Each bind replaces the previous listener so the captured bean always belongs to the
            // row now shown in this recycled view.
            bindClickListener(leftTv, holder, bean);
            bindClickListener(middleTv, holder, bean);//底部按钮
            bindClickListener(rightTv, holder, bean);
        }
    }

    //设置点击监听
    private void bindClickListener(View view, BaseViewHolder holder, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // Guards against a button id missing from the row view.
        if (null == view) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    // The view argument is the tapped button itself, so the listener can tell
                    // left, middle and right apart; adapterType and cardType are read from the
                    // fields at tap time and the position is read at tap time from the holder, so
                    // it follows later moves of the row.
                    clickListener.onAdapterClick(adapterType, holder.getLayoutPosition(), view, bean, cardType);
                }
            }
        });
    }

    //底部按钮
    private void bindBottomButtons(Context ctx, TextView leftTv,TextView middleTv, TextView rightTv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // For every handled cardType the layout follows one pattern: isResale 0 shows a single 自用
        // on the left, any other value shows 转售 on the left and 自用 in the middle, and the right
        // button is always hidden. Only the drawables and colours differ per type.
        if (1 == cardType) {
            if (bean.getIsResale() == 0) {//左 自用
                // Visibility is set before styling because both style helpers skip a view that is
                // GONE; reversing the order would leave a newly shown button unstyled.
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "自用", R.drawable.shape_tm_btn_bg, R.color.color_37788c, bean.getIsHideActiveStatus());
            } else {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "转售", R.drawable.shape_tm_btn_bg, R.color.color_37788c, bean.getIsHideActiveStatus());
                styleButton(ctx, middleTv, "自用", R.drawable.shape_tm_btn_bg, R.color.color_37788c, bean.getIsHideActiveStatus());
            }

        } else if (2 == cardType) {
            if (bean.getIsResale() == 0) {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "自用", R.drawable.shape_yxfmzy_btn_bg, R.color.white, bean.getIsHideActiveStatus());
                // hideMode is consulted only for cardType 2; a value of 1 hides the 自用 button
                // after it has been styled.
                if (1 == hideMode) {//不可见
                    leftTv.setVisibility(View.GONE);
                }

            } else {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "转售", R.drawable.shape_yxfm_btn_bg, R.color.color_7117d7, bean.getIsHideActiveStatus());
                styleButton(ctx, middleTv, "自用", R.drawable.shape_yxfmzy_btn_bg, R.color.white, bean.getIsHideActiveStatus());
                // With a resale option present, hideMode 1 removes only the middle 自用, leaving 转售
                // on the left.
                if (1 == hideMode) {//不可见
                    middleTv.setVisibility(View.GONE);
                }
            }
        } else if (3 == cardType) {
            if (bean.getIsResale() == 0) {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "自用", R.drawable.shape_zyfm_btn_bg, R.color.white, bean.getIsHideActiveStatus());
            } else {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "转售", R.drawable.shape_zyfmzs_btn_bg, R.color.color_ff701f, bean.getIsHideActiveStatus());
                styleButton(ctx, middleTv, "自用", R.drawable.shape_zyfm_btn_bg, R.color.white, bean.getIsHideActiveStatus());
            }
        } else if (4 == cardType || 11 == cardType) {
            if (bean.getIsResale() == 0) {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "自用", R.drawable.shape_zyjz_btn_bg, R.color.white, bean.getIsHideActiveStatus());
            } else {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "转售", R.drawable.shape_zyjzzs_btn_bg, R.color.color_f22514, bean.getIsHideActiveStatus());
                styleButton(ctx, middleTv, "自用", R.drawable.shape_zyjz_btn_bg, R.color.white, bean.getIsHideActiveStatus());
            }
        } else if (5 == cardType) {
            if (bean.getIsResale() == 0) {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "自用", R.drawable.shape_zg_btn_bg, R.color.white, bean.getIsHideActiveStatus());
            } else {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "转售", R.drawable.shape_zgzs_btn_bg, R.color.color_fd9526, bean.getIsHideActiveStatus());
                styleButton(ctx, middleTv, "自用", R.drawable.shape_zg_btn_bg, R.color.white, bean.getIsHideActiveStatus());
            }
        } else if (6 == cardType) {
            if (bean.getIsResale() == 0) {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "自用", R.drawable.shape_zg_btn_bg, R.color.white, bean.getIsHideActiveStatus());
            } else {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "转售", R.drawable.shape_zgzs_btn_bg, R.color.color_fd9526, bean.getIsHideActiveStatus());
                styleButton(ctx, middleTv, "自用", R.drawable.shape_zg_btn_bg, R.color.white, bean.getIsHideActiveStatus());
            }
        } else if (7 == cardType) {
            if (bean.getIsResale() == 0) {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "自用", R.drawable.shape_zg_btn_bg, R.color.white, bean.getIsHideActiveStatus());
            } else {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                styleButton(ctx, leftTv, "转售", R.drawable.shape_zgzs_btn_bg, R.color.color_fd9526, bean.getIsHideActiveStatus());
                styleButton(ctx, middleTv, "自用", R.drawable.shape_zg_btn_bg, R.color.white, bean.getIsHideActiveStatus());
            }
        } else if (-1 == cardType) {//随心课
            if (bean.getIsResale() == 0) {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                styleTagButton(ctx, leftTv, "自用", R.drawable.shape_tm_btn_bg, R.color.color_37788c, bean.getIsHideActiveStatus());
            } else {
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                styleTagButton(ctx, leftTv, "转售", R.drawable.shape_tm_btn_bg, R.color.color_37788c, bean.getIsHideActiveStatus());
                styleTagButton(ctx, middleTv, "自用", R.drawable.shape_tm_btn_bg, R.color.color_37788c, bean.getIsHideActiveStatus());
            }
        }
        // This broader test counts any non-zero resale as done unless it is status 1 paid by
        // someone else while userInfo is known. A done card replaces the action buttons with a
        // single status tag in the middle slot. Example: resale 2 paid by another user counts
        // here, while the test used in convert does not count it.
        if ((bean.getResaleStatus() != 0 && (1 != bean.getResaleStatus() || null == userInfo || userInfo.getUserId().equals(bean.getPayPersonId()))) || bean.getActiveStatus() != 0 || bean.getInvalidStatus() != 0 || bean.getChangeStatus() != 0) {//卡片已使用/失效/兑换/转售
            if (-1 == cardType) {
                leftTv.setVisibility(View.GONE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                // Style 0 selects the tag look for cardType -1; style 1 selects the regular button
                // look for all other types.
                bindStatusTags(ctx, middleTv, bean, 0);
            } else {
                leftTv.setVisibility(View.GONE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                bindStatusTags(ctx, middleTv, bean, 1);
            }
        }
    }

    //标签随心课样式
    private void styleTagButton(Context ctx, TextView leftTv, String text, @DrawableRes int resId, @ColorRes int color, String hideActiveStatus) {
        // A null view or one already GONE is left untouched, so callers must set visibility first.
        if (null == leftTv || leftTv.getVisibility() == View.GONE) {
            return;
        }
        leftTv.setText(text);
        leftTv.setTextColor(ContextCompat.getColor(ctx, color));
        // Padding is 20 horizontal and 5 vertical from the DimenValues lookup, against 18 and 10
        // in styleButton.
        leftTv.setPadding(DimenValues.dpInPixels.get(20), DimenValues.dpInPixels.get(5), DimenValues.dpInPixels.get(20), DimenValues.dpInPixels.get(5));
        leftTv.setBackgroundResource(resId);
        // Only the 自用 label can be hidden, and only when hideActiveStatus equals "1";
        // TextUtils.equals returns false for a null value, so null keeps the button.
        if (TextUtils.equals("自用", text) && TextUtils.equals("1", hideActiveStatus)) {
            leftTv.setVisibility(View.GONE);
        }
    }

    /**
     * Regular button look: sets text, size 13, colour, background and 18/10 padding, then hides a
     * 自用 button when hideActiveStatus is "1". Does nothing for a null or GONE view.
     */
    private void styleButton(Context ctx, TextView tv, String text, @DrawableRes int resId, @ColorRes int color, String hideActiveStatus) {
        if (null != tv && tv.getVisibility() != View.GONE) {
            tv.setText(text);
            tv.setTextSize(13);
            tv.setTextColor(ContextCompat.getColor(ctx, color));
            tv.setBackgroundResource(resId);
            tv.setPadding(DimenValues.dpInPixels.get(18), DimenValues.dpInPixels.get(10), DimenValues.dpInPixels.get(18), DimenValues.dpInPixels.get(10));
            if (TextUtils.equals("自用", text) && TextUtils.equals("1", hideActiveStatus)) {
                tv.setVisibility(View.GONE);
            }
        }
    }

    //已失效、已使用、退款中、已自用、已转售、已兑换标签
    private void bindStatusTags(Context ctx, TextView tv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean, int style) {
        // The checks are not exclusive, so when several statuses are set the last match wins.
        // Priority runs exchanged, own resale, active, used, invalid; for example, invalid 1 with
        // change 1 shows 已兑换. Active status 2 shows 退款中, and any other non-zero value shows 已自用. A
        // resale shows unless it has status 1 and another user paid. The hide rule in the style helpers applies
        // only to 自用, so it never hides these tags.
        if (bean.getInvalidStatus() != 0) {
            // Style 0 uses the tag helper with colour 999999; style 1 uses styleButton with colour
            // 8e8e8e. Both share the disabled-looking backgrounds.
            if (style == 0) {
                styleTagButton(ctx, tv, "已失效", R.drawable.shape_tm_btn_on_bg, R.color.color_999999, bean.getIsHideActiveStatus());
            } else {
                styleButton(ctx, tv, "已失效", R.drawable.shape_tm_btn_on_fc_bg, R.color.color_8e8e8e, bean.getIsHideActiveStatus());
            }
        }
        // useStatus is read only here; the done test in bindBottomButtons does not look at it, so
        // 已使用 can appear only when another flag has already marked the card done.
        if (bean.getUseStatus() != 0) {
            if (style == 0) {
                styleTagButton(ctx, tv, "已使用", R.drawable.shape_tm_btn_on_bg, R.color.color_999999, bean.getIsHideActiveStatus());
            } else {
                styleButton(ctx, tv, "已使用", R.drawable.shape_tm_btn_on_fc_bg, R.color.color_8e8e8e, bean.getIsHideActiveStatus());
            }
        }
        // An active status of 2 reads as 退款中; 1 and every other non-zero value read as 已自用.
        if (bean.getActiveStatus() != 0) {
            if (2 == bean.getActiveStatus()) {
                if (style == 0) {
                    styleTagButton(ctx, tv, "退款中", R.drawable.shape_tm_btn_on_bg, R.color.color_999999, bean.getIsHideActiveStatus());
                } else {
                    styleButton(ctx, tv, "退款中", R.drawable.shape_tm_btn_on_fc_bg, R.color.color_8e8e8e, bean.getIsHideActiveStatus());
                }
            } else if (style == 0) {
                styleTagButton(ctx, tv, "已自用", R.drawable.shape_tm_btn_on_bg, R.color.color_999999, bean.getIsHideActiveStatus());
            } else {
                styleButton(ctx, tv, "已自用", R.drawable.shape_tm_btn_on_fc_bg, R.color.color_8e8e8e, bean.getIsHideActiveStatus());
            }
        }
        if (bean.getResaleStatus() != 0) {
            // Mirrors the done test: resale status 2, or any resale when userInfo is null, or the
            // user's own payment, shows 已转售.
            if (1 != bean.getResaleStatus() || null == userInfo || userInfo.getUserId().equals(bean.getPayPersonId())) {
                if (style == 0) {
                    styleTagButton(ctx, tv, "已转售", R.drawable.shape_tm_btn_on_bg, R.color.color_999999, bean.getIsHideActiveStatus());
                } else {
                    styleButton(ctx, tv, "已转售", R.drawable.shape_tm_btn_on_fc_bg, R.color.color_8e8e8e, bean.getIsHideActiveStatus());
                }
            }
        }
        if (bean.getChangeStatus() != 0) {
            if (style == 0) {
                styleTagButton(ctx, tv, "已兑换", R.drawable.shape_tm_btn_on_bg, R.color.color_999999, bean.getIsHideActiveStatus());
            } else {
                styleButton(ctx, tv, "已兑换", R.drawable.shape_tm_btn_on_fc_bg, R.color.color_8e8e8e, bean.getIsHideActiveStatus());
            }
        }
    }

    /**
     * 编号、失效状态文本
     *
     * @param cardNoTv
     */
    private void bindCardNoText(Context ctx, TextView cardNoTv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // Visible by default and hidden for courseType 5; the cardType -1 done branch below can
        // make it visible again.
        cardNoTv.setVisibility(View.VISIBLE);
        if (null != bean && bean.getCourseType() == 5) {
            cardNoTv.setVisibility(View.GONE);
        }
        String info;
        // The starting text for -1 is a fixed slogan; other types start from buildStatusText,
        // which gives either a holder or user line or "NO." plus the card number.
        if (-1 == cardType) {
            info = "加油播种，收获美好";
        } else {
            info = MineCardBagListAdapter.this.buildStatusText("", bean);
        }
        if ((bean.getResaleStatus() != 0 && (1 != bean.getResaleStatus() || null == userInfo || userInfo.getUserId().equals(bean.getPayPersonId()))) || bean.getActiveStatus() != 0 || bean.getInvalidStatus() != 0 || bean.getChangeStatus() != 0) {//卡片已使用/失效/兑换/转售
            // For a done -1 card the slogan is replaced by the status text, so a card exchanged
            // (change 1) by owner X shows "使用人：X"; the view is forced visible even for courseType
            // 5.
            if (-1 == cardType) {
                info = buildStatusText(info, bean);
                cardNoTv.setTextSize(14);
                cardNoTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_999999));
                cardNoTv.setVisibility(View.VISIBLE);
            } else {
                cardNoTv.setTextSize(14);
                cardNoTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_999999));
            }
        } else {
            // Unused cards of the listed types get the Bebas face at size 16 in grey; -1 only
            // changes colour, and types outside the list keep prior styling.
            if (-1 == cardType) {
                cardNoTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_37788c));
            } else if (1 == cardType) {
                cardNoTv.setTypeface(FontUtils.getBebasTypeface(ctx));
                cardNoTv.setTextSize(16);
                cardNoTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
            } else if (2 == cardType) {
                cardNoTv.setTypeface(FontUtils.getBebasTypeface(ctx));
                cardNoTv.setTextSize(16);
                cardNoTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
            } else if (3 == cardType) {
                cardNoTv.setTypeface(FontUtils.getBebasTypeface(ctx));
                cardNoTv.setTextSize(16);
                cardNoTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
            } else if (4 == cardType || 11 == cardType) {
                cardNoTv.setTypeface(FontUtils.getBebasTypeface(ctx));
                cardNoTv.setTextSize(16);
                cardNoTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
            } else if (5 == cardType) {
                cardNoTv.setTypeface(FontUtils.getBebasTypeface(ctx));
                cardNoTv.setTextSize(16);
                cardNoTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
            } else if (6 == cardType) {
                cardNoTv.setTypeface(FontUtils.getBebasTypeface(ctx));
                cardNoTv.setTextSize(16);
                cardNoTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
            } else if (7 == cardType) {
                cardNoTv.setTypeface(FontUtils.getBebasTypeface(ctx));
                cardNoTv.setTextSize(16);
                cardNoTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
            }
        }
        // Final override: -1 always ends at size 14 in the normal face, every other type in the
        // Bebas face, whatever the branches above set.
        if (-1 == cardType) {
            cardNoTv.setTextSize(14);
            cardNoTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            cardNoTv.setTypeface(FontUtils.getBebasTypeface(ctx));
        }
        cardNoTv.setText(info);
    }

    //编号或失效文本
    private void hideViews(Context ctx, TextView tv0, MineCardBagListBean.DataBean.DataListBean.RowsBean bean, TextView tv) {
        // Both the exchange-number and the -1 number views are hidden for every card.
        tv0.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);
    }

    /**
     * 虚线背景
     */
    private void bindLineBackground(Context ctx, View imLineVw, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // Each listed type has a fixed line image; only -1 switches between a used and an unused
        // image using the broader done test. Types not listed leave the background unchanged.
        if (1 == cardType) {
            imLineVw.setBackgroundResource(R.mipmap.zds_card_line_icon);
        } else if (2 == cardType) {
            imLineVw.setBackgroundResource(R.mipmap.yxfm_card_line_icon);
        } else if (3 == cardType) {
            imLineVw.setBackgroundResource(R.mipmap.zhfm_card_line_icon);
        } else if (4 == cardType || 11 == cardType) {
            imLineVw.setBackgroundResource(R.mipmap.zyfm_card_line_icon);
        } else if (5 == cardType) {
            imLineVw.setBackgroundResource(R.mipmap.zg_card_line_icon);
        } else if (6 == cardType) {
            imLineVw.setBackgroundResource(R.mipmap.zg_card_line_icon);
        } else if (7 == cardType) {
            imLineVw.setBackgroundResource(R.mipmap.zg_card_line_icon);
        } else if (-1 == cardType) {
            //虚线背景
            if ((bean.getResaleStatus() != 0 && (1 != bean.getResaleStatus() || null == userInfo || userInfo.getUserId().equals(bean.getPayPersonId()))) || bean.getActiveStatus() != 0 || bean.getInvalidStatus() != 0 || bean.getChangeStatus() != 0) {//卡片已使用/失效/兑换/转售
                imLineVw.setBackgroundResource(R.mipmap.kc_card_line_used_icon);
            } else {
                imLineVw.setBackgroundResource(R.mipmap.kc_card_line_icon);
            }
        }
    }

    /**
     * 状态/图标更换
     */
    private void bindStatusIcon(Context ctx, ImageView userIv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // The icon is hidden on every path; only the image resource is chosen. Priority is change,
        // own resale, active, invalid, and each needs the exact value 1, so active 2 sets no
        // image. The -1 style uses the grey variants.
        userIv.setVisibility(View.GONE);//使用状态图标
        if (1 == bean.getChangeStatus()) {
            userIv.setVisibility(View.GONE);
            userIv.setImageResource(R.mipmap.convert_icon);
            if (-1 == cardType) {
                userIv.setImageResource(R.mipmap.convert_gray_icon);
            }
        } else if (1 == bean.getResaleStatus() && null != userInfo && userInfo.getUserId().equals(bean.getPayPersonId())) {
            userIv.setVisibility(View.GONE);
            userIv.setImageResource(R.mipmap.resell_icon);
            if (-1 == cardType) {
                userIv.setImageResource(R.mipmap.resell_gray_icon);
            }
        } else if (1 == bean.getActiveStatus()) {
            userIv.setVisibility(View.GONE);
            userIv.setImageResource(R.mipmap.use_icon);
            if (-1 == cardType) {
                userIv.setImageResource(R.mipmap.use_gray_icon);
            }
        } else if (1 == bean.getInvalidStatus()) {
            userIv.setVisibility(View.GONE);
            userIv.setImageResource(R.mipmap.invalid_icon);
            if (-1 == cardType) {
                userIv.setImageResource(R.mipmap.invalid_gray_icon);
            }
        }
    }

    /**
     * 状态/图标更换
     */
    private void bindVipIcon(Context ctx, ImageView vipIv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // For -1 the icon is always hidden; other types show it with a used or unused image
        // decided by the broader done test.
        vipIv.setVisibility(View.VISIBLE);
        if ((bean.getResaleStatus() != 0 && (1 != bean.getResaleStatus() || null == userInfo || userInfo.getUserId().equals(bean.getPayPersonId()))) || bean.getActiveStatus() != 0 || bean.getInvalidStatus() != 0 || bean.getChangeStatus() != 0) {//卡片已使用/失效/兑换/转售
            if (-1 == cardType) {
                vipIv.setVisibility(View.GONE);
            } else {
                vipIv.setImageResource(R.mipmap.qy_card_used_vip_icon);
            }
        } else {
            if (-1 == cardType) {
                vipIv.setVisibility(View.GONE);
            } else {
                //卡片与上下状态
                vipIv.setImageResource(R.mipmap.card_vip_icon);
            }
        }
    }

    /**
     * 状态/文本更换
     *
     * @param useTimeTv
     */
    private void bindStatusLabel(Context ctx, TextView useTimeTv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // The label ends hidden on every path; only its text, colour and face change. The slogan
        // survives only for -1 when one of the four flags is exactly 1; with no flag at 1 the text
        // is empty.
        useTimeTv.setVisibility(View.GONE);
        String data = "加油播种，收获美好";
        if (1 == bean.getChangeStatus()) {
            useTimeTv.setVisibility(View.GONE);
            if (-1 == cardType) {
                useTimeTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_999999));
                useTimeTv.setVisibility(View.GONE);
            } else {
                useTimeTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_434a55));
                data = "使用人 " + bean.getOwnerPersonName();
            }
        } else if (1 == bean.getResaleStatus() && null != userInfo && userInfo.getUserId().equals(bean.getPayPersonId())) {
            useTimeTv.setVisibility(View.GONE);
            if (-1 == cardType) {
                useTimeTv.setVisibility(View.GONE);
                useTimeTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_999999));
            } else {
                // Non -1 types show the owner name, so an own resale to owner Y reads "持有人 Y".
                useTimeTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_434a55));
                data = "持有人 " + bean.getOwnerPersonName();
            }
        } else if (1 == bean.getActiveStatus()) {
            useTimeTv.setVisibility(View.GONE);
            if (-1 == cardType) {
                useTimeTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_999999));
                useTimeTv.setVisibility(View.GONE);
            } else {
                // This branch sets no colour, so an active card keeps the colour from an earlier
                // bind of the recycled view.
                data = "使用人 " + bean.getOwnerPersonName();
            }
        } else if (1 == bean.getInvalidStatus()) {
            useTimeTv.setVisibility(View.GONE);
            if (-1 == cardType) {
                useTimeTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_999999));
            } else {
                useTimeTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_434a55));
                data = "持有人 " + bean.getOwnerPersonName();
            }
        } else {
            data = "";
        }
        useTimeTv.setText(data);
        // Normal face for -1, bold for the other types, applied after the text so every path gets
        // one.
        if (-1 == cardType) {
            useTimeTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            useTimeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    //持有人或使用人文本
    private void bindHolderText(Context ctx, TextView holderTv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // Hidden on every path; for types other than -1 it also gets colour 434a55 and size 12.
        holderTv.setVisibility(View.GONE);
        if (-1 != cardType) {
            holderTv.setVisibility(View.GONE);
            holderTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_434a55));
            holderTv.setTextSize(12);
        }

        String info = "";
        // Same priority and wording as buildStatusText, but with an empty string instead of "NO."
        // plus the card number when no flag is exactly 1.
        if (1 == bean.getChangeStatus()) {
            info = "使用人：" + bean.getOwnerPersonName();
        } else if (1 == bean.getResaleStatus() && null != userInfo && userInfo.getUserId().equals(bean.getPayPersonId())) {
            info = "持有人：" + bean.getOwnerPersonName();
        } else if (1 == bean.getActiveStatus()) {
            info = "使用人：" + bean.getOwnerPersonName();
        } else if (1 == bean.getInvalidStatus()) {
            info = "持有人：" + bean.getOwnerPersonName();
        }

        holderTv.setText(info);
    }

    /**
     * 标签控件，显示全员权益、个人权益标签
     *
     * @param cardTypeTv 全员权益、个人权益
     */
    private void bindUseRange(Context ctx, TextView cardTypeTv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // Returns early on a null bean; convert has already returned for null, so this only
        // matters if called from elsewhere.
        if (null == bean) {
            return;
        }
        cardTypeTv.setVisibility(View.VISIBLE);//卡片类型
        // Types other than -1 show the range label for useRange 1 or 2; other values keep the
        // previous text; -1 hides the label.
        if (-1 != cardType) {
            if (1 == bean.getUseRange()) {
                cardTypeTv.setText("全家权益");
            } else if (2 == bean.getUseRange()) {
                cardTypeTv.setText("个人权益");
            }
        } else {
            cardTypeTv.setVisibility(View.GONE);//卡片类型
        }
    }

    /**
     * 会员布局背景
     *
     * @param bgLlay
     */
    private void bindLayoutBackground(Context ctx, LinearLayout bgLlay, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // The layout is hidden on every path, including after convert made it visible; the
        // background is still chosen with the stricter resale test, so it is ready if the
        // visibility changes.
        bgLlay.setVisibility(View.GONE);
        if ((bean.getResaleStatus() != 0 && null != userInfo && userInfo.getUserId().equals(bean.getPayPersonId())) || (bean.getActiveStatus() != 0 || bean.getInvalidStatus() != 0 || bean.getChangeStatus() != 0)) {//已使用/失效/兑换，或由自己转售
            bgLlay.setBackgroundResource(R.mipmap.card_used_vip_bg);
        } else {
            bgLlay.setBackgroundResource(R.mipmap.card_unused_vip_bg);
        }
        if (-1 == cardType) {
            bgLlay.setVisibility(View.GONE);
        }
    }

    /**
     * 预购是与否控件
     *
     * @param subscriberTv
     */
    private void bindPreOrderText(Context ctx, TextView subscriberTv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        // Hidden unless the card is not -1 and getIsHvPreOd returns the string "1"; a null value
        // keeps it hidden because equals is called on the literal.
        subscriberTv.setVisibility(View.GONE);
        if (-1 == cardType) {
            subscriberTv.setVisibility(View.GONE);
        } else {
            if ("1".equals(bean.getIsHvPreOd())) {
                subscriberTv.setVisibility(View.VISIBLE);
                subscriberTv.setText("是否预购:" + "是" + "　　" + "预购人:" + bean.getPreOdStuNm());
            }
        }
    }

    /**
     * 标题控件，显示内容：名称
     *
     * @param titleTv     名称
     * @param zanweiVw    占位框
     * @param subTitleTv  副标题
     * @param kckZanweiVw 随心课冠名有效期占位框
     */
    private void bindTitle(Context ctx, TextView titleTv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean, View zanweiVw, TextView subTitleTv, View kckZanweiVw) {
        // An empty or null card name leaves both title views with the text from an earlier bind of
        // this recycled view.
        if (!TextUtils.isEmpty(bean.getCardName())) {
            //标题text
            titleTv.setText(bean.getCardName());
            subTitleTv.setText(bean.getCardName());
        }
        //卡片状态布局文本更换
        if ((bean.getResaleStatus() != 0 && (1 != bean.getResaleStatus() || null == userInfo || userInfo.getUserId().equals(bean.getPayPersonId()))) || bean.getActiveStatus() != 0 || bean.getInvalidStatus() != 0 || bean.getChangeStatus() != 0) {//卡片已使用/失效/兑换/转售
            if (-1 == cardType) {
                titleTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_999999));
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setCompoundDrawablePadding(DimenValues.dpInPixels.get(5));
                titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.kc_card_vip_icon_yy, 0, 0, 0);
                zanweiVw.setVisibility(View.GONE);//占位框 for 标题控件
                kckZanweiVw.setVisibility(View.VISIBLE);//占位框 for 随心课冠名有效期控件
                subTitleTv.setVisibility(View.GONE);//副标题
            } else {
                subTitleTv.setVisibility(View.VISIBLE);//副标题
                // The colour is still applied to the hidden title so that it is right if the title
                // is shown again.
                titleTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_434a55));
                zanweiVw.setVisibility(View.GONE);//占位框 for 标题控件
                kckZanweiVw.setVisibility(View.GONE);//占位框 for 随心课冠名有效期控件
                titleTv.setVisibility(View.GONE);
            }
        } else {
            if (-1 == cardType) {
                titleTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_2e6a7d));
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setCompoundDrawablePadding(DimenValues.dpInPixels.get(5));
                titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.kc_card_vip_icon, 0, 0, 0);
                zanweiVw.setVisibility(View.GONE);//占位框 for 标题控件
                kckZanweiVw.setVisibility(View.VISIBLE);//占位框 for 随心课冠名有效期控件
                subTitleTv.setVisibility(View.GONE);//副标题
            } else {
                titleTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_402c06));
                zanweiVw.setVisibility(View.GONE);//占位框 for 标题控件
                kckZanweiVw.setVisibility(View.GONE);//占位框 for 随心课冠名有效期控件
                subTitleTv.setVisibility(View.VISIBLE);//副标题
                titleTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 卡片类型属性，显示随心课冠名/扩展有效期时间
     *
     * @param dateTv
     */
    private void bindDateText(Context ctx, TextView dateTv, MineCardBagListBean.DataBean.DataListBean.RowsBean bean,TextView subTitleTv, TextView kckDateTv) {
        // Builds one string and writes it to kckDateTv for -1 or to dateTv for other types,
        // showing only that view.
        String info;
        if (-1 == cardType) {
            info = "持卡" + bean.getEndValidDate() + " 到期";
            kckDateTv.setVisibility(View.VISIBLE);
            dateTv.setVisibility(View.GONE);
        } else {
            kckDateTv.setVisibility(View.GONE);
            dateTv.setVisibility(View.VISIBLE);
            // The literal 长期有效 is shown as-is; any other value is wrapped, so a date D reads "持卡D
            // 到期". A null date prints as the word null through string concatenation.
            if (TextUtils.equals("长期有效", bean.getEndValidDate())) {
                info = bean.getEndValidDate();
            } else {
                info = "持卡" + bean.getEndValidDate() + " 到期";
                // Only type 4 gets the activation note; type 11, which shares its look elsewhere,
                // gets the plain text.
                if (4 == cardType) {
                    info = "持卡" + bean.getEndValidDate() + " 到期，卡激活后可享受长期权益";
                }
            }
        }
        // For a done card the text becomes a time plus an action, with priority change, own
        // resale, active, invalid, each needing the exact value 1. Example: change 1 with active
        // time T gives "T 兑换". Other non-zero values keep the expiry text built above.
        if ((bean.getResaleStatus() != 0 && (1 != bean.getResaleStatus() || null == userInfo || userInfo.getUserId().equals(bean.getPayPersonId()))) || bean.getActiveStatus() != 0 || bean.getInvalidStatus() != 0 || bean.getChangeStatus() != 0) {//卡片已使用/失效/兑换/转售
            try {
                if (1 == bean.getChangeStatus()) {
                    info = bean.getActiveTime() + " 兑换";
                } else if (1 == bean.getResaleStatus() && null != userInfo && userInfo.getUserId().equals(bean.getPayPersonId())) {
                    info = bean.getResaleTime() + " 转售";
                } else if (1 == bean.getActiveStatus()) {
                    info = bean.getActiveTime() + " 使用";
                } else if (1 == bean.getInvalidStatus()) {
                    info = bean.getEndValidDate() + " 失效";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (-1 == cardType) {
                kckDateTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_999999));
            } else {
                subTitleTv.setTextColor(ContextCompat.getColor(ctx, R.color.gray_text));
                dateTv.setTextColor(ContextCompat.getColor(ctx, R.color.gray_text));
            }
        } else {
            // Unused cards of the listed types get the same grey date and black subtitle; -1
            // colours only its own date view, and unlisted types keep earlier colours.
            if (-1 == cardType) {
                kckDateTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_37788c));
            } else if (1 == cardType) {
                dateTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
                subTitleTv.setTextColor(ContextCompat.getColor(ctx, R.color.black));
            } else if (2 == cardType) {
                dateTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
                subTitleTv.setTextColor(ContextCompat.getColor(ctx, R.color.black));
            } else if (3 == cardType) {
                dateTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
                subTitleTv.setTextColor(ContextCompat.getColor(ctx, R.color.black));
            } else if (4 == cardType || 11 == cardType) {
                dateTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
                subTitleTv.setTextColor(ContextCompat.getColor(ctx, R.color.black));
            } else if (5 == cardType) {
                dateTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
                subTitleTv.setTextColor(ContextCompat.getColor(ctx, R.color.black));
            } else if (6 == cardType) {
                dateTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
                subTitleTv.setTextColor(ContextCompat.getColor(ctx, R.color.black));
            } else if (7 == cardType) {
                dateTv.setTextColor(ContextCompat.getColor(ctx, R.color.color_7c7c7c));
                subTitleTv.setTextColor(ContextCompat.getColor(ctx, R.color.black));
            }
        }
        // The typeface is reset only on dateTv; kckDateTv keeps whatever face it already has.
        if (-1 == cardType) {
            kckDateTv.setText(info);
        } else {
            dateTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            dateTv.setText(info);
        }
    }

    /**
     * Each branch assigns info, so the result depends only on bean and userInfo: a user or holder
     * line by the same priority as the other helpers, else "NO." plus the card number, e.g. card
     * number 123 gives "NO.123".
     */
    private String buildStatusText(String info, MineCardBagListBean.DataBean.DataListBean.RowsBean bean) {
        if (1 == bean.getChangeStatus()) {
            info = "使用人：" + bean.getOwnerPersonName();
        } else if (1 == bean.getResaleStatus() && null != userInfo && userInfo.getUserId().equals(bean.getPayPersonId())) {
            info = "持有人：" + bean.getOwnerPersonName();
        } else if (1 == bean.getActiveStatus()) {
            info = "使用人：" + bean.getOwnerPersonName();
        } else if (1 == bean.getInvalidStatus()) {
            info = "持有人：" + bean.getOwnerPersonName();
        } else {
            info = "NO." + bean.getCardNo();
        }
        return info;
    }

    /**
     * Stored only to be passed back through onAdapterClick.
     */
    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    /**
     * Read only by bindBottomButtons for cardType 2, where 1 hides the 自用 button.
     */
    private int hideMode;

    public void setHideMode(int hideMode) {
        this.hideMode = hideMode;
    }

    /**
     * Switching to false has effect only on rows bound afterwards; the first such bind also
     * removes placeholders from every row that was bound while loading.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Applies to every row at once; rows pick up a new value only when rebound, though click
     * callbacks read it immediately.
     */
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * With null userInfo, the stricter resale test never treats a resale as done, while the
     * broader test treats any non-zero resale as done.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
