/*
 * Shows cities from the cityList.json asset as an alphabetical list, with a letter side bar for
 * jumping between letter groups. onCreateView wires the views and the side bar, then posts the
 * load. getCityList flattens the provinces into one city list, assigns each city a first letter
 * and sorts the list, and setData hands it to PickCityAdapter. The cityList field is shared by the
 * adapter, its click handler and the side-bar listener, and it stays null until the posted load
 * runs.
 */
package com.milavia.pickcity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pickcity.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autotrack.inject.FragmentInjector;

import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PickFragment extends Fragment {

    private RecyclerView rvCityList;
    private LetterSortSideBarView letterSortView;
    private List<ProvinceBean.CityListDTO> cityList;
    private TextView tvSuspensionTip;

    private OnItemClickListener onItemClickListener;

    /**
     * Swaps the leading character before collation for the same names that getCityList hard-codes
     * to c or x, so their sort position follows those letters. String.replace swaps every
     * occurrence, so 重庆 becomes 虫庆.
     */
    private String replaceName(String name) {

        if (name.startsWith("重庆")) {
            return name.replace("重", "虫");
        } else if (name.startsWith("长沙") || name.startsWith("长春") || name.startsWith("长治")) {
            return name.replace("长", "常");
        } else if (name.startsWith("厦门")) {
            return name.replace("厦", "下");
        }
        return name;

    }

    /**
     * 设置城市列表
     */
    private void setData() {
        // A failed load leaves null here; an empty list makes the adapter report zero items
        // instead.
        if (cityList == null) cityList = new ArrayList<>();
        // Needs rvCityList from initView, which onCreateView runs before posting this.
        rvCityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        PickCityAdapter pickCityAdapter = new PickCityAdapter(cityList);
        rvCityList.setAdapter(pickCityAdapter);
        pickCityAdapter.setOnItemClickListener(new PickCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                // cityList is empty when loading failed. The adapter shares this list, so its
                // positions index it directly.
                if (onItemClickListener == null || cityList == null) return;
                ProvinceBean.CityListDTO cityListDTO = cityList.get(id);
                onItemClickListener.onItemClick(cityListDTO);

            }
        });
    }
    /**
     * 获取城市列表数据
     *
     * @return List<ProvinceBean.CityListDTO>
     */
    private List<ProvinceBean.CityListDTO> getCityList() {
        List<ProvinceBean.CityListDTO> getProvinceBean = new ArrayList<>();
        try {
            //获取本地城市数据
            String json = Utils.getAssetString(getActivity(), "cityList.json");
            // TypeToken captures the full generic type List<ProvinceBean>, which a plain class
            // literal cannot express.
            Type type = new TypeToken<List<ProvinceBean>>() {}.getType();
            List<ProvinceBean> localCityBeans = Utils.getList(json, type);

            for (ProvinceBean cityBeans : localCityBeans) {
                getProvinceBean.addAll(cityBeans.cityList);
            }
            //计算城市姓名的首字母
            for (ProvinceBean.CityListDTO localBean : getProvinceBean) {
                // These names get a fixed letter instead of the one from
                // Utils.getPinYinFirstLetter. The letters are lower case, and the adapter and
                // side-bar search upper-case them.
                if (localBean.name.startsWith("重庆") || localBean.name.startsWith("长沙") || localBean.name.startsWith("长春") || localBean.name.startsWith("长治")) {
                    localBean.firstLetter = "c";
                } else if (localBean.name.startsWith("厦门")) {
                    localBean.firstLetter = "x";
                } else {
                    localBean.firstLetter = String.valueOf(Utils.getPinYinFirstLetter(localBean.name));
                }
            }
            //排序
            Collections.sort(getProvinceBean, new Comparator<ProvinceBean.CityListDTO>() {
                @Override
                public int compare(ProvinceBean.CityListDTO o1, ProvinceBean.CityListDTO o2) {
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    String name1 = replaceName(o1.name);
                    String name2 = replaceName(o2.name);
                    return collator.getCollationKey(name1).compareTo(collator.getCollationKey(name2));
                }
            });
            return getProvinceBean;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;


    }

    /**
     * 初始化视图
     *
     * @param view View
     */
    private void initView(View view) {
        rvCityList = (RecyclerView) view.findViewById(R.id.rv_city_list);
        letterSortView = (LetterSortSideBarView) view.findViewById(R.id.letter_sort_view);
        tvSuspensionTip = (TextView) view.findViewById(R.id.tv_suspension_tip);


        // Same A–Z alphabet as the view's default; it must be upper case to match the upper-cased
        // firstLetter in the search below.
        letterSortView.setLetters(new String[]{
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
                "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
                "U", "V", "W", "X", "Y", "Z"
        });
        letterSortView.setOnLetterChangeListener(new LetterSortSideBarView.OnLetterChangeListener() {
            @Override
            public void letterChanged(String letter) {

                // Finds the first city with the touched letter and scrolls it to the top. The null
                // check skips the search before the load runs, and a letter with no city leaves
                // the list where it is.
                for(int i = 0; cityList != null && i < cityList.size(); i++) {
                    if (TextUtils.equals(cityList.get(i).firstLetter.toUpperCase(), letter)) {
                        ((LinearLayoutManager)(rvCityList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }

                // The tip shows the letter even when no city matched; touchUp hides it again.
                tvSuspensionTip.setText(letter);
                tvSuspensionTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void touchUp() {
                tvSuspensionTip.setVisibility(View.GONE);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate((R.layout.fragment_pick_city),container,false);
        initView(view);

        // The runnable runs later on the main thread, after onCreateView returns, so parsing and
        // sorting still happen on that thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                cityList = getCityList();
                setData();
            }
        });
        return view;
    }

    public interface  OnItemClickListener{
        void onItemClick(ProvinceBean.CityListDTO city);

    }
    /**
     * The listener is read at tap time, so it can be set before or after the list loads.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each lifecycle override calls super first, then forwards the event to FragmentInjector.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentInjector.androidxFragmentOnDestroyView(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentInjector.androidxFragmentOnResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentInjector.androidxFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
