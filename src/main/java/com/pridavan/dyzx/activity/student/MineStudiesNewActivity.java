/*
 * Shows a two-page screen, with a learning list and a collection list in a ViewPager under tabs,
 * plus a search bar that slides in from the right. mIntent reads the starting tab from the intent,
 * initData builds the pages and tabs, and initListeners wires the clicks, page changes and text
 * input. A search or clear posts a SearchEventNew on the default EventBus carrying the query and
 * the current page index, so subscribers can filter or reset. isHideSearchBar records whether the
 * bar is open, so clearing only plays the slide-out when there is a bar to hide.
 */
package com.pridavan.dyzx.activity.student;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.event.student.SearchEventNew;
import com.pridavan.dyzx.fragment.student.MineCollectNewFragment;
import com.pridavan.dyzx.fragment.student.MineLearnNewFragment;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.MineStudiesNewView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 我的学习
 */
@Route(path = "/activity/mystudiesnew")
public class MineStudiesNewActivity extends BaseActivity {
    /**
     * Pages in tab order: index 0 is the learning fragment and index 1 the collection fragment,
     * matching the titles list and the values type can take.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    private MineStudiesNewView view;
    /**
     * Used directly as both the tab index and the pager index, so it must stay 0 or 1.
     */
    private int type = 0; //0：我的学习  1:我的收藏
    /**
     * Changed only by onPageSelected and sent with every search event, so subscribers can tell
     * which page the query is for.
     */
    private int currentPage = 0;
    private String searchContent = "";
    /**
     * True while the search bar is hidden; the two clear paths check it before calling
     * hideSearchBar.
     */
    private boolean isHideSearchBar = true;

