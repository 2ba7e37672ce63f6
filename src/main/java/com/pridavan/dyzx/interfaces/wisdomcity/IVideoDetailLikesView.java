/*
 * Receives video likes as a VideoDetailLikesBean, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import com.pridavan.dyzx.bean.VideoDetailLikesBean;

public interface IVideoDetailLikesView {
    void videoLikesData(VideoDetailLikesBean videoDetailLikesBean);
    void videoLikesDataErr(int code, String message);
}
