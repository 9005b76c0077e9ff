/*
 * Holds typed references to the views of activity_opinion_back_layout, plus the binding of an
 * included toolbar layout. The views are a RadioGroup, three RadioButtons, an EditText, two
 * TextViews and a LinearLayout. A concrete subclass locates these views and passes them in through
 * the protected constructor, which stores each in a final field. The static inflate overloads
 * build the view tree from the layout id, filling in DataBindingUtil's default component when none
 * is given. bind wraps a view tree that already exists.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_opinion_back_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityOpinionBackLayoutBinding extends ViewDataBinding {
    /**
     * A binding object rather than a view: the toolbar's own views are reached through its fields,
     * and the subclass registers it so its changes and rebinds follow this binding.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final RadioButton opinionBackBug;
    @NonNull
    public final LinearLayout opinionBackLinear;
    @NonNull
    public final RadioButton opinionBackOther;
    @NonNull
    public final TextView opinionBackSubmit;
    @NonNull
    public final RadioButton opinionBackSuggest;
    @NonNull
    public final EditText opinionBackText;
    @NonNull
    public final RadioGroup opinionBackTypeGroup;
    @NonNull
    public final TextView tvWeChatNum;
    /**
     * Arguments are assigned by position, so callers must keep this exact order. Swapping two
     * arguments of the same type, such as two of the three RadioButtons, still compiles but points
     * the fields at the wrong views.
     */
    protected ActivityOpinionBackLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar,
        RadioButton opinionBackBug,
        LinearLayout opinionBackLinear,
        RadioButton opinionBackOther,
        TextView opinionBackSubmit,
        RadioButton opinionBackSuggest,
        EditText opinionBackText,
        RadioGroup opinionBackTypeGroup,
        TextView tvWeChatNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.opinionBackBug = opinionBackBug;
        this.opinionBackLinear = opinionBackLinear;
        this.opinionBackOther = opinionBackOther;
        this.opinionBackSubmit = opinionBackSubmit;
        this.opinionBackSuggest = opinionBackSuggest;
        this.opinionBackText = opinionBackText;
        this.opinionBackTypeGroup = opinionBackTypeGroup;
        this.tvWeChatNum = tvWeChatNum;
    }
    @NonNull
    public static ActivityOpinionBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpinionBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to its root; with
        // attachToRoot false, the root parameter only supplies layout parameters.
        return ViewDataBinding.<ActivityOpinionBackLayoutBinding>inflateInternal(inflater, R.layout.activity_opinion_back_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpinionBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpinionBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityOpinionBackLayoutBinding>inflateInternal(inflater, R.layout.activity_opinion_back_layout, null, false, component);
    }
    public static ActivityOpinionBackLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpinionBackLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityOpinionBackLayoutBinding)bind(component, view, R.layout.activity_opinion_back_layout);
    }
}
