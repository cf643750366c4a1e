/*
 * Binds a HomeItem to one button: the constructor finds btn_title by id, setItem stores the item
 * and shows its title, clearing the text for a null item, and getItem returns the stored item.
 */
package com.up.srlm.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.up.srlm.R;
import com.up.srlm.model.database.entity.HomeItem;

public class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTitle;

  @Nullable
  protected HomeItem mItem;

  public ItemHomeBinding(@NonNull View root) {
    super(root);
    this.btnTitle = root.findViewById(R.id.btn_title);
  }

  public void setItem(@Nullable HomeItem item) {
    this.mItem = item;
    btnTitle.setText(item == null ? null : item.getTitle());
  }

  @Nullable
  public HomeItem getItem() {
    return mItem;
  }
}
