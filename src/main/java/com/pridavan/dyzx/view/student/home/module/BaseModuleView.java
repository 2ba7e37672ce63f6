/*
 * Base class for home-page module cards: a vertical LinearLayout that builds itself in its
 * constructor and forwards clicks to listeners set by the owner. Construction inflates the shared
 * title bar unless useDefaultTitleBar returns false, then the subclass layout from getLayoutResId,
 * then calls initView. bindData stores the data and hides the card when the data is null.
 * Otherwise it fills the title and the "more" link and hands the data to onBindData. Subclasses
 * report item taps with fireItemClick, which pairs the item with the stored module data.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import www.yishanxiang.R;

/**
 * 模块化视图基类，所有模块（卡片）都继承此类
 */
public abstract class BaseModuleView extends LinearLayout {

    protected Context mContext;
    protected TextView tvModuleTitle;
    protected TextView tvModuleMore;
    /**
     * Last value passed to bindData, possibly null; fireItemClick sends it along with each item.
     */
    protected ModuleDataBean mData;
    private OnItemClickListener onItemClickListener;
    private OnMoreClickListener onMoreClickListener;

    public BaseModuleView(Context context) {
        this(context, null);
    }

    public BaseModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * useDefaultTitleBar, getLayoutResId and initView run here, before the subclass constructor
     * body and its field initializers, so overrides must not rely on state those set.
     */
    public BaseModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);

        // 使用公共标题栏布局，子类可以重写 useDefaultTitleBar() 来控制是否使用
        if (useDefaultTitleBar()) {
            // Inflated with attachToRoot true, so the title views become children of this layout
            // and findViewById reaches them at once.
            LayoutInflater.from(context).inflate(R.layout.module_title_bar, this, true);
            tvModuleTitle = findViewById(R.id.tv_module_title);
            tvModuleMore = findViewById(R.id.tv_module_more);
        }

        // 子类提供具体的布局
        int layoutId = getLayoutResId();
        // 0 means no extra layout, and the card then holds only the title bar.
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }

        // 子类初始化 UI 和事件
        initView();
    }

    /**
     * 获取模块布局 ID
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * 是否使用默认的标题栏布局
     */
    protected boolean useDefaultTitleBar() {
        // When false, tvModuleTitle and tvModuleMore stay null and bindData skips them.
        return true;
    }

    /**
     * 初始化视图
     */
    protected void initView() {
        // 子类可重写进行额外的 UI 初始化
    }

    /**
     * 绑定数据
     */
    protected abstract void onBindData(ModuleDataBean data);

    /**
     * 获取模块类型标识
     */
    public abstract String getModuleType();

    /**
     * 绑定数据到模块
     */
    public void bindData(ModuleDataBean data) {
        // Stored before the null check, so a null call also clears what fireItemClick reports.
        this.mData = data;
        if (data == null) {
            // Null data hides the whole card and skips onBindData, so subclasses never receive
            // null.
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // 设置标题
        if (tvModuleTitle != null) {
            tvModuleTitle.setText(data.getTitle());
        }

        // 设置更多按钮
        if (tvModuleMore != null) {
            tvModuleMore.setVisibility(data.isShowMore() ? VISIBLE : GONE);
            // Replaced on every bind and captures this call's data; the listener field is read at
            // click time, so a listener set after binding still fires.
            tvModuleMore.setOnClickListener(v -> {
                if (onMoreClickListener != null) {
                    onMoreClickListener.onMoreClick(data);
                }
            });
        }

        // 调用子类的绑定方法
        onBindData(data);
    }

    /**
     * 回调：点击模块项
     */
    protected void fireItemClick(ModuleItemBean itemBean) {
        // The listener is read at call time; with none set, the tap is dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(mData, itemBean);
        }
    }

    /**
     * 回调：点击更多
     */
    protected void fireMoreClick(ModuleDataBean data) {
        if (onMoreClickListener != null) {
            onMoreClickListener.onMoreClick(data);
        }
    }

    /**
     * 获取模块数据（用于子类访问）
     */
    public ModuleDataBean getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    /**
     * 获取可供埋点监听的 RecyclerView
     * 子类如有 RecyclerView，应重写此方法返回
     */
    public androidx.recyclerview.widget.RecyclerView getExposeRecyclerView() {
        // Null means the card has no list for tracking.
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(ModuleDataBean moduleData, ModuleItemBean itemBean);
    }

    public interface OnMoreClickListener {
        void onMoreClick(ModuleDataBean moduleData);
    }
}
