/*
 * Shows an action-sheet dialog on a white vertical list: Edit and Delete rows that start hidden,
 * thin separators, a thicker grey gap, and a Cancel row that is always visible. Callers register
 * an OnChooseListener and call showEdit and/or showDelete to reveal the rows they need. A click on
 * either of those rows first dismisses the dialog and then, if a listener is set, calls edit or
 * delete. Cancel only dismisses. showEdit and showDelete dereference views that onCreate assigns,
 * so onCreate has to have run before they are called; until then those fields are null.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class PersonalDialog extends BaseDialog {

    private Context activity;
    private TextView deleteText;
    private TextView textView;
    /**
     * May stay null; row clicks then only close the dialog.
     */
    private OnChooseListener listener;

    public interface OnChooseListener {
        void edit();
        void delete();
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

    public PersonalDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // mContext is supplied by BaseDialog and is used as the context for every view built
        // below.
        activity = mContext;
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(0xffffffff);
        setContentView(linearLayout);

        textView = new TextView(activity);
        // Hidden until showEdit is called.
        textView.setVisibility(View.GONE);
        textView.setBackgroundColor(0x00ffffff);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(18);
        textView.setText("编辑");
        textView.setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing comes before the callback, so the dialog closes even when no listener
                // is registered, and the listener runs with the dialog already dismissed.
                dismiss();
                if (listener != null) {
                    listener.edit();
                }
            }
        });
        linearLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        View view1 = new View(activity);
        view1.setBackgroundColor(Color.parseColor("#20B3B3B3"));
        linearLayout.addView(view1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

        deleteText = new TextView(activity);
        // Hidden until showDelete is called.
        deleteText.setVisibility(View.GONE);
        deleteText.setBackgroundColor(0x00ffffff);
        deleteText.setTextColor(Color.parseColor("#000000"));
        deleteText.setTextSize(18);
        deleteText.setText("删除");
        deleteText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        deleteText.setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.delete();
                }
            }
        });
        linearLayout.addView(deleteText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        View view = new View(activity);
        view.setBackgroundColor(Color.parseColor("#20B3B3B3"));
        // This taller grey strip separates the action rows from Cancel, unlike the thin separators
        // above.
        linearLayout.addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, AndroidUtilities.dp(5)));

        TextView cancel = new TextView(activity);
        cancel.setTextSize(18);
        cancel.setPadding(0, AndroidUtilities.dp(18), 0, AndroidUtilities.dp(18));
        cancel.setBackgroundColor(0x00ffffff);
        cancel.setTextColor(Color.parseColor("#000000"));
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        linearLayout.addView(cancel, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // A touch outside the content does not cancel the dialog; the rows close it.
        setCanceledOnTouchOutside(false);

        // The content's parent is the window container created by setContentView; clearing its
        // background leaves only the white list visible. If the parent is missing or is not a
        // ViewGroup, the exception is printed and the dialog still shows.
        try {
            ((ViewGroup) linearLayout.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//编辑按钮显示
    public PersonalDialog showEdit() {
        textView.setVisibility(View.VISIBLE);
        // Returns the dialog so calls chain, as in showEdit().showDelete().
        return this;
    }

//显示删除按钮
    public PersonalDialog showDelete() {
        deleteText.setVisibility(View.VISIBLE);
        return this;
    }
}
