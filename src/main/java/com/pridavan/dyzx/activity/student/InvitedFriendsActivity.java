/*
 * Shows the signed-in user's inviter and college summary above a paged, searchable list of friends
 * they invited, split into two tabs, and lets the user edit a memo name for each friend. The
 * search box, tabs and pull-to-refresh or load-more gestures only change shared state (pageNum,
 * searchKeyword, tabType) and then call getData. getData sends two independent encrypted POSTs:
 * one for the summary, rendered by bindInvitedInfo, and one for a page of friend rows, which
 * replaces the adapter data on page 1 and is appended otherwise. Tapping a row's memo opens an
 * input dialog whose text is tracked in pendingNickname; updateNameMemo posts it and patches only
 * the row at selectedPosition.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.InvitedFriendsAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.InvitedFriendsBean;
import com.pridavan.dyzx.bean.student.InvitedPersonBean;
import com.pridavan.dyzx.interfaces.DialogAddTextChangedListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.InviteAdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseErrorView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.InvitedFriendView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * Registered with ARouter under this path so other screens can open it by route string.
 */
@Route(path = "/activity/invitedfriend")
public class InvitedFriendsActivity extends BaseActivity implements InviteAdapterClickListener {

    /**
     * Root view created in getLayoutView; every widget used below (header, tabs, search box, list,
     * refresh layout) is reached through it.
     */
    private InvitedFriendView friendView;
    private InvitedFriendsAdapter adapter;
    /**
     * Last decoded friend-list response, overwritten by each successful list request.
     */
    private InvitedFriendsBean invitedFriendsData;
    /**
     * Adapter index of the row whose memo is being edited, read when the update succeeds to patch
     * that row in place.
     */
    private int selectedPosition;
    /**
     * 1-based page sent to the list endpoint. Refresh, search, clear and tab switches reset it to
     * 1, load-more increments it, and a failed list request decrements it again when above 1.
     */
    private int pageNum = 1;
    /**
     * Sent as nameOrPhone with every list request. It keeps its value until a search, clear or tab
     * switch changes it, so refresh and load-more reuse the current filter.
     */
    private String searchKeyword = "";
    /**
     * Kept so the save handler and onDestroy can dismiss the open memo dialog.
     */
    private Dialog inputDialog = null;
    /**
     * Memo text currently in the dialog. It is seeded with the existing memo, updated on every
     * edit and cleared after a successful save.
     */
    private String pendingNickname = "";
    /**
     * Either "1" or "2", sent as tabType. "1" goes with switchTab(true) and adapter mode 1; "2"
     * goes with switchTab(false) and mode 2.
     */
    private String tabType = "1";

    @Override
    public View getLayoutView() {
        // Stored in a field so the listeners and callbacks below can reach its widgets.
        friendView = new InvitedFriendView(mInstance);
        return friendView;
    }

    @Override
    public void initView() {
        setPageTitle(R.string.invite_mine_friends);
    }

    @Override
    public void initData() {
        // Header avatar comes from the cached user info, with the people image as placeholder.
        GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, CacheStore.getUserInfo().getHeadPortrait(), friendView.headImage, R.mipmap.people);
        // TextUtils.isEmpty treats null and "" alike, so the nickname is shown only when the real
        // name is missing or blank.
        if (TextUtils.isEmpty(CacheStore.getUserInfo().getRealName())) {
            friendView.nameText.setText(CacheStore.getUserInfo().getNickName());
        } else {
            friendView.nameText.setText(CacheStore.getUserInfo().getRealName());
        }

