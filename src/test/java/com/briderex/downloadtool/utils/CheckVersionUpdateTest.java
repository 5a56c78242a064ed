/*
 * Robolectric tests of CheckVersionUpdate.checkVersion against a local ProductServer on port 8080
 * serving stubs/products.json, with the app's installed versionCode fixed at 3 before each test.
 * Every test goes through check, which clears the static result, starts the check, waits for an
 * answer and runs the main looper's queued work. The test then inspects the latest dialog or
 * toast, the downloaded file or the started intent.
 */
package com.briderex.downloadtool.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import jc.product.sdk.java.api.ProductSdk;
import stubs.ProductServer;

@RunWith(RobolectricTestRunner.class)
public class CheckVersionUpdateTest {
    /**
     * A fresh server is made and started per test, then stopped in tearDown.
     */
    private ProductServer server;
    private Activity activity;
    /**
     * One SDK instance per test object; setUp points it at the local server.
     */
    private ProductSdk productSdk = new ProductSdk();

    @Before
    public void setUp() throws Exception {
        // products.json names its downloads at localhost:8080
        server = new ProductServer("stubs/products.json", 8080);
        server.start();
        productSdk.setHost("localhost:8080");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Rewrites the package info Robolectric holds, so reading this activity's versionCode, as
        // PackageUtil.getVersionCode does, gives 3.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 3;
    }

    @After
    public void tearDown() {
        // Stopping frees port 8080 so the next test's server can bind it again.
        server.stop();
    }

    /**
     * isShow is passed straight to checkVersion; the tests with false expect no update dialog but
     * a toast or a download.
     */
    private void check(String productCode, String channelId, boolean isShow) throws InterruptedException {
        // Clears the previous test's static result; otherwise getInfo would be non-null at once
        // and the wait below would end early.
        CheckVersionUpdate.updateInfo = null;
        CheckVersionUpdate.checkVersion(productCode, channelId, isShow, activity, productSdk);
        // Polls up to 500 times at 10 ms, about 5 s, and stops only when info has arrived and the
        // main looper has queued work.
        for (int i = 0; i < 500 && (CheckVersionUpdate.getInfo() == null || shadowOf(getMainLooper()).isIdle()); i++) {
            Thread.sleep(10);
        }
        // Runs the queued main-looper tasks so any dialog or toast posted by the check exists
        // before the assertions.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void newerVersionShowsTheDialog() throws Exception {
        check("P002", "C01", true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // P002 in channel C01 gets the C01 record's description as the dialog message.
        assertEquals("C01新增套餐", shadowOf(dialog).getMessage().toString());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void forcedUpdateHasNoLaterButton() throws Exception {
        check("P001", "C02", true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // P001 in C02 is the record with isUpdate "1", as ProductSdkTest shows, and there the
        // negative button is hidden.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void withoutStorageItToastsAndDoesNotDownload() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        check("P002", "C01", false);
        assertEquals("没有SD卡！", ShadowToast.getTextOfLatestToast());
        // No dialog at all, so no progress dialog was opened for a download.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withStorageItDownloadsAndStartsTheInstaller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        check("P002", "C02", false);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Waits up to about 5 s, running main-looper tasks each round, until the download
        // dismisses the progress dialog.
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        // The name comes from the last path segment of the record's download URL.
        File file = new File(Environment.getExternalStorageDirectory(), "p002.apk");
        byte[] expected = Files.readAllBytes(Paths.get("stubs/p002.apk"));
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        // Progress ends at the full byte count because DownLoadTask adds each chunk's length to
        // its total.
        assertEquals(expected.length, dialog.getProgress());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(file), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }

    @Test
    public void versionNoNewerShowsNothing() throws Exception {
        check("P001", "C01", true);
        assertNull(ShadowDialog.getLatestDialog());
        // The check still fetched the C01 record even though no dialog appeared.
        assertEquals("C01修复问题", CheckVersionUpdate.getInfo().getProductUpdateDesc());
    }
}
