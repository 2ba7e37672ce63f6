/*
 * Builds the vertical action column of the live pull screen: a like button with a counter, then
 * gift, course, share and message buttons inside a scroll view. Taps are passed on to one
 * OnLivePullMenuListener, which may be absent. changeScreechange switches every button between a
 * large and a small icon set with matching sizes and margins. changeMessageViewStatus enables or
 * disables the message button, and the like state in isLiked decides the colour of the count text.
 */
package www.yishanxiang.ui.live.view;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.ui.live.view.like.LikeButton;
import www.yishanxiang.utils.AndroidUtilities;

public class LivePullMenuView extends LinearLayout {

    private final LikeButton likeButton;
    private final MenuItem giftView;
    private final MenuItem courseView;
    private final MenuItem shareView;
    private final MenuItem messageView;
    private OnLivePullMenuListener onLivePullMenuListener;
    /**
     * The count shown under the like button; setLikeCount and the like tap both write it.
     */
    private int likeCount;
    /**
     * Once set to true by a tap, nothing in this class sets it back to false; it picks the liked
     * drawable and count colour in changeScreechange and setLikeCount.
     */
    private boolean isLiked;

    public void setOnLivePullMenuListener(OnLivePullMenuListener onLivePullMenuListener) {
        this.onLivePullMenuListener = onLivePullMenuListener;
    }