        adapter = new InvitedFriendsAdapter(this);
        // Empty-state view that the adapter shows when it holds no rows; it is given its own
        // image, text size, color and text before being attached.
        BaseErrorView view = new BaseErrorView(mInstance, 38);
        view.errImage.setImageResource(R.mipmap.invited_no);
        view.errText.setTextSize(14);
        view.errText.setTextColor(getResources().getColor(R.color.color_333333));
        view.errText.setText(getString(R.string.no_data_pr_text));
        adapter.setEmptyView(view);
        friendView.recyclerView.setAdapter(adapter);
        friendView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        // First load uses page 1, an empty keyword and tab "1".
        getData();
    }

    @Override
    public void initListeners() {
        friendView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 but keeps the current keyword and tab.
                pageNum = 1;
                getData();
            }
        });
        friendView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; the list failure handler steps it back, so the
                // same page is asked for again next time.
                pageNum++;
                getData();
            }
        });
        friendView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this fires for the Send or Search action, or for
                // any key event whose keycode is Enter.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    friendView.editText.requestFocus();
                    searchKeyword = friendView.editText.getText().toString();
                    pageNum = 1;
                    getData();
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });

        friendView.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to the GrowingIO auto-tracking SDK before handling it; the
                // other click handlers do the same.
                ViewClickInjector.viewOnClick(this, view);
                searchKeyword = friendView.editText.getText().toString();
                pageNum = 1;
                getData();
            }
        });

        friendView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Becoming empty, whether by typing or by the setText("") calls in the clear and
                // tab handlers, reloads page 1 with an empty keyword.
                if (TextUtils.isEmpty(s)) {
                    friendView.clearImage.setVisibility(View.GONE);
                    searchKeyword = friendView.editText.getText().toString();
                    pageNum = 1;
                    getData();
                } else {
                    // The clear icon is visible only while the box holds text.
                    friendView.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });

        friendView.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // No getData here: emptying the text triggers afterTextChanged, which does the
                // reload.
                searchKeyword = "";
                friendView.editText.setText("");
            }
        });

        friendView.tabMineContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Tapping the tab that is already active is ignored, so it causes no reload.
                if ("1".equals(tabType)) {
                    return;
                }
                tabType = "1";
                friendView.switchTab(true);
                pageNum = 1;
                searchKeyword = "";
                friendView.editText.setText("");
                // Keeps the adapter's mode in step with tabType before the new tab's rows arrive.
                adapter.setViewMode(1);
                getData();
            }
        });

        friendView.tabUnboundContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if ("2".equals(tabType)) {
                    return;
                }
                tabType = "2";
                friendView.switchTab(false);
                pageNum = 1;
                searchKeyword = "";
                friendView.editText.setText("");
                adapter.setViewMode(2);
                getData();
            }
        });
    }

    @Override
    public void onAdapterClick(String id, View view, String nameNote, int position) {
        // Only a click on a row's memo text opens the editor; any other view id reported by the
        // adapter is ignored.
        if (view.getId() == R.id.tv_mine_invited_friend_item_note) {
            selectedPosition = position;
            pendingNickname = nameNote;
            // Opens the input dialog prefilled with the current memo. The arguments after the
            // texts (a character pattern, two colors, -1, 6 and three flags) are interpreted by
            // DialogUtils. The returned dialog is kept so the save handler can close it.
            inputDialog = DialogUtils.showInputDialog(this, "修改昵称", "请输入昵称(1-6个字)", "*最多6个汉字、数字、字母", "取消", "保存", nameNote,
                    "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*()——+|{}【】‘；：”“'。，、？]",
                    getResources().getColor(R.color.color_999999), getResources().getColor(R.color.black), -1, 6, false, true,
                    false, new DialogClickListener() {
                        @Override
                        public void click(int dex, Dialog dialog) {
                            // Rapid repeated taps on a dialog button are dropped by
                            // ActivityStack.isFastClick.
                            if (ActivityStack.isFastClick()) return;
                            // An empty memo only shows a toast; the dialog stays open and nothing
                            // is sent.
                            if (TextUtils.isEmpty(pendingNickname)) {
                                ToastHelper.showToast("请先输入昵称");
                                return;
                            }
                            if (inputDialog != null) {
                                inputDialog.dismiss();
                            }
                            // The dialog is closed before the request, and the memo text and
                            // friend id are passed in directly.
                            updateNameMemo(pendingNickname, id);
                        }
                    }, new DialogAddTextChangedListener() {
                        @Override
                        public void afterTextChanged(String s) {
                            // Every edit copies the dialog text here, which is where the save
                            // handler reads it.
                            pendingNickname = s;
                        }
                    });
        }
    }

    /**
     * Posts the new memo for the friend id. On code 0 it updates the row at selectedPosition
     * locally instead of reloading the list; any other code shows the server message.
     */
    private void updateNameMemo(String s, String id) {
        // Any HTTP failure hides the loading indicator and shows the message; the dialog is
        // already closed by then.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("nameMemoInviter", s);
        params.put("id", id);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.updateMineInviteFriendsNameUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismissLoading();
                // The no-argument Handler binds to the calling thread's Looper, so the parse runs
                // after this callback returns, on that same thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            if (null != baseBean) {
                                if (baseBean.getCode() == 0) {
                                    // Patches the cached row with the memo that was sent and
                                    // redraws the list. For example, saving while selectedPosition
                                    // is 3 changes only the fourth row.
                                    adapter.getData().get(selectedPosition).setNameMemoInviter(s);
                                    adapter.notifyDataSetChanged();
                                    pendingNickname = "";
                                } else {
                                    ToastHelper.showToast(baseBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed; the row stays unchanged.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open memo dialog so it does not outlive the activity's window.
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }

    /**
     * Fills the summary header from the introduction response. It does nothing when the response
     * has no data object.
     */
    private void bindInvitedInfo(InvitedPersonBean item) {
        if (item.getData() != null) {
            InvitedPersonBean.DataBean invitedData = item.getData();
            // A referrer name selects the avatar-plus-HTML line. The font tag closes before the
            // ")", so only "name(phone" is colored.
            if (!TextUtils.isEmpty(invitedData.getReferrerName())) {
                GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, invitedData.getReferrerHeadPortrait(), friendView.invitedHeadImage, R.mipmap.people);
                String s = "<font  color= \"#8C312A\">" + invitedData.getReferrerName() + "(" + invitedData.getReferrerPhone() + "</font>" + ") 邀请了我";
                friendView.invitedNameText.setText(Html.fromHtml(s));
            } else {
                // Without a referrer, characters 8 to 12 of the string resource are colored (end
                // 13 is exclusive). The resource must be at least 13 characters or setSpan throws.
                SpannableString sp = new SpannableString(getResources().getString(R.string.invited_no_Invitee));
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_4e9fff)), 8, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                friendView.invitedNameText.setText(sp);
                // Tapping this line opens the invite-code route with the user's referrer invite
                // code and sourceTag "1".
                friendView.invitedNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewClickInjector.viewOnClick(this, v);
                        Bundle bundle = new Bundle();
                        bundle.putString("inviteCode", userInfo.getReferrerInviteCode());
                        bundle.putString("sourceTag", "1");
                        RouteNavigator.navigate(mInstance, "0", "/activity/invitecode", bundle, "0");
                    }
                });
            }
            // Unlike the referrer line, here the whole "name(phone)" text sits inside the colored
            // font tag.
            if (!TextUtils.isEmpty(item.getData().getBelongBranchCollegeName())) {
                String s = "我在<font  color= \"#8C312A\">" + item.getData().getBelongBranchCollegeName() + "(" + invitedData.getBelongBranchCollegePhone() + ")" + "</font>";
                friendView.departmentText.setText(Html.fromHtml(s));
            } else {
                friendView.departmentText.setText(R.string.invited_no_college);
            }
            friendView.totalInviteCountText.setText(invitedData.getTotalInviteStudentCount());
            friendView.boundCountText.setText(invitedData.getCurrentBoundStudentCount());
            friendView.unboundCountText.setText(invitedData.getUnboundStudentCount());
            // The search box is hidden when the total invite count equals the string "0".
            if ("0".equals(invitedData.getTotalInviteStudentCount())) {
                friendView.searchLayout.setVisibility(View.GONE);
            } else {
                friendView.searchLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载邀请人信息和邀请的好友列表
     */
    private void getData() {
        // The two requests run independently and share one loading indicator. The summary success
        // path never dismisses it; the summary failure path and both list callbacks do.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.myIntroductionUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                Log.i("dev", "MY_INTRO_DUCTION onSuccess: " + result);
                try {
                    Gson gson = new Gson();
                    InvitedPersonBean bean = gson.fromJson(result, InvitedPersonBean.class);
                    // The summary is bound only when the code is 0; other codes and parse errors
                    // leave the header unchanged.
                    if (bean.getCode() == 0) {
                        bindInvitedInfo(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        HashMap<String, Object> listParams = new HashMap<>();
        listParams.put("nameOrPhone", searchKeyword);
        listParams.put("pageNum", pageNum);
        // Page size is fixed at 15, and the end-of-list check below uses the same number.
        listParams.put("pageSize", 15);
        listParams.put("tabType", tabType);
        ApiRequest listRequest = ApiRequest.newInstance(mInstance);
        listRequest.setUrl(ApiUrls.getMineInviteFriendsUrl);
        listRequest.postEncrypted(listParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                // Rolls back the load-more increment so the next attempt asks for the same page;
                // page 1 is never taken below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Both are called because the failed request may have come from a refresh or from
                // a load-more gesture.
                friendView.finishRefresh();
                friendView.finishLoadMore();
                ToastHelper.showToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                friendView.finishRefresh();
                friendView.finishLoadMore();
                Log.i("dev", "MINE_INVITE_FRIENDS onSuccess: " + result);
                LoadingUtils.dismissLoading();
                try {
                    Gson gson = new Gson();
                    invitedFriendsData = gson.fromJson(result, InvitedFriendsBean.class);
                    // Page 1 clears the list and resets no-more-data and the classic footer before
                    // the response code is checked. A failed first page therefore leaves the empty
                    // view showing.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<InvitedFriendsBean.DataBean.RowsBean>());
                        friendView.setNoMoreData(false);
                        friendView.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (invitedFriendsData.getCode() == 0) {
                        if (null != invitedFriendsData && null != invitedFriendsData.getData() && null != invitedFriendsData.getData().getRows()) {
                            List<InvitedFriendsBean.DataBean.RowsBean> list = invitedFriendsData.getData().getRows();
                            if (pageNum == 1) {
                                // Page 1 replaces the data; later pages append to it.
                                adapter.setNewInstance(list);
                            } else {
                                adapter.addData(list);
                            }
                            // A short page marks the end. With 32 friends, pages 1 to 3 return 15,
                            // 15 and 2 rows, and the third stops further loading and switches to
                            // the home footer.
                            if (list.size() < 15) {
                                friendView.setNoMoreData(true);
                                friendView.finishLoadMoreWithNoMoreData();
                                friendView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else if (pageNum > 1) {
                            friendView.setNoMoreData(true);
                            friendView.finishLoadMoreWithNoMoreData();
                            friendView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // A non-zero code shows the server message and keeps the rows already
                        // loaded.
                        ToastHelper.showToast(invitedFriendsData.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Restarts from page 1 with the current keyword and tab.
        pageNum = 1;
        LoadingUtils.showLoading(mInstance);
        getData();
    }
}
