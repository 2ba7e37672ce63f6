/*
 * Builds one list card in code. A fixed-size cover image sits on the left with an optional overlay
 * label, a vertical text column sits to its right (title, introduction, initiator, address), and a
 * join button is pinned to the bottom-right corner. Both constructors call init(), which creates
 * every child from the stored context and exposes them as public fields for a caller to fill. The
 * text column is placed RIGHT_OF the cover container through that container's id, so the id is
 * assigned before the column's rule refers to it.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class StudyReadItemView extends RelativeLayout {
    private Context context;

    public TextView title;

    public TextView peopleText;
    public TextView addressText;
    public TextView initiatorText;
    public TextView joinText;
    public TextView introduceText;
    public ImageView leftImage;
    public LinearLayout middleLayout;
    public StudyReadItemView (Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The parent class is built with context, but init() reads the stored field, so every child is
     * created with viewContext instead.
     */
    public StudyReadItemView (Context context, AttributeSet attrs, Context viewContext) {
        super(context, attrs);
        this.context = viewContext;
        init();
    }


    private void init(){
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This padding frames the card, and the bottom-right join button sits inside it.
        setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(10));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The id is required because middleLayout is placed RIGHT_OF this container.
        relativeLayout.setId(R.id.rl_study_read);
        relativeLayout.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(87), TrackingCodes.dpInPixels.get(115)));
        leftImage = new ImageView(context);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftImage.setId(R.id.image_study_left_cover);
        LayoutParams leftImageLP = new LayoutParams(TrackingCodes.dpInPixels.get(87), TrackingCodes.dpInPixels.get(115));
        leftImage.setLayoutParams(leftImageLP);

        peopleText = new TextView(context);
        // The people-count label is hidden by default. When it is shown, it overlays the bottom of
        // the cover, because it is added after the image in the same RelativeLayout and is aligned
        // to that layout's bottom.
        peopleText.setVisibility(GONE);
        peopleText.setId(R.id.tv_study_read_join_people);
        LayoutParams peopleTextLP = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(20));
        peopleTextLP.rightMargin = TrackingCodes.dpInPixels.get(5);
        peopleTextLP.leftMargin = TrackingCodes.dpInPixels.get(5);
        peopleTextLP.bottomMargin = TrackingCodes.dpInPixels.get(5);
        peopleTextLP.addRule(ALIGN_PARENT_BOTTOM);
        peopleText.setLayoutParams(peopleTextLP);
        peopleText.setGravity(Gravity.CENTER);
        peopleText.setTextSize(8);
        peopleText.setTextColor(context.getResources().getColor(R.color.white));
        peopleText.setBackgroundResource(R.drawable.shape_round_black_2);
        peopleText.setText(context.getResources().getString(R.string.study_read_join_people));

        relativeLayout.addView(leftImage);
        relativeLayout.addView(peopleText);
        middleLayout = new LinearLayout(context);
        LayoutParams mengLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The column is MATCH_PARENT wide to the right of the cover, so it reaches the card's
        // right edge and shares space with the join button.
        mengLp.addRule(RelativeLayout.RIGHT_OF, R.id.rl_study_read);
        middleLayout.setLayoutParams(mengLp);
        middleLayout.setOrientation(LinearLayout.VERTICAL);
        middleLayout.setPadding(TrackingCodes.dpInPixels.get(12), 0, 0 ,0);

        title = new TextView(context);
        title.setId(R.id.tv_study_read_title);
        title.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title.setTextSize(15);

        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // The title is cut to a single line ending in an ellipsis.
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText("晨光书友会");

        introduceText = new TextView(context);
        introduceText.setId(R.id.tv_study_read_introduce);
        // A height of 0 with weight 1 means the introduction's height comes from the column's
        // weight distribution rather than a fixed size; it shows at most two lines.
        LinearLayout.LayoutParams introduceTextLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        introduceTextLp.topMargin = TrackingCodes.dpInPixels.get(10);
        introduceTextLp.weight = 1;
        introduceText.setLayoutParams(introduceTextLp);
        introduceText.setTextSize(13);
        introduceText.setTextColor(context.getResources().getColor(R.color.black_text));
        introduceText.setMaxLines(2);
        introduceText.setEllipsize(TextUtils.TruncateAt.END);
        introduceText.setText("心若在，爱就在");


        initiatorText = new TextView(context);
        initiatorText.setId(R.id.tv_study_read_initiator);
        LinearLayout.LayoutParams initiatorTextLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        initiatorTextLp.topMargin = TrackingCodes.dpInPixels.get(15);
        initiatorText.setLayoutParams(initiatorTextLp);
        initiatorText.setTextSize(13);
        initiatorText.setMaxLines(1);
        initiatorText.setEllipsize(TextUtils.TruncateAt.END);
        initiatorText.setTextColor(context.getResources().getColor(R.color.color_adadad));
        initiatorText.setText(context.getResources().getString(R.string.study_read_initiator));

        initiatorText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        // The initiator icon is drawn to the left of the text, with a small gap between them.
        initiatorText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.love_read_initiate),null,null,null);

        addressText = new TextView(context);
        addressText.setId(R.id.tv_study_read_address);
        LinearLayout.LayoutParams addressTextLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The right margin keeps the address text clear of the 74-wide join button, which shares
        // the card's bottom edge.
        addressTextLp.rightMargin = TrackingCodes.dpInPixels.get(80);
        addressTextLp.topMargin = TrackingCodes.dpInPixels.get(15);
        addressTextLp.bottomMargin = TrackingCodes.dpInPixels.get(8);
        addressText.setLayoutParams(addressTextLp);
        addressText.setTextSize(12);
        addressText.setMaxLines(1);
        addressText.setEllipsize(TextUtils.TruncateAt.END);
        addressText.setTextColor(context.getResources().getColor(R.color.color_adadad));
        addressText.setGravity(Gravity.CENTER_VERTICAL);
        addressText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.love_read_addres),null,null,null);
        addressText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));

        middleLayout.addView(title);
        middleLayout.addView(introduceText);
        middleLayout.addView(initiatorText);
        middleLayout.addView(addressText);

        joinText = new TextView(context);
        joinText.setId(R.id.tv_study_read_joins);
        LayoutParams joinTextLp = new LayoutParams(TrackingCodes.dpInPixels.get(74), TrackingCodes.dpInPixels.get(30));
        // The join button is pinned to the card's bottom-right corner, and its size is fixed
        // rather than wrapping its text.
        joinTextLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        joinTextLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        joinTextLp.leftMargin = TrackingCodes.dpInPixels.get(10);

        joinText.setLayoutParams(joinTextLp);
        joinText.setTextSize(12);
        joinText.setTextColor(context.getResources().getColor(R.color.white));
        joinText.setGravity(Gravity.CENTER);
        joinText.setText(R.string.study_read_join);

        // Add order sets drawing order: the cover first, then the text column, then the join
        // button on top wherever they overlap.
        addView(relativeLayout);
        addView(middleLayout);
        addView(joinText);
    }
}
