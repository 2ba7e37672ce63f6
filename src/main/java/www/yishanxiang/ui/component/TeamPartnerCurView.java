/*
 * Shows a team's partners as a vertical RecyclerView list with a gap below each item, or an
 * empty-state page with an invite button in its place. Callers push pages through setdata and can
 * query the adapter's count through getItemCount. They call dataIsEmpty to switch to the empty
 * state. Avatar clicks raised by the adapter are passed on to the outer listener registered with
 * setOnAvatarPartnerListencer.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PartnerList;
import www.yishanxiang.model.TeamPartnerList;
import www.yishanxiang.ui.adapters.TeamPartnerGrandFatherAdapter;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.utils.AndroidUtilities;

public class TeamPartnerCurView extends LinearLayout {


    private final MRecyclerView mRecycler;
    protected DefaultView defaultPagerView;
    private TeamPartnerGrandFatherAdapter adapter;

    /**
     * May be null; the adapter callback checks it before forwarding a click.
     */
    private AvatarPartnerListencer mAvatarPartnerListencer;

    public void setOnAvatarPartnerListencer(AvatarPartnerListencer avatarPartnerListencer) {
        mAvatarPartnerListencer = avatarPartnerListencer;
    }

    public TeamPartnerCurView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, 0xffffffff);

        defaultPagerView = new DefaultView(context);
        defaultPagerView.setNoDataDesc("还没有任何邀请人,赶紧去邀请吧!");
        defaultPagerView.showBtn(true);
        defaultPagerView.setBtnText("我要邀请人");
        defaultPagerView.setNoDataImg(R.mipmap.no_data_one);
        // Hidden until dataIsEmpty makes it visible and hides the list.
        defaultPagerView.setVisibility(GONE);
        addView(defaultPagerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        mRecycler = new MRecyclerView(context);
        mRecycler.setBackgroundColor(0xfff0f0f0);
        mRecycler.setMaxHeight(true);
        // With nested scrolling disabled, the list does not hand nested scroll events to an
        // enclosing scrolling parent.
        mRecycler.setNestedScrollingEnabled(false);

        addView(mRecycler, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0f, 0.0f, 0.0f, 0.0f));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.addItemDecoration(new ItemSpaceDecoration());
        mRecycler.setLayoutManager(layoutManager);
        adapter = new TeamPartnerGrandFatherAdapter(context);
        mRecycler.setAdapter(adapter);
        // Relays the adapter's avatar click without changes, reading the outer listener at click
        // time so it can be registered after construction.
        adapter.setOnAvatarListencer(new TeamPartnerGrandFatherAdapter.AvatarListencer() {
            @Override
            public void avatarClick(PartnerList grandFatherBean) {
                if (mAvatarPartnerListencer != null) {
                    mAvatarPartnerListencer.avatarClick(grandFatherBean);
                }
            }
        });
    }

    /**
     * With isAppend true the list is added to the adapter's current items, as when loading a
     * further page. With false the adapter's contents are replaced.
     */
    public void setdata(List<TeamPartnerList> teamPartnerLists, boolean isAppend) {
        if (isAppend) {
            adapter.addList(teamPartnerLists);
        } else {
            adapter.setList(teamPartnerLists);
        }
    }

    /**
     * Only switches views. Nothing in this class brings the list back, so a later setdata call
     * leaves the empty page showing.
     */
    public void dataIsEmpty() {
        defaultPagerView.setVisibility(VISIBLE);
        defaultPagerView.show(DefaultType.NONETDATA);
        mRecycler.setVisibility(GONE);
    }


    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item, the last one included, gets a 10dp bottom offset, which shows the list's
            // grey background between cards.
            outRect.set(0, 0, 0, AndroidUtilities.dp(10));//设置底部间隔
        }
    }

    /**
     * Delegates to the adapter, so the value includes appended pages.
     */
    public int getItemCount() {
        return adapter.getItemCount();
    }


    static public interface AvatarPartnerListencer {
        void avatarClick(PartnerList grandFatherBean);
    }

}
