/*
 * Binds a list of chat messages to a RecyclerView, choosing a message view class by message type.
 * getItemViewType turns each message's MessageType into an integer code, and onCreateViewHolder
 * turns that code back into a newly built view, so the two tables must stay in step. setData and
 * setListener give each view its message and this adapter. They route taps either to the shared
 * item click listener or to the view's own onClick. The inner RevokeListener removes recalled
 * messages from the same objectList and shows a toast when a recall fails.
 */
package www.yishanxiang.ui.im.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.im.MessageItem.BaseMessageView;
import www.yishanxiang.ui.im.MessageItem.actionView.ActionMessageView;
import www.yishanxiang.ui.im.MessageItem.courseView.CourseMessageView;
import www.yishanxiang.ui.im.MessageItem.customer.CustomerLikeMessageView;
import www.yishanxiang.ui.im.MessageItem.customer.CustomerMessageView;
import www.yishanxiang.ui.im.MessageItem.homework.HomeWorkMessageView;
import www.yishanxiang.ui.im.MessageItem.imageView.ImageMessageView;
import www.yishanxiang.ui.im.MessageItem.liveView.LiveMessageView;
import www.yishanxiang.ui.im.MessageItem.textView.TextMessageView;
import www.yishanxiang.ui.im.MessageItem.videoView.VideoMessageView;
import www.yishanxiang.ui.im.MessageItem.voiceView.VoiceMessageView;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;

public class MessageAdapter extends BaseRecycleAdapter<BaseMessage, BaseMessageView> {
    /**
     * The list this adapter was created for; it is only exposed through getRecyclerView.
     */
    private MRecyclerView recyclerView;
    /**
     * Holds whichever MessageAdapter was constructed most recently, because every constructor call
     * overwrites it.
     */
    public static MessageAdapter adapter;

    public MRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public MessageAdapter(Context context, MRecyclerView recyclerView) {
        super(context);
        adapter = this;
        this.recyclerView = recyclerView;
    }

    @Override
    public void setList(List<BaseMessage> list) {
        if (list != null) {
            if (objectList != null && objectList.size() > 0)
                objectList.clear();
            objectList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void addList(List<BaseMessage> list) {
        if (list != null) {
            objectList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null instead of throwing when the index is at or past the end of the list.
     */
    public BaseMessage getItem(int index) {
        if (objectList != null && index < objectList.size()) {
            return objectList.get(index);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end yields -1 before any type is checked.
        BaseMessage message = getItem(position);
        if (message == null) return -1;
        if (message.getMessageType() == MessageType.TEXT) {
            return 0;
        } else if (message.getMessageType() == MessageType.IMAGE) {
            return 1;
        } else if (message.getMessageType() == MessageType.VOICE) {
            return 2;
        } else if (message.getMessageType() == MessageType.VIDEO) {
            return 3;
        } else if (message.getMessageType() == MessageType.CUSTOMER) {
            return 4;
        } else if (message.getMessageType() == MessageType.CUSTOMERLIKE) {
            // CUSTOMERLIKE maps to 6 and ACTION to 5, so the codes do not follow the order of the
            // branches; they only have to match the branches in onCreateViewHolder.
            return 6;
        } else if (message.getMessageType() == MessageType.ACTION) {
            return 5;
        } else if (message.getMessageType() == MessageType.HOMEWORK) {
            return 7;
        }else if (message.getMessageType() == MessageType.COURSE) {
            return 8;
        }else if (message.getMessageType() == MessageType.LIVE) {
            return 9;
        }

        return -1;
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each code builds a new view with the adapter's context. For example, a TEXT message gets
        // code 0 and so a TextMessageView.
        CellViewHolder holder = null;
        if (viewType == 5) {
            ActionMessageView actionMessageView = new ActionMessageView(mContext);
            holder = new CellViewHolder(actionMessageView);
        } else if (viewType == 1) {
            ImageMessageView imageMessageView = new ImageMessageView(mContext);
            holder = new CellViewHolder(imageMessageView);
        } else if (viewType == 0) {
            TextMessageView textMessageView = new TextMessageView(mContext);
            holder = new CellViewHolder(textMessageView);
        } else if (viewType == 2) {
            VoiceMessageView voiceMessageView = new VoiceMessageView(mContext);
            holder = new CellViewHolder(voiceMessageView);
        } else if (viewType == 3) {
            VideoMessageView videoMessageView = new VideoMessageView(mContext);
            holder = new CellViewHolder(videoMessageView);
        } else if (viewType == 4) {
            CustomerMessageView customerMessageView = new CustomerMessageView(mContext);
            holder = new CellViewHolder(customerMessageView);
        } else if (viewType == 6) {
            CustomerLikeMessageView customerMessageView = new CustomerLikeMessageView(mContext);
            holder = new CellViewHolder(customerMessageView);
        } else if (viewType == 7) {
            HomeWorkMessageView homeWorkMessageView = new HomeWorkMessageView(mContext);
            holder = new CellViewHolder(homeWorkMessageView);
        }else if (viewType == 8) {
            CourseMessageView homeWorkMessageView = new CourseMessageView(mContext);
            holder = new CellViewHolder(homeWorkMessageView);
        }else if (viewType == 9) {
            LiveMessageView homeWorkMessageView = new LiveMessageView(mContext);
            holder = new CellViewHolder(homeWorkMessageView);
        }
        return holder;
    }

    @Override
    public void setData(BaseMessage message, BaseMessageView itemView, int position) {
        if(itemView!=null) itemView.setData(message);
        itemView.setMessageAdapter(this);
    }

    @Override
    public void setListener(final BaseMessageView itemView,final BaseMessage message, int position) {
        if(itemView instanceof CustomerMessageView){
            ((CustomerMessageView)itemView).setOnItemClicListener(onItemClickListener);
        }else if(itemView!=null){
            itemView.setMessageAdapter(this);
            if(itemView.getContentView(message)!=null){
                itemView.getContentView(message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemView.onClick(MessageAdapter.this,message);
                    }
                });
            }
        }
    }

    @Override
    public BaseMessageView createViewCell() {
        return null;
    }

    /**
     * One instance per adapter, which outside code can register to receive recall results.
     */
    public RevokeListener revokeListener = new RevokeListener();

    public class RevokeListener implements RevokeMessageListener {
        @Override
        public void onRevoke(TIMMessage msg) {
            for (BaseMessage chatBaseMessageEntity : objectList) {
                if(chatBaseMessageEntity.getV2TIMMessage()==msg){
                    objectList.remove(chatBaseMessageEntity);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        @Override
        public void onOtherRevoke(TIMMessageLocator locator) {
            // Finds the message by comparing each stored TIMMessage with the locator through
            // checkEquals. It then removes the first match and stops iterating, for the same
            // reason as onRevoke.
            for (BaseMessage chatBaseMessageEntity : objectList) {
                if(chatBaseMessageEntity.getV2TIMMessage().checkEquals(locator)){
                    objectList.remove(chatBaseMessageEntity);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        @Override
        public void onRevokeError(int code) {

            String msg = "撤回失败";
            if (code == 10031) {
                msg = "超过时间限制";
            } else if (20022 == code) {
                msg = "该消息不存在";
            } else if (6017 == code) {
                msg = "无效消息";
            }
            ToastUtils.show(mContext,msg);
        }
    }

    /**
     * Callbacks for the result of a recall: a message recalled by reference, a message recalled by
     * locator, or a failure with an error code.
     */
    public interface RevokeMessageListener {
        void onRevoke(TIMMessage msg);
        void onOtherRevoke(TIMMessageLocator locator);
        void onRevokeError(int code);
    }
}
