// Stands in for the app's backend server: the table of paths and what each one does, grouped as
// ApiService groups them (account, feed and content, people, circles and knowledge, pets and
// records, messages, shop and the rest).
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.Api.asInt;
import static backend.Api.count;
import static backend.Api.eq;
import static backend.Api.now;
import static backend.Api.o;
import static backend.Api.paged;
import static backend.Api.vid;

final class Routes {

    private Routes() {
    }

    @SuppressWarnings("unchecked")
    static void register(Api api) {
        account(api);
        content(api);
        people(api);
        circles(api);
        pets(api);
        messages(api);
        shop(api);
    }

    // ---------------------------------------------------------------- account

    private static void account(Api api) {
        api.on("common/getDomain", r -> o("id", "1", "ip", "127.0.0.1", "domain", r.base, "enable", 1, "delFlag", 0, "createTime", now()));
        api.on("member/checkLogin/checkLoginStatus", r -> {
            Map<String, Object> m = api.viewer(r);
            if (m == null) throw new Api.Fail(401, "请先登录");
            return o("reportHandleType", m.get("reportHandleType"), "reportHandlePopUpMessage", m.get("reportHandlePopUpMessage"));
        });
        api.on("version/latest", r -> api.catalogue.map("version"));
        api.on("common/smsValidCode", r -> new Api.Message("验证码已发送", api.sendCode(r.get("mobile")) != null));
        api.on("common/loginSmsValidCode", r -> new Api.Message("验证码已发送", api.sendCode(r.get("mobile")) != null));
        api.on("common/check_SMSValidCode", r -> {
            api.checkCode(r.get("mobile"), r.get("validCodeValue"));
            return true;
        });
        api.on("login/oneKeyLogin", r -> {
            // The one-key stand-in's token carries the SIM's number: the member is found or made by it, as an SMS login does.
            String token = r.get("loginToken", "");
            if (!token.matches("onekey-\\d{11}")) throw new Api.Fail(500, "一键登录失败");
            return api.login(api.memberByMobile(token.substring(7), true), false);
        });
        api.on("login/submitBySmsValidCode", r -> {
            String mobile = r.get("memberName");
            api.checkCode(mobile, r.get("validCodeValue"));
            Map<String, Object> m = api.memberByMobile(mobile, true);
            if (r.get("uid") != null) { // binding a third-party account to this phone
                m.put("thirdCnnOpenId", r.get("uid"));
                if (r.get("name") != null) m.put("nickName", r.get("name"));
                if (r.get("iconurl") != null) m.put("avatar", r.get("iconurl"));
                m.put("sex", "男".equals(r.get("gender")) ? 1 : "女".equals(r.get("gender")) ? 2 : 0);
            }
            return api.login(m, false);
        });
        api.on("login/thirdLogin", r -> {
            String uid = r.get("uid");
            if (uid == null) throw new Api.Fail(500, "授权失败");
            for (Map<String, Object> m : api.members.values()) {
                if (eq(m.get("thirdCnnOpenId"), uid)) return api.login(m, false);
            }
            return o("isFirstThirdLogin", true, "token", null, "memberInfo", null);
        });
        api.on("login/submitByPwd", r -> {
            Map<String, Object> m = api.memberByMobile(r.get("mobile"), false);
            if (m == null || m.get("password") == null || !eq(m.get("password"), r.get("password"))) {
                throw new Api.Fail(500, "手机号或密码错误");
            }
            return api.login(m, false);
        });
        api.on("password/reset", r -> {
            api.checkCode(r.get("mobile"), r.get("validCodeValue"));
            Map<String, Object> m = api.memberByMobile(r.get("mobile"), false);
            if (m == null) throw new Api.Fail(500, "该手机号未注册");
            m.put("password", password(r.get("password")));
            return true;
        });
        api.on("member/home/memberInfo", r -> api.memberView(api.me(r), api.me(r)));
        api.on("member/update", r -> {
            Map<String, Object> m = api.me(r);
            for (String k : Arrays.asList("nickName", "avatar", "birthday", "area")) if (r.get(k) != null) m.put(k, r.get(k));
            if (r.get("sex") != null) m.put("sex", r.num("sex", 0));
            return o("member", api.memberView(m, m));
        });
        api.on("member/updateSignature", r -> {
            Map<String, Object> m = api.me(r);
            m.put("signature", r.get("signature", ""));
            return api.memberView(m, m);
        });
        api.on("member/upload", r -> {
            api.me(r);
            List<String> urls = r.files.stream().map(f -> api.store(r, f)).collect(Collectors.toList());
            if (urls.isEmpty()) throw new Api.Fail(500, "没有文件");
            return new Api.Message(String.join(",", urls), urls);
        });
        api.on("password/delete", r -> {
            Map<String, Object> m = api.me(r);
            api.members.remove(m.get("id"));
            api.tokens.values().removeIf(id -> eq(id, m.get("id")));
            return o();
        });
        api.on("member/bindThirdOpenId", r -> {
            String uid = r.get("thirdCnnOpenId");
            if (uid == null) throw new Api.Fail(500, "授权失败");
            for (Map<String, Object> m : api.members.values()) if (eq(m.get("thirdCnnOpenId"), uid)) throw new Api.Fail(500, "该微信已绑定其他账号");
            api.me(r).put("thirdCnnOpenId", uid);
            return true;
        });
        api.on("member/unBindThirdOpenId", r -> {
            api.me(r).put("thirdCnnOpenId", null);
            return true;
        });
        api.on("member/account/password/reset", r -> {
            api.me(r).put("password", password(r.get("password")));
            return true;
        });
        api.on("member/account/password/update", r -> {
            Map<String, Object> m = api.me(r);
            if (!eq(m.get("password"), r.get("oldPassword"))) throw new Api.Fail(500, "原密码错误");
            m.put("password", password(r.get("newPassword")));
            return true;
        });
        api.on("member/account/mobile/reset", r -> api.me(r) != null);
        api.on("member/account/mobile/reset2", r -> {
            Map<String, Object> m = api.me(r);
            api.checkCode(r.get("mobile"), r.get("validCodeValue"));
            if (api.memberByMobile(r.get("mobile"), false) != null) throw new Api.Fail(500, "该手机号已注册");
            m.put("mobile", r.get("mobile"));
            m.put("memberName", r.get("mobile"));
            return o("memberInfo", api.memberView(m, m), "isFirstThirdLogin", false, "token", r.token);
        });
        api.on("member/home/notice/remind", r -> {
            Map<String, Object> m = api.me(r);
            if (r.get("commentNoticeStatus") != null) m.put("commentNoticeStatus", r.num("commentNoticeStatus", 1));
            if (r.get("likedsNoticeStatus") != null) m.put("likedNoticleStatus", r.num("likedsNoticeStatus", 1));
            if (r.get("fansNoticeStatus") != null) m.put("fansNoticleStatus", r.num("fansNoticeStatus", 1));
            return api.memberView(m, m);
        });
        api.on("member/feedback/save", r -> {
            api.insert("feedback", o("memberId", vid(api.me(r)), "problemType", r.get("problemType"), "problemDescribe", r.get("problemDescribe")));
            return true;
        });
        api.on("appeal/save", r -> {
            List<String> urls = r.files.stream().map(f -> api.store(r, f)).collect(Collectors.toList());
            Map<String, Object> appeal = api.insert("appeal", o("memberId", vid(api.viewer(r)), "imgs", urls));
            r.params.forEach(appeal::putIfAbsent);
            return true;
        });
        api.on("member/report/save", r -> {
            if (r.get("itemValue") == null) throw new Api.Fail(500, "请选择举报原因");
            Map<String, Object> report = api.insert("report", o("memberId", vid(api.me(r))));
            r.params.forEach(report::putIfAbsent);
            return true;
        });
        api.on("dict/item", r -> api.catalogue.map("dict").getOrDefault(r.get("code", ""), new ArrayList<>()));
        api.on("banner/list", r -> banners(api, r.get("position")));
        // 0 while the banner is live, 1 once it is taken down or over.
        api.on("banner/isValid", r -> o("bannerStatus", live(api.catalogue.find("banners", "id", r.get("id"))) ? 0 : 1));
        // A guide shows once per page and member: the first check answers isGuide false.
        api.on("userGuide/check", r -> o("isGuide", !api.rel.add("guide|" + r.get("pageName") + "|" + vid(api.viewer(r)))));
        for (String path : Arrays.asList("point/addPoint", "memberSource/mine/statistic", "memberActive/add",
                "memberActive/addKnowledge")) {
            api.on(path, r -> {
                Map<String, Object> event = api.insert("event", o("path", r.path, "memberId", vid(api.viewer(r))));
                r.params.forEach(event::putIfAbsent);
                return o();
            });
        }
        api.on("member/share/save", r -> {
            String id = r.get("articleId", "");
            api.rel.add("share|" + id + "|" + api.id());
            int n = api.relCount("share|" + id + "|");
            return o("shareCount", n, "shareCountText", count(n));
        });
        api.on("member/share/queryShareCard", r -> {
            Map<String, Object> a = api.row("article", r.get("typeId"));
            Map<String, Object> m = a != null ? api.member(a.get("memberId")) : api.members.get(r.get("typeId"));
            if (m == null) throw new Api.Fail(500, "内容不存在或已删除");
            // The card's code is an image of the share page's address: the note's page, or the member's.
            String qr = "qr_" + r.get("typeId") + ".png";
            api.files.put(qr, Api.qrPng(r.base + (a != null ? "h5/content.html?id=" : "h5/home.html?id=") + r.get("typeId")));
            return o("id", r.get("typeId"), "avatar", m.get("avatar"), "nickName", m.get("nickName"), "signature", m.get("signature"),
                    "title", a == null ? null : a.get("title"), "content", a == null ? null : a.get("content"),
                    "qrUrl", r.base + "files/" + qr, "screenWidth", 750,
                    "isVideo", a != null && asInt(a.get("articleType")) == 3);
        });
        api.on("member/signIn/isShow", r -> o("isShow", false));
        api.on("member/signIn/isSignInEnd", r -> true);
    }

