/*
 * A mutable holder whose enableHbService starts true; callers may assign it.
 */
package com.syvetor.basis.notification;

/** The notification's config, at its defaults: the config server is not part of this program. */
public class NotificationConfig {

    public boolean enableHbService = true;
}
