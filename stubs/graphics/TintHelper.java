// Stand-in for an AppCompat tint helper (library internal), used as a type only.
package graphics;

public class TintHelper {}
