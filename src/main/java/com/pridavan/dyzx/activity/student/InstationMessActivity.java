/*
 * Shows and edits the user's in-site message notification settings: one master switch and seven
 * per-type switches, each an ImageView whose icon shows open or closed. loadMessList fetches the
 * current settings from the server and sets every icon together with its state string, where "0"
 * means open and "1" means closed. mOnClick reads those strings to decide whether a tap closes a
 * setting, after a confirmation dialog, or reopens it at once. Both paths go through
 * updateTypeSetting or updateAllSetting, and each successful update reloads the whole list so
 * icons and states follow the server. The switch fields stay null until initView looks them up, so
 * the load callback relies on initView having run first.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.MessListBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAboutListener;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.set.InstationMessView;

import java.util.HashMap;

import www.yishanxiang.R;

@Route(path = "/activity/instationmess")
public class InstationMessActivity extends BaseActivity implements IAboutListener {

    /**
     * Layout returned by getLayoutView; the activity registers itself as its IAboutListener, and
     * all switch views are found inside it.
     */
    private InstationMessView messView;

    /**
     * Each switch is both the displayed icon and the click target, because mOnClick switches on
     * these views' ids.
     */
    private ImageView allSwitch;
    private ImageView courseSwitch;
    private ImageView liveSwitch;
    private ImageView consultSwitch;
    private ImageView evaluateSwitch;
    private ImageView activitySwitch;
    private ImageView rightsSwitch;
    private ImageView systemSwitch;

    /**
     * State strings mirror the server, "0" open and "1" closed; they start at "0", so a tap before
     * the first load finishes takes the close path with its dialog.
     */
    private String allState = "0";
    private String liveState = "0";
    private String courseState = "0";
    private String consultState = "0";
    private String evaluateState = "0";
    private String activityState = "0";
    private String rightsState = "0";
    private String systemState = "0";

    /**
     * Asks for confirmation before closing one message type; only a click reported with position 1
     * sends the close request, and any other choice leaves the setting unchanged.
     */
    public void showCloseTypeDialog(final String messageType) {
        DialogUtils.showDialog(mInstance, "温馨提示", "关闭该消息提醒后，您将收不到该类型的所有消息，是否确认关闭",
                "取消", "确定", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        if (position == 1) {
                            // State "0" makes updateTypeSetting post to the insert URL, which is
                            // the closing request.
                            updateTypeSetting(messageType, "0");
                        }
                    }
                });
    }

    /**
     * Posts only the type code ("1" to "7") in the body; state just picks the URL, "0" choosing
     * insertMaskedStateUrl for closing and anything else choosing updateMaskedStateUrl, which
     * mOnClick uses with "1" to reopen.
     */
    public void updateTypeSetting(final String messageType,String state) {
        String postUrl = state.equals("0") ? ApiUrls.insertMaskedStateUrl : ApiUrls.updateMaskedStateUrl;
        HashMap<String, Object> map = new HashMap<>();
        map.put("messageType",messageType);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(postUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    BaseStringBean baseBean = new Gson().fromJson(responseString, BaseStringBean.class);
                    // On code 0 the whole list is reloaded rather than flipping one icon locally,
                    // so the icon and its state string take whatever the server now reports.
                    if (baseBean != null && baseBean.getCode() == 0) {
                        loadMessList();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same URL choice as updateTypeSetting, but for the master switch, so the request body is
     * empty: "0" closes all through the insert URL and "1" reopens all through the update URL.
     */
    public void updateAllSetting(String state) {
        String postUrl = state.equals("0") ? ApiUrls.insertMaskedStateAllUrl : ApiUrls.updateMaskedStateAllUrl;
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(postUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    BaseStringBean baseBean = new Gson().fromJson(responseString, BaseStringBean.class);
                    if (baseBean != null && baseBean.getCode() == 0) {
                        loadMessList();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches the settings list, whose entries each carry a type code (dictValue), that type's
     * isClosed flag and the master isAllClosed flag.
     */
    public void loadMessList() {
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.selectMaskedStateUrl);
        apiRequest.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    MessListBean messBean = new Gson().fromJson(responseString, MessListBean.class);
                    // An empty list or a non-zero code falls to the toast; any exception in
                    // parsing or updating is swallowed, leaving icons and states as they were.
                    if (messBean != null && messBean.getCode() == 0 && messBean.getData().size() != 0) {
                        // The master switch is read only from the first entry's isAllClosed; any
                        // value other than "0" counts as closed.
                        if (messBean.getData().get(0).getIsAllClosed().equals("0")) {
                            allSwitch.setImageResource(R.mipmap.calendar_remind_open);
                            allState = "0";
                        } else {
                            allSwitch.setImageResource(R.mipmap.calendar_remind_close);
                            allState = "1";
                        }
                        // Each entry is tested against all seven codes; an entry whose dictValue
                        // matches none, or whose isClosed is neither "0" nor "1", changes nothing,
                        // and with duplicate codes the later entry wins. Example: an entry with
                        // dictValue "3" and isClosed "1" shows the closed icon on consultSwitch
                        // and sets consultState to "1", so the next tap on set_zix_rlay calls
                        // updateTypeSetting("3", "1").
                        for (int i = 0; i < messBean.getData().size(); i++) {
                            if (messBean.getData().get(i).getDictValue().equals("1")
                                    && messBean.getData().get(i).getIsClosed().equals("0")) {
                                // Code "1" drives courseSwitch's icon but liveState; mOnClick
                                // pairs set_zhib_rlay, courseSwitch's id, with liveState and type
                                // "1", so icon, state and request stay matched.
                                courseSwitch.setImageResource(R.mipmap.calendar_remind_open);
                                liveState = "0";
                            } else if (messBean.getData().get(i).getDictValue().equals("1")
                                    && messBean.getData().get(i).getIsClosed().equals("1")) {
                                courseSwitch.setImageResource(R.mipmap.calendar_remind_close);
                                liveState = "1";
                            }
                            if (messBean.getData().get(i).getDictValue().equals("2")
                                    && messBean.getData().get(i).getIsClosed().equals("0")) {
                                // Code "2" likewise drives liveSwitch, found under set_kec_rlay,
                                // together with courseState, which is the state the set_kec_rlay
                                // click reads.
                                liveSwitch.setImageResource(R.mipmap.calendar_remind_open);
                                courseState = "0";
                            } else if (messBean.getData().get(i).getDictValue().equals("2")
                                    && messBean.getData().get(i).getIsClosed().equals("1")) {
                                liveSwitch.setImageResource(R.mipmap.calendar_remind_close);
                                courseState = "1";
                            }
                            if (messBean.getData().get(i).getDictValue().equals("3")
                                    && messBean.getData().get(i).getIsClosed().equals("0")) {
                                consultSwitch.setImageResource(R.mipmap.calendar_remind_open);
                                consultState = "0";
                            } else if (messBean.getData().get(i).getDictValue().equals("3")
                                    && messBean.getData().get(i).getIsClosed().equals("1")) {
                                consultSwitch.setImageResource(R.mipmap.calendar_remind_close);
                                consultState = "1";
                            }
                            if (messBean.getData().get(i).getDictValue().equals("4")
                                    && messBean.getData().get(i).getIsClosed().equals("0")) {
                                evaluateSwitch.setImageResource(R.mipmap.calendar_remind_open);
                                evaluateState = "0";
                            } else if (messBean.getData().get(i).getDictValue().equals("4")
                                    && messBean.getData().get(i).getIsClosed().equals("1")) {
                                evaluateSwitch.setImageResource(R.mipmap.calendar_remind_close);
                                evaluateState = "1";
                            }
                            if (messBean.getData().get(i).getDictValue().equals("5")
                                    && messBean.getData().get(i).getIsClosed().equals("0")) {
                                activitySwitch.setImageResource(R.mipmap.calendar_remind_open);
                                activityState = "0";
                            } else if (messBean.getData().get(i).getDictValue().equals("5")
                                    && messBean.getData().get(i).getIsClosed().equals("1")) {
                                activitySwitch.setImageResource(R.mipmap.calendar_remind_close);
                                activityState = "1";
                            }
                            if (messBean.getData().get(i).getDictValue().equals("6")
                                    && messBean.getData().get(i).getIsClosed().equals("0")) {
                                rightsSwitch.setImageResource(R.mipmap.calendar_remind_open);
                                rightsState = "0";
                            } else if (messBean.getData().get(i).getDictValue().equals("6")
                                    && messBean.getData().get(i).getIsClosed().equals("1")) {
                                rightsSwitch.setImageResource(R.mipmap.calendar_remind_close);
                                rightsState = "1";
                            }
                            if (messBean.getData().get(i).getDictValue().equals("7")
                                    && messBean.getData().get(i).getIsClosed().equals("0")) {
                                systemSwitch.setImageResource(R.mipmap.calendar_remind_open);
                                systemState = "0";
                            } else if (messBean.getData().get(i).getDictValue().equals("7")
                                    && messBean.getData().get(i).getIsClosed().equals("1")) {
                                systemSwitch.setImageResource(R.mipmap.calendar_remind_close);
                                systemState = "1";
                            }
                        }
                    } else {
                        ToastHelper.showTipToast(messBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public View getLayoutView() {
        // The view is created here, so messView exists by the time initView calls findViewById on
        // it.
        messView = new InstationMessView(mInstance);
        messView.setiAboutListener(this);
        return messView;
    }

    @Override
    public void initData() {
        // First load of the settings; later loads happen only after a successful update.
        loadMessList();
    }

    @Override
    public void initListeners() {
        //点击事件在 mOnclick中
    }

    @Override
    public void initView() {
        //设置标题
        setPageTitle(R.string.set_instation_mess);
        baseView.topView.rightText.setVisibility(View.GONE);

        // The same ids looked up here are the cases in mOnClick, and the pairing of id, field and
        // type code must match loadMessList.
        allSwitch = (ImageView) messView.findViewById(R.id.set_all_rlay);
        courseSwitch = (ImageView) messView.findViewById(R.id.set_zhib_rlay);
        liveSwitch = (ImageView) messView.findViewById(R.id.set_kec_rlay);
        consultSwitch = (ImageView) messView.findViewById(R.id.set_zix_rlay);
        evaluateSwitch = (ImageView) messView.findViewById(R.id.set_cep_rlay);
        activitySwitch = (ImageView) messView.findViewById(R.id.set_huod_rlay);
        rightsSwitch = (ImageView) messView.findViewById(R.id.set_quany_rlay);
        systemSwitch = (ImageView) messView.findViewById(R.id.set_xit_rlay);
    }

    @Override
    public void mOnClick(View v) {
        // When ActivityStack.isRapidClick() returns true the tap is ignored.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.set_all_rlay:
                // When everything is open, closing all asks for confirmation and then calls
                // updateAllSetting("0"); when it is closed, the tap reopens all at once with "1"
                // and no dialog.
                if (allState.equals("0")) {
                    DialogUtils.showDialog(mInstance, "温馨提示", "关闭全部消息提醒后，您将收不到所有消息，是否确认关闭",
                            "取消", "确定", new DialogClickListener() {
                                @Override
                                public void click(int position, Dialog dialog) {
                                    if (position == 1) {
                                        updateAllSetting("0");
                                    }
                                }
                            });
                } else {
                    updateAllSetting("1");
                }
                break;
            // Every per-type case follows one pattern: an open state shows the close dialog for
            // that type code, and a closed state reopens with updateTypeSetting(code, "1").
            case R.id.set_zhib_rlay:
                if (liveState.equals("0")) {
                    showCloseTypeDialog("1");
                } else {
                    updateTypeSetting("1", "1");
                }
                break;
            case R.id.set_kec_rlay:
                if (courseState.equals("0")) {
                    showCloseTypeDialog("2");
                } else {
                    updateTypeSetting("2","1");
                }
                break;
            case R.id.set_zix_rlay:
                if (consultState.equals("0")) {
                    showCloseTypeDialog("3");
                } else {
                    updateTypeSetting("3", "1");
                }
                break;
            case R.id.set_cep_rlay:
                if (evaluateState.equals("0")) {
                    showCloseTypeDialog("4");
                } else {
                    updateTypeSetting("4", "1");
                }
                break;
            case R.id.set_huod_rlay:
                if (activityState.equals("0")) {
                    showCloseTypeDialog("5");
                } else {
                    updateTypeSetting("5", "1");
                }
                break;
            case R.id.set_quany_rlay:
                if (rightsState.equals("0")) {
                    showCloseTypeDialog("6");
                } else {
                    updateTypeSetting("6", "1");
                }
                break;
            case R.id.set_xit_rlay:
                if (systemState.equals("0")) {
                    showCloseTypeDialog("7");
                } else {
                    updateTypeSetting("7", "1");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {

    }

}
