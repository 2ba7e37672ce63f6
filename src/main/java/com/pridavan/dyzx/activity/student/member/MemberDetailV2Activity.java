/*
 * Shows one course's detail page. initView reads the launch extras and builds a two-tab pager of
 * MemberDetailV2ListFragment pages. initData asks SeminarDetailListPresenter for the course header
 * (cover, title and a foldable intro). Once that succeeds, it asks for the count shown in a bottom
 * floating card. The values read in mIntent are shared state: each fragment gets them at
 * construction and again through reloadWithParams whenever the pager changes page. The first
 * selected tab is styled by hand and later tabs by the tab listener, so both places must stay in
 * step.
 */
package com.pridavan.dyzx.activity.student.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.CurrCourseCardInfoBean;
import com.pridavan.dyzx.bean.student.SeminarDetailInfoBean;
import com.pridavan.dyzx.fragment.student.MemberDetailV2ListFragment;
import com.pridavan.dyzx.interfaces.wisdomcity.ICurrCourseCardInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISeminalDetailInfoView;
import com.pridavan.dyzx.presenter.SeminarDetailListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.member.MemberDetailV2View;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/*
 * 会员 介绍列表
 */
@Route(path = "/activity/coursedetaillist")
public class MemberDetailV2Activity extends BaseActivity {

    private ViewPageAdapter pagerAdapter;
    private SeminarDetailInfoBean.DataBean courseData;
    private MemberDetailV2View contentView;
    private SeminarDetailListPresenter presenter;
    /**
     * Read from the "courseId" extra, sent with both presenter requests and handed to every list
     * fragment.
     */
    private String courseId = null;

    private String circleId = null;
    /**
     * Compared with "1" when building tabs and with "4" to decide whether the card-count request
     * runs, so it must be set before setupViewPager and loadCurrCourseCardInfo.
     */
    private String courseType = null;
    //选中的权益ID
    private String memberRightsId = null;
    /**
     * Like memberRightsId, these come from extras of the same name and are only passed on to the
     * list fragments.
     */
    private String memberRightsName = null;
    private String memberRightsPrice = null;
    private String memberRightsType = null;


    /**
     * Index of the tab to open first, parsed from the "defaultSelectedIndex" extra; with two tabs,
     * only 0 and 1 give getTabAt a tab to style.
     */
    private int selectedTabIndex = 0;

    /**
     * Holds the last fragment created in setupViewPager's loop, which is the one at the highest
     * index.
     */
    private MemberDetailV2ListFragment currentListFragment;

    /**
     * Shows or hides the tab strip together with its divider line.
     */
    private void setTabBarVisible(boolean isVisible) {
        if (isVisible) {
            contentView.tabLayout.setVisibility(View.VISIBLE);
            contentView.lineView.setVisibility(View.VISIBLE);
        } else {
            contentView.tabLayout.setVisibility(View.GONE);
            contentView.lineView.setVisibility(View.GONE);
        }
    }


