package com.cn.galnovio.ane.lm;

import android.content.Context;
import android.content.IntentFilter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class RegisterReceiverFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		android.util.Log.e("galnovio","LM register receiver");
		//init、login、pay 的结果都经 myreceiver 送回 swf 程序
		context.getActivity().registerReceiver(new MyReceiver(context), new IntentFilter(MyReceiver.MYARECEIVER_ACTION), Context.RECEIVER_NOT_EXPORTED);
		return null;
	}

}
