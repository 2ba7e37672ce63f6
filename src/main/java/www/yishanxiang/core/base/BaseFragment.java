/*
 * Provides a base Fragment that puts each subclass layout under a white status-bar spacer. It also
 * gives subclasses shared helpers: activity launching with an optional bundle, permission-result
 * checks, lazily built confirm, alert and loading dialogs, and session-expiry handling. onCreate
 * caches the context in mContext, which onCreateView and every dialog helper then use, so those
 * must run after onCreate. Subclasses supply the content through createView and also implement
 * onVisible and setOnPalyListener.
 */
package www.yishanxiang.core.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.tauth.Tencent;

import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.ui.activity.LogoutGuideActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.LoadingDialog;
import www.yishanxiang.ui.fragments.OnPlayListener;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public abstract class BaseFragment extends Fragment {
    /**
     * Host activity; only the BaseActivity constructor sets it, and the no-argument constructor
     * leaves it null.
     */
    protected BaseActivity baseActivity;
    protected OnScollerListener onScollerListener;
    /**
     * Starts at NONE and is never changed in this class; listeners registered through
     * setOnScollerListener receive values through onChange.
     */
    protected ScrollStatus scrollStatus = ScrollStatus.NONE;
    /**
     * Status-bar spacer built in onCreateView; it is null until that runs, and it is white unless
     * a subclass recolours it through this protected field.
     */
    protected View statusView;
    private AlterDialog alterDialog;
    private ConfirmDialog confirmdialog;
    private LoadingDialog loadingDialog;
    public OnPlayListener playListener;
    /**
     * Public no-argument constructor, which Fragment needs so the framework can re-create the
     * fragment.
     */
    public BaseFragment() {};
    public static enum  ScrollStatus{
        NONE,
        UP,
        DOWN
    }
    public void setOnScollerListener(OnScollerListener onScollerListener) {
        this.onScollerListener = onScollerListener;
    }
    /**
     * Builds the content placed below the status spacer; returning null leaves only the spacer.
     */
    public  abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    public abstract void onVisible();
    public abstract void setOnPalyListener(OnPlayListener playListener);
    public interface OnScollerListener{
        void onChange(ScrollStatus status);
    }
    public BaseFragment(BaseActivity activity){
        this.baseActivity = activity;
    }
    /**
     * Set in onCreate from getContext(); the view and dialog helpers read it, so they rely on
     * onCreate having run first.
     */
    public Context mContext;
    public String getTitle(){
        return "";
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getContext();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The vertical LinearLayout starts with a spacer exactly as tall as the status bar, and
        // the subclass content fills the space below it.
        int height= AndroidUtilities.getStatusBarHeight(mContext);
        LinearLayout linearLayout=new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        statusView=new View(mContext);
        statusView.setBackgroundColor(Color.WHITE);
        linearLayout.addView(statusView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        View view=createView(inflater,container,savedInstanceState);
        if(view!=null) {
            linearLayout.addView(view,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return linearLayout;
    }
    public void startPage(BaseActivity page){
        try {
            // Only the runtime class of page is used, and the instance itself is not passed on;
            // any exception from building or starting the intent is logged and swallowed.
            Intent intent=new Intent(getActivity(),page.getClass());
            startActivity(intent);
        }catch (Exception e){
            LogUtils.e("BaseFragment",e);
        }
    }
    public void startPage(Class page){
        try {
            Intent intent=new Intent(getActivity(), page);
            startActivity(intent);
        }catch (Exception e){
            LogUtils.e("BaseFragment",e);
        }
    }
    public void startPage(BaseActivity page,Bundle bundle){
        try {
            Intent intent=new Intent(getActivity(),page.getClass());
            if(bundle!=null){
                // Stored under the key "bundle", the same key getBundle reads, so fragments of the
                // started activity can fetch it with getBundle.
                intent.putExtra("bundle",bundle);
            }
            startActivity(intent);
        }catch (Exception e){
            LogUtils.e("BaseFragment",e);
        }
    }
    public Bundle getBundle(){
        Bundle bundle=null;
        try {
            // Reads from the host activity's launch intent; returns null when no bundle was put or
            // when the lookup throws, for example with no activity attached.
            bundle=getActivity().getIntent().getBundleExtra("bundle");
        }catch (Exception e){
            LogUtils.e("BaseFragment",e);
        }
        return bundle;
    }
    /**
     * 判断是否获取权限
     */
    public boolean verifyPermissions(int[] grantResults) {
        // An empty result array means the request was interrupted and counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        // Returns false on the first result that is not PERMISSION_GRANTED; for example {GRANTED,
        // DENIED} gives false and {GRANTED, GRANTED} gives true.
        for (int result : grantResults) {
            if (result!= PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**显示提示框*/
    public void showconfirmdialog(String tipText, ConfirmDialog.OnComfirmDialogListener listener) {
        // One dialog is built lazily and reused, so each call overwrites its text and listener
        // before showing it.
        if(confirmdialog==null){
            confirmdialog = new ConfirmDialog(mContext);
        }
         confirmdialog.setTipText(tipText);
         confirmdialog.setOnComfirmDialogListener(listener);
         confirmdialog.show();
    }

    /**隐藏提示框*/
    public void dismissconfirmdialog(){
        if(confirmdialog!=null){
            confirmdialog.dismiss();
        }
    }
    /**显示AlterDialog提示框*/
    public void showAlterDialog(String tipText, AlterDialog.OnAlterDialogClickListener listener) {
        // Uses the same reuse pattern as the confirm dialog: one lazily built instance whose text
        // and listener each call overwrites.
        if(alterDialog==null){
            alterDialog = new AlterDialog(mContext);
        }
        alterDialog.setTipText(tipText);
        alterDialog.setOnAlterDialogClickListener(listener);
        alterDialog.show();
    }

    /**隐藏AlterDialog提示框*/
    public void dismissAlterDialog(){
        if(alterDialog!=null){
            alterDialog.dismiss();
        }
    }
    /**显示加载框*/
    public void showLoading(String tipText) {
        if(loadingDialog==null){
            // The tip text is only passed at construction, so later calls reuse this instance with
            // its first text.
            loadingDialog = new LoadingDialog(mContext,tipText);
        }
        // A dialog that is already showing is dismissed and then shown again.
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    /**隐藏加载框*/
    public void dissLoading(){
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
    /**
     * Does nothing here; subclasses may override it.
     */
    public void onExtraChange(Object extra){
        return;
    }
    /**错误提示*/
    public void handlerError(int errorCode){
        // Only this one error code is handled, and every other code is ignored; both buttons first
        // clear the stored account and the API access token, then OK opens the one-key login flow.
        if(errorCode==-2003){
            showconfirmdialog("您的登录状态已失效,请重新登录!", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    AccountController.getInstance().clear();
                    CcApiClient.setAccessToken("");
                    new OneKeyLogin();
                    OneKeyLogin.initLogin(mContext,true);
                }
                @Override
                public void onCancle() {
                    AccountController.getInstance().clear();
                    CcApiClient.setAccessToken("");
                    Intent intent=new Intent(mContext,LogoutGuideActivity.class);
                    // Cancel opens LogoutGuideActivity in a fresh task; NEW_TASK with CLEAR_TASK
                    // removes the existing activity stack, so Back cannot return to screens of the
                    // expired session.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("BaseFragment", "-->onActivityResult requestCode== " + requestCode + " resultCode=" + resultCode);
        // Only these two request codes go to the Tencent SDK with a QQShareListener, and every
        // result still reaches super afterwards.
        if(requestCode == 10104||requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new QQShareListener(getContext()));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
