/*
 * Shows the detail screen for one record: it fetches the record by the id from the launching
 * intent, binds its title, text, images, like and comment counts, and hosts two comment list
 * fragments in a ViewPager under a tab bar. initData builds the comment input dialog and the
 * pager, then getData loads the record. bindDetailData fills the views and sizes the pager once
 * layout has run. Likes and new comments go to the server, and their results come back as
 * PassLoveLikeEvent posts, which onMessageEvent applies to detailData and to the counters in the
 * bottom bar. The listeners share tabPosition, sortType, commentCount and pendingRefresh, so
 * refresh, paging, sorting and tab switches act on the fragment of the current tab.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.live.PassLoveDetailBean;
import com.pridavan.dyzx.dialog.PassLoveDetailCommentReplyDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.event.student.PassLoveLikeEvent;
import com.pridavan.dyzx.fragment.student.PassLoveDetailCommListFragment;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.home.PassLoveDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Implements DialogInputStringListener so the comment input dialog hands its submitted text back
 * through click.
 */
public class PassLoveDetailActivity extends BaseActivity implements DialogInputStringListener {

    /**
     * Root view built in getLayoutView; its tab layout, pager, refresh layout and bottom bar are
     * reached through its fields.
     */
    public PassLoveDetailView detailView;
    private List<Fragment> fragments;//fragment列表
    private List<String> tabTitles;//tab列表
    /**
     * Id of the record shown, read from the intent extra "id"; it is appended to the detail URL,
     * sent with comments and share links, and passed to both fragments.
     */
    private String passLoveId;
    /**
     * Data section of the last detail response; getData sets it even when the response code is
     * non-zero, and like and comment events change it in place.
     */
    private PassLoveDetailBean.DataDTO detailData;
    /**
     * Fragments for tab 0 and tab 1, created with "0" and "1"; each listener picks between them by
     * tabPosition.
     */
    private PassLoveDetailCommListFragment allCommentFragment = null;//全部评论
    private PassLoveDetailCommListFragment mineCommentFragment = null;//我的评论
    /**
     * Index of the selected page, updated in onPageSelected; 0 is the full list, 1 the user's own.
     */
    private int tabPosition = 0;//当前位置
    private ViewPageAdapter pagerAdapter;
    /**
     * Set by the newest and hottest buttons and reset to "1" on every page change.
     */
    private String sortType = "1";//默认按热度:0-最新，1-最热
    public PassLoveDetailCommentReplyDialog commentReplyDialog;
    private StudyAnswerInputDialog answerInputDialog;
    /**
     * Comment count as text, shown on tab 0 and in the bottom bar; null until the detail reports a
     * non-zero count or a comment is posted.
     */
    public String commentCount = null;
    /**
     * Set after a successful comment so that the next page switch reloads the tab being shown from
     * its first page.
     */
    public boolean pendingRefresh = false;

    @Override
    public View getLayoutView() {
        // The fragment list is created here, before initData, because initViewPager adds to it.
        detailView = new PassLoveDetailView(mInstance);
        fragments = new ArrayList<>();//fragment列表
        return detailView;
    }

