/*
 * Builds WeChat share requests with the WeChat open SDK and sends them through
 * WxApiHelper.getWXAPI().sendReq, and assembles app share links from the current account. Each
 * share method queues one task on ApplicationLoader.singleThreadExecutor. That task fills a
 * WXMediaMessage, attaches a square thumbnail of thumbSize pixels where the type needs one, tags
 * the request with buildTransactionId and picks the chat or timeline scene from isFriend. Errors
 * inside a task are caught and logged, so callers never get a result or error back. PageType
 * supplies the numeric page id that getShareUrl puts into share links.
 */
package www.yishanxiang.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.net.URL;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.third.wechat.WxApiHelper;
import www.yishanxiang.model.User;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class WXShareController {
    private static WXShareController instance;
    /**
     * Edge length in pixels of every thumbnail. Each source is scaled to thumbSize by thumbSize
     * with filtering, ignoring its aspect ratio, so a 400x200 image becomes a 100x100 thumbnail.
     */
    private static int thumbSize = 100;

    /**
     * Lazily creates the shared instance. The static field is read once into a local; only when it
     * is null does the method lock on the class, check again and construct, so concurrent first
     * callers all get one object.
     */
    public static WXShareController getInstance() {
        WXShareController localInstance = instance;
        if (localInstance == null) {
            synchronized (WXShareController.class) {
                if (instance == null) {
                    instance = new WXShareController();
                }
                return instance;
            }
        }
        return localInstance;
    }

    /**
     * Convenience overload that turns the int page number into its decimal string, so 3 becomes
     * "3".
     */
    public void getShareUrl(PageType pageType, int pageNo, final OnWxShareListener listener) {
        getShareUrl(pageType, String.valueOf(pageNo), listener);
    }

    /**
     * The link is built inside the AccountController callback, so it reaches the listener
     * asynchronously, whenever onInfo runs. With share URL S, pageNo "3", ONLINECOURSE and inviter
     * code C, the result is S?pageNo=3&pageType=1&inviterCode=C; the values are concatenated
     * without URL encoding.
     */
    public void getShareUrl(final PageType pageType, final String pageNo, final OnWxShareListener listener) {

        AccountController.getInstance().getAccount(new AccountController.OnAccountListener() {
            @Override
            public void onInfo(User user) {
                // A null listener skips building the URL, but the account lookup above still runs.
                if (listener != null) {
                    String shareUrl = user.getShareUrl() + "?pageNo=" + pageNo + "&pageType=" + pageType.getId() + "&inviterCode=" + user.getInviterCode();
                    LogUtils.d("WXShareController", "shareurl:" + shareUrl);
                    listener.onShare(shareUrl);
                }

            }
        });

    }

    /**
     * 分享文本
     *
     * @param isFriend false 分享到朋友圈
     */
    public void shareText(boolean isFriend, final String title, final String text) {
        // The request is built and sent inside a task on ApplicationLoader.singleThreadExecutor
        // rather than in this method, which reports neither success nor failure.
        ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = text;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObj;
                    msg.title = title;
                    // The text also serves as the message description.
                    msg.description = text;
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("text");
                    req.message = msg;
                    // true sends to WXSceneSession, a single chat, and false sends to
                    // WXSceneTimeline.
                    req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    WxApiHelper.getWXAPI().sendReq(req);
                } catch (Exception e) {
                    LogUtils.e("WXShareController", e);
                }
            }
        });

    }

    /**
     * 分享本地图片
     *
     * @param path local file path
     * @param isFriend false 分享到朋友圈
     */
    public void shareLocalImage(final String path, boolean isFriend) {

        ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    WXImageObject imageObject = new WXImageObject();
                    // The full image is referenced by path rather than embedded, while a separate
                    // thumbnail is decoded from the same file below.
                    imageObject.setImagePath(path);
                    WXMediaMessage mediaMessage = new WXMediaMessage();
                    mediaMessage.mediaObject = imageObject;
                    // decodeFile returns null for an unreadable or non-image path.
                    // createScaledBitmap then throws, the catch logs it and nothing is sent.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true);
                    // The full-size bitmap is recycled only after the scaled copy exists, because
                    // a recycled bitmap can no longer be drawn from.
                    bitmap.recycle();
                    mediaMessage.thumbData = AndroidUtilities.bmpToByteArray(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("img");
                    req.message = mediaMessage;
                    req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    WxApiHelper.getWXAPI().sendReq(req);
                } catch (Exception e) {
                    LogUtils.e("WXShareController", e);
                }
            }
        });
    }

    /**
     * 分享远程图片
     *
     * @param url remote file url
     */
    public void shareRemoteImage(final String url, boolean isFriend) {

        ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Downloads and decodes the image on the executor's thread. The same bitmap is
                    // handed to WXImageObject and used as the thumbnail source.
                    Bitmap bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
                    WXImageObject imageObject = new WXImageObject(bitmap);
                    WXMediaMessage mediaMessage = new WXMediaMessage();
                    mediaMessage.mediaObject = imageObject;
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true);
                    bitmap.recycle();
                    mediaMessage.thumbData = AndroidUtilities.bmpToByteArray(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("img");
                    req.message = mediaMessage;
                    req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    WxApiHelper.getWXAPI().sendReq(req);
                } catch (Exception e) {
                    // Unlike the other share methods, errors here go only to the stack trace and
                    // not to LogUtils.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * @param resId       drawable图片id
     * @param url         网络语音
     */
    public void shareVoice(final Context context, final int resId, final String url, final String title, final String description, boolean isFriend) {

        ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    WXMusicObject music = new WXMusicObject();
                    music.musicUrl = url;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = music;
                    msg.title = title;
                    msg.description = description;
                    // The thumbnail comes from the drawable resId, not from the audio at url. A
                    // resource that cannot be decoded yields null, and the task ends in the catch
                    // without sending.
                    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
                    Bitmap thumb = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
                    bmp.recycle();
                    msg.thumbData = AndroidUtilities.bmpToByteArray(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("music");
                    req.message = msg;
                    req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    WxApiHelper.getWXAPI().sendReq(req);
                } catch (Exception e) {
                    LogUtils.e("WXShareController", e);
                }
            }
        });
    }

    /**
     * @param resId       drawable图片id
     */
    public void shareVideo(final Context context, final String videoUrl, final int resId, final String title, final String description, boolean isFriend) {

        ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    WXVideoObject video = new WXVideoObject();
                    video.videoUrl = videoUrl;
                    // The constructor attaches the video as mediaObject, with the same effect as
                    // the explicit assignment in shareVoice.
                    WXMediaMessage msg = new WXMediaMessage(video);
                    msg.title = title;
                    msg.description = description;
                    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
                    Bitmap thumb = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
                    bmp.recycle();
                    msg.thumbData = AndroidUtilities.bmpToByteArray(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("video");
                    req.message = msg;
                    req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    WxApiHelper.getWXAPI().sendReq(req);
                } catch (Exception e) {
                    LogUtils.e("WXShareController", e);
                }
            }
        });
    }

    /**
     * @param resId       drawable图片id
     */
    public void shareWebUrl(Context context, final String title, final String description, final String url, final int resId, boolean isFriend) {

        // The thumbnail here always comes from resId; the overload below can fetch it from the
        // network instead.
        ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = description;
                    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
                    Bitmap thumb = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
                    bmp.recycle();
                    msg.thumbData = AndroidUtilities.bmpToByteArray(thumb, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("webpage");
                    req.message = msg;
                    req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    WxApiHelper.getWXAPI().sendReq(req);
                } catch (Exception e) {
                    LogUtils.e("WXShareController", e);
                }
            }
        });
    }

    /**
     * @param thumbPath   缩略图网络地址，为空时使用应用图标
     */
    public void shareWebUrl(Context context, final String title, final String description, final String url, final String thumbPath, boolean isFriend) {
        ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = description;
                    // A null or empty thumbPath falls back to R.mipmap.logo. Otherwise the
                    // thumbnail is downloaded inside this task, and a failed download or decode
                    // aborts the whole share through the catch instead of falling back.
                    if (!TextUtils.isEmpty(thumbPath)) {
                        Bitmap bmp = BitmapFactory.decodeStream(new URL(thumbPath).openStream());
                        Bitmap thumb = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
                        bmp.recycle();
                        msg.thumbData = AndroidUtilities.bmpToByteArray(thumb, true);
                    } else {
                        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                        Bitmap thumb = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
                        bmp.recycle();
                        msg.thumbData = AndroidUtilities.bmpToByteArray(thumb, true);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("webpage");
                    req.message = msg;
                    req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    WxApiHelper.getWXAPI().sendReq(req);
                } catch (Exception e) {
                    LogUtils.e("WXShareController", e);
                }
            }
        });

    }

    /**
     * Joins the type prefix with the current time in milliseconds: "img" at time 1234 gives
     * "img1234", and null gives just "1234". Two calls of the same type within one millisecond get
     * the same id.
     */
    private String buildTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }



    /**
     * Page kinds for share links; only getId() reaches the URL, as the pageType parameter. The ids
     * are not contiguous: 9 to 15, 20, 27 to 29 and 32 to 40 have no constant, and NONE uses -1.
     */
    public enum PageType {
        NONE(-1),
        INVITEFRIEND(0),//邀请好友
        ONLINECOURSE(1),//线上课程
        OFFLINECOURSE(2),//线下课程
        ACTION(3),//赠送活动
        TODAYANSWER(4),//每日一答
        KNOWLEGE(5),//知识问答
        DAIDONGSHUO(6),//呆懂说
        EVALUATION(7),//评测
        READBOOK(8),//领读
        CONSULT(16),
        COMMENTDETAIL(17),
        PERSONALPAGE(18),
        LIVE_APPOINT(19),
        COLUMN_DETAIL(21),
        ARTICLE_DETAIL(22),
        VIODEO_DETAIL(23),
        CLASS_DETAIL(24),
        YOUNG_MAIN(25),
        YOUNG_DETAIL(26),
        FAMILY_STUDY_SAMLL(30),


        FAMILY_QUESTION(31),

        LIVE_DETAIL(41),
        COMMON_DETAIL(42),
        ;


        int id;

        PageType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Receives the finished share URL from getShareUrl, on whatever thread AccountController uses
     * to call onInfo.
     */
    public interface OnWxShareListener {
        void onShare(String url);
    }
}
