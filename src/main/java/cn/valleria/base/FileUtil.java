/*
 * Reads a text asset through the given AssetManager, decodes it as UTF-8 and returns its whole
 * contents as one string.
 */
package cn.valleria.base;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {

	public static String loadAssetFileAsString(AssetManager assets, String
			fileName) throws IOException {
		StringBuilder builder = new StringBuilder();
		InputStream in = assets.open(fileName);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in,
				"UTF-8"));
		String line;
		// readLine strips line terminators and nothing is added back, so a file holding "a\nb"
		// comes back as "ab".
		while ((line = reader.readLine()) != null) {
			builder.append(line);
		}
		reader.close();
		return builder.toString();
	}

}
