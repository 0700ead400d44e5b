/*
 * Declares a read-write property holding a raw, untyped List of items.
 */
package div.border;

import java.util.List;

public interface ItemsHolder {

    List getItems();

    void setItems(List value);
}
