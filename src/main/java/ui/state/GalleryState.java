/*
 * Immutable scroll position made of a visible item index and a scroll offset, with value equality
 * and hashing over both fields.
 */
package ui.state;

public final class GalleryState implements ScrollState
{

    public final int visibleItemIndex;
    public final int scrollOffset;

    public GalleryState(int visibleItemIndex, int scrollOffset) {
        this.visibleItemIndex = visibleItemIndex;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public boolean equals(Object obj) {

        if(this == obj)
            return true;

        // instanceof is also false for null, so equals(null) returns false.
        if(!(obj instanceof GalleryState))
            return false;

        GalleryState state = (GalleryState) obj;
        if(this.visibleItemIndex != state.visibleItemIndex)
            return false;

        if(this.scrollOffset != state.scrollOffset)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash is 31 * visibleItemIndex + scrollOffset; for example, (2, 10) gives 72, as does
        // (1, 41).
        result = prime * visibleItemIndex + scrollOffset;
        return result;
    }

    @Override
    public String toString() {
        return "GalleryState(visibleItemIndex=" + visibleItemIndex + ", scrollOffset=" + scrollOffset + ")";
    }

}
