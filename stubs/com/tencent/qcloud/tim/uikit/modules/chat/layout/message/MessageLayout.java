// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): the list of a chat's messages. Text
// shows as text; custom messages are drawn by the app's listeners.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnItemClickListener extends OnItemLongClickListener {
    }

    public interface OnPopActionClickListener {
        void onCopyClick(int position, MessageInfo messageInfo);

        void onSendMessageClick(MessageInfo messageInfo, boolean retry);

        void onDeleteMessageClick(int position, MessageInfo messageInfo);

        void onRevokeMessageClick(int position, MessageInfo messageInfo);

        void onTranslateAudioMessageClick(int position, MessageInfo messageInfo);
    }

    private static final int VIEW_TYPE_TEXT = -1;

    private final List<MessageInfo> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private OnItemLongClickListener onItemClickListener;
    private OnPopActionClickListener popActionClickListener;
    private IOnCustomMessageDrawListener customMessageDrawListener;
    private int avatarRadius;

    public MessageLayout(Context context) {
        super(context);
        init(context);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(adapter);
    }

    @Override
    public MessageAdapter getAdapter() {
        return adapter;
    }

    /**
     * The radius is only stored, because this stub draws no avatars; TUIKit uses it to round the
     * avatars of messages.
     */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemClickListener = listener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        popActionClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customMessageDrawListener = listener;
        adapter.notifyDataSetChanged();
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        adapter.notifyItemInserted(messages.size() - 1);
    }

    public void removeMessage(int position) {
        if (position >= 0 && position < messages.size()) {
            messages.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    public void scrollToEnd() {
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    /** The copy, delete and (for own messages) revoke menu of one message. */
    public void showItemPopMenu(final int position, final MessageInfo messageInfo, View view) {
        if (view == null || messageInfo == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "删除");
        if (messageInfo.isSelf()) {
            menu.getMenu().add(0, 3, 2, "撤回");
        }
        if (messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            menu.getMenu().add(0, 4, 3, "重发");
        }
        menu.setOnMenuItemClickListener(item -> {
            if (popActionClickListener == null) {
                return true;
            }
            switch (item.getItemId()) {
                case 1:
                    popActionClickListener.onCopyClick(position, messageInfo);
                    break;
                case 2:
                    popActionClickListener.onDeleteMessageClick(position, messageInfo);
                    break;
                case 3:
                    popActionClickListener.onRevokeMessageClick(position, messageInfo);
                    break;
                case 4:
                    popActionClickListener.onSendMessageClick(messageInfo, true);
                    break;
                default:
                    break;
            }
            return true;
        });
        menu.show();
    }

    /** A row with a bubble that custom messages draw into. */
    static class CustomHolder extends MessageBaseHolder implements ICustomMessageViewGroup {
        final FrameLayout content;

        CustomHolder(LinearLayout row, FrameLayout content) {
            super(row);
            this.content = content;
        }

        @Override
        public void layoutViews(MessageInfo msg, int position) {
            content.removeAllViews();
        }

        @Override
        public void addMessageItemView(View view) {
            LinearLayout row = (LinearLayout) itemView;
            row.removeAllViews();
            detach(view);
            row.addView(view);
        }

        @Override
        public void addMessageContentView(View view) {
            content.removeAllViews();
            detach(view);
            content.addView(view);
        }

        private static void detach(View view) {
            if (view.getParent() instanceof ViewGroup && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    static class TextHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {
        final TextView text;

        TextHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }


    public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            MessageInfo info = messages.get(position);
            return info.getMsgType() == MessageInfo.MSG_TYPE_TEXT ? VIEW_TYPE_TEXT : info.getMsgType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType != VIEW_TYPE_TEXT) {
                for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
                    IBaseViewHolder holder = listener.createCommonViewHolder(parent, viewType);
                    if (holder instanceof RecyclerView.ViewHolder) {
                        return (RecyclerView.ViewHolder) holder;
                    }
                }
                if (viewType == MessageInfo.MSG_TYPE_CUSTOM || customMessageDrawListener != null) {
                    LinearLayout row = new LinearLayout(parent.getContext());
                    row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    FrameLayout content = new FrameLayout(parent.getContext());
                    row.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    return new CustomHolder(row, content);
                }
            }
            TextView text = new TextView(parent.getContext());
            int pad = Math.round(8 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setTextColor(Color.BLACK);
            text.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new TextHolder(text);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final MessageInfo info = messages.get(position);
            holder.itemView.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, info);
                }
                return true;
            });
            if (holder instanceof TextHolder) {
                TextView text = ((TextHolder) holder).text;
                String body = info.getExtra() == null ? "" : String.valueOf(info.getExtra());
                if (info.getVoiceText() != null) {
                    body = body + "\n" + info.getVoiceText();
                }
                if (info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                    body = body + "  (发送失败)";
                }
                text.setText(body);
                text.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
                return;
            }
            if (holder instanceof IBaseViewHolder) {
                for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
                    if (listener.bindCommonViewHolder((IBaseViewHolder) holder, info, position)) {
                        return;
                    }
                }
            }
            if (holder instanceof MessageBaseHolder) {
                ((MessageBaseHolder) holder).layoutViews(info, position);
            }
            if (holder instanceof ICustomMessageViewGroup && customMessageDrawListener != null) {
                customMessageDrawListener.onDraw((ICustomMessageViewGroup) holder, info, position);
            }
        }
    }
}
