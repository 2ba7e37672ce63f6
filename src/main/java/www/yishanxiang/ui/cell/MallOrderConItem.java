/*
 * Builds one row of an order confirmation list from a BookCartList. The row has a cover on a gray
 * rounded square, a title of up to two lines, an optional points tag and a price, followed by a
 * 购买数量 (purchase quantity) row with an AddAndDeleteView on the right. The constructor lays out all
 * views once, and setData then writes the points tag, title, price, quantity and cover.
 * showEnable(false) is applied to the quantity control at construction, and setData only passes it
 * the number without changing that flag.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BookCartList;
import www.yishanxiang.ui.component.AddAndDeleteView;
import www.yishanxiang.utils.AndroidUtilities;

public class MallOrderConItem extends LinearLayout{

    private Context mContext;
    private ImageView book;
    private TextView title;
    private final TextView point;
    private TextView price;
    private AddAndDeleteView addAndDeleteView;
    private int bookNum;


    public MallOrderConItem(Context context) {
        super(context);
        mContext=context;
        setOrientation(LinearLayout.VERTICAL);
        // These default parameters give the row full width and content height; a parent that adds
        // the row with its own parameters replaces them.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        LinearLayout orderContent = new LinearLayout(context);
        orderContent.setOrientation(LinearLayout.HORIZONTAL);
        addView(orderContent, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        FrameLayout frameLayout = new FrameLayout(context);
        AndroidUtilities.setCornerBackground(frameLayout, 3, 3, 3, 3, 0xffebebeb);
        // The 120-square frame carries the gray rounded background, and the 70 by 100 cover is
        // centered inside it, so a gray border shows around the image.
        orderContent.addView(frameLayout, LayoutHelper.createLinear(120, 120, 10f, 15f, 0f, 15f));
        book = new ImageView(context);
        frameLayout.addView(book,LayoutHelper.createFrame(70,100,Gravity.CENTER));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // MATCH_PARENT height makes the text column as tall as the cover frame row, which gives
        // the weighted spacer below room to grow.
        orderContent.addView(linearLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT
                ,LayoutHelper.MATCH_PARENT,10f,15f,15f,15f));

        title=new TextView(context);
        title.setTypeface(AppFonts.typeface);
        title.setTextSize(14);
        title.setMaxLines(2);
        title.setText("title");
        title.setTextColor(0xff4e4e4e);
        linearLayout.addView(title,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        point = new TextView(context);
        point.setTextSize(12);
        point.setTextColor(0xffb3b3b3);
        point.setGravity(Gravity.CENTER);
        point.setPadding(AndroidUtilities.dp(6),AndroidUtilities.dp(3),AndroidUtilities.dp(6),AndroidUtilities.dp(3));
        AndroidUtilities.setCornerBackground(point, 3, 3, 3, 3, 0xfff9f9f9);
        // Padding and a light rounded background make the points text look like a small tag;
        // setData hides it entirely when the item has no points price.
        linearLayout.addView(point,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,0,10,0,0));

        // Spacer pushing the price row to the bottom
        linearLayout.addView(new View(context),LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1.0f));

        FrameLayout frameLayout1 = new FrameLayout(context);
        linearLayout.addView(frameLayout1,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        price=new TextView(context);
        price.setTypeface(AppFonts.typeface);
        price.setTextSize(16);
        price.setText("¥59.00");
        price.setTextColor(0xffff7000);
        frameLayout1.addView(price,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        FrameLayout frameLayout2 = new FrameLayout(context);
        // The quantity row sits under the whole cover-and-text block, with the label on the left
        // and the counter pinned right by Gravity.RIGHT.
        addView(frameLayout2,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,10f,15f,10f,0f));

        TextView textView1 = new TextView(context);
        textView1.setTypeface(AppFonts.typeface);
        textView1.setTextSize(14);
        textView1.setText("购买数量");
        textView1.setTextColor(0xff000000);
        frameLayout2.addView(textView1,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


        addAndDeleteView=new AddAndDeleteView(context);
        frameLayout2.addView(addAndDeleteView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.RIGHT));
        addAndDeleteView.showEnable(false);


    }

    public void setData(BookCartList bookBasicInfo){

        // Only an isPoint value of 1 shows the tag, and both branches set visibility, so refilling
        // the same view resets it.
        if (bookBasicInfo.getIsPoint() == 1) {
            point.setText(bookBasicInfo.getPointMoney() + "积分");
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }

        title.setText(bookBasicInfo.getTitle());
        // Unlike the hot book card, this price has the yuan sign but no 元 suffix.
        price.setText("¥" + bookBasicInfo.getViewMoney());
        // The count is passed as text, so a quantity of 3 becomes "3".
        addAndDeleteView.setBookNum(String.valueOf(bookBasicInfo.getNum()));
        // No override or disk-cache strategy is given, so Glide sizes the request to the 70 by 100
        // image view and uses its default caching.
        ApplicationLoader.glideRequestManager.load(bookBasicInfo.getImgUrl()).
                dontAnimate().into(book);

    }



}
