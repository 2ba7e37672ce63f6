/*
 * Shows one medal's detail screen: a swipeable row of level icons, a segmented level strip, the
 * task and reward for the selected level, the holder count and a bottom award list. getLayoutView
 * builds the view and the presenter. initData then reads medalId from the intent and getData fills
 * the screen from a built-in JSON under skeleton placeholders before asking the presenter for the
 * detail. The presenter answers through reqMedalDetailData, which swaps in the server data and
 * calls bindMedalData, or through rspDataError, which only shows a toast; both dismiss the loading
 * dialog. After binding, each page selection redraws the level strip and the task and reward texts
 * from the matching sublist entry.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.medal.MyMedalDetalBottomAdapter;
import com.pridavan.dyzx.adapter.student.mine.MyMedalAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.medal.MyMedalBean;
import com.pridavan.dyzx.bean.student.medal.MyMedalDetailBean;
import com.pridavan.dyzx.interfaces.IMedalDetalOnClickListener;
import com.pridavan.dyzx.interfaces.MedalFrgView;
import com.pridavan.dyzx.presenter.MedalPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.medal.MyMedalDetailView;
import com.pridavan.dyzx.view.student.mine.MyMedalVPView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

// 本类为勋章详情页面
@Route(path = "/activity/mymedaldetail")
public class MyMedalDetailActivity extends BaseActivity implements IMedalDetalOnClickListener, MedalFrgView {

    // 控件view
    private MyMedalDetailView detailView;
    // 骨架屏
    private Broccoli placeholders;
    /**
     * Created once in getLayoutView with this activity as its view, so results come back through
     * reqMedalDetailData and rspDataError.
     */
    private MedalPresenter medalPresenter;
    private MyMedalDetalBottomAdapter bottomAdapter;
    private MyMedalAdapter viewPagerAdapter;
    // 数据 (源数据)
    private MyMedalDetailBean.DataBean detailData = null;
    // viewpager的数据
    private List<MyMedalDetailBean.DataBean.MyMedalDetailSubListBean> medalSubList = new ArrayList<>();
    // 底部获奖名单列表的数据sublist
    private List<MyMedalDetailBean.DataBean.MyMedalDetailSubListBean> bottomSubList = new ArrayList<>();
    // 勋章id
    private String medalId = "";
    // 当前页
    private int currentPage = 0;
    /**
     * One MyMedalVPView per sublist entry, appended in bindMedalData and handed to MyMedalAdapter,
     * so page index i shows the icon of sublist entry i.
     */
    ArrayList<MyMedalVPView> pageViews = new ArrayList<>();

    /**
     * 已获得
     */
    private void setGradeChecked(TextView txt, String text) {
        // The relative compound drawable's top slot puts the badge icon above the level text.
        txt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.grade_checked_icon, 0, 0);
        txt.setTextColor(ContextCompat.getColor(this, R.color.color_f93b2a));
        txt.setText(text);
    }

    /**
     * 分割线（已获得）
     */
    private void showCheckedLine(TextView txt) {
        txt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.grade_checked_line_icon, 0, 0);
    }

    /**
     * 分割线（未获得）
     */
    private void showUncheckedLine(TextView txt) {
        txt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.grade_unchecked_line_icon, 0, 0);
    }

    /**
     * 未获得
     * @param txt
     * @param text
     */
    private void setGradeUnchecked(TextView txt, String text) {
        // Same layout as setGradeChecked, with the unchecked icon and a grey colour, so both
        // states differ only in icon and colour.
        txt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.grade_unchecked_icon, 0, 0);
        txt.setTextColor(ContextCompat.getColor(this, R.color.color_d3d3d3));
        txt.setText(text);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // 控制是否需要骨架屏
        if(detailData == null){
            // Gson reads in lenient mode, so the single-quoted keys parse. The two level entries
            // give detailData and both sublists a shape to build the skeleton and the bottom list
            // from before the server answers.
            String json = "{'code':0,'msg':null,'data':{'medalId':'24f424d1d46d4e7baff1a704e19a528a','medalName':'十万个为什么','medalGetNumber':1,'currentLevel':1,'totalLevel':7,'myMedalDetailSubList':[{'medalId':'24f424d1d46d4e7baff1a704e19a528a','medalLevel':1,'medalIcon':null,'rewardType':1,'rewardNum':0,'taskInfo':'发布问题1'},{'medalId':'24f424d1d46d4e7baff1a704e19a528a','medalLevel':2,'medalIcon':null,'rewardType':1,'rewardNum':0,'taskInfo':'发布问题2'}]}}";

            Gson gson = new Gson();
            MyMedalDetailBean myMedalDetailBean = gson.fromJson(json, MyMedalDetailBean.class);
            // Set to true so the branch below always runs and setupAwardAdapter receives true.
            myMedalDetailBean.setPlacehData(true);
            detailData = myMedalDetailBean.getData();
            if(detailData == null){
                return;
            }
            // medalSubList and bottomSubList both point to the same list object from detailData.
            medalSubList = detailData.getMyMedalDetailSubList();
            bottomSubList = detailData.getMyMedalDetailSubList();
            // 为了拿到视图中需要设置骨架屏幕的控件id 从而引入骨架屏
            if(myMedalDetailBean.isPlacehData()){
                placeholders = new Broccoli();
                // Placeholders cover these child views of detailView until bindMedalData clears
                // them. Nothing else removes them.
                placeholders.addPlaceholders(detailView, R.id.my_medal_top_bg_llay, R.id.my_medal_head_tv,
                        R.id.my_medal_name_tv, R.id.my_medal_medal_llay, R.id.my_medal_medal_pr_tv,
                        R.id.my_medal_medal_pr_iv, R.id.my_medal_medal_grade_iv);
                placeholders.show();
            }
            // 设置底部获奖名单的数据
            setupAwardAdapter(myMedalDetailBean.isPlacehData());
        }
        // 勋章id
        requestMedalDetail(medalId);
    }

    /**
     * 按等级查找对应的任务说明
     * @param currentLevel
     * @param medalSubList
     */
    private String getTaskInfoByLevel(int currentLevel, List<MyMedalDetailBean.DataBean.MyMedalDetailSubListBean> medalSubList){
        // Returns an empty string when the list is null or empty or no entry has the level, so the
        // task text becomes "任务：" alone.
        String taskInfoStr = "";
        if(medalSubList != null && medalSubList.size() >0){
            for(MyMedalDetailBean.DataBean.MyMedalDetailSubListBean subListBean : medalSubList){
                // The first entry whose medalLevel matches wins. For example, level 2 against the
                // built-in list picks its second entry's taskInfo.
                if(currentLevel == subListBean.getMedalLevel()){
                    taskInfoStr = subListBean.getTaskInfo();
                    break;
                }
            }
        }
        return taskInfoStr;
    }

    /**
     * 设置已获得勋章人数的文案
     * @param gainCountCont
     */
    private void setGainCountText(String gainCountCont){
        // Text shorter than three characters would make the span offsets invalid; callers always
        // pass the "已有N人获得" form.
        if(TextUtils.isEmpty(gainCountCont)){
            return;
        }
        SpannableString spannableString = new SpannableString(gainCountCont);
        TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(this, R.style.TextViewTextStyle10);
        // The text splits into three spans. For "已有12人获得" (length 7), style 10 covers [0,2) "已有",
        // style 11 covers [2,4) "12", and style 10 covers [4,7) "人获得".
        spannableString.setSpan(textAppearanceSpan1,0,2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(this, R.style.TextViewTextStyle11);
        spannableString.setSpan(textAppearanceSpan2,2,gainCountCont.length() -3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextAppearanceSpan textAppearanceSpan3 = new TextAppearanceSpan(this, R.style.TextViewTextStyle10);
        spannableString.setSpan(textAppearanceSpan3,gainCountCont.length() - 3,gainCountCont.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        detailView.gainCountTv.setText(spannableString);
    }

    /**
     * 拿到上一个页面传过来的勋章id
     */
    private void loadMedalIdFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null){
            return;
        }
        // Bundle.getString returns null when the key is absent, so medalId can become null here
        // even though the field starts as "".
        medalId = bundle.getString("medalId");
    }

    /**
     * 获取勋章详情页数据
     * @param medalId
     */
    private void requestMedalDetail(String medalId) {
        if(medalPresenter != null){
            // The loading dialog is shown only when a request is actually sent. reqMedalDetailData
            // and rspDataError dismiss it.
            LoadingUtils.showLoading(mInstance);
            medalPresenter.reqMedalDetailData(medalId);
        }
    }

    // 空实现
    private void resetAdapterState() {
    }

    /**
     * 配置底部获奖名单的adapter
     * @param placehData
     */
    private void setupAwardAdapter(boolean placehData) {
        // The activity is passed as the click listener, so taps on list items arrive in
        // onAdapterClick.
        bottomAdapter = new MyMedalDetalBottomAdapter(bottomSubList,this);
        // 是否需要骨架屏
        bottomAdapter.setLoading(placehData);
        // Has no body, so this call changes nothing.
        resetAdapterState();
        detailView.medalAwardRv.setAdapter(bottomAdapter);
    }

    /**
     * Replaces the skeleton with server data. It clears the placeholders, refreshes the bottom
     * list, texts and level strip, then builds the ViewPager pages from medalSubList.
     * reqMedalDetailData passes the same list as both arguments.
     */
    private void bindMedalData(boolean isPlacehData, List<MyMedalDetailBean.DataBean.MyMedalDetailSubListBean> medalSubList, List<MyMedalDetailBean.DataBean.MyMedalDetailSubListBean> awardSubList) {
        // 如果骨架屏不为空，先清除骨架屏
        if(placeholders != null){
            // Nulling it makes any later call skip the clearing step.
            placeholders.clearAllPlaceholders();
            placeholders = null;
        }
        resetAdapterState();
        // 更新 底部获奖名单数据
        if(bottomAdapter != null){
            // reqMedalDetailData passes false here, switching the bottom adapter out of its
            // loading state.
            bottomAdapter.setLoading(isPlacehData);
            bottomAdapter.setList(awardSubList);
        }

        // For example, name X at level 3 gives "XLV.3"; onPageSelected rebuilds this text from the
        // viewed entry's medalLevel.
        String gradeText = detailData.getMedalName() + "LV." + detailData.getCurrentLevel();
         buildProgressBar(detailData.getCurrentLevel(),detailData.getTotalLevel());
         // The initial task text comes from the entry matching the user's level, not from the
         // first page.
         String taskInfoStr = getTaskInfoByLevel(detailData.getCurrentLevel(), medalSubList);
        detailView.gradeName.setText(gradeText);
        detailView.taskTv.setText("任务："+taskInfoStr);
         String gainCountStr = "已有" + detailData.getMedalGetNumber() + "人获得";
        setGainCountText(gainCountStr);
        // 刷新底部数据
        bottomAdapter.notifyDataSetChanged();

        // Each entry's icon is loaded centre-cropped, with color_f7f7f7 shown on error.
        for(int i=0;i<medalSubList.size();i++){

            MyMedalVPView medalVPView = new MyMedalVPView(mInstance);
            GlideImageUtils.getInstance()
                    .loadCenterCropWithError(mInstance,medalSubList.get(i).getMedalIcon(),
                            medalVPView.imageView,R.color.color_f7f7f7);
            pageViews.add(medalVPView);
        }

        viewPagerAdapter = new MyMedalAdapter(pageViews);
        detailView.viewPager.setAdapter(viewPagerAdapter);

         // Opens on the user's current level under the position + 1 mapping in onPageSelected.
         // ViewPager clamps an out-of-range index to the first or last page.
         detailView.viewPager.setCurrentItem(detailData.getCurrentLevel() - 1);

    }

    /**
     * 绘制动态高度条
     * @param currentLevel
     * @param totalLevel
     */
    private void buildProgressBar(int currentLevel,int totalLevel){

        // 拿到容器
        LinearLayout gradeLlayLl = detailView.progressLlay;

        // 如果存在容器内存在子视图，则需要移除掉所有的子视图,重新创建
        if (gradeLlayLl != null && gradeLlayLl.getChildCount() > 0) {
            // Redraws are needed because onPageSelected calls this on every page change.
            gradeLlayLl.removeAllViews();
        }
        if (totalLevel > 0) {
            TextView txtLine = null;
            // Levels and separators alternate, giving 2*totalLevel-1 children. With currentLevel 3
            // and totalLevel 7, levels 1–3 and the lines after them are checked, and levels 4–7
            // and the lines after 4, 5 and 6 are unchecked.
            for (int i = 1; i <= totalLevel; i++) {
                TextView txtGrade = detailView.gradeItemView();
                // 如果 i不等于最大的总等级
                if (i != totalLevel) {
                    // A new separator is made for every level except the last. On the last level
                    // txtLine still holds the previous one, but it is not added.
                    txtLine = detailView.gradeItemLineView();
                }
                // Level 0 renders every level unchecked, the same look the else branch gives
                // levels above currentLevel.
                if(currentLevel == 0){
                    // 如果 currentLevel == 0，就需要显示未获得
                    setGradeUnchecked(txtGrade, i + "级");
                    // 最后一级之后没有分割线
                        if (i != totalLevel) {
                            if (txtLine != null) {
                                showUncheckedLine(txtLine);
                            }
                        }
                } else if(i <= currentLevel){
                    // 等级对应 并已获得
                    setGradeChecked(txtGrade, i + "级");
                    // 最后一级之后没有分割线
                    if (i != totalLevel) {
                        if (txtLine != null) {
                            showCheckedLine(txtLine);
                        }
                    }
                } else {
                    // 等级不对应 未获得
                    setGradeUnchecked(txtGrade, i + "级");
                    // 最后一级之后没有分割线
                    if (i != totalLevel) {
                        if (txtLine != null) {
                            showUncheckedLine(txtLine);
                        }
                    }
                }
                // A totalLevel of 0 or less leaves the container empty.
                gradeLlayLl.addView(txtGrade);
                // 最后一级之后没有分割线
                if (i != totalLevel) {
                    gradeLlayLl.addView(txtLine);
                }
            }
        }
    }

    @Override
    public View getLayoutView() {
        // Presenter creation is guarded, so it is built only if none exists yet.
        detailView = new MyMedalDetailView(mInstance);
        if (medalPresenter == null) {
            medalPresenter = new MedalPresenter(mInstance);
            medalPresenter.setView(this);
        }
        return detailView;
    }

    @Override
    public void initData() {
        // medalId must be read first, because getData sends the request with it.
        loadMedalIdFromIntent();
        getData();
    }

    @Override
    public void initListeners() {
        // 关闭
        detailView.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the click to the GrowingIO autotrack injector before the activity reacts.
                ViewClickInjector.viewOnClick(this, v);
                finish();

            }
        });

        // 分享
        detailView.shardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                Bundle bundle = new Bundle();
                // The share page receives the same medalId this screen requested.
                bundle.putString("medalId",medalId);
                RouteNavigator.navigate(mInstance, "0", "/activity/medalshare", bundle, "0");
            }
        });
        // 获奖名单
        detailView.parentLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // isRapidClick drops repeated taps so the award-list page is not opened twice.
                if(ActivityStack.isRapidClick()){
                    return;
                }
                RouteNavigator.navigateSimple(mInstance, "0",
                        "/activity/scholarship", "0");
            }
        });
    }

    @Override
    public void initView() {
        // 移除顶部的View
        removeTopView();
        // Passing true makes the ViewPager draw pages in reverse order.
        detailView.viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position <= 1)
                {
                    // Modify the default slide transition
                    // to shrink the page as well
                    float scaleFactor = (1 - Math.abs(position)) * 0.19999999F + 0.8F;
                    page.setScaleX(scaleFactor);
                    // Side pages shift toward the centre by twice their scale in pixels; the
                    // centred page at exactly 0 keeps its translation.
                    if (position > 0) {
                        page.setTranslationX(-scaleFactor*2);
                    } else if (position < 0) {
                        page.setTranslationX(scaleFactor*2);
                    }
                    page.setScaleY(scaleFactor);
                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    page.setScaleX(0.7f);
                    // Pages right of +1 get a fixed 0.7 scale on both axes.
                    page.setScaleY(0.7f);
                }
            }
        });

        detailView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    Log.i("wxy", "transformPage: " + position);
                    // The viewed page stands for level position+1, so the strip shows levels up to
                    // the viewed page rather than the user's own level.
                    currentPage = position + 1;
                    buildProgressBar(currentPage,detailData.getTotalLevel());
                    // Assumes medalSubList matches the pages built in bindMedalData, so position
                    // indexes both.
                    String gradeName = detailData.getMedalName() + "LV." + medalSubList.get(position).getMedalLevel();
                    detailView.gradeName.setText(gradeName);
                    detailView.taskTv.setText("任务："+medalSubList.get(position).getTaskInfo());
                    String rewardTxt;
                    // Reward type 1 is labelled 福点; every other type is labelled 学点.
                    if(1 == medalSubList.get(position).getRewardType()){
                        rewardTxt = medalSubList.get(position).getRewardNum() + "福点";
                    }else {
                        rewardTxt = medalSubList.get(position).getRewardNum() + "学点";
                    }
                    // 勋章1级奖励
                    String medalGrade = "勋章" + medalSubList.get(position).getMedalLevel() + "级奖励";
                    SpannableString spannableString = new SpannableString(rewardTxt);
                    TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(MyMedalDetailActivity.this, R.style.TextViewTextStyle12);
                    // The span covers all but the two-character unit. For example "30福点" (length
                    // 4) styles only "30".
                    spannableString.setSpan(textAppearanceSpan, 0, rewardTxt.length() -2 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    detailView.happyLotCountTv.setText(spannableString);
                    detailView.awardTv.setText(medalGrade);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
    }


    @Override
    public void onAdapterClick(View view, MyMedalDetailBean.DataBean.MyMedalDetailSubListBean medalSubListBean) {
        // Repeated taps are dropped, just as on the award-list header.
        if(ActivityStack.isRapidClick()){
            return;
        }
        // 点击整体页面还是跳转到 获奖名单页面
        RouteNavigator.navigateSimple(mInstance, "0",
                "/activity/scholarship", "0");
    }

    @Override
    public void reqMedalDetailData(MyMedalDetailBean data) {
        LoadingUtils.dismissLoading();
        // A null response shows a toast with a null message. A nonzero code or a missing data
        // block shows the server's msg.
        if (null == data || data.getCode() != 0 || data.getData()== null) {
            ToastHelper.showTipToast(data == null ? null : data.getMsg());
            return;
        }
        // False is what bindMedalData receives, so it clears the skeleton and ends the bottom
        // list's loading state.
        data.setPlacehData(false);
        detailData = data.getData();
        medalSubList = detailData.getMyMedalDetailSubList();
        bottomSubList = detailData.getMyMedalDetailSubList();
        // A null or empty sublist skips binding, so the skeleton placeholders and built-in data
        // stay on screen.
        if(medalSubList != null && medalSubList.size() > 0){
            bindMedalData(data.isPlacehData(), medalSubList,medalSubList);
        }
    }

    @Override
    public void reqMedalListData(MyMedalBean data) {
    }

    @Override
    public void rspDataError(int errorCode, String errorInfo) {
        String errInfo = errorInfo;
        // An empty or null error text falls back to a network-check hint.
        if (TextUtils.isEmpty(errInfo)){
            errInfo = "请检查您的网络是否正常";
        }
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(errInfo);
    }

    @Override
    public void refresh() {
    }
}
