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
        String str;
        // readLine strips line terminators and nothing is put back, so a multi-line asset comes
        // back as one joined line; the stream is not closed if reading throws.
        while ((str = in.readLine()) != null) {
            result.append(str);
        }
        in.close();

        return result.toString();
    }

}
