/*
 * Completes BindSureDialog's lookup by storing the returned number on success, or an empty string
 * otherwise. It then opens a SearchPwdDialog with the confirmed name and that number.
 */
package com.fentenix.openid;

class MobileLookupCallback
  implements BindMobileCallback
{
  final BindSureDialog owner;
  final String userName;

  MobileLookupCallback(BindSureDialog dialog, String userName)
  {
    this.owner = dialog;
    this.userName = userName;
  }

  public void onCallBack(int code, String msg)
  {
    if (code == RETCODE_SUCCESS)
    	this.owner.mobileStr=msg;
    else
    	this.owner.mobileStr="";
    
    this.owner.searchPwdDialog=new SearchPwdDialog(this.owner.activity,userName,this.owner.mobileStr);
    this.owner.searchPwdDialog.show();
  }
}
