/*
 * Gives typed access to the kh_hos_sales_fragment layout: three text views, a LinearLayout, the
 * app's HorizontalListView and a ListView, under a LinearLayout root. Inflation goes through
 * DataBindingUtil or through a parentless inflate followed by bind, which rejects any root lacking
 * this layout's marker tag. The constructor lets mapBindings gather the six identified views and
 * the root into a seven-slot array, then casts each slot into its field. No variables or observed
 * fields exist, so the dirty flags only mark a pending rebind.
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
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.view.HorizontalListView;

public class KhHosSalesFragmentBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings treats no child layout as a separately bound include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table; ids take slots 1 to 6 and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView brandTv;
    @NonNull
    public final TextView categoryTv;
    @NonNull
    public final LinearLayout horizListLayout;
    @NonNull
    public final HorizontalListView horizListView;
    @NonNull
    public final ListView khHotSalesList;
    /**
     * Pending-work bits under the instance lock: -1 during construction, 1 after invalidateAll, 0
     * after executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Root LinearLayout from slot 0, kept only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView singleTv;

    /**
     * No variables are declared, so both arguments are ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static KhHosSalesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KhHosSalesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (KhHosSalesFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.kh_hos_sales_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static KhHosSalesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KhHosSalesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root's XML layout params unresolved against a parent; bind
        // performs the tag check.
        return bind(inflater.inflate(R.layout.kh_hos_sales_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static KhHosSalesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KhHosSalesFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from a different layout or a root already bound, whose tag the
        // constructor cleared.
        if ("layout/kh_hos_sales_fragment_0".equals(view.getTag())) {
            return new KhHosSalesFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the lock against a concurrent executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction until the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reports a change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Read-and-reset happens under one lock; no expressions exist to update views.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryTv, 1);
        sViewsWithIds.put(R.id.brandTv, 2);
        sViewsWithIds.put(R.id.singleTv, 3);
        sViewsWithIds.put(R.id.horizListLayout, 4);
        // Example: R.id.horizListView maps to 5, so that view goes to bindings[5] and is cast to
        // HorizontalListView; a view of another type there would fail the cast.
        sViewsWithIds.put(R.id.horizListView, 5);
        sViewsWithIds.put(R.id.khHotSalesList, 6);
    }

    public KhHosSalesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means there are no observable fields for the base class.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 7 slots hold the root at 0 and ids 1 to 6; the size must exceed the largest index.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.brandTv = (TextView) bindings[2];
        this.categoryTv = (TextView) bindings[1];
        this.horizListLayout = (LinearLayout) bindings[4];
        this.horizListView = (HorizontalListView) bindings[5];
        this.khHotSalesList = (ListView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the marker tag makes a second bind on this root throw.
        this.mboundView0.setTag(null);
        this.singleTv = (TextView) bindings[3];
        // Saves this binding on the root so the library can retrieve it from the view.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
        invalidateAll();
    }
}
