package com.selrovan.usersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrovan.model.ErrorMsg;
import com.selrovan.model.LoginErrorMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import standin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class UserSdkTest {
    private SignInServer server;
    private final Bundle metaData = new Bundle();
    private Activity host;
    private final Object[] result = new Object[1];

    @Before
    public void setUp() throws Exception {
        server = new SignInServer("1001", "test-key");
        // the host app's <meta-data>
        metaData.putInt("YYH_APPID", 1001);
        metaData.putString("YYH_APPKEY", "test-key");
        metaData.putString("YYH_SERVER", server.url());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
                .applicationInfo.metaData = metaData;
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private final CallBackListener recorder = new CallBackListener() {
        @Override
        public void onLoginSuccess(Activity activity, Account account) {
            result[0] = account;
        }

        @Override
        public void onLoginError(Activity activity, LoginErrorMsg loginErrorMsg) {
            result[0] = loginErrorMsg;
        }

        @Override
        public void onError(Activity activity, ErrorMsg errorMsg) {
            result[0] = errorMsg;
        }
    };

    private YYHLoginDialogActivity openDialog(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(YYHLoginDialogActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(YYHLoginDialogActivity.class, intent).setup().get();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    private Object submit(YYHLoginDialogActivity dialog, String form, String name, String pwd) throws Exception {
        result[0] = null;
        dialog.findViewById(Res.getResId("id", form.equals("sign") ? "yyh_login" : "yyh_regist")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(Res.getResId("id", "yyh_" + form + "_name"))).setText(name);
        ((EditText) dialog.findViewById(Res.getResId("id", "yyh_" + form + "_pwd"))).setText(pwd);
        dialog.findViewById(Res.getResId("id", "yyh_" + form + "_button")).performClick();
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void mainScreenOpensTheLoginDialogAndBackCancels() {
        YYHMainActivity main = Robolectric.buildActivity(YYHMainActivity.class).setup().get();
        LinearLayout container = (LinearLayout) main.findViewById(Res.getResId("id", "container"));
        assertEquals("open", ((Button) container.getChildAt(0)).getText());
        container.getChildAt(0).performClick();
        YYHLoginDialogActivity dialog = openDialog(main);
        assertEquals(2, dialog.viewPager.getAdapter().getCount());

        final CallBackListener mainListener = YYHLoginDialogActivity.mCallBack;
        YYHLoginDialogActivity.mCallBack = new CallBackListener() {
            public void onLoginSuccess(Activity activity, Account account) { }
            public void onLoginError(Activity activity, LoginErrorMsg msg) { result[0] = msg; mainListener.onLoginError(activity, msg); }
            public void onError(Activity activity, ErrorMsg msg) { }
        };
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(100, ((LoginErrorMsg) result[0]).status);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void registerThenSignInGiveTheServersIdAndAWrongPasswordIsRefused() throws Exception {
        AccountManager.openYYHLoginActivity(host, 1, recorder);
        Account registered = (Account) submit(openDialog(host), "regist", "alice", "secret");
        assertTrue(registered.userId > 0);
        assertEquals("alice", registered.userName);

        // PayActivity's listener form: the same id, a ticket, and the dialog closes
        final String[] signedIn = new String[3];
        AccountManager.openYYHLoginActivity(host, 1, new AccountManager.IUserListener() {
            public void onLoginSuccess(String uid, String userName, String sessionId) {
                signedIn[0] = uid; signedIn[1] = userName; signedIn[2] = sessionId; result[0] = uid;
            }
            public void onError(int code, String msg) { }
        });
        YYHLoginDialogActivity dialog = openDialog(host);
        LinearLayout area = (LinearLayout) dialog.findViewById(Res.getResId("id", "yyh_sign_area"));
        assertEquals(1, area.getChildCount()); // remembered after registering
        area.getChildAt(0).performClick();
        assertEquals("alice", ((EditText) dialog.findViewById(Res.getResId("id", "yyh_sign_name"))).getText().toString());
        submit(dialog, "sign", "alice", "secret");
        assertEquals(String.valueOf(registered.userId), signedIn[0]);
        assertEquals("alice", signedIn[1]);
        assertNotNull(signedIn[2]);
        assertTrue(dialog.isFinishing());

        AccountManager.openYYHLoginActivity(host, 1, recorder);
        ErrorMsg refused = (ErrorMsg) submit(openDialog(host), "sign", "alice", "wrong");
        assertEquals(9, refused.status);
    }

    @Test
    public void withoutAnAppIdTheDialogReports201() {
        metaData.remove("YYH_APPID");
        AccountManager.openYYHLoginActivity(host, 1, recorder);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(YYHLoginDialogActivity.class, intent).setup());
        assertEquals(201, ((LoginErrorMsg) result[0]).status);
    }

    @Test
    public void accountCentreListsAppsWithIconsFromTheServer() throws Exception {
        server.addApp("Galnovio");
        // YYHImageCache fixes its directory when first loaded; under Robolectric each test has its own external storage
        Field cacheDir = YYHImageCache.class.getDeclaredField("cacheDir");
        cacheDir.setAccessible(true);
        cacheDir.set(null, new File(Environment.getExternalStorageDirectory(), ".usersdkimagecache").getPath());
        YYHMainActivity main = Robolectric.buildActivity(YYHMainActivity.class).setup().get();
        LinearLayout container = (LinearLayout) main.findViewById(Res.getResId("id", "container"));
        assertEquals("open_center", ((Button) container.getChildAt(1)).getText());
        container.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        YYHAccountCenterActivity centre = Robolectric.buildActivity(YYHAccountCenterActivity.class, intent).setup().get();
        final ListView list = (ListView) centre.findViewById(Res.getResId("id", "yyh_center_listview"));
        waitFor(() -> list.getAdapter().getCount() == 2); // the pull-to-refresh header and one app
        final String icon = server.url() + "/icon/0";
        final File cached = new File((String) cacheDir.get(null), Integer.toHexString(icon.hashCode()) + ".bin");
        View row = list.getAdapter().getView(1, null, list);
        final ImageView iconView = (ImageView) row.findViewById(Res.getResId("id", "yyh_center_item_icon"));
        waitFor(() -> iconView.getDrawable() != null && cached.exists());
        assertEquals(16, ((BitmapDrawable) iconView.getDrawable()).getBitmap().getWidth());
    }
}
