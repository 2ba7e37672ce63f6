/*
 * Builds one list row for a diamond record shown with a plus amount and binds a data item into it.
 * The constructor lays out a header line above a grey one-line content strip and keeps the views
 * that setData fills. The header line holds a round avatar, a name over a time, and the amount
 * with a diamond icon. setData loads the avatar through Glide, writes the texts, picks a content
 * prefix from the goods type and installs a click listener. That listener goes through startPage
 * to an article or video detail screen.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.model.RewarIn;
import www.yishanxiang.ui.activity.articleDetail.ArticleDetailActivity;
import www.yishanxiang.ui.activity.columnDetail.VideoDetailActivity;
import www.yishanxiang.ui.component.AvatarBorderTransform;
import www.yishanxiang.utils.AndroidUtilities;

public class RewarInItem extends LinearLayout {

    private final ImageView imHead;
    private final TextView tvName;
    private final TextView timeView;
    private final TextView num;
    private final TextView content;
    /**
     * Kept so startPage can build its Intent and start the activity from the same context the row
     * was created with.
     */
    private Context context;

    public RewarInItem(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(16), dp(8), dp(16), dp(8));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        addView(layout, createLinear(MATCH_PARENT, WRAP_CONTENT));
        imHead = new ImageView(context);
        imHead.setId(generateViewId());
        // Gives the avatar a rounded default-avatar look through AndroidUtilities before any image
        // is loaded; setData later loads the real picture into the same view.
        AndroidUtilities.setCornerBackground(imHead, 100, 100, 100, 100, R.mipmap.default_avatar);
        layout.addView(imHead, createLinear(30, 30));
        LinearLayout inLay = new LinearLayout(context);
        inLay.setOrientation(VERTICAL);
        layout.addView(inLay, createLinear(WRAP_CONTENT, WRAP_CONTENT, 8.0F, 0.0F, 0.0F, 0.0F));
        tvName = new TextView(context);
        tvName.setSingleLine(true);
        tvName.setTextSize(14);
        tvName.setTextColor(Color.BLACK);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        inLay.addView(tvName, createLinear(WRAP_CONTENT, WRAP_CONTENT));
        timeView = new TextView(context);
        timeView.setTextColor(0xFFB8B8B8);
        timeView.setTextSize(12);
        timeView.setSingleLine(true);
        inLay.addView(timeView, createLinear(WRAP_CONTENT, WRAP_CONTENT, 8));
        View emptyView = new View(context);
        layout.addView(emptyView,createLinear(0,0,1f));
        num = new TextView(context);
        num.setText("+0");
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

    public void setData(RewarIn.DiamondDetailListBean item, int position, int size) {
        // Loads the user's image into the avatar with CenterCrop first and AvatarBorderTransform
        // on the cropped result; all cache variants are kept on disk, a failed load shows
        // default_avatar, and dontAnimate turns off the transition when the image appears.
        ApplicationLoader.glideRequestManager
                .load(item.getUserImg())
                .transform(new CenterCrop(), new AvatarBorderTransform(ApplicationLoader.context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.default_avatar)
                .dontAnimate()
                .into(imHead);
        tvName.setText(item.getUserName());
        timeView.setText(item.getCreateTime());
        // The sign is added here, not by the model: an amount of 5 is shown as +5.
        num.setText("+"+item.getDiamondMoney());
        // Only types 1, 2 and 3 set the content text; any other value leaves the text from the
        // previous setData on this row, or empty if there was none.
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
        // Replaces any listener from an earlier bind, so a row holds only the latest one. Type 3
        // rows still reach startPage, which opens nothing for them.
        setOnClickListener(v -> startPage(item.getGoodsType(),item.getGoodsNo()));
    }



    /**
     * Maps a goods type to a detail activity. The goods number is stored as the int keyNo inside a
     * nested Bundle, and that Bundle is placed under the extra name bundle, so the receiving
     * screen has to read the Bundle before it can read keyNo.
     */
    private void startPage(int type ,int keyNo){
        Intent intent = null;
        Bundle bundle = new Bundle();
        bundle.putInt("keyNo",keyNo);
        switch (type){
            case 1:
                intent = new Intent(context, ArticleDetailActivity.class);
                break;
            case 2:
                intent = new Intent(context, VideoDetailActivity.class);
                break;
        }

        if(intent != null){
            intent.putExtra("bundle",bundle);
            // Android only lets a non-Activity context start an activity when
            // FLAG_ACTIVITY_NEW_TASK is set, and it is not set here, so this call needs an
            // Activity as the row's context.
            context.startActivity(intent);
        }
    }

}
