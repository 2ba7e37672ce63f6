/*
 * Shows one option row in a bottom sheet: a numbered label, the option text and a check mark on
 * the right. setData fills the row from a Sheet and its index. A click anywhere on the row is
 * forwarded to an optional OnItemClickListener.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Sheet;

public class BottomSheetItem extends FrameLayout {

    private TextView no;
    private TextView title;
    private ImageView choose;
    /**
     * May stay null; the row's click handler checks for null before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BottomSheetItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        no = new TextView(context);
        no.setTypeface(AppFonts.defaultTypeface);
        no.setTextSize(13f);
        no.setTextColor(0xffff8700);
        no.setText("01");
        addView(no, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));

        title = new TextView(context);
        title.setText("这是选项");
        title.setTextColor(0xff4e4e4e);
        title.setTextSize(15f);
        title.setTypeface(AppFonts.defaultTypeface);
        addView(title, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 45, 0, 0, 0));

        choose = new ImageView(context);
        // INVISIBLE still takes part in measuring, and with its 15 top and bottom margins the
        // check mark sets the row height, so hiding it this way keeps every row the same height.
        choose.setVisibility(View.INVISIBLE);
        choose.setImageResource(R.mipmap.chose_card);
        addView(choose, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 15, 15, 15));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The view passed on is this row itself.
                    onItemClickListener.onItemClick(v);
                }
            }
        });
    }

    public void setData(Sheet sheet, int index, boolean isSelect) {
        title.setText(sheet.getMinute());
        // The number is the one-based index with a leading zero, so index 0 gives 01 and index 4
        // gives 05.
        no.setText("0" + (index + 1));
        if (sheet.isSelect()) {
            title.setTextColor(0xffff8700);
            choose.setVisibility(View.VISIBLE);
        } else {
            choose.setVisibility(View.INVISIBLE);
            title.setTextColor(0xff4e4e4e);
        }
        // This line runs last, so the check mark follows the isSelect argument while the title
        // color follows sheet.isSelect().
        choose.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
