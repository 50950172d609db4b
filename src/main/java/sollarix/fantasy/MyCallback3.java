/*
 * Callback that delivers two lists of strings together in one call.
 */
package sollarix.fantasy;

import java.util.List;

public interface MyCallback3 {
    void onCallback(List<String> pname_list, List<String> nameList);
}
