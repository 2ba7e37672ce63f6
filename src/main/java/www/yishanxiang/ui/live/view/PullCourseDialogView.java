/*
 * A slide-up panel for one live broadcast. It shows the online course and offline course linked to
 * that broadcast, plus the broadcast's description, all fetched from the API by live number.
 * up(liveNo) stores the number, slides the panel in from below and starts getDataFromServer when
 * the animation begins. The response goes through bindView, which shows or hides each section and
 * the two promotion buttons. down() slides the panel out and makes it invisible; the close icon
 * and both promotion buttons call it. The click handlers read the course beans that the last
 * bindView stored and report through listeners the host sets.
 */
package www.yishanxiang.ui.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseInfoRoot;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.ui.component.LiveCourseDialogDetailInfo;
import www.yishanxiang.ui.component.LiveCourseDialogOfflineDetailInfo;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.utils.AndroidUtilities;

public class
PullCourseDialogView extends FrameLayout {

    /**
     * Bordered card that holds detailInfo; bindView hides it together with onlineRelative when the
     * response has no online course.
     */
    private PullCourseDialogView.InfoView onlineCourseItem;

    /**
     * Both promotion buttons call this without a null check, so the host must set it before those
     * buttons can be tapped; bindView makes them visible only for a manager.
     */
    private OnCourseSendListener onCourseSendListener;

    private LiveCourseInfoRoot liveCourseInfoRoot;

    private LiveCourseDialogDetailInfo detailInfo;

    private LiveCourseDialogOfflineDetailInfo recomOffline;
    private TextView describe;
    /**
     * Card that holds recomOffline; it is shown and hidden together with the offlineCourse header
     * row.
     */
    private final InfoView recomOfflineItem;
    private CourseItemClickListener courseItemClickListener;
    private final RelativeLayout offlineCourse, onlineRelative;
    /**
     * Online course from the last bindView; null until the first successful bind, and set back to
     * null when a later response has no online course.
     */
    private LiveCourseInfoRoot.OnlineCourse2 onlineCourseBean;
    private LiveCourseInfoRoot.OfflineCourse2 offlineCourseBean;
    public DefaultView defaultView;
    /**
     * Defaults to 1, so a fetch made before any up(liveNo) call requests live number 1.
     */
    private int liveNo = 1;
    public final FrameLayout frameLayout;
    private TextView title;
    /**
     * Public, and toggled against defaultView: only one of the two is visible after a bind or a
     * failed fetch.
     */
    public final ScrollView scrollView;
    /**
     * Starts INVISIBLE rather than GONE, so the header row keeps its layout whether or not the
     * button is shown.
     */
    protected TextView onlineRightText;
    private TextView offlineRightText;

    public void setOnCourseSendListener(OnCourseSendListener onCourseSendListener) {
        this.onCourseSendListener = onCourseSendListener;
    }

    public void setCourseItemClickListener(CourseItemClickListener courseItemClickListener) {
        this.courseItemClickListener = courseItemClickListener;
    }

    /**
     * Builds the whole view tree once. A column with a light grey background holds a header (title
     * and close icon) and a scroll area with three sections: online course, offline course and
     * live description. Below them sits an empty-state view that starts hidden. bindView later
     * only toggles visibility and fills these views; it never rebuilds them.
     */
    public PullCourseDialogView(final Context context) {
        super(context);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(linearLayout, AndroidUtilities.dp(5), AndroidUtilities.dp(5),
                AndroidUtilities.dp(0), AndroidUtilities.dp(0), 0xfff2f2f2);
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        frameLayout = new FrameLayout(context);
        linearLayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        title = new TextView(context);
        title.setTypeface(AppFonts.typeface);
        title.setTextColor(0xff000000);
        title.setTextSize(16);
        title.setText("直播课程");

        frameLayout.addView(title, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT, 15, 15, 0, 15));

        final ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.close);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        frameLayout.addView(imageView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 15, 15, 15));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon uses the same slide-out as the promotion buttons, so closing
                // always ends with the panel INVISIBLE.
                down();
            }
        });

        scrollView = new ScrollView(context);
        scrollView.setVisibility(VISIBLE);
        scrollView.setBackgroundColor(0xffffffff);
        linearLayout.addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        LinearLayout contentLinear = new LinearLayout(context);
        contentLinear.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLinear, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        onlineRelative = new RelativeLayout(context);

        contentLinear.addView(onlineRelative, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15, 15, 15, 0));
        TextView textView = new TextView(context);
        textView.setText("线上课程");
        textView.setTextSize(17);
        textView.setTextColor(0xff4f3919);
        textView.setTypeface(AppFonts.typeface);

        textView.setCompoundDrawablePadding(15);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_course_flag, 0, 0, 0);

        onlineRelative.addView(textView, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15, 0, 0, 0));

        onlineRightText = new TextView(context);
        onlineRightText.setText("课程推广");
        onlineRightText.setTextSize(17);
        onlineRightText.setTextColor(0xffff002c);
        onlineRightText.setVisibility(INVISIBLE);
        onlineRightText.setTypeface(AppFonts.typeface);
        onlineRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever online course the last bindView stored, then closes the panel;
                // unlike the card click, this does not notify courseItemClickListener.
                onCourseSendListener.onlineCourseSend(onlineCourseBean);
                down();
            }
        });
        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = AndroidUtilities.dp(15);
        onlineRelative.addView(onlineRightText, params);

        onlineCourseItem = new InfoView(context);
        contentLinear.addView(onlineCourseItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15, 15, 15, 0));

        detailInfo = new LiveCourseDialogDetailInfo(context);
        onlineCourseItem.adddata(detailInfo);

        onlineCourseItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the case where no bind has happened yet, or the last response had no
                // online course.
                if (onlineCourseBean == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", onlineCourseBean.getCourseNo());
                bundle.putBoolean("showRightAnim", true);
                ((BaseActivity) context).startPage(new CourseInfoActivity(), bundle);
                // Optional here, unlike onCourseSendListener: a missing listener just skips the
                // callback.
                if (courseItemClickListener != null)
                    courseItemClickListener.onLineClick();
            }
        });
        offlineCourse = new RelativeLayout(context);
        contentLinear.addView(offlineCourse, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15, 15, 15, 0));
        textView = new TextView(context);
        textView.setText("线下课程");
        textView.setTextSize(17);
        textView.setTextColor(0xff4f3919);
        textView.setTypeface(AppFonts.typeface);

        textView.setCompoundDrawablePadding(15);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_course_flag, 0, 0, 0);

        offlineCourse.addView(textView, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15, 0, 0, 0));

        offlineRightText = new TextView(context);
        offlineRightText.setText("课程推广");
        offlineRightText.setTextSize(17);
        offlineRightText.setVisibility(INVISIBLE);
        offlineRightText.setTextColor(0xffff002c);
        offlineRightText.setTypeface(AppFonts.typeface);
        offlineRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offline promotion also calls offLineClick, so for offline courses the
                // item-click listener hears about promotion rather than card taps.
                onCourseSendListener.offlineCourseSend(offlineCourseBean);
                down();
                if (courseItemClickListener != null)
                    courseItemClickListener.offLineClick();
            }
        });

        params = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = AndroidUtilities.dp(15);
        offlineCourse.addView(offlineRightText, params);
        recomOfflineItem = new InfoView(context);
        contentLinear.addView(recomOfflineItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15, 15, 15, 0));
        recomOffline = new LiveCourseDialogOfflineDetailInfo(context);
        recomOfflineItem.adddata(recomOffline);
        recomOfflineItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the online card: nothing opens until a bind has stored an offline
                // course.
                if (offlineCourseBean == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", offlineCourseBean.getCourseNo());
                // The offline page gets the course status and classes number besides the course
                // number, with curMenuIndex fixed at 0.
                bundle.putInt("courseStatus", offlineCourseBean.getStatus());
                bundle.putInt("curMenuIndex", 0);
                bundle.putInt("classesNo", offlineCourseBean.getClassesNo());
                bundle.putBoolean("showRightAnim", true);
                ((BaseActivity) context).startPage(new OfflineCourseActivity(), bundle);

            }
        });

        textView = new TextView(context);
        textView.setText("直播介绍");
        textView.setTextSize(17);
        textView.setTextColor(0xff4f3919);
        textView.setTypeface(AppFonts.typeface);

        textView.setCompoundDrawablePadding(15);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_course_flag, 0, 0, 0);

        contentLinear.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15, 15, 0, 0));
        // The description card has no click handler; describe is its only content.
        InfoView infoView = new InfoView(context);
        contentLinear.addView(infoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15, 15, 15, 0));

        describe = new TextView(context);
        describe.setTypeface(AppFonts.typeface);
        describe.setTextSize(15);
        describe.setTextColor(0xff000000);
        describe.setLineSpacing(1, 1.7f);
        infoView.adddata(describe);
        // Prepared as the no-data state and kept GONE. bindView(null) reveals it in this state; a
        // failed request switches it to the network-error state instead.
        defaultView = new DefaultView(context);
        defaultView.setBackgroundColor(0xffffffff);
        defaultView.showBtn(false);
        defaultView.setNoDataDesc("暂无数据");
        defaultView.show(DefaultType.NONETDATA);
        defaultView.setVisibility(GONE);
        linearLayout.addView(defaultView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

    }

    /**
     * Requests course info for the current liveNo. A successful result is cast to
     * LiveCourseInfoRoot and bound. Any other result shows the network-error state and hides the
     * scroll area, leaving earlier bound data in place underneath.
     */
    public void getDataFromServer() {
        ApplicationLoader.apiClient.liveCourseInfo(liveNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Stores the result in a field as well as binding it, and assumes the data is
                    // a LiveCourseInfoRoot. Null data falls into bindView's no-data branch.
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
     * Each section is toggled on its own. For example, a response with only an offline course
     * hides the online header and card, shows the offline pair and still sets the description. A
     * null root skips all of that and shows only the empty state.
     */
    public void bindView(LiveCourseInfoRoot liveCourseInfoRoot) {
        if (liveCourseInfoRoot != null) {
            onlineCourseBean = liveCourseInfoRoot.getOnlineCourse();
            if (onlineCourseBean == null) {
                onlineRelative.setVisibility(GONE);
                onlineCourseItem.setVisibility(GONE);
            } else {
                // the dialog is reused for other lives, so sections hidden before are shown again
                onlineRelative.setVisibility(VISIBLE);
                onlineCourseItem.setVisibility(VISIBLE);
                detailInfo.setdata(onlineCourseBean);
            }

            offlineCourseBean = liveCourseInfoRoot.getOfflineCourse();
            if (offlineCourseBean == null) {
                offlineCourse.setVisibility(GONE);
                recomOfflineItem.setVisibility(GONE);
            } else {
                offlineCourse.setVisibility(VISIBLE);
                recomOfflineItem.setVisibility(VISIBLE);
                recomOffline.setdata(offlineCourseBean);
            }

            describe.setText(liveCourseInfoRoot.getLiveInfo());

            // Only the exact value 1 shows the promotion buttons; 0 or any other value hides both,
            // so a reused panel drops them for a non-manager.
            if (1 == liveCourseInfoRoot.getIsLiveManger()) {
                onlineRightText.setVisibility(VISIBLE);
                offlineRightText.setVisibility(VISIBLE);
            } else {
                onlineRightText.setVisibility(INVISIBLE);
                offlineRightText.setVisibility(INVISIBLE);
            }
            // Restores the scroll area, which an earlier failed fetch or null bind may have
            // hidden.
            defaultView.setVisibility(GONE);
            scrollView.setVisibility(VISIBLE);
        } else {
            defaultView.setVisibility(VISIBLE);
            scrollView.setVisibility(GONE);
        }
    }



    /**
     * Slides the panel down from translationY 0 to its measured height over 200 ms. For example,
     * with a height of 800 px it ends 800 px below its resting place. It always starts from 0,
     * whatever the current offset; if the view has never been measured, the height is 0 and it
     * does not move.
     */
    public void down() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, getMeasuredHeight());
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE, unlike GONE, keeps the view laid out, so the next up() still reads a
                // real measured height to start from.
                setVisibility(INVISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Stores the live number first, because the fetch fired at animation start reads liveNo. The
     * panel then slides from its measured height back to 0 over 300 ms.
     */
    public void up(int liveNo) {
        this.liveNo = liveNo;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getMeasuredHeight(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The fetch and the visibility change happen when the slide begins, so the panel
                // becomes visible already offset below. Until the response arrives, it still shows
                // the previous live's bound content.
                getDataFromServer();
                setVisibility(VISIBLE);
            }
        });
        animator.start();


    }



    /**
     * A card with a 3 px light grey border and 3 dp rounded corners, decorated with one image at
     * the top left and one at the bottom right. Its content row is inset 22 on every side, against
     * the images' 8 inset, so the content sits inside the decorations.
     */
    class InfoView extends FrameLayout {
        private LinearLayout content;
        public InfoView(Context context) {
            super(context);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(3, 0xfff2f2f2);
            gradientDrawable.setCornerRadius(AndroidUtilities.dp(3));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            setBackground(gradientDrawable);
            ImageView imageview = new ImageView(context);
            imageview.setImageResource(R.mipmap.live_info_lefttop);
            addView(imageview, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT, 8, 8, 0, 0));
            content = new LinearLayout(context);
            addView(content, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 22, 22, 22, 22));

            imageview = new ImageView(context);
            imageview.setImageResource(R.mipmap.live_info_rightbottom);
            addView(imageview, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 8, 8));
        }

        /**
         * Appends to the inner LinearLayout, which keeps the default horizontal orientation; every
         * card here receives a single child.
         */
        public void adddata(View view) {
            content.addView(view);
        }
    }

    /**
     * Lets the host react when the online course card is tapped or the offline course is promoted;
     * either callback is skipped when no listener is set.
     */
    public  interface CourseItemClickListener {
        void onLineClick();
        void offLineClick();
    }

    /**
     * Receives the bound course bean when a manager taps a promotion button; the panel closes
     * right after the call.
     */
    public interface OnCourseSendListener {
        void onlineCourseSend(LiveCourseInfoRoot.OnlineCourse2 onlineCourse);
        void offlineCourseSend(LiveCourseInfoRoot.OfflineCourse2 offlineCourse);
    }
}
