package app.core2;

import app.views.DialogViews;

public interface Settings extends BaseSettings {

    /**
     * Implicitly static final; SharedCallbacks.get returns this same shared instance.
     */
    public DialogViews DEFAULT_EDGE_ENTRY = new DialogViews(2);

}
