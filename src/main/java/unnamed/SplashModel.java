/*
 * Empty model; SplashPresenter creates a new one on each attach.
 */
package unnamed;

public class SplashModel implements SplashBaseModel {
}
