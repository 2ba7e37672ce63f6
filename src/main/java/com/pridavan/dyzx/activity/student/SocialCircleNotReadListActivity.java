package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.student.familyfar.SocialCirleNotReadListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.SocialCircleNotReadListBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISocialCircleNotReadListView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISocialCircleReadMsgView;
import com.pridavan.dyzx.presenter.SocialCircleNotReadListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.mine.SocialCircleNotReadHeadView;

import java.util.HashMap;

import www.yishanxiang.R;

/**
 * 圈子未读消息列表: opened from the message header of the circle list ("sourceAc" "1"). The
 * replies are listed once and then marked read; a tap opens the circle they belong to.
 */
@Route(path = "/activity/socialcirclenotread")
public class SocialCircleNotReadListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SocialCircleNotReadHeadView headView;
    private SocialCirleNotReadListAdapter adapter;
    private SocialCircleNotReadListPresenter presenter;
    private String sourceAc;

    @Override
    public View getLayoutView() {
        recyclerView = new RecyclerView(mInstance);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), 0);
        headView = new SocialCircleNotReadHeadView(mInstance);
        presenter = new SocialCircleNotReadListPresenter(mInstance);
        return recyclerView;
    }

    @Override
    public void initView() {
        baseView.topView.bgLayout.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        baseView.topView.lineView.setVisibility(View.GONE);
        setPageTitle("消息");
        headView.titleTv.setText("最新回复");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            sourceAc = intent.getExtras().getString("sourceAc");
        }
        adapter = new SocialCirleNotReadListAdapter();
        adapter.addHeaderView(headView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadNotReadList();
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            SocialCircleNotReadListBean.DataBean bean = adapter.getData().get(position);
            if (bean == null || bean.getCircleId() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getCircleId());
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        });
    }

    @Override
    public void refresh() {
        loadNotReadList();
    }

    private void loadNotReadList() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        presenter.getSocialCircleNotRead(map, new ISocialCircleNotReadListView() {
            @Override
            public void rspSocialCircleNrListData(SocialCircleNotReadListBean bean) {
                if (bean == null || (bean.getCode() != 0 && bean.getCode() != 200)) {
                    setLoadShow(bean == null ? "" : bean.getMsg(), NO_DATA);
                    return;
                }
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    setLoadShow("暂无消息", NO_DATA);
                    return;
                }
                setLoadGone();
                adapter.setNewInstance(bean.getData());
                markRead();
            }

            @Override
            public void rspSocialCircleNrListError(int type, String msg) {
                setLoadShow(msg, NET_ERROR);
            }
        });
    }

    /**
     * Once shown, the replies count as read, so the circle list no longer shows its message
     * header.
     */
    private void markRead() {
        HashMap<String, Object> map = new HashMap<>();
        presenter.socialCircleReadMsg(map, new ISocialCircleReadMsgView() {
            @Override
            public void rspSocialCircleNrReadMsgData(BaseBean bean) {

            }

            @Override
            public void rspSocialCircleNrReadMsgError(int type, String msg) {

            }
        });
    }
}
