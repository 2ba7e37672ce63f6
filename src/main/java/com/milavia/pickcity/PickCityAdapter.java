/*
 * Binds a list of cities to ItemCityHolder rows. A letter header shows only above the first city
 * of each letter group, and a tap on a city name is reported as the row's adapter position. The
 * list is kept by reference.
 */
package com.milavia.pickcity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

import java.util.List;
import java.util.Locale;

public class PickCityAdapter extends RecyclerView.Adapter<ItemCityHolder> {
    //显示数据列表
    private List<ProvinceBean.CityListDTO> cityBeans;

    public PickCityAdapter(List<ProvinceBean.CityListDTO> cityBeans) {

        this.cityBeans=cityBeans;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; PickFragment always passes one.
        return cityBeans.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCityHolder holder, int position) {
        ProvinceBean.CityListDTO conbean= cityBeans.get(position);
        // The header shows at position 0 and wherever firstLetter differs from the previous city,
        // so equal letters must be adjacent; for example, the letters b, b, c give show, hide,
        // show.
        if (position!=0&&TextUtils.equals(conbean.firstLetter,cityBeans.get(position-1).firstLetter)){
            holder.getLlTitle().setVisibility(View.GONE);
        }else {
            holder.getLlTitle().setVisibility(View.VISIBLE);
        }
        // firstLetter must be non-null, and it is upper-cased the same way regardless of the
        // device locale.
        holder.getTvTitle().setText(conbean.firstLetter.toUpperCase(Locale.ROOT));
        holder.getTvCityName().setText(conbean.name);
        holder.getTvCityName().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (onItemClickListener!=null)
                {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays correct after items move; each bind replaces the previous listener.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public ItemCityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemCityHolder(LayoutInflater.from(parent.getContext()),parent);
    }

    public interface  OnItemClickListener{
        void onItemClick(int id);
    }
}
