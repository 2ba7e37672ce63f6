/*
 * Builds a scrollable growth map that places family members along a path of ages 0 to 79, each
 * shown as an avatar with a name and age bubble. Construction builds a title bar and an
 * HVScrollView holding a canvas of fixed pixel size: a background image, trees, a waterfall, age
 * signboards, an empty member layer (memberRlay) and a street lamp. Callers first run
 * getAncestorsNewList or getAncestorsChildNewList, which store a dp point on each member bean via
 * setAgeCoord. They then call memberItemViewLay once per member to add its avatar to a layout they
 * pass in. memberItemViewLay records each drawn age in oldAge, which elderMatchAge reads.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;
import com.pridavan.dyzx.utils.AgeListUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * @description: 【我】-【家庭】-【家庭计划】中的全景图View
 */
public class FamilyPlanPanoramaAcView extends RelativeLayout {
    private Context mContext;
    private View statuView;
    /**
     * titleTv gets no text in this class, and callBackIv and rightBtnTv get no click handling
     * here; all three are public so outside code can reach them.
     */
    public TextView titleTv;
    public TextView rightBtnTv;
    public ImageView callBackIv;
    private RelativeLayout titleLlay;
    public ImageView bgIv;
    /**
     * Assigned in growUpWayView, which runs from every constructor, so it is non-null once
     * construction ends.
     */
    public RelativeLayout memberRlay;
    /**
     * Holds the whole canvas; the background image's pixel size sets how far it can scroll both
     * ways.
     */
    public HVScrollView draggableView;
    /**
     * Set to 12000 in createView before bgIv and memberLay read it, so the background and the
     * member layer share one pixel height.
     */
    private int bgViewHi=0;//纵向滚动的图片的高度·px
    private int bgViewWi=0;//横向滚动的图片的宽度·px
    /**
     * -1 until memberItemViewLay runs; afterwards the age of the member drawn last, which
     * elderMatchAge compares against.
     */
    private int oldAge=-1;
    /**
     * Grows by one for each same-age match in elderMatchAge and is never reset in this class, so
     * later same-age groups keep counting from the total.
     */
    private int oldElderAgeCount=0;

    /**
     * Each row is {x, y} in dp.
     */
    private float[][] ageSignboardCoordArr={//年龄位置标牌的坐标
            {52,3906},
            {298,3578},
            {67,3264},
            {325,2953},
            {115,2695},
            {334,2385},
            {10,2153},
            {218,1760},
            {259,1403},
            {221,989},
            {314,688},
            {62,394},
            {119,30},
    };
    /**
     * Parallel to ageSignboardCoordArr: ageSignboardLay reads both arrays with the same index, so
     * the two must keep the same length (13 entries each) and the same order.
     */
    private int[] ageSignboardIconArr={//年龄位置标牌坐标对应的图标
            R.mipmap.signboard0_icon,
            R.mipmap.signboard3_icon,
            R.mipmap.signboard6_icon,
            R.mipmap.signboard12_icon,
            R.mipmap.signboard15_icon,
            R.mipmap.signboard18_icon,
            R.mipmap.signboard23_icon,
            R.mipmap.signboard30_icon,
            R.mipmap.signboard40_icon,
            R.mipmap.signboard50_icon,
            R.mipmap.signboard60_icon,
            R.mipmap.signboard70_icon,
            R.mipmap.signboard100_icon
    };
    /**
     * Indexed by age, with 80 rows for ages 0 to 79, each {x, y} in dp. y falls as age rises, so
     * older ages sit higher on the canvas. repEntMoveUp holds any index above 79 at the last row.
     */
    private float[][] personCoordArr={//0岁-79岁的坐标集合
            {178, 3873},//0岁宝宝位置
            {311, 3795},//1岁宝宝位置
            {422, 3711},//2岁宝宝位置
            {336, 3590},//3岁
            {430, 3496},//4
            {347, 3401},//5
            {113, 3292},//6
            {177, 3210},//7
            {252, 3170},//8
            {318, 3130},//9
            {390, 3090},//10
            {486, 3012},//11
            {505, 2900},//12
            {367, 2895},//13
            {219, 2849},//14
            {131, 2739},//15
            {294, 2636},//16
            {395, 2536},//17
            {385, 2402},//18
            {439, 2322},//19
            {480, 2220},//20
            {422, 2169},//21
            {342, 2152},//22
            {258, 2142},//23
            {166, 2102},//24
            {122, 2040},//25
            {175, 1958},//26
            {235, 1910},//27
            {301, 1879},//28
            {375, 1840},//29
            {328, 1808},//30
            {282, 1782},//31
            {235, 1758},//32
            {185, 1719},//33
            {144, 1665},//34
            {163, 1566},//35
            {218, 1549},//36
            {272, 1534},//37
            {333, 1518},//38
            {379, 1495},//39
            {425, 1450},//40
            {468, 1390},//41
            {406, 1353},//42
            {362, 1298},//43
            {413, 1256},//44
            {460, 1216},//45
            {425, 1139},//46
            {386, 1096},//47
            {344, 1059},//48
            {294, 1046},//49
            {257, 1012},//50
            {205, 983},//51
            {154, 960},//52
            {108, 920},//53
            {95, 822},//54
            {160, 815},//55
            {232, 812},//56
            {308, 787},//57
            {380, 766},//58
            {445, 756},//59
            {505, 758},//60
            {499, 662},//61
            {458, 622},//62
            {426, 598},//63
            {385, 578},//64
            {345, 558},//65
            {305, 528},//66
            {270, 508},//67
            {239, 491},//68
            {203, 469},//69
            {162, 439},//70
            {125, 409},//71
            {140, 312},//72
            {187, 270},//73
            {232, 252},//74
            {280, 230},//75
            {321, 215},//76
            {365, 192},//77
            {405, 127},//78
            {332, 88},//79
    };
    /**
     * 同龄成员使用的补充坐标，key为年龄
     * */
    private Map<Integer, Float[][]> acscMap = buildAgeCommonSuppleCoordData();

