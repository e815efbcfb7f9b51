package db;

/** A read-only collection written on top of Java's AbstractCollection. */
public abstract class BaseCollection<E> extends java.util.AbstractCollection<E> {
}
