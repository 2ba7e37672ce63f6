/*
 * Creates a black, full-screen RelativeLayout for a video detail screen. A RecyclerView fills it,
 * a back icon is layered over its top-left corner, and a centered GIF ImageView starts hidden.
 * Callers use the public fields to set the adapter, handle back taps and show gifImage.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class CircleVideoDetailView extends RelativeLayout {

    public RecyclerView recyclerView;
    public ImageView backImage;
    public ImageView gifImage ;

    public CircleVideoDetailView(Context context) {
        super(context);

        setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // Added first, so backImage and gifImage, which are added later, draw above the list.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(recyclerView);

        backImage = new ImageView(context);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        // With no RelativeLayout rules it sits at the top-left, and its padding enlarges the
        // tappable area around the icon.
        backImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(backImage);

        gifImage = new ImageView(context);
        RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gifParams.addRule(CENTER_IN_PARENT);
        gifImage.setLayoutParams(gifParams);
        // Stays GONE until a caller shows it; CENTER_IN_PARENT keeps it in the middle of the
        // screen over the list.
        gifImage.setVisibility(GONE);
        addView(gifImage);
    }
}
