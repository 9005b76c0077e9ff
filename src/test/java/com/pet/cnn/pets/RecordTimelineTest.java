package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.record.SingleDayRecordActivity;
import com.pet.cnn.ui.main.record.subrecord.RecordSubFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** The record tab's timeline shows the member's post and takes a like; the day's page lists it. */
@Config(qualifiers = "w360dp-h1600dp")
public class RecordTimelineTest extends PetsTestBase {

    @Test
    public void timelineAndSingleDay() {
        login("13800000033");
        Map<String, Object> map = new HashMap<>();
        map.put("content", "今天去公园");
        map.put("articleType", 1);
        ApiManager.getApiService().publishTextNote(map).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainHome).performClick();
        waitFor(() -> recordPage(main, RecordSubFragment.class) != null);
        RecyclerView timeline = recordPage(main, RecordSubFragment.class).getView().findViewById(R.id.recycler);
        waitFor(() -> count(timeline) > 0 && timeline.findViewHolderForAdapterPosition(0) != null);
        assertEquals("今天去公园", ((TextView) row(timeline, 0, R.id.tv_articleContentCommon)).getText().toString());
        row(timeline, 0, R.id.itemDynamicLikeOut).performClick();
        waitFor(() -> "1".contentEquals(((TextView) row(timeline, 0, R.id.itemDynamicLikeCount)).getText()));

        Calendar today = Calendar.getInstance();
        String date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        SingleDayRecordActivity day = open(SingleDayRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleDayRecordActivity.class).putExtra("targetDate", date));
        RecyclerView posts = day.findViewById(R.id.recycler);
        waitFor(() -> count(posts) > 0 && posts.findViewHolderForAdapterPosition(0) != null);
        assertEquals("今天去公园", ((TextView) row(posts, 0, R.id.tv_articleContentCommon)).getText().toString());
    }

    @Test
    public void aWordsOnlyRecordWithNoImageListStillShows() {
        String me = login("13800000039").result.memberInfo.id;
        Map<String, Object> map = new HashMap<>();
        map.put("content", "只有文字");
        map.put("articleType", 1);
        ApiManager.getApiService().publishTextNote(map).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainHome).performClick();
        waitFor(() -> recordPage(main, RecordSubFragment.class) != null);
        RecordSubFragment page = recordPage(main, RecordSubFragment.class);
        RecyclerView timeline = page.getView().findViewById(R.id.recycler);
        waitFor(() -> count(timeline) > 0);
        // The same page again, as a server sends it that leaves out the image list of a words-only record.
        map.clear();
        map.put("memberId", me);
        map.put("type", "publish");
        map.put("pageNo", 1);
        map.put("pageSize", 10);
        DynamicListModel reply = ApiManager.getApiService().userDynamicPublish(map).blockingFirst();
        reply.result.records.get(0).imgs = null;
        page.dynamicPublishList(reply);
        waitFor(() -> timeline.findViewHolderForAdapterPosition(0) != null);
        assertEquals("只有文字", ((TextView) row(timeline, 0, R.id.tv_articleContentCommon)).getText().toString());
    }
}
