package adapter;

import java.util.HashSet;

/** The sticker and pack names bought in this session, as the purchase callbacks report them. */
public final class BoughtItemsStore {
    public final HashSet<String> bought = new HashSet<>();

    public void addBought(String name) {
        if (name != null) bought.add(name);
    }

    public boolean isBought(String name) {
        return bought.contains(name);
    }
}