    /** A banner is live while its status is 0 and now lies between its start and end. */
    static boolean live(Map<String, Object> b) {
        return b != null && asInt(b.get("bannerStatus")) == 0 && String.valueOf(b.get("startTime")).compareTo(now()) <= 0
                && String.valueOf(b.get("endTime")).compareTo(now()) >= 0;
    }

    /** The live banners of a position (all positions when none is given), in their order. */
    static List<Map<String, Object>> banners(Api api, String position) {
        return api.catalogue.list("banners").stream().filter(b -> live(b) && (position == null || eq(b.get("position"), position)))
                .sorted(Comparator.comparingInt(b -> asInt(b.get("positionSort")))).collect(Collectors.toList());
    }

    private static String password(String pwd) {
        if (pwd == null || pwd.length() < 6 || pwd.length() > 16) throw new Api.Fail(500, "密码为6-16位");
        return pwd;
    }

    // ---------------------------------------------------------------- feed, search and content

    @SuppressWarnings("unchecked")
    private static void content(Api api) {
        api.on("home/selectHomePageList", r -> {
            Map<String, Object> page = paged(r, api.articles(api.viewer(r), a -> true));
            // The first page of the feed opens with the live activities, each as a row of its own.
            if (r.num("pageNo", 1) == 1 && "true".equals(r.get("isActivity"))) {
                List<Object> records = (List<Object>) page.get("records");
                api.catalogue.list("activities").stream().filter(Routes::live).forEach(x -> records.add(0, o("activityModel", activity(api, x))));
            }
            return page;
        });
        api.on("member/follow/selectFollowList", r -> {
            String me = vid(api.me(r));
            return paged(r, api.articles(api.viewer(r), a -> api.follows(me, a.get("memberId"))));
        });
        api.on("article/listRecommend", r -> paged(r, api.articles(api.viewer(r), a -> !eq(a.get("id"), r.get("articleId")))));
        api.on("article/recommendGroup", r -> paged(r, api.articles(api.viewer(r), a -> eq(a.get("productId"), r.get("productId")))));
        api.on("home/selectPetBreedList", r -> paged(r, api.articles(api.viewer(r), a -> true)));
        api.on("article/moment/{id}", r -> {
            Map<String, Object> v = api.articleView(api.article(r, "id"), api.viewer(r));
            v.put("comments", api.where("comment", c -> eq(c.get("articleId"), v.get("id"))).stream().limit(5)
                    .map(c -> api.commentView(c, api.viewer(r))).collect(Collectors.toList()));
            return v;
        });
        api.on("article/moment/productTags", r -> api.productTags(api.article(r, "id").get("labels")));
        api.on("article/videoDetailList", r -> {
            Map<String, Object> v = api.viewer(r);
            String key = r.get("keyWord");
            List<Map<String, Object>> videos = api.articles(v, a -> asInt(a.get("articleType")) == 3
                    && (r.get("topicId") == null || eq(a.get("topicId"), r.get("topicId")))
                    && (r.get("memberId") == null || eq(a.get("memberId"), r.get("memberId")))
                    && (key == null || String.valueOf(a.get("title")).contains(key) || String.valueOf(a.get("content")).contains(key)));
            // Paged from the cursor video: "next" gives those after it, "prev" those before it, nearest first.
            int at = -1, size = Math.max(1, r.num("pageSize", 10));
            for (int i = 0; i < videos.size(); i++) if (eq(videos.get(i).get("id"), r.get("id"))) at = i;
            if ("prev".equals(r.get("pageType"))) {
                List<Map<String, Object>> before = new ArrayList<>(videos.subList(Math.max(0, at - size), Math.max(0, at)));
                Collections.reverse(before);
                return before;
            }
            return new ArrayList<>(videos.subList(at + 1, Math.min(videos.size(), at + 1 + size)));
        });
        api.on("article/watchVideo", r -> {
            Map<String, Object> a = api.article(r, "articleId");
            a.put("viewCount", asInt(a.get("viewCount")) + 1);
            return true;
        });
        api.on("member/liked/save", r -> {
            Map<String, Object> m = api.me(r);
            int type = r.num("type", 1), status = r.num("status", 1);
            String typeId = r.get("typeId"), key = "like|" + type + "|" + typeId + "|" + m.get("id");
            String owner = type == 1 ? (String) api.rowOrFail("article", typeId).get("memberId")
                    : type == 2 ? (String) api.rowOrFail("comment", typeId).get("memberId")
                    : (String) api.rowOrFail("reply", typeId).get("fromMemberId");
            if (status == 1 && api.rel.add(key)) {
                api.notice("liked", owner, (String) m.get("id"), o("type", type, "typeId", typeId));
            } else if (status != 1) {
                api.rel.remove(key);
            }
            int n = api.relCount("like|" + type + "|" + typeId + "|");
            return o("count", n, "status", status == 1 ? 1 : 0, "likedCountText", count(n), "id", typeId, "type", type);
        });
        api.on("member/collection/update", r -> {
            Map<String, Object> m = api.me(r);
            Map<String, Object> a = api.article(r, "articleId");
            String key = "collect|" + a.get("id") + "|" + m.get("id");
            if (r.num("status", 1) == 1) api.rel.add(key); else api.rel.remove(key);
            int n = api.relCount("collect|" + a.get("id") + "|");
            return o("id", a.get("id"), "articleId", a.get("id"), "memberId", m.get("id"), "status", api.rel.contains(key) ? 1 : 0,
                    "collectionCount", n, "collectionCountText", count(n));
        });
        api.on("member/collection/update2", r -> {
            Map<String, Object> m = api.me(r);
            String key = "collect|" + api.article(r, "articleId").get("id") + "|" + m.get("id");
            if (r.num("status", 1) == 1) api.rel.add(key); else api.rel.remove(key);
            return api.rel.contains(key);
        });
        api.on("member/article/delete", r -> {
            Map<String, Object> a = api.ownArticle(r, "articleId");
            api.table("article").remove(a);
            return "删除成功";
        });
        api.on("member/article/setPrivateStatus", r -> {
            Map<String, Object> a = api.ownArticle(r, "targetArticleId");
            a.put("isPrivate", r.num("doPrivate", 0));
            return o("isPrivate", asInt(a.get("isPrivate")) == 1);
        });
        api.on("member/article/editArticle", r -> {
            Map<String, Object> a = api.ownArticle(r, "articleId");
            a.put("publishTime", r.get("publishTime"));
            return o();
        });
        api.on("member/article/save", r -> {
            Map<String, Object> m = api.speaker(r);
            Map<String, Object> a = newArticle(api, r, m);
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (BackendServer.Upload f : r.files) {
                String url = api.store(r, f);
                if ("frontCover".equals(f.name)) {
                    a.put("thumbnail", url);
                } else if (asInt(a.get("articleType")) == 3) {
                    a.put("video", url);
                } else {
                    imgs.add(o("id", api.id(), "articleId", a.get("id"), "url", url, "sorts", imgs.size()));
                }
            }
            if (!imgs.isEmpty()) {
                a.put("imgs", imgs);
                a.put("img", imgs.get(0).get("url"));
                a.put("thumbnail", imgs.get(0).get("url"));
            }
            return position(api, a);
        });
        api.on("member/article/vod/save/v1.0.3", r -> {
            // The upload SDK's stand-in sends each file to the uploadAddress given here (files/ on this server);
            // a video sent without a cover gets its snapshot cover when it arrives (Api.received).
            Map<String, Object> a = newArticle(api, r, api.speaker(r));
            Map<String, Object> result = position(api, a);
            result.put("articleId", a.get("id"));
            if (r.get("localVideo") != null) {
                String video = a.get("id") + "_video.mp4";
                a.put("video", r.base + "files/" + video);
                result.put("videoResponse", o("requestId", api.id(), "videoId", video, "uploadAddress", r.base + "files/" + video, "uploadAuth", r.token));
            }
            if (r.get("localFrontCover") != null) {
                String cover = a.get("id") + "_cover.jpg";
                a.put("thumbnail", r.base + "files/" + cover);
                result.put("frontCoverResponse", upload(r, cover));
            }
            List<Map<String, Object>> responses = new ArrayList<>(), imgs = new ArrayList<>();
            String local = r.get("localImages");
            if (local != null) {
                for (String path : local.replaceAll("[\\[\\]\"]", "").split(",")) {
                    if (path.trim().isEmpty()) continue;
                    String name = a.get("id") + "_" + imgs.size() + ".jpg";
                    responses.add(upload(r, name));
                    imgs.add(o("id", api.id(), "articleId", a.get("id"), "url", r.base + "files/" + name, "sorts", imgs.size()));
                }
            }
            if (!imgs.isEmpty()) {
                a.put("imgs", imgs);
                a.put("img", imgs.get(0).get("url"));
                if ("".equals(a.get("thumbnail"))) a.put("thumbnail", imgs.get(0).get("url"));
            }
            result.put("imagesResponse", responses);
            return result;
        });
        api.on("member/article/getArticlePosition", r -> position(api, api.rowOrFail("article", r.get("articleId"))));
        // A member joins once; without a sign-in nobody is counted and the app asks for one.
        api.on("home/joinActivity", r -> {
            Map<String, Object> x = api.catalogue.find("activities", "id", r.get("activityId"));
            if (!live(x)) throw new Api.Fail(500, "活动已结束");
            return api.viewer(r) != null && api.rel.add("join|" + x.get("id") + "|" + vid(api.viewer(r)));
        });

        api.on("home/searchHistory/list", r -> {
            String me = vid(api.me(r));
            return paged(r, api.where("search", s -> eq(s.get("memberId"), me)));
        });
        api.on("home/searchHistory/add", r -> {
            String me = vid(api.me(r)), content = r.get("content");
            if (content == null) throw new Api.Fail(500, "请输入搜索内容");
            api.table("search").removeIf(s -> eq(s.get("memberId"), me) && eq(s.get("content"), content));
            return api.insert("search", o("memberId", me, "content", content));
        });
        api.on("home/searchHistory/deleteBatch", r -> {
            String me = vid(api.me(r));
            return api.table("search").removeIf(s -> eq(s.get("memberId"), me));
        });
        api.on("home/search/hot", r -> api.catalogue.list("hotSearch"));
        api.on("home/search", r -> search(api, r));

        api.on("comment/list", r -> {
            Map<String, Object> a = api.article(r, "articleId");
            Map<String, Object> page = paged(r, api.where("comment", c -> eq(c.get("articleId"), a.get("id"))).stream()
                    .map(c -> api.commentView(c, api.viewer(r))).collect(Collectors.toList()));
            page.put("totalCount", api.commentTotal(a.get("id")));
            page.put("totalCountText", count(api.commentTotal(a.get("id"))));
            return page;
        });
        api.on("member/comment/save", r -> {
            Map<String, Object> m = api.speaker(r);
            Map<String, Object> a = api.article(r, "articleId");
            if (r.get("content") == null) throw new Api.Fail(500, "请输入评论内容");
            Map<String, Object> c = api.insert("comment", o("articleId", a.get("id"), "memberId", m.get("id"), "content", r.get("content"), "isRead", 0));
            api.notice("comment", (String) a.get("memberId"), (String) m.get("id"), o("commentId", c.get("id"), "typeId", c.get("id"), "type", 1));
            int total = api.commentTotal(a.get("id")), comments = api.where("comment", x -> eq(x.get("articleId"), a.get("id"))).size();
            // The app reads the new comment's counts as the post's comments, replies left out; totalCount holds both.
            Map<String, Object> comment = api.commentView(c, m);
            comment.put("commentCount", comments);
            comment.put("commentCountText", count(comments));
            return o("commnet", comment, "id", c.get("id"), "totalCount", total, "totalCountText", count(total));
        });
        api.on("member/reply/save", r -> {
            Map<String, Object> m = api.speaker(r);
            Map<String, Object> c = api.rowOrFail("comment", r.get("commentId"));
            if (r.get("content") == null) throw new Api.Fail(500, "请输入回复内容");
            Map<String, Object> parent = r.get("replyId") == null ? null : api.row("reply", r.get("replyId"));
            String to = parent != null ? (String) parent.get("fromMemberId") : r.get("toMemberId", (String) c.get("memberId"));
            Map<String, Object> reply = api.insert("reply", o("commentId", c.get("id"), "fromMemberId", m.get("id"), "toMemberId", to,
                    "content", r.get("content"), "parentId", parent == null ? null : parent.get("id"), "status", 1, "isRead", 0, "delFlag", 0));
            api.notice("comment", to, (String) m.get("id"), o("commentId", c.get("id"), "replyId", reply.get("id"), "typeId", reply.get("id"), "type", 2));
            int total = api.commentTotal(c.get("articleId"));
            return o("reply", api.replyView(reply, m), "id", reply.get("id"), "totalCount", total, "totalCountText", count(total));
        });
        api.on("member/comment/delete", r -> deleteComment(api, r).get("totalCount"));
        api.on("member/comment/deleteReturnTotalCount", r -> deleteComment(api, r));
        api.on("member/reply/delete", r -> deleteReply(api, r) != null);
        api.on("member/reply/deleteReplyReturnTotalCount", r -> deleteReply(api, r));
        api.on("member/reply/list", r -> {
            Map<String, Object> c = api.commentView(api.rowOrFail("comment", r.get("commentId")), api.viewer(r));
            List<Map<String, Object>> replies = replies(api, r);
            c.put("reply", paged(r, replies).get("records"));
            return c;
        });
        api.on("reply/list2", r -> {
            List<Map<String, Object>> replies = replies(api, r);
            int from = 0;
            for (int i = 0; i < replies.size(); i++) if (eq(replies.get(i).get("id"), r.get("replyId"))) from = i + 1;
            return replies.subList(from, Math.min(replies.size(), from + r.num("pageSize", 10)));
        });
        api.on("comment/selectCommentForNoticeFirst", r -> noticeThread(api, r, api.rowOrFail("comment", r.get("commentId"))));
        api.on("reply/selectReplyForNoticeFirst", r -> noticeThread(api, r, api.rowOrFail("comment", r.get("commentId"))));
        api.on("comment/selectCommentForNoticeTail", r -> around(api, r, false));
        api.on("comment/selectCommentForNoticeHead", r -> around(api, r, true));
        api.on("reply/selectReplyForNoticeTail", r -> replies(api, r));
        api.on("reply/selectReplyForNoticeHead", r -> replies(api, r));

        api.on("topic/listWithHomePage", r -> paged(r, api.catalogue.list("topics").stream()
                .filter(t -> r.get("topicType") == null || eq(t.get("topicType"), r.get("topicType")) || r.num("topicType", 0) == 0)
                .map(api::topicView).collect(Collectors.toList())));
        api.on("topic/article/list", r -> paged(r, api.catalogue.list("topics").stream().map(api::topicView).collect(Collectors.toList())));
        api.on("topic/article/get", r -> {
            Map<String, Object> t = api.catalogue.find("topics", "id", r.get("topicId"));
            if (t == null) throw new Api.Fail(500, "话题不存在");
            return api.topicView(t);
        });
        api.on("topic/article/list/new", r -> paged(r, api.articles(api.viewer(r), a -> eq(a.get("topicId"), r.get("topicId")))));
        api.on("topic/article/list/hot", r -> paged(r, byLikes(api, api.articles(api.viewer(r), a -> eq(a.get("topicId"), r.get("topicId"))))));
    }

