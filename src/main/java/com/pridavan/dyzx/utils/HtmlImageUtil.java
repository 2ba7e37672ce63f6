/*
 * Renders HTML into a TextView in two passes, so text appears at once and images follow. First,
 * span tags whose style carries a color are rewritten as font color tags. The result is then set
 * without images. A new thread parses it again with an ImageGetter that downloads every img source
 * over HTTP, and posts the image-bearing text back on the UI thread. HtmlTagHandler supplies the
 * span rewriting and an img hook that lays a click span over an image. Each download writes the
 * static imageDrawable field.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

public class HtmlImageUtil {
    private static Drawable imageDrawable;

    // 只暴露一个方法：传入 HTML 文本和目标 TextView，自动解析所有图片
    public static void setHtmlTextWithImages(final Activity mActivity, final TextView textView, String htmlText) {
        // Null or empty HTML, a null activity or a null view ends the call and leaves the view
        // untouched.
        if (TextUtils.isEmpty(htmlText)){
            return;
        }
        if (mActivity == null){
            return;
        }
        if (textView == null){
            return;
        }
        String converted = HtmlTagHandler.convertSpanToFont(htmlText);

        // The class lock is held only while the plain text is set and the worker is started.
        // Downloading and parsing run after the lock is released.
        synchronized (HtmlImageUtil.class){
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // This pass gives readable text and working links immediately, before any image is
            // fetched. The worker's result later replaces it.
            textView.setText(Html.fromHtml(converted));

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Html.ImageGetter imageGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            // Html calls this on the worker thread once per img tag, and each
                            // download blocks, so N images mean N sequential requests. Bounds are
                            // set to the intrinsic size: a 300x200 picture gets (0, 0, 300, 200).
                            // A drawable's default bounds are empty, so without this step it would
                            // take no space. A failed download returns null.
                            imageDrawable = downloadDrawable(source);
                            if (imageDrawable != null) {
                                int w = imageDrawable.getIntrinsicWidth();
                                int h = imageDrawable.getIntrinsicHeight();
                                imageDrawable.setBounds(0, 0, w, h);
                                Log.e("Tag", w + "---" + h);
                            } else {
                                if (imageDrawable == null) {
                                    return null;
                                }
                            }
                            return imageDrawable;
                        }
                    };

                    final CharSequence html = Html.fromHtml(converted, imageGetter, new HtmlTagHandler(mActivity));

                    // Views may only be changed on the UI thread, so the finished text is handed
                    // back through runOnUiThread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(html);
                        }
                    });
                }
            }).start();

        }
    }

    /**
     * Opens the URL, decodes the response stream into a Drawable and closes the stream. Any
     * exception is printed and yields null; this includes a relative or malformed src that URL
     * rejects, or a network error. A body that cannot be decoded also comes back null from
     * createFromStream.
     */
    private static Drawable downloadDrawable(String urlStr) {
        Drawable d = null;
        try {
            URL aURL = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            d = Drawable.createFromStream(is, null);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    private static class HtmlTagHandler implements Html.TagHandler {

        private Context context;

        public HtmlTagHandler(final Context context) {
            // Keeping the application context rather than the activity means the handler does not
            // hold the activity itself.
            this.context = context.getApplicationContext();
        }

        /**
         * Walks the HTML tag by tag, copying text and other tags unchanged. Each opening <span is
         * pushed onto spanStack: TRUE if it became a font tag, FALSE if kept. Its closing tag
         * therefore becomes </font> or </span>, even when spans are nested. Example: <span
         * style="color: rgb(255,0,0)">Hi</span> becomes <font color="#FF0000">Hi</font>. Tag names
         * are matched case-sensitively.
         */
        private static String convertSpanToFont(String html) {
            if (TextUtils.isEmpty(html)){
                return html;
            }

            StringBuilder builder = new StringBuilder();
            Stack<Boolean> spanStack = new Stack<Boolean>();

            int index = 0;
            final int length = html.length();
            while (index < length) {
                int lt = html.indexOf('<', index);
                if (lt < 0) {
                    builder.append(html.substring(index));
                    break;
                }

                // append text before tag
                builder.append(html, index, lt);

                int gt = html.indexOf('>', lt);
                // A '<' with no later '>' is copied through as text and ends the scan.
                if (gt < 0) {
                    builder.append(html.substring(lt));
                    break;
                }
                String tag = html.substring(lt, gt + 1);
                if (tag.startsWith("</span")) {
                    if (!spanStack.isEmpty()) {
                        if (spanStack.pop()) {
                            builder.append("</font>");
                        } else {
                            builder.append("</span>");
                        }
                    } else {
                        builder.append(tag);
                    }
                } else if (tag.startsWith("<span") && tag.contains("style")) {
                    String color = parseColor(tag);
                    if (color != null) {
                        builder.append("<font color=\"");
                        builder.append(color);
                        builder.append("\">");
                        spanStack.push(Boolean.TRUE);
                    } else {
                        builder.append(tag);
                        spanStack.push(Boolean.FALSE);
                    }
                } else if (tag.startsWith("<span")) {
                    builder.append(tag);
                    spanStack.push(Boolean.FALSE);
                } else {
                    builder.append(tag);
                }

                index = gt + 1;
            }

            // unclosed spans -> force close with font if they were converted
            while (!spanStack.isEmpty()) {
                // Only converted spans are closed here; unconverted ones stay open, as they were
                // in the input.
                if (spanStack.pop()) {
                    builder.append("</font>");
                }
            }

            return builder.toString();
        }

        /**
         * Returns the first color declaration in the tag in a form font accepts, or null when none
         * is found. The lookbehind stops matches inside names such as background-color, and
         * CASE_INSENSITIVE also accepts COLOR. The rgb alternative is tried before the bare-word
         * one.
         */
        private static String parseColor(String tag) {
            if (TextUtils.isEmpty(tag)){
                return null;
            }

            Pattern pattern = Pattern.compile("(?<![-a-zA-Z])color\\s*:\\s*(rgb\\s*\\(\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*\\)|#([0-9a-fA-F]{3,8})|([a-zA-Z]+))", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(tag);
            if (matcher.find()) {
                String full = matcher.group(1);
                // Channels print as two hex digits each: rgb(255, 128, 0) gives #FF8000.
                if (full != null && full.toLowerCase().startsWith("rgb")) {
                    int r = Integer.parseInt(matcher.group(2));
                    int g = Integer.parseInt(matcher.group(3));
                    int b = Integer.parseInt(matcher.group(4));
                    return String.format("#%02X%02X%02X", r, g, b);
                }
                // Hex values keep their digits and case, so #abc stays #abc. A bare word such as
                // red is returned unchanged.
                if (matcher.group(5) != null) {
                    return "#" + matcher.group(5);
                }
                if (matcher.group(6) != null) {
                    return matcher.group(6);
                }
            }
            return null;
        }

        @Override
        public void handleTag(final boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
            // For an img tag, the source is taken from the first ImageSpan on the last character
            // of output. A click span is set over that same one-character range, so taps reach
            // ImageClickSpan through the LinkMovementMethod installed earlier.
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                final ImageSpan[] imageSpans = output.getSpans(len - 1, len, ImageSpan.class);
                final String imageSource = imageSpans[0].getSource();
                output.setSpan(new ImageClickSpan(context, imageSource), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private class ImageClickSpan extends ClickableSpan {
            public ImageClickSpan(Context context, String imageSource) {

            }

            @Override
            public void onClick(View widget) {

            }
        }
    }
}
