/*
 * Binds a list of cities to ItemCityHolder rows like PickCityAdapter, but never shows letter
 * headers. A tap on a city name is reported as the row's adapter position, and the list is kept by
 * reference.
 */
package com.milavia.pickcity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

import java.util.List;
import java.util.Locale;

public class SeekCityAdapter extends RecyclerView.Adapter<ItemCityHolder> {
    //显示数据列表
    private List<ProvinceBean.CityListDTO> cityBeans;

    public SeekCityAdapter(List<ProvinceBean.CityListDTO> cityBeans) {

        this.cityBeans=cityBeans;
    }

    @Override
    public int getItemCount() {
        return cityBeans.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCityHolder holder, int position) {
        ProvinceBean.CityListDTO conbean= cityBeans.get(position);

        // Every row hides its header, so this list needs no letter ordering.
        holder.getLlTitle().setVisibility(View.GONE);

        // The header text is still set, so firstLetter must be non-null even though it is never
        // seen.
        holder.getTvTitle().setText(conbean.firstLetter.toUpperCase(Locale.ROOT));
        holder.getTvCityName().setText(conbean.name);
        holder.getTvCityName().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (onItemClickListener!=null)
                {
                    // The position is read at tap time, so it reflects moves since binding; each
                    // bind installs a fresh listener.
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
