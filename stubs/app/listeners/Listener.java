// Stand-in for a library toggle listener (renamed library interface).
package app.listeners;

public interface Listener {
    void onToggle(boolean checked);
}
