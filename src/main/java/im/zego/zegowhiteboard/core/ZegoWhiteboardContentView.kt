package im.zego.zegowhiteboard.core

import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph

class ZegoWhiteboardContentView {
    /**
     * Sorts by ascending duration. Both arguments must be BaseWhiteboardGraph or the cast throws.
     */
    class GraphSortComparator<T : Any> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as BaseWhiteboardGraph).duration, (o2 as BaseWhiteboardGraph).duration)
        }
    }

    /**
     * Same ordering and cast rule as GraphSortComparator.
     */
    class GraphOrderComparator<T : Any> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as BaseWhiteboardGraph).duration, (o2 as BaseWhiteboardGraph).duration)
        }
    }
}
