/*
 * Renders an outgoing live-broadcast chat message as a bubble with a one-line title above a cover
 * image sized to the screen width, and routes a tap to a live screen. createContent builds the
 * views once, setData fills them from a LiveMessage and gets the cover from the shared BitmapCache
 * or loads it with Glide, and layout sizes the image from the bitmap's aspect ratio. onClick asks
 * the server for the live's state, then uses the returned status and whether the user is the
 * live's teacher to open a teacher timer page, a viewer pull page or an appointment page, or to
 * show an ended toast. boundMessage is the state shared between setData and the late Glide
 * callback.
 */
package www.yishanxiang.ui.im.MessageItem.liveView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveMessageState;
import www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity;
import www.yishanxiang.ui.activity.liveAppoint.TeacherLiveTimerActivity;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.im.MessageItem.BaseRightView;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.LiveMessage;
import www.yishanxiang.ui.im.util.BitmapCache;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.ui.live.LivePullActivity;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveMessageRightItem  extends BaseRightView{

    private TextView titleView;
    private ImageView imageView;
    /**
     * The message most recently passed to setData; the Glide callback compares against it so a
     * bitmap that arrives after this view was given another message is not shown over that
     * message.
     */
    private BaseMessage boundMessage;

    public LiveMessageRightItem(Context context) {
        super(context);
    }

    @Override
    public View createContent() {
        LinearLayout linearLayout= new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.msg_white_right);
        linearLayout.setPadding(AndroidUtilities.dp(15),AndroidUtilities.dp(10),AndroidUtilities.dp(15),AndroidUtilities.dp(10));
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Long press hands the bubble to the base class's setOnlongListener; returning true
        // consumes the event so no click follows it.
        linearLayout.setOnLongClickListener(view -> {
            setOnlongListener(linearLayout);
            return true;
        });

        titleView = new TextView(mContext);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.BLACK);
        // Single line with an end ellipsis keeps a long title from growing the bubble's height.
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(this.titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        imageView=new ImageView(mContext);
        // FIT_XY stretches the bitmap to the size layout sets, and since layout keeps the bitmap's
        // height-to-width ratio the image is not distorted.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The top margin separates the image from the title; the WRAP_CONTENT size only lasts
        // until layout sets an explicit width and height.
        LinearLayout.LayoutParams imageParam = LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0.0F, 5.0f, 0.0F, 0.0F);
        linearLayout.addView(imageView,imageParam);

        return linearLayout;
    }

    @Override
    public void onClick(MessageAdapter adapter, BaseMessage message) {
        // The base click handling runs first, then live messages are routed; any other type does
        // nothing more here.
        super.onClick(adapter, message);
        if(message.getMessageType()== MessageType.LIVE){
            LiveMessage liveMessage = (LiveMessage) message;
            if(liveMessage==null)
                return;
            // The state request is asynchronous, so routing happens only in onResponse, using the
            // liveMessage captured from this call.
            ApplicationLoader.apiClient.classLiveMessageState (liveMessage.getLiveNo(),new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(final CcApiResult result) {
                    if (result.isOk()) {
                        LiveMessageState data = (LiveMessageState) result.getData();
                        if (data != null) {
                            Bundle bundle = new Bundle();
                            // Status 3 and status 2 both open a page, differing in the isStartLive
                            // flag (true here, false below); any other status shows the "live has
                            // ended" toast.
                            if(data.getStatus()==3){
                                // A value of exactly 1 takes the teacher path, and any other value
                                // takes the viewer path.
                                if(liveMessage.getIsLiveTeacher()==1){
                                    bundle.putString("userName", liveMessage.getTeacherName());
                                    bundle.putString("avatar", liveMessage.getTeacherImg());
                                    // The cover key reuses the teacher image, not the message's
                                    // image URL.
                                    bundle.putString("liveCover",liveMessage.getTeacherImg());
                                    bundle.putInt("userId", liveMessage.getTeacherID() );
                                    bundle.putBoolean("isStartLive", true);
                                    bundle.putInt("liveNo",liveMessage.getLiveNo());
                                    bundle.putString("title",liveMessage.getTitle());
                                    bundle.putString("endtime",liveMessage.getLiveTime());
                                    ((BaseActivity)adapter.mContext).startPage(new TeacherLiveTimerActivity(),bundle);
                                }else {
                                    bundle.putBoolean("isStartLive", true);
                                    // Any positive follow count becomes true.
                                    bundle.putBoolean("isFollow",liveMessage.getIsFollow()>0);
                                    bundle.putString("mPusherNickname", liveMessage.getTeacherName());
                                    bundle.putString("mPusherAvatar", liveMessage.getTeacherImg() );
                                    bundle.putInt("mPusherId", liveMessage.getTeacherID() );
                                    bundle.putInt("liveNo",liveMessage.getLiveNo());
                                    bundle.putString("title",liveMessage.getTitle());
                                    bundle.putString("shareTag",liveMessage.getShareTag());
                                    ((BaseActivity)adapter.mContext).startPage(new LivePullActivity(),bundle);
                                }
                            }
                            else if(data.getStatus()==2) {

                                if(liveMessage.getIsLiveTeacher()==1){
                                    bundle.putString("userName", liveMessage.getTeacherName());
                                    bundle.putString("avatar", liveMessage.getTeacherImg());
                                    bundle.putString("liveCover",liveMessage.getTeacherImg());
                                    bundle.putInt("userId", liveMessage.getTeacherID() );
                                    bundle.putBoolean("isStartLive", false);
                                    bundle.putInt("liveNo",liveMessage.getLiveNo());
                                    bundle.putString("title",liveMessage.getTitle());
                                    bundle.putString("endtime",liveMessage.getLiveTime());
                                    ((BaseActivity)adapter.mContext).startPage(new TeacherLiveTimerActivity(),bundle);
                                }else {
                                    // A fresh Bundle so the appointment page gets only liveNo.
                                    bundle = new Bundle();
                                    bundle.putInt("liveNo" , liveMessage.getLiveNo());
                                    ((BaseActivity)adapter.mContext).startPage(new LiveAppointmentActivity(),bundle);
                                }

                            }
                            else {
                                ((BaseActivity)adapter.mContext).showToast("直播已结束");
                            }
                        }
                    } else {
                        // Any non-ok result asks the user to retry; an ok result with null data
                        // does nothing at all.
                        ToastUtils.show(LiveMessageRightItem.this.mContext,"请重试");
                    }
                }
            });
        }

    }

    @Override
    public void setData(BaseMessage message) {
        super.setData(message);
        boundMessage = message;
        // A message that is not a LiveMessage leaves the title and image from the previous bind in
        // place.
        if(message instanceof LiveMessage){
            LiveMessage liveMessage  = (LiveMessage) message;
            titleView.setText(liveMessage.getTitle());
            // The cache is keyed by image URL; a hit lays out synchronously, so a repeat bind of
            // the same cover needs no load.
            if(BitmapCache.getInstance().get(liveMessage.getImgUrl()) != null){
                layout(BitmapCache.getInstance().get(liveMessage.getImgUrl()));
            } else{
                // On a miss the bitmap loads asynchronously, and until it arrives the image keeps
                // whatever it showed before.
                ApplicationLoader.glideRequestManager.asBitmap().load(liveMessage.getImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The bitmap is cached even when the view has been rebound, so the next
                        // bind of that URL hits the cache.
                        BitmapCache.getInstance().put(liveMessage.getImgUrl(),resource);
                        // Reference comparison: only the message still bound to this view gets the
                        // image.
                        if (boundMessage == liveMessage) {
                            LiveMessageRightItem.this.layout(resource);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sizes the image to the available width (screen width minus px(147)) and scales the height by
     * the bitmap's ratio; a null bitmap leaves the previous size and image.
     */
    private void layout(Bitmap bitmap){
        if(bitmap==null)
            return;
        // For example, a 400x300 bitmap gives k = 0.75, so an available width of 900 yields a
        // height of 675; the int cast truncates any fraction.
        float k = (float)bitmap.getHeight() / (float)bitmap.getWidth();
        int height = (int) ((AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(147)) * k);
        // The cast holds because imageView was added to a LinearLayout with createLinear params in
        // createContent.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.height = height;
        params.width = AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(147);
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
    }

}
