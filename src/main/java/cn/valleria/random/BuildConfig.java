package cn.valleria.random;

/**
 * Build constants. This build has no product flavors, so FLAVOR is empty.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
}
