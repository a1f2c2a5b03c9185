/*
 * Gives typed access to the views of the activity_tourist layout, whose root is a LinearLayout and
 * which holds several TextViews and a PullToRefreshRecyclerView. The static id table gives each
 * view a slot, mapBindings fills a slot array from the root, and the constructor casts each slot
 * into its field, tags the root and marks the binding dirty. Callers get an instance either
 * through DataBindingUtil.inflate or through a detached inflate that is passed to bind, which
 * checks the root's layout tag first. mDirtyFlags is guarded by the instance lock: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, and no variables are bound.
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

import com.androidkun.PullToRefreshRecyclerView;
import com.norlalia.statisticsliquor.R;

public class ActivityTouristBinding extends ViewDataBinding {

    /**
   * 清除
   */
  @NonNull
  public final TextView clear;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view resource id to its slot in the array that mapBindings returns, and the
    // constructor's casts depend on these numbers; for example, R.id.clear goes to slot 4 and is
    // read back as bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.starttime, 2);
    sViewsWithIds.put(R.id.overtime, 3);
    sViewsWithIds.put(R.id.clear, 4);
    sViewsWithIds.put(R.id.pr, 5);
    sViewsWithIds.put(R.id.pr_name, 6);
    sViewsWithIds.put(R.id.tourist, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * 结束时间
   */
  @NonNull
  public final TextView overtime;
  @NonNull
  public final LinearLayout pr;
  /**
   * 姓名
   */
  @NonNull
  public final TextView prName;
  /**
   * 起始时间
   */
  @NonNull
  public final TextView starttime;
  /**
   * 顶部线
   */
  @Nullable
  public final View title;
  /**
   * 顾客列表
   */
  @NonNull
  public final PullToRefreshRecyclerView tourist;
  // all bindings start out dirty
  private long mDirtyFlags = -1L;

  public ActivityTouristBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array size of 8 covers slot 0 for the root plus the seven ids mapped above in slots 1 to
    // 7.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.clear = (TextView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root in slot 0 loses its layout tag here, so a later bind call on this same view fails
    // its tag check and throws.
    this.mboundView0.setTag(null);
    this.overtime = (TextView) bindings[3];
    this.pr = (LinearLayout) bindings[5];
    this.prName = (TextView) bindings[6];
    this.starttime = (TextView) bindings[2];
    this.title = (View) bindings[1];
    this.tourist = (PullToRefreshRecyclerView) bindings[7];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit under the same lock that hasPendingBindings and
        // executeBindings use, and only then asks for a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so a change to any field id comes back as not handled and marks
    // nothing dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Resetting the flags to zero under the lock is what makes hasPendingBindings return false
      // after a pass; no view is written here.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityTouristBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTouristBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityTouristBinding>inflate(inflater, com.norlalia.statisticsliquor.R.layout.activity_tourist, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityTouristBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTouristBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the XML layout params of the root are not
    // applied, and then the view goes through bind's tag check.
    return bind(inflater.inflate(com.norlalia.statisticsliquor.R.layout.activity_tourist, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityTouristBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTouristBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from another layout, or one with no tag, fails here; a null tag, for instance, gives
    // a message that ends in "null".
    if (!"layout/activity_tourist_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTouristBinding(bindingComponent, view);
  }
}
