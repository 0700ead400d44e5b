// Stand-in for kotlinx.coroutines' internal Symbol under a recovered name: a named marker.
package state;

public final class TaskState {
    public final String name;
    public final int ordinal;
    public final boolean flag;

    public TaskState(String name, int ordinal, boolean flag) {
        this.name = name;
        this.ordinal = ordinal;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
