/*
 * Reports an int likeState for the item at the given position.
 */
package com.pridavan.dyzx.interfaces;

public interface ReplyLikeAdapterClickListener {
    void onAdapterClick(int likeState, int position);
}
