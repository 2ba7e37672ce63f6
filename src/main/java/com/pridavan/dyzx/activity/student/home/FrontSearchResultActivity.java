/*
 * Shows search results for a keyword as a set of tabbed result pages and lets the user run new
 * searches from the top bar. initView reads the keyword and a numeric search type from the
 * launching intent. initData uses them to build matching lists of tab titles and result fragments
 * for a ViewPager tied to a custom TabLayout, and initListeners wires up the bar and the pages.
 * Each new search is moved to the front of the cached history and posted on EventBus with the
 * current tab index, so the fragments do the reloading. Tab styling follows selection through two
 * helper methods.
 */
package com.pridavan.dyzx.activity.student.home;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.SearchData;
import com.pridavan.dyzx.event.student.SearchEvent;
import com.pridavan.dyzx.fragment.student.SearchResultFragment;
import com.pridavan.dyzx.fragment.student.TabSearchResultFragment;
import com.pridavan.dyzx.fragment.student.UserSearchResultFragment;
import com.pridavan.dyzx.interfaces.FrontSearchClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.home.FrontSearchResultView;
import com.pridavan.dyzx.view.student.home.SearchTopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * @description 前台搜索结果Activity
 */
@Route(path = "/activity/fsresult")
public class FrontSearchResultActivity extends BaseActivity{

    /**
     * Root content view; initData fills its viewPager and tabLayout, and the listeners read them
     * later.
     */
    private FrontSearchResultView resultView;

    /**
     * Search bar built in initView and swapped into the base top bar. Its back image, text button,
     * search image and edit field each get a listener in initListeners.
     */
    private SearchTopView searchTopView;

    private ViewPageAdapter pageAdapter;

    /**
     * Result pages, index-aligned with the title list built in initData. onPageSelected casts
     * entries by position, so any reordering here must be mirrored there.
     */
    private List<Fragment> fragments=new ArrayList<>();

    /**
     * Search history loaded from CacheStore in initView; each accepted search edits its string
     * list and writes the whole object back.
     */
    private SearchData searchData;

    /**
     * Starts as the intent's "search" extra and is replaced by the raw, untrimmed text of every
     * accepted search.
     */
    private String keyword;

    /**
     * Parsed from the intent's "type" extra; 1 and 2 select reduced tab sets, and any other value
     * selects the full set.
     */
    private int searchType=0;   //2为专家支招分类

    /**
     * Index of the page last reported by onPageSelected. It stays 0 until the user changes pages
     * and is sent with every SearchEvent.
     */
    private int currentPosition=0;





    /**
     * Keeps the created view in resultView so the later init methods can reach its pager and tabs.
     */
    @Override
    public View getLayoutView() {
        return resultView=new FrontSearchResultView(this);
    }

    @Override
    public void initData() {

        // Tab titles, added in the same order as fragments so index n of both lists describes the
        // same page. This needs searchType and keyword to have been set by initView before
        // initData runs.
        List<String> strings=new ArrayList<>();

        if(searchType==1){

            strings.add("全部");
            strings.add("问答");
            strings.add("圈子");
            strings.add("用户");

            // Each fragment gets its own position, a per-tab code passed straight through (-1 for
            // the overview and user pages) and the keyword. The overview page also receives
            // searchType.
            fragments.add(new SearchResultFragment(0,-1,keyword,searchType));
            fragments.add(new TabSearchResultFragment(1,4,keyword));
            fragments.add(new TabSearchResultFragment(2,6,keyword));
            fragments.add(new UserSearchResultFragment(3,-1,keyword));

        }else if(searchType==2){

            strings.add("专家支招");

            // With type 2 there is a single page, so its position is 0.
            fragments.add(new TabSearchResultFragment(0,5,keyword));

        }else{

            strings.add("全部");
            strings.add("专业课");
            strings.add("研修课");
            strings.add("线下课");
            strings.add("直播");
            strings.add("会员");
            strings.add("用户");
            strings.add("问答");
            strings.add("专家支招");
            strings.add("圈子");
            strings.add("传爱公益课");
            strings.add("读书会活动");

            fragments.add(new SearchResultFragment(0,-1,keyword,searchType));
            fragments.add(new TabSearchResultFragment(1,3,keyword));
            fragments.add(new TabSearchResultFragment(2,12,keyword));
            fragments.add(new TabSearchResultFragment(3,1,keyword));
            fragments.add(new TabSearchResultFragment(4,2,keyword));
            fragments.add(new TabSearchResultFragment(5,20,keyword));
            fragments.add(new UserSearchResultFragment(6,-1,keyword));
            fragments.add(new TabSearchResultFragment(7,4,keyword));
            fragments.add(new TabSearchResultFragment(8,5,keyword));
            fragments.add(new TabSearchResultFragment(9,6,keyword));
            fragments.add(new TabSearchResultFragment(10,14,keyword));
            fragments.add(new TabSearchResultFragment(11,7,keyword));
        }

        // The anonymous subclass exists only to supply titles. getPageTitle indexes the title
        // list, so titles and fragments must stay the same length.
        pageAdapter=new ViewPageAdapter(getSupportFragmentManager(),fragments){
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return strings.get(position);
            }
        };

