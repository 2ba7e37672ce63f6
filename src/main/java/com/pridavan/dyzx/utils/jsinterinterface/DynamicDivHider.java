/*
 * Hides chosen elements of one CSS class in an X5 WebView, picking each by its position among
 * document.getElementsByClassName results. start() resets state, injects one MutationObserver
 * script per index, and then polls on a main-looper handler. Each poll round runs a check script
 * per index and counts the replies that say 'hidden'. Rounds stop once every index reports hidden
 * in the same round, once 3000 ms have passed since start, or once stop() sets hidden and
 * disconnects the observers. The hidden flag and the handler queue are shared by the polling loop,
 * start and stop.
 */
package com.pridavan.dyzx.utils.jsinterinterface;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.growingio.android.sdk.autotrack.inject.X5WebViewInjector;
import com.tencent.smtt.sdk.WebView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DynamicDivHider {
    private final X5WebView webView;
    private final String className;
    /**
     * Zero-based positions within the document's elements of className; start does nothing when
     * this is null or empty.
     */
    private final List<Integer> indexes; // 目标索引数组
    /**
     * Set by reset and read by isPollTimedOut, which ends polling 3000 ms later.
     */
    private long startTime;
    private boolean hidden = false;
    /**
     * Runs each poll round; reset and stop clear its queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 线程安全的计数变量
    private final AtomicInteger hiddenCount = new AtomicInteger(0); // 记录已隐藏的 div 数量

    public DynamicDivHider(X5WebView webView, String className, List<Integer> indexes) {
        this.webView = webView;
        this.className = className;
        this.indexes = indexes;
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    // 构建 Observer 监听脚本
    private String buildObserverScript(int index) {
        // The window.divHideObserver_<index> global makes reinjection for the same index a no-op
        // and lets stop find the observer. Once hidden, the element gets a hiddenFlag property, so
        // later mutations skip it. Index 2, for example, gives the style rule
        // .<className>:nth-child(3).
        return "javascript:(function(){" +
                "if(window.divHideObserver_" + index + ") return;" +
                "var observer = new MutationObserver(function(mutations){" +
                "mutations.forEach(function(mutation){" +
                "if(mutation.addedNodes.length > 0){" +
                "hideTargetDiv();" +
                "}" +
                "});" +
                "});" +
                "observer.observe(document, {childList: true, subtree: true, attributes: true});" +
                "window.divHideObserver_" + index + " = observer;" +
                "function hideTargetDiv(){" +
                "var divs = document.getElementsByClassName('" + className + "');" +
                "if(divs.length > " + index + " && !divs[" + index + "].hiddenFlag){" +
                "divs[" + index + "].style.setProperty('display', 'none', 'important');" +
                "divs[" + index + "].style.setProperty('visibility', 'hidden', 'important');" +
                "divs[" + index + "].hiddenFlag = true;" +
                // 注入全局样式，确保特定索引的 div 被隐藏
                "var style = document.createElement('style');" +
                "style.id = 'hideTargetDivStyle_" + index + "';" +
                "style.innerHTML = '." + className + ":nth-child(" + (index + 1) + ") { display: none !important; }';" +
                "if(!document.getElementById('style.id')){document.head.appendChild(style);}" +

                "console.log('Observer 隐藏索引 " + index + " 的 div');" +
                "}" +
                "}" +
                "hideTargetDiv();" +
                "})()";
    }

    // 构建轮询隐藏脚本（针对特定索引）
    private String buildPollScript(int index) {
        // Returns 'hidden' only when this run hid the element itself. An absent element, or one
        // already flagged (including by the observer script), returns 'not found'.
        return "javascript:(function(){" +
                "var divs = document.getElementsByClassName('" + className + "');" +
                "if(divs.length > " + index + " && !divs[" + index + "].hiddenFlag){" +
                "divs[" + index + "].style.setProperty('display', 'none', 'important');" +
                "divs[" + index + "].hiddenFlag = true;" +
                "console.log('轮询隐藏索引 " + index + " 的 div');" +
                "return 'hidden';" +
                "}" +
                "return 'not found';" +
                "})()";
    }

    // 评估 JavaScript 并执行回调（用于轮询检查）
    private void evaluatePoll(String js, ResultCallback callback) {
        // evaluateJavascript reports the value JSON-encoded, so 'hidden' arrives in quotes, and
        // cleanResult strips them before the callback compares it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, result -> {
                callback.onResult(cleanResult(result));
            });
        } else {
            String pollJs = js + ";javascript:window.nativeCallback.onPollResult(result)"; // 低版本调试桥接
            X5WebViewInjector.x5WebViewLoadUrl(webView, pollJs);
            webView.loadUrl(pollJs);
        }
    }

    // 执行 JavaScript（通用方法，用于 Observer 注入和停止监听）
    private void runScript(String js, String logPrefix) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, result -> {
                Log.d("DynamicDivHider", logPrefix + cleanResult(result));
            });
        } else {
            X5WebViewInjector.x5WebViewLoadUrl(webView, js);
            webView.loadUrl(js);
        }
    }

    // 处理轮询结果（停止轮询前记录状态）
    private void logPollResult() {
        if (isPollTimedOut()) {
            Log.w("DynamicDivHider", "轮询超时，未完成隐藏操作");
        } else {
            Log.d("DynamicDivHider", "轮询终止，目标已隐藏");
        }
    }

    // 注入 Observer 监听脚本
    private void injectObservers() {
        for (Integer index : indexes) {
            String js = buildObserverScript(index);
            AndroidUtilities.post(() -> {
                runScript(js, "多目标 Observer 脚本执行结果："); // 使用通用执行方法
            });
        }
    }

    // 检查是否轮询超时（统一处理）
    private boolean isPollTimedOut() {
        // For example, a round that starts 3001 ms after reset sees a timeout, while one at
        // exactly 3000 ms does not.
        return System.currentTimeMillis() - startTime > 3000;
    }

    // 清理 JS 返回的结果（统一处理）
    private String cleanResult(String result) {
        if (result == null) {
            return "";
        }
        // 移除引号和空格（处理可能的带引号结果）
        return result.replace("\"", "").trim();
    }

    // 重置状态和时间（统一处理）
    private void reset() {
        hidden = false;
        hiddenCount.set(0);
        startTime = System.currentTimeMillis();
        // Dropping queued callbacks keeps a round left over from an earlier start from running
        // beside the new loop.
        handler.removeCallbacksAndMessages(null);
    }

    // 轮询检查目标是否存在并隐藏（支持多个目标）
    private void poll() {
        handler.post(() -> {
            // Checked at the start of each round, so a stop or a timeout takes effect before the
            // next scripts are sent. logPollResult tells the two cases apart by elapsed time
            // alone.
            if (isPollTimedOut() || hidden) {
                logPollResult();
                return;
            }
            if (indexes == null) {
                return;
            }

            // hiddenCount covers only this round. replies counts every callback whatever its
            // result, so the next round is posted only after all indexes have answered; if any
            // answer never arrives, no further round is posted.
            hiddenCount.set(0); // 重置计数
            final AtomicInteger replies = new AtomicInteger(0);
            // 对每个索引执行隐藏操作，并统计结果
            for (final int index : indexes) {
                String js = buildPollScript(index);
                evaluatePoll(js, result -> {
                    if ("hidden".equals(result)) {
                        int count = hiddenCount.incrementAndGet(); // 线程安全地增加计数
                        Log.d("DynamicDivHider", "索引 " + index + " 隐藏成功，当前计数：" + count);
                        // hidden becomes true only when every index reports 'hidden' in the same
                        // round; for example, indexes [0, 2] need both replies in one round.
                        if (count == indexes.size()) {
                            hidden = true;
                            Log.d("DynamicDivHider", "所有目标隐藏成功");
                        }
                    }
                    // A further round is posted once every index of this round has replied. It
                    // ends when hidden is set or the timeout has passed.
                    if (replies.incrementAndGet() == indexes.size()) {
                        poll(); // 继续轮询
                    }
                });
            }
        });
    }

    // 检查是否已隐藏（用于外部调用）
    public boolean isHidden() {
        return hidden;
    }

    public void start() {
        // Once hidden is set, by success or by stop, start returns early and the hider is not
        // rerun.
        if (hidden || indexes == null || indexes.isEmpty()) {
            Log.d("DynamicDivHider", "目标已隐藏或索引数组为空，无需执行");
            return;
        }
        reset();
        injectObservers(); // 注入所有目标的 Observer 监听
        poll(); // 开始轮询检查
    }

    public void stop() {
        // Marking hidden also ends the loop if a reply still in flight posts another round.
        hidden = true; // 标记为完成
        handler.removeCallbacksAndMessages(null); // 取消轮询任务
        // 清理所有 Observer 监听（通过索引数组生成）
        String js = "javascript:(function(){" +
                "if(window.divHideObserver){" +
                "window.divHideObserver.disconnect();" +
                "window.divHideObserver = null;" +
                "}" +
                (indexes != null ? indexes.stream().map(index ->
                        "if(window.divHideObserver_" + index + "){" +
                                "window.divHideObserver_" + index + ".disconnect();" +
                                "window.divHideObserver_" + index + " = null;" +
                                "}"
                ).reduce((a, b) -> a + b).orElse("") : "") + // 处理所有索引的 Observer
                "})()";
        // Besides an unsuffixed window.divHideObserver, the script disconnects one observer per
        // index; for example, indexes [1, 3] give blocks for divHideObserver_1 and
        // divHideObserver_3.
        runScript(js, "停止监听脚本执行结果："); // 使用通用执行方法
    }
}
