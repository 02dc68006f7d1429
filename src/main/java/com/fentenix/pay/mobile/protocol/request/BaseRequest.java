/*
 * Base of every request in this package. Subclasses pick a commandId in their constructors and
 * supply a body through toJsonObject. toJsonString writes the header fields, calls toJsonObject,
 * nests the result under Body, and returns the whole object as text.
 */
package com.fentenix.pay.mobile.protocol.request;

import java.io.Serializable;

import com.fentenix.pay.mobile.json.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest
implements JsonConvertible, Serializable
{
  /**
   * Filled in place by toJsonString and kept on the instance, so every call writes into the same
   * header object.
   */
  protected JSONObject jsonHeader = new JSONObject();
  public int commandId = 1;
  public String nodeId = "absc";
  public int nodeType = 0;
  public int msgId = 0;
  public String version = "3.2.70";
  public String tokenId = "";
  public int retCode = 0;
  public String remark = "";

  public final void setMsgId(int paramInt)
  {
    this.msgId = paramInt;
  }

  public final void setNodeId(String paramString)
  {
    this.nodeId = paramString;
  }

  public final void setTokenId(String paramString)
  {
    this.tokenId = paramString;
  }

  public final String toJsonString()
  throws JSONException
  {
    this.jsonHeader.put("CommandID", this.commandId);
    this.jsonHeader.put("MsgID", this.msgId);
    this.jsonHeader.put("NodeType", this.nodeType);
    this.jsonHeader.put("RetCode", this.retCode);
    // NodeID and TokenID are the only header keys that can be left out; this happens when they are
    // null or empty. The other header keys are always present.
    if ((this.nodeId != null) && (!"".equals(this.nodeId)))
      this.jsonHeader.put("NodeID", this.nodeId);
    this.jsonHeader.put("Version", this.version);
    if ((this.tokenId != null) && (!"".equals(this.tokenId)))
      this.jsonHeader.put("TokenID", this.tokenId);
    JSONObject localJSONObject = toJsonObject();
    // A null body, such as the one HeartbeatRequest returns, leaves out the Body key, so the
    // message is header only.
    if (localJSONObject != null)
      this.jsonHeader.put("Body", localJSONObject);
    return this.jsonHeader.toString();
  }
}
