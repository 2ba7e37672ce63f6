/*
 * Downloads a URL into a temporary .mp4 file in the app cache directory through one shared
 * instance, and lets another thread cancel a download in progress. downloadVideo reads the
 * response in 4096-byte chunks and checks the volatile stopRequested flag before writing each one.
 * When the flag is set, it closes the streams, deletes the partial file and returns null.
 * downloadVideo never clears the flag, so after a cancel setStopRequested(false) must be called
 * before the next download, or that download stops at its first chunk.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VideoDownloader {

    private static volatile VideoDownloader instance;
    private volatile boolean stopRequested = false;

    private VideoDownloader() {
    }
    /**
     * Ignores null, prints to standard output whether the file was deleted, couldn't be deleted or
     * was absent, and swallows any exception.
     */
    public static void deleteFile(File file) {
        if(file==null){
            return;
        }
        try {
            if (file.exists()) { // 检查文件是否存在
                if (file.delete()) { // 如果存在，尝试删除文件
                    System.out.println("文件删除成功");
                } else {
                    System.out.println("文件删除失败");
                }
            } else {
                System.out.println("文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace(); // 打印异常堆栈信息
        }
    }
    public static VideoDownloader getInstance() {
        if (instance == null) {
            instance = new VideoDownloader();
        }
        return instance;
    }

    /**
     * Returns null for an empty URL, on cancel, and on any IOException. Otherwise it returns the
     * complete file, which the caller must delete when done.
     */
    public File downloadVideo(Context context, String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return null;
        }

        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File videoFile = null;

        try {
            URL url = new URL(videoUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // createTempFile gives each call a unique name beginning with "video" and ending in
            // ".mp4", so separate downloads never write to the same file.
            videoFile = File.createTempFile("video", ".mp4", context.getCacheDir());
            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(videoFile);

            byte[] buffer = new byte[4096];
            int bytesRead;
            Logger2.error("devlog","-------shouldStopDownload------"+stopRequested);
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                Logger2.error("devlog","-------outputStream------"+stopRequested);
                // Checked only after a read returns data, so a cancel takes effect at the next
                // chunk, not during a blocking read.
                if (stopRequested) {
                    connection.disconnect();
                    inputStream.close();
                    outputStream.close();
                    deleteFile(videoFile);
                    return null;
                }else{
                    outputStream.write(buffer, 0, bytesRead);
                }
            }

            return videoFile;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit from the try, including success and the early return on cancel.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }
}
