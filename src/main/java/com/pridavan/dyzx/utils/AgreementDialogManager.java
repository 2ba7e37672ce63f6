/*
 * Gates app features behind consent dialogs whose answers are kept in CacheStore. Each check
 * method reads a stored flag and returns true when the flag equals "1". Otherwise it shows the
 * matching dialog and returns false, and the caller continues later through its listener. A second
 * group of collect checks works the other way round: it shows its dialog while the flag is empty
 * or "0", and it closes the activity on refusal. All dialogs use the activity last passed to
 * withActivity on the shared instance, so that call has to come first.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogBundleListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;

/**
 * 提示弹窗管理工具
 */
public class AgreementDialogManager {

    /**
     * Single shared instance, created lazily in getInstance; it keeps the activity from one call
     * to the next.
     */
    private static AgreementDialogManager instance = null;
    /**
     * Activity that every dialog is shown on and that the collect dialogs finish on refusal. Each
     * withActivity call overwrites it, so a check runs against the most recently set activity.
     */
    private Activity activity;

    private AgreementDialogManager() {
    }

    /**
     * Creates the manager on the first call and returns that same object on every later call.
     */
    public static AgreementDialogManager getInstance() {
        if (instance == null) {
            instance = new AgreementDialogManager();
        }
        return instance;
    }

    /**
     * Stores the activity for later dialogs and returns this manager, so it chains as
     * getInstance().withActivity(a).checkXxx(...).
     */
    public AgreementDialogManager withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 显示发布协议的dialog
     */
    private void showIssueAgreementDialog(IProtocolDialogListener listener) {
        // The handlers treat index 0 as the refuse label and 1 as the agree label, matching the
        // order of the two label arguments. IssueAgreementClickListener stores the answer and
        // notifies the listener later, but only on agreement.
        DialogUtils.showPslMsgDialog(activity,
                "发布协议与运行规则",
                "https://agreements.example/sharepage/page14New.html?agreementKey=Issue_Protocol_Fun_Rule",
                "不同意",
                "同意",
                new IssueAgreementClickListener(this, listener));
    }

    /**
     * 显示直播协议的dialog
     */
    private void showLiveDialog(Bundle b, IProtocolDialogBundleListener listener) {
        // The bundle travels inside LiveAgreementClickListener, so the bundle listener gets back
        // the same data the caller had when the check failed.
        DialogUtils.showPslMsgDialog(activity,
                "直播协议与运行规则",
                "https://agreements.example/sharepage/page14New.html?agreementKey=Live_Protocol_Fun_Rule",
                "不同意",
                "同意",
                new LiveAgreementClickListener(this, listener, b));
    }

    /**
     * 显示消息协议的dialog
     */
    private void showMsgDialog(IProtocolDialogListener listener) {
        // MsgAgreementClickListener persists the answer; on agreement the listener is later called
        // with 0, and on refusal it is not called.
        DialogUtils.showPslMsgDialog(activity,
                "消息协议与运行规则",
                "https://agreements.example/sharepage/page14New.html?agreementKey=Msg_Protocol_Fun_Rule",
                "不同意",
                "同意",
                new MsgAgreementClickListener(this, listener));
    }

    /**
     * 显示扫一扫协议的dialog
     */
    private void showScanDialog(IProtocolDialogListener listener) {
        // Same pattern as the message dialog, through ScanAgreementClickListener and the
        // isCtScanAgreement key.
        DialogUtils.showPslMsgDialog(activity,
                "扫一扫协议与运行规则",
                "https://agreements.example/sharepage/page14New.html?agreementKey=Scan_Protocol_Fun_Rule",
                "不同意",
                "同意",
                new ScanAgreementClickListener(this, listener));
    }

