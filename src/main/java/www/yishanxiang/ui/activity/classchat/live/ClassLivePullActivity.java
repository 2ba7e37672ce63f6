/*
 * Live-class viewer screen with a video area on top, then a tab strip and pager holding a course
 * page and a chat page, then a text prompt that opens the message input. Messages from others go
 * to the chat page on the left side and the viewer's own sent messages on the right, after a fixed
 * welcome entry added in createView. The player pauses in onStop and resumes in onResume.
 * Orientation changes swap which prompt and overlays are visible and resize the video area through
 * getOrientationParams. startInitData passes the live number to the course page, so it must run
 * after createView has built that page.
 */
package www.yishanxiang.ui.activity.classchat.live;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.ui.live.entity.TCSimpleUserInfo;
import www.yishanxiang.ui.live.imp.MLVBLiveRoomImpl;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.ScreenUtils;

public class ClassLivePullActivity extends BaseClassLiveActivity {
    /**
     * Shared room instance. Only its player is used here, paused and resumed with the lifecycle
     * and by course clicks.
     */
    private MLVBLiveRoomImpl mlvbLiveRoom;
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;
    private ClassLiveLeftFragmrnt leftFragment1;
    private ClassLiveRightFragmrnt rightFragmrnt;
    private List<NavBasePage> navBasePageList = new ArrayList<>();
    /**
     * Tab title views indexed by page position, so onPageSelected can restyle them.
     */
    private TextView[] tvTitle;
    private TextView tvHint;
    /**
     * Video container holding the base view plus the back button, fullscreen button and landscape
     * prompt. Its size is switched by getOrientationParams.
     */
    private RelativeLayout relativeLayout;
    private TextView tvFull;
    private LinearLayout fullLayout;
    private ImageView back;

