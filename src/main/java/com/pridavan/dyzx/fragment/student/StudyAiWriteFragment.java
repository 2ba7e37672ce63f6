/*
 * Shows a course chapter's homework: the assignment header, a paged list of submitted homework
 * with like toggles, a row of chapter tabs, and a streamed AI review of the first listed
 * submission after the student submits. Lazy loading first builds the chapter directory, then,
 * when the chapter is bought or free, pages job details 15 rows at a time through LearnPresenter.
 * Tab taps, CourseTaskEvent and SwitchDirEvent all change the chapter and then call
 * applyChapterState, which reloads page 1. After a HomeworkSubmitEvent, the reloaded first page
 * starts requestAiCorrection, whose SSE chunks are appended into the list and, on finish, saved
 * back with editHomeWork. Whenever the job state changes, the host CourseDetailActivity is told
 * the submit state and button style.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.adapter.student.study.StudyAiWriteAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.CourseTaskBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.StudyHomeworkBean;
import com.pridavan.dyzx.bean.student.UsrInfoAndChildBean;
import com.pridavan.dyzx.dialog.CourseTaskDialog;
import com.pridavan.dyzx.event.student.CourseTaskEvent;
import com.pridavan.dyzx.event.student.HomeworkSubmitEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.learn.IEditHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IJobAgreeOperateView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseJobDetailsView;
import com.pridavan.dyzx.interfaces.learn.IUserInfoAndChildView;
import com.pridavan.dyzx.presenter.LearnPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.AiWriteHeadView;
import com.pridavan.dyzx.view.student.study.StudyAiWriteView;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionNoCeResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiNoCeCompletionView;
import com.pridavan.dyzx.ydoctorai.network.SseHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * Implements AdapterClickListener so the adapter reports avatar taps (type 1) and like taps (other
 * types) back through onAdapterClick, with positions that count the header view.
 */
public class StudyAiWriteFragment extends BaseLazyFragment implements AdapterClickListener {
    private StudyAiWriteView contentView;
    private AiWriteHeadView headView;
    private LinearLayoutManager layoutManager;
    private LearnPresenter presenter;
    private StudyAiWriteAdapter adapter;
    /**
     * Page counter for loadJobDetails, starting at 1. Page 1 replaces the list and header state,
     * and higher pages append. loadHomeWorks also sends this same value.
     */
    private int pageNum = 1;
    /**
     * Id of the chapter whose homework is shown. When it is empty, lazyLoad falls back to the host
     * activity's courseIdValue.
     */
    private String chapterId = "";
    private String appId = "";
    private boolean isPurchased;
    private boolean isFree;
    /**
     * Set by lazyLoad. Until then, applyChapterState only records the purchase flags and does not
     * touch views or start requests.
     */
    private boolean lazyLoaded = false;
    /**
     * True only while the current chapter is bought or free. Pull-to-refresh checks it, so a
     * locked chapter does not request job details from a refresh.
     */
    private boolean canLoadJobs = false;
    private StudyHomeworkBean.JobInfoBean jobInfo;

    /**
     * Index into directoryList of the selected chapter, or -1 when chapterId was empty while the
     * selection was computed.
     */
    private int currentIndex = 0;
    /**
     * Wrapper handed to CourseTaskDialog. buildDirectory sets its rows to the same list it stores
     * in directoryList.
     */
    public StudyDirectoryBean.RowBeans directoryBeans;
    private List<StudyDirectoryBean.StudyDirectoryListBean> directoryList;
    private CourseTaskDialog courseTaskDialog;
    /**
     * True when the last loaded page had fewer than 15 rows. The scroll listener then gives the
     * final item a larger bottom padding.
     */
    private boolean noMoreData = false;
    private boolean scrollPending = false; // 标记是否需要在数据加载后滚动到第一个item

    /**
     * Set after a sensitive-content notice has been shown, so later chunks are not displayed until
     * a normal delta clears it again.
     */
    private boolean aiReplyFinished = false;
    /**
     * Replacement notice waiting to be shown once by getChatMsg. It is cleared after display.
     */
    private String pendingAnswer = "";
    /**
     * Accumulated AI review text for the current request. It is reset in requestAiCorrection, then
     * trimmed and saved in getChatMsgFinish.
     */
    private String aiContent = "";
    private YDoctorAiCompletionNoCeResponse.DataBean aiResponseData;
    private boolean hasAiError;
    private String courseScheduleId;

    /**
     * Filled by loadUserInfo and serialized into the user field of each AI request. Until that
     * call succeeds it stays null, and the request sends a null user.
     */
    private UsrInfoAndChildBean.DataBean.UserBean userBean = null;


    /**
     * Copied from the directory entry whose id matches chapterId, by loadCurrentChapterAnswer.
     */
    private String homeworkAnswer;
    private String homeworkContentText;
    /**
     * When true, the header count shows only the submitted number. Otherwise it shows
     * submitted/total.
     */
    private boolean showSubmitTotal;

    /**
     * Only stores identifiers. Views, adapter and presenter are created later in getLayoutView and
     * initData.
     */
    public StudyAiWriteFragment(String id, final String courseScheduleId, final String appId) {
        this.appId = appId;
        chapterId = id;
        this.courseScheduleId = courseScheduleId;
    }

    /**
     * Each streamed piece is appended to the adapter item at position 1, the slot that
     * requestAiCorrection seeds with its waiting text.
     */
    public void showAiReply(String content) {
        setAdapterItemText(1, content);
    }

    /**
     * The null check skips chunks that arrive before initData has created the adapter.
     */
    private void setAdapterItemText(int sendPosition, String text) {
        if (adapter != null) {
            adapter.appendChatText(sendPosition, text);
        }
    }

