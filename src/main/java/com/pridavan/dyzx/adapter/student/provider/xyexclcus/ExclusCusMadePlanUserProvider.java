/*
 * Binds one user-profile row of a plan list into a view built in code, showing name, sex, kinship
 * title, age and marriage labels, a nearby reading-club banner and a create-family button. convert
 * drops beans missing the top data or its user info, then bindUserData reads the user info, resets
 * every label to INVISIBLE, and re-shows only those that have text. Family state decides the
 * button style through noCreateFamStyle. Button clicks go to the listener set by
 * setUserInfoListener, read when the click happens. buildHighlightText styles three ranges of the
 * banner text.
 */
package com.pridavan.dyzx.adapter.student.provider.xyexclcus;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ExclCustMadePlanBean;
import com.pridavan.dyzx.view.student.xuexclcus.ExclCustMadeFrgUserIfView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ExclusCusMadePlanUserProvider extends BaseItemProvider<ExclCustMadePlanBean> {

    /**
     * Read at click time, not at bind time, so a listener set after binding still gets clicks;
     * while null, clicks are dropped.
     */
    private IExclCusUserInfoListener listener;


    @Override
    public int getItemViewType() {
        // The multi-item adapter sends each bean to the provider whose type equals the type it
        // assigns that bean, so this provider gets type 1.
        return 1;
    }

    @Override
    public int getLayoutId() {
        // The library inflates this id only in its default onCreateViewHolder; that method is
        // overridden below, so 0 is never inflated.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // convert casts itemView back to this class, so the view built here and that cast must
        // stay the same type.
        ExclCustMadeFrgUserIfView exclCustMadeFrgUserIfView = new ExclCustMadeFrgUserIfView(getContext());
        return new BaseViewHolder(exclCustMadeFrgUserIfView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ExclCustMadePlanBean item) {
        // Each guard returns without touching the view, so a recycled holder keeps whatever the
        // previous bean put there.
        if (item == null) {
            return;
        }
        if (item.getEctDataBean() == null) {
            return;
        }
        if (item.getEctDataBean().getUserInfo() == null) {
            return;
        }
        bindUserData((ExclCustMadeFrgUserIfView) baseViewHolder.itemView, item, item.getEctDataBean());

    }

    /**
     * True only when familyId is non-empty and familyType is exactly "1"; a null bean, an empty id
     * or any other type gives false.
     */
    private boolean isInFamily(UserInfoBean infoBean) {
        boolean isFam = false;
        if (infoBean != null) {
            if (!TextUtils.isEmpty(infoBean.getFamilyId())) {
                if (TextUtils.equals("1", infoBean.getFamilyType())) {
                    isFam = true;
                }
            }
        }
        return isFam;
    }
    /**
     * Returns false when the view, the item or its user info is null; otherwise the view decides
     * what the raw isInSmallFamily value means.
     */
    private boolean isSmallFamilyMember(ExclCustMadeFrgUserIfView holderView, ExclCustMadePlanBean.ExclCustTopDataBean item) {
        boolean isSmallFam = false;
        if (holderView != null && item != null && item.getUserInfo() !=null) {
            isSmallFam = holderView.isInSmallFamily(item.getUserInfo().getIsInSmallFamily());
        }
        return isSmallFam;
    }

    public void setUserInfoListener(IExclCusUserInfoListener l) {
        this.listener = l;
    }

    public interface IExclCusUserInfoListener {
        void onUserInfoClick(View view);
    }

    /**
     * Maps "1" to "8" to a kinship title; any other code, including "", gives "", which keeps the
     * identity label hidden. relationId must not be null, because equals is called on it.
     */
    private String getRelationName(String relationId) {
        String name = "";
        if (relationId.equals("1")) {
            name = "爷爷";
        } else if (relationId.equals("2")) {
            name = "奶奶";
        } else if (relationId.equals("3")) {
            name = "外公";
        } else if (relationId.equals("4")) {
            name = "外婆";
        } else if (relationId.equals("5")) {
            name = "爸爸";
        } else if (relationId.equals("6")) {
            name = "妈妈";
        } else if (relationId.equals("7")) {
            name = "孩子";
        } else if (relationId.equals("8")) {
            name = "孙子";
        }
        return name;
    }

    private void onCreateFamilyClick(View view) {
        if (this.listener != null) {
            this.listener.onUserInfoClick(view);
        }
    }

    /**
     * Every label value is computed before any view is touched, then applied after a reset, so
     * each bind starts from a known state.
     */
    private void bindUserData(ExclCustMadeFrgUserIfView holderView, ExclCustMadePlanBean bean, ExclCustMadePlanBean.ExclCustTopDataBean item) {
        //设置姓名等用户信息
        String name = item.getUserInfo().getRealName();
        // Falls back to the nickname when the real name is empty; if both are empty, the name
        // label stays invisible.
        if (TextUtils.isEmpty(name)) {
            name = item.getUserInfo().getNickName();
        }
        String age = item.getUserInfo().getAge();
        String sex = "";
        // Only "0" and "1" map to a sex label; any other value leaves sex as "", so the sex label
        // stays hidden.
        if (!TextUtils.isEmpty(item.getUserInfo().getSex())) {
            if (TextUtils.equals("0", item.getUserInfo().getSex())) {
                sex = "男";
            }
        }
        if (!TextUtils.isEmpty(item.getUserInfo().getSex())) {
            if (TextUtils.equals("1", item.getUserInfo().getSex())) {
                sex = "女";
            }
        }
        String identityTitle = getRelationName(item.getUserInfo().getFamilyIdentity());
        //婚姻状态
        String marriageTv = item.getUserInfo().getMarriageForm();

        //多条数据下默认不显示，以备下次
        holderView.nameLabelTv.setVisibility(View.INVISIBLE);
        // Hiding all five labels first keeps a field that is missing in this bean from showing the
        // previous bean's text on a recycled view.
        holderView.sixLabelTv.setVisibility(View.INVISIBLE);
        holderView.identityLabelTv.setVisibility(View.INVISIBLE);
        holderView.ageLabelTv.setVisibility(View.INVISIBLE);
        holderView.marriageLabelTv.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(name)) {
            //需要显示姓名了
            holderView.nameLabelTv.setVisibility(View.VISIBLE);
            holderView.nameLabelTv.setText(name);
        }
        if (!TextUtils.isEmpty(sex)) {
            //需要显示性别了
            holderView.sixLabelTv.setVisibility(View.VISIBLE);
            holderView.sixLabelTv.setText(sex);
        }
        if (!TextUtils.isEmpty(identityTitle)) {
            //需要显示身份了
            holderView.identityLabelTv.setVisibility(View.VISIBLE);
            holderView.identityLabelTv.setText(identityTitle);
        }
        if (!TextUtils.isEmpty(age)) {
            //需要显示年龄了
            holderView.ageLabelTv.setVisibility(View.VISIBLE);
            // An age of "12" is shown as "12岁"; an empty age keeps the label hidden.
            holderView.ageLabelTv.setText(age + "岁");
        }
        if (!TextUtils.isEmpty(marriageTv)) {
            //需要显示婚况了
            holderView.marriageLabelTv.setVisibility(View.VISIBLE);
            holderView.marriageLabelTv.setText(marriageTv);
        }
        //附近是否有读书会
        if (item.getNearbyReadingClubsBean() != null) {
            // The banner layout is changed only when the flag is 1: small-family members get it
            // GONE and everyone else gets it shown. A null club bean or any other flag leaves its
            // visibility as it was.
            if (item.getNearbyReadingClubsBean().getIsExistence() == 1) {
                if(isSmallFamilyMember(holderView, item)) {
                    holderView.topMsgItemLay.setVisibility(View.GONE);
                } else {
                    holderView.topMsgItemLay.setVisibility(View.VISIBLE);
                    // With start 3 and end 8, characters 0–2 take TextViewTextStyle58, 3–7 take
                    // TextViewTextStyle60, and 8 to the end of the 16-character text take
                    // TextViewTextStyle58 again.
                    holderView.topMsgTv.setText(buildHighlightText(getContext(),"附近有读书会活动正在开办中...", 3, 8, R.style.TextViewTextStyle58));
                }
            }
        }
        if (isInFamily(item.getUserInfo())) {
            // The small-family value is passed only for family members; non-members get null.
            holderView.noCreateFamStyle(true, bean.isHaNoneChildren(), item.getUserInfo().getIsInSmallFamily());
        } else {
            holderView.noCreateFamStyle(false, bean.isHaNoneChildren(), null);
        }


        // Each bind replaces the previous click listener, so one recycled view never holds
        // handlers for two beans.
        holderView.createFamBtnTv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onCreateFamilyClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$setUserData$0$GIO0");
        });

        String relationKey = item.getUserInfo().getFamilyIdentity();
        String sexValue = item.getUserInfo().getSex();
        // The view places its user-info block from the raw identity code and the raw sex value,
        // not from the mapped labels.
        holderView.setUserInfoViewLocation(relationKey, sexValue);
    }

    /**
     * Puts style on [0, start), TextViewTextStyle60 on [start, end), and style again on [end,
     * length) only when end is before the end of content, so end equal to the length adds just two
     * spans.
     */
    public SpannableString buildHighlightText(Context context, String content, int start, int end, int style) {
        try {
            SpannableString highlightText = new SpannableString(content);
            TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(context, style);
            highlightText.setSpan(textAppearanceSpan1, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context,
                    R.style.TextViewTextStyle60);
            highlightText.setSpan(textAppearanceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (end != content.length()) {
                TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(context,
                        style);
                highlightText.setSpan(textAppearanceSpan2, end, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return highlightText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
