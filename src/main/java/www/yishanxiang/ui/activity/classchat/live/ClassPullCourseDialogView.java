/*
 * A panel for a live session that slides up from the bottom, fetches that live's course info and
 * shows an online course card, an offline course card and a description. up(liveNo) stores the
 * live number and starts the slide-in; the fetch starts when that animation begins, and the
 * response reaches bindView, which shows or hides each section and the promote labels. A failed
 * request swaps the scroll view for the placeholder in its network-error state. The click handlers
 * read the course beans that bindView stores, opening a detail page or handing the bean to
 * OnCourseSendListener and sliding the panel away with down().
 */
package www.yishanxiang.ui.activity.classchat.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseInfoRoot;
import www.yishanxiang.model.LiveCourseInfoRoot.OfflineCourse2;
import www.yishanxiang.model.LiveCourseInfoRoot.OnlineCourse2;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.ui.component.LiveCourseDialogDetailInfo;
import www.yishanxiang.ui.component.LiveCourseDialogOfflineDetailInfo;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.utils.AndroidUtilities;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * The root holds one vertical column: a header row that starts hidden, the scroll view with the
 * sections, and the placeholder view. Both of the last two fill the parent, so bindView and
 * getDataFromServer keep exactly one of them visible.
 */
class ClassPullCourseDialogView extends FrameLayout {
    /**
     * Holds the last successful response; bindView works only from its argument and does not read
     * this field.
     */
    private LiveCourseInfoRoot liveCourseInfoRoot;

    /**
     * The two course cards are fields so bindView can hide them together with their heading rows.
     */
    private final InfoView onlineCourseItem;
    private final InfoView recomOfflineItem;

    /**
     * The promote label starts INVISIBLE rather than GONE, so it keeps its place in the row, and
     * an invisible view receives no taps.
     */
    protected TextView onlineRightText;
    private TextView offlineRightText;

    protected LiveCourseDialogDetailInfo detailInfo;
    private LiveCourseDialogOfflineDetailInfo recomOffline;

    private TextView describe;

    /**
     * The header with the title and close button is GONE from construction; nothing in this class
     * makes it visible, so an owner has to show it through this public field.
     */
    public final FrameLayout frameLayout;
    public final ScrollView scrollView;
    /**
     * A placeholder shown in place of the scroll view when there is no data or the request fails.
     */
    public DefaultView defaultView;

    private TextView title;

    private final RelativeLayout onlineRelative;
    private final RelativeLayout offlineCourse;
    /**
     * Set only by bindView. It stays null before the first bind and when the live has no online
     * course, and the click handlers check it before use.
     */
    private OnlineCourse2 onlineCourseBean;
    private OfflineCourse2 offlineCourseBean;

    /**
     * Defaults to 1 until up() replaces it, and getDataFromServer sends it with the request.
     */
    private int liveNo = 1;

    /**
     * The promote handlers call this listener without a null check, so it has to be set before a
     * promote label can become visible.
     */
    private OnCourseSendListener onCourseSendListener;

    public void setOnCourseSendListener(OnCourseSendListener onCourseSendListener) {
        this.onCourseSendListener = onCourseSendListener;
    }

