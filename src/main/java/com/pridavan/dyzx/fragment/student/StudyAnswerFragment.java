/*
 * Hosts a Q&A tab in two modes chosen by isTeacher. For a teacher it shows a searchable,
 * pull-to-refresh class list fed by LivePresenter. Tapping a class replaces that list with a
 * TeacherSubAnswerFragment, joins the class's IM group and then opens its chat; inSubPage sends
 * messages and scroll requests to that sub page until a TeacherSubFragGoBackEvent resets it. For a
 * student it shows a group chat once purchase is confirmed, and plays gift animations from the
 * event bus one at a time through giftQueue, the giftPlaying flag and giftHandler.
 * requestAccountPoint fetches the point balance once and passes it to the account controller, the
 * user cache and a live activity.
 */
package com.pridavan.dyzx.fragment.student;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.LiveAudienceActivity;
import com.pridavan.dyzx.adapter.teacher.TeacherClassListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.live.SearchAccountPointBean;
import com.pridavan.dyzx.bean.teacher.TeacherClassListBean;
import com.pridavan.dyzx.event.student.IMEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.event.student.TeacherSubFragGoBackEvent;
import com.pridavan.dyzx.fragment.teacher.TeacherSubAnswerFragment;
import com.pridavan.dyzx.interfaces.live.IClassListByNameView;
import com.pridavan.dyzx.interfaces.live.IClassListView;
import com.pridavan.dyzx.interfaces.live.ISearchAccountPointView;
import com.pridavan.dyzx.presenter.LivePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.IMHelper;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyAnswerView;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class StudyAnswerFragment extends BaseLazyFragment {

    /**
     * Set only by the two-boolean constructor and not written in onSaveInstanceState, so a
     * fragment recreated through the no-argument constructor has it false; it gates gift playback
     * in getMessage and hides the not-bought layout in initData.
     */
    private boolean isBought = false; // 是否已购买
    private boolean isTeacher = false; // 是否是老师
    /**
     * Set in the class item click and cleared only by TeacherSubFragGoBackEvent; while true it
     * blocks a second sub page and makes scrollToLatest and sendTextMessage act on
     * subAnswerFragment.
     */
    public boolean inSubPage = false; // 是否已经点击子项

    private StudyAnswerView answerView;

    private LivePresenter presenter;

    private String courseId;

    private TeacherClassListAdapter classAdapter;
    /**
     * Non-null after the first loadClassList call, so the locally parsed rows and the adapter are
     * built only once per fragment instance.
     */
    private TeacherClassListBean.DataBean classData;
    /**
     * The same list is handed to the adapter, so an item click position indexes it directly.
     */
    private List<TeacherClassListBean.DataBean.RowsBean> classRows;

    /**
     * Set before the request is sent and never cleared here, so requestAccountPoint issues at most
     * one request per fragment instance, even when that request fails.
     */
    private boolean accountPointRequested = false; // 是否已经请求账户点数
    private SearchAccountPointBean accountPointBean;

    /**
     * Created only for students in initData; while it is null, a gift that arrives during playback
     * is dropped instead of queued.
     */
    private ConcurrentLinkedQueue<String> giftQueue;
    /**
     * Written only inside main-thread code: playGift's posted runnable sets it and the handler's
     * end message clears it.
     */
    private boolean giftPlaying; // 礼物是否正在播放

    private TeacherSubAnswerFragment subAnswerFragment;
    private TeacherClassListBean.DataBean.RowsBean selectedClass;

    /**
     * Message 0 is posted by playGift after the animation duration; it hides the image and plays
     * the next queued id. poll returns null on an empty queue and playGift returns on an empty id,
     * so the chain stops when the queue drains. Example: ids "1" and "2" arrive together; "1"
     * plays and "2" is queued, "2" plays after the first duration, then poll yields null and
     * nothing more runs.
     */
    private Handler giftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                giftPlaying = false;
                GlideImageUtils.getInstance().stopAnimation(answerView.gifImage);
                answerView.gifImage.setVisibility(View.GONE);

                String giftId = giftQueue.poll();
                playGift(giftId);
            }
        }
    };

    /**
     * Takes a course id for the class list requests; isBought stays false.
     */
    public StudyAnswerFragment(String courseId, boolean isTeacher) {
        this.courseId = courseId;
        this.isTeacher = isTeacher;
    }

    /**
     * Leaves courseId null; of the two flags only isTeacher survives a recreation.
     */
    public StudyAnswerFragment(boolean isBought, boolean isTeacher) {
        this.isBought = isBought;
        this.isTeacher = isTeacher;
    }

    /**
     * Used by the framework on recreation; fields then come from onCreate's saved state, and
     * isBought stays false.
     */
    public StudyAnswerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved values override the constructor's; the current field is the fallback when a key is
        // absent.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId", courseId);
            isTeacher = savedInstanceState.getBoolean("isTeacher", isTeacher);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only courseId and isTeacher are carried across recreation.
        outState.putString("courseId", courseId);
        outState.putBoolean("isTeacher", isTeacher);
    }

    private void loadClassList() {
        // On the first call it parses an embedded JSON string into rows flagged with
        // setPlacehData(true) and shows them with the adapter in loading mode. The list therefore
        // has content while the network reply is pending. fetchClassList later replaces these rows
        // and turns loading mode off.
        if (classData == null) {
            String json = "{'code':0,'msg':'获取班级列表成功!','total':1,'data':{'rows':[{'searchValue':null,'createBy':'1','createTime':'2022-04-07 14:53:07','updateBy':'1','updateTime':'2022-04-07 14:53:07','remark':null,'params':{},'id':'8946a3046a424fe198f07663033cdf01','courseScheduleId':'df54f68aa17d4d1a89076179b9d89df5','indexNo':1,'className':'快乐成长服务课-1班','classImg':null,'delFlag':'0','memberSize':2},{'searchValue':null,'createBy':'1','createTime':'2022-04-07 14:53:07','updateBy':'1','updateTime':'2022-04-07 14:53:07','remark':null,'params':{},'id':'8946a3046a424fe198f07663033cdf01','courseScheduleId':'df54f68aa17d4d1a89076179b9d89df5','indexNo':1,'className':'快乐成长服务课-1班','classImg':null,'delFlag':'0','memberSize':2},{'searchValue':null,'createBy':'1','createTime':'2022-04-07 14:53:07','updateBy':'1','updateTime':'2022-04-07 14:53:07','remark':null,'params':{},'id':'8946a3046a424fe198f07663033cdf01','courseScheduleId':'df54f68aa17d4d1a89076179b9d89df5','indexNo':1,'className':'快乐成长服务课-1班','classImg':null,'delFlag':'0','memberSize':2}]}}";
            TeacherClassListBean placehData = new Gson().fromJson(json, TeacherClassListBean.class);
            classData = placehData.getData();
            classData.setPlacehData(true);
            classRows = classData.getRows();

            classAdapter = new TeacherClassListAdapter();
            classAdapter.setDisplayMode(1);
            classAdapter.setLoading(classData.isPlacehData());
            answerView.classRv.setAdapter(classAdapter);
            classAdapter.addData(classRows);
        }

        // Runs on every call, whether or not the local rows were just built.
        fetchClassList(courseId);
    }

    // 切换聊天群
    private void scheduleChatRefresh() {
        // There is no group to join until a class item has been tapped.
        if (selectedClass == null) {
            return;
        }
        // commit() runs the transaction asynchronously, so the 800 ms wait gives the sub fragment
        // committed in openSubAnswer time to attach before initChat is called on it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // initChat runs on both success and failure of the profile update and group join,
                // so the sub page still loads its chat if joining fails; the null checks guard
                // callbacks that arrive later.
                IMHelper.updateProfileAndJoinGroup(selectedClass.getChatId(), false, new IMHelper.SendMessageListener() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (subAnswerFragment != null && selectedClass != null) {
                            subAnswerFragment.initChat(selectedClass.getChatId());
                        }
                    }

                    @Override
                    public void onFailed(String s, int i) {
                        if (subAnswerFragment != null && selectedClass != null) {
                            subAnswerFragment.initChat(selectedClass.getChatId());
                        }
                    }
                });
            }
        }, 800);
    }

    private void openSubAnswer() {
        // The fragment must be attached here, because getActivity() is dereferenced without a
        // check.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // A new sub fragment is created for each tap and receives the selected class's name and id
        // before the transaction attaches it.
        subAnswerFragment = new TeacherSubAnswerFragment();
        subAnswerFragment.setClassName(selectedClass.getClassName());
        subAnswerFragment.setClassId(selectedClass.getId());

        // The back stack entry lets back navigation restore the class list; inSubPage itself is
        // cleared only by TeacherSubFragGoBackEvent.
        transaction.replace(R.id.class_list_parent_lay, subAnswerFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack(null).commit();

        // In a course detail activity, opening a sub page shows the answer and bottom bars and
        // calls adjustViewPagerLayout(true).
        if (getActivity() instanceof CourseDetailActivity) {
            ((CourseDetailActivity) getActivity()).detailView.answerLayout.setVisibility(View.VISIBLE);
            ((CourseDetailActivity) getActivity()).detailView.bottomLayout.setVisibility(View.VISIBLE);
            ((CourseDetailActivity) getActivity()).adjustViewPagerLayout(true);
        }
    }

    // 获取班级列表
    private void fetchClassList(String courseId) {
        // Shows a loading indicator, then replaces classData and classRows with the reply; the
        // error callback leaves the current list as it is.
        LoadingUtils.showLoading(mInstance);
        presenter.getClassList(courseId, new IClassListView() {
            @Override
            public void getClassList(TeacherClassListBean bean) {
                // Success needs code 0 plus non-null data and rows; anything else, including a
                // null bean, shows the no-data layout with the bean's message, or null when there
                // is no bean.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                    classData = bean.getData();
                    classData.setPlacehData(false);
                    classRows = classData.getRows();
                    updateClassList(classData.isPlacehData(), classRows);
                } else {
                    showNoDataLay(answerView.classRv, answerView.baseNoDataView, bean == null ? null : bean.getMsg(), 1);
                }
            }

            @Override
            public void getClassListError(int errorCode, String errorMsg) {

            }
        });
    }

    // 根据班级名查询班级列表
    private void searchClassByName(String courseId, String className) {
        // Same flow as fetchClassList, filtered by class name; the result replaces classRows, so
        // click positions then follow the filtered list.
        LoadingUtils.showLoading(mInstance);
        presenter.getClassListByName(courseId, className, new IClassListByNameView() {
            @Override
            public void getClassListByName(TeacherClassListBean bean) {
                if (bean != null && bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                    classData = bean.getData();
                    classData.setPlacehData(false);
                    classRows = classData.getRows();
                    updateClassList(classData.isPlacehData(), classRows);
                } else {
                    showNoDataLay(answerView.classRv, answerView.baseNoDataView, bean == null ? null : bean.getMsg(), 1);
                }
            }

            @Override
            public void getClassListByNameError(int errorCode, String errorMsg) {

            }
        });
    }

    // 更新班级列表
    private void updateClassList(boolean isPlaceholder, List<TeacherClassListBean.DataBean.RowsBean> list) {
        // A null adapter or an empty list shows the no-data layout instead of updating the
        // adapter; for example, a search that returns zero rows ends on the empty view.
        if (classAdapter != null && list != null && list.size() > 0) {
            showListLay(answerView.classRv, answerView.baseNoDataView);

            // Both fetch paths pass false here, which takes the adapter out of loading mode.
            classAdapter.setLoading(isPlaceholder);
            classAdapter.setList(list);
        } else {
            showNoDataLay(answerView.classRv, answerView.baseNoDataView, null, 1);
        }
    }

    // type为1时显示加载，成功后打开礼物面板
    public void requestAccountPoint(int type) {
        // Proceeds only when no bean is held and no request has been made yet. Type 1 adds a
        // loading indicator and, on success in a LiveAudienceActivity, opens the gift dialog; any
        // other type fetches silently.
        if (accountPointBean == null && !accountPointRequested) {
            accountPointRequested = true;
            if (type == 1) {
                LoadingUtils.showLoading(mInstance);
            }
            presenter.searchAccountPoint(new ISearchAccountPointView() {
                @Override
                public void getSearchAccountPoint(SearchAccountPointBean bean) {
                    // A valid reply writes the same balance to three places: the live activity
                    // field, AccountController and the cached user info.
                    if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                        if (mInstance instanceof LiveAudienceActivity) {
                            ((LiveAudienceActivity) mInstance).accountPoint = bean.getData().getAccountPoint();
                        }
                        AccountController.getInstance().setAccountPoint(bean.getData().getAccountPoint());
                        CacheStore.getUserInfo().setAccountPoint(bean.getData().getAccountPoint());

                        if (mInstance instanceof LiveAudienceActivity && type == 1) {
                            ((LiveAudienceActivity) mInstance).showGiftDialog();
                        }
                    } else {
                        // On a bad response or an error the activity's balance stays unknown (null).
                        if (mInstance instanceof LiveAudienceActivity) {
                            ((LiveAudienceActivity) mInstance).accountPoint = null;
                        }
                    }
                }

                @Override
                public void getSearchAccountPointError(int errorCode, String errorMsg) {
                    // An error clears the activity's balance to null, the same as a bad reply
                    // does.
                    if (mInstance instanceof LiveAudienceActivity) {
                        ((LiveAudienceActivity) mInstance).accountPoint = null;
                    }
                }
            });
        }
    }

    public void scrollToLatest() {
        // Scrolls the main chat when no sub page is open, otherwise the sub page's chat if one
        // exists.
        if (!inSubPage) {
            if (answerView.chatLayout == null) {
                return;
            }
            answerView.chatLayout.scrollToEnd();
        } else {
            if (subAnswerFragment != null) {
                subAnswerFragment.scrollChatToEnd();
            }
        }
    }

    /**
     * Sends the text to whichever chat is active, using the same inSubPage routing as
     * scrollToLatest; an exception while building or sending in the main chat is swallowed, so
     * that failure leaves no trace.
     */
    public void sendTextMessage(String messageAttr) {
        if (!inSubPage) {
            if (answerView == null || answerView.chatLayout == null) {
                return;
            }
            try {
                MessageInfo info = MessageInfoUtil.buildTextMessage(messageAttr);
                // 发送聊天文本消息
                answerView.chatLayout.sendMessage(info, false);
            } catch (Exception e) {

            }
        } else {
            if (subAnswerFragment != null) {
                // The false flag is passed through unchanged to the sub page's send.
                subAnswerFragment.sendTextMessage(messageAttr, false);
            }
        }
    }

    // 显示IM聊天
    public void showChat(String chatId) {
        // For a student the chat opens only if all four views exist, a course detail host reports
        // a purchase, and chatId is non-empty. Each failed check returns, either silently or after
        // writing a tip; for a teacher the layout is simply made visible.
        if (!isTeacher) {
            if (answerView == null || answerView.notBuyLayout == null || answerView.layout == null || answerView.chatLayout == null) {
                return;
            }
            if (getActivity() instanceof CourseDetailActivity) {
                CourseDetailActivity detailActivity = ((CourseDetailActivity) getActivity());
                // When the host is not a CourseDetailActivity, the purchase check is skipped.
                if (detailActivity != null && !detailActivity.checkPurchased()) {
                    answerView.tipText.setText(getString(R.string.group_does_not_buy));
                    return;
                }
            }

            // A purchased course with no group id shows the does-not-exist tip instead of opening
            // a chat.
            if (TextUtils.isEmpty(chatId)) {
                answerView.tipText.setText(getString(R.string.group_does_not_exist));
                return;
            }

            answerView.notBuyLayout.setVisibility(View.GONE);
            answerView.layout.setVisibility(View.VISIBLE);

            // Binds the chat layout to the group conversation with the given id.
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setId(chatId);
            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            answerView.chatLayout.setChatInfo(chatInfo);

            // 聊天消息长按
            answerView.chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
                @Override
                public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                    answerView.chatLayout.getMessageLayout().showItemPopMenu(position, messageInfo, view);
                }

                @Override
                public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

                }
            });
        } else {
            answerView.layout.setVisibility(View.VISIBLE);
        }
    }

    // 播放礼物
    public void playGift(String giftId) {
        // Posts through AndroidUtilities.post, and all checks run inside the runnable. Empty ids
        // are dropped, and so are gifts that arrive while answerView is missing or the chat layout
        // is GONE.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(giftId)) {
                    return;
                }
                if (answerView == null) {
                    return;
                }
                if (answerView.layout.getVisibility() == View.GONE) {
                    return;
                }
                // Only one animation runs at a time: an id received during playback is queued, and
                // giftHandler plays it after the current one ends.
                if (giftPlaying) { // 已经在播放礼物，放至队列稍后播放
                    if (giftQueue != null) {
                        giftQueue.offer(giftId);
                    }
                } else {
                    giftPlaying = true;
                    answerView.gifImage.setVisibility(View.VISIBLE);
                    // Each known id plays its matching asset PNG animation, and the returned
                    // duration schedules the end message. Ids other than "0" to "3" leave duration
                    // at 0, so the end message fires at once and the next queued gift follows.
                    int duration = 0;
                    switch (giftId) {
                        case "0":
                            duration = GlideImageUtils.getInstance().playPngAnimation(mInstance, Uri.parse("file:///android_asset/gift_0.png"), answerView.gifImage);
                            break;
                        case "1":
                            duration = GlideImageUtils.getInstance().playPngAnimation(mInstance, Uri.parse("file:///android_asset/gift_1.png"), answerView.gifImage);
                            break;
                        case "2":
                            duration = GlideImageUtils.getInstance().playPngAnimation(mInstance, Uri.parse("file:///android_asset/gift_2.png"), answerView.gifImage);
                            break;
                        case "3":
                            duration = GlideImageUtils.getInstance().playPngAnimation(mInstance, Uri.parse("file:///android_asset/gift_3.png"), answerView.gifImage);
                            break;
                    }

                    // giftHandler is null after onDestroy, and then no end message is scheduled.
                    if (giftHandler != null) {
                        giftHandler.sendEmptyMessageDelayed(0, duration);
                    }
                }
            }
        });
    }

    @Override
    public View getLayoutView() {
        // initData and initListeners dereference answerView, so this must run before them.
        answerView = new StudyAnswerView(mInstance);
        // Teacher mode adds a separate teacher view into layout; student mode lets studentView
        // fill layout itself.
        if (isTeacher) {
            answerView.layout.addView(answerView.teacherView());
        } else {
            answerView.studentView(answerView.layout);
        }
        return answerView;
    }

    // 处理事件总线消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object obj) {
        // Purchase switches and gift messages are handled only for students; SwitchDirEvent shows
        // either the not-bought layout or the chat layout, based on its buy flag.
        if (!isTeacher) {
            if (obj instanceof SwitchDirEvent) {
                boolean isBuy = ((SwitchDirEvent) obj).getIsbuy();
                if (isBuy) {
                    answerView.notBuyLayout.setVisibility(View.GONE);
                    answerView.layout.setVisibility(View.VISIBLE);
                } else {
                    answerView.notBuyLayout.setVisibility(View.VISIBLE);
                    answerView.layout.setVisibility(View.GONE);
                }
            }
            // Gifts play only when isBought was set at construction; the event's JSON string is
            // used as the gift id, so only "0" to "3" produce an animation.
            if (obj instanceof IMEvent && isBought) {
                IMEvent event = (IMEvent) obj;
                String type = event.getType();
                switch (type) {
                    case "giftMsg":
                        String json = event.getJson();
                        playGift(json);
                        break;
                }
            }
        }

        // In either role this event ends the sub page state and allows the next class tap.
        if (obj instanceof TeacherSubFragGoBackEvent) {
            inSubPage = false;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initData() {
        removeTopView();

        // The presenter is created once and reused by the list, search and account point requests.
        if (presenter == null) {
            presenter = new LivePresenter(mInstance);
        }

        // A teacher's chat layout is visible at once. A student keeps the not-bought layout unless
        // isBought is set, and the chat layout's visibility is left to showChat or SwitchDirEvent.
        if (isTeacher) { // 如果是老师，则加载班级列表
            loadClassList();
            answerView.notBuyLayout.setVisibility(View.GONE);
            answerView.layout.setVisibility(View.VISIBLE);
        } else { // 如果是学生，创建礼物队列
            giftQueue = new ConcurrentLinkedQueue<>();
            if (isBought) {
                answerView.notBuyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListeners() {
        // All refresh and search listeners are teacher-only; load more is turned off because the
        // class list arrives in one request.
        if (isTeacher) { // 如果是老师，则加载班级列表
            // 设置是否启用自动加载更多
            answerView.refreshLayout.setEnableAutoLoadMore(false);
            // 设置是否启动加载更多功能
            answerView.refreshLayout.setEnableLoadMore(false);
            // 设置下拉刷新监听
            answerView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // finishRefresh is called right after the request is issued, so the pull
                    // indicator hides without waiting for the reply.
                    fetchClassList(courseId);
                    answerView.refreshLayout.finishRefresh(); //隐藏下拉刷新
                }
            });

            if (answerView.searchImage != null) {
                answerView.searchImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid taps are ignored; text that is blank after trimming shows a toast
                        // instead of starting a search.
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }

                        String content = answerView.editText.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastHelper.showTipToast("请先输入搜索文本");
                            return;
                        }

                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).hideKeyboard();
                        }
                        searchClassByName(courseId, content);
                    }
                });
            }

            if (answerView.editText != null) {
                answerView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // A rapid repeat returns false and leaves the action to default handling.
                        // Blank text is consumed with a toast for any action id. Non-blank text
                        // starts a search only on IME_ACTION_SEARCH.
                        if (ActivityStack.isRapidClick()) {
                            return false;
                        }

                        String content = answerView.editText.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastHelper.showTipToast("请先输入搜索文本");
                            return true;
                        }

                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if (getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).hideKeyboard();
                            }
                            searchClassByName(courseId, content);
                            return true;
                        }
                        return false;
                    }
                });
            }

            if (answerView.editText != null) {
                answerView.editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // s:变化后的所有字符   start:开始的位置    before:被改变的字符个数     count:新字符的个数
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    // s:变化后的所有字符
                    @Override
                    public void afterTextChanged(Editable s) {
                        // The clear button follows the raw text, but the reload check uses trimmed
                        // text. Typing only spaces therefore shows the button and reloads the full
                        // list on each change; emptying the field also reloads it.
                        if (TextUtils.isEmpty(s.toString())) {
                            answerView.clearImage.setVisibility(View.INVISIBLE);
                        } else {
                            answerView.clearImage.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(s.toString().trim())) {
                            fetchClassList(courseId);
                        }
                    }
                });
            }

            if (answerView.clearImage != null) {
                answerView.clearImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }

                        // Setting empty text passes through afterTextChanged, which hides the
                        // button and fetches the full list again.
                        answerView.editText.setText("");
                    }
                });
            }
        }

        // Attached only if loadClassList has already built the adapter, so for a teacher initData
        // must run first; students get no item listener.
        if (classAdapter != null) {
            classAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Blocks a second sub page until the go-back event arrives.
                    if (inSubPage) {
                        return;
                    }
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    inSubPage = true;
                    // selectedClass must be set before openSubAnswer and scheduleChatRefresh,
                    // because both read it.
                    selectedClass = classRows.get(position);
                    openSubAnswer();
                    scheduleChatRefresh();
                }
            });
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued gifts and pending end messages, so no handler callback touches the view
        // after destruction; nulling giftHandler also stops playGift from scheduling new end
        // messages.
        if (giftQueue != null) {
            giftQueue.clear();
        }
        giftQueue = null;
        if (giftHandler != null) {
            giftHandler.removeCallbacksAndMessages(null);
            giftHandler = null;
        }
    }
}
