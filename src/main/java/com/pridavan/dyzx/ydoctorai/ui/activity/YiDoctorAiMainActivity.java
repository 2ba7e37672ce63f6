/*
 * Hosts four AI tabs (chat, find, feedback, history) in yd_frameLayout and switches between them
 * from the bottom tab view. Each fragment is created and added the first time its tab is chosen.
 * After that, switching hides all created fragments and shows the chosen one, so each keeps its
 * state. onAttachFragment relinks fragments that the FragmentManager attaches on its own, so a
 * second copy is not added. Tab 2 is gated by an agreement check. Public helpers let other code
 * show or hide the tab bar and the dim overlay, or switch tabs.
 */
package com.pridavan.dyzx.ydoctorai.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.ydoctorai.ui.fragment.AiChatFragment;
import com.pridavan.dyzx.ydoctorai.ui.fragment.AiFeedBackFragment;
import com.pridavan.dyzx.ydoctorai.ui.fragment.AiFindFragment;
import com.pridavan.dyzx.ydoctorai.ui.fragment.AiHistoryFragment;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiMainView;
import com.pridavan.dyzx.ydoctorai.ui.widget.YdAiTabView;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * AI跳转的主页面
 */
public class YiDoctorAiMainActivity extends BaseActivity {
    public YDoctorAiMainView aiMainView;
    public AiChatFragment chatFragment;//AI对比
    private AiFindFragment findFragment;//AI发现
    private AiFeedBackFragment feekBackFragment;//AI反馈
    private AiHistoryFragment historyFragment;//我的
    /**
     * Index of the tab last committed by showFragment. When the agreement check refuses tab 2, the
     * tab highlight goes back to this index.
     */
    public int lastPosi = 0;

    @Override
    public View getLayoutView() {
        aiMainView = new YDoctorAiMainView(mInstance);
        return aiMainView;
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void initListeners() {
        aiMainView.tabView.setOnItemClickListener(onTabItemClickListener);
        // Tapping the overlay hides it and, if the chat fragment exists, asks it to hide its menu.
        aiMainView.dimView.setOnClickListener(v -> {
            aiMainView.dimView.setVisibility(View.GONE);
            //隐藏ai历史记录列表
            if (chatFragment!=null){
                chatFragment.hideMenu();
            }
        });
    }

    @Override
    public void initData() {
        mIntent();
        // Tab 0 is both shown and highlighted at start; showFragment alone does not change the
        // highlight.
        showFragment(0);//默认AI对比
        aiMainView.tabView.curSelected(0);
    }
    @Override
    public void refresh() {

    }
    //============================================================================================自己的方法

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mIntent();
    }

    private void mIntent(){
        Intent intent = getIntent();
        if (intent!=null){
            intent.getExtras();
        }
    }

    /**
     * 底部tab点击监听
     */
    private YdAiTabView.OnTabItemClickListener onTabItemClickListener = new YdAiTabView.OnTabItemClickListener() {
        @Override
        public void onClick(int position) {
            // Every tab tap posts VideoEvent("pause") before switching. switchToFrag skips this
            // event.
            EventBus.getDefault().post(new VideoEvent("pause"));
            showFragment(position);
        }
    };

