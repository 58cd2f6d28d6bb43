/*
 * A background thread animates the splash screen's progress bar. About every 100 ms it queues two
 * updates with the current value on the Swing event thread. It stops once the splash screen's
 * stopped flag is set and then marks the window as not running.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class ProgressAnimator extends Thread {

    private SplashScreen splash;

    ProgressAnimator(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        int value = 0;
        while (value <= 100 && !this.splash.stopped) {

            SwingUtilities.invokeLater(new ProgressValueUpdater(this.splash.window, value));
            SwingUtilities.invokeLater(new ProgressUpdater(this.splash.window, value, " "));

            // Resetting at 100 makes the value run from 0 to 100 once and then from 1 to 100 over
            // and over, so only the stopped flag ends the loop.
            if (value == 100) {
                value = 0;
            }
            value++;

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Ignore;
            }
        }
        this.splash.window.setRunning(false);
    }


}
