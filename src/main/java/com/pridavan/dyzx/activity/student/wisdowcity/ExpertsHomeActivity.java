/*
 * Shows an expert's home page and keeps it in sync with follow and login changes. initData reads
 * the intent extras, covers the header with Broccoli placeholders and asks MineFunctionPresenter
 * for the expert's data. When that request succeeds, homeData is stored and setData fills the
 * header, the follow or edit controls, the tag list, six fragment tabs, the counters and the
 * consult button. homeData is null until the first successful response, so click handlers check it
 * before use. Scrolling the AppBar fades in a title bar, and bus events update follow state or
 * trigger a reload.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.adapter.student.question.ExpertTypeAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.student.ExpertsHomeBean;
import com.pridavan.dyzx.dialog.PersonalHomepageAlterDilog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.fragment.student.ExpertsHomeClassFragment;
import com.pridavan.dyzx.fragment.student.ExpertsLiveListFragment;
import com.pridavan.dyzx.fragment.student.MainSCCircleFragment;
import com.pridavan.dyzx.fragment.student.MineQuestionHelpListFragment;
import com.pridavan.dyzx.fragment.student.QuestionHelpListFragment1;
import com.pridavan.dyzx.fragment.student.StudyClassListFragment;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.minemodule.IModifyTheMottoView;
import com.pridavan.dyzx.interfaces.minemodule.ITeacherInformationView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.ExpertsHomeView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * ARouter path for this screen; buildShareJson puts the same string into the Android route of the
 * share payload, so a shared link opens this page.
 */
@Route(path = "/activity/expertshome")
public class ExpertsHomeActivity extends BaseActivity implements DialogInputStringListener {

    private ExpertsHomeView view;
    private Broccoli placeholder;
    private String expertId;
    /**
     * Set from the "misMine" extra and passed to getTeacherInformation along with expertId.
     */
    private boolean isMine;

    /**
     * Replaced as a whole on each successful getData; modifyMotto and ExpertFocusEvent then edit
     * its fields in place.
     */
    private ExpertsHomeBean.DataBean homeData; // 核心数据

    //头部“说”的dialog
    private PersonalHomepageAlterDilog mottoDialog;

    /**
     * Built in setData from expertId and appended to the share link; it stays null if
     * serialization fails before the first success.
     */
    private String shareJson;                       // 拼接的分享JSON (内嵌到 webUrl 中让分享转发点击能找到路由)

    //内容ViewPager的适配器
    private ViewPageAdapter pagerAdapter;
    //内容ViewPager的条目
    private List<Fragment> fragments = new ArrayList<>();

