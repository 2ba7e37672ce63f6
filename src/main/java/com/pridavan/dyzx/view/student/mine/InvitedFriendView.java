/*
 * Builds the invite-friends screen in code inside a pull-to-refresh layout, and exposes its views
 * as public fields for other code to fill and wire up. The constructor nests a scroll view and
 * then a vertical column holding the inviter card with three counters, a two-tab bar, a search bar
 * and the list. Two private factories build the counter and tab blocks, and the constructor pulls
 * their children out by index, so the child order inside those factories is a contract. switchTab
 * recolours the two tabs and moves the underline, using the tab fields set in the constructor.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * Description:邀请好友页面
 */
public class InvitedFriendView extends SmartRefreshLayout {

    /**
     * Inviter avatar, drawn as a circle with a red outer border and a white inner border.
     */
    public RoundedImagView headImage;

    public TextView nameText;

    //受邀人item：
    public CircleImageView invitedHeadImage;

    public TextView invitedNameText;

    /**
     * Department line under the invitee, with a college icon on its left.
     */
    public TextView departmentText;

    /**
     * Each of the three count fields is the number TextView at child index 0 of a block made by
     * createStatItem, and each starts as "0" until a caller sets it.
     */
    public TextView totalInviteCountText;

    public TextView boundCountText;

    public TextView unboundCountText;

    //切换tab
    public LinearLayout tabLayout;

    /**
     * Each tab has a container and two children taken from createUnderlineTab: the title at index
     * 0 and the underline view at index 1. switchTab changes only the title colour and the
     * underline visibility.
     */
    public LinearLayout tabMineContainer;
    public TextView tabMineTv;
    public View tabMineIndicator;

    public LinearLayout tabUnboundContainer;
    public TextView tabUnboundTv;
    public View tabUnboundIndicator;

    /**
     * Search row holding the icon, input, clear button and search button, in that order.
     */
    public LinearLayout searchLayout;

    public EditText editText;

    /**
     * The clear button starts GONE; nothing in this class shows or hides it afterwards.
     */
    public ImageView clearImage;

    public TextView searchText;

    /**
     * Vertical list for invited friends; no adapter is set in this class.
     */
    public RecyclerView recyclerView;


