/*
 * Declares the app's backend endpoints as a Retrofit interface. Each abstract method describes one
 * HTTP request: its verb, its path relative to the Retrofit base URL, and the model the response
 * body is converted into. Retrofit builds the implementation at runtime, so callers get an
 * instance from a Retrofit object and subscribe to the RxJava 2 Flowable or Observable it returns;
 * nothing is sent before that subscription. Most methods are form-encoded POSTs whose @FieldMap
 * keys become form field names, and a few use @GET with @Query, a @Path segment, or @Multipart
 * parts. Several methods share one path and differ only in name or response model, so only the
 * caller's fields and the parsing type tell them apart.
 */
package com.pet.cnn.http;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.BaseResultModel;
import com.pet.cnn.base.ReportItemModel;
import com.pet.cnn.ui.breed.PetBreedListModel;
import com.pet.cnn.ui.camera.base.http.BaseMusicModel;
import com.pet.cnn.ui.camera.base.http.DownLoadMusicModel;
import com.pet.cnn.ui.camera.base.http.MusicListModel;
import com.pet.cnn.ui.circle.CircleDetailModel;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.discuss.DiscussListModel;
import com.pet.cnn.ui.circle.home.CircleDiscussModel;
import com.pet.cnn.ui.circle.home.CircleDynamicModel;
import com.pet.cnn.ui.circle.home.CircleModel;
import com.pet.cnn.ui.circle.home.follow.CircleFollowModel;
import com.pet.cnn.ui.circle.home.follow.CircleRecommendFollowModel;
import com.pet.cnn.ui.circle.home.follow.FollowCircleModel;
import com.pet.cnn.ui.circle.home.recommend.CircleRecommendModel;
import com.pet.cnn.ui.collect.discuss.CollectDiscussModel;
import com.pet.cnn.ui.collect.knowledge.CollectKnowledgeModel;
import com.pet.cnn.ui.comment.CommentListModel;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.comment.DeleteCommentModel;
import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;
import com.pet.cnn.ui.comment.notice.CommentNoticeListModel;
import com.pet.cnn.ui.comment.reply.DeleteReplyModel;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.ui.comment.reply.ReplyListModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.ui.comment.reply.SendReplyModel;
import com.pet.cnn.ui.detail.NoteDetailModel;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.discuss.DiscussDetailModel;
import com.pet.cnn.ui.fans.FansModel;
import com.pet.cnn.ui.follow.circle.FollowCircleListModel;
import com.pet.cnn.ui.follow.issue.FollowIssueModel;
import com.pet.cnn.ui.follow.user.FollowUserModel;
import com.pet.cnn.ui.followAll.contact.ContactUserAllModel;
import com.pet.cnn.ui.knowledge.issue.AllIssueModel;
import com.pet.cnn.ui.knowledge.issue.FollowIssueDetailModel;
import com.pet.cnn.ui.knowledge.issue.IssueDetailModel;
import com.pet.cnn.ui.knowledge.issue.IssueTopicModel;
import com.pet.cnn.ui.label.page.SelectLabelBoughtModel;
import com.pet.cnn.ui.label.page.SelectLabelPageModel;
import com.pet.cnn.ui.label.result.SelectLabelResultModel;
import com.pet.cnn.ui.like.discuss.LikeDiscussModel;
import com.pet.cnn.ui.like.knowledge.LikeKnowledgeModel;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.ui.main.OrderCountModel;
import com.pet.cnn.ui.main.home.BlacklistModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.PublishNoteModel;
import com.pet.cnn.ui.main.home.UploadVoucherModel;
import com.pet.cnn.ui.main.home.follow.NoteHomeCircleModel;
import com.pet.cnn.ui.main.home.recommend.BannerHomeModel;
import com.pet.cnn.ui.main.home.recommend.BannerIsValidModel;
import com.pet.cnn.ui.main.home.recommend.JoinActivityModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.main.home.topic.TopicNoteHomeModel;
import com.pet.cnn.ui.main.main.BannerPopupModel;
import com.pet.cnn.ui.main.main.CheckLoginModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.main.VersionModel;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.ui.main.me.NoticeCountModel;
import com.pet.cnn.ui.main.message.AKeyReadAllModel;
import com.pet.cnn.ui.main.message.comment.NewlyCommentModel;
import com.pet.cnn.ui.main.message.like.NewlyLikeModel;
import com.pet.cnn.ui.main.message.newlyFans.NewlyFansModel;
import com.pet.cnn.ui.main.message.system.SystemNoticeModel;
import com.pet.cnn.ui.main.record.edittodo.TodoDetailsModel;
import com.pet.cnn.ui.main.record.thirtythings.ThirtyThingsListModel;
import com.pet.cnn.ui.main.record.todo.RecommendListModel;
import com.pet.cnn.ui.main.record.todo.RecommendRepeatModel;
import com.pet.cnn.ui.main.record.todo.TodoListModel;
import com.pet.cnn.ui.main.service.ServiceImageModel;
import com.pet.cnn.ui.main.shopping.IsShopValidModel;
import com.pet.cnn.ui.main.shopping.ShopHomeModel;
import com.pet.cnn.ui.main.shopping.ShoppingCartModel;
import com.pet.cnn.ui.minepub.ArticleCountModel;
import com.pet.cnn.ui.pet.mine.DeletePetModel;
import com.pet.cnn.ui.pet.mine.PetListModel;
import com.pet.cnn.ui.pet.pethomepage.PetHomeRecordModel;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.ui.pet.remind.RemindModel;
import com.pet.cnn.ui.pet.remind.SettingRemindModel;
import com.pet.cnn.ui.pet.statistics.HealthStatisticsModel;
import com.pet.cnn.ui.pet.statistics.child.HealthStatisticsChildModel;
import com.pet.cnn.ui.petinfo.PetInfoModel;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.ui.publish.circle.PublishCircleNoteModel;
import com.pet.cnn.ui.publish.topic.PublishTopicNoteModel;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;
import com.pet.cnn.ui.recommendFollow.SaveFollowModel;
import com.pet.cnn.ui.report.ReportModel;
import com.pet.cnn.ui.search.AddSearchModel;
import com.pet.cnn.ui.search.page.AllSearchModel;
import com.pet.cnn.ui.search.page.DeleteSearchModel;
import com.pet.cnn.ui.search.page.HotSearchModel;
import com.pet.cnn.ui.search.result.circle.SearchCircleModel;
import com.pet.cnn.ui.search.result.discuss.SearchDiscussModel;
import com.pet.cnn.ui.search.result.dynamic.SearchDynamicModel;
import com.pet.cnn.ui.search.result.knowledge.SearchKnowledgeModel;
import com.pet.cnn.ui.search.result.shop.SearchShopModel;
import com.pet.cnn.ui.search.result.topicnote.SearchTopicNoteModel;
import com.pet.cnn.ui.search.result.user.SearchUserModel;
import com.pet.cnn.ui.setting.account.AccountModel;
import com.pet.cnn.ui.setting.alterpwd.AlterPwdModel;
import com.pet.cnn.ui.setting.blacklist.BlackListModel;
import com.pet.cnn.ui.setting.messagepush.MessagePushModel;
import com.pet.cnn.ui.setting.opinionback.OpinionBackModel;
import com.pet.cnn.ui.setting.resetmobile.NewResetMobileModel;
import com.pet.cnn.ui.setting.resetmobile.ResetMobileModel;
import com.pet.cnn.ui.setting.resetpwd.ResetPwdModel;
import com.pet.cnn.ui.setting.resetverify.CheckSmsModel;
import com.pet.cnn.ui.shareimage.ShareImageModel;
import com.pet.cnn.ui.shop.channel.ShopChannelModel;
import com.pet.cnn.ui.shop.navigation.ShopNavigationModel;
import com.pet.cnn.ui.topic.knowledge.TopicKnowledgeModel;
import com.pet.cnn.ui.topic.knowledge.issue.TopicIssueModel;
import com.pet.cnn.ui.topic.knowledge.relatedtopics.RelatedTopicsModel;
import com.pet.cnn.ui.topic.note.TopicNoteModel;
import com.pet.cnn.ui.user.childfragment.discuss.UserDiscussModel;
import com.pet.cnn.ui.user.childfragment.knowledge.UserKnowledgeModel;
import com.pet.cnn.ui.user.userhomepage.IsSignInShowModel;
import com.pet.cnn.ui.user.userhomepage.MedalInfoModel;
import com.pet.cnn.ui.user.userhomepage.MemberPetModel;
import com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel;
import com.pet.cnn.ui.userinfo.UserInfoModel;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;
import com.pet.cnn.ui.userinfo.bean.AreaModel;
import com.pet.cnn.ui.userinfo.bean.CityModel;
import com.pet.cnn.ui.userinfo.bean.ProvinceModel;
import com.pet.cnn.ui.video.CollectVideoModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.ui.video.videotiktok.TikTokVideoModel;
import com.pet.cnn.ui.webview.AliOrderPayModel;
import com.pet.cnn.ui.webview.WxOrderPayModel;
import com.pet.cnn.util.statistics.ShareCountModel;
import com.pet.cnn.util.statistics.UseAppTimeModel;
import com.pet.cnn.widget.calendarlistview.DateYearListModel;
import com.pet.cnn.widget.tag.TagModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 请求接口
 */
