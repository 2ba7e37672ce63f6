/*
 * Shows a titled card for choosing class participants: a horizontally scrolling strip of
 * FamilyMemberItem views, with a vertical list below holding the currently chosen members. setData
 * rebuilds the strip. Depending on maxSelect, it either wires tap-to-select or marks every member
 * as chosen at once. Taps go through updateSelectAdapter, which keeps the chosen strip positions
 * in selectMemberList, refreshes each item's highlight, refills the adapter and reports the chosen
 * beans to OnMemberSelectListener. A null entry in the data stands for an add-member slot and
 * triggers onJumpAddMember instead.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.ui.adapters.TakeClassAdapter;
import www.yishanxiang.ui.cell.FamilyMemberItem;
import www.yishanxiang.utils.AndroidUtilities;

public class TakeClassView extends LinearLayout {
    private Context context;
    /**
     * Children are added in data order and nothing else is added here, so a child's index equals
     * the position that the click handlers store in selectMemberList.
     */
    protected final LinearLayout layoutMember;
    protected final TakeClassAdapter takeClassAdapter;
    /**
     * Holds strip positions, not beans. setData clears it.
     */
    final List<Integer> selectMemberList = new ArrayList<>();
    protected OnMemberSelectListener onMemberSelectListener;
    private final TextView title;

    public TakeClassView(Context context) {
        super(context);
        this.context =context;
        AndroidUtilities.setCornerBackground(this,4,4,4,4,-1);
        setOrientation(LinearLayout.VERTICAL);

        title = new TextView(context);
        title.setText("参课人");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        addView(title,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,14.0f,10.0f,14.0f,10.0f));
        DivLinView dLinView = new DivLinView(context);
        addView(dLinView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        HorizontalScrollView mHorizontalScrollView = new HorizontalScrollView(context);
        mHorizontalScrollView.setHorizontalScrollBarEnabled(false);
        addView(mHorizontalScrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 14.0f, 14.0f, 14.0f, 0.0f));
        layoutMember = new LinearLayout(context);
        layoutMember.setGravity(Gravity.CENTER_VERTICAL);
        layoutMember.setOrientation(LinearLayout.HORIZONTAL);
        mHorizontalScrollView.addView(layoutMember,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        MRecyclerView  mRecyclerView = new MRecyclerView(context);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setMaxHeight(true);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        takeClassAdapter = new TakeClassAdapter(context);
        mRecyclerView.setAdapter(takeClassAdapter);
        takeClassAdapter.setList(new ArrayList<>());
        addView(mRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,16.0f,14.0f,16.0f,17.0f));
    }
    public void setOnMemberSelectListener(OnMemberSelectListener listener) {
        this.onMemberSelectListener = listener;
    }

    /**
     * Rebuilds the strip from datas and changes that list in place: it may append a null add slot,
     * and in select-all mode with a listener set it strips all nulls. mode and isOpenAddReason
     * affect only whether the add slot is appended.
     */
    public void setData(List<FamilyMemberListBean> datas, int mode,boolean isOpenAddReason,int maxSelect) {
        // For example, 3 members with mode 1 and isOpenAddReason true gain a null fourth entry,
        // which becomes the add slot at position 3. With 4 or more members, no slot is added.
        if (datas.size() < 4 && mode == 1 && isOpenAddReason) {
            datas.add(null);
        }

        layoutMember.removeAllViews();
        selectMemberList.clear();
        FamilyMemberItem itemView;
        for (int i = 0; i < datas.size(); i++) {
            FamilyMemberListBean member = datas.get(i);
            itemView = new FamilyMemberItem(context, true);
            itemView.setData(member,i,false);
            // With a limit set, every item is tappable, including the null add slot.
            if (maxSelect != -1){
                final int p = i;
                itemView.setOnClickListener(v -> {
                    checkIsSelect(member,p,maxSelect);

                });
            }else {
                // In select-all mode (maxSelect -1), real members are shown as chosen up front and
                // get no click handler. Only the add slot reacts to taps.
                if (member != null){
                    itemView.onClickItemChange(true);
                }else {
                    final int p = i;
                    itemView.setOnClickListener(v -> {
                        updateSelectAdapter(member,p,maxSelect);
                    });
                }
            }
            layoutMember.addView(itemView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,80,0.0f,0.0f,16.0f,0.0f));
        }
        // Select-all mode reports the members and fills the adapter only if a listener is already
        // set, so setOnMemberSelectListener must be called before setData. selectMemberList stays
        // empty in this mode.
        if (maxSelect == -1&&onMemberSelectListener != null){
            // Removes the add slot so the listener and the adapter receive only real members.
            datas.removeAll(Collections.singleton(null));
            onMemberSelectListener.onSelect(maxSelect, datas);
            takeClassAdapter.getObjectList().clear();
            takeClassAdapter.addList(datas);
        }
    }
    public void checkIsSelect(FamilyMemberListBean itemBean,int p,int maxSelect){
        updateSelectAdapter(itemBean,p,maxSelect);
    }
    /**
     * Toggles the tapped position within the maxSelect limit. It then walks the strip to refresh
     * highlights, rebuilds the chosen list, replaces the adapter contents and notifies the
     * listener.
     */
    protected  void updateSelectAdapter(FamilyMemberListBean itemBean,int position,int maxSelect){
        // A null bean is the add slot. It clears the chosen positions and asks the listener to
        // open add-member, but only when a listener is set. Highlights and the adapter are left as
        // they were.
        if (itemBean ==null){
            if (onMemberSelectListener != null) {
                selectMemberList.clear();
                onMemberSelectListener.onJumpAddMember();
            }
        } else {
            if (selectMemberList.contains(position)) {
                // In single-select mode, tapping the chosen member keeps it chosen, and nothing is
                // refreshed.
                if (maxSelect == 1) {
                    return;
                }
                // Boxing the value makes this List.remove(Object), which removes the entry equal
                // to position. remove(int) would drop whatever sits at that index instead.
                selectMemberList.remove(new Integer(position));
            } else {
                // In single-select mode, a new tap replaces the old choice. Clearing first lets
                // the size check below pass.
                if (maxSelect == 1) {
                    selectMemberList.clear();
                }
                // For example, with maxSelect 2 and positions [0, 2] chosen, tapping position 4
                // shows a toast with the limit and changes nothing. A maxSelect of 0 rejects every
                // tap.
                if (selectMemberList.size() >= maxSelect) {
                    ToastUtils.showLong(context,"最多选择"+maxSelect+"人");
                    return;
                }
                selectMemberList.add(position);
            }
            List<FamilyMemberListBean> objectList = new ArrayList<>();
            // Skips the add slot, whose bean is null. objectList follows strip order, not the
            // order of the taps.
            for (int i = 0; i < layoutMember.getChildCount(); i++) {
                View view = layoutMember.getChildAt(i);
                if (view != null && view instanceof FamilyMemberItem) {
                    FamilyMemberItem memberItem = (FamilyMemberItem) view;
                    FamilyMemberListBean memberBean = memberItem.getFamilyMemberListBean();
                    if (memberBean != null) {
                        memberItem.onClickItemChange(selectMemberList.contains(i));
                        if (selectMemberList.contains(i)) {
                            objectList.add(memberBean);
                        }
                    }

                }
            }
            takeClassAdapter.getObjectList().clear();
            takeClassAdapter.addList(objectList);
            if (onMemberSelectListener != null) {
                onMemberSelectListener.onSelect(maxSelect, objectList);
            }
        }
    }

    /**
     * Empties only the adapter. selectMemberList and the item highlights stay as they are, so the
     * next tap rebuilds the adapter from them.
     */
    public void clearnSelectMember() {
        if (takeClassAdapter == null){
            return;
        }
        takeClassAdapter.clear();
    }

    /**
     * A null value is ignored and the current title is kept.
     */
    public void setTitleText(String value) {
        if (value == null){
            return;
        }
        title.setText(value);
    }

    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            // Adds a 10 dp gap above every item except the first. An item with no adapter position
            // (-1) gets no gap either.
            if (itemPosition > 0) {
                outRect.set(0, AndroidUtilities.dp(10), 0, 0);
            }
        }
    }

    public interface OnMemberSelectListener {

        void onSelect(int selectNum, List<FamilyMemberListBean> memberList);

        void onJumpAddMember();
    }
}
