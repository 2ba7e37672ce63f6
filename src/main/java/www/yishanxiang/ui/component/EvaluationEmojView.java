/*
 * Builds a horizontal four-option rating bar. Each option is a vertical column holding an icon and
 * a label. Tapping a column lights that column's icon and label and dims the other three, then
 * passes a fixed index for the column to the EmojClickListener. The view keeps no field for the
 * current choice: the highlight lives only in the images and text colors, and callers learn the
 * choice only through the callback.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;

public class EvaluationEmojView extends LinearLayout {
    private ImageView niceIv;
    private ImageView goodIv;
    private ImageView normalIv;
    private ImageView needlessIv;
    private TextView niceTv;
    private TextView goodTv;
    private TextView normalTv;
    private TextView needlessTv;
    /**
     * Gets the index of the tapped column. It may be null, and then a tap only changes the
     * highlight.
     */
    private EmojClickListener emojClickListener;

    public EmojClickListener getEmojClickListener() {
        return emojClickListener;
    }

    public void setEmojClickListener(EmojClickListener emojClickListener) {
        this.emojClickListener = emojClickListener;
    }

    /**
     * Both shorter constructors chain into the three-argument one, so initView runs once whichever
     * constructor is used.
     */
    public EvaluationEmojView(Context context) {
        this(context, null);
    }

    public EvaluationEmojView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationEmojView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Each column is added with width 0 and weight 1.0, so the four columns split the row's
        // width into equal quarters.
        setOrientation(HORIZONTAL);
        
        LinearLayout niceLayout = new LinearLayout(context);
        niceLayout.setOrientation(LinearLayout.VERTICAL);
        addView(niceLayout, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F, Gravity.CENTER));
        // The lambda reads niceIv, goodIv, normalIv and needlessIv, which are assigned further
        // down in initView. This works because a click can only arrive after initView has
        // finished. Each click resets all four icons and labels, so exactly one column is lit
        // after any tap.
        niceLayout.setOnClickListener((view -> {
            niceIv.setImageResource(R.mipmap.evla_nice_yes);
            goodIv.setImageResource(R.mipmap.evla_good_no);
            normalIv.setImageResource(R.mipmap.evla_normal_no);
            needlessIv.setImageResource(R.mipmap.evla_needless_no);
            niceTv.setTextColor(0xFFFF6F00);
            goodTv.setTextColor(0xFF666666);
            normalTv.setTextColor(0xFF666666);
            needlessTv.setTextColor(0xFF666666);
            if (emojClickListener!=null){
                // Indices run 3, 2, 1, 0 from left to right, so tapping the leftmost column sends
                // 3 and the rightmost sends 0.
                emojClickListener.onEmojClick(3);
            }
        }));
        niceIv = new ImageView(context);
        niceIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        niceIv.setImageResource(R.mipmap.evla_nice_no);
        // The icon is a fixed 58 by 58 and is centered in its column. It starts on the _no image,
        // so nothing is selected until the first tap.
        niceLayout.addView(niceIv, LayoutHelper.createLinear(58, 58, Gravity.CENTER));

        niceTv = new TextView(context);
        niceTv.setText("非常满意");
        niceTv.setTextColor(0xFF666666);
        niceTv.setTextSize(15);
        // An 8 top margin separates the label from its icon. 0xFF666666 is the dim color that the
        // click handlers restore on unselected columns.
        niceLayout.addView(niceTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 8, 0, 0));


        LinearLayout goodLayout = new LinearLayout(context);
        goodLayout.setOrientation(LinearLayout.VERTICAL);
        addView(goodLayout, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F, Gravity.CENTER));
        // Same as the first column: this column's image switches to its _yes variant and its label
        // to 0xFFFF6F00, and every other column returns to _no and 0xFF666666.
        goodLayout.setOnClickListener((view -> {
            niceIv.setImageResource(R.mipmap.evla_nice_no);
            goodIv.setImageResource(R.mipmap.evla_good_yes);
            normalIv.setImageResource(R.mipmap.evla_normal_no);
            needlessIv.setImageResource(R.mipmap.evla_needless_no);
            niceTv.setTextColor(0xFF666666);
            goodTv.setTextColor(0xFFFF6F00);
            normalTv.setTextColor(0xFF666666);
            needlessTv.setTextColor(0xFF666666);
            if (emojClickListener!=null){
                emojClickListener.onEmojClick(2);
            }
        }));
        goodIv = new ImageView(context);
        goodIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        goodIv.setImageResource(R.mipmap.evla_good_no);
        // The same gravity as in the first column.
        goodLayout.addView(goodIv, LayoutHelper.createLinear(58, 58, Gravity.CENTER));

        goodTv = new TextView(context);
        goodTv.setText("满意");
        goodTv.setTextColor(0xFF666666);
        goodTv.setTextSize(15);
        goodLayout.addView(goodTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 8, 0, 0));

        LinearLayout normalLayout = new LinearLayout(context);
        normalLayout.setOrientation(LinearLayout.VERTICAL);
        addView(normalLayout, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F, Gravity.CENTER));
        normalLayout.setOnClickListener((view -> {
            niceIv.setImageResource(R.mipmap.evla_nice_no);
            goodIv.setImageResource(R.mipmap.evla_good_no);
            normalIv.setImageResource(R.mipmap.evla_normal_yes);
            needlessIv.setImageResource(R.mipmap.evla_needless_no);
            niceTv.setTextColor(0xFF666666);
            goodTv.setTextColor(0xFF666666);
            normalTv.setTextColor(0xFFFF6F00);
            needlessTv.setTextColor(0xFF666666);
            if (emojClickListener!=null){
                // The third column reports 1.
                emojClickListener.onEmojClick(1);
            }
        }));
        normalIv = new ImageView(context);
        normalIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        normalIv.setImageResource(R.mipmap.evla_normal_no);
        normalLayout.addView(normalIv, LayoutHelper.createLinear(58, 58, Gravity.CENTER));

        normalTv = new TextView(context);
        normalTv.setText("一般");
        normalTv.setTextColor(0xFF666666);
        normalTv.setTextSize(15);
        normalLayout.addView(normalTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 8, 0, 0));

        LinearLayout needlessLayout = new LinearLayout(context);
        needlessLayout.setOrientation(LinearLayout.VERTICAL);
        addView(needlessLayout, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F, Gravity.CENTER));
        needlessLayout.setOnClickListener((view -> {
            niceIv.setImageResource(R.mipmap.evla_nice_no);
            goodIv.setImageResource(R.mipmap.evla_good_no);
            normalIv.setImageResource(R.mipmap.evla_normal_no);
            needlessIv.setImageResource(R.mipmap.evla_needless_yes);
            niceTv.setTextColor(0xFF666666);
            goodTv.setTextColor(0xFF666666);
            normalTv.setTextColor(0xFF666666);
            needlessTv.setTextColor(0xFFFF6F00);
            if (emojClickListener!=null){
                // The last column reports 0, the lowest index.
                emojClickListener.onEmojClick(0);
            }
        }));
        needlessIv = new ImageView(context);
        needlessIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        needlessIv.setImageResource(R.mipmap.evla_needless_no);
        needlessLayout.addView(needlessIv, LayoutHelper.createLinear(58, 58, Gravity.CENTER));

        needlessTv = new TextView(context);
        needlessTv.setText("无用");
        needlessTv.setTextColor(0xFF666666);
        needlessTv.setTextSize(15);
        needlessLayout.addView(needlessTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 8, 0, 0));

    }

    /**
     * position is the column index 0 to 3 described above, not a child position in the layout.
     */
    public interface EmojClickListener{
        void onEmojClick(int position);
    }
}
