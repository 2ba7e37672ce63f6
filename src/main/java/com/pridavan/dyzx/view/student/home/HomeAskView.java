/*
 * Builds a vertical "ask" section: a 10dp grey spacer, a HomeHeadView title row, and a
 * RecyclerView with a divider between items. Each addLayout call then appends one question row
 * below the list. A row has an icon with the title, a 70dp frame for avatar images, and a message
 * count pushed to the right edge. The header and list are public so the caller can set the list's
 * adapter, which this class never does.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.HomeBean;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.cart.DividerItemDecoration;

import java.util.List;

import www.yishanxiang.R;

public class HomeAskView extends LinearLayout {
    private Context context;
    public HomeHeadView homeHeadView;
    public RecyclerView recyclerView;

    public HomeAskView(Context context) {
        super(context);
        this.context=context;
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0,0,0,0);
        // Must run after context is stored, because every child view in init is built from
        // this.context.
        init();
    }


    public HomeAskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    private void init(){
        // The 10dp strip in color_f5f5f5 separates this section from whatever sits above it.
        View space = new View(context);
        space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                ,ScreenUtils2.dp2px(context,10)));
        space.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));
        addView(space);
        homeHeadView=new HomeHeadView(context);
        addView(homeHeadView);
        // Passing 0 as the count makes HomeHeadView leave out its count and reminder views, which
        // it adds only when the count is above 0. The third string becomes the header's right-hand
        // label.
        homeHeadView.init(context.getString(R.string.home_dajia),0,context.getResources().getString(R.string.home_qu_ti_wen));


        recyclerView=new RecyclerView(context);
        // The divider added next takes its size from TrackingCodes.dpInPixels at index
        // 10. Its colour 0xfff5f5f5 is opaque because the alpha byte is ff.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                0, TrackingCodes.dpInPixels.get(10),
                0xfff5f5f5));
        // WRAP_CONTENT height lets the list size itself to its items inside the column instead of
        // taking all the height.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        addView(recyclerView);

    }
    /**
     * Each call builds a new row and appends it to this view after the RecyclerView. Rows pile up
     * and none are removed here, so calling twice with the same bean shows it twice.
     */
    public void addLayout(HomeBean.HomeDataBean.AskBean askBean){
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                ,LinearLayout.LayoutParams.WRAP_CONTENT));
        // Row padding is 15dp on the left, 20dp on the right and 16dp at the bottom, with none on
        // top.
        linearLayout.setPadding(ScreenUtils2.dp2px(context,15),0,ScreenUtils2.dp2px(context,20)
                ,ScreenUtils2.dp2px(context,16));
        LinearLayout askLa = new LinearLayout(context);
        askLa.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT));
        askLa.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                ,LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.mipmap.home_wenda_icon);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                ,LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(14);
        textView.setTextColor(context.getResources().getColor(R.color.black_text));
        textView.setPadding(ScreenUtils2.dp2px(context,2),0,0,0);
        // Long titles are cut to two lines, ending in an ellipsis.
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(askBean.getTitle());
        askLa.addView(imageView);
        askLa.addView(textView);
        linearLayout.addView(askLa);
        LinearLayout inforLa = new LinearLayout(context);
        inforLa.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                ,LinearLayout.LayoutParams.WRAP_CONTENT));
        // The info line is indented 20dp so it sits past the icon, and is pushed 8dp below the
        // title.
        inforLa.setPadding(ScreenUtils2.dp2px(context,20),ScreenUtils2.dp2px(context,8),
                0,0);
        inforLa.setOrientation(LinearLayout.HORIZONTAL);
        inforLa.setGravity(Gravity.CENTER);
        FrameLayout frameLayout = new FrameLayout(context);
        // Sets aside a fixed 70dp width for the avatar images that addHeadView receives.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils2.dp2px(context,70),LinearLayout.LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT));
        addHeadView(frameLayout, askBean.getHeadImgs());
        TextView textView1 = new TextView(context);
        textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                ,LinearLayout.LayoutParams.WRAP_CONTENT));
        textView1.setTextSize(11);
        textView1.setTextColor(context.getResources().getColor(R.color.color_d8d9df));
        textView1.setPadding(0,0,0,0);
        textView1.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.home_wenda_msg)
                ,null,null,null);
        textView1.setCompoundDrawablePadding(ScreenUtils2.dp2px(context,5f));
        // Adding an empty string turns the count into text. If getMsgNum returns an int, a bare
        // int would make setText look it up as a string resource id.
        textView1.setText(askBean.getMsgNum() + "");

        View view = new View(context);
        // A zero-width view with weight 1 takes up all spare width, which pushes the count text to
        // the right end of the row.
        view.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1));
        inforLa.addView(frameLayout);
        inforLa.addView(view);
        inforLa.addView(textView1);
        linearLayout.addView(inforLa);
        addView(linearLayout);
    }

    public void addHeadView(ViewGroup viewGroup, List<String> headImgs) {
    }
}
