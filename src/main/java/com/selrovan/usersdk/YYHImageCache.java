package com.selrovan.usersdk;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class YYHImageCache {

    private static String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.usersdkimagecache";

    public static void initDir() {
        File file = new File(cacheDir);
        if (!file.exists()) {
            Log.log("tag3", "dir make " + file.mkdir());
            Log.log("tag3", "url is " + file.getAbsolutePath());
        }
    }

    static InputStream openCachedStream(String url) {
        InputStream stream = null;
        File file = new File(cacheDir + "/" + hashUrl(url) + ".bin");
        if (file.exists()) {
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        return stream;

    }

    static void saveToCache(String url, Bitmap bitmap) {
        File cache = new File(cacheDir);
        if (cache.exists()) {

            File imgBin = new File(cacheDir + "/" + hashUrl(url) + ".bin");
            if (!imgBin.exists() && bitmap != null) {
                try {
                    imgBin.createNewFile();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] bytes = byteArrayOutputStream.toByteArray();
                    FileOutputStream fileOutputStream = new FileOutputStream(imgBin);
                    fileOutputStream.write(bytes);
                    fileOutputStream.close();
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    imgBin.delete();
                }

            }

        }

    }

    private static String hashUrl(String urlRel) {
        int hash = urlRel.hashCode();
        return Integer.toHexString(hash);

    }
}
