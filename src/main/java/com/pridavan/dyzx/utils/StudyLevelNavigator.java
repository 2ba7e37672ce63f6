/*
 * Opens the content of a study-plan level. fileType 1 records a tracking event and goes to the
 * video player route; fileType 2 goes to the image detail route; any other type does nothing. Both
 * routes receive a Bundle with the like state, the task and level ids, and sourceAc 0. The video
 * route also gets play progress, length and plan fields, with most null strings turned into empty
 * strings. hasPlayableVideo lets callers check a level before opening it.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.base.EventTracker;

import java.util.HashMap;
import java.util.Map;

public class StudyLevelNavigator {

    /**
     * True only for a non-null level with a non-empty video URL, which is the same check the video
     * branch makes.
     */
    public static boolean hasPlayableVideo(StudyLevelTaskListBean.DataBean.LevelListBean levelListBean) {
        return levelListBean != null && !TextUtils.isEmpty(levelListBean.getVideoUrl());
    }

    public static void openLevelContent(Context context, StudyLevelTaskListBean.DataBean.LevelListBean levelListBean, StudyPlanBean.DataBean.PlanListBean planListBean) {
        // A null context or level does nothing; planListBean may be null and is guarded field by
        // field.
        if (context == null || levelListBean == null) {
            return;
        }

        Bundle bundle = new Bundle();
        
        if (levelListBean.getFileType() == 1) {
            // 判断地址是否合法
            if (levelListBean.getVideoUrl() == null || levelListBean.getVideoUrl().isEmpty()) {
                // Returns before tracking, so a level without a video URL records no event.
                return;
            }
            // 打点：学习计划点击播放并且进入视频播放页
            Map<String, String> properties = new HashMap<>();
            properties.put("planId", planListBean != null && planListBean.getId() != null ? planListBean.getId() : "");
            properties.put("planName", planListBean != null && planListBean.getPlanName() != null ? planListBean.getPlanName() : "");
            properties.put("levelId", levelListBean.getLevelId() != null ? levelListBean.getLevelId() : "");
            properties.put("levelName", levelListBean.getLevelName() != null ? levelListBean.getLevelName() : "");
            // The event is sent before navigation, whatever the route then does.
            EventTracker.trackEvent("app_Customized_ClickLevelVideoButton", properties);
            
            bundle.putInt("isLiked", levelListBean.getIsAgree());
            bundle.putInt("likeCount", levelListBean.getAgreeNum());
            bundle.putString("videoUrl", levelListBean.getVideoUrl());
            bundle.putString("videoCoverImg", levelListBean.getVideoCoverImg());
            // Passed as is and may be null, unlike taskId, which is defaulted to "".
            bundle.putString("levelId", levelListBean.getLevelId());
            
            // 视频标题使用等级名称
            bundle.putString("videoTitle", levelListBean.getLevelName());
            
            String taskId = levelListBean.getTaskId() != null ? levelListBean.getTaskId() : "";
            bundle.putString("taskId", taskId);
            // The same task id goes under both keys.
            bundle.putString("recommendTaskId", taskId);
            
            bundle.putString("videoId", levelListBean.getVideoId() != null ? levelListBean.getVideoId() : "");
            
            String finishNumberStr = levelListBean.getFinishNumber();
            long playProgress = 0;
            if (finishNumberStr != null && !finishNumberStr.trim().isEmpty()) {
                try {
                    // Parsed as a double and truncated toward zero: "12.9" gives 12, while blank
                    // or unparsable text gives 0.
                    playProgress = (long) Double.parseDouble(finishNumberStr);
                } catch (NumberFormatException e) {
                    playProgress = 0;
                }
            }
            
            bundle.putLong("playProgress", playProgress);
            long videoLength = 0;
            if (levelListBean.getVideoTimeLength() != null) {
                try {
                    // Same conversion: "305.5" gives 305, and "" throws NumberFormatException,
                    // which leaves 0.
                    videoLength = (long) Double.parseDouble(levelListBean.getVideoTimeLength());
                } catch (NumberFormatException e) {
                    // 解析失败时时长为0
                }
            }
            bundle.putLong("videoLength", videoLength);
            bundle.putInt("taskType", levelListBean.getTaskType());
            bundle.putInt("sourceAc", 0);
            
            bundle.putString("planId", planListBean != null && planListBean.getId() != null ? planListBean.getId() : "");
            bundle.putString("planName", planListBean != null && planListBean.getPlanName() != null ? planListBean.getPlanName() : "");
            bundle.putString("taskName", levelListBean.getTaskName() != null ? levelListBean.getTaskName() : "");
            
            RouteNavigator.navigate(context, "0", "/activity/videoplayer", bundle, "0");
        } else if (levelListBean.getFileType() == 2) {
            // This branch does no URL check, so a null or empty fileUrl is passed through.
            bundle.putString("imageUrl", levelListBean.getFileUrl());
            
            // 图片标题使用等级名称
            bundle.putString("imageTitle", levelListBean.getLevelName());
            
            bundle.putInt("taskType", levelListBean.getTaskType());
            bundle.putInt("isLiked", levelListBean.getIsAgree());
            bundle.putInt("likeCount", levelListBean.getAgreeNum());
            
            String taskId = levelListBean.getTaskId() != null ? levelListBean.getTaskId() : "";
            bundle.putString("taskId", taskId);
            bundle.putString("levelId", levelListBean.getLevelId());
            bundle.putInt("sourceAc", 0);
            RouteNavigator.navigate(context, "0", "/activity/imagedetail", bundle, "0");
        }
    }
}
