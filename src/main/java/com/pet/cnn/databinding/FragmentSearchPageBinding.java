/*
 * Declares the typed view holder for fragment_search_page, with fields for the history clear
 * button, the history list and the hot-tag flow layout. The static inflate and bind methods create
 * or attach a binding for that layout resource, and the concrete subclass supplies the three
 * views.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pet.cnn.widget.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_search_page. Each final field is set once in the constructor.
 */
public abstract class FragmentSearchPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchHistoryClear;
    @NonNull
    public final RecyclerView searchHistoryRecycler;
    @NonNull
    public final TagFlowLayout searchHotTagFlowLayout;
    /**
     * The subclass passes 0 for _localFieldCount, because nothing in this layout is observed.
     */
    protected FragmentSearchPageBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView searchHistoryClear,
        RecyclerView searchHistoryRecycler,
        TagFlowLayout searchHotTagFlowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchHistoryClear = searchHistoryClear;
        this.searchHistoryRecycler = searchHistoryRecycler;
        this.searchHotTagFlowLayout = searchHotTagFlowLayout;
    }
    @NonNull
    public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_search_page. A non-null root supplies layout params even when
        // the view is not attached.
        return ViewDataBinding.<FragmentSearchPageBinding>inflateInternal(inflater, R.layout.fragment_search_page, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The resulting view is detached; the caller must add it to a hierarchy.
        return ViewDataBinding.<FragmentSearchPageBinding>inflateInternal(inflater, R.layout.fragment_search_page, null, false, component);
    }
    public static FragmentSearchPageBinding bind(@NonNull View view) {
        // Binds an existing view already inflated from fragment_search_page.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchPageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view's layout is fragment_search_page.
        return (FragmentSearchPageBinding)bind(component, view, R.layout.fragment_search_page);
    }
}
