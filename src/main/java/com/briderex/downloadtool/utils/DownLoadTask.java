/*
 * Downloads the file at the given URL into the external storage root, naming it after the URL's
 * last path segment and reporting bytes copied to the progress dialog. It then asks the system to
 * open the file as an Android package archive. All work happens in run, and the dialog is
 * dismissed once run ends, whether the copy finished or an IOException cut it short.
 */
package com.briderex.downloadtool.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadTask implements Runnable {

	private String url;
	private Context context;
	private ProgressDialog dialog;

	public DownLoadTask(String url, Context context, ProgressDialog dialog) {
		this.url = url;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// The maximum is the Content-Length header; getContentLength gives -1 when the server
			// sends none.
			dialog.setMax(conn.getContentLength());
			// For a URL ending /files/p002.apk the file is p002.apk, and an existing file of that
			// name is overwritten.
			File file = new File(Environment.getExternalStorageDirectory(), Uri.parse(url).getLastPathSegment());
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int total = 0;
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				// total counts bytes written so far, the same unit as the dialog's maximum.
				total += len;
				dialog.setProgress(total);
			}
			out.close();
			in.close();
			// 下载完成，打开安装界面
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}
