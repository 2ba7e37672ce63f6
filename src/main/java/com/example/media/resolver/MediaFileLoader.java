/*
 * Queries the MediaStore files table for images, and optionally videos, and groups the rows into
 * folders for a picker. loadMedia posts its work through a Handler bound to the calling thread, so
 * the query and the callback run later on that thread. Rows arrive newest-modified first. Each
 * usable file goes into a folder for its directory, into a combined list and, if it is a video,
 * into a video list. Those lists become the leading "全部文件" and "全部视频" folders before the folder
 * list reaches ILoadMediaResult.
 */
package com.example.media.resolver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.media.utils.MediaFileUtils;
import com.example.media.bean.MediaSelectorFile;
import com.example.media.bean.MediaSelectorFolder;

import java.util.ArrayList;
import java.util.List;

public class MediaFileLoader {

    /**
     * This URI covers every media type, so the selection built in loadMedia is what narrows
     * results to images or videos.
     */
    private static final Uri contentUri = MediaStore.Files.getContentUri("external");//手机中所有文件
    @SuppressLint("InlinedApi")
    private static final String[] imageProjection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
            MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.DISPLAY_NAME};//图像
    @SuppressLint("InlinedApi")
    private static final String[] videoProjection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
            MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION};//包含视频的所有文件
    /**
     * These are bound in order to the "=?" placeholders: one value for the image-only clause and
     * two for the image-or-video clause.
     */
    private static final String[] imageSelectionArgs = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};//图像
    private static final String[] allMediaSelectionArgs = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};//包含视频的所有文件
    /**
     * Used for the ContentResolver and the Toast, so it must still be usable when the posted task
     * runs.
     */
    private Activity activity;

    public MediaFileLoader(@NonNull Activity activity) {
        this.activity = activity;
    }


    /**
     * includeVideo switches projection, selection and arguments together, and showAllItem prepends
     * a flagged placeholder to the combined list.
     */
    public void loadMedia(final boolean showAllItem, final boolean includeVideo, @Nullable final ILoadMediaResult listener) {
        // new Handler() binds to the calling thread's Looper, so the caller's thread must have
        // one.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // SIZE>0 drops zero-length entries, and DATE_MODIFIED desc makes each folder's
                    // first file its newest one.
                    Cursor query = activity.getContentResolver().query(contentUri,
                            includeVideo ? videoProjection : imageProjection,
                            includeVideo ? "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + ")" + " AND " + MediaStore.Files.FileColumns.SIZE + ">0" :
                                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND " + MediaStore.Files.FileColumns.SIZE + ">0",
                            includeVideo ? allMediaSelectionArgs : imageSelectionArgs,
                            MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
                    // A missing or empty result shows a toast and returns without calling the
                    // listener.
                    if (null == query || query.isClosed() || query.getCount() <= 0) {
                        Toast.makeText(activity,"没有文件",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    List<MediaSelectorFile> totalList = new ArrayList<>();
                    List<MediaSelectorFolder> folders = new ArrayList<>();
                    List<MediaSelectorFile> mediaSelectorVideoFiles = new ArrayList<>();
                    while (query.moveToNext()) {
                        MediaSelectorFile videoFile = new MediaSelectorFile();
                        videoFile.name = query.getString(query.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));

                        videoFile.path = query.getString(query.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                        // Rows whose name or path is null, empty or only whitespace are skipped.
                        if (!(TextUtils.isEmpty(videoFile.name) || TextUtils.isEmpty(videoFile.path))
                                && TextUtils.getTrimmedLength(videoFile.name) != 0 && TextUtils.getTrimmedLength(videoFile.path) != 0
                        ) {
                            // endsWith is case-sensitive, so ".GIF" names are kept.
                            if (videoFile.name.endsWith(".gif")) {
                                continue;
                            }
                            videoFile.path = query.getString(query.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                            if (TextUtils.isEmpty(videoFile.name)) {
                                continue;
                            }

                            videoFile.size = query.getInt(query.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                videoFile.width = query.getInt(query.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH));
                                videoFile.height = query.getInt(query.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT));
                            }
                            // Only files present on disk are kept. mimeType holds the parent
                            // directory name and thumbnailPath the parent path, which keys the
                            // folder.
                            if (MediaFileUtils.isFileExists(videoFile.path)) {
                                videoFile.mimeType = MediaFileUtils.getParentName(videoFile.path);

                                videoFile.thumbnailPath = MediaFileUtils.getParentPath(videoFile.path);
                                videoFile.hasDuration = query.getInt(query.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

                                if (videoFile.hasDuration) {
                                    // DURATION exists only in videoProjection, and video rows
                                    // match only when includeVideo is true, so this read never
                                    // hits the image projection.
                                    videoFile.duration = query.getLong(query.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION));
                                    mediaSelectorVideoFiles.add(videoFile);
                                }
                                MediaSelectorFolder folder = new MediaSelectorFolder();
                                folder.path = videoFile.thumbnailPath;
                                // Matching uses MediaSelectorFolder.equals on a folder holding
                                // only the path. On a miss, a new folder is added with this file,
                                // its newest, as cover.
                                if (folders.size() > 0 && folders.contains(folder) && folders.indexOf(folder) >= 0) {

                                    folders.get(folders.indexOf(folder)).files.add(videoFile);
                                } else {
                                    folder.name = videoFile.mimeType;
                                    folder.files.add(videoFile);

                                    folder.coverPath = videoFile.path;

                                    folders.add(folder);
                                }
                                totalList.add(videoFile);

                            }

                        }
                    }
                    query.close();
                    // The summary folders are built only when at least one file survived
                    // filtering.
                    if (totalList.size() > 0) {
                        if (showAllItem) {
                            MediaSelectorFile flaggedFile = new MediaSelectorFile();
                            flaggedFile.flagged = true;

                            // For example, kept files [a, b] become [flag, a, b], so the cover
                            // below skips index 0 and takes a.path.
                            totalList.add(0, flaggedFile);
                        }

                        MediaSelectorFolder videofolder = new MediaSelectorFolder();
                        videofolder.path = "全部文件";//全部文件夹
                        videofolder.name = "全部文件";//全部文件夹

                        videofolder.coverPath = showAllItem ? totalList.get(1).path : totalList.get(0).path;
                        videofolder.files.addAll(totalList);
                        videofolder.checked = true;
                        // The combined folder takes index 0 and is the only folder marked checked
                        // here.
                        folders.add(0, videofolder);
                        if (mediaSelectorVideoFiles.size() > 0) {
                            MediaSelectorFolder videofolder1 = new MediaSelectorFolder();
                            videofolder1.path = "全部视频";//全部视频文件夹
                            videofolder1.name = "全部视频";//全部视频文件夹

                            videofolder1.coverPath = mediaSelectorVideoFiles.get(0).path;
                            videofolder1.files.addAll(mediaSelectorVideoFiles);
                            videofolder1.isVideo = true;
                            // This folder is placed directly after the combined folder, and its
                            // cover is the newest video.
                            folders.add(folders.indexOf(videofolder) + 1, videofolder1);
                        }
                        // folders already holds the combined folder, so only a null listener skips
                        // the call.
                        if (listener!=null&&folders.size()>0){
                            listener.onMediaLoaded(folders);
                        }


                    }
                } catch (Exception exception) {
                    // Any failure in the query or parsing is printed and swallowed, so the
                    // listener is not called.
                    exception.printStackTrace();
                }
            }
        });

    }


}