    /**
     * Records the purchase flags. Once lazily loaded, it re-syncs the directory selection and then
     * either reloads page 1 of the job details or shows the purchase prompt and passes true to the
     * host's updateHandButtonStyle.
     */
    public void applyChapterState(boolean isPurchased, boolean isFree, String id) {
        this.isPurchased = isPurchased;
        this.isFree = isFree;
        if (!this.lazyLoaded) {
            return;
        }
        // Brings currentIndex, the directory text and the tabs in line with a possibly changed
        // chapterId before any request goes out.
        this.updateDirectoryState();
        if (this.isPurchased || isFree) {
            this.canLoadJobs = true;
            this.contentView.notBuyLayout.setVisibility(View.GONE);
            this.contentView.headTipView.setVisibility(View.GONE);
            // Resetting to page 1 makes the callback replace the list instead of appending to the
            // previous chapter's rows.
            this.pageNum = 1;
            this.loadJobDetails();
        } else {
            this.contentView.notBuyLayout.setVisibility(View.VISIBLE);
            this.contentView.headTipView.setVisibility(View.GONE);
            this.contentView.tipText.setText("我们可以为您提供课程疑问解答、学习成长路径指引、作业点评。陪练。购买课程后进行咨询哦~");
            this.canLoadJobs = false;
            if (getActivity() instanceof CourseDetailActivity) {
                ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
            }
        }
    }

    public void setShowSubmitTotal(boolean showSubmitTotal) {
        this.showSubmitTotal = showSubmitTotal;
    }

    @Override
    public View getLayoutView() {
        // headView is built here but attached as an adapter header only after the first page
        // carrying job info arrives.
        this.contentView = new StudyAiWriteView(mInstance);
        this.headView = new AiWriteHeadView(mInstance);
        this.initHeadStyle();
        return this.contentView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(final Object message) {
        // chapterId is assigned before applyChapterState runs, so the reload it starts queries the
        // newly chosen chapter.
        if (message instanceof SwitchDirEvent) {
            final SwitchDirEvent event = (SwitchDirEvent) message;
            this.isPurchased = event.getIsbuy();
            this.chapterId = event.getChapterId();
            this.isFree = event.isFree();
            this.applyChapterState(event.getIsbuy(), event.isFree(), event.getShowStatus());
        }
    }

    @Override
    public void initData() {
        // An existing presenter is kept, so a repeated initData does not replace it.
        if (this.presenter == null) {
            this.presenter = new LearnPresenter(mInstance);
        }
        this.removeTopView();
        this.contentView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
        this.adapter = new StudyAiWriteAdapter(this);
        this.layoutManager = new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false);
        this.contentView.recyclerView.setLayoutManager((RecyclerView.LayoutManager) this.layoutManager);
        this.contentView.recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
        // The list starts empty. Rows arrive from loadJobDetails through setNewInstance or
        // addData.
        this.adapter.setNewInstance(new ArrayList());
    }

