/*
 * Gives typed access to fragment_note_home_layout: image views, a MagicIndicator, a ViewPager, a
 * plain View and an included layout exposed as a nested binding. inflate creates the tree and bind
 * wraps an existing one, both through ViewDataBinding, which builds the concrete class and passes
 * it the views. The overloads without a component use DataBindingUtil's default and forward, so
 * there is one inflate path and one bind path.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_note_home_layout. Each final field is set once in the constructor.
 */
public abstract class FragmentNoteHomeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout homeColumn;
    @NonNull
    public final ImageView homeDate;
    @NonNull
    public final MagicIndicator homeIndicator;
    @NonNull
    public final ViewPager homePager;
    @NonNull
    public final ImageView homeSignIn;
    @NonNull
    public final RelativeLayout homeTop;
    /**
     * Binding of the included layout; its fields reach the views inside the include and its
     * getRoot() is that included tree.
     */
    @NonNull
    public final PublishRemindLayoutBinding includePublishRemind;
    @NonNull
    public final ImageView noteSearch;
    /**
     * Plain View with no subtype, so it is handled only through general View methods.
     */
    @NonNull
    public final View statusView;
    /**
     * Arguments follow field order, which is alphabetical; the subclass passes 1 as
     * _localFieldCount for the single nested binding and maps each slot to the matching position.
     */
    protected FragmentNoteHomeLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        LinearLayout homeColumn,
        ImageView homeDate,
        MagicIndicator homeIndicator,
        ViewPager homePager,
        ImageView homeSignIn,
        RelativeLayout homeTop,
        PublishRemindLayoutBinding includePublishRemind,
        ImageView noteSearch,
        View statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeColumn = homeColumn;
        this.homeDate = homeDate;
        this.homeIndicator = homeIndicator;
        this.homePager = homePager;
        this.homeSignIn = homeSignIn;
        this.homeTop = homeTop;
        this.includePublishRemind = includePublishRemind;
        this.noteSearch = noteSearch;
        this.statusView = statusView;
    }
    @NonNull
    public static FragmentNoteHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNoteHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here; the layout id is fixed, and root and attachToRoot follow
        // LayoutInflater rules, so false borrows root's layout parameters without attaching.
        return ViewDataBinding.<FragmentNoteHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_note_home_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNoteHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNoteHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentNoteHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_note_home_layout, null, false, component);
    }
    public static FragmentNoteHomeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNoteHomeLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a tree already inflated from this layout; the cast from the base result assumes
        // that layout id.
        return (FragmentNoteHomeLayoutBinding)bind(component, view, R.layout.fragment_note_home_layout);
    }
}
