/*
 * Builds, entirely in code, a white title bar that leaves room for the status bar: a full-width
 * background layer plus a 44 dp row holding a back icon, a middle area and a right icon. init
 * works out the status bar height and the row height first, because both the background height and
 * the row's top offset depend on them. It then calls seekLay, which stacks a hidden search box
 * over the title inside the middle area. Every widget is a public field, so listeners, visibility
 * and icons are set from outside after construction.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

/**
 * 白色标题栏
 * 带搜索功能
 * 背景view
 */
public class BaseTitleBarSeekView extends RelativeLayout {
    /**
     * Full-width white layer added first, so every later child draws over it; its height covers
     * the status bar as well as the title row.
     */
    public View bgView;
    public RelativeLayout titleLay;              //标题控件布局
    public ImageView backImage;                  //返回按钮
    public ImageView rightImage;                 //菜单按钮
    /**
     * Middle region bounded by the back icon and the right icon; it holds both titleText and
     * seekLayout, which overlap inside it.
     */
    public RelativeLayout titleTvLay;            //标题布局
    public TextView titleText;                   //标题

    //搜索
    public LinearLayout seekLayout;             //搜索布局
    public ImageView  searchImage;               //搜索按钮左
    public EditText searchEt;                    //编辑框
    public ImageView  clearImage;                //清楚按钮右
    /**
     * Trailing search button inside seekLayout, drawn with the shape_round_study_buy background
     * and white text.
     */
    public TextView searchText;


    /**
     * Kept from the constructor because init and seekLay build every child with it, so it must be
     * assigned before init runs.
     */
    private Context context;

