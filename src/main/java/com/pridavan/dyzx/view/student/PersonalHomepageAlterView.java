/*
 * Builds a rounded card panel entirely in code: a title row with a close icon pinned to the right,
 * a gray box holding a fixed-height multi-line input and a counter, and a confirm button at the
 * bottom. The input, counter, button and close icon are public fields. The constructor only lays
 * out and styles them and attaches no listeners or text watchers, so clicks, text handling and
 * counter updates belong to the code that creates the panel. Spacing values are read from
 * TrackingCodes.dpInPixels by index, while the input height goes through ScreenUtils2.dp2px.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class PersonalHomepageAlterView extends LinearLayout {

    public EditText editText;
    public TextView textView;
    public ImageView closeImage;

    public TextView countText;
    public PersonalHomepageAlterView(Context context) {
        super(context);

        setOrientation(VERTICAL);

        LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        // The sides and bottom use index 15 of TrackingCodes.dpInPixels and the top uses
        // index 10, so the title row sits nearer the top edge than the button sits to the bottom.
        setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15));

        // A RelativeLayout holds the title row so that closeImage can be pinned to the right edge
        // with ALIGN_PARENT_RIGHT while the title text stays at the left.
        RelativeLayout relativeLayout=new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams1=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(layoutParams1);
        addView(relativeLayout);

        TextView textView2=new TextView(context);
        LinearLayout.LayoutParams layoutParams2=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textView2.setLayoutParams(layoutParams2);
        textView2.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView2.setTextSize(14);
        textView2.setText(context.getString(R.string.the_editor));
        relativeLayout.addView(textView2);

        closeImage=new ImageView(context);
        RelativeLayout.LayoutParams layoutParams3=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeImage.setLayoutParams(layoutParams3);
        closeImage.setImageResource(R.mipmap.video_detail_close);
        // Left, right and bottom padding enlarge the icon's touch area, while zero top padding
        // keeps the icon level with the top of the title text.
        closeImage.setPadding(TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5));
        relativeLayout.addView(closeImage);


        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutParams4=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Equal top and bottom margins separate the gray box from the title row above it and from
        // the confirm button below it.
        layoutParams4.setMargins(0,TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15));
        linearLayout.setLayoutParams(layoutParams4);
        linearLayout.setBackgroundResource(R.drawable.shape_round_box_gray_5);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10));
        addView(linearLayout);

        editText=new EditText(context);
        // The height is fixed at 250 dp converted to pixels, so the box keeps its size however
        // much is typed. Gravity.START with no vertical part places the text at the top-left
        // rather than in the EditText's default vertically centered position.
        LinearLayout.LayoutParams layoutParams5=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,250));
        editText.setLayoutParams(layoutParams5);
        // A null background removes the EditText's default underline, so the gray box drawable is
        // the only frame around the text.
        editText.setBackground(null);
        editText.setGravity(Gravity.START);
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_666666));
        editText.setHint(context.getString(R.string.study_answer_want_to_say));
        editText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        editText.setTextSize(15);
        linearLayout.addView(editText);

        countText=new TextView(context);
        LinearLayout.LayoutParams layoutParams7=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(layoutParams7);
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // This starts as the literal 0/30, and nothing in this class changes it. Whoever handles
        // editText must keep it in step with the text length.
        countText.setText("0/30");
        countText.setGravity(Gravity.RIGHT);
        countText.setTextSize(14);
        linearLayout.addView(countText);

        textView=new TextView(context);
        LinearLayout.LayoutParams layoutParams6=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams6.topMargin=TrackingCodes.dpInPixels.get(15);
        layoutParams6.bottomMargin=TrackingCodes.dpInPixels.get(15);
        textView.setLayoutParams(layoutParams6);
        textView.setText(context.getString(R.string.sure));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        // The button's height comes from this vertical padding around the text rather than from a
        // fixed size, so it grows with the text size.
        textView.setPadding(0, TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(12));
        textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        addView(textView);
    }
}
