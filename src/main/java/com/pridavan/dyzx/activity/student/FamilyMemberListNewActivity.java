package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.pridavan.dyzx.adapter.student.FamMerFamNmbMsgListAdapter;
import com.pridavan.dyzx.adapter.student.FamMerLearnPlanListAdapter;
import com.pridavan.dyzx.adapter.student.FamilyMemberListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.F2FamilyMemberBean;
import com.pridavan.dyzx.bean.student.F2MySmallFamilyBean;
import com.pridavan.dyzx.bean.student.FamilyGgCountBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.bean.student.FamilyTrackNewMsgCountBean;
import com.pridavan.dyzx.event.student.FamTrackCommMsgStateEvent;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.event.student.FamilyAddRecordEvent;
import com.pridavan.dyzx.interfaces.DialogUrgentClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyMemberListView;
import com.pridavan.dyzx.interfaces.f2family.F2FamilyCallback;
import com.pridavan.dyzx.presenter.F2FamilyPresenter;
import com.pridavan.dyzx.presenter.FamilyMemberListPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.mine.FamilyMemberListNewView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 家庭成员
 */
@Route(path = "/activity/familymemberlistnew")
public class FamilyMemberListNewActivity extends BaseActivity implements IFamilyMemberListView {

    private FamilyMemberListNewView contentView;

    private FamilyMemberListAdapter memberAdapter;
    private FamMerLearnPlanListAdapter learnPlanAdapter;
    private FamMerFamNmbMsgListAdapter famNumberAdapter;
    private FamilyMemberListPresenter familyMemberPresenter;
    private F2FamilyPresenter f2FamilyPresenter;

    private List<FamilyMemberListBean.DataBean.RowsBean> memberList= null;
    private int pageNum = 1;
    private APNGDrawable apngDrawable;

    private int scrollIndex = 0;
    private int learnPlanItemHeight;
    private int famNumberItemHeight;
    private Handler autoScrollHandler;
    private Runnable autoScrollTask;

    private LinearLayout emotionBankLay,growUpBankLay,healthBankLay; //情绪银行、成长银行、健康银行
    private TextView emotionBankTitleTv,growUpBankTitleTv,healthBankTitleTv; //情绪银行、成长银行、健康银行
    private LinearLayout blessBankLay;
    private TextView blessBankTitleTv;

    private int headerOffset;

    @Override
    public View getLayoutView() {
        contentView = new FamilyMemberListNewView(mInstance);
        // The presenter is created once and reused if the layout view is built again, while
        // contentView is replaced each time.
        if (familyMemberPresenter == null) {
            familyMemberPresenter = new FamilyMemberListPresenter(mInstance);
            familyMemberPresenter.setView(this);
        }
        return contentView;
    }

    @Override
    public void initData() {
        //title滚动停留距离
        int titleHeight = ScreenUtils2.getStatusBarHeight(mInstance);
        // Scroll distance at which the title background becomes opaque: the dpValues entry for 47
        // plus the status bar height. For example, 141 + 72 = 213 px.
        headerOffset = TrackingCodes.dpValues.get(47) + titleHeight;
        getData();
    }

