package sr.daiv.sls.en.views;

/**
 * Marker interface for the main view's callback.
 */
public interface MainViewListener {
}
