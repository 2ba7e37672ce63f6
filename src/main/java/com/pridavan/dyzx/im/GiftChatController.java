/*
 * Turns Tencent IM custom-element messages into chat list items and draws some of them.
 * createCommonInfoFromTimMessage parses the element's bytes as JSON, picks a kind from the
 * "customID" field, deserializes the payload with Gson and returns a GiftMessageInfo tagged with a
 * MSG_TYPE code. createCommonViewHolder receives that code as the view type and wraps a matching
 * view in a GiftViewHolder. bindCommonViewHolder then hands the holder to CustomMessageDraw, which
 * parses the same bytes again and fills the view. The type codes are the only link between these
 * steps, so a new kind needs a branch in each.
 */
package com.pridavan.dyzx.im;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.im.GiftMessageView;
import com.pridavan.dyzx.view.student.shutup.ShutUpMsgView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * 自定义消息（礼物、禁言、系统消息等）的解析与显示
 */
public class GiftChatController implements TUIChatControllerListener {

    /**
     * Tag for the diagnostic log line in bindCommonViewHolder.
     */
    private static String TAG = "giftmsg";

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder customHolder, IBaseInfo messageInfo, int position) {
        // Both flags are computed only for the log line; the branch below tests the info type
        // again itself.
        boolean b = messageInfo instanceof GiftMessageInfo;
        boolean instance = customHolder instanceof ICustomMessageViewGroup;
        Log.i(TAG, "bindCommonViewHolder: "+b +"==="+instance);
        // Only infos built by createCommonInfoFromTimMessage are claimed; returning false leaves
        // every other item to the kit's own binding.
        if (messageInfo instanceof GiftMessageInfo) {
            // The unchecked cast relies on the holder coming from createCommonViewHolder, whose
            // non-null results are all GiftViewHolder instances implementing
            // ICustomMessageViewGroup.
            ICustomMessageViewGroup viewGroup = (ICustomMessageViewGroup) customHolder;
            // A fresh drawer per bind is enough because CustomMessageDraw keeps no state between
            // calls.
            CustomMessageDraw customMessageDraw = new CustomMessageDraw();
            MessageInfo msgInfo = (MessageInfo) messageInfo;
            customMessageDraw.onDraw(viewGroup, msgInfo, position);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 从消息内容判断是否需要处理该消息，返回一个 IBaseInfo
     */
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        // Only custom elements qualify; any other element type, a missing payload, unparsable JSON
        // or an unknown customID makes the method return null.
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = timMessage.getCustomElem();
            if (customElem == null || customElem.getData() == null) return null;
            // new String(byte[]) uses the platform default charset, which on Android is UTF-8.
            String jsonStr = new String(customElem.getData());

            // 这里可以根据 timMessage 自定义想要的 MessageInfo 类型
            MessageInfo messageInfo = new GiftMessageInfo();
            // extra stays null unless a customID below matches, and a null extra is what sends the
            // method to return null.
            Object extra = null;
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // optString yields "" when the key is absent, so a payload without customID
                // matches no branch; for example {"customID":"giftMsg",...} becomes a GiftMessage
                // with type MSG_TYPE_HELLO.
                if (TextUtils.equals(jsonObject.optString("customID"), "giftMsg")) {
                    extra = new Gson().fromJson(new String(customElem.getData()), GiftMessage.class);
                    messageInfo.setMsgType(GiftMessageInfo.MSG_TYPE_HELLO);
                } else {
                    if (TextUtils.equals(jsonObject.optString("customID"), "shutUp")) {
                        extra = new Gson().fromJson(new String(customElem.getData()), ShutUpMessage.class);
                        messageInfo.setMsgType(GiftMessageInfo.MSG_TYPE_SHUTUP);
                    } else {
                        if (TextUtils.equals(jsonObject.optString("customID"), "systemMsg")) {
                            messageInfo.setMsgType(GiftMessageInfo.MSG_TYPE_System);
                            extra = new Gson().fromJson(new String(customElem.getData()), SystemMessage.class);
                        } else {
                            if (TextUtils.equals(jsonObject.optString("customID"), "LianMaiMsg")) {
                                messageInfo.setMsgType(GiftMessageInfo.MSG_TYPE_LIANMAI);
                                extra = new Gson().fromJson(new String(customElem.getData()), LianMaiMessage.class);
                            } else {
                                if (TextUtils.equals(jsonObject.optString("customID"), "roomActionMsg")) {
                                    messageInfo.setMsgType(GiftMessageInfo.MSG_TYPE_PUBLISHSTREAM);
                                    extra = new Gson().fromJson(new String(customElem.getData()),
                                            PublishStreamMessage.class);
                                } else {
                                    if (TextUtils.equals(jsonObject.optString("customID"), "connectionSwitch")) {
                                        messageInfo.setMsgType(GiftMessageInfo.MSG_TYPE_SWITCH_STATUS);
                                        extra = new Gson().fromJson(new String(customElem.getData()),
                                                SwitchStatusMessage.class);
                                    }
                                }

                            }

                        }

                    }
                }
            } catch (JSONException e) {
                // A JSON failure is only printed; extra stays null, so the message is not treated
                // as a custom item.
                e.printStackTrace();
            }
            if (extra != null) {
                // Common attributes from the TIM message are copied onto the info only for
                // payloads that were recognised.
                MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, timMessage);
                // Without an app context the info is still returned, but with no extra attached.
                if (TUIKit.getAppContext() != null) {
                    messageInfo.setExtra(extra);
                }
                return messageInfo;
            }
        }
        return null;
    }

    /**
     * 创建自定义显示的 ViewHolder
     * 需要一个 IBaseViewHolder 的子类，用于获取自定义的消息显示 View
     */
    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        // Returning null for a missing parent yields no holder for this item.
        if (parent == null) {
            return null;
        }

        //创建我们自己的气泡
        if (viewType == GiftMessageInfo.MSG_TYPE_HELLO) {
            LayoutInflater.from(TUIKit.getAppContext());
            // viewType is the msgType set in createCommonInfoFromTimMessage; the gift bubble is
            // built on the TUIKit application context rather than the parent's context.
            GiftMessageView giftMessageView = new GiftMessageView(TUIKit.getAppContext());
            return new GiftViewHolder(giftMessageView);
        } else if (viewType == GiftMessageInfo.MSG_TYPE_SHUTUP) {
            ShutUpMsgView shutUpMsgView = new ShutUpMsgView(TUIKit.getAppContext());
            return new GiftViewHolder(shutUpMsgView);
        } else if (viewType == GiftMessageInfo.MSG_TYPE_System) {
            // System messages get a full-width, wrap-height, centred line of text that
            // CustomMessageDraw fills with the message content.
            TextView textView = new TextView(TUIKit.getAppContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            return new GiftViewHolder(textView);
        } else if (viewType == GiftMessageInfo.MSG_TYPE_LIANMAI) {
            TextView textView = new TextView(TUIKit.getAppContext());
            // Unlike the system-message view, this TextView is requested with a height of 0, and
            // CustomMessageDraw never sets text on it; the two branches below build the same view.
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            textView.setGravity(Gravity.CENTER);
            return new GiftViewHolder(textView);
        } else if (viewType == GiftMessageInfo.MSG_TYPE_PUBLISHSTREAM) {
            TextView textView = new TextView(TUIKit.getAppContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            textView.setGravity(Gravity.CENTER);
            return new GiftViewHolder(textView);
        } else if (viewType == GiftMessageInfo.MSG_TYPE_SWITCH_STATUS) {
            TextView textView = new TextView(TUIKit.getAppContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            textView.setGravity(Gravity.CENTER);
            return new GiftViewHolder(textView);
        }
        // Any view type not listed in GiftMessageInfo produces no holder.
        return null;
    }


    /**
     * Re-parses the payload from the TIM message instead of reading the stored extra, and decodes
     * only giftMsg, systemMsg and shutUp; any other customID leaves extra null and draws nothing.
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem CustomElem = messageInfo.getTimMessage().getCustomElem();
            String jsonStr = new String(CustomElem.getData());
            Object extra = null;
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (TextUtils.equals(jsonObject.optString("customID"), "giftMsg")) {
                    extra = new Gson().fromJson(new String(CustomElem.getData()), GiftMessage.class);
                } else if (TextUtils.equals(jsonObject.optString("customID"), "systemMsg")) {
                    extra = new Gson().fromJson(new String(CustomElem.getData()), SystemMessage.class);
                } else if (TextUtils.equals(jsonObject.optString("customID"), "shutUp")) {
                    extra = new Gson().fromJson(new String(CustomElem.getData()), ShutUpMessage.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Drawing happens only for GiftViewHolder items; the casts below assume the itemView
            // was built by createCommonViewHolder for the same customID.
            if (extra != null && parent instanceof GiftViewHolder) {
                if (extra instanceof GiftMessage) {
                    GiftMessage giftMessage = (GiftMessage) extra;
                    GiftMessageView giftMessageView = (GiftMessageView) ((MessageBaseHolder) parent).itemView;
                    // The im_gift_tip string resource is formatted with the sender name, then the
                    // target name.
                    giftMessageView.giftText.setText(TUIKit.getAppContext().getResources().getString(R.string.im_gift_tip
                            ,giftMessage.getName(),giftMessage.getTargetName()));

                    // thumbnailUrl carries a selector, not a URL: "0" to "3" load live_gift_img1
                    // to live_gift_img4, and any other value, including null, loads no image.
                    if (TextUtils.equals("0", giftMessage.thumbnailUrl)) {
                        GlideImageUtils.getInstance().loadDrawableResource(TUIKit.getAppContext(), R.mipmap.live_gift_img1, giftMessageView.giftImage);
                    } else if (TextUtils.equals("1", giftMessage.thumbnailUrl)) {
                        GlideImageUtils.getInstance().loadDrawableResource(TUIKit.getAppContext(), R.mipmap.live_gift_img2, giftMessageView.giftImage);
                    } else if (TextUtils.equals("2", giftMessage.thumbnailUrl)) {
                        GlideImageUtils.getInstance().loadDrawableResource(TUIKit.getAppContext(), R.mipmap.live_gift_img3, giftMessageView.giftImage);
                    } else if (TextUtils.equals("3", giftMessage.thumbnailUrl)) {
                        GlideImageUtils.getInstance().loadDrawableResource(TUIKit.getAppContext(), R.mipmap.live_gift_img4, giftMessageView.giftImage);
                    }
                    // The quantity string is prefixed as shown, so "5" is displayed as "x 5".
                    giftMessageView.giftNumText.setText("x "+giftMessage.getQuantity());


                    parent.addMessageContentView(giftMessageView);
                } else if (extra instanceof SystemMessage) {
                    SystemMessage systemMessage = (SystemMessage) extra;
                    TextView itemView = (TextView) ((MessageBaseHolder) parent).itemView;
                    // The system text is shown exactly as received, with no formatting.
                    itemView.setText(systemMessage.content);
                    parent.addMessageContentView(itemView);
                } else if (extra instanceof ShutUpMessage) {
                    // The shut-up bubble is reused as built; no field of the ShutUpMessage is
                    // written into it.
                    ShutUpMsgView itemView = (ShutUpMsgView) ((MessageBaseHolder) parent).itemView;
                    parent.addMessageContentView(itemView);
                } else if (extra instanceof LianMaiMessage) {
                    LianMaiMessage lianMaiMessage = (LianMaiMessage) extra;
                } else if (extra instanceof PublishStreamMessage) {
                    LianMaiMessage lianMaiMessage = (LianMaiMessage) extra;
                } else if (extra instanceof SwitchStatusMessage) {
                    SwitchStatusMessage switchStatusMessage = (SwitchStatusMessage) extra;
                }
            }
        }
    }

    /**
     * Wraps the view built in createCommonViewHolder as itemView; its layout and content hooks
     * have empty bodies, so CustomMessageDraw sets all content directly on itemView.
     */
    class GiftViewHolder extends MessageBaseHolder implements ICustomMessageViewGroup {
        public GiftViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void layoutViews(MessageInfo msg, int position) {

        }

        @Override
        public void addMessageContentView(View view) {
        }

        @Override
        public void addMessageItemView(View view) {

        }
    }

    /**
     * Returning null registers no extra input actions.
     */
    @Override
    public List<IBaseAction> onRegisterMoreActions() {

        return null;
    }

    /**
     * 自定义 MessageInfo 继承消息内容类，用于存储需要展示的数据
     */
    static
    class GiftMessageInfo extends MessageInfo {
        /**
         * Codes shared by createCommonInfoFromTimMessage and createCommonViewHolder; each must
         * stay distinct, or two message kinds would get the same view.
         */
        public static final int MSG_TYPE_HELLO = 100003;
        public static final int MSG_TYPE_System = 100004;
        public static final int MSG_TYPE_LIANMAI = 100005;
        public static final int MSG_TYPE_PUBLISHSTREAM = 100006;
        public static final int MSG_TYPE_SWITCH_STATUS = 100007;
        public static final int MSG_TYPE_SHUTUP = 100008;
    }

}
