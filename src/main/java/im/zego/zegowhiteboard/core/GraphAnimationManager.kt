/*
 * Queues and plays per-graph animations so that updates for one graph ID run strictly one after
 * another. Each add call wraps the incoming floats or points in a GraphAnimation whose duration is
 * the time since the previous add for the same ID, clamped to 36..60 ms, and appends it to that
 * ID's queue. startNextAnimate starts the queue head only when it is not already running; when the
 * head finishes, through its animator's end callback or at once for notify-only or empty entries,
 * it is polled and the next head starts. Each animator tick goes to every registered GraphListener
 * whose getGraphId matches.
 */
package im.zego.zegowhiteboard.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PointFEvaluator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.util.ArrayMap
import android.view.animation.LinearInterpolator
import im.zego.zegowhiteboard.utils.Logger

object GraphAnimationManager {
    interface GraphListener {
        fun getGraphId(): Long
        fun onNotify()
        fun onPointChanged(pointF: PointF)
        fun onFloatChanged(value: Float)
        fun onPointsChanged(pointF: PointF)
    }
    /**
     * Queue entry for one graph ID. isRunning is set by startNextAnimate just before start, so a
     * head that is already playing is not restarted when later entries are enqueued behind it.
     */
    private open class GraphAnimation {
        var animator: ValueAnimator? = null
        val id: Long
        val isNotifyOnly: Boolean
        val duration: Long
        var isRunning: Boolean = false

        constructor(id: Long, isNotifyOnly: Boolean, duration: Long){
            this.id = id
            this.isNotifyOnly = isNotifyOnly
            this.duration = duration
        }
        /**
         * Three outcomes: a notify-only entry calls onNotify on the graph's listeners and advances
         * the queue at once; an entry without an animator (a point array of fewer than two points)
         * is dropped and advances likewise; otherwise the animator starts and the queue advances
         * from its end listener.
         */
        fun start() {
            if (isNotifyOnly) {
                getOrCreateQueue(id).poll()
                for (graphListener in getGraphListeners(id)) {
                    graphListener.onNotify();
                }
                startNextAnimate(id)
                return
            }
            if (animator == null) {
                // Nothing to play, so drop this head and move on to the next entry.
                getOrCreateQueue(id).poll()
                startNextAnimate(id)
                return
            }
            animator?.start()
        }

        fun cancel(){
            animator?.cancel()
        }