    /**
     * buildAgeCommonSuppleCoordData
     * @description 同龄成员的补充坐标集合
     * @return: 年龄 -> 补充坐标数组
     */
    private Map<Integer, Float[][]> buildAgeCommonSuppleCoordData() {
        // Only the ages keyed here get extra spots. For any other age under 17,
        // getAncestorsChildNewList sets no point on a same-age member, so it falls back to its own
        // age's personCoordArr point when drawn.
        Map<Integer, Float[][]> acsMap = new HashMap<>();
        acsMap.put(0, new Float[][]{{222f, 3850f}, {265f, 3820f}});
        acsMap.put(1, new Float[][]{{353f, 3778f}, {389f, 3746f}});
        acsMap.put(2, new Float[][]{{380f, 3640f}});
        acsMap.put(3, new Float[][]{{386f, 3550f}});
        acsMap.put(4, new Float[][]{{394f, 3427f}});
        acsMap.put(5, new Float[][]{{252f, 3383f}, {152f, 3365f}});
        acsMap.put(10, new Float[][]{{445f, 3060f}});
        acsMap.put(12, new Float[][]{{435f, 2905f}});
        acsMap.put(13, new Float[][]{{290f, 2873f}});
        acsMap.put(14, new Float[][]{{100f, 2850f}});
        acsMap.put(15, new Float[][]{{220f, 2670f}});
        acsMap.put(16, new Float[][]{{354f, 2595f}});
        return acsMap;
    }

    /**
     * getChildListAgeRepeCount
     * @description 统计孩子列表中每个年龄的人数，并按年龄倒序排列
     * @return:java.util.Map<java.lang.Integer,java.lang.Long> 年龄 -> 人数，列表为空时返回null
     */
    private Map<Integer, Long> getChildListAgeRepeCount(List<FamilyMemberDetailListBean.DataBean.RowsBean> list) {
        // An empty or null list gives null rather than an empty map.
        if (list == null || list.size() == 0) {
            return null;
        }

        Map<Integer, Long> childListAgeRepCount = AgeListUtils.countByAge(list);
        return AgeListUtils.sortByKeyDesc(childListAgeRepCount);
    }

    /**
     * getAncestorsListAgeRepeCount
     * @description 统计祖辈列表中每个年龄的人数，并按年龄倒序排列
     * @return:java.util.Map<java.lang.Integer,java.lang.Long> 年龄 -> 人数，列表为空时返回null
     */
    private Map<Integer, Long> getAncestorsListAgeRepeCount(List<FamilyMemberDetailListBean.DataBean.RowsBean> list) {
        if (list == null || list.size() == 0) {
            return null;
        }

        Map<Integer, Long> sortByAncestorDesc = AgeListUtils.countByAge(list);
        sortByAncestorDesc = AgeListUtils.sortByKeyDesc(sortByAncestorDesc);
        return sortByAncestorDesc;
    }

    /**
     * getElderListAgeRepeCount
     * @description 统计长辈列表中每个年龄的人数，并按年龄倒序排列
     * @return:java.util.Map<java.lang.Integer,java.lang.Long> 年龄 -> 人数，列表为空时返回null
     */
    private Map<Integer, Long> getElderListAgeRepeCount(List<FamilyMemberDetailListBean.DataBean.RowsBean> list) {
        if (list == null || list.size() == 0) {
            return null;
        }

        Map<Integer, Long> sortByElderDesc = AgeListUtils.countByAge(list);
        sortByElderDesc = AgeListUtils.sortByKeyDesc(sortByElderDesc);
        return sortByElderDesc;
    }

