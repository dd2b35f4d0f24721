/*
 * A singleton whose switch is a final field set to true, so isSwitchOn always answers true.
 */
package com.syvetor.basis.manager;

/** The desk-component switch: on unless the config turns it off (the config server is not part of this program). */
public final class SwitchManager {

    private static final SwitchManager INSTANCE = new SwitchManager();

    private final boolean switchOn = true;

    private SwitchManager() {
    }

    public static SwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }
}
