/*
 * Base for item rows in a bottom message list. Subclasses supply their layout through
 * createContent, and the base stores the bound item and hands it to the listener when the row is
 * tapped.
 */
package www.yishanxiang.ui.live.cell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;

public abstract class BaseBottomMsgItemView<T> extends LinearLayout {
    
    private T data;
    
    protected OnLiveBottomMessageItemClickListener onLiveBottomMessageItemClickListener;
    
    public void setOnLiveBottomMessageItemClickListener(OnLiveBottomMessageItemClickListener onLiveBottomMessageItemClickListener) {
        this.onLiveBottomMessageItemClickListener = onLiveBottomMessageItemClickListener;
    }
    
    public BaseBottomMsgItemView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(0xffffffff);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // createContent runs inside this base constructor, before any subclass field initialisers
        // or constructor body, so an implementation cannot rely on its own fields yet. Returning
        // null leaves the row empty.
        View content = createContent(context);
        if (content != null) {
            // Clears any children so the row holds only the returned content.
            this.removeAllViews();
            this.addView(content, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        }

        setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                if (BaseBottomMsgItemView.this.onLiveBottomMessageItemClickListener != null) {
                    // Passes the value from the last setData call, or null if none has been set
                    // yet.
                    BaseBottomMsgItemView.this.onLiveBottomMessageItemClickListener.onItem(data);
                }
            }
        });
    }

    /**
     * Only stores the item for the click callback. It updates no child view, so subclasses that
     * display data must do that themselves.
     */
    public void setData(T data) {
        this.data = data;
    }
    
    protected abstract View createContent(Context context);
    
    public interface OnLiveBottomMessageItemClickListener<T> {
        void onItem(T data);
    }
}
