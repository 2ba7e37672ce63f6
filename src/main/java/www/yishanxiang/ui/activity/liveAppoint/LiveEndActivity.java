/*
 * Shows the host's end-of-broadcast statistics card. createView builds a scrolling layout: a
 * header bar, a translucent card of six MyFlag counters in three two-cell rows, an avatar ring and
 * a name label lying across the card's top edge, and a full-width confirm button. startInitData
 * fills duration, likes and viewers from the launch Bundle, shows a loading pager and asks the
 * presenter for the rest; liveEnd later fills the name, avatar, follows, diamonds and new users.
 * createView must run before startInitData, because it creates the presenter and every counter
 * that startInitData writes. onError chooses between a full-page error and a toast, depending on
 * whether liveEnd data has already arrived.
 */
package www.yishanxiang.ui.activity.liveAppoint;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveEndRoot;
import www.yishanxiang.model.LiveInviterRoot;
import www.yishanxiang.model.LiveWeatchEnd;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class LiveEndActivity extends BaseActivity implements LiveAppointView {


    /**
     * Created at the end of createView with this activity as its view; startInitData uses it to
     * request the server-side statistics.
     */
    private LiveAppointPresenter presenter;

    @Override
    public void setData(Object obj) {

    }

    @Override
    protected boolean showDarkStatus() {
        return false;
    }

    private Context activity;
    /**
     * The initial 1 is overwritten in startInitData; a Bundle without the "liveNo" key gives 0
     * there, because Bundle.getInt defaults to 0.
     */
    private int liveNo = 1;

    /**
     * One MyFlag per statistic; each starts at "0", so the card shows zeros until the Bundle or
     * liveEnd supplies a value.
     */
    private MyFlag durationFlag, likeFlag, followFlag, newUserFlag, viewerFlag, diamondFlag;

    /**
     * Read from the Bundle and only forwarded to the presenter; the viewer counter displays
     * "memberCount" instead.
     */
    private int totalMemberCount;

    private CircleImageView avatar;
    private TextView followBtn, confirmBtn;


    @Override
    public View createView() {
        activity = this;
        // The activity's own bar is hidden and a transparent ActionBarView is added inside the
        // scroll content, so the header scrolls together with the background image.
        actionBarView.setVisibility(View.GONE);
        ScrollView scrollContainer = new ScrollView(activity);
        scrollContainer.setBackgroundResource(R.mipmap.live_end_back);
        actionBarView.setBackGraound(0);


        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        scrollContainer.addView(container, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        ActionBarView tabHost = new ActionBarView(activity);
        tabHost.setTitleViewText("直播已结束");
        tabHost.setBackViewIcon(R.mipmap.back_white);
        tabHost.setTitleColor(0xffffffff);
        tabHost.showDivLine(false);
        tabHost.setBackGraound(0);
        container.addView(tabHost, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 35, 0, 0));
        // Back closes the screen; the right-item and title clicks do nothing.
        tabHost.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onTitleClick() {

            }
        });
        // A FrameLayout lets the card, avatar and name label overlap. The card starts 87 down, the
        // avatar frame spans 50 to 130 and the name label starts at 105, so both sit across the
        // card's top edge.
        FrameLayout contentFl = new FrameLayout(activity);
        container.addView(contentFl, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));//主体卡片容器

        LinearLayout contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(0x99353A4D);
        contentFl.addView(contentView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 45f, 87, 35, 0));//主体卡片容器

        TextView hitTv = new TextView(activity);
        hitTv.setTextSize(20);
        hitTv.setTextColor(0xffdfaf25);
        hitTv.setText(" 直播统计");
        hitTv.setTypeface(AppFonts.labelTypeface);
        hitTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_statics, 0, 0, 0);
        // The 65 top margin puts the heading at 87 + 65 = 152 within contentFl, clear of the
        // avatar frame that ends at 130.
        contentView.addView(hitTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15f, 65f, 0, 25));

        DivLinView vLine2 = new DivLinView(activity);
        vLine2.setBackgroundColor(0xff313e48);
        contentView.addView(vLine2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));


        LinearLayout fOne = new LinearLayout(activity);
        fOne.setOrientation(LinearLayout.HORIZONTAL);
        contentView.addView(fOne, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10f, 0, 10, 0));

        fOne.setOrientation(LinearLayout.HORIZONTAL);
        durationFlag = new MyFlag(activity, "直播时长");
        durationFlag.setNums("0");
        // Zero width with weight 1 splits each row evenly between its two counters, with the
        // 1-wide divider between them.
        fOne.addView(durationFlag, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        View vDivider = new View(activity);
        vDivider.setBackgroundColor(0xff313e48);
        fOne.addView(vDivider, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));


        likeFlag = new MyFlag(activity, "已获点赞");
        likeFlag.setNums("0");
        fOne.addView(likeFlag, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        vLine2 = new DivLinView(activity);
        vLine2.setBackgroundColor(0xff313e48);
        contentView.addView(vLine2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

        LinearLayout fTwo = new LinearLayout(activity);
        contentView.addView(fTwo, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10f, 0, 10, 0));

        fTwo.setOrientation(LinearLayout.HORIZONTAL);
        followFlag = new MyFlag(activity, "新增关注");
        followFlag.setNums("0");
        fTwo.addView(followFlag, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        vDivider = new View(activity);
        vDivider.setBackgroundColor(0xff313e48);
        fTwo.addView(vDivider, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        newUserFlag = new MyFlag(activity, "新增用户");
        newUserFlag.setNums("0");
        fTwo.addView(newUserFlag, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        vLine2 = new DivLinView(activity);
        vLine2.setBackgroundColor(0xff313e48);
        contentView.addView(vLine2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

        LinearLayout fThree = new LinearLayout(activity);
        contentView.addView(fThree, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10f, 0, 10, 0));

        fThree.setOrientation(LinearLayout.HORIZONTAL);
        viewerFlag = new MyFlag(activity, "收看人数");
        viewerFlag.setNums("0");
        fThree.addView(viewerFlag, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        vDivider = new View(activity);
        vDivider.setBackgroundColor(0xff313e48);
        fThree.addView(vDivider, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        diamondFlag = new MyFlag(activity, "打赏(钻石)");
        diamondFlag.setNums("0");
        fThree.addView(diamondFlag, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        FrameLayout mF = new FrameLayout(activity);
        contentFl.addView(mF, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 80f, Gravity.CENTER_HORIZONTAL, 0, 50f, 0, 0));

        View bgView = new View(activity);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99FFF2AA);
        bg.setCornerRadius(AndroidUtilities.dp(40f));
        bg.setShape(GradientDrawable.RECTANGLE);
        bgView.setBackground(bg);
        // The 80-square rounded background sits behind the 72-square avatar added next, leaving a
        // (80 - 72) / 2 = 4 unit ring on each side.
        mF.addView(bgView, LayoutHelper.createFrame(80, 80, Gravity.CENTER));


        avatar = new CircleImageView(activity);
        mF.addView(avatar, LayoutHelper.createFrame(72, 72, Gravity.CENTER));

        followBtn = new TextView(activity);
        followBtn.setTextSize(18);
        followBtn.setTextColor(0xff59492d);
        followBtn.setTypeface(AppFonts.nameTypeface);
        followBtn.setGravity(Gravity.CENTER);
        GradientDrawable fbFd = new GradientDrawable();
        fbFd.setColor(0xffd4c19b);
        fbFd.setCornerRadius(AndroidUtilities.dp(14f));
        followBtn.setPadding(AndroidUtilities.dp(18f), AndroidUtilities.dp(1f), AndroidUtilities.dp(18f), AndroidUtilities.dp(1f));
        followBtn.setBackgroundDrawable(fbFd);
        contentFl.addView(followBtn, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0f, 105f, 0, 0));

        GradientDrawable fd1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xffe8b52c, 0xffd8af31});//绘制渐变色带
        fd1.setShape(GradientDrawable.RECTANGLE);
        fd1.setCornerRadius(AndroidUtilities.dp(28));

        confirmBtn = new TextView(activity);
        confirmBtn.setText("确定");
        confirmBtn.setTypeface(AppFonts.labelTypeface);
        confirmBtn.setTextColor(0xffffffff);
        confirmBtn.setTextSize(20);
        confirmBtn.setGravity(Gravity.CENTER);
        confirmBtn.setPadding(AndroidUtilities.dp(40f), AndroidUtilities.dp(12f), AndroidUtilities.dp(40f), AndroidUtilities.dp(12f));
        confirmBtn.setBackground(fd1);
        // Added to the outer column rather than to contentFl, so it sits 45 below the card and
        // scrolls with it.
        container.addView(confirmBtn, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 30, 45, 30, 0));
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created last, after every counter exists, so none of the fields that startInitData
        // touches is still null.
        presenter = new LiveAppointPresenter(this, null);

        return scrollContainer;
    }

    @Override
    public void startInitData() {
        Bundle bd = getBundle();
        liveNo = bd.getInt("liveNo");
        // getString returns null for a missing key, and the TextView then shows empty text instead
        // of the initial "0"; the getInt reads fall back to 0.
        durationFlag.setNums(bd.getString("timelength"));
        int likeCount = bd.getInt("likeCount");
        likeFlag.setNums(likeCount + "");
        viewerFlag.setNums("" + bd.getInt("memberCount"));
        totalMemberCount = bd.getInt("mTotalMemberCount");
        // The loading pager stays up until liveEnd or onError dismisses it.
        defaultPagerView.show(DefaultType.LOADING);
        LogUtils.e("LiveEndActivity", "-likeCount->" + likeCount);
        presenter.getLiveEnd(liveNo, totalMemberCount, likeCount);
    }

    @Override
    public void liveApply(LiveInviterRoot invitor) {

    }

    /**
     * Stays null until liveEnd receives a non-null root; onError uses it to decide between a
     * full-page error and a toast.
     */
    private LiveEndRoot endRoot;

    @Override
    public void liveEnd(LiveEndRoot root) {
        // Dismissed first so that a null root still clears the loading pager; in that case the
        // three server counters keep their "0".
        defaultPagerView.dismiss();

        endRoot = root;
        if (endRoot != null) {
            followBtn.setText(endRoot.getTeacherName());
            // Glide shows the default avatar fallback when the image model is null, and
            // dontAnimate skips the transition when the image loads.
            ApplicationLoader.glideRequestManager.load(endRoot.getTeacherImg())
                    .dontAnimate()
                    .fallback(R.mipmap.default_avatar)
                    .into(avatar);

            followFlag.setNums(String.valueOf(endRoot.getNewFollowNum()));
            diamondFlag.setNums("" + endRoot.getGainDiamond());
            newUserFlag.setNums("" + endRoot.getNewUserNum());

        }

    }

    @Override
    public void liveWeatchEnd(LiveWeatchEnd end) {

    }

    @Override
    public void liveError(int errorCode) {

    }

    @Override
    public void onError(int code) {
        defaultPagerView.dismiss();
        // Only code 1 and codes of 500 and above produce a visible error; any other code just
        // removes the loading pager. For example, 503 before liveEnd shows the NETERROR page, 503
        // after it shows a toast, and 404 shows nothing.
        if (code == 1 || code >= 500) {
            if (endRoot == null) {
                defaultPagerView.show(DefaultType.NETERROR);
            } else {
                showToast("网络异常,请检查网络");
            }
        }
    }


    /**
     * Stat cell showing a large white value above a smaller title; the title is fixed at
     * construction and only the value changes afterwards, through setNums.
     */
    public class MyFlag extends LinearLayout {
        private TextView tvNum, pertitle;

        public MyFlag(Context context, String title) {
            super(context);
            this.setOrientation(VERTICAL);
            tvNum = new TextView(context);
            tvNum.setTextColor(0xffffffff);
            tvNum.setTextSize(24);
            tvNum.setGravity(Gravity.CENTER_HORIZONTAL);
            // The value's 18 top margin and the title's 18 bottom margin give each cell equal
            // space above and below.
            addView(tvNum, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 18, 0, 0));

            pertitle = new TextView(context);
            pertitle.setTextColor(0xffd4c19b);
            pertitle.setTextSize(14);
            pertitle.setTypeface(AppFonts.labelTypeface);
            pertitle.setText(title);
            pertitle.setGravity(Gravity.CENTER_HORIZONTAL);
            addView(pertitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 2, 0, 18));
        }


        public void setNums(String nums) {
            tvNum.setText(nums);
        }
    }


}
