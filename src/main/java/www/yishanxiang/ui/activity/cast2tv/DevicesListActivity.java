/*
 * Lists the cast devices passed in through the launching Intent and returns the one the user taps.
 * createView builds the header with a spinner shown for three seconds, a divider and the list
 * view, and it reads the "devices" extra. startInitData uses the recyclerView and devices fields
 * that createView sets, so it must run afterwards; it creates a BrowseAdapter, fills it and
 * handles taps. A tap marks the row, puts the device into a result Intent under code 100 and
 * closes the screen.
 */
package www.yishanxiang.ui.activity.cast2tv;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.ShadowHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class DevicesListActivity extends BaseActivity {
    private MRecyclerView recyclerView;
    private ArrayList<LelinkServiceInfo> devices;
    private BrowseAdapter adapter;
    /**
     * Handler on the creating thread's looper; it only runs the delayed spinner stop.
     */
    private Handler handler=new Handler();
    @Override
    public View createView() {
        ShadowHelper.setBottomShadowDrawable(actionBarView, Color.parseColor("#FFFFFF"),
                AndroidUtilities.px(0.0F),
                Color.parseColor("#66000000"), AndroidUtilities.px(5.0F),
                0, 0, true);
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        //设置布局背景
        container.setBackgroundColor(Color.WHITE);
        //设备头部
        RelativeLayout devicesHeader=new RelativeLayout(mContext);
        container.addView(devicesHeader,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,0.0F,10.0F,0.0F,10.0F));
        TextView headerTextview=new TextView(mContext);
        headerTextview.setText("已找到以下设备");
        headerTextview.setTextSize(17);
        headerTextview.setTextColor(0xFF111010);
        headerTextview.setTypeface(AppFonts.titleTypeface);
        RelativeLayout.LayoutParams lp1=LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        lp1.setMargins(AndroidUtilities.dp(15.0F),AndroidUtilities.dp(10.0F),0,
                AndroidUtilities.dp(10.0F));
        devicesHeader.addView(headerTextview,lp1);
        ImageView ivRefsh=new ImageView(mContext);
        RelativeLayout.LayoutParams lp2=LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp2.addRule(RelativeLayout.CENTER_VERTICAL);
        lp2.setMargins(0,0,AndroidUtilities.dp(15.0F),0);
        lp2.width=AndroidUtilities.dp(20.0F);
        lp2.height=AndroidUtilities.dp(20.0F);
        devicesHeader.addView(ivRefsh,lp2);
        ivRefsh.setImageResource(R.drawable.loading_ios_anim);
        // The cast requires the resource to inflate to an AnimationDrawable; such a drawable stays
        // on its first frame until start is called.
        final AnimationDrawable animationDrawable = (AnimationDrawable) ivRefsh.getDrawable();
        animationDrawable.start();
        //设置动画显示3秒
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationDrawable.stop();
                ivRefsh.setVisibility(View.GONE);
            }
        },3000L);
        //设置分割线
        DivLinView lineView = new DivLinView(mContext);
        container.addView(lineView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        //设置设备列表
        recyclerView = new MRecyclerView(mContext);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        container.addView(recyclerView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,12.0F,10.0F,12.0F,15.0F));
        // The devices arrive as a Parcelable list under "devices" and are handed to the adapter in
        // startInitData.
        devices=getIntent().getParcelableArrayListExtra("devices");
        return container;
    }

    @Override
    public void startInitData() {
        adapter = new BrowseAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BrowseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, LelinkServiceInfo info) {
                // Marks the chosen row before leaving; the redraw is needed because setSelectInfo
                // does not notify.
                adapter.setSelectInfo(info);
                adapter.notifyDataSetChanged();
                Intent it=new Intent();
                it.putExtra("device", info);
                // String concatenation turns a null name into the text "null" instead of a null
                // extra.
                it.putExtra("deviceName", "" + info.getName());
                // The caller receives result code 100, with the device under "device" and its name
                // under "deviceName"; finish then closes the list.
                setResult(100,it);
                finish();
            }
        });
        // An empty list is never passed to the adapter, so its list stays empty.
        if (devices.size() > 0) adapter.updateDatas(devices);
    }

    @Override
    public String getActionBarTitle() {
        return "投电视";
    }
}
