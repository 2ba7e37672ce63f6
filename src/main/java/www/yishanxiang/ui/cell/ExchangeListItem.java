/*
 * Renders one row of an exchange package list as a card: a title and date block with an optional
 * check mark in its top-right corner, a thin divider, and a bottom row with a description line.
 * The constructor builds the views with fixed starting text and hides the check mark. setData
 * replaces all three texts and sets the check mark's visibility from the item's select flag. An
 * AttentionClickListener can be registered, but within this class it is only stored.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ExchangeListBean;
import www.yishanxiang.utils.AndroidUtilities;

public class ExchangeListItem extends LinearLayout {

    private AttentionClickListener mAttentionClickListener;
    private final TextView title;
    private final TextView time;
    private final TextView tvBottom;
    /**
     * Check image overlaid on the text block; GONE after construction, then VISIBLE or INVISIBLE
     * once setData has run.
     */
    private final ImageView selectImg;

    public void setOnAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }

    public ExchangeListItem(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        // The family_item image is the card background behind all three sections.
        this.setBackgroundResource(R.mipmap.family_item);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        selectImg = new ImageView(context);
        selectImg.setVisibility(GONE);
        selectImg.setImageResource(R.mipmap.im_course_select);
        selectImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // This pins the check image to the top-right corner.
        frameLayout.addView(selectImg,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.TOP | Gravity.RIGHT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setPadding(AndroidUtilities.dp(16),AndroidUtilities.dp(15),AndroidUtilities.dp(16),AndroidUtilities.dp(15));
        // Added after selectImg, so the FrameLayout draws the text block above the check image
        // where they overlap.
        frameLayout.addView(linearLayout,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        linearLayout.addView(textLayout,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(Color.BLACK);
        // Long titles wrap to at most two lines and end with an ellipsis beyond that.
        title.setMaxLines(2);
        title.setText("《能量智慧》");
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(18);
        textLayout.addView(title,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        time = new TextView(context);
        time.setTextColor(0xFFCCCCCC);
        time.setTextSize(13);
        time.setText("推广时间：2020-06.30");
        // The top margin of 8 separates the date line from the title.
        textLayout.addView(time,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0f,8f,0f,0f));

        View view = new View(context);
        view.setBackgroundColor(0xFFF6F6F6);
        // One-unit-high divider that spans the width less 18 on each side, with 5 below it before
        // the bottom row.
        addView(view,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,18f,0f,18f,5f));
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setPadding(AndroidUtilities.dp(16),0,AndroidUtilities.dp(16),0);
        bottomLayout.setOrientation(HORIZONTAL);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Height is 0 with a weight of 0.332, so the row's size depends on how the parent measures
        // weighted children, plus margins of 5 above and 8 below.
        addView(bottomLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,0,0.332f,0,5,0,8));
        tvBottom = new TextView(context);
        tvBottom.setText("XXX于2021-02-21赠送");
        tvBottom.setGravity(Gravity.CENTER);
        tvBottom.setTextColor(0xFFCCCCCC);
        tvBottom.setTextSize(13);
        bottomLayout.addView(tvBottom,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        // A zero-width spacer with weight 1 takes the remaining width, which leaves tvBottom at
        // its wrapped width at the start of the row.
        bottomLayout.addView(new View(context),LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f));
    }

    public void setData(ExchangeListBean.ExchangePackageListBean dataBean){
        title.setText(dataBean.getTitle());
        // The date line is rebuilt as the prefix plus getEndTime on every bind.
        time.setText("推广日期："+dataBean.getEndTime());

        tvBottom.setText(dataBean.getDescribeInfo());
        // Unselected items use INVISIBLE rather than GONE, so after the first bind the check image
        // keeps its slot in the frame. Both branches set visibility, so a reused row always
        // reflects the current item.
        if(dataBean.isSelect()){
            selectImg.setVisibility(VISIBLE);
        }else{
            selectImg.setVisibility(INVISIBLE);
        }
    }


    /**
     * No-argument callback; the row holds at most one instance, and each
     * setOnAttentionClickListener call replaces it.
     */
    public interface AttentionClickListener{

        public void onApply();

    }

}
