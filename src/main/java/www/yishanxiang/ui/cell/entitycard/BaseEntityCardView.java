/*
 * A 180dp-high card frame with 20dp padding whose constructor builds three LinearLayouts, one
 * placed top-left, one top-right and one bottom-centre, and passes each to an abstract builder for
 * a subclass to fill. The builders run inside this constructor, before any subclass constructor
 * body. setData stores the card that subclass click handlers pass to the shared
 * OnEntityCardItemListener.
 */
package www.yishanxiang.ui.cell.entitycard;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EntityCard;
import www.yishanxiang.utils.AndroidUtilities;

public abstract class BaseEntityCardView extends FrameLayout {

    protected Context mContext;
    protected EntityCard entityCard;

    protected OnEntityCardItemListener onEntityCardItemListener;

    public void setOnEntityCardItemListener(OnEntityCardItemListener onEntityCardItemListener) {
        this.onEntityCardItemListener = onEntityCardItemListener;
    }

    public BaseEntityCardView(Context context) {
        super(context);
        // mContext is assigned before the three builder calls so that subclass builders can create
        // views with it; moving this line below them would hand them a null context.
        this.mContext = context;
        setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20));
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(180)));
        LinearLayout leftLayout = new LinearLayout(context);
        createLeftView(leftLayout);
        addView(leftLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT));
        LinearLayout rightLayout = new LinearLayout(context);
        createRightView(rightLayout);
        // The right block hangs from the top-right corner with a top margin of 15 and a right
        // margin of 10 inside the frame's padding.
        addView(rightLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP, 0.0F, 15.0F, 10.0F, 0.0F));
        LinearLayout bottomLayout = new LinearLayout(context);
        createbottomView(bottomLayout);
        addView(bottomLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    /**
     * This only records the card; subclasses override it to refresh their views and must call
     * super so listener callbacks receive this card rather than null.
     */
    public void setData(EntityCard entityCard) {
        this.entityCard = entityCard;
    }

    public abstract void createLeftView(LinearLayout linearLayout);

    public abstract void createRightView(LinearLayout linearLayout);

    public abstract void createbottomView(LinearLayout linearLayout);

    /**
     * Callbacks receive the stored card, which is null until setData has been called; share and
     * save also pass a View.
     */
    public interface OnEntityCardItemListener {

        //转让
        void onExchange(EntityCard entityCard);

        //分享
        void onShare(EntityCard entityCard, View view);

        //保存
        void onSave(EntityCard entityCard, View view);
    }
}