    /**
     * @description 为祖辈列表中的每个成员计算坐标，之后按年龄倒序排列
     * @param:ancestorList 祖辈成员集合
     * @return:List<FamilyMemberDetailListBean.DataBean.RowsBean>
     */
    public List<FamilyMemberDetailListBean.DataBean.RowsBean> getAncestorsNewList(List<FamilyMemberDetailListBean.DataBean.RowsBean> ancestorList) {
        // The beans added here are the caller's own objects, so setAgeCoord changes the items of
        // the input list as well.
        List<FamilyMemberDetailListBean.DataBean.RowsBean> newAnceMemList = new ArrayList<>();
        int lastAge = -1;
        int ageSup = -1;
        for (int j = 0; j < ancestorList.size(); j++) {//顺序遍历祖辈列表
            FamilyMemberDetailListBean.DataBean.RowsBean ancestorMemberItemBean = ancestorList.get(j);
            // The first member always gets its own age's point, since ageSup is still -1 and
            // repEntMoveUp takes the own-age branch for any age below the member's.
            if (lastAge == -1) {
                lastAge = ancestorList.get(j).getStudentAge();
                repEntMoveUp(ageSup, j, ancestorList, ancestorMemberItemBean);
                newAnceMemList.add(ancestorMemberItemBean);
            } else {
                // ageSup is seeded once, from the second member's age. After that it only follows
                // the rule below, so a run of 70, 70, 70 ends up at indexes 70, 71 and 72.
                if (ageSup == -1) {
                    ageSup = ancestorList.get(j).getStudentAge();
                }
                // lastAge still holds the previous member's age, so only a member sharing that age
                // is placed one age above the one before. Ages 76, 76, 75 give
                // indexes 76, 77 and 75.
                if (ancestorList.size()>j && lastAge == ancestorList.get(j).getStudentAge()) {//向上移动一个位置
                    ageSup += 1;
                    repEntMoveUp(ageSup, j, ancestorList, ancestorMemberItemBean);
                } else {
                    ageSup = ancestorList.get(j).getStudentAge();
                    repEntMoveUp(ageSup, j, ancestorList, ancestorMemberItemBean);
                }
                lastAge = ancestorList.get(j).getStudentAge();

                newAnceMemList.add(ancestorMemberItemBean);
            }
        }
        // Points are assigned in input order and the sort happens afterwards, so which same-age
        // member moves up depends on the order the caller passed.
        newAnceMemList = AgeListUtils.sortByAgeDesc(newAnceMemList);
        return newAnceMemList;
    }

    /**
     * @description 为成员列表计算坐标：16岁及以下的同龄成员优先使用补充坐标，其余成员逐个向上移动，之后按年龄倒序排列
     * @param:ancestorList 成员集合
     * @return:List<FamilyMemberDetailListBean.DataBean.RowsBean>
     */
    public List<FamilyMemberDetailListBean.DataBean.RowsBean> getAncestorsChildNewList(List<FamilyMemberDetailListBean.DataBean.RowsBean> ancestorList) {
        List<FamilyMemberDetailListBean.DataBean.RowsBean> laChiddMemList;
        getChildListAgeRepeCount(ancestorList);
        laChiddMemList=new ArrayList<>();

        int lastAge = -1;
        int childSupAge = -1;
        int ageSup = -1;
        // Position within the current run of same-age members under 17. It indexes that age's
        // supplementary points and resets to 0 when a member's age differs from the next member's.
        int samAgeCou=0;
        for (int k = 0; k < ancestorList.size(); k++) {
            FamilyMemberDetailListBean.DataBean.RowsBean childDetailRowBean = ancestorList.get(k);

            // Members aged 16 or under only get a point when they share an age with the next
            // member in the list. Same-age members are grouped only when they sit next to each
            // other.
            if(ancestorList.get(k).getStudentAge()<=16){
                int childAge=childDetailRowBean.getStudentAge();
                if(childSupAge==-1){
                    childSupAge = ancestorList.get(k).getStudentAge();
                }
                // Three 0-year-olds in a row: the first gets {222, 3850} and the count goes to 1.
                // The second gets {265, 3820} and the count goes to 2. The third differs from
                // whatever follows, so the count resets and it gets no point, falling back to
                // personCoordArr[0].
                if(ancestorList.size()>(k+1) && childAge==ancestorList.get(k+1).getStudentAge()){//与下一个成员同龄
                    if(acscMap.containsKey(ancestorList.get(k).getStudentAge())) {
                        if (samAgeCou<acscMap.get(ancestorList.get(k).getStudentAge()).length){//补充坐标还有剩余
                            childDetailRowBean.setAgeCoord(acscMap.get(ancestorList.get(k).getStudentAge())[samAgeCou]);
                            childSupAge = ancestorList.get(k).getStudentAge();
                        } else {//补充坐标已用完，向上移动
                            // Four 2-year-olds: the first takes the one extra point {380, 3640},
                            // then childSupAge goes 3 and 4. repEntMoveUp gives the second and
                            // third the points at indexes 3 and 4, and the fourth falls back to
                            // its own age 2.
                            childSupAge = childSupAge + 1;
                            repEntMoveUp(childSupAge,k,ancestorList,childDetailRowBean);
                        }
                    }
                    samAgeCou = samAgeCou + 1;
                }else{
                    samAgeCou = 0;
                }
                laChiddMemList.add(childDetailRowBean);
            }else{

                // The first member over 16 is placed with childSupAge, which is -1 when no child
                // came first or a child's age otherwise. When that value is below the member's
                // age, it gets its own age's point.
                if(lastAge == -1){
                    childDetailRowBean = ancestorList.get(k);
                    lastAge = ancestorList.get(k).getStudentAge();
                    repEntMoveUp(childSupAge,k,ancestorList,childDetailRowBean);
                    laChiddMemList.add(childDetailRowBean);
                }else {
                    // From the second member over 16 on, this follows the same same-age move-up as
                    // getAncestorsNewList, with a separate ageSup counter.
                    if (ageSup == -1) {
                        ageSup = ancestorList.get(k).getStudentAge();
                    }
                    if (ancestorList.size() > k && lastAge == ancestorList.get(k).getStudentAge()) {//向上移动一个位置
                        ageSup =ageSup + 1;
                        repEntMoveUp(ageSup,k,ancestorList,childDetailRowBean);
                    } else {
                        ageSup = ancestorList.get(k).getStudentAge();
                        repEntMoveUp(ageSup,k,ancestorList,childDetailRowBean);
                    }
                    lastAge = ancestorList.get(k).getStudentAge();
                    laChiddMemList.add(childDetailRowBean);
                }
            }
        }
        // Returns the same bean objects, now carrying points and sorted oldest first.
        laChiddMemList = AgeListUtils.sortByAgeDesc(laChiddMemList);
        return laChiddMemList;
    }

