/*
 * Checks posting to the circle with a picture, a picked video and a saved video draft. Each test
 * builds SendCircleActivity and hands it the media as an activity result or a saved draft. It then
 * types text, taps 发布, confirms the dialog and runs server.idle() twice so the upload and the post
 * can both go out. The checks read the request log from the upload's PUT onward, take the uploaded
 * file's name or id out of it, and expect the later addInfo post to carry that name or id.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.pickedVideo;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.luck.picture.lib.config.PictureConfig;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.ReleaseVideoBean;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SendCircleActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        CacheStore.saveString("issue", "1");
    }

    @Test
    public void aPictureIsUploadedAndPostedWithItsAddress() throws Exception {
        // A real 40 by 30 PNG is written so the upload has a file of known size. Those sizes show
        // up again in the posted address.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "book.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SendCircleActivity activity = Robolectric.buildActivity(SendCircleActivity.class).setup().get();
        server.idle();

        // The gallery hands back the chosen picture.
        LocalMedia media = new LocalMedia();
        // Path, real path and compress path all point at the same file, so whichever one the
        // activity reads, the same picture is uploaded.
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        media.setCompressPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        media.setWidth(40);
        media.setHeight(30);
        media.setSize(picture.length());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Delivers the chosen list under the picker's result key as a successful result.
        activity.onActivityResult(1011, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        find(activity.getWindow().getDecorView(), EditText.class).setText("今天读完了一本书");
        click(activity.getWindow().getDecorView(), "发布");
        // The confirm dialog appears after 发布, and its 确定 must be tapped for anything to be sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(click(confirm.getWindow().getDecorView(), "确定"));
        // The token, the upload to the store, then the post.
        server.idle();
        server.idle();

        String requests = server.requests();
        // Cutting the log at the upload's PUT keeps only later requests, so finding addInfo in the
        // rest shows the post came after the upload. If no PUT was logged, indexOf gives -1 and
        // substring throws.
        String put = requests.substring(requests.indexOf("PUT\t/user-uploads/app/"));
        // The tab search starts at index 5, past the tab at index 3 right after PUT. The name
        // therefore runs from the end of the prefix to the next tab.
        String name = put.substring("PUT\t/user-uploads/app/".length(), put.indexOf('\t', 5));
        // The post's image list must hold the uploaded name followed by ?width=40&height=30, the
        // size of the picture drawn above.
        assertTrue(requests, put.contains("/app/V5/circle/addInfo\t") && put.contains("\"imgUrlList\":[\"https:")
                && put.contains("user-uploads.example") && put.contains(name + "?width=40&height=30\"]"));
    }

    @Test
    public void aVideoIsUploadedAndPostedWithItsAddress() throws Exception {
        SendCircleActivity activity = Robolectric.buildActivity(SendCircleActivity.class).setup().get();
        server.idle();

        // The gallery hands back the chosen video.
        activity.onActivityResult(1011, Activity.RESULT_OK, pickedVideo(activity, "walk.mp4"));
        find(activity.getWindow().getDecorView(), EditText.class).setText("今天一起散步");
        click(activity.getWindow().getDecorView(), "发布");
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The upload to the video cloud, then the post.
        server.idle();
        server.idle();

        String requests = server.requests();
        String put = requests.substring(requests.indexOf("PUT\t/vod/"));
        // The id is everything between the /vod/ prefix and .mp4 in the log after the PUT.
        String id = put.substring("PUT\t/vod/".length(), put.indexOf(".mp4"));
        // The post must carry that id as fileId, and a video address ending in the same id and
        // .mp4.
        assertTrue(requests, put.contains("/app/V5/circle/addInfo\t") && put.contains("\"fileId\":\"" + id + "\"")
                && put.contains("\"transVideoUrl\":\"http:") && put.contains(id + ".mp4\""));
    }

    @Test
    public void aSavedVideoDraftIsUploadedWhenPosted() throws Exception {
        // The draft that the back button saved for a picked video.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.mp4");
        // Writes a 2048-byte file at the draft's video path so there is a file to upload.
        Files.write(video.toPath(), new byte[2048]);
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ReleaseVideoBean draft = new ReleaseVideoBean();
        draft.setContent("今天一起散步");
        draft.setVideoUrl(video.getAbsolutePath());
        draft.setVideoCover(cover.getAbsolutePath());
        draft.setDefaultVideoCover(cover.getAbsolutePath());
        // The draft is saved as Gson JSON under draftVideo before the activity is built, so the
        // page can load it when it starts.
        CacheStore.saveString("draftVideo", new Gson().toJson(draft));

        SendCircleActivity activity = Robolectric.buildActivity(SendCircleActivity.class).setup().get();
        server.idle();
        // No media is picked in this test; the video to upload comes only from the draft.
        click(activity.getWindow().getDecorView(), "发布");
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        server.idle();
        server.idle();

        String requests = server.requests();
        // Checked first so that a missing upload fails with the log as its message instead of a
        // substring error.
        assertTrue(requests, requests.contains("PUT\t/vod/"));
        String put = requests.substring(requests.indexOf("PUT\t/vod/"));
        String id = put.substring("PUT\t/vod/".length(), put.indexOf(".mp4"));
        assertTrue(requests, put.contains("/app/V5/circle/addInfo\t") && put.contains("\"fileId\":\"" + id + "\""));
    }
}