public interface ApiService {
    //********************通用********************
    //获取域名
    @POST("common/getDomain")
    Flowable<GetDomainModel> getDomain();
    //验证是否登录
    @POST("member/checkLogin/checkLoginStatus")
    Flowable<CheckLoginModel> checkLogin();
    /**
     * Posts to the same login-check path as checkLogin with no parameters, so the request carries
     * an empty body, but it returns an Observable instead of a Flowable. Both emit one parsed
     * model and then complete, so backpressure never comes into play. The choice only decides
     * which RxJava chain the call joins without conversion. Each subscription sends its own
     * request, so subscribing to both methods checks the login status twice.
     */
    @POST("member/checkLogin/checkLoginStatus")
    Observable<CheckLoginModel> checkLoginAppeal();
    //版本更新
    @FormUrlEncoded
    @POST("version/latest")
    Flowable<VersionModel> versionUpdate(@FieldMap Map<String,Object> map);
    //首页广告弹窗
    @FormUrlEncoded
    @POST("banner/list")
    Flowable<BannerPopupModel> bannerPopup(@FieldMap Map<String,Object> map);

    //获取指定数据字典项下的所有字典项
    @FormUrlEncoded
    @POST("dict/item")
    Flowable<BaseDictModel> commonDictService(@FieldMap Map<String, Object> map);

    //获取服务封面信息
    @FormUrlEncoded
    @POST("dict/item")
    Flowable<ServiceImageModel> serviceCover(@FieldMap Map<String, Object> map);


    //获取验证码
    @FormUrlEncoded
    @POST("common/smsValidCode")
    Flowable<LoginSmsModel> sendSms(@FieldMap Map<String,Object> map);
    //获取验证码
    @FormUrlEncoded
    @POST("common/loginSmsValidCode")
    Flowable<LoginSmsModel> sendCheckSms(@FieldMap Map<String,Object> map);
    //验证码校验
    @FormUrlEncoded
    @POST("common/check_SMSValidCode")
    Flowable<CheckSmsModel> checkSms(@FieldMap Map<String,Object> map);
    //一键登录
    @FormUrlEncoded
    @POST("login/oneKeyLogin")
    Flowable<LoginModel> oneKeyLogin(@FieldMap Map<String,Object> map);


    //********************登录********************
    //验证码登录
    @FormUrlEncoded
    @POST("login/submitBySmsValidCode")
    Flowable<LoginModel> login(@FieldMap Map<String,Object> map);
    //第三方登录
    @FormUrlEncoded
    @POST("login/thirdLogin")
    Flowable<LoginModel> thirdLogin(@FieldMap Map<String,Object> map);
    //密码登录
    @FormUrlEncoded
    @POST("login/submitByPwd")
    Flowable<LoginModel> passLogin(@FieldMap Map<String,Object> map);
    //绑定手机号码
    @FormUrlEncoded
    @POST("login/submitBySmsValidCode")
    Flowable<LoginModel> bindPhone(@FieldMap Map<String,Object> map);
    //重置密码
    @FormUrlEncoded
    @POST("password/reset")
    Flowable<LoginSmsModel> resetPsd(@FieldMap Map<String,Object> map);

    //********************首页********************
    //获取关注数据列表
    @FormUrlEncoded
    @POST("member/follow/selectFollowList")
    Flowable<NoteRecommendModel> homeFollowData(@FieldMap Map<String,Object> map);
    //获取推荐关注用户数据列表
    @FormUrlEncoded
    @POST("member/follow/recommendFollowList")
    Flowable<RecommendFollowModel> homeRecommendUserData(@FieldMap Map<String, Object> map);
    //获取推荐数据列表
    @FormUrlEncoded
    @POST("home/selectHomePageList")
    Flowable<NoteRecommendModel> homeRecommendData(@FieldMap Map<String, Object> map);
    //关注/取消关注
    @FormUrlEncoded
    @POST("member/follow/update")
    Flowable<FollowModel> follows(@FieldMap Map<String,Object> map);
    //关注/取消关注
    @FormUrlEncoded
    @POST("member/follow/updateStatus")
    Flowable<FollowModel> followsV103(@FieldMap Map<String,Object> map);

    //获取标签信息
    @FormUrlEncoded
    @POST("member/tag/info")
    Flowable<SelectLabelPageModel> selectLabelInfo(@FieldMap Map<String, Object> map);
    //获取最近购买内容
    @FormUrlEncoded
    @POST("member/tag/boughtProduct")
    Flowable<SelectLabelBoughtModel> selectLabelBoughtInfo(@FieldMap Map<String, Object> map);
    //搜索标签商品
    @FormUrlEncoded
    @POST("member/tag/searchProduct")
    Flowable<SelectLabelResultModel> searchLabelInfo(@FieldMap Map<String, Object> map);
    //保存标签浏览记录
    @FormUrlEncoded
    @POST("member/tag/history/record")
    Flowable<BaseData> saveLabelInfo(@FieldMap Map<String, Object> map);
    //删除浏览记录
    @FormUrlEncoded
    @POST("member/tag/history/delete")
    Flowable<BaseData> deleteLabelInfo(@FieldMap Map<String, Object> map);


