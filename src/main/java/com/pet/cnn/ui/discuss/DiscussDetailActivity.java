/*
 * Shows one discussion post and its comments. On create, the presenter loads the post detail; a
 * successful discussDetail callback fills the header, author row and like/collect/comment bar,
 * renders the HTML body in a WebView and then asks for page 1 of the comments. Page 1 shows at
 * most five comments and holds the rest in pageTwoRecords until the footer's load-more is tapped;
 * later pages are appended directly. discussDetailModel, records, pageNo and the single reused
 * footer are shared by all callbacks, and click handlers do nothing until discussDetailModel is
 * set. mHandler delays toasts, finishing the screen and the footer switch.
 */
package com.pet.cnn.ui.discuss;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityDiscussDetailBinding;
import com.pet.cnn.databinding.CommentFooterLayoutBinding;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.comment.CommentActivity;
import com.pet.cnn.ui.comment.CommentEventModel;
import com.pet.cnn.ui.comment.CommentListModel;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.TipHelper;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, receiving the detail, comments, collect, send, share-domain and
 * delete results. It also handles clicks, the comment box's send action, delete notices from the
 * comment list and pull-to-refresh.
 */
public class DiscussDetailActivity extends BaseActivity<ActivityDiscussDetailBinding, DiscussDetailPresenter> implements DiscussDetailView,
        View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, NoticeInterface, OnRefreshListener {

    /**
     * Last successful detail response; it stays null until the first one. The like, follow and
     * collect handlers change its status fields locally, so the next tap takes the opposite
     * action.
     */
    private DiscussDetailModel discussDetailModel;
    /**
     * List given to the adapter; on page 1 it holds at most the first five comments of the
     * response.
     */
    private List<CommentModel> records;
    private DiscussCommentAdapter discussCommentAdapter;
    /**
     * Post id from the launching intent; every detail, comment, share and delete request uses it.
     */
    private String discussId;
    private CommentFooterLayoutBinding commentFooterBinding;
    private View commentFooter;
    /**
     * 1-based page index sent to commentList. Each successful detail load resets it to 1, and
     * load-more increments it.
     */
    private int pageNo = 1;
    /**
     * Ten comments per request. Because page 1 shows only five, up to five more wait in
     * pageTwoRecords.
     */
    private int pageSize = 10;
    /**
     * Page-1 comments from index 5 onward. They are appended to the adapter when pageNo becomes 2
     * and cleared on every detail load; sendComment pushes the displaced last visible comment to
     * the front.
     */
    private List<CommentModel> pageTwoRecords = new ArrayList<>();
    private List<View> views = new ArrayList<>();
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the footer must exist before initData starts the detail request, because its
        // callback attaches commentFooter to the adapter.
        initView();
        initData();
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_discuss_detail;
    }

    private void initView() {

        // The retry button on the full-screen error panel re-requests the detail (see the noDataBt
        // case in onClick).
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.titleRightImage.setOnClickListener(this);
        mBinding.titleLeftDiscussIcon.setOnClickListener(this);
        mBinding.discussDetailUserIcon.setOnClickListener(this);
        mBinding.discussDetailUserFollow.setOnClickListener(this);
        mBinding.titleLeftName.setOnClickListener(this);
        mBinding.discussComment.setOnClickListener(this);
        mBinding.discussLike.setOnClickListener(this);
        mBinding.discussCollect.setOnClickListener(this);
        mBinding.discussNotLoginView.setOnClickListener(this);
        mBinding.sendCommentEdit.setOnClickListener(this);
        mBinding.sendCommentEdit.setOnFocusChangeListener(this);
        mBinding.sendCommentEdit.setOnEditorActionListener(this);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        views.add(mBinding.discussCommentRelative);
        views.add(mBinding.sendCommentEdit);
        views.add(mBinding.discussComment);
        views.add(mBinding.discussLike);
        views.add(mBinding.discussCollect);
        // The footer is inflated once with no parent and reused. Callers attach it only when the
        // adapter has no footer, and onRefresh detaches it.
        commentFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(DiscussDetailActivity.this), R.layout.comment_footer_layout, null, false);
        commentFooter = commentFooterBinding.getRoot();
        commentFooterBinding.footerLoadMore.setOnClickListener(this);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof CommentEventModel) {
            CommentEventModel eventModel = (CommentEventModel) event;
            if ("sendComment".equals(eventModel.operation)) {
                mBinding.discussComment.setText("评论" + eventModel.model);
            } else if ("deleteComment".equals(eventModel.operation)) {
                if ("0".equals(eventModel.model)) {
                    mBinding.discussComment.setText("评论");
                } else {
                    mBinding.discussComment.setText("评论" + eventModel.model);
                }
            }
        } else if (event instanceof LoginModel) {
            mHandler.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Sets up the empty-comments placeholder with its image and text and hides its button; the
     * caller then makes the placeholder visible.
     */
    private void setNoDate() {
        mBinding.includeCommentNoData.discussCommentNoDataImg.setImageResource(R.mipmap.icon_no_data_comment);
        mBinding.includeCommentNoData.discussCommentNoDataDes1.setText(R.string.txt_no_data_comment);
        mBinding.includeCommentNoData.discussCommentNoDataBt.setVisibility(View.GONE);
    }

    /**
     * records is created before the first request so the adapter built in discussDetail always
     * gets a non-null list.
     */
    private void initData() {
        records = new ArrayList<>();
        discussId = getIntent().getStringExtra("discussId");
        Rect outRect = new Rect();
        getWindowManager().getDefaultDisplay().getRectSize(outRect);   //获得去除掉状态栏后的屏幕宽高
        // Stores the right edge of the display rectangle, which is its width in pixels because the
        // rectangle starts at 0.
        width = outRect.right;
        mPresenter.discussDetail(discussId);
    }

    /**
     * what 0 shows the login-success toast, and what 1 finishes the screen; it is sent 1000 ms
     * after a delete or a code-500 detail so the toast stays visible. what 2 switches the footer
     * to "no more" 500 ms after the last page is appended.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtil.showAlwaysAnimToast(DiscussDetailActivity.this, "登录成功");
                    break;
                case 1:
                    finish();
                    break;
                case 2:
                    commentFooterBinding.footerNoMore.setVisibility(View.VISIBLE);
                    commentFooterBinding.footerLoadMore.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected DiscussDetailPresenter createPresenter() {
        return new DiscussDetailPresenter(this);
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(DiscussDetailActivity.this, "网络连接出错~");
        switch (type) {
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View.inflate(DiscussDetailActivity.this, R.layout.refresh_footer, null);
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.discussCommentRelative.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View.inflate(DiscussDetailActivity.this, R.layout.refresh_footer, null);
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.discussCommentRelative.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
                break;
            default:
                break;

        }
    }

    @Override
    public void discussDetail(DiscussDetailModel model) {
        hideLoading();
        if (model != null && model.result != null && model.code == 200) {
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
            mBinding.discussCommentRelative.setVisibility(View.VISIBLE);
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            mBinding.refreshLayout.finishRefresh();
            discussDetailModel = model;
            // The follow button is hidden when the author's id equals the stored "id", so a user
            // never sees it on their own post.
            if (model.result.member.id.equals(SPUtil.getString("id"))) {
                mBinding.discussDetailUserFollow.setVisibility(View.GONE);
            } else {
                mBinding.discussDetailUserFollow.setVisibility(View.VISIBLE);
            }
            //h5界面显示
            String data = "<html><header><link rel=\"stylesheet\" href=\"file:///android_asset/discussWebContent.css\" type=\"text/css\"></header><body>"
                + model.result.content + "</body></html>";

            // JavaScript is enabled before loading so the image-click script injected in
            // onPageFinished can run. The object is registered as "imageListener", the name that
            // script calls openImage on. The page wraps the post's HTML content in a document that
            // links the stylesheet from the app's assets.
            mBinding.discussDetailWeb.getSettings().setJavaScriptEnabled(true);
            mBinding.discussDetailWeb.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            mBinding.discussDetailWeb.addJavascriptInterface(new JavaScriptInterface(this), "imageListener");
            mBinding.discussDetailWeb.setWebViewClient(new MyWebViewClient());

            mBinding.discussDetailRecycler.setLayoutManager(new FeedLinearLayoutManager(this));
            // A new adapter is built on every successful load, bound to the current records list
            // and the author's id.
            discussCommentAdapter = new DiscussCommentAdapter(records, mPresenter, this, model.result.member.id);
            mBinding.discussDetailRecycler.setAdapter(discussCommentAdapter);
            // Paging starts over here: held comments are dropped and page 1 is requested with ten
            // items, so a pull-to-refresh rebuilds the list from scratch.
            pageTwoRecords.clear();
            pageNo = 1;
            mPresenter.commentList(discussId, pageNo, pageSize);

            Glide.with(this)
                .load(model.result.circle.circleImg)
                .error(R.drawable.default_icon_bg)
                .placeholder(R.drawable.default_icon_bg)
                .apply(new RequestOptions().transform(new GlideRoundTransform(this, 2)))
                .into(mBinding.titleLeftDiscussIcon);
            mBinding.titleLeftName.setText(model.result.circle.name);
            Glide.with(this)
                .load(model.result.member.avatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.discussDetailUserIcon);

            mBinding.discussDetailUserName.setText(model.result.member.nickName);
            mBinding.discussDetailTime.setText(DateTimeUtil.formatKnowledgeFriendly(model.result.createTime));
            // followStatus 1 shows the button in its "following" state; any other value shows
            // "follow".
            if (model.result.member.followStatus == 1) {
                FollowTextUtils.setFollowChange(true, mBinding.discussDetailUserFollow, this);
            } else {
                FollowTextUtils.setFollowChange(false, mBinding.discussDetailUserFollow, this);
            }
            if (model.result.likedStatus == 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.like_yes_icon);
                mBinding.discussLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.like_no_icon_black);
                mBinding.discussLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
            // Only statuses 0 and 1 change the collect button; any other value leaves it as it
            // was.
            if (model.result.collectionStatus == 0) {
                mBinding.discussCollect.setText(R.string.txt_collect);
                Drawable drawable = getResources().getDrawable(R.mipmap.collect_no_icon_black);
                mBinding.discussCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if (model.result.collectionStatus == 1) {
                mBinding.discussCollect.setText(R.string.txt_collected);
                Drawable drawable = getResources().getDrawable(R.mipmap.collect_yes_icon);
                mBinding.discussCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
            // Counts arrive as text, and "0" shows the bare label. For example, commentCountText
            // "12" gives the label followed by 12.
            if (model.result.commentCountText.equals("0")) {
                mBinding.discussComment.setText("评论");
            } else {
                mBinding.discussComment.setText("评论" + model.result.commentCountText);
            }
            if (model.result.likedCountText.equals("0")) {
                mBinding.discussLike.setText("点赞");
            } else {
                mBinding.discussLike.setText("点赞" + model.result.likedCountText);
            }
            // Attaches the footer to the fresh adapter. The threshold of 5 matches the five
            // comments page 1 shows: commentCount 7 shows load-more and 4 shows "no more".
            // commentList later resets the footer from the actual page response.
            if (discussCommentAdapter.getHeaderLayoutCount() <= 1) {
                discussCommentAdapter.addFooterView(commentFooter);
                if (model.result.commentCount >= 5) {
                    commentFooterBinding.footerNoMore.setVisibility(View.GONE);
                    commentFooterBinding.footerLoadMore.setVisibility(View.VISIBLE);
                } else {
                    commentFooterBinding.footerNoMore.setVisibility(View.VISIBLE);
                    commentFooterBinding.footerLoadMore.setVisibility(View.GONE);
                }
            }
        } else if (model != null && model.code == 500) {
            ToastUtil.showAnimToast(DiscussDetailActivity.this, model.message);
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void commentList(CommentListModel model) {

        if (pageNo == 1) {
            if (model == null) {
                records.clear();
                setNoDate();
                mBinding.includeCommentNoData.discussCommentNoDataOut.setVisibility(View.VISIBLE);
                mBinding.discussDetailRecycler.setVisibility(View.GONE);
            } else {
                records.clear();
                // Indices 0–4 are shown and the rest held. For example, 10 records give 5 shown
                // and 5 in pageTwoRecords, while 3 records give 3 shown and none held.
                for (int i = 0; i < model.result.records.size(); i++) {
                    if (i < 5) {
                        records.add(model.result.records.get(i));
                    } else {
                        pageTwoRecords.add(model.result.records.get(i));
                    }
                }
                discussCommentAdapter.setNewData(records);
                mBinding.includeCommentNoData.discussCommentNoDataOut.setVisibility(View.GONE);
                mBinding.discussDetailRecycler.setVisibility(View.VISIBLE);
                // pages equal to 1 means the server has no page 2, so load-more is useful only
                // when page 1 itself had held comments.
                if (model.result.pages == pageNo) {
                    if (discussCommentAdapter.getFooterLayoutCount() == 0) {
                        discussCommentAdapter.addFooterView(commentFooter);
                    }
                    // On a single page, total 8 leaves 3 held comments, so load-more is shown;
                    // total 5 leaves none, so "no more" is shown.
                    if (model.result.total > 5) {
                        commentFooterBinding.footerNoMore.setVisibility(View.GONE);
                        commentFooterBinding.footerLoadMore.setVisibility(View.VISIBLE);

                    } else {
                        commentFooterBinding.footerNoMore.setVisibility(View.VISIBLE);
                        commentFooterBinding.footerLoadMore.setVisibility(View.GONE);

                    }
                } else {
                    if (discussCommentAdapter.getFooterLayoutCount() == 0) {
                        discussCommentAdapter.addFooterView(commentFooter);
                    }
                    commentFooterBinding.footerNoMore.setVisibility(View.GONE);
                    commentFooterBinding.footerLoadMore.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (model != null) {
                // Pages from 2 on are appended whole; the five-item cap applies only to page 1.
                discussCommentAdapter.addData(model.result.records);
                if (discussCommentAdapter.getFooterLayoutCount() == 0) {
                    discussCommentAdapter.addFooterView(commentFooter);
                }
                if (model.result.pages == pageNo) {
                    // The delayed what 2 message switches the footer to "no more" once the final
                    // page is in.
                    mHandler.sendEmptyMessageDelayed(2, 500);
                } else {
                    commentFooterBinding.footerNoMore.setVisibility(View.GONE);
                    commentFooterBinding.footerLoadMore.setVisibility(View.VISIBLE);
                }
            } else {
                commentFooterBinding.footerNoMore.setVisibility(View.VISIBLE);
                commentFooterBinding.footerLoadMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void collect(CollectModel model) {
        if (model != null && model.code == 200) {
            if (model.result.status == 0) {
                ToastUtil.showAnimToast(DiscussDetailActivity.this, "取消收藏");
                mBinding.discussCollect.setText(R.string.txt_collect);
                Drawable drawable = getResources().getDrawable(R.mipmap.collect_no_icon_black);
                mBinding.discussCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if (model.result.status == 1) {
                ToastUtil.showAnimToast(DiscussDetailActivity.this, "收藏成功");
                mBinding.discussCollect.setText(R.string.txt_collected);
                Drawable drawable = getResources().getDrawable(R.mipmap.collect_yes_icon);
                mBinding.discussCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel model) {
        if (model != null && model.code == 200) {
            ToastUtil.showAnimToast(DiscussDetailActivity.this, "删除成功");
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            ToastUtil.showAnimToast(DiscussDetailActivity.this, model.message);
        }
    }

    @Override
    public void liked(LikeModel model) {

    }

    @Override
    public void sendComment(SendCommentModel model) {
        if (model != null && model.code == 200) {
            mBinding.discussComment.setText("评论" + model.result.commnet.commentCountText);
            discussCommentAdapter.addData(0, model.result.commnet);
            ToastUtil.showAnimToast(DiscussDetailActivity.this, "评论成功");
        } else {
            ToastUtil.showAlwaysAnimToast(DiscussDetailActivity.this, model.message);
        }

        // Keeps page 1 at five visible comments. The new comment went in at index 0, so the last
        // entry of records is moved to the front of pageTwoRecords, where load-more shows it
        // first. For example, with 5 shown the insert makes 6, and moving one back leaves 5 with
        // load-more visible.
        if (pageNo == 1 && model.result != null &&model.result.commnet.commentCount > 5 && discussCommentAdapter.getFooterLayoutCount() <= 1) {
            commentFooterBinding.footerNoMore.setVisibility(View.GONE);
            commentFooterBinding.footerLoadMore.setVisibility(View.VISIBLE);
            CommentModel commentModel = records.get(records.size() - 1);
            pageTwoRecords.add(0, commentModel);
            records.remove(records.size() - 1);
            discussCommentAdapter.notifyDataSetChanged();
        }


        // The first comment on a post that had none hides the empty placeholder and shows the
        // list.
        if (pageNo == 1 && mBinding.includeCommentNoData.discussCommentNoDataOut.getVisibility() == View.VISIBLE) {
            mBinding.includeCommentNoData.discussCommentNoDataOut.setVisibility(View.GONE);
            mBinding.discussDetailRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDomain(GetDomainModel model) {
        if (model != null && model.code == 200) {
            ChangeUtils.changeShareBaseUrl(model.result.domain);
            if (TokenUtil.isToken()) {
                // The two branches build the same parameters and differ only in "state", which
                // tells DialogUtil whether the viewer owns the post.
                if (SPUtil.getString("id").equals(discussDetailModel.result.member.id)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("activity", this);
                    map.put("type", 6);
                    map.put("state", 1);
                    if (!TextUtils.isEmpty(discussDetailModel.result.content)) {
                        String title = discussDetailModel.result.content.toString();
                        // The title is cut to its first 10 characters plus "...". A 14-character
                        // content becomes 10 characters followed by "...", while 10 or fewer
                        // characters are used as they are.
                        if (discussDetailModel.result.content.toString().length() > 10) {
                            title = discussDetailModel.result.content.toString().substring(0, 10);
                            title = title.concat("...");
                        }
                        map.put("title", title);
                    } else if (!TextUtils.isEmpty(discussDetailModel.result.content)) {
                        String title = discussDetailModel.result.content;
                        if (title.length() > 10) {
                            title.substring(0, 10);
                            title.concat("...");
                        }
                        map.put("title", title);
                    }
                    // Without a thumbnail, the share card falls back to the app-logo image URL.
                    if (TextUtils.isEmpty(discussDetailModel.result.thumbnail)) {
                        map.put("photoUrl", "https://static.example/image/logo/appLogo.png");
                    } else {
                        map.put("photoUrl", discussDetailModel.result.thumbnail);
                    }
                    // Share parameters: the post address base, the author's nickname as
                    // description, the post id with content type 1, and the audit status.
                    map.put("addressUrl", ApiConfig.DiscussAddress);
                    map.put("des", discussDetailModel.result.member.nickName);
                    map.put("contentId", discussId);
                    map.put("contentType", 1);
                    map.put("contentUserName", discussDetailModel.result.member.nickName);
                    map.put("auditStatus", discussDetailModel.result.auditStatus);
                    DialogUtil.shredDialog(map, DiscussDetailActivity.this);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("activity", this);
                    map.put("type", 6);
                    map.put("state", 2);
                    if (!TextUtils.isEmpty(discussDetailModel.result.content)) {
                        String title = discussDetailModel.result.content.toString();
                        if (discussDetailModel.result.content.toString().length() > 10) {
                            title = discussDetailModel.result.content.toString().substring(0, 10);
                            title = title.concat("...");
                        }
                        map.put("title", title);
                    } else if (!TextUtils.isEmpty(discussDetailModel.result.content)) {
                        String title = discussDetailModel.result.content;
                        if (title.length() > 10) {
                            title.substring(0, 10);
                            title.concat("...");
                        }
                        map.put("title", title);
                    }
                    if (TextUtils.isEmpty(discussDetailModel.result.thumbnail)) {
                        map.put("photoUrl", "https://static.example/image/logo/appLogo.png");
                    } else {
                        map.put("photoUrl", discussDetailModel.result.thumbnail);
                    }
                    map.put("addressUrl", ApiConfig.DiscussAddress);
                    map.put("des", discussDetailModel.result.member.nickName);
                    map.put("contentId", discussId);
                    map.put("contentType", 1);
                    map.put("contentUserName", discussDetailModel.result.member.nickName);
                    map.put("auditStatus", discussDetailModel.result.auditStatus);
                    DialogUtil.shredDialog(map, DiscussDetailActivity.this);
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(DiscussDetailActivity.this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.footerLoadMore:
                // On the first tap pageNo becomes 2, the five held page-1 comments are shown at
                // once, and server page 2 (comments 11–20) is requested. Later taps only request
                // the next page.
                pageNo++;
                if (pageNo == 2) {
                    discussCommentAdapter.addData(pageTwoRecords);
                }
                mPresenter.commentList(discussId, pageNo, pageSize);
                break;
            case R.id.noDataBt:
                mPresenter.discussDetail(discussId);
                break;
            // The circle icon and the circle name both open the circle's detail screen with its
            // id.
            case R.id.titleLeftDiscussIcon:
            case R.id.titleLeftName:
                if (discussDetailModel == null) {
                    return;
                }
                {
                    Intent intent1 = new Intent(DiscussDetailActivity.this, CircleDetailActivity.class);
                    intent1.putExtra("circleId", discussDetailModel.result.circle.id);
                    startActivity(intent1);
                }
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRightImage:
                // Sharing needs the loaded detail; the dialog itself opens in getDomain once the
                // domain arrives.
                if (discussDetailModel == null) {
                    return;
                }
                mPresenter.getDomain();
                break;
            case R.id.discussDetailUserIcon:
                if (discussDetailModel == null) {
                    return;
                }
                Intent intent = new Intent(this, RecordActivity.class);
                intent.putExtra("userId", discussDetailModel.result.member.id);
                startActivity(intent);
                break;
            case R.id.discussDetailUserFollow:
                // Unfollowing an author the user already follows asks for confirmation first;
                // following does not. The callback sets the local followStatus, updates the button
                // and posts the bean with the author's id on EventBus so other screens can update.
                if (discussDetailModel == null) {
                    return;
                }
                if (TokenUtil.isToken()) {
                    if (discussDetailModel.result.member.followStatus == 1) {
                        DialogUtil.showFollowDialog(DiscussDetailActivity.this, type -> {
                            mPresenter.followUser(discussDetailModel.result.member.id, followBean -> {
                                followBean.id = discussDetailModel.result.member.id;
                                discussDetailModel.result.member.followStatus = 0;
                                FollowTextUtils.setFollowChange(false, mBinding.discussDetailUserFollow, this);
                                EventBus.getDefault().post(followBean);
                            });
                        });
                    } else {
                        mPresenter.followUser(discussDetailModel.result.member.id, followBean -> {
                            followBean.id = discussDetailModel.result.member.id;
                            discussDetailModel.result.member.followStatus = 1;
                            FollowTextUtils.setFollowChange(true, mBinding.discussDetailUserFollow, this);
                            EventBus.getDefault().post(followBean);
                        });
                    }
                } else {
                    LoginUtils.getInstance().startLogin(DiscussDetailActivity.this);
                }
                break;
            case R.id.discussComment:
                // Opens the full comment screen with the author id and the post id; the network
                // check runs after the launch and only shows a toast.
                if (TokenUtil.isToken()) {
                    if (discussDetailModel != null) {
                        Intent intent1 = new Intent(DiscussDetailActivity.this, CommentActivity.class);
                        intent1.putExtra("userId", discussDetailModel.result.member.id);
                        intent1.putExtra("id", discussId);
                        startActivity(intent1);
                    }
                    if (!SystemUtils.checkNetWork()) {
                        ToastUtil.showAnimToast(DiscussDetailActivity.this, "网络连接出错~");
                        return;
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(DiscussDetailActivity.this);
                }
                break;
            case R.id.discussLike:
                // Calls getLike with 0 to unlike and 1 to like. The callback stores the new
                // likedStatus and updates the icon and count. Liking also plays TipHelper's short
                // tip before the request.
                if (TokenUtil.isToken()) {
                    if (discussDetailModel != null) {
                        if (discussDetailModel.result.likedStatus == 1) {
                            mPresenter.getLike(0, 1, discussDetailModel.result.id, result -> {
                                discussDetailModel.result.likedStatus = 0;
                                // After an unlike the count may drop to "0", which shows the bare
                                // label.
                                if (!result.likedCountText.equals("0")) {
                                    mBinding.discussLike.setText("点赞" + result.likedCountText);
                                } else {
                                    mBinding.discussLike.setText("点赞");
                                }
                                Drawable drawable1 = getResources().getDrawable(R.mipmap.like_no_icon_black);
                                mBinding.discussLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                            });
                        } else {
                            TipHelper.tipShort(DiscussDetailActivity.this);
                            mPresenter.getLike(1, 1, discussDetailModel.result.id, result -> {
                                discussDetailModel.result.likedStatus = 1;
                                mBinding.discussLike.setText("点赞" + result.likedCountText);
                                Drawable drawable = getResources().getDrawable(R.mipmap.like_yes_icon);
                                mBinding.discussLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            });
                        }
                    }

                    if (!SystemUtils.checkNetWork()) {
                        ToastUtil.showAnimToast(DiscussDetailActivity.this, "网络连接出错~");
                        return;
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(DiscussDetailActivity.this);

                }
                break;
            case R.id.discussCollect:
                // The local collectionStatus is flipped right after the request is sent, so the
                // next tap sends the opposite value; the button changes in the collect callback.
                if (TokenUtil.isToken()) {
                    if (discussDetailModel != null) {
                        if (discussDetailModel.result.collectionStatus == 1) {
                            mPresenter.collect(discussDetailModel.result.id, 0);
                            discussDetailModel.result.collectionStatus = 0;
                        } else {
                            mPresenter.collect(discussDetailModel.result.id, 1);
                            discussDetailModel.result.collectionStatus = 1;
                        }
                    }
                    if (!SystemUtils.checkNetWork()) {
                        ToastUtil.showAnimToast(DiscussDetailActivity.this, "网络连接出错~");
                        return;
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(DiscussDetailActivity.this);
                }
                break;
            case R.id.discussNotLoginView:
                // This overlay is visible only while logged out (see onResume), so the tap starts
                // the login screen.
                if (!TokenUtil.isToken()) {
                    LoginUtils.getInstance().startLogin(DiscussDetailActivity.this);
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.sendCommentEdit:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                if (discussDetailModel != null) {
                    String comment = mBinding.sendCommentEdit.getText().toString();
                    if (!TextUtils.isEmpty(comment)) {
                        mPresenter.sendComment(discussDetailModel.result.member.id, discussId, comment);
                        mBinding.sendCommentEdit.setFocusableInTouchMode(true);
                        mBinding.sendCommentEdit.clearFocus();
                        mBinding.sendCommentEdit.setText("");
                    } else {
                        ToastUtil.showAnimToast(DiscussDetailActivity.this, "评论内容不能为空");
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void notice(String text, int type, int position) {
        if (type == 1) {
            DialogUtil.showDeleteDialog(DiscussDetailActivity.this, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    mPresenter.deleteArticle(discussDetailModel.result.id);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TokenUtil.isToken()) {
            mBinding.discussNotLoginView.setVisibility(View.GONE);
        } else {
            mBinding.discussNotLoginView.setVisibility(View.VISIBLE);
        }
    }

    private void addComment(String comment, CommentModel dataModel) {
        discussCommentAdapter.addData(dataModel);
    }

    private void deleteComment(String id) {

    }

    private void likeComment(String id, boolean isLike) {

    }

    /**
     * JavaScript is re-enabled at page start and at page finish, and the image-click script is
     * injected only after the HTML has finished loading, when the img elements exist.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            addImageClickListener(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        // 注入js函数监听
        private void addImageClickListener(final WebView view) {
            // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
            view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                "{ objs[i].onclick=function()  " +
                "{   window.imageListener.openImage(this.src);  } " +
                "}" +
                "})" +
                "()");
        }

        /**
         * Returning true cancels every navigation the WebView would start, such as a tapped link,
         * so the post body stays loaded.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        discussCommentAdapter.removeFooterView(commentFooter);
        mPresenter.discussDetail(discussId);
    }
}
