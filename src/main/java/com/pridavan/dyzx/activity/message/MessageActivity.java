/*
 * Shows the message screen: a pager holding one message list fragment, three header tabs that
 * switch pager pages, and a top-right menu popup. The popup offers "mark all read" and "delete
 * all"; each runs a request through a presenter shared by both actions. On a response with code 0,
 * an EventBus event is posted so that subscribers can update, and the server's message is shown as
 * a toast. The popup, the confirmation dialog and the loading indicator are all driven from
 * initListeners and the callbacks of those requests.
 */
package com.pridavan.dyzx.activity.message;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.event.student.MessageDeleteEvent;
import com.pridavan.dyzx.event.student.MessageReadEvent;
import com.pridavan.dyzx.fragment.message.MessageListFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IAllMessageDeleteView;
import com.pridavan.dyzx.interfaces.minemodule.IAllMessageWatchView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.message.MessageView;
import com.pridavan.dyzx.view.student.mine.HomeMsgMenuView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 消息通知界面
 */
@Route(path = "/activity/message")
public class MessageActivity extends BaseActivity {

    /**
     * Holds the pager's pages; initData adds only listFragment, created with the argument 0.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so that the delete-all menu item can check msgInfos for loaded messages before it
     * offers deletion.
     */
    private MessageListFragment listFragment;
    private MessageView messageView;
    private ViewPageAdapter pageAdapter;
    /**
     * Created lazily by whichever of markAllMessagesRead or deleteAllMessages runs first, then
     * reused by both.
     */
    private MineFunctionPresenter presenter;

    /**
     * 标记所有消息为已读
     */
    private void markAllMessagesRead() {
        // Shown before the request; both the success and the error callback hide it again.
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.allMessageWatch(new IAllMessageWatchView() {
            @Override
            public void allMessageWatch(BaseBean baseBean) {
                LoadingUtils.hideLoading();
                try {
                    // Only code 0 broadcasts the read event, but the server message is toasted for
                    // any code; an exception while reading the response, such as a null bean, is
                    // swallowed and skips the toast as well.
                    if (baseBean.getCode() == 0) {
                        EventBus.getDefault().post(new MessageReadEvent(0));//标记所有消息为已读
                    }
                    ToastHelper.showTipToast(baseBean.getMsg());
                } catch (Exception e) {

                }
            }

            @Override
            public void allMessageWatchError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 删除所有的消息
     */
    private void deleteAllMessages() {
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.deleteAllMessage(new IAllMessageDeleteView() {
            @Override
            public void deleteAllMessage(BaseBean baseBean) {
                LoadingUtils.hideLoading();
                try {
                    // As with marking read, code 0 posts a MessageDeleteEvent built from 0 and
                    // null, and every other code only shows the server message.
                    if (baseBean.getCode() == 0) {
                        EventBus.getDefault().post(new MessageDeleteEvent(0, null));//删除所有的消息
                    }
                    ToastHelper.showTipToast(baseBean.getMsg());
                } catch (Exception e) {

                }
            }

            @Override
            public void deleteAllMessageError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    @Override
    public View getLayoutView() {
        messageView = new MessageView(mInstance);
        return messageView;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.message);
        listFragment = MessageListFragment.newInstance(0, this);
        fragments.add(listFragment);
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments);
        messageView.viewPager.setAdapter(pageAdapter);
        // Keeps up to three pages on each side of the current page alive instead of recreating
        // them on swipe.
        messageView.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initListeners() {
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps inside the rapid-click window are ignored, so repeated taps do not stack
                // several popups.
                if (ActivityStack.isRapidClick())
                    return;
                showMenuPop(v);
            }
        });
        messageView.noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header layout moves the pager to a fixed index: notice 0, reply 1, service
                // 2.
                messageView.viewPager.setCurrentItem(0);
            }
        });
        messageView.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageView.viewPager.setCurrentItem(1);
            }
        });
        messageView.serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageView.viewPager.setCurrentItem(2);
            }
        });
    }

    @Override
    public void initView() {
        // This top-right image is the menu trigger that initListeners wires to showMenuPop.
        baseView.topView.rightImage.setVisibility(View.VISIBLE);
        baseView.topView.rightImage.setImageResource(R.mipmap.base_top_right_icon);
    }

    @Override
    public void refresh() {

    }

    /**
     * GONE rather than INVISIBLE, so the hidden trigger also gives up its space in the top bar.
     */
    public void setRightImageVisible(boolean isVisible) {
        baseView.topView.rightImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void showMenuPop(View view) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Without an inflater the method returns before building the popup, so nothing is
            // shown.
            if (inflater == null) {
                return;
            }
            final HomeMsgMenuView popView = new HomeMsgMenuView(this);
            // The popup view needs focus to receive the back key handled by the key listener
            // below.
            popView.setFocusable(true);
            popView.setFocusableInTouchMode(true);
            ScreenUtils2.dp2px(this, TrackingCodes.dpInPixels.get(50));
            final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // With the window focusable and outside touches off, the popup closes only through a
            // menu item or the back key.
            popupWindow.setOutsideTouchable(false); // 点击外部不消失
            popView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returning true consumes back, so it closes only the popup and leaves the
                    // activity open.
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            //一键已读
            popView.allMessageWatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes at once; the request result arrives later through the
                    // presenter callback.
                    markAllMessagesRead();
                    popupWindow.dismiss();
                }
            });
            //全部清除
            popView.allMessageDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick())
                        return;
                    // The confirmation dialog appears only when the list fragment holds at least
                    // one loaded message; otherwise a toast says there is nothing to delete.
                    if (listFragment != null && listFragment.msgInfos != null && listFragment.msgInfos.size() > 0) {
                        DialogUtils.showDialogWithTitleOption(mInstance, "",
                                "确定删除全部消息", "取消", "确定", false, new DialogClickListener() {
                                    @Override
                                    public void click(int pos, Dialog dialog) {
                                        if (ActivityStack.isRapidClick()) return;
                                        // Only position 1 reported by the dialog starts the
                                        // deletion; any other choice does nothing.
                                        if (pos == 1) {
                                            deleteAllMessages();
                                        }
                                    }
                                });
                        // The popup is dismissed right away while the dialog stays open for the
                        // choice.
                        popupWindow.dismiss();
                    } else {
                        ToastHelper.showTipToast("暂无可删除的消息！");
                        popupWindow.dismiss();
                    }
                }
            });
            // Placed relative to the window's top-right corner, offset 15 px horizontally and 130
            // px vertically, as showAtLocation takes pixel offsets.
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 15, 130);
        } catch (Exception e) {
            // Any failure while building or showing the popup is printed, and no popup appears.
            e.printStackTrace();
        }
    }
}
