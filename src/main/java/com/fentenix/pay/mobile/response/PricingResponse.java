package com.fentenix.pay.mobile.response;

import com.fentenix.pay.mobile.model.FeeItem;
import com.fentenix.pay.mobile.model.Notice;
import com.fentenix.pay.mobile.model.PayAccountItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批价应答(33026). Body: TransID, TailData, SyncFlag, PayInfo(空表示无需支付), FeeType, FreeUseCount,
 * EndTime(yyyyMMddHHmmss), AppRespKey, AppModKey(会话密钥3DES加密), ProductName, ProductDesc, OrderTitle,
 * OrderDetail, AppName, CpName, CpPhone, ServiceTel, ChargePointName,
 * Notices[{Title,Detail}], FeeItems[{FeeID,FeeType,Price,FeeTip,FeeUrl,Count,Unit,PricingMode}],
 * PayTypes[PayAccountItem]
 */
public final class PricingResponse extends BaseResponse {
	private String transId;
	private String tailData;
	public int syncFlag;
	private String payInfo;
	private int feeType;
	private int freeUseCount;
	private String endTime;
	private String appRespKey;
	private String appModKey;
	public String productName;
	private String productDesc;
	public String orderTitle;
	public String orderDetail;
	public String appName;
	public String cpName;
	public String cpPhone;
	private String serviceTel;
	private String chargePointName;
	private ArrayList<Notice> notices = new ArrayList<Notice>();
	private List<FeeItem> feeItems = new ArrayList<FeeItem>();
	private ArrayList payTypes = new ArrayList();

	public PricingResponse() {
		commandId = 33026;
	}

	@Override
	public void parseBody(String json) throws JSONException, ResponseException {
		super.parseBody(json);
		if (retCode != 0)
			return;
		if (body == null)
			throw new ResponseException("body is null");
		transId = body.optString("TransID", null);
		tailData = body.optString("TailData", null);
		syncFlag = body.optInt("SyncFlag");
		payInfo = body.optString("PayInfo", "");
		feeType = body.optInt("FeeType");
		freeUseCount = body.optInt("FreeUseCount");
		endTime = body.optString("EndTime", null);
		appRespKey = body.optString("AppRespKey", null);
		appModKey = body.optString("AppModKey", null);
		productName = body.optString("ProductName", null);
		productDesc = body.optString("ProductDesc", null);
		orderTitle = body.optString("OrderTitle", null);
		orderDetail = body.optString("OrderDetail", null);
		appName = body.optString("AppName", null);
		cpName = body.optString("CpName", null);
		cpPhone = body.optString("CpPhone", null);
		serviceTel = body.optString("ServiceTel", null);
		chargePointName = body.optString("ChargePointName", null);
		JSONArray array = body.optJSONArray("Notices");
		for (int i = 0; array != null && i < array.length(); i++) {
			Notice notice = new Notice();
			notice.title = array.getJSONObject(i).optString("Title", null);
			notice.detail = array.getJSONObject(i).optString("Detail", null);
			notices.add(notice);
		}
		array = body.optJSONArray("FeeItems");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			FeeItem item = new FeeItem();
			item.feeId = object.optString("FeeID", null);
			item.feeType = object.optInt("FeeType");
			item.price = object.optInt("Price");
			item.feeTip = object.optString("FeeTip", null);
			item.feeUrl = object.optString("FeeUrl", null);
			item.count = object.optInt("Count");
			item.unit = object.optInt("Unit");
			item.pricingMode = object.optInt("PricingMode");
			feeItems.add(item);
		}
		array = body.optJSONArray("PayTypes");
		for (int i = 0; array != null && i < array.length(); i++)
			payTypes.add(new PayAccountItem().parseFromJson(array.getJSONObject(i)));
	}

	public String getTransId() {
		return transId;
	}

	public String getTailData() {
		return tailData;
	}

	public String getPayInfo() {
		return payInfo;
	}

	public int getFeeType() {
		return feeType;
	}

	public int getFreeUseCount() {
		return freeUseCount;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getAppRespKey() {
		return appRespKey;
	}

	public String getAppModKey() {
		return appModKey;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getServiceTel() {
		return serviceTel;
	}

	public String getChargePointName() {
		return chargePointName;
	}

	public ArrayList<Notice> getNotices() {
		return notices;
	}

	public List<FeeItem> getFeeItems() {
		return feeItems;
	}

	public ArrayList getPayTypes() {
		return payTypes;
	}

	public void setPayTypes(ArrayList payTypes) {
		this.payTypes = payTypes;
	}
}
