/*
 * Single-method callback that delivers one String result from an asynchronous operation.
 */
package sollarix.fantasy;

public interface MyCallback2 {
    void onCallback(String value);
}
