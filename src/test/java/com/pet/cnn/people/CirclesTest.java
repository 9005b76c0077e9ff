package com.pet.cnn.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.home.CircleDynamicAdapter;
import com.pet.cnn.ui.circle.home.CircleDynamicModel;
import com.pet.cnn.ui.circle.home.CircleModel;
import com.pet.cnn.ui.circle.home.CircleHomeActivity;
import com.pet.cnn.ui.circle.home.hot.HotCircleActivity;
import com.pet.cnn.ui.circle.home.join.JoinCircleActivity;
import com.pet.cnn.ui.circle.hot.DynamicHotAdapter;
import com.pet.cnn.ui.circle.news.DynamicNewAdapter;
import com.pet.cnn.ui.allshoptag.AllShopTagActivity;
import com.pet.cnn.base.eventmodel.EventCircleModel;
import com.pet.cnn.ui.detail.ShopLabelAdapter;
import com.pet.cnn.ui.discuss.DiscussDetailActivity;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.record.subrecord.RecordSubFragmentAdapter;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.start.Screens;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.widget.tag.TagModel;
import com.recycler.baseholder.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Circles, a circle's page and a discussion. */
public class CirclesTest extends AppTestBase {

    private static Activity open(Class<? extends Activity> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static boolean joined(String circleId) {
        CircleModel joined = ApiManager.getApiService().circleJoin(People.map("pageNo", 1, "pageSize", 10)).blockingFirst();
        return joined.result != null && joined.result.records != null && joined.result.records.stream().anyMatch(c -> circleId.equals(c.id));
    }

    /** The join button of the hot circle row that shows this name. */
    private static View joinButton(Activity hot, String name) {
        RecyclerView list = hot.findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (People.shows(row, name)) {
                return row.findViewById(R.id.itemCircleJoin);
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void aHotCircleIsJoinedAndShowsOnTheCircleHomeAndLeavingAsksFirst() {
        login("13900000811");
        Activity hot = open(HotCircleActivity.class, null, null);
        waitFor(() -> People.shows(hot.getWindow().getDecorView(), "布偶猫圈"));
        joinButton(hot, "布偶猫圈").performClick();
        waitFor(() -> joined("2"));
        Activity home = open(CircleHomeActivity.class, null, null);
        waitFor(() -> People.shows(home.getWindow().getDecorView(), "布偶猫圈"));

        joinButton(hot, "布偶猫圈").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mobileBlockAffirm) != null);
        assertTrue(joined("2"));
        ShadowDialog.getLatestDialog().findViewById(R.id.mobileBlockAffirm).performClick();
        waitFor(() -> !joined("2"));
    }

    @Test
    public void aCirclePageShowsItsNameAndTheDiscussionPostedIntoItWithItsGoods() throws Exception {
        login("13900000812");
        // Seven goods labelled on the discussion's photo, as the image editor sends them.
        List<TagModel> labels = new ArrayList<>();
        for (int goods = 1; goods <= 7; goods++) {
            TagModel label = new TagModel();
            label.type = 1;
            label.typeId = goods;
            label.title = "商品" + goods;
            labels.add(label);
        }
        People.publish("圈子里的讨论", "circleId", "1", "articleImageTags", new Gson().toJson(Collections.singletonList(labels)));
        Activity circle = open(CircleDetailActivity.class, "circleId", "1");
        waitFor(() -> People.shows(circle.getWindow().getDecorView(), "柯基圈"));
        waitFor(() -> People.shows(circle.getWindow().getDecorView(), "圈子里的讨论"));

        // The goods strip under it: six goods, then the entry that opens all seven.
        waitFor(() -> People.list(circle.getWindow().getDecorView(), ShopLabelAdapter.class) != null);
        RecyclerView strip = People.list(circle.getWindow().getDecorView(), ShopLabelAdapter.class);
        assertEquals(7, strip.getAdapter().getItemCount());
        waitFor(() -> People.shows(strip, "全价犬粮 2kg"));
        strip.scrollToPosition(6);
        waitFor(() -> strip.findViewHolderForAdapterPosition(6) != null);
        Screens.clearStarted();
        strip.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.itemShopLabelAllShop).performClick();
        Activity all = Robolectric.buildActivity(AllShopTagActivity.class, Screens.awaitStarted()).setup().get();
        assertEquals(7, People.rows(all, R.id.recycler));
        waitFor(() -> People.shows(all.getWindow().getDecorView(), "主食猫罐头 85g"));
    }

