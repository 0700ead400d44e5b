// Stand-in for a DivKit internal (DivKit is not served here): VariableControllerImpl under its obfuscated name:
// g = its declaration observer, j = notify that a variable was declared.
package androidx.appcompat.widget;

import java.util.ArrayList;
import java.util.List;

import observer.ObservedValue;

public class l1 {
    public Object g;
    public final List<ObservedValue> declared = new ArrayList<>();

    public void j(ObservedValue value) {
        declared.add(value);
    }
}
