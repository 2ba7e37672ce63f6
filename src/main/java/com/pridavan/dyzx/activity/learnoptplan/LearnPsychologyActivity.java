/*
 * Drives a screen that shows a chosen child's scores in six senses: yesterday's and today's
 * per-sense scores, the total, and a short list of past records. A plan list heads the screen,
 * with user and nearby-club data in its first item. After login, refreshContent chains the
 * requests: the nearby clubs (fetched or cached) feed updateTopPlan. For family members the child
 * list follows, then the chosen child's score, then the record list. Other users stop after the
 * plan list. Shared fields cache the clubs, children and chosen child between refreshes, and
 * reloadUserInfo clears them to force a full reload. A popup under the child label lets the user
 * switch child, and the choice is kept in CacheStore so later loads restore it.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.student.mine.PsychologyAdapter;
import com.pridavan.dyzx.adapter.student.provider.xyexclcus.PsychologyUserProvider;
import com.pridavan.dyzx.adapter.student.study.ExclusCusMadePlanListNewAdapter;
import com.pridavan.dyzx.adapter.student.study.ExclusCusXyPopupAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.DictionBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ExclCusFamChildListBean;
import com.pridavan.dyzx.bean.student.ExclCusIsXyUsiPefBean;
import com.pridavan.dyzx.bean.student.ExclCustMadePlanBean;
import com.pridavan.dyzx.bean.student.NearbyReadingClubsBean;
import com.pridavan.dyzx.bean.student.study.SixthSenseListBean;
import com.pridavan.dyzx.bean.student.study.sixthSenseScoreBean;
import com.pridavan.dyzx.event.student.ExclCusXyUsiPefEvent;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusIsUsiPefDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.INearbyReadingClubsDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyFamChildListDataView;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.LearnPsychologyRecycler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Registered under this route so other screens can open it through RouteNavigator, passing the
 * child id and sex that mIntent reads from the extras.
 */
@Route(path = "/activity/learnpsychology")
public class LearnPsychologyActivity extends BaseActivity {

    /**
     * Cached result of the nearby-clubs request; while it is non-null, refreshContent reuses it
     * instead of asking again, and reloadUserInfo nulls it to force a new request.
     */
    private NearbyReadingClubsBean nearbyClubs = null;
    /**
     * Child list from the last successful family request; null means it has not been loaded yet,
     * so applyNearbyClubs asks for it again.
     */
    private List<ExclCusFamChildListBean.DataBean> familyChildren = null;
    /**
     * Child whose scores are on screen; when null, showFamilyChildren picks one through
     * findSelectedChildIndex.
     */
    private ExclCusFamChildListBean.DataBean selectedChild = null;
    private Bitmap shareBitmap = null;
    public LearnPsychologyRecycler contentView;
    private ExclusiveCustomMadePresenter presenter;
    private String apiKey = "YOUR_API_KEY";
    /**
     * Plan items behind planAdapter, created in getLayoutView; updateTopPlan and the family
     * callbacks index into it without a null check, so that method must run first.
     */
    private List<ExclCustMadePlanBean> planBeans;
    private ExclusCusMadePlanListNewAdapter planAdapter;
    private PsychologyAdapter psychologyAdapter;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Tracks whether the child popup should count as open; toggleChildPopup corrects it when the
     * window was closed by a touch outside rather than through hidePopup.
     */
    private boolean popupShowing = false;
    private String perfectFlag;
    /**
     * Id used only for the lookup in findSelectedChildIndex; showFamilyChildren clears it before
     * each lookup so the search starts from childStudentId or the cache.
     */
    private String selectedChildId = null;
    private String childSex;
    /**
     * Page requested by loadSixthSenseList; nothing here changes it, so the list always asks for
     * the first page of three rows.
     */
    private int pageNum=1;
    /**
     * Student id sent to both score requests; set from the launch extras, from the chosen child,
     * or from a popup pick.
     */
    private String childStudentId;

    private PsychologyUserProvider psychologyUserProvider;
    private int pageIndex;

    /**
     * Slides the popup view up by its own height over 300 ms and dismisses the window only when
     * the animation ends, so the slide is visible before the window goes away.
     */
    private void hidePopup(){
        if (popupWindow != null && popupWindow.isShowing()) {
            // Negative y end value moves the view upward out of sight; setFillAfter keeps it there
            // until dismiss runs.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -popupView.getHeight());
            animation.setDuration(300);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    popupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            popupView.startAnimation(animation);
            // The flag is cleared at once rather than in onAnimationEnd, so a second tap during
            // the slide opens a new popup instead of hiding again.
            popupShowing = false;
        }
    }