    /**
     * Each constructor stores the context before calling init, since init reads the field on its
     * first line.
     */
    public BaseTitleBarSeekView(Context context) {
        super(context);
        this.context=context;
        init();
    }
    /**
     * Layout inflation uses this form; attrs go only to the superclass and are not read by init.
     */
    public BaseTitleBarSeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public BaseTitleBarSeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }

    private void init(){

        // Example: if the status bar height is 72 px and dp2px(context,44) gives 132 px,
        // titleBarHeight is 204 px, bgView is 204 px tall and titleLay starts 72 px down with a
        // height of 132 px.
        int stateHeight = ScreenUtils2.getStatusBarHeight(context);        //状态栏高度
        int layoutHeight = ScreenUtils2.dp2px(context,44);               //标题高度

        //统计整个标题高度
        int titleBarHeight=stateHeight +layoutHeight;

        bgView =new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        LayoutParams bgViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,titleBarHeight);
        bgView.setLayoutParams(bgViewLayoutParams);
        bgView.setAlpha(0f);
        addView(bgView);

        titleLay=new RelativeLayout(context);
        LinearLayout.LayoutParams titleLayParams   =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,layoutHeight);
        // A top margin equal to the status bar height puts the row directly below the status bar
        // area that bgView also covers.
        titleLayParams.topMargin=stateHeight;
        titleLay.setLayoutParams(titleLayParams);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleLay);

        backImage=new ImageView(context);
        LayoutParams backImageParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);

        backImage.setLayoutParams(backImageParams);
        // Horizontal padding widens the tap target without scaling the icon; MATCH_PARENT height
        // makes it as tall as the row.
        backImage.setPadding(dpInPixels.get(15),0,dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back_white);
        // titleTvLay's RIGHT_OF rule points at this id.
        backImage.setId(R.id.iv_base_back);
        titleLay.addView(backImage);

        titleTvLay=new RelativeLayout(context);
        LayoutParams titleTvLayout=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // iv_base_right belongs to rightImage, which is added later in init; RelativeLayout
        // resolves sibling ids when it measures, not when the rule is added, so this forward
        // reference works as long as rightImage keeps that id.
        titleTvLayout.addRule(RelativeLayout.LEFT_OF,R.id.iv_base_right);
        titleTvLayout.addRule(RelativeLayout.RIGHT_OF,R.id.iv_base_back);
        titleTvLay.setLayoutParams(titleTvLayout);
        titleTvLay.setGravity(Gravity.CENTER);
        titleLay.addView(titleTvLay);

        titleText=new TextView(context);
        LayoutParams titleTextParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleText.setLayoutParams(titleTextParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.white));
        titleText.setTextSize(16);
        // TextView runs its input filters on setText as well, so a long title is cut: a
        // 20-character title shows only its first 15 characters.
        titleText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15)});
        bgView.setAlpha(1f);
        titleTvLay.addView(titleText);

        // seekLayout is added after titleText, so inside the shared titleTvLay it draws on top of
        // the title.
        seekLay(titleTvLay);
        rightImage=new ImageView(context);

        LayoutParams rightImageParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // ALIGN_PARENT_END follows layout direction, so under RTL this
        // pins to the left edge.
        rightImageParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // Right margin plus horizontal padding keeps the icon off the edge and gives it a wider
        // hit area.
        rightImageParams.setMargins(0,0, dpInPixels.get(10),0);
        rightImage.setLayoutParams(rightImageParams);
        rightImage.setPadding(dpInPixels.get(10),0,dpInPixels.get(10),0);
        // Must match the id in titleTvLay's LEFT_OF rule; a different id would leave the middle
        // area unbounded on the right.
        rightImage.setId(R.id.iv_base_right);
        rightImage.setImageResource(R.mipmap.dd_detail_title_seek_icon);
        titleLay.addView(rightImage);
    }
    //搜索框
    private void seekLay(RelativeLayout titleTvLay){

        seekLayout=new LinearLayout(context);
        seekLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Fixed 32 dp height, centred in titleTvLay, so it covers the same area as the title.
        LayoutParams seekLayoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,32));
        seekLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        seekLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        seekLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_20);
        seekLayout.setLayoutParams(seekLayoutParams);
        seekLayout.setGravity(Gravity.CENTER_VERTICAL);
        // INVISIBLE rather than GONE keeps it measured and taking space, so showing it later does
        // not shift anything in titleTvLay.
        seekLayout.setVisibility(INVISIBLE);
        titleTvLay.addView(seekLayout);



        searchImage=new ImageView(context);
        LinearLayout.LayoutParams searchImageParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        searchImageParams.leftMargin=dpInPixels.get(8);
        searchImage.setLayoutParams(searchImageParams);
        searchImage.setImageResource(R.mipmap.search_grey_img);
        seekLayout.addView(searchImage);

        searchEt=new EditText(context);
        // Zero width with weight 1 gives the edit field all the width left after the icon, the
        // clear button and the search button.
        LinearLayout.LayoutParams searchEtParams=new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        searchEtParams.weight=1;
        searchEtParams.leftMargin=dpInPixels.get(10);
        searchEt.setTextSize(14f);
        searchEt.setLayoutParams(searchEtParams);
        // A null background removes the default EditText underline, so the rounded seekLayout
        // background shows through.
        searchEt.setBackground(null);
        searchEt.setSingleLine(true);
        // Together with single-line mode, the Enter key sends the search IME action instead of
        // inserting a newline.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint(R.string.search);
        searchEt.setPadding(0, dpInPixels.get(5),0, dpInPixels.get(5));
        seekLayout.addView(searchEt);

        clearImage=new ImageView(context);
        LinearLayout.LayoutParams clearImageParams=new LinearLayout.LayoutParams(dpInPixels.get(24),dpInPixels.get(24));
        clearImage.setLayoutParams(clearImageParams);
        clearImage.setImageResource(R.mipmap.search_clear);
        // The clear button starts GONE and takes no width; once it is shown, the weighted edit
        // field shrinks by its fixed-size slot.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(dpInPixels.get(4),dpInPixels.get(4),dpInPixels.get(4),dpInPixels.get(4));
        seekLayout.addView(clearImage);

        searchText=new TextView(context);
        LinearLayout.LayoutParams searchTextParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        searchTextParams.leftMargin=dpInPixels.get(8);
        searchTextParams.rightMargin=dpInPixels.get(2);
        searchText.setLayoutParams(searchTextParams);
        searchText.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchText.setPadding(dpInPixels.get(10),dpInPixels.get(6),dpInPixels.get(10),dpInPixels.get(6));
        searchText.setText(R.string.search);
        searchText.setTextColor(ContextCompat.getColor(context,R.color.white));
        searchText.setGravity(Gravity.CENTER);
        searchText.setTextSize(14f);
        seekLayout.addView(searchText);

    }

}
