/*
 * Builds a tab page whose swipe layout wraps a scroll view, which holds a vertical RecyclerView
 * bound to an OnlinePeopleAdapter. The refresh, load-more and initData hooks have empty bodies, so
 * none of them fetch data or change the swipe layout's state. The title is built from fixed text,
 * so the count it shows does not follow the adapter's contents.
 */
package www.yishanxiang.ui.fragments.NavPages.livelesson;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.OnlinePeopleAdapter;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class OnlinePeoplePage extends BaseSmartTabLayout implements OnLoadMoreListener, OnRefreshListener {

    private Context mContext;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private OnlinePeopleAdapter peopleAdapter;
    public OnlinePeoplePage(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.fragment_swipttoloadlayout, null);
        addView(view, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        // The swipe target is a scroll view rather than the list itself, so the list moves as part
        // of the scroll view's content.
        CusScrollView cusScrollView = (CusScrollView)view.findViewById(R.id.swipe_target);
        cusScrollView.setFocusableInTouchMode(false);

        LinearLayout contentLayout=new LinearLayout(mContext);
        contentLayout.setOrientation(VERTICAL);
        cusScrollView.addView(contentLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        mRecycler = new MRecyclerView(mContext);
        // With nested scrolling off, the RecyclerView leaves drag gestures to the enclosing scroll
        // view instead of scrolling on its own.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setHasFixedSize(true);
        mRecycler.setMaxHeight(true);
        mRecycler.setBackgroundColor(0x1a000000);

        mRecycler.addItemDecoration(new DividerDecoration());
        LinearLayoutManager gl = new LinearLayoutManager(context);
        gl.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(gl);

        // Wrap-content height with 12dp side margins and a 5dp bottom margin, so the list takes
        // the height of its items inside the scroll content.
        contentLayout.addView(mRecycler,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,12.0F,0.0F,12.0F,5.0F));

        peopleAdapter = new OnlinePeopleAdapter(context);

        mRecycler.setAdapter(peopleAdapter);

    }

    /**
     * Adds a 0.5dp gap under each item and nothing on the other sides; the recycler's 0x1a000000
     * background can show through that gap as a thin line.
     */
    public class DividerDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(AndroidUtilities.dp(0.0F),AndroidUtilities.dp(0.0F),AndroidUtilities.dp(0.0F),AndroidUtilities.dp(0.5f));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public String getTitle() {
        // The title is the text 在线 followed by the fixed text 1人, returned as a String from the
        // built value.
        return SpanTextBuilder.getBuilder(mContext,"在线").append("1人").setXProportion(0.5f).create().toString();
    }
}