    /**
     * Hides the keyboard on the main thread whenever an input dialog reports that it was
     * destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程处理
    public void getMessage(DialogInputDestroyEvent e) {
        hideKeyboard();
    }

    @Override
    public void initData() {
        answerInputDialog = new StudyAnswerInputDialog();
        // The dialog's maxLength is set to 800 and this activity is registered as its listener, so
        // submitted text arrives in click.
        answerInputDialog.maxLength = 800;
        answerInputDialog.setInputListener(this);
        // The pager is built before the request, so the tab views exist when bindDetailData later
        // updates the tab title.
        initViewPager();
        getData();
    }

    private void initViewPager() {
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.home_whole));
        tabTitles.add(getString(R.string.mine));

        // passLoveId is handed over by value, so it has to be read from the intent before initData
        // runs; a later change to the field does not reach the fragments.
        allCommentFragment = new PassLoveDetailCommListFragment("0", passLoveId);
        mineCommentFragment = new PassLoveDetailCommListFragment("1", passLoveId);

        fragments.add(allCommentFragment);
        fragments.add(mineCommentFragment);

        // Titles come from tabTitles by position, in the same order as fragments.
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };

        detailView.viewPager.setAdapter(pagerAdapter);
        // Links the tab bar to the pager so that selecting either one moves the other.
        detailView.tabLayout.setupWithViewPager(detailView.viewPager);

        // The code below expects each tab's custom view to be a LinearLayout with the title
        // TextView at child 0 and the indicator ImageView at child 1.
        initTabLayoutStyle();

        // Tab 0 starts selected, so its title and indicator are set up by hand here.
        LinearLayout selectedTabItem = (LinearLayout) detailView.tabLayout.getTabAt(0).getCustomView();
        TextView txt = (TextView) selectedTabItem.getChildAt(0);
        ImageView img = (ImageView) selectedTabItem.getChildAt(1);
        txt.setTextSize(14);
        txt.setTextColor(mInstance.getResources().getColor(R.color.color_6b6b6b));
        // tabPosition is still 0 here, so tab 0 is styled as selected; commentCount is still null
        // unless set earlier, which puts back the plain home_whole title.
        if (tabPosition == 0) {
            updateCommentTabTitle(true);
        }
        img.setImageResource(R.mipmap.tab_indicator_icon);
    }

    private void initTabLayoutStyle() {
        // Returns without styling if the view has no tab layout.
        if (detailView.tabLayout == null) return;
        detailView.tabLayout.setmTabTextSize(14);
        detailView.tabLayout.setStartPadding(0);
        detailView.tabLayout.setTopPadding(0);
        detailView.tabLayout.setEndPadding(0);
        detailView.tabLayout.setBottomPadding(0);
        detailView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_57565d));
        detailView.tabLayout.addDataList(tabTitles);
    }

    @Override
    public void initListeners() {
        // Pulling down restarts the current tab at page 1; reaching the bottom loads its next
        // page.
        detailView.refreshLayout.setEnableRefresh(true);
        detailView.refreshLayout.setEnableAutoLoadMore(true);
        detailView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新-从第一页开始
                if (tabPosition == 0) {
                    // A null fragment returns before the detail retry below.
                    if (allCommentFragment == null) return;
                    allCommentFragment.pageNum = 1;
                    allCommentFragment.loadComments();
                } else if (tabPosition == 1) {
                    if (mineCommentFragment == null) return;
                    mineCommentFragment.pageNum = 1;
                    mineCommentFragment.loadComments();
                }
                // The detail is refetched only when the earlier load left detailData null, for
                // example after a failed request.
                if (detailData == null) {
                    getData();
                }
            }
        });
        detailView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载-自动上拉加载功能开启且页面滑到底触发
                //判断是否正在进行加载
                if (isLoadding) return;
                //加载下一页
                if (tabPosition == 0) {
                    if (allCommentFragment == null) return;
                    // pageNum is incremented before the call, so loadComments requests the next
                    // page; the same happens for tab 1.
                    allCommentFragment.pageNum = allCommentFragment.pageNum + 1;
                    allCommentFragment.loadComments();
                } else if (tabPosition == 1) {
                    if (mineCommentFragment == null) return;
                    mineCommentFragment.pageNum = mineCommentFragment.pageNum + 1;
                    mineCommentFragment.loadComments();
                }
            }
        });

        detailView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are ignored; the selected tab gets the checked text
                // style and indicator, the unselected one the default style and no indicator.
                if (tab != null && tab.getCustomView() != null) {
                    LinearLayout selectedTabItem = (LinearLayout) tab.getCustomView();
                    updateSelectedTab(selectedTabItem);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    LinearLayout unselectedTabItem = (LinearLayout) tab.getCustomView();
                    resetUnselectedTab(unselectedTabItem);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        detailView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // tabPosition is updated before the login check, so a guest who swipes to tab 1
                // counts as being on it while the rest of this handler is skipped.
                tabPosition = position;
                if (position == 1 && !CommonUtils.checkLogin(mInstance)) return;
                //切换时:统一还原成按热度排序
                sortType = "1";
                // applySortState gives sortType to the current tab's fragment and updates the two
                // sort buttons; it does not reload the list.
                applySortState();
                // Only the tab switched to is reloaded, and the flag is cleared afterwards, so
                // after a comment the other tab reloads at most once on the next switch.
                if (pendingRefresh) {
                    if (tabPosition == 0) {
                        allCommentFragment.reloadFirstPage(); // 全部
                    }
                    if (tabPosition == 1) {
                        mineCommentFragment.reloadFirstPage(); // 我的
                    }
                    pendingRefresh = false; // 刷完再 reset
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        detailView.newMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick drops repeated taps; the sort is stored, the buttons switch to
                // newest, and the current tab's fragment reloads behind a loading indicator.
                if (ActivityStack.isFastClick()) return;
                sortType = "0";
                detailView.setBtnShowState(0);
                if (tabPosition == 0) {
                    if (allCommentFragment == null) return;
                    LoadingUtils.show(mInstance);
                    allCommentFragment.setSortType(sortType);
                    allCommentFragment.loadComments();
                } else if (tabPosition == 1) {
                    if (mineCommentFragment == null) return;
                    LoadingUtils.show(mInstance);
                    mineCommentFragment.setSortType(sortType);
                    mineCommentFragment.loadComments();
                }
            }
        });
        detailView.hotMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the newest button, with sortType "1".
                if (ActivityStack.isFastClick()) return;
                sortType = "1";
                detailView.setBtnShowState(1);
                if (tabPosition == 0) {
                    if (allCommentFragment == null) return;
                    LoadingUtils.show(mInstance);
                    allCommentFragment.setSortType(sortType);
                    allCommentFragment.loadComments();
                } else if (tabPosition == 1) {
                    if (mineCommentFragment == null) return;
                    LoadingUtils.show(mInstance);
                    mineCommentFragment.setSortType(sortType);
                    mineCommentFragment.loadComments();
                }
            }
        });
        detailView.commentSubLayout.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                // Both comment entries require login and open the same dialog under the tag
                // "comment", which click checks before posting.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                answerInputDialog.show(getSupportFragmentManager(), "comment");
            }
        });
        detailView.commentSubLayout.rightSubMsgRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                answerInputDialog.show(getSupportFragmentManager(), "comment");
            }
        });
        detailView.commentSubLayout.rightSubLikeRlay.setOnClickListener(new View.OnClickListener() {//底部点赞按钮
            @Override
            public void onClick(View v) {
                // Liking needs login; toggleThumbUp then sends the opposite of the current state.
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                toggleThumbUp();
            }
        });
        // The top and bottom share buttons both go through showShareDialog, which does nothing
        // until the detail has loaded.
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {//顶部分享
            @Override
            public void onClick(View view) {
                if (ActivityStack.isFastClick()) return;
                showShareDialog();
            }
        });
        detailView.commentSubLayout.rightSubShareRlay.setOnClickListener(new View.OnClickListener() {//底部分享按钮
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                showShareDialog();
            }
        });
    }

    /**
     * Sends the liked state opposite to detailData's current one: "0" becomes "1", any other value
     * becomes "0". The views are not changed here; onSucceed posts a PassLoveLikeEvent, and
     * onMessageEvent flips the status and count.
     */
    private void toggleThumbUp() {
        LoadingUtils.show(mInstance);
        String status = "1";
        if (TextUtils.equals("0", detailData.getThumbUpStatus())) {
            status = "1";
        } else {
            status = "0";
        }
        HttpUtils.toggleBizLike(mInstance, status, detailData.getId(), "1", new HttpUtils.OnSuccess() {
            @Override
            public void onSucceed() {
                // detailData still holds the old status at this point, so "0" means the request
                // was a like (event type 0, with a toast) and anything else an unlike (type 1).
                if (TextUtils.equals(detailData.getThumbUpStatus(), "0")) {
                    ToastHelper.show(getResources().getString(R.string.question_like_tip));
                    EventBus.getDefault().post(new PassLoveLikeEvent(0, passLoveId, ""));
                } else {
                    EventBus.getDefault().post(new PassLoveLikeEvent(1, passLoveId, ""));
                }
            }
        });
    }

