/*
 * Builds the key-exchange body for command 769. The fields are public and can be filled directly
 * or through the seven-argument constructor. The three sequence numbers are always written, while
 * the terminal id, both keys and the client version appear only when non-empty.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyExchangeRequest extends BaseRequest
{
  public String clientPublicKey;
  public String clientModKey;
  public int keyEndSeq;
  public int signKeySeq;
  public String terminalId;
  public int keyBegSeq;
  public String clientVersion;

  public KeyExchangeRequest()
  {
    this.commandId = 769;
  }

  /**
   * Arguments map in order to terminalId, signKeySeq, keyBegSeq, keyEndSeq, clientPublicKey,
   * clientModKey and clientVersion. This is not the order the fields are declared in: the begin
   * sequence comes before the end sequence here.
   */
  public KeyExchangeRequest(String paramString1, int paramInt1, int paramInt2, int paramInt3, String paramString2, String paramString3, String paramString4)
  {
    this.commandId = 769;
    this.terminalId = paramString1;
    this.signKeySeq = paramInt1;
    this.keyBegSeq = paramInt2;
    this.keyEndSeq = paramInt3;
    this.clientPublicKey = paramString2;
    this.clientModKey = paramString3;
    this.clientVersion = paramString4;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    if (!TextUtils.isEmpty(this.terminalId))
      localJSONObject.put("TerminalID", this.terminalId);
    // The integer sequences have no presence check, so a field never assigned is sent as 0.
    localJSONObject.put("SignKeySeq", this.signKeySeq);
    localJSONObject.put("KeyBegSeq", this.keyBegSeq);
    localJSONObject.put("KeyEndSeq", this.keyEndSeq);
    if (!TextUtils.isEmpty(this.clientPublicKey))
      localJSONObject.put("ClientPublicKey", this.clientPublicKey);
    if (!TextUtils.isEmpty(this.clientModKey))
      localJSONObject.put("ClientModKey", this.clientModKey);
    if (!TextUtils.isEmpty(this.clientVersion))
      localJSONObject.put("ClientVersion", this.clientVersion);
    return localJSONObject;
  }
}
