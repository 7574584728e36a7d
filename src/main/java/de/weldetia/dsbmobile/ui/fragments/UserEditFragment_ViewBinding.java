/*
 * Fills four fields of UserEditFragment from the inflated layout: three TextInputEditText fields
 * for id, name and password, and the ImageButton with id description_help, stored in
 * userdetail_name_info. Each lookup fails if its view is missing or of another type, and unbind
 * clears nothing.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import de.weldetia.dsbmobile.R;

public class UserEditFragment_ViewBinding
  implements Unbinder
{
  public UserEditFragment_ViewBinding(UserEditFragment paramUserEditFragment, View paramView)
  {
    paramUserEditFragment.idTV = Utils.findRequiredViewAsType(paramView, R.id.userdetail_id, "field 'idTV'", TextInputEditText.class);
    paramUserEditFragment.unameTV = Utils.findRequiredViewAsType(paramView, R.id.userdetail_name, "field 'unameTV'", TextInputEditText.class);
    paramUserEditFragment.pwTV = Utils.findRequiredViewAsType(paramView, R.id.userdetail_pw, "field 'pwTV'", TextInputEditText.class);
    paramUserEditFragment.userdetail_name_info = Utils.findRequiredViewAsType(paramView, R.id.description_help, "field 'userdetail_name_info'", ImageButton.class);
  }
  
  public void unbind() {}
}
