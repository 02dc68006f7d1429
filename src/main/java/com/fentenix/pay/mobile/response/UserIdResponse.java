/*
 * Response for command id 32774. After the base class parses the common part, it reads the user
 * id, user DC, msisdn flag, channel info and external account id from the JSON body.
 */
package com.fentenix.pay.mobile.response;

import org.json.JSONException;

public final class UserIdResponse extends BaseResponse {
    public String userDc;
    public String channelInfo;
    public int ifGetMsisdn;
    public String userId;
    public String exAccountId;
    public UserIdResponse() {
        commandId = 32774;
    }
    @Override
    public final void parseBody(String  json)throws JSONException,
            ResponseException {
        super.parseBody(json);
        // Parsing happens only for return code 0. A null body then throws ResponseException, and
        // an absent or null key leaves its field as null or 0.
        if (retCode==0) {
            if(body == null){
                throw new ResponseException("body is null");
            }else {
                if(body.isNull("UserID")==false)
                    this.userId = body.getString("UserID");
                if(body.isNull("UserDC")==false)
                    this.userDc = body.getString("UserDC");
                if(body.isNull("IfGetMsisdn")==false)
                    this.ifGetMsisdn = body.getInt("IfGetMsisdn");
                if(body.isNull("ChannelInfo")==false)
                    this.channelInfo = body.getString("ChannelInfo");
                if(body.isNull("ExAccountID")==false)
                    this.exAccountId = body.getString("ExAccountID");
            }
        }
    }

    public final String getUserId(){
        return userId;
    }
    @Override
    public final String toString(){
        // The base toString runs first for its effect on buffer. The five fields are appended
        // after it.
        super.toString();
        buffer.append(" UserID:"+this.userId);
        buffer.append(" UserDC:"+this.userDc);
        buffer.append(" IfGetMsisdn:"+this.ifGetMsisdn);
        buffer.append(" ChannelInfo:"+this.channelInfo);
        buffer.append(" ExAccountID:"+this.exAccountId);
        return buffer.toString();
    }

}
