/*
 * Shows a dynamic PPT document inside a DocsWebView and maps BaseDocsView paging onto
 * page-and-step navigation in that web view. loadFilesWithToken builds the web view and routes its
 * step and animation callbacks to listeners held by this view. It then starts loading the first
 * sub-file's URLs and keeps the view only when a URL exists. loadFiles afterwards reapplies a new
 * layout to the existing view. Visible-size changes are reported after each layout switch, and
 * navigation calls do nothing while no web view exists.
 */
package im.zego.zegodocs.pdfview

import android.content.Context
import android.util.Size
import android.view.View
import im.zego.zegodocs.IZegoDocsViewAnimationListener
import im.zego.zegodocs.IZegoDocsViewCurrentStepChangeListener
import im.zego.zegodocs.IZegoDocsViewLoadListener
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener
import im.zego.zegodocs.layout.DocsWebView
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.log.DocsLog
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile
import kotlin.math.round

internal class DynamicPptFileView(
        context: Context,
        fileID: String,
        docType: Int,
        fileName: String?,
        docsSubFileArray: Array<ZegoDocsSubFile>
) : BaseDocsView(context, fileID, docType, fileName, docsSubFileArray) {
    /**
     * Stays null until loadFilesWithToken finds a URL. Until then, the page and step getters fall
     * back to defaults.
     */
    private var pptView: DocsWebView? = null
    private var stepChangeListener: IZegoDocsViewCurrentStepChangeListener? = null
    private var animationListener: IZegoDocsViewAnimationListener? = null
    private val tag = "DynamicPPTFile"

    /**
     * 释放持有的 webview
     */
    override fun  release() {
        pptView?.clearWebView()
    }
    override fun refresh() {
        pptView?.clearCache(true)
    }

    override fun getView():View?{
        return pptView
    }

    override fun isScrolling(): Boolean =
        false
    override fun isScrollable(): Boolean =
        false

    override fun setScrollCompleteListener(listener: IZegoDocsViewScrollCompleteListener) {

    }

    val currentStep: Int
        get() = if (pptView == null) 1 else pptView!!.getCurrentStep()

    override fun isLoaded(): Boolean
        {
            return false
        }

    override fun getCurrentPage(): Int =
        if (pptView == null) 1 else pptView!!.getCurrentPage()

    /**
     * Unlike getCurrentPage, this falls back to 0 rather than 1 when there is no web view.
     */
    override fun getCurrentPageAtTop(): Int =
        if (pptView == null) 0 else pptView!!.getCurrentPage()

    /**
     * Maps the 1-based page to a fraction: page 1 of 10 gives 0.0 and page 5 gives 0.4.
     */
    override fun getVerticalPercent(): Float =
        if (getPageCount() == 0) {
            0f
        } else (getCurrentPage() - 1).toFloat()/getPageCount()

    /**
     * Inverse of getVerticalPercent: 0.4 with 10 pages rounds to 4, and adding 1 gives page 5.
     * With no layout, nothing happens and the listener is never called.
     */
    override fun scrollToVerticalPercent(percent: Float, scrollCompleteListener: IZegoDocsViewScrollCompleteListener?) {
        val layout = layout
        if (layout != null) {
            val page = round(percent * layout.pageCount).toInt() + 1
            scrollToPage(page, scrollCompleteListener)
        }
    }

    /**
     * 设置文件浏览权限
     */
    fun setOperationAuth(authInfo: HashMap<String, Int>) {
        if (pptView != null) {
            pptView!!.setOperationAuth(authInfo)
        }
    }

    /**
     * 设置动画监听器
     */
    fun setAnimationListener(listener: IZegoDocsViewAnimationListener?) {
        // The wrappers installed in loadFilesWithToken read this field when each callback fires,
        // so setting it after loading still takes effect.
        animationListener = listener
    }

    fun setStepChangeListener(listener: IZegoDocsViewCurrentStepChangeListener?) {
        stepChangeListener = listener
    }

    /**
     * Switches to the layout of sub-file 0 at outerSize and pushes it to the existing web view
     * without reloading content. It reports 0 before the size change, and 2000001 when the switch
     * fails or no web view exists; in the second case the layout has already been switched.
     */
    override fun loadFiles(outerSize: ZegoSize, l: IZegoDocsViewLoadListener?) {
        // Captured before the switch so the listener receives both the old and new sizes. A null
        // size is reported as 0x0.
        val oldSize = layout?.showSize

        if (!switchSubFileLayout(0, outerSize)) {
            DocsLog.error("KEY_ERROR", "loadFilesInner()", 82, fileId, "pageInfo.isNullOrEmpty() ")
            l?.onLoadFile(2000001)
            return
        }
        val showSize = layout?.showSize

        if (pptView != null) {
            pptView!!.setLayoutSubFile(layout!!)
            l?.onLoadFile(0)
            val oldVisibleSize = Size(oldSize?.width?:0, oldSize?.height?:0)
            val newVisibleSize = Size(showSize?.width ?: 0, showSize?.height ?: 0)
            visibleSizeChangedListener?.onVisibleSizeChanged(oldVisibleSize, newVisibleSize)
        } else {
            DocsLog.info("KEY_ERROR", "reloadFile()", 110, "", "mWebView is null")
            l?.onLoadFile(2000001)
        }
    }

    override fun loadFilesWithToken(outerSize: ZegoSize, authToken: String, resumableDownloadMaxSize: Long, l: IZegoDocsViewLoadListener?) {
        val oldSize = layout?.showSize
        if (!switchSubFileLayout(0, outerSize)) {
            DocsLog.error("KEY_ERROR", "loadFilesInner()", 32, fileId, "pageInfo.isNullOrEmpty() ")
            l?.onLoadFile(2000001)
            return
        }

        val newSize = layout!!.showSize
        // A new web view is built on each call, but it replaces pptView only when a URL is
        // present.
        var webView = DocsWebView(context)

        webView.setStepChangeListener(object : IZegoDocsViewCurrentStepChangeListener {
            override fun onChanged() {
                stepChangeListener?.onChanged()
            }

            override fun onStepChangeForClick() {
                stepChangeListener?.onStepChangeForClick()
            }
        })
        webView.setAnimationListener { animationInfo -> animationListener?.onPlayAnimation(animationInfo) }
        webView.setLayoutSubFile(layout!!)
        var url = subFiles[subFileIndex].fileUrl
        DocsLog.info("KEY_DOCSVIEW", "loadFilesInner()", 70, fileId, "urls=$url")
        if (url!=null && url.isNotEmpty()){
            var orientation = docType == 512
            // The URL field may hold several URLs separated by ';'. For example, "a;b" is passed
            // as ["a", "b"].
            var urls = url.split(';').toTypedArray()
            // The load result reaches l through the web view. When there is no URL, 2010001 is
            // reported and any previous pptView stays in place.
            webView.startLoadWithUrls(
                    urls,
                    orientation,
                    l
            )
            val oldVisibleSize = Size(oldSize?.width ?: 0, oldSize?.height ?: 0)
            val visibleSize = Size(newSize.width, newSize.height)
            visibleSizeChangedListener?.onVisibleSizeChanged(oldVisibleSize, visibleSize)

            // Assigned after loading starts, so the getters and navigation calls use this view
            // from now on.
            pptView = webView
        }else{
            l?.onLoadFile(2010001)
        }
    }

    /**
     * 使用步进式对 PPT 进行翻页
     */
    override fun flipToPage(pageNumber: Int, step: Int, scrollCompleteListener: IZegoDocsViewScrollCompleteListener?) {
        if (pptView != null) {
            pptView!!.gotoPageWithStep(pageNumber, step, scrollCompleteListener)
        }
    }

    /**
     * 翻页方法
     */
    override fun scrollToPage(pageNumber: Int, scrollCompleteListener: IZegoDocsViewScrollCompleteListener?) {
        if (pptView != null) {
            // When the target is already the current page, the listener completes with false and
            // the web view is not asked to move. Otherwise navigation goes to step 1 of the target
            // page. With no web view, the listener is never called.
            val diff = pageNumber - pptView!!.getCurrentPage()
            if (diff == 0) {
                scrollCompleteListener?.onScrollComplete(false)
                return
            }
            pptView!!.gotoPageWithStep(pageNumber, 1, scrollCompleteListener)
        }
    }

    /**
     * 上一步
     */
    fun previousStep(flipListener: IZegoDocsViewScrollCompleteListener?) {
        if (pptView != null) {
            pptView!!.previousStep(flipListener)
        }
    }

    /**
     * 下一步
     */
    fun nextStep(flipListener: IZegoDocsViewScrollCompleteListener?) {
        if (pptView != null) {
            pptView!!.nextStep(flipListener)
        }
    }

    /**
     * 翻页方法
     */
    fun gotoPage(pageNumber: Int) {
        if (pptView != null) {
            pptView!!.gotoPage(pageNumber)
        }
    }

    /**
     * 播放动效
     */
    fun playAnimation(animationInfo: String?) {
        // A null or empty value is logged and dropped without calling the web view.
        if (animationInfo == null || animationInfo.isEmpty()) {
            DocsLog.logMessage(tag, "playAnimation() call failed, invalid parameter: animationInfo")
            return
        }
        if (pptView != null) {
            pptView!!.triggerAnimation(animationInfo)
        }
    }
}
