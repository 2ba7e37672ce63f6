/*
 * Exposes page state to its caller: search text, a string map built from searchText, currpage and
 * pageSize, city and city code, current latitude and longitude, and a list of LableDictionBean
 * entries. It also declares three void actions: one taking post, tool and record IDs with titles,
 * one setting a TextView from status, id and lang, and one taking a flag and text.
 */
package com.pridavan.dyzx.interfaces.studyofflineclass;

import android.widget.TextView;

import com.pridavan.dyzx.bean.LableDictionBean;

import java.util.List;
import java.util.Map;

public interface IActionPageInterface {
    String getSeekText();
    Map<String, String> getAcnType(String searchText,int currpage,int pageSize);
    String getIsCurrCity();
    CharSequence getCity();
    CharSequence getCityCode();
    double getCurrLat();
    double getCurrLng();
    List<LableDictionBean.DataBean> getPostDictionList();
    void  applyForTeachering(String postParamId,String postParamTitle,String toolParamId,String toolParamTitle,String id);
    void setConferenceApplyStatus(TextView tv, String status, String id, String lang);
    void getLoPolPubCoruPostDiction(boolean isApplyTeach,String applyTeachContent);
}
