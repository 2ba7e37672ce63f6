/*
 * Hosts an HTML document in a WebView, loads it from a list of URLs with retries, and drives page
 * and step navigation by calling functions in the page's JavaScript. Public navigation calls add a
 * PageStepAction to actionQueue and push a token through scheduleProcess. messageHandler, on the
 * main looper, starts the head action with a JS call, then sets flipPending and arms a timeout.
 * JsBridge callbacks from the page update the page and step indices and finish the action through
 * onFlipSuccess, which dequeues it and schedules the next one. Loading counts as done only when
 * the first page sync arrives, the step counts have been read, and notifyLoadResult sets
 * loadFinished, which unblocks the queue.
 */
package im.zego.zegodocs.layout

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.growingio.android.sdk.autotrack.inject.WebViewInjector
import im.zego.zegodocs.IZegoDocsViewAnimationListener
import im.zego.zegodocs.IZegoDocsViewCurrentStepChangeListener
import im.zego.zegodocs.IZegoDocsViewLoadListener
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener
import im.zego.zegodocs.ZegoDocsViewManager
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.log.DocsLog
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import kotlin.math.max
import kotlin.math.min

/**
 * JavascriptInterface methods run on a WebView background thread. JsBridge therefore writes the
 * indices and flags directly and posts listener calls and queue work onto messageHandler.
 */
internal class DocsWebView(context: Context) : WebView(context) {

    private var layoutSubFile: LayoutSubFile? = null //排版的子文件系统信息

    /**
     * Sent as the last argument of the gotoPage, nextPage, previousPage, nextStep and previousStep
     * JS calls. The setter is private, so only this class can change it.
     */
    var localAction = false
        private set

    private var docId: String? = null // 文档 id
    private var pageCount: Int = 0 // 文档总页数

    /**
     * Written on the bridge thread by applyPageIndex and read on the main thread, so it is
     * volatile.
     */
    @Volatile
    private var currentPageIndex: Int = 0 // 文档当前页码 start from 0

    @Volatile
    private var currentStepIndex: Int = 0 // 文档当前 step 索引

    /**
     * True from the moment messageHandler hands an action to processActionQueue until that JS
     * evaluation returns its result. The flip timeout also clears it. While it is set, handler
     * passes start nothing.
     */
    private var stepPending = false
    /**
     * Set by gotoPageInternal and cleared only when syncCurrentPage reports the same page that was
     * requested.
     */
    private var pageSyncPending = false

    private var loadListener: IZegoDocsViewLoadListener? = null
    private var stepChangeListener: IZegoDocsViewCurrentStepChangeListener? = null
    private var scrollCompleteListener: IZegoDocsViewScrollCompleteListener? = null
    private var animationListener: IZegoDocsViewAnimationListener? = null // 动画回调

    /**
     * Set after each JS navigation call. It is cleared by a step sync, by onFlipSuccess or
     * onFlipFail, or by flipTimeoutRunnable. While it is set, no new action starts.
     */
    private var flipPending = false // 是否正在等待翻页结果

    /**
     * Size of the first page, taken from setLayoutSubFile. resizeByJS uses its width as the
     * reference width.
     */
    private var layoutSize: ZegoSize? = null
    /**
     * Index into urls, which is the repeated URL list, not into the caller's array.
     */
    private var urlIndex = 0
    private var currentUrl: String? = null
    /**
     * messageHandler ignores every message until notifyLoadResult sets this.
     */
    private var loadFinished = false
    private val logTag = "ZegoWebView"

    /**
     * These values serve both as Message.what and as the tokens kept in pageQueue.
     */
    private val msgProcess = 1
    private val msgStepDone = 2

    /**
     * Holds the page number in the script's own numbering: 0-based for dynamic documents and
     * 1-based for static ones. syncCurrentPage compares it as text.
     */
    private var pendingPageIndex = -1 // 正在等待同步返回结果的页码

    /**
     * Each scheduleProcess adds one token here. Each handler pass looks only at the head token and
     * removes at most one.
     */
    private val pageQueue = ActionQueue<Int>() // 待处理消息队列

    /**
     * Each pass needs a token in pageQueue, and a bare message with no token does nothing. While
     * stepPending or flipPending is set, a msgProcess token is dropped and, if actions remain, another pass is
     * tried 100 ms later. A msgStepDone token stays at the head until that later pass.
     */
    private val messageHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages that arrive before loading ends return here without touching pageQueue.
            // Their tokens stay queued and are used by later passes.
            if (!loadFinished) return

            val page = pageQueue.peek() ?: return

