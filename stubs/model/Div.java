// Stand-in for a DivKit internal (DivKit is not served here): Div, used as a type only.
package model;

public class Div {}
