/*
 * Builds one course card entirely in code and binds an OfflineCousrList to it. The constructor
 * creates the whole view tree once: a cover image with a badge and text overlay, then either a
 * list of classes or a sign-up row, then a row of three menu entries. setData only changes text,
 * images and which section is visible. Clicks on the menu entries and on the card itself go to the
 * registered OnOfflineMenuClickListener, and all four share one 1-second debounce through
 * repeatClick. Tapping a class row opens OfflineCourseActivity directly. Every click handler reads
 * offlineCousrList when the tap happens, so whatever setData stored last is what gets sent.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassesListBean;
import www.yishanxiang.model.OfflineCousrList;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.ui.adapters.CourseClassAdapter;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * Card root. It is a vertical LinearLayout whose first child is the cover overlay and whose second
 * child is the content area.
 */
public class OnlineCourseItem extends LinearLayout {

    private final RoundedImageView roundedImageView;//封面
    private final TextView tvType;//类型
    private final TextView title;//标题
    private final TextView num;//累计参加
    private final TextView period;//共开办
    private final TextView presenter;//主讲

    private final LinearLayout layoutNoStage;//无班级布局
    private final TextView detail;//已有报名人数
    private final TextView signup;//报名

    /**
     * Shows the course's classes. It is visible only when setData receives a non-empty class list.
     */
    private final MRecyclerView mRecycler;
    private final CourseClassAdapter adapter;
    /**
     * Receives the menu and card taps. While it is null those taps do nothing and do not update
     * repeatClick.
     */
    private OnOfflineMenuClickListener onOfflineMenuClickListener;
    /**
     * The course from the last setData call, possibly null. Every click handler reads it at tap
     * time rather than copying it.
     */
    private OfflineCousrList offlineCousrList;
    private Context mContext;

    /**
     * Can be called at any time, because the handlers look up this field on each tap.
     */
    public void setOnOfflineMenuListener(OnOfflineMenuClickListener onOfflineMenuClickItem) {
        this.onOfflineMenuClickListener = onOfflineMenuClickItem;
    }

    public OnlineCourseItem(Context context) {
        super(context);
        mContext = context;
        // Applies a white background with rounded corners to the whole card. The same radius, 5,
        // is passed for all four corners.
        AndroidUtilities.setCornerBackground(this, 5, 5, 5, 5, Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Fills the parent's width and wraps its height, so the card spans the width of the list
        // that holds it.
        setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        addView(frameLayout);
        roundedImageView = new RoundedImageView(context);
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Default cover image. It stays in place until setData loads the course image over it.
        roundedImageView.setImageResource(R.mipmap.online_course_item_back);
        roundedImageView.setCornerRadiiDP(5, 5, 0, 0);
        frameLayout.addView(roundedImageView, LayoutHelper.createFrame(itemWidth, 200));

        tvType = new TextView(context);
        tvType.setPadding(AndroidUtilities.dp(11), AndroidUtilities.dp(4), AndroidUtilities.dp(11), AndroidUtilities.dp(4));
        tvType.setText("小关VIP");
        tvType.setTextColor(0xFF6F392C);
        tvType.setTextSize(12);
        tvType.setGravity(Gravity.CENTER);
        tvType.setTypeface(AppFonts.secondaryTypeface);
        // Two-color left-to-right gradient used as the VIP badge background.
        int[] colors = {0xFFFCE7D2, 0xFFFCC5B0};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setGradientCenter(0, 1);
        gradientDrawable.setGradientRadius((float) 45);
        gradientDrawable.setUseLevel(false);
        float topRightRadius = AndroidUtilities.dp(5);
        float bottomRightRadius = 0;
        float bottomLeftRadius = AndroidUtilities.dp(5);
        float topLeftRadius = 0;
        // GradientDrawable reads this array as x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left. Only top-right and bottom-left get 5dp, so the badge is a tab
        // with two rounded corners.
        gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        tvType.setBackground(gradientDrawable);
        // Gravity.RIGHT together with FrameLayout's default top placement pins the badge to the
        // cover's top-right corner.
        frameLayout.addView(tvType, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Holds the title, the counts strip and the presenter, centered over the cover image.
        frameLayout.addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        title = new TextView(context);
        title.setTypeface(AppFonts.primaryTypeface);
        title.setTextSize(28);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        linearLayout.addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 0, 10, 0));

        // Strip with a background image that carries the join count at its left edge and the
        // period count at its right edge.
        FrameLayout frameLayout1 = new FrameLayout(context);
        frameLayout1.setBackgroundResource(R.mipmap.course_num_back);
        linearLayout.addView(frameLayout1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));

