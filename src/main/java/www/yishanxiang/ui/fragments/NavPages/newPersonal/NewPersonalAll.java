/*
 * Shows the "全部" tab of a personal page: a pull-to-refresh, paged list of mixed entries (courses,
 * articles, videos, answers, lives), where each row can be opened, liked, deleted, edited or
 * shared. The constructor builds the swipe layout, the recycler and the empty-state view.
 * initData, onRefresh and onLoadMore ask NewPersonalPresenter for a page, and the presenter
 * answers through setData, onError, onStatus and onEdit. currentPage, isLoading and isLoadMore tie
 * paging together, and onError undoes a failed page increment. Row actions arrive through two
 * adapter listeners: deletes record the row in deletePos, and shares park the row in
 * curFindEntity, which the asynchronous share callbacks read when they run.
 */
package www.yishanxiang.ui.fragments.NavPages.newPersonal;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ArticleDetailRoot;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.NewPersonalListData;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.activity.articleDetail.ArticleDetailActivity;
import www.yishanxiang.ui.activity.articleDetail.UpdateAritcleActivity;
import www.yishanxiang.ui.activity.columnDetail.VideoDetailActivity;
import www.yishanxiang.ui.activity.consultant.ConsultantInfoActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity;
import www.yishanxiang.ui.activity.liveAppoint.TeacherLiveTimerActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.NewPersonalAllAdapter;
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.PersonalDialog;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.live.LivePullActivity;
import www.yishanxiang.utils.ImageFileUtils;
import www.yishanxiang.utils.LogUtils;

/**
 * Implements NewPersonalView so NewPersonalPresenter can call back into it; onRefresh and
 * onLoadMore are overrides that the constructor wires up as the swipe layout's listeners.
 */
public class NewPersonalAll extends BaseSmartTabLayout implements NewPersonalView {
    private static final String TAG = "NewPersonalAll";
    private Context mContext;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private NewPersonalListData newPersonalListData;
    private NewPersonalAllAdapter pcAdapter;
    private NewPersonalPresenter presenter;
    private DefaultView defaultPageView;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    /**
     * Page number of the latest request. A value of 1 means the next setData replaces the list,
     * and any higher value means it appends. onLoadMore raises it before asking, and onError steps
     * it back if that request fails.
     */
    private int currentPage = 1;
    /**
     * Set only by onLoadMore and cleared by setData and onError, so a second load-more while a
     * page is in flight is ignored; initData and onRefresh do not set it.
     */
    private boolean isLoading = false;
    private boolean isLoaded;
    /**
     * True when the last non-empty page held at least apiClient.maxRetry entries; the scroll
     * listener needs it before it loads the next page by itself.
     */
    private boolean isLoadMore;
    /**
     * Passed unchanged to every presenter.personalList call made here.
     */
    private String inviterUserNo = null;
    /**
     * Adapter index of the row being deleted, written when the user confirms. The article delete
     * callback and deleteSuccess remove the row at this index.
     */
    private int deletePos;
    /**
     * Row the share dialog acts on. comShare sets it, and each share callback reads it again when
     * the share URL arrives rather than holding the value from the tap.
     */
    private PersonPageList curFindEntity;
    /**
     * Created on the first logged-in share and reused afterwards.
     */
    private ShareShowMoreDialog shareDialog;

    /**
     * Plain row taps go straight to gotoPager.
     */
    private BaseRecycleAdapter.OnItemClickListener<PersonPageList, NewPersonalBaseView> footItemClickListener = new BaseRecycleAdapter.OnItemClickListener<PersonPageList, NewPersonalBaseView>() {
        @Override
        public void onClick(PersonPageList pojo, int position, NewPersonalBaseView view) {
            gotoPager(pojo);
        }
    };

