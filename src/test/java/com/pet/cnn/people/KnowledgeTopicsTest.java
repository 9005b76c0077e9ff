package com.pet.cnn.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.knowledge.issue.AllAnswerAdapter;
import com.pet.cnn.ui.issue.all.AllIssueActivity;
import com.pet.cnn.ui.knowledge.issue.IssueDetailActivity;
import com.pet.cnn.ui.main.home.topic.category.TopicCategoryActivity;
import com.pet.cnn.ui.topic.knowledge.TopicKnowledgeActivity;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.ui.topic.note.hots.TopicHotFragment;
import com.pet.cnn.ui.topic.note.news.TopicNewFragment;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.SPUtil;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A question with its answers, the topic categories and a topic's page. */
public class KnowledgeTopicsTest extends AppTestBase {

    @Test
    public void aQuestionShowsItsAnswersAndTheKnowledgePagesListTopicsAndQuestions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueDetailActivity.class).putExtra("questionId", "1");
        Activity issue = Robolectric.buildActivity(IssueDetailActivity.class, intent).setup().get();
        waitFor(() -> People.shows(issue.getWindow().getDecorView(), "幼犬一天喂几次？"));
        waitFor(() -> issue.findViewById(R.id.itemKnowledgeLinear) != null);
        // An answer shows its words and its author.
        waitFor(() -> People.shows(issue.getWindow().getDecorView(), "三个月左右的幼犬一天喂三到四次")
                && People.shows(issue.getWindow().getDecorView(), "宠物医生小李"));
        Intent knowledge = new Intent(RuntimeEnvironment.getApplication(), TopicKnowledgeActivity.class).putExtra("topicId", "1");
        Activity topic = Robolectric.buildActivity(TopicKnowledgeActivity.class, knowledge).setup().get();
        waitFor(() -> People.shows(topic.getWindow().getDecorView(), "喂养"));
        Activity all = Robolectric.buildActivity(AllIssueActivity.class).setup().get();
        waitFor(() -> People.shows(all.getWindow().getDecorView(), "猫咪多久驱虫一次？"));
    }

    @Test
    public void anAnswerPageThatFailedOfflineIsAskedAgainByTheNextLoadMore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueDetailActivity.class).putExtra("questionId", "3");
        IssueDetailActivity issue = Robolectric.buildActivity(IssueDetailActivity.class, intent).setup().get();
        AllAnswerAdapter answers = (AllAnswerAdapter) People.list(issue.getWindow().getDecorView(), AllAnswerAdapter.class).getAdapter();
        waitFor(() -> answers.getData().size() == 10);
        ConnectivityManager net = (ConnectivityManager) issue.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        issue.onLoadMore(null);
        waitFor(() -> "网络连接出错~".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(net).setActiveNetworkInfo(online);
        issue.onLoadMore(null);
        waitFor(() -> answers.getData().size() == 11);
    }

    @Test
    public void aKnowledgeTopicPageKeepsItsBackAndSearchIconsAboveTheHeaderAndBackClosesIt() {
        Intent knowledge = new Intent(RuntimeEnvironment.getApplication(), TopicKnowledgeActivity.class).putExtra("topicId", "1");
        Activity topic = Robolectric.buildActivity(TopicKnowledgeActivity.class, knowledge).setup().get();
        waitFor(() -> People.shows(topic.getWindow().getDecorView(), "喂养"));
        View bar = topic.findViewById(R.id.myToolbar);
        AppBarLayout header = topic.findViewById(R.id.topicKnowledgeAppbar);
        assertTrue(bar.getZ() > header.getZ());
        // Scrolled all the way, the header stops below the bar, so the bar leaves the tabs uncovered.
        header.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] tabs = new int[2];
        topic.findViewById(R.id.topicKnowledgeTab).getLocationInWindow(tabs);
        assertTrue(tabs[1] >= bar.getBottom());
        topic.findViewById(R.id.titleLeftImage).performClick();
        assertTrue(topic.isFinishing());
    }

    @Test
    public void aQuestionThatFailsToLoadStillNamesItsTwoButtons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueDetailActivity.class).putExtra("questionId", "deleted");
        Activity issue = Robolectric.buildActivity(IssueDetailActivity.class, intent).setup().get();
        waitFor(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(People.texts(issue.getWindow().getDecorView()).containsAll(Arrays.asList("关注问题", "写回答")));
    }

    @Test
    public void topicsListInTheirCategoryAndATopicPageShowsItsNotes() {
        login("13900000821");
        People.publish("话题里的笔记", "topicId", "1");
        Intent categories = new Intent(RuntimeEnvironment.getApplication(), TopicCategoryActivity.class).putExtra("topicType", 2);
        Activity category = Robolectric.buildActivity(TopicCategoryActivity.class, categories).setup().get();
        waitFor(() -> People.shows(category.getWindow().getDecorView(), "猫咪零食测评"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topicId", "1");
        Activity topic = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        waitFor(() -> People.shows(topic.getWindow().getDecorView(), "萌宠日常"));
        // The topic's icon shows its served picture, not the placeholder kept until it loads.
        ImageView icon = topic.findViewById(R.id.ivTopicHeader);
        Bitmap placeholder = ((BitmapDrawable) topic.getDrawable(R.drawable.default_topic_icon_bg)).getBitmap();
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && !((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(placeholder));
        String name = SPUtil.getString("name");
        waitFor(() -> People.shows(topic.getWindow().getDecorView(), name));
    }

    @Test
    public void aVideoAnswerShowsThePlayMarkOverItsSmallAndItsBigPicture() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueDetailActivity.class).putExtra("questionId", "2");
        Activity issue = Robolectric.buildActivity(IssueDetailActivity.class, intent).setup().get();
        waitFor(() -> People.list(issue.getWindow().getDecorView(), AllAnswerAdapter.class) != null);
        RecyclerView answers = People.list(issue.getWindow().getDecorView(), AllAnswerAdapter.class);
        // The answer with words shows a small picture beside them, the one without a big picture.
        int[][] marks = {{R.id.itemKnowledgeSmallVideoIcon, R.id.itemKnowledgeIcon}, {R.id.itemKnowledgeBigVideoIcon, R.id.itemKnowledgeBigIcon}};
        for (int[] mark : marks) {
            waitFor(() -> {
                answers.scrollToPosition(answers.getAdapter().getItemCount() - 1);
                for (int i = 0; i < answers.getChildCount(); i++) {
                    View row = answers.getChildAt(i);
                    if (People.playMarkOver(row.findViewById(mark[0]), row.findViewById(mark[1]))) {
                        return true;
                    }
                }
                return false;
            });
        }
    }

    @Test
    public void anUntitledThirtyThingsNoteInATopicShowsItsWordsBesideTheMarker() {
        login("13800000480");
        People.publish("first bath in the topic", "topicId", "2", "isEvent", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topicId", "2");
        Activity topic = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        waitFor(() -> People.shows(topic.getWindow().getDecorView(), "first bath in the topic"));
    }

    @Test
    public void aNoteDeletedAfterASecondPageLeavesEachNoteOfTheTopicOnceInBothLists() {
        login("13800005202");
        String gone = null;
        for (int i = 0; i < 22; i++) {
            gone = People.publish("topic page note " + i, "topicId", "3");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topicId", "3");
        AppCompatActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        List<BaseQuickAdapter> lists = new ArrayList<>();
        for (Fragment page : topic.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof TopicHotFragment || page instanceof TopicNewFragment)) {
                continue;
            }
            BaseQuickAdapter list = (BaseQuickAdapter) ((RecyclerView) page.getView().findViewById(R.id.recycler)).getAdapter();
            waitFor(() -> list.getData().size() == 20);
            ((OnRefreshLoadMoreListener) page).onLoadMore(null);
            waitFor(() -> list.getData().size() > 20);
            lists.add(list);
        }
        assertEquals(2, lists.size());
        DeleteArticleModel deleted = ApiManager.getApiService().deleteArticle(People.map("articleId", gone)).blockingFirst();
        deleted.result = gone;
        EventBus.getDefault().post(deleted);
        for (BaseQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, ?> list : lists) {
            waitFor(() -> list.getData().size() == 20);
            assertEquals(20, list.getData().stream().map(note -> note.id).distinct().count());
        }
    }
}
