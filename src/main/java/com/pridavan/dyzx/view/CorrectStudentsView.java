/*
 * Builds a fixed prompt card in code. A transparent column holds a backgrounded top block, which
 * stacks a title, a message and a sign-up button, and under that block a close icon. All text is
 * written in the code, and callers attach clicks through the public tvbuyText and closeIv.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.DimenCache;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.RippleUtils;

import www.yishanxiang.R;

/**
 * 批改作业无老师权限时的提示布局
 */
public class CorrectStudentsView extends RelativeLayout {

    public TextView titleText, tvbuyText;

    public ImageView closeIv;

    public LinearLayout parentLlay, topLlay, interiorLlay ;

    public TextView phoneText;

    /**
     * All children are built in this constructor, and the public fields are set here for callers.
     */
    public CorrectStudentsView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation( LinearLayout.VERTICAL );
        // This LayoutParams is RelativeLayout's, inherited from the superclass, since parentLlay
        // sits in this RelativeLayout; the 10dp side margins inset the card.
        LayoutParams parentLlayParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLlayParams.setMargins( DimenCache.dpToPx.get( 10 ),0, DimenCache.dpToPx.get( 10 ), 0 );
        parentLlay.setLayoutParams( parentLlayParams );
        parentLlay.setBackgroundColor( ContextCompat.getColor( context, R.color.translate  ) );
        // Horizontal centring lines the 40dp close icon up under the middle of the card.
        parentLlay.setGravity( Gravity.TOP | Gravity.CENTER_HORIZONTAL );
        addView( parentLlay );

        topLlay = new LinearLayout(context);
        topLlay.setOrientation( LinearLayout.VERTICAL );
        // The block takes its look from a mipmap background and wraps its height to the three
        // texts inside.
        topLlay.setBackgroundResource( R.mipmap.rai_external_bg );
        topLlay.setGravity( Gravity.CENTER_HORIZONTAL );
        LinearLayout.LayoutParams topLlayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLlay.addView( topLlay ,topLlayParams );

        titleText = new TextView(context);
        titleText.setText( "批改作业是老师权限");
        LayoutParams titleTextParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        titleTextParams.setMargins( 0 ,DimenCache.dpToPx.get( 25 )  ,0, 0  );
        titleText.setLayoutParams( titleTextParams );
        titleText.setTextColor( ContextCompat.getColor( context, R.color.black_dc ) );
        titleText.setGravity(  Gravity.CENTER_HORIZONTAL );
        titleText.setTextSize( 18  );
        titleText.setTypeface( Typeface.defaultFromStyle( Typeface.BOLD )  );
        topLlay.addView( titleText   );

        TextView phoneTextView = new TextView(context);
        phoneTextView.setText( "请先学习《卓越导师表达特训营》课程， 成为老师哦~" );
        LayoutParams phoneTextParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        // The 10dp side margins, 20dp above and 10dp below space the message from the title and
        // the button.
        phoneTextParams.setMargins( DimenCache.dpToPx.get( 10 ), DimenCache.dpToPx.get( 20 ), DimenCache.dpToPx.get( 10 ), DimenCache.dpToPx.get( 10 ) );
        phoneTextView.setLayoutParams( phoneTextParams );
        phoneTextView.setTextColor( ContextCompat.getColor( context, R.color.black_dc ) );
        phoneTextView.setGravity(  Gravity.CENTER_HORIZONTAL );
        phoneTextView.setTextSize( 15  );
        topLlay.addView( phoneTextView   );

        tvbuyText = new TextView(context);
        tvbuyText.setText( "去报名" );
        LayoutParams tvbuyTextParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        tvbuyTextParams.setMargins( 0,DimenCache.dpToPx.get( 20 ),0, 0 );
        tvbuyText.setLayoutParams( tvbuyTextParams );
        tvbuyText.setTextColor( ContextCompat.getColor( context, R.color.white ) );
        tvbuyText.setGravity(  Gravity.CENTER_HORIZONTAL );
        tvbuyText.setTextSize( 18  );
        tvbuyText.setBackgroundResource( R.drawable.shape_family_add_btn_bg  );
        // Padding of 20dp across and 6dp up and down gives the label a button-sized area on its
        // drawable background.
        tvbuyText.setPadding( DimenCache.dpToPx.get( 20 ), DimenCache.dpToPx.get( 6 ), DimenCache.dpToPx.get( 20 ), DimenCache.dpToPx.get( 6 ) );
        // The typeface comes from a static field on RippleUtils and is read when this view is
        // built.
        tvbuyText.setTypeface( RippleUtils.secondaryTypeface  );
        topLlay.addView( tvbuyText   );

        closeIv = new ImageView(context );
        closeIv.setImageResource( R.mipmap.dialog_close_icon );
        // The icon is 40dp square with 5dp padding on each side, so the image draws in the middle
        // 30dp; its 20dp top margin comes from ScreenUtils2 rather than DimenCache.
        LinearLayout.LayoutParams closeIvParams = new LinearLayout.LayoutParams( DimenCache.dpToPx.get( 40 ), DimenCache.dpToPx.get( 40 )  );
        closeIvParams.topMargin = ScreenUtils2.dp2px( context, 20 );
        closeIv.setLayoutParams( closeIvParams );
        closeIv.setPadding( DimenCache.dpToPx.get( 5 )  ,  DimenCache.dpToPx.get( 5 ) ,  DimenCache.dpToPx.get( 5 ), DimenCache.dpToPx.get( 5 ) );
        parentLlay.addView( closeIv );

    }

}
