/*
 * Bridges the whiteboard and docs SDK singletons to the super board layer by keeping one
 * ZegoSuperBoardSubView holder per uniqueID and reporting holder events to two listeners. Remote
 * events come in through the listener installed by setInternalWhiteboardManagerListener. They
 * update subViewList and hasReturnHolderUniqueIDCollection, then fan out to stageDelegate first
 * and outerCallback second. Local create, destroy and switch requests go through the whiteboard
 * manager or the holder, and their async results reach the caller's callback.
 * querySuperBoardSubViewList rebuilds subViewList from the server list and answers once, after the
 * delayed load checks show that every holder has finished loading.
 */
package im.zego.superboard

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import im.zego.superboard.callback.IZegoSuperBoardCreateCallback
import im.zego.superboard.callback.IZegoSuperBoardDestroyCallback
import im.zego.superboard.callback.IZegoSuperBoardManagerListener
import im.zego.superboard.callback.IZegoSuperBoardQueryListCallback
import im.zego.superboard.callback.IZegoSuperBoardSwitchCallback
import im.zego.superboard.constant.ZegoSuperBoardErrorCodeUtil
import im.zego.superboard.model.ZegoCreateWhiteboardConfig
import im.zego.superboard.model.ZegoSuperBoardSubViewModel
import im.zego.superboard.utils.ZegoSuperBoardLogger
import im.zego.superboard.utils.ZegoSuperBoardUtils
import im.zego.zegodocs.ZegoDocsViewManager
import im.zego.zegowhiteboard.ZegoWhiteboardManager
import im.zego.zegowhiteboard.ZegoWhiteboardView
import im.zego.zegowhiteboard.callback.IZegoWhiteboardManagerListener
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel

class ZegoSuperBoardManagerImpl(val context: Context) {

    /**
     * Module key passed to every ZegoSuperBoardLogger.i/w call here; TAG is used only for the
     * console error in renewToken.
     */
    private val KEY_MANAGER = "KEY_MANAGER"

    private val TAG = "SuperBoardManagerImpl"

    /**
     * Outer listener; every event that reaches it goes to stageDelegate first, except Excel sheet
     * switches, which skip stageDelegate.
     */
    private var outerCallback: IZegoSuperBoardManagerListener? = null

    private var stageDelegate: IZegoSuperBoardManagerListener? = null

    /**
     * Holders known to this manager; being a set, adding a holder already present changes nothing,
     * so several whiteboards that resolve to one holder keep a single entry.
     */
    var subViewList = mutableSetOf<ZegoSuperBoardSubView>()

    /**
     * UniqueIDs already announced through onRemoteSuperBoardSubViewAdded or a query answer;
     * notifyHolderOnAddedIfNeeds checks it so each holder is announced at most once until it is
     * removed.
     */
    var hasReturnHolderUniqueIDCollection = mutableSetOf<String>()

    /**
     * When false, switchInner reports success with code 0 but neither switches nor stops playback.
     */
    var autoSwitch = true

