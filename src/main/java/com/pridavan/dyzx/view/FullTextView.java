/*
 * Shortens long text to fit a four-line budget and appends a 全文 label, writing the result into a
 * TextView that the caller passes in. Line breaks are measured with this view's own paint at the
 * full screen width. The result therefore matches only when the target TextView uses the same text
 * size and spans the screen.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;

import www.yishanxiang.R;

public class FullTextView extends AppCompatTextView{
    private Context context;
    public FullTextView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public FullTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public FullTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr);
    }

    private void initView(@Nullable AttributeSet attrs, int defStyleAttr) {

    }


    public void contentTextShowDispose(String contentStr, TextView ctvContent) {
        //展示处理
        if ((contentStr==null)||(TextUtils.isEmpty(contentStr))) {
            return;
        }
        TextPaint textPaint = this.getPaint();
        // Measures against the whole screen width, because the margin subtracted here is 0 dp.
        int width = (this.getContext().getResources().getDisplayMetrics().widthPixels - ScreenUtils2.dp2px(this.getContext(), 0));//这里0为margin
        StaticLayout layout = new StaticLayout(contentStr, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        if (layout.getLineCount() >= 5) {
            // Cuts 10 characters before the start of the fifth line to leave room for the label.
            // If the fifth line starts at index 180, the text is cut at 170. A fifth line starting
            // before index 10 clamps to 0, leaving only the label.
            int endPos = Math.max(0, layout.getLineStart(4) - 10);
            String cutString = contentStr.substring(0, endPos);
            //使用该复用的SpannableBuilder
            SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(this.getContext(), cutString);
            builder.setForegroundColor(ContextCompat.getColor(this.getContext(), R.color.black_text));
            builder.setText("全文");
            builder.setForegroundColor(ContextCompat.getColor(this.getContext(), R.color.study_class_homework_full));
            ctvContent.setText(builder.build());
        } else {
            ctvContent.setText(contentStr);
        }
    }

}
