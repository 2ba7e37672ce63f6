/*
 * Shows one expert's consultation page and gathers everything needed to book a live or phone
 * consultation with that expert. On start it sends requests for the expert's details, the bookable
 * dates and the age labels; the age result then triggers the question-label request for the chosen
 * age. Picking a date creates or reloads two list fragments, index 0 for live and index 1 for
 * phone, and the confirm button reads their selectedLabel fields. It combines that choice with the
 * question text, one age label and up to three question labels. Free bookings are submitted
 * directly; paid ones are routed to the cashier screen.
 */
package com.pridavan.dyzx.activity.student.expert;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.adapter.student.expert.ExpertSelectDateAdapter;
import com.pridavan.dyzx.adapter.student.expert.SelectTagAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.student.DateLabelListBean;
import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;
import com.pridavan.dyzx.bean.student.home.ExpertConsultDetailsBean;
import com.pridavan.dyzx.bean.student.home.ExpertSubscribeDateBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.dialog.ExpHomeConsultDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.fragment.student.ExpertsHomeListFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultAnswerByRightsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultDetailsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeDateView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.presenter.ExpertConsultDetailsPresenter;
import com.pridavan.dyzx.presenter.ExpertDothyPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.expert.ExpertsHomeConsultView;
import com.pridavan.dyzx.view.student.expert.GridItemDecoration;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import www.yishanxiang.R;

/**
 * This route path is also the Android route that buildShareParams writes into the share payload,
 * so a shared link can reopen this screen.
 */
@Route(path = "/activity/expertshomeconsult")
public class ExpertsHomeConsultActivity extends BaseActivity implements DialogInputStringListener, View.OnClickListener {

    /**
     * Scroll distance in pixels, set in initData from 60dp, at which the top bar becomes fully
     * opaque; the bar fades in over smaller offsets.
     */
    private int collapseOffset;
    private ExpertsHomeConsultView contentView;
    /**
     * Skeleton placeholder over the name, follow, three tag and motto views; initData shows it and
     * setData clears it once the details arrive.
     */
    private Broccoli placeholders;

    /**
     * Created in getLayoutView and recreated by getData if it is null; it serves only the expert
     * details request.
     */
    private ExpertConsultDetailsPresenter detailsPresenter;
    /**
     * Created lazily by whichever of the date, age-label, question-label or submit calls runs
     * first, then shared by all of them.
     */
    private ExpertDothyPresenter dothyPresenter;
    /**
     * Expert id read from the intent extra "id"; it is sent with the details and date requests and
     * is put into the share parameters.
     */
    private String teacherId;
    /**
     * Intent extra read as a text index into the date list; buildDateItems preselects that date,
     * and non-numeric text is treated as 0.
     */
    private String position;
    /**
     * Starts as an empty bean so the follow, share and consult-item handlers have an object to
     * read before the details response replaces it.
     */
    private ExpertConsultDetailsBean.DataBean consultDetails;

    private List<LabelListBean.DataBean> ageLabels;//问题年龄标签
    private List<LabelListBean.DataBean> tagLabels;//问题标签
    private SelectTagAdapter ageAdapter;//年龄标签适配器
    private SelectTagAdapter tagAdapter;//问题标签适配器
    /**
     * The one chosen age label; refreshAgeLabels defaults it to the first label, and its id
     * becomes parentIds for the question-label request.
     */
    private LabelListBean.DataBean selectedAge;
    /**
     * Stays null until the first question-label tap; the tap handler keeps it at three entries at
     * most.
     */
    private List<LabelListBean.DataBean> selectedTags = null;
    /**
     * Raw date rows from the server; buildDateItems converts them into dateItems for the grid.
     */
    private List<ExpertSubscribeDateBean.DataBean> subscribeDates;//预约时间

    /**
     * Set by a date tap or by the position preselection; the confirm button refuses to continue
     * while it is null.
     */
    private DateLabelListBean.DataBean selectedDate;
    private List<DateLabelListBean.DataBean> dateItems;
    private int selectedDateIndex;//选中日期的位置
    private ExpertSelectDateAdapter dateAdapter;

    private int currentPage;
    private ViewPageAdapter pagerAdapter;
    /**
     * Comma-joined ids of selectedTags, rebuilt from scratch on every confirm tap and passed to
     * both the free and the paid booking paths.
     */
    private String fiveLabelIds = "";

    /**
     * JSON built by buildShareParams and appended to the share link; it stays null until the
     * details have loaded.
     */
    private String shareParams;
    /**
     * Set true when the date query returns no rows, and false when it returns some; while true,
     * the confirm button stops at its first check.
     */
    private boolean noSlots = false;//没有预约时间

    /**
     * 安装一个tab布局，通过viewpager加载
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Tab index the pager opens on; onPageSelected updates it so a pager rebuilt after a login
     * event reopens on the last tab, and it is handed to each fragment.
     */
    private int initialPage = 0;
    /**
     * Loop index in setupViewPager, handed to each fragment as its tab type: 0 for live, 1 for
     * phone.
     */
    private int tabIndex = 0;

    /**
     * Builds the content view and the details presenter and seeds consultDetails with an empty
     * bean; all three exist before initData and the listeners use them.
     */
    @Override
    public View getLayoutView() {
        contentView = new ExpertsHomeConsultView(mInstance);
        detailsPresenter = new ExpertConsultDetailsPresenter(mInstance);
        consultDetails = new ExpertConsultDetailsBean.DataBean();
        return contentView;
    }

