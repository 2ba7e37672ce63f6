/*
 * Asks a FullSystemModel, created once in the constructor, for category data and for details by
 * subject and stage. On each call the caller passes the view to notify.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.IFullSystemCategoryView;
import com.pridavan.dyzx.interfaces.IFullSystemDetailsView;
import com.pridavan.dyzx.model.FullSystemModel;

public class FullSystemPresenter {
    private FullSystemModel fullSystemModel;
    private Context context;

    public FullSystemPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Unlike the getInstance methods of the other presenters here, this one returns nothing; it
     * only makes sure the field is set before the constructor returns.
     */
    private synchronized void getInstance() {
        if ( null == fullSystemModel ) {
            fullSystemModel = new FullSystemModel(context);
        }
    }

    public void getChildInfo(IFullSystemCategoryView mIFullSystemCategoryView) {
        fullSystemModel.getChildInfo(mIFullSystemCategoryView);
    }

    public void getChildInfoDetails( String subject, int stage, IFullSystemDetailsView mIFullSystemDetailsView) {
        fullSystemModel.getChildInfoDetails(subject, stage, mIFullSystemDetailsView);
    }
}
