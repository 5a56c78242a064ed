/*
 * Checks the server for a newer build of this channel and either asks the user to upgrade or
 * starts the download directly. checkVersion fetches the channel record on a background thread and
 * stores it in the shared static updateInfo, which getInfo exposes. It then moves to the context's
 * UI thread to compare the record's version with the installed version code. The dialog and
 * download steps run there too, so the context must be an Activity. downLoadApk shows a shared
 * progress dialog and hands the download URL to DownLoadTask on a new thread.
 */
package com.briderex.downloadtool.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.IOException;

import jc.product.model.ChannelUpdate;
import jc.product.sdk.java.api.ProductSdk;

public class CheckVersionUpdate {
	
	private static ProgressDialog mDialog;
	/**
	 * Written by the background thread in checkVersion and null until a fetch completes. A fetch
	 * that returns null replaces an earlier record with null.
	 */
	static ChannelUpdate updateInfo;
	
	public static ChannelUpdate getInfo(){
		return updateInfo;
	}
	
	public static void checkVersion(String productCode, String channelId, final boolean isShow, final Context context, final ProductSdk productSdk){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					updateInfo = productSdk.getChannelUpdateInfo(productCode, channelId);
					if (updateInfo != null) {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Both versions are compared as integers. For example, a server
								// value "12" against installed code 11 triggers an update. A
								// non-numeric version string makes parseInt throw on the UI
								// thread.
								int dataversion = Integer.parseInt(updateInfo.getProductVersion());
								int nowversion = PackageUtil.getVersionCode(context);
								// An equal or lower server version does nothing.
								if(dataversion > nowversion){
									if(isShow){
										showUpdateDialog(updateInfo, context);
									}else{
										downLoadApk(updateInfo, context);
									}
								}
							}
						});
					}
				} catch (IOException e) {
					// Request failures are only logged, and the caller gets no callback.
					e.printStackTrace();
				}
				
			}
		}).start();
	}

	protected static void showUpdateDialog(final ChannelUpdate updateInfo, final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		// The user cannot dismiss the dialog without pressing a button, so when only the upgrade
		// button is present, upgrading is the only way to close it.
		builder.setCancelable(false);
		builder.setTitle("版本更新提醒");
		builder.setMessage(updateInfo.getProductUpdateDesc());
		builder.setPositiveButton("立刻升级", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				downLoadApk(updateInfo, context);
			}
		});
		// 判断版本更新强制等级,如果等级为1,则不显示稍后再说,其余的均显示
		if (!updateInfo.getIsUpdate().equals("1")) {
			builder.setNegativeButton("稍后再说", null);
		}
		builder.show();
	}

	protected static void downLoadApk(final ChannelUpdate updateInfo, final Context context) {
		String state = Environment.getExternalStorageState();
		// Without mounted external storage, the user sees a short toast and no progress dialog or
		// download starts.
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(context, "没有SD卡！", Toast.LENGTH_SHORT).show();
			return;
		}
		// The static field is replaced on each call. The same instance is passed to DownLoadTask
		// so the task works with the dialog shown here.
		mDialog = new ProgressDialog(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		mDialog.setCancelable(false);
		mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mDialog.show();
		new Thread(new DownLoadTask(updateInfo.getProductDownUrl(), context, mDialog)).start();
	}
}
