/*
 * Builds, entirely in code, a centered card for publishing a comment. The card holds a framed text
 * box capped at 20 characters with a live "n/20" counter, a four-column grid list, a tap-to-toggle
 * sync row, a publish button, and a close icon below the card. Every constructor calls initView,
 * which creates and attaches all children in one pass. The only behavior wired here is the text
 * watcher and the sync click listener. The sync choice lives in a private flag read through
 * isSyncCircle, and callers reach the list, the publish button and the close icon through the
 * public fields.
 */
package com.pridavan.dyzx.view.habithquare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class PublishCommentView extends RelativeLayout {

    /**
     * Card container, sized to 90% of the screen width and centered. It holds the top background
     * layer, the white body and the close icon.
     */
    public RelativeLayout parentLlay;

    /**
     * Background-only layer that shares the card's top edge; nothing is added into it here.
     */
    public LinearLayout topLlay;
    /**
     * White body of the card. Its id is set so that the close icon can be placed below it.
     */
    public LinearLayout interiorLlay;

    public EditText etContent;
    /**
     * Counter under the text box, kept as "length/20" by the text watcher.
     */
    public TextView tvNmb;

    public RecyclerView recyclerView;

    /**
     * Tappable row that flips isSyncCircle and swaps its icon on each accepted click.
     */
    public LinearLayout layoutSync;
    /**
     * Sync choice. It starts false and changes only in the layoutSync click listener.
     */
    private boolean isSyncCircle = false;

    public ImageView closeIv;

    public TextView btnPublish;


    public PublishCommentView(Context context) {
        super(context);
        initView(context);
    }

    public PublishCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PublishCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PublishCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }



    /**
     * Creates every child view and listener. Each constructor calls it, so the public fields are
     * set as soon as construction returns.
     */
    private void initView(final Context context){
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);

        // The cast truncates: a 1080 px wide screen gives 1080 * 0.9 = 972 px for the card.
        int dialogWidth = (int) (ScreenUtils2.getScreenWidth(context) * 0.9f);
        parentLlay = new RelativeLayout(context);
        LayoutParams lp = new LayoutParams(dialogWidth, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentLlay.setLayoutParams(lp);
        parentLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        parentLlay.setGravity(Gravity.CENTER);
        addView(parentLlay);


        topLlay = new LinearLayout(context);
        topLlay.setOrientation(LinearLayout.VERTICAL);
        topLlay.setBackgroundResource(R.mipmap.bg_publish_comment_dialog);
        // This height, and most margins and paddings below, are read from
        // TrackingCodes.dimensionValues by integer key rather than computed here.
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dimensionValues.get(190));


        interiorLlay = new LinearLayout(context);
        interiorLlay.setId(R.id.layout_content_1);
        interiorLlay.setOrientation(LinearLayout.VERTICAL);
        interiorLlay.setBackgroundResource(R.drawable.shape_round_white_bottom_14);
        LayoutParams interiorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        interiorParams.topMargin = TrackingCodes.dimensionValues.get(140);
        interiorLlay.setLayoutParams(interiorParams);
        // The body goes in before the top layer. The body is pushed down by its top margin while
        // the top layer sits at the card's top edge, so the later-added top layer draws over the
        // body wherever the two overlap.
        parentLlay.addView(interiorLlay);
        parentLlay.addView(topLlay, topParams);


        LinearLayout layoutContent = new LinearLayout(context);
        layoutContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = TrackingCodes.dimensionValues.get(53);
        contentParams.leftMargin = TrackingCodes.dimensionValues.get(16);
        contentParams.rightMargin = TrackingCodes.dimensionValues.get(16);
        layoutContent.setLayoutParams(contentParams);
        layoutContent.setBackgroundResource(R.drawable.search_edit_text_bg);
        interiorLlay.addView(layoutContent);


        etContent = new EditText(context);
        // Dropping the EditText's own background lets layoutContent's background act as the box's
        // frame.
        etContent.setBackground(null);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        etContent.setLayoutParams(editParams);
        etContent.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        etContent.setHintTextColor(ContextCompat.getColor(context, R.color.color_969696));
        etContent.setTextSize(15);
        etContent.setHint("分享一下你的感受");
        etContent.setPadding(TrackingCodes.dimensionValues.get(12), TrackingCodes.dimensionValues.get(12), TrackingCodes.dimensionValues.get(12), TrackingCodes.dimensionValues.get(12));
        layoutContent.addView(etContent);

        tvNmb = new TextView(context);
        LinearLayout.LayoutParams editParams1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editParams1.rightMargin = TrackingCodes.dimensionValues.get(16);
        editParams1.topMargin = TrackingCodes.dimensionValues.get(16);
        tvNmb.setLayoutParams(editParams1);
        tvNmb.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        tvNmb.setTextSize(14);
        tvNmb.setGravity(Gravity.END);
        // Written as a literal before the watcher exists, so it must be kept in step with
        // maxLength below.
        tvNmb.setText("0/20");
        layoutContent.addView(tvNmb);


        int maxLength = 20;
        // Typed or pasted text beyond 20 characters is cut, so the counter tops out at "20/20".
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each edit; typing five characters shows "5/20". Editable.length
                // counts UTF-16 chars, the same unit the length filter caps.
                tvNmb.setText(editable.length()+"/"+maxLength);
            }
        });

        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        recyclerViewParams.setMargins(TrackingCodes.dimensionValues.get(8), TrackingCodes.dimensionValues.get(12),
                TrackingCodes.dimensionValues.get(2), TrackingCodes.dimensionValues.get(12));
        recyclerView.setLayoutParams(recyclerViewParams);
        // The minimum height reserves a band for the grid even when it has no items.
        recyclerView.setMinimumHeight(TrackingCodes.dimensionValues.get(60));
        // Four equal columns. No adapter is set here, so the grid shows nothing until a caller
        // supplies one through recyclerView.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context,4);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps the grid out of nested scrolling with its parents.
        recyclerView.setNestedScrollingEnabled(false);
        layoutContent.addView(recyclerView);




        layoutSync = new LinearLayout(context);
        LinearLayout.LayoutParams layoutSyncParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutSyncParams.topMargin = TrackingCodes.dimensionValues.get(12);
        layoutSyncParams.leftMargin = TrackingCodes.dimensionValues.get(16);
        layoutSync.setLayoutParams(layoutSyncParams);
        layoutSync.setOrientation(LinearLayout.HORIZONTAL);
        layoutSync.setGravity(Gravity.CENTER_VERTICAL);
        // Reset together with the unchecked icon set below, so the flag and the icon agree from
        // the start.
        isSyncCircle = false;


        ImageView ivSync = new ImageView(context);
        LinearLayout.LayoutParams ivSyncParams = new LinearLayout.LayoutParams(TrackingCodes.dimensionValues.get(20),
                TrackingCodes.dimensionValues.get(20));
        ivSyncParams.rightMargin = TrackingCodes.dimensionValues.get(8);
        ivSync.setLayoutParams(ivSyncParams);
        ivSync.setImageResource(R.mipmap.sync_circle_unchecked);
        layoutSync.addView(ivSync);

        TextView tvSync = new TextView(context);
        LinearLayout.LayoutParams tvSyncParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvSync.setLayoutParams(tvSyncParams);
        tvSync.setText("同步到圈子");
        tvSync.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        layoutSync.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Reports the click to the GrowingIO auto-track SDK. It runs before the
                // rapid-click check, so clicks that are then dropped are still reported.
                ViewClickInjector.viewOnClick(this, view);
                // A click that ActivityStack.isRapidClick flags returns here, leaving both the
                // flag and the icon unchanged.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The flag flips first and the icon follows it, so the two stay matched: going
                // from false to true shows the checked icon.
                isSyncCircle = !isSyncCircle;
                if (isSyncCircle){
                    ivSync.setImageResource(R.mipmap.sync_circle_checked);
                } else {
                    ivSync.setImageResource(R.mipmap.sync_circle_unchecked);
                }
            }
        });
        layoutSync.addView(tvSync);
        interiorLlay.addView(layoutSync);


        // No click listener is attached here; callers add the publish action through this public
        // field.
        btnPublish = new TextView(context);
        LinearLayout.LayoutParams btnPublishParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        btnPublishParams.setMargins(TrackingCodes.dimensionValues.get(20), TrackingCodes.dimensionValues.get(20), TrackingCodes.dimensionValues.get(20), TrackingCodes.dimensionValues.get(20));
        btnPublish.setLayoutParams(btnPublishParams);
        btnPublish.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnPublish.setTextSize(15);
        btnPublish.setText("发布");
        btnPublish.setPadding(0, TrackingCodes.dimensionValues.get(12), 0, TrackingCodes.dimensionValues.get(12));
        btnPublish.setBackgroundResource(R.drawable.bg_habit_plan_join);
        btnPublish.setGravity(Gravity.CENTER);
        interiorLlay.addView(btnPublish);


        closeIv = new ImageView(context);
        closeIv.setImageResource(R.mipmap.dialog_close_icon);
        LayoutParams closeIvParams = new LayoutParams(TrackingCodes.dimensionValues.get(40),
                TrackingCodes.dimensionValues.get(40));
        // Only this margin converts a dp value with ScreenUtils2.dp2px instead of using the
        // dimensionValues table.
        closeIvParams.topMargin = ScreenUtils2.dp2px(context, 15);
        // Relies on the id given to interiorLlay earlier. Both views are children of parentLlay,
        // which the BELOW rule needs.
        closeIvParams.addRule(RelativeLayout.BELOW, interiorLlay.getId());
        closeIvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        closeIv.setLayoutParams(closeIvParams);
        // Padding insets the icon inside its fixed square box.
        closeIv.setPadding(TrackingCodes.dimensionValues.get(5), TrackingCodes.dimensionValues.get(5), TrackingCodes.dimensionValues.get(5), TrackingCodes.dimensionValues.get(5));
        parentLlay.addView(closeIv);
    }


    /**
     * Returns the choice left by the last accepted click on layoutSync, or false for a freshly
     * built view.
     */
    public boolean isSyncCircle() {
        return isSyncCircle;
    }

}
