/*
 * Shows one book club's detail page with a collapsing image header, a join or exit button and
 * three tabs. initView reads the club id and starting tab from the intent, wires the header fade
 * and share button, and creates the presenter. initData and refresh then load the detail, and a
 * successful load fills the header, the button and the pager. Join and exit go through HttpUtils;
 * on success each updates the button and the cached isJoin flag and posts ReadingGroupEvent, with
 * 0 for join and 1 for exit. The button and share handlers both read their data from clubDetail.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.study.ReadClubDetailBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.fragment.student.StudyReadActivityFragment;
import com.pridavan.dyzx.fragment.student.StudyReadDetailsMemberFragment;
import com.pridavan.dyzx.fragment.student.StudyReadIntroduceFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBookClubDetailView;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.study.StudyReadDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class StudyReadDetailsActivity extends BaseActivity {

    private StudyReadDetailsView detailsView;
    private String clubId;
    /**
     * The pager's pages. setData appends the introduction, activity and member fragments in the
     * same order as the tab titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    private StudyReadIntroduceFragment introduceFragment;
    /**
     * Latest detail response, stored even when its code signals an error. The join and exit
     * handlers edit its isJoin in place, so the button keeps toggling without a reload.
     */
    private ReadClubDetailBean clubDetail;
    /**
     * Built in initView, and getData uses it without a null check, so initView must have run
     * before any load.
     */
    private SpreadLovePresenter presenter;
    /**
     * Index of the tab opened first; stays 0 unless the intent supplies one.
     */
    private int defaultTabIndex = 0;
    /**
     * Scroll distance in pixels over which the top bar fades in; setupAppBarListener sets it.
     */
    private int collapseThreshold;

    @Override
    public View getLayoutView() {
        detailsView = new StudyReadDetailsView(this);
        return detailsView;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListeners() {
        detailsView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        detailsView.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // When checkLogin returns false, the click stops here.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // TextUtils.equals treats a null isJoin like any value other than "1", so the user
                // is offered the join action.
                if (TextUtils.equals(clubDetail.getData().getIsJoin(), "1")) {
                    showExitDialog();
                } else {
                    joinClub();
                }
            }
        });

        detailsView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewClickInjector.tabLayoutOnTabSelected(this, tab);
                // Assumes the tab view's second child is its TextView label; a tab layout built
                // otherwise would make this cast fail. The selected tab is bold and unselected
                // tabs return to normal weight.
                TextView customView = (TextView) tab.view.getChildAt(1);
                customView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.view.getChildAt(1);
                customView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        mIntent();

        // The collapsed bar's title is fixed text rather than the club name.
        detailsView.biaoText.setText("读书会详情");
        setupAppBarListener();
        setupShareButton();
        // Creates the presenter only if none exists yet.
        if (presenter == null) {
            presenter = new SpreadLovePresenter(mInstance);
        }
    }

    @Override
    public void refresh() {
        getData();
    }

    private void getData() {
        LoadingUtils.showLoading(mInstance);
        presenter.getBookClubDetail(clubId, new IBookClubDetailView() {
            @Override
            public void getBookClubDetail(ReadClubDetailBean bean) {
                clubDetail = bean;
                // Only code 0 clears the load state. A body without a data object skips setData,
                // so the button and tabs are not built.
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
            public void getBookClubDetailError(int status, String error) {
                // Status -1 shows the local no-network message; any other failure shows the error
                // text from the callback.
                if (status == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                } else {
                    setLoadShow(error, 0);
                }
            }
        });
    }

    private void mIntent() {
        clubId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("title");
        String selectedIndex = getIntent().getStringExtra("defaultSelectedIndex");
        if (TextUtils.isEmpty(selectedIndex)) {
            defaultTabIndex = 0;
        } else {
            // parseInt throws NumberFormatException on non-numeric text. setData also needs the
            // value to be 0, 1 or 2, because getTabAt returns null outside the three tabs.
            defaultTabIndex = Integer.parseInt(selectedIndex);
        }
    }

    private void setData() {
        // Falls back to the bundled reading-group background when the poster image cannot be
        // loaded.
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, clubDetail.getData().getAdvertisePosterImg(), detailsView.topImage, R.mipmap.reading_group_bg);


        // Made visible here, where clubDetail is known to hold data, which the click handler
        // reads.
        detailsView.textView.setVisibility(View.VISIBLE);

        // Joined members see the grey exit style and everyone else sees the red join style.
        // joinClub and the exit dialog set the same text and background pairs.
        if (TextUtils.equals(clubDetail.getData().getIsJoin(), "1")) {
            detailsView.textView.setText(R.string.exit_read_club);
            detailsView.textView.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
        } else {
            detailsView.textView.setText(R.string.join_read_group);
            detailsView.textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        }

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.study_class_introduce));
        tabTitles.add(getString(R.string.study_read_activity));
        tabTitles.add(getString(R.string.study_read_remeber));

        introduceFragment = new StudyReadIntroduceFragment(clubId);
        fragments.add(introduceFragment);
        fragments.add(new StudyReadActivityFragment(clubId));
        fragments.add(new StudyReadDetailsMemberFragment(clubId));
        // getPageTitle reads tabTitles by position, so the titles and fragments must stay in the
        // same order and count.
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };

        detailsView.viewPager.setAdapter(pageAdapter);
        // A limit of 4 is above the three pages, so every tab fragment stays alive while switching
        // tabs.
        detailsView.viewPager.setOffscreenPageLimit(4);
        detailsView.tabLayout.setupWithViewPager(detailsView.viewPager);
        detailsView.viewPager.setCurrentItem(defaultTabIndex);
        // Bolds the starting tab directly instead of relying on onTabSelected having fired for it.
        TextView customView = (TextView) detailsView.tabLayout.getTabAt(defaultTabIndex).view.getChildAt(1);
        customView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void joinClub() {
        // Signs up with the id from the loaded detail, while the posted event carries the intent's
        // clubId.
        HttpUtils.signUpBookClub(clubDetail.getData().getId(), mInstance, new HttpUtils.OnSuccess() {
            @Override
            public void onSucceed() {
                EventBus.getDefault().post(new ReadingGroupEvent(clubId, 0));
                detailsView.textView.setText(R.string.exit_read_club);
                detailsView.textView.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
                // Updating the cached flag makes the next tap open the exit dialog instead of
                // joining again.
                clubDetail.getData().setIsJoin("1");
            }
        });
    }

    private void setupAppBarListener() {
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        // The header is taken as 548/1080 of the screen width. Multiplying first keeps precision,
        // since 548 / 1080 in int math would be 0. For example, a width of 720 gives 394560 / 1080
        // = 365 pixels.
        int topImageHeight = screenWidth * 548 / 1080;
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mInstance);
        // The threshold is the header height minus the status bar and the value held in
        // TrackingCodes.dpInPixels at index 48.
        collapseThreshold = topImageHeight - statusBarHeight - TrackingCodes.dpInPixels.get(48);

        detailsView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so its absolute value is the distance scrolled.
                int absVerticalOffset = Math.abs(verticalOffset);
                // If collapseThreshold is zero or negative, any nonzero offset falls through to
                // the last branch, so the fade division never divides by zero.
                if (absVerticalOffset == 0) {
                    // 完全展开状态
                    detailsView.backImage.setAlpha(1.0f);
                    detailsView.rightImage.setAlpha(1.0f);
                    detailsView.backImage.setImageResource(R.mipmap.base_back_white);
                    detailsView.rightImage.setImageResource(R.mipmap.fenxiang);
                    detailsView.bgView.setAlpha(0.0f);
                    detailsView.biaoText.setAlpha(0.0f);
                } else if (absVerticalOffset < collapseThreshold) {
                    // 渐变状态
                    float alpha = (float) absVerticalOffset / collapseThreshold;
                    // alpha rises from near 0 just after expansion to just under 1 at the
                    // threshold. With a threshold of 200, an offset of -150 gives 0.75.
                    detailsView.backImage.setAlpha(alpha);
                    detailsView.rightImage.setAlpha(alpha);
                    // The icons switch from the white set to the plain set past halfway. An alpha
                    // of 0.75 shows the plain icons, while 0.4 keeps the white ones.
                    if (alpha > 0.5) {
                        detailsView.backImage.setImageResource(R.mipmap.base_back);
                        detailsView.rightImage.setImageResource(R.mipmap.question_expert_share);
                    } else {
                        detailsView.backImage.setImageResource(R.mipmap.base_back_white);
                        detailsView.rightImage.setImageResource(R.mipmap.fenxiang);
                    }
                    detailsView.bgView.setAlpha(alpha);
                    detailsView.biaoText.setAlpha(alpha);
                } else {
                    // 完全不透明状态
                    detailsView.backImage.setAlpha(1.0f);
                    detailsView.rightImage.setAlpha(1.0f);
                    detailsView.backImage.setImageResource(R.mipmap.base_back);
                    detailsView.rightImage.setImageResource(R.mipmap.question_expert_share);
                    detailsView.bgView.setAlpha(1.0f);
                    detailsView.biaoText.setAlpha(1.0f);
                }
            }
        });
    }

    private void showExitDialog() {
        // The message and button labels are hard-coded, and the cancel label is passed before the
        // exit label.
        String msg = "是否退出读书会";
        String sure = "退出";
        String cancel = "取消";
        DialogUtils.showDialogWithTitleOption(mInstance, "", msg, cancel, sure, new DialogClickListener() {
            @Override
            public void click(int option, Dialog dialog) {
                // Option 1 is the confirming choice; any other option leaves membership unchanged.
                if (option == 1) {
                    HttpUtils.cancelBookClubSignUp(clubDetail.getData().getId(), mInstance, new HttpUtils.OnSuccess() {
                        @Override
                        public void onSucceed() {
                            EventBus.getDefault().post(new ReadingGroupEvent(clubId, 1));
                            detailsView.textView.setText(R.string.join_read_group);
                            detailsView.textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
                            // Resetting the cached flag makes the next tap join again instead of
                            // opening this dialog.
                            clubDetail.getData().setIsJoin("0");
                        }
                    });
                }
            }
        }).show();
    }

    private void setupShareButton() {
        detailsView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // With no cached user or an empty code, inviteCode stays "" and the link still
                // ends with an empty inviteCode parameter.
                UserInfoBean userInfo = CacheStore.getUserInfo();
                String inviteCode = "";
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                    inviteCode = userInfo.getInviteCode();
                }

                String title = "";
                // Each share field falls back to "" while clubDetail or its data is missing, so
                // the share button works before the detail has loaded.
                if (clubDetail != null && clubDetail.getData() != null && (!TextUtils.isEmpty(clubDetail.getData().getBookClubName()))) {
                    title = clubDetail.getData().getBookClubName();
                }

                String image = "";
                if (clubDetail != null && clubDetail.getData() != null && (!TextUtils.isEmpty(clubDetail.getData().getBookClubPoster()))) {
                    image = clubDetail.getData().getBookClubPoster();
                }

                String bookClubId = "";
                if (clubDetail != null && clubDetail.getData() != null && (!TextUtils.isEmpty(clubDetail.getData().getId()))) {
                    bookClubId = clubDetail.getData().getId();
                }

                String url = "https://club-share.example/sharepage/page19_1.html?id=@1";
                // Replaces the @1 placeholder with the club id; with no id loaded, the id
                // parameter is left empty.
                url = TextUtils.replace(url, new String[]{"@1"}, new String[]{bookClubId}).toString();
                ShareDialog shareDialog = new ShareDialog(3);
                // Without loaded data, the title and image are sent empty, but the link is built
                // the same way.
                if (clubDetail != null && clubDetail.getData() != null) {
                    shareDialog.setShareContent(title, "", image, url + "&inviteCode=" + inviteCode);
                } else {
                    shareDialog.setShareContent("", "", "", url + "&inviteCode=" + inviteCode);
                }
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        });
    }

}
