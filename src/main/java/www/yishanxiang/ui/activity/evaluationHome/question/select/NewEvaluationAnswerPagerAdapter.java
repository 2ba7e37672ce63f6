/*
 * Binds option beans to NewEvaluationAnswerItem rows through the BaseRecycleAdapter hooks:
 * createViewCell builds a row, setData fills it, and setListener attaches touch handling. Touches
 * drive the row's pressed look. On release they report first to the inherited item-click listener
 * and then to an optional timer-stop listener.
 */
package www.yishanxiang.ui.activity.evaluationHome.question.select;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.HomeQsTopic;

public class NewEvaluationAnswerPagerAdapter extends BaseRecycleAdapter<HomeQsTopic.PaperQuestionOptionListBean.SelectOptionListBean, NewEvaluationAnswerItem>{
    /**
     * Optional; while null, a release only reaches the item-click listener.
     */
    private OnItemClickTimerStopListener onItemClickTimerStopListener;

    public void setOnItemClickTimerStopListener(OnItemClickTimerStopListener onItemClickTimerStopListener) {
        this.onItemClickTimerStopListener = onItemClickTimerStopListener;
    }

    @Override
    public NewEvaluationAnswerItem createViewCell() {
        return new NewEvaluationAnswerItem(mContext);
    }

    public NewEvaluationAnswerPagerAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(HomeQsTopic.PaperQuestionOptionListBean.SelectOptionListBean bean, NewEvaluationAnswerItem item, int pos) {
        if (item != null) {
            item.setData(bean);
        }
    }

    @Override
    public void setListener(final NewEvaluationAnswerItem item, final HomeQsTopic.PaperQuestionOptionListBean.SelectOptionListBean bean, final int pos) {
        if (item != null) {
            // A touch listener is used rather than a click listener, so both the press shading and
            // the release callbacks come from one handler.
            item.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            item.setClickStyle(true);
                            break;
                        // OUTSIDE and CANCEL only undo the shading and fire no callback, so a
                        // cancelled gesture selects nothing.
                        case MotionEvent.ACTION_OUTSIDE:
                            item.setClickStyle(false);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            item.setClickStyle(false);
                            break;
                        // Release does not restore the light shade: the row stays dark until
                        // setData rebinds it. The item-click callback runs before the timer-stop
                        // callback.
                        case MotionEvent.ACTION_UP:
                            if (onItemClickListener != null) {
                                onItemClickListener.onClick(bean, pos, item);
                            }
                            if(onItemClickTimerStopListener != null){
                                onItemClickTimerStopListener.onClick();
                            }
                            break;
                    }
                    // Consuming every event keeps the rest of the gesture coming here; it also
                    // means the row's own click handling never sees it.
                    return true;
                }
            });
        }
    }

    /**
     * Fires on every release, after the item-click listener, and carries no data about which
     * option was chosen.
     */
    public interface OnItemClickTimerStopListener {
        void onClick();
    }
}
