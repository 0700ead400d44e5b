// Stand-in for a DivKit internal (DivKit is not served here): DivActionBinder's handler for a span's actions.
package div.view;

import android.view.View;

import java.util.List;

public interface ActionHandler {
    void handleActions(Object context, View target, List<?> actions);
}