    /**
     * Adds the video container, tab strip, pager and hint to the vertical root in that order,
     * which is also their on-screen order.
     */
    @Override
    public View createView() {
        mlvbLiveRoom = (MLVBLiveRoomImpl) MLVBLiveRoomImpl.sharedInstance(mContext);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setEnabled(false);
        layout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setEnabled(true);
        // Tapping the video area makes the fullscreen button visible again after landscape has
        // hidden it.
        relativeLayout.setOnClickListener(v -> hideIco(true));

        // LinearLayout.VERTICAL equals 1, so the video area starts at screen width by width /
        // 1.77. Because relativeLayout has no params yet, new LinearLayout params are created.
        layout.addView(relativeLayout, getOrientationParams(LinearLayout.VERTICAL));
        // The base view is added first, so the overlays added after it draw on top.
        View baseView = super.createView();
        relativeLayout.addView(baseView, LayoutHelper.createRelative(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //返回按钮
        back = new ImageView(mContext);
        back.setBackgroundResource(R.mipmap.play_back);
        // isShu picks between an exit confirmation and the same onChangeScreenListener call that
        // fullLayout makes.
        back.setOnClickListener(v -> {
            if (isShu) {
                showconfirmdialog("是否退出直播间", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            } else {
                onChangeScreenListener.onClick(fullLayout);
            }

        });
        RelativeLayout.LayoutParams paramBack = LayoutHelper.createRelative(26, 26, 8, 8, 0, 0);
        paramBack.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramBack.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeLayout.addView(back, paramBack);
        //全屏按钮
        fullLayout = new LinearLayout(mContext);
        fullLayout.setGravity(Gravity.CENTER);
        fullLayout.setOrientation(LinearLayout.HORIZONTAL);
        fullLayout.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8));
        // Both the container and its icon forward to onChangeScreenListener, so a tap anywhere in
        // the padded area switches the screen.
        fullLayout.setOnClickListener(v -> onChangeScreenListener.onClick(v));
        RelativeLayout.LayoutParams param = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(fullLayout, param);
        ImageView fullImage = new ImageView(mContext);
        fullImage.setPadding(AndroidUtilities.dp(4), AndroidUtilities.dp(4), AndroidUtilities.dp(4), AndroidUtilities.dp(4));
        fullImage.setBackgroundResource(R.mipmap.fullscreen);
        fullImage.setOnClickListener(v -> onChangeScreenListener.onClick(v));
        fullLayout.addView(fullImage, LayoutHelper.createLinear(20, 19));
        tvFull = new TextView(mContext);
        // tvFull is a floating prompt shown only in landscape, see onConfigurationChanged; tapping
        // it opens the same input dialog as tvHint.
        tvFull.setVisibility(View.GONE);
        tvFull.setHint("和老师一起交谈吧~");
        tvFull.setTextColor(Color.BLACK);
        tvFull.setGravity(Gravity.CENTER_VERTICAL);
        tvFull.setVisibility(View.INVISIBLE);
        tvFull.setBackgroundColor(Color.WHITE);
        Drawable drawable = getResources().getDrawable(R.mipmap.pen);
        drawable.setBounds(AndroidUtilities.dp(15), 0, 0, 0);
        tvFull.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvFull.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(5), AndroidUtilities.dp(16), AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(tvFull, 15, 15, 15, 15, 0xfff6f6f6);
        tvFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputMsgDialog();
            }
        });
        // The prompt's width is a third of the ScreenUtils.getScreenHeight value, for example 1920
        // gives 640 px.
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        RelativeLayout.LayoutParams paramTv = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        paramTv.height = AndroidUtilities.dp(30);
        paramTv.width = screenHeight / 3;
        paramTv.leftMargin = AndroidUtilities.dp(32);
        paramTv.topMargin = AndroidUtilities.dp(10);
        paramTv.rightMargin = AndroidUtilities.dp(16);
        paramTv.bottomMargin = AndroidUtilities.dp(10);
        paramTv.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paramTv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addView(tvFull, paramTv);

        //设置fragment
        leftFragment1 = new ClassLiveLeftFragmrnt(mContext);
        // Course clicks on the left page reach courseItemClickListener, which pauses the live
        // player.
        leftFragment1.setCourseItemListener(courseItemClickListener);
        rightFragmrnt = new ClassLiveRightFragmrnt(mContext);
        // List order is page order: index 0 is the course page and index 1 is the chat page.
        navBasePageList.add(leftFragment1);
        navBasePageList.add(rightFragmrnt);
        //设置tablayout
        tabLayout = new SmartTabLayout(mContext);
        tabLayout.setDistributeEvenly(false);
        tabLayout.setSelectedIndicatorColors(0xffff7800);
        tabLayout.setDefaultTabTextColor(0xff343434);
        tabLayout.setDefaultTabTextSize(18);
        tabLayout.setDividerColors(0);
        tabLayout.setSelectViewColor(0xffff7800);
        // Each tab is a padded FrameLayout around a TextView stored by position. tvTitle is sized
        // from adapter.getCount() on the first call only, and tab 0 starts with the selected
        // style.
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                //设置title
                if (tvTitle == null)
                    tvTitle = new TextView[adapter.getCount()];
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView textView = new TextView(mContext);
                textView.setTextSize(16);
                textView.setTextColor(0xff343434);
                textView.setAllCaps(false);
                textView.setText(adapter.getPageTitle(position));
                frameLayout.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 5, 0, 5, 0));
                tvTitle[position] = textView;
                if (position == 0) {
                    textView.setTextColor(Color.BLACK);
                    textView.setTextSize(20);
                    textView.setTypeface(AppFonts.bold);
                }
                return frameLayout;
            }
        });
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets black, 20sp bold text and the others 0xff4e4e4e, 15sp
                // regular. The instanceof check also skips null slots for tabs not yet built.
                if (tvTitle != null && tvTitle.length > 0) {
                    for (int i = 0; i < tvTitle.length; i++) {
                        if (tvTitle[i] instanceof TextView) {
                            tvTitle[i].setTextColor(position == i ? 0xff000000 : 0xff4e4e4e);
                            tvTitle[i].setTextSize(position == i ? 20 : 15);
                            tvTitle[i].setTypeface(position == i ? AppFonts.bold : AppFonts.regular);
                        }
                    }
                }
                // tvHint is created after this listener is set, so it can still be null here. The
                // hint is hidden on the course page and shown on the chat page.
                if (tvHint != null) {
                    if (position == 0) {
                        tvHint.setVisibility(View.INVISIBLE);
                    } else {
                        tvHint.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        layout.addView(tabLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        //设置viewpager
        viewPager = new ViewPager(mContext);
        // On selection the page's initData runs and then its onPause.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (navBasePageList.get(position) != null) {
                    navBasePageList.get(position).initData();
                    navBasePageList.get(position).onPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Height 0 with weight 2 makes the pager take the space left below the video area and
        // tabs.
        layout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 2.0F, Gravity.CENTER));
        NavPageAdapter adapter = new NavPageAdapter();
        viewPager.setAdapter(adapter);
        adapter.setList(navBasePageList);
        // setViewPager comes after setList so the tab strip is built from both pages.
        tabLayout.setViewPager(viewPager);
        // The chat page at index 1 is shown first and initialized directly.
        viewPager.setCurrentItem(1);
        navBasePageList.get(1).initData();
        //设置提问
        tvHint = new TextView(mContext);
        tvHint.setHint("和老师一起交谈吧~");
        tvHint.setGravity(Gravity.CENTER_VERTICAL);
        tvHint.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
        AndroidUtilities.setCornerBackground(tvHint, 15, 15, 15, 15, 0xfff6f6f6);
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputMsgDialog();
            }
        });
        layout.addView(tvHint, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 3, 8, 3));
        //欢迎消息
        firstMessage();

        return layout;
    }


    /**
     * Pausing here and resuming in onResume keeps the player stopped while the screen is not
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mlvbLiveRoom.getmTXLivePlayer().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mlvbLiveRoom.getmTXLivePlayer().resume();

    }

    /**
     * Returning to a stopped screen records a watch entry through saveWatchLiveRecord with
     * argument 1.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        saveWatchLiveRecord(1);
    }

    /**
     * super.startInitData runs first, then liveNo goes to the course page, which starts its fetch;
     * leftFragment1 must already exist from createView.
     */
    @Override
    public void startInitData() {
        super.startInitData();
        leftFragment1.setLiveNo(liveNo);
    }

    /**
     * Messages from other users are added on the left side.
     */
    @Override
    public void handleTextMsg(TCSimpleUserInfo senderInfo, String text) {
        super.handleTextMsg(senderInfo, text);
        setMessageList(senderInfo.getAvatar(), senderInfo.getNickname(), text, false);
    }

    /**
     * The viewer's own messages are added on the right only after sending succeeds.
     */
    @Override
    protected void sendMessageSuccess(TCChatEntity entity) {
        super.sendMessageSuccess(entity);
        setMessageList(entity.getAvatar(), entity.getSenderName(), entity.getContent(), true);
    }

    /**
     * isRight picks the Right row type in ClassLiveAdapter, which shows no name.
     */
    public void setMessageList(String headImg, String name, String content, boolean isRight) {
        rightFragmrnt.addData(headImg, name, content, isRight);
    }

    /**
     * Adds a fixed welcome entry as a left-side message at the end of createView, after
     * rightFragmrnt exists.
     */
    private void firstMessage() {
        setMessageList("http://file.example/resources/upload/user/970501567143510204.png", "技术研发部@李四", "欢迎进入直播间", false);
    }

    /**
     * While true, the back button asks to leave the room; otherwise it forwards to
     * onChangeScreenListener as if fullLayout were tapped.
     */
    boolean isShu = true;

    /**
     * A SCREEN_ORIENTATION_PORTRAIT request clears isShu and hides the tabs and pager, and a
     * request of 2 sets isShu and shows them. Any other value changes neither.
     */
    @Override
    public void changeScreenOrientation(int requestedOrientation) {
        super.changeScreenOrientation(requestedOrientation);
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            isShu = false;
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

        } else if (requestedOrientation == 2) {
            isShu = true;
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);

        }
    }

    /**
     * true shows the fullscreen button; false hides it but keeps its space in the layout.
     */
    private void hideIco(boolean show) {
        fullLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Reads the orientation from the current resources. Portrait shows tvHint, the fullscreen
     * button and a sized video area. Landscape shows tvFull and coverView's message view, hides
     * the fullscreen button and lets the video area fill the parent.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ori = getResources().getConfiguration().orientation; //获取屏幕方向

        LogUtils.e("BaseClassLiveActivity", "-onConfigurationChanged->" + ori);
        if (ori == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            tvFull.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
            fullLayout.setVisibility(View.VISIBLE);
            coverView.setMessageViewShow(View.GONE);

            if (relativeLayout != null) {
                relativeLayout.setLayoutParams(getOrientationParams(1));
            }
            try {
                // The try block guards the cast of back's params to RelativeLayout.LayoutParams.
                // In portrait the left margin returns to 8 dp.
                if (back != null && back.getLayoutParams() != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back.getLayoutParams();
                    params.leftMargin = AndroidUtilities.dp(8);
                    back.setLayoutParams(params);
                }
            } catch (Exception e) {

            }
        } else if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            tvFull.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
            fullLayout.setVisibility(View.INVISIBLE);
            coverView.setMessageViewShow(View.VISIBLE);
            if (relativeLayout != null) {
                relativeLayout.setLayoutParams(getOrientationParams(2));
            }
            try {
                if (back != null && back.getLayoutParams() != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back.getLayoutParams();
                    // Landscape moves the back button to 25 dp from the left.
                    params.leftMargin = AndroidUtilities.dp(25);
                    back.setLayoutParams(params);
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * 获取布局参数
     */
    private ViewGroup.LayoutParams getOrientationParams(int ori) {
        // ori 1 gives screen width by width / 1.77, for example 1080 px wide gives (int) 610.17 =
        // 610 px, and ori 2 gives MATCH_PARENT both ways. Existing params are resized in place.
        // With no container, or any other ori, weighted params of height 0 and weight 1.3 are
        // returned.
        ViewGroup.LayoutParams params;
        if (relativeLayout != null && (ori == 1 || ori == 2)) {
            params = relativeLayout.getLayoutParams();
            if (ori == 1) {
                int screenWidth = ScreenUtil.getScreenWidth(mContext);
                int screenHeight = (int) (screenWidth / 1.77);
                if (params == null) {
                    params = new LinearLayout.LayoutParams(screenWidth, screenHeight);
                } else {
                    params.width = screenWidth;
                    params.height = screenHeight;
                }
            } else {
                if (params == null) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        } else {
            params = LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1.3f);
        }
        return params;
    }

    /**
     * Clicking either an online or an offline course pauses the live player; playback resumes only
     * through onResume.
     */
    private ClassPullCourseDialogView.CourseItemClickListener courseItemClickListener = new ClassPullCourseDialogView.CourseItemClickListener() {
        @Override
        public void onLineClick() {
            mlvbLiveRoom.getmTXLivePlayer().pause();

        }

        @Override
        public void offLineClick() {
            mlvbLiveRoom.getmTXLivePlayer().pause();

        }
    };

}
