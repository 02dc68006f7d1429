/*
 * Checks the phone number typed into BindMobileDialog before a verification code is requested.
 * Only a valid number starts the dialog's countdown and calls IpayAccountApi.getVCode.
 */
package com.fentenix.openid;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class GetVcodeClickListener
  implements View.OnClickListener
{
  final BindMobileDialog owner;

  GetVcodeClickListener(BindMobileDialog dialog)
  {
    this.owner = dialog;
  }

  public void onClick(View view)
  {
    String phone = this.owner.phoneEdit.getEditableText().toString();
    if (!TextUtils.isEmpty(phone))
    {
      // Requires a 1 followed by exactly ten digits: 12345678901 passes, while the ten-digit
      // 1234567890 fails and clears the field.
      boolean isLegal = phone.matches("1\\d{10}");
      if (isLegal)
      {
        // The countdown starts here, before the request and whatever its outcome.
        this.owner.time.start();
        IpayAccountApi.getInstance().getVCode(this.owner.activity, phone);
      }
      else{
        Toast.makeText(this.owner.activity, "请输入有效手机号码！", Toast.LENGTH_SHORT).show();
        this.owner.phoneEdit.setText("");
      }
    }
    else
      Toast.makeText(this.owner.activity, "请输入有效手机号码！", Toast.LENGTH_SHORT).show();
  }
}