    @Override
    public void initListeners() {

        //返回上一级
        contentView.callBackIv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            finish();
        });

        //滚动控制背景色渐进
        contentView.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 计算透明度变化
                if (scrollY >= headerOffset) {
                    contentView.bgView.setAlpha(1f);
                }else if (scrollY < 20){
                    contentView.bgView.setAlpha(0f);
                }else {
                    float alpha = scrollY / (float) (headerOffset);
                    contentView.bgView.setAlpha(alpha);
                }
            }
        });

        //我家成员管理
        contentView.rightTv.setOnClickListener(v -> onRightTvClick(v));

        // 添加成员
        contentView.footerView.addFmTv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/addfamilymemberac", "1");
        });

        // 紧急联系人
        contentView.footerView.emergencyTv.setOnClickListener(v -> onEmergencyClick(v));

        // 我家成长
        contentView.headView.famGrowUpRlay.setOnClickListener(v -> onGrowthClick(v));

        //我家通讯
        contentView.headView.famTrackRlay.setOnClickListener(v -> onTrackClick(v));

        // emotionBankLay and the other bank layouts are assigned only in initView, so initView
        // must have run before this.
        emotionBankLay.setOnClickListener(v -> onEmotionBankClick(v));

        growUpBankLay.setOnClickListener(v -> onCheckinClick(v));

        healthBankLay.setOnClickListener(v -> onHealthBankClick(v));

        blessBankLay.setOnClickListener(v -> onScholarshipClick(v));
    }

    private void onRightTvClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/myfamilyac", "0");
    }

    private void onEmergencyClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        // familyId stays empty when there is no user info. pageNum is never changed in this class,
        // so this always asks for page 1 with up to 200 entries.
        String familyId = "";
        if (null != userInfo) {
            familyId = userInfo.getFamilyId();
        }
        if (null != familyMemberPresenter){
            LoadingUtils.showLoading(mInstance);
            HashMap<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            map.put("pageSize", "200");
            map.put("familyId", familyId);
            familyMemberPresenter.getEmergencyListData(map); //获取紧急联系人列表
        }
    }

    private void onGrowthClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        RouteNavigator.navigateSimple(mInstance, "0","/activity/familygrowthnew", "1");
    }

    private void onTrackClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        RouteNavigator.navigateSimple(mInstance, "0","/activity/familytrack", "1");
    }

    private void onEmotionBankClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        RouteNavigator.navigate(mInstance, "0","/activity/emotionbank", bundle,"0");
    }

    private void onCheckinClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("misMine", "false");
        RouteNavigator.navigate(mInstance, "0","/activity/checkinac", bundle,"0");
    }

    private void onHealthBankClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        RouteNavigator.navigate(mInstance, "0","/activity/healthbank", bundle,"0");
    }

    private void onScholarshipClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        RouteNavigator.navigateSimple(mInstance, "0","/activity/scholarship", "1");
    }

    @Override
    public void initView() {
        removeTopView();
        setStatusBar(true);
        //标题
        contentView.titleTv.setText("家庭成员");

        emotionBankLay = contentView.famBankListLay.findViewById(R.id.fam_bank_emot_bank_lay);
        emotionBankTitleTv = contentView.famBankListLay.findViewById(R.id.fam_bank_emot_bank_title_tv);

        growUpBankLay = contentView.famBankListLay.findViewById(R.id.fam_bank_growup_bank_lay);
        growUpBankTitleTv = contentView.famBankListLay.findViewById(R.id.fam_bank_growup_bank_title_tv);

        healthBankLay = contentView.famBankListLay.findViewById(R.id.fam_bank_health_bank_lay);
        healthBankTitleTv = contentView.famBankListLay.findViewById(R.id.fam_bank_health_bank_title_tv);

        blessBankLay = contentView.famBankListLay.findViewById(R.id.fam_bank_blesnes_bank_lay);
        blessBankTitleTv = contentView.famBankListLay.findViewById(R.id.fam_bank_blesnes_bank_title_tv);

        initLearnPlanList();  //学习计划列表数据初始化
        initFamNumberList(); //银行列表数据初始化
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // Stops the APNG animation. Any exception here is only printed, so the rest of the
            // cleanup still runs.
            if(apngDrawable!=null){
                apngDrawable.stop();
                apngDrawable = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Removing the pending task stops it from touching the list after destroy. Nulling the
        // handler makes the onPause and onResume guards skip later calls.
        if (autoScrollHandler != null && autoScrollTask != null) {
            autoScrollHandler.removeCallbacks(autoScrollTask);
            autoScrollHandler = null;
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if(event instanceof FamilyAddRecordEvent){ //新增成长记录
            putStudentIdParams();
        }

        // Adding a member reloads the small family list, and a message state change refreshes the
        // unread badge.
        if(event instanceof FamilyAddMemberEvent){ //新增成员
            requestMySmallFamily();
        }

        if(event instanceof FamTrackCommMsgStateEvent){ //家庭成员成长圈消息
            requestNewMsgCount();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (autoScrollHandler != null && autoScrollTask != null) {
            autoScrollHandler.removeCallbacks(autoScrollTask);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so only one auto-scroll chain is pending at a time.
        if (autoScrollHandler != null && autoScrollTask != null) {
            autoScrollHandler.postDelayed(autoScrollTask, 3000);
        }
    }

    private void initLearnPlanList() {
        // Six null entries fix the item count at 6, which the auto-scroll task uses as its wrap
        // point.
        List<FamilyMemberListBean.DataBean.RowsBean> lpList = new ArrayList<>();
        lpList.add(null);
        lpList.add(null);
        lpList.add(null);
        lpList.add(null);
        lpList.add(null);
        lpList.add(null);
        learnPlanAdapter = new FamMerLearnPlanListAdapter();
        contentView.learnPlanRv.setAdapter(learnPlanAdapter);
        learnPlanAdapter.setNewInstance(lpList);

        // 计算并设置RecyclerView高度
        contentView.learnPlanRv.post(() -> {
            View firstItem = contentView.learnPlanRv.getChildAt(0);
            if (firstItem != null) {
                learnPlanItemHeight = firstItem.getHeight();
                // 设置固定高度：1个item高度 + 间距
                ViewGroup.LayoutParams params = contentView.learnPlanRv.getLayoutParams();
                params.height = learnPlanItemHeight + TrackingCodes.dpValues.get(8);
                contentView.learnPlanRv.setLayoutParams(params);
            }
        });

        // 初始化自动滚动定时器（每3秒滚动一个item）
        autoScrollHandler = new Handler();
        // Each tick advances scrollIndex by one. When it reaches the adapter's item count (6
        // placeholders), the list jumps back to position 0 without animation and then scrolls one
        // step. Nothing posts this task here. onResume starts it after 3000 ms, and onPause
        // removes it, so it only runs between those two calls.
        autoScrollTask = new Runnable() {
            @Override
            public void run() {
                scrollIndex++;
                if (scrollIndex >= learnPlanAdapter.getItemCount()) {
                    scrollIndex = 0;
                    contentView.learnPlanRv.scrollToPosition(0); // 无缝重置
                }
                // The step must equal the window height set in initLearnPlanList (one item plus
                // the same spacing), so exactly one row shows after each scroll. If no item was
                // measured, learnPlanItemHeight stays 0 and each step is only the spacing.
                contentView.learnPlanRv.smoothScrollBy(0, learnPlanItemHeight + TrackingCodes.dpValues.get(8)); // 按item高度+间距滚动
                autoScrollHandler.postDelayed(this, 3000);
            }
        };
    }

    /**
     * 初始化银行数据列表
     */
    private void initFamNumberList() {
        List<FamilyMemberListBean.DataBean.RowsBean> fmList = new ArrayList<>();
        fmList.add(null);
        fmList.add(null);
        famNumberAdapter = new FamMerFamNmbMsgListAdapter();
        contentView.famBankInfoList.setAdapter(famNumberAdapter);
        famNumberAdapter.setNewInstance(fmList);

        // 计算并设置RecyclerView高度
        contentView.famBankInfoList.post(() -> {
            View firstItem = contentView.famBankInfoList.getChildAt(0);
            if (firstItem != null) {
                famNumberItemHeight = firstItem.getHeight();
                // 设置固定高度：2个item高度 + 间距
                ViewGroup.LayoutParams params = contentView.famBankInfoList.getLayoutParams();
                params.height = famNumberItemHeight*2 + TrackingCodes.dpValues.get(8);
                contentView.famBankInfoList.setLayoutParams(params);
            }
        });

    }

    private void getData() {
        putStudentIdParams();
        requestNewMsgCount(); //请求新信息数量

        // The adapter and divider are created only while memberList is still null. The 5 null rows
        // fill the list until real members arrive. showMembers needs memberAdapter to exist before
        // it calls setNewInstance.
        if (null == memberList) {
            List<FamilyMemberListBean.DataBean.RowsBean> memberData = new ArrayList<>();
            int size = 5;
            for (int i = 0; i < size; i++) {
                memberData.add(null);
            }
            memberAdapter = new FamilyMemberListAdapter();
            contentView.footerView.recyclerView.setAdapter(memberAdapter);
            ItemDecoration divider = new ItemDecoration(mInstance, R.drawable.shape_line_one);
            divider.setDrawBorderTopAndBottom(false);
            contentView.footerView.recyclerView.addItemDecoration(divider);
            memberAdapter.addData(memberData);
        }

        requestMySmallFamily(); //请求微型家成员列表
    }

    /**
     * 查询小家成员，并转换为旧列表结构展示。
     */
    private void requestMySmallFamily() {
        if (f2FamilyPresenter == null) {
            f2FamilyPresenter = new F2FamilyPresenter(mInstance);
        }
        LoadingUtils.showLoading(mInstance);
        // Loading is dismissed on both paths. A null bean or null data becomes an empty list,
        // which hides the member section just like a failure does.
        f2FamilyPresenter.queryMySmallFamily(new F2FamilyCallback<F2MySmallFamilyBean>() {
            @Override
            public void onSuccess(F2MySmallFamilyBean bean) {
                LoadingUtils.dismissLoading();
                List<F2FamilyMemberBean> members = bean != null && bean.getData() != null
                        ? bean.getData().getMembers()
                        : null;
                showMembers(toRowsBeans(members));
            }

            @Override
            public void onFailure(String message) {
                LoadingUtils.dismissLoading();
                if (contentView != null && contentView.footerView != null) {
                    contentView.footerView.listLlay.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 微型家成员转换为旧列表结构，只保留有效成员。
     */
    private List<FamilyMemberListBean.DataBean.RowsBean> toRowsBeans(List<F2FamilyMemberBean> members) {
        List<FamilyMemberListBean.DataBean.RowsBean> rows = new ArrayList<>();
        if (members == null) {
            return rows;
        }
        for (F2FamilyMemberBean member : members) {
            // Null and inactive members are dropped. A family with only inactive members therefore
            // yields an empty list, and the member section is hidden.
            if (member == null || !member.isActive()) {
                continue;
            }
            FamilyMemberListBean.DataBean.RowsBean row = new FamilyMemberListBean.DataBean.RowsBean();
            row.setStudentId(member.getStudentId());
            row.setStudentName(member.getStudentName());
            row.setHeadPortrait(member.getHeadPortrait());
            row.setStudentPhone(member.getStudentPhone());
            row.setIdentityCardNo(member.getIdentityCardNo());
            row.setBirthday(member.getBirthday());
            row.setFamilId(member.getFamilyId());
            // Both fields arrive as strings, and anything unparsable becomes 0.
            row.setFamilyIdentity(parseIntOrZero(member.getFamilyIdentity()));
            row.setStudentSex(parseIntOrZero(member.getStudentSex()));
            // Only the small-family owner role maps to 1. findCurrentOwnerFlag reads this flag to
            // show or hide the management entry.
            row.setIsFamilyOwner(member.hasSmallFamilyOwnerRole() ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Blank or null gives 0, and surrounding spaces are trimmed, so " 3 " gives 3. Non-numeric or
     * out-of-int-range text such as "abc" or "99999999999" also gives 0.
     */
    private static int parseIntOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // 展示家庭成员列表
    private void showMembers(List<FamilyMemberListBean.DataBean.RowsBean> rows) {

        // The update runs through AndroidUtilities.post. Any exception is printed and leaves the
        // views as they were.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try{

                    // With no rows, only the list section is hidden, and rightTv keeps whatever
                    // visibility it had.
                    if (rows == null || rows.size() == 0) {
                        contentView.footerView.listLlay.setVisibility(View.GONE);
                        return;
                    }

                    //有成员数据
                    showFooterList();
                    setMemberList(rows);
                    memberAdapter.setNewInstance(memberList);
                    // The management entry is shown only when the current user's own row has owner
                    // flag 1. If no row matches the user's studentId, it is hidden.
                    int isFamilyOwner = findCurrentOwnerFlag(rows);
                    if (isFamilyOwner == 1) {
                        contentView.rightTv.setVisibility(View.VISIBLE);
                    } else {
                        contentView.rightTv.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    //设置成员列表
    private void setMemberList(List<FamilyMemberListBean.DataBean.RowsBean> rows) {
        // Null or empty rows leave the previous memberList in place. Otherwise the list replaces
        // it as is.
        if (rows != null && rows.size() > 0) {
            String currentStudentId = userInfo == null ? "" : userInfo.getStudentId();
            FamilyMemberListBean.DataBean.RowsBean currentBean = rows.get(0);
            for (FamilyMemberListBean.DataBean.RowsBean row : rows) {
                if (TextUtils.equals(currentStudentId, row.getStudentId())) {
                    currentBean = row;
                    break;
                }
            }
            memberList = rows;
        }
    }

    private int findCurrentOwnerFlag(List<FamilyMemberListBean.DataBean.RowsBean> rows) {
        if (rows == null || rows.size() <= 0) {
            return 0;
        }
        for (int i = 0; i < rows.size(); i++) {
            FamilyMemberListBean.DataBean.RowsBean item = rows.get(i);
            // Matching is by the logged-in user's studentId, and the first match wins.
            if (TextUtils.equals(userInfo.getStudentId(),item.getStudentId())) {
                //是否是家长(1:是;0:否)
                return item.getIsFamilyOwner();
            }
        }
        return 0;
    }

    /**
     * 显示成员列表，隐藏无数据视图
     */
    private void showFooterList() {
        contentView.footerView.recyclerView.setVisibility(View.VISIBLE);
        contentView.footerView.noDataAddView.setVisibility(View.GONE);
    }

    /**
     * 显示紧急联系人配置界面
     */
    private void showUrgentDialog(List<FamilyMemberListBean.DataBean.RowsBean> list) {
        DialogUtils.showUrgentContactDialog(mInstance, list, R.mipmap.rai_external_bg_x,
                R.mipmap.dialog_close_icon, ContextCompat.getColor(mInstance, R.color.white), new DialogUrgentClickListener() {
                    @Override
                    public void click(int state, Dialog dialog, String studentSid) {
                        // Only state 1 sends the update, marking the chosen student as emergency
                        // contact. Other states do nothing here.
                        if (state == 1) {
                            String familyId = "";
                            if (null != userInfo) {
                                familyId = userInfo.getFamilyId();
                            }
                            if (null != familyMemberPresenter) {
                                LoadingUtils.showLoading(mInstance);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("studentId", studentSid);
                                map.put("emergencyContact", "1");
                                map.put("familyId", familyId);
                                familyMemberPresenter.setEmergencyListData(map);
                            }
                        }
                    }
                });
    }

    /***************构造学生ID参数（不发起请求）***********************/
    private void putStudentIdParams() {
        String studentId = "";
        if (null != userInfo) {
            studentId = userInfo.getStudentId();
        }
        if (null != familyMemberPresenter) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("studentId", studentId);
        }
    }


    @Override
    public void rspListError(int code, String msg) {
        // An empty message falls back to the network hint, and the member section is hidden.
        String message = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        contentView.footerView.listLlay.setVisibility(View.GONE);
        LoadingUtils.dismissLoading();
        ToastHelper.showToast(message);
    }

    @Override
    public void rspError(int code, String msg) {
    }


    @Override
    public void rspUrgentListError(int code, String msg) {
        String message = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.dismissLoading();
        ToastHelper.showToast(message);
    }

    @Override
    public void setUrgentListError(int code, String msg) {
        String message = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.dismissLoading();
        ToastHelper.showToast(message);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void rspListData(FamilyMemberListBean bean) {
        LoadingUtils.dismissLoading();
    }

    @Override
    public void rspUrgentListData(FamilyMemberListBean bean) {
        LoadingUtils.dismissLoading();
        List<FamilyMemberListBean.DataBean.RowsBean> list = bean.getData().getRows();
        showUrgentDialog(list);
    }

    @Override
    public void setUrgentListData(BaseBean bean) {
        if (bean != null && bean.getCode() == 0) {
            // Code 0 means the change was saved, so the member list is reloaded to reflect it.
            requestMySmallFamily(); //请求微型家成员列表
        }else {
            ToastHelper.showToast(bean.getMsg());
        }
    }

    @Override
    public void rspfriendshipGroupGrowingCount(FamilyGgCountBean bean) {
        if (null != bean && bean.getCode() == 0){
            bean.getData();
        }
    }

    /***********控制我家通讯图标消息数量*******************/
    private void requestNewMsgCount() {
        String familyId = "";
        if (null != userInfo) {
            familyId = userInfo.getFamilyId();
        }
        if (null != familyMemberPresenter) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("familyId", familyId);
            familyMemberPresenter.getNewMsgCount(map);
        }
    }

    //设置成长圈信息数量
    @Override
    public void rspNewMsgCount(FamilyTrackNewMsgCountBean bean) {
        // Both 200 and 0 count as success. Counts above 99 show as "99+", so 150 shows "99+" and 7
        // shows "7". Zero, or any other code, hides the badge.
        if (null != bean && (bean.getCode() == 200 || bean.getCode() == 0)) {
            if (bean.getData().getUnread() > 0) {
                contentView.headView.famiTrackCmarkTv.setVisibility(View.VISIBLE);
                String countTitle = "" + bean.getData().getUnread();
                if (bean.getData().getUnread() > 99) {
                    countTitle = "99+";
                }
                contentView.headView.famiTrackCmarkTv.setText(countTitle);
            } else {
                contentView.headView.famiTrackCmarkTv.setVisibility(View.GONE);
            }
        } else {
            contentView.headView.famiTrackCmarkTv.setVisibility(View.GONE);
        }
    }
}
