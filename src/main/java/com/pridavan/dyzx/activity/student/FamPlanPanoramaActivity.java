/*
 * Shows a family-planning panorama. getLayoutView builds a FamilyPlanPanoramaAcView and a
 * presenter that reports back to this activity. initData shows the loading indicator, asks the
 * presenter for the family member list, scrolls the draggable view to its bottom and sets a
 * downsampled background bitmap. The presenter answers through rspFamilyPersonDetailListData or
 * rspDataError, and both hide the loading indicator. A successful answer replaces familyMembers;
 * setData then sorts that list by age, splits it into three groups by family identity code and
 * draws each group as a row in the view's member layout.
 */
package com.pridavan.dyzx.activity.student;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamPlanPanoramaView;
import com.pridavan.dyzx.presenter.FamPlanPanoramaPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgeListUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.FamilyPlanPanoramaAcView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 家庭规划-全景图
 */
@Route(path = "/activity/familyplanpanorama")
public class FamPlanPanoramaActivity extends BaseActivity implements IFamPlanPanoramaView {

    private FamilyPlanPanoramaAcView planView;
    private FamPlanPanoramaPresenter presenter;

    /**
     * Starts empty and is replaced as a whole by each successful response; setData reassigns it
     * again with the age-sorted list.
     */
    private List<FamilyMemberDetailListBean.DataBean.RowsBean> familyMembers = new ArrayList<>();

