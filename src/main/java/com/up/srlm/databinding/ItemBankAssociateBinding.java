/*
 * Binds one partner bank associate row: the constructor looks up the photo and three text views by
 * id once, and setItem stores a PartnerBankFieldAssociate and copies its bank name, designation
 * and mobile number into the texts and its photo URL into the image. A null item clears all three
 * texts and hands null to Glide, so a reused row shows nothing from the item it held before.
 * getItem returns whatever setItem last stored.
 */
package com.up.srlm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.bumptech.glide.Glide;
import com.up.srlm.R;
import com.up.srlm.model.database.entity.PartnerBankFieldAssociate;

public class ItemBankAssociateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPhotoProfile;

  @NonNull
  public final TextView txtDesignation;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtPartnerBankName;

  @Nullable
  protected PartnerBankFieldAssociate mItem;

  public ItemBankAssociateBinding(@NonNull View root) {
    super(root);
    this.imgPhotoProfile = root.findViewById(R.id.img_photo_profile);
    this.txtDesignation = root.findViewById(R.id.txt_designation);
    this.txtMobileNo = root.findViewById(R.id.txt_mobile_no);
    this.txtPartnerBankName = root.findViewById(R.id.txt_partner_bank_name);
  }

  public void setItem(@Nullable PartnerBankFieldAssociate item) {
    this.mItem = item;
    txtPartnerBankName.setText(item == null ? null : item.getPartner_bank_name());
    txtDesignation.setText(item == null ? null : item.getDesignation());
    txtMobileNo.setText(item == null ? null : item.getMobile_no());
    // Glide is bound to the image view itself, and a new into on the same view replaces that
    // view's earlier request, which matters when rows are recycled.
    Glide.with(imgPhotoProfile).load(item == null ? null : item.getPhoto_profile_url()).into(imgPhotoProfile);
  }

  @Nullable
  public PartnerBankFieldAssociate getItem() {
    return mItem;
  }
}
