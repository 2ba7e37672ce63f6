/*
 * Builds, entirely in code, a vertical block made of a header row and a list beneath it. The
 * header row holds a narrow colored bar followed by the title text. The list is a RecyclerView
 * with a vertical LinearLayoutManager and no adapter set here. Each constructor stores the Context
 * before calling createView, because every child view is created from that field. tvTitle and
 * recyclerView are public so holders can set the text and attach an adapter after construction.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class CertificateNewItemView extends LinearLayout {

    private Context context;
    public TextView tvTitle;
    public RecyclerView recyclerView;

    public CertificateNewItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }




    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        setOrientation(VERTICAL);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);

        LinearLayout linearLayout = new LinearLayout(context);
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Both margins use the size stored under key 16 in TrackingCodes.dpSizes, which insets the
        // header from the top and left edges; the list below gets no such inset.
        llp.topMargin= TrackingCodes.dpSizes.get(16);
        llp.leftMargin= TrackingCodes.dpSizes.get(16);
        linearLayout.setLayoutParams(llp);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout);

        View view = new View(context);
        // The accent bar is sized by the entries for keys 4 and 16, and its key 10 right margin
        // keeps the title clear of it.
        LayoutParams vlp = new LayoutParams(TrackingCodes.dpSizes.get(4), TrackingCodes.dpSizes.get(16));
        vlp.rightMargin= TrackingCodes.dpSizes.get(10);
        view.setLayoutParams(vlp);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        linearLayout.addView(view);

        tvTitle = new TextView(context);
        LayoutParams tlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvTitle.setTextSize(15.0f);
        // Default text, shown until a holder sets tvTitle.
        tvTitle.setText("2026年4月");
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        tvTitle.setLayoutParams(tlp);
        linearLayout.addView(tvTitle);

        recyclerView = new RecyclerView(context);
        LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(rlp);
        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent, so the outer container scrolls the whole block as one.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);
    }

    public CertificateNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public CertificateNewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }
}
