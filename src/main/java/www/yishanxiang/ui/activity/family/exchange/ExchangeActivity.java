/*
 * Lets the user trade learning packs for a course. createView builds a course picker row, a pack
 * count, a list of packs and a confirm button. startInitData loads data, and setData keeps the
 * course list and the pack list. Picking a course in FamilyExchangeDialog records its number and
 * required pack count, and marks that many packs as selected. Confirming checks that a course is
 * picked and that enough packs exist, asks for confirmation, then calls presenter.onExchange,
 * answered by onExchangeOk or onExchangeError.
 */
package www.yishanxiang.ui.activity.family.exchange;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ExchangeListBean;
import www.yishanxiang.ui.adapters.ExchangePackageAdapter;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.FamilyExchangeDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class ExchangeActivity extends BaseActivity implements ExchangeView {
    private MRecyclerView mRecyclerView;
    private ExchangePackageAdapter adapter;
    /**
     * Holds the course number passed back by the dialog, not a list position; 0 is treated as no
     * course picked.
     */
    private int selectedCourseIndex;
    private TextView selectedCourseTv;
    private FamilyExchangeDialog exchangeDialog;
    /**
     * Both lists keep their values from the last setData that returned them non-empty; an empty
     * list in a later response leaves the old one in place.
     */
    private List<ExchangeListBean.PackExchangeCourseListBean> courseList;
    private List<ExchangeListBean.ExchangePackageListBean> packageList;
    private TextView numTv;
    /**
     * Set together with selectedCourseIndex when a course is picked, and compared with the pack
     * count on confirm.
     */
    private int requiredPackCount;

    @Override
    public View createView() {
        LinearLayout v = new LinearLayout(mContext);
        v.setOrientation(LinearLayout.VERTICAL);
        v.setBackgroundColor(0xfff6f6f6);
        LinearLayout.LayoutParams p;
        /**
         * 课程选择
         */
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 lets the content fill all space above the 48dp confirm button.
        v.addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1.0F));

        /**
         * 下拉框选择课程
         */
        p = LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0F, 15.0F, 15.0F, 15.0F);
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(ll, 5, 5, 5, 5, 0xffffffff);
        layout.addView(ll, p);

        /**
         * 选择兑换的课程
         */
        TextView tv = new TextView(mContext);
        tv.setText("选择兑换课程");
        tv.setTextSize(17);
        tv.setTextColor(0xff000000);
        ll.addView(tv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 10.0F, 10.0F, 10.0F, 10.0F));


        /**
         * 线
         */
        View view = new View(mContext);
        view.setBackgroundColor(0xfff6f6f6);
        ll.addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

        LinearLayout ll2 = new LinearLayout(mContext);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        // Eight radius values, two per corner, all 10, with a 1px grey stroke.
        AndroidUtilities.setStrokeBackground(ll2, 1, 0xffdcdcdc, new float[]{10, 10, 10, 10, 10, 10, 10, 10}, 0XFFFFFFFF);
        ll.addView(ll2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10.0F, 15.0F, 10.0F, 15.0F));
        // Tapping anywhere on the row opens the course dialog.
        ll2.setOnClickListener(view1 -> showExchangeDialog());
        selectedCourseTv = new TextView(mContext);
        selectedCourseTv.setHintTextColor(0xffCCCCCC);
        selectedCourseTv.setTextSize(13);
        selectedCourseTv.setSingleLine(true);
        selectedCourseTv.setTextColor(0xff000000);
        selectedCourseTv.setHint("  选择兑换的课程");
        ll2.addView(selectedCourseTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 1.0F, Gravity.CENTER_VERTICAL));
        TextView arrowTv = new TextView(mContext);
        arrowTv.setText("");
        arrowTv.setTextSize(13);
        arrowTv.setBackgroundResource(R.mipmap.exchange_show_dialog_icon);
        arrowTv.setTextColor(0xffffffff);
        arrowTv.setGravity(Gravity.CENTER);
        ll2.addView(arrowTv, LayoutHelper.createLinear(16, 10, Gravity.CENTER_VERTICAL, 5, 15, 8, 15));

        /**
         * 福利列表部分
         */
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        TextView conTv = new TextView(mContext);
        conTv.setText("您可兑换的小关学习包");
        conTv.setTextSize(17);
        conTv.setTextColor(0xff000000);
        linearLayout.addView(conTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15.0F, 10.0F, 15.0F, 10.0F));

        numTv = new TextView(mContext);
        numTv.setText("0个");
        numTv.setTextColor(0xffff8700);
        numTv.setGravity(Gravity.RIGHT);
        linearLayout.addView(numTv, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 0, 15, 0));

        mRecyclerView = new MRecyclerView(mContext);
        // Gives each item 15dp on the left, right and top and none below, so the spacing falls
        // between items.
        mRecyclerView.addItemDecoration(new ItemSpaceDecoration());
        mRecyclerView.setHasFixedSize(true);
        layout.addView(mRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 0.0F, 0.0F, 10.0F));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        adapter = new ExchangePackageAdapter(this);
        mRecyclerView.setAdapter(adapter);

        /**
         * 底部按钮
         */
        TextView sureTv = new TextView(mContext);
        sureTv.setText("确认兑换");
        sureTv.setTextSize(15);
        sureTv.setTextColor(0xffffffff);
        sureTv.setGravity(Gravity.CENTER);
        sureTv.setBackgroundColor(0xffff8700);
        v.addView(sureTv, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        sureTv.setOnClickListener(view1 -> onConfirmExchange());
        // presenter is assigned only here, so createView must run before startInitData or
        // onConfirmExchange use it.
        presenter = new ExchangePresenter(ExchangeActivity.this, null);
        return v;
    }

    private void onConfirmExchange() {
        // 0 means no course has been picked yet.
        if (selectedCourseIndex == 0) {
            showToast("请选择要兑换的课程");
            return;
        }
        /**
         * 判断可兑换的小关学习包数量是否满足当前课程要求的数量
         */
        if (packageList == null || requiredPackCount > packageList.size()) {
            showAlterDialog("你的可兑换小关学习包不足\n不可兑换该课程", "确认", false, new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                }
            });
        } else {
            showconfirmdialog("确认兑换？", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {

                    showLoading("加载中...");
                    // Sends the picked course number; the result comes back through onExchangeOk
                    // or onExchangeError.
                    presenter.onExchange(selectedCourseIndex);
                }

                @Override
                public void onCancle() {

                }
            });

        }

    }

    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = AndroidUtilities.dp(15);
            outRect.right = AndroidUtilities.dp(15);
            outRect.top = AndroidUtilities.dp(15);
            outRect.bottom = 0;
        }

    }

    /**
     * 选择兑换的课程
     */
    private void showExchangeDialog() {
        // The dialog is built once and reused, but its listener is replaced each time it opens.
        if (exchangeDialog == null) {
            exchangeDialog = new FamilyExchangeDialog(mContext);
        }
        exchangeDialog.setOnBottomLisetener(new FamilyExchangeDialog.SpeedItemClickListener() {
            @Override
            public void onSelectCourse(int no, int requiredCount, String name) {
                // The choice is stored before any check, so it is kept even with no packs, and
                // onConfirmExchange then rejects it.
                selectedCourseIndex = no;
                requiredPackCount = requiredCount;
                exchangeDialog.dismiss();
                selectedCourseTv.setText("  " + name);
                // With no packs, only a toast is shown and the list is left as it was.
                if (packageList == null || packageList.size() == 0) {
                    showToast("您没有课程包,无法兑换哦");
                    return;
                }
                /**
                 * 判断可兑换的小关学习包数量是否满足当前课程要求的数量
                 */
                if (requiredCount > packageList.size()) {
                    showAlterDialog("你的可兑换小关学习包不足\n不可兑换该课程", new AlterDialog.OnAlterDialogClickListener() {
                        @Override
                        public void onClick() {

                        }



                    });
                } else {
                    // Example: requiredCount 2 with 4 packs marks the first two selected and the
                    // last two not; the marks are set on the beans in packageList itself.
                    for (int i = 0; i < packageList.size(); i++) {
                        ExchangeListBean.ExchangePackageListBean listBean = packageList.get(i);
                        if (i < requiredCount) {
                            listBean.setSelect(true);
                        } else {
                            listBean.setSelect(false);
                        }
                    }
                    // Reloads the adapter from packageList so the new selection marks are drawn.
                    adapter.clear();
                    adapter.setList(packageList);
                }
            }
        });
        // The dialog opens only when courses have loaded; otherwise a toast is shown instead.
        if (courseList != null && courseList.size() > 0) {
            exchangeDialog.showCourseInfo(courseList);
            exchangeDialog.show();
        } else {
            showToast("暂不支持兑换");
        }
    }


    private ExchangePresenter presenter;

    @Override
    public void startInitData() {
        // The loading dialog is dismissed in setData or onError.
        showLoading("加载中...");
        presenter.getPackExchangeListData();
    }


    @Override
    public void setData(Object o) {
        dissLoading();
        if(o==null){
            return;
        }
        ExchangeListBean bean = (ExchangeListBean) o;
        // Each list is replaced only when the response holds a non-empty one.
        if (bean.getPackExchangeCourseList() != null && bean.getPackExchangeCourseList().size() > 0) {
            courseList = bean.getPackExchangeCourseList();
        }
        if (bean.getExchangePackageList() != null && bean.getExchangePackageList().size() > 0) {
            packageList = bean.getExchangePackageList();
            adapter.setList(packageList);
            // The label shows the pack count, for example "5个" for five packs.
            numTv.setText(packageList.size() + "个");
        }
    }

    @Override
    public void onError(int i) {
        // Only dismisses loading; no message is shown for the error code.
        dissLoading();
    }

    @Override
    public void onExchangeOk() {
        showToast("兑换成功");
        // The page closes after a successful exchange.
        finish();
    }

    @Override

    public void onExchangeError(String message) {
        // A null or empty message falls back to a default text.
        showToast(TextUtils.isEmpty(message) ? "兑换出错，请稍后重试" : message);
    }

    @Override
    public String getActionBarTitle() {
        return "福利兑换";
    }
}