    /**
     * Hides the tabs and the search icon at once, then shows the bar and slides it in. After 400
     * ms, the length of the slide-in, it reveals the cancel text, so the text appears only once
     * the bar has arrived.
     */
    private void showSearchBar() {
        isHideSearchBar = false;
        view.tabLayout.setVisibility(View.GONE);
        view.rightImage.setVisibility(View.GONE);
        view.seekLayout.setVisibility(View.VISIBLE);
        Animation animation = createSlideInAnimation();
        view.seekLayout.startAnimation(animation);
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.rightImage.setVisibility(View.GONE);
                view.cancelText.setVisibility(View.VISIBLE);
            }
        }, 400);
    }

    private void mIntent() {
        // Only the string "1" selects the collection tab; any other value, including a missing key
        // that falls back to "", selects 0. With no extras at all, type keeps its field value of
        // 0.
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            String type = bun.getString("type", "");
            if (type.equals("1")) {
                this.type = 1;
            } else {
                this.type = 0;
            }
        }
    }


    /**
     * Moves the view by one full parent width to the right over 400 ms. Because fillAfter is
     * false, the view's drawn position reverts once the animation ends.
     */
    private Animation createSlideOutAnimation() {
        // 创建动画，向右滑出屏幕
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(400); // 动画持续时间
        animation.setFillAfter(false);
        return animation;
    }

    /**
     * Starts one parent width to the right and ends at the laid-out position.
     */
    private Animation createSlideInAnimation() {
        // 创建动画，从右侧滑入屏幕
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(400); // 动画持续时间
        animation.setFillAfter(true); // 动画执行后停留在最终位置
        return animation;
    }

    private void hideSearchBar() {
        isHideSearchBar = true;
        Animation slideOut = createSlideOutAnimation();
        view.seekLayout.startAnimation(slideOut);
        // Set right after the slide-out starts, so that when the non-filling animation ends the
        // bar does not snap back into view.
        view.seekLayout.setVisibility(View.INVISIBLE);
        // Waits the same 400 ms as the slide-out before restoring the tabs and search icon, so
        // they do not show under the bar while it is still moving.
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.tabLayout.setVisibility(View.VISIBLE);
                view.rightImage.setVisibility(View.VISIBLE);
                view.cancelText.setVisibility(View.GONE);
            }
        }, 400);
    }

    /**
     * Ignores rapid taps, empties the stored query and the field, closes the bar if it is open,
     * then posts an empty query for the current page so the visible list can reset. The event is
     * posted even when the bar was already hidden.
     */
    private void clearSearch(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        searchContent = "";
        view.searchEt.setText("");
        if (!isHideSearchBar) {
            hideSearchBar();
        }
        EventBus.getDefault().post(new SearchEventNew(searchContent, currentPage));
    }

    @Override
    public View getLayoutView() {
        // Other methods reach every widget through view, which is assigned only here.
        return view = new MineStudiesNewView(mInstance);
    }

    @Override
    public void initData() {
        mIntent();
        List<String> titles = new ArrayList<>();
        titles.add("我的课程");
        titles.add("课程收藏");
        fragments.add(new MineLearnNewFragment("1",0));
        fragments.add(new MineCollectNewFragment(0,1));
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        view.viewPager.setAdapter(pageAdapter);
        // With only two pages, any limit of 1 or more keeps both fragments alive, so switching
        // tabs does not destroy either one.
        view.viewPager.setOffscreenPageLimit(3);
        view.tabLayout.setupWithViewPager(view.viewPager);
        ((MtabLayout) view.tabLayout).setmTabTextSize(15);
        ((MtabLayout) view.tabLayout).setEndPadding(10);
        ((MtabLayout) view.tabLayout).setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
        ((MtabLayout) view.tabLayout).addDataList(titles);
        // Styles the starting tab by hand, in the same bold, dark, 16 sp style as onTabSelected.
        // The cast assumes each tab's custom view is a TextView. A type outside 0..1 makes
        // getTabAt return null.
        TextView tabSelect = (TextView) view.tabLayout.getTabAt(type).getCustomView();
        tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabSelect.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        ScreenUtils2.identityPx(mInstance, 16);
        tabSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Opens the pager on the tab chosen by the intent.
        view.viewPager.setCurrentItem(type);
    }

    @Override
    public void initListeners() {
        view.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        view.backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        view.rightImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            showSearchBar();
        });

        view.cancelText.setOnClickListener(v -> clearSearch(v));

        // Unlike the keyboard action, this path does not hide the soft keyboard. An empty field
        // shows a tip toast and posts nothing.
        view.searchText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            searchContent = view.searchEt.getText().toString();
            if (TextUtils.isEmpty(searchContent)) {
                ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                return;
            }
            EventBus.getDefault().post(new SearchEventNew(searchContent, currentPage));
        });

        view.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //  当actionId == XX_SEND 或者 XX_SEARCH时都触发
                //  或者event.getKeyCode == ENTER时也触发
                //注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                //搜索、发送
                if (ActivityStack.isRapidClick()) {
                    return false;
                }
                // Every branch returns false, so the action is not reported as consumed. The Enter
                // key check covers keyboards that send a key event instead of an action id.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // The field is re-focused and read before the empty check, so an empty query
                    // leaves the keyboard up and shows only the toast.
                    view.searchEt.requestFocus();
                    searchContent = view.searchEt.getText().toString();
                    if (TextUtils.isEmpty(searchContent)) {
                        ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                        return false;
                    }
                    // The keyboard is hidden only when a non-empty query is actually posted.
                    hideSoftInput(mInstance);
                    EventBus.getDefault().post(new SearchEventNew(searchContent, currentPage));
                    return false;
                }
                return false;
            }
        });

        view.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. The setText("") calls on the
                // clear paths also trigger this, which hides the icon again.
                if (TextUtils.isEmpty(s)) {
                    view.clearImage.setVisibility(View.GONE);
                } else {
                    view.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });

        view.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same work as clearSearch, without the rapid-tap guard.
                searchContent = "";
                view.searchEt.setText("");
                if (!isHideSearchBar) {
                    hideSearchBar();
                }
                EventBus.getDefault().post(new SearchEventNew(searchContent, currentPage));
            }
        });

        view.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab becomes bold at 16 sp, and onTabUnselected returns it to normal
                // weight at 15 sp. Both use the same colour, so only weight and size mark the
                // selection.
                TextView tabSelect = (TextView) tab.getCustomView();
                tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabSelect.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                ScreenUtils2.identityPx(mInstance, 16);
                tabSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabUnSelect = (TextView) tab.getCustomView();
                tabUnSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabUnSelect.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                ScreenUtils2.identityPx(mInstance, 15);
                tabUnSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initView() {
        // Hides the base class's shared top bar; this screen's own backImage handles going back.
        baseView.topView.setVisibility(View.GONE);
        removeTopView();
    }

    @Override
    public void refresh() {

    }
}
