/*
 * Builds a vertical stack of reminder rows, each a left-aligned icon followed by a one-line
 * message that ends in an ellipsis when it is too long. The constructor sets the container to
 * match its parent's width and gives it a bottom margin. Both init and addItem append one row.
 * addItem also returns the new row so callers can adjust it further.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.utils.DensityUtil;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class HomeRemindItemView extends LinearLayout {
    private Context context;

    /**
     * Layout params are set here rather than by the parent, so whatever container adds this view
     * keeps full width and the bottom margin from DimenList.dimens entry 10 unless it replaces
     * them.
     */
    public HomeRemindItemView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin= DimenList.dimens.get(10);
        setLayoutParams(layoutParams);
    }

    /**
     * Same as addItem but drops the returned row; calling it twice gives two rows, not a
     * replacement.
     */
    public void init(String msg){
        addItem(msg);
    }
    /**
     * Each call appends a new row below earlier ones; a long msg is cut to one line ending in an
     * ellipsis.
     */
    public ViewGroup addItem(String msg){
        Broccoli broccoli=new Broccoli();
        LinearLayout line=new LinearLayout(context);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        line.setPadding(0,DensityUtil.dp2px(context,10),0,0);
        ImageView img=new ImageView(context);
        img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        img.setImageResource(R.mipmap.home_remind_icon);
        // Keeps the icon at least DimenList.dimens entry 14 in each direction even if the drawable
        // is smaller.
        img.setMinimumWidth(DimenList.dimens.get(14));
        img.setMinimumHeight(DimenList.dimens.get(14));
        TextView textView=new TextView(context);
        // Zero width with weight 1 gives the text all width left after the icon and its margin,
        // which is what lets the end ellipsis apply instead of the row growing past its parent.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin=DimenList.dimens.get(12);
        params.weight=1;
        textView.setLayoutParams(params);
        textView.setTextSize(15f);
        textView.setTextColor(context.getResources().getColor(R.color.black_text));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(msg);
        line.addView(img);
        line.addView(textView);
        broccoli.addPlaceholders(img,textView);
        addView(line);
        return line;
    }
}
