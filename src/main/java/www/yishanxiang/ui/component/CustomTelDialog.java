/*
 * Builds a white panel with round top corners, holding a list of number rows over a cancel row,
 * shown full width at the bottom. Rows come from the arguments bundle and are rebuilt each time
 * readArguments runs. Clicks go to the base class's dialogClickListener when one is set.
 */
package www.yishanxiang.ui.component;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CustomTelList;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Bottom sheet listing the customer service numbers (argument "customTel", a list of
 * CustomTelList). Tapping a number passes it to onOkClick; "取消" calls onCancelClick.
 */
public class CustomTelDialog extends BaseDialogFragment {

    private LinearLayout listLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the dialog's title bar. getDialog() is non-null only when the fragment is shown as
        // a dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The top corners are 8dp round and the bottom corners square, since the panel sits on the
        // bottom edge.
        AndroidUtilities.setCornerBackground(root, AndroidUtilities.dp(8), AndroidUtilities.dp(8), 0, 0, Color.WHITE);
        listLayout = new LinearLayout(getContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(listLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        TextView cancel = row("取消", 0xff999999);
        cancel.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onCancelClick();
            }
            dismiss();
        });
        root.addView(cancel, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 50));
        // Handed to the base class field before the rows are filled.
        contentView = root;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments the list stays empty, leaving only the cancel row.
            readArguments(arguments);
        }
        return root;
    }

    private TextView row(String text, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void readArguments(Bundle bundle) {
        // Clears the old rows first, so a second call replaces the list instead of adding to it.
        listLayout.removeAllViews();
        List<CustomTelList> tels = (List<CustomTelList>) bundle.getSerializable("customTel");
        // A missing key leaves the list empty.
        if (tels == null) {
            return;
        }
        for (CustomTelList tel : tels) {
            // Captured per row, so each click sends its own number. A number tap does not dismiss
            // the dialog; only cancel does.
            final String number = tel.getCodeValue();
            TextView item = row(number, 0xff222222);
            item.setOnClickListener(v -> {
                if (dialogClickListener != null) {
                    dialogClickListener.onOkClick(number);
                }
            });
            listLayout.addView(item, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 50));
        }
    }

    @Override
    protected int getWindowAnimations() {
        return 0;
    }

    @Override
    public void setParams(WindowManager.LayoutParams lp) {
        // Full width at the bottom edge, with the height taken from the content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
    }
}