    /**
     * Picks which child to show. The id to match comes from selectedChildId, or failing that from
     * childStudentId, then from the cached "currSelectChildId". The index returned is that of the
     * first child with this student id, or 0 when nothing matches. Example: children with ids a,
     * b, c and a cached id of c give 2; a cached id that is no longer in the list gives 0.
     */
    private int findSelectedChildIndex() {
        if (TextUtils.isEmpty(selectedChildId)){
            if (!TextUtils.isEmpty(childStudentId)){
                selectedChildId = childStudentId;
            }else if (!TextUtils.isEmpty(CacheStore.getStringValue("currSelectChildId"))){
                selectedChildId = CacheStore.getStringValue("currSelectChildId");
            }
        }
        if (familyChildren != null && familyChildren.size() > 0) {
            for (int i = 0; i < familyChildren.size(); i++) {
                if (!TextUtils.isEmpty(selectedChildId) && TextUtils.equals(familyChildren.get(i).getStudentId(), selectedChildId)) {
                    return i;
                }
            }
        }
        // Falling back to the first child means a removed or unknown id still shows someone;
        // callers must make sure the list is not empty before using the index.
        return 0;
    }

    /**
     * Requests the family's children. With none, it hides the child label, marks the type-1 plan
     * as childless and refreshes the list; otherwise it hands the list to showFamilyChildren,
     * which goes on to load scores. Error responses are ignored.
     */
    private void loadFamilyChildren() {
        if (presenter != null) {
            presenter.getFamChildListData(new HashMap<String, Object>(), new IXyFamChildListDataView() {
                @Override
                public void rspDataSuccess(ExclCusFamChildListBean data) {
                    if (data != null && (data.getCode() == 200 || data.getCode() == 0)) {
                        // Only the index slot of the [found, index] pair is read; when no type-1
                        // plan exists the index is still 0, so the first plan is marked.
                        Object[] result = findType1Plan();
                        int idx = 0;
                        if (result != null && result.length > 0) {
                            idx = (int) result[1];
                        }
                        // The loading shown earlier is dismissed here because no score request
                        // will follow to dismiss it.
                        if (data.getData() == null || data.getData().size() == 0) {
                            LoadingUtils.dismissLoading();
                            contentView.childSelectTv.setVisibility(View.INVISIBLE);
                            planBeans.get(idx).setHaNoneChildren(true);
                            planAdapter.setDataWithDiff(planBeans);
                        } else {
                            planBeans.get(idx).setHaNoneChildren(false);
                            showFamilyChildren(data.getData());
                        }
                    }
                }

                @Override
                public void rspDataError(int code, String msg) {
                }
            });
        }
    }

