/*
 * Presenter whose getModel builds a fresh SplashModel each time attachMV runs, with no other
 * behaviour.
 */
package unnamed;

public class SplashPresenter extends SplashBasePresenter {
    public static SplashPresenter newInstance() {
        return new SplashPresenter();
    }

    @Override
    public SplashBaseModel getModel() {
        return new SplashModel();
    }
}
