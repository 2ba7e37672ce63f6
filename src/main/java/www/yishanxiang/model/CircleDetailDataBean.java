/*
 * Bundles a shared note's friend info with its comment list, both held by reference through plain
 * accessors. The fixed serialVersionUID keeps earlier serialized copies readable across compatible
 * field changes.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 *  1 to N 分享者详情
 */

public class CircleDetailDataBean implements Serializable {
    private static final long serialVersionUID = 3758692098979443853L;
    private CommentAll noteCommentList;
    private ShareNoteFriedsInfo shareNoteFriedsInfo;

    public ShareNoteFriedsInfo getShareNoteFriedsInfo() {
        return shareNoteFriedsInfo;
    }

    public void setShareNoteFriedsInfo(ShareNoteFriedsInfo shareNoteFriedsInfo) {
        this.shareNoteFriedsInfo = shareNoteFriedsInfo;
    }

    public CommentAll getNoteCommentList() {
        return noteCommentList;
    }

    public void setNoteCommentList(CommentAll noteCommentList) {
        this.noteCommentList = noteCommentList;
    }
}
