/*
 * Plain holder for the string identifiers each ad network needs, grouped by network: an
 * application id plus slot ids for banner, interstitial and splash ads. Values come in through the
 * setters and go out through the getters, and any id that was never set stays null.
 */
package cn.valleria.kkcore.ad;

/**
 * 各广告平台的应用 ID 与广告位 ID，由 AdAgentFactory 填入
 */
public class KKAdSettings {
    /**
     * AdMob has only a banner and an interstitial slot id in this holder, with no app id.
     */
    private String admobBannerId;
    private String admobInterstitialId;
    /**
     * Baidu has an app id plus one slot id for each of the three ad forms, and each of them has a
     * getter.
     */
    private String baiduAppId;
    private String baiduBannerId;
    private String baiduInterstitialId;
    private String baiduSplashId;
    /**
     * The GDT fields are laid out the same way as Baidu's: an app id and three slot ids.
     */
    private String gdtAppId;
    private String gdtBannerId;
    private String gdtInterstitialId;
    private String gdtSplashId;
    /**
     * The xm network has an app id, a banner id and a splash id, but no interstitial id.
     */
    private String xmAppId;
    private String xmBannerId;
    private String xmSplashId;

    public void setAdmobBannerId(String admobBannerId) {
        this.admobBannerId = admobBannerId;
    }

    public void setAdmobInterstitialId(String admobInterstitialId) {
        this.admobInterstitialId = admobInterstitialId;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    public void setBaiduAppId(String baiduAppId) {
        this.baiduAppId = baiduAppId;
    }

    public String getBaiduBannerId() {
        return baiduBannerId;
    }

    public void setBaiduBannerId(String baiduBannerId) {
        this.baiduBannerId = baiduBannerId;
    }

    public String getBaiduInterstitialId() {
        return baiduInterstitialId;
    }

    public void setBaiduInterstitialId(String baiduInterstitialId) {
        this.baiduInterstitialId = baiduInterstitialId;
    }

    public String getBaiduSplashId() {
        return baiduSplashId;
    }

    public void setBaiduSplashId(String baiduSplashId) {
        this.baiduSplashId = baiduSplashId;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    public void setGdtBannerId(String gdtBannerId) {
        this.gdtBannerId = gdtBannerId;
    }

    public void setGdtInterstitialId(String gdtInterstitialId) {
        this.gdtInterstitialId = gdtInterstitialId;
    }

    public void setGdtSplashId(String gdtSplashId) {
        this.gdtSplashId = gdtSplashId;
    }

    public void setXmAppId(String xmAppId) {
        this.xmAppId = xmAppId;
    }

    public void setXmBannerId(String xmBannerId) {
        this.xmBannerId = xmBannerId;
    }

    public void setXmSplashId(String xmSplashId) {
        this.xmSplashId = xmSplashId;
    }
}
