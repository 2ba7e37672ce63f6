/*
 * Base for the app's fragments: it wraps each subclass layout in a reusable BaseActivityView that
 * carries a top bar, a status view and a full-screen load/error overlay, and it drives a fixed
 * startup sequence. onAttach stores the host BaseActivity. onCreateView reattaches the wrapper,
 * registers with EventBus, loads cached user info when an access token exists, then calls initData
 * and initListeners; onActivityCreated follows with defaultShow. The created flag links
 * onViewCreated to onResume and setUserVisibleHint so onLoad runs once per view once it is
 * visible. The state value written by setLoadShow(String, int) decides whether tapping the overlay
 * calls refresh.
 */
package com.pridavan.dyzx.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.growingio.android.sdk.autotrack.inject.FragmentInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.BaseActivityView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public abstract class BaseFragment extends Fragment {
    /**
     * Wrapper view returned from onCreateView; it is built only on the first call and the same
     * instance is returned on later view recreations.
     */
    protected BaseActivityView baseView;
    /**
     * Host activity, set in onAttach; used as the Context for views, intents, colors and the
     * loading dialog.
     */
    public BaseActivity mInstance;
    /**
     * Type codes for setLoadShow(String, int), numbered in this order: NET_ERROR 0, NO_DATA 1,
     * NO_DATA_REFRESH 2, NO_MSG_DATA 3, NO_COMMENT_DATA 4, NO_READ_DATA 5, NO_ACTIVITY_DATA 6,
     * NO_NEW_COURSE 7, NO_SEARCH_DATA 8, NO_ANSWER_DATA 9, NO_COMMENT_NEW_DATA 10; each value
     * matches a case there.
     */
    protected static final int NET_ERROR = 0;
    protected static final int NO_DATA = NET_ERROR + 1;
    protected static final int NO_DATA_REFRESH = NO_DATA + 1;
    protected static final int NO_MSG_DATA = NO_DATA_REFRESH + 1;
    protected static final int NO_COMMENT_DATA = NO_MSG_DATA + 1;
    protected static final int NO_READ_DATA = NO_COMMENT_DATA + 1;
    protected static final int NO_ACTIVITY_DATA = NO_READ_DATA + 1;
    protected static final int NO_NEW_COURSE = NO_ACTIVITY_DATA + 1;
    protected static final int NO_SEARCH_DATA = NO_NEW_COURSE + 1;
    protected static final int NO_ANSWER_DATA = NO_SEARCH_DATA + 1;
    protected static final int NO_COMMENT_NEW_DATA = NO_ANSWER_DATA + 1;
    public String TAG;
    /**
     * True after any setLoadShow variant that reaches the overlay, false after setLoadGone().
     */
    public boolean isLoadShow;
    /**
     * True between showLoaddingDialog and cancelLoadingDialog.
     */
    protected boolean isLoadding;
    /**
     * Filled from CacheStore in onCreateView only when an access token is cached; otherwise it
     * keeps its previous value, which is null on first creation.
     */
    protected UserInfoBean userInfo;
    private boolean isDestory;
    /**
     * Starts true and is cleared on the first setUserVisibleHint(true), so firstShow runs once per
     * instance.
     */
    private boolean isFirst;
    /**
     * Set by onViewCreated and cleared once onLoad has run from onResume or setUserVisibleHint, so
     * each new view gets one onLoad after it becomes visible.
     */
    private boolean created;
    /**
     * Last type passed to setLoadShow(String, int); the overlay click handler refreshes only for 0
     * or 2. It defaults to 0, so a tap before any such call also refreshes.
     */
    private int state;
    /**
     * Subclass layout currently placed in the reused wrapper.
     */
    private View layoutView;

    public BaseFragment() {
        this.TAG = this.getClass().getName();
        this.isLoadShow = false;
        this.isLoadding = false;
        this.isDestory = false;
        this.isFirst = true;
    }

    protected void cancelLoadingDialog() {
        this.isLoadding = false;
        LoadingUtils.dismiss();
    }

    protected void getUserInfoFromDB() {
        this.userInfo = CacheStore.getUserInfo();
    }

    public boolean isCreated() {
        return this.created;
    }

    public boolean isDestory() {
        return this.isDestory;
    }

    /**
     * Starts clazz with no extras, using the host activity as the Intent's context, so mInstance
     * must already be set by onAttach.
     */
    public void jumpToAct(final Class<?> clazz) {
        final Intent intent = new Intent();
        intent.setClass(this.mInstance, clazz);
        this.startActivity(intent);
    }

    /**
     * Runs after onCreateView and onViewCreated, so defaultShow comes after initData and
     * initListeners.
     */
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.defaultShow();
    }

    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        this.mInstance = (BaseActivity) context;
    }

    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (this.baseView == null) {
            this.baseView = new BaseActivityView(this.mInstance);
        }
        // A View can have only one parent, so the reused wrapper is detached from the previous
        // container before being returned again; otherwise the new container's addView would throw
        // IllegalStateException.
        final ViewGroup baseViewGroup = (ViewGroup) this.baseView.getParent();
        if (baseViewGroup != null) {
            baseViewGroup.removeView(this.baseView);
        }
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // onCreateView calls harmless; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Index 0 places the subclass layout before any other child of contentLayout, so later
        // siblings draw over it.
        if (this.layoutView != null) {
            // The previous subclass layout is removed so recreating the view does not stack two
            // layouts in contentLayout.
            this.baseView.contentLayout.removeView(this.layoutView);
        }
        this.layoutView = this.getLayoutView();
        this.baseView.contentLayout.addView(this.layoutView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Fragments start without a back button, and setTopVis(0, ...) can show it
        // again.
        this.baseView.topView.backImage.setVisibility(View.GONE);
        // User info is read only when a non-empty access token is cached, before initData so that
        // it can use userInfo.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            this.getUserInfoFromDB();
        }
        // initData runs before initListeners, both after the subclass layout has been attached to
        // the wrapper.
        this.initData();
        this.initListeners();
        // Tapping the overlay retries through refresh only when the last setLoadShow(String, int)
        // type was NET_ERROR (0) or NO_DATA_REFRESH (2); after type 1, for example, the tap does
        // nothing.
        this.baseView.linearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Reports the click to the GrowingIO autotrack click injector before handling it.
                ViewClickInjector.viewOnClick(this, v);
                if (BaseFragment.this.state == 0 || BaseFragment.this.state == 2) {
                    BaseFragment.this.refresh();
                }
            }
        });
        return this.baseView;
    }

    /**
     * Marks the fragment destroyed for isDestory() and drops the EventBus registration made in
     * onCreateView.
     */
    public void onDestroy() {
        super.onDestroy();
        this.isDestory = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Forwards the event to the GrowingIO autotrack FragmentInjector; onHiddenChanged,
        // onResume and setUserVisibleHint forward theirs the same way.
        FragmentInjector.androidxFragmentOnDestroyView(this);
    }

    public void onDetach() {
        super.onDetach();
    }

    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden);
    }

    /**
     * Hook called at most once per created view, as soon as the view exists and the fragment is
     * visible.
     */
    public void onLoad() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final Object event) {
    }

    public void onResume() {
        super.onResume();
        // Covers the order where the visible hint arrived before onViewCreated: created was still
        // false then, so onLoad waits until resume. The visible hint defaults to true, so a
        // fragment never given hints loads on its first resume.
        if (this.getUserVisibleHint() && this.created) {
            this.onLoad();
            this.created = false;
        }
        FragmentInjector.androidxFragmentOnResume(this);
    }

    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.created = true;
    }

    /**
     * Hides the status view, the top bar background and its divider; setTopVis can show each one
     * again.
     */
    protected void removeTopView() {
        this.baseView.statuView.setVisibility(View.GONE);
        this.baseView.topView.bgLayout.setVisibility(View.GONE);
        this.baseView.topView.lineView.setVisibility(View.GONE);
    }

    public void setCreated(final boolean created) {
        this.created = created;
    }

    /**
     * Null views are skipped, so callers can pass optional views without checking them.
     */
    protected void setListener(@Nullable final View view, final View.OnClickListener onClick) {
        if (view == null) {
            return;
        }
        try {
            view.setOnClickListener(onClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the overlay; state keeps its last value, so the retry rule is unchanged if the overlay
     * reappears.
     */
    public void setLoadGone() {
        this.baseView.linearLayout.setVisibility(View.GONE);
        this.isLoadShow = false;
    }

    /**
     * color is a color resource id, and 0 makes the call a no-op. Only types 0, 1 and 8 change the
     * image and text; other types show the overlay with the new background but keep the previous
     * image and text. state is not updated, so the retry tap still follows the last
     * setLoadShow(String, int) call.
     */
    public void setLoadShow(String msg, final int type, final int color) {
        if (this.baseView.linearLayout == null || color == 0) {
            return;
        }
        this.baseView.linearLayout.setVisibility(View.VISIBLE);
        this.baseView.linearLayout.setBackgroundColor(ContextCompat.getColor(this.mInstance, color));
        this.isLoadShow = true;
        switch (type) {
            case 0: {
                this.baseView.errImage.setImageResource(R.mipmap.net_error);
                TextView errText = this.baseView.errText;
                // An empty msg falls back to the default network-error string; type 8 below sets
                // msg as given, even when it is empty.
                if (TextUtils.isEmpty(msg)) {
                    msg = this.getString(R.string.the_network_cannot_be_connected);
                }
                errText.setText(msg);
                break;
            }
            case 1: {
                this.baseView.errImage.setImageResource(R.mipmap.no_data);
                TextView errText2 = this.baseView.errText;
                if (TextUtils.isEmpty(msg)) {
                    msg = this.getString(R.string.no_data_pr_text);
                }
                errText2.setText(msg);
                break;
            }
            case 8: {
                this.baseView.errImage.setImageResource(R.mipmap.undraw_house_searching);
                this.baseView.errText.setText(msg);
                break;
            }
        }
    }

    public void setPageTitle(final String title) {
        this.baseView.topView.titleText.setText(title);
    }

    /**
     * A null content is shown as an empty string, and a null view is skipped.
     */
    protected void setText(final TextView view, final String content) {
        if (view == null) {
            return;
        }
        try {
            if (content != null) {
                view.setText(content);
            } else {
                view.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type selects the part: 0 back image, 1 divider line, 2 top bar background, 3 status view;
     * other values do nothing. visibility is a View constant such as View.GONE.
     */
    public void setTopVis(final int type, final int visibility) {
        switch (type) {
            case 0: {
                this.baseView.topView.backImage.setVisibility(visibility);
                break;
            }
            case 1: {
                this.baseView.topView.lineView.setVisibility(visibility);
                break;
            }
            case 2: {
                this.baseView.topView.bgLayout.setVisibility(visibility);
                break;
            }
            case 3: {
                this.baseView.statuView.setVisibility(visibility);
                break;
            }
        }
    }

    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the view already exists, becoming visible runs onLoad here; onResume handles the
        // opposite order.
        if (isVisibleToUser && this.created) {
            this.onLoad();
            this.created = false;
        }
        // firstShow runs on the first visible hint of this instance, whether or not the view
        // exists yet.
        if (isVisibleToUser && this.isFirst) {
            this.isFirst = false;
            this.firstShow();
        }
        FragmentInjector.androidxFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Inverse of showNoDataLay: shows the list and hides the no-data view, and does nothing if
     * either one is null.
     */
    protected void showListLay(final RecyclerView recyclerView, final BaseNoDataView nodataView) {
        if (recyclerView == null || nodataView == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        nodataView.setVisibility(View.GONE);
    }

    protected void showLoaddingDialog() {
        this.isLoadding = true;
        LoadingUtils.show(this.mInstance);
    }

    /**
     * Each showNoDataLay overload hides the list, shows nodataView and passes the remaining
     * arguments to the BaseNoDataView.setLoadShow overload of the same arity; a null list or
     * nodataView makes it a no-op.
     */
    protected void showNoDataLay(final RecyclerView recyclerView, final BaseNoDataView nodataView, final String msg, final int type) {
        if (recyclerView == null || nodataView == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        nodataView.setLoadShow(msg, type);
    }

    protected void showNoDataLay(final RecyclerView recyclerView, final BaseNoDataView nodataView, final String msg, final int type, final int rect) {
        if (recyclerView == null || nodataView == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        nodataView.setLoadShow(msg, type, rect);
    }

    protected void showNoDataLay(final RecyclerView recyclerView, final BaseNoDataView nodataView, final String msg, final int type, final int rect, final int actionType) {
        if (recyclerView == null || nodataView == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        nodataView.setLoadShow(msg, type, rect, actionType);
    }

    /**
     * The ViewGroup overloads do the same for any container, not only a RecyclerView.
     */
    protected void showNoDataLay(final ViewGroup recyclerView, final BaseNoDataView nodataView, final String msg, final int type) {
        if (recyclerView == null || nodataView == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        nodataView.setLoadShow(msg, type);
    }

    protected void showNoDataLay(final ViewGroup recyclerView, final BaseNoDataView nodataView, final String msg, final int type, final int color) {
        if (recyclerView == null || nodataView == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        nodataView.setLoadShow(msg, type, color);
    }

    protected void showViewGroup(final ViewGroup viewGroup, final BaseNoDataView nodataView) {
        if (viewGroup == null || nodataView == null) {
            return;
        }
        viewGroup.setVisibility(View.VISIBLE);
        nodataView.setVisibility(View.GONE);
    }

    /**
     * Hook called from onActivityCreated after the view has been built.
     */
    protected void defaultShow() {
    }

    /**
     * Hook called once per instance, on the first setUserVisibleHint(true).
     */
    protected void firstShow() {
    }

    /**
     * Called on every onCreateView; the result replaces the previous layout at index 0 of
     * contentLayout.
     */
    public abstract View getLayoutView();

    public String getPageTitle() {
        return null;
    }

    public abstract void initData();

    public abstract void initListeners();

    /**
     * Called when the user taps the overlay while state is 0 or 2.
     */
    public abstract void refresh();

    public void searchWithKeyword(final String keyword) {
    }

    /**
     * Undoes setLoadShow(adapter, ...): it removes every adapter header, not just the no-data one,
     * and turns load more back on. A null adapter skips everything, including refreshLayout.
     */
    public void setLoadGone(final BaseProviderMultiAdapter adapter, final SmartRefreshLayout refreshLayout) {
        if (adapter == null) {
            return;
        }
        adapter.removeAllHeaderView();
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Shows msg with whatever image is already set; state is left unchanged.
     */
    public void setLoadShow(final String msg) {
        this.baseView.linearLayout.setVisibility(View.VISIBLE);
        this.baseView.errText.setText(msg);
        this.isLoadShow = true;
    }

    /**
     * Returns early while the wrapper does not exist yet. A non-empty msg is set first, then each
     * case replaces it with msg or its default. For an unlisted type, say 11, only that first
     * setText applies and the image keeps its previous value.
     */
    public void setLoadShow(final String msg, final int type) {
        if (this.baseView == null || this.baseView.linearLayout == null) {
            return;
        }
        this.baseView.linearLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(msg)) {
            this.baseView.errText.setText(msg);
        }
        this.isLoadShow = true;
        this.state = type;
        switch (type) {
            case 0: {
                this.baseView.errImage.setImageResource(R.mipmap.net_error);
                final TextView errText = this.baseView.errText;
                String s;
                if (TextUtils.isEmpty(msg)) {
                    s = this.getString(R.string.the_network_cannot_be_connected);
                } else {
                    s = msg;
                }
                errText.setText(s);
                break;
            }
            case 1: {
                this.baseView.errImage.setImageResource(R.mipmap.invited_no);
                final TextView errText2 = this.baseView.errText;
                String s2;
                if (TextUtils.isEmpty(msg)) {
                    s2 = this.getString(R.string.no_data_pr_text);
                } else {
                    s2 = msg;
                }
                errText2.setText(s2);
                break;
            }
            case 2: {
                this.baseView.errImage.setImageResource(R.mipmap.undraw_house_searching);
                final TextView errText3 = this.baseView.errText;
                String s3;
                if (TextUtils.isEmpty(msg)) {
                    s3 = this.getString(R.string.no_data_reload);
                } else {
                    s3 = msg;
                }
                errText3.setText(s3);
                break;
            }
            case 3: {
                this.baseView.errImage.setImageResource(R.mipmap.no_msg_data);
                final TextView errText4 = this.baseView.errText;
                String s4;
                if (TextUtils.isEmpty(msg)) {
                    s4 = this.getString(R.string.no_new_news);
                } else {
                    s4 = msg;
                }
                errText4.setText(s4);
                break;
            }
            case 8: {
                this.baseView.errImage.setImageResource(R.mipmap.undraw_house_searching);
                this.baseView.errText.setText(msg);
                break;
            }
            case 4: {
                this.baseView.errImage.setImageResource(R.mipmap.invited_no);
                final TextView errText5 = this.baseView.errText;
                String s5;
                if (TextUtils.isEmpty(msg)) {
                    s5 = this.getString(R.string.no_data_pr_text);
                } else {
                    s5 = msg;
                }
                errText5.setText(s5);
                break;
            }
            case 9: {
                this.baseView.errImage.setImageResource(R.mipmap.invited_no);
                final TextView errText6 = this.baseView.errText;
                String s6;
                if (TextUtils.isEmpty(msg)) {
                    s6 = this.getString(R.string.no_answer_pr_text);
                } else {
                    s6 = msg;
                }
                errText6.setText(s6);
                break;
            }
            case 10: {
                this.baseView.errImage.setImageResource(R.mipmap.invited_no);
                final TextView errText7 = this.baseView.errText;
                String s7;
                if (TextUtils.isEmpty(msg)) {
                    s7 = this.getString(R.string.no_comment_pr_text);
                } else {
                    s7 = msg;
                }
                errText7.setText(s7);
                break;
            }
            case 5: {
                this.baseView.errImage.setImageResource(R.mipmap.du_shu_hui);
                // An empty msg shows the fixed default text with no action; a non-empty msg is
                // shown and actionText is made visible.
                if (TextUtils.isEmpty(msg)) {
                    this.baseView.errText.setText("该地区还未有读书会，敬请期待~");
                    break;
                }
                this.baseView.errText.setText(msg);
                this.baseView.actionText.setVisibility(View.VISIBLE);
                this.baseView.actionText.setText("去加入");
                break;
            }
            case 6: {
                this.baseView.errImage.setImageResource(R.mipmap.huo_dong);
                // Here a non-empty msg is not displayed: it only selects the second fixed text and
                // makes actionText visible.
                if (TextUtils.isEmpty(msg)) {
                    this.baseView.errText.setText("该地区还未举办任何活动，敬请期待~");
                    break;
                }
                this.baseView.errText.setText("您还未报名任何活动");
                this.baseView.actionText.setVisibility(View.VISIBLE);
                this.baseView.actionText.setText("去报名");
                break;
            }
            case 7: {
                // msg is ignored, and the fixed text is enlarged to 15sp. The text size and
                // actionText visibility set by types 5 to 7 remain for later calls.
                this.baseView.errImage.setImageResource(R.mipmap.no_new_course);
                this.baseView.errText.setText("目前暂无排期，来日方长\n相信一切美好都会如期而至");
                this.baseView.errText.setTextSize(15.0f);
                break;
            }
        }
    }

    /**
     * Shows the no-data state inside the list rather than over the page: load more is switched off
     * and a new BaseNoDataView is added as an adapter header. Each call adds another header, and
     * setLoadGone(adapter, refreshLayout) removes them.
     */
    public void setLoadShow(@NonNull final BaseProviderMultiAdapter adapter, final SmartRefreshLayout refreshLayout, final String msg, final int type, final int rect) {
        if (this.mInstance == null || adapter == null) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
        }
        final BaseNoDataView noDataView = new BaseNoDataView(this.mInstance);
        noDataView.setLoadShow(msg, type, rect);
        adapter.addHeaderView(noDataView);
    }

    public void setPageTitle(@StringRes final int title) {
        this.setPageTitle(this.getString(title));
    }

    /**
     * The bundle travels as one nested extra under the key "data", so the target reads it with
     * getBundleExtra("data").
     */
    public void jumpToAct(final Class<?> clazz, final Bundle bundle) {
        final Intent intent = new Intent();
        intent.setClass(this.mInstance, clazz);
        intent.putExtra("data", bundle);
        this.startActivity(intent);
    }
}