    /**
     * Builds the share link from detailData's share URL with the id and invite code appended as
     * query parameters, e.g. base?id=42&inviteCode=AB12, or with nothing after inviteCode= when
     * the cached user has no code; title and description are taken from the text views.
     */
    private void showShareDialog() {
        if (detailData == null) return;
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        String inviteCode = "";
        if(userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())){
            inviteCode = userInfoBean.getInviteCode();
        }
        ShareDialog shareDialog = new ShareDialog(3);
        shareDialog.setShareContent(detailView.titleText.getText().toString(), null, detailView.subTitleText.getText().toString(), detailData.getShareUrl() + "?id=" + passLoveId + "&inviteCode=" + inviteCode);
        shareDialog.show(getSupportFragmentManager(), "passLove");
    }

    /**
     * Reads the page title and record id from the intent extras and shows the share icon in the
     * top bar.
     */
    @Override
    public void initView() {
        //设置标题
        setPageTitle(getIntent().getStringExtra("title"));
        //其他详情id
        passLoveId = getIntent().getStringExtra("id");
        baseView.topView.rightImage.setImageResource(R.mipmap.circle_detail_share);
        baseView.topView.rightImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Events are applied to detailData in place and mirrored into the bottom bar; type 0 is a
        // like, 1 an unlike, 2 a posted comment.
        if (event instanceof PassLoveLikeEvent) {
            PassLoveLikeEvent likeEvent = (PassLoveLikeEvent) event;
            Log.i("wxy", "onMessageEvent: " + likeEvent.getId() + "===" + detailData.getId());
            // Child 1 of the like area is the count badge, with its TextView at child 0; child 0
            // of the like area is the icon.
            RelativeLayout rightLay = (RelativeLayout) detailView.commentSubLayout.rightSubLikeRlay.getChildAt(1);
                switch (likeEvent.getType()) {
                    case 0://点赞成功
                        detailData.setThumbUpStatus("1");
                        // The count is parsed with 0 as the second argument to parseIntFloor and
                        // stored back as a string, so "12" becomes "13".
                        detailData.setThumbUpNum((CommonUtils.parseIntFloor(detailData.getThumbUpNum(), 0) + 1) + "");
                        rightLay.setVisibility(View.VISIBLE);
                        detailView.commentSubLayout.setCmTvPadding((TextView) rightLay.getChildAt(0), detailData.getThumbUpNum());
                        ((ImageView) detailView.commentSubLayout.rightSubLikeRlay.getChildAt(0)).setImageResource(R.mipmap.like_big_checked_icon);
                        ((TextView) rightLay.getChildAt(0)).setText(detailData.getThumbUpNum());
                        break;
                    case 1://取消点赞成功
                        detailData.setThumbUpStatus("0");
                        // Unliking at "1" gives "0", which hides the badge below instead of
                        // showing zero.
                        detailData.setThumbUpNum((CommonUtils.parseIntFloor(detailData.getThumbUpNum(), 0) - 1) + "");
                        ((ImageView) detailView.commentSubLayout.rightSubLikeRlay.getChildAt(0)).setImageResource(R.mipmap.like_big_def_icon);
                        if (TextUtils.isEmpty(detailData.getThumbUpNum()) || TextUtils.equals("0", detailData.getThumbUpNum())) {
                            rightLay.setVisibility(View.INVISIBLE);
                        } else {
                            rightLay.setVisibility(View.VISIBLE);
                            ((TextView) rightLay.getChildAt(0)).setText(detailData.getThumbUpNum());
                            detailView.commentSubLayout.setCmTvPadding((TextView) rightLay.getChildAt(0), detailData.getThumbUpNum());
                        }
                        break;
                    case 2://评论成功
                        // The total in detailData and in commentText goes up by one; commentText
                        // gets only the number here, without the label that bindDetailViews puts
                        // in front.
                        detailData.setCommentNum((CommonUtils.parseIntFloor(detailData.getCommentNum(), 0) + 1) + "");
                        detailView.commentText.setText(detailData.getCommentNum());
                        //刷新评论-刷新列表
                        if (tabPosition == 0) {
                            // A null fragment returns from the whole method, so pendingRefresh and
                            // commentCount are then not updated.
                            if (allCommentFragment == null) return;
                            allCommentFragment.pageNum = 1;
                            allCommentFragment.loadComments();
                        } else if (tabPosition == 1) {
                            if (mineCommentFragment == null) return;
                            mineCommentFragment.pageNum = 1;
                            mineCommentFragment.loadComments();
                        }
                        // The current tab has just been reloaded, so the flag is left for the tab
                        // shown on the next switch.
                        pendingRefresh = true;
                        // commentCount goes from "5" to "6", or to "1" when it was null or empty.
                        if (!TextUtils.isEmpty(commentCount)) {
                            commentCount = "" + (CommonUtils.parseIntFloor(commentCount, 0) + 1);
                        } else {
                            commentCount = "1";
                        }
                        updateCommentTabTitle(true); // 强制带数字
                        break;
                }
        }

    }

    /**
     * Posts the dialog text as a comment on this record when the dialog was shown with the
     * "comment" tag; other tags send nothing.
     */
    @Override
    public void click(String content) {
        String tag = answerInputDialog.getTag();
        HashMap<String, Object> data = new HashMap<>();
        if (tag.equals("comment")) { //评论
            data.put("memorabiliaId", passLoveId);//其他详情id
            data.put("commentContent", content);
            ApiRequest request = ApiRequest.with(mInstance);
            request.setUrl(ApiUrls.passLoveCommentUrl);
            request.postEncrypted(data, new HttpStringCallBack() {
                @Override
                public void onSuccess(String result) {
                    Log.i("wxy", "onSuccess: " + "评论" + result);
                    BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                    // Only code 0 posts the type 2 event that raises the counts and reloads the
                    // list; the server message is shown as a toast whatever the code.
                    if (baseBean.getCode() == 0) {
                        EventBus.getDefault().post(new PassLoveLikeEvent(2, detailData.getId(), ""));
                    }
                    ToastHelper.showToastWithContext(mInstance, baseBean.getMsg());
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                }
            });
        }
    }


    /**
     * Loads the detail record; without a token the guest URL is used, and the id is appended
     * directly to either base URL.
     */
    private void getData() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> data = new HashMap<>();
        //其他详情id
        String appOthersDetailUrl = ApiUrls.passLoveDetailUrl;
        if (TextUtils.isEmpty(CacheStore.getToken())) {
            appOthersDetailUrl = ApiUrls.passLoveDetailGuestUrl;
        }
        ApiRequest request = ApiRequest.with(mInstance);
        request.setUrl(appOthersDetailUrl + passLoveId);
        request.getEncrypted(data, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("wxy", "onSuccess: " + "详情" + result);
                LoadingUtils.dismiss();
                try {
                    PassLoveDetailBean baseBean = new Gson().fromJson(result, PassLoveDetailBean.class);
                    // detailData is assigned before the code check, so it changes even for an
                    // error response.
                    detailData = baseBean.getData();
                    if (baseBean.getCode() == 0) {
                        setLoadGone();
                        // setLoadGone on success; setLoadShow gets the server message and 1 on an
                        // error code, and the failure message and 0 on a failed request.
                        if (baseBean.getData() != null)
                            bindDetailData(baseBean.getData());
                    } else {
                        setLoadShow(baseBean.getMsg(), 1);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.dismiss();
                setLoadShow(msg, 0);
            }
        });
    }

    /**
     * Rewrites tab 0's title to carry commentCount and copies the count into the bottom bar's
     * comment badge. A two-character title gets a space and the count appended, and any longer one
     * is rebuilt as 全部 plus the count. So "全部" with "5" becomes "全部 5", and a later "6" turns it
     * into "全部 6". With no count, the title goes back to the home_whole string.
     */
    public void updateCommentTabTitle(boolean isSelected) {
        LinearLayout customView = (LinearLayout) detailView.tabLayout.getTabAt(0).getCustomView();
        TextView tvTab = (TextView) customView.getChildAt(0);
        String oriText = tvTab.getText().toString().trim();
        String newText = oriText;
        if (!TextUtils.isEmpty(commentCount)) {
            if (oriText.length() == 2) {
                newText = oriText + " " + commentCount;
            }
            if (newText.length() > 2) {
                newText = "全部 " + commentCount;
            }
        } else {
            newText = getResources().getString(R.string.home_whole);
        }
        // The style is applied from character 2 to the end, the part after the two-character
        // label; when the tab layout returns null, the plain string is used.
        if (isSelected) {
            tvTab.setTextSize(14);
            tvTab.setText(detailView.tabLayout.getWithTheStyleTextChecked(newText, 2, newText.length()) != null ? detailView.tabLayout.getWithTheStyleTextChecked(newText, 2, newText.length()) : newText);
        } else {
            tvTab.setTextSize(14);
            tvTab.setText(detailView.tabLayout.getWithTheStyleTextDef(newText, 2, newText.length()) != null ? detailView.tabLayout.getWithTheStyleTextDef(newText, 2, newText.length()) : newText);
        }
        // When another tab is current, tab 0 is restyled as unselected after the text change.
        if (tabPosition != 0) resetUnselectedTab(customView);
        RelativeLayout rightLay = detailView.commentSubLayout.rightSubMsgRlay;
        if (rightLay != null) {
            if (rightLay.getChildCount() > 1) {
                // The badge TextView is child 0 of child 1 of the comment area.
                TextView pingNum = (TextView) ((RelativeLayout) rightLay.getChildAt(1)).getChildAt(0);
                pingNum.setText(commentCount);
            }
        }
    }

    /**
     * Restyles the title already in the tab with the checked style from character 2 on, keeping
     * any count, and shows the indicator icon.
     */
    private void updateSelectedTab(LinearLayout customView) {
        if (customView == null) return;
        TextView tvTab = (TextView) customView.getChildAt(0);
        ImageView ivIndicator = (ImageView) customView.getChildAt(1); // 指示器图标
        tvTab.setTextSize(14);
        String oriText = tvTab.getText().toString().trim();
        CharSequence newText = detailView.tabLayout.getWithTheStyleTextChecked(oriText, 2, oriText.length()) != null ? detailView.tabLayout.getWithTheStyleTextChecked(oriText, 2, oriText.length()) : oriText;
        tvTab.setText(newText);
        ivIndicator.setImageResource(R.mipmap.tab_indicator_icon); // 选中时显示指示器
    }

    /**
     * Counterpart of updateSelectedTab with the default style; image resource 0 clears the
     * indicator.
     */
    private void resetUnselectedTab(LinearLayout customView) {
        if (customView == null) return;
        TextView tvTab = (TextView) customView.getChildAt(0);
        ImageView ivIndicator = (ImageView) customView.getChildAt(1); // 指示器图标
        tvTab.setTextSize(14);
        String oriText = tvTab.getText().toString().trim();
        CharSequence newText = detailView.tabLayout.getWithTheStyleTextDef(oriText, 2, oriText.length()) != null ? detailView.tabLayout.getWithTheStyleTextDef(oriText, 2, oriText.length()) : oriText;
        tvTab.setText(newText);
        ivIndicator.setImageResource(0); // 未选中时隐藏指示器
    }

    /**
     * Shows the header and bottom bar, and shows the description row only when the description is
     * non-empty. It then binds the remaining fields and sizes the pager.
     */
    private void bindDetailData(PassLoveDetailBean.DataDTO dataDTO) {
        if (dataDTO == null) return;
        detailView.topViewLlay.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(dataDTO.getDesc())) {
            detailView.subTitleRlay.setVisibility(View.VISIBLE);
            detailView.subTitleText.setText(dataDTO.getDesc());
        } else {
            detailView.subTitleRlay.setVisibility(View.GONE);
        }
        detailView.bottomLayout.setVisibility(View.VISIBLE);
        bindDetailViews();
        adjustViewPagerHeight();
        // A null, empty or "0" count leaves commentCount untouched, so tab 0 keeps its plain
        // title.
        if (!TextUtils.isEmpty(dataDTO.getCommentNum()) && !TextUtils.equals("0", dataDTO.getCommentNum())) {
            commentCount = dataDTO.getCommentNum();
            updateCommentTabTitle(true); // 强制带数字
        }
    }

    /**
     * Sizes the pager to fill the screen below the header, leaving room for bars that depend on
     * the screen's height-to-width ratio. Posting to topLayout delays the work until after layout,
     * so topLayout.getHeight() gives the measured header height used for the top margin.
     */
    public void adjustViewPagerHeight() {
        detailView.topLayout.post(() -> {
            int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
            int screenHeight = ScreenUtils2.getScreenHeight(mInstance);
            double screenRatio = 0;
            // A zero width leaves the ratio at 0, which matches no band and falls to the last
            // branch.
            if (screenWidth > 0) {
                screenRatio = NumberUtils.divide(screenHeight, screenWidth);
            }
            double ratio = screenRatio;
            //屏幕比例:16/9=1.778
            int height = 0;
            int adjust = 0;
            // Each band subtracts the status bar and 54.5dp, some also 50dp, then a band-specific
            // adjust. A 1080x1920 screen gives 1.7777 and takes this first band, so the pager is
            // 1920px minus the status bar, 104.5dp and 38dp.
            if (ratio > 0 && ratio <= 1.778) {
                height = ScreenUtils2.getScreenHeight(mInstance) - ScreenUtils2.getStatusBarHeight(mInstance) - ScreenUtils2.dp2px(mInstance, 54.5f) - ScreenUtils2.dp2px(mInstance, 50f);
                adjust = ScreenUtils2.dp2px(mInstance, 38f);
            } else if (ratio > 1.778 && ratio <= 2.0) {
                height = ScreenUtils2.getScreenHeight(mInstance) - ScreenUtils2.getStatusBarHeight(mInstance) - ScreenUtils2.dp2px(mInstance, 54.5f);
                adjust = ScreenUtils2.dp2px(mInstance, 20f);
            } else if (ratio > 2.0 && ratio <= 2.038) {
                height = ScreenUtils2.getScreenHeight(mInstance) - ScreenUtils2.getStatusBarHeight(mInstance) - ScreenUtils2.dp2px(mInstance, 54.5f) - ScreenUtils2.dp2px(mInstance, 50f);
                adjust = ScreenUtils2.dp2px(mInstance, 26f);
            } else if (ratio > 2.038 && ratio <= 2.098) {
                height = ScreenUtils2.getScreenHeight(mInstance) - ScreenUtils2.getStatusBarHeight(mInstance) - ScreenUtils2.dp2px(mInstance, 54.5f);
                adjust = ScreenUtils2.dp2px(mInstance, 50f);
            } else if (ratio > 2.098 && ratio <= 2.13) {
                height = ScreenUtils2.getScreenHeight(mInstance) - ScreenUtils2.getStatusBarHeight(mInstance) - ScreenUtils2.dp2px(mInstance, 54.5f) - ScreenUtils2.dp2px(mInstance, 50f);
                adjust = ScreenUtils2.dp2px(mInstance, 15f);
            } else {
                height = ScreenUtils2.getScreenHeight(mInstance) - ScreenUtils2.getStatusBarHeight(mInstance) - ScreenUtils2.dp2px(mInstance, 54.5f) - ScreenUtils2.dp2px(mInstance, 50f);
                adjust = ScreenUtils2.dp2px(mInstance, 35f);
            }
            // The pager gets a fixed height, a top margin of the header height plus 54.5dp, and a
            // CustomBehavior; these params replace whatever it had.
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height - adjust);
            params.setMargins(0, detailView.topLayout.getHeight() + ScreenUtils2.dp2px(mInstance, 54.5f), 0, 0);
            params.setBehavior(new CustomBehavior(mInstance));
            detailView.viewPager.setLayoutParams(params);
        });
    }

    /**
     * Copies title, time, body, counts, like state and images from detailData to the views; it
     * reads the field rather than a parameter, so getData must have stored the record first.
     */
    private void bindDetailViews() {
        detailView.titleText.setText(detailData.getTitle());
        detailView.timeText.setText(detailData.getTime());
        detailView.contentText.setText(detailData.getContentDetail());
        RelativeLayout leftLay = detailView.commentSubLayout.rightSubMsgRlay;
        if (leftLay != null) {
            if (leftLay.getChildCount() > 1) {
                // The comment badge shows "0" when the count is empty, and setCmTvPadding receives
                // the same text as the TextView.
                String pingNum = "0";
                if (!TextUtils.isEmpty(detailData.getCommentNum())) {
                    pingNum = detailData.getCommentNum();
                }
                RelativeLayout leftSubMsgRlay = (RelativeLayout) detailView.commentSubLayout.rightSubMsgRlay.getChildAt(1);
                ((TextView) leftSubMsgRlay.getChildAt(0)).setText(pingNum);
                detailView.commentSubLayout.setCmTvPadding((TextView) leftSubMsgRlay.getChildAt(0), pingNum);
            }
        }
        detailView.commentText.setText(getResources().getString(R.string.study_famous_class_comment) + " " + detailData.getCommentNum());
        RelativeLayout rightLay = detailView.commentSubLayout.rightSubLikeRlay;
        if (rightLay != null) {
            if (rightLay.getChildCount() > 1) {
                RelativeLayout rightSubLayout = (RelativeLayout) detailView.commentSubLayout.rightSubLikeRlay.getChildAt(1);
                ((TextView) rightSubLayout.getChildAt(0)).setText(detailData.getThumbUpNum());
                detailView.commentSubLayout.setCmTvPadding((TextView) rightSubLayout.getChildAt(0), detailData.getThumbUpNum());
            }
        }
        // Status "0" shows the unliked icon; any other value shows the liked one.
        if (TextUtils.equals("0", detailData.getThumbUpStatus())) {
            ((ImageView) detailView.commentSubLayout.rightSubLikeRlay.getChildAt(0)).setImageResource(R.mipmap.like_big_def_icon);
        } else {
            ((ImageView) detailView.commentSubLayout.rightSubLikeRlay.getChildAt(0)).setImageResource(R.mipmap.like_big_checked_icon);
        }
        //多图处理-图片列表
        if (detailData.getImgUrlList() != null && detailData.getImgUrlList().size() == 0) {
            // A non-null empty list hides the grid; a null list falls through and reaches the grid
            // branch below with no images.
            detailView.nineGridView.setVisibility(View.GONE);
        } else {
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            if (detailData.getImgUrlList() != null) {
                //最多展示9张图片
                if (detailData.getImgUrlList().size() > 9) {
                    for (int i = 0; i < 9; i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(detailData.getImgUrlList().get(i));
                        info.setBigImageUrl(detailData.getImgUrlList().get(i));
                        imageInfo.add(info);
                    }
                } else {
                    for (String imageStr : detailData.getImgUrlList()) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(imageStr);
                        info.setBigImageUrl(imageStr);
                        imageInfo.add(info);
                    }
                }
            }
            // A single image is shown in a separate ImageView sized from the width= and height=
            // values in its URL; two or more use the nine-grid view.
            if (imageInfo.size() == 1) {
                detailView.nineGridView.setVisibility(View.GONE);
                detailView.imageView.setVisibility(View.VISIBLE);
                String imageUrl = imageInfo.get(0).getThumbnailUrl();

                if (imageUrl.contains("width=") && imageUrl.contains("&height")) {
                    // 提取宽度和高度值
                    String widthStr = imageUrl.substring(imageUrl.indexOf("width=") + 6, imageUrl.indexOf("&height"));
                    String heightStr = imageUrl.substring(imageUrl.indexOf("&height=") + 8);
                    int width = CommonUtils.parseIntFloor(widthStr, 0);
                    int height = CommonUtils.parseIntFloor(heightStr, 0);
                    int maxImageSize = ScreenUtils2.getScreenWidth(mInstance) / 2;
                    int spacing = 16 * 2;
                    int itemSpacing = 5 * 2;
                    int extraSpacing = 8 * 2;
                    // Minimum side: on a 1080px-wide screen, maxImageSize is 540 and this is ((540
                    // - 32 + 10) - 16) / 3 = 167 in integer division.
                    int adjustedMaxImageSize = ((maxImageSize - spacing + itemSpacing) - extraSpacing) / 3;
                    int mWidth = 0, mHeight = 0;
                    // 判断长宽高关系
                    if (width > height) {
                        mHeight = height * maxImageSize / width;
                        mWidth = maxImageSize;
                    } else if (width == height) {
                        mHeight = maxImageSize; // 或者也可以设置为width，不过此时width和height是相等的
                        mWidth = maxImageSize;
                    } else {
                        mWidth = width * maxImageSize / height;
                        mHeight = maxImageSize;
                    }
                    // 不小于最小尺寸
                    mHeight = mHeight < adjustedMaxImageSize ? adjustedMaxImageSize : mHeight;
                    mWidth = mWidth < adjustedMaxImageSize ? adjustedMaxImageSize : mWidth;
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(mWidth, mHeight);
                    imageLayoutParams.topMargin = TrackingCodes.dpInPixels.get(6).intValue();
                    detailView.imageView.setLayoutParams(imageLayoutParams);
                } else {
                    // Without size parameters, the image gets a square of half the screen width.
                    int maxImageSize = ScreenUtils2.getScreenWidth(mInstance) / 2;
                    int mWidth = maxImageSize;
                    int mHeight = maxImageSize;
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(mWidth, mHeight);
                    imageLayoutParams.topMargin = TrackingCodes.dpInPixels.get(6).intValue();
                    detailView.imageView.setLayoutParams(imageLayoutParams);
                }
                GlideImageUtils.getInstance().loadImage(mInstance, imageInfo.get(0).getThumbnailUrl(), detailView.imageView);
                detailView.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ActivityStack.isFastClick()) return;
                        // The preview receives the cached saveQzImg string, the image list and
                        // start index 0; overridePendingTransition(0, 0) turns off the transition
                        // animation.
                        String saveQzImg = CacheStore.getString("saveQzImg");
                        Intent intent = new Intent(mInstance, ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("saveQzImg", saveQzImg);
                        bundle.putSerializable("IMAGE_INFO", imageInfo);
                        bundle.putInt("CURRENT_ITEM", 0);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                });
            } else {
                detailView.imageView.setVisibility(View.GONE);
                detailView.nineGridView.setVisibility(View.VISIBLE);
                // When CacheStore.isShowImage() is false, the grid is hidden and no adapter is
                // set.
                if (!CacheStore.isShowImage()) {
                    detailView.nineGridView.setVisibility(View.GONE);
                } else {
                    NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mInstance, imageInfo, CacheStore.getString("saveQzImg"));
                    detailView.nineGridView.setAdapter(adapter);
                }
            }
        }
    }

    /**
     * Sets the sort buttons from sortType ("0" newest, any other value hottest) and gives the
     * current tab's fragment the same value without reloading it.
     */
    private void applySortState() {
        if (sortType.equals("0")) { //最新
            detailView.setBtnShowState(0);
        } else {//最热
            detailView.setBtnShowState(1);
        }
        if (tabPosition == 0) {
            if (allCommentFragment != null) allCommentFragment.setSortType(sortType);
        }
        if (tabPosition == 1) {
            if (mineCommentFragment != null) mineCommentFragment.setSortType(sortType);
        }
    }

    /**
     * Reloads the detail record only; the comment lists keep their current pages.
     */
    @Override
    public void refresh() {
        getData();
    }
}
