/*
 * Builds, in code, one list row for a friend who is no longer bound. A vertical root holds a
 * fixed-height white row with a thin divider under it. Inside the row, a round avatar sits on the
 * left, and the nickname, unbind time, phone and copy views are placed relative to it by resource
 * id. Apart from the hidden status label, the views get ids but no content, so their text, images
 * and the phone view's tag must be filled in from outside this class. Tapping the copy view puts
 * that tag on the system clipboard.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class UnboundFriendItemView extends LinearLayout {


    public UnboundFriendItemView(Context context) {
        super(context);
        // Full width with wrapping height, and vertical so that the divider added last stacks
        // directly under the row.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        RelativeLayout linearLayout = new RelativeLayout(context);
        // The row has a fixed height from dpInPixels.get(90). The nickname hangs from the
        // top and the phone and copy views sit on the bottom, so the gap between them depends on
        // this height.
        linearLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(90)));
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        addView(linearLayout);


        ImageView headIv = new CircleImageView(context);
        headIv.setId(R.id.iv_mine_invited_friend_item_head);
        // The avatar is a 42 square centred vertically. Its right margin of 16 is the gap to the
        // text, because the nickname, time and phone views all place themselves RIGHT_OF this id.
        RelativeLayout.LayoutParams headIvParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(42), TrackingCodes.dpInPixels.get(42));
        headIvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        headIvParams.setMargins(TrackingCodes.dpInPixels.get(18), 0, TrackingCodes.dpInPixels.get(16), 0);
        headIv.setLayoutParams(headIvParams);
        linearLayout.addView(headIv);

        TextView nickTv = new TextView(context);
        nickTv.setId(R.id.tv_mine_invited_friend_item_nick);
        RelativeLayout.LayoutParams nickTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nickTvParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_mine_invited_friend_item_head);
        // Only a top margin of 12 is set, since the left spacing comes from the avatar's right
        // margin.
        nickTvParams.setMargins(0, TrackingCodes.dpInPixels.get(12), 0, 0);
        nickTv.setLayoutParams(nickTvParams);
        nickTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        nickTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nickTv.setTextSize(14);
        linearLayout.addView(nickTv);

        TextView statusTv = new TextView(context);
        // Starts GONE, so the status label shows only if code outside this constructor makes it
        // visible; its text is already filled in below.
        statusTv.setVisibility(View.GONE);
        statusTv.setId(R.id.tv_unbound_friend_item_status);
        RelativeLayout.LayoutParams statusTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusTvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // ALIGN_TOP keys on nickTv.getId(), which works only because setId already ran on the
        // nickname. Together with ALIGN_PARENT_RIGHT it puts the label at the far right on the
        // nickname's line.
        statusTvParams.addRule(RelativeLayout.ALIGN_TOP, nickTv.getId());
        statusTvParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(15),0);
        statusTv.setLayoutParams(statusTvParams);
        statusTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        statusTv.setTextSize(13);
        statusTv.setText(context.getString(R.string.invite_status_unbound));
        linearLayout.addView(statusTv);

        // 解绑时间
        TextView unboundTimeTv = new TextView(context);
        unboundTimeTv.setId(R.id.tv_unbound_friend_item_unbind_time);
        RelativeLayout.LayoutParams unboundTimeTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Below the nickname and right of the avatar, so it shares the nickname's left edge, 6
        // lower; no text is set here.
        unboundTimeTvParams.addRule(RelativeLayout.BELOW, R.id.tv_mine_invited_friend_item_nick);
        unboundTimeTvParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_mine_invited_friend_item_head);
        unboundTimeTvParams.setMargins(0, TrackingCodes.dpInPixels.get(6),0,0);
        unboundTimeTv.setLayoutParams(unboundTimeTvParams);
        unboundTimeTv.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        unboundTimeTv.setTextSize(12);
        linearLayout.addView(unboundTimeTv);

        TextView phoneTv = new TextView(context);
        phoneTv.setId(R.id.tv_mine_invited_friend_item_phone);
        RelativeLayout.LayoutParams phoneTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneTvParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_mine_invited_friend_item_head);
        // Anchored to the row's bottom with a 12 bottom margin and no text. The copy handler reads
        // this view's tag, not its displayed text.
        phoneTvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        phoneTvParams.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(12));
        phoneTv.setLayoutParams(phoneTvParams);
        phoneTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        phoneTv.setTextSize(12);

        linearLayout.addView(phoneTv);


        TextView copyTv = new TextView(context);
        copyTv.setId(R.id.copy_code_manage_info_code_tv);
        copyTv.setTextColor(context.getResources().getColor(R.color.color_f93929));
        RelativeLayout.LayoutParams copyParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Sits just right of the phone view with the same bottom anchor and 12 bottom margin, so
        // their bottoms line up with a 5 gap between them.
        copyParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_mine_invited_friend_item_phone);
        copyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        copyParams.setMargins(TrackingCodes.dpInPixels.get(5), 0, 0, TrackingCodes.dpInPixels.get(12));
        copyTv.setTextSize(14);
        copyTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The copy icon is a left compound drawable with 5 padding; the constructor gives this
        // view no text.
        copyTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copybtnbg, 0, 0, 0);
        copyTv.setLayoutParams(copyParams);
        linearLayout.addView(copyTv);

        copyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts empty so that a missing tag falls through to the emptiness check. A tag
                // is turned into a string and trimmed, so " 12345 " becomes "12345", while an
                // all-space tag ends up empty and the tap does nothing.
                String phone = "";

                if (phoneTv.getTag() != null) {
                    phone = phoneTv.getTag().toString().trim();
                }
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // Uses the constructor's context, which this listener captures.
                copyContent(context, phone);

            }
        });


        View lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        // The divider is added to the root, not the row, so it lies below the fixed-height row and
        // adds dp2px(context, 1.0F) to the item's total height.
        LayoutParams lineViewParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 1.0F));
        lineView.setLayoutParams(lineViewParams);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(lineView);

    }

    /**
     * Puts the text on the system clipboard as a plain-text clip with a null label, then shows a
     * success toast. Any exception thrown inside the try, including one from a null clipboard
     * manager, is printed and swallowed, and no toast appears.
     */
    private  void copyContent(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里。
        try {
            cmb.setPrimaryClip(ClipData.newPlainText(null, content));
            // Reached only if setPrimaryClip returned without throwing.
            ToastHelper.showTipToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