    /**
     * 打开条目对应的页面
     */
    private void gotoPager(PersonPageList pojo) {
        // Chooses a destination by entry type: 1 opens CourseInfoActivity, 2
        // ArticleDetailActivity, 3 VideoDetailActivity, 4 ConsultantInfoActivity and 6 a live
        // page. Any other type, or a null entry, does nothing.
        if (pojo != null) {
            if (pojo.getType() == 1) {
                Bundle bundle = new Bundle();
                // Course pages take the key as courseNo, while the article and video pages take it
                // as keyNo.
                bundle.putInt("courseNo", pojo.getKeyNo());
                baseActivity.startPage(new CourseInfoActivity(), bundle);
            } else if (pojo.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", pojo.getKeyNo());
                baseActivity.startPage(new ArticleDetailActivity(), bundle);
            } else if (pojo.getType() == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", pojo.getKeyNo());
                baseActivity.startPage(new VideoDetailActivity(), bundle);
            } else if (pojo.getType() == 4) {
                Bundle bundle = new Bundle();
                bundle.putInt("askRedNo", pojo.getKeyNo());
                // isMine is true only when isOwn equals 1; any other value opens the page as
                // someone else's.
                bundle.putBoolean("isMine", pojo.getIsOwn() == 1);
                baseActivity.startPage(new ConsultantInfoActivity(), bundle);
            } else if (pojo.getType() == 6) {
                try {
                    // parseData can throw JSONException, which the catch below only logs, leaving
                    // the user on this page.
                    LiveModel live = presenter.parseData(pojo);
                    if (live == null) {
                        return;
                    }

                    if (live != null) {
                        // Live status picks the page. Status 3 with the teacher flag opens the
                        // teacher timer with isStartLive true, and otherwise the viewer pull page.
                        // Status 2 opens the timer with isStartLive false for the teacher, or the
                        // appointment page for others. Status 4 opens the appointment page, status
                        // 5 only logs, and other statuses do nothing.
                        Bundle bundle = new Bundle();
                        if (live.getStatus() == 3) {//3直播中，2预约。
                            //点击直播item时，先判断是否是老师端，是老师端就跳老师端直播页面，不是就跳观众端直播页面
                            if (live.getIsLiveTeacher() == 1) {
                                bundle.putString("userName", live.getTeacherName());
                                bundle.putString("avatar", live.getTeacherImg());
                                bundle.putString("liveCover", live.getTeacherImg());
                                bundle.putInt("userId", live.getTeacherID());
                                bundle.putBoolean("isStartLive", true);
                                bundle.putInt("liveNo", live.getLiveNo());
                                bundle.putString("title", live.getTitle());
                                bundle.putString("endtime", live.getLiveTime());
                                baseActivity.startPage(new TeacherLiveTimerActivity(), bundle);
                            } else {
                                bundle.putBoolean("isStartLive", true);
                                // isFollow is true for any positive follow value, not just 1.
                                bundle.putBoolean("isFollow", live.getIsFollow() > 0);
                                bundle.putString("mPusherNickname", live.getTeacherName());
                                bundle.putString("mPusherAvatar", live.getTeacherImg());
                                bundle.putInt("mPusherId", live.getTeacherID());
                                bundle.putInt("liveNo", live.getLiveNo());
                                bundle.putString("title", live.getTitle());
                                bundle.putString("shareTag", live.getShareTag());
                                bundle.putInt("sourceType", live.getSourceType());
                                baseActivity.startPage(new LivePullActivity(), bundle);
                            }

                        } else if (live.getStatus() == 2) {
                            if (live.getIsLiveTeacher() == 1) {//老师端
                                bundle.putString("userName", live.getTeacherName());
                                bundle.putString("avatar", live.getTeacherImg());
                                bundle.putString("liveCover", live.getTeacherImg());
                                bundle.putInt("userId", live.getTeacherID());
                                bundle.putBoolean("isStartLive", false);
                                bundle.putInt("liveNo", live.getLiveNo());
                                bundle.putString("title", live.getTitle());
                                bundle.putString("endtime", live.getLiveTime());
                                baseActivity.startPage(new TeacherLiveTimerActivity(), bundle);
                            } else {//观众端
                                // Viewers of a live that has not started get a fresh bundle
                                // holding only liveNo.
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("liveNo", live.getLiveNo());
                                baseActivity.startPage(new LiveAppointmentActivity(), bundle2);
                            }
                        } else if (live.getStatus() == 4) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("liveNo", live.getLiveNo());
                            baseActivity.startPage(new LiveAppointmentActivity(), bundle2);
                        } else if (live.getStatus() == 5) {
                            // Status 5 opens nothing; tapping such a row just writes its watch URL
                            // to the log.
                            LogUtils.e("NewPersonalLive", "-全部tab回放地址->" + live.getWatchUrl());
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, e);
                }
            }
        }
    }

