/*
 * Builds, entirely in code, a pull-to-refresh page for invited friends. The page holds a square
 * profile image and a name, then a card with a small image-and-name row, a department line and a
 * large count. Below the card come a rounded search bar and a vertical list. SmartRefreshLayout
 * supplies the pull header and footer, and its single content child is a NestedScrollView that
 * wraps one vertical LinearLayout holding everything else in add order. The constructor only
 * creates and styles the children and keeps the data-bearing ones in public fields, so the owner
 * must fill in text and images and attach an adapter and listeners after construction.
 */
package com.pridavan.dyzx.recycle;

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

import www.yishanxiang.R;

/**
 * Each public field is the only handle to a child created in the constructor. Every one is
 * assigned there, so all are non-null once construction returns.
 */
public class LtInvitedFriendView  extends SmartRefreshLayout {
    public CircleImageView headImage;
    public TextView nameText;
    public CircleImageView invitedHeadImage;
    public TextView invitedNameText;
    public TextView departmentText;
    public TextView countText;
    public EditText editText;
    public TextView searchText;
    public RecyclerView recyclerView;

    public LtInvitedFriendView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // The header and footer are the views SmartRefreshLayout shows while the content is pulled
        // down or up. They are set before the content view is added.
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));

        // The scroll view is the refresh layout's content. Putting the header block, search bar
        // and list inside it makes them scroll together as one page.
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(nestedScrollView);

        // This column's addView calls below set the top-to-bottom order on screen: headImage,
        // nameText, the card, the search bar, then the list.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(View.SCROLL_AXIS_HORIZONTAL);
        // All sizes in this class are looked up in TrackingCodes.dpInPixels by integer
        // key. Equal keys give equal sizes, such as 10 on the left and right here.
        linearLayout.setPadding(
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(25),
                TrackingCodes.dpInPixels.get(10),
                0
        );
        // WRAP_CONTENT height lets the column grow taller than the screen, which is what gives the
        // NestedScrollView something to scroll.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        nestedScrollView.addView(linearLayout);

        // Both sides use key 62, so the profile image is square.
        headImage = new CircleImageView(context);
        headImage.setLayoutParams(new ViewGroup.LayoutParams(
                TrackingCodes.dpInPixels.get(62),
                TrackingCodes.dpInPixels.get(62)));
        linearLayout.addView(headImage);

        nameText = new TextView(context);
        nameText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        nameText.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        // The elevation raises nameText above the card that follows it. The card's negative top
        // margin makes the two overlap, and without the elevation the card could draw over the
        // name.
        nameText.setElevation(4);
        nameText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        nameText.setTextSize(13);
        linearLayout.addView(nameText);

        // Outer card frame. It carries the bitmap background and holds the white rounded panel.
        LinearLayout linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutLayoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The negative top margin of key 10 pulls the card up by that amount over the bottom of
        // nameText. The bottom margin of the same key leaves a gap of that size before the search
        // bar.
        linearLayoutLayoutParams1.setMargins(0,-TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        linearLayout1.setLayoutParams(linearLayoutLayoutParams1);
        linearLayout1.setBackgroundResource(R.mipmap.invited_person_bg);
        linearLayout.addView(linearLayout1);

        // Inner white panel, inset from the frame by key 18 on the left and right and key 23 at
        // the bottom, so the frame's background shows around it on those sides.
        LinearLayout linearLayout2 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.setMargins(
                TrackingCodes.dpInPixels.get(18),
                0,
                TrackingCodes.dpInPixels.get(18),
                TrackingCodes.dpInPixels.get(23)
        );
        linearLayout2.setLayoutParams(layoutParams);
        linearLayout2.setBackgroundResource(R.drawable.shape_round_white_bottom_14);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setGravity(View.SCROLL_AXIS_HORIZONTAL);
        linearLayout2.setPadding(0, TrackingCodes.dpInPixels.get(22), 0, 0);
        linearLayout1.addView(linearLayout2);

        // Horizontal row for the small image and its name. Vertical centring lines up the key-22
        // image with the 13sp text.
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        linearLayout2.addView(linearLayout3);

        invitedHeadImage = new CircleImageView(context);
        invitedHeadImage.setLayoutParams(new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(22),
                TrackingCodes.dpInPixels.get(22)
        ));
        linearLayout3.addView(invitedHeadImage);

        invitedNameText = new TextView(context);
        invitedNameText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        invitedNameText.setTextSize(13);
        // Only a left padding, which is all that separates the name from the image in the row.
        invitedNameText.setPadding(TrackingCodes.dpInPixels.get(3), 0, 0, 0);
        invitedNameText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        linearLayout3.addView(invitedNameText);

        // departmentText sits under the image row. Its bottom padding of key 20 opens space before
        // the count.
        departmentText = new TextView(context);
        departmentText.setPadding(0, TrackingCodes.dpInPixels.get(4), 0, TrackingCodes.dpInPixels.get(20));
        departmentText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        departmentText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        departmentText.setTextSize(13);
        linearLayout2.addView(departmentText);

        // Spacer with zero base height and weight 1 in the vertical panel. It takes any height the
        // panel has beyond its content, pushing countText and its label to the bottom, and stays
        // zero tall when there is no spare height.
        View view = new View(context);
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(1),
                0
        );
        viewLayoutParams.weight = 1;
        view.setLayoutParams(viewLayoutParams);
        linearLayout2.addView(view);

        // countText stays empty here and is filled by the owner. The fixed label under it comes
        // from R.string.invite_count.
        countText = new TextView(context);
        countText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        countText.setTextSize(22);
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_b16139));
        linearLayout2.addView(countText);

        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        textView.setTextSize(12);
        textView.setText(context.getString(R.string.invite_count));
        textView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(15));
        linearLayout2.addView(textView);

        // Search bar with a fixed key-38 height and the full column width less key-30 margins on
        // the left, right and bottom. Its children run left to right: icon, input, button.
        LinearLayout linearLayout4 = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayout4LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(38)
        );
        linearLayout4LayoutParams.setMargins(
                TrackingCodes.dpInPixels.get(30),
                0,
                TrackingCodes.dpInPixels.get(30),
                TrackingCodes.dpInPixels.get(30)
        );
        linearLayout4.setLayoutParams(linearLayout4LayoutParams);
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout4.setBackgroundResource(R.drawable.shape_round_bg_50);
        linearLayout4.setGravity(Gravity.CENTER_VERTICAL);
        // Added to the outer column rather than the card, so the bar sits between the card and the
        // list.
        linearLayout.addView(linearLayout4);

        ImageView imageView = new ImageView(context);
        imageView.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(6), 0, TrackingCodes.dpInPixels.get(4));
        imageView.setImageResource(R.mipmap.invited_search);
        linearLayout4.addView(imageView);

        editText = new EditText(context);
        // Removing the EditText's own background leaves only the bar's rounded background behind
        // the text.
        editText.setBackground(null);
        // Width 0 with weight 1 gives the input all width left over after the icon and the button,
        // so a long query cannot push the button out of the bar.
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        editTextLayoutParams.weight = 1;
        editTextLayoutParams.setMargins(
                TrackingCodes.dpInPixels.get(7),
                0,
                TrackingCodes.dpInPixels.get(10),
                0
        );
        editText.setLayoutParams(editTextLayoutParams);
        editText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_666666));
        editText.setHint(context.getString(R.string.invite_search_hint));
        editText.setTextSize(14);
        editText.setPadding(
                0,
                TrackingCodes.dpInPixels.get(6),
                0,
                TrackingCodes.dpInPixels.get(6)
        );
        // IME_ACTION_SEARCH asks the keyboard for a search action. Single-line mode goes with it
        // because a multi-line field shows a newline key in place of the action; nothing in this
        // class handles the action.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setSingleLine(true);
        linearLayout4.addView(editText);

        // Button-styled text at the right end of the bar. No click listener is attached in this
        // class.
        searchText = new TextView(context);
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only a right margin, so the button sits key 8 in from the bar's rounded end.
        tvLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        searchText.setLayoutParams(tvLayoutParams);
        searchText.setText(context.getString(R.string.search));
        searchText.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white));
        searchText.setPadding(
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(5)
        );
        searchText.setTextSize(14);
        linearLayout4.addView(searchText);

        // Result list at the bottom of the column. It gets a vertical, non-reversed
        // LinearLayoutManager here but no adapter.
        recyclerView = new RecyclerView(context);
        // OVER_SCROLL_NEVER turns off the list's own edge glow when it reaches either end.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        linearLayout.addView(recyclerView);
    }
}
