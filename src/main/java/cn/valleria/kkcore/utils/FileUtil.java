package cn.valleria.kkcore.utils;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {

    public static String loadAssetFileAsString(AssetManager assetManager, String path) throws IOException {
        StringBuilder result = new StringBuilder();

        InputStream inputStream = assetManager.open(path);
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[4096];
        int count;
        // Read as characters, so line terminators are kept; the stream is not closed if reading
        // throws.
        while ((count = in.read(buffer)) != -1) {
            result.append(buffer, 0, count);
        }
        in.close();

        return result.toString();
    }

}
