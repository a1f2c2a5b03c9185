/*
 * Gives typed access to the province_ranking_fragment layout, a LinearLayout root holding one
 * ListView. The static inflate and bind methods either inflate the layout or check the root's
 * layout tag. The constructor then pulls both views out of the tree into slots through mapBindings
 * and marks the binding dirty. With no variables, the dirty flag only drives an empty rebind that
 * clears it.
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
import android.widget.ListView;

import com.norlalia.statisticsliquor.R;

/**
 * Holds a typed reference to the single list in province_ranking_fragment, which
 * ProvinceRankingFragment gives its header and adapter. No variables or expressions are bound.
 */
public class ProvinceRankingFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings fills. It is filled once
     * in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView provinceRankingList;
    /**
     * Nonzero while a rebind is pending. It is read and written only inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Keeps nothing: every variable id and value is ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ProvinceRankingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProvinceRankingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProvinceRankingFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.province_ranking_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProvinceRankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProvinceRankingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not resolved against
        // one. bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.province_ranking_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ProvinceRankingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProvinceRankingFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root tagged for province_ranking_fragment passes. After construction its tag is
        // null, so a second bind throws.
        if ("layout/province_ranking_fragment_0".equals(view.getTag())) {
            return new ProvinceRankingFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. Setting it marks the whole binding for the rebind that
            // requestRebind schedules.
            this.mDirtyFlags = 1;
        }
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

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 1, and slot 0 is taken by the tagged root, so the constructor asks
        // mapBindings for 2 slots.
        sViewsWithIds.put(R.id.provinceRankingList, 1);
    }

    public ProvinceRankingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set until the invalidateAll below narrows the value to 1; either value
        // reads as pending.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.provinceRankingList = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is only needed by mapBindings above, so it is cleared once the views are
        // found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }
}
