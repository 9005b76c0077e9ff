/*
 * Maps a push payload to the Intent that opens the matching screen. startIntent parses the JSON
 * extra into a PushModel and switches on its path to pick an activity. It copies the id, topicId,
 * pathType or href into extras, and falls back to MainActivity for empty or unknown paths. The
 * static intent and push fields keep the last call's values. It returns null only for publishNote
 * while publishing is blocked, after showing a dialog, so callers must handle null.
 */
package com.pet.cnn.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.push.PushModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.discuss.DiscussDetailActivity;
import com.pet.cnn.ui.knowledge.issue.IssueDetailActivity;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.message.comment.NewlyCommentActivity;
import com.pet.cnn.ui.main.message.like.NewlyLikeActivity;
import com.pet.cnn.ui.main.message.newlyFans.NewlyFansActivity;
import com.pet.cnn.ui.pet.addpet.AddPetActivity;
import com.pet.cnn.ui.pet.editpetinfo.EditPetInfoActivity;
import com.pet.cnn.ui.pet.mine.PetListActivity;
import com.pet.cnn.ui.publish.edit.DraftPublishUtils;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.topic.knowledge.TopicKnowledgeActivity;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.ui.user.edituserinfo.EditUserInfoActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.logs.PetLogs;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class IntentPushUtils {
    private static Intent intent;
    private static PushModel push;

    /**
     * Action value sent for petRemind pushes.
     */
    public static String PUSH_ACTION_RECORD_TODO_LIST = "record_todo_list";


    /**
     * 进入activity,intent统一进入
     * notification  兼容通知栏启动的应用
     */
    public static Intent startIntent(Context context, String extra, String notification) {
        // extra must parse to a non-null PushModel, since its fields are read straight away.
        push = new Gson().fromJson(extra, PushModel.class);
        String id = push.id;
        String topicId = push.topicId;
        String path = push.path;
        String pathType = push.pathType;
        int articleType = push.articleType;
        String href = push.href;
        PetLogs.e("TAG", "extra : " + extra);
        // An empty or missing path gives a plain MainActivity with no extras.
        if (TextUtils.isEmpty(path)) {
            return new Intent(context, MainActivity.class);
        }
        // This default is what answer and answerdetail return, and also article pushes with an
        // unmatched articleType.
        intent = new Intent(context, MainActivity.class);
        switch (path) {
            case "answer":
            case "answerdetail":
                break;
            // Both the list and the detail path open IssueDetailActivity, with id passed as
            // questionId.
            case "answerlist": // 请求列表
            case "question": // 请求详情
                intent = new Intent(context, IssueDetailActivity.class);
                intent.putExtra("questionId", id);
                break;
            // Same action as message, plus action_key 1.
            case "petHome":
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("action", "message");
                intent.putExtra("action_key", 1);
                break;
            case "message":
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("action", "message");
                break;
            case "petList":
                intent = new Intent(context, PetListActivity.class);
                intent.putExtra("userId", id);
                break;
            case "knowledgeHomepage": // 首页知道tab
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("action", "knowledgeHome");
                break;
            case "knowledgeTopic": // 话题详情-知道话题
                intent = new Intent(context, TopicKnowledgeActivity.class);
                intent.putExtra("topicId", topicId);
                break;
            case "fans": // 新增粉丝
                intent = new Intent(context, NewlyFansActivity.class);
                break;
            case "shopHomepage": // 首页店铺tab
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("action", "shopHome");
                break;
            case "homepage": // 首页-笔记
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("action", "noteHome");
                break;
            case "addPet": // 添加我的宠物
                intent = new Intent(context, AddPetActivity.class);
                break;
            case "editPetInfo": // 前往编辑宠物界面
                intent = new Intent(context, EditPetInfoActivity.class);
                intent.putExtra("petId", id);
                break;
            case "petRemind": // 待办任务
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("petId", id);
                // Uses the current PUSH_ACTION_RECORD_TODO_LIST value as the action, with id as
                // petId.
                intent.putExtra("action", PUSH_ACTION_RECORD_TODO_LIST);
                break;
            case "personal": // 普通跳转-宠记录界面（用户userId）
                intent = new Intent(context, RecordActivity.class);
                intent.putExtra("userId", id);
                break;
            case "editPersonalInfo": // 编辑个人中心信息
                intent = new Intent(context, EditUserInfoActivity.class);
                break;
            case "discuss": //   行迹-讨论
                intent = new Intent(context, DiscussDetailActivity.class);
                intent.putExtra("discussId", id);
                break;
            case "liked"://  点赞-点赞列表
                intent = new Intent(context, NewlyLikeActivity.class);
                break;
            case "reply":
            case "comment":
                intent = new Intent(context, NewlyCommentActivity.class);
                break;
            case "mine":
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("action", "mine");
                break;
            case "articletopic":
            case "articleTopic":    //  普通跳转-笔记话题页（优先使用topicId）
                intent = new Intent(context, TopicDetailActivity.class);
                // A non-empty topicId wins, otherwise id is sent: with topicId empty and id 7, the
                // topicId extra is 7.
                if (!PetStringUtils.isEmpty(topicId)) {
                    id = topicId;
                }
                intent.putExtra("topicId", id);
                break;
            case "article":
            case "contentdetail": // 普通跳转-笔记详情页
                // articleType codes differ by launch source. From a push, 1 opens
                // NoteDetailActivity and 2 opens TikTok2Activity, and any other value keeps
                // MainActivity. Otherwise 2 and 3 map to those screens and the rest to
                // MainActivity. notification must be non-null, since equals is called on it.
                if (notification.equals("push")) {
                    if (articleType == 1) {
                        intent = new Intent(context, NoteDetailActivity.class);
                        intent.putExtra("id", id);
                    } else if (articleType == 2) {
                        intent = new Intent(context, TikTok2Activity.class);
                        intent.putExtra("id", id);
                    }
                } else {
                    if (articleType == 2) {
                        intent = new Intent(context, NoteDetailActivity.class);
                        intent.putExtra("id", id);
                    } else if (articleType == 3) {
                        intent = new Intent(context, TikTok2Activity.class);
                        intent.putExtra("id", id);
                    } else {
                        intent = new Intent(context, MainActivity.class);
                    }
                }
                break;
            case "publishNote": // 跳转至发布界面
                // 屏蔽发布笔记
                if (ApiConfig.userPublishState != 0) {
                    // Publishing is blocked whenever userPublishState is nonzero. In that case a
                    // one-button dialog with an empty callback is shown and null is returned
                    // instead of an Intent.
                    DialogUtil.showOneSelectDialog(context, context.getResources().getString(R.string.txt_publish_not), context.getResources().getString(R.string.txt_i_know), dialog -> {

                    });
                    return null;
                }
                // pathType is set to webView when DraftPublishUtils.isUserParam() is true;
                // otherwise the payload's pathType is passed on.
                if (DraftPublishUtils.isUserParam()) {
                    intent = new Intent(context, EditPublishContentActivity.class);
                    intent.putExtra("pathType", "webView");
                } else {
                    intent = new Intent(context, EditPublishContentActivity.class);
                    intent.putExtra("pathType", pathType);
                }
                break;
            case "H5": //普通跳转-h5
                intent = new Intent(context, WebViewActivity.class);
                // The payload's href becomes the url extra.
                intent.putExtra("url", href);
                break;
            default:
                intent = new Intent(context, MainActivity.class);
                break;
        }

        return intent;
    }

    /**
     * Only message returns true, and every other value returns false. A null argument throws,
     * since a String switch calls hashCode.
     */
    public static boolean isStartLogin(String extra) {
        boolean isGoLogin = false;
        switch (extra) {
            case "message":
                isGoLogin = true;
                break;

        }
        return isGoLogin;
    }

}
