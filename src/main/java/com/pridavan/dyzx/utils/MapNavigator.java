/*
 * Lets the user pick an installed navigation app and launches driving directions to a destination
 * in it. getInstance keeps one shared instance, and withActivity must be called before
 * showMapChooser, because the install checks, dialogs, URI building and startActivity all use the
 * stored activity. showMapChooser offers only the apps whose packages are installed. When one is
 * tapped, it compares startTime with a fixed cutoff to decide which destination strings go through
 * CoordinateConverter, then calls that app's open method to build and launch its deep-link URI.
 * Coordinates arrive as strings and are read by parseCoord, which accepts a "prefix:value" form.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pridavan.dyzx.bean.LatLng;
import com.pridavan.dyzx.interfaces.DialogClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.R;

public class MapNavigator {
    /**
     * Created lazily by getInstance without synchronization, and public, so any caller can read or
     * replace it.
     */
    public static MapNavigator instance;
    /**
     * Set by withActivity and kept until replaced. Every install check, dialog and startActivity
     * uses it, so it must be non-null before showMapChooser runs.
     */
    private Activity activity;

    /**
     * Returns null when either string fails parseCoord or both parse to exactly 0.0; the caller
     * then keeps the raw strings. Otherwise it returns whatever CoordinateConverter.bd09ToGcj02
     * produces for the pair.
     */
    private LatLng toBd09(String destLat, String destLng) {
        double wgsLat = parseCoord(destLat);
        double wgsLng = parseCoord(destLng);
        if (Double.isNaN(wgsLat) || Double.isNaN(wgsLng) || (wgsLat == 0.0 && wgsLng == 0.0)) {
            return null;
        }
        LatLng wgs = new LatLng(wgsLat, wgsLng);
        return CoordinateConverter.bd09ToGcj02(wgs);
    }

    // 与固定时间点比较：之后返回 1，之前或相同返回 -1，为空或无法解析返回 0
    private int compareWithCutoff(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return 0;
        }
        try {
            // Surrounding whitespace is trimmed, and the cutoff is parsed with the same formatter,
            // so both sides are read in the device time zone. Any exception, including a null from
            // parse, ends in 0.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date inputDate = sdf.parse(timeStr.trim());
            Date cutoffDate = sdf.parse("2026-09-04 00:00:00");
            if (inputDate == null || cutoffDate == null) {
                return 0;
            }
            return inputDate.getTime() > cutoffDate.getTime() ? 1 : -1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same null rules as toBd09: unparsable or all-zero input gives null. A valid pair is passed
     * to CoordinateConverter.gcj02ToBd09.
     */
    private LatLng toGcj02(String destLat, String destLng) {
        double gcjLat = parseCoord(destLat);
        double gcjLng = parseCoord(destLng);
        if (Double.isNaN(gcjLat) || Double.isNaN(gcjLng) || (gcjLat == 0.0 && gcjLng == 0.0)) {
            return null;
        }
        LatLng gcj = new LatLng(gcjLat, gcjLng);
        return CoordinateConverter.gcj02ToBd09(gcj);
    }

    public static MapNavigator getInstance() {
        if (instance == null) {
            instance = new MapNavigator();
        }
        return instance;
    }

    public MapNavigator withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void showMapChooser(double currentLat, double currentLng,
                               String startPoi, String endPoi,
                               String endLat, String endLng,
                               String startTime) {

        // Labels are added in a fixed order, and the label text is what the click handler later
        // switches on, so each string here must match a case below exactly.
        List<String> appList = new ArrayList<>();
        if (CommonUtils.isPackageInstalled(activity, "com.tencent.map")) {
            appList.add("腾讯地图");
        }
        if (CommonUtils.isPackageInstalled(activity, "com.autonavi.minimap")) {
            appList.add("高德地图");
        }
        if (CommonUtils.isPackageInstalled(activity, "com.baidu.BaiduMap")) {
            appList.add("百度地图");
        }

        if (appList.size() > 0) {
            DialogUtils.showMapsDialog(activity, appList, (view, position, dialog) -> {
                // The chosen label is read from the tapped view's tag. An untagged view gives an
                // empty name that matches no case, so nothing launches, but the dialog is still
                // dismissed.
                String name = view.getTag() != null ? (String) view.getTag() : "";

                String bdLng = endLat;
                String bdLat = endLng;
                String gdLng = endLat;
                String gdLat = endLng;
                String txLng = endLat;
                String txLat = endLng;
                // Flag 1 fills the tx and gd pairs from toBd09 and leaves the bd pair as the raw
                // strings. Flag -1 fills only the bd pair from toGcj02. Flag 0, from an empty or
                // unparsable startTime, leaves all three raw, and a null from a converter also
                // keeps the raw values.
                int timeFlag = compareWithCutoff(startTime);
                if (timeFlag == 1) {
                    LatLng bd09 = toBd09(endLat, endLng);
                    if (bd09 != null) {
                        txLng = String.valueOf(bd09.longitude);
                        txLat = String.valueOf(bd09.latitude);
                        gdLng = txLng;
                        gdLat = txLat;
                    }
                    bdLng = endLat;
                    bdLat = endLng;
                } else if (timeFlag == -1) {
                    LatLng gcj02 = toGcj02(endLat, endLng);
                    if (gcj02 != null) {
                        bdLng = String.valueOf(gcj02.longitude);
                        bdLat = String.valueOf(gcj02.latitude);
                    }
                    txLng = endLat;
                    txLat = endLng;
                    gdLng = endLat;
                    gdLat = endLng;
                }

                System.out.println("=========timeFlag===========" + timeFlag);
                switch (name) {
                    case "腾讯地图":
                        openTencentMap(currentLat, currentLng, startPoi, endPoi, txLng, txLat);
                        System.out.println("=========腾讯地图==============txLng===" + txLng + "===txLat===" + txLat);
                        break;
                    case "百度地图":
                        openBaiduMap(currentLat, currentLng, startPoi, endPoi, bdLng, bdLat);
                        System.out.println("=========百度地图==============bdLng===" + bdLng + "===bdLat===" + bdLat);
                        break;
                    case "高德地图":
                        openAmap(currentLat, currentLng, startPoi, endPoi, gdLng, gdLat);
                        System.out.println("=========高德地图==============gdLng===" + gdLng + "===gdLat===" + gdLat);
                        break;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        } else {
            // Reached only when none of the three packages is installed. The listener passed in
            // has an empty click body.
            DialogUtils.showHighlightedDialog(activity, "提示", "请先去应用商店安装（高德地图、百度地图、腾讯地图）其种之一",
                    "确定", new DialogClickListener() {
                        @Override
                        public void click(int mode, Dialog dialog) {
                        }
                    });
        }
    }

    private void openBaiduMap(double currentLat, double currentLng, String startPoi, String endPoi,
                              String endLat, String endLng) {
        LatLng mapStartLatLing = new LatLng(currentLat, currentLng);
        // An unparsable destination falls back to (0,0) rather than aborting, so a URI is still
        // built and launched. The start point is used exactly as given.
        LatLng mapEndLatLing = new LatLng(0,0);
        double bdLat = parseCoord(endLat);
        double bdLng = parseCoord(endLng);
        if (!Double.isNaN(bdLat) && !Double.isNaN(bdLng)) {
            mapEndLatLing = new LatLng(bdLat, bdLng);
        }
        // Names and coordinates are appended as plain text into the query. The intent carries only
        // this URI, with no action or package set.
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/direction");
        stringBuffer.append("?origin=latlng:").append(mapStartLatLing.latitude).append(",")
                .append(mapStartLatLing.longitude).append("|name:").append(startPoi)
                .append("&destination=latlng:").append(mapEndLatLing.latitude).append(",")
                .append(mapEndLatLing.longitude).append("|name:").append(endPoi)
                .append("&coord_type=bd09ll")
                .append("&mode=driving")
                .append("&src=").append(activity.getPackageName());
        Intent intent = new Intent();
        intent.setData(Uri.parse(stringBuffer.toString()));
        activity.startActivity(intent);
    }

    private void openAmap(double currentLat, double currentLng, String startPoi, String endPoi,
                          String endLat, String endLng) {
        LatLng mapStartLatLing = new LatLng(currentLat, currentLng);

        // As in openBaiduMap, a destination that fails parseCoord becomes (0,0) and the launch
        // still goes ahead.
        LatLng mapEndLatLing = new LatLng(0,0);
        double gdLat = parseCoord(endLat);
        double gdLng = parseCoord(endLng);
        if (!Double.isNaN(gdLat) && !Double.isNaN(gdLng)) {
            mapEndLatLing = new LatLng(gdLat, gdLng);
        }
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan")
                .append("?sourceApplication=").append(activity.getString(R.string.app_name))
                .append("&lat=").append(mapStartLatLing.latitude)
                .append("&lon=").append(mapStartLatLing.longitude)
                .append("&name=").append(startPoi)
                .append("&did=").append("")
                .append("&dlat=").append(mapEndLatLing.latitude)
                .append("&dlon=").append(mapEndLatLing.longitude)
                .append("&dname=").append(endPoi)
                .append("&dev=0")
                .append("&t=0");
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setPackage restricts the launch to the package that showMapChooser found installed, and
        // the URI carries both the start and end coordinates.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(stringBuffer.toString()));
        activity.startActivity(intent);
    }

    private void openTencentMap(double currentLat, double currentLng, String startPoi, String endPoi,
                                String endLat, String endLng) {
        LatLng mapStartLatLing = new LatLng(currentLat, currentLng);
        LatLng mapEndLatLing = new LatLng(0,0);
        double txLat = parseCoord(endLat);
        double txLng = parseCoord(endLng);
        if (!Double.isNaN(txLat) && !Double.isNaN(txLng)) {
            mapEndLatLing = new LatLng(txLat, txLng);
        }
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan");
        stringBuffer.append("?type=drive");
        if (!TextUtils.isEmpty(startPoi)) {
            stringBuffer.append("&from=");
            stringBuffer.append(startPoi);
        }
        // A start point with either coordinate exactly 0 is replaced by the literal
        // CurrentLocation, so callers can pass 0,0 when no position is known. The from name is
        // added only when it is non-empty.
        if (mapStartLatLing.latitude != 0 && mapStartLatLing.longitude != 0) {
            stringBuffer.append("&fromcoord=");
            stringBuffer.append(mapStartLatLing.latitude);
            stringBuffer.append(",");
            stringBuffer.append(mapStartLatLing.longitude);
        } else {
            stringBuffer.append("&fromcoord=");
            stringBuffer.append("CurrentLocation");
        }
        stringBuffer.append("&to=")
                .append(endPoi)
                .append("&tocoord=").append(mapEndLatLing.latitude).append(",")
                .append(mapEndLatLing.longitude);
        Intent navigation = new Intent();
        // Launched as a plain ACTION_VIEW with the URI. The destination falls back to (0,0) when
        // parseCoord fails, as in the other open methods.
        navigation.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(stringBuffer.toString());
        navigation.setData(uri);
        activity.startActivity(navigation);
    }

    /**
     * 解析经纬度，支持 "前缀:数值" 形式，无法解析时返回 NaN
     */
    private double parseCoord(String rawCoord) {
        if (TextUtils.isEmpty(rawCoord)) {
            return Double.NaN;
        }
        String cleaned = rawCoord.trim();
        // Takes the text after the last colon when something follows it, so "lat:31.2" parses as
        // 31.2 and plain "31.2" parses unchanged. A trailing colon, as in "abc:", keeps the whole
        // string, which then fails to parse and gives NaN, as does any other non-numeric text.
        int idx = cleaned.lastIndexOf(':');
        if (idx >= 0 && idx < cleaned.length() - 1) {
            cleaned = cleaned.substring(idx + 1).trim();
        }
        try {
            return Double.parseDouble(cleaned);
        } catch (Exception e) {
            return Double.NaN;
        }
    }
}
