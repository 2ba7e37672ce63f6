/*
 * Shows a course's comment section: a header with the title, a "(N条)" count label and a
 * CommentShowBtn, then a vertical RecyclerView of comment rows, with a DefaultView shown in place
 * of the list when there are no rows. Callers fill it with setData for a fresh page or
 * addCommentData to append a page, and each of these calls updates the count label through
 * setCommentCount. Replies the signed-in user writes are added to the local Comment objects by
 * addCommentComment and redrawn without a reload. Row taps go to the single OnCommentListener held
 * by this view, which the inner adapter reads at click time.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.CommAnswer;
import www.yishanxiang.model.Comment;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.utils.AndroidUtilities;

public class CourseCommentView extends LinearLayout {

    private final FrameLayout headCon;
    private final TextView commentCountTv;

    /**
     * Callbacks for row actions; each gets the Comment bound to the row, and all but onLike also
     * get a position.
     */
    public interface OnCommentListener {
        void onLike(Comment comment);

        void onComment(Comment comment, int pos);

        void onItemClick(Comment comment, int position, CourseCommentItem view);

        void onAdopt(Comment comment, int pos);

        void onPersonal(Comment comment, int pos);
    }

    private OnCommentListener onCommentListener;

    private TextView titleview;

    // 更改title
    private boolean isChangeTitle;

    public boolean isChangeTitle() {
        return isChangeTitle;
    }

    /**
     * When true, later setCommentCount calls switch the title to "全部评论" and hide the count label
     * instead of updating it.
     */
    public void setChangeTitle(boolean changeTitle) {
        isChangeTitle = changeTitle;
    }

    public TextView getTitleview() {
        return titleview;
    }

    public void setTitleview(TextView titleview) {
        this.titleview = titleview;
    }


    public CourseCommentView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        headCon = new FrameLayout(context);
        headCon.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(20), AndroidUtilities.dp(15), 0);

        addView(headCon, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout titleCon = new LinearLayout(context);
        titleCon.setOrientation(LinearLayout.HORIZONTAL);
        headCon.addView(titleCon, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        titleview = new TextView(context);
        titleview.setTextSize(16);
        titleview.setText("评论");
        titleview.setTypeface(Typeface.DEFAULT_BOLD);
        titleview.setTextColor(0xff000000);
        titleview.setTypeface(AppFonts.titleTypeface);
        titleCon.addView(titleview, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        commentCountTv = new TextView(context);
        commentCountTv.setTextSize(13);
        commentCountTv.setTextColor(0xff979797);
        titleCon.addView(commentCountTv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));

        // The title row and this button share the header FrameLayout, so the button sits at its
        // right edge, level with the title.
        commentShowBtn = new CommentShowBtn(context);
        headCon.addView(commentShowBtn, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        recyclerView = new MRecyclerView(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        // Nested scrolling is turned off so that an enclosing scroll container moves the list
        // together with the rest of the page.
        recyclerView.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        addView(recyclerView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 15F, 0F, 15f, 0F));
        adapter = new CommentAdapter(context);
        recyclerView.setAdapter(adapter);

        // Starts hidden; setData and addCommentData show it in the no-comment style when there are
        // no rows and dismiss it when rows arrive.
        defaultPageView = new DefaultView(context);
        defaultPageView.setVisibility(GONE);
        addView(defaultPageView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0F, 10F, 0F, 20F));

    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    public void showHeadView(boolean visibile) {
        headCon.setVisibility(visibile ? VISIBLE : GONE);
    }

    public void setDefaultDesc(String desc, String btName) {
        defaultPageView.setCommentDefaultDesc(desc, btName);
    }

    public void changeSyle(boolean mine) {
        commentShowBtn.changeSyle(mine);
    }

    public void showCommentBtn(boolean visibile) {
        defaultPageView.showCommentBtn(visibile);
    }

    public void setOnCommentShowBtnListener(CommentShowBtn.OnCommentShowBtnListener onCommentShowBtnListener) {
        commentShowBtn.setOnCommentShowBtnListener(onCommentShowBtnListener);
    }

    public void setOnDefaultPageClickLisener(OnDefaultPageClickListener onDefaultPageClickLisener) {
        defaultPageView.setOnDefaultPageClickListener(onDefaultPageClickLisener);
    }

    private CommentShowBtn commentShowBtn;

    private final MRecyclerView recyclerView;
    private final LinearLayoutManager manager;
    private final CommentAdapter adapter;

    private final DefaultView defaultPageView;

    /**
     * Read in CommentAdapter.setData each time a row binds, so a change only reaches rows bound
     * afterwards.
     */
    private boolean showComment = true;

    /**
     * Passed to each row at bind time, the same way as showComment.
     */
    private boolean isAdaopt = false;

    public boolean isScrollBottom() {
        // Compares the last fully or partly visible row with the last index; with no rows both
        // sides are -1, so an empty list counts as scrolled to the bottom.
        return manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1;
    }

    public void notifyDataSetChanged(Comment comment, int pos) {
        // Replaces the row at pos and redraws the whole list; pos must be a valid index, and
        // nothing happens while the list is empty.
        if (adapter.objectList != null && adapter.objectList.size() > 0) {
            adapter.objectList.set(pos, comment);
            adapter.notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }

    /**
     * The count passed on is the size of the new list. With 5 rows shown and 8 new ones, the
     * header reads "(8条)".
     */
    public void setData(List datas) {
        setData(datas, datas == null ? 0 : datas.size());
    }

    public void setData(List datas, int commentCount) {
        if (datas == null || datas.isEmpty()) {
            // The header button stays visible even with no comments, while the list is hidden
            // behind the no-comment page.
            commentShowBtn.setVisibility(VISIBLE);

            recyclerView.setVisibility(GONE);
            defaultPageView.show(DefaultType.NOCOMMENT);
        } else {
            recyclerView.setVisibility(VISIBLE);
            commentShowBtn.setVisibility(VISIBLE);
            defaultPageView.dismiss();
            adapter.setList(datas);
        }

        // Runs on both branches, so an empty list with commentCount 0 reads "(0条)" unless
        // isChangeTitle is set.
        setCommentCount(commentCount);
    }


    /**
     * Adds a reply from the signed-in user to the given comment object, then stores that object at
     * pos, replacing the row there; unlike the other two overloads it leaves isOwn unset. The
     * checks only cover an empty list and a null slot, so pos must still be in range.
     */
    public void addCommentComment(Comment comment, int pos, String content) {
        if (comment == null || adapter.objectList.isEmpty()) return;
        if (adapter.objectList.get(pos) == null) return;
        List<CommAnswer> commAnswers = comment.getUserAnswerList();
        // A comment with no replies yet gets a new list, which setUserAnswerList attaches below.
        if (commAnswers == null)
            commAnswers = new ArrayList<>();
        CommAnswer commAnswer = new CommAnswer();
        commAnswer.setContent(content);
        commAnswer.setUserName(AccountController.getInstance().getUser().getNickName());
        commAnswers.add(commAnswer);
        comment.setUserAnswerList(commAnswers);
        adapter.objectList.set(pos, comment);
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds rows by commentNo and appends a reply marked as the user's own (isOwn 1); commentNo 0
     * means no target. Every matching row gets its own reply, and the list is redrawn once per
     * match.
     */
    public void addCommentComment(int commentNo, String content) {
        if (commentNo == 0 || adapter.objectList.isEmpty()) return;
        for (int i = 0; i < adapter.objectList.size(); i++) {
            Comment comment = adapter.objectList.get(i);
            if (comment.getCommentNo() == commentNo) {
                List<CommAnswer> commAnswers = comment.getUserAnswerList();
                if (commAnswers == null)
                    commAnswers = new ArrayList<>();
                CommAnswer commAnswer = new CommAnswer();
                commAnswer.setContent(content);
                commAnswer.setUserName(AccountController.getInstance().getUser().getNickName());
                commAnswer.setIsOwn(1);
                commAnswers.add(commAnswer);
                comment.setUserAnswerList(commAnswers);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same as the two-argument overload, but the new reply also carries replayNo as its commentNo;
     * addCommentComment(7, 31, "ok") appends an own reply numbered 31 under comment 7.
     */
    public void addCommentComment(int commentNo, int replayNo, String content) {
        if (commentNo == 0 || adapter.objectList.isEmpty()) return;
        for (int i = 0; i < adapter.objectList.size(); i++) {
            Comment comment = adapter.objectList.get(i);
            if (comment.getCommentNo() == commentNo) {
                List<CommAnswer> commAnswers = comment.getUserAnswerList();
                if (commAnswers == null)
                    commAnswers = new ArrayList<>();
                CommAnswer commAnswer = new CommAnswer();
                commAnswer.setContent(content);
                commAnswer.setCommentNo(replayNo);
                commAnswer.setIsOwn(1);
                commAnswer.setUserName(AccountController.getInstance().getUser().getNickName());
                commAnswers.add(commAnswer);
                comment.setUserAnswerList(commAnswers);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The header count is datas.size() + commentCount. With 10 rows loaded,
     * addCommentData(tenMore) shows "(20条)". An empty page leaves already loaded items shown;
     * with none loaded, it sets the count to 0 and hides the list.
     */
    public void addCommentData(List datas, int commentCount) {
        if (datas == null || datas.isEmpty()) {
            // With rows already loaded, an empty page is ignored, so a final empty load-more
            // leaves both the list and the count as they were.
            if (adapter.getItemCount() > 0) return;
            setCommentCount(0);
            recyclerView.setVisibility(GONE);
            defaultPageView.show(DefaultType.NOCOMMENT);
        } else {
            recyclerView.setVisibility(VISIBLE);
            // Unlike setData, this also makes the title visible again.
            titleview.setVisibility(VISIBLE);
            defaultPageView.dismiss();
            setCommentCount(datas.size() + commentCount);
            adapter.addList(datas);
        }
    }

    public void addCommentData(List datas) {
        // Passes the current row count, so the header shows loaded plus new rows.
        addCommentData(datas, adapter.getItemCount());
    }

    public void setAdopt(boolean adopt) {
        isAdaopt = adopt;
    }

    public int getCount() {
        return adapter.getItemCount();
    }

    private int commentCount = 0;

    /**
     * Stores and shows the count only when isChangeTitle is false, so 12 becomes "(12条)". When it
     * is true, only the title changes, and getCommentCount keeps returning the earlier value.
     */
    public void setCommentCount(int commentCount) {
        if (isChangeTitle) {
            titleview.setText("全部评论");
            commentCountTv.setVisibility(GONE);
        } else {
            this.commentCount = commentCount;
            String des = "(" + commentCount + "条)";
            commentCountTv.setText(des);
        }
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void showComment(boolean showComment) {
        this.showComment = showComment;
    }

    public void clearnComment() {
        // Only the adapter is emptied here; the count label and the default page are left as they
        // are.
        adapter.clear();
    }

    /**
     * Binds Comment items to CourseCommentItem rows; the listeners it installs read the outer
     * onCommentListener at click time, so a listener set after binding still takes effect.
     */
    private class CommentAdapter extends BaseRecycleAdapter<Comment, CourseCommentItem> {

        public CommentAdapter(Context context) {
            super(context);
        }

        @Override
        public CourseCommentItem createViewCell() {
            return new CourseCommentItem(mContext);
        }

        @Override
        public void setData(Comment comment, CourseCommentItem view, int pos) {
            if (view != null) {
                // Passes the outer flags as they are at bind time, so they must be set before the
                // rows bind.
                view.setData(comment, showComment, isAdaopt);
            }
        }

        @Override
        public void setListener(CourseCommentItem view, Comment comment, int pos) {
            if (view != null) {
                view.setOnCommentListener(new ViewClickListener(mContext) {
                    @Override
                    public void click(View v) {
                        if (onCommentListener != null)
                            onCommentListener.onComment(comment, pos);
                    }
                });
                view.setOnLikeClickListener(new ViewClickListener(mContext) {
                    @Override
                    public void click(View v) {
                        // The like state is flipped on the model and on the row before the
                        // listener runs, so the UI changes at once; onLike then receives the
                        // comment with its new isLike value.
                        if (comment.getIsLike() == 1) {
                            comment.setIsLike(0);
                            view.setLiked(false);
                        } else {
                            comment.setIsLike(1);
                            view.setLiked(true);
                        }
                        if (onCommentListener != null)
                            onCommentListener.onLike(comment);
                    }
                });
                // A tap on the whole row goes to onComment with the position the callback reports,
                // not the pos captured at bind time.
                view.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(Object data, int position, Object cell) {
                        if (onCommentListener != null)
                            onCommentListener.onComment(comment, position);
                    }
                });
                view.setAdoptListener(new ViewClickListener(mContext) {
                    @Override
                    public void click(View v) {
                        if (onCommentListener != null)
                            onCommentListener.onAdopt(comment, pos);
                    }
                });
                // detail() reports to onItemClick together with the row view itself; personClick()
                // reports to onPersonal.
                view.setOnContentDetailClickListener(new CourseCommentItem.ContentDetailClickListener() {
                    @Override
                    public void detail() {
                        if (onCommentListener != null)
                            onCommentListener.onItemClick(comment, pos, view);
                    }

                    @Override
                    public void personClick() {
                        if (onCommentListener != null)
                            onCommentListener.onPersonal(comment, pos);
                    }
                });
            }
        }
    }

}
