/*
 * A tab page where the user picks up to three creative fields from a server-sent list and then
 * moves on. The constructor builds a title, a three-column grid and a next button, then asks the
 * presenter for data. setData sizes the grid by its row count and fills it with tiles. Tapping a
 * tile toggles its bean in listBeans and restyles it, with a cap of three, and beans flagged
 * isSelect start selected. The next button needs at least one pick and hands listBeans to the
 * listener.
 */
package www.yishanxiang.ui.fragments.NavPages.platformAttest;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Attest;
import www.yishanxiang.ui.activity.attest.PlatformAttestActivity;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;

public class FieldAttest extends BaseSmartTabLayout implements AttestView {
    /**
     * Tile width used only on pre-Lollipop devices. It is worked out once, while it is still 0,
     * and reused for later tiles.
     */
    private int paramsWidth;
    private PlatformAttestActivity.OnListener onListener;
    /**
     * Selected beans in tap order, never more than three. contains and remove match beans by their
     * equals.
     */
    private List<Attest.FieldAuthListBean> listBeans = new ArrayList<>();
    private Button butNext;
    private Context context;
    private final GridLayout gridLayout;
    private AttestPresenter pressenter;

    public FieldAttest(Context context) {
        super(context);
        this.context = context;
        pressenter = new AttestPresenter(this);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.WHITE);

        TextView textView = new TextView(context);
        textView.setTextSize(17);
        textView.setTextColor(Color.parseColor("#ff000000"));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText("请选择可以持续创作的领域 (最多3个):");
        addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 20, 0, 20));

        gridLayout = new GridLayout(context);
        gridLayout.setColumnCount(3);
        gridLayout.setUseDefaultMargins(true);
        // The height of 200 only holds until setData sets it from the number of rows.
        addView(gridLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 200, Gravity.CENTER_HORIZONTAL));

        /** 按钮底部*/
        butNext = new Button(context);
        butNext.setTextColor(Color.WHITE);
        butNext.setGravity(Gravity.CENTER);
        butNext.setText("下一步");
        butNext.setTextSize(20);
        butNext.setBackgroundResource(R.mipmap.attest_next);
        butNext.setOnClickListener(v -> {
            // With no selection, the listener's cantNext gets the button and a toast asks for at
            // least one item.
            if (listBeans.size() <= 0){
                onListener.cantNext(butNext);
                baseActivity.showToast("至少选择一项");
                return;
            }
            // Passes listBeans itself, so later tile taps change the same list the listener
            // received.
            if (onListener != null) onListener.onFieldNext(listBeans);

        });
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.addView(butNext, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 1f, Gravity.CENTER));
        addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // Data is requested at construction, which is why initData is empty.
        pressenter.getData();
    }

    public void setOnListener(PlatformAttestActivity.OnListener onListener) {
        this.onListener = onListener;
    }

    private View getItem(final Attest.FieldAuthListBean bean) {

        final TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(bean.getBigVType());
        textView.setTextColor(Color.parseColor("#4E4E4E"));
        // Unselected look: a thin gray outline with corner radius 3.
        AndroidUtilities.setStrokeBackground(textView,1,Color.parseColor("#CCCCCC"),new float[]{3,3,3,3,3,3,3,3},-1);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a selected tile again deselects it and restores the gray outline.
                if (listBeans.contains(bean)) {
                    listBeans.remove(bean);
                    textView.setTextColor(Color.parseColor("#4E4E4E"));
                    AndroidUtilities.setStrokeBackground(textView,1,Color.parseColor("#CCCCCC"),new float[]{3,3,3,3,3,3,3,3},-1);

                } else {
                    // At the cap, a fourth tap shows a toast and leaves the tile unselected.
                    if (listBeans.size() >= 3) {
                        ToastUtils.show(context, "最多选择三个");
                        return;
                    }
                    listBeans.add(bean);
                    textView.setTextColor(Color.WHITE);
                    AndroidUtilities.setCornerBackground(textView, 3,3,3,3, Color.parseColor("#D71B46"));
                }
            }
        });
        // Preselection runs through the same click listener, so the cap and the styling apply. If
        // five beans are flagged, only the first three get selected.
        if (bean.getIsSelect() == 1 && listBeans.size() < 3){
            textView.performClick();
        }
        return textView;
    }

    private void addGridLayout(GridLayout gridLayout, List<Attest.FieldAuthListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            View item = getItem(list.get(i));

            GridLayout.LayoutParams layoutParams;
            // On Lollipop and later, weight 1 and zero size let the cells split the grid evenly.
            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
                // Item i goes to row i / 3 and column i % 3; for example, i = 4 lands at row 1,
                // column 1.
                GridLayout.Spec rowSpec = GridLayout.spec(i / gridLayout.getColumnCount(), 1f);
                GridLayout.Spec columnSpec = GridLayout.spec(i % gridLayout.getColumnCount(), 1f);
                layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }else {
                if (paramsWidth == 0){
                    int columnCount = this.gridLayout.getColumnCount();
                    int widthPx = AndroidUtilities.px(60);
                    int paddingPx = 2 * columnCount * AndroidUtilities.px(8);
                    // Older devices get a fixed width: the screen width minus px(60) and two px(8)
                    // per column, divided by the column count. With 3 columns that takes away
                    // px(60) and 6 × px(8).
                    paramsWidth = (DisplayUtils.getWidth(context) - widthPx - paddingPx) / columnCount;
                }
                GridLayout.Spec rowSpec = GridLayout.spec(i / gridLayout.getColumnCount());
                GridLayout.Spec columnSpec = GridLayout.spec(i % gridLayout.getColumnCount());
                layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                layoutParams.height = AndroidUtilities.dp(40);
                layoutParams.width = paramsWidth;
            }
            // An 8dp margin on every side of each tile.
            layoutParams.setMargins(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8));
            gridLayout.addView(item, layoutParams);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void setData(Object data) {
        Attest attest = (Attest) data;
        List<Attest.FieldAuthListBean> fieldAuthList = attest.getFieldAuthList();
        // An empty or missing list only shows a toast, and the grid stays empty.
        if (fieldAuthList == null || fieldAuthList.isEmpty()) {
            baseActivity.showToast("数据为空");
            return;
        }
        ViewGroup.LayoutParams layoutParams = gridLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Height is ceil(n / 3) rows of 55dp each. For example, 7 fields make 3 rows, which gives
        // dp(165).
        layoutParams.height = AndroidUtilities.dp((int) (Math.ceil((double) fieldAuthList.size() / gridLayout.getColumnCount()) * 55));
        gridLayout.setLayoutParams(layoutParams);
        // Tiles are added after any already in the grid; nothing is removed first.
        addGridLayout(gridLayout, fieldAuthList);
    }

    @Override
    public void onError(int erroeMessage) {

    }

    @Override
    public String getTitle() {
        return "选择领域";
    }
}
