/*
 * Keeps a registry of agent creators keyed by their agent name and builds the ad ID settings
 * shared by every agent. getAdSettings reads the "AdIds" online config parameter as a JSON object.
 * It fills each ID from its JSON key, or from a named string resource when the key is absent. The
 * settings object is built on the first call and cached, so this factory does not pick up later
 * config changes.
 */
package cn.valleria.kkcore.ad;

import android.content.Context;

import cn.valleria.kkcore.utils.ResourceHelper;

import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdAgentFactory {
    private Context context;
    private KKAdSettings adSettings;
    /**
     * Lookups are exact, case-sensitive matches on agentName(); the banner and splash code
     * lower-case their keys before looking them up.
     */
    private Map<String, AgentCreator> creators = new HashMap<>(5);

    public AdAgentFactory(Context context) {
        this.context = context;
    }

    public AgentCreator getAgentCreator(String key) {
        return this.creators.get(key);
    }

    public void registerAgentCreator(AgentCreator creator) {
        // A creator with a null name is ignored; one whose name is already present replaces the
        // earlier creator.
        if (creator == null || creator.agentName() == null) {
            return;
        }

        this.creators.put(creator.agentName(), creator);
    }

    public KKAdSettings getAdSettings() {
        if (adSettings != null) {
            return adSettings;
        }

        // Cached before the IDs are filled in; every later call returns this same instance.
        adSettings = new KKAdSettings();

        JSONObject jsonObject = null;
        String adConfig = OnlineConfigAgent.getInstance().getConfigParams(context, "AdIds");
        if (adConfig != null) {
            try {
                // Unparsable JSON leaves jsonObject null, so every ID then comes from string
                // resources.
                jsonObject = new JSONObject(adConfig);
            } catch (JSONException ignored) { }
        }

        adSettings.setAdmobBannerId(this.getAdConfigId(jsonObject, "AdmobBannerId", "ads_google_banner_id"));
        adSettings.setAdmobInterstitialId(this.getAdConfigId(jsonObject, "AdmobInterstitialId", "ads_google_interstitial_id"));
        adSettings.setBaiduAppId(this.getAdConfigId(jsonObject, "BaiduAppId", "ads_baidu_app_id"));
        adSettings.setBaiduBannerId(this.getAdConfigId(jsonObject, "BaiduBannerId", "ads_baidu_banner_place_id"));
        adSettings.setBaiduInterstitialId(this.getAdConfigId(jsonObject, "BaiduInterstitialId", "ads_baidu_interstitial_place_id"));
        adSettings.setBaiduSplashId(this.getAdConfigId(jsonObject, "BaiduSplashId", "ads_baidu_splash_place_id"));
        adSettings.setGdtAppId(this.getAdConfigId(jsonObject, "GDTAppId", "ads_gdt_app_id"));
        adSettings.setGdtBannerId(this.getAdConfigId(jsonObject, "GDTBannerId", "ads_gdt_banner_id"));
        adSettings.setGdtInterstitialId(this.getAdConfigId(jsonObject, "GDTInterstitialId", "ads_gdt_interstitial_id"));
        adSettings.setGdtSplashId(this.getAdConfigId(jsonObject, "GDTSplashId", "ads_gdt_splash_id"));
        adSettings.setXmAppId(this.getAdConfigId(jsonObject, "XmAppId", "ads_xm_app_id"));
        adSettings.setXmBannerId(this.getAdConfigId(jsonObject, "XmBannerId", "ads_xm_banner_id"));
        adSettings.setXmSplashId(this.getAdConfigId(jsonObject, "XmSplashId", "ads_xm_splash_id"));

        return adSettings;
    }

    /**
     * The JSON value wins when its key exists; e.g. with AdIds {"GDTAppId":"x"} the GDT app ID is
     * "x" and all the others come from resources.
     */
    private String getAdConfigId(JSONObject jsonObject, String configKey, String defaultResourceName) {
        String configValue = null;
        if (jsonObject != null) {
            try {
                configValue = jsonObject.getString(configKey);
            } catch (JSONException ignored) { }
        }

        if (configValue != null) {
            return configValue;
        }

        return ResourceHelper.getStringResourceByName(context, defaultResourceName);
    }
}
