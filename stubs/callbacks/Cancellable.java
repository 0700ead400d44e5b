// Stand-in for a library's cancel handle under its recovered name (DivKit's image-load reference;
// DivKit is not served): only what CancelHandler implements.
package callbacks;

public interface Cancellable {
    void cancel();
}
