/*
 * Lower-case agent keys, used to look up creators in AdAgentFactory and matched against the keys
 * in the online rate strings.
 */
package cn.valleria.kkcore.ad;

public class KKAdConstants {
    public final static String AD_AGENT_KEY_ADMOB = "admob";
    public final static String AD_AGENT_KEY_BAIDU = "baidu";
    public final static String AD_AGENT_KEY_GDT = "gdt";
    public final static String AD_AGENT_KEY_XM = "xm";
    public final static String AD_AGENT_KEY_JD = "jd";
}
