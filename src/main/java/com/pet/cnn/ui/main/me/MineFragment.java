/*
 * Builds the signed-in user's own profile screen: the header details, a folding signature, a pet
 * list and order-status badges. initUI wires listeners and default views. initData and onRefresh
 * ask MePresenter for order counts and member info, and the presenter answers through the MeView
 * callbacks here. A successful member response is kept in userInfo and caches avatar, name and
 * password flag in SPUtil, then requests the pet list. Click handlers that need the profile do
 * nothing while userInfo is null, and EventBus events rerun initialisation or refetch data.
 */
package com.pet.cnn.ui.main.me;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.eventmodel.EventUpdatePetMsg;
import com.pet.cnn.base.push.PushModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentMineLayoutBinding;
import com.pet.cnn.ui.bigImage.BigImageActivity;
import com.pet.cnn.ui.fans.FansActivity;
import com.pet.cnn.ui.follow.FollowActivity;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.OrderCountModel;
import com.pet.cnn.ui.main.home.recommend.BannerHomeModel;
import com.pet.cnn.ui.main.home.recommend.BannerIsValidModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.pet.addpet.AddPetActivity;
import com.pet.cnn.ui.pet.editpetinfo.EditPetInfoActivity;
import com.pet.cnn.ui.pet.mine.PetListModel;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.ui.user.EventUpdateUserInfo;
import com.pet.cnn.ui.user.editsignature.EditSignatureActivity;
import com.pet.cnn.ui.user.edituserinfo.EditUserInfoActivity;
import com.pet.cnn.ui.user.userhomepage.MineUserModel;
import com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel;
import com.pet.cnn.ui.user.userhomepage.UserModel;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.ClipboardUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.IntentPushUtils;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.Util;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.statistics.StatisticsHttpUtils;
import com.pet.cnn.widget.FolderMessageTextView;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment<FragmentMineLayoutBinding, MePresenter> implements MeView, View.OnClickListener, OnRefreshListener {
    /**
     * Host activity, cast in initUI; it stays null until initUI runs, and later handlers use it as
     * a Context.
     */
    private MainActivity activity;
    private Intent intent;
    /**
     * Last member result with code 200; null until then, so the avatar, medal, signature, copy-ID
     * and share paths check it first.
     */
    private OtherMemberInfoModel.ResultBean userInfo;
    /**
     * Member id read once from SPUtil "id" in initUI and used as the payload of the UserModel and
     * MineUserModel events.
     */
    private String userId;
    /**
     * Cached truncated signature used by toggleEllipsize; getOtherMemberInfo clears it so the next
     * toggle call measures again.
     */
    private String collapsingText;
    private boolean isClickSignature = true;
    /**
     * Share parameters reused across getDomain calls; each call overwrites the same keys before
     * the dialog opens.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Set by onHiddenChanged: true while the fragment is shown.
     */
    private boolean isVisible;
    /**
     * The adapter is built over mPetList; minePets later swaps both the field and the adapter
     * data, so item clicks index the same list the adapter shows.
     */
    private MineUserPetAdapter mineUserPetAdapter;
    private List<PetModel> mPetList = new ArrayList();
    /**
     * Signature currently on screen; getOtherMemberInfo compares it with the server value so an
     * unchanged signature keeps its fold state.
     */
    private String introduction = "";//此处默认为空
    private int maxLines = 2;


    @Override
    protected MePresenter createPresenter() {
        // The presenter gets this fragment as its MeView, so every network result comes back
        // through the callbacks below.
        return new MePresenter(this);
    }

    @Override
    public void initUI() {
        // Cast fails with ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
        // Must follow the cast above, because setStatusBarHeight measures through activity.
        setStatusBarHeight();
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeMineNew.myNikeName.setOnClickListener(this);
        mBinding.includeMineNew.refreshLayout.setOnRefreshListener(this);
        mBinding.includeMineNew.myUserHead.setOnClickListener(this);
        mBinding.includeMineNew.myUserMedal.setOnClickListener(this);
        mBinding.includeMineNew.myEditUser.setOnClickListener(this);
        mBinding.includeMineNew.refreshLayout.setOnRefreshListener(this);
        mBinding.includeToolbar.titleLeftImage.setVisibility(View.VISIBLE);
        mBinding.includeToolbar.titleName.setVisibility(View.GONE);
        mBinding.includeToolbar.titleLeftImage.setImageResource(R.mipmap.navigation_icon);
        // Keeps the toolbar title hidden while the nickname in the header is on screen.
        setAppBarListener();
        //默认标题是不显示的
        mBinding.includeToolbar.titleName.setVisibility(View.GONE);
        // Read once; later callbacks read "id" from SPUtil again rather than using this field.
        userId = SPUtil.getString("id");

        //初始化用户的头像
        Glide.with(getActivity())
                .load("https://assets.example/default_avatar_new.png")
                .error(R.mipmap.default_user_head)
                .into(mBinding.includeMineNew.myUserHead);
        //这里默认为自己的菜单
        mBinding.includeMineNew.myEditUser.setVisibility(View.VISIBLE);


        /*
        个性签名的处理，此处处理的是默认设置为空的情况
         */
        mBinding.includeMineNew.textNestedScroll.setVisibility(View.GONE);
        // Signature starts in the empty folded state: scroll view and close button hidden, empty
        // text so the hint string shows.
        mBinding.includeMineNew.textCloseBtn.setVisibility(View.GONE);
        mBinding.includeMineNew.folderTextView.setText("");
        mBinding.includeMineNew.folderTextView.setHint(R.string.txt_my_signature_default);
        // Resetting to "" makes any non-empty server signature count as changed, so
        // getOtherMemberInfo writes it into the view.
        introduction = "";

        // Tapping the expanded signature opens the signature editor, the same as tapping textOpen.
        mBinding.includeMineNew.textNestedScroll.setOnClickListener(this);

        // Tapping the ID line copies accountId to the clipboard.
        mBinding.includeMineNew.tvUserId.setOnClickListener(this);
        
        // 我的订单入口
        mBinding.includeMineNew.llOrderTitle.setOnClickListener(this);
        // The four status entries open the order page with positions 1 to 4; the title row uses 0.
        mBinding.includeMineNew.rlOrderToPay.setOnClickListener(this);
        mBinding.includeMineNew.rlOrderToSend.setOnClickListener(this);
        mBinding.includeMineNew.rlOrderToReceive.setOnClickListener(this);
        mBinding.includeMineNew.rlOrderToService.setOnClickListener(this);

        // Vertical list of the user's pets backed by mPetList.
        mineUserPetAdapter = new MineUserPetAdapter(mPetList, activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBinding.includeMineNew.rvPerson.setLayoutManager(layoutManager);
        mBinding.includeMineNew.rvPerson.setAdapter(mineUserPetAdapter);


        // 宠物信息点击事件（整个外层的点击事件）
        mineUserPetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mPetList, which minePets keeps identical to the adapter data.
                PetModel petInfo = mPetList.get(position);
                Map<String, Object> eventIdAndResultMap = new HashMap<>();
                eventIdAndResultMap.put("eventId", "click_pets_homepage_picture_event");
                MobclickAgentUtils.onEvent(eventIdAndResultMap);
                // Opens the pet editor with both the model and its id.
                Intent intent = new Intent(activity, EditPetInfoActivity.class);
                intent.putExtra("petModel", petInfo);
                intent.putExtra("petId", petInfo.id);
                intent.putExtra("intentFrom", 1);
                startActivity(intent);
            }
        });
        //点击创建宠物档案
        mBinding.includeMineNew.llAddPet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header add-pet entry, shown only when the user already has pets.
                Intent intent = new Intent(activity, AddPetActivity.class);
                intent.putExtra("addPetSource", "我的页面");
                activity.startActivity(intent);
            }
        });

        mBinding.includeMineNew.includeEmptyNew.tvAddEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty-state add-pet button, shown only when the pet list is empty; same target
                // as the header entry.
                Intent intent = new Intent(activity, AddPetActivity.class);
                intent.putExtra("addPetSource", "我的页面");
                activity.startActivity(intent);

            }
        });


        /**
         * 文本框处理：文字超出时展开
         */
        mBinding.includeMineNew.folderTextView.setVideoTextChangeListener(new FolderMessageTextView.VideoTextChangeListener() {
            @Override
            public void onVideoTextChange(boolean isEllipsized) {
                // The folded view reports ellipsis after layout; any signature that overflows
                // switches straight to the expanded scroll view.
                if (isEllipsized) {//当设置的文字大于2行，则展开
                    setTextOpen();
                }
            }
        });

        // Tapping the expanded text opens the signature editor.
        mBinding.includeMineNew.textOpen.setOnClickListener(this);


        /*
         * 个性签名处理
         */
        //个性签名处理（收起的处理）
        mBinding.includeMineNew.textCloseBtn.setOnClickListener(this);
        // A folded-view tap either expands the text or opens the editor; see the folderTextView
        // case in onClick.
        mBinding.includeMineNew.folderTextView.setOnClickListener(this);

        /**
         * 无网点击重试事件处理
         */
        mBinding.includeMineNew.includeMine.noDataBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry refetches member info; on success that chains to the pet list, and
                // minePets hides the error layout again.
                String memberId = SPUtil.getString("id");
                mPresenter.getOtherMemberInfo(memberId);
            }
        });

    }


    /**
     * 文字展开的处理（展开全部的文字）
     */
    private void setTextOpen() {

        //重新设置控件的可见性，来动态加载需要显示的控件
        mBinding.includeMineNew.textNestedScroll.setVisibility(View.VISIBLE);
        // Shows the expanded views; setTextClose hides them again.
        mBinding.includeMineNew.textCloseBtn.setVisibility(View.VISIBLE);

        //原文末尾添加空格占位
        String introductionOpen = introduction + "      ";
        // The trailing spaces are added only to the displayed copy; introduction itself is
        // unchanged, so later equality checks still match the server value.
        mBinding.includeMineNew.textOpen.setText(introductionOpen);

        int lineCount = mBinding.includeMineNew.textOpen.getLineCount();
        // Hides the folded view so only one copy of the signature is visible.
        mBinding.includeMineNew.folderTextView.setVisibility(View.GONE);
    }


    private void setStatusBarHeight() {
        // The cast needs statusView's parent to be a LinearLayout.
        LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) mBinding.statusView.getLayoutParams();
        // Pads the top by the system status bar height so content starts below it;
        // getStatusBarHeight comes from BaseFragment.
        statusBarParams.height = getStatusBarHeight(activity);
        mBinding.statusView.setLayoutParams(statusBarParams);
        //设置透明
        mBinding.statusView.setBackgroundColor(this.getResources().getColor(R.color.alivc_common_bg_transparent));
    }


    @Override
    public void initData() {
        // Order counts are requested even without a token; member info only when a token exists.
        mPresenter.getOrderCount();
        if (TokenUtil.isToken()) {
            String memberId = SPUtil.getString("id");
            mPresenter.getOtherMemberInfo(memberId);
        }
    }

    /**
     * 设置角标数量
     *
     * @param textView 角标控件
     * @param number   角标数量
     */
    private void setOrderNum(TextView textView, int number) {
        // Zero or negative counts hide the badge and leave its old text and background.
        if (number <= 0) {
            textView.setVisibility(View.GONE);
            return;
        } else {
            textView.setVisibility(View.VISIBLE);
            Drawable drawable = null;
            // 更新角标图标
            if (number > 0 && number < 10) {
                drawable = getResources().getDrawable(R.mipmap.bg_message_1);
            } else if (number >= 10 && number < 100) {
                drawable = getResources().getDrawable(R.mipmap.bg_message_10);
            } else if (number >= 100 && number < 1000) {
                drawable = getResources().getDrawable(R.mipmap.bg_message_100);
            } else if (number >= 1000) {
                drawable = getResources().getDrawable(R.mipmap.bg_message_999);
            }

            // 更新角标的数字
            textView.setText(number >= 1000 ? "999+" : String.valueOf(number));
            textView.setBackground(drawable);
        }
    }

    @Override
    public void netWorkError(int code) {
        // Every failure clears the loading dialog and shows a toast; only code 2 also swaps the
        // content for the network-error layout.
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        if (code == 2) {
            setNoNetWork();
        }
        // Stops both spinners so a failed pull-to-refresh does not keep spinning.
        mBinding.includeMineNew.refreshLayout.finishLoadMore();
        mBinding.includeMineNew.refreshLayout.finishRefresh();
    }


    /**
     * 网络异常显示
     */
    private void setNoNetWork() {
        // Hides every pet-area state so only the error block shows; minePets restores them on the
        // next successful load.
        mBinding.includeMineNew.rvPerson.setVisibility(View.GONE);
        //隐藏添加宠物的控件
        mBinding.includeMineNew.llAddPet.setVisibility(View.GONE);
        //隐藏空布局
        mBinding.includeMineNew.includeEmptyNew.rlIncludeEmptyMyself.setVisibility(View.GONE);
        mBinding.includeMineNew.includeEmptyNew.tvAddEmptyView.setVisibility(View.GONE);
        //无网或错误的控件显示
        mBinding.includeMineNew.includeMine.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeMineNew.includeMine.noDataBt.setVisibility(View.VISIBLE);
        //设置错误图片和文案
        mBinding.includeMineNew.includeMine.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeMineNew.includeMine.noDataDes1.setText(R.string.txt_network_error);
    }


    @Override
    public void showLoading() {
        LoadingUtil.showLoading1(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }


    @Override
    public void getOtherMemberInfo(OtherMemberInfoModel model) {
        // Any code other than 200 takes the else branch below, which shows the cached avatar and
        // the error layout.
        if (model.code == 200) {
            userInfo = model.result;
            //设置个人信息的相关数据
            mBinding.includeMineNew.setMember(model.result);
            //设置 Title 的值
            mBinding.includeToolbar.titleName.setText(model.result.nickName);
            RequestOptions req = RequestOptions.circleCropTransform();
            // getActivity returns null once the fragment is detached, and Glide.with would fail
            // then, so the load is skipped.
            if (getActivity() != null) {
                Glide.with(getActivity())
                        .load(model.result.avatar)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.mipmap.default_user_head)
                        .placeholder(R.mipmap.default_user_head)
                        .apply(req)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mBinding.includeMineNew.myUserHead.setImageDrawable(resource);
                            }
                        });

            }
            //缓存起来
            SPUtil.putString("icon", model.result.avatar);
            // Cached values survive a failed reload; "icon" is the avatar the else branch falls
            // back to.
            SPUtil.putString("name", model.result.nickName);
            SPUtil.putBoolean("hasPassword", model.result.hasPassword);
            //设置地址是否可见
            int areaNumber = 0;
            // areaNumber counts visible items among area, sex and constellation, 0 to 3, and
            // decides which dividers stay.
            if (!TextUtils.isEmpty(model.result.area)) {
                mBinding.includeMineNew.tvUserArea.setText(model.result.area);
                mBinding.includeMineNew.tvUserArea.setVisibility(View.VISIBLE);
                areaNumber++;
            } else {
                mBinding.includeMineNew.tvUserArea.setVisibility(View.GONE);
            }

            // The ID line always shows its prefix; getStringIfEmpty covers a missing accountId.
            mBinding.includeMineNew.tvUserId.setText("ID：" + PetStringUtils.getStringIfEmpty(model.result.accountId));

            // Sex 1 and 2 pick the man and woman icons; any other value hides the icon and adds
            // nothing to the count.
            if (model.result.sex == 1) {
                areaNumber++;
                mBinding.includeMineNew.ivUserSex.setBackgroundResource(R.mipmap.sex_man);
                mBinding.includeMineNew.ivUserSex.setVisibility(View.VISIBLE);
            } else if (model.result.sex == 2) {
                areaNumber++;
                mBinding.includeMineNew.ivUserSex.setVisibility(View.VISIBLE);
                mBinding.includeMineNew.ivUserSex.setBackgroundResource(R.mipmap.sex_woman);
            } else {
                mBinding.includeMineNew.ivUserSex.setVisibility(View.GONE);
            }

            // The birthday string is parsed as yyyy-MM-dd and shown as its constellation.
            if (model.result.birthday != null && !PetStringUtils.isEmpty(model.result.birthday.toString())) {
                String con = PetDateUtil.getConstellation(PetDateUtil.str2Date(model.result.birthday.toString(), "yyyy-MM-dd"));
                mBinding.includeMineNew.tvUserStar.setVisibility(View.VISIBLE);
                mBinding.includeMineNew.tvUserStar.setText(con);
                areaNumber++;
            } else {
                mBinding.includeMineNew.tvUserStar.setVisibility(View.GONE);
            }

            // Both dividers start visible and are trimmed by count. With 0 or 1 items both hide.
            // With 2 items and sex hidden (area plus constellation), only the area divider stays;
            // with sex shown, only the sex divider stays. With 3 items both stay.
            mBinding.includeMineNew.viewDividerUserArea.setVisibility(View.VISIBLE);
            mBinding.includeMineNew.viewDividerUserSex.setVisibility(View.VISIBLE);
            if (areaNumber == 0) {
                mBinding.includeMineNew.viewDividerUserArea.setVisibility(View.GONE);
                mBinding.includeMineNew.viewDividerUserSex.setVisibility(View.GONE);
            } else if (areaNumber == 1) {
                mBinding.includeMineNew.viewDividerUserArea.setVisibility(View.GONE);
                mBinding.includeMineNew.viewDividerUserSex.setVisibility(View.GONE);
            } else if (areaNumber == 2) {
                if (mBinding.includeMineNew.ivUserSex.getVisibility() == View.GONE) {
                    mBinding.includeMineNew.viewDividerUserSex.setVisibility(View.GONE);
                    mBinding.includeMineNew.viewDividerUserArea.setVisibility(View.VISIBLE);
                } else {
                    mBinding.includeMineNew.viewDividerUserSex.setVisibility(View.VISIBLE);
                    mBinding.includeMineNew.viewDividerUserArea.setVisibility(View.GONE);
                }

            }


            //个性签名:重置折叠文本
            collapsingText = "";
            // An empty introduction is normalised to "" before the equality checks below.
            if (PetStringUtils.isEmpty(introduction)) {
                introduction = "";
            }
            // Three cases: a non-empty signature while folded, a non-empty signature while
            // expanded (close button visible), and an empty signature.
            if (!PetStringUtils.isEmpty(model.result.signature)) {
                // In folded mode the view is rewritten only when the text changed, so an unchanged
                // signature keeps its current layout.
                if (mBinding.includeMineNew.textCloseBtn.getVisibility() != View.VISIBLE) {
                    //如果当前签名没有变，则不需要刷新
                    if (!introduction.equals(model.result.signature)) {
                        introduction = model.result.signature;
                        //设置可见性
                        mBinding.includeMineNew.textNestedScroll.setVisibility(View.GONE);
                        mBinding.includeMineNew.textCloseBtn.setVisibility(View.GONE);
                        mBinding.includeMineNew.folderTextView.setVisibility(View.VISIBLE);
                        mBinding.includeMineNew.folderTextView.setText(introduction);
                    }
                } else {
                    // In expanded mode a changed signature is written to the folded view, and
                    // setTextClose then always returns to folded mode.
                    if (!introduction.equals(model.result.signature)) {
                        introduction = model.result.signature;
                        mBinding.includeMineNew.folderTextView.setText(introduction);
                        mBinding.includeMineNew.textNestedScroll.setVisibility(View.GONE);
                        mBinding.includeMineNew.textCloseBtn.setVisibility(View.GONE);
                        mBinding.includeMineNew.folderTextView.setVisibility(View.VISIBLE);
                    }
                    setTextClose();
                }
            } else {
                //设置可见性
                mBinding.includeMineNew.textNestedScroll.setVisibility(View.GONE);
                // No signature: folded view visible with empty text so the hint appears.
                mBinding.includeMineNew.textCloseBtn.setVisibility(View.GONE);
                mBinding.includeMineNew.folderTextView.setVisibility(View.VISIBLE);
                //这里面默认设置为空
                mBinding.includeMineNew.folderTextView.setText("");
                introduction = "";
            }
            // On this path the pet list is requested only after a successful profile.
            mPresenter.getPetList(SPUtil.getString("id"));
        } else {
            // Failure shows the last cached avatar, with the default head as placeholder and on
            // error.
            RequestOptions req = RequestOptions.bitmapTransform(new CircleCrop());
            if (getActivity() != null) {
                Glide.with(getActivity())
                        .load(SPUtil.getString("icon"))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.mipmap.default_user_head)
                        .placeholder(R.mipmap.default_user_head)
                        .apply(req)
                        .into(mBinding.includeMineNew.myUserHead);
                // The error layout is shown only while attached, inside the same null check.
                setNoNetWork();
            }
        }
        // Runs on both branches so a pull-to-refresh always completes.
        mBinding.includeMineNew.refreshLayout.finishRefresh();
    }

    /**
     * 根据限制字数，设置文字展开和收缩
     *
     * @param toggle
     * @param text
     * @param line   展开收起的行数
     */
    public void toggleEllipsize(final TextView toggle, final TextView text, final int line, final String textMode) {
        // An empty text returns with the views untouched.
        if (TextUtils.isEmpty(textMode)) {
            return;
        }
        // toggle must carry a non-null tag; trimming lets the tag " 展开" compare equal to "展开".
        final String toggleText = toggle.getTag().toString().trim();
        // First call, with no cached truncation, waits for layout so the width is known; the
        // listener removes itself, so it measures once.
        if (PetStringUtils.isEmpty(collapsingText)) {
            ViewTreeObserver vto = text.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = text.getViewTreeObserver();
                    obs.removeOnGlobalLayoutListener(this);
                    int padding = 0;
                    padding += text.getPaddingLeft();
                    padding += text.getPaddingRight();
                    TextPaint textPaint = text.getPaint();
                    // Toggle width is estimated as text size times the character count of " 展开"
                    // (3): a 42px text size reserves 126px.
                    float toggleWidth = text.getTextSize() * " 展开".length();
                    float availableWidth = (text.getWidth() - padding) * line;
                    CharSequence ellipsizeText = TextUtils.ellipsize(textMode, textPaint, availableWidth, TextUtils.TruncateAt.END);
                    // A shorter ellipsized result means the text overflows. It is truncated again
                    // to 1920 - 126 = 1794px so the toggle fits, and blanks are removed before
                    // caching.
                    if (ellipsizeText.length() < textMode.length()) {
                        CharSequence sequence = TextUtils.ellipsize(textMode, textPaint, availableWidth - toggleWidth, TextUtils.TruncateAt.END);
                        toggle.setVisibility(View.VISIBLE);
                        collapsingText = PetStringUtils.replaceBlank(sequence.toString());
                        text.setText(collapsingText);
                    } else {
                        toggle.setVisibility(View.GONE);
                        text.setText(textMode);
                    }
                }
            });

        } else {
            // Later calls flip state by the tag: tag "展开" shows the full text and relabels to
            // collapse; any other tag shows the cached truncation.
            boolean mIsCollapsed = "展开".equals(toggleText);
            if (mIsCollapsed) {
                //当前是收起状态，显示全文
                toggle.setText(" 收起");
                toggle.setTag(" 收起");
                text.setText(textMode);
            } else {
                toggle.setText(" 展开");
                toggle.setTag(" 展开");
                text.setText(collapsingText);
            }
        }
    }


    @Override
    public void isValid(BannerIsValidModel model, BannerHomeModel.ResultBean resultBean) {
        // A null model or a code other than 200 gets the same toast as a withdrawn activity.
        if (model != null && model.code == 200) {
            // bannerStatus 0 means valid and 1 means withdrawn; other values do nothing.
            if (model.result.bannerStatus == 0) {
                //bannerStatus = 0表示banner 有效
                if (resultBean.targetType.equals("APP")) {
                    //跳转活动落地页
                    PushModel pushModel = new PushModel(resultBean.appPage, resultBean.appPageId, resultBean.articleType);
                    Intent intent = IntentPushUtils.startIntent(activity, new Gson().toJson(pushModel), "me");
                    if (intent != null) {
                        startActivity(intent);
                    }
                } else if (resultBean.targetType.equals("H5")) {
                    // H5 targets use page type "H5" with the link in href; same null guard on the
                    // intent.
                    PushModel pushModel = new PushModel("H5", resultBean.appPageId, 0);
                    pushModel.href = resultBean.h5Page;
                    Intent intent = IntentPushUtils.startIntent(activity, new Gson().toJson(pushModel), "me");
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            } else if (model.result.bannerStatus == 1) {
                ToastUtil.showAnimToast(activity, "活动已下架");
            }


        } else {
            ToastUtil.showAnimToast(activity, "活动已下架");
        }

    }

    @Override
    public void getDomain(GetDomainModel model) {
        // Runs only with a loaded profile, since every share field comes from userInfo.
        if (model != null && model.code == 200 && userInfo != null) {
            // The share base URL is switched to the returned domain before the dialog builds its
            // links.
            ChangeUtils.changeShareBaseUrl(model.result.domain);
            map.put("activity", activity);
            map.put("type", 2);
            map.put("state", 3);
            map.put("photoUrl", userInfo.avatar);
            map.put("addressUrl", ApiConfig.MyHomePageAddress);
            map.put("des", userInfo.nickName);
            map.put("contentId", userInfo.id);
            map.put("contentType", 4);
            map.put("contentUserName", userInfo.nickName);
            //点击分享的行为类型
            map.put("onShareEventType", 2);
            // The notice callback is empty; the dialog handles the share itself.
            DialogUtil.shredDialog(map, new NoticeInterface() {
                @Override
                public void notice(String id, int type, int position) {

                }
            });
        }
    }

    @Override
    public void editSignature(MemberInfoModel model) {
        // On success the profile is refetched, so the new signature reaches the view through
        // getOtherMemberInfo.
        if (model.code == 200) {
            String memberId = SPUtil.getString("id");
            mPresenter.getOtherMemberInfo(memberId);
            //修改成功后的逻辑保存：
            SPUtil.putString("des", model.result.signature);
            //更新数据
            EventBus.getDefault().post(new UserModel(userId));
        } else {
            // Failure shows the server message and leaves the view unchanged.
            ToastUtil.showAnimToast(activity, model.message);
        }
    }

    /**
     * @param petList 查询到的用户的宠物信息
     */
    @Override
    public void minePets(PetListModel petList) {
        // A non-empty list shows the pet list and header add button; null or empty shows the empty
        // state. Both hide the error layout.
        if (petList != null && petList.result.petModelList.size() > 0) {
            // Only the data swap waits 200ms on the list's handler; visibility changes apply at
            // once.
            mBinding.includeMineNew.rvPerson.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Replaces the field, not its contents, so the item-click handler reads the
                    // list the adapter now holds.
                    mPetList = petList.result.petModelList;
                    mineUserPetAdapter.setNewData(mPetList);
                }
            }, 200);
            //设置相关的宠物信息
            mBinding.includeMineNew.rvPerson.setVisibility(View.VISIBLE);
            //隐藏空布局
            mBinding.includeMineNew.includeEmptyNew.rlIncludeEmptyMyself.setVisibility(View.GONE);
            mBinding.includeMineNew.includeEmptyNew.tvAddEmptyView.setVisibility(View.GONE);
            //设置添加宠物控件
            mBinding.includeMineNew.llAddPet.setVisibility(View.VISIBLE);
            mBinding.includeMineNew.includeMine.noDataOut.setVisibility(View.GONE);
        } else {
            mBinding.includeMineNew.rvPerson.setVisibility(View.GONE);
            mBinding.includeMineNew.includeEmptyNew.rlIncludeEmptyMyself.setVisibility(View.VISIBLE);
            mBinding.includeMineNew.includeEmptyNew.tvAddEmptyView.setVisibility(View.VISIBLE);
            //隐藏添加宠物控件
            mBinding.includeMineNew.llAddPet.setVisibility(View.GONE);
            mBinding.includeMineNew.includeMine.noDataOut.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatch by view id; only ids whose views got this listener in initUI can arrive here.
        switch (v.getId()) {
            case R.id.titleLeftImage:  //侧滑
                // The string event is for subscribers that open the navigation drawer.
                EventBus.getDefault().post("openNavigation");
                break;
            case R.id.titleRightImage:
                // The permission result arrives in setSharePermissionResult, which then asks for
                // the share domain.
                requestSharePermission();
                break;
            case R.id.myFollowLinear:  //关注
                // Follow and fans lists need a token; without one the login screen opens.
                if (TokenUtil.isToken()) {
                    intent = new Intent(getActivity(), FollowActivity.class);
                    intent.putExtra("userId", SPUtil.getString("id"));
                    startActivity(intent);
                } else {
                    goLogin();
                }
                break;
            case R.id.myFansLinear:  //粉丝
                if (TokenUtil.isToken()) {
                    intent = new Intent(getActivity(), FansActivity.class);
                    intent.putExtra("userId", SPUtil.getString("id"));
                    startActivity(intent);
                } else {
                    goLogin();
                }
                break;
            case R.id.myGetLikeLinear: { //获赞
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "mine_get_liked_event");
                MobclickAgentUtils.onEvent(map);
                // Reports the tap to both analytics channels; no screen opens.
                StatisticsHttpUtils.statistics("mine", "likedBtn");
                break;
            }
            case R.id.myUserMedal: { //等级图标
                StatisticsHttpUtils.statistics("mine", "medalIcon");
                //友盟统计
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "grade_icon_event");
                map.put("source", "个人主页");
                MobclickAgentUtils.onEvent(map);
                // The medal opens userInfo.url in a WebView; with no network only a toast shows.
                if (SystemUtils.checkNetWork()) {
                    if (userInfo != null) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", userInfo.url);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }
                break;
            }
            case R.id.myEditUser: { //编辑用户信息
                StatisticsHttpUtils.statistics("mine", "editBtn");
                //统计友盟
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "edit_member_info_event");
                map.put("source", "我的-编辑资料");
                MobclickAgentUtils.onEvent(map);
                // Opens profile editing; a later EventUpdateUserInfo event refetches the header.
                intent = new Intent(activity, EditUserInfoActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.myPetAdd:  //添加宠物
                if (SystemUtils.checkNetWork()) {
                    Intent intent = new Intent(activity, AddPetActivity.class);
                    intent.putExtra("addPetSource", "我的页面");
                    startActivity(intent);
                } else {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }
                break;

            case R.id.myUserHead: { //点击个人头像进入个人大图
                // No avatar to enlarge until a profile has loaded.
                if (userInfo == null) {
                    return;
                }
                //友盟统计
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "avatar_event");
                map.put("source", "个人主页");
                MobclickAgentUtils.onEvent(map);
                intent = new Intent(activity, BigImageActivity.class);
                intent.putExtra("BigImageUrl", userInfo.avatar);
                startActivity(intent);
                break;
            }
            case R.id.folderTextView:
                //个性签名的展开和关闭
                CharSequence text = mBinding.includeMineNew.folderTextView.getText();
                // A folded text containing "展开" is expanded rather than edited.
                if (text != null && !PetStringUtils.isEmpty(text) && text.toString().contains("展开")) {
                    setTextOpen();
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                // Request code 200 is matched in onActivityResult; the current signature is passed
                // only when non-empty.
                intent = new Intent(activity, EditSignatureActivity.class);
                //传递自我描述的内容
                if (!TextUtils.isEmpty(userInfo.signature)) {
                    //传递给下一个页面
                    intent.putExtra("signature", userInfo.signature);
                }
                //跳转到 EditSignatureActivity 页面
                startActivityForResult(intent, 200);
                break;
            // Both expanded views open the editor just like the folded one.
            case R.id.textOpen://展开后的个性签名
            case R.id.textNestedScroll:
                if (userInfo == null) {
                    return;
                }
                intent = new Intent(activity, EditSignatureActivity.class);
                if (!TextUtils.isEmpty(userInfo.signature)) {
                    intent.putExtra("signature", userInfo.signature);
                }
                startActivityForResult(intent, 200);
                break;
            // Collapses back to the folded view.
            case R.id.textCloseBtn://个性签名关闭
                //还原初始状态
                setTextClose();
                break;
            case R.id.tv_userId:
                //执行复制
                if (userInfo != null && userInfo.accountId != null) {
                    // The ID copies only when it is present.
                    ToastUtil.showAnimToast("ID复制成功");
                    ClipboardUtils.setClipboard(ClipboardUtils.getInstance(this.getActivity()), userInfo.accountId);

                }
                break;
            case R.id.llOrderTitle:
                // Position 0 opens the full order list.
                go2OrderPage(0);
                break;
            case R.id.rlOrderToPay:
                // 跳转待付款
                go2OrderPage(1);
                break;
            case R.id.rlOrderToSend:
                // 跳转待发货
                go2OrderPage(2);
                break;
            case R.id.rlOrderToReceive:
                // 跳转待收货
                go2OrderPage(3);
                break;
            case R.id.rlOrderToService:
                // 跳转售后
                go2OrderPage(4);
                break;

        }
    }

    /**
     * 跳转到订单页面
     * @param position 0：全部，1：待付款，2：待发货，3：待收货，4：售后
     */
    private void go2OrderPage(int position) {
        // Without a token the login flow starts and no order page opens.
        boolean isToken = TokenUtil.isToken();
        if (!isToken) {
            LoginUtils.getInstance().startLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The position becomes the orderType query value: position 3 gives order/list?orderType=3.
        intent.putExtra("url", ApiConfig.ShopBaseUrl + "order/list?orderType=" + position);
        startActivity(intent);
    }

    /**
     * 个性签名的关闭处理
     */
    private void setTextClose() {
        //设置的可见性
        mBinding.includeMineNew.textNestedScroll.setVisibility(View.GONE);
        mBinding.includeMineNew.textCloseBtn.setVisibility(View.GONE);
        // The folded view is refilled and shown only when there is text; otherwise its visibility
        // stays as it was.
        if (!PetStringUtils.isEmpty(introduction)) {
            mBinding.includeMineNew.folderTextView.setText(introduction);
            mBinding.includeMineNew.folderTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转到登录
     */
    private void goLogin() {
        // Uses the shared intent field, as the other navigation cases do.
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refetches counts and profile (which chains the pet list) and tells other subscribers to
        // refresh for this user.
        mPresenter.getOrderCount();
        String memberId = SPUtil.getString("id");
        mPresenter.getOtherMemberInfo(memberId);
        EventBus.getDefault().post(new MineUserModel(userId));
    }

    @Subscribe
    @Override
    public void onEvent(Object object) {
        // Base handling runs first; then this class reacts to login, refresh, token, pet and
        // user-info events.
        super.onEvent(object);
        if (object instanceof LoginModel) {  //登录成功
            // After login, initUI runs again to rebind listeners and reset the signature state,
            // then initData fetches with the new token.
            initUI();
            initData();
            if (TokenUtil.isToken()) {
                if (isVisible) {
                }
            }
        } else if (object.equals("refreshUserInfo")) {
            String memberId = SPUtil.getString("id");
            mPresenter.getOtherMemberInfo(memberId);
        } else if (object.equals("TokenRestart")) {
            // After a token restart only the data is refetched, without resetting the UI.
            initData();
        } else if (object instanceof EventUpdatePetMsg) {
            EventUpdatePetMsg eventUpdatePetMsg = (EventUpdatePetMsg) object;
            // For fromIntentType 1 a result toast appears after 500ms on the app's global handler;
            // every pet update then reloads the pet list.
            if (eventUpdatePetMsg.fromIntentType == 1) {
                String toast = eventUpdatePetMsg.isChange ? "保存成功" : "未修改任何信息";
                FeedApp.mContext.getGlobalHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showAnimToast(getActivity(), toast);
                    }
                }, 500);
            }
            String memberId = SPUtil.getString("id");
            mPresenter.getPetList(memberId);
        } else if (object instanceof EventUpdateUserInfo) {
            String memberId = SPUtil.getString("id");
            mPresenter.getOtherMemberInfo(memberId);
        }
    }

    /**
     * 删除宠物
     *
     * @param petId
     */
    private void onDeletePet(String petId) {
        // Removes only the first pet whose id matches, then redraws the whole list.
        if (mPetList != null && mPetList.size() > 0) {
            for (int i = 0; i < mPetList.size(); i++) {
                if (mPetList.get(i).id.equals(petId)) {
                    mPetList.remove(i);
                    mineUserPetAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tracks whether the fragment is currently shown among its siblings.
        isVisible = !hidden;
        if (!hidden) {
            TokenUtil.isToken();
        }

    }

    private boolean isNikeNameShow(TextView myNikeName) {
        // Screen size only seeds the Rect, which getLocalVisibleRect then overwrites.
        Point pt = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(pt);
        int screenWidth = pt.x;
        int screenHeight = pt.y;
        Rect nickNameRect = new Rect(0, 0, screenWidth, screenHeight);
        int location[] = new int[2];
        myNikeName.getLocationInWindow(location);
        boolean inScreen = false;
        // True when any part of the nickname is visible on screen.
        if (myNikeName.getLocalVisibleRect(nickNameRect)) {
            inScreen = true;
        }
        return inScreen;

    }

    @Override
    public void checkGuideView(BaseCommonData model) {
        // The guide dialog shows only when the result exists and says the guide has not been seen.
        if (model != null && model.result != null && !model.result.isGuide) {
            DialogUtil.showGuideTipDialog(getActivity(), 0, true, 3, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * appBar 滑动时切换标题显示
     */
    private void setAppBarListener() {
        // On every app-bar offset the title shows only once the nickname has scrolled out, so the
        // name appears in one place at a time.
        mBinding.includeMineNew.myAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (isNikeNameShow(mBinding.includeMineNew.myNikeName)) {
                mBinding.includeToolbar.titleName.setVisibility(View.GONE);
            } else {
                //设置 title 显示
                mBinding.includeToolbar.titleName.setVisibility(View.VISIBLE);
            }
        });
    }


    //获得返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重置操作
        isClickSignature = true;
        // Needs request code 200 from the editor and result code 200.
        if (requestCode == 200 && resultCode == 200) {
            String signature = data.getStringExtra("signature");
            //原签名为空时按""比较
            if (TextUtils.isEmpty(userInfo.signature)) {
                userInfo.signature = "";
            }
            if (!userInfo.signature.equals(signature)) {
                // The success toast appears only when the text changed, but the new value is
                // submitted either way.
                ToastUtil.showAnimToast(activity, "修改成功");
            }
            //回调
            mPresenter.editSignature(signature);


        }
    }


    @Override
    protected void setSharePermissionResult(boolean isPermission) {
        // Permission granted and not a rapid repeat tap: request the share domain, which opens the
        // share dialog in getDomain.
        if (isPermission) {
            if (Util.isNotFastClick())
                mPresenter.getDomain();
        } else {
            ToastUtil.showAnimToast("请先开启存储权限");
        }
    }

    @Override
    public int getRootViewId() {
        // Layout inflated by BaseFragment into mBinding.
        return R.layout.fragment_mine_layout;
    }

    @Override
    public void getOrderCount(OrderCountModel model) {
        // This model reports success through status rather than code; other responses leave the
        // badges as they were.
        if (model != null && model.status == 200) {
            // Each badge shows its own count.
            setOrderNum(mBinding.includeMineNew.tvBadgeToPay, model.data.unpaidCount);
            setOrderNum(mBinding.includeMineNew.tvBadgeToSend, model.data.unshippedCount);
            setOrderNum(mBinding.includeMineNew.tvBadgeToReceive, model.data.receivedCount);
            setOrderNum(mBinding.includeMineNew.tvBadgeToService, model.data.refundCount);
        }
    }
}
