// Stand-in for a DivKit internal (DivKit is not served here): DivViewState.BlockState marker.
package ui.state;

public interface ScrollState {}
