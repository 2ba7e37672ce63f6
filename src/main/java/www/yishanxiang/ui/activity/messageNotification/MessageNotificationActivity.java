package www.yishanxiang.ui.activity.messageNotification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MyMessageRoot;
import www.yishanxiang.model.UserMsgList;
import www.yishanxiang.ui.activity.WebActivity;
import www.yishanxiang.ui.adapters.ObjectRecycleAdapter;
import www.yishanxiang.ui.cell.MessageNotificationItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * Message list screen: shows the unread count in the title, pages with pull-to-refresh and
 * load-more, and marks messages read either one at a time or all at once.
 */
public class MessageNotificationActivity extends BaseActivity implements MessageNotificationView
{
    private Context activity;
    private MRecyclerView mRecycler;
    private ObjectRecycleAdapter adapter;
    private MessageNotificationPresenter presenter;
    private SwipeToLoadLayout swipeToLoadLayout;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    /**
     * Pages are 1-based. onRefresh resets this to 1, and onLoadMore increments it before
     * requesting, so it always names the page last asked for.
     */
    private int currentPage=1;
    private MyMessageRoot messageRoot;
    /**
     * Rebuilt in setData from the list just received, lowered on item click and zeroed by
     * mark-all-read. It drives the title suffix and whether mark-all offers the confirm dialog.
     */
    private int unRead=0;

    @Override
    public String getActionBarTitle() {
        return "消息";
    }

