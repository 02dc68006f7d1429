package com.cn.galnovio.ane.lm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XingTest {
	@Test
	public void getxingReturnsThePhoneModel() {
		FREContext context = AirContexts.of(Robolectric.buildActivity(Activity.class).setup().get());
		FREObject model = new Xing().call(context, new FREObject[0]);
		assertEquals(Build.MODEL, model.getAsString());
	}
}
