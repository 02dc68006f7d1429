/*
 * Reads an update reply: the header through BaseResponse, then the version, Md5, the two download
 * URLs, the file size and seq from the body.
 */
package com.fentenix.mpay.protocol;

public final class UpdateResponse extends BaseResponse {
	public String sdkVersion;
	public String md5;
	public String gprsUrl;
	public String wifiUrl;
	public String fileSize;
	public int seq;

	public UpdateResponse() {
		super();
		this.commandId = 33793;
	}

	@Override
	public final void parse(String response) throws Exception {
		super.parse(response);
		// Body fields are read only when RetCode is 0. A missing RetCode leaves -1, so the body is
		// skipped without error. RetCode 0 with no body throws.
		if (this.retCode == 0) {
			if (this.body == null) {
				throw new Exception("body is null");
			} else {
				if (!this.body.isNull("version"))
					sdkVersion = body.getString("version");
				if (!this.body.isNull("Md5"))
					md5 = body.getString("Md5");
				if (!this.body.isNull("gprsurl"))
					gprsUrl = body.getString("gprsurl");
				if (!this.body.isNull("wifiurl"))
					wifiUrl = body.getString("wifiurl");
				if (!this.body.isNull("filesize"))
					fileSize = body.getString("filesize");
				if (!this.body.isNull("seq"))
					seq = body.getInt("seq");
			}
		}
	}
}
