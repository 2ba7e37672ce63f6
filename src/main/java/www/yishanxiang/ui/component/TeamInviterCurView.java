/*
 * Shows a team inviter list in a vertical recycler inside a white rounded card. When the list is
 * empty, it shows an empty-state page instead, whose button opens InvitePeopleActivity. setdata
 * either appends data or replaces the list, and switches to the empty page when a replacement is
 * empty; dissmiss switches back. Rename and avatar taps from the adapter are passed on to
 * ModifyInviterNameListener.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.TeamInviterList;
import www.yishanxiang.model.TeamInviterRoot;
import www.yishanxiang.ui.activity.inviterPerson.InvitePeopleActivity;
import www.yishanxiang.ui.adapters.TeamInviterGrandFatherAdapter;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.utils.AndroidUtilities;

public class TeamInviterCurView extends LinearLayout {
    private final MRecyclerView mRecycler;
    private ModifyInviterNameListener mModifyInviterNameListener;
    /**
     * Hidden at first. Only dataIsEmpty makes it visible.
     */
    protected DefaultView defaultPagerView;

    public void setOnModifyInviterNameListener(ModifyInviterNameListener listener) {
        this.mModifyInviterNameListener = listener;
    }

    private TeamInviterGrandFatherAdapter adapter;

    public TeamInviterCurView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, Color.WHITE);
        defaultPagerView = new DefaultView(context);
        defaultPagerView.setNoDataDesc("还没有任何邀请人,赶紧去邀请吧!");
        defaultPagerView.showBtn(true);
        defaultPagerView.setBtnText("我要邀请人");
        defaultPagerView.setNoDataImg(R.mipmap.no_data_one);
        defaultPagerView.setVisibility(GONE);
        defaultPagerView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(context, InvitePeopleActivity.class);
                context.startActivity(intent);
            }
        });
        addView(defaultPagerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        mRecycler = new MRecyclerView(context);
        mRecycler.setBackgroundColor(-657931);
        mRecycler.setMaxHeight(true);
        mRecycler.setNestedScrollingEnabled(false);
        // Both children are always present. Visibility decides whether the recycler or the empty
        // page shows.
        addView(mRecycler, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0f, 10.0f, 0.0f, 0.0f));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        adapter = new TeamInviterGrandFatherAdapter(context);
        mRecycler.setAdapter(adapter);
        // Passes adapter events on to the outer listener. Events are dropped while no listener is
        // set.
        adapter.setOnModifyNameClickListener(new TeamInviterGrandFatherAdapter.ModifyNameClickListener() {
            @Override
            public void modify(int groupPositon, int parentIndex, int grone, int level) {
                if (mModifyInviterNameListener != null) {
                    // The four arguments are passed in the same order, even though the two
                    // interfaces name them differently.
                    mModifyInviterNameListener.modify(groupPositon, parentIndex, grone, level);
                }
            }


            @Override
            public void avatar(int groupPositon) {
                if (mModifyInviterNameListener != null) {
                    mModifyInviterNameListener.avatarClcik(groupPositon);
                }
            }
        });
    }

    /**
     * With isRefresh true, the data is appended with no empty check. Otherwise it replaces the
     * list, and an empty list switches to the empty page. A later non-empty replacement doesn't
     * hide that page; dissmiss does.
     */
    public void setdata(List<TeamInviterList> data, boolean isRefresh) {
        if (isRefresh) {
            adapter.addList(data);
        } else {
            if (data.size() == 0) {
                dataIsEmpty();
            }
            adapter.setList(data);
        }
    }

    public void dataIsEmpty() {
        defaultPagerView.setVisibility(VISIBLE);
        defaultPagerView.show(DefaultType.NONETDATA);
        mRecycler.setVisibility(GONE);
    }

    public void dissmiss() {
        defaultPagerView.setVisibility(GONE);
        defaultPagerView.dismiss();
        mRecycler.setVisibility(VISIBLE);
    }

    /**
     * Replaces the whole list with the one held by the root bean and redraws every row.
     */
    public void updateName(TeamInviterRoot teamInviterRoot) {
        adapter.setList(teamInviterRoot.getTeamInviterList());
        adapter.notifyDataSetChanged();
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }

    public interface ModifyInviterNameListener {
        void modify(int iNeed, int iAim, int levelNum, int recommendId);

        void avatarClcik(int groupPositon);
    }
}