    /** An activity with the number of members who joined it and the avatars of up to three of them. */
    private static Map<String, Object> activity(Api api, Map<String, Object> x) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(x);
        List<String> joined = api.relIds("join|" + x.get("id") + "|", 2);
        v.put("count", joined.size());
        v.put("avatars", joined.stream().map(api.members::get).filter(m -> m != null).map(m -> m.get("avatar")).limit(3)
                .collect(Collectors.toList()));
        return v;
    }

    private static Map<String, Object> upload(BackendServer.Req r, String name) {
        return o("requestId", name, "imageId", name, "imageURL", r.base + "files/" + name, "fileURL", r.base + "files/" + name,
                "uploadAddress", r.base + "files/" + name, "uploadAuth", r.token);
    }

    private static Map<String, Object> newArticle(Api api, BackendServer.Req r, Map<String, Object> m) {
        String title = r.get("title"), content = r.get("content");
        if (title == null && content == null && r.files.isEmpty() && r.get("localImages") == null && r.get("localVideo") == null) {
            throw new Api.Fail(500, "请输入内容");
        }
        String time = r.get("publishTime", now());
        // The labels placed in the editors: a list per photo (articleImageTags) or the video's one (articleVideoTag).
        List<Object> labels = new ArrayList<>();
        if (r.get("articleImageTags") != null) {
            BackendServer.GSON.fromJson(r.get("articleImageTags"), List.class).forEach(photo -> labels.addAll((List<?>) photo));
        }
        if (r.get("articleVideoTag") != null) labels.add(BackendServer.GSON.fromJson(r.get("articleVideoTag"), Map.class));
        return api.insert("article", o("labels", labels, "memberId", m.get("id"), "title", title == null ? "" : title, "content", content == null ? "" : content,
                "articleType", r.num("articleType", 2), "topicId", r.get("topicId"), "circleId", r.get("circleId"), "petId", r.get("petId"),
                "isPrivate", r.num("isPrivate", 0), "isEvent", r.num("isEvent", 0), "duration", r.num("duration", 0),
                "publishTime", time.length() == 10 ? time + " 00:00:00" : time, "auditStatus", 1, "isKnowledge", 0, "delFlag", 0,
                "img", "", "video", "", "thumbnail", "", "imgs", new ArrayList<>()));
    }

    /** Where the article stands in its author's list: the page that shows it. */
    private static Map<String, Object> position(Api api, Map<String, Object> a) {
        List<Map<String, Object>> own = api.where("article", x -> eq(x.get("memberId"), a.get("memberId")));
        return o("pageNo", own.indexOf(a) / 10 + 1, "pageSize", 10, "articleId", a.get("id"));
    }

    private static List<Map<String, Object>> byLikes(Api api, List<Map<String, Object>> list) {
        List<Map<String, Object>> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt(a -> -asInt(a.get("likedCount"))));
        return sorted;
    }

    private static List<Map<String, Object>> replies(Api api, BackendServer.Req r) {
        List<Map<String, Object>> replies = api.where("reply", x -> eq(x.get("commentId"), r.get("commentId")));
        Collections.reverse(replies);
        return replies.stream().map(x -> api.replyView(x, api.viewer(r))).collect(Collectors.toList());
    }

    private static Map<String, Object> deleteComment(Api api, BackendServer.Req r) {
        Map<String, Object> c = api.rowOrFail("comment", r.get("commentId"));
        Map<String, Object> a = api.row("article", c.get("articleId"));
        String me = vid(api.me(r));
        if (!eq(c.get("memberId"), me) && (a == null || !eq(a.get("memberId"), me))) throw new Api.Fail(500, "只能删除自己的评论");
        api.table("comment").remove(c);
        api.table("reply").removeIf(x -> eq(x.get("commentId"), c.get("id")));
        int total = api.commentTotal(c.get("articleId"));
        return o("commentId", c.get("id"), "totalCount", total, "totalCountText", count(total));
    }

    private static Map<String, Object> deleteReply(Api api, BackendServer.Req r) {
        Map<String, Object> x = api.rowOrFail("reply", r.get("replyId"));
        if (!eq(x.get("fromMemberId"), vid(api.me(r)))) throw new Api.Fail(500, "只能删除自己的回复");
        api.table("reply").remove(x);
        Map<String, Object> c = api.row("comment", x.get("commentId"));
        int total = c == null ? 0 : api.commentTotal(c.get("articleId"));
        return o("commentId", x.get("commentId"), "replyId", x.get("id"), "totalCount", total, "totalCountText", count(total));
    }

    /**
     * A notice's thread: the first page of the article's comments (head), then the noticed comment,
     * with its replies, and the comments after it (total); head.pages is 2 while comments lie
     * between the two.
     */
    private static Map<String, Object> noticeThread(Api api, BackendServer.Req r, Map<String, Object> c) {
        List<Map<String, Object>> all = api.where("comment", x -> eq(x.get("articleId"), c.get("articleId")));
        int at = all.indexOf(c), first = Math.min(at, 10);
        List<Map<String, Object>> total = all.subList(at, all.size()).stream().map(x -> api.commentView(x, api.viewer(r))).collect(Collectors.toList());
        total.get(0).put("reply", replies(api, r));
        int n = api.commentTotal(c.get("articleId"));
        return o("head", o("records", all.subList(0, first).stream().map(x -> api.commentView(x, api.viewer(r))).collect(Collectors.toList()),
                "total", at, "size", 10, "current", 1, "pages", at > first ? 2 : 1), "total", total, "totalCount", n, "totalCountText", count(n));
    }

    /** The comments after commentId (tail), or those between startId and endId (head). */
    private static List<Map<String, Object>> around(Api api, BackendServer.Req r, boolean head) {
        Map<String, Object> c = api.row("comment", r.get(head ? "startId" : "commentId"));
        if (c == null) return new ArrayList<>();
        List<Map<String, Object>> all = api.where("comment", x -> eq(x.get("articleId"), c.get("articleId")));
        int at = all.indexOf(c);
        int end = head ? Math.max(at + 1, all.indexOf(api.row("comment", r.get("endId")))) : all.size();
        return all.subList(at + 1, end).stream().map(x -> api.commentView(x, api.viewer(r))).collect(Collectors.toList());
    }

    /** home/search: type 1 notes, 2 knowledge, 3 shop, 4 users, 5 topics, 6 circles, 7 discussions, 8 moments. */
    private static Object search(Api api, BackendServer.Req r) {
        String key = r.get("keyWord");
        Map<String, Object> v = api.viewer(r);
        switch (r.num("type", 8)) {
            case 4:
                return paged(r, Api.search(api.members.values(), key, "nickName").stream()
                        .map(m -> api.memberView(m, v)).collect(Collectors.toList()));
            case 5:
                return paged(r, Api.search(api.catalogue.list("topics"), key, "name").stream().map(api::topicView).collect(Collectors.toList()));
            case 3:
                return paged(r, Api.search(api.catalogue.list("goods"), key, "storeName", "keyword"));
            case 6:
                return paged(r, Api.search(api.circles(v, c -> true), key, "name", "description"));
            case 2:
                return o("answers", paged(r, Api.search(api.catalogue.list("answers"), key, "content", "title").stream()
                        .map(x -> api.answerView(x, v)).collect(Collectors.toList())));
            case 9:
                return paged(r, Api.search(api.catalogue.list("knowledgeTopics"), key, "name"));
            case 7:
                return paged(r, Api.search(api.articles(v, a -> a.get("circleId") != null), key, "title", "content"));
            default:
                return paged(r, Api.search(api.articles(v, a -> true), key, "title", "content"));
        }
    }

    // ---------------------------------------------------------------- people

    private static void people(Api api) {
        api.on("member/follow/updateStatus", r -> follow(api, r, r.num("status", 1) == 1));
        api.on("member/follow/update", r -> follow(api, r, !api.follows(vid(api.me(r)), r.get("memberId"))));
        api.on("member/follow/save", r -> {
            String me = vid(api.me(r));
            for (String id : r.get("memberId", "").replaceAll("[\\[\\]\" ]", "").split(",")) {
                if (!id.isEmpty() && api.members.containsKey(id) && !id.equals(me) && api.rel.add("follow|" + me + "|" + id)) {
                    api.notice("fans", id, me, o());
                }
            }
            return true;
        });
        api.on("member/follow/recommendFollowList", r -> recommended(api, r));
        api.on("member/follow/delRecommend", r -> api.rel.add("dismiss|" + vid(api.me(r)) + "|" + r.get("recommendMemberId")));
        api.on("member/follow/recordPageUserRecommendation", r -> o("userRecommendationVOList", recommended(api, r).stream()
                .map(m -> o("userId", m.get("id"), "userPic", m.get("avatar"), "nickName", m.get("nickName"), "fansCount", m.get("fansCount"),
                        "followStatus", m.get("followStatus"), "isEachFollow", m.get("isEachFollow"))).collect(Collectors.toList())));
        api.on("member/follow/reportMailList", r -> {
            String me = vid(api.me(r));
            for (Map<String, Object> entry : Api.parseList(r.get("mailList"))) {
                api.insert("mail", o("memberId", me, "mailName", entry.get("mailName"), "mailPhone", entry.get("mailPhone")));
            }
            return true;
        });
        api.on("member/follow/getMailList", r -> {
            String me = vid(api.me(r));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : api.where("mail", x -> eq(x.get("memberId"), me))) {
                Map<String, Object> m = api.memberByMobile((String) e.get("mailPhone"), false);
                if (m == null) continue;
                Map<String, Object> row = new java.util.LinkedHashMap<>(e);
                // memberMailId is the member that the phone-book entry matched; isFollow 1 each other, 2 following, 0 not.
                row.put("memberMailId", m.get("id"));
                row.put("memberNickName", m.get("nickName"));
                row.put("memberAvatar", m.get("avatar"));
                row.put("remark", api.remarks.getOrDefault(me + "|" + m.get("id"), ""));
                row.put("isMatching", 1);
                row.put("isFollow", !api.follows(me, m.get("id")) ? 0 : api.follows((String) m.get("id"), me) ? 1 : 2);
                out.add(row);
            }
            return paged(r, out);
        });
        // On one's own following list the app reads followStatus 0 as "I follow them" and 1 as "I don't".
        api.on("member/home/follow/list", r -> paged(r, followList(api, r, vid(api.me(r)), true).stream()
                .peek(m -> m.put("followStatus", 1 - asInt(m.get("followStatus")))).collect(Collectors.toList())));
        api.on("other/home/follow/list", r -> paged(r, followList(api, r, r.get("memberId"), true)));
        api.on("member/home/fans/list", r -> paged(r, followList(api, r, vid(api.me(r)), false)));
        api.on("other/home/fans/list", r -> paged(r, followList(api, r, r.get("memberId"), false)));
        api.on("member/follow/getBlackStatus", r -> {
            String me = vid(api.me(r)), other = r.get("memberId");
            // The app reads code 80001 as "blocked", either way round.
            if (api.rel.contains("black|" + me + "|" + other)) throw new Api.Fail(80001, "你已将对方拉黑");
            if (api.rel.contains("black|" + other + "|" + me)) throw new Api.Fail(80001, "对方已将你拉黑");
            return o("isPullBlack", false);
        });
        api.on("member/follow/updateBlackStatus", r -> {
            String me = vid(api.me(r)), other = (String) api.member(r.get("memberId")).get("id");
            if (r.num("blackType", 1) == 1) {
                api.rel.add("black|" + me + "|" + other);
                api.rel.remove("follow|" + me + "|" + other);
                api.rel.remove("follow|" + other + "|" + me);
            } else {
                api.rel.remove("black|" + me + "|" + other);
            }
            return o("isPullBlack", api.rel.contains("black|" + me + "|" + other));
        });
        api.on("member/unliked", r -> {
            String me = vid(api.me(r));
            api.rel.remove("black|" + me + "|" + r.get("memberId"));
            return o("isPullBlack", false);
        });
        api.on("member/follow/getBlackList", r -> paged(r, api.relIds("black|" + vid(api.me(r)) + "|", 2).stream()
                .map(api.members::get).filter(m -> m != null)
                .map(m -> o("memberId", m.get("id"), "avatar", m.get("avatar"), "name", m.get("nickName"))).collect(Collectors.toList())));
        api.on("other/home/addRemarks", r -> {
            api.remarks.put(vid(api.me(r)) + "|" + api.member(r.get("followMemberId")).get("id"), r.get("remarks", ""));
            return true;
        });
        api.on("other/home/memberInfo", r -> {
            Map<String, Object> v = api.memberView(api.member(r.get("memberId", vid(api.viewer(r)))), api.viewer(r));
            v.put("petList", pets(api, (String) v.get("id")));
            // The home page's tabs: the member's published, collected and liked notes (likes gained stay in gainLikedCount).
            v.putAll(counts(api, r));
            return v;
        });
        api.on("other/home/article/count", r -> counts(api, r));
        api.on("other/home/moment/count", r -> counts(api, r));
        api.on("other/home/moment", r -> {
            Map<String, Object> page = paged(r, memberArticles(api, r, r.get("type", "publish")));
            page.put("recordType", 0);
            return page;
        });
        api.on("member/home/article/collection/list", r -> paged(r, memberArticles(api, r, "collect")));
        api.on("member/home/article/listByLiked", r -> paged(r, memberArticles(api, r, "liked")));
        api.on("other/home/article/listByLiked", r -> paged(r, memberArticles(api, r, "liked")));
        api.on("other/home/feed/list", r -> paged(r, memberArticles(api, r, "publish")));
        api.on("member/home/collectionDiscussPage", r -> paged(r, memberArticles(api, r, "collect").stream()
                .filter(a -> a.get("circleId") != null).collect(Collectors.toList())));
        api.on("other/home/circle/discussLikedPage", r -> paged(r, memberArticles(api, r, "liked").stream()
                .filter(a -> a.get("circleId") != null).collect(Collectors.toList())));
        // Knowledge answers come from the catalogue; members collect and like them as they do articles.
        api.on("member/home/collection/knowledge/list", r -> paged(r, answersOf(api, r, "collect|", "|" + vid(api.me(r)))));
        api.on("member/home/answer/likedAnswerList", r -> paged(r, answersOf(api, r, "like|1|", "|" + r.get("memberId", vid(api.me(r))))));
        api.on("other/home/answer/likedAnswerList", r -> paged(r, answersOf(api, r, "like|1|", "|" + r.get("memberId"))));
        api.on("other/home/article/list", r -> paged(r, api.catalogue.list("answers").stream()
                .filter(x -> eq(x.get("memberId"), r.get("memberId"))).map(x -> api.answerView(x, api.viewer(r))).collect(Collectors.toList())));
        api.on("other/home/circle/memberDiscussPage", r -> paged(r, memberArticles(api, r, "publish").stream()
                .filter(a -> a.get("circleId") != null).collect(Collectors.toList())));
        api.on("article/getDateListByPublish", r -> {
            String me = vid(api.me(r)), year = r.get("targetYear", now().substring(0, 4));
            Map<String, Map<String, Object>> days = new java.util.TreeMap<>();
            for (Map<String, Object> a : api.where("article", a -> eq(a.get("memberId"), me))) {
                String day = String.valueOf(a.get("publishTime")).substring(0, 10);
                if (day.startsWith(year)) days.putIfAbsent(day, o("pushDate", day, "imageUrl", a.get("thumbnail")));
            }
            return o("dateList", new ArrayList<>(days.values()));
        });
        api.on("article/getArticleListByDate", r -> {
            String me = vid(api.me(r)), day = r.get("targetDate", "");
            Map<String, Object> page = paged(r, api.articles(api.viewer(r),
                    a -> eq(a.get("memberId"), me) && String.valueOf(a.get("publishTime")).startsWith(day)));
            page.put("recordType", 0);
            return page;
        });
    }

    private static List<Map<String, Object>> answersOf(Api api, BackendServer.Req r, String prefix, String suffix) {
        return api.catalogue.list("answers").stream().filter(x -> api.rel.contains(prefix + x.get("id") + suffix))
                .map(x -> api.answerView(x, api.viewer(r))).collect(Collectors.toList());
    }

    private static Map<String, Object> follow(Api api, BackendServer.Req r, boolean on) {
        String me = vid(api.me(r)), other = (String) api.member(r.get("memberId")).get("id");
        if (me.equals(other)) throw new Api.Fail(500, "不能关注自己");
        if (on && api.rel.contains("black|" + me + "|" + other)) throw new Api.Fail(500, "已拉黑该用户");
        if (on && api.rel.add("follow|" + me + "|" + other)) api.notice("fans", other, me, o());
        if (!on) api.rel.remove("follow|" + me + "|" + other);
        return o("followStatus", on ? 1 : 0, "isEachFollow", on && api.follows(other, me));
    }

    private static List<Map<String, Object>> recommended(Api api, BackendServer.Req r) {
        Map<String, Object> v = api.viewer(r);
        String me = vid(v);
        return api.members.values().stream()
                .filter(m -> !eq(m.get("id"), me) && !api.follows(me, m.get("id")) && !api.rel.contains("dismiss|" + me + "|" + m.get("id"))
                        && !api.rel.contains("black|" + me + "|" + m.get("id")))
                .map(m -> api.memberView(m, v)).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> followList(Api api, BackendServer.Req r, String memberId, boolean following) {
        Map<String, Object> v = api.viewer(r);
        List<String> ids = following ? api.relIds("follow|" + memberId + "|", 2)
                : api.rel.stream().filter(k -> k.startsWith("follow|") && k.endsWith("|" + memberId)).map(k -> k.split("\\|")[1]).collect(Collectors.toList());
        return ids.stream().map(api.members::get).filter(m -> m != null).map(m -> api.memberView(m, v)).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> memberArticles(Api api, BackendServer.Req r, String type) {
        Map<String, Object> v = api.viewer(r);
        String memberId = r.get("memberId", vid(v));
        if ("collect".equals(type)) return api.articles(v, a -> api.rel.contains("collect|" + a.get("id") + "|" + memberId));
        if ("liked".equals(type)) return api.articles(v, a -> api.rel.contains("like|1|" + a.get("id") + "|" + memberId));
        List<Map<String, Object>> own = api.articles(v, a -> eq(a.get("memberId"), memberId));
        own.sort(Comparator.comparing(a -> String.valueOf(a.get("publishTime")), Comparator.reverseOrder()));
        return own;
    }

    private static Map<String, Object> counts(Api api, BackendServer.Req r) {
        int publish = memberArticles(api, r, "publish").size(), collect = memberArticles(api, r, "collect").size();
        int liked = memberArticles(api, r, "liked").size();
        return o("publishCount", publish, "publishCountText", count(publish), "collectCount", collect,
                "collectCountText", count(collect), "likedCount", liked, "likedCountText", count(liked));
    }

    // ---------------------------------------------------------------- circles, discussions, knowledge

    private static void circles(Api api) {
        api.on("circle/hot/list", r -> paged(r, api.circles(api.viewer(r), c -> true)));
        api.on("circle/recommendPage", r -> paged(r, api.circles(api.viewer(r), c -> asInt(c.get("followStatus")) == 0)));
        api.on("member/circle/focus/interestedCirclePage", r -> paged(r, api.circles(api.viewer(r), c -> asInt(c.get("followStatus")) == 0)));
        api.on("member/circle/hot/list2", r -> paged(r, api.circles(api.viewer(r), c -> true)));
        api.on("member/circle/join/list", r -> {
            api.me(r);
            return paged(r, api.circles(api.viewer(r), c -> asInt(c.get("followStatus")) == 1));
        });
        api.on("member/circle/join/list2", r -> {
            api.me(r);
            return paged(r, api.circles(api.viewer(r), c -> asInt(c.get("followStatus")) == 1));
        });
        api.on("other/home/followCirclePage", r -> paged(r, api.catalogue.list("circles").stream()
                .filter(c -> api.rel.contains("circle|" + c.get("id") + "|" + r.get("memberId")))
                .map(c -> api.circleView(c, api.viewer(r))).collect(Collectors.toList())));
        api.on("member/circle/join/HomeList", r -> {
            List<Map<String, Object>> joined = api.circles(api.me(r), c -> asInt(c.get("followStatus")) == 1);
            // The joined circles that have posts are counted as updated.
            return o("updateCount", joined.stream().filter(c -> asInt(c.get("discussCount")) > 0).count(), "homeCircleList", joined);
        });
        api.on("member/circle/follow/update", r -> {
            String me = vid(api.me(r));
            Map<String, Object> c = api.catalogue.find("circles", "id", r.get("id"));
            if (c == null) throw new Api.Fail(500, "圈子不存在");
            String key = "circle|" + c.get("id") + "|" + me;
            if (!api.rel.remove(key)) api.rel.add(key);
            Map<String, Object> v = api.circleView(c, api.viewer(r));
            v.put("isAnimation", api.rel.contains(key));
            return v;
        });
        api.on("circle/home", r -> {
            Map<String, Object> c = api.catalogue.find("circles", "id", r.get("id"));
            if (c == null) throw new Api.Fail(500, "圈子不存在");
            return api.circleView(c, api.viewer(r));
        });
        api.on("circle/new/moment", r -> paged(r, api.articles(api.viewer(r), a -> eq(a.get("circleId"), r.get("id")))));
        api.on("circle/hot/moment", r -> paged(r, byLikes(api, api.articles(api.viewer(r), a -> eq(a.get("circleId"), r.get("id"))))));
        api.on("circle/home/discussPage", r -> paged(r, api.articles(api.viewer(r), a -> eq(a.get("circleId"), r.get("id")))));
        api.on("member/circle/join/moment", r -> {
            String me = vid(api.me(r));
            return paged(r, api.articles(api.viewer(r), a -> api.rel.contains("circle|" + a.get("circleId") + "|" + me)));
        });
        api.on("member/circle/join/discussPage", r -> {
            String me = vid(api.me(r));
            return paged(r, api.articles(api.viewer(r), a -> api.rel.contains("circle|" + a.get("circleId") + "|" + me)));
        });
        api.on("member/circle/focus/followDiscussPage", r -> {
            String me = vid(api.me(r));
            return paged(r, api.articles(api.viewer(r), a -> api.rel.contains("circle|" + a.get("circleId") + "|" + me)));
        });
        api.on("circle/getDiscussDetails", r -> api.articleView(api.article(r, "id"), api.viewer(r)));

        api.on("knowledge/random", r -> paged(r, api.catalogue.list("questions").stream().map(q -> question(api, r, q)).collect(Collectors.toList())));
        api.on("knowledge/question/get", r -> {
            Map<String, Object> q = api.catalogue.find("questions", "id", r.get("questionId"));
            if (q == null) throw new Api.Fail(500, "问题不存在");
            return question(api, r, q);
        });
        api.on("knowledge/question/allAnswer", r -> paged(r, answers(api, r.get("questionId")).stream()
                .map(x -> api.answerView(x, api.viewer(r))).collect(Collectors.toList())));
        api.on("topic/knowledge/questionTopic", r -> {
            Map<String, Object> q = api.catalogue.find("questions", "id", r.get("questionId"));
            List<?> ids = q == null ? new ArrayList<>() : (List<?>) q.getOrDefault("topicIds", new ArrayList<>());
            return api.catalogue.list("knowledgeTopics").stream().filter(t -> ids.contains(t.get("id"))).map(t -> knowledgeTopic(api, t)).collect(Collectors.toList());
        });
        api.on("member/followQuestion/update", r -> {
            String key = "question|" + r.get("questionId") + "|" + vid(api.me(r));
            if (api.catalogue.find("questions", "id", r.get("questionId")) == null) throw new Api.Fail(500, "问题不存在");
            if (!api.rel.remove(key)) api.rel.add(key);
            return api.rel.contains(key);
        });
        api.on("member/home/followQuestion/list", r -> paged(r, followedQuestions(api, r, r.get("memberId", vid(api.me(r))))));
        api.on("other/home/followQuestion/list", r -> paged(r, followedQuestions(api, r, r.get("memberId"))));
        api.on("topic/knowledge/get", r -> {
            Map<String, Object> t = api.catalogue.find("knowledgeTopics", "id", r.get("id"));
            if (t == null) throw new Api.Fail(500, "话题不存在");
            return knowledgeTopic(api, t);
        });
        api.on("topic/knowledge/relatedQuestion", r -> paged(r, api.catalogue.list("questions").stream()
                .filter(q -> ((List<?>) q.getOrDefault("topicIds", new ArrayList<>())).contains(r.get("topicId")))
                .map(q -> question(api, r, q)).collect(Collectors.toList())));
        api.on("topic/knowledge/relatedTopic", r -> paged(r, api.catalogue.list("knowledgeTopics").stream()
                .filter(t -> !eq(t.get("id"), r.get("topicId"))).map(t -> knowledgeTopic(api, t)).collect(Collectors.toList())));
    }

    private static Map<String, Object> question(Api api, BackendServer.Req r, Map<String, Object> q) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(q);
        v.remove("topicIds");
        String id = String.valueOf(q.get("id"));
        v.put("answerCount", answers(api, id).size());
        v.put("followCount", api.relCount("question|" + id + "|"));
        v.put("isFollowed", api.rel.contains("question|" + id + "|" + vid(api.viewer(r))));
        v.put("isAnswered", false);
        return v;
    }

    private static List<Map<String, Object>> answers(Api api, Object questionId) {
        return api.catalogue.list("answers").stream().filter(a -> eq(a.get("questionId"), questionId)).collect(Collectors.toList());
    }

    private static Map<String, Object> knowledgeTopic(Api api, Map<String, Object> t) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(t);
        List<Map<String, Object>> qs = api.catalogue.list("questions").stream()
                .filter(q -> ((List<?>) q.getOrDefault("topicIds", new ArrayList<>())).contains(t.get("id"))).collect(Collectors.toList());
        v.put("questionCount", qs.size());
        v.put("answerCount", qs.stream().mapToInt(q -> answers(api, q.get("id")).size()).sum());
        return v;
    }

    private static List<Map<String, Object>> followedQuestions(Api api, BackendServer.Req r, String memberId) {
        return api.catalogue.list("questions").stream().filter(q -> api.rel.contains("question|" + q.get("id") + "|" + memberId))
                .map(q -> question(api, r, q)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- pets, records, reminders, todos

    @SuppressWarnings("unchecked")
    private static void pets(Api api) {
        api.on("area/listAll", r -> api.catalogue.list("areas"));
        api.on("area/rootList", r -> api.catalogue.list("areas").stream().map(a -> {
            Map<String, Object> v = new java.util.LinkedHashMap<>(a);
            v.remove("children");
            return v;
        }).collect(Collectors.toList()));
        api.on("area/childList", r -> {
            for (Map<String, Object> a : api.catalogue.list("areas")) if (eq(a.get("id"), r.get("id"))) return a.get("children");
            return new ArrayList<>();
        });
        api.on("member/petBreed/choosePetBreed", r -> {
            // Breeds of one pet type, grouped A-Z by their pinyin index, and the hot ones.
            Map<String, Object> byLetter = new java.util.TreeMap<>();
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Map<String, Object> b : api.catalogue.list("breeds")) {
                if (r.get("breedTypeId") != null && !eq(b.get("parentId"), r.get("breedTypeId"))) continue;
                ((List<Object>) byLetter.computeIfAbsent(String.valueOf(b.get("pinyinIndex")), k -> new ArrayList<>())).add(b);
                if (asInt(b.get("isHot")) == 1) hot.add(b);
            }
            return o("allBreed", byLetter, "hotBreeds", hot);
        });
        api.on("member/pet/save", r -> {
            Map<String, Object> m = api.me(r);
            if (r.get("petName") == null) throw new Api.Fail(500, "请输入宠物名字");
            if (api.where("pet", p -> eq(p.get("memberId"), m.get("id"))).size() >= 10) throw new Api.Fail(500, "最多添加10只宠物");
            Map<String, Object> p = api.insert("pet", o("memberId", m.get("id")));
            editPet(r, p);
            return api.petView(p);
        });
        api.on("member/pet/update", r -> {
            Map<String, Object> p = ownPet(api, r, "id");
            editPet(r, p);
            return api.petView(p);
        });
        api.on("member/pet/delete", r -> {
            Map<String, Object> p = ownPet(api, r, "petId");
            api.table("pet").remove(p);
            for (String t : Arrays.asList("record", "remind", "todo")) api.table(t).removeIf(x -> eq(x.get("petId"), p.get("id")));
            return true;
        });
        api.on("pet/list", r -> {
            Map<String, Object> m = api.member(r.get("memberId", vid(api.viewer(r))));
            return o("nickName", m.get("nickName"), "petModelList", pets(api, (String) m.get("id")));
        });
        api.on("member/home/pet/list", r -> pets(api, vid(api.me(r))));
        api.on("other/home/pet/list", r -> pets(api, r.get("memberId")));
        api.on("pet/getSimplePetList", r -> o("petSimpleVOList", pets(api, vid(api.me(r)))));
        api.on("pet/details", r -> api.petView(api.rowOrFail("pet", r.get("id"))));
        api.on("pet/home", r -> api.petView(api.rowOrFail("pet", r.get("petId"))));
        api.on("member/home/pet/homepage/image", r -> {
            Map<String, Object> p = ownPet(api, r, "petId");
            if (r.files.isEmpty()) throw new Api.Fail(500, "没有文件");
            p.put("img", api.store(r, r.files.get(0)));
            return p.get("img");
        });

        // With an id: the items of that record type (vaccines, dewormers, ...); without: the record types.
        api.on("pet/item/recordList", r -> r.get("id") == null ? api.catalogue.list("recordTypes")
                : api.catalogue.map("recordItems").getOrDefault(r.get("id"), new ArrayList<>()));
        api.on("pet/item/statisticsList", r -> api.catalogue.list("recordTypes"));
        api.on("pet/item/remindList", r -> api.catalogue.list("remindTypes"));
        api.on("pet/record/list", r -> paged(r, records(api, r, x -> true)));
        api.on("pet/record/statisticsPageList", r -> paged(r, records(api, r, x -> eq(x.get("recordType"), r.get("recordType"))
                || eq(x.get("itemId"), r.get("recordType")))));
        api.on("pet/record/add", r -> {
            Map<String, Object> p = ownPet(api, r, "petId");
            if (r.get("recordDate") == null) throw new Api.Fail(500, "请选择日期");
            Map<String, Object> rec = api.insert("record", o("petId", p.get("id"), "memberId", p.get("memberId")));
            editRecord(api, r, rec);
            if (r.get("remindDate") != null) {
                Map<String, Object> remind = api.insert("remind", o("petId", p.get("id"), "memberId", p.get("memberId"), "status", 1, "isCustom", 0));
                remind.put("itemId", r.params.get("itemId"));
                remind.put("remindType", r.params.get("recordType"));
                remind.put("remindDate", r.params.get("remindDate"));
                remind.put("img", r.params.get("remindImg"));
                remind.put("isOnceRemind", r.num("isOnceRemind", 0));
                remind.put("repeatNumber", r.num("repeatNumber", 0));
                remind.put("repeatUnit", r.params.get("repeatUnit"));
            }
            return recordView(api, rec);
        });
        api.on("pet/record/edit", r -> {
            Map<String, Object> rec = ownRow(api, r, "record");
            editRecord(api, r, rec);
            return recordView(api, rec);
        });
        api.on("pet/record/delete", r -> api.table("record").remove(ownRow(api, r, "record")));

        api.on("pet/remind/list", r -> paged(r, api.where("remind", x -> eq(x.get("petId"), r.get("petId"))).stream()
                .map(Routes::remindView).collect(Collectors.toList())));
        api.on("pet/remind/add", r -> {
            Map<String, Object> p = ownPet(api, r, "petId");
            if (r.get("remindDate") == null) throw new Api.Fail(500, "请选择提醒时间");
            Map<String, Object> x = api.insert("remind", o("petId", p.get("id"), "memberId", p.get("memberId"), "status", 1));
            editRemind(r, x);
            return remindView(x);
        });
        api.on("pet/remind/edit", r -> {
            Map<String, Object> x = ownRow(api, r, "remind");
            editRemind(r, x);
            return remindView(x);
        });
        api.on("pet/remind/updateStatus", r -> {
            Map<String, Object> x = ownRow(api, r, "remind");
            x.put("status", r.num("status", 1));
            return remindView(x);
        });
        api.on("pet/remind/delete", r -> api.table("remind").remove(ownRow(api, r, "remind")));

        api.on("pet/todo/list", r -> {
            String me = vid(api.me(r));
            List<Map<String, Object>> todos = api.where("todo", t -> eq(t.get("memberId"), me) && asInt(t.get("completedState")) == 0);
            todos.sort(Comparator.comparing(t -> String.valueOf(t.get("reminderTime"))));
            return paged(r, todos.stream().map(t -> todoView(api, t)).collect(Collectors.toList()));
        });
        api.on("pet/todo/addV1", r -> {
            Map<String, Object> m = api.me(r);
            if (r.get("reminderTime") == null) throw new Api.Fail(500, "请选择时间");
            Map<String, Object> t = api.insert("todo", o("memberId", m.get("id"), "completedState", 0));
            editTodo(api, r, t);
            return o("todoId", t.get("id"));
        });
        api.on("pet/todo/update", r -> {
            r.params.put("id", r.get("todoId", r.get("id")));
            Map<String, Object> t = ownRow(api, r, "todo");
            editTodo(api, r, t);
            return o("todoId", t.get("id"));
        });
        api.on("pet/todo/delete", r -> api.table("todo").remove(ownRow(api, r, "todo")) ? o() : null);
        api.on("pet/todo/accomplish", r -> {
            Map<String, Object> t = ownRow(api, r, "todo");
            t.put("completedState", 1);
            t.put("completeTime", now());
            Map<String, Object> interval = dict(api, "REPEAT_INTERVAL", t.get("repeatInterval"));
            int days = interval == null ? 0 : asInt(interval.get("intervalDays"));
            if (days > 0) { // a repeating todo comes back after its interval
                Map<String, Object> next = api.insert("todo", new java.util.LinkedHashMap<>(t));
                next.put("id", api.id());
                next.remove("completeTime");
                next.put("completedState", 0);
                next.put("reminderTime", shift((String) t.get("reminderTime"), days));
                api.table("todo").remove(0);
                api.table("todo").add(0, next);
            }
            return o();
        });
        api.on("pet/todo/details", r -> todoView(api, ownRow(api, r, "todo")));
        api.on("pet/todo/overdueReminder/v1.0.4", r -> {
            String me = vid(api.me(r)), today = now();
            int overdue = api.where("todo", t -> eq(t.get("memberId"), me) && asInt(t.get("completedState")) == 0
                    && String.valueOf(t.get("reminderTime")).compareTo(today) < 0).size();
            return o("remindType", overdue > 0, "todoCount", overdue);
        });
        api.on("pet/todo/updateTodoList", r -> api.me(r) != null);
        api.on("pet/todo/recommended/repetition/interval", r -> {
            String me = vid(api.me(r));
            for (Map<String, Object> t : api.where("todo", t -> eq(t.get("memberId"), me) && eq(t.get("todoType"), r.get("todoType"))
                    && eq(t.get("petId"), r.get("petId")))) {
                Map<String, Object> d = dict(api, "REPEAT_INTERVAL", t.get("repeatInterval"));
                if (d != null) return d;
            }
            return null;
        });

        api.on("topic/thirtyThingsList", r -> {
            String petId = r.get("petId");
            return api.catalogue.list("thirtyThings").stream().map(t -> {
                Map<String, Object> v = new java.util.LinkedHashMap<>(t);
                v.put("topicId", t.get("id"));
                v.put("isFinished", api.rel.contains("thirty|" + petId + "|" + t.get("id")) ? 1 : 0);
                v.put("isRecord", api.rel.contains("thirtyRecord|" + petId + "|" + t.get("id")) ? 1 : 0);
                v.put("isLock", 0);
                return v;
            }).collect(Collectors.toList());
        });
        api.on("topic/updateThirtyThingsFinishState", r -> {
            ownPet(api, r, "petId");
            String key = r.get("petId") + "|" + r.get("topicId");
            if (r.num("isFinished", 0) == 1) api.rel.add("thirty|" + key); else api.rel.remove("thirty|" + key);
            if (r.num("isRecord", 0) == 1) api.rel.add("thirtyRecord|" + key);
            return o();
        });
    }

    private static void editPet(BackendServer.Req r, Map<String, Object> p) {
        for (String k : Arrays.asList("petName", "avatar", "birthday", "arrivalTime", "petBreedId", "petStatus")) {
            if (r.get(k) != null) p.put(k, r.get(k));
        }
        if (r.get("sex") != null) p.put("sex", r.num("sex", 0));
        if (r.get("sterilization") != null) p.put("sterilization", r.num("sterilization", 0));
        if (r.get("petCharacterList") != null) {
            p.put("petCharacterList", Arrays.asList(r.get("petCharacterList").replaceAll("[\\[\\]\" ]", "").split(",")));
        }
    }

    private static List<Map<String, Object>> pets(Api api, String memberId) {
        return api.where("pet", p -> eq(p.get("memberId"), memberId)).stream().map(api::petView).collect(Collectors.toList());
    }

    private static Map<String, Object> ownPet(Api api, BackendServer.Req r, String key) {
        Map<String, Object> p = api.rowOrFail("pet", r.get(key));
        if (!eq(p.get("memberId"), vid(api.me(r)))) throw new Api.Fail(500, "只能操作自己的宠物");
        return p;
    }

    private static Map<String, Object> ownRow(Api api, BackendServer.Req r, String table) {
        Map<String, Object> x = api.rowOrFail(table, r.get("id"));
        if (!eq(x.get("memberId"), vid(api.me(r)))) throw new Api.Fail(500, "只能操作自己的内容");
        return x;
    }

    private static void editRecord(Api api, BackendServer.Req r, Map<String, Object> rec) {
        for (String k : Arrays.asList("itemId", "recordDate", "recordType", "recordValue", "remarks", "img")) {
            if (r.params.containsKey(k)) rec.put(k, r.get(k));
        }
        List<String> imgs = new ArrayList<>();
        if (rec.get("img") != null) for (String s : String.valueOf(rec.get("img")).split(",")) if (!s.isEmpty()) imgs.add(s);
        for (BackendServer.Upload f : r.files) imgs.add(api.store(r, f));
        rec.put("imgs", imgs);
        rec.put("img", String.join(",", imgs));
    }

    private static Map<String, Object> recordView(Api api, Map<String, Object> rec) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(rec);
        String date = String.valueOf(rec.get("recordDate"));
        v.put("recordYear", date.length() >= 4 ? date.substring(0, 4) : date);
        v.put("recordDay", date.length() >= 10 ? date.substring(5, 10) : date);
        v.put("recordTime", date.length() > 11 ? date.substring(11) : "");
        Map<String, Object> type = api.catalogue.find("recordTypes", "id", rec.get("itemId"));
        v.put("recordTypeImg", type == null ? null : type.get("icon"));
        Map<String, Object> pet = api.row("pet", rec.get("petId"));
        v.put("age", pet == null ? null : Api.age((String) pet.get("birthday"), date));
        // The weight change against the pet's previous weight record.
        if (type != null && "体重".equals(type.get("name"))) {
            List<Map<String, Object>> older = api.where("record", x -> eq(x.get("petId"), rec.get("petId")) && eq(x.get("itemId"), rec.get("itemId"))
                    && String.valueOf(x.get("recordDate")).compareTo(date) < 0);
            older.sort(Comparator.comparing(x -> String.valueOf(x.get("recordDate")), Comparator.reverseOrder()));
            if (!older.isEmpty()) {
                try {
                    double diff = Double.parseDouble(String.valueOf(rec.get("recordValue"))) - Double.parseDouble(String.valueOf(older.get(0).get("recordValue")));
                    v.put("weightChange", String.format("%.2f", Math.abs(diff)));
                    v.put("changeType", diff > 0 ? "up" : diff < 0 ? "down" : null);
                } catch (NumberFormatException ignored) {
                    // a value that is not a number has no change
                }
            }
        }
        return v;
    }

    private static List<Map<String, Object>> records(Api api, BackendServer.Req r, java.util.function.Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> list = api.where("record", x -> eq(x.get("petId"), r.get("petId")) && p.test(x));
        list.sort(Comparator.comparing(x -> String.valueOf(x.get("recordDate")), Comparator.reverseOrder()));
        List<Map<String, Object>> views = list.stream().map(x -> recordView(api, x)).collect(Collectors.toList());
        // Only the first record of each year carries the year, which the timeline shows as a heading.
        for (int i = views.size() - 1; i > 0; i--) {
            if (eq(views.get(i).get("recordYear"), views.get(i - 1).get("recordYear"))) views.get(i).remove("recordYear");
        }
        return views;
    }

    private static void editRemind(BackendServer.Req r, Map<String, Object> x) {
        // Strings are kept as sent; the app sends isOnceRemind 1 for a one-time reminder and the repeat without it.
        for (String k : Arrays.asList("itemId", "remindType", "remindDate", "remindValue", "img")) {
            if (r.params.containsKey(k)) x.put(k, r.params.get(k));
        }
        x.put("isOnceRemind", r.num("isOnceRemind", 0));
        x.put("repeatNumber", r.num("repeatNumber", 0));
        x.put("repeatUnit", r.params.get("repeatUnit"));
        x.put("isCustom", x.get("itemId") == null ? 1 : 0);
    }

    private static Map<String, Object> remindView(Map<String, Object> x) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(x);
        v.put("remindIsExpiration", asInt(x.get("isOnceRemind")) == 1 && String.valueOf(x.get("remindDate")).compareTo(now()) < 0);
        v.put("remindDates", x.get("remindDate"));
        v.put("imgs", x.get("img") == null ? new ArrayList<>() : Arrays.asList(String.valueOf(x.get("img")).split(",")));
        return v;
    }

    private static void editTodo(Api api, BackendServer.Req r, Map<String, Object> t) {
        for (String k : Arrays.asList("petId", "reminderTime", "repeatInterval", "todoContent", "todoType")) {
            if (r.params.containsKey(k)) t.put(k, r.get(k));
        }
    }

    private static Map<String, Object> todoView(Api api, Map<String, Object> t) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(t);
        Map<String, Object> pet = api.row("pet", t.get("petId"));
        Map<String, Object> type = dict(api, "TODO_TYPE", t.get("todoType"));
        v.put("todoId", t.get("id"));
        v.put("todoName", type == null || "其他".equals(type.get("itemText")) ? t.get("todoContent") : type.get("itemText"));
        v.put("petName", pet == null ? null : pet.get("petName"));
        v.put("petAvatar", pet == null ? null : pet.get("avatar"));
        // Days until it is due, negative when overdue.
        v.put("days", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(),
                java.time.LocalDate.parse(String.valueOf(t.get("reminderTime")).substring(0, 10))));
        v.put("repeatInterval", dict(api, "REPEAT_INTERVAL", t.get("repeatInterval")));
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> dict(Api api, String code, Object value) {
        for (Map<String, Object> d : (List<Map<String, Object>>) api.catalogue.map("dict").getOrDefault(code, new ArrayList<>())) {
            if (eq(d.get("itemValue"), value)) return d;
        }
        return null;
    }

    private static String shift(String time, int days) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return f.format(new java.util.Date(f.parse(time).getTime() + days * 86400000L));
        } catch (Exception e) {
            return time;
        }
    }

    // ---------------------------------------------------------------- messages

    private static void messages(Api api) {
        for (String kind : Arrays.asList("comment", "fans", "liked")) {
            String base = "fans".equals(kind) ? "member/home/fans/notice/" : "member/home/" + kind + "/";
            api.on(base + "list", r -> notices(api, r, kind, null));
            api.on(base + "notReadlist", r -> notices(api, r, kind, false));
            api.on(base + "historyList", r -> notices(api, r, kind, true));
            api.on(base + "refreshHistoryList", r -> notices(api, r, kind, true));
        }
        api.on("member/home/notice/list", r -> {
            String me = vid(api.me(r));
            return paged(r, api.catalogue.list("systemNotices").stream().filter(n -> !api.rel.contains("delNotice|" + n.get("id") + "|" + me))
                    .map(n -> {
                        Map<String, Object> v = new java.util.LinkedHashMap<>(n);
                        v.put("isRead", api.rel.contains("readNotice|" + n.get("id") + "|" + me) ? 1 : 0);
                        return v;
                    }).collect(Collectors.toList()));
        });
        api.on("member/home/notice/delSystemNotice", r -> {
            String me = vid(api.me(r));
            for (Map<String, Object> n : api.catalogue.list("systemNotices")) {
                if (r.get("noticeId") == null || eq(n.get("id"), r.get("noticeId"))) api.rel.add("delNotice|" + n.get("id") + "|" + me);
            }
            return true;
        });
        api.on("member/home/notice/list/readAll", r -> {
            String me = vid(api.me(r));
            api.table("notice").stream().filter(n -> eq(n.get("toMemberId"), me)).forEach(n -> n.put("isRead", 1));
            api.catalogue.list("systemNotices").forEach(n -> api.rel.add("readNotice|" + n.get("id") + "|" + me));
            return true;
        });
        api.on("member/home/notice/list/count", r -> {
            String me = vid(api.me(r));
            Map<String, Object> counts = o();
            int total = 0;
            for (String kind : Arrays.asList("comment", "fans", "liked")) {
                int n = api.where("notice", x -> eq(x.get("toMemberId"), me) && eq(x.get("kind"), kind) && asInt(x.get("isRead")) == 0).size();
                counts.put(kind + "Count", n);
                total += n;
            }
            int system = (int) api.catalogue.list("systemNotices").stream().filter(n -> !api.rel.contains("readNotice|" + n.get("id") + "|" + me)
                    && !api.rel.contains("delNotice|" + n.get("id") + "|" + me)).count();
            counts.put("systemCount", system);
            counts.put("noticeCount", system);
            counts.put("totalCount", total + system);
            return counts;
        });
    }

    /** Comment, fans or like notices: unread (then marked read), read history, or all (read == null). */
    private static Map<String, Object> notices(Api api, BackendServer.Req r, String kind, Boolean read) {
        Map<String, Object> me = api.me(r);
        List<Map<String, Object>> rows = api.where("notice", n -> eq(n.get("toMemberId"), me.get("id")) && eq(n.get("kind"), kind)
                && (read == null || (asInt(n.get("isRead")) == 1) == read));
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> n : rows) {
            Map<String, Object> from = api.members.get(String.valueOf(n.get("memberId")));
            if (from == null) continue;
            // A fans notice is the fan as a member (id is the fan's); every notice's own id is in flId.
            Map<String, Object> v = "fans".equals(kind) ? api.memberView(from, me) : new java.util.LinkedHashMap<>(n);
            v.put("flId", n.get("id"));
            v.put("memberId", from.get("id"));
            v.put("nickName", from.get("nickName"));
            v.put("avatar", from.get("avatar"));
            v.put("remarks", api.remarks.getOrDefault(me.get("id") + "|" + from.get("id"), ""));
            v.put("createTime", n.get("createTime"));
            if (!"fans".equals(kind)) noticeTarget(api, n, v);
            views.add(v);
        }
        if (!Boolean.TRUE.equals(read)) rows.forEach(n -> n.put("isRead", 1));
        // The history pages on from the last notice shown (id, or flId for fans); a refresh starts at the top.
        String after = r.path.endsWith("historyList") && !r.path.endsWith("refreshHistoryList") ? r.get("id", r.get("flId")) : null;
        for (int i = 0; after != null && i < views.size(); i++) {
            if (eq(views.get(i).get("flId"), after)) views = views.subList(i + 1, views.size());
        }
        Map<String, Object> page = paged(r, views);
        page.put("isShowButton", read == null || !read);
        return page;
    }

    /** What a comment or like notice is about: the article, comment or reply with their text. */
    private static void noticeTarget(Api api, Map<String, Object> n, Map<String, Object> v) {
        int type = asInt(n.get("type"));
        Map<String, Object> comment = api.row("comment", n.get("commentId"));
        Map<String, Object> reply = api.row("reply", n.get("replyId"));
        if ("liked".equals(n.get("kind"))) {
            comment = type == 2 ? api.row("comment", n.get("typeId")) : null;
            reply = type == 3 ? api.row("reply", n.get("typeId")) : null;
            if (reply != null) comment = api.row("comment", reply.get("commentId"));
        }
        Object articleId = type == 1 && "liked".equals(n.get("kind")) ? n.get("typeId") : comment == null ? null : comment.get("articleId");
        Map<String, Object> a = api.row("article", articleId);
        v.put("articleId", articleId);
        v.put("commentId", comment == null ? null : comment.get("id"));
        v.put("replyId", reply == null ? null : reply.get("id"));
        v.put("content", reply != null ? reply.get("content") : comment != null ? comment.get("content") : null);
        v.put("typeContent", v.get("content"));
        v.put("typeDelFlag", comment == null && type != 1);
        v.put("articleDelFlag", a == null ? 1 : 0);
        v.put("articleContent", a == null ? "" : a.get("content"));
        v.put("articleImg", a == null ? "" : a.get("thumbnail"));
        v.put("img", a == null ? "" : a.get("thumbnail"));
        v.put("video", a == null ? null : a.get("video"));
        v.put("articleType", a == null ? 2 : asInt(a.get("articleType")));
        v.put("isKnowledge", 0);
        v.put("isdiscuss", a != null && a.get("circleId") != null ? 1 : 0);
    }

    // ---------------------------------------------------------------- shop

    private static void shop(Api api) {
        api.on("shop/getHomePageProductList", r -> new Api.Shop(goods(api, r, g -> r.get("channelId") == null
                || eq(g.get("channelId"), r.get("channelId")))));
        api.on("shop/getProductList", r -> new Api.Shop(goods(api, r, g -> (r.get("sid") == null || eq(g.get("cateId"), r.get("sid")))
                && (r.get("areaId") == null || eq(g.get("channelId"), r.get("areaId"))))));
        api.on("shop/getHomeProductList", r -> new Api.Shop(o("page", goods(api, r, g -> true), "navigation", api.catalogue.list("shopChannels"),
                "banner", banners(api, "shop"))));
        api.on("shop/homeData", r -> new Api.Shop(o("channels", api.catalogue.list("shopChannels"), "banners", banners(api, "shop"))));
        api.on("shop/getChildrenCategoryList", r -> new Api.Shop(api.catalogue.list("shopChannels").stream()
                .filter(c -> r.get("id") == null || eq(c.get("pid"), r.get("id"))).collect(Collectors.toList())));
        api.on("shop/getHomeCartInfo", r -> new Api.Shop(o("count", api.where("cart", c -> eq(c.get("memberId"), vid(api.viewer(r)))).size(),
                "cartUrl", r.base + "shop/pages/order_addcart/order_addcart")));
        api.on("shop/order/data", r -> new Api.Shop(o("unpaidCount", 0, "unshippedCount", 0, "receivedCount", 0, "refundCount", 0,
                "orderTotal", 0)));
        // true once the banner is taken down or over.
        api.on("shop/bannerIsValid", r -> new Api.Shop(!live(api.catalogue.find("banners", "id", r.get("id")))));
        // Payment is not a service this stand-in has: every order stays unpaid. WeChat gets a signed pay request.
        api.on("shop/order/app/pay", r -> new Api.Shop(o("status", "UNPAID", "result", "weixin".equals(r.get("paytype"))
                ? o("jsConfig", wxPayRequest(api, r.get("uni", ""))) : "", "payMsg", "支付未开通")));
        api.on("member/tag/info", r -> {
            String me = vid(api.me(r));
            return o("history", api.where("label", l -> eq(l.get("memberId"), me)), "recommendProduct", api.catalogue.list("goods"),
                    "boughtProduct", paged(r, new ArrayList<>()));
        });
        api.on("member/tag/boughtProduct", r -> paged(r, new ArrayList<>()));
        api.on("member/tag/searchProduct", r -> paged(r, Api.search(api.catalogue.list("goods"), r.get("keyWord"), "storeName", "keyword")));
        api.on("member/tag/history/record", r -> {
            String me = vid(api.me(r));
            api.table("label").removeIf(l -> eq(l.get("memberId"), me) && eq(l.get("tagName"), r.get("name")));
            return api.insert("label", o("memberId", me, "tagType", r.num("type", 1), "tagTypeId", r.get("typeId"), "tagName", r.get("name"),
                    "productModel", api.catalogue.find("goods", "id", r.get("typeId"))));
        });
        api.on("member/tag/history/delete", r -> {
            String me = vid(api.me(r));
            return api.table("label").removeIf(l -> eq(l.get("memberId"), me));
        });
        api.on("video/music/list", r -> paged(r, api.catalogue.list("music")));
        api.on("video/music/getMusicDownloadUrlById", r -> {
            Map<String, Object> music = new java.util.LinkedHashMap<>(api.catalogue.find("music", "id", r.get("id")));
            // No music library here: each track is served as a silent WAV of its length.
            String name = "music_" + music.get("id") + ".wav";
            synchronized (api) {
                api.files.computeIfAbsent(name, n -> silentWav(asInt(music.get("duration"))));
            }
            music.put("url", r.base + "files/" + name);
            return music;
        });
    }

    /** A WeChat app pay request for the order, signed as WeChat pay signs: MD5 of the sorted fields and the key. */
    private static Map<String, Object> wxPayRequest(Api api, String order) {
        Map<String, Object> pay = api.catalogue.map("payment");
        Map<String, Object> req = new java.util.TreeMap<>(o("appid", pay.get("wxAppId"), "partnerid", pay.get("wxPartnerId"),
                "prepayid", "wx" + api.id() + order, "package", "Sign=WXPay", "noncestr", api.id(),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        StringBuilder text = new StringBuilder();
        req.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest((text + "key=" + pay.get("wxKey"))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            req.put("sign", String.format("%032X", new java.math.BigInteger(1, md5)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return req;
    }

    private static Map<String, Object> goods(Api api, BackendServer.Req r, java.util.function.Predicate<Map<String, Object>> p) {
        Map<String, Object> page = paged(r, api.catalogue.list("goods").stream().filter(p).collect(Collectors.toList()));
        page.put("orders", new ArrayList<>());
        return page;
    }

    /** A mono 8 kHz 8-bit WAV of silence. */
    static byte[] silentWav(int seconds) {
        int n = 8000 * Math.max(1, seconds);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }
}