    /**
     * First request in the logged-in chain; a result is cached in nearbyClubs and passed to
     * applyNearbyClubs, which decides whether the family requests follow.
     */
    private void loadNearbyClubs() {
        if (presenter != null) {
            presenter.getFindNearbyReadingClubsData(new HashMap<String, Object>(), new INearbyReadingClubsDataView() {
                @Override
                public void rspDataSuccess(NearbyReadingClubsBean data) {
                    nearbyClubs = data;
                    applyNearbyClubs(nearbyClubs);
                }

                @Override
                public void rspDataError(int code, String msg) {
                    // On error the top plan is built without club data, and family members still
                    // go on to load or reuse their children so scores are shown.
                    updateTopPlan(null);
                    if (isFamilyMember()) {
                        if (familyChildren != null) {
                            showFamilyChildren(familyChildren);
                        } else {
                            loadFamilyChildren();
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the user's info flag into perfectFlag; the loading dialog is shown and dismissed
     * only when asked, so the silent call from refreshContent does not flash a dialog.
     */
    private void checkPerfectInfo(final boolean showLoading) {
        if (showLoading) {
            LoadingUtils.showLoading(mInstance);
        }
        if (presenter != null) {
            presenter.isXyUserInfoPerfectDate(new HashMap<String, Object>(), new IExclCusIsUsiPefDataView() {
                @Override
                public void rspDataSuccess(ExclCusIsXyUsiPefBean data) {
                    if (showLoading) {
                        LoadingUtils.dismissLoading();
                    }
                    if (data != null && (data.getCode() == 200 || data.getCode() == 0)) {
                        // A success code with no data keeps the previous perfectFlag.
                        if (data.getData() == null) return;
                        perfectFlag = data.getData().getFlag();
                    }
                }

                @Override
                public void rspDataError(int code, String msg) {
                    if (showLoading) {
                        LoadingUtils.dismissLoading();
                    }
                }
            });
        }
    }

    /**
     * Fetches a dictionary entry whose remark holds comma-separated image URLs and shows each
     * image full width in the logged-out explanation view. The height of each image is worked out
     * from its URL. Failures are ignored, so the view keeps whatever it had.
     */
    private void loadExplainImages() {
        HashMap<String, Object> map = new HashMap<>();
        String placeholderForDictId = "CUSTON_LEARN_PLAN_EXPLAIN_IMG";
        // The "@1" marker in the URL template is replaced by the dictionary key, so the key goes
        // in the path rather than in the parameter map, which stays empty.
        String usedUrl2 = TextUtils.replace(ApiUrls.dictDataTypeEighthUrl, new String[]{"@1"},
                new String[]{placeholderForDictId}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(usedUrl2);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(final String body) {
                // Parsing and view building run inside a posted Runnable because the body arrives
                // in a callback and the code below changes views.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean bean = new Gson().fromJson(body, DictionBean.class);
                            if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                               return;
                            }
                            if (bean.getCode() == 200 || bean.getCode() == 0) {
                                DictionBean.DataBean dataBean = bean.getData().get(0);
                                String remark = "";
                                String[] rows = new String[]{};
                                if (dataBean != null) {
                                    remark = dataBean.getRemark();
                                    if (!TextUtils.isEmpty(remark)) {
                                        // Only the first dictionary entry is used; its remark
                                        // "u1,u2" gives two images, while an empty remark leaves
                                        // rows empty and the view is just cleared.
                                        rows = remark.split(",");
                                    }
                                }
                                if (contentView.excluCusMadeNotZyFrgView.contentLay != null) {
                                    // Clearing first keeps a repeated load from stacking a second
                                    // copy of the images.
                                    contentView.excluCusMadeNotZyFrgView.contentLay.removeAllViews();
                                }
                                for (String s : rows) {
                                    // Blank pieces, such as from a trailing comma, are skipped so
                                    // no empty image view is added.
                                    if (TextUtils.isEmpty(s.trim())) {
                                        continue;
                                    }
                                    ImageView iv = createImageView(s.trim());
                                    int h = getImgHeight(s.trim(), 0);
                                    // The height comes from the size given in
                                    // the image URL.
                                    iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));
                                    contentView.excluCusMadeNotZyFrgView.contentLay.addView(iv);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads the chosen child's sense scores. On success it shows the score area, sorts and
     * refreshes the plan list, starts the record-list request and fills the score rows; a
     * non-success code shows the server message as a toast. Its callbacks dismiss the loading
     * shown here.
     */
    private void loadSixthSenseScore(){
        LoadingUtils.showLoading(mInstance);
        /*
         * 获取第六感得分
         */
        HashMap<String, Object> map = new HashMap<>();
        map.put("childStudentId",childStudentId);
        // The child id goes both into the parameters and into the "@1" slot of the URL template,
        // so childStudentId has to be set before this call.
        String placeholderForDictId = map.get("childStudentId").toString();
        String usedUrl2 = TextUtils.replace(ApiUrls.sixthSenseScoreUrl, new String[]{"@1"},
                new String[]{placeholderForDictId}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(usedUrl2);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(final String body) {
                LoadingUtils.dismissLoading();
                try {
                    sixthSenseScoreBean bean = new Gson().fromJson(body, sixthSenseScoreBean.class);
                    if (bean != null&& (bean.getCode() == 200 || bean.getCode() == 0)){

                        contentView.PsychologyLay.setVisibility(View.VISIBLE);

                        // Sorting here puts the type-1 top plan first before the family path
                        // refreshes the adapter, since updateTopPlan skips that refresh for family
                        // members.
                        sortPlans();
                        // 刷新适配器，显示条目等
                        planAdapter.setDataWithDiff(planBeans);

                        loadSixthSenseList();

                        showScores(bean);

                    }else {
                        // Parse errors are swallowed by the catch below, so a malformed body
                        // leaves the screen unchanged without a toast.
                        ToastHelper.showActivityToast(mInstance,bean.getMsg());
                    }

                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * A family member here needs a non-empty family id and a family type of exactly "1"; only
     * these users get the child selector and score requests.
     */
    private boolean isFamilyMember() {
        return (userInfo != null && !TextUtils.isEmpty(userInfo.getFamilyId()) &&
                TextUtils.equals("1", userInfo.getFamilyType()));
    }

    /**
     * 遍历 planBeans，查找 type 为 1 的项并返回 [Boolean, Integer]
     * Boolean 表示是否找到；若找到则 Integer 为索引，否则 Integer 为 0
     */
    private Object[] findType1Plan() {
        // Starts as not found at index 0, so callers that read only the index fall back to the
        // first plan.
        Object[] out = new Object[]{false, 0};
        if (planBeans != null && planBeans.size() > 0) {
            for (int i = 0; i < planBeans.size(); i++) {
                ExclCustMadePlanBean bean = planBeans.get(i);
                if (bean.getType() == 1) {
                    out[0] = true;
                    out[1] = i;
                    break;
                }
            }
        }
        return out;
    }

    /**
     * Opens the record detail screen for the current child; the route gets childStudentId under
     * "id", the same key mIntent reads on this screen.
     */
    private void openPsychologyDetails(View view){
        // 防止点击过快
        if (ActivityStack.isRapidClick()) return;

        Bundle options = new Bundle();
        options.putString("id", childStudentId);

        RouteNavigator.navigate(mInstance,  "0", "/activity/psychologydetails", options, "0");

    }

    /**
     * Opens or closes the child popup. The flag is first brought back in line with the window: if
     * it says open but the window was dismissed by an outside touch, or was never made, it is
     * reset, so the tap opens the popup instead of calling hidePopup on nothing.
     */
    private void toggleChildPopup(View v){
        if (ActivityStack.isRapidClick()) return;
        if (popupWindow != null && !popupWindow.isShowing() && popupShowing){
            popupShowing = false;
        }else if (popupWindow == null && popupShowing){
            popupShowing = false;
        }
        if (popupShowing){
            hidePopup();
        }else {
            showChildPopup(contentView.childSelectTv, familyChildren);
        }

    }

    /**
     * Stores the child list and shows the current child's name, then loads that child's scores. An
     * existing selectedChild is kept across refreshes; otherwise one is chosen by id from the
     * launch extras or the cache.
     */
    private void showFamilyChildren(List<ExclCusFamChildListBean.DataBean> list) {
        familyChildren = list;
        contentView.childSelectTv.setVisibility(View.VISIBLE);

        // The label is made visible first and hidden again unless the user is flagged "1" for
        // small family, so only those users can switch child.
        if (!TextUtils.equals("1",userInfo.getIsInSmallFamily())){
            contentView.childSelectTv.setVisibility(View.INVISIBLE);
        }

        // The lookup id is cleared so findSelectedChildIndex rebuilds it from childStudentId or
        // the cache rather than from a stale earlier value.
        if (selectedChild == null) {
            selectedChildId = null;
            int idx = findSelectedChildIndex();
            selectedChild = familyChildren.get(idx);
        }
        childStudentId = selectedChild.getStudentId();
        contentView.childSelectTv.setText(selectedChild.getStudentName());
        // Each call ends in a score request, so refreshing a family member's screen always reloads
        // scores, even with a cached child list.
        loadSixthSenseScore();
    }

    /**
     * Fills the popup list with the children at the anchor's width. A pick updates the label, the
     * child fields and the sex stored on the first plan, closes the popup, reloads scores and
     * caches the id.
     */
    private void setupPopupList(int parentWidth, RecyclerView rcv, List<ExclCusFamChildListBean.DataBean> list) {
        rcv.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        ExclusCusXyPopupAdapter adp = new ExclusCusXyPopupAdapter(parentWidth);
        rcv.setAdapter(adp);
        adp.setList(list);
        adp.setOnItemClickListener((adapter, itemView, pos) -> {
            if (ActivityStack.isRapidClick()) return;
            contentView.childSelectTv.setText(list.get(pos).getStudentName());
            selectedChild = list.get(pos);
            childStudentId = selectedChild.getStudentId();
            childSex = selectedChild.getSex();
            // The sex is written into the first plan's top data so that item shows the newly
            // chosen child.
            planBeans.get(0).getEctDataBean().setSex(childSex);
            hidePopup();

            loadSixthSenseScore();

            // Caching the id lets findSelectedChildIndex restore this child after the screen or
            // the child list is reloaded.
            CacheStore.saveString("currSelectChildId",selectedChild.getStudentId());
        });
    }

    /**
     * Applies the club result to the top plan, then either moves on to the child list for family
     * members or ends the loading for other users.
     */
    private void applyNearbyClubs(NearbyReadingClubsBean result) {

        // A null result or a non-success code builds the top plan without club data and returns
        // early, so in this case the family child list is not requested.
        if (result == null || !(result.getCode() == 200 || result.getCode() == 0)) {
            LoadingUtils.dismissLoading();
            updateTopPlan(null);
            return;
        } else {
            updateTopPlan(result.getData());
        }

        // A cached child list skips the family request and goes straight to showing children and
        // loading scores.
        if (isFamilyMember()) {
            if (familyChildren != null) {
                showFamilyChildren(familyChildren);
            } else {
                loadFamilyChildren();
            }
        } else {
            LoadingUtils.dismissLoading();
        }
    }

    /**
     * Keeps the first plan's top data in step with the user and club data. If the first plan has
     * top data, it is updated in place. If not, a new type-1 plan is built with the user, child
     * sex and clubs, appended, and the list sorted by type. Exceptions are printed and otherwise
     * ignored.
     */
    private void updateTopPlan(NearbyReadingClubsBean.DataBean clubsData) {
        try {
            if (planBeans.size() != 0 && planBeans.get(0).getEctDataBean() != null) {
                // 更新第一个计划的数据
                planBeans.get(0).getEctDataBean().setUserInfo(userInfo);
                planBeans.get(0).getEctDataBean().setNearbyReadingClubsBean(clubsData);
            } else {
                // 新增第一个计划项
                ExclCustMadePlanBean plan = new ExclCustMadePlanBean();
                plan.setType(1);
                ExclCustMadePlanBean.ExclCustTopDataBean top = new ExclCustMadePlanBean.ExclCustTopDataBean();
                top.setUserInfo(userInfo);
                top.setSex(childSex);
                top.setNearbyReadingClubsBean(clubsData);
                plan.setEctDataBean(top);
                planBeans.add(plan);
                // Sorting by ascending type moves the new type-1 plan ahead of any item with a
                // higher type, so position 0 is this plan when no type is lower.
                sortPlans();
            }
            // Family members skip the refresh here because the score or empty-children path
            // refreshes the adapter once the child data is known.
            if (!isFamilyMember()) {
                planAdapter.setDataWithDiff(planBeans);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Builds a focusable popup as wide as the anchor, places it just under the anchor in screen
     * coordinates, and slides it in from above. Nothing is shown for a null or empty list.
     */
    private void showChildPopup(View anchor, List<ExclCusFamChildListBean.DataBean> list) {
        if(list == null || list.size() == 0){
            return;
        }
        // 加载 Popup 视图
        popupView = LayoutInflater.from(mInstance).inflate(R.layout.xy_popup_menu, null);
        final int width =  anchor.getWidth();
        RecyclerView rcv = popupView.findViewById(R.id.menu_rv);
        setupPopupList(width, rcv, list);
        // The popup is remade on each open, so its list always reflects the latest child list
        // passed in.
        popupWindow = new PopupWindow(popupView, width, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 计算显示位置
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        // NO_GRAVITY makes x and y absolute screen positions: the anchor's left edge, and its
        // bottom plus a small gap taken from TrackingCodes.dpSizes.
        popupWindow.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                loc[0],
                loc[1] +  anchor.getHeight() + TrackingCodes.dpSizes.get(1)
        );
        // 入场动画
        TranslateAnimation animation = new TranslateAnimation(0, 0, -popupView.getHeight(), 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        popupView.startAnimation(animation);
        popupShowing = true;
    }

    /**
     * Sorts plans by ascending type only on API 24 and above, where Comparator.comparingInt
     * exists; on older devices the list keeps its insertion order.
     */
    private void sortPlans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(planBeans, Comparator.comparingInt(ExclCustMadePlanBean::getType));
        }
    }

    /**
     * Chooses between the logged-in and logged-out layouts by whether an access token is cached.
     * When logged in, it starts the data chain, reusing cached club data when present, and
     * silently rechecks the info flag.
     */
    private void refreshContent() {
        String token = CacheStore.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            // 已登录
            contentView.excluCusMadeNotZyFrgView.setVisibility(View.GONE);
            contentView.excluCustZyLay.setVisibility(View.VISIBLE);
            // With cached clubs no request is made, and applyNearbyClubs runs at once with the old
            // result.
            if (nearbyClubs == null) {
                loadNearbyClubs();
            } else {
                applyNearbyClubs(nearbyClubs);
            }
            // Runs alongside the club chain, not after it, so perfectFlag may arrive in either
            // order relative to the scores.
            checkPerfectInfo(false);

            if (!isFamilyMember()){
                contentView.childSelectTv.setVisibility(View.INVISIBLE);
            }
        } else {
            // 未登录
            contentView.excluCusMadeNotZyFrgView.setVisibility(View.VISIBLE);
            contentView.excluCustZyLay.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the new marriage form into the user held by the first plan, saves that user to the
     * cache, makes it the activity's user and refreshes item 0 in the adapter.
     */
    private void updateMarriageForm(String marriageForm) {
        if (planBeans != null && planBeans.size() > 0) {
            UserInfoBean userInfo = planBeans.get(0).getEctDataBean().getUserInfo();
            userInfo.setMarriageForm(marriageForm);
            CacheStore.saveUserInfoBean(userInfo);
            this.userInfo = userInfo;
            planAdapter.updateUserInfo(0, userInfo);
        }
    }

    /**
     * Attaches the plan adapter, with stable ids and the user item provider, to the plan list, and
     * the record adapter to the record list; initListeners later reads psychologyUserProvider, so
     * this must run first.
     */
    private void initAdapter(){
        // 初始化列表 Adapter
        planAdapter = new ExclusCusMadePlanListNewAdapter();
        planAdapter.setHasStableIds(true);
        contentView.ecmfContentRv.setAdapter(planAdapter);

        // The provider is kept in a field so initListeners can attach its click handler.
        psychologyUserProvider = new PsychologyUserProvider();
        planAdapter.addItemProvider(psychologyUserProvider);




        psychologyAdapter = new PsychologyAdapter();
        contentView.recyclerView.setAdapter(psychologyAdapter);


    }

    /**
     * Reads the child id and sex passed at launch; a missing intent or extras leaves both fields
     * unset.
     */
    private void mIntent(){
        Intent intent = getIntent();

        if (intent == null) return;

        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        childStudentId = bundle.getString("id");

        childSex = bundle.getString("sex");
    }

    /**
     * Makes an image view for one URL and starts loading the bitmap through GlideImageUtils; the
     * caller in loadExplainImages replaces these wrap-content params with a computed height.
     */
    public ImageView createImageView(String imagePath) {
        ImageView imageView = new ImageView(mInstance);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        imageView.setLayoutParams(layoutParams);

        GlideImageUtils.getInstance().loadBitmap(mInstance, imagePath, imageView);

        return imageView;
    }

    /**
     * Loads the first page of three sense records for the current child. With rows, it shows the
     * record section and a "more" link only when more records exist than fit on that page. With no
     * rows or a failing code, it hides the section. Its callbacks dismiss the loading shown here.
     */
    public void loadSixthSenseList(){

        LoadingUtils.showLoading(mInstance);
        /*
         * 获取第六感记录列表
         */
        HashMap<String, Object> map = new HashMap<>();
        map.put("childStudentId",childStudentId);
        map.put("pageNum",pageNum);
        map.put("pageSize",3);
        String placeholderForDictId = map.get("childStudentId").toString();
        String placeholderForDictId2 = map.get("pageSize").toString();
        String placeholderForDictId3 = map.get("pageNum").toString();
        // The markers map in order: "@1" to the child id, "@2" to the page size and "@3" to the
        // page number, so the same values appear in both the URL and the parameters.
        String usedUrl2 = TextUtils.replace(ApiUrls.sixthSenseListUrl, new String[]{"@1","@2","@3"},
                new String[]{placeholderForDictId,placeholderForDictId2,placeholderForDictId3}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(usedUrl2);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(final String body) {
                LoadingUtils.dismissLoading();
                try {
                    SixthSenseListBean bean = new Gson().fromJson(body, SixthSenseListBean.class);
                    // The row check runs only after the code check, and a body without data throws
                    // into the silent catch, leaving the section as it was.
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0) && bean.getData().getRows().size() > 0){
                        contentView.detailsLay.setVisibility(View.VISIBLE);
                        psychologyAdapter.setNewInstance(bean.getData().getRows());

                        // The total counts all records, while only three are shown. Example: a
                        // total of 5 shows "more", and a total of 3 hides it.
                        if (bean.getData().getTotal()>3){
                            contentView.tvMore.setVisibility(View.VISIBLE);
                        }else {
                            contentView.tvMore.setVisibility(View.INVISIBLE);
                        }

                    }else{
                        contentView.detailsLay.setVisibility(View.INVISIBLE);

                    }

                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Fills the total and the per-day totals, then rebuilds one row per sense with yesterday's
     * score on the left, the sense name in the middle and today's score on the right. Bar heights
     * are matched after layout.
     */
    public void showScores(sixthSenseScoreBean scoreBean){

        sixthSenseScoreBean.DataBean.TodayListBean todayList = scoreBean.getData().getTodayList();
        sixthSenseScoreBean.DataBean.YesterdayListBean yesterdayList = scoreBean.getData().getYesterdayList();

        contentView.scoreTv.setText(scoreBean.getData().getTotalScore());
        contentView.leftTotalTv.setText(yesterdayList.getDaysTotalScore());
        contentView.rightTotalTv.setText(todayList.getDaysTotalScore());
        // Label order must match the getter order in both arrays below, since entry i of each
        // array goes into the same row.
        String[] scoreTypes = {"意义感","安全感","归属感","笃定感","胜任感","掌控感"};

        // 昨日分数
        String[] yesScore = {
                yesterdayList.getSenseScore(),
                yesterdayList.getSecureScore(),
                yesterdayList.getRevertScore(),
                yesterdayList.getConfirmScore(),
                yesterdayList.getVictoryScore(),
                yesterdayList.getControlScore()
        };

        // 今日分数
        String[] toScore = {
                todayList.getSenseScore(),
                todayList.getSecureScore(),
                todayList.getRevertScore(),
                todayList.getConfirmScore(),
                todayList.getVictoryScore(),
                todayList.getControlScore()
        };

        // Old rows are removed first so each score load replaces the rows rather than adding six
        // more.
        if (contentView.middleLay.getChildCount() > 0){
            contentView.middleLay.removeAllViews();
        }

        // Six rows, one per label; each row gets the same bottom margin, which matchBarHeights
        // subtracts once.
        for (int i = 0; i < 6; i++) {

            // 【行容器】横向排列
            LinearLayout middleLay = new LinearLayout(mInstance);
            middleLay.setOrientation(LinearLayout.HORIZONTAL); // 横向
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp1.bottomMargin = TrackingCodes.dpSizes.get(5);
            contentView.middleLay.addView(middleLay, lp1);

            // ====================== 左中右 3个TextView ======================
            // 左：昨日分数
            TextView scoreLeft = new TextView(mInstance);
            scoreLeft.setText(yesScore[i] + "分");
            scoreLeft.setMaxLines(1);
            scoreLeft.setEllipsize(TextUtils.TruncateAt.END);
            scoreLeft.setTextSize(13f);
            scoreLeft.setTextColor(getResources().getColor(R.color.color_333333));
            scoreLeft.setGravity(Gravity.CENTER);
            scoreLeft.setBackgroundResource(R.drawable.shape_color_eceff2);
            scoreLeft.setPadding(TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(5));

            // Width 0 with weight 1 for all three cells splits each row into equal thirds whatever
            // the text length.
            LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1);

            middleLay.addView(scoreLeft,lp6);

            // 中间：类型
            TextView scoreMid = new TextView(mInstance);
            scoreMid.setText(scoreTypes[i]);
            scoreMid .setTextSize(13f);
            scoreMid .setTextColor(getResources().getColor(R.color.color_333333));
            scoreMid.setGravity(Gravity.CENTER);
            scoreMid.setPadding(TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(5));

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1);

            middleLay.addView(scoreMid,lp2);

            // 右：今日分数（红色背景）
            TextView scoreRight = new TextView(mInstance);
            scoreRight.setText(toScore[i]+"分");
            scoreRight.setMaxLines(1);
            scoreRight.setEllipsize(TextUtils.TruncateAt.END);
            scoreRight.setTextSize(13f);
            scoreRight.setTextColor(getResources().getColor(R.color.color_333333));
            scoreRight.setGravity(Gravity.CENTER);
            scoreRight.setBackgroundResource(R.drawable.shape_color_fff0f0);
            scoreRight.setPadding(TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(5));
            LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,1

            );

            middleLay .addView(scoreRight,lp7);
        }

        // Bar heights are matched to the rows once they have been laid out.
        contentView.middleLay.post(this::matchBarHeights);
    }

    /**
     * Takes a new user and drops the cached clubs, children and chosen child, so refreshContent
     * requests everything again and picks the child by cached id.
     */
    public void reloadUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        nearbyClubs = null;
        familyChildren = null;
        selectedChild = null;
        refreshContent();
    }
    /**
     * Works out a display height for an image URL ending in "width=W&height=H", scaling H/W to the
     * screen width. Example: with hp 0 on a 1080 px wide screen, "width=750&height=1500" gives
     * 1080 × 1500 / 750 = 2160. Parts that fail to parse count as 1.
     */
    @Override
    public int getImgHeight(String url, int hp) {
        int sw = ScreenUtils2.getScreenWidth(mInstance);
        // Both markers are needed because the substrings below are cut between "width=" and
        // "&height"; without them the full screen height is used.
        if (url.contains("width=") && url.contains("&height=")) {
            String wStr = url.substring(url.indexOf("width=") + 6, url.indexOf("&height"));
            String hStr = url.substring(url.indexOf("&height=") + 8);
            // The hp argument, converted from dp to px, is added to the width before dividing,
            // which lowers the height; loadExplainImages passes 0, so the ratio is unchanged
            // there.
            float wp = CommonUtils.parseFloatOrDefault(wStr, 1) + ScreenUtils2.dp2px(mInstance, hp);
            float hp2 = CommonUtils.parseFloatOrDefault(hStr, 1);
            return (int) (sw * (hp2 / wp));
        } else {
            return ScreenUtils2.getScreenHeight(mInstance);
        }
    }
    /**
     * Builds the root view and also creates the presenter and the empty plan list that the other
     * methods depend on.
     */
    @Override
    public View getLayoutView() {
        contentView = new LearnPsychologyRecycler(mInstance);
        presenter = new ExclusiveCustomMadePresenter(mInstance);
        planBeans = new ArrayList<>();
        return contentView;
    }
    /**
     * Prepares the adapters and starts the data chain for the current login state. The explanation
     * images are requested in every case, and they show only in the logged-out view.
     */
    @Override
    public void initData() {
        removeTopView();
        ScreenUtils2.getStatusBarHeight(mInstance);
        TrackingCodes.logTag = apiKey;

        initAdapter();

        refreshContent();

        loadExplainImages();
    }
    /**
     * Sets the blue and red bars to the height of the score rows. The spacing subtracted matches
     * the bottom margin used for each score row.
     */
    private void matchBarHeights() {
        // Example: six rows of 40 px, each with a 10 px bottom margin, measure 300 px, so both
        // bars get 290 px and stop at the bottom of the last row.
        int middleH = contentView.middleLay.getMeasuredHeight() - TrackingCodes.dpSizes.get(5);

        // 更新左侧蓝条高度
        LinearLayout.LayoutParams blueParams = (LinearLayout.LayoutParams) contentView.leftBlueLay.getLayoutParams();
        blueParams.height = middleH;
        contentView.leftBlueLay.setLayoutParams(blueParams);

        // 更新右侧红条高度
        LinearLayout.LayoutParams redParams = (LinearLayout.LayoutParams) contentView.rightRedLay.getLayoutParams();
        redParams.height = middleH;
        contentView.rightRedLay.setLayoutParams(redParams);
    }

    /**
     * Wires pull-to-refresh for both layouts, the back button, the "more" link, the plan item
     * buttons, the child selector and the user item in the plan list. Each click handler first
     * drops rapid repeat clicks.
     */
    @Override
    public void initListeners() {
        // 下拉刷新
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The user is re-read from the cache before refreshing, so changes saved by other
                // screens appear. finishRefresh runs right away, not when the requests finish.
                pageIndex = 1;
                userInfo = CacheStore.getUserInfo();
                refreshContent();
                contentView.refreshLayout.finishRefresh();
            }
        });
        contentView.refreshLayout.setEnableAutoLoadMore(false);

        // 未登录下拉刷新
        contentView.excluCusMadeNotZyFrgView.refreshLayout.setEnableAutoLoadMore(false);
        contentView.excluCusMadeNotZyFrgView.refreshLayout.setEnableLoadMore(false);
        contentView.excluCusMadeNotZyFrgView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshContent();
                contentView.excluCusMadeNotZyFrgView.refreshLayout.finishRefresh();
            }
        });

        // Posted so the heights are read after layout.
        contentView.contentRlay.post(this::matchBarHeights);

        // 返回按钮
        contentView.backImage.setOnClickListener(v -> {
            // Repeat taps within the rapid-click window are ignored so the screen is finished only
            // once.
            if (!ActivityStack.isRapidClick()) {
                finish();
            }
        });

        contentView.tvMore.setOnClickListener(view -> {
            // 防抖
            openPsychologyDetails(view);
        });

        // 适配器子项点击
        planAdapter.addChildClickViewIds(R.id.excl_cust_goto_apply_lay, R.id.excl_cust_perfect_info_btn);
        // Both child buttons need a login first; the apply button opens the course schedule with
        // "isShowShareBtn" set to 4, and the info button opens the info collection screen.
        planAdapter.setOnItemChildClickListener((adapter, itemView, pos) -> {
            if (ActivityStack.isRapidClick()) return;
            // When the check fails, the handler returns without navigating.
            if (!CommonUtils.checkLogin(mInstance)) return;
            int vid = itemView.getId();
            if (vid == R.id.excl_cust_goto_apply_lay) {
                Bundle options = new Bundle();
                options.putInt("isShowShareBtn", 4);
                RouteNavigator.navigate(mInstance, "0", "/activity/courseschedule", options, "0");
            } else if (vid == R.id.excl_cust_perfect_info_btn) {
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/learnopformaticollect", "0");
            }
        });

        // 切换家人
        contentView.childSelectTv.setOnClickListener(view -> {
            // 防抖
            toggleChildPopup(view);
        });

        if (psychologyUserProvider != null){
            // Tapping the user item posts a MainEvent(3, 0) on the default EventBus and, when the
            // host is a StudentMainActivity, calls its onResume directly.
            psychologyUserProvider.setUserInfoListener(itemView -> {

                if (ActivityStack.isRapidClick()) {
                    return;
                }

                EventBus.getDefault().post(new MainEvent(3, 0));
                if (mInstance instanceof StudentMainActivity) {
                    ((StudentMainActivity) mInstance).onResume();
                }
            });
        }
    }
    @Override
    public void refresh() {
    }
    @Override
    public void initView() {
        mIntent();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * A user-info event saves the new marriage form and rechecks the info flag with a loading
     * dialog. A family-member event saves the chosen child's id, then reloads everything after 200
     * ms.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof ExclCusXyUsiPefEvent) {
            updateMarriageForm(((ExclCusXyUsiPefEvent) event).getMemberForm());
            checkPerfectInfo(true);
        } else if (event instanceof FamilyAddMemberEvent) {
            // Saving the id before the reload lets findSelectedChildIndex pick the same child
            // again once the cleared child list is fetched anew.
            ExclCusFamChildListBean.DataBean child = selectedChild;
            if (child != null) {
                CacheStore.saveString("currSelectChildId",child.getStudentId());
            }
            // The reload runs 200 ms later on the current userInfo, which reloadUserInfo keeps
            // while clearing the cached data.
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadUserInfo(userInfo);
                }
            }, 200);
        }
    }
    /**
     * For this request code, once storage write permission is granted, saves shareBitmap, if any,
     * under a name built from "dyzx_" and the current time, then removes the cached key named
     * after the permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4097) {
            // If the permission is still denied, nothing is saved and the cached key stays.
            if (PermissionUtils2.hasPermissions(mInstance, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                if (shareBitmap != null) {
                    ImageSaveUtils.saveBitmap(mInstance, shareBitmap, "dyzx_" + System.currentTimeMillis());
                }
                if (!TextUtils.isEmpty(CacheStore.getStringValue("android.permission.WRITE_EXTERNAL_STORAGE"))) {
                    CacheStore.removeKey("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
