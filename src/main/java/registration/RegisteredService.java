package registration;

/** The key under which a publication's data component is registered. */
public interface RegisteredService {
}
