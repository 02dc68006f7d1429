package com.fentenix.fastpay.task.command;

import android.content.Context;

import com.fentenix.fastpay.protocol.request.GetOrderRequest;
import com.fentenix.fastpay.task.callback.TaskCallback;

/**
 * 获取订单信息的command
 */
public final class GetOrderCommand {
	public static boolean send(Context c, String url, GetOrderRequest req, TaskCallback taskCallback) {
		return MessageCommand.send(c, url, req, new GetOrderCallback(taskCallback), taskCallback);
	}
}
