/*
 * Shows a slide-up panel that lists a live room's messages, fetched one page at a time from the
 * API. up() resets to page 1, starts a request and slides the panel in from below, while down()
 * slides it out and hides it. Pull-to-refresh resets currpager to 1 and load-more raises it; both
 * then call getMessageList, whose callback replaces the rows on page 1, appends them otherwise,
 * and switches between the list and the DefaultView placeholder. The nested adapter passes each
 * row's forbid action to an outside listener, and notifSpecItem updates the forbid flag for one
 * user's rows.
 */
package www.yishanxiang.ui.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveMessage;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.live.cell.PullMessageItem;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.utils.AndroidUtilities;

public class PullMessageDialogView extends LinearLayout implements OnLoadMoreListener, OnRefreshListener {

    private final TextView titleView;
    private final MRecyclerView mRecyclerView;
    private final PullMessageAdapter adapter;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Page number sent with each request. It starts at 1, up() and onRefresh() reset it to 1, and
     * onLoadMore() adds one before fetching.
     */
    private int currpager = 1;
    /**
     * Must be set through setLiveNo before up() is called, or the request goes out with the int
     * default of 0.
     */
    private int liveNo;
    private final DefaultView defaultView;

    public void setLiveNo(int liveNo) {
        this.liveNo = liveNo;
    }

