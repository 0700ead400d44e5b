// Stand-in for a DivKit internal (DivKit is not served here): TransientView, used as a type only.
package widget;

public interface ExtendedView {}