    public LivePullMenuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Lets the column scroll when the buttons are taller than the space given to the menu.
        ScrollView mScorllView = new ScrollView(context);
        mScorllView.setVerticalScrollBarEnabled(false);
        addView(mScorllView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        mScorllView.addView(container, LayoutHelper.createScroll(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


        LinearLayout likeLayout = new LinearLayout(context);
        likeLayout.setOrientation(VERTICAL);
        container.addView(likeLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        likeButton = new LikeButton(context);
        likeButton.setEnabled(true);

        likeLayout.addView(likeButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        // The click is attached to the wrapper layout, not to the LikeButton itself.
        likeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap adds one, even after an earlier like: 10 becomes 11, then 12. isLiked
                // must be set before setLikeCount, because that call reads it to choose the liked
                // count colour.
                likeCount++;
                isLiked = true;
                setLikeCount(likeCount);
                likeButton.setLiked(true);
                // Landscape gets the small liked drawable, matching the small icon set used by
                // changeScreechange status 2.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    likeButton.setLikeDrawableRes(R.mipmap.live_liked_small);
                } else {
                    likeButton.setLikeDrawableRes(R.mipmap.live_liked);
                }
                if (onLivePullMenuListener != null) {
                    // Always reports true, since this view has no unlike action.
                    onLivePullMenuListener.onLike(true);
                }
            }
        });
        giftView = new MenuItem(context, R.mipmap.live_gift, "礼物", false);
        giftView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                if (onLivePullMenuListener != null) {
                    onLivePullMenuListener.onGift();
                }
            }
        });
        // Width and top margin go into LayoutHelper.createLinear; status 1 of changeScreechange
        // sets the same values, 35 wide with a margin of 5, again through AndroidUtilities.dp.
        container.addView(giftView, LayoutHelper.createLinear(35, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));
        courseView = new MenuItem(context, R.mipmap.live_course, "课程", false);
        courseView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                if (onLivePullMenuListener != null) {
                    onLivePullMenuListener.onCourse();
                }
            }
        });
        container.addView(courseView, LayoutHelper.createLinear(35, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 0));
        shareView = new MenuItem(context, R.mipmap.live_share, "分享", false);
        shareView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                if (onLivePullMenuListener != null) {
                    onLivePullMenuListener.onShare();
                }
            }
        });
        container.addView(shareView, LayoutHelper.createLinear(38, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 0));
        // Built with an empty label, so MenuItem hides its text and only the icon shows.
        messageView = new MenuItem(context, R.mipmap.live_message, "", false);
        messageView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                if (onLivePullMenuListener != null) {
                    onLivePullMenuListener.onMessage();
                }
            }
        });
        container.addView(messageView, LayoutHelper.createLinear(38, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 0));
    }

    /**
     * Status 1 applies the large icons with widths 35, 35, 38 and 38dp and top margins 5, 12, 12
     * and 12dp, plus a fixed 38dp height for the message button. Status 2 applies the small icons
     * with widths 25, 23, 25 and 25dp and margins 8, 10, 10 and 10dp. Any other value changes
     * nothing. Both branches set the message icon and leave its clickability as it was, so an icon
     * set by changeMessageViewStatus is replaced.
     */
    public void changeScreechange(int status) {
        if (status == 1) {
            // The like icon and count colour follow isLiked, so a like survives the switch; all
            // label text goes back to white.
            if (isLiked) {
                likeButton.setLikeDrawableRes(R.mipmap.live_liked);
                likeButton.setBottomTextColor(0xFFFF002C);
            } else {
                likeButton.setLikeDrawableRes(R.mipmap.live_like);
                likeButton.setBottomTextColor(0xFFFFFFFF);
            }
            giftView.changeStyle(R.mipmap.live_gift, 0xFFFFFFFF);
            courseView.changeStyle(R.mipmap.live_course, 0xFFFFFFFF);
            shareView.changeStyle(R.mipmap.live_share, 0xFFFFFFFF);
            messageView.changeStyle(R.mipmap.live_message, 0xFFFFFFFF);
            // Layout params are edited in place and then set again, so the parent lays the button
            // out with the new size.
            LinearLayout.LayoutParams lp = (LayoutParams) giftView.getLayoutParams();
            lp.topMargin = AndroidUtilities.dp(5);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.width = AndroidUtilities.dp(35);
            giftView.setLayoutParams(lp);
            lp = (LayoutParams) courseView.getLayoutParams();
            lp.topMargin = AndroidUtilities.dp(12);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.width = AndroidUtilities.dp(35);
            courseView.setLayoutParams(lp);
            lp = (LayoutParams) shareView.getLayoutParams();
            lp.topMargin = AndroidUtilities.dp(12);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.width = AndroidUtilities.dp(38);
            shareView.setLayoutParams(lp);
            lp = (LayoutParams) messageView.getLayoutParams();
            lp.topMargin = AndroidUtilities.dp(12);
            lp.height = AndroidUtilities.dp(38);
            lp.width = AndroidUtilities.dp(38);
            messageView.setLayoutParams(lp);
        } else if (status == 2) {
            if (isLiked) {
                likeButton.setLikeDrawableRes(R.mipmap.live_liked_small);
                likeButton.setBottomTextColor(0xFFFF002C);
            } else {
                likeButton.setLikeDrawableRes(R.mipmap.live_like_samll);
                likeButton.setBottomTextColor(0xFFFFFFFF);
            }
            giftView.changeStyle(R.mipmap.live_gift_samll, 0xFFFFFFFF);

            LinearLayout.LayoutParams lp = (LayoutParams) giftView.getLayoutParams();
            lp.topMargin = AndroidUtilities.dp(8);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.width = AndroidUtilities.dp(25);
            giftView.setLayoutParams(lp);
            courseView.changeStyle(R.mipmap.live_course_samll, 0xFFFFFFFF);
            lp = (LayoutParams) courseView.getLayoutParams();
            lp.topMargin = AndroidUtilities.dp(10);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.width = AndroidUtilities.dp(23);
            courseView.setLayoutParams(lp);
            shareView.changeStyle(R.mipmap.live_share_samll, 0xFFFFFFFF);
            lp = (LayoutParams) shareView.getLayoutParams();
            lp.topMargin = AndroidUtilities.dp(10);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.width = AndroidUtilities.dp(25);
            shareView.setLayoutParams(lp);
            messageView.changeStyle(R.mipmap.live_message_small, 0xFFFFFFFF);
            lp = (LayoutParams) messageView.getLayoutParams();
            lp.topMargin = AndroidUtilities.dp(10);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.width = AndroidUtilities.dp(25);
            messageView.setLayoutParams(lp);
        }
    }

    /**
     * Writes the count as decimal text, for example 12 becomes "12", and recolours it from
     * isLiked; it does not change isLiked itself.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        likeButton.setBottomTextNum("" + this.likeCount);
        if (isLiked) {
            likeButton.setBottomTextColor(0xFFFF002C);
        } else {
            likeButton.setBottomTextColor(0xFFFFFFFF);
        }
    }

    /**
     * 1 blocks taps on the message button and swaps in a separate icon; 2 makes it clickable again
     * with the normal large icon. Other values are ignored.
     */
    public void changeMessageViewStatus(int status) {
        if (status == 1) {
            messageView.setClickable(false);
            messageView.changeStyle(R.mipmap.live_message_small_enable_click, 0xFFFFFFFF);
        } else if (status == 2) {
            messageView.setClickable(true);
            messageView.changeStyle(R.mipmap.live_message, 0xFFFFFFFF);
        }
    }

    /**
     * One menu button: an icon, or a LikeButton when isLike is true, above a one-line label that
     * is hidden when the label text is empty.
     */
    private class MenuItem extends LinearLayout {
        private ImageView menuIcon;
        private LikeButton likeButton;
        private boolean isLikeView;
        private final TextView descView;

        public MenuItem(Context context, int drawableId, String desc, boolean isLike) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            // Every MenuItem in this class is built with isLike false, so changeStyle always
            // updates menuIcon.
            if (isLike) {
                isLikeView = true;
                likeButton = new LikeButton(context);
                addView(likeButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            } else {
                menuIcon = new ImageView(context);
                menuIcon.setImageResource(drawableId);
                addView(menuIcon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            }
            descView = new TextView(context);
            descView.setTextSize(12.0f);
            descView.setTextColor(0xffffffff);
            descView.setSingleLine(true);
            descView.setText(desc);
            // TextUtils.isEmpty treats both null and "" as empty, which makes the label GONE and
            // takes no space.
            descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));
        }

        /**
         * Writes the drawable to whichever child the constructor created; the other one is null.
         */
        public void changeStyle(int drawableId, int color) {
            if (isLikeView) {
                likeButton.setLikeDrawableRes(drawableId);
            } else {
                menuIcon.setImageResource(drawableId);
            }
            descView.setTextColor(color);
        }

        /**
         * Only the text changes; a label hidden because it was empty at construction stays hidden.
         */
        public void setDesc(String desc) {
            descView.setText(desc);
        }
    }

    /**
     * Callbacks for menu taps; each one is skipped when no listener has been set.
     */
    public interface OnLivePullMenuListener {
        public void onLike(boolean likeStatus);

        public void onGift();

        public void onCourse();

        public void onShare();

        public void onMessage();

    }
}
