/*
 * Wraps the API client's short-video calls and keeps its own copy of the listed videos.
 * getAuditList fills that copy page by page. sendVideo and deletwVideo look a video up in it by
 * position, so the positions the view passes must follow the order the pages were loaded in. The
 * upload and save calls never touch the list. Upload progress is posted through
 * ApplicationLoader.handler before it reaches the view.
 */
package www.yishanxiang.ui.activity.sendvideo;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.apis.UploadProgressListener;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.SendVideo;
import www.yishanxiang.model.User;

/**
 * The videos the user sends: those under review page by page, uploading a video with its cover,
 * saving it, sending it for review and deleting it.
 */
public class SendVideoPresenter extends BasePresenter {
    private final SendVideoView view;
    /**
     * Holds every page loaded since the last page 1. Its indexes are the positions the view passes
     * to sendVideo and deletwVideo.
     */
    private final List<SendVideo.ShotVideoExamListBean> videos = new ArrayList<>();

    public SendVideoPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (SendVideoView) baseView;
    }

    public void getAuditList(int page, int pageSize) {
        ApplicationLoader.apiClient.sendVideoList(page, pageSize, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    SendVideo data = (SendVideo) result.getData();
                    // Loading page 1 starts over, so a refresh replaces the list instead of adding
                    // to it. Any other page number adds its items, even if that page was loaded
                    // before.
                    if (page == 1) {
                        videos.clear();
                    }
                    // A response with no data or no list adds nothing. The view still gets the
                    // data, which may be null.
                    if (data != null && data.getShotVideoExamList() != null) {
                        videos.addAll(data.getShotVideoExamList());
                    }
                    view.setData(data);
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void uploadVideoFirstImg(String path) {
        ApplicationLoader.apiClient.uploadImg(path, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The upload returns a list of images. Only the first image's view URL is
                    // passed on, and null when the list is null or empty.
                    List<Image> images = (List<Image>) result.getData();
                    view.uploadVideoFirstImgSuccess(images == null || images.isEmpty() ? null : images.get(0).getView_url());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Uploads the video, reporting the progress, then hands the uploaded file to the view.
     */
    public void uploadVideo(String path) {
        ApplicationLoader.apiClient.uploadVideo(path, new UploadProgressListener() {
            @Override
            public void onProgress(long bytesWritten, long contentLength) {
                // The view is called through ApplicationLoader.handler, not directly. The total
                // size comes first and the bytes written second, so 1 MB of 4 MB arrives as
                // (4194304, 1048576).
                ApplicationLoader.handler.post(() -> view.uploadProgressListener(contentLength, bytesWritten));
            }
        }, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The list is passed on unchecked, so a null or empty list reaches the view as
                    // it is.
                    view.uploadVideoSuccess((List<Image>) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * All five strings are sent as given. The view learns only that the save worked, not any id
     * for the saved video.
     */
    public void saveVideo(String title, String fileSize, String saveUrl, String viewUrl, String coverUrl) {
        ApplicationLoader.apiClient.saveVideo(title, fileSize, saveUrl, viewUrl, coverUrl, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.saveVideoSuccess();
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Sends the video at position of the list for review.
     */
    public void sendVideo(int position) {
        // A position out of range, including any position before the first page has loaded, is
        // ignored: no request is sent and no callback runs.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        ApplicationLoader.apiClient.sendVideo(videos.get(position).getVideoNo(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.sendVideoSuccess();
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Deletes the video at position of the list.
     */
    public void deletwVideo(int position) {
        // A position out of range is dropped without a request or callback, as in sendVideo.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        ApplicationLoader.apiClient.deleteVideo(videos.get(position).getVideoNo(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The item is removed only after the server confirms, at the position captured
                    // when the call was made. The view is told afterwards, so it should update its
                    // own list in deleteVideoSuccess.
                    videos.remove(position);
                    view.deleteVideoSuccess();
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
