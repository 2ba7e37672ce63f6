/*
 * Shows the family members as a tree and opens a growth-plan web page for the member the user
 * taps. getLayoutView creates the presenter with this activity as its view. initData starts a
 * looping pigeon animation and requests the member list behind a loading indicator, and a
 * FamilyAddMemberEvent requests the list again. A response with code 200 and data is split by
 * family identity into parents and children, built into a tree, and given a tap listener. A tap
 * builds the growth-plan url from the timestamp, token, student ids and device header, then routes
 * to the web screen with the member's id and name.
 */
package com.pridavan.dyzx.activity.student;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyStudentPlanView;
import com.pridavan.dyzx.presenter.FamilyStudyPlayPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.FamilyStudyPlayAcView;

import java.util.ArrayList;
import java.util.List;

/*
 *   家庭学习计划
 */
@Route(path = "/activity/familystudyplan")
public class FamilyStudyPlanActivity extends BaseActivity implements IFamilyStudentPlanView {

    private FamilyStudyPlayAcView playView;
    /**
     * Created once in getLayoutView. loadFamilyMembers does nothing while it is null.
     */
    private FamilyStudyPlayPresenter presenter;

    /**
     * Built in the task posted by startPigeonAnimation, then stopped and dropped in onDestroy.
     */
    private APNGDrawable pigeonAnimDrawable;//小鸽子动画

    /**
     * Replaced by each successful response. A null list from the server becomes an empty list.
     */
    private List<FamilyMemberDetailListBean.DataBean.RowsBean> memberList = new ArrayList<>();//家庭成员信息列表

    private void onBackClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        finish();
    }

    /**
     * 加载家庭成员
     */
    private void loadFamilyMembers(){
        if(presenter!=null){
            // The loader shown here is dismissed by both rspDataError and
            // rspFamilyPersonDetailListData.
            LoadingUtils.showLoading(mInstance);
            presenter.getFamilyPersonDetailList();
        }
    }

    private void openMemberList(View view){
        if (ActivityStack.isRapidClick()) return;
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/familymemberlistnew", "1");
    }

    /**
     * 设置数据
     */
    private void setData(){
        // An empty list leaves the previous tree on screen.
        if(memberList==null||memberList.size()==0){
            return;
        }

        if(playView.memberTreeLay!=null){
            playView.memberTreeLay.removeAllViews();
        }

        List<FamilyMemberDetailListBean.DataBean.RowsBean> parentList = new ArrayList<>();
        List<FamilyMemberDetailListBean.DataBean.RowsBean> childList = new ArrayList<>();
        for (FamilyMemberDetailListBean.DataBean.RowsBean member:memberList){
            // Identities 1 to 6 count as parents and 7 or 8 as children; members with any other
            // identity are left out of the tree.
            if(TextUtils.equals("1",member.getFamilyIdentity())||TextUtils.equals("2",member.getFamilyIdentity()) ||
                    TextUtils.equals("3",member.getFamilyIdentity())||TextUtils.equals("4",member.getFamilyIdentity()) ||
                    TextUtils.equals("5",member.getFamilyIdentity())||TextUtils.equals("6",member.getFamilyIdentity())){
                parentList.add(member);
            }

            if(TextUtils.equals("7",member.getFamilyIdentity())||TextUtils.equals("8",member.getFamilyIdentity())){
                childList.add(member);
            }
        }

        playView.memberTreeLay.addView(playView.memberTree(parentList,childList));

        // The tap listener is set again after each rebuild.
        setMemberClickListener();
    }

    /**
     * 跳转到成长计划详情
     * @param memberInfo 成员信息
     */
    private void openGrowthPlan(View view,FamilyMemberDetailListBean.DataBean.RowsBean memberInfo){
        if (ActivityStack.isRapidClick()) return;

        if(memberInfo==null){
            return;
        }

        String studentName = memberInfo.getStudentName();
        String studentId = memberInfo.getId();
        String myStudentId = userInfo.getStudentId();
        String token = CacheStore.getAccessToken();
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        // The placeholders @1 to @5 are replaced in order by the timestamp in seconds, the access
        // token, the user's own student id, the tapped member's id, and the device header.
        String url = "https://share.edu-portal.example/sharepage/growthPlan.html?timestamp=@1&token=@2&myStudentId=@3&studentId=@4&appHeader=@5";
        url = TextUtils.replace(url, new String[]{"@1", "@2","@3","@4","@5"},
                new String[]{timestamp, token,myStudentId,studentId, DeviceParams.buildRequestParams(mInstance,userInfo.getUserId())}).toString();

        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putString("title",studentName+"的学习成长计划");

        // These keys are read by the growth web screen when it starts. Its title becomes the
        // member's name followed by a fixed suffix.
        bundle.putString("currStudentId",studentId);
        bundle.putString("currStudentName",studentName);
        RouteNavigator.navigate(mInstance, "0", "/activity/groupwebview", bundle, "1");
    }

    /**
     * 设置成员点击监听
     */
    private void setMemberClickListener(){

        playView.setiMemberItemClickListener((view,member)->{
            openGrowthPlan(view,member);

        });

    }

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        playView = new FamilyStudyPlayAcView(mInstance);
        // Keeps one presenter even if this method runs again.
        if (presenter == null) {
            presenter = new FamilyStudyPlayPresenter(mInstance);
            presenter.setView(this);
        }
        return playView;
    }

    @Override
    public void initData() {
        startPigeonAnimation();
        loadFamilyMembers();
    }

    @Override
    public void initListeners() {
        playView.callBackIv.setOnClickListener(view -> onBackClick(view));
        playView.rightBtnTv.setOnClickListener(view -> openMemberList(view));
    }

    @Override
    public void initView() {
        removeTopView();
        setStatusBar(false);
        playView.titleTv.setText("家庭学习计划");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pigeonAnimDrawable != null) {
            try {
                pigeonAnimDrawable.stop();
                pigeonAnimDrawable = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if(event instanceof FamilyAddMemberEvent){//添加家人事件
            loadFamilyMembers();
        }
    }

    @Override
    public void rspDataError(int errorCode, String msg) {
        // Falls back to a network hint when the message is empty.
        msg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void rspFamilyPersonDetailListData(FamilyMemberDetailListBean bean) {
        LoadingUtils.dismissLoading();
        // A missing bean, missing data or a code other than 200 shows the server message, when
        // there is one, and keeps the current tree.
        if(bean==null||bean.getData()==null||bean.getCode()!=200){
            if (bean != null) {
                ToastHelper.showTipToast(bean.getMsg());
            }
            return;
        }
        memberList = bean.getData().getFamilyList();

        if(memberList==null){
            memberList = new ArrayList<>();
        }

        setData();
    }

    /**
     * 开始播放小鸽子动画
     */
    public void startPigeonAnimation(){
        // Creates the drawable in a posted task from an asset. A loop limit of Integer.MAX_VALUE
        // keeps it repeating until onDestroy stops it.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                AssetStreamLoader assetLoader = new AssetStreamLoader(mInstance, "family_member_pigeon_anim.png");
                pigeonAnimDrawable = new APNGDrawable(assetLoader);
                playView.pigeonAnimIv.setImageDrawable(pigeonAnimDrawable);
                pigeonAnimDrawable.setAutoPlay(true);
                pigeonAnimDrawable.setLoopLimit(Integer.MAX_VALUE);
                pigeonAnimDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }

                });
            }
        });

    }
}
