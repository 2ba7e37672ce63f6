/*
 * Groups, sorts and finds age extremes over family-member rows by student age, using streams and
 * List.sort, which need API level 24 (Build.VERSION_CODES.N). On older devices the counting and
 * key helpers return null or -1, and the sorts return their input unsorted. A typical flow is
 * countByAge to get an age-to-count map, then sortByKeyDesc, maxKey or minKey on that map.
 */
package com.pridavan.dyzx.utils;

import android.os.Build;

import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AgeListUtils {
    /**
     * Counts rows per age with groupingBy, so ages 3, 3, 5 give {3=2, 5=1}. Null or empty input
     * yields null, and the map's key order is not sorted.
     */
    public static Map<Integer, Long> countByAge(List<FamilyMemberDetailListBean.DataBean.RowsBean> list){
        if(null == list ||0 == list.size()|| Build.VERSION.SDK_INT<Build.VERSION_CODES.N)return null;
        return  list.stream().collect(Collectors.groupingBy(FamilyMemberDetailListBean.DataBean.RowsBean::getStudentAge, Collectors.counting()));
    }

    /**
     * Sorts the given list in place by ascending age and returns that same list object. Null or
     * empty input returns null.
     */
    public static List<FamilyMemberDetailListBean.DataBean.RowsBean> sortByAge(List<FamilyMemberDetailListBean.DataBean.RowsBean> list){
        if(null == list ||0 == list.size())return null;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            list.sort(Comparator.comparingInt(FamilyMemberDetailListBean.DataBean.RowsBean::getStudentAge));
        }
        return list;
    }

    /**
     * Returns the largest age key, so {3=2, 5=1} gives 5. A null or empty map, or an older API
     * level, gives -1.
     */
    public static Integer maxKey(Map<Integer, Long> map) {
        Integer re = -1;
        if(null == map ||0 == map.size()|| Build.VERSION.SDK_INT<Build.VERSION_CODES.N )return re;
        return map.keySet().stream().max(Integer::compare).orElse(null);
    }

    /**
     * Mirrors maxKey, so {3=2, 5=1} gives 3, with the same -1 fallbacks.
     */
    public static Integer minKey(Map<Integer, Long> map) {
        Integer re = -1;
        if(null == map ||0 == map.size()|| Build.VERSION.SDK_INT<Build.VERSION_CODES.N )return re;
        return map.keySet().stream().min(Integer::compare).orElse(null);
    }

    public static List<FamilyMemberDetailListBean.DataBean.RowsBean> sortByAgeDesc(List<FamilyMemberDetailListBean.DataBean.RowsBean> list){
        if(null == list ||0 == list.size())return null;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            list.sort(new Comparator<FamilyMemberDetailListBean.DataBean.RowsBean>() {
                @Override
                public int compare(FamilyMemberDetailListBean.DataBean.RowsBean o1, FamilyMemberDetailListBean.DataBean.RowsBean o2) {
                    // Orders rows by descending age. Rows of equal age go by ascending second
                    // ageCoord value, and they count as equal when either row has no coordinates.
                    int re = Integer.compare(o2.getStudentAge(), o1.getStudentAge());
                    if(re!=0)return re;
                    if(null == o1.getAgeCoord() || o1.getAgeCoord().length<=0)return 0;
                    if(null == o2.getAgeCoord() || o2.getAgeCoord().length<=0)return 0;
                    return Float.compare(o1.getAgeCoord()[1], o2.getAgeCoord()[1]);
                }
            });
        }
        return list;
    }

    public static Map<Integer, Long> sortByKeyDesc(Map<Integer, Long> map) {
        if(null == map ||0 == map.size())return null;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            // Rebuilds the map as a LinkedHashMap so iteration follows descending keys: {3=2, 5=1}
            // iterates 5 then 3. The merge function never runs because the source keys are already
            // unique.
            map =map.entrySet()
                    .stream()
                    .sorted(Map.Entry.<Integer, Long>comparingByKey().reversed())
                    .collect(Collectors.toMap(
                            Map.Entry::getKey,
                            Map.Entry::getValue,
                            (e1, e2) -> e1,
                            LinkedHashMap::new
                    ));
        }
        return map;
    }
}