    /**
     * Only replaces the reference; events already delivered are not replayed to the new delegate.
     */
    fun setStageDelegate(delegate: IZegoSuperBoardManagerListener?) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "setStageDelegate()", 48, "delegate:$delegate")
        this.stageDelegate = delegate
    }

    /**
     * The whiteboard manager is a singleton with one listener slot, so this detaches remote events
     * from every instance of this class.
     */
    fun clearInternalWhiteboardManagerListener() {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "clearInternalWhiteboardManagerListener()", 58, "")
        ZegoWhiteboardManager.getInstance().setWhiteboardManagerListener(null)
    }

    /**
     * Installs the handler for all remote whiteboard events; calling it again replaces the
     * previous anonymous listener on the singleton.
     */
    fun setInternalWhiteboardManagerListener() {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "setInternalWhiteboardManagerListener()", 65, "")
        ZegoWhiteboardManager.getInstance().setWhiteboardManagerListener(object : IZegoWhiteboardManagerListener {
            // SDK error codes are converted before being handed to either listener.
            override fun onError(errorCode: Int) {
                ZegoSuperBoardLogger.i(KEY_MANAGER, "onError()", 69, "errorCode = $errorCode")
                stageDelegate?.onError(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode))
                outerCallback?.onError(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode))
            }

            // Fills in a missing uniqueId before delegating, because onWhiteboardAddedInner groups
            // whiteboards into holders by that value.
            override fun onWhiteboardAdded(whiteboardView: ZegoWhiteboardView) {
                ZegoSuperBoardLogger.i(KEY_MANAGER, "onWhiteboardAdded()", 81, "whiteboardView:${whiteboardView.whiteboardViewModel}")
                val viewModel = whiteboardView.whiteboardViewModel
                val fileID = viewModel.fileInfo.fileID
                val fileType = viewModel.fileInfo.fileType

                // uniqueID 为空时，文件类型非 4 用 whiteboardID 代替，否则用 fileID
                if (TextUtils.isEmpty(viewModel.uniqueId)) {
                    // With fileType 4, whiteboards sharing one fileID get the same uniqueId and so
                    // land in one holder; any other type gets its own holder keyed by
                    // whiteboardID, e.g. whiteboardID 123 gives uniqueId "123".
                    if (fileType != 4) {
                        viewModel.uniqueId = viewModel.whiteboardID.toString()
                    } else {
                        viewModel.uniqueId = viewModel.fileInfo.fileID
                    }
                }

                // 文件白板的 onRemoteSuperBoardSubViewAdded 要等文件信息加载完成后再回调
                onWhiteboardAddedInner(whiteboardView);
            }

            // The holder is looked up by any whiteboard ID it contains, so removing one whiteboard
            // drops the whole holder from the list and the view.
            override fun onWhiteboardRemoved(whiteboardID: Long) {
                val remoteHolderView = findRelativeHolder(whiteboardID)
                if (remoteHolderView != null && subViewList.contains(remoteHolderView)) {
                    subViewList.remove(remoteHolderView)
                    val superBoardView = ZegoSuperBoardManager.getInstance().superBoardView
                    superBoardView?.removeView(remoteHolderView)
                    ZegoSuperBoardLogger.i(KEY_MANAGER, "onWhiteboardRemoved()", 95, "removed whiteboardID=$whiteboardID, holderView=$remoteHolderView, subViewList size=${subViewList.size}")
                    // Clearing the announced mark lets a later add with the same uniqueID be
                    // announced again.
                    hasReturnHolderUniqueIDCollection.remove(remoteHolderView.model.uniqueID)
                    stageDelegate?.onRemoteSuperBoardSubViewRemoved(remoteHolderView.model)
                    outerCallback?.onRemoteSuperBoardSubViewRemoved(remoteHolderView.model)
                } else {
                    ZegoSuperBoardLogger.w(KEY_MANAGER, "onWhiteboardRemoved()", 100, "can't find relative superBoardSubView, or subViewList not contain it")
                }
            }

            // The whiteboardID argument only decides the fallback holder; once any holder exists,
            // the target is the holder and sheet with the highest z-order, from
            // getNextSubViewInfo.
            override fun onWhiteboardSwitched(whiteboardID: Long, zOrder: Long) {
                ZegoSuperBoardLogger.i(KEY_MANAGER, "onWhiteboardSwitched()", 105, "whiteboardID = $whiteboardID, zOrder = $zOrder")

                // When the "localSwitch" config is "true", switches are applied locally by
                // changing z-order, so remote switch events are ignored.
                val localSwitch = ZegoSuperBoardManager.getInstance().getCustomizedConfig("localSwitch")
                if ("true" == localSwitch) {
                    // 本地切换时不处理远端切换
                    return
                }

                var remoteHolderView: ZegoSuperBoardSubView? = findRelativeHolder(whiteboardID)
                var remoteSheetIndex = 0
                // With subViewList non-empty this always returns a pair, so the holder found by
                // whiteboardID is replaced by the top-z-order holder.
                val nextSubViewInfo = getNextSubViewInfo()
                if (nextSubViewInfo != null) {
                    remoteHolderView = findRelativeHolder(nextSubViewInfo.first);
                    remoteSheetIndex = nextSubViewInfo.second;
                }

                // Containment is rechecked because the lookup by uniqueID may return null after
                // the list has been rebuilt.
                if (remoteHolderView != null && subViewList.contains(remoteHolderView)) {
                    val superBoardView = ZegoSuperBoardManager.getInstance().superBoardView
                    val currentSubView = superBoardView?.currentSuperBoardSubView
                    if (remoteHolderView != currentSubView) {
                        // first to stop ppt and video play
                        currentSubView?.stopPlayPPTVideo()

                        // Excel holders report their sheet index through the super board view
                        // instead of stageDelegate; outerCallback receives only the uniqueID
                        // either way.
                        if (remoteHolderView.isExcel) {
                            val superBoardView = ZegoSuperBoardManager.getInstance().superBoardView
                            superBoardView?.onRemoteSuperBoardSubViewExcelSwitched(remoteHolderView.model.uniqueID, remoteSheetIndex)
                        } else {
                            stageDelegate?.onRemoteSuperBoardSubViewSwitched(remoteHolderView.model.uniqueID)
                        }
                        outerCallback?.onRemoteSuperBoardSubViewSwitched(remoteHolderView.model.uniqueID)
                    } else {
                        // Same holder but possibly another sheet: only Excel holders need the
                        // event, and non-Excel repeats are dropped silently.
                        if (remoteHolderView.isExcel) {
                            // the case that the sub view is the same need not send by stage delegate
                            val superBoardView = ZegoSuperBoardManager.getInstance().superBoardView
                            superBoardView?.onRemoteSuperBoardSubViewExcelSwitched(remoteHolderView.model.uniqueID, remoteSheetIndex)
                            outerCallback?.onRemoteSuperBoardSubViewSwitched(remoteHolderView.model.uniqueID)
                        }
                    }
                } else {
                    ZegoSuperBoardLogger.w(KEY_MANAGER, "onWhiteboardSwitched()", 131, "can't find relative superBoardSubView, or subViewList not contain it")
                }
            }

            override fun onRoomStatusChanged(roomId: String, status: Int) {
                ZegoSuperBoardLogger.i(KEY_MANAGER, "onRoomStatusChanged()", 136, "roomId = $roomId, status = $status")
                // Status 0 maps to the manager's logout handling and 1 to login; any other status
                // is only logged.
                when (status) {
                    0 -> {
                        ZegoSuperBoardManager.getInstance().onLogoutRoom()
                    }
                    1 -> {
                        ZegoSuperBoardManager.getInstance().onLoginRoom()
                    }
                }
            }

            // Docs auth is pushed to every holder before listeners are told, so they observe
            // holders that already carry the new auth.
            override fun onWhiteboardAuthChanged(authInfo: HashMap<String, Int>) {
                ZegoSuperBoardLogger.i(KEY_MANAGER, "onWhiteboardAuthChanged()", 149, "authInfo = [$authInfo]")
                for (holder in subViewList) {
                    holder.setDocsViewAuthInfo(authInfo)
                }

                stageDelegate?.onRemoteSuperBoardAuthChanged(authInfo)
                outerCallback?.onRemoteSuperBoardAuthChanged(authInfo)
            }

            // Graphic auth is only forwarded; holders are not updated here.
            override fun onWhiteboardGraphicAuthChanged(authInfo: HashMap<String, Int>) {
                ZegoSuperBoardLogger.i(KEY_MANAGER, "onWhiteboardGraphicAuthChanged()", 158, "authInfo = [$authInfo]")
                stageDelegate?.onRemoteSuperBoardGraphicAuthChanged(authInfo)
                outerCallback?.onRemoteSuperBoardGraphicAuthChanged(authInfo)
            }
        })
    }

    /**
     * Returns the holder at once, while file loading finishes asynchronously; loadFinishCallback
     * is called with 0 for a pure whiteboard or with the load error code for a file whiteboard.
     */
    private fun onWhiteboardAddedInner(whiteboardView: ZegoWhiteboardView, loadFinishCallback: ((Int) -> Unit)? = null): ZegoSuperBoardSubView {
        val fileID = whiteboardView.whiteboardViewModel.fileInfo.fileID

        val uniqueId = whiteboardView.whiteboardViewModel.uniqueId

        // Reuses an existing holder for the same uniqueId, which is how several file whiteboards
        // join one holder.
        var newHolderView = findRelativeHolder(uniqueId)
        if (newHolderView == null) {
            newHolderView = createSubView()
            // 新建的 holderView 先隐藏
            newHolderView.visibility = View.GONE
        }
        subViewList.add(newHolderView)

        // A blank fileID means a pure whiteboard, which needs no file info and is announced
        // immediately.
        if (fileID.isBlank()) {
            // 处理单个纯白板的情况
            newHolderView.onReceivePureWhiteboardView(whiteboardView)
            ZegoSuperBoardLogger.i(KEY_MANAGER, "onWhiteboardAddedInner()", 200, "direct notify for pure whiteboardView")
            loadFinishCallback?.invoke(0)

            notifyHolderOnAddedIfNeeds(newHolderView);
        } else {
            // The add announcement waits until isLoadInfoFinish; a failed load still reaches
            // loadFinishCallback and is also reported as an error to both listeners.
            newHolderView.onReceiveFileWhiteboard(whiteboardView){ errorCode ->
                val isLoadInfoFinish = newHolderView.isLoadInfoFinish
                ZegoSuperBoardLogger.i(KEY_MANAGER, "onWhiteboardAddedInner()", 208, "onReceiveFileWhiteboard: isLoadInfoFinish=$isLoadInfoFinish")

                loadFinishCallback?.invoke(errorCode)
                if (isLoadInfoFinish) {
                    notifyHolderOnAddedIfNeeds(newHolderView);
                }
                if (errorCode != 0) {
                    stageDelegate?.onError(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode))
                    outerCallback?.onError(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode))
                }
            }
        }
        return newHolderView
    }

    /**
     * Announces a holder to both listeners only if its uniqueID has not been announced yet,
     * marking it first so repeated loads of the same holder stay silent.
     */
    private fun notifyHolderOnAddedIfNeeds(subView: ZegoSuperBoardSubView) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "notifyHolderOnAddedIfNeeds()", 227, "subView:$subView")
        val uniqueID = subView.model.uniqueID
        if (!hasReturnHolderUniqueIDCollection.contains(uniqueID)) {
            ZegoSuperBoardLogger.i(KEY_MANAGER, "notifyHolderOnAddedIfNeeds()", 245, "the holder not yet notify, call onSuperBoardSubViewAdded,idList : ${subView.getWhiteboardIDList()} stageDelegate=${stageDelegate}, outerCallback=${outerCallback}")
            hasReturnHolderUniqueIDCollection.add(uniqueID)

            stageDelegate?.onRemoteSuperBoardSubViewAdded(subView.model)
            outerCallback?.onRemoteSuperBoardSubViewAdded(subView.model)
        }
    }

    /**
     * Only logs; login handling lives in the manager singleton called from onRoomStatusChanged.
     */
    fun didLoginRoom() {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "didLoginRoom()", 32, "")
    }

    fun didLogoutRoom() {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "didLogoutRoom()", 36, "")
        // Local bookkeeping is cleared before the whiteboard manager, so no stale holder survives
        // into the next room.
        clearSuperBoardViewList()
        ZegoWhiteboardManager.getInstance().clear()
    }

    /**
     * Passing null stops outer notifications; stageDelegate is unaffected.
     */
    fun setSuperBoardManagerListener(callback: IZegoSuperBoardManagerListener?) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "setSuperBoardManagerListener()", 43, "callback = $callback")
        outerCallback = callback
    }

    /**
     * Empties both collections without removing holders from the super board view or notifying
     * listeners.
     */
    fun clearSuperBoardViewList() {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "clearSuperBoardSubViewList()", 411, "")
        subViewList.clear()
        hasReturnHolderUniqueIDCollection.clear()
    }

    /**
     * Fetches the server list, completes missing uniqueIds the same way as onWhiteboardAdded,
     * merges the views into holders and answers callback exactly once on each path.
     */
    fun querySuperBoardSubViewList(callback: IZegoSuperBoardQueryListCallback) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "querySuperBoardSubViewList()", 239, "start query")

        ZegoWhiteboardManager.getInstance().getWhiteboardViewList { errorCode, whiteboardViewList ->
            var maxZOrderModel : ZegoWhiteboardView? = null;
            if (whiteboardViewList.isNotEmpty()) { // get max z-order view
                maxZOrderModel = whiteboardViewList[0]
                var maxZOrder = whiteboardViewList[0].whiteboardViewModel.zOrder
                for (i in 1..whiteboardViewList.lastIndex) {
                    val whiteboardView = whiteboardViewList[i]
                    val ZOrder = whiteboardView.whiteboardViewModel.zOrder

                    if (maxZOrder < ZOrder) {
                        maxZOrder = ZOrder;
                        maxZOrderModel = whiteboardView
                    }
                }
            }
            ZegoSuperBoardLogger.i(KEY_MANAGER, "querySuperBoardSubViewList()", 242, "errorCode:$errorCode, ret WhiteboardViewList size:${whiteboardViewList.size}, maxZOrderModel:${maxZOrderModel?.whiteboardViewModel}}, stageDelegate=${stageDelegate}, outerCallback=${outerCallback}")

            // 为 uniqueID 为空的 viewModel 补全 uniqueID
            for (whiteboard in whiteboardViewList) {
                val viewModel = whiteboard.whiteboardViewModel
                val fileID = viewModel.fileInfo.fileID
                val fileType = viewModel.fileInfo.fileType

                // uniqueID 为空时，文件类型非 4 用 whiteboardID 代替，否则用 fileID
                if (TextUtils.isEmpty(viewModel.uniqueId)) {
                    if (fileType != 4) {
                        viewModel.uniqueId = viewModel.whiteboardID.toString()
                    } else {
                        viewModel.uniqueId = viewModel.fileInfo.fileID
                    }
                }
            }

            // On success every server view goes through onWhiteboardAddedInner, so holders are
            // reused or created and pure whiteboards are announced right away.
            if (errorCode == 0) {
                didLoginRoom()
                // Captured by every posted check below; it stays true after the first answer, so
                // later checks do not call onQuery again.
                var hasReturnCallback = false

                val newSubViewSet = HashSet<ZegoSuperBoardSubView>()
                for (whiteboardView in whiteboardViewList) {
                    // Each load completion schedules a check 1500 ms later on the main looper; the
                    // check reads subViewList at that time, which by then is the rebuilt set.
                    val returnSubView = onWhiteboardAddedInner(whiteboardView) { _ ->
                        Handler(Looper.getMainLooper()).postDelayed({
                            fun isItemFinish(s: ZegoSuperBoardSubView): Boolean {
                                return s.isLoadInfoFinish
                            }

                            // 延迟后统计已加载完成的 subView
                            val finishCountList = subViewList.filter { isItemFinish(it) }
                            // Only holders that have finished loading and pass checkIntegrity go
                            // into the answer; unfinished ones block it through the count
                            // comparison below.
                            val newValidHolderSet: MutableSet<ZegoSuperBoardSubView> = HashSet<ZegoSuperBoardSubView>()
                            for (holder in subViewList) {
                                if (isItemFinish(holder) && holder.checkIntegrity()) {
                                    newValidHolderSet.add(holder);
                                }
                            }

                            // first to update hasReturnHolderUniqueIDCollection
                            for (holder in newValidHolderSet) {
                                val uniqueID = holder.model.uniqueID
                                hasReturnHolderUniqueIDCollection.add(uniqueID)
                            }

                            ZegoSuperBoardLogger.i(KEY_MANAGER, "querySuperBoardSubViewList()", 274, "subViewList.size:${subViewList.size}, loadFinishCount:${finishCountList.size}")
                            // Answers once every holder has finished; for example, with 3 holders
                            // and 2 finished, this check waits and a later check answers.
                            if (subViewList.size == finishCountList.size && !hasReturnCallback) {
                                hasReturnCallback = true

                                val extendInfo = HashMap<String, String>()
                                extendInfo["SuperBoardSubViewCount"] = subViewList.size.toString()

                                ZegoSuperBoardLogger.i(KEY_MANAGER, "querySuperBoardSubViewList()", 281, "onQuery subViews count:${newValidHolderSet.size}, list:${newValidHolderSet}")
                                // The answer's count field uses all holders, while the array holds
                                // only the valid ones, so the two can differ.
                                callback.onQuery(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode), newValidHolderSet.map { it.model }.toTypedArray<ZegoSuperBoardSubViewModel>(), extendInfo)
                            }
                        }, 1500)
                    }
                    newSubViewSet.add(returnSubView)
                }

                // Holders known before the query but absent from the server list are reported as
                // removed after subViewList is replaced by the returned set.
                val removedSet = HashSet<ZegoSuperBoardSubView>()
                for (sub in subViewList) {
                    if (newSubViewSet.contains(sub)) {
                        continue;
                    } else {
                        removedSet.add(sub)
                    }
                }
                // The list is replaced in place rather than reassigned, so code holding a
                // reference to this set sees the new contents.
                subViewList.clear()
                subViewList.addAll(newSubViewSet)

                for (sub in removedSet) {
                    stageDelegate?.onRemoteSuperBoardSubViewRemoved(sub.model)
                    outerCallback?.onRemoteSuperBoardSubViewRemoved(sub.model)
                }

                val extendInfo = HashMap<String, String>()
                extendInfo["SuperBoardSubViewCount"] = subViewList.size.toString()
                // No load callbacks will fire for an empty list, so answer now, after removedSet
                // has been reported.
                if (subViewList.isEmpty()) {
                    callback.onQuery(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode), arrayOf(), extendInfo)
                    return@getWhiteboardViewList
                }

            } else {
                // On query failure no holders are touched and the answer carries an empty array
                // and empty extend info.
                ZegoSuperBoardLogger.i(KEY_MANAGER, "querySuperBoardSubViewList()", 314, "onQuery bigViews errorCode:$errorCode, list:empty")
                callback.onQuery(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode), arrayOf(), HashMap())
            }

        }
    }

    /**
     * The holder joins subViewList only when creation succeeds and passes checkIntegrity;
     * otherwise it is dropped and the caller gets errorCode with a null model.
     */
    fun createFileView(fileID: String, callbackZego: IZegoSuperBoardCreateCallback?) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "createFileView()", 377, "start")

        val newSubView = createSubView()
        newSubView.createDocsAndWhiteBoardView(fileID) { errorCode, model ->
            ZegoSuperBoardLogger.i(KEY_MANAGER, "createFileView()", 382, "onCreate: errorCode=$errorCode, model=$model")
            if (errorCode == 0 && newSubView.checkIntegrity()) {
                subViewList.add(newSubView)
                callbackZego?.onViewCreated(errorCode, newSubView.model)
            } else {
                callbackZego?.onViewCreated(errorCode, null)
            }
        }
    }

    /**
     * Builds the view model locally with a freshly generated uniqueId, then asks the whiteboard
     * manager to create it.
     */
    fun createWhiteboardView(createWhiteboardConfig: ZegoCreateWhiteboardConfig, callbackZego: IZegoSuperBoardCreateCallback?) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "createWhiteboardView()", 349, "start")

        val holder = createSubView()
        val viewModel = ZegoWhiteboardViewModel().apply {
            // The aspect width covers all pages side by side, e.g. perPageWidth 16 and pageCount 5
            // give 80 wide by perPageHeight 9 high.
            this.aspectWidth = createWhiteboardConfig.perPageWidth * createWhiteboardConfig.pageCount
            this.aspectHeight = createWhiteboardConfig.perPageHeight
            this.pageCount = createWhiteboardConfig.pageCount
            this.name = createWhiteboardConfig.name
            this.uniqueId = ZegoSuperBoardUtils.generateUniqueId()
        }

        ZegoWhiteboardManager.getInstance().createWhiteboardView(viewModel) { errorCode, whiteboardView ->
            ZegoSuperBoardLogger.i(KEY_MANAGER, "createWhiteboardView()", 360, "errorCode:$errorCode, model:$viewModel")
            // The holder is registered only after the server confirms; on failure it is discarded
            // and the caller gets the code with a null model.
            if (errorCode == 0 && whiteboardView != null) {
                subViewList.add(holder)
                holder.onReceivePureWhiteboardView(whiteboardView)
                holder.setOperationMode(10)
                callbackZego?.onViewCreated(0, holder.model)
            } else {
                callbackZego?.onViewCreated(errorCode, null)
            }
        }
    }

    /**
     * Local destroy does not raise onRemoteSuperBoardSubViewRemoved; only the caller's callback
     * learns the result.
     */
    fun destroySuperBoardSubView(uniqueID: String, callbackZego: IZegoSuperBoardDestroyCallback?) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "destroySuperBoardSubView()", 417, "uniqueID = $uniqueID, callbackZego = $callbackZego")

        val subView = getSuperBoardSubView(uniqueID)
        if(subView != null) {
            ZegoSuperBoardLogger.i(KEY_MANAGER, "destroySuperBoardSubView()", 420, "find SubView=$subView")
            // Bookkeeping is removed before the async destroy, so lookups stop finding the holder
            // even if destruction later fails.
            subViewList.remove(subView)
            hasReturnHolderUniqueIDCollection.remove(subView.model.uniqueID)
            // The view is taken off the super board view whatever errorCode the destroy returns.
            subView.destroyWhiteboardView() { errorCode ->
                val superBoardView = ZegoSuperBoardManager.getInstance().superBoardView
                superBoardView?.removeView(subView)
                callbackZego?.onViewDestroyed(errorCode)
            }
        } else {
            ZegoSuperBoardLogger.i(KEY_MANAGER, "destroySuperBoardSubView()", 425, "not find SubView, destroy failed")
            // An unknown uniqueID is answered immediately with code 3140004, without calling the
            // SDK.
            callbackZego?.onViewDestroyed(3140004)
        }
    }

    /**
     * Keeps the holder's current sheet, or 0 when the holder is unknown; an unknown holder then
     * ends with code 3140012.
     */
    fun switchSuperBoardSubView(uniqueID: String, callbackZego: IZegoSuperBoardSwitchCallback?) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "switchSuperBoardSubView()", 431, "uniqueID = $uniqueID, callbackZego = $callbackZego")
        //默认切换到当前的 sheet 页，找不到时为第 1 页
        var currentSheetIndex = 0
        val subView = getSuperBoardSubView(uniqueID)
        if (subView != null) {
            currentSheetIndex = subView.currentExcelIndex
        }

        val superBoardSubView = getSuperBoardSubView(uniqueID)
        if (superBoardSubView == null) {
            callbackZego?.onViewSwitched(3140012)
            return
        }
        // Switches go to the server unless the "localSwitch" config is exactly "true".
        val localSwitch = ZegoSuperBoardManager.getInstance().getCustomizedConfig("localSwitch")
        switchInner(superBoardSubView, currentSheetIndex, "true" != localSwitch, callbackZego)
    }

    /**
     * Same as the overload above, but the caller picks the sheet index.
     */
    fun switchSuperBoardSubView(uniqueID: String, sheetIndex: Int, callbackZego: IZegoSuperBoardSwitchCallback?) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "switchSuperBoardSubView()", 437, "uniqueID = $uniqueID, sheetIndex = $sheetIndex, callbackZego = $callbackZego")

        val superBoardSubView = getSuperBoardSubView(uniqueID)
        if (superBoardSubView == null) {
            callbackZego?.onViewSwitched(3140012)
            return
        }

        val localSwitch = ZegoSuperBoardManager.getInstance().getCustomizedConfig("localSwitch")
        switchInner(superBoardSubView, sheetIndex, "true" != localSwitch, callbackZego)
    }

    /**
     * Performs the switch only when it changes what is shown: another holder, or another sheet of
     * the shown Excel holder.
     */
    private fun switchInner(superBoardSubView: ZegoSuperBoardSubView, index: Int = 0, sendToServer: Boolean, callbackZego: IZegoSuperBoardSwitchCallback?) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "switchSuperBoardSubView()", 495, " superBoardSubView:$superBoardSubView, sheetIndex = $index, callbackZego = $callbackZego, autoSwitch=$autoSwitch")
        // Maps the sheet index to a whiteboard ID; a bad index or unparsable ID is caught and
        // reported as 3140012.
        val doSwitch = {
            try {
                val whiteboardIDs = superBoardSubView.whiteboardIDList
                ZegoSuperBoardLogger.i(KEY_MANAGER, "switchSuperBoardSubView()", 454, "whiteboardIDs=$whiteboardIDs")
                val switchWhiteboardID = whiteboardIDs[index].toLong()
                ZegoSuperBoardLogger.i(KEY_MANAGER, "switchSuperBoardSubView()", 456, "switchWhiteboardID=$switchWhiteboardID")
                // The server path reports the SDK's converted code; the local path only raises the
                // chosen whiteboard's z-order and reports success.
                if (sendToServer) {
                    ZegoWhiteboardManager.getInstance().switchWhiteboardView(switchWhiteboardID) { errorCode, _, _ ->
                        callbackZego?.onViewSwitched(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode))
                    }
                } else {
                    // The current time in milliseconds serves as the new z-order, so the most
                    // recent local switch sorts highest.
                    superBoardSubView.changeWhiteboardZorder(switchWhiteboardID, System.currentTimeMillis())
                    callbackZego?.onViewSwitched(0)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                callbackZego?.onViewSwitched(3140012)
            }
        }

        // With auto switch off, callers still get success even though nothing changes.
        if (autoSwitch == false) {
            callbackZego?.onViewSwitched(0)
        } else {
            val superBoardView = ZegoSuperBoardManager.getInstance().superBoardView
            val currentSubView = superBoardView?.currentSuperBoardSubView
            // Playback on the outgoing holder is stopped before the switch.
            if (superBoardSubView != currentSubView){ // 与当前显示 view 不同
                currentSubView?.stopPlayPPTVideo()
                doSwitch()
            } else if (superBoardSubView.isExcel && index != currentSubView?.currentExcelIndex) {
                // 当前显示 view 为表格，并且进行了 sheet 页切换
                doSwitch()
            }
        }
    }

    /**
     * A holder can hold several whiteboard IDs, so any match returns it; iteration order decides
     * ties.
     */
    fun findRelativeHolder(whiteboardID: Long): ZegoSuperBoardSubView? {
        return subViewList.find { it.hasWhiteboardID(whiteboardID) }
    }

    fun findRelativeHolder(uniqueID: String): ZegoSuperBoardSubView? {
        return subViewList.find { it.model.uniqueID == uniqueID }
    }

    /**
     * Returns a new list in the set's iteration order; later changes to subViewList do not affect
     * it.
     */
    fun getSuperBoardSubViewModelList(): List<ZegoSuperBoardSubViewModel> {
        val modelList = mutableListOf<ZegoSuperBoardSubViewModel>()
        for (subView in subViewList) {
            modelList.add(subView.model)
        }
        return modelList
    }

    fun getSuperBoardSubView(uniqueID: String): ZegoSuperBoardSubView? {
        return subViewList.find { it.model.uniqueID == uniqueID }
    }

    /**
     * Finds the holder whose top whiteboard has the highest z-order and returns its uniqueID and
     * sheet index, or null when there are no holders.
     */
    fun getNextSubViewInfo(): Pair<String, Int>? {
        var maxZOrderModel : ZegoSuperBoardSubView? = null;
        var maxZOrder = 0L
        if (subViewList.isNotEmpty()) { // get max z-order view
            // The first holder seeds the search; a missing top-whiteboard model counts as z-order
            // 0.
            maxZOrderModel = subViewList.elementAt(0)
            maxZOrder = maxZOrderModel.maxZOrderWhiteboardModel?.zOrder ?: 0L

            // Strict comparison keeps the earliest holder on ties, e.g. z-orders 3, 7, 7 select
            // the second holder.
            for (holder in subViewList) {
                val currZOrder = holder.maxZOrderWhiteboardModel?.zOrder ?: 0L
                if (maxZOrder < currZOrder) {
                    maxZOrder = currZOrder;
                    maxZOrderModel = holder
                }
            }
        }
        ZegoSuperBoardLogger.i(KEY_MANAGER, "getNextSubViewInfo()", 397, "maxZOrderModel:${maxZOrderModel?.model}")
        if (maxZOrderModel != null) {
            val uniqueID = maxZOrderModel.model.uniqueID
            // Non-Excel holders always report sheet 0; Excel holders map their top whiteboard ID
            // to a sheet index.
            val sheetIndex = if (maxZOrderModel.isExcel) {
                val maxZOrderWhiteboardModel = maxZOrderModel.maxZOrderWhiteboardModel
                maxZOrderModel.getExcelIndexByWhiteboardID(maxZOrderWhiteboardModel?.whiteboardID ?: 0L)
            } else {
                0
            }

            return Pair(uniqueID, sheetIndex)
        } else {
            return null
        }
    }

    /**
     * Every holder is created here with this manager's context and is not added to subViewList;
     * callers do that.
     */
    private fun createSubView(): ZegoSuperBoardSubView {
        val subView = ZegoSuperBoardSubView(context)
        ZegoSuperBoardLogger.i(KEY_MANAGER, "createSuperBoardSubView()", 178, "a new SuperBoardSubView created by SuperBoardSubView constructor, hash:${subView.hashCode()}")

        return subView
    }

    /**
     * These cursor settings pass straight through to the whiteboard manager singleton.
     */
    fun enableCustomCursor(enable: Boolean) {
        ZegoWhiteboardManager.getInstance().enableCustomCursor(enable);
    }

    fun isCustomCursorEnabled(): Boolean {
        return  ZegoWhiteboardManager.getInstance().isCustomCursorEnabled
    }

    fun enableRemoteCursorVisible(visible: Boolean) {
        ZegoWhiteboardManager.getInstance().enableRemoteCursorVisible(visible);
    }

    fun isRemoteCursorVisibleEnabled(): Boolean {
        return  ZegoWhiteboardManager.getInstance().isRemoteCursorVisibleEnabled;
    }

    /**
     * A null or empty token is rejected with a console error, and only a non-empty token reaches
     * the docs manager.
     */
    fun renewToken(token: String?) {
        if (token == null || token.isEmpty()) {
            ZegoSuperBoardLogger.consoleError(TAG, "renewToken() call failed, invalid parameter: token")
            return
        }
        ZegoDocsViewManager.getInstance().renewToken(token);
    }

    /**
     * Lets other components raise errors through the same two listeners, converting the code the
     * same way as remote errors.
     */
    fun onInternalError(errorCode: Int) {
        ZegoSuperBoardLogger.i(KEY_MANAGER, "onInternalError()", 167, "errorCode = $errorCode")
        stageDelegate?.onError(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode))
        outerCallback?.onError(ZegoSuperBoardErrorCodeUtil.convertCode(errorCode))
    }
}
