/*
 * Feeds a multi-type chat list whose rows come from providers registered elsewhere; getItemType
 * maps each YDoctorAiAdapterItemModel to a view type. Null items and ordinary AI text map to 2. An
 * AI text whose content is exactly "感谢您的反馈！" is turned into the feedback-reply type 7. The adapter
 * also holds shared flags and checked ids for checkbox mode. showText renders markdown into a
 * TextView 100 ms later and then posts a YdChatWordForWordEvent carrying the given type on the
 * default EventBus.
 */
package com.pridavan.dyzx.ydoctorai.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.ydoctorai.bean.other.YDoctorAiAdapterItemModel;
import com.pridavan.dyzx.ydoctorai.event.YdChatWordForWordEvent;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class YDoctorAiTalkAdapter extends BaseProviderMultiAdapter<YDoctorAiAdapterItemModel> {
    /**
     * These constants are public, static and not final; getItemType returns the matching literals,
     * so changing a constant here does not change the types it returns.
     */
    public static int AI_TEXT = 2;
    public static int EVALUATION = 4;
    public static int FEED_BACK_REPLY_TEXT = 7;
    public static int HOT_ISSUE_LIST = 5;
    public static int IMAGE_TYPE = 8;
    public static int MAA_CONSULT_LIST = 6;
    public static int RADIO_BTN_VOIDE = 3;
    public static int USER_TEXT = 1;
    public boolean isHomeConsultant = false;

    // 是否显示选择框
    public boolean isShowCheckbox = false;
    public List<String> checkedIds = new ArrayList();

    public String sourceAc = "";

    /**
     * The id is the row position, so an item's id changes whenever rows are inserted or removed
     * above it.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        return i;
    }

    /**
     * The list parameter is ignored and getData() is read instead; for example, type 2 with
     * content "感谢您的反馈！" yields 7, and other type-2 content yields 2.
     */
    @Override // com.chad.library.adapter.base.BaseProviderMultiAdapter
    protected int getItemType(@NotNull List<? extends YDoctorAiAdapterItemModel> list, int i) {
        YDoctorAiAdapterItemModel item = getData().get(i);

        if (item == null) {
            return 2;
        } else if (getData().get(i).getListItemType() == 1) {
            return 1;
        } else {
            if (getData().get(i).getListItemType() == 2) {
                if (TextUtils.equals("感谢您的反馈！", getData().get(i).getContent())) {
                    return 7;
                } else {
                    return 2;
                }
            } else if (getData().get(i).getListItemType() == 3) {
                return 3;
            } else if (getData().get(i).getListItemType() == 4) {
                return 4;
            } else if (getData().get(i).getListItemType() == 5) {
                return 5;
            } else if (getData().get(i).getListItemType() == 6) {
                return 6;
            } else if (getData().get(i).getListItemType() == 7) {
                return 7;
            } else if (getData().get(i).getListItemType() == 8) {
                return 8;
            } else {
                return getData().get(i).getListItemType();
            }
        }
    }

    @Override
    protected void bindClick(@NotNull BaseViewHolder viewHolder) {
        super.bindClick(viewHolder);
    }

    /**
     * Only the first entry equal to str is removed, so duplicates stay. A null list throws,
     * because iterator() is called before the try. A null entry met before the match throws inside
     * the try, which is caught and returns false.
     */
    public boolean removeIfExists(List<String> list, String str) {
        Iterator<String> it = list.iterator();
        try {
            while (it.hasNext()) {
                if (it.next().equals(str)) {
                    it.remove();
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /*====================================================================================
    逐字输出动画
    =====================================================================================*/
    private long delay = 100;// 默认分段间隔

    /**
     * The markdown is set after delay milliseconds (100) on the posted callback, not during the
     * call.
     */
    public void showText(TextView textView, String markDownText, int type) {
        AndroidUtilities.postDelayed(() -> {
            anayMarkDownText(textView, markDownText, type);
        }, delay);
    }

    /**
     * 设置markdown文本样式
     */
    private void anayMarkDownText(TextView content, String markDownText, int type) {
        // A new Markwon instance is built on every call; the event is posted only after
        // setMarkdown has returned.
        Markwon markwon = Markwon.create(this.getContext());
        markwon.setMarkdown(content, markDownText);
        EventBus.getDefault().post(new YdChatWordForWordEvent(true, type));
    }
}
