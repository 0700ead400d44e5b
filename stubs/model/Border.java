// Stand-in for a DivKit internal (DivKit is not served here): DivBorder, used as a type only.
package model;

public class Border {}
