/*
 * Fixes the model and view types of the splash presenter to its two contracts.
 */
package unnamed;

public abstract class SplashBasePresenter extends BasePresenter<SplashBaseModel, SplashContractView> {
}