    @Override
    public void initListeners() {
        this.contentView.directoryText.setOnClickListener(view -> {
            // isRapidClick drops repeated taps so only one dialog opens.
            if (ActivityStack.isRapidClick()) return;
            this.showCourseTaskDialog();
        });
        this.contentView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // For a locked chapter no request is made, so the refresh indicator is closed directly
            // here.
            if (this.canLoadJobs) {
                this.pageNum = 1;
                this.loadJobDetails();
            } else {
                this.contentView.refreshLayout.finishRefresh();
            }
        });
        this.contentView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // While the inherited isLoadding flag is set, the gesture is ignored without advancing
            // pageNum.
            if (this.isLoadding) return;
            ++this.pageNum;
            this.loadJobDetails();
        });
        // Taps on the avatar view open that row author's homepage, passing the studentId of the
        // row at the reported position.
        this.adapter.addChildClickViewIds(R.id.iv_study_class_homework_list_head);
        this.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) return;
            final Intent intent = new Intent(mInstance, PersonalHomepageActivity.class);
            intent.putExtra("id", this.adapter.getData().get(position).getStudentId());
            this.startActivity(intent);
        });
        // Registers this fragment for the adapter's own click callbacks, which are handled in
        // onAdapterClick.
        this.adapter.setClickListener(this, 0);
        this.contentView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the padding below is adjusted only
                // once scrolling stops.
                if (newState == 0) {
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition;
                    // GridLayoutManager is a LinearLayoutManager subclass, so both branches call
                    // the same method. Staggered grids report one last position per span, and the
                    // largest one is used.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        final int[] array = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(array);
                        lastVisibleItemPosition = StudyAiWriteFragment.this.maxValue(array);
                    } else {
                        // -1 is used for any other manager type. findViewByPosition then finds no
                        // view, and the catch below absorbs the exception that setPadding raises
                        // on it.
                        lastVisibleItemPosition = -1;
                    }
                    try {
                        if (headView != null) {
                            // Each time scrolling stops, the header's top layout margins are reset
                            // to zero.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headView.topLayout.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                        }
                        View view = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItemPosition);
                        // The final adapter item gets the dpSizes 34 entry as bottom padding only
                        // when no further page exists. Any other last visible view gets the 14
                        // entry. Example: a header plus 15 rows gives an item count of 16, so
                        // position 15 counts as the end.
                        if (noMoreData && lastVisibleItemPosition == (recyclerView.getLayoutManager().getItemCount() - 1)) {
                            Logger2.error("devuser", "-------滑动到底了--------");
                            view.setPadding(TrackingCodes.dpSizes.get(16).intValue(), TrackingCodes.dpSizes.get(16).intValue(), TrackingCodes.dpSizes.get(16).intValue(), TrackingCodes.dpSizes.get(34).intValue());
                        } else {
                            view.setPadding(TrackingCodes.dpSizes.get(16).intValue(), TrackingCodes.dpSizes.get(16).intValue(), TrackingCodes.dpSizes.get(16).intValue(), TrackingCodes.dpSizes.get(14).intValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void showCourseTaskDialog() {
        // The dialog needs the directory built by buildDirectory. Before that finishes, a tap only
        // shows a toast.
        if (directoryBeans == null || directoryBeans.getRows() == null) {
            ToastHelper.showShortToast("获得数据失败，请重新进入当前页面");
            return;
        }
        // A new dialog is created for each tap and given the current chapterId. The reference is
        // kept so onDestroy and CourseTaskEvent can dismiss it.
        courseTaskDialog = new CourseTaskDialog(directoryBeans, chapterId);
        courseTaskDialog.show(getChildFragmentManager(), "courseTask");
    }

    @Override
    protected void lazyLoad() {
        // Set first, because applyChapterState calls made before this point only stored the flags.
        this.lazyLoaded = true;
        // With no directory yet, this starts loadHomeWorks. Its result later rebuilds the
        // selection and tabs through buildDirectory.
        this.updateDirectoryState();
        // With no chapter from the constructor or an event, the host activity's courseIdValue is
        // used as the chapter id.
        if (TextUtils.isEmpty(this.chapterId) && (mInstance instanceof CourseDetailActivity)) {
            this.chapterId = ((CourseDetailActivity) mInstance).courseIdValue;
        }
        if (TextUtils.isEmpty(this.chapterId)) {
            this.contentView.notBuyLayout.setVisibility(View.VISIBLE);
            this.contentView.headTipView.setVisibility(View.GONE);
            this.contentView.tipText.setText("暂未发布作业");
            this.canLoadJobs = false;
            if (getActivity() instanceof CourseDetailActivity) {
                ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
                ((CourseDetailActivity) getActivity()).updateHandTextContent(false);
            }
            // Returning here also skips loadUserInfo, so userBean stays null when no chapter id is
            // known.
            return;
        } else if (this.isPurchased || this.isFree) {
            this.contentView.notBuyLayout.setVisibility(View.GONE);
            this.contentView.headTipView.setVisibility(View.GONE);
            this.canLoadJobs = true;
            this.loadJobDetails();
        } else {
            this.contentView.notBuyLayout.setVisibility(View.VISIBLE);
            this.contentView.headTipView.setVisibility(View.GONE);
            this.contentView.tipText.setText("我们可以为您提供课程疑问解答、学习成长路径指引、作业点评。陪练。购买课程后进行咨询哦~");
            this.canLoadJobs = false;
            if (getActivity() instanceof CourseDetailActivity) {
                ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
                ((CourseDetailActivity) getActivity()).updateHandTextContent(false);
            }
        }
        // Runs for both open and locked chapters. Its result only feeds later AI review requests.
        this.loadUserInfo();
    }

    @Override
    public void onAdapterClick(int position, View view, int type) {
        if (ActivityStack.isRapidClick()) return;
        // Adapter positions include header views, so the header count is subtracted to index
        // getData(). With the job header attached (count 1), position 3 maps to row 2.
        if (type == 1) {
            final Intent intent = new Intent(mInstance, PersonalHomepageActivity.class);
            intent.putExtra("id", this.adapter.getData().get(position - this.adapter.getHeaderLayoutCount()).getStudentId());
            this.startActivity(intent);
        } else {
            // The same header-adjusted index identifies the row whose like state is toggled.
            this.toggleAgree(position - this.adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isAdded keeps dismissal to a dialog that is currently attached.
        if (this.courseTaskDialog != null && this.courseTaskDialog.isAdded()) {
            this.courseTaskDialog.dismissAllowingStateLoss();
            this.courseTaskDialog = null;
        }
        // Stops any AI review stream that is still delivering chunks to this fragment.
        SseHttpClient.getInstance().stopListening();
    }

    @Override
    public void refresh() {
    }



    @Override
    public void onMessageEvent(final Object message) {
        super.onMessageEvent(message);
        // After a submission, page 1 is reloaded. scrollPending is consumed by the success
        // callback of loadJobDetails, which scrolls to the first row and starts the AI review.
        if (message instanceof HomeworkSubmitEvent) {
            this.pageNum = 1;
            // Refreshes the stored answer fields for the current chapter before the list reloads.
            loadCurrentChapterAnswer();
            this.loadJobDetails();
            this.scrollPending = true;
        }
        // Ignored until buildDirectory has filled directoryList. currentIndex takes the event's
        // index even when access is refused below.
        if (message instanceof CourseTaskEvent && this.directoryList != null && this.directoryList.size() > 0) {
            final CourseTaskEvent event = (CourseTaskEvent) message;
            final int index = event.getCurrPosition();
            this.currentIndex = index;
            // A chapter opens when the course is bought or the chapter's isFree is "1". Otherwise
            // only the live tip toast appears.
            if (this.isPurchased || TextUtils.equals("1", this.directoryList.get(index).getIsFree())) {
                this.contentView.directoryText.setText(TextHelper.padNumberString(this.directoryList.get(this.currentIndex).getChapterIndex()) + " | " + this.directoryList.get(this.currentIndex).getChapterName());
                this.chapterId = this.directoryList.get(this.currentIndex).getId();
                if (getActivity() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity) mInstance).setCourseTitle(this.chapterId);
                }
                this.isFree = TextUtils.equals("1", this.directoryList.get(this.currentIndex).getIsFree());
                // applyChapterState reloads page 1 for the new chapterId, and showChapterTabs then
                // redraws the tabs with the new selection.
                this.applyChapterState(this.isPurchased, this.isFree, this.directoryList.get(this.currentIndex).getShowStatus());
                this.showChapterTabs();
            } else {
                ToastHelper.showTipToast(getString(R.string.class_live_tip));
            }
            // The dialog is closed whether or not the chapter was opened.
            if (this.courseTaskDialog != null) {
                this.courseTaskDialog.dismiss();
            }
        }
    }

    private void toggleAgree(final int currentPosition) {
        final HashMap<String, Object> params = new HashMap<>();
        // The row's current isAgree value is sent as type, so the server receives the state being
        // toggled from.
        params.put("homeworkId", this.adapter.getData().get(currentPosition).getId());
        params.put("type", this.adapter.getData().get(currentPosition).getIsAgree());
        LoadingUtils.showLoading(mInstance);
        this.presenter.getJobAgreeOperate(params, new IJobAgreeOperateView() {
            @Override
            public void getJobAgreeOperate(BaseBean baseBean) {
                // Only code 0 changes the local row. isAgree "0" becomes "1" with agreeNum plus
                // one, and any other value becomes "0" with agreeNum minus one. Example: isAgree
                // "0" with agreeNum "5" becomes "1" with "6".
                if (baseBean.getCode() == 0) {
                    if (TextUtils.equals("0", adapter.getData().get(currentPosition).getIsAgree())) {
                        adapter.getData().get(currentPosition).setIsAgree("1");
                        // agreeNum is held as text. It is parsed with CommonUtils.parseIntFloor,
                        // with 0 as the second argument, adjusted, and turned back into a string.
                        adapter.getData().get(currentPosition).setAgreeNum((CommonUtils.parseIntFloor(adapter.getData().get(currentPosition).getAgreeNum(), 0) + 1) + "");
                    } else {
                        adapter.getData().get(currentPosition).setIsAgree("0");
                        adapter.getData().get(currentPosition).setAgreeNum((CommonUtils.parseIntFloor(adapter.getData().get(currentPosition).getAgreeNum(), 0) - 1) + "");
                    }
                    // Redraws every row so the changed like count and state appear.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            @Override
            public void getJobAgreeOperateError(int code, String msg) {
            }
        });
    }

    private void showChapterTabs() {
        // All tabs are rebuilt from directoryList on each call, so the selection always follows
        // chapterId instead of any stored view state.
        this.contentView.chapterLayout.removeAllViews();
        if (this.directoryList == null || this.directoryList.size() == 0) {
            this.contentView.chapterScrollView.setVisibility(View.GONE);
            return;
        }
        this.contentView.chapterScrollView.setVisibility(View.VISIBLE);
        for (int i = 0; i < this.directoryList.size(); i++) {
            final StudyDirectoryBean.StudyDirectoryListBean bean = this.directoryList.get(i);
            final TextView textView = new TextView(mInstance);
            // The label shows the chapter index through the study_class_directory_num format
            // string.
            textView.setText(String.format(getContext().getString(R.string.study_class_directory_num), bean.getChapterIndex()));
            textView.setTextSize(15.0F);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(8).intValue(),
                    TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(8).intValue());
            textView.setMinHeight(TrackingCodes.dpSizes.get(30).intValue());
            // Only tabs after the first get a left
            // margin.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = TrackingCodes.dpSizes.get(12).intValue();
            }
            textView.setLayoutParams(params);
            // Selection compares ids with chapterId, not currentIndex, so the highlight is still
            // correct while currentIndex is -1.
            final boolean selected = TextUtils.equals(bean.getId(), this.chapterId);
            if (selected) {
                textView.setBackgroundResource(R.drawable.shape_chapter_selected);
            } else {
                textView.setBackgroundResource(R.drawable.shape_chapter_unselected);
            }
            textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            // The lambda cannot capture the changing loop variable i, so each tab keeps its own
            // copy of the index.
            final int tabIndex = i;
            textView.setOnClickListener(v -> {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                this.switchChapter(tabIndex);
            });
            this.contentView.chapterLayout.addView(textView);
            if (selected) {
                // The scroll is posted because the tab has no left position until it has been laid
                // out. It leaves room equal to the dpSizes 16 entry to the left of the selected
                // tab.
                textView.post(() -> {
                    final View selView = this.contentView.chapterLayout.getChildAt(tabIndex);
                    if (selView != null) {
                        this.contentView.chapterScrollView.smoothScrollTo(selView.getLeft() - TrackingCodes.dpSizes.get(16).intValue(), 0);
                    }
                });
            }
        }
    }

    private void switchChapter(final int tabIndex) {
        // Only the upper bound is checked. Indexes here come from the tab loop, which starts at 0.
        if (this.directoryList == null || tabIndex >= this.directoryList.size()) {
            return;
        }
        // Tapping the already selected tab does nothing.
        if (this.currentIndex == tabIndex) {
            return;
        }
        final StudyDirectoryBean.StudyDirectoryListBean bean = this.directoryList.get(tabIndex);
        // Same access rule as CourseTaskEvent: the course is bought, or this chapter's isFree is
        // "1".
        if (this.isPurchased || TextUtils.equals("1", bean.getIsFree())) {
            this.currentIndex = tabIndex;
            this.chapterId = bean.getId();
            this.isFree = TextUtils.equals("1", bean.getIsFree());
            if (getActivity() instanceof CourseDetailActivity) {
                ((CourseDetailActivity) mInstance).setCourseTitle(this.chapterId);
            }
            // Tabs are redrawn first, and then applyChapterState reloads the job list for the new
            // chapter.
            this.showChapterTabs();
            this.applyChapterState(this.isPurchased, this.isFree, bean.getShowStatus());
        } else {
            ToastHelper.showTipToast(getString(R.string.class_live_tip));
        }
    }

    private void updateDirectoryState() {
        // Without a directory, loadHomeWorks is started. Its reply arrives in buildDirectory,
        // which sets the selection and tabs itself.
        if (this.directoryList == null || this.directoryList.size() == 0) {
            this.contentView.directoryText.setVisibility(View.GONE);
            this.loadHomeWorks();
        } else {
            // directoryText is filled but kept GONE in both branches. The chapter tabs are what
            // show the selection.
            this.contentView.directoryText.setVisibility(View.GONE);
            // An empty chapterId selects no tab, so a tap on the first one opens it.
            if (TextUtils.isEmpty(this.chapterId)) {
                this.currentIndex = -1;
                this.contentView.directoryText.setText(TextHelper.padNumberString(this.directoryList.get(0).getChapterIndex()) + " | " + this.directoryList.get(0).getChapterName());
            } else {
                // The loop has no break, so the last entry with a matching id sets currentIndex.
                // When no entry matches, currentIndex keeps its previous value.
                for (int i = 0; i < this.directoryList.size(); ++i) {
                    if (TextUtils.equals(this.directoryList.get(i).getId(), this.chapterId)) {
                        this.currentIndex = i;
                        this.contentView.directoryText.setText(TextHelper.padNumberString(this.directoryList.get(i).getChapterIndex()) + " | " + this.directoryList.get(i).getChapterName());
                    }
                }
            }
        }
        // Runs even for an empty directory, in which case showChapterTabs hides the tab scroll
        // view.
        this.showChapterTabs();
    }

    private void initHeadStyle() {
        if (headView != null) {
            // Styles the header once, when it is created: background shape, hidden image and no
            // title padding.
            headView.topLayout.setBackgroundResource(R.drawable.shape_round_ff8f27_ffcd9f_4);
            headView.imageView.setVisibility(View.GONE);
            headView.titleText.setPadding(0, 0, 0, 0);
        }
    }


    private void setData() {
        // Header content is filled only when job info exists and has non-empty content. Otherwise
        // the no-homework prompt appears and the host gets an empty, unsubmitted state.
        if (this.jobInfo != null && !TextUtils.isEmpty(this.jobInfo.getJobContent())) {
            this.headView.titleText.setText(this.jobInfo.getJobTitle());
            // isSubmitJob "1" hides the tip view and tells the host true, along with the job title
            // and content. Any other value shows the tip and tells it false.
            if (TextUtils.equals("1", this.jobInfo.getIsSubmitJob())) {
                this.contentView.headTipView.setVisibility(View.GONE);
                if (getActivity() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity) getActivity()).updateHomeworkSubmitState(true, this.jobInfo.getJobTitle(), this.jobInfo.getJobContent());
                }
            } else {
                this.contentView.headTipView.setVisibility(View.VISIBLE);
                if (getActivity() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity) getActivity()).updateHomeworkSubmitState(false, this.jobInfo.getJobTitle(), this.jobInfo.getJobContent());
                }
            }
            // Html.fromHtml parses the job content, and toString keeps only its plain text,
            // dropping any formatting spans.
            final Spanned html = Html.fromHtml(this.jobInfo.getJobContent());
            this.headView.contentText.setText(html.toString());
            String homework = "";
            // Example: with 3 submitted of 10, the homework label is followed by 3 when
            // showSubmitTotal is set, and by 3/10 otherwise.
            if (showSubmitTotal) {
                homework = getString(R.string.homework) + this.jobInfo.getJobCount().getJobSubmitNum();
            } else {
                homework = getString(R.string.homework) + this.jobInfo.getJobCount().getJobSubmitNum() + "/" + this.jobInfo.getJobCount().getJobNum();
            }
            this.headView.countText.setText(homework);
            this.headView.dateText.setText(getString(R.string.deadline) + this.jobInfo.getJobEndDate());
            // The deadline row is hidden only for an end date that is exactly empty. A null date
            // leaves it visible.
            if (TextUtils.equals(this.jobInfo.getJobEndDate(), "")) {
                this.headView.dateText.setVisibility(View.GONE);
            } else {
                this.headView.dateText.setVisibility(View.VISIBLE);
            }
            if (getActivity() instanceof CourseDetailActivity) {
                // isExpire "1" passes true to both host button methods. Any other value passes
                // false to both.
                if (TextUtils.equals(this.jobInfo.getIsExpire(), "1")) {
                    ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
                    ((CourseDetailActivity) getActivity()).updateHandTextContent(true);
                } else {
                    ((CourseDetailActivity) getActivity()).updateHandTextContent(false);
                    ((CourseDetailActivity) getActivity()).updateHandButtonStyle(false);
                }
            }
        } else {
            this.contentView.notBuyLayout.setVisibility(View.VISIBLE);
            this.contentView.tipText.setText("暂未发布作业");
            this.contentView.headTipView.setVisibility(View.GONE);
            if (getActivity() instanceof CourseDetailActivity) {
                ((CourseDetailActivity) getActivity()).updateHomeworkSubmitState(false, "", "");
                ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
                ((CourseDetailActivity) getActivity()).updateHandTextContent(false);
            }
        }
        // Runs after either branch, so the host's current tab is refreshed with the new state.
        if (getActivity() instanceof CourseDetailActivity) {
            ((CourseDetailActivity) mInstance).refreshCurrentTab();
        }
    }

    /**
     * Returns the largest value in the array. It needs at least one element, because array[0]
     * seeds the search. Example: spans ending at 7, 9 and 8 give 9.
     */
    private int maxValue(int[] array) {
        int max = array[0];

        for (final int num : array) {
            if (num > max) {
                max = num;
            }
        }

        return max;
    }

    private void loadHomeWorks() {
        final HashMap<String, Object> params = new HashMap<>();
        // Requests the course schedule's chapter directory, up to 200 rows in one page. The page
        // number is the same counter the job list pages with.
        params.put("courseScheduleId", this.courseScheduleId);
        params.put("pageNum", this.pageNum);
        params.put("pageSize", 200);
        this.presenter.getHomeWorks(params, new IHomeWorksView() {
            @Override
            public void getHomeWorks(CourseTaskBean bean) {
                // Only a code 0 reply with at least one row builds the directory. Other replies
                // leave directoryList unset, so a later updateDirectoryState requests it again.
                if (bean.getCode() == 0 && bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
                    buildDirectory(bean.getData());
                }
            }

            @Override
            public void getHomeWorksError(int code, String msg) {
            }
        });
    }

    private void loadJobDetails() {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", this.chapterId);
        // Page size 15 matches the thresholds in the callback, which treat a full 15-row page as a
        // sign that more rows exist.
        params.put("params", HttpUtils.buildPageParams(this.pageNum, 15));
        this.presenter.getStudyCourseJobDetails(params, new IStudyCourseJobDetailsView() {
            @Override
            public void getFinish() {
                // Ends both the refresh and the load-more indicator, whichever one triggered the
                // request.
                contentView.refreshLayout.finishRefresh();
                contentView.refreshLayout.finishLoadMore();
            }

            @Override
            public void getStudyCourseJobDetails(StudyHomeworkBean bean) {
                if (pageNum == 1) {
                    // Page 1 clears the old rows and placeholders before the reply code is
                    // checked, so even a failed reply leaves the list empty.
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                }
                if (bean.getCode() == 0) {
                    if (pageNum == 1) {
                        if (bean.getData() != null && bean.getData().getJobInfo() != null) {
                            jobInfo = bean.getData().getJobInfo();
                            // The header count check keeps headView from being added twice across
                            // reloads.
                            if (adapter.getHeaderLayoutCount() == 0) {
                                adapter.addHeaderView(headView);
                            }
                            setData();
                        } else {
                            contentView.notBuyLayout.setVisibility(View.VISIBLE);
                            contentView.tipText.setText("暂未发布作业");
                            if (getActivity() instanceof CourseDetailActivity) {
                                ((CourseDetailActivity) getActivity()).updateHomeworkSubmitState(false, "", "");
                                ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
                                ((CourseDetailActivity) getActivity()).updateHandTextContent(false);
                            }
                        }
                    }
                    // A reply with no data or no rows turns load more off. noMoreData keeps its
                    // old value in that case.
                    if (bean.getData() == null || bean.getData().getDataList().getRows() == null || bean.getData().getDataList().getRows().size() == 0) {
                        contentView.refreshLayout.setEnableLoadMore(false);
                    } else {
                        // Example: 15 rows leave load more on and noMoreData false. 9 rows set
                        // noMoreData and turn load more off.
                        if (bean.getData().getDataList().getRows().size() >= 15) {
                            noMoreData = false;
                        } else {
                            noMoreData = true;
                        }
                        if (pageNum == 1) {
                            adapter.setNewInstance(bean.getData().getDataList().getRows());
                        } else {
                            adapter.addData(bean.getData().getDataList().getRows());
                        }
                        contentView.refreshLayout.setEnableLoadMore(bean.getData().getDataList().getRows().size() >= 15);
                    }
                    // Runs once, after the reload that a HomeworkSubmitEvent started.
                    if (scrollPending) {
                        scrollToFirstItem();
                        // Without an AI token, the return skips the reset below. scrollPending
                        // stays set, and the next successful load tries again.
                        if (TextUtils.isEmpty(TrackingCodes.aiToken)) {
                            ToastHelper.showTipToast("艺博士token为空，请退出重新进入课程");
                            return;
                        }
                        // After 500 ms, the first data row's content and tag settings are sent for
                        // AI review. The size check skips the call when the list is empty.
                        AndroidUtilities.postDelayed(() -> {
                            if (adapter.getData().size() > 0) {
                                requestAiCorrection(adapter.getData().get(0).getHomeWorkContent(), adapter.getData().get(0).getTagMatchStrategy(), adapter.getData().get(0).getTagsConditionJsonStr());
                            }
                        }, 500L);
                        scrollPending = false;
                    }
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void getStudyCourseJobDetailsError(int code, String msg) {
                ToastHelper.showTipToast(msg);
                contentView.refreshLayout.finishRefresh();
                contentView.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Takes the answer fields from the first directory entry whose id matches chapterId. When none
     * matches, the previous values stay.
     */
    private void loadCurrentChapterAnswer() {
        if (directoryList != null && directoryList.size() > 0) {
            for (int i = 0; i < directoryList.size(); i++) {
                if (TextUtils.equals(directoryList.get(i).getId(), this.chapterId)) {
                    homeworkAnswer = directoryList.get(i).getHomeworkAnswer();
                    homeworkContentText = directoryList.get(i).getHomeworkContentText();
                    break;
                }
            }
            Logger2.error("ybDoctor", "------进入getCurrChapterAnaswerInfo-------homeworkAnswer：" + homeworkAnswer + "---homeworkContentText:----" + homeworkContentText);
        }
    }

    private void scrollToFirstItem() {
        // Posted so it runs after the adapter change is applied. When the job header is attached,
        // position 1 is the first data row, because the header sits at position 0.
        contentView.recyclerView.post(() -> contentView.recyclerView.scrollToPosition(1));
    }

    private void requestAiCorrection(final String messageContent, String tagMatchStrategy, String tagsConditionJsonStr) {
        // Seeds item 1 with a waiting message. Chunks streamed through showAiReply are appended to
        // that same item.
        adapter.appendChatText(1, "AI正在点评您的作业...");
        this.aiContent = "";
        // The user bean is turned into JSON with Gson and parsed into a JSONObject. If userBean is
        // null or the conversion fails, user is sent as null.
        JSONObject obj = null;
        if (this.userBean != null) {
            try {
                Gson gson = new Gson();
                String userJsonStr = gson.toJson(this.userBean);
                obj = new JSONObject(userJsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final HashMap<String, Object> params = new HashMap<>();
        params.put("appId", this.appId);
        params.put("message", messageContent);
        params.put("stream", true);
        params.put("test", false);
        params.put("model", "qwen-plus-adb");
        params.put("user", obj);
        // Tag filters are sent only as a pair, when both values are non-empty.
        if (!TextUtils.isEmpty(tagMatchStrategy) && !TextUtils.isEmpty(tagsConditionJsonStr)) {
            params.put("tagMatchStrategy", tagMatchStrategy);
            params.put("tagsConditionJsonStr", tagsConditionJsonStr);
        }

        this.presenter.completionSse(params, new IYDoctorAiNoCeCompletionView() {
            @Override
            public void getChatMsg(YDoctorAiCompletionNoCeResponse bean) {
                // Every chunk that carries data replaces aiResponseData, so at the end it holds
                // the latest chunk's data.
                if (bean.getDataObj() != null) {
                    aiResponseData = bean.getDataObj();
                    YDoctorAiCompletionNoCeResponse.DataBean.ChoicesBean.DeltaBean deltaBean = null;
                    if (bean != null && bean.getDataObj().getChoices() != null && bean.getDataObj().getChoices().size() > 0) {
                        Logger2.error(TAG, "getChatMsg: ---------------" + (bean.getDataObj().getChoices().get(0).getDelta() != null ? bean.getDataObj().getChoices().get(0).getDelta().getContent() : null));
                        // Each choice's delta is screened. Content containing "llm error" replaces
                        // aiContent with the notice and queues it in pendingAnswer, and other
                        // content is appended to aiContent. Example: deltas "Good" then " work"
                        // build "Good work".
                        for (YDoctorAiCompletionNoCeResponse.DataBean.ChoicesBean choicesBean : bean.getDataObj().getChoices()) {
                            deltaBean = choicesBean.getDelta();
                            if (deltaBean != null && !TextUtils.isEmpty(deltaBean.getContent())) {
                                String checkedContent = checkSensitiveReply(deltaBean.getContent());
                                if (!TextUtils.isEmpty(checkedContent)) {
                                    aiContent = checkedContent;
                                    pendingAnswer = aiContent;
                                } else {
                                    aiReplyFinished = false;
                                    aiContent = aiContent + deltaBean.getContent();
                                }
                            }
                        }
                        // Once a notice has been shown, chunks are not displayed until a normal
                        // delta resets aiReplyFinished.
                        if (aiReplyFinished) {
                            return;
                        }
                        // A queued notice is displayed once, then cleared, and aiReplyFinished is
                        // set.
                        if (!TextUtils.isEmpty(pendingAnswer)) {
                            aiReplyFinished = true;
                            showAiReply(pendingAnswer);
                            pendingAnswer = "";
                            return;
                        }
                        // After the loop, deltaBean is the last choice's delta. Only that choice's
                        // text is appended to the view, although aiContent collected every choice.
                        if (deltaBean != null) {
                            showAiReply(deltaBean.getContent());
                        }
                    }
                }
            }

            @Override
            public void getChatMsgError(int code, String msg) {
                // Sets hasAiError, logs the code and message, and appends the failure text to item
                // 1.
                hasAiError = true;
                Logger2.error(TAG, "getChatMsg: -code-" + code + "--message--" + msg);
                showAiReply("Ai回答失败，检查重试!");
            }

            @Override
            public void getChatMsgFinish(boolean isFinish) {
                Logger2.error(TAG, "getChatMsg: -----isFinsh-----");
                // Trims the collected text before it is stored, leaving an empty value unchanged.
                if (!TextUtils.isEmpty(aiContent)) {
                    aiContent = aiContent.trim();
                }
                if (adapter != null && adapter.getData().size() > 0) {
                    // The review is stored on the first row, the same row whose content was sent
                    // for review.
                    adapter.getData().get(0).setAiCorrectContent(aiContent);
                }
                // Saved on every finish, including when aiContent is empty after an error.
                saveAiCorrection();
            }
        });
    }

    private String checkSensitiveReply(String aiResCotent) {
        // Returns the fixed notice only when the chunk contains "llm error". An empty result means
        // the chunk is shown as it came.
        if (TextUtils.isEmpty(aiResCotent)) {
            return "";
        }
        if (!aiResCotent.contains("llm error")) {
            return "";
        }
        return "内容涉及敏感信息，咱们可以换个话题聊聊哦~";
    }


    private void buildDirectory(final CourseTaskBean.DataBean data) {
        try {
            // A Handler built without arguments uses the calling thread's Looper. The body
            // therefore runs later on that thread's queue, after the current callback returns.
            final Handler handler = new Handler();
            handler.post(() -> {
                LoadingUtils.dismissLoading();
                final StudyDirectoryBean.RowBeans RowBeans = new StudyDirectoryBean.RowBeans();
                RowBeans.setTotal(data.getTotal());
                List<StudyDirectoryBean.StudyDirectoryListBean> beans = new ArrayList<>();
                if (data.getRows() != null && data.getRows().size() > 0) {
                    // Flattens directories into a single chapter list. Directory fields come from
                    // the parent row, chapter fields from each chapter, and the remaining fields
                    // are set to empty strings. Example: two directories with 3 and 2 chapters
                    // give 5 entries, in order.
                    for (final CourseTaskBean.DataBean.RowsBean rowsBean : data.getRows()) {
                        if (rowsBean.getCourseChapterList() != null && rowsBean.getCourseChapterList().size() > 0) {
                            for (final CourseTaskBean.DataBean.RowsBean.CourseChapterListBean courseChapterListBean : rowsBean.getCourseChapterList()) {
                                final StudyDirectoryBean.StudyDirectoryListBean studyDirectoryListBean = new StudyDirectoryBean.StudyDirectoryListBean();
                                studyDirectoryListBean.setOrderRule("");
                                studyDirectoryListBean.setChapterDirId(rowsBean.getChapterDirId());
                                studyDirectoryListBean.setDirName(rowsBean.getDirName());
                                studyDirectoryListBean.setDirTitle(rowsBean.getDirTitle());
                                studyDirectoryListBean.setDirsIndexNo(rowsBean.getDirsIndexNo());
                                studyDirectoryListBean.setDirChapterCount(rowsBean.getDirChapterCount());
                                studyDirectoryListBean.setId(courseChapterListBean.getId());
                                studyDirectoryListBean.setTimeLength("");
                                studyDirectoryListBean.setVideoUrl("");
                                studyDirectoryListBean.setIsFree(courseChapterListBean.getIsFree());
                                studyDirectoryListBean.setCoverImg("");
                                studyDirectoryListBean.setChapterName(courseChapterListBean.getChapterName());
                                studyDirectoryListBean.setChapterIndex(courseChapterListBean.getChapterIndex());
                                studyDirectoryListBean.setPlayNum("");
                                studyDirectoryListBean.setIsCurrentLearnChapter("");
                                studyDirectoryListBean.setAlertMsg("");
                                studyDirectoryListBean.setLockStatus(courseChapterListBean.getLockStatus());
                                studyDirectoryListBean.setStreamStatus("");
                                studyDirectoryListBean.setRelCourseData("");
                                studyDirectoryListBean.setAuditUrl("");
                                studyDirectoryListBean.setCourseWay("");
                                studyDirectoryListBean.setOnShowTime("");
                                studyDirectoryListBean.setHomeworkAnswer(courseChapterListBean.getHomeworkAnswer());
                                studyDirectoryListBean.setHomeworkContentText(courseChapterListBean.getHomeworkContentText());
                                beans.add(studyDirectoryListBean);
                            }
                        }
                    }
                }
                StudyAiWriteFragment.this.setLoadGone();
                RowBeans.setRows(beans);
                // directoryBeans wraps the same list stored in directoryList, so the dialog and
                // the tabs read the same entries.
                directoryBeans = RowBeans;
                directoryList = beans;
                contentView.directoryText.setVisibility(View.GONE);
                // Unlike updateDirectoryState, this stops at the first id match. An empty
                // chapterId selects no tab, so a tap on the first one opens it.
                if (directoryList != null && directoryList.size() > 0) {
                    if (TextUtils.isEmpty(chapterId)) {
                        currentIndex = -1;
                        contentView.directoryText.setText(TextHelper.padNumberString(directoryList.get(0).getChapterIndex()) + " | " + directoryList.get(0).getChapterName());
                    } else {
                        for (int i = 0; i < directoryList.size(); ++i) {
                            if (TextUtils.equals(directoryList.get(i).getId(), chapterId)) {
                                currentIndex = i;
                                contentView.directoryText.setText(TextHelper.padNumberString(directoryList.get(i).getChapterIndex()) + " | " + directoryList.get(i).getChapterName());
                                break;
                            }
                        }
                    }
                }
                // Redraws the tabs for the new directory, then refreshes the stored answer fields
                // for the selected chapter.
                showChapterTabs();
                loadCurrentChapterAnswer();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveAiCorrection() {
        final HashMap<String, Object> params = new HashMap<>();
        // Stores the finished review under this chapter and app. Both success and failure are only
        // logged.
        params.put("chapterId", chapterId);
        params.put("appId", appId);
        params.put("aiCorrectContent", aiContent);
        presenter.editHomeWork(params, new IEditHomeWorksView() {
            @Override
            public void editHomeWorkError(int code, String msg) {
                Logger2.error(TAG, "editHomeWorkError: -code-" + code + "--message--" + msg);
            }

            @Override
            public void editHomeWorkSuccess(BaseBean showObjectBeans) {
                Logger2.error(TAG, "editHomeWorkSuccess: " + showObjectBeans.toString());
            }
        });
    }

    private void loadUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // userInfo comes from the base class. A successful reply sets userBean for later AI
        // requests, and errors only log and leave it unchanged.
        params.put("studentId", userInfo.getStudentId());
        presenter.getUserInfoAndChild(params, new IUserInfoAndChildView() {
            @Override
            public void getUserInfoAndChildError(int code, String msg) {
                Logger2.error(TAG, "getUserInfoAndChildError: -code-" + code + "--message--" + msg);
            }

            @Override
            public void getUserInfoAndChildSuccess(UsrInfoAndChildBean records) {
                if (records != null && records.getData() != null && records.getData().getUser() != null) {
                    userBean = records.getData().getUser();
                }
            }
        });
    }
}
