package members

/** A member of a class. */
interface Member