    //********************首页搜索********************
    //查询搜索历史
    @POST("home/searchHistory/list")
    Flowable<AllSearchModel> historySearch();
    //添加搜索记录
    @FormUrlEncoded
    @POST("home/searchHistory/add")
    Flowable<AddSearchModel> addSearch(@FieldMap Map<String,Object> map);
    //清除搜索历史
    @POST("home/searchHistory/deleteBatch")
    Flowable<DeleteSearchModel> deleteSearch();
    //热门搜索
    @FormUrlEncoded
    @POST("home/search/hot")
    Flowable<HotSearchModel> hotSearch(@FieldMap Map<String,Object> map);
    //搜索笔记
    @FormUrlEncoded
    @POST("home/search")
    Flowable<NoteRecommendModel> searchNote(@FieldMap Map<String,Object> map);
    //搜索动态
    @FormUrlEncoded
    @POST("home/search")
    Flowable<SearchDynamicModel> searchDynamic(@FieldMap Map<String,Object> map);
    //搜索知识
    @FormUrlEncoded
    @POST("home/search")
    Flowable<SearchKnowledgeModel> searchKnowledge(@FieldMap Map<String,Object> map);
    //搜索用户
    @FormUrlEncoded
    @POST("home/search")
    Flowable<SearchUserModel> searchUser(@FieldMap Map<String,Object> map);
    //搜索商品
    @FormUrlEncoded
    @POST("home/search")
    Flowable<SearchShopModel> searchShop(@FieldMap Map<String,Object> map);
    //搜索圈子
    @FormUrlEncoded
    @POST("home/search")
    Flowable<SearchCircleModel> searchCircle(@FieldMap Map<String,Object> map);
    //搜索圈子讨论
    @FormUrlEncoded
    @POST("home/search")
    Flowable<SearchDiscussModel> searchDiscuss(@FieldMap Map<String,Object> map);
    //搜索话题笔记
    @FormUrlEncoded
    @POST("home/search")
    Flowable<SearchTopicNoteModel> searchTopicNote(@FieldMap Map<String,Object> map);
    //搜索知识话题(相关话题)
    @FormUrlEncoded
    @POST("home/search")
    Flowable<RelatedTopicsModel> searchTopicKnowledge(@FieldMap Map<String,Object> map);


    //********************笔记********************
    //笔记详情数据
    @FormUrlEncoded
    @POST("article/moment/{id}")
    Flowable<NoteDetailModel> noteDetails(@Path("id") String id,@FieldMap Map<String,Object> map);
    //添加删除喜欢
    @FormUrlEncoded
    @POST("member/liked/save")
    Flowable<LikeModel> Like(@FieldMap Map<String,Object> map);
    //添加删除收藏
    @FormUrlEncoded
    @POST("member/collection/update")
    Flowable<CollectModel> collect(@FieldMap Map<String,Object> map);
    //添加删除收藏(视频)
    @FormUrlEncoded
    @POST("member/collection/update2")
    Flowable<CollectVideoModel> collect2(@FieldMap Map<String,Object> map);
    //推荐笔记列表
    @FormUrlEncoded
    @POST("article/listRecommend")
    Flowable<NoteRecommendModel> detailRecommends(@FieldMap Map<String,Object> map);
    //获取评论列表
    @FormUrlEncoded
    @POST("comment/list")
    Flowable<CommentListModel> commentList(@FieldMap Map<String,Object> map);
    //发送评论
    @FormUrlEncoded
    @POST("member/comment/save")
    Flowable<SendCommentModel> sendComment(@FieldMap Map<String, Object> map);
    //发表回复评论
    @FormUrlEncoded
    @POST("member/reply/save")
    Flowable<SendReplyModel> sendReply(@FieldMap Map<String, Object> map);
    //删除回复
    @FormUrlEncoded
    @POST("member/reply/delete")
    Flowable<DeleteReplyModel> deleteReply(@FieldMap Map<String, Object> map);
    //删除回复 2
    @FormUrlEncoded
    @POST("member/reply/deleteReplyReturnTotalCount")
    Flowable<DeleteReplyReturnCountModel> DeleteReplyReturnCount(@FieldMap Map<String,Object> map);
    //获取回复列表
    @FormUrlEncoded
    @POST("member/reply/list")
    Flowable<ReplyListModel> replyList(@FieldMap Map<String,Object> map);
    //获取回复列表 2
    @FormUrlEncoded
    @POST("reply/list2")
    Flowable<BaseData<List<ReplyModel>>> newReplyList(@FieldMap Map<String, Object> map);

    //获取指定数据字典项下的所有字典项
    @FormUrlEncoded
    @POST("dict/item")
    Flowable<ReportModel> reportList(@FieldMap Map<String, Object> map);
    //举报
    @FormUrlEncoded
    @POST("member/report/save")
    Flowable<ReportItemModel> report(@FieldMap Map<String,Object> map);
    //获取笔记商品标签列表
    @FormUrlEncoded
    @POST("article/moment/productTags")
    Flowable<BaseData<List<TagModel>>> noteDetailShopTag(@FieldMap Map<String, Object> map);


    //********************视频********************
    //音乐列表
    @FormUrlEncoded
    @POST("video/music/list")
    Observable<BaseMusicModel<MusicListModel>> musicList(@FieldMap Map<String,Object> map);
    //根据id获取音乐下载链接
    @FormUrlEncoded
    @POST("video/music/getMusicDownloadUrlById")
    Observable<BaseMusicModel<DownLoadMusicModel>> getMusicDownloadUrlById(@FieldMap Map<String, Object> map);
    //用户发布视频
    @Multipart
    @POST("member/article/save")
    Flowable<PublishNoteModel> publishNote(@PartMap Map<String, Object> map, @Part MultipartBody.Part file,@Part MultipartBody.Part cover);
    //用户发布视频
    @Multipart
    @POST("member/article/save")
    Flowable<PublishNoteModel> publishNote(@PartMap Map<String, Object> map, @Part MultipartBody.Part file);
    //用户发布多文件笔记
    @Multipart
    @POST("member/article/save")
    Flowable<PublishNoteModel> publishNote(@PartMap Map<String, Object> map, @Part List<MultipartBody.Part> file);
    //用户发布视频
    @Multipart
    @POST("member/article/save")
    Flowable<PublishNoteModel> publishNoteBody(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part cover);
    //用户发布视频
    @Multipart
    @POST("member/article/save")
    Flowable<PublishNoteModel> publishNoteBody(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file,@Part MultipartBody.Part cover);
    //用户发布纯文字
    @FormUrlEncoded
    @POST("member/article/save")
    Flowable<PublishNoteModel> publishTextNote(@FieldMap Map<String,Object> map);
    //用户凭证视频
    @FormUrlEncoded
    @POST("member/article/vod/save/v1.0.3")
    Flowable<UploadVoucherModel> uploadVoucher(@FieldMap Map<String, Object> map);
    //获取文章位置信息
    @GET("member/article/getArticlePosition")
    Flowable<PublishNoteModel> getArticlePos(@Query("articleId") String articleId);
    //视频详情列表
    @FormUrlEncoded
    @POST("article/videoDetailList")
    Flowable<TikTokVideoModel> tikTokList(@FieldMap Map<String, Object> map);

    //********************个人信息********************
    //获取用户信息
    @POST("member/home/memberInfo")
    Flowable<MemberInfoModel> getMemberInfo();
    //修改用户昵称头像
    @FormUrlEncoded
    @POST("member/update")
    Flowable<UserInfoModel> uploadMsg(@FieldMap Map<String,Object> map);
    //获取宠物信息
    @POST("member/home/pet/list")
    Flowable<MemberPetModel> getMemberPet();
    //上传图片
    @FormUrlEncoded
    @POST("member/upload")
    Flowable<UserInfoPhotoModel> uploadPhoto(@FieldMap Map<String,Object> map);
    //编辑签名
    @FormUrlEncoded
    @POST("member/updateSignature")
    Flowable<MemberInfoModel> editSignature(@FieldMap Map<String,Object> map);
    //注销账号
    @FormUrlEncoded
    @POST("password/delete")
    Flowable<BaseCommonData> unregisterAccount(@FieldMap Map<String,Object> map);


    //********************笔记页面********************
    //查询宠物数据
    @FormUrlEncoded
    @POST("home/selectPetBreedList")
    Flowable<NoteRecommendModel> selectAnimals(@FieldMap Map<String,Object> map);