    /**
     * Returns a power of two for BitmapFactory.inSampleSize by doubling while half the original
     * size, divided by the current factor, still meets both requested dimensions. Example: a
     * 4000x30000 image requested at 1800x12000 has halves 2000 and 15000; factor 1 passes, factor
     * 2 gives 7500 < 12000, so the loop stops and returns 2. An image no larger than the request
     * returns 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int initSampleSize = 1; //默认初始化不缩

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            //计算最大的 inSampleSize，该值为 2 的幂，并且保持 缩放之后 的高度和宽度都larger than 所需的高度和宽度
            while ((halfHeight / initSampleSize) >= reqHeight
                    && (halfWidth / initSampleSize) >= reqWidth) {
                initSampleSize *= 2;
            }
        }

        return initSampleSize;
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight
     * without allocating pixels, and the second decodes with the computed sample size, so a large
     * resource is loaded at reduced resolution.
     */
    private Bitmap decodeSampledBitmap(int drawableId, int reqWidth, int reqHeight) {
        //计算图片缩放比例
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(mInstance.getResources(), drawableId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), drawableId, options);
    }


    /**
     * 定位到最下面
     */
    private void scrollPanoramaToBottom() {
        planView.draggableView.scrollToBottom();
    }


    /**
     * 加载家庭成员信息
     */
    private void loadFamilyPersonDetails() {
        // The presenter is created in getLayoutView; while it is null the loading indicator is not
        // shown and no request is sent.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.getFamilyPersonDetailList();
        }
    }


    /**
     * 跳转家庭成长页
     */
    private void goToFamilyGrowth(View view) {
        // Drops repeated taps so that a double tap does not open the growth page twice.
        if (ActivityStack.isRapidClick()) return;

        RouteNavigator.navigateSimple(mInstance, "0", "/activity/familygrowth", "1");
    }


    /**
     * Rebuilds the panorama from familyMembers. A null or empty list returns before the member
     * layout is touched, so rows drawn by an earlier call stay on screen.
     */
    private void setData() {
        if (familyMembers == null || familyMembers.size() == 0) {
            return;
        }

        // Sorting before grouping means each of the three groups below keeps age order.
        familyMembers = AgeListUtils.sortByAge(familyMembers);

        List<FamilyMemberDetailListBean.DataBean.RowsBean> ancestorsList = new ArrayList<>();
        List<FamilyMemberDetailListBean.DataBean.RowsBean> membersList = new ArrayList<>();
        List<FamilyMemberDetailListBean.DataBean.RowsBean> childrenList = new ArrayList<>();

        for (FamilyMemberDetailListBean.DataBean.RowsBean member : familyMembers) {
            // Identity codes "1" to "4" go to ancestorsList, "5" and "6" to membersList, and "7"
            // and "8" to childrenList; a member with any other code is left out of the panorama.
            if (TextUtils.equals("1", member.getFamilyIdentity()) || TextUtils.equals("2", member.getFamilyIdentity())
                    || TextUtils.equals("3", member.getFamilyIdentity()) || TextUtils.equals("4", member.getFamilyIdentity())) {
                ancestorsList.add(member);
            }

            if (TextUtils.equals("5", member.getFamilyIdentity()) || TextUtils.equals("6", member.getFamilyIdentity())) {
                membersList.add(member);
            }

            if (TextUtils.equals("7", member.getFamilyIdentity()) || TextUtils.equals("8", member.getFamilyIdentity())) {
                childrenList.add(member);
            }
        }

        // The view reshapes each group before layout: the first two groups both go through
        // getAncestorsNewList, and the children go through getAncestorsChildNewList.
        List<FamilyMemberDetailListBean.DataBean.RowsBean> ancestorsNewList = planView.getAncestorsNewList(ancestorsList);
        List<FamilyMemberDetailListBean.DataBean.RowsBean> membersNewList = planView.getAncestorsNewList(membersList);
        List<FamilyMemberDetailListBean.DataBean.RowsBean> childrenNewList = planView.getAncestorsChildNewList(childrenList);

        // Clears old rows first so that a repeated response does not stack duplicate member views.
        if (planView.memberRlay != null) {
            if (planView.memberRlay.getChildCount() > 0) {
                planView.memberRlay.removeAllViews();
            }
        }


        if (ancestorsNewList != null && ancestorsNewList.size() > 0) {
            for (int i=0;i<ancestorsNewList.size();i++) {
                // The first argument is the row (0, 1 or 2) and the second the position within it;
                // all three lists are passed so each item can be placed relative to the other
                // groups.
                planView.memberItemViewLay(0, i, planView.memberRlay, ancestorsNewList.get(i), ancestorsNewList, membersNewList, childrenNewList);
            }
        }

        if (membersNewList != null && membersNewList.size() > 0) {
            for (int i=0;i<membersNewList.size();i++) {
                planView.memberItemViewLay(1, i, planView.memberRlay, membersNewList.get(i), ancestorsNewList, membersNewList, childrenNewList);
            }
        }

        if (childrenNewList != null && childrenNewList.size() > 0) {
            for (int i=0;i<childrenNewList.size();i++) {
                planView.memberItemViewLay(2, i, planView.memberRlay, childrenNewList.get(i), ancestorsNewList, membersNewList, childrenNewList);
            }
        }
    }

    @Override
    public View getLayoutView() {
        planView = new FamilyPlanPanoramaAcView(mInstance);

        // Guarded so the presenter is created once and registered with this activity as its view
        // callback.
        if (presenter == null) {
            presenter = new FamPlanPanoramaPresenter(mInstance);
            presenter.setView(this);
        }
        return planView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        loadFamilyPersonDetails();
        scrollPanoramaToBottom();

        // Goes through the sampling helper with bounds of 1800x12000 so the large background is
        // not decoded at full resolution.
        Bitmap bitmap = decodeSampledBitmap(R.mipmap.plan_bg, 1800, 12000);
        planView.bgIv.setImageBitmap(bitmap);
    }

    @Override
    public void initListeners() {
        planView.callBackIv.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) return;

            finish();
        });

        planView.rightBtnTv.setOnClickListener(view -> {
            goToFamilyGrowth(view);
        });
    }

    @Override
    public void initView() {
        removeTopView();

        planView.titleTv.setText("家庭规划全景图");
    }

    @Override
    public void rspDataError(int code, String tipMsg) {
        // Falls back to a network hint when no message is given; the loading indicator is hidden
        // on this path as well.
        if (TextUtils.isEmpty(tipMsg)) {
            tipMsg = "请检查您的网络是否正常";
        }
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(tipMsg);
    }

    @Override
    public void rspFamilyPersonDetailListData(FamilyMemberDetailListBean bean) {
        LoadingUtils.hideLoading();

        // Only code 200 with non-null data counts as success. A null family list becomes an empty
        // one, which setData ignores; any other response shows the bean's message, or the network
        // hint when the bean is null.
        if (bean != null && bean.getData() != null && bean.getCode() == 200) {
            familyMembers = bean.getData().getFamilyList();
            if (familyMembers == null) {
                familyMembers = new ArrayList<>();
            }
            setData();
        } else {
            ToastHelper.showTipToast(bean != null ? bean.getMsg() : "请检查您的网络是否正常");
        }
    }
}
