/*
 * Base class for dialog fragments. onCreateView removes the title bar, inflates the layout id that
 * the subclass supplies, and then calls initView, initListener and, when arguments exist,
 * readArguments, in that order. onStart makes the window background transparent, applies the
 * animation style, and lets the subclass edit the window LayoutParams through setParams before
 * writing them back. Subclasses report button clicks through the CusDialogClickListener that
 * callers set.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import www.yishanxiang.R;

public abstract class BaseDialogFragment extends DialogFragment {
    protected View contentView;
    protected Window dialogWindow;
    protected CusDialogClickListener dialogClickListener;

    public Context context;

    /**
     * 接口
     */
    public interface CusDialogClickListener {
        /**
         * 确认
         */
        void onOkClick(String str);

        /**
         * 取消
         */
        void onCancelClick();
    }

    /**
     * 设置对话框按钮的点击监听
     */
    public void setDialogClickListener(CusDialogClickListener CusDialogClickListener) {
        this.dialogClickListener = CusDialogClickListener;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses; it becomes available once the fragment attaches, which happens
        // before onCreateView runs.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Subclasses override getDialogLayoutId to supply the layout; because no parent is passed,
        // the root's layout_ attributes are not applied from a container.
        contentView = inflater.inflate(getDialogLayoutId(), null);

        initView(contentView);

        initListener();

        // Arguments are read after initView and initListener, so readArguments can write straight
        // into views that already exist.
        Bundle arguments = getArguments();
        if (arguments != null) {
            readArguments(arguments);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is configured here, after the dialog has been created, so the background,
        // animation and attributes apply to its live window each time the fragment starts.
        dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent); //设置窗口背景透明
        dialogWindow.setWindowAnimations(setAnimations());                      //设置窗口弹出动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();                    //得到 LayoutParams
        setParams(lp);
        dialogWindow.setAttributes(lp);
    }

    //返回窗口动画，子类未指定时使用底部进出动画
    public int setAnimations() {

        // Any non-zero value from getWindowAnimations is used directly as the style resource id.
        return (getWindowAnimations()==0)?R.style.BottomInAndOutStyle:getWindowAnimations();
    }

    protected abstract int getWindowAnimations();
    /**
     * 获取 布局 id
     *
     * @return 布局 id
     */
    public int getDialogLayoutId() {
        return 0;
    }

    /**
     * 设置窗口参数
     *
     * @param lp
     */
    public abstract void setParams(WindowManager.LayoutParams lp);

    public void initView(View view) {

    }

    protected void initListener() {

    }


    /**
     * 处理 Arguments
     *
     * @param bundle 数据
     */
    protected void readArguments(Bundle bundle) {
    }
}
