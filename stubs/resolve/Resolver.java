// Stand-in for a DivKit internal (DivKit is not served here): ExpressionResolver, used as a type only.
package resolve;

public interface Resolver {}
