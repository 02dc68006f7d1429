package com.fentenix.pay.mobile.iapppaysecservice.res2jar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2.CardPayPage;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTest {

	/** 布局里直接写的固定id */
	private static final List<Integer> LITERAL_IDS = Arrays.asList(1, 17, 34, 51, 68, 102, 119, 136, 153,
			256, 257, 258, 259, 260, 546, 1092, 1638, 1911, 2184, 26199);

	@Test
	public void oneNameGivesOneIdAcrossTheThreeSourcesApartFromTheLiteralIds() throws Exception {
		Set<Integer> seen = new HashSet<Integer>();
		for (Field f : Id_List.class.getFields()) {
			int id = f.getInt(null);
			assertEquals(f.getName(), id, ResourceHelper.getId(f.getName()));
			assertEquals(f.getName(), id, ResourceIds.getId(f.getName()));
			assertTrue(f.getName(), seen.add(id));
		}
		for (String name : new String[] { "et", "dlg_sure", "spr", "tv" }) {
			int id = ResourceHelper.getId(name);
			assertEquals(name, id, ResourceIds.getId(name));
			assertEquals(name, id, ResourceHelper.getId(name));
			assertTrue(name, seen.add(id));
		}
		for (int id : seen) {
			assertFalse(LITERAL_IDS.contains(id));
		}
	}

	@Test
	public void aPageBuiltInCodeIsFoundByTheNamesItsHandlersUse() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View page = CardPayPage.buildPayPage(activity);

		View cardNum = page.findViewById(ResourceIds.getId("card_num"));
		assertTrue(cardNum.findViewById(ResourceIds.getId("et")) instanceof EditText);
		View spr = page.findViewById(Id_List.card_type).findViewById(ResourceIds.getId("spr"));
		assertTrue(spr.findViewById(android.R.id.text1) instanceof TextView);
		assertTrue(page.findViewById(ResourceIds.getId("titlebar")).findViewById(ResourceIds.getId("pay_logo")) instanceof ImageView);
		assertEquals("卡号不能少于9位", ResourceHelper.getString("pay_card_no_min_error", 9));
	}

	@Test
	public void aPlainListenerOnADialogButtonRunsAfterTheDialogCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final boolean[] clicked = new boolean[1];
		new MessageDialogBuilder(activity).setMessage("m").setOnSureListener(new View.OnClickListener() {
			public void onClick(View v) {
				clicked[0] = true;
			}
		}).show();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(ResourceHelper.getId("dlg_sure")).performClick();
		assertTrue(clicked[0]);
		assertFalse(dialog.isShowing());
	}
}
