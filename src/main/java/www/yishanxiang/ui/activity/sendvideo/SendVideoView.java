/*
 * Callbacks the presenter makes to the send-video screen: one per submit step, plus send, delete
 * and upload-progress results.
 */
package www.yishanxiang.ui.activity.sendvideo;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.Image;

public interface SendVideoView extends BaseView {
    void uploadVideoFirstImgSuccess(String imgUrl);
    void uploadVideoSuccess(List<Image> list);
    void saveVideoSuccess();
    void sendVideoSuccess();
    void deleteVideoSuccess();
    void uploadProgressListener(long totalSize, long current);
}
