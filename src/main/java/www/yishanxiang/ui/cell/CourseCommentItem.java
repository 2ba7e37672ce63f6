/*
 * Renders one comment in a course discussion. The top row holds the avatar, name and like count.
 * Below it come up to five lines of content, a row with the time and a reply/delete link, an
 * optional adopt button, a nested RecyclerView of replies and a divider. The host wires the like,
 * reply/delete, adopt, reply-tap, avatar and content actions through setters, and binds data with
 * setData. setData also stores the Comment so reply deletion can update it. Long-pressing one of
 * your own replies opens a menu whose item sends a delete request through
 * ApplicationLoader.apiClient. On success, the reply is removed from both the adapter's list and
 * the stored Comment's answer list.
 */
package www.yishanxiang.ui.cell;

import static www.yishanxiang.utils.AndroidUtilities.dp;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.CommAnswer;
import www.yishanxiang.model.Comment;
import www.yishanxiang.ui.component.AnchorPopupMenu;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;

public class CourseCommentItem extends LinearLayout {
    private final AnswerAdapter adapter;
    private final CircleImageView imageView;
    private final TextView contentView;
    private final ImageView likeView;
    private final TextView commentBtn;
    private final MRecyclerView recyclerView;
    private final TextView timeView;
    private final TextView linkNum;
    private final TextView adopt;
    private final TextView nameTv;
    /**
     * Comment last bound by setData. The reply-deletion callback reads and changes its answer
     * list, so it has to be set before any reply can be long-pressed. Reply rows only appear after
     * setData with a non-empty list.
     */
    private Comment newCourse;
    private Context context;
    private ContentDetailClickListener mContentDetailClickListener;

    public void setOnContentDetailClickListener(ContentDetailClickListener mContentDetailClickListener) {
        this.mContentDetailClickListener = mContentDetailClickListener;
    }

    public CourseCommentItem(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout topLayout = new RelativeLayout(context);
        addView(topLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15, 0, 0));

