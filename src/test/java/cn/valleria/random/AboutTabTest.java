/*
 * Robolectric tests of the About tab and of the device report behind it. A local report server is
 * started once for the whole class and its address goes into a system property, and before each
 * test the app is polled until its start-up report has produced a user id. The tests cover the
 * dialog opened by six taps on the logo and its copy button, the refusal of a wrongly signed
 * report and the acceptance of a correct one, and the version, app name and feedback cell,
 * including the case where no app can send mail.
 */
package cn.valleria.random;

import static cn.valleria.random.AppDriver.idle;
import static cn.valleria.random.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.valleria.kkcore.ca.Valleria;

import com.orhanobut.hawk.Hawk;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import reportserver.DeviceReportServer;

@RunWith(RobolectricTestRunner.class)
public class AboutTabTest {
    private static DeviceReportServer server;
    private MainApplication app;

    @BeforeClass
    public static void startReportServer() throws Exception {
        // Created with port 0; the port actually in use is read back through getPort() to build
        // the URL.
        server = new DeviceReportServer(0, DeviceReportServer.DEFAULT_SECRET);
        System.setProperty("valleria.serverBaseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopReportServer() {
        // Clears the property and stops the server once every test in the class has run.
        System.clearProperty("valleria.serverBaseUrl");
        server.stop();
    }

    @Before
    public void waitForTheReportThatTheAppStarted() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // Polls up to 200 times, 50 ms apart, so about 10 seconds at most, and stops early once
        // the device has a user id; running out of time does not fail here, only the tests' own
        // assertions do.
        for (int i = 0; i < 200 && (app.getValleria().getAppDevice() == null
                || app.getValleria().getAppDevice().getUserId() == null); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Reports once and waits until the answer has been handled. */
    private static void report(Valleria valleria) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        ((OkHttpClient) valleria.getRetrofit().callFactory()).dispatcher().setIdleCallback(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        valleria.report();
        // Fails if the request has not finished within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        idle();
    }

    @Test
    public void sixTapsOnTheLogoShowTheUserIdThatTheServerGave() {
        String userId = app.getValleria().getAppDevice().getUserId();
        assertNotNull(userId);
        // The user id is also stored in Hawk under Valleria.USER_ID, and both copies must agree.
        assertEquals(userId, Hawk.get(Valleria.USER_ID));

        MainActivity main = AppDriver.startMain();
        View logo = main.findViewById(R.id.about_app_logo_imageview);
        // Five taps must not open any dialog; the sixth tap opens it.
        for (int i = 0; i < 5; i++) logo.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        logo.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message is 编号 followed by four hex digits, the user id, and four more hex digits.
        assertTrue(message, message.matches("编号[0-9a-f]{4}" + userId + "[0-9a-f]{4}"));

        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // substring(2) drops the two-character 编号 prefix, so the clipboard holds only the id with
        // its hex wrapping.
        assertEquals(message.substring(2), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportWithABadSignIsRefusedAndLeavesTheUserIdUnset() throws Exception {
        String userId = app.getValleria().getAppDevice().getUserId();
        // The stored id is deleted and a new Valleria is built, so an earlier id cannot satisfy
        // the checks that follow.
        Hawk.delete(Valleria.USER_ID);
        Valleria valleria = new Valleria.Builder(app).build();

        valleria.setHttpSignKey("not the secret");
        // A report signed with the wrong key leaves the user id unset, both in memory and in Hawk.
        report(valleria);
        assertNull(valleria.getAppDevice().getUserId());
        assertNull(Hawk.get(Valleria.USER_ID));

        valleria.setHttpSignKey(DeviceReportServer.DEFAULT_SECRET);
        report(valleria);
        // With the right key the answer gives back the same id as before, along with a server
        // time.
        assertEquals(userId, valleria.getAppDevice().getUserId());
        assertNotNull(valleria.getAppDevice().getServerTime());
    }

    @Test
    public void aboutShowsTheVersionAndTheFeedbackCellMailsWithTheBuiltSubject() {
        MainActivity main = AppDriver.startMain();
        View feedback = main.findViewById(R.id.about_cell_feedback);
        assertEquals("1.0", text(main.findViewById(R.id.about_cell_version), R.id.cell_detail_textView));
        assertEquals("随机数工具箱", text(main.getWindow().getDecorView(), R.id.about_app_name_textview));
        assertEquals("feedback@mail.example", text(feedback, R.id.cell_detail_textView));

        feedback.performClick();
        idle();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("反馈意见-随机数工具箱-Android", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body carries the app name and version, separated by a <br>.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App:随机数工具箱<br>Ver:1.0"));

        // With checkActivities(true), Robolectric throws when no activity can handle an intent, so
        // the second tap takes the no-mail-app path and shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        feedback.performClick();
        idle();
        assertEquals("没有可以发送邮件的应用", AppDriver.toast());
    }
}
