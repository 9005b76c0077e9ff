/*
 * Declares typed references to the views of the appeal-speak fragment layout, together with the
 * static entry points that build them. Each inflate or bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_appeal_speak. That call creates the concrete
 * binding, and the result is cast back to this type. The fields are set once in the constructor
 * and never reassigned, so callers read views straight from them instead of searching by id.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;

public abstract class FragmentAppealSpeakBinding extends ViewDataBinding {
    @NonNull
    public final EditText appealSpeakContent;
    @NonNull
    public final LinearLayout appealSpeakContentLinear;
    @NonNull
    public final TextView appealSpeakContentTitle;
    @NonNull
    public final RecyclerView appealSpeakImage;
    @NonNull
    public final Button appealSpeakImageBt;
    @NonNull
    public final TextView appealSpeakImageTitle;
    @NonNull
    public final RelativeLayout appealSpeakRelative;
    @NonNull
    public final NestedScrollView appealSpeakScroll;
    /**
     * The subclass finds and casts each view before passing it in. _localFieldCount tells the base
     * class how many observed fields to track, and FragmentAppealSpeakBindingImpl passes 0.
     */
    protected FragmentAppealSpeakBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText appealSpeakContent
        , LinearLayout appealSpeakContentLinear
        , TextView appealSpeakContentTitle
        , RecyclerView appealSpeakImage
        , Button appealSpeakImageBt
        , TextView appealSpeakImageTitle
        , RelativeLayout appealSpeakRelative
        , NestedScrollView appealSpeakScroll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appealSpeakContent = appealSpeakContent;
        this.appealSpeakContentLinear = appealSpeakContentLinear;
        this.appealSpeakContentTitle = appealSpeakContentTitle;
        this.appealSpeakImage = appealSpeakImage;
        this.appealSpeakImageBt = appealSpeakImageBt;
        this.appealSpeakImageTitle = appealSpeakImageTitle;
        this.appealSpeakRelative = appealSpeakRelative;
        this.appealSpeakScroll = appealSpeakScroll;
    }

    @NonNull
    public static FragmentAppealSpeakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set, so
        // callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAppealSpeakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view itself.
        return (FragmentAppealSpeakBinding)ViewDataBinding.<FragmentAppealSpeakBinding>inflateInternal(inflater, R.layout.fragment_appeal_speak, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAppealSpeakBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params until it is added
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAppealSpeakBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachToRoot give a detached view tree.
        return (FragmentAppealSpeakBinding)ViewDataBinding.<FragmentAppealSpeakBinding>inflateInternal(inflater, R.layout.fragment_appeal_speak, null, false, component);
    }
    public static FragmentAppealSpeakBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_appeal_speak instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAppealSpeakBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding class to create for the given view.
        return (FragmentAppealSpeakBinding)ViewDataBinding.<FragmentAppealSpeakBinding>bind(component, view, R.layout.fragment_appeal_speak);
    }
}
