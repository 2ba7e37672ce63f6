/*
 * Builds one row of the invited-friends list entirely in code and wires a copy button that puts
 * text on the system clipboard. Sibling views are placed by RelativeLayout rules that point at
 * each other's resource ids, so the ids set here and the rules that name them must stay in step.
 * The copy button's listener reads the tag of the phone text view, which whoever fills the row
 * must set before a tap. copyContent then writes that text to the clipboard and shows a toast.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * One row of the invited-friends list. A white RelativeLayout holds the avatar, nickname, badge,
 * phone, copy button and right-hand texts. A thin divider follows in this outer vertical
 * LinearLayout. Sizes are read from TrackingCodes.dpInPixels by numeric key.
 */
public class InvitedFriendItemView extends LinearLayout {
    public InvitedFriendItemView(Context context) {
        super(context);
        // Full width and content height, so the row's height comes from the fixed-height inner
        // RelativeLayout plus the divider added at the end.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        RelativeLayout mMyRelativeLayout = new RelativeLayout(context);
        // The inner layout has a fixed height; the children pinned below to its top, centre and
        // bottom split that height into three text bands.
        mMyRelativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(90)));
        mMyRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        addView(mMyRelativeLayout);
        // The id lets callers find the avatar with findViewById and lets the nickname and phone
        // views sit to its right.
        ImageView mCircleImageView = new CircleImageView(context);
        mCircleImageView.setId(R.id.iv_mine_invited_friend_item_head);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
               TrackingCodes.dpInPixels.get(42),TrackingCodes.dpInPixels.get(42));
       params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Only left and right margins are set; CENTER_VERTICAL alone places the avatar vertically
        // within the fixed row height.
        params.setMargins(TrackingCodes.dpInPixels.get(18),0,TrackingCodes.dpInPixels.get(16),0);
        mCircleImageView.setLayoutParams(params);
        mMyRelativeLayout.addView(mCircleImageView);

        // The badge is hidden by default and takes no space while GONE. RelativeLayout resolves
        // RIGHT_OF by sibling id at layout time, so pointing at the nickname id before that view
        // is added works.
        TextView mInteretRizhiBg = new TextView(context);
        mInteretRizhiBg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams mInteretRizhiLP = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,TrackingCodes.dpInPixels.get(18));
        // The 12-key top margin matches the nickname's top margin, so the badge lines up with the
        // nickname.
        mInteretRizhiLP.setMargins(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(12),0,0);
        mInteretRizhiLP.addRule(RelativeLayout.RIGHT_OF, R.id.tv_mine_invited_friend_item_nick);
        mInteretRizhiBg.setPadding(TrackingCodes.dpInPixels.get(5),0, TrackingCodes.dpInPixels.get(5),0);
        mInteretRizhiBg.setId(R.id.tv_mine_invited_friend_item_vip);
        mInteretRizhiBg.setLayoutParams(mInteretRizhiLP);
        mInteretRizhiBg.setTextSize(11);
        mInteretRizhiBg.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        mInteretRizhiBg.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        mInteretRizhiBg.setGravity(Gravity.CENTER);
        mMyRelativeLayout.addView(mInteretRizhiBg);


        // The nickname id is the anchor that both the badge and the hidden note text use to sit to
        // its right.
        TextView mNickTV = new TextView(context);
        mNickTV.setId(R.id.tv_mine_invited_friend_item_nick);
        RelativeLayout.LayoutParams mNickTVlp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        mNickTVlp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_mine_invited_friend_item_head);
        mNickTVlp.setMargins(0,TrackingCodes.dpInPixels.get(12),0,0);
        mNickTV.setLayoutParams(mNickTVlp);
        mNickTV.setTextColor(ContextCompat.getColor(context, R.color.black));
        mNickTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mNickTV.setTextSize(14);
        mMyRelativeLayout.addView(mNickTV);

        // Hidden text with no id. It sits right of the nickname with its bottom aligned to the
        // nickname's bottom, and its top padding pushes the text down inside that box.
        TextView mJobTV = new TextView(context);
        RelativeLayout.LayoutParams mJobTVlp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        mJobTVlp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_mine_invited_friend_item_nick);
        mJobTVlp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_mine_invited_friend_item_nick);
        mJobTV.setLayoutParams(mJobTVlp);
        mJobTV.setTextColor(ContextCompat.getColor(context, R.color.color_bf8c73));
        mJobTV.setTextSize(12);
        mJobTV.setVisibility(View.GONE);
        mJobTV.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),0);
        mJobTV.setText(context.getString(R.string.invite_friends_note));
        mMyRelativeLayout.addView(mJobTV);

        // Despite the variable name, this is the phone view. Its id is the anchor for the copy
        // button, and its tag holds the text the copy button copies.
        TextView mTagTV = new TextView(context);
        mTagTV.setId(R.id.tv_mine_invited_friend_item_phone);
        RelativeLayout.LayoutParams mTagTVlp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTagTVlp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_mine_invited_friend_item_head);
        // Pinned to the bottom with a 12-key bottom margin, mirroring the nickname's 12-key top
        // margin.
        mTagTVlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mTagTVlp.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(12));
        mTagTV.setLayoutParams(mTagTVlp);
        mTagTV.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        mTagTV.setTextSize(12);
        mMyRelativeLayout.addView(mTagTV);

        // Copy button with red text and a copy icon on its left, placed right of the phone text on
        // the same bottom line.
        TextView copy_code_manage_info_code_tv = new TextView(context);
        copy_code_manage_info_code_tv.setId(R.id.copy_code_manage_info_code_tv);
        copy_code_manage_info_code_tv.setTextColor(context.getResources().getColor(R.color.color_f93929));
        RelativeLayout.LayoutParams code_manageLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        code_manageLp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_mine_invited_friend_item_phone);
        code_manageLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        code_manageLp.setMargins(TrackingCodes.dpInPixels.get(5), 0, 0, TrackingCodes.dpInPixels.get(12));
        copy_code_manage_info_code_tv.setTextSize(14);
        copy_code_manage_info_code_tv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        copy_code_manage_info_code_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copybtnbg, 0, 0, 0);
        copy_code_manage_info_code_tv.setLayoutParams(code_manageLp);
        mMyRelativeLayout.addView(copy_code_manage_info_code_tv);
        // copies the value kept in the phone view's tag
        copy_code_manage_info_code_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to the GrowingIO auto-tracking SDK before the row's own
                // handling runs.
                ViewClickInjector.viewOnClick(this, view);
                // The tag must already be set, because toString is called on it. A tag whose text
                // is empty or only spaces makes the tap do nothing; otherwise the trimmed text is
                // copied.
                if (TextUtils.isEmpty(mTagTV.getTag().toString().trim())) {
                    return;
                }
                copyContent(context,mTagTV.getTag().toString().trim());
            }
        });
        // Right-aligned top line with an icon. Despite the variable name, its id is the note id,
        // and it starts with the same note string as the hidden text above.
        TextView mTimeTV = new TextView(context);
        RelativeLayout.LayoutParams mTimeTVlp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTimeTV.setId(R.id.tv_mine_invited_friend_item_note);
        mTimeTVlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mTimeTVlp.setMargins(0, TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(15), 0);
        mTimeTV.setLayoutParams(mTimeTVlp);
        mTimeTV.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        mTimeTV.setTextSize(14);
          mTimeTV.setText(context.getString(R.string.invite_friends_note));
          mTimeTV.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_friend_item_note,0,0,0);
        mTimeTV.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        mMyRelativeLayout.addView(mTimeTV);
        // Right-aligned bottom line in red; no text is set here, so it stays empty until a caller
        // fills it.
        TextView evaluationTV = new TextView(context);
        evaluationTV.setId(R.id.evalua_code_manage_info_time_tv);
        evaluationTV.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        RelativeLayout.LayoutParams evaluationTVlp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        evaluationTVlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        evaluationTVlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        evaluationTVlp.setMargins(0, 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(12));
        evaluationTV.setTextSize(11);
        evaluationTV.setLayoutParams(evaluationTVlp);
        mMyRelativeLayout.addView(evaluationTV);

        // Despite the name, this view carries the time id. CENTER_VERTICAL to the right of the
        // avatar puts it in the middle band, between nickname and phone.
        TextView mNoteTV = new TextView(context);
        mNoteTV.setId(R.id.tv_mine_invited_friend_item_time);
        RelativeLayout.LayoutParams mNoteTVlp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mNoteTVlp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_mine_invited_friend_item_head);
        mNoteTVlp.addRule(RelativeLayout.CENTER_VERTICAL);
        mNoteTV.setLayoutParams(mNoteTVlp);
        mNoteTV.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        mNoteTV.setTextSize(12);
        mMyRelativeLayout.addView(mNoteTV);
        // The divider sits in the outer vertical layout below the row, so it falls outside the
        // white background.
        View mHLineView = new View(context);
        mHLineView.setId(R.id.view_study_list_line);
        // The height is 1dp converted through ScreenUtils2 rather than looked up in the pixel map.
        mHLineView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 1.0F)));
        mHLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(mHLineView);

    }

    /**
     * Copies content to the clipboard through the given Context's clipboard service; the parameter
     * named view is that Context.
     */
    private void copyContent(Context view, String content) {
        ClipboardManager mClipboardManager = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = null;
        try {
            // The clip label is null; only the plain text goes into the clip.
            mClipData = ClipData.newPlainText(null, content);
            mClipboardManager.setPrimaryClip(mClipData);
            // Reached only when setPrimaryClip returns without throwing, so the "复制成功" (copied)
            // toast appears only after a successful copy.
            ToastHelper.showTipToast("复制成功");
        } catch (Exception e) {
            // Any exception from the clip or the clipboard is printed and swallowed, and the user
            // sees no toast.
            e.printStackTrace();
        }
    }

}
