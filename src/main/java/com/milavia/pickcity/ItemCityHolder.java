/*
 * Holds the views of one city row inflated from item_pick_city: a letter header block with its
 * title text, and the city name. PickCityAdapter and SeekCityAdapter both use it.
 */
package com.milavia.pickcity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemCityHolder extends RecyclerView.ViewHolder {
    public ItemCityHolder(@NonNull View itemView) {
        // The views are found once here so binding needs no lookups; tv_title is searched inside
        // ll_title, so the layout must nest it there.
        super(itemView);
        /**字母标题*/
        llTitle = (LinearLayout) itemView.findViewById(R.id.ll_title);
        /**城市拼音首字母*/
        tvTitle = (TextView) llTitle.findViewById(R.id.tv_title);
        /**城市名*/
        tvCityName = (TextView) itemView.findViewById(R.id.tv_city_name);
    }

    public LinearLayout getLlTitle() {
        return llTitle;
    }

    public TextView getTvCityName() {
        return tvCityName;
    }

    private LinearLayout llTitle;

    public TextView getTvTitle() {
        return tvTitle;
    }

    private TextView tvTitle,tvCityName;


    public ItemCityHolder(LayoutInflater from, ViewGroup parent) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself; the
        // parent still supplies the layout params.
        this(from.inflate(R.layout.item_pick_city,parent,false));
    }
}