        num = new TextView(context);
        num.setTextColor(0xFF715C37);
        num.setTextSize(13);
        frameLayout1.addView(num, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));

        period = new TextView(context);
        period.setTextColor(0xFF715C37);
        period.setTextSize(13);
        frameLayout1.addView(period, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 15, 0));

        presenter = new TextView(context);
        presenter.setTextColor(Color.WHITE);
        presenter.setTextSize(13);
        linearLayout.addView(presenter, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 7, 0, 0));

        LinearLayout ll_card_content = new LinearLayout(context);
        ll_card_content.setOrientation(LinearLayout.VERTICAL);
        ll_card_content.setBackgroundColor(Color.WHITE);
        AndroidUtilities.setCornerBackground(ll_card_content, 0, 0, 2, 2, Color.WHITE);
        // Content area below the cover, inset by 10 on each side.
        addView(ll_card_content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 0, 10, 0));
        //班级列表
        mRecycler = new MRecyclerView(mContext);
        // Turning off nested scrolling lets the outer list do all the scrolling while this list
        // sits inside it.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setHasFixedSize(true);
        mRecycler.setMaxHeight(true);
        mRecycler.setBackgroundColor(0xffe5e5e5);
        // The 1-pixel bottom offset per row lets the gray recycler background show through as a
        // divider line.
        mRecycler.addItemDecoration(new DividerItemDecoration());

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);

        adapter = new CourseClassAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<ClassesListBean, OffineCourseItem>() {
            @Override
            public void onClick(ClassesListBean classesListBean, int position, OffineCourseItem holder) {
                // If no course has been bound there is no courseNo to send, so the tap is dropped.
                if (offlineCousrList == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The target activity gets the menu index 0, the course number and the number of
                // the tapped class.
                bundle.putInt("curMenuIndex", 0);
                bundle.putInt("courseNo", offlineCousrList.getCourseNo());
                bundle.putInt("classesNo", classesListBean.getClassesNo());
                Intent intent = new Intent(mContext, OfflineCourseActivity.class);
                // The bundle is nested under the "bundle" extra, so the receiver has to fetch that
                // bundle before reading the keys.
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
            }
        });
        mRecycler.setAdapter(adapter);
        ll_card_content.addView(mRecycler, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 3, 0, 0));

        // Shown only when the course has no classes, in place of mRecycler.
        layoutNoStage = new LinearLayout(context);
        layoutNoStage.setGravity(Gravity.CENTER_VERTICAL);
        layoutNoStage.setOrientation(LinearLayout.VERTICAL);
        ll_card_content.addView(layoutNoStage, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout ll_detail_signup = new LinearLayout(mContext);
        ll_detail_signup.setOrientation(LinearLayout.HORIZONTAL);
        ll_detail_signup.setGravity(Gravity.CENTER_VERTICAL);
        layoutNoStage.addView(ll_detail_signup, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 16, 0, 16));

        detail = new TextView(context);
        detail.setText("已有0人报名");
        detail.setTextSize(13);
        detail.setTextColor(Color.parseColor("#bcbaba"));
        // Zero width with weight 1 makes the count text take all the spare width, which pushes the
        // sign-up button to the right end.
        ll_detail_signup.addView(detail, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));

        signup = new TextView(mContext);
        // The button is disabled and no click listener is set on it here, so it only displays a
        // label.
        signup.setEnabled(false);
        signup.setTypeface(AppFonts.secondaryTypeface);
        signup.setTextSize(15);
        signup.setText("立即报名");
        signup.setTextColor(Color.WHITE);
        signup.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(4), AndroidUtilities.dp(20), AndroidUtilities.dp(4));
        signup.setGravity(Gravity.CENTER);
        int[] signupColors = {0xFFFF8823, 0xFFFE591B};
        GradientDrawable signupGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, signupColors);
        signupGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        signupGradientDrawable.setGradientCenter(0, 1);
        signupGradientDrawable.setGradientRadius((float) 90);
        signupGradientDrawable.setUseLevel(false);
        float signupBottomRadius = AndroidUtilities.dp(15);
        // All eight radii are 15dp, giving a pill shape.
        signupGradientDrawable.setCornerRadii(new float[]{signupBottomRadius, signupBottomRadius, signupBottomRadius, signupBottomRadius, signupBottomRadius, signupBottomRadius, signupBottomRadius, signupBottomRadius});
        signup.setBackground(signupGradientDrawable);
        ll_detail_signup.addView(signup, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        DivLinView divLinView = new DivLinView(mContext);
        layoutNoStage.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 0, 0, 16));

        // Row of the three menu entries. Each entry has weight 1, so they split the width evenly.
        LinearLayout ll_live_witness = new LinearLayout(context);
        ll_live_witness.setOrientation(HORIZONTAL);
        ll_live_witness.setBackgroundColor(Color.WHITE);
        ll_card_content.addView(ll_live_witness, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 3, 0, 0));

        MyItem courseDetail = new MyItem(context, "课程详情", R.mipmap.course_detail_course);
        courseDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored and the debounce timestamp stays
                // unchanged.
                if (onOfflineMenuClickListener != null) {
                    // repeatClick is shared by all four handlers, so a tap on any of them blocks
                    // the others too. For example, a tap at 5000 ms is accepted, a tap at 5600 is
                    // dropped, and a tap at 6100 passes because 1100 ≥ 1000. Dropped taps do not
                    // move the window.
                    if (System.currentTimeMillis() - repeatClick < 1000) {
                        return;
                    }
                    repeatClick = System.currentTimeMillis();
                    // Sends the course currently stored, which may be null if setData received
                    // null.
                    onOfflineMenuClickListener.onMenuItem(OfflineMenuType.OFFLINECOURSEINFO, offlineCousrList);
                }
            }
        });
        ll_live_witness.addView(courseDetail, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL));
        MyItem studentWitness = new MyItem(context, "学员见证", R.mipmap.college_witness_course);
        studentWitness.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOfflineMenuClickListener != null) {
                    if (System.currentTimeMillis() - repeatClick < 1000) {
                        return;
                    }
                    repeatClick = System.currentTimeMillis();
                    onOfflineMenuClickListener.onMenuItem(OfflineMenuType.STUDENTWITNESS, offlineCousrList);
                }
            }
        });
        ll_live_witness.addView(studentWitness, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL));
        MyItem wonderfulTimeView = new MyItem(context, "精彩一刻", R.mipmap.wonderful_moment_course);
        wonderfulTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOfflineMenuClickListener != null) {
                    if (System.currentTimeMillis() - repeatClick < 1000) {
                        return;
                    }
                    repeatClick = System.currentTimeMillis();
                    onOfflineMenuClickListener.onMenuItem(OfflineMenuType.WONDERFULTIME, offlineCousrList);
                }
            }
        });
        ll_live_witness.addView(wonderfulTimeView, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL));
        // A tap on the card outside the child views sends the same OFFLINECOURSEINFO event as the
        // course-detail entry, and it is debounced the same way.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOfflineMenuClickListener != null) {
                    if (System.currentTimeMillis() - repeatClick < 1000) {
                        return;
                    }
                    repeatClick = System.currentTimeMillis();
                    onOfflineMenuClickListener.onMenuItem(OfflineMenuType.OFFLINECOURSEINFO, offlineCousrList);
                }
            }
        });
    }

    /**
     * A null course is stored, which makes class-row clicks no-ops. The views keep whatever they
     * showed before.
     */
    public void setData(OfflineCousrList course) {
        offlineCousrList = course;
        if (course != null) {
            title.setText(course.getTitle());
            // Builds strings by concatenation. For example, joinNum 12 and totalplanNum 3 give
            // "累计12人参加" and "共开办3期".
            num.setText("累计" + course.getJoinNum() + "人参加");
            period.setText("共开办" + course.getTotalplanNum() + "期");
            presenter.setText("主讲：" + course.getTeacherName());
            // Replaces the default cover with the course image. dontAnimate keeps Glide's
            // transition off when the image appears.
            ApplicationLoader.glideRequestManager.load(course.getImgUrl()).dontAnimate().into(roundedImageView);
            // The isSPack check comes first, so a course with both flags set to 1 shows "小关VIP".
            if (course.getIsSPack() == 1) {
                tvType.setText("小关VIP");
                tvType.setVisibility(VISIBLE);
            } else if (course.getIsMPack() == 1) {
                tvType.setText("中关VIP");
                tvType.setVisibility(VISIBLE);
            } else {
                // With neither flag set, the badge is removed from the layout and its text is
                // cleared.
                tvType.setVisibility(GONE);
                tvType.setText("");
            }
            List<ClassesListBean> list = course.getClassesList();
            // A null list and an empty list are treated the same way. The adapter is not given a
            // new list here; the recycler is only hidden.
            if (list == null || list.isEmpty()) {
                layoutNoStage.setVisibility(VISIBLE);
                mRecycler.setVisibility(GONE);
                // The text is built in three segments, each followed by its own color call. For a
                // joinNum of 12 it reads "已有 12 人报名", with only the number in a different color.
                SpannableStringBuilder spannableString = SpanTextBuilder.getBuilder(mContext, "已有 ")
                        .setForegroundColor(Color.parseColor("#bcbaba"))
                        .append("" + course.getJoinNum())
                        .setForegroundColor(Color.parseColor("#f5344e"))
                        .append(" 人报名")
                        .setForegroundColor(Color.parseColor("#bcbaba"))
                        .create();
                detail.setText(spannableString);
                // The surrounding spaces make the pill wider than the label alone.
                signup.setText("   预报名   ");
            } else {
                layoutNoStage.setVisibility(GONE);
                mRecycler.setVisibility(VISIBLE);
                // Passes the non-empty class list to the adapter and makes the list visible in
                // place of the sign-up row.
                adapter.setList(list);
                signup.setText("立即报名");
            }
        }
    }

    /**
     * Adds a 1-pixel gap under every row so the recycler's background shows as a divider.
     */
    private class DividerItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View itemPosition, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 1);
        }
    }

    /**
     * Menu entry that shows a 24-size icon above a small gray label, with top and bottom margins
     * that set the row's height.
     */
    public class MyItem extends LinearLayout {
        public MyItem(Context context, String name, int imgRes) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            FrameLayout frameLayout = new FrameLayout(context);
            addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 15, 0, 0));
            ImageView imageView = new ImageView(context);
            // Glide loads the drawable resource id into the icon.
            ApplicationLoader.glideRequestManager.load(imgRes).into(imageView);
            frameLayout.addView(imageView, LayoutHelper.createFrame(24, 24));
            TextView textView = new TextView(context);
            textView.setTextColor(Color.parseColor("#6d6d6d"));
            textView.setTextSize(12);
            textView.setText(name);
            addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 6, 0, 19));
        }
    }

    /**
     * Called with the menu type that was tapped and the course bound at that moment, which can be
     * null.
     */
    public interface OnOfflineMenuClickListener {
        void onMenuItem(OfflineMenuType offlineMenuType, OfflineCousrList cousrList);
    }

    public enum OfflineMenuType {
        OFFLINECOURSEINFO,
        STUDENTWITNESS,
        PASTPERIOD,
        WONDERFULTIME
    }

    /**
     * Time in milliseconds of the last accepted menu or card tap. It starts at 0, so the first tap
     * always passes the 1000 ms check.
     */
    private long repeatClick;
}
