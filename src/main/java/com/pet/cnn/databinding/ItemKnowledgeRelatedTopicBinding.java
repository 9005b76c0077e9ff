/*
 * Exposes the five identified views of the item_knowledge_related_topic layout as public fields:
 * three TextViews, an ImageView and a RelativeLayout. Static factories inflate that layout or bind
 * a view already inflated from it. Inflation always goes through ViewDataBinding.inflateInternal
 * with this layout fixed, and binding through ViewDataBinding.bind. The overloads lacking a
 * component supply DataBindingUtil.getDefaultComponent(). The fields are set only by the
 * constructor, which the concrete subclass calls after casting its mapped views.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of item_knowledge_related_topic. Each final field is set once in the constructor.
 */
public abstract class ItemKnowledgeRelatedTopicBinding extends ViewDataBinding {
    @NonNull
    public final TextView relatedTopicAnswer;
    @NonNull
    public final ImageView relatedTopicHead;
    @NonNull
    public final TextView relatedTopicIssue;
    @NonNull
    public final RelativeLayout relatedTopicRelative;
    @NonNull
    public final TextView relatedTopicTitle;
    /**
     * Parameters run in the same order as the fields, so the subclass must pass relatedTopicAnswer
     * first even though its slot number, 5, is the highest.
     */
    protected ItemKnowledgeRelatedTopicBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView relatedTopicAnswer,
        ImageView relatedTopicHead,
        TextView relatedTopicIssue,
        RelativeLayout relatedTopicRelative,
        TextView relatedTopicTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relatedTopicAnswer = relatedTopicAnswer;
        this.relatedTopicHead = relatedTopicHead;
        this.relatedTopicIssue = relatedTopicIssue;
        this.relatedTopicRelative = relatedTopicRelative;
        this.relatedTopicTitle = relatedTopicTitle;
    }
    @NonNull
    public static ItemKnowledgeRelatedTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A true attachToRoot adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKnowledgeRelatedTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemKnowledgeRelatedTopicBinding>inflateInternal(inflater, R.layout.item_knowledge_related_topic, root, attachToRoot, component);
    }
    @NonNull
    public static ItemKnowledgeRelatedTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKnowledgeRelatedTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemKnowledgeRelatedTopicBinding>inflateInternal(inflater, R.layout.item_knowledge_related_topic, null, false, component);
    }
    public static ItemKnowledgeRelatedTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemKnowledgeRelatedTopicBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of a view inflated from item_knowledge_related_topic.
        return (ItemKnowledgeRelatedTopicBinding)bind(component, view, R.layout.item_knowledge_related_topic);
    }
}
