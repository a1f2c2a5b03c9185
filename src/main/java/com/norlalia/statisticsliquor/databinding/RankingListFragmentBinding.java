/*
 * Gives typed access to the two text views of ranking_list_fragment and its LinearLayout root. A
 * view reaches the constructor only after bind has matched its layout tag, either directly or
 * through one of the inflate overloads. The constructor then pulls views from the tree into three
 * slots by the ids in sViewsWithIds and queues a rebind. No variables are bound, so rebinding only
 * clears the dirty flag.
 */
package com.norlalia.statisticsliquor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;

/**
 * Binding for ranking_list_fragment: the root LinearLayout is in slot 0, shopRankingTv in 1 and
 * provinceRankingTv in 2. The page frame is reached by id through the activity, not through here.
 */
public class RankingListFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to all bits before the constructor body runs. invalidateAll there narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView provinceRankingTv;
    @NonNull
    public final TextView shopRankingTv;

    public RankingListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observed fields, which matches onFieldChange
        // handling none.
        super(bindingComponent, root, 0);
        // The 3 is the slot count. It must be one more than the highest index in sViewsWithIds,
        // here 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared here.
        this.mboundView0.setTag(null);
        this.provinceRankingTv = (TextView) bindings[2];
        this.shopRankingTv = (TextView) bindings[1];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now. hasPendingBindings stays true
        // until then.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RankingListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil.inflate inflates into root when attachToRoot is true and builds the
        // binding through the registered mapper; the cast relies on that mapper returning this
        // class for this layout.
        return (RankingListFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.ranking_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static RankingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so layout_ attributes on the root are not resolved against one.
        return bind(inflater.inflate(R.layout.ranking_list_fragment, null, false), component);
    }

    @NonNull
    public static RankingListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged "layout/ranking_list_fragment_0" is accepted. Any other tag,
        // including null, throws with that tag in the message.
        if ("layout/ranking_list_fragment_0".equals(view.getTag())) {
            return new RankingListFragmentBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id and value.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Uses slots 1 and 2. Slot 0 is the root, which mapBindings finds by its layout tag rather
        // than by id.
        sViewsWithIds.put(R.id.shopRankingTv, 1);
        sViewsWithIds.put(R.id.provinceRankingTv, 2);
    }
}
