/*
 * attachMV builds a fresh model through getModel and stores the view; detachMV drops the view but
 * keeps the model.
 */
package unnamed;

/**
 * A screen's presenter: it works through its model and hands results to its view, the activity
 * that attached it.
 */
public abstract class BasePresenter<M, V> {
    public M model;
    public V view;

    public abstract M getModel();

    public void attachMV(V view) {
        this.model = getModel();
        this.view = view;
    }

    public void detachMV() {
        this.view = null;
    }
}