    public ClassPullCourseDialogView(Context context) {
        super(context);
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(contentView, AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(0), AndroidUtilities.dp(0), 0xFFF2F2F2);
        addView(contentView, LayoutHelper.createFrame(MATCH_PARENT, MATCH_PARENT));

        frameLayout = new FrameLayout(context);
        frameLayout.setVisibility(GONE);
        contentView.addView(frameLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT));
        title = new TextView(context);
        title.setTypeface(AppFonts.typeface);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        title.setText("直播课程");
        frameLayout.addView(title, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.LEFT, 15, 15, 0, 15));
        ImageView closeImageView = new ImageView(context);
        closeImageView.setImageResource(R.mipmap.close);
        closeImageView.setScaleType(ImageView.ScaleType.CENTER);
        frameLayout.addView(closeImageView, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 15, 15, 15));
        // The close button only slides the panel out and does not clear the bound data.
        closeImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                down();
            }
        });
        scrollView = new ScrollView(context);
        scrollView.setVisibility(VISIBLE);
        scrollView.setBackgroundColor(Color.WHITE);
        contentView.addView(scrollView, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT));
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout, LayoutHelper.createScroll(MATCH_PARENT, WRAP_CONTENT));

        onlineRelative = new RelativeLayout(context);
        contentLayout.addView(onlineRelative, LayoutHelper.createRelative(MATCH_PARENT, WRAP_CONTENT, 15, 15, 15, 0));
        // This local title shadows the header field of the same name and is the heading of the
        // online section.
        TextView title = new TextView(context);
        title.setText("线上课程");
        title.setTextSize(17);
        title.setTextColor(0xFF4F3919);
        title.setTypeface(AppFonts.typeface);
        title.setCompoundDrawablePadding(15);
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_course_flag, 0, 0, 0);
        onlineRelative.addView(title, LayoutHelper.createRelative(WRAP_CONTENT, WRAP_CONTENT, 15, 0, 0, 0));
        onlineRightText = new TextView(context);
        onlineRightText.setText("课程推广");
        onlineRightText.setTextSize(17);
        onlineRightText.setTextColor(0xFFFF002C);
        onlineRightText.setVisibility(INVISIBLE);
        onlineRightText.setTypeface(AppFonts.typeface);
        // The label can be tapped only after bindView has made it visible, so onlineCourseBean has
        // been bound by then. Unlike the offline label, this one does not notify
        // courseItemClickListener.
        onlineRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCourseSendListener.onlineCourseSend(onlineCourseBean);
                down();
            }
        });
        // The label sits at the right end of the heading row, is centred vertically and has a 15dp
        // right margin.
        RelativeLayout.LayoutParams layoutParams = LayoutHelper.createRelative(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = AndroidUtilities.dp(15);
        onlineRelative.addView(onlineRightText, layoutParams);
        // The card wraps the online detail view. The view is added once and later refilled by
        // setdata, never replaced.
        onlineCourseItem = new InfoView(context);
        contentLayout.addView(onlineCourseItem, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 15f, 15f, 15f, 0f));
        detailInfo = new LiveCourseDialogDetailInfo(context);
        onlineCourseItem.adddata(detailInfo);
        onlineCourseItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is visible before the first bindView too, so a tap then does nothing.
                // The context must be a BaseActivity for the cast.
                if (onlineCourseBean == null) {
                    return;
                }
                // Only the course number and the animation flag are passed to the online detail
                // page.
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", onlineCourseBean.getCourseNo());
                bundle.putBoolean("showRightAnim", true);
                ((BaseActivity) context).startPage(new CourseInfoActivity(), bundle);
                // This listener is optional and is notified only after the page has been started.
                if (courseItemClickListener != null) {
                    courseItemClickListener.onLineClick();
                }
            }
        });

        // The offline section is built the same way as the online section, with its own heading
        // row, promote label and card.
        offlineCourse = new RelativeLayout(context);
        contentLayout.addView(offlineCourse, LayoutHelper.createRelative(MATCH_PARENT, WRAP_CONTENT, 15, 15, 15, 0));
        TextView title2 = new TextView(context);
        title2.setText("线下课程");
        title2.setTextSize(17);
        title2.setTextColor(0xFF4F3919);
        title2.setTypeface(AppFonts.typeface);
        title2.setCompoundDrawablePadding(15);
        title2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_course_flag, 0, 0, 0);
        offlineCourse.addView(title2, LayoutHelper.createRelative(WRAP_CONTENT, WRAP_CONTENT, 15, 0, 0, 0));
        offlineRightText = new TextView(context);
        offlineRightText.setText("课程推广");
        offlineRightText.setTextSize(17);
        offlineRightText.setVisibility(INVISIBLE);
        offlineRightText.setTextColor(0xFFFF002C);
        offlineRightText.setTypeface(AppFonts.typeface);
        // This handler sends the offline bean, slides the panel down and then notifies the
        // optional item listener. That listener's offLineClick is raised here, not by a tap on the
        // offline card.
        offlineRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCourseSendListener.offlineCourseSend(offlineCourseBean);
                down();
                if (courseItemClickListener != null) {
                    courseItemClickListener.offLineClick();
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams2 = LayoutHelper.createRelative(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.rightMargin = AndroidUtilities.dp(15);
        offlineCourse.addView(offlineRightText, layoutParams2);
        recomOfflineItem = new InfoView(context);
        contentLayout.addView(recomOfflineItem, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 15f, 15f, 15f, 0f));
        recomOffline = new LiveCourseDialogOfflineDetailInfo(context);
        recomOfflineItem.adddata(recomOffline);
        recomOfflineItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first bindView does nothing. It opens the offline page on its
                // first menu tab and does not notify courseItemClickListener.
                if (offlineCourseBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", offlineCourseBean.getCourseNo());
                // Besides the course number, the offline page gets the course status, the class
                // number and a fixed menu index of 0.
                bundle.putInt("courseStatus", offlineCourseBean.getStatus());
                bundle.putInt("curMenuIndex", 0);
                bundle.putInt("classesNo", offlineCourseBean.getClassesNo());
                bundle.putBoolean("showRightAnim", true);
                ((BaseActivity) context).startPage(new OfflineCourseActivity(), bundle);
            }
        });

        // The description heading sits directly in the column with no row and no promote label.
        TextView title3 = new TextView(context);
        title3.setText("直播介绍");
        title3.setTextSize(17);
        title3.setTextColor(0xFF4F3919);
        title3.setTypeface(AppFonts.typeface);
        title3.setCompoundDrawablePadding(15);
        title3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_course_flag, 0, 0, 0);
        contentLayout.addView(title3, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 15f, 15f, 0f, 0f));
        InfoView describeItem = new InfoView(context);
        contentLayout.addView(describeItem, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 15f, 15f, 15f, 0f));
        describe = new TextView(context);
        describe.setTypeface(AppFonts.typeface);
        describe.setTextSize(15);
        describe.setTextColor(Color.BLACK);
        // Line spacing adds 1px to each line on top of a 1.7 multiplier, so with a 30px line
        // height each line takes 52px.
        describe.setLineSpacing(1, 1.7f);
        describeItem.adddata(describe);
        // The placeholder has no button and starts in the no-data state. It stays GONE until
        // bindView gets null or the request fails.
        defaultView = new DefaultView(context);
        defaultView.setBackgroundColor(Color.WHITE);
        defaultView.showBtn(false);
        defaultView.setNoDataDesc("暂无数据");
        defaultView.show(DefaultType.NONETDATA);
        defaultView.setVisibility(GONE);
        contentView.addView(defaultView, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT));
    }


    /**
     * The request is asynchronous. A response that is not ok switches the placeholder to the
     * network-error state and hides the scroll view, while the fields bound earlier keep their
     * values.
     */
    public void getDataFromServer() {
        ApplicationLoader.apiClient.liveCourseInfo(liveNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The result data for this call is cast to the course info type; the cast is
                    // not checked first.
                    liveCourseInfoRoot = (LiveCourseInfoRoot) result.getData();
                    bindView(liveCourseInfoRoot);
                } else {
                    defaultView.setVisibility(VISIBLE);
                    defaultView.show(DefaultType.NETERROR);
                    scrollView.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * A null root shows the placeholder and leaves the earlier beans and texts untouched.
     * Otherwise each section is shown or hidden on its own, depending on whether its bean is null.
     */
    public void bindView(LiveCourseInfoRoot liveCourseInfoRoot) {
        if (liveCourseInfoRoot != null) {
            onlineCourseBean = liveCourseInfoRoot.getOnlineCourse();
            if (onlineCourseBean == null) {
                onlineRelative.setVisibility(GONE);
                onlineCourseItem.setVisibility(GONE);
            } else {
                // the view is reused for other lives, so a hidden section must come back
                onlineRelative.setVisibility(VISIBLE);
                onlineCourseItem.setVisibility(VISIBLE);
                detailInfo.setdata(onlineCourseBean);
                detailInfo.setFlagTvVisibility(GONE);
            }
            // The offline section follows the same rules as the online section, so one live can
            // show both, one, or neither course card, while the description is always shown.
            offlineCourseBean = liveCourseInfoRoot.getOfflineCourse();
            if (offlineCourseBean == null) {
                offlineCourse.setVisibility(GONE);
                recomOfflineItem.setVisibility(GONE);
            } else {
                offlineCourse.setVisibility(VISIBLE);
                recomOfflineItem.setVisibility(VISIBLE);
                recomOffline.setdata(offlineCourseBean);
                recomOffline.setFlagTvVisibility(GONE);
            }
            describe.setText(liveCourseInfoRoot.getLiveInfo());
            // Only the value 1 shows both promote labels. Any other value hides them with
            // INVISIBLE, so the heading rows keep their height.
            if (1 == liveCourseInfoRoot.getIsLiveManger()) {
                onlineRightText.setVisibility(VISIBLE);
                offlineRightText.setVisibility(VISIBLE);
            } else {
                onlineRightText.setVisibility(INVISIBLE);
                offlineRightText.setVisibility(INVISIBLE);
            }
            // This resets the placeholder and scroll view after an earlier failure or empty
            // result, because the view is reused across up() calls.
            defaultView.setVisibility(GONE);
            scrollView.setVisibility(VISIBLE);
        } else {
            defaultView.setVisibility(VISIBLE);
            scrollView.setVisibility(GONE);
        }
    }

    /**
     * The panel slides from translationY 0 to its measured height over 200ms. With a height of
     * 600px it moves 600px down, so it ends just below its own bottom edge. If it has not been
     * measured yet, the height is 0 and nothing moves.
     */
    public void down() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, getMeasuredHeight());
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE rather than GONE keeps the view laid out, so getMeasuredHeight still
                // returns the real height when up() runs next.
                setVisibility(INVISIBLE);
            }
        });
        animator.start();
    }

    /**
     * liveNo is stored before the animation starts, so the fetch in onAnimationStart uses the new
     * number. The slide-in runs from the measured height back to 0 over 300ms.
     */
    public void up(int liveNo) {
        this.liveNo = liveNo;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getMeasuredHeight(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The request starts as the slide-in begins and its answer can arrive after the
                // animation ends. Until then the panel shows whatever was bound for the previous
                // live.
                getDataFromServer();
                setVisibility(VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * A card with a 3px light gray border and 3dp rounded corners, decorative images at two
     * opposite corners, and a content area inset 22dp on each side.
     */
    class InfoView extends FrameLayout {
        private LinearLayout content;

        public InfoView(Context context) {
            super(context);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(3, 0xFFF2F2F2);
            drawable.setCornerRadius(AndroidUtilities.dp(3));
            drawable.setShape(GradientDrawable.RECTANGLE);
            setBackground(drawable);
            ImageView leftTopImage = new ImageView(context);
            leftTopImage.setImageResource(R.mipmap.live_info_lefttop);
            addView(leftTopImage, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.LEFT, 8, 8, 0, 0));
            content = new LinearLayout(context);
            // The content area is a LinearLayout with its default horizontal orientation. Each
            // card in this class holds a single child, which takes the full row.
            addView(content, LayoutHelper.createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP, 22, 22, 22, 22));
            ImageView rightBottomImage = new ImageView(context);
            rightBottomImage.setImageResource(R.mipmap.live_info_rightbottom);
            addView(rightBottomImage, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 8, 8));
        }

        /**
         * Each call appends the view, so calling it twice on the same card places the views side
         * by side.
         */
        public void adddata(View view) {
            content.addView(view);
        }
    }

    /**
     * This listener is optional, and every call to it is guarded by a null check.
     */
    private CourseItemClickListener courseItemClickListener;

    public void setCourseItemClickListener(CourseItemClickListener courseItemClickListener) {
        this.courseItemClickListener = courseItemClickListener;
    }

    /**
     * onLineClick is raised by a tap on the online card, and offLineClick by a tap on the offline
     * promote label.
     */
    public interface CourseItemClickListener {
        public void onLineClick();

        public void offLineClick();
    }

    /**
     * Receives the bean that was bound when a promote label is tapped, just before the panel
     * slides down.
     */
    public interface OnCourseSendListener {
        public void onlineCourseSend(OnlineCourse2 onlineCourse);

        public void offlineCourseSend(OfflineCourse2 offlineCourse2);
    }
}
