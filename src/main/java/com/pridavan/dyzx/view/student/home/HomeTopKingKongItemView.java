/*
 * Holds both tile styles, HomeTopItemView and HomeTopItemView2, stacked at the same top-left
 * position in a RelativeLayout. The first is visible and the second starts GONE. A caller picks
 * the style by changing the visibility of the public itemView and itemView2 fields, then fills
 * that variant's image and label.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

public class HomeTopKingKongItemView extends RelativeLayout {
   private static final Logger log = LoggerFactory.getLogger(HomeTopKingKongItemView.class);
    public HomeTopItemView itemView;
    public HomeTopItemView2 itemView2;

    private Context context;

    public HomeTopKingKongItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {

        // One params object is shared by both children. Both get full width and wrap-content
        // height with no rules, so they would overlap if both were visible. Editing this object
        // through one child also changes the other.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemView = new HomeTopItemView(context);
        // The ids let callers find each variant by lookup as well as through the fields.
        itemView.setId(R.id.home_top_kk_right_view);
        itemView.setLayoutParams(relativeLayoutParams);
        addView(itemView);

        itemView2 = new HomeTopItemView2(context);
        itemView2.setId(R.id.home_top_kk_other_view);
        itemView2.setLayoutParams(relativeLayoutParams);
        addView(itemView2);

        // GONE rather than INVISIBLE, so the hidden variant takes no space and the container wraps
        // only the visible tile.
        itemView2.setVisibility(GONE);
    }

    /**
     * attrs reaches only the superclass. init reads no attributes.
     */
    public HomeTopKingKongItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public HomeTopKingKongItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
}
