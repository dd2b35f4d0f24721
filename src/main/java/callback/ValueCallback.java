/*
 * A one-method listener for one T value; ConfigManager answers the desk-component check through
 * it.
 */
package callback;

public interface ValueCallback<T> {
    void onResult(T value);
}
