/*
 * A vertical page that shows one course's comments in a pull-to-refresh, paged list, with a bottom
 * bar for posting a comment or a reply. The constructor builds the views and wires listeners that
 * send list and send requests through LiveCommentPresenter. The view methods setData, onError,
 * sendMasSuccess and sendMasError handle the responses. Two fields carry state between these
 * paths. currentPage is reset to 1 by refresh, initData and a successful send, and advanced by
 * load-more. commAnswerNo holds the comment being replied to, 0 for a top-level comment, and is
 * cleared when the input gains focus, when the keyboard hides and after a successful send.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCommenData;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.LiveDetailView;
import www.yishanxiang.ui.adapters.LiveCommentAdapter2;
import www.yishanxiang.ui.cell.LiveCommenItem;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.SoftKeyBoardListener;

/**
 * @description 评论
 */
public class LiveCommentPage  extends NavBasePage implements LiveCommentView {
    private Context context;

    /**
     * Page number of the last list request; it is incremented before each load-more request is
     * sent.
     */
    private int currentPage = 1;

    /**
     * Takes this page as its view; every list and send request on the page goes through it.
     */
    private final LiveCommentPresenter presenter = new LiveCommentPresenter(this, null);

    //回复的评论编号，0 表示直接评论
    private int commAnswerNo = 0;

    /**
     * True while the comment icon, rather than the send button, is showing; only the keyboard
     * listener sets it.
     */
    private boolean isShowCommBut = true;

    /**
     * Course number passed with every list and send request.
     */
    private int courseNo;

    //Activity
    private LiveDetailView activityView;

    //下拉刷新和上拉加载
    private final SwipeToLoadLayout swipeToLoadLayout;

    //评论列表
    private final LiveCommentAdapter2 adapter;

    private final DefaultView defaultView;//缺省页

    /**
     * Bottom bar overlaid on the frame, holding the text field, the send button and commentRl.
     */
    private final LinearLayout layoutInput;
    private final EditText input;
    /**
     * Visible only while the soft keyboard is up; the keyboard listener swaps it with commentRl.
     */
    private TextView send;
    /**
     * Comment icon with its count badge, shown while the keyboard is hidden.
     */
    private final RelativeLayout commentRl;
    /**
     * Badge showing the total comment count from the latest list response.
     */
    private final TextView commentNumTv;

