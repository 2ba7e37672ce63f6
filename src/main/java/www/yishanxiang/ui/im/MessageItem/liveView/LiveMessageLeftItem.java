/*
 * Shows a received live-class message as a card with a one-line title over a cover image. setData
 * sets the title and gets the cover from BitmapCache or Glide. layout() then sizes the cover to a
 * screen-derived width at the bitmap's aspect ratio. boundMessage records the latest bind, so a
 * cover loaded for an earlier message is cached but not laid out. A tap asks the API client for
 * the live state and, from its status and whether the user is the live's teacher, opens the
 * teacher timer, the live viewer or the appointment page, or shows an ended notice.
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
import www.yishanxiang.ui.im.MessageItem.BaseLeftView;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.LiveMessage;
import www.yishanxiang.ui.im.util.BitmapCache;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.ui.live.LivePullActivity;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveMessageLeftItem extends BaseLeftView {


    private TextView titleView;
    private ImageView imageView;
    /**
     * Message given to the latest setData; the Glide callback compares it by reference to skip
     * covers that arrive after the item shows another message.
     */
    private BaseMessage boundMessage;


    public LiveMessageLeftItem(Context context) {
        super(context);
    }

    @Override
    public View createContent() {
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundResource(R.drawable.msg_left);
        container.setPadding(AndroidUtilities.dp(15),
                AndroidUtilities.dp(10),
                AndroidUtilities.dp(15),
                AndroidUtilities.dp(10));
        // The card sizes itself to the title and to the cover as sized by
        // layout().
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);
        titleView = new TextView(mContext);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        // Long titles are cut to one line ending in an ellipsis, so the title never changes the
        // card's height.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        container.addView(titleView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        imageView = new ImageView(mContext);
        // FIT_XY stretches the bitmap to the view bounds, and layout() sets those bounds to the
        // bitmap's own aspect ratio, so the cover keeps its proportions apart from integer
        // rounding.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // layout() casts the image's params to LinearLayout.LayoutParams, which is valid because
        // the image is added to this LinearLayout.
        LinearLayout.LayoutParams imageParams = LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,5,0,0);
        container.addView(imageView,imageParams);

        return container;
    }

    @Override
    public void onClick(MessageAdapter adapter, BaseMessage data) {
        super.onClick(adapter,data);
        if(data.getMessageType() == MessageType.LIVE) {
            LiveMessage liveMessage = (LiveMessage) data;

            // The page to open depends on the state the server returns for this live number, not
            // on fields stored in the message. The reply arrives in a callback, after onClick has
            // returned.
            ApplicationLoader.apiClient.classLiveMessageState(liveMessage.getLiveNo(), new CcApiClient.OnCcListener(){
                @Override
                public void onResponse(CcApiResult result) {
                    // A failed result shows a retry toast. An ok result without state data returns
                    // without any feedback.
                    if(result.isOk()){
                        LiveMessageState state = (LiveMessageState) result.getData();
                        if(state==null){
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // Statuses 3 and 2 both split on getIsLiveTeacher()==1. The teacher goes
                        // to TeacherLiveTimerActivity, with isStartLive true for 3 and false for
                        // 2. Other users go to LivePullActivity for 3 or LiveAppointmentActivity
                        // for 2. Any other status falls to the ended toast. Pages open through
                        // adapter.mContext, which must be a BaseActivity.
                        if(state.getStatus()==3){
                            //正在直播中
                            if(liveMessage.getIsLiveTeacher()==1){  //如果是当前老师的直播
                                bundle.putString("userName",liveMessage.getTeacherName());
                                bundle.putString("avatar",liveMessage.getTeacherImg());
                                bundle.putString("liveCover",liveMessage.getTeacherImg());
                                bundle.putInt("userId",liveMessage.getTeacherID());
                                bundle.putBoolean("isStartLive",true);
                                bundle.putInt("liveNo",liveMessage.getLiveNo());
                                bundle.putString("title",liveMessage.getTitle());
                                bundle.putString("endtime",liveMessage.getLiveTime());
                                ((BaseActivity)adapter.mContext).startPage(new TeacherLiveTimerActivity(),bundle);
                            }else {                                             //如果是学生，进入观看直播页面
                                bundle.putBoolean("isStartLive",true);
                                // Any positive getIsFollow() counts as following.
                                bundle.putBoolean("isFollow",liveMessage.getIsFollow()>0);
                                bundle.putString("mPusherNickname",liveMessage.getTeacherName());
                                bundle.putString("mPusherAvatar",liveMessage.getTeacherImg());
                                bundle.putInt("mPusherId",liveMessage.getTeacherID());
                                bundle.putInt("liveNo",liveMessage.getLiveNo());
                                bundle.putString("title",liveMessage.getTitle());
                                bundle.putString("shareTag",liveMessage.getShareTag());
                                ((BaseActivity)adapter.mContext).startPage(new LivePullActivity(),bundle);
                            }
                        }else if(state.getStatus()==2){
                            if(liveMessage.getIsLiveTeacher()==1){  //如果是当前老师的预约
                                bundle.putString("userName",liveMessage.getTeacherName());
                                bundle.putString("avatar",liveMessage.getTeacherImg());
                                bundle.putString("liveCover",liveMessage.getTeacherImg());
                                bundle.putInt("userId",liveMessage.getTeacherID());
                                bundle.putBoolean("isStartLive",false);
                                bundle.putInt("liveNo",liveMessage.getLiveNo());
                                bundle.putString("title",liveMessage.getTitle());
                                bundle.putString("endtime",liveMessage.getLiveTime());
                                ((BaseActivity)adapter.mContext).startPage(new TeacherLiveTimerActivity(),bundle);
                            }else {                                             //如果是学生，进入预约页面
                                // The appointment page receives only the live number, in a fresh
                                // bundle.
                                bundle = new Bundle();
                                bundle.putInt("liveNo",liveMessage.getLiveNo());
                                ((BaseActivity)adapter.mContext).startPage(new LiveAppointmentActivity(),bundle);
                            }

                        }else {
                            ((BaseActivity)adapter.mContext).showToast("直播已结束");
                        }
                    }else {
                        ToastUtils.show(mContext,"请重试");
                    }
                }
            });

        }
    }

    @Override
    public void setData(BaseMessage data) {
        super.setData(data);
        // Updated even when data is not a LiveMessage, so a cover still loading for the previous
        // message will not be laid out.
        boundMessage = data;
        if(data instanceof LiveMessage) {
            LiveMessage liveMessage = (LiveMessage) data;
            titleView.setText(liveMessage.getTitle());
            // A cache hit is laid out at once. Otherwise Glide loads the cover asynchronously and
            // layout happens in its callback.
            if(BitmapCache.getInstance().get(liveMessage.getImgUrl())!=null){
                layout(BitmapCache.getInstance().get(liveMessage.getImgUrl()));
            }else {
                ApplicationLoader.glideRequestManager.asBitmap().load(liveMessage.getImgUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The bitmap is cached before the bound check, so a later bind to
                                // the same message finds it in the cache.
                                BitmapCache.getInstance().put(liveMessage.getImgUrl(),resource);
                                if (boundMessage == liveMessage) {
                                    layout(resource);
                                }
                            }
                        });
            }
        }
    }

    private void layout(Bitmap bitmap){
        // A null bitmap leaves the image view at its current size and content.
        if(bitmap==null){
            return;
        }
        // Height over width, e.g. 0.5625 for a 640x360 cover. If the screen's real width is 1080
        // and px(147) returns 300, the cover is 780 wide and (int)(0.5625*780)=438 tall.
        float v = (float) bitmap.getHeight() / bitmap.getWidth();
        int realScreenWidth = (int) ((float)(AndroidUtilities.getRealScreenSize().x-AndroidUtilities.px(147)));
        int imageHeight = (int) (v * realScreenWidth);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = imageHeight;
        // The width uses the same expression as realScreenWidth, so width and height share one
        // base and the cover keeps the bitmap's proportions.
        layoutParams.width = AndroidUtilities.getRealScreenSize().x-AndroidUtilities.px(147);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
    }


}
