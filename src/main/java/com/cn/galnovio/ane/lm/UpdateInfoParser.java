package com.cn.galnovio.ane.lm;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * 解析升级文件: &lt;info&gt;&lt;description&gt;..&lt;/description&gt;&lt;url{spid}&gt;apk地址&lt;/url{spid}&gt;&lt;/info&gt;
 */
public class UpdateInfoParser {

	public static UpdateInfo getUpdateInfo(String urlTag, InputStream is) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "utf-8");
		UpdateInfo info = new UpdateInfo();
		int type = parser.getEventType();
		while (type != XmlPullParser.END_DOCUMENT) {
			if (type == XmlPullParser.START_TAG) {
				if ("description".equals(parser.getName())) {
					info.setDescription(parser.nextText());
				} else if (urlTag.equals(parser.getName())) {
					info.setUrl(parser.nextText());
				}
			}
			type = parser.next();
		}
		if (info.getUrl() == null) {
			throw new Exception("no " + urlTag);
		}
		return info;
	}
}
