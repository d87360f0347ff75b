package unnamed;

/**
 * Marker interface with no methods, used as the splash presenter's model type.
 */
public interface SplashBaseModel {
}
