/*
 * Builds a vertical header block holding one rounded box. Inside the box, a horizontally scrolling
 * list sits over an icon pinned to the box's end and to the list's bottom edge. The list is
 * exposed as rafListRv so callers can give it an adapter; nothing else is exposed. Every margin
 * and padding comes from a TrackingCodes.dpInPixels lookup.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class FamilyMemberListHeadView extends LinearLayout {

    private Context mContext;
    public RecyclerView rafListRv;

    public FamilyMemberListHeadView(Context context) {
        super(context);
        init(context);
    }

    public FamilyMemberListHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyMemberListHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyMemberListHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        createTopBtnView();
    }

    //创建上部按钮
    private void createTopBtnView() {
        //亲友
        RelativeLayout rafLlay = new RelativeLayout(mContext);
        rafLlay.setId(R.id.mine_family_rela_and_fried_llay);
        rafLlay.setBackgroundResource(R.drawable.shape_round_color_ffefd5_12);
        LinearLayout.LayoutParams rafLlayLp = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are looked up by index in TrackingCodes.dpInPixels: 16 for the sides
        // and bottom, 20 for the top. intValue() throws NullPointerException if an entry comes
        // back null.
        rafLlayLp.setMargins(TrackingCodes.dpInPixels.get(16).intValue(),
                TrackingCodes.dpInPixels.get(20).intValue(), TrackingCodes.dpInPixels.get(16).intValue(),
                TrackingCodes.dpInPixels.get(16).intValue());
        addView(rafLlay, rafLlayLp);

        ImageView leftIconIv = new ImageView(mContext);
        leftIconIv.setImageResource(R.mipmap.add_family_member_list_tree_icon);
        RelativeLayout.LayoutParams leftIconIvLp = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The icon is anchored to the list's id even though the list is added afterwards.
        // RelativeLayout resolves these rules at layout time, so only the ids must match.
        leftIconIvLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        leftIconIvLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mine_family_raf_list_rv);
        leftIconIv.setLayoutParams(leftIconIvLp);
        // The icon is added before the list, so it is drawn first and list items draw over it
        // wherever they overlap.
        rafLlay.addView(leftIconIv);

        rafListRv = new RecyclerView(mContext);
        rafListRv.setId(R.id.mine_family_raf_list_rv);
        // Horizontal and not reversed, so the first item appears at the start edge.
        rafListRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rafListRv.setOverScrollMode(OVER_SCROLL_NEVER);
        // 4 px entries from dpInPixels pad each end of the list, so edge items do not touch the
        // box's rounded border.
        rafListRv.setPadding(TrackingCodes.dpInPixels.get(4).intValue(), 0, TrackingCodes.dpInPixels.get(4).intValue(), 0);
        RelativeLayout.LayoutParams rafListRvLp = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rafLlay.addView(rafListRv, rafListRvLp);
    }
}
