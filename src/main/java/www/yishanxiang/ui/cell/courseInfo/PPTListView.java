/*
 * Builds a white card titled "课件" that holds a vertical MRecyclerView backed by PPTAdapter.
 * setData passes the list straight to the adapter, so the adapter decides the item views and how
 * null is handled. Nested scrolling is turned off, so the list moves with the scroll view that
 * contains it.
 */
package www.yishanxiang.ui.cell.courseInfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.ui.adapters.PPTAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class PPTListView extends LinearLayout {


    private final PPTAdapter pptAdapter;

    public PPTListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        TextView textView = new TextView(context);
        textView.setTextSize(18f);
        textView.setTextColor(Color.BLACK);
        textView.setText("课件");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        MRecyclerView recyclerView = new MRecyclerView(context);
        // Tells RecyclerView that content changes will not change the list's own size.
        recyclerView.setHasFixedSize(true);
        // Lets a surrounding scroll container handle the scroll gestures instead of this list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setMaxHeight(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        pptAdapter = new PPTAdapter(context);
        recyclerView.setAdapter(pptAdapter);
        addView(recyclerView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f, 20f, 0f, 0f));
    }

    public void setData(List<CataloguesCourse> listPPTs){
        // The list is passed on as given, with no copy or null check here.
        pptAdapter.setList(listPPTs);
    }
}
