/*
 * Keeps one static flag that starts false; setActive(false) and clear() leave it in the same
 * state.
 */
package widgetstate;

/** Whether the desk widget has launched the app and its click is still being handled. */
public final class WidgetState {

    private static boolean active;

    private WidgetState() {
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    public static void clear() {
        active = false;
    }
}
