/*
 * Gives typed access to the views of the change_password_fragment layout, whose root is a
 * ScrollView holding three TextViews and two EditTexts. The static id table assigns each view a
 * slot, and the constructor takes the slot array from mapBindings and casts each entry into its
 * field before tagging the root and marking itself dirty. The inflate overloads either hand the
 * work to DataBindingUtil.inflate or inflate the layout detached and pass it to bind, which checks
 * the layout tag. One dirty flag, locked on the instance, links invalidateAll, executeBindings and
 * hasPendingBindings.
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
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;

public class ChangePasswordFragmentBinding extends ViewDataBinding {

    /**
   * 手机IP
   */
  @NonNull
  public final TextView Ip;
  /**
   * 确认新密码
   */
  @NonNull
  public final EditText confirmPassword;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here must match the bindings indexes read in the constructor; for example,
    // R.id.confirmPassword maps to 5 and is cast from bindings[5] to an EditText.
    sViewsWithIds.put(R.id.userName, 1);
    sViewsWithIds.put(R.id.tiem, 2);
    sViewsWithIds.put(R.id.Ip, 3);
    sViewsWithIds.put(R.id.newPwd, 4);
    sViewsWithIds.put(R.id.confirmPassword, 5);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  /**
   * 输入新密码
   */
  @NonNull
  public final EditText newPwd;
  /**
   * 登陆时间
   */
  @NonNull
  public final TextView tiem;
  /**
   * 当前登陆用户名
   */
  @NonNull
  public final TextView userName;
  // all bindings start out dirty
  private long mDirtyFlags = -1L;

  public ChangePasswordFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size of 6 is the five mapped ids in slots 1 to 5 plus the root in slot 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.Ip = (TextView) bindings[3];
    this.confirmPassword = (EditText) bindings[5];
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the root's layout tag once the views are mapped, so bind cannot be run a second time
    // on the same view without throwing.
    this.mboundView0.setTag(null);
    this.newPwd = (EditText) bindings[4];
    this.tiem = (TextView) bindings[2];
    this.userName = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writing the flag under the instance lock keeps it consistent with the reads in
        // hasPendingBindings and the reset in executeBindings.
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
    // There are no cases, so every field change returns false and never triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags in one locked step makes hasPendingBindings report false
      // until invalidateAll runs again; nothing is written to the views.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root; either
    // way the result is checked and built through DataBindingUtil.
    return DataBindingUtil.<ChangePasswordFragmentBinding>inflate(inflater, com.norlalia.statisticsliquor.R.layout.change_password_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated with a null parent, so the root's layout params from the XML are
    // dropped before bind checks the tag.
    return bind(inflater.inflate(com.norlalia.statisticsliquor.R.layout.change_password_fragment, null, false), bindingComponent);
  }
  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying the layout/change_password_fragment_0 tag passes; any other tag,
    // including null, throws a RuntimeException that includes the tag.
    if (!"layout/change_password_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ChangePasswordFragmentBinding(bindingComponent, view);
  }
}
