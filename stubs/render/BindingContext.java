// Stand-in for a DivKit internal (DivKit is not served here): BindingContext, used as a type only.
package render;

public class BindingContext {}