    //********************宠物********************
    //选择地区
    @POST("area/listAll")
    Flowable<AreaModel> areaAll();
    //选择城市
    @FormUrlEncoded
    @POST("area/childList")
    Flowable<CityModel> areaCity(@FieldMap Map<String,Object> map);
    //选择省份
    @POST("area/rootList")
    Flowable<ProvinceModel> areaProvince();
    //选择品种
    @FormUrlEncoded
    @POST("member/petBreed/choosePetBreed")
    Flowable<PetBreedListModel> petBreed(@FieldMap Map<String,Object> map);
    //添加宠物
    @FormUrlEncoded
    @POST("member/pet/save")
    Flowable<PetInfoModel> addPetMsg(@FieldMap Map<String,Object> map);
    //编辑宠物
    @FormUrlEncoded
    @POST("member/pet/update")
    Flowable<PetInfoModel> uploadPetMsg(@FieldMap Map<String,Object> map);
    //话题笔记列表
    @FormUrlEncoded
    @POST("topic/article/list")
    Flowable<PublishTopicNoteModel> publishTopicNote(@FieldMap Map<String, Object> map);
    //获取宠物品种
    @FormUrlEncoded
    @POST("member/pet_breed/selectAll")
    Flowable<String> checkAllAnimal(@FieldMap Map<String, Object> map);
    //我的宠物列表
    @GET("pet/list")
    Flowable<PetListModel> minePet(@Query("memberId") String memberId);

    //我的发布 - 获取笔记数量
    @FormUrlEncoded
    @POST("other/home/article/count")
    Flowable<ArticleCountModel> articleCount(@FieldMap Map<String,Object> map);


    //********************我的关注********************
    //我的关注列表
    @FormUrlEncoded
    @POST("member/home/follow/list")
    Flowable<FollowUserModel> getFollowUser(@FieldMap Map<String,Object> map);
    //他人主页 关注列表
    @FormUrlEncoded
    @POST("other/home/follow/list")
    Flowable<FollowUserModel> getOtherFollowUser(@FieldMap Map<String,Object> map);
    //添加删除关注用户
    @FormUrlEncoded
    @POST("member/follow/save")
    Flowable<SaveFollowModel> saveFollow(@FieldMap Map<String,Object> map);


    //********************我的粉丝********************
    //查询粉丝列表
    @FormUrlEncoded
    @POST("member/home/fans/list")
    Flowable<FansModel> getFans(@FieldMap Map<String,Object> map);
    //他人主页 - 粉丝列表
    @FormUrlEncoded
    @POST("other/home/fans/list")
    Flowable<FansModel> getOtherFans(@FieldMap Map<String,Object> map);


    //********************账户设置********************
    //账户设置 - 绑定第三方账号
    @FormUrlEncoded
    @POST("member/bindThirdOpenId")
    Flowable<AccountModel> bindThird(@FieldMap Map<String,Object> map);
    //账户设置 - 解绑第三方账号
    @FormUrlEncoded
    @POST("member/unBindThirdOpenId")
    Flowable<AccountModel> unBindThird(@FieldMap Map<String,Object> map);
    //账户设置 - 重置手机号
    @FormUrlEncoded
    @POST("member/account/mobile/reset")
    Flowable<ResetMobileModel> resetMobile(@FieldMap Map<String,Object> map);
    //账户设置 - 设置密码
    @FormUrlEncoded
    @POST("member/account/password/reset")
    Flowable<ResetPwdModel> resetPwd(@FieldMap Map<String,Object> map);
    //账户设置 - 修改密码
    @FormUrlEncoded
    @POST("member/account/password/update")
    Flowable<AlterPwdModel> alterPwd(@FieldMap Map<String,Object> map);
    //账户设置 - 新的绑定手机号
    @FormUrlEncoded
    @POST("member/account/mobile/reset2")
    Flowable<NewResetMobileModel> newResetMobile(@FieldMap Map<String,Object> map);

    //通讯录关注
    @FormUrlEncoded
    @POST("member/follow/getMailList")
    Flowable<ContactUserAllModel> getMailList(@FieldMap Map<String,Object> map);


    //********************意见反馈********************
    //保存反馈信息
    @FormUrlEncoded
    @POST("member/feedback/save")
    Flowable<OpinionBackModel> opinionBack(@FieldMap Map<String,Object> map);


    //********************黑名单********************
    //查询黑名单列表
    @GET("member/follow/getBlackList")
    Flowable<BlackListModel> getBlackList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    //移除出黑名单
    @FormUrlEncoded
    @POST("member/unliked")
    Flowable<BlacklistModel> unLiked(@FieldMap Map<String,Object> map);


    //********************记录*********************
    //查询记录
    @FormUrlEncoded
    @POST("pet/record/list")
    Flowable<PetHomeRecordModel> recordList(@FieldMap Map<String,Object> map);
    //查询记录类型
    @FormUrlEncoded
    @POST("pet/item/recordList")
    Flowable<RecordTypeModel> recordTypeList(@FieldMap Map<String,Object> map);
    //添加记录
    @Multipart
    @POST("pet/record/add")
    Flowable<BaseData> addRecord(@PartMap Map<String,Object> map, @Part List<MultipartBody.Part> file);
    //添加记录
    @FormUrlEncoded
    @POST("pet/record/add")
    Flowable<AddRecordModel> addRecord(@FieldMap Map<String,Object> map);
    //编辑记录
    @FormUrlEncoded
    @POST("pet/record/edit")
    Flowable<EditRecordModel> editRecord(@FieldMap Map<String,Object> map);
    //删除记录
    @FormUrlEncoded
    @POST("pet/record/delete")
    Flowable<DeleteRecordModel> deleteRecord(@FieldMap Map<String,Object> map);
    //记录统计列表
    @FormUrlEncoded
    @POST("pet/item/statisticsList")
    Flowable<HealthStatisticsModel> healthStatisticsList(@FieldMap Map<String,Object> map);
    //记录统计 - 子项记录统计列表
    @FormUrlEncoded
    @POST("pet/record/statisticsPageList")
    Flowable<HealthStatisticsChildModel> healthStatisticsChildList(@FieldMap Map<String,Object> map);
    //删除宠物
    @FormUrlEncoded
    @POST("member/pet/delete")
    Flowable<DeletePetModel> deletePet(@FieldMap Map<String,Object> map);

    //********************我发布过的文章*********************
    //我的收藏 知识文章
    @FormUrlEncoded
    @POST("member/home/article/collection/list")
    Flowable<NoteRecommendModel> getCollectNote(@FieldMap Map<String,Object> map);
    //点赞文章
    @FormUrlEncoded
    @POST("member/home/article/listByLiked")
    Flowable<NoteRecommendModel> getLikeNote(@FieldMap Map<String,Object> map);
    //他人主页 发布的文章
    @FormUrlEncoded
    @POST("other/home/feed/list")
    Flowable<NoteRecommendModel> getOtherHomePageFeedArticle(@FieldMap Map<String,Object> map);
    //他人主页 点赞的文章
    @FormUrlEncoded
    @POST("other/home/article/listByLiked")
    Flowable<NoteRecommendModel> getOtherLikeNote(@FieldMap Map<String,Object> map);
    //删除文章
    @FormUrlEncoded
    @POST("member/article/delete")
    Flowable<DeleteArticleModel> deleteArticle(@FieldMap Map<String,Object> map);
    //编辑文章
    @FormUrlEncoded
    @POST("member/article/editArticle")
    Flowable<BaseCommonData> editNote(@FieldMap Map<String,Object> map);