    @Override
    public View createView() {
        activity=this;
        defaultPagerView.setNoDataDesc("没有信息");
        defaultPagerView.showBtn(false);
        defaultPagerView.setNoDataImg(R.mipmap.message_none);

        TextView AllRead = new TextView(activity);
        AllRead.setText("全部已读");
        AllRead.setTextColor(0xFFFF8700);
        AllRead.setTextSize(15);
        AllRead.setTypeface(AppFonts.defaultTypeface);
        actionBarView.addRightContentView(AllRead,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout mainLayout = new LinearLayout(activity);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout swipeTotoloadLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.swipttoloadlayout, null);
        mainLayout.addView(swipeTotoloadLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) swipeTotoloadLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = (MRecyclerView) swipeTotoloadLayout.findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.addItemDecoration(new DividerItemDecoration(activity,0,AndroidUtilities.dp(10),	0xFFFFFFFF));
        adapter = new  ObjectRecycleAdapter<UserMsgList,MessageNotificationItem>(activity);
        adapter.setOnItemClickListener(itemClickListener);
        mRecycler.setAdapter(adapter);

        presenter = new MessageNotificationPresenter(this,null);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
               // Offer to mark everything read only when a list is loaded and something is unread;
               // otherwise show an informational dialog that only dismisses.
               if (messageRoot!=null&&messageRoot.getUserMsgList().size()>0&&unRead>0){
                   showconfirmdialog("全部信息设置为已读", new ConfirmDialog.OnComfirmDialogListener() {
                       @Override
                       public void onOkClick() {
                           for (int i = 0; i <messageRoot.getUserMsgList().size() ; i++) {
                               messageRoot.getUserMsgList().get(i).setViewStatus("已读");
                               messageRoot.getUserMsgList().get(i).setStatus(2);
                               adapter.notifyDataSetChanged();
                           }
                           // Mode 0 with message number 0 is the mark-all request. A single
                           // message uses mode 1 with its msgNo in the item click handler.
                           presenter.readMessage(0,0);
                           unRead=0;
                           dismissconfirmdialog();
                       }

                       @Override
                       public void onCancle() {
                           dismissconfirmdialog();
                       }
                   });
               }else{
                   showconfirmdialog("没有未读信息", new ConfirmDialog.OnComfirmDialogListener() {
                       @Override
                       public void onOkClick() {
                           dismissconfirmdialog();
                       }

                       @Override
                       public void onCancle() {
                           dismissconfirmdialog();
                       }
                   });
               }
            }
        });

        return mainLayout;
    }



    private BaseRecycleAdapter.OnItemClickListener itemClickListener = new BaseRecycleAdapter.OnItemClickListener<UserMsgList,MessageNotificationItem>() {
        @Override
        public void  onClick(UserMsgList xsFishRoot, final int position, MessageNotificationItem homeItem){
            Bundle bundle = new Bundle();
            List<UserMsgList> list = adapter.objectList;
            // Guards against a click position beyond the adapter's list, e.g. after a refresh
            // shrank it.
            if (list!=null&&list.size()>position){
                presenter.readMessage(1,list.get(position).getMsgNo());
                unRead--;
                list.get(position).setViewStatus("已读");
                list.get(position).setStatus(2);
                adapter.notifyDataSetChanged();
                bundle.putString("url",list.get(position).getLinkUrl());
                bundle.putBoolean("show_title",true);
                bundle.putString("title", "消息详情");
                startPage(new WebActivity(),bundle);
                // Tells other observers that a message was read so they can update their own
                // unread state.
                NotificationController.getInstance().postNotification(NotificationController.messageRead);
            }
        }
    };

    @Override
    public void startInitData() {
        super.startInitData();
        presenter.getNetWork(currentPage);
        // The loading pager stays up until setData or onError dismisses it.
        showDefaultPager(DefaultType.LOADING);
    }

    @Override
    public void setData(Object data) {
        dissDefaultPager();
        messageRoot= (MyMessageRoot) data;
        // A null result or zero rows shows the empty-data pager instead of the list.
        if (messageRoot!=null&&messageRoot.getRows()>0){
            unRead=0;
            if (messageRoot.getRows()>0){
                for (int i = 0; i < messageRoot.getUserMsgList().size(); i++) {
                   if (messageRoot.getUserMsgList().get(i).getViewStatus().equals("未读")){
                       unRead++;
                   }
                }
                updateTitle();
                swipeToLoadLayout.setRefreshEnabled(!(messageRoot.getRows()==0));
                // A refresh replaces the list, while a load-more appends to it. The load-more
                // branch returns early so the setList below cannot overwrite the appended rows.
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                    adapter.setList(messageRoot.getUserMsgList());
                    // Load-more stays enabled while the total row count exceeds what is shown,
                    // e.g. 25 rows with 10 shown stays on, and 25 shown turns it off.
                    swipeToLoadLayout.setLoadMoreEnabled(messageRoot.getRows()>adapter.getItemCount());
                }
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                    adapter.addList(messageRoot.getUserMsgList());
                    swipeToLoadLayout.setLoadMoreEnabled(messageRoot.getRows()>adapter.getItemCount());
                    return;
                }
                // Reached on the first load and after a refresh; replaces the list.
                adapter.setList(messageRoot.getUserMsgList());
                swipeToLoadLayout.setLoadMoreEnabled(messageRoot.getRows()>adapter.getItemCount());
            }
        }else{
            showDefaultPager(DefaultType.NONETDATA);
        }

    }



    @Override
    public void onError(int code) {
        dissDefaultPager();
        // Status 1 or 5xx is treated as a network or server failure. On the first page a
        // full-screen error pager is shown; on later pages only a toast, so loaded items stay
        // visible.
        if (code==1||code>=500) {
            if (currentPage == 1) {
                showDefaultPager(DefaultType.NETERROR);
            } else {
                showToast("网络异常,请检查网络");
            }
        } else {
            handlerError(code);
        }
    }

    @Override
    public void onLoadMore() {
        presenter.getNetWork(++currentPage);
    }

    @Override
    public void onRefresh() {
        currentPage=1;
        presenter.getNetWork(currentPage);
    }

    @Override
    public void onRead(int code) {
        // 2000 is the success status. The title and rows are redrawn with the local read flags
        // already set.
        if (code==2000){
            updateTitle();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends "(N条未读)" in a smaller grey span only when unRead is above 0; otherwise the title is
     * the larger black "消息" alone.
     */
    private void updateTitle() {
        if (unRead>0){
            actionBarView.getTitleView().setText(SpanTextBuilder.getBuilder(activity,"消息").setForegroundColor(0xFF000000).setProportion(1.3f).append("("+unRead+"条未读)").setForegroundColor(0xFF4E4E4E).setProportion(1.0f).create());
        }else{
            actionBarView.getTitleView().setText(SpanTextBuilder.getBuilder(activity,"消息").setForegroundColor(0xFF000000).setProportion(1.3f).create());
        }
    }
}
