/*
 * Lists the family's course study plans vertically and opens a course screen when an item is
 * tapped. Host code supplies permission flags through setFamilyManger or setAgreementStatus, and
 * the plans and contact list through setData. The click handler reads these stored fields at tap
 * time, so they must be set before taps are expected. Screens are started for result from the
 * hosting FamilyStudyActivity.
 */
package www.yishanxiang.ui.component;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CustomTelList;
import www.yishanxiang.model.FamilyHome;
import www.yishanxiang.ui.activity.accountInfo.IdentityActivity;
import www.yishanxiang.ui.activity.family.FamilyStudyActivity;
import www.yishanxiang.ui.activity.family.convert.offline.ConvertOfflineActivity;
import www.yishanxiang.ui.activity.family.convert.online.ConvertOnLineActivity;
import www.yishanxiang.ui.adapters.StudyPlanAdapter;
import www.yishanxiang.utils.AndroidUtilities;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * 课程学习包
 */
public class StudyPackageView extends LinearLayout {
    private FamilyStudyActivity context;
    private MRecyclerView recyclerView;
    private StudyPlanAdapter adapter;
    private int isFamilyManger;
    private int packType;
    private List<CustomTelList> customTel;
    /**
     * Both flags default to 0 until a setter runs, so an early tap shows the not-activated toast
     * because agreementStatus is 0.
     */
    private int agreementStatus;
    private int isAuth;

    /**
     * The activity must be a FamilyStudyActivity; any other AppCompatActivity makes the cast throw
     * ClassCastException.
     */
    public StudyPackageView(AppCompatActivity context) {
        super(context);
        this.context = (FamilyStudyActivity) context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);
        setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        RelativeLayout rl = new RelativeLayout(context);
        addView(rl, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT));
        recyclerView = new MRecyclerView(context);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new StudyPlanAdapter(context);
        // Tap checks run in order: agreementStatus 0 blocks with a toast, then isAuth 0 asks for
        // identity verification, and only after both is the course opened.
        adapter.setOnItemClickListener((view, position, id) -> {
            if (agreementStatus == 0 ){
                ToastUtils.show(context,"您的家庭学习包尚未激活，请联系您的父母。");
            }else if (isAuth == 0){
                showIdentityDialog();
            } else {
                FamilyHome.StudyPlanListBean model = adapter.getObjectList().get(position);
                Bundle bundle = new Bundle();
                // courseNo is sent as a string by concatenating it onto an empty string.
                bundle.putString("courseNo", "" + model.getCourseNo());
                bundle.putInt("isFamilyManger", isFamilyManger);
                // The cast needs the stored list's runtime type to be Serializable; a null list
                // goes into the bundle as null.
                bundle.putSerializable("customTel",(Serializable)customTel);
                bundle.putInt("packType",packType);
                // courseType 2 opens the offline screen, and every other value opens the online
                // screen.
                Intent it = new Intent(context, adapter.getObjectList().get(position).getCourseType() == 2 ? ConvertOfflineActivity.class : ConvertOnLineActivity.class);
                it.putExtra("bundle",bundle);
                // The result returns to the host activity's onActivityResult under this request
                // code.
                context.startActivityForResult(it, 369);
            }

        });
        recyclerView.setAdapter(adapter);
        rl.addView(recyclerView, LayoutHelper.createRelative(MATCH_PARENT, MATCH_PARENT, 0, 16, 0, 0, RelativeLayout.ALIGN_PARENT_TOP));
    }

    public void setFamilyManger(int isFamilyManger,int agreementStatus ,int isAuth) {
        this.isFamilyManger = isFamilyManger;
        this.agreementStatus = agreementStatus;
        this.isAuth = isAuth;
    }

    public void setAgreementStatus(int agreementStatus){
        this.agreementStatus = agreementStatus;
    }


    public void setData(List<FamilyHome.StudyPlanListBean> studyPlanList, List<CustomTelList> customTel, int packType) {
        this.packType =packType;
        this.customTel = customTel;
        // A null or empty list is ignored and the previous items stay shown, though packType and
        // customTel are still replaced.
        if (studyPlanList != null && !studyPlanList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setList(studyPlanList);
        }
    }

    /**
     * Prompts for real-name verification. Confirming starts IdentityActivity with startFamily set
     * to true, canceling dismisses the dialog, and touches outside it do not close it.
     */
    private void showIdentityDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTipText("实名认证后就可查看课程");
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("去认证");
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("startFamily", true);
                Intent it = new Intent(context, IdentityActivity.class);
                it.putExtra("bundle", bundle);
                context.startActivityForResult(it, 852);
            }

            @Override
            public void onCancle() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }


    /**
     * Adds a 10dp gap below every item, including the last.
     */
    class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.set(0, 0, 0, AndroidUtilities.dp(10));
        }
    }


}
