package www.yishanxiang.ui.activity.team;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PartnerList;
import www.yishanxiang.model.TeamBasicInfo;
import www.yishanxiang.model.TeamInviterList;
import www.yishanxiang.model.TeamInviterRoot;
import www.yishanxiang.model.TeamPartnerRoot;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.cell.SearchToolView;
import www.yishanxiang.ui.cell.accountInfo.EditeDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.ShadowHelper;
import www.yishanxiang.ui.component.TeamInviterCurView;
import www.yishanxiang.ui.component.TeamManagerHeader;
import www.yishanxiang.ui.component.TeamPartnerCurView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class TeamManagerActivity extends BaseActivity implements TeamManagerView, OnLoadMoreListener, OnRefreshListener {

    //==========================define widget==============================
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Filled from the basic-info result in setData; its avatar click opens the personal homepage
     * with no bundle.
     */
    private TeamManagerHeader header;
    /**
     * Tab labels; setFocus on each switches its highlight, and the tab listeners keep exactly one
     * focused.
     */
    private MyItem inviterItem, partnerItem;
    private TeamInviterCurView inviterCurView;
    private TeamPartnerCurView partnerCurView;
    private TextView searchButton;
    private EditeDialog editDialog;

    //==========================define prament==============================
    private TeamBasicInfo basicInfo;
    /**
     * Holds the last inviter page received. modify walks this object by saved indexes to patch a
     * name, so it must match what inviterCurView is showing.
     */
    private TeamInviterRoot inviterRoot;
    private TeamPartnerRoot partnerRoot;
    private TeamManagerPresenter presenter;
    private Context activity;
    /**
     * One-based page counters, one per list: reset to 1 by search, cancel and refresh, raised by
     * load more, and lowered again when a load more fails.
     */
    private int inviterPage = 1;
    private int partnerPage = 1;
    /**
     * Both hold "inviter" or "partner". currentTab picks the list for search and load more,
     * refreshTab the list for pull-to-refresh; the tab listeners always set them together.
     */
    private String currentTab = "inviter";
    /**
     * Empty means unfiltered. The key is kept between requests, so refresh and load more stay
     * filtered until cancel clears it.
     */
    private String searchKey = "";
    private String refreshTab = "inviter";
    /**
     * Remark text and the team, day and inviter indexes are saved when the edit dialog is used,
     * and modify reads them when the result code arrives.
     */
    private String remark;
    private int remarkTeamIndex, remarkDayIndex, remarkInviterIndex;

    private boolean loadingMore;

    @Override
    public View createView() {
        activity = this;
        // The inflated layout supplies both the swipe container and the scroll view with id
        // swipe_target that it drives.
        FrameLayout rootLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout, null);
        swipeToLoadLayout = (SwipeToLoadLayout) rootLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        actionBarView.setBackGraound(0xffffffff);
        actionBarView.showDivLine(false);

        CusScrollView listView = (CusScrollView) rootLayout.findViewById(R.id.swipe_target);
        listView.setFocusableInTouchMode(true);
        listView.setFillViewport(true);
        LinearLayout layout = new LinearLayout(this);
        // All page content goes into this single vertical column inside the scroll view.
        listView.addView(layout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        header = new TeamManagerHeader(this);
        header.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(20), AndroidUtilities.dp(10), AndroidUtilities.dp(15));
        ShadowHelper.setShadowDrawable(header, Color.parseColor("#FFFFFF"), AndroidUtilities.px(5), Color.parseColor("#33000000"), AndroidUtilities.px(5), 0, 0);
        layout.addView(header, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 15f, 20f, 15f, 15f));
        header.setOnAvatarClcikListener(new TeamManagerHeader.AvatarClcikListener() {
            @Override
            public void avatar() {
                startPage(new PersonalHomepageActivity());
            }
        });

        // White rounded container that holds the row of two equal-width tabs.
        LinearLayout linearLayout = new LinearLayout(activity);
        AndroidUtilities.setCornerBackground(linearLayout, 3, 3, 3, 3, 0xffffffff);
        layout.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        LinearLayout item = new LinearLayout(activity);
        linearLayout.addView(item, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        item.setOrientation(LinearLayout.HORIZONTAL);

        // The inviter tab starts focused, matching the defaults of currentTab and refreshTab and
        // the initially visible inviterCurView.
        inviterItem = new MyItem(activity, "我邀请的人", R.mipmap.income_analysis);
        inviterItem.setFocus(true);
        item.addView(inviterItem, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        inviterItem.setOnClickListener(inviterTabListener);

        partnerItem = new MyItem(activity, "我的合作伙伴", R.mipmap.income_team);
        partnerItem.setFocus(false);
        item.addView(partnerItem, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        partnerItem.setOnClickListener(partnerTabListener);

        // 搜索框
        final FrameLayout searchTool = new FrameLayout(activity);
        AndroidUtilities.setCornerBackground(searchTool, AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), 0xfff2f2f2);
        layout.addView(searchTool, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10f, 15f, 10f, 0f));

        //主体是搜索框
        final SearchToolView searchToolView = new SearchToolView(activity);
        AndroidUtilities.setCornerBackground(searchToolView, AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), 0xfff2f2f2);
        searchToolView.getEditText().setHint("输入姓名或手机号码");
        searchToolView.setBackGDColor(0xfff2f2f2);
        // The 50 right margin leaves room for the search button, which sits at the right of the
        // same FrameLayout.
        searchTool.addView(searchToolView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT, 12.0f, 0f, 50f, 0f));

        searchButton = new TextView(activity);
        searchButton.setText("搜索");
        searchButton.setTextColor(Color.BLACK);
        searchButton.setTextSize(15);
        searchButton.setTypeface(AppFonts.textTypeface);
        searchTool.addView(searchButton, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0.0f, 0.0f, 15.0f, 0.0f));

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button searches only when the trimmed text is non-empty; the keyboard is
                // hidden either way. Only the current tab's list is re-queried, so the other list
                // keeps results for its previous key.
                String key = searchToolView.getEditText().getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    searchKey = key;
                    if (currentTab.equals("inviter")) {
                        // Resetting to page 1 makes a new key start from the first page instead of
                        // continuing the old paging.
                        inviterPage = 1;
                        presenter.teamInviter(searchKey, inviterPage);
                    } else if (currentTab.equals("partner")) {
                        partnerPage = 1;
                        presenter.teamParent(searchKey, partnerPage);
                    }
                    loadingMore = false;
                }
                AndroidUtilities.hideKeyboard(searchToolView.getEditText());
            }
        });

        searchToolView.setOnSearchListener(new SearchToolView.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                // Unlike the button, this path does not check for an empty key, so an empty submit
                // reloads page 1 unfiltered.
                searchKey = key;
                if (currentTab.equals("inviter")) {
                    inviterPage = 1;
                    presenter.teamInviter(searchKey, inviterPage);
                } else if (currentTab.equals("partner")) {
                    partnerPage = 1;
                    presenter.teamParent(searchKey, partnerPage);
                }
                loadingMore = false;
                AndroidUtilities.hideKeyboard(searchToolView.getEditText());
            }

            @Override
            public void onChange(String key) {
                // Black when there is text and grey when empty, matching the button's rule that an
                // empty key does nothing.
                if (!TextUtils.isEmpty(key)) {
                    searchButton.setTextColor(0xff000000);
                } else {
                    searchButton.setTextColor(0xffb3b3b3);
                }
            }

            @Override
            public void onCancle() {
                // Cancel clears the key and reloads page 1 of the current tab without a filter.
                searchKey = "";
                loadingMore = false;
                if (currentTab.equals("inviter")) {
                    inviterPage = 1;
                    presenter.teamInviter(searchKey, inviterPage);
                } else if (currentTab.equals("partner")) {
                    partnerPage = 1;
                    presenter.teamParent(searchKey, partnerPage);
                }
                AndroidUtilities.hideKeyboard(searchToolView.getEditText());
            }
        });

        FrameLayout listTool = new FrameLayout(activity);
        layout.addView(listTool, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // Both list views share one FrameLayout and the tab listeners keep exactly one visible;
        // the partner list starts hidden.
        partnerCurView = new TeamPartnerCurView(activity);
        partnerCurView.setVisibility(View.GONE);
        listTool.addView(partnerCurView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.NO_GRAVITY, 15.0f, 10f, 15f, 30f));

        inviterCurView = new TeamInviterCurView(activity);
        inviterCurView.setVisibility(View.VISIBLE);
        listTool.addView(inviterCurView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.NO_GRAVITY, 15.0f, 10f, 15f, 30f));

        // Both lists are requested at page 1 unfiltered right away, so switching tabs shows data
        // without another request.
        presenter = new TeamManagerPresenter(this, null);
        presenter.teamInviter("", inviterPage);
        presenter.teamParent("", partnerPage);

        inviterCurView.setOnModifyInviterNameListener(new TeamInviterCurView.ModifyInviterNameListener() {
            @Override
            public void modify(final int userNo, int position, int day, int team) {
                remarkInviterIndex = position;
                remarkDayIndex = day;
                remarkTeamIndex = team;
                if (editDialog == null) {
                    editDialog = new EditeDialog(TeamManagerActivity.this);
                }
                editDialog.setTipText("修改备注");
                editDialog.setDescView("请输入您的备注(12个汉字修改)");
                // Caps the remark at 12 characters. Filters and listener are set again on every
                // open because the dialog instance is reused.
                editDialog.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                // A new listener on each open captures the userNo of the row just tapped.
                editDialog.setOnComfirmDialogListener(new EditeDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick(String remark) {
                        TeamManagerActivity.this.remark = remark;
                        showLoading("修改备注中");
                        presenter.updateUserRemark(userNo, remark);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                editDialog.show();
            }

            @Override
            public void avatarClcik(int userNo) {
                Bundle bundle = new Bundle();
                bundle.putInt("userNo", userNo);
                startPage(new PersonalHomepageActivity(), bundle);
            }
        });

        partnerCurView.setOnAvatarPartnerListencer(new TeamPartnerCurView.AvatarPartnerListencer() {
            @Override
            public void avatarClick(PartnerList partnerList) {
                // The partner's inviter user number arrives as a String; if parsing fails the
                // exception is swallowed and no page opens.
                try {
                    int userNo = Integer.valueOf(partnerList.getInviterUserNo());
                    Bundle bundle = new Bundle();
                    bundle.putInt("userNo", userNo);
                    startPage(new PersonalHomepageActivity(), bundle);
                } catch (Exception e) {
                }
            }
        });
        return rootLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        // Basic info is loaded here rather than in createView; the loading pager stays until
        // setData or onError removes it.
        presenter.basicInfo();
        showDefaultPager(DefaultType.LOADING);
    }

    @Override
    public void setData(Object object) {
        // The cast assumes the result object is a TeamBasicInfo; a null result shows the no-data
        // pager instead of filling the header.
        basicInfo = (TeamBasicInfo) object;
        dissDefaultPager();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (basicInfo != null) {
            header.setInfo(basicInfo);
        } else {
            showDefaultPager(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onError(int action) {
        dissDefaultPager();
        // Action 1 and any action of 500 or more show the network-error pager; other actions go to
        // handlerError.
        if (action == 1 || action >= 500) {
            showDefaultPager(DefaultType.NETERROR);
        } else {
            handlerError(action);
        }
    }

    @Override
    public void partnerData(TeamPartnerRoot data) {
        partnerRoot = data;
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (partnerRoot != null) {
            // The list is set only when rows is positive and the list is non-null. The boolean
            // passed to setdata tells it whether this result came from a load more.
            if (partnerRoot.getRows() > 0 && partnerRoot.getTeamPartnerList() != null) {
                // 加载列表
                if (swipeToLoadLayout.isLoadingMore()) {
                    partnerCurView.setdata(partnerRoot.getTeamPartnerList(), true);
                    return;
                }
                partnerCurView.setdata(partnerRoot.getTeamPartnerList(), false);
            } else {
                swipeToLoadLayout.setRefreshEnabled(false);
            }
            // Refresh follows the row count: rows 0 disables pull-to-refresh, rows 5 enables it.
            swipeToLoadLayout.setRefreshEnabled(partnerRoot.getRows() == 0 ? false : true);
        }

    }

    @Override
    public void partnerError(int action) {
        // A failed load more rolls the counter back, so page 3 failing leaves 2 and the next load
        // more asks for 3 again. The > 1 guard keeps the counter at least 1.
        if (swipeToLoadLayout.isLoadingMore() && partnerPage > 1) {
            partnerPage--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        showToast("请求失败");
    }

    @Override
    public void inviterData(TeamInviterRoot data) {
        inviterRoot = data;
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (inviterRoot != null) {
            // Three outcomes: positive rows with a non-empty list hide the empty state and show
            // the data. Positive rows with an empty list, outside load more, show the empty state
            // and disable both refresh and load more. Otherwise the list is passed on as a fresh
            // (non-appending) set.
            if (inviterRoot.getRows() > 0 && inviterRoot.getTeamInviterList() != null) {
                if (inviterRoot.getTeamInviterList() != null && inviterRoot.getTeamInviterList().size() > 0) {
                    inviterCurView.dissmiss();
                    // 加载列表
                    if (swipeToLoadLayout.isLoadingMore()) {
                        inviterCurView.setdata(inviterRoot.getTeamInviterList(), true);
                    } else {
                        inviterCurView.setdata(inviterRoot.getTeamInviterList(), false);
                    }
                } else {
                    if (!swipeToLoadLayout.isLoadingMore()) {
                        inviterCurView.dataIsEmpty();
                        swipeToLoadLayout.setRefreshEnabled(false);
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                }
            } else {
                // Rows of zero or less still hand the list, which may be null, to the view as a
                // replacement.
                inviterCurView.setdata(inviterRoot.getTeamInviterList(), false);
            }

        }
    }

    @Override
    public void nviterError(int action) {
        // Same rollback as partnerError, applied to the inviter page counter.
        if (swipeToLoadLayout.isLoadingMore() && inviterPage > 1) {
            inviterPage--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        showToast("请求失败");
    }

    @Override
    public void modify(int code) {
        dissLoading();
        // Only code 2000 patches the name locally. The saved indexes are relative to inviterRoot,
        // so a page arriving between opening the dialog and this callback changes which entry they
        // reach.
        if (code == 2000) {
            TeamInviterList teamInviterList = inviterRoot.getTeamInviterList().get(remarkTeamIndex);
            teamInviterList.getDayList().get(remarkDayIndex).getInviterList().get(remarkInviterIndex).setUserName(remark);

            // The view re-renders names from the patched root instead of issuing a new request.
            inviterCurView.updateName(inviterRoot);
        } else {
            ((BaseActivity) activity).showToast("修改失败,请重试");
        }
    }

    @Override
    public String getActionBarTitle() {
        // Title shown in the action bar for this screen.
        return "团队管理";
    }

    @Override
    public void onRefresh() {
        // Refresh always reloads the header, but only the refreshTab list is reloaded, at page 1
        // with the current searchKey.
        presenter.basicInfo();
        if (refreshTab.equals("inviter")) {
            inviterPage = 1;
            presenter.teamInviter(searchKey, inviterPage);
        } else if (refreshTab.equals("partner")) {
            partnerPage = 1;
            presenter.teamParent(searchKey, partnerPage);
        }
    }

    @Override
    public void onLoadMore() {
        if (currentTab.equals("inviter")) {
            // The counter is raised before the request, so from page 1 the next call asks for page
            // 2.
            inviterPage++;
            presenter.teamInviter(searchKey, inviterPage);
        } else if (currentTab.equals("partner")) {
            partnerPage++;
            presenter.teamParent(searchKey, partnerPage);
        }
        loadingMore = true;
    }

    /**
     * Tab label with an orange underline bar; setFocus restyles the label and the bar colour.
     */
    public class MyItem extends LinearLayout {
        private final TextView pertitle;
        private final GradientDrawable drawable;
        private final View imageView;

        /**
         * string is the label text. drableId is accepted but not applied to any view here.
         */
        public MyItem(Context context, String string, int drableId) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);

            pertitle = new TextView(context);
            pertitle.setTextColor(0xff49596e);
            pertitle.setTextSize(18);
            pertitle.setText(string);
            addView(pertitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 15));

            drawable = new GradientDrawable();
            drawable.setColor(0xffff8700);
            drawable.setCornerRadius(1);
            drawable.setSize(AndroidUtilities.dp(13), AndroidUtilities.dp(3));
            drawable.setShape(GradientDrawable.RECTANGLE);

            imageView = new View(context);
            imageView.setBackground(drawable);
            // The bar is always laid out, so unfocused tabs keep the same height and only the
            // colour changes.
            addView(imageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 3, Gravity.CENTER_HORIZONTAL));
        }

        /**
         * Focused is 18 size orange text with an orange bar. Unfocused is 15 size grey text with a
         * fully transparent bar.
         */
        public void setFocus(boolean isfoucus) {
            if (isfoucus) {
                pertitle.setTextSize(18);
                pertitle.setTextColor(0xffff8700);
                drawable.setColor(0xffff8700);
            } else {
                pertitle.setTextSize(15);
                pertitle.setTextColor(0xffb3b3b3);
                drawable.setColor(0x00000000);
            }
        }
    }

    //==========================define event==============================
    private View.OnClickListener inviterTabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            inviterItem.setFocus(true);
            partnerItem.setFocus(false);
            inviterCurView.setVisibility(View.VISIBLE);
            partnerCurView.setVisibility(View.GONE);
            currentTab = "inviter";
            refreshTab = "inviter";
        }
    };

    /**
     * Mirror of the inviter listener with the roles reversed.
     */
    private View.OnClickListener partnerTabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            inviterItem.setFocus(false);
            partnerItem.setFocus(true);
            partnerCurView.setVisibility(View.VISIBLE);
            inviterCurView.setVisibility(View.GONE);
            currentTab = "partner";
            refreshTab = "partner";
        }
    };

}
