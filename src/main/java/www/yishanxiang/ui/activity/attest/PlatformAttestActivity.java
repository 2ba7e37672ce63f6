/*
 * Runs the platform certification flow as a pager of step pages chosen from the apply state in the
 * home page header passed in the bundle. Each page gets the shared onListener, through which it
 * advances the pager, shakes a blocked button, hands over the chosen fields, submits, restarts the
 * application or opens other screens. Field choices are kept in listBeans until commit turns their
 * bigVNo values into JSON for the presenter, whose success callback moves to the next page and
 * sets applyState to 1. Closing returns applyState to the caller as the result.
 */
package www.yishanxiang.ui.activity.attest;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Attest;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.PersonalHomePageHeaderRoot;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.NoScrollViewPager;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.ui.fragments.NavPages.platformAttest.FieldAttest;
import www.yishanxiang.ui.fragments.NavPages.platformAttest.HobbyAttest;
import www.yishanxiang.ui.fragments.NavPages.platformAttest.NotpassAttest;
import www.yishanxiang.ui.fragments.NavPages.platformAttest.PresentAttest;
import www.yishanxiang.ui.fragments.NavPages.platformAttest.WaitAttest;
import www.yishanxiang.utils.AndroidUtilities;

public class PlatformAttestActivity extends BaseActivity implements  PlatformAttestView{

    private PlatformAttestPresenter presenter;
    private ViewPager viewPager;
    /**
     * Read from the header in createView, set to 1 after a successful submission, and sent back to
     * the caller by close.
     */
    private int applyState;
    private PersonalHomePageHeaderRoot pageHeader;
    private String failReason;
    private String tag;
    private TabPagerAdapter tabAdapter;
    /**
     * Pages in pager order; the page change listener and onActivityResult index it by the pager
     * position, and onRenew appends to it.
     */
    private List<BaseSmartTabLayout> list = new ArrayList<>();
    /**
     * Field choices from the last onFieldNext call; commit reads their bigVNo values from here.
     */
    private List<Attest.FieldAuthListBean> listBeans;

    @Override
    public void setData(Object data) { }

    @Override
    public View createView() {
        presenter = new PlatformAttestPresenter(this);
        // The bundle must hold a homePageHeader entry, since the header is dereferenced right
        // below.
        pageHeader = (PersonalHomePageHeaderRoot) getBundle().getSerializable("homePageHeader");
        applyState = pageHeader.getApplyState();
        failReason = pageHeader.getFailReason();
        tag = pageHeader.getTag();
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
              close();
            }

            @Override
            public void onRightClick() { }

