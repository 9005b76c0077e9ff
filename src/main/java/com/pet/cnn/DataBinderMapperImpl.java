package com.pet.cnn;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.databinding.*;

/**
 * What the data-binding compiler generates for this app: it maps each layout that has a binding to
 * its BindingImpl, once the root view carries that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> LAYOUTS = new SparseArray<>();

    static {
        LAYOUTS.put(R.layout.activity_black_list_layout, "activity_black_list_layout");
        LAYOUTS.put(R.layout.activity_circle_detail, "activity_circle_detail");
        LAYOUTS.put(R.layout.activity_circle_home, "activity_circle_home");
        LAYOUTS.put(R.layout.activity_coupon, "activity_coupon");
        LAYOUTS.put(R.layout.activity_cover, "activity_cover");
        LAYOUTS.put(R.layout.activity_discuss_detail, "activity_discuss_detail");
        LAYOUTS.put(R.layout.activity_edit_publish_content, "activity_edit_publish_content");
        LAYOUTS.put(R.layout.activity_edit_record_layout, "activity_edit_record_layout");
        LAYOUTS.put(R.layout.activity_edit_republish_content, "activity_edit_republish_content");
        LAYOUTS.put(R.layout.activity_edit_signature, "activity_edit_signature");
        LAYOUTS.put(R.layout.activity_edit_todo, "activity_edit_todo");
        LAYOUTS.put(R.layout.activity_edit_user_info, "activity_edit_user_info");
        LAYOUTS.put(R.layout.activity_fans_layout, "activity_fans_layout");
        LAYOUTS.put(R.layout.activity_follow_layout, "activity_follow_layout");
        LAYOUTS.put(R.layout.activity_head_portrait_crop, "activity_head_portrait_crop");
        LAYOUTS.put(R.layout.activity_health_statistics_child_layout, "activity_health_statistics_child_layout");
        LAYOUTS.put(R.layout.activity_health_statistics_layout, "activity_health_statistics_layout");
        LAYOUTS.put(R.layout.activity_image_preview, "activity_image_preview");
        LAYOUTS.put(R.layout.activity_issue_detail, "activity_issue_detail");
        LAYOUTS.put(R.layout.activity_main_include_layout, "activity_main_include_layout");
        LAYOUTS.put(R.layout.activity_message_push_layout, "activity_message_push_layout");
        LAYOUTS.put(R.layout.activity_mine_pet_layout, "activity_mine_pet_layout");
        LAYOUTS.put(R.layout.activity_mine_pub_layout, "activity_mine_pub_layout");
        LAYOUTS.put(R.layout.activity_my_collect, "activity_my_collect");
        LAYOUTS.put(R.layout.activity_my_like, "activity_my_like");
        LAYOUTS.put(R.layout.activity_no_load_recycler_layout, "activity_no_load_recycler_layout");
        LAYOUTS.put(R.layout.activity_note_detail, "activity_note_detail");
        LAYOUTS.put(R.layout.activity_oauth, "activity_oauth");
        LAYOUTS.put(R.layout.activity_pwd_verify_layout, "activity_pwd_verify_layout");
        LAYOUTS.put(R.layout.activity_record, "activity_record");
        LAYOUTS.put(R.layout.activity_record_type_layout, "activity_record_type_layout");
        LAYOUTS.put(R.layout.activity_remind_repetition, "activity_remind_repetition");
        LAYOUTS.put(R.layout.activity_remind_type_layout, "activity_remind_type_layout");
        LAYOUTS.put(R.layout.activity_reply, "activity_reply");
        LAYOUTS.put(R.layout.activity_reset_mobile_layout, "activity_reset_mobile_layout");
        LAYOUTS.put(R.layout.activity_single_day_record, "activity_single_day_record");
        LAYOUTS.put(R.layout.activity_system_notice, "activity_system_notice");
        LAYOUTS.put(R.layout.activity_tiktok, "activity_tiktok");
        LAYOUTS.put(R.layout.activity_todo_details, "activity_todo_details");
        LAYOUTS.put(R.layout.activity_topic_category, "activity_topic_category");
        LAYOUTS.put(R.layout.activity_topic_knowledge, "activity_topic_knowledge");
        LAYOUTS.put(R.layout.activity_topic_note, "activity_topic_note");
        LAYOUTS.put(R.layout.activity_user_homage_page_include_layout, "activity_user_homage_page_include_layout");
        LAYOUTS.put(R.layout.activity_user_home_page_layout, "activity_user_home_page_layout");
        LAYOUTS.put(R.layout.agreement_privacy_layout, "agreement_privacy_layout");
        LAYOUTS.put(R.layout.forgot_password_acyivity_layout, "forgot_password_acyivity_layout");
        LAYOUTS.put(R.layout.fragment_add_record_abnormal, "fragment_add_record_abnormal");
        LAYOUTS.put(R.layout.fragment_add_record_clean, "fragment_add_record_clean");
        LAYOUTS.put(R.layout.fragment_add_record_expelling_parasite, "fragment_add_record_expelling_parasite");
        LAYOUTS.put(R.layout.fragment_add_record_vaccine, "fragment_add_record_vaccine");
        LAYOUTS.put(R.layout.fragment_add_record_weight, "fragment_add_record_weight");
        LAYOUTS.put(R.layout.fragment_appeal_account, "fragment_appeal_account");
        LAYOUTS.put(R.layout.fragment_appeal_speak, "fragment_appeal_speak");
        LAYOUTS.put(R.layout.fragment_circle_layout, "fragment_circle_layout");
        LAYOUTS.put(R.layout.fragment_circle_layout1, "fragment_circle_layout1");
        LAYOUTS.put(R.layout.fragment_collect1, "fragment_collect1");
        LAYOUTS.put(R.layout.fragment_edit_record_abnormal, "fragment_edit_record_abnormal");
        LAYOUTS.put(R.layout.fragment_edit_record_clean, "fragment_edit_record_clean");
        LAYOUTS.put(R.layout.fragment_edit_record_expelling_parasite, "fragment_edit_record_expelling_parasite");
        LAYOUTS.put(R.layout.fragment_edit_record_vaccine, "fragment_edit_record_vaccine");
        LAYOUTS.put(R.layout.fragment_like, "fragment_like");
        LAYOUTS.put(R.layout.fragment_message, "fragment_message");
        LAYOUTS.put(R.layout.fragment_mine_include_layout, "fragment_mine_include_layout");
        LAYOUTS.put(R.layout.fragment_mine_include_layout_new, "fragment_mine_include_layout_new");
        LAYOUTS.put(R.layout.fragment_publish_camera1, "fragment_publish_camera1");
        LAYOUTS.put(R.layout.fragment_record, "fragment_record");
        LAYOUTS.put(R.layout.fragment_record_sub, "fragment_record_sub");
        LAYOUTS.put(R.layout.fragment_select_label_page, "fragment_select_label_page");
        LAYOUTS.put(R.layout.fragment_select_label_result, "fragment_select_label_result");
        LAYOUTS.put(R.layout.fragment_service_layout, "fragment_service_layout");
        LAYOUTS.put(R.layout.fragment_share_dynamic, "fragment_share_dynamic");
        LAYOUTS.put(R.layout.fragment_sticker, "fragment_sticker");
        LAYOUTS.put(R.layout.fragment_thirty_things, "fragment_thirty_things");
        LAYOUTS.put(R.layout.fragment_topic, "fragment_topic");
        LAYOUTS.put(R.layout.fragment_topic_knowledge, "fragment_topic_knowledge");
        LAYOUTS.put(R.layout.fragment_user_discuss, "fragment_user_discuss");
        LAYOUTS.put(R.layout.header_issue_detail, "header_issue_detail");
        LAYOUTS.put(R.layout.header_pet_breed_layout, "header_pet_breed_layout");
        LAYOUTS.put(R.layout.header_select_shop_label, "header_select_shop_label");
        LAYOUTS.put(R.layout.header_thirty_things, "header_thirty_things");
        LAYOUTS.put(R.layout.home_follow_recycler_layout, "home_follow_recycler_layout");
        LAYOUTS.put(R.layout.include_empty_myself, "include_empty_myself");
        LAYOUTS.put(R.layout.login_activity_layout, "login_activity_layout");
        LAYOUTS.put(R.layout.login_password_activity_layout, "login_password_activity_layout");
        LAYOUTS.put(R.layout.main_activity_layout, "main_activity_layout");
        LAYOUTS.put(R.layout.newly_footer_layout, "newly_footer_layout");
        LAYOUTS.put(R.layout.no_data_black_list_layout, "no_data_black_list_layout");
        LAYOUTS.put(R.layout.no_data_circle_layout, "no_data_circle_layout");
        LAYOUTS.put(R.layout.no_data_collect_112dp, "no_data_collect_112dp");
        LAYOUTS.put(R.layout.no_data_detail_comment_layout, "no_data_detail_comment_layout");
        LAYOUTS.put(R.layout.no_data_discuss_layout, "no_data_discuss_layout");
        LAYOUTS.put(R.layout.no_data_home_page_layout, "no_data_home_page_layout");
        LAYOUTS.put(R.layout.no_data_layout, "no_data_layout");
        LAYOUTS.put(R.layout.no_data_layout_follow, "no_data_layout_follow");
        LAYOUTS.put(R.layout.no_data_notice_layout, "no_data_notice_layout");
        LAYOUTS.put(R.layout.no_data_notice_layout112dp, "no_data_notice_layout112dp");
        LAYOUTS.put(R.layout.no_data_record, "no_data_record");
        LAYOUTS.put(R.layout.no_data_single_day_layout, "no_data_single_day_layout");
        LAYOUTS.put(R.layout.no_data_thirty_things, "no_data_thirty_things");
        LAYOUTS.put(R.layout.no_data_topic_knowledge_layout, "no_data_topic_knowledge_layout");
        LAYOUTS.put(R.layout.publish_remind_layout, "publish_remind_layout");
        LAYOUTS.put(R.layout.shop_item_banner, "shop_item_banner");
        LAYOUTS.put(R.layout.shop_item_banner_bg, "shop_item_banner_bg");
        LAYOUTS.put(R.layout.shop_item_goods, "shop_item_goods");
        LAYOUTS.put(R.layout.shop_item_head_child, "shop_item_head_child");
        LAYOUTS.put(R.layout.shop_item_normal, "shop_item_normal");
        LAYOUTS.put(R.layout.splash_layout, "splash_layout");
        LAYOUTS.put(R.layout.test_activity_tiktok2, "test_activity_tiktok2");
        LAYOUTS.put(R.layout.toolbar_feed_layout, "toolbar_feed_layout");
        LAYOUTS.put(R.layout.toolbar_feed_pet_layout, "toolbar_feed_pet_layout");
        LAYOUTS.put(R.layout.topic_note_fragment, "topic_note_fragment");
        LAYOUTS.put(R.layout.user_info_activity, "user_info_activity");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = LAYOUTS.get(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_black_list_layout:
                return new ActivityBlackListLayoutBindingImpl(component, view);
            case R.layout.activity_circle_detail:
                return new ActivityCircleDetailBindingImpl(component, view);
            case R.layout.activity_circle_home:
                return new ActivityCircleHomeBindingImpl(component, view);
            case R.layout.activity_coupon:
                return new ActivityCouponBindingImpl(component, view);
            case R.layout.activity_cover:
                return new ActivityCoverBindingImpl(component, view);
            case R.layout.activity_discuss_detail:
                return new ActivityDiscussDetailBindingImpl(component, view);
            case R.layout.activity_edit_publish_content:
                return new ActivityEditPublishContentBindingImpl(component, view);
            case R.layout.activity_edit_record_layout:
                return new ActivityEditRecordLayoutBindingImpl(component, view);
            case R.layout.activity_edit_republish_content:
                return new ActivityEditRepublishContentBindingImpl(component, view);
            case R.layout.activity_edit_signature:
                return new ActivityEditSignatureBindingImpl(component, view);
            case R.layout.activity_edit_todo:
                return new ActivityEditTodoBindingImpl(component, view);
            case R.layout.activity_edit_user_info:
                return new ActivityEditUserInfoBindingImpl(component, view);
            case R.layout.activity_fans_layout:
                return new ActivityFansLayoutBindingImpl(component, view);
            case R.layout.activity_follow_layout:
                return new ActivityFollowLayoutBindingImpl(component, view);
            case R.layout.activity_head_portrait_crop:
                return new ActivityHeadPortraitCropBindingImpl(component, view);
            case R.layout.activity_health_statistics_child_layout:
                return new ActivityHealthStatisticsChildLayoutBindingImpl(component, view);
            case R.layout.activity_health_statistics_layout:
                return new ActivityHealthStatisticsLayoutBindingImpl(component, view);
            case R.layout.activity_image_preview:
                return new ActivityImagePreviewBindingImpl(component, view);
            case R.layout.activity_issue_detail:
                return new ActivityIssueDetailBindingImpl(component, view);
            case R.layout.activity_main_include_layout:
                return new ActivityMainIncludeLayoutBindingImpl(component, view);
            case R.layout.activity_message_push_layout:
                return new ActivityMessagePushLayoutBindingImpl(component, view);
            case R.layout.activity_mine_pet_layout:
                return new ActivityMinePetLayoutBindingImpl(component, view);
            case R.layout.activity_mine_pub_layout:
                return new ActivityMinePubLayoutBindingImpl(component, view);
            case R.layout.activity_my_collect:
                return new ActivityMyCollectBindingImpl(component, view);
            case R.layout.activity_my_like:
                return new ActivityMyLikeBindingImpl(component, view);
            case R.layout.activity_no_load_recycler_layout:
                return new ActivityNoLoadRecyclerLayoutBindingImpl(component, view);
            case R.layout.activity_note_detail:
                return new ActivityNoteDetailBindingImpl(component, view);
            case R.layout.activity_oauth:
                return new ActivityOauthBindingImpl(component, view);
            case R.layout.activity_pwd_verify_layout:
                return new ActivityPwdVerifyLayoutBindingImpl(component, view);
            case R.layout.activity_record:
                return new ActivityRecordBindingImpl(component, view);
            case R.layout.activity_record_type_layout:
                return new ActivityRecordTypeLayoutBindingImpl(component, view);
            case R.layout.activity_remind_repetition:
                return new ActivityRemindRepetitionBindingImpl(component, view);
            case R.layout.activity_remind_type_layout:
                return new ActivityRemindTypeLayoutBindingImpl(component, view);
            case R.layout.activity_reply:
                return new ActivityReplyBindingImpl(component, view);
            case R.layout.activity_reset_mobile_layout:
                return new ActivityResetMobileLayoutBindingImpl(component, view);
            case R.layout.activity_single_day_record:
                return new ActivitySingleDayRecordBindingImpl(component, view);
            case R.layout.activity_system_notice:
                return new ActivitySystemNoticeBindingImpl(component, view);
            case R.layout.activity_tiktok:
                return new ActivityTiktokBindingImpl(component, view);
            case R.layout.activity_todo_details:
                return new ActivityTodoDetailsBindingImpl(component, view);
            case R.layout.activity_topic_category:
                return new ActivityTopicCategoryBindingImpl(component, view);
            case R.layout.activity_topic_knowledge:
                return new ActivityTopicKnowledgeBindingImpl(component, view);
            case R.layout.activity_topic_note:
                return new ActivityTopicNoteBindingImpl(component, view);
            case R.layout.activity_user_homage_page_include_layout:
                return new ActivityUserHomagePageIncludeLayoutBindingImpl(component, view);
            case R.layout.activity_user_home_page_layout:
                return new ActivityUserHomePageLayoutBindingImpl(component, view);
            case R.layout.agreement_privacy_layout:
                return new AgreementPrivacyLayoutBindingImpl(component, view);
            case R.layout.forgot_password_acyivity_layout:
                return new ForgotPasswordAcyivityLayoutBindingImpl(component, view);
            case R.layout.fragment_add_record_abnormal:
                return new FragmentAddRecordAbnormalBindingImpl(component, view);
            case R.layout.fragment_add_record_clean:
                return new FragmentAddRecordCleanBindingImpl(component, view);
            case R.layout.fragment_add_record_expelling_parasite:
                return new FragmentAddRecordExpellingParasiteBindingImpl(component, view);
            case R.layout.fragment_add_record_vaccine:
                return new FragmentAddRecordVaccineBindingImpl(component, view);
            case R.layout.fragment_add_record_weight:
                return new FragmentAddRecordWeightBindingImpl(component, view);
            case R.layout.fragment_appeal_account:
                return new FragmentAppealAccountBindingImpl(component, view);
            case R.layout.fragment_appeal_speak:
                return new FragmentAppealSpeakBindingImpl(component, view);
            case R.layout.fragment_circle_layout:
                return new FragmentCircleLayoutBindingImpl(component, view);
            case R.layout.fragment_circle_layout1:
                return new FragmentCircleLayout1BindingImpl(component, view);
            case R.layout.fragment_collect1:
                return new FragmentCollect1BindingImpl(component, view);
            case R.layout.fragment_edit_record_abnormal:
                return new FragmentEditRecordAbnormalBindingImpl(component, view);
            case R.layout.fragment_edit_record_clean:
                return new FragmentEditRecordCleanBindingImpl(component, view);
            case R.layout.fragment_edit_record_expelling_parasite:
                return new FragmentEditRecordExpellingParasiteBindingImpl(component, view);
            case R.layout.fragment_edit_record_vaccine:
                return new FragmentEditRecordVaccineBindingImpl(component, view);
            case R.layout.fragment_like:
                return new FragmentLikeBindingImpl(component, view);
            case R.layout.fragment_message:
                return new FragmentMessageBindingImpl(component, view);
            case R.layout.fragment_mine_include_layout:
                return new FragmentMineIncludeLayoutBindingImpl(component, view);
            case R.layout.fragment_mine_include_layout_new:
                return new FragmentMineIncludeLayoutNewBindingImpl(component, view);
            case R.layout.fragment_publish_camera1:
                return new FragmentPublishCamera1BindingImpl(component, view);
            case R.layout.fragment_record:
                return new FragmentRecordBindingImpl(component, view);
            case R.layout.fragment_record_sub:
                return new FragmentRecordSubBindingImpl(component, view);
            case R.layout.fragment_select_label_page:
                return new FragmentSelectLabelPageBindingImpl(component, view);
            case R.layout.fragment_select_label_result:
                return new FragmentSelectLabelResultBindingImpl(component, view);
            case R.layout.fragment_service_layout:
                return new FragmentServiceLayoutBindingImpl(component, view);
            case R.layout.fragment_share_dynamic:
                return new FragmentShareDynamicBindingImpl(component, view);
            case R.layout.fragment_sticker:
                return new FragmentStickerBindingImpl(component, view);
            case R.layout.fragment_thirty_things:
                return new FragmentThirtyThingsBindingImpl(component, view);
            case R.layout.fragment_topic:
                return new FragmentTopicBindingImpl(component, view);
            case R.layout.fragment_topic_knowledge:
                return new FragmentTopicKnowledgeBindingImpl(component, view);
            case R.layout.fragment_user_discuss:
                return new FragmentUserDiscussBindingImpl(component, view);
            case R.layout.header_issue_detail:
                return new HeaderIssueDetailBindingImpl(component, view);
            case R.layout.header_pet_breed_layout:
                return new HeaderPetBreedLayoutBindingImpl(component, view);
            case R.layout.header_select_shop_label:
                return new HeaderSelectShopLabelBindingImpl(component, view);
            case R.layout.header_thirty_things:
                return new HeaderThirtyThingsBindingImpl(component, view);
            case R.layout.home_follow_recycler_layout:
                return new HomeFollowRecyclerLayoutBindingImpl(component, view);
            case R.layout.include_empty_myself:
                return new IncludeEmptyMyselfBindingImpl(component, view);
            case R.layout.login_activity_layout:
                return new LoginActivityLayoutBindingImpl(component, view);
            case R.layout.login_password_activity_layout:
                return new LoginPasswordActivityLayoutBindingImpl(component, view);
            case R.layout.main_activity_layout:
                return new MainActivityLayoutBindingImpl(component, view);
            case R.layout.newly_footer_layout:
                return new NewlyFooterLayoutBindingImpl(component, view);
            case R.layout.no_data_black_list_layout:
                return new NoDataBlackListLayoutBindingImpl(component, view);
            case R.layout.no_data_circle_layout:
                return new NoDataCircleLayoutBindingImpl(component, view);
            case R.layout.no_data_collect_112dp:
                return new NoDataCollect112dpBindingImpl(component, view);
            case R.layout.no_data_detail_comment_layout:
                return new NoDataDetailCommentLayoutBindingImpl(component, view);
            case R.layout.no_data_discuss_layout:
                return new NoDataDiscussLayoutBindingImpl(component, view);
            case R.layout.no_data_home_page_layout:
                return new NoDataHomePageLayoutBindingImpl(component, view);
            case R.layout.no_data_layout:
                return new NoDataLayoutBindingImpl(component, view);
            case R.layout.no_data_layout_follow:
                return new NoDataLayoutFollowBindingImpl(component, view);
            case R.layout.no_data_notice_layout:
                return new NoDataNoticeLayoutBindingImpl(component, view);
            case R.layout.no_data_notice_layout112dp:
                return new NoDataNoticeLayout112dpBindingImpl(component, view);
            case R.layout.no_data_record:
                return new NoDataRecordBindingImpl(component, view);
            case R.layout.no_data_single_day_layout:
                return new NoDataSingleDayLayoutBindingImpl(component, view);
            case R.layout.no_data_thirty_things:
                return new NoDataThirtyThingsBindingImpl(component, view);
            case R.layout.no_data_topic_knowledge_layout:
                return new NoDataTopicKnowledgeLayoutBindingImpl(component, view);
            case R.layout.publish_remind_layout:
                return new PublishRemindLayoutBindingImpl(component, view);
            case R.layout.shop_item_banner:
                return new ShopItemBannerBindingImpl(component, view);
            case R.layout.shop_item_banner_bg:
                return new ShopItemBannerBgBindingImpl(component, view);
            case R.layout.shop_item_goods:
                return new ShopItemGoodsBindingImpl(component, view);
            case R.layout.shop_item_head_child:
                return new ShopItemHeadChildBindingImpl(component, view);
            case R.layout.shop_item_normal:
                return new ShopItemNormalBindingImpl(component, view);
            case R.layout.splash_layout:
                return new SplashLayoutBindingImpl(component, view);
            case R.layout.test_activity_tiktok2:
                return new TestActivityTiktok2BindingImpl(component, view);
            case R.layout.toolbar_feed_layout:
                return new ToolbarFeedLayoutBindingImpl(component, view);
            case R.layout.toolbar_feed_pet_layout:
                return new ToolbarFeedPetLayoutBindingImpl(component, view);
            case R.layout.topic_note_fragment:
                return new TopicNoteFragmentBindingImpl(component, view);
            case R.layout.user_info_activity:
                return new UserInfoActivityBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUTS.size(); i++) {
            if (("layout/" + LAYOUTS.valueAt(i) + "_0").equals(tag)) {
                return LAYOUTS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.member:
                return "member";
        }
        return null;
    }
}
