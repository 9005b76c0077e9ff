/*
 * Shows each custom widget inside a Robolectric activity at a fixed width, drives it with calls,
 * clicks or synthetic taps, and checks either its state or what its listener added to the log.
 * show() sets the app theme and runs a layout pass first, because the calendar cells, the text
 * folds and the tab views only exist once measured. Native graphics mode makes text measuring
 * real, so the fold points depend on actual glyph widths at 300 px.
 */
package com.pet.cnn.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.widget.DynamicTextView;
import com.pet.cnn.widget.FolderTextView;
import com.pet.cnn.widget.calendarlistview.library.DatePickerController;
import com.pet.cnn.widget.calendarlistview.library.DayPickerView;
import com.pet.cnn.widget.calendarlistview.library.SimpleMonthAdapter;
import com.pet.cnn.widget.tablayout.XTabLayout;
import com.pet.cnn.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The calendar's day selection, folding texts, the tab layout's bold selection and the video view's states. */
@RunWith(AppTestBase.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring for the folds; needs no backend
public class WidgetRulesTest {

    /**
     * Holds strings, booleans and ints from the different listeners, hence Object.
     */
    private final List<Object> log = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Sets the theme before the view is inflated into the window, fixes the width and wraps the
     * height, then idles so layout completes. It returns the view so it can be built and shown in
     * one expression.
     */
    private <V extends View> V show(V view, int width) {
        activity.setTheme(R.style.AppTheme);
        activity.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * A down and an up at the same point and time form a single click.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void calendarTapsSelectADayThenARange() {
        DayPickerView picker = new DayPickerView(activity);
        picker.setController(new DatePickerController() {
            @Override
            public int getMaxYear() {
                return 2024;
            }

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                log.add(year + "-" + month + "-" + day);
            }

            @Override
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> days) {
                log.add(days.getFirst().equals(new SimpleMonthAdapter.CalendarDay(2024, 0, 10))
                        && days.getLast().equals(new SimpleMonthAdapter.CalendarDay(2024, 0, 12)));
            }
        });
        show(picker, 350);
        // Adapter position 0 is the first month shown; months are zero-based, so January logs as
        // "2024-0-…".
        View january = picker.findViewHolderForAdapterPosition(0).itemView;
        // 350 / 7 is integer division, so each cell is 50 px; top converts the 40 dp month header
        // to pixels.
        float cell = 350 / 7, top = 40 * activity.getResources().getDisplayMetrics().density;
        // 2024-01-01 is a Monday: the 10th is in the second row, fourth column (Sunday first)
        tap(january, 3 * cell + cell / 2, top + cell + cell / 2);
        // The 12th is two columns further, at x = 275. This tap logs the range result true first
        // and then "2024-0-12".
        tap(january, 5 * cell + cell / 2, top + cell + cell / 2);
        // Column 0 of the first row lies before the 1st, so this tap adds nothing, and the tap in
        // the header band below adds nothing either.
        tap(january, cell / 2, top + cell / 2);
        tap(january, 100, top / 2);
        assertEquals(Arrays.asList("2024-0-10", true, "2024-0-12"), log);
    }

    @Test
    public void folderTextFoldsLongTextAndOpensOnItsLabel() {
        // At 300 px wide, text that runs too long is folded.
        FolderTextView text = show(new FolderTextView(activity), 300);
        text.setVideoTextChangeListener(log::add);
        // Forty copies of an 11-character sentence make 440 characters, far more than fit in the
        // folded lines.
        String longText = new String(new char[40]).replace("\0", "今天带狗狗去公园散步。");
        text.setText(longText);
        shadowOf(Looper.getMainLooper()).idle();
        Spanned shown = (Spanned) text.getText();
        // The folded text is cut short and ends with the "...展开" label, and the listener has not
        // fired yet.
        assertTrue(shown.toString().endsWith("...展开"));
        assertTrue(shown.length() < longText.length());
        assertTrue(log.isEmpty());
        // Clicking the label's span expands the text and reports true.
        shown.getSpans(0, shown.length(), ClickableSpan.class)[0].onClick(text);
        assertEquals(Arrays.asList(true), log);

        // Text short enough to fit is shown unchanged and reports false.
        text.setText("短");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("短", text.getText().toString());
        assertEquals(Arrays.asList(true, false), log);
    }

    @Test
    public void dynamicTextTogglesOnlyWhenItHasMoreLines() {
        DynamicTextView text = show(new DynamicTextView(activity, null), 300);
        text.setTextChangeListener(log::add);
        text.setText(new String(new char[40]).replace("\0", "今天带狗狗去公园散步。"));
        shadowOf(Looper.getMainLooper()).idle();
        // The first click unfolds to unlimited lines and reports false; the second folds back to 4
        // lines and reports true; the third unfolds again and reports false.
        text.performClick();
        assertFalse(text.getIsFold());
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        text.performClick();
        assertEquals(4, text.getMaxLines());
        text.performClick();
        // New text resets the view to folded, and since the short text has no extra lines, the
        // last click adds nothing to the log.
        text.setText("短");
        assertTrue(text.getIsFold());
        shadowOf(Looper.getMainLooper()).idle();
        text.performClick();
        assertEquals(Arrays.asList(false, true, false), log);
    }

    /**
     * Depth-first search for the first TextView inside a tab view; returns null if none is found.
     */
    private static TextView textOf(View view) {
        if (view instanceof TextView) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textOf(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void tabLayoutShowsOnlyTheSelectedTabBold() {
        activity.setTheme(R.style.AppTheme);
        XTabLayout tabs = show(new XTabLayout(activity, null), 300);
        // With bold styling on, the first tab added is selected and bold; selecting the second
        // moves the bold to it.
        tabs.setTextStyle(true);
        tabs.addTab(tabs.newTab().setText("推荐"));
        tabs.addTab(tabs.newTab().setText("关注"));
        assertTrue(textOf(tabs.getTabAt(0).view).getTypeface().isBold());
        tabs.selectTab(tabs.getTabAt(1));
        assertFalse(textOf(tabs.getTabAt(0).view).getTypeface().isBold());
        assertTrue(textOf(tabs.getTabAt(1).view).getTypeface().isBold());
        // Turning the styling off makes even the selected tab's text normal.
        tabs.setTextStyle(false);
        assertEquals(Typeface.NORMAL, textOf(tabs.getTabAt(1).view).getTypeface().getStyle());
    }

    @Test
    public void videoViewReportsItsPlayStates() {
        String url = "file:///sdcard/DCIM/walk.mp4";
        // Registers the file with ShadowMediaPlayer as 5000 ms long with no preparation delay, so
        // prepare completes when the looper idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoView video = show(new VideoView(activity), 300);
        video.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                log.add(playState);
            }
        });
        // Starting without a URL changes no state and logs nothing.
        video.start();
        assertTrue(log.isEmpty());
        video.setUrl(url);
        video.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        video.pause();
        video.resume();
        // Six seconds is longer than the 5000 ms duration, so playback completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(video.isPlaying());
        // Release moves the view to IDLE; the missing file has no registered media info, so
        // starting it reports ERROR.
        video.release();
        video.setUrl("file:///sdcard/DCIM/missing.mp4");
        video.start();
        assertEquals(Arrays.asList(VideoView.STATE_PREPARING, VideoView.STATE_PREPARED, VideoView.STATE_PLAYING,
                VideoView.STATE_PAUSED, VideoView.STATE_PLAYING, VideoView.STATE_PLAYBACK_COMPLETED,
                VideoView.STATE_IDLE, VideoView.STATE_ERROR), log);
    }
}
