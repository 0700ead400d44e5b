// Stand-in for a DivKit internal (DivKit is not served here): a Variable with its observers.
package observer;

import java.util.ArrayList;
import java.util.List;

public class ObservedValue {
    public final List<Object> observers = new ArrayList<>();
}
