/*
 * Chat-style list of maps keyed by "type" and "text": type 0 is a left-aligned reply that may
 * carry streamed Markdown, type 1 is right-aligned red text. Streamed chunks reach updateItem,
 * which passes them to showText. showText appends each chunk to textByPosition and, after
 * delayMillis, renders the whole accumulated text as Markdown into the row's TextView. convert
 * renders the same stored text again when a type-0 row is rebound.
 */
package com.pridavan.dyzx.adapter.test;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.view.test.TestAcItemView;
import com.pridavan.dyzx.ydoctorai.utils.MarkdownRenderer;

import java.util.HashMap;
import java.util.Map;

import www.yishanxiang.R;

public class TestAcAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    private Context context;
    /**
     * Accumulated streamed text per data index. It is kept apart from the item maps, so recycled
     * rows can be rendered again from here.
     */
    private Map<Integer, String> textByPosition = new HashMap<>();
    private long delayMillis = 100;

    private final MarkdownRenderer markdownRenderer;

    public TestAcAdapter(Context context) {
        super(0);
        this.context = context;
		markdownRenderer = new MarkdownRenderer(context);
    }


    private void renderMarkdown(TextView textView, String content) {
		if (textView == null) return;
		markdownRenderer.renderMarkdown(textView, content);
	}

    /**
     * Chunks are concatenated per position: "Hi" then " there" at index 2 stores "Hi there".
     * Nothing is stored below API 24, since getOrDefault needs it.
     */
    private void appendText(String appendText, int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String text = textByPosition.getOrDefault(position, "");
            if (TextUtils.equals(appendText, "AI回复加载完成")) {
            }
            text += appendText;
            textByPosition.put(position, text);
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, Map<String, Object> map) {
        if (map == null) return;

        TestAcItemView testAcItemView = (TestAcItemView) holder.itemView;

        // Every map must hold "type" as an Integer; unboxing fails otherwise.
        int type = (int) map.get("type");

        if (type == 0) {

            testAcItemView.contentTv.setText(map.get("text").toString());
            testAcItemView.contentTv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Subtracting the header count turns the layout position into the data index that
            // updateItem and showText use as the key.
            String streamed = textByPosition.get(holder.getLayoutPosition() - getHeaderLayoutCount());
            if (streamed != null) {
                renderMarkdown(testAcItemView.contentTv, streamed);
            }

        } else if (type == 1) {

            if (map.get("text") != null) {
                testAcItemView.contentTv.setText(map.get("text").toString());
                testAcItemView.contentTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                testAcItemView.contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        TestAcItemView testAcItemView = new TestAcItemView(getContext());
        return super.createBaseViewHolder(testAcItemView);
    }

    /**
     * 更新列表内容
     */
    public void updateItem(int position, Map<String, Object> item) {

        // The data list is changed without a notify call; the visible TextView is updated directly
        // below instead.
        getData().set(position, item);

        // Returns null when the row is not on screen; renderMarkdown then does nothing, but the
        // text is still stored and convert renders it on the next bind.
        TextView textView = (TextView) getViewByPosition(position, R.id.content_tv);

		showText(textView, item.get("text").toString(), position);

    }


    public void showText(TextView textView, String text, int index) {

        appendText(text, index);

        // The lambda reads the full text when it runs, so chunks that arrive within 100 ms render
        // the same combined text.
        AndroidUtilities.postDelayed(() -> {

            String md = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                md = textByPosition.getOrDefault(index, "");
            }

            renderMarkdown(textView, md);

        }, delayMillis);

    }


}
