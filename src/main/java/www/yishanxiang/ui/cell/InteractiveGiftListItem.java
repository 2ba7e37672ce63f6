/*
 * Shows one selectable gift tile for a live-lesson gift list. A 42-size icon sits above the gift
 * name and a price followed by an icon, all centred in a padded vertical column. setData binds a
 * LiveGiftListBean and loads the icon through the app-wide Glide manager. It then passes the
 * bean's selection flag to setSelect. setSelect swaps the tile background between a light grey
 * fill and a transparent one.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveLessonGiftList;
import www.yishanxiang.utils.AndroidUtilities;

public class InteractiveGiftListItem extends LinearLayout {
    private final TextView giftNameTv;
    private final ImageView giftView;
    private final TextView moneyTv;

    public InteractiveGiftListItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20));
        giftView = new ImageView(context);
        // Built-in image shown until setData's load replaces it.
        giftView.setImageResource(R.mipmap.default_pic);
        giftView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(giftView, LayoutHelper.createLinear(42, 42, Gravity.CENTER_HORIZONTAL));

        giftNameTv = new TextView(context);
        giftNameTv.setTextSize(14);
        giftNameTv.setTextColor(0XFF000000);
        addView(giftNameTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));

        moneyTv = new TextView(context);
        moneyTv.setTextSize(14);
        moneyTv.setTextColor(0XFF000000);
        moneyTv.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        // Putting the resource id in the right slot places the icon after the price text, 5dp
        // away.
        moneyTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.live_lesson_zuanshi_icon, 0);
        addView(moneyTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));
    }

    public void setData(LiveLessonGiftList.LiveGiftListBean data) {
        // A null bean is skipped, leaving the previous content and selection background as they
        // were.
        if (data != null) {
            ApplicationLoader.glideRequestManager.load(data.getGiftICO()).dontAnimate().into(giftView);
            // Appending "" turns the price into text for setText(CharSequence); setText given a
            // bare int treats it as a string resource id.
            moneyTv.setText(data.getGiftPrice() + "");
            giftNameTv.setText(data.getGiftName());
            setSelect(data.isSelect());
        }
    }

    /**
     * Builds a new GradientDrawable on every call, so tiles never share background state. Callers
     * can call this directly to toggle selection without rebinding data.
     */
    public void setSelect(boolean isSelect) {
        if (isSelect) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(0, 0XFFF4F4F4);
            gradientDrawable.setColor(0XFFF4F4F4);
            setBackground(gradientDrawable);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The unselected state has no fill colour and a transparent 1px stroke, so whatever
            // lies behind the tile shows through.
            gradientDrawable.setStroke(1, Color.TRANSPARENT);
            setBackground(gradientDrawable);
        }
    }
}