    /**
     * 显示课程详情协议的dialog
     */
    private void showCourseDialog(IProtocolDialogListener listener) {
        // Unlike the separate listener classes, this inline listener calls the caller at once,
        // with the button index: 0 after storing the refusal, or 1 after
        // CommonUtils.setCourseAgreement.
        DialogUtils.showPslMsgDialog(activity,
                "课程详情协议与运行规则",
                "https://agreements.example/sharepage/page14New.html?agreementKey=Details_Protocol_Fun_Rule",
                "不同意",
                "同意",
                new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (i == 0) {
                            //不同意
                            CacheStore.saveString("isCtCourseAgreement", "0");
                        } else if (i == 1) {
                            CommonUtils.setCourseAgreement();
                        }
                        // Reached for any index, including values other than 0 and 1; those store
                        // nothing but are still forwarded.
                        if (listener != null) {
                            listener.mOnClick(i);
                        }
                    }
                });
    }

    /**
     * 显示与客服协议的dialog
     */
    private void showServiceDialog(IProtocolDialogListener listener) {
        // Uses ServiceAgreementClickListener, which notifies the listener with 0 after a delay,
        // and only on agreement.
        DialogUtils.showPslMsgDialog(activity,
                "在线客服协议与运行规则",
                "https://agreements.example/sharepage/page14New.html?agreementKey=Service_Protocol_Fun_Rule",
                "不同意",
                "同意",
                new ServiceAgreementClickListener(this, listener));
    }

    /**
     * 显示收银台协议的dialog
     */
    private void showCashierDialog(IProtocolDialogListener listener) {
        // The dialog is posted rather than shown at once, so checkCashierAgreement has already
        // returned false before it appears.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showPslMsgDialog(activity,
                        "收银台协议与运行规则",
                        "https://agreements.example/sharepage/page14New.html?agreementKey=Cashier_Desk_Protocol_Fun_Rule",
                        "不同意",
                        "同意",
                        new DialogClickListener() {
                            @Override
                            public void click(int i, Dialog dialog) {
                                // The refusal is saved under isCtCasDeskAgreement, the same key
                                // checkCashierAgreement reads, so a refused cashier dialog is
                                // offered again on the next check.
                                if (i == 0) {
                                    //不同意
                                    CacheStore.saveString("isCtCasDeskAgreement", "0");
                                } else if (i == 1) {
                                    CommonUtils.setCasDeskAgreement();
                                }
                                if (listener != null) {
                                    listener.mOnClick(i);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 显示银行卡协议的dialog
     */
    private void showBankDialog(IProtocolDialogListener listener) {
        // BankAgreementClickListener stores the answer and, on agreement only, calls the listener
        // with 0 after a delay.
        DialogUtils.showPslMsgDialog(activity,
                "银行卡协议与运行规则",
                "https://agreements.example/sharepage/page14New.html?agreementKey=Bank_Card_Protocol_Fun_Rule",
                "不同意",
                "同意",
                new BankAgreementClickListener(this, listener));
    }

    /**
     * 显示分享协议的dialog
     */
    private void showShareDialog(IProtocolDialogListener listener) {
        // ShareAgreementClickListener notifies the listener for both buttons and passes the index,
        // so the caller also learns of a refusal.
        DialogUtils.showPslMsgDialog(activity,
                "分享协议与运行规则",
                "https://agreements.example/sharepage/page14New.html?agreementKey=Share_Protocol_Fun_Rule",
                "不同意",
                "同意",
                new ShareAgreementClickListener(this, listener));
    }

    /**
     * 显示活动协议的dialog
     */
    private void showActionDialog(int type, IProtocolDialogListener listener) {
        // type is not shown to the user; it passes through ActionAgreementClickListener and comes
        // back to the listener after consent.
        DialogUtils.showPslMsgDialog(activity,
                "活动协议与运行规则",
                "https://agreements.example/sharepage/page14New.html?agreementKey=Action_Protocol_Fun_Rule",
                "不同意",
                "同意",
                new ActionAgreementClickListener(this, listener, type));
    }

    /**
     * Only the exact string "1" counts as consent; null, empty, "0" or any other value shows the
     * dialog. On false the dialog is pending, and the feature continues, if at all, through the
     * listener.
     */
    public boolean checkIssueAgreement(IProtocolDialogListener listener) {
        String isCtIssueAgreement = CacheStore.getStringValue("isCtIssueAgreement");
        boolean isAgreement = TextUtils.equals(isCtIssueAgreement, "1");
        if (!isAgreement) {
            showIssueAgreementDialog(listener);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Same flow as checkIssueAgreement, except that the bundle is held until the user agrees and
     * is then handed to the bundle listener.
     */
    public boolean checkLiveAgreement(Bundle bundle, IProtocolDialogBundleListener listener) {
        String isCtLiveAgreement = CacheStore.getStringValue("isCtLiveAgreement");
        boolean isAgreement = TextUtils.equals(isCtLiveAgreement, "1");
        if (!isAgreement) {
            showLiveDialog(bundle, listener);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Message variant keyed by isCtMsgAgreement; a stored "0" from an earlier refusal still shows
     * the dialog again.
     */
    public boolean checkMsgAgreement(IProtocolDialogListener listener) {
        String isCtMsgAgreement = CacheStore.getStringValue("isCtMsgAgreement");
        boolean isAgreement = TextUtils.equals(isCtMsgAgreement, "1");
        if (!isAgreement) {
            showMsgDialog(listener);
            return false;
        } else {
            return true;
        }
    }

    public boolean checkScanAgreement(IProtocolDialogListener listener) {
        String isCtScanAgreement = CacheStore.getStringValue("isCtScanAgreement");
        boolean isAgreement = TextUtils.equals(isCtScanAgreement, "1");
        if (!isAgreement) {
            showScanDialog(listener);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Course variant: its dialog calls the listener immediately for either button, not only after
     * agreement.
     */
    public boolean checkCourseAgreement(IProtocolDialogListener listener) {
        String isCtCourseAgreement = CacheStore.getStringValue("isCtCourseAgreement");
        boolean isAgreement = TextUtils.equals(isCtCourseAgreement, "1");
        if (!isAgreement) {
            showCourseDialog(listener);
            return false;
        } else {
            return true;
        }
    }

    public boolean checkServiceAgreement(IProtocolDialogListener listener) {
        String isCtServiceAgreement = CacheStore.getStringValue("isCtServiceAgreement");
        boolean isAgreement = TextUtils.equals(isCtServiceAgreement, "1");
        if (!isAgreement) {
            showServiceDialog(listener);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads isCtCasDeskAgreement, not a key named after the method; the refusal branch in
     * showCashierDialog writes this same key.
     */
    public boolean checkCashierAgreement(IProtocolDialogListener listener) {
        String isCtCashierAgreement = CacheStore.getStringValue("isCtCasDeskAgreement");
        boolean isAgreement = TextUtils.equals(isCtCashierAgreement, "1");
        if (!isAgreement) {
            showCashierDialog(listener);
            return false;
        } else {
            return true;
        }
    }

    public boolean checkBankAgreement(IProtocolDialogListener listener) {
        String isCtBankAgreement = CacheStore.getStringValue("isCtBankAgreement");
        boolean isAgreement = TextUtils.equals(isCtBankAgreement, "1");
        if (!isAgreement) {
            showBankDialog(listener);
            return false;
        } else {
            return true;
        }
    }

    public boolean checkShareAgreement(IProtocolDialogListener listener) {
        String isCtShareAgreement = CacheStore.getStringValue("isCtShareAgreement");
        boolean isAgreement = TextUtils.equals(isCtShareAgreement, "1");
        if (!isAgreement) {
            showShareDialog(listener);
            return false;
        } else {
            return true;
        }
    }

    /**
     * One flag covers every type. Once it is "1", the check passes for whatever type is given, and
     * no dialog is shown.
     */
    public boolean checkActionAgreement(int type, IProtocolDialogListener listener) {
        String isCtActionAgreement = CacheStore.getStringValue("isCtActionAgreement");
        boolean isAgreement = TextUtils.equals(isCtActionAgreement, "1");
        if (!isAgreement) {
            showActionDialog(type, listener);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns nothing and takes no listener, so the caller cannot wait for the answer; the posted
     * dialog acts on its own.
     */
    public void checkBugCollectAgreement() {
        String isCtBugCollectAgreement = CacheStore.getStringValue("isCtBugCollectAgreement");
        boolean isAgreement = TextUtils.equals(isCtBugCollectAgreement, "1");
        if (!isAgreement) {
            showBugCollectDialog();
        }
    }

    /**
     * 显示卓越家族卡转售确认函
     */
    public void showResellConfirmDialog(DialogClickListener clickListener) {
        // Shows the resale confirmation with the caller's own listener and stores nothing, so it
        // appears on every call.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showAgreementDialog(activity,
                        "卓越家族卡转售确认函",
                        "https://agreements.example/sharepage/page14New.html?agreementKey=Zyjz_Resell_Card_Protocol",
                        clickListener);
            }
        });
    }

    /**
     * 显示在线客服协议
     */
    private void showOnlineServiceCollectDialog() {
        // Unlike the agreement dialogs, refusal here closes the current activity, and the answer
        // is saved directly as "0" or "1" rather than through CommonUtils.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showPslMsgDialog(activity,
                        "示例学堂在线客服需要收集的个人信息",
                        "https://agreements.example/sharepage/page14New.html?agreementKey=On_Line_Service_Protocol_Collect",
                        "不同意",
                        "同意",
                        new DialogClickListener() {
                            @Override
                            public void click(int i, Dialog dialog) {
                                if (i == 0) {
                                    //不同意
                                    CacheStore.saveString("onLineService", "0");
                                    // Ends the activity that asked. Because "0" was saved first,
                                    // the next checkOnlineServiceCollect shows the dialog again.
                                    activity.finish();
                                } else if (i == 1) {
                                    CacheStore.saveString("onLineService", "1");
                                }
                            }
                        });
            }
        });
    }

    /**
     * 检查在线客服协议
     */
    public void checkOnlineServiceCollect() {
        // Inverse test: the dialog shows when the flag is "0" or empty (TextUtils.isEmpty also
        // covers null). Example: first use reads null and shows it; after agreement the flag reads
        // "1" and the dialog is skipped; any other non-empty value is skipped too.
        String isCtBugCollectAgreement = CacheStore.getStringValue("onLineService");
        boolean isAgreement = TextUtils.equals(isCtBugCollectAgreement, "0");
        if (isAgreement || TextUtils.isEmpty(isCtBugCollectAgreement)) {
            showOnlineServiceCollectDialog();
        }
    }

    /*
     * 显示发布圈子协议
     * */
    private void showCircleIssueCollectDialog() {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showPslMsgDialog(activity,
                        "示例学堂发布需要收集的个人信息",
                        "https://agreements.example/sharepage/page14New.html?agreementKey=Issue_Protocol_Collect",
                        "不同意",
                        "同意",
                        new DialogClickListener() {
                            @Override
                            public void click(int i, Dialog dialog) {
                                if (i == 0) {
                                    //不同意
                                    CacheStore.saveString("circleIssuePol", "0");
                                    // Same as the online service refusal: the activity ends and
                                    // the stored "0" brings the dialog back on the next check.
                                    activity.finish();
                                } else if (i == 1) {
                                    CacheStore.saveString("circleIssuePol", "1");
                                }
                            }
                        });
            }
        });
    }

    /**
     * Same rule as checkOnlineServiceCollect, keyed by circleIssuePol: only an empty flag or "0"
     * brings up the dialog.
     */
    public void checkCircleIssueCollect() {
        String storeCircleIssuePol = CacheStore.getStringValue("circleIssuePol");
        boolean ifNeedSho = TextUtils.equals(storeCircleIssuePol, "0");
        if (ifNeedSho || TextUtils.isEmpty(storeCircleIssuePol)) {
            showCircleIssueCollectDialog();
        }
    }


    /**
     * 显示添加家人协议
     */
    private void showAddFamilyDialog() {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showPslMsgDialog(activity,
                        "示例学堂添加家人需要收集的个人信息",
                        "https://agreements.example/sharepage/page14New.html?agreementKey=Add_Family_Protocol_Collect",
                        "不同意",
                        "同意",
                        new DialogClickListener() {
                            @Override
                            public void click(int i, Dialog dialog) {
                                if (i == 0) {
                                    //不同意
                                    CacheStore.saveString("addFmailyPol", "0");
                                    activity.finish();
                                } else if (i == 1) {
                                    CacheStore.saveString("addFmailyPol", "1");
                                }
                            }
                        });
            }
        });
    }

    /**
     * 检查添加家人协议
     */
    public void checkAddFamilyCollect() {
        // The key is spelled addFmailyPol here and in showAddFamilyDialog; changing one spelling
        // without the other would stop this check from finding the stored answer.
        String isCtBugCollectAgreement = CacheStore.getStringValue("addFmailyPol");
        boolean isAgreement = TextUtils.equals(isCtBugCollectAgreement, "0");
        if (isAgreement || TextUtils.isEmpty(isCtBugCollectAgreement)) {
            showAddFamilyDialog();
        }
    }

    /**
     * 显示商城协议
     */
    private void showShoppingMallCollectDialog() {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showPslMsgDialog(activity,
                        "示例学堂商城需要收集的个人信息",
                        "https://agreements.example/sharepage/page14New.html?agreementKey=Shopping_Mall_Protocol_Collect",
                        "不同意",
                        "同意",
                        new DialogClickListener() {
                            @Override
                            public void click(int i, Dialog dialog) {
                                if (i == 0) {
                                    //不同意
                                    CacheStore.saveString("shoppingMaill", "0");
                                    activity.finish();
                                } else if (i == 1) {
                                    CacheStore.saveString("shoppingMaill", "1");
                                }
                            }
                        });
            }
        });
    }

    /**
     * 检查商城协议
     */
    public void checkShoppingMallCollect() {
        // shoppingMaill has to stay identical to the key written by showShoppingMallCollectDialog.
        String isCtBugCollectAgreement = CacheStore.getStringValue("shoppingMaill");
        boolean isAgreement = TextUtils.equals(isCtBugCollectAgreement, "0");
        if (isAgreement || TextUtils.isEmpty(isCtBugCollectAgreement)) {
            showShoppingMallCollectDialog();
        }
    }


    /**
     * Agreement calls CommonUtils.initBugCollect and saves no flag here, so
     * checkBugCollectAgreement sees "1" only if that method stores it.
     */
    private void showBugCollectDialog() {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showPslMsgDialog(activity,
                        "Bug收集协议与运行规则",
                        "https://agreements.example/sharepage/page14New.html?agreementKey=Bug_Collect_Protocol_Fun_Rule",
                        "不同意",
                        "同意",
                        new DialogClickListener() {
                            @Override
                            public void click(int i, Dialog dialog) {
                                if (i == 0) {
                                    //不同意
                                    CacheStore.saveString("isCtBugCollectAgreement", "0");
                                } else if (i == 1) {
                                    CommonUtils.initBugCollect();
                                }
                            }
                        });
            }
        });
    }
}