    public PullMessageDialogView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        FrameLayout titleFrameLayout = new FrameLayout(context);
        titleFrameLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        AndroidUtilities.setCornerBackground(titleFrameLayout, 15, 15, 0, 0, 0xfff2f2f2);
        addView(titleFrameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(16);
        // Placeholder count of 0 until a response arrives; getMessageList then replaces it with
        // the server's total.
        titleView.setText("消息(" + 0 + ")");
        titleFrameLayout.addView(titleView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        ImageView closeImage = new ImageView(context);
        closeImage.setImageResource(R.mipmap.close);
        closeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                down();
            }
        });
        // A 15x15 close icon pinned to the title bar's right edge; tapping it runs down().
        titleFrameLayout.addView(closeImage, LayoutHelper.createFrame(15, 15, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        // Inflated without a parent, so the layout params are supplied by the addView call that
        // follows.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        frameLayout.setBackgroundColor(0xffffffff);
        addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecyclerView = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        mRecyclerView.setHasFixedSize(true);
        // The list stays hidden until a page with at least one message arrives.
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView.setBackgroundColor(0xffffffff);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new PullMessageAdapter(context);
        mRecyclerView.setAdapter(adapter);

        defaultView = new DefaultView(context);
        defaultView.setBackgroundColor(0xffffffff);
        defaultView.showBtn(false);
        defaultView.setNoDataDesc("暂无数据");
        // A 200x200 placeholder stacked under the list. The list is hidden and the placeholder
        // shows the LOADING state until the first response.
        addView(defaultView, LayoutHelper.createLinear(200, 200));

        mRecyclerView.setVisibility(GONE);
        defaultView.show(DefaultType.LOADING);
    }

    /**
     * Swaps the adapter's rows without touching the title or the list/placeholder visibility.
     */
    public void setData(List<TCChatEntity> data) {
        adapter.setList(data);
    }

    /**
     * Appends rows, then sets the title to the number of rows held locally, not the server total.
     * Whether the list or the empty placeholder shows depends on the item count after the append.
     */
    public void addData(List<TCChatEntity> data) {
        adapter.addList(data);
        titleView.setText("消息(" + adapter.objectList.size() + ")");
        if (adapter.getItemCount() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            defaultView.dismiss();
        } else {
            mRecyclerView.setVisibility(GONE);
            defaultView.show(DefaultType.NONETDATA);
        }
    }

    /**
     * Requests page currpager for the given live number. The callback copies each LiveMessage into
     * a TCChatEntity with type 0, then updates the adapter, the title and the swipe layout's
     * state.
     */
    private void getMessageList(int liveNo) {
        ApplicationLoader.apiClient.pullliveMessage(liveNo, currpager, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                defaultView.dismiss();
                if (result.isOk()) {
                    CcApiResult.LiveMessagePager data = (CcApiResult.LiveMessagePager) result.getData();
                    if (data != null) {
                        List<LiveMessage> liveMessageList = data.getLiveMessageList();
                        if (liveMessageList != null && liveMessageList.size() > 0) {
                            List<TCChatEntity> tcChatEntities = new ArrayList<>();
                            for (LiveMessage liveMessage : liveMessageList) {
                                TCChatEntity tcChatEntity = new TCChatEntity();
                                tcChatEntity.setAvatar(liveMessage.getUserImg());
                                tcChatEntity.setTime(liveMessage.getCreateTime());
                                tcChatEntity.setContent(liveMessage.getInterContent());
                                tcChatEntity.setSenderName(liveMessage.getUserName());
                                tcChatEntity.setUserNo(liveMessage.getUserNo());
                                tcChatEntity.setIsForbid(liveMessage.getIsForbid());
                                tcChatEntity.setType(0);
                                tcChatEntity.setText(liveMessage.getText());
                                tcChatEntities.add(tcChatEntity);
                            }
                            mRecyclerView.setVisibility(View.VISIBLE);
                            defaultView.dismiss();
                            // Page 1 replaces whatever was shown, as happens after up() or a
                            // refresh; later pages are appended to the end.
                            if (currpager == 1) {
                                adapter.setList(tcChatEntities);
                            } else {
                                adapter.addList(tcChatEntities);
                            }
                            // The title shows the server's total count, which can exceed the
                            // number of rows loaded so far.
                            titleView.setText("消息(" + data.getTotal() + ")");
                            if (swipeToLoadLayout.isRefreshing()) {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                            if (swipeToLoadLayout.isLoadingMore()) {
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                            // A short page ends paging: 7 rows turns load-more off, while 10 or
                            // more keeps it on for the next page.
                            swipeToLoadLayout.setLoadMoreEnabled(tcChatEntities.size() < 10 ? false : true);
                        } else {
                            // An empty page after page 1 leaves the rows already shown as they
                            // are.
                            if (currpager == 1) {
                                mRecyclerView.setVisibility(View.GONE);
                                defaultView.show(DefaultType.NONETDATA);
                            }
                        }
                    } else {
                        if (currpager == 1) {
                            mRecyclerView.setVisibility(View.GONE);
                            defaultView.show(DefaultType.NONETDATA);
                        }
                    }
                } else {
                    // A failed page 1 shows the empty placeholder; a failed later page only turns
                    // load-more off.
                    if (currpager == 1) {
                        mRecyclerView.setVisibility(View.GONE);
                        defaultView.show(DefaultType.NONETDATA);
                    } else {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                }
                // Runs in every outcome, including the empty and error branches, so the refresh
                // and load-more indicators never stay spinning.
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    /**
     * Animates translationY from 0 to the panel's measured height over 200 ms. At the end it sets
     * INVISIBLE rather than GONE, so the view stays laid out and up() can still read its height.
     */
    public void down() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, getMeasuredHeight());
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.INVISIBLE);
            }
        });
        objectAnimator.start();
    }

    /**
     * Resets paging and starts the fetch before the 300 ms slide from the measured height back to
     * 0. The panel becomes visible when the animation starts. If the panel has not been measured
     * yet, the height is 0 and it appears without sliding.
     */
    public void up() {
        currpager = 1;
        getMessageList(liveNo);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationY", getMeasuredHeight(), 0);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(View.VISIBLE);
            }
        });
        objectAnimator.start();
    }


    @Override
    public void onLoadMore() {
        // The page is raised before the request; the callback reads currpager to decide whether to
        // append.
        currpager++;
        getMessageList(liveNo);
    }

    @Override
    public void onRefresh() {
        currpager = 1;
        getMessageList(liveNo);
    }

    /**
     * Binds TCChatEntity rows into PullMessageItem cells. setListener turns each cell's
     * no-argument onForbidden into a call that carries both the cell and its entity.
     */
    public static class PullMessageAdapter extends BaseRecycleAdapter<TCChatEntity, PullMessageItem> {

        private OnPullMessageListListener onPullMessageListListener;

        public void setOnPullMessageListListener(OnPullMessageListListener onPullMessageListListener) {
            this.onPullMessageListListener = onPullMessageListListener;
        }

        public interface OnPullMessageListListener {
            void onForbidden(PullMessageItem item, TCChatEntity tcChatEntity);
        }


        public PullMessageAdapter(Context context) {
            super(context);
        }

        @Override
        public PullMessageItem createViewCell() {
            return new PullMessageItem(mContext);
        }

        @Override
        public void setData(TCChatEntity mObject, PullMessageItem holder, int viewType) {
            if (holder != null) {
                holder.setData(mObject);
            }
        }

        @Override
        public void setListener(PullMessageItem view, TCChatEntity tcChatEntity, int type) {
            if (view != null) {
                // The outer listener is read when the cell fires, so a listener set after binding
                // still receives taps; if none is set, the tap does nothing.
                view.setOnPullMessageListListener(new PullMessageItem.OnPullMessageListListener() {
                    @Override
                    public void onForbidden() {
                        if (onPullMessageListListener != null) {
                            onPullMessageListListener.onForbidden(view, tcChatEntity);
                        }
                    }
                });
            }
        }
    }

    public void setOnPullMessageListListener(PullMessageAdapter.OnPullMessageListListener onPullMessageListListener) {
        adapter.setOnPullMessageListListener(onPullMessageListListener);
    }

    public void notif() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets isForbid on every row whose userNo matches, since one user can have many messages, and
     * then redraws the whole list. If the adapter has no list yet, nothing happens.
     */
    public void notifSpecItem(int userNo, int isForbid) {
        List<TCChatEntity> tcChatMessageEntities = adapter.objectList;
        if (tcChatMessageEntities != null) {
            for (TCChatEntity tcChatMessageEntity : tcChatMessageEntities) {
                if (userNo == tcChatMessageEntity.getUserNo()) {
                    tcChatMessageEntity.setIsForbid(isForbid);
                }
            }
            notif();
        }
    }
}
