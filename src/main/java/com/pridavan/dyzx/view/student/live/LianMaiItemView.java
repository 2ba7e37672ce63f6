/*
 * Builds one participant cell in code, as a centred vertical column. Its first part is a
 * RelativeLayout holding a round head image inside a coloured frame, with a small badge placed by
 * top margin so it overlaps the frame's lower edge. A name text follows underneath. The head
 * starts with a placeholder resource, the badge shows an icon but no text, and the name is left
 * empty. Most of the views added to the cell carry ids, so code holding the cell can look them up
 * with findViewById.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class LianMaiItemView extends LinearLayout {

    /**
     * Private, so outside code reaches the head image only through its id.
     */
    private CircleImageView headImage;
    private TextView voiceImage;
    private Context context;

    public LianMaiItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LinearLayout.LayoutParams thisLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // A left margin of entry 28 separates this cell from whatever precedes it in its parent.
        thisLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(28);
        setLayoutParams(thisLayoutParams);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        TextView timeText = new TextView(context);
        timeText.setId(R.id.live_lianmai_time);
        LinearLayout.LayoutParams timeTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        timeTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(1);
        timeText.setLayoutParams(timeTextLayoutParams);
        timeText.setTextColor(getResources().getColor(R.color.color_999999));
        timeText.setTextSize(11);
        timeText.setText(R.string.live_lianmai_time);

        TextView nameText = new TextView(context);
        nameText.setId(R.id.live_lianmai_name);
        LinearLayout.LayoutParams nameTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gap of entry 8 between the head block and the name.
        nameTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        nameText.setLayoutParams(nameTextLayoutParams);
        nameText.setTextColor(getResources().getColor(R.color.color_333333));
        nameText.setTextSize(14);

        RelativeLayout contentLayout = new RelativeLayout(context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout lianVocieLayout = new RelativeLayout(context);
        lianVocieLayout.setId(R.id.relative_live_lianmai_vocie);
        lianVocieLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        // The frame wraps the head plus its margin of entry 2 on every side, so this background
        // shows as a ring around the round image.
        lianVocieLayout.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);

        headImage = new CircleImageView(context);
        headImage.setId(R.id.image_live_lianmai_head);
        LinearLayout.LayoutParams headImageLayoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(48), TrackingCodes.dpInPixels.get(48));
        headImageLayoutParams.setMargins(TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2));

        headImage.setLayoutParams(headImageLayoutParams);

        headImage.setImageResource(R.mipmap.people);

        lianVocieLayout.addView(headImage);
        contentLayout.addView(lianVocieLayout);

        LinearLayout vociceLayout = new LinearLayout(context);
        vociceLayout.setId(R.id.lin_live_lianmai_vocie);
        RelativeLayout.LayoutParams vociceLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , TrackingCodes.dpInPixels.get(18));
        vociceLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Sharing the RelativeLayout with the frame, the badge is entry 18 tall and starts entry
        // 42 down, so it covers the frame's lower edge and hangs below it. CENTER_HORIZONTAL
        // centres it on the content box, which is as wide as the frame unless the badge is wider.
        vociceLayoutParams.topMargin = TrackingCodes.dpInPixels.get(42);
        vociceLayout.setLayoutParams(vociceLayoutParams);
        vociceLayout.setGravity(Gravity.CENTER);

        voiceImage = new TextView(context);
        voiceImage.setId(R.id.image_live_lianmai_vocie);
        // MATCH_PARENT fills the badge's fixed height, and the horizontal padding of entry 5
        // leaves space on each side of the icon and any text.
        voiceImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Starts with the open-state icon on the left of any text; nothing in this class swaps it.
        voiceImage.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_lianmai_open, 0, 0, 0);
        voiceImage.setPadding(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0);
        voiceImage.setTextSize(10);
        voiceImage.setGravity(Gravity.CENTER);

        vociceLayout.addView(voiceImage);
        contentLayout.addView(vociceLayout);


        // Only contentLayout and nameText are added here, so the column shows the framed head with
        // its badge and then the name.
        addView(contentLayout);

        addView(nameText);

    }
}
