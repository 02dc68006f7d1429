/*
 * Response for command id 32791. After the base class parses the common part, it reads
 * NeedUpdateDc, UserDC and UserName from the JSON body.
 */
package com.fentenix.pay.mobile.response;

import org.json.JSONException;

public final class UserDcResponse extends BaseResponse {
    public int needUpdateDc;
    public String userDc;
    public String userName;
    public UserDcResponse() {
        commandId = 32791;
    }
    @Override
    public final void parseBody(String json) throws JSONException,
            ResponseException {
        super.parseBody(json);
        // Fields are read only when the return code is 0. In that case a null body throws
        // ResponseException, and a key that is absent or JSON null leaves its field at the
        // default.
        if (retCode==0) {
            if(body == null){
                throw new ResponseException("body is null");
            }else {
                if(body.isNull("NeedUpdateDc")==false)
                    this.needUpdateDc = body.getInt("NeedUpdateDc");
                if(body.isNull("UserDC")==false)
                    this.userDc = body.getString("UserDC");
                if(body.isNull("UserName")==false)
                    this.userName = body.getString("UserName");
            }
        }

    }

    public final String getUserDc(){
        return userDc;
    }
    public final int getNeedUpdateDc(){
        return needUpdateDc;
    }
    @Override
    public final String toString(){
        // Calls the base toString first and ignores its return value, then appends the three
        // fields to buffer and returns its text.
        super.toString();
        buffer.append(" NeedUpdateDc:"+this.needUpdateDc);
        buffer.append(" UserDC:"+this.userDc);
        buffer.append(" UserName:"+this.userName);
        return buffer.toString();
    }
}
