/*
 * Stores the given List reference as is, with no copy; getItems returns null until setItems is
 * called.
 */
package div.border;

import java.util.List;

public final class ItemsStore implements ItemsHolder {

    public List items;

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final void setItems(List items) {
        this.items = items;
    }
}
