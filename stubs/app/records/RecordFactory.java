// Stand-in for datatransport's TransportContext.builder() (renamed).
package app.records;

import app.views.DialogViews;

public final class RecordFactory {
    public static DialogViews builder() {
        return new DialogViews(0);
    }
}
