// Stand-in for ARouter (com.alibaba.android.arouter): the served arouter-api cannot start under Robolectric, as it
// scans the APK's dex files for route tables. This one reads @Route from the manifest's activities and runs the
// generated <class>$$ARouter$$Autowired injectors. No provider is registered.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ISyringe;

public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();
    private static Application application;

    private ARouter() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            // no injector: the target has no @Autowired fields
        }
    }

    public Postcard build(String path) {
        return new Postcard(application, path);
    }

    /**
     * This stub always returns null, while ARouter returns the registered provider for that type.
     */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }
}
