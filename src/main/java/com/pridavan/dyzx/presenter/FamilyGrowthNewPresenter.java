/*
 * Fetches two kinds of statistics, through getCourseStatisData and getConsultStatisData, from a
 * FamilyGrowthNewModel created in the constructor. Each call passes the caller's map and the
 * IFamilyGrowthNewView last given to setView.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyGrowthNewView;
import com.pridavan.dyzx.model.FamilyGrowthNewModel;

import java.util.HashMap;

public class FamilyGrowthNewPresenter {
    private FamilyGrowthNewModel model;
    private IFamilyGrowthNewView view;
    private Context context;

    public FamilyGrowthNewPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FamilyGrowthNewModel getInstance() {
        if (model == null) {
            model = new FamilyGrowthNewModel(context);
        }
        return model;
    }

    /**
     * Both fetch methods read the same stored view, so one setView call before either request
     * serves both.
     */
    public void getCourseStatisData(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.getCourseStatisData(hashMap,view);
        }
    }

    public void getConsultStatisData(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.getConsultStatisData(hashMap,view);
        }
    }

    public void setView(IFamilyGrowthNewView view) {
        this.view = view;
    }
}
