/*
 * Panel with a hot-keyword heading above a CloudTagView. setData turns a SearchWord list into
 * keyword strings for the tag view, and setOnStaticWordListener forwards chip taps.
 */
package www.yishanxiang.ui.cell.search;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SearchWord;

public class StaticWordView extends LinearLayout {

    private final CloudTagView tagView;

    public StaticWordView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setTextColor(0xff6b6b6b);
        textView.setText("热门关键字");
        addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15f, 12f, 0f, 0f));

        tagView = new CloudTagView(context);
        addView(tagView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 12f, 15f, 12f));
    }

    public void setOnStaticWordListener(CloudTagView.OnTagClickListener listener) {
        tagView.setOnTagClickListener(listener);
    }

    public void setData(List<SearchWord> mdata) {
        // Null or empty input returns without touching the tag view, so previously shown tags stay
        // in place.
        if (mdata == null || mdata.isEmpty()) {
            return;
        }
        List<String> mTags = new ArrayList<>();
        for (SearchWord search : mdata) {
            // Null entries are skipped, so the index given to the click listener counts positions
            // in the filtered list, not in mdata. For example, [a, null, b] reports b at index 1.
            if (search != null)
                mTags.add(search.getKeyword());
        }
        tagView.setTags(mTags);
    }

}
