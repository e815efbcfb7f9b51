package scopes;

/** The job source of a completion callback that needs none of it. */
public final class NoJobSource implements jobs.JobSource {
}
