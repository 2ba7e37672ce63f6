/*
 * Builds a bordered, vertical book card and fills it from a BookList. The constructor creates the
 * cover image, a one-line title, a one-line teacher-and-subtitle line, and a bottom row with the
 * price on the left and a points price on the right. setData must then be called to load the cover
 * through the shared Glide request manager and set all the texts. The points label shows only when
 * the book's isPoint flag equals 1.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BookList;
import www.yishanxiang.utils.AndroidUtilities;

public class MallHotBookItem extends LinearLayout {

    private ImageView book;
    private TextView title;
    private TextView desc;
    private TextView price;
    private final TextView point;

    public MallHotBookItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(5), AndroidUtilities.dp(8), AndroidUtilities.dp(10));
        GradientDrawable shape = new GradientDrawable();
        // The stroke width is 1 raw pixel, not converted with dp, so the border stays one pixel
        // thick on every screen density.
        shape.setStroke(1, 0xfff0f0f0);
        shape.setCornerRadius(AndroidUtilities.dp(3));
        shape.setShape(GradientDrawable.RECTANGLE);
        setBackgroundDrawable(shape);

        book = new ImageView(context);
        book.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The 115 height matches the dp(115) height passed to override in setData, so the decoded
        // bitmap fits this slot, and CENTER_INSIDE scales it down without cropping.
        addView(book, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 115, Gravity.CENTER_HORIZONTAL));

        title = new TextView(context);
        title.setTypeface(AppFonts.typeface);
        title.setTextSize(16);
        title.setTextColor(0xff4e4e4e);
        title.setSingleLine(true);
        // With single line and end ellipsizing, a long title is cut at about nine ems and ends
        // with an ellipsis.
        title.setMaxEms(9);
        title.setEllipsize(TextUtils.TruncateAt.END);
        addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));

        desc = new TextView(context);
        desc.setTypeface(AppFonts.typeface);
        desc.setTextSize(13);
        desc.setTextColor(0xffb3b3b3);
        desc.setSingleLine(true);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        addView(desc, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));

        RelativeLayout layout = new RelativeLayout(context);
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        price = new TextView(context);
        price.setTypeface(AppFonts.typeface);
        price.setTextSize(14);
        price.setTextColor(0xffff002c);
        layout.addView(price, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_LEFT, 15));

        point = new TextView(context);
        point.setTypeface(AppFonts.typeface);
        point.setTextSize(14);
        point.setTextColor(0xffff002c);
        // Price and point share this RelativeLayout and are pinned to opposite edges, so hiding
        // point leaves price in place.
        layout.addView(point, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT, 15));
    }

    public void setData(BookList bookList) {
        // Half the screen width minus side spacing, used as the image's target width
        int maxWight = AndroidUtilities.getRealScreenSize().x / 2 - AndroidUtilities.dp(60);
        // For example, on a 1080-pixel-wide screen where dp(60) is 180 pixels, the target width is
        // 540 - 180 = 360 pixels; DiskCacheStrategy.ALL stores both the fetched source and the
        // resized image on disk.
        ApplicationLoader.glideRequestManager.load(bookList.getImgUrl()).
                dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).override(maxWight, AndroidUtilities.dp(115)).into(book);
        title.setText(bookList.getTitle());
        desc.setText(bookList.getTeacherName() + " " + bookList.getSubTitle());
        // The price is shown as the yuan sign, the raw value and 元, with no formatting of
        // decimals.
        price.setText("¥" + bookList.getViewMoney()+"元");
        // Any isPoint value other than 1 hides the label, and visibility is set in both branches,
        // so an earlier call on the same view cannot leave a stale points label showing.
        if (bookList.getIsPoint() == 1) {
            point.setText(bookList.getPointMoney() + "积分");
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }
    }
}