    @Test
    public void aDiscussionShowsItsAuthorAndCountsACommentSent() {
        login("13900000813");
        String discuss = People.publish("一个讨论", "circleId", "2");
        // A comment with a reply first: the count of a comment sent is the discussion's comments, replies left out.
        String first = ApiManager.getApiService().sendComment(People.map("articleId", discuss, "content", "先说")).blockingFirst().result.commnet.id;
        ApiManager.getApiService().sendReply(People.map("commentId", first, "content", "同意")).blockingFirst();
        String name = SPUtil.getString("name");
        login("13900000814");
        Activity detail = open(DiscussDetailActivity.class, "discussId", discuss);
        waitFor(() -> People.shows(detail.getWindow().getDecorView(), name) && People.rows(detail, R.id.discussDetailRecycler) == 1);
        assertEquals("评论1", ((TextView) detail.findViewById(R.id.discussComment)).getText().toString());
        EditText edit = detail.findViewById(R.id.sendCommentEdit);
        edit.setText("说得好");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> People.rows(detail, R.id.discussDetailRecycler) == 2);
        assertEquals("评论2", ((TextView) detail.findViewById(R.id.discussComment)).getText().toString());

        // Following the author shows at once on the button; unfollowing asks first and turns it back.
        TextView follow = detail.findViewById(R.id.discussDetailUserFollow);
        follow.performClick();
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        follow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mobileBlockAffirm).performClick();
        waitFor(() -> "关注".contentEquals(follow.getText()));
    }

    /** Scrolls the list to each row in turn, from the last back to the first, until all are bound. */
    private static void bindsAll(RecyclerView list, int rows) {
        for (int row = rows - 1; row >= 0; row--) {
            int at = row;
            waitFor(() -> {
                list.scrollToPosition(at);
                return list.findViewHolderForAdapterPosition(at) != null;
            });
        }
    }

    @Test
    public void aCirclesHotVideosAndTheirAuthorsPageCycleAllNinePlaceholderColours() throws Exception {
        login("13900000815");
        // Nine videos with covers: each takes one placeholder colour, the ninth the last.
        for (int video = 0; video < 9; video++) {
            ApiManager.getApiService().uploadVoucher(People.map("content", "视频" + video, "articleType", 3, "circleId", "2",
                    "localVideo", "clip.mp4", "localFrontCover", "cover.png")).blockingFirst();
        }
        login("13900000816");
        Activity circle = open(CircleDetailActivity.class, "circleId", "2");
        waitFor(() -> People.list(circle.getWindow().getDecorView(), DynamicHotAdapter.class) != null);
        RecyclerView hot = People.list(circle.getWindow().getDecorView(), DynamicHotAdapter.class);
        waitFor(() -> hot.getAdapter().getItemCount() >= 9);
        bindsAll(hot, hot.getAdapter().getItemCount());
        Screens.clearStarted();
        // The circle also holds a discussion, first or last: the row nine from the end is a video either way.
        int video = hot.getAdapter().getItemCount() - 9;
        waitFor(() -> {
            hot.scrollToPosition(video);
            return hot.findViewHolderForAdapterPosition(video) != null;
        });
        hot.findViewHolderForAdapterPosition(video).itemView.findViewById(R.id.itemDynamicUser).performClick();
        Activity page = Robolectric.buildActivity(RecordActivity.class, Screens.awaitStarted()).setup().get();
        waitFor(() -> People.list(page.getWindow().getDecorView(), RecordSubFragmentAdapter.class) != null);
        bindsAll(People.list(page.getWindow().getDecorView(), RecordSubFragmentAdapter.class), 9);
    }

    /** The video player of the row that lists this post, once the list holds it. */
    private static View player(Activity screen, Class<?> adapter, String post) {
        waitFor(() -> People.list(screen.getWindow().getDecorView(), adapter) != null);
        RecyclerView list = People.list(screen.getWindow().getDecorView(), adapter);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < rows.getData().size(); i++) {
                Object row = rows.getData().get(i);
                if (post.equals(row instanceof CircleDynamicModel.ResultBean.RecordsBean ? ((CircleDynamicModel.ResultBean.RecordsBean) row).id
                        : ((DynamicListModel.ResultBean.RecordsBean) row).id)) {
                    at[0] = i + rows.getHeaderLayoutCount();
                }
            }
            return at[0] >= 0;
        });
        waitFor(() -> {
            list.scrollToPosition(at[0]);
            return list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        return list.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.itemDynamicVideoPlayer);
    }

    @Test
    public void aVideoWhoseCoverSizeIsUnknownStillShowsItsPlayerInEveryCircleList() {
        login("13800000420");
        // Sent without its files: the server knows no size for its cover (0 by 0).
        String video = ApiManager.getApiService().uploadVoucher(People.map("content", "尺寸未知的视频", "articleType", 3, "circleId", "1",
                "localVideo", "clip.mp4", "localFrontCover", "cover.png")).blockingFirst().result.articleId;
        ApiManager.getApiService().followCircle(People.map("id", "1")).blockingFirst();
        Activity circle = open(CircleDetailActivity.class, "circleId", "1");
        assertTrue(player(circle, DynamicNewAdapter.class, video).getLayoutParams().height > 0);
        assertTrue(player(circle, DynamicHotAdapter.class, video).getLayoutParams().height > 0);
        Activity home = open(CircleHomeActivity.class, null, null);
        assertTrue(player(home, CircleDynamicAdapter.class, video).getLayoutParams().height > 0);
    }

    @Test
    public void followingAnAuthorOnTheDetailPageShowsOnTheirPostsInTheCircleHome() {
        String author = login("13800000422").result.memberInfo.id;
        String post = People.publish("关注状态随详情页变", "circleId", "1");
        login("13800000423");
        ApiManager.getApiService().followCircle(People.map("id", "1")).blockingFirst();
        Activity home = open(CircleHomeActivity.class, null, null);
        assertEquals(home.getString(R.string.my_follow), followButton(home, CircleDynamicAdapter.class, post).getText().toString());
        // The detail page follows the author and announces it with the author's id.
        FollowModel followed = ApiManager.getApiService().followsV103(People.map("memberId", author, "status", 1)).blockingFirst();
        followed.id = author;
        EventBus.getDefault().post(followed);
        waitFor(() -> home.getString(R.string.txt_followed).contentEquals(followButton(home, CircleDynamicAdapter.class, post).getText()));
    }

    @Test
    public void followingAnAuthorOnTheDetailPageShowsOnTheirPostsInTheCirclesNewAndHotLists() {
        String author = login("13800000424").result.memberInfo.id;
        String post = People.publish("关注状态随详情页变", "circleId", "1");
        login("13800000425");
        Activity circle = open(CircleDetailActivity.class, "circleId", "1");
        assertEquals(circle.getString(R.string.my_follow), followButton(circle, DynamicNewAdapter.class, post).getText().toString());
        assertEquals(circle.getString(R.string.my_follow), followButton(circle, DynamicHotAdapter.class, post).getText().toString());
        FollowModel followed = ApiManager.getApiService().followsV103(People.map("memberId", author, "status", 1)).blockingFirst();
        followed.id = author;
        EventBus.getDefault().post(followed);
        waitFor(() -> circle.getString(R.string.txt_followed).contentEquals(followButton(circle, DynamicNewAdapter.class, post).getText()));
        waitFor(() -> circle.getString(R.string.txt_followed).contentEquals(followButton(circle, DynamicHotAdapter.class, post).getText()));
    }

    private static TextView followButton(Activity screen, Class<?> adapter, String post) {
        View player = player(screen, adapter, post);
        return People.list(screen.getWindow().getDecorView(), adapter).findContainingItemView(player).findViewById(R.id.itemDynamicFollow);
    }

    @Test
    public void aPictureSentIntoAnotherCircleReloadsThisCirclesOwnHeader() {
        login("13800000421");
        Activity circle = open(CircleDetailActivity.class, "circleId", "1");
        TextView name = circle.findViewById(R.id.circleDetailName);
        TextView members = circle.findViewById(R.id.circleDetailComment);
        waitFor(() -> "柯基圈".contentEquals(name.getText()));
        // Joined meanwhile; then the publish screen, opened from another circle's page, announces a picture sent there.
        String joined = ApiManager.getApiService().followCircle(People.map("id", "1")).blockingFirst().result.memberCountText + "成员";
        EventBus.getDefault().post(new EventCircleModel("2", "", "image"));
        waitFor(() -> "柯基圈".contentEquals(name.getText()) && joined.contentEquals(members.getText()));
    }

    @Test
    public void aMemberWhoseJoinedCircleHasNoPostsIsToldItHasNoPostsYet() {
        login("13900003151");
        ApiManager.getApiService().followCircle(People.map("id", "3")).blockingFirst();
        Activity home = open(CircleHomeActivity.class, null, null);
        // The joined circle shows in the strip, and the empty feed under it says so instead of "not joined".
        waitFor(() -> People.shows(home.getWindow().getDecorView(), "新手养宠") && home.findViewById(R.id.followTxt) != null && ((TextView) home.findViewById(R.id.followTxt)).length() > 0);
        String empty = ((TextView) home.findViewById(R.id.followTxt)).getText().toString();
        assertEquals(home.getString(R.string.txt_no_data_circle_join), empty);
        // The follow tab's header counts no circle as updated for a circle with no posts.
        Activity main = open(MainActivity.class, null, null);
        ((ViewPager) main.findViewById(R.id.homePager)).setCurrentItem(0);
        waitFor(() -> main.findViewById(R.id.followCircleHeaderText) != null && ((TextView) main.findViewById(R.id.followCircleHeaderText)).length() > 0);
        assertEquals(main.getString(R.string.txt_my_join_circle), ((TextView) main.findViewById(R.id.followCircleHeaderText)).getText().toString());
        assertNotEquals("还没有加入圈子", empty);
    }

    @Test
    public void theCircleHomeHeaderNamesTheJoinedCirclesAndItsArrowAtTheRightOpensThem() throws Exception {
        login("13900003541");
        ApiManager.getApiService().followCircle(People.map("id", "1")).blockingFirst();
        Activity home = open(CircleHomeActivity.class, null, null);
        waitFor(() -> People.shows(home.getWindow().getDecorView(), "柯基圈"));
        TextView title = home.findViewById(R.id.followHeaderTitle);
        View arrow = home.findViewById(R.id.followHeaderIntoIcon);
        assertEquals("我加入的圈子", title.getText().toString());
        // The arrow ends the title's line: right of its middle, inside its top and bottom.
        int[] line = new int[2];
        int[] at = new int[2];
        title.getLocationOnScreen(line);
        arrow.getLocationOnScreen(at);
        assertTrue(at[0] > line[0] + title.getWidth() / 2 && at[1] >= line[1] && at[1] + arrow.getHeight() <= line[1] + title.getHeight());

        Screens.clearStarted();
        arrow.performClick();
        Intent opened = Screens.awaitStarted();
        assertEquals(JoinCircleActivity.class.getName(), opened.getComponent().getClassName());
        Activity joined = Robolectric.buildActivity(JoinCircleActivity.class, opened).setup().get();
        waitFor(() -> People.shows(joined.getWindow().getDecorView(), "柯基圈"));
    }
}
