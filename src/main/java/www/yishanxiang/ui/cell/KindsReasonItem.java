/*
 * Shows one reason option as a centred row: a 16sp label followed by a marker image. setData takes
 * the label from the KindsReason's help title. When isSelected() is true it colours the label
 * orange and shows the marker; otherwise the label is black and the marker hidden.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.KindsReason;

public class KindsReasonItem extends FrameLayout {
    private ImageView flag;
    private TextView textView;

    public KindsReasonItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Centred with 15 above and below, so the row wraps its content in the middle of the
        // full-width item.
        addView(linearLayout,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER,0,15,0,15));
        
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setText("这是问题");
        textView.setTypeface(AppFonts.typeface);
        textView.setTextColor(Color.BLACK);
        linearLayout.addView(textView,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

        flag = new ImageView(context);
        flag.setImageResource(R.mipmap.permiss_choice);
        // The marker sits 30 to the right of the label, centred vertically with it.
        linearLayout.addView(flag,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,30,0,0,0));

    }

    public void setData(KindsReason grade, int position) {
        textView.setText(grade.getHelpTitle());
        if (grade.isSelected()) {
            textView.setTextColor(0XFFFF8700);
            flag.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(0XFF000000);
            // INVISIBLE keeps the marker's space, so the centred label does not move when the
            // selection changes.
            flag.setVisibility(View.INVISIBLE);
        }
    }
}