        imageView = new CircleImageView(context);
        // The avatar is 33 wide. The name's left margin of 43 leaves a 10-unit gap after it, and
        // the content and time rows use the same 43 so that their text lines up under the name.
        topLayout.addView(imageView, LayoutHelper.createRelative(33, 33, RelativeLayout.CENTER_VERTICAL));
        // The avatar tap carries no data. The host works out which person was tapped from its own
        // state.
        imageView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if (mContentDetailClickListener != null) mContentDetailClickListener.personClick();
            }
        });
        nameTv = new TextView(context);
        nameTv.setTextSize(13);
        nameTv.setTextColor(0xff8d8d8d);
        nameTv.setSingleLine(true);
        nameTv.setEllipsize(TextUtils.TruncateAt.END);
        // Long names are capped at 200 dp and cut at the end, so they do not run into the like
        // block on the right.
        nameTv.setMaxWidth(dp(200));
        topLayout.addView(nameTv, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 43, 0, 0, 0));

        LinearLayout likeLayout = new LinearLayout(context);
        likeLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layParams = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 0, 5, 0);
        // Pins the like icon and count to the right edge of the top row, 5 in from it.
        layParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topLayout.addView(likeLayout, layParams);

        likeView = new ImageView(context);
        likeView.setImageResource(R.mipmap.dislike);
        likeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        likeView.setBackgroundDrawable(AppFonts.createSelectorNoLimitDrawable());
        likeLayout.addView(likeView, LayoutHelper.createLinear(18, 17));

        linkNum = new TextView(context);
        // Starts at "0". setLiked parses this text as an int, so it must hold only digits.
        linkNum.setText("0");
        linkNum.setTypeface(AppFonts.contentTypeface);
        linkNum.setTextSize(13);
        linkNum.setTextColor(0xff4b4b4b);
        likeLayout.addView(linkNum, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 2, 0, 0, 0));

        contentView = new TextView(context);
        contentView.setTextColor(0xff111010);
        contentView.setTextSize(15);
        contentView.setMaxLines(5);
        contentView.setBackground(AppFonts.createSelectorRectDrawable());
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setLineSpacing(0, 1.3f);
        addView(contentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 43, 0, 0, 0));

        contentView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                // Opens the detail only when the text has reached the five-line limit set above.
                // Shorter comments ignore the tap.
                if (mContentDetailClickListener != null && contentView.getLineCount() >= 5)
                    mContentDetailClickListener.detail();
            }
        });

        FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 43, 8, 0, 0));

        LinearLayout pubInfoView = new LinearLayout(context);
        pubInfoView.setOrientation(LinearLayout.HORIZONTAL);
        frameLayout.addView(pubInfoView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        timeView = new TextView(context);
        timeView.setTextSize(10);
        timeView.setTypeface(AppFonts.timeTypeface);
        timeView.setTextColor(0xffb8b8b8);
        timeView.setSingleLine(true);
        timeView.setEllipsize(TextUtils.TruncateAt.END);
        pubInfoView.addView(timeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        commentBtn = new TextView(context);
        commentBtn.setTextSize(10);
        commentBtn.setSingleLine(true);
        commentBtn.setTextColor(0xff4e4e4e);
        commentBtn.setSingleLine(true);
        commentBtn.setEllipsize(TextUtils.TruncateAt.END);
        // Default label. setData replaces it with the reply or delete wording according to
        // ownership.
        commentBtn.setText(" · 回复");
        pubInfoView.addView(commentBtn, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        adopt = new TextView(context);
        GradientDrawable gradient = new GradientDrawable();
        gradient.setStroke(1, 0xffff7000);
        // A 1-pixel stroke with 13 dp corners gives the adopt button a rounded outline with no
        // fill.
        gradient.setCornerRadius(dp(13));
        adopt.setBackgroundDrawable(gradient);
        adopt.setText("采纳答案");
        adopt.setTextColor(0xffff7000);
        adopt.setTextSize(13);
        adopt.setPadding(dp(7), dp(5), dp(7), dp(5));
        // Shares the frame with the time row and sits at its right edge, vertically centered, so
        // it does not push the time text.
        frameLayout.addView(adopt, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 0, 0));

        recyclerView = new MRecyclerView(context);
        recyclerView.setMaxHeight(true);
        recyclerView.setBackgroundColor(0xfff9f9f9);
        recyclerView.setHasFixedSize(true);
        // Hidden until setData finds at least one reply.
        recyclerView.setVisibility(GONE);
        recyclerView.addItemDecoration(new SpacingDecoration());
        // Kept out of nested scrolling so the replies list does not take scroll gestures from an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setPadding(dp(10), 0, dp(10), dp(5));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Indented 45 from the left, 2 more than the 43 used by the content above.
        addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 45, 15, 0, 0));
        adapter = new AnswerAdapter(context);
        recyclerView.setAdapter(adapter);

        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));
    }

    /**
     * Shows or hides the reply/delete link. setData drives it from its isReplay argument.
     */
    private void showComment(boolean show) {
        commentBtn.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Switches the icon and color, then moves the shown count by one from its current text. For
     * example, "12" becomes "13" on like and "11" on unlike. It does not change the Comment
     * object. Calling it twice with the same value moves the count twice, and a non-numeric text
     * makes Integer.parseInt throw.
     */
    public void setLiked(boolean liked) {
        likeView.setImageResource(liked ? R.mipmap.like : R.mipmap.dislike);
        linkNum.setTextColor(liked ? 0xffff8700 : 0xff4b4b4b);
        String value = linkNum.getText().toString();
        linkNum.setText(liked ? String.valueOf(Integer.parseInt(value) + 1) : String.valueOf(Integer.parseInt(value) - 1));
    }

    /**
     * The host gets the raw tap and has to update the like state itself, for example through
     * setLiked.
     */
    public void setOnLikeClickListener(OnClickListener onClickListener) {
        likeView.setOnClickListener(onClickListener);
    }

    /**
     * The same listener receives taps whether the link currently reads as reply or as delete.
     */
    public void setOnCommentListener(OnClickListener onClickListener) {
        commentBtn.setOnClickListener(onClickListener);
    }

    public void setAdoptListener(OnClickListener onClickListener) {
        adopt.setOnClickListener(onClickListener);
    }

    /**
     * Forwarded to the replies adapter, which calls it with the tapped reply, its position and its
     * row view.
     */
    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * A null comment is ignored entirely, which leaves the previous data and newCourse unchanged.
     * isReplay controls the reply/delete link, and isAdopt controls the adopt button.
     */
    public void setData(Comment coures, boolean isReplay, boolean isAdopt) {
        if (coures != null) {
            newCourse = coures;
            ApplicationLoader.glideRequestManager.load(coures.getUserImg()).dontAnimate()
                    .placeholder(R.mipmap.default_avatar).into(imageView);
            showComment(isReplay);
            nameTv.setText(coures.getUserName());
            contentView.setText(coures.getContent());
            timeView.setText(AndroidUtilities.formatTimeAgo(coures.getCreateTime()));
            // isLike() returns an int: 1 means liked, and any other value is shown as not liked.
            likeView.setImageResource(coures.isLike() == 1 ? R.mipmap.like : R.mipmap.dislike);
            linkNum.setTextColor(coures.isLike() == 1 ? 0xffff8700 : 0xff4b4b4b);
            linkNum.setText(String.valueOf(coures.getLikeNum()));
            // getIsOwn() of 1 turns the link into the delete wording and color. Any other value
            // shows the reply wording.
            commentBtn.setText(coures.getIsOwn() == 1 ? " · 删除" : " · 回复");
            commentBtn.setTextColor(coures.getIsOwn() == 1 ? 0xff3c5a8d : 0xff4e4e4e);
            // A null or empty answer list hides the replies list, but the adapter keeps whatever
            // list it was last given.
            if (coures.getUserAnswerList() == null || coures.getUserAnswerList().isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setList(coures.getUserAnswerList());
            }
            setAdopt(isAdopt);
        }
    }

    /**
     * Called from setData, and callable on its own to toggle only the adopt button.
     */
    public void setAdopt(boolean adoptShow) {
        if (adoptShow) adopt.setVisibility(VISIBLE);
        else adopt.setVisibility(GONE);
    }

    public interface ContentDetailClickListener {
        void personClick();

        void detail();
    }

    /**
     * Row for one reply. Its long-press deletion uses the enclosing item's newCourse, adapter and
     * recyclerView.
     */
    private class AnswerItemView extends LinearLayout {

        private final TextView textView;

        public AnswerItemView(Context context) {
            super(context);
            setGravity(Gravity.CENTER_VERTICAL);
            textView = new TextView(context);
            textView.setTextSize(15);
            textView.setLineSpacing(1.1f, 1.3f);
            textView.setTextColor(0xff4b4b4b);
            textView.setTypeface(AppFonts.contentTypeface);
            addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        }

        public void setData(CommAnswer answer, int position) {
            String name = answer.getUserName();
            String content = answer.getContent();
            // Text is set only when both the name and the content are non-empty. Otherwise setText
            // is skipped and the row keeps whatever text it had.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(content)) {
                String answerStr = name + ": " + content;
                SpannableStringBuilder spanString = new SpannableStringBuilder(answerStr);
                // Colors only the name part. The span runs from 0 to name.length(), so for "Ann:
                // hi" characters 0 to 2 are colored and ": hi" is not.
                spanString.setSpan(new ForegroundColorSpan(0xff002f70), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spanString);
            }
            // Only your own replies get the long-press menu. position and answer are captured at
            // bind time and used later by the delete callback.
            if (answer.getIsOwn() == 1) {
                setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        final AnchorPopupMenu popupMenu = new AnchorPopupMenu(context);
                        popupMenu.setAnchorView(AnswerItemView.this);
                        popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                popupMenu.dismiss();
                                // Choosing any item in the menu sends the delete request for this
                                // reply's comment number.
                                ApplicationLoader.apiClient.deleteComments(answer.getCommentNo(), new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        // The server status 2000 is treated as success. Any other
                                        // status only shows the failure toast and leaves both
                                        // lists untouched.
                                        if (result.getstatus() == 2000) {
                                            ToastUtils.show(context, "删除成功");
                                            // A fresh copy without the reply is handed to the
                                            // adapter. The same index is then removed from the
                                            // Comment's own list, so a later setData with this
                                            // Comment no longer shows the reply.
                                            List<CommAnswer> list = new ArrayList<CommAnswer>();
                                            list.addAll(newCourse.getUserAnswerList());
                                            list.remove(position);
                                            adapter.setList(list);
                                            // Hides the replies area once the last reply is gone,
                                            // as setData does for an empty list.
                                            if (list.isEmpty()) {
                                                recyclerView.setVisibility(View.GONE);
                                            }
                                            newCourse.getUserAnswerList().remove(position);
                                        } else ToastUtils.show(context, "删除失败,请重试");
                                    }
                                });
                            }
                        });
                        popupMenu.show();
                        // Returning true consumes the long press, so no normal click fires after
                        // it.
                        return true;
                    }
                });
            } else {
                // Clears any long-press listener left from one of your own replies that this
                // recycled row showed before.
                setOnLongClickListener(null);
            }
        }
    }

    /**
     * Adapter for the reply rows. Rows are created by createViewCell, filled by setData and wired
     * for taps by setListener.
     */
    private class AnswerAdapter extends BaseRecycleAdapter<CommAnswer, AnswerItemView> {
        public AnswerAdapter(Context context) {
            super(context);
        }

        @Override
        public AnswerItemView createViewCell() {
            return new AnswerItemView(mContext);
        }

        @Override
        public void setData(CommAnswer t, AnswerItemView view, int position) {
            if (view != null) view.setData(t, position);
        }

        @Override
        public void setListener(final AnswerItemView view, final CommAnswer answer, final int pos) {
            if (view != null) {
                view.setOnClickListener(new ViewClickListener(mContext) {
                    @Override
                    public void click(View view1) {
                        // Sends the reply, its bound position and its row view to the listener
                        // registered through setOnItemClickListener.
                        if (onItemClickListener != null)
                            onItemClickListener.onClick(answer, pos, view);
                    }
                });
            }
        }
    }

    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The first reply gets 5 dp above it and each later reply 4 dp, with no side or bottom
            // offset.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(0, dp(4), 0, 0);
            } else
                outRect.set(0, dp(5), 0, 0);
        }
    }
}
