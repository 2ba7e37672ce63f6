/*
 * Fills a header with a greeting built from the cached user's name and a fixed subtitle, ignoring
 * the module data passed to onBindData. resolveUserName reads CacheStore each time data is bound,
 * so the name shown follows the cache at bind time. Unlike the list modules shown, this view does
 * not override getExposeRecyclerView, and it returns false from useDefaultTitleBar.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;

import www.yishanxiang.R;

/**
 * 用户个性化状态条
 */
public class UserStatusBarModuleView extends BaseModuleView {

    private TextView tvUserName;
    private TextView tvSubTitle;

    private static final String FIXED_SUB_TITLE = "已生成你的专属内容，快开启今日的学习之旅吧";

    public UserStatusBarModuleView(Context context) {
        super(context);
    }

    /**
     * 优先昵称，其次真实姓名，均无时返回空串。
     */
    private String resolveUserName() {
        try {
            UserInfoBean userInfo = CacheStore.getUserInfo();
            if (userInfo == null) {
                return "";
            }
            if (!TextUtils.isEmpty(userInfo.getNickName())) {
                return userInfo.getNickName();
            }
            return !TextUtils.isEmpty(userInfo.getRealName())
                    ? userInfo.getRealName()
                    : "";
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_user_status_bar;
    }

    @Override
    protected void initView() {
        tvUserName = findViewById(R.id.tv_user_name);
        tvSubTitle = findViewById(R.id.tv_user_sub_title);
    }

    @Override
    protected void onBindData(ModuleDataBean data) {
        if (tvUserName != null) {
            // If the nickname is empty and the real name is set, the real name follows "hi，". If
            // neither is set, the text is just "hi，".
            tvUserName.setText("hi，" + resolveUserName());
        }
        if (tvSubTitle != null) {
            tvSubTitle.setText(FIXED_SUB_TITLE);
        }
    }

    @Override
    protected boolean useDefaultTitleBar() {
        return false;
    }

    @Override
    public String getModuleType() {
        return "user_status_bar";
    }
}