    /**
     * 给成员设置坐标：age小于成员年龄时取成员本身年龄的坐标，否则取age对应的坐标
     * @param age 目标年龄
     * */
    private void repEntMoveUp(int age, int k, List<FamilyMemberDetailListBean.DataBean.RowsBean> ancestorList, FamilyMemberDetailListBean.DataBean.RowsBean rowsBean) {
        // Both branches index personCoordArr; an index above 79 is held at the last entry.
        if(age<ancestorList.get(k).getStudentAge()){
            // Taken whenever age is below the member's own age, including the -1 passed for first
            // members. k must index rowsBean within ancestorList, as every caller here passes.
            int ownAge = Math.min(rowsBean.getStudentAge(), personCoordArr.length - 1);
            rowsBean.setAgeCoord(new Float[]{personCoordArr[ownAge][0], personCoordArr[ownAge][1]});
        }else {
            // Adding the gap back to the member's age yields age itself. A 78-year-old moved to 80
            // gives min(80, 79) = 79, the point {332, 88}.
            int agesupAgeSpace = age - ancestorList.get(k).getStudentAge();
            int yPosit = Math.min(ancestorList.get(k).getStudentAge() + agesupAgeSpace, personCoordArr.length - 1);
            rowsBean.setAgeCoord(new Float[]{personCoordArr[yPosit][0], personCoordArr[yPosit][1]});
        }
    }

    /**
     * @param context
     */
    public FamilyPlanPanoramaAcView(Context context) {
        // Every constructor calls init, so the whole view tree exists as soon as the view is
        // created, including when inflated from XML.
        super(context);
        init(context);
    }

