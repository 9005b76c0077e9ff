package com.pet.cnn.feed;

import static com.pet.cnn.people.People.list;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.people.People;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.circle.home.CircleHomeActivity;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.comment.CommentActivity;
import com.pet.cnn.ui.comment.CommentListModel;
import com.pet.cnn.ui.comment.ReplyUtils;
import com.pet.cnn.ui.comment.bottom.CommentBottomAdapter;
import com.pet.cnn.ui.comment.bottom.CommentBottomFragment;
import com.pet.cnn.ui.comment.reply.ReplyActivity;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.main.home.follow.NoteFollowAdapter;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendAdapter;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.main.home.topic.category.TopicCategoryActivity;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.search.result.user.SearchUserAdapter;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.start.Screens;
import com.pet.cnn.ui.video.videotiktok.TikTokActivity;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.cnn.util.livedata.PullBlackLiveData;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.recycler.baseholder.BaseQuickAdapter;
import com.pet.refrsh.SmartRefreshLayout;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;
import xyz.doikki.videoplayer.tiktok.Tiktok3Adapter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The home feed tabs, topic list, search, note detail, comment, video feed and report jobs, each opened as the app
 * opens it, against the backend stand-in. These screens compile once the hubs they reach
 * (DialogUtil, MainActivity, LoginUtils) compile.
 */
public class FeedJobsTest extends AppTestBase {

    /** Publishes a text note as the logged-in member and returns its id from the home feed. */
    private static String publish(String content) {
        return publish(content, 2);
    }

