/*
 * Empty view contract; the splash presenter has no methods to call on it.
 */
package unnamed;

public interface SplashContractView {
}
