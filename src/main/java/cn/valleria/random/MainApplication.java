/*
 * Sets up the application once at process start: it configures the Fragmentation library, builds a
 * Valleria instance, registers it in the service center and reports through it, and opens a
 * writable database to create the single DaoSession. For the "xm" flavor only, it loads a module
 * class by name. It then registers the GDT ad agent creator and makes GDT the default agent for
 * splash and banner ads. Later callers read the session, the Valleria instance and a lazily built
 * AreaTableLoader through getters, so those getters depend on onCreate having run.
 */
package cn.valleria.random;

import cn.valleria.base.AppModule;
import cn.valleria.greendao.gen.DaoMaster;
import cn.valleria.greendao.gen.DaoSession;
import cn.valleria.kkcore.ad.KKAdConstants;
import cn.valleria.kkcore.ad.KKBannerAd;
import cn.valleria.kkcore.ad.KKSplashActivity;
import cn.valleria.kkcore.ad.gdt.GdtAgentCreator;
import cn.valleria.kkcore.app.KKBaseApplication;
import cn.valleria.kkcore.ca.Valleria;
import cn.valleria.random.model.db.IdentityDatabaseHelper;
import cn.valleria.random.model.handler.AreaTableLoader;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class MainApplication
        extends KKBaseApplication {

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private IdentityDatabaseHelper databaseHelper;
    private AreaTableLoader areaTableLoader;
    private Valleria valleria;
    private boolean isApkSignSuccess = true;

    @Override
    public void onCreate() {
        super.onCreate();

        // Debug mode follows the build type, and stack view mode is turned off.
        Fragmentation.builder()
                .stackViewMode(Fragmentation.NONE)
                .debug(BuildConfig.DEBUG)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        // 用以捕获debug异常,方便查错
                    }
                })
                .install();


        getServiceCenter();

        // 初始化秒云服务
        valleria = new Valleria.Builder(this).build();
        // Putting the instance in the service center under this key lets other components fetch it
        // by key instead of through this class.
        getServiceCenter().put(Valleria.KK_SERVICE_KEY_VALLERIA, valleria);
        valleria.report();

        databaseHelper = new IdentityDatabaseHelper(this);
        // daoSession is created only here, so getDaoSession returns null and getAreaTableLoader
        // fails if either is called before onCreate.
        daoMaster = new DaoMaster(databaseHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();


        // 初始化 Module
        if (BuildConfig.FLAVOR.equals("xm")) {
            // ClassNotFoundException is ignored on purpose, so an "xm" build that lacks the module
            // class still starts, just without the module.
            try {
                AppModule module = (AppModule) Class.forName("cn.valleria.module.xm.XmAppModule").newInstance();
                module.onAppCreate(this);
            } catch (ClassNotFoundException e) {
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        /**
         *  为KKAd 开屏和横幅广告注册默认的 splash agent————GdtAgent
         */
        getAdAgentFactory().
                registerAgentCreator(new GdtAgentCreator());
        // 设置Splash Activity 关联的Main Activity
        KKSplashActivity.sMainActivityClass = MainActivity.class;
        // sDefaultSplashAgentKey 使用registerAgentCreator 时注册的gdt agent creator的key值
        KKSplashActivity.sDefaultSplashAgentKey = KKAdConstants.AD_AGENT_KEY_GDT;
        // 设置 banner Ad默认agentKey
        KKBannerAd.DEFAULT_AGENT_KEY = KKAdConstants.AD_AGENT_KEY_GDT;
    }

    /**
     * The field starts true and is never reassigned in this class, so this currently always
     * returns true.
     */
    public boolean isApkSignSuccess() {
        return isApkSignSuccess;
    }

    public Valleria getValleria() {
        return valleria;
    }

    @Override
    public boolean isPro() {
        // Always false in this application.
        return false;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Built on first call from the session's area DAO and cached, so later calls return the same
     * loader.
     */
    public AreaTableLoader getAreaTableLoader() {
        if (areaTableLoader == null) {
            areaTableLoader = new AreaTableLoader(daoSession.getAreaDao());
        }
        return areaTableLoader;
    }


}
