/*
 * Shows a read-only summary of a comment's text and image URLs from the arguments. It appears
 * either as the confirmation after publishing or, when "isDetails" is true, as a check-in details
 * view with its time and an empty-state panel. onCreateView builds the view, onViewCreated fills
 * it from the arguments, and initListeners wires only the close button.
 */
package com.pridavan.dyzx.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.adapter.habithquare.ImageSelectedAdapter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.habithquare.PublishCommentSuccessView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 发布打卡点评 弹窗
 *
 */
public class PublishCommentSuccessDialog extends DialogFragment {


    private PublishCommentSuccessView view;
    private ImageSelectedAdapter imageAdapter;
    private List<LocalMedia> mediaList = new ArrayList<>();
    private String commentContent;//点评内容
    private String createTime;//打卡时间
    private List<String> imgUrlList = new ArrayList<>();//图片url列表
    /**
     * Defaults to the confirmation layout when the argument is absent.
     */
    private boolean isDetails = false;

/*
* 发布点评成功dialog
* */


    public void initListeners() {
        view.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-click guard ignores rapid repeat taps on close.
                if (ActivityStack.isFastClick()) {
                    return;
                }
                dismiss();
            }
        });
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = new PublishCommentSuccessView(getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the text and time stay null and the image list empty, so only the
        // confirmation title is set.
        Bundle bundle = getArguments();
        if(bundle != null){
            String planId = bundle.getString("planId", "");//计划id
            String clockInId = bundle.getString("clockInId", "");//打卡id
            boolean isEditor = bundle.getBoolean("isEditor", true);//默认显示编辑控件，点评
            isDetails = bundle.getBoolean("isDetails", false);//默认false，dialog显示点评，true dialog显示详情
            commentContent = bundle.getString("commentContent", "");//点评内容
            createTime = bundle.getString("createTime", "");//打卡时间
            // Becomes null if the key is missing; both later uses check for null.
            imgUrlList = bundle.getStringArrayList("imgUrlList");//点评图片url集合 []
        }


        if(!TextUtils.isEmpty(commentContent)){
            this.view.tvContent.setText(commentContent);//点评内容
        }
        this.view.tvContent.setEnabled(false);
        List<LocalMedia> list = new ArrayList<>();
        // URLs are wrapped as LocalMedia paths for the adapter; with none, no adapter is set on
        // the grid.
        if(imgUrlList != null && imgUrlList.size() > 0){
            for (int i = 0; i < imgUrlList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgUrlList.get(i));
                list.add(localMedia);
            }

            imageAdapter = new ImageSelectedAdapter(list, false);
            this.view.recyclerView.setAdapter(imageAdapter);
        }

        if(isDetails){
            this.view.tvSuccess.setText("打卡详情");
            // The time is shown as passed, and is empty when the key is missing.
            this.view.tvCheckInTime.setText("打卡时间：" + createTime);
            this.view.tvCheckInTime.setVisibility(View.VISIBLE);
            // In details mode with neither text nor images, the empty-state panel replaces the
            // text and the grid.
            if(TextUtils.isEmpty(this.commentContent) && (imgUrlList == null || imgUrlList.size() == 0)){
                this.view.baseNoDataViewParent.setVisibility(View.VISIBLE);
                this.view.tvContent.setVisibility(View.GONE);
                this.view.recyclerView.setVisibility(View.GONE);
            }
        }else{
            this.view.tvSuccess.setText("打卡成功");
        }


        initListeners();


    }


}
