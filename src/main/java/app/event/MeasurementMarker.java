/*
 * Empty interface that declares no members for implementers.
 */
package app.event;

public interface MeasurementMarker {
}
