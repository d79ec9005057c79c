/*
 * Downloads the update file on a background thread and checks it before install. It fetches the
 * URL with a single GET and streams the body to a fixed file under external storage, updating the
 * service's byte counters as it goes. It then compares the file's signatures with those of the
 * installed app. It reports to the service's handler: 2 once when writing starts, 3 on success and
 * 4 on any failure. The finally block always closes the file and shuts down the client's
 * connections.
 */
package com.tellatra.androidclient.services;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.tellatra.androidclient.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class DownloadThread extends Thread {
    final DownloadAppService service;
    private final String url;

    DownloadThread(DownloadAppService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public void run() {
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        HttpResponse response;
        HttpEntity entity = null;
        FileOutputStream fout = null;
        try {
            response = client.execute(get);
            entity = response.getEntity();
            // Stays -1 when the reply length is unknown; the handler then shows an indeterminate
            // bar.
            service.totalBytes = entity.getContentLength();
            Logger.debug("DownloadAppService", "apk size:" + service.totalBytes + ",int format:" + (int) service.totalBytes);
            InputStream in = entity.getContent();
            if (in != null) {
                // Every download goes to the same path, and the output stream below truncates any
                // earlier file there.
                service.apkPath = Environment.getExternalStorageDirectory() + File.separator + "tellatra" + File.separator + "tellatra.apk";
                String dirPath = Environment.getExternalStorageDirectory() + File.separator + "tellatra";
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                    Logger.debug("DownloadAppService", "create dir:" + dirPath + " success");
                }
                Logger.debug("DownloadAppService", "path=" + service.apkPath);
                File file = new File(service.apkPath);
                if (!(file.exists() || file.createNewFile())) {
                    Logger.debug("DownloadAppService", "creante file failed");
                    return;
                }
                fout = new FileOutputStream(file);
                byte[] tmp = new byte[1024];
                service.downloadedBytes = 0;
                // Sent only once; the handler then repeats it by itself until a finish or failure
                // message arrives.
                service.handler.sendEmptyMessage(2);
                int len;
                // Copies in chunks of up to 1024 bytes, adding each chunk's length to the counter
                // the handler reads.
                while ((len = in.read(tmp)) != -1) {
                    fout.write(tmp, 0, len);
                    service.downloadedBytes += len;
                }
            } else {
                service.handler.sendEmptyMessage(4);
                return;
            }
            // Closed before the signature check so the archive is fully on disk when the package
            // manager reads it.
            if (fout != null) { fout.flush(); fout.close(); }
            // A file whose signatures differ from this app's is reported as a failure and never
            // reaches the installer.
            if (!hasOwnSignature(new File(service.apkPath))) {
                Logger.debug("DownloadAppService", "apk signature does not match this app");
                service.handler.sendEmptyMessage(4);
                return;
            }
            service.handler.sendEmptyMessage(3);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            service.handler.sendEmptyMessage(4);
        } catch (IOException e) {
            e.printStackTrace();
            service.handler.sendEmptyMessage(4);
        } finally {
            try {
                if (fout != null) fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Releases the connection and its stream, whether the download ended or failed.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Returns true only when the archive is readable, carries at least one signature, and its
     * signature array equals the installed package's element by element in the same order. An
     * unreadable archive, an unsigned one, or a missing own package gives false.
     */
    private boolean hasOwnSignature(File apk) {
        PackageManager pm = service.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) return false;
        try {
            PackageInfo own = pm.getPackageInfo(service.getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
