/*
 * Shows a searchable "recommend" feed of discover entries with pull-to-refresh and paging, loaded
 * through discoverList using the current keyword and page number. Responses for page 1 replace the
 * list and later pages append to it; a loading overlay, a dialog and the swipe spinners are
 * cleared when each response arrives. Row callbacks route to detail screens by entity type, toggle
 * like and follow state locally while telling the server, or open a share dialog. Tapping share
 * stores the entity in curFindEntity before the dialog opens, because each share handler and its
 * helpers read that field. initData must run to trigger the first load.
 */
package www.yishanxiang.ui.fragments.find;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.activity.articleDetail.ArticleDetailActivity;
import www.yishanxiang.ui.activity.columnDetail.VideoDetailActivity;
import www.yishanxiang.ui.activity.consultant.ConsultantInfoActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity;
import www.yishanxiang.ui.activity.liveAppoint.TeacherLiveTimerActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.find.BaseFindView;
import www.yishanxiang.ui.cell.find.FindListView;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.LoadingDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.RefreshTitleView;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.question.QuestionView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.ui.live.LivePullActivity;
import www.yishanxiang.utils.ImageFileUtils;
import www.yishanxiang.utils.LogUtils;

/**
 * The swipe layout calls back into onLoadMore and onRefresh because the constructor registers this
 * page as both listeners.
 */
public class FindRecommendPager extends NavBasePage implements OnLoadMoreListener, OnRefreshListener {

	private static final String TAG = "FindRecommendPager";
	/**
	 * The 1-based page last requested. Search, cancel, refresh and the retry button reset it to 1,
	 * and onLoadMore increments it.
	 */
	private int currpager = 1;
	private SwipeToLoadLayout swipeToLoadLayout;
	private RefreshTitleView refreshTitleView;
	private Context context;
	private FragmentActivity activity;
	private QuestionView questionView;
	/**
	 * Sent with every discoverList call, so loading more pages continues the current search. The
	 * empty string is the unfiltered state restored by cancel.
	 */
	private String keyWord = "";
	private LoadingDialog loadingDialog;
	private FindListView findListView;
	/**
	 * Set only by onRefresh and cleared by the next page-1 response, so the "updated N items"
	 * banner appears once per pull-to-refresh and not after a search.
	 */
	private boolean isShowRefreshTitle = false;
	private boolean inited;
	private FrameLayout frameLayout;
	private DefaultView defaultPageView;
	private FindPresenter findPresenter;
	private ShareShowMoreDialog shareDialog;

	/**
	 * The entity whose share button was tapped most recently. It stays set after the dialog closes
	 * and is read by every share method, getImgUrl and getShareType.
	 */
	private FindEntity curFindEntity;

