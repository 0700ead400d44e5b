/*
 * Immutable pager position holding only the current page index, which is all that equality and
 * hashing compare.
 */
package ui.state;

public final class PagerState implements ScrollState
{
    public final int currentPageIndex;

    public PagerState(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    @Override
    public boolean equals(Object obj) {

        if(this == obj)
            return true;

        // instanceof is also false for null, so equals(null) returns false.
        if(!(obj instanceof PagerState))
            return false;

        PagerState state = (PagerState) obj;

        if(this.currentPageIndex != state.currentPageIndex)
            return false;

        return true;
    }

    @Override
    public int hashCode() {

        int result = 1;
        // The hash is the page index itself; for example, page 4 hashes to 4.
        result = currentPageIndex;
        return result;
    }

    @Override
    public String toString() {

        return "PagerState(currentPageIndex=" + currentPageIndex + ")";
    }


}
