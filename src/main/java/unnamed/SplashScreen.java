package unnamed;

import javax.swing.ImageIcon;

/**
 * <p> Splash screen showing an image and an animated progress bar.</p>
 * <p/>
 * SplashScreen is a Singleton, exposing the instance by using the <code>getInstance()</code> and
 * <code>create()</code> methods.
 */
public final class SplashScreen {

    /**
     * The window showing the image and the progress bar.
     */
    public ProgressWindow window;

    /**
     * A flag that signals when we want to stop the splash screen.
     */
    public volatile boolean stopped;

    /**
     * The image to display.
     */
    private ImageIcon icon;

    /**
     * The splash screen instance.
     */
    private static SplashScreen instance;

    /**
     * The constructor already starts the animation, so every create spawns a new animator thread.
     */
    private SplashScreen(ImageIcon icon) {
        this.icon = icon;

        this.window = new ProgressWindow(this.icon);
        this.window.setLocationRelativeTo(null);
        this.window.progressBar.setMaximum(100);

        startAnimation();
    }

    /**
     * Creates a new splash screen and starts its animation.
     *
     * @return The instance of the splash screen.
     */
    public synchronized static SplashScreen create(ImageIcon icon) {
        // Each call replaces the stored instance, and getInstance returns the latest one. An
        // earlier animator keeps running until that splash is stopped.
        instance = new SplashScreen(icon);
        return instance;
    }

    /**
     * Returns the last created splash screen.
     *
     * @return The instance of the splash screen.
     */
    public synchronized static SplashScreen getInstance() {
        return instance;
    }

    public void startAnimation() {
        this.window.setRunning(true);
        // The stopped flag is volatile: the animator sees the caller's stop at once.
        this.stopped = false;

        (new ProgressAnimator(this)).start();

    }

}
