/*
 * Callback through which an asynchronous read hands back a single integer result.
 */
package sollarix.fantasy;

public interface MyCallback {
    void onCallback(int number);
}