    /**
     * 编辑 回答 点赞 删除 分享 ...
     */
    private NewPersonalAllAdapter.ComDeleteClickListener questionClickListener = new NewPersonalAllAdapter.ComDeleteClickListener() {
        // Builds the action sheet for a row: article rows (type 2) get edit as well as delete, and
        // every other type gets only delete.
        @Override
        public void comDelete(PersonPageList entity, int pos) {
            PersonalDialog personalDialog = new PersonalDialog(context);
            if (entity.getType() == 2) {
                personalDialog.showDelete().showEdit();
            }
            personalDialog.showDelete().showDelete();
            personalDialog.setOnChooseListener(new PersonalDialog.OnChooseListener() {
                @Override
                public void delete() {
                    // Deleting needs a second confirmation; nothing is recorded or sent if the
                    // user cancels.
                    NewPersonalAll.super.showconfirmdialog("确定删除？", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            // Recorded before the request so the async delete callbacks and
                            // deleteSuccess know which row to drop.
                            deletePos = pos;
                            LogUtils.e(TAG, "-comDelete()--entity.getType()-" + entity.getType());
                            // Answers (type 4) are deleted by the answerRedNo inside their
                            // detailTag JSON rather than by keyNo. With no tag, or no such key,
                            // the method returns before the loading dialog is shown, so nothing
                            // happens.
                            if (entity.getType() == 4) {//回答的类型
                                String detailTag2 = entity.getDetailTag();
                                if (detailTag2 == null) {
                                    return;
                                }

                                // Gson turns the tag's top-level JSON object into a Map, from
                                // which answerRedNo is read as text and parsed to an int.
                                Map<String, String> map = new Gson().fromJson(detailTag2, Map.class);
                                String answerRedNo = map.get("answerRedNo");
                                if (answerRedNo == null) {
                                    return;
                                }
                                deleteQuestion(Integer.parseInt(answerRedNo), entity.getType(), pos);
                            } else {
                                deleteQuestion(entity.getKeyNo(), entity.getType(), pos);
                            }
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }

                @Override
                public void edit() {
                    // Edit fetches the full article first; the presenter hands it back through
                    // onEdit, which opens the editor.
                    presenter.getArticleDetail(entity.getKeyNo());
                }
            });
            personalDialog.show();
        }

        // Answering a row opens the same page a plain tap would.
        @Override
        public void comAnswer(PersonPageList entity, int pos) {
            gotoPager(entity);
        }

        // Toggles the like locally and tells the server. The request is sent with no callback, and
        // the row changes right away without waiting for a reply.
        @Override
        public void comStar(PersonPageList entity, int pos, NewPersonalBaseView viewHolder) {
            if (entity == null) {
                return;
            }
            // The new state is the inverse of the current one: isLike 1 becomes 0, and anything
            // else becomes 1.
            int isLike = 0;
            if (entity.getIsLike() == 1) {
                isLike = 0;
            } else {
                isLike = 1;
            }

            // Entry types map to the like API's own codes: 1 to 7, 2 to 6, 3 to 8, 4 to 4 and 6 to
            // 5. Other types send no request but still flip the local state below.
            if (entity.getType() == 1) {//专栏
                ApplicationLoader.apiClient.like(7, entity.getKeyNo(), isLike, null);
            } else if (entity.getType() == 2) {//文章
                ApplicationLoader.apiClient.like(6, entity.getKeyNo(), isLike, null);
            } else if (entity.getType() == 3) {//视频
                ApplicationLoader.apiClient.like(8, entity.getKeyNo(), isLike, null);
            } else if (entity.getType() == 4) {
                ApplicationLoader.apiClient.like(4, entity.getKeyNo(), isLike, null);
            } else if (entity.getType() == 6) {//直播
                ApplicationLoader.apiClient.like(5, entity.getKeyNo(), isLike, null);
            }

            entity.setIsLike(isLike);
            // Worked example: with 5 likes, unliking gives 4. With 0 likes while isLike is 1,
            // unliking would give -1, which is clamped to 0.
            int likeNum = entity.getLikeNum();
            if (isLike == 1) {
                likeNum++;
            } else {
                likeNum--;
                if (likeNum < 0) {
                    likeNum = 0;
                }
            }
            entity.setLikeNum(likeNum);
            // Redraws the whole list, since only the entity was changed in place.
            pcAdapter.notifyDataSetChanged();
        }

        // Parks the row for the share callbacks before opening the dialog.
        @Override
        public void comShare(PersonPageList entity, int pos) {
            curFindEntity = entity;
            showCourse();
        }

        // Only article rows (type 2) react; other types ignore the detail tap.
        @Override
        public void comDetail(PersonPageList entity, int pos) {
            if (entity.getType() == 2) {//帖子
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", entity.getKeyNo());
                baseActivity.startPage(new ArticleDetailActivity(), bundle);
            }
        }
    };

    /**
     * 删除
     */
    private void deleteQuestion(int keyNo, int type, int pos) {
        // Sends the delete call that matches the row type and removes the row when the server
        // agrees. Types other than 2, 3 and 4 send nothing and only close the loading dialog.
        LogUtils.e(TAG, "-deleteQuestion()--keyNo-" + keyNo + "-type-" + type + "-pos-" + pos);
        showLoading("请稍等...");
        if (type == 2) {//文章
            ApplicationLoader.apiClient.deleteAritcle(keyNo, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccApiResult) {
                    dissLoading();
                    // Article deletes remove the row at deletePos. Status -2058 gets a message
                    // about articles three or more days old, and any other failure gets a generic
                    // one.
                    if (ccApiResult.isOk()) {
                        pcAdapter.objectList.remove(deletePos);
                        pcAdapter.notifyDataSetChanged();
                    } else if (ccApiResult.getstatus() == -2058) {
                        ToastUtils.show(mContext, "发布超过3天及以上的文章，不允许删除");
                    } else {
                        ToastUtils.show(mContext, "删除失败");
                    }
                }
            });
        } else if (type == 3) {//提问
            ApplicationLoader.apiClient.deleteQuestions(keyNo, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccApiResult) {
                    dissLoading();
                    // This branch treats only status 2000 as success, and it removes the row by
                    // the pos passed in rather than by deletePos.
                    if (ccApiResult.getstatus() == 2000) {
                        ToastUtils.show(mContext, "删除成功");
                        pcAdapter.objectList.remove(pos);
                        pcAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(mContext, "删除失败,请重试");
                    }
                }
            });
        } else if (type == 4) {
            LogUtils.e(TAG, "-deleteQuestion()--keyNo-" + keyNo + "-type==" + type + "-pos-" + pos);
            // The answer id is sent as a string.
            ApplicationLoader.apiClient.deleteAnswer(keyNo + "", new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccApiResult) {
                    dissLoading();
                    if (ccApiResult.isOk()) {
                        ToastUtils.show(mContext, "删除成功");
                        pcAdapter.objectList.remove(pos);
                        pcAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(mContext, "删除失败,请重试 ");
                    }
                }
            });
        } else {
            LogUtils.e(TAG, "-else-deleteQuestion()--keyNo-" + keyNo + "-type-" + type + "-pos-" + pos);
            dissLoading();
        }
    }

    /**
     * Entry point for sharing. Logged-in users get the shared dialog, whose listener is rebound on
     * each call so the four buttons route to the methods below. Otherwise one-key login starts and
     * no share happens.
     */
    private void showCourse() {
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(mContext);
            }
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    onShareFriend();
                }

                @Override
                public void onCircleFriend() {
                    onShareCircle();
                }

                @Override
                public void onQQ() {
                    onShareQQ();
                }

                @Override
                public void onQzone() {
                    onShareQzone();
                }
            });
            shareDialog.show();
        } else {
            new OneKeyLogin();
            OneKeyLogin.initLogin(mContext, false);
        }
    }

    /**
     * qq分享
     */
    private void onShareQQ() {
        // QQ share: resolves a share URL for the row's page type and keyNo, records the share with
        // the server, then opens QQ with the title, shareTag as summary and the URL. With no row
        // parked, nothing happens.
        if (curFindEntity == null) {
            return;
        }
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                // saveShare runs alongside the share itself. When it succeeds and returns a
                // MainTipMessage, a reward tip shows its give type and count.
                ApplicationLoader.apiClient.saveShare(String.valueOf(curFindEntity.getKeyNo()), getShareType().getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult cmd) {
                        if (cmd.isOk()) {
                            MainTipMessage message = (MainTipMessage) cmd.getData();
                            if (message != null) {
                                MainMessageTip.getInstance(mContext).show(message.getGiveType(), message.getGiveNum());
                            }
                        }
                    }
                });
                // A Tencent client is created for each share, using the application context and
                // the file provider authority string.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", baseActivity.getApplicationContext(), "www.yishanxiang.fileprovider");
                final Bundle params = new Bundle();
                params.putInt("req_type", 1);

                params.putString("title", curFindEntity.getTitle());
                params.putString("summary", curFindEntity.getShareTag());
                params.putString("targetUrl", url);
                // Article rows share the bundled article_share image, written to a file path by
                // ImageFileUtils; if that yields no path, the share goes out without an image.
                // Other types use getImgUrl.
                if (curFindEntity.getType() == 2) {
                    String imgUrl = ImageFileUtils.getPath(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.article_share), mContext.getApplicationContext());
                    if (imgUrl != null && !imgUrl.isEmpty()) {
                        params.putString("imageUrl", imgUrl);
                    }
                } else {
                    params.putString("imageUrl", getImgUrl(curFindEntity.getType()));
                }
                mTencent.shareToQQ(baseActivity, params, new QQShareListener(baseActivity));

            }
        });

    }

    /**
     * qq空间
     */
    private void onShareQzone() {
        // Same flow as onShareQQ, except that Qzone takes its image as a list under imageUrl and
        // the call goes to shareToQzone.
        if (curFindEntity == null) {
            return;
        }
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                ApplicationLoader.apiClient.saveShare(String.valueOf(curFindEntity.getKeyNo()), getShareType().getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult cmd) {
                        if (cmd.isOk()) {
                            MainTipMessage message = (MainTipMessage) cmd.getData();
                            if (message != null) {
                                MainMessageTip.getInstance(mContext).show(message.getGiveType(), message.getGiveNum());
                            }
                        }
                    }
                });
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", baseActivity.getApplicationContext(), "www.yishanxiang.fileprovider");
                final Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", curFindEntity.getTitle());
                params.putString("summary", curFindEntity.getShareTag());
                params.putString("targetUrl", url);
                ArrayList<String> imgUrls = new ArrayList<>();
                // For articles, the list is put in the bundle only when a path was produced.
                if (curFindEntity.getType() == 2) {
                    String imgUrl = ImageFileUtils.getPath(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.article_share), mContext.getApplicationContext());
                    if (imgUrl != null && !imgUrl.isEmpty()) {
                        imgUrls.add(imgUrl);
                        params.putStringArrayList("imageUrl", imgUrls);
                    }
                } else {
                    imgUrls.add(getImgUrl(curFindEntity.getType()));
                    params.putStringArrayList("imageUrl", imgUrls);
                }
                mTencent.shareToQzone(baseActivity, params, new QQShareListener(baseActivity));

            }
        });
    }

    /**
     * 朋友圈
     */
    public void onShareCircle() {
        // WeChat share with the same URL lookup and tracking. It differs from onShareFriend only
        // in passing false as the last shareWebUrl argument, where onShareFriend passes true.
        if (curFindEntity == null) {
            return;
        }
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                ApplicationLoader.apiClient.saveShare(String.valueOf(curFindEntity.getKeyNo()), getShareType().getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult cmd) {
                        if (cmd.isOk()) {
                            MainTipMessage message = (MainTipMessage) cmd.getData();
                            if (message != null) {
                                MainMessageTip.getInstance(mContext).show(message.getGiveType(), message.getGiveNum());
                            }
                        }
                    }
                });
                // Articles pass the bundled article_share resource id; other types pass the image
                // URL from getImgUrl.
                if (curFindEntity.getType() == 2) {//帖子
                    WXShareController.getInstance().shareWebUrl(mContext, curFindEntity.getTitle(),
                            curFindEntity.getShareTag(), url, R.mipmap.article_share, false);
                } else {
                    WXShareController.getInstance().shareWebUrl(mContext, curFindEntity.getTitle(), curFindEntity.getShareTag(),
                            url, getImgUrl(curFindEntity.getType()), false);

                }
            }
        });

    }

    /**
     * 朋友
     */
    public void onShareFriend() {
        // Mirror of onShareCircle, with true as the final shareWebUrl argument.
        if (curFindEntity == null) {
            return;
        }
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                ApplicationLoader.apiClient.saveShare(String.valueOf(curFindEntity.getKeyNo()), getShareType().getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult cmd) {
                        if (cmd.isOk()) {
                            MainTipMessage message = (MainTipMessage) cmd.getData();
                            if (message != null) {
                                MainMessageTip.getInstance(mContext).show(message.getGiveType(), message.getGiveNum());
                            }
                        }
                    }
                });

                if (curFindEntity.getType() == 2) {
                    WXShareController.getInstance().shareWebUrl(mContext, curFindEntity.getTitle(),
                            curFindEntity.getShareTag(), url, R.mipmap.article_share, true);
                } else {
                    WXShareController.getInstance().shareWebUrl(mContext, curFindEntity.getTitle(),
                            curFindEntity.getShareTag(), url, getImgUrl(curFindEntity.getType()), true);
                }
            }
        });

    }

    /**
     * Maps the parked row's type to the page type used for the share URL and the saveShare id: 1
     * column, 2 article, 3 video, 4 consult and 6 live appointment. Any other type, or no row,
     * gives NONE.
     */
    private WXShareController.PageType getShareType() {
        if (curFindEntity != null) {
            if (curFindEntity.getType() == 1) {
                return WXShareController.PageType.COLUMN_DETAIL;
            } else if (curFindEntity.getType() == 2) {
                return WXShareController.PageType.ARTICLE_DETAIL;
            } else if (curFindEntity.getType() == 3) {
                return WXShareController.PageType.VIODEO_DETAIL;
            } else if (curFindEntity.getType() == 4) {
                return WXShareController.PageType.CONSULT;
            } else if (curFindEntity.getType() == 6) {
                return WXShareController.PageType.LIVE_APPOINT;
            } else {
                return WXShareController.PageType.NONE;
            }
        } else {
            return WXShareController.PageType.NONE;
        }
    }

    /**
     * 获取分享的图片的连接
     *
     * @param type 条目类型
     * @return 图片地址
     */
    private String getImgUrl(int type) {
        // Types 1 and 3 use the author image (userImg). Other types take the imgUrl field of the
        // first object in the row's imgUrl JSON array, so [{"imgUrl":"a.jpg"}] gives a.jpg. They
        // fall back to userImg when that field is missing, empty or unparsable.
        String img = "";
        if (type == 1) {
            if (curFindEntity != null) {
                img = curFindEntity.getUserImg();
            }
        } else if (type == 3) {
            if (curFindEntity != null) {
                img = curFindEntity.getUserImg();
            }
        } else {
            // 第一张图片
            if (curFindEntity != null && !TextUtils.isEmpty(curFindEntity.getImgUrl())) {
                try {
                    // An empty array makes get(0) throw JSONException, which is swallowed so the
                    // fallback below applies.
                    JSONArray arr = new JSONArray(curFindEntity.getImgUrl());
                    JSONObject object = (JSONObject) arr.get(0);
                    if (object != null) {
                        img = object.getString("imgUrl");
                    }
                } catch (JSONException e) {
                }
            }
            if (img == null || img.isEmpty()) {
                if (curFindEntity != null) {
                    img = curFindEntity.getUserImg();
                }
            }
        }
        return img;
    }

    /**
     * Builds the view tree once. The inflated swipe layout fills this vertical layout, and the
     * recycler inside it gets a vertical manager, the adapter and both row listeners. The
     * empty-state view is laid over the frame 200 from the top.
     */
    public NewPersonalAll(Context context, String inviterUserNo) {
        super(context);
        this.mContext = context;
        this.inviterUserNo = inviterUserNo;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        FrameLayout viewLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.new_swipttoloadlayout, null);
        addView(viewLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = viewLayout.findViewById(R.id.swipeToLoadLayout);
        // This view is both listeners, so pull-up calls onLoadMore and pull-down calls onRefresh.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-up stays off until setData sees a full page.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = viewLayout.findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // size counts attached child views, so an empty recycler never triggers loading.
                int size = recyclerView.getChildCount();
                // Coming to rest with the last row visible fetches the next page by itself,
                // through the same onLoadMore as the swipe layout's pull-up. This path only fires
                // once setData has set isLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == totalItemCount - 1 && size > 0 && isLoadMore) {
                    onLoadMore();
                }
            }
        });
        pcAdapter = new NewPersonalAllAdapter(context);
        mRecycler.setAdapter(pcAdapter);
        pcAdapter.setOnItemClickListener(footItemClickListener);
        pcAdapter.setComDeleteClickListener(questionClickListener);

        presenter = new NewPersonalPresenter(this, null);
        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("您还没有发布任何内容,赶紧去发布吧!");
        defaultPageView.setNoDataImg(R.mipmap.perseonal_page_default);
        defaultPageView.showBtn(false);
        // Clicking the empty or error page shows the spinner and re-requests currentPage, hiding
        // the list until setData shows it again.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                presenter.personalList(inviterUserNo, currentPage, 0);
                mRecycler.setVisibility(GONE);
            }
        });
        viewLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0.0F, 200.0F, 0.0F, 0.0F));
        // The spinner shows until the first setData or onError; the first request itself is made
        // by initData.
        defaultPageView.show(DefaultType.LOADING);
    }

    @Override
    public String getTitle() {
        return "全部";
    }

    @Override
    public void initData() {
        // Starts from page 1, so the result replaces the list in setData.
        currentPage = 1;
        presenter.personalList(inviterUserNo, 1, 0);
    }

    @Override
    public void setData(Object datas) {
        // Any reply ends the in-flight load, so onLoadMore may run again.
        isLoading = false;
        defaultPageView.dismiss();
        newPersonalListData = (NewPersonalListData) datas;
        // A non-empty page is shown: on page 1 it replaces the list, and on later pages it is
        // appended.
        if (newPersonalListData != null && newPersonalListData.getPersonPageList() != null &&
                newPersonalListData.getPersonPageList().size() > 0) {

            // The list may have been hidden by a retry from the empty page.
            mRecycler.setVisibility(VISIBLE);
            if (currentPage == 1) {
                pcAdapter.setList(newPersonalListData.getPersonPageList());
                if (newPersonalListData.getPersonPageList().isEmpty()) {
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            } else {
                pcAdapter.addList(newPersonalListData.getPersonPageList());
            }
            // Paging goes on only while a page holds at least apiClient.maxRetry entries. With
            // maxRetry N, a page of N rows enables both pull-up and scroll loading, and a shorter
            // page turns both off.
            swipeToLoadLayout.setLoadMoreEnabled(newPersonalListData.getPersonPageList() != null
                    && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry);
            isLoadMore = !(newPersonalListData.getPersonPageList() == null
                    || newPersonalListData.getPersonPageList().size() < ApplicationLoader.apiClient.maxRetry);

            // Stops whichever spinner started this request.
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }

            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        } else {
            // An empty or missing page 1 clears the list and shows the no-content page. An empty
            // later page keeps what is shown and just ends paging.
            if (currentPage == 1) {
                pcAdapter.clear();
                defaultPageView.show(DefaultType.NONETDATA);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }

            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            swipeToLoadLayout.setLoadMoreEnabled(false);
            isLoadMore = false;
        }
    }

    @Override
    public void onError(int code) {
        // A failed load-more undoes its page increment, so the next attempt asks for the same page
        // again.
        if (isLoading && currentPage > 1) {
            currentPage--;
        }
        isLoading = false;
        defaultPageView.dismiss();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

        // Only code 1, or 500 and up, is reported. With nothing loaded yet on page 1, the full
        // error page shows and its click retries; otherwise a toast appears. Other codes are
        // silent.
        if (code == 1 || code >= 500) {
            if ((newPersonalListData == null || newPersonalListData.getPersonPageList() == null) && currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ToastUtils.show(mContext, "网络异常,请检查网络");
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        currentPage++;
        presenter.personalList(inviterUserNo, currentPage, 0);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.personalList(inviterUserNo, 1, 0);
    }

    @Override
    public void onStatus(int status) {
        // The presenter reports delete outcomes as 508, 507 and 506; deleteSuccess turns them into
        // UI changes, and any other status is ignored.
        if (status == 508) {
            deleteSuccess(status);
        } else if (status == 507) {
            deleteSuccess(status);
        } else if (status == 506) {
            deleteSuccess(status);
        }
    }

    @Override
    public void onEdit(Object object) {
        // Handles the result of presenter.getArticleDetail from the edit option: the loaded
        // article opens in UpdateAritcleActivity, and other objects are ignored.
        if (object instanceof ArticleDetailRoot) {//编辑帖子
            ArticleDetailRoot detailRoot = (ArticleDetailRoot) object;
            Bundle bundle = new Bundle();
            bundle.putSerializable("pojo", detailRoot);
            baseActivity.startPage(new UpdateAritcleActivity(), bundle);
        }
    }

    /**
     * 删除结果处理
     *
     * @param code 状态码
     */
    private void deleteSuccess(int code) {
        // 508 drops the row recorded in deletePos. 507 and 506 only show messages, the first about
        // articles three or more days old.
        if (code == 508) {
            pcAdapter.objectList.remove(deletePos);
            pcAdapter.notifyDataSetChanged();

            // When the list runs empty, the empty-state button is hidden; the empty page itself is
            // not shown here.
            if (pcAdapter.getItemCount() <= 0) {
                defaultPageView.showBtn(false);
            }
        } else if (code == 507) {
            ToastUtils.show(mContext, "发布超过3天及以上的文章，不允许删除");
        } else if (code == 506) {
            ToastUtils.show(mContext, "删除失败");
        }
    }

}
