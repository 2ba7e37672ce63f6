/*
 * Draws a 150-unit-wide book card inside a thin rounded border: cover image, title, a
 * teacher-and-subtitle line, and a price, stacked vertically. The constructor sets placeholder
 * texts. setData replaces them from a BookList entry and loads the cover through the shared Glide
 * request manager.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BookList;
import www.yishanxiang.utils.AndroidUtilities;

public class RecommendBookItem extends LinearLayout {


    private ImageView book;
    private TextView title;
    private TextView desc;
    private TextView price;

    public RecommendBookItem(Context context) {
        super(context);

        setOrientation(VERTICAL);
        // The width is a fixed 150 dp converted to pixels, and the height follows the parent.
        setLayoutParams(new ViewGroup.LayoutParams(AndroidUtilities.dp(150), ViewGroup.LayoutParams.MATCH_PARENT));
        GradientDrawable drawable = new GradientDrawable();
        // The stroke width is 1 raw pixel, not converted with dp, so the border stays one pixel
        // thick at every screen density.
        drawable.setStroke(1, 0xfff0f0f0);
        drawable.setCornerRadius(AndroidUtilities.dp(3));
        drawable.setShape(GradientDrawable.RECTANGLE);
        setBackgroundDrawable(drawable);


        book = new ImageView(context);
        addView(book, LayoutHelper.createLinear(75, 110, Gravity.CENTER_HORIZONTAL));


        title = new TextView(context);
        title.setTypeface(AppFonts.defaultTypeface);
        title.setTextSize(16);
        title.setTextColor(0xff4e4e4e);
        title.setText("title");
        // Caps the title width at about nine ems. Longer titles end in an ellipsis rather than
        // widening the card.
        title.setMaxEms(9);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(2);
        addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 7, 13, 7, 0));

        desc = new TextView(context);
        desc.setTypeface(AppFonts.defaultTypeface);
        desc.setTextSize(13);
        desc.setTextColor(0xffb3b3b3);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        desc.setText("张三");
        desc.setMaxEms(9);
        desc.setSingleLine(true);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        addView(desc, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 7, 8, 7, 0));

        price = new TextView(context);
        price.setTypeface(AppFonts.defaultTypeface);
        price.setTextSize(14);
        price.setTextColor(0xffff002c);
        price.setText("¥55元 ");
        addView(price, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 7, 8, 7, 10));

    }

    public void setData(BookList bookList) {

        // The cover image view is a fixed 75 by 110 units, and the loaded image is drawn into that
        // box.
        ApplicationLoader.glideRequestManager.load(bookList.getImgUrl()).dontAnimate().into(book);
        title.setText(bookList.getTitle());
        // Teacher name and subtitle are joined by one space. A null part shows as the word "null"
        // through string concatenation.
        desc.setText(bookList.getTeacherName() + " " + bookList.getSubTitle());
        // Wraps the value as "¥" + value + "元" with no number formatting, so 55 becomes "¥55元".
        price.setText("¥" + bookList.getViewMoney() + "元");

    }
}
