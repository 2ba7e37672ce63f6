/*
 * Forwards the card-resale screen's requests to a single CardResellModel, passing each call's
 * parameter map or id together with the view that should receive the result. The constructor
 * creates the model through getInstance, so every public method reaches the same model. Results go
 * back only through the view argument: no method returns anything, and no view is stored here. The
 * requests for resale content, reseller lookup, term choice, confirmation, physical-card check and
 * purchase check are independent calls, and this class enforces no order among them.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICardReselCheckIsTrainView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardResellPersonView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardResellSureView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardResellView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckedYxfmCardView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IUpCardConfAgreTimeView;
import com.pridavan.dyzx.model.CardResellModel;

import java.util.HashMap;

public class CardResellPresenter {
    /**
     * Kept only so getInstance can hand it to the model's constructor.
     */
    private Context context;
    private CardResellModel model;

    public CardResellPresenter(Context context){
        this.context = context;
        getInstance();
    }

    /**
     * Lazily creates the model once; later calls return the same instance because the null check
     * skips construction.
     */
    private synchronized CardResellModel getInstance() {
        if (model == null) {
            model = new CardResellModel(context);
        }
        return model;
    }

    /**
     * 转售 -> 获取授课内容及价格详情
     * @param map
     * @param view
     */
    public void getCardResellData(HashMap<String, Object> map, ICardResellView view){
        // The model is set once the constructor has run, so this guard always passes and the call
        // is forwarded.
        if(model!=null) model.getCardResellData(map, view);
    }

    /**
     * 转售 -> 获取转售人用户
     * @param map
     * @param teacherNameKeyWord
     * @param view
     */
    public void reqUrlGetResellPersonData(HashMap<String, Object> map, String teacherNameKeyWord, ICardResellPersonView view){
        // The keyword is passed as its own argument rather than as a map entry.
        if(model!=null) model.reqUrlGetResellPersonData(map, teacherNameKeyWord, view);
    }

    /**
     * 转售 -> 授课内容下,买入年限及到账比例下的年限选择
     * @param resellerId
     * @param view
     */
    public void upCardConfAgreTime(String resellerId, IUpCardConfAgreTimeView view){
        if(model!=null) model.upCardConfAgreTime(resellerId, view);
    }

    /**
     * 转售 -> 底部确认转售
     * @param map
     * @param view
     */
    public void reqUrlResell(HashMap<String, Object> map, ICardResellSureView view){
        if(model!=null) model.reqUrlResell(map, view);
    }

    /**
     * 转售 -> 检查用户是否还有实体卡
     * @param map
     * @param view
     */
    public void reqUrlCheckIsTrain(HashMap<String, Object> map, ICardReselCheckIsTrainView view){
        if(model!=null) model.reqUrlCheckIsTrain(map, view);
    }
    /**
     * 检查cardNo是否是0/1且权限是否在有效期内
     * @param cardNo
     * @param view
     */
    public void checkYxfmCard(String cardNo, ICheckedYxfmCardView view){
        if(model!=null) model.checkYxfmCard(cardNo, view);
    }
    /**
     * 优学院转售-加卡-充值购物车-确认购买  检查是否买过功法培训
     * @param map
     * @param view
     */
    public void reqcheckPurchase(HashMap<String, Object> map, ICardResellSureView view){
        // Uses the same view type as reqUrlResell, so one confirmation view can handle both the
        // purchase check and the resale result.
        if(model!=null) model.reqcheckPurchase(map, view);
    }
}
