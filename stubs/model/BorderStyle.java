// Stand-in for a DivKit internal (DivKit is not served here): the size-unit enum behind BorderStyleSwitchMap.
package model;

public enum BorderStyle { DP, SP, PX }
