/*
 * Decides whether a member-rights directory can be shown, maps it to a numeric display type, and
 * extracts its visible courses and series in index order. getDisplayType first calls
 * isDisplayable, which rejects null and invalid course types unless the show style is 5, then asks
 * hasContent whether the data that style needs is present. The type is then chosen from the course
 * type and show style, with some cases falling back to the layout-span or content-span helpers.
 * Every method is static and reads only the directory passed in.
 */
package com.pridavan.dyzx.utils;

import com.pridavan.dyzx.bean.student.member.MemberRightsContentBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MemberRightsDirectoryUtils {

    /**
     * A style-5 directory passes with any course type, as long as hasText accepts its rich text.
     */
    public static boolean isDisplayable(MemberRightsContentBean.Directory directory) {
        if (directory == null) {
            return false;
        }
        if (!directory.hasValidCourseType() && directory.showStyleValue() != 5) {
            return false;
        }
        return hasContent(directory);
    }

    /**
     * Returns 0 both for directories that can't be shown and for cases no branch covers. Example:
     * course type 4 with style 3 falls to getLayoutSpan, which gives 2 when the course layout is 1
     * and 3 otherwise. Course type 9 with style 3 gives 2. Any displayable style-5 directory gives
     * 5 when the content config type is 2, else 6.
     */
    public static int getDisplayType(MemberRightsContentBean.Directory directory) {
        if (!isDisplayable(directory)) {
            return 0;
        }
        switch (directory.courseTypeValue()) {
            case 1:
            case 4:
            case 5:
                switch (directory.showStyleValue()) {
                    case 2:
                        return 5;
                    case 4:
                        return 4;
                    case 5:
                        return getContentSpan(directory);
                    default:
                        return getLayoutSpan(directory);
                }
            case 9:
                switch (directory.showStyleValue()) {
                    case 2:
                        return 1;
                    case 3:
                        return 2;
                    case 4:
                        return 4;
                    case 5:
                        return getContentSpan(directory);
                    default:
                        return 0;
                }
            default:
                // Only style 5 can get here as displayable, because hasContent returns false for
                // other styles outside course types 1, 4, 5 and 9.
                return directory.showStyleValue() == 5 ? getContentSpan(directory) : 0;
        }
    }

    /**
     * Returns a new list, empty when the directory or its course list is null. Null entries and
     * courses whose show status is exactly 0 are dropped; a null show status counts as visible.
     */
    public static List<MemberRightsContentBean.Course> getVisibleCourses(MemberRightsContentBean.Directory directory) {
        List<MemberRightsContentBean.Course> result = new ArrayList<>();
        List<MemberRightsContentBean.Course> courseList = directory == null ? null : directory.getCourseList();
        if (courseList == null) {
            return result;
        }
        for (MemberRightsContentBean.Course item : courseList) {
            if (item == null) {
                continue;
            }
            Integer showStatus = item.getShowStatus();
            if (showStatus != null && showStatus == 0) {
                continue;
            }
            result.add(item);
        }
        // Sorts by index number in ascending order, with null read as 0. Collections.sort is
        // stable, so courses with equal indexes keep their input order.
        Collections.sort(result, new Comparator<MemberRightsContentBean.Course>() {
            @Override
            public int compare(MemberRightsContentBean.Course o1, MemberRightsContentBean.Course o2) {
                return toInt(o1.getIndexNo()) - toInt(o2.getIndexNo());
            }
        });
        return result;
    }

    /**
     * Keeps non-null series that have at least one course, without filtering those courses by show
     * status, then orders them the same way as getVisibleCourses.
     */
    public static List<MemberRightsContentBean.Series> getVisibleSeries(MemberRightsContentBean.Directory directory) {
        List<MemberRightsContentBean.Series> result = new ArrayList<>();
        List<MemberRightsContentBean.Series> seriesList = directory == null ? null : directory.getSeriesList();
        if (seriesList == null) {
            return result;
        }
        for (MemberRightsContentBean.Series item : seriesList) {
            if (item == null) {
                continue;
            }
            List<MemberRightsContentBean.Course> courses = item.getCourseList();
            if (courses == null || courses.size() <= 0) {
                continue;
            }
            result.add(item);
        }
        Collections.sort(result, new Comparator<MemberRightsContentBean.Series>() {
            @Override
            public int compare(MemberRightsContentBean.Series o1, MemberRightsContentBean.Series o2) {
                return toInt(o1.getIndexNo()) - toInt(o2.getIndexNo());
            }
        });
        return result;
    }

    /**
     * Style 5 is tested before the course type, so its result depends only on the rich text. For
     * types 1, 4 and 5, style 2 needs an image, style 4 needs a series with courses, and any other
     * style needs a non-empty course list. Type 9 accepts only styles 2, 3 and 4.
     */
    private static boolean hasContent(MemberRightsContentBean.Directory directory) {
        if (directory.showStyleValue() == 5) {
            return directory.hasText(directory.getRichText());
        }
        switch (directory.courseTypeValue()) {
            case 1:
            case 4:
            case 5:
                if (directory.showStyleValue() == 2) {
                    return hasImage(directory);
                }
                if (directory.showStyleValue() == 4) {
                    return hasSeriesCourses(directory);
                }
                return countItems(directory.getCourseList()) > 0;
            case 9:
                if (directory.showStyleValue() == 2) {
                    return hasImage(directory);
                }
                if (directory.showStyleValue() == 3) {
                    return countItems(directory.getCourseList()) > 0;
                }
                if (directory.showStyleValue() == 4) {
                    return hasSeriesCourses(directory);
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Returns true at the first course whose own image URL, or any non-null image item's URL,
     * passes the directory's hasText check. Null courses and null image lists are skipped.
     */
    private static boolean hasImage(MemberRightsContentBean.Directory directory) {
        List<MemberRightsContentBean.Course> courseList = directory.getCourseList();
        if (courseList == null) {
            return false;
        }
        for (MemberRightsContentBean.Course course : courseList) {
            if (course == null) {
                continue;
            }
            if (directory.hasText(course.getImgUrl())) {
                return true;
            }
            List<MemberRightsContentBean.ImageItem> imageList = course.getImageList();
            if (imageList == null) {
                continue;
            }
            for (MemberRightsContentBean.ImageItem imageItem : imageList) {
                if (imageItem != null && directory.hasText(imageItem.getImgUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasSeriesCourses(MemberRightsContentBean.Directory directory) {
        List<MemberRightsContentBean.Series> seriesList = directory.getSeriesList();
        if (seriesList == null) {
            return false;
        }
        for (MemberRightsContentBean.Series series : seriesList) {
            if (series != null && countItems(series.getCourseList()) > 0) {
                return true;
            }
        }
        return false;
    }

    private static int getLayoutSpan(MemberRightsContentBean.Directory directory) {
        return directory.courseLayoutValue() == 1 ? 2 : 3;
    }

    private static int getContentSpan(MemberRightsContentBean.Directory directory) {
        return directory.contentConfigTypeValue() == 2 ? 5 : 6;
    }

    /**
     * A null list counts as size 0, so callers can compare the result to 0 without a null check.
     */
    private static int countItems(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private static int toInt(Integer value) {
        return value == null ? 0 : value;
    }
}