    /**
     * 填充与修改Fragment
     */
    public void showFragment(int i) {
        int viewId = R.id.yd_frameLayout;
        //选中反馈页时，先检查用户协议授权
        if (i == 2) {
            AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
            agreementDialogManager.withActivity(mInstance);
            boolean showDialog = agreementDialogManager.checkActionAgreement(i, new IProtocolDialogListener() {
                @Override
                public void mOnClick(int index) {
                    showFragment(index);
                    aiMainView.tabView.curSelected(i);
                }
            });
            if (!showDialog) {
                aiMainView.tabView.curSelected(lastPosi);
                return;
            }
        }
        // This is set before the switch, so an index outside 0 to 3 is also stored. For example, 5
        // hides every fragment, shows none, and lastPosi becomes 5.
        lastPosi = i;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏所有页面
        hideFragments(fragmentTransaction);
        //选择显示的页面
        switch (i) {
            case 0: {
                // Show the fragment if it exists, otherwise create and add it. Hiding instead of
                // replacing keeps each fragment's views and state across switches. The same
                // pattern repeats for each tab.
                if (chatFragment != null) {
                    fragmentTransaction.show(chatFragment);
                } else {
                    chatFragment = new AiChatFragment();
                    fragmentTransaction.add(viewId, chatFragment);
                }
                CommonUtils.init(this);
                break;
            }
            case 1: {
                if (findFragment != null) {
                    fragmentTransaction.show(findFragment);
                } else {
                    findFragment = new AiFindFragment();
                    fragmentTransaction.add(viewId, findFragment);
                }
                CommonUtils.init(this);
                break;
            }
            case 2: {
                if (feekBackFragment != null) {
                    fragmentTransaction.show(feekBackFragment);
                } else {
                    feekBackFragment = new AiFeedBackFragment();
                    fragmentTransaction.add(viewId, feekBackFragment);
                }
                CommonUtils.init(this);
                break;
            }

            case 3: {
                if (historyFragment != null) {
                    fragmentTransaction.show(historyFragment);
                } else {
                    historyFragment = new AiHistoryFragment();
                    fragmentTransaction.add(viewId, historyFragment);
                }
                CommonUtils.init(this);
                break;
            }

            default:
                break;
        }
        // 提交事务
        fragmentTransaction.commit();
    }

    // 隐藏所有Fragment
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Hides every fragment created so far, so only the one the switch shows or adds afterwards
        // is visible.
        if (null != chatFragment) {
            fragmentTransaction.hide(chatFragment);
        }

        if (null != findFragment) {
            fragmentTransaction.hide(findFragment);
        }

        if (null != feekBackFragment) {
            fragmentTransaction.hide(feekBackFragment);
        }

        if (null != historyFragment) {
            fragmentTransaction.hide(historyFragment);
        }


    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        // Each field is filled only while it is null. This catches fragments the FragmentManager
        // attaches itself, such as after a restore, so showFragment shows them instead of adding a
        // duplicate.
        if (chatFragment == null && fragment instanceof AiChatFragment) {
            chatFragment = ((AiChatFragment) fragment);
        }
        if (findFragment == null && fragment instanceof AiFindFragment) {
            findFragment = ((AiFindFragment) fragment);
        }
        if (feekBackFragment == null && fragment instanceof AiFeedBackFragment) {
            feekBackFragment = ((AiFeedBackFragment) fragment);
        }

        if (historyFragment == null && fragment instanceof AiHistoryFragment) {
            historyFragment = ((AiHistoryFragment) fragment);
        }
    }

    //获取底部栏itemView
    public View itemLay() {
        return aiMainView.itemView;
    }

    //获取底部栏customView
    public View menuLay() {
        return aiMainView.customView;
    }

    //显示底部tab
    public void showBotBabBar() {
        // The null check lets these calls come before getLayoutView has built the view; the dim
        // helpers below have no such check.
        if (aiMainView != null) {
            aiMainView.lineView.setVisibility(View.VISIBLE);
            aiMainView.tabView.setVisibility(View.VISIBLE);
        }
    }

    //隐藏底部tab
    public void hideBotBabBar() {
        if (aiMainView != null) {
            aiMainView.lineView.setVisibility(View.GONE);
            aiMainView.tabView.setVisibility(View.GONE);
        }
    }

    //显示遮罩
    public void showDimView(){
        aiMainView.dimView.setVisibility(View.VISIBLE);
    }

    //隐藏遮罩
    public void hideDimView(){
        aiMainView.dimView.setVisibility(View.GONE);
    }

    /**
     * Switches tabs from code and highlights tab i. Unlike a tap, it does not post the pause
     * VideoEvent.
     */
    public void switchToFrag(int i) {
        showFragment(i);
        aiMainView.tabView.curSelected(i);
    }

}
