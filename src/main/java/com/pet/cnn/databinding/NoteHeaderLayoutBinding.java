/*
 * Gives typed access to the banner and indicator views of the note header layout, which sit under
 * a relative layout root. The class creates that access by inflating the layout or by wrapping a
 * view already inflated from it. Both paths pass the same layout id to the base class helpers and
 * cast the result to this type. The two fields are final and never null once construction ends.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.pet.cnn.widget.banner.XBanner;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of note_header_layout. Each final field is set once in the constructor.
 */
public abstract class NoteHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final XBanner noteHeaderBanner;
    @NonNull
    public final MagicIndicator noteHeaderIndicator;
    /**
     * Parameters follow field name order, not the order of the views in the layout. The subclass
     * picks each view from its own array index.
     */
    protected NoteHeaderLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        XBanner noteHeaderBanner,
        MagicIndicator noteHeaderIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noteHeaderBanner = noteHeaderBanner;
        this.noteHeaderIndicator = noteHeaderIndicator;
    }
    @NonNull
    public static NoteHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoteHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root as part of this call.
        return ViewDataBinding.<NoteHeaderLayoutBinding>inflateInternal(inflater, R.layout.note_header_layout, root, attachToRoot, component);
    }
    @NonNull
    public static NoteHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is unattached and its root layout parameters are
        // not applied against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoteHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<NoteHeaderLayoutBinding>inflateInternal(inflater, R.layout.note_header_layout, null, false, component);
    }
    public static NoteHeaderLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component. The view must be the root of this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoteHeaderLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (NoteHeaderLayoutBinding)bind(component, view, R.layout.note_header_layout);
    }
}
