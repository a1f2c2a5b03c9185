/*
 * Gives typed access to the two WebViews inside the ScrollView root of the channel_fragmet layout.
 * The constructor takes the slot array that mapBindings fills using the static id table, casts
 * each slot into its field, clears the root's layout tag, tags the root with the binding and marks
 * it dirty. Instances come from the inflate overloads or from bind, which insists on the matching
 * layout tag. A single dirty flag, locked on the instance, ties invalidateAll, executeBindings and
 * hasPendingBindings together.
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
import android.webkit.WebView;
import android.widget.ScrollView;

import com.norlalia.statisticsliquor.R;

public class ChannelFragmetBinding extends ViewDataBinding {

    @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 here are the indexes the constructor reads for channelPie1 and channelPie2.
    sViewsWithIds.put(R.id.channelPie1, 1);
    sViewsWithIds.put(R.id.channelPie2, 2);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  /**
   * 渠道分布饼
   */
  @NonNull
  public final WebView channelPie1;
  @NonNull
  public final WebView channelPie2;
  // all bindings start out dirty
  private long mDirtyFlags = -1L;

  public ChannelFragmetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // A size of 3 holds the root in slot 0 and the two WebViews in slots 1 and 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.channelPie1 = (WebView) bindings[1];
    this.channelPie2 = (WebView) bindings[2];
    this.mboundView0 = (ScrollView) bindings[0];
    // Once the root's layout tag is gone, calling bind again on this view fails the tag check.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the dirty bit under the instance lock and then asks for a rebind, so
        // hasPendingBindings returns true until the pass runs.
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
    // With an empty switch, any local field id returns false and nothing is marked dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags under the lock ends the pending state; no WebView is touched in this
      // pass.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ChannelFragmetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChannelFragmetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ChannelFragmetBinding>inflate(inflater, com.norlalia.statisticsliquor.R.layout.channel_fragmet, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ChannelFragmetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChannelFragmetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // applied, and then passes the view to bind for the tag check.
    return bind(inflater.inflate(com.norlalia.statisticsliquor.R.layout.channel_fragmet, null, false), bindingComponent);
  }
  @NonNull
  public static ChannelFragmetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChannelFragmetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from channel_fragmet, or with a null tag, makes this throw a
    // RuntimeException whose message shows the tag.
    if (!"layout/channel_fragmet_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ChannelFragmetBinding(bindingComponent, view);
  }
}