            @Override
            public void onTitleClick() { }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(30),AndroidUtilities.dp(10),AndroidUtilities.dp(30),AndroidUtilities.dp(10));
        // Pages change through setCurrentItem calls made by onListener.
        viewPager = new NoScrollViewPager(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Retitles the action bar from the newly shown page, so moves made by onNext and
                // onRenew update the title too.
                BaseSmartTabLayout tabLayout = list.get(position);
                setTitle(tabLayout.getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        layout.addView(viewPager, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        tabAdapter = new TabPagerAdapter();
        viewPager.setAdapter(tabAdapter);
        // Pages are built before the adapter gets the list; addPages also sets the title of the
        // first page it adds.
        addPages(applyState);
        tabAdapter.setList(list);
        return layout;
    }

    private OnListener onListener = new OnListener() {
        @Override
        public void onNext() {
            // Stays on the last page; with four pages, a call on index 3 does nothing.
            if(viewPager.getCurrentItem() + 1 < list.size()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
        @Override
        public void cantNext(View view) {
            if(view == null) return;
            // The shake plays and then repeats 4 times, and with fill disabled the view ends in
            // its original place.
            Animation shakeAnimation = AnimationUtils.loadAnimation(PlatformAttestActivity.this, R.anim.but_next);
            shakeAnimation.setFillAfter(false);
            shakeAnimation.setFillEnabled(false);
            shakeAnimation.setRepeatCount(4);
            view.startAnimation(shakeAnimation);
        }

        @Override
        public void onFieldNext(List<Attest.FieldAuthListBean> list) {
            // Clears the previous list object before replacing it with the newly chosen fields,
            // then moves to the next page.
            if(listBeans != null){
                listBeans.clear();
            }
            listBeans = list;
            onNext();
        }

        @Override
        public void commit(String idCart) {
            // Collects each chosen field's bigVNo in order, e.g. fields with 3 and 7 give the JSON
            // "[3,7]", and with no fields it sends "[]". The loading dialog stays until
            // saveUserFieldSuccess or onError dismisses it.
            List<Integer> bigVNo = new ArrayList<>();
            if(listBeans != null){
                for (Attest.FieldAuthListBean list:listBeans) {
                    bigVNo.add(list.getBigVNo());
                }
            }
            String before = new Gson().toJson(bigVNo);
            presenter.commit(before,idCart);
            showLoading("请稍等");
        }

        @Override
        public void onRenew() {
            // Appends the four application pages after the existing ones, e.g. from NotpassAttest
            // at index 0 the list grows to five pages and the pager moves to HobbyAttest at index
            // 1.
            addPages(2);
            tabAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }

        @Override
        public void onJump(Class aClass) {
            // Going to the personal homepage finishes this screen with the -200 result instead of
            // starting a new activity.
            if(aClass == PersonalHomepageActivity.class) {
                closeToMain();
            }else {
                Intent intent = new Intent(PlatformAttestActivity.this, aClass);
                startActivity(intent);
            }
        }

        @Override
        public void onJumpForResult(Class aClass) {
            Intent intent = new Intent(PlatformAttestActivity.this,aClass);
            // Uses requestCode 10 so onActivityResult can pick out this request.
            startActivityForResult(intent,requestCode);
        }

        @Override
        public void setTitle(String title) {
            if(title == null) return;
            actionBarView.setTitleViewText(title);
        }
    };

    // Builds the pages shown for the given apply state
    private void addPages(int applyType) {
        // State 1 shows the waiting page and state 0 the rejection page with failReason; state 2,
        // or -1 with no tag, gives the hobby, field, present and waiting sequence; any other value
        // adds no pages.
        if(applyType == 1) {
            WaitAttest audit = new WaitAttest(this);
            audit.setBaseActivity(this);
            audit.setOnListener(onListener);
            list.add(audit);
            setTitle(audit.getTitle());
        }else if(applyType == 0) {
            NotpassAttest auditnopass = new NotpassAttest(this);
            auditnopass.setBaseActivity(this);
            auditnopass.setOnListener(onListener);
            auditnopass.setTvReason(failReason);
            list.add(auditnopass);
            setTitle(auditnopass.getTitle());
        }else if(applyType == 2 || (applyType == -1 && (tag == null || tag.isEmpty()))){
            HobbyAttest hobbyAttest = new HobbyAttest(this);
            hobbyAttest.setBaseActivity(this);
            hobbyAttest.setOnListener(onListener);
            list.add(hobbyAttest);
            setTitle(hobbyAttest.getTitle());
            // In this sequence the hobby page alone sets the title here; the others get theirs
            // from the page change listener when selected.
            FieldAttest fieldAttest = new FieldAttest(this);
            fieldAttest.setBaseActivity(this);
            fieldAttest.setOnListener(onListener);
            list.add(fieldAttest);
            PresentAttest presentAttest = new PresentAttest(this);
            presentAttest.setBaseActivity(this);
            presentAttest.setOnListener(onListener);
            list.add(presentAttest);
            WaitAttest nopassAttest = new WaitAttest(this);
            nopassAttest.setBaseActivity(this);
            nopassAttest.setOnListener(onListener);
            list.add(nopassAttest);
        }
    }

    private void setTitle(String title){
        if(title == null) return;
        actionBarView.setTitleViewText(title);
    }

    @Override
    public void saveUserFieldSuccess(MainTipMessage MainTipMessage) {
        // Advances past the submit page and records applyState 1 so close reports it.
        dissLoading();
        onListener.onNext();
        applyState = 1;
        if(MainTipMessage != null){
            // Shows the tip with the message's give type and number when a message came back.
            MainMessageTip.getInstance(PlatformAttestActivity.this).show(MainTipMessage.getGiveType(),MainTipMessage.getGiveNum());
        }
    }

    @Override
    public void onError(int code) {
        dissLoading();
    }

    @Override
    public void onBackPressed() {
        // close already sets the applyState result and finishes before the default back handling
        // runs.
        close();
        super.onBackPressed();
    }

    public void close(){
        Intent intent = new Intent();
        intent.putExtra("applyState",applyState);
        setResult(RESULT_OK,intent);
        finish();
    }

    public void closeToMain(){
        Intent intent = new Intent();
        // Finishes with result code -200 and, unlike close, no applyState extra.
        setResult(Integer.parseInt("-200"), intent);
        finish();
    }

    private final int requestCode = 10;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the hobby page when the result answers request 10 and that page is the one
        // showing; resultCode is not checked.
        if(this.requestCode == requestCode && (list.get(viewPager.getCurrentItem()) instanceof HobbyAttest)){
            HobbyAttest hobbyAttest = (HobbyAttest) list.get(viewPager.getCurrentItem());
            hobbyAttest.update();
        }
    }

    /**
     * Callbacks each step page uses to drive this activity; the onListener field implements all of
     * them.
     */
    public static interface OnListener{
        void onNext();
        void cantNext(View view);
        void onFieldNext(List<Attest.FieldAuthListBean> list);
        void commit(String idcard);
        void onRenew();
        void onJump(Class aclass);
        void onJumpForResult(Class aclass);
        void setTitle(String title);
    }
    @Override
    public String getActionBarTitle() {
        // Left empty because titles come from the pages through setTitle.
        return "";
    }
}
