/*
 * A modal list popup with a single row. The caller sets the anchor view and an item listener,
 * where position 0 is the only item.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import www.yishanxiang.utils.AndroidUtilities;

/**
 * A one-item "删除" (delete) menu shown next to its anchor view.
 */
public class AnchorPopupMenu extends ListPopupWindow {

    public AnchorPopupMenu(Context context) {
        super(context);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"删除"}));
        setWidth(AndroidUtilities.dp(100));
        setModal(true);
    }
}
