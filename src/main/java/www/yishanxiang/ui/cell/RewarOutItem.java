/*
 * Builds one list row for a diamond record shown with a minus amount. The row has the same layout
 * as the plus-amount row but no avatar: a fixed title over a time, the amount with a diamond icon,
 * and a grey one-line content strip below. setData fills the time, amount and content and sets a
 * click listener. startPage then turns the goods type into an article or video detail screen.
 */
package www.yishanxiang.ui.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static www.yishanxiang.core.base.LayoutHelper.createLinear;
import static www.yishanxiang.utils.AndroidUtilities.dp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.model.RewarOut;
import www.yishanxiang.ui.activity.articleDetail.ArticleDetailActivity;
import www.yishanxiang.ui.activity.columnDetail.VideoDetailActivity;

public class RewarOutItem extends LinearLayout {

    private final TextView timeView;
    private final TextView num;
    private final TextView content;
    /**
     * Used by startPage for both the Intent and startActivity.
     */
    private Context context;
    public RewarOutItem(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(16), dp(8), dp(16), dp(8));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        addView(layout, createLinear(MATCH_PARENT, WRAP_CONTENT));
        LinearLayout inLay = new LinearLayout(context);
        inLay.setOrientation(VERTICAL);
        layout.addView(inLay, createLinear(WRAP_CONTENT, WRAP_CONTENT, 8.0F, 0.0F, 0.0F, 0.0F));
        TextView tv = new TextView(context);
        // Fixed title text; setData never changes it, unlike the name line in the plus-amount row.
        tv.setText("钻石支付");
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setTextColor(Color.BLACK);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        inLay.addView(tv, createLinear(WRAP_CONTENT, WRAP_CONTENT));
        timeView = new TextView(context);
        timeView.setTextColor(0xFFB8B8B8);
        timeView.setTextSize(12);
        timeView.setSingleLine(true);
        inLay.addView(timeView, createLinear(WRAP_CONTENT, WRAP_CONTENT, 8));
        View emptyView = new View(context);
        layout.addView(emptyView,createLinear(0,0,1f));
        num = new TextView(context);
        num.setText("-0");
        num.setTextSize(18);
        num.setTextColor(Color.BLACK);
        num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layout.addView(num, createLinear(WRAP_CONTENT, WRAP_CONTENT));
        ImageView imageView = new ImageView(context);
        imageView.setId(generateViewId());
        imageView.setImageResource(R.mipmap.diamonds_icon);
        layout.addView(imageView, createLinear(12, 12, 8.0F, 0.0F, 0.0F, 0.0F));
        content = new TextView(context);
        content.setTextColor(0xFF4E4E4E);
        content.setTextSize(13);
        content.setMaxLines(1);
        content.setGravity(Gravity.LEFT);
        content.setPadding(dp(10), dp(5), dp(10), dp(5));
        content.setBackgroundColor(0xFFF2F2F2);
        addView(content,createLinear(MATCH_PARENT,WRAP_CONTENT,0.0F,8.0F,0.0F,0.0F));

    }

    public void setData(RewarOut.DiamondDetailListBean item, int position, int size) {
        timeView.setText(item.getCreateTime());
        // A minus sign is prepended, so an amount of 20 reads -20.
        num.setText("-"+item.getDiamondMoney());
        // Goods types other than 1, 2 and 3 leave the content text as the previous setData on this
        // row left it.
        switch (item.getGoodsType()){
            case 1:
                //1是文章
                content.setText("[文章] "+item.getTitle());
                break;
            case 2:
                //2是视频
                content.setText("[视频] "+item.getTitle());
                break;
            case 3:
                //3是直播
                content.setText("[直播打赏] "+item.getTitle());
                break;
        }
        // Each bind swaps in a new listener that captures this item, so a click opens the goods of
        // the most recent bind.
        setOnClickListener(v -> startPage(item.getGoodsType(),item.getGoodsNo()));
    }

    private void startPage(int type ,int keyNo){
        Intent intent = null;
        Bundle bundle = new Bundle();
        // The goods number travels as the int keyNo inside the Bundle that is attached under the
        // extra name bundle.
        bundle.putInt("keyNo",keyNo);
        switch (type){
            case 1:
                intent = new Intent(context, ArticleDetailActivity.class);
                break;
            case 2:
                intent = new Intent(context, VideoDetailActivity.class);
                break;
        }

        // Only types 1 and 2 produce an Intent; for type 3 or any other value the click does
        // nothing.
        if(intent != null){
            intent.putExtra("bundle",bundle);
            // Needs an Activity context, because FLAG_ACTIVITY_NEW_TASK is not set on the Intent.
            context.startActivity(intent);
        }
    }
}
