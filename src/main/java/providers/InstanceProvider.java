package providers;

/** Provides the instance a holder keeps. */
public interface InstanceProvider {
}
