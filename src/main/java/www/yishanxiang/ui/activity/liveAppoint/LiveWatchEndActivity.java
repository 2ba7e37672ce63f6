/*
 * Shows a viewer's end-of-broadcast summary. It uses the same overlapping card layout as the
 * host's end screen, but with only two counters, watch time and viewer count, plus a title line
 * filled from the server. startInitData reads liveNo from the launch Bundle and asks the presenter
 * for the summary; liveWeatchEnd then fills the name label, avatar, title and both counters.
 * createView must run first, because it creates the presenter and every view that liveWeatchEnd
 * writes. onError shows a full-page error or a toast, depending on whether a summary has arrived.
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

public class LiveWatchEndActivity extends BaseActivity implements LiveAppointView {


    /**
     * Built at the end of createView; startInitData uses it to fetch the watch summary for liveNo.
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
     * The initial 1 is replaced in startInitData; a Bundle without "liveNo" gives 0.
     */
    private int liveNo = 1;

    /**
     * Both cells show "0" until liveWeatchEnd supplies their strings.
     */
    private MyFlag durationFlag, viewerFlag;

    private CircleImageView avatar;
    /**
     * titleView starts empty and receives the live title in liveWeatchEnd; followBtn is a styled
     * label for the user name with no click handler set here.
     */
    private TextView followBtn, confirmBtn, titleView;


    @Override
    public View createView() {
        activity = this;
        actionBarView.setVisibility(View.GONE);
        ScrollView scrollContainer = new ScrollView(activity);
        scrollContainer.setBackgroundResource(R.mipmap.live_end_back);
        actionBarView.setBackGraound(0);

        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        scrollContainer.addView(container, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        ActionBarView tabHost = new ActionBarView(activity);
        tabHost.setTitleViewText("直播统计");
        // The back icon is hidden and this bar gets no click listener, so the confirm button is
        // the only control in this layout that closes the screen.
        tabHost.hiddenLeftImage(true);
        tabHost.setTitleColor(0xffffffff);
        tabHost.showDivLine(false);
        tabHost.setBackGraound(0);
        container.addView(tabHost, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 35, 0, 0));

        FrameLayout contentFl = new FrameLayout(activity);
        container.addView(contentFl, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));//主体卡片容器

        LinearLayout contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(0x99353A4D);
        // The card starts 87 down inside contentFl. The avatar frame (50 to 130) and the name
        // label (from 105) are added later to the same FrameLayout, so they draw on top across the
        // card's edge.
        contentFl.addView(contentView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 45f, 87, 35, 0));//主体卡片容器


        titleView = new TextView(activity);
        titleView.setTextSize(20);
        titleView.setTextColor(0xffdfaf25);
        titleView.setText("");
        titleView.setTypeface(AppFonts.labelTypeface);
        // Centered and pushed 65 below the card top, so the text starts at 87 + 65 = 152, below
        // the point 130 where the avatar frame ends.
        contentView.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 65, 0, 25));

        DivLinView vLine2 = new DivLinView(activity);
        vLine2.setBackgroundColor(0xff313e48);
        contentView.addView(vLine2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));


        LinearLayout fOne = new LinearLayout(activity);
        fOne.setOrientation(LinearLayout.HORIZONTAL);
        contentView.addView(fOne, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10f, 0, 10, 0));

        fOne.setOrientation(LinearLayout.HORIZONTAL);
        durationFlag = new MyFlag(activity, "观看时长");
        durationFlag.setNums("0");
        // Zero width with weight 1 gives each counter half of the row, with a 1-wide divider
        // between them.
        fOne.addView(durationFlag, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        View vDivider = new View(activity);
        vDivider.setBackgroundColor(0xff313e48);
        fOne.addView(vDivider, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        viewerFlag = new MyFlag(activity, "收看人数");
        viewerFlag.setNums("0");
        fOne.addView(viewerFlag, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        vLine2 = new DivLinView(activity);
        // Added but GONE, so it takes no space and no line shows under the single row.
        vLine2.setVisibility(View.GONE);
        vLine2.setBackgroundColor(0xff313e48);
        contentView.addView(vLine2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));


        FrameLayout mF = new FrameLayout(activity);
        contentFl.addView(mF, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 80f, Gravity.CENTER_HORIZONTAL, 0, 50f, 0, 0));

        View bgView = new View(activity);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99FFF2AA);
        bg.setCornerRadius(AndroidUtilities.dp(40f));
        bg.setShape(GradientDrawable.RECTANGLE);
        bgView.setBackground(bg);
        mF.addView(bgView, LayoutHelper.createFrame(80, 80, Gravity.CENTER));


        avatar = new CircleImageView(activity);
        // The 80-square ring behind this 72-square avatar leaves 4 units visible on each side.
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
        // Placed in the outer column, below the card by 45, with 30 margins on the sides.
        container.addView(confirmBtn, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 30, 45, 30, 0));
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new LiveAppointPresenter(this, null);

        return scrollContainer;
    }

    @Override
    public void startInitData() {
        Bundle bd = getBundle();
        liveNo = bd.getInt("liveNo");
        // Only liveNo is read from the Bundle; every other value shown is set in liveWeatchEnd.
        presenter.getLiveWeatchEnd(liveNo);

    }

    @Override
    public void liveApply(LiveInviterRoot invitor) {

    }

    /**
     * Null until liveWeatchEnd runs; onError checks it to choose between a full-page error and a
     * toast.
     */
    private LiveWeatchEnd watchEnd;


    @Override
    public void liveEnd(LiveEndRoot root) {

    }

    @Override
    public void liveWeatchEnd(LiveWeatchEnd end) {
        defaultPagerView.dismiss();
        watchEnd = end;
        followBtn.setText(end.getUserName());
        // A null image model makes Glide show the default avatar fallback.
        ApplicationLoader.glideRequestManager.load(end.getUserImg())
                .dontAnimate()
                .fallback(R.mipmap.default_avatar)
                .into(avatar);

        titleView.setText(end.getLiveTitle());
        // Both values are passed to setNums as strings and shown unchanged, with no unit or
        // formatting added.
        durationFlag.setNums(end.getWatchTime());
        viewerFlag.setNums(end.getWatchNum());
    }

    @Override
    public void liveError(int errorCode) {

    }

    @Override
    public void onError(int code) {
        defaultPagerView.dismiss();
        // Only code 1 and codes of 500 and above show anything. For example, 502 before any
        // summary shows the NETERROR page, 502 after one shows a toast, and 400 just clears the
        // pager.
        if (code == 1 || code >= 500) {
            if (watchEnd == null) {
                defaultPagerView.show(DefaultType.NETERROR);
            } else {
                showToast("网络异常,请检查网络");
            }
        }
    }


    /**
     * Two-line stat cell: the value sits above a title fixed at construction, and only setNums
     * changes it afterwards.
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
