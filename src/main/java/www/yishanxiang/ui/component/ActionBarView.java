/*
 * Builds a two-row vertical bar. The top row has a back group pinned left, a title centered and a
 * right group pinned right; a thin divider runs below it. Taps on the three regions go to a single
 * OnActionBarItemClickListener, and each handler checks it for null, so taps before a listener is
 * set are dropped. The setters only change views made in the constructor, so they can be called in
 * any order after construction.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class ActionBarView extends LinearLayout {
    private OnActionBarItemClickListener onActionBarItemClickListener;
    private final TextView titleView;
    private final TextView backView;
    private final RelativeLayout container;
    private final ImageView rightIcon;
    private final TextView rightView;
    private final ImageView backicon;
    private final LinearLayout leftCon;
    private final LinearLayout rightCon;
    private final DivLinView divLinView;

    public ActionBarView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        //布局容器
        container = new RelativeLayout(context);
        container.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
        // Height 0 with weight 1 gives this row whatever height the bar has left after the
        // divider.
        this.addView(container, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1.0f));
        //左边
        leftCon = new LinearLayout(context);
        leftCon.setOrientation(LinearLayout.HORIZONTAL);
        // The handler sits on the whole left group, so a tap on either the back icon or the back
        // text reports onBackClick; neither child has its own click handling.
        leftCon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionBarItemClickListener!=null){
                    onActionBarItemClickListener.onBackClick();
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams1 = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(leftCon, layoutParams1);

        backicon = new ImageView(context);
        backicon.setImageResource(R.mipmap.back);
        backicon.setBackgroundDrawable(AppFonts.createBarSelectorDrawable());
        backicon.setScaleType(ImageView.ScaleType.CENTER);
        // The fixed 48 by 48 box gives the icon a steady touch area, and the CENTER scale type
        // draws the bitmap unscaled in its middle.
        leftCon.addView(backicon, LayoutHelper.createLinear(48, 48, Gravity.CENTER_VERTICAL));

        backView = new TextView(context);
        backView.setTextSize(15);
        backView.setTypeface(AppFonts.typeface);
        backView.setTextColor(0xff666666);
        leftCon.addView(backView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 3, 0, 0, 0));

        //中间
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // The title is centered in the whole row with no rule relative to the side groups, so its
        // width is capped at 200dp and a long single line is cut with an ellipsis at the end.
        titleView.setMaxWidth(AndroidUtilities.dp(200));
        titleView.setTextColor(0xff000000);
        titleView.setTypeface(AppFonts.typeface);
        titleView.setTextSize(17);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onActionBarItemClickListener!=null){
                    onActionBarItemClickListener.onTitleClick();
                }

            }
        });
        RelativeLayout.LayoutParams layoutParams2 = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(titleView, layoutParams2);
        //右边
        rightCon = new LinearLayout(context);
        rightCon.setOrientation(LinearLayout.HORIZONTAL);
        // As on the left, the handler is on the group. Taps on the icon, on the text, or on any
        // added view that does not handle clicks itself all report onRightClick.
        rightCon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionBarItemClickListener!=null)
                {
                    onActionBarItemClickListener.onRightClick();
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams3 = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(rightCon, layoutParams3);

        rightIcon = new ImageView(context);
        // Both right-side children start GONE, so the wrap-content right group has no width and
        // catches no taps until setRightRes or setRightTitle shows one of them.
        rightIcon.setVisibility(View.GONE);
        rightIcon.setBackgroundDrawable(AppFonts.createBarSelectorDrawable());
        rightIcon.setScaleType(ImageView.ScaleType.CENTER);
        rightCon.addView(rightIcon, LayoutHelper.createLinear(48, 48, Gravity.CENTER_VERTICAL));

        rightView = new TextView(context);
        rightView.setTextColor(0xff4e4e4e);
        rightView.setTextSize(15);
        rightView.setVisibility(View.GONE);
        rightView.setBackgroundDrawable(AppFonts.createBarSelectorDrawable());
        rightView.setGravity(Gravity.CENTER);
        rightCon.addView(rightView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 48, Gravity.CENTER_VERTICAL, 3, 0, 0, 0));


        divLinView = new DivLinView(context);
        // The divider is a sibling below the container, so setBgColor does not tint it. Hiding it
        // with showDivLine gives its height to the weighted container row.
        this.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

        container.setBackgroundColor(0xffffffff);

    }
    public void setBgColor(int color){
        container.setBackgroundColor(color);
    }
    /**
     * Appends after the built-in icon and text, so added views sit to their right and share the
     * group's click handler.
     */
    public void addRightContentView(View view, ViewGroup.LayoutParams layoutParams){
        rightCon.addView(view, layoutParams);
    }

    public void showDivLine(boolean isShow){
        divLinView.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    public void showBack(boolean isShow){
        // Hides the whole left group, text included, which also removes the only way to trigger
        // onBackClick.
        this.leftCon.setVisibility(isShow?View.VISIBLE:View.GONE);
    }
    public void setBackViewText(String text){
        this.backView.setText(text);
    }

    public void setBackTextColor(int textColor){
        this.backView.setTextColor(textColor);
    }

    public void setBackTextSize(int textSize){
        this.backView.setTextSize(textSize);
    }
    public interface OnActionBarItemClickListener {
        void onBackClick();
        void onTitleClick();
        void onRightClick();
    }

    public void setTitleSingleLine(boolean isTrue){
        titleView.setSingleLine(isTrue);
    }
    public void setTitleViewText(String text) {
        this.titleView.setText(text);
    }

    public void setRightViewText(String text) {
        this.rightView.setText(text);
    }

    /**
     * Applies the argument to the container as a color value, the same as setBgColor.
     */
    public void setBackGraound(int resId) {
        container.setBackgroundColor(resId);
    }

    /**
     * Also makes the icon visible, so this one call is enough to bring it into the right group.
     */
    public void setRightRes(int ResId) {
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(ResId);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getRightView() {
        return rightView;
    }

    /**
     * Unlike setRightViewText, this also makes the text visible. setRightViewText alone changes
     * text that may still be hidden.
     */
    public void setRightTitle(String title) {
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setRightColor(int color) {
        rightView.setTextColor(color);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setBackViewIcon(int resId) {
        backicon.setImageResource(resId);
    }

    public void setOnActionBarItemClickListener(OnActionBarItemClickListener onActionBarItemClickListener) {
        this.onActionBarItemClickListener = onActionBarItemClickListener;
    }

    /**
     * Passing true hides the back icon and false shows it. The back text and the group's click
     * handling are left as they are.
     */
    public void hiddenLeftImage(boolean isShow){
       this.backicon.setVisibility(isShow?View.GONE:View.VISIBLE);
    }
}