    //界面透明度改变的增量
    private int scrollThreshold; // 决定透明度从 0 变到 1 所需滑动的阈值
    /**
     * Read from the "tabIndex" extra and applied in setupViewPager only after the adapter is
     * attached.
     */
    private int tabIndex = 0;
    /**
     * 修改个性签名
     */
    private void modifyMotto(final String motto) {
        // Shares the lazily created presenter with getData and dismisses the loading dialog in
        // both callbacks.
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.modifyTheMotto(motto, new IModifyTheMottoView() {
            @Override
            public void modifyTheMotto(BaseBean bean) {
                LoadingUtils.dismissLoading();
                try {

                    // Only on code 0 is the new motto written into homeData and redrawn with the
                    // edit icon; other codes only show the server message.
                    if (bean.getCode() == 0) {
                        homeData.setMotto(motto);
                        setSaidText(view.saidText, motto);
                        // A new motto can wrap to a different number of lines and change the
                        // header height, so the content margin is measured again.
                        adjustContentMargin();
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void modifyTheMottoError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Created by whichever of getData or modifyMotto runs first, then reused.
     */
    private MineFunctionPresenter presenter;

    // 处理他人页面 关注点击更新样式
    private void refreshFocusButton() {
        // "1" means the current user follows this expert; any other value, null included, gets the
        // unfollowed style. The two styles differ in horizontal padding, looked up in dpInPixels
        // with key 13 for followed and 20 for unfollowed.
        if (TextUtils.equals("1", homeData.getIsMineFollow())) {
            view.focusText.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_20);
            view.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
            view.focusText.setText(getString(R.string.has_been_focused_on));
            view.focusText.setPadding(
                    TrackingCodes.dpInPixels.get(13),
                    TrackingCodes.dpInPixels.get(7),
                    TrackingCodes.dpInPixels.get(13),
                    TrackingCodes.dpInPixels.get(7)
            );
        } else {
            view.focusText.setBackgroundResource(R.drawable.shape_round_color_fd573a_30);
            view.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            view.focusText.setText(getString(R.string.focus_on));
            view.focusText.setPadding(
                    TrackingCodes.dpInPixels.get(20),
                    TrackingCodes.dpInPixels.get(7),
                    TrackingCodes.dpInPixels.get(20),
                    TrackingCodes.dpInPixels.get(7)
            );
        }
    }


    // 处理个人页面是否为 1 的分支逻辑
    private void refreshOwnerView() {
        // 个人编辑模式
        if (TextUtils.equals("1", homeData.getIsOwner())) {
            // For the owner the follow button is hidden and the motto becomes editable. The dialog
            // gets this activity as its listener, so text it submits arrives in click and then
            // modifyMotto.
            view.focusText.setVisibility(View.GONE);
            view.saidIv.setVisibility(View.VISIBLE);
            // An empty motto falls back to the hint string, so setSaidText never returns early
            // here.
            String motto = TextUtils.isEmpty(homeData.getMotto()) ? getString(R.string.motto_hint) : homeData.getMotto();
            setSaidText(view.saidText, motto);
            mottoDialog = new PersonalHomepageAlterDilog();
            mottoDialog.setInputListener(this);
        } else {
            view.focusText.setVisibility(View.VISIBLE);
            view.saidIv.setVisibility(View.GONE);
            String motto = TextUtils.isEmpty(homeData.getMotto()) ? getString(R.string.motto_hint) : homeData.getMotto();
            // Visitors see plain text with no edit icon, and mottoDialog stays null, which the
            // saidText click handler checks.
            view.saidText.setText(motto);
        }
    }

    // 初始化 ViewPager
    private void setupViewPager() {
        // getPageTitle indexes this list by position, so titles must stay in the same order as the
        // fragments added below.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.question_circle));
        titles.add(getString(R.string.question));
        titles.add(getString(R.string.answer));
        titles.add(getString(R.string.professional_course));
        titles.add(getString(R.string.with_learning_camp));
        titles.add(getString(R.string.home_live));


        // The first three tabs are keyed by studentId and the last three by teacherId.
        MainSCCircleFragment questionCircleFragment = new MainSCCircleFragment(2, homeData.getStudentId());
        // setData can run again after refresh or login, so the list is emptied first to avoid
        // duplicate pages.
        fragments.clear();
        fragments.add(questionCircleFragment);
        fragments.add(new MineQuestionHelpListFragment(1, homeData.getStudentId())); // 1:提问
        fragments.add(new QuestionHelpListFragment1(2, homeData.getStudentId()));    // 2:回答
        fragments.add(new ExpertsHomeClassFragment(0, homeData.getTeacherId()));    // 专业课程
        fragments.add(new StudyClassListFragment(homeData.getTeacherId())); // 伴学训练营
        fragments.add(new ExpertsLiveListFragment(homeData.getTeacherId())); // 直播

        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        view.viewPager.setAdapter(pagerAdapter);
        // With six pages, a limit of five keeps every page alive whichever tab is selected.
        view.viewPager.setOffscreenPageLimit(5);
        // TabLayout takes its tab labels from the adapter's getPageTitle.
        view.tabLayout.setupWithViewPager(view.viewPager);
        // ViewPager clamps an out-of-range index, so a tabIndex of 9 selects the last tab.
        view.viewPager.setCurrentItem(tabIndex);

    }

    // 生成分享用的 Json
    private void buildShareJson() {
        // Each route parameter is serialized to its own JSON string and then nested inside the
        // outer message, so the parameters travel as string fields. Android uses the key id and
        // iOS uses teacherId, both set to expertId.
        ShareMsgBean.RouteParameterAndroidBean androidBean1 = new ShareMsgBean.RouteParameterAndroidBean();
        androidBean1.setId(expertId);

        ShareMsgBean.RouteParameterIosBean iosBean1 = new ShareMsgBean.RouteParameterIosBean();
        iosBean1.setTeacherId(expertId);

        ShareMsgBean msg1 = new ShareMsgBean();
        msg1.setRouteContentIos("StExpertDetailViewController");
        msg1.setRouteContentAndroid("/activity/expertshome");
        try {
            // 转json
            msg1.setRouteParameterIos(new Gson().toJson(iosBean1));
            msg1.setRouteParameterAndroid(new Gson().toJson(androidBean1));
            shareJson = new Gson().toJson(msg1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置专家类型标签 (RecyclerView)
    private void setupTagList() {
        // A new adapter is attached on every setData, so tags from an earlier load are not kept.
        ExpertTypeAdapter typeAdapter = new ExpertTypeAdapter();
        view.recyclerTagView.setAdapter(typeAdapter);
        typeAdapter.setNewInstance(homeData.getIdentityNameList());
    }

    //顶部header的高度－》掌握底部rv高度
    private void adjustContentMargin() {
        // Posting waits until the header has been laid out, so getHeight returns its measured
        // height rather than 0 or a stale value. For example, a 300px header plus 41dp at density
        // 3 (123px) gives a top margin of 423px.
        view.scrLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.flBtmContent.getLayoutParams();
                params.setMargins(0, view.scrLayout.getHeight() + ScreenUtils2.dp2px(mInstance, 41), 0, 0);
                view.flBtmContent.setLayoutParams(params);
            }
        });
    }
    // 获取接口数据
    private void getData() {
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        // The callback runs setData only for code 0; other codes and errors only show a toast, and
        // the placeholders stay in place.
        presenter.getTeacherInformation(isMine, expertId, new ITeacherInformationView() {
            @Override
            public void getTeacherInformation(ExpertsHomeBean bean) {
                // Dismisses the loading dialog from initData; refresh and LoginEvent call this
                // without showing one first.
                LoadingUtils.dismissLoading();
                try {
                    if (bean.getCode() == 0) {
                        homeData = bean.getData();
                        setData();
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getTeacherInformationError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }
    // 填充数据
    private void setData() {
        //拼接分享的内容
        buildShareJson();
        // buildShareJson needs only expertId, so it runs before this null check.
        if (homeData == null) {
            return;
        }
        //--------移除占位图--------
        placeholder.clearAllPlaceholders();
        // 1. 加载图片
        GlideImageUtils.getInstance().loadImage(mInstance, homeData.getPersonalPortrait(), view.headImage);
        // The portrait is loaded twice: as-is into headImage and through loadTransformedImage with
        // the argument 80 into bgImage.
        GlideImageUtils.getInstance();
        GlideImageUtils.loadTransformedImage(mInstance, homeData.getPersonalPortrait(), view.bgImage, 80);
        // Runs before refreshFocusButton because it decides whether the follow button is visible
        // at all.
        refreshOwnerView();
        //2.显示个人信息
        // 处理关注按钮样式
        refreshFocusButton();
        // 处理中心名称和顶部标题
        view.nameText.setText(homeData.getNickName());
        // centerText is the title-bar copy of the name; the AppBar listener keeps it transparent
        // until the page scrolls.
        view.centerText.setText(homeData.getNickName());

        // 处理标签 RecyclerView
        setupTagList();
        // 处理动态添加 Margin
        adjustContentMargin();

        // 设置 ViewPager 与 TabLayout
        setupViewPager();

        // 处理点赞、关注、粉丝数字

        view.tvLikes.setText(homeData.getTotalAgreeNum());
        // The counts are shown exactly as the server sends them; ExpertFocusEvent later rewrites
        // the fan count.
        view.tvFollow.setText(homeData.getMyFollowNum());
        view.tvFans.setText(homeData.getFollowNums());
        //咨询
        if(TextUtils.equals("1",homeData.getIsAddTeacherGroup())
                && TextUtils.equals("1",homeData.getIsHavingConsultSchedule())){
            // The consult button shows only when both flags are "1".
            view.btnAsk.setVisibility(View.VISIBLE);
        }else{
            view.btnAsk.setVisibility(View.GONE);
        }

    }

    //咨询专家
    private void onAskClick(View v) {
        // homeData is not checked here; the handler relies on setData having run before the button
        // can be clicked.
        if (ActivityStack.isFastClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        String teacherId = homeData.getTeacherId();
        Bundle bundle = new Bundle();
        bundle.putString("id", teacherId);
        // The expert id goes under "id", and "position" is fixed at "0" for the consult screen.
        bundle.putString("position", String.valueOf(0));
        //跳转到专家咨询页面
        RouteNavigator.navigate(mInstance, "0",
                "/activity/expertshomeconsult", bundle, "0");
    }

    /**
     * Three spaces are appended and the last one is replaced by the edit icon. For "Hi" the text
     * becomes "Hi   " with length 5, and the span covers index 4 to 5. A null view or empty string
     * returns early and leaves the old text.
     */
    public void setSaidText(TextView saidText, String saidStr) {
        if (saidText == null || TextUtils.isEmpty(saidStr)) return;
        //处理的字符串
        String text = saidStr + "   ";
        try {
            // 获取图标资源
            Drawable drawable = getResources().getDrawable(R.mipmap.persona_alter);
            // 必须设置图标的大小，否则不显示
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            // 创建SpannableString对象
            SpannableString spannableString = new SpannableString(text);
            // 在末尾字符的位置添加图标
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置给TextView
            saidText.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by PersonalHomepageAlterDilog with the text the owner entered; this is the only
     * caller of modifyMotto.
     */
    @Override
    public void click(String text) {
        modifyMotto(text);
    }

    // 盛放 View 的容器
    @Override
    public View getLayoutView() {
        // The other methods all read view's children, and view is assigned here.
        view = new ExpertsHomeView(mInstance);
        return view;
    }

    // 初始化数据
    @Override
    public void initData() {
        // 60dp is the scroll distance over which the title bar fades from transparent to opaque.
        scrollThreshold = ScreenUtils2.dp2px(mInstance, 60);

        expertId = getIntent().getStringExtra("id");
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        String misMineStr = getIntent().getStringExtra("misMine");
        // Only "true", in any letter case, gives true; a missing or empty extra gives false.
        isMine = Boolean.parseBoolean(TextUtils.isEmpty(misMineStr) ? "false" : misMineStr);

        // 占位图加载
        placeholder = new Broccoli();
        // These views show Broccoli placeholders until setData calls clearAllPlaceholders after a
        // successful load.
        placeholder.addPlaceholders(view.nameText, view.focusText, view.tagOneText, view.tagTwoText,
                view.tagThreeText, view.saidText, view.btnAsk,
                view.llLikes, view.llFollow, view.llFans);
        placeholder.show();
        LoadingUtils.showLoading(mInstance);
        getData();
    }
    // 初始化事件监听
    @Override
    public void initListeners() {
        //退出
        view.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                finish();
            }
        });
        // AppBar 透明度渐变
        view.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses.
                int currentOffset = Math.abs(verticalOffset);
                // At or past the threshold the bar is fully opaque, below 20px it is fully
                // transparent, and in between the alpha is offset divided by threshold. At density
                // 3 the threshold is 180px, so an offset of 90 gives 0.5. The icons and status bar
                // change only in the two outer cases.
                if (currentOffset >= scrollThreshold) {
                    view.bgView.setAlpha(1.0f);
                    view.centerText.setAlpha(1.0f);
                    view.backImage.setImageResource(R.mipmap.base_back);
                    view.ivShare.setImageResource(R.mipmap.top_share);
                    setStatusBar(true);
                } else if (currentOffset < 20) {
                    view.bgView.setAlpha(0.0f);
                    view.centerText.setAlpha(0.0f);
                    view.backImage.setImageResource(R.mipmap.base_back);
                    view.ivShare.setImageResource(R.mipmap.top_share);
                    setStatusBar(false);
                } else {
                    view.bgView.setAlpha((float) currentOffset / scrollThreshold);
                    view.centerText.setAlpha((float) currentOffset / scrollThreshold);
                }
            }
        });
        // 关注按钮
        view.focusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                if (homeData == null) return;
                // The current follow flag goes to HttpUtils so it can toggle it. This handler
                // leaves homeData unchanged; the button updates when an ExpertFocusEvent arrives.
                HttpUtils.followExpertSimple(mInstance, homeData.getTeacherId(), homeData.getIsMineFollow());
            }
        });
        //个性签名
        view.saidText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                //提交后台署名内容
                String motto = getString(R.string.motto_hint);
                // The dialog opens only when the logged-in user is this expert and the owner
                // branch has created it. An empty motto pre-fills the dialog with the hint.
                if (TextUtils.equals(userInfo.getUserId(), expertId) && mottoDialog != null) {
                    if (homeData != null) {
                        if (TextUtils.isEmpty(homeData.getMotto())) {
                            mottoDialog.setInitialText(getString(R.string.motto_hint));
                        } else {
                            mottoDialog.setInitialText(homeData.getMotto());
                            motto = homeData.getMotto();
                        }
                    }
                    mottoDialog.show(getSupportFragmentManager(), "said");
                }
                // Runs for every click that passes the login check, owner or not. It sends the
                // hint unless the owner has a non-empty motto.
                HttpUtils.submitInformationUsage(mInstance, "8", motto, "用于自行完善设置", "我的>发布，修改个性签名时");
            }
        });

        // 分享
        view.ivShare.setOnClickListener(v -> {
            // Sharing needs homeData; the link carries studentId and the nested shareJson so the
            // shared page can route back to this screen.
            if (homeData != null) {
                ShareDialog dialog = new ShareDialog(3);
                dialog.setShareContent(homeData.getNickName(), homeData.getPersonalPortrait(), homeData.getMotto(), "https://share.example/sharepage/persionDetails.html?id=" + homeData.getStudentId() + "&pageType=0" + "&jumpContent=" + shareJson);
                dialog.show(getSupportFragmentManager(), "share");
            }
        });
        // 咨询专家点击事件
        view.btnAsk.setOnClickListener(v -> onAskClick(v));
    }

    // 初始化 UI 状态
    @Override
    public void initView() {
        setStatusBar(false);
        removeTopView();
    }

    // 事件监听器
    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        // The fragment list is emptied and data is reloaded after login; setData then rebuilds the
        // pages.
        if (o instanceof LoginEvent) {
            fragments.clear();
            getData();
        } else if (o instanceof QuestionChangeEvent) {

        } else if (o instanceof ExpertFocusEvent) {
            // Only events for this page's teacherId apply. Type "0" marks the expert as followed
            // and adds one fan; any other type marks unfollowed and subtracts one. An unparsable
            // count is treated as 0, so "12" becomes "13" on follow.
            ExpertFocusEvent event = (ExpertFocusEvent) o;
            if (homeData != null && TextUtils.equals(event.getId(), homeData.getTeacherId())) {
                if (TextUtils.equals("0", event.getType())) {
                    homeData.setIsMineFollow("1");
                    homeData.setFollowNums(CommonUtils.parseIntFloor(homeData.getFollowNums(), 0) + 1 + "");
                } else {
                    homeData.setIsMineFollow("0");
                    homeData.setFollowNums(CommonUtils.parseIntFloor(homeData.getFollowNums(), 0) - 1 + "");
                }
                // 重新刷新显示
                if (TextUtils.equals("1", homeData.getIsMineFollow())) {
                    // Applies the same two styles as refreshFocusButton, chosen by the flag just
                    // updated.
                    view.focusText.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_20);
                    view.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
                    view.focusText.setText(getString(R.string.has_been_focused_on));
                    view.focusText.setPadding(
                            TrackingCodes.dpInPixels.get(13),
                            TrackingCodes.dpInPixels.get(7),
                            TrackingCodes.dpInPixels.get(13),
                            TrackingCodes.dpInPixels.get(7)
                    );
                } else {
                    view.focusText.setBackgroundResource(R.drawable.shape_round_color_fd573a_30);
                    view.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                    view.focusText.setText(getString(R.string.focus_on));
                    view.focusText.setPadding(
                            TrackingCodes.dpInPixels.get(20),
                            TrackingCodes.dpInPixels.get(7),
                            TrackingCodes.dpInPixels.get(20),
                            TrackingCodes.dpInPixels.get(7)
                    );
                }
                view.tvFans.setText(homeData.getFollowNums());
            }

        }
    }

    // 刷新数据
    @Override
    public void refresh() {
        // Reloads without showing placeholders or the loading dialog, and setData rebuilds the
        // tabs from the new data.
        getData();
    }
}
