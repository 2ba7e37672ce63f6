/*
 * Lets the user pick a screen-casting target from a list of LelinkServiceInfo devices passed in
 * the "devices" intent extra, then returns the choice to the caller. The inner DevicesListView
 * builds the whole layout in code and, while doing so, reads the device list into the activity's
 * devices field. initData later fills a BrowseAdapter from that field, so the view must be built
 * before initData runs. Tapping a row marks it selected, sets result code 100 with the device and
 * its name, and finishes. A header spinner animates for three seconds and then hides.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.pridavan.dyzx.adapter.student.cart.BrowseAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ShadowDrawable;
import com.pridavan.dyzx.view.student.DivLinView;
import com.pridavan.dyzx.view.student.shopping.MRecyclerView;

import java.util.ArrayList;

import www.yishanxiang.R;

@Route(path = "/activity/deviceslist")
public class DevicesListActivity extends BaseActivity {

    private DevicesListView listView;
    /**
     * Assigned in DevicesListView.createView from the intent and read in initData.
     */
    private ArrayList<LelinkServiceInfo> devices;
    private BrowseAdapter adapter;

    @Override
    public View getLayoutView() {
        listView = new DevicesListView(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        adapter = new BrowseAdapter(this);
        listView.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BrowseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LelinkServiceInfo info) {
                // The selection is marked and redrawn before finishing. The caller receives result
                // code 100 with the parcelable device under "device" and its name under
                // "deviceName".
                adapter.setSelectedInfo(info);
                adapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("device",info);
                // String concatenation turns a null name into the text "null", so this extra is
                // never a null reference.
                intent.putExtra("deviceName",""+info.getName());
                setResult(100,intent);
                finish();
            }
        });
        // An empty list leaves the adapter without items, so only the header, divider and spinner
        // show.
        if (devices.size()>0) adapter.setItems(devices);
    }

    @Override
    public void initListeners() {
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle("投电视");
    }

    @Override
    public void refresh() {

    }

    /**
     * Non-static inner class: it reaches the activity's baseView, getIntent and devices field
     * directly, so it can only be created through an instance of this activity.
     */
    public class DevicesListView extends FrameLayout {
        private Context mContext;

        public DevicesListView(Context context) {
            super(context);
            init(context);
        }

        /**
         * Created in createView with a vertical LinearLayoutManager; the activity attaches its
         * adapter in initData.
         */
        private MRecyclerView recyclerView;

        private void createView(){
            // Draws a shadow behind the activity's base top bar, using a white fill and a
            // translucent black shadow colour.
            ShadowDrawable.applyTo(baseView.topView,
                    Color.parseColor("#FFFFFF"), AndroidUtilities.dpToPxRound(0f),
                    Color.parseColor("#66000000"), AndroidUtilities.dpToPxRound(5f), 0, 0, true);
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundColor(Color.WHITE);
            //头部布局
            RelativeLayout topRel = new RelativeLayout(mContext);
            linearLayout.addView(topRel, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,10f,0,10f));
            //标题
            TextView titleText = new TextView(mContext);
            titleText.setText("已找到以下设备");
            titleText.setTextSize(17f);
            titleText.setTextColor(0xff111010);
            titleText.setTypeface(RippleUtils.primaryTypeface);
            RelativeLayout.LayoutParams relParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            relParams.addRule(RelativeLayout.CENTER_VERTICAL);
            relParams.setMargins(AndroidUtilities.dpToPxCeil(15f),AndroidUtilities.dpToPxCeil(10f),0,AndroidUtilities.dpToPxCeil(10f));
            topRel.addView(titleText,relParams);
            //搜索图
            ImageView loading_ios_anim = new ImageView(mContext);
            RelativeLayout.LayoutParams relParams3 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            relParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relParams3.addRule(RelativeLayout.CENTER_VERTICAL);
            relParams3.setMargins(0,0, AndroidUtilities.dpToPxCeil(15f),0);
            relParams3.width = AndroidUtilities.dpToPxCeil(20f);
            relParams3.height = AndroidUtilities.dpToPxCeil(20f);
            topRel.addView(loading_ios_anim,relParams3);
            loading_ios_anim.setImageResource(R.drawable.loading_ios_anim);
            // The cast assumes loading_ios_anim resolves to a frame animation; start() begins
            // cycling its frames immediately.
            AnimationDrawable animationDrawable = (AnimationDrawable) loading_ios_anim.getDrawable();
            animationDrawable.start();
            // After 3000 ms the frame animation is stopped and the spinner is removed from layout,
            // whether or not any devices were listed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.stop();
                    loading_ios_anim.setVisibility(View.GONE);
                }
            }, 3000);

            DivLinView divLinView = new DivLinView(mContext);
            linearLayout.addView(divLinView,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            recyclerView = new MRecyclerView(mContext);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setMaxHeight(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Full width with 12dp side margins, placed under the 1px divider.
            linearLayout.addView(recyclerView,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT
            ,12f,10f,12f,15f
            ));

            // Reading the extra here, during view construction, is what makes devices available to
            // initData.
            Intent intent = getIntent();
            devices = intent.getParcelableArrayListExtra("devices");

            addView(linearLayout);
        }

        /**
         * Field initializers run right after the superclass constructor returns, so handler is set
         * before init calls createView. The no-argument Handler posts to the looper of the thread
         * that constructs the view.
         */
        private Handler handler = new Handler();

        /**
         * Called from every constructor after super, so the layout is built once per instance,
         * however the view is created.
         */
        private void init(Context context){
            this.mContext = context;
            createView();
        }

        public DevicesListView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public DevicesListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public DevicesListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }
    }

    /**
     * Builds one row: a cast icon, a 16sp name label, and a RelativeLayout that fills the
     * remaining width so the hidden check mark sits at the far right edge. It has only the
     * AttributeSet constructors, and both end in initLayout.
     */
    private static class DeviceItem extends LinearLayout{
        private ImageView checkIcon;
        private TextView nameText;
        private void initLayout(Context context){
            setOrientation(LinearLayout.HORIZONTAL);
            setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView iconImg = new ImageView(context);
            iconImg.setImageResource(R.mipmap.cast_device_icon);
            addView(iconImg,LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

            nameText = new TextView(context);
            nameText.setTextColor(0xff4e4e4e);
            nameText.setTextSize(16);
            nameText.setText("华为智慧屏2020");
            addView(nameText,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,5,0,0,0));

            RelativeLayout rightRel = new RelativeLayout(context);
            addView(rightRel,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            checkIcon = new ImageView(context);
            // The check mark starts GONE and takes no space until it is made visible.
            checkIcon.setVisibility(GONE);
            checkIcon.setImageResource(R.mipmap.permiss_choice);
            RelativeLayout.LayoutParams relParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            relParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relParams.addRule(RelativeLayout.CENTER_VERTICAL);
            relParams.width = AndroidUtilities.dpToPxCeil(20f);
            relParams.height = AndroidUtilities.dpToPxCeil(20f);
            rightRel.addView(checkIcon,relParams);

            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }


        public DeviceItem(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public DeviceItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initLayout(context);
        }

    }

}