        /**
         * Must run after createAnimator, since with no animator it does nothing. The end listener
         * polls this entry off its queue and starts the next one, which is the only thing that
         * keeps a queue of animated entries moving.
         */
        fun setupAnimator() {
            val animator = animator ?: return
            animator.interpolator = LinearInterpolator()
            animator.duration = duration
            animator.addListener(object: AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    Logger.i(Logger.KEY_GRAPHIC, "", 179, "", id.toString(), "onAnimationEnd()")
                    getOrCreateQueue(id).poll()
                    startNextAnimate(id)
                }
            })
        }
    }

    private class PointArrayAnimation: GraphAnimation {
        val points: Array<PointF>
        constructor(id: Long, isNotifyOnly: Boolean, points: Array<PointF>, duration: Long): super(id, isNotifyOnly, duration){
            this.points = points
            createAnimator()
            setupAnimator()
        }

        /**
         * ValueAnimator.ofObject needs at least two values to interpolate between, so zero or one
         * point leaves animator null and start() skips the entry. Each frame's PointF goes to
         * onPointChanged.
         */
        fun createAnimator(){
            if (points.size < 2) return
            val evaluator = PointFEvaluator()
            val animator = ValueAnimator.ofObject(evaluator, *points)
            this.animator = animator
            animator.addUpdateListener {
                for (graphListener in getGraphListeners(id)) {
                    graphListener.onPointChanged(it.animatedValue as PointF)
                }
            }
        }
    }

    private class PointArrayUpdateAnimation: GraphAnimation {
        val points: Array<PointF>
        constructor(id: Long, isNotifyOnly: Boolean, points: Array<PointF>, duration: Long): super(id,isNotifyOnly, duration) {
            this.points = points
            createAnimator()
            setupAnimator()
        }

        /**
         * Same construction as PointArrayAnimation, but every frame is delivered through
         * onPointsChanged instead.
         */
        fun createAnimator(){
            if (points.size < 2) return
            val evaluator = PointFEvaluator()
            val animator = ValueAnimator.ofObject(evaluator, *points)
            this.animator = animator;
            animator.addUpdateListener {
                for (graphListener in getGraphListeners(id)) {
                    graphListener.onPointsChanged(it.animatedValue as PointF)
                }
            }
        }
    }

    private class FloatArrayAnimation: GraphAnimation {
        val floats: FloatArray
        constructor(id: Long, isNotifyOnly: Boolean, floats: FloatArray, duration: Long): super(id, isNotifyOnly, duration){
            this.floats = floats
            createAnimator()
            setupAnimator()
        }
        /**
         * Unlike the point variants there is no size check, so an animator is always created from
         * the array as given; frames go to onFloatChanged.
         */
        fun createAnimator(){
            animator = ValueAnimator.ofFloat(*floats).apply {
                addUpdateListener {
                    for (graphListener in getGraphListeners(id)) {
                        graphListener.onFloatChanged(it.animatedValue as Float)
                    }
                }
            }
        }
    }

    /**
     * FIFO list tied to one graph ID; poll and peek return null on an empty queue instead of
     * throwing.
     */
    private class AnimationQueue<T>(val key: Long) {
        private val items: MutableList<T> = ArrayList()

        fun clear() {
            items.clear()
        }

        fun add(item: T): Boolean {
            return items.add(item)
        }

        fun poll(): T? {
            return if (!isEmpty()) items.removeAt(0) else null
        }

        fun isEmpty(): Boolean {
            return items.isEmpty()
        }

        fun peek(): T? {
            return if (!isEmpty()) items[0] else null
        }

        override fun toString(): String {
            return items.toString()
        }
    }

    /**
     * One queue per graph ID, found by a linear scan; queues are only removed by reset.
     */
    private val animationQueues = ArrayList<AnimationQueue<GraphAnimation>>()
    private val graphListeners = ArrayList<GraphListener>()
    /**
     * Time in ms of the last add per graph ID, used to derive the next animation's duration.
     */
    private val lastUpdateTimes = ArrayMap<Long, Long>()

    /**
     * Creates and registers an empty queue on the first lookup, so even a read-only caller such as
     * hasNotifyOnly adds a queue for an ID it has never seen.
     */
    private fun getOrCreateQueue(key: Long): AnimationQueue<GraphAnimation> {
        var target = animationQueues.firstOrNull { it.key == key }
        if (target == null) {
            target = AnimationQueue<GraphAnimation>(key).apply{
                animationQueues.add(this)
            }
        }
        return target
    }

    private fun describeAnimation(graphAnimation:GraphAnimation):String {
        return when(graphAnimation) {
            is FloatArrayAnimation -> graphAnimation.floats.joinToString()
            is PointArrayAnimation -> graphAnimation.points.joinToString()
            is PointArrayUpdateAnimation -> graphAnimation.points.joinToString()
            else -> ""
        }
    }

    /**
     * Appends, then tries to start the head; if the head is already running, the new entry waits
     * until the end callback reaches it.
     */
    private fun enqueueAnimation(key:Long, animation:GraphAnimation) {
        val queue = getOrCreateQueue(key)
        queue.add(animation)
        startNextAnimate(key)
    }

    /**
     * Durations of 36..59 ms pass through, shorter ones are raised to 36 and anything 60 or more
     * becomes 60. Example: 12 gives 36, 45 stays 45, 500 gives 60.
     */
    private fun clampDuration(duration: Long): Long {
        return when {
            duration in 36..59 -> duration
            duration < 36 -> 36
            else -> 60
        }
    }

    /**
     * With no recorded time it returns now, so the first add for an ID sees an elapsed time of 0
     * and gets the minimum duration of 36 ms.
     */
    private fun getLastUpdateTime(key: Long):Long {
        return lastUpdateTimes[key]?:System.currentTimeMillis()
    }

    private fun getGraphListeners(key: Long): List<GraphListener> {
        return graphListeners.filter { it.getGraphId() == key }
    }

    /**
     * Records now as the new last-update time and returns the gap since the previous call; calls
     * at 1000 ms and 1050 ms return 50.
     */
    private fun updateElapsed(key: Long):Long {
        val lastUpdateTime = getLastUpdateTime(key)
        val now = System.currentTimeMillis()
        lastUpdateTimes[key] = now
        return now - lastUpdateTime
    }

    /**
     * Only the queue head is ever started, and isRunning stops it being started twice when
     * enqueueAnimation calls in again while it plays.
     */
    private fun startNextAnimate(key: Long) {
        val graphAnimation = getOrCreateQueue(key).peek()
        if (graphAnimation != null) {
            if (graphAnimation.isRunning) return
            graphAnimation.isRunning = true
            Logger.i(Logger.KEY_GRAPHIC, "playNextAnimate", 147, "", key.toString(), "result=${describeAnimation(graphAnimation)}")
            graphAnimation.start()
        }
    }

    /**
     * Clears all listeners and queues. Only a queue's head can be playing, so only the head is
     * cancelled before the queue is emptied.
     */
    fun reset() {
        graphListeners.clear()
        for (animationQueue in animationQueues) {
            animationQueue.peek()?.cancel()
            animationQueue.clear()
        }
        animationQueues.clear()
    }
    fun addFloatAnimation(key: Long, isNotifyOnly: Boolean, floats: FloatArray){
        enqueueAnimation(key, FloatArrayAnimation(key, isNotifyOnly, floats, clampDuration(updateElapsed(key))))
    }
    fun addPointUpdateAnimation(key: Long, isNotifyOnly: Boolean, points: Array<PointF>){
        enqueueAnimation(key, PointArrayUpdateAnimation(key,isNotifyOnly, points, clampDuration(updateElapsed(key))))
    }
    fun addPointAnimation(key:Long, isNotifyOnly: Boolean, points:Array<PointF>) {
        enqueueAnimation(key, PointArrayAnimation(key, isNotifyOnly,points, clampDuration(updateElapsed(key))))
    }

    fun addGraphListener(listener: GraphListener){
        graphListeners.add(listener)
    }
    /**
     * True when the head of the graph's queue is notify-only, and also when the queue is empty;
     * false only while a non-notify entry is waiting at the head or playing.
     */
    fun hasNotifyOnly(graphID:Long):Boolean {
        return getOrCreateQueue(graphID).peek()?.isNotifyOnly?:true
    }

    /**
     * Removes every listener that reports this graph ID; the ID's queue is kept.
     */
    fun removeGraphListener(graphID: Long) {
        graphListeners.removeAll {  it.getGraphId() == graphID }
    }
}
