/*
 * Shows a live stream's introduction, with title, time, an expandable description, a web view and
 * the speaker list, and keeps each speaker's follow state in step. loadIntroductionIfNeeded sends
 * the first request once, and pull-to-refresh sends more through loadIntroduction. A successful
 * response is stored, passed to a LiveAudienceActivity host, and drawn by showIntroduction. That
 * method also fills `introduction` and `teacherId`, which the click and follow tracking read.
 * Follow changes arrive as ExpertFocusEvent in onMessageEvent, which updates the matching speaker
 * row.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.LiveAudienceActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.live.LiveIntroduceSpeakerAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.student.live.LiveIntroductionBean;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.interfaces.OnScrollWbChangeListener;
import com.pridavan.dyzx.interfaces.live.IliveIntroductionView;
import com.pridavan.dyzx.presenter.LivePresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.live.LiveIntroduceView;

import java.util.HashMap;
import java.util.Map;

import www.yishanxiang.R;

public class LiveIntroduceFragment extends BaseLazyFragment {

    private LiveIntroduceView view;
    private LivePresenter livePresenter;
    private String streamId;

    /**
     * Data of the last drawn response. onMessageEvent and the speaker click handler read its
     * stream name, so they rely on showIntroduction having run first.
     */
    private LiveIntroductionBean.DataBean  introduction;
    private LiveIntroduceSpeakerAdapter speakerAdapter;

    /**
     * Last successful response; together with `requested`, it limits loadIntroductionIfNeeded to a
     * single request.
     */
    private LiveIntroductionBean  introBean;
    private boolean requested = false;
    /**
     * Set by pull-to-refresh and not cleared here; showIntroduction reads it to choose between
     * redrawing the speaker rows and adding them.
     */
    private boolean refreshing = false;
    /**
     * Speaker id of the drawn introduction; it stays an empty string until showIntroduction runs.
     */
    public String teacherId = "";
    public LiveIntroduceFragment(String streamId){
        this.streamId = streamId;
    }

    public LiveIntroduceFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // As in the other fragment, this restores the id when the fragment was built through
            // the no-arg constructor.
            streamId = savedInstanceState.getString("streamId", streamId);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("streamId", streamId);
    }

    @Override
    public View getLayoutView() {
        view = new LiveIntroduceView(mInstance);
        return view;
    }

    @Override
    public void initData() {
        removeTopView();
        speakerAdapter = new LiveIntroduceSpeakerAdapter();
        view.recyclerView.setAdapter(speakerAdapter);

        if (livePresenter == null) {
            livePresenter = new LivePresenter(mInstance);
        }
    }

    @Override
    public void initListeners() {
        // The introduction is a single response with no pages, so load-more is turned off.
        view.refreshLayout.setEnableAutoLoadMore(false);
        view.refreshLayout.setEnableLoadMore(false);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Set before the request so showIntroduction, which runs in the callback, sees it.
                refreshing = true;
                loadIntroduction();
                // Called right after the request starts, so the spinner closes without waiting for
                // the response.
                view.refreshLayout.finishRefresh();
            }
        });

        // The adapter passes clicks to the listener in bindSpeakerClicks only for child views
        // registered here.
        speakerAdapter.addChildClickViewIds(R.id.iv_study_class_introduce_speaker_head, R.id.tv_study_class_introduce_speaker_focus);
        bindSpeakerClicks();
        setupScrollListener();
    }

    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        // The first speaker whose teacher id equals the event id is updated. Event type "0" sets
        // isMineFollow to "1" and tracks a follow; any other type sets "0" and tracks an unfollow.
        if( object instanceof ExpertFocusEvent){
            ExpertFocusEvent event = (ExpertFocusEvent) object;
            if(speakerAdapter != null && speakerAdapter.getData().size() > 0){
                for (int i = 0; i < speakerAdapter.getData().size(); i++) {
                    if( TextUtils.equals(event.getId(), speakerAdapter.getData().get(i).getTeacherId())){
                        //是否关注（0，1）
                        if(TextUtils.equals("0", event.getType())){
                            speakerAdapter.getData().get(i).setIsMineFollow("1");
                            Map<String, String> map = new HashMap<>();
                            map.put("teacherId", speakerAdapter.getData().get(i).getTeacherId());
                            map.put("streamName", introduction.getStreamName());
                            map.put("streamId", streamId);
                            map.put("teacherName", speakerAdapter.getData().get(i).getTeacherName());
                            EventTracker.trackEvent("app_live_follow",map);
                        } else {
                            speakerAdapter.getData().get(i).setIsMineFollow("0");
                            Map<String, String> map = new HashMap<>();
                            map.put("teacherId", speakerAdapter.getData().get(i).getTeacherId());
                            map.put("streamName", introduction.getStreamName());
                            map.put("streamId", streamId);
                            map.put("teacherName", speakerAdapter.getData().get(i).getTeacherName());
                            EventTracker.trackEvent("app_live_unfollow",map);
                        }

                        // Redraws the whole list after the one row changes; break skips any later
                        // rows with the same id.
                        speakerAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refresh() {

    }
    private void bindSpeakerClicks(){
        speakerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(ActivityStack.isRapidClick()){
                    return;
                }
                // A tap on the head sends tracking, opens the expert page with the speaker's
                // teacher id, and marks openedExpertHome when the host is LiveAudienceActivity.
                if (view.getId() == R.id.iv_study_class_introduce_speaker_head) {
                    Map<String, String> map = new HashMap<>();
                    map.put("teacherId", speakerAdapter.getData().get(position).getTeacherId());
                    map.put("streamName", introduction.getStreamName());
                    map.put("streamId", streamId);
                    map.put("teacherName", speakerAdapter.getData().get(position).getTeacherName());
                    EventTracker.trackEvent("app_live_teacher_click",map);

                    Intent  intent  = new Intent(mInstance, ExpertsHomeActivity.class);
                    intent.putExtra("id", speakerAdapter.getData().get(position).getTeacherId());
                    startActivity(intent);
                    if(getActivity() instanceof LiveAudienceActivity){
                        ((LiveAudienceActivity) getActivity()).openedExpertHome = true;
                    }
                }

                if( view.getId() == R.id.tv_study_class_introduce_speaker_focus){
                    // Sends the speaker's current follow value. The row is not changed here;
                    // onMessageEvent updates it when an ExpertFocusEvent arrives.
                    HttpUtils.followExpertSimple(mInstance, speakerAdapter.getData().get(position).getTeacherId(), speakerAdapter.getData().get(position).getIsMineFollow());
                }
            }
        });
    }
    private void loadIntroduction(){
        livePresenter.liveIntroduction(streamId, new IliveIntroductionView() {
            @Override
            public void getLiveIntroduction(LiveIntroductionBean bean) {
                // Success needs code 0 and non-null data. Anything else shows the no-data view
                // with the server message, or a default text when that is empty. The error
                // callback leaves the screen unchanged.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    showViewGroup(view.parentLay, view.baseNoDataView);
                    introBean = bean;
                    // Hands the data to the host activity so it can use it as well.
                    if (mInstance instanceof LiveAudienceActivity) {
                        ((LiveAudienceActivity) mInstance).introductionBean = introBean.getData();
                    }

                    showIntroduction(introBean);
                } else {
                    String msg = bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "暂无数据";
                    showNoDataLay(view.parentLay, view.baseNoDataView, msg,1);
                }
            }

            @Override
            public void getLiveIntroductionError(int code, String mMessage) {
            }
        });
    }

    public void showIntroduction(LiveIntroductionBean  bean){
        // Returns without drawing when the response or its data is missing.
        if(bean == null || bean.getData() == null){
            return;
        }

        introduction = bean.getData();

        String  link  = "https://share.example/sharepage/app4.html?id=" + streamId;
        // Cookies are synced into the web view for a page address built from streamId.
        view.webView.synCookies(mInstance, link);

        teacherId = introduction.getTeacherId();
        //简介
        view.titleText.setText(introduction.getStreamName());
        view.timeText.setText(introduction.getStreamTime());
        view.contentText.setText(introduction.getStreamBriefIntroduction());
        // The line count is known only after layout, so the check runs in a posted task. For
        // example, 9 lines are cut to 6 with an ellipsis and the toggle is shown, while 4 lines
        // hide the toggle.
        view.contentText.post(new Runnable() {
            @Override
            public void run() {
                if (view.contentText.getLineCount() > 6) {
                    view.contentText.setMaxLines(6);
                    view.contentText.setEllipsize(TextUtils.TruncateAt.END);
                    view.openAllText.setVisibility(View.VISIBLE);
                } else {
                    view.openAllText.setVisibility(View.GONE);
                }
            }
        });
        view.openAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                String currentText = view.openAllText.getText().toString();
                if(ActivityStack.isRapidClick()){
                    return;
                }

                // The state is read from the toggle's own label. The "on_all" label expands the
                // text to unlimited lines; any other label collapses it to 5 lines with an
                // ellipsis and resets the label.
                if (TextUtils.equals(getResources().getString(R.string.on_all), currentText)) {
                    view.contentText.setMaxLines(Integer.MAX_VALUE);
                    view.contentText.setEllipsize(null);
                    view.openAllText.setText(R.string.pack_up_all);
                } else {
                    view.contentText.setMaxLines(5);
                    view.contentText.setEllipsize(TextUtils.TruncateAt.END);
                    view.openAllText.setText(R.string.on_all);
                }
            }
        });

        //讲师列表
        if(speakerAdapter != null){
            // On refresh the rows already shown are only redrawn. The teacherInfo from the new
            // response is not added again, which would duplicate speakers; a refresh after a load
            // that failed or came back empty adds it.
            if(refreshing && speakerAdapter.getData().size() > 0){
                speakerAdapter.notifyDataSetChanged();
            } else {
                // Appends the response's speakers to the rows already in the adapter, which are
                // none on a first load.
                speakerAdapter.addData(introduction.getTeacherInfo());
            }
        }
    }
    /**
     * fromNet only decides whether the loading indicator is shown. requested is set whatever the
     * outcome, so after a failed first load only pull-to-refresh asks again.
     */
    public void loadIntroductionIfNeeded(boolean fromNet){
        if (introBean == null && !requested){
            if(fromNet)LoadingUtils.showLoading(mInstance);
            loadIntroduction();
            requested = true;
        }
    }

    // WebView 滚动到顶部时才允许下拉刷新
    private void setupScrollListener() {
        view.webView.setmOnScrollChangeListener(new OnScrollWbChangeListener() {
            @Override public void onScrollChanged(int l, int t) {
                // A first argument of 0 enables pull-to-refresh; any other value disables it.
                if (0 == l) {
                    view.refreshLayout.setEnabled(true);
                } else {
                    view.refreshLayout.setEnabled(false);
                }
            }
            @Override public void onPageEnd(int l, int t) {}
            @Override public void onPageTop(int l, int t) {}
        });
    }
}