    /**
     * Parallel lists: title i belongs to fragment i, and both the adapter's getPageTitle and the
     * page listener index them by the same position.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("courseId", courseId);
        // The header is filled only when the response is non-null, its code is 0 and its data is
        // present; any other outcome, including the error callback, leaves the header as laid out.
        presenter.getSeminarDetailInfo(hashMap, new ISeminalDetailInfoView() {
            @Override
            public void getSeminarDetailInfo(SeminarDetailInfoBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    if (bean.getData() == null) {
                        return;
                    }
                    courseData = bean.getData();
                    String topImgUrl = bean.getData().getListCoverImg();
                    GlideImageUtils.getInstance().loadDrawable(mInstance, topImgUrl, contentView.ivTopImg);
                    String courseNameStr = bean.getData().getCourseName();
                    //课程标题
                    contentView.tvTopTitle.setText(courseNameStr);

                    //简介
                    String introStr = bean.getData().getCourseBriefIntroduction();
                    // The intro folds to two lines, and margin reserves 148 on the last line for
                    // the expand/collapse label.
                    int contentNumber = 2;
                    String openIntro = "收起";
                    String closeIntro = "展开";
                    int margin = 148;  //此参数为可变参数 最后一行 放置展开和收起 的 宽度
                    String colorString = "#E33130";
                    new ExpandTextUtils(mInstance)
                            .setMaxLine(contentNumber)
                            .setFoldStr(openIntro)
                            .setExpandStr(closeIntro)
                            .setMargin(margin)
                            .setColorStr(colorString)
                            .show(contentView.tvTopContent, introStr);


                    // Runs only after a successful detail response, so the floating card is never
                    // requested when the header failed to load.
                    loadCurrCourseCardInfo();


                }
            }

            @Override
            public void getSeminarDetailInfoError(int code, String msg) {

            }
        });
    }

    @Override
    public View getLayoutView() {
        contentView = new MemberDetailV2View(mInstance);
        return contentView;
    }


    @Override
    public void initData() {
        // The presenter is created once and reused by both getData and loadCurrCourseCardInfo.
        if (presenter == null)
            presenter = new SeminarDetailListPresenter(mInstance);
        getData();
    }

    @Override
    public void initListeners() {
        //返回
        contentView.mTitle.backImage.setOnClickListener(v -> {
            // Taps that ActivityStack.isRapidClick reports as rapid are ignored.
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });


        //选择证书
        contentView.mTitle.rightText.setOnClickListener(view -> {
            startActivity(new Intent(MemberDetailV2Activity.this
                    , MemberCertificateActivity.class));
        });


        //页面切换
        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null) {
                    return;
                }
                // Casts the page at this position to MemberDetailV2ListFragment and reloads it
                // with the current course values each time it becomes selected, not only on first
                // display.
                MemberDetailV2ListFragment fragment = (MemberDetailV2ListFragment) fragments.get(position);
                fragment.reloadWithParams(position, courseId, courseType);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        //tab 切换监听
        contentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The custom view is treated as a TextView; a selected tab gets bold text,
                // color_333333 and 18sp, the mirror of onTabUnselected's normal weight,
                // color_666666 and 15sp.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                ScreenUtils2.identityPx(mInstance, 18);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                ScreenUtils2.identityPx(mInstance, 15);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //会员通知关闭按钮
        contentView.msgContentCloseIv.setOnClickListener(view1 -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // Only hides the floating card; the only code here that shows it again is a non-zero
            // count in loadCurrCourseCardInfo.
            contentView.bottomCardFloatWin.setVisibility(View.GONE);
        });

        //悬浮窗 会员通知 点击跳转
        contentView.bottomCardFloatWin.setOnClickListener(view1 -> {
            if (ActivityStack.isRapidClick())
                return;
            Bundle bundle = new Bundle();
            // Opens the card-bag route with "defaultSelectedIndex" set to the string "1", in the
            // same form this screen reads its own extra.
            bundle.putString("defaultSelectedIndex", "1");
            RouteNavigator.navigate(mInstance,
                    "0",
                    "/activity/minecardbag",
                    bundle,
                    "0");
        });
    }

    @Override
    public void initView() {
        removeTopView();
        // mIntent must run before setupViewPager, which reads courseType and selectedTabIndex.
        mIntent();
        setupViewPager();
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        courseId = bundle.getString("courseId");
        circleId = bundle.getString("circleId");
        courseType = bundle.getString("courseType");

        memberRightsId = bundle.getString("memberRightsId");
        memberRightsName = bundle.getString("memberRightsName");
        memberRightsPrice = bundle.getString("memberRightsPrice");
        memberRightsType = bundle.getString("memberRightsType");
        // A missing or empty value falls back to 0; otherwise the string is parsed, and a
        // non-numeric value makes Integer.parseInt throw.
        String selectedTabIndexTmp = bundle.getString("defaultSelectedIndex");
        if (TextUtils.isEmpty(selectedTabIndexTmp)) {
            selectedTabIndex = 0;
        } else {
            selectedTabIndex = Integer.parseInt(selectedTabIndexTmp);
        }

    }


    public void setupViewPager() {
        if (courseType.equals("1")) {
            tabTitles.add("全部");
            tabTitles.add("已报名");
            setTabBarVisible(true);
        } else {
            tabTitles.add("全部");
            tabTitles.add("已报名");
            setTabBarVisible(true);
        }

        for (int i = 0; i < tabTitles.size(); i++) {
            // Each fragment gets its own index i plus the shared course and member-rights values,
            // so with two titles the list holds fragments 0 and 1.
            currentListFragment = new MemberDetailV2ListFragment(i, courseId, courseType, memberRightsId, memberRightsName, memberRightsPrice, memberRightsType, circleId);
            fragments.add(currentListFragment);
        }

        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };

        contentView.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate a fragment.
        contentView.viewPager.setOffscreenPageLimit(2);
        contentView.tabLayout.setupWithViewPager(contentView.viewPager);
        contentView.tabLayout.addDataList(tabTitles);

        // After the page is selected, the tab is styled directly, with the same bold,
        // color_333333, 18sp look that onTabSelected applies later.
        contentView.viewPager.setCurrentItem(selectedTabIndex);
        // 选中指定的 TAB
        TabLayout.Tab tab = contentView.tabLayout.getTabAt(selectedTabIndex);
        TextView textView = (TextView) tab.getCustomView();
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        ScreenUtils2.identityPx(mInstance, 18);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    @Override
    public void refresh() {
    }

    private void loadCurrCourseCardInfo() {
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            return;
        }

        // The card count is fetched only when there is a non-empty access token and courseType is
        // "4"; otherwise the floating card keeps its layout visibility.
        if (courseType.equals("4")) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("courseId", courseId);
            presenter.getCurrCourseCardInfo(hashMap, new ICurrCourseCardInfoView() {
                @Override
                public void getCurrCourseCardInfo(CurrCourseCardInfoBean bean) {
                    if (bean == null) {
                        return;
                    }
                    if (bean.getCode() == 0) {
                        // data is a numeric string: 0 hides the card, and any other count shows it
                        // with the count formatted into course_curr_card_number_text.
                        int number = Integer.parseInt(bean.getData());
                        if (number == 0) {
                            // 为零，关闭悬浮窗
                            contentView.bottomCardFloatWin.setVisibility(View.GONE);
                        } else {
                            contentView.bottomCardFloatWin.setVisibility(View.VISIBLE);
                            String msgStr = getResources().getString(R.string.course_curr_card_number_text, bean.getData());
                            contentView.msgContentTv.setText(buildSpannableText(mInstance, msgStr));
                        }
                    }
                }

                @Override
                public void getCurrCourseCardInfoError(int code, String msg) {

                }
            });
        }
    }

    public SpannableString buildSpannableText(Context context, String content) {
        // Empty or null content returns null.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            SpannableString spannableString;
            spannableString = new SpannableString(content);
            // Styles the two characters that end three before the end; for a 20-character message
            // the span covers indices 15 and 16. A message shorter than 5 characters gives a
            // negative start, so setSpan throws and the catch returns null.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle49), content.length() - 5, content.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
