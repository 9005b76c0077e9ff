/*
 * Abstract holder for search_acyivity_layout. It exposes the cancel text, the clear icon, the
 * result container, the search edit field and its RelativeLayout wrapper as public final fields.
 * The static inflate and bind helpers pass this layout's id to the data-binding library, which
 * creates the concrete subclass. The component-free overloads use DataBindingUtil's default
 * component.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of search_acyivity_layout. Each final field is set once in the constructor.
 */
public abstract class SearchAcyivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchCancel;
    @NonNull
    public final ImageView searchClearPhone;
    @NonNull
    public final FrameLayout searchContainer;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final RelativeLayout searchEditOut;
    /**
     * Receives the five views already cast by the subclass and stores each once. _localFieldCount
     * is 0 for this layout.
     */
    protected SearchAcyivityLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView searchCancel,
        ImageView searchClearPhone,
        FrameLayout searchContainer,
        EditText searchEdit,
        RelativeLayout searchEditOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchCancel = searchCancel;
        this.searchClearPhone = searchClearPhone;
        this.searchContainer = searchContainer;
        this.searchEdit = searchEdit;
        this.searchEditOut = searchEditOut;
    }
    @NonNull
    public static SearchAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null and attachToRoot is true, the inflated tree is added to root;
        // otherwise it is returned unattached.
        return ViewDataBinding.<SearchAcyivityLayoutBinding>inflateInternal(inflater, R.layout.search_acyivity_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SearchAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for standalone inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false flag mean no layout params come from a parent.
        return ViewDataBinding.<SearchAcyivityLayoutBinding>inflateInternal(inflater, R.layout.search_acyivity_layout, null, false, component);
    }
    public static SearchAcyivityLayoutBinding bind(@NonNull View view) {
        // view is expected to be the root of a search_acyivity_layout tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchAcyivityLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding class to create for view before the cast.
        return (SearchAcyivityLayoutBinding)bind(component, view, R.layout.search_acyivity_layout);
    }
}
