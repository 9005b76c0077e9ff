/*
 * Helpers for the people tests that read a rendered screen and create test data through the app's
 * ApiService. texts walks a view tree and the other view helpers build on it or search the same
 * tree. map turns alternating arguments into a request body for publish. publish writes a note and
 * then reads it back as the member whose id is stored under "id", so a login must come first.
 */
package com.pet.cnn.people;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.SPUtil;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the people tests: the texts a screen shows, and a note published through the app's ApiService. */
public final class People {

    /**
     * Depth-first and in child order, so texts come out in layout order. isShown also checks
     * ancestors, so the children of a hidden group are still walked but add nothing.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Matches a substring of any shown text, not a whole text, so "Lu" finds "Lucky".
     */
    static boolean shows(View root, String text) {
        return texts(root).stream().anyMatch(t -> t.contains(text));
    }

    /** How many rows the list with this id holds. */
    static int rows(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // Returns -1 when the adapter is missing or not a BaseQuickAdapter, which keeps that case
        // apart from an empty list's 0.
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : -1;
    }

    /** The list under root whose adapter is of the given class. */
    public static RecyclerView list(View root, Class<?> adapter) {
        // isInstance is false for a null adapter. The walk is depth-first and returns the first
        // match in child order, or null when no list matches.
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException and a
     * non-String key throws ClassCastException. A repeated key keeps its last value.
     */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Publishes a text note as the logged-in member and returns its id. */
    static String publish(String content, Object... more) {
        Map<String, Object> map = map(more);
        // Put after the extra pairs, so a "content" among them is overridden.
        map.put("content", content);
        ApiManager.getApiService().publishTextNote(map).blockingFirst();
        // The returned id is the first record on page 1 (size 10) of the member's own feed, so
        // this relies on the new note heading that page.
        NoteRecommendModel mine = ApiManager.getApiService()
                .getOtherHomePageFeedArticle(map("memberId", SPUtil.getString("id"), "pageNo", 1, "pageSize", 10)).blockingFirst();
        return mine.result.records.get(0).id;
    }

    /** Whether the mark shows the play mark over the picture: shown, smaller than it and centred on it. */
    public static boolean playMarkOver(ImageView mark, View picture) {
        if (mark == null) {
            return false;
        }
        // at receives the mark's window position and on receives the picture's.
        int[] at = new int[2], on = new int[2];
        mark.getLocationInWindow(at);
        picture.getLocationInWindow(on);
        // Centres are compared doubled to avoid halving, and a tolerance of 2 allows one pixel.
        // For example, a picture at x 100 with width 200 gives 400, and a mark at x 180 with width
        // 40 gives 360 + 40 = 400. The icons are compared by constant state, so any drawable
        // loaded from play_small_icon counts.
        return mark.isShown() && picture.isShown() && mark.getDrawable() != null && mark.getDrawable().getConstantState()
                == mark.getContext().getDrawable(R.mipmap.play_small_icon).getConstantState()
                && mark.getWidth() < picture.getWidth() && mark.getHeight() < picture.getHeight()
                && Math.abs(2 * at[0] + mark.getWidth() - 2 * on[0] - picture.getWidth()) <= 2
                && Math.abs(2 * at[1] + mark.getHeight() - 2 * on[1] - picture.getHeight()) <= 2;
    }
}