	public FindRecommendPager(Context context, BaseFragment baseFragment, FragmentActivity activity) {
		super(context, baseFragment);
		this.context = context;
		this.activity = activity;
		setBackgroundColor(Color.WHITE);
		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		addView(mainLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
		RelativeLayout relativeLayout = new RelativeLayout(mContext);
		mainLayout.addView(relativeLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
		questionView = new QuestionView(mContext);
		questionView.setFocusableInTouchMode(true);
		questionView.setFocusable(true);
		questionView.setOnSearchClickListener(searchClickListener);
		questionView.setFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus on the search box hides the soft keyboard so it does not linger
				// over the list.
				if(!hasFocus){
					questionView.hideKeyboard();
				}
			}
		});
		relativeLayout.addView(questionView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT));

		// The inflated layout provides the swipe container and its scroll target; defaultPageView
		// is added to the same FrameLayout afterwards, so it draws over the list while loading or
		// empty.
		frameLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_swipttoloadlayout, null);
		// A height of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the list area fills the space
		// below the search box.
		mainLayout.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,- 1));

		swipeToLoadLayout = frameLayout.findViewById(R.id.swipeToLoadLayout);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setLoadMoreEnabled(true);
		swipeToLoadLayout.setRefreshEnabled(true);

		defaultPageView = new DefaultView(mContext);
		defaultPageView.setBtnText("刷新");
		defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
			@Override
			public void onClick() {
				defaultPageView.show(DefaultType.LOADING);
				currpager = 1;
				getData(currpager);
			}
		});
		frameLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


		CusScrollView scrollView = frameLayout.findViewById(R.id.swipe_target);
		scrollView.setFocusableInTouchMode(false);
		scrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
			@Override
			public void onChange(int x, int oldX, boolean isUserScroll) {
				if(isUserScroll){
					if(x>oldX){
						scrollStatus = BaseFragment.ScrollStatus.DOWN;
					}else{
						scrollStatus = BaseFragment.ScrollStatus.UP;
					}
				}
			}

			@Override
			public void onComputeScroll() {
				// Forwards a pending direction once to the inherited onScollerListener, then
				// resets it to NONE, so one recorded scroll produces at most one callback.
				if(scrollStatus!=BaseFragment.ScrollStatus.NONE){
					if(onScollerListener!=null){
						onScollerListener.onChange(scrollStatus);
					}
					scrollStatus = BaseFragment.ScrollStatus.NONE;
				}
			}
		});
		LinearLayout scrollContainer = new LinearLayout(context);
		scrollContainer.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(scrollContainer, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

		refreshTitleView = new RefreshTitleView(mContext);
		refreshTitleView.setVisibility(GONE);
		refreshTitleView.setBackgroundColor(0xFFFFF7E0);
		refreshTitleView.setRefreshTitleColor(0xFFFF8700);
		scrollContainer.addView(refreshTitleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

		findListView = new FindListView(context);
		findListView.showHeadDiv(false);
		findListView.setOnFindListener(onFindItemClickListener);
		scrollContainer.addView(findListView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
		// Built with null arguments; this page uses it only to parse live entries (type 6) into a
		// LiveModel in gotoPager.
		findPresenter = new FindPresenter(null, null);
	}

	private BaseFindView.OnFindItemClickListener<FindEntity> onFindItemClickListener = new BaseFindView.OnFindItemClickListener<FindEntity>() {

		@Override
		public void onShare(FindEntity entity) {
			// Must be stored before showCourse, because the share handlers read curFindEntity
			// rather than receiving the entity as an argument.
			curFindEntity = entity;
			showCourse();
		}

		@Override
		public void onAnswer(FindEntity entity) {
			gotoPager(entity);
		}

		@Override
		public void onLike(FindEntity entity) {
			if (entity != null) {
				int isLike = entity.getIsLike();
				// Flips the like flag: a current value of 1 becomes 0, and any other value becomes
				// 1.
				int newLike = isLike == 1 ? 0 : 1;

				// Maps the entity type to the first like() argument: 1→7, 2→6, 3→8, 4→4 and 6→5.
				// For other types no request is sent, but the local state below is still toggled.
				if (entity.getType() == 1) {
					ApplicationLoader.apiClient.like(7, entity.getKeyNo(), newLike, null);
				} else if (entity.getType() == 2) {
					ApplicationLoader.apiClient.like(6, entity.getKeyNo(), newLike, null);
				} else if (entity.getType() == 3) {
					ApplicationLoader.apiClient.like(8, entity.getKeyNo(), newLike, null);
				} else if (entity.getType() == 4) {
					ApplicationLoader.apiClient.like(4, entity.getKeyNo(), newLike, null);
				} else if(entity.getType()== 6){
					ApplicationLoader.apiClient.like(5, entity.getKeyNo(), newLike, null);
				}
				// The update is optimistic: the null callback means the server result is never
				// checked before the row is redrawn.
				entity.setIsLike(newLike);
				int likeNum = entity.getLikeNum();
				if (newLike == 1) {
					likeNum += 1;
				} else {
					// Keeps the count from going negative; for example, unliking with likeNum 0
					// gives 0 rather than -1.
					if ((likeNum - 1) >= 0) {
						likeNum = likeNum - 1;
					} else {
						likeNum = 0;
					}
				}
				entity.setLikeNum(likeNum);
				findListView.notif();
			}
		}

		@Override
		public void onFollow(FindEntity entity) {
			if (entity != null) {
				// Only the local flag is flipped; the same follow() call is made whether the user
				// is following or unfollowing.
				entity.setIsFollow(entity.getIsFollow() == 1 ? 0 : 1);
				ApplicationLoader.apiClient.follow(entity.getUserNo(), null);
				findListView.notif();
			}
		}

		@Override
		public void onUserInfo(FindEntity entity) {
			Bundle b = new Bundle();
			try{
				Gson gson = new Gson();
				// Gson returns null for a null detailTag. For a type-4 entry that makes getIsReal
				// throw, and the empty catch swallows it, so nothing opens. Type-4 entries with
				// isReal 0 show a toast instead of opening the homepage.
				PersonalDetailTag personalDetailTag = gson.fromJson(entity.getDetailTag(), PersonalDetailTag.class);
				if(entity.getType() == 4 && personalDetailTag.getIsReal()==0){
					ToastUtils.show(mContext, "您无权限查看匿名用户个人主页");
				}else{
					b.putInt("userNo", entity.getUserNo());
					baseFragment.startPage(new PersonalHomepageActivity(), b);
				}
			}catch (Exception e){
			}

		}

		@Override
		public void onItem(FindEntity entity) {
			gotoPager(entity);
		}
	};
	/**
	 * Search and cancel both restart from page 1 under a blocking dialog; cancel also clears the
	 * keyword, so the unfiltered feed reloads.
	 */
	private QuestionView.SearchClickListener searchClickListener = new QuestionView.SearchClickListener() {
		@Override
		public void search(String keyWord) {
			FindRecommendPager.this.keyWord = keyWord;
			currpager = 1;
			// The dialog is created lazily and then reused; getData's response dismisses it.
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(mContext);
			}
			loadingDialog.setLoadingText("请稍等");
			loadingDialog.show();
			getData(currpager);
		}

		@Override
		public void cancel() {
			FindRecommendPager.this.keyWord = "";
			currpager = 1;
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(mContext);
			}
			loadingDialog.setLoadingText("请稍等");
			loadingDialog.show();
			getData(currpager);
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		questionView.hideKeyboard();
	}

	@Override
	public void onResume() {
		questionView.hideKeyboard();
	}

	@Override
	public void initData() {
		// The first load shows the full loading overlay and uses currpager as it stands, which is
		// 1 unless the page has already paged.
		defaultPageView.show(DefaultType.LOADING);
		getData(currpager);
	}

	private void getData(int page) {
		// The response handler runs for success and failure alike, so the overlay and dialog are
		// dismissed in every case.
		ApplicationLoader.apiClient.discoverList(2, keyWord, page, new CcApiClient.OnCcListener() {
			@Override
			public void onResponse(CcApiResult response) {
				defaultPageView.dismiss();
				frameLayout.setVisibility(VISIBLE);
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				if (response.isOk()) {
					CcApiResult.FindEntityPager data = (CcApiResult.FindEntityPager) response.getData();
					if (data != null) {
						List<FindEntity> personTagPagingList = data.getPersonPageList();
						// Page 1 replaces the list contents; any later page is appended.
						if (page == 1) {
							if (personTagPagingList == null) {
								personTagPagingList = new ArrayList<>();
							}
							if (isShowRefreshTitle) {
								// For example, a refresh that returns 10 entries shows "已更新10条数据"
								// in the banner.
								int count = personTagPagingList.size();
								refreshTitleView.setRefreshTitle("已更新" + count + "条数据");
								refreshTitleView.show();
								isShowRefreshTitle = false;
							}
							findListView.setList(personTagPagingList);
							// An empty first page puts the no-data view over the list even though
							// the request succeeded.
							if(personTagPagingList.isEmpty()){
								defaultPageView.show(DefaultType.NONETDATA);
							}
						} else {
							findListView.addList(personTagPagingList);
						}
						if (swipeToLoadLayout.isLoadingMore()) {
							swipeToLoadLayout.setLoadingMore(false);
						}

						if (swipeToLoadLayout.isRefreshing()) {
							swipeToLoadLayout.setRefreshing(false);
						}

						// Treats a page with fewer than 10 entries as the last one. A page of 10
						// keeps load-more enabled, while 9 or a null list disables it.
						swipeToLoadLayout.setLoadMoreEnabled(!(personTagPagingList == null || personTagPagingList.size() < 10));

					} else {
						// A successful response with null data shows the no-data view even when a
						// later page was requested, covering entries already loaded.
						defaultPageView.show(DefaultType.NONETDATA);
						if (swipeToLoadLayout.isLoadingMore()) {
							swipeToLoadLayout.setLoadingMore(false);
						}
						if (swipeToLoadLayout.isRefreshing()) {
							swipeToLoadLayout.setRefreshing(false);
						}
						swipeToLoadLayout.setLoadMoreEnabled(false);
					}
				} else {
					// On failure, paging is disabled and currpager keeps any value already
					// incremented by onLoadMore; a later refresh or search resets it to 1.
					if (swipeToLoadLayout.isLoadingMore()) {
						swipeToLoadLayout.setLoadingMore(false);
					}

					if (swipeToLoadLayout.isRefreshing()) {
						swipeToLoadLayout.setRefreshing(false);
					}
					swipeToLoadLayout.setLoadMoreEnabled(false);
				}

				// Stops both spinners on every path, whichever branch ran above.
				if (swipeToLoadLayout.isLoadingMore()) {
					swipeToLoadLayout.setLoadingMore(false);
				}

				if (swipeToLoadLayout.isRefreshing()) {
					swipeToLoadLayout.setRefreshing(false);
				}
			}
		});
	}

	/**
	 * Only logged-in users get the share dialog; others are sent into the one-key login flow. The
	 * dialog is reused, but its listener is reassigned on each call.
	 */
	public void showCourse() {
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
			OneKeyLogin oneKeyLogin = new OneKeyLogin();
			oneKeyLogin.initLogin(mContext, false);
		}
	}

	/**
	 * qq空间
	 */
	public void onShareQzone() {
		// Returns quietly if no row has been chosen for sharing.
		if (curFindEntity == null) {
			return;
		}

		// Fetches the share URL for the entity's page type and key first. Inside that callback,
		// saveShare records the share, and a returned MainTipMessage shows a reward tip; the
		// QQ-zone share itself proceeds without waiting for that result.
		WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
			@Override
			public void onShare(String url) {
				ApplicationLoader.apiClient.saveShare(String.valueOf(curFindEntity.getKeyNo()), getShareType().getId(), new CcApiClient.OnCcListener() {
					@Override
					public void onResponse(CcApiResult response) {
						if (response.isOk()) {
							MainTipMessage data = (MainTipMessage) response.getData();
							if (data != null) {
								MainMessageTip.getInstance(mContext).show(data.getGiveType(), data.getGiveNum());
							}
						}
					}
				});
				Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
				Bundle bundle = new Bundle();
				// req_type 1 and the title, summary and targetUrl keys form the parameter bundle
				// handed to the Tencent SDK.
				bundle.putInt("req_type", 1);
				bundle.putString("title", curFindEntity.getTitle());
				bundle.putString("summary", curFindEntity.getShareTag());
				bundle.putString("targetUrl", url);
				ArrayList<String> imgPaths = new ArrayList<>();
				// Articles (type 2) share a bundled image written to a file path; if no path comes
				// back, imageUrl is omitted. Other types use getImgUrl, and QQ zone takes the
				// image as a list.
				if (curFindEntity.getType() == 2) {
					String path = ImageFileUtils.getPath(BitmapFactory.decodeResource(getResources(), R.mipmap.article_share), mContext.getApplicationContext());
					if (path != null && !path.isEmpty()) {
						imgPaths.add(path);
						bundle.putStringArrayList("imageUrl", imgPaths);
					}
				} else {
					imgPaths.add(getImgUrl(curFindEntity.getType()));
					bundle.putStringArrayList("imageUrl", imgPaths);
				}
				mTencent.shareToQzone(activity, bundle, new QQShareListener(mContext));
			}
		});
	}

	/**
	 * qq分享
	 */
	public void onShareQQ() {
		if (curFindEntity == null) {
			return;
		}
		// Same flow as the QQ-zone share, except that imageUrl is a single string and shareToQQ is
		// called.
		WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
			@Override
			public void onShare(String url) {
				ApplicationLoader.apiClient.saveShare(String.valueOf(curFindEntity.getKeyNo()), getShareType().getId(), new CcApiClient.OnCcListener() {
					@Override
					public void onResponse(CcApiResult response) {
						if (response.isOk()) {
							MainTipMessage data = (MainTipMessage) response.getData();
							if (data != null) {
								MainMessageTip.getInstance(mContext).show(data.getGiveType(), data.getGiveNum());
							}
						}
					}
				});
				Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
				Bundle params = new Bundle();
				params.putInt("req_type", 1);
				// 标题
				params.putString("title", curFindEntity.getTitle());
				// 摘要
				params.putString("summary", curFindEntity.getShareTag());
				// 跳转URL
				params.putString("targetUrl", url);
				if (curFindEntity.getType() == 2) {
					String path = ImageFileUtils.getPath(BitmapFactory.decodeResource(getResources(), R.mipmap.article_share), mContext.getApplicationContext());
					if (path != null && !path.isEmpty()) {
						params.putString("imageUrl", path);
					}
				} else {
					params.putString("imageUrl", getImgUrl(curFindEntity.getType()));
				}
				mTencent.shareToQQ(activity, params, new QQShareListener(mContext));
			}
		});
	}

	/**
	 * 微信朋友圈
	 */
	public void onShareCircle() {
		if (curFindEntity == null) {
			return;
		}
		// Same URL-then-record flow as the QQ shares. Articles pass the bundled image resource id
		// and other types pass an image URL; the final false here differs from the true used by
		// onShareFriend.
		WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
			@Override
			public void onShare(String url) {
				ApplicationLoader.apiClient.saveShare(String.valueOf(curFindEntity.getKeyNo()), getShareType().getId(), new CcApiClient.OnCcListener() {
					@Override
					public void onResponse(CcApiResult response) {
						if (response.isOk()) {
							MainTipMessage data = (MainTipMessage) response.getData();
							if (data != null) {
								MainMessageTip.getInstance(mContext).show(data.getGiveType(), data.getGiveNum());
							}
						}
					}
				});
				if (curFindEntity.getType() == 2) {
					WXShareController.getInstance().shareWebUrl(mContext, curFindEntity.getTitle(), curFindEntity.getShareTag(), url, R.mipmap.article_share, false);
				} else {
					WXShareController.getInstance().shareWebUrl(mContext, curFindEntity.getTitle(), curFindEntity.getShareTag(), url, getImgUrl(curFindEntity.getType()), false);
				}
			}
		});
	}

	/**
	 * 微信好友
	 */
	public void onShareFriend() {
		if (curFindEntity == null) {
			return;
		}
		// Identical to onShareCircle except for the final true argument to shareWebUrl.
		WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
			@Override
			public void onShare(String url) {
				ApplicationLoader.apiClient.saveShare(String.valueOf(curFindEntity.getKeyNo()), getShareType().getId(), new CcApiClient.OnCcListener() {
					@Override
					public void onResponse(CcApiResult response) {
						if (response.isOk()) {
							MainTipMessage data = (MainTipMessage) response.getData();
							if (data != null) {
								MainMessageTip.getInstance(mContext).show(data.getGiveType(), data.getGiveNum());
							}
						}
					}
				});
				if (curFindEntity.getType() == 2) {
					WXShareController.getInstance().shareWebUrl(mContext, curFindEntity.getTitle(), curFindEntity.getShareTag(), url, R.mipmap.article_share, true);
				} else {
					WXShareController.getInstance().shareWebUrl(mContext, curFindEntity.getTitle(), curFindEntity.getShareTag(), url, getImgUrl(curFindEntity.getType()), true);
				}
			}
		});
	}

	/**
	 * Types 1 and 3 use the author avatar. Other types read imgUrl as a JSON array and take the
	 * first object's "imgUrl", for example '[{"imgUrl":"a.png"}]' gives "a.png". An empty array, a
	 * missing key or bad JSON throws JSONException, and the result falls back to the avatar. It
	 * returns "" only when curFindEntity is null.
	 */
	private String getImgUrl(int type) {
		String imgUrl = "";
		if (type == 1 || type == 3) {
			if (curFindEntity != null) {
				imgUrl = curFindEntity.getUserImg();
			}
		} else {
			if (curFindEntity != null && !TextUtils.isEmpty(curFindEntity.getImgUrl())) {
				try {
					JSONArray mjsonTypes = new JSONArray(curFindEntity.getImgUrl());
					JSONObject o = (JSONObject) mjsonTypes.get(0);
					if (o != null) {
						imgUrl = o.getString("imgUrl");
					}
				} catch (JSONException e) {
				}
			}
			if (imgUrl == null || imgUrl.isEmpty()) {
				if (curFindEntity != null) {
					imgUrl = curFindEntity.getUserImg();
				}
			}
		}

		return imgUrl;
	}

	/**
	 * Maps the entity type to the page type used to build the share URL: 1 column, 2 article, 3
	 * video, 4 consult and 6 live appointment. A null entity or any other type yields NONE.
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
			}else if(curFindEntity.getType() == 6){
				return WXShareController.PageType.LIVE_APPOINT;
			}
		}
		return WXShareController.PageType.NONE;
	}

	private void gotoPager(FindEntity entity) {
		// Hides the keyboard first so it does not stay open over the next screen. Each type passes
		// its key under the bundle name that its target screen reads.
		questionView.hideKeyboard();
		if (entity != null) {
			if (entity.getType() == 1) {
				Bundle b = new Bundle();
				b.putInt("courseNo", entity.getKeyNo());
				baseFragment.startPage(new CourseInfoActivity(), b);
			} else if (entity.getType() == 2) {
				Bundle b = new Bundle();
				b.putInt("keyNo", entity.getKeyNo());
				baseFragment.startPage(new ArticleDetailActivity(), b);
			} else if (entity.getType() == 3) {
				Bundle b = new Bundle();
				b.putInt("keyNo", entity.getKeyNo());
				baseFragment.startPage(new VideoDetailActivity(), b);
			} else if (entity.getType() == 4) {
				Bundle b = new Bundle();
				b.putInt("askRedNo", entity.getKeyNo());
				// isMine is true only when isOwn equals 1.
				b.putBoolean("isMine", entity.getIsOwn() == 1);
				baseFragment.startPage(new ConsultantInfoActivity(), b);
			}else if(entity.getType() == 6){
				try {
					// Live entries are parsed into a LiveModel. Status 3 and status 2 send the
					// live teacher to the timer screen, with isStartLive true and false
					// respectively; other viewers go to the pull player for status 3 and the
					// appointment page for status 2. Status 4 opens the appointment page, and any
					// other status does nothing. Parse errors are only logged.
					LiveModel model = findPresenter.parseData(entity);
					if(model!=null && model!=null){
						Bundle b = new Bundle();
						if (model.getStatus() == 3) {
							if(model.getIsLiveTeacher()==1){
								b.putString("userName", model.getTeacherName());
								b.putString("avatar", model.getTeacherImg());
								b.putString("liveCover", model.getTeacherImg());
								b.putInt("userId", model.getTeacherID());
								b.putBoolean("isStartLive", true);
								b.putInt("liveNo", model.getLiveNo());
								b.putString("title", model.getTitle());
								b.putString("endtime", model.getLiveTime());
								baseFragment.startPage(new TeacherLiveTimerActivity(), b);
							}else{
								b.putBoolean("isStartLive", true);
								b.putBoolean("isFollow", model.getIsFollow() > 0);
								b.putString("mPusherNickname", model.getTeacherName());
								b.putString("mPusherAvatar", model.getTeacherImg());
								b.putInt("mPusherId", model.getTeacherID());
								b.putInt("liveNo", model.getLiveNo());
								b.putString("title", model.getTitle());
								b.putString("shareTag", model.getShareTag());
								b.putInt("sourceType", model.getSourceType());
								baseFragment.startPage(new LivePullActivity(), b);
							}
						}else if(model.getStatus() == 2){
							if(model.getIsLiveTeacher()==1){
								b.putString("userName", model.getTeacherName());
								b.putString("avatar", model.getTeacherImg());
								b.putString("liveCover", model.getTeacherImg());
								b.putInt("userId", model.getTeacherID());
								b.putBoolean("isStartLive", false);
								b.putInt("liveNo", model.getLiveNo());
								b.putString("title", model.getTitle());
								b.putString("endtime", model.getLiveTime());
								baseFragment.startPage(new TeacherLiveTimerActivity(), b);
							}else{
								b.putInt("liveNo", model.getLiveNo());
								baseFragment.startPage(new www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity(), b);
							}
						}else if(model.getStatus() == 4){
							b.putInt("liveNo", model.getLiveNo());
							baseFragment.startPage(new www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity(), b);
						}
					}
				}catch (JSONException je){
					LogUtils.e(TAG, je);
				}
			}
		}
	}

	@Override
	public void onLoadMore() {
		// Advances the page before fetching, and the current keyword is kept so a search result
		// keeps paging.
		currpager = currpager + 1;
		getData(currpager);
	}

	@Override
	public void onRefresh() {
		// Sets the flag so the page-1 response shows the updated-count banner.
		isShowRefreshTitle = true;
		currpager = 1;
		getData(currpager);
	}

	@Override
	public String getTitle() {
		return "推荐";
	}
}
