/*
 * Shows a searchable list of cities in a RecyclerView. Each time seekCityListShow runs, it reloads
 * cityList.json from assets, flattens every province's cities into one list, assigns each a first
 * letter and sorts them with a China-locale Collator. It then keeps only the names containing
 * seekText, or every city when seekText is empty, and binds a new SeekCityAdapter. A tapped row's
 * city object is passed on to the fragment's own OnItemClickListener.
 */
package com.milavia.pickcity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pickcity.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autotrack.inject.FragmentInjector;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SeekFragment extends Fragment {
    private RecyclerView rvCityList;
    private String seekText;
    /**
     * Rows currently handed to the adapter; when no filter applies this is the very same list
     * object as cityList.
     */
    private List<ProvinceBean.CityListDTO> showList;
    private List<ProvinceBean.CityListDTO> cityList;

    /**
     * Rebuilds the full sorted list from the asset on every call; if reading, parsing or sorting
     * throws, it returns null, and callers must handle that.
     */
    private List<ProvinceBean.CityListDTO> getCityList() {
        List<ProvinceBean.CityListDTO> cityList = new ArrayList<>();
        try {
            String pro = Utils.getAssetString(getActivity(), "cityList.json");
            List<ProvinceBean> data = Utils.getList(pro, new TypeToken<List<ProvinceBean>>() {
            }.getType());
            for (ProvinceBean bean : data) {
                cityList.addAll(bean.cityList);
            }

            // Names with the listed prefixes get a fixed first letter instead of the one
            // Utils.getPinYinFirstLetter computes; every other name uses that method's result.
            for (ProvinceBean.CityListDTO bean : cityList) {
                if (bean.name.startsWith("重庆") || bean.name.startsWith("长沙")
                        || bean.name.startsWith("长春") || bean.name.startsWith("长治")) {
                    bean.firstLetter = "c";
                } else if (bean.name.startsWith("厦门")) {
                    bean.firstLetter = "x";
                } else {
                    bean.firstLetter = String.valueOf(Utils.getPinYinFirstLetter(bean.name));
                }
            }
            // 对字段进行排序
            Collections.sort(cityList, new Comparator<ProvinceBean.CityListDTO>() {
                @Override
                public int compare(ProvinceBean.CityListDTO o1, ProvinceBean.CityListDTO o2) {
                    // Each comparison builds collation keys from the names after replaceName, so
                    // the listed cities sort by their substituted leading character rather than
                    // their real one.
                    Collator instance = Collator.getInstance(Locale.CHINA);
                    String N1 = replaceName(o1.name);
                    String N2 = replaceName(o2.name);
                    return instance.getCollationKey(N1).compareTo(instance.getCollationKey(N2));
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return cityList;
    }

    private void initView(View view) {
        rvCityList = view.findViewById(R.id.rv_seek_city_list);
    }

    /**
     * 针对重庆，长沙，长春，长治，厦门 进行特殊处理，用汉字替换一下
     */
    private String replaceName(String firstName) {
        // Only names with the listed prefixes are rewritten, but String.replace changes every
        // occurrence of that character in the name, not just the first.
        String cName = "";
        if (firstName.startsWith("重庆")) {
            cName = firstName.replace("重", "虫");
        } else if (firstName.startsWith("长沙") || firstName.startsWith("长春") || firstName.startsWith("长治")) {
            cName = firstName.replace("长", "常");
        } else if (firstName.startsWith("厦门")) {
            cName = firstName.replace("厦", "下");
        } else {
            cName = firstName;
        }
        return cName;
    }

    /**
     * Creates a fresh layout manager and adapter on each call; a null showList becomes an empty
     * list, so the adapter always receives a list.
     */
    private void setData() {
        if (showList == null) {
            showList = new ArrayList<>();
        }
        rvCityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        SeekCityAdapter adapter = new SeekCityAdapter(showList);
        rvCityList.setAdapter(adapter);
        adapter.setOnItemClickListener(new SeekCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position is looked up in showList, the same list object given to the
                // adapter.
                if (null != onItemClickListener && null != showList) {
                    ProvinceBean.CityListDTO bean = showList.get(position);
                    onItemClickListener.onItemClick(bean);
                }
            }
        });

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_seek_city, container, false);
        initView(inflate);
        // Posting defers the first load until after this method has returned the view;
        // seekCityListShow posts once more, so loading runs two message-loop turns later.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                seekCityListShow();
            }
        });
        return inflate;
    }

    public void seekCityListShow() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (showList == null) {
                    showList = new ArrayList<>();
                }
                showList.clear();
                cityList = getCityList();
                // Matching is a plain substring test on the name. An empty or null seekText, or an
                // empty cityList, shows the whole cityList, which is null if loading failed;
                // setData then replaces it with an empty list.
                if (!TextUtils.isEmpty(seekText) && cityList != null && cityList.size() > 0) {
                    for (ProvinceBean.CityListDTO bean : cityList) {
                        if (bean.name.contains(seekText)) {
                            showList.add(bean);
                        }
                    }
                } else {
                    showList = cityList;
                }

                setData();
            }
        });
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ProvinceBean.CityListDTO bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the text; the list is not refreshed until seekCityListShow is called.
     */
    public void setSeekText(String seekText) {
        this.seekText = seekText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each lifecycle override forwards the event to the autotrack injector after the framework
        // call.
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
