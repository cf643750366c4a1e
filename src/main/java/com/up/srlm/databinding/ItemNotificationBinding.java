/*
 * Binds a NotificationItem to a row: the constructor finds the time, title and message text views
 * once by id, and setItem stores the item and copies its title and message, clearing both when the
 * item is null.
 */
package com.up.srlm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.up.srlm.R;
import com.up.srlm.model.database.entity.NotificationItem;

public class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @Nullable
  protected NotificationItem mItem;

  public ItemNotificationBinding(@NonNull View root) {
    super(root);
    this.notificationTime = root.findViewById(R.id.notification_time);
    this.txtMessage = root.findViewById(R.id.txt_message);
    this.txtTitle = root.findViewById(R.id.txt_title);
  }

  /**
   * Only the title and message are written here; notificationTime keeps whatever text it already
   * had.
   */
  public void setItem(@Nullable NotificationItem item) {
    this.mItem = item;
    txtTitle.setText(item == null ? null : item.getTitle());
    txtMessage.setText(item == null ? null : item.getMessage());
  }

  @Nullable
  public NotificationItem getItem() {
    return mItem;
  }
}
