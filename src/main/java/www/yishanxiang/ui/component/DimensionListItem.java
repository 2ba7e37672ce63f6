/*
 * Draws one rating row: a fixed-width, single-line title followed by three HorizontalProgressBar
 * views stacked in one FrameLayout. The bottom bar has a light grey background and no progress
 * set, so it acts as the track; the two coloured bars above it have transparent backgrounds, so
 * all three stay visible. setData turns two fractions into progress values for the pink and yellow
 * bars.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;

/**
 * 描述:维度评价的每一个item
 */
public class DimensionListItem extends LinearLayout {
    private HorizontalProgressBar threeLevel;
    private HorizontalProgressBar twoLevel;
    private HorizontalProgressBar oneLevel;
    private TextView leftTitle;

    public DimensionListItem(Context context) {
        this(context,null);
    }

    public DimensionListItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DimensionListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        //左侧标题
        leftTitle=new TextView(context);
        leftTitle.setTextSize(14);
        leftTitle.setSingleLine(true);
        leftTitle.setLines(1);
        leftTitle.setEllipsize(TextUtils.TruncateAt.END);
        leftTitle.setTextColor(Color.BLACK);
        leftTitle.setGravity(Gravity.CENTER_VERTICAL);
        // The title has a fixed width, and ellipsizing at the end cuts long titles to one line so
        // every row's bars start at the same x.
        addView(leftTitle, LayoutHelper.createLinear(120,35,Gravity.CENTER_VERTICAL));

        //进度条的容器
        FrameLayout container=new FrameLayout(context);
        addView(container, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,10,Gravity.CENTER_VERTICAL));
        threeLevel=new HorizontalProgressBar(context);
        threeLevel.setMaxProgress(100);
        threeLevel.setBackgroundColor(0xfff6f6f6);
        threeLevel.setProgressColor(0xfff6f6f6);
        container.addView(threeLevel,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,Gravity.CENTER_VERTICAL));

        twoLevel=new HorizontalProgressBar(context);
        twoLevel.setMaxProgress(100);
        twoLevel.setBackgroundColor(Color.TRANSPARENT);
        twoLevel.setProgressColor(0xffffca60);
        container.addView(twoLevel,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,Gravity.CENTER_VERTICAL));


        oneLevel=new HorizontalProgressBar(context);
        oneLevel.setMaxProgress(100);
        oneLevel.setBackgroundColor(Color.TRANSPARENT);
        oneLevel.setProgressColor(0xffe94b78);
        container.addView(oneLevel,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,Gravity.CENTER_VERTICAL));
    }

    /**
     * oneLevel and twoLevel are fractions; with a maximum progress of 100, 0.35 becomes 35 on the
     * pink bar and 0.8 becomes 80 on the yellow bar. The grey track's progress is never set here.
     */
    public void setData(String title,double oneLevel,double twoLevel){
        // Null and empty titles both clear the text, so a reused row never keeps an earlier title.
        if (TextUtils.isEmpty(title)){
            leftTitle.setText("");
        }else{
            leftTitle.setText(title);
        }
        this.twoLevel.setProgress((float) (twoLevel*100));
        this.oneLevel.setProgress((float) (oneLevel*100));
    }
}