            if (stepPending || flipPending) { // true 表示正在等待 step 同步消息
                if (msgProcess == page) {
                    pageQueue.poll()

                    if (!actionQueue.isNotEmpty()) return
                } else {
                    if (!actionQueue.isNotEmpty()) return
                }
                // The delayed message adds no token. The retry therefore runs only if a token is
                // still at the head, for example a msgStepDone token, or one added by a later
                // scheduleProcess call.
                sendEmptyMessageDelayed(msgProcess, 100)
            } else {
                // The action is peeked, not polled, so it stays at the head until onFlipSuccess,
                // onFlipFail or the flip timeout removes it. stepPending ends when the evaluation
                // result arrives, which can be before the page's sync callback. flipPending covers
                // the wait after that.
                actionQueue.peek()?.let {
                    stepPending = true
                    processActionQueue(it) { stepPending = false }
                }
                // The token is consumed even when actionQueue was empty.
                pageQueue.poll()
            }
        }
    }

    /**
     * The head entry is the action in progress. Entries behind it wait until it completes or times
     * out.
     */
    private val actionQueue = ActionQueue<PageStepAction>()
    /**
     * Timeout for page changes and for steps whose page step count is unknown.
     */
    private val flipTimeout = 15_000L // 翻页超时时间
    /**
     * Timeout for a single step move inside a page. If no step sync arrives within one second, the
     * action is failed.
     */
    private val stepDelay = 1000L

    /**
     * Filled by onStepCountParsed. It is cleared by calculateStepCounts, by clearWebView and when
     * a different URL is loaded. An empty map tells applyPageIndex that the current load has not
     * yet been reported.
     */
    private val stepCountMap = mutableMapOf<Int, Int>() // key: 页码，value: step 数量
    private var urls = emptyArray<String>() // html 文件 url 列表

    private val modeSingle = "1" // 单步
    private val modeMultiple = "2" // 多步
    /**
     * Sent to the script under pptStepModeKey. For dynamic documents in modeMultiple, stepping
     * past the last or first step of a page succeeds without changing page.
     */
    private var stepMode = modeSingle // 逐步模式

    private var maxRetry = 1
    /**
     * In milliseconds. The init block replaces it with the configured value.
     */
    private var loadTimeout = 60_000L

    /**
     * Width over height of the first page. For example, 1920×1080 gives about 1.78.
     */
    private var scaleRatio = 1f

    /**
     * true means the script numbers pages from 0 and syncCurrentPage/syncCurrentStep are honoured.
     * false means 1-based numbers and only syncCurrentPageStep is honoured.
     */
    private var dynamicPpt = true

    /**
     * Set by setOperationAuth. When false, a step move that would cross into another page fails.
     */
    private var operationScroll = true // 是否允许翻页

    private val pptStepModeKey = "pptStepMode"
    private val unloadVideoKey = "unloadVideoSrc"

    init {
        // A missing or non-numeric value falls back to 1, so startLoadWithUrls repeats the URL
        // list twice.
        maxRetry = ZegoDocsViewManager.getInstance().getCustomizedConfig("pptMaxRetryTimes").toIntOrNull() ?: 1

        // The configured value is in seconds. For example, "30" becomes 30_000 ms.
        loadTimeout = ZegoDocsViewManager.getInstance().getCustomizedConfig("pptLoadTimeout").toIntOrNull()
            ?.let { it * 1_000L } ?: 60_000L

        webViewClient = PageWebViewClient()
        webChromeClient = PageChromeClient()

        settings.run {
            allowFileAccess = true // webView 支持访问文件
            domStorageEnabled = true
            useWideViewPort = false
            loadWithOverviewMode = false
            textZoom = 100
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            cacheMode = WebSettings.LOAD_DEFAULT

            // Required for evaluateJavascript results and for the JsBridge callbacks.
            javaScriptEnabled = true // 开启脚本支持

            mediaPlaybackRequiresUserGesture = false // 设置音频不需要手势
        }

        val packageInfo = WebViewPackageHelper.getCurrentWebViewPackageInfo(context)
        // Used only in the log line below. It falls back to the user agent string when the package
        // info is unavailable.
        val webviewVersion = packageInfo?.versionName ?: settings.userAgentString
        DocsLog.info(
            "KEY_DOCSVIEW",
            "webview constructor",
            149,
            docId,
            "webviewVersion:$webviewVersion,isFinalReleaseVersion:true,this:$this"
        )

        // Page scripts reach JsBridge as the global object android.
        addJavascriptInterface(JsBridge(), "android")

        // An empty configured value keeps modeSingle.
        ZegoDocsViewManager.getInstance().getCustomizedConfig(pptStepModeKey)?.let {
            if (it.isNotEmpty())
                stepMode = it
        }
    }

    /**
     * Acts only while loadListener is still set, that is, before a result has been reported.
     * notifyLoadResult clears the listener, so a timeout that fires after a successful load does
     * nothing.
     */
    private val loadTimeoutRunnable = Runnable {
        if (loadListener != null) {
            retryNextUrl("onPageFinished() loadTimeout")
        }
    }

    /**
     * Fails the head action, clears both busy flags so the queue is not left blocked, and
     * schedules the next pass.
     */
    private val flipTimeoutRunnable = Runnable {
        if (flipPending) {
            actionQueue.poll()?.let {
                DocsLog.error("KEY_ERROR", "timeoutRunnable()", 310, docId, "-------timeout------- : $it")
                it.listener?.onScrollComplete(false)
            }
            flipPending = false
            stepPending = false
            scheduleProcess()
        }
    }

    /**
     * Divides by the system density and rounds half up. For example, 1000 px at density 2.75 gives
     * 363.6 + 0.5, truncated to 364. The API-level branch only logs.
     */
    private fun px2dp(pxValue: Float): Int {
        val system = Resources.getSystem()
        val systemDensity = system.displayMetrics.density
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val appDensity = DisplayMetrics.DENSITY_DEVICE_STABLE / 160f
            DocsLog.info("KEY_DOCSVIEW", "px2dp()", 670, docId, "system density:$systemDensity, app density:$appDensity")
        }
        return (pxValue / systemDensity + 0.5f).toInt()
    }

    inner class JsBridge {

        @JavascriptInterface
        fun log(jsLog: String) {
            DocsLog.info("KEY_DOCSVIEW", "log()", 433, docId, "jsLog -> $jsLog")
        }

        /**
         * Only the code "2000003" is acted on: the load timeout is cancelled and the next URL is
         * loaded. Other codes are only logged.
         */
        @JavascriptInterface
        fun syncCurrentError(errorCode: String) {
            DocsLog.info("KEY_DOCSVIEW", "syncCurrentError()", 984, docId, "errorCode = $errorCode")
            when (errorCode) {
                "2000003" -> {
                    DocsLog.info("KEY_DOCSVIEW", "syncCurrentError()", 997, "", "mCurrentUrlIndex = $urlIndex, mUrls=${urls.joinToString()}")
                    messageHandler.removeCallbacks(loadTimeoutRunnable)
                    retryNextUrl("syncCurrentError()")
                }
            }
        }

        @JavascriptInterface
        fun syncCurrentElement(targetInfo: String) {
            DocsLog.info("KEY_DOCSVIEW", "syncCurrentElement()", 497, "", "targetInfo = $targetInfo")
            // Passes the raw string on unchanged. This runs on the bridge thread, not posted to
            // the handler.
            animationListener?.onPlayAnimation(targetInfo)
        }

        /**
         * This one-argument overload does nothing; only the two-argument form changes state.
         */
        @JavascriptInterface
        fun syncCurrentStep(stepIndex: String) {}

        /**
         * Step sync for dynamic documents. A non-numeric index throws inside the try and is
         * ignored.
         */
        @JavascriptInterface
        fun syncCurrentStep(stepIndex: String, isClick: Boolean) {
            DocsLog.info("KEY_DOCSVIEW", "syncCurrentStep()", 1036, docId, "isDynamicPPT:$dynamicPpt,stepIndex = $stepIndex, local = $isClick")

            if (!dynamicPpt) return

            try {
                applyStepIndex(stepIndex.toInt(), isClick)
            } catch (e: Exception) {
            }
        }

        @JavascriptInterface
        fun syncCurrentPage(pageIndex: String) {}

        /**
         * Page sync for dynamic documents. For example, pendingPageIndex 3 matches the text "3"
         * and clears pageSyncPending. Any numeric page is applied, whether or not it was
         * requested.
         */
        @JavascriptInterface
        fun syncCurrentPage(pageIndex: String, local: Boolean) {
            DocsLog.info(
                "KEY_DOCSVIEW", "syncCurrentPage()", 960, docId,
                "isDynamicPPT:$dynamicPpt,pageIndex = $pageIndex, local = $local,stepCountMap.isEmpty():${stepCountMap.isEmpty()} "
            )

            if (!dynamicPpt) return

            if (pageSyncPending && pendingPageIndex.toString() == pageIndex){
                pageSyncPending = false
            }

            try {
                applyPageIndex(pageIndex.toInt())
            } catch (e: Exception) {
            }
        }

        /**
         * Static documents report the page and step together, 1-based. For example, ("2", "1")
         * becomes page index 1 and step index 0. The page is applied first because applyPageIndex
         * resets the step to 0.
         */
        @JavascriptInterface
        fun syncCurrentPageStep(pageIndex: String, stepIndex: String, local: Boolean) {
            DocsLog.info(
                "KEY_DOCSVIEW", "syncCurrentPageStep()", 930, docId,
                "isDynamicPPT:$dynamicPpt,pageIndex = $pageIndex,stepIndex = $stepIndex, local = $local,stepCountMap.isEmpty():${stepCountMap.isEmpty()} "
            )

            if (dynamicPpt) return

            try {
                applyPageIndex(pageIndex.toInt() - 1)
                applyStepIndex(stepIndex.toInt() - 1, local)
            } catch (e: Exception) {
            }
        }

        /**
         * 应用当前页结果
         */
        private fun applyPageIndex(pageIndex: Int) {
            // Every page report resets the step to 0.
            try {
                pageIndex.let {
                    currentPageIndex = it
                    currentStepIndex = 0
                }
            } catch (e: Exception) {
            }

            // Loading clears the map, so the first page report after a load starts the
            // load-success path.
            if (stepCountMap.isEmpty()) {
                messageHandler.post { onLoadedSuccess() }
            }
        }

        /**
         * 应用 step 同步回调结果
         * @param stepIndex step 索引，小于 0 时忽略
         */
        private fun applyStepIndex(stepIndex: Int, isClick: Boolean) {
            // A negative index leaves every state unchanged. flipPending is cleared here on the
            // bridge thread, so the next handler pass may start a new action.
            if (stepIndex >= 0) {
                currentStepIndex = stepIndex
                flipPending = false

                // A click means the page moved by itself rather than for a queued action.
                // Otherwise the head action is finished through applyStepAction.
                if (isClick) {
                    messageHandler.post { notifyStepClick() }
                } else {
                    actionQueue.peek()?.let { item ->
                        messageHandler.post { applyStepAction(item) }
                    }
                }

                messageHandler.post { notifyStepChanged() }
            }
        }

        private fun onLoadedSuccess() {
            // Step counts are read before success is reported, so isStepWithinCount and
            // processNextStep have counts once the caller hears of the load.
            calculateStepCounts {
                if (loadListener != null) {
                    messageHandler.post {
                        DocsLog.info("KEY_DOCSVIEW", "", 981, docId, "ZegoDocsViewSuccess")
                        notifyLoadResult(0)
                    }
                }
            }
        }

        /**
         * step 同步后结束当前 action；跳转到指定 step 的 action 交给消息循环继续处理
         */
        private fun applyStepAction(it: PageStepAction) {
            // An action with no direction flag is a gotoPageWithStep target, so it is not dequeued
            // here. A msgStepDone token makes the handler run it again. For example, going from
            // step 0 to step 2 takes nextStep, sync, pass, nextStep, sync, pass, and then the
            // equal branch calls onFlipSuccess.
            if (!it.nextPage && !it.prevPage && !it.nextStep && !it.prevStep) {
                pageQueue.add(msgStepDone)
                messageHandler.sendEmptyMessage(msgStepDone)
            } else {
                onFlipSuccess(it)
            }
        }

        /**
         * A user click may free the queue, so a pass is scheduled after notifying.
         */
        private fun notifyStepClick() {
            stepChangeListener?.onStepChangeForClick()
            scheduleProcess()
        }

        private fun notifyStepChanged() {
            stepChangeListener?.onChanged()
        }
    }

    /**
     * A message without a token does nothing, and a token without a message waits for a later
     * pass. Both are needed.
     */
    private fun scheduleProcess() {
        pageQueue.add(msgProcess)
        messageHandler.sendEmptyMessage(msgProcess)
    }

    /**
     * Requires pageInfos to have at least one entry; the `!!` throws on null. The view is sized to
     * the content and centred in its FrameLayout parent. pageCount here is replaced later by the
     * count the script reports.
     */
    fun setLayoutSubFile(layoutSubFile: LayoutSubFile) {
        this.layoutSubFile = layoutSubFile
        val size = layoutSubFile.pageInfos!![0].size
        layoutSize = size
        docId = layoutSubFile.docFileId

        scaleRatio = size.width / size.height.toFloat()

        val contentSize = layoutSubFile.contentSize
        layoutParams = FrameLayout.LayoutParams(contentSize.width, contentSize.height).apply {
            gravity = Gravity.CENTER
        }

        pageCount = layoutSubFile.pageCount
    }

    /**
     * 将操作权限传给 js，并记录是否允许翻页
     */
    fun setOperationAuth(authInfo: HashMap<String, Int>) {
        val jsonObj = JSONObject()
        jsonObj.put("scale", authInfo["scale"])
        jsonObj.put("scroll", authInfo["scroll"])
        executeJS("javascript:setCustomizedConfig(\"pptOperationAuth\",'${jsonObj}')", null)
        operationScroll = authInfo["scroll"] == 1
    }

    /**
     * 触发动画
     */
    fun triggerAnimation(animation: String) {
        triggerElementsClick(animation)
    }

    /**
     * Only calls the script's stopPlay with the page number. It queues no action and does not
     * change currentPageIndex.
     */
    fun gotoPage(pageNum: Int) {
        stopPlay(pageNum, null)
    }

    /**
     * Indices are 0-based internally; the getters return 1-based numbers.
     */
    fun getCurrentPage(): Int {
        return currentPageIndex + 1
    }

    fun getCurrentStep(): Int {
        return currentStepIndex + 1
    }

    /**
     * 跳转到指定页的指定 step，页码和 step 均从 1 开始
     */
    @Synchronized
    fun gotoPageWithStep(pageIndex: Int, stepIndex: Int, flipListener: IZegoDocsViewScrollCompleteListener?) {
        DocsLog.info(
            "KEY_DOCSVIEW", "gotoPageWithStep()", 162, docId,
            "pageIndex = $pageIndex, stepIndex = $stepIndex, actionQueue.size = ${actionQueue.size()}"
        )
        if (!isPageValid(pageIndex)) {
            DocsLog.error("KEY_ERROR", "gotoPageWithStep()", 164, docId, "invalid page number : $pageIndex, mPageCount = $pageCount")
            flipListener?.onScrollComplete(false)
            return
        }
        if (stepIndex <= 0) {
            DocsLog.error("KEY_ERROR", "gotoPageWithStep()", 169, docId, "invalid stepIdx : $stepIndex")
            flipListener?.onScrollComplete(false)
            return
        }
        val action = PageStepAction().apply {
            this.pageIndex = pageIndex - 1
            this.stepIndex = stepIndex - 1
        }
        if (!isStepWithinCount(action)) {
            DocsLog.error("KEY_ERROR", "gotoPageWithStep()", 333, docId, "invalid stepIdx : $stepIndex, out of bound")
            flipListener?.onScrollComplete(false)
            return
        }
        action.listener = flipListener
        DocsLog.info("KEY_DOCSVIEW", "gotoPageWithStep()", 183, docId, "actionQueue.peek():${actionQueue.peek()}")
        actionQueue.add(action)
        scheduleProcess()
    }

    /**
     * 翻到下一页
     */
    fun nextPage(flipListener: IZegoDocsViewScrollCompleteListener?) {
        DocsLog.info("KEY_DOCSVIEW", "nextPage()", 322, docId, "flipListener = $flipListener")
        // The page is checked when the action is queued, not when it runs. processActionQueue uses
        // only the nextPage flag, so the stored pageIndex appears only in logs.
        if (currentPageIndex < pageCount - 1) {
            actionQueue.add(
                PageStepAction().apply {
                    nextPage = true
                    pageIndex = min(currentPageIndex + 1, pageCount - 1)
                    listener = flipListener
                }
            )
            scheduleProcess()
        } else {
            flipListener?.onScrollComplete(false)
        }
    }

    /**
     * 翻到上一页
     */
    fun previousPage(flipListener: IZegoDocsViewScrollCompleteListener?) {
        DocsLog.info("KEY_DOCSVIEW", "previousPage()", 341, docId, "flipListener = $flipListener")
        // At page 0 the listener gets false at once; otherwise the action is queued with the same
        // rule as nextPage.
        if (currentPageIndex != 0) {
            actionQueue.add(
                PageStepAction().apply {
                    prevPage = true
                    pageIndex = max(currentPageIndex - 1, 0)
                    listener = flipListener
                }
            )
            scheduleProcess()
        } else {
            flipListener?.onScrollComplete(false)
        }
    }

    /**
     * The script's transition state is queried first; the action is queued only when the state is
     * idle.
     */
    fun nextStep(flipListener: IZegoDocsViewScrollCompleteListener?) {
        DocsLog.info("KEY_DOCSVIEW", "nextStep()", 362, docId, "actionQueue.size = ${actionQueue.size()}")
        queryTransitionState { value -> onNextStepResult(flipListener, value) }
    }

    fun previousStep(listener: IZegoDocsViewScrollCompleteListener?) {
        DocsLog.info("KEY_DOCSVIEW", "previousStep()", 388, docId, "actionQueue.size = ${actionQueue.size()}")
        queryTransitionState { value -> onPreviousStepResult(listener, value) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            DocsLog.info("KEY_DOCSVIEW", "dispatchTouchEvent()", 388, docId, "actionQueue.size = ${actionQueue.size()}")
        }

        // While any action is queued or running, touches return false without reaching the
        // WebView, so the user cannot move the page during a queued flip.
        return if (actionQueue.isEmpty()) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * For example, with maxRetry 1 and ["a", "b"], urls becomes [a, b, a, b], giving three retries
     * after the first failure. An empty array clears the view and reports 2000004 at once.
     */
    fun startLoadWithUrls(urlArray: Array<String>, isDynamicPPT: Boolean, loadListener: IZegoDocsViewLoadListener?) {
        DocsLog.info(
            "KEY_DOCSVIEW", "startLoadWithUrls()", 377, docId,
            "visible = ${visibility == View.VISIBLE},isAttached:$isAttachedToWindow, getUrl:$url, " +
                "urls = ${urlArray.joinToString()}, loadListener = $loadListener"
        )
        dynamicPpt = isDynamicPPT
        urlIndex = 0
        urls = emptyArray()
        val totalLoop = maxRetry + 1 // 列表首尾相连，以实现 maxRetry 次失败后再上报失败
        // A maxRetry of -1 gives totalLoop 0 and an empty urls. urlArray[0] still loads, but the
        // first error reports failure because urlIndex 0 is not below -1.
        if (totalLoop > 0)
            for (i in 0 until totalLoop)
                urls = urls + urlArray
        DocsLog.info("KEY_DOCSVIEW", "startLoadWithUrls()", 402, docId, "mUrls = ${urls.joinToString()}")
        this.loadListener = loadListener
        if (urlArray.isNotEmpty())
            loadUrlInternal(urlArray[urlIndex])
        else {
            clearWebView()
            notifyLoadResult(2000004)
        }
    }

    /**
     * removeCallbacksAndMessages(null) also drops pending handler passes and posted bridge work.
     * Clearing stepCountMap makes the next page sync count as a fresh load.
     */
    fun clearWebView() {
        DocsLog.info("KEY_DOCSVIEW", "clearWebView()", 210, docId, "this:$this")
        messageHandler.removeCallbacks(loadTimeoutRunnable)
        messageHandler.removeCallbacks(flipTimeoutRunnable)
        messageHandler.removeCallbacksAndMessages(null)
        stepCountMap.clear()
        // The WebViewInjector hook is told of the blank load before the load itself.
        WebViewInjector.webkitWebViewLoadUrl(this, "about:blank")
        loadUrl("about:blank")
    }

    private fun loadUrlInternal(url: String) {
        WebViewInjector.webkitWebViewLoadUrl(this, url)
        super.loadUrl(url)
        DocsLog.info(
            "KEY_DOCSVIEW", "innerLoadUrl()", 398, docId, "visible = ${visibility == View.VISIBLE}," +
                "url != loadUrl：${url != currentUrl},isAttached:$isAttachedToWindow,url:$url"
        )
        // Reloading the same URL keeps the step counts; a different URL clears them.
        if (url != currentUrl) {
            stepCountMap.clear()
        }
        currentUrl = url

        // Removing the old timeout first means only one load timeout is ever pending.
        messageHandler.removeCallbacks(loadTimeoutRunnable)
        messageHandler.postDelayed(loadTimeoutRunnable, loadTimeout)
    }

    /**
     * The enqueueing methods set at most one flag. No flag means a page-and-step target.
     * processActionQueue checks the flags in the order nextPage, prevPage, nextStep, prevStep.
     */
    class PageStepAction {
        var pageIndex = 0
        var stepIndex = 0
        var timestamp: Long = 0

        var nextStep = false
        var prevStep = false
        var nextPage = false
        var prevPage = false

        var listener: IZegoDocsViewScrollCompleteListener? = null

        override fun toString(): String {
            return "PageStepAction(pageIndex=$pageIndex, stepIndex=$stepIndex, timestamp=$timestamp, nextStep=$nextStep, prevStep=$prevStep, nextPage=$nextPage, prevPage=$prevPage, listener=$listener)"
        }
    }

    /**
     * A list-backed FIFO. poll and peek return null on an empty queue instead of throwing.
     */
    class ActionQueue<T>() {
        private val items = mutableListOf<T>()

        fun size() = items.size

        fun add(item: T): Boolean {
            return items.add(item)
        }

        fun poll(): T? {
            return if (!isEmpty()) items.removeAt(0) else null
        }

        fun isEmpty(): Boolean {
            return items.isEmpty()
        }

        fun isNotEmpty() = items.isNotEmpty()

        fun peek(): T? {
            return if (!isEmpty()) items[0] else null
        }

        override fun toString(): String {
            return items.toString()
        }
    }

    /**
     * Static documents get page index + 1. For example, index 0 is sent as 1.
     */
    private fun getPageStepCount(pageIndex: Int, callback: ValueCallback<String>?) {
        executeJS("javascript:getPageStepCount(${if (dynamicPpt) pageIndex else (pageIndex + 1)})", callback)
    }

    private fun queryCurrentStep(callback: ValueCallback<String>?) {
        executeJS("javascript:currentStep()", callback)
    }

    private fun queryCurrentPage(callback: ValueCallback<String>?) {
        executeJS("javascript:currentPage()", callback)
    }

    /**
     * evaluateJavascript returns the value JSON-encoded, so callers strip the quotes.
     */
    private fun queryTransitionState(callback: ValueCallback<String>?) {
        executeJS("javascript:transitionState()", callback)
    }

    private fun processActionQueue(pageStepAction: PageStepAction, callback: ValueCallback<String>?) {
        DocsLog.info(
            "KEY_DOCSVIEW", "processActionQueue()", 189, docId, "actionQueue.size=${actionQueue.size()}" +
                ",currentPageIdx =$currentPageIndex,currentStepIdx:$currentStepIndex,pageStepAction=$pageStepAction"
        )

        // Page flips and page jumps fall through to the 15-second timeout below. The step branches
        // return because they arm their own timeouts.
        when {
            pageStepAction.nextPage -> {
                nextPageJs(callback)
            }

            pageStepAction.prevPage -> {
                previousPageJs(callback)
            }

            pageStepAction.nextStep -> {
                processNextStep(pageStepAction, callback)
                return
            }

            pageStepAction.prevStep -> {
                processPreviousStep(pageStepAction, callback)
                return
            }

            // A different page is reached first. A later pass compares the step once the page has
            // changed.
            currentPageIndex != pageStepAction.pageIndex -> {
                gotoPageInternal(pageStepAction.pageIndex, callback)
            }

            else -> when {
                currentStepIndex < pageStepAction.stepIndex -> {
                    processNextStep(pageStepAction, callback)
                    return
                }

                currentStepIndex > pageStepAction.stepIndex -> {
                    processPreviousStep(pageStepAction, callback)
                    return
                }

                else -> {
                    // Already at the target, so it succeeds without any JS call.
                    onFlipSuccess(pageStepAction)
                    callback?.onReceiveValue("")
                    return
                }
            }
        }

        // 等待翻页结果，超时则判定失败
        flipPending = true
        // Removing the old timeout first keeps a single flip timeout pending.
        messageHandler.removeCallbacks(flipTimeoutRunnable)
        messageHandler.postDelayed(flipTimeoutRunnable, flipTimeout)
    }

    /**
     * 动画空闲时才加入下一步操作
     */
    private fun onNextStepResult(flipListener: IZegoDocsViewScrollCompleteListener?, state: String) {
        // For example, the result "\"idle\"" becomes idle. Any other state fails the request at
        // once.
        if ("idle" == state.replace("\"", "")) {
            val action = PageStepAction().apply {
                nextStep = true
                listener = flipListener
            }
            DocsLog.info("KEY_DOCSVIEW", "nextStep()", 376, docId, "actionQueue.peek():${actionQueue.peek()}")
            actionQueue.add(action)
            scheduleProcess()
        } else {
            flipListener?.onScrollComplete(false)
        }
    }

    /**
     * 动画空闲时才加入上一步操作
     */
    private fun onPreviousStepResult(listener: IZegoDocsViewScrollCompleteListener?, state: String) {
        if ("idle" == state.replace("\"", "")) {
            val action = PageStepAction().apply {
                prevStep = true
                this.listener = listener
            }
            DocsLog.info("KEY_DOCSVIEW", "previousStep()", 403, docId, "actionQueue.peek():${actionQueue.peek()}")
            actionQueue.add(action)
            scheduleProcess()
        } else {
            listener?.onScrollComplete(false)
        }
    }

    /**
     * 处理向上 step ：
     * 1. 不在第一步
     * 2. 在第一步，不在第一页
     * 3. 在第一步，在第一页
     */
    private fun processPreviousStep(it: PageStepAction, callback: ValueCallback<String>?) {
        // Inside a page the one-second step timeout applies. Otherwise, page 0 or disallowed
        // scrolling fails at once.
        if (currentStepIndex > 0) {
            previousStepJs(callback)
            flipPending = true
            messageHandler.removeCallbacks(flipTimeoutRunnable)
            messageHandler.postDelayed(flipTimeoutRunnable, stepDelay)
        } else {
            if (currentPageIndex == 0) {
                onFlipFail(it)
                callback?.onReceiveValue("")
                return
            }

            if (!operationScroll) {
                onFlipFail(it)
                callback?.onReceiveValue("")
                return
            }
            // In multi-step mode a dynamic document stays on its page and the move counts as done.
            if (dynamicPpt && stepMode == modeMultiple) {
                onFlipSuccess(it)
                callback?.onReceiveValue("")
            } else {
                gotoPageInternal(currentPageIndex - 1, callback)
                flipPending = true
                messageHandler.removeCallbacks(flipTimeoutRunnable)
                messageHandler.postDelayed(flipTimeoutRunnable, flipTimeout)
            }
        }
    }

    /**
     * 处理向下 step ：
     * 1. 不是最后一步
     * 2. 最后一步，不是最后一页
     * 3. 最后一步，是最后一页
     */
    private fun processNextStep(it: PageStepAction, callback: ValueCallback<String>?) {
        // With no known count, the elvis branch sends nextStep with the 15-second timeout. For
        // example, with count 4 at step 3 (the last step) on a non-final page, the action goes to
        // the next page instead.
        val stepCount = stepCountMap[currentPageIndex]
        DocsLog.info("KEY_DOCSVIEW", "processNextStep()", 292, docId, "stepCount = $stepCount,it = $it")
        stepCount?.let { sc ->
            if (currentStepIndex < sc - 1) {
                nextStepJs(callback)
                flipPending = true
                messageHandler.removeCallbacks(flipTimeoutRunnable)
                messageHandler.postDelayed(flipTimeoutRunnable, stepDelay)
                return
            } else {
                if (currentPageIndex == pageCount - 1) { // 最后一页
                    onFlipFail(it)
                    callback?.onReceiveValue("")
                    return
                } else {
                    if (!operationScroll) {
                        onFlipFail(it)
                        callback?.onReceiveValue("")
                        return
                    }
                    if (dynamicPpt && stepMode == modeMultiple) {
                        onFlipSuccess(it)
                        callback?.onReceiveValue("")
                        return
                    } else {
                        gotoPageInternal(currentPageIndex + 1, callback)
                    }
                }
            }
        } ?: nextStepJs(callback)

        flipPending = true
        messageHandler.removeCallbacks(flipTimeoutRunnable)
        messageHandler.postDelayed(flipTimeoutRunnable, flipTimeout)
    }

    /**
     * Dequeues before notifying, so a listener that queues a new action adds it behind the
     * remaining ones. scheduleProcess then starts the next action on a later handler pass.
     */
    private fun onFlipSuccess(it: PageStepAction) {
        DocsLog.info("KEY_DOCSVIEW", "flipSuccess()", 286, docId, "action = $it")
        actionQueue.poll()
        flipPending = false
        messageHandler.removeCallbacks(flipTimeoutRunnable)
        it.listener?.onScrollComplete(true)
        scheduleProcess()
    }

    /**
     * Same cleanup as onFlipSuccess, reporting false instead of true.
     */
    private fun onFlipFail(it: PageStepAction) {
        DocsLog.error("KEY_DOCSVIEW", "flipFail()", 296, docId, "action = $it")
        actionQueue.poll()
        flipPending = false
        messageHandler.removeCallbacks(flipTimeoutRunnable)
        it.listener?.onScrollComplete(false)
        scheduleProcess()
    }

    private fun gotoPageInternal(pageIndex: Int, callback: ValueCallback<String>?) {
        // Converts to the script's numbering and records it in pendingPageIndex for matching in
        // syncCurrentPage. If already on that page, it sends a msgProcess message without adding a
        // token.
        if (currentPageIndex != pageIndex) {
            pageSyncPending = true
            val targetPage = if (dynamicPpt) pageIndex else (pageIndex + 1)
            pendingPageIndex = targetPage
            executeJS("javascript:gotoPage($targetPage,$localAction)", callback)
        } else {
            callback?.onReceiveValue("")
            messageHandler.sendEmptyMessage(msgProcess)
        }
    }

    private fun stopPlay(pageNum: Int, callback: ValueCallback<String>?) {
        executeJS("javascript:stopPlay(${if (dynamicPpt) pageNum else (pageNum + 1)})", callback)
    }

    /**
     * The text is re-serialised as a JSON value, so it reaches the script as data rather than
     * being spliced in as raw source. Text that does not parse is logged and dropped.
     */
    private fun triggerElementsClick(targetInfo: String) {
        val literal = toJsLiteral(targetInfo)
        if (literal == null) {
            DocsLog.error("KEY_ERROR", "triggerElementsClick()", 1120, docId, "invalid targetInfo : $targetInfo")
            return
        }
        executeJS("javascript:triggerElementsClick($literal)", null)
    }

    /**
     * 将 json 文本解析后重新序列化为 js 字面量，解析失败返回 null
     */
    private fun toJsLiteral(text: String): String? {
        // For example, '{"a":1}' yields the object's text, '"x"' yields a quoted string, and '5'
        // yields 5. An empty string throws, so the result is null.
        return try {
            when (val value = JSONTokener(text).nextValue()) {
                is JSONObject, is JSONArray -> value.toString()
                is String -> JSONObject.quote(value)
                else -> value.toString()
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun previousPageJs(callback: ValueCallback<String>?) {
        executeJS("javascript:previousPage($localAction)", callback)
    }

    private fun nextPageJs(callback: ValueCallback<String>?) {
        executeJS("javascript:nextPage($localAction)", callback)
    }

    /**
     * Each of these wrappers passes localAction as the only argument.
     */
    private fun nextStepJs(callback: ValueCallback<String>?) {
        executeJS("javascript:nextStep($localAction)", callback)
    }

    private fun previousStepJs(callback: ValueCallback<String>?) {
        executeJS("javascript:previousStep($localAction)", callback)
    }

    /**
     * 多 url 列表重试机制：失败后加载列表中的下一个 url，全部失败后上报错误
     */
    private fun retryNextUrl(from: String) {
        // clearWebView runs first, which also drops queued handler passes. For example, with 4
        // URLs and urlIndex 3, failure is reported.
        DocsLog.info("KEY_DOCSVIEW", "retryNextUrl()", 1027, "", "from=$from, mCurrentUrlIndex = $urlIndex, mUrls=${urls.joinToString()}")
        clearWebView()
        if (urlIndex < urls.size - 1) {
            urlIndex++
            loadUrlInternal(urls[urlIndex])
        } else {
            notifyLoadResult(2000004)
        }
    }

    private fun notifyLoadResult(errorCode: Int) {
        DocsLog.info("KEY_DOCSVIEW", "notifyLoadResult()", 243, docId, "errorCode:$errorCode,docLoadListener is :$loadListener")
        // Only the first report per load reaches the listener, because the listener is cleared
        // afterwards. Both success and failure set loadFinished and schedule a pass, so actions
        // queued during loading start then.
        loadListener?.let {
            loadFinished = true
            scheduleProcess()
            it.onLoadFile(errorCode)
            loadListener = null
        }
        // The step mode and the unloadVideo setting are pushed to the script whether or not a
        // listener was set.
        setCustomizedConfig(pptStepModeKey, stepMode, null)
        val unloadVideo = ZegoDocsViewManager.getInstance().getCustomizedConfig(unloadVideoKey)
        setCustomizedConfig(unloadVideoKey, unloadVideo, null)
    }

    /**
     * 解析 js 返回的各页 step 数量，完成后回调 calcFinished
     */
    private fun onStepCountParsed(calcFinished: () -> Unit, stepStrings: String) {
        // For example, "{\"0\":3,\"1\":1}" becomes {"0":3,"1":1}. The substring runs from the
        // first { to the first }, which holds only for an object without nested braces.
        try {
            // 返回值是带转义的 json 字符串，截取 {} 部分并去掉反斜杠
            val start = stepStrings.indexOf("{")
            val end = stepStrings.indexOf("}")
            val json = stepStrings.substring(start, end + 1).replace("\\", "")
            val jsonObject = JSONObject(json)
            // A missing page key throws. Counts stored before the throw stay in the map, and
            // calcFinished still runs.
            if (dynamicPpt) {
                for (i in 0 until pageCount) {
                    stepCountMap[i] = jsonObject.getInt(i.toString())
                }
            } else {
                // 静态 ppt 的页码从 1 开始
                for (i in 1..pageCount) {
                    stepCountMap[i - 1] = jsonObject.getInt(i.toString())
                }
            }
            DocsLog.info("KEY_DOCSVIEW", "calculateStepCountInPage()", 847, docId, "stepCountMap:$stepCountMap")
        } catch (e: Exception) {
            e.printStackTrace()
            DocsLog.error("KEY_DOCSVIEW", "calculateStepCountInPage()", 850, docId, "${e.printStackTrace()}")
        }
        calcFinished()
    }

    private fun queryAllStepCounts(callback: ValueCallback<String>?) {
        executeJS("javascript:getAllPageStepCount()", callback)
    }

    /**
     * The page count is read first because the parser loops over pageCount. If it is not a number,
     * calcFinished never runs, no success is reported, and the pending load timeout retries the
     * next URL.
     */
    fun calculateStepCounts(calcFinished: () -> Unit) {
        DocsLog.info("KEY_DOCSVIEW", "calculateStepCountInPage()", 595, docId, "")
        stepCountMap.clear()
        queryPageCount { count ->
            if (count != null) {
                count.toIntOrNull()?.let {
                    pageCount = it // 实际的页码总数
                    queryAllStepCounts { stepCount -> onStepCountParsed(calcFinished, stepCount) }
                }
            }
        }
    }

    /**
     * 异步获取文档总页数
     */
    private fun queryPageCount(callback: ValueCallback<String>?) {
        executeJS("javascript:pageCount()", callback)
    }

    /**
     * 页码从 1 开始，不超过总页数
     */
    private fun isPageValid(pageIdx: Int): Boolean {
        // With pageCount 0 every page number is invalid.
        return pageIdx in 1..pageCount
    }

    /**
     * 判断 action 的 step 是否在该页的 step 数量范围内，未知 step 数量时视为有效
     */
    private fun isStepWithinCount(action: PageStepAction): Boolean {
        val pageIndex = action.pageIndex
        val stepIndex = action.stepIndex
        val maxStepIndex = stepCountMap[pageIndex]

        // For example, a count of 3 allows step indices 0 to 2.
        return maxStepIndex == null || stepIndex <= (maxStepIndex - 1) // 0为第一步
    }

    /**
     * 按当前宽度计算缩放比并传给 js，返回 (宽度, 缩放比)
     */
    private fun resizeByJS(w: Int): Pair<Int, Float> {
        // Before setLayoutSubFile, the view's own width in pixels is the reference width.
        val pageWidth = if (layoutSize != null) layoutSize!!.width else width
        // For example, a page width of 960 and a view 1080 px wide at density 3 give 360 dp, so
        // the scale is 0.375. Static documents always get scale 1.
        val targetWidth = if (dynamicPpt) px2dp(w.toFloat()) else pageWidth
        val scale = targetWidth.toFloat() / pageWidth
        setCustomizedConfig("scale", scale.toString()) {
            DocsLog.info("KEY_DOCSVIEW", "resizeByJS()", 789, docId, "jsChangeSize call back: $it")
        }
        return Pair(targetWidth, scale)
    }

    // ---------------------------- PageWebViewClient -------------------------------------------------------------------

    inner class PageWebViewClient : WebViewClient() {

        /**
         * Returning true cancels navigations the page starts itself, so only loadUrl changes the
         * document.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            DocsLog.info("KEY_DOCSVIEW", "onPageStarted()", 79, docId, "view = $view, url = $url, favicon = $favicon")
        }

        /**
         * Finishing does not cancel the load timeout. Success waits for the first page sync.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            DocsLog.info("KEY_DOCSVIEW", "onPageFinished()", 83, docId, "view = $view, url = $url,docLoadListener:$loadListener")

            if (dynamicPpt) {
                // Posted so the resize runs after this callback returns, using the width at that
                // time.
                messageHandler.post {
                    resizeByJS(width)
                    val unloadVideo = ZegoDocsViewManager.getInstance().getCustomizedConfig(unloadVideoKey)
                    setCustomizedConfig(unloadVideoKey, unloadVideo, null)
                }
            }

            executeJS("javascript:initPlatform(1)", null)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            DocsLog.error("KEY_ERROR", "onReceivedError()", 90, "", "request:${request?.url},error:${error?.toString()}")

            // Only an error for the main document URL triggers a retry; sub-resource errors are
            // only logged.
            if (currentUrl != null && request != null && currentUrl == request.url.toString()) {
                messageHandler.removeCallbacks(loadTimeoutRunnable)
                retryNextUrl("onReceivedError")
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            DocsLog.error("KEY_ERROR", "onReceivedSslError()", 102, "", "$error")
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            // HTTP errors are only logged and never cause a retry.
            DocsLog.error("KEY_ERROR", "onReceivedHttpError()", 309, "", "request:${request?.url} ," + "${errorResponse?.statusCode},${errorResponse?.reasonPhrase}")
        }
    }

    // ---------------------------- PageChromeClient -------------------------------------------------------------------

    inner class PageChromeClient : WebChromeClient() {

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            DocsLog.info("KEY_DOCSVIEW", "onJsAlert()", 113, docId, "view = $view, url = $url, message = $message, result = $result")
            // Confirming immediately and returning true means no alert dialog is shown.
            result.confirm()
            return true
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.let {
                // Messages containing either phrase are dropped. Returning true keeps every
                // message out of the default console output.
                if (!it.message().contains("can only be initiated by a user gesture") && !it.message().contains("interrupted by a call to pause()")) {
                    DocsLog.info(
                        "KEY_DOCSVIEW", "onConsoleMessage()", 119, docId,
                        "${it.message()}  -- From line ${it.lineNumber()}  of ${it.sourceId()}"
                    )
                }
            }
            return true
        }
    }

    fun setAnimationListener(listener: IZegoDocsViewAnimationListener) {
        animationListener = listener
    }

    fun setScrollCompleteListener(listener: IZegoDocsViewScrollCompleteListener) {
        scrollCompleteListener = listener
    }

    fun setStepChangeListener(listener: IZegoDocsViewCurrentStepChangeListener) {
        stepChangeListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only dynamic documents are rescaled when the view size changes.
        if (dynamicPpt) {
            val (widthDp, scale) = resizeByJS(w)

            DocsLog.info("KEY_DOCSVIEW", "onSizeChanged()", 796, docId, "width:$w, height:$h; oldWidth:$oldw, oldHeight:$oldh; px2dp width: $widthDp, scale:$scale")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DocsLog.info("KEY_DOCSVIEW", "onDetachedFromWindow()", 199, docId, "this:$this")
        // Clearing here stops timeouts and handler passes from running after the view leaves the
        // window.
        clearWebView()
    }

    private fun executeJS(jsFunction: String, callback: ValueCallback<String>?) {
        DocsLog.info("KEY_DOCSVIEW", "executeJS()", 1158, docId, "jsFunction = $jsFunction")
        // The callback runs on the main thread with the JSON-encoded result, for example a quoted
        // string or "null".
        evaluateJavascript(jsFunction) { result ->
            DocsLog.info("KEY_DOCSVIEW", "evaluateJavascript()", 1167, docId, "evaluateJavascript  $jsFunction, result: $result")
            callback?.onReceiveValue(result)
        }
    }

    private fun setCustomizedConfig(key: String, value: String, callback: ValueCallback<String>?) {
        // Both key and value are placed inside double quotes as JS string literals.
        executeJS("javascript:setCustomizedConfig(\"$key\",\"$value\")", callback)
    }

}
