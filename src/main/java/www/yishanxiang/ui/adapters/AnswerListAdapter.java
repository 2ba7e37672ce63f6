/*
 * Binds AnswerReply items to AnswerInfoListItem cells in a recycler list and turns cell taps into
 * callbacks. Item, follow and avatar taps go to an optional OnAnswerReplyListener. A remove tap
 * opens a confirm dialog, then calls the API client's deleteAnswer. On status 2000 it drops the
 * item, refreshes the list and notifies an optional RemovedListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.AnswerReply;
import www.yishanxiang.ui.cell.consultant.AnswerInfoListItem;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.ToastUtils;

public class AnswerListAdapter extends BaseRecycleAdapter<AnswerReply,AnswerInfoListItem> {

    /**
     * Notified only after a server-confirmed deletion, once the item is already gone from the
     * local list.
     */
    private RemovedListener removedListener;

    public AnswerListAdapter(Context context) {
        super(context);
    }

    @Override
    public AnswerInfoListItem createViewCell() {
        return new AnswerInfoListItem(mContext);
    }

    @Override
    public void setData(AnswerReply answerReply, AnswerInfoListItem cell, int position) {
        // The second argument tells the cell whether it is the last row. With 3 items, only
        // position 2 gets true.
        if(cell!=null){
            cell.setData(answerReply, objectList.size()-1==position);
        }

    }

    @Override
    public void setListener(final AnswerInfoListItem cell, final AnswerReply answerReply, int position) {
        if (cell!=null){
            // Each callback reads listener when the tap happens, so a listener set after binding
            // still receives taps from cells already bound.
            cell.setOnClickListener(new ViewClickListener(mContext) {
                @Override
                public void click(View view) {
                    if(listener!=null){
                        listener.onItemClick(answerReply);
                    }
                }
            });
            cell.setOnFollowClickListener(new ViewClickListener(mContext) {
                @Override
                public void click(View view) {
                    if(listener!=null){
                        listener.onFollow(answerReply);
                    }
                }
            });
            cell.setOnAvatarClickListener(new ViewClickListener(mContext) {
                @Override
                public void click(View view) {
                    if(listener!=null){
                        listener.onAvatar(answerReply);
                    }
                }
            });
            // The remove action bypasses OnAnswerReplyListener and goes through this adapter's own
            // confirm-and-delete flow.
            cell.setOnRemoveClickListener(new AnswerInfoListItem.OnRemoveClickListener() {
                @Override
                public void onRemove(AnswerReply answerReply) {
                    deleteComment(answerReply);
                }
            });
        }
    }

    private OnAnswerReplyListener listener;

    public void setOnAnswerReplyListener(OnAnswerReplyListener listener) {
        this.listener = listener;
    }

    public void setRemovedListener(RemovedListener removedListener) {
        this.removedListener = removedListener;
    }

    public interface RemovedListener{
        void onRemove();
    }

    public interface OnAnswerReplyListener {

        void onItemClick(AnswerReply answerReply);
        void onFollow(AnswerReply answerReply);
        void onAvatar(AnswerReply answerReply);
    }


    /**
     * Nothing is sent until the user confirms. The answer number is turned into a string by
     * concatenating it with an empty string.
     */
    public void deleteComment(final AnswerReply answer) {

        showconfirmdialog("是否删除评论", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                ApplicationLoader.apiClient.deleteAnswer(answer.getAnswerRedNo() + "", new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        // Status 2000 is the only success case. Any other status shows a retry
                        // toast and leaves the list unchanged.
                        if (result.getstatus() == 2000) {
                            ToastUtils.show(mContext, "删除成功");
                            // Removes the first list element equal to answer. A full
                            // notifyDataSetChanged is then needed so later cells rebind with their
                            // new positions and last-row flags.
                            getObjectList().remove(answer);
                            notifyDataSetChanged();
                            if (removedListener!=null){
                                removedListener.onRemove();
                            }
                        } else {
                            ToastUtils.show(mContext, "删除失败,请重试");
                        }
                    }
                });
            }

            @Override
            public void onCancle() {

            }
        });

    }

    /**
     * Builds a new dialog on every call, with the given title as its tip text and the caller's
     * listener for confirm and cancel.
     */
    public void showconfirmdialog(String title, ConfirmDialog.OnComfirmDialogListener listener) {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(mContext);
        mConfirmDialog.setTipText(title);
        mConfirmDialog.setOnComfirmDialogListener(listener);
        mConfirmDialog.show();
    }
}
