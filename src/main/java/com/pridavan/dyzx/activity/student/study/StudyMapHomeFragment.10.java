package com.pridavan.dyzx.activity.student.study;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pridavan.dyzx.activity.student.study.adapter.StudyPathAdapter;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.view.StudyMapHomeView;
import com.pridavan.dyzx.activity.student.study.view.StudyPathMapBgDecoration;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.AddChildSuccessEvent;
import com.pridavan.dyzx.event.student.ChildXyEvaluEvent;
import com.pridavan.dyzx.event.student.ChooseEvaluEvent;
import com.pridavan.dyzx.event.student.CreateFamilySuccessEvent;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.event.student.LearningProgressEvent;
import com.pridavan.dyzx.event.student.LevelLikeEvent;
import com.pridavan.dyzx.event.student.RetestAnimEvent;
import com.pridavan.dyzx.event.student.StagCompleteNextLevelEvent;
import com.pridavan.dyzx.event.student.XyUserInfoPerfectStateEvent;
import com.pridavan.dyzx.event.student.onOnOneXyEvaluEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISelectLetterIsGenerateView;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.AddChildInfoDialogView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyMapHomeFragment extends BaseFragment {

    private String studyPlanId;// 定制服务ID

    private String evaluateMode = "0";

    private Dialog ageLimitDialog = null;// 年龄限制弹框

    private AddChildInfoDialogView addChildDialog = null;// 添加孩子dialog

    private String taskId;
    private String taskName;
    private String configId;
    private StudyMapHomeView mapView;

    private TimePickerView timePicker = null;// 时间选择器

    private Runnable delayedTask = null;

    private List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList = new ArrayList<>();// 微课数据
    private StudyPathAdapter pathAdapter;
    private StudyPathMapBgDecoration bgDecoration;
    private StudyPlanBean.DataBean.PlanListBean selectedPlan;//当前选中的计划
    private ExclusiveCustomMadePresenter customMadePresenter;//定制服务Presenter

    /**
     * Scales an image to the full screen width and returns its height, taking the width and height
     * from the image URL. If either marker is missing, the full screen height is used. Text that
     * cannot be parsed is given 1 as its fallback value.
     */
    public int calcImageHeight(String imageUrl, int i) {
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        int imageHeight;
        if (imageUrl.contains("width=") && imageUrl.contains("&height=")) {
            // The offsets 6 and 8 are the lengths of "width=" and "&height=". Width is the text
            // between the two markers, and height is everything after "&height=". Any parameter
            // that follows height becomes part of the height text.
            String width = imageUrl.substring(imageUrl.indexOf("width=") + 6, imageUrl.indexOf("&height"));
            String height = imageUrl.substring(imageUrl.indexOf("&height=") + 8);
            // i is converted from dp and added to the width before the ratio is taken, so a larger
            // i gives a shorter result. For a 1080 px wide screen, "width=750&height=1500" and i =
            // 0 give 1080 * (1500 / 750) = 2160.
            float w = CommonUtils.parseFloatOrDefault(width, 1.0F) + ScreenUtils2.dp2px(mInstance, i);
            float h = CommonUtils.parseFloatOrDefault(height, 1.0F);
            imageHeight = (int) (screenWidth * (h / w));
        } else {
            imageHeight = ScreenUtils2.getScreenHeight(mInstance);
        }
        return imageHeight;
    }

    public void updateExclusiveView() {
        // Without an access token, only the not-customised view is shown, and the custom layout
        // and growth board are hidden.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            // 已登录时加载学习计划状态
            loadLearnPlanStatus();
        } else {
            mapView.excluCusMadeNotZyFrgView.setVisibility(View.VISIBLE);
            mapView.excluCustZyLay.setVisibility(View.GONE);
            mapView.fmGrowupBoard.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the user first, so the refresh that follows sees the new user.
     */
    public void setUserInfo2(UserInfoBean userInfo2) {
        this.userInfo = userInfo2;
        updateExclusiveView();
    }

    /**
     * Builds the evaluation page URL with the timestamp in seconds. userInfo must already be set.
     * A null taskName or configId is appended as the text "null".
     */
    public void openEvaluationWeb() {
        Bundle bundle = new Bundle();
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        String url = "https://eval.example/ai/index?timestamp=" + timestamp;
        url += "&type=" + "checkInBox";
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&taskName=" + taskName;
        url += "&configId=" + configId;
        String information = DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        url += "&appHeader=" + information;
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "3");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The decoration's bitmaps are recycled and the reference is dropped, so it cannot be used
        // again after destroy.
        if (bgDecoration != null) {
            bgDecoration.recycleBitmaps();
            bgDecoration = null;
        }
        // A showing dialog is dismissed before its reference is cleared, so it is not left on
        // screen.
        if (ageLimitDialog != null && ageLimitDialog.isShowing()) {
            ageLimitDialog.dismiss();
        }
        ageLimitDialog = null;
        addChildDialog = null;
        delayedTask = null;
        if (timePicker != null) {
            timePicker.dismiss();
            timePicker = null;
        }
        // Resets the host's background image that this page changes.
        mInstance.setBaseBgImg(0);
    }

    @Override
    public void refresh() {
    }

    // ==================== EventBus 公共方法 ====================

    /**
     * 点赞事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLevelLikeEvent(LevelLikeEvent event) {
        // This can run before any level data has loaded, so an empty list is ignored.
        if (event == null || levelList == null || levelList.isEmpty()) {
            return;
        }
        try {
            // Only the first level whose id matches is updated. The adapter is refreshed once
            // after the loop, even when nothing matched.
            for (int i = 0; i < levelList.size(); i++) {
                StudyLevelTaskListBean.DataBean.LevelListBean levelItem = levelList.get(i);
                if (levelItem.getLevelId() != null && levelItem.getLevelId().equals(event.getLevelId())) {
                    levelItem.setIsAgree(event.getIsLiked());
                    levelItem.setAgreeNum(event.getLikeCount());
                    // If getting the selected media throws, the level's own like fields are
                    // already set, but the adapter is not notified.
                    levelItem.getSelectedMedia().setAgreeNum(event.getLikeCount());
                    levelItem.getSelectedMedia().setIsAgree(event.getIsLiked());
                    break;
                }
            }

            if (pathAdapter != null) {
                pathAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理消息事件
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof XyUserInfoPerfectStateEvent) {
            evaluateMode = ((XyUserInfoPerfectStateEvent) event).getIsXyUserInfoPerfectState();
            return;
        }
        if (event instanceof ChooseEvaluEvent) {
            studyPlanId = ((ChooseEvaluEvent) event).getStudyPlanId();
            loadPlanPage(false, false, 1, 15);
            return;
        }
        if (event instanceof ChildXyEvaluEvent) {
            if (selectedPlan == null) {
                return;
            }
            // Plans whose show model is "2" reload the whole plan page. All others only recheck
            // the current task.
            if (selectedPlan.getShowModel().equals("2")) {
                loadPlanPage(false, false, 1, 15);
            } else {
                checkTaskAndEvaluate(Boolean.TRUE);
                checkNewTaskPopup();
            }
            return;
        }
        if (event instanceof onOnOneXyEvaluEvent) {
            if (selectedPlan == null) {
                return;
            }
            showSatisfyEvaluate(selectedPlan);
            return;
        }
        if (event instanceof LearningProgressEvent) {
            if (selectedPlan == null) {
                return;
            }
            // For show model "2", both the unlocked task list and the level progress are reloaded.
            if (selectedPlan.getShowModel().equals("2")) {
                loadUnlockTaskList(selectedPlan);
                loadLevelProgress(selectedPlan);
            } else {
                checkTaskAndEvaluate(Boolean.TRUE);
            }
            return;
        }
        if (event instanceof AddChildSuccessEvent) {
            // Only type 1 offers the recommended plan. Choosing button 1 in the dialog refreshes
            // the custom-plan view.
            if (((AddChildSuccessEvent) event).getType() == 1) {
                AndroidUtilities.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.showAddLevelDialog(mInstance, "为您推荐精准匹配计划", new DialogClickListener() {
                            @Override
                            public void click(int which, Dialog dialog) {
                                if (which == 1) {
                                    updateExclusiveView();
                                }
                            }
                        });
                    }
                }, 200);
            }
            return;
        }
        if (event instanceof StagCompleteNextLevelEvent) {
            checkTaskAndEvaluate(Boolean.FALSE);
            return;
        }
        if (event instanceof ExclCustomPlanFormEvent) {//定制化表单事件
            if (selectedPlan == null) {
                return;
            }
            if (selectedPlan.getShowModel().equals("2")) {
                loadUnlockTaskList(selectedPlan);
                loadLevelProgress(selectedPlan);
            } else {
                loadPlanLevels(selectedPlan, false);
                checkTaskAndEvaluate(Boolean.TRUE);
            }
            return;
        }
        if (event instanceof CreateFamilySuccessEvent) {
            // User info is reloaded after a 200 ms delay rather than at once.
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadUserInfo();
                }
            }, 200);
            return;
        }
        if (event instanceof FamilyAddMemberEvent) {
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadUserInfo();
                }
            }, 200);
            return;
        }
        // 重测功能
        if (event instanceof RetestAnimEvent) {
            showLoadingGif();
            return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.fmGrowupBoard.setPageScrolling(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The growth board is made visible 200 ms after resume instead of straight away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mapView.fmGrowupBoard.ensureVisible();
            }
        }, 200);
    }


    public void requestGenerateById(String id) {
        LoadingUtils.showLoading(mInstance, "生成中...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        String url = ApiUrls.selectLetterIsGenerateUrl;
        String pathReplace = "@1";
        // The id is put into the URL in place of "@1" and is also sent as a parameter. toString is
        // called on it, so it must not be null.
        String pathVal = params.get("id").toString();
        url = TextUtils.replace(url, new String[]{pathReplace}, new String[]{pathVal}).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(url);
        apiRequest.getEncrypted(params, new GenerateStatusCallback(this, id));
    }

    /**
     * The taskName and configId parameters hide the fields of the same name. The values passed in
     * are the ones used to open the page.
     */
    public void checkLetterIsGenerated(String letterId, String taskName, String configId) {
        LoadingUtils.showLoading(mInstance, "生成中...");

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", letterId);

        if (customMadePresenter == null) {
            return;
        }
        customMadePresenter.getSelectLetterIsGenerate(params, new ISelectLetterIsGenerateView() {
            @Override
            public void rspLetterGenerateError(int code, String msg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void rspLetterGenerateSuccess(BaseStringBean baseBean) {
                try {
                    // Both 200 and 0 count as success codes.
                    if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                        // Only "1" means generated. Any other value shows the "still generating"
                        // toast and stays on this page.
                        if (baseBean.getData().getIsGenerate().equals("1")) { // 已生成
                            LoadingUtils.dismissLoading();
                            openTrumpetIndex(letterId, taskName, configId);
                        } else {
                            LoadingUtils.dismissLoading();
                            ToastHelper.showActivityToast(mInstance, "此践行功课正在生成中，您可稍后重试");
                        }
                    } else {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showActivityToast(mInstance, baseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void reloadWhenLoggedIn() {
        // The new-task popup is checked only when an access token exists.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            checkNewTaskPopup();
        }
    }

}
