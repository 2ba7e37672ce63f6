/*
 * Hosts a two-tab comment screen, where page 0 is cast to AllCommentInfoPager and page 1 to
 * MyCommentInfoPager, with a tab strip, a bottom input bar and an overlay InputDialog.
 * startInitData reads keyNo, linkType and commentType from the bundle, creates the presenter,
 * wires each page's callback to open the dialog, and loads page 0; other pages load when first
 * selected. Sending text goes both to the My page and to presenter.saveComment. The result comes
 * back through onCommitComment, which uses commentTargetNo from showDialog to decide whether the
 * new comment is inserted as top-level or as a reply.
 */
package www.yishanxiang.ui.activity.commentInfo;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.CommentInfo;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.cell.comment.BottomInputView;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.InputDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;

public class CommentInfoNewActivity extends BaseActivity implements CommentInfoView {
    private ViewPager viewPager;
    private CommentInfoPresenter presenter;
    private InputDialog inputDialog;
    private NavPageAdapter homePageAdapter;
    private SmartTabLayout tabLayout;
    /**
     * Each tab's TextView is stored here by page position as the tab provider builds it, so
     * onPageSelected can restyle every tab.
     */
    private TextView[] tabTextViews;
    /**
     * 0 means a new top-level comment; any other value is the number of the comment being replied
     * to, and onCommitComment reads it to choose where the result goes.
     */
    private int commentTargetNo; //评论目标编号
    /**
     * A local copy of the text just sent, with the current user's avatar and name. It is built in
     * send() and given the server's comment number in onCommitComment before it is inserted into
     * the pages.
     */
    private Comment newComment;
    private int keyNo;
    private int commentType;
    private boolean topLevel = true; //是一级评论
    @Override
    public View createView() {
        // The inherited action bar is hidden; a local ActionBarView inside the top frame takes its
        // place.
        actionBarView.setVisibility(View.GONE);
        KeyboardListenRelativeLayout rootView = new KeyboardListenRelativeLayout(this);
        rootView.setFitsSystemWindows(true);
        FrameLayout topFrame = new FrameLayout(this);
        topFrame.setBackgroundColor(Color.WHITE);
        topFrame.setPadding(AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15), 0);
        // The top frame is 48 high and holds the action bar with the tab strip centred over it.
        rootView.addView(topFrame, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        ActionBarView actionBarView = new ActionBarView(this);
        actionBarView.showDivLine(true);
        actionBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
        topFrame.addView(actionBarView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        tabLayout = new SmartTabLayout(this);
        tabLayout.setDistributeEvenly(false);
        tabLayout.setSelectedIndicatorColors(0xffff7800);
        tabLayout.setDefaultTabTextColor(0xff343434);
        tabLayout.setDefaultTabTextSize(18);
        tabLayout.setDividerColors(Color.TRANSPARENT);
        tabLayout.setSelectViewColor(0xffff7800);
        tabLayout.setTextAllCaps(false);
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, final int position, PagerAdapter adapter) {
                // The array is sized once from the adapter's page count, on the first tab created.
                if (tabTextViews == null){
                    tabTextViews = new TextView[adapter.getCount()];
                }
                FrameLayout tabView = new FrameLayout(CommentInfoNewActivity.this);
                tabView.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
                tabView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                TextView textView = new TextView(CommentInfoNewActivity.this);
                textView.setTextSize(16);
                textView.setTextColor(0xff343434);
                textView.setAllCaps(false);
                textView.setText(adapter.getPageTitle(position));
                tabView.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
                tabTextViews[position] = textView;
                // The first tab starts in the selected style because the pager opens on item 0 and
                // onPageSelected is not called for that initial item.
                if (position == 0){
                    textView.setTextColor(0xff000000);
                    textView.setTextSize(20);
                    textView.setTypeface(AppFonts.highlightTypeface);
                }
                return tabView;
            }
        });

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All tabs are restyled on each selection. Selecting page 1 makes tab 1 black,
                // size 20, highlight font, and tab 0 grey 0xff4e4e4e, size 15, normal font.
                if (tabTextViews != null && tabTextViews.length > 0){
                    for (int i = 0; i < tabTextViews.length; i++) {
                        if (tabTextViews[i] instanceof TextView){
                            tabTextViews[i].setTextColor(i == position ? 0xff000000 : 0xff4e4e4e);
                            tabTextViews[i].setTextSize(i == position ? 20 : 15);
                            tabTextViews[i].setTypeface(i == position ? AppFonts.highlightTypeface : AppFonts.normalTypeface);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        topFrame.addView(tabLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        viewPager = new ViewPager(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages load lazily on first selection. This relies on presenter, which is only
                // created in startInitData, already existing.
                if (presenter.getNavBasePageList().get(i) != null){
                    presenter.getNavBasePageList().get(i).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Top margin 48 and bottom margin 50 keep the pager between the 48-high top frame and the
        // 50-high bottom input bar.
        rootView.addView(viewPager, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP, 0, 48, 0, 50));
        BottomInputView bottomInputView = new BottomInputView(this);
        bottomInputView.setOnClickListener(new ViewClickListener(this) {
            @Override
            public void click(View v) {
                onComment();
            }
        });
        rootView.addView(bottomInputView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 50, Gravity.BOTTOM));

        // The dialog covers the whole root and stays hidden until showDialog makes it visible.
        inputDialog = new InputDialog(this);
        inputDialog.setVisibility(View.GONE);
        rootView.addView(inputDialog, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.BOTTOM));

        homePageAdapter = new NavPageAdapter();
        viewPager.setAdapter(homePageAdapter);
        return rootView;
    }

    @Override
    public void startInitData() {
        // Bundle.getInt returns 0 for any of these keys that is absent.
        Bundle args = getBundle();
        keyNo = args.getInt("keyNo");
        int linkType = args.getInt("linkType");
         commentType = args.getInt("commentType");
         presenter = new CommentInfoPresenter(this, null);
        presenter.init(this, keyNo, linkType,commentType);
        // The rest of this class assumes index 0 is an AllCommentInfoPager and index 1 a
        // MyCommentInfoPager; changing the order breaks those casts.
        List<NavBasePage> pageList = presenter.createPager();
        // A Comment from the page opens the dialog to reply to that comment. Integer 1 opens it
        // for a top-level comment (target 0). Any other value is ignored.
        pageList.get(0).setOnCallBackListener(new NavBasePage.OnCallBackListener() {
            @Override
            public void onCallBack(Object object) {
                if (object instanceof Comment){
                    Comment comment = (Comment) object;
                    showDialog(true, comment.getCommentNo());
                    AndroidUtilities.showKeyboard(inputDialog.getEdite());
                }else if (object instanceof Integer){
                    int callbackType = (int) object;
                    if (callbackType == 1){
                        showDialog(true, 0);
                        AndroidUtilities.showKeyboard(inputDialog.getEdite());
                    }
                }
            }
        });
        pageList.get(1).setOnCallBackListener(new NavBasePage.OnCallBackListener() {
            @Override
            public void onCallBack(Object object) {
                if (object instanceof Comment){
                    Comment comment = (Comment) object;
                    showDialog(true, comment.getCommentNo());
                    AndroidUtilities.showKeyboard(inputDialog.getEdite());
                }else if (object instanceof Integer){
                    int callbackType = (int) object;
                    if (callbackType == 1){
                        showDialog(true, 0);
                        AndroidUtilities.showKeyboard(inputDialog.getEdite());
                    }
                }
            }
        });
        // Pages are given to the adapter before tabLayout.setViewPager, so the tab provider sees
        // the final page count.
        homePageAdapter.setList(pageList);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Page 0 is loaded here explicitly because setCurrentItem(0) on the already-current item
        // does not trigger the pager's onPageSelected.
        presenter.getNavBasePageList().get(0).initData();
    }

    @Override
    public void setData(CommentInfo info) {

    }

    @Override
    public void onComment() {
        // The bottom input bar always starts a top-level comment (target 0).
        showDialog(true, 0);
        AndroidUtilities.showKeyboard(inputDialog.getEdite());
    }

    @Override
    public void onComment(CcApiResult.CommentListPager pager) {

    }

    /**
     * Each call records the target and installs a new listener; send() captures this call's
     * targetNo, while onCommitComment later reads the field.
     */
    public void showDialog(boolean isshow, final int targetNo){
        commentTargetNo = targetNo;
        topLevel = commentTargetNo == 0;
        inputDialog.setVisibility(isshow ? View.VISIBLE : View.GONE);
        inputDialog.setmOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void shutdown() {
                inputDialog.closeInput();
                inputDialog.setVisibility(View.GONE);

            }

            @Override
            public void send(String message) {

                // The local copy is built even for empty text, but nothing is sent or saved unless
                // the message is non-empty.
                inputDialog.setVisibility(View.GONE);
                newComment = new Comment();
                newComment.setContent(message);
                // The creation time is set to the text for "just now", so the locally inserted
                // comment needs no server timestamp.
                newComment.setCreateTime("刚刚");
                User user = AccountController.getInstance().getUser();
                // With no logged-in user the local copy has no avatar or name and is not marked as
                // the user's own.
                if (user != null){
                    newComment.setUserImg(user.getUserImg());
                    newComment.setUserName(user.getNickName());
                    newComment.setIsOwn(1);
                }
                if (!TextUtils.isEmpty(message)) {
                    showLoading("请稍等...");
                    // The My page either posts a top-level comment through its own presenter or,
                    // for a reply, inserts it locally. This activity's presenter saves the comment
                    // as well, and that result returns in onCommitComment.
                    MyCommentInfoPager commentInfoPager = (MyCommentInfoPager) presenter.getNavBasePageList().get(1);
                    commentInfoPager.createCommnet(targetNo, message);
                    presenter.saveComment(keyNo, message, targetNo);
                }
            }

            @Override
            public void hide() {

            }
        });
    }

    @Override
    public void onFollow(boolean success, int position) {

    }

    @Override
    public void onCommentComment(boolean success, String mesage) {

    }

    @Override
    public void onCommitComment(Comment comment, boolean success) {
        // The loading indicator is dismissed first, so it clears on failure as well as success.
        dissLoading();
        if (comment != null) {
            // The reward tip is shown whenever a comment object comes back, even when success is
            // false.
            MainMessageTip.getInstance(this).show(comment.getGiveType(), comment.getGiveNum());
        }
        if (!success || comment == null) {
            return;
        }
        // For a top-level comment, the server's number is copied onto newComment and that same
        // object is added to both tabs. For a reply, the All page inserts it under the target
        // using the server's number and content.
        if (commentTargetNo == 0){
            newComment.setCommentNo(comment.getCommentNo());
            AllCommentInfoPager allCommentInfoPager = (AllCommentInfoPager) presenter.getNavBasePageList().get(0);
            allCommentInfoPager.addComment(newComment);
            MyCommentInfoPager myCommentInfoPager = (MyCommentInfoPager) presenter.getNavBasePageList().get(1);
            myCommentInfoPager.addComment(newComment);
        }else {
            AllCommentInfoPager allCommentInfoPager = (AllCommentInfoPager) presenter.getNavBasePageList().get(0);
            allCommentInfoPager.createCommnet(commentTargetNo, comment.getCommentNo(), comment.getContent());
        }
    }

    @Override
    public void onLike(boolean success, boolean isLike) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onError(int actionFlag) {
        // Only codes 1 (network error) and 501 (comment failed) produce a toast; other codes are
        // silent.
        if (actionFlag == 1){
            showToast("网络异常");
        }else if (actionFlag == 501){
            showToast("评论失败");
        }
    }

    /**
     * Position chooses which tab to clear and reload: 0 for the All page, 1 for the My page, and
     * any other value does nothing. The My page calls this with 0 after deleting a comment.
     */
    public void deleteUodate(int position){
        if (position == 0){
            AllCommentInfoPager allCommentInfoPager = (AllCommentInfoPager) presenter.getNavBasePageList().get(0);
            allCommentInfoPager.deleteUpdate();
        }else if (position == 1){
            MyCommentInfoPager myCommentInfoPager = (MyCommentInfoPager) presenter.getNavBasePageList().get(1);
            myCommentInfoPager.deleteUpdate();
        }
    }

}
