/*
 * Builds one Markwon instance with HTML, strikethrough, table and task-list support plus a theme
 * override, and renders Markdown into a TextView with it. Build a renderer once per context and
 * reuse it for each call to renderMarkdown.
 */
package com.pridavan.dyzx.ydoctorai.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tasklist.TaskListPlugin;
import io.noties.markwon.html.HtmlPlugin;

import www.yishanxiang.R;

public class MarkdownRenderer {
    private final Markwon markwon;
    public MarkdownRenderer(Context context) {
        markwon = Markwon.builder(context)
                .usePlugin(HtmlPlugin.create())
                .usePlugin(StrikethroughPlugin.create())
                .usePlugin(TablePlugin.create(context))
                .usePlugin(TaskListPlugin.create(context))
                .usePlugin(
                        new AbstractMarkwonPlugin() {
                            @Override
                            public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                                // A heading break height of 0 drops the rule Markwon draws under
                                // H1 and H2. The multipliers keep H1 to H3 at 1.1 times body text
                                // and H4 to H6 at body size, so headings stand out only slightly.
                                // Thematic breaks take the color resource.
                                builder.headingBreakHeight(0)
                                        .headingTextSizeMultipliers(new float[]{
                                                1.1f,  // H1
                                                1.1f,  // H2
                                                1.1f,  // H3
                                                1.0f,   // H4
                                                1.0f,  // H5
                                                1.0f   // H6
                                        }) // 标题大小（H1-H6）
                                        .thematicBreakColor(ContextCompat.getColor(context, R.color.color_f7f7f7));

                            }
                        })
                .build();
    }

    public void renderMarkdown(TextView markdownView, String fullContent) {
        // TextUtils.isEmpty is true for both null and "", so either one clears the view instead of
        // being handed to Markwon.
        if(!TextUtils.isEmpty(fullContent)){
            markwon.setMarkdown(markdownView, fullContent);
        }else{
            markdownView.setText("");
        }

    }
}