        resultView.viewPager.setAdapter(pageAdapter);
        // The limit equals the page count, so every result page stays alive once created; with the
        // full set, twelve fragments are kept.
        resultView.viewPager.setOffscreenPageLimit(strings.size());
        // Links tab and pager selection both ways; setupTabs then builds the custom tab views from
        // the same titles.
        resultView.tabLayout.setupWithViewPager(resultView.viewPager);

        setupTabs(strings);

        // Assumes setupTabs gave each tab a LinearLayout custom view with a TextView at child 0
        // and an ImageView at child 1; any other layout makes these casts throw. The first tab
        // starts out shown, so it gets the same look that setTabSelectedStyle applies.
        LinearLayout tabLayout = (LinearLayout)resultView.tabLayout.getTabAt(0).getCustomView();
        TextView tabTv = (TextView)tabLayout.getChildAt(0);
        ImageView imageView = (ImageView)tabLayout.getChildAt(1);

        tabTv.setTextSize(16);
        tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabTv.setTextColor(ContextCompat.getColor(this,R.color.color_eb4035));
        imageView.setImageResource(R.mipmap.tab_indicator);
        try {
            // Centres the indicator under the text. If the image's layout params are not
            // LinearLayout params, the cast fails and is only logged, leaving the rest of the
            // style in place.
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) imageView.getLayoutParams(); layoutParam.gravity= Gravity.CENTER_HORIZONTAL; layoutParam.leftMargin=0;
        } catch (Exception e) { e.printStackTrace(); }

       // Type 2 has one page, so the tab strip is hidden.
       if(searchType==2){
           resultView.tabLayout.setVisibility(View.GONE);
       }
    }

    @Override
    public void initListeners() {

        bindSearchTextListener();
        // The back arrow closes the page and ignores rapid repeat taps.
        searchTopView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this,v);
                if(ActivityStack.isRapidClick()){
                    return;
                }
                finish();
            }
        });

        // All three search triggers share the same input checks and history update; only the text
        // button behaves differently, closing the page on empty input.
        bindEditorActionListener();
        bindSearchImageListener();
        bindTabSelectedListener();

        if(fragments==null){
            return;
        }

        // Only the overview page takes this listener; clicking an entry there jumps the pager to
        // the tab at the reported position.
        if(fragments.get(0) instanceof SearchResultFragment)
        ((SearchResultFragment )fragments.get(0)).setClickListener(new FrontSearchClickListener() {
            @Override
            public void onAdapterClick(View view, int position) {

                resultView.viewPager.setCurrentItem(position);
            }
        });

        resultView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Stored first, so the next SearchEvent carries the new tab index even if the
                // fragment call below fails.
                currentPosition =position;

                if(fragments==null){
                    return;
                }

               // Picks the fragment class by position: the overview is always at 0, and the user
               // page is at 3 for type 1 and at 6 otherwise. For example, tapping "用户" in the full
               // set selects position 6 and calls UserSearchResultFragment.switchTabUpData(6).
               if(searchType==1){
                   if(currentPosition ==0){
                       ((SearchResultFragment)fragments.get(currentPosition)).switchTabUpData(currentPosition);
                   }else if(currentPosition ==3){
                       ((UserSearchResultFragment)fragments.get(currentPosition)).switchTabUpData(currentPosition);
                   }else{
                       ((TabSearchResultFragment)fragments.get(currentPosition)).switchTabUpData(currentPosition);
                   }
               }else{
                   if(currentPosition ==0){
                       ((SearchResultFragment)fragments.get(currentPosition)).switchTabUpData(currentPosition);
                   }else if(currentPosition ==6){
                       ((UserSearchResultFragment)fragments.get(currentPosition)).switchTabUpData(currentPosition);
                   }else{
                       ((TabSearchResultFragment)fragments.get(currentPosition)).switchTabUpData(currentPosition);
                   }
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {

        setStatusBar(false);

        searchTopView=new SearchTopView(mInstance);

        searchTopView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_e73832));
        searchTopView.backImage.setImageResource(R.mipmap.base_back_white);
        searchTopView.linearLayout.setBackgroundResource(R.drawable.shape_round_search_ffffff_30);
        searchTopView.searchImage.setImageResource(R.mipmap.search_grey_img_red);
        searchTopView.searchText.setTextColor(ContextCompat.getColor(mInstance,R.color.white));
        searchTopView.setSearchBtnTextColor(ContextCompat.getColor(mInstance,R.color.white));
        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance,R.color.color_e73832));

        // History is loaded here because all three search listeners prepend to it.
        searchData= CacheStore.getSearchData();
        keyword=getIntent().getStringExtra("search");
        String stringSearchType=getIntent().getStringExtra("type");
        // A missing or empty "type" extra gives 0; a non-numeric value makes Integer.parseInt
        // throw.
        searchType=Integer.parseInt(TextUtils.isEmpty(stringSearchType)?"0":stringSearchType);

        // Replaces whatever the base top bar held with the search bar.
        baseView.topView.bgLayout.removeAllViews();
        baseView.topView.bgLayout.addView(searchTopView);

        // Prefills the field with the keyword that opened the page.
        searchTopView.searchEt.setText(keyword);


    }

    @Override
    public void refresh() {

    }


    /**搜索图片点击监听*/
    private void bindSearchImageListener(){

        searchTopView.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this,v);


                if(ActivityStack.isRapidClick()){
                    return;
                }

                // Holds the raw text; despite its name it is not trimmed, so leading and trailing
                // spaces are kept in keyword and in the history.
                String trim =searchTopView.searchEt.getText().toString();

                // An empty field asks for input; whitespace-only text, checked next, gets the
                // input-error toast instead.
                if (TextUtils.isEmpty(trim)) {
                    ToastHelper.showTipToast(FrontSearchResultActivity.this.getString(R.string.please_enter_your_search_content));
                    return;
                }

                if(TextUtils.isEmpty(trim.trim())){
                    ToastHelper.showTipToast(getResources().getString(R.string.input_error));
                    return;
                }

                keyword= trim;

                // Moves the keyword to the front without duplicates. With history [a, b, c],
                // searching b removes it and reinserts it, giving [b, a, c]; a new term d gives
                // [d, b, a, c].
                if(searchData.getStrings().contains(keyword)){

                    searchData.getStrings().remove(keyword);
                }

                searchData.getStrings().add(0,keyword);
                CacheStore.saveSearchData(searchData);

                // Fragments subscribed on EventBus receive the text and the current tab index;
                // this activity does not reload any results itself.
                EventBus.getDefault().post(new SearchEvent(trim,currentPosition));
            }
        });
    }

    /** 绑定标签切换监听*/
    private void bindTabSelectedListener(){

        // Restyles the custom tab views whenever the selection changes; reselecting the current
        // tab changes nothing.
        resultView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewClickInjector.tabLayoutOnTabSelected(this,tab);

                if(tab!=null&&tab.getCustomView()!=null){
                    LinearLayout linearLayout= (LinearLayout) tab.getCustomView();
                    setTabSelectedStyle(linearLayout);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                if(tab!=null&&tab.getCustomView()!=null){
                    LinearLayout linearLayout= (LinearLayout) tab.getCustomView();
                    setTabUnselectedStyle(linearLayout);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**标签添加*/
    private void setupTabs(List<String> strings) {

        if(resultView.tabLayout==null){
            return;
        }

        // Sets text size, zero paddings and grey text on the custom TabLayout before addDataList
        // builds one tab per title. If the layout is missing, no tabs are added.
        resultView.tabLayout.setmTabTextSize(14);
        resultView.tabLayout.setStartPadding(0);
        resultView.tabLayout.setTopPadding(0);
        resultView.tabLayout.setEndPadding(0);
        resultView.tabLayout.setBottomPadding(0);
        resultView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_6d6d6d));
        resultView.tabLayout.addDataList(strings);
    }

    /**控制标签头的tab的样式*/
    private  void setTabSelectedStyle(LinearLayout linearLayout){

        if(linearLayout==null){
            return;
        }

        // Uses the same child layout as initData. The selected look is a 16 sp bold red title plus
        // the indicator image.
        TextView tabTv = (TextView)linearLayout.getChildAt(0);
        ImageView imageView = (ImageView)linearLayout.getChildAt(1);
        tabTv.setTextSize(16);
        tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabTv.setTextColor(ContextCompat.getColor(this,R.color.color_eb4035));
        imageView.setImageResource(R.mipmap.tab_indicator);
        try {
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) imageView.getLayoutParams(); layoutParam.gravity= Gravity.CENTER_HORIZONTAL; layoutParam.leftMargin=0;
        } catch (Exception e) { e.printStackTrace(); }

    }

    /**控制标签头的tab的样式*/
    private  void setTabUnselectedStyle(LinearLayout linearLayout){

        if(linearLayout==null){
            return;
        }

        TextView tabTv = (TextView)linearLayout.getChildAt(0);
        ImageView imageView = (ImageView)linearLayout.getChildAt(1);
        tabTv.setTextSize(14);
        tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabTv.setTextColor(ContextCompat.getColor(this,R.color.color_6d6d6d));
        // Unselected tabs return to 14 sp normal grey text, matching setupTabs, and resource 0
        // clears the indicator.
        imageView.setImageResource(0);
    }

    /**绑定搜索输入框点击回车后搜索监听*/
    private void bindEditorActionListener(){
        searchTopView.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Every path returns false, including this rapid-repeat drop, so the keyboard
                // action is never marked as consumed.
                if (ActivityStack.isRapidClick()) return false;
                // Accepts the keyboard's send or search action, or an Enter key event. The event
                // is null for plain IME actions, hence the null check.
                if(actionId==EditorInfo.IME_ACTION_SEND||
                        actionId==EditorInfo.IME_ACTION_SEARCH||(event!=null&&event.getKeyCode()== KeyEvent.KEYCODE_ENTER)){

                    searchTopView.searchEt.requestFocus();

                    String trim =searchTopView.searchEt.getText().toString();

                    if (TextUtils.isEmpty(trim)) {

                        ToastHelper.showTipToast(FrontSearchResultActivity.this.getString(R.string.please_enter_your_search_content));
                        return false;
                    }

                    if(TextUtils.isEmpty(trim.trim())){
                        ToastHelper.showTipToast(getResources().getString(R.string.input_error));
                        return false;
                    }

                    keyword= trim;

                    if(searchData.getStrings().contains(keyword)){

                        searchData.getStrings().remove(keyword);
                    }

                    searchData.getStrings().add(0,keyword);
                    CacheStore.saveSearchData(searchData);

                    EventBus.getDefault().post(new SearchEvent(trim,currentPosition));
                }
                return false;
            }
        });
    }

    /**
     * Handles the text button beside the field. With an empty field it just closes the page;
     * otherwise it searches like the other two triggers.
     */
    private void bindSearchTextListener(){

        searchTopView.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this,v);
                if(ActivityStack.isRapidClick()){
                    return;
                }

                String trim=searchTopView.searchEt.getText().toString();

                if(TextUtils.isEmpty(trim)){
                    finish();
                    return;
                }

                if(TextUtils.isEmpty(trim.trim())){
                    ToastHelper.showTipToast(getResources().getString(R.string.input_error));
                    return;
                }

                keyword= trim;

                if(searchData.getStrings().contains(keyword)){

                    searchData.getStrings().remove(keyword);
                }

                searchData.getStrings().add(0,keyword);
                CacheStore.saveSearchData(searchData);

                EventBus.getDefault().post(new SearchEvent(trim,currentPosition));
            }
        });
    }

}
