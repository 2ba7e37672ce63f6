/*
 * Shows a reading club's detail screen, fetched by the club id passed in the launching intent,
 * with a header (poster, member count, avatars), a join/exit button and three tabbed pages.
 * initView reads the intent extras, wires the share icon and creates the presenter. The presenter
 * must exist before initData's getData runs, because getData calls it. On a successful response,
 * setData builds the share route and then fills the header, button and pages. The clubDetail field
 * is the shared state: the bottom button reads and flips its join flag, and the share icon reads
 * the club's name, poster and id from it.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.study.ReadClubDetailBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CreateFamilyEvent;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.fragment.student.StudyReadActivityFragment;
import com.pridavan.dyzx.fragment.student.StudyReadDetailsMemberFragment;
import com.pridavan.dyzx.fragment.student.StudyReadIntroduceFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBookClubDetailView;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.study.NewStudyReadDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/srdetails")
public class NewStudyReadDetailsActivity extends BaseActivity {

    /**
     * The custom layout created in getLayoutView; the listeners and setData reach the button,
     * tabs, pager and header through its public fields.
     */
    private NewStudyReadDetailsView view;

    /**
     * Latest response from getBookClubDetail, and null until the first one arrives. The bottom
     * button click reads it without a null check, and the button is only made visible in setData
     * after data is present.
     */
    private ReadClubDetailBean clubDetail;

    /**
     * setData appends the introduce, activity and member pages here in tab order, matching the
     * titles list index for index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private StudyReadIntroduceFragment introduceFragment;

    /**
     * Club id from the intent extra "id"; it is sent to the detail request, to each page fragment
     * and in the reading group events.
     */
    private String bookClubId;

    /**
     * JSON route payload from buildShareMessage, sent as the jumpContent query value. Before the
     * first successful load it is null, and string concatenation then writes the text null.
     */
    private String shareRoute;

    private SpreadLovePresenter presenter;

    private String activityTitle;

    /**
     * Starting tab. The default 1 opens the activity page, and the intent extra
     * "defaultSelectedIndex" can override it.
     */
    private int selectedIndex = 1;

    private ViewPageAdapter pageAdapter;

    @Override
    public View getLayoutView() {
        view = new NewStudyReadDetailsView(this);
        return view;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListeners() {
        // A single button both joins and leaves the club, chosen by the current isJoin value,
        // where "1" means already joined.
        view.tvBottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastDoubleClick()) {
                    return;
                }

                if(!CommonUtils.checkLogin(mInstance)){
                    return;
                }
                //已加入，则退出
                if (TextUtils.equals(clubDetail.getData().getIsJoin(), "1")) {
                    exitReadClub();
                    return;
                }

                //没有加入，则加入
                joinReadClub();
            }
        });

        // Bolds the selected tab's label and un-bolds the previous one; child 1 of each tab view
        // is cast to the label TextView.
        view.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.view.getChildAt(1)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.view.getChildAt(1)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle("读书会详情");

        // Must run before getData, since the request uses bookClubId.
        mIntent();

        baseView.topView.rightImage.setVisibility(View.VISIBLE);
        baseView.topView.rightImage.setImageResource(R.mipmap.question_expert_share);

        initShareButton();

        // Created once; refresh and later loads reuse the same presenter.
        if(presenter == null){
            presenter = new SpreadLovePresenter(mInstance);
        }
    }

    @Override
    public void refresh() {
        getData();
    }

    private void getData() {
        // The spinner is shown here; the response then either hides the loading layer or replaces
        // it with a message through setLoadShow.
        LoadingUtils.showLoading(mInstance);
        presenter.getBookClubDetail(bookClubId, new IBookClubDetailView() {
            @Override
            public void getBookClubDetail(ReadClubDetailBean bean) {
                clubDetail = bean;
                // A code of 0 means success. Any other code shows the server message with mode 1.
                // A success with null data hides the loading layer but fills nothing.
                if (clubDetail.getCode() == 0) {
                    setLoadGone();
                    if (clubDetail.getData() != null) {
                        setData();
                    }
                } else {
                    setLoadShow(clubDetail.getMsg(), 1);
                }
            }

            @Override
            public void getBookClubDetailError(int code, String msg) {
                // Code -1 is reported as no network connection; both error branches use mode 0.
                if (code == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                } else {
                    setLoadShow(msg, 0);
                }
            }
        });
    }

    private void mIntent() {
        bookClubId = getIntent().getStringExtra("id");
        activityTitle = getIntent().getStringExtra("title");

        String index = getIntent().getStringExtra("defaultSelectedIndex");
        if (TextUtils.isEmpty(index)) {
            selectedIndex = 1;
        } else {
            // The extra arrives as a string, so "0" opens the introduce page; text that is not a
            // number throws NumberFormatException here.
            selectedIndex = Integer.parseInt(index);
        }
    }

    private void setData() {
        // Runs first so that shareRoute is ready before the user can tap share on a loaded page.
        buildShareMessage();

        //广告
        GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, clubDetail.getData().getAdvertisePosterImg(), view.topImage, R.mipmap.reading_group_bg);

        view.tvBottomBtn.setVisibility(View.VISIBLE);
        // The button text and colour follow the server's join flag; joinReadClub and exitReadClub
        // later switch them locally without reloading.
        if (TextUtils.equals(clubDetail.getData().getIsJoin(), "1")) {
            view.tvBottomBtn.setText(R.string.exit_read_club);
            view.tvBottomBtn.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
        } else {
            view.tvBottomBtn.setText(R.string.join_read_group);
            view.tvBottomBtn.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        }

        //加入人数
        view.tvJoinNum.setText(clubDetail.getData().getTotalMemberNums() + "人已加入学习");

        // The avatar row is shown only for a non-empty list and hidden for a null or empty one.
        if (clubDetail.getData().getHeadPortraits() != null && clubDetail.getData().getHeadPortraits().size() > 0) {
            view.headView.setVisibility(View.VISIBLE);
            view.headView.addHomeHead(clubDetail.getData().getHeadPortraits(), 20, 12, 3);
        } else {
            view.headView.setVisibility(View.GONE);
        }

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.study_class_introduce));
        titles.add(getString(R.string.study_read_activity));
        titles.add(getString(R.string.study_read_remeber));

        introduceFragment = new StudyReadIntroduceFragment(bookClubId);
        fragments.add(introduceFragment);
        fragments.add(new StudyReadActivityFragment(bookClubId));
        fragments.add(new StudyReadDetailsMemberFragment(bookClubId));

        // The adapter takes its tab titles by position from the local titles list.
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        view.viewPager.setAdapter(pageAdapter);

        // A limit of 4 exceeds the three pages, so all three stay alive while swiping.
        view.viewPager.setOffscreenPageLimit(4);
        // Tabs are created from the adapter titles, so the index bounds of selectedIndex must be 0
        // to 2; outside that range getTabAt returns null and the cast below fails.
        view.tabLayout.setupWithViewPager(view.viewPager);
        view.viewPager.setCurrentItem(selectedIndex);

        // Styles the starting tab directly so that it matches the bold label the selection
        // listener gives later tabs.
        TextView tabSingle = ((TextView) view.tabLayout.getTabAt(selectedIndex).view.getChildAt(1));
        tabSingle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void joinReadClub() {
        // Uses the id from the response rather than the intent. On success it posts a
        // ReadingGroupEvent with 0 for joined, plus CreateFamilyEvent(true), then flips the button
        // and the local flag so the next tap takes the exit path.
        HttpUtils.signUpBookClub(clubDetail.getData().getId(), mInstance, new HttpUtils.OnSuccess() {
            @Override
            public void onSucceed() {
                EventBus.getDefault().post(new ReadingGroupEvent(bookClubId,0));
                EventBus.getDefault().post(new CreateFamilyEvent(true));
                view.tvBottomBtn.setText(R.string.exit_read_club);
                view.tvBottomBtn.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
                clubDetail.getData().setIsJoin("1");
            }
        });
    }

    private void exitReadClub() {
        // Leaving needs confirmation. Only the click reported with tag 1 sends the cancel request;
        // any other tag does nothing.
        DialogUtils.createConfirmDialog(mInstance, "", "确认退出读书会？", "取消", "确认", new DialogClickListener() {
            @Override
            public void click(int tag, Dialog dialog) {
                if (tag == 1) {
                    HttpUtils.cancelBookClubSignUp(clubDetail.getData().getId(), mInstance, new HttpUtils.OnSuccess() {
                        @Override
                        public void onSucceed() {
                            // Mirrors the join success, but posts the ReadingGroupEvent with 1 for
                            // left and resets the flag to "0".
                            EventBus.getDefault().post(new ReadingGroupEvent(bookClubId,1));
                            EventBus.getDefault().post(new CreateFamilyEvent(true));
                            view.tvBottomBtn.setText(R.string.join_read_group);
                            view.tvBottomBtn.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
                            clubDetail.getData().setIsJoin("0");
                        }
                    });
                }
            }
        }).show();
    }

    private void initShareButton() {
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastDoubleClick()) {
                    return;
                }

                // The invite code falls back to an empty string when no user is cached or the user
                // has no code.
                UserInfoBean userInfoBean = CacheStore.getUserInfo();
                String ic = "";
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                    ic = userInfoBean.getInviteCode();
                }

                String title = "";
                String icon = "";
                String id = "";

                // Each of title, icon and id stays empty unless the loaded data holds a non-empty
                // value, so sharing works before the load finishes.
                if (clubDetail != null && clubDetail.getData() != null && !TextUtils.isEmpty(clubDetail.getData().getBookClubName())) {
                    title = clubDetail.getData().getBookClubName();
                }
                if (clubDetail != null && clubDetail.getData() != null && !TextUtils.isEmpty(clubDetail.getData().getBookClubPoster())) {
                    icon = clubDetail.getData().getBookClubPoster();
                }
                if (clubDetail != null && clubDetail.getData() != null && !TextUtils.isEmpty(clubDetail.getData().getId())) {
                    id = clubDetail.getData().getId();
                }

                // Puts the club id in place of the @1 placeholder in the share page address; the
                // invite code and route payload are appended below as query parameters.
                String shareUrl = android.text.TextUtils.replace("https://share.example/sharepage/page19_1.html?id=@1", new String[]{"@1"}, new String[]{id}).toString();
                ShareDialog shareDialog = new ShareDialog(3);
                if (null != clubDetail && null != clubDetail.getData()) {
                    // With loaded data the dialog gets the club name and poster; otherwise it gets
                    // empty text and icon but the same link.
                    shareDialog.setShareContent(title, "", icon, shareUrl + "&inviteCode=" + ic + "&jumpContent=" + shareRoute);
                } else {
                    shareDialog.setShareContent("", "", "", shareUrl + "&inviteCode=" + ic + "&jumpContent=" + shareRoute);
                }
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        });
    }

    private void buildShareMessage() {
        ShareMsgBean.RouteParameterAndroidBean routeParameterAndroidBean = new ShareMsgBean.RouteParameterAndroidBean();
        routeParameterAndroidBean.setTitle(activityTitle);
        routeParameterAndroidBean.setId(bookClubId);

        ShareMsgBean.RouteParameterIosBean routeParameterIosBean = new ShareMsgBean.RouteParameterIosBean();
        routeParameterIosBean.setBookClubId(bookClubId);

        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("StReadingDetailViewController");
        shareMsgBean.setRouteContentAndroid("/activity/srdetails");
        // If serialization throws, the exception is printed and shareRoute keeps its previous
        // value.
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(routeParameterIosBean));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(routeParameterAndroidBean));
            shareRoute = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