    /**
     * Everything is built inside one inflated FrameLayout, and later children draw on top: the
     * list first, then the empty page, then the input bar, so the bar stays visible over the empty
     * page.
     */
    public LiveCommentPage(Context context, int courseNo, BaseActivity baseActivitys) {
        super(context);
        this.context = context;
        this.courseNo = courseNo;
        this.baseActivity = baseActivitys;
        // baseActivitys must implement LiveDetailView, or this cast throws ClassCastException.
        activityView = (LiveDetailView) baseActivity;

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final FrameLayout rootLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.fragment_swipttoloadlayout, null);
        addView(rootLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // SwipeToLoadLayout
        swipeToLoadLayout = rootLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Pre-increment: after the first load currentPage is 1, so the first pull-up requests page
        // 2 and the next one page 3.
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            baseActivity.showLoading("请稍等");
            presenter.initData(courseNo, 1, ++currentPage);
        });
        // Refresh always restarts at page 1, and setData then replaces the list because no
        // load-more is in progress.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            baseActivity.showLoading("请稍等");
            currentPage = 1;
            presenter.initData(courseNo, 1, currentPage);
        });

        CusScrollView target = rootLayout.findViewById(R.id.swipe_target);
        target.setFocusableInTouchMode(false);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        target.addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        MRecyclerView recyclerView = new MRecyclerView(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        // Nested scrolling is off so the enclosing scroll view does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new CommentDividerDecoration());
        // This background also shows through the 0.5dp gaps left by CommentDividerDecoration,
        // which draws the dividers.
        recyclerView.setBackgroundColor(-592138);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The 120dp bottom margin leaves room under the last comment, because the input bar
        // overlays the bottom of the frame.
        layout.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 17f, 0f, 120f));

        adapter = new LiveCommentAdapter2(mContext);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<LiveCommenData.UserCommentListBean, LiveCommenItem>() {
            @Override
            public void onClick(LiveCommenData.UserCommentListBean result, int position, LiveCommenItem itemView) {
                if (ClickUtils.isFastClick()) return;

                // Order matters here. showEdit focuses the input, and the focus listener resets
                // commAnswerNo to 0, so the reply target must be set afterwards. For example,
                // tapping comment 42 leaves commAnswerNo at 42 for the next send.
                showEdit(true);
                commAnswerNo = result.getCommentNo();
            }
        });

        recyclerView.setAdapter(adapter);

        defaultView = new DefaultView(context);
        defaultView.setNoDataDesc("暂无数据");
        // Stays hidden until setData finds the adapter's list empty.
        defaultView.dismiss();
        rootLayout.addView(defaultView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        layoutInput = new LinearLayout(context);
        layoutInput.setOrientation(LinearLayout.HORIZONTAL);
        layoutInput.setGravity(Gravity.CENTER_VERTICAL);
        layoutInput.setBackgroundColor(-592138);
        layoutInput.setPadding(AndroidUtilities.dp(16), 0, 0, 0);
        layoutInput.setFocusable(true);
        layoutInput.setFocusableInTouchMode(true);
        rootLayout.addView(layoutInput, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        input = new EditText(context);
        input.setHint("说点什么吧...");
        input.setTextSize(14);
        input.setGravity(Gravity.CENTER_VERTICAL);
        input.setBackground(null);
        input.setEllipsize(TextUtils.TruncateAt.END);
        input.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Tapping the field directly starts a top-level comment, so gaining focus clears
                // any reply target.
                if (hasFocus) {
                    commAnswerNo = 0;
                }
            }
        });
        AndroidUtilities.setCornerBackground(input, 5, 5, 5, 5, Color.WHITE);
        // Width 0 with weight 1 lets the field take all the space left of send and commentRl.
        layoutInput.addView(input, LayoutHelper.createLinear(0, 39, 1f, 0, 8, 0, 8));

        send = new TextView(context);
        send.setText("发布");
        send.setVisibility(View.GONE);
        send.setTextSize(14);
        send.setGravity(Gravity.CENTER);
        send.setTextColor(Color.BLACK);
        send.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;

            // The text is trimmed, so whitespace-only input such as "   " counts as empty and is
            // rejected with a toast.
            String string = input.getText().toString().trim();
            if (string.isEmpty()) {
                baseActivity.showToast("请输入内容");
                return;
            }
            // The keyboard is up while send is visible, so this toggle closes it. The hide
            // callback then clears commAnswerNo, but the value has already been read for sendMsg
            // in this same click.
            hintKbTwo();

            // The loading dialog stays up until sendMasError runs, or until the reload after a
            // successful send reaches setData or onError.
            baseActivity.showLoading("请稍等");
            presenter.sendMsg(courseNo, 1, string, commAnswerNo);
        });
        layoutInput.addView(send, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8f, 0f, 8f, 0f));

        commentRl = new RelativeLayout(context);
        layoutInput.addView(commentRl, LayoutHelper.createLinear(65, LayoutHelper.MATCH_PARENT, Gravity.CENTER));

        ImageView imageView = new ImageView(context);
        imageView.setId(generateViewId());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.live_lesson_comment_icon);
        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);;
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        commentRl.addView(imageView, params);

        View view = new View(context);
        // This 1x1 view is an anchor at the centre of commentRl. Because the badge is placed to
        // its right, the badge starts at the icon's horizontal centre.
        final int viewId = view.generateViewId();
        view.setId(viewId);
        commentRl.addView(view, LayoutHelper.createRelative(1, 1, RelativeLayout.CENTER_IN_PARENT));

        commentNumTv = new TextView(context);
        commentNumTv.setTextColor(0xff959595);
        commentNumTv.setTextSize(8);
        commentNumTv.setMaxLines(1);
        params = LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_TOP is a boolean rule, so any non-zero value, here the image id, simply
        // turns it on. With the 5dp margins the badge sits near the top, right of centre.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, imageView.getId());
        params.addRule(RelativeLayout.RIGHT_OF, viewId);
        params.topMargin = AndroidUtilities.dp(5);
        params.leftMargin = AndroidUtilities.dp(5);
        commentRl.addView(commentNumTv, params);


        // Swaps the right side of the bar: with the keyboard up it shows send, and with the
        // keyboard down it shows the icon and clears the reply target, so a later post is
        // top-level.
        SoftKeyBoardListener.setListener(baseActivitys, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isShowCommBut = false;
                commentRl.setVisibility(View.GONE);
                send.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                isShowCommBut = true;
                commAnswerNo = 0;
                commentRl.setVisibility(View.VISIBLE);
                send.setVisibility(View.GONE);
            }
        });


    }

    /**
     * With true, the input is made focusable and focused before the keyboard is toggled; with
     * false, the method only toggles the keyboard.
     */
    private void showEdit(boolean value) {
        if (value) {
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.requestFocus();
        }
        hintKbTwo();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Loads the first page without showing a loading dialog, unlike refresh and load-more.
        currentPage = 1;
        presenter.initData(courseNo, 1, 1);
    }

    /**
     * 展示评论
     */
    @Override
    public void setData(Object result) {
        baseActivity.dissLoading();

        // Read before the flags are cleared below; it decides whether this response is appended or
        // replaces the list.
        final boolean loadingMore = swipeToLoadLayout != null && swipeToLoadLayout.isLoadingMore();
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }

        // A null result still stops the spinners and the loading dialog, but leaves the list and
        // the badge unchanged.
        if (result == null) {
            return;
        }
        LiveCommenData data = (LiveCommenData) result;

        List<LiveCommenData.UserCommentListBean> lessonEntitys = data.getUserCommentList();
        if (loadingMore) {
            adapter.addList(lessonEntitys);
        } else {
            adapter.setList(lessonEntitys);
            // After a fresh load, load-more stays enabled only if the first page had comments;
            // appends never change this flag.
            swipeToLoadLayout.setLoadMoreEnabled(!lessonEntitys.isEmpty());
        }

        // Checks the adapter's whole list, not only this response, so an empty later page keeps
        // the existing comments on screen.
        if (adapter.getObjectList().isEmpty()) {
            defaultView.show(DefaultType.NONETDATA);
        } else{
            defaultView.dismiss();
        }

        // The badge uses the total row count, not the size of the list shown. For example, with 35
        // rows it shows "35" while only the first page is loaded, and with 0 rows it is hidden.
        commentNumTv.setText(data.getRows() + "");
        commentNumTv.setVisibility(data.getRows() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求失败
     */
    @Override
    public void onError(int code) {
        baseActivity.dissLoading();

        // Ends any refresh or load-more animation so the user can retry.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }

        baseActivity.showToast("请求失败" + code);
    }

    /**
     * 发送消息成功
     */
    @Override
    public void sendMasSuccess() {
        // Clears the field and the reply target, then reloads page 1 so the new comment appears.
        // The loading dialog from the send stays up until that reload reaches setData or onError.
        input.setText("");
        currentPage = 1;
        commAnswerNo = 0;
        presenter.initData(courseNo, 1, currentPage);
    }

    /**
     * 发送消息失败
     */
    @Override
    public void sendMasError(int code) {
        baseActivity.dissLoading();
        baseActivity.showToast("发送失败" + code);
    }

    private void hintKbTwo() {
        InputMethodManager inputMethodManager = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, showing it when hidden and hiding it when shown, so
        // each caller depends on the current keyboard state.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public String getTitle() {
        return "评论";
    }

    /**
     * 间隔
     */
    public class CommentDividerDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets a 0.5dp bottom gap, which the list's background colour fills to form
            // a divider.
            outRect.set(0, 0, 0, AndroidUtilities.dp(0.5F));
        }
    }
}