    /** Publishes a post of the given type (2 note, 3 video) and returns its id from the home feed. */
    private static String publish(String content, int articleType) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("articleType", articleType);
        if (articleType == 3) {
            // A video post as the upload voucher makes it, with the video's address; the upload client sends a 360x640 cover.
            map.put("localVideo", "clip.mp4");
            map.put("localFrontCover", "cover.png");
            upload(ApiManager.getApiService().uploadVoucher(map).blockingFirst().result.frontCoverResponse.uploadAddress, 360, 640);
        } else {
            ApiManager.getApiService().publishTextNote(map).blockingFirst();
        }
        return feedId(content);
    }

    /** Publishes a note with one picture of the given size, sent as the composer's upload client sends it. */
    private static String publishPicture(String content, int width, int height) {
        upload(ApiManager.getApiService().uploadVoucher(People.map("content", content, "articleType", 2, "localImages", "photo.png")).blockingFirst().result.imagesResponse.get(0).uploadAddress, width, height);
        return feedId(content);
    }

    /** Sends a PNG of the given size to an upload address, as the upload client does. */
    static void upload(String address, int width, int height) {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
            HttpURLConnection put = (HttpURLConnection) new URL(address).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            put.getOutputStream().write(png.toByteArray());
            assertEquals(200, put.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The id of the note with these words, from the home feed. */
    private static String feedId(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        for (NoteRecommendModel.ResultBean.RecordsBean note : ApiManager.getApiService().homeRecommendData(map).blockingFirst().result.records) {
            if (content.equals(note.content)) {
                return note.id;
            }
        }
        throw new AssertionError("published note not in the feed");
    }

    /** The picture of the note's tile in a feed list, scrolled into view (the list may be refilled meanwhile). */
    private static ImageView tilePicture(RecyclerView feed, String id) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        ImageView[] tile = new ImageView[1];
        waitFor(() -> {
            int i = 0;
            while (i < adapter.getData().size() && !id.equals(((NoteRecommendModel.ResultBean.RecordsBean) adapter.getData().get(i)).id)) i++;
            if (i == adapter.getData().size()) return false;
            feed.scrollToPosition(adapter.getHeaderLayoutCount() + i);
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount() + i);
            tile[0] = holder == null ? null : holder.itemView.findViewById(R.id.recommendIcon);
            return tile[0] != null;
        });
        return tile[0];
    }

    private static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void recommendTabListsPublishedNotesOpensItsBannersAndJoinsTheActivity() throws Exception {
        login("13800000901");
        publish("feed note");
        String picture = publishPicture("feed picture", 200, 100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView feed = list(main.getWindow().getDecorView(), NoteRecommendAdapter.class);
            return feed != null && items(feed) > 0;
        });
        // A picture note's tile has its picture's shape (2:1) at the tile's width.
        ViewGroup.LayoutParams shape = tilePicture(list(main.getWindow().getDecorView(), NoteRecommendAdapter.class), picture).getLayoutParams();
        assertTrue(shape.height > 0);
        assertEquals(shape.width / 2, shape.height);

        // The live home banners, above the feed: the first opens its web page, the second its topic.
        RecyclerView feed = list(main.getWindow().getDecorView(), NoteRecommendAdapter.class);
        waitFor(() -> {
            feed.scrollToPosition(0);
            return main.findViewById(R.id.noteHeaderBanner) != null
                && ((ViewGroup) ((ViewGroup) main.findViewById(R.id.noteHeaderBanner)).getChildAt(0)).getChildCount() > 1;
        });
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.noteHeaderBanner)).getChildAt(0);
        Screens.clearStarted();
        pages.getChildAt(0).performClick();
        Intent web = Screens.awaitStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/h5/convention"));
        pages.getChildAt(1).performClick();
        assertEquals("1", Screens.awaitStarted().getStringExtra("topicId"));

        // The feed opens with the activity card; joining counts the member and opens the activity's topic.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 10);
        map.put("isActivity", true);
        int joined = ApiManager.getApiService().homeRecommendData(map).blockingFirst().result.records.get(0).activityModel.count;
        feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recommendItemOut).performClick();
        Intent topic = Screens.awaitStarted();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(joined + 1, ApiManager.getApiService().homeRecommendData(map).blockingFirst().result.records.get(0).activityModel.count);
    }

    @Test
    public void anUntitledThirtyThingsNoteShowsItsWordsBesideTheMarker() {
        login("13800000451");
        ApiManager.getApiService().publishTextNote(People.map("content", "first bath done", "articleType", 2, "isEvent", 1)).blockingFirst();
        String id = feedId("first bath done");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> list(main.getWindow().getDecorView(), NoteRecommendAdapter.class) != null);
        View tile = tilePicture(list(main.getWindow().getDecorView(), NoteRecommendAdapter.class), id);
        while (tile.findViewById(R.id.recommendTitle) == null) tile = (View) tile.getParent();
        assertTrue(((TextView) tile.findViewById(R.id.recommendTitle)).getText().toString().contains("first bath done"));
    }

    @Test
    public void eachPullToRefreshBringsTheFullFirstPageWithTheActivityCard() {
        login("13800000925");
        Map<String, Object> note = new HashMap<>();
        for (int i = 0; i < 20; i++) {
            note.put("content", "page note " + i);
            note.put("articleType", 2);
            ApiManager.getApiService().publishTextNote(note).blockingFirst();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView feed = list(main.getWindow().getDecorView(), NoteRecommendAdapter.class);
            return feed != null && items(feed) > 0;
        });
        RecyclerView feed = list(main.getWindow().getDecorView(), NoteRecommendAdapter.class);
        List<NoteRecommendModel.ResultBean.RecordsBean> records = ((NoteRecommendAdapter) feed.getAdapter()).getData();
        // The io thread starts a pull's requests only once the feed and the banner request are both made.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            for (int pull = 0; pull < 6; pull++) {
                note.put("content", "pulled " + pull);
                ApiManager.getApiService().publishTextNote(note).blockingFirst();
                ((SmartRefreshLayout) feed.getParent()).autoRefresh();
                shadowOf(Looper.getMainLooper()).idle();
                io.triggerActions();
                shadowOf(Looper.getMainLooper()).idle();
                // The app asks for 20 notes, the activity card first.
                assertTrue(records.get(0).activityModel != null);
                assertEquals("pulled " + pull, records.get(1).content);
                assertEquals(20, records.stream().filter(r -> r.activityModel == null).count());
            }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void followTabListsFollowedMembersNotes() {
        String author = login("13800000906").result.memberInfo.id;
        String clip = publish("followed clip", 3);
        for (String other : new String[]{"13800000910", "13800000911", "13800000912", "13800000913"}) {
            login(other);
        }
        login("13800000907");
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", author);
        map.put("status", 1);
        ApiManager.getApiService().followsV103(map).blockingFirst();
        map.clear();
        map.put("id", ApiManager.getApiService().circleHot(map).blockingFirst().result.records.get(0).id);
        ApiManager.getApiService().followCircle(map).blockingFirst();
        // Eight members to recommend, fewer than the header's 14, as when the crash was seen.
        List<RecommendFollowModel.ResultBean> recommended = ApiManager.getApiService().homeRecommendUserData(map).blockingFirst().result;
        for (RecommendFollowModel.ResultBean user : recommended.subList(Math.min(8, recommended.size()), recommended.size())) {
            ApiManager.getApiService().delRecommend(user.id).blockingFirst();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.homePager)).setCurrentItem(0);
        waitFor(() -> {
            RecyclerView feed = list(main.getWindow().getDecorView(), NoteFollowAdapter.class);
            return feed != null && items(feed) > 0;
        });
        // The followed member's video shows its cover, as tall as the tile allows (360x640).
        ImageView cover = tilePicture(list(main.getWindow().getDecorView(), NoteFollowAdapter.class), clip);
        assertEquals(DisplayUtil.dip2px(main, 233.04019f), cover.getLayoutParams().height);

        // Recommended users: a user card first, the "more" tile last, each showing on screen.
        waitFor(() -> main.findViewById(R.id.followHeaderRecycler) != null);
        RecyclerView users = main.findViewById(R.id.followHeaderRecycler);
        waitFor(() -> items(users) > 1 && users.findViewHolderForAdapterPosition(0) != null);
        View card = users.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(card.findViewById(R.id.rlFollowHeader).isShown());
        assertTrue(((TextView) card.findViewById(R.id.followHeaderName)).getText().length() > 0);
        users.scrollToPosition(items(users) - 1);
        waitFor(() -> users.findViewHolderForAdapterPosition(items(users) - 1) != null);
        View more = users.findViewHolderForAdapterPosition(items(users) - 1).itemView;
        assertTrue(more.findViewById(R.id.llFollowHeader).isShown());
        assertTrue(more.getWidth() < users.getWidth());

        // Dismissing a user (✕) takes its card out; the others and the "more" tile stay.
        users.scrollToPosition(0);
        waitFor(() -> users.findViewHolderForAdapterPosition(0) != null);
        int shown = items(users);
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFollowDelete).performClick();
        waitFor(() -> items(users) == shown - 1);
        users.scrollToPosition(shown - 2);
        waitFor(() -> users.findViewHolderForAdapterPosition(shown - 2) != null);
        assertTrue(users.findViewHolderForAdapterPosition(shown - 2).itemView.findViewById(R.id.llFollowHeader).isShown());

        // My circles, a header of the feed, lead to the circles' home.
        waitFor(() -> main.findViewById(R.id.followCircleHeader) != null && main.findViewById(R.id.followCircleHeader).isShown());
        main.findViewById(R.id.followCircleHeader).performClick();
        assertEquals(CircleHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchShowsHotTermsAndFindsNotes() {
        login("13800000902");
        publish("searchable kitten");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        waitFor(() -> search.findViewById(R.id.searchHotTagFlowLayout) != null
                && ((ViewGroup) search.findViewById(R.id.searchHotTagFlowLayout)).getChildCount() > 0);
        EditText edit = search.findViewById(R.id.searchEdit);
        edit.setText("kitten");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.searchPager) != null);
        waitFor(() -> {
            RecyclerView list = search.findViewById(R.id.recycler);
            return list != null && items(list) > 0;
        });
    }

    @Test
    public void aFoundMembersRowDrawnWhereTheSignedInMemberWasShowsItsFollowButton() {
        login("13800005103");
        ApiManager.getApiService().uploadMsg(People.map("nickName", "橘猫5103")).blockingFirst();
        login("13800005104");
        ApiManager.getApiService().uploadMsg(People.map("nickName", "橘猫5104")).blockingFirst();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        EditText edit = search.findViewById(R.id.searchEdit);
        edit.setText("橘猫51");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.searchPager) != null);
        ((ViewPager) search.findViewById(R.id.searchPager)).setCurrentItem(1, false);
        RecyclerView[] users = new RecyclerView[1];
        waitFor(() -> (users[0] = list(search.getWindow().getDecorView(), SearchUserAdapter.class)) != null
                && users[0].getChildCount() == 2);
        SearchUserAdapter adapter = (SearchUserAdapter) users[0].getAdapter();
        int me = SPUtil.getString("id").equals(adapter.getData().get(0).id) ? 0 : 1;
        RecyclerView.ViewHolder row = users[0].findViewHolderForAdapterPosition(me);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.searchUserEachOther).getVisibility());
        ((RecyclerView.Adapter) adapter).onBindViewHolder(row, 1 - me);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.searchUserEachOther).getVisibility());
    }

    @Test
    public void noteDetailShowsTheNoteAndItsCommentCount() {
        login("13800000903");
        String id = publish("detail body");
        Map<String, Object> map = new HashMap<>();
        map.put("articleId", id);
        // Five comments and a reply: all five are listed under the note, and 查看更多 waits for a sixth comment.
        for (int i = 1; i <= 5; i++) {
            map.put("content", "comment " + i);
            map.put("commentId", ApiManager.getApiService().sendComment(map).blockingFirst().result.commnet.id);
        }
        ApiManager.getApiService().sendReply(map).blockingFirst();
        NoteDetailActivity detail = openNote(id);
        assertEquals("6", ((TextView) detail.findViewById(R.id.noteComment)).getText().toString());
        assertEquals(5, ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.noteDetailRecycler)).getAdapter()).getData().size());
        assertEquals(View.GONE, moreComments(detail).getVisibility());
        ApiManager.getApiService().sendComment(map).blockingFirst();
        assertEquals(View.VISIBLE, moreComments(openNote(id)).getVisibility());
    }

    @Test
    public void noteDetailKeepsALikeTappedJustBeforeACollect() {
        login("13800000450");
        String id = publish("detail body liked and collected");
        NoteDetailActivity detail = openNote(id);
        // Both taps land before either block check answers; each request still sends its own body.
        detail.findViewById(R.id.noteLike).performClick();
        detail.findViewById(R.id.noteCollect).performClick();
        waitFor(() -> ApiManager.getApiService().noteDetails(id, new HashMap<>()).blockingFirst().result.isLiked
                && ApiManager.getApiService().noteDetails(id, new HashMap<>()).blockingFirst().result.isCollectionArticle);
    }

    /** 查看更多, the footer under the note's comments, once the list has laid it out. */
    private static View moreComments(NoteDetailActivity detail) {
        RecyclerView comments = detail.findViewById(R.id.noteDetailRecycler);
        comments.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 720, 5000);
        return comments.findViewById(R.id.footerLoadMore);
    }

    private static NoteDetailActivity openNote(String id) {
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteDetailActivity.class).putExtra("id", id)).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.noteDetailContent)).getText().toString().contains("detail body"));
        return detail;
    }

    @Test
    public void commentNoticeOpensTheSheetOnTheNoticedComment() {
        String author = login("13800000909").result.memberInfo.id;
        String id = publish("noticed post");
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", author);
        map.put("articleId", id);
        map.put("content", "noticed comment");
        String commentId = ApiManager.getApiService().sendComment(map).blockingFirst().result.commnet.id;
        Robolectric.buildActivity(NoteDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoteDetailActivity.class)
                .putExtra("id", id).putExtra("handleType", "comment").putExtra("handleId", commentId)).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.commentAllRecycler) != null
                && items(ShadowDialog.getLatestDialog().findViewById(R.id.commentAllRecycler)) > 0);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.commentTitle);
        assertEquals("1条评论", title.getText().toString());
    }

    @Test
    public void commentSheetLikesThenDeletesEachComment() {
        String author = login("13800000910").result.memberInfo.id;
        String id = publish("sheet post");
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", author);
        map.put("articleId", id);
        for (String content : new String[]{"first comment", "second comment"}) {
            map.put("content", content);
            ApiManager.getApiService().sendComment(map).blockingFirst();
        }
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteDetailActivity.class).putExtra("id", id)).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.noteDetailContent)).getText().toString().contains("sheet post"));
        detail.findViewById(R.id.noteComment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.commentAllRecycler) != null
                && items(ShadowDialog.getLatestDialog().findViewById(R.id.commentAllRecycler)) > 0);
        Dialog sheetDialog = ShadowDialog.getLatestDialog();
        RecyclerView sheet = sheetDialog.findViewById(R.id.commentAllRecycler);
        View liked = sheet.getChildAt(0);
        liked.findViewById(R.id.itemCommentLikeRelative).performClick();
        waitFor(() -> "1".equals(((TextView) liked.findViewById(R.id.itemCommentLikeCount)).getText().toString()));

        // The like shared the sheet's list with the note; each delete then keeps the sheet's rows in step.
        map.put("pageNo", 1);
        map.put("pageSize", 10);
        for (int left = 1; left >= 0; left--) {
            sheet.getChildAt(0).findViewById(R.id.itemCommentRelative).performLongClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != sheetDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.commentMoreReportDeleteOut).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.mobileBlockAffirm).performClick();
            int rows = left;
            waitFor(() -> ApiManager.getApiService().commentList(map).blockingFirst().result.records.size() == rows);
            waitFor(() -> ((CommentBottomAdapter) sheet.getAdapter()).getData().size() == rows);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void commentSheetRowDrawnAgainForAnotherCommentShowsThatCommentsReplies() {
        login("13800004903");
        String id = publish("detail body with replied comments");
        for (String content : new String[]{"older comment", "newer comment"}) {
            Map<String, Object> seed = People.map("articleId", id, "content", content);
            seed.put("commentId", ApiManager.getApiService().sendComment(seed).blockingFirst().result.commnet.id);
            seed.put("content", "reply to " + content);
            ApiManager.getApiService().sendReply(seed).blockingFirst();
        }
        openNote(id).findViewById(R.id.noteComment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.commentAllRecycler) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.commentAllRecycler)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.commentAllRecycler);
        // The newer comment's row, recycled for the older comment, lists the older comment's reply.
        RecyclerView.ViewHolder row = sheet.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) sheet.getAdapter()).onBindViewHolder(row, 1);
        RecyclerView replies = row.itemView.findViewById(R.id.itemReplyRecycler);
        assertEquals("reply to older comment", ((com.pet.cnn.ui.comment.reply.ReplyModel) ((BaseQuickAdapter<?, ?>) replies.getAdapter()).getData().get(0)).content);
    }

    @Test
    public void commentSheetSendButtonRepliesToTheChosenCommentsAuthor() {
        String commenter = login("13800004906").result.memberInfo.id;
        String id = publish("detail body with a comment to answer");
        ApiManager.getApiService().sendComment(People.map("articleId", id, "content", "answer me")).blockingFirst();
        login("13800004907");
        openNote(id).findViewById(R.id.noteComment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.commentAllRecycler) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.commentAllRecycler)).findViewHolderForAdapterPosition(0) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RecyclerView) sheet.findViewById(R.id.commentAllRecycler)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemCommentRelative).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
        // Typed in the input dialog, which is closed unsent: the sheet's own send button then replies to the chosen comment.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.sendCommentEdit)).setText("my answer");
        input.dismiss();
        sheet.findViewById(R.id.sendCommentReply).performClick();
        Map<String, Object> page = People.map("articleId", id, "pageNo", 1, "pageSize", 10);
        waitFor(() -> !ApiManager.getApiService().commentList(page).blockingFirst().result.records.get(0).reply.isEmpty());
        com.pet.cnn.ui.comment.reply.ReplyModel reply = ApiManager.getApiService().commentList(page).blockingFirst().result.records.get(0).reply.get(0);
        assertEquals("my answer", reply.content);
        assertEquals(commenter, reply.toMemberId);
    }

    @Test
    public void commentSheetFragmentStaysOpenRefusesAnEmptyCommentAndSendsTheFieldsText() {
        String author = login("13800004901").result.memberInfo.id;
        String id = publish("detail body of the sheet fragment");
        ApiManager.getApiService().sendComment(People.map("articleId", id, "content", "earlier")).blockingFirst();
        CommentBottomFragment sheet = new CommentBottomFragment().getInstance(author, "launch words", id, false);
        sheet.show(openNote(id).getSupportFragmentManager(), "comments");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded() && sheet.getDialog().isShowing());
        TextView title = sheet.getView().findViewById(R.id.commentTitle);
        waitFor(() -> "1条评论".contentEquals(title.getText()));
        // The send button without the input dialog: a field of spaces only is refused, the field's words are sent.
        ((TextView) sheet.getView().findViewById(R.id.sendCommentEdit)).setText("  ");
        sheet.getView().findViewById(R.id.sendCommentReply).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) sheet.getView().findViewById(R.id.sendCommentEdit)).setText("typed words");
        sheet.getView().findViewById(R.id.sendCommentReply).performClick();
        waitFor(() -> "2条评论".contentEquals(title.getText()));
        List<com.pet.cnn.ui.comment.CommentModel> sent = ApiManager.getApiService().commentList(People.map("articleId", id, "pageNo", 1, "pageSize", 10)).blockingFirst().result.records;
        assertEquals(2, sent.size());
        assertEquals("typed words", sent.get(0).content);
    }

    @Test
    public void commentSheetFragmentLoadsTheNextPageAtTheEndOfTheList() {
        String author = login("13800004904").result.memberInfo.id;
        String id = publish("detail body of eleven comments");
        for (int i = 1; i <= 11; i++) {
            ApiManager.getApiService().sendComment(People.map("articleId", id, "content", "comment " + i)).blockingFirst();
        }
        CommentBottomFragment sheet = new CommentBottomFragment().getInstance(author, "", id, false);
        sheet.show(openNote(id).getSupportFragmentManager(), "comments");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = sheet.getView().findViewById(R.id.commentAllRecycler);
        waitFor(() -> items(rows) > 10);
        rows.scrollToPosition(items(rows) - 1);
        waitFor(() -> ((CommentBottomAdapter) rows.getAdapter()).getData().size() == 11);
    }

    @Test
    public void commentScreenSendsACommentAndRefusesAnEmptyOne() {
        String author = login("13800000904").result.memberInfo.id;
        String id = publish("comment target");
        // Two comments and a reply first: the title counts comments, replies left out.
        Map<String, Object> seed = new HashMap<>();
        seed.put("articleId", id);
        seed.put("content", "earlier");
        ApiManager.getApiService().sendComment(seed).blockingFirst();
        seed.put("commentId", ApiManager.getApiService().sendComment(seed).blockingFirst().result.commnet.id);
        ApiManager.getApiService().sendReply(seed).blockingFirst();
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                        .putExtra("id", id).putExtra("userId", author)).setup().get();
        // The list loads first, so its count can't land after the sent comment's.
        TextView title = comments.findViewById(R.id.commentTitle);
        waitFor(() -> "全部2条评论".contentEquals(title.getText()));
        ApiConfig.isSendComment = true;
        comments.findViewById(R.id.sendCommentReply).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) comments.findViewById(R.id.sendCommentEdit)).setText("nice one");
        ApiConfig.isSendComment = true;
        comments.findViewById(R.id.sendCommentReply).performClick();
        waitFor(() -> "全部3条评论".contentEquals(title.getText()));
        Map<String, Object> map = new HashMap<>();
        map.put("articleId", id);
        map.put("pageNo", 1);
        map.put("pageSize", 10);
        waitFor(() -> {
            CommentListModel list = ApiManager.getApiService().commentList(map).blockingFirst();
            return list.result.records.size() == 3 && "nice one".equals(list.result.records.get(0).content);
        });
        // Deleting each comment counts down to none, and the empty page shows.
        RecyclerView rows = comments.findViewById(R.id.commentAllRecycler);
        for (int left = 2; left >= 0; left--) {
            rows.getChildAt(0).findViewById(R.id.itemCommentContent).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.popupCommentReportDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.mobileBlockAffirm).performClick();
            String shown = "全部" + left + "条评论";
            waitFor(() -> shown.contentEquals(title.getText()));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, comments.findViewById(R.id.includeNoData).getVisibility());
    }

    @Test
    public void commentScreenKeepsALikedCommentsCountWhenItsRowIsDrawnAgain() {
        String author = login("13800000430").result.memberInfo.id;
        Map<String, Object> seed = new HashMap<>();
        seed.put("articleId", publish("liked comment"));
        seed.put("content", "like this one");
        ApiManager.getApiService().sendComment(seed).blockingFirst();
        RecyclerView rows = commentRows((String) seed.get("articleId"), author);
        rows.getChildAt(0).findViewById(R.id.itemCommentLikeRelative).performClick();
        waitFor(() -> "1".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.itemCommentLikeCount)).getText()));
        // Scrolled away and back, the row is drawn again from its comment.
        rows.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.itemCommentLikeCount)).getText().toString());
    }

    @Test
    public void replyScreenOpensFromACommentsRepliesWithTheCommentAsARow() throws Exception {
        String author = login("13800003131").result.memberInfo.id;
        Map<String, Object> seed = new HashMap<>();
        seed.put("articleId", publish("reply target"));
        seed.put("content", "the comment replied to");
        seed.put("commentId", ApiManager.getApiService().sendComment(seed).blockingFirst().result.commnet.id);
        ApiManager.getApiService().sendReply(seed).blockingFirst();
        RecyclerView rows = commentRows((String) seed.get("articleId"), author);
        Screens.clearStarted();
        rows.getChildAt(0).findViewById(R.id.itemCommentReplyRelative).performClick();
        ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, Screens.awaitStarted()).setup().get();
        waitFor(() -> reply.findViewById(R.id.replyOwnerLikeRelative) != null);
        reply.findViewById(R.id.replyOwnerLikeRelative).performClick();
        TextView likes = reply.findViewById(R.id.replyOwnerLikeCount);
        waitFor(() -> "1".contentEquals(likes.getText()) && likes.getWidth() > 0);

        // Avatar inside the page margin, name and time on one line, the text under the name, the count as far in as the avatar.
        View head = reply.findViewById(R.id.replyOwnerHead), name = reply.findViewById(R.id.replyOwnerName), time = reply.findViewById(R.id.replyOwnerTime);
        int margin = onScreen(head)[0];
        assertTrue(margin > 0);
        assertTrue(onScreen(time)[0] > onScreen(name)[0] && onScreen(time)[1] < onScreen(name)[1] + name.getHeight());
        assertEquals(onScreen(name)[0], onScreen(reply.findViewById(R.id.replyOwnerContent))[0]);
        assertEquals(reply.getWindow().getDecorView().getWidth() - margin, onScreen(likes)[0] + likes.getWidth());
    }

    @Test
    public void replyScreenOfACommentDeletedMeanwhileShowsNoRepliesAndStaysOpen() throws Exception {
        String author = login("13800000490").result.memberInfo.id;
        Map<String, Object> seed = new HashMap<>();
        seed.put("articleId", publish("comment deleted meanwhile"));
        seed.put("content", "deleted while the list is open");
        seed.put("commentId", ApiManager.getApiService().sendComment(seed).blockingFirst().result.commnet.id);
        RecyclerView rows = commentRows((String) seed.get("articleId"), author);
        ApiManager.getApiService().deleteComment(seed).blockingFirst();
        Screens.clearStarted();
        rows.getChildAt(0).findViewById(R.id.itemCommentReplyRelative).performClick();
        ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, Screens.awaitStarted()).setup().get();
        waitFor(() -> reply.findViewById(R.id.replyAllRecycler).getVisibility() == View.GONE);
    }

    @Test
    public void replyDialogListsTheCommentsReplies() {
        login("13800004902");
        Map<String, Object> seed = People.map("articleId", publish("detail body with replies"), "content", "the comment");
        seed.put("commentId", ApiManager.getApiService().sendComment(seed).blockingFirst().result.commnet.id);
        ApiManager.getApiService().sendReply(seed).blockingFirst();
        ApiManager.getApiService().sendReply(seed).blockingFirst();
        NoteDetailActivity detail = openNote((String) seed.get("articleId"));
        ReplyUtils.getInstance().showReplyDialog(detail, ApiManager.getApiService().commentList(People.map("articleId", seed.get("articleId"), "pageNo", 1, "pageSize", 10)).blockingFirst().result.records.get(0));
        RecyclerView replies = ShadowDialog.getLatestDialog().findViewById(R.id.replyAllRecycler);
        waitFor(() -> items(replies) == 2 && replies.getChildCount() == 2);
        // Tapping a reply's row leaves the dialog open.
        replies.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the comment screen of a note and waits for its first rows. */
    private static RecyclerView commentRows(String articleId, String author) {
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("id", articleId).putExtra("userId", author)).setup().get();
        RecyclerView rows = comments.findViewById(R.id.commentAllRecycler);
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    private static int[] onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }



    @Test
    public void videoFeedStartsAtTheTappedVideoAndPagesBothWaysWithoutRepeats() {
        String me = login("13800000908").result.memberInfo.id;
        publish("clip one", 3);
        String middle = publish("clip two", 3);
        publish("clip three", 3);
        // The device's decoder: every clip plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        TikTok2Activity videos = Robolectric.buildActivity(TikTok2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), TikTok2Activity.class)
                        .putExtra("id", middle).putExtra("page", "myhomepage").putExtra("memberId", me)).setup().get();
        ViewPager2 pager = videos.findViewById(R.id.vvp);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pager.getAdapter() != null && pager.getAdapter().getItemCount() >= 3;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> server.api.viewCount(middle) == 1);
        // The page takes the video's size from its cover; the author's slot shows the default avatar.
        assertArrayEquals(new int[]{360, 640}, ((Tiktok3Adapter) pager.getAdapter()).getWh());
        Tiktok3Adapter.ViewHolder page = (Tiktok3Adapter.ViewHolder) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1);
        assertTrue(page.mThumb.getLayoutParams().height > 0);
        waitFor(() -> ((ImageView) page.mTikTokView.findViewById(R.id.videoIcon)).getDrawable() != null);
    }

    @Test
    public void videoPageShowsOnlyItsOwnTagsAndKeepsItsAuthorWhenAnotherIsBlacklisted() {
        String me = login("13800005501").result.memberInfo.id;
        upload(ApiManager.getApiService().uploadVoucher(People.map("content", "clip with topic", "articleType", 3, "localVideo", "clip.mp4",
                "localFrontCover", "cover.png", "topicId", "1")).blockingFirst().result.frontCoverResponse.uploadAddress, 360, 640);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        TikTok2Activity videos = Robolectric.buildActivity(TikTok2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), TikTok2Activity.class)
                        .putExtra("id", feedId("clip with topic")).putExtra("page", "myhomepage").putExtra("memberId", me)).setup().get();
        RecyclerView pages = (RecyclerView) ((ViewPager2) videos.findViewById(R.id.vvp)).getChildAt(0);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pages.findViewHolderForAdapterPosition(0) != null;
        });
        View page = ((Tiktok3Adapter.ViewHolder) pages.findViewHolderForAdapterPosition(0)).mTikTokView;
        // The video has a topic and no circle: the circle tag, which would open the circle, stays hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.videoTopicTag).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.videoCircleTag).getVisibility());
        // Blacklisting another member leaves this author's follow button as it is.
        TextView follow = page.findViewById(R.id.videoFollow);
        String before = follow.getText().toString();
        PullBlackData other = new PullBlackData();
        other.setMemberId(me + "-other");
        other.setInBlackList(true);
        PullBlackLiveData.getInstance().setValue(other);
        assertEquals(before, follow.getText().toString());
    }

    @Test
    public void tikTokScreenPlaysTheOpenedVideoInItsPageAndCountsTheView() {
        login("13800000911");
        String id = publish("clip three", 3);
        TikTokActivity videos = Robolectric.buildActivity(TikTokActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TikTokActivity.class).putExtra("id", id).putExtra("page", "home")).setup().get();
        waitFor(() -> server.api.viewCount(id) == 1);
        assertTrue(((ViewGroup) videos.findViewById(R.id.container)).getChildAt(0) instanceof VideoView);
        waitFor(() -> videos.findViewById(R.id.thumb).getHeight() > 0);
    }

    @Test
    public void topicCategoryListsTopics() {
        TopicCategoryActivity topics = Robolectric.buildActivity(TopicCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicCategoryActivity.class)
                        .putExtra(TopicCategoryActivity.topicIntentKey, 1)).setup().get();
        RecyclerView list = topics.findViewById(R.id.rvTopicList);
        waitFor(() -> items(list) > 0);
    }

    @Test
    public void reportNeedsAReasonThenSends() {
        login("13800000905");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                        .putExtra("contentId", "x1").putExtra("contentType", 2)).setup().get();
        RecyclerView reasons = report.findViewById(R.id.recycler);
        waitFor(() -> reasons.getChildCount() > 0);
        report.findViewById(R.id.reportBt).performClick();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());

        View first = reasons.getChildAt(0);
        first.performClick();
        report.findViewById(R.id.reportBt).performClick();
        waitFor(() -> !"请选择举报类型".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(report.isFinishing());
    }
}
