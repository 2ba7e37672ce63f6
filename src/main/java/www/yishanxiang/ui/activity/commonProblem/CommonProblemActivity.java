/*
 * Builds a two-page help screen in code: a white header holding a back button, a tab strip and a
 * hidden history button, above a ViewPager that hosts a CommPro page and a Feedback page. The tab
 * provider fills tabViews as tabs are created, and the tab strip's page listener restyles those
 * labels so the selected one is black, 17sp and bold. A second listener on the pager shows the
 * history button on any page but the first and calls initData on each newly selected page. The
 * shared list field fixes page order for both the adapter and that listener, and permission and
 * activity results are passed on to the Feedback page.
 */
package www.yishanxiang.ui.activity.commonProblem;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.myfeedback.MyFeedBackActivity;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.ui.fragments.NavPages.CommPro.CommPro;
import www.yishanxiang.ui.fragments.NavPages.feedback.Feedback;
import www.yishanxiang.utils.AndroidUtilities;

public class CommonProblemActivity extends BaseActivity {

    /**
     * Starts hidden and is shown only while a page other than position 0 is selected; tapping it
     * opens MyFeedBackActivity.
     */
    private ImageView historyButton;
    private CommPro commProFragment;
    private Feedback feedbackFragment;

    /**
     * Null until the first tab is built, then holds one label per page, indexed by page position,
     * so onPageSelected can restyle them.
     */
    private TextView[] tabViews;

    @Override
    public View createView() {
        // The header is built by hand below, so the base activity's bar is hidden to avoid showing
        // two.
        actionBarView.setVisibility(View.GONE);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(0xfff0f0f0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(Color.WHITE);
        linearLayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        ImageView backButton = new ImageView(this);
        backButton.setImageResource(R.mipmap.back);
        backButton.setBackgroundDrawable(AppFonts.createBarSelectorDrawable());
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        frameLayout.addView(backButton, LayoutHelper.createFrame(48, 48, Gravity.CENTER_VERTICAL));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Assigns the field declared further down the class; Java lets members be used before
        // their declaration.
        tabLayout = new SmartTabLayout(this);
        tabLayout.setBackgroundColor(Color.WHITE);
        //tab宽度可控，否则tab平分
        tabLayout.setDistributeEvenly(false);
        tabLayout.setSelectedIndicatorColors(0xFFFF7000);
        //tablayout默认文字颜色
        tabLayout.setDefaultTabTextColor(0xff8d8d8d);
        tabLayout.setDefaultTabTextSize(14);
        //禁用分割线
        tabLayout.setDividerColors(0);
        tabLayout.setTextAllCaps(false);
        tabLayout.setSelectViewColor(0xFFFF722F);
        frameLayout.addView(tabLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 48, Gravity.CENTER_HORIZONTAL));

        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Allocated once, on the first tab, with one slot per adapter page; with the two
                // pages added below that gives length 2.
                if (tabViews == null) {

                    tabViews = new TextView[adapter.getCount()];
                }
                FrameLayout tabView = new FrameLayout(CommonProblemActivity.this);
                tabView.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), 0);
                tabView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

                TextView mTextView = new TextView(CommonProblemActivity.this);
                mTextView.setTextSize(14);
                mTextView.setTextColor(0xff8d8d8d);
                mTextView.setAllCaps(false);
                mTextView.setText(adapter.getPageTitle(position));
                tabView.addView(mTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
                tabViews[position] = mTextView;
                // Page 0 is the page shown first and gets no selection callback, so its label gets
                // the selected style here instead of in onPageSelected.
                if (position == 0) {
                    mTextView.setTextColor(0xff000000);
                    mTextView.setTextSize(17);
                    mTextView.setTypeface(AppFonts.boldTypeface);
                }
                return tabView;
            }
        });

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every label is restyled on each selection: selecting position 1 makes
                // tabViews[1] black, 17sp and bold, and tabViews[0] grey, 14sp and normal.
                if (tabViews != null && tabViews.length > 0) {
                    for (int i = 0; i < tabViews.length; i++) {
                        // Skips slots that were never filled, since a null entry fails the
                        // instanceof test.
                        if (!(tabViews[i] instanceof TextView)) {
                            continue;
                        }
                        tabViews[i].setTextColor(i == position ? 0xff000000 : 0xff8d8d8d);
                        tabViews[i].setTextSize(i == position ? 17 : 14);
                        tabViews[i].setTypeface(i == position ? AppFonts.boldTypeface : AppFonts.normalTypeface);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setSelectViewColor(0xFFFF7800);
        historyButton = new ImageView(this);
        historyButton.setVisibility(View.GONE);
        historyButton.setImageResource(R.mipmap.feedback_history);
        historyButton.setBackgroundDrawable(AppFonts.createBarSelectorDrawable());
        historyButton.setScaleType(ImageView.ScaleType.CENTER);
        // Right-aligned with a 15 right margin, sharing the header frame with the left-hand back
        // button and the centred tab strip.
        frameLayout.addView(historyButton, LayoutHelper.createFrame(48, 48f, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 15, 0));
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startPage(new MyFeedBackActivity());
            }
        });

        View lineView = new View(this);
        lineView.setBackgroundColor(Color.WHITE);
        // A 14-tall white strip separating the header from the pager.
        linearLayout.addView(lineView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 14));
        ViewPager viewPager = new ViewPager(this);
        linearLayout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(tabPagerAdapter);

        // Both pages get this activity as context and as their base activity, which the Feedback
        // page is later reached through for permission and activity results.
        commProFragment = new CommPro(this);
        commProFragment.setBaseActivity(this);
        feedbackFragment = new Feedback(this);
        feedbackFragment.setBaseActivity(this);

        // The order here sets page positions: index 0 is CommPro and index 1 is Feedback, and the
        // listener below relies on the same indexes.
        list.add(commProFragment);
        list.add(feedbackFragment);
        // The pages reach the adapter before the pager is attached to the tab strip, so tab
        // creation can read both titles and the page count.
        tabPagerAdapter.setList(list);
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the CommPro page, where the history button stays hidden; on the
                // Feedback page it appears.
                if (position == 0) {
                    historyButton.setVisibility(View.GONE);
                } else {
                    historyButton.setVisibility(View.VISIBLE);
                }
                if (null != list) {
                    // Runs initData on every selection of a page, so returning to a page reloads
                    // it.
                    list.get(position).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return linearLayout;
    }

    private SmartTabLayout tabLayout;
    /**
     * Final and filled in createView, so it holds exactly the two pages once the view is built.
     */
    final List<BaseSmartTabLayout> list = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request 100 covers external storage access: a grant goes on to picture selection on
            // the Feedback page, and a denial shows a dialog asking the user to enable the
            // permission in settings.
            case 100:
                // A cancelled request can deliver an empty results array, so the length is checked
                // before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    feedbackFragment.gotoSelectPic();
                } else {
                    showAlterDialog("需要读写外部存储权限才能继续,请在设置中开启该权限!", null);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its code; feedbackFragment is set in createView, so
        // this relies on the view having been built.
        feedbackFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the activity itself typed as Activity.
     */
    public Activity getContext() {
        return this;
    }

}
