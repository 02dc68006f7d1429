/*
 * Response for command id 32775 that describes a user's status. After the base class parses the
 * common part, it reads the user type, DC update flag, msisdn flag, DC, channel info, active flag,
 * login name and balance from the JSON body.
 */
package com.fentenix.pay.mobile.response;

import org.json.JSONException;

public final class UserStatusResponse extends BaseResponse {
    public int userType;
    public int needUpdateDc;
    public int ifGetMsisdn;
    public String channelInfo;
    public String loginName;
    public int balance;
    public int ifActive;
    public String userDc;
    public UserStatusResponse() {
        commandId = 32775;
    }
    @Override
    public final void parseBody(String json) throws JSONException,
            ResponseException {
        super.parseBody(json);
        // The body is read only when the return code is 0. A null body then throws
        // ResponseException, and each absent or null key leaves its field as 0 or null.
        if (retCode==0) {
            if(body == null){
                throw new ResponseException("body is null");
            }else {
                if(body.isNull("UserType")==false)
                    this.userType = body.getInt("UserType");
                if(body.isNull("NeedUpdateDc")==false)
                    this.needUpdateDc = body.getInt("NeedUpdateDc");
                if(body.isNull("IfGetMsisdn")==false)
                    this.ifGetMsisdn = body.getInt("IfGetMsisdn");
                if(body.isNull("UserDC")==false)
                    this.userDc = body.getString("UserDC");
                if(body.isNull("ChannelInfo")==false)
                    this.channelInfo = body.getString("ChannelInfo");
                if(body.isNull("IfActive")==false)
                    this.ifActive = body.getInt("IfActive");
                if(body.isNull("LoginName")==false)
                    this.loginName = body.getString("LoginName");
                if(body.isNull("Balance")==false)
                    this.balance = body.getInt("Balance");
            }
        }
    }

    public final String getUserDc(){
        return userDc;

    }
    @Override
    public final String toString(){
        // Appends the eight fields after whatever the base toString put in buffer, and returns the
        // combined text.
        super.toString();
        buffer.append(" UserType:"+this.userType);
        buffer.append(" UserDC:"+this.userDc);
        buffer.append(" NeedUpdateDc:"+this.needUpdateDc);
        buffer.append(" IfGetMsisdn:"+this.ifGetMsisdn);
        buffer.append(" ChannelInfo:"+this.channelInfo);
        buffer.append(" IfActive:"+this.ifActive);
        buffer.append(" LoginName:"+this.loginName);
        buffer.append(" Balance:"+this.balance);
        return buffer.toString();
    }

}
