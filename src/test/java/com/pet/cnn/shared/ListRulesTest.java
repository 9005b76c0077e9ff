/*
 * Drives a quick adapter on a real RecyclerView, a SmartRefreshLayout fed synthetic drags, and the
 * exposure event store, then asserts on what their listeners appended to a shared log. Rows are
 * bound only during a layout pass on the main looper, so every data change is followed by show()
 * before holders are looked up or clicked. Each test builds its own list or layout, and JUnit
 * creates a new instance per test method, so the log starts empty every time. The refresh test
 * depends on call order: each refresh or load-more must be finished before the next drag can
 * trigger it again.
 */
package com.pet.cnn.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.analytics.EDBHelper;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.analytics.bean.EventBean;
import com.pet.cnn.ui.comment.bottom.CommentBottomLoadMoreView;
import com.pet.refrsh.SmartRefreshLayout;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The adapter's rows, clicks and paging, the refresh layout's states and the exposure store. */
public class ListRulesTest extends AppTestBase {

    /**
     * Robolectric's application context, used to build every view in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects listener calls in the order they fire; the assertions compare its whole contents or
     * its size.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Binds each item into the commentBottomLoading text of the load-more layout and registers
     * commentBottomLoadEnd as a child click target, so one layout serves as both row and click
     * source.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter(List<String> data) {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.comment_bottom_load_more, data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.getView(R.id.commentBottomLoading)).setText(item);
                helper.addOnClickListener(R.id.commentBottomLoadEnd);
            }
        };
    }

    /** A list on a screen, as the app's lists are (rows ask for more pages once attached). */
    private RecyclerView newList() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Without a window, a layout pass never runs, so no view holders exist and load-more is
        // never asked for.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        return list;
    }

    /**
     * requestLayout alone only schedules a pass; idling the main looper runs it, so holders are
     * bound and findViewHolderForAdapterPosition stops returning null.
     */
    private static void show(RecyclerView list) {
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsAndClicksCountFromTheDataBehindAHeader() {
        // The header takes adapter position 0 and the footer the last position, so two data rows
        // give a count of 2 + 1 + 1 = 4, with "b" at position 2.
        RecyclerView list = newList();
        BaseQuickAdapter<String, BaseViewHolder> adapter = adapter(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addHeaderView(new TextView(context));
        adapter.addFooterView(new TextView(context));
        // Positions handed to listeners count from the data, not the adapter: a click on adapter
        // row 2 arrives as position 1, and getItem(1) is "b", giving "item 1b".
        adapter.setOnItemClickListener((a, v, position) -> log.add("item " + position + a.getItem(position)));
        adapter.setOnItemChildClickListener((a, v, position) -> log.add("child " + position));
        list.setAdapter(adapter);
        show(list);
        assertEquals(4, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.HEADER_VIEW, adapter.getItemViewType(0));
        assertEquals(BaseQuickAdapter.FOOTER_VIEW, adapter.getItemViewType(3));
        assertEquals("b", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.commentBottomLoading)).getText().toString());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The child view in adapter row 1 (data "a") reports position 0, so it logs "child 0".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.commentBottomLoadEnd).performClick();
        assertEquals(Arrays.asList("item 1b", "child 0"), log);

        // After the removal and append, the data is b, c, so adapter row 2 now holds "c" at data
        // position 1 and its click logs "item 1c".
        adapter.remove(0);
        adapter.addData("c");
        show(list);
        assertEquals(Arrays.asList("b", "c"), adapter.getData());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("item 1c", log.get(2));
        // Without the header, the footer moves down from position 3 to position 2, right after the
        // two data rows.
        adapter.removeAllHeaderView();
        assertEquals(BaseQuickAdapter.FOOTER_VIEW, adapter.getItemViewType(2));
    }

    @Test
    public void loadMoreAsksOncePerPageUntilTheEnd() {
        RecyclerView list = newList();
        BaseQuickAdapter<String, BaseViewHolder> adapter = adapter(new ArrayList<>(Arrays.asList("a")));
        adapter.setLoadMoreView(new CommentBottomLoadMoreView());
        // Passing the list attaches the listener to it, so load-more is requested while rows are
        // laid out on screen.
        adapter.setOnLoadMoreListener(() -> log.add("more"), list);
        list.setAdapter(adapter);
        show(list);
        // The second layout pass adds nothing: one page is requested and no new request is made
        // until loadMoreComplete.
        show(list);
        assertEquals(Arrays.asList("more"), log);

        adapter.addData("b");
        // Completing the page allows the next request, so the following layout logs a second
        // "more".
        adapter.loadMoreComplete();
        show(list);
        assertEquals(2, log.size());

        // With data a, b the load-more row sits at position 2; after loadMoreEnd it shows the end
        // view, hides the loading view and makes no further request.
        adapter.loadMoreEnd();
        show(list);
        View last = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, last.findViewById(R.id.commentBottomLoadEnd).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.commentBottomLoading).getVisibility());
        assertEquals(2, log.size());

        // Replacing the data allows load-more again, so laying out the new single row logs a third
        // request.
        adapter.setNewData(new ArrayList<>(Arrays.asList("x")));
        show(list);
        assertEquals(3, log.size());
        // Removing the last row takes the load-more row with it.
        adapter.remove(0);
        show(list);
        // With no data left, no children are laid out at all, not even the load-more row.
        assertEquals(0, list.getChildCount());
        // A null list gives a count of zero instead of an exception.
        adapter.setNewData(null);
        assertEquals(0, adapter.getItemCount());
    }

    /**
     * Sends down, move, move, up at x = 100, 10 ms apart; for 100 to 600 the y values are 100,
     * 225, 600, 600. A positive distance pulls down to refresh and a negative one pulls up to load
     * more.
     */
    private static void drag(SmartRefreshLayout layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {fromY, fromY + (toY - fromY) / 4, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idles the main looper so animations and listener callbacks started by the release run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refreshAndLoadMoreWaitForTheirFinish() {
        // Gets one content child and a fixed 400 by 800 layout, so the drags have a sized content
        // view to pull.
        SmartRefreshLayout layout = new SmartRefreshLayout(context);
        layout.addView(new View(context));
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                log.add("refresh");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                log.add("more");
            }
        });
        layout.autoRefresh();
        // The second autoRefresh and the pull during the running refresh add nothing: only one
        // "refresh" is logged until finishRefresh.
        layout.autoRefresh();
        drag(layout, 100, 600);
        assertEquals(Arrays.asList("refresh"), log);
        layout.finishRefresh();
        // Once the first refresh has finished, a 500 px pull-down triggers a second one.
        drag(layout, 100, 600);
        assertEquals(Arrays.asList("refresh", "refresh"), log);
        layout.finishRefresh();

        drag(layout, 600, 100);
        // The second pull-up comes while the first load-more is still unfinished, so only one
        // "more" is logged.
        drag(layout, 600, 100);
        assertEquals("more", log.get(2));
        assertEquals(3, log.size());
        layout.finishLoadMoreWithNoMoreData();
        // After no-more-data is set, pulling up no longer calls onLoadMore.
        drag(layout, 600, 100);
        assertEquals(3, log.size());
        // Resetting no-more-data while load-more is disabled, then disabling refresh, leaves every
        // pull and autoRefresh in this block without effect.
        layout.resetNoMoreData();
        layout.setEnableLoadMore(false);
        drag(layout, 600, 100);
        layout.setEnableRefresh(false);
        layout.autoRefresh();
        drag(layout, 100, 600);
        assertEquals(3, log.size());
        // Turning load-more back on gives the fourth entry, which shows that the reset had cleared
        // the no-more-data state.
        layout.setEnableLoadMore(true);
        drag(layout, 600, 100);
        assertEquals(4, log.size());
    }

    @Test
    public void exposureStoreKeepsEventsUntilTheirDateIsDeleted() {
        // The event store is set up before any EDBHelper call.
        FeedApp.initEventSdk();
        assertTrue(EDBHelper.addEventData(Arrays.asList(new EventBean("n1", "home", 1000),
                new EventBean("n2", "home", 2000))));
        assertEquals("home", EDBHelper.getEventByExposedID("n1").get(0).getShowPageName());
        // Deleting by "1000" removes only the event stored with time 1000; the one with time 2000
        // stays readable.
        EDBHelper.deleteEventListByDate("1000");
        assertTrue(EDBHelper.getEventByExposedID("n1").isEmpty());
        assertEquals(2000, EDBHelper.getEventByExposedID("n2").get(0).getTime());
        assertFalse(EDBHelper.getEventByExposedID("n2").isEmpty());
    }
}