    public InvitedFriendView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The header and footer give SmartRefreshLayout its pull-down refresh and pull-up load
        // indicators.
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));

        // The only content child added to the refresh layout; the whole page, list included, lives
        // inside this scroll view.
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(nestedScrollView);

        // Column that stacks the card, tabs, search bar and list, each centred horizontally.
        LinearLayout cotentLayout = new LinearLayout(context);
        cotentLayout.setOrientation(LinearLayout.VERTICAL);
        cotentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        cotentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nestedScrollView.addView(cotentLayout);

        LinearLayout invitedForFriendsLayout =new LinearLayout(context);
        LinearLayout.LayoutParams invitedForFriendsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negated 6-key top margin pulls the card up over whatever sits just above it; the
        // bottom margin separates the card from the tab bar.
        invitedForFriendsLp.setMargins(0,-TrackingCodes.dpInPixels.get(6),0,TrackingCodes.dpInPixels.get(10));
        invitedForFriendsLayout.setLayoutParams(invitedForFriendsLp);
        invitedForFriendsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        invitedForFriendsLayout.setOrientation(LinearLayout.VERTICAL);
        // Background image of the card. The card wraps its content, so its height comes from the
        // content, not the image.
        invitedForFriendsLayout.setBackgroundResource(R.mipmap.invited_person_bg);
        cotentLayout.addView(invitedForFriendsLayout);


        LinearLayout infoLayout = new LinearLayout(context);
        LinearLayout.LayoutParams infoLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Insets the card content by the 18 key on the left, top and right; the bottom margin uses
        // key 0.
        infoLp.setMargins(TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(18),
                TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(0));
        infoLayout.setLayoutParams(infoLp);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Top padding adds room above the avatar inside the card.
        infoLayout.setPadding(0,TrackingCodes.dpInPixels.get(22),0,0);
        invitedForFriendsLayout.addView(infoLayout);

        headImage = new RoundedImagView(context);
        LinearLayout.LayoutParams headImageLp = new LinearLayout.LayoutParams(
                (TrackingCodes.dpInPixels.get(50)), (TrackingCodes.dpInPixels.get(50)));
        headImage.setLayoutParams(headImageLp);
        // Circle mode with an outer and an inner border. The widths are passed as raw values
        // rather than looked up in dpInPixels.
        headImage.setCircle(true);
        headImage.setCornerRadius(50);
        headImage.setBorderWidth(1);
        headImage.setBorderColor(ContextCompat.getColor(context, R.color.color_eb4035));
        headImage.setInnerBorderWidth(1);
        headImage.setInnerBorderColor(context.getResources().getColor(R.color.white));
        infoLayout.addView(headImage);

        nameText = new TextView(context);
        nameText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameText.setPadding(0, TrackingCodes.dpInPixels.get(10),0,0);
        // View.setElevation takes pixels, so an elevation of 4 does not scale with screen density.
        nameText.setElevation(4);
        nameText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        nameText.setTextSize(16);
        infoLayout.addView(nameText);

        // Horizontal row for the invitee's small avatar and name, centred vertically so the 22-key
        // avatar and the text line up.
        LinearLayout invitedPersonLayout=new LinearLayout(context);
        invitedPersonLayout.setGravity(Gravity.CENTER_VERTICAL);
        invitedPersonLayout.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams lp2= new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        invitedPersonLayout.setLayoutParams(lp2);
        invitedPersonLayout.setPadding(0, TrackingCodes.dpInPixels.get(10),0,0);
        infoLayout.addView(invitedPersonLayout);

        invitedHeadImage = new CircleImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(22),TrackingCodes.dpInPixels.get(22));
        invitedHeadImage.setLayoutParams(params);
        invitedHeadImage.setVisibility(View.GONE);
        invitedPersonLayout.addView(invitedHeadImage);

        invitedNameText = new TextView(context);
        invitedNameText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        invitedNameText.setTextSize(14);
        invitedNameText.setPadding(TrackingCodes.dpInPixels.get(3),0,0,0);
        // Puts an icon on the left of the name, 7 key away from the text.
        invitedNameText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.invited_who), null, null, null);
        invitedNameText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(7));
        invitedNameText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        invitedPersonLayout.addView(invitedNameText);

        departmentText = new TextView(context);
        // Bottom padding leaves space before the counter row.
        departmentText.setPadding(0,TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(14));
        departmentText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        departmentText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.invited_college), null, null, null);
        departmentText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(7));
       departmentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        departmentText.setTextSize(14);
        infoLayout.addView(departmentText);

        // This row wraps its content and centres itself, so the three counters form a centred
        // group instead of spreading across the card.
        LinearLayout itemLayout = new LinearLayout(context);
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLp.setMargins(0, TrackingCodes.dpInPixels.get(15),0,0);
        itemLp.gravity=Gravity.CENTER_HORIZONTAL;
        itemLayout.setLayoutParams(itemLp);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.addView(itemLayout);

        // createStatItem lays out the number above the title, and the number starts at "0".
        LinearLayout totalLayout = createStatItem(context,"0",context.getString(R.string.invite_total_student));
        LinearLayout.LayoutParams totalLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        totalLayout.setLayoutParams(totalLp);
        itemLayout.addView(totalLayout);
        // Child 0 is the number view; this cast and index depend on the order in which
        // createStatItem adds its children.
        TextView tvTotal1 = (TextView) totalLayout.getChildAt(0);
        this.totalInviteCountText = tvTotal1;


            LinearLayout bindLayout = createStatItem(context,"0",context.getString(R.string.invite_bound_student));
            LinearLayout.LayoutParams bindLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 30-key left margin spaces each later counter from the one before. The first
            // counter has no margin, so the group stays centred.
            bindLp.leftMargin=TrackingCodes.dpInPixels.get(30);
            bindLayout.setLayoutParams(bindLp);
            itemLayout.addView(bindLayout);
            TextView tvBind1 = (TextView) bindLayout.getChildAt(0);
            boundCountText=tvBind1;

            LinearLayout unBindLayout = createStatItem(context,"0",context.getString(R.string.invite_unbound_student));
            LinearLayout.LayoutParams unBindLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            unBindLp.leftMargin=TrackingCodes.dpInPixels.get(30);
            unBindLayout.setLayoutParams(unBindLp);
            itemLayout.addView(unBindLayout);
            TextView tvUnbind1 = (TextView) unBindLayout.getChildAt(0);
            unboundCountText=tvUnbind1;

       // 切换tab
        tabLayout = new LinearLayout(context);
        LinearLayout.LayoutParams tabLayoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayoutLp.setMargins(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        tabLayout.setLayoutParams(tabLayoutLp);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        cotentLayout.addView(tabLayout);




        // The mine tab is built selected, so the page starts with its title red and its underline
        // shown; the unbound tab below starts unselected.
        tabMineContainer = createUnderlineTab(context, context.getString(R.string.invite_tab_mine), true);
        tabMineTv = (TextView) tabMineContainer.getChildAt(0);
        tabMineIndicator = tabMineContainer.getChildAt(1);
        LinearLayout.LayoutParams tabMineLayoutParams = new LinearLayout
                .LayoutParams(TrackingCodes.dpInPixels.get(64),ViewGroup.LayoutParams.WRAP_CONTENT);
        tabMineLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(50);
        tabMineContainer.setLayoutParams(tabMineLayoutParams);
        tabLayout.addView(tabMineContainer);

        tabUnboundContainer = createUnderlineTab(context, context.getString(R.string.invite_tab_unbound), false);
        tabUnboundTv = (TextView) tabUnboundContainer.getChildAt(0);
        tabUnboundIndicator = tabUnboundContainer.getChildAt(1);
        LinearLayout.LayoutParams tabUnbindLayoutParams = new LinearLayout
                .LayoutParams(TrackingCodes.dpInPixels.get(64), ViewGroup.LayoutParams.WRAP_CONTENT);
        tabUnboundContainer.setLayoutParams(tabUnbindLayoutParams);
        tabLayout.addView(tabUnboundContainer);

        searchLayout = new LinearLayout(context);
        LinearLayout.LayoutParams searchParamsLp = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(36));
        searchParamsLp.setMargins(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(22),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));
        searchLayout.setLayoutParams(searchParamsLp);
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_50);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        cotentLayout.addView(searchLayout);

        ImageView searchImage = new ImageView(context);
        searchImage.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(6),0,TrackingCodes.dpInPixels.get(4));
        searchImage.setImageResource(R.mipmap.invited_search);
        searchLayout.addView(searchImage);

        editText = new EditText(context);
        // A null background removes the EditText's own background, so the rounded search bar shows
        // through.
        editText.setBackground(null);
        // Width 0 with weight 1 makes the input take all the width left after the icon, clear
        // button and search button.
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextLayoutParams.weight = 1;
        editTextLayoutParams.setMargins(TrackingCodes.dpInPixels.get(7), 0, TrackingCodes.dpInPixels.get(10), 0);
        editText.setLayoutParams(editTextLayoutParams);
        editText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_666666));
        editText.setHint(context.getString(R.string.invite_search_hint));
        editText.setTextSize(14);
        editText.setPadding(0,TrackingCodes.dpInPixels.get(6),0,TrackingCodes.dpInPixels.get(6));
        // The keyboard shows a search action, and the single-line setting on the next line keeps
        // the input to one row. No editor action listener is attached in this class.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setSingleLine(true);
        searchLayout.addView(editText);

        clearImage = new ImageView(context);
        LinearLayout.LayoutParams clearImageLayoutParams = new LinearLayout.LayoutParams
                (TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        clearImageLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(5);
        clearImage.setLayoutParams(clearImageLayoutParams);
        clearImage.setImageResource(R.mipmap.search_clear);
        clearImage.setVisibility(View.GONE);
        // Padding inside the 24-key box shrinks the drawn icon while the view keeps its full size
        // for touches.
        clearImage.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(4));
        searchLayout.addView(clearImage);

        searchText = new TextView(context);
        LinearLayout.LayoutParams searchTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchTextLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        searchText.setLayoutParams(searchTextLayoutParams);
        // Search button with white text on a rounded background.
        searchText.setText(context.getString(R.string.search));
        searchText.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white));
        searchText.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(5));
        searchText.setTextSize(14);
        searchLayout.addView(searchText);


        recyclerView = new RecyclerView(context);
        // Disables the over-scroll glow on the list.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list is the last child of the column, so it sits below the search bar inside the
        // scroll view.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        cotentLayout.addView(recyclerView);


    }

    /**
     * Builds a vertical block with the large number at child index 0 and the small title at index
     * 1. The constructor reads index 0 to keep the number view, so adding or reordering children
     * here breaks that lookup.
     */
    private LinearLayout createStatItem(Context context, String num, String title) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        TextView tv1 = new TextView(context);
        tv1.setGravity(Gravity.CENTER);
        tv1.setText(num);
        tv1.setTextSize(20);
        tv1.setTextColor(ContextCompat.getColor(context,R.color.black));
        linearLayout.addView(tv1);

        TextView tv2 = new TextView(context);
        tv2.setText(title);
        tv2.setTextSize(12);
        tv2.setTextColor(ContextCompat.getColor(context,R.color.black));
        tv2.setPadding(0, TrackingCodes.dpInPixels.get(4), 0, 0);
        linearLayout.addView(tv2);

        return linearLayout;
    }


    /**
     * Builds a tab as a vertical block with the title at child 0 and a 24 by 2 key underline at
     * child 1. isSelect sets the starting state the same way switchTab does: a red title with a
     * visible underline, or a grey title with a hidden one.
     */
    private LinearLayout createUnderlineTab(Context context, String text, boolean isSelect) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(text);
        tvTitle.setTextSize(14);
        tvTitle.setGravity(Gravity.CENTER);
        // Multiple lines are allowed, so a long title wraps inside the fixed tab width instead of
        // being cut off.
        tvTitle.setSingleLine(false);
        if (isSelect) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        }
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTitle.setLayoutParams(tvLayoutParams);
        layout.addView(tvTitle);

        View navView = new View(context);
        LinearLayout.LayoutParams navLayoutParams = new LinearLayout
                .LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(2));
        navLayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(6), 0, 0);
        navView.setLayoutParams(navLayoutParams);
        navView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eb4035));
        // INVISIBLE, not GONE, keeps the underline's space, so both tabs keep the same height
        // whichever one is selected.
        navView.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        layout.addView(navView);

        return layout;
    }

    /**
     * Passing true selects the mine tab, and false selects the unbound tab. Every call sets all
     * four views, so repeating the same value changes nothing. Only appearance changes; the list
     * and the search views are not touched.
     */
    public void switchTab(boolean isMineTab) {
        if (isMineTab) {
            tabMineTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
            tabMineIndicator.setVisibility(View.VISIBLE);
            tabUnboundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            tabUnboundIndicator.setVisibility(View.INVISIBLE);
        } else {
            tabMineTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            tabMineIndicator.setVisibility(View.INVISIBLE);
            tabUnboundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
            tabUnboundIndicator.setVisibility(View.VISIBLE);
        }
    }

}
