package com.fentenix.pay.mobile.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fentenix.pay.mobile.model.FeeItem;
import com.fentenix.pay.mobile.model.PayAccountDetail;
import com.fentenix.pay.mobile.model.PayAccountItem;
import com.fentenix.pay.mobile.protocol.response.AfficheResponse;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;
import com.fentenix.pay.mobile.protocol.response.VersionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseTest {

	private static String packet(int commandId, String body) {
		return "{\"CommandID\":" + commandId + ",\"MsgID\":3,\"NodeType\":0,\"NodeID\":\"absc\",\"Version\":\"3.2.70\","
				+ "\"TokenID\":\"tk1\",\"RetCode\":0,\"ErrorMsg\":\"\",\"Body\":" + body + "}";
	}

	@Test
	public void pricingResponseCarriesFeeItemsPayTypesAndNotices() throws Exception {
		PricingResponse pricing = new PricingResponse();
		pricing.parse(packet(33026, "{\"TransID\":\"T1\",\"SyncFlag\":1,\"PayInfo\":\"x\",\"ProductName\":\"剑\","
				+ "\"Notices\":[{\"Title\":\"n1\",\"Detail\":\"d1\"}],"
				+ "\"FeeItems\":[{\"FeeID\":\"F1\",\"FeeType\":2,\"Price\":600,\"FeeTip\":\"按次\",\"PricingMode\":1}],"
				+ "\"PayTypes\":[{\"PayAccount\":7,\"Discount\":90,\"FastPayFlag\":1},{\"PayAccount\":2}]}"));
		assertEquals("T1", pricing.getTransId());
		assertEquals(1, pricing.syncFlag);
		assertEquals("剑", pricing.getProductName());
		assertEquals("d1", pricing.getNotices().get(0).detail);
		FeeItem fee = pricing.getFeeItems().get(0);
		assertEquals("F1|2|600|按次|1", fee.getFeeId() + "|" + fee.getFeeType() + "|" + fee.getPrice() + "|"
				+ fee.getFeeTip() + "|" + fee.getPricingMode());
		PayAccountItem coins = (PayAccountItem) pricing.getPayTypes().get(0);
		assertEquals("7|90|1", coins.getPayType() + "|" + coins.discount + "|" + coins.fastPayFlag);
		assertEquals(100, ((PayAccountItem) pricing.getPayTypes().get(1)).discount);
	}

	@Test
	public void eachReplyReadsItsBody() throws Exception {
		BegSessionResponse session = new BegSessionResponse();
		session.parse(packet(32769, "{\"UserID\":\"u9\",\"CfgVersion\":\"2.0\",\"UpdateType\":1,\"UserName\":\"\"}"));
		assertEquals("tk1|u9|2.0|1", session.getTokenId() + "|" + session.getUserId() + "|" + session.getCfgVersion()
				+ "|" + session.getUpdateType());

		ChargeListResponse list = new ChargeListResponse();
		list.parse(packet(33318, "{\"PayAccountCount\":1,\"PayAccountList\":[{\"PayAccount\":2,\"FeeRate\":\"95\",\"UpperLimit\":50000}]}"));
		PayAccountDetail detail = (PayAccountDetail) list.payAccountList.get(0);
		assertEquals("1|2|95|50000", list.payAccountCount + "|" + detail.getPayAccount() + "|" + detail.feeRate + "|" + detail.upperLimit);

		PayResultResponse result = new PayResultResponse();
		result.parse(packet(33288, "{\"Status\":0,\"Balance\":1200,\"RetMsg\":\"处理中\"}"));
		assertEquals("0|1200|处理中", result.status + "|" + result.balance + "|" + result.getResultMessage());

		ChargeResult charge = new ChargeResult();
		charge.parse(packet(33301, "{\"TransID\":\"C7\"}"));
		assertEquals("C7|C7", charge.transId + "|" + charge.transactionId);

		PaymentResponse payment = new PaymentResponse();
		payment.parse(packet(33315, "{\"PayOrder\":\"P1\",\"TransID\":\"T2\"}"));
		assertEquals("P1|T2", payment.payOrder + "|" + payment.transId);

		VersionResponse version = new VersionResponse();
		version.parse(packet(33793, "{\"AppVersion\":\"1.2\",\"DLUrl\":\"http://dl/a.apk\",\"IfMust\":1,\"ApkSize\":3}"));
		assertEquals("1.2|http://dl/a.apk|1|3", version.getAppVersion() + "|" + version.getDlUrl() + "|"
				+ version.getIfMust() + "|" + version.getApkSize());

		AfficheResponse affiche = new AfficheResponse();
		affiche.parse(packet(33794, "{\"Affiche\":\"公告\"}"));
		assertEquals("公告", affiche.getAffiche());

		JsonPacket keyPacket = new JsonPacket();
		keyPacket.parse(packet(33537, "{\"KeyIndex\":5}"));
		assertEquals(5, keyPacket.keyIndex);
	}

	@Test
	public void errorPacketKeepsItsCodeAndMessageAndEmptyIsRefused() throws Exception {
		PayResultResponse error = new PayResultResponse();
		error.parse("{\"CommandID\":32768,\"RetCode\":301,\"ErrorMsg\":\"密钥失效\"}");
		assertEquals(32768, error.type);
		assertEquals(301, error.getRetCode());
		assertEquals("密钥失效|密钥失效|密钥失效|密钥失效", error.errorMsg + "|" + error.errorMessage + "|" + error.message + "|" + error.errMsg);
		assertEquals("密钥失效", error.getRetMsg());
		assertEquals(-1, error.status);
		PricingResponse missingBody = new PricingResponse();
		try {
			missingBody.parse("{\"CommandID\":33026,\"RetCode\":0}");
			fail();
		} catch (ResponseException expected) {
		}
		try {
			new BaseResponse().parse("");
			fail();
		} catch (ResponseException expected) {
		}
	}
}
