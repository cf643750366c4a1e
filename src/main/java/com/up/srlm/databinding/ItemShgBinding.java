/*
 * Shows an SHGItem as one RadioButton: setItem stores the item, puts its name_of_shg in the button
 * text and sets the checked state, and getItem returns the stored item.
 */
package com.up.srlm.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.up.srlm.R;
import com.up.srlm.model.database.entity.SHGItem;

public class ItemShgBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton tvShgName;

  @Nullable
  protected SHGItem mItem;

  public ItemShgBinding(@NonNull View root) {
    super(root);
    this.tvShgName = root.findViewById(R.id.tv_shg_name);
  }

  public void setItem(@Nullable SHGItem item) {
    this.mItem = item;
    tvShgName.setText(item == null ? null : item.getName_of_shg());
    // A null item gives an unchecked button, so a recycled row never keeps the previous item's
    // check.
    tvShgName.setChecked(item != null && item.isSelected());
  }

  @Nullable
  public SHGItem getItem() {
    return mItem;
  }
}
