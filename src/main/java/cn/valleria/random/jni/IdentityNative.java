/*
 * Loads the IdentityNative native library when the class is first initialized and exposes its
 * getSignKey entry point.
 */
package cn.valleria.random.jni;

public class IdentityNative {

	static {
		System.loadLibrary("IdentityNative");
	}

	public static native String getSignKey(Object context);
}
