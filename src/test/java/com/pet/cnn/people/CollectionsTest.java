package com.pet.cnn.people;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.collect.CollectActivity;
import com.pet.cnn.ui.like.LikeActivity;
import com.pet.cnn.ui.like.discuss.LikeDiscussAdapter;
import com.pet.cnn.ui.minepub.MinePubActivity;
import com.pet.cnn.ui.setting.collect.MyCollectActivity;
import com.pet.cnn.ui.setting.like.MyLikeActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.user.childfragment.publish.PublishDynamicAdapter;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.util.SPUtil;
import com.pet.refrsh.SmartRefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** Collections, likes and publications with their counted tabs, and the drawer's collections and likes. */
public class CollectionsTest extends AppTestBase {

    @Test
    public void theTabsCountWhatTheMemberCollectedLikedAndPublished() {
        login("13900000801");
        String note = People.publish("一篇笔记");
        ApiManager.getApiService().collect(People.map("articleId", note, "status", 1)).blockingFirst();
        ApiManager.getApiService().Like(People.map("typeId", note, "status", 1, "type", 1)).blockingFirst();

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitFor(() -> People.shows(collect.getWindow().getDecorView(), "笔记 (1)"));
        assertTrue(People.shows(collect.getWindow().getDecorView(), "讨论"));
        LikeActivity like = Robolectric.buildActivity(LikeActivity.class).setup().get();
        waitFor(() -> People.shows(like.getWindow().getDecorView(), "笔记 (1)"));
        MinePubActivity pub = Robolectric.buildActivity(MinePubActivity.class).setup().get();
        waitFor(() -> People.shows(pub.getWindow().getDecorView(), "笔记 (1)"));

        Application app = RuntimeEnvironment.getApplication();
        Activity collected = Robolectric.buildActivity(MyCollectActivity.class,
                new Intent(app, MyCollectActivity.class).putExtra("intent_memberId", SPUtil.getString("id"))).setup().get();
        waitFor(() -> People.rows(collected, R.id.recycler) == 1);
        Activity liked = Robolectric.buildActivity(MyLikeActivity.class,
                new Intent(app, MyLikeActivity.class).putExtra("intent_memberId", SPUtil.getString("id"))).setup().get();
        waitFor(() -> People.rows(liked, R.id.recycler) == 1);
    }

    @Test
    public void aPublicationsRefreshWhoseCountFailsOfflineEndsSoTheNextPullCountsAgain() {
        login("13800004905");
        People.publish("第一篇");
        MinePubActivity pub = Robolectric.buildActivity(MinePubActivity.class).setup().get();
        waitFor(() -> People.shows(pub.getWindow().getDecorView(), "笔记 (1)"));
        People.publish("第二篇");
        SmartRefreshLayout layout = pub.findViewById(R.id.refreshLayout);
        ConnectivityManager net = (ConnectivityManager) pub.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // The offline count request runs at once, so its failure lands before the network is back.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            shadowOf(net).setActiveNetworkInfo(null);
            layout.autoRefresh();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            shadowOf(net).setActiveNetworkInfo(online);
        }
        waitFor(() -> {
            layout.autoRefresh();
            return People.shows(pub.getWindow().getDecorView(), "笔记 (2)");
        });
    }

    @Test
    public void aDeletedPostReloadsTheCollectionsAndLikesFromTheFirstPage() {
        login("13800005102");
        String first = null;
        for (int i = 0; i < 22; i++) {
            String note = People.publish("第" + i + "篇");
            ApiManager.getApiService().collect(People.map("articleId", note, "status", 1)).blockingFirst();
            ApiManager.getApiService().Like(People.map("typeId", note, "status", 1, "type", 1)).blockingFirst();
            first = first == null ? note : first;
        }
        Application app = RuntimeEnvironment.getApplication();
        MyCollectActivity collected = Robolectric.buildActivity(MyCollectActivity.class,
                new Intent(app, MyCollectActivity.class).putExtra("intent_memberId", SPUtil.getString("id"))).setup().get();
        MyLikeActivity liked = Robolectric.buildActivity(MyLikeActivity.class,
                new Intent(app, MyLikeActivity.class).putExtra("intent_memberId", SPUtil.getString("id"))).setup().get();
        waitFor(() -> People.rows(collected, R.id.recycler) == 20 && People.rows(liked, R.id.recycler) == 20);
        collected.onLoadMore(null);
        liked.onLoadMore(null);
        waitFor(() -> People.rows(collected, R.id.recycler) == 22 && People.rows(liked, R.id.recycler) == 22);
        DeleteArticleModel deleted = ApiManager.getApiService().deleteArticle(People.map("articleId", first)).blockingFirst();
        deleted.result = first;
        EventBus.getDefault().post(deleted);
        waitFor(() -> People.rows(collected, R.id.recycler) == 20 && People.rows(liked, R.id.recycler) == 20);
    }

    @Test
    public void aLikedVideoDiscussionShowsThePlayMarkOverItsPicture() {
        login("13900003521");
        String video = ApiManager.getApiService().uploadVoucher(People.map("content", "圈里的视频", "articleType", 3, "circleId", "2",
                "localVideo", "clip.mp4", "localFrontCover", "cover.png")).blockingFirst().result.articleId;
        login("13900003522");
        ApiManager.getApiService().Like(People.map("typeId", video, "status", 1, "type", 1)).blockingFirst();
        LikeActivity like = Robolectric.buildActivity(LikeActivity.class).setup().get();
        ArrayList<View> tab = new ArrayList<>();
        like.getWindow().getDecorView().findViewsWithText(tab, "讨论", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        waitFor(() -> {
            RecyclerView list = People.list(like.getWindow().getDecorView(), LikeDiscussAdapter.class);
            View row = list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
            return row != null && People.playMarkOver(row.findViewById(R.id.itemTwoCircleSmallVideoIcon), row.findViewById(R.id.itemTwoCircleIcon));
        });
    }

    @Test
    public void aVideoBackFromThePlayerWhoseRowLeavesTheScreenBeforeItsStartIsPassedOver() {
        login("13800005301");
        for (int i = 0; i < 6; i++) {
            ApiManager.getApiService().uploadVoucher(People.map("content", "视频" + i, "articleType", 3, "localVideo", "clip.mp4")).blockingFirst();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class).putExtra("userId", SPUtil.getString("id"));
        Activity home = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        waitFor(() -> People.rows(home, R.id.recycler) == 6);
        RecyclerView list = People.list(home.getWindow().getDecorView(), PublishDynamicAdapter.class);
        SPUtil.putInt("isAutoPlay", 1);
        // The player screen hands back the position of the video on top; the row's start follows 100 ms later.
        String top = ((PublishDynamicAdapter) list.getAdapter()).getData().get(0).id;
        EventBus.getDefault().post(new DynamicShootVideoModel(top, 1000));
        list.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(list.getLayoutManager().findViewByPosition(0));
    }
}
