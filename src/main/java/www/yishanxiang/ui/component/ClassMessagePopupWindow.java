/*
 * A modal list popup with one row. The caller sets the anchor and an item listener, which gets
 * position 0 for the only row.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import www.yishanxiang.utils.AndroidUtilities;

/**
 * A one-item "撤回" (recall) menu shown next to one's own chat message.
 */
public class ClassMessagePopupWindow extends ListPopupWindow {

    public ClassMessagePopupWindow(Context context) {
        super(context);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"撤回"}));
        setWidth(AndroidUtilities.dp(100));
        setModal(true);
    }
}
