/*
 * A singleton reached through Companion.getInstance(). Its five getters all return one
 * ComponentProvider, created with the manager. Callers that ask for the action handler, widget,
 * main-page, main or test provider therefore share the same object and its behaviour.
 */
package com.syvetor.basis.componentprovider;

/** Hands out the app's component providers; this app has one provider that serves them all. */
public final class ComponentManager {

    public static final Companion Companion = new Companion();

    private static final ComponentManager INSTANCE = new ComponentManager();

    /**
     * Created once with the singleton, so every getter returns this same object for the whole
     * process.
     */
    private final ComponentProvider provider = new ComponentProvider();

    private ComponentManager() {
    }

    public ComponentProvider getActionHandler() {
        return provider;
    }

    public ComponentProvider getWidgetProvider() {
        return provider;
    }

    public ComponentProvider getMainPageProvider() {
        return provider;
    }

    public ComponentProvider getMainProvider() {
        return provider;
    }

    public ComponentProvider getTestProvider() {
        return provider;
    }

    public static final class Companion {

        private Companion() {
        }

        public ComponentManager getInstance() {
            return INSTANCE;
        }
    }
}
