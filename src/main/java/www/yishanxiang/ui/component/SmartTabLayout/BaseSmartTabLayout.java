/*
 * Provides an abstract vertical tab page on a light grey background. Subclasses supply getTitle
 * and initData, and may override the empty didReceivedNotification hook. Owners inject a fragment,
 * activity and scroll listener through the setters. The page lazily creates one loading dialog and
 * one confirm dialog and reuses them.
 */
package www.yishanxiang.ui.component.SmartTabLayout;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.LoadingDialog;

public abstract class BaseSmartTabLayout extends LinearLayout {

    public Context context;

    public BaseSmartTabLayout(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.rgb(240,240,240));
    }

    abstract public String getTitle();
    abstract public  void initData();

    protected BaseFragment.OnScollerListener onScollerListener;
    public void setOnScollerListener(BaseFragment.OnScollerListener onScollerListener) {
        this.onScollerListener=onScollerListener;
    }

    protected BaseFragment baseFragment;

    public void setBaseFragment(BaseFragment baseFragment){
        this.baseFragment=baseFragment;
    }

    protected BaseActivity baseActivity;

    public void setBaseActivity(BaseActivity baseActivity){
        this.baseActivity=baseActivity;
    }

    /**
     * Does nothing here, so subclasses override it only if they handle notifications.
     */
    public void didReceivedNotification(int id, String... parameters) {

    }

    private LoadingDialog loadingDialog;

    /**
     * 显示加载框
     */
    public void showLoading(String message) {

        // The dialog is built once, so only the first call's message is used and later messages
        // are ignored.
        if(loadingDialog==null) {
            loadingDialog = new LoadingDialog(context,message);
        }

        // Dismissing before show restarts a dialog that is already visible rather than stacking a
        // second one.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

        loadingDialog.show();
    }

    /**
     * 结束加载框
     */
    public void dissLoading() {
        // Does nothing if showLoading was never called.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    private ConfirmDialog confirmdialog;

    public void showconfirmdialog(String content, ConfirmDialog.OnComfirmDialogListener onComfirmDialogListener) {
        // One confirm dialog is reused, so each call overwrites the previous text and listener.
        if(confirmdialog==null){
            confirmdialog=new ConfirmDialog(context);
        }

        confirmdialog.setTipText(content);
        confirmdialog.setOnComfirmDialogListener(onComfirmDialogListener);
        confirmdialog.show();
    }

    public void dismissconfirmdialog(){
        if(confirmdialog!=null){
            confirmdialog.dismiss();
        }
    }
}
