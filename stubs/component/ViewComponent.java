// Stand-in for a DivKit internal (DivKit is not served here): ExpressionSubscriber, used as a type only.
package component;

public interface ViewComponent {}
