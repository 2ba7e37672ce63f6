/*
 * Shows one family child's growth details: age text, height, weight, a head image, an optional
 * pattern label and a bottom description. initData hides all the info views, and setData shows and
 * fills them only when a child was given, so the no-argument constructor leaves them hidden. When
 * the child has no pattern description, the bottom text shows a default prompt styled by
 * buildHighlightedText and becomes clickable. A click copies the child's fields into
 * AccountController and opens the add-member screen.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.FamMemGrowUpPlanListBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.mine.MineGrowthPlanFrgView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import www.yishanxiang.R;

public class FamMemberGrowUpPlanFragment extends BaseLazyFragment {

    private MineGrowthPlanFrgView growthPlanView;

    /**
     * Child shown on this page. It is null when the no-argument constructor is used, and then
     * setData draws nothing.
     */
    private FamMemGrowUpPlanListBean.DataBean.FamilyListBean familyChild = null;

    public FamMemberGrowUpPlanFragment() {
    }

    /**
     * Only the child is stored; the type argument is not kept.
     */
    public FamMemberGrowUpPlanFragment(int type, FamMemGrowUpPlanListBean.DataBean.FamilyListBean familyChild) {

        this.familyChild = familyChild;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View getLayoutView() {

        growthPlanView = new MineGrowthPlanFrgView(mInstance);
        return growthPlanView;
    }

    @Override
    public void initData() {

        removeTopView();
        hideInfoViews();
        setData();
    }

    @Override
    public void initListeners() {

    }

    /**
     * Hides the age, body and pattern views so that a page without child data shows none of them;
     * setData makes them visible again.
     */
    private void hideInfoViews() {
        growthPlanView.birthdayTextTv.setVisibility(View.INVISIBLE);
        growthPlanView.birthdayIndiLineIv.setVisibility(View.INVISIBLE);

        growthPlanView.heightInfoTextTv.setVisibility(View.INVISIBLE);
        growthPlanView.bodyIndiLineIv.setVisibility(View.INVISIBLE);

        growthPlanView.weightInfoTextTv.setVisibility(View.INVISIBLE);
        growthPlanView.colorRibTv.setVisibility(View.INVISIBLE);
    }

    private void setData() {

        if (familyChild != null) {
            growthPlanView.birthdayTextTv.setVisibility(View.VISIBLE);
            growthPlanView.birthdayIndiLineIv.setVisibility(View.VISIBLE);

            String birthdayTextStr = "未知";
            // Empty values fall back to unknown labels, so the cm and kg units are added only to
            // real values.
            if (!TextUtils.isEmpty(familyChild.getAgeMonth())) {
                birthdayTextStr = familyChild.getAgeMonth();
            }
            growthPlanView.birthdayTextTv.setText(birthdayTextStr);

            growthPlanView.heightInfoTextTv.setVisibility(View.VISIBLE);
            String heightStr = "身高：未知";
            if (!TextUtils.isEmpty(familyChild.getStudentHeight())) {
                heightStr = "身高：" + familyChild.getStudentHeight() + "cm";
            }
            growthPlanView.heightInfoTextTv.setText(heightStr);

            growthPlanView.weightInfoTextTv.setVisibility(View.VISIBLE);
            String weightStr = "体重：未知";
            if (!TextUtils.isEmpty(familyChild.getStudentWeight())) {
                weightStr = "体重：" + familyChild.getStudentWeight() + "kg";
            }
            growthPlanView.weightInfoTextTv.setText(weightStr);

            growthPlanView.bodyIndiLineIv.setVisibility(View.VISIBLE);

            // The head image is loaded from the child's portrait, with the default children icon
            // used when loading fails.
            GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, familyChild.getHeadPortrait(),
                    growthPlanView.headIv, R.mipmap.is_ic_children);
            // When the child has no pattern, the pattern label stays hidden, as hideInfoViews left
            // it.
            if (!TextUtils.isEmpty(familyChild.getAgePattern())) {
                growthPlanView.colorRibTv.setVisibility(View.VISIBLE);
                growthPlanView.colorRibTv.setText(familyChild.getAgePattern());
            }

            String familySignStr = "请完善孩子类型信息";
            if (!TextUtils.isEmpty(familyChild.getAgePatternDescription())) {
                familySignStr = familyChild.getAgePatternDescription();
            }

            // The check compares with the default prompt, so a server description equal to that
            // text is also treated as missing and gets the click handler.
            if (TextUtils.equals("请完善孩子类型信息", familySignStr)) {

                // Characters 1 to 2 of the prompt get TextViewTextStyle52, and the rest of the
                // text gets TextViewTextStyle53.
                SpannableString highlighted = buildHighlightedText(familySignStr, 1
                        , 3);
                growthPlanView.bottomTextTv.setText(highlighted);

                growthPlanView.bottomTextTv.setGravity(Gravity.CENTER);
                growthPlanView.bottomTextTv.setOnClickListener(view -> onEditClick(view));
            } else {
                growthPlanView.bottomTextTv.setGravity(Gravity.LEFT);

                growthPlanView.bottomTextTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                growthPlanView.bottomTextTv.setText(familySignStr);
                // Removes a click handler that an earlier setData call may have set.
                growthPlanView.bottomTextTv.setOnClickListener(null);


            }

        }
    }

    private void onEditClick(View v) {
        // Ignores a tap that comes too fast after the previous one.
        if (ActivityStack.isRapidClick()) {
            return;
        }

        saveChildAndOpenAddMember(familyChild);
    }

    /**
     * The add-member screen gets the child's data through the shared AccountController singleton,
     * so these fields must be set before navigating.
     */
    private void saveChildAndOpenAddMember(FamMemGrowUpPlanListBean.DataBean.FamilyListBean familyChild) {
        AccountController.getInstance().setFamilyName(familyChild.getStudentName());
        AccountController.getInstance().setFamilyIdCard(familyChild.getIdentityCardNo());
        AccountController.getInstance().setFamilyPhone(familyChild.getStudentPhone());
        AccountController.getInstance().setFamilyChildType(familyChild.getStudentDevelopType());
        AccountController.getInstance().setFamilyChildHeight(familyChild.getStudentHeight());
        AccountController.getInstance().setFamilyChildWeight(familyChild.getStudentWeight());
        AccountController.getInstance().setFamilyChildGrade(familyChild.getGrade());


        Bundle bundle = new Bundle();
        bundle.putString("familyIdentityNo", "7");
        // The route path and the bundle values are fixed; only the path names the target screen.
        RouteNavigator.navigate(mInstance, "0",
                "/activity/addfamilymemberac"
                , bundle, "0");
    }

    /**
     * Splits preStr into three ranges: [0,start) and [end,length) get TextViewTextStyle53, and
     * [start,end) gets TextViewTextStyle52. An end of -1 means the end of the string. Example: a
     * 9-character text with start 1 and end 3 gives the ranges 0-1, 1-3 and 3-9. Returns null for
     * empty text, or when setSpan throws, for instance for ranges outside the text.
     */
    public SpannableString buildHighlightedText(String preStr, int start, int end) {
        if (TextUtils.isEmpty(preStr)) {
            return null;
        }

        if (end == -1) {
            end = preStr.length();
        }

        try {
            SpannableString SpannableString = new SpannableString(preStr);

            TextAppearanceSpan textAppearanceSpan52_1 = new TextAppearanceSpan(mInstance,
                    R.style.TextViewTextStyle53);
            SpannableString.setSpan(textAppearanceSpan52_1, 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextAppearanceSpan textAppearanceSpan52 = new TextAppearanceSpan(mInstance, R.style.TextViewTextStyle52);
            SpannableString.setSpan(textAppearanceSpan52, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextAppearanceSpan textAppearanceSpan52_2 = new TextAppearanceSpan(mInstance,
                    R.style.TextViewTextStyle53);
            SpannableString.setSpan(textAppearanceSpan52_2, end, preStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            return SpannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void refresh() {

    }
}
