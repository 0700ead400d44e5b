package timers;

import ads.AdShowCoordinator;

/** Ends the wait for an interstitial: the waiting action runs without the ad. */
public final class TimeoutTask implements Runnable {
    public final AdShowCoordinator coordinator;

    public TimeoutTask(AdShowCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void run() {
        coordinator.finish();
    }
}