    /**
     * @param context
     * @param attrs
     */
    public FamilyPlanPanoramaAcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public FamilyPlanPanoramaAcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Stored before createView because every builder method creates its views from mContext.
        mContext = context;
        createView();
    }

    private void createView() {
        //画板背景图的大小
        bgViewWi = 1800;
        // Canvas sizes are raw pixels, unlike the dp coordinates used for everything placed on it.
        // They must be set before bgIv and memberLay read them below.
        bgViewHi = 12000;
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ScreenUtils2.getScreenWidth(mContext);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The vertical layout stacks the title bar above the scroll view, and both are children of
        // this RelativeLayout.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(linearLayout);
        RelativeLayout planTitleLay = titleView();
        planTitleLay.setId(R.id.family_plan_pan_title_rlay);
        linearLayout.addView(planTitleLay);
        draggableView = new HVScrollView(mContext);
        LinearLayout.LayoutParams scLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        draggableView.setLayoutParams(scLayParams);
        draggableView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Stretches the canvas container to at least the viewport when it is smaller than the
        // screen.
        draggableView.setFillViewport(true);
        draggableView.setBackgroundResource(R.color.green);
        linearLayout.addView(draggableView);
        RelativeLayout planPanRlay = new RelativeLayout(mContext);
        planPanRlay.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        draggableView.addView(planPanRlay);

        bgIv = new ImageView(mContext);
        // zeroSixLeftTree aligns to this id, so bgIv must be a sibling in the same RelativeLayout
        // and carry the id before layout.
        bgIv.setId(R.id.family_plan_pan_bg_iv);
        FrameLayout.LayoutParams bgIvParams = new FrameLayout.LayoutParams(bgViewWi, bgViewHi);//底图片的高宽
        bgIv.setLayoutParams(bgIvParams);
        bgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        planPanRlay.addView(bgIv);
        // Runs after bgIv is added, so every later child is drawn over the background.
        growUpWayView(planPanRlay);
    }

    public interface IMemberItemClickListener {
        void onMemberItemClick(View view, FamilyMemberDetailListBean.DataBean.RowsBean rowsBean);
    }

    /**
     * 在画板上添加树、瀑布、年龄标牌、成员层和路灯
     */
    public void growUpWayView(RelativeLayout planPanRlay) {
        NumberUtils.divide(bgViewHi, 2.0);
        //成长叶子树
        planPanRlay.addView(zeroSixLeftTree());
        // Add order sets the drawing order: trees and waterfall lowest, then signboards, then the
        // member layer, with the lamp last and so drawn over any avatar in memberRlay.
        planPanRlay.addView(fifteenTwThreeLeftTree());
        planPanRlay.addView(fiftyLeftFalls());
        ageSignboardLay(planPanRlay);
        // Calling this public method again adds a second set of decorations and replaces
        // memberRlay with a new empty layer.
        memberRlay = memberLay();
        planPanRlay.addView(memberRlay);
        planPanRlay.addView(sixInFrontStreetLamp());
    }

    /**
     * 在地图层上放置0岁到百岁的年龄标牌
     */
    private void ageSignboardLay(RelativeLayout planPanRlay) {
        // Each pass converts one dp pair to pixels and drops that signboard with its top-left
        // corner at that point.
        for (int i = 0; i < ageSignboardCoordArr.length; i++) {
            // The first sign lands at 52 dp across and 3906 dp down.
            float xScaleLai = ageSignboardCoordArr[i][0];
            int xPosiSca = ScreenUtils2.dp2px(mContext, xScaleLai);
            int yPosiSca = ScreenUtils2.dp2px(mContext, ageSignboardCoordArr[i][1]);

            ImageView ni = ageSignboard(ageSignboardIconArr[i], xPosiSca, yPosiSca);
            planPanRlay.addView(ni);
        }
    }

    /**
     * 单个年龄标牌
     *
     * @param rstu 标牌图片资源
     */
    private ImageView ageSignboard(int rstu, int left, int top) {
        ImageView ageSiView = new ImageView(mContext);
        // With no alignment rules, the left and top margins alone fix the image's top-left corner
        // inside the RelativeLayout.
        RelativeLayout.LayoutParams fl_lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fl_lp.leftMargin = left;
        fl_lp.topMargin = top;
        ageSiView.setLayoutParams(fl_lp);
        ageSiView.setImageResource(rstu);
        return ageSiView;
    }

    /**
     * @description：零到六岁的左侧大叶子树，与底图底部对齐
     */
    private ImageView zeroSixLeftTree() {
        ImageView zeroLTreeIv = new ImageView(mContext);
        RelativeLayout.LayoutParams fl_lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The tree's bottom edge lines up with the canvas bottom, so its position does not depend
        // on the image's own height.
        fl_lp.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.family_plan_pan_bg_iv);
        zeroLTreeIv.setLayoutParams(fl_lp);
        zeroLTreeIv.setImageResource(R.mipmap.zero_six_left_tree_icon);
        return zeroLTreeIv;
    }

    /**
     * @description：十五岁到二十三岁之间的大叶子树
     */
    private ImageView fifteenTwThreeLeftTree() {
        // Only a top margin is set, so this tree sits against the canvas's left edge.
        int topMar =ScreenUtils2.dp2px(mContext,1965.5f);
        ImageView zeroLTreeIv = new ImageView(mContext);
        RelativeLayout.LayoutParams fl_lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fl_lp.topMargin=topMar;
        zeroLTreeIv.setLayoutParams(fl_lp);
        zeroLTreeIv.setImageResource(R.mipmap.fifteen_twthree_left_tree_icon);
        return zeroLTreeIv;
    }

    /**
     * @description：五十岁处的左侧瀑布
     */
    private ImageView fiftyLeftFalls() {
        int topMar =ScreenUtils2.dp2px(mContext,1073f);
        // Left margin is 15 dp; top margin is 1073 dp.
        int scaleLeft =ScreenUtils2.dp2px(mContext,15f);
        ImageView zeroLTreeIv = new ImageView(mContext);
        RelativeLayout.LayoutParams fl_lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fl_lp.topMargin=topMar;
        fl_lp.leftMargin=scaleLeft;
        zeroLTreeIv.setLayoutParams(fl_lp);
        zeroLTreeIv.setImageResource(R.mipmap.fifty_left_falls_icon);
        return zeroLTreeIv;
    }

    /**
     * @description：六岁前面的路灯
     */
    private ImageView sixInFrontStreetLamp() {
        int topMar =ScreenUtils2.dp2px(mContext,3199.5f);
        // Left margin is 93 dp; top margin is 3199.5 dp.
        int scaleLeft =ScreenUtils2.dp2px(mContext,93f);
        ImageView zeroLTreeIv = new ImageView(mContext);
        RelativeLayout.LayoutParams fl_lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fl_lp.topMargin=topMar;
        fl_lp.leftMargin=scaleLeft;
        zeroLTreeIv.setLayoutParams(fl_lp);
        zeroLTreeIv.setImageResource(R.mipmap.six_infront_street_lamp_icon);
        return zeroLTreeIv;
    }

    /**
     * @description： 画板大图上放置成员的层
     */
    private RelativeLayout memberLay() {
        RelativeLayout memberRlay = new RelativeLayout(mContext);
        // Same pixel size as the background, so margins inside this layer line up with points on
        // the background image.
        FrameLayout.LayoutParams memRlParams = new FrameLayout.LayoutParams(bgViewWi, bgViewHi);//底图片的高宽
        memberRlay.setLayoutParams(memRlParams);
        return memberRlay;
    }

    /**
     * @description 计算成员坐标并把成员头像添加到布局中
     * @输入: i为0且成员年龄大于74时按祖辈规则重新定位
     * */
    public void memberItemViewLay (int i,int selectedNum,RelativeLayout planExrPanRlay, FamilyMemberDetailListBean.DataBean.RowsBean myselfItem,List<FamilyMemberDetailListBean.DataBean.RowsBean> ancestorList,List<FamilyMemberDetailListBean.DataBean.RowsBean> hasElderList,List<FamilyMemberDetailListBean.DataBean.RowsBean> hasChildList){
        // A null member adds nothing and leaves oldAge unchanged.
        if(myselfItem==null){
            return;
        }

        Map<Integer, Long> ancestorRepCountMap = getAncestorsListAgeRepeCount(ancestorList);
        Map<Integer, Long> aElderNeCountMap = getElderListAgeRepeCount(hasElderList);
        // The ancestor minimum and the two maxima feed ancestorsMatchAge. That method treats a
        // minimum of -1 as having no ancestors.
        int laAcAgemaxAnce = AgeListUtils.maxKey(ancestorRepCountMap);
        int laAcAgeMinAnce = AgeListUtils.minKey(ancestorRepCountMap);
        int laAcAgemaxElder = AgeListUtils.maxKey(aElderNeCountMap);
        int laAcAgeMinElder = AgeListUtils.minKey(aElderNeCountMap);

        // Stays at 0, the canvas's top-left corner, for a member over 74 unless ancestorsMatchAge
        // returns a point.
        int memY = 0;//绝对定位y
        int memX = 0;//绝对定位x
        // Ages up to 74 start at their personCoordArr point, moved 10 dp left and 85 dp up. Age
        // 30: {328, 1808} becomes (318, 1723) dp before ScreenUtils2.dp2px. A stored ageCoord
        // replaces that point, but only for these ages.
        if (myselfItem.getStudentAge() <= 74) {
            memX = ScreenUtils2.dp2px(mContext,personCoordArr[myselfItem.getStudentAge()][0]-10);
            memY = ScreenUtils2.dp2px(mContext,personCoordArr[myselfItem.getStudentAge()][1]-85);
            if(myselfItem.getAgeCoord()!=null && myselfItem.getAgeCoord().length>0){
                memX = ScreenUtils2.dp2px(mContext,myselfItem.getAgeCoord()[0]-10);
                memY = ScreenUtils2.dp2px(mContext,myselfItem.getAgeCoord()[1]-85);
            }
        }

        // Only the first item (i == 0) over 74 is repositioned, with selectedNum passed as the
        // age. A null result keeps the earlier values.
        if (i == 0 && myselfItem.getStudentAge() > 74) {
            int[] memberAgeCoord = ancestorsMatchAge(selectedNum, laAcAgemaxAnce, laAcAgemaxElder, laAcAgeMinAnce);
            if (memberAgeCoord != null && memberAgeCoord.length == 2) {
                memX = memberAgeCoord[0];
                memY = memberAgeCoord[1];
            }
        }
        int memRemoIcon = 0;
        String memMsgText = "";
        // Switching on a null String throws NullPointerException. Any identity not listed leaves
        // an empty age label and icon id 0.
        switch (myselfItem.getFamilyIdentity()) {
            case "1": {
                memMsgText = myselfItem.getStudentAge() + "岁(爷爷)";
                memRemoIcon = R.mipmap.yeye_growup_icon;
                break;
            }
            case "2": {
                memMsgText = myselfItem.getStudentAge() + "岁(奶奶)";
                memRemoIcon = R.mipmap.nainai_growup_icon;
                break;
            }
            // Cases 3 and 4 reuse the icons of cases 1 and 2; only the label text differs.
            case "3": {
                memMsgText = myselfItem.getStudentAge() + "岁(外公)";
                memRemoIcon = R.mipmap.yeye_growup_icon;
                break;
            }
            case "4": {
                memMsgText = myselfItem.getStudentAge() + "岁(外婆)";
                memRemoIcon = R.mipmap.nainai_growup_icon;
                break;
            }
            case "5": {
                memMsgText = myselfItem.getStudentAge() + "岁(爸爸)";
                memRemoIcon = R.mipmap.baba_growup_icon;
                break;
            }
            case "6": {
                memMsgText = myselfItem.getStudentAge() + "岁(妈妈)";
                memRemoIcon = R.mipmap.mama_growup_icon;
                break;
            }
            case "7": {
                // Sex "1" gives the girl label and icon, and any other value the boy ones. A null
                // sex throws NullPointerException.
                if(myselfItem.getStudentSex().equals("1")){
                    memMsgText = myselfItem.getStudentAge() + "岁(女儿)";
                    memRemoIcon = R.mipmap.girl_growup_icon;
                }else{
                    memMsgText = myselfItem.getStudentAge() + "岁(儿子)";
                    memRemoIcon = R.mipmap.boy_growup_icon;
                }
                break;
            }
            // Here the sex changes only the icon; the label text is the same for both.
            case "8": {
                if(myselfItem.getStudentSex().equals("1")){
                    memRemoIcon = R.mipmap.girl_growup_icon;
                }else{
                    memRemoIcon = R.mipmap.boy_growup_icon;
                }
                memMsgText = myselfItem.getStudentAge() + "岁(孙子)";
                break;
            }
            default: {
                break;
            }
        }
        // Added to the layout passed in, which need not be memberRlay. The right and bottom
        // margins are always 0.
        planExrPanRlay.addView(memberItemView(myselfItem.getStudentName(), memMsgText, memRemoIcon,memX,memY,0,0));
        // Set after the add, so the next elderMatchAge call compares with this member.
        oldAge=myselfItem.getStudentAge();
    }

    /**
     * @description 年龄大于74的祖辈的坐标，不满足任何条件时返回null
     * */
    private int[] ancestorsMatchAge(int age, int hasAncesMaxAge, int hasElderMaxAge, int hasAncesMinAge) {
        // Checks run in order and each match overwrites the last. With an ancestor minimum over
        // 74, the result is the point at 78 - age while the maximum is under 100, because any
        // maximum up to 80 also passes that test, and 79 - age from 100 up. A minimum of 74 or
        // less, or -1, gives null. Age 2 with a maximum of 90 gives index 76, {321, 215}.
        int[] memArra = null;
        if (hasAncesMinAge != -1 && hasAncesMinAge > 74 && hasAncesMaxAge <= 80 && hasAncesMinAge > hasElderMaxAge) {
            memArra=new int[]{
                ScreenUtils2.dp2px(mContext,personCoordArr[74 - age][0]-10),
                        ScreenUtils2.dp2px(mContext,personCoordArr[74 - age][1]-85)};
        }
        if (hasAncesMinAge != -1 && hasAncesMinAge > 74 && hasAncesMaxAge <= 80 && hasAncesMinAge <= hasElderMaxAge) {
            memArra=new int[]{
                    ScreenUtils2.dp2px(mContext,personCoordArr[78 - age][0]-10),
                    ScreenUtils2.dp2px(mContext,personCoordArr[78 - age][1]-85)};
        }

        // age must lie from 0 to 78 here (0 to 79 below), or the index leaves the array and the
        // lookup throws.
        if (hasAncesMinAge != -1 && hasAncesMinAge > 74 && hasAncesMaxAge < 100) {
            memArra=new int[]{
                    ScreenUtils2.dp2px(mContext,personCoordArr[78 - age][0]-10),
                    ScreenUtils2.dp2px(mContext,personCoordArr[78 - age][1]-85)};
        }
        if (hasAncesMinAge != -1 && hasAncesMinAge > 74 && hasAncesMaxAge >= 100) {
            memArra=new int[]{
                    ScreenUtils2.dp2px(mContext,personCoordArr[79 - age][0]-10),
                    ScreenUtils2.dp2px(mContext,personCoordArr[79 - age][1]-85)};
        }

        return memArra;
    }

    /**
     * @description 长辈的坐标，不满足任何条件时返回null
     * */
    private int[] elderMatchAge(int selectedNum, int elderMemAge, int hasElderMaxAge, int hasElderMinAge) {
        // Later matches overwrite earlier ones, so when the maximum is over 70 and the minimum is
        // at most 80, the 74 - selectedNum point from the next check wins over this one.
        int[] memArra = null;
        if (hasElderMinAge != -1 && hasElderMaxAge > 70 && hasElderMinAge <= 80) {
            memArra=new int[]{
                    ScreenUtils2.dp2px(mContext,personCoordArr[73 - selectedNum][0]-10),
                    ScreenUtils2.dp2px(mContext,personCoordArr[73 - selectedNum][1]-85)};
        }
        if (hasElderMinAge != -1 && hasElderMaxAge > 70 && hasElderMinAge <= 90) {
            memArra=new int[]{
                    ScreenUtils2.dp2px(mContext,personCoordArr[74 - selectedNum][0]-10),
                    ScreenUtils2.dp2px(mContext,personCoordArr[74- selectedNum][1]-85)};
        }
        if (hasElderMinAge != -1 && hasElderMaxAge <= 70) {
            if(hasElderMinAge > 70 && elderMemAge>70) {
                memArra=new int[]{
                        ScreenUtils2.dp2px(mContext,personCoordArr[71][0]-10),
                        ScreenUtils2.dp2px(mContext,personCoordArr[71][1]-85)};
            }
        }

        //与上一个成员同龄时，逐个向上移动
        if (hasElderMinAge != -1 && hasElderMinAge<=70) {
            // Repeated ages step upward using the running count. With oldAge 60, elderMemAge 60
            // and a count of 0, the count becomes 1 and the point is index 61, {499, 662}.
            if(oldAge!=-1 && oldAge==elderMemAge){
                oldElderAgeCount=oldElderAgeCount+1;
                memArra=new int[]{
                        ScreenUtils2.dp2px(mContext,personCoordArr[elderMemAge+oldElderAgeCount][0]-10),
                        ScreenUtils2.dp2px(mContext,personCoordArr[elderMemAge+oldElderAgeCount][1]-85)};
            }
        }
        return memArra;
    }

    /**
     * @description【我】-【家庭】-【家庭计划】中的全景图里每个成员头像的item视图
     * @return:
     */
    private LinearLayout memberItemView(String nameStr, String ageStr, int rMipmapId, int left, int top, int right, int bottom) {
        // The whole item is placed by its margins inside a RelativeLayout, and its children are
        // centred across its width.
        LinearLayout murLinLay = new LinearLayout(mContext);
        murLinLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams fl_lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fl_lp.setMargins(left, top, right, bottom);
        murLinLay.setLayoutParams(fl_lp);
        murLinLay.setGravity(Gravity.CENTER_HORIZONTAL);//x居中

        RelativeLayout memRlay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams memRlayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT
                , LayoutParams.WRAP_CONTENT);
        memRlay.setLayoutParams(memRlayParams);
        murLinLay.addView(memRlay);
        ImageView boyIv = new ImageView(mContext);
        // Every item reuses these same ids, so a lookup by id on a layer holding several items
        // finds only one of them.
        boyIv.setId(R.id.family_plan_pan_boy_iv);
        // The image height is a fixed 290 pixels, while its top offset comes from
        // TrackingCodes.dpInPixels.
        LayoutParams ivParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 290);
        ivParams.topMargin = TrackingCodes.dpInPixels.get(26);
        boyIv.setLayoutParams(ivParams);
        memRlay.addView(boyIv);
        boyIv.setImageResource(rMipmapId);

        LinearLayout bubbleLinLay = new LinearLayout(mContext);
        bubbleLinLay.setOrientation(LinearLayout.VERTICAL);
        bubbleLinLay.setId(R.id.family_plan_pan_bubble_lay);
        // The bubble has no rule tying it to the image, so both start at the top-left of memRlay.
        // The image's top margin pushes it down while the bubble stays at the top with a left
        // offset, overlapping the image's upper area.
        RelativeLayout.LayoutParams linLayParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linLayParams.leftMargin = TrackingCodes.dpInPixels.get(29);
        bubbleLinLay.setLayoutParams(linLayParams);
        bubbleLinLay.setBackgroundResource(R.drawable.bubble_icon);
        bubbleLinLay.setPadding(TrackingCodes.dpInPixels.get(8)
                , TrackingCodes.dpInPixels.get(4)
                , TrackingCodes.dpInPixels.get(5)
                ,  TrackingCodes.dpInPixels.get(18));
        memRlay.addView(bubbleLinLay);
        //姓名
        TextView nameTv = new TextView(mContext);
        nameTv.setId(R.id.family_plan_pan_name_tv);
        nameTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        nameTv.setTextSize(12);
        nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nameTv.setText(nameStr);
        nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        bubbleLinLay.addView(nameTv);
        //年龄
        TextView ageTv = new TextView(mContext);
        ageTv.setId(R.id.family_plan_pan_age_tv);
        ageTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ageTv.setText(ageStr);
        ageTv.setTextSize(10);
        ageTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体效果
        ageTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        bubbleLinLay.addView(ageTv);
        return murLinLay;
    }

    private RelativeLayout titleView() {
        RelativeLayout titleViewLlay = new RelativeLayout(mContext);
        titleViewLlay.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        statuView = new View(mContext);
        statuView.setId(R.id.mine_family_list_statu_view);
        //状态栏高度的占位view
        statuView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext)));
        titleViewLlay.addView(statuView);
        titleLlay = new RelativeLayout(mContext);
        titleLlay.setId(R.id.mine_family_list_top_title_lay);
        RelativeLayout.LayoutParams rl_lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Places the title row under the spacer through its id, which is why the spacer is given
        // one.
        rl_lp.addRule(RelativeLayout.BELOW, R.id.mine_family_list_statu_view);
        titleLlay.setLayoutParams(rl_lp);
        titleLlay.setGravity(Gravity.CENTER_VERTICAL);
        titleViewLlay.addView(titleLlay);
        callBackIv = new ImageView(mContext);
        callBackIv.setId(R.id.family_study_plan_call_back_iv);
        RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 47));
        layParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        callBackIv.setLayoutParams(layParams);
        callBackIv.setPadding(ScreenUtils2.dp2px(mContext, 15), 0, ScreenUtils2.dp2px(mContext, 10), 0);
        callBackIv.setImageResource(R.mipmap.base_back);
        titleLlay.addView(callBackIv);
        titleTv = new TextView(mContext);
        RelativeLayout.LayoutParams scTimeTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Resolved by callBackIv's id at layout time, so the title text starts just after the back
        // button's right padding.
        scTimeTvParams.addRule(RelativeLayout.RIGHT_OF, callBackIv.getId());
        scTimeTvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(scTimeTvParams);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        titleTv.setTextSize(17);
        titleLlay.addView(titleTv);
        rightBtnTv = new TextView(mContext);
        RelativeLayout.LayoutParams distTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the end edge, with the icon drawn after its fixed text.
        distTvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        distTvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightBtnTv.setLayoutParams(distTvParams);
        rightBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        rightBtnTv.setTextSize(13);
        rightBtnTv.setText("家族成长");
        rightBtnTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        rightBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.fam_plan_pan_member_right_icon, 0);
        rightBtnTv.setPadding(ScreenUtils2.dp2px(mContext, 10), 0, ScreenUtils2.dp2px(mContext, 14), 0);
        rightBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        titleLlay.addView(rightBtnTv);
        return titleViewLlay;
    }

}
