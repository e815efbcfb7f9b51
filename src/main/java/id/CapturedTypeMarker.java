/*
 * Marks a type constructor that exposes the TypeProjection it was captured from.
 */
package id;

import types.TypeConstructor;
import types.TypeProjection;

import markers.TypeConstructorMarker;

public interface CapturedTypeMarker extends TypeConstructor, TypeConstructorMarker {

    TypeProjection getProjection();
}