    //********************我发布过的问答*********************
    //我的收藏 问答
    @FormUrlEncoded
    @POST("member/home/collection/knowledge/list")
    Flowable<CollectKnowledgeModel> getCollectKnowledge(@FieldMap Map<String,Object> map);
    //他人主页 发布的知识文章
    @FormUrlEncoded
    @POST("other/home/article/list")
    Flowable<UserKnowledgeModel> getUserHomePageKnowledgeArticle(@FieldMap Map<String,Object> map);
    //我点赞的回答
    @FormUrlEncoded
    @POST("member/home/answer/likedAnswerList")
    Flowable<LikeKnowledgeModel> getLikeKnowledge(@FieldMap Map<String,Object> map);
    //他人主页 点赞的回答
    @FormUrlEncoded
    @POST("other/home/answer/likedAnswerList")
    Flowable<LikeKnowledgeModel> getOtherLikeKnowledge(@FieldMap Map<String,Object> map);


    //********************我发布过的讨论*********************
    //我的收藏 讨论
    @FormUrlEncoded
    @POST("member/home/collectionDiscussPage")
    Flowable<CollectDiscussModel> getCollectDiscuss(@FieldMap Map<String,Object> map);
    //他人主页 发布的讨论
    @FormUrlEncoded
    @POST("other/home/circle/memberDiscussPage")
    Flowable<UserDiscussModel> getUserHomePageDiscuss(@FieldMap Map<String,Object> map);
    //点赞的讨论
    @FormUrlEncoded
    @POST("other/home/circle/discussLikedPage")
    Flowable<LikeDiscussModel> getLikeDiscuss(@FieldMap Map<String,Object> map);


    //********************圈子*********************
    //圈子推荐
    @FormUrlEncoded
    @POST("circle/recommendPage")
    Flowable<CircleRecommendModel> circleRecommends(@FieldMap Map<String,Object> map);
    //热门圈子列表
    @FormUrlEncoded
    @POST("circle/hot/list")
    Flowable<CircleModel> circleHot(@FieldMap Map<String,Object> map);
    //关注的圈子讨论列表
    @FormUrlEncoded
    @POST("member/circle/focus/followDiscussPage")
    Flowable<CircleFollowModel> circleFollows(@FieldMap Map<String,Object> map);
    //加入的圈子列表
    @FormUrlEncoded
    @POST("member/circle/join/list")
    Flowable<CircleModel> circleJoin(@FieldMap Map<String,Object> map);
    //关注/取消圈子
    @FormUrlEncoded
    @POST("member/circle/follow/update")
    Flowable<FollowCircleModel> followCircle(@FieldMap Map<String,Object> map);
    //关注的圈子 - 推荐关注
    @FormUrlEncoded
    @POST("member/circle/focus/interestedCirclePage")
    Flowable<CircleRecommendFollowModel> circleRecommendFollow(@FieldMap Map<String,Object> map);
    //他人主页 关注的圈子列表
    @FormUrlEncoded
    @POST("other/home/followCirclePage")
    Flowable<FollowCircleListModel> followCircleList(@FieldMap Map<String,Object> map);


    //********************圈子*********************
    //圈子详情
    @FormUrlEncoded
    @POST("circle/home")
    Flowable<CircleDetailModel> circleDetail(@FieldMap Map<String,Object> map);
    //讨论列表
    @FormUrlEncoded
    @POST("circle/home/discussPage")
    Flowable<DiscussListModel> discussList(@FieldMap Map<String,Object> map);
    //加入圈子 - 讨论列表
    @FormUrlEncoded
    @POST("member/circle/join/discussPage")
    Flowable<CircleDiscussModel> circleHome(@FieldMap Map<String,Object> map);
    //加入圈子 - 动态
    @FormUrlEncoded
    @POST("member/circle/join/moment")
    Flowable<CircleDynamicModel> circleDynamic(@FieldMap Map<String,Object> map);
    //最新动态
    @FormUrlEncoded
    @POST("circle/new/moment")
    Flowable<DynamicListModel> dynamicNew(@FieldMap Map<String,Object> map);
    //热门动态
    @FormUrlEncoded
    @POST("circle/hot/moment")
    Flowable<DynamicListModel> dynamicHot(@FieldMap Map<String,Object> map);
    //讨论详情
    @FormUrlEncoded
    @POST("circle/getDiscussDetails")
    Flowable<DiscussDetailModel> discussDetails(@FieldMap Map<String,Object> map);
    //我的记录
    //获取任务列表
    @GET("pet/todo/list")
    Flowable<TodoListModel> getTodoList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //添加任务项
    @FormUrlEncoded
    @POST("pet/todo/addV1")
    Flowable<BaseCommonData> addTodoItem(@FieldMap Map<String, Object> map);

    //更新任务项
    @FormUrlEncoded
    @POST("pet/todo/update")
    Flowable<BaseCommonData> updateTodoItem(@FieldMap Map<String, Object> map);

    //删除任务项
    @FormUrlEncoded
    @POST("pet/todo/delete")
    Flowable<BaseCommonData> deleteTodoItem(@FieldMap Map<String, Object> map);

    //任务项是否完成
    @FormUrlEncoded
    @POST("pet/todo/accomplish")
    Flowable<BaseCommonData> accomplishTodoItem(@FieldMap Map<String, Object> map);

    //获取任务详情
    @GET("pet/todo/details")
    Flowable<TodoDetailsModel> getTodoDetails(@Query("id") String todoId);

    //获取推荐关注列表
    @GET("member/follow/recordPageUserRecommendation")
    Flowable<BaseData<RecommendListModel>> getRecordPageUserRecommendation();

    //获取指定年份下的有记录的日期列表
    @GET("article/getDateListByPublish")
    Flowable<DateYearListModel> getDateListWithArticle(@Query("targetYear") String year);

