/*
 * Builds a dialog body entirely in code: inside a full-width holder, a rounded column stacks a
 * hidden title, a column for content items and a row of two equal buttons. Vertical order follows
 * the order of addView calls in the constructor, so the content column, added by centreContentLay,
 * falls between the title and the buttons. Callers build rows with centreContentItem, add them to
 * centreContentListLay themselves, and attach click handlers to cancleText and sureText.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.DimenCache;

import www.yishanxiang.R;

/**
 * 不带换行空格图片的内容列表dialog 的父布局
 */
public class ContentListDialogBaseView extends RelativeLayout {

    /**
     * Kept for centreContentLay and centreContentItem, which create views after the constructor
     * has stored it.
     */
    private Context      context;

    /**
     * Public so callers can add rows to centreContentListLay; that field stays null until
     * centreContentLay runs inside the constructor.
     */
    public LinearLayout parentLlay, centreContentListLay;
    public TextView titleText, cancleText, sureText;

    public ContentListDialogBaseView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) );

        // parentLlay is created and added first because centreContentLay and the button row both
        // add into it.
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation( LinearLayout.VERTICAL );
        RelativeLayout.LayoutParams parentLlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10dp on each side insets the card from the holder's edges; the 24dp top and bottom
        // padding frames its contents.
        parentLlayParams.setMargins( DimenCache.dpToPx.get( 10 ), 0, DimenCache.dpToPx.get( 10 ), 0 );
        parentLlay.setLayoutParams( parentLlayParams );
        parentLlay.setBackgroundResource( R.drawable.shape_round_white_8 );
        parentLlay.setGravity( Gravity.CENTER_HORIZONTAL );
        parentLlay.setPadding( 0 ,DimenCache.dpToPx.get( 24 ), 0, DimenCache.dpToPx.get( 24 ) );
        addView( parentLlay );

        titleText = new TextView(context);
        titleText.setText( context.getString( R.string.prompt ) );
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT );
        titleTextParams.setMargins( DimenCache.dpToPx.get( 16 ), 0, DimenCache.dpToPx.get( 16 ), 0 );
        titleText.setLayoutParams( titleTextParams );
        titleText.setGravity( Gravity.LEFT );
        titleText.setTextSize( 16 );
        titleText.setTypeface( Typeface.defaultFromStyle( Typeface.BOLD )  );
        titleText.setTextColor( ContextCompat.getColor( context, R.color.color_333333 ) );
        // The title starts hidden with the prompt string; a caller shows it by setting it visible.
        titleText.setVisibility( View.GONE );
        parentLlay.addView( titleText );

        centreContentLay();

        LinearLayout bottomLlay = new LinearLayout(context);
        // The button row is 40dp tall, with a 24dp gap above it and 32dp padding on each side.
        RelativeLayout.LayoutParams bottomLlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenCache.dpToPx.get( 40 ) );
        bottomLlayParams.topMargin = DimenCache.dpToPx.get( 24 );
        bottomLlay.setLayoutParams( bottomLlayParams );
        bottomLlay.setOrientation( LinearLayout.HORIZONTAL );
        bottomLlay.setPadding( DimenCache.dpToPx.get( 32 ) ,0  , DimenCache.dpToPx.get( 32 ), 0 );
        parentLlay.addView( bottomLlay );

        cancleText = new TextView(context);
        LinearLayout.LayoutParams cancleTextParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT );
        // Width 0 with weight 1 on both buttons splits the row's free width evenly, and the
        // confirm button's 24dp left margin is the gap between them. Example: 300dp inside the
        // padding gives each button (300 − 24) / 2 = 138dp.
        cancleTextParams.weight = 1;
        cancleText.setLayoutParams( cancleTextParams );
        cancleText.setText( context.getString( R.string.cancel ) );
        cancleText.setBackgroundResource( R.drawable.shape_round_f6f6f8_50 );
        cancleText.setTextColor( ContextCompat.getColor( context, R.color.color_999999 ) );
        cancleText.setTextSize( 15 );
        cancleText.setGravity( Gravity.CENTER );
        bottomLlay.addView( cancleText );


        sureText = new TextView(context);
        LinearLayout.LayoutParams sureTextParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT );
        sureTextParams.weight = 1;
        sureTextParams.leftMargin = DimenCache.dpToPx.get( 24 );
        sureText.setLayoutParams( sureTextParams );
        sureText.setBackgroundResource( R.drawable.shape_round_color_eb4035_50 );
        sureText.setText( context.getString( R.string.sure ) );
        sureText.setTextColor( ContextCompat.getColor( context, R.color.color_ffffff ) );
        sureText.setTextSize( 15 );
        sureText.setGravity( Gravity.CENTER );
        bottomLlay.addView( sureText );
    }

    private void centreContentLay() {
        centreContentListLay = new LinearLayout(context);
        centreContentListLay.setOrientation( LinearLayout.VERTICAL );
        LinearLayout.LayoutParams centreContentListLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT );
        // The content column has 16dp margins beside and above it and 16dp padding on all sides
        // within its rounded background.
        centreContentListLayParams.setMargins(DimenCache.dpToPx.get( 16 ),DimenCache.dpToPx.get( 16 ),DimenCache.dpToPx.get( 16 ),0);
        centreContentListLay.setLayoutParams( centreContentListLayParams );

        centreContentListLay.setPadding( DimenCache.dpToPx.get( 16 ) ,DimenCache.dpToPx.get( 16 ),DimenCache.dpToPx.get( 16 ),DimenCache.dpToPx.get( 16 ));
        centreContentListLay.setBackgroundResource( R.drawable.shape_round_f6f8fa_8  );
        parentLlay.addView( centreContentListLay );
    }

    /**
     * Builds one content item and returns it without adding it anywhere, so the caller must place
     * it, as in centreContentListLay. Null or empty text becomes an empty string.
     */
    public LinearLayout centreContentItem(boolean isShowDivision, String content, String contract ) {
        if ( TextUtils.isEmpty( content ) ) {
            content = "";
        }

        if ( TextUtils.isEmpty( contract ) ) {
            contract = "";
        }

        // 分割线，标题，高亮文本
       LinearLayout itemParentLlay = new LinearLayout(context);
        itemParentLlay.setOrientation( LinearLayout.VERTICAL );
        // Wrap width makes the item only as wide as its longer line.
        itemParentLlay.setLayoutParams(  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );

        // The divider is an empty 6dp View with no background, so it only adds space above the
        // item; passing false sets it to GONE and it takes no space.
        View divisionV = new View(context);
        divisionV.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,DimenCache.dpToPx.get( 6 ) ) );
        itemParentLlay.addView( divisionV );
        divisionV.setVisibility(View.VISIBLE);
        if (!isShowDivision){
            divisionV.setVisibility(View.GONE);
        }

        TextView contentTextView = new TextView(context);
        contentTextView.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        contentTextView.setTextSize( 14 );
        contentTextView.setText( content );
        contentTextView.setTextColor( ContextCompat.getColor( context, R.color.color_959697 ) );
        itemParentLlay.addView( contentTextView );

        TextView contractTextView = new TextView(context);
        LinearLayout.LayoutParams contractTextViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT );
        // The second line is bold, in a different colour, and 3dp below the first.
        contractTextViewParams.topMargin = DimenCache.dpToPx.get( 3 );
        contractTextView.setLayoutParams( contractTextViewParams );
        contractTextView.setTextSize( 14 );
        contractTextView.setText( contract );
        contractTextView.setTypeface( Typeface.defaultFromStyle( Typeface.BOLD )  );
        contractTextView.setTextColor( ContextCompat.getColor( context ,R.color.color_333333 ) );

        itemParentLlay.addView(contractTextView  );

        return  itemParentLlay ;
    }

}
