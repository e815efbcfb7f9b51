package installations;

/** The app installation's id (Firebase Installations' API). */
public interface InstallationsApi {
    tasks.Task getId();
}
