/*
 * Shows the members of a family-and-friends group in a paged, searchable list, and lets the user
 * rename a member's family title or quit the group. initData fills the list at once with rows
 * parsed from an embedded JSON literal, flagged so the adapter shows them as loading, then asks
 * the presenter for page 1. The presenter answers through getMemberListData, editFriendMemoData,
 * qurtFriendshipGroupData or rspDataError. The fields page and keyword are shared by every load:
 * refresh, search and clearing the box reset page to 1, load-more increments it, and a failed
 * later page decrements it again.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.familyfar.FriendsAndRelativesListItemAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.MemberListBean;
import com.pridavan.dyzx.event.student.FriendsListEvent;
import com.pridavan.dyzx.interfaces.DialogAddTextChangedListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IFarAllListItemClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFriendsAndRelativesListView;
import com.pridavan.dyzx.presenter.FriendsAndRelativesListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.familyfar.FriendsAndRelativesListView;
import com.pridavan.dyzx.view.student.familyfar.FriendsAndRelativesTopView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Description: 亲友团列表
 */
@Route(path = "/activity/friendsandre")
public class FriendsAndRelativesListActivity extends BaseActivity implements
        IFriendsAndRelativesListView, IFarAllListItemClickListener {

    private UserInfoBean userInfo;
    private FriendsAndRelativesTopView topView;
    private FriendsAndRelativesListView listView;
    /**
     * Created once in getLayoutView and wired back to this activity; each request method sends
     * nothing while it is still null.
     */
    private FriendsAndRelativesListPresenter presenter;

    private FriendsAndRelativesListItemAdapter adapter;
    public BaseNoDataView emptyView;

    /**
     * Last data block received, or the embedded one before the first reply; its placeholder flag
     * drives adapter.setLoading and its total bounds load-more.
     */
    private MemberListBean.DataBean memberData;
    /**
     * Rows shown by the adapter: replaced on page 1 and extended by appendRows on later pages.
     */
    private List<MemberListBean.DataBean.RowBeans> rows=new ArrayList<>();

    /**
     * One-based page of the most recent request.
     */
    private int page = 1;
    /**
     * Trimmed search text, updated on every edit of the search box; empty means no filter.
     */
    private String keyword = "";
    /**
     * Latest text typed in the edit-memo dialog, read when its confirm callback fires.
     */
    private String memo = "";

    /**
     * @param groupId groupId
     * @param studentId studentId
     * @param memo memo
     */
    private void editFriendMemo(String groupId, String studentId, String memo) {
        // Shows the loading indicator before the request; editFriendMemoData or rspDataError
        // dismisses it.
        if (presenter != null) {
            LoadingUtils.show(mInstance);
            presenter.editFriendMemo(groupId, studentId, memo);
        }
    }

    /**
     * @param page page
     * @param keyword keyword
     */
    private void loadMemberList(int page, String keyword) {
        // The reply arrives in getMemberListData or rspDataError, and both dismiss the loading
        // indicator.
        if (presenter != null) {
            LoadingUtils.show(mInstance);
            presenter.getMemberList(page, keyword);
        }
    }

    /**
     * 退出亲友团
     */
    private void quitFriendshipGroup() {
        // The result comes back in qurtFriendshipGroupData.
        if (presenter != null) {
            LoadingUtils.show(mInstance);
            presenter.qurtFriendshipGroup();
        }
    }

    /**
     * 设置数据
     */
    private void setupAdapter() {
        // Does nothing before getLayoutView has built the list view; otherwise it builds a new
        // adapter on each call.
        if (listView == null) {
            return;
        }
        adapter = new FriendsAndRelativesListItemAdapter(this);
        // The loading state follows the placeholder flag on memberData.
        adapter.setLoading(memberData.isPlacehData());
        adapter.addData(rows);
        // The top view holding the search box is added as the adapter header.
        adapter.addHeaderView(topView);
        listView.recyclerView.setAdapter(adapter);
    }

    /**
     * 编辑备注
     *
     * @param row 数据
     */
    private void showEditMemoDialog(MemberListBean.DataBean.RowBeans row) {

        // Typed text reaches the memo field through the text-changed listener, not through the
        // dialog, so the confirm callback reads that field.
        DialogUtils.showLimitedEditDialog(mInstance,
                "修改家庭称呼",
                "比如大姑、小姨",
                "取消",
                "修改",
                null,
                null,
                getResources().getColor(R.color.color_999999),
                getResources().getColor(R.color.white),
                R.drawable.shape_round_f6f8fa_4,
                -1,
                new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        // An empty memo keeps the dialog open and shows a toast; otherwise the
                        // request is sent and the dialog is closed.
                        if (TextUtils.isEmpty(memo)) {
                            ToastHelper.showTipToast("请先输入称呼");
                            return;
                        }
                        editFriendMemo(row.getFriendshipGroupId(), row.getStudentId(), memo);
                        dialog.dismiss();
                    }
                }, new DialogAddTextChangedListener() {
                    @Override
                    public void afterTextChanged(String text) {
                        memo = text;
                    }
                });

    }

    /**
     * 展示成员列表
     *
     * @param list list
     */

    private void showMembers(List<MemberListBean.DataBean.RowBeans> list) {
        // Non-empty rows replace the adapter list and carry over the loading flag. An empty or
        // null list on page 1 swaps in the empty footer and turns off load-more; on a later page
        // it only shows a toast.
        if (adapter != null && list != null && list.size() > 0) {
            adapter.setLoading(memberData.isPlacehData());
            adapter.setList(list);
        } else {
            if (page == 1) {
                if (TextUtils.isEmpty(keyword)) {

                }
                adapter.addFooterView(emptyView);
                adapter.setList(new ArrayList<>());
                listView.refreshLayout.setEnableAutoLoadMore(false);
                listView.refreshLayout.setEnableLoadMore(false);
            } else {
                ToastHelper.showTipToast("暂无相关内容哦~");
            }
        }
    }

    /**
     * 数据代入
     */
    private void getData() {

        // Runs only while nothing has been loaded, so the embedded rows are parsed and the adapter
        // is built only while memberData is null; the request below runs on every call.
        if (memberData == null) {
            String json = "{'code':0,'msg':null,'data':{'total':2,'rows':[{'searchValue':null,'createBy':" +
                    "'505','createTime':'2022-02-22 18:06:49','updateBy':'505','updateTime':null,'remark':" +
                    "null,'params':{},'id':'22f81c39dce94874bbd5824258cb76cb','friendshipGroupId':'6b2f33fa" +
                    "403543298286691b74db3766','inviteStudentId':'bede19a611fe439194322880f74b0029','studentId':" +
                    "'bede19a611fe439194322880f74b0029','delFlag':'0','friendMemo':'我','studentName':'李明','nickName':'李明','headPortrait':" +
                    "'https://file-cdn.example/group1/M00/00/1E/rBQAAmILQCOAHYDeADXS1KoGLoA387.png'}," +
                    "{'searchValue':null,'createBy':'505','createTime':'2022-02-22 18:06:49','updateBy':'505','updateTime':null," +
                    "'remark':null,'params':{},'id':'c4d46a1c20334528917abd46c6257ab7','friendshipGroupId':'6b2f33fa403543298286691b74" +
                    "db3766','inviteStudentId':'bede19a611fe439194322880f74b0029','studentId':'03d7952a09f541bb9170d6bd8c9c516e','delFlag':'0'," +
                    "'friendMemo':'大哥','studentName':'小华','nickName':'王小华',"+
                    "'headPortrait':'https://file-cdn.example/group1/M00/00/12/rBQAAmHH8ziAIrAjAAAVwr6-nZ0686.jpg'}," +
                    "{'searchValue':null,'createBy':'505','createTime':'2022-02-22 18:06:49','updateBy':'505','updateTime':null,'remark':null," +
                    "'params':{},'id':'c4d46a1c20334528917abd46c6257ab7','friendshipGroupId':'6b2f33fa403543298286691b74db3766','inviteStudentId':" +
                    "'bede19a611fe439194322880f74b0029','studentId':'03d7952a09f541bb9170d6bd8c9c516e','delFlag':'0','friendMemo':'大哥','studentName':'小华',"+
                    "'nickName':'王小华',"+
                    "'headPortrait':'https://file-cdn.example/group1/M00/00/12/rBQAAmHH8ziAIrAjAAAVwr6-nZ0686.jpg'}," +
                    "{'searchValue':null,'createBy':'505','createTime':'2022-02-22 18:06:49','updateBy':'505','updateTime':null,'remark':null," +
                    "'params':{},'id':'c4d46a1c20334528917abd46c6257ab7','friendshipGroupId':'6b2f33fa403543298286691b74db3766','inviteStudentId':" +
                    "'bede19a611fe439194322880f74b0029','studentId':'03d7952a09f541bb9170d6bd8c9c516e','delFlag':'0','friendMemo':'大哥','studentName':'小华',"+
                    "'nickName':'王小华',"+
                    "'headPortrait':'https://file-cdn.example/group1/M00/00/12/rBQAAmHH8ziAIrAjAAAVwr6-nZ0686.jpg'}]}}";

            // Gson reads the single-quoted JSON; the parsed block is flagged with
            // setPlacehData(true), so the adapter shows these rows in its loading state until a
            // server reply replaces them.
            MemberListBean bean = new Gson().fromJson(json, MemberListBean.class);
            if (bean != null && bean.getData() != null) {
                bean.getData().setPlacehData(true);
                memberData = bean.getData();
                rows = bean.getData().getRows();
            }
            setupAdapter();
        }
        // Requests the current page with the current keyword, which on first entry is page 1 with
        // no filter.
        loadMemberList(page, keyword);
    }

    /**
     * 拼接数据
     *
     * @param dataBean
     */
    private void appendRows(MemberListBean.DataBean dataBean) {
        // Adds each row of a later page to the end of rows; does nothing when the block, its rows
        // or memberData is null.
        if (dataBean != null && dataBean.getRows() != null && memberData != null) {
            for (MemberListBean.DataBean.RowBeans row : dataBean.getRows()) {
                rows.add(row);
            }
        }
    }

    @Override
    public void editFriendMemoData(String groupId, String studentId, String memo, BaseBean bean) {
        LoadingUtils.dismiss();
        // On success the list is reloaded at the current page and keyword, and a FriendsListEvent
        // carrying the group, student and new memo is posted over EventBus. The server message is
        // toasted in both cases.
        if (bean.getCode() == 0) {
            ToastHelper.showTipToast(bean.getMsg());
            loadMemberList(page, keyword);

            EventBus.getDefault().post(new FriendsListEvent(true, groupId, "setfriendMemo", studentId, memo));
        } else {
            ToastHelper.showTipToast(bean.getMsg());
        }
    }

    @Override
    public View getLayoutView() {
        // Builds the list view, the top view later used as the adapter header, the presenter and
        // the empty view; the list view is returned as the content view.
        listView = new FriendsAndRelativesListView(mInstance);
        topView = new FriendsAndRelativesTopView(mInstance);

        // The null check keeps a single presenter if this method runs again.
        if (presenter == null) {
            presenter = new FriendsAndRelativesListPresenter(mInstance);
            presenter.setView(this);
        }

        emptyView = new BaseNoDataView(mInstance);
        emptyView.setBgColor(R.color.white);

        return listView;
    }

    @Override
    public void getMemberListData(MemberListBean bean) {
        LoadingUtils.dismiss();
        // Load-more is turned back on for every reply; the empty branches below turn it off again.
        listView.refreshLayout.setEnableAutoLoadMore(true);
        listView.refreshLayout.setEnableLoadMore(true);
        if (bean != null && bean.getData() != null && bean.getCode() == 0) {
            // Real data removes the empty footer and clears the placeholder flag.
            adapter.removeFooterView(emptyView);
            bean.getData().setPlacehData(false);
            memberData = bean.getData();
            // Example: page 2 appends its rows to the list from page 1, while page 1 replaces the
            // list outright.
            if (page > 1) {
                appendRows(memberData);
            } else {
                rows = bean.getData().getRows();
            }
            showMembers(rows);
        } else {
            // A null bean keeps the default message; otherwise the server message is used.
            String msg = "暂无相关内容哦~";
            if (bean != null) {
                msg = bean.getMsg();
            }
            if (page == 1) {
                if (TextUtils.isEmpty(keyword)) {

                }
                // Removing the footer before adding it keeps a single empty footer when this
                // branch runs more than once.
                adapter.removeFooterView(emptyView);
                adapter.addFooterView(emptyView);
                adapter.setList(new ArrayList<>());
                listView.refreshLayout.setEnableAutoLoadMore(false);
                listView.refreshLayout.setEnableLoadMore(false);
            } else {
                // Stepping back makes the next load-more ask for the same page again: a failed
                // page 3 leaves page at 2, and the next load-more requests 3.
                page--;
                ToastHelper.showTipToast(msg);
            }
        }
    }

    @Override
    public void initData() {
        // The cached user is later compared with each row's student id, so users cannot edit their
        // own title.
        userInfo = CacheStore.getUserInfo();
        getData();
    }

    @Override
    public void initListeners() {
        // The right-hand title button asks for confirmation before quitting the group.
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early while ActivityStack.isRapidClick() reports a repeated tap.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                DialogUtils.showDialog(mInstance,
                        "提示",
                        "退出后，您将无法查看该亲友团发布的成长日志",
                        "取消",
                        "确定",
                        new DialogClickListener() {
                            @Override
                            public void click(int which, Dialog dialog) {
                                // Only which == 1 starts the quit request; any other value leaves
                                // the callback without action.
                                if (which == 1) {
                                    quitFriendshipGroup();
                                }
                            }
                        });
            }
        });
        topView.seekIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The search icon does nothing when the box is empty; otherwise it restarts at
                // page 1 with keyword, which the text watcher keeps in step with the box.
                if (TextUtils.isEmpty(topView.seekEdt.getText().toString())) {
                    return;
                }
                page = 1;
                loadMemberList(page, keyword);
            }
        });
        topView.seekEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so default
                // handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    page = 1;
                    loadMemberList(page, keyword);
                    return true;
                }
                return false;
            }
        });

        topView.setiTextWatcherListener(new FriendsAndRelativesTopView.ITextWatcherListener() {
            @Override
            public void afterTextChanged(Editable text) {
                // The text is trimmed, so a box holding only spaces counts as empty and reloads
                // the full list.
                keyword = text.toString().trim();

                // Clearing the box reloads the unfiltered list from the first page.
                if (TextUtils.isEmpty(keyword)) {
                    //清空时去掉
                    page = 1;
                    loadMemberList(page, keyword);
                }
            }
        });

        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1; finishRefresh is called right away, not
                // after the reply.
                page = 1;
                loadMemberList(page, keyword);
                listView.refreshLayout.finishRefresh();
            }
        });
        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageCount comes from NumberUtils.calculate on the current page and 15.0 and is
                // compared with the server total. Once it reaches the total, the footer shows the
                // end text, finishes after 600 ms and no request is sent.
                int pageCount = (int) NumberUtils.calculate(page, 15.0);
                if (memberData != null && pageCount >= memberData.getTotal()) {
                    if (listView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) listView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        listView.refreshLayout.finishLoadMore(600);
                    }
                    return;
                }
                // Otherwise the next page is requested, and the footer animation finishes after
                // 500 ms whatever the reply.
                page++;
                loadMemberList(page, keyword);
                listView.refreshLayout.finishLoadMore(500);
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.friends_and_relatives_list_title_text);
        // The right text of the base title bar becomes the quit button: shown, centered and
        // colored.
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText(R.string.friends_and_relatives_list_right_btn_text);
        baseView.topView.rightText.setGravity(Gravity.CENTER);
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.color_eb4035));
        setTopVis(1, 8);
    }

    @Override
    public void mOnClickCallBackListener(View view, MemberListBean.DataBean.RowBeans row) {
        // Only the item's button view reacts. A row whose student id matches the cached user shows
        // a notice instead of the edit dialog, and when userInfo is null every row can be edited.
        if (view.getId() == R.id.far_list_item_btn_tv) {
            if (userInfo != null && userInfo.getUserId().equals(row.getStudentId())) {
                //自己不点击
                DialogUtils.showHighlightedDialog(mInstance,
                        "提示",
                        "不能修改自己的称呼",
                        "确认",
                        new DialogClickListener() {
                            @Override
                            public void click(int which, Dialog dialog) {

                            }
                        });
                return;
            }

            showEditMemoDialog(row);
        }
    }

    @Override
    public void qurtFriendshipGroupData(BaseBean bean) {
        LoadingUtils.dismiss();
        // On success an event is posted over EventBus and the screen closes; otherwise the server
        // message is toasted.
        if (bean.getCode() == 0) {

            EventBus.getDefault().post(new FriendsListEvent(true, "tb0x123", "", "", ""));

            finish();
        } else {
            ToastHelper.showTipToast(bean.getMsg());
        }
    }

    /**
     * Left empty, so refresh calls from the view interface cause no action here.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void rspDataError(int code, String message) {
        // An empty error message falls back to a network-check hint, which is shown only when a
        // later page fails.
        if (TextUtils.isEmpty(message)) {
            message = "请检查您的网络是否正常";
        }
        // A failed first page shows the empty view and stops paging; a failed later page steps the
        // page back, shows a toast and keeps the rows already loaded.
        if (page == 1) {
            adapter.removeFooterView(emptyView);
            adapter.addFooterView(emptyView);
            adapter.setList(new ArrayList<>());
            listView.refreshLayout.setEnableAutoLoadMore(false);
            listView.refreshLayout.setEnableLoadMore(false);
        } else {
            page--;
            ToastHelper.showTipToast(message);
        }

        // Dismissed last, after either branch has run.
        LoadingUtils.dismiss();
    }
}
