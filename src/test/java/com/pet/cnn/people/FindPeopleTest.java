package com.pet.cnn.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.followAll.circle.FollowUserAllActivity;
import com.pet.cnn.ui.followAll.contact.ContactUserAllActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.recommendFollow.RecommendFollowActivity;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.recycler.baseholder.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** The lists that recommend members to follow, the contacts who are members, and another member's home page. */
public class FindPeopleTest extends AppTestBase {

    private static boolean lists(Activity screen, int list, String memberId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter();
        return adapter != null && adapter.getData().stream().anyMatch(m -> memberId.equals(((RecommendFollowModel.ResultBean) m).id));
    }

    @Test
    public void aRecommendedMemberIsFollowedAllAtOnceAndTheirHomePageShowsTheirName() {
        LoginModel other = login("13900000831");
        String note = People.publish("一篇笔记");
        String me = login("13900000832").result.memberInfo.id;
        String id = other.result.memberInfo.id;
        // A like the note gains is no note the member liked; the tabs count notes published, collected and liked.
        ApiManager.getApiService().Like(People.map("typeId", note, "status", 1, "type", 1)).blockingFirst();
        ApiManager.getApiService().collect(People.map("articleId", note, "status", 1)).blockingFirst();
        Activity recommend = Robolectric.buildActivity(RecommendFollowActivity.class).setup().get();
        waitFor(() -> lists(recommend, R.id.recommendFollowRecycler, id));
        recommend.findViewById(R.id.followsNext).performClick();
        waitFor(recommend::isFinishing);
        assertTrue(ApiManager.getApiService().getFollowUser(People.map("pageNo", 1, "pageSize", 100)).blockingFirst()
                .result.records.stream().anyMatch(m -> id.equals(m.id)));
        ApiManager.getApiService().followsV103(People.map("memberId", id, "status", 0)).blockingFirst();
        Activity all = Robolectric.buildActivity(FollowUserAllActivity.class).setup().get();
        waitFor(() -> lists(all, R.id.recycler, id));
        waitFor(() -> People.texts(all.findViewById(R.id.recycler)).contains("关注"));
        // Their page, opened from the row, starts with its back and share icons and no small name over the header.
        RecyclerView rows = all.findViewById(R.id.recycler);
        List<?> members = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int row = IntStream.range(0, members.size()).filter(i -> id.equals(((RecommendFollowModel.ResultBean) members.get(i)).id)).findFirst().getAsInt();
        rows.scrollToPosition(row);
        waitFor(() -> rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.myFans).performClick();
        RecordActivity page = Robolectric.buildActivity(RecordActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        assertNotNull(((ImageView) page.findViewById(R.id.iv_back)).getDrawable());
        assertNotNull(((ImageView) page.findViewById(R.id.iv_share)).getDrawable());
        assertEquals(View.GONE, page.findViewById(R.id.ll_headerInfo).getVisibility());
        // Collapsed once the note's year is known, the bar shows the year between its back and share icons.
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_yearTab)).length() > 0);
        ((AppBarLayout) page.findViewById(R.id.appbar)).setExpanded(false, false);
        waitFor(() -> true);
        View bar = page.findViewById(R.id.view_StatusBar);
        for (int view : new int[] {R.id.iv_back, R.id.ll_yearTab, R.id.iv_share}) {
            assertTrue(bar.findViewById(view).isShown());
        }
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class).putExtra("userId", id);
        Activity home = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        waitFor(() -> People.shows(home.getWindow().getDecorView(), other.result.memberInfo.nickName));
        waitFor(() -> People.texts(home.getWindow().getDecorView()).containsAll(Arrays.asList("发布•1", "赞过•0")));
        intent.putExtra("userId", me);
        Activity own = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        waitFor(() -> People.texts(own.getWindow().getDecorView()).containsAll(Arrays.asList("发布•0", "收藏•1", "赞过•1")));
    }

    @Test
    public void aContactWhoIsAMemberShowsInTheContactListAndIsFollowedFromIt() {
        LoginModel friend = login("13900000833");
        login("13900000834");
        ApiManager.getApiService().reportMailList(People.map("deviceId", "test",
                "mailList", "[{\"mailName\":\"老同学\",\"mailPhone\":\"13900000833\"}]")).blockingFirst();
        Activity contacts = Robolectric.buildActivity(ContactUserAllActivity.class).setup().get();
        waitFor(() -> People.shows(contacts.getWindow().getDecorView(), "老同学"));
        waitFor(() -> People.shows(contacts.getWindow().getDecorView(), friend.result.memberInfo.nickName));
        contacts.findViewById(R.id.myFansEachOther).performClick();
        waitFor(() -> ApiManager.getApiService().getFollowUser(People.map("pageNo", 1, "pageSize", 10)).blockingFirst()
                .result.records.stream().anyMatch(m -> friend.result.memberInfo.id.equals(m.id)));
    }

    @Test
    public void twoContactsTappedBeforeTheFirstBlockCheckReturnsAreEachFollowed() {
        String first = login("13900000835").result.memberInfo.id;
        String second = login("13900000836").result.memberInfo.id;
        login("13900000837");
        ApiManager.getApiService().reportMailList(People.map("deviceId", "test", "mailList",
                "[{\"mailName\":\"甲\",\"mailPhone\":\"13900000835\"},{\"mailName\":\"乙\",\"mailPhone\":\"13900000836\"}]")).blockingFirst();
        Activity contacts = Robolectric.buildActivity(ContactUserAllActivity.class).setup().get();
        RecyclerView rows = contacts.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.myFansEachOther).performClick();
        rows.getChildAt(1).findViewById(R.id.myFansEachOther).performClick();
        waitFor(() -> ApiManager.getApiService().getFollowUser(People.map("pageNo", 1, "pageSize", 10)).blockingFirst()
                .result.records.stream().map(m -> m.id).collect(Collectors.toSet()).containsAll(Arrays.asList(first, second)));
    }
}