    /**
     * Reads the intent extras, shows placeholders and a loading indicator, starts the three
     * requests, and wires the single-select age list and the multi-select question list.
     */
    @Override
    public void initData() {

        // Converts 60dp to pixels; on a screen with density 3 this gives 180, the scroll offset at
        // which the bar turns fully opaque.
        collapseOffset = ScreenUtils2.dp2px(mInstance, 60);
        teacherId = getIntent().getStringExtra("id");
        position = getIntent().getStringExtra("position");
        //占位图
        placeholders = new Broccoli();
        // The skeleton covers these six views until setData calls clearAllPlaceholders.
        placeholders.addPlaceholders(contentView.nameText, contentView.focusText, contentView.tagOneText, contentView.tagTwoText, contentView.tagThreeText, contentView.saidText);
        //显示占位图
        placeholders.show();

        // Each of the three requests below also shows and hides the loading indicator on its own,
        // so the indicator can be hidden by whichever response arrives first.
        LoadingUtils.showLoading(mInstance);
        //获取数据
        getData();
        //获取可预约时间
        loadSubscribeDates();
        //获取年龄段标签
        loadAgeLabels();

        //专家年龄段标签适配器 初始化
        ageAdapter = new SelectTagAdapter(mInstance, ageLabels);
        // The adapter is built with ageLabels, which is still null here because loadAgeLabels
        // answers asynchronously; refreshAgeLabels later hands the real list over through setTags.
        contentView.mAgeView.setAdapter(ageAdapter);
        //专家年龄段标签点击事件
        contentView.mAgeView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int pos) {

                //点击时间间隔判断
                if (ActivityStack.isRapidClick()) return;

                // Single-select: every age label is cleared and only the tapped one is marked
                // before the adapter is refreshed.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < ageLabels.size(); i++) {
                            ageLabels.get(i).setSelect(false);
                        }
                        ageLabels.get(pos).setSelect(true);
                        //设置适配器
                        ageAdapter.setTags(ageLabels);
                        if (selectedAge == null || selectedAge != null || !TextUtils.equals(selectedAge.getId(), ageLabels.get(pos).getId())) {
                            if (selectedTags != null) {
                                selectedTags.clear();
                            }
                        }
                        // The tapped age becomes the parent for the question labels, and
                        // loadTagLabels(true) fetches that age's labels with a loading indicator.
                        selectedAge = ageLabels.get(pos);
                        //获取问题标签
                        loadTagLabels(true);
                    }
                });

            }
        });

        //问题标签适配器初始化
        tagAdapter = new SelectTagAdapter(mInstance, tagLabels);
        contentView.mTagView.setAdapter(tagAdapter);
        //问题标签点击事件
        contentView.mTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int pos) {

                //点击时间间隔判断
                if (ActivityStack.isRapidClick()) return;

                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {

                        // selected is the state the tapped label will have after this tap, the
                        // opposite of its current flag.
                        LabelListBean.DataBean dataBean = (LabelListBean.DataBean) tagAdapter.getItem(pos);
                        boolean selected = !dataBean.isSelect();

                        // Created on the first tap, because the field starts out null.
                        if (selectedTags == null) {
                            selectedTags = new ArrayList<>();
                        }

                        //如果已经存在的话，就删除
                        if (selectedTags.size() > 0) {
                            // The scan keeps the last index whose id matches the tapped label, so
                            // duplicates are found by id and not by object identity.
                            int duplicate = -1;
                            for (int i = 0; i < selectedTags.size(); i++) {
                                if (TextUtils.equals(dataBean.getId(), selectedTags.get(i).getId())) {
                                    duplicate = i;
                                }
                            }
                            // An existing entry is removed only when this tap deselects the label;
                            // a tap that selects leaves the list unchanged at this point.
                            if (duplicate > -1 && !selected && selectedTags.size() > 0) {
                                selectedTags.remove(duplicate);
                            }
                        }

                        //selectedTags只有最大3个值，限制添加
                        if (!dataBean.isSelect() && selectedTags.size() > 2) {
                            // The cap counts the list after any removal: with three tags picked,
                            // tapping a fourth unselected label shows this toast and changes
                            // nothing, while tapping one of the three removes it and leaves two.
                            ToastHelper.showTipToast("最多选择三个");
                            return;
                        }

                        //再添加
                        dataBean.setSelect(selected);
                        // The flag is flipped and the view redrawn first; the label is then
                        // appended only when it became selected, so a deselect tap was already
                        // handled by the removal above.
                        tagAdapter.notifyDataSetChanged();
                        if (selected) {
                            selectedTags.add(dataBean);
                        }
                    }
                });

            }
        });


    }

    /**
     * Wires back navigation, the collapsing-bar fade, follow, share, the question box, the booking
     * confirm flow, the 2000-character limit and the tab styling.
     */
    @Override
    public void initListeners() {

        //返回
        contentView.backImage.setOnClickListener(view -> {

            //点击时间间隔判断
            if (ActivityStack.isRapidClick()) return;

            // The rapid-click guard above drops a second tap that comes too soon, so one tap
            // closes the screen only once.
            finish();
        });

        //AppBar的偏移量变化监听
        contentView.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            //把偏移量转化为正数类型
            int offsetPx = Math.abs(offset);
            //当我们的滚动距离大于等于给定的高度后全部显示出来
            if (offsetPx >= collapseOffset) {
                // Fully collapsed: the bar background and centered name become opaque and the
                // status bar switches style with setStatusBar(true).
                contentView.bgView.setAlpha(1);//背景渐显
                contentView.centerText.setAlpha(1);//中间名称不透明度
                contentView.backImage.setImageResource(R.mipmap.base_back);//返回按钮
                contentView.ivShare.setImageResource(R.mipmap.top_share);//分享按钮
                setStatusBar(true);//修改状态栏

            } else if (offsetPx < 20) {
                // Within 20px of the top, the bar is fully transparent and the status bar style
                // goes back to setStatusBar(false).
                contentView.bgView.setAlpha(0);
                contentView.centerText.setAlpha(0);
                contentView.backImage.setImageResource(R.mipmap.base_back);
                contentView.ivShare.setImageResource(R.mipmap.top_share);//分享按钮
                setStatusBar(false);
            } else {
                // Between 20px and collapseOffset, the alpha grows linearly: with collapseOffset
                // 180 and an offset of 90, the alpha is 0.5; icons and status bar are left as they
                // are in this band.
                contentView.bgView.setAlpha((float) offsetPx / (float) collapseOffset);
                contentView.centerText.setAlpha((float) offsetPx / (float) collapseOffset);
            }
        });

        //关注老师处理
        contentView.focusText.setOnClickListener(view -> {
            //点击时间间隔判断
            if (ActivityStack.isRapidClick()) return;
            //判断是否登录
            if (!CommonUtils.checkLogin(mInstance)) return;
            //是否关注操作
            HttpUtils.followExpertSimple(mInstance, consultDetails.getStudentId(), consultDetails.getIsConcern());
        });

        //分享老师咨询
        contentView.ivShare.setOnClickListener(v -> {
            //分享
            shareConsult(v);
        });

        //输入预约对话的内容
        contentView.etAsk.requestFocus();
        // Tapping the question box scrolls the page so the box is lifted into view above the
        // keyboard area.
        contentView.etAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentView.nestedScrollView.post(new Runnable() {
                    public void run() {
                        // The target is posted so the measured heights are current: with a scroll
                        // view height of 2000 and intervalMake 300, top is 1000 + 300 - 800 = 500.
                        int top = contentView.nestedScrollView.getMeasuredHeight() / 2 + contentView.intervalMake.getMeasuredHeight() - 800;
                        contentView.nestedScrollView.scrollTo(0, top);
                    }
                });
            }
        });

        //确定按钮
        contentView.btnOK.setOnClickListener(v -> {
            //点击时间间隔判断
            if (ActivityStack.isRapidClick()) return;

            //判断是否登录
            if (!CommonUtils.checkLogin(mInstance)) return;

            //判断是否有预约时间，如果没有预约时间，就提示并且不能再进行下一步
            if (noSlots) {
                // Checked first, so a date list that came back empty stops the flow before the
                // date or time checks run.
                ToastHelper.showTipToast("余号为0");
                return;
            }
            // A date must be picked before anything else, because picking it is what creates the
            // two fragments checked next.
            if (selectedDate == null) {
                ToastHelper.showTipToast("请选择日期");
                return;
            }
            // Both tabs must exist, since fragments 0 (live) and 1 (phone) are read just below;
            // setupViewPager creates them on the first date pick.
            if (fragments == null || fragments.size() < 2) {
                ToastHelper.showTipToast("没有预约时间");
                return;
            }
            // Live fragment at index 0 and phone fragment at index 1, matching the title order in
            // setupViewPager.
            ExpertsHomeListFragment fragment = (ExpertsHomeListFragment) fragments.get(0);
            ExpertsHomeListFragment fragment1 = (ExpertsHomeListFragment) fragments.get(1);
            //判断是否选择预约时间
            if (fragment.selectedLabel == null && fragment1.selectedLabel == null) {
                // A time slot from either tab is enough to continue; when both tabs have one, the
                // live slot wins in the steps below.
                ToastHelper.showTipToast("请选择预约时间");
                return;
            }

            //判断是否输入预约的问题
            if (contentView.etAsk == null || TextUtils.isEmpty(contentView.etAsk.getText().toString())) {
                // Reached when the box is empty; text of only spaces passes this check and is
                // caught by the trimmed length check below.
                ToastHelper.showTipToast("请输入预约问题");
                return;
            }

            //预约问题不能小于10个字
            if (contentView.etAsk.getText().toString().trim().length() < 10) {
                // Length is measured after trim, so "  abc  " counts as 3 characters and is
                // refused, as is any text under 10 characters.
                ToastHelper.showTipToast("预约问题最少10个字");
                return;
            }

            //判断是否选择年龄段
            if (selectedAge == null || TextUtils.isEmpty(selectedAge.getId())) {
                // selectedAge is normally filled by refreshAgeLabels; this check catches an age
                // list that never loaded or a label without an id.
                ToastHelper.showTipToast("请选择年龄段");
                return;
            }

            //判断是否选择问题标签
            if (selectedTags == null || selectedTags.size() <= 0) {
                // At least one question label is required; the tap handler has already capped the
                // list at three.
                ToastHelper.showTipToast("请选择问题标签");
                return;
            }

            //拼接问题标签id
            fiveLabelIds = "";
            // Joins ids in selection order without a trailing comma: tags with ids a and b give
            // "a,b".
            for (LabelListBean.DataBean rsb : selectedTags) {
                if (TextUtils.isEmpty(fiveLabelIds)) {
                    fiveLabelIds = rsb.getId();
                } else {
                    fiveLabelIds = fiveLabelIds + "," + rsb.getId();
                }
            }

            //取直播或电话的免费标识
            String freeFlag = "";
            // The free flag comes from the live tab when it has a slot, and from the phone tab
            // otherwise.
            if (fragment.selectedLabel != null) {
                freeFlag = consultDetails.getLiveFreeFlag();
            } else {
                freeFlag = consultDetails.getPhoneFreeFlag();
            }

            //判断是否免费
            if (freeFlag.equals("1") || TextUtils.equals("1", consultDetails.getIsHavingExcellentParents())) {
                //这种情况下是免费
                String finalFreeFlag = freeFlag;
                // Free when the chosen way's flag is "1" or the expert's isHavingExcellentParents
                // is "1"; the user confirms in a dialog and the booking is submitted directly with
                // no payment.
                DialogUtils.showDialog(mInstance, "", "您确定预约本次咨询？", "", "预约", new DialogClickListener() {
                    @Override
                    public void click(int flag, Dialog dialog) {
                        //点击时间间隔判断
                        if (ActivityStack.isRapidClick()) return;

                        if (flag == 1) {
                            // consultWay is "2" for live and "1" for phone; submitConsult maps "1"
                            // back to phone and anything else to live on the result screen.
                            String consultWay = "2";
                            if (fragment.selectedLabel == null) {
                                consultWay = "1";
                            }
                            // The loading indicator shown here is hidden by either callback in
                            // submitConsult.
                            LoadingUtils.showLoading(mInstance);
                            submitConsult(fiveLabelIds, consultWay, finalFreeFlag);
                        }
                    }
                });

            } else {
                //这种情况下是付费
                String title = "";
                if (fragment.selectedLabel != null) {
                    title = "的直播咨询，确定预约？";
                    title = fragment.selectedLabel.getLabelName() + title;
                } else {
                    title = "的电话咨询，确定预约？";
                    title = fragment1.selectedLabel.getLabelName() + title;
                }
                // The date is selectedDate's millisecond value formatted as MM月dd日 and placed
                // after the "您已选择" prefix.
                title = "您已选择" + DateUtils2.formatDate(selectedDate.getDate(), "MM月dd日") + title;
                DialogUtils.showDialog(mInstance, "", title, "取消", "确定", new DialogClickListener() {
                    @Override
                    public void click(int flag, Dialog dialog) {
                        //点击时间间隔判断
                        if (ActivityStack.isRapidClick()) return;

                        if (flag == 1) {
                            // The cashier screen receives the expert, question text, age id,
                            // joined tag ids, the way as "live" or "phone", and the chosen slot id
                            // as consultId.
                            Bundle bundle = new Bundle();
                            bundle.putString("teacherId", consultDetails.getTeacherId());
                            bundle.putString("consultContent", contentView.etAsk.getText().toString());
                            bundle.putString("firstLabelId", selectedAge.getId());
                            bundle.putString("fiveLabelId", fiveLabelIds);
                            if (fragment.selectedLabel != null) {
                                bundle.putString("expertsType", "live");
                                bundle.putString("consultId", fragment.selectedLabel.getId());
                            } else {
                                bundle.putString("expertsType", "phone");
                                bundle.putString("consultId", fragment1.selectedLabel.getId());
                            }
                            // Only the dialog button that reports flag 1 leads to the cashier; any
                            // other flag just closes the choice.
                            RouteNavigator.navigate(mInstance, "0", "/activity/cashierac", bundle, "1");
                        }
                    }
                });
            }

        });

        //监听预约问题的输入
        contentView.etAsk.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enforces a 2000-character ceiling; longer input, such as a paste of 2100
                // characters, is cut to the first 2000 with a toast.
                if (s.toString().length() > 2000) {
                    ToastHelper.showTipToast(getString(R.string.a_maximum_of_two_thousand));
                    String newStr = s.toString().substring(0, 2000);
                    // setText runs this watcher again, but the new length of 2000 fails the check,
                    // so the cut happens once and the cursor is placed at the end.
                    contentView.etAsk.setText(newStr);
                    contentView.etAsk.setSelection(2000);
                }
            }
        });

        //专家信息的滑动切换监听
        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both indexes follow the visible page, so setupViewPager reopens the same tab if
                // the pager is rebuilt.
                currentPage = position;
                initialPage = position;

                // fragments is created at field declaration, so this guard returns early only if
                // the list is null.
                if (fragments == null) return;

                //重新布局
                contentView.viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //TabLayout的监听
        contentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Styling needs the tab's custom view; a tab without one is left unstyled.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                ScreenUtils2.identityPx(mInstance, 16);
                // The selected tab becomes bold black at 16sp; the unselected branch below sets
                // normal weight, gray and 14sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Reverses the selected style so only one tab looks active.
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
                ScreenUtils2.identityPx(mInstance, 14);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public void initView() {

        // Starts with the status bar style for the transparent bar; the offset listener toggles it
        // as the page scrolls.
        setStatusBar(false);

        // removeTopView comes from BaseActivity; this screen draws its own top bar inside
        // contentView.
        removeTopView();

        // The dialog instance is created and not kept in a field.
        new ExpHomeConsultDialog(mInstance);

    }

    //获取详细数据
    private void getData() {
        // Reuses the presenter made in getLayoutView and rebuilds it only if it is null; the
        // refresh and login paths also call this method.
        if (detailsPresenter == null) {
            detailsPresenter = new ExpertConsultDetailsPresenter(mInstance);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", teacherId);
        detailsPresenter.getExpertConsultDetails(map, new IExpertConsultDetailsView() {
            @Override
            public void getExpertDetailsInfo(ExpertConsultDetailsBean expertDetailsBean) {
                // Hidden before the result is read, so a failed or odd response still clears the
                // indicator.
                LoadingUtils.hideLoading();
                try {
                    // Only code 0 with non-null data replaces consultDetails and redraws the
                    // header; any exception raised while applying it is caught here.
                    if (expertDetailsBean.getCode() == 0 && expertDetailsBean.getData() != null) {
                        consultDetails = expertDetailsBean.getData();
                        //数据处理
                        setData();
                    } else {
                        // A non-zero code shows the server's message and keeps the previous or
                        // empty bean.
                        ToastHelper.showTipToast(expertDetailsBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getExpertDetailsInfoError(int code, String msg) {
                // On transport or parse errors, only the message is shown; the placeholders stay
                // up.
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    //查询预约时间
    private void loadSubscribeDates() {
        // Fetches the expert's bookable dates; the result decides between the date grid and the
        // "no time" text.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("teacherId", teacherId);
        if (dothyPresenter == null) {
            dothyPresenter = new ExpertDothyPresenter(mInstance);
        }
        dothyPresenter.getExperSubscribeDate(paramMap, "", new IExpertSubscribeDateView() {
            @Override
            public void getExpertSubscribeDate(ExpertSubscribeDateBean bean) {
                LoadingUtils.hideLoading();
                // Success needs a non-null, non-empty list with code 0; anything else, including
                // an empty list, switches to the "no time" text.
                if (bean != null && bean.getData() != null && bean.getCode() == 0 && bean.getData().size() > 0) {
                    contentView.dateRecycler.setVisibility(View.VISIBLE);
                    contentView.prTv.setVisibility(View.GONE);
                    noSlots = false;
                    subscribeDates = bean.getData();
                    buildDateItems();
                } else {
                    contentView.dateRecycler.setVisibility(View.GONE);
                    contentView.prTv.setVisibility(View.VISIBLE);
                    contentView.prTv.setText("暂无预约时间");
                    // This flag makes the confirm button stop at its first check.
                    noSlots = true;
                }
            }

            @Override
            public void getExpertSubscribeDateError(int code, String msg) {
                // An error leaves noSlots as it was, false by default, so the confirm flow later
                // stops at the date check instead.
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    //获取年龄段标签
    private void loadAgeLabels() {

        // labelLevel 1 requests the top-level labels, which this screen shows as age ranges.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("labelLevel", 1);
        if (dothyPresenter == null) {
            dothyPresenter = new ExpertDothyPresenter(mInstance);
        }
        dothyPresenter.getKnowledgeGrapByAge(paramMap, new IGetKnowledgeGrapByAgeView() {
            @Override
            public void getKnowledgeGrapByAge(AgeLabelListBean ageLabelListBean) {
                LoadingUtils.hideLoading();
                if (ageLabelListBean != null && ageLabelListBean.getData() != null && ageLabelListBean.getCode() == 0) {
                    if (ageLabelListBean.getData().getBaseKnowledgeGraphs() != null && ageLabelListBean.getData().getBaseKnowledgeGraphs().size() > 0) {
                        // The list is replaced only when it is non-empty; an empty reply keeps the
                        // old list and skips the chain to question labels.
                        ageLabels = ageLabelListBean.getData().getBaseKnowledgeGraphs();
                        refreshAgeLabels();
                    }
                }
            }

            @Override
            public void getKnowledgeGrapByAgeError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    //获取问题标签
    private void loadTagLabels(boolean showLoading) {
        // Precondition: without a chosen age there is no parent id, so nothing is requested.
        if (selectedAge == null) return;
        if (showLoading) {
            LoadingUtils.showLoading(mInstance);
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        // labelLevel 5 with parentIds set to the chosen age id requests the question labels under
        // that age.
        paramMap.put("labelLevel", 5);
        paramMap.put("parentIds", selectedAge.getId());
        if (dothyPresenter == null) {
            dothyPresenter = new ExpertDothyPresenter(mInstance);
        }
        dothyPresenter.getKnowledgeGrapByAge(paramMap, new IGetKnowledgeGrapByAgeView() {
            @Override
            public void getKnowledgeGrapByAge(AgeLabelListBean ageLabelListBean) {
                LoadingUtils.hideLoading();
                if (ageLabelListBean != null && ageLabelListBean.getData() != null && ageLabelListBean.getCode() == 0) {
                    if (ageLabelListBean.getData().getBaseKnowledgeGraphs() != null && ageLabelListBean.getData().getBaseKnowledgeGraphs().size() > 0) {
                        // Replaced only on a non-empty reply, after which refreshTagLabels
                        // re-marks the labels already picked.
                        tagLabels = ageLabelListBean.getData().getBaseKnowledgeGraphs();
                        refreshTagLabels();
                    }
                }
            }

            @Override
            public void getKnowledgeGrapByAgeError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    //提交
    private void submitConsult(String fiveLabelIds, String consultWay, String freeFlag) {
        // Sends a free booking; the caller has already checked date, slot, text, age and tags and
        // has shown the loading indicator.
        if (dothyPresenter == null) {
            dothyPresenter = new ExpertDothyPresenter(mInstance);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("consultContent", contentView.etAsk.getText().toString());
        map.put("firstLabelId", selectedAge.getId());
        map.put("fiveLabelId", fiveLabelIds);
        map.put("consultWay", consultWay);
        map.put("freeFlag", freeFlag);

        // Both fragments exist, because the confirm handler stops when fewer than two are present.
        ExpertsHomeListFragment fragment = (ExpertsHomeListFragment) fragments.get(0);
        ExpertsHomeListFragment fragment1 = (ExpertsHomeListFragment) fragments.get(1);
        // Same priority as the confirm handler: the live slot id wins when both tabs have a
        // selection.
        if (fragment.selectedLabel != null) {
            map.put("consultId", fragment.selectedLabel.getId());
        } else {
            map.put("consultId", fragment1.selectedLabel.getId());
        }
        // A successful reply moves to the result screen; a failed one shows a message and keeps
        // the screen open.
        dothyPresenter.addExpertConsultAnswerByRights(map, new IExpertConsultAnswerByRightsView() {
            @Override
            public void getExpertAbrData(BaseStringBean baseStringBean) {
                LoadingUtils.hideLoading();
                // Success needs code 0 and a non-null data object, since the new consultation id
                // is read from it.
                if(baseStringBean!=null && baseStringBean.getData()!=null && baseStringBean.getCode() == 0){
                    String consultType = "phone";
                    // consultWay "1" maps to phone and any other value to live, mirroring the
                    // "2"/"1" choice in the confirm handler.
                    if (consultWay.equals("1")) {
                        consultType = "phone";
                    } else {
                        consultType = "live";
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("expertsType", consultType);
                    // The result screen gets "1" under its make-tag key and the new consultation
                    // id, using the keys that ExpertPayResultActivity defines.
                    bundle.putString(ExpertPayResultActivity.expertMakeTagKey, "1");
                    bundle.putString(ExpertPayResultActivity.expertConsultIdKey, baseStringBean.getData().getId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/exppayresultac", bundle, "1");
                    // Closes this screen after the route call, so back from the result screen does
                    // not return to a booking that is already submitted.
                    finish();
                }else {
                    ToastHelper.showTipToast(baseStringBean.getMsg());
                }
            }

            @Override
            public void getExpertAbrDataError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    //初始化
    private void setupViewPager(DateLabelListBean.DataBean liveDate) {

        //准备标题
        List<String> titles = new ArrayList<>();
        // Title order fixes the tab indexes: 0 is live and 1 is phone, which the confirm, submit
        // and reset code relies on.
        titles.add("直播咨询");
        titles.add("电话咨询");

        //先清空
        fragments.clear();
        //直播：tabIndex = 0     电话：tabIndex = 1
        for (int i = 0; i < titles.size(); i++) {
            // Each fragment gets its tab type, the starting tab and both answer ids of the chosen
            // date, and loads its own slots from them.
            tabIndex = i;
            fragments.add(new ExpertsHomeListFragment(tabIndex, initialPage, liveDate.getPhoneAnswerId(), liveDate.getLiveAnswerId()));
        }

        //适配器
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {

            @Nullable
            @Override//页标题
            public CharSequence getPageTitle(int position) {
                // Tab titles come straight from the titles list by position.
                return titles.get(position);
            }

        };

        //滑动页
        contentView.viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is above the two pages, so neither fragment is destroyed and each keeps its
        // selectedLabel while the user switches tabs.
        contentView.viewPager.setOffscreenPageLimit(4);
        //导航页
        contentView.tabLayout.setupWithViewPager(contentView.viewPager);
        // addDataList gives the TabLayout the same titles; the code below expects each tab to have
        // a TextView custom view.
        contentView.tabLayout.addDataList(titles);
        //初始化当前页
        contentView.viewPager.setCurrentItem(initialPage);
        // The tab-selected listener may not run for the starting tab, so the initial tab is styled
        // here directly, at 15sp.
        TabLayout.Tab selectedTab = contentView.tabLayout.getTabAt(initialPage);
        TextView textView = (TextView) selectedTab.getCustomView();
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        ScreenUtils2.identityPx(mInstance, 15);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

    }

    //分享老师咨询
    private void shareConsult(View view) {

        // Sharing is guarded against rapid taps and requires a login, like follow.
        if (ActivityStack.isRapidClick()) return;
        //判断是否登录
        if (!CommonUtils.checkLogin(mInstance)) return;

        if (consultDetails != null) {
            // The link carries the teacher id and the JSON from buildShareParams; if details have
            // not loaded yet, shareParams is still null.
            String share_url = "https://share.example/sharepage/ConsultationDetails.html?id=" + consultDetails.getTeacherId() + "&jumpContent=" + shareParams;
            // The share sheet gets the expert's name, portrait, motto text and the link.
            ShareDialog shareDialog = new ShareDialog(3);
            shareDialog.setShareContent(consultDetails.getTeacherName(), consultDetails.getPersonalPortrait(), consultDetails.getTeacherLabel(), share_url);
            shareDialog.show(getSupportFragmentManager(), "share");
        }
    }

    //将获得的预约时间日期list转换类型
    private void buildDateItems() {
        // Does nothing until loadSubscribeDates has stored a list; each call starts a new
        // dateItems list.
        if (subscribeDates == null) return;
        dateItems = new ArrayList<>();
        // Runs posted, so the grid is built on the main thread queue after the response handler
        // returns.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < subscribeDates.size(); i++) {
                        DateLabelListBean.DataBean labelListBean = new DateLabelListBean.DataBean();
                        // Each answer date "yyyy-MM-dd" becomes milliseconds, and the short
                        // weekday name is derived from that value.
                        long millis = DateUtils2.parseToMillis(subscribeDates.get(i).getAnswerDate(), "yyyy-MM-dd");
                        String week = DateUtils2.getWeekdayShort(millis);
                        labelListBean.setDate(millis);
                        labelListBean.setWeek(week);
                        // A remainder count that is not an integer throws here; the catch below
                        // stops the loop and keeps the dates converted so far.
                        labelListBean.setNum(Integer.parseInt(subscribeDates.get(i).getRemainderNum()));
                        labelListBean.setId(subscribeDates.get(i).getAnswerId());
                        labelListBean.setSubscribeFlag(subscribeDates.get(i).getSubscribeFlag());
                        labelListBean.setSelfSubscribe(subscribeDates.get(i).getSelfSubscribe());
                        labelListBean.setMsg(subscribeDates.get(i).getMsg());
                        labelListBean.setLiveAnswerId(subscribeDates.get(i).getLiveAnswerId());
                        labelListBean.setPhoneAnswerId(subscribeDates.get(i).getPhoneAnswerId());
                        // Every item starts with answer type 0.
                        labelListBean.setAnswerType(0);
                        dateItems.add(labelListBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //日期适配器
                dateAdapter = new ExpertSelectDateAdapter(mInstance, dateItems, 0);
                contentView.dateRecycler.setAdapter(dateAdapter);
                GridLayoutManager manager = new GridLayoutManager(mInstance, 5);
                contentView.dateRecycler.setLayoutManager(manager);
                //设置间距
                GridItemDecoration itemDecoration = new GridItemDecoration(ScreenUtils2.dp2px(mInstance, 10), 5);
                contentView.dateRecycler.addItemDecoration(itemDecoration);

                //日期适配器点击
                dateAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int pos) {
                        // Picking a date hides the make layout again; showMakeLayout is what
                        // brings it back.
                        contentView.llMake.setVisibility(View.GONE);
                        for (int i = 0; i < dateItems.size(); i++) {
                            dateItems.get(i).setSelect(false);
                        }
                        // Single-select over dates: all flags are cleared, then the tapped one is
                        // set and becomes selectedDate.
                        dateItems.get(pos).setSelect(true);
                        selectedDateIndex = pos;
                        dateAdapter.notifyDataSetChanged();
                        selectedDate = dateItems.get(pos);
                        try {
                            // The first pick builds the pager; later picks keep the fragments,
                            // clear their chosen slots and reload them with the new date's phone
                            // and live answer ids.
                            if (fragments != null && fragments.size() > 0) {

                                ExpertsHomeListFragment fragment = (ExpertsHomeListFragment) fragments.get(0);
                                // Clearing selectedLabel here keeps the confirm check from
                                // accepting a slot that belongs to the previous date.
                                fragment.selectedLabel = null;
                                fragment.reload(0, selectedDate.getPhoneAnswerId(), selectedDate.getLiveAnswerId());

                                ExpertsHomeListFragment fragment1 = (ExpertsHomeListFragment) fragments.get(1);
                                fragment1.selectedLabel = null;
                                fragment1.reload(1, selectedDate.getPhoneAnswerId(), selectedDate.getLiveAnswerId());
                            } else {
                                // Also reached after a login event has cleared the fragment list,
                                // which makes the next date pick rebuild the pager.
                                setupViewPager(selectedDate);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                //如果position不为空就执行选择该日期直播段
                if (!TextUtils.isEmpty(position)) {
                    // Preselects the date at the given index: position "2" selects the third date,
                    // while an index past the end selects nothing and builds no pager.
                    for (int i = 0; i < dateItems.size(); i++) {
                        if (TextHelper.parseIntOrDefault(position, 0) == i) {
                            dateItems.get(i).setSelect(true);
                            dateAdapter.notifyDataSetChanged();
                            selectedDate = dateItems.get(i);
                            // Unlike a tap, this path goes straight to setupViewPager, and the
                            // tapped-date code runs only on later taps.
                            setupViewPager(selectedDate);
                        }
                    }
                }
            }
        });
    }

    //保存年龄段标签数据
    private void refreshAgeLabels() {
        // Skips the work until both the list and its adapter exist.
        if (ageLabels == null || ageAdapter == null) {
            return;
        }
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ageLabels.size() <= 0) return;
                    for (int i = 0; i < ageLabels.size(); i++) {
                        // When an age was already chosen, the labels are re-marked by id so the
                        // old choice survives a reload of the list.
                        if (selectedAge != null && !TextUtils.isEmpty(selectedAge.getId())) {
                            ageLabels.get(i).setSelect(false);
                            if (TextUtils.equals(selectedAge.getId(), ageLabels.get(i).getId())) {
                                ageLabels.get(i).setSelect(true);
                            }
                        }
                    }
                    // With no choice yet, the first age label becomes the default selection.
                    if (selectedAge == null) {
                        selectedAge = ageLabels.get(0);
                        ageLabels.get(0).setSelect(true);
                    }

                    // The fresh list replaces the adapter's tags, then question labels are fetched
                    // for the chosen age without a loading indicator.
                    ageAdapter.setTags(ageLabels);
                    //获取问题标签
                    loadTagLabels(false);
                } catch (Exception e) {
                    e.getSuppressed();
                }
            }
        });
    }

    //保存问题标签数据
    private void refreshTagLabels() {
        // Returns early while the list is null; the adapter check here is on ageAdapter.
        if (tagLabels == null || ageAdapter == null) {
            return;
        }
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tagLabels.size() <= 0) return;
                    for (int i = 0; i < tagLabels.size(); i++) {
                        // Labels whose id is already in selectedTags are marked selected, so picks
                        // made before a reload still show as chosen.
                        if (selectedTags != null && selectedTags.size() > 0) {
                            for (int j = 0; j < selectedTags.size(); j++) {
                                if (TextUtils.equals(selectedTags.get(j).getId(), tagLabels.get(i).getId())) {
                                    tagLabels.get(i).setSelect(true);
                                    break;
                                } else {
                                    continue;
                                }
                            }
                        }
                    }
                    // The new list replaces the adapter's tags; labels that were not picked keep
                    // the select flag sent by the server.
                    tagAdapter.setTags(tagLabels);
                } catch (Exception e) {
                    e.getSuppressed();
                }
            }
        });
    }

    //数据处理
    private void setData() {
        // 解除占位效果
        placeholders.clearAllPlaceholders();

        //设置咨询信息
        contentView.tvFans.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
        // The identity name is shown in the fans text view, in gray.
        contentView.tvFans.setText(consultDetails.getIdentityName());

        //会诊须知两条数据设置
        contentView.noticeItem(mInstance, "回应时长", "咨询师将在接到订单的24小时内进行确认，请您耐心等待。");
        // Adds the two fixed notices, on response time and on no-shows, below the consultation
        // section.
        contentView.noticeItem(mInstance, "爽约/迟到说明", "咨询开始后，来访者需遵循咨询设置和双方约定。早到不会提前开始，迟到仍然按时结束。早到、迟到、爽约都视为占用咨询时间。");

        //填充数据
        GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, consultDetails.getPersonalPortrait(), contentView.headImage, R.mipmap.lecturer);//头像数据
        // The portrait is used twice: as the round avatar with a fallback image, and as the
        // transformed header background with parameter 80.
        GlideImageUtils.loadTransformedImage(mInstance, consultDetails.getPersonalPortrait(), contentView.bgImage, 80);//背景数据
        //设置名言
        updateSaidText();
        //更新关注按钮
        updateFocusButton();
        //知识标签数据处理
        updateKnowledgeTags();
        // 初始化咨询项目
        addConsultItems();
        //设置顶部名称
        contentView.nameText.setText(consultDetails.getTeacherName());
        // The name is set both in the header and in the collapsed-bar title that the offset
        // listener fades in.
        contentView.centerText.setText(consultDetails.getTeacherName());

        // AppBarLayout 定位偏移下移，否则内容压住了AppBarLayout
        adjustScrollMargin();
        //生成分享的参数
        buildShareParams();

    }

    //填入咨询项目
    private void addConsultItems() {
        // Adds one row per way the expert offers; a way whose schedule flag is not "1" gets no
        // row.
        if (consultDetails == null) return;
        if (TextUtils.equals("1", consultDetails.getIsHavingLiveSchedule())) {
            // The "live" tag on this row is what onClick reads to choose the booking type, and the
            // price has trailing zeros trimmed.
            contentView.consultItem(mInstance, R.mipmap.consult_video, 16, "直播答疑", "线上直播，与老师面对面交流", CommonUtils.trimTrailingZeros(consultDetails.getLiveConsultPrice()), "live", this);
        }

        if (TextUtils.equals("1", consultDetails.getIsHavingPhoneSchedule())) {
            // The phone row is added with the tag "phone" and the same click listener.
            contentView.consultItem(mInstance, R.mipmap.consult_phone, 10, "电话咨询", "约定时间，电话沟通更清楚", CommonUtils.trimTrailingZeros(consultDetails.getPhoneConsultPrice()), "phone", this);
        }
    }

    /**
     * Shows up to three knowledge tags, each shortened by TextHelper.truncate with a limit of 5;
     * with two names, tags one and two show and tag three is hidden.
     */
    private void updateKnowledgeTags() {
        // 知识标签数据处理
        if (consultDetails.getKnowledgeGraphNames().size() > 0) {
            contentView.tagOneText.setVisibility(View.VISIBLE);
            contentView.tagOneText.setText(TextHelper.truncate(consultDetails.getKnowledgeGraphNames().get(0), 5));
        } else {
            contentView.tagOneText.setVisibility(View.GONE);
        }

        if (consultDetails.getKnowledgeGraphNames().size() > 1) {
            contentView.tagTwoText.setVisibility(View.VISIBLE);
            contentView.tagTwoText.setText(TextHelper.truncate(consultDetails.getKnowledgeGraphNames().get(1), 5));
        } else {
            contentView.tagTwoText.setVisibility(View.GONE);
        }

        if (consultDetails.getKnowledgeGraphNames().size() > 2) {
            contentView.tagThreeText.setVisibility(View.VISIBLE);
            contentView.tagThreeText.setText(TextHelper.truncate(consultDetails.getKnowledgeGraphNames().get(2), 5));
        } else {
            contentView.tagThreeText.setVisibility(View.GONE);
        }

    }

    // AppBarLayout 定位偏移下移，否则内容压住了AppBarLayout
    private void adjustScrollMargin() {
        // Posted, so the height is read after layout; the scroll view's top margin is set to the
        // header's height so the header is not covered.
        contentView.scrLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) contentView.nestedScrollView.getLayoutParams();
                params.setMargins(0, contentView.scrLayout.getHeight(), 0, 0);
                contentView.nestedScrollView.setLayoutParams(params);
            }
        });
    }

    // 更新关注按钮
    private void updateFocusButton() {
        // "1" means the user follows this expert: gray style and followed text, otherwise the
        // orange follow style.
        if (TextUtils.equals("1", consultDetails.getIsConcern())) {
            contentView.focusText.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_20);
            contentView.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
            contentView.focusText.setText(getString(R.string.has_been_focused_on));
            // Horizontal padding is 33 in the followed style and 40 in the unfollowed style, with
            // 7 vertically, taken from TrackingCodes.dpInPixels.
            contentView.focusText.setPadding(TrackingCodes.dpInPixels.get(33), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(33), TrackingCodes.dpInPixels.get(7));
        } else {
            contentView.focusText.setBackgroundResource(R.drawable.shape_round_color_fd573a_30);
            contentView.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            contentView.focusText.setText(getString(R.string.focus_on));
            contentView.focusText.setPadding(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(7));
        }
    }

    private void updateSaidText() {
        // Uses the teacher label as the motto text, or the placeholder hint when that label is
        // empty.
        String said = TextUtils.isEmpty(consultDetails.getTeacherLabel()) ? getString(R.string.motto_hint) : consultDetails.getTeacherLabel();
        contentView.saidText.setText(said);
    }

    private void buildShareParams() {
        // 组装分享参数
        ShareMsgBean.RouteParameterAndroidBean androidBean = new ShareMsgBean.RouteParameterAndroidBean();
        // The Android route parameters carry only the teacher id, which this screen reads back as
        // the extra "id".
        androidBean.setId(teacherId);

        // The iOS parameters are an empty bean, so they serialize to an empty JSON object.
        ShareMsgBean.RouteParameterIosBean iosBean = new ShareMsgBean.RouteParameterIosBean();

        ShareMsgBean bean = new ShareMsgBean();
        bean.setRouteContentIos("");
        // The Android route points back to this screen's own path, so opening a shared link lands
        // on the same expert.
        bean.setRouteContentAndroid("/activity/expertshomeconsult");

        try {
            bean.setRouteParameterIos(new Gson().toJson(iosBean));
            bean.setRouteParameterAndroid(new Gson().toJson(androidBean));
            // The route parameters are nested as JSON strings inside the outer JSON; an exception
            // leaves shareParams unchanged.
            shareParams = new Gson().toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空直播页已选的预约时间
     **/
    public void resetLiveFragment() {
        // Precondition: the pager must already exist, since get(0) throws when fragments is empty;
        // clears both the fragment's visible choice and its selectedLabel.
        ExpertsHomeListFragment fragment = (ExpertsHomeListFragment) fragments.get(0);
        fragment.clearSelection();
        fragment.selectedLabel = null;
    }

    /**
     * 清空电话页已选的预约时间
     **/
    public void resetPhoneFragment() {
        // Same as resetLiveFragment for the phone tab at index 1; it needs the list to hold two
        // fragments.
        ExpertsHomeListFragment fragment = (ExpertsHomeListFragment) fragments.get(1);
        fragment.clearSelection();
        fragment.selectedLabel = null;
    }

    //直播与电话的点击
    @Override
    public void onClick(View v) {
        // Routes a consult-row tap to the booking screen; the row's tag string picks the type.
        Bundle bundle = new Bundle();
        String path = "/activity/expertsappoinac";
        // v.getTag() must be set, as it is by consultItem with "live" or "phone".
        switch (v.getTag().toString()) {
            case "live":
                path = "/activity/expertsappoinac";
                bundle.putString("expertsType", "live");
                break;
            case "phone":
                path = "/activity/expertsappoinac";
                bundle.putString("expertsType", "phone");
                break;
            default:
                // Any other tag leaves the route path empty while still passing the expert extras.
                path = "";
                break;
        }
        // The booking screen gets the parent flag and the expert id from the loaded details.
        bundle.putString("isHavingExcellentParents", consultDetails.getIsHavingExcellentParents());
        bundle.putString("teacherId", consultDetails.getTeacherId());
        // The same navigate call and flags are used as for the cashier and result screens.
        RouteNavigator.navigate(mInstance, "0", path, bundle, "1");
    }

    @Override
    public void refresh() {
        // Refresh reloads only the expert details with the flagged loading variant; dates and
        // labels are not fetched again.
        LoadingUtils.showLoadingWithFlag(mInstance, false);
        getData();
    }

    /**
     * Required by DialogInputStringListener; input strings are ignored on this screen.
     */
    @Override
    public void click(String str) {

    }

    /**
     * Handles event bus messages after the base class: a login rebuilds state, and a follow change
     * updates the follow button.
     */
    @Override
    public void onMessageEvent(Object msg) {
        super.onMessageEvent(msg);
        //登录订阅
        if (msg instanceof LoginEvent) {
            // After a login, the fragment list and the pager adapter are emptied, so the next date
            // pick goes through setupViewPager again.
            fragments.clear();
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            // Reloads the details so follow state and free flags reflect the logged-in user.
            getData();
        }
        if (msg instanceof ExpertFocusEvent) {
            ExpertFocusEvent eventMsg = (ExpertFocusEvent) msg;
            // Only events for this expert's student id are applied.
            if ((consultDetails != null && TextUtils.equals(eventMsg.getId(), consultDetails.getStudentId()))) {
                // Type "0" means followed and raises the follower count by one; any other type
                // unfollows and lowers it: "12" becomes "13" or "11".
                if (TextUtils.equals("0", eventMsg.getType())) {
                    consultDetails.setIsConcern("1");
                    // The count is parsed by CommonUtils.parseIntFloor with 0 as the fallback, so
                    // text that cannot be read becomes 0 before the change.
                    consultDetails.setBeFollowNum(CommonUtils.parseIntFloor(consultDetails.getBeFollowNum(), 0) + 1 + "");
                } else {
                    consultDetails.setIsConcern("0");
                    consultDetails.setBeFollowNum(CommonUtils.parseIntFloor(consultDetails.getBeFollowNum(), 0) - 1 + "");
                }
                // Redraws the button with the same two styles and paddings as updateFocusButton,
                // based on the flag just set.
                if (TextUtils.equals("1", consultDetails.getIsConcern())) {
                    contentView.focusText.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_20);
                    contentView.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
                    contentView.focusText.setText(getString(R.string.has_been_focused_on));
                    contentView.focusText.setPadding(TrackingCodes.dpInPixels.get(33), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(33), TrackingCodes.dpInPixels.get(7));
                } else {
                    contentView.focusText.setBackgroundResource(R.drawable.shape_round_color_fd573a_30);
                    contentView.focusText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                    contentView.focusText.setText(getString(R.string.focus_on));
                    contentView.focusText.setPadding(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(7));
                }
            }
        }
    }

    /**
     * Shows the make layout; a date tap hides it again.
     */
    public void showMakeLayout() {
        contentView.llMake.setVisibility(View.VISIBLE);
    }
}
