/*
 * Callback that holds an integer kind and an arbitrary value, both fixed at construction and
 * public.
 */
package app.billing;

import app.callback.Callback;

public final class TaggedListener implements Callback {

    public final int kind;
    public final Object value;

    public TaggedListener(int kind, Object taggedData) {
        this.kind = kind;
        this.value = taggedData;
    }
}