    //根据年月日获取对应文章
    @GET("article/getArticleListByDate")
    Flowable<DynamicListModel> getArticleListByDate(@Query("targetDate") String targetDate, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //任务逾期提醒
    @GET("pet/todo/overdueReminder/v1.0.4")
    Flowable<BaseCommonData> overdueReminder();

    //获取已添加的周期任务的重复间隔
    @GET("pet/todo/recommended/repetition/interval")
    Flowable<RecommendRepeatModel> getRecommendRepeatTime(@Query("todoType") int todoType, @Query("petId") String petId, @Query("reminderTime") String reminderTime);

    //获取简要宠物列表
    @GET("pet/getSimplePetList")
    Flowable<BaseCommonData> getSimplePetList();

    //获取三十件事列表
    @GET("topic/thirtyThingsList")
    Flowable<ThirtyThingsListModel> getThirtyThingsList(@Query("petType") int petType, @Query("petId") String petId);

    //更新三十件事完成状态
    @FormUrlEncoded
    @POST("topic/updateThirtyThingsFinishState")
    Flowable<BaseCommonData> updateThirtyThingsFinishState(@FieldMap Map<String, Object> map);


    //********************全部关注*********************
    //关注的问答列表
    @FormUrlEncoded
    @POST("member/home/followQuestion/list")
    Flowable<FollowIssueModel> getFollowIssue(@FieldMap Map<String,Object> map);
    //他人主页 - 关注问答列表
    @FormUrlEncoded
    @POST("other/home/followQuestion/list")
    Flowable<FollowIssueModel> getOtherFollowIssue(@FieldMap Map<String,Object> map);
    //关注问答
    @FormUrlEncoded
    @POST("member/followQuestion/update")
    Flowable<FollowIssueDetailModel> followIssue(@FieldMap Map<String,Object> map);
    //上传通讯录
    @FormUrlEncoded
    @POST("member/follow/reportMailList")
    Flowable<BaseResultModel> reportMailList(@FieldMap Map<String,Object> map);
    //不感兴趣关注
    @GET("member/follow/delRecommend")
    Flowable<BaseResultModel> delRecommend(@Query("recommendMemberId") String recommendMemberId);
    //获取商城入口状态
    @FormUrlEncoded
    @POST("shop/bannerIsValid")
    Flowable<IsShopValidModel> isShopValid(@FieldMap Map<String,Object> map);
    //获取个人发布的动态 - 他人主页
    @FormUrlEncoded
    @POST("other/home/moment")
    Flowable<DynamicListModel> userDynamicPublish(@FieldMap Map<String,Object> map);
    //获取个人喜欢的动态 - 他人主页
    @FormUrlEncoded
    @POST("other/home/moment")
    Flowable<DynamicListModel> userDynamicLike(@FieldMap Map<String,Object> map);
    //获取个人收藏的动态 - 他人主页
    @FormUrlEncoded
    @POST("other/home/moment")
    Flowable<DynamicListModel> userDynamicCollect(@FieldMap Map<String,Object> map);
    //用户头部信息（关注/粉丝数量）
    @FormUrlEncoded
    @POST("other/home/memberInfo")
    Flowable<OtherMemberInfoModel> getOtherMemberInfo(@FieldMap Map<String,Object> map);
    //他人主页 宠物列表
    @FormUrlEncoded
    @POST("other/home/pet/list")
    Flowable<MemberPetModel> getOtherMemberPet(@FieldMap Map<String,Object> map);
    //他人信息 - 备注
    @FormUrlEncoded
    @POST("other/home/addRemarks")
    Flowable<BaseData<Boolean>> addRemarks(@FieldMap Map<String,Object> map);
    //获取他人动态数 - 他人主页
    @FormUrlEncoded
    @POST("other/home/moment/count")
    Flowable<ArticleCountModel> dynamicCount(@FieldMap Map<String, Object> map);
    //添加积分
    @FormUrlEncoded
    @POST("point/addPoint")
    Flowable<BaseCommonData> pushAddPoint(@FieldMap Map<String, Object> map);
    //分享卡片
    @FormUrlEncoded
    @POST("member/share/queryShareCard")
    Observable<ShareImageModel> shareImageCard(@FieldMap Map<String, Object> map);
    /**
     * Form-encoded POST that returns an Observable, like shareImageCard above it. Retrofit turns
     * each map entry into one form field and converts the value with the converter factory's
     * string converter, falling back to toString(). For example, a map of pageNo to 2 and pageSize
     * to 10 yields the body pageNo=2&pageSize=10, in the map's iteration order. A null map, or a
     * null key or value inside it, makes Retrofit throw IllegalArgumentException while building
     * the request. That error reaches the subscriber through onError.
     */
    @FormUrlEncoded
    @POST("member/share/save")
    Observable<ShareCountModel> shareCount(@FieldMap Map<String, Object> map);
    //用户时长
    @FormUrlEncoded
    @POST("memberActive/add")
    Observable<UseAppTimeModel> userAppTime(@FieldMap Map<String, Object> map);
    //用户使用知识时长
    @FormUrlEncoded
    @POST("memberActive/addKnowledge")
    Observable<UseAppTimeModel> userKnowledgeTime(@FieldMap Map<String, Object> map);
    //首页顶部轮播广告
    @FormUrlEncoded
    @POST("banner/list")
    Flowable<BannerHomeModel> bannerHome(@FieldMap Map<String,Object> map);
    //首页浮标广告
    @FormUrlEncoded
    @POST("banner/list")
    Flowable<BannerHomeModel> bannerFloat(@FieldMap Map<String,Object> map);
    //我的顶部轮播广告
    @FormUrlEncoded
    @POST("banner/list")
    Flowable<BannerHomeModel> bannerMe(@FieldMap Map<String,Object> map);
    /**
     * Posts to banner/isValid and parses into BannerIsValidModel. The three calls just above all
     * post to banner/list, parse into BannerHomeModel and differ only in method name, so anything
     * that separates the home carousel, floating and "me" banners can only travel in their map
     * fields. Counting bannerPopup, which has its own model, four methods in this interface share
     * the banner/list path.
     */
    @FormUrlEncoded
    @POST("banner/isValid")
    Flowable<BannerIsValidModel> isValid(@FieldMap Map<String, Object> map);
    //统计
    @FormUrlEncoded
    @POST("memberSource/mine/statistic")
    Flowable<BaseData> statistics(@FieldMap Map<String, Object> map);
    //观看视频
    @FormUrlEncoded
    @POST("article/watchVideo")
    Flowable<BaseData> watchVideo(@FieldMap Map<String, Object> map);
    //首页加入的圈子
    @FormUrlEncoded
    @POST("member/circle/join/HomeList")
    Flowable<NoteHomeCircleModel> noteHomeCircle(@FieldMap Map<String, Object> map);

    //******************** 全部问答 ********************
    //查询全部问答列表
    @FormUrlEncoded
    @POST("knowledge/random")
    Flowable<com.pet.cnn.ui.issue.all.AllIssueModel> allIssue(@FieldMap Map<String,Object> map);

    //******************** 问答详情 ********************
    //问答详情
    @FormUrlEncoded
    @POST("knowledge/question/get")
    Flowable<IssueDetailModel> issueDetail(@FieldMap Map<String,Object> map);
    //全部回答
    @FormUrlEncoded
    @POST("knowledge/question/allAnswer")
    Flowable<AllIssueModel> allAnswer(@FieldMap Map<String,Object> map);
    //问答话题列表
    @FormUrlEncoded
    @POST("topic/knowledge/questionTopic")
    Flowable<IssueTopicModel> issueTopic(@FieldMap Map<String,Object> map);


    //******************** 系统通知 ********************
    //获取系统通知列表
    @FormUrlEncoded
    @POST("member/home/notice/list")
    Flowable<SystemNoticeModel> systemNotice(@FieldMap Map<String,Object> map);
    //清空系统通知
    @FormUrlEncoded
    @POST("member/home/notice/delSystemNotice")
    Flowable<BaseData<Boolean>> delSystemNotice(@FieldMap Map<String,Object> map);
    //通知设置 - 消息推送
    @FormUrlEncoded
    @POST("member/home/notice/remind")
    Flowable<MessagePushModel> settingNoticeRemind(@FieldMap Map<String,Object> map);
    //通知一键已读
    @POST("member/home/notice/list/readAll")
    Flowable<AKeyReadAllModel> aKeyReadAll();
    //通知数量
    @POST("member/home/notice/list/count")
    Flowable<NoticeCountModel> noticeCount();


    //******************** 宠物主页-提醒 ********************
    //查询提醒类型
    @POST("pet/item/remindList")
    Flowable<RecordTypeModel> remindTypeList();
    //编辑提醒
    @FormUrlEncoded
    @POST("pet/remind/edit")
    Flowable<BaseData<RemindModel>> editRemind(@FieldMap Map<String,Object> map);
    //提醒开关
    @FormUrlEncoded
    @POST("pet/remind/updateStatus")
    Flowable<BaseData<RemindModel>> switchRemind(@FieldMap Map<String,Object> map);
    //提醒列表
    @FormUrlEncoded
    @POST("pet/remind/list")
    Flowable<SettingRemindModel> reMindList(@FieldMap Map<String,Object> map);
    //添加提醒
    @FormUrlEncoded
    @POST("pet/remind/add")
    Flowable<BaseData> addRemind(@FieldMap Map<String,Object> map);
    //删除提醒
    @FormUrlEncoded
    @POST("pet/remind/delete")
    Flowable<BaseData> deleteRemind(@FieldMap Map<String,Object> map);

    //******************** 商品橱窗 ********************
    //商品橱窗
    @FormUrlEncoded
    @POST("shop/getHomePageProductList")
    Flowable<ShopChannelModel> shopChannel(@FieldMap Map<String,Object> map);


    //******************** 首页资讯 ********************
    //参加活动
    @FormUrlEncoded
    @POST("home/joinActivity")
    Flowable<JoinActivityModel> joinActivity(@FieldMap Map<String,Object> map);


    //*****************话题笔记*********************
    @GET("topic/listWithHomePage")
    Flowable<TopicNoteHomeModel> listWithHomePage(@Query("topicType") int topicType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    //热门话题
    @FormUrlEncoded
    @POST("topic/article/list/hot")
    Flowable<NoteRecommendModel> topicHot(@FieldMap Map<String,Object> map);
    //新的话题
    @FormUrlEncoded
    @POST("topic/article/list/new")
    Flowable<NoteRecommendModel> topicNew(@FieldMap Map<String,Object> map);
    //话题详情
    @FormUrlEncoded
    @POST("topic/article/get")
    Flowable<TopicNoteModel> topicDetail(@FieldMap Map<String,Object> map);

    //*****************话题知识讨论*********************
    //话题讨论知识详情
    @FormUrlEncoded
    @POST("topic/knowledge/get")
    Flowable<TopicKnowledgeModel> topicKnowledgeDetail(@FieldMap Map<String,Object> map);
    //话题讨论知识详情-问题列表
    @FormUrlEncoded
    @POST("topic/knowledge/relatedQuestion")
    Flowable<TopicIssueModel> topicKnowledgeIssue(@FieldMap Map<String,Object> map);
    //话题讨论知识详情-话题列表
    @FormUrlEncoded
    @POST("topic/knowledge/relatedTopic")
    Flowable<RelatedTopicsModel> topicKnowledgeTopic(@FieldMap Map<String,Object> map);


    //******************* 更新提醒任务 *****************
    @POST("pet/todo/updateTodoList")
    Flowable<BaseData<Boolean>> updateTodoList();

    //******************* 商品列表 *************************
    @FormUrlEncoded
    @POST("shop/getProductList")
    Flowable<ShopChannelModel> getAreaList(@FieldMap Map<String,Object> map);


    //**********************商城***************************
    //获取订单数量
    @GET("shop/order/data")
    Flowable<OrderCountModel> ShopOrderCount();
    //获取商品子分类
    @FormUrlEncoded
    @POST("shop/getChildrenCategoryList")
    Flowable<ShopNavigationModel> shopNavigation(@FieldMap Map<String, Object> map);
    //获取首页商品列表
    @FormUrlEncoded
    @POST("shop/getHomeProductList")
    Flowable<ShopHomeModel> shopHomeChannel(@FieldMap Map<String, Object> map);
    //获取商城首页数据
    @FormUrlEncoded
    @POST("shop/homeData")
    Flowable<ShopHomeModel> shopHome(@FieldMap Map<String, Object> map);
    //获取购物车信息
    @FormUrlEncoded
    @POST("shop/getHomeCartInfo")
    Flowable<ShoppingCartModel> shoppingCart(@FieldMap Map<String, Object> map);
    //支付宝支付
    @FormUrlEncoded
    @POST("shop/order/app/pay")
    Flowable<AliOrderPayModel> aliOrderPay(@FieldMap Map<String, Object> map);
    //微信支付
    @FormUrlEncoded
    @POST("shop/order/app/pay")
    Flowable<WxOrderPayModel> wxOrderPay(@FieldMap Map<String, Object> map);

    //******************** 用户引导 **********************
    //用户引导开关状态
    @GET("userGuide/check")
    Flowable<BaseCommonData> checkGuideViewStatus(@Query("versionCode") int versionCode, @Query("pageName") String pageName);

    //******************* 推荐组笔记 *************************
    @FormUrlEncoded
    @POST("article/recommendGroup")
    Flowable<NoteRecommendModel> shopRecommendGroupNote(@FieldMap Map<String, Object> map);


    //******************* 积分 *************************
    @FormUrlEncoded
    @POST("point/addPoint")
    Flowable<BaseCommonData> addPoint(@FieldMap Map<String, Object> map);
    //设置文章私密状态
    @FormUrlEncoded
    @POST("member/article/setPrivateStatus")
    Flowable<BaseCommonData> setPrivate(@FieldMap Map<String,Object> map);

    //******************* 签到 *************************
    @POST("member/signIn/isSignInEnd")
    Flowable<BaseData> isSignInEnd();
    /**
     * POST with no parameters, so the body is empty and the request is identical on every call. It
     * parses into IsSignInShowModel, which gives the caller typed fields. isSignInEnd just above
     * parses into the raw BaseData type with no type argument, so its payload has no declared
     * element type.
     */
    @POST("member/signIn/isShow")
    Flowable<IsSignInShowModel> isSignInShow();

    //******************* 文章详情 *************************
    @POST("article/{id}")
    Flowable<BaseData<VideoModel>> article(@Path("id") String articleId);
    @FormUrlEncoded
    @POST("article/moment/{id}")
    Flowable<BaseData<VideoModel>> dynamicDetail(@Path("id") String articleId,@FieldMap Map<String,Object> map);

    //******************* 勋章 *************************
    @FormUrlEncoded
    @POST("member/home/medal/info")
    Flowable<MedalInfoModel> medalInfo(@FieldMap Map<String, Object> map);
    /**
     * Same request shape as medalInfo but under other/home instead of member/home, the prefix this
     * file's own comments use for another member's homepage. Both parse into MedalInfoModel, so
     * the same display code can read either result. The declaration's only parameter is the map
     * and the path carries no member id, so the member whose medals are wanted has to be named in
     * the map fields.
     */
    @FormUrlEncoded
    @POST("other/home/medal/info")
    Flowable<MedalInfoModel> medalInfoOther(@FieldMap Map<String, Object> map);

    //******************* 消息 *************************
    @FormUrlEncoded
    @POST("member/home/comment/list")
    Flowable<NewlyCommentModel> newlyComment(@FieldMap Map<String, Object> map);
    /**
     * Second of four comment-notice endpoints under member/home/comment: list, historyList,
     * notReadlist and refreshHistoryList. All four parse into NewlyCommentModel, so one adapter
     * can render whichever one answered, and switching between them needs no change to parsing. No
     * paging defaults are added here, so any page number or size has to be put in the map by the
     * caller.
     */
    @FormUrlEncoded
    @POST("member/home/comment/historyList")
    Flowable<NewlyCommentModel> newlyCommentRead(@FieldMap Map<String, Object> map);
    /**
     * Reads the notReadlist path, which is sent exactly as written, letter case included. The read
     * and unread variants are separate calls that return the same model type, and nothing in that
     * type records which request produced it. A screen showing both has to subscribe to each and
     * keep the two results apart itself.
     */
    @FormUrlEncoded
    @POST("member/home/comment/notReadlist")
    Flowable<NewlyCommentModel> newlyCommentUnread(@FieldMap Map<String, Object> map);
    /**
     * Last of the comment group. Retrofit reads the map only when a subscription builds the
     * request. Each resubscription, such as one caused by retry() or repeat(), therefore re-sends
     * the POST with the map's contents as they are at that moment.
     */
    @FormUrlEncoded
    @POST("member/home/comment/refreshHistoryList")
    Flowable<NewlyCommentModel> newlyCommentRefresh(@FieldMap Map<String, Object> map);
    /**
     * Starts the new-fans group under member/home/fans/notice. It repeats the comment group's four
     * suffixes (list, historyList, notReadlist, refreshHistoryList), with NewlyFansModel as their
     * shared response type. This call reads the plain list path.
     */
    @FormUrlEncoded
    @POST("member/home/fans/notice/list")
    Flowable<NewlyFansModel> newlyFans(@FieldMap Map<String, Object> map);
    /**
     * historyList variant for fans. The form body is built from the map alone. An empty map still
     * produces a POST with an empty form body, so missing fields are not caught before the request
     * leaves the device.
     */
    @FormUrlEncoded
    @POST("member/home/fans/notice/historyList")
    Flowable<NewlyFansModel> newlyFansRead(@FieldMap Map<String, Object> map);
    /**
     * notReadlist variant for fans. This method returns a parsed model rather than a Response
     * wrapper, so a non-2xx status reaches the subscriber as an HttpException through onError.
     * Network failures arrive the same way as IOExceptions, so the subscriber's error handler is
     * the only place either can be seen.
     */
    @FormUrlEncoded
    @POST("member/home/fans/notice/notReadlist")
    Flowable<NewlyFansModel> newlyFansUnread(@FieldMap Map<String, Object> map);
    /**
     * refreshHistoryList variant for fans, the last of its group. Although the return type is
     * Flowable, it emits one item and then completes; nothing streams. If the body cannot be
     * converted into NewlyFansModel, the converter's exception is also delivered through onError.
     */
    @FormUrlEncoded
    @POST("member/home/fans/notice/refreshHistoryList")
    Flowable<NewlyFansModel> newlyFansRefresh(@FieldMap Map<String, Object> map);
    /**
     * Starts the likes group under member/home/liked. It uses the same four suffixes, with
     * NewlyLikeModel as the shared type. Like the comment group and unlike the fans group, these
     * paths have no notice segment, so the three groups do not follow one common path template.
     */
    @FormUrlEncoded
    @POST("member/home/liked/list")
    Flowable<NewlyLikeModel> newlyLike(@FieldMap Map<String, Object> map);
    /**
     * historyList variant for likes. Each map value is converted to a string on its own, so a
     * Boolean true is sent as true and a Long 5 as 5. A nested object is sent as whatever its
     * string conversion returns, not as a structured value.
     */
    @FormUrlEncoded
    @POST("member/home/liked/historyList")
    Flowable<NewlyLikeModel> newlyLikeRead(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("member/home/liked/notReadlist")
    Flowable<NewlyLikeModel> newlyLikeUnread(@FieldMap Map<String, Object> map);
    /**
     * refreshHistoryList variant for likes. Across the three groups, all twelve methods take only
     * a map, so they differ solely in path and response type. A caller can pick the method per tab
     * and reuse the same parameter-building code.
     */
    @FormUrlEncoded
    @POST("member/home/liked/refreshHistoryList")
    Flowable<NewlyLikeModel> newlyLikeRefresh(@FieldMap Map<String, Object> map);

    //通知跳转的评论/回复列表
    @FormUrlEncoded
    @POST("comment/selectCommentForNoticeFirst")
    Flowable<CommentNoticeListModel> commentListNotice(@FieldMap Map<String, Object> map);
    /**
     * Continues the comment list opened from a notice. The First call above parses into
     * CommentNoticeListModel, while this Tail call and the Head call below return BaseData
     * wrapping a List of CommentModel. Follow-up pages therefore arrive as plain item lists and
     * are read through a different type than the first page. The request is only the map, so the
     * position to continue from has to be one of its fields.
     */
    @FormUrlEncoded
    @POST("comment/selectCommentForNoticeTail")
    Flowable<BaseData<List<CommentModel>>> commentListNoticeNext(@FieldMap Map<String, Object> map);
    /**
     * Head counterpart of the Tail call above, with the same request shape and the same
     * BaseData<List<CommentModel>> result. Only the path tells them apart, so passing one map to
     * both sends two requests that differ only in their last path segment.
     */
    @FormUrlEncoded
    @POST("comment/selectCommentForNoticeHead")
    Flowable<BaseData<List<CommentModel>>> commentListNoticeHeadNext(@FieldMap Map<String, Object> map);
    /**
     * Reply counterpart of commentListNotice: it posts to reply/selectReplyForNoticeFirst and
     * parses into the same CommentNoticeListModel. The first page opened from a comment notice and
     * the one opened from a reply notice are therefore read through one type.
     */
    @FormUrlEncoded
    @POST("reply/selectReplyForNoticeFirst")
    Flowable<CommentNoticeListModel> replyListNotice(@FieldMap Map<String, Object> map);
    /**
     * Tail page for replies. It returns BaseData<List<ReplyModel>>, the same type as newReplyList,
     * so reply items loaded from a notice and from the ordinary reply list share one model.
     */
    @FormUrlEncoded
    @POST("reply/selectReplyForNoticeTail")
    Flowable<BaseData<List<ReplyModel>>> replyListNoticeNext(@FieldMap Map<String, Object> map);
    /**
     * Head page for replies, mirroring commentListNoticeHeadNext with ReplyModel items in place of
     * CommentModel. Together, the six notice calls form three comment endpoints and three reply
     * endpoints with matching First, Tail and Head suffixes.
     */
    @FormUrlEncoded
    @POST("reply/selectReplyForNoticeHead")
    Flowable<BaseData<List<ReplyModel>>> replyListNoticeHeadNext(@FieldMap Map<String, Object> map);
    /**
     * Deletes a comment and parses the result into DeleteCommentModel. The call below posts to a
     * separate path and parses into DeleteCommentReturnCountModel, the same pairing that
     * deleteReply and DeleteReplyReturnCount use for replies. Each subscription sends the POST
     * again, so wrapping this Flowable in a retry operator can send the delete more than once.
     */
    @FormUrlEncoded
    @POST("member/comment/delete")
    Flowable<DeleteCommentModel> deleteComment(@FieldMap Map<String, Object> map);
    /**
     * Posts to member/comment/deleteReturnTotalCount and parses into DeleteCommentReturnCountModel
     * instead of DeleteCommentModel. Both delete calls take a map of the same kind, so a caller
     * can switch between them without changing how it builds the request.
     */
    @FormUrlEncoded
    @POST("member/comment/deleteReturnTotalCount")
    Flowable<DeleteCommentReturnCountModel> deleteCommentReturnCount(@FieldMap Map<String, Object> map);

    //拉黑状态
    @FormUrlEncoded
    @POST("member/follow/getBlackStatus")
    Flowable<BaseCommonData> getBlackStatus(@FieldMap Map<String, Object> map);
    /**
     * Writes the block status that getBlackStatus above reads. Both parse into the generic
     * BaseCommonData, so the caller reads any payload through that shared type rather than a
     * block-specific model. unLiked, which its comment says removes a user from the blacklist,
     * posts to member/unliked and returns BlacklistModel instead.
     */
    @FormUrlEncoded
    @POST("member/follow/updateBlackStatus")
    Flowable<BaseCommonData> updateBlackStatus(@FieldMap Map<String, Object> map);

    //发布时选择圈子
    @FormUrlEncoded
    @POST("member/circle/hot/list2")
    Flowable<PublishCircleNoteModel> publishCircleHot(@FieldMap Map<String,Object> map);
    /**
     * Lists joined circles for the circle choice made when publishing, posting to
     * member/circle/join/list2 beside the join/list path that circleJoin uses. It shares
     * PublishCircleNoteModel with publishCircleHot above, so hot and joined circles are read
     * through one model there. circleJoin and circleHot parse into CircleModel instead.
     */
    @FormUrlEncoded
    @POST("member/circle/join/list2")
    Flowable<PublishCircleNoteModel> publishCircleJoin(@FieldMap Map<String,Object> map);

    //宠物详情
    @GET("pet/details")
    Flowable<BaseData<PetModel>> petDetails(@Query("id") String id);

    @FormUrlEncoded
    @POST("pet/home")
    Flowable<BaseData<PetModel>> petHome(@FieldMap Map<String, Object> map);

}
