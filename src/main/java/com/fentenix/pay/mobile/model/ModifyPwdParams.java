package com.fentenix.pay.mobile.model;

import java.io.Serializable;

public final class ModifyPwdParams
  implements Serializable
{
  public String address;
  public String city;
  public String companyName;
  public String companyShortName;
  public String corporation;
  public String email;
  public String msisdn;
  public String oldPwd;
  public String password;
  public String payPwd;
  public String pwdAns;
  public String questionId;
  public String sex;
  public String userCardNo;
  public String userCardType;
}
